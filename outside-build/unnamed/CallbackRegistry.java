/*
 * Keeps a process-wide map from each lifecycle callback to an entry tying it to a storage
 * reference and an activity. It mirrors each add or remove onto the StorageOnStopCallback found on
 * that activity's lifecycle host, all under one shared lock.
 */
package unnamed;

import android.app.Activity;

import java.util.HashMap;

public final class CallbackRegistry {
    public static final CallbackRegistry INSTANCE = new CallbackRegistry();
    /**
     * Keyed by the caller's callback object, so registering the same callback again overwrites its
     * earlier value.
     */
    public final HashMap callbacks = new HashMap();
    public final Object lock = new Object();

    public final void unregister(Object lifecycleCallback) {
        synchronized (this.lock) {
            ActivityCallbackEntry entry = (ActivityCallbackEntry) this.callbacks.remove(lifecycleCallback);
            // An unknown or already removed callback makes this a no-op.
            if (entry != null) {
                Activity activity = entry.activity;
                LifecycleHost fragment = LifecycleHosts.obtain(new TaggedRef(21, activity));
                StorageOnStopCallback callback = (StorageOnStopCallback) fragment.getCallbackOrNull(StorageOnStopCallback.class, "StorageOnStopCallback");
                // If the host has no such callback yet, one is built on it.
                if (callback == null) {
                    callback = new StorageOnStopCallback(fragment);
                }
                callback.removeEntry(entry);
            }
        }
    }

    public final void register(StorageRef storageRef, Activity activity, Object lifecycleCallback) {
        synchronized (this.lock) {
            ActivityCallbackEntry entry = new ActivityCallbackEntry(storageRef, activity, lifecycleCallback);
            LifecycleHost fragment = LifecycleHosts.obtain(new TaggedRef(21, activity));
            StorageOnStopCallback callback = (StorageOnStopCallback) fragment.getCallbackOrNull(StorageOnStopCallback.class, "StorageOnStopCallback");
            if (callback == null) {
                callback = new StorageOnStopCallback(fragment);
            }
            callback.addEntry(entry);
            // Recorded here so that unregister can find this entry later.
            this.callbacks.put(lifecycleCallback, entry);
        }
    }
}
