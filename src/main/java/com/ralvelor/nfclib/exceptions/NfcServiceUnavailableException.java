/*
 * Defines an unchecked exception whose message is decoded at construction. KeyStreamCursor.decode
 * yields a buffer whose first four characters act as a repeating key for the characters after
 * them. Each later character is XORed with its key character and rewritten by a reflectively
 * resolved helper, and a second helper moves the cursor. The characters after the key become the
 * interned message. Helpers are cached in ReflectiveLoader.cache, and the static decodeCounter and
 * decodeSeed fields derive each other on every call.
 */
package com.ralvelor.nfclib.exceptions;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.codec.cursor.KeyStreamCursor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.ReflectiveLoader;

public class NfcServiceUnavailableException extends NxpNfcLibException {

    /**
     * Callers must handle the declared reflection exceptions, and the message is rebuilt for each
     * new instance.
     */
    public NfcServiceUnavailableException() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super(decodeMessage());
    }

    public static int decodeCounter;

    // Builds the exception message through reflectively resolved decoding helpers.
    private static String decodeMessage() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        long temp = ViewConfiguration.getGlobalActionKeyTimeout();
        // Reduces the global action key timeout to its sign, -1, 0 or 1, which is passed as the
        // third argument to KeyStreamCursor.decode.
        int timeoutSign = (temp < 0 ? -1 : (temp == 0 ? 0 : 1));
        Integer advanceKey = -771478135;
        Integer charKey = -95198236;
        // The parity of decodeCounter plus one picks the branch below, and the same value mod 128
        // becomes decodeSeed.
        int nextSeed = decodeCounter + 1;
        decodeSeed = nextSeed % 128;
        char[] encodedChars;
        if (nextSeed % 2 == 0) {
            encodedChars =
                    "".toCharArray();
            throw null;
        } else {
            encodedChars =
                    "".toCharArray();// Encoded String
        }

        decodeCounter = (decodeSeed + 27) % 128;

        KeyStreamCursor cursor = new KeyStreamCursor();
        char[] decodedChars = KeyStreamCursor.decode(4821928290739360617L, encodedChars, timeoutSign);
        // Starts at 4 because slots 0 to 3 hold the key and are not rewritten.
        cursor.AndroidApduHandler = 4;

        while (cursor.AndroidApduHandler < decodedChars.length) {
            decodeCounter = (decodeSeed + 67) % 128;
            // getReader holds the position within the message proper, so index 4 maps to 0.
            cursor.getReader = cursor.AndroidApduHandler - 4;

            try {
                Object[] args = new Object[]{
                        (long) (decodedChars[cursor.AndroidApduHandler] ^ decodedChars[cursor.AndroidApduHandler % 4]),
                        (long) cursor.getReader,
                        -2077779005679208348L
                };

                Object obj = ReflectiveLoader.cache.get(charKey);
                if (obj == null) {
                    obj = ((Class) ReflectiveLoader.invokeInstanceMethod((char) View.resolveSize(0, 0), View.resolveSize(0, 0) + 8, TextUtils.indexOf("", "", 0)))
                            .getMethod("", Long.TYPE, Long.TYPE, Long.TYPE);
                    ReflectiveLoader.cache.put(charKey, obj);
                }

                decodedChars[cursor.AndroidApduHandler] = (Character) ((Method) obj).invoke(null, args);
            } catch (Throwable th) {
                // Unwraps the InvocationTargetException from Method.invoke so the helper's own
                // exception propagates.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(th);
            }

            try {
                Object invokeInstanceMethod = ReflectiveLoader.cache.get(advanceKey);

                if (invokeInstanceMethod == null) {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    invokeInstanceMethod = ((Class) ReflectiveLoader.invokeInstanceMethod((char) (ViewConfiguration.getWindowTouchSlop() >> 8), TextUtils.indexOf("", '0', 0, 0) + 9, (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1)) + 1)).getMethod("", Object.class, Object.class);
                    ReflectiveLoader.cache.put(advanceKey, invokeInstanceMethod);
                }

                ((Method) invokeInstanceMethod).invoke(null, cursor, cursor);
            } catch (Throwable th2) {
                Throwable cause = th2.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(th2);
            }
        }
        // Drops the four key characters, so the message length is the buffer length minus 4.
        return ((String) (new Object[]{
                new String(decodedChars, 4, decodedChars.length - 4)
        })[0]).intern();
    }

    public static int decodeSeed = 1;

    /**
     * Erasure makes the cast unchecked, so any throwable is rethrown without a throws clause, and
     * callers can write throw for flow analysis.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
