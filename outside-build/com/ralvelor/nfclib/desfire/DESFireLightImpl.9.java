package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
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
import java.util.Arrays;
import unnamed.ConfigUtils;
import unnamed.CryptoProvider;
import unnamed.FlagTextJoiner;
import unnamed.SslPlatform;
import unnamed.StringDecoder2;
import unnamed.TextJoiner;

/**
 * Most operations here follow the same order: log the arguments, check them with
 * ParameterValidator, build or pass the command data, then hand exactly one command to
 * MIFAREPrimeCommandController.INS.
 */
class DESFireLightImpl implements IDESFireLight {
	// Counters stepped alongside the card operations.
	private static int decode;
	/**
	 * Both start at 0 and are only ever assigned (other + k) % 128 with k between 3 and 115, so
	 * each stays within 0..127. For example, apduExchange 120 gives decode (120 + 17) % 128 = 9.
	 * Because they are static, every instance steps the same pair.
	 */
	private static int apduExchange;

	@Override
	public void setPICCConfiguration(boolean pIsRandomIdEnabled, MFPCard.RandomIDType pRandomIdType) {
		StringBuilder builder = new StringBuilder();
		float minVolume = AudioTrack.getMinVolume();
		int count1 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 50;
		float maxVolume = AudioTrack.getMaxVolume();
		int start1 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 483;
		char seed1 = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 49096);
		Object[] out1 = new Object[1];
		// decodeString delivers its String through out1[0]. Each call gets its own one-element
		// array, and the slot is read right after the call.
		decodeString(count1, start1, seed1, out1);
		StringBuilder withFlag = builder.append(((String) out1[0]).intern()).append(pIsRandomIdEnabled);
		int count2 = android.os.Process.getGidForName("") + 17;
		int start2 = 534 - (ViewConfiguration.getEdgeSlop() >> 16);
		char seed2 = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
		Object[] out2 = new Object[1];
		decodeString(count2, start2, seed2, out2);
		// StringBuilder.append writes the text null for a null type, so this log line can be built
		// before validateRandomIDTypeForNull runs.
		StringBuilder withType = withFlag.append(((String) out2[0]).intern()).append(pRandomIdType);
		int count3 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1;
		int start3 = 598 - AndroidCharacter.getMirror('0');
		long elapsedRealtime = SystemClock.elapsedRealtime();
		char seed3 = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 20943);
		Object[] out3 = new Object[1];
		decodeString(count3, start3, seed3, out3);
		logDebug(TextJoiner.appendAndGet(withType, (String) out3[0]));
		// The type is checked before generatePICCConfiguration, so the generator never receives an
		// unchecked type from this method.
		ParameterValidator.validateRandomIDTypeForNull(pRandomIdType);
		byte[] configData = MFPSetConfigDataHelper.generatePICCConfiguration(
				pIsRandomIdEnabled, pRandomIdType);

		StringBuilder dataBuilder = new StringBuilder();
		int count4 = View.combineMeasuredStates(0, 0) + 35;
		int start4 = TextUtils.lastIndexOf("", '0', 0, 0) + 552;
		char seed4 = (char) (60912 - (byte) KeyEvent.getModifierMetaStateMask());
		Object[] out4 = new Object[1];
		decodeString(count4, start4, seed4, out4);
		logDebug(StringDecoder2.appendBytesAndGet((SslPlatform) ConfigUtils.appendInternedAndGet(dataBuilder, (String) out4[0]), configData, dataBuilder));
		int count5 = ImageFormat.getBitsPerPixel(0) + 26;
		int start5 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 586;
		long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
		char seed5 = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
		Object[] out5 = new Object[1];
		decodeString(count5, start5, seed5, out5);
		// configData is checked here, before configData[0] is read below, so the first-byte access
		// depends on this validation coming first.
		ParameterValidator.validateSetConfigDataGeneration(configData, ((String) out5[0]).intern());
		// The first byte is the configuration option and any remaining bytes are its data. For
		// example, {o, a, b} gives option o and payload {a, b}.
		byte option = configData[0];
		byte[] payload;
		// A one-byte result has no data part, so payload is passed as null rather than as an empty
		// array.
		if (configData.length > 1) {
			decode = (apduExchange + 17) % 128;
			payload = Arrays.copyOfRange(configData, 1, configData.length);
		} else {
			decode = (apduExchange + 115) % 128;
			payload = null;
		}

		// The command is sent only after the option and payload have been split.
		MIFAREPrimeCommandController.INS
				.executeCommand(new MFPSetConfigurationCommand(option, payload));
		int count6 = Color.red(0) + 34;
		int start6 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 611;
		char seed6 = (char) (34262 - View.resolveSizeAndState(0, 0, 0));
		Object[] out6 = new Object[1];
		decodeString(count6, start6, seed6, out6);
		logDebug(((String) out6[0]).intern());
	}

	/**
	 * This follows the same flow as setPICCConfiguration, but there is no separate null check
	 * because the argument is a primitive boolean.
	 */
	@Override
	public void setSecureMessagingConfig(boolean pIsSecureMessagingConfigured) {
		StringBuilder builder = new StringBuilder();
		int count1 = 56 - Color.blue(0);
		int start1 = TextUtils.indexOf("", "", 0) + 767;
		char seed1 = (char) ((android.os.Process.myTid() >> 22) + 2041);
		Object[] out1 = new Object[1];
		decodeString(count1, start1, seed1, out1);
		logDebug(FlagTextJoiner.appendFlagAndGet((String) out1[0], builder, pIsSecureMessagingConfigured));
		byte[] configData = MFPSetConfigDataHelper
				.generateSecureMessagingConfig(pIsSecureMessagingConfigured);
		StringBuilder dataBuilder = new StringBuilder();
		int count2 = 32 - View.MeasureSpec.getSize(0);
		int start2 = 823 - ExpandableListView.getPackedPositionType(0L);
		char seed2 = (char) KeyEvent.getDeadChar(0, 0);
		Object[] out2 = new Object[1];
		decodeString(count2, start2, seed2, out2);
		logDebug(StringDecoder2.appendBytesAndGet((SslPlatform) ConfigUtils.appendInternedAndGet(dataBuilder, (String) out2[0]), configData, dataBuilder));
		int count3 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 25;
		int start3 = 586 - Color.argb(0, 0, 0, 0);
		char seed3 = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
		Object[] out3 = new Object[1];
		decodeString(count3, start3, seed3, out3);
		ParameterValidator.validateSetConfigDataGeneration(configData, ((String) out3[0]).intern());
		// This is the same split as above: the first byte is the option, and the rest is the
		// payload, or null when nothing follows it.
		byte option = configData[0];
		byte[] payload;
		if (configData.length > 1) {
			decode = (apduExchange + 29) % 128;
			payload = Arrays.copyOfRange(configData, 1, configData.length);
		} else {
			payload = null;
		}

		MIFAREPrimeCommandController.INS
				.executeCommand(new MFPSetConfigurationCommand(option, payload));
		int count4 = TextUtils.indexOf("", "", 0, 0) + 38;
		long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
		int start4 = 854 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
		char seed4 = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
		Object[] out4 = new Object[1];
		decodeString(count4, start4, seed4, out4);
		logDebug(((String) out4[0]).intern());
		// apduExchange is stepped only after executeCommand returns, so if the command throws,
		// apduExchange keeps its previous value.
		apduExchange = (decode + 85) % 128;
	}

	/**
	 * The ATS bytes are logged before they are checked.
	 */
	@Override
	public void setUserATS(byte[] pATSBytes) {
		int count1 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 20;
		int start1 = (ViewConfiguration.getLongPressTimeout() >> 16) + 645;
		char seed1 = (char) (AndroidCharacter.getMirror('0') + 13601);
		Object[] out1 = new Object[1];
		decodeString(count1, start1, seed1, out1);
		logDebug(((String) out1[0]).intern());
		StringBuilder builder = new StringBuilder();
		int count2 = 39 - TextUtils.getOffsetAfter("", 0);
		int start2 = 664 - TextUtils.lastIndexOf("", '0', 0, 0);
		char seed2 = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
		Object[] out2 = new Object[1];
		decodeString(count2, start2, seed2, out2);
		logDebug(StringDecoder2.appendBytesAndGet((SslPlatform) ConfigUtils.appendInternedAndGet(builder, (String) out2[0]), pATSBytes, builder));
		// The null/empty check runs before the ATS content check in validateforvalidATS.
		ParameterValidator.validateNullOrEmpty(pATSBytes);
		ParameterValidator.validateforvalidATS(pATSBytes);
		MIFAREPrimeCommandController.INS
				.executeCommand(new MFPSetUserATSCommand(pATSBytes));
		decode = (apduExchange + 3) % 128;
	}

	/**
	 * No ParameterValidator call is made here. Any byte value for the SAK and its mask is logged
	 * and sent as given.
	 */
	@Override
	public void setUserSAK(byte pSAKByte, byte pSAKMask) {
		int count1 = 22 - (ViewConfiguration.getEdgeSlop() >> 16);
		int start1 = (ViewConfiguration.getTouchSlop() >> 8) + 704;
		float maxVolume = AudioTrack.getMaxVolume();
		char seed1 = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 48748);
		Object[] out1 = new Object[1];
		decodeString(count1, start1, seed1, out1);
		logDebug(((String) out1[0]).intern());
		StringBuilder builder = new StringBuilder();
		int count2 = (android.os.Process.myTid() >> 22) + 31;
		int start2 = 726 - TextUtils.getCapsMode("", 0, 0);
		char seed2 = (char) (9427 - Color.blue(0));
		Object[] out2 = new Object[1];
		decodeString(count2, start2, seed2, out2);
		CryptoProvider sakFormatter = ConfigUtils.appendInternedAndGet(builder, (String) out2[0]);
		// toHexString takes an array, so the single SAK byte is wrapped in a one-element array.
		// The mask is handled the same way below.
		byte[] sakBytes = {pSAKByte};
		builder.append(((SslPlatform) sakFormatter).toHexString(sakBytes));
		int count3 = (ViewConfiguration.getTouchSlop() >> 8) + 10;
		int start3 = TextUtils.getTrimmedLength("") + 757;
		char seed3 = (char) (44214 - TextUtils.indexOf("", "", 0, 0));
		Object[] out3 = new Object[1];
		decodeString(count3, start3, seed3, out3);
		CryptoProvider maskFormatter = ConfigUtils.appendInternedAndGet(builder, (String) out3[0]);
		byte[] maskBytes = {pSAKMask};
		logDebug(StringDecoder2.appendBytesAndGet((SslPlatform) maskFormatter, maskBytes, builder));
		MIFAREPrimeCommandController.INS
				.executeCommand(new MFPSetUserSAKCommand(pSAKByte,
						pSAKMask));
		apduExchange = (decode + 17) % 128;
	}

	/**
	 * generateSetConfigDataForValueFile runs before validateValueFileConfigurationStructure, so it
	 * receives the structure before any check.
	 */
	@Override
	public void setValueFileConfiguration(ValueFileConfigurationStructure pValueFileConfigurationStructure) {
		byte[] configData = MFPSetConfigDataHelper
				.generateSetConfigDataForValueFile(pValueFileConfigurationStructure);
		ParameterValidator
				.validateValueFileConfigurationStructure(pValueFileConfigurationStructure);

		StringBuilder builder = new StringBuilder();
		int count1 = (ViewConfiguration.getScrollBarSize() >> 8) + 27;
		int start1 = 1147 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
		char seed1 = (char) (ViewConfiguration.getTouchSlop() >> 8);
		Object[] out1 = new Object[1];
		decodeString(count1, start1, seed1, out1);
		logDebug(StringDecoder2.appendBytesAndGet((SslPlatform) ConfigUtils.appendInternedAndGet(builder, (String) out1[0]), configData, builder));
		float minVolume = AudioTrack.getMinVolume();
		int count2 = 25 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
		long elapsedRealtime = SystemClock.elapsedRealtime();
		int start2 = 587 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
		char seed2 = (char) Gravity.getAbsoluteGravity(0, 0);
		Object[] out2 = new Object[1];
		decodeString(count2, start2, seed2, out2);
		ParameterValidator.validateSetConfigDataGeneration(configData, ((String) out2[0]).intern());
		// The first byte is the option, and the remaining bytes, or null when there are none, form
		// the payload.
		byte option = configData[0];
		byte[] payload;
		if (configData.length > 1) {
			apduExchange = (decode + 17) % 128;
			payload = Arrays.copyOfRange(configData, 1, configData.length);
			apduExchange = (decode + 107) % 128;
		} else {
			payload = null;
		}

		MIFAREPrimeCommandController.INS
				.executeCommand(new MFPSetConfigurationCommand(option, payload));

		int count3 = 42 - TextUtils.indexOf("", "", 0);
		int start3 = MotionEvent.axisFromString("") + 1175;
		float minVolumeAgain = AudioTrack.getMinVolume();
		char seed3 = (char) ((minVolumeAgain > 0.0F ? 1 : minVolumeAgain == 0.0F ? 0 : -1) + 34480);
		Object[] out3 = new Object[1];
		decodeString(count3, start3, seed3, out3);
		logDebug(((String) out3[0]).intern());
	}

	/**
	 * All seven arguments are logged first, then validated roughly in argument order, then passed
	 * unchanged to a single MFPUpdateRecordCommand.
	 */
	@Override
	public void updateRecord(int fileNo, int recordNo, int recSize, byte[] data, MFPCard.CommunicationMode mode, byte writeAccess, byte readWriteAccess) {
		StringBuilder builder = new StringBuilder();
		int count1 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 56;
		int start1 = MotionEvent.axisFromString("") + 3521;
		char seed1 = (char) (-1 - MotionEvent.axisFromString(""));
		Object[] out1 = new Object[1];
		decodeString(count1, start1, seed1, out1);
		builder.append(((String) out1[0]).intern());
		builder.append(fileNo);
		int count2 = 16 - TextUtils.lastIndexOf("", '0');
		int start2 = TextUtils.indexOf("", '0') + 3473;
		long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
		char seed2 = (char) (32234 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
		Object[] out2 = new Object[1];
		decodeString(count2, start2, seed2, out2);
		builder.append(((String) out2[0]).intern());
		builder.append(recordNo);
		int count3 = Drawable.resolveOpacity(0, 0) + 10;
		int start3 = 3489 - View.resolveSizeAndState(0, 0, 0);
		char seed3 = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
		Object[] out3 = new Object[1];
		decodeString(count3, start3, seed3, out3);
		builder.append(((String) out3[0]).intern());
		builder.append(recSize);
		int count4 = 8 - Color.alpha(0);
		float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		int start4 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 3499;
		char seed4 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
		Object[] out4 = new Object[1];
		decodeString(count4, start4, seed4, out4);
		// data reaches toHexString here, before validateNullOrEmpty(data) further down.
		builder.append(((SslPlatform) ConfigUtils.appendInternedAndGet(builder, (String) out4[0])).toHexString(data));
		int count5 = MotionEvent.axisFromString("") + 22;
		int start5 = (android.os.Process.myPid() >> 22) + 3591;
		long uptimeMillis = SystemClock.uptimeMillis();
		char seed5 = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
		Object[] out5 = new Object[1];
		decodeString(count5, start5, seed5, out5);
		builder.append(((String) out5[0]).intern());
		builder.append(mode);
		float minVolume = AudioTrack.getMinVolume();
		int count6 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 15;
		int start6 = 3612 - Color.red(0);
		char seed6 = (char) (ExpandableListView.getPackedPositionChild(0L) + 37814);
		Object[] out6 = new Object[1];
		decodeString(count6, start6, seed6, out6);
		// writeAccess and readWriteAccess are each appended with their own label, and the last
		// append returns the finished log text.
		StringDecoder2.appendLabeledByte(writeAccess, (String) out6[0], builder);
		int count7 = 16 - TextUtils.lastIndexOf("", '0', 0, 0);
		int start7 = 3626 - TextUtils.lastIndexOf("", '0', 0);
		char seed7 = (char) (Color.alpha(0) + 35949);
		Object[] out7 = new Object[1];
		decodeString(count7, start7, seed7, out7);
		logDebug(ConfigUtils.appendLabeledByteAndGet(readWriteAccess, (String) out7[0], builder));

		ParameterValidator.validateFileNumber(fileNo);
		int count8 = 13 - Color.red(0);
		int start8 = -16773709 - Color.rgb(0, 0, 0);
		char seed8 = (char) (52465 - (ViewConfiguration.getFadingEdgeLength() >> 16));
		Object[] out8 = new Object[1];
		decodeString(count8, start8, seed8, out8);
		// recordNo and recSize go through the same non-negative check, each with its own label
		// text.
		ParameterValidator.validateNonNegative(recordNo, ((String) out8[0]).intern());
		int count9 = 6 - View.MeasureSpec.getMode(0);
		int start9 = (ViewConfiguration.getScrollBarSize() >> 8) + 2505;
		char seed9 = (char) (16705 - Color.green(0));
		Object[] out9 = new Object[1];
		decodeString(count9, start9, seed9, out9);
		ParameterValidator.validateNonNegative(recSize, ((String) out9[0]).intern());
		// The data, mode and access checks all finish before the command object is built.
		ParameterValidator.validateNullOrEmpty(data);
		ParameterValidator.validateCommunicationMode(mode);
		int count10 = (byte) KeyEvent.getModifierMetaStateMask() + 25;
		int start10 = 3644 - View.MeasureSpec.getSize(0);
		char seed10 = (char) (ViewConfiguration.getTapTimeout() >> 16);
		Object[] out10 = new Object[1];
		decodeString(count10, start10, seed10, out10);
		// Both access bytes are checked together in one call, with a label passed first.
		ParameterValidator.validateAccessRights(((String) out10[0]).intern(), writeAccess, readWriteAccess);
		MIFAREPrimeCommandController.INS
				.executeCommand(new MFPUpdateRecordCommand(fileNo,
						recordNo, recSize, data, mode, writeAccess,
						readWriteAccess));
		int count11 = Color.rgb(0, 0, 0) + 16777242;
		int start11 = 3668 - TextUtils.getOffsetBefore("", 0);
		long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		char seed11 = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
		Object[] out11 = new Object[1];
		decodeString(count11, start11, seed11, out11);
		logDebug(((String) out11[0]).intern());
		decode = (apduExchange + 75) % 128;
	}

	/**
	 * Checks the file settings, then delegates to the overload that takes mode and access rights,
	 * reading all three from filesettings.
	 */
	@Override
	public void writeData(int fileNo, int offset, byte[] data,
						  MFPDESFireFile.FileSettings filesettings) {
		StringBuilder builder = new StringBuilder();
		int count1 = 27 - TextUtils.indexOf("", '0');
		int start1 = 2463 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
		char seed1 = (char) Color.green(0);
		Object[] out1 = new Object[1];
		decodeString(count1, start1, seed1, out1);
		builder.append(((String) out1[0]).intern());
		builder.append(fileNo);
		int count2 = View.MeasureSpec.makeMeasureSpec(0, 0) + 8;
		int start2 = 2490 - TextUtils.indexOf("", '0');
		char seed2 = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
		Object[] out2 = new Object[1];
		decodeString(count2, start2, seed2, out2);
		builder.append(((String) out2[0]).intern());
		builder.append(offset);
		int count3 = 6 - Color.green(0);
		int start3 = -16774717 - Color.rgb(0, 0, 0);
		long uptimeMillis = SystemClock.uptimeMillis();
		char seed3 = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
		Object[] out3 = new Object[1];
		decodeString(count3, start3, seed3, out3);
		StringBuilder withData = builder.append(((SslPlatform) ConfigUtils.appendInternedAndGet(builder, (String) out3[0])).toDisplayString(data));
		int count4 = View.getDefaultSize(0, 0) + 16;
		int start4 = 2510 - MotionEvent.axisFromString("");
		char seed4 = (char) (-16777216 - Color.rgb(0, 0, 0));
		Object[] out4 = new Object[1];
		decodeString(count4, start4, seed4, out4);
		// Appending filesettings writes the text null for a null value, so this log line can be
		// built before validateNotNull runs.
		logDebug(withData.append(((String) out4[0]).intern()).append(filesettings).toString());
		ParameterValidator.validateFileNumber(fileNo);
		int count5 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6;
		int start5 = (ViewConfiguration.getLongPressTimeout() >> 16) + 2505;
		char seed5 = (char) (TextUtils.indexOf("", "") + 16705);
		Object[] out5 = new Object[1];
		decodeString(count5, start5, seed5, out5);
		ParameterValidator.validateNonNegative(offset, ((String) out5[0]).intern());
		ParameterValidator.validateNullOrEmpty(data);
		// filesettings is checked for null and for being a data file before its getters are used
		// in the call below.
		ParameterValidator.validateNotNull(filesettings);
		ParameterValidator.validateDataFileType(filesettings);
		// Mode, write access and read-write access are taken from filesettings rather than
		// supplied by the caller.
		writeData(fileNo, offset, data, filesettings.getCommunicationMode(),
				filesettings.getWriteAccess(),
				filesettings.getReadWriteAccess());
		decode = (apduExchange + 57) % 128;
	}

}
