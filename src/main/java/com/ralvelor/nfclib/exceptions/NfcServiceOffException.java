/*
 * Defines an unchecked exception whose message is built at construction by decodeMessage, which
 * maps a character table through helper methods found by reflection and cached in
 * ReflectiveLoader.cache under fixed integer keys. The decoder maps each table entry, copies a
 * slice, then rewrites every slice character through one of two helpers. The choice at each
 * position is made by a per-position byte, and each helper call is fed the previous output
 * character. It then rotates the slice, reorders it, subtracts a key offset and interns the text.
 * The static rotationState and rotationSeed fields feed each other throughout, so they are shared
 * by every decode call.
 */
package com.ralvelor.nfclib.exceptions;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.codec.cursor.ByteCursor;

import java.lang.reflect.Method;

import unnamed.ReflectiveLoader;

public class NfcServiceOffException extends NxpNfcLibException {

    /**
     * Recomputed from rotationSeed at several steps and later used to derive rotationSeed again,
     * so its value carries over between constructions.
     */
    public static int rotationState;
    /**
     * Source table for the first stage; the mapping loop reads one entry per slot of the 11-slot
     * charTable.
     */
    public static final char[] encodedChars = {};

    // Builds the exception message through reflectively resolved decoding helpers.
    private static String decodeMessage() {
        try {
            // Positions 0 to 3 supply, in order, the slice offset, slice length, key offset and
            // rotation amount read just below.
            int[] flags = {};
            // These integers are only cache keys: each names one slot in ReflectiveLoader.cache,
            // so each helper is resolved once and reused by later calls.
            Integer stringKey = -347831413;
            Integer xorKey = -124124150;
            Integer bitmaskKey = 1508332103;
            Integer stringKey2 = 1969586301;
            rotationState = (NfcServiceOffException.rotationSeed + 33) % 128;
            String encoded = "";
            // ISO-8859-1 gives one byte per character, so each output position has its own
            // selector byte; a byte of 1 picks the helper under bitmaskKey, and any other value
            // picks the helper under xorKey.
            byte[] stringKeyBytes = encoded.getBytes("ISO-8859-1");
            // The cursor's AndroidApduHandler field is the position index for the chained loop and
            // the later passes.
            ByteCursor iterator = new ByteCursor();
            int offset = flags[0];
            int length = flags[1];
            int keyOffset = flags[2];
            int alphabetOffset = flags[3];
            // The slice copied later must fit in these 11 slots, so offset plus length may not
            // exceed 11, or arraycopy throws.
            char[] charTable = new char[11];
            rotationState = (NfcServiceOffException.rotationSeed + 73) % 128;
            int i = 0;
            char[] subChars;
            while (i < charTable.length) {
                rotationState = (NfcServiceOffException.rotationSeed + 3) % 128;
                subChars = encodedChars;
                char hexChar = subChars[i];

                Object[] args = {(int) hexChar};
                // Lookup-then-put: the reflective resolution runs only when the key has no cached
                // Method yet.
                Object obj = ReflectiveLoader.cache.get(stringKey2);
                if (obj == null) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // The arguments come from platform queries. With positive uptime and elapsed
                    // time, and an empty-string search returning -1, they evaluate to 0, 8 and 0.
                    int classLength = 7 - TextUtils.indexOf("", '0', 0, 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    obj = ((Class) ReflectiveLoader.invokeInstanceMethod(
                            (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                            classLength,
                            1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                            .getMethod("", Integer.TYPE);
                    ReflectiveLoader.cache.put(stringKey2, obj);
                }

                // Each table character goes in as an int; the returned Character fills the same
                // slot.
                charTable[i] = (Character) ((Method) obj).invoke(null, args);
                i++;
            }

            subChars = new char[length];
            // Takes length characters starting at offset; later steps work only on this slice.
            System.arraycopy(charTable, offset, subChars, 0, length);


            char[] stringChars;
            if (stringKeyBytes != null) {
                stringChars = new char[length];
                iterator.AndroidApduHandler = 0;
                // Chains the output: each position's helper gets the previous output character,
                // starting from 0, so positions must be processed in order.
                char lastXorChar = 0;

                while (true) {
                    if (iterator.AndroidApduHandler >= length) {
                        subChars = stringChars;
                        break;
                    } else {
                        char xorChar;
                        Object strObj;
                        if (stringKeyBytes[iterator.AndroidApduHandler] == 1) {
                            char target = subChars[iterator.AndroidApduHandler];

                            Object[] args = new Object[]{(int) target, (int) lastXorChar};
                            Object obj = ReflectiveLoader.cache.get(bitmaskKey);
                            if (obj == null) {
                                // With small velocity and key-code values, the shifts give 0, and
                                // Color.alpha(0) is 0, so the arguments are 0, 8 and 0.
                                obj = ((Class) ReflectiveLoader.invokeInstanceMethod(
                                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        8 - Color.alpha(0),
                                        KeyEvent.getMaxKeyCode() >> 16))
                                        .getMethod("", Integer.TYPE, Integer.TYPE);
                                ReflectiveLoader.cache.put(bitmaskKey, obj);
                            }

                            xorChar = (Character) ((Method) obj).invoke(null, args);
                            strObj = stringChars;
                            int bits = iterator.AndroidApduHandler;
                            ((char[]) strObj)[bits] = xorChar;

                        } else {
                            char target = subChars[iterator.AndroidApduHandler];

                            Object[] args = new Object[]{(int) target, (int) lastXorChar};
                            Object obj = ReflectiveLoader.cache.get(xorKey);
                            if (obj == null) {
                                char classSeed = (char) View.MeasureSpec.getMode(0);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                obj = ((Class) ReflectiveLoader.invokeInstanceMethod(classSeed,
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 7,
                                        packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
                                        .getMethod("", Integer.TYPE, Integer.TYPE);
                                ReflectiveLoader.cache.put(xorKey, obj);
                            }

                            xorChar = (Character) ((Method) obj).invoke(null, args);
                            strObj = stringChars;
                            int bits = iterator.AndroidApduHandler;
                            ((char[]) strObj)[bits] = xorChar;
                        }

                        // Saves this position's output as the chaining input for the next
                        // position.
                        lastXorChar = stringChars[iterator.AndroidApduHandler];

                        // Advances the cursor through the resolved helper
                        Object[] args = new Object[]{iterator, iterator};
                        // The loop never increments AndroidApduHandler in its own code; reaching
                        // length depends on this helper moving the cursor.
                        Object obj = ReflectiveLoader.cache.get(stringKey);
                        if (obj == null) {
                            char classSeed = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                            int classLength = 8 - View.resolveSizeAndState(0, 0, 0);
                            float minVolume = AudioTrack.getMinVolume();
                            obj = ((Class) ReflectiveLoader.invokeInstanceMethod(classSeed, classLength,
                                    minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))
                                    .getMethod("", Object.class, Object.class);
                            ReflectiveLoader.cache.put(stringKey, obj);
                        }

                        ((Method) obj).invoke(null, args);
                    }
                }
            }

            // Rotates left by alphabetOffset. For example, "abcde" with offset 2 gives splitIndex
            // 3; "ab" moves to positions 3 and 4 and "cde" to positions 0 to 2, giving "cdeab".
            if (alphabetOffset > 0) {
                char[] copy = new char[length];
                int splitIndex = subChars.length;
                System.arraycopy(subChars, 0, copy, 0, length);
                splitIndex -= alphabetOffset;
                System.arraycopy(copy, 0, subChars, splitIndex, alphabetOffset);
                System.arraycopy(copy, alphabetOffset, subChars, 0, splitIndex);
            }

            stringChars = new char[length];
            iterator.AndroidApduHandler = 0;

            while (iterator.AndroidApduHandler < length) {
                // rotationSeed is re-derived from rotationState on every pass, and its parity
                // picks the branch.
                rotationSeed = (rotationState + 93) % 128;
                if ((rotationSeed % 2 != 0)) {
                    // On the odd branch, the characters come out reversed. With length 3,
                    // positions 0, 1 and 2 take slice entries 2, 1 and 0.
                    stringChars[iterator.AndroidApduHandler] = subChars[length - iterator.AndroidApduHandler - 1];
                    iterator.AndroidApduHandler++;
                } else {
                    stringChars[iterator.AndroidApduHandler] = subChars[length >>> iterator.AndroidApduHandler];
                }
            }

            // Shifts every character down by flags[2], which is the same value as keyOffset. For
            // example, 'd' (100) minus 3 gives 'a' (97).
            if (keyOffset > 0) {
                for (iterator.AndroidApduHandler = 0; iterator.AndroidApduHandler < length; ++iterator.AndroidApduHandler) {
                    stringChars[iterator.AndroidApduHandler] = (char) (stringChars[iterator.AndroidApduHandler] - flags[2]);
                    rotationSeed = (rotationState + 27) % 128;
                }
            }

            // Interning returns the canonical String, so repeated constructions share one message
            // instance.
            return ((String) (new Object[]{new String(stringChars)})[0]).intern();
        } catch (Throwable thrown) {
            // Method.invoke wraps a helper's own exception in InvocationTargetException, so the
            // cause is rethrown when present so that callers see the original failure.
            Throwable cause = thrown.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }

            throw sneakyThrow(thrown);
        }
    }

    public static int rotationSeed = 1;

    /**
     * The message is not stored, so every new instance runs the full decode and advances the
     * shared static state.
     */
    public NfcServiceOffException() {
        super(decodeMessage());
    }

    /**
     * Because of erasure, the cast to T does no check, so checked throwables pass out undeclared;
     * the RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
