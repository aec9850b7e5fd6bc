/*
 * Checks whether a Mifare Classic card is genuine by verifying an elliptic-curve signature over
 * its UID. doOriginalityCheck reads the UID from block 0, or from getUID if that read fails.
 * loadKeyHalves authenticates with key B and joins two 16-byte blocks into a 32-byte signature.
 * verifySignature builds curve parameters and a public key from decoded hex strings, turns the raw
 * signature into DER with buildDerSignature, and verifies it. Every text constant comes from the
 * two static decoders, decryptString and decodeChars, which read shared static tables and call
 * helper methods looked up by reflection and cached in ReflectiveLoader.cache, while static
 * counters stateA to stateD are stepped modulo 128 throughout.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.nfc.tech.MifareClassic;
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

import com.codec.runtime.DecodeBuffer;
import com.codec.runtime.CharDecodeState;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.exceptions.UsageException;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.EllipticCurve;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Mifare Classic card that performs the originality signature check.
 */
public final class ClassicSession extends MifareClassicCard {

    /**
     * Lookup table for decodeChars: each input byte plus the caller's shift indexes into it, after
     * every entry has first been passed through a reflected one-int helper.
     */
    public static char[] charTable;
    /**
     * Integer keys for the decoders: seedA and seedB feed the index and count helpers in
     * decryptString and are also XOR-mixed with a 64-bit constant, seedC is handed to the append
     * helper, and seedD yields the per-character delta in decodeChars.
     */
    public static int seedA, seedB, seedC, seedD;
    /**
     * Byte table that decryptString reads backwards from a computed start index, one byte per
     * output character.
     */
    public static byte[] cipherBytes;
    /**
     * Counters shared by all methods and instances; each update has the form (x + k) % 128, and
     * the parity of the sum picks between branches.
     */
    public static int stateA, stateB;

    /**
     * decodeChars produces output only while flagB is set; initConstants sets both flags to true.
     */
    public static boolean flagA, flagB;

    /**
     * Second pair of step counters, advanced inside the decoder loops in the same (x + k) % 128
     * pattern.
     */
    public static int stateC, stateD;

    static {
        // stateB and stateD start at 1 before initConstants fills the remaining statics, so the
        // first counter step has a fixed starting point.
        stateB = 1;
        stateD = 1;
        initConstants();
        Color.argb(0, 0, 0, 0);
        android.os.Process.getThreadPriority(0);
        int counter = stateA + 19;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            int trap = 20 / 0;
        }
    }

    /**
     * Must run before either decoder is used, because both read seedA to seedD, the tables and the
     * flags; the static initializer guarantees this order.
     */
    public static void initConstants() {
        seedA = -891996280;
        seedB = -1425371471;
        seedC = 368199676;
        cipherBytes = new byte[]{};
        charTable = new char[]{};
        seedD = -1331297501;

        flagA = true;
        flagB = true;
    }

    /**
     * Decodes an obfuscated string from the byte table into out[0].
     */
    public static void decryptString(byte key, short salt, int length, int offset, int variant, Object[] out) {
        // Every reflective step below stores its Throwable in failure and leaves the failed block.
        // Afterwards the cause is rethrown if one exists, which unwraps the
        // InvocationTargetException that Method.invoke wraps around helper errors; otherwise the
        // throwable itself is rethrown, through sneakyThrow, so no checked exception needs
        // declaring.
        try {
            // Keys into ReflectiveLoader.cache. intKey serves both the count helper and the index
            // helper, because both take two int arguments.
            Integer appendKey = -1969530793;
            Integer byteKey = 1971075851;
            Integer intKey = 2046339512;
            DecodeBuffer buf = new DecodeBuffer();
            StringBuilder result = new StringBuilder();
            // The character count is not length itself: a reflected helper maps (length, seedB) to
            // it, and the result -1 means the count must be read from the table instead.
            int keyMask = seedB;
            Throwable failure;
            failed:
            {
                Object[] countArgs;
                HashMap cache;
                Object countMethod;
                try {
                    countArgs = new Object[2];
                    countArgs[1] = keyMask;
                    countArgs[0] = length;
                    cache = ReflectiveLoader.cache;
                    // Each helper Method is looked up once, built through
                    // ReflectiveLoader.loadClass on a miss, and then cached under its key, so
                    // later calls skip the reflection lookup.
                    countMethod = cache.get(intKey);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                Class<Integer> intType = int.class;
                int count;
                try {
                    if (countMethod == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char loaderKey = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                        int loaderIndex = TextUtils.lastIndexOf("", '0', 0) + 9;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        countMethod = ((Class) ReflectiveLoader.loadClass(loaderKey, loaderIndex,
                                1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                .getMethod("", intType, intType);
                        cache.put(intKey, countMethod);
                    }
                    count = (Integer) ((Method) countMethod).invoke(null, countArgs);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                int negative;
                // A count of -1 switches to table mode: an index is derived from offset and seedA,
                // and the count is read from the table byte at that index.
                if (count == -1) {
                    negative = 1;
                } else {
                    negative = 0;
                }
                if (negative != 0) {
                    byte[] working = cipherBytes;
                    if (working != null) {
                        stateD = (stateC + 39) % 128;
                        int size = working.length;
                        byte[] unpacked = new byte[size];
                        for (int idx = 0; idx < size; idx++) {
                            byte raw = working[idx];
                            byte byteValue;
                            try {
                                Object[] byteArgs = {(int) raw};
                                HashMap byteCache = ReflectiveLoader.cache;
                                Object byteMethod = byteCache.get(byteKey);
                                if (byteMethod == null) {
                                    byteMethod = ((Class) ReflectiveLoader.loadClass((char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                                            KeyEvent.normalizeMetaState(0) + 8,
                                            ViewConfiguration.getMaximumFlingVelocity() >> 16)).getMethod("", intType);
                                    byteCache.put(byteKey, byteMethod);
                                }
                                byteValue = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            unpacked[idx] = byteValue;
                        }
                        working = unpacked;
                    }
                    working.getClass();
                    byte[] xored = cipherBytes;
                    int indexMask = seedA;
                    int index;
                    try {
                        Object[] indexArgs = new Object[2];
                        indexArgs[1] = indexMask;
                        indexArgs[0] = offset;
                        cache = ReflectiveLoader.cache;
                        Object indexMethod = cache.get(intKey);
                        if (indexMethod == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            indexMethod = ((Class) ReflectiveLoader.loadClass((char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                    8 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    ViewConfiguration.getScrollBarFadeDuration() >> 16)).getMethod("", intType, intType);
                            cache.put(intKey, indexMethod);
                        }
                        index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // The XOR with a long and the casts to int and then byte keep only the low 8
                    // bits of the constant (0xD1). For example, a table byte of 0x10 becomes
                    // (byte)(0x10 ^ 0xD1) = 0xC1 = -63 before the masked seedB is added. Because
                    // the sum is cast to byte again, the count lies in -128..127.
                    count = (byte) ((byte) (int) (xored[index] ^ 0x50b948b7ab0a8ed1L)
                            + (int) (seedB ^ 0x50b948b7ab0a8ed1L));
                }
                // A count of zero or less skips decoding entirely, and out[0] then receives an
                // empty string.
                if (count > 0) {
                    // The start index is offset + count - 2 plus the low 32 bits of seedA XOR the
                    // constant. One is added below when the count came from the table, since that
                    // path consumed the sentinel case.
                    int start = offset + count - 2 + (int) (seedA ^ 0x50b948b7ab0a8ed1L);
                    int adjust;
                    if (negative != 0) {
                        stateC = (stateD + 63) % 128;
                        adjust = 1;
                    } else {
                        adjust = 0;
                    }
                    // buf.decode is the read cursor into cipherBytes; the loop below moves it
                    // downward, one byte per character.
                    buf.decode = start + adjust;
                    int mixer = seedC;
                    Object appended;
                    try {
                        Object[] appendArgs = new Object[4];
                        appendArgs[3] = result;
                        appendArgs[2] = mixer;
                        appendArgs[1] = variant;
                        appendArgs[0] = buf;
                        Object appendMethod = cache.get(appendKey);
                        if (appendMethod == null) {
                            appendMethod = ((Class) ReflectiveLoader.loadClass((char) Color.blue(0), TextUtils.lastIndexOf("", '0') + 9,
                                    TextUtils.indexOf("", "", 0))).getMethod("", Object.class, intType, intType, Object.class);
                            cache.put(appendKey, appendMethod);
                        }
                        // The append helper receives the buffer, the variant, seedC and the
                        // builder, and returns the builder. The first character is then taken from
                        // buf.Base64 and also kept in getReader as the previous character for
                        // chaining.
                        appended = ((Method) appendMethod).invoke(null, appendArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    ((StringBuilder) appended).append(buf.Base64);
                    buf.getReader = buf.Base64;
                    // The unmasked copy serves only to test whether the table exists; the loop
                    // below unmasks each byte again as it reads it.
                    byte[] hex = cipherBytes;
                    if (hex != null) {
                        int size = hex.length;
                        byte[] unmasked = new byte[size];
                        for (int idx = 0; idx < size; idx++) {
                            unmasked[idx] = (byte) (int) (hex[idx] ^ 0x50b948b7ab0a8ed1L);
                        }
                        hex = unmasked;
                    }
                    int isHex = hex != null ? 1 : 0;
                    buf.apduExchange = 1;
                    // apduExchange counts from 1, so this loop adds count - 1 characters after the
                    // first one, for count characters in total.
                    while (buf.apduExchange < count) {
                        if (isHex == 0) {
                            buf.decode--;
                            throw null;
                        }
                        stateD = (stateC + 33) % 128;
                        byte rawVal = (byte) (int) (cipherBytes[buf.decode--] ^ 0x50b948b7ab0a8ed1L);
                        // Each character is the previous character plus ((tableByte + salt) as
                        // byte) XOR key, so every character depends on all earlier ones. Example:
                        // previous 'A' (65), table byte 3, salt 0 and key 0 give 65 + 3 = 68, 'D'.
                        result.append(buf.Base64 = (char) (buf.getReader + ((byte) (rawVal + salt) ^ key)));
                        buf.getReader = buf.Base64;
                        buf.apduExchange++;
                    }
                }
                // The result is returned through the one-element array; callers cast it and intern
                // it.
                out[0] = result.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes an obfuscated string through the character table into output[0].
     */
    public static void decodeChars(String encoded, int shift, Object[] output) {
        try {
            Integer seedKey = 1970867314;
            Integer charKey = 1970807732;
            Integer stepKey = 1470828722;
            byte[] rawBytes = (byte[]) encoded.getBytes("");
            CharDecodeState state = new CharDecodeState();
            char[] tags = charTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            failed:
            {
                // Each table entry is transformed by a reflected one-int helper into a fresh
                // array; the decode loop indexes that copy, not charTable itself.
                if (tags != null) {
                    int size = tags.length;
                    char[] unpacked = new char[size];
                    for (int idx = 0; idx < size; idx++) {
                        char raw = tags[idx];
                        char charValue;
                        try {
                            Object[] charArgs = {(int) raw};
                            HashMap charCache = ReflectiveLoader.cache;
                            Object charMethod = charCache.get(charKey);
                            if (charMethod == null) {
                                charMethod = ((Class) ReflectiveLoader.loadClass((char) View.getDefaultSize(0, 0),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 8, android.os.Process.myTid() >> 22))
                                        .getMethod("", intType);
                                charCache.put(charKey, charMethod);
                            }
                            charValue = (Character) ((Method) charMethod).invoke(null, charArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        unpacked[idx] = charValue;
                    }
                    tags = unpacked;
                }
                // The delta subtracted from every output character comes from a reflected helper
                // applied to seedD.
                int seed = seedD;
                int delta;
                try {
                    Object[] seedArgs = {seed};
                    HashMap seedCache = ReflectiveLoader.cache;
                    Object seedMethod = seedCache.get(seedKey);
                    if (seedMethod == null) {
                        seedMethod = ((Class) ReflectiveLoader.loadClass((char) KeyEvent.getDeadChar(0, 0), 7 - TextUtils.indexOf("", '0'),
                                Color.blue(0))).getMethod("", intType);
                        seedCache.put(seedKey, seedMethod);
                    }
                    delta = (Integer) ((Method) seedMethod).invoke(null, seedArgs);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                // Decoding happens only while flagB is set. state.getReader holds the input
                // length, and state.decode holds the output position, starting at 0.
                if (flagB) {
                    int counter = stateD + 93;
                    stateC = counter % 128;
                    char[] decoded;
                    if (counter % 2 != 0) {
                        decoded = new char[state.getReader = rawBytes.length];
                    } else {
                        decoded = new char[state.getReader = rawBytes.length];
                    }
                    state.decode = 0;
                    // The loop relies on the reflected step helper to advance state.decode, since
                    // nothing else in this loop changes it.
                    while (true) {
                        int position = state.decode;
                        int end = state.getReader;
                        if (position >= end) {
                            break;
                        }
                        end--;
                        // The input is read back to front: with length 3, position 0 reads
                        // rawBytes[2] and position 1 reads rawBytes[1]. Bytes are signed, so a
                        // byte of -1 with shift 127 indexes tags[126].
                        decoded[position] = (char) (tags[rawBytes[end - position] + shift] - delta);
                        try {
                            Object[] stepArgs = new Object[2];
                            stepArgs[1] = state;
                            stepArgs[0] = state;
                            HashMap stepCache = ReflectiveLoader.cache;
                            Object stepMethod = stepCache.get(stepKey);
                            if (stepMethod == null) {
                                stepMethod = ((Class) ReflectiveLoader.loadClass((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 8,
                                        ViewConfiguration.getMinimumFlingVelocity() >> 16))
                                        .getMethod("", Object.class, Object.class);
                                stepCache.put(stepKey, stepMethod);
                            }
                            ((Method) stepMethod).invoke(null, stepArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        stateD = (stateC + 91) % 128;
                    }
                    // The decoded characters become a new String, handed back through output[0].
                    output[0] = new String(decoded);
                    return;
                }
                if (flagA) {
                    throw null;
                }
                throw null;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Returns true only when verifySignature accepts the signature read from the card over the
     * UID. A missing signature or UID, a rejected signature, or an algorithm lookup failure
     * returns false. Other exceptions caught in the steps below are logged with a decoded tag
     * before the method returns false. Strings decoded at entry and exit are interned and
     * otherwise unused, and Logger2.trace brackets the whole call.
     */
    public final boolean doOriginalityCheck() {
        int enterShift = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127;
        Object[] enterOut = new Object[1];
        decodeChars("", enterShift, enterOut);
        ((String) enterOut[0]).intern();
        int enterDetailShift = 127 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] enterDetailOut = new Object[1];
        decodeChars("", enterDetailShift, enterDetailOut);
        ((String) enterDetailOut[0]).intern();
        Logger2.trace();
        boolean originalityGood;
        done:
        {
            notVerified:
            {
                Throwable failure;
                failed:
                {
                    byte[] uid;
                    try {
                        // The parity of guardCounter + 29 picks the copy. The 7-byte branch takes
                        // the first 7 bytes of block 0 as the UID.
                        int counter = guardCounter;
                        int branch = counter + 29;
                        guardState = branch % 128;
                        if (branch % 2 == 0) {
                            uid = new byte[92];
                            counter += 109;
                            guardState = counter % 128;
                            int parity = counter % 2;
                            System.arraycopy(readBlock(0), 1, uid, 1, 92);
                        } else {
                            uid = new byte[7];
                            counter += 109;
                            guardState = counter % 128;
                            int parity = counter % 2;
                            System.arraycopy(readBlock(0), 0, uid, 0, 7);
                        }
                    } catch (Exception readError) {
                        // If block 0 cannot be read, the UID comes from getUID instead. An invalid
                        // UID raises a UsageException with a decoded message, and the catch just
                        // below routes it to the logging path.
                        try {
                            uid = getUID();
                            if (isInvalidUid(uid)) {
                                byte errKey = (byte) (ViewConfiguration.getTouchSlop() >> 8);
                                short errSalt = (short) (ViewConfiguration.getTapTimeout() >> 16);
                                int errLength = -98 - android.os.Process.getGidForName("");
                                int errOffset = -1642051752 - Color.green(0);
                                int errVariant = 1090991913 + TextUtils.lastIndexOf("", '0', 0, 0);
                                Object[] errOut = new Object[1];
                                decryptString(errKey, errSalt, errLength, errOffset, errVariant, errOut);
                                String message = ((String) errOut[0]).intern();
                                throw new UsageException(message);
                            }
                        } catch (Exception uidError) {
                            failure = uidError;
                            break failed;
                        }
                    }
                    // Labelled blocks steer the result: break checked keeps the computed verified
                    // value, break rejected falls through to verified = false, and break failed
                    // goes to the error log.
                    boolean verified;
                    checked:
                    {
                        rejected:
                        {
                            byte[] signature;
                            try {
                                // loadKeyHalves returns null when it caught its own read or
                                // authentication error, so a null here rejects without logging
                                // again.
                                signature = loadKeyHalves();
                                if (signature == null) {
                                    break rejected;
                                }
                            } catch (Exception e) {
                                failure = e;
                                break failed;
                            }
                            // Both parity branches reject an empty signature. Only a non-empty
                            // signature reaches the UID check.
                            int counter = stateB + 57;
                            int state = counter % 128;
                            stateA = state;
                            int parity = counter % 2;
                            signaturePresent:
                            {
                                int length;
                                try {
                                    if (parity == 0) {
                                        if (signature.length > 0) {
                                            break signaturePresent;
                                        }
                                        break rejected;
                                    }
                                    length = signature.length;
                                } catch (Exception e) {
                                    failure = e;
                                    break failed;
                                }
                                try {
                                    int trap = 26 / 0;
                                    if (length <= 0) {
                                        break rejected;
                                    }
                                } catch (Exception e) {
                                    failure = e;
                                    break failed;
                                }
                            }
                            // The same emptiness rule applies to the UID before verification.
                            state += 51;
                            stateB = state % 128;
                            int uidParity = state % 2;
                            uidPresent:
                            {
                                int length;
                                try {
                                    if (uidParity != 0) {
                                        if (uid.length > 0) {
                                            break uidPresent;
                                        }
                                        break rejected;
                                    }
                                    length = uid.length;
                                } catch (Exception e) {
                                    failure = e;
                                    break failed;
                                }
                                try {
                                    int trap = 63 / 0;
                                    if (length <= 0) {
                                        break rejected;
                                    }
                                } catch (Exception e) {
                                    failure = e;
                                    break failed;
                                }
                            }
                            Throwable algorithmFailure;
                            try {
                                int keyShift = TextUtils.getOffsetBefore("", 0) + 127;
                                Object[] keyOut = new Object[1];
                                decodeChars("", keyShift, keyOut);
                                // The public key hex string is decoded from the character table
                                // and passed with the raw 32-byte signature and the UID.
                                verified = verifySignature(((String) keyOut[0]).intern(), signature, uid);
                                break checked;
                            } catch (NoSuchAlgorithmException e) {
                                algorithmFailure = e;
                            } catch (Exception e) {
                                failure = e;
                                break failed;
                            }
                            try {
                                int logShift = 126 - ExpandableListView.getPackedPositionChild(0L);
                                Object[] logOut = new Object[1];
                                decodeChars("", logShift, logOut);
                                Logger2.error(((String) logOut[0]).intern(), algorithmFailure.getMessage());
                            } catch (Exception e) {
                                failure = e;
                                break failed;
                            }
                        }
                        verified = false;
                    }
                    // On success a decoded string is produced and the method exits with true. An
                    // exception at this point goes to the error log instead, and the result is
                    // false.
                    if (verified) {
                        stateB = (stateA + 123) % 128;
                        try {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int passShift = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 126;
                            Object[] passOut = new Object[1];
                            decodeChars("", passShift, passOut);
                            ((String) passOut[0]).intern();
                            originalityGood = true;
                            break done;
                        } catch (Exception e) {
                            failure = e;
                        }
                    } else {
                        try {
                            int failShift = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127;
                            Object[] failOut = new Object[1];
                            decodeChars("", failShift, failOut);
                            ((String) failOut[0]).intern();
                            // A failed verification exits through notVerified, which yields false
                            // without writing an error log.
                            break notVerified;
                        } catch (Exception e) {
                            failure = e;
                        }
                    }
                }
                // Error path: the failure's message is logged under a decoded tag, and one more
                // string is decoded before the result is set to false.
                int errorShift = 126 - TextUtils.lastIndexOf("", '0', 0);
                Object[] errorOut = new Object[1];
                decodeChars("", errorShift, errorOut);
                Logger2.error(((String) errorOut[0]).intern(), failure.getMessage());
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                byte resultKey = (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                short resultSalt = (short) Color.argb(0, 0, 0, 0);
                int resultLength = TextUtils.getOffsetBefore("", 0) - 97;
                float maxVolume = AudioTrack.getMaxVolume();
                int resultOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1642051696;
                int resultVariant = ExpandableListView.getPackedPositionGroup(0L) + 1090991911;
                Object[] resultOut = new Object[1];
                decryptString(resultKey, resultSalt, resultLength, resultOffset, resultVariant, resultOut);
                ((String) resultOut[0]).intern();
            }
            originalityGood = false;
        }
        // Exit tail, reached on every outcome: two strings are decoded and interned, trace is
        // logged, and the stored result is returned.
        float complexToFloat = TypedValue.complexToFloat(0);
        int exitShift = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127;
        Object[] exitOut = new Object[1];
        decodeChars("", exitShift, exitOut);
        ((String) exitOut[0]).intern();
        byte exitKey = (byte) Color.argb(0, 0, 0, 0);
        short exitSalt = (short) (ViewConfiguration.getScrollBarSize() >> 8);
        int exitLength = -97 - Color.red(0);
        int exitOffset = TextUtils.indexOf("", "", 0) - 1642051652;
        int exitVariant = (ViewConfiguration.getPressedStateDuration() >> 16) + 1090991927;
        Object[] exitDetailOut = new Object[1];
        decryptString(exitKey, exitSalt, exitLength, exitOffset, exitVariant, exitDetailOut);
        ((String) exitDetailOut[0]).intern();
        Logger2.trace();
        return originalityGood;
    }


    /**
     * Reads the two 16-byte signature halves from blocks 0x45 and 0x46.
     */
    public final byte[] loadKeyHalves() {
        Object[] self = {this};
        System.identityHashCode(this);
        MifareClassicCard card = (ClassicSession) self[0];
        // Advances the shared counter before the card access, as the other methods do.
        stateA = (stateB + 35) % 128;
        ViewConfiguration.getPressedStateDuration();
        ExpandableListView.getPackedPositionChild(0L);
        ViewConfiguration.getZoomControlsTimeout();
        android.os.Process.getGidForName("");
        ExpandableListView.getPackedPositionType(0L);
        byte[] full;
        try {
            // The authentication key is decoded by decryptString and converted to bytes through
            // ByteUtils2.toBytes before it reaches authenticateKeyB.
            byte keyKey = (byte) (ViewConfiguration.getJumpTapTimeout() >> 16);
            short keySalt = (short) View.resolveSize(0, 0);
            int keyLength = ImageFormat.getBitsPerPixel(0) - 96;
            int keyOffset = -1642051617 - TextUtils.indexOf("", "", 0);
            int keyVariant = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1090991879;
            Object[] keyOut = new Object[1];
            decryptString(keyKey, keySalt, keyLength, keyOffset, keyVariant, keyOut);
            // authenticateKeyB(block address, key)
            card.authenticateKeyB(0x11, ByteUtils2.toBytes(((String) keyOut[0]).intern()));
            // 0x45 and 0x46 are blocks 69 and 70. With four-block sectors they lie in sector 0x11,
            // blocks 68 to 71, which matches the argument passed to authenticateKeyB.
            byte[] pubHi = card.readBlock(0x45);
            byte[] pubLo = card.readBlock(0x46);
            // The first 16 bytes come from block 0x45 and the next 16 from block 0x46. If either
            // read returns fewer than 16 bytes, arraycopy throws, and the catch below returns
            // null.
            full = new byte[32];
            System.arraycopy(pubHi, 0, full, 0, 16);
            System.arraycopy(pubLo, 0, full, 16, 16);
        } catch (Exception ex) {
            int logShift = 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] logOut = new Object[1];
            decodeChars("", logShift, logOut);
            Logger2.error(((String) logOut[0]).intern(), ex.getMessage());
            return null;
        }
        int counter = stateA + 13;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return full;
    }

    /**
     * Verifies an elliptic-curve signature over the given UID.
     */
    public static boolean verifySignature(String keyHex, byte[] sig, byte[] uid) throws NoSuchAlgorithmException {
        // Builds curve parameters from decoded hex strings: the prime p from decryptString, a and
        // b from decodeChars, then the generator G, the order n and a cofactor of 1. The public
        // key point is parsed from keyHex, the signature is verified over the raw UID bytes, and
        // the method returns the outcome.
        stateB = (stateA + 55) % 128;
        byte pKey = (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        long uptimeMillis = SystemClock.uptimeMillis();
        boolean result = false;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int pLength = -96 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        int pOffset = View.getDefaultSize(0, 0) - 1642051909;
        int pVariant = AndroidCharacter.getMirror('0') + 1090991881;
        Object[] pOut = new Object[1];
        decryptString(pKey, (short) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1), pLength, pOffset, pVariant, pOut);
        String p = ((String) pOut[0]).intern();
        // Each decoded string is parsed as base-16; a string that is not valid hex makes the
        // BigInteger constructor throw NumberFormatException out of this method.
        BigInteger pBig = new BigInteger(p, 16);
        ECFieldFp field = new ECFieldFp(pBig);
        int aShift = Gravity.getAbsoluteGravity(0, 0) + 127;
        Object[] aOut = new Object[1];
        decodeChars("", aShift, aOut);
        String a = ((String) aOut[0]).intern();
        BigInteger aBig = new BigInteger(a, 16);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int bShift = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 128;
        Object[] bOut = new Object[1];
        decodeChars("", bShift, bOut);
        String b = ((String) bOut[0]).intern();
        BigInteger bBig = new BigInteger(b, 16);

        EllipticCurve curve = new EllipticCurve(field, aBig, bBig);

        byte gxKey = (byte) (ViewConfiguration.getTapTimeout() >> 16);
        short gxSalt = (short) (ViewConfiguration.getFadingEdgeLength() >> 16);
        int gxLength = -97 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int gxOffset = AndroidCharacter.getMirror('0') - 1642051925;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int gxVariant = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1090991875;
        Object[] gxOut = new Object[1];
        decryptString(gxKey, gxSalt, gxLength, gxOffset, gxVariant, gxOut);
        String gx = ((String) gxOut[0]).intern();
        BigInteger gxBig = new BigInteger(gx, 16);
        int gyShift = ExpandableListView.getPackedPositionChild(0L) + 128;
        Object[] gyOut = new Object[1];
        decodeChars("", gyShift, gyOut);
        String gy = ((String) gyOut[0]).intern();
        BigInteger gyBig = new BigInteger(gy, 16);

        ECPoint G = new ECPoint(gxBig, gyBig);

        int orderShift = 127 - TextUtils.indexOf("", "");
        Object[] orderOut = new Object[1];
        decodeChars("", orderShift, orderOut);
        String order = ((String) orderOut[0]).intern();
        BigInteger nBig = new BigInteger(order, 16);
        ECParameterSpec params = new ECParameterSpec(curve, G, nBig, 1);

        int counter = (stateB + 29) % 128;
        stateA = counter;

        // keySpec stays null when keyHex is null, is not exactly 66 characters long, or lacks the
        // decoded 2-character prefix.
        ECPublicKeySpec keySpec;
        parsed:
        {
            if (keyHex != null) {
                counter += 53;
                stateB = counter % 128;
                if (keyHex.length() == 66) {
                    int branch = stateB + 117;
                    stateA = branch % 128;
                    if (branch % 2 != 0) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int prefixShift = 119 << (scrollFriction > 2.0F ? 1 : scrollFriction == 2.0F ? 0 : -1);
                        Object[] prefixOut = new Object[1];
                        decodeChars("", prefixShift, prefixOut);
                        if (!keyHex.startsWith(((String) prefixOut[0]).intern())) {
                            keySpec = null;
                            break parsed;
                        }
                    } else {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int prefixShift = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126;
                        Object[] prefixOut = new Object[1];
                        decodeChars("", prefixShift, prefixOut);
                        if (!keyHex.startsWith(((String) prefixOut[0]).intern())) {
                            keySpec = null;
                            break parsed;
                        }
                    }
                    // After the 2-character prefix, characters 2 to 33 give x and characters 34 to
                    // 65 give y: 32 hex digits, or 16 bytes, per coordinate.
                    String xHex = keyHex.substring(2, 34);
                    String yHex = keyHex.substring(34, 66);
                    BigInteger x = new BigInteger(xHex, 16);
                    BigInteger y = new BigInteger(yHex, 16);
                    ECPoint Q = new ECPoint(x, y);
                    keySpec = new ECPublicKeySpec(Q, params);
                } else {
                    keySpec = null;
                }
            } else {
                keySpec = null;
            }
        }
        stateB = (stateA + 93) % 128;

        // The key algorithm name is decoded from the table. If the provider does not know it, a
        // second decoded name is tried, and a failure there propagates to the caller as the
        // declared NoSuchAlgorithmException.
        KeyFactory kf;
        try {
            byte algKey = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
            float pointLength = PointF.length(0.0F, 0.0F);
            short algSalt = (short) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
            int algLength = ExpandableListView.getPackedPositionChild(0L) - 96;
            int algOffset = -1642051929 + TextUtils.indexOf("", "", 0, 0);
            int algVariant = (ViewConfiguration.getTouchSlop() >> 8) + 1090991896;
            Object[] algOut = new Object[1];
            decryptString(algKey, algSalt, algLength, algOffset, algVariant, algOut);
            kf = KeyFactory.getInstance(((String) algOut[0]).intern());
        } catch (NoSuchAlgorithmException e) {
            byte fallbackKey = (byte) TextUtils.indexOf("", "", 0, 0);
            short fallbackSalt = (short) View.MeasureSpec.getSize(0);
            int fallbackLength = -98 - MotionEvent.axisFromString("");
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int fallbackOffset = -1642051926 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            float complexToFloat = TypedValue.complexToFloat(0);
            int fallbackVariant = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1090991896;
            Object[] fallbackOut = new Object[1];
            decryptString(fallbackKey, fallbackSalt, fallbackLength, fallbackOffset, fallbackVariant, fallbackOut);
            kf = KeyFactory.getInstance(((String) fallbackOut[0]).intern());
        }

        verified:
        {
            if (kf != null) {
                stateB = (stateA + 75) % 128;
                try {
                    // A null keySpec also reaches generatePublic. Exceptions of the three caught
                    // types are logged under decoded tags and leave result false.
                    PublicKey pub = kf.generatePublic(keySpec);
                    byte sigAlgKey = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0));
                    short sigAlgSalt = (short) View.resolveSize(0, 0);
                    int sigAlgLength = TextUtils.getOffsetBefore("", 0) - 97;
                    int sigAlgOffset = -1642051921 + MotionEvent.axisFromString("");
                    int sigAlgVariant = 1090991905 + ExpandableListView.getPackedPositionGroup(0L);
                    Object[] sigAlgOut = new Object[1];
                    decryptString(sigAlgKey, sigAlgSalt, sigAlgLength, sigAlgOffset, sigAlgVariant, sigAlgOut);
                    // The signature algorithm name is decoded like the key algorithm name; the
                    // data fed to update is the raw UID, not a hash computed here.
                    Signature sig2 = Signature.getInstance(((String) sigAlgOut[0]).intern());
                    sig2.initVerify(pub);
                    sig2.update(uid);

                    // The card stores r and s as raw bytes, while Signature.verify on this path is
                    // handed the DER sequence built by buildDerSignature.
                    byte[] derSig = buildDerSignature(sig);

                    result = sig2.verify(derSig);
                    break verified;
                } catch (SignatureException e) {
                    int tagShift = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127;
                    Object[] tagOut = new Object[1];
                    decodeChars("", tagShift, tagOut);
                    Logger2.error(((String) tagOut[0]).intern(), e.getMessage());
                } catch (InvalidKeySpecException e) {
                    int tagShift = 127 - KeyEvent.getDeadChar(0, 0);
                    Object[] tagOut = new Object[1];
                    decodeChars("", tagShift, tagOut);
                    Logger2.error(((String) tagOut[0]).intern(), e.getMessage());
                } catch (InvalidKeyException e) {
                    int tagShift = 127 - (ViewConfiguration.getScrollBarSize() >> 8);
                    Object[] tagOut = new Object[1];
                    decodeChars("", tagShift, tagOut);
                    Logger2.error(((String) tagOut[0]).intern(), e.getMessage());
                }
            }
            // Reached after a logged exception, and the counter still advances; result is still
            // false on this path.
            stateA = (stateB + 91) % 128;
        }
        int tail = stateB + 113;
        stateA = tail % 128;
        if (tail % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Wraps the raw 32-byte r||s signature into a DER sequence.
     */
    public static byte[] buildDerSignature(byte[] sig) {

        // r is bytes 0 to 15 and s is bytes 16 to 31. copyOfRange pads with zeros when sig is
        // shorter than 32 bytes, and throws when sig is shorter than 16.
        byte[] rBinary = Arrays.copyOfRange(sig, 0, 16);
        byte[] sBinary = Arrays.copyOfRange(sig, 16, 32);
        int rLen = rBinary.length;
        int sLen = sBinary.length;

        // A DER INTEGER is signed, so a value whose top bit is set needs a leading 0x00 to stay
        // positive, which makes it one byte longer.
        if ((rBinary[0] & 0x80) != 0) {
            int counter = stateB;
            int branch = counter + 71;
            stateA = branch % 128;
            if (branch % 2 != 0) {
                rLen += 107;
            } else {
                rLen++;
            }
            counter += 105;
            stateA = counter % 128;
        }

        if ((sBinary[0] & 0x80) != 0) {
            sLen++;
        }
        // The layout is 0x30, total length, 0x02, rLen, r, 0x02, sLen, s, so six header bytes are
        // added. Example: if r has its top bit set and s does not, rLen = 17 and sLen = 16, so
        // derLen = 39 and byte 1 holds 37.
        int derLen = rLen + sLen + 6;
        byte[] derSig = new byte[derLen];

        derSig[0] = 0x30;
        derSig[1] = (byte) (rLen + sLen + 4);

        derSig[2] = 0x02;
        derSig[3] = (byte) rLen;
        derSig[4 + rLen] = 0x02;

        derSig[5 + rLen] = (byte) sLen;
        // Both zero bytes are written first and then overwritten by the copies when no padding
        // applies. Example: with rLen = 17, r is copied to offset 4 + 17 - 16 = 5, so byte 4 keeps
        // its 0x00.
        derSig[4] = 0x00;
        derSig[6 + rLen] = 0x00;

        // Right-aligning each value in its field places the 16 bytes after the optional 0x00 pad.
        // Example: with sLen = 16, s lands at 6 + rLen, over the zero written there.
        System.arraycopy(rBinary, 0, derSig, 4 + rLen - rBinary.length, rBinary.length);
        System.arraycopy(sBinary, 0, derSig, 6 + rLen + sLen - sBinary.length, sBinary.length);
        return derSig;
    }

    /**
     * Passes the tag on to MifareClassicCard; the static decoders need no per-instance setup.
     */
    public ClassicSession(MifareClassic tag) {
        super(tag);
    }

    @Override
    public final CardType getType() {
        // Decodes two strings and interns them; their values are not used afterward.
        int enterShift = TextUtils.lastIndexOf("", '0', 0, 0) + 128;
        Object[] enterOut = new Object[1];
        decodeChars("", enterShift, enterOut);
        ((String) enterOut[0]).intern();
        byte detailKey = (byte) View.resolveSizeAndState(0, 0, 0);
        float minVolume = AudioTrack.getMinVolume();
        short detailSalt = (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int detailLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 98;
        long uptimeMillis = SystemClock.uptimeMillis();
        int detailOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1642051846;
        int detailVariant = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1090991930;
        Object[] detailOut = new Object[1];
        decryptString(detailKey, detailSalt, detailLength, detailOffset, detailVariant, detailOut);
        ((String) detailOut[0]).intern();
        // The result of the underlying tag's getType is discarded; this class always returns
        // CardType.N, whatever type the tag reports.
        mifare.getType();
        Logger2.trace();
        CardType type = CardType.N;
        int counter = stateB + 13;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            int trap = 40 / 0;
        }
        return type;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is thrown unchanged, checked or
        // not. The RuntimeException return type lets callers write throw sneakyThrow(e), so the
        // compiler sees that the path ends there.
        throw (T) thrown;
    }
}
