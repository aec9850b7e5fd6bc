package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.interfaces.ILogger$LogLevel;
import java.util.Arrays;
import unnamed.ErrorReporter;
import unnamed.KeyInfo;
import unnamed.LogFormat;
import unnamed.LogWriter;
import unnamed.Utility;
import unnamed.UtilityImpl;

/**
 * DESFire EV3C card that adds MIFARE Classic licence and mapping commands, and checks EV3C file
 * settings before passing credit and debit on to the EV3 implementation.
 */
class DESFireEV3C extends DESFireEV3 implements IDESFireEV3C {
	// Flow counters; their values do not feed into any result.
	private static int readState = 1;
	private static int decodeState;

	@Override
	public byte[] computeMFCLicenseMAC(byte[] cardUID, byte[] license, KeyInfo sessionKey) {
		// The MAC input is the byte 0x01, then the UID, then the licence. For example, a 7-byte
		// UID and a 16-byte licence give 24 bytes.
		byte[] prefixedUID = ((UtilityImpl) this.mUtility).prependByte((byte) 1, cardUID);
		Utility utility = this.mUtility;
		byte[][] parts = { prefixedUID, license };
		byte[] macInput = ((UtilityImpl) utility).concatAll(parts);
		LogWriter logger = modulesObj.logger;
		ILogger$LogLevel level = ILogger$LogLevel.DEBUG;
		char key = (char) (55788 - (android.os.Process.myTid() >> 22));
		int length = 11 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
		int offset = 38 - (KeyEvent.getMaxKeyCode() >> 16);
		Object[] out = new Object[1];
		loadString(key, length, offset, out);
		String tag = ((String) out[0]).intern();
		StringBuilder builder = new StringBuilder();
		long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
		char key2 = (char) (-1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
		float minVolume = AudioTrack.getMinVolume();
		int length2 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 30;
		float scrollFriction = ViewConfiguration.getScrollFriction();
		int offset2 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2689;
		Object[] out2 = new Object[1];
		loadString(key2, length2, offset2, out2);
		StringBuilder builder1 = builder.append(((String) out2[0]).intern());
		logger.log(level, tag, LogFormat.hexMessage((UtilityImpl) this.mUtility, macInput, builder1));
		// mIV is replaced by a new 16-byte all-zero array before encrypting, and it stays that way
		// after this method returns.
		Arrays.fill(this.mIV = new byte[16], (byte) 0);
		LogWriter logger2 = modulesObj.logger;
		char key3 = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 55788);
		int length3 = View.resolveSize(0, 0) + 11;
		int offset3 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 38;
		Object[] out3 = new Object[1];
		loadString(key3, length3, offset3, out3);
		String tag2 = ((String) out3[0]).intern();
		StringBuilder builder2 = new StringBuilder();
		char key4 = (char) (49350 - (android.os.Process.myTid() >> 22));
		int length4 = 24 - KeyEvent.normalizeMetaState(0);
		int offset4 = TextUtils.lastIndexOf("", '0') + 2721;
		Object[] out4 = new Object[1];
		loadString(key4, length4, offset4, out4);
		StringBuilder builder3 = builder2.append(((String) out4[0]).intern());
		Utility utility2 = this.mUtility;
		byte[] iv = this.mIV;
		logger2.log(level, tag2, LogFormat.hexMessage((UtilityImpl) utility2, iv, builder3));
		// Encrypt with the given key, then restore the current session keys.
		KeyInfo savedSessionKey = this.sessionKey;
		KeyInfo savedMacSessionKey = this.macSessionKeyInfo;
		// The MAC session key is swapped as well as the session key, so that encrypt sees the
		// caller's key in both places during this call.
		this.sessionKey = sessionKey;
		this.macSessionKeyInfo = sessionKey;
		byte[] encrypted = getmEcbAESCryptogram().encrypt(this.sessionKey, macInput);
		this.sessionKey = savedSessionKey;
		this.macSessionKeyInfo = savedMacSessionKey;
		LogWriter logger3 = modulesObj.logger;
		char key5 = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 55788);
		int length5 = 11 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
		int offset5 = 38 - (ViewConfiguration.getJumpTapTimeout() >> 16);
		Object[] out5 = new Object[1];
		loadString(key5, length5, offset5, out5);
		String tag3 = ((String) out5[0]).intern();
		StringBuilder builder4 = new StringBuilder();
		char key6 = (char) (55108 - (ViewConfiguration.getScrollBarSize() >> 8));
		int length6 = 30 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
		int offset6 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2744;
		Object[] out6 = new Object[1];
		loadString(key6, length6, offset6, out6);
		StringBuilder builder5 = builder4.append(((String) out6[0]).intern());
		logger3.log(level, tag3, LogFormat.hexMessage((UtilityImpl) this.mUtility, encrypted, builder5));
		// The returned MAC is the truncated form of the ciphertext, not the full encrypted block.
		byte[] mac = truncateMac(encrypted);
		LogWriter logger4 = modulesObj.logger;
		char key7 = (char) (55788 - Drawable.resolveOpacity(0, 0));
		float scrollFriction2 = ViewConfiguration.getScrollFriction();
		int length7 = (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1) + 10;
		float complexValue = TypedValue.complexToFloat(0);
		int offset7 = 38 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
		Object[] out7 = new Object[1];
		loadString(key7, length7, offset7, out7);
		String tag4 = ((String) out7[0]).intern();
		StringBuilder builder6 = new StringBuilder();
		float pointLength = PointF.length(0.0F, 0.0F);
		char key8 = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
		int length8 = 34 - (byte) KeyEvent.getModifierMetaStateMask();
		int offset8 = 2774 - TextUtils.indexOf("", "");
		Object[] out8 = new Object[1];
		loadString(key8, length8, offset8, out8);
		StringBuilder builder7 = builder6.append(((String) out8[0]).intern());
		logger4.log(level, tag4, LogFormat.hexMessage((UtilityImpl) this.mUtility, mac, builder7));
		readState = (decodeState + 3) % 128;
		return mac;
	}

	@Override
	public void credit(int fileNo, int amount) {
		readState = (decodeState + 59) % 128;
		try {
			// The order is file number, then amount, then the settings read back for that file.
			// The file must exist and be a value file before the credit is sent.
			ParameterValidator.validateFileNumber(fileNo);
			char key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
			int length = 43 - TextUtils.indexOf("", "", 0);
			int offset = 2374 - Drawable.resolveOpacity(0, 0);
			Object[] out = new Object[1];
			loadString(key, length, offset, out);
			// Zero passes this check, so a zero credit is still sent to the card.
			ParameterValidator.validateNonNegative(amount, ((String) out[0]).intern());

			DESFireEV3CFile.EV3CFileSettings fileSettings = getDESFireEV3CFileSettings(fileNo);
			ParameterValidator.validateNotNull(fileSettings);
			ParameterValidator.validateEV3CValueFileType(fileSettings);
			// 0x0C is the command byte used to pick the communication settings applied to this
			// credit.
			super.credit(fileNo, amount, getCorrectCommunicationSettingsApplied(fileSettings, (byte) 0x0C));
		} catch (ArrayIndexOutOfBoundsException e) {
			char key = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 1851);
			int length = View.MeasureSpec.getSize(0) + 19;
			int offset = 71 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
			Object[] out = new Object[1];
			loadString(key, length, offset, out);
			ErrorReporter.reportError(((String) out[0]).intern());
			return;
		}
		int counter = decodeState + 125;
		readState = counter % 128;
		if (counter % 2 == 0) {
			int fault = 85 / 0;
		}
	}

	@Override
	public void debit(int fileNo, int amount) {
		decodeState = (readState + 41) % 128;
		try {
			// The checks run in the same order as credit. A zero debit passes and is sent.
			ParameterValidator.validateFileNumber(fileNo);
			char key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
			int length = 43 - Color.red(0);
			int offset = 2374 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
			Object[] out = new Object[1];
			loadString(key, length, offset, out);
			ParameterValidator.validateNonNegative(amount, ((String) out[0]).intern());

			DESFireEV3CFile.EV3CFileSettings fileSettings = getDESFireEV3CFileSettings(fileNo);
			ParameterValidator.validateNotNull(fileSettings);
			ParameterValidator.validateEV3CValueFileType(fileSettings);
			// 0xDC is the command byte used to pick the communication settings applied to this
			// debit.
			super.debit(fileNo, amount, getCorrectCommunicationSettingsApplied(fileSettings, (byte) 0xDC));
		} catch (ArrayIndexOutOfBoundsException e) {
			char key = (char) (1851 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
			int length = 19 - ExpandableListView.getPackedPositionType(0L);
			int offset = View.MeasureSpec.getSize(0) + 71;
			Object[] out = new Object[1];
			loadString(key, length, offset, out);
			ErrorReporter.reportError(((String) out[0]).intern());
			return;
		}
		int counter = readState + 87;
		decodeState = counter % 128;
		if (counter % 2 != 0) {
			int fault = 8 / 0;
		}
	}

	@Override
	public void enableMFCLicenseMACKey(byte[] cardUID, byte[] decryptedMFCLicense) {
		// MIFARE Classic support must already be enabled on the card before any logging or key
		// change.
		ParameterValidator.validateMFCSupportEnabled(getMifareClassicCardState());
		LogWriter logger = modulesObj.logger;
		ILogger$LogLevel level = ILogger$LogLevel.DEBUG;
		char key = (char) (55788 - (KeyEvent.getMaxKeyCode() >> 16));
		int length = View.MeasureSpec.getSize(0) + 11;
		int offset = 38 - KeyEvent.keyCodeFromString("");
		Object[] out = new Object[1];
		loadString(key, length, offset, out);
		String tag = ((String) out[0]).intern();
		StringBuilder builder = new StringBuilder();
		long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
		char key2 = (char) (33819 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1));
		int length2 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 46;
		int offset2 = AndroidCharacter.getMirror('0') + 2512;
		Object[] out2 = new Object[1];
		loadString(key2, length2, offset2, out2);
		StringBuilder builder1 = builder.append(((String) out2[0]).intern()).append(50);
		char key3 = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 26260);
		int length3 = 11 - TextUtils.getTrimmedLength("");
		int offset3 = View.resolveSizeAndState(0, 0, 0) + 2606;
		Object[] out3 = new Object[1];
		loadString(key3, length3, offset3, out3);
		StringBuilder builder2 = builder1.append(((String) out3[0]).intern())
				.append(((UtilityImpl) mUtility).decodeString(cardUID));
		char key4 = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
		long elapsedRealtime = SystemClock.elapsedRealtime();
		int length4 = 11 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
		int offset4 = 2617 - KeyEvent.normalizeMetaState(0);
		Object[] out4 = new Object[1];
		loadString(key4, length4, offset4, out4);
		StringBuilder builder3 = builder2.append(((String) out4[0]).intern());
		logger.log(level, tag, LogFormat.hexMessage((UtilityImpl) mUtility, decryptedMFCLicense, builder3));
		// Key number 50 is changed to the decrypted licence as an AES-128 key, with key version 0.
		// The debug line above logs the same key number.
		changeKey(50, KeyType.AES128, cardUID, decryptedMFCLicense, (byte) 0x00);
		LogWriter logger2 = modulesObj.logger;
		char key5 = (char) (android.os.Process.getGidForName("") + 55789);
		int length5 = 11 - (ViewConfiguration.getEdgeSlop() >> 16);
		int offset5 = (ViewConfiguration.getPressedStateDuration() >> 16) + 38;
		Object[] out5 = new Object[1];
		loadString(key5, length5, offset5, out5);
		String tag2 = ((String) out5[0]).intern();
		char key6 = (char) (KeyEvent.getDeadChar(0, 0) + 19492);
		int length6 = 36 - TextUtils.lastIndexOf("", '0', 0);
		int offset6 = TextUtils.getTrimmedLength("") + 2627;
		Object[] out6 = new Object[1];
		loadString(key6, length6, offset6, out6);
		logger2.log(level, tag2, ((String) out6[0]).intern());
		int counter = decodeState + 101;
		readState = counter % 128;
		if (counter % 2 == 0) {
			throw null;
		}
	}

	@Override
	public void ev2ChangeKey(int keyNumber, int keyVersion, KeyType keyType, byte[] aid, byte[] newKey, byte oldKeyVersion) {
		decodeState = (readState + 81) % 128;
		// Passes every argument through unchanged.
		super.ev2ChangeKey(keyNumber, keyVersion, keyType, aid, newKey, oldKeyVersion);
		int counter = decodeState + 63;
		readState = counter % 128;
		if (counter % 2 == 0) {
			throw null;
		}
	}

	@Override
	public void createFile(int fileNo, byte[] checksum, DESFireEV3CFile.EV3CFileSettings fileSettings) {
		readState = (decodeState + 117) % 128;
		try {
			// An application must be selected before a file can be created in it.
			DESFireUtil.checkIfApplicationSelected(mSelectedApplication);
			ParameterValidator.validateISOFileID(checksum);
			ParameterValidator.validateNotNull(fileSettings);
			ParameterValidator.validateFileNumber(fileNo);
			// Value files and transaction MAC files cannot be created with an ISO file ID. Both
			// checks run before any command is built.
			ParameterValidator.validateValueFileCreationWithISOFID(fileSettings.type);
			ParameterValidator.validateTMACFileCreationWithISOFID(fileSettings.type);
			// The file number is remapped only after validateFileNumber. This means the range
			// check applies to the number the caller gave, not the remapped one.
			fileNo = DESFireUtil.updateKeyNumOrFileNumIfSAIEnabled(mSelectedApplication, iSAI, fileNo);
			// Only the first two bytes of the ISO file ID are used. Layout: file number, FID byte
			// 0, FID byte 1.
			byte[] fileNumAndISOFID = new byte[] { (byte) fileNo, checksum[0], checksum[1] };
			createFileIntern(fileNumAndISOFID, fileSettings);
		} catch (ArrayIndexOutOfBoundsException e) {
			float complexValue = TypedValue.complexToFloat(0);
			char key = (char) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
			long elapsedRealtime = SystemClock.elapsedRealtime();
			int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 38;
			float pointLength = PointF.length(0.0F, 0.0F);
			int offset = 184 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
			Object[] out = new Object[1];
			loadString(key, length, offset, out);
			ErrorReporter.reportError(((String) out[0]).intern());
			return;
		}
		decodeState = (readState + 1) % 128;
	}

	@Override
	public void createMFCMapping(int fileNo, EV3CMFCMappingFileSettings fileSettings, EV3CMFCMappingBlockSettings[] mappings, byte[] aid,
			byte[] sessionKey) {
		readState = (decodeState + 45) % 128;
		// Payload layout: file number, file option, mapping count, one block number per mapping,
		// optional restore source file, then the AID.
		ParameterValidator.validateFileNumberForMFCMapping(fileNo);
		byte fileNumber = (byte) fileNo;
		if (fileSettings.isSecondaryApplicationIndicatorEnabled()) {
			// The top bit marks the secondary application indicator. For example, file 5 becomes
			// 0x85.
			fileNumber |= 0x80;
		}
		byte[] paddedData = ((UtilityImpl) mUtility).appendByte(new byte[] { fileNumber }, fileSettings.getFileOptionByte());
		// The count is cast to a byte, so 256 mappings would be sent as a count of 0.
		paddedData = ((UtilityImpl) mUtility).appendByte(paddedData, (byte) mappings.length);
		// mappings[0] is read without a length check, so an empty array throws here, before
		// anything is sent.
		byte[] blockNumbers = new byte[] { (byte) mappings[0].getBlockNumber() };
		for (int i = 1; i < mappings.length; i++) {
			readState = (decodeState + 23) % 128;
			blockNumbers = ((UtilityImpl) mUtility).appendByte(blockNumbers, (byte) mappings[i].getBlockNumber());
		}
		byte[] concat = ((UtilityImpl) mUtility).concatAll(new byte[][] { paddedData, blockNumbers });
		// The restore source file number is added only when command restore is enabled. It sits
		// between the block numbers and the AID.
		if (fileSettings.isCommandRestoreEnabled()) {
			concat = ((UtilityImpl) mUtility).appendByte(concat, (byte) fileSettings.getRestoreSourceFileNo());
		}
		concat = ((UtilityImpl) mUtility).concatAll(new byte[][] { concat, aid });
		// Command 0xCF is sent fully enciphered under the sessionKey passed in, not under the
		// current session key.
		short commandCode = (short) 0xCF;
		IDESFireEV1.CommunicationType type;
		DESFireCommand cmd = new DESFireCommand((byte) commandCode, concat, sessionKey,
				type = IDESFireEV1.CommunicationType.Enciphered, getCommandSet());
		LogWriter logger = modulesObj.logger;
		ILogger$LogLevel level = ILogger$LogLevel.DEBUG;
		float minVolume = AudioTrack.getMinVolume();
		char key = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 55788);
		int length = 11 - (ViewConfiguration.getJumpTapTimeout() >> 16);
		int offset = Color.alpha(0) + 38;
		Object[] out = new Object[1];
		loadString(key, length, offset, out);
		String tag = ((String) out[0]).intern();
		StringBuilder builder = new StringBuilder();
		char key2 = (char) (32363 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
		int length2 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 28;
		int offset2 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2809;
		Object[] out2 = new Object[1];
		loadString(key2, length2, offset2, out2);
		StringBuilder builder1 = builder.append(((String) out2[0]).intern())
				.append(((UtilityImpl) this.mUtility).decodeString(concat));
		logger.log(level, tag, LogFormat.hexMessage((UtilityImpl) this.mUtility, sessionKey, builder1));

		DESFireResponse response = new DESFireResponse(type, getCommandSet());
		transceive(cmd, response);
		response.invalidResponse();
	}

	@Override
	public byte[] constructMFCLicense(EV3CMFCMappingBlockSettings[] mfcMappingBlockSettings) {
		// Layout: the count, then a block-number/option pair for each mapping. For example, 3
		// mappings give 1 + 3 × 2 = 7 bytes. An empty array gives the single byte 0.
		int blockCount = mfcMappingBlockSettings.length;
		// The count is cast to a byte, so 256 entries would be written as 0 while 512 pair bytes
		// still follow.
		byte[] mappings = new byte[] { (byte) blockCount };
		for (int i = 0; i < blockCount; i++) {
			decodeState = (readState + 47) % 128;
			mappings = ((UtilityImpl) mUtility).appendByte(
					((UtilityImpl) mUtility).appendByte(mappings, (byte) mfcMappingBlockSettings[i].getBlockNumber()),
					mfcMappingBlockSettings[i].getBlockOption());
		}
		LogWriter logger = modulesObj.logger;
		ILogger$LogLevel level = ILogger$LogLevel.DEBUG;
		char key = (char) (55788 - ExpandableListView.getPackedPositionGroup(0L));
		float pointLength = PointF.length(0.0F, 0.0F);
		int length = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 11;
		int offset = 38 - (ViewConfiguration.getTouchSlop() >> 8);
		Object[] out = new Object[1];
		loadString(key, length, offset, out);
		String tag = ((String) out[0]).intern();
		StringBuilder builder = new StringBuilder();
		long cpuTime = android.os.Process.getElapsedCpuTime();
		char key2 = (char) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
		int length2 = 26 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
		int offset2 = android.os.Process.getGidForName("") + 2665;
		Object[] out2 = new Object[1];
		loadString(key2, length2, offset2, out2);
		StringBuilder builder1 = builder.append(((String) out2[0]).intern());
		logger.log(level, tag, LogFormat.hexMessage((UtilityImpl) this.mUtility, mappings, builder1));
		readState = (decodeState + 105) % 128;
		return mappings;
	}

}
