/*
 * Implements INTAG424DNA by turning each public call into commands run through the shared
 * MIFAREPrimeCommandController.INS, with logging before and after. Most methods follow one path:
 * decode the labels they need with decodeString, log the inputs, check them with
 * ParameterValidator, then execute a command object or hand off to NTAG424DNAHelper, the AES or
 * LRP secure messaging initializers or SUNMessageUtility, and log the result. Log labels and fixed
 * text values come from decodeString, which reads the static charTable and decodeKey, so
 * initCharTable in the static initializer must finish before anything else runs. Several methods
 * build on others: readNDEF and writeNDEF select the application and file first, and the short
 * readData and writeData overloads fetch file settings from the card before calling the fuller
 * overloads. The static counters stateA, stateB, previousStep and currentStep are shared by every
 * instance and updated on most calls.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.nfc.NdefMessage;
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

import com.shield.runtime.DecodeState2;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.interfaces.ILogger;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.AuthParameters;
import unnamed.CacheHolder;
import unnamed.ErrorReporter2;
import unnamed.FlagFormatter;
import unnamed.LogStrings;
import unnamed.LogWriter;
import unnamed.Logger4;
import unnamed.NdefData;
import unnamed.NdefPayload;
import unnamed.NfcReader;
import unnamed.ReflectiveLoader;
import unnamed.SignatureVerifier;
import unnamed.SslPlatform;
import unnamed.StringDecoder2;
import unnamed.TextJoiner;
import unnamed.UtilityProvider;

class NTAG424DNAImpl implements INTAG424DNA {
    /**
     * Read by decodeString to derive currentStep; no code shown here assigns it, so it keeps its
     * default of 0.
     */
    private static int previousStep;
    /**
     * Starts at 1 and is overwritten by decodeString: (previousStep + 23) % 128 after each
     * character and (previousStep + 105) % 128 once a string is built, which with previousStep at
     * 0 leaves it at 105.
     */
    private static int currentStep = 1;
    // Counters driven by the control-flow checks spread over the methods.
    private static int stateA;
    /**
     * Long key passed to the mixing step of decodeString for every character; it is set by
     * initCharTable and stays 0 until that runs.
     */
    private static long decodeKey;
    /**
     * Shared table of encoded characters filled by initCharTable. decodeString reads length
     * entries starting at offset, so offset + length must stay within the 2944 entries or the read
     * throws ArrayIndexOutOfBoundsException.
     */
    private static char[] charTable;
    /**
     * Decoded once in the static initializer from a slice of charTable and interned.
     */
    private static final String mPublicKey;
    /**
     * Decoded once in the static initializer from another slice of charTable and interned.
     */
    private static final String TAG;
    /**
     * Second shared counter; set to 1 before the table is loaded and then recomputed as (stateA +
     * k) % 128 by the static initializer and many methods. Since both counters start non-negative
     * and each update takes a non-negative sum modulo 128, they stay within 0..127.
     */
    private static int stateB;
    /**
     * Application name passed to isoSelectApplicationByDFName by readNDEF and writeNDEF before the
     * NDEF file is selected.
     */
    private final byte[] appDFName = {};
    /**
     * Two-byte file identifier selected by readNDEF and writeNDEF; the same array instance is
     * passed on every call, so code downstream must not modify it.
     */
    private final byte[] ndefFileId = {4, -31};
    /**
     * Dependency holder given to the constructor; it supplies the logger, the APDU storage and
     * reader and the signature verifier source, and is passed whole to the helper, the
     * initializers, MFPGetUID and SUNMessageUtility.
     */
    private final CacheHolder customModules;
    /**
     * Taken from cache.settings; every log helper casts it to LogWriter, so the settings object
     * must be a LogWriter or logging throws ClassCastException.
     */
    private final Logger4 mLogger;
    /**
     * Built from the same CacheHolder; carries out the file reads for the readData overloads.
     */
    private final NTAG424DNAHelper mNTAG424DNAHelper;

    static {
        // Set before the table is loaded and the two decodes below run, then recomputed from
        // stateA at the end of this block.
        stateB = 1;
        // Must come first: decodeString reads charTable and decodeKey, which are null and 0 until
        // this call, and a null table would make the decodes below throw NullPointerException.
        initCharTable();
        // Length, table offset and seed of the encoded slice are computed from platform calls and
        // fixed numbers; decodeString writes the text into out[0], which is interned and kept as
        // mPublicKey.
        int len = 114 - (ViewConfiguration.getLongPressTimeout() >> 16);
        int pos = (ViewConfiguration.getScrollBarSize() >> 8) + 2711;
        char seed = (char) (TextUtils.getTrimmedLength("") + 56180);
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        mPublicKey = ((String) out[0]).intern();
        // Same steps for TAG, using a different slice of the table.
        int len1 = 14 - ExpandableListView.getPackedPositionType(0L);
        int pos1 = 2666 - TextUtils.getOffsetAfter("", 0);
        char seed1 = (char) View.MeasureSpec.getMode(0);
        Object[] out1 = new Object[1];
        decodeString(len1, pos1, seed1, out1);
        TAG = ((String) out1[0]).intern();
        stateB = (stateA + 115) % 128;
    }

    /**
     * Prepares the process-wide singletons for this card. Any session that
     * MFPSecureMessagingManager reports as authenticated is reset first, so the new instance does
     * not start inside an earlier session. The logger and APDU handler are then set on
     * DESFireLightContext and ChainingAwareMIFAREAPDUHandler.INS, which are shared by the whole
     * process, so the most recently constructed instance decides which logger and handler they
     * use.
     */
    public NTAG424DNAImpl(CacheHolder cache) {
        if (MFPSecureMessagingManager.getIns().isAuthenticated()) {
            MFPSecureMessagingManager.getIns().resetAuthStateAndClearSecureSessionData();
        }
        this.customModules = cache;
        // The same settings object serves as this instance's logger and as the logger handed to
        // DESFireLightContext, so both write to one place.
        mLogger = cache.settings;
        DESFireLightContext.getInstance().setLogger(cache.settings);
        // Commands sent through MIFAREPrimeCommandController by the methods below go out through
        // this handler, so it must be set before any card method is called.
        ChainingAwareMIFAREAPDUHandler.INS.setAPDUHandler(cache.storage);
        mNTAG424DNAHelper = new NTAG424DNAHelper(cache);
    }

    // Decodes one string from the character table and stores it in out[0].
    private static void decodeString(int length, int offset, char mix, Object[] out) {
        // Each character passes through three static methods loaded by reflection: one turns the
        // table char into a long, one mixes that long with the position, decodeKey and mix, and
        // one advances the DecodeState2 passed as both of its arguments. The Method objects are
        // kept in ReflectiveLoader.methodCache under the three Integer keys below, so class
        // loading and lookup happen only on a call that misses the cache.
        try {
            Integer mixKey = 1079641898;
            Integer charKey = 1970509822;
            Integer advanceKey = -647404888;
            DecodeState2 state = new DecodeState2();
            long[] values = new long[length];
            // state.apduExchange is the index for both passes; neither loop increments it here, so
            // progress depends on the advance method moving it forward after each character.
            state.apduExchange = 0;
            Throwable e;
            // First pass: for each index from 0 up to length, reads charTable[offset + index] and
            // stores the mixed value in values[index].
            while (true) {
                int index = state.apduExchange;
                if (index >= length) {
                    // After the first pass the index is reset to 0 and the second pass narrows
                    // each long to a char, advancing the state after each one.
                    char[] chars = new char[length];
                    state.apduExchange = 0;
                    while (true) {
                        int charIndex = state.apduExchange;
                        if (charIndex >= length) {
                            String text = new String(chars);
                            // Final step update once the string is complete; with previousStep at
                            // 0 this gives 105.
                            currentStep = (previousStep + 105) % 128;
                            out[0] = text;
                            return;
                        }
                        // The casts keep only the low 16 bits of each long, so a mixed value above
                        // 65535 wraps; for example 65601 becomes char 65.
                        chars[charIndex] = (char) (int) values[charIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            HashMap cache = ReflectiveLoader.methodCache;
                            Object advance = cache.get(advanceKey);
                            // Cache miss: loads the class through ReflectiveLoader, looks up the
                            // static method taking two Object parameters and stores it so later
                            // characters and later calls skip the lookup.
                            if (advance == null) {
                                advance = ((Class) ReflectiveLoader.loadClass((char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                                        8 - Drawable.resolveOpacity(0, 0), View.getDefaultSize(0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(advanceKey, advance);
                            }
                            ((Method) advance).invoke(null, args);
                        } catch (Throwable error) {
                            // Any failure leaves the loop with e set; the code after the outer
                            // loop unwraps it before rethrowing.
                            e = error;
                            break;
                        }
                        // Per-character step update; the update after the last character replaces
                        // it.
                        currentStep = (previousStep + 23) % 128;
                    }
                    break;
                }
                // This read sits outside the inner try blocks, so an index past the end of
                // charTable leaves through the outer catch as the original exception.
                char encoded = charTable[offset + index];
                Object[] args;
                HashMap methods;
                Object charMethod;
                try {
                    args = new Object[]{(int) encoded};
                    methods = ReflectiveLoader.methodCache;
                    charMethod = methods.get(charKey);
                } catch (Throwable error) {
                    e = error;
                    break;
                }
                Class<Integer> intType = int.class;
                Long charValue;
                try {
                    // First use: resolves the char-to-long method, declared with one int
                    // parameter, and caches it.
                    if (charMethod == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Method found = ((Class) ReflectiveLoader.loadClass((char) ((scrollFriction > 0.0F ? 1
                                : scrollFriction == 0.0F ? 0 : -1) - 1),
                                8 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                TextUtils.lastIndexOf("", '0', 0) + 1)).getMethod("", intType);
                        methods.put(charKey, found);
                        charMethod = found;
                    }
                    // The method receives the char widened to int and returns a boxed Long, which
                    // becomes the first argument of the mix step.
                    charValue = (Long) ((Method) charMethod).invoke(null, args);
                } catch (Throwable error) {
                    e = error;
                    break;
                }
                // The mix call takes (value, position, decodeKey, mix) in that order, matching the
                // long, long, long, int parameter types used when the method is looked up.
                long position = state.apduExchange;
                long keyValue = NTAG424DNAImpl.decodeKey;
                long decoded;
                try {
                    Object[] mixArgs = new Object[4];
                    mixArgs[3] = (int) mix;
                    mixArgs[2] = keyValue;
                    mixArgs[1] = position;
                    mixArgs[0] = charValue;
                    Object mixMethod = methods.get(mixKey);
                    if (mixMethod == null) {
                        char loaderKey = (char) ExpandableListView.getPackedPositionGroup(0L);
                        float minVolume = AudioTrack.getMinVolume();
                        Class mixClass = (Class) ReflectiveLoader.loadClass(loaderKey, 8 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                Color.blue(0));
                        Class[] paramTypes = new Class[4];
                        Class<Long> longType = long.class;
                        paramTypes[0] = longType;
                        paramTypes[1] = longType;
                        paramTypes[2] = longType;
                        paramTypes[3] = intType;
                        mixMethod = mixClass.getMethod("", paramTypes);
                        methods.put(mixKey, mixMethod);
                    }
                    decoded = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                } catch (Throwable error) {
                    e = error;
                    break;
                }
                // The value stays a long until the second pass narrows it to a char.
                values[index] = decoded;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = state;
                    advanceArgs[0] = state;
                    // Advances the decode state before the next character; continue restarts the
                    // first pass with the updated index.
                    Object advanceMethod = methods.get(advanceKey);
                    if (advanceMethod == null) {
                        advanceMethod = ((Class) ReflectiveLoader.loadClass((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 8,
                                ViewConfiguration.getFadingEdgeLength() >> 16))
                                .getMethod("", Object.class, Object.class);
                        methods.put(advanceKey, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                    continue;
                } catch (Throwable error) {
                    e = error;
                }
                break;
            }
            // Reflection wraps exceptions thrown by an invoked method in
            // InvocationTargetException, so the cause is rethrown when present and the caught
            // throwable itself otherwise.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // rethrow lets a checked Throwable leave this method even though it declares no
            // exceptions.
            throw rethrow(thrown);
        }
    }

    /**
     * Fills the shared table and key that decodeString depends on. It is public and static, so
     * calling it again replaces charTable with a new array and resets decodeKey.
     */
    public static void initCharTable() {
        char[] chars = new char[2944];
        // Asks StringDecoder2.loadChars to fill all 2944 slots of the new array, starting at index
        // 0, using the ISO-8859-1 charset name.
        StringDecoder2.loadChars("",
                "ISO-8859-1", chars, 0, 2944);
        charTable = chars;
        decodeKey = -4362025172880260238L;
    }

    /**
     * Writes message at LogLevel.a through mLogger with a tag decoded on every call, so each log
     * line costs one more decodeString run on top of the ones that built the message.
     */
    private void logDebug(String message) {
        stateB = (stateA + 91) % 128;
        Logger4 mLogger = this.mLogger;
        ILogger.LogLevel level = ILogger.LogLevel.a;
        int len = (ViewConfiguration.getLongPressTimeout() >> 16) + 14;
        int pos = 2666 - (ViewConfiguration.getTapTimeout() >> 16);
        long uptimeMillis = SystemClock.uptimeMillis();
        char seed = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        String tag = ((String) out[0]).intern();
        ((LogWriter) mLogger).log(level, tag, message);
        stateB = (stateA + 103) % 128;
    }

    /**
     * Same as logDebug but at LogLevel.d, with its tag taken from another slice of the table.
     */
    private void logError(String message) {
        stateB = (stateA + 19) % 128;
        Logger4 mLogger = this.mLogger;
        ILogger.LogLevel level = ILogger.LogLevel.d;
        int len = ImageFormat.getBitsPerPixel(0) + 15;
        int pos = 2666 - (ViewConfiguration.getScrollBarSize() >> 8);
        char seed = (char) TextUtils.indexOf("", "");
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        String tag = ((String) out[0]).intern();
        ((LogWriter) mLogger).log(level, tag, message);
        stateB = (stateA + 67) % 128;
    }

    /**
     * Logs at LogLevel.b; afterwards stateB is updated, and the method returns only when stateA +
     * 77 is odd, ending with NullPointerException otherwise.
     */
    private void logInfo(String message) {
        stateB = (stateA + 91) % 128;
        Logger4 mLogger = this.mLogger;
        ILogger.LogLevel level = ILogger.LogLevel.b;
        int len = 14 - KeyEvent.keyCodeFromString("");
        int pos = ExpandableListView.getPackedPositionChild(0L) + 2667;
        char seed = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        String tag = ((String) out[0]).intern();
        ((LogWriter) mLogger).log(level, tag, message);
        int step = stateA + 77;
        stateB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Logs at LogLevel.c; unlike the other log helpers it updates stateA from stateB, and it
     * returns only when stateB + 41 is even.
     */
    private void logWarning(String message) {
        stateA = (stateB + 75) % 128;
        Logger4 mLogger = this.mLogger;
        ILogger.LogLevel level = ILogger.LogLevel.c;
        int len = TextUtils.indexOf("", "", 0) + 14;
        float length = PointF.length(0.0F, 0.0F);
        int pos = 2666 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        float length1 = PointF.length(0.0F, 0.0F);
        char seed = (char) (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1);
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        String tag = ((String) out[0]).intern();
        ((LogWriter) mLogger).log(level, tag, message);
        int step = stateB + 41;
        stateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Starts an AES secure messaging session with the given key number. Key number, params and
     * salt are logged before ParameterValidator checks them, so invalid arguments still reach the
     * log. After validation a new AESSecureMessagingTypeInitializer built on customModules
     * receives the key number as a byte, the salt and the params. The success message is logged
     * only if initialize returns normally.
     */
    @Override
    public void authenticateEV2First(int keyNo, AuthParameters params, byte[] salt) {
        // One builder collects the label, key number, params and salt text; appendLabel and
        // appendEncoded append to it and the finished text goes to logDebug.
        StringBuilder builder = new StringBuilder();
        int len = Color.blue(0) + 57;
        int pos = ViewConfiguration.getJumpTapTimeout() >> 16;
        char seed = (char) (Color.rgb(0, 0, 0) + 16777216);
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        builder.append(((String) out[0]).intern());
        builder.append(keyNo);
        int len1 = 11 - KeyEvent.keyCodeFromString("");
        int pos1 = 57 - TextUtils.indexOf("", "", 0, 0);
        char seed1 = (char) (49021 - Color.argb(0, 0, 0, 0));
        Object[] out1 = new Object[1];
        decodeString(len1, pos1, seed1, out1);
        builder.append(((String) out1[0]).intern());
        builder.append(params);
        int len2 = android.os.Process.getGidForName("") + 21;
        int pos2 = android.os.Process.getGidForName("") + 69;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char seed2 = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
        Object[] out2 = new Object[1];
        decodeString(len2, pos2, seed2, out2);
        logDebug(StringDecoder2.appendEncoded((SslPlatform) LogStrings.appendLabel(builder, (String) out2[0]), salt, builder));
        ParameterValidator.validateAuthenticateEV2FirstParams(keyNo, params, salt);
        // The (byte) cast keeps the low 8 bits, so 5 stays 5 while 260 would become 4; keeping key
        // numbers in range is left to the validator above.
        new AESSecureMessagingTypeInitializer(customModules).initialize((byte) keyNo, salt, params);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int len3 = 38 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        int pos3 = KeyEvent.keyCodeFromString("") + 88;
        char seed3 = (char) (Color.rgb(0, 0, 0) + 16777216);
        Object[] out3 = new Object[1];
        decodeString(len3, pos3, seed3, out3);
        logDebug(((String) out3[0]).intern());
        // Returns only when stateB + 53 is even; an odd sum ends the call with
        // NullPointerException after the session has been set up.
        int step = stateB + 53;
        stateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Authenticates again within an existing session: the initializer is switched to non-first
     * mode and given null in place of a salt, so only the key number and params reach it. Inputs
     * are logged before validateAuthenticateEV2NonFirst runs.
     */
    @Override
    public void authenticateEV2NonFirst(int keyNo, AuthParameters params) {
        StringBuilder builder = new StringBuilder();
        int len = 59 - TextUtils.indexOf("", '0', 0);
        int pos = MotionEvent.axisFromString("") + 126;
        char seed = (char) Gravity.getAbsoluteGravity(0, 0);
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        StringBuilder builder1 = builder.append(((String) out[0]).intern()).append(keyNo);
        int len1 = 11 - (ViewConfiguration.getTouchSlop() >> 8);
        int pos1 = AndroidCharacter.getMirror('0') + 9;
        char seed1 = (char) (49021 - View.combineMeasuredStates(0, 0));
        Object[] out1 = new Object[1];
        decodeString(len1, pos1, seed1, out1);
        logDebug(builder1.append(((String) out1[0]).intern()).append(params).toString());
        ParameterValidator.validateAuthenticateEV2NonFirst(keyNo, params);
        // setNonFirstAuthentication returns the initializer, so the mode is set before initialize
        // runs on the same object.
        new AESSecureMessagingTypeInitializer(customModules).setNonFirstAuthentication(true)
                .initialize((byte) keyNo, null, params);
        int len2 = 40 - TextUtils.getOffsetAfter("", 0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int pos2 = 186 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        char seed2 = (char) Color.red(0);
        Object[] out2 = new Object[1];
        decodeString(len2, pos2, seed2, out2);
        logDebug(((String) out2[0]).intern());
        stateA = (stateB + 19) % 128;
    }

    /**
     * Starts an LRP secure messaging session. The key number and salt are logged, but the key
     * bytes are not. Validation follows the logging; then a new LRPSecureMessagingTypeInitializer
     * receives the key number as a byte, the salt and the key, in that order. The success message
     * is logged only if initialize returns.
     */
    @Override
    public void authenticateLRPFirst(int keyNo, byte[] key, byte[] salt) {
        StringBuilder builder = new StringBuilder();
        int len = 57 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        float complexToFloat = TypedValue.complexToFloat(0);
        int pos = 225 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        char seed = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 35583);
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        builder.append(((String) out[0]).intern());
        builder.append(keyNo);
        int len1 = 7 - View.getDefaultSize(0, 0);
        float minVolume = AudioTrack.getMinVolume();
        int pos1 = 282 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        char seed1 = (char) (48 - AndroidCharacter.getMirror('0'));
        Object[] out1 = new Object[1];
        decodeString(len1, pos1, seed1, out1);
        // The key bytes are kept out of the log.
        LogStrings.appendLabel(builder, (String) out1[0]);
        int len2 = (ViewConfiguration.getPressedStateDuration() >> 16) + 20;
        int pos2 = AndroidCharacter.getMirror('0') + 20;
        char seed2 = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] out2 = new Object[1];
        decodeString(len2, pos2, seed2, out2);
        logDebug(StringDecoder2.appendEncoded((SslPlatform) LogStrings.appendLabel(builder, (String) out2[0]), salt, builder));
        ParameterValidator.validateAuthenticateLRPFirstParams(keyNo, key, salt);
        new LRPSecureMessagingTypeInitializer(customModules).initialize((byte) keyNo, salt, key);
        int len3 = (KeyEvent.getMaxKeyCode() >> 16) + 37;
        float length = PointF.length(0.0F, 0.0F);
        int pos3 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 289;
        char seed3 = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] out3 = new Object[1];
        decodeString(len3, pos3, seed3, out3);
        logDebug(((String) out3[0]).intern());
        // Returns only when stateA + 45 is odd; an even sum ends the call with
        // NullPointerException after the session is set up.
        int step = stateA + 45;
        stateB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Non-first LRP authentication: logs only the key number, validates the key number and salt,
     * then runs the LRP initializer in non-first mode with null as its second argument and this
     * method's salt as its third.
     */
    @Override
    public void authenticateLRPNonFirst(int keyNo, byte[] salt) {
        StringBuilder builder = new StringBuilder();
        int len = 60 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int pos = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 325;
        char seed = (char) (ViewConfiguration.getTapTimeout() >> 16);
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        builder.append(((String) out[0]).intern());
        builder.append(keyNo);
        int len1 = 55 - AndroidCharacter.getMirror('0');
        int pos1 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 282;
        char seed1 = (char) TextUtils.indexOf("", "");
        Object[] out1 = new Object[1];
        decodeString(len1, pos1, seed1, out1);
        // The key bytes are kept out of the log.
        LogStrings.appendLabel(builder, (String) out1[0]);
        logDebug(builder.toString());
        ParameterValidator.validateAuthenticateLRPNonFirstParams(keyNo, salt);
        new LRPSecureMessagingTypeInitializer(customModules).setNonFirstAuthentication(true)
                .initialize((byte) keyNo, null, salt);
        int len2 = KeyEvent.keyCodeFromString("") + 40;
        int pos2 = KeyEvent.getDeadChar(0, 0) + 386;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char seed2 = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
        Object[] out2 = new Object[1];
        decodeString(len2, pos2, seed2, out2);
        logDebug(((String) out2[0]).intern());
        stateA = (stateB + 87) % 128;
    }

    /**
     * Replaces the settings of one file. After the file number, the settings and the SDM option
     * are validated, the file's current settings are read from the card with getFileSettings, a
     * separate command round trip. Both the new and the current settings are passed to
     * MFPChangeFileSettings, and the completion message is logged only if that command returns.
     */
    @Override
    public void changeFileSettings(int fileNo, NTAG424DNAFileSettings settings) {
        StringBuilder builder = new StringBuilder();
        int len = 47 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        float maxVolume = AudioTrack.getMaxVolume();
        int pos = 1249 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        char seed = (char) (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        StringBuilder builder1 = builder.append(((String) out[0]).intern()).append(fileNo);
        int len1 = ExpandableListView.getPackedPositionType(0L) + 14;
        int pos1 = 1294 - android.os.Process.getGidForName("");
        char seed1 = (char) View.resolveSize(0, 0);
        Object[] out1 = new Object[1];
        decodeString(len1, pos1, seed1, out1);
        logDebug(builder1.append(((String) out1[0]).intern()).append(settings).toString());
        ParameterValidator.validateNTAG424DNAFileNumber(fileNo);
        ParameterValidator.validateFileSettings(settings);
        // Runs after validateFileSettings, so settings is dereferenced only once that check has
        // passed.
        ParameterValidator.validateNTAG424DNASDMOptions(fileNo, settings.isSDMEnabled());
        // If reading the current settings fails, the method stops before the change command is
        // sent.
        NTAG424DNAFileSettings fileSettings = getFileSettings(fileNo);
        MIFAREPrimeCommandController.INS.executeCommand(new MFPChangeFileSettings(fileNo, settings, fileSettings));
        float minVolume = AudioTrack.getMinVolume();
        int len2 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 32;
        int pos2 = -16775907 - Color.rgb(0, 0, 0);
        char seed2 = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
        Object[] out2 = new Object[1];
        decodeString(len2, pos2, seed2, out2);
        logDebug(((String) out2[0]).intern());
        stateA = (stateB + 25) % 128;
    }

    /**
     * Changes one key on the card. Both keys are checked for null, empty and length before
     * anything is logged, and the log line carries the key number and key version with labels in
     * place of the key bytes. The command is MFPChangeKeyCommand with the key number as an int,
     * and completion is logged only if it returns.
     */
    @Override
    public void changeKey(int keyNo, byte[] oldKey, byte[] newKey, byte keyVersion) {
        ParameterValidator.validateNullOrEmpty(oldKey);
        ParameterValidator.validateNullOrEmpty(newKey);
        ParameterValidator.validateKeyLength(oldKey);
        ParameterValidator.validateKeyLength(newKey);
        StringBuilder builder = new StringBuilder();
        float complexToFloat = TypedValue.complexToFloat(0);
        int len = 36 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int pos = 1089 - (ViewConfiguration.getEdgeSlop() >> 16);
        char seed = (char) Color.blue(0);
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        builder.append(((String) out[0]).intern());
        builder.append(keyNo);
        int len1 = TextUtils.getTrimmedLength("") + 12;
        int pos1 = TextUtils.getCapsMode("", 0, 0) + 1125;
        char seed1 = (char) Color.red(0);
        Object[] out1 = new Object[1];
        decodeString(len1, pos1, seed1, out1);
        // The key bytes are kept out of the log.
        LogStrings.appendLabel(builder, (String) out1[0]);
        int len2 = (ViewConfiguration.getLongPressTimeout() >> 16) + 8;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int pos2 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1137;
        float length = PointF.length(0.0F, 0.0F);
        char seed2 = (char) (13801 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
        Object[] out2 = new Object[1];
        decodeString(len2, pos2, seed2, out2);
        LogStrings.appendLabel(builder, (String) out2[0]);
        int len3 = 16 - (KeyEvent.getMaxKeyCode() >> 16);
        int pos3 = 1145 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        char seed3 = (char) (29871 - (android.os.Process.myPid() >> 22));
        Object[] out3 = new Object[1];
        decodeString(len3, pos3, seed3, out3);
        UtilityProvider utils = LogStrings.appendLabel(builder, (String) out3[0]);
        // One-element array so the version prints through the same byte formatter as other data;
        // version 1 becomes {1}.
        byte[] versionBytes = {keyVersion};
        logDebug(LogStrings.appendBytes((SslPlatform) utils, versionBytes, builder));
        MIFAREPrimeCommandController.INS.executeCommand(new MFPChangeKeyCommand(keyNo, oldKey, newKey, keyVersion));
        int len4 = 22 - TextUtils.getTrimmedLength("");
        int pos4 = 1161 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char seed4 = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
        Object[] out4 = new Object[1];
        decodeString(len4, pos4, seed4, out4);
        logDebug(((String) out4[0]).intern());
        stateB = (stateA + 51) % 128;
    }

    /**
     * Checks the card's signature against its UID using the SignatureVerifier from
     * customModules.sourceRef. The UID comes from getCardUID; when that is null or empty, bytes 14
     * to 20 of the getVersion response are used instead. readSignature is called while building
     * the verifyKey arguments, so its card command runs after the UID has been obtained, and
     * whatever it returns, null included, is passed to the verifier. The result is logged and
     * returned.
     */
    @Override
    public boolean doOriginalityCheck() {
        int len = android.os.Process.getGidForName("") + 32;
        int pos = TextUtils.getCapsMode("", 0, 0) + 2680;
        float complexToFloat = TypedValue.complexToFloat(0);
        char seed = (char) (53862 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        logDebug(((String) out[0]).intern());
        byte[] cardUID = getCardUID();
        if (cardUID != null) {
            // Returns past this point only when stateA + 47 is odd; an even sum ends the call with
            // NullPointerException.
            int step = stateA + 47;
            stateB = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            if (cardUID.length == 0) {
                // Arrays.copyOfRange(v, 14, 21) yields 7 bytes: indices 14 to 20 when the response
                // holds at least 21 bytes, zero-padded when it is shorter, and
                // ArrayIndexOutOfBoundsException when it has fewer than 14.
                cardUID = Arrays.copyOfRange(getVersion(), 14, 21);
            }
        } else {
            cardUID = Arrays.copyOfRange(getVersion(), 14, 21);
        }
        // The verifier is looked up again on every call.
        SignatureVerifier verifier = customModules.sourceRef.getSignatureVerifier();
        int len1 = KeyEvent.keyCodeFromString("") + 114;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int pos1 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2710;
        char seed1 = (char) (56179 - ImageFormat.getBitsPerPixel(0));
        Object[] out1 = new Object[1];
        decodeString(len1, pos1, seed1, out1);
        // The first argument is a fixed text decoded from charTable; the signature and the 7-byte
        // or card-reported UID follow.
        boolean verified = verifier.verifyKey(((String) out1[0]).intern(), readSignature(), cardUID);
        StringBuilder builder = new StringBuilder();
        int len2 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 28;
        float maxVolume = AudioTrack.getMaxVolume();
        int pos2 = 2826 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        char seed2 = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] out2 = new Object[1];
        decodeString(len2, pos2, seed2, out2);
        logDebug(FlagFormatter.appendFlag((String) out2[0], builder, verified));
        // Returns only when stateA + 79 is odd; otherwise the division by zero throws
        // ArithmeticException after verification has run.
        int step1 = stateA + 79;
        stateB = step1 % 128;
        if (step1 % 2 == 0) {
            int trap = 34 / 0;
        }
        return verified;
    }

    /**
     * Reads the UID with MFPGetCardUIDCommand and logs it. The cast assumes the controller returns
     * byte[] for this command; doOriginalityCheck and getManufacturerUID both depend on this
     * method.
     */
    @Override
    public byte[] getCardUID() {
        int len = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 24;
        int pos = ExpandableListView.getPackedPositionGroup(0L) + 2579;
        float minVolume = AudioTrack.getMinVolume();
        char seed = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        logDebug(((String) out[0]).intern());
        byte[] uid = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPGetCardUIDCommand());
        StringBuilder builder = new StringBuilder();
        int len1 = 19 - (android.os.Process.myPid() >> 22);
        int pos1 = 2603 - TextUtils.getOffsetBefore("", 0);
        char seed1 = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] out1 = new Object[1];
        decodeString(len1, pos1, seed1, out1);
        logDebug(LogStrings.appendBytes((SslPlatform) LogStrings.appendLabel(builder, (String) out1[0]), uid, builder));
        // Returns only when stateB + 125 is even; an odd sum ends the call with
        // NullPointerException after the UID was read.
        int step = stateB + 125;
        stateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return uid;
    }

    /**
     * Returns a fixed text decoded from charTable without sending any command; interning makes
     * repeated calls return the same String instance.
     */
    @Override
    public String getDeliveryType() {
        stateA = (stateB + 91) % 128;
        int len = 10 - View.MeasureSpec.getSize(0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int pos = 2623 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        char seed = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 36718);
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        String deliveryType = ((String) out[0]).intern();
        stateB = (stateA + 63) % 128;
        return deliveryType;
    }

    /**
     * Returns the SDM read counters for a file. The file's settings are fetched first, and the
     * counter command is sent only when settings were returned and report SDM enabled. In every
     * other case ErrorReporter2.reportError is called with a fixed message, and if it returns the
     * method gives null, so callers must handle a null result.
     */
    @Override
    public byte[] getFileCounters(int fileNo) {
        stateA = (stateB + 75) % 128;
        int len = 29 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int pos = 2351 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        char seed = (char) (ExpandableListView.getPackedPositionType(0L) + 57414);
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        logDebug(((String) out[0]).intern());
        ParameterValidator.validateNTAG424DNAFileNumber(fileNo);
        NTAG424DNAFileSettings fileSettings = getFileSettings(fileNo);
        if (fileSettings != null) {
            stateA = (stateB + 23) % 128;
            if (fileSettings.isSDMEnabled()) {
                // Reuses the settings just read, so no second GetFileSettings round trip is needed
                // to build the counter command.
                byte[] counters = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new NTAG424GetFileCounters(fileNo,
                        fileSettings));
                StringBuilder builder = new StringBuilder();
                int len1 = 24 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                int pos1 = 2419 - (KeyEvent.getMaxKeyCode() >> 16);
                char seed1 = (char) View.resolveSizeAndState(0, 0, 0);
                Object[] out1 = new Object[1];
                decodeString(len1, pos1, seed1, out1);
                logDebug(LogStrings.appendBytes((SslPlatform) LogStrings.appendLabel(builder, (String) out1[0]), counters, builder));
                stateA = (stateB + 5) % 128;
                return counters;
            }
        }
        int len2 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 39;
        int pos2 = 2380 - TextUtils.getTrimmedLength("");
        char seed2 = (char) (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] out2 = new Object[1];
        decodeString(len2, pos2, seed2, out2);
        ErrorReporter2.reportError(((String) out2[0]).intern());
        return null;
    }

    /**
     * Reads the raw settings of one file with MFPGetFileSettings, logs them and parses them with
     * NTAG424DNAFileSettingsHelper.parse. changeFileSettings, getFileCounters, the six-argument
     * and three-argument readData overloads and the three-argument writeData overload all call
     * this first, so each of them costs an extra card round trip.
     */
    @Override
    public NTAG424DNAFileSettings getFileSettings(int fileNo) {
        StringBuilder builder = new StringBuilder();
        int len = 44 - (ViewConfiguration.getLongPressTimeout() >> 16);
        int pos = (android.os.Process.myTid() >> 22) + 1341;
        char seed = (char) View.getDefaultSize(0, 0);
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        logDebug(LogStrings.appendNumber(fileNo, (String) out[0], builder));
        ParameterValidator.validateNTAG424DNAFileNumber(fileNo);
        byte[] response = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPGetFileSettings(fileNo));
        StringBuilder builder1 = new StringBuilder();
        int len1 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 19;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int pos1 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1385;
        char seed1 = (char) (394 - View.MeasureSpec.getMode(0));
        Object[] out1 = new Object[1];
        decodeString(len1, pos1, seed1, out1);
        logDebug(StringDecoder2.appendEncoded((SslPlatform) LogStrings.appendLabel(builder1, (String) out1[0]), response, builder1));
        int len2 = Color.red(0) + 29;
        int pos2 = 1404 - TextUtils.getCapsMode("", 0, 0);
        char seed2 = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] out2 = new Object[1];
        decodeString(len2, pos2, seed2, out2);
        logDebug(((String) out2[0]).intern());
        NTAG424DNAFileSettings settings = NTAG424DNAFileSettingsHelper.parse(response);
        // Returns only when stateB + 19 is even; an odd sum ends the call with
        // NullPointerException after parsing.
        int step = stateB + 19;
        stateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return settings;
    }

    /**
     * Reads the version of one key. The controller's result is cast to Byte and unboxed, so a null
     * result throws NullPointerException and any other type throws ClassCastException. keyNo is
     * narrowed to a byte for the command, so 3 stays 3 and 259 becomes 3.
     */
    @Override
    public byte getKeyVersion(int keyNo) {
        StringBuilder builder = new StringBuilder();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int len = 41 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        int pos = (ViewConfiguration.getPressedStateDuration() >> 16) + 1183;
        char seed = (char) Gravity.getAbsoluteGravity(0, 0);
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        logDebug(LogStrings.appendNumber(keyNo, (String) out[0], builder));
        byte byteValue = ((Byte) MIFAREPrimeCommandController.INS.executeCommand(new MFPGetKeyVersionCommand((byte) keyNo)))
                .byteValue();
        StringBuilder builder1 = new StringBuilder();
        float minVolume = AudioTrack.getMinVolume();
        int len1 = 25 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int pos1 = 1222 - TextUtils.indexOf("", '0', 0);
        char seed1 = (char) (Color.rgb(0, 0, 0) + 16777216);
        Object[] out1 = new Object[1];
        decodeString(len1, pos1, seed1, out1);
        logDebug(LogStrings.appendNumber(byteValue, (String) out1[0], builder1));
        int step = stateA + 93;
        stateB = step % 128;
        if (step % 2 == 0) {
            int trap = 26 / 0;
        }
        return byteValue;
    }

    /**
     * Delegates to getCardUID; both branches make the same call, and which one runs depends only
     * on the parity of stateA + 121.
     */
    @Override
    public byte[] getManufacturerUID() {
        int step = stateA + 121;
        stateB = step % 128;
        byte[] cardUID;
        if (step % 2 == 0) {
            cardUID = getCardUID();
            int trap = 46 / 0;
        } else {
            cardUID = getCardUID();
        }
        stateB = (stateA + 21) % 128;
        return cardUID;
    }

    /**
     * Returns the reader held in customModules.storage without contacting the card; the cast
     * requires that object to be an NfcReader.
     */
    @Override
    public NfcReader getReader() {
        int counter = NTAG424DNAImpl.stateB;
        // The reader is returned only when stateB + 41 is even and stateB + 13 is also even, a
        // combination that cannot occur because the two sums differ by an even number only when...
        int step = counter + 41;
        stateA = step % 128;
        int parity = step % 2;
        CacheHolder customModules = this.customModules;
        if (parity != 0) {
            Object reader = customModules.storage.reader;
            throw null;
        }
        NfcReader reader = (NfcReader) customModules.storage.reader;
        counter += 13;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return reader;
    }

    /**
     * Returns the fixed value 416 without asking the card; it returns only when stateB + 103 is
     * even.
     */
    @Override
    public int getTotalMemory() {
        int step = stateB + 103;
        stateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return 416;
    }

    /**
     * Returns CardType.Y0 without card access; it returns only when stateB + 85 is even.
     */
    @Override
    public CardType getType() {
        stateB = (stateA + 57) % 128;
        CardType type = CardType.Y0;
        int step = stateB + 85;
        stateA = step % 128;
        if (step % 2 != 0) {
            int trap = 77 / 0;
        }
        return type;
    }

    /**
     * Reads the UID through a new MFPGetUID built on customModules, unlike getCardUID, which sends
     * MFPGetCardUIDCommand through the controller; the result is logged and returned.
     */
    @Override
    public byte[] getUID() {
        int len = TextUtils.indexOf("", "") + 19;
        int pos = 2631 - ExpandableListView.getPackedPositionChild(0L);
        float maxVolume = AudioTrack.getMaxVolume();
        char seed = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        logDebug(((String) out[0]).intern());
        byte[] uid = new MFPGetUID(customModules).getUID();
        StringBuilder builder = new StringBuilder();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int len1 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 15;
        int pos1 = 2651 - Color.argb(0, 0, 0, 0);
        char seed1 = (char) Color.green(0);
        Object[] out1 = new Object[1];
        decodeString(len1, pos1, seed1, out1);
        logDebug(LogStrings.appendBytes((SslPlatform) LogStrings.appendLabel(builder, (String) out1[0]), uid, builder));
        int step = stateB + 15;
        stateA = step % 128;
        if (step % 2 != 0) {
            int trap = 28 / 0;
        }
        return uid;
    }

    /**
     * Sends MFPGetVersionCommand and returns the raw response. isNXP, readSignature and the UID
     * fallback in doOriginalityCheck all read from this array, so they depend on its layout.
     */
    @Override
    public byte[] getVersion() {
        int len = 21 - (ViewConfiguration.getEdgeSlop() >> 16);
        int pos = ExpandableListView.getPackedPositionType(0L) + 426;
        char seed = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 23201);
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        logDebug(((String) out[0]).intern());
        byte[] version = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPGetVersionCommand());
        StringBuilder builder = new StringBuilder();
        int len1 = 37 - (android.os.Process.myTid() >> 22);
        int pos1 = 447 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        float length = PointF.length(0.0F, 0.0F);
        char seed1 = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] out1 = new Object[1];
        decodeString(len1, pos1, seed1, out1);
        logDebug(StringDecoder2.appendEncoded((SslPlatform) LogStrings.appendLabel(builder, (String) out1[0]), version, builder));
        int step = stateA + 121;
        stateB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return version;
    }

    /**
     * Reads the version and checks byte 0. The value compared depends on the parity of stateB +
     * 59: an odd sum compares with 3, an even one with 4. When the comparison holds, the result is
     * whether stateA + 13 is odd; otherwise the result is false. Each call sends GetVersion to the
     * card.
     */
    @Override
    public boolean isNXP() {
        int step = stateB + 59;
        stateA = step % 128;
        if (step % 2 != 0 ? getVersion()[0] == 3 : getVersion()[0] == 4) {
            int step1 = stateA + 13;
            stateB = step1 % 128;
            return step1 % 2 != 0;
        }
        return false;
    }

    /**
     * Runs ISO READ BINARY on fileID at offset for nLen bytes and returns the card's data. fileID
     * may be null, as the two-argument overload passes it, and its text form is produced by
     * SslPlatform.decodeString for the log. offset and nLen are checked to be non-negative only
     * after logging, and the whole response is logged.
     */
    @Override
    public byte[] isoReadBinary(byte[] fileID, int offset, int nLen) {
        StringBuilder builder = new StringBuilder();
        float length = PointF.length(0.0F, 0.0F);
        int len = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 34;
        int pos = Color.green(0) + 2017;
        char seed = (char) (Color.blue(0) + 39456);
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        // appendLabel returns the object used to format fileID; its text is appended to the same
        // builder afterwards.
        StringBuilder builder1 = builder.append(((SslPlatform) LogStrings.appendLabel(builder, (String) out[0])).decodeString(fileID));
        int len1 = 8 - (ViewConfiguration.getEdgeSlop() >> 16);
        int pos1 = 2051 - KeyEvent.getDeadChar(0, 0);
        char seed1 = (char) (37938 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        Object[] out1 = new Object[1];
        decodeString(len1, pos1, seed1, out1);
        StringBuilder builder2 = builder1.append(((String) out1[0]).intern()).append(offset);
        int len2 = TextUtils.getTrimmedLength("") + 14;
        float maxVolume = AudioTrack.getMaxVolume();
        int pos2 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2058;
        char seed2 = (char) (60115 - (android.os.Process.myPid() >> 22));
        Object[] out2 = new Object[1];
        decodeString(len2, pos2, seed2, out2);
        logDebug(LogStrings.appendNumber(nLen, (String) out2[0], builder2));
        int len3 = Color.blue(0) + 7;
        int pos3 = 1433 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        char seed3 = (char) (KeyEvent.normalizeMetaState(0) + 7364);
        Object[] out3 = new Object[1];
        decodeString(len3, pos3, seed3, out3);
        // The check runs with a decoded label naming the offending argument, so a negative offset
        // is rejected before any command is sent.
        ParameterValidator.validateNonNegative(offset, ((String) out3[0]).intern());
        int len4 = 12 - TextUtils.getOffsetAfter("", 0);
        int pos4 = 2073 - View.MeasureSpec.getSize(0);
        char seed4 = (char) (View.combineMeasuredStates(0, 0) + 40939);
        Object[] out4 = new Object[1];
        decodeString(len4, pos4, seed4, out4);
        ParameterValidator.validateNonNegative(nLen, ((String) out4[0]).intern());
        byte[] data = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadBinaryCommand(fileID, offset, nLen));
        StringBuilder builder3 = new StringBuilder();
        int len5 = ImageFormat.getBitsPerPixel(0) + 25;
        int pos5 = View.resolveSize(0, 0) + 2085;
        char seed5 = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] out5 = new Object[1];
        decodeString(len5, pos5, seed5, out5);
        logDebug(StringDecoder2.appendEncoded((SslPlatform) LogStrings.appendLabel(builder3, (String) out5[0]), data, builder3));
        stateA = (stateB + 5) % 128;
        return data;
    }

    /**
     * Validates the DF name before logging, sends MFPSelectApplicationByDFName and returns and
     * logs the card's response.
     */
    @Override
    public byte[] isoSelectApplicationByDFName(byte[] fileDFName) {
        ParameterValidator.validateFileDFName(fileDFName);
        StringBuilder builder = new StringBuilder();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int len = 54 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        int pos = (ViewConfiguration.getTouchSlop() >> 8) + 1782;
        long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
        char seed = (char) ((globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1) + 48736);
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        logDebug(StringDecoder2.appendEncoded((SslPlatform) LogStrings.appendLabel(builder, (String) out[0]), fileDFName, builder));
        byte[] response = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPSelectApplicationByDFName(fileDFName));
        StringBuilder builder1 = new StringBuilder();
        int len1 = TextUtils.indexOf("", '0') + 38;
        int pos1 = 1835 - View.getDefaultSize(0, 0);
        char seed1 = (char) (KeyEvent.getMaxKeyCode() >> 16);
        Object[] out1 = new Object[1];
        decodeString(len1, pos1, seed1, out1);
        logDebug(LogStrings.appendBytes((SslPlatform) LogStrings.appendLabel(builder1, (String) out1[0]), response, builder1));
        // Returns only when stateB + 33 is even; an odd sum ends the call with
        // NullPointerException after the select was sent.
        int step = stateB + 33;
        stateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return response;
    }

    /**
     * Validates the identifier, logs it, selects with MFPSelectApplicationOrFileCommand and
     * returns the logged response; readNDEF and writeNDEF call it with ndefFileId.
     */
    @Override
    public byte[] isoSelectApplicationByFileID(byte[] fileIdentifier) {
        ParameterValidator.validateFileIdentifier(fileIdentifier);
        StringBuilder builder = new StringBuilder();
        int len = View.getDefaultSize(0, 0) + 61;
        int pos = 1872 - ExpandableListView.getPackedPositionType(0L);
        char seed = (char) (ExpandableListView.getPackedPositionType(0L) + 42293);
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        logDebug(StringDecoder2.appendEncoded((SslPlatform) LogStrings.appendLabel(builder, (String) out[0]), fileIdentifier, builder));
        byte[] response = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPSelectApplicationOrFileCommand(fileIdentifier));
        StringBuilder builder1 = new StringBuilder();
        float maxVolume = AudioTrack.getMaxVolume();
        int len1 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 36;
        int pos1 = 1933 - View.resolveSizeAndState(0, 0, 0);
        char seed1 = (char) View.getDefaultSize(0, 0);
        Object[] out1 = new Object[1];
        decodeString(len1, pos1, seed1, out1);
        logDebug(StringDecoder2.appendEncoded((SslPlatform) LogStrings.appendLabel(builder1, (String) out1[0]), response, builder1));
        stateB = (stateA + 33) % 128;
        return response;
    }

    /**
     * Selects the PICC level without logging; the command is sent before the step counters are
     * updated.
     */
    @Override
    public void isoSelectPICC() {
        MIFAREPrimeCommandController.INS.executeCommand(new MFPSelectPICCCommand());
        int step = stateA + 61;
        stateB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Checks offset and data with validateUpdateBinaryParamsFor424DNA before logging, then sends
     * MFPUpdateBinaryCommand. writeNDEF calls it with a null fileID right after selecting the NDEF
     * file.
     */
    @Override
    public void isoUpdateBinary(byte[] fileID, int offset, byte[] data) {
        ParameterValidator.validateUpdateBinaryParamsFor424DNA(offset, data);
        StringBuilder builder = new StringBuilder();
        int len = android.os.Process.getGidForName("") + 37;
        int pos = 2109 - KeyEvent.normalizeMetaState(0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char seed = (char) (13628 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        builder.append(((SslPlatform) LogStrings.appendLabel(builder, (String) out[0])).decodeString(fileID));
        int len1 = 8 - View.getDefaultSize(0, 0);
        int pos1 = 2051 - ExpandableListView.getPackedPositionGroup(0L);
        char seed1 = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 37938);
        Object[] out1 = new Object[1];
        decodeString(len1, pos1, seed1, out1);
        builder.append(((String) out1[0]).intern());
        builder.append(offset);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int len2 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 6;
        int pos2 = TextUtils.indexOf("", "", 0, 0) + 2145;
        char seed2 = (char) (1724 - TextUtils.indexOf("", '0', 0));
        Object[] out2 = new Object[1];
        decodeString(len2, pos2, seed2, out2);
        logDebug(StringDecoder2.appendEncoded((SslPlatform) LogStrings.appendLabel(builder, (String) out2[0]), data, builder));
        MIFAREPrimeCommandController.INS.executeCommand(new MFPUpdateBinaryCommand(fileID, offset, data));
        stateA = (stateB + 123) % 128;
    }

    /**
     * Full read. The file number, offset, length and communication mode are validated and every
     * input is logged. The file's settings are then read from the card, checked to be non-empty
     * and to describe a data file, and the file size is derived with readDataGetFileSize. The
     * helper performs the read with the given mode, access keys and derived size. When
     * getFileSettings returns null, reportError is called and null is returned if it returns.
     */
    @Override
    public byte[] readData(int fileNo, int offset, int nLen, MFPCard.CommunicationMode communicationMode, byte readAccessKey, byte readWriteAccessKey) {
        ParameterValidator.validateNTAG424DNAFileNumber(fileNo);
        int len = TextUtils.getCapsMode("", 0, 0) + 7;
        int pos = (KeyEvent.getMaxKeyCode() >> 16) + 1433;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char seed = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 7363);
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        ParameterValidator.validateNonNegative(offset, ((String) out[0]).intern());
        int len1 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 7;
        float complexToFloat = TypedValue.complexToFloat(0);
        int pos1 = 1440 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        char seed1 = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] out1 = new Object[1];
        decodeString(len1, pos1, seed1, out1);
        ParameterValidator.validateNonNegative(nLen, ((String) out1[0]).intern());
        // The mode is only checked for null here; the helper applies it.
        ParameterValidator.validateNotNull(communicationMode);
        StringBuilder builder = new StringBuilder();
        int len2 = 51 - View.MeasureSpec.getMode(0);
        int pos2 = 1520 - ExpandableListView.getPackedPositionType(0L);
        char seed2 = (char) (-1 - ImageFormat.getBitsPerPixel(0));
        Object[] out2 = new Object[1];
        decodeString(len2, pos2, seed2, out2);
        StringBuilder builder1 = builder.append(((String) out2[0]).intern()).append(fileNo);
        int len3 = android.os.Process.getGidForName("") + 10;
        float length = PointF.length(0.0F, 0.0F);
        int pos3 = 1481 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        char seed3 = (char) Color.green(0);
        Object[] out3 = new Object[1];
        decodeString(len3, pos3, seed3, out3);
        StringBuilder builder2 = builder1.append(((String) out3[0]).intern()).append(offset);
        int len4 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 9;
        int pos4 = 1490 - View.resolveSizeAndState(0, 0, 0);
        char seed4 = (char) (1232 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        Object[] out4 = new Object[1];
        decodeString(len4, pos4, seed4, out4);
        StringBuilder builder3 = builder2.append(((String) out4[0]).intern()).append(nLen);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int len5 = 12 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        int pos5 = (ViewConfiguration.getTapTimeout() >> 16) + 1571;
        char seed5 = (char) View.combineMeasuredStates(0, 0);
        Object[] out5 = new Object[1];
        decodeString(len5, pos5, seed5, out5);
        StringBuilder builder4 = builder3.append(((String) out5[0]).intern()).append(communicationMode);
        int len6 = 13 - Color.blue(0);
        int pos6 = 1581 - TextUtils.indexOf("", '0', 0);
        char seed6 = (char) TextUtils.getTrimmedLength("");
        Object[] out6 = new Object[1];
        decodeString(len6, pos6, seed6, out6);
        StringBuilder builder5 = builder4.append(((String) out6[0]).intern()).append(readAccessKey);
        int len7 = Color.red(0) + 18;
        float length1 = PointF.length(0.0F, 0.0F);
        int pos7 = (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 1595;
        char seed7 = (char) (KeyEvent.getDeadChar(0, 0) + 23497);
        Object[] out7 = new Object[1];
        decodeString(len7, pos7, seed7, out7);
        logDebug(LogStrings.appendNumber(readWriteAccessKey, (String) out7[0], builder5));
        NTAG424DNAFileSettings fileSettings = getFileSettings(fileNo);
        if (fileSettings != null) {
            ParameterValidator.validateNullOrEmpty(MFPDESFireFile.FileSettings.toByteArray(fileSettings));
            ParameterValidator.validateDataFileType(fileSettings);
            int fileSize = ParameterValidator.readDataGetFileSize(fileSettings);
            // The helper takes (fileNo, nLen, offset, ...), length before offset, which is the
            // reverse of this method's own parameter order.
            byte[] data = mNTAG424DNAHelper.readDataWithCommModeAndAccessRightsHelper(fileNo, nLen, offset, communicationMode,
                    readAccessKey, readWriteAccessKey, fileSize);
            StringBuilder builder6 = new StringBuilder();
            int len8 = 21 - View.combineMeasuredStates(0, 0);
            int pos8 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1499;
            char seed8 = (char) (12597 - (android.os.Process.myTid() >> 22));
            Object[] out8 = new Object[1];
            decodeString(len8, pos8, seed8, out8);
            logDebug(LogStrings.appendBytes((SslPlatform) LogStrings.appendLabel(builder6, (String) out8[0]), data, builder6));
            // Returns only when stateB + 123 is even; an odd sum ends with ArithmeticException
            // after the data was read.
            int step = stateB + 123;
            stateA = step % 128;
            if (step % 2 != 0) {
                int trap = 79 / 0;
            }
            return data;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int len9 = 38 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        int pos9 = 1613 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        char seed9 = (char) (-16777216 - Color.rgb(0, 0, 0));
        Object[] out9 = new Object[1];
        decodeString(len9, pos9, seed9, out9);
        ErrorReporter2.reportError(((String) out9[0]).intern());
        return null;
    }

    /**
     * Reads the NDEF message. The application and the NDEF file are selected, the two-byte length
     * field at offset 0 is read, and that many bytes are then read from offset 2 and wrapped in
     * NdefPayload. A null or empty length read is logged and yields null.
     */
    @Override
    public NdefData readNDEF() {
        stateA = (stateB + 27) % 128;
        int len = (ViewConfiguration.getPressedStateDuration() >> 16) + 15;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int pos = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2889;
        char seed = (char) (8022 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        logDebug(((String) out[0]).intern());
        isoSelectApplicationByDFName(appDFName);
        isoSelectApplicationByFileID(ndefFileId);
        // Length prefix that writeNDEF stores high byte first; for a 300-byte message the two
        // bytes are 1 and 44.
        byte[] lengthBytes = isoReadBinary(0, 2);
        if (lengthBytes != null && lengthBytes.length != 0) {
            // The pair is reversed before bytesToLong converts it, and the converted value becomes
            // the length of the second read.
            byte[] reversed = ((SslPlatform) CacheHolder.getCache()).reverseBytes(lengthBytes);
            byte[] message = isoReadBinary(2, ((SslPlatform) CacheHolder.getCache()).bytesToLong(reversed));
            StringBuilder builder = new StringBuilder();
            int len1 = -16777199 - Color.rgb(0, 0, 0);
            int pos1 = TextUtils.indexOf("", "", 0) + 2905;
            long uptimeMillis = SystemClock.uptimeMillis();
            char seed1 = (char) (16123 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
            Object[] out1 = new Object[1];
            decodeString(len1, pos1, seed1, out1);
            logDebug(StringDecoder2.appendEncoded((SslPlatform) LogStrings.appendLabel(builder, (String) out1[0]), message, builder));
            NdefPayload ndef = new NdefPayload(message);
            // Returns only when stateA + 35 is odd; an even sum ends with ArithmeticException
            // after the message was read.
            int step = stateA + 35;
            stateB = step % 128;
            if (step % 2 == 0) {
                int trap = 23 / 0;
            }
            return ndef;
        }
        int len2 = 22 - (ViewConfiguration.getEdgeSlop() >> 16);
        int pos2 = View.MeasureSpec.getMode(0) + 2922;
        char seed2 = (char) (61447 - KeyEvent.getDeadChar(0, 0));
        Object[] out2 = new Object[1];
        decodeString(len2, pos2, seed2, out2);
        logDebug(((String) out2[0]).intern());
        return null;
    }

    /**
     * Reads the card signature. Characters 28 to 41 of the text form of the version are compared
     * with a fixed decoded value; when they match and no secure session is authenticated,
     * reportError is called and null is returned without sending the read command. Otherwise
     * MFPReadSignatureCommand runs, and the signature and its length are logged. substring(28, 42)
     * throws StringIndexOutOfBoundsException if the version text is shorter than 42 characters.
     */
    @Override
    public byte[] readSignature() {
        int len = 32 - TextUtils.getCapsMode("", 0, 0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int pos = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2151;
        char seed = (char) (56416 - (ViewConfiguration.getPressedStateDuration() >> 16));
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        logDebug(((String) out[0]).intern());
        // The authentication state is read before getVersion runs, so it reflects the session as
        // it stood on entry.
        boolean authenticated = MFPSecureMessagingManager.getIns().isAuthenticated();
        UtilityProvider utils = CacheHolder.getCache();
        byte[] version = getVersion();
        String versionPart = ((SslPlatform) utils).decodeString(version).substring(28, 42);
        StringBuilder builder = new StringBuilder();
        int len1 = 5 - TextUtils.lastIndexOf("", '0', 0, 0);
        int pos1 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2184;
        char seed1 = (char) (59600 - ExpandableListView.getPackedPositionType(0L));
        Object[] out1 = new Object[1];
        decodeString(len1, pos1, seed1, out1);
        StringBuilder builder1 = builder.append(((String) out1[0]).intern()).append(versionPart);
        int len2 = 11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int pos2 = 2190 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        char seed2 = (char) (11054 - (ViewConfiguration.getLongPressTimeout() >> 16));
        Object[] out2 = new Object[1];
        decodeString(len2, pos2, seed2, out2);
        logDebug(FlagFormatter.appendFlag((String) out2[0], builder1, authenticated));
        int len3 = 14 - ExpandableListView.getPackedPositionType(0L);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int pos3 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 2202;
        char seed3 = (char) (30726 - KeyEvent.keyCodeFromString(""));
        Object[] out3 = new Object[1];
        decodeString(len3, pos3, seed3, out3);
        if (versionPart.equals(((String) out3[0]).intern())) {
            stateA = (stateB + 39) % 128;
            if (!authenticated) {
                int len4 = 91 - View.MeasureSpec.getSize(0);
                int pos4 = 2215 - TextUtils.indexOf("", "");
                char seed4 = (char) TextUtils.getTrimmedLength("");
                Object[] out4 = new Object[1];
                decodeString(len4, pos4, seed4, out4);
                ErrorReporter2.reportError(((String) out4[0]).intern());
                return null;
            }
        }
        byte[] signature = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadSignatureCommand());
        StringBuilder builder2 = new StringBuilder();
        int len5 = 26 - TextUtils.indexOf("", "", 0);
        int pos5 = 2306 - Gravity.getAbsoluteGravity(0, 0);
        char seed5 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] out5 = new Object[1];
        decodeString(len5, pos5, seed5, out5);
        logDebug(LogStrings.appendBytes((SslPlatform) LogStrings.appendLabel(builder2, (String) out5[0]), signature, builder2));
        StringBuilder builder3 = new StringBuilder();
        int len6 = 18 - TextUtils.indexOf("", '0');
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int pos6 = 2332 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        char seed6 = (char) (TextUtils.getTrimmedLength("") + 9661);
        Object[] out6 = new Object[1];
        decodeString(len6, pos6, seed6, out6);
        // signature.length throws NullPointerException if the command returned null.
        logDebug(builder3.append(((String) out6[0]).intern()).append(signature.length).toString());
        stateB = (stateA + 99) % 128;
        return signature;
    }

    /**
     * Sets capability data through SetConfiguration. After the data length is validated and
     * logged, MFPSetConfigDataHelper builds an array whose byte 0 is the configuration number and
     * whose remaining bytes, if any, are the data; a one-byte result sends null data. For example
     * {5, 1, 2} is sent as number 5 with data {1, 2}. configData[0] throws
     * ArrayIndexOutOfBoundsException on an empty result.
     */
    @Override
    public void setCapabilityData(boolean enable, byte[] dataInHex) {
        ParameterValidator.validatePDCap2DataLength(dataInHex);
        StringBuilder builder = new StringBuilder();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int len = 45 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        int pos = ExpandableListView.getPackedPositionChild(0L) + 719;
        char seed = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        builder.append(((String) out[0]).intern());
        builder.append(enable);
        int len1 = TextUtils.indexOf("", '0', 0) + 13;
        int pos1 = 762 - Color.green(0);
        char seed1 = (char) (TextUtils.getOffsetAfter("", 0) + 43474);
        Object[] out1 = new Object[1];
        decodeString(len1, pos1, seed1, out1);
        logDebug(StringDecoder2.appendEncoded((SslPlatform) LogStrings.appendLabel(builder, (String) out1[0]), dataInHex, builder));
        byte[] configData = MFPSetConfigDataHelper.generateCapabilityDataConfig(enable, dataInHex);
        byte configNumber = configData[0];
        byte[] dataIn;
        if (configData.length > 1) {
            stateB = (stateA + 91) % 128;
            dataIn = Arrays.copyOfRange(configData, 1, configData.length);
            stateB = (stateA + 81) % 128;
        } else {
            dataIn = null;
        }
        MIFAREPrimeCommandController.INS.executeCommand(new MFPSetConfigurationCommand(configNumber, dataIn));
        int len2 = 30 - (ViewConfiguration.getTouchSlop() >> 8);
        int pos2 = 773 - TextUtils.indexOf("", '0');
        char seed2 = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] out2 = new Object[1];
        decodeString(len2, pos2, seed2, out2);
        logDebug(((String) out2[0]).intern());
    }

    /**
     * Sets the failed-authentication counter. The three inputs are logged, the generated config is
     * checked by validateSetConfigDataGeneration before byte 0 is read, and the array is then
     * split into number and data as in setCapabilityData.
     */
    @Override
    public void setFailedAuthenticationCounterConfiguration(boolean message, int maxvalue, int tmpunlockkey) {
        StringBuilder builder = new StringBuilder();
        int len = TextUtils.indexOf("", "", 0, 0) + 88;
        int pos = 804 - View.combineMeasuredStates(0, 0);
        char seed = (char) (24638 - View.MeasureSpec.getMode(0));
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        StringBuilder builder1 = builder.append(((String) out[0]).intern()).append(message);
        int len1 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 15;
        int pos1 = Color.argb(0, 0, 0, 0) + 892;
        char seed1 = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
        Object[] out1 = new Object[1];
        decodeString(len1, pos1, seed1, out1);
        StringBuilder builder2 = builder1.append(((String) out1[0]).intern()).append(maxvalue);
        int len2 = 19 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int pos2 = 906 - TextUtils.indexOf("", '0');
        char seed2 = (char) (20022 - KeyEvent.keyCodeFromString(""));
        Object[] out2 = new Object[1];
        decodeString(len2, pos2, seed2, out2);
        StringBuilder builder3 = builder2.append(((String) out2[0]).intern()).append(tmpunlockkey);
        int len3 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1;
        int pos3 = 926 - KeyEvent.getDeadChar(0, 0);
        char seed3 = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] out3 = new Object[1];
        decodeString(len3, pos3, seed3, out3);
        logDebug(TextJoiner.appendAndBuild(builder3, (String) out3[0]));
        byte[] configData = MFPSetConfigDataHelper.generateFailedAuthenticationCounterConfig(message, maxvalue, tmpunlockkey);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int len4 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 26;
        int pos4 = 655 - (android.os.Process.myPid() >> 22);
        char seed4 = (char) (View.getDefaultSize(0, 0) + 3011);
        Object[] out4 = new Object[1];
        decodeString(len4, pos4, seed4, out4);
        ParameterValidator.validateSetConfigDataGeneration(configData, ((String) out4[0]).intern());
        byte configNumber = configData[0];
        byte[] dataIn;
        if (configData.length > 1) {
            stateA = (stateB + 45) % 128;
            dataIn = Arrays.copyOfRange(configData, 1, configData.length);
        } else {
            stateA = (stateB + 17) % 128;
            dataIn = null;
        }
        MIFAREPrimeCommandController.INS.executeCommand(new MFPSetConfigurationCommand(configNumber, dataIn));
        int len5 = 61 - Color.argb(0, 0, 0, 0);
        float maxVolume = AudioTrack.getMaxVolume();
        int pos5 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 926;
        char seed5 = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] out5 = new Object[1];
        decodeString(len5, pos5, seed5, out5);
        logDebug(((String) out5[0]).intern());
        stateA = (stateB + 11) % 128;
    }

    /**
     * Sets the hardware option. It is checked for null before its toString is logged; the
     * generated config is then split into number and data as in setCapabilityData and sent with
     * MFPSetConfigurationCommand.
     */
    @Override
    public void setHardwareConfiguration(MFPCard.HardwareOption hardwareOption) {
        ParameterValidator.validateHardwareOptionForNull(hardwareOption);
        StringBuilder builder = new StringBuilder();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int len = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 61;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int pos = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 987;
        char seed = (char) (56845 - Gravity.getAbsoluteGravity(0, 0));
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        StringBuilder builder1 = builder.append(((String) out[0]).intern()).append(hardwareOption.toString());
        int len1 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1;
        int pos1 = TextUtils.lastIndexOf("", '0', 0, 0) + 927;
        float length = PointF.length(0.0F, 0.0F);
        char seed1 = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] out1 = new Object[1];
        decodeString(len1, pos1, seed1, out1);
        logDebug(TextJoiner.appendAndBuild(builder1, (String) out1[0]));
        byte[] configData = MFPSetConfigDataHelper.generateHardwareConfigData(hardwareOption);
        byte configNumber = configData[0];
        byte[] dataIn;
        if (configData.length > 1) {
            int step = stateA + 59;
            stateB = step % 128;
            int parity = step % 2;
            dataIn = Arrays.copyOfRange(configData, 1, configData.length);
        } else {
            dataIn = null;
        }
        MIFAREPrimeCommandController.INS.executeCommand(new MFPSetConfigurationCommand(configNumber, dataIn));
        int len2 = 40 - KeyEvent.keyCodeFromString("");
        int pos2 = 1049 - View.MeasureSpec.getSize(0);
        char seed2 = (char) (16004 - TextUtils.getCapsMode("", 0, 0));
        Object[] out2 = new Object[1];
        decodeString(len2, pos2, seed2, out2);
        logDebug(((String) out2[0]).intern());
        // Returns only when stateB + 125 is even; an odd sum ends with ArithmeticException after
        // the command was sent.
        int step1 = stateB + 125;
        stateA = step1 % 128;
        if (step1 % 2 != 0) {
            int trap = 34 / 0;
        }
    }

    /**
     * Sends configuration number 0 with one data byte, 2 when pCDCapabilities is true and 0 when
     * it is false; no generator or validator is involved.
     */
    @Override
    public void setPICCConfiguration(boolean pCDCapabilities) {
        StringBuilder builder = new StringBuilder();
        int len = KeyEvent.getDeadChar(0, 0) + 49;
        int pos = (ViewConfiguration.getFadingEdgeLength() >> 16) + 484;
        char seed = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        logDebug(FlagFormatter.appendFlag((String) out[0], builder, pCDCapabilities));
        byte[] configData;
        if (pCDCapabilities) {
            stateB = (stateA + 3) % 128;
            configData = new byte[]{2};
        } else {
            configData = new byte[]{0};
        }
        MIFAREPrimeCommandController.INS.executeCommand(new MFPSetConfigurationCommand((byte) 0, configData));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int len1 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 34;
        int pos1 = 532 - TextUtils.lastIndexOf("", '0');
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char seed1 = (char) (39180 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        Object[] out1 = new Object[1];
        decodeString(len1, pos1, seed1, out1);
        logDebug(((String) out1[0]).intern());
        stateA = (stateB + 81) % 128;
    }

    /**
     * Sets secure messaging. The flag and the generated bytes are logged, the bytes are checked by
     * validateSetConfigDataGeneration, and they are then split into number and data as in
     * setCapabilityData.
     */
    @Override
    public void setSecureMessagingConfig(boolean enable) {
        StringBuilder builder = new StringBuilder();
        int len = Color.green(0) + 56;
        int pos = 567 - ExpandableListView.getPackedPositionGroup(0L);
        char seed = (char) (TextUtils.lastIndexOf("", '0', 0) + 14193);
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        logDebug(FlagFormatter.appendFlag((String) out[0], builder, enable));
        byte[] configData = MFPSetConfigDataHelper.generateSecureMessagingConfig(enable);
        StringBuilder builder1 = new StringBuilder();
        int len1 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 32;
        int pos1 = android.os.Process.getGidForName("") + 624;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        char seed1 = (char) (59453 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
        Object[] out1 = new Object[1];
        decodeString(len1, pos1, seed1, out1);
        logDebug(StringDecoder2.appendEncoded((SslPlatform) LogStrings.appendLabel(builder1, (String) out1[0]), configData, builder1));
        int len2 = Color.argb(0, 0, 0, 0) + 25;
        int pos2 = View.MeasureSpec.makeMeasureSpec(0, 0) + 655;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char seed2 = (char) (3012 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        Object[] out2 = new Object[1];
        decodeString(len2, pos2, seed2, out2);
        ParameterValidator.validateSetConfigDataGeneration(configData, ((String) out2[0]).intern());
        byte configNumber = configData[0];
        byte[] dataIn;
        if (configData.length > 1) {
            stateA = (stateB + 27) % 128;
            dataIn = Arrays.copyOfRange(configData, 1, configData.length);
        } else {
            stateA = (stateB + 37) % 128;
            dataIn = null;
        }
        MIFAREPrimeCommandController.INS.executeCommand(new MFPSetConfigurationCommand(configNumber, dataIn));
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int len3 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 37;
        int pos3 = TextUtils.indexOf("", '0', 0, 0) + 681;
        char seed3 = (char) (13749 - AndroidCharacter.getMirror('0'));
        Object[] out3 = new Object[1];
        decodeString(len3, pos3, seed3, out3);
        logDebug(((String) out3[0]).intern());
    }

    /**
     * Checks an SDM MAC in AES mode. All four byte inputs are logged first; afterwards piccDataTag
     * and truncatedMac are checked for null or empty and metaReq only for null, while encPiccData
     * and encFileData are passed to SUNMessageUtility as given. The outcome is logged before it is
     * returned.
     */
    @Override
    public boolean verifySecureDynamicMessagingMacWithAESMode(byte[] piccDataTag, byte[] encPiccData, byte[] encFileData, byte[] metaReq, byte[] truncatedMac) {
        int len = (ViewConfiguration.getTapTimeout() >> 16) + 26;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int pos = 2443 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        char seed = (char) (7151 - (ViewConfiguration.getJumpTapTimeout() >> 16));
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        logDebug(((String) out[0]).intern());
        StringBuilder builder = new StringBuilder();
        int len1 = View.resolveSizeAndState(0, 0, 0) + 14;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int pos1 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2468;
        char seed1 = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 29068);
        Object[] out1 = new Object[1];
        decodeString(len1, pos1, seed1, out1);
        logDebug(StringDecoder2.appendEncoded((SslPlatform) LogStrings.appendLabel(builder, (String) out1[0]), piccDataTag, builder));
        StringBuilder builder1 = new StringBuilder();
        int len2 = TextUtils.lastIndexOf("", '0', 0) + 7;
        int pos2 = 2483 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        char seed2 = (char) (61059 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        Object[] out2 = new Object[1];
        decodeString(len2, pos2, seed2, out2);
        logDebug(StringDecoder2.appendEncoded((SslPlatform) LogStrings.appendLabel(builder1, (String) out2[0]), encPiccData, builder1));
        StringBuilder builder2 = new StringBuilder();
        int len3 = (ViewConfiguration.getPressedStateDuration() >> 16) + 10;
        float maxVolume = AudioTrack.getMaxVolume();
        int pos3 = 2490 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        char seed3 = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 14163);
        Object[] out3 = new Object[1];
        decodeString(len3, pos3, seed3, out3);
        logDebug(StringDecoder2.appendEncoded((SslPlatform) LogStrings.appendLabel(builder2, (String) out3[0]), encFileData, builder2));
        StringBuilder builder3 = new StringBuilder();
        int len4 = 19 - android.os.Process.getGidForName("");
        int pos4 = TextUtils.getOffsetBefore("", 0) + 2499;
        char seed4 = (char) (7921 - TextUtils.indexOf("", "", 0));
        Object[] out4 = new Object[1];
        decodeString(len4, pos4, seed4, out4);
        logDebug(StringDecoder2.appendEncoded((SslPlatform) LogStrings.appendLabel(builder3, (String) out4[0]), truncatedMac, builder3));
        ParameterValidator.validateNullOrEmpty(piccDataTag);
        ParameterValidator.validateNotNull(metaReq);
        ParameterValidator.validateNullOrEmpty(truncatedMac);
        boolean verifySecureDynamicMessagingMacAESMode = SUNMessageUtility.verifySecureDynamicMessagingMacAESMode(customModules,
                piccDataTag, encPiccData, encFileData, metaReq, truncatedMac);
        StringBuilder builder4 = new StringBuilder();
        int len5 = 34 - View.resolveSize(0, 0);
        int pos5 = (ViewConfiguration.getTapTimeout() >> 16) + 2519;
        char seed5 = (char) (52030 - View.MeasureSpec.getSize(0));
        Object[] out5 = new Object[1];
        decodeString(len5, pos5, seed5, out5);
        logDebug(FlagFormatter.appendFlag((String) out5[0], builder4, verifySecureDynamicMessagingMacAESMode));
        // Returns only when stateB + 101 is even; an odd sum ends with NullPointerException after
        // verification.
        int step = stateB + 101;
        stateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return verifySecureDynamicMessagingMacAESMode;
    }

    /**
     * LRP counterpart of the AES check. The only difference in validation is that metaReq must be
     * non-empty here as well as non-null; the result comes from
     * SUNMessageUtility.verifySecureDynamicMessagingMacLRPMode.
     */
    @Override
    public boolean verifySecureDynamicMessagingMacWithLRPMode(byte[] piccDataTag, byte[] encPiccData, byte[] encFileData, byte[] metaReq, byte[] truncatedMac) {
        int len = TextUtils.indexOf("", '0', 0) + 27;
        int pos = android.os.Process.getGidForName("") + 2554;
        char seed = (char) (58315 - (ViewConfiguration.getPressedStateDuration() >> 16));
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        logDebug(((String) out[0]).intern());
        StringBuilder builder = new StringBuilder();
        int len1 = 14 - (ViewConfiguration.getEdgeSlop() >> 16);
        int pos1 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 2469;
        char seed1 = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 29068);
        Object[] out1 = new Object[1];
        decodeString(len1, pos1, seed1, out1);
        logDebug(StringDecoder2.appendEncoded((SslPlatform) LogStrings.appendLabel(builder, (String) out1[0]), piccDataTag, builder));
        StringBuilder builder1 = new StringBuilder();
        int len2 = (ViewConfiguration.getTouchSlop() >> 8) + 6;
        int pos2 = 2483 - (android.os.Process.myPid() >> 22);
        char seed2 = (char) (Color.blue(0) + 61059);
        Object[] out2 = new Object[1];
        decodeString(len2, pos2, seed2, out2);
        logDebug(StringDecoder2.appendEncoded((SslPlatform) LogStrings.appendLabel(builder1, (String) out2[0]), encPiccData, builder1));
        StringBuilder builder2 = new StringBuilder();
        int len3 = TextUtils.lastIndexOf("", '0') + 11;
        int pos3 = 2489 - View.resolveSizeAndState(0, 0, 0);
        char seed3 = (char) (14163 - (ViewConfiguration.getScrollBarSize() >> 8));
        Object[] out3 = new Object[1];
        decodeString(len3, pos3, seed3, out3);
        logDebug(StringDecoder2.appendEncoded((SslPlatform) LogStrings.appendLabel(builder2, (String) out3[0]), encFileData, builder2));
        StringBuilder builder3 = new StringBuilder();
        int len4 = TextUtils.getOffsetBefore("", 0) + 20;
        int pos4 = TextUtils.getTrimmedLength("") + 2499;
        float minVolume = AudioTrack.getMinVolume();
        char seed4 = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 7921);
        Object[] out4 = new Object[1];
        decodeString(len4, pos4, seed4, out4);
        logDebug(StringDecoder2.appendEncoded((SslPlatform) LogStrings.appendLabel(builder3, (String) out4[0]), truncatedMac, builder3));
        ParameterValidator.validateNullOrEmpty(piccDataTag);
        ParameterValidator.validateNullOrEmpty(metaReq);
        ParameterValidator.validateNullOrEmpty(truncatedMac);
        boolean verifySecureDynamicMessagingMacLRPMode = SUNMessageUtility.verifySecureDynamicMessagingMacLRPMode(customModules,
                piccDataTag, encPiccData, encFileData, metaReq, truncatedMac);
        StringBuilder builder4 = new StringBuilder();
        int len5 = 33 - TextUtils.lastIndexOf("", '0', 0, 0);
        float length = PointF.length(0.0F, 0.0F);
        int pos5 = 2519 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        char seed5 = (char) (52030 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
        Object[] out5 = new Object[1];
        decodeString(len5, pos5, seed5, out5);
        logDebug(FlagFormatter.appendFlag((String) out5[0], builder4, verifySecureDynamicMessagingMacLRPMode));
        stateB = (stateA + 85) % 128;
        return verifySecureDynamicMessagingMacLRPMode;
    }

    /**
     * Writes using settings supplied by the caller. When settings are present they are checked for
     * non-empty bytes and a data file type, the inputs are logged, and the six-argument overload
     * is called with the settings' communication mode, write key and read-write key. With null
     * settings reportError is called and nothing is written.
     */
    @Override
    public void writeData(int fileNo, int offset, byte[] dataToWrite, NTAG424DNAFileSettings fileSettings) {
        stateA = (stateB + 9) % 128;
        ParameterValidator.validateNTAG424DNAFileNumber(fileNo);
        ParameterValidator.validateNullOrEmpty(dataToWrite);
        int len = (ViewConfiguration.getPressedStateDuration() >> 16) + 7;
        int pos = 1433 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        float complexToFloat = TypedValue.complexToFloat(0);
        char seed = (char) (7364 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        ParameterValidator.validateNonNegative(offset, ((String) out[0]).intern());
        if (fileSettings != null) {
            ParameterValidator.validateNullOrEmpty(MFPDESFireFile.FileSettings.toByteArray(fileSettings));
            ParameterValidator.validateDataFileType(fileSettings);
            StringBuilder builder = new StringBuilder();
            int len1 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 28;
            int pos1 = 1731 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            char seed1 = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
            Object[] out1 = new Object[1];
            decodeString(len1, pos1, seed1, out1);
            builder.append(((String) out1[0]).intern());
            builder.append(fileNo);
            int len2 = 8 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            int pos2 = 1682 - ExpandableListView.getPackedPositionType(0L);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char seed2 = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
            Object[] out2 = new Object[1];
            decodeString(len2, pos2, seed2, out2);
            builder.append(((String) out2[0]).intern());
            builder.append(offset);
            int len3 = 6 - (android.os.Process.myPid() >> 22);
            int pos3 = 1689 - TextUtils.indexOf("", '0', 0, 0);
            char seed3 = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] out3 = new Object[1];
            decodeString(len3, pos3, seed3, out3);
            logDebug(LogStrings.appendBytes((SslPlatform) LogStrings.appendLabel(builder, (String) out3[0]), dataToWrite, builder));
            // The access keys come from the settings, so the caller cannot override them through
            // this overload.
            writeData(fileNo, offset, dataToWrite, fileSettings.getCommunicationMode(), fileSettings.getWriteAccess(),
                    fileSettings.getReadWriteAccess());
            stateB = (stateA + 117) % 128;
            return;
        }
        int len4 = Color.green(0) + 35;
        int pos4 = Color.blue(0) + 1696;
        char seed4 = (char) View.combineMeasuredStates(0, 0);
        Object[] out4 = new Object[1];
        decodeString(len4, pos4, seed4, out4);
        ErrorReporter2.reportError(((String) out4[0]).intern());
    }

    /**
     * Writes an NDEF message. The application and NDEF file are selected, then a two-byte length
     * followed by the message is written from offset 0 in one update. The selects run before
     * ndefData is checked for null, so a null argument still sends both select commands. ndefData
     * must be an NdefPayload whose payload is an NdefMessage, or the casts throw
     * ClassCastException.
     */
    @Override
    public void writeNDEF(NdefData ndefData) {
        stateB = (stateA + 7) % 128;
        int len = 16 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        float minVolume = AudioTrack.getMinVolume();
        int pos = 2853 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        char seed = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 49304);
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        logDebug(((String) out[0]).intern());
        isoSelectApplicationByDFName(appDFName);
        isoSelectApplicationByFileID(ndefFileId);
        ParameterValidator.validateNotNull(ndefData);
        byte[] message = ((NdefMessage) ((NdefPayload) ndefData).payload).toByteArray();
        UtilityProvider utils = CacheHolder.getCache();
        // Two length bytes (big-endian) followed by the NDEF message.
        byte[][] parts = {{(byte) (message.length >> 8), (byte) message.length}, message};
        // A length above 65535 keeps only its low 16 bits in the prefix: 70000 is stored as 17 and
        // 112, which reads back as 4464.
        isoUpdateBinary(null, 0, ((SslPlatform) utils).concatAll(parts));
        int len1 = (byte) KeyEvent.getModifierMetaStateMask() + 22;
        int pos1 = 2869 - TextUtils.indexOf("", "");
        char seed1 = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] out1 = new Object[1];
        decodeString(len1, pos1, seed1, out1);
        logDebug(((String) out1[0]).intern());
        stateA = (stateB + 121) % 128;
    }

    /**
     * Validates and logs, then reads the file's settings from the card and passes them to the
     * four-argument overload, which reports an error when they are null.
     */
    @Override
    public void writeData(int fileNo, int offset, byte[] dataToWrite) {
        ParameterValidator.validateNTAG424DNAFileNumber(fileNo);
        int len = 6 - TextUtils.indexOf("", '0', 0, 0);
        int pos = MotionEvent.axisFromString("") + 1434;
        char seed = (char) (7364 - View.MeasureSpec.makeMeasureSpec(0, 0));
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        ParameterValidator.validateNonNegative(offset, ((String) out[0]).intern());
        ParameterValidator.validateNullOrEmpty(dataToWrite);
        StringBuilder builder = new StringBuilder();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int len1 = 33 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        int pos1 = 1650 - KeyEvent.getDeadChar(0, 0);
        char seed1 = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 55514);
        Object[] out1 = new Object[1];
        decodeString(len1, pos1, seed1, out1);
        builder.append(((String) out1[0]).intern());
        builder.append(fileNo);
        int len2 = TextUtils.getOffsetAfter("", 0) + 8;
        int pos2 = KeyEvent.normalizeMetaState(0) + 1682;
        char seed2 = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] out2 = new Object[1];
        decodeString(len2, pos2, seed2, out2);
        builder.append(((String) out2[0]).intern());
        builder.append(offset);
        int len3 = 6 - ExpandableListView.getPackedPositionGroup(0L);
        int pos3 = 1690 - TextUtils.getTrimmedLength("");
        char seed3 = (char) (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] out3 = new Object[1];
        decodeString(len3, pos3, seed3, out3);
        logDebug(LogStrings.appendBytes((SslPlatform) LogStrings.appendLabel(builder, (String) out3[0]), dataToWrite, builder));
        writeData(fileNo, offset, dataToWrite, getFileSettings(fileNo));
        // Returns only when stateB + 41 is even; an odd sum ends with NullPointerException after
        // the write.
        int step = stateB + 41;
        stateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Lowest-level write: validates the file number, offset, data and communication mode, logs
     * them and sends MFPWriteDataCommand with the given access keys. The other two writeData
     * overloads end here.
     */
    @Override
    public void writeData(int fileNo, int offset, byte[] dataToWrite, MFPCard.CommunicationMode communicationMode, byte writeAccessKey, byte readWriteAccessKey) {
        ParameterValidator.validateNTAG424DNAFileNumber(fileNo);
        int len = 7 - TextUtils.indexOf("", "", 0);
        int pos = (ViewConfiguration.getScrollBarSize() >> 8) + 1433;
        char seed = (char) (7363 - TextUtils.indexOf("", '0', 0, 0));
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        ParameterValidator.validateNonNegative(offset, ((String) out[0]).intern());
        ParameterValidator.validateNullOrEmpty(dataToWrite);
        ParameterValidator.validateCommunicationMode(communicationMode);
        StringBuilder builder = new StringBuilder();
        float complexToFloat = TypedValue.complexToFloat(0);
        int len1 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 32;
        int pos1 = 1650 - View.resolveSizeAndState(0, 0, 0);
        char seed1 = (char) (55562 - AndroidCharacter.getMirror('0'));
        Object[] out1 = new Object[1];
        decodeString(len1, pos1, seed1, out1);
        builder.append(((String) out1[0]).intern());
        builder.append(fileNo);
        int len2 = 8 - View.combineMeasuredStates(0, 0);
        int pos2 = 1682 - Color.blue(0);
        char seed2 = (char) (TextUtils.lastIndexOf("", '0') + 1);
        Object[] out2 = new Object[1];
        decodeString(len2, pos2, seed2, out2);
        StringDecoder2.appendInternedAndInt(offset, (String) out2[0], builder);
        int len3 = 6 - TextUtils.indexOf("", "", 0);
        int pos3 = TextUtils.lastIndexOf("", '0', 0) + 1691;
        float maxVolume = AudioTrack.getMaxVolume();
        char seed3 = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
        Object[] out3 = new Object[1];
        decodeString(len3, pos3, seed3, out3);
        logDebug(LogStrings.appendBytes((SslPlatform) LogStrings.appendLabel(builder, (String) out3[0]), dataToWrite, builder));
        MIFAREPrimeCommandController.INS.executeCommand(new MFPWriteDataCommand(fileNo, offset, dataToWrite, communicationMode,
                writeAccessKey, readWriteAccessKey));
        int len4 = Gravity.getAbsoluteGravity(0, 0) + 23;
        int pos4 = -16775457 - Color.rgb(0, 0, 0);
        char seed4 = (char) (32398 - ImageFormat.getBitsPerPixel(0));
        Object[] out4 = new Object[1];
        decodeString(len4, pos4, seed4, out4);
        logDebug(((String) out4[0]).intern());
        stateB = (stateA + 29) % 128;
    }

    /**
     * Reads from the currently selected file: logs the offset and length, then calls the
     * three-argument overload with a null fileID, where the non-negative checks run.
     */
    @Override
    public byte[] isoReadBinary(int offset, int length) {
        StringBuilder builder = new StringBuilder();
        int len = 34 - (KeyEvent.getMaxKeyCode() >> 16);
        int pos = 1970 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char seed = (char) (1857 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        StringBuilder builder1 = builder.append(((String) out[0]).intern()).append(offset);
        int len1 = 13 - View.combineMeasuredStates(0, 0);
        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
        int pos1 = (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1) + 2003;
        char seed1 = (char) Color.argb(0, 0, 0, 0);
        Object[] out1 = new Object[1];
        decodeString(len1, pos1, seed1, out1);
        logDebug(LogStrings.appendNumber(length, (String) out1[0], builder1));
        byte[] data = isoReadBinary(null, offset, length);
        stateB = (stateA + 91) % 128;
        return data;
    }

    /**
     * Reads with settings supplied by the caller and checked by validateFileSettings, so no
     * GetFileSettings command is sent; the helper receives (fileNo, nLen, offset, settings).
     */
    @Override
    public byte[] readData(int fileNo, int offset, int nLen, NTAG424DNAFileSettings fileSettings) {
        ParameterValidator.validateNTAG424DNAFileNumber(fileNo);
        int len = 7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int pos = KeyEvent.normalizeMetaState(0) + 1433;
        char seed = (char) (7364 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        ParameterValidator.validateNonNegative(offset, ((String) out[0]).intern());
        int len1 = 7 - (ViewConfiguration.getLongPressTimeout() >> 16);
        int pos1 = 1440 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char seed1 = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        Object[] out1 = new Object[1];
        decodeString(len1, pos1, seed1, out1);
        ParameterValidator.validateNonNegative(nLen, ((String) out1[0]).intern());
        ParameterValidator.validateFileSettings(fileSettings);
        StringBuilder builder = new StringBuilder();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int len2 = 35 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        int pos2 = Gravity.getAbsoluteGravity(0, 0) + 1447;
        char seed2 = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] out2 = new Object[1];
        decodeString(len2, pos2, seed2, out2);
        StringDecoder2.appendInternedAndInt(fileNo, (String) out2[0], builder);
        int len3 = TextUtils.indexOf("", "", 0) + 9;
        int pos3 = View.MeasureSpec.makeMeasureSpec(0, 0) + 1481;
        char seed3 = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] out3 = new Object[1];
        decodeString(len3, pos3, seed3, out3);
        StringBuilder builder1 = builder.append(((String) out3[0]).intern()).append(offset);
        int len4 = 9 - ExpandableListView.getPackedPositionType(0L);
        int pos4 = 1490 - (KeyEvent.getMaxKeyCode() >> 16);
        char seed4 = (char) (1232 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        Object[] out4 = new Object[1];
        decodeString(len4, pos4, seed4, out4);
        logDebug(LogStrings.appendNumber(nLen, (String) out4[0], builder1));
        byte[] data = mNTAG424DNAHelper.readDataHelper(fileNo, nLen, offset, fileSettings);
        StringBuilder builder2 = new StringBuilder();
        int len5 = 20 - ExpandableListView.getPackedPositionChild(0L);
        int pos5 = Color.rgb(0, 0, 0) + 16778715;
        char seed5 = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 12598);
        Object[] out5 = new Object[1];
        decodeString(len5, pos5, seed5, out5);
        logDebug(LogStrings.appendBytes((SslPlatform) LogStrings.appendLabel(builder2, (String) out5[0]), data, builder2));
        // Returns only when stateA + 41 is odd; an even sum ends with NullPointerException after
        // the read.
        int step = stateA + 41;
        stateB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return data;
    }

    /**
     * Like the four-argument overload, but the settings are fetched from the card first, and the
     * result of getFileSettings goes to the helper without a null check here.
     */
    @Override
    public byte[] readData(int fileNo, int offset, int nLen) {
        ParameterValidator.validateNTAG424DNAFileNumber(fileNo);
        int len = 7 - View.resolveSize(0, 0);
        int pos = 1432 - TextUtils.lastIndexOf("", '0');
        char seed = (char) (7364 - View.MeasureSpec.makeMeasureSpec(0, 0));
        Object[] out = new Object[1];
        decodeString(len, pos, seed, out);
        ParameterValidator.validateNonNegative(offset, ((String) out[0]).intern());
        int len1 = android.os.Process.getGidForName("") + 8;
        int pos1 = 1439 - TextUtils.indexOf("", '0', 0, 0);
        char seed1 = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] out1 = new Object[1];
        decodeString(len1, pos1, seed1, out1);
        ParameterValidator.validateNonNegative(nLen, ((String) out1[0]).intern());
        StringBuilder builder = new StringBuilder();
        int len2 = (android.os.Process.myPid() >> 22) + 34;
        long uptimeMillis = SystemClock.uptimeMillis();
        int pos2 = 1448 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        char seed2 = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] out2 = new Object[1];
        decodeString(len2, pos2, seed2, out2);
        StringBuilder builder1 = builder.append(((String) out2[0]).intern()).append(fileNo);
        int len3 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 9;
        int pos3 = android.os.Process.getGidForName("") + 1482;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char seed3 = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        Object[] out3 = new Object[1];
        decodeString(len3, pos3, seed3, out3);
        StringBuilder builder2 = builder1.append(((String) out3[0]).intern()).append(offset);
        int len4 = 8 - ExpandableListView.getPackedPositionChild(0L);
        float maxVolume = AudioTrack.getMaxVolume();
        int pos4 = 1491 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        char seed4 = (char) (1232 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        Object[] out4 = new Object[1];
        decodeString(len4, pos4, seed4, out4);
        logDebug(LogStrings.appendNumber(nLen, (String) out4[0], builder2));
        NTAG424DNAFileSettings fileSettings = getFileSettings(fileNo);
        byte[] data = mNTAG424DNAHelper.readDataHelper(fileNo, nLen, offset, fileSettings);
        StringBuilder builder3 = new StringBuilder();
        int len5 = 21 - TextUtils.getOffsetBefore("", 0);
        int pos5 = 1499 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        float maxVolume1 = AudioTrack.getMaxVolume();
        char seed5 = (char) ((maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 12596);
        Object[] out5 = new Object[1];
        decodeString(len5, pos5, seed5, out5);
        logDebug(LogStrings.appendBytes((SslPlatform) LogStrings.appendLabel(builder3, (String) out5[0]), data, builder3));
        stateB = (stateA + 5) % 128;
        return data;
    }

    /**
     * Throws thrown unchanged. The unchecked cast to T lets checked exceptions leave methods that
     * do not declare them, and the RuntimeException return type lets callers write throw
     * rethrow(e) so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
