/*
 * Computes a keyed function over the 4-bit nibbles of an input, using single-block AES encryptions
 * under a changing key both as a generator of derived values and as the evaluation step. The
 * constructor copies the key and obtains one Cipher, which aesOperation re-initialises on every
 * call. generateSecretPlaintexts must run before doEval, setCheckpoint or rewindUpdatedKey, since
 * it allocates secretPlaintexts. It fills the first slots with values chained from the key and has
 * generateUpdatedKey fill the last slot. doEval then starts from that last slot and encrypts one
 * stored plaintext per input nibble, optionally ending with a whitening encryption.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.stringdecoder.runtime.DecodeState2;
import com.ralvelor.nfclib.interfaces.ILogger;

import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import unnamed.CacheHolder;
import unnamed.LogWriter;
import unnamed.ReflectiveLoader;

class Lrp_Eval {
    CacheHolder modulesObj;
    /**
     * Static counters kept in 0..127 by the "% 128" updates throughout; the parity of each updated
     * counter picks which of two branches a method takes.
     */
    private static int apduExchange = 1;
    private static int decode;
    private static final String TAG;
    // Encoded characters read by decodeString
    private static char[] getReader;
    /**
     * Number of input bits consumed per evaluation step; 2^blockPower is the number of plaintexts
     * a nibble can select.
     */
    private final int blockPower;
    private byte[] key;
    private Cipher cipher;
    private byte[][] secretPlaintexts;
    private static int altIndex = 1;
    private static int fallbackIndex;
    private static long AndroidApduHandler;

    /**
     * blockPower is set before setKey so that later size calculations see 4.
     */
    public Lrp_Eval(byte[] keyBytes) {
        this.blockPower = 4;
        setKey(keyBytes);
        try {
            // The length, offset and key passed to decodeString are computed from platform calls,
            // and the decoded text is the Cipher transformation name.
            int abs = 17 - Gravity.getAbsoluteGravity(0, 0);
            int edgeSlop = ViewConfiguration.getEdgeSlop() >> 16;
            char pressedStateDuration = (char) (49211 - (ViewConfiguration.getPressedStateDuration() >> 16));
            Object[] decodedTransformation = new Object[1];
            decodeString(abs, edgeSlop, pressedStateDuration, decodedTransformation);
            this.cipher = Cipher.getInstance(((String) decodedTransformation[0]).intern());
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            LogWriter logWriter = this.modulesObj.settings;
            ILogger.LogLevel level = ILogger.LogLevel.a;
            int blue = 8 + Color.blue(0);
            int scrollDefaultDelay = 17 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            char bitsPerPixel = (char) (-1 - ImageFormat.getBitsPerPixel(0));
            Object[] decodedMessage = new Object[1];
            decodeString(blue, scrollDefaultDelay, bitsPerPixel, decodedMessage);
            logWriter.log(level, ((String) decodedMessage[0]).intern(), e.getMessage());
        }
    }

    /**
     * Stores a private copy, so later changes to the caller's array do not alter the key;
     * secretPlaintexts is not rebuilt here, so generateSecretPlaintexts must be called again after
     * a key change.
     */
    public void setKey(byte[] keyBytes) {
        apduExchange = (decode + 109) % 128;
        this.key = (byte[]) keyBytes.clone();
        int i = decode + 79;
        apduExchange = i % 128;
        if (i % 2 == 0) {
            int unused = 61 / 0;
        }
    }

    /**
     * Chains AES outputs from the key: each state yields a stored value getPRG(state, 1) and the
     * next state getPRG(state, 0).
     */
    public void generateSecretPlaintexts(int i) {
        int counter = apduExchange + 101;
        decode = counter % 128;
        int parity = counter % 2;
        byte[] prg;
        if (parity != 0) {
            prg = getPRG(this.key, 0);
            this.secretPlaintexts = new byte[((int) (Math.pow(2.0d, (double) this.blockPower) - 1.0d))][];
        } else {
            prg = getPRG(this.key, 0);
            // With blockPower 4 this allocates 17 slots: 16 derived plaintexts at 0..15 and slot
            // 16 for the updated key.
            this.secretPlaintexts = new byte[(((int) Math.pow(2.0d, (double) this.blockPower)) + 1)][];
        }
        int index = 0;
        while (true) {
            byte[][] plaintexts = this.secretPlaintexts;
            // Stopping at length - 1 leaves the final slot empty for generateUpdatedKey.
            if (index >= plaintexts.length - 1) {
                break;
            }
            apduExchange = (decode + 123) % 128;
            plaintexts[index] = getPRG(prg, 1);
            byte[] nextPrg = getPRG(prg, 0);
            prg = nextPrg;
            index++;
        }
        // The updated key depends only on the key and i, not on the plaintext chain just built.
        generateUpdatedKey(i);
        apduExchange = (decode + 125) % 128;
    }

    /**
     * Must run before any decodeString call, because it sets the encoded table and the seed that
     * decodeString reads; the static initialiser calls it first.
     */
    public static void decode() {
        getReader = new char[]{};
        AndroidApduHandler = 3563613550124531191L;
    }

    // Rebuilds an obfuscated string from getReader through reflectively loaded helper methods.
    private static void decodeString(int length, int offset, char key, Object[] out) {
        try {
            // Cache keys under which the three looked-up reflective methods are stored in
            // ReflectiveLoader.cache, so each is resolved only once.
            Integer transformId = 1079641898;
            Integer charLookupId = 1970509822;
            Integer advanceId = -647404888;
            DecodeState2 decodeState2 = new DecodeState2();
            long[] decoded = new long[length];
            decodeState2.apduExchange = 0;
            fallbackIndex = (altIndex + 117) % 128;
            try {
                // First pass: each encoded char at getReader[offset + index] is turned into a
                // long, then passed with its position, the seed and key to the transform method.
                while (decodeState2.apduExchange < length) {
                    int index = decodeState2.apduExchange;
                    altIndex = (fallbackIndex + 61) % 128;
                    char encoded = getReader[offset + index];
                    Object[] lookupArgs = new Object[]{(int) encoded};
                    HashMap cache = ReflectiveLoader.cache;
                    Object lookupMethod = cache.get(charLookupId);
                    if (lookupMethod == null) {
                        lookupMethod = ((Class) ReflectiveLoader.invokeInstanceMethod((char) (48 - AndroidCharacter.getMirror('0')), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8, TextUtils.getOffsetAfter("", 0))).getMethod("", int.class);
                        cache.put(charLookupId, lookupMethod);
                    }
                    Long charValue = (Long) ((Method) lookupMethod).invoke(null, lookupArgs);
                    long position = decodeState2.apduExchange;
                    long seed = AndroidApduHandler;
                    Object[] transformArgs = new Object[4];
                    transformArgs[3] = (int) key;
                    transformArgs[2] = seed;
                    transformArgs[1] = position;
                    transformArgs[0] = charValue;
                    Object transformMethod = cache.get(transformId);
                    if (transformMethod == null) {
                        char indexOf = (char) TextUtils.indexOf("", "");
                        int deadChar = 8 - KeyEvent.getDeadChar(0, 0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class transformClass = (Class) ReflectiveLoader.invokeInstanceMethod(indexOf, deadChar, 1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                        transformMethod = transformClass.getMethod("", long.class, long.class, long.class, int.class);
                        cache.put(transformId, transformMethod);
                    }
                    decoded[index] = (Long) ((Method) transformMethod).invoke(null, transformArgs);
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = decodeState2;
                    advanceArgs[0] = decodeState2;
                    Object advanceMethod = cache.get(advanceId);
                    if (advanceMethod == null) {
                        advanceMethod = ((Class) ReflectiveLoader.invokeInstanceMethod((char) TextUtils.getOffsetBefore("", 0), 8 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), ViewConfiguration.getWindowTouchSlop() >> 8)).getMethod("", Object.class, Object.class);
                        cache.put(advanceId, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                }
                // Second pass narrows each transformed long to a char to form the result string.
                char[] chars = new char[length];
                decodeState2.apduExchange = 0;
                while (decodeState2.apduExchange < length) {
                    int index = decodeState2.apduExchange;
                    altIndex = (fallbackIndex + 59) % 128;
                    chars[index] = (char) (int) decoded[index];
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = decodeState2;
                    advanceArgs[0] = decodeState2;
                    HashMap cache = ReflectiveLoader.cache;
                    Object advanceMethod = cache.get(advanceId);
                    if (advanceMethod == null) {
                        advanceMethod = ((Class) ReflectiveLoader.invokeInstanceMethod((char) TextUtils.indexOf("", "", 0), -16777208 - Color.rgb(0, 0, 0), Color.blue(0))).getMethod("", Object.class, Object.class);
                        cache.put(advanceId, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                }
                String result = new String(chars);
                fallbackIndex = (altIndex + 99) % 128;
                out[0] = result;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared$) {
            // rethrow$ lets a checked Throwable leave a method that declares none.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Starts from getPRG(key, 1) and advances the chain count times, writing each step's
     * getPRG(state, 1) into slot 16; with round starting at 1 and count 2, slot 16 ends up holding
     * the value from the second state.
     */
    private void generateUpdatedKey(int count) {
        int counter = decode + 55;
        apduExchange = counter % 128;
        int parity = counter % 2;
        byte[] prgOutput;
        int round;
        if (parity == 0) {
            prgOutput = getPRG(key, 1);
            round = 1;
        } else {
            prgOutput = getPRG(key, 1);
            round = 0;
        }
        decode = (apduExchange + 77) % 128;
        // When count is below the starting round, the loop body never runs and slot 16 keeps its
        // previous contents.
        while (round <= count) {
            int step = apduExchange + 83;
            decode = step % 128;
            // The slot after the secret plaintexts holds the updated key
            if (step % 2 != 0) {
                secretPlaintexts[(int) Math.pow(2.0, blockPower)] = getPRG(prgOutput, 1);
                prgOutput = getPRG(prgOutput, 0);
                round += 84;
                continue;
            }
            secretPlaintexts[(int) Math.pow(2.0, blockPower)] = getPRG(prgOutput, 1);
            prgOutput = getPRG(prgOutput, 0);
            round++;
        }
        decode = (apduExchange + 67) % 128;
    }

    /**
     * Extracts the 4-bit value that begins at bit i of data, counting from the most significant
     * bit of each byte.
     */
    private int getNibbleValue(byte[] data, int i) {
        int shiftDistance;
        int nibbleValue;
        int counter = apduExchange;
        int step = counter + 101;
        decode = step % 128;
        if (step % 2 != 0) {
            nibbleValue = data[i + 16] & (18835 - (i - 32));
            shiftDistance = 2 >> i + 93;
        } else {
            // For i = 0 the mask is 240 and the shift 4, giving the high nibble; for i = 4 the
            // mask is 15 and the shift 0, giving the low nibble. For byte 0xA7 this yields 10 and
            // then 7.
            nibbleValue = data[i / 8] & (240 >> (i % 8));
            shiftDistance = 4 - (i % 8);
        }
        // The masked and shifted value lies in 0..15, so it always indexes one of the 16 stored
        // plaintexts.
        int result = (nibbleValue >> shiftDistance);
        decode = (counter + 17) % 128;
        return result;
    }

    /**
     * Encrypts a 16-byte block of one repeated byte under seed as the AES key; i selects the
     * constant, so different i give separate chains from the same seed.
     */
    private byte[] getPRG(byte[] seed, int i) {
        int fill;
        int step = apduExchange + 107;
        int counter = step % 128;
        decode = counter;
        if (step % 2 != 0) {
            int unused = 73 / 0;
            if (i != 0) {
                fill = 170;
            } else {
                counter += 51;
                apduExchange = counter % 128;
                fill = counter % 2 == 0 ? 67 : 85;
            }
        } else if (i != 0) {
            fill = 170;
        } else {
            // For i equal to 0 the counter is advanced again and its parity chooses the fill byte
            // 67 or 85.
            counter += 51;
            apduExchange = counter % 128;
            fill = counter % 2 == 0 ? 67 : 85;
        }
        byte b = (byte) fill;
        byte[] constant = new byte[16];
        Arrays.fill(constant, b);
        byte[] output = aesOperation(seed, constant, true);
        int finalStep = apduExchange + 31;
        decode = finalStep % 128;
        if (finalStep % 2 != 0) {
            int unusedResult = 78 / 0;
        }
        return output;
    }

    /**
     * Encrypts a block of 16 zero bytes under input as the key, so the output depends on input
     * only through the key schedule.
     */
    private byte[] withenOutput(byte[] input) {
        decode = (apduExchange + 59) % 128;
        byte[] output = aesOperation(input, new byte[16], true);
        decode = (apduExchange + 15) % 128;
        return output;
    }

    /**
     * keyBytes is the AES key and input the data; the key algorithm name comes from decodeString,
     * and mode 1 or 2 is Cipher.ENCRYPT_MODE or DECRYPT_MODE.
     */
    public byte[] aesOperation(byte[] keyBytes, byte[] input, boolean encrypt) {
        int pressedStateDuration = (ViewConfiguration.getPressedStateDuration() >> 16) + 3;
        int metaStateMask = 24 - (byte) KeyEvent.getModifierMetaStateMask();
        char argb = (char) (35365 - Color.argb(0, 0, 0, 0));
        Object[] decodedAlgorithm = new Object[1];
        decodeString(pressedStateDuration, metaStateMask, argb, decodedAlgorithm);
        String algorithm = ((String) decodedAlgorithm[0]).intern();
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, algorithm);
        try {
            if (encrypt) {
                // Re-initialising on every call is needed because the single shared cipher is used
                // with a new key each time.
                this.cipher.init(1, secretKeySpec);
            } else {
                this.cipher.init(2, secretKeySpec);
                decode = (apduExchange + 85) % 128;
            }
        } catch (InvalidKeyException e) {
            LogWriter logWriter = this.modulesObj.settings;
            ILogger.LogLevel level = ILogger.LogLevel.d;
            int argbLength = 8 - Color.argb(0, 0, 0, 0);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int offset = (zoomControlsTimeout > 0 ? 1 : (zoomControlsTimeout == 0 ? 0 : -1)) + 16;
            char fadingEdgeLength = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] decodedMessage = new Object[1];
            decodeString(argbLength, offset, fadingEdgeLength, decodedMessage);
            logWriter.log(level, ((String) decodedMessage[0]).intern(), e.getMessage());
        }
        // Stays null when doFinal fails, so callers that chain results must expect null after a
        // logged error.
        byte[] output = null;
        try {
            output = this.cipher.doFinal(input);
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            LogWriter logWriter2 = this.modulesObj.settings;
            ILogger.LogLevel level2 = ILogger.LogLevel.d;
            int maximumDrawingCacheSize = 8 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int gidForName = 18 + android.os.Process.getGidForName("");
            char scrollBarFadeDuration = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            Object[] decodedMessage2 = new Object[1];
            decodeString(maximumDrawingCacheSize, gidForName, scrollBarFadeDuration, decodedMessage2);
            logWriter2.log(level2, ((String) decodedMessage2[0]).intern(), e.getMessage());
        }
        apduExchange = (decode + 1) % 128;
        return output;
    }

    /**
     * Runs nibbleCount steps; each replaces result with the encryption of the plaintext chosen by
     * the next nibble, using the current result as the key. For input 0xA7 and nibbleCount 2, it
     * encrypts plaintext 10 and then plaintext 7.
     */
    public byte[] doEval(byte[] input, int nibbleCount, boolean whiten) {
        // Starts from a copy of the last slot, so the updated key in secretPlaintexts is not
        // changed by evaluation.
        byte[] result = (byte[]) this.secretPlaintexts[this.secretPlaintexts.length - 1].clone();
        int bitIndex = 0;
        // The bound nibbleCount << 2 is the number of input bits consumed; input must hold at
        // least nibbleCount / 2 bytes, rounded up.
        while (bitIndex < nibbleCount << 2) {
            int step = apduExchange + 105;
            decode = step % 128;
            if (step % 2 != 0) {
                result = aesOperation(result, this.secretPlaintexts[getNibbleValue(input, bitIndex)], true);
                bitIndex <<= this.blockPower;
                continue;
            }
            // bitIndex advances by blockPower, which matches the 4-bit width that getNibbleValue
            // reads.
            result = aesOperation(result, this.secretPlaintexts[getNibbleValue(input, bitIndex)], true);
            bitIndex += this.blockPower;
        }
        // Whitening replaces the chained result with an encryption of a zero block under that
        // result as the key.
        if (whiten) {
            decode = (apduExchange + 95) % 128;
            if (decode % 2 != 0) {
                byte[] whitened = withenOutput(result);
                Object obj = null;
                obj.hashCode();
                return whitened;
            }
            result = withenOutput(result);
        }
        decode = (apduExchange + 57) % 128;
        if (decode % 2 != 0) {
            Object obj2 = null;
            obj2.hashCode();
        }
        return result;
    }

    /**
     * Recomputes slot 16 from the stored key with i chain steps, discarding any value set through
     * setCheckpoint.
     */
    public void rewindUpdatedKey(int i) {
        decode = (apduExchange + 41) % 128;
        generateUpdatedKey(i);
        int step = apduExchange + 43;
        decode = step % 128;
        if (step % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Overwrites the starting key of doEval with a copy of checkpoint, so a saved state can be
     * restored without running the chain again.
     */
    public void setCheckpoint(byte[] checkpoint) {
        int i = apduExchange + 85;
        decode = i % 128;
        int parity = i % 2;
        byte[][] plaintexts = this.secretPlaintexts;
        if (parity != 0) {
            plaintexts[(int) Math.pow(2.0d, (double) this.blockPower)] = (byte[]) checkpoint.clone();
            Object obj = null;
            obj.hashCode();
        } else {
            plaintexts[(int) Math.pow(2.0d, (double) this.blockPower)] = (byte[]) checkpoint.clone();
        }
        decode = (apduExchange + 95) % 128;
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }

    static {
        // decode() must come first so that decodeString has its table and seed when TAG is built.
        decode();
        int absoluteGravity = 8 - Gravity.getAbsoluteGravity(0, 0);
        float minVolume = AudioTrack.getMinVolume();
        int offset = 17 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char threadTimeKey = (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        Object[] decodedTag = new Object[1];
        decodeString(absoluteGravity, offset, threadTimeKey, decodedTag);
        TAG = ((String) decodedTag[0]).intern();
        int counter = apduExchange + 65;
        decode = counter % 128;
        if (counter % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }
}
