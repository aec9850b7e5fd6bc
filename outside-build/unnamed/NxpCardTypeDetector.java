/*
 * Works out which card type is on the tag. detectCardType first checks CardTypeChecker.isReady;
 * when that fails, it builds a message at run time and throws it as an NxpNfcLibException.
 * Otherwise it sends a one-byte command and matches the reply against the byte arrays in the
 * VersionTable classes. A failed command, or a reply that is not 8 bytes with a leading 0, goes to
 * detectFallbackType, which reconnects, sends further commands and finally reads the SAK byte
 * through NfcA. Counters in StateHolder, VersionTableB and FlowCounters are static and are
 * rewritten as the method runs, so all instances share them.
 */
package unnamed;

import android.graphics.Color;
import android.nfc.tech.NfcA;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.e.c.u1fbe;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.exceptions.NxpNfcLibException;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public final class NxpCardTypeDetector extends BaseCardHandler {
    public NxpCardTypeDetector() {
        // Passes 0 to the base class; the int constructor below does the same.
        super(0);
    }

    @Override
    public final CardType detectCardType(CacheHolder cacheHolder) {
        // Any Throwable raised in the body is rethrown unchanged by sneakyThrow, checked
        // exceptions from reflection included, so callers see the original exception type.
        try {
            // seedA is read once into flow and reused further down. For example, seedA 1 gives
            // step 100, which is even and ends in a NullPointerException from throw null; seedA 0
            // gives 99, which carries on.
            int flow = StateHolder.seedA;
            int step = flow + 99;
            StateHolder.seedB = step % 128;
            if (step % 2 == 0) {
                CardTypeChecker.isReady();
                throw null;
            }
            if (!CardTypeChecker.isReady()) {
                // Decode the error message character by character and report it.
                int offset = ExpandableListView.getPackedPositionChild(0L) + 1;
                // These are the fixed keys under which the two reflected methods are cached in
                // ReflectiveLoader.cache.
                Integer advanceKey = -771478135;
                Integer decodeKey = -95198236;
                // loopA and loopB are only shifted between each other here, and none of their
                // values feeds into the characters produced.
                StateHolder.loopB = (StateHolder.loopA + 85) % 128;
                u1fbe cursor = new u1fbe();
                // The first four characters of chars serve as a mixing header. Work starts at
                // index 4 and the message is built from index 4 onward, so the header never
                // appears in the message.
                char[] chars = u1fbe.a(StateHolder.cipherKey ^ 0xa1c0d13b2954eb0dL,
                        new char[]{}, offset);
                cursor.AndroidApduHandler = 4;
                while (true) {
                    int index = cursor.AndroidApduHandler;
                    if (index >= chars.length) {
                        break;
                    }
                    StateHolder.loopA = (StateHolder.loopB + 77) % 128;
                    int position = cursor.getReader = index - 4;
                    // Each character is xored with the header character at index % 4; for example,
                    // index 6 uses chars[2]. The result goes to the first reflected method along
                    // with the character's zero-based position (index - 4) and cipherKey.
                    long mixed = chars[index] ^ chars[index % 4];
                    long positionValue = position;
                    long key = StateHolder.cipherKey;
                    Throwable failure;
                    decode: {
                        HashMap cache;
                        char decoded;
                        try {
                            Object[] args = new Object[3];
                            args[2] = key;
                            args[1] = positionValue;
                            args[0] = mixed;
                            cache = ReflectiveLoader.cache;
                            Object method = cache.get(decodeKey);
                            // The class is resolved and the method looked up only on a cache miss;
                            // later iterations and later calls reuse the stored Method.
                            if (method == null) {
                                Class decoderClass = (Class) ReflectiveLoader.resolve((char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        8 - Color.red(0), ViewConfiguration.getKeyRepeatDelay() >> 16);
                                Class[] parameterTypes = new Class[3];
                                Class<Long> longType = long.class;
                                parameterTypes[0] = longType;
                                parameterTypes[1] = longType;
                                parameterTypes[2] = longType;
                                method = decoderClass.getMethod("", parameterTypes);
                                cache.put(decodeKey, method);
                            }
                            // The Character returned by the static method replaces the slot in
                            // place.
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        chars[index] = decoded;
                        try {
                            Object[] args = new Object[2];
                            // The second reflected method receives the cursor twice. The loop ends
                            // only once this call has moved cursor.AndroidApduHandler to
                            // chars.length or beyond.
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = cache.get(advanceKey);
                            if (method == null) {
                                method = ((Class) ReflectiveLoader.resolve((char) (-1 - TextUtils.lastIndexOf("", '0')),
                                        (KeyEvent.getMaxKeyCode() >> 16) + 8, android.os.Process.myPid() >> 22))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(advanceKey, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        StateHolder.loopA = (StateHolder.loopB + 57) % 128;
                        continue;
                    }
                    // A reflection failure is rethrown as its cause when it has one, such as the
                    // exception wrapped in an InvocationTargetException; otherwise it is rethrown
                    // as itself.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // length leaves out the four header characters, and the interned text becomes the
                // exception message.
                int length = chars.length - 4;
                String message = ((String) (new Object[]{new String(chars, 4, length)})[0]).intern();
                throw new NxpNfcLibException(message);
            }
            // The shared StateHolder instance is created on the first call that passes the check.
            // On later calls, flow plus 61 decides between carrying on and throw null.
            if (StateHolder.instance == null) {
                StateHolder.instance = new StateHolder();
            } else {
                flow += 61;
                StateHolder.seedB = flow % 128;
                if (flow % 2 == 0) {
                    throw null;
                }
            }
            byte[] response;
            try {
                Storage storage = cacheHolder.storage;
                CryptoProvider cache = CacheHolder.getCache();
                byte[][] parts = new byte[0][];
                // Sends command byte 96 with zero extra parts. If the transceive throws
                // NxpNfcLibException, the card type comes from the fallback path instead.
                response = storage.transceive(((SslPlatform) cache).concatWithPrefix((byte) 96, parts));
            } catch (NxpNfcLibException e) {
                return detectFallbackType(cacheHolder);
            }
            // Only an 8-byte reply starting with 0 is matched against the tables, keyed on its
            // third byte. Any other non-null reply goes to the fallback, and a null reply, or a
            // third byte other than 3 or 4, ends at K.
            if (response != null && response.length == 8 && response[0] == 0) {
                byte productType = response[2];
                // For byte 3 the results are: VersionTableA.first gives l and second gives m;
                // VersionTableB.first or second gives V0; VersionTableB.third or fourth gives W0;
                // any of the four VersionTableC arrays gives e1; anything else gives K. A match
                // skips every check nested inside it and lands on the return that follows its
                // block.
                if (productType == 3) {
                    if (Arrays.equals(response, VersionTableA.first)) {
                        return CardType.l;
                    }
                    if (Arrays.equals(response, VersionTableA.second)) {
                        return CardType.m;
                    }
                    // Each guard like this writes the shared flow counters and, on one parity,
                    // throws before comparing. The throw is a NullPointerException from throw
                    // null, or an ArithmeticException from the division at the third VersionTableC
                    // check.
                    int guard = VersionTableB.flowA + 45;
                    int guardMod = guard % 128;
                    VersionTableB.flowB = guardMod;
                    if (guard % 2 != 0) {
                        throw null;
                    }
                    byte[] firstTable = VersionTableB.first;
                    guardMod += 65;
                    VersionTableB.flowA = guardMod % 128;
                    if (!Arrays.equals(response, firstTable)) {
                        int flowValue = VersionTableB.flowA;
                        byte[] secondTable = VersionTableB.second;
                        int secondGuard = flowValue + 77;
                        VersionTableB.flowB = secondGuard % 128;
                        if (secondGuard % 2 != 0) {
                            throw null;
                        }
                        if (!Arrays.equals(response, secondTable)) {
                            int thirdFlow = VersionTableB.flowA = (VersionTableB.flowB + 117) % 128;
                            byte[] thirdTable = VersionTableB.third;
                            int thirdGuard = thirdFlow + 119;
                            VersionTableB.flowB = thirdGuard % 128;
                            if (thirdGuard % 2 != 0) {
                                throw null;
                            }
                            if (!Arrays.equals(response, thirdTable)) {
                                int fourthGuard = VersionTableB.flowA + 63;
                                VersionTableB.flowB = fourthGuard % 128;
                                if (fourthGuard % 2 != 0) {
                                    throw null;
                                }
                                if (!Arrays.equals(response, VersionTableB.fourth)) {
                                    FlowCounters.flowA = (FlowCounters.flowB + 109) % 128;
                                    byte[] tableCFirst = VersionTableC.first;
                                    int tableCFirstGuard = FlowCounters.flowB + 123;
                                    FlowCounters.flowA = tableCFirstGuard % 128;
                                    if (tableCFirstGuard % 2 != 0) {
                                        throw null;
                                    }
                                    if (!Arrays.equals(response, tableCFirst)) {
                                        int tableCSecondGuard = FlowCounters.flowA + 5;
                                        FlowCounters.flowB = tableCSecondGuard % 128;
                                        if (tableCSecondGuard % 2 == 0) {
                                            throw null;
                                        }
                                        if (!Arrays.equals(response, VersionTableC.second)) {
                                            int tableCThirdGuard = FlowCounters.flowB + 77;
                                            FlowCounters.flowA = tableCThirdGuard % 128;
                                            byte[] tableCThird;
                                            if (tableCThirdGuard % 2 != 0) {
                                                tableCThird = VersionTableC.third;
                                                int trap = 72 / 0;
                                            } else {
                                                tableCThird = VersionTableC.third;
                                            }
                                            FlowCounters.flowA = (FlowCounters.flowB + 101) % 128;
                                            if (!Arrays.equals(response, tableCThird)) {
                                                int tableCFourthGuard = FlowCounters.flowA + 31;
                                                FlowCounters.flowB = tableCFourthGuard % 128;
                                                if (tableCFourthGuard % 2 == 0) {
                                                    throw null;
                                                }
                                                if (!Arrays.equals(response, VersionTableC.fourth)) {
                                                    return CardType.K;
                                                }
                                            }
                                        }
                                    }
                                    return CardType.e1;
                                }
                            }
                            return CardType.W0;
                        }
                    }
                    return CardType.V0;
                }
                // For byte 4 the checks run in order against VersionTableD. Most entries must
                // match exactly; seventh and eighth both give z, ninth and tenth both give A, and
                // type keeps K when nothing matches.
                if (productType == 4) {
                    CardType type = CardType.K;
                    if (Arrays.equals(response, VersionTableD.second)) {
                        return CardType.p;
                    }
                    if (Arrays.equals(response, VersionTableD.first)) {
                        return CardType.t;
                    }
                    if (Arrays.equals(response, VersionTableD.third)) {
                        return CardType.s;
                    }
                    if (Arrays.equals(response, VersionTableD.fourth)) {
                        return CardType.w;
                    }
                    if (Arrays.equals(response, VersionTableD.fifth)) {
                        return CardType.x;
                    }
                    if (Arrays.equals(response, VersionTableD.sixth)) {
                        return CardType.y;
                    }
                    if (Arrays.equals(response, VersionTableD.seventh)) {
                        return CardType.z;
                    }
                    if (Arrays.equals(response, VersionTableD.eighth)) {
                        return CardType.z;
                    }
                    if (Arrays.equals(response, VersionTableD.ninth)) {
                        return CardType.A;
                    }
                    if (Arrays.equals(response, VersionTableD.tenth)) {
                        return CardType.A;
                    }
                    if (Arrays.equals(response, VersionTableD.eleventh)) {
                        return CardType.B;
                    }
                    if (Arrays.equals(response, VersionTableD.twelfth)) {
                        return CardType.C;
                    }
                    if (Arrays.equals(response, VersionTableD.thirteenth)) {
                        return CardType.E;
                    }
                    // These four checks compare only bytes 0 to 6, since the reply is 8 bytes
                    // here. A reply that matches the fourteenth to seventeenth entries in all but
                    // its last byte still gives q.
                    if (Arrays.equals(Arrays.copyOfRange(response, 0, response.length - 1), Arrays.copyOfRange(VersionTableD.fourteenth, 0, 7))) {
                        return CardType.q;
                    }
                    if (Arrays.equals(Arrays.copyOfRange(response, 0, response.length - 1), Arrays.copyOfRange(VersionTableD.fifteenth, 0, 7))) {
                        return CardType.q;
                    }
                    if (Arrays.equals(Arrays.copyOfRange(response, 0, response.length - 1), Arrays.copyOfRange(VersionTableD.sixteenth, 0, 7))) {
                        return CardType.q;
                    }
                    if (Arrays.equals(Arrays.copyOfRange(response, 0, response.length - 1), Arrays.copyOfRange(VersionTableD.seventeenth, 0, 7))) {
                        return CardType.q;
                    }
                    if (Arrays.equals(response, VersionTableD.eighteenth)) {
                        return CardType.H;
                    }
                    if (Arrays.equals(response, VersionTableD.nineteenth)) {
                        return CardType.a1;
                    }
                    if (Arrays.equals(response, VersionTableD.twentieth)) {
                        return CardType.b1;
                    }
                    if (Arrays.equals(response, VersionTableD.twentyFirst)) {
                        return CardType.c1;
                    }
                    return Arrays.equals(response, VersionTableD.twentySecond) ? CardType.d1 : type;
                }
            } else if (response != null) {
                return detectFallbackType(cacheHolder);
            }
            return CardType.K;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The second identification path. It resets the connection and sends the two-byte command 26,
     * 0. A reply whose first byte is 0 leads to a fresh connection and a 48, 32 command; a 9-byte
     * reply starting with -81 gives k; any other reply gives K.
     */
    public final CardType detectFallbackType(CacheHolder cacheHolder) {
        Storage storage = cacheHolder.storage;
        byte[] readResponse = null;
        byte[] authResponse;
        try {
            // Closing an open connection and then connecting whenever none is open leaves a fresh
            // connection in both cases.
            if (((CardConnection) storage.connection).isConnected()) {
                ((CardConnection) cacheHolder.storage.connection).close();
            }
            if (!((CardConnection) cacheHolder.storage.connection).isConnected()) {
                ((CardConnection) cacheHolder.storage.connection).connect();
            }
            authResponse = storage.transceive(((SslPlatform) CacheHolder.getCache()).pairBytes((byte) 26, (byte) 0));
        } catch (NxpNfcLibException e) {
            try {
                // When the first command throws, the 48, 32 command is tried at once without
                // reconnecting. A failure there is ignored and leaves readResponse null.
                readResponse = storage.transceive(((SslPlatform) CacheHolder.getCache()).pairBytes((byte) 48, (byte) 32));
            } catch (NxpNfcLibException ignored) {}
            // Any reply of two or more bytes is enough for n; its contents are not examined.
            if (readResponse != null && readResponse.length >= 2) {
                return CardType.n;
            }
            // As a last resort the SAK byte is read from the tag's NfcA view: 0 gives j and any
            // other value gives K. A failure to close NfcA is only printed.
            NfcA nfcA = NfcA.get(this.tag);
            short sak = nfcA.getSak();
            try {
                nfcA.close();
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
            if (sak == 0) {
                return CardType.j;
            }
            return CardType.K;
        }
        byte status = authResponse[0];
        // Runs the same 48, 32 and SAK sequence as the failure branch, but reconnects first.
        if (status == 0) {
            try {
                if (((CardConnection) cacheHolder.storage.connection).isConnected()) {
                    ((CardConnection) cacheHolder.storage.connection).close();
                }
                if (!((CardConnection) cacheHolder.storage.connection).isConnected()) {
                    ((CardConnection) cacheHolder.storage.connection).connect();
                }
                readResponse = storage.transceive(((SslPlatform) CacheHolder.getCache()).pairBytes((byte) 48, (byte) 32));
            } catch (NxpNfcLibException ignored) {}
            if (readResponse != null && readResponse.length >= 2) {
                return CardType.n;
            }
            NfcA nfcA = NfcA.get(this.tag);
            short sak = nfcA.getSak();
            try {
                nfcA.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (sak == 0) {
                return CardType.j;
            }
            return CardType.K;
        }
        // -81 is the signed form of the byte 0xAF. The length must be exactly 9, so a reply of any
        // other length with that first byte gives K.
        if (authResponse.length == 9 && status == -81) {
            return CardType.k;
        }
        return CardType.K;
    }

    /**
     * Ignores its argument and passes 0 to the base class, like the no-argument constructor.
     */
    public NxpCardTypeDetector(int i) {
        super(0);
    }

    /**
     * T is inferred as an unchecked type at the call site, so the throwable leaves as itself
     * without wrapping. The method never returns; its RuntimeException return type only lets
     * callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
