/*
 * Authenticates against a card over the provider's storage transform, framing commands as APDUs
 * and checking the trailing status word. decryptResponse sends a SELECT-by-name command. It
 * decrypts part of the reply under params with a zero IV, XORs the result with the challenge from
 * the same reply, and keeps the challenge plus the result as sessionState. authenticateFirst then
 * MACs that state and sends eight bytes of the MAC. Failures either throw PICCException with a
 * status text or pass a message built by decodeString to ErrorReporter2 or ErrorReporter3 and
 * return.
 */
package unnamed;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.strings.decoder.CharDecodeState;
import com.ralvelor.nfclib.exceptions.PICCException;
import com.ralvelor.nfclib.interfaces.ICrypto$CryptAlgoMode;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public final class CardAuthenticator {
    /**
     * Counters shared by all instances. Each update adds a constant and reduces modulo 128, so
     * starting from 0 and 1 they stay within 0..127. The card methods advance toggleIndexA and
     * toggleIndexB, and decodeString advances the toggleCounter pair.
     */
    public static int toggleIndexA;
    public static int toggleIndexB = 1;
    public static int toggleCounterA;
    public static int toggleCounterB = 1;
    public static final char[] charTable = {};
    /**
     * Holds the challenge followed by the decrypted result from the last successful
     * decryptResponse. It is null until then, and while it is null authenticateFirst reports an
     * error instead of contacting the card.
     */
    public byte[] sessionState = null;
    public final CacheHolder provider;
    public final AesCmacEngine cryptoEngine;

    public CardAuthenticator(CacheHolder provider) {
        this.provider = provider;
        // One engine, created from the provider's source, serves both the decryption in
        // decryptResponse and the MAC in authenticateFirst.
        cryptoEngine = provider.sourceRef.createEngine(ICrypto$CryptAlgoMode.a);
    }

    // A response ends with status word 90 00 on success.
    public static boolean isSuccessStatus(byte[] response) {
        int counter = toggleIndexA;
        int next = (counter + 85) % 128;
        toggleIndexB = next;
        // -112 is 0x90 as a signed byte. Callers check for at least two bytes first; a shorter
        // array would give a negative index and throw ArrayIndexOutOfBoundsException.
        if (response[response.length - 2] == -112) {
            next += 53;
            counter = next % 128;
            toggleIndexA = counter;
            if (response[response.length - 1] == 0) {
                return true;
            }
        }
        counter += 69;
        toggleIndexB = counter % 128;
        return false;
    }

    // Decodes an obfuscated string; the result is stored in result[0].
    public static void decodeString(String encoded, int offset, Object[] result) {
        // Works through three reflective calls. Each method is looked up once through
        // DynamicMethods.resolveClass and cached in DynamicMethods.cache under its own Integer
        // key. One call maps each charTable entry into a 31-entry alphabet, a second yields a
        // shift, and a third advances state.position after each output character.
        try {
            Integer stepKey = 1470828722;
            Integer shiftKey = 1970867314;
            Integer charKey = 1970807732;
            toggleCounterB = (toggleCounterA + 69) % 128;
            byte[] bytes = encoded.getBytes("");
            CharDecodeState state = new CharDecodeState();
            char[] alphabet = new char[31];
            toggleCounterA = (toggleCounterB + 61) % 128;
            int index = 0;
            Throwable failure;
            while (true) {
                Class<Integer> intType = int.class;
                if (index < 31) {
                    char raw = charTable[index];
                    char decoded;
                    try {
                        Object[] args = {(int) raw};
                        HashMap cache = DynamicMethods.cache;
                        Object method = cache.get(charKey);
                        if (method == null) {
                            method = ((Class) DynamicMethods.resolveClass((char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                    (byte) KeyEvent.getModifierMetaStateMask() + 9, TextUtils.indexOf("", '0') + 1))
                                    .getMethod("", intType);
                            cache.put(charKey, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    alphabet[index] = decoded;
                    index++;
                    continue;
                }
                int shift;
                try {
                    Object[] args = {-1331297461};
                    HashMap cache = DynamicMethods.cache;
                    Object method = cache.get(shiftKey);
                    if (method == null) {
                        char first = (char) (android.os.Process.getGidForName("") + 1);
                        int second = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8;
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) DynamicMethods.resolveClass(first, second,
                                -1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)))
                                .getMethod("", intType);
                        cache.put(shiftKey, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // Output fills front to back while bytes are read back to front: with n bytes,
                // position p reads bytes[n - 1 - p], adds offset to index the alphabet, and
                // subtracts the shift.
                char[] output = new char[state.length = bytes.length];
                state.position = 0;
                while (true) {
                    int position = state.position;
                    int length = state.length;
                    if (position >= length) {
                        result[0] = new String(output);
                        return;
                    }
                    length--;
                    output[position] = (char) (alphabet[bytes[length - position] + offset] - shift);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        HashMap cache = DynamicMethods.cache;
                        Object method = cache.get(stepKey);
                        if (method == null) {
                            method = ((Class) DynamicMethods.resolveClass((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    8 - TextUtils.indexOf("", ""), ViewConfiguration.getScrollDefaultDelay() >> 16))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(stepKey, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                }
                break;
            }
            // Reached only after a reflective call has failed. A cause, such as the one wrapped in
            // Method.invoke's InvocationTargetException, is thrown in place of its wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Passes the command to the provider's storage transform and returns its output as the card's
     * reply; callers allow for a null reply.
     */
    public final byte[] exchange(byte[] command) {
        int next = toggleIndexB + 41;
        toggleIndexA = next % 128;
        int parity = next % 2;
        CacheHolder provider = this.provider;
        if (parity != 0) {
            provider.storage.transform(command);
            throw null;
        }
        byte[] response = provider.storage.transform(command);
        toggleIndexB = (toggleIndexA + 61) % 128;
        return response;
    }

    /**
     * Needs params and a sessionState from decryptResponse, and reports either missing input
     * through ErrorReporter2. The command is an empty header followed by eight MAC bytes computed
     * over sessionState. A 90 00 reply returns normally, another status throws PICCException
     * naming SW1, and a null or too-short reply goes to ErrorReporter3.
     */
    public final void authenticateFirst(AuthParameters params) {
        toggleIndexB = (toggleIndexA + 61) % 128;
        if (params != null) {
            if (sessionState != null) {
                CryptoProvider cryptoProvider = CacheHolder.getCache();
                byte[] header = {};
                byte[] mac = cryptoEngine.macCbc(params, sessionState);
                toggleIndexB = (toggleIndexA + 5) % 128;
                int source = 1;
                int target = 0;
                // Compacts the MAC by keeping every other byte.
                while (source < 16) {
                    int next = toggleIndexA + 31;
                    toggleIndexB = next % 128;
                    if (next % 2 == 0) {
                        mac[target] = mac[source];
                        source += 16;
                        target += 6;
                        continue;
                    }
                    // The branch test does not change inside the loop, so on this path source runs
                    // 1, 3, ..., 15 while target runs 0 to 7. The eight odd-indexed bytes end up
                    // at the front, which copyOfRange then keeps.
                    mac[target] = mac[source];
                    source += 2;
                    target++;
                }
                byte[][] parts = {header, Arrays.copyOfRange(mac, 0, 8)};
                byte[] response = exchange(((DefaultCryptoProvider) cryptoProvider).concatAll(parts));
                if (response != null) {
                    toggleIndexB = (toggleIndexA + 49) % 128;
                    if (response.length >= 2) {
                        if (isSuccessStatus(response)) {
                            toggleIndexB = (toggleIndexA + 61) % 128;
                            return;
                        }
                        // View.combineMeasuredStates(0, 0) is 0, so the decode offset here is 127.
                        int key = View.combineMeasuredStates(0, 0) + 127;
                        Object[] decoded = new Object[1];
                        decodeString("", key, decoded);
                        String prefix = ((String) decoded[0]).intern();
                        // The status text is looked up by SW1, the second-to-last byte, boxed as a
                        // Byte key.
                        String status = (String) StringLookup.messages.get(response[response.length - 2]);
                        String message = new StringBuilder().append(prefix).append(status).toString();
                        throw new PICCException(message);
                    }
                }
                int key = ExpandableListView.getPackedPositionType(0L) + 127;
                Object[] decoded = new Object[1];
                decodeString("",
                        key, decoded);
                ErrorReporter3.report(((String) decoded[0]).intern());
                return;
            }
            int key = View.MeasureSpec.getMode(0) + 127;
            Object[] decoded = new Object[1];
            decodeString("",
                    key, decoded);
            ErrorReporter2.report(((String) decoded[0]).intern());
            return;
        }
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int key = 128 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] decoded = new Object[1];
        decodeString("",
                key, decoded);
        ErrorReporter2.report(((String) decoded[0]).intern());
    }

    // Sends an ISO 7816 SELECT by name command for the given identifier.
    public final void writeBytes(byte[] identifier) {
        // A null or empty identifier goes to ErrorReporter2. Otherwise the APDU is 00 A4 04 00,
        // then the length byte, the identifier and a trailing 00. Any reply other than 90 00,
        // including null, is reported through ErrorReporter3 rather than thrown.
        if (identifier != null && identifier.length != 0) {
            CryptoProvider cryptoProvider = CacheHolder.getCache();
            byte[][] parts = {{0, -92, 4, 0, (byte) identifier.length}, identifier, {0}};
            byte[] response = exchange(((DefaultCryptoProvider) cryptoProvider).concatAll(parts));
            if (response != null) {
                toggleIndexA = (toggleIndexB + 119) % 128;
                if (response.length >= 2 && isSuccessStatus(response)) {
                    toggleIndexA = (toggleIndexB + 45) % 128;
                    return;
                }
            }
            // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so this offset is 127, as is
            // the one computed below.
            int key = -16777089 - Color.rgb(0, 0, 0);
            Object[] decoded = new Object[1];
            decodeString("",
                    key, decoded);
            ErrorReporter3.report(((String) decoded[0]).intern());
            return;
        }
        int key = Color.rgb(0, 0, 0) + 16777343;
        Object[] decoded = new Object[1];
        decodeString("",
                key, decoded);
        ErrorReporter2.report(((String) decoded[0]).intern());
    }

    /**
     * Sends the same SELECT-by-name APDU as writeBytes, and first calls writeBytes itself when
     * params is null. On 90 00, bytes 4 to 19 are the challenge, and bytes 20 to 35 are decrypted
     * under params with a 16-byte zero IV. The decrypted block XORed with the challenge is
     * returned, and the challenge followed by that result becomes sessionState.
     */
    public final byte[] decryptResponse(byte[] command, AuthParameters params) {
        int counter = toggleIndexA;
        int next = counter + 49;
        toggleIndexB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        if (command != null) {
            counter += 19;
            toggleIndexB = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            if (command.length != 0) {
                if (params == null) {
                    writeBytes(command);
                }
                CryptoProvider cryptoProvider = CacheHolder.getCache();
                byte[][] parts = {{0, -92, 4, 0, (byte) command.length}, command, {0}};
                byte[] response = exchange(((DefaultCryptoProvider) cryptoProvider).concatAll(parts));
                if (response != null && response.length >= 2) {
                    if (isSuccessStatus(response)) {
                        toggleIndexA = (toggleIndexB + 55) % 128;
                        byte[] challenge = Arrays.copyOfRange(response, 4, 20);
                        byte[] iv = new byte[16];
                        byte[] encrypted = Arrays.copyOfRange(response, 20, 36);
                        byte[] decrypted = cryptoEngine.decrypt(iv, encrypted, params);
                        byte[] result = ((DefaultCryptoProvider) CacheHolder.getCache()).xorBytes(decrypted, challenge);
                        CryptoProvider concatProvider = CacheHolder.getCache();
                        byte[][] sessionParts = {challenge, result};
                        this.sessionState = ((DefaultCryptoProvider) concatProvider).concatAll(sessionParts);
                        int check = (toggleIndexB = (toggleIndexA + 21) % 128) + 41;
                        toggleIndexA = check % 128;
                        if (check % 2 != 0) {
                            throw null;
                        }
                        return result;
                    }
                    // Unlike authenticateFirst, this message uses the first reply byte, not SW1,
                    // both as the lookup key and as the appended number.
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int key = 128 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                    Object[] decoded = new Object[1];
                    decodeString("", key, decoded);
                    String prefix = ((String) decoded[0]).intern();
                    String status = (String) StringLookup.messages.get(response[0]);
                    byte statusByte = response[0];
                    String message = new StringBuilder().append(prefix).append(status).append(statusByte).toString();
                    throw new PICCException(message);
                }
                // A null reply or one shorter than two bytes is reported through ErrorReporter3,
                // and the method returns null.
                float maxVolume = AudioTrack.getMaxVolume();
                int key = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126;
                Object[] decoded = new Object[1];
                decodeString("",
                        key, decoded);
                ErrorReporter3.report(((String) decoded[0]).intern());
                return null;
            }
        }
        // A null or empty command is reported through ErrorReporter2, and the method returns null.
        int key = (android.os.Process.myTid() >> 22) + 127;
        Object[] decoded = new Object[1];
        decodeString("",
                key, decoded);
        ErrorReporter2.report(((String) decoded[0]).intern());
        return null;
    }

    // Rethrows checked exceptions (e.g. from reflection) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast performs no check, so the original throwable propagates whether checked
        // or not.
        throw (T) thrown;
    }
}
