/*
 * Saves activity state in one of two ways, chosen by kind. Kind 0 copies the result registry's
 * request codes, keys, launched keys and pending results into a new Bundle. Any other kind calls
 * markStopped on the state manager until it returns false, then dispatches ON_STOP and returns an
 * empty Bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle$Event;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ActivityStateSaver implements StateSaver {
    public final int kind;
    public final BaseActivity activity;

    public ActivityStateSaver(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                BaseActivity baseActivity = this.activity;
                Bundle bundle = new Bundle();
                ResultRegistry resultRegistry = baseActivity.resultRegistry;
                // getClass() throws NullPointerException when the registry is null, before any
                // bundle entries are written.
                resultRegistry.getClass();
                LinkedHashMap linkedHashMap = resultRegistry.keyToRequestCode;
                // Codes and keys come from values() and keySet() of the same LinkedHashMap, whose
                // shared iteration order keeps the two lists index-aligned.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList(linkedHashMap.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList(linkedHashMap.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList(resultRegistry.launchedKeys));
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(resultRegistry.pendingResults));
                return bundle;
            default:
                BaseActivity baseActivity2 = this.activity;
                do {
                } while (BaseActivity.markStopped(baseActivity2.getStateManager()));
                baseActivity2.lifecycleRegistry.handleLifecycleEvent(Lifecycle$Event.ON_STOP);
                return new Bundle();
        }
    }
}
