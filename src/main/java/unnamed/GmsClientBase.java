package unnamed;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

/**
 * A client of a Google Play service: it fetches the remote service for its scopes and reports
 * failed connections to the listener, if one is set.
 */
public abstract class GmsClientBase {
    public BaseGmsClient.BaseOnConnectionFailedListener connectionFailedListener;

    public abstract Set<Scope> getScopes();

    public abstract void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes);
}
