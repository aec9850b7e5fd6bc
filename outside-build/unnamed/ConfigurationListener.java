/*
 * Tells the host activity's fragment controller that its state is no longer saved. Kind 0 does
 * this for a Configuration value and any other kind does it for an Intent.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

public final class ConfigurationListener implements ValueConsumer {
    public final int kind;
    public final HostActivity owner;

    public ConfigurationListener(HostActivity host, int i) {
        this.kind = i;
        this.owner = host;
    }

    @Override // unnamed.ValueConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                HostActivity host = this.owner;
                Configuration configuration = (Configuration) obj;
                // Both branches do the same work, and the cast only makes a wrong value type fail
                // with ClassCastException.
                host.fragments.noteStateNotSaved();
                return;
            default:
                HostActivity host2 = this.owner;
                Intent intent = (Intent) obj;
                host2.fragments.noteStateNotSaved();
                return;
        }
    }
}
