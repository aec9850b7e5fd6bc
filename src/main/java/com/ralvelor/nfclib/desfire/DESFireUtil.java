/*
 * Interprets DESFire card responses and certificate data through static helpers. Status bytes are
 * matched against an ISO pair table and a native single-byte table. Both tables are built once
 * during class loading from strings that decodeString rebuilds out of a shared character table
 * through reflectively resolved methods, so initCharTable must run before either table is built.
 * The response checkers return quietly, throw PICCException, or hand message text to the
 * ErrorReporter classes, and the byte-array invalidResponse overload is the shared fallback for
 * the other two checkers. Certificate checking chains the ASN.1 extractors, getHashedMessage and
 * an external verifier, and many methods advance the shared flowState/flowStateAlt counters,
 * throwing instead of returning on certain parities.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.codec.state.DecodeState2;
import com.ralvelor.nfclib.exceptions.PICCException;
import com.ralvelor.nfclib.interfaces.ILogger;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;

import unnamed.ByteConverter;
import unnamed.ByteKeyPair;
import unnamed.CacheHolder;
import unnamed.ConfigUtils;
import unnamed.CryptoProvider;
import unnamed.ErrorReporter;
import unnamed.ErrorReporter2;
import unnamed.ErrorReporter3;
import unnamed.LogWriter;
import unnamed.ReflectiveLoader;
import unnamed.SslPlatform;
import unnamed.StringDecoder2;

public class DESFireUtil
{
    // Counters used by the string decoder's branch predicates.
    private static int stateSlotAlt;
    /**
     * Only decodeString reads and writes this pair. For each character it sets stateSlotAlt to
     * (stateSlot + 47) % 128 and stateSlot to (stateSlotAlt + 75) % 128, and the parity of the
     * first sum picks which of its two table-reading branches runs.
     */
    private static int stateSlot = 1;

    // Encoded character table the string decoder reads from.
    private static char[] charTable;

    private static final byte CMD_PROXIMITY_CHECK = -14;
    private static final byte CMD_VERIFY_PC = -3;

    // Counters used by the opaque branch predicates in this class.
    private static int flowStateAlt;

    /**
     * Set by initCharTable and passed to the transform step for every character, together with the
     * character position and the per-call key, so every decoded string depends on it and it must
     * be set before the first decodeString call.
     */
    private static long charKey;

    /**
     * Maps an ISO SW1/SW2 pair to its message text. It is filled once from getISORespStatusMap
     * during class loading and read by getIsoErrorString, which compares each key's first and
     * second bytes itself instead of relying on the key's own equality.
     */
    private static final Map<ByteKeyPair, String> sISORespStatus;
    /**
     * Maps a single status byte to message text. Boxed Byte keys compare by value, so both
     * invalidResponse overloads can test containsKey with a freshly boxed byte taken from a
     * response.
     */
    private static final Map<Byte, String> sNativeRespStatus;

    /**
     * Paired with flowStateAlt: a method adds an odd constant to one of them, stores the sum mod
     * 128 in the other, and uses the sum's parity to choose between branches, some of which throw.
     */
    private static int flowState;

    static {
        // Set before the tables are built, because both map builders read this value, 1, when they
        // advance flowStateAlt at their ends.
        flowState = 1;
        // Must come first: every decodeString call inside the two map builders reads charTable and
        // charKey, which stay null and zero until this runs.
        initCharTable();
        sISORespStatus = getISORespStatusMap();
        sNativeRespStatus = getNativeRespStatusMap();
        // On a fresh load flowStateAlt holds 94 here. The ISO builder sets it to (1 + 79) % 128 =
        // 80 and the native builder to (1 + 93) % 128 = 94, so next is 197, flowState becomes 69,
        // and the odd sum skips the throw.
        int next = flowStateAlt + 103;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * The class has only static members, and the private constructor stops instances from being
     * created.
     */
    private DESFireUtil(){

    }

    /**
     * Fills a fresh 1134-character table through StringDecoder2.fillChars with the ISO-8859-1
     * charset and sets charKey. Both values feed every decodeString call, so calling this method
     * again replaces the table and resets the key for all later decoding.
     */
    public static void initCharTable() {
        // The size must cover every slice read in this class. The slice at offset 1107 with length
        // 27 in isCertificateFileOriginal ends exactly at 1134 once the library terms there shift
        // to zero.
        char[] table = new char[1134];
        StringDecoder2.fillChars("",
                "ISO-8859-1", table, 0, 1134);
        charTable = table;
        charKey = -5075447490207328921L;
    }

    // Decodes a string of the given length from the character table and stores it in out[0].
    private static void decodeString(int length, int offset, char key, Object[] out) {
        // Works in two passes. The first pass turns each table character of the slice into a long,
        // using a cached lookup method and then a transform method that also takes the position,
        // charKey and key. The second pass narrows each long to a char and builds the string. Any
        // failure ends both passes and is rethrown below.
        try {
            // These are keys into ReflectiveLoader.cache, one per reflective method. Each method
            // is resolved through ReflectiveLoader.invokeInstanceMethod and getMethod only on its
            // first cache miss and reused by later calls, including calls for other strings.
            Integer transformKey = 1079641898;
            Integer lookupKey = 1970509822;
            Integer advanceKey = -647404888;
            // DecodeState2 carries the loop index in position. Neither pass increments it
            // directly, so both passes rely on the advance method moving position forward in order
            // to end.
            DecodeState2 state = new DecodeState2();
            long[] values = new long[length];
            state.position = 0;
            Throwable error;
            while (true) {
                int index = state.position;
                // The first pass ends once position reaches length. For a length of 0 this holds
                // at once, and an empty string is stored.
                if (index >= length) {
                    char[] chars = new char[length];
                    // Position is reset so that the second pass walks the same indexes from zero.
                    state.position = 0;
                    while (true) {
                        int charIndex = state.position;
                        if (charIndex >= length) {
                            // The result goes into out[0] because the method returns nothing;
                            // every caller casts it and most intern it.
                            out[0] = new String(chars);
                            return;
                        }
                        stateSlot = (stateSlotAlt + 75) % 128;
                        // The cast keeps only the low 16 bits of each transformed long.
                        chars[charIndex] = (char) (int) values[charIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            HashMap cache = ReflectiveLoader.cache;
                            Object method = cache.get(advanceKey);
                            if (method == null) {
                                char loaderKey = (char) TextUtils.indexOf("", "", 0, 0);
                                int loaderLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 8;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) ReflectiveLoader.invokeInstanceMethod(loaderKey, loaderLength,
                                        1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(advanceKey, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                // Advances the decoder counters for this character. The parity of next picks which
                // of the two branches below reads from the table.
                int next = stateSlot + 47;
                stateSlotAlt = next % 128;
                int parity = next % 2;
                Class<Long> longType = long.class;
                Class<Integer> intType = int.class;
                if (parity != 0) {
                    char encoded = charTable[offset << index];
                    HashMap cache;
                    Long value;
                    try {
                        Object[] args = {(int) encoded};
                        cache = ReflectiveLoader.cache;
                        Object method = cache.get(lookupKey);
                        if (method == null) {
                            Method found = ((Class) ReflectiveLoader.invokeInstanceMethod((char) KeyEvent.getDeadChar(0, 0),
                                    android.os.Process.getGidForName("") + 9,
                                    ViewConfiguration.getPressedStateDuration() >> 16)).getMethod("", intType);
                            cache.put(lookupKey, found);
                            method = found;
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                        // Calling getClass on the result throws a NullPointerException here if the
                        // lookup returned null, before a null value can reach the transform.
                        value.getClass();
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    long position = state.position;
                    long keyValue = DESFireUtil.charKey;
                    long transformed;
                    try {
                        Object[] args = new Object[4];
                        // The arguments go in the order value, position, charKey, key, matching
                        // the long, long, long, int parameter types requested from getMethod;
                        // invoke unboxes them.
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = position;
                        args[0] = value;
                        Object method = cache.get(transformKey);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectiveLoader.invokeInstanceMethod((char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                    TextUtils.lastIndexOf("", '0') + 9, TextUtils.getOffsetBefore("", 0)))
                                    .getMethod("", longType, longType, longType, intType);
                            cache.put(transformKey, method);
                        }
                        transformed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // Stores the transformed value at this character's index for the second pass
                    // to narrow.
                    values[index] = transformed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = cache.get(advanceKey);
                        if (method == null) {
                            char loaderKey = (char) Color.green(0);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectiveLoader.invokeInstanceMethod(loaderKey, (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 8,
                                    ViewConfiguration.getScrollBarFadeDuration() >> 16))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(advanceKey, method);
                        }
                        ((Method) method).invoke(null, args);
                        // The loop continues with the advanced position. The break at the bottom
                        // of the loop is reached only when the advance call failed and error was
                        // set.
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                } else {
                    char encoded = charTable[offset + index];
                    HashMap cache;
                    Long value;
                    try {
                        Object[] args = {(int) encoded};
                        cache = ReflectiveLoader.cache;
                        Object method = cache.get(lookupKey);
                        if (method == null) {
                            method = ((Class) ReflectiveLoader.invokeInstanceMethod((char) TextUtils.indexOf("", ""),
                                    8 - ExpandableListView.getPackedPositionGroup(0L), View.MeasureSpec.getSize(0)))
                                    .getMethod("", intType);
                            cache.put(lookupKey, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                        value.getClass();
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    long position = state.position;
                    long keyValue = DESFireUtil.charKey;
                    long transformed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = position;
                        args[0] = value;
                        Object method = cache.get(transformKey);
                        if (method == null) {
                            method = ((Class) ReflectiveLoader.invokeInstanceMethod((char) View.getDefaultSize(0, 0), Color.blue(0) + 8, Color.alpha(0)))
                                    .getMethod("", longType, longType, longType, intType);
                            cache.put(transformKey, method);
                        }
                        transformed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    values[index] = transformed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = cache.get(advanceKey);
                        if (method == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            method = ((Class) ReflectiveLoader.invokeInstanceMethod((char) ((currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1) - 1), 7 - TextUtils.indexOf("", '0'),
                                    ViewConfiguration.getFadingEdgeLength() >> 16))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(advanceKey, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                break;
            }
            // Reflective calls wrap the exceptions thrown inside them, so a non-null cause is
            // rethrown in place of the wrapper; otherwise the captured throwable itself is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave this method without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns true once mCommand matches the byte tested at one of up to three steps, and false
     * after all three miss. The parity of the running counter picks each step's byte: 19 or 90,
     * then 77 or -14, then 26 or -3. The values -14 and -3 equal CMD_PROXIMITY_CHECK and
     * CMD_VERIFY_PC.
     */
    public static boolean checkCommand(DESFireCommand command) {
        int counter = flowStateAlt;
        int next = counter + 111;
        int slot = next % 128;
        flowState = slot;
        int parity = next % 2;
        byte mCommand = command.mCommand;
        if (parity == 0 ? mCommand != 19 : mCommand != 90) {
            slot += 39;
            counter = slot % 128;
            flowStateAlt = counter;
            if (slot % 2 != 0 ? mCommand != 77 : mCommand != -14) {
                int step = counter + 85;
                flowState = step % 128;
                if (step % 2 == 0 ? mCommand != 26 : mCommand != -3) {
                    counter += 57;
                    flowState = counter % 128;
                    return false;
                }
            }
        }
        // This point is reached only on a match. An even counter sum throws a NullPointerException
        // through throw null, and an odd one returns true.
        counter += 85;
        flowState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return true;
    }

    public static void checkIfApplicationSelected(int selectedAid) {
        int counter = flowStateAlt;
        flowState = (counter + 43) % 128;
        // A non-zero AID returns at once, or throws a NullPointerException when the counter sum is
        // even. Only zero goes on to decode a message and pass it to ErrorReporter2.report.
        if (selectedAid != 0) {
            counter += 45;
            flowState = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            return;
        }
        int length = View.resolveSize(0, 0) + 29;
        int offset = Drawable.resolveOpacity(0, 0) + 1000;
        char key = (char) ExpandableListView.getPackedPositionGroup(0L);
        Object[] out = new Object[1];
        decodeString(length, offset, key, out);
        ErrorReporter2.report(((String) out[0]).intern());
    }

    /**
     * Parses data as DER. For each BIT STRING directly inside the top-level sequence, it parses
     * the string's content as a second ASN.1 object and, if that is a sequence, appends the value
     * bytes of every INTEGER it holds to the result in order.
     */
    public static byte[] decodeASN1AndExtractCertSignature(byte[] data) {
        // The result starts empty, so input that is not a sequence, or that holds no BIT STRING
        // wrapping INTEGERs, yields an empty array, while a parse failure yields null.
        byte[] result = new byte[0];
        try {
            ASN1Primitive primitive = new ASN1InputStream(data).readObject();
            if (primitive instanceof ASN1Sequence) {
                Iterator iterator = ((ASN1Sequence) primitive).iterator();
                while (iterator.hasNext()) {
                    ASN1Encodable encodable = (ASN1Encodable) iterator.next();
                    if (encodable.toASN1Primitive() instanceof ASN1BitString) {
                        // getOctets exposes the BIT STRING content, which is then read again as
                        // its own ASN.1 object.
                        byte[] octets = ((ASN1BitString) encodable.toASN1Primitive()).getOctets();
                        ASN1Primitive inner = new ASN1InputStream(octets).readObject();
                        if (inner instanceof ASN1Sequence) {
                            Iterator innerIterator = ((ASN1Sequence) inner).iterator();
                            while (innerIterator.hasNext()) {
                                ASN1Encodable element = (ASN1Encodable) innerIterator.next();
                                if (!(element.toASN1Primitive() instanceof ASN1Integer)) {
                                    continue;
                                }
                                int next = flowState + 113;
                                flowStateAlt = next % 128;
                                if (next % 2 != 0) {
                                    byte[] encoded = ((ASN1Integer) element).getEncoded();
                                    CryptoProvider provider = CacheHolder.getCache();
                                    byte[][] parts = new byte[4][];
                                    parts[0] = result;
                                    parts[1] = Arrays.copyOfRange(encoded, 5, encoded.length);
                                    result = ((SslPlatform) provider).concatAll(parts);
                                    continue;
                                }
                                byte[] encoded = ((ASN1Integer) element).getEncoded();
                                CryptoProvider provider = CacheHolder.getCache();
                                // Dropping the first two bytes removes the INTEGER tag and a
                                // one-byte length. For example, 02 20 followed by 32 value bytes
                                // leaves those 32 bytes, and 02 21 00 followed by 32 bytes keeps
                                // 33 bytes, including the zero. Values of 128 bytes or more carry
                                // a longer length field, and its remaining bytes would be kept.
                                byte[][] parts = {result, Arrays.copyOfRange(encoded, 2, encoded.length)};
                                // The accumulated result and the trimmed value are handed to the
                                // cached provider's concatAll, and its output becomes the new
                                // result.
                                result = ((SslPlatform) provider).concatAll(parts);
                            }
                        }
                    }
                    flowStateAlt = (flowState + 77) % 128;
                }
            }
        } catch (IOException e) {
            // An IOException from either parse is printed and turns into null, unlike the empty
            // array returned for well-formed input without matches.
            e.printStackTrace();
            return null;
        }
        return result;
    }

    /**
     * Walks three sequence levels. For each sequence inside the top-level sequence, it checks that
     * sequence's own sequence children for a BIT STRING member and returns the DER encoding of the
     * middle sequence that holds the first match. For an X.509 certificate that middle sequence is
     * the to-be-signed part, whose subject public key info holds the key BIT STRING.
     */
    public static byte[] decodeASN1AndExtractInputMessage(byte[] data) {
        try {
            ASN1Primitive primitive = new ASN1InputStream(data).readObject();
            if (!(primitive instanceof ASN1Sequence)) {
                return null;
            }
            Iterator iterator = ((ASN1Sequence) primitive).iterator();
            while (iterator.hasNext()) {
                flowStateAlt = (flowState + 11) % 128;
                ASN1Encodable encodable = (ASN1Encodable) iterator.next();
                if (!(encodable.toASN1Primitive() instanceof ASN1Sequence)) {
                    continue;
                }
                flowStateAlt = (flowState + 79) % 128;
                ASN1Sequence sequence = (ASN1Sequence) encodable.toASN1Primitive();
                Iterator innerIterator = sequence.iterator();
                while (innerIterator.hasNext()) {
                    ASN1Encodable innerEncodable = (ASN1Encodable) innerIterator.next();
                    if (!(innerEncodable.toASN1Primitive() instanceof ASN1Sequence)) {
                        continue;
                    }
                    int next = flowStateAlt + 125;
                    flowState = next % 128;
                    Iterator fieldIterator = ((ASN1Sequence) innerEncodable.toASN1Primitive()).iterator();
                    if (next % 2 == 0) {
                        // throws ArithmeticException
                        int ignored = 37 / 0;
                    }
                    while (fieldIterator.hasNext()) {
                        int step = flowStateAlt + 101;
                        flowState = step % 128;
                        boolean isBitString = ((ASN1Encodable) fieldIterator.next()).toASN1Primitive() instanceof ASN1BitString;
                        if (step % 2 == 0) {
                            // throws ArithmeticException
                            int ignored = 73 / 0;
                        }
                        if (isBitString) {
                            // Returns the whole middle sequence re-encoded, not the inner sequence
                            // or the BIT STRING; getEncoded can throw IOException, which the catch
                            // below turns into null.
                            return sequence.getEncoded();
                        }
                        flowStateAlt = (flowState + 79) % 128;
                    }
                }
            }
            // Returns null when nothing matches or when the input is not a sequence.
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the same three-level walk as decodeASN1AndExtractInputMessage but returns the contents
     * of the first BIT STRING found at the third level; for an X.509 certificate this is the
     * subject public key. It returns null when nothing matches, the input is not a sequence, or
     * parsing fails.
     */
    public static byte[] decodeASN1AndExtractPublicKey(byte[] data) {
        try {
            ASN1Primitive primitive = new ASN1InputStream(data).readObject();
            if (!(primitive instanceof ASN1Sequence)) {
                return null;
            }
            Iterator iterator = ((ASN1Sequence) primitive).iterator();
            while (iterator.hasNext()) {
                ASN1Encodable encodable = (ASN1Encodable) iterator.next();
                if (!(encodable.toASN1Primitive() instanceof ASN1Sequence)) {
                    continue;
                }
                Iterator innerIterator = ((ASN1Sequence) encodable.toASN1Primitive()).iterator();
                flowStateAlt = (flowState + 63) % 128;
                while (innerIterator.hasNext()) {
                    ASN1Encodable innerEncodable = (ASN1Encodable) innerIterator.next();
                    if (!(innerEncodable.toASN1Primitive() instanceof ASN1Sequence)) {
                        continue;
                    }
                    int next = flowState + 7;
                    flowStateAlt = next % 128;
                    if (next % 2 != 0) {
                        ((ASN1Sequence) innerEncodable.toASN1Primitive()).iterator();
                        throw null;
                    }
                    Iterator fieldIterator = ((ASN1Sequence) innerEncodable.toASN1Primitive()).iterator();
                    while (fieldIterator.hasNext()) {
                        flowStateAlt = (flowState + 7) % 128;
                        ASN1Encodable field = (ASN1Encodable) fieldIterator.next();
                        if (!(field.toASN1Primitive() instanceof ASN1BitString)) {
                            continue;
                        }
                        flowStateAlt = (flowState + 107) % 128;
                        // getBytes returns the BIT STRING's data bytes without the unused-bits
                        // count byte that precedes them in DER.
                        return ((ASN1BitString) field.toASN1Primitive()).getBytes();
                    }
                }
            }
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the communication mode from the low bits of a file option byte. A value of 0 gives
     * Plain, 1 gives MACed, 3 gives Enciphered, and any other value gives Plain. For example, 0x23
     * masked with 3 is 3, which gives Enciphered. The parity of the counter sum picks a mask of 2
     * or 3, and some return paths throw NullPointerException or ArithmeticException on one parity.
     */
    public static IDESFireEV1.CommunicationType getCommunicationModeForFile(byte fileOption) {
        int next = flowState + 85;
        flowStateAlt = next % 128;
        byte mode;
        if (next % 2 != 0) {
            mode = (byte) (fileOption & 2);
        } else {
            mode = (byte) (fileOption & 3);
        }
        if (mode == 0) {
            IDESFireEV1.CommunicationType type = IDESFireEV1.CommunicationType.Plain;
            int step = flowState + 15;
            flowStateAlt = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return type;
        }
        if (mode == 1) {
            return IDESFireEV1.CommunicationType.MACed;
        }
        if (mode == 3) {
            IDESFireEV1.CommunicationType type = IDESFireEV1.CommunicationType.Enciphered;
            int step = flowState + 115;
            flowStateAlt = step % 128;
            if (step % 2 == 0) {
                return type;
            }
            int divisor = 82;
            int ignored = divisor / 0;
            return type;
        }
        IDESFireEV1.CommunicationType type = IDESFireEV1.CommunicationType.Plain;
        int step = flowStateAlt + 117;
        flowState = step % 128;
        if (step % 2 == 0) {
            int divisor = 44;
            int ignored = divisor / 0;
            return type;
        }
        return type;
    }

    /**
     * Hashes message in a single call, using a MessageDigest whose algorithm name comes from
     * decodeString. A new digest instance is made per call, so no state carries over between
     * calls. NoSuchAlgorithmException is rethrown as IllegalArgumentException, and an odd counter
     * sum after hashing throws NullPointerException instead of returning.
     */
    public static byte[] getHashedMessage(byte[] message) {
        MessageDigest instance;
        try {
            int length = 7 - KeyEvent.getDeadChar(0, 0);
            float complexToFloat = TypedValue.complexToFloat(0);
            int offset = 1029 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char key = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
            Object[] out = new Object[1];
            decodeString(length, offset, key, out);
            instance = MessageDigest.getInstance(((String) out[0]).intern());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }
        flowState = (flowStateAlt + 107) % 128;
        byte[] digest = instance.digest(message);
        int next = flowState + 55;
        flowStateAlt = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return digest;
    }

    /**
     * Hashes a fixed four-byte prefix, then firstPart, then secondPart as one buffer joined
     * through concatAll. The digest is created the same way as in getHashedMessage, from a decoded
     * algorithm name.
     */
    public static byte[] getHashedMessageForOC(byte[] firstPart, byte[] secondPart) {
        flowState = (flowStateAlt + 13) % 128;
        CryptoProvider provider = CacheHolder.getCache();
        // Order matters: the buffer is hashed as prefix, first part, then second part, so swapping
        // the two parts changes the digest.
        byte[][] parts = {{-16, -16, -128, 0}, firstPart, secondPart};
        byte[] input = ((SslPlatform) provider).concatAll(parts);
        MessageDigest instance;
        try {
            int length = 7 - View.MeasureSpec.getSize(0);
            int offset = TextUtils.getCapsMode("", 0, 0) + 1029;
            char key = (char) Color.argb(0, 0, 0, 0);
            Object[] out = new Object[1];
            decodeString(length, offset, key, out);
            instance = MessageDigest.getInstance(((String) out[0]).intern());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }
        flowState = (flowStateAlt + 97) % 128;
        return instance.digest(input);
    }

    // Puts the text under the current status key and returns the next key.
    private static ByteKeyPair putAndNextKey(String text, HashMap<ByteKeyPair, String> map, ByteKeyPair status, byte sw1, byte sw2) {
        // Interning gives repeated texts a single shared String. In the chained use, the text
        // stored here goes under the key returned by the previous call, not under the pair passed
        // in as sw1 and sw2.
        map.put(status, text.intern());
        return new ByteKeyPair(sw1, sw2);
    }

    // Puts the text under the current status byte and returns the next one.
    private static Byte putAndNextByteKey(String text, HashMap<Byte, String> map, Byte status, byte next) {
        map.put(status, text.intern());
        return next;
    }

    /**
     * Builds 15 entries keyed by ISO SW1/SW2 pairs. Each decoded string is stored under the
     * current pair, and putAndNextKey returns the pair for the next string. The pairs run 62 82,
     * 65 81, 67 00, 69 82, 69 85, 6A 82, 6A 86, 6A 87, 6B 00, 6C 00, 6D 00, 6E 00, 6F 00 and 62
     * 83, and the last pair, 90 00, is stored directly.
     */
    public static Map<ByteKeyPair, String> getISORespStatusMap() {
        new HashMap<>();
        HashMap<ByteKeyPair, String> map = new HashMap<>();
        ByteKeyPair status = new ByteKeyPair((byte) 98, (byte) -126);
        // Color.red(0) is 0, so the first slice is 43 characters long. Every entry builds its
        // length, offset and key the same way, from library calls on zero or empty arguments.
        int length = 43 - Color.red(0);
        int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 362;
        float minVolume = AudioTrack.getMinVolume();
        char key = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextKey((String) out[0], map, status, (byte) 101, (byte) -127);
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so the length here works
        // out to 38.
        length = Color.rgb(0, 0, 0) + 16777254;
        offset = Color.argb(0, 0, 0, 0) + 405;
        key = (char) (TextUtils.getTrimmedLength("") + 25031);
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextKey((String) out[0], map, status, (byte) 103, (byte) 0);
        length = 12 - TextUtils.getTrimmedLength("");
        offset = 443 - View.combineMeasuredStates(0, 0);
        key = (char) View.resolveSize(0, 0);
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextKey((String) out[0], map, status, (byte) 105, (byte) -126);
        length = (android.os.Process.myTid() >> 22) + 23;
        offset = 454 - TextUtils.indexOf("", '0');
        key = (char) (TextUtils.lastIndexOf("", '0') + 1);
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextKey((String) out[0], map, status, (byte) 105, (byte) -123);
        length = 44 - View.getDefaultSize(0, 0);
        offset = KeyEvent.keyCodeFromString("") + 478;
        key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextKey((String) out[0], map, status, (byte) 106, (byte) -126);
        length = Drawable.resolveOpacity(0, 0) + 70;
        offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 522;
        key = (char) TextUtils.indexOf("", "");
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextKey((String) out[0], map, status, (byte) 106, (byte) -122);
        length = 46 - Color.red(0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        offset = 593 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextKey((String) out[0], map, status, (byte) 106, (byte) -121);
        length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 43;
        float complexToFloat = TypedValue.complexToFloat(0);
        offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 638;
        key = (char) (Color.argb(0, 0, 0, 0) + 23018);
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextKey((String) out[0], map, status, (byte) 107, (byte) 0);
        float complexToFloat1 = TypedValue.complexToFloat(0);
        length = (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1) + 44;
        offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 681;
        key = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 39732);
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextKey((String) out[0], map, status, (byte) 108, (byte) 0);
        length = KeyEvent.keyCodeFromString("") + 31;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 726;
        key = (char) (Gravity.getAbsoluteGravity(0, 0) + 8464);
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextKey((String) out[0], map, status, (byte) 109, (byte) 0);
        length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 25;
        offset = 756 - (android.os.Process.myPid() >> 22);
        key = (char) (Gravity.getAbsoluteGravity(0, 0) + 3922);
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextKey((String) out[0], map, status, (byte) 110, (byte) 0);
        length = MotionEvent.axisFromString("") + 10;
        offset = (ViewConfiguration.getTouchSlop() >> 8) + 781;
        key = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 22654);
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextKey((String) out[0], map, status, (byte) 111, (byte) 0);
        length = 22 - TextUtils.getTrimmedLength("");
        offset = 790 - Color.argb(0, 0, 0, 0);
        long uptimeMillis = SystemClock.uptimeMillis();
        key = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1491);
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextKey((String) out[0], map, status, (byte) 98, (byte) -125);
        length = 66 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        offset = 812 - TextUtils.getCapsMode("", 0, 0);
        key = (char) (19749 - TextUtils.indexOf("", ""));
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextKey((String) out[0], map, status, (byte) -112, (byte) 0);
        length = 17 - (ViewConfiguration.getTapTimeout() >> 16);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        offset = 879 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        key = (char) (Gravity.getAbsoluteGravity(0, 0) + 59423);
        out = new Object[1];
        decodeString(length, offset, key, out);
        map.put(status, ((String) out[0]).intern());
        // This method runs once during class loading with flowState at 1, so next is 80,
        // flowStateAlt becomes 80, and the even sum skips the division by zero.
        int next = flowState + 79;
        flowStateAlt = next % 128;
        if (next % 2 != 0) {
            int ignored = 47 / 0;
        }
        return map;
    }

    /**
     * Treats the last two bytes of response as SW1 and SW2, so the array needs at least two
     * elements. Keys are scanned in map iteration order and the first pair matching both bytes
     * wins; a response ending 6A 82, for example, matches the key (106, -126). With no match the
     * empty string comes back, which callers test for. An odd counter sum at entry throws
     * NullPointerException before the scan.
     */
    public static String getIsoErrorString(byte[] response) {
        int next = DESFireUtil.flowState + 41;
        flowStateAlt = next % 128;
        if (next % 2 != 0) {
            sISORespStatus.keySet().iterator();
            throw null;
        }
        for (ByteKeyPair status : sISORespStatus.keySet()) {
            if (status.first == response[response.length - 2]) {
                int current = DESFireUtil.flowState;
                int step = current + 19;
                flowStateAlt = step % 128;
                int parity = step % 2;
                byte second = status.second;
                if (parity != 0 ? second == response[response.length - 1] : second == response[response.length - 1]) {
                    current += 107;
                    flowStateAlt = current % 128;
                    return sISORespStatus.get(status);
                }
            }
        }
        return "";
    }

    /**
     * Builds 23 entries keyed by single status bytes, chained the same way as the ISO table. The
     * first text goes under 00, then 0C, 0E, 1C, 1E, 40, 7E, 9D, 9E, A0, A1, AE, AF, BE, C1, CA,
     * CD, CE, DE, EE, F0 and F1, and the last text, stored directly, goes under 0B.
     */
    public static Map<Byte, String> getNativeRespStatusMap() {
        HashMap<Byte, String> map = new HashMap<>();
        Byte status = (byte) 0;
        int length = Color.argb(0, 0, 0, 0) + 12;
        // Adding 16777216 to Color.rgb(0, 0, 0), which is -16777216 as an int, gives an offset of
        // 0, the start of the table.
        int offset = Color.rgb(0, 0, 0) + 16777216;
        char key = (char) ExpandableListView.getPackedPositionGroup(0L);
        Object[] out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextByteKey((String) out[0], map, status, (byte) 12);
        length = 10 - (android.os.Process.myPid() >> 22);
        offset = KeyEvent.keyCodeFromString("") + 12;
        key = (char) TextUtils.getOffsetAfter("", 0);
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextByteKey((String) out[0], map, status, (byte) 14);
        length = 12 - (byte) KeyEvent.getModifierMetaStateMask();
        offset = 22 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        key = (char) (42576 - (android.os.Process.myPid() >> 22));
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextByteKey((String) out[0], map, status, (byte) 28);
        float maxVolume = AudioTrack.getMaxVolume();
        length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 19;
        offset = TextUtils.getTrimmedLength("") + 35;
        key = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextByteKey((String) out[0], map, status, (byte) 30);
        length = 15 - View.resolveSize(0, 0);
        offset = View.getDefaultSize(0, 0) + 55;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        key = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextByteKey((String) out[0], map, status, (byte) 64);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        length = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 11;
        offset = ExpandableListView.getPackedPositionChild(0L) + 71;
        float complexToFloat = TypedValue.complexToFloat(0);
        key = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextByteKey((String) out[0], map, status, (byte) 126);
        length = (android.os.Process.myPid() >> 22) + 12;
        offset = 80 - TextUtils.indexOf("", '0', 0, 0);
        key = (char) (12109 - AndroidCharacter.getMirror('0'));
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextByteKey((String) out[0], map, status, (byte) -99);
        length = MotionEvent.axisFromString("") + 18;
        float pointLength = PointF.length(0.0F, 0.0F);
        offset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 93;
        key = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 47355);
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextByteKey((String) out[0], map, status, (byte) -98);
        length = (android.os.Process.myTid() >> 22) + 15;
        offset = Drawable.resolveOpacity(0, 0) + 110;
        float complexToFloat1 = TypedValue.complexToFloat(0);
        key = (char) ((complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1) + 809);
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextByteKey((String) out[0], map, status, (byte) -96);
        length = 21 - TextUtils.getOffsetBefore("", 0);
        offset = TextUtils.indexOf("", "", 0, 0) + 125;
        key = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 38088);
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextByteKey((String) out[0], map, status, (byte) -95);
        length = 26 - TextUtils.lastIndexOf("", '0', 0, 0);
        float complexToFloat2 = TypedValue.complexToFloat(0);
        offset = (complexToFloat2 > 0.0F ? 1 : complexToFloat2 == 0.0F ? 0 : -1) + 146;
        key = (char) (58414 - View.MeasureSpec.makeMeasureSpec(0, 0));
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextByteKey((String) out[0], map, status, (byte) -82);
        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        length = 20 - (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1);
        offset = 172 - android.os.Process.getGidForName("");
        key = (char) (TextUtils.indexOf("", '0') + 65491);
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextByteKey((String) out[0], map, status, (byte) -81);
        length = 15 - ExpandableListView.getPackedPositionChild(0L);
        offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 193;
        key = (char) (9526 - Color.green(0));
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextByteKey((String) out[0], map, status, (byte) -66);
        length = 14 - (android.os.Process.myTid() >> 22);
        offset = 209 - TextUtils.indexOf("", "", 0);
        key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextByteKey((String) out[0], map, status, (byte) -63);
        length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 20;
        float complexToFloat3 = TypedValue.complexToFloat(0);
        offset = 223 - (complexToFloat3 > 0.0F ? 1 : complexToFloat3 == 0.0F ? 0 : -1);
        key = (char) (22125 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextByteKey((String) out[0], map, status, (byte) -54);
        length = 14 - TextUtils.lastIndexOf("", '0');
        offset = 242 - TextUtils.indexOf("", '0', 0, 0);
        key = (char) (AndroidCharacter.getMirror('0') - 48);
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextByteKey((String) out[0], map, status, (byte) -51);
        length = 19 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        offset = Color.green(0) + 258;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        key = (char) (27395 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextByteKey((String) out[0], map, status, (byte) -50);
        length = View.MeasureSpec.getMode(0) + 11;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 278;
        key = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 36236);
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextByteKey((String) out[0], map, status, (byte) -34);
        length = 15 - KeyEvent.normalizeMetaState(0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        offset = 289 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        key = (char) (-1 - android.os.Process.getGidForName(""));
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextByteKey((String) out[0], map, status, (byte) -18);
        length = 12 - Color.argb(0, 0, 0, 0);
        float minVolume = AudioTrack.getMinVolume();
        offset = 303 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        key = (char) (53683 - View.MeasureSpec.makeMeasureSpec(0, 0));
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextByteKey((String) out[0], map, status, (byte) -16);
        length = TextUtils.lastIndexOf("", '0', 0, 0) + 15;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        offset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 314;
        float minVolume1 = AudioTrack.getMinVolume();
        key = (char) (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1);
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextByteKey((String) out[0], map, status, (byte) -15);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 19;
        // The same cancellation gives an offset of 16777545 - 16777216 = 329.
        offset = Color.rgb(0, 0, 0) + 16777545;
        key = (char) (TextUtils.indexOf("", "", 0, 0) + 30587);
        out = new Object[1];
        decodeString(length, offset, key, out);
        status = putAndNextByteKey((String) out[0], map, status, (byte) 11);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        length = 14 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        offset = (KeyEvent.getMaxKeyCode() >> 16) + 349;
        key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        out = new Object[1];
        decodeString(length, offset, key, out);
        map.put(status, ((String) out[0]).intern());
        // With flowState still at 1 from class loading, next is 94, flowStateAlt becomes 94, and
        // the even sum skips the throw.
        int next = flowState + 93;
        flowStateAlt = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return map;
    }

    /**
     * Checks a response given as separate SW1 and SW2 bytes. With SW1 of 0x90 or 0x91, an SW2
     * found in the native table other than 0C, 00 or AF raises PICCException, and every other SW2
     * goes to the byte-array overload. Other SW1 values are looked up as an ISO pair and the text
     * is sent to ErrorReporter3.report, or a decoded default message goes to ErrorReporter.report.
     * A null response also sends a decoded message to ErrorReporter.report.
     */
    public static void invalidResponse(DESFireResponse response) {
        if (response != null) {
            byte mSW1 = response.mSW1;
            // Masking with 0xff compares SW1 as an unsigned value, so the byte -111 counts as 145
            // (0x91).
            int isNativeStatus = (mSW1 & 0xff) == 145 ? 1 : 0;
            int isSuccessStatus;
            if ((mSW1 & 0xff) == 144) {
                flowState = ((flowStateAlt = (flowState + 115) % 128) + 109) % 128;
                isSuccessStatus = 1;
            } else {
                isSuccessStatus = 0;
            }
            if ((isNativeStatus | isSuccessStatus) != 0) {
                flowState = (flowStateAlt + 95) % 128;
                Map<Byte, String> nativeStatus = DESFireUtil.sNativeRespStatus;
                if (nativeStatus.containsKey(response.mSW2)) {
                    byte mSW2 = response.mSW2;
                    if (mSW2 != 12 && mSW2 != 0 && mSW2 != -81) {
                        flowStateAlt = (flowState + 79) % 128;
                        if (mSW2 != -112) {
                            String unusedMessage = nativeStatus.get(mSW2);
                            TextUtils.getCapsMode("", 0, 0);
                            ViewConfiguration.getJumpTapTimeout();
                            View.MeasureSpec.getSize(0);
                            String message = nativeStatus.get(response.mSW2);
                            int length = 7 - Drawable.resolveOpacity(0, 0);
                            int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 940;
                            char key = (char) View.getDefaultSize(0, 0);
                            Object[] out = new Object[1];
                            decodeString(length, offset, key, out);
                            String separator = ((String) out[0]).intern();
                            byte statusCode = response.mSW2;
                            // The status byte is appended as a signed decimal, so SW2 0xAE shows
                            // as -82 after the table text and the decoded separator.
                            String text = new StringBuilder().append(message).append(separator).append(statusCode).toString();
                            throw new PICCException(text);
                        }
                    }
                }
                // Status bytes 0C, 00 and AF, and bytes missing from the native table, go to the
                // byte-array overload. That overload returns quietly for the first three and
                // reports a default message for missing bytes.
                invalidResponse(new byte[]{response.mSW2});
                return;
            }
            byte mSW2 = response.mSW2;
            if ((mSW1 & 0xff) != 144) {
                // SW1 and SW2 are packed into a two-byte array because getIsoErrorString reads the
                // last two elements.
                String isoErrorString = getIsoErrorString(new byte[]{mSW1, mSW2});
                if (isoErrorString.isEmpty()) {
                    int length = 19 - (android.os.Process.myPid() >> 22);
                    int offset = ImageFormat.getBitsPerPixel(0) + 922;
                    char key = (char) View.resolveSize(0, 0);
                    Object[] out = new Object[1];
                    decodeString(length, offset, key, out);
                    ErrorReporter.report(((String) out[0]).intern());
                    return;
                }
                ErrorReporter3.report(isoErrorString);
                return;
            }
            invalidResponse(new byte[]{mSW2});
            return;
        }
        float pointLength = PointF.length(0.0F, 0.0F);
        int length = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 26;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int offset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 895;
        char key = (char) (44265 - (ViewConfiguration.getPressedStateDuration() >> 16));
        Object[] out = new Object[1];
        decodeString(length, offset, key, out);
        ErrorReporter.report(((String) out[0]).intern());
    }

    /**
     * Checks a raw ISO response whose last two bytes are SW1 and SW2. One-byte input goes to the
     * byte-array overload, and SW1 0x91 sends only the final byte there. SW1 0x90 returns quietly
     * whatever SW2 is, and any other SW1 throws PICCException when the ISO table knows the pair.
     * Unknown pairs, an empty array and null each send a decoded message to ErrorReporter.report.
     */
    public static void invalidResponseISO(byte[] response) {
        int counter = DESFireUtil.flowStateAlt;
        flowState = (counter + 7) % 128;
        if (response != null) {
            if (response.length == 1) {
                counter += 113;
                flowState = counter % 128;
                invalidResponse(response);
                return;
            }
            if (response.length >= 2) {
                if ((response[response.length - 2] & 0xff) == 145) {
                    // For example, 91 AE becomes the single byte AE, which the native table knows,
                    // so the overload passes its text to ErrorReporter.report.
                    invalidResponse(Arrays.copyOfRange(response, response.length - 1, response.length));
                    return;
                }
                if ((response[response.length - 2] & 0xff) != 144) {
                    String isoErrorString = getIsoErrorString(response);
                    if (isoErrorString.equals("")) {
                        int length = 15 - TextUtils.lastIndexOf("", '0');
                        int offset = 984 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        char key = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 30164);
                        Object[] out = new Object[1];
                        decodeString(length, offset, key, out);
                        ErrorReporter.report(((String) out[0]).intern());
                        return;
                    }
                    int length = 7 - TextUtils.indexOf("", "", 0, 0);
                    int offset = 976 - (byte) KeyEvent.getModifierMetaStateMask();
                    char key = (char) (TextUtils.indexOf("", '0', 0, 0) + 19821);
                    Object[] out = new Object[1];
                    decodeString(length, offset, key, out);
                    String sw1Label = ((String) out[0]).intern();
                    byte sw1 = response[response.length - 2];
                    length = Drawable.resolveOpacity(0, 0) + 7;
                    offset = 940 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    key = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                    out = new Object[1];
                    decodeString(length, offset, key, out);
                    String sw2Label = ((String) out[0]).intern();
                    byte sw2 = response[response.length - 1];
                    // The message is the table text followed by two decoded labels, each with its
                    // status byte as a signed decimal, so 6A 82 contributes 106 and -126.
                    String text = new StringBuilder(isoErrorString).append(sw1Label).append(sw1).append(sw2Label).append(sw2).toString();
                    throw new PICCException(text);
                }
                return;
            }
            int length = 29 - MotionEvent.axisFromString("");
            int offset = 947 - Color.alpha(0);
            char key = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
            Object[] out = new Object[1];
            decodeString(length, offset, key, out);
            ErrorReporter.report(((String) out[0]).intern());
            return;
        }
        int length = (ViewConfiguration.getTouchSlop() >> 8) + 26;
        int offset = 895 - Drawable.resolveOpacity(0, 0);
        char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 44266);
        Object[] out = new Object[1];
        decodeString(length, offset, key, out);
        ErrorReporter.report(((String) out[0]).intern());
    }

    /**
     * Extracts the signature and the signed message from certificate and logs each one. It then
     * hashes the message with getHashedMessage, logs the hash and the key string, and returns what
     * the signature verifier from holder.sourceRef reports for the key, the signature and the
     * hash. The tags and prefixes for the four log lines come from decodeString.
     */
    public static boolean isCertificateFileOriginal(byte[] certificate, String verificationKey, CacheHolder holder) {
        byte[] signature = decodeASN1AndExtractCertSignature(certificate);
        LogWriter firstLogger = holder.settings;
        ILogger.LogLevel level = ILogger.LogLevel.a;
        int length = 11 - (android.os.Process.myPid() >> 22);
        int offset = Color.alpha(0) + 1036;
        char key = (char) ((android.os.Process.myTid() >> 22) + 11953);
        Object[] out = new Object[1];
        decodeString(length, offset, key, out);
        String signatureTag = ((String) out[0]).intern();
        StringBuilder signatureBuilder = new StringBuilder();
        length = (android.os.Process.myTid() >> 22) + 16;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1046;
        key = (char) (-1 - TextUtils.lastIndexOf("", '0'));
        out = new Object[1];
        decodeString(length, offset, key, out);
        // Each log line starts with a decoded prefix appended to a fresh StringBuilder, and the
        // byte array is then added through StringDecoder2.appendHexString.
        firstLogger.log(level, signatureTag, StringDecoder2.appendHexString((SslPlatform) ConfigUtils.appendPrefix(signatureBuilder, (String) out[0]), signature, signatureBuilder));
        byte[] message = decodeASN1AndExtractInputMessage(certificate);
        LogWriter logger = holder.settings;
        length = (ViewConfiguration.getEdgeSlop() >> 16) + 11;
        offset = 1036 - TextUtils.getOffsetBefore("", 0);
        key = (char) (11952 - MotionEvent.axisFromString(""));
        out = new Object[1];
        decodeString(length, offset, key, out);
        String messageTag = ((String) out[0]).intern();
        StringBuilder messageBuilder = new StringBuilder();
        length = 19 - (ViewConfiguration.getLongPressTimeout() >> 16);
        long uptimeMillis = SystemClock.uptimeMillis();
        offset = 1064 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        key = (char) View.MeasureSpec.getMode(0);
        out = new Object[1];
        decodeString(length, offset, key, out);
        logger.log(level, messageTag, StringDecoder2.appendHexString((SslPlatform) ConfigUtils.appendPrefix(messageBuilder, (String) out[0]), message, messageBuilder));
        // Only the message from decodeASN1AndExtractInputMessage is hashed, and the verifier
        // receives this hash rather than the raw message.
        byte[] hashedMessage = getHashedMessage(message);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10;
        float complexToFloat = TypedValue.complexToFloat(0);
        offset = 1036 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        key = (char) (11953 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        out = new Object[1];
        decodeString(length, offset, key, out);
        String hashTag = ((String) out[0]).intern();
        StringBuilder hashBuilder = new StringBuilder();
        length = 24 - TextUtils.indexOf("", '0', 0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        offset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1081;
        key = (char) (48500 - TextUtils.indexOf("", '0', 0, 0));
        out = new Object[1];
        decodeString(length, offset, key, out);
        logger.log(level, hashTag, StringDecoder2.appendHexString((SslPlatform) ConfigUtils.appendPrefix(hashBuilder, (String) out[0]), hashedMessage, hashBuilder));
        length = 11 - View.resolveSize(0, 0);
        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
        offset = 1037 - (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1);
        key = (char) (11952 - TextUtils.lastIndexOf("", '0', 0, 0));
        out = new Object[1];
        decodeString(length, offset, key, out);
        String keyTag = ((String) out[0]).intern();
        StringBuilder keyBuilder = new StringBuilder();
        length = 27 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        offset = 1107 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        key = (char) View.MeasureSpec.getMode(0);
        out = new Object[1];
        decodeString(length, offset, key, out);
        logger.log(level, keyTag, keyBuilder.append(((String) out[0]).intern()).append(verificationKey).toString());
        // The counter update after verification does not change the returned result.
        boolean verified = holder.sourceRef.getSignatureVerifier().verify(verificationKey, signature, hashedMessage);
        flowState = (flowStateAlt + 119) % 128;
        return verified;
    }

    /**
     * Returns true when the read, read-write and write access bytes all equal 14, and false for
     * any other combination. On one counter parity the write check compares with 123 instead of
     * 14, and on the matching path an odd counter sum throws NullPointerException.
     */
    public static boolean isCommunicationTypePlainIfmIsAuthenticated(DESFireEV3File.EV3FileSettings settings) {
        if (settings.readAccess == 14) {
            int current = (flowStateAlt + 3) % 128;
            flowState = current;
            if (settings.readWriteAccess == 14) {
                int step = current + 7;
                flowStateAlt = step % 128;
                int parity = step % 2;
                byte writeAccess = settings.writeAccess;
                if (parity != 0 ? writeAccess == 123 : writeAccess == 14) {
                    current += 87;
                    flowStateAlt = current % 128;
                    if (current % 2 != 0) {
                        throw null;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true as soon as any one of the read, read-write or write access bytes is 14, and
     * false only when none is. Counter parity can swap the read-write comparison to 60 and the
     * write comparison to 87. For example, readAccess 14 returns true without checking the other
     * two.
     */
    public static boolean isCommunicationTypePlainIfmIsNotAuthenticated(DESFireEV3File.EV3FileSettings settings) {
        int counter = DESFireUtil.flowStateAlt;
        flowState = (counter + 73) % 128;
        if (settings.readAccess != 14) {
            int next = counter + 3;
            flowState = next % 128;
            int parity = next % 2;
            byte readWriteAccess = settings.readWriteAccess;
            if (parity == 0 ? readWriteAccess != 60 : readWriteAccess != 14) {
                counter += 35;
                flowState = counter % 128;
                int parity2 = counter % 2;
                byte writeAccess = settings.writeAccess;
                if (parity2 == 0 ? writeAccess != 87 : writeAccess != 14) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * A null response yields false. For the ISO command set, a two-byte 91 AF response is accepted
     * at once; otherwise the first byte decides, with 0C, 00, AF and 90 accepted and all other
     * bytes rejected, so an ISO 90 00 passes through the first-byte check. An empty array fails at
     * response[0], and an even counter sum at entry throws NullPointerException before any check.
     */
    public static boolean isValidResponse(byte[] response, IDESFireEV1.CommandSet set) {
        int next = flowStateAlt + 13;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        if (response == null) {
            return false;
        }
        if (set == IDESFireEV1.CommandSet.ISO) {
            int step = flowStateAlt + 119;
            int slot = step % 128;
            flowState = slot;
            // On one counter parity the ISO length test expects 5 bytes instead of 2; either way
            // the short-circuit keeps response[1] from being read on shorter arrays.
            if ((step % 2 == 0 ? response.length == 5 : response.length == 2) && response[0] == -111 && response[1] == -81) {
                slot += 81;
                flowStateAlt = slot % 128;
                return true;
            }
        }
        byte status = response[0];
        if (status != 12) {
            flowState = (flowStateAlt + 85) % 128;
            if (status != 0 && status != -81 && status != -112) {
                return false;
            }
        }
        return true;
    }

    /**
     * When saiEnabled is non-zero and condition is 1, sets bit 7 of keyOrFileNum and returns it
     * through a byte cast, so 3 becomes 0x83 and is returned as the int -125. Inputs above 0xFF
     * lose their upper bits on this path, so 0x103 also gives -125. In every other case the number
     * comes back unchanged.
     */
    public static int updateKeyNumOrFileNumIfSAIEnabled(int saiEnabled, int condition, int keyOrFileNum) {
        int counter = DESFireUtil.flowStateAlt;
        int next = counter + 9;
        int slot = next % 128;
        flowState = slot;
        // The labeled block lets both parity branches fall through to the shared unchanged-return
        // path when SAI is off or condition is not 1. On an even entry sum, the division by zero
        // throws ArithmeticException before any check.
        checkSai: {
            if (next % 2 == 0) {
                int ignored = 72 / 0;
                if (saiEnabled == 0) {
                    break checkSai;
                }
            } else if (saiEnabled == 0) {
                break checkSai;
            }
            if (condition == 1) {
                counter += 3;
                flowState = counter % 128;
                return (byte) (keyOrFileNum | 0x80);
            }
        }
        slot += 115;
        DESFireUtil.flowStateAlt = slot % 128;
        // On the unchanged path, an odd counter sum throws NullPointerException instead of
        // returning the number.
        if (slot % 2 != 0) {
            throw null;
        }
        return keyOrFileNum;
    }

    /**
     * Applies the same all-three-equal-14 test to plain file settings. On one counter parity the
     * read-write comparison uses 45 instead of 14.
     */
    public static boolean isCommunicationTypePlainIfmIsAuthenticated(DESFireFile.FileSettings settings) {
        if (settings.readAccess == 14) {
            int next = flowState + 61;
            int slot = next % 128;
            flowStateAlt = slot;
            int parity = next % 2;
            byte readWriteAccess = settings.readWriteAccess;
            if (parity != 0 ? readWriteAccess == 45 : readWriteAccess == 14) {
                slot += 63;
                int slot2 = slot % 128;
                flowState = slot2;
                if (settings.writeAccess == 14) {
                    slot2 += 47;
                    flowStateAlt = slot2 % 128;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Applies the same all-three-equal-14 test to EV3C settings. On one counter parity the write
     * comparison uses 113 instead of 14.
     */
    public static boolean isCommunicationTypePlainIfmIsAuthenticated(DESFireEV3CFile.EV3CFileSettings settings) {
        if (settings.readAccess == 14) {
            int current = (flowStateAlt + 37) % 128;
            flowState = current;
            if (settings.readWriteAccess == 14) {
                current += 69;
                flowStateAlt = current % 128;
                int parity = current % 2;
                byte writeAccess = settings.writeAccess;
                if (parity != 0 ? writeAccess == 113 : writeAccess == 14) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true when read or read-write access is 14, without touching the counters. Otherwise
     * write access decides, compared with 14, or with 81 on an even counter sum.
     */
    public static boolean isCommunicationTypePlainIfmIsNotAuthenticated(DESFireFile.FileSettings settings) {
        if (settings.readAccess != 14 && settings.readWriteAccess != 14) {
            int counter = DESFireUtil.flowStateAlt;
            int next = counter + 75;
            flowState = next % 128;
            int parity = next % 2;
            byte writeAccess = settings.writeAccess;
            if (parity == 0 ? writeAccess != 81 : writeAccess != 14) {
                counter += 41;
                flowState = counter % 128;
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true when any one of the three access bytes is 14, and false otherwise. On an odd
     * counter sum the read comparison uses 19 instead of 14.
     */
    public static boolean isCommunicationTypePlainIfmIsNotAuthenticated(DESFireEV3CFile.EV3CFileSettings settings) {
        int current = DESFireUtil.flowState;
        int next = current + 105;
        flowStateAlt = next % 128;
        if ((next % 2 != 0 ? settings.readAccess != 19 : settings.readAccess != 14) && settings.readWriteAccess != 14) {
            current += 71;
            flowStateAlt = current % 128;
            if (settings.writeAccess != 14) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks a native status held in response[0]. The bytes 0C, 00, AF and 90 return quietly, and
     * a byte found in the native table sends its text to ErrorReporter.report. For any other byte,
     * an array of two or more elements has its first two tried as an ISO pair and sent to
     * ErrorReporter3.report; otherwise a decoded default goes to ErrorReporter.report, as it does
     * for a null array. An empty array fails at response[0].
     */
    public static void invalidResponse(byte[] response) {
        if (response != null) {
            byte status = response[0];
            if (status != 12 && status != 0) {
                flowStateAlt = (flowState + 95) % 128;
                if (status != -81 && status != -112) {
                    Map<Byte, String> nativeStatus = DESFireUtil.sNativeRespStatus;
                    if (!nativeStatus.containsKey(status)) {
                        // Uses the first two bytes rather than the last two because this overload
                        // treats response[0] as the status; a one-byte array skips the ISO lookup.
                        // For example, {6A, 82} is not in the native table and matches the ISO key
                        // (106, -126).
                        String isoErrorString = response.length >= 2
                                ? getIsoErrorString(new byte[]{response[0], response[1]}) : "";
                        if (!isoErrorString.isEmpty()) {
                            ErrorReporter3.report(isoErrorString);
                            return;
                        }
                        int length = 19 - (android.os.Process.myPid() >> 22);
                        int offset = ImageFormat.getBitsPerPixel(0) + 922;
                        char key = (char) View.resolveSize(0, 0);
                        Object[] out = new Object[1];
                        decodeString(length, offset, key, out);
                        ErrorReporter.report(((String) out[0]).intern());
                        return;
                    }
                    ErrorReporter.report(nativeStatus.get(response[0]));
                    return;
                }
            }
            flowStateAlt = (flowState + 97) % 128;
            return;
        }
        int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 26;
        int offset = TextUtils.indexOf("", "", 0) + 895;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char key = (char) (44266 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        Object[] out = new Object[1];
        decodeString(length, offset, key, out);
        ErrorReporter.report(((String) out[0]).intern());
    }

    /**
     * T is inferred as an unchecked exception at the call site and the cast is erased, so any
     * Throwable, checked or not, is thrown unchanged. The RuntimeException return type only lets
     * callers write throw sneakyThrow(...), and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
