/*
 * Rebuilds a string from a static character table. decodeStrings copies a slice of that table and
 * passes each character through helper methods fetched by reflection and cached in
 * ReflectionCache.methods. It then optionally rotates and shifts the slice and stores the text in
 * result[0]. The mask string picks, per position, which of two two-argument helpers mixes the
 * current character with the previous output character. The static fields initState, initCounter,
 * flowState and flowCounter are rewritten as the code runs, so their values carry over between
 * calls, and any helper failure is unwrapped and rethrown unchecked.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.runtime.ByteCursor;

import java.lang.reflect.Method;
import java.util.HashMap;

public class StringDecryptor3 {
    /**
     * Source table shared by every call; initChars sets it to an empty array during class
     * initialization.
     */
    public static char[] chars;
    public static int initState = 1;
    public static int flowCounter;
    public static int flowState = 1;
    public static StringDecryptor3 instance;
    public static int initCounter;

    static {
        initChars();
        instance = null;
        // initState is still 1 here, so next is 112 and initCounter becomes 112. Since 112 is
        // even, the throw branch is skipped.
        int next = initState + 111;
        initCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public StringDecryptor3() {}

    public static void initChars() {
        chars = new char[]{};
    }

    // params holds offset, length, shift flag and rotation; the decoded string is stored in result[0]
    public static void decodeStrings(int[] params, String mask, Object[] result) {
        // params is read without checks, so it needs at least four entries. The slice from
        // params[0] of length params[1] must lie inside the table, and params[3] must not exceed
        // params[1], or the array copies throw.
        try {
            // Fixed keys under which the four reflective helpers are cached. Each lookup loads its
            // class and calls getMethod only when its key is absent, then reuses the stored
            // Method.
            Integer advanceKey = -347831413;
            Integer mixKey = 1508332103;
            Integer altMixKey = -124124150;
            Integer tableKey = 1969586301;
            // ISO-8859-1 maps each char to exactly one byte, so maskBytes[i] lines up with slice
            // position i as long as the mask is at least as long as the slice.
            byte[] maskBytes = mask.getBytes("ISO-8859-1");
            // With flowState at its initial 1, flowCounter becomes 20. It stays fixed for the rest
            // of the call and feeds the parity test in the unmasking loop.
            StringDecryptor3.flowCounter = (flowState + 19) % 128;
            ByteCursor cursor = new ByteCursor();
            int index = 0;
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = StringDecryptor3.chars;
            Class<Integer> intType = int.class;
            Throwable failure;
            // Every helper failure breaks out of this labeled block with failure set. That skips
            // the result assignment and reaches the unwrap-and-rethrow code after the block.
            decode: {
                // Decode the whole character table through the reflective helper
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    // Each table character goes through the one-int helper, and the returned
                    // Character lands in a fresh array, so StringDecryptor3.chars itself is never
                    // reassigned.
                    for (; index < tableLength; index++) {
                        char encoded = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) encoded};
                            HashMap methods = ReflectionCache.methods;
                            Object method = methods.get(tableKey);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        KeyEvent.normalizeMetaState(0) + 8, -16777216 - Color.rgb(0, 0, 0)))
                                        .getMethod("", intType);
                                methods.put(tableKey, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break decode;
                        }
                        decodedTable[index] = charValue;
                    }
                    table = decodedTable;
                }
                char[] buffer = new char[length];
                // Works on a copy of just the requested slice, so later in-place edits leave the
                // shared table untouched.
                System.arraycopy(table, offset, buffer, 0, length);
                // Unmask each character, chaining it with the previously produced one
                if (maskBytes != null) {
                    char[] unmasked = new char[length];
                    // The cursor's field serves as the loop index. It starts at 0, and the loop
                    // ends only when it reaches length.
                    cursor.AndroidApduHandler = 0;
                    // The first character is mixed with '\0' because no output exists yet.
                    char previous = '\0';
                    while (true) {
                        int position = cursor.AndroidApduHandler;
                        if (position >= length) {
                            buffer = unmasked;
                            break;
                        }
                        int next = StringDecryptor3.flowCounter + 87;
                        flowState = next % 128;
                        HashMap methods;
                        // next is the same on every iteration of one call, so its parity fixes
                        // which mask byte value selects the mixKey helper. With flowCounter 20,
                        // next is 107, which is odd, so a byte of 1 picks mixKey and any other
                        // byte picks altMixKey. With an even next, a byte of 0 picks mixKey
                        // instead.
                        if (next % 2 == 0 ? maskBytes[position] == 0 : maskBytes[position] == 1) {
                            char current = buffer[position];
                            char charValue;
                            try {
                                // The helper gets the current character first and the previous
                                // output second, both widened to int.
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                methods = ReflectionCache.methods;
                                Object method = methods.get(mixKey);
                                if (method == null) {
                                    char classKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = ((Class) ReflectionCache.loadClass(classKey, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 7,
                                            android.os.Process.myPid() >> 22)).getMethod("", intType, intType);
                                    methods.put(mixKey, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break decode;
                            }
                            unmasked[position] = charValue;
                        } else {
                            char current = buffer[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                methods = ReflectionCache.methods;
                                Object method = methods.get(altMixKey);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) TextUtils.getOffsetAfter("", 0), 8 - Color.red(0),
                                            Drawable.resolveOpacity(0, 0))).getMethod("", intType, intType);
                                    methods.put(altMixKey, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break decode;
                            }
                            unmasked[position] = charValue;
                        }
                        // Chaining uses the output just written, not the input, so each result
                        // depends on all earlier outputs.
                        previous = unmasked[cursor.AndroidApduHandler];
                        // Nothing else in this loop changes cursor.AndroidApduHandler, so the loop
                        // advances only through this helper, which receives the cursor as both
                        // arguments. methods was assigned in whichever branch ran above.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = methods.get(advanceKey);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.loadClass((char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                        TextUtils.indexOf("", "", 0) + 8,
                                        ViewConfiguration.getMaximumFlingVelocity() >> 16))
                                        .getMethod("", Object.class, Object.class);
                                methods.put(advanceKey, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break decode;
                        }
                    }
                }
                // Rotate the buffer right by the given amount
                if (rotation > 0) {
                    flowState = (StringDecryptor3.flowCounter + 105) % 128;
                    char[] copy = new char[length];
                    // The copy is needed because both arraycopy calls must read the original order
                    // while buffer is being overwritten.
                    System.arraycopy(buffer, 0, copy, 0, length);
                    // Moves the first rotation characters to the end. For "abcde" with rotation 2,
                    // split is 3 and buffer becomes "cdeab". A rotation equal to length leaves the
                    // text unchanged, and a larger one makes split negative, so arraycopy throws.
                    int split = length - rotation;
                    System.arraycopy(copy, 0, buffer, split, rotation);
                    System.arraycopy(copy, rotation, buffer, 0, split);
                }
                if (shift > 0) {
                    cursor.AndroidApduHandler = 0;
                    while (true) {
                        int position = cursor.AndroidApduHandler;
                        if (position >= length) {
                            break;
                        }
                        // Subtracts params[2], the same value as shift, from each character with
                        // char wraparound. For example, 'd' (100) with shift 3 becomes 'a' (97),
                        // and 1 with shift 3 wraps to 65534.
                        buffer[position] -= params[2];
                        position++;
                        // Unlike the unmasking loop, this loop advances the cursor itself.
                        cursor.AndroidApduHandler = position;
                    }
                }
                result[0] = new String(buffer);
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException. The cause is
            // thrown when present so the helper's own exception surfaces; otherwise the failure is
            // thrown as is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Routes everything through rethrow, so checked exceptions leave this method
            // undeclared and unwrapped.
            throw rethrow(thrown);
        }
    }

    public StringDecryptor3(int variant) {}

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable keeps its real type. The
        // RuntimeException return type lets callers write throw rethrow(...) so the compiler sees
        // that path end.
        throw (T) thrown;
    }
}
