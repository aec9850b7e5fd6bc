/*
 * Checks that an NDEF message or an integer value stays within a limit, and throws UsageException
 * when it does not. The exception text comes from the private decodeString, which shifts, rotates
 * and optionally reverses characters. Each check updates the shared static counters checkStep and
 * checkState modulo 128, and decodeString updates decodeStep and decodeState in the same way. The
 * static methods share these counters across every call.
 */
package com.ralvelor.nfclib.ultralight;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.decoder.state.ShiftDecoderState;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.ralvelor.nfclib.ndef.INdefMessage;

public class UltralightHelper
{
    /**
     * Stepped by decodeString; the % 128 keeps it in 0..127 while the values it is built from stay
     * non-negative.
     */
    private static int decodeStep;
    private static int decodeState = 1;
    /**
     * Combined by XOR with a 64-bit constant in decodeString; only the low 32 bits of that result
     * are subtracted from each character.
     */
    private static int decodeKey = 247921804;
    private static int checkStep;
    private static int checkState = 1;
    private final CustomModules customModules;

    /**
     * Package-private, so only classes in this package can create a helper.
     */
    UltralightHelper(CustomModules customModules)
    {
        this.customModules = customModules;
    }

    /**
     * The checks run in a fixed order: a null msg throws, then a serialized size over msgLength
     * throws, then enabled == false throws. Only a non-null, fitting, enabled message returns
     * normally.
     */
    static void validateMessage(INdefMessage msg, int msgLength, boolean enabled)
    {
        int zero = 2 % 2;
        int step = checkStep + 87;
        checkState = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (msg != null) {
            // The test is <=, so a message of exactly msgLength bytes passes; for example, 48
            // bytes against a limit of 48 is accepted and 49 is rejected.
            if (msg.toByteArray().length <= msgLength) {
                if (enabled) {
                    int next = checkState + 83;
                    checkStep = next % 128;
                    if (next % 2 != 0) {
                        int trap = 75 / 0;
                    }
                    return;
                }
                // Color.red(0) is 0, so the offset is 198.
                int offset = Color.red(0) + 198;
                int length = 26 - (android.os.Process.myPid() >> 22);
                int rotation = 1 - (android.os.Process.myTid() >> 22);
                Object obj[] = new Object[1];
                decodeString(true, offset, length, "", rotation, obj);
                String str = ((String) obj[0]).intern();
                throw new UsageException(str);
            }
            int offset = Color.alpha(0) + 207;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // elapsedRealtime is positive once the device has booted, so its sign is 1 and the
            // length is 53.
            int length = 54 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            // TextUtils.lastIndexOf returns -1 for an empty string, so the rotation is 30.
            int rotation = 29 - TextUtils.lastIndexOf("", '0');
            Object obj[] = new Object[1];
            decodeString(false, offset, length, "", rotation, obj);
            String str = ((String) obj[0]).intern();
            throw new UsageException(str);
        }
        int offset = TextUtils.indexOf("", "", 0, 0) + 200;
        long threadTime = SystemClock.currentThreadTimeMillis();
        int length = 37 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        // PointF.length(0, 0) is 0, so the rotation below is 3.
        float pointLength = PointF.length(0.0F, 0.0F);
        int rotation = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 3;
        Object obj[] = new Object[1];
        decodeString(true, offset, length, "", rotation, obj);
        String str = ((String) obj[0]).intern();
        throw new UsageException(str);
    }

    /**
     * Returns when val <= maxLimit and throws UsageException otherwise; with maxLimit 16, a val of
     * 16 passes and 17 throws.
     */
    static void checkRange(int val, int maxLimit) {
        int zero = 2 % 2;
        int step = checkStep + 19;
        int state = step % 128;
        checkState = state;
        tooLarge: {
            if (step % 2 == 0) {
                int trap = 84 / 0;
                if (val > maxLimit) {
                    break tooLarge;
                }
            } else if (val > maxLimit) {
                break tooLarge;
            }
            state += 21;
            checkStep = state % 128;
            if (state % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        // getDeadChar(0, 0) gives 0 and getCapsMode with no requested modes gives 0, so offset and
        // rotation are 202 and 41.
        int offset = KeyEvent.getDeadChar(0, 0) + 202;
        long threadTime = SystemClock.currentThreadTimeMillis();
        int length = 59 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        int rotation = 41 - TextUtils.getCapsMode("", 0, 0);
        Object obj[] = new Object[1];
        decodeString(false, offset, length, "", rotation, obj);
        String str = ((String) obj[0]).intern();
        throw new UsageException(str);
    }

    /**
     * Has the same contract as checkRange: equal values pass, larger ones throw.
     */
    static void checkLimit(int val, int maxLimit) {
        int zero = 2 % 2;
        int step = checkStep + 107;
        int state = step % 128;
        checkState = state;
        int parity = step % 2;
        if (val <= maxLimit) {
            state += 27;
            checkStep = state % 128;
            if (state % 2 != 0) {
                int trap = 14 / 0;
            }
            return;
        }
        int offset = 206 - (byte) KeyEvent.getModifierMetaStateMask();
        // The scroll bar size is well below 256 pixels, so the shift yields 0 and the length is
        // 53.
        int length = 53 - (ViewConfiguration.getScrollBarSize() >> 8);
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        int rotation = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 29;
        Object obj[] = new Object[1];
        decodeString(false, offset, length, "", rotation, obj);
        String str = ((String) obj[0]).intern();
        throw new UsageException(str);
    }

    // Shifts each char by the offset and key, rotates the result and optionally reverses it.
    private static void decodeString(boolean reverse, int offset, int length, String encoded, int rotation, Object[] out) {
        // Each output character is source[i] + offset - (int)(decodeKey ^ constant), narrowed to
        // char so it wraps modulo 65536. source must hold at least length characters.
        int zero = 2 % 2;
        char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        ShiftDecoderState state = new ShiftDecoderState();
        char result[] = new char[length];
        state.index = 0;
        while (state.index < length) {
            int step = decodeState + 43;
            decodeStep = step % 128;
            int parity = step % 2;
            state.current = source[state.index];
            result[state.index] = (char) (state.current + offset);
            result[state.index] -= (int) (decodeKey ^ 0xfaacd80d0ec6fcfdL);
            state.index++;
        }
        // A left rotation by rotation places; it needs rotation <= length or arraycopy throws. For
        // example, "abcde" with rotation 2 becomes "cdeab".
        if (rotation > 0) {
            state.rotation = rotation;
            char result2[] = new char[length];
            System.arraycopy(result, 0, result2, 0, length);
            System.arraycopy(result2, 0, result, length - state.rotation, state.rotation);
            System.arraycopy(result2, state.rotation, result, 0, length - state.rotation);
        }
        // The reversal runs after the rotation, so "cdeab" becomes "baedc".
        if (reverse) {
            int step = decodeState + 71;
            decodeStep = step % 128;
            int parity = step % 2;
            char result2[] = new char[length];
            state.index = 0;
            while (state.index < length) {
                result2[state.index] = result[length - state.index - 1];
                state.index++;
                int next = decodeStep + 115;
                decodeState = next % 128;
                if (next % 2 == 0) {
                    int unusedMod = 3 % 5;
                }
            }
            result = result2;
        }
        String str = new String(result);
        int step = decodeStep + 7;
        decodeState = step % 128;
        int parity = step % 2;
        // The string is passed back through out[0], and each caller interns it.
        out[0] = str;
    }

}
