/*
 * Runs the reader side of a three-step AES authentication with a card and, once the card proves it
 * holds the same key, derives an encryption and a MAC session key from both random numbers.
 * initialize drives the flow: it sends the part-1 command through the shared APDU handler,
 * decrypts the card's 16-byte challenge with zero-IV CBC under authKey, and answers with a fresh
 * reader random combined with the rotated challenge. It then checks that the card's reply holds
 * the rotated reader random before deriving the keys and handing them to
 * MFPSecureMessagingManager. isNonFirstAuthentication picks the command header and the response
 * layout, so it must be set before initialize. Log tags and messages are produced at run time by
 * two static string decoders that call methods found by reflection and cached in
 * ReflectiveLoader.methodCache.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.obfuscation.strings.BlockCipher;
import com.obfuscation.strings.CipherState;
import com.ralvelor.nfclib.interfaces.ICrypto;
import com.ralvelor.nfclib.interfaces.ILogger;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.AesEcbCryptoGram;
import unnamed.AuthParameters;
import unnamed.CacheHolder;
import unnamed.ConfigUtils;
import unnamed.CryptoContext;
import unnamed.CryptoProvider;
import unnamed.DeviceKeyStore;
import unnamed.ErrorReporter;
import unnamed.Logger4;
import unnamed.LogWriter;
import unnamed.ReflectiveLoader;
import unnamed.SslPlatform;
import unnamed.StringDecoder2;

class AESSecureMessagingTypeInitializer implements ISecureMessagingTypeInitializer {
    // Control-flow counters used by the obfuscated code paths.
    private static int flowIndex;
    /**
     * Computed once in the static initializer by decryptString and interned.
     */
    private static final String TAG;
    private static int scrambleIndexAlt = 1;
    private static final boolean enableAuthLogs = false;
    /**
     * Integer table that decodeString maps entry by entry through a reflective call to build its
     * round keys; initTables sets it.
     */
    private static int[] encodedTable;
    private static int scrambleIndex;
    /**
     * Second argument to the reflective per-character call in decryptString; set by initTables, so
     * initTables must run before any decryptString call.
     */
    private static int decodeKey;
    private static int flowIndexAlt;
    /**
     * CBC cryptogram used by aes for both directions of the challenge exchange, and passed on with
     * the session keys.
     */
    private final AesEcbCryptoGram aesCBCModeCryptoGram;
    /**
     * ECB cryptogram that turns each 32-byte derivation vector into a session key; it is also
     * handed to MFPSecureMessagingManager.
     */
    private final AesEcbCryptoGram aesECBModeCryptoGram;
    /**
     * Key for the running authentication; initialize assigns it from the caller's key before any
     * card response is decrypted, and every cipher call in this class reads it.
     */
    private AuthParameters authKey;
    /**
     * The MIFAREPrimeAPDUHandler.INS instance, used by initialize for both command/response
     * exchanges.
     */
    private final IMIFAREPrimeAPDUHandler apduHandler;
    private final CryptoContext mCrypto;
    private final Logger4 mLogger;
    /**
     * Key number from the last initialize call; stored before the part-2 response is handled
     * because the first-authentication path passes it to MFPSecureMessagingManager.
     */
    private int keyNumber;
    /**
     * false selects the first-authentication flow, true the shorter non-first flow; changed only
     * through setNonFirstAuthentication.
     */
    private boolean isNonFirstAuthentication = false;

    static {
        flowIndexAlt = 1;
        // Must run before decryptString below, since decryptString reads decodeKey for every
        // character.
        initTables();
        // TextUtils.indexOf finds nothing in an empty string and returns -1, so shift is 19.
        int shift = TextUtils.indexOf("", '0', 0, 0) + 20;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int length = 34 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        long uptimeMillis = SystemClock.uptimeMillis();
        int offset = 265 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] result = new Object[1];
        decryptString(shift, length, offset, "", true, result);
        // TAG is fixed at class load; an exception thrown out of decryptString here surfaces as a
        // class-initialisation failure.
        TAG = ((String) result[0]).intern();
        int flow = flowIndex + 19;
        flowIndexAlt = flow % 128;
        if (flow % 2 == 0) {
            int unused = 55 / 0;
        }
    }

    /**
     * Takes its crypto source, logger and APDU storage from the CacheHolder; sourceRef must be a
     * DeviceKeyStore, because both cryptograms are created through that cast.
     */
    public AESSecureMessagingTypeInitializer(CacheHolder cacheHolder) {
        this.mCrypto = cacheHolder.sourceRef;
        this.aesCBCModeCryptoGram = ((DeviceKeyStore) this.mCrypto).createCipher(ICrypto.CryptAlgoMode.CBC);
        this.aesECBModeCryptoGram = ((DeviceKeyStore) this.mCrypto).createCipher(ICrypto.CryptAlgoMode.ECB);
        this.mLogger = cacheHolder.settings;
        // INS is a static instance, so giving it this holder's storage changes where every other
        // user of MIFAREPrimeAPDUHandler.INS sends commands too.
        MIFAREPrimeAPDUHandler handler = MIFAREPrimeAPDUHandler.INS;
        handler.setAPDUHandler(cacheHolder.storage);
        this.apduHandler = handler;
    }

    // Decodes an obfuscated string: each pair of ints is run through 16 cipher rounds.
    private static void decodeString(int[] data, int length, Object[] result) {
        // Works in two phases: first every entry of encodedTable is mapped through a reflective
        // single-int method to build the key schedule, then data is taken two ints at a time,
        // split into four 16-bit chars and run through the rounds. Each round XORs the left half
        // with the next key, passes it through BlockCipher.substitute and a reflective round
        // function, then swaps halves; after 16 rounds keys[16] and keys[17] are XORed into the
        // halves. The first length chars of the output become result[0].
        try {
            // Fixed keys under which the three reflective methods are stored in
            // ReflectiveLoader.methodCache, so each is resolved by reflection only on first use.
            Integer finishKey = 199888556;
            Integer roundKey = 293629191;
            Integer tableKey = 1970688568;
            BlockCipher cipher = new BlockCipher();
            char[] block = new char[4];
            char[] chars = new char[data.length * 2];
            int[] table = encodedTable;
            Class<Integer> intClass = int.class;
            Throwable error;
            decoding: {
                if (table != null) {
                    int flow = scrambleIndex + 95;
                    scrambleIndexAlt = flow % 128;
                    int[] decodedTable;
                    int tableLength;
                    if (flow % 2 == 0) {
                        tableLength = table.length;
                        decodedTable = new int[tableLength];
                    } else {
                        tableLength = table.length;
                        decodedTable = new int[tableLength];
                    }
                    // Each entry is replaced by the int the reflective method returns for it; the
                    // Method is taken from the cache and loaded through ReflectiveLoader.loadClass
                    // only when missing.
                    for (int index = 0; index < tableLength; index++) {
                        int entry = table[index];
                        int value;
                        try {
                            Object[] args = {entry};
                            HashMap cache = ReflectiveLoader.methodCache;
                            Object method = cache.get(tableKey);
                            if (method == null) {
                                method = ((Class) ReflectiveLoader.loadClass((char) View.combineMeasuredStates(0, 0),
                                        8 - Color.argb(0, 0, 0, 0), View.MeasureSpec.makeMeasureSpec(0, 0)))
                                        .getMethod("", intClass);
                                cache.put(tableKey, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // The failure is kept and the labelled block is left, so the shared
                            // unwrapping at the end handles every failure the same way.
                            error = e;
                            break decoding;
                        }
                        decodedTable[index] = value;
                    }
                    table = decodedTable;
                }
                // keys has the table's length but is filled from a second mapping of encodedTable,
                // done the same way with its own loadClass arguments.
                int tableLength = table.length;
                int[] keys = new int[tableLength];
                int[] source = encodedTable;
                if (source != null) {
                    int sourceLength = source.length;
                    int[] decodedSource = new int[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        int entry = source[index];
                        int value;
                        try {
                            Object[] args = {entry};
                            HashMap cache = ReflectiveLoader.methodCache;
                            Object method = cache.get(tableKey);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectiveLoader.loadClass(
                                        (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                        9 - (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1),
                                        packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
                                        .getMethod("", intClass);
                                cache.put(tableKey, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                        decodedSource[index] = value;
                    }
                    source = decodedSource;
                }
                // Both arrays come from encodedTable, so source and keys have equal length and the
                // copy fills keys completely.
                System.arraycopy(source, 0, keys, 0, tableLength);
                cipher.index = 0;
                scrambleIndex = (scrambleIndexAlt + 67) % 128;
                blocks: while (true) {
                    // cipher.index counts ints consumed: each block reads data[index] and
                    // data[index + 1], so data should hold an even number of ints, and moving on
                    // depends on the finish call below updating cipher.index.
                    int position = cipher.index;
                    if (position < data.length) {
                        int high = data[position];
                        // Example: high = 0x00410042 gives first = 0x0041 and second = 0x0042, and
                        // left is rebuilt as (0x41 << 16) + 0x42 = 0x00410042.
                        char first = block[0] = (char) (high >> 16);
                        char second = block[1] = (char) high;
                        position++;
                        int low = data[position];
                        char third = block[2] = (char) (low >> 16);
                        char fourth = block[3] = (char) low;
                        cipher.left = (first << 16) + second;
                        cipher.right = (third << 16) + fourth;
                        // Reversing the schedule here and again after the block makes the rounds
                        // use the keys back to front, while the array is restored for the next
                        // block.
                        BlockCipher.reverseKeys(keys);
                        int round = 0;
                        int left;
                        while (true) {
                            left = cipher.left;
                            if (round >= 16) {
                                break;
                            }
                            // The XORed left half is stored back into cipher.left before
                            // substitution, and the substituted value goes to the reflective round
                            // method together with the cipher object.
                            int mixed = BlockCipher.substitute(cipher.left = left ^ keys[round]);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = cipher;
                                args[2] = cipher;
                                args[1] = mixed;
                                args[0] = cipher;
                                HashMap cache = ReflectiveLoader.methodCache;
                                Object method = cache.get(roundKey);
                                if (method == null) {
                                    method = ((Class) ReflectiveLoader.loadClass(
                                            (char) ExpandableListView.getPackedPositionGroup(0L),
                                            Color.green(0) + 8, -1 - TextUtils.lastIndexOf("", '0')))
                                            .getMethod("", Object.class, intClass, Object.class, Object.class);
                                    cache.put(roundKey, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break blocks;
                            }
                            // Feistel-style swap: the old right half moves left and the round
                            // output becomes the new right half.
                            cipher.left = cipher.right;
                            cipher.right = value;
                            round++;
                            scrambleIndexAlt = (scrambleIndex + 71) % 128;
                        }
                        // The last swap is undone here, then keys[16] and keys[17] are XORed into
                        // the halves, so the schedule must hold at least 18 entries.
                        int right = cipher.left = cipher.right;
                        cipher.right = left;
                        int newRight = left ^ keys[16];
                        cipher.right = newRight;
                        int newLeft = right ^ keys[17];
                        cipher.left = newLeft;
                        // Unsigned shifts split each 32-bit half back into two chars, high half
                        // first.
                        block[0] = (char) (newLeft >>> 16);
                        block[1] = (char) newLeft;
                        block[2] = (char) (newRight >>> 16);
                        block[3] = (char) newRight;
                        BlockCipher.reverseKeys(keys);
                        // Each block writes four chars at offset index * 2, matching the two ints
                        // it consumed.
                        int charOffset = cipher.index * 2;
                        chars[charOffset] = block[0];
                        chars[charOffset + 1] = block[1];
                        chars[charOffset + 2] = block[2];
                        chars[charOffset + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cipher;
                            args[0] = cipher;
                            HashMap cache = ReflectiveLoader.methodCache;
                            // After the block is stored, the reflective finish method receives the
                            // cipher state; on success the outer loop re-reads cipher.index for
                            // the next block.
                            Object method = cache.get(finishKey);
                            if (method == null) {
                                method = ((Class) ReflectiveLoader.loadClass(
                                        (char) (android.os.Process.getGidForName("") + 1),
                                        8 - (ViewConfiguration.getEdgeSlop() >> 16),
                                        -1 - TextUtils.lastIndexOf("", '0', 0)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(finishKey, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    // Only the first length chars are kept, so trailing chars from the last block
                    // are dropped.
                    result[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Reflective calls wrap failures in InvocationTargetException; the cause is rethrown
            // when present so callers see the original exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow passes any Throwable on unchanged, checked ones included, without a throws
            // clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Every call builds a fresh all-zero 16-byte IV for the CBC cryptogram with authKey, so the
     * card's challenge and the reader's reply are each chained from zero, not from the previous
     * ciphertext.
     */
    private byte[] aes(byte[] data, boolean encrypt) {
        flowIndex = (flowIndexAlt + 31) % 128;
        byte[] iv = new byte[16];
        Arrays.fill(iv, (byte) 0);
        AesEcbCryptoGram aesCBCModeCryptoGram = this.aesCBCModeCryptoGram;
        if (encrypt) {
            byte[] encrypted = aesCBCModeCryptoGram.encrypt(iv, data, this.authKey);
            flowIndexAlt = (flowIndex + 11) % 128;
            return encrypted;
        }
        return aesCBCModeCryptoGram.decrypt(iv, data, this.authKey);
    }

    /**
     * Decrypt direction of aes; used for both card responses.
     */
    private byte[] aesDecrypt(byte[] data) {
        flowIndexAlt = (flowIndex + 61) % 128;
        byte[] decrypted = this.aes(data, false);
        flowIndex = (flowIndexAlt + 123) % 128;
        return decrypted;
    }

    /**
     * Encrypt direction of aes; used for the part-2 command payload.
     */
    private byte[] aesEncrypt(byte[] data) {
        int flow = flowIndex + 73;
        flowIndexAlt = flow % 128;
        int parity = flow % 2;
        byte[] encrypted = this.aes(data, true);
        flowIndex = (flowIndexAlt + 41) % 128;
        return encrypted;
    }

    // Decodes an obfuscated string by shifting, optionally rotating and reversing its characters.
    private static void decryptString(int shift, int length, int offset, String encoded, boolean reverse,
            Object[] result) {
        // For each character, offset is added to the input char, and the sum goes with decodeKey
        // to a reflective method that returns the decoded char; then a reflective step method
        // receives the shared CipherState. The loop re-reads state.index on every pass, so
        // progress depends on that step call. Once all length chars are done, a positive shift
        // rotates the array left and reverse mirrors it.
        try {
            Integer charKey = 271332150;
            Integer stepKey = 2077048767;
            Object source;
            if (encoded != null) {
                int flow = scrambleIndex + 99;
                scrambleIndexAlt = flow % 128;
                if (flow % 2 == 0) {
                    encoded.toCharArray();
                    throw null;
                }
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            CipherState state = new CipherState();
            // The output has exactly length chars, so input must supply at least length chars.
            char[] chars = new char[length];
            state.index = 0;
            Throwable error;
            decoding: while (true) {
                int index = state.index;
                if (index >= length) {
                    if (shift > 0) {
                        scrambleIndex = (scrambleIndexAlt + 125) % 128;
                        state.shift = shift;
                        // Rotation example: with length 5, shift 2 and "abcde", copy[0..2) lands
                        // at positions 3..4 and copy[2..5) at 0..2, giving "cdeab".
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int rotation = state.shift;
                        System.arraycopy(copy, 0, chars, length - rotation, rotation);
                        int rotation1 = state.shift;
                        System.arraycopy(copy, rotation1, chars, 0, length - rotation1);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (true) {
                            int position = state.index;
                            if (position >= length) {
                                chars = reversed;
                                break;
                            }
                            int flow = scrambleIndexAlt + 65;
                            scrambleIndex = flow % 128;
                            if (flow % 2 != 0) {
                                reversed[position] = chars[length << position];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    HashMap cache = ReflectiveLoader.methodCache;
                                    Object method = cache.get(stepKey);
                                    if (method == null) {
                                        char first = (char) (-1 - android.os.Process.getGidForName(""));
                                        int second = View.resolveSizeAndState(0, 0, 0) + 8;
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        method = ((Class) ReflectiveLoader.loadClass(first, second,
                                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1))
                                                .getMethod("", Object.class, Object.class);
                                        cache.put(stepKey, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decoding;
                                }
                            } else {
                                // Mirror index: with length 5, position 0 reads chars[4] and
                                // position 4 reads chars[0].
                                reversed[position] = chars[length - position - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    HashMap cache = ReflectiveLoader.methodCache;
                                    Object method = cache.get(stepKey);
                                    if (method == null) {
                                        method = ((Class) ReflectiveLoader.loadClass(
                                                (char) (-1 - android.os.Process.getGidForName("")),
                                                8 - Color.argb(0, 0, 0, 0), Drawable.resolveOpacity(0, 0)))
                                                .getMethod("", Object.class, Object.class);
                                        cache.put(stepKey, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decoding;
                                }
                            }
                        }
                    }
                    result[0] = new String(chars);
                    return;
                }
                scrambleIndex = (scrambleIndexAlt + 109) % 128;
                // The char is first stored as input plus offset, then overwritten below by the
                // reflective result; state.current keeps the raw input char.
                char current = chars[index] = (char) (offset + (state.current = input[index]));
                int key = decodeKey;
                HashMap cache;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) current;
                    cache = ReflectiveLoader.methodCache;
                    Object method = cache.get(charKey);
                    if (method == null) {
                        Class loaded = (Class) ReflectiveLoader.loadClass(
                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                                View.MeasureSpec.getSize(0) + 8, Color.argb(0, 0, 0, 0));
                        Class[] paramTypes = new Class[2];
                        paramTypes[1] = paramTypes[0] = int.class;
                        method = loaded.getMethod("", paramTypes);
                        cache.put(charKey, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    // The failure is kept and the loop left, so the unwrapping below rethrows it.
                    break;
                }
                chars[index] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = cache.get(stepKey);
                    if (method == null) {
                        char first = (char) Color.argb(0, 0, 0, 0);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectiveLoader.loadClass(first,
                                9 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                ViewConfiguration.getMaximumDrawingCacheSize() >> 24))
                                .getMethod("", Object.class, Object.class);
                        cache.put(stepKey, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the two tables the decoders read; the static initializer calls it before computing TAG.
     */
    public static void initTables() {
        encodedTable = new int[]{};
        decodeKey = 2105204007;
    }

    /**
     * Only moves the shared counter; the message is not passed to mLogger, so debug text built by
     * callers produces no output here.
     */
    private void logDebug(String message) {
        flowIndex = (flowIndexAlt + 93) % 128;
    }

    /**
     * Decodes the tag on every call with decryptString, interns it and writes through mLogger,
     * which must be a LogWriter for the cast to succeed.
     */
    private void logError(String message) {
        flowIndex = (flowIndexAlt + 47) % 128;
        Logger4 logger4 = this.mLogger;
        ILogger.LogLevel level = ILogger.LogLevel.ERROR;
        int shift = TextUtils.indexOf("", "", 0, 0) + 19;
        int length = 33 - View.MeasureSpec.getMode(0);
        int offset = -16776952 - Color.rgb(0, 0, 0);
        Object[] result = new Object[1];
        decryptString(shift, length, offset, "", true, result);
        String tag = ((String) result[0]).intern();
        ((LogWriter) logger4).write(level, tag, message);
        flowIndexAlt = (flowIndex + 23) % 128;
    }

    /**
     * Same path as logError at INFO level, with its own decoding arguments for the tag.
     */
    private void logInfo(String message) {
        flowIndex = (flowIndexAlt + 113) % 128;
        Logger4 logger4 = this.mLogger;
        ILogger.LogLevel level = ILogger.LogLevel.INFO;
        int shift = 18 - (byte) KeyEvent.getModifierMetaStateMask();
        int length = KeyEvent.getDeadChar(0, 0) + 33;
        int offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 264;
        Object[] result = new Object[1];
        decryptString(shift, length, offset, "", true, result);
        String tag = ((String) result[0]).intern();
        ((LogWriter) logger4).write(level, tag, message);
        int flow = flowIndexAlt + 121;
        flowIndex = flow % 128;
        if (flow % 2 != 0) {
            throw null;
        }
    }

    /**
     * Same path as logError at WARNING level, with its own decoding arguments for the tag.
     */
    private void logWarning(String message) {
        flowIndexAlt = (flowIndex + 111) % 128;
        Logger4 logger4 = this.mLogger;
        ILogger.LogLevel level = ILogger.LogLevel.WARNING;
        int shift = 19 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int length = 33 - TextUtils.indexOf("", "");
        int offset = 264 - View.MeasureSpec.getSize(0);
        Object[] result = new Object[1];
        decryptString(shift, length, offset, "", true, result);
        String tag = ((String) result[0]).intern();
        ((LogWriter) logger4).write(level, tag, message);
        int flow = flowIndex + 119;
        flowIndexAlt = flow % 128;
        if (flow % 2 == 0) {
            throw null;
        }
    }

    /**
     * Passes the response's status code to Error.checkForISO7816Error; every response handler
     * calls this before reading the payload.
     */
    private static void verifyResponse(byte[] responseCode) {
        int flow = flowIndexAlt + 117;
        flowIndex = flow % 128;
        if (flow % 2 != 0) {
            Error.checkForISO7816Error(responseCode);
            throw null;
        }
        Error.checkForISO7816Error(responseCode);
        int flow1 = flowIndex + 25;
        flowIndexAlt = flow1 % 128;
        if (flow1 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Builds the opening command. The non-first flow sends only the key number with instruction
     * byte 119; the first flow sends keyNo, a one-byte length and data with 113. Example: keyNo 3
     * and data {0x10, 0x20} give {3, 2, 0x10, 0x20}, and null data gives {3, 0}. The (byte) cast
     * keeps the low eight bits of data.length.
     */
    @Override
    public CommandAPDU generateSecureMessagingPart1Command(byte keyNo, byte[] data, Object key) {
        flowIndexAlt = (flowIndex + 27) % 128;
        byte[] keyNoData = {keyNo};
        if (data == null) {
            data = new byte[0];
        }
        if (this.isNonFirstAuthentication) {
            CommandAPDU commandAPDU = new CommandAPDU((byte) -112, (byte) 119, (byte) 0, (byte) 0);
            commandAPDU.setCommandData(keyNoData);
            return commandAPDU;
        }
        CryptoProvider cryptoProvider = CacheHolder.getCache();
        byte[][] parts = {keyNoData, {(byte) data.length}, data};
        byte[] commandData = ((SslPlatform) cryptoProvider).concatAll(parts);
        CommandAPDU commandAPDU = new CommandAPDU((byte) -112, (byte) 113, (byte) 0, (byte) 0);
        commandAPDU.setCommandData(commandData);
        flowIndexAlt = (flowIndex + 5) % 128;
        return commandAPDU;
    }

    // Derives the encryption and MAC session keys from both random numbers.
    @Override
    public byte[] generateSessionKeysForSecureMessaging(byte[] readerRandom, byte[] cardRandom) {
        // The debug text decoded here and below only feeds logDebug.
        int[] encoded = {};
        int length = ExpandableListView.getPackedPositionChild(0L) + 26;
        Object[] result = new Object[1];
        decodeString(encoded, length, result);
        this.logDebug(((String) result[0]).intern());
        byte[] blockCounter = {0, 1};
        byte[] keyBits = {0, -128};
        CryptoProvider cryptoProvider = CacheHolder.getCache();
        // The context is 26 bytes: reader bytes 0..1, reader bytes 2..7 XOR card bytes 0..5, card
        // bytes 6..15, reader bytes 8..15, so both randoms must be 16 bytes. Example:
        // readerRandom[2] = 0x11 and cardRandom[0] = 0x22 make context byte 2 equal 0x33.
        byte[] readerPrefix = Arrays.copyOfRange(readerRandom, 0, 2);
        CryptoProvider cryptoProvider2 = CacheHolder.getCache();
        byte[] readerPart = Arrays.copyOfRange(readerRandom, 2, 8);
        byte[] cardPart = Arrays.copyOfRange(cardRandom, 0, 6);
        byte[][] contextParts = {readerPrefix, ((SslPlatform) cryptoProvider2).xorBytes(readerPart, cardPart),
                Arrays.copyOfRange(cardRandom, 6, 16), Arrays.copyOfRange(readerRandom, 8, 16)};
        byte[] context = ((SslPlatform) cryptoProvider).concatAll(contextParts);
        CryptoProvider cryptoProvider3 = CacheHolder.getCache();
        // Encryption vector: label {-91, 90}, blockCounter {0, 1}, keyBits {0, -128} and the
        // context, 32 bytes in all; the MAC vector differs only in its swapped label {90, -91}.
        byte[][] encVectorParts = {{-91, 90}, blockCounter, keyBits, context};
        byte[] encVector = ((SslPlatform) cryptoProvider3).concatAll(encVectorParts);
        StringBuilder builder = new StringBuilder();
        int[] encoded1 = {};
        int length1 = 30 - (android.os.Process.myTid() >> 22);
        Object[] result1 = new Object[1];
        decodeString(encoded1, length1, result1);
        this.logDebug(StringDecoder2.decodeToString(
                (SslPlatform) ConfigUtils.appendInternedAndGet(builder, (String) result1[0]), encVector, builder));
        CryptoProvider cryptoProvider4 = CacheHolder.getCache();
        byte[][] macVectorParts = {{90, -91}, blockCounter, keyBits, context};
        byte[] macVector = ((SslPlatform) cryptoProvider4).concatAll(macVectorParts);
        StringBuilder builder1 = new StringBuilder();
        int[] encoded2 = {};
        int length2 = View.MeasureSpec.getMode(0) + 23;
        Object[] result2 = new Object[1];
        decodeString(encoded2, length2, result2);
        this.logDebug(StringDecoder2.decodeToString(
                (SslPlatform) ConfigUtils.appendInternedAndGet(builder1, (String) result2[0]), macVector, builder1));
        // Each session key is the ECB encryption of its vector under authKey, so authKey must
        // still hold the key used in the exchange.
        byte[] encSessionKey = this.aesECBModeCryptoGram.encryptBlock(this.authKey, encVector);
        StringBuilder builder2 = new StringBuilder();
        int shift = TextUtils.getOffsetAfter("", 0) + 27;
        int length3 = View.resolveSizeAndState(0, 0, 0) + 27;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 258;
        Object[] result3 = new Object[1];
        decryptString(shift, length3, offset, "", true, result3);
        this.logDebug(StringDecoder2.decodeToString(
                (SslPlatform) ConfigUtils.appendInternedAndGet(builder2, (String) result3[0]), encSessionKey,
                builder2));
        byte[] macSessionKey = this.aesECBModeCryptoGram.encryptBlock(this.authKey, macVector);
        StringBuilder builder3 = new StringBuilder();
        int[] encoded4 = {};
        int length4 = 19 - TextUtils.lastIndexOf("", '0', 0);
        Object[] result4 = new Object[1];
        decodeString(encoded4, length4, result4);
        this.logDebug(StringDecoder2.decodeToString(
                (SslPlatform) ConfigUtils.appendInternedAndGet(builder3, (String) result4[0]), macSessionKey,
                builder3));
        // The real output: both keys and both cryptograms go to the MFPSecureMessagingManager
        // singleton, and the method returns null.
        MFPSecureMessagingManager.getIns()
                .setAESSessionKeysAndCryptoGram(encSessionKey, macSessionKey, this.aesCBCModeCryptoGram,
                        this.aesECBModeCryptoGram);
        int flow = flowIndexAlt + 111;
        flowIndex = flow % 128;
        if (flow % 2 != 0) {
            int unused = 28 / 0;
        }
        return null;
    }

    /**
     * Checks the status, then requires exactly 16 payload bytes. The payload is decrypted into
     * cardRandom and rotated with rotateLeftBytes, then a fresh 16-byte readerRandom from mCrypto
     * is joined with it by concatBytesTail and encrypted. Returns {command, readerRandom,
     * cardRandom}; initialize reads those indexes, and the randoms are needed again for the part-2
     * check and key derivation. Any other payload, null included, is reported through
     * ErrorReporter and null is returned.
     */
    @Override
    public Object[] handleSecureMessagingPart1ResponseAndGeneratePart2Command(ResponseAPDU responseAPDU) {
        int flow = flowIndexAlt + 51;
        flowIndex = flow % 128;
        if (flow % 2 != 0) {
            verifyResponse(responseAPDU.getResponseCode());
            responseAPDU.getResponseData();
            throw null;
        }
        verifyResponse(responseAPDU.getResponseCode());
        if (responseAPDU.getResponseData() != null && responseAPDU.getResponseData().length == 16) {
            byte[] cardRandom = this.aesDecrypt(responseAPDU.getResponseData());
            StringBuilder builder = new StringBuilder();
            int[] encoded = {};
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 19;
            Object[] result = new Object[1];
            decodeString(encoded, length, result);
            this.logDebug(StringDecoder2.decodeToString(
                    (SslPlatform) ConfigUtils.appendInternedAndGet(builder, (String) result[0]), cardRandom, builder));
            byte[] rotatedCardRandom = ((SslPlatform) CacheHolder.getCache()).rotateLeftBytes(cardRandom);
            // A new reader random is drawn on each call.
            byte[] readerRandom = ((DeviceKeyStore) this.mCrypto).randomBytes(16);
            StringBuilder builder1 = new StringBuilder();
            int shift = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 4;
            long uptimeMillis = SystemClock.uptimeMillis();
            int length1 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 18;
            int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 241;
            Object[] result1 = new Object[1];
            decryptString(shift, length1, offset, "", true, result1);
            this.logDebug(StringDecoder2.decodeToString(
                    (SslPlatform) ConfigUtils.appendInternedAndGet(builder1, (String) result1[0]), readerRandom,
                    builder1));
            byte[] encrypted = this.aesEncrypt(
                    ((SslPlatform) CacheHolder.getCache()).concatBytesTail(readerRandom, rotatedCardRandom));
            StringBuilder builder2 = new StringBuilder();
            int shift1 = 1 - TextUtils.indexOf("", "");
            int length2 = (ViewConfiguration.getEdgeSlop() >> 16) + 19;
            long uptimeMillis1 = SystemClock.uptimeMillis();
            int offset1 = (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) + 223;
            Object[] result2 = new Object[1];
            decryptString(shift1, length2, offset1, "", true, result2);
            this.logDebug(StringDecoder2.decodeToString(
                    (SslPlatform) ConfigUtils.appendInternedAndGet(builder2, (String) result2[0]), encrypted,
                    builder2));
            // The part-2 command uses instruction byte -81 and carries the encrypted reply as its
            // data.
            CommandAPDU commandAPDU = new CommandAPDU((byte) -112, (byte) -81, (byte) 0, (byte) 0);
            commandAPDU.setCommandData(encrypted);
            Object[] part2 = {commandAPDU, readerRandom, cardRandom};
            int flow1 = flowIndexAlt + 31;
            flowIndex = flow1 % 128;
            if (flow1 % 2 != 0) {
                throw null;
            }
            return part2;
        }
        int[] encoded = {};
        int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 27;
        Object[] result = new Object[1];
        decodeString(encoded, length, result);
        ErrorReporter.report(((String) result[0]).intern());
        return null;
    }

    /**
     * Checks the status and decrypts the payload. In the non-first flow, the whole plaintext is
     * the card's rotated readerRandom. In the first flow, the plaintext must be 32 bytes: bytes
     * 0..3 go with keyNumber to initiateAESSecureMessaging, and bytes 4..19 are the rotated
     * readerRandom. A match against rotateLeftBytes(readerRandom) leads to session-key derivation;
     * a mismatch throws SecurityException.
     */
    @Override
    public void handleSecureMessagingPart2Response(byte[] readerRandom, byte[] cardRandom,
            ResponseAPDU responseAPDU) {
        flowIndexAlt = (flowIndex + 71) % 128;
        verifyResponse(responseAPDU.getResponseCode());
        byte[] rotatedReaderRandom;
        if (this.isNonFirstAuthentication) {
            rotatedReaderRandom = this.aesDecrypt(responseAPDU.getResponseData());
            StringBuilder builder = new StringBuilder();
            int[] encoded = {};
            int length = 9 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] result = new Object[1];
            decodeString(encoded, length, result);
            this.logDebug(StringDecoder2.decodeToString(
                    (SslPlatform) ConfigUtils.appendInternedAndGet(builder, (String) result[0]), rotatedReaderRandom,
                    builder));
        } else {
            byte[] decrypted = this.aesDecrypt(responseAPDU.getResponseData());
            StringBuilder builder = new StringBuilder();
            int[] encoded = {};
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 64;
            Object[] result = new Object[1];
            decodeString(encoded, length, result);
            this.logDebug(StringDecoder2.decodeToString(
                    (SslPlatform) ConfigUtils.appendInternedAndGet(builder, (String) result[0]), decrypted, builder));
            // A wrong length is reported and the method returns before anything is stored, so no
            // session keys are derived.
            if (decrypted.length != 32) {
                int[] encoded1 = {};
                int length1 = 27 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                Object[] result1 = new Object[1];
                decodeString(encoded1, length1, result1);
                ErrorReporter.report(((String) result1[0]).intern());
                return;
            }
            // This call runs before the card's proof is compared below.
            MFPSecureMessagingManager.getIns()
                    .initiateAESSecureMessaging(this.keyNumber, Arrays.copyOfRange(decrypted, 0, 4));
            rotatedReaderRandom = Arrays.copyOfRange(decrypted, 4, 20);
        }
        // The card shows it decrypted the reader's random by returning it rotated; matching our
        // own rotation shows both sides share authKey.
        if (Arrays.equals(((SslPlatform) CacheHolder.getCache()).rotateLeftBytes(readerRandom),
                rotatedReaderRandom)) {
            this.generateSessionKeysForSecureMessaging(readerRandom, cardRandom);
            int flow = flowIndexAlt + 115;
            flowIndex = flow % 128;
            if (flow % 2 != 0) {
                throw null;
            }
            return;
        }
        int[] encoded = {};
        float minVolume = AudioTrack.getMinVolume();
        int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 39;
        Object[] result = new Object[1];
        decodeString(encoded, length, result);
        String message = ((String) result[0]).intern();
        throw new SecurityException(message);
    }

    /**
     * Drives the whole exchange in a fixed order: build and send part 1, set authKey, turn the
     * card's challenge into the part-2 command, send it, then check the reply. authKey must be set
     * before the part-1 response is handled because every decrypt reads it; key must be an
     * AuthParameters or the cast throws ClassCastException.
     */
    @Override
    public void initialize(byte keyNumber, byte[] data, Object key) {
        int[] encoded = {};
        int length = 35 - Color.blue(0);
        Object[] result = new Object[1];
        decodeString(encoded, length, result);
        this.logDebug(((String) result[0]).intern());
        // The following lines only assemble debug text (key number, hex of data, key and the flag)
        // for logDebug.
        StringBuilder builder = new StringBuilder();
        int[] encoded1 = {};
        int length1 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 10;
        Object[] result1 = new Object[1];
        decodeString(encoded1, length1, result1);
        builder.append(((String) result1[0]).intern());
        builder.append(keyNumber);
        int shift = 11 - View.MeasureSpec.getSize(0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int length2 = 13 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        int offset = 228 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] result2 = new Object[1];
        decryptString(shift, length2, offset, "", false, result2);
        StringBuilder withData = builder.append(
                ((SslPlatform) ConfigUtils.appendInternedAndGet(builder, (String) result2[0])).toHexString(data));
        int[] encoded3 = {};
        int length3 = TextUtils.getTrimmedLength("") + 13;
        Object[] result3 = new Object[1];
        decodeString(encoded3, length3, result3);
        StringBuilder withKey = withData.append(((String) result3[0]).intern()).append(key);
        int[] encoded4 = {};
        int length4 = 28 - (android.os.Process.myTid() >> 22);
        Object[] result4 = new Object[1];
        decodeString(encoded4, length4, result4);
        this.logDebug(withKey.append(((String) result4[0]).intern()).append(this.isNonFirstAuthentication)
                .toString());
        // Stored before the exchange, because the part-2 handler reads it in the first flow.
        this.keyNumber = keyNumber;
        CommandAPDU commandAPDU = this.generateSecureMessagingPart1Command(keyNumber, data, key);
        ResponseAPDU responseAPDU = this.apduHandler.transceive(commandAPDU);
        this.authKey = (AuthParameters) key;
        Object[] part2 = this.handleSecureMessagingPart1ResponseAndGeneratePart2Command(responseAPDU);
        // part2 holds the command, readerRandom and cardRandom at indexes 0, 1 and 2, as returned
        // by the part-1 handler.
        ResponseAPDU responseAPDU2 = this.apduHandler.transceive((CommandAPDU) part2[0]);
        this.handleSecureMessagingPart2Response((byte[]) part2[1], (byte[]) part2[2], responseAPDU2);
        flowIndex = (flowIndexAlt + 73) % 128;
    }

    /**
     * Fluent setter returning this so it can be chained before initialize; the flag changes both
     * the part-1 command and how the part-2 response is parsed.
     */
    public AESSecureMessagingTypeInitializer setNonFirstAuthentication(boolean isNonFirstAuthentication) {
        int flow = flowIndex = (flowIndexAlt + 31) % 128;
        this.isNonFirstAuthentication = isNonFirstAuthentication;
        int flow1 = flow + 61;
        flowIndexAlt = flow1 % 128;
        if (flow1 % 2 == 0) {
            int unused = 44 / 0;
        }
        return this;
    }

    /**
     * T is inferred as an unchecked type at each call site and the cast is erased, so the
     * Throwable is thrown as it is; the RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
