package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.exceptions.SecurityException;

import java.security.SecureRandom;
import java.util.Arrays;

import unnamed.AuthParameters;
import unnamed.CacheHolder;

/**
 * Base of the DESFire EV2/EV3 card classes: the EV1 command set of DESFireEV1 plus the EV2
 * authentication (AuthenticateEV2First/NonFirst), the EV2 secure messaging (transaction
 * identifier, command counter, truncated CMAC, AES encipherment with derived IVs) and the EV2
 * commands (transaction MAC, reader id, virtual card selection).
 */
public class DESFireEV2 extends DESFireEV1 implements IDESFireEV2 {
	static final byte CMD_AUTHENTICATE_EV2_FIRST = (byte) 0x71;
	static final byte CMD_AUTHENTICATE_EV2_NON_FIRST = (byte) 0x77;
	static final byte CMD_COMMIT_TRANSACTION = (byte) 0xC7;
	static final byte CMD_COMMIT_READER_ID = (byte) 0xC8;
	static final byte CMD_CREATE_DELEGATED_APPLICATION = (byte) 0xC9;

	/** EV2 session keys, transaction identifier and command counter. */
	protected byte[] mSesAuthENCKey;
	protected byte[] mSesAuthMACKey;
	protected byte[] mTI;
	protected int mCmdCtr;
	private final SecureRandom random = new SecureRandom();

	public DESFireEV2(CacheHolder modules) {
		super(modules);
		this.mType = CardType.DESFireEV2;
	}

	// ---- EV2 authentication ----

	@Override
	public void authenticateEV2First(int keyNo, AuthParameters key, byte[] pcdCap) {
		byte[] cap = pcdCap == null ? new byte[0] : pcdCap;
		byte[] data = concat(new byte[]{(byte) keyNo, (byte) cap.length}, cap);
		byte[] plain = ev2ChallengeResponse(CMD_AUTHENTICATE_EV2_FIRST, data, keyBytes(key), true);
		mTI = Arrays.copyOfRange(plain, 0, 4);
		mCmdCtr = 0;
	}

	public void authenticateEV2NonFirst(int keyNo, AuthParameters key) {
		if (mTI == null) {
			throw new SecurityException("AuthenticateEV2NonFirst needs a previous AuthenticateEV2First");
		}
		ev2ChallengeResponse(CMD_AUTHENTICATE_EV2_NON_FIRST, new byte[]{(byte) keyNo}, keyBytes(key), false);
	}

	/**
	 * The EV2 three pass exchange (AES, zero IVs): E(RndB) from the card, E(RndA || RndB rotated)
	 * from the reader, then E(TI || RndA rotated || caps) (first) or E(RndA rotated) (non first).
	 * Derives the session keys from SV1/SV2. Returns the card's deciphered last answer.
	 */
	private byte[] ev2ChallengeResponse(byte command, byte[] data, byte[] key, boolean first) {
		int keyNo = data[0];
		boolean keepTI = !first;
		byte[] ti = mTI;
		int ctr = mCmdCtr;
		resetAuthentication();
		byte[] encRndB = exchangeRaw(command, data);
		byte[] zero = new byte[16];
		byte[] rndB = cipher(false, KeyType.AES128, key, zero, encRndB);
		byte[] rndA = new byte[16];
		random.nextBytes(rndA);
		byte[] token = cipher(true, KeyType.AES128, key, zero, concat(rndA, rotateLeft(rndB)));
		byte[] answer = exchangeRaw(CMD_ADDITIONAL_FRAME, token);
		byte[] plain = cipher(false, KeyType.AES128, key, zero, answer);
		byte[] rndARot = first ? Arrays.copyOfRange(plain, 4, 20) : Arrays.copyOf(plain, 16);
		if (!Arrays.equals(rndARot, rotateLeft(rndA))) {
			throw new SecurityException("EV2 authentication failed: card response does not match");
		}
		byte[] sv = new byte[26];
		System.arraycopy(rndA, 0, sv, 0, 2);
		for (int i = 0; i < 6; i++) {
			sv[2 + i] = (byte) (rndA[2 + i] ^ rndB[i]);
		}
		System.arraycopy(rndB, 6, sv, 8, 10);
		System.arraycopy(rndA, 8, sv, 18, 8);
		mSesAuthENCKey = cmac(KeyType.AES128, key, null, concat(new byte[]{(byte) 0xA5, 0x5A, 0x00, 0x01, 0x00, (byte) 0x80}, sv));
		mSesAuthMACKey = cmac(KeyType.AES128, key, null, concat(new byte[]{0x5A, (byte) 0xA5, 0x00, 0x01, 0x00, (byte) 0x80}, sv));
		if (keepTI) {
			mTI = ti;
			mCmdCtr = ctr;
		}
		mSessionKeyBytes = mSesAuthMACKey;
		mSessionKeyType = KeyType.AES128;
		sessionKey = getmEcbAESCryptogram().createKey(mSesAuthENCKey);
		mIV = new byte[16];
		mCurrentKeyNo = keyNo;
		mCurrentAuth = IDESFireEV1.AuthType.AES;
		mIsEv2Authenticated = true;
		mIsAuthenticated = true;
		return plain;
	}

	@Override
	protected void resetAuthentication() {
		super.resetAuthentication();
		mSesAuthENCKey = null;
		mSesAuthMACKey = null;
	}

	/** AES CMAC over the data with the session MAC key and the current IV (16 bytes). */
	public byte[] generateCMACAES(byte[] data) {
		byte[] key = mIsEv2Authenticated ? mSesAuthMACKey : mSessionKeyBytes;
		return cmac(KeyType.AES128, key, mIV, data);
	}

	// ---- EV2 secure messaging ----

	@Override
	protected void transceive(DESFireCommand command, DESFireResponse response) {
		if (!mIsEv2Authenticated) {
			super.transceive(command, response);
			return;
		}
		byte cmd = command.getCommandCode();
		byte[] header = command.mHeader == null ? new byte[0]
				: command.mCmdSet == IDESFireEV1.CommandSet.ISO
						? (command.mHeader.length > 5 ? Arrays.copyOfRange(command.mHeader, 5, command.mHeader.length) : new byte[0])
						: Arrays.copyOfRange(command.mHeader, Math.min(1, command.mHeader.length), command.mHeader.length);
		byte[] data = command.mData == null ? new byte[0] : command.mData;
		if (command.mComType == IDESFireEV1.CommunicationType.Enciphered && data.length > 0) {
			byte[] iv = ev2Iv((byte) 0xA5, (byte) 0x5A, mCmdCtr);
			data = cipher(true, KeyType.AES128, mSesAuthENCKey, iv, padMethod2(data));
			command.mData = data;
		}
		if (command.mComType != IDESFireEV1.CommunicationType.Plain) {
			byte[] macInput = concat(concat(concat(new byte[]{cmd}, littleEndian(mCmdCtr, 2)), mTI), concat(header, data));
			command.mMAC = truncate(cmac(KeyType.AES128, mSesAuthMACKey, null, macInput));
		}
		super.transceive(command, response);
		mCmdCtr++;
		if (response.mComType == IDESFireEV1.CommunicationType.Plain) {
			return;
		}
		byte[] answer = response.mData == null ? new byte[0] : response.mData;
		if (answer.length < 8) {
			resetAuthentication();
			throw new SecurityException("Response MAC missing");
		}
		byte[] payload = Arrays.copyOf(answer, answer.length - 8);
		byte[] macInput = concat(concat(concat(new byte[]{response.mSW2}, littleEndian(mCmdCtr, 2)), mTI), payload);
		byte[] mac = truncate(cmac(KeyType.AES128, mSesAuthMACKey, null, macInput));
		if (!Arrays.equals(mac, Arrays.copyOfRange(answer, answer.length - 8, answer.length))) {
			resetAuthentication();
			throw new SecurityException("Response MAC does not match");
		}
		if (response.mComType == IDESFireEV1.CommunicationType.Enciphered && payload.length > 0) {
			byte[] iv = ev2Iv((byte) 0x5A, (byte) 0xA5, mCmdCtr);
			payload = removeMethod2Padding(cipher(false, KeyType.AES128, mSesAuthENCKey, iv, payload));
		}
		response.mData = payload;
	}

	/** IV for EV2 encipherment: E(KSesAuthENC, label || TI || CmdCtr || zeros). */
	private byte[] ev2Iv(byte label1, byte label2, int counter) {
		byte[] input = concat(concat(new byte[]{label1, label2}, mTI), concat(littleEndian(counter, 2), new byte[8]));
		return cipher(true, KeyType.AES128, mSesAuthENCKey, new byte[16], input);
	}

	/** The EV2 MAC is the 8 odd-indexed bytes of the 16 byte CMAC. */
	private static byte[] truncate(byte[] cmac) {
		byte[] out = new byte[8];
		for (int i = 0; i < 8; i++) {
			out[i] = cmac[2 * i + 1];
		}
		return out;
	}

	private static byte[] padMethod2(byte[] data) {
		byte[] padded = concat(data, new byte[]{(byte) 0x80});
		return pad(padded, 16);
	}

	private static byte[] removeMethod2Padding(byte[] data) {
		int end = data.length - 1;
		while (end >= 0 && data[end] == 0) {
			end--;
		}
		return end >= 0 && data[end] == (byte) 0x80 ? Arrays.copyOf(data, end) : data;
	}

	// ---- EV2 commands ----

	/** CommitTransaction asking for the transaction MAC: returns TMC (4 bytes) || TMV (8 bytes). */
	@Override
	public byte[] commitAndGetTransactionMac() {
		return sendCommand(CMD_COMMIT_TRANSACTION, new byte[]{0x01}, getCommandCommunicationMode(CMD_COMMIT_TRANSACTION));
	}

	/** CommitReaderID: registers the reader id in the transaction MAC; returns the card's answer (encrypted TMRI). */
	@Override
	public byte[] commitReaderId(byte[] readerId) {
		return sendCommand(CMD_COMMIT_READER_ID, readerId, getCommandCommunicationMode(CMD_COMMIT_READER_ID));
	}

	@Override
	public byte[] readRecords(int fileNo, int offset, int count) {
		return readRecords(fileNo, offset, count, 0, getCommandCommunicationMode(CMD_READ_RECORDS), 0);
	}

	/** Selects a virtual card by its installation identifier (ISO SELECT by name) and returns the FCI. */
	@Override
	public byte[] selectVirtualCard(byte[] uid, AuthParameters secureAid, AuthParameters pinAid) {
		return isoSelectFile(true, (byte) 0x04, false, uid);
	}

	/** ChangeKey under an EV2 session; the version byte given is the new key version. */
	public void ev2ChangeKey(int keyNumber, int keyVersion, KeyType keyType, byte[] oldKey, byte[] newKey, byte oldKeyVersion) {
		changeKey(keyNumber, keyType, oldKey, newKey, (byte) keyVersion);
	}

	// ---- delegated (MI smart) applications ----

	/**
	 * The DAM MAC over the given command data: AES CMAC when the key is an AES key (damKeyFlag),
	 * else 3DES CMAC, truncated to 8 bytes.
	 */
	public byte[] getDAMMAC(byte[] data, AuthParameters key, boolean damKeyFlag) {
		KeyType type = damKeyFlag ? KeyType.AES128 : KeyType.TWO_KEY_THREEDES;
		return shortMac(cmac(type, keyBytes(key), null, data));
	}

	/** MAC of the MI smart application command data with the given key. */
	public byte[] generateMISmartAppMACHelper(byte[] data, AuthParameters key, KeyType keyType) {
		return shortMac(cmac(keyType, keyBytes(key), null, data));
	}

	/** 8 byte MAC: the odd-indexed bytes of an AES CMAC, a 3DES CMAC as it is. */
	private static byte[] shortMac(byte[] mac) {
		return mac.length == 16 ? truncate(mac) : mac;
	}

	/**
	 * Creates an MI smart (delegated) application: the command data first, then, when the card
	 * asks for more, the challenge and the signature.
	 */
	public void createMISmartApplicationHelper(byte[] data, byte[] challenge, byte[] signature) {
		exchangeRaw(CMD_CREATE_DELEGATED_APPLICATION, data);
		if (challenge != null || signature != null) {
			exchangeRaw(CMD_ADDITIONAL_FRAME, concat(challenge, signature));
		}
	}

	/** CreateApplication with EV3 key settings (same layout as EV1: AID, settings, ISO FID, DF name). */
	public void createApplication(byte[] aid, EV3ApplicationKeySettings settings, byte[] isoFID, byte[] isoDFName) {
		createApplicationWithSettings(aid, settings.toByteArray(), isoFID, isoDFName);
	}

	public void createApplication(byte[] aid, EV3ApplicationKeySettings settings) {
		createApplicationWithSettings(aid, settings.toByteArray(), null, null);
	}
}
