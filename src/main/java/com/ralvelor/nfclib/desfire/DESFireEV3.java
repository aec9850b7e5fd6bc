/*
 * Implements DESFire EV3 card operations on top of DESFireEV2. It covers file creation for each
 * EV3 file type, and data, value and record access in a communication mode chosen from the file's
 * access rights. It also covers T4T formatting and NDEF writing, MI smart application commands,
 * key derivation and a three-command proximity check. Most operations fetch the file's EV3
 * settings with getDESFireEV3FileSettings, pass them with a command code to
 * getCorrectCommunicationSettingsApplied, then delegate to an inherited method or send a
 * DESFireCommand through transceive. Log tags, log messages and error texts are built at run time
 * by decodeString into a one-slot Object array. The proximity check must run
 * prepareProximityCheck, proximityCheck and verifyPC in that order, because they hand
 * optionAndPubRespTime, pps1 or actBitRate and chalRespBuffer to each other through instance
 * fields.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.ralvelor.nfclib.CardType;
import unnamed.TableLoader;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import com.obfuscation.runtime.DecodeState2;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.ralvelor.nfclib.interfaces.ILogger;
import java.lang.reflect.Method;
import java.util.HashMap;
import unnamed.AuthParameters;
import unnamed.ByteUtility;
import unnamed.CacheHolder;
import unnamed.CipherKey;
import unnamed.ErrorReporter;
import unnamed.ErrorReporter2;
import unnamed.LogWriter;
import unnamed.ReflectiveLoader;
import unnamed.UtilityProvider;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import com.ralvelor.nfclib.interfaces.ILogger;
import java.util.Arrays;
import unnamed.CryptoImpl;
import unnamed.LogHandler;
import unnamed.ResponseErrorReporter;
import unnamed.UtilityImpl;
import android.graphics.PointF;
import unnamed.ErrorReporter3;
import unnamed.SslPlatform;
import android.text.AndroidCharacter;
import unnamed.ByteConverter;
import unnamed.LogHelper;
import unnamed.StringBuilders;
import unnamed.UtilityBase;
import com.ralvelor.nfclib.interfaces.ICryptoGram;
import unnamed.StringDecoder2;
import unnamed.LogText;
import unnamed.CryptoProvider;
import unnamed.ConfigUtils;
import android.nfc.NdefMessage;
import unnamed.NdefPayload;
import unnamed.NdefData;
import unnamed.BindingRegistry;

/**
 * Takes the command plumbing from DESFireEV2 (transceive, authentication, inherited file commands)
 * and adds EV3 file settings handling. The constructor sets mType to CardType.DESFireEV3, which
 * getDeliveryType checks before it answers anything other than null.
 */
class DESFireEV3
		extends DESFireEV2
		implements IDESFireEV3 {
	
	/**
	 * Static counters used only to step values modulo 128; their parity selects between branches
	 * in the static block.
	 */
	private static int decoderCounter;
	private static int decoderState = 1;
	private static int flowState = 1;
	/**
	 * Set by loadCharTable together with charTable; nothing else in this class writes it.
	 */
	private static long tableKey;
	/**
	 * Character array of 4156 entries that loadCharTable fills.
	 */
	private static char[] charTable;
	/**
	 * Log tag decoded and interned once during class initialization.
	 */
	private static final String TAG;
	private static int flowIndex;
	
	/**
	 * Extra byte from the response to the command that prepareProximityCheck sends, kept when the
	 * option byte is 2; verifyPC appends it to both MAC inputs.
	 */
	private byte actBitRate;
	/**
	 * When true, both formatT4T overloads that take a size skip their argument checks. formatT4T()
	 * sets it so that size -1 can get through, and clears it afterwards.
	 */
	private boolean isFormatT4tInvoked = false;
	/**
	 * Marks actBitRate as valid. It is set by prepareProximityCheck and cleared by verifyPC while
	 * it builds its second MAC input, so each proximity check needs a new prepare step.
	 */
	private boolean isActBitRatePresent = false;
	/**
	 * Three bytes copied from the prepare response. The first is the option byte that decides
	 * whether pps1 or actBitRate follows; verifyPC puts all three into both MAC inputs.
	 */
	private byte[] optionAndPubRespTime;
	/**
	 * Extra byte from the prepare response, kept when the option byte is 1; it takes precedence
	 * over actBitRate in verifyPC.
	 */
	private byte pps1;
	private boolean isPPS1Present = false;
	/**
	 * Answer bytes and challenge bytes that proximityCheck collects piece by piece, interleaved in
	 * the order sent. verifyPC uses it as the tail of both MAC inputs, so it must be filled before
	 * verifyPC runs.
	 */
	private byte[] chalRespBuffer;
	/**
	 * Key text decoded in the constructor and passed to originalityCheck by
	 * doAsymmetricOriginalityCheck.
	 */
	private String mNxpPublicKey;

	// Builds the character table, then decodes the log tag from it.
	static {
		// Must run first so the table exists before any text is decoded from it.
		loadCharTable();
		// android.os.Process priorities lie in -20..19, so priority + 20 is 0..39 and shifting
		// right by 6 gives 0. The length is therefore 10, and with a mode of 0 and Color.argb(0,
		// 0, 0, 0) = 0 the call reads at offset 198 with key 0.
		int i = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 10;
		char c = (char) View.MeasureSpec.getMode(0);
		int i1 = Color.argb(0, 0, 0, 0) + 198;
		Object[] os = new Object[1];
		// The decoded text is returned in os[0] and interned, so later identical tags share one
		// String instance.
		decodeString(i, c, i1, os);
		TAG = ((String) os[0]).intern();
		// Static initializers run in text order, so flowState already holds 1 here. The sum is 32,
		// which is even, so the throw below is skipped and class initialization finishes.
		int i2 = flowState + 31;
		flowIndex = i2 % 128;
		if (i2 % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Decodes the originality-check key text once per instance before the card type is fixed.
	 */
	public DESFireEV3(CacheHolder ud) {
		super(ud);
		// The decoded key text is interned, so every instance holds the same String.
		int i = ExpandableListView.getPackedPositionChild(0L) + 115;
		char c = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 52346);
		int normalizeMetaState = KeyEvent.normalizeMetaState(0);
		Object[] os = new Object[1];
		decodeString(i, c, normalizeMetaState, os);
		mNxpPublicKey = ((String) os[0]).intern();
		// getDeliveryType compares getType() against this value.
		mType = CardType.DESFireEV3;
	}

	/**
	 * Fills charTable through TableLoader.decodeChars with the ISO-8859-1 charset and 4156
	 * characters, then sets tableKey. The static block calls it before it decodes TAG.
	 */
	public static void loadCharTable() {
		char[] cs = new char[4156];
		TableLoader.decodeChars("",
				"ISO-8859-1", cs, 0, 4156);
		charTable = cs;
		tableKey = -5045958134479350230L;
	}

    /** Rolling state counters that drive the opaque branches of this class. */
    private static int spareCounter;
    private static int spareIndex = 1;
    private static int phase = 1;
    /** Seed passed to the per-character transform of the string decoder. */
    private static long lastExchange;
    /** Encoded character data read by decodeString. */
    private static char[] decodeBuffer;
    /**
     * Counter shared with phase by the T4T and value-file methods; each update keeps it in 0..127.
     */
    private static int cursor;

    /**
     * Decodes {@code length} characters of {@link #decodeBuffer} starting at {@code start} with
     * {@code key}, and stores the resulting string in {@code output[0]}.
     */
    private static void decodeString(int length, char key, int start, Object[] output) {
        try {
            // Integer keys under which the three reflectively found static methods are cached in
            // ReflectiveLoader.cache. The lookup runs only while the cache has no entry for a key,
            // and later calls reuse the Method.
            Integer transformKey = 1079641898;
            Integer valueKey = 1970509822;
            Integer advanceKey = -647404888;
            // state.index is the loop position. Only the reflective method b, which gets state as
            // both arguments, moves it forward, so both loops depend on b to end.
            DecodeState2 state = new DecodeState2();
            // One long per output character; the first loop fills it and the second narrows each
            // entry to a char.
            long[] values = new long[length];
            state.index = 0;
            Throwable failure;
            // The loop exits in three ways: it returns once every position is converted, it breaks
            // with a failure recorded, or the second loop breaks into the rethrow at the end.
            while (true) {
                int index = state.index;
                // First pass: every position below length goes through the value step and the
                // transform step before anything is turned into a character.
                if (index < length) {
                    spareCounter = (spareIndex + 91) % 128;
                    // Reads the encoded char at start + index. This read is outside the inner try
                    // blocks, so an index past the buffer's end reaches the outer catch and is
                    // rethrown unchanged.
                    char encoded = decodeBuffer[start + index];
                    Object[] valueArgs;
                    HashMap cache;
                    Object valueMethod;
                    try {
                        // Boxes the char as an Integer because Method.invoke needs objects, and a
                        // takes an int.
                        valueArgs = new Object[]{(int) encoded};
                        cache = ReflectiveLoader.cache;
                        valueMethod = cache.get(valueKey);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    Class<Integer> intClass = int.class;
                    Long value;
                    try {
                        // On a cache miss the class comes from
                        // ReflectiveLoader.invokeInstanceMethod with three computed arguments. Its
                        // static method a(int) is stored under valueKey for every later call.
                        if (valueMethod == null) {
                            char loaderKey = (char) TextUtils.getOffsetAfter("", 0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            valueMethod = ((Class) ReflectiveLoader.invokeInstanceMethod(loaderKey,
                                    8 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    ViewConfiguration.getPressedStateDuration() >> 16)).getMethod("a", intClass);
                            cache.put(valueKey, valueMethod);
                        }
                        // A null receiver works because a is static; the boxed result is cast to
                        // Long.
                        value = (Long) ((Method) valueMethod).invoke(null, valueArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // The transform gets, in this argument order, the converted value, the current
                    // position, the static seed lastExchange and the key as an int. This matches
                    // the looked-up signature long, long, long, int.
                    long position = state.index;
                    long exchange = lastExchange;
                    long transformed;
                    try {
                        Object[] transformArgs = new Object[4];
                        transformArgs[3] = (int) key;
                        transformArgs[2] = exchange;
                        transformArgs[1] = position;
                        transformArgs[0] = value;
                        Object transformMethod = cache.get(transformKey);
                        if (transformMethod == null) {
                            char loaderKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                            int loaderIndex = 8 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class loaded = (Class) ReflectiveLoader.invokeInstanceMethod(loaderKey, loaderIndex,
                                    1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longClass = long.class;
                            parameterTypes[0] = longClass;
                            parameterTypes[1] = longClass;
                            parameterTypes[2] = longClass;
                            parameterTypes[3] = intClass;
                            // Resolves the static method c with the four parameter types built
                            // above and caches it under transformKey.
                            transformMethod = loaded.getMethod("c", parameterTypes);
                            cache.put(transformKey, transformMethod);
                        }
                        transformed = (Long) ((Method) transformMethod).invoke(null, transformArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // The transformed long is stored at the same position it was read from, so
                    // output order follows input order.
                    values[index] = transformed;
                    try {
                        // Both argument slots hold the same state object, and b is expected to
                        // advance state.index through it.
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = state;
                        advanceArgs[0] = state;
                        Object advanceMethod = cache.get(advanceKey);
                        if (advanceMethod == null) {
                            char loaderKey = (char) TextUtils.indexOf("", "");
                            int loaderIndex = 8 - TextUtils.getOffsetAfter("", 0);
                            advanceMethod = ((Class) ReflectiveLoader.invokeInstanceMethod(loaderKey, loaderIndex,
                                    1 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L)))
                                    .getMethod("b", Object.class, Object.class);
                            cache.put(advanceKey, advanceMethod);
                        }
                        ((Method) advanceMethod).invoke(null, advanceArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    spareIndex = (spareCounter + 99) % 128;
                    continue;
                }
                // All values are transformed: turn them into characters.
                char[] chars = new char[length];
                // Resets the shared position so that b can walk it again from zero.
                state.index = 0;
                while (true) {
                    int charIndex = state.index;
                    if (charIndex >= length) {
                        // The string is built only after every position is transformed, so
                        // output[0] stays unset if any reflective step fails.
                        output[0] = new String(chars);
                        return;
                    }
                    // Narrowing keeps the low 16 bits of each transformed long.
                    chars[charIndex] = (char) (int) values[charIndex];
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = state;
                        advanceArgs[0] = state;
                        HashMap cache = ReflectiveLoader.cache;
                        Object advanceMethod = cache.get(advanceKey);
                        if (advanceMethod == null) {
                            advanceMethod = ((Class) ReflectiveLoader.invokeInstanceMethod(
                                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    KeyEvent.keyCodeFromString("") + 8, KeyEvent.getDeadChar(0, 0)))
                                    .getMethod("b", Object.class, Object.class);
                            cache.put(advanceKey, advanceMethod);
                        }
                        ((Method) advanceMethod).invoke(null, advanceArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    spareCounter = (spareIndex + 3) % 128;
                }
                break;
            }
            // Report the underlying failure of a reflective call where there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Passes checked throwables out of a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable without a throws clause. The cast to T is erased, so the compiler
     * treats the throw as unchecked. The RuntimeException return type only lets callers write
     * throw sneakyThrow(e); the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Reads the maximum NDEF file size from the capability container of a T4T-formatted card.
     *
     * @return the maximum NDEF file size, or 0 if the card is not T4T-formatted
     */
    private int checkIsT4TAndGetMaxNdefFileSizeFromCC() {
        // Counter step: the sum modulo 128 goes to cursor. An odd sum calls isT4T and throws
        // instead of reading the CC.
        int roll = phase + 27;
        cursor = roll % 128;
        if (roll % 2 != 0) {
            isT4T();
            throw null;
        }
        // Only a card already known as T4T has its CC read; otherwise the method reports and
        // returns 0.
        if (isT4T()) {
            // Ensure we select the Master File before selecting and reading the NDEF application.
            if (mSelectedApplication != 0) {
                int masterRoll = cursor + 31;
                phase = masterRoll % 128;
                if (masterRoll % 2 == 0) {
                    isoSelectMasterFile();
                    throw null;
                }
                isoSelectMasterFile();
            }

            // Select the NDEF App
            isoSelectFile(DESFireConstants.NDEF_APP_DFNAME, (byte) 0x04);

            // Select the Capability Container file (CC) within the NDEF App
            UtilityProvider utility = this.mUtility;
            // The FID constant is byte-reversed before selection, the same order
            // formatT4TDESFireEV3 uses when it creates the CC file.
            isoSelectFileEFunderDF(((ByteUtility) utility).reverseBytes(DESFireConstants.NDEF_FID_CC));

            // Read the CC File data
            byte[] responseData = isoReadBinary(11, 2);

            // Converts the two bytes into text through the cache's ByteUtility so they can be
            // parsed as hex.
            String dataAsHex = ((ByteUtility) CacheHolder.getCache()).decodeDefault(responseData);

            Object[] separator = new Object[1];
            decodeString((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2,
                    (char) (24366 - Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L)),
                    TextUtils.lastIndexOf("", '0', 0) + 382, separator);
            // The decoded separator is removed and the rest is parsed in base 16. For example,
            // bytes 0x01 0x00 give the digits 0100 and then 256. Any non-hex character left over
            // makes Integer.parseInt throw NumberFormatException.
            return Integer.parseInt(dataAsHex.replace(((String) separator[0]).intern(), ""), 16);
        }
        Object[] notT4TMessage = new Object[1];
        decodeString((ViewConfiguration.getWindowTouchSlop() >> 8) + 24,
                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                357 - View.resolveSize(0, 0), notT4TMessage);
        // Reports that the card is not T4T and returns 0, so writeNDEF then treats every non-empty
        // message as too large.
        ErrorReporter2.report(((String) notT4TMessage[0]).intern());
        return 0;
    }

    /**
     * Creates the NDEF application with its CC_FILE and NDEF_FILE so that the card is recognised as
     * a Type 4 Tag.
     *
     * @param privateKey new key 0 of the NDEF application, or null to leave the files without access
     *                   restrictions
     */
    private void formatT4TDESFireEV3(int maxNdefDataSize, AuthParameters authParameters, byte[] privateKey) {
        // The catch covers only ArrayIndexOutOfBoundsException. UsageException and errors from
        // card commands pass through to the caller.
        try {
            LogWriter logger = modulesObj.settings;
            ILogger.LogLevel level = ILogger.LogLevel.INFO;
            Object[] startTag = new Object[1];
            decodeString(TextUtils.indexOf("", "", 0) + 10, (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                    View.resolveSize(0, 0) + 198, startTag);
            String startTagText = ((String) startTag[0]).intern();
            StringBuilder builder = new StringBuilder();
            Object[] startMessage = new Object[1];
            decodeString((android.os.Process.getThreadPriority(0) + 20 >> 6) + 38,
                    (char) (34807 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                    438 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), startMessage);
            // Logs the requested size at INFO before any command is sent.
            logger.log(level, startTagText,
                    builder.append(((String) startMessage[0]).intern()).append(maxNdefDataSize).toString());

            // An already formatted card is left untouched; only an info message is logged.
            if (isT4T()) {
                cursor = (phase + 7) % 128;
                Object[] tag = new Object[1];
                decodeString(TextUtils.getTrimmedLength("") + 10, (char) (android.os.Process.myPid() >> 22),
                        MotionEvent.axisFromString("") + 199, tag);
                String tagText = ((String) tag[0]).intern();
                Object[] message = new Object[1];
                decodeString(Gravity.getAbsoluteGravity(0, 0) + 31, (char) (TextUtils.indexOf("", "") + 40508),
                        474 - (byte) KeyEvent.getModifierMetaStateMask(), message);
                modulesObj.settings.log(level, tagText, ((String) message[0]).intern());
                return;
            }

            // Select the master application
            selectApplication(0);

            // Both authentications in this method use native authentication with 3DES keys.
            IDESFireEV1.AuthType authType = IDESFireEV1.AuthType.Native;
            KeyType keyType = KeyType.THREEDES;

            // Authenticate first then format.
            authenticateHelper(0, authType, keyType, authParameters);

            // The size check comes after PICC authentication. A negative size passes here and is
            // resolved to the free memory further down.
            if (maxNdefDataSize > getTotalMemory()) {
                Object[] sizeMessage = new Object[1];
                decodeString(72 - TextUtils.getOffsetBefore("", 0), (char) (ViewConfiguration.getScrollBarSize() >> 8),
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 506, sizeMessage);
                throw new UsageException(((String) sizeMessage[0]).intern());
            }

            // Create a new app which is NDEF compliant
            int appIDForUse = getUniqueAppIdForNdefAppUse().intValue();

            // The new application gets two keys of the chosen type, ISO file identifiers, and
            // authentication required for directory data and for file management.
            EV3ApplicationKeySettings.Builder settingsBuilder = new EV3ApplicationKeySettings.Builder();
            settingsBuilder.setAuthenticationRequiredForDirectoryConfigurationData_2(true);
            settingsBuilder.setAuthenticationRequiredForFileManagement_2(true);
            settingsBuilder.setIsoFileIdentifierPresent_2(true);
            settingsBuilder.setMaxNumberOfApplicationKeys_2(2);
            settingsBuilder.setKeyTypeOfApplicationKeys_2(keyType);
            EV3ApplicationKeySettings appSetting = settingsBuilder.build_2();

            // Turns the unique id into the three bytes the application id needs.
            byte[] appIdBytes = ((ByteUtility) this.mUtility).intToBytes(appIDForUse, 3);
            UtilityProvider utility = this.mUtility;
            // The cast selects the createApplication overload that takes
            // EV1ApplicationKeySettings, not this class's EV3 overload. It is also the path that
            // passes the byte-reversed NDEF application FID and the NDEF DF name.
            createApplication(appIdBytes, (EV1ApplicationKeySettings) appSetting,
                    (byte[]) ((ByteUtility) utility).reverseBytes(DESFireConstants.NDEF_APP_FID),
                    DESFireConstants.NDEF_APP_DFNAME);

            // Next select that application so we can add and format data
            selectApplication(appIDForUse);

            // Authenticate with the default key of the new application.
            authenticate(0, authType, keyType, getmECBdesCipher().createKey(DESFireKeyUtils.KEY_3DES_DEFAULT_24));

            IDESFireEV1.CommunicationType commType;
            if (privateKey != null) {
                // Replace key 0 with the given key and authenticate with it
                changeKey(0, keyType, DESFireKeyUtils.KEY_3DES_DEFAULT_16, privateKey, (byte) 0);
                CipherKey cipher = getmECBdesCipher().createKey(privateKey);
                authenticate(0, authType, keyType, cipher);

                // CC file, written only with key 0
                byte[] ccFileId = ((ByteUtility) this.mUtility).reverseBytes(DESFireConstants.NDEF_FID_CC);
                commType = IDESFireEV1.CommunicationType.Plain;
                // File 1 is the CC, 0x0f bytes long, which matches the 15-byte content written
                // later. Its settings differ from the unrestricted variant only in the fourth
                // access byte, 0x00 instead of 0x0E.
                createFile(1, ccFileId,
                        new DESFireEV3File.StdEV3DataFileSettings(commType, (byte) 0x0e, (byte) 0x0e, (byte) 0x0e,
                                (byte) 0x00, 0x0f));

                // Re-auth key for PK
                authenticate(0, authType, keyType, cipher);
            } else {
                // CC file without any auth requirement
                byte[] ccFileId = ((ByteUtility) this.mUtility).reverseBytes(DESFireConstants.NDEF_FID_CC);
                commType = IDESFireEV1.CommunicationType.Plain;
                createFile(1, ccFileId,
                        new DESFireEV3File.StdEV3DataFileSettings(commType, (byte) 0x0e, (byte) 0x0e, (byte) 0x0e,
                                (byte) 0x0e, 0x0f));
            }

            // A negative size means: use the free memory of the card.
            if (maxNdefDataSize < 0) {
                // Counter step whose parity chooses the branch; the odd branch stores
                // getFreeMemory() as the size.
                int sizeRoll = cursor + 53;
                phase = sizeRoll % 128;
                if (sizeRoll % 2 != 0) {
                    // For example, formatT4T() passes -1, and here it becomes the card's remaining
                    // free memory.
                    maxNdefDataSize = getFreeMemory();
                } else {
                    getFreeMemory();
                    throw null;
                }
            }

            // Two size bytes. The CC stores dataBack[1] before dataBack[0], reversing the order
            // intToBytes returns, and checkIsT4TAndGetMaxNdefFileSizeFromCC reads these two
            // positions back.
            byte[] dataBack = ((ByteUtility) this.mUtility).intToBytes(maxNdefDataSize, 2);
            // Used unreversed inside the CC content, and byte-reversed when file 2 is created.
            byte[] ndefFileId = DESFireConstants.NDEF_FID_DATA;

            // CC contents: CCLEN, mapping version, MLe, MLc, then the NDEF file control TLV
            byte[] fileSettings = new byte[]{
                    (byte) 0x00, (byte) 0x0f, (byte) 0x20, (byte) 0x00, (byte) 0x3b, (byte) 0x00, (byte) 0x34,
                    (byte) 0x04, (byte) 0x06,
                    ndefFileId[0], ndefFileId[1], dataBack[1], dataBack[0],
                    (byte) 0x00, (byte) 0x00};

            // Writes the CC into file 1 from offset 0 through writeDataHelper, which checks the
            // file type and picks the mode for code 0x3D.
            writeDataHelper(1, 0, fileSettings);

            // We now create the NDEF file
            if (privateKey != null) {
                // With write security
                createFile(2, ((ByteUtility) utility).reverseBytes(ndefFileId),
                        new DESFireEV3File.StdEV3DataFileSettings(commType, (byte) 0x0e, (byte) 0x0e, (byte) 0x0e,
                                (byte) 0x00, maxNdefDataSize));
            } else {
                // Without any auth required
                createFile(2, ((ByteUtility) utility).reverseBytes(ndefFileId),
                        new DESFireEV3File.StdEV3DataFileSettings(commType, (byte) 0x0e, (byte) 0x0e, (byte) 0x0e,
                                (byte) 0x0e, maxNdefDataSize));
                cursor = (phase + 25) % 128;
            }

            // NLEN followed by an empty NDEF record
            byte[] ndefDefiningData = new byte[]{
                    (byte) 0x00, (byte) 0x03,
                    (byte) 0xd0,
                    (byte) 0x00,
                    (byte) 0x00};

            // Five bytes: NLEN 0x0003 followed by the three-byte empty record 0xD0 0x00 0x00, so a
            // reader finds a valid but empty NDEF message.
            writeDataHelper(2, 0, ndefDefiningData);

            // Need to go back to a neutral state here
            selectApplication(0x000000);

            // This is the only place in the class that sets mIsT4T, after both files are written.
            // An exception earlier leaves it unchanged.
            mIsT4T = true;

            Object[] doneTag = new Object[1];
            decodeString(Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L) + 9,
                    (char) (ViewConfiguration.getScrollBarSize() >> 8),
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 198, doneTag);
            String doneTagText = ((String) doneTag[0]).intern();
            Object[] doneMessage = new Object[1];
            decodeString(25 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    (char) (25966 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                    577 - android.os.Process.getGidForName(""), doneMessage);
            modulesObj.settings.log(level, doneTagText, ((String) doneMessage[0]).intern());
        } catch (ArrayIndexOutOfBoundsException e) {
            Object[] errorMessage = new Object[1];
            decodeString(19 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) Color.argb(0, 0, 0, 0),
                    KeyEvent.getDeadChar(0, 0) + 603, errorMessage);
            // An out-of-range array access during formatting is only reported; the card may
            // already hold a partly created application.
            ErrorReporter.report(((String) errorMessage[0]).intern());
        }
    }

    /**
     * Chooses the communication mode for a GetValue command on a value file.
     */
    private IDESFireEV1.CommunicationType getCommModeForGetValueCmd(DESFireEV3File.EV3FileSettings settings) {
        // getValue checks that the file is of Value type before this cast is reached.
        DESFireEV3File.ValueFileSettings valueSettings = (DESFireEV3File.ValueFileSettings) settings;
        // True when read, read/write and write access are all free (access right 0xE).
        boolean freeAccess;
        if (settings.readAccess == 14) {
            cursor = (phase + 21) % 128;
            freeAccess = settings.readWriteAccess == 14 && settings.writeAccess == 14;
        } else {
            freeAccess = false;
        }
        // Value-file flag that lets GetValue run without the file's normal mode.
        boolean getFreeValueEnabled = valueSettings.getFreeValueEnabled;
        // Unauthenticated: Plain when read, read/write and write are all free, or when free
        // GetValue is enabled; otherwise the file's own comSettings.
        if (!mIsAuthenticated) {
            if (freeAccess) {
                return IDESFireEV1.CommunicationType.Plain;
            }
            phase = (cursor + 115) % 128;
            if (getFreeValueEnabled) {
                return IDESFireEV1.CommunicationType.Plain;
            }
        } else {
            // Authenticated with free GetValue enabled: Plain after native authentication, MACed
            // after any other kind.
            if (getFreeValueEnabled) {
                if (IDESFireEV1.AuthType.Native == mCurrentAuth) {
                    int nativeRoll = phase + 67;
                    cursor = nativeRoll % 128;
                    if (nativeRoll % 2 != 0) {
                        throw null;
                    }
                    return IDESFireEV1.CommunicationType.Plain;
                }
                return IDESFireEV1.CommunicationType.MACed;
            }
            IDESFireEV1.CommunicationType plain = IDESFireEV1.CommunicationType.Plain;
            // Authenticated, Plain file mode or free access: again Plain only after native
            // authentication, otherwise MACed. Any other case ends with the file's comSettings.
            if (plain == settings.getComSettings() || freeAccess) {
                if (IDESFireEV1.AuthType.Native == mCurrentAuth) {
                    int nativeRoll = cursor + 23;
                    phase = nativeRoll % 128;
                    if (nativeRoll % 2 == 0) {
                        int unreachable = 11 / 0;
                    }
                    return plain;
                }
                return IDESFireEV1.CommunicationType.MACed;
            }
        }
        return settings.comSettings;
    }

    private static int flowCounter = 1;
    private static int p3_flowIndex;

    /**
     * Checks the response to one proximity-check command and reports a decoded error for known
     * failure codes. COMMAND is -16, -14 or (byte) 0xFD, the codes that prepareProximityCheck,
     * proximityCheck and verifyPC send. The native status is arr[1]; for ISO, and for native
     * statuses not matched below, SW2 is compared to the same codes when SW1 is -111 (0x91).
     */
    private void invalidPCResponse(byte[] arr, byte COMMAND, byte SW1, byte SW2) {
        p3_flowIndex = (flowCounter + 23) % 128;
        // A response with no data is reported at once, before any status byte is read.
        if (arr == null) {
            int length = TextUtils.lastIndexOf("", '0') + 27;
            char key = (char) (-1 - MotionEvent.axisFromString(""));
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 3379;
            Object[] out = new Object[1];
            decodeString(length, key, offset, out);
            ErrorReporter.reportError(((String) out[0]).intern());
            return;
        }
        // mCmdSet selects where the status comes from: from the data for Native, or from SW1/SW2
        // for ISO.
        switch (mCmdSet) {
            case Native: {
                byte status = arr[1];
                // -112 is 0x90; the native check ends here without any report.
                if (status == -112) {
                    flowCounter = (p3_flowIndex + 89) % 128;
                    return;
                }
                // -16 is the code prepareProximityCheck sends; statuses 11 and 12 each report
                // their own message.
                if (COMMAND == -16) {
                    if (status == 11) {
                        int length = 76 - Drawable.resolveOpacity(0, 0);
                        char key = (char) (ImageFormat.getBitsPerPixel(0) + 8989);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int offset = 3404 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        Object[] out = new Object[1];
                        decodeString(length, key, offset, out);
                        ResponseErrorReporter.reportError(((String) out[0]).intern());
                        return;
                    }
                    if (status == 12) {
                        int length = 35 - (byte) KeyEvent.getModifierMetaStateMask();
                        char key = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 29153);
                        int offset = 3479 - TextUtils.lastIndexOf("", '0', 0);
                        Object[] out = new Object[1];
                        decodeString(length, key, offset, out);
                        ResponseErrorReporter.reportError(((String) out[0]).intern());
                        return;
                    }
                    break;
                }
                if (COMMAND == -14) {
                    flowCounter = (p3_flowIndex + 117) % 128;
                    // The status checks for the challenge command run only when the data is not
                    // exactly 8 bytes long.
                    if (arr.length != 8) {
                        if (status == 11) {
                            int length = (byte) KeyEvent.getModifierMetaStateMask() + 19;
                            char key = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 29241);
                            int offset = TextUtils.indexOf("", '0', 0, 0) + 3517;
                            Object[] out = new Object[1];
                            decodeString(length, key, offset, out);
                            ResponseErrorReporter.reportError(((String) out[0]).intern());
                            return;
                        }
                        if (status == 12) {
                            int length = (byte) KeyEvent.getModifierMetaStateMask() + 60;
                            char key = (char) (TextUtils.indexOf("", "", 0) + 2731);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3533;
                            Object[] out = new Object[1];
                            decodeString(length, key, offset, out);
                            ResponseErrorReporter.reportError(((String) out[0]).intern());
                            return;
                        }
                        if (status == 7) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 44;
                            char key = (char) TextUtils.getCapsMode("", 0, 0);
                            // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so the offset
                            // is -16773623 + 16777216 = 3593. The SW1 branch uses the same offset
                            // for status 7, so both paths report the same text.
                            int offset = -16773623 - Color.rgb(0, 0, 0);
                            Object[] out = new Object[1];
                            decodeString(length, key, offset, out);
                            ResponseErrorReporter.reportError(((String) out[0]).intern());
                            return;
                        }
                        if (status == -54) {
                            int length = 49 - TextUtils.indexOf("", "");
                            char key = (char) ExpandableListView.getPackedPositionGroup(0L);
                            int offset = 3638 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            Object[] out = new Object[1];
                            decodeString(length, key, offset, out);
                            ResponseErrorReporter.reportError(((String) out[0]).intern());
                            return;
                        }
                    }
                    break;
                }
                // -3 equals (byte) 0xFD, the code verifyPC sends.
                if (COMMAND == -3) {
                    flowCounter = (p3_flowIndex + 81) % 128;
                    if (status == 11) {
                        float minVolume = AudioTrack.getMinVolume();
                        int length = 18 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 29242);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int offset = 3517 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        Object[] out = new Object[1];
                        decodeString(length, key, offset, out);
                        ResponseErrorReporter.reportError(((String) out[0]).intern());
                        return;
                    }
                    if (status == 12) {
                        int length = 36 - TextUtils.getCapsMode("", 0, 0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char key = (char) ((globalActionKeyTimeout < 0L ? -1
                                : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                        int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 3687;
                        Object[] out = new Object[1];
                        decodeString(length, key, offset, out);
                        ResponseErrorReporter.reportError(((String) out[0]).intern());
                        return;
                    }
                    if (status == -54) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 49;
                        char key = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                        int offset = 3638 - (android.os.Process.myPid() >> 22);
                        Object[] out = new Object[1];
                        decodeString(length, key, offset, out);
                        ResponseErrorReporter.reportError(((String) out[0]).intern());
                        return;
                    }
                }
                // Native statuses not matched above fall through to the SW1/SW2 checks below.
                break;
            }
            case ISO:
                break;
            default:
                // A command set other than Native or ISO returns without any check.
                flowCounter = (p3_flowIndex + 3) % 128;
                return;
        }
        // Status words of the response are checked for both command sets
        byte status = SW2;
        if (SW1 == -111) {
            if (COMMAND == -16) {
                if (status == 11) {
                    int length = Color.blue(0) + 76;
                    char key = (char) (8988 - Color.green(0));
                    int offset = 3404 - Drawable.resolveOpacity(0, 0);
                    Object[] out = new Object[1];
                    decodeString(length, key, offset, out);
                    ResponseErrorReporter.reportError(((String) out[0]).intern());
                    return;
                }
                if (status == 12) {
                    int length = 36 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 29154);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 3481;
                    Object[] out = new Object[1];
                    decodeString(length, key, offset, out);
                    ResponseErrorReporter.reportError(((String) out[0]).intern());
                    return;
                }
            } else if (COMMAND == -14) {
                // The same 8-byte length gate as in the native branch applies to the challenge
                // command here.
                if (arr.length != 8) {
                    if (status == 11) {
                        int length = 18 - ExpandableListView.getPackedPositionGroup(0L);
                        char key = (char) (Gravity.getAbsoluteGravity(0, 0) + 29241);
                        int offset = 3516 - Gravity.getAbsoluteGravity(0, 0);
                        Object[] out = new Object[1];
                        decodeString(length, key, offset, out);
                        ResponseErrorReporter.reportError(((String) out[0]).intern());
                        return;
                    }
                    if (status == 12) {
                        int length = 59 - Color.argb(0, 0, 0, 0);
                        char key = (char) (2730 - TextUtils.indexOf("", '0', 0));
                        int offset = 3533 - MotionEvent.axisFromString("");
                        Object[] out = new Object[1];
                        decodeString(length, key, offset, out);
                        ResponseErrorReporter.reportError(((String) out[0]).intern());
                        return;
                    }
                    if (status == 7) {
                        int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 45;
                        char key = (char) Color.argb(0, 0, 0, 0);
                        int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 3593;
                        Object[] out = new Object[1];
                        decodeString(length, key, offset, out);
                        ResponseErrorReporter.reportError(((String) out[0]).intern());
                        return;
                    }
                    if (status == -54) {
                        int length = 48 - TextUtils.lastIndexOf("", '0', 0, 0);
                        char key = (char) TextUtils.getOffsetAfter("", 0);
                        int offset = ExpandableListView.getPackedPositionGroup(0L) + 3638;
                        Object[] out = new Object[1];
                        decodeString(length, key, offset, out);
                        ResponseErrorReporter.reportError(((String) out[0]).intern());
                        return;
                    }
                }
            } else if (COMMAND == -3) {
                if (status == 11) {
                    int length = 18 - (ViewConfiguration.getTouchSlop() >> 8);
                    char key = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 29241);
                    int offset = (ViewConfiguration.getTapTimeout() >> 16) + 3516;
                    Object[] out = new Object[1];
                    decodeString(length, key, offset, out);
                    ResponseErrorReporter.reportError(((String) out[0]).intern());
                    return;
                }
                if (status == 12) {
                    int length = 35 - TextUtils.indexOf("", '0', 0);
                    char key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    int offset = (byte) KeyEvent.getModifierMetaStateMask() + 3688;
                    Object[] out = new Object[1];
                    decodeString(length, key, offset, out);
                    ResponseErrorReporter.reportError(((String) out[0]).intern());
                    return;
                }
                if (status == -54) {
                    int length = TextUtils.getOffsetAfter("", 0) + 49;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char key = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 3638;
                    Object[] out = new Object[1];
                    decodeString(length, key, offset, out);
                    ResponseErrorReporter.reportError(((String) out[0]).intern());
                    return;
                }
            }
        }
        // Reached when no known failure matched; the response is accepted without a report.
        flowCounter = (p3_flowIndex + 3) % 128;
    }

    /**
     * Sends the first proximity-check command, code -16, with no data in Plain mode. It stores the
     * option byte, the two following bytes and an optional extra byte for verifyPC.
     * invalidPCResponse runs before the data is parsed, so known failures are reported first.
     */
    private void prepareProximityCheck() {
        IDESFireEV1.CommunicationType communicationType;
        DESFireCommand command = new DESFireCommand((byte) -16, communicationType = IDESFireEV1.CommunicationType.Plain, mCmdSet);
        DESFireResponse response = new DESFireResponse(communicationType, mCmdSet);
        transceive(command, response);
        invalidPCResponse(response.getData(), (byte) -16, response.mSW1, response.mSW2);
        byte[] data = response.getData();
        switch (mCmdSet) {
            case Native: {
                byte[] options;
                // Native layout: the option byte and the two bytes after it are data[1..3]
                // (copyOfRange excludes index 4), and data[4] is the extra byte.
                this.optionAndPubRespTime = options = Arrays.copyOfRange(data, 1, 4);
                // The option byte decides where the extra byte goes: 1 makes it pps1, 2 makes it
                // actBitRate. Any other value sets neither flag and leaves both flags as they
                // were.
                if (data.length > 4 && options[0] == 1) {
                    this.pps1 = data[4];
                    this.isPPS1Present = true;
                } else if (data.length > 4 && options[0] == 2) {
                    this.actBitRate = data[4];
                    this.isActBitRatePresent = true;
                }
                LogHandler logHandler = modulesObj.settings;
                ILogger.LogLevel level = ILogger.LogLevel.Info;
                // KeyEvent.getModifierMetaStateMask() cast to byte adds to or subtracts from the
                // constant; the result is the length of the decoded log text.
                int length = 9 - (byte) KeyEvent.getModifierMetaStateMask();
                char key = (char) Color.argb(0, 0, 0, 0);
                int offset = 198 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                Object[] out = new Object[1];
                decodeString(length, key, offset, out);
                String tag = ((String) out[0]).intern();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int messageLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 39;
                char messageKey = (char) (426 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                int messageOffset = android.os.Process.getGidForName("") + 3283;
                Object[] messageOut = new Object[1];
                decodeString(messageLength, messageKey, messageOffset, messageOut);
                logHandler.log(level, tag, ((String) messageOut[0]).intern());
                // Native responses end here; the parsing below is for the ISO layout
                return;
            }
            // ISO responses carry no leading byte before the option byte, so the parsing below
            // starts one position earlier.
            case ISO:
                break;
            default:
                return;
        }
        byte[] options;
        // ISO layout: option bytes are data[0..2] and the extra byte is data[3].
        this.optionAndPubRespTime = options = Arrays.copyOfRange(data, 0, 3);
        checkOptions:
        {
            if (data.length > 3) {
                int next = flowCounter + 85;
                p3_flowIndex = next % 128;
                // Both sides of the ternary test options[0] == 1, so the counter's parity does not
                // change the result.
                if (next % 2 != 0 ? options[0] == 1 : options[0] == 1) {
                    this.pps1 = data[3];
                    this.isPPS1Present = true;
                    break checkOptions;
                }
            }
            // Reached when the option byte is not 1 or the response has no fourth byte; option 2
            // stores actBitRate.
            if (data.length > 3 && options[0] == 2) {
                int next = p3_flowIndex + 39;
                flowCounter = next % 128;
                // Both sides of the ternary read data[3].
                this.actBitRate = next % 2 == 0 ? data[3] : data[3];
                this.isActBitRatePresent = true;
            }
        }
        LogHandler logHandler = modulesObj.settings;
        ILogger.LogLevel level = ILogger.LogLevel.Info;
        int length = 10 - KeyEvent.getDeadChar(0, 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char key = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
        int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 199;
        Object[] out = new Object[1];
        decodeString(length, key, offset, out);
        String tag = ((String) out[0]).intern();
        int messageLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 40;
        char messageKey = (char) (425 - TextUtils.lastIndexOf("", '0', 0));
        int messageOffset = 3282 - TextUtils.getCapsMode("", 0, 0);
        Object[] messageOut = new Object[1];
        decodeString(messageLength, messageKey, messageOffset, messageOut);
        logHandler.log(level, tag, ((String) messageOut[0]).intern());
        p3_flowIndex = (flowCounter + 35) % 128;
    }

    /**
     * Sends the 8-byte random challenge in steps pieces with code -14, and appends each piece's
     * answer bytes and then its challenge bytes to chalRespBuffer. With steps 2, chunkLength is 4:
     * step 1 sends 04 c0..c3, step 2 sends 04 c4..c7, and the buffer ends as r0..r3 c0..c3 r4..r7
     * c4..c7. With steps 3, chunkLength is 2 and the last step carries the four bytes left.
     */
    private void proximityCheck(int steps) {
        p3_flowIndex = (flowCounter + 37) % 128;
        // A new challenge from mCrypto for each check, so chalRespBuffer never reuses earlier
        // bytes.
        byte[] challenge = ((CryptoImpl) mCrypto).randomBytes(8);
        int chunkLength = 8 / steps;
        // Cleared so that a repeated check starts with an empty buffer.
        this.chalRespBuffer = null;
        for (int step = 1; step <= steps; step++) {
            p3_flowIndex = (flowCounter + 85) % 128;
            if (step == steps) {
                // The last step sends the whole remaining challenge
                int length = challenge.length;
                // One length byte holding the number of challenge bytes left, which is only
                // chunkLength when 8 divides evenly.
                byte[] lengthBytes = ((UtilityImpl) this.mUtility).concatAll(new byte[][]{((UtilityImpl) this.mUtility).intToBytes(length, 1)});
                byte[] payload = ((UtilityImpl) this.mUtility).concatAll(new byte[][]{lengthBytes, challenge});
                IDESFireEV1.CommunicationType communicationType;
                DESFireCommand command = new DESFireCommand((byte) -14, null, payload,
                        communicationType = IDESFireEV1.CommunicationType.Plain, mCmdSet);
                DESFireResponse response = new DESFireResponse(communicationType, mCmdSet);
                transceive(command, response);
                invalidPCResponse(response.getData(), (byte) -14, response.mSW1, response.mSW2);
                // Copies as many answer bytes as challenge bytes were sent. A shorter response
                // makes Arrays.copyOfRange pad with zero bytes.
                this.chalRespBuffer = ((UtilityImpl) this.mUtility).concatAll(new byte[][]{this.chalRespBuffer, Arrays.copyOfRange(response.getData(), 0, challenge.length)});
                this.chalRespBuffer = ((UtilityImpl) this.mUtility).concatAll(new byte[][]{this.chalRespBuffer, challenge});
                return;
            }
            // One length byte holding chunkLength, followed by the next chunkLength challenge
            // bytes.
            byte[] lengthBytes = ((UtilityImpl) this.mUtility).concatAll(new byte[][]{((UtilityImpl) this.mUtility).intToBytes(chunkLength, 1)});
            byte[] payload = ((UtilityImpl) this.mUtility).concatAll(new byte[][]{lengthBytes, Arrays.copyOfRange(challenge, 0, chunkLength)});
            IDESFireEV1.CommunicationType communicationType;
            DESFireCommand command = new DESFireCommand((byte) -14, null, payload,
                    communicationType = IDESFireEV1.CommunicationType.Plain, mCmdSet);
            DESFireResponse response = new DESFireResponse(communicationType, mCmdSet);
            transceive(command, response);
            // The answer comes before the matching challenge bytes, the order verifyPC MACs.
            this.chalRespBuffer = ((UtilityImpl) this.mUtility).concatAll(new byte[][]{this.chalRespBuffer, Arrays.copyOfRange(response.getData(), 0, chunkLength)});
            this.chalRespBuffer = ((UtilityImpl) this.mUtility).concatAll(new byte[][]{this.chalRespBuffer, Arrays.copyOfRange(challenge, 0, chunkLength)});
            invalidPCResponse(response.getData(), (byte) -14, response.mSW1, response.mSW2);
            // Drops the bytes just sent, so the next step starts at the first unsent challenge
            // byte.
            challenge = Arrays.copyOfRange(challenge, chunkLength, challenge.length);
        }
        int next = flowCounter + 63;
        p3_flowIndex = next % 128;
        if (next % 2 != 0) {
            int trap = 49 / 0;
        }
    }

	private static int p4_flowCounter = 1;
	private static int p4_flowState = 0;

	/**
	 * Computes two 8-byte MACs over the collected proximity-check data, sends the first with code
	 * 0xFD and compares the card's answer to the second. Both inputs are one prefix byte (0xFD for
	 * the sent MAC, 0x90 for the expected one), optionAndPubRespTime, pps1 or actBitRate when
	 * present, and chalRespBuffer.
	 */
	private void verifyPC(AuthParameters AuthParameters) {
		AuthParameters authDataPC;
		// Without an active authentication the given parameters become sessionKey for the MAC
		// computation. The previous value is kept in authDataPC and restored after a match.
		if (!this.mIsAuthenticated) {
			authDataPC = this.sessionKey;
			this.sessionKey = AuthParameters;
		} else
			authDataPC = null;

		// Builds the prefix from 0xFD with no further parts.
		byte[] LongStr = ((SslPlatform) mUtility).concatWithPrefix((byte) 0xfd,
				new byte[][] {});

		byte[] LCICC = ((SslPlatform) mUtility).concatAll(new byte[][] { LongStr,
				this.optionAndPubRespTime });

		byte[] pomX13X14 = LCICC;

		// pps1 takes precedence when both flags are set; the flags are left as they are until the
		// second input is built.
		if (this.isPPS1Present) {
			pomX13X14 = ((SslPlatform) mUtility).appendByte(
					LCICC, this.pps1);
		} else if(this.isActBitRatePresent)
		{
			pomX13X14 = ((SslPlatform) mUtility).appendByte(
					LCICC, this.actBitRate);
		}

		byte[] P = ((SslPlatform) mUtility).concatAll(new byte[][] { pomX13X14,
				this.chalRespBuffer });

		byte[] key = new byte[16];
		// generateCMAC
		Arrays.fill(key, (byte) 0);
		// mIV gets a new zeroed 16-byte array before each MAC, so both MACs start from a zero IV.
		this.mIV = key;
		byte[] SV2 = P;
		byte[] SV3 = super.generateCMACAES(SV2);
		p4_flowState = (p4_flowCounter + 115) % 128;
		// keep the odd-indexed bytes of the CMAC
		int i = 1;
		// i walks 1, 3, ..., 15 while j walks 0..7, so SV3[0..7] ends up as the odd-indexed bytes
		// of the 16-byte CMAC. Every write goes to an index below every index still to be read, so
		// no needed byte is overwritten first.
		for (int j = 0; i < 16; j++) {
			SV3[j] = SV3[i];
			i += 2;
		}

		// The first 8 bytes now hold the compacted MAC that is sent to the card.
		byte[] manualCryptogramPPcd = Arrays.copyOfRange(SV3, 0, 8);

		byte[] PPicc;
		// The expected MAC uses 0x90 as its prefix, but otherwise the same bytes as the sent one.
		LongStr = ((SslPlatform) mUtility).concatWithPrefix((byte) 0x90,
				new byte[][] {});

		LCICC = ((SslPlatform) mUtility).concatAll(new byte[][] { LongStr,
				this.optionAndPubRespTime });

		pomX13X14= LCICC;
		if (this.isPPS1Present) {
			p4_flowState = (p4_flowCounter + 105) % 128;
			pomX13X14 = ((SslPlatform) mUtility).appendByte(
					LCICC, this.pps1);
			// The flags are cleared here, after their last use, so the next check depends on a new
			// prepareProximityCheck.
			this.isPPS1Present = false;
		}else if(this.isActBitRatePresent)
		{
			pomX13X14 = ((SslPlatform) mUtility).appendByte(
					LCICC, this.actBitRate);
			this.isActBitRatePresent = false;
		}

		PPicc = ((SslPlatform) mUtility).concatAll(new byte[][] {
				pomX13X14, this.chalRespBuffer });

		key = new byte[16];
		// generateCMAC
		Arrays.fill(key, (byte) 0);
		this.mIV = key;
		 SV2 = PPicc;
			SV3 = super.generateCMACAES(SV2);
			 i = 1;
			for (int j = 0; i < 16; j++) {
				SV3[j] = SV3[i];
				i += 2;
				p4_flowCounter = (p4_flowState + 95) % 128;
			}

		// The card's answer must equal this value for the check to pass.
		byte[] manualCryptogramPcd = Arrays.copyOfRange(SV3, 0, 8);

		// Sends only the 8-byte MAC as data, in Plain mode.
		DESFireCommand command = new DESFireCommand((byte) 0xfd, null,
				manualCryptogramPPcd, IDESFireEV1.CommunicationType.Plain,
				mCmdSet);
		DESFireResponse response = new DESFireResponse(
				IDESFireEV1.CommunicationType.Plain, mCmdSet);
		transceive(command, response);
		invalidPCResponse(response.getData(), (byte) 0xfd, response.mSW1,
				response.mSW2);

		byte[] challengeRecTemp = response.getData();

		switch (mCmdSet) {
		case Native: {
			// Native answers carry the MAC at bytes 1..8; copyOfRange excludes index 9.
			byte manualCryptogramPICC[] = Arrays.copyOfRange(challengeRecTemp,
					1, 9);
			// A match logs success at INFO level and restores the previous session key if one was
			// replaced.
			if (Arrays.equals(manualCryptogramPcd, manualCryptogramPICC)) {
				Object[] tag = new Object[1];
				decodeString(TextUtils.indexOf("", "", 0, 0) + 10, (char) Color.red(0),
						Color.green(0) + 198, tag);
				Object[] message = new Object[1];
				decodeString(32 - View.getDefaultSize(0, 0),
						(char) (TextUtils.lastIndexOf("", '0', 0) + 21662),
						(ViewConfiguration.getTouchSlop() >> 8) + 3346, message);
				modulesObj.settings.log(ILogger.LogLevel.INFO,
						((String) tag[0]).intern(),
						((String) message[0]).intern());

				// finalizing session
				if (authDataPC != null) {
					int seq = p4_flowCounter + 101;
					p4_flowState = seq % 128;
					if (seq % 2 != 0) {
						this.sessionKey = authDataPC;
						throw null;
					}
					this.sessionKey = authDataPC;
				}
			} else {
				// A mismatch is reported through ErrorReporter3.
				Object[] error = new Object[1];
				decodeString((ViewConfiguration.getLongPressTimeout() >> 16) + 24,
						(char) View.resolveSizeAndState(0, 0, 0),
						3322 - Drawable.resolveOpacity(0, 0), error);
				ErrorReporter3.report(((String) error[0]).intern());
			}
			break;
		}
		case ISO: {
			// ISO answers carry the MAC at bytes 0..7.
			byte manualCryptogramPICC[] = Arrays.copyOfRange(challengeRecTemp, 0, 8);
			if (Arrays.equals(manualCryptogramPcd, manualCryptogramPICC)) {
				float length = PointF.length(0.0F, 0.0F);
				Object[] tag = new Object[1];
				decodeString((ViewConfiguration.getEdgeSlop() >> 16) + 10,
						(char) KeyEvent.normalizeMetaState(0),
						198 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), tag);
				Object[] message = new Object[1];
				decodeString(32 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
						(char) ((android.os.Process.myTid() >> 22) + 21661),
						3346 - (KeyEvent.getMaxKeyCode() >> 16), message);
				modulesObj.settings.log(ILogger.LogLevel.INFO,
						((String) tag[0]).intern(),
						((String) message[0]).intern());

				// finalizing session
				if (authDataPC != null) {
					int seq = p4_flowState + 71;
					p4_flowCounter = seq % 128;
					if (seq % 2 == 0) {
						this.sessionKey = authDataPC;
						throw null;
					}
					this.sessionKey = authDataPC;
				}
			} else {
				long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
				Object[] error = new Object[1];
				decodeString(Color.red(0) + 24, (char) TextUtils.getTrimmedLength(""),
						3323 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
						error);
				ErrorReporter3.report(((String) error[0]).intern());
			}
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Reports a decoded error and returns at the first failure: file number above 31 after masking
	 * to its low seven bits, then a negative record number or a negative count. For example, 0x85
	 * masks to 5 and passes, while 0x40 masks to 64 and fails.
	 */
	private void verifyReadRecordsParameters(int fileNo, int recordNo,
			int recordCount) {

		if ((fileNo & 0x7F) > 31) {
			Object[] error = new Object[1];
			decodeString(63 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
					(char) (ExpandableListView.getPackedPositionChild(0L) + 1),
					3937 - android.os.Process.getGidForName(""), error);
			ErrorReporter2.report(((String) error[0]).intern());
			return;
		}

		// Both the record number and the count must be zero or more to return without a report.
		if (recordNo >= 0) {
			int seq = p4_flowCounter + 117;
			p4_flowState = seq % 128;
			if (seq % 2 != 0) {
				int trap = 65 / 0;
			}
			if (recordCount >= 0) {
				seq = p4_flowCounter + 43;
				p4_flowState = seq % 128;
				if (seq % 2 != 0) {
					throw null;
				}
				return;
			}
		}

		// a negative record number and a negative record count report the same error
		long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
		Object[] error = new Object[1];
		decodeString(28 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
				(char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 32447),
				4049 - Color.argb(0, 0, 0, 0), error);
		ErrorReporter2.report(((String) error[0]).intern());
	}

	/**
	 * Checks in this order: null data, empty data, file number above 31 after masking with 0x7F,
	 * and a negative record number. The first failure is reported and the method returns.
	 */
	private void verifyWriteRecordParameters(byte[] recToWrite, int fileNo,
			int recNo) {
		p4_flowState = (p4_flowCounter + 83) % 128;
		if (recToWrite == null) {
			Object[] error = new Object[1];
			decodeString(Color.rgb(0, 0, 0) + 16777239,
					(char) (12069 - TextUtils.lastIndexOf("", '0', 0)),
					3875 - MotionEvent.axisFromString(""), error);
			ErrorReporter2.report(((String) error[0]).intern());
			return;
		}

		if (recToWrite.length == 0) {
			Object[] error = new Object[1];
			decodeString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 39,
					(char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
					3899 - (android.os.Process.myPid() >> 22), error);
			ErrorReporter2.report(((String) error[0]).intern());
			return;
		}

		if ((fileNo & 0x7F) > 31) {
			Object[] error = new Object[1];
			decodeString(63 - TextUtils.indexOf("", "", 0),
					(char) View.getDefaultSize(0, 0),
					3938 - (android.os.Process.getThreadPriority(0) + 20 >> 6), error);
			ErrorReporter2.report(((String) error[0]).intern());
			return;
		}
		if (recNo >= 0)
		{
			p4_flowCounter = (p4_flowState + 93) % 128;
		}else {
			float maxVolume = AudioTrack.getMaxVolume();
			Object[] error = new Object[1];
			decodeString(49 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
					(char) (ViewConfiguration.getTouchSlop() >> 8),
					4001 - (ViewConfiguration.getTouchSlop() >> 8), error);
			ErrorReporter2.report(((String) error[0]).intern());
		}
	}

	/**
	 * Used by formatT4TDESFireEV3 to fill files 1 and 2. It accepts only DataBackup and
	 * DataStandard files and calls the four-argument writeData directly, bypassing this class's
	 * three-argument override. Missing settings or another file type throw UsageException; an
	 * ArrayIndexOutOfBoundsException is only reported.
	 */
	private void writeDataHelper(int fileNo, int offset, byte[] data) {
		int seq = p4_flowCounter + 105;
		p4_flowState = seq % 128;
		int parity = seq % 2;
		try {
			DESFireEV3File.EV3FileSettings fileSettings;
			if (parity == 0) {
				fileSettings = getDESFireEV3FileSettings(fileNo);
			} else {
				fileSettings = getDESFireEV3FileSettings(fileNo);
				int trap = 9 / 0;
			}
			// getDESFireEV3FileSettings returns null after it reports an array access failure, so
			// the null check turns that into a UsageException here.
			if (fileSettings == null) {
				float maxVolume = AudioTrack.getMaxVolume();
				Object[] error = new Object[1];
				decodeString(28 - TextUtils.indexOf("", '0'),
						(char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
						(android.os.Process.myPid() >> 22) + 622, error);
				throw new UsageException(((String) error[0]).intern());
			}

			DESFireEV3File.EV3FileType fileType = fileSettings.type;

			if ((!DESFireEV3File.EV3FileType.DataBackup.equals(fileType))
					&& (!DESFireEV3File.EV3FileType.DataStandard
							.equals(fileType))) {
				float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
				Object[] error = new Object[1];
				decodeString((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 42,
						(char) (52189 - Color.blue(0)),
						(byte) KeyEvent.getModifierMetaStateMask() + 652, error);
				throw new UsageException(((String) error[0]).intern());
			}

			writeData(
					fileNo,
					offset,
					data,
					getCorrectCommunicationSettingsApplied(fileSettings,
							(byte)0x3D));
			seq = p4_flowState + 85;
			p4_flowCounter = seq % 128;
			if (seq % 2 == 0) {
				throw null;
			}
		} catch (ArrayIndexOutOfBoundsException e){
			Object[] error = new Object[1];
			decodeString((ViewConfiguration.getTapTimeout() >> 16) + 19,
					(char) (-1 - TextUtils.lastIndexOf("", '0')),
					602 - TextUtils.lastIndexOf("", '0', 0), error);
			ErrorReporter.report(((String) error[0]).intern());
		}
	}

	/**
	 * EV1-style file settings are rejected; changeDESFireEV3FileSettings is the EV3 path.
	 */
	@Override
	public void changeFileSettings(int fileNo,
			DESFireFile.FileSettings fileSettings) {
		// Not supported in DESFire EV3
		float minVolume = AudioTrack.getMinVolume();
		Object[] error = new Object[1];
		decodeString((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 80,
				(char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 35265),
				1024 - TextUtils.getTrimmedLength(""), error);

		throw new UsageException(((String) error[0]).intern());
	}
/**
 * Validates the file number and new settings, reads the current settings from the card, encodes
 * the new ones with DESFireEV3FileSettingsHelper and sends command 0x5F with the file number as
 * header. The command goes Enciphered unless the current change access right is 0x0E, in which
 * case it goes Plain; the response is read as Plain.
 */
@Override
public void changeDESFireEV3FileSettings(int fileNo, DESFireEV3File.EV3FileSettings fileSettings) {
	float minVolume = AudioTrack.getMinVolume();
	Object[] tag = new Object[1];
	decodeString(TextUtils.lastIndexOf("", '0', 0) + 11,
			(char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
			198 - Color.green(0), tag);
	float minVolume1 = AudioTrack.getMinVolume();
	long threadTime = SystemClock.currentThreadTimeMillis();
	Object[] message1 = new Object[1];
	decodeString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 47,
			(char) ((minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) + 36057),
			1105 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), message1);
	long threadTime1 = SystemClock.currentThreadTimeMillis();
	Object[] message2 = new Object[1];
	decodeString(Drawable.resolveOpacity(0, 0) + 14,
			(char) ((threadTime1 < -1L ? -1 : threadTime1 == -1L ? 0 : 1) + 6285),
			1151 - TextUtils.indexOf("", ""), message2);
	// Logs the file number and the new settings before anything is validated or sent.
	modulesObj.settings.log(
			ILogger.LogLevel.INFO,
			((String) tag[0]).intern(),
			((String) message1[0]).intern() + fileNo
					+ ((String) message2[0]).intern() + fileSettings);

	ParameterValidator.validateFileNumberForDESFire(fileNo);
	ParameterValidator
			.validateFileSettingsForDESFire(fileSettings);

	// The mode follows the rights stored on the card now, not the ones being written.
	DESFireEV3File.EV3FileSettings currentFileSettings = this
			.getDESFireEV3FileSettings(fileNo);

	byte[] temp = DESFireEV3FileSettingsHelper
			.toByteArray(fileSettings);
	// The bitmap step takes both the encoded bytes and the settings object, so the helper has the
	// source fields as well as the encoding.
	byte[] param = DESFireEV3FileSettingsHelper
			.generateFileSettingBitMapForDESFireEV3(temp,
					fileSettings);

	IDESFireEV1.CommunicationType comm = IDESFireEV1.CommunicationType.Enciphered;

	// Free change access means the command can go without encryption.
	if (currentFileSettings.changeAccess == 0x0E) {
		int seq = p4_flowState + 1;
		p4_flowCounter = seq % 128;
		if (seq % 2 == 0) {
			throw null;
		}

		comm = IDESFireEV1.CommunicationType.Plain;
		p4_flowCounter = (p4_flowState + 43) % 128;
	}

	DESFireCommand command = new DESFireCommand(
			(byte) 0x5F, new byte[] { (byte) fileNo },
			param, comm, getCommandSet());

	DESFireResponse response = new DESFireResponse(
			IDESFireEV1.CommunicationType.Plain, getCommandSet());

	transceive(command, response);
	// Card errors are raised here, before the two completion messages are logged.
	response.invalidResponse();

	Object[] tag1 = new Object[1];
	decodeString(10 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
			(char) (Color.rgb(0, 0, 0) + 16777216),
			198 - (android.os.Process.myTid() >> 22), tag1);
	Object[] message3 = new Object[1];
	decodeString(35 - View.MeasureSpec.makeMeasureSpec(0, 0),
			(char) (ViewConfiguration.getEdgeSlop() >> 16),
			1164 - TextUtils.indexOf("", '0', 0), message3);
	modulesObj.settings.log(ILogger.LogLevel.INFO,
			((String) tag1[0]).intern(),
			((String) message3[0]).intern());

	float scrollFriction = ViewConfiguration.getScrollFriction();
	Object[] tag2 = new Object[1];
	decodeString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 9,
			(char) TextUtils.indexOf("", "", 0),
			198 - ExpandableListView.getPackedPositionGroup(0L), tag2);
	long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
	long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
	Object[] message4 = new Object[1];
	decodeString(ImageFormat.getBitsPerPixel(0) + 33,
			(char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 34137),
			(globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1199,
			message4);
	modulesObj.settings.log(
			ILogger.LogLevel.INFO,
			((String) tag2[0]).intern(),
			((String) message4[0]).intern());
}

	private static int opaqueCounter = 1;
	private static int opaqueIndex;

	/**
	 * Passes straight to the inherited four-argument createApplication. formatT4TDESFireEV3
	 * reaches the EV1 overload instead, through its cast.
	 */
	@Override
	public void createApplication(byte[] appId, EV3ApplicationKeySettings settings,
			byte[] isoFID, byte[] isoDFName) {
	   int i = opaqueCounter + 43;
	   opaqueIndex = i%128;
	   if (i % 2 != 0) {
		super.createApplication(appId, settings, isoFID, isoDFName);
		int i2 = 69/0;
	} else {
		super.createApplication(appId, settings, isoFID, isoDFName);
	   }
	   int i3 = opaqueCounter + 43;
	   opaqueIndex = i3%128;
	   if (i3 % 2 != 0) {
		throw null;
	   }
	}

	/**
	 * Creates a file with an ISO file id. It checks that an application is selected, maps the
	 * number when SAI is enabled, and runs the ISO id, null, number, value-file and TMAC-file
	 * validators. Then createFileIntern gets a three-byte id: the mapped number followed by both
	 * ISO id bytes.
	 */
	@Override
	public void createFile(int FID, byte[] isoFileID, DESFireEV3File.EV3FileSettings fileSettings) {
	     opaqueCounter = (opaqueIndex + 41) % 128;
		int FID2;
		 try {
				DESFireUtil.checkIfApplicationSelected(mSelectedApplication);
				FID2 = DESFireUtil.updateKeyNumOrFileNumIfSAIEnabled(mSelectedApplication, iSAI, FID);
				ParameterValidator.validateISOFileID(isoFileID);
				ParameterValidator.validateNotNull(fileSettings);
				// The unmapped FID is validated while the mapped FID2 goes to the card.
				ParameterValidator.validateFileNumber(FID);
				ParameterValidator.validateValueFileCreationWithISOFID(fileSettings.type);
				ParameterValidator.validateTMACFileCreationWithISOFID(fileSettings.type);

				// Only the first two ISO id bytes are used; validateISOFileID runs before this
				// array is built.
				createFileIntern(new byte[]{(byte) FID2, isoFileID[0], isoFileID[1]}, fileSettings);
			} catch (ArrayIndexOutOfBoundsException e) {
				Object[] os = new Object[1];
				decodeString((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 39,
						(char) ExpandableListView.getPackedPositionType(0L),
						911 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), os);
                String msg4098 = ((String) os[0]).intern();
                ErrorReporter.report(msg4098);
                return;
			}
		 opaqueCounter = (opaqueIndex + 83) % 128;
	}

	/**
	 * Allowed only for RecordCyclic and RecordLinear files. It picks the mode for code 0xEB and
	 * calls the two-argument inherited clearRecordFile; missing settings throw UsageException.
	 */
	@Override
    public void clearRecordFile(int fileNo) {
	    int num = (opaqueCounter + 7) % 128;
		opaqueIndex = num;
		try {
			DESFireEV3File.EV3FileSettings fileSettings = getDESFireEV3FileSettings(fileNo);
			if (null == fileSettings) {
				long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
				Object[] os = new Object[1];
				decodeString(40 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
						(char) View.getDefaultSize(0, 0),
						TextUtils.getOffsetAfter("", 0) + 3792, os);
				throw new UsageException(((String) os[0]).intern());
			}
			// A null check comes first, so the type test never dereferences missing settings.
			if (fileSettings.type != DESFireEV3File.EV3FileType.RecordCyclic
					&& fileSettings.type != DESFireEV3File.EV3FileType.RecordLinear) {
				Object[] os = new Object[1];
				decodeString(TextUtils.getOffsetBefore("", 0) + 45,
						(char) View.resolveSize(0, 0),
						Color.alpha(0) + 3831, os);
				throw new UsageException(((String) os[0]).intern());
			}
			byte cmd = (byte) 0xEB;
			clearRecordFile(fileNo, getCorrectCommunicationSettingsApplied(fileSettings, cmd));
		} catch (ArrayIndexOutOfBoundsException e) {
			Object[] os = new Object[1];
			decodeString(18 - TextUtils.lastIndexOf("", '0'),
					(char) (ViewConfiguration.getFadingEdgeLength() >> 16),
					603 - TextUtils.getOffsetAfter("", 0), os);
            String msg4634 = ((String) os[0]).intern();
            ErrorReporter.report(msg4634);
            return;
		}
		opaqueCounter = (opaqueIndex + 23) % 128;
	}

    /**
     * DESFire EV3 card type built on the EV2 implementation; the method here builds and sends the
     * create-file command for each EV3 file type.
     */
    // Counters driven by the control-flow obfuscation
    private static int p6_flowCounter = 1;
    private static int flowSeed;

    /**
     * Builds and sends the create-file command for one EV3 file type. The data is fileId followed
     * by the type's settings bytes, and each type has its own code: DataStandard -51, DataBackup
     * -53, Value -52, RecordCyclic -64, RecordLinear -63, TransactionMac -50. Value files with a
     * limit of -1, transaction MAC files whose write access is not 0xF, and unknown types are
     * reported and return before anything is sent.
     */
    public void createFileIntern(byte[] fileId, DESFireEV3File.EV3FileSettings fileSettings) {
        p6_flowCounter = (flowSeed + 97) % 128;
        int tagLength = TextUtils.getOffsetAfter("", 0) + 10;
        char tagKey = (char) KeyEvent.getDeadChar(0, 0);
        int tagOffset = 198 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] tagOut = new Object[1];
        decodeString(tagLength, tagKey, tagOffset, tagOut);
        String logTag = ((String) tagOut[0]).intern();
        int suffixLength = KeyEvent.keyCodeFromString("") + 15;
        char suffixKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        int suffixOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 1270;
        Object[] suffixOut = new Object[1];
        decodeString(suffixLength, suffixKey, suffixOffset, suffixOut);
        String fileIdSuffix = ((String) suffixOut[0]).intern();
        int prefixLength = 37 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        char prefixKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int prefixOffset = 1526 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        Object[] prefixOut = new Object[1];
        decodeString(prefixLength, prefixKey, prefixOffset, prefixOut);
        String logPrefix = ((String) prefixOut[0]).intern();
        // Arrays.copyOf gives concatAll its own copy of the id, separate from the caller's array.
        byte[] fileIdCopy = Arrays.copyOf(fileId, fileId.length);
        ILogger.LogLevel level;
        byte[] commandData;
        byte[] extraData;
        int commandCode;
        switch (fileSettings.type) {
            case DataStandard:
                {
                    // Standard data files encode through the StdEV3DataFileSettings serializer;
                    // the result follows the file id in commandData.
                    byte[] settingsBytes = DESFireEV3File.StdEV3DataFileSettings.toByteArray((DESFireEV3File.StdEV3DataFileSettings) fileSettings);
                    UtilityBase utility = this.mUtility;
                    byte[][] parts = {fileIdCopy, settingsBytes};
                    commandData = ((ByteUtility) utility).concatAll(parts);
                    LogWriter logger = modulesObj.settings;
                    level = ILogger.LogLevel.DEBUG;
                    StringBuilder builder = new StringBuilder();
                    int headerLength = View.resolveSizeAndState(0, 0, 0) + 38;
                    char headerKey = (char) Drawable.resolveOpacity(0, 0);
                    int headerOffset = 1231 - TextUtils.lastIndexOf("", '0', 0, 0);
                    Object[] headerOut = new Object[1];
                    decodeString(headerLength, headerKey, headerOffset, headerOut);
                    StringBuilder header = builder.append(((String) headerOut[0]).intern())
                            .append(((ByteUtility) this.mUtility).decodeString(fileId)).append(fileIdSuffix);
                    // Logs the header text, the hex file id and the serialized settings at DEBUG
                    // before the command is sent.
                    logger.log(level, logTag, TableLoader.appendBytes((ByteUtility) this.mUtility, settingsBytes, header));
                    DESFireEV3File.EV3DataFileSettings dataSettings = (DESFireEV3File.EV3DataFileSettings) fileSettings;
                    LogWriter detailLogger = modulesObj.settings;
                    StringBuilder details = new StringBuilder();
                    int sizeLabelLength = 59 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char sizeLabelKey = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    int sizeLabelOffset = 1285 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    Object[] sizeLabelOut = new Object[1];
                    decodeString(sizeLabelLength, sizeLabelKey, sizeLabelOffset, sizeLabelOut);
                    // The detail line lists file size, change, read, read/write and write rights,
                    // then the communication setting that LogHelper appends.
                    StringBuilder withSize = details.append(((String) sizeLabelOut[0]).intern()).append(dataSettings.fileSize);
                    int changeLabelLength = 37 - View.getDefaultSize(0, 0);
                    char changeLabelKey = (char) (android.os.Process.myPid() >> 22);
                    int changeLabelOffset = 1344 - TextUtils.indexOf("", "", 0);
                    Object[] changeLabelOut = new Object[1];
                    decodeString(changeLabelLength, changeLabelKey, changeLabelOffset, changeLabelOut);
                    StringBuilder withChange = withSize.append(((String) changeLabelOut[0]).intern()).append(dataSettings.changeAccess);
                    int readLabelLength = 34 - View.getDefaultSize(0, 0);
                    char readLabelKey = (char) (15607 - (ViewConfiguration.getTouchSlop() >> 8));
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int readLabelOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1380;
                    Object[] readLabelOut = new Object[1];
                    decodeString(readLabelLength, readLabelKey, readLabelOffset, readLabelOut);
                    StringBuilder withRead = withChange.append(((String) readLabelOut[0]).intern()).append(dataSettings.readAccess);
                    int readWriteLabelLength = View.combineMeasuredStates(0, 0) + 38;
                    char readWriteLabelKey = (char) (42795 - TextUtils.lastIndexOf("", '0', 0, 0));
                    int readWriteLabelOffset = (ViewConfiguration.getTouchSlop() >> 8) + 1415;
                    Object[] readWriteLabelOut = new Object[1];
                    decodeString(readWriteLabelLength, readWriteLabelKey, readWriteLabelOffset, readWriteLabelOut);
                    StringBuilder withReadWrite = withRead.append(((String) readWriteLabelOut[0]).intern())
                            .append(dataSettings.readWriteAccess);
                    int writeLabelLength = 36 - (android.os.Process.myPid() >> 22);
                    char writeLabelKey = (char) (TextUtils.getOffsetBefore("", 0) + 35348);
                    int writeLabelOffset = 1453 - ExpandableListView.getPackedPositionGroup(0L);
                    Object[] writeLabelOut = new Object[1];
                    decodeString(writeLabelLength, writeLabelKey, writeLabelOffset, writeLabelOut);
                    StringBuilder withWrite = withReadWrite.append(((String) writeLabelOut[0]).intern()).append(dataSettings.writeAccess);
                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int comLabelLength = 37 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1);
                    char comLabelKey = (char) Color.green(0);
                    int comLabelOffset = MotionEvent.axisFromString("") + 1490;
                    Object[] comLabelOut = new Object[1];
                    decodeString(comLabelLength, comLabelKey, comLabelOffset, comLabelOut);
                    StringBuilder withComLabel = withWrite.append(((String) comLabelOut[0]).intern());
                    LogHelper.appendAndLog(dataSettings.comSettings, withComLabel, detailLogger, level, logTag);
                    // No separate data part: the whole payload travels in commandData.
                    extraData = null;
                    commandCode = -51;
                    break;
                }
            case DataBackup:
                {
                    // Backup files use the EV3DataFileSettings serializer on the backup settings
                    // object.
                    byte[] settingsBytes = DESFireEV3File.EV3DataFileSettings.toByteArray((DESFireEV3File.BackupEV3DataFileSettings) fileSettings);
                    UtilityBase utility = this.mUtility;
                    byte[][] parts = {fileIdCopy, settingsBytes};
                    commandData = ((ByteUtility) utility).concatAll(parts);
                    LogWriter logger = modulesObj.settings;
                    level = ILogger.LogLevel.DEBUG;
                    StringBuilder header = ConfigUtils.startBuilder(logPrefix).append(((ByteUtility) this.mUtility).decodeString(fileId)).append(fileIdSuffix);
                    logger.log(level, logTag, TableLoader.appendBytes((ByteUtility) this.mUtility, settingsBytes, header));
                    DESFireEV3File.EV3DataFileSettings dataSettings = (DESFireEV3File.EV3DataFileSettings) fileSettings;
                    LogWriter detailLogger = modulesObj.settings;
                    StringBuilder details = new StringBuilder();
                    int sizeLabelLength = 64 - ImageFormat.getBitsPerPixel(0);
                    char sizeLabelKey = (char) Drawable.resolveOpacity(0, 0);
                    int sizeLabelOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 1562;
                    Object[] sizeLabelOut = new Object[1];
                    decodeString(sizeLabelLength, sizeLabelKey, sizeLabelOffset, sizeLabelOut);
                    StringBuilder withSize = details.append(((String) sizeLabelOut[0]).intern()).append(dataSettings.fileSize);
                    int changeLabelLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 40;
                    char changeLabelKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 11268);
                    int changeLabelOffset = 1627 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    Object[] changeLabelOut = new Object[1];
                    decodeString(changeLabelLength, changeLabelKey, changeLabelOffset, changeLabelOut);
                    StringBuilder withChange = withSize.append(((String) changeLabelOut[0]).intern()).append(dataSettings.changeAccess);
                    int readLabelLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 37;
                    char readLabelKey = (char) KeyEvent.getDeadChar(0, 0);
                    int readLabelOffset = 1667 - Color.alpha(0);
                    Object[] readLabelOut = new Object[1];
                    decodeString(readLabelLength, readLabelKey, readLabelOffset, readLabelOut);
                    StringBuilder withRead = withChange.append(((String) readLabelOut[0]).intern()).append(dataSettings.readAccess);
                    int readWriteLabelLength = View.resolveSizeAndState(0, 0, 0) + 41;
                    char readWriteLabelKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                    int readWriteLabelOffset = (ViewConfiguration.getTouchSlop() >> 8) + 1704;
                    Object[] readWriteLabelOut = new Object[1];
                    decodeString(readWriteLabelLength, readWriteLabelKey, readWriteLabelOffset, readWriteLabelOut);
                    StringBuilder withReadWrite = withRead.append(((String) readWriteLabelOut[0]).intern())
                            .append(dataSettings.readWriteAccess);
                    int writeLabelLength = 39 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    char writeLabelKey = (char) (2465 - KeyEvent.keyCodeFromString(""));
                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int writeLabelOffset = 1746 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1);
                    Object[] writeLabelOut = new Object[1];
                    decodeString(writeLabelLength, writeLabelKey, writeLabelOffset, writeLabelOut);
                    StringBuilder withWrite = withReadWrite.append(((String) writeLabelOut[0]).intern()).append(dataSettings.writeAccess);
                    int comLabelLength = 39 - View.resolveSize(0, 0);
                    char comLabelKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    int comLabelOffset = 1784 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    Object[] comLabelOut = new Object[1];
                    decodeString(comLabelLength, comLabelKey, comLabelOffset, comLabelOut);
                    StringBuilder withComLabel = withWrite.append(((String) comLabelOut[0]).intern());
                    LogHelper.appendAndLog(dataSettings.comSettings, withComLabel, detailLogger, level, logTag);
                    flowSeed = (p6_flowCounter + 87) % 128;
                    extraData = null;
                    commandCode = -53;
                    break;
                }
            case Value:
                {
                    // Value settings give both the serialized bytes and the limits checked below.
                    DESFireEV3File.ValueFileSettings valueSettings = (DESFireEV3File.ValueFileSettings) fileSettings;
                    byte[] settingsBytes = DESFireEV3File.ValueFileSettings.toByteArray(valueSettings);
                    UtilityBase utility = this.mUtility;
                    byte[][] parts = {fileIdCopy, settingsBytes};
                    commandData = ((ByteUtility) utility).concatAll(parts);
                    LogWriter logger = modulesObj.settings;
                    level = ILogger.LogLevel.DEBUG;
                    StringBuilder header = ConfigUtils.startBuilder(logPrefix).append(((ByteUtility) this.mUtility).decodeString(fileId)).append(fileIdSuffix);
                    logger.log(level, logTag, TableLoader.appendBytes((ByteUtility) this.mUtility, settingsBytes, header));
                    int lowerLimit = valueSettings.lowerLimit;
                    lowerLimitInvalid: {
                        // lowerLimit >= Integer.MIN_VALUE holds for every int, so only the -1 test
                        // decides whether the lower limit is rejected.
                        if (lowerLimit >= Integer.MIN_VALUE) {
                            int branchValue = flowSeed + 123;
                            p6_flowCounter = branchValue % 128;
                            if (branchValue % 2 == 0) {
                                int trap = 31 / 0;
                                if (lowerLimit == -1) {
                                    break lowerLimitInvalid;
                                }
                            } else if (lowerLimit == -1) {
                                break lowerLimitInvalid;
                            }
                            int upperLimit = valueSettings.upperLimit;
                            // The upper limit passes under the same rule: any value except -1.
                            if (upperLimit >= Integer.MIN_VALUE && upperLimit != -1) {
                                LogWriter detailLogger = modulesObj.settings;
                                StringBuilder details = new StringBuilder();
                                int lowerLabelLength = 58 - (ViewConfiguration.getScrollBarSize() >> 8);
                                char lowerLabelKey = (char) (Color.red(0) + 8599);
                                int lowerLabelOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1885;
                                Object[] lowerLabelOut = new Object[1];
                                decodeString(lowerLabelLength, lowerLabelKey, lowerLabelOffset, lowerLabelOut);
                                StringBuilder withLower = details.append(((String) lowerLabelOut[0]).intern())
                                        .append(valueSettings.lowerLimit);
                                int upperLabelLength = 31 - ExpandableListView.getPackedPositionType(0L);
                                char upperLabelKey = (char) KeyEvent.normalizeMetaState(0);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int upperLabelOffset = 1944 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                Object[] upperLabelOut = new Object[1];
                                decodeString(upperLabelLength, upperLabelKey, upperLabelOffset, upperLabelOut);
                                StringBuilder withUpper = withLower.append(((String) upperLabelOut[0]).intern())
                                        .append(valueSettings.upperLimit);
                                int changeLabelLength = 35 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                char changeLabelKey = (char) (50062 - (ViewConfiguration.getTouchSlop() >> 8));
                                int changeLabelOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1974;
                                Object[] changeLabelOut = new Object[1];
                                decodeString(changeLabelLength, changeLabelKey, changeLabelOffset, changeLabelOut);
                                StringBuilder withChange = withUpper.append(((String) changeLabelOut[0]).intern())
                                        .append(valueSettings.changeAccess);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int readLabelLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 31;
                                char readLabelKey = (char) KeyEvent.getDeadChar(0, 0);
                                int readLabelOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2009;
                                Object[] readLabelOut = new Object[1];
                                decodeString(readLabelLength, readLabelKey, readLabelOffset, readLabelOut);
                                StringBuilder withRead = withChange.append(((String) readLabelOut[0]).intern())
                                        .append(valueSettings.readAccess);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int readWriteLabelLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 36;
                                char readWriteLabelKey = (char) (59264 - Color.blue(0));
                                float length = PointF.length(0.0F, 0.0F);
                                int readWriteLabelOffset = 2041 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                                Object[] readWriteLabelOut = new Object[1];
                                decodeString(readWriteLabelLength, readWriteLabelKey, readWriteLabelOffset, readWriteLabelOut);
                                StringBuilder withReadWrite = withRead.append(((String) readWriteLabelOut[0]).intern())
                                        .append(valueSettings.readWriteAccess);
                                int writeLabelLength = 34 - ExpandableListView.getPackedPositionGroup(0L);
                                char writeLabelKey = (char) (MotionEvent.axisFromString("") + 9599);
                                int writeLabelOffset = 2077 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                Object[] writeLabelOut = new Object[1];
                                decodeString(writeLabelLength, writeLabelKey, writeLabelOffset, writeLabelOut);
                                StringBuilder withWrite = withReadWrite.append(((String) writeLabelOut[0]).intern())
                                        .append(valueSettings.writeAccess);
                                int comLabelLength = Color.blue(0) + 34;
                                char comLabelKey = (char) TextUtils.getTrimmedLength("");
                                int comLabelOffset = 2111 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                Object[] comLabelOut = new Object[1];
                                decodeString(comLabelLength, comLabelKey, comLabelOffset, comLabelOut);
                                StringBuilder withComLabel = withWrite.append(((String) comLabelOut[0]).intern());
                                // The detail line lists lower and upper limits, change, read,
                                // read/write and write rights, and the communication setting.
                                LogHelper.appendAndLog(valueSettings.comSettings, withComLabel, detailLogger, level, logTag);
                                extraData = null;
                                commandCode = -52;
                                break;
                            }
                            // Upper limit rejected
                            int upperErrorLength = (ViewConfiguration.getTouchSlop() >> 8) + 31;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            char upperErrorKey = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 55554);
                            int upperErrorOffset = 1854 - Color.green(0);
                            Object[] upperErrorOut = new Object[1];
                            decodeString(upperErrorLength, upperErrorKey, upperErrorOffset, upperErrorOut);
                            ErrorReporter.report(((String) upperErrorOut[0]).intern());
                            return;
                        }
                    }
                    // Lower limit rejected
                    int lowerErrorLength = AndroidCharacter.getMirror('0') - 17;
                    char lowerErrorKey = (char) (TextUtils.indexOf("", "", 0, 0) + 4495);
                    int lowerErrorOffset = 1822 - (byte) KeyEvent.getModifierMetaStateMask();
                    Object[] lowerErrorOut = new Object[1];
                    decodeString(lowerErrorLength, lowerErrorKey, lowerErrorOffset, lowerErrorOut);
                    ErrorReporter.report(((String) lowerErrorOut[0]).intern());
                    return;
                }
            case RecordCyclic:
                {
                    DESFireEV3File.RecordFileSettings recordSettings = (DESFireEV3File.RecordFileSettings) fileSettings;
                    // Cyclic and linear record files share the RecordFileSettings serializer and
                    // differ only in the command code.
                    byte[] settingsBytes = DESFireEV3File.RecordFileSettings.toByteArray(recordSettings);
                    UtilityBase utility = this.mUtility;
                    byte[][] parts = {fileIdCopy, settingsBytes};
                    commandData = ((ByteUtility) utility).concatAll(parts);
                    LogWriter logger = modulesObj.settings;
                    level = ILogger.LogLevel.DEBUG;
                    StringBuilder header = ConfigUtils.startBuilder(logPrefix).append(((ByteUtility) this.mUtility).decodeString(fileId)).append(fileIdSuffix);
                    logger.log(level, logTag, TableLoader.appendBytes((ByteUtility) this.mUtility, settingsBytes, header));
                    LogWriter detailLogger = modulesObj.settings;
                    StringBuilder details = new StringBuilder();
                    int maxRecordsLabelLength = 69 - (android.os.Process.myTid() >> 22);
                    char maxRecordsLabelKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int maxRecordsLabelOffset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2144;
                    Object[] maxRecordsLabelOut = new Object[1];
                    decodeString(maxRecordsLabelLength, maxRecordsLabelKey, maxRecordsLabelOffset, maxRecordsLabelOut);
                    // Logs maximum and current record counts and the record size as well as the
                    // access rights.
                    StringBuilder withMaxRecords = details.append(((String) maxRecordsLabelOut[0]).intern())
                            .append(recordSettings.maxNumberOfRecords);
                    int recordSizeLabelLength = 32 - (ViewConfiguration.getTouchSlop() >> 8);
                    char recordSizeLabelKey = (char) Color.blue(0);
                    int recordSizeLabelOffset = KeyEvent.normalizeMetaState(0) + 2214;
                    Object[] recordSizeLabelOut = new Object[1];
                    decodeString(recordSizeLabelLength, recordSizeLabelKey, recordSizeLabelOffset, recordSizeLabelOut);
                    StringBuilder withRecordSize = withMaxRecords.append(((String) recordSizeLabelOut[0]).intern()).append(recordSettings.recordSize);
                    int currentRecordsLabelLength = 36 - TextUtils.indexOf("", '0');
                    char currentRecordsLabelKey = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int currentRecordsLabelOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2245;
                    Object[] currentRecordsLabelOut = new Object[1];
                    decodeString(currentRecordsLabelLength, currentRecordsLabelKey, currentRecordsLabelOffset, currentRecordsLabelOut);
                    StringBuilder withCurrentRecords = withRecordSize.append(((String) currentRecordsLabelOut[0]).intern())
                            .append(recordSettings.currentNumberOfRecords);
                    int changeLabelLength = 36 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    char changeLabelKey = (char) View.MeasureSpec.getSize(0);
                    int changeLabelOffset = 2283 - (ViewConfiguration.getTapTimeout() >> 16);
                    Object[] changeLabelOut = new Object[1];
                    decodeString(changeLabelLength, changeLabelKey, changeLabelOffset, changeLabelOut);
                    StringBuilder withChange = withCurrentRecords.append(((String) changeLabelOut[0]).intern()).append(recordSettings.changeAccess);
                    int readLabelLength = Color.alpha(0) + 33;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    char readLabelKey = (char) (41703 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                    int readLabelOffset = (byte) KeyEvent.getModifierMetaStateMask() + 2320;
                    Object[] readLabelOut = new Object[1];
                    decodeString(readLabelLength, readLabelKey, readLabelOffset, readLabelOut);
                    StringBuilder withRead = withChange.append(((String) readLabelOut[0]).intern()).append(recordSettings.readAccess);
                    float maxVolume = AudioTrack.getMaxVolume();
                    int readWriteLabelLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 36;
                    char readWriteLabelKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                    int readWriteLabelOffset = Gravity.getAbsoluteGravity(0, 0) + 2352;
                    Object[] readWriteLabelOut = new Object[1];
                    decodeString(readWriteLabelLength, readWriteLabelKey, readWriteLabelOffset, readWriteLabelOut);
                    StringBuilder withReadWrite = withRead.append(((String) readWriteLabelOut[0]).intern())
                            .append(recordSettings.readWriteAccess);
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    int writeLabelLength = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 35;
                    char writeLabelKey = (char) ExpandableListView.getPackedPositionType(0L);
                    int writeLabelOffset = TextUtils.lastIndexOf("", '0') + 2390;
                    Object[] writeLabelOut = new Object[1];
                    decodeString(writeLabelLength, writeLabelKey, writeLabelOffset, writeLabelOut);
                    StringBuilder withWrite = withReadWrite.append(((String) writeLabelOut[0]).intern()).append(recordSettings.writeAccess);
                    int comLabelLength = (byte) KeyEvent.getModifierMetaStateMask() + 36;
                    char comLabelKey = (char) TextUtils.indexOf("", "", 0);
                    int comLabelOffset = 2424 - MotionEvent.axisFromString("");
                    Object[] comLabelOut = new Object[1];
                    decodeString(comLabelLength, comLabelKey, comLabelOffset, comLabelOut);
                    StringBuilder withComLabel = withWrite.append(((String) comLabelOut[0]).intern());
                    LogHelper.appendAndLog(recordSettings.comSettings, withComLabel, detailLogger, level, logTag);
                    extraData = null;
                    commandCode = -64;
                    break;
                }
            case RecordLinear:
                {
                    DESFireEV3File.RecordFileSettings recordSettings = (DESFireEV3File.RecordFileSettings) fileSettings;
                    byte[] settingsBytes = DESFireEV3File.RecordFileSettings.toByteArray(recordSettings);
                    UtilityBase utility = this.mUtility;
                    byte[][] parts = {fileIdCopy, settingsBytes};
                    commandData = ((ByteUtility) utility).concatAll(parts);
                    LogWriter logger = modulesObj.settings;
                    level = ILogger.LogLevel.DEBUG;
                    StringBuilder header = ConfigUtils.startBuilder(logPrefix).append(((ByteUtility) this.mUtility).decodeString(fileId)).append(fileIdSuffix);
                    logger.log(level, logTag, TableLoader.appendBytes((ByteUtility) this.mUtility, settingsBytes, header));
                    LogWriter detailLogger = modulesObj.settings;
                    StringBuilder details = new StringBuilder();
                    int maxRecordsLabelLength = 77 - (ViewConfiguration.getTouchSlop() >> 8);
                    char maxRecordsLabelKey = (char) (63367 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int maxRecordsLabelOffset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2459;
                    Object[] maxRecordsLabelOut = new Object[1];
                    decodeString(maxRecordsLabelLength, maxRecordsLabelKey, maxRecordsLabelOffset, maxRecordsLabelOut);
                    StringBuilder withMaxRecords = details.append(((String) maxRecordsLabelOut[0]).intern())
                            .append(recordSettings.maxNumberOfRecords);
                    int recordSizeLabelLength = 38 - TextUtils.indexOf("", "");
                    char recordSizeLabelKey = (char) (403 - Color.alpha(0));
                    int recordSizeLabelOffset = View.resolveSizeAndState(0, 0, 0) + 2537;
                    Object[] recordSizeLabelOut = new Object[1];
                    decodeString(recordSizeLabelLength, recordSizeLabelKey, recordSizeLabelOffset, recordSizeLabelOut);
                    StringBuilder withRecordSize = withMaxRecords.append(((String) recordSizeLabelOut[0]).intern()).append(recordSettings.recordSize);
                    int currentRecordsLabelLength = KeyEvent.getDeadChar(0, 0) + 43;
                    char currentRecordsLabelKey = (char) (36449 - ExpandableListView.getPackedPositionGroup(0L));
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int currentRecordsLabelOffset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 2575;
                    Object[] currentRecordsLabelOut = new Object[1];
                    decodeString(currentRecordsLabelLength, currentRecordsLabelKey, currentRecordsLabelOffset, currentRecordsLabelOut);
                    StringBuilder withCurrentRecords = withRecordSize.append(((String) currentRecordsLabelOut[0]).intern())
                            .append(recordSettings.currentNumberOfRecords);
                    int changeLabelLength = TextUtils.indexOf("", '0', 0, 0) + 43;
                    char changeLabelKey = (char) View.getDefaultSize(0, 0);
                    int changeLabelOffset = 2618 - ExpandableListView.getPackedPositionType(0L);
                    Object[] changeLabelOut = new Object[1];
                    decodeString(changeLabelLength, changeLabelKey, changeLabelOffset, changeLabelOut);
                    StringBuilder withChange = withCurrentRecords.append(((String) changeLabelOut[0]).intern()).append(recordSettings.changeAccess);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int readLabelLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 40;
                    long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    char readLabelKey = (char) ((childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 1);
                    int readLabelOffset = 2660 - (ViewConfiguration.getTouchSlop() >> 8);
                    Object[] readLabelOut = new Object[1];
                    decodeString(readLabelLength, readLabelKey, readLabelOffset, readLabelOut);
                    StringBuilder withRead = withChange.append(((String) readLabelOut[0]).intern()).append(recordSettings.readAccess);
                    int readWriteLabelLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 43;
                    char readWriteLabelKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 8917);
                    int readWriteLabelOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 2700;
                    Object[] readWriteLabelOut = new Object[1];
                    decodeString(readWriteLabelLength, readWriteLabelKey, readWriteLabelOffset, readWriteLabelOut);
                    StringBuilder withReadWrite = withRead.append(((String) readWriteLabelOut[0]).intern())
                            .append(recordSettings.readWriteAccess);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int writeLabelLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 41;
                    char writeLabelKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
                    int writeLabelOffset = 2790 - AndroidCharacter.getMirror('0');
                    Object[] writeLabelOut = new Object[1];
                    decodeString(writeLabelLength, writeLabelKey, writeLabelOffset, writeLabelOut);
                    StringBuilder withWrite = withReadWrite.append(((String) writeLabelOut[0]).intern()).append(recordSettings.writeAccess);
                    int comLabelLength = 41 - TextUtils.getCapsMode("", 0, 0);
                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    char comLabelKey = (char) ((keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) - 1);
                    int comLabelOffset = 2783 - (android.os.Process.myPid() >> 22);
                    Object[] comLabelOut = new Object[1];
                    decodeString(comLabelLength, comLabelKey, comLabelOffset, comLabelOut);
                    StringBuilder withComLabel = withWrite.append(((String) comLabelOut[0]).intern());
                    LogHelper.appendAndLog(recordSettings.comSettings, withComLabel, detailLogger, level, logTag);
                    extraData = null;
                    commandCode = -63;
                    break;
                }
            case TransactionMac:
                {
                    // A transaction MAC file must have write access 15 (0xF); any other value is
                    // reported and nothing is sent.
                    if (fileSettings.writeAccess == 15) {
                        byte[] settingsBytes = DESFireEV3File.EV3TransactionMacFileSettings.toByteArray((DESFireEV3File.EV3TransactionMacFileSettings) fileSettings);
                        UtilityBase utility = this.mUtility;
                        byte[][] parts = {fileIdCopy, settingsBytes};
                        byte[] combined = ((ByteUtility) utility).concatAll(parts);
                        // The first five bytes form the command header, the rest is sent as data
                        extraData = Arrays.copyOfRange(combined, 5, combined.length);
                        // Here commandData holds only the first five bytes, and extraData carries
                        // the rest of the settings.
                        commandData = Arrays.copyOfRange(combined, 0, 5);
                        LogWriter logger = modulesObj.settings;
                        level = ILogger.LogLevel.DEBUG;
                        StringBuilder header = ConfigUtils.startBuilder(logPrefix).append(((ByteUtility) this.mUtility).decodeString(fileId)).append(fileIdSuffix);
                        logger.log(level, logTag, TableLoader.appendBytes((ByteUtility) this.mUtility, settingsBytes, header));
                        commandCode = -50;
                        break;
                    }
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int errorLength = 62 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                    char errorKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
                    int errorOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2824;
                    Object[] errorOut = new Object[1];
                    decodeString(errorLength, errorKey, errorOffset, errorOut);
                    ErrorReporter.report(((String) errorOut[0]).intern());
                    return;
                }
            default:
                {
                    int errorLength = 17 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    char errorKey = (char) (TextUtils.lastIndexOf("", '0') + 1);
                    int errorOffset = 2887 - (ViewConfiguration.getTouchSlop() >> 8);
                    Object[] errorOut = new Object[1];
                    decodeString(errorLength, errorKey, errorOffset, errorOut);
                    ErrorReporter.report(((String) errorOut[0]).intern());
                    return;
                }
        }
        DESFireResponse response;
        DESFireCommand command;
        // A transaction MAC file goes Plain only when the key settings do not require
        // authentication for file configuration and neither EV1 nor EV2 authentication is active;
        // otherwise it goes Enciphered. Checking this calls getKeySettings, which exchanges a
        // command with the card first.
        if (fileSettings.type == DESFireEV3File.EV3FileType.TransactionMac) {
            command = !((EV2ApplicationKeySettings) getKeySettings()).isAuthenticationRequiredForFileConfigurationData()
                    && !mIsAuthenticated && !mIsEv2Authenticated
                    ? new DESFireCommand((byte) commandCode, commandData, extraData, IDESFireEV1.CommunicationType.Plain, mCmdSet)
                    : new DESFireCommand((byte) commandCode, commandData, extraData, IDESFireEV1.CommunicationType.Enciphered, mCmdSet);
            response = new DESFireResponse(IDESFireEV1.CommunicationType.Plain, getCommandSet());
        } else {
            // Other file types take both command and response mode from
            // getCommandCommunicationMode for their code.
            command = new DESFireCommand((byte) commandCode, commandData, getCommandCommunicationMode((byte) commandCode), getCommandSet());
            response = new DESFireResponse(getCommandCommunicationMode((byte) commandCode), getCommandSet());
        }
        transceive(command, response);
        // Card errors are raised here, before the completion message is logged.
        response.invalidResponse();
        LogWriter doneLogger = modulesObj.settings;
        int doneLength = (ViewConfiguration.getTouchSlop() >> 8) + 33;
        float minVolume = AudioTrack.getMinVolume();
        char doneKey = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int doneOffset = Color.rgb(0, 0, 0) + 16780120;
        Object[] doneOut = new Object[1];
        decodeString(doneLength, doneKey, doneOffset, doneOut);
        doneLogger.log(level, logTag, ((String) doneOut[0]).intern());
        int exitValue = flowSeed + 55;
        p6_flowCounter = exitValue % 128;
        if (exitValue % 2 == 0) {
            throw null;
        }
    }

    /**
     * DESFire EV3 card operations layered on DESFireEV2: MI smart application creation, value credit
     * and debit with per-file communication mode selection, T4T formatting and the asymmetric
     * originality check.
     */
    // Counters driving the parity checks spread through the methods.
    private static int flagCounter = 1;
    private static int stepCounter;

    /**
     * Validates key settings, URI and encrypted key. It then joins aid, DAM slot number, slot
     * version, quota limit, key settings, URI and encrypted key in that order, and passes the
     * result with the challenge and signature to createMISmartApplicationHelper.
     */
    @Override
    public void createMISmartApplication(byte[] aid, EV3ApplicationKeySettings applicationKeySettings, MISmartApplicationSettings mifareSmartSettings, byte[] challengeIfInternalAuthSELECTED, byte[] digitalSignatureIfInternalAuthSELECTED, byte[] URI, byte[] encryptedKey) {
        stepCounter = (flagCounter + 5) % 128;
        ParameterValidator.validateCreateMISmartApplicationParameters(applicationKeySettings, URI, encryptedKey);
        byte[][] params = {aid, mifareSmartSettings.getDamSlotNo(), {mifareSmartSettings.getDamSlotVersion()}, mifareSmartSettings.getQuotaLimit(), applicationKeySettings.toByteArray(), URI, encryptedKey};
        createMISmartApplicationHelper(((SslPlatform) this.mUtility).concatAll(params), challengeIfInternalAuthSELECTED, digitalSignatureIfInternalAuthSELECTED);
        int flagVal = stepCounter + 29;
        flagCounter = flagVal % 128;
        if (flagVal % 2 == 0) {
            throw null;
        }
    }

    /**
     * Validates the file number and a non-negative amount, requires a Value file, then calls the
     * inherited three-argument credit with the mode for code 12. Missing settings fail in
     * validateNotNull; a non-value file throws UsageException.
     */
    @Override
    public void credit(int fileNo, int valueToCredit) {
        stepCounter = (flagCounter + 49) % 128;
        try {
            ParameterValidator.validateFileNumber(fileNo);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 42;
            char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
            int offset = 3037 - ImageFormat.getBitsPerPixel(0);
            // decodeString writes its result into the first slot of the array
            Object[] decoded = new Object[1];
            // The decoded text is the name validateNonNegative uses in its message.
            decodeString(length, key, offset, decoded);
            ParameterValidator.validateNonNegative(valueToCredit, ((String) decoded[0]).intern());
            DESFireEV3File.EV3FileSettings ev3FileSettings = getDESFireEV3FileSettings(fileNo);
            ParameterValidator.validateNotNull(ev3FileSettings);
            if (ev3FileSettings.type != DESFireEV3File.EV3FileType.Value) {
                int typeLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 44;
                char typeKey = (char) View.getDefaultSize(0, 0);
                int typeOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 3081;
                Object[] typeMessage = new Object[1];
                decodeString(typeLength, typeKey, typeOffset, typeMessage);
                throw new UsageException(((String) typeMessage[0]).intern());
            }
            // Code 12 belongs to the group where a free read/write right alone gives Plain.
            super.credit(fileNo, valueToCredit, getCorrectCommunicationSettingsApplied(ev3FileSettings, (byte) 12));
        } catch (ArrayIndexOutOfBoundsException e) {
            int length = 19 - (ViewConfiguration.getTouchSlop() >> 8);
            char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 603;
            Object[] decoded = new Object[1];
            decodeString(length, key, offset, decoded);
            ErrorReporter.report(((String) decoded[0]).intern());
            return;
        }
        int flagVal = stepCounter + 111;
        flagCounter = flagVal % 128;
        if (flagVal % 2 == 0) {
            throw null;
        }
    }

    /**
     * Same checks as credit. The mode comes from code -36 (0xDC), whose rule in
     * getCorrectCommunicationSettingsApplied is delegated to the DESFireUtil helpers for
     * authenticated and unauthenticated sessions.
     */
    @Override
    public void debit(int fileNo, int valueToDebit) {
        flagCounter = (stepCounter + 101) % 128;
        try {
            ParameterValidator.validateFileNumber(fileNo);
            int length = (KeyEvent.getMaxKeyCode() >> 16) + 43;
            char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
            int offset = Color.rgb(0, 0, 0) + 16780254;
            Object[] decoded = new Object[1];
            decodeString(length, key, offset, decoded);
            ParameterValidator.validateNonNegative(valueToDebit, ((String) decoded[0]).intern());
            DESFireEV3File.EV3FileSettings ev3FileSettings = getDESFireEV3FileSettings(fileNo);
            ParameterValidator.validateNotNull(ev3FileSettings);
            if (ev3FileSettings.type != DESFireEV3File.EV3FileType.Value) {
                int typeLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 44;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                char typeKey = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                float complexToFloat = TypedValue.complexToFloat(0);
                int typeOffset = 3081 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                Object[] typeMessage = new Object[1];
                decodeString(typeLength, typeKey, typeOffset, typeMessage);
                throw new UsageException(((String) typeMessage[0]).intern());
            }
            super.debit(fileNo, valueToDebit, getCorrectCommunicationSettingsApplied(ev3FileSettings, (byte) -36));
        } catch (ArrayIndexOutOfBoundsException e) {
            int length = 19 - TextUtils.getCapsMode("", 0, 0);
            char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
            int offset = android.os.Process.getGidForName("") + 604;
            Object[] decoded = new Object[1];
            decodeString(length, key, offset, decoded);
            ErrorReporter.report(((String) decoded[0]).intern());
            return;
        }
        int flagVal = flagCounter + 19;
        stepCounter = flagVal % 128;
        if (flagVal % 2 != 0) {
            throw null;
        }
    }

    /**
     * Deletes an application with command -38. The validated aid, with the command byte in front,
     * is the input to getDAMMAC, and aid followed by the MAC is sent. For AES128 keys the flag
     * passed to getDAMMAC comes from the parity of the counter step; for other key types it is
     * false.
     */
    @Override
    public void deleteApplication(byte[] aid, AuthParameters authParameters, KeyType keyType) {
        try {
            ParameterValidator.validateAppIDForDeleteAppDESFireEV3(aid);
            // The MAC input holds the command byte before the aid, while the sent data starts with
            // the aid.
            byte[] lsbAid = ((SslPlatform) this.mUtility).prependCommand((byte) -38, aid);
            boolean damKeyFlag;
            if (keyType != KeyType.AES128) {
                damKeyFlag = false;
            } else {
                int flagVal = flagCounter + 81;
                int stepVal = flagVal % 128;
                stepCounter = stepVal;
                damKeyFlag = flagVal % 2 == 0;
                stepVal += 53;
                flagCounter = stepVal % 128;
            }
            byte[] dammac = getDAMMAC(lsbAid, authParameters, damKeyFlag);
            byte[][] apduParts = {aid, dammac};
            byte[] apdu = ((SslPlatform) this.mUtility).concatAll(apduParts);
            LogWriter logger = modulesObj.settings;
            ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int tagLength = 9 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            char tagKey = (char) (-1 - android.os.Process.getGidForName(""));
            int tagOffset = View.resolveSizeAndState(0, 0, 0) + 198;
            Object[] tag = new Object[1];
            decodeString(tagLength, tagKey, tagOffset, tag);
            String tagText = ((String) tag[0]).intern();
            int messageLength = 18 - TextUtils.getOffsetBefore("", 0);
            char messageKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 51422);
            int messageOffset = View.resolveSize(0, 0) + 775;
            Object[] message = new Object[1];
            decodeString(messageLength, messageKey, messageOffset, message);
            // Logs the whole APDU data in hex before sending.
            logger.log(level, tagText, ((String) message[0]).intern() + ((SslPlatform) this.mUtility).decodeString(apdu));
            DESFireCommand deSfireCommand = new DESFireCommand((byte) -38, apdu, getCommandCommunicationMode((byte) -38), getCommandSet());
            DESFireResponse response = new DESFireResponse(getCommandCommunicationMode((byte) -38), getCommandSet());
            transceive(deSfireCommand, response);
            // Card errors are raised here, before the completion message.
            response.invalidResponse();
            LogWriter doneLogger = modulesObj.settings;
            int doneTagLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10;
            char doneTagKey = (char) TextUtils.getCapsMode("", 0, 0);
            int doneTagOffset = (byte) KeyEvent.getModifierMetaStateMask() + 199;
            Object[] doneTag = new Object[1];
            decodeString(doneTagLength, doneTagKey, doneTagOffset, doneTag);
            String doneTagText = ((String) doneTag[0]).intern();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int doneLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 40;
            char doneKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
            int doneOffset = 793 - Gravity.getAbsoluteGravity(0, 0);
            Object[] doneMessage = new Object[1];
            decodeString(doneLength, doneKey, doneOffset, doneMessage);
            doneLogger.log(level, doneTagText, ((String) doneMessage[0]).intern());
        } catch (ArrayIndexOutOfBoundsException e) {
            int length = KeyEvent.getDeadChar(0, 0) + 19;
            char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
            int offset = 603 - Color.blue(0);
            Object[] decoded = new Object[1];
            decodeString(length, key, offset, decoded);
            ErrorReporter.report(((String) decoded[0]).intern());
        }
    }

    /**
     * Logs, then returns originalityCheck's result for the uid, checked against the key text the
     * constructor decoded into mNxpPublicKey.
     */
    @Override
    public boolean doAsymmetricOriginalityCheck(byte[] uid) {
        flagCounter = (stepCounter + 85) % 128;
        LogWriter logger = modulesObj.settings;
        ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
        int tagLength = 10 - Drawable.resolveOpacity(0, 0);
        char tagKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int tagOffset = Color.blue(0) + 198;
        Object[] tag = new Object[1];
        decodeString(tagLength, tagKey, tagOffset, tag);
        String tagText = ((String) tag[0]).intern();
        int messageLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 21;
        char messageKey = (char) (TextUtils.lastIndexOf("", '0') + 42898);
        int messageOffset = 834 - Gravity.getAbsoluteGravity(0, 0);
        Object[] message = new Object[1];
        decodeString(messageLength, messageKey, messageOffset, message);
        logger.log(level, tagText, ((String) message[0]).intern());
        boolean isGenuine = originalityCheck(this.mNxpPublicKey, uid);
        int flagVal = flagCounter + 97;
        stepCounter = flagVal % 128;
        if (flagVal % 2 != 0) {
            throw null;
        }
        return isGenuine;
    }

    /**
     * Unless isFormatT4tInvoked is set, it checks for a non-negative size, a size within total
     * memory and present authentication, and reports and returns at the first failure. It then
     * formats with T4T_APP_ID passed as the new key 0 of the NDEF application. A negative size,
     * which formatT4TDESFireEV3 reads as free memory, gets through only while the flag is set.
     */
    @Override
    public void formatT4T(int size, AuthParameters authentication, byte[] T4T_APP_ID) {
        int flagVal = stepCounter + 103;
        flagCounter = flagVal % 128;
        int parity = flagVal % 2;
        boolean isFormatT4tInvoked = this.isFormatT4tInvoked;
        if (parity == 0) {
            throw null;
        }
        if (!isFormatT4tInvoked) {
            if (size < 0) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 53;
                char key = (char) ExpandableListView.getPackedPositionGroup(0L);
                int offset = 383 - Color.blue(0);
                Object[] decoded = new Object[1];
                decodeString(length, key, offset, decoded);
                ErrorReporter2.report(((String) decoded[0]).intern());
                return;
            }
            // formatT4TDESFireEV3 repeats this check after authentication, so it also guards the
            // paths that skip this one.
            if (size > getTotalMemory()) {
                int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 72;
                char key = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                int offset = 506 - View.getDefaultSize(0, 0);
                Object[] decoded = new Object[1];
                decodeString(length, key, offset, decoded);
                ErrorReporter2.report(((String) decoded[0]).intern());
                return;
            }
            if (authentication == null) {
                int length = View.MeasureSpec.getMode(0) + 45;
                char key = (char) ExpandableListView.getPackedPositionGroup(0L);
                int offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 693;
                Object[] decoded = new Object[1];
                decodeString(length, key, offset, decoded);
                ErrorReporter2.report(((String) decoded[0]).intern());
                return;
            }
        }
        // Passing null as T4T_APP_ID leaves the CC and NDEF files without access restrictions.
        formatT4TDESFireEV3(size, authentication, T4T_APP_ID);
        int flagVal2 = flagCounter + 63;
        stepCounter = flagVal2 % 128;
        if (flagVal2 % 2 != 0) {
            int i = 21 / 0;
        }
    }

    /**
     * Validates the inputs, builds command data -55 followed by aid, DAM slot number, slot
     * version, quota limit, key settings, URI, encrypted key and challenge, and returns what
     * generateMISmartAppMACHelper computes with the given authentication and key type.
     */
    @Override
    public byte[] generateMISmartAppMAC(byte[] aid, EV3ApplicationKeySettings applicationKeySettings, MISmartApplicationSettings mifareSmartSettings, byte[] challengeIfInternalAuthSELECTED, AuthParameters authenticationIfMACWithKeyForExternalAuth, KeyType keyTypeIfMACWithKeyForExternalAuth, byte[] URI, byte[] encryptedKey) {
        flagCounter = (stepCounter + 67) % 128;
        ParameterValidator.validateGenerateMISmartAppMACWithISO(aid, applicationKeySettings, challengeIfInternalAuthSELECTED, URI, encryptedKey);
        byte[][] appCommandParts = {aid, mifareSmartSettings.getDamSlotNo(), {mifareSmartSettings.getDamSlotVersion()}, mifareSmartSettings.getQuotaLimit(), applicationKeySettings.toByteArray(), URI, encryptedKey, challengeIfInternalAuthSELECTED};
        byte[] appCommandData = ((SslPlatform) this.mUtility).concatAllWithCommand((byte) -55, appCommandParts);
        byte[] retData = generateMISmartAppMACHelper(appCommandData, authenticationIfMACWithKeyForExternalAuth, keyTypeIfMACWithKeyForExternalAuth);
        int flagVal = flagCounter + 87;
        stepCounter = flagVal % 128;
        if (flagVal % 2 != 0) {
            int i = 48 / 0;
        }
        return retData;
    }

    /**
     * Picks the communication mode for a command on a file from the file's access rights, the
     * command code and whether an EV1 authentication is active. 0xE in an access field stands for
     * free access. Each case falls back to the file's comSettings when its free-access rule does
     * not apply.
     */
    public IDESFireEV1.CommunicationType getCorrectCommunicationSettingsApplied(DESFireEV3File.EV3FileSettings ev3FileSettings, byte apduCommandCode) {
        // Local copy: updates below do not write back to the static field
        int counter = stepCounter;
        int i = counter + 93;
        int flagVal = i % 128;
        flagCounter = flagVal;
        if (i % 2 == 0) {
            throw null;
        }
        switch (apduCommandCode) {
            // Read codes; readData passes -67 and readRecords -69. Authenticated, both read/write
            // and read must be free for Plain; unauthenticated, either one is enough. For example,
            // read/write 0x3 with read 0xE gives Plain without authentication, but comSettings
            // once authenticated.
            case -80:
            case -78:
            case -69:
            case -67: {
                if (this.mIsAuthenticated) {
                    if (ev3FileSettings.readWriteAccess == 14 && ev3FileSettings.readAccess == 14) {
                        return IDESFireEV1.CommunicationType.Plain;
                    }
                } else if (ev3FileSettings.readWriteAccess == 14 || ev3FileSettings.readAccess == 14) {
                    return IDESFireEV1.CommunicationType.Plain;
                }
                IDESFireEV1.CommunicationType comSettings = ev3FileSettings.comSettings;
                counter += 119;
                flagCounter = counter % 128;
                return comSettings;
            }
            // updateRecord passes -37 and credit 12; a free read/write right alone gives Plain.
            case -70:
            case -56:
            case -37:
            case 12:
                if (ev3FileSettings.readWriteAccess == 14) {
                    counter += 109;
                    flagCounter = counter % 128;
                    if (counter % 2 == 0) {
                        IDESFireEV1.CommunicationType communicationType = IDESFireEV1.CommunicationType.Plain;
                        throw null;
                    }
                    return IDESFireEV1.CommunicationType.Plain;
                }
                return ev3FileSettings.comSettings;
            // Write codes: limitedCredit passes 28, writeRecord 59, writeData 61 and
            // clearRecordFile 0xEB, which is -21. They follow the same both-or-either rule on
            // read/write and write rights as the read group.
            case -42:
            case -30:
            case -21:
            case 28:
            case 59:
            case 61:
                if (this.mIsAuthenticated) {
                    flagVal += 25;
                    stepCounter = flagVal % 128;
                    if (ev3FileSettings.readWriteAccess == 14 && ev3FileSettings.writeAccess == 14) {
                        return IDESFireEV1.CommunicationType.Plain;
                    }
                } else if (ev3FileSettings.readWriteAccess == 14 || ev3FileSettings.writeAccess == 14) {
                    IDESFireEV1.CommunicationType communicationType2 = IDESFireEV1.CommunicationType.Plain;
                    flagCounter = (stepCounter + 109) % 128;
                    return communicationType2;
                }
                return ev3FileSettings.comSettings;
            // debit's code; the DESFireUtil helpers decide, one for authenticated and one for
            // unauthenticated sessions.
            case -36:
                if (this.mIsAuthenticated) {
                    if (DESFireUtil.isCommunicationTypePlainIfmIsAuthenticated(ev3FileSettings)) {
                        flagCounter = (stepCounter + 23) % 128;
                        return IDESFireEV1.CommunicationType.Plain;
                    }
                } else if (DESFireUtil.isCommunicationTypePlainIfmIsNotAuthenticated(ev3FileSettings)) {
                    return IDESFireEV1.CommunicationType.Plain;
                }
                return ev3FileSettings.comSettings;
            // getValue's code goes to the value-file rules in getCommModeForGetValueCmd.
            case 108:
                return getCommModeForGetValueCmd(ev3FileSettings);
            // Any other code, such as 72 from readData for transaction MAC files, uses the file's
            // comSettings unchanged.
            default:
                return ev3FileSettings.comSettings;
        }
    }

    /**
     * Maps the file number when SAI is enabled, sends command -11 with it, checks the response and
     * parses the data with DESFireEV3FileSettingsHelper. An ArrayIndexOutOfBoundsException is
     * reported and null is returned, which is why readData, writeData and the record methods test
     * for null.
     */
    @Override
    public DESFireEV3File.EV3FileSettings getDESFireEV3FileSettings(int fileNo) {
        DESFireEV3File.EV3FileSettings ev3FileSettings;
        try {
            int fileNo2 = DESFireUtil.updateKeyNumOrFileNumIfSAIEnabled(this.mSelectedApplication, this.iSAI, fileNo);
            LogWriter logger = modulesObj.settings;
            ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
            int tagLength = 10 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char tagKey = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int tagOffset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 199;
            Object[] tag = new Object[1];
            decodeString(tagLength, tagKey, tagOffset, tag);
            String tagText = ((String) tag[0]).intern();
            int messageLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 37;
            char messageKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 49093);
            int messageOffset = 855 - View.resolveSizeAndState(0, 0, 0);
            Object[] message = new Object[1];
            decodeString(messageLength, messageKey, messageOffset, message);
            logger.log(level, tagText, ((String) message[0]).intern() + fileNo2);
            DESFireCommand deSfireCommand = new DESFireCommand((byte) -11, new byte[]{(byte) fileNo2}, getCommandCommunicationMode((byte) -11), getCommandSet());
            DESFireResponse desFireResponse = new DESFireResponse(getCommandCommunicationMode((byte) -11), getCommandSet());
            transceive(deSfireCommand, desFireResponse);
            // The data is taken before invalidResponse runs, and is logged in hex only after the
            // check passes.
            byte[] dataReceived = desFireResponse.getData();
            desFireResponse.invalidResponse();
            LogWriter responseLogger = modulesObj.settings;
            int responseTagLength = (android.os.Process.myTid() >> 22) + 10;
            char responseTagKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
            int responseTagOffset = (KeyEvent.getMaxKeyCode() >> 16) + 198;
            Object[] responseTag = new Object[1];
            decodeString(responseTagLength, responseTagKey, responseTagOffset, responseTag);
            String responseTagText = ((String) responseTag[0]).intern();
            int responseLength = ExpandableListView.getPackedPositionChild(0L) + 20;
            char responseKey = (char) (-1 - TextUtils.indexOf("", '0', 0));
            int responseOffset = 940 - AndroidCharacter.getMirror('0');
            Object[] responseMessage = new Object[1];
            decodeString(responseLength, responseKey, responseOffset, responseMessage);
            responseLogger.log(level, responseTagText, ((String) responseMessage[0]).intern() + ((SslPlatform) CacheHolder.getCache()).decodeString(dataReceived));
            ev3FileSettings = DESFireEV3FileSettingsHelper.parse(dataReceived);
        } catch (ArrayIndexOutOfBoundsException e) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int length = 40 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            char key = (char) View.MeasureSpec.getSize(0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int offset = 912 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            Object[] decoded = new Object[1];
            decodeString(length, key, offset, decoded);
            ErrorReporter.report(((String) decoded[0]).intern());
            return null;
        }
        int i = stepCounter + 59;
        flagCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return ev3FileSettings;
    }

	// State stepped by the obfuscated control flow of this class
	private static int p8_flowSeed = 1;

	private static int p8_flowIndex;

	/**
	 * Returns null for a card whose type is not DESFireEV3. Otherwise it picks a decoded format by
	 * total memory (2560, 5120, 8192 or 16384 bytes) and fills its placeholder with a suffix. The
	 * suffix is decoded only when version byte 3 equals 2 and is empty otherwise. Any other memory
	 * size returns a fixed decoded text with no formatting.
	 */
	@Override
	public String getDeliveryType() {
		if (getType() == CardType.DESFireEV3) {
			int step = p8_flowSeed + 63;
			p8_flowIndex = step % 128;
			int totalMemory;
			int versionFlag;
			if (step % 2 != 0) {
				totalMemory = getTotalMemory();
				// Byte 3 of the version data decides whether the suffix is added.
				if (getVersion()[3] != 2) {
					versionFlag = 0;
				} else {
					versionFlag = 1;
				}
			} else {
				totalMemory = getTotalMemory();
				if (getVersion()[3] != 2) {
					versionFlag = 0;
				} else {
					versionFlag = 1;
				}
			}
			// Empty by default, so String.format leaves the placeholder blank when no suffix
			// applies.
			String suffix = "";
			if (totalMemory != 2560) {
				if (totalMemory != 5120) {
					if (totalMemory != 8192) {
						if (totalMemory != 16384) {
							int len = 7 - View.MeasureSpec.makeMeasureSpec(0, 0);
							char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
							float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
							int offset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 155;
							Object[] out = new Object[1];
							// the decoded string is returned in out[0]
							decodeString(len, key, offset, out);
							return ((String) out[0]).intern();
						}
						int len = View.getDefaultSize(0, 0) + 10;
						char key = (char) (Drawable.resolveOpacity(0, 0) + 54795);
						int offset = (KeyEvent.getMaxKeyCode() >> 16) + 145;
						Object[] out = new Object[1];
						decodeString(len, key, offset, out);
						String format = ((String) out[0]).intern();
						if (versionFlag != 0) {
							int suffixLen = 1 - (KeyEvent.getMaxKeyCode() >> 16);
							char suffixKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
							float length = PointF.length(0.0F, 0.0F);
							int suffixOffset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 124;
							Object[] suffixOut = new Object[1];
							decodeString(suffixLen, suffixKey, suffixOffset, suffixOut);
							suffix = ((String) suffixOut[0]).intern();
						}
						// For example, 16384 bytes with version byte 3 equal to 2 fills the
						// format's placeholder with the decoded suffix.
						return String.format(format, suffix);
					}
					int len = TextUtils.lastIndexOf("", '0', 0) + 11;
					char key = (char) KeyEvent.keyCodeFromString("");
					int offset = 134 - TextUtils.indexOf("", '0', 0, 0);
					Object[] out = new Object[1];
					decodeString(len, key, offset, out);
					String format = ((String) out[0]).intern();
					if (versionFlag != 0) {
						int suffixLen = -16777215 - Color.rgb(0, 0, 0);
						char suffixKey = (char) View.resolveSizeAndState(0, 0, 0);
						int suffixOffset = 124 - KeyEvent.getDeadChar(0, 0);
						Object[] suffixOut = new Object[1];
						decodeString(suffixLen, suffixKey, suffixOffset, suffixOut);
						suffix = ((String) suffixOut[0]).intern();
					}
					return String.format(format, suffix);
				}
				int len = ImageFormat.getBitsPerPixel(0) + 11;
				char key = (char) (Color.rgb(0, 0, 0) + 16777216);
				int offset = KeyEvent.keyCodeFromString("") + 125;
				Object[] out = new Object[1];
				decodeString(len, key, offset, out);
				String format = ((String) out[0]).intern();
				if (versionFlag != 0) {
					int nextStep = p8_flowSeed + 39;
					p8_flowIndex = nextStep % 128;
					if (nextStep % 2 != 0) {
						int suffixLen = Color.blue(1);
						long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
						char suffixKey = (char) ((zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1) * -1);
						int suffixOffset = 15 - (ViewConfiguration.getPressedStateDuration() - 53);
						Object[] suffixOut = new Object[1];
						decodeString(suffixLen, suffixKey, suffixOffset, suffixOut);
						suffix = ((String) suffixOut[0]).intern();
					} else {
						int suffixLen = 1 - Color.blue(0);
						long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
						char suffixKey = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
						int suffixOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 124;
						Object[] suffixOut = new Object[1];
						decodeString(suffixLen, suffixKey, suffixOffset, suffixOut);
						suffix = ((String) suffixOut[0]).intern();
					}
				} else {
					p8_flowIndex = (p8_flowSeed + 89) % 128;
				}
				return String.format(format, suffix);
			}
			int len = 10 - View.MeasureSpec.getSize(0);
			char key = (char) (ImageFormat.getBitsPerPixel(0) + 1);
			int offset = 114 - View.getDefaultSize(0, 0);
			Object[] out = new Object[1];
			decodeString(len, key, offset, out);
			String format = ((String) out[0]).intern();
			if (versionFlag != 0) {
				p8_flowSeed = (p8_flowIndex + 43) % 128;
				int suffixLen = View.combineMeasuredStates(0, 0) + 1;
				char suffixKey = (char) ExpandableListView.getPackedPositionType(0L);
				int suffixOffset = 124 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
				Object[] suffixOut = new Object[1];
				decodeString(suffixLen, suffixKey, suffixOffset, suffixOut);
				suffix = ((String) suffixOut[0]).intern();
			} else {
				p8_flowSeed = (p8_flowIndex + 77) % 128;
			}
			return String.format(format, suffix);
		}
		return null;
	}

	/**
	 * Derives a key by AES-CBC encrypting 0x01, the uid, 0x80 and 23 zero bytes under masterKey
	 * with a zero IV. The input is first padded with the default method, and the cipher text is
	 * then turned into a key. The uid is validated first.
	 */
	@Override
	public AuthParameters getDerivedNXPDAMKey(AuthParameters masterKey, byte[] uid) {
		p8_flowIndex = (p8_flowSeed + 91) % 128;
		ParameterValidator.validateUIDForNXPDAMKeyDerivation(uid);
		CryptoProvider utility = this.mUtility;
		// 0x01 || UID || 0x80 || zero fill
		byte[][] parts = {{1}, uid, {-128}, {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}};
		// For a 7-byte uid the input is 1 + 7 + 1 + 23 = 32 bytes, two AES blocks.
		byte[] input = ((LogWriter) utility).concatAll(parts);
		byte[] padded = getmCbcAESCryptogram().pad(input, ICryptoGram.PaddingMethod.DEFAULT, 0);
		// The 16 zero bytes are the IV, so equal inputs and keys always give the same derived key.
		byte[] encrypted = getmCbcAESCryptogram().encrypt(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, padded, masterKey);
		CipherKey derivedKey = getmCbcAESCryptogram().toKey(encrypted);
		p8_flowSeed = (p8_flowIndex + 87) % 128;
		return derivedKey;
	}

	/**
	 * When the checked version byte (index 8 or 11, by the counter's parity) is zero, bit 7 of
	 * version byte 26 selects between two decoded texts. Otherwise it sends command 96 with data
	 * byte 1 and maps the last response byte: 122 and 50 pick texts, and any other value returns
	 * the fallback at the end. An ArrayIndexOutOfBoundsException while sending ends in a reported
	 * error and null.
	 */
	@Override
	public String getFABIdentifier() {
		int step = p8_flowIndex + 31;
		p8_flowSeed = step % 128;
		versionCheck: {
			byte[] version;
			if (step % 2 == 0) {
				version = getVersion();
				if (version[8] != 0) {
					break versionCheck;
				}
			} else {
				version = getVersion();
				if (version[11] != 0) {
					break versionCheck;
				}
			}
			// The byte is sign-extended, so masking with ~0x7f leaves -128 exactly when bit 7 is
			// set. For example, 0x80 gives -128 and 0x7F gives 0.
			if ((version[26] & ~0x7f) == -128) {
				float length = PointF.length(0.0F, 0.0F);
				int len = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 21;
				long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
				char key = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 41456);
				int offset = Color.alpha(0) + 4078;
				Object[] out = new Object[1];
				decodeString(len, key, offset, out);
				return ((String) out[0]).intern();
			}
			int len = 21 - KeyEvent.getDeadChar(0, 0);
			char key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
			float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			int offset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 4099;
			Object[] out = new Object[1];
			decodeString(len, key, offset, out);
			return ((String) out[0]).intern();
		}
		unrecognizedResponse: {
			commandFailed: {
				try {
					IDESFireEV1.CommunicationType type;
					DESFireCommand command = new DESFireCommand((byte) 96, new byte[]{1},
							type = IDESFireEV1.CommunicationType.Plain, getCommandSet());
					DESFireResponse response = new DESFireResponse(type, getCommandSet());
					transceive(command, response);
					response.invalidResponse();
					byte[] data = response.getData();
					SslPlatform logger = modulesObj.settings;
					ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
					long threadTime = SystemClock.currentThreadTimeMillis();
					int tagLen = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 9;
					char tagKey = (char) (-1 - TextUtils.indexOf("", '0', 0));
					int tagOffset = 198 - View.combineMeasuredStates(0, 0);
					Object[] tagOut = new Object[1];
					decodeString(tagLen, tagKey, tagOffset, tagOut);
					String tag = ((String) tagOut[0]).intern();
					StringBuilder builder = new StringBuilder();
					int messageLen = ExpandableListView.getPackedPositionGroup(0L) + 36;
					char messageKey = (char) (14258 - TextUtils.indexOf("", '0', 0, 0));
					int messageOffset = 4120 - (ViewConfiguration.getLongPressTimeout() >> 16);
					Object[] messageOut = new Object[1];
					decodeString(messageLen, messageKey, messageOffset, messageOut);
					logger.log(level, tag, builder.append(((String) messageOut[0]).intern()).append(((LogWriter) mUtility).toHexString(data)).toString());
					// An empty response makes data.length - 1 negative, and the catch below turns
					// that into the reported error.
					if (data[data.length - 1] == 122) {
						int len = (android.os.Process.myTid() >> 22) + 21;
						char key = (char) (android.os.Process.myPid() >> 22);
						int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 4099;
						Object[] out = new Object[1];
						decodeString(len, key, offset, out);
						return ((String) out[0]).intern();
					}
					// Values other than 122 and 50 jump to the fallback text after the labelled
					// blocks.
					if (data[data.length - 1] != 50) {
						break unrecognizedResponse;
					}
				} catch (ArrayIndexOutOfBoundsException ignored) {
					// Leaves the inner block, so the error report after it runs.
					break commandFailed;
				}
				int nextStep = p8_flowSeed + 13;
				p8_flowIndex = nextStep % 128;
				int parity = nextStep % 2;
				try {
					if (parity != 0) {
						int len = 7 % (ViewConfiguration.getTapTimeout() << 65);
						char key = (char) (41457 % (KeyEvent.getMaxKeyCode() - 107));
						long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
						int offset = (packedPositionForChild < 1L ? -1 : packedPositionForChild == 1L ? 0 : 1) * 19109;
						Object[] out = new Object[1];
						decodeString(len, key, offset, out);
						return ((String) out[0]).intern();
					}
					int len = 21 - (ViewConfiguration.getTapTimeout() >> 16);
					char key = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 41457);
					long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
					int offset = 4077 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
					Object[] out = new Object[1];
					decodeString(len, key, offset, out);
					return ((String) out[0]).intern();
				} catch (ArrayIndexOutOfBoundsException ignored) {
					// falls through to the error report below
				}
			}
			// Reached when the command or the mapping for 50 fails with an array access error.
			int len = TextUtils.getCapsMode("", 0, 0) + 19;
			char key = (char) TextUtils.indexOf("", "", 0, 0);
			int offset = TextUtils.getTrimmedLength("") + 603;
			Object[] out = new Object[1];
			decodeString(len, key, offset, out);
			ErrorReporter.report(((String) out[0]).intern());
			return null;
		}
		// Fallback text for a last response byte that is neither 122 nor 50.
		int len = 7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
		char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
		int offset = 155 - TextUtils.indexOf("", "");
		Object[] out = new Object[1];
		decodeString(len, key, offset, out);
		return ((String) out[0]).intern();
	}

	/**
	 * Only for DataStandard files: it reads the SDM access rights, sends command -10 with the file
	 * number and returns the response data. Other file types are reported and null is returned.
	 * The command goes Plain when either checked nibble is 0xE and no EV2 authentication is
	 * active; the response is read Enciphered whenever mIsAuthenticated is set.
	 */
	@Override
	public byte[] getFileCounters(int fileNo) {
		SslPlatform logger = modulesObj.settings;
		ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
		int tagLen = 10 - Gravity.getAbsoluteGravity(0, 0);
		char tagKey = (char) (-1 - MotionEvent.axisFromString(""));
		int tagOffset = 198 - View.MeasureSpec.getMode(0);
		Object[] tagOut = new Object[1];
		decodeString(tagLen, tagKey, tagOffset, tagOut);
		String tag = ((String) tagOut[0]).intern();
		StringBuilder builder = new StringBuilder();
		int messageLen = 37 - Color.argb(0, 0, 0, 0);
		long threadTime = SystemClock.currentThreadTimeMillis();
		char messageKey = (char) (3000 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
		int messageOffset = 2936 - TextUtils.lastIndexOf("", '0');
		Object[] messageOut = new Object[1];
		decodeString(messageLen, messageKey, messageOffset, messageOut);
		logger.log(level, tag, ConfigUtils.buildMessage(fileNo, (String) messageOut[0], builder));
		IDESFireEV1.CommunicationType commandCommunicationMode = getCommandCommunicationMode((byte) -10);
		DESFireEV3File.EV3FileSettings desFireEV3FileSettings = getDESFireEV3FileSettings(fileNo);
		if (desFireEV3FileSettings.type == DESFireEV3File.EV3FileType.DataStandard) {
			byte[] sdmAccessRights = ((DESFireEV3File.StdEV3DataFileSettings) desFireEV3FileSettings)
					.getSdmAccessRights();
			if (sdmAccessRights != null) {
				// High nibble of byte 1, low nibble of byte 0. The mask after the signed shift
				// keeps the nibble right for negative bytes: 0xE2 shifts to -2 and masks to 0xE,
				// and 0x3E masks to 0xE.
				byte highNibble = (byte) (sdmAccessRights[1] >> 4 & 0xf);
				byte lowNibble = (byte) (sdmAccessRights[0] & 0xf);
				// free access (0xE) without EV2 authentication is read in plain
				if ((highNibble == 14 || lowNibble == 14) && !mIsEv2Authenticated) {
					commandCommunicationMode = IDESFireEV1.CommunicationType.Plain;
				}
			}
			byte fileNoByte = (byte) fileNo;
			DESFireCommand command = new DESFireCommand((byte) -10, new byte[]{fileNoByte}, commandCommunicationMode,
					getCommandSet());
			DESFireResponse response = new DESFireResponse(mIsAuthenticated ? IDESFireEV1.CommunicationType.Enciphered
					: commandCommunicationMode, getCommandSet());
			transceive(command, response);
			// The data is taken before invalidResponse checks the status, then logged in hex and
			// returned.
			byte[] data = response.getData();
			response.invalidResponse();
			SslPlatform resultLogger = modulesObj.settings;
			int resultTagLen = 10 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
			long uptimeMillis = SystemClock.uptimeMillis();
			char resultTagKey = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
			int resultTagOffset = TextUtils.getTrimmedLength("") + 198;
			Object[] resultTagOut = new Object[1];
			decodeString(resultTagLen, resultTagKey, resultTagOffset, resultTagOut);
			String resultTag = ((String) resultTagOut[0]).intern();
			StringBuilder resultBuilder = new StringBuilder();
			int resultLen = 23 - (ViewConfiguration.getFadingEdgeLength() >> 16);
			char resultKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
			int resultOffset = 3014 - android.os.Process.getGidForName("");
			Object[] resultOut = new Object[1];
			decodeString(resultLen, resultKey, resultOffset, resultOut);
			resultLogger.log(level, resultTag, ConfigUtils.appendHex((LogWriter) ConfigUtils.appendText(resultBuilder, (String) resultOut[0]), data, resultBuilder));
			return data;
		}
		int len = 41 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
		float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		char key = (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 24348);
		int offset = 2974 - KeyEvent.keyCodeFromString("");
		Object[] out = new Object[1];
		decodeString(len, key, offset, out);
		ErrorReporter2.report(((String) out[0]).intern());
		return null;
	}

	/**
	 * The EV1-style query ends in UsageException; getDESFireEV3FileSettings returns EV3 settings.
	 */
	@Override
	public DESFireFile.FileSettings getFileSettings(int fileNo) {
		int len = 74 - Color.argb(0, 0, 0, 0);
		char key = (char) (54376 - TextUtils.getOffsetBefore("", 0));
		int offset = 949 - TextUtils.indexOf("", '0', 0);
		Object[] out = new Object[1];
		decodeString(len, key, offset, out);
		String message = ((String) out[0]).intern();
		throw new UsageException(message);
	}

	/**
	 * Sends command 69 and parses the answer. At PICC level (selected application 0) only data[0]
	 * goes into EV3PICCKeySettings; for an application the whole data goes to
	 * createEV3ApplicationKeySettings. An ArrayIndexOutOfBoundsException, for example from an
	 * empty answer at PICC level, is reported and null is returned.
	 */
	@Override
	public EV1KeySettings getKeySettings() {
		EV3ApplicationKeySettings settings;
		try {
			DESFireCommand command = new DESFireCommand((byte) 69, getCommandCommunicationMode((byte) 69),
					getCommandSet());
			DESFireResponse response = new DESFireResponse(getCommandCommunicationMode((byte) 69), getCommandSet());
			transceive(command, response);
			// The status is checked before the data is logged or parsed.
			DESFireUtil.invalidResponse(response);
			byte[] data = response.getData();
			SslPlatform logger = modulesObj.settings;
			ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
			int tagLen = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10;
			char tagKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
			int tagOffset = View.resolveSize(0, 0) + 198;
			Object[] tagOut = new Object[1];
			decodeString(tagLen, tagKey, tagOffset, tagOut);
			String tag = ((String) tagOut[0]).intern();
			StringBuilder builder = new StringBuilder();
			int messageLen = 22 - View.MeasureSpec.getMode(0);
			char messageKey = (char) (46221 - View.MeasureSpec.getMode(0));
			int messageOffset = ExpandableListView.getPackedPositionGroup(0L) + 3125;
			Object[] messageOut = new Object[1];
			decodeString(messageLen, messageKey, messageOffset, messageOut);
			logger.log(level, tag, builder.append(((String) messageOut[0]).intern()).append(((LogWriter) mUtility).toHexString(data)).toString());
			if (mSelectedApplication == 0) {
				return new EV3PICCKeySettings(data[0]);
			}
			settings = EV3ApplicationKeySettings.createEV3ApplicationKeySettings(data);
		} catch (ArrayIndexOutOfBoundsException e) {
			int len = 18 - TextUtils.indexOf("", '0', 0);
			char key = (char) (48 - AndroidCharacter.getMirror('0'));
			int offset = 603 - KeyEvent.getDeadChar(0, 0);
			Object[] out = new Object[1];
			decodeString(len, key, offset, out);
			ErrorReporter.report(((String) out[0]).intern());
			return null;
		}
		int step = p8_flowIndex + 27;
		p8_flowSeed = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		return settings;
	}

    private static int stateCounter = 1;
    private static int stateIndex;

    /**
     * Reads a value file: it requires the Value type and picks the mode with code 108, which
     * getCorrectCommunicationSettingsApplied hands to getCommModeForGetValueCmd. The parity of the
     * counter step chooses the branch. An ArrayIndexOutOfBoundsException is reported and 0 is
     * returned.
     */
    @Override
    public int getValue(int fileNo) {
        int next = stateCounter + 93;
        stateIndex = next % 128;
        int parity = next % 2;
        int value;
        try {
            if (parity == 0) {
                DESFireEV3File.EV3FileSettings fileSettings = getDESFireEV3FileSettings(fileNo);
                ParameterValidator.validateNotNull(fileSettings);
                if (fileSettings.type != DESFireEV3File.EV3FileType.Value) {
                    int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 44;
                    char key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                    int offset = 3081 - KeyEvent.keyCodeFromString("");
                    Object[] os = new Object[1];
                    decodeString(length, key, offset, os);
                    throw new UsageException(((String) os[0]).intern());
                }
                value = getValue(fileNo, getCorrectCommunicationSettingsApplied(fileSettings, (byte) 108));
            } else {
                DESFireEV3File.EV3FileSettings fileSettings = getDESFireEV3FileSettings(fileNo);
                ParameterValidator.validateNotNull(fileSettings);
                throw null;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19;
            char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int offset = 604 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            Object[] os = new Object[1];
            decodeString(length, key, offset, os);
            ErrorReporter.report(((String) os[0]).intern());
            return 0;
        }
        int after = stateIndex + 49;
        stateCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Same checks as credit. The mode comes from code 28, so a free read/write or write right
     * decides Plain through the write-group rule.
     */
    @Override
    public void limitedCredit(int fileNo, int value) {
        stateIndex = (stateCounter + 41) % 128;
        try {
            ParameterValidator.validateFileNumber(fileNo);
            int length = 43 - View.resolveSize(0, 0);
            char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
            int offset = 3038 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] os = new Object[1];
            decodeString(length, key, offset, os);
            ParameterValidator.validateNonNegative(value, ((String) os[0]).intern());
            DESFireEV3File.EV3FileSettings fileSettings = getDESFireEV3FileSettings(fileNo);
            ParameterValidator.validateNotNull(fileSettings);
            if (fileSettings.type != DESFireEV3File.EV3FileType.Value) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int messageLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 43;
                char messageKey = (char) (android.os.Process.myTid() >> 22);
                int messageOffset = Color.red(0) + 3081;
                Object[] messageHolder = new Object[1];
                decodeString(messageLength, messageKey, messageOffset, messageHolder);
                throw new UsageException(((String) messageHolder[0]).intern());
            }
            IDESFireEV1.CommunicationType communicationType = getCorrectCommunicationSettingsApplied(fileSettings, (byte) 28);
            super.limitedCredit(fileNo, value, communicationType);
        } catch (ArrayIndexOutOfBoundsException e) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int length = 20 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            char key = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
            int offset = TextUtils.indexOf("", '0') + 604;
            Object[] os = new Object[1];
            decodeString(length, key, offset, os);
            ErrorReporter.report(((String) os[0]).intern());
            return;
        }
        stateCounter = (stateIndex + 9) % 128;
    }

    /**
     * Validates the parameters against the current authentication state, then runs
     * prepareProximityCheck, proximityCheck with expectedPCDResponse as the number of challenge
     * steps, and verifyPC. The order matters because each step fills the fields the next one
     * reads.
     */
    @Override
    public void proximityCheckEV3(AuthParameters authParameters, int expectedPCDResponse) {
        int next = stateCounter + 53;
        stateIndex = next % 128;
        int parity = next % 2;
        boolean isAuthenticated = this.mIsAuthenticated;
        if (parity != 0) {
            ParameterValidator.validateProximityCheckParam(authParameters, expectedPCDResponse, isAuthenticated, mCurrentAuth);
            prepareProximityCheck();
            proximityCheck(expectedPCDResponse);
            verifyPC(authParameters);
            // deliberately throws ArithmeticException
            int trap = 73 / 0;
            return;
        }
        ParameterValidator.validateProximityCheckParam(authParameters, expectedPCDResponse, isAuthenticated, mCurrentAuth);
        prepareProximityCheck();
        proximityCheck(expectedPCDResponse);
        verifyPC(authParameters);
    }

    /**
     * Maps the file number when SAI is enabled and accepts DataBackup, DataStandard and
     * TransactionMac files. Data files are read through the inherited readData with the mode for
     * -67 and their fileSize as the bound. Transaction MAC files pass 0 as the size and use code
     * 72 or -67, depending on the counter's parity.
     */
    @Override
    public byte[] readData(int fileNo, int offset, int length) {
        int fileNo2 = DESFireUtil.updateKeyNumOrFileNumIfSAIEnabled(mSelectedApplication, iSAI, fileNo);
        try {
            DESFireEV3File.EV3FileSettings fileSettings = getDESFireEV3FileSettings(fileNo2);
            if (fileSettings == null) {
                float maxVolume = AudioTrack.getMaxVolume();
                int messageLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 28;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char messageKey = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                int messageOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 622;
                Object[] os = new Object[1];
                decodeString(messageLength, messageKey, messageOffset, os);
                throw new UsageException(((String) os[0]).intern());
            }
            DESFireEV3File.EV3FileType fileSettingsType = fileSettings.type;
            // The nested checks throw UsageException only when the type matches none of the three
            // accepted ones.
            if (fileSettingsType != DESFireEV3File.EV3FileType.DataBackup) {
                stateIndex = (stateCounter + 55) % 128;
                if (fileSettingsType != DESFireEV3File.EV3FileType.DataStandard) {
                    stateCounter = (stateIndex + 73) % 128;
                    if (fileSettingsType != DESFireEV3File.EV3FileType.TransactionMac) {
                        int messageLength = Color.red(0) + 24;
                        char messageKey = (char) (ExpandableListView.getPackedPositionType(0L) + 25980);
                        int messageOffset = AndroidCharacter.getMirror('0') + 3099;
                        Object[] os = new Object[1];
                        decodeString(messageLength, messageKey, messageOffset, os);
                        throw new UsageException(((String) os[0]).intern());
                    }
                }
            }
            if (fileSettingsType != DESFireEV3File.EV3FileType.TransactionMac) {
                DESFireEV3File.EV3DataFileSettings dataFileSettings = (DESFireEV3File.EV3DataFileSettings) fileSettings;
                // fileSize gives the inherited read its bound, which the transaction MAC path
                // leaves at 0.
                byte[] readData = super.readData(fileNo2, offset, length,
                        getCorrectCommunicationSettingsApplied(fileSettings, (byte) -67), dataFileSettings.fileSize);
                int next = stateCounter + 15;
                stateIndex = next % 128;
                if (next % 2 != 0) {
                    // deliberately throws ArithmeticException
                    int trap = 25 / 0;
                }
                return readData;
            }
            int next = stateCounter + 45;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                // Code 72 falls to the default case and uses comSettings unchanged, while -67 on
                // the other path applies the read-group rule.
                return readData(fileNo2, offset, length, getCorrectCommunicationSettingsApplied(fileSettings, (byte) 72), 0);
            }
            return readData(fileNo2, offset, length, getCorrectCommunicationSettingsApplied(fileSettings, (byte) -67), 0);
        } catch (ArrayIndexOutOfBoundsException e) {
            int messageLength = 19 - Color.argb(0, 0, 0, 0);
            char messageKey = (char) View.resolveSize(0, 0);
            int messageOffset = View.resolveSize(0, 0) + 603;
            Object[] os = new Object[1];
            decodeString(messageLength, messageKey, messageOffset, os);
            ErrorReporter.report(((String) os[0]).intern());
            return null;
        }
    }

    /**
     * Validates the parameters, requires a cyclic or linear record file, picks the mode for -69
     * and reads with the record size and the total bytes stored. For example, recordSize 16 with 5
     * current records gives 80.
     */
    @Override
    public byte[] readRecords(int fileNo, int offset, int numOfRecords) {
        stateCounter = (stateIndex + 115) % 128;
        // A failed check is only reported, and the reading below still runs.
        verifyReadRecordsParameters(fileNo, offset, numOfRecords);
        try {
            DESFireEV3File.EV3FileSettings fileSettings = getDESFireEV3FileSettings(fileNo);
            if (fileSettings == null) {
                int messageLength = (byte) KeyEvent.getModifierMetaStateMask() + 40;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char messageKey = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                int messageOffset = 3792 - TextUtils.getOffsetBefore("", 0);
                Object[] os = new Object[1];
                decodeString(messageLength, messageKey, messageOffset, os);
                throw new UsageException(((String) os[0]).intern());
            }
            DESFireEV3File.EV3FileType fileSettingsType = fileSettings.type;
            if (fileSettingsType != DESFireEV3File.EV3FileType.RecordCyclic) {
                stateCounter = (stateIndex + 21) % 128;
                if (fileSettingsType != DESFireEV3File.EV3FileType.RecordLinear) {
                    int messageLength = ImageFormat.getBitsPerPixel(0) + 46;
                    char messageKey = (char) ExpandableListView.getPackedPositionType(0L);
                    int messageOffset = 3830 - TextUtils.indexOf("", '0', 0);
                    Object[] os = new Object[1];
                    decodeString(messageLength, messageKey, messageOffset, os);
                    throw new UsageException(((String) os[0]).intern());
                }
            }
            DESFireEV3File.RecordFileSettings recordFileSettings = (DESFireEV3File.RecordFileSettings) fileSettings;
            IDESFireEV1.CommunicationType correctCommunicationSettingsApplied = getCorrectCommunicationSettingsApplied(fileSettings,
                    (byte) -69);
            int recordSize = recordFileSettings.recordSize;
            return readRecords(fileNo, offset, numOfRecords, recordSize, correctCommunicationSettingsApplied,
                    recordSize * recordFileSettings.currentNumberOfRecords);
        } catch (ArrayIndexOutOfBoundsException e) {
            int messageLength = TextUtils.lastIndexOf("", '0', 0) + 20;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char messageKey = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
            int messageOffset = 603 - View.resolveSizeAndState(0, 0, 0);
            Object[] os = new Object[1];
            decodeString(messageLength, messageKey, messageOffset, os);
            ErrorReporter.report(((String) os[0]).intern());
            return null;
        }
    }

    /**
     * Checks that the settings belong to a record file, maps the number when SAI is enabled and
     * updates with the mode for -37, where a free read/write right gives Plain.
     */
    @Override
    public void updateRecord(int fileNo, int offset, int length, byte[] data) {
        stateIndex = (stateCounter + 17) % 128;
        try {
            DESFireEV3File.EV3FileSettings fileSettings = getDESFireEV3FileSettings(fileNo);
            ParameterValidator.validateFileSettingsForRecordFile(fileSettings);
            // The settings are fetched with the unmapped number, and the update gets the mapped
            // one.
            int fileNo2 = DESFireUtil.updateKeyNumOrFileNumIfSAIEnabled(mSelectedApplication, iSAI, fileNo);
            IDESFireEV1.CommunicationType correctCommunicationSettingsApplied = getCorrectCommunicationSettingsApplied(fileSettings, (byte) -37);
            updateRecord(fileNo2, offset, length, data, correctCommunicationSettingsApplied);
        } catch (ArrayIndexOutOfBoundsException e) {
            int messageLength = 19 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            char messageKey = (char) (ImageFormat.getBitsPerPixel(0) + 1);
            int messageOffset = (android.os.Process.myTid() >> 22) + 603;
            Object[] os = new Object[1];
            decodeString(messageLength, messageKey, messageOffset, os);
            ErrorReporter.report(((String) os[0]).intern());
            return;
        }
        int next = stateIndex + 101;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            // deliberately throws ArithmeticException
            int trap = 98 / 0;
        }
    }

    /**
     * Logs each input in hex, checks that CMACdata and SDMMetaReadAccessKey are not null and
     * passes eUID to validateNullOrEmpty. It then returns SUNMessageUtility's verdict for the
     * AES-mode SDM MAC and logs it.
     */
    @Override
    public boolean verifySecureDynamicMessagingMacWithAESMode(byte[] CMACdata, byte[] CMAC, byte[] commandMessage, byte[] SDMMetaReadAccessKey, byte[] eUID) {
        int tagLength = 9 - android.os.Process.getGidForName("");
        char tagKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int tagOffset = 198 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] tagHolder = new Object[1];
        decodeString(tagLength, tagKey, tagOffset, tagHolder);
        String tag = ((String) tagHolder[0]).intern();

        LogWriter logger = modulesObj.settings;
        ILogger.LogLevel logLevel = ILogger.LogLevel.DEBUG;
        int headerLength = 27 - KeyEvent.keyCodeFromString("");
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char headerKey = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int headerOffset = 3171 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] headerHolder = new Object[1];
        decodeString(headerLength, headerKey, headerOffset, headerHolder);
        logger.log(logLevel, tag, ((String) headerHolder[0]).intern());

        LogWriter logger2 = modulesObj.settings;
        StringBuilder sb = new StringBuilder();
        int cmacDataLength = 14 - View.combineMeasuredStates(0, 0);
        char cmacDataKey = (char) ((android.os.Process.myPid() >> 22) + 45708);
        int cmacDataOffset = (KeyEvent.getMaxKeyCode() >> 16) + 3198;
        Object[] cmacDataHolder = new Object[1];
        decodeString(cmacDataLength, cmacDataKey, cmacDataOffset, cmacDataHolder);
        logger2.log(logLevel, tag, ConfigUtils.appendEncoded((SslPlatform) ConfigUtils.appendInternedAndGet(sb, (String) cmacDataHolder[0]), CMACdata, sb));

        LogWriter logger3 = modulesObj.settings;
        StringBuilder sb2 = new StringBuilder();
        int cmacLength = 6 - TextUtils.indexOf("", "", 0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char cmacKey = (char) (12918 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        int cmacOffset = ExpandableListView.getPackedPositionType(0L) + 3212;
        Object[] cmacHolder = new Object[1];
        decodeString(cmacLength, cmacKey, cmacOffset, cmacHolder);
        logger3.log(logLevel, tag, ConfigUtils.appendEncoded((SslPlatform) ConfigUtils.appendInternedAndGet(sb2, (String) cmacHolder[0]), CMAC, sb2));

        LogWriter logger4 = modulesObj.settings;
        StringBuilder sb3 = new StringBuilder();
        int commandLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 10;
        char commandKey = (char) (android.os.Process.getGidForName("") + 17838);
        int commandOffset = ExpandableListView.getPackedPositionChild(0L) + 3219;
        Object[] commandHolder = new Object[1];
        decodeString(commandLength, commandKey, commandOffset, commandHolder);
        logger4.log(logLevel, tag, ConfigUtils.appendEncoded((SslPlatform) ConfigUtils.appendInternedAndGet(sb3, (String) commandHolder[0]), commandMessage, sb3));

        LogWriter logger5 = modulesObj.settings;
        StringBuilder sb4 = new StringBuilder();
        int uidLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 20;
        char uidKey = (char) (TextUtils.getCapsMode("", 0, 0) + 34771);
        int uidOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 3228;
        Object[] uidHolder = new Object[1];
        decodeString(uidLength, uidKey, uidOffset, uidHolder);
        logger5.log(logLevel, tag, ConfigUtils.appendEncoded((SslPlatform) ConfigUtils.appendInternedAndGet(sb4, (String) uidHolder[0]), eUID, sb4));

        ParameterValidator.validateNotNull(CMACdata);
        ParameterValidator.validateNotNull(SDMMetaReadAccessKey);
        ParameterValidator.validateNullOrEmpty(eUID);
        // The whole check is done by SUNMessageUtility with modulesObj; this method sends no card
        // command.
        boolean b = SUNMessageUtility.verifySecureDynamicMessagingMacAESMode(modulesObj,
                CMACdata, CMAC, commandMessage, SDMMetaReadAccessKey, eUID);

        LogWriter logger6 = modulesObj.settings;
        StringBuilder sb5 = new StringBuilder();
        int resultLength = TextUtils.indexOf("", "", 0) + 34;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char resultKey = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
        int resultOffset = TextUtils.indexOf("", '0', 0, 0) + 3249;
        Object[] resultHolder = new Object[1];
        decodeString(resultLength, resultKey, resultOffset, resultHolder);
        // The verdict is logged before it is returned.
        logger6.log(logLevel, tag, LogText.appendFlag((String) resultHolder[0], sb5, b));

        int next = stateIndex + 107;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            // deliberately throws ArithmeticException
            int trap = 19 / 0;
        }
        return b;
    }

	// counters whose parity decides the opaque branches below
	private static int staticCounter = 1;
	private static int counterSnapshot=0;

	/**
	 * Maps the file number when SAI is enabled, accepts only DataBackup and DataStandard files and
	 * writes with the mode for code 61. Missing settings or another type throw UsageException; an
	 * ArrayIndexOutOfBoundsException is reported and the method returns.
	 */
	@Override
	public void writeData(int fileNumber, int offset, byte[] data) {
		counterSnapshot = (staticCounter + 9) % 128;

		fileNumber = DESFireUtil.updateKeyNumOrFileNumIfSAIEnabled(mSelectedApplication, iSAI,
				fileNumber);

		try {
			DESFireEV3File.EV3FileSettings dESFireEV3FileSettings = getDESFireEV3FileSettings(fileNumber);

			if (dESFireEV3FileSettings == null) {
				Object[] text = new Object[1];
				decodeString(29 + Color.red(0), (char)(48 -AndroidCharacter.getMirror('0')),
						622 -TextUtils.getCapsMode("", 0, 0), text);
				throw new UsageException(((String) text[0]).intern());
			}

			DESFireEV3File.EV3FileType type = dESFireEV3FileSettings.type;

			if (!((type == DESFireEV3File.EV3FileType.DataBackup) || (type == DESFireEV3File.EV3FileType.DataStandard))) {
				Object[] text = new Object[1];
				decodeString(41 + (ViewConfiguration.getZoomControlsTimeout() > 0 ? 1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : -1)), (char)(52189 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
						650 -   android.os.Process.getGidForName(""), text);
				throw new UsageException(((String) text[0]).intern());
			}

			// The write-group rule means a free read/write or write right can send the data in
			// Plain.
			super.writeData(fileNumber, offset, data,
					getCorrectCommunicationSettingsApplied(dESFireEV3FileSettings, (byte) 61));
		} catch (ArrayIndexOutOfBoundsException e) {
			Object[] text = new Object[1];
			decodeString(19 + View.MeasureSpec.makeMeasureSpec(0, 0), (char)View.MeasureSpec.makeMeasureSpec(0, 0),
					604 -(ViewConfiguration.getScrollFriction() > 0 ? 1 : (ViewConfiguration.getScrollFriction() == 0 ? 0 : -1)),
					text);
			ErrorReporter.report(((String) text[0]).intern());
			return;
		}
		int counter = counterSnapshot + 51;
		staticCounter = counter % 128;
		if (counter % 2 == 0) {
			int unused = 36 / 0;
		}

	}

	/**
	 * Null data is raised as an error. Otherwise it reads the NDEF capacity n from the CC, logs
	 * it, and raises an error with both sizes when the encoded message is longer than n. For
	 * example, a 200-byte message against n = 128 is rejected, and against n = 256 it goes on to
	 * the inherited writeNDEF. A card that is not T4T gives n = 0, so every non-empty message is
	 * rejected.
	 */
	@Override
	public void writeNDEF(NdefData ndefData) {
		staticCounter = (counterSnapshot + 69) % 128;

		if (ndefData != null) {
			int n = checkIsT4TAndGetMaxNdefFileSizeFromCC();
			Object[] tag = new Object[1];
			decodeString(9-android.os.Process.getGidForName(""), (char)(ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
					198 +View.MeasureSpec.makeMeasureSpec(0, 0), tag);
			Object[] prefix = new Object[1];
			decodeString((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 71, (char)(ExpandableListView.getPackedPositionType(0) + 1469),
					207 +(SystemClock.elapsedRealtime() > 0 ? 1 : (SystemClock.elapsedRealtime() == 0 ? 0 : -1)), prefix);
			Object[] suffix = new Object[1];
			decodeString(6-ExpandableListView.getPackedPositionGroup(0), (char)(1-(SystemClock.uptimeMillis() > 0 ? 1 : (SystemClock.uptimeMillis() == 0 ? 0 : -1))),
					279 - (TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1)), suffix);
			modulesObj.settings.log(ILogger.LogLevel.DEBUG,
					((String) tag[0]).intern(),
					new StringBuilder().append(((String) prefix[0]).intern())
							.append(n)
							.append(((String) suffix[0]).intern()).toString());
			// The cast expects NdefPayload, whose message field holds an Android NdefMessage.
			NdefMessage message = (NdefMessage) ((NdefPayload) ndefData).message;
			// toByteArray gives the encoded length compared against the capacity; the check runs
			// before any write.
			if(message.toByteArray().length > n){
				StringBuilder errorMessage = new StringBuilder();
				Object[] text = new Object[1];
				decodeString(31 + (ViewConfiguration.getMinimumFlingVelocity() >> 16),
						(char)(49750 + TextUtils.indexOf("", '0')), 285 +TextUtils.indexOf("", ""), text);
				errorMessage.append(((String) text[0]).intern());
				errorMessage.append(message.toByteArray().length);
				Object[] middle = new Object[1];
				decodeString(TextUtils.lastIndexOf("", '0', 0, 0) + 42,
						(char)((byte) KeyEvent.getModifierMetaStateMask() + 1),
						315 + (AudioTrack.getMaxVolume() > 0.0f ? 1 : (AudioTrack.getMaxVolume() == 0.0f ? 0 : -1)), middle);
				ConfigUtils.appendInt(n, (String) middle[0], errorMessage);
				Object[] end = new Object[1];
				decodeString(6 - (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1)), (char)(48 -AndroidCharacter.getMirror('0')),
						327 -AndroidCharacter.getMirror('0'), end);
				ErrorReporter2.raise(BindingRegistry.appendAndBuild(errorMessage, (String) end[0]));
				return;
			}
			super.writeNDEF(ndefData);
			counterSnapshot = (staticCounter + 111) % 128;
		}else{
			Object[] text = new Object[1];
			decodeString(36 + Color.alpha(0), (char)(56032 + (KeyEvent.getMaxKeyCode() >> 16)),
					163 + (byte) KeyEvent.getModifierMetaStateMask(), text);
			ErrorReporter2.raise(((String) text[0]).intern());
		}
	}

	/**
	 * Checks the parameters, requires a cyclic or linear record file and writes with the mode for
	 * code 59. Missing settings or another type throw UsageException; an
	 * ArrayIndexOutOfBoundsException is reported.
	 */
	@Override
	public void writeRecord(int fileNumber, int noOfRecords, byte[] data) {
		staticCounter = (counterSnapshot + 55) % 128;

		try {
			if (staticCounter % 2 == 0) {
				verifyWriteRecordParameters(data, fileNumber, noOfRecords);
				getDESFireEV3FileSettings(fileNumber);
				throw new NullPointerException();
			}
			verifyWriteRecordParameters(data, fileNumber, noOfRecords);
			DESFireEV3File.EV3FileSettings dESFireEV3FileSettings = getDESFireEV3FileSettings(fileNumber);
			if (dESFireEV3FileSettings == null) {
				Object[] text = new Object[1];
				decodeString(38 + (android.os.Process.getElapsedCpuTime() < 0 ? -1 : (android.os.Process.getElapsedCpuTime() == 0 ? 0 : 1)), (char)(TextUtils.indexOf("", '0') + 1),
						3792 - (ViewConfiguration.getScrollDefaultDelay() >> 16), text);
				throw new UsageException(((String) text[0]).intern());
			}
			DESFireEV3File.EV3FileType type = dESFireEV3FileSettings.type;
			if (type != DESFireEV3File.EV3FileType.RecordCyclic) {
				counterSnapshot = (staticCounter + 89) % 128;
				if (counterSnapshot % 2 != 0) {
					int unused = 30 / 0;
				}
				if (type != DESFireEV3File.EV3FileType.RecordLinear) {
					Object[] text = new Object[1];
					decodeString(45 -KeyEvent.normalizeMetaState(0), (char)(TextUtils.lastIndexOf("", '0', 0) + 1),
							3831+ (ViewConfiguration.getFadingEdgeLength() >> 16), text);
					throw new UsageException(((String) text[0]).intern());
				}
			}
			// The four-argument inherited writeRecord does the transfer; code 59 applies the
			// write-group rule.
			writeRecord(fileNumber, noOfRecords, data,
					getCorrectCommunicationSettingsApplied(dESFireEV3FileSettings, (byte) 59));
		} catch (ArrayIndexOutOfBoundsException e) {
			Object[] text = new Object[1];
			decodeString(20 + TextUtils.indexOf("", '0', 0, 0), (char)View.MeasureSpec.getSize(0),
					602 +(ViewConfiguration.getZoomControlsTimeout() > 0 ? 1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : -1)), text);
			ErrorReporter.report(((String) text[0]).intern());
		}
	}

	/**
	 * Passes straight to the inherited two-argument createApplication, with no ISO id or DF name.
	 */
	@Override
	public void createApplication(byte[] aid, EV3ApplicationKeySettings appKeySettings) {
		counterSnapshot = (staticCounter + 45) % 128;
		if (counterSnapshot % 2 != 0) {
			super.createApplication(aid, appKeySettings);
			throw new NullPointerException();
		}
		super.createApplication(aid, appKeySettings);

	}

	/**
	 * Same data layout as the seven-argument form, but without URI and encrypted key. isox and
	 * udKey go to the helper as its second and third arguments.
	 */
	@Override
	public void createMISmartApplication(byte[] aid, EV3ApplicationKeySettings appKeySettings,
			MISmartApplicationSettings appSettings, byte[] isox, byte[] udKey) {
		counterSnapshot = (staticCounter + 77) % 128;

		createMISmartApplicationHelper(((SslPlatform) mUtility).concatAll(new byte[][] { aid,
				appSettings.getDamSlotNo(), new byte[] { appSettings.getDamSlotVersion() },
				appSettings.getQuotaLimit(), appKeySettings.toByteArray() }), isox, udKey);
		counterSnapshot = (staticCounter + 75) % 128;
	}

	/**
	 * validateGenerateMISmartAppMAC checks aid and isox. The command data is -55 followed by aid,
	 * slot number, slot version, quota limit, key settings and isox, and the helper's MAC is
	 * returned.
	 */
	@Override
	public byte[] generateMISmartAppMAC(byte[] aid, EV3ApplicationKeySettings appKeySettings,
			MISmartApplicationSettings appSettings, byte[] isox, AuthParameters auth, KeyType keyType) {
		counterSnapshot = (staticCounter + 23) % 128;
		ParameterValidator.validateGenerateMISmartAppMAC(aid, isox);
		byte b = -55;
		byte[] arg = ((SslPlatform) mUtility).concatWithPrefix(b, new byte[][] { aid,
				appSettings.getDamSlotNo(),
				new byte[] { appSettings.getDamSlotVersion() }, appSettings.getQuotaLimit(),
				appKeySettings.toByteArray(), isox });
		arg = generateMISmartAppMACHelper(arg, auth, keyType);
		staticCounter = (counterSnapshot + 51) % 128;
		return arg;
	}

	/**
	 * Creates a file without an ISO id: it checks that an application is selected, maps the number
	 * when SAI is enabled and validates the settings and the unmapped number.
	 */
	@Override
	public void createFile(int aFileNumber, DESFireEV3File.EV3FileSettings fileSettings) {
		staticCounter = (counterSnapshot + 59) % 128;
		try {
			if (staticCounter % 2 != 0) {
				DESFireUtil.checkIfApplicationSelected(mSelectedApplication);

				int fileNumber = DESFireUtil.updateKeyNumOrFileNumIfSAIEnabled(mSelectedApplication,
						iSAI, aFileNumber);

				ParameterValidator.validateNotNull(fileSettings);
				ParameterValidator.validateFileNumber(aFileNumber);
				// One-byte id: only the mapped number, with no ISO file id after it.
				createFileIntern(new byte[] { (byte) fileNumber }, fileSettings);
			} else {

				DESFireUtil.checkIfApplicationSelected(mSelectedApplication);

				int fileNumber = DESFireUtil.updateKeyNumOrFileNumIfSAIEnabled(mSelectedApplication,
						iSAI, aFileNumber);

				ParameterValidator.validateNotNull(fileSettings);
				ParameterValidator.validateFileNumber(aFileNumber);

				byte[] fileNumberBytes = new byte[1];
				fileNumberBytes[1] = (byte) fileNumber;
				createFileIntern(fileNumberBytes, fileSettings);

			}
		} catch (ArrayIndexOutOfBoundsException e) {
			Object[] text = new Object[1];
			decodeString(39 + TextUtils.getOffsetBefore("", 0), (char)(ViewConfiguration.getJumpTapTimeout() >> 16),
					911 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), text);
			ErrorReporter.report(((String) text[0]).intern());
		}
	}

	/**
	 * Formats with the 24-byte default 3DES key for PICC authentication and no key for the NDEF
	 * application, so its files stay free. A negative size is raised unless isFormatT4tInvoked is
	 * set.
	 */
	@Override
	public void formatT4T(int size) {
		if (!isFormatT4tInvoked) {
			staticCounter = (counterSnapshot + 77) % 128;

			if (staticCounter % 2 == 0) {
				int unused = 56 / 0;
				if (size < 0) {
					Object[] text = new Object[1];
					decodeString(
							53 + (SystemClock.uptimeMillis() < 0 ? -1 : (SystemClock.uptimeMillis() == 0 ? 0 : 1)), (char)View.getDefaultSize(0, 0),
							383 -(ViewConfiguration.getMaximumFlingVelocity() >> 16), text);
					ErrorReporter2.raise(((String) text[0]).intern());
					return;
				}
			} else {
				if (size < 0) {
					Object[] text = new Object[1];
					decodeString(53 + (SystemClock.uptimeMillis() < 0 ? -1 : (SystemClock.uptimeMillis() == 0 ? 0 : 1)), (char)View.getDefaultSize(0, 0),
							383 -(ViewConfiguration.getMaximumFlingVelocity() >> 16), text);
					ErrorReporter2.raise(((String) text[0]).intern());
					return;
				}
			}

		}
		// A new key object comes from getmECBdesCipher on each call, and null as privateKey
		// selects the unrestricted file settings.
		formatT4TDESFireEV3(size, getmECBdesCipher().createKey(
				DESFireKeyUtils.KEY_3DES_DEFAULT_24), null);
		staticCounter = (counterSnapshot + 15) % 128;
		if (staticCounter % 2 == 0) {
			throw new NullPointerException();
		}
	}

	/**
	 * Formats with size -1, which formatT4TDESFireEV3 turns into the free memory. With
	 * isFormatT4tInvoked true, -1 passes the negative-size check in formatT4T(int).
	 */
	@Override
	public void formatT4T() {
		counterSnapshot = (staticCounter + 3) % 128;
		if (counterSnapshot % 2 != 0) {
			isFormatT4tInvoked = false;
		} else {
			isFormatT4tInvoked = true;
		}
		formatT4T(-1);
		// Cleared after formatting, so later direct calls to formatT4T(int) check their size
		// again.
		isFormatT4tInvoked = false;
	}

	/**
	 * This overload ends in UsageException; proximityCheckEV3 runs the EV3 proximity check.
	 */
	@Override
	public void proximityCheck(AuthParameters authParams, int proximityTimeout) {
		Object[] text = new Object[1];
		decodeString(
				69 -View.MeasureSpec.getSize(0), (char)Drawable.resolveOpacity(0, 0),
				3723 +View.MeasureSpec.getSize(0), text);
		throw new UsageException(((String) text[0]).intern());
	}

	/**
	 * Logs the numeric aid, turns it into three bytes and delegates to the byte-array overload,
	 * which validates the aid and sends the command.
	 */
	@Override
	public void deleteApplication(int aid, AuthParameters authParams, KeyType keyType) {
		Object[] tag = new Object[1];
		decodeString(11 -(AudioTrack.getMaxVolume() > 0.0f ? 1 : (AudioTrack.getMaxVolume() == 0.0f ? 0 : -1)), (char)(TextUtils.lastIndexOf("", '0', 0) + 1),
				198 + TextUtils.getTrimmedLength(""), tag);
		Object[] prefix = new Object[1];
		decodeString(37 -View.resolveSize(0, 0), (char)(7393 -
				ExpandableListView.getPackedPositionType(0)), 738 -(KeyEvent.getMaxKeyCode() >> 16), prefix);
		modulesObj.settings.log(ILogger.LogLevel.DEBUG,
				((String) tag[0]).intern(),
				ConfigUtils.buildWithNumber(aid, (String) prefix[0], new StringBuilder()));
		try {
			// An ArrayIndexOutOfBoundsException is reported both by the overload and by the catch
			// here.
			deleteApplication(((SslPlatform) mUtility).intToBytes(aid, 3), authParams, keyType);
		} catch (ArrayIndexOutOfBoundsException e) {
			Object[] text = new Object[1];
			decodeString(20 + (byte) KeyEvent.getModifierMetaStateMask(), (char)View.MeasureSpec.getSize(0),
					603 -(ViewConfiguration.getScrollBarSize() >> 8), text);
			ErrorReporter.report(((String) text[0]).intern());
			return;
		}
		staticCounter = (counterSnapshot + 17) % 128;
		if (staticCounter % 2 == 0) {
			throw new NullPointerException();

		}
	}
}
