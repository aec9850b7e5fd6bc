/*
 * Adapts the inherited DESFire EV2 command layer to NTAG 413 DNA tags. It covers file settings,
 * file counters, configuration, ISO binary reads and writes, data reads and writes, NDEF, and SDM
 * MAC checks, and it validates file numbers, sizes and access before anything is sent. Every log
 * and error text is rebuilt at run time by decodeChars from a static character table, and the
 * static initializer fills that table first. Each DESFireCommand goes out with a matching
 * DESFireResponse through transceive. Every transceive here is followed by
 * response.invalidResponse() before the response data is read. Bad input is passed to
 * ErrorReporter.report instead of reaching the tag.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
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

import com.ralvelor.nfclib.interfaces.ILogger;
import com.support.decode.DecodeState2;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.ConfigUtils;
import unnamed.CacheHolder;
import unnamed.ErrorReporter;
import unnamed.IUtility;
import unnamed.LogWriter;
import unnamed.Logger;
import unnamed.NdefData;
import unnamed.NdefPayload;
import unnamed.ReflectiveLoader;
import unnamed.SslPlatform;
import unnamed.TextHelper;

/**
 * Keeps the superclass framing and authentication state (mIsAuthenticated, mIsEv2Authenticated,
 * modulesObj, mUtility) and narrows the public operations to the file numbers and sizes this tag
 * accepts.
 */
class NTag413DNAHelper extends DESFireEV2
{
    // Counters driving the opaque branches inside the string decoder.
    private static int decodeSeed;
    /**
     * decodeChars rewrites this pair with (x + k) % 128 on every character, so from a non-negative
     * start both stay in 0..127.
     */
    private static int decodeState = 1;
    // Encoded character table and key used by decodeChars.
    private static char[] encodedChars;
    /**
     * Passed as the seed argument to the mixing method for every character, so every decoded
     * string depends on it as well as on the per-call key.
     */
    private static long charKey;
    // Counters driving the opaque branches of the instance methods.
    private static int branchState;
    /**
     * Decoded once in the static initializer and interned.
     */
    private static final String TAG;
    /**
     * Like decodeState, every update is (x + k) % 128. The fields are static, so all instances and
     * callers share and change the same values.
     */
    private static int branchSeed;

    static {
        branchSeed = 1;
        // Must run first. decodeChars reads encodedChars and charKey, so decoding TAG before this
        // call would dereference a null table.
        initEncodedChars();
        // The length, key and offset come from platform calls with constant arguments. decodeChars
        // uses them to pick a slice of the table and to unmix it.
        int tagLength = 15 - TextUtils.lastIndexOf("", '0', 0);
        char tagKey = (char) (12812 - KeyEvent.keyCodeFromString(""));
        int tagOffset = 75 - ExpandableListView.getPackedPositionChild(0L);
        Object[] tagOut = new Object[1];
        decodeChars(tagLength, tagKey, tagOffset, tagOut);
        // Interning makes equal decoded strings share one instance.
        TAG = ((String) tagOut[0]).intern();
        int next = branchState + 9;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * The modules holder goes to the superclass constructor, which is where modulesObj comes from
     * for the logging and SDM calls below.
     */
    public NTag413DNAHelper(CacheHolder modules) {
        super(modules);
        // A 128-byte PICC frame. The 128-byte upper limits in readBinary, updateBinary and
        // writeData match this number.
        setPICCFrameSize(PICCFrameSize.PICC_FRAME_SIZE_128);
    }

    /**
     * Fills the character table that every decodeChars call indexes. Each offset + length passed
     * to decodeChars must stay within these 1322 entries, or the read at encodedChars[offset +
     * index] throws ArrayIndexOutOfBoundsException.
     */
    public static void initEncodedChars() {
        // Fixed size. decodeInto writes 1322 chars starting at position 0.
        char[] chars = new char[1322];
        TextHelper.decodeInto("",
                "ISO-8859-1", chars, 0, 1322);
        // Replaces the whole table. Calling this again resets both the table and charKey.
        encodedChars = chars;
        charKey = -1821139971014334042L;
    }

    /**
     * Writes one DEBUG line through the LogWriter held in modulesObj.settings. The tag is decoded
     * again on every call instead of being read from TAG.
     */
    private void addDebugLog(String message) {
        branchState = (branchSeed + 33) % 128;
        LogWriter logger = modulesObj.settings;
        ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The sign of the complexToFraction result moves the length by -1, 0 or +1 around 16, so
        // the exact length depends on that platform result.
        int tagLength = 16 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        char tagKey = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 12812);
        int tagOffset = (KeyEvent.getMaxKeyCode() >> 16) + 76;
        Object[] tagOut = new Object[1];
        decodeChars(tagLength, tagKey, tagOffset, tagOut);
        // The message is passed through unchanged. Only the tag is decoded here.
        logger.log(level, ((String) tagOut[0]).intern(), message);
        branchSeed = (branchState + 57) % 128;
    }

    // Decodes one string from the encoded character table into out[0].
    private static void decodeChars(int length, char key, int offset, Object[] out) {
        try {
            // Fixed Integer keys into ReflectiveLoader.cache. Each reflective lookup therefore
            // runs at most once while its cache entry exists. Later calls reuse the cached Method.
            Integer mixKey = 1079641898;
            Integer toLongKey = 1970509822;
            Integer advanceKey = -647404888;
            // state.index is the loop cursor for both passes. It changes only through the
            // reflectively invoked advance method, so each loop ends only if that method moves the
            // index forward.
            DecodeState2 state = new DecodeState2();
            long[] decoded = new long[length];
            state.index = 0;
            while (state.index < length) {
                int index = state.index;
                // Reads the table relative to offset, so a call with offset 76 and length 16 reads
                // entries 76 through 91.
                char encoded = encodedChars[offset + index];
                Object[] toLongArgs = new Object[]{(int) encoded};
                HashMap cache = ReflectiveLoader.cache;
                Object toLong = cache.get(toLongKey);
                Class<Integer> intType = int.class;
                // Lazy lookup of the char-to-long method. The Class comes from
                // ReflectiveLoader.invokeInstanceMethod, and the Method is taken by name with a
                // single int parameter.
                if (toLong == null) {
                    char loaderKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    int loaderIndex = 8 - (KeyEvent.getMaxKeyCode() >> 16);
                    float pointLength = PointF.length(0.0F, 0.0F);
                    Method method = ((Class) ReflectiveLoader.invokeInstanceMethod(loaderKey, loaderIndex,
                            pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).getMethod("", intType);
                    cache.put(toLongKey, method);
                    toLong = method;
                }
                // A static method, so the first invoke argument is null. The result is unboxed
                // from Long, and a null result would throw NullPointerException here.
                long charValue = (Long) ((Method) toLong).invoke(null, toLongArgs);
                long position = state.index;
                long seed = charKey;
                // The arguments follow the four-parameter signature (long, long, long, int) in
                // order: char value, position, charKey, key.
                Object[] mixArgs = new Object[4];
                mixArgs[3] = (int) key;
                mixArgs[2] = seed;
                mixArgs[1] = position;
                mixArgs[0] = charValue;
                Object mix = cache.get(mixKey);
                if (mix == null) {
                    Class loaded = (Class) ReflectiveLoader.invokeInstanceMethod((char) (android.os.Process.myPid() >> 22),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 9, Color.alpha(0));
                    Class<Long> longType = long.class;
                    mix = loaded.getMethod("", longType, longType, longType, intType);
                    cache.put(mixKey, mix);
                }
                // The mixed value for this position. Each position is mixed independently, so each
                // character's output depends only on its own table entry, its index, charKey and
                // key.
                decoded[index] = (Long) ((Method) mix).invoke(null, mixArgs);
                Object advance = cache.get(advanceKey);
                if (advance == null) {
                    char loaderKey = (char) TextUtils.indexOf("", "");
                    int loaderIndex = Drawable.resolveOpacity(0, 0) + 8;
                    float pointLength = PointF.length(0.0F, 0.0F);
                    advance = ((Class) ReflectiveLoader.invokeInstanceMethod(loaderKey, loaderIndex,
                            pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1))
                            .getMethod("", Object.class, Object.class);
                    cache.put(advanceKey, advance);
                }
                ((Method) advance).invoke(null, state, state);
            }
            char[] chars = new char[length];
            // Resets the cursor so pass two covers the same positions from 0.
            state.index = 0;
            while (state.index < length) {
                int index = state.index;
                decodeState = (decodeSeed + 61) % 128;
                // Narrows to the low 16 bits. Any higher bits of the mixed long are dropped.
                chars[index] = (char) (int) decoded[index];
                HashMap cache = ReflectiveLoader.cache;
                Object advance = cache.get(advanceKey);
                // Pass two reads the same advanceKey entry. It is normally already cached from
                // pass one, and only a cleared cache makes it look the method up again.
                if (advance == null) {
                    char loaderKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    advance = ((Class) ReflectiveLoader.invokeInstanceMethod(loaderKey,
                            9 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            TextUtils.getOffsetAfter("", 0))).getMethod("", Object.class, Object.class);
                    cache.put(advanceKey, advance);
                }
                ((Method) advance).invoke(null, state, state);
                decodeSeed = (decodeState + 71) % 128;
            }
            // A new String built from the decoded chars. Callers intern it where they need shared
            // instances.
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // Reflective invoke wraps a method's exception in InvocationTargetException. Taking
            // the cause rethrows the original exception, and any throwable without a cause is
            // rethrown as is.
            Throwable cause = thrown.getCause();
            // rethrowUnchecked always throws, so this throw statement only satisfies the
            // compiler's need for an exit from the catch block.
            throw rethrowUnchecked(cause != null ? cause : thrown);
        }
    }

    /**
     * Maps the tag-level mode to the DESFire EV1 communication type: FULL to Enciphered, MACed to
     * MACed, Plain and any other constant to Plain. A null mode throws NullPointerException,
     * because Java cannot switch on a null enum.
     */
    private IDESFireEV1.CommunicationType getCommsType(INTag413DNA.CommunicationMode mode) {
        int next = branchSeed + 3;
        branchState = next % 128;
        if (next % 2 != 0) {
            mode.ordinal();
            throw null;
        }
        switch (mode) {
            case FULL:
                return IDESFireEV1.CommunicationType.Enciphered;
            case MACed:
                {
                    IDESFireEV1.CommunicationType type = IDESFireEV1.CommunicationType.MACed;
                    branchState = (branchSeed + 3) % 128;
                    return type;
                }
            case Plain:
                {
                    IDESFireEV1.CommunicationType type = IDESFireEV1.CommunicationType.Plain;
                    int check = branchState + 61;
                    branchSeed = check % 128;
                    if (check % 2 == 0) {
                        int trap = 93 / 0;
                    }
                    return type;
                }
            default:
                // Any enum constant not listed above falls back to plaintext communication.
                return IDESFireEV1.CommunicationType.Plain;
        }
    }

    /**
     * Sends the ChangeFileSettings command only after reading the file's current settings. There
     * are four outcomes. With no settings, an error is reported. With a change-access value of 15,
     * the change is refused. With 14, it proceeds in any authentication state. With any other
     * value, it proceeds only after EV2 authentication. Each refusal logs at DEBUG and then
     * reports through ErrorReporter.
     */
    public void changeFileSettings(int fileNo, byte[] newSettings) {
        // This read is a separate transceive on the tag, so changing settings always costs one
        // extra round trip first.
        NTag413DNAFileSettings fileSettings = getFileSettingsForNtag413DNA(fileNo);
        if (fileSettings != null) {
            if (fileSettings.getChangeAccess() != 15) {
                // Refusal path for a change-access value that is neither 14 nor 15 when no EV2
                // session is open.
                if (fileSettings.getChangeAccess() != 14 && !mIsEv2Authenticated) {
                    StringBuilder logBuilder = new StringBuilder();
                    int accessLength = 26 - TextUtils.lastIndexOf("", '0', 0);
                    char accessKey = (char) (24684 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                    int accessOffset = 946 - (ViewConfiguration.getTapTimeout() >> 16);
                    Object[] accessOut = new Object[1];
                    decodeChars(accessLength, accessKey, accessOffset, accessOut);
                    IUtility logUtility = ConfigUtils.appendInternedAndGet(logBuilder, (String) accessOut[0]);
                    // The change-access byte is wrapped in a one-byte array so decodeDefault can
                    // render it for the log and error texts.
                    byte[] logAccess = {fileSettings.getChangeAccess()};
                    StringBuilder logMessage = logBuilder.append(((SslPlatform) logUtility).decodeDefault(logAccess));
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int fileLength = 41 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    char fileKey = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 13134);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int fileOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 973;
                    Object[] fileOut = new Object[1];
                    decodeChars(fileLength, fileKey, fileOffset, fileOut);
                    addDebugLog(ConfigUtils.appendInternedAndInt(fileNo, (String) fileOut[0], logMessage));
                    StringBuilder errorBuilder = new StringBuilder();
                    int errorAccessLength = 27 - TextUtils.indexOf("", "");
                    char errorAccessKey = (char) (24684 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                    int errorAccessOffset = 946 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] errorAccessOut = new Object[1];
                    decodeChars(errorAccessLength, errorAccessKey, errorAccessOffset, errorAccessOut);
                    IUtility errorUtility = ConfigUtils.appendInternedAndGet(errorBuilder, (String) errorAccessOut[0]);
                    byte[] errorAccess = {fileSettings.getChangeAccess()};
                    StringBuilder errorMessage = errorBuilder.append(((SslPlatform) errorUtility).decodeDefault(errorAccess));
                    int errorFileLength = 41 - TextUtils.indexOf("", "");
                    char errorFileKey = (char) (13134 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                    int errorFileOffset = 973 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    Object[] errorFileOut = new Object[1];
                    decodeChars(errorFileLength, errorFileKey, errorFileOffset, errorFileOut);
                    // The error text repeats the debug text's access byte and file number, built
                    // from its own freshly decoded labels.
                    ErrorReporter.report(ConfigUtils.appendInternedAndInt(fileNo, (String) errorFileOut[0], errorMessage));
                    return;
                }
                StringBuilder logBuilder = new StringBuilder();
                int fileLength = Gravity.getAbsoluteGravity(0, 0) + 40;
                char fileKey = (char) (32008 - TextUtils.indexOf("", "", 0, 0));
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int fileOffset = 1015 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                Object[] fileOut = new Object[1];
                decodeChars(fileLength, fileKey, fileOffset, fileOut);
                TextHelper.appendLabelAndInt(fileNo, (String) fileOut[0], logBuilder);
                int settingsLength = 16 - TextUtils.getCapsMode("", 0, 0);
                char settingsKey = (char) (58554 - (byte) KeyEvent.getModifierMetaStateMask());
                int settingsOffset = Color.red(0) + 1054;
                Object[] settingsOut = new Object[1];
                decodeChars(settingsLength, settingsKey, settingsOffset, settingsOut);
                StringBuilder logMessage = logBuilder.append(((String) settingsOut[0]).intern());
                // Logs the new settings bytes, rendered by mUtility, before they are sent.
                addDebugLog(ConfigUtils.appendBytesAndGet((SslPlatform) mUtility, newSettings, logMessage));
                IDESFireEV1.CommandSet set = IDESFireEV1.CommandSet.ISO;
                // The code byte 95 (0x5F), with the file number as a one-byte header and
                // newSettings as data. The header keeps only the low 8 bits of fileNo, so 257
                // would be sent as file 1.
                DESFireCommand command = new DESFireCommand((byte) 95, new byte[]{(byte) fileNo}, newSettings,
                        mIsEv2Authenticated ? IDESFireEV1.CommunicationType.Enciphered
                        : IDESFireEV1.CommunicationType.Plain, set);
                // The response type must match the command's type, so the same EV2 flag selects
                // it.
                DESFireResponse response = new DESFireResponse(mIsEv2Authenticated
                        ? IDESFireEV1.CommunicationType.Enciphered : IDESFireEV1.CommunicationType.Plain, set);
                transceive(command, response);
                // Checked before the success message is logged, so the success message follows a
                // response that has passed invalidResponse.
                response.invalidResponse();
                int doneLength = 35 - View.getDefaultSize(0, 0);
                char doneKey = (char) (58643 - (ViewConfiguration.getTouchSlop() >> 8));
                int doneOffset = View.resolveSizeAndState(0, 0, 0) + 1070;
                Object[] doneOut = new Object[1];
                decodeChars(doneLength, doneKey, doneOffset, doneOut);
                addDebugLog(((String) doneOut[0]).intern());
                return;
            }
            // Refusal path for change-access value 15. No command is sent, even with EV2
            // authentication.
            StringBuilder logBuilder = new StringBuilder();
            int deniedLength = 35 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            char deniedKey = (char) (56300 - (ViewConfiguration.getTouchSlop() >> 8));
            int deniedOffset = Color.blue(0) + 866;
            Object[] deniedOut = new Object[1];
            decodeChars(deniedLength, deniedKey, deniedOffset, deniedOut);
            addDebugLog(ConfigUtils.appendInternedAndInt(fileNo, (String) deniedOut[0], logBuilder));
            StringBuilder errorBuilder = new StringBuilder();
            int errorLength = 45 - (android.os.Process.myTid() >> 22);
            char errorKey = (char) View.resolveSize(0, 0);
            long uptimeMillis = SystemClock.uptimeMillis();
            int errorOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 900;
            Object[] errorOut = new Object[1];
            decodeChars(errorLength, errorKey, errorOffset, errorOut);
            ErrorReporter.report(ConfigUtils.appendInternedAndInt(fileNo, (String) errorOut[0], errorBuilder));
            return;
        }
        // Path for a null settings result. Nothing is sent to the tag.
        StringBuilder logBuilder = new StringBuilder();
        int missingLength = View.resolveSize(0, 0) + 36;
        char missingKey = (char) (TextUtils.indexOf("", '0') + 1);
        int missingOffset = 801 - TextUtils.getOffsetBefore("", 0);
        Object[] missingOut = new Object[1];
        decodeChars(missingLength, missingKey, missingOffset, missingOut);
        addDebugLog(ConfigUtils.appendInternedAndInt(fileNo, (String) missingOut[0], logBuilder));
        int errorLength = 28 - TextUtils.lastIndexOf("", '0', 0, 0);
        char errorKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        int errorOffset = 837 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] errorOut = new Object[1];
        decodeChars(errorLength, errorKey, errorOffset, errorOut);
        ErrorReporter.report(((String) errorOut[0]).intern());
    }

    /**
     * Sends the code byte -11 (0xF5) with the file number as data and parses the reply through
     * NTag413DNAFileSettingHelper. The session uses MACed communication after any authentication
     * and Plain otherwise. Other methods here call this first to learn a file's communication
     * mode, size or change access.
     */
    public NTag413DNAFileSettings getFileSettingsForNtag413DNA(int fileNo) {
        StringBuilder builder = new StringBuilder();
        float pointLength = PointF.length(0.0F, 0.0F);
        int requestLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 37;
        char requestKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int requestOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1105;
        Object[] requestOut = new Object[1];
        decodeChars(requestLength, requestKey, requestOffset, requestOut);
        addDebugLog(ConfigUtils.appendInternedAndInt(fileNo, (String) requestOut[0], builder));
        IDESFireEV1.CommandSet set = IDESFireEV1.CommandSet.ISO;
        // A null header here, while getNFCCounter passes an empty array. Both put the file number
        // in the data part.
        DESFireCommand command = new DESFireCommand((byte) -11, null, new byte[]{(byte) fileNo},
                mIsAuthenticated ? IDESFireEV1.CommunicationType.MACed : IDESFireEV1.CommunicationType.Plain,
                set);
        DESFireResponse response = new DESFireResponse(mIsAuthenticated ? IDESFireEV1.CommunicationType.MACed
                : IDESFireEV1.CommunicationType.Plain, set);
        transceive(command, response);
        // Checked before getData, so the parser sees only data from a response that has passed
        // invalidResponse.
        response.invalidResponse();
        byte[] data = response.getData();
        StringBuilder responseBuilder = new StringBuilder();
        int responseLength = TextUtils.indexOf("", '0', 0, 0) + 24;
        char responseKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 15437);
        int responseOffset = 1142 - TextUtils.getCapsMode("", 0, 0);
        Object[] responseOut = new Object[1];
        decodeChars(responseLength, responseKey, responseOffset, responseOut);
        // The raw response bytes are logged before parsing.
        addDebugLog(TextHelper.appendBytesToString(
                (SslPlatform) ConfigUtils.appendInternedAndGet(responseBuilder, (String) responseOut[0]), data,
                responseBuilder));
        // The create() result goes straight back to callers. changeFileSettings handles null, but
        // both readData(int, int, int) and writeData(int, int, byte[]) call methods on it
        // directly.
        return new NTag413DNAFileSettingHelper(data).create();
    }

    /**
     * Reads a file's counter with the code byte -10 (0xF6) and converts the reply bytes to the
     * returned number. An authenticated session decrypts the reply first, and a plain session
     * converts the raw bytes.
     */
    public int getNFCCounter(int fileNo) {
        LogWriter logger = modulesObj.settings;
        ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
        int tagLength = 15 - MotionEvent.axisFromString("");
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char tagKey = (char) (12812 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
        int tagOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 76;
        Object[] tagOut = new Object[1];
        decodeChars(tagLength, tagKey, tagOffset, tagOut);
        // Decoded and interned locally instead of reusing TAG or addDebugLog. The log goes
        // straight to the LogWriter.
        String tag = ((String) tagOut[0]).intern();
        StringBuilder builder = new StringBuilder();
        int requestLength = 26 - TextUtils.lastIndexOf("", '0');
        char requestKey = (char) (Color.rgb(0, 0, 0) + 16814821);
        int requestOffset = ExpandableListView.getPackedPositionChild(0L) + 227;
        Object[] requestOut = new Object[1];
        decodeChars(requestLength, requestKey, requestOffset, requestOut);
        logger.log(level, tag, ConfigUtils.appendInternedAndInt(fileNo, (String) requestOut[0], builder));
        IDESFireEV1.CommandSet set = IDESFireEV1.CommandSet.ISO;
        // An empty header array with the file number as the single data byte.
        DESFireCommand command = new DESFireCommand((byte) -10, new byte[0], new byte[]{(byte) fileNo},
                mIsAuthenticated ? IDESFireEV1.CommunicationType.MACed : IDESFireEV1.CommunicationType.Plain,
                set);
        DESFireResponse response = new DESFireResponse(mIsAuthenticated ? IDESFireEV1.CommunicationType.MACed
                : IDESFireEV1.CommunicationType.Plain, set);
        transceive(command, response);
        response.invalidResponse();
        LogWriter responseLogger = modulesObj.settings;
        float responseFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int responseTagLength = 16 - (responseFraction > 0.0F ? 1 : responseFraction == 0.0F ? 0 : -1);
        char responseTagKey = (char) (Color.argb(0, 0, 0, 0) + 12812);
        int responseTagOffset = (byte) KeyEvent.getModifierMetaStateMask() + 77;
        Object[] responseTagOut = new Object[1];
        decodeChars(responseTagLength, responseTagKey, responseTagOffset, responseTagOut);
        String responseTag = ((String) responseTagOut[0]).intern();
        int doneLength = 29 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        char doneKey = (char) (64687 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
        int doneOffset = KeyEvent.getDeadChar(0, 0) + 253;
        Object[] doneOut = new Object[1];
        decodeChars(doneLength, doneKey, doneOffset, doneOut);
        responseLogger.log(level, responseTag, ((String) doneOut[0]).intern());
        // Decryption uses the inherited decrypt on the response data. An unauthenticated session
        // skips it, so the counter bytes are read as sent.
        if (mIsAuthenticated) {
            // The converter comes from CacheHolder.getCache(), not from the instance's mUtility,
            // and is cast to SslPlatform for bytesToLong.
            IUtility utility = CacheHolder.getCache();
            byte[] counter = decrypt(response.getData());
            return ((SslPlatform) utility).bytesToLong(counter);
        }
        IUtility utility = CacheHolder.getCache();
        byte[] counter = response.getData();
        return ((SslPlatform) utility).bytesToLong(counter);
    }

    @Override
    public byte getProperFrameCommand(byte command) {
        // 0xBD is tested before 0x3D, and each matched code returns at once without calling the
        // superclass.
        if (command != -67) {
            if (command != 61) {
                byte properFrameCommand = super.getProperFrameCommand(command);
                branchState = (branchSeed + 19) % 128;
                return properFrameCommand;
            }
            int next = branchState + 79;
            branchSeed = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return -115;
        }
        return -83;
    }

    /**
     * An ISO ReadBinary limited to a single frame. readLength must be 1 to 128 and offset at most
     * 127, and fileId must have the length the first check accepts. Anything else is reported and
     * returns null instead of bytes.
     */
    public byte[] readBinary(byte[] fileId, int offset, int readLength) {
        int seed = NTag413DNAHelper.branchSeed;
        int next = seed + 9;
        branchState = next % 128;
        // Short-circuit order matters: fileId.length is read first, so a null fileId throws
        // NullPointerException before readLength is checked.
        if ((next % 2 != 0 ? fileId.length == 4 : fileId.length == 2) && readLength > 0) {
            branchState = (seed + 109) % 128;
            // 128 matches the frame size set in the constructor.
            if (readLength <= 128) {
                seed += 63;
                branchState = seed % 128;
                // Only the upper bound of offset is checked.
                if (offset <= 127) {
                    Logger logger = Logger.getInstance();
                    int traceLength = 67 - View.combineMeasuredStates(0, 0);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char traceKey = (char) (25065 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                    int traceOffset = (ViewConfiguration.getTapTimeout() >> 16) + 1255;
                    Object[] traceOut = new Object[1];
                    decodeChars(traceLength, traceKey, traceOffset, traceOut);
                    logger.log(((String) traceOut[0]).intern());
                    // Returns the superclass ISO read unchanged. Chunking and response checks are
                    // left to isoReadBinary.
                    return super.isoReadBinary(fileId, offset, readLength);
                }
            }
        }
        float minVolume = AudioTrack.getMinVolume();
        int errorLength = 21 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        char errorKey = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
        int errorOffset = TextUtils.getTrimmedLength("") + 1165;
        Object[] errorOut = new Object[1];
        decodeChars(errorLength, errorKey, errorOffset, errorOut);
        // Reporting is followed by a null return, so callers must handle null.
        ErrorReporter.report(((String) errorOut[0]).intern());
        return null;
    }

    /**
     * Reads a data file in an explicit tag-level mode. The mode is converted by getCommsType and
     * fileSize is passed through to the superclass. The mode is also logged at DEBUG before the
     * read.
     */
    public byte[] readData(int fileNo, int offset, int readLength, INTag413DNA.CommunicationMode mode, int fileSize) {
        Logger logger = Logger.getInstance();
        int traceLength = 65 - TextUtils.getCapsMode("", 0, 0);
        char traceKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
        int traceOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 547;
        Object[] traceOut = new Object[1];
        decodeChars(traceLength, traceKey, traceOffset, traceOut);
        logger.log(((String) traceOut[0]).intern());
        StringBuilder builder = new StringBuilder();
        int modeLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 28;
        char modeKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 28813);
        int modeOffset = 452 - TextUtils.indexOf("", '0');
        Object[] modeOut = new Object[1];
        decodeChars(modeLength, modeKey, modeOffset, modeOut);
        addDebugLog(builder.append(((String) modeOut[0]).intern()).append(mode).toString());
        // getCommsType runs before super.readData, so a null mode fails here before any read is
        // sent.
        byte[] data = super.readData(fileNo, offset, readLength, getCommsType(mode), fileSize);
        branchState = (branchSeed + 37) % 128;
        return data;
    }

    @Override
    public NdefData readNDEF() {
        branchState = (branchSeed + 25) % 128;
        Logger logger = Logger.getInstance();
        int traceLength = 113 - AndroidCharacter.getMirror('0');
        char traceKey = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54644);
        int traceOffset = 612 - TextUtils.getOffsetBefore("", 0);
        Object[] traceOut = new Object[1];
        decodeChars(traceLength, traceKey, traceOffset, traceOut);
        logger.log(((String) traceOut[0]).intern());
        NdefData ndefData = super.readNDEF();
        int next = branchState + 7;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return ndefData;
    }

    /**
     * ISO SELECT FILE through the superclass, with the first flag fixed to false.
     */
    public void select(byte fileId, boolean option, byte[] data) {
        branchSeed = (branchState + 75) % 128;
        super.isoSelectFile(false, fileId, option, data);
        // Runs only after the select returns, so the cached file type and auth status follow the
        // file that was actually selected. If the select throws, this update is skipped.
        updateSelectedFileTypeAndAuthStatus(fileId);
        int next = branchState + 33;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Sends the SetConfiguration command, code byte 92 (0x5C). It needs non-null settings, an
     * authenticated session, and a non-null byte form of the settings. Each missing condition is
     * reported through ErrorReporter and nothing is sent.
     */
    public void setConfiguration(NTAG413DNAConfigurationSettings settings) {
        branchState = (branchSeed + 101) % 128;
        if (settings != null) {
            if (mIsAuthenticated) {
                // The settings are serialized once and then logged, and later split into the
                // command's header and data.
                byte[] config = settings.toByteArray();
                LogWriter logger = modulesObj.settings;
                ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
                int tagLength = 16 - (ViewConfiguration.getTouchSlop() >> 8);
                char tagKey = (char) (12812 - TextUtils.indexOf("", ""));
                int tagOffset = 76 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                Object[] tagOut = new Object[1];
                decodeChars(tagLength, tagKey, tagOffset, tagOut);
                String tag = ((String) tagOut[0]).intern();
                StringBuilder builder = new StringBuilder();
                int configLength = 33 - View.MeasureSpec.makeMeasureSpec(0, 0);
                char configKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 6419);
                float pointLength = PointF.length(0.0F, 0.0F);
                int configOffset = 92 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                Object[] configOut = new Object[1];
                decodeChars(configLength, configKey, configOffset, configOut);
                logger.log(level, tag, ConfigUtils.appendBytesAndGet(
                        (SslPlatform) ConfigUtils.appendInternedAndGet(builder, (String) configOut[0]), config, builder));
                // The null check comes after the logging call, so a null array reaches
                // appendBytesAndGet before this branch rejects it.
                if (config != null) {
                    // Byte 0 is the header and bytes 1 and 2 are the data. An array shorter than 3
                    // throws ArrayIndexOutOfBoundsException, and bytes from index 3 on are never
                    // sent. For {a, b, c, d}, the command carries header a and data b, c.
                    byte[] data = {config[1], config[2]};
                    byte[] header = {config[0]};
                    // Always Enciphered, which is why unauthenticated calls are refused earlier.
                    IDESFireEV1.CommunicationType type = IDESFireEV1.CommunicationType.Enciphered;
                    IDESFireEV1.CommandSet set = IDESFireEV1.CommandSet.ISO;
                    DESFireCommand command = new DESFireCommand((byte) 92, header, data, type, set);
                    DESFireResponse response = new DESFireResponse(type, set);
                    transceive(command, response);
                    response.invalidResponse();
                    LogWriter doneLogger = modulesObj.settings;
                    float minVolume = AudioTrack.getMinVolume();
                    int doneTagLength = 16 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    char doneTagKey = (char) (TextUtils.getOffsetAfter("", 0) + 12812);
                    int doneTagOffset = 76 - KeyEvent.normalizeMetaState(0);
                    Object[] doneTagOut = new Object[1];
                    decodeChars(doneTagLength, doneTagKey, doneTagOffset, doneTagOut);
                    String doneTag = ((String) doneTagOut[0]).intern();
                    int doneLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 36;
                    char doneKey = (char) (TextUtils.indexOf("", '0', 0) + 1);
                    float doneVolume = AudioTrack.getMinVolume();
                    int doneOffset = 190 - (doneVolume > 0.0F ? 1 : doneVolume == 0.0F ? 0 : -1);
                    Object[] doneOut = new Object[1];
                    decodeChars(doneLength, doneKey, doneOffset, doneOut);
                    doneLogger.log(level, doneTag, ((String) doneOut[0]).intern());
                    branchState = (branchSeed + 79) % 128;
                    return;
                }
                // Path for a null toByteArray() result.
                int emptyLength = 65 - Gravity.getAbsoluteGravity(0, 0);
                char emptyKey = (char) ((android.os.Process.myTid() >> 22) + 4757);
                int emptyOffset = Color.green(0) + 125;
                Object[] emptyOut = new Object[1];
                decodeChars(emptyLength, emptyKey, emptyOffset, emptyOut);
                ErrorReporter.report(((String) emptyOut[0]).intern());
                return;
            }
            // Path for a session that has not authenticated.
            int authLength = Color.red(0) + 48;
            char authKey = (char) ExpandableListView.getPackedPositionType(0L);
            float minVolume = AudioTrack.getMinVolume();
            int authOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 28;
            Object[] authOut = new Object[1];
            decodeChars(authLength, authKey, authOffset, authOut);
            ErrorReporter.report(((String) authOut[0]).intern());
            return;
        }
        // Path for null settings.
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int nullLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 27;
        char nullKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 12470);
        int nullOffset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
        Object[] nullOut = new Object[1];
        decodeChars(nullLength, nullKey, nullOffset, nullOut);
        ErrorReporter.report(((String) nullOut[0]).intern());
    }

    /**
     * ISO UpdateBinary for 1 to 128 bytes on a fileId of length 2. Larger writes are split into
     * 54-byte pieces at rising offsets. Any other input is reported, and no write is sent.
     */
    public void updateBinary(byte[] fileId, int offset, byte[] data) {
        int seed = NTag413DNAHelper.branchSeed;
        branchState = (seed + 29) % 128;
        int fileIdLength = fileId.length;
        // The chunk index counts full 54-byte pieces. Declared outside the checks so the loop
        // below can use it as an offset multiplier.
        int chunk = 0;
        if (fileIdLength == 2) {
            branchState = (seed + 81) % 128;
            if (data != null) {
                seed += 31;
                branchState = seed % 128;
                if (seed % 2 != 0) {
                    throw null;
                }
                // 128 matches the frame size set in the constructor. An empty array is rejected
                // here as well.
                if (data.length > 0 && data.length <= 128) {
                    Logger logger = Logger.getInstance();
                    int traceLength = android.os.Process.getGidForName("") + 70;
                    char traceKey = (char) (Color.blue(0) + 16185);
                    int traceOffset = 1186 - View.MeasureSpec.getMode(0);
                    Object[] traceOut = new Object[1];
                    decodeChars(traceLength, traceKey, traceOffset, traceOut);
                    logger.log(((String) traceOut[0]).intern());
                    int remaining = data.length;
                    int written = 0;
                    // Writes 54-byte chunks while more than 55 bytes remain, then the rest in one write.
                    while (remaining > 55) {
                        int chunkStart = chunk * 54;
                        written = chunkStart + 54;
                        super.isoUpdateBinary(fileId, offset + chunkStart, Arrays.copyOfRange(data, chunkStart, written));
                        // remaining is recomputed from the total, not decremented, so it always
                        // equals data.length minus what has been written.
                        remaining = data.length - written;
                        chunk++;
                    }
                    // Skipped only when the loop consumed every byte. With the loop's > 55 test,
                    // at least 2 bytes are always left after it ends, so a tail write follows
                    // whenever the loop has run.
                    if (written < data.length) {
                        NTag413DNAHelper.branchSeed = (branchState + 107) % 128;
                        super.isoUpdateBinary(fileId, offset + written, Arrays.copyOfRange(data, written, data.length));
                    }
                    return;
                }
            }
        }
        int errorLength = KeyEvent.keyCodeFromString("") + 21;
        char errorKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
        int errorOffset = 1165 - Gravity.getAbsoluteGravity(0, 0);
        Object[] errorOut = new Object[1];
        decodeChars(errorLength, errorKey, errorOffset, errorOut);
        ErrorReporter.report(((String) errorOut[0]).intern());
    }

    /**
     * Checks an SDM MAC by passing key, UID, counter, encrypted data and MAC, with modulesObj, to
     * the AES-mode check in SUNMessageUtility. Its boolean result is returned as is.
     */
    public boolean verifySecureDynamicMessagingMac(byte[] key, byte[] uid, byte[] counter, byte[] encryptedData,
            byte[] mac) {
        int next = branchSeed + 3;
        branchState = next % 128;
        int parity = next % 2;
        // A local copy of the inherited field, passed as the first argument.
        CacheHolder modulesObj = this.modulesObj;
        if (parity != 0) {
            SUNMessageUtility.verifySecureDynamicMessagingMacAESMode(modulesObj, key, uid, counter, encryptedData, mac);
            throw null;
        }
        boolean verifySecureDynamicMessagingMacAESMode = SUNMessageUtility.verifySecureDynamicMessagingMacAESMode(modulesObj,
                key, uid, counter, encryptedData, mac);
        branchState = (branchSeed + 109) % 128;
        return verifySecureDynamicMessagingMacAESMode;
    }

    /**
     * Writes a data file in an explicit tag-level mode. Only files 1 and 2 are accepted, file 1
     * takes at most 32 bytes and file 2 at most 128. Payloads over 47 bytes are sent as
     * consecutive 47-byte writes at rising offsets. Each rejection is reported and nothing is
     * written.
     */
    public void writeData(int fileNo, int offset, byte[] data, INTag413DNA.CommunicationMode mode) {
        // The file number is checked first, so an invalid file is reported even when data is null.
        if (fileNo != 1 && fileNo != 2) {
            int fileLength = 54 - (ViewConfiguration.getTouchSlop() >> 8);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char fileKey = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int fileOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 282;
            Object[] fileOut = new Object[1];
            decodeChars(fileLength, fileKey, fileOffset, fileOut);
            ErrorReporter.report(((String) fileOut[0]).intern());
            return;
        }
        if (data != null) {
            // Size limits differ by file: 32 bytes for file 1 and 128 for file 2.
            if (fileNo == 1 && data.length > 32) {
                int sizeLength = 46 - (ViewConfiguration.getPressedStateDuration() >> 16);
                char sizeKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                int sizeOffset = 359 - TextUtils.indexOf("", '0', 0);
                Object[] sizeOut = new Object[1];
                decodeChars(sizeLength, sizeKey, sizeOffset, sizeOut);
                ErrorReporter.report(((String) sizeOut[0]).intern());
                return;
            }
            if (fileNo == 2) {
                branchState = (branchSeed + 25) % 128;
                if (data.length > 128) {
                    int sizeLength = 47 - View.resolveSize(0, 0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    char sizeKey = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 18174);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int sizeOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 405;
                    Object[] sizeOut = new Object[1];
                    decodeChars(sizeLength, sizeKey, sizeOffset, sizeOut);
                    ErrorReporter.report(((String) sizeOut[0]).intern());
                    return;
                }
            }
            StringBuilder builder = new StringBuilder();
            int modeLength = 28 - (android.os.Process.myTid() >> 22);
            char modeKey = (char) (TextUtils.lastIndexOf("", '0') + 28814);
            int modeOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 453;
            Object[] modeOut = new Object[1];
            decodeChars(modeLength, modeKey, modeOffset, modeOut);
            // Logs the requested mode before any write.
            addDebugLog(builder.append(((String) modeOut[0]).intern()).append(mode).toString());
            Logger logger = Logger.getInstance();
            float minVolume = AudioTrack.getMinVolume();
            int traceLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 66;
            char traceKey = (char) (61380 - TextUtils.indexOf("", '0'));
            int traceOffset = (android.os.Process.myTid() >> 22) + 481;
            Object[] traceOut = new Object[1];
            decodeChars(traceLength, traceKey, traceOffset, traceOut);
            logger.log(((String) traceOut[0]).intern());
            int remaining = data.length;
            // Up to 47 bytes go in one write with no chunking.
            if (remaining <= 47) {
                int next = branchState + 119;
                branchSeed = next % 128;
                if (next % 2 == 0) {
                    super.writeData(fileNo, offset, data, getCommsType(mode));
                    throw null;
                }
                super.writeData(fileNo, offset, data, getCommsType(mode));
                return;
            }
            // One 47-byte buffer is reused and refilled for every full chunk.
            byte[] chunkData = new byte[47];
            int chunk = 0;
            while (remaining > 47) {
                int next = branchState + 87;
                branchSeed = next % 128;
                if (next % 2 == 0) {
                    remaining %= 42;
                    System.arraycopy(data, chunk % 27, chunkData, 0, 23);
                    super.writeData(fileNo, offset % (chunk >> 89), chunkData, getCommsType(mode));
                    chunk += 102;
                    continue;
                }
                // For 100 bytes, two full chunks go to offsets 0 and 47, leaving 6, and the tail
                // writes those 6 at 94. For 94 bytes, the loop stops with exactly 47 left, so the
                // tail carries a full 47.
                remaining -= 47;
                int chunkStart = chunk * 47;
                System.arraycopy(data, chunkStart, chunkData, 0, 47);
                // Each chunk's tag offset is the caller's offset plus its position in data, so the
                // pieces land next to each other.
                super.writeData(fileNo, chunkStart + offset, chunkData, getCommsType(mode));
                chunk++;
            }
            // A fresh array sized exactly to the remainder, so the last write sends no padding.
            byte[] lastChunk = new byte[remaining];
            int lastStart = chunk * 47;
            System.arraycopy(data, lastStart, lastChunk, 0, remaining);
            // The tail starts at chunk * 47, the first byte not yet written.
            super.writeData(fileNo, offset + lastStart, lastChunk, getCommsType(mode));
            return;
        }
        // Path for null data.
        int nullLength = 23 - android.os.Process.getGidForName("");
        char nullKey = (char) View.MeasureSpec.getSize(0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int nullOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 335;
        Object[] nullOut = new Object[1];
        decodeChars(nullLength, nullKey, nullOffset, nullOut);
        ErrorReporter.report(((String) nullOut[0]).intern());
    }

    @Override
    public void writeNDEF(NdefData ndefData) {
        branchSeed = (branchState + 115) % 128;
        Logger logger = Logger.getInstance();
        int traceLength = 65 - TextUtils.lastIndexOf("", '0');
        char traceKey = (char) (-1 - TextUtils.indexOf("", '0'));
        float maxVolume = AudioTrack.getMaxVolume();
        int traceOffset = 678 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] traceOut = new Object[1];
        decodeChars(traceLength, traceKey, traceOffset, traceOut);
        logger.log(((String) traceOut[0]).intern());
        if (ndefData != null) {
            // The cast to NdefPayload throws ClassCastException for any other NdefData type. The
            // size check uses the serialized NdefMessage bytes.
            byte[] bytes = ((NdefMessage) ((NdefPayload) ndefData).message).toByteArray();
            if (bytes != null && bytes.length > 0) {
                branchState = (branchSeed + 89) % 128;
                if (bytes.length <= 126) {
                    // The superclass call receives the original NdefData, not the measured bytes,
                    // with both extra arguments null.
                    super.writeNDEFMessage(ndefData, null, null);
                    return;
                }
            }
            // Reached for a null, empty or over-126-byte serialization.
            int sizeLength = 26 - TextUtils.indexOf("", '0');
            char sizeKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 31547);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int sizeOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 773;
            Object[] sizeOut = new Object[1];
            decodeChars(sizeLength, sizeKey, sizeOffset, sizeOut);
            ErrorReporter.report(((String) sizeOut[0]).intern());
            return;
        }
        int nullLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 31;
        char nullKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 34504);
        int nullOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 744;
        Object[] nullOut = new Object[1];
        decodeChars(nullLength, nullKey, nullOffset, nullOut);
        ErrorReporter.report(((String) nullOut[0]).intern());
    }

    @Override
    public byte[] readData(int fileNo, int offset, int readLength) {
        int next = branchSeed + 69;
        branchState = next % 128;
        if (next % 2 != 0) {
            NTag413DNAFileSettings fileSettings = getFileSettingsForNtag413DNA(fileNo);
            byte[] data = readData(fileNo, offset, readLength, fileSettings.getCommunicationMode(),
                    fileSettings.getFileSize());
            int trap = 10 / 0;
            return data;
        }
        // A null settings result throws NullPointerException here, before any read is sent.
        NTag413DNAFileSettings fileSettings = getFileSettingsForNtag413DNA(fileNo);
        return readData(fileNo, offset, readLength, fileSettings.getCommunicationMode(),
                fileSettings.getFileSize());
    }

    @Override
    public void writeData(int fileNo, int offset, byte[] data) {
        int next = (branchState + 11) % 128;
        branchSeed = next;
        // The same file rule as the four-argument overload: anything other than 1 or 2 is reported
        // and nothing is sent.
        if (fileNo != 1) {
            int check = next + 23;
            branchState = check % 128;
            if (check % 2 != 0 ? fileNo != 2 : fileNo != 2) {
                int fileLength = 54 - Drawable.resolveOpacity(0, 0);
                char fileKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                int fileOffset = 281 - MotionEvent.axisFromString("");
                Object[] fileOut = new Object[1];
                decodeChars(fileLength, fileKey, fileOffset, fileOut);
                ErrorReporter.report(((String) fileOut[0]).intern());
                return;
            }
        }
        if (data != null) {
            if (fileNo == 1) {
                next += 71;
                branchState = next % 128;
                if (next % 2 != 0 ? data.length > 98 : data.length > 32) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int sizeLength = 47 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    char sizeKey = (char) View.getDefaultSize(0, 0);
                    int sizeOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 360;
                    Object[] sizeOut = new Object[1];
                    decodeChars(sizeLength, sizeKey, sizeOffset, sizeOut);
                    ErrorReporter.report(((String) sizeOut[0]).intern());
                    return;
                }
            }
            // 128 is the limit for file 2, matching the four-argument overload.
            if (fileNo == 2 && data.length > 128) {
                int sizeLength = KeyEvent.normalizeMetaState(0) + 47;
                char sizeKey = (char) (View.combineMeasuredStates(0, 0) + 18175);
                int sizeOffset = View.combineMeasuredStates(0, 0) + 406;
                Object[] sizeOut = new Object[1];
                decodeChars(sizeLength, sizeKey, sizeOffset, sizeOut);
                ErrorReporter.report(((String) sizeOut[0]).intern());
                return;
            }
            // The settings query runs only after the local checks pass, so rejected input costs no
            // tag round trip.
            writeData(fileNo, offset, data, getFileSettingsForNtag413DNA(fileNo).getCommunicationMode());
            return;
        }
        // Path for null data on an accepted file number.
        int nullLength = AndroidCharacter.getMirror('0') - 24;
        char nullKey = (char) (-1 - TextUtils.indexOf("", '0'));
        int nullOffset = 336 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] nullOut = new Object[1];
        decodeChars(nullLength, nullKey, nullOffset, nullOut);
        ErrorReporter.report(((String) nullOut[0]).intern());
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
