package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.ralvelor.nfclib.interfaces.ILogger;
import java.util.Arrays;
import unnamed.SslPlatform;
import unnamed.LogWriter;
import unnamed.AuthParameters;
import unnamed.SignatureVerifier;
import unnamed.Logger4;
import unnamed.ByteConverter;
import unnamed.StringDecoder2;
import unnamed.CacheHolder;
import unnamed.CryptoProvider;
import unnamed.ConfigUtils;

/**
 * Every public operation follows the same order: build and log a debug message with the inputs,
 * validate, run the card step, then log completion. Logging comes first, so invalid arguments are
 * still logged before validation rejects them.
 */
class NTAG424DNATTImpl implements INTAG424DNATT {

	/**
	 * These two static counters are shared by all instances. Each update is reduced modulo 128, so
	 * starting from zero they stay within 0..127.
	 */
	private static int flowCounter;
	private static int flowState;

	private final CacheHolder customModules;
	private final Logger4 mLogger;

	/**
	 * Both branches log at DEBUG. The parity of the counter only selects which argument set
	 * produces the tag that decodeString writes into result[0].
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
		// Interning lets repeated calls reuse one String instance for the same tag text.
		String tagText = ((String) tag).intern();
		((LogWriter) mLogger).log(level, tagText, message);
	}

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
	 * Both branches log at WARNING. Parity again only selects how the tag arguments are computed.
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
	 * The key number is narrowed to a byte when passed to the initializer, keeping only its low 8
	 * bits (for example 0x102 becomes 2).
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
		// Validation runs before the AES initializer is built, so rejected arguments never reach
		// it.
		ParameterValidator.validateAuthenticateEV2FirstParams(keyNumber, authParameters, data);
		// The first authentication passes the caller's data as the second argument. The non-first
		// variant passes null there instead.
		new AESSecureMessagingTypeInitializer(customModules).initialize((byte) keyNumber, data, authParameters);
		int length3 = 37 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
		int offset3 = ImageFormat.getBitsPerPixel(0) + 89;
		char key3 = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
		Object[] result3 = new Object[1];
		decodeString(length3, offset3, key3, result3);
		logDebug(((String) result3[0]).intern());
		flowState = (flowCounter + 79) % 128;
	}

	/**
	 * Same flow as authenticateEV2First, but with no data argument. The initializer is switched to
	 * non-first mode before initialize is called.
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
		// Null replaces the data argument used by the first authentication. The mode flag must be
		// set before initialize, because the chained call runs on the configured object.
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
		builder.append(((SslPlatform) ConfigUtils.appendInternedAndGet(builder, (String) result1[0])).toHexString(authData));
		int length2 = 20 - TextUtils.getOffsetAfter("", 0);
		int offset2 = MotionEvent.axisFromString("") + 69;
		char key2 = (char) (-16777216 - Color.rgb(0, 0, 0));
		Object[] result2 = new Object[1];
		decodeString(length2, offset2, key2, result2);
		logDebug(StringDecoder2.appendHexAndBuild((SslPlatform) ConfigUtils.appendInternedAndGet(builder, (String) result2[0]), extraData, builder));
		ParameterValidator.validateAuthenticateLRPFirstParams(keyNumber, authData, extraData);
		// The argument order differs from the EV2 path: extraData goes in the second slot and
		// authData in the third.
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
		// Non-first mode must be set before initialize, as in the EV2 non-first path.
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
		ParameterValidator.validateNTAG424DNAFileNumber(fileNumber);
		ParameterValidator.validateNTAG424DNATTFileSettings(settings);
		ParameterValidator.validateNTAG424DNASDMOptions(fileNumber, settings.isSDMEnabled());
		// The current settings are read from the card before the change. The command receives both
		// the new and the current settings.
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
		// The version is wrapped in a one-element array so it goes through the byte formatter. For
		// example, 0x01 is logged the same way any one-byte array would be.
		byte[] versionBytes = {keyVersion};
		logDebug(ConfigUtils.appendBytesAndBuild((SslPlatform) formatter, versionBytes, builder));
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
		// A null UID and an empty UID both fall back to the version response.
		byte[] cardUID = getCardUID();
		if (cardUID != null) {
			flowCounter = (flowState + 107) % 128;
			if (cardUID.length == 0) {
				// copyOfRange(…, 14, 21) takes bytes 14 through 20, which is 7 bytes. If the
				// version response is shorter than 21 bytes, the missing bytes are filled with
				// zeros. If it is shorter than 14 bytes, copyOfRange throws.
				cardUID = Arrays.copyOfRange(getVersion(), 14, 21);
			}
		} else {
			cardUID = Arrays.copyOfRange(getVersion(), 14, 21);
		}
		// The verifier comes from the custom modules' source reference. It checks the signature
		// read from the card against the UID chosen above.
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
		// The boolean result is appended to the log message before it is returned.
		logDebug(ByteConverter.appendAndBuild((String) result2[0], builder, verified));
		return verified;
	}

}
