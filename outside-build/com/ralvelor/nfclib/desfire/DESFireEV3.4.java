package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.ralvelor.nfclib.interfaces.ILogger;
import java.util.Arrays;
import unnamed.AuthParameters;
import unnamed.ErrorReporter;
import unnamed.ErrorReporter2;
import unnamed.ErrorReporter3;
import unnamed.SslPlatform;

class DESFireEV3 extends DESFireEV2 implements IDESFireEV3 {
	private static int flowCounter = 1;
	private static int flowState = 0;
	private byte actBitRate;
	private boolean isActBitRatePresent = false;

	/**
	 * Proximity-check verification. When no session is authenticated, the given parameters become
	 * the session key for the MAC steps, and the previous key is kept in authDataPC. When a
	 * session is authenticated, the current session key is used and nothing is restored.
	 */
	private void verifyPC(AuthParameters AuthParameters) {
		AuthParameters authDataPC;
		if (!this.mIsAuthenticated) {
			authDataPC = this.sessionKey;
			this.sessionKey = AuthParameters;
		} else
			authDataPC = null;

		// The first MAC input is the 0xFD prefix, then optionAndPubRespTime, then one optional
		// byte, then chalRespBuffer. Its result is the cryptogram sent to the card.
		byte[] LongStr = ((SslPlatform) mUtility).concatWithPrefix((byte) 0xfd,
				new byte[][] {});

		byte[] LCICC = ((SslPlatform) mUtility).concatAll(new byte[][] { LongStr,
				this.optionAndPubRespTime });

		byte[] pomX13X14 = LCICC;

		// pps1 takes precedence over actBitRate. At most one of the two bytes is appended.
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
		// The IV is reset to 16 zero bytes before each CMAC, so the two MACs do not chain into
		// each other.
		this.mIV = key;
		byte[] SV2 = P;
		byte[] SV3 = super.generateCMACAES(SV2);
		flowState = (flowCounter + 115) % 128;
		// keep the odd-indexed bytes of the CMAC
		int i = 1;
		for (int j = 0; i < 16; j++) {
			SV3[j] = SV3[i];
			i += 2;
		}

		byte[] manualCryptogramPPcd = Arrays.copyOfRange(SV3, 0, 8);

		byte[] PPicc;
		// The second MAC input uses the 0x90 prefix with the same remaining fields. Its result is
		// the cryptogram the card is expected to return.
		LongStr = ((SslPlatform) mUtility).concatWithPrefix((byte) 0x90,
				new byte[][] {});

		LCICC = ((SslPlatform) mUtility).concatAll(new byte[][] { LongStr,
				this.optionAndPubRespTime });

		pomX13X14= LCICC;
		if (this.isPPS1Present) {
			flowState = (flowCounter + 105) % 128;
			pomX13X14 = ((SslPlatform) mUtility).appendByte(
					LCICC, this.pps1);
			// Both flags are cleared only in this second pass, so the first pass still sees the
			// same optional byte. After this, a later check omits the byte unless it is set again.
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
				flowCounter = (flowState + 95) % 128;
			}

		byte[] manualCryptogramPcd = Arrays.copyOfRange(SV3, 0, 8);

		DESFireCommand command = new DESFireCommand((byte) 0xfd, null,
				manualCryptogramPPcd, IDESFireEV1.CommunicationType.Plain,
				mCmdSet);
		DESFireResponse response = new DESFireResponse(
				IDESFireEV1.CommunicationType.Plain, mCmdSet);
		// The computed card-side cryptogram is only compared after invalidPCResponse has checked
		// the status for command 0xFD.
		transceive(command, response);
		invalidPCResponse(response.getData(), (byte) 0xfd, response.mSW1,
				response.mSW2);

		byte[] challengeRecTemp = response.getData();

		switch (mCmdSet) {
		// In the native command set the response carries one leading byte before the 8-byte
		// cryptogram, so bytes 1 to 8 are compared.
		case Native: {
			byte manualCryptogramPICC[] = Arrays.copyOfRange(challengeRecTemp,
					1, 9);
			if (Arrays.equals(manualCryptogramPcd, manualCryptogramPICC)) {
				Object[] tag = new Object[1];
				decodeString(TextUtils.indexOf("", "", 0, 0) + 10, (char) Color.red(0),
						Color.green(0) + 198, tag);
				Object[] message = new Object[1];
				decodeString(32 - View.getDefaultSize(0, 0),
						(char) (TextUtils.lastIndexOf("", '0', 0) + 21662),
						(ViewConfiguration.getTouchSlop() >> 8) + 3346, message);
				modulesObj.logger.log(ILogger.LogLevel.INFO,
						((String) tag[0]).intern(),
						((String) message[0]).intern());

				// finalizing session
				if (authDataPC != null) {
					int seq = flowCounter + 101;
					flowState = seq % 128;
					if (seq % 2 != 0) {
						this.sessionKey = authDataPC;
						throw null;
					}
					// On success, the key that was in place before the check is restored.
					this.sessionKey = authDataPC;
				}
			} else {
				Object[] error = new Object[1];
				decodeString((ViewConfiguration.getLongPressTimeout() >> 16) + 24,
						(char) View.resolveSizeAndState(0, 0, 0),
						3322 - Drawable.resolveOpacity(0, 0), error);
				ErrorReporter3.report(((String) error[0]).intern());
			}
			break;
		}
		case ISO: {
			// In the ISO command set the cryptogram starts at byte 0 of the response data.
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
				modulesObj.logger.log(ILogger.LogLevel.INFO,
						((String) tag[0]).intern(),
						((String) message[0]).intern());

				// finalizing session
				if (authDataPC != null) {
					int seq = flowState + 71;
					flowCounter = seq % 128;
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

	private void verifyReadRecordsParameters(int fileNo, int recordNo,
			int recordCount) {

		// Only the low seven bits of the file number are checked. For example, 0x85 passes as file
		// 5, while 0x20 (32) is rejected.
		if ((fileNo & 0x7F) > 31) {
			Object[] error = new Object[1];
			decodeString(63 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
					(char) (ExpandableListView.getPackedPositionChild(0L) + 1),
					3937 - android.os.Process.getGidForName(""), error);
			ErrorReporter2.report(((String) error[0]).intern());
			return;
		}

		if (recordNo >= 0) {
			int seq = flowCounter + 117;
			flowState = seq % 128;
			if (seq % 2 != 0) {
				int trap = 65 / 0;
			}
			// A record number of 0 and a record count of 0 are both accepted. Only negative values
			// reach the error below.
			if (recordCount >= 0) {
				seq = flowCounter + 43;
				flowState = seq % 128;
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

	private void verifyWriteRecordParameters(byte[] recToWrite, int fileNo,
			int recNo) {
		flowState = (flowCounter + 83) % 128;
		// Null is checked before length, so an empty array and a missing array report different
		// errors.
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

		// This uses the same 0..31 file-number rule as for reading records, applied to the low
		// seven bits.
		if ((fileNo & 0x7F) > 31) {
			Object[] error = new Object[1];
			decodeString(63 - TextUtils.indexOf("", "", 0),
					(char) View.getDefaultSize(0, 0),
					3938 - (android.os.Process.getThreadPriority(0) + 20 >> 6), error);
			ErrorReporter2.report(((String) error[0]).intern());
			return;
		}
		// Record number 0 is accepted. A negative number is reported.
		if (recNo >= 0)
		{
			flowCounter = (flowState + 93) % 128;
		}else {
			float maxVolume = AudioTrack.getMaxVolume();
			Object[] error = new Object[1];
			decodeString(49 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
					(char) (ViewConfiguration.getTouchSlop() >> 8),
					4001 - (ViewConfiguration.getTouchSlop() >> 8), error);
			ErrorReporter2.report(((String) error[0]).intern());
		}
	}

	private void writeDataHelper(int fileNo, int offset, byte[] data) {
		int seq = flowCounter + 105;
		flowState = seq % 128;
		int parity = seq % 2;
		try {
			DESFireEV3File.EV3FileSettings fileSettings;
			if (parity == 0) {
				fileSettings = getDESFireEV3FileSettings(fileNo);
			} else {
				fileSettings = getDESFireEV3FileSettings(fileNo);
				int trap = 9 / 0;
			}
			// Card settings are read first because both the file-type check and the communication
			// mode depend on them.
			if (fileSettings == null) {
				float maxVolume = AudioTrack.getMaxVolume();
				Object[] error = new Object[1];
				decodeString(28 - TextUtils.indexOf("", '0'),
						(char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
						(android.os.Process.myPid() >> 22) + 622, error);
				throw new UsageException(((String) error[0]).intern());
			}

			DESFireEV3File.EV3FileType fileType = fileSettings.type;

			// Only standard and backup data files are accepted. Any other type raises
			// UsageException before a write is sent.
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

			// The communication mode is derived from the file's settings for command 0x3D, not
			// chosen by the caller.
			writeData(
					fileNo,
					offset,
					data,
					getCorrectCommunicationSettingsApplied(fileSettings,
							(byte)0x3D));
			seq = flowState + 85;
			flowCounter = seq % 128;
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
	 * This always throws UsageException. File settings for this card type go through
	 * changeDESFireEV3FileSettings.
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
	// The file number and the settings are logged before validation, so rejected calls are logged
	// too.
	modulesObj.logger.log(
			ILogger.LogLevel.INFO,
			((String) tag[0]).intern(),
			((String) message1[0]).intern() + fileNo
					+ ((String) message2[0]).intern() + fileSettings);

	// The caller's arguments are validated before any exchange with the card.
	ParameterValidator.validateFileNumberForDESFire(fileNo);
	ParameterValidator
			.validateFileSettingsForDESFire(fileSettings);

	// The card's current settings decide the transport of this change. They are not taken from the
	// new settings.
	DESFireEV3File.EV3FileSettings currentFileSettings = this
			.getDESFireEV3FileSettings(fileNo);

	byte[] temp = DESFireEV3FileSettingsHelper
			.toByteArray(fileSettings);
	byte[] param = DESFireEV3FileSettingsHelper
			.generateFileSettingBitMapForDESFireEV3(temp,
					fileSettings);

	IDESFireEV1.CommunicationType comm = IDESFireEV1.CommunicationType.Enciphered;

	// When the current change-access value is 0x0E, the command is sent in plain. Any other value
	// keeps it enciphered.
	if (currentFileSettings.changeAccess == 0x0E) {
		int seq = flowState + 1;
		flowCounter = seq % 128;
		if (seq % 2 == 0) {
			throw null;
		}

		comm = IDESFireEV1.CommunicationType.Plain;
		flowCounter = (flowState + 43) % 128;
	}

	// The file number is narrowed to one byte and sent as the command header. The settings bitmap
	// is the data part.
	DESFireCommand command = new DESFireCommand(
			(byte) 0x5F, new byte[] { (byte) fileNo },
			param, comm, getCommandSet());

	DESFireResponse response = new DESFireResponse(
			IDESFireEV1.CommunicationType.Plain, getCommandSet());

	transceive(command, response);
	// A bad status ends the method here, before the completion messages are logged.
	response.invalidResponse();

	Object[] tag1 = new Object[1];
	decodeString(10 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
			(char) (Color.rgb(0, 0, 0) + 16777216),
			198 - (android.os.Process.myTid() >> 22), tag1);
	Object[] message3 = new Object[1];
	decodeString(35 - View.MeasureSpec.makeMeasureSpec(0, 0),
			(char) (ViewConfiguration.getEdgeSlop() >> 16),
			1164 - TextUtils.indexOf("", '0', 0), message3);
	modulesObj.logger.log(ILogger.LogLevel.INFO,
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
	modulesObj.logger.log(
			ILogger.LogLevel.INFO,
			((String) tag2[0]).intern(),
			((String) message4[0]).intern());
}
}
