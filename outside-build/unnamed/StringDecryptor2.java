/*
 * Supplies the app's package name, label and a per-install identifier from the activity context,
 * falling back to a string built by decrypt when a lookup fails. decrypt maps a static char table
 * and a static key through methods found via ReflectiveLoader and cached by numeric id. It then
 * fills one char per input byte, indexing the mapped table with the bytes read back to front plus
 * an offset, less the mapped key. Static counters are updated modulo 128 on many calls and their
 * parity picks branches; all instances and threads share them without synchronisation. initTables,
 * run from the static initializer, sets the table, key and flags before decrypt reads them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.codec.runtime.CharDecodeState;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.UUID;

public final class StringDecryptor2 {
    public static boolean decryptEnabled;
    /**
     * When true, decrypt runs its char-by-char decode loop; initTables sets it to true.
     */
    public static boolean fallbackEnabled;
    /**
     * Activity whose package, label and shared preferences are read.
     */
    public final Context context;
    /**
     * Source table for decrypt; each entry is mapped before use, and initTables sets it to an
     * empty array.
     */
    public static char[] stringTable;
    /**
     * Passed once per decrypt call through a reflective method, and that method's result is
     * subtracted from every output char.
     */
    public static int tableKey;
    /**
     * These four counters are set from one another plus a constant, modulo 128, so after their
     * first update each stays in 0 to 127; the parity of such sums chooses between branches.
     */
    public static int lastCounter = 1;
    public static int nextCounter;
    public static int decodeCounter = 1;
    public static int stateCounter;

    public StringDecryptor2(Activity context) {
        this.context = context;
    }

    /**
     * The parity of stateCounter + 55 picks the path: an odd step returns the package name from
     * ApplicationInfo, while the even step or an exception returns the decrypt fallback. Example:
     * stateCounter 0 gives step 55, lastCounter 55 and the package name.
     */
    public final String getPackageName() {
        int step = stateCounter + 55;
        lastCounter = step % 128;
        int branch = step % 2;
        Context context = this.context;
        try {
            if (branch != 0) {
                return context.getApplicationInfo().packageName;
            }
            String packageName = context.getApplicationInfo().packageName;
        } catch (Exception e) {
            int offset = 126 - ExpandableListView.getPackedPositionChild(0L);
            Object[] result = new Object[1];
            decrypt("", offset, result);
            // intern returns the canonical copy of the decoded string.
            return ((String) result[0]).intern();
        }
        try {
            throw null;
        } catch (Exception e) {
        }
        int offset = 126 - ExpandableListView.getPackedPositionChild(0L);
        Object[] result = new Object[1];
        decrypt("", offset, result);
        return ((String) result[0]).intern();
    }

    /**
     * Looks up ApplicationInfo for the context's own package and returns its label; missing info
     * leads to one decrypt fallback and an exception while labelling leads to another.
     */
    public final String getAppName() {
        lastCounter = (stateCounter + 93) % 128;
        Context context = this.context;
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo info = null;
        try {
            // A failed lookup leaves info null, which routes to the first fallback.
            info = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (Exception e) {
        }
        CharSequence label;
        resolve: {
            try {
                if (info == null) {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // The sign of the global action key timeout, as -1, 0 or 1, is added to 126 to
                    // form the offset.
                    int offset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 126;
                    Object[] result = new Object[1];
                    decrypt("", offset, result);
                    label = ((String) result[0]).intern();
                    break resolve;
                }
                label = packageManager.getApplicationLabel(info);
            } catch (Exception e) {
                int offset = KeyEvent.getDeadChar(0, 0) + 127;
                Object[] result = new Object[1];
                decrypt("", offset, result);
                return ((String) result[0]).intern();
            }
            // Runs only when a label was obtained, not on the null-info path.
            lastCounter = (stateCounter + 9) % 128;
        }
        // The cast fails for a label that is a CharSequence but not a String, such as styled text,
        // and that case falls through to the fallback below.
        try {
            return (String) label;
        } catch (Exception e) {
        }
        int offset = KeyEvent.getDeadChar(0, 0) + 127;
        Object[] result = new Object[1];
        decrypt("", offset, result);
        return ((String) result[0]).intern();
    }

    /**
     * Returns a UUID string kept in shared preferences, creating and committing a random one when
     * none is stored; the preference file name and key both come from decrypt.
     */
    public final String getInstallId() {
        lastCounter = (stateCounter + 73) % 128;
        String uuid = null;
        lookup: {
            SharedPreferences sharedPreferences;
            try {
                Context context = this.context;
                int prefsOffset = View.combineMeasuredStates(0, 0) + 127;
                Object[] prefsName = new Object[1];
                decrypt("", prefsOffset, prefsName);
                sharedPreferences = context.getSharedPreferences(((String) prefsName[0]).intern(), 0);
                int keyOffset = KeyEvent.normalizeMetaState(0) + 127;
                Object[] keyName = new Object[1];
                decrypt("", keyOffset, keyName);
                uuid = sharedPreferences.getString(((String) keyName[0]).intern(), null);
                // A stored value ends the lookup at once and is returned.
                if (uuid != null) {
                    break lookup;
                }
            } catch (Exception e) {
                // Any failure while reading preferences skips creation, so uuid stays null and the
                // fallback below is used.
                break lookup;
            }
            int step = stateCounter + 91;
            lastCounter = step % 128;
            // Both branches create a random UUID the same way; they differ only in the offset used
            // to build the key name.
            int branch = step % 2;
            try {
                SharedPreferences.Editor editor;
                if (branch == 0) {
                    uuid = UUID.randomUUID().toString();
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    int keyOffset = 15 - Drawable.resolveOpacity(1, 1);
                    Object[] keyName = new Object[1];
                    decrypt("", keyOffset, keyName);
                    editor = edit.putString(((String) keyName[0]).intern(), uuid);
                } else {
                    uuid = UUID.randomUUID().toString();
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    int keyOffset = Drawable.resolveOpacity(0, 0) + 127;
                    Object[] keyName = new Object[1];
                    decrypt("", keyOffset, keyName);
                    editor = edit.putString(((String) keyName[0]).intern(), uuid);
                }
                // commit writes synchronously and its boolean result is ignored, so the new UUID
                // is returned even if it was not stored.
                editor.commit();
            } catch (Exception e) {
            }
        }
        // Only a failed read leaves uuid null here; a decrypt result then takes its place.
        if (uuid == null) {
            stateCounter = (lastCounter + 7) % 128;
            int offset = 127 - Color.argb(0, 0, 0, 0);
            Object[] result = new Object[1];
            decrypt("", offset, result);
            uuid = ((String) result[0]).intern();
        }
        return uuid;
    }

    /**
     * Resets the shared table, key and both flags that decrypt reads.
     */
    public static void initTables() {
        stringTable = new char[0];
        tableKey = -1331297740;
        decryptEnabled = true;
        fallbackEnabled = true;
    }

    /**
     * Returns str with its first char upper-cased, or str itself when it already starts
     * upper-case, and an empty string for null or empty input; counter parity can also decide the
     * outcome. Example: "hello" gives "Hello".
     */
    public static String capitalize(String str) {
        if (str != null) {
            stateCounter = (lastCounter + 11) % 128;
            if (str.length() != 0) {
                char firstChar = str.charAt(0);
                if (Character.isUpperCase(firstChar)) {
                    int step = lastCounter + 43;
                    stateCounter = step % 128;
                    if (step % 2 != 0) {
                        throw null;
                    }
                    return str;
                }
                // Only the first char changes; substring(1) keeps the rest.
                return new StringBuilder().append(Character.toUpperCase(firstChar)).append(str.substring(1)).toString();
            }
        }
        int step = lastCounter + 107;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return "";
    }

    /**
     * Writes its result into out[0] instead of returning it, so callers pass a one-element array
     * and read it back. The table is mapped entry by entry, the key is mapped once, and the output
     * has one char per input byte.
     */
    public static void decrypt(String encoded, int offset, Object[] out) {
        try {
            // Cache keys in ReflectiveLoader.cache for the three reflective methods; the decoding
            // arithmetic does not use them.
            Integer keyMethodId = 1970867314;
            Integer charMethodId = 1970807732;
            Integer stepMethodId = 1470828722;
            int entryStep = nextCounter + 113;
            decodeCounter = entryStep % 128;
            if (entryStep % 2 == 0) {
                throw null;
            }
            byte[] bytes = encoded.getBytes("");
            // The loop below never advances the index itself; it rereads index and limit from this
            // object after each call to the step method that receives it.
            CharDecodeState charDecodeState = new CharDecodeState();
            char[] table = stringTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                // A null table skips mapping and is used unchanged.
                if (table != null) {
                    // Every table entry is mapped through the runtime decoder before use.
                    int mapStep = nextCounter + 13;
                    decodeCounter = mapStep % 128;
                    int length;
                    char[] mapped;
                    int position;
                    if (mapStep % 2 == 0) {
                        length = table.length;
                        mapped = new char[length];
                        // The parity of nextCounter + 13 sets the starting position; starting at 1
                        // leaves entry 0 of the mapped array as the zero char.
                        position = 1;
                    } else {
                        length = table.length;
                        mapped = new char[length];
                        position = 0;
                    }
                    for (; position < length; position++) {
                        char entry = table[position];
                        char charValue;
                        try {
                            Object[] args = {(int) entry};
                            HashMap cache = ReflectiveLoader.cache;
                            // The method is found once and cached by id, so later calls skip the
                            // reflective search.
                            Object method = cache.get(charMethodId);
                            if (method == null) {
                                method = ((Class) ReflectiveLoader.invokeInstanceMethod((char) View.MeasureSpec.getSize(0),
                                        Color.blue(0) + 8, -1 - TextUtils.indexOf("", '0', 0))).getMethod("", intType);
                                cache.put(charMethodId, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // The first failure aborts decoding and is rethrown below, unwrapped
                            // to its cause when it has one.
                            failure = thrown;
                            break decode;
                        }
                        mapped[position] = charValue;
                    }
                    table = mapped;
                }
                int key = tableKey;
                int keyValue;
                try {
                    Object[] args = {key};
                    HashMap cache = ReflectiveLoader.cache;
                    Object method = cache.get(keyMethodId);
                    if (method == null) {
                        char loaderChar = (char) TextUtils.indexOf("", "");
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectiveLoader.invokeInstanceMethod(loaderChar,
                                8 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                ViewConfiguration.getMinimumFlingVelocity() >> 16)).getMethod("", intType);
                        cache.put(keyMethodId, method);
                    }
                    keyValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                if (fallbackEnabled) {
                    int decodeStep = nextCounter + 103;
                    decodeCounter = decodeStep % 128;
                    char[] chars;
                    if (decodeStep % 2 == 0) {
                        // Output length equals the input byte count; the parity of nextCounter +
                        // 103 picks the starting index.
                        chars = new char[charDecodeState.limit = bytes.length];
                        charDecodeState.index = 1;
                    } else {
                        chars = new char[charDecodeState.limit = bytes.length];
                        charDecodeState.index = 0;
                    }
                    while (true) {
                        int index = charDecodeState.index;
                        int limit = charDecodeState.limit;
                        if (index >= limit) {
                            out[0] = new String(chars);
                            return;
                        }
                        // The byte read is limit - 1 - index, so with 5 bytes index 0 reads the
                        // last byte and index 4 reads the first. Java bytes are signed, so the
                        // offset must lift byte + offset into the table's range, or
                        // ArrayIndexOutOfBoundsException leaves through the outer catch.
                        limit--;
                        // Bytes are read back to front and shifted by the decoded key.
                        chars[index] = (char) (table[bytes[limit - index] + offset] - keyValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = charDecodeState;
                            args[0] = charDecodeState;
                            HashMap cache = ReflectiveLoader.cache;
                            Object method = cache.get(stepMethodId);
                            if (method == null) {
                                char loaderChar = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                                int loaderSize = Color.alpha(0) + 8;
                                float distance = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectiveLoader.invokeInstanceMethod(loaderChar, loaderSize,
                                        distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(stepMethodId, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                }
                if (decryptEnabled) {
                    nextCounter = (decodeCounter + 27) % 128;
                    throw null;
                }
                throw null;
            }
            // Reflection wraps a called method's exception in InvocationTargetException, so the
            // cause, when present, is the method's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows the throwable unwrapped, checked or not, through the generic cast in
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so checked throwables pass through without being
     * declared; the RuntimeException return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Class initialisation runs this block before any static method or constructor is used, so
        // the table and key are set before decrypt can read them.
        initTables();
        KeyEvent.getDeadChar(0, 0);
        // With the initial lastCounter of 1 the step is 24, so stateCounter becomes 24.
        int step = lastCounter + 23;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }
}
