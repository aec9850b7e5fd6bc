/*
 * Runs an originality check for a card handled as an extension of DESFireEV3. The certificate file
 * is checked against a stored public key. Then a 16-byte random challenge (rndA) is sent, and the
 * reply is split into rndB and a 64-byte signature. That signature is verified with the
 * certificate's public key over a hash built from rndB and rndA. Log tags, log labels and the
 * stored key string are produced at run time by two static decoders, which read the key fields
 * that initKeys sets and use method objects loaded by reflection and cached in the shared
 * ReflectiveLoader.methodCache.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.encoded.cursor.CharPairCursor;
import com.encoded.cursor.CharStreamCursor;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.interfaces.ILogger;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.ReflectiveLoader;
import unnamed.SslPlatform;
import unnamed.LogWriter;
import unnamed.LogText;
import unnamed.StringDecoder2;
import unnamed.EcdsaVerifier;
import unnamed.CacheHolder;
import unnamed.CryptoProvider;
import unnamed.ConfigUtils;

/**
 * Instances carry rndA and rndB from retrieveSignatureB to doOriginalityCheck, so one card object
 * should not run two checks at once.
 */
class MifareDUOX extends DESFireEV3 implements IMifareDUOX {
    /**
     * Set once in the static block from decryptString with seed 6917; the methods below produce
     * their own tag with the same seed instead of reading this field.
     */
    private static final String TAG;

    /**
     * Set by the constructor through decryptChars and passed to
     * DESFireUtil.isCertificateFileOriginal to check the certificate file read from the card.
     */
    private String originalityCertPublicKey;
    private static int counterA = 1;
    private static int sequenceState;
    /**
     * Random challenge, replaced with 16 fresh bytes on every retrieveSignatureB call, and later
     * hashed together with rndB.
     */
    byte[] rndA;

    /**
     * Slice of the card's reply from index 3 up to 68 bytes before the end; it stays null until
     * retrieveSignatureB has run.
     */
    byte[] rndB;

    /**
     * The five key fields are set only by initKeys and are read by the decoders; keyE feeds the
     * XOR mask in decryptString, and keyA to keyD feed the pair cipher in decryptChars.
     */
    private static long keyE;

    private static int counterB;
    private static char keyC;
    private static char keyD;
    private static char keyA;
    private static char keyB;
    /**
     * Static initializers run in source order, so counterA and sequenceBase are already 1 when the
     * static block below runs.
     */
    private static int sequenceBase = 1;

    static {
        // Must run before the first decode, because both decoders read the key fields, which would
        // otherwise still be zero.
        initKeys();
        // combineMeasuredStates(0, 0) ORs two zero states, so the seed is exactly 6917.
        int tagSeed = 6917 - View.combineMeasuredStates(0, 0);
        Object[] tagOut = new Object[1];
        MifareDUOX.decryptString("", tagSeed, tagOut);
        TAG = ((String) tagOut[0]).intern();
        // With counterA still 1, counterB starts at (1 + 47) % 128 = 48.
        counterB = (MifareDUOX.counterA + 47) % 128;
    }

    public MifareDUOX(CacheHolder cacheHolder) {
        super(cacheHolder);
        // Color.rgb(0, 0, 0) is opaque black, -16777216, so keyLength is -16777086 + 16777216 =
        // 130, the number of chars decryptChars keeps.
        int keyLength = -16777086 - Color.rgb(0, 0, 0);
        Object[] keyOut = new Object[1];
        MifareDUOX.decryptChars("", keyLength, keyOut);
        this.originalityCertPublicKey = ((String) keyOut[0]).intern();
        this.mType = CardType.g;
    }

    // Deciphers the input two chars at a time with a 16-round TEA-style cipher;
    // the round function and the cursor step are resolved by reflection.
    private static void decryptChars(String encoded, int length, Object[] out) {
        try {
            Integer advanceKey = -223758166;
            Integer roundKey = 546053387;
            // A null input leaves input null, and input.length on the next lines throws a
            // NullPointerException, which leaves through rethrow.
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            CharPairCursor cursor = new CharPairCursor();
            char[] output = new char[input.length];
            cursor.pos = 0;
            char[] pair = new char[2];
            MifareDUOX.sequenceState = (MifareDUOX.sequenceBase + 11) % 128;
            // Each outer pass reads the two chars at cursor.pos, so the input must have even
            // length; an odd length makes input[pos] read past the end on the last pass.
            pairs: while (true) {
                int pos = cursor.pos;
                if (pos >= input.length) {
                    break;
                }
                pair[0] = input[pos];
                pos++;
                pair[1] = input[pos];
                MifareDUOX.sequenceState = (MifareDUOX.sequenceBase + 47) % 128;
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, ending at
                // 58224 - 16 * 40503 = -589824.
                int sum = 58224;
                int round = 0;
                Throwable error;
                while (true) {
                    if (round < 16) {
                        MifareDUOX.sequenceState = (MifareDUOX.sequenceBase + 113) % 128;
                        char right = pair[1];
                        char left = pair[0];
                        // Java's + binds tighter than ^, so this is (left + sum) XOR ((left << 4)
                        // + k), where k is the low 16 bits of keyD XOR a fixed 64-bit constant.
                        int mixed = left + sum ^ (left << 4) + (char) (int) (MifareDUOX.keyD ^ 0xcecfd77c07cc4b9fL);
                        int shifted = left >>> 5;
                        char roundKeyChar = MifareDUOX.keyC;
                        Object[] args;
                        HashMap cache;
                        Object roundMethod;
                        try {
                            // The reflective round method gets the right half, the two terms above
                            // and keyC, and the char it returns becomes the new right half.
                            args = new Object[4];
                            args[3] = (int) roundKeyChar;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) right;
                            cache = ReflectiveLoader.methodCache;
                            roundMethod = cache.get(roundKey);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        Class<Integer> intType = int.class;
                        char newRight;
                        try {
                            // The first call loads the class and looks up the method, then caches
                            // it under roundKey; later pairs and later calls reuse the cached
                            // object.
                            if (roundMethod == null) {
                                char loaderKey = (char) (android.os.Process.myPid() >> 22);
                                int loaderLength = TextUtils.lastIndexOf("", '0', 0) + 9;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                // The loader arguments come from platform calls that are constant
                                // in a normal run; for example, uptime is positive, so the third
                                // argument is 1 - 1 = 0.
                                roundMethod = ((Class) ReflectiveLoader.loadClass(loaderKey, loaderLength,
                                        1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                        .getMethod("", intType, intType, intType, intType);
                                cache.put(roundKey, roundMethod);
                            }
                            newRight = (Character) ((Method) roundMethod).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        pair[1] = newRight;
                        char oldLeft = pair[0];
                        // Same mixing as above but on the new right half with keyB; the result and
                        // keyA go to the second round call, whose output replaces the left half.
                        int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (MifareDUOX.keyB ^ 0xcecfd77c07cc4b9fL);
                        int shiftedRight = newRight >>> 5;
                        char secondKeyChar = MifareDUOX.keyA;
                        char newLeft;
                        try {
                            Object[] secondArgs = new Object[4];
                            secondArgs[3] = (int) secondKeyChar;
                            secondArgs[2] = shiftedRight;
                            secondArgs[1] = mixedRight;
                            secondArgs[0] = (int) oldLeft;
                            // This lookup uses the same roundKey as the first one, so once either
                            // branch has loaded a method, both halves go through that one cached
                            // method.
                            Object secondMethod = cache.get(roundKey);
                            if (secondMethod == null) {
                                secondMethod = ((Class) ReflectiveLoader.loadClass((char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                                        8 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), KeyEvent.getDeadChar(0, 0)))
                                        .getMethod("", intType, intType, intType, intType);
                                cache.put(roundKey, secondMethod);
                            }
                            newLeft = (Character) ((Method) secondMethod).invoke(null, secondArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        pair[0] = newLeft;
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    // The finished pair is stored at the position it was read from, so output
                    // keeps input's layout, two chars per pair.
                    int outPos = cursor.pos;
                    output[outPos] = pair[0];
                    output[outPos + 1] = pair[1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        HashMap cache = ReflectiveLoader.methodCache;
                        // The advance method gets the cursor twice and must move cursor.pos
                        // forward; the outer loop ends only once pos reaches input.length.
                        Object advanceMethod = cache.get(advanceKey);
                        if (advanceMethod == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            advanceMethod = ((Class) ReflectiveLoader.loadClass((char) ((packedPosition < 0L ? -1
                                    : packedPosition == 0L ? 0 : 1) + 1), TextUtils.indexOf("", "", 0) + 8,
                                    android.os.Process.getThreadPriority(0) + 20 >> 6))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(advanceKey, advanceMethod);
                        }
                        ((Method) advanceMethod).invoke(null, args);
                        continue pairs;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                    break;
                }
                // Method.invoke wraps any exception from the target in an
                // InvocationTargetException; unwrapping it passes the target's own exception to
                // the caller.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Only the first length chars are kept; a length larger than the input makes the
            // String constructor throw StringIndexOutOfBoundsException.
            out[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves as an unchecked throw, so the method needs no
            // throws clause.
            throw rethrow(thrown);
        }
    }

    // Deciphers the input char by char: each char goes through a reflectively
    // resolved transform and is XOR-ed with keyE.
    private static void decryptString(String encoded, int base, Object[] out) {
        try {
            Integer transformKey = 2139151830;
            Integer advanceKey = 1047182000;
            // sequenceBase is only ever set to 1, so state is 32, which is even, and execution
            // goes on past the check below.
            int state = MifareDUOX.sequenceBase + 31;
            MifareDUOX.sequenceState = state % 128;
            if (state % 2 != 0) {
                throw null;
            }
            Object chars;
            if (encoded != null) {
                chars = encoded.toCharArray();
                MifareDUOX.sequenceState = (MifareDUOX.sequenceBase + 17) % 128;
            } else {
                chars = encoded;
            }
            char[] input = (char[]) chars;
            CharStreamCursor cursor = new CharStreamCursor();
            // The seed travels on the cursor, since the cursor is the only argument besides the
            // current char that the reflective transform receives.
            cursor.base = base;
            int length = input.length;
            // First pass: each char goes through the transform and the XOR mask into a long slot;
            // second pass: each slot is narrowed to a char.
            long[] decoded = new long[length];
            cursor.pos = 0;
            Throwable error;
            while (true) {
                int pos = cursor.pos;
                if (pos >= input.length) {
                    char[] output = new char[length];
                    // Resets the shared cursor so the second pass walks from index 0 again through
                    // the same advance method.
                    cursor.pos = 0;
                    while (true) {
                        int outPos = cursor.pos;
                        if (outPos >= input.length) {
                            out[0] = new String(output);
                            return;
                        }
                        // Narrowing through int to char keeps only the low 16 bits of the decoded
                        // long.
                        output[outPos] = (char) (int) decoded[outPos];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            HashMap cache = ReflectiveLoader.methodCache;
                            Object advanceMethod = cache.get(advanceKey);
                            if (advanceMethod == null) {
                                char loaderKey = (char) Color.argb(0, 0, 0, 0);
                                int loaderLength = 8 - View.combineMeasuredStates(0, 0);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                advanceMethod = ((Class) ReflectiveLoader.loadClass(loaderKey, loaderLength,
                                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(advanceKey, advanceMethod);
                            }
                            ((Method) advanceMethod).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    break;
                }
                char current = input[pos];
                HashMap cache;
                long transformed;
                try {
                    Object[] args = new Object[3];
                    args[2] = cursor;
                    args[1] = cursor;
                    args[0] = (int) current;
                    cache = ReflectiveLoader.methodCache;
                    Object transformMethod = cache.get(transformKey);
                    if (transformMethod == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        char loaderKey = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                        int loaderLength = 8 - Color.alpha(0);
                        float zeroLength = PointF.length(0.0F, 0.0F);
                        Method method = ((Class) ReflectiveLoader.loadClass(loaderKey, loaderLength,
                                zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1))
                                .getMethod("", int.class, Object.class, Object.class);
                        cache.put(transformKey, method);
                        transformMethod = method;
                    }
                    // The transform returns a boxed Long; if it returned some other type, the cast
                    // would throw, be caught below, and be rethrown unchecked.
                    transformed = (Long) ((Method) transformMethod).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                // The mask keyE XOR a fixed constant is computed on every char; it is the same
                // value for every position as long as keyE is unchanged.
                decoded[pos] = transformed ^ (MifareDUOX.keyE ^ 0xe6b3c7dca66c10c9L);
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    // Reuses the map fetched for the transform lookup, so the advance method is
                    // cached in the same shared ReflectiveLoader.methodCache under advanceKey.
                    Object advanceMethod = cache.get(advanceKey);
                    if (advanceMethod == null) {
                        advanceMethod = ((Class) ReflectiveLoader.loadClass((char) View.getDefaultSize(0, 0),
                                8 - (ViewConfiguration.getScrollBarSize() >> 8), View.resolveSizeAndState(0, 0, 0)))
                                .getMethod("", Object.class, Object.class);
                        cache.put(advanceKey, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, args);
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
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
     * Public and idempotent: calling it again writes the same five values, so the decoders' output
     * does not change.
     */
    public static void initKeys() {
        MifareDUOX.keyB = (char) 45227;
        MifareDUOX.keyA = (char) 6542;
        MifareDUOX.keyD = (char) 57140;
        MifareDUOX.keyC = (char) 8546;
        MifareDUOX.keyE = 7392464163550488763L;
    }

    /**
     * Returns false as soon as the certificate file fails the stored-key check, without sending a
     * challenge. Otherwise the result is the ECDSA verification of the card's signature over the
     * hash of rndB and rndA, using the public key taken from that certificate. Every step is
     * logged at LogLevel.a under the same tag.
     */
    @Override
    public boolean doOriginalityCheck() {
        // ViewConfiguration.getKeyRepeatDelay() is far below 65536, so the shift gives 0 and the
        // seed is 6917, the same tag seed used elsewhere.
        int tagSeed = 6917 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] tagOut = new Object[1];
        MifareDUOX.decryptString("", tagSeed, tagOut);
        String tag = ((String) tagOut[0]).intern();
        // Reads the certificate through the inherited readData with arguments 1, 0, 0; the same
        // bytes are used for the stored-key check and for extracting the public key.
        byte[] certificate = this.readData(1, 0, 0);
        ILogger.LogLevel level = ILogger.LogLevel.a;
        StringBuilder certBuilder = new StringBuilder();
        int certLabelSeed = 43049 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] certLabel = new Object[1];
        MifareDUOX.decryptString("", certLabelSeed, certLabel);
        this.modulesObj.settings.write(level, tag, StringDecoder2.appendHex(
                (SslPlatform) ConfigUtils.appendAndGetProvider(certBuilder, (String) certLabel[0]), certificate, certBuilder));
        if (!DESFireUtil.isCertificateFileOriginal(certificate, this.originalityCertPublicKey, this.modulesObj)) {
            MifareDUOX.counterA = (MifareDUOX.counterB + 73) % 128;
            MifareDUOX.counterB = (MifareDUOX.counterA + 9) % 128;
            return false;
        }

        // Must come before getHashedMessageForOC, because this call sets rndA and rndB; in the
        // reverse order the hash would use null or earlier values.
        byte[] signature = this.retrieveSignatureB();
        StringBuilder signatureBuilder = new StringBuilder();
        int signatureLabelSeed = ImageFormat.getBitsPerPixel(0) + 31532;
        Object[] signatureLabel = new Object[1];
        MifareDUOX.decryptString("", signatureLabelSeed, signatureLabel);
        this.modulesObj.settings.write(level, tag, StringDecoder2.appendHex(
                (SslPlatform) ConfigUtils.appendAndGetProvider(signatureBuilder, (String) signatureLabel[0]), signature, signatureBuilder));
        CryptoProvider provider = CacheHolder.getCache();
        // The key is pulled from the certificate's ASN.1 structure and turned into a string by the
        // provider, because verifyEcdsa takes the key as a String.
        byte[] publicKeyBytes = DESFireUtil.decodeASN1AndExtractPublicKey(certificate);
        String publicKey = ((SslPlatform) provider).decodeString(publicKeyBytes);
        StringBuilder publicKeyBuilder = new StringBuilder();
        int publicKeyLabelSeed = 37423 - Color.alpha(0);
        Object[] publicKeyLabel = new Object[1];
        MifareDUOX.decryptString("", publicKeyLabelSeed, publicKeyLabel);
        this.modulesObj.settings.write(level, tag, publicKeyBuilder.append(((String) publicKeyLabel[0]).intern()).append(publicKey).toString());
        // Argument order is rndB first, then rndA, which must match how the card built its signed
        // message.
        byte[] hashedMessageForOC = DESFireUtil.getHashedMessageForOC(this.rndB, this.rndA);
        EcdsaVerifier verifier = this.modulesObj.sourceRef.getSignatureVerifier();
        StringBuilder verifySignatureBuilder = new StringBuilder();
        int verifySignatureLabelSeed = 59539 - (android.os.Process.myTid() >> 22);
        Object[] verifySignatureLabel = new Object[1];
        MifareDUOX.decryptString("", verifySignatureLabelSeed, verifySignatureLabel);
        // Logs the same signature bytes again, this time under the label for the verification
        // step.
        this.modulesObj.settings.write(level, tag, StringDecoder2.appendHex(
                (SslPlatform) ConfigUtils.appendAndGetProvider(verifySignatureBuilder, (String) verifySignatureLabel[0]), signature, verifySignatureBuilder));
        StringBuilder hashBuilder = new StringBuilder();
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0, so the sign term is 0 and the seed is 52103.
        int hashLabelSeed = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 52103;
        Object[] hashLabel = new Object[1];
        MifareDUOX.decryptString("", hashLabelSeed, hashLabel);
        this.modulesObj.settings.write(level, tag, StringDecoder2.appendHex(
                (SslPlatform) ConfigUtils.appendAndGetProvider(hashBuilder, (String) hashLabel[0]), hashedMessageForOC, hashBuilder));
        // verified is what the method returns; the log line after it records the flag.
        boolean verified = verifier.verifyEcdsa(publicKey, signature, hashedMessageForOC);
        StringBuilder resultBuilder = new StringBuilder();
        int resultLabelSeed = MotionEvent.axisFromString("") + 15032;
        Object[] resultLabel = new Object[1];
        MifareDUOX.decryptString("", resultLabelSeed, resultLabel);
        this.modulesObj.settings.write(level, tag, LogText.appendFlag((String) resultLabel[0], resultBuilder, verified));
        int state = MifareDUOX.counterB + 69;
        MifareDUOX.counterA = state % 128;
        if (state % 2 == 0) {
            int trap = 70 / 0;
        }
        return verified;
    }

    /**
     * Sends the challenge and returns the signature part of the reply. It also sets rndA before
     * sending and rndB after receiving, which doOriginalityCheck relies on.
     */
    private byte[] retrieveSignatureB() {
        this.rndA = this.modulesObj.sourceRef.randomBytes(16);
        CryptoProvider provider = CacheHolder.getCache();
        byte[][] parts = {this.rndA};
        // With a single part, the command data is just the 16 rndA bytes.
        byte[] commandData = ((SslPlatform) provider).concatAll(parts);
        LogWriter logger = this.modulesObj.settings;
        ILogger.LogLevel level = ILogger.LogLevel.a;
        int tagSeed = 6917 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] tagOut = new Object[1];
        MifareDUOX.decryptString("", tagSeed, tagOut);
        String tag = ((String) tagOut[0]).intern();
        StringBuilder rndABuilder = new StringBuilder();
        int rndALabelLength = TextUtils.indexOf("", '0', 0, 0) + 8;
        Object[] rndALabel = new Object[1];
        MifareDUOX.decryptChars("", rndALabelLength, rndALabel);
        CryptoProvider rndAProvider = ConfigUtils.appendAndGetProvider(rndABuilder, (String) rndALabel[0]);
        byte[] currentRndA = this.rndA;
        logger.write(level, tag, StringDecoder2.appendHex((SslPlatform) rndAProvider, currentRndA, rndABuilder));
        LogWriter commandLogger = this.modulesObj.settings;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int commandTagSeed = 6918 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] commandTagOut = new Object[1];
        MifareDUOX.decryptString("", commandTagSeed, commandTagOut);
        String commandTag = ((String) commandTagOut[0]).intern();
        // getScrollDefaultDelay() is far below 65536, so the shift gives 0 and 27 chars of the
        // decoded message are kept.
        int commandMessageLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 27;
        Object[] commandMessage = new Object[1];
        MifareDUOX.decryptChars("", commandMessageLength, commandMessage);
        commandLogger.write(level, commandTag, ((String) commandMessage[0]).intern());
        IDESFireEV1.CommunicationType type;
        // The command byte (byte) -120 is 0x88 as an unsigned byte; the exchange uses Plain
        // communication, with no MAC or encryption applied by the command.
        DESFireCommand command = new DESFireCommand((byte) -120, (byte) 0, (byte) 1, commandData, (byte) 0,
                type = IDESFireEV1.CommunicationType.Plain);
        // The response is built with the same communication type and the card's command set, and
        // transceive fills its mData.
        DESFireResponse response = new DESFireResponse(type, this.getCommandSet());
        this.transceive(command, response);
        int responseTagSeed = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6917;
        Object[] responseTagOut = new Object[1];
        MifareDUOX.decryptString("", responseTagSeed, responseTagOut);
        String responseTag = ((String) responseTagOut[0]).intern();
        StringBuilder responseBuilder = new StringBuilder();
        // getFadingEdgeLength() is small, so the shift gives 0 and the label keeps 42 chars.
        int responseLabelLength = 42 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] responseLabel = new Object[1];
        MifareDUOX.decryptChars("", responseLabelLength, responseLabel);
        CryptoProvider responseProvider = ConfigUtils.appendAndGetProvider(responseBuilder, (String) responseLabel[0]);
        this.modulesObj.settings.write(level, responseTag, StringDecoder2.appendHex((SslPlatform) responseProvider, response.mData, responseBuilder));
        byte[] responseData = response.mData;
        // For an 87-byte reply, this takes indices 3 to 18, 16 bytes. A reply under 71 bytes gives
        // an end before 3, and copyOfRange throws IllegalArgumentException; exactly 71 bytes gives
        // an empty rndB.
        this.rndB = Arrays.copyOfRange(responseData, 3, responseData.length - 68);
        float minVolume = AudioTrack.getMinVolume();
        // AudioTrack.getMinVolume() is 0.0, so the sign term is 0 and the seed is 6917.
        int rndBTagSeed = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6917;
        Object[] rndBTagOut = new Object[1];
        MifareDUOX.decryptString("", rndBTagSeed, rndBTagOut);
        String rndBTag = ((String) rndBTagOut[0]).intern();
        StringBuilder rndBBuilder = new StringBuilder();
        int rndBLabelSeed = Gravity.getAbsoluteGravity(0, 0) + 18973;
        Object[] rndBLabel = new Object[1];
        MifareDUOX.decryptString("", rndBLabelSeed, rndBLabel);
        CryptoProvider rndBProvider = ConfigUtils.appendAndGetProvider(rndBBuilder, (String) rndBLabel[0]);
        this.modulesObj.settings.write(level, rndBTag, StringDecoder2.appendHex((SslPlatform) rndBProvider, this.rndB, rndBBuilder));
        byte[] signatureData = response.mData;
        // Always 64 bytes, from 66 bytes before the end to 2 bytes before it; for an 87-byte reply
        // that is indices 21 to 84, with bytes 19 and 20 and the last two bytes unused.
        byte[] signature = Arrays.copyOfRange(signatureData, signatureData.length - 66, signatureData.length - 2);
        int state = MifareDUOX.counterA + 33;
        MifareDUOX.counterB = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return signature;
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked ones included, is thrown
     * without being wrapped. The RuntimeException return type lets callers write throw rethrow(x)
     * to satisfy flow analysis, though the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw ((T) thrown);
    }
}
