package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.exceptions.PICCException;
import com.ralvelor.nfclib.exceptions.SecurityException;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.ralvelor.nfclib.interfaces.ICrypto;
import com.ralvelor.nfclib.interfaces.IKeyData;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.zip.CRC32;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.AesEcbCryptoGram;
import unnamed.AuthParameters;
import unnamed.CacheHolder;
import unnamed.DeviceKeyStore;
import unnamed.KeyInfo;
import unnamed.NdefData;
import unnamed.NdefPayload;
import unnamed.NfcReader;
import unnamed.SslPlatform;

/**
 * A MIFARE DESFire EV1 card: the native command set (optionally wrapped in ISO 7816 APDUs), the
 * three EV1 authentications (Native DES/2K3DES, ISO 3DES/3K3DES, AES) and the EV1 secure
 * messaging (CMAC chaining, CRC32 encipherment; legacy DES MAC and CRC16 after Native
 * authentication). The session state is protected: DESFireEV2 and its subclasses build on it.
 */
public class DESFireEV1 implements IDESFireEV1 {
	static final byte CMD_GET_VERSION = (byte) 0x60;
	static final byte CMD_SELECT_APPLICATION = (byte) 0x5A;
	static final byte CMD_AUTHENTICATE = (byte) 0x0A;
	static final byte CMD_AUTHENTICATE_ISO = (byte) 0x1A;
	static final byte CMD_AUTHENTICATE_AES = (byte) 0xAA;
	static final byte CMD_ADDITIONAL_FRAME = (byte) 0xAF;
	static final byte CMD_CHANGE_KEY = (byte) 0xC4;
	static final byte CMD_GET_KEY_VERSION = (byte) 0x64;
	static final byte CMD_CREATE_APPLICATION = (byte) 0xCA;
	static final byte CMD_GET_APPLICATION_IDS = (byte) 0x6A;
	static final byte CMD_FREE_MEMORY = (byte) 0x6E;
	static final byte CMD_READ_DATA = (byte) 0xBD;
	static final byte CMD_WRITE_DATA = (byte) 0x3D;
	static final byte CMD_GET_VALUE = (byte) 0x6C;
	static final byte CMD_CREDIT = (byte) 0x0C;
	static final byte CMD_DEBIT = (byte) 0xDC;
	static final byte CMD_LIMITED_CREDIT = (byte) 0x1C;
	static final byte CMD_WRITE_RECORD = (byte) 0x3B;
	static final byte CMD_UPDATE_RECORD = (byte) 0xDB;
	static final byte CMD_READ_RECORDS = (byte) 0xBB;
	static final byte CMD_CLEAR_RECORD_FILE = (byte) 0xEB;
	static final byte CMD_GET_CARD_UID = (byte) 0x51;
	static final byte CMD_READ_SIG = (byte) 0x3C;
	static final byte CMD_CHANGE_KEY_SETTINGS = (byte) 0x54;
	static final byte CMD_SET_CONFIGURATION = (byte) 0x5C;
	static final byte CMD_CHANGE_FILE_SETTINGS = (byte) 0x5F;
	static final byte CMD_CHANGE_KEY_EV2 = (byte) 0xC6;
	static final byte ISO_SELECT = (byte) 0xA4;
	static final byte ISO_READ_BINARY = (byte) 0xB0;
	static final byte ISO_UPDATE_BINARY = (byte) 0xD6;

	/** Largest frame (bytes) the PICC takes without chaining. */
	static final int MAX_FRAME_SIZE = 60;

	protected CacheHolder modulesObj;
	protected SslPlatform mUtility;
	protected DeviceKeyStore mCrypto;
	protected CardType mType;
	protected boolean mIsAuthenticated;
	protected boolean mIsEv2Authenticated;
	protected boolean mIsT4T;
	protected IDESFireEV1.AuthType mCurrentAuth;
	protected int mCurrentKeyNo = -1;
	protected IDESFireEV1.CommandSet mCmdSet = IDESFireEV1.CommandSet.Native;
	protected int mSelectedApplication;
	/** 1 when the selected application is addressed through its secondary application indicator. */
	protected int iSAI;
	protected byte[] mIV;
	protected AuthParameters sessionKey;
	protected KeyInfo macSessionKeyInfo;
	protected PICCFrameSize mPICCFrameSize;
	/** File selected with ISO SELECT (0 when none). */
	protected byte mSelectedFileId;
	/** Session key bytes and their type after an EV1 authentication. */
	protected byte[] mSessionKeyBytes;
	protected KeyType mSessionKeyType;
	private final SecureRandom random = new SecureRandom();

	public DESFireEV1(CacheHolder modules) {
		this.modulesObj = modules;
		this.mUtility = CacheHolder.getCache();
		this.mCrypto = modules == null ? null : modules.sourceRef;
		this.mType = CardType.DESFireEV1;
	}

	// ---- state and configuration ----

	public IDESFireEV1.CommandSet getCommandSet() {
		return mCmdSet;
	}

	@Override
	public void setCommandSet(IDESFireEV1.CommandSet commandSet) {
		this.mCmdSet = commandSet;
	}

	public CardType getType() {
		return mType;
	}

	public boolean isT4T() {
		return mIsT4T;
	}

	public void setPICCFrameSize(PICCFrameSize frameSize) {
		this.mPICCFrameSize = frameSize;
	}

	/** The command code actually sent for a command; subclasses map codes their card names differently. */
	public byte getProperFrameCommand(byte command) {
		return command;
	}

	/** Whether the key number is one of the card's originality keys (they cannot be changed). */
	public boolean isGivenKeyIsOriginalityKey(int keyNumber) {
		return false;
	}

	/** Communication mode a command uses by default: plain when not authenticated, else by command. */
	public IDESFireEV1.CommunicationType getCommandCommunicationMode(byte command) {
		if (!mIsAuthenticated && !mIsEv2Authenticated) {
			return IDESFireEV1.CommunicationType.Plain;
		}
		switch (command) {
		case CMD_SELECT_APPLICATION:
		case CMD_AUTHENTICATE:
		case CMD_AUTHENTICATE_ISO:
		case CMD_AUTHENTICATE_AES:
		case CMD_ADDITIONAL_FRAME:
		case (byte) 0x71:
		case (byte) 0x77:
			return IDESFireEV1.CommunicationType.Plain;
		case CMD_GET_CARD_UID:
		case CMD_CHANGE_KEY_SETTINGS:
		case CMD_SET_CONFIGURATION:
		case CMD_CHANGE_FILE_SETTINGS:
		case CMD_CHANGE_KEY:
		case CMD_CHANGE_KEY_EV2:
			return IDESFireEV1.CommunicationType.Enciphered;
		default:
			return IDESFireEV1.CommunicationType.MACed;
		}
	}

	/** Records the file an ISO SELECT chose; a new selection ends an EV1 authentication. */
	protected void updateSelectedFileTypeAndAuthStatus(byte fileId) {
		this.mSelectedFileId = fileId;
		if (!mIsEv2Authenticated) {
			resetAuthentication();
		}
	}

	protected void resetAuthentication() {
		mIsAuthenticated = false;
		mIsEv2Authenticated = false;
		mCurrentAuth = null;
		mCurrentKeyNo = -1;
		mSessionKeyBytes = null;
		mSessionKeyType = null;
		sessionKey = null;
		mIV = null;
	}

	public AesEcbCryptoGram getmECBdesCipher() {
		return mCrypto.createCipher(ICrypto.CryptAlgoMode.ECB);
	}

	public AesEcbCryptoGram getmEcbAESCryptogram() {
		return mCrypto.createCipher(ICrypto.CryptAlgoMode.ECB);
	}

	public AesEcbCryptoGram getmCbcAESCryptogram() {
		return mCrypto.createCipher(ICrypto.CryptAlgoMode.CBC);
	}

	// ---- card identity ----

	@Override
	public NfcReader getReader() {
		return (NfcReader) modulesObj.storage.reader;
	}

	@Override
	public byte[] getUID() {
		if (mIsAuthenticated || mIsEv2Authenticated) {
			DESFireCommand command = new DESFireCommand(CMD_GET_CARD_UID, IDESFireEV1.CommunicationType.Enciphered, mCmdSet);
			DESFireResponse response = new DESFireResponse(IDESFireEV1.CommunicationType.Enciphered, mCmdSet);
			response.setExpectedDataLength(7);
			transceive(command, response);
			return Arrays.copyOf(response.getData(), 7);
		}
		return getReader().getProtocolDetails().uid;
	}

	@Override
	public byte[] getVersion() {
		return sendCommand(CMD_GET_VERSION, null, IDESFireEV1.CommunicationType.Plain);
	}

	/** UID as the manufacturer wrote it: bytes 14..20 of GetVersion. */
	public byte[] getManufacturerUID() {
		byte[] version = getVersion();
		return Arrays.copyOfRange(version, 14, 21);
	}

	/** NXP cards report vendor 0x04 in GetVersion. */
	public boolean isNXP() {
		byte[] version = getVersion();
		return version.length > 0 && version[0] == 0x04;
	}

	/** Total memory from the storage size byte of GetVersion: 2^(n>>1), more when bit 0 is set. */
	public int getTotalMemory() {
		byte[] version = getVersion();
		int storage = version[5] & 0xFF;
		return 1 << (storage >> 1);
	}

	public int getFreeMemory() {
		byte[] data = sendCommand(CMD_FREE_MEMORY, null, getCommandCommunicationMode(CMD_FREE_MEMORY));
		return (data[0] & 0xFF) | (data[1] & 0xFF) << 8 | (data[2] & 0xFF) << 16;
	}

	public byte getKeyVersionFor(byte keyNo) {
		byte[] data = sendCommand(CMD_GET_KEY_VERSION, new byte[]{keyNo}, getCommandCommunicationMode(CMD_GET_KEY_VERSION));
		return data[0];
	}

	/** The originality signature (56 bytes) from READ_SIG. */
	public byte[] readSignature() {
		return sendCommand(CMD_READ_SIG, new byte[]{0}, getCommandCommunicationMode(CMD_READ_SIG));
	}

	/** Verifies the originality signature over the UID with the given NXP public key (hex). */
	public boolean originalityCheck(String publicKey, byte[] uid) {
		byte[] signature = readSignature();
		return modulesObj.sourceRef.getSignatureVerifier().verify(publicKey, signature, uid);
	}

	// ---- applications ----

	@Override
	public void selectApplication(int applicationId) {
		selectApplication(littleEndian(applicationId, 3));
	}

	@Override
	public void selectApplication(byte[] applicationId) {
		if (applicationId == null || applicationId.length != 3) {
			throw new UsageException("Application id must be 3 bytes");
		}
		sendCommand(CMD_SELECT_APPLICATION, applicationId, IDESFireEV1.CommunicationType.Plain);
		resetAuthentication();
		mSelectedApplication = (applicationId[0] & 0xFF) | (applicationId[1] & 0xFF) << 8 | (applicationId[2] & 0xFF) << 16;
	}

	/** CreateApplication: AID, the key settings, then the optional ISO file id and DF name. */
	public void createApplication(byte[] aid, EV1ApplicationKeySettings settings, byte[] isoFID, byte[] isoDFName) {
		createApplicationWithSettings(aid, settings.toByteArray(), isoFID, isoDFName);
	}

	protected void createApplicationWithSettings(byte[] aid, byte[] settings, byte[] isoFID, byte[] isoDFName) {
		byte[] data = concat(aid, settings);
		if (isoFID != null) {
			data = concat(data, isoFID);
		}
		if (isoDFName != null) {
			data = concat(data, isoDFName);
		}
		sendCommand(CMD_CREATE_APPLICATION, data, getCommandCommunicationMode(CMD_CREATE_APPLICATION));
	}

	/** An application id not used yet on the card, for the NDEF application. */
	public Integer getUniqueAppIdForNdefAppUse() {
		byte[] ids = sendCommand(CMD_GET_APPLICATION_IDS, null, getCommandCommunicationMode(CMD_GET_APPLICATION_IDS));
		int candidate = 1;
		boolean used = true;
		while (used) {
			used = false;
			for (int i = 0; i + 2 < ids.length; i += 3) {
				int aid = (ids[i] & 0xFF) | (ids[i + 1] & 0xFF) << 8 | (ids[i + 2] & 0xFF) << 16;
				if (aid == candidate) {
					used = true;
					candidate++;
					break;
				}
			}
		}
		return candidate;
	}

	// ---- authentication ----

	@Override
	public void authenticate(int keyNo, IDESFireEV1.AuthType authType, KeyType keyType, IKeyData keyData) {
		if (!(keyData instanceof AuthParameters)) {
			throw new UsageException("Key data is not usable for authentication");
		}
		authenticateHelper(keyNo, authType, keyType, (AuthParameters) keyData);
	}

	public void authenticateHelper(int keyNo, IDESFireEV1.AuthType authType, KeyType keyType, AuthParameters key) {
		mIsAuthenticated = false;
		switch (authType) {
		case Native:
			authenticateNative(keyNo, keyType, key, authType);
			break;
		case ISO:
			authenticateISO(keyNo, keyType, key, authType);
			break;
		case AES:
			authenticateAES(keyNo, keyType, key, authType);
			break;
		default:
			throw new UsageException("Unknown authentication type");
		}
		mCurrentKeyNo = keyNo;
		mCurrentAuth = authType;
		mIsAuthenticated = true;
	}

	public void authenticateNative(int keyNo, KeyType keyType, AuthParameters key, IDESFireEV1.AuthType authType) {
		challengeResponse(CMD_AUTHENTICATE, keyNo, keyType, keyBytes(key), 8, true);
	}

	public void authenticateISO(int keyNo, KeyType keyType, AuthParameters key, IDESFireEV1.AuthType authType) {
		int length = keyType == KeyType.THREE_KEY_THREEDES ? 16 : 8;
		challengeResponse(CMD_AUTHENTICATE_ISO, keyNo, keyType, keyBytes(key), length, false);
	}

	public void authenticateAES(int keyNo, KeyType keyType, AuthParameters key, IDESFireEV1.AuthType authType) {
		challengeResponse(CMD_AUTHENTICATE_AES, keyNo, KeyType.AES128, keyBytes(key), 16, false);
	}

	/**
	 * The EV1 three pass authentication: the card sends E(RndB); the reader answers
	 * E(RndA || RndB rotated left); the card proves itself with E(RndA rotated left).
	 * Native (legacy) mode deciphers with the key in both directions.
	 */
	private void challengeResponse(byte command, int keyNo, KeyType keyType, byte[] key, int randomLength, boolean legacy) {
		resetAuthentication();
		byte[] first = exchangeRaw(command, new byte[]{(byte) keyNo});
		if (first.length != randomLength) {
			throw new SecurityException("Authentication: unexpected challenge length");
		}
		int blockSize = keyType == KeyType.AES128 ? 16 : 8;
		byte[] iv = new byte[blockSize];
		byte[] rndB = legacy ? legacyDecipher(keyType, key, first) : cipher(false, keyType, key, iv, first);
		if (!legacy) {
			iv = Arrays.copyOfRange(first, first.length - blockSize, first.length);
		}
		byte[] rndA = new byte[randomLength];
		random.nextBytes(rndA);
		byte[] token = concat(rndA, rotateLeft(rndB));
		byte[] encToken = legacy ? legacyDecipher(keyType, key, token) : cipher(true, keyType, key, iv, token);
		if (!legacy) {
			iv = Arrays.copyOfRange(encToken, encToken.length - blockSize, encToken.length);
		}
		byte[] second = exchangeRaw(CMD_ADDITIONAL_FRAME, encToken);
		byte[] rndARot = legacy ? legacyDecipher(keyType, key, second) : cipher(false, keyType, key, iv, second);
		if (!Arrays.equals(rndARot, rotateLeft(rndA))) {
			throw new SecurityException("Authentication failed: card response does not match");
		}
		mSessionKeyBytes = sessionKeyFromRandoms(keyType, rndA, rndB);
		mSessionKeyType = keyType;
		mIV = new byte[blockSize];
		sessionKey = mSessionKeyBytes == null ? null : getmEcbAESCryptogram().createKey(mSessionKeyBytes);
	}

	/** Session key of the EV1 authentications, taken from parts of RndA and RndB. */
	private static byte[] sessionKeyFromRandoms(KeyType keyType, byte[] a, byte[] b) {
		if (keyType == KeyType.AES128) {
			return concat(concat(Arrays.copyOfRange(a, 0, 4), Arrays.copyOfRange(b, 0, 4)),
					concat(Arrays.copyOfRange(a, 12, 16), Arrays.copyOfRange(b, 12, 16)));
		}
		if (keyType == KeyType.THREE_KEY_THREEDES) {
			return concat(concat(concat(Arrays.copyOfRange(a, 0, 4), Arrays.copyOfRange(b, 0, 4)),
					concat(Arrays.copyOfRange(a, 6, 10), Arrays.copyOfRange(b, 6, 10))),
					concat(Arrays.copyOfRange(a, 12, 16), Arrays.copyOfRange(b, 12, 16)));
		}
		byte[] first = concat(Arrays.copyOfRange(a, 0, 4), Arrays.copyOfRange(b, 0, 4));
		if (keyType == KeyType.TWO_KEY_THREEDES) {
			return concat(first, concat(Arrays.copyOfRange(a, 4, 8), Arrays.copyOfRange(b, 4, 8)));
		}
		return concat(first, first);
	}

	/** ChangeKey: the new key (XORed with the old one when another key is changed), version, CRCs, enciphered. */
	public void changeKey(int keyNo, KeyType keyType, byte[] oldKey, byte[] newKey, byte keyVersion) {
		if (!mIsAuthenticated) {
			throw new UsageException("ChangeKey needs an authenticated session");
		}
		byte keyNoByte = (byte) (keyNo | (mSelectedApplication == 0 && keyType == KeyType.AES128 ? 0x80
				: mSelectedApplication == 0 && keyType == KeyType.THREE_KEY_THREEDES ? 0x40 : 0));
		byte[] keyData = Arrays.copyOf(newKey, newKey.length);
		boolean sameKey = (keyNo & 0x0F) == mCurrentKeyNo;
		if (!sameKey) {
			for (int i = 0; i < keyData.length && i < oldKey.length; i++) {
				keyData[i] ^= oldKey[i];
			}
		}
		byte[] plain = keyType == KeyType.AES128 ? concat(keyData, new byte[]{keyVersion}) : keyData;
		byte[] crcInput = concat(new byte[]{CMD_CHANGE_KEY, keyNoByte}, plain);
		byte[] payload = concat(plain, littleEndianCrc(crcInput));
		if (!sameKey) {
			payload = concat(payload, littleEndianCrc(newKey));
		}
		sendEnciphered(CMD_CHANGE_KEY, new byte[]{keyNoByte}, payload);
		if (sameKey) {
			resetAuthentication();
		}
	}

	private byte[] littleEndianCrc(byte[] data) {
		return mCurrentAuth == IDESFireEV1.AuthType.Native ? crc16(data) : crc32(data);
	}

	// ---- data and value files ----

	@Override
	public byte[] readData(int fileNo, int offset, int length, IDESFireEV1.CommunicationType commType, int expectedLength) {
		byte[] header = concat(new byte[]{(byte) fileNo}, concat(littleEndian(offset, 3), littleEndian(length, 3)));
		byte cmd = getProperFrameCommand(CMD_READ_DATA);
		DESFireCommand command = new DESFireCommand(cmd, header, new byte[0], commType, mCmdSet);
		DESFireResponse response = new DESFireResponse(commType, mCmdSet);
		response.setExpectedDataLength(expectedLength);
		transceive(command, response);
		byte[] data = response.getData();
		return expectedLength > 0 && data.length > expectedLength ? Arrays.copyOf(data, expectedLength) : data;
	}

	public byte[] readData(int fileNo, int offset, int length) {
		return readData(fileNo, offset, length, getCommandCommunicationMode(CMD_READ_DATA), length);
	}

	public void writeData(int fileNo, int offset, byte[] data, IDESFireEV1.CommunicationType commType) {
		byte[] header = concat(new byte[]{(byte) fileNo}, concat(littleEndian(offset, 3), littleEndian(data.length, 3)));
		sendWithHeader(getProperFrameCommand(CMD_WRITE_DATA), header, data, commType);
	}

	public void writeData(int fileNo, int offset, byte[] data) {
		writeData(fileNo, offset, data, getCommandCommunicationMode(CMD_WRITE_DATA));
	}

	public int getValue(int fileNo, IDESFireEV1.CommunicationType commType) {
		byte[] data = sendCommand(CMD_GET_VALUE, new byte[]{(byte) fileNo}, commType);
		return (data[0] & 0xFF) | (data[1] & 0xFF) << 8 | (data[2] & 0xFF) << 16 | (data[3] & 0xFF) << 24;
	}

	public void credit(int fileNo, int value, IDESFireEV1.CommunicationType commType) {
		sendWithHeader(CMD_CREDIT, new byte[]{(byte) fileNo}, littleEndian(value, 4), commType);
	}

	public void debit(int fileNo, int value, IDESFireEV1.CommunicationType commType) {
		sendWithHeader(CMD_DEBIT, new byte[]{(byte) fileNo}, littleEndian(value, 4), commType);
	}

	public void limitedCredit(int fileNo, int value, IDESFireEV1.CommunicationType commType) {
		sendWithHeader(CMD_LIMITED_CREDIT, new byte[]{(byte) fileNo}, littleEndian(value, 4), commType);
	}

	// ---- record files ----

	public void writeRecord(int fileNo, int offset, byte[] data, IDESFireEV1.CommunicationType commType) {
		byte[] header = concat(new byte[]{(byte) fileNo}, concat(littleEndian(offset, 3), littleEndian(data.length, 3)));
		sendWithHeader(CMD_WRITE_RECORD, header, data, commType);
	}

	public void updateRecord(int fileNo, int recordNo, int offset, byte[] data, IDESFireEV1.CommunicationType commType) {
		byte[] header = concat(new byte[]{(byte) fileNo}, concat(littleEndian(recordNo, 3),
				concat(littleEndian(offset, 3), littleEndian(data.length, 3))));
		sendWithHeader(CMD_UPDATE_RECORD, header, data, commType);
	}

	/** ReadRecords; the answer is cut to totalLength bytes when that is given (> 0). */
	public byte[] readRecords(int fileNo, int offset, int numOfRecords, int recordSize, IDESFireEV1.CommunicationType commType, int totalLength) {
		byte[] header = concat(new byte[]{(byte) fileNo}, concat(littleEndian(offset, 3), littleEndian(numOfRecords, 3)));
		DESFireCommand command = new DESFireCommand(CMD_READ_RECORDS, header, new byte[0], commType, mCmdSet);
		DESFireResponse response = new DESFireResponse(commType, mCmdSet);
		response.setExpectedDataLength(totalLength);
		transceive(command, response);
		byte[] data = response.getData();
		return totalLength > 0 && data.length > totalLength ? Arrays.copyOf(data, totalLength) : data;
	}

	public void clearRecordFile(int fileNo, IDESFireEV1.CommunicationType commType) {
		sendCommand(CMD_CLEAR_RECORD_FILE, new byte[]{(byte) fileNo}, commType);
	}

	// ---- ISO 7816-4 file access (used for the NFC Forum Type 4 NDEF application) ----

	/** ISO SELECT; returns the FCI when requested, else the (empty) response data. */
	public byte[] isoSelectFile(boolean selectFileWithFCI, byte fileIdentifierType, boolean isMasterFile, byte[] data) {
		byte p2 = selectFileWithFCI ? (byte) 0x00 : (byte) 0x0C;
		byte[] payload = isMasterFile ? new byte[]{0x3F, 0x00} : data;
		byte[] apdu = concat(new byte[]{0x00, ISO_SELECT, fileIdentifierType, p2, (byte) payload.length}, payload);
		if (selectFileWithFCI) {
			apdu = concat(apdu, new byte[]{0x00});
		}
		byte[] result = isoExchange(apdu);
		updateSelectedFileTypeAndAuthStatus(payload.length == 2 ? payload[1] : 0);
		return result;
	}

	public void isoSelectMasterFile() {
		isoSelectFile(false, (byte) 0x00, true, null);
	}

	/** ISO SELECT by DF name (p1 = 0x04). */
	public void isoSelectFile(byte[] dfName, byte p1) {
		isoSelectFile(false, p1, false, dfName);
	}

	/** ISO SELECT of an elementary file under the current DF (p1 = 0x02). */
	public void isoSelectFileEFunderDF(byte[] fileId) {
		isoSelectFile(false, (byte) 0x02, false, fileId);
	}

	/** ISO READ BINARY of the selected file. */
	public byte[] isoReadBinary(int offset, int length) {
		return isoExchange(new byte[]{0x00, ISO_READ_BINARY, (byte) (offset >> 8 & 0x7F), (byte) offset, (byte) length});
	}

	/** ISO READ BINARY of the given file (selected first). */
	public byte[] isoReadBinary(byte[] fileId, int offset, int length) {
		isoSelectFileEFunderDF(fileId);
		return isoReadBinary(offset, length);
	}

	/** ISO UPDATE BINARY of the given file (selected first). */
	public void isoUpdateBinary(byte[] fileId, int offset, byte[] data) {
		isoSelectFileEFunderDF(fileId);
		isoExchange(concat(new byte[]{0x00, ISO_UPDATE_BINARY, (byte) (offset >> 8 & 0x7F), (byte) offset, (byte) data.length}, data));
	}

	// ---- NDEF (NFC Forum Type 4 Tag) ----

	/** Reads the NDEF message: select the NDEF application, read the CC file for the NDEF file id, then NLEN and the message. */
	public NdefData readNDEF() {
		isoSelectFile(DESFireConstants.NDEF_APP_DFNAME, (byte) 0x04);
		byte[] cc = isoReadBinary(DESFireConstants.NDEF_FID_CC, 0, 15);
		byte[] ndefFileId = cc.length >= 11 ? Arrays.copyOfRange(cc, 9, 11) : DESFireConstants.NDEF_FID_DATA;
		byte[] nlen = isoReadBinary(ndefFileId, 0, 2);
		int length = (nlen[0] & 0xFF) << 8 | (nlen[1] & 0xFF);
		byte[] message = new byte[0];
		int chunk = MAX_FRAME_SIZE - 8;
		for (int offset = 0; offset < length; offset += chunk) {
			message = concat(message, isoReadBinary(2 + offset, Math.min(chunk, length - offset)));
		}
		return new NdefPayload(message);
	}

	public void writeNDEF(NdefData ndefData) {
		writeNDEFMessage(ndefData, null, null);
	}

	/**
	 * Writes the NDEF message into the NDEF file: NLEN zero, the message, then the real NLEN, as
	 * NFC Forum Type 4 requires. The file id and the CC file are the standard ones when null.
	 */
	public void writeNDEFMessage(NdefData ndefData, byte[] ndefFileId, byte[] ccFileId) {
		byte[] message = ((android.nfc.NdefMessage) ((NdefPayload) ndefData).message).toByteArray();
		byte[] fileId = ndefFileId == null ? DESFireConstants.NDEF_FID_DATA : ndefFileId;
		isoSelectFile(DESFireConstants.NDEF_APP_DFNAME, (byte) 0x04);
		isoUpdateBinary(fileId, 0, new byte[]{0, 0});
		int chunk = MAX_FRAME_SIZE - 8;
		for (int offset = 0; offset < message.length; offset += chunk) {
			isoUpdateBinary(fileId, 2 + offset, Arrays.copyOfRange(message, offset, Math.min(message.length, offset + chunk)));
		}
		isoUpdateBinary(fileId, 0, new byte[]{(byte) (message.length >> 8), (byte) message.length});
	}

	// ---- command exchange and secure messaging ----

	/** Sends a command without header (data, if any, follows the command byte) and returns the answer data. */
	protected byte[] sendCommand(byte cmd, byte[] data, IDESFireEV1.CommunicationType commType) {
		DESFireCommand command = data == null || data.length == 0
				? new DESFireCommand(cmd, commType, mCmdSet)
				: new DESFireCommand(cmd, data, new byte[0], commType, mCmdSet);
		DESFireResponse response = new DESFireResponse(commType, mCmdSet);
		transceive(command, response);
		return response.getData() == null ? new byte[0] : response.getData();
	}

	/** Sends a command whose header stays plain and whose data part is protected by commType. */
	protected byte[] sendWithHeader(byte cmd, byte[] header, byte[] data, IDESFireEV1.CommunicationType commType) {
		DESFireCommand command = new DESFireCommand(cmd, header, data, commType, mCmdSet);
		DESFireResponse response = new DESFireResponse(commType, mCmdSet);
		transceive(command, response);
		return response.getData() == null ? new byte[0] : response.getData();
	}

	/** Sends data that is already enciphered by the caller's rules (ChangeKey), with the plain header. */
	private void sendEnciphered(byte cmd, byte[] header, byte[] payload) {
		sendWithHeader(cmd, header, payload, IDESFireEV1.CommunicationType.Enciphered);
	}

	/**
	 * Sends one command in frames of the PICC frame size and collects the answer frames. The
	 * command data is MACed or enciphered and the answer checked or deciphered according to the
	 * command's communication type and the current authentication.
	 */
	protected void transceive(DESFireCommand command, DESFireResponse response) {
		protectCommand(command);
		NfcReader reader = getReader();
		byte[] frame = mPICCFrameSize == null ? command.getFrameDESFireEV1(MAX_FRAME_SIZE)
				: command.getFrameDESFireEV2(128, mPICCFrameSize);
		response.addFrame(reader.transceive(frame));
		while (response.hasAdditionalFrame()) {
			if (command.hasAdditionalFrame()) {
				frame = mPICCFrameSize == null ? command.getFrameDESFireEV1(MAX_FRAME_SIZE)
						: command.getFrameDESFireEV2(128, mPICCFrameSize);
			} else {
				frame = response.additionalFrame();
			}
			response.addFrame(reader.transceive(frame));
		}
		byte[] status = response.getSW1SW2();
		if (!((status[0] == (byte) 0x91 || status[0] == (byte) 0x90) && status[1] == 0x00)) {
			resetAuthentication();
			throw new PICCException("DESFire status " + String.format("%02X%02X", status[0], status[1]));
		}
		unprotectResponse(command, response);
	}

	private void protectCommand(DESFireCommand command) {
		if (!mIsAuthenticated || mIsEv2Authenticated || mSessionKeyBytes == null) {
			return;
		}
		byte cmd = command.getCommandCode();
		byte[] data = command.mData == null ? new byte[0] : command.mData;
		byte[] header = headerAfterCommand(command);
		if (mCurrentAuth == IDESFireEV1.AuthType.Native) {
			if (command.mComType == IDESFireEV1.CommunicationType.MACed) {
				byte[] mac = legacyMac(concat(header, data));
				command.mMAC = Arrays.copyOf(mac, 4);
			} else if (command.mComType == IDESFireEV1.CommunicationType.Enciphered && data.length > 0 && cmd != CMD_CHANGE_KEY) {
				command.mData = legacyDecipher(mSessionKeyType, mSessionKeyBytes, pad(concat(data, crc16(data)), 8));
			} else if (command.mComType == IDESFireEV1.CommunicationType.Enciphered && cmd == CMD_CHANGE_KEY) {
				command.mData = legacyDecipher(mSessionKeyType, mSessionKeyBytes, pad(data, 8));
			}
			return;
		}
		byte[] input = concat(concat(new byte[]{cmd}, header), data);
		if (command.mComType == IDESFireEV1.CommunicationType.Enciphered && data.length > 0) {
			byte[] plain = cmd == CMD_CHANGE_KEY ? data : concat(data, crc32(input));
			byte[] enc = cipher(true, mSessionKeyType, mSessionKeyBytes, mIV, pad(plain, blockSize()));
			mIV = Arrays.copyOfRange(enc, enc.length - blockSize(), enc.length);
			command.mData = enc;
		} else {
			byte[] cmac = cmac(mSessionKeyType, mSessionKeyBytes, mIV, input);
			mIV = cmac;
			if (command.mComType == IDESFireEV1.CommunicationType.MACed) {
				command.mMAC = Arrays.copyOf(cmac, 8);
			}
		}
	}

	private void unprotectResponse(DESFireCommand command, DESFireResponse response) {
		if (!mIsAuthenticated || mIsEv2Authenticated || mSessionKeyBytes == null || mCurrentAuth == IDESFireEV1.AuthType.Native) {
			return;
		}
		byte[] data = response.mData == null ? new byte[0] : response.mData;
		if (response.mComType == IDESFireEV1.CommunicationType.Enciphered && data.length > 0) {
			byte[] plain = cipher(false, mSessionKeyType, mSessionKeyBytes, mIV, data);
			mIV = Arrays.copyOfRange(data, data.length - blockSize(), data.length);
			int length = response.mExpectedDataLength > 0 ? response.mExpectedDataLength : stripCrc32Padding(plain);
			response.mData = Arrays.copyOf(plain, length);
			return;
		}
		if (response.mComType == IDESFireEV1.CommunicationType.MACed && data.length >= 8) {
			byte[] payload = Arrays.copyOf(data, data.length - 8);
			byte[] cmac = cmac(mSessionKeyType, mSessionKeyBytes, mIV, concat(payload, new byte[]{0x00}));
			if (!Arrays.equals(Arrays.copyOf(cmac, 8), Arrays.copyOfRange(data, data.length - 8, data.length))) {
				resetAuthentication();
				throw new SecurityException("Response MAC does not match");
			}
			mIV = cmac;
			response.mData = payload;
			return;
		}
		mIV = cmac(mSessionKeyType, mSessionKeyBytes, mIV, concat(data, new byte[]{0x00}));
	}

	/** Length of the plain data in a deciphered answer: data || CRC32 || zero padding. */
	private static int stripCrc32Padding(byte[] plain) {
		int end = plain.length;
		while (end > 4 && plain[end - 1] == 0) {
			end--;
		}
		for (int length = Math.max(0, end - 4); length >= 0 && length >= end - 4 - 16; length--) {
			byte[] crc = crc32(concat(Arrays.copyOf(plain, length), new byte[]{0x00}));
			if (length + 4 <= plain.length && Arrays.equals(crc, Arrays.copyOfRange(plain, length, length + 4))) {
				return length;
			}
		}
		return Math.max(0, end - 4);
	}

	/** Header bytes after the command code (Native: header only; ISO: after CLA INS P1 P2 Lc). */
	private static byte[] headerAfterCommand(DESFireCommand command) {
		byte[] header = command.mHeader == null ? new byte[0] : command.mHeader;
		if (command.mCmdSet == IDESFireEV1.CommandSet.ISO) {
			return header.length > 5 ? Arrays.copyOfRange(header, 5, header.length) : new byte[0];
		}
		return header.length > 1 ? Arrays.copyOfRange(header, 1, header.length) : new byte[0];
	}

	/** Raw native exchange used by the authentication: returns the data of an AF or 00 answer. */
	protected byte[] exchangeRaw(byte cmd, byte[] data) {
		byte[] frame = mCmdSet == IDESFireEV1.CommandSet.ISO
				? concat(concat(new byte[]{(byte) 0x90, cmd, 0, 0, (byte) data.length}, data), new byte[]{0})
				: concat(new byte[]{cmd}, data);
		byte[] answer = getReader().transceive(frame);
		byte status;
		byte[] payload;
		if (mCmdSet == IDESFireEV1.CommandSet.ISO) {
			status = answer[answer.length - 1];
			payload = Arrays.copyOf(answer, answer.length - 2);
		} else {
			status = answer[0];
			payload = Arrays.copyOfRange(answer, 1, answer.length);
		}
		if (status != 0x00 && status != CMD_ADDITIONAL_FRAME) {
			resetAuthentication();
			throw new PICCException("DESFire status " + String.format("%02X", status));
		}
		return payload;
	}

	/** ISO 7816 APDU exchange; checks SW 9000 and returns the data. */
	protected byte[] isoExchange(byte[] apdu) {
		byte[] answer = getReader().transceive(apdu);
		if (answer.length < 2 || answer[answer.length - 2] != (byte) 0x90 || answer[answer.length - 1] != 0x00) {
			throw new PICCException("ISO status " + (answer.length < 2 ? "missing"
					: String.format("%02X%02X", answer[answer.length - 2], answer[answer.length - 1])));
		}
		return Arrays.copyOf(answer, answer.length - 2);
	}

	// ---- crypto helpers ----

	protected int blockSize() {
		return mSessionKeyType == KeyType.AES128 ? 16 : 8;
	}

	/** Deciphers the data with the session key in CBC mode; the IV is the current one. */
	protected byte[] decrypt(byte[] data) {
		byte[] plain = cipher(false, mSessionKeyType, mSessionKeyBytes, mIV, data);
		mIV = Arrays.copyOfRange(data, data.length - blockSize(), data.length);
		return plain;
	}

	protected static byte[] keyBytes(IKeyData key) {
		return key.getKey().getEncoded();
	}

	/** CBC cipher for AES or (3)DES keys; DES keys of 8/16 bytes are expanded to 24. */
	protected static byte[] cipher(boolean encrypt, KeyType keyType, byte[] key, byte[] iv, byte[] data) {
		try {
			boolean aes = keyType == KeyType.AES128;
			Cipher c = Cipher.getInstance(aes ? "AES/CBC/NoPadding" : "DESede/CBC/NoPadding");
			SecretKeySpec spec = new SecretKeySpec(aes ? key : desedeKey(key), aes ? "AES" : "DESede");
			c.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, spec, new IvParameterSpec(iv));
			return c.doFinal(data);
		} catch (Exception e) {
			throw new SecurityException(e);
		}
	}

	/** Legacy (Native) DESFire "send mode": every block is deciphered and chained by XOR. */
	private static byte[] legacyDecipher(KeyType keyType, byte[] key, byte[] data) {
		try {
			Cipher c = Cipher.getInstance("DESede/ECB/NoPadding");
			c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(desedeKey(key), "DESede"));
			byte[] out = new byte[data.length];
			byte[] previous = new byte[8];
			for (int i = 0; i < data.length; i += 8) {
				byte[] block = Arrays.copyOfRange(data, i, i + 8);
				for (int j = 0; j < 8; j++) {
					block[j] ^= previous[j];
				}
				byte[] result = c.doFinal(block);
				System.arraycopy(result, 0, out, i, 8);
				previous = result;
			}
			return out;
		} catch (Exception e) {
			throw new SecurityException(e);
		}
	}

	/** Legacy MAC: DES/3DES CBC encryption with zero IV over the zero padded data, last block. */
	private byte[] legacyMac(byte[] data) {
		byte[] enc = cipher(true, mSessionKeyType, mSessionKeyBytes, new byte[8], pad(data, 8));
		return Arrays.copyOfRange(enc, enc.length - 8, enc.length);
	}

	private static byte[] desedeKey(byte[] key) {
		if (key.length == 24) {
			return key;
		}
		if (key.length == 16) {
			return concat(key, Arrays.copyOf(key, 8));
		}
		return concat(concat(key, key), key);
	}

	/** CMAC (NIST SP 800-38B) with the given IV, for AES and 3DES keys. */
	protected static byte[] cmac(KeyType keyType, byte[] key, byte[] iv, byte[] data) {
		int bs = keyType == KeyType.AES128 ? 16 : 8;
		byte[] l = cipher(true, keyType, key, new byte[bs], new byte[bs]);
		byte[] k1 = shiftSubkey(l, bs);
		byte[] k2 = shiftSubkey(k1, bs);
		byte[] padded;
		byte[] subkey;
		if (data.length > 0 && data.length % bs == 0) {
			padded = Arrays.copyOf(data, data.length);
			subkey = k1;
		} else {
			padded = pad(concat(data, new byte[]{(byte) 0x80}), bs);
			subkey = k2;
		}
		for (int i = 0; i < bs; i++) {
			padded[padded.length - bs + i] ^= subkey[i];
		}
		byte[] enc = cipher(true, keyType, key, iv == null ? new byte[bs] : iv, padded);
		return Arrays.copyOfRange(enc, enc.length - bs, enc.length);
	}

	private static byte[] shiftSubkey(byte[] in, int bs) {
		byte[] out = new byte[bs];
		int carry = 0;
		for (int i = bs - 1; i >= 0; i--) {
			int b = in[i] & 0xFF;
			out[i] = (byte) ((b << 1) | carry);
			carry = b >>> 7;
		}
		if ((in[0] & 0x80) != 0) {
			out[bs - 1] ^= bs == 16 ? (byte) 0x87 : (byte) 0x1B;
		}
		return out;
	}

	/** DESFire CRC32: the IEEE CRC32 without the final inversion, little endian. */
	protected static byte[] crc32(byte[] data) {
		CRC32 crc = new CRC32();
		crc.update(data);
		long value = ~crc.getValue() & 0xFFFFFFFFL;
		return littleEndian((int) value, 4);
	}

	/** ISO 14443-3 CRC_A, little endian, as legacy DESFire uses it. */
	protected static byte[] crc16(byte[] data) {
		int crc = 0x6363;
		for (byte b : data) {
			int ch = (b ^ crc) & 0xFF;
			ch = (ch ^ (ch << 4)) & 0xFF;
			crc = ((crc >> 8) ^ (ch << 8) ^ (ch << 3) ^ (ch >> 4)) & 0xFFFF;
		}
		return new byte[]{(byte) crc, (byte) (crc >> 8)};
	}

	/** Zero padding to a multiple of the block size. */
	protected static byte[] pad(byte[] data, int blockSize) {
		int length = (data.length + blockSize - 1) / blockSize * blockSize;
		return Arrays.copyOf(data, Math.max(length, blockSize));
	}

	protected static byte[] rotateLeft(byte[] data) {
		byte[] out = new byte[data.length];
		System.arraycopy(data, 1, out, 0, data.length - 1);
		out[data.length - 1] = data[0];
		return out;
	}

	protected static byte[] littleEndian(int value, int length) {
		byte[] out = new byte[length];
		for (int i = 0; i < length; i++) {
			out[i] = (byte) (value >> (8 * i));
		}
		return out;
	}

	protected static byte[] concat(byte[] a, byte[] b) {
		if (a == null) {
			return b == null ? new byte[0] : b;
		}
		if (b == null) {
			return a;
		}
		byte[] out = Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, out, a.length, b.length);
		return out;
	}
}
