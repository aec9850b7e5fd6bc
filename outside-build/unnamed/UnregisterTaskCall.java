/*
 * Call that, when run against a ClientContext, removes the listener stored under listenerKey and
 * completes the task with false. Failures are routed into the same task: a DeadObjectException is
 * reported and rethrown, another RemoteException is reported as a Status, and a RuntimeException
 * is set on the task directly. isApplicable always returns false and getRequiredFeatures null.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class UnregisterTaskCall extends ApiCallBase {

    public final Task completer;
    public final ListenerKey listenerKey;

    public UnregisterTaskCall(ListenerKey listenerKey, Task completer) {
        super(4);
        this.completer = completer;
        this.listenerKey = listenerKey;
    }

    @Override
    public final boolean isApplicable(ClientContext context) {
        RegisteredListener remove = (RegisteredListener) context.listeners.get(null);
        return false;
    }

    @Override
    public final Feature[] getRequiredFeatures(ClientContext context) {
        RegisteredListener remove = (RegisteredListener) context.listeners.get(null);
        return null;
    }

    @Override
    public final void onFailure(Status status) {
        ApiException exception = new ApiException(status);
        // Wraps the Status in an ApiException so the task fails with an exception rather than a
        // bare status.
        this.completer.setException(exception);
    }

    @Override
    public final void onException(Exception exc) {
        this.completer.setException(exc);
    }

    @Override
    public final void doRun(ClientContext context) throws DeadObjectException {
        try {
            // Lets the compiler accept the remote exception handlers below.
            if (false) {
                throw (DeadObjectException) null;
            }
            unregisterAndNotify(context);
        } catch (DeadObjectException e) {
            // DeadObjectException extends RemoteException, so it must be caught first; it fails
            // the task and is then rethrown to the caller.
            onFailure(ApiCallBase.toStatus(e));
            throw e;
        } catch (RemoteException e2) {
            // Any other remote failure is turned into a Status and fails the task without being
            // rethrown.
            onFailure(ApiCallBase.toStatus(e2));
        } catch (RuntimeException e3) {
            // Runtime errors bypass Status conversion and fail the task with the original
            // exception.
            this.completer.setException(e3);
        }
    }

    @Override

    public final void onResultsChanged(ApduPayload payload, boolean flag) {
    }

    public final void unregisterAndNotify(ClientContext context) {
        RegisteredListener remove = (RegisteredListener) context.listeners.remove(this.listenerKey);
        // The result is Boolean.FALSE whether or not a listener was stored under the key.
        this.completer.setResult(Boolean.FALSE);
    }
}
