/*
 * Implements the NTAG 424 DNA TT card interface on top of a MIFARE command layer. Most public
 * methods log their inputs through logDebug, check them with ParameterValidator, send one command
 * object through MIFAREPrimeCommandController.INS and log the response. Authentication goes to AES
 * or LRP secure-messaging initializers, and file reads and writes go through NTAG424DNATTHelper or
 * MFPWriteDataCommand, using file settings fetched from the card. Log texts, tags and some
 * compared values come from decodeString, which turns a slice of a static char table into a String
 * through three methods loaded by reflection and cached. The constructor clears any authenticated
 * session held by the shared MFPSecureMessagingManager and installs this instance's logger and
 * APDU handler into process-wide singletons. NDEF access selects a fixed application DF name and
 * file ID, then reads or writes a two-byte length followed by the message.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.runtime.decoder.DecodeState2;
import java.lang.reflect.Method;
import java.util.HashMap;
import unnamed.CacheHolder;
import unnamed.Logger4;
import unnamed.ReflectiveLoader;
import unnamed.StringDecoder2;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.MotionEvent;
import com.ralvelor.nfclib.interfaces.ILogger;
import java.util.Arrays;
import unnamed.SslPlatform;
import unnamed.LogWriter;
import unnamed.AuthParameters;
import unnamed.SignatureVerifier;
import unnamed.FlagFormatter;
import unnamed.CryptoProvider;
import unnamed.ConfigUtils;
import android.media.AudioTrack;
import android.util.TypedValue;
import com.ralvelor.nfclib.CardType;
import unnamed.ByteFormatter;
import unnamed.ByteLog;
import unnamed.ErrorReporter2;
import unnamed.LogFormat;
import unnamed.NfcReader;
import unnamed.NdefPayload;
import unnamed.NdefData;
import unnamed.BindingRegistry;
import unnamed.HexLogHelper;
import unnamed.LogFormatter;
import unnamed.LogMessageBuilder;
import unnamed.CacheHolder;
import unnamed.StringBuilderHelper;

/**
 * Per-instance state is only the module holder, its logger and the read helper. Every static
 * field, including the decoded strings and the counters, is shared by all instances.
 */
class NTAG424DNATTImpl implements INTAG424DNATT {
    /**
     * Character table that decodeString reads from. Each call reads length characters starting at
     * offset, so offset + length must stay within the table, or the ArrayIndexOutOfBoundsException
     * escapes to the caller through rethrow$.
     */
    private static char[] Base64;
    /**
     * Static seed passed as the third argument of every reflective 'c' call in decodeString, so
     * every decoded string depends on it.
     */
    private static long apduExchange;

    /**
     * Filled once in the static initializer and interned. Because it is a final static set during
     * class initialization, a decode failure there surfaces as ExceptionInInitializerError, and
     * the class cannot be used afterwards.
     */
    private final static String mPublicKey;
    /**
     * Decoded and interned in the static initializer, the same way as mPublicKey.
     */
    private final static String TAG;
    private static int stepIndex = 1;
    private static int getReader;
    private static int stepCounter, AndroidApduHandler = 1;
    /**
     * Owns the read path behind readData; it is built in the constructor from the same module
     * holder this class keeps.
     */
    private final NTAG424DNATTHelper mNTAG424DNATTHelper;
    /**
     * Module holder that supplies the logger (settings), the APDU handler and reader (storage) and
     * the signature verifier (sourceRef). It is also handed to the secure-messaging initializers,
     * the helper, MFPGetUID and SUNMessageUtility.
     */
    private final CacheHolder customModules;
    /**
     * Taken from customModules.settings. Every log method casts it to LogWriter before logging, so
     * at run time it must be that type, or any logging card method fails with ClassCastException.
     */
    private final Logger4 mLogger;
    /**
     * DF name selected by writeNDEF and readNDEF before ndefFileId. Both methods pass this same
     * array instance.
     */
    private final byte[] appDFName = {(byte) 0xd2, 0x76, 0x00, 0x00, (byte) 0x85, 0x01, 0x01};
    /**
     * Two-byte file identifier selected after appDFName for every NDEF read and write.
     */
    private final byte[] ndefFileId = {0x04, (byte) 0xE1};

    public NTAG424DNATTImpl(CacheHolder customModules) {
        // MFPSecureMessagingManager is a shared singleton, so an authenticated session set up
        // through an earlier instance is cleared here. A new instance therefore does not start on
        // session data left by another.
        if (MFPSecureMessagingManager.getIns().isAuthenticated()) {
            // reset authenticating state
            MFPSecureMessagingManager.getIns().resetAuthStateAndClearSecureSessionData();
        }
        this.customModules = customModules;
        this.mLogger = customModules.settings;
        // The logger and the APDU handler are pushed into process-wide singletons rather than kept
        // in this object, so they are shared with all code that uses DESFireLightContext and
        // ChainingAwareMIFAREAPDUHandler.INS.
        DESFireLightContext.getInstance().setLogger(mLogger);
        ChainingAwareMIFAREAPDUHandler.INS.setAPDUHandler(customModules.storage);
        // The helper is built last, after the shared handler has been set from the same storage
        // object.
        mNTAG424DNATTHelper = new NTAG424DNATTHelper(customModules);
    }

    static {
        // decode() runs first. The two decodeString calls below then fill mPublicKey and TAG, and
        // each result is interned so that equal strings share one instance.
        decode();
        // Each decodeString call takes three inputs computed at run time from platform calls and
        // constants: the number of characters, the start offset into the table, and a char key.
        int publicKeyLength = (114 + View.MeasureSpec.getSize(0));
        int publicKeyOffset = (3120 + (ViewConfiguration.getDoubleTapTimeout() >> 16));
        char publicKeyKey = (char) (Color.blue(0) + 55385);
        Object[] holder = new Object[1];
        decodeString(publicKeyLength, publicKeyOffset, publicKeyKey, holder);
        mPublicKey = ((String) holder[0]).intern();
        int tagLength = (15 + TextUtils.indexOf("", '0'));
        int tagOffset = (3075 - (ViewConfiguration.getLongPressTimeout() >> 16));
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char tagKey = (char) (50048 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        Object[] holder2 = new Object[1];
        decodeString(tagLength, tagOffset, tagKey, holder2);
        TAG = ((String) holder2[0]).intern();
        int step = (13 + getReader);
        AndroidApduHandler = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string from the char table through reflectively loaded helpers into holder[0].
    private static void decodeString(int length, int offset, char key, Object[] holder) {
        // Method lookups are cached in ReflectiveLoader.cache under three fixed Integer keys. The
        // reflective class load and getMethod therefore run only on a cache miss, not once per
        // character.
        try {
            // These three keys index the cached 'c', 'a' and 'b' methods, named by the getMethod
            // calls below.
            Integer combineKey = 1079641898;
            Integer lookupKey = 1970509822;
            Integer advanceKey = -647404888;
            DecodeState2 decodeState = new DecodeState2();
            // First-pass results are kept as longs, one per output character, and are narrowed to
            // chars only in the second pass.
            long[] longs = new long[length];
            // The loop index lives in decodeState.apduExchange, not in a local. It is read at the
            // top of each pass and moved only by the reflective 'b' call that receives
            // decodeState, so dropping that call would repeat the same character forever.
            decodeState.apduExchange = 0;
            try {
                while (true) {
                    int i = decodeState.apduExchange;
                    if (i < length) {
                        stepIndex = (111 + stepCounter) % 128;
                        // Reads the source character at offset + i; this index must fit the table.
                        char c = Base64[offset + i];
                        Object[] args = new Object[]{(int) c};
                        HashMap<Object, Object> cache = ReflectiveLoader.cache;
                        Object m = cache.get(lookupKey);
                        if (m == null) {
                            m = ((Class) ReflectiveLoader.loadClass((char) TextUtils.indexOf("", "", 0, 0), 8 - TextUtils.indexOf("", "", 0, 0), Gravity.getAbsoluteGravity(0, 0))).getMethod("a", int.class);
                            cache.put(lookupKey, m);
                        }
                        // 'a' maps the character code to a Long. The getClass() call on the next
                        // line throws NullPointerException when it returns null, before any
                        // further reflective call.
                        Long charValue = (Long) ((Method) m).invoke(null, args);
                        charValue.getClass();
                        // 'c' takes (long, long, long, int): the per-character value, the loop
                        // index, the static seed and the key. The slots are filled from the
                        // highest index down, but each lands in the position the signature
                        // expects.
                        Object[] combineArgs = new Object[4];
                        combineArgs[3] = (int) key;
                        combineArgs[2] = apduExchange;
                        combineArgs[1] = (long) decodeState.apduExchange;
                        combineArgs[0] = charValue;
                        Object m3 = cache.get(combineKey);
                        if (m3 == null) {
                            Class cs = (Class) ReflectiveLoader.loadClass((char) (ViewConfiguration.getScrollBarSize() >> 8), TextUtils.indexOf("", "", 0) + 8, TextUtils.getCapsMode("", 0, 0));
                            m3 = cs.getMethod("c", long.class, long.class, long.class, int.class);
                            cache.put(combineKey, m3);
                        }
                        long longValue = (Long) ((Method) m3).invoke(null, combineArgs);
                        longs[i] = longValue;
                        Object[] objArr = new Object[2];
                        objArr[1] = decodeState;
                        objArr[0] = decodeState;
                        Object m2 = cache.get(advanceKey);
                        if (m2 == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class b = (Class) ReflectiveLoader.loadClass((char) TextUtils.indexOf("", "", 0), 8 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                            m2 = b.getMethod("b", Object.class, Object.class);
                            cache.put(advanceKey, m2);
                        }
                        ((Method) m2).invoke(null, objArr);
                    } else {
                        // The second pass resets the index in decodeState and advances it with 'b'
                        // again. It narrows each long to a char, keeping only the low 16 bits, so
                        // 0x10041 becomes 0x0041.
                        char[] holder2 = new char[length];
                        decodeState.apduExchange = 0;
                        stepIndex = (83 + stepCounter) % 128;
                        while (true) {
                            int i3 = decodeState.apduExchange;
                            if (i3 < length) {
                                holder2[i3] = (char) longs[i3];
                                Object[] objArr3 = new Object[2];
                                objArr3[1] = decodeState;
                                objArr3[0] = decodeState;
                                HashMap<Object, Object> cache2 = ReflectiveLoader.cache;
                                Object m4 = cache2.get(advanceKey);
                                if (m4 == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class b2 = (Class) ReflectiveLoader.loadClass((char) TextUtils.getOffsetBefore("", 0), 8 - KeyEvent.normalizeMetaState(0), -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                                    m4 = b2.getMethod("b", Object.class, Object.class);
                                    cache2.put(advanceKey, m4);
                                }
                                ((Method) m4).invoke(null, objArr3);
                            } else {
                                // The result goes back through holder[0] instead of a return
                                // value; callers cast it to String and usually intern it.
                                holder[0] = new String(holder2);
                                return;
                            }
                        }
                    }
                }
            } catch (Throwable throwable) {
                // Failures from Method.invoke arrive wrapped with a cause, so the cause is
                // unwrapped and rethrown. A throwable with no cause is rethrown as it is.
                Throwable re = throwable.getCause();
                if (re != null) {
                    throw re;
                }
                throw throwable;
            }
        } catch (Throwable undeclared) {
            // rethrow$ never returns normally. The throw here only marks the path as ended, and
            // the original Throwable, checked or not, reaches the caller unchanged.
            throw rethrow$(undeclared);
        }
    }

    private static char[] p2_Base64;
    private static long p2_apduExchange;

    /**
     * Fills a 3353-character array with StringDecoder2.readChars using ISO-8859-1, then stores it
     * together with a fixed long in the p2_ fields. The static initializer calls this before its
     * first decodeString.
     */
    public static void decode() {
        char[] cs = new char[3353];
        StringDecoder2.readChars(
            "",
            "ISO-8859-1",
            cs,
            0,
            3353);
        p2_Base64 = cs;
        p2_apduExchange = 5813148187782874487L;
    }

	private static int flowCounter;
	private static int flowState;


	/**
	 * Decodes the log tag again on every call instead of reusing TAG, so each debug line pays one
	 * round of reflective invocations per tag character. Both branches log at DEBUG and differ
	 * only in the inputs they pass to decodeString.
	 */
	private void logDebug(String message) {
		int next = flowCounter + 65;
		flowState = next % 128;
		int parity = next % 2;
		Logger4 mLogger = this.mLogger;
		ILogger.LogLevel level;
		Object tag;
		if (parity == 0) {
			level = ILogger.LogLevel.DEBUG;
			int length = 12 - AndroidCharacter.getMirror('\b');
			int offset = 8420 << android.os.Process.myTid() + 59;
			char key = (char) (50048 >>> android.os.Process.getGidForName(""));
			Object[] result = new Object[1];
			decodeString(length, offset, key, result);
			tag = result[0];
		} else {
			level = ILogger.LogLevel.DEBUG;
			int length = AndroidCharacter.getMirror('0') - 34;
			int offset = 3075 - (android.os.Process.myTid() >> 22);
			char key = (char) (android.os.Process.getGidForName("") + 50048);
			Object[] result = new Object[1];
			decodeString(length, offset, key, result);
			tag = result[0];
		}
		// The cast to LogWriter assumes the configured logger implements it; otherwise the card
		// method that was logging throws ClassCastException.
		String tagText = ((String) tag).intern();
		((LogWriter) mLogger).log(level, tagText, message);
	}

	/**
	 * Logs at ERROR with a tag decoded on each call; the logger must be a LogWriter.
	 */
	private void logError(String message) {
		flowCounter = (flowState + 107) % 128;
		Logger4 mLogger = this.mLogger;
		ILogger.LogLevel level = ILogger.LogLevel.ERROR;
		int length = Color.green(0) + 14;
		int offset = TextUtils.indexOf("", '0', 0, 0) + 3076;
		char key = (char) (View.combineMeasuredStates(0, 0) + 50047);
		Object[] result = new Object[1];
		decodeString(length, offset, key, result);
		String tagText = ((String) result[0]).intern();
		((LogWriter) mLogger).log(level, tagText, message);
		int next = flowState + 75;
		flowCounter = next % 128;
		if (next % 2 != 0) {
			int unused = 35 / 0;
		}
	}

	/**
	 * Logs at INFO with a tag decoded on each call; the logger must be a LogWriter.
	 */
	private void logInfo(String message) {
		flowCounter = (flowState + 5) % 128;
		Logger4 mLogger = this.mLogger;
		ILogger.LogLevel level = ILogger.LogLevel.INFO;
		int length = 14 - Color.green(0);
		int offset = 3074 - MotionEvent.axisFromString("");
		char key = (char) (50046 - TextUtils.indexOf("", '0', 0, 0));
		Object[] result = new Object[1];
		decodeString(length, offset, key, result);
		String tagText = ((String) result[0]).intern();
		((LogWriter) mLogger).log(level, tagText, message);
		flowState = (flowCounter + 71) % 128;
	}

	/**
	 * Logs at WARNING; each branch decodes its tag from different decodeString inputs before
	 * logging.
	 */
	private void logWarning(String message) {
		int next = flowState + 105;
		flowCounter = next % 128;
		int parity = next % 2;
		Logger4 mLogger = this.mLogger;
		ILogger.LogLevel level;
		Object tag;
		if (parity != 0) {
			level = ILogger.LogLevel.WARNING;
			int length = 17 - Drawable.resolveOpacity(1, 0);
			int offset = 15447 % Color.green(1);
			char key = (char) (50047 - (ViewConfiguration.getWindowTouchSlop() >> 33));
			Object[] result = new Object[1];
			decodeString(length, offset, key, result);
			tag = result[0];
		} else {
			level = ILogger.LogLevel.WARNING;
			int length = 14 - Drawable.resolveOpacity(0, 0);
			int offset = Color.green(0) + 3075;
			char key = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 50047);
			Object[] result = new Object[1];
			decodeString(length, offset, key, result);
			tag = result[0];
		}
		String tagText = ((String) tag).intern();
		((LogWriter) mLogger).log(level, tagText, message);
		int after = flowState + 81;
		flowCounter = after % 128;
		if (after % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Runs the AES first authentication. The log line is built before validation, so rejected
	 * parameters are still logged: a label, keyNumber, a label, authParameters through its
	 * toString, a label, and then data as hex through ConfigUtils and StringDecoder2.
	 */
	@Override
	public void authenticateEV2First(int keyNumber, AuthParameters authParameters, byte[] data) {
		StringBuilder builder = new StringBuilder();
		int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 57;
		int offset = KeyEvent.getMaxKeyCode() >> 16;
		float pointLength = PointF.length(0.0F, 0.0F);
		char key = (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 14785);
		Object[] result = new Object[1];
		decodeString(length, offset, key, result);
		builder.append(((String) result[0]).intern());
		builder.append(keyNumber);
		int length1 = ImageFormat.getBitsPerPixel(0) + 12;
		int offset1 = 57 - View.MeasureSpec.getSize(0);
		char key1 = (char) TextUtils.getTrimmedLength("");
		Object[] result1 = new Object[1];
		decodeString(length1, offset1, key1, result1);
		builder.append(((String) result1[0]).intern());
		builder.append(authParameters);
		float scrollFriction = ViewConfiguration.getScrollFriction();
		int length2 = 21 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
		long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
		int offset2 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 69;
		long elapsedRealtime = SystemClock.elapsedRealtime();
		char key2 = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
		Object[] result2 = new Object[1];
		decodeString(length2, offset2, key2, result2);
		logDebug(StringDecoder2.appendHexAndBuild((SslPlatform) ConfigUtils.appendInternedAndGet(builder, (String) result2[0]), data, builder));
		// Validation comes before any card traffic. If it throws, no initializer is created and no
		// handshake begins.
		ParameterValidator.validateAuthenticateEV2FirstParams(keyNumber, authParameters, data);
		// keyNumber is narrowed with (byte), which keeps only its low 8 bits, so 258 would become
		// 2. data goes in the second position and authParameters in the third. A new initializer
		// is built for each call, and this object keeps no authentication state of its own.
		new AESSecureMessagingTypeInitializer(customModules).initialize((byte) keyNumber, data, authParameters);
		int length3 = 37 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
		int offset3 = ImageFormat.getBitsPerPixel(0) + 89;
		char key3 = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
		Object[] result3 = new Object[1];
		decodeString(length3, offset3, key3, result3);
		// Completion is logged only after initialize returns; an exception from it skips this line
		// and reaches the caller.
		logDebug(((String) result3[0]).intern());
		flowState = (flowCounter + 79) % 128;
	}

	/**
	 * Non-first AES authentication. The log holds only keyNumber and authParameters because there
	 * is no data argument.
	 */
	@Override
	public void authenticateEV2NonFirst(int keyNumber, AuthParameters authParameters) {
		StringBuilder builder = new StringBuilder();
		long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
		int length = 61 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
		int offset = (ViewConfiguration.getTapTimeout() >> 16) + 125;
		char key = (char) (Color.blue(0) + 59535);
		Object[] result = new Object[1];
		decodeString(length, offset, key, result);
		StringBuilder builder1 = builder.append(((String) result[0]).intern()).append(keyNumber);
		int length1 = (KeyEvent.getMaxKeyCode() >> 16) + 11;
		int offset1 = 57 - (ViewConfiguration.getJumpTapTimeout() >> 16);
		char key1 = (char) (-1 - TextUtils.indexOf("", '0'));
		Object[] result1 = new Object[1];
		decodeString(length1, offset1, key1, result1);
		logDebug(builder1.append(((String) result1[0]).intern()).append(authParameters).toString());
		ParameterValidator.validateAuthenticateEV2NonFirst(keyNumber, authParameters);
		// Uses the same AES initializer as authenticateEV2First, but first sets
		// setNonFirstAuthentication(true) and passes null in the data position.
		new AESSecureMessagingTypeInitializer(customModules).setNonFirstAuthentication(true)
				.initialize((byte) keyNumber, null, authParameters);
		int length2 = Color.red(0) + 40;
		long uptimeMillis = SystemClock.uptimeMillis();
		int offset2 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 184;
		char key2 = (char) Drawable.resolveOpacity(0, 0);
		Object[] result2 = new Object[1];
		decodeString(length2, offset2, key2, result2);
		logDebug(((String) result2[0]).intern());
		flowCounter = (flowState + 5) % 128;
	}

	/**
	 * LRP first authentication. keyNumber, authData and extraData are all logged before validation
	 * runs.
	 */
	@Override
	public void authenticateLRPFirst(int keyNumber, byte[] authData, byte[] extraData) {
		StringBuilder builder = new StringBuilder();
		long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
		int length = 56 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
		int offset = 225 - (ViewConfiguration.getPressedStateDuration() >> 16);
		char key = (char) Gravity.getAbsoluteGravity(0, 0);
		Object[] result = new Object[1];
		decodeString(length, offset, key, result);
		builder.append(((String) result[0]).intern());
		builder.append(keyNumber);
		int length1 = 6 - android.os.Process.getGidForName("");
		long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
		int offset1 = 282 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
		char key1 = (char) View.MeasureSpec.getSize(0);
		Object[] result1 = new Object[1];
		decodeString(length1, offset1, key1, result1);
		// authData is converted to hex and appended here; extraData is appended as hex inside the
		// logDebug call below.
		builder.append(((SslPlatform) ConfigUtils.appendInternedAndGet(builder, (String) result1[0])).toHexString(authData));
		int length2 = 20 - TextUtils.getOffsetAfter("", 0);
		int offset2 = MotionEvent.axisFromString("") + 69;
		char key2 = (char) (-16777216 - Color.rgb(0, 0, 0));
		Object[] result2 = new Object[1];
		decodeString(length2, offset2, key2, result2);
		logDebug(StringDecoder2.appendHexAndBuild((SslPlatform) ConfigUtils.appendInternedAndGet(builder, (String) result2[0]), extraData, builder));
		ParameterValidator.validateAuthenticateLRPFirstParams(keyNumber, authData, extraData);
		// The LRP initializer gets extraData in the second position and authData in the third,
		// which is the reverse of this method's parameter order. Keep that mapping when changing
		// either side.
		new LRPSecureMessagingTypeInitializer(customModules).initialize((byte) keyNumber, extraData, authData);
		int length3 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 37;
		int offset3 = TextUtils.indexOf("", '0') + 290;
		char key3 = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
		Object[] result3 = new Object[1];
		decodeString(length3, offset3, key3, result3);
		logDebug(((String) result3[0]).intern());
		int next = flowCounter + 59;
		flowState = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Non-first LRP authentication: keyNumber and authData are logged, then validated, then passed
	 * on.
	 */
	@Override
	public void authenticateLRPNonFirst(int keyNumber, byte[] authData) {
		StringBuilder builder = new StringBuilder();
		int length = 60 - View.resolveSizeAndState(0, 0, 0);
		int offset = 326 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
		char key = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 65347);
		Object[] result = new Object[1];
		decodeString(length, offset, key, result);
		builder.append(((String) result[0]).intern());
		builder.append(keyNumber);
		long elapsedRealtime = SystemClock.elapsedRealtime();
		int length1 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 6;
		int offset1 = TextUtils.lastIndexOf("", '0', 0, 0) + 283;
		char key1 = (char) TextUtils.indexOf("", "");
		Object[] result1 = new Object[1];
		decodeString(length1, offset1, key1, result1);
		logDebug(StringDecoder2.appendHexAndBuild((SslPlatform) ConfigUtils.appendInternedAndGet(builder, (String) result1[0]), authData, builder));
		ParameterValidator.validateAuthenticateLRPNonFirstParams(keyNumber, authData);
		// Non-first mode is set before initialize. The second argument is null and authData goes
		// third, the same position authenticateLRPFirst gives it.
		new LRPSecureMessagingTypeInitializer(customModules).setNonFirstAuthentication(true)
				.initialize((byte) keyNumber, null, authData);
		int length2 = (android.os.Process.myTid() >> 22) + 40;
		long elapsedRealtime1 = SystemClock.elapsedRealtime();
		int offset2 = (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 385;
		char key2 = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
		Object[] result2 = new Object[1];
		decodeString(length2, offset2, key2, result2);
		logDebug(((String) result2[0]).intern());
		flowCounter = (flowState + 121) % 128;
	}

	/**
	 * Changes a file's settings. The new settings are logged through their toString before any
	 * checks run.
	 */
	@Override
	public void changeFileSettings(int fileNumber, NTAG424DNATTFileSettings settings) {
		StringBuilder builder = new StringBuilder();
		int length = 47 - (ViewConfiguration.getWindowTouchSlop() >> 8);
		long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
		int offset = 1368 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
		char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
		Object[] result = new Object[1];
		decodeString(length, offset, key, result);
		StringBuilder builder1 = builder.append(((String) result[0]).intern()).append(fileNumber);
		int length1 = (ViewConfiguration.getTouchSlop() >> 8) + 14;
		int offset1 = (ViewConfiguration.getEdgeSlop() >> 16) + 1414;
		char key1 = (char) View.MeasureSpec.getMode(0);
		Object[] result1 = new Object[1];
		decodeString(length1, offset1, key1, result1);
		logDebug(builder1.append(((String) result1[0]).intern()).append(settings).toString());
		// Three checks run before any card access: the file number, the new settings object, and
		// whether SDM may be enabled for this file number given the new settings.
		ParameterValidator.validateNTAG424DNAFileNumber(fileNumber);
		ParameterValidator.validateNTAG424DNATTFileSettings(settings);
		ParameterValidator.validateNTAG424DNASDMOptions(fileNumber, settings.isSDMEnabled());
		// The current settings are read from the card (a GetFileSettings round trip with its own
		// logging) and passed to the command together with the new ones. If this read throws, the
		// change command is never sent.
		NTAG424DNATTFileSettings fileSettings = getFileSettings(fileNumber);
		MIFAREPrimeCommandController.INS.executeCommand(new MFPChangeFileSettings(fileNumber, settings, fileSettings));
		int length2 = 32 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
		int offset2 = TextUtils.lastIndexOf("", '0', 0, 0) + 1429;
		char key2 = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 19128);
		Object[] result2 = new Object[1];
		decodeString(length2, offset2, key2, result2);
		logDebug(((String) result2[0]).intern());
		flowState = (flowCounter + 17) % 128;
	}

	/**
	 * Changes a key. Both keys are checked for null or empty and for length before anything is
	 * logged or sent, so a bad key fails without card traffic.
	 */
	@Override
	public void changeKey(int keyNumber, byte[] oldKey, byte[] newKey, byte keyVersion) {
		ParameterValidator.validateNullOrEmpty(oldKey);
		ParameterValidator.validateNullOrEmpty(newKey);
		ParameterValidator.validateKeyLength(oldKey);
		ParameterValidator.validateKeyLength(newKey);
		StringBuilder builder = new StringBuilder();
		int length = ExpandableListView.getPackedPositionGroup(0L) + 36;
		int offset = 1208 - ExpandableListView.getPackedPositionType(0L);
		char key = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 53812);
		Object[] result = new Object[1];
		decodeString(length, offset, key, result);
		builder.append(((String) result[0]).intern());
		builder.append(keyNumber);
		int length1 = MotionEvent.axisFromString("") + 13;
		int offset1 = 1244 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
		char key1 = (char) TextUtils.getOffsetAfter("", 0);
		Object[] result1 = new Object[1];
		decodeString(length1, offset1, key1, result1);
		// Only labels and the key version are appended to the log; the old and new key bytes are
		// never written to it.
		ConfigUtils.appendInternedAndGet(builder, (String) result1[0]);
		int length2 = TextUtils.getOffsetBefore("", 0) + 8;
		int offset2 = 1256 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
		char key2 = (char) Color.argb(0, 0, 0, 0);
		Object[] result2 = new Object[1];
		decodeString(length2, offset2, key2, result2);
		ConfigUtils.appendInternedAndGet(builder, (String) result2[0]);
		int length3 = 16 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
		int offset3 = 1264 - Color.alpha(0);
		char key3 = (char) View.resolveSize(0, 0);
		Object[] result3 = new Object[1];
		decodeString(length3, offset3, key3, result3);
		CryptoProvider formatter = ConfigUtils.appendInternedAndGet(builder, (String) result3[0]);
		// keyVersion is wrapped in a one-byte array so that it can be logged as hex through the
		// same appender used for byte arrays.
		byte[] versionBytes = {keyVersion};
		logDebug(ConfigUtils.appendBytesAndBuild((SslPlatform) formatter, versionBytes, builder));
		// The full key number goes to MFPChangeKeyCommand unchanged, together with both keys and
		// the version.
		MIFAREPrimeCommandController.INS.executeCommand(new MFPChangeKeyCommand(keyNumber, oldKey, newKey, keyVersion));
		int length4 = 22 - TextUtils.getTrimmedLength("");
		int offset4 = TextUtils.lastIndexOf("", '0', 0, 0) + 1281;
		char key4 = (char) (348 - Color.argb(0, 0, 0, 0));
		Object[] result4 = new Object[1];
		decodeString(length4, offset4, key4, result4);
		logDebug(((String) result4[0]).intern());
		int next = flowCounter + 81;
		flowState = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Checks the originality signature. It reads a UID, reads the signature and has the module's
	 * SignatureVerifier check them with a decoded key string.
	 */
	@Override
	public boolean doOriginalityCheck() {
		flowCounter = (flowState + 95) % 128;
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		int length = 32 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
		int offset = Drawable.resolveOpacity(0, 0) + 3089;
		char key = (char) (13640 - View.MeasureSpec.makeMeasureSpec(0, 0));
		Object[] result = new Object[1];
		decodeString(length, offset, key, result);
		logDebug(((String) result[0]).intern());
		// The UID comes from the card. A null or empty result falls back to bytes 14 through 20 of
		// GetVersion; copyOfRange's end index is exclusive, so that is 7 bytes. A version response
		// shorter than 21 bytes is padded with zero bytes, and one shorter than 14 throws.
		byte[] cardUID = getCardUID();
		if (cardUID != null) {
			flowCounter = (flowState + 107) % 128;
			if (cardUID.length == 0) {
				cardUID = Arrays.copyOfRange(getVersion(), 14, 21);
			}
		} else {
			cardUID = Arrays.copyOfRange(getVersion(), 14, 21);
		}
		// verifyKey receives the decoded key string, the signature from readSignature and the UID
		// chosen above. readSignature can return null, and that null is passed on unchanged.
		SignatureVerifier verifier = customModules.sourceRef.getSignatureVerifier();
		long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
		int length1 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 113;
		int offset1 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 3120;
		char key1 = (char) (android.os.Process.getGidForName("") + 55386);
		Object[] result1 = new Object[1];
		decodeString(length1, offset1, key1, result1);
		boolean verified = verifier.verifyKey(((String) result1[0]).intern(), readSignature(), cardUID);
		StringBuilder builder = new StringBuilder();
		int length2 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 28;
		long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
		int offset2 = 3234 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
		char key2 = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 63635);
		Object[] result2 = new Object[1];
		decodeString(length2, offset2, key2, result2);
		// The verification result is logged as a flag and then returned as it is.
		logDebug(FlagFormatter.appendFlag((String) result2[0], builder, verified));
		return verified;
	}

    private static int p4_getReader;
    private static int p4_AndroidApduHandler;

    /**
     * @return the Tag Tamper status information
     */
    @Override
    public TagTamper getTTStatus() {
        {
            // In these log blocks the variable named offset is passed as decodeString's length,
            // key as its start offset and letter as its char key. The names do not match the
            // parameters they fill.
            int offset = TextUtils.indexOf("", '0') + 26;
            int key = TextUtils.indexOf("", '0', 0, 0) + 2882;
            char letter = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 27189);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(((String) holder[0]).intern());
        }
        // The cast assumes the controller returns a TagTamper for this command. Its permanent and
        // current status are logged separately afterwards.
        TagTamper tagInfo = (TagTamper) MIFAREPrimeCommandController.INS
                .executeCommand(new NTAG424DNAGetTTStatusCommand());
        {
            int offset = MotionEvent.axisFromString("") + 43;
            int key = 2906 - ExpandableListView.getPackedPositionType(0L);
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            char letter = (char) (5140 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(new StringBuilder().append(((String) holder[0]).intern()).append(tagInfo.getPermanentStatus()).toString());
        }
        {
            int offset = 40 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int key = (android.os.Process.myPid() >> 22) + 2948;
            char letter = (char) View.MeasureSpec.getSize(0);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(new StringBuilder().append(((String) holder[0]).intern()).append(tagInfo.getCurrentStatus()).toString());
        }
        p4_AndroidApduHandler = (p4_getReader + 113) % 128;
        return tagInfo;
    }

    /**
     * @return the card UID.
     */
    @Override
    public byte[] getCardUID() {
        {
            int offset = TextUtils.indexOf("", "") + 24;
            int key = 2987 - TextUtils.indexOf("", '0', 0);
            char letter = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 34848);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(((String) holder[0]).intern());
        }
        // Raw UID bytes from MFPGetCardUIDCommand, logged and returned unchanged.
        // doOriginalityCheck handles a null or empty result with its GetVersion fallback.
        byte[] cardUid = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPGetCardUIDCommand());
        {
            StringBuilder sb = new StringBuilder();
            int offset = 19 - TextUtils.getTrimmedLength("");
            int key = 3012 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            char letter = (char) (53976 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(LogFormat.appendBytes((ByteFormatter) LogFormat.appendText(sb, (String) holder[0]), cardUid, sb));
        }
        int state = p4_AndroidApduHandler + 67;
        p4_getReader = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return cardUid;
    }

    /**
     * @return NXP Manufacturer UID, read as the card UID.
     */
    @Override
    public byte[] getManufacturerUID() {
        p4_AndroidApduHandler = (p4_getReader + 89) % 128;
        // There is no separate command: the manufacturer UID is whatever getCardUID returns,
        // including its logging and card round trip.
        byte[] manufacturerUID = getCardUID();
        p4_getReader = (p4_AndroidApduHandler + 111) % 128;
        return manufacturerUID;
    }

    /**
     * @return The UID of Tag
     */
    @Override
    public byte[] getUID() {
        {
            int offset = 18 - TextUtils.indexOf("", '0', 0, 0);
            int key = 3041 - (KeyEvent.getMaxKeyCode() >> 16);
            char letter = (char) (TextUtils.lastIndexOf("", '0') + 1);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(((String) holder[0]).intern());
        }
        // Unlike getCardUID, this goes through MFPGetUID built from the module holder rather than
        // through the command controller.
        byte[] genericUID = new MFPGetUID(customModules).getUID();
        {
            StringBuilder sb = new StringBuilder();
            int offset = View.resolveSizeAndState(0, 0, 0) + 15;
            int key = (ViewConfiguration.getPressedStateDuration() >> 16) + 3060;
            char letter = (char) (-16759235 - Color.rgb(0, 0, 0));
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(LogFormat.appendBytes((ByteFormatter) LogFormat.appendText(sb, (String) holder[0]), genericUID, sb));
        }
        p4_AndroidApduHandler = (p4_getReader + 91) % 128;
        return genericUID;
    }

    /**
     * Reads the version of the given key.
     *
     * @param keyNo number of the key.
     * @return keyVersion.
     */
    @Override
    public byte getKeyVersion(int keyNo) {
        {
            StringBuilder sb = new StringBuilder();
            int offset = Color.green(0) + 40;
            float maxVolume = AudioTrack.getMaxVolume();
            int key = 1303 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            float maxVolume1 = AudioTrack.getMaxVolume();
            char letter = (char) ((maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) - 1);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(LogFormat.appendInt(keyNo, (String) holder[0], sb));
        }
        // keyNo is narrowed to a byte for the command. The result is unboxed from Byte, so a null
        // result would throw NullPointerException here.
        byte keyVersion = ((Byte) MIFAREPrimeCommandController.INS.executeCommand(new MFPGetKeyVersionCommand((byte) keyNo)))
                .byteValue();
        {
            StringBuilder sb = new StringBuilder();
            int offset = KeyEvent.keyCodeFromString("") + 25;
            int key = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1342;
            float complexValue = TypedValue.complexToFloat(0);
            char letter = (char) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(LogFormat.appendInt(keyVersion, (String) holder[0], sb));
        }
        int state = p4_getReader + 83;
        p4_AndroidApduHandler = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return keyVersion;
    }

    /**
     * It fetches the delivery type
     *
     * @return value of delivery type.
     */
    @Override
    public String getDeliveryType() {
        p4_AndroidApduHandler = (p4_getReader + 121) % 128;
        String deliveryType;
        {
            // No card access: the value is a constant string decoded from the table and interned
            // on each call.
            int offset = 10 - View.resolveSize(0, 0);
            int key = 3031 - Color.alpha(0);
            char letter = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 8381);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            deliveryType = ((String) holder[0]).intern();
        }
        p4_getReader = (p4_AndroidApduHandler + 45) % 128;
        return deliveryType;
    }

    /**
     * @return the reader of this tag
     */
    @Override
    public NfcReader getReader() {
        int state = p4_AndroidApduHandler = (p4_getReader + 113) % 128;
        // Returns the reader stored in customModules.storage, the same storage object the
        // constructor installed as the APDU handler. The cast assumes it is an NfcReader.
        NfcReader reader = (NfcReader) customModules.storage.reader;
        p4_getReader = (state + 21) % 128;
        return reader;
    }

    /**
     * It returns the NTAG total memory.
     *
     * @return total memory
     */
    @Override
    public int getTotalMemory() {
        int state = (p4_AndroidApduHandler = (p4_getReader + 25) % 128) + 85;
        p4_getReader = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        // Fixed value; the card is not queried.
        return 416;
    }

    @Override
    public CardType getType() {
        p4_AndroidApduHandler = (p4_getReader + 111) % 128;
        // Constant type; no card access.
        CardType cardType = CardType.NTAG424DNATT;
        p4_AndroidApduHandler = (p4_getReader + 97) % 128;
        return cardType;
    }

    /**
     * It gets file settings
     *
     * @return NTAG424DNATTFileSettings parsed from the card response
     */
    @Override
    public NTAG424DNATTFileSettings getFileSettings(int fileNo) {
        {
            StringBuilder sb = new StringBuilder();
            int offset = 44 - TextUtils.getTrimmedLength("");
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int key = 1461 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            char letter = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            // This first log happens before validateNTAG424TTDNAFileNumber, so an invalid number
            // is logged and then rejected before any command is sent.
            logDebug(LogFormat.appendInt(fileNo, (String) holder[0], sb));
        }
        ParameterValidator.validateNTAG424TTDNAFileNumber(fileNo);
        // The raw settings bytes are logged and then parsed. readData, writeData,
        // changeFileSettings and getFileCounters all call this method, so each of them costs one
        // GetFileSettings round trip.
        byte[] fileSetting = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPGetFileSettings(fileNo));
        {
            StringBuilder b1 = new StringBuilder();
            int offset = TextUtils.lastIndexOf("", '0') + 20;
            int key = 1504 - KeyEvent.normalizeMetaState(0);
            char letter = (char) KeyEvent.getDeadChar(0, 0);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(ByteLog.appendBytes((ByteFormatter) LogFormat.appendText(b1, (String) holder[0]), fileSetting, b1));
        }
        {
            int offset = 29 - KeyEvent.normalizeMetaState(0);
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int key = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1524;
            long threadTime = SystemClock.currentThreadTimeMillis();
            char letter = (char) (45717 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(((String) holder[0]).intern());
        }
        NTAG424DNATTFileSettings fileSettings = NTAG424DNATTFileSettingsHelper.parse(fileSetting);
        p4_getReader = (p4_AndroidApduHandler + 41) % 128;
        return fileSettings;
    }

    /**
     * Reads the file counters of a file with SDM enabled.
     *
     * @return the counters, or null when SDM is not enabled for the file
     */
    @Override
    public byte[] getFileCounters(int fileNo) {
        p4_AndroidApduHandler = (p4_getReader + 5) % 128;
        {
            int offset = 28 - TextUtils.lastIndexOf("", '0', 0);
            int key = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2561;
            char letter = (char) (ViewConfiguration.getTapTimeout() >> 16);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(((String) holder[0]).intern());
        }
        // The file number is validated here and again inside getFileSettings. Counters are
        // requested only when the parsed settings are non-null and report SDM as enabled.
        ParameterValidator.validateNTAG424TTDNAFileNumber(fileNo);
        NTAG424DNATTFileSettings fileSettings = getFileSettings(fileNo);
        if (fileSettings != null && fileSettings.isSDMEnabled()) {
            // The settings are validated before the counters command is built from both the file
            // number and the settings.
            ParameterValidator.validateNTAG424DNATTFileSettings(fileSettings);
            byte[] counter = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(
                    new NTAG424DNATTGetFileCounters(fileNo, fileSettings));
            {
                StringBuilder sb = new StringBuilder();
                int offset = 24 - TextUtils.getTrimmedLength("");
                int key = Gravity.getAbsoluteGravity(0, 0) + 2629;
                char letter = (char) (-1 - TextUtils.indexOf("", '0', 0));
                Object[] holder = new Object[1];
                decodeString(offset, key, letter, holder);
                logDebug(LogFormat.appendBytes((ByteFormatter) LogFormat.appendText(sb, (String) holder[0]), counter, sb));
            }
            int state = p4_getReader + 59;
            p4_AndroidApduHandler = state % 128;
            if (state % 2 == 0) {
                int trap = 24 / 0;
            }
            return counter;
        } else {
            {
                // Without SDM the condition goes to ErrorReporter2 rather than being thrown. If
                // report returns, the method ends with null, so callers must check for it.
                int offset = 39 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                int key = 2590 - (ViewConfiguration.getPressedStateDuration() >> 16);
                char letter = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                Object[] holder = new Object[1];
                decodeString(offset, key, letter, holder);
                ErrorReporter2.report(((String) holder[0]).intern());
            }
        }
        return null;
    }

    /**
     * It checks NXP tag.
     *
     * @return boolean value of NXP tag.
     */
    @Override
    public boolean isNXP() {
        p4_AndroidApduHandler = (p4_getReader + 83) % 128;
        // Fetches the whole version response and compares only its first byte with 0x04. Each call
        // is a full GetVersion round trip, and an empty response throws
        // ArrayIndexOutOfBoundsException.
        if (getVersion()[0] == 0x04) {
            p4_getReader = (p4_AndroidApduHandler + 9) % 128;
            return true;
        } else {
            return false;
        }
    }

    /**
     * @return the version information of the card
     */
    @Override
    public byte[] getVersion() {
        {
            int offset = 21 - Color.argb(0, 0, 0, 0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int key = 427 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            char letter = (char) Drawable.resolveOpacity(0, 0);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(((String) holder[0]).intern());
        }
        // Raw GetVersion response. Other methods index into it: isNXP reads byte 0,
        // doOriginalityCheck copies bytes 14 to 20, and readSignature takes characters 28 to 41 of
        // its text form.
        byte[] version = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPGetVersionCommand());
        {
            StringBuilder sb = new StringBuilder();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int offset = 38 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            int key = View.resolveSizeAndState(0, 0, 0) + 447;
            char letter = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(ByteLog.appendBytes((ByteFormatter) LogFormat.appendText(sb, (String) holder[0]), version, sb));
        }
        p4_getReader = (p4_AndroidApduHandler + 105) % 128;
        return version;
    }

    /**
     * Reads binary data from the currently selected file; the same as isoReadBinary(null, offset, length).
     */
    @Override
    public byte[] isoReadBinary(int offset, int length) {
        // readNDEF uses this form after selecting the NDEF application and file.
        return isoReadBinary(null, offset, length);
    }

    /**
     * Reads binary data from a file after checking that offset and length are not negative.
     */
    @Override
    public byte[] isoReadBinary(byte[] fileId, int readOffset, int readLength) {
        {
            int offset = 27 - TextUtils.indexOf("", "", 0);
            float minVolume = AudioTrack.getMinVolume();
            int key = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2171;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char letter = (char) (16455 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(((String) holder[0]).intern());
        }
        {
            int offset = 6 - TextUtils.lastIndexOf("", '0', 0, 0);
            int key = Drawable.resolveOpacity(0, 0) + 1552;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char letter = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 6197);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            // Offset and length are each checked to be non-negative, and each check receives a
            // decoded field name for its error.
            ParameterValidator.validateNonNegative(readOffset, ((String) holder[0]).intern());
        }
        {
            int offset = 11 - MotionEvent.axisFromString("");
            int key = 2198 - Color.red(0);
            char letter = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            ParameterValidator.validateNonNegative(readLength, ((String) holder[0]).intern());
        }
        StringBuilder sb = new StringBuilder();
        StringBuilder withFileId;
        {
            int offset = 33 - ExpandableListView.getPackedPositionChild(0L);
            int key = ExpandableListView.getPackedPositionType(0L) + 2210;
            char letter = (char) (android.os.Process.myPid() >> 22);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            // The log line is built as: a label, fileId in hex, the offset label and value, then
            // the length label and value.
            withFileId = sb.append(((ByteFormatter) LogFormat.appendText(sb, (String) holder[0])).toHexString(fileId));
        }
        StringBuilder withOffset;
        {
            int offset = TextUtils.indexOf("", '0') + 9;
            long uptimeMillis = SystemClock.uptimeMillis();
            int key = 2245 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            char letter = (char) (35599 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            withOffset = withFileId.append(((String) holder[0]).intern()).append(readOffset);
        }
        {
            int offset = 14 - View.MeasureSpec.getSize(0);
            int key = ExpandableListView.getPackedPositionType(0L) + 2252;
            long threadTime = SystemClock.currentThreadTimeMillis();
            char letter = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 19003);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(LogFormat.appendInt(readLength, (String) holder[0], withOffset));
        }
        // The bytes returned by MFPReadBinaryCommand are logged and returned unchanged.
        byte[] data = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(
                new MFPReadBinaryCommand(fileId, readOffset, readLength));
        {
            StringBuilder b1 = new StringBuilder();
            int offset = 23 - TextUtils.lastIndexOf("", '0', 0);
            int key = 2266 - View.resolveSize(0, 0);
            char letter = (char) (34886 - Color.blue(0));
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(ByteLog.appendBytes((ByteFormatter) LogFormat.appendText(b1, (String) holder[0]), data, b1));
        }
        p4_getReader = (p4_AndroidApduHandler + 75) % 128;
        return data;
    }

    /**
     * Selects an application by its DF name.
     */
    @Override
    public byte[] isoSelectApplicationByDFName(byte[] dfName) {
        {
            int offset = 39 - TextUtils.indexOf("", '0');
            int key = TextUtils.getCapsMode("", 0, 0) + 1856;
            char letter = (char) (TextUtils.indexOf("", "", 0) + 64817);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(((String) holder[0]).intern());
        }
        // The DF name is validated after the first log and before it is logged as hex and sent.
        ParameterValidator.validateFileDFName(dfName);
        {
            StringBuilder sb = new StringBuilder();
            int offset = KeyEvent.getDeadChar(0, 0) + 53;
            int key = 1896 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            char letter = (char) TextUtils.getCapsMode("", 0, 0);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(ByteLog.appendBytes((ByteFormatter) LogFormat.appendText(sb, (String) holder[0]), dfName, sb));
        }
        // The select response is returned to the caller; writeNDEF and readNDEF ignore it.
        byte[] response = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPSelectApplicationByDFName(dfName));
        {
            StringBuilder sb = new StringBuilder();
            int offset = AndroidCharacter.getMirror('0') - 11;
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int key = 1948 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            char letter = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(LogFormat.appendBytes((ByteFormatter) LogFormat.appendText(sb, (String) holder[0]), response, sb));
        }
        p4_AndroidApduHandler = (p4_getReader + 57) % 128;
        return response;
    }

    /**
     * Selects an application or file by its file identifier.
     */
    @Override
    public byte[] isoSelectApplicationByFileID(byte[] fileId) {
        {
            int offset = 40 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            int key = 1986 - TextUtils.indexOf("", "", 0);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char letter = (char) (13906 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(((String) holder[0]).intern());
        }
        // The file identifier is validated after the first log and before it is logged and sent.
        ParameterValidator.validateFileIdentifier(fileId);
        {
            StringBuilder sb = new StringBuilder();
            int offset = TextUtils.indexOf("", "") + 61;
            int key = TextUtils.indexOf("", '0') + 2027;
            char letter = (char) Color.argb(0, 0, 0, 0);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(ByteLog.appendBytes((ByteFormatter) LogFormat.appendText(sb, (String) holder[0]), fileId, sb));
        }
        // The response is logged as bytes and returned; the NDEF methods ignore it.
        byte[] response = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPSelectApplicationOrFileCommand(fileId));
        {
            StringBuilder sb = new StringBuilder();
            int offset = 36 - TextUtils.indexOf("", '0');
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int key = 2088 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            char letter = (char) (-16734122 - Color.rgb(0, 0, 0));
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(ByteLog.appendBytes((ByteFormatter) LogFormat.appendText(sb, (String) holder[0]), response, sb));
        }
        int state = p4_getReader + 3;
        p4_AndroidApduHandler = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return response;
    }

    /**
     * Implements INTAG424DNATT. Most methods log their inputs, check them, then send one command
     * through MIFAREPrimeCommandController.INS and log the result.
     */
    // Counters stepped by the control-flow checks in the methods below.
    private static int p5_flowCounter;
    private static int flowIndex;

    /**
     * Sends the PICC select with no logging or validation.
     */
    @Override
    public void isoSelectPICC() {
        MIFAREPrimeCommandController.INS.executeCommand(new MFPSelectPICCCommand());
        p5_flowCounter = (flowIndex + 37) % 128;
    }

    @Override
    public void isoUpdateBinary(byte[] sfi, int offset, byte[] data) {
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] startMessage = new Object[1];
        decodeString(KeyEvent.keyCodeFromString("") + 29, 2290 - (ViewConfiguration.getScrollBarSize() >> 8), (char) (45923 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), startMessage);
        logDebug(((String) startMessage[0]).intern());
        // Offset and data are validated right after the first log, before the detailed log and the
        // write. sfi is not validated here, and writeNDEF passes null for it.
        ParameterValidator.validateUpdateBinaryParamsFor424DNA(offset, data);
        StringBuilder builder = new StringBuilder();
        long threadTime = SystemClock.currentThreadTimeMillis();
        Object[] sfiLabel = new Object[1];
        decodeString(37 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), android.os.Process.getGidForName("") + 2320, (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), sfiLabel);
        // sfi is turned into text by SslPlatform.decodeString, a byte converter with no connection
        // to this class's static decodeString.
        builder.append(((SslPlatform) ConfigUtils.appendInternedAndGet(builder, (String) sfiLabel[0])).decodeString(sfi));
        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] offsetLabel = new Object[1];
        decodeString(8 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 2245, (char) ((android.os.Process.myPid() >> 22) + 35599), offsetLabel);
        StringDecoder2.appendIntWithLabel(offset, (String) offsetLabel[0], builder);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] dataLabel = new Object[1];
        decodeString((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 7, View.MeasureSpec.getMode(0) + 2355, (char) (33494 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)), dataLabel);
        logDebug(StringDecoder2.appendHexAndBuild((SslPlatform) ConfigUtils.appendInternedAndGet(builder, (String) dataLabel[0]), data, builder));
        // A single update command carries sfi, offset and data.
        MIFAREPrimeCommandController.INS.executeCommand(new MFPUpdateBinaryCommand(sfi, offset, data));
        int counter = p5_flowCounter + 37;
        flowIndex = counter % 128;
        if (counter % 2 == 0) {
            int trap = 36 / 0;
        }
    }

    @Override
    public byte[] readData(int fileNo, int offset, int length, MFPCard.CommunicationMode communicationMode, byte keyNo, byte algorithmType) {
        // All argument checks come first: the file number, a non-negative offset and length, and a
        // non-null communication mode. keyNo and algorithmType are only logged, not checked.
        ParameterValidator.validateNTAG424TTDNAFileNumber(fileNo);
        float pointLength = PointF.length(0.0F, 0.0F);
        Object[] offsetName = new Object[1];
        decodeString(View.combineMeasuredStates(0, 0) + 7, (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1552, (char) (Color.red(0) + 6198), offsetName);
        ParameterValidator.validateNonNegative(offset, ((String) offsetName[0]).intern());
        Object[] lengthName = new Object[1];
        decodeString(TextUtils.indexOf("", "", 0) + 7, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1559, (char) (48 - AndroidCharacter.getMirror('0')), lengthName);
        ParameterValidator.validateNonNegative(length, ((String) lengthName[0]).intern());
        ParameterValidator.validateNotNull(communicationMode);
        StringBuilder builder = new StringBuilder();
        float pointLength2 = PointF.length(0.0F, 0.0F);
        Object[] fileNoLabel = new Object[1];
        decodeString(Color.alpha(0) + 51, 1639 - Drawable.resolveOpacity(0, 0), (char) (pointLength2 > 0.0F ? 1 : pointLength2 == 0.0F ? 0 : -1), fileNoLabel);
        StringBuilder append = builder.append(((String) fileNoLabel[0]).intern()).append(fileNo);
        Object[] offsetLabel = new Object[1];
        decodeString(TextUtils.getOffsetAfter("", 0) + 9, View.MeasureSpec.getSize(0) + 1600, (char) (-1 - TextUtils.indexOf("", '0', 0, 0)), offsetLabel);
        StringBuilder append2 = append.append(((String) offsetLabel[0]).intern()).append(offset);
        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
        float minVolume = AudioTrack.getMinVolume();
        Object[] lengthLabel = new Object[1];
        decodeString(57 - AndroidCharacter.getMirror('0'), (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 1609, (char) (20557 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)), lengthLabel);
        StringBuilder append3 = append2.append(((String) lengthLabel[0]).intern()).append(length);
        Object[] modeLabel = new Object[1];
        decodeString(11 - TextUtils.getOffsetAfter("", 0), TextUtils.indexOf("", "") + 1690, (char) (42841 - Color.blue(0)), modeLabel);
        StringBuilder append4 = append3.append(((String) modeLabel[0]).intern()).append(communicationMode);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] keyNoLabel = new Object[1];
        decodeString(13 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), (ViewConfiguration.getEdgeSlop() >> 16) + 1701, (char) (27991 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), keyNoLabel);
        StringBuilder append5 = append4.append(((String) keyNoLabel[0]).intern()).append(keyNo);
        Object[] algorithmLabel = new Object[1];
        decodeString(TextUtils.indexOf("", "") + 18, TextUtils.lastIndexOf("", '0', 0, 0) + 1715, (char) (KeyEvent.getMaxKeyCode() >> 16), algorithmLabel);
        logDebug(ConfigUtils.appendByteAndBuild(algorithmType, (String) algorithmLabel[0], append5));
        // Settings are read from the card and checked three ways: the settings are valid, their
        // serialized form is non-empty, and the file is a data file. readDataGetFileSize then
        // supplies the file size passed to the helper.
        NTAG424DNATTFileSettings fileSettings = getFileSettings(fileNo);
        ParameterValidator.validateNTAG424DNATTFileSettings(fileSettings);
        ParameterValidator.validateNullOrEmpty(MFPDESFireFile.FileSettings.toByteArray(fileSettings));
        ParameterValidator.validateDataFileType(fileSettings);
        int fileSize = ParameterValidator.readDataGetFileSize(fileSettings);
        // The helper takes fileNo, then length, then offset, followed by mode, key number,
        // algorithm and file size. Length comes before offset, unlike this method's parameters.
        byte[] out = this.mNTAG424DNATTHelper.readDataWithCommModeAndAccessRightsHelper(fileNo, length, offset, communicationMode, keyNo, algorithmType, fileSize);
        StringBuilder builder2 = new StringBuilder();
        long groupPosition2 = ExpandableListView.getPackedPositionForGroup(0);
        Object[] resultLabel = new Object[1];
        decodeString(21 - (groupPosition2 < 0L ? -1 : groupPosition2 == 0L ? 0 : 1), 1617 - TextUtils.lastIndexOf("", '0', 0, 0), (char) View.getDefaultSize(0, 0), resultLabel);
        logDebug(ConfigUtils.appendBytesAndBuild((SslPlatform) ConfigUtils.appendInternedAndGet(builder2, (String) resultLabel[0]), out, builder2));
        flowIndex = (p5_flowCounter + 31) % 128;
        return out;
    }

    // The six methods below are declared by INTAG424DNATT but had no body in this class. They
    // delegate as NTAG424DNAImpl's do: by file settings read from the card, through the read
    // helper, and through MFPWriteDataCommand.

    @Override
    public byte[] readData(int fileNo, int offset, int length) {
        // Reads the current settings from the card and delegates, so each call costs a
        // GetFileSettings round trip.
        return readData(fileNo, offset, length, getFileSettings(fileNo));
    }

    /**
     * Uses the settings the caller supplies, so no settings are read from the card. The settings
     * are not validated in this form.
     */
    @Override
    public byte[] readData(int fileNo, int offset, int length, NTAG424DNATTFileSettings fileSettings) {
        // The helper takes length before offset.
        return mNTAG424DNATTHelper.readDataHelper(fileNo, length, offset, fileSettings);
    }

    @Override
    public void writeData(int fileNo, int offset, byte[] data) {
        // Same settings round trip as the three-argument readData, then delegates to the settings
        // form.
        writeData(fileNo, offset, data, getFileSettings(fileNo));
    }

    @Override
    public void writeData(int fileNo, int offset, byte[] data, NTAG424DNATTFileSettings fileSettings) {
        // The communication mode and the write and read-write access key numbers are taken from
        // the settings.
        writeData(fileNo, offset, data, fileSettings.getCommunicationMode(), fileSettings.getWriteAccess(),
                fileSettings.getReadWriteAccess());
    }

    @Override
    public void writeData(int fileNo, int offset, byte[] data, MFPCard.CommunicationMode communicationMode,
            byte writeAccessKey, byte readWriteAccessKey) {
        // No validation or logging: the arguments go straight into MFPWriteDataCommand.
        MIFAREPrimeCommandController.INS.executeCommand(new MFPWriteDataCommand(fileNo, offset, data, communicationMode,
                writeAccessKey, readWriteAccessKey));
    }

    @Override
    public void writeNDEF(NdefData ndefData) {
        // The application is selected first, then the file ID. isoUpdateBinary below passes a null
        // sfi, so the write depends on these two selects having just run.
        isoSelectApplicationByDFName(this.appDFName);
        isoSelectApplicationByFileID(this.ndefFileId);
        // The payload must be an NdefPayload wrapping an android.nfc.NdefMessage. Any other type
        // fails with ClassCastException after the selects but before any write.
        byte[] message = ((android.nfc.NdefMessage) ((NdefPayload) ndefData).payload).toByteArray();
        // Two length bytes (big-endian) followed by the NDEF message.
        byte[][] parts = {{(byte) (message.length >> 8), (byte) message.length}, message};
        // concatAll joins the length prefix and the message, and the result is written at offset
        // 0. For a 300-byte message the prefix is 0x01 0x2C. Only the low 16 bits of the length
        // fit, so a 65,537-byte message would get the prefix 0x00 0x01.
        isoUpdateBinary(null, 0, ((SslPlatform) CacheHolder.getCache()).concatAll(parts));
    }

    @Override
    public NdefData readNDEF() {
        Object[] startMessage = new Object[1];
        decodeString(15 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), View.MeasureSpec.getMode(0) + 3299, (char) TextUtils.getOffsetAfter("", 0), startMessage);
        logDebug(((String) startMessage[0]).intern());
        isoSelectApplicationByDFName(this.appDFName);
        isoSelectApplicationByFileID(this.ndefFileId);
        // Reads the two-byte length prefix at offset 0 of the selected file.
        byte[] isoReadBinary = isoReadBinary(0, 2);
        if (isoReadBinary != null) {
            int counter = p5_flowCounter + 39;
            flowIndex = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            if (isoReadBinary.length != 0) {
                // reverseBytes and then bytesToInt turn the prefix into the message length. The
                // message is then read from offset 2, just after the prefix, and wrapped as raw
                // bytes in a new NdefPayload.
                byte[] lengthBytes = ((SslPlatform) CacheHolder.getCache()).reverseBytes(isoReadBinary);
                byte[] ndefBytes = isoReadBinary(2, ((SslPlatform) CacheHolder.getCache()).bytesToInt(lengthBytes));
                StringBuilder builder = new StringBuilder();
                float maxVolume = AudioTrack.getMaxVolume();
                Object[] dataLabel = new Object[1];
                decodeString((android.os.Process.myPid() >> 22) + 17, Drawable.resolveOpacity(0, 0) + 3314, (char) (63071 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), dataLabel);
                logDebug(StringDecoder2.appendHexAndBuild((SslPlatform) ConfigUtils.appendInternedAndGet(builder, (String) dataLabel[0]), ndefBytes, builder));
                return new NdefPayload(ndefBytes);
            }
        }
        // A null or empty prefix read is logged, and the method returns null rather than an empty
        // payload.
        long threadTime = SystemClock.currentThreadTimeMillis();
        Object[] emptyMessage = new Object[1];
        decodeString(TextUtils.indexOf("", '0', 0, 0) + 23, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 3330, (char) (46948 - (ViewConfiguration.getTapTimeout() >> 16)), emptyMessage);
        logDebug(((String) emptyMessage[0]).intern());
        int counter = p5_flowCounter + 115;
        flowIndex = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return null;
    }

    @Override
    public byte[] readSignature() {
        Object[] startMessage = new Object[1];
        decodeString(32 - Color.green(0), (ViewConfiguration.getFadingEdgeLength() >> 16) + 2362, (char) (39634 - TextUtils.indexOf("", "", 0, 0)), startMessage);
        logDebug(((String) startMessage[0]).intern());
        // The authentication state is read before any command is sent, so it reflects sessions set
        // up by earlier calls.
        boolean isAuthenticated = MFPSecureMessagingManager.getIns().isAuthenticated();
        CryptoProvider converter = CacheHolder.getCache();
        byte[] version = getVersion();
        // The version bytes are turned into text and 14 characters, from index 28 up to 41, are
        // taken. A string shorter than 42 characters throws StringIndexOutOfBoundsException.
        String substring = ((SslPlatform) converter).decodeString(version).substring(28, 42);
        StringBuilder builder = new StringBuilder();
        Object[] versionLabel = new Object[1];
        decodeString(6 - Color.blue(0), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2394, (char) (android.os.Process.getGidForName("") + 12836), versionLabel);
        StringBuilder append = builder.append(((String) versionLabel[0]).intern()).append(substring);
        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] authLabel = new Object[1];
        decodeString((ViewConfiguration.getFadingEdgeLength() >> 16) + 11, 2400 - KeyEvent.normalizeMetaState(0), (char) (1 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1)), authLabel);
        logDebug(FlagFormatter.appendFlag((String) authLabel[0], append, isAuthenticated));
        Object[] compareValue = new Object[1];
        decodeString(14 - TextUtils.getOffsetAfter("", 0), 2410 - ImageFormat.getBitsPerPixel(0), (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 14848), compareValue);
        // When those characters equal a decoded constant and no session is authenticated, the
        // condition is reported and null is returned without a read. In every other case the
        // signature command is sent.
        if (substring.equals(((String) compareValue[0]).intern())) {
            int counter = p5_flowCounter + 5;
            flowIndex = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            if (!isAuthenticated) {
                Object[] reportText = new Object[1];
                decodeString((ViewConfiguration.getTapTimeout() >> 16) + 91, View.combineMeasuredStates(0, 0) + 2425, (char) (ImageFormat.getBitsPerPixel(0) + 1), reportText);
                ErrorReporter2.report(((String) reportText[0]).intern());
                return null;
            }
        }
        // The signature bytes and their length are logged. bArr.length would throw
        // NullPointerException if the command returned null.
        byte[] bArr = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadSignatureCommand());
        StringBuilder builder2 = new StringBuilder();
        Object[] signatureLabel = new Object[1];
        decodeString(TextUtils.indexOf("", "") + 26, 2516 - Gravity.getAbsoluteGravity(0, 0), (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 1752), signatureLabel);
        logDebug(ConfigUtils.appendBytesAndBuild((SslPlatform) ConfigUtils.appendInternedAndGet(builder2, (String) signatureLabel[0]), bArr, builder2));
        StringBuilder builder3 = new StringBuilder();
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] lengthLabel = new Object[1];
        decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 18, MotionEvent.axisFromString("") + 2543, (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 2336), lengthLabel);
        logDebug(builder3.append(((String) lengthLabel[0]).intern()).append(bArr.length).toString());
        int counter = p5_flowCounter + 65;
        flowIndex = counter % 128;
        if (counter % 2 == 0) {
            int trap = 57 / 0;
        }
        return bArr;
    }

    @Override
    public void setCapabilityData(boolean enable, byte[] capDataPDCap2) {
        // The capability data length is checked before anything is logged or generated.
        ParameterValidator.validatePDCap2DataLength(capDataPDCap2);
        StringBuilder builder = new StringBuilder();
        Object[] enableLabel = new Object[1];
        decodeString((ViewConfiguration.getScrollBarSize() >> 8) + 44, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 837, (char) (Drawable.resolveOpacity(0, 0) + 6543), enableLabel);
        builder.append(((String) enableLabel[0]).intern());
        builder.append(enable);
        Object[] dataLabel = new Object[1];
        decodeString(TextUtils.getOffsetAfter("", 0) + 12, AndroidCharacter.getMirror('0') + 833, (char) (Color.blue(0) + 64406), dataLabel);
        logDebug(StringDecoder2.appendHexAndBuild((SslPlatform) ConfigUtils.appendInternedAndGet(builder, (String) dataLabel[0]), capDataPDCap2, builder));
        byte[] generateCapabilityDataConfig = MFPSetConfigDataHelper.generateCapabilityDataConfig(enable, capDataPDCap2);
        // The helper output is split: the first byte is the configuration option and the remaining
        // bytes, if any, are its data. For [o, x, y] the command gets o and {x, y}; for [o] it
        // gets o and null. An empty result throws ArrayIndexOutOfBoundsException at index 0.
        byte b = generateCapabilityDataConfig[0];
        byte[] configData;
        if (generateCapabilityDataConfig.length > 1) {
            p5_flowCounter = (flowIndex + 119) % 128;
            configData = Arrays.copyOfRange(generateCapabilityDataConfig, 1, generateCapabilityDataConfig.length);
            p5_flowCounter = (flowIndex + 51) % 128;
        } else {
            configData = null;
        }
        MIFAREPrimeCommandController.INS.executeCommand(new MFPSetConfigurationCommand(b, configData));
        Object[] doneMessage = new Object[1];
        decodeString((android.os.Process.myTid() >> 22) + 30, 893 - Color.alpha(0), (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), doneMessage);
        logDebug(((String) doneMessage[0]).intern());
    }

    /**
     * enable, the attempt count and the seconds are not checked here. They are logged and passed
     * to the helper, and only the helper's output is validated.
     */
    @Override
    public void setFailedAuthenticationCounterConfiguration(boolean enable, int noOfFailedAttempts, int seconds) {
        StringBuilder builder = new StringBuilder();
        Object[] enableLabel = new Object[1];
        decodeString(TextUtils.indexOf("", '0', 0) + 89, 922 - (byte) KeyEvent.getModifierMetaStateMask(), (char) (MotionEvent.axisFromString("") + 1), enableLabel);
        StringBuilder append = builder.append(((String) enableLabel[0]).intern()).append(enable);
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] attemptsLabel = new Object[1];
        decodeString(android.os.Process.getGidForName("") + 16, 1012 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1), (char) TextUtils.getOffsetBefore("", 0), attemptsLabel);
        StringBuilder append2 = append.append(((String) attemptsLabel[0]).intern()).append(noOfFailedAttempts);
        Object[] secondsLabel = new Object[1];
        decodeString(19 - (ViewConfiguration.getKeyRepeatDelay() >> 16), Gravity.getAbsoluteGravity(0, 0) + 1026, (char) (-1 - MotionEvent.axisFromString("")), secondsLabel);
        StringBuilder append3 = append2.append(((String) secondsLabel[0]).intern()).append(seconds);
        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] suffix = new Object[1];
        decodeString(-TextUtils.indexOf("", '0'), (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 1044, (char) (49003 - TextUtils.indexOf("", "")), suffix);
        logDebug(BindingRegistry.appendAndBuild(append3, (String) suffix[0]));
        byte[] generateFailedAuthenticationCounterConfig = MFPSetConfigDataHelper.generateFailedAuthenticationCounterConfig(enable, noOfFailedAttempts, seconds);
        Object[] errorMessage = new Object[1];
        decodeString(Drawable.resolveOpacity(0, 0) + 25, Color.red(0) + 774, (char) (16803 - View.MeasureSpec.getSize(0)), errorMessage);
        // The generated data is validated with a decoded error message before it is split into
        // option byte and data, using the same split as setCapabilityData.
        ParameterValidator.validateSetConfigDataGeneration(generateFailedAuthenticationCounterConfig, ((String) errorMessage[0]).intern());
        byte b = generateFailedAuthenticationCounterConfig[0];
        byte[] configData;
        if (generateFailedAuthenticationCounterConfig.length > 1) {
            flowIndex = (p5_flowCounter + 19) % 128;
            configData = Arrays.copyOfRange(generateFailedAuthenticationCounterConfig, 1, generateFailedAuthenticationCounterConfig.length);
            p5_flowCounter = (flowIndex + 97) % 128;
        } else {
            configData = null;
        }
        MIFAREPrimeCommandController.INS.executeCommand(new MFPSetConfigurationCommand(b, configData));
        Object[] doneMessage = new Object[1];
        decodeString(61 - View.resolveSize(0, 0), 1045 - (byte) KeyEvent.getModifierMetaStateMask(), (char) Color.argb(0, 0, 0, 0), doneMessage);
        logDebug(((String) doneMessage[0]).intern());
    }

    private static int opaqueCounter;
    private static int opaqueState;

    @Override
    public void setHardwareConfiguration(MFPCard.HardwareOption hardwareOption) {
        // A null option is rejected before its toString is used in the log line.
        ParameterValidator.validateHardwareOptionForNull(hardwareOption);

        StringBuilder log = new StringBuilder();
        // Log messages are decoded at runtime into result[0]
        int length = TextUtils.indexOf("", "") + 61;
        int offset = 1107 - (android.os.Process.myPid() >> 22);
        char key = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 18234);
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        StringBuilder message = log.append(((String) result[0]).intern()).append(hardwareOption.toString());
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int length1 = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
        int offset1 = 1045 - KeyEvent.getDeadChar(0, 0);
        char key1 = (char) (TextUtils.indexOf("", '0', 0) + 49004);
        Object[] result1 = new Object[1];
        decodeString(length1, offset1, key1, result1);
        logDebug(StringBuilderHelper.appendToString(message, (String) result1[0]));

        byte[] data = MFPSetConfigDataHelper.generateHardwareConfigData(hardwareOption);// Build command

        // The first generated byte is the configuration option, and the remaining bytes become
        // optional parameters, or null when there are none. The array is not checked before index
        // 0 is read.
        byte hardwareConfig = data[0];

        byte[] optParameters;

        if (data.length > 1) {
            opaqueState = (opaqueCounter + 61) % 128;
            optParameters = Arrays.copyOfRange(data, 1, data.length);
        } else {
            opaqueState = (opaqueCounter + 105) % 128;
            optParameters = null;
        }

        MIFAREPrimeCommandController.INS.executeCommand(new MFPSetConfigurationCommand(hardwareConfig, optParameters));

        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int length2 = 41 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        float minVolume = AudioTrack.getMinVolume();
        int offset2 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1168;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char key2 = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 36621);
        Object[] result2 = new Object[1];
        decodeString(length2, offset2, key2, result2);
        logDebug(((String) result2[0]).intern());
    }


    @Override
    public void setPICCConfiguration(boolean enableRandomUID) {
        StringBuilder log = new StringBuilder();
        int length = 49 - Color.red(0);
        int offset = 483 - TextUtils.indexOf("", '0');
        char key = (char) (52212 - Color.argb(0, 0, 0, 0));
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        logDebug(LogFormatter.formatFlag((String) result[0], log, enableRandomUID));

        // No helper builds this data. Option byte 0 is sent with a single data byte: 2 when random
        // UID is enabled, 0 when it is not.
        byte[] optParams;
        if (enableRandomUID) {
            int counter = opaqueCounter + 17;
            opaqueState = counter % 128;
            if (counter % 2 == 0) {
                optParams = new byte[]{2};
                int trap = 94 / 0;
            } else {
                optParams = new byte[]{2};
            }
        } else {
            optParams = new byte[]{0};
        }

        // Build command
        MIFAREPrimeCommandController.INS.executeCommand(new MFPSetConfigurationCommand((byte) 0, optParams));

        int length1 = 34 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int offset1 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 533;
        long uptimeMillis = SystemClock.uptimeMillis();
        char key1 = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 62756);
        Object[] result1 = new Object[1];
        decodeString(length1, offset1, key1, result1);
        logDebug(((String) result1[0]).intern());
        int counter = opaqueCounter + 17;
        opaqueState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void setSecureMessagingConfig(boolean enableSunMessaging) {
        StringBuilder log = new StringBuilder();
        int length = 56 - ExpandableListView.getPackedPositionGroup(0L);
        int offset = 686 - Color.blue(0);
        float maxVolume = AudioTrack.getMaxVolume();
        char key = (char) (42778 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        logDebug(LogFormatter.formatFlag((String) result[0], log, enableSunMessaging));

        // The generated entries are logged as hex and validated before the first byte is split
        // off. The split works as in the other set methods.
        byte[] fileEntries = MFPSetConfigDataHelper.generateSecureMessagingConfig(enableSunMessaging);
        StringBuilder log1 = new StringBuilder();
        int length1 = 32 - (android.os.Process.myPid() >> 22);
        int offset1 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 742;
        char key1 = (char) (-16777216 - Color.rgb(0, 0, 0));
        Object[] result1 = new Object[1];
        decodeString(length1, offset1, key1, result1);
        logDebug(HexLogHelper.appendHex(LogMessageBuilder.appendMessage(log1, (String) result1[0]), fileEntries, log1));

        int length2 = 25 - ExpandableListView.getPackedPositionType(0L);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int offset2 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 773;
        char key2 = (char) (TextUtils.getCapsMode("", 0, 0) + 16803);
        Object[] result2 = new Object[1];
        decodeString(length2, offset2, key2, result2);
        ParameterValidator.validateSetConfigDataGeneration(fileEntries, ((String) result2[0]).intern());

        byte challengeResponse = fileEntries[0];
        byte[] optParameters;

        if (fileEntries.length > 1) {
            opaqueState = (opaqueCounter + 1) % 128;
            optParameters = Arrays.copyOfRange(fileEntries, 1, fileEntries.length);
        } else {
            opaqueCounter = (opaqueState + 19) % 128;
            optParameters = null;
        }

        // Build command
        MIFAREPrimeCommandController.INS.executeCommand(new MFPSetConfigurationCommand(challengeResponse, optParameters));

        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int length3 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 38;
        int offset3 = (byte) KeyEvent.getModifierMetaStateMask() + 800;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char key3 = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        Object[] result3 = new Object[1];
        decodeString(length3, offset3, key3, result3);
        logDebug(((String) result3[0]).intern());
    }


    @Override
    public void setTagTamperConfiguration(boolean enableTagTamper, byte tamperRepossessionOption) {
        StringBuilder log = new StringBuilder();
        int length = 59 - View.getDefaultSize(0, 0);
        int offset = ExpandableListView.getPackedPositionChild(0L) + 568;
        char key = (char) View.MeasureSpec.getMode(0);
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        StringBuilder message = log.append(((String) result[0]).intern()).append(enableTagTamper);
        int length1 = TextUtils.indexOf("", '0', 0) + 22;
        float maxVolume = AudioTrack.getMaxVolume();
        int offset1 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 625;
        char key1 = (char) Drawable.resolveOpacity(0, 0);
        Object[] result1 = new Object[1];
        decodeString(length1, offset1, key1, result1);
        // tamperRepossessionOption is logged as a byte and passed to the helper unchecked.
        logDebug(LogMessageBuilder.appendByte(tamperRepossessionOption, (String) result1[0], message));

        // Build command
        byte[] fileEntries = MFPSetConfigDataHelper.generateTagTamperConfigData(enableTagTamper, tamperRepossessionOption);

        // Unlike setSecureMessagingConfig and setFailedAuthenticationCounterConfiguration, the
        // generated array is not validated before index 0 is read. A result longer than one byte
        // sends its tail as parameters.
        byte hardwareConfig = fileEntries[0];
        byte[] optParameters;

        if (fileEntries.length > 1) {
            opaqueCounter = (opaqueState + 89) % 128;
            optParameters = Arrays.copyOfRange(fileEntries, 1, fileEntries.length);
            opaqueCounter = (opaqueState + 49) % 128;
        } else {
            optParameters = null;
        }

        MIFAREPrimeCommandController.INS.executeCommand(new MFPSetConfigurationCommand(hardwareConfig, optParameters));

        int length2 = View.resolveSizeAndState(0, 0, 0) + 39;
        int offset2 = 647 - (android.os.Process.myTid() >> 22);
        float complexToFloat = TypedValue.complexToFloat(0);
        char key2 = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 62071);
        Object[] result2 = new Object[1];
        decodeString(length2, offset2, key2, result2);
        logDebug(((String) result2[0]).intern());
    }


    @Override
    public boolean verifySecureDynamicMessagingMacWithAESMode(byte[] vUid, byte[] vReadCtr, byte[] responseEncPICCData, byte[] encFileData, byte[] vCmac) {
        int length = 26 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 2653;
        char key = (char) Color.argb(0, 0, 0, 0);
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        // vUid, vReadCtr, responseEncPICCData and vCmac are each logged as hex before any check;
        // encFileData is never logged.
        logDebug(((String) result[0]).intern());

        StringBuilder log = new StringBuilder();
        int length1 = 14 - Color.argb(0, 0, 0, 0);
        int offset1 = (android.os.Process.myPid() >> 22) + 2679;
        char key1 = (char) KeyEvent.keyCodeFromString("");
        Object[] result1 = new Object[1];
        decodeString(length1, offset1, key1, result1);
        logDebug(HexLogHelper.appendHex(LogMessageBuilder.appendMessage(log, (String) result1[0]), vUid, log));

        StringBuilder log1 = new StringBuilder();
        int length2 = View.getDefaultSize(0, 0) + 6;
        int offset2 = 2693 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        char key2 = (char) (AndroidCharacter.getMirror('0') - 48);
        Object[] result2 = new Object[1];
        decodeString(length2, offset2, key2, result2);
        logDebug(HexLogHelper.appendHex(LogMessageBuilder.appendMessage(log1, (String) result2[0]), vReadCtr, log1));

        StringBuilder log2 = new StringBuilder();
        int length3 = ExpandableListView.getPackedPositionChild(0L) + 11;
        int offset3 = 2699 - View.resolveSize(0, 0);
        char key3 = (char) (45629 - (ViewConfiguration.getScrollBarSize() >> 8));
        Object[] result3 = new Object[1];
        decodeString(length3, offset3, key3, result3);
        logDebug(HexLogHelper.appendHex(LogMessageBuilder.appendMessage(log2, (String) result3[0]), responseEncPICCData, log2));

        StringBuilder log3 = new StringBuilder();
        int length4 = 20 - View.MeasureSpec.getMode(0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int offset4 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2708;
        long uptimeMillis = SystemClock.uptimeMillis();
        char key4 = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 3403);
        Object[] result4 = new Object[1];
        decodeString(length4, offset4, key4, result4);
        logDebug(HexLogHelper.appendHex(LogMessageBuilder.appendMessage(log3, (String) result4[0]), vCmac, log3));

        // Checks run in this order, and each failure reports a decoded message and returns false:
        // an empty but non-null read counter, empty but non-null PICC data, a null encFileData,
        // then a null or empty CMAC. A null vReadCtr or responseEncPICCData passes, vUid is never
        // checked, and an empty encFileData is not rejected.
        if (vReadCtr != null && vReadCtr.length == 0) {
            int errorLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 23;
            int errorOffset = TextUtils.indexOf("", "") + 2729;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char errorKey = (char) (21133 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            Object[] errorResult = new Object[1];
            decodeString(errorLength, errorOffset, errorKey, errorResult);
            ErrorReporter2.report(((String) errorResult[0]).intern());
            return false;
        }
        if (responseEncPICCData != null && responseEncPICCData.length == 0) {
            int errorLength = TextUtils.getTrimmedLength("") + 33;
            int errorOffset = 2752 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            char errorKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] errorResult = new Object[1];
            decodeString(errorLength, errorOffset, errorKey, errorResult);
            ErrorReporter2.report(((String) errorResult[0]).intern());
            return false;
        }
        if (encFileData != null) {
            checkCmac: {
                if (vCmac != null) {
                    int counter = opaqueCounter + 115;
                    opaqueState = counter % 128;
                    if (counter % 2 == 0) {
                        int cmacLength = vCmac.length;
                        int trap = 39 / 0;
                        if (cmacLength == 0) {
                            break checkCmac;
                        }
                    } else if (vCmac.length == 0) {
                        break checkCmac;
                    }
                    // The MAC is computed by SUNMessageUtility only when encFileData is non-null
                    // and the CMAC is non-empty, and its result is returned directly.
                    boolean verified = SUNMessageUtility.verifySecureDynamicMessagingMacAESMode(customModules,
                            vUid, vReadCtr, responseEncPICCData, encFileData, vCmac);
                    int next = opaqueState + 1;
                    opaqueCounter = next % 128;
                    if (next % 2 != 0) {
                        throw null;
                    }
                    return verified;
                }
            }
            int errorLength = 30 - View.combineMeasuredStates(0, 0);
            int errorOffset = TextUtils.indexOf("", '0') + 2820;
            char errorKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 4150);
            Object[] errorResult = new Object[1];
            decodeString(errorLength, errorOffset, errorKey, errorResult);
            ErrorReporter2.report(((String) errorResult[0]).intern());
            return false;
        }
        int errorLength = MotionEvent.axisFromString("") + 35;
        int errorOffset = TextUtils.indexOf("", "", 0) + 2785;
        float complexToFloat = TypedValue.complexToFloat(0);
        char errorKey = (char) (57955 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        Object[] errorResult = new Object[1];
        decodeString(errorLength, errorOffset, errorKey, errorResult);
        ErrorReporter2.report(((String) errorResult[0]).intern());
        return false;
    }

    @Override
    public boolean verifySecureDynamicMessagingMacWithLRPMode(byte[] vUid, byte[] vReadCtr, byte[] responseEncPICCData, byte[] encFileData, byte[] vCmac) {
        // vUid must be non-null and non-empty; otherwise control falls to the final report. With a
        // valid UID the checks are an empty read counter, empty PICC data, a null or empty
        // encFileData, then a null or empty CMAC, each reporting and returning false. Unlike the
        // AES variant, an empty encFileData is rejected.
        if (vUid != null) {
            int counter = opaqueCounter + 13;
            int state = counter % 128;
            opaqueState = state;
            if (counter % 2 == 0) {
                throw null;
            }
            if (vUid.length != 0) {
                checkReadCtr: {
                    if (vReadCtr != null) {
                        int next = state + 111;
                        opaqueCounter = next % 128;
                        if (next % 2 != 0) {
                            int readCtrLength = vReadCtr.length;
                            int trap = 28 / 0;
                            if (readCtrLength != 0) {
                                break checkReadCtr;
                            }
                        } else if (vReadCtr.length != 0) {
                            break checkReadCtr;
                        }
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int errorLength = 24 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        int errorOffset = 2729 - TextUtils.getCapsMode("", 0, 0);
                        char errorKey = (char) (21132 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        Object[] errorResult = new Object[1];
                        decodeString(errorLength, errorOffset, errorKey, errorResult);
                        ErrorReporter2.report(((String) errorResult[0]).intern());
                        return false;
                    }
                }
                if (responseEncPICCData != null) {
                    state += 23;
                    opaqueCounter = state % 128;
                    if (responseEncPICCData.length == 0) {
                        int errorLength = 32 - TextUtils.indexOf("", '0');
                        int errorOffset = (ViewConfiguration.getTouchSlop() >> 8) + 2752;
                        char errorKey = (char) (android.os.Process.myPid() >> 22);
                        Object[] errorResult = new Object[1];
                        decodeString(errorLength, errorOffset, errorKey, errorResult);
                        ErrorReporter2.report(((String) errorResult[0]).intern());
                        return false;
                    }
                }
                if (encFileData != null && encFileData.length != 0) {
                    if (vCmac != null && vCmac.length != 0) {
                        // Reached only when all the checks above pass; SUNMessageUtility computes
                        // the LRP MAC check with the module holder.
                        return SUNMessageUtility.verifySecureDynamicMessagingMacLRPMode(customModules, vUid, vReadCtr, responseEncPICCData,
                                encFileData, vCmac);
                    }
                    int errorLength = Color.rgb(0, 0, 0) + 16777246;
                    int errorOffset = Color.argb(0, 0, 0, 0) + 2819;
                    char errorKey = (char) (Color.green(0) + 4149);
                    Object[] errorResult = new Object[1];
                    decodeString(errorLength, errorOffset, errorKey, errorResult);
                    ErrorReporter2.report(((String) errorResult[0]).intern());
                    return false;
                }
                int errorLength = TextUtils.getCapsMode("", 0, 0) + 34;
                int errorOffset = View.resolveSizeAndState(0, 0, 0) + 2785;
                char errorKey = (char) ((android.os.Process.myPid() >> 22) + 57955);
                Object[] errorResult = new Object[1];
                decodeString(errorLength, errorOffset, errorKey, errorResult);
                ErrorReporter2.report(((String) errorResult[0]).intern());
                return false;
            }
        }
        // Reached only when vUid is null or empty.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int errorLength = 33 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        int errorOffset = 2849 - TextUtils.indexOf("", "", 0, 0);
        char errorKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 64543);
        Object[] errorResult = new Object[1];
        decodeString(errorLength, errorOffset, errorKey, errorResult);
        ErrorReporter2.report(((String) errorResult[0]).intern());
        return false;
    }

    /**
     * Rethrows <code>thrown</code> (identical object) without declaring a checked exception.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked, so the Throwable passes unchanged whether it is checked or
        // not. Callers write throw rethrow$(x) so that Java treats the path as ended, because this
        // method always throws.
        throw (T) thrown;
    }
}
