/*
 * Lazily read, write-through cache of one long value stored under a fixed key in shared
 * preferences.
 */
package unnamed;

import android.content.SharedPreferences;

import j$.util.Objects;

public final class PreferenceLong {
    public final long defaultValue;
    public final PreferenceStore preferences;
    public final String key;
    public boolean loaded;
    /**
     * Holds the right value only once loaded is true or after a setValue call.
     */
    public long value;

    public PreferenceLong(PreferenceStore preferenceStore, String key, long defaultValue) {
        Objects.requireNonNull(preferenceStore);
        this.preferences = preferenceStore;
        Preconditions2.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    // Reads the stored value once and serves the cached copy afterwards.
    public final long getValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.preferences.getPreferences().getLong(this.key, this.defaultValue);
        }
        return this.value;
    }

    /**
     * Writes asynchronously with apply() and updates the cache at once. It does not set loaded, so
     * the first getValue afterwards still reads from the store.
     */
    public final void setValue(long newValue) {
        SharedPreferences.Editor edit = this.preferences.getPreferences().edit();
        edit.putLong(this.key, newValue);
        edit.apply();
        this.value = newValue;
    }
}
