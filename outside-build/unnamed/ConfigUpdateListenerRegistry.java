/*
 * Keeps a set of update listeners and an executor, and offers static helpers that read keys and
 * string values from a config source's current payload. Listeners are registered with addListener
 * and told about a new payload by notifyListeners, which sends one task per listener to the
 * executor. The listener set is the only shared mutable state, and both of those methods lock on
 * it. The two patterns match textual boolean values.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.json.JSONException;

public final class ConfigUpdateListenerRegistry {
    /**
     * Guarded by synchronizing on the set itself, so adding and notifying never touch it at the
     * same time.
     */
    public final HashSet listeners;
    public final Executor executor;
    public final ConfigSource primaryConfigSource;
    public final ConfigSource secondaryConfigSource;

    public static final Pattern TRUE_PATTERN;
    public static final Pattern FALSE_PATTERN;

    public ConfigUpdateListenerRegistry(Executor executor, ConfigSource primaryConfigSource, ConfigSource secondaryConfigSource) {
        this.listeners = new HashSet();
        this.executor = executor;
        this.primaryConfigSource = primaryConfigSource;
        this.secondaryConfigSource = secondaryConfigSource;
    }

    /**
     * Returns a new set on each call, and it is empty when the source has no payload yet; the keys
     * come from iterating the payload's configs JSON object.
     */
    public static HashSet getKeys(ConfigSource configSource) {
        HashSet keys = new HashSet();
        ConfigPayload activeDataVersion = configSource.getPayload();
        if (activeDataVersion != null) {
            Iterator keysIterator = activeDataVersion.configs.keys();
            while (keysIterator.hasNext()) {
                keys.add((String) keysIterator.next());
            }
        }
        return keys;
    }

    /**
     * Returns null both when there is no payload and when getString throws JSONException, such as
     * for a missing key, so callers cannot tell those cases apart.
     */
    public static String getStringValue(ConfigSource configSource, String key) {
        ConfigPayload activeDataVersion = configSource.getPayload();
        if (activeDataVersion == null) {
            return null;
        }
        try {
            return activeDataVersion.configs.getString(key);
        } catch (JSONException e) {
            return null;
        }
    }

    public final void addListener(ConfigUpdateListener listener) {
        synchronized (this.listeners) {
            this.listeners.add(listener);
        }
    }

    /**
     * A null payload is ignored, so listeners are never told about one; otherwise each listener
     * gets its own task, and the lock is held only while the tasks are being submitted.
     */
    public final void notifyListeners(String key, ConfigPayload value) {
        if (value == null) {
            return;
        }
        synchronized (this.listeners) {
            HashSet hashSet = this.listeners;
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                ConfigUpdateListener listener = (ConfigUpdateListener) it.next();
                this.executor.execute(new ListenerNotifier(listener, key, value, 2));
            }
        }
    }

    static {
        Charset.forName("UTF-8");
        // Flag 2 is Pattern.CASE_INSENSITIVE and the anchors require the whole string to match, so
        // "YES" matches but "yes!" does not.
        TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", 2);
        // The empty alternative makes "" match FALSE_PATTERN, so a blank value counts as false.
        FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", 2);
    }
}
