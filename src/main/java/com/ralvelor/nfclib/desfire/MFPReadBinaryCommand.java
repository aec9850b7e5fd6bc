/*
 * Builds a READ BINARY command for a MIFARE Prime card, stores the card's answer and hands it back
 * unchanged. generateAPDU checks offset and length and then picks P1. When there is no file id, P1
 * holds the high offset bits. Otherwise it holds a short file id taken from the transformed
 * fileId. handleResponse runs the ISO 7816 status check and keeps the response data, which
 * returnResponse then returns. Failure paths in generateAPDU and the mode getters build a message
 * with decodeString, pass it to ErrorReporter2.reportError and return null. Each method also
 * advances static counters that all instances share.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.codec.state.DecodeBuffer2;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.ByteConverter;
import unnamed.CacheHolder;
import unnamed.CryptoProvider;
import unnamed.ErrorReporter2;
import unnamed.ReflectiveLoader;
import unnamed.SslPlatform;

class MFPReadBinaryCommand extends AbstractMIFAREPrimeCommand {
    /**
     * decodeSeed and decodeState are static, so every decodeString call from any instance moves
     * them. Each update is reduced modulo 128, which keeps them in 0 to 127.
     */
    private static int decodeSeed;
    private static int decodeState = 1;
    /**
     * opState and opCounter are shared by all instances and are stepped at the start of each
     * overridden method, always modulo 128.
     */
    private static int opState = 1;
    private static int opCounter;
    /**
     * Source table for decodeString. Its chars are first passed one by one through a reflectively
     * loaded mapping, and the pair lookups then read from the mapped copy.
     */
    private static char[] DECODE_BUFFER = {};
    /**
     * Passed through the same mapping to give the width that decodeString uses when it turns a
     * pair of values into a flat index into the table.
     */
    private static char DECODE = '\u2fb1';
    /**
     * Optional short file id. generateAPDU overwrites this field with the reverseBytes result, so
     * a second call transforms the already transformed array.
     */
    private byte[] fileId;
    /**
     * Stays null until handleResponse stores the card's response data.
     */
    private byte[] isoReadResponse;
    private final int length;
    private final int offset;

    /**
     * Nothing is checked here. A negative offset or a non-positive length is only rejected later,
     * when generateAPDU runs.
     */
    public MFPReadBinaryCommand(byte[] fileId, int offset, int length) {
        this.fileId = fileId;
        this.offset = offset;
        this.length = length;
    }

    /**
     * Always returns false, so this read is sent without authentication. The body only steps the
     * shared counters.
     */
    @Override
    public boolean isAuthenticationRequired() {
        opCounter = (opState + 53) % 128;
        opState = (opCounter + 121) % 128;
        return false;
    }

    /**
     * Returns null instead of throwing on bad offset or length, after reporting a decoded message,
     * so callers must handle a null APDU.
     */
    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat aPDUFormat) {
        byte b;
        int seed = opCounter;
        int step = seed + 15;
        opState = step % 128;
        int i = offset;
        if (step % 2 == 0) {
            throw null;
        }
        // Offsets below zero cannot be encoded, so no APDU is built.
        if (i < 0) {
            byte b2 = (byte) (TextUtils.indexOf("", "") + 5);
            int lastIndexOf = TextUtils.lastIndexOf("", '0', 0) + 41;
            Object[] objArr = new Object[1];
            decodeString(b2, "", lastIndexOf, objArr);
            ErrorReporter2.reportError(((String) objArr[0]).intern());
            return null;
        } else if (this.length <= 0) {
            byte defaultSize = (byte) (19 - View.getDefaultSize(0, 0));
            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] objArr2 = new Object[1];
            decodeString(defaultSize, "", makeMeasureSpec + 36, objArr2);
            ErrorReporter2.reportError(((String) objArr2[0]).intern());
            return null;
        } else {
            // With no file id, P1 carries the offset's high byte with bit 7 cleared. For example,
            // offset 0x0123 gives P1 0x01, while an offset of 0x8000 or more loses its top bit.
            if (this.fileId == null || this.fileId.length == 0) {
                b = (byte) ((byte) (i >> 8) & 127);
                seed += 19;
                opState = seed % 128;
            } else {
                // The file id is first replaced by the reverseBytes result from the cached
                // provider, and its second byte is then used.
                CryptoProvider provider = CacheHolder.getCache();
                this.fileId = ((SslPlatform) provider).reverseBytes(this.fileId);
                // Sets bit 7 and keeps the low five bits, the ISO 7816 short-file-id form of P1.
                // For example, a second byte of 0x05 gives P1 0x85.
                b = (byte) ((this.fileId[1] & 31) | 0x80);
                opState = (opCounter + 55) % 128;
            }
            // Sends class 0x00 and instruction 0xB0 (the signed -80), then P1, the offset's low
            // byte as P2, and the length byte. The byte casts keep only 8 bits, so a length of 256
            // is sent as 0.
            return new MIFAREPrimeAPDU((byte) 0, (byte) -80, b, (byte) this.offset, (byte) this.length);
        }
    }

    /**
     * When z is true, a decoded error is reported and null is returned. Otherwise the mode is
     * Plain, so the command is sent unprotected.
     */
    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean z) {
        int i = opCounter + 37;
        opState = i % 128;
        if (i % 2 == 0) {
            int unused = 94 / 0;
        }
        if (z) {
            byte gidForName = (byte) (android.os.Process.getGidForName("") + 59);
            int edgeSlop = (ViewConfiguration.getEdgeSlop() >> 16) + 46;
            Object[] objArr = new Object[1];
            decodeString(gidForName, "", edgeSlop, objArr);
            ErrorReporter2.reportError(((String) objArr[0]).intern());
            return null;
        }
        int next = opState + 47;
        opCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return MFPCard.CommunicationMode.Plain;
    }

    /**
     * Mirrors getCommandCommunicationMode: true reports an error and returns null, and false gives
     * Plain for the response.
     */
    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean z) {
        opState = (opCounter + 37) % 128;
        if (z) {
            byte touchSlop = (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 58);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int size = 47 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            Object[] objArr = new Object[1];
            decodeString(touchSlop, "", size, objArr);
            ErrorReporter2.reportError(((String) objArr[0]).intern());
            return null;
        }
        opCounter = (opState + 41) % 128;
        return MFPCard.CommunicationMode.Plain;
    }

    @Override
    public void handleResponse(ResponseAPDU responseAPDU) {
        opState = (opCounter + 61) % 128;
        // The status check runs before the command is marked finished and before the data is
        // stored.
        Error.checkForISO7816Error(responseAPDU.getResponseCode());
        setExecutionOver(true);
        // Keeps the response data array as received, with no trimming to the requested length.
        this.isoReadResponse = responseAPDU.getResponseData();
        int i = opState + 123;
        opCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the same array that handleResponse stored, or null if no response has been handled
     * yet.
     */
    @Override
    public Object returnResponse() {
        int i = opCounter + 11;
        opState = i % 128;
        int parity = i % 2;
        byte[] response = this.isoReadResponse;
        if (parity == 0) {
            int unused = 60 / 0;
        }
        return response;
    }

    /**
     * Decodes an obfuscated string and stores the result in objArr[0].
     */
    private static void decodeString(byte b, String str, int i, Object[] objArr) {
        try {
            // These three values are keys into ReflectiveLoader.cache. Each resolved Method is
            // stored under its key and reused on later calls.
            Integer num = -1703976148;
            Integer num2 = 1553005573;
            Integer num3 = 1970897105;
            int seed = decodeSeed + 69;
            decodeState = seed % 128;
            if (seed % 2 == 0) {
                throw null;
            }
            // str must be non-null and hold at least i chars, because the loops below index
            // charArray up to i - 1.
            char[] charArray = str != null ? str.toCharArray() : null;
            DecodeBuffer2 decodeBuffer2 = new DecodeBuffer2();
            char[] cArr = DECODE_BUFFER;
            Class<Integer> intType = int.class;
            Throwable failure;
            decoding: {
                // Maps each table char through the cached single-int method. A null table skips
                // this step and is used as it is.
                if (cArr != null) {
                    int length2 = cArr.length;
                    char[] cArr2 = new char[length2];
                    for (int i2 = 0; i2 < length2; i2++) {
                        char mapped;
                        try {
                            HashMap cache = ReflectiveLoader.cache;
                            Object method = cache.get(num3);
                            if (method == null) {
                                char key = (char) Color.argb(0, 0, 0, 0);
                                float minVolume = AudioTrack.getMinVolume();
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                // The class is resolved through invokeInstanceMethod with
                                // arguments computed from platform calls. A no-name method taking
                                // one int is then looked up and cached.
                                method = ((Class) ReflectiveLoader.invokeInstanceMethod(key,
                                        8 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1))
                                        .getMethod("", intType);
                                cache.put(num3, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, new Object[]{(int) cArr[i2]});
                        } catch (Throwable th) {
                            failure = th;
                            break decoding;
                        }
                        cArr2[i2] = mapped;
                    }
                    cArr = cArr2;
                }
                char charValue;
                try {
                    HashMap cache = ReflectiveLoader.cache;
                    Object method = cache.get(num3);
                    if (method == null) {
                        method = ((Class) ReflectiveLoader.invokeInstanceMethod(
                                (char) (AndroidCharacter.getMirror('0') - 48),
                                8 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                ExpandableListView.getPackedPositionType(0L))).getMethod("", intType);
                        cache.put(num3, method);
                    }
                    // The width used for every flat index below.
                    charValue = (Character) ((Method) method).invoke(null, new Object[]{(int) DECODE});
                } catch (Throwable th) {
                    failure = th;
                    break decoding;
                }
                // The output always has exactly i chars.
                char[] cArr3 = new char[i];
                int evenLength;
                // With an odd i, the last char is not part of any pair. It is simply lowered by b,
                // and pairing covers only the even prefix.
                if (i % 2 != 0) {
                    evenLength = i - 1;
                    cArr3[evenLength] = (char) (charArray[evenLength] - b);
                } else {
                    evenLength = i;
                }
                // Input is read two chars at a time, and decodeBuffer2 holds the pair and the
                // working values between the reflective calls.
                if (evenLength > 1) {
                    decodeBuffer2.index = 0;
                    decodeState = (decodeSeed + 39) % 128;
                    while (true) {
                        int index = decodeBuffer2.index;
                        if (index >= evenLength) {
                            break;
                        }
                        int state = (decodeSeed + 59) % 128;
                        decodeState = state;
                        char c = charArray[index];
                        decodeBuffer2.charA = c;
                        int nextIndex = index + 1;
                        char c2 = charArray[nextIndex];
                        decodeBuffer2.charB = c2;
                        // A pair of equal chars is not looked up in the table. Each char is just
                        // lowered by b.
                        if (c == c2) {
                            state += 87;
                            decodeSeed = state % 128;
                            cArr3[index] = (char) (c - b);
                            cArr3[nextIndex] = (char) (c2 - b);
                        } else {
                            HashMap cache = ReflectiveLoader.cache;
                            int result;
                            try {
                                Object method = cache.get(num2);
                                if (method == null) {
                                    method = ((Class) ReflectiveLoader.invokeInstanceMethod(
                                            (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                                            8 - KeyEvent.normalizeMetaState(0),
                                            ViewConfiguration.getMaximumDrawingCacheSize() >> 24))
                                            .getMethod("", Object.class, Object.class, intType, Object.class,
                                                    Object.class, intType, Object.class, Object.class, intType,
                                                    Object.class, Object.class, intType, Object.class);
                                    cache.put(num2, method);
                                }
                                // The reflective call fills decodeBuffer2's value fields from the
                                // pair and returns a number that is compared with valueA to pick
                                // the lookup rule.
                                result = (Integer) ((Method) method).invoke(null, new Object[]{decodeBuffer2,
                                        decodeBuffer2, (int) charValue, decodeBuffer2, decodeBuffer2, (int) charValue,
                                        decodeBuffer2, decodeBuffer2, (int) charValue, decodeBuffer2, decodeBuffer2,
                                        (int) charValue, decodeBuffer2});
                            } catch (Throwable th) {
                                failure = th;
                                break decoding;
                            }
                            int valueA = decodeBuffer2.valueA;
                            // On a match, a second reflective call returns the first index. The
                            // second index is valueC * width + valueA, the same flat form used
                            // below.
                            if (result == valueA) {
                                decodeState = (decodeSeed + 67) % 128;
                                int position;
                                try {
                                    Object method = cache.get(num);
                                    if (method == null) {
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        char key = (char) (1
                                                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                        int gid = 7 - android.os.Process.getGidForName("");
                                        long elapsedRealtime2 = SystemClock.elapsedRealtime();
                                        method = ((Class) ReflectiveLoader.invokeInstanceMethod(key, gid,
                                                1 - (elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1)))
                                                .getMethod("", Object.class, Object.class, intType, intType,
                                                        Object.class, Object.class, intType, intType, Object.class,
                                                        intType, Object.class);
                                        cache.put(num, method);
                                    }
                                    position = (Integer) ((Method) method).invoke(null, new Object[]{decodeBuffer2,
                                            decodeBuffer2, (int) charValue, (int) charValue, decodeBuffer2,
                                            decodeBuffer2, (int) charValue, (int) charValue, decodeBuffer2,
                                            (int) charValue, decodeBuffer2});
                                } catch (Throwable th) {
                                    failure = th;
                                    break decoding;
                                }
                                int secondPosition = decodeBuffer2.valueC * charValue + decodeBuffer2.valueA;
                                index = decodeBuffer2.index;
                                cArr3[index] = cArr[position];
                                cArr3[index + 1] = cArr[secondPosition];
                            } else {
                                int valueB = decodeBuffer2.valueB;
                                int valueC = decodeBuffer2.valueC;
                                int valueD = decodeBuffer2.valueD;
                                // When valueB equals valueC, valueD and valueA are first moved by
                                // ByteConverter.shiftIndex. Both indexes are then built from the
                                // shifted values.
                                if (valueB == valueC) {
                                    int shiftedD = decodeBuffer2.valueD =
                                            ByteConverter.shiftIndex(valueD, charValue, 1, charValue);
                                    int shiftedA = decodeBuffer2.valueA =
                                            ByteConverter.shiftIndex(valueA, charValue, 1, charValue);
                                    index = decodeBuffer2.index;
                                    cArr3[index] = cArr[(valueB * charValue) + shiftedD];
                                    cArr3[index + 1] = cArr[(valueC * charValue) + shiftedA];
                                } else {
                                    // Otherwise the values are crossed: valueB pairs with valueA
                                    // and valueC pairs with valueD. For example, with width 5 and
                                    // valueB 1, valueA 2, the first output char is table[7].
                                    index = decodeBuffer2.index;
                                    cArr3[index] = cArr[(valueB * charValue) + valueA];
                                    cArr3[index + 1] = cArr[(valueC * charValue) + valueD];
                                    decodeState = (decodeSeed + 75) % 128;
                                }
                            }
                        }
                        // Advances past both chars of the pair. The shared index in decodeBuffer2
                        // drives the loop condition.
                        index += 2;
                        decodeBuffer2.index = index;
                        decodeState = (decodeSeed + 85) % 128;
                    }
                }
                // A final pass XORs every output char, including the odd tail char, with 13722
                // before the string is built.
                int i4 = 0;
                while (i4 < i) {
                    int nextSeed = decodeSeed = (decodeState + 47) % 128;
                    cArr3[i4] = (char) (cArr3[i4] ^ 13722);
                    i4++;
                    decodeState = (nextSeed + 125) % 128;
                }
                objArr[0] = new String(cArr3);
                return;
            }
            // Reflective failures arrive wrapped. Rethrowing the cause, when there is one,
            // surfaces the underlying exception instead of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            // Rethrows without wrapping, so checked exceptions escape a method that does not
            // declare them.
            throw sneakyThrow(th);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged. The
        // declared return type only lets callers write throw.
        throw (T) thrown;
    }
}
