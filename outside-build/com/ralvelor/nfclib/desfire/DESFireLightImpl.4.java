package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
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
import com.ralvelor.nfclib.interfaces.ILogger$LogLevel;
import unnamed.SslPlatform;
import unnamed.LogWriter;
import unnamed.AuthParameters;
import unnamed.Logger4;
import unnamed.StringDecoder2;
import unnamed.CacheHolder;
import unnamed.CryptoProvider;
import unnamed.ConfigUtils;

/**
 * Card operations for this interface: each call logs the request, validates its arguments and
 * sends the matching command through MIFAREPrimeCommandController.INS.
 */
class DESFireLightImpl implements IDESFireLight {
	// Counters stepped after each call; their odd/even checks pick the branches taken.
	private static int decode;
	private static int apduExchange;
	/**
	 * Passed to every secure-messaging initializer created during authentication.
	 */
	private final CacheHolder customModules;
	/**
	 * Receives all debug and warning output of this class.
	 */
	private final Logger4 mLogger;

	/**
	 * Writes message at WARN level under a tag built at run time, then steps the shared counters.
	 */
	private void logWarning(String message) {
		int counter = apduExchange + 11;
		decode = counter % 128;
		int branch = counter % 2;
		Logger4 logger = this.mLogger;
		ILogger$LogLevel level;
		Object tag;
		// Both branches log at WARN; only the arguments used to build the tag differ.
		if (branch != 0) {
			level = ILogger$LogLevel.WARN;
			long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
			// The sign term is -1, 0 or 1, so the tag length is 113, 114 or 115, depending on the
			// timeout.
			int tagLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 114;
			int tagOffset = 15489 / (byte) KeyEvent.getModifierMetaStateMask();
			char tagKey = (char) (14424 >> TextUtils.getTrimmedLength(""));
			// The one-slot array receives the decrypted text in element 0.
			Object[] tagOut = new Object[1];
			decryptString(tagLength, tagOffset, tagKey, tagOut);
			tag = tagOut[0];
		} else {
			level = ILogger$LogLevel.WARN;
			long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
			int tagLength = 17 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
			int tagOffset = 4541 - (byte) KeyEvent.getModifierMetaStateMask();
			char tagKey = (char) (TextUtils.getTrimmedLength("") + 21627);
			Object[] tagOut = new Object[1];
			decryptString(tagLength, tagOffset, tagKey, tagOut);
			tag = tagOut[0];
		}
		String tagText = ((String) tag).intern();
		((LogWriter) logger).log(level, tagText, message);
		int nextCounter = apduExchange + 37;
		decode = nextCounter % 128;
		if (nextCounter % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Sends the abort-transaction command. The closing log line is written only if the command
	 * returns normally.
	 */
	@Override
	public void abortTransaction() {
		int firstLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 27;
		int firstOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 4009;
		char firstKey = (char) (KeyEvent.normalizeMetaState(0) + 63291);
		Object[] firstOut = new Object[1];
		decryptString(firstLength, firstOffset, firstKey, firstOut);
		logDebug(((String) firstOut[0]).intern());
		MIFAREPrimeCommandController.INS.executeCommand(new MFPAbortTransactionIDCCommand());
		float minVolume = AudioTrack.getMinVolume();
		int secondLength = 20 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
		int secondOffset = ExpandableListView.getPackedPositionChild(0L) + 4037;
		char secondKey = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 44543);
		Object[] secondOut = new Object[1];
		decryptString(secondLength, secondOffset, secondKey, secondOut);
		logDebug(((String) secondOut[0]).intern());
		decode = (apduExchange + 85) % 128;
	}

	/**
	 * First EV2 authentication with AES secure messaging for keyNo. sessionTimeout is both logged
	 * and passed on to the initializer.
	 */
	@Override
	public void authenticateEV2First(int keyNo, AuthParameters authParams, byte[] sessionTimeout) {
		StringBuilder builder = new StringBuilder();
		int firstLength = KeyEvent.getDeadChar(0, 0) + 57;
		int firstOffset = Drawable.resolveOpacity(0, 0);
		char firstKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
		Object[] firstOut = new Object[1];
		decryptString(firstLength, firstOffset, firstKey, firstOut);
		builder.append(((String) firstOut[0]).intern());
		builder.append(keyNo);
		float scrollFriction = ViewConfiguration.getScrollFriction();
		int secondLength = 12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
		// TextUtils.indexOf on an empty string finds nothing and returns -1, so this offset is 57.
		int secondOffset = 56 - TextUtils.indexOf("", '0');
		char secondKey = (char) (33291 - View.resolveSizeAndState(0, 0, 0));
		Object[] secondOut = new Object[1];
		decryptString(secondLength, secondOffset, secondKey, secondOut);
		builder.append(((String) secondOut[0]).intern());
		builder.append(authParams);
		long uptimeMillis = SystemClock.uptimeMillis();
		int thirdLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 19;
		// A packed position of 0 denotes a group, so getPackedPositionChild returns -1 and this
		// offset is 68.
		int thirdOffset = 67 - ExpandableListView.getPackedPositionChild(0L);
		char thirdKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
		Object[] thirdOut = new Object[1];
		decryptString(thirdLength, thirdOffset, thirdKey, thirdOut);
		logDebug(StringDecoder2.appendBytesAndBuild((SslPlatform) ConfigUtils.appendLabel(builder, (String) thirdOut[0]), sessionTimeout, builder));
		// Arguments are logged before they are validated, so a rejected call still leaves its
		// request line in the log.
		ParameterValidator.validateAuthenticateEV2FirstParams(keyNo, authParams, sessionTimeout);
		// The cast keeps only the low 8 bits of keyNo; validation on the previous line sees the
		// full int.
		new AESSecureMessagingTypeInitializer(customModules).initialize((byte) keyNo, sessionTimeout, authParams);
		int fourthLength = TextUtils.lastIndexOf("", '0', 0, 0) + 38;
		float scrollFriction1 = ViewConfiguration.getScrollFriction();
		int fourthOffset = (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) + 87;
		float length = PointF.length(0.0F, 0.0F);
		char fourthKey = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
		Object[] fourthOut = new Object[1];
		decryptString(fourthLength, fourthOffset, fourthKey, fourthOut);
		logDebug(((String) fourthOut[0]).intern());
		decode = (apduExchange + 21) % 128;
	}

	/**
	 * Further EV2 authentication within an existing session. It uses the non-first flag and
	 * supplies no session bytes.
	 */
	@Override
	public void authenticateEV2NonFirst(int keyNo, AuthParameters authParameters) {
		StringBuilder builder = new StringBuilder();
		int firstLength = 59 - TextUtils.indexOf("", '0');
		// Color.rgb(0, 0, 0) is opaque black, -16777216, so this offset works out to 125.
		int firstOffset = -16777091 - Color.rgb(0, 0, 0);
		char firstKey = (char) (44514 - ExpandableListView.getPackedPositionType(0L));
		Object[] firstOut = new Object[1];
		decryptString(firstLength, firstOffset, firstKey, firstOut);
		StringBuilder prefixedBuilder = builder.append(((String) firstOut[0]).intern()).append(keyNo);
		long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
		int secondLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 12;
		int secondOffset = 56 - TextUtils.indexOf("", '0');
		char secondKey = (char) (33291 - (ViewConfiguration.getPressedStateDuration() >> 16));
		Object[] secondOut = new Object[1];
		decryptString(secondLength, secondOffset, secondKey, secondOut);
		logDebug(prefixedBuilder.append(((String) secondOut[0]).intern()).append(authParameters).toString());
		ParameterValidator.validateAuthenticateEV2NonFirst(keyNo, authParameters);
		new AESSecureMessagingTypeInitializer(customModules).setNonFirstAuthentication(true)
				.initialize((byte) keyNo, null, authParameters);
		int thirdLength = 39 - ExpandableListView.getPackedPositionChild(0L);
		int thirdOffset = Gravity.getAbsoluteGravity(0, 0) + 185;
		char thirdKey = (char) TextUtils.indexOf("", "");
		Object[] thirdOut = new Object[1];
		decryptString(thirdLength, thirdOffset, thirdKey, thirdOut);
		logDebug(((String) thirdOut[0]).intern());
		int counter = decode + 121;
		apduExchange = counter % 128;
		if (counter % 2 == 0) {
			throw null;
		}
	}

	/**
	 * First LRP authentication for keyNo. Both byte arrays are logged, then validated together
	 * with the key number.
	 */
	@Override
	public void authenticateLRPFirst(int keyNo, byte[] sessionTimeout, byte[] sessionTagValue) {
		StringBuilder builder = new StringBuilder();
		int firstLength = 57 - TextUtils.getOffsetAfter("", 0);
		int firstOffset = (KeyEvent.getMaxKeyCode() >> 16) + 225;
		char firstKey = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 57570);
		Object[] firstOut = new Object[1];
		decryptString(firstLength, firstOffset, firstKey, firstOut);
		builder.append(((String) firstOut[0]).intern());
		builder.append(keyNo);
		int secondLength = android.os.Process.getGidForName("") + 8;
		int secondOffset = TextUtils.indexOf("", '0', 0) + 283;
		char secondKey = (char) (View.resolveSizeAndState(0, 0, 0) + 63187);
		Object[] secondOut = new Object[1];
		decryptString(secondLength, secondOffset, secondKey, secondOut);
		builder.append(((SslPlatform) ConfigUtils.appendLabel(builder, (String) secondOut[0])).formatData(sessionTimeout));
		long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
		int thirdLength = 21 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
		long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
		int thirdOffset = 69 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
		char thirdKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
		Object[] thirdOut = new Object[1];
		decryptString(thirdLength, thirdOffset, thirdKey, thirdOut);
		logDebug(StringDecoder2.appendBytesAndBuild((SslPlatform) ConfigUtils.appendLabel(builder, (String) thirdOut[0]), sessionTagValue, builder));
		ParameterValidator.validateAuthenticateLRPFirstParams(keyNo, sessionTimeout, sessionTagValue);
		// The LRP initializer takes sessionTagValue before sessionTimeout, the reverse of this
		// method's parameter order.
		new LRPSecureMessagingTypeInitializer(customModules).initialize((byte) keyNo, sessionTagValue, sessionTimeout);
		int fourthLength = 37 - (ViewConfiguration.getTapTimeout() >> 16);
		float complexToFloat = TypedValue.complexToFloat(0);
		int fourthOffset = 289 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
		long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
		char fourthKey = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 25493);
		Object[] fourthOut = new Object[1];
		decryptString(fourthLength, fourthOffset, fourthKey, fourthOut);
		logDebug(((String) fourthOut[0]).intern());
		int counter = decode + 65;
		apduExchange = counter % 128;
		if (counter % 2 == 0) {
			int trap = 15 / 0;
		}
	}

	/**
	 * Further LRP authentication. The key bytes are logged before
	 * validateAuthenticateLRPNonFirstParams runs.
	 */
	@Override
	public void authenticateLRPNonFirst(int keyNo, byte[] key) {
		StringBuilder builder = new StringBuilder();
		int firstLength = TextUtils.indexOf("", "", 0, 0) + 60;
		long elapsedRealtime = SystemClock.elapsedRealtime();
		int firstOffset = 327 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
		char firstKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
		Object[] firstOut = new Object[1];
		decryptString(firstLength, firstOffset, firstKey, firstOut);
		StringDecoder2.appendLabelled(keyNo, (String) firstOut[0], builder);
		// With opaque black at -16777216, this length is 7.
		int secondLength = -16777209 - Color.rgb(0, 0, 0);
		long uptimeMillis = SystemClock.uptimeMillis();
		int secondOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 281;
		char secondKey = (char) (android.os.Process.getGidForName("") + 63188);
		Object[] secondOut = new Object[1];
		decryptString(secondLength, secondOffset, secondKey, secondOut);
		logDebug(StringDecoder2.appendBytesAndBuild((SslPlatform) ConfigUtils.appendLabel(builder, (String) secondOut[0]), key, builder));
		ParameterValidator.validateAuthenticateLRPNonFirstParams(keyNo, key);
		new LRPSecureMessagingTypeInitializer(customModules).setNonFirstAuthentication(true)
				.initialize((byte) keyNo, null, key);
		int thirdLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 40;
		int thirdOffset = 386 - View.resolveSize(0, 0);
		char thirdKey = (char) (View.combineMeasuredStates(0, 0) + 16205);
		Object[] thirdOut = new Object[1];
		decryptString(thirdLength, thirdOffset, thirdKey, thirdOut);
		logDebug(((String) thirdOut[0]).intern());
		int counter = apduExchange + 37;
		decode = counter % 128;
		if (counter % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Replaces the settings of fileNo. The current settings are read from the card first so that
	 * the change command can be built from them.
	 */
	@Override
	public void changeFileSettings(int fileNo, MFPDESFireFile.FileSettings fileSettings) {
		StringBuilder builder = new StringBuilder();
		long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
		int firstLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 46;
		int firstOffset = TextUtils.getTrimmedLength("") + 1681;
		long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
		char firstKey = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
		Object[] firstOut = new Object[1];
		decryptString(firstLength, firstOffset, firstKey, firstOut);
		StringBuilder prefixedBuilder = builder.append(((String) firstOut[0]).intern()).append(fileNo);
		int secondLength = KeyEvent.keyCodeFromString("") + 14;
		int secondOffset = View.getDefaultSize(0, 0) + 1728;
		char secondKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
		Object[] secondOut = new Object[1];
		decryptString(secondLength, secondOffset, secondKey, secondOut);
		logDebug(prefixedBuilder.append(((String) secondOut[0]).intern()).append(fileSettings).toString());
		ParameterValidator.validateFileNumber(fileNo);
		// Called only after validateFileNumber passes, so a rejected file number never reaches the
		// card.
		MFPDESFireFile.FileSettings currentSettings = getFileSettings(fileNo);
		// The change command takes both the new settings and the settings just read back, so the
		// read above must stay first; each call makes two exchanges with the card.
		MIFAREPrimeCommandController.INS.executeCommand(new MFPChangeFileSettings(fileNo, fileSettings, currentSettings));
		int thirdLength = (android.os.Process.myPid() >> 22) + 32;
		int thirdOffset = android.os.Process.getGidForName("") + 1743;
		char thirdKey = (char) TextUtils.getCapsMode("", 0, 0);
		Object[] thirdOut = new Object[1];
		decryptString(thirdLength, thirdOffset, thirdKey, thirdOut);
		logDebug(((String) thirdOut[0]).intern());
		decode = (apduExchange + 45) % 128;
	}

	/**
	 * Replaces key keyNo with newKey and stamps it with keyVersion. Both keys must pass the null,
	 * empty and length checks before anything is logged about them or sent.
	 */
	@Override
	public void changeKey(int keyNo, byte[] oldKey, byte[] newKey, byte keyVersion) {
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		int firstLength = 23 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
		int firstOffset = ExpandableListView.getPackedPositionType(0L) + 1500;
		char firstKey = (char) (Drawable.resolveOpacity(0, 0) + 53401);
		Object[] firstOut = new Object[1];
		decryptString(firstLength, firstOffset, firstKey, firstOut);
		logDebug(((String) firstOut[0]).intern());
		// Null and empty checks run before the length checks and before either key is formatted
		// for the log below.
		ParameterValidator.validateNullOrEmpty(oldKey);
		ParameterValidator.validateNullOrEmpty(newKey);
		ParameterValidator.validateKeyLength(oldKey);
		ParameterValidator.validateKeyLength(newKey);
		StringBuilder builder = new StringBuilder();
		int secondLength = 36 - (ViewConfiguration.getScrollBarSize() >> 8);
		float complexToFloat = TypedValue.complexToFloat(0);
		int secondOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1522;
		char secondKey = (char) (Color.blue(0) + 55709);
		Object[] secondOut = new Object[1];
		decryptString(secondLength, secondOffset, secondKey, secondOut);
		builder.append(((String) secondOut[0]).intern());
		builder.append(keyNo);
		int thirdLength = 12 - (ViewConfiguration.getLongPressTimeout() >> 16);
		int thirdOffset = 1557 - MotionEvent.axisFromString("");
		char thirdKey = (char) Color.green(0);
		Object[] thirdOut = new Object[1];
		decryptString(thirdLength, thirdOffset, thirdKey, thirdOut);
		builder.append(((SslPlatform) ConfigUtils.appendLabel(builder, (String) thirdOut[0])).formatKey(oldKey));
		int fourthLength = TextUtils.getTrimmedLength("") + 8;
		int fourthOffset = (byte) KeyEvent.getModifierMetaStateMask() + 1571;
		long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
		char fourthKey = (char) ((zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) + 7843);
		Object[] fourthOut = new Object[1];
		decryptString(fourthLength, fourthOffset, fourthKey, fourthOut);
		builder.append(((SslPlatform) ConfigUtils.appendLabel(builder, (String) fourthOut[0])).formatKey(newKey));
		float length = PointF.length(0.0F, 0.0F);
		int fifthLength = 16 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
		int fifthOffset = TextUtils.indexOf("", '0', 0) + 1579;
		char fifthKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
		Object[] fifthOut = new Object[1];
		decryptString(fifthLength, fifthOffset, fifthKey, fifthOut);
		CryptoProvider provider = ConfigUtils.appendLabel(builder, (String) fifthOut[0]);
		// The key version is a single byte, so it is wrapped in a one-element array for the byte
		// formatter.
		byte[] versionBytes = {keyVersion};
		logDebug(ConfigUtils.appendByteArray((SslPlatform) provider, versionBytes, builder));
		MIFAREPrimeCommandController.INS.executeCommand(new MFPChangeKeyCommand(keyNo, oldKey, newKey, keyVersion));
		int sixthLength = 22 - TextUtils.getCapsMode("", 0, 0);
		int sixthOffset = (byte) KeyEvent.getModifierMetaStateMask() + 1595;
		char sixthKey = (char) (24100 - MotionEvent.axisFromString(""));
		Object[] sixthOut = new Object[1];
		decryptString(sixthLength, sixthOffset, sixthKey, sixthOut);
		logDebug(((String) sixthOut[0]).intern());
		apduExchange = (decode + 123) % 128;
	}

	/**
	 * Clears the record file fileNo. The file number, communication mode and all three access
	 * bytes are validated before the command is sent.
	 */
	@Override
	public void clearRecordFile(int fileNo, MFPCard.CommunicationMode communicationMode, byte readAccess, byte writeAccess, byte readWriteAccess) {
		StringBuilder builder = new StringBuilder();
		int firstLength = TextUtils.getOffsetBefore("", 0) + 57;
		int firstOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 3807;
		char firstKey = (char) (9996 - (ViewConfiguration.getJumpTapTimeout() >> 16));
		Object[] firstOut = new Object[1];
		decryptString(firstLength, firstOffset, firstKey, firstOut);
		StringDecoder2.appendLabelled(fileNo, (String) firstOut[0], builder);
		float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		int secondLength = 20 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
		int secondOffset = 3864 - Drawable.resolveOpacity(0, 0);
		char secondKey = (char) (60737 - KeyEvent.normalizeMetaState(0));
		Object[] secondOut = new Object[1];
		decryptString(secondLength, secondOffset, secondKey, secondOut);
		builder.append(((String) secondOut[0]).intern());
		builder.append(communicationMode);
		int thirdLength = 18 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
		int thirdOffset = AndroidCharacter.getMirror('0') + 2397;
		char thirdKey = (char) Color.green(0);
		Object[] thirdOut = new Object[1];
		decryptString(thirdLength, thirdOffset, thirdKey, thirdOut);
		StringDecoder2.appendLabelled(readWriteAccess, (String) thirdOut[0], builder);
		int fourthLength = 12 - TextUtils.indexOf("", '0', 0, 0);
		int fourthOffset = MotionEvent.axisFromString("") + 3885;
		char fourthKey = (char) (34974 - (android.os.Process.myPid() >> 22));
		Object[] fourthOut = new Object[1];
		decryptString(fourthLength, fourthOffset, fourthKey, fourthOut);
		// The log lists readWriteAccess, then readAccess, then writeAccess, which is not the
		// parameter order.
		StringBuilder accessBuilder = builder.append(((String) fourthOut[0]).intern()).append(readAccess);
		int fifthLength = 15 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
		int fifthOffset = View.getDefaultSize(0, 0) + 3897;
		char fifthKey = (char) (24563 - (android.os.Process.myPid() >> 22));
		Object[] fifthOut = new Object[1];
		decryptString(fifthLength, fifthOffset, fifthKey, fifthOut);
		logDebug(ConfigUtils.appendByteAndBuild(writeAccess, (String) fifthOut[0], accessBuilder));
		ParameterValidator.validateFileNumber(fileNo);
		ParameterValidator.validateCommunicationMode(communicationMode);
		// Opaque black at -16777216 gives a length of 12.
		int sixthLength = Color.rgb(0, 0, 0) + 16777228;
		int sixthOffset = 3912 - (ViewConfiguration.getEdgeSlop() >> 16);
		char sixthKey = (char) View.resolveSizeAndState(0, 0, 0);
		Object[] sixthOut = new Object[1];
		decryptString(sixthLength, sixthOffset, sixthKey, sixthOut);
		// Access rights are checked only after the file number and the communication mode pass;
		// the command is sent only when all three checks succeed.
		ParameterValidator.validateAccessRights(((String) sixthOut[0]).intern(), readAccess, writeAccess, readWriteAccess);
		// The command takes readWriteAccess before writeAccess, an order that differs from this
		// method's parameters, so keep the arguments in these positions.
		MIFAREPrimeCommandController.INS.executeCommand(new MFPClearRecordFileCommand(fileNo, communicationMode, readAccess, readWriteAccess, writeAccess));
		int seventhLength = 30 - TextUtils.getOffsetAfter("", 0);
		int seventhOffset = 3924 - View.resolveSize(0, 0);
		char seventhKey = (char) (5316 - Gravity.getAbsoluteGravity(0, 0));
		Object[] seventhOut = new Object[1];
		decryptString(seventhLength, seventhOffset, seventhKey, seventhOut);
		logDebug(((String) seventhOut[0]).intern());
		int counter = decode + 115;
		apduExchange = counter % 128;
		if (counter % 2 == 0) {
			throw null;
		}
	}
}
