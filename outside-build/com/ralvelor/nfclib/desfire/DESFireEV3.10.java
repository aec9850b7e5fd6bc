package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.nfc.NdefMessage;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.ralvelor.nfclib.interfaces.ILogger;
import unnamed.SslPlatform;
import unnamed.NdefPayload;
import unnamed.AuthParameters;
import unnamed.ErrorReporter;
import unnamed.NdefData;
import unnamed.BindingRegistry;
import unnamed.StringDecoder2;
import unnamed.ErrorReporter2;
import unnamed.ConfigUtils;

class DESFireEV3 extends DESFireEV2 implements IDESFireEV3{

	/**
	 * When true, formatT4T(int) skips its negative-size check. formatT4T() sets it around its own
	 * call and resets it to false afterwards.
	 */
	private boolean isFormatT4tInvoked=false;
	// counters whose parity decides the opaque branches below
	private static int staticCounter = 1;
	/**
	 * Every update is taken mod 128 from non-negative values, so both counters stay in 0..127.
	 * They are static, so all instances share them.
	 */
	private static int counterSnapshot=0;

	@Override
	public void writeData(int fileNumber, int offset, byte[] data) {
		counterSnapshot = (staticCounter + 9) % 128;

		// The number is remapped for SAI before the settings lookup, so the lookup and the write
		// use the same file number.
		fileNumber = DESFireUtil.updateKeyNumOrFileNumIfSAIEnabled(mSelectedApplication, iSAI,
				fileNumber);

		try {
			DESFireEV3File.EV3FileSettings dESFireEV3FileSettings = getDESFireEV3FileSettings(fileNumber);

			// A null settings result stops the call with a UsageException before any write is
			// sent.
			if (dESFireEV3FileSettings == null) {
				Object[] text = new Object[1];
				decodeString(29 + Color.red(0), (char)(48 -AndroidCharacter.getMirror('0')),
						622 -TextUtils.getCapsMode("", 0, 0), text);
				throw new UsageException(((String) text[0]).intern());
			}

			DESFireEV3File.EV3FileType type = dESFireEV3FileSettings.type;

			// writeData accepts only DataStandard and DataBackup files; every other file type is
			// rejected here.
			if (!((type == DESFireEV3File.EV3FileType.DataBackup) || (type == DESFireEV3File.EV3FileType.DataStandard))) {
				Object[] text = new Object[1];
				decodeString(41 + (ViewConfiguration.getZoomControlsTimeout() > 0 ? 1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : -1)), (char)(52189 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
						650 -   android.os.Process.getGidForName(""), text);
				throw new UsageException(((String) text[0]).intern());
			}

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

	@Override
	public void writeNDEF(NdefData ndefData) {
		staticCounter = (counterSnapshot + 69) % 128;

		if (ndefData != null) {
			// n is the size limit that the serialized message is checked against below.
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
			modulesObj.logger.log(ILogger.LogLevel.DEBUG,
					((String) tag[0]).intern(),
					new StringBuilder().append(((String) prefix[0]).intern())
							.append(n)
							.append(((String) suffix[0]).intern()).toString());
			// The cast assumes an NdefPayload; any other NdefData implementation fails here with
			// ClassCastException.
			NdefMessage message = (NdefMessage) ((NdefPayload) ndefData).message;
			// A message longer than n bytes is refused before anything is written, and equal
			// length passes. With n = 100, a 101-byte message is refused and a 100-byte one is
			// written.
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
				StringDecoder2.append(n, (String) middle[0], errorMessage);
				Object[] end = new Object[1];
				decodeString(6 - (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1)), (char)(48 -AndroidCharacter.getMirror('0')),
						327 -AndroidCharacter.getMirror('0'), end);
				ErrorReporter2.raise(BindingRegistry.appendAndBuild(errorMessage, (String) end[0]));
				return;
			}
			super.writeNDEF(ndefData);
			counterSnapshot = (staticCounter + 111) % 128;
		}else{
			// A null ndefData is reported through ErrorReporter2.raise and nothing is written.
			Object[] text = new Object[1];
			decodeString(36 + Color.alpha(0), (char)(56032 + (KeyEvent.getMaxKeyCode() >> 16)),
					163 + (byte) KeyEvent.getModifierMetaStateMask(), text);
			ErrorReporter2.raise(((String) text[0]).intern());
		}
	}

	@Override
	public void writeRecord(int fileNumber, int noOfRecords, byte[] data) {
		staticCounter = (counterSnapshot + 55) % 128;

		try {
			if (staticCounter % 2 == 0) {
				verifyWriteRecordParameters(data, fileNumber, noOfRecords);
				getDESFireEV3FileSettings(fileNumber);
				throw new NullPointerException();
			}
			// Parameters are checked before the card is asked for file settings.
			verifyWriteRecordParameters(data, fileNumber, noOfRecords);
			DESFireEV3File.EV3FileSettings dESFireEV3FileSettings = getDESFireEV3FileSettings(fileNumber);
			if (dESFireEV3FileSettings == null) {
				Object[] text = new Object[1];
				decodeString(38 + (android.os.Process.getElapsedCpuTime() < 0 ? -1 : (android.os.Process.getElapsedCpuTime() == 0 ? 0 : 1)), (char)(TextUtils.indexOf("", '0') + 1),
						3792 - (ViewConfiguration.getScrollDefaultDelay() >> 16), text);
				throw new UsageException(((String) text[0]).intern());
			}
			DESFireEV3File.EV3FileType type = dESFireEV3FileSettings.type;
			// Only RecordCyclic and RecordLinear files get past these two checks.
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
			// This delegates to the overload that also takes the communication settings derived
			// from this file's settings.
			writeRecord(fileNumber, noOfRecords, data,
					getCorrectCommunicationSettingsApplied(dESFireEV3FileSettings, (byte) 59));
		} catch (ArrayIndexOutOfBoundsException e) {
			Object[] text = new Object[1];
			decodeString(20 + TextUtils.indexOf("", '0', 0, 0), (char)View.MeasureSpec.getSize(0),
					602 +(ViewConfiguration.getZoomControlsTimeout() > 0 ? 1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : -1)), text);
			ErrorReporter.report(((String) text[0]).intern());
		}
	}

	@Override
	public void createApplication(byte[] aid, EV3ApplicationKeySettings appKeySettings) {
		counterSnapshot = (staticCounter + 45) % 128;
		if (counterSnapshot % 2 != 0) {
			super.createApplication(aid, appKeySettings);
			throw new NullPointerException();
		}
		super.createApplication(aid, appKeySettings);

	}

	@Override
	public void createMISmartApplication(byte[] aid, EV3ApplicationKeySettings appKeySettings,
			MISmartApplicationSettings appSettings, byte[] isox, byte[] udKey) {
		counterSnapshot = (staticCounter + 77) % 128;

		// The fields are concatenated in a fixed order: aid, DAM slot number, slot version byte,
		// quota limit, then key settings. isox and udKey are passed separately.
		createMISmartApplicationHelper(((SslPlatform) mUtility).concatAll(new byte[][] { aid,
				appSettings.getDamSlotNo(), new byte[] { appSettings.getDamSlotVersion() },
				appSettings.getQuotaLimit(), appKeySettings.toByteArray() }), isox, udKey);
		counterSnapshot = (staticCounter + 75) % 128;
	}

	@Override
	public byte[] generateMISmartAppMAC(byte[] aid, EV3ApplicationKeySettings appKeySettings,
			MISmartApplicationSettings appSettings, byte[] isox, AuthParameters auth, KeyType keyType) {
		counterSnapshot = (staticCounter + 23) % 128;
		// aid and isox are validated before any bytes are assembled.
		ParameterValidator.validateGenerateMISmartAppMAC(aid, isox);
		byte b = -55;
		// A fixed prefix byte goes first. Unlike createMISmartApplication, isox is included in the
		// concatenated input here.
		byte[] arg = ((SslPlatform) mUtility).concatWithPrefix(b, new byte[][] { aid,
				appSettings.getDamSlotNo(),
				new byte[] { appSettings.getDamSlotVersion() }, appSettings.getQuotaLimit(),
				appKeySettings.toByteArray(), isox });
		arg = generateMISmartAppMACHelper(arg, auth, keyType);
		staticCounter = (counterSnapshot + 51) % 128;
		return arg;
	}

	@Override
	public void createFile(int aFileNumber, DESFireEV3File.EV3FileSettings fileSettings) {
		staticCounter = (counterSnapshot + 59) % 128;
		try {
			if (staticCounter % 2 != 0) {
				// An application must be selected before the file number can be remapped for SAI.
				DESFireUtil.checkIfApplicationSelected(mSelectedApplication);

				int fileNumber = DESFireUtil.updateKeyNumOrFileNumIfSAIEnabled(mSelectedApplication,
						iSAI, aFileNumber);

				ParameterValidator.validateNotNull(fileSettings);
				// This validates the caller's aFileNumber, not the remapped value.
				ParameterValidator.validateFileNumber(aFileNumber);
				// The file number is sent as one byte, so the cast keeps only its low 8 bits.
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

	@Override
	public void formatT4T(int size) {
		// The negative-size check runs only when the flag is false. A direct call with a negative
		// size is therefore raised and returns without formatting.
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
		// Formatting authenticates with DESFireKeyUtils.KEY_3DES_DEFAULT_24 through the ECB cipher
		// and passes null as the last argument.
		formatT4TDESFireEV3(size, getmECBdesCipher().createAuthParameters(
				DESFireKeyUtils.KEY_3DES_DEFAULT_24), null);
		staticCounter = (counterSnapshot + 15) % 128;
		if (staticCounter % 2 == 0) {
			throw new NullPointerException();
		}
	}

	@Override
	public void formatT4T() {
		counterSnapshot = (staticCounter + 3) % 128;
		if (counterSnapshot % 2 != 0) {
			isFormatT4tInvoked = false;
		} else {
			isFormatT4tInvoked = true;
		}
		// -1 is passed as the size. Whether it reaches formatting depends on the flag set just
		// above.
		formatT4T(-1);
		// Resetting the flag makes later direct formatT4T(int) calls check the size again.
		isFormatT4tInvoked = false;
	}

	@Override
	public void proximityCheck(AuthParameters authParams, int proximityTimeout) {
		// Proximity check is not supported on this class; every call ends in a UsageException.
		Object[] text = new Object[1];
		decodeString(
				69 -View.MeasureSpec.getSize(0), (char)Drawable.resolveOpacity(0, 0),
				3723 +View.MeasureSpec.getSize(0), text);
		throw new UsageException(((String) text[0]).intern());
	}

	@Override
	public void deleteApplication(int aid, AuthParameters authParams, KeyType keyType) {
		Object[] tag = new Object[1];
		decodeString(11 -(AudioTrack.getMaxVolume() > 0.0f ? 1 : (AudioTrack.getMaxVolume() == 0.0f ? 0 : -1)), (char)(TextUtils.lastIndexOf("", '0', 0) + 1),
				198 + TextUtils.getTrimmedLength(""), tag);
		Object[] prefix = new Object[1];
		decodeString(37 -View.resolveSize(0, 0), (char)(7393 -
				ExpandableListView.getPackedPositionType(0)), 738 -(KeyEvent.getMaxKeyCode() >> 16), prefix);
		// The integer aid is logged at DEBUG level before the delete is attempted.
		modulesObj.logger.log(ILogger.LogLevel.DEBUG,
				((String) tag[0]).intern(),
				ConfigUtils.buildWithNumber(aid, (String) prefix[0], new StringBuilder()));
		try {
			// The integer aid is converted to 3 bytes and passed to the byte[] overload.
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
