/*
 * Sends ISO 7816 SELECT-by-name and EXTERNAL AUTHENTICATE command APDUs through the transceiver
 * supplied by CustomModules, and treats a response as good only when it ends in status bytes 90
 * 00. The keyed isoSelect reads two 16-byte blocks from the select response, decrypts the second
 * with the ECB cipher taken at construction, XORs it with the first, and stores both halves in
 * sessionData. isoExternalAuthenticate needs that sessionData, so a keyed isoSelect must succeed
 * on the same instance first. Bad arguments raise UsageException, and bad card replies raise
 * PICCException.
 */
package com.ralvelor.nfclib;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.ralvelor.nfclib.exceptions.PICCException;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.ralvelor.nfclib.interfaces.ICrypto;
import com.ralvelor.nfclib.interfaces.ICryptoGram;
import com.ralvelor.nfclib.interfaces.IKeyData;
import com.strings.cipher.CharCipher;

import java.util.Arrays;

import unnamed.CacheHolder;

public class ISOCommands {

	/**
	 * Holds rndARot followed by rndBRot from the last successful keyed isoSelect; while it is
	 * null, isoExternalAuthenticate throws a UsageException.
	 */
	private byte[] sessionData = null;
	public boolean isAuthenticated = false;
	public boolean isSecureMessagingEnagled = false;
	private final CustomModules customModules ;
	private final ICryptoGram cryptoGram ;
	public String TAG;

    public ISOCommands(CustomModules customModules) {

		this.customModules = customModules;
		// Fetched once here; the keyed select's decrypt and the authentication CMAC both use this
		// same cipher object.
		cryptoGram = customModules.getCrypto().getAESCrypto(ICrypto.CryptAlgoMode.ECB);
    }

	@SuppressWarnings("unused")
	public void isoSelect(byte[] aid) {

		// A null or zero-length AID is rejected before any APDU is sent.
		if ((null == aid) || !(aid.length > zeroByte)) {
			Object[] output = new Object[1];
			decryptString("", Drawable.resolveOpacity(0, 0), output);
			throw new UsageException(((String) output[0]).intern());
		}

		// Builds CLA 00, INS A4, P1 04, P2 00, Lc = AID length, the AID, then Le 00; a 7-byte AID
		// gives a 13-byte APDU (5 + 7 + 1).
		byte [] cApdu = CacheHolder.getCache().concatAll(new byte[][] {
				{ (byte) 0x00, (byte) 0xA4, (byte) 0x04, (byte) 0x00,
					(byte) aid.length }, aid, new byte[] { (byte) 0x00 } });

		byte[] rApdu = exchangeApdu(cApdu);

		// A null response, one shorter than two bytes, or one not ending in 90 00 all fall through
		// to the PICCException below.
		if ((null != rApdu) && (rApdu.length >= 2)) {

			if (isStatusOk(rApdu)) {
				return;
			}
		}
		int guard = 1;
		while (guard < 1 << 1) {
			long uptimeMillis = SystemClock.uptimeMillis();
			Object[] output = new Object[1];
			decryptString("", (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1, output);
			throw new PICCException(((String) output[0]).intern());
		}
	}

	/**
	 * Returns rndBRot after a keyed select and leaves sessionData ready for
	 * isoExternalAuthenticate; with a null key it does only the plain select and returns null.
	 */
	@SuppressWarnings("unused")
	public byte[] isoSelect(byte[] aid, IKeyData keyData) {

		byte[] selectCmd = null, selectResp = null;
		byte[] rndAEnc = null, rndBRot = null;
		byte[] rndARot = null;

		boolean status = false;

		int guard = 1;
		while (guard < 1 << 1) {
			if ((null == aid) || !(aid.length > zeroByte)) {
				Object[] output = new Object[1];
				decryptString("", ViewConfiguration.getMaximumDrawingCacheSize() >> 24, output);
				throw new UsageException(((String) output[0]).intern());
			}
			break;
		}

		// Without a key, only a plain select is sent.
		if (null == keyData) {
			int selectGuard = 1;
			while (selectGuard < 1 << 1) {
				isoSelect(aid);
				return null;
			}
		}

		selectCmd = CacheHolder.getCache().concatAll(
				new byte[][] { { (byte) 0x00, (byte) 0xA4, (byte) 0x04,
					(byte) 0x00, (byte) aid.length }, aid,
					new byte[] { (byte) 0x00 } });

		selectResp = exchangeApdu(selectCmd);
		// A null or too-short response throws at once; a well-formed reply with a bad status
		// throws in the else branch below, with status text.
		if ((null != selectResp) && (selectResp.length >= 2)) {
			if (isStatusOk(selectResp)) {
				status = true;
			}
		} else {
			Object[] output = new Object[1];
			decryptString("", ViewConfiguration.getJumpTapTimeout() >> 16, output);
			throw new PICCException(((String) output[0]).intern());
		}

		if (status) {

			// Response bytes 4 to 19 become the 16-byte rndARot.
			rndARot = Arrays.copyOfRange(selectResp, 4, 20);
		} else {

			int statusGuard = 1;
			while (statusGuard < 1 << 1) {
				Object[] output = new Object[1];
				decryptString("", Color.alpha(0), output);
				// The message appends the sNativeRespStatus entry keyed by the first response
				// byte, followed by that byte's numeric value.
				throw new PICCException(((String) output[0]).intern()
						+ ISOResponseCodes.sNativeRespStatus
						.get(selectResp[zeroByte]) + selectResp[zeroByte]);
			}
		}

		// 2 << 3 is 16, so the IV is 16 zero bytes; response bytes 20 to 35 are the ciphertext.
		rndAEnc = cryptoGram.decrypt(keyData, new byte[2 << (3)] /* Initial Value */, 
				Arrays.copyOfRange(selectResp, 20, 36));

		rndBRot = CacheHolder.getCache().xorBytes(rndAEnc, rndARot);

		// isoExternalAuthenticate computes its CMAC over exactly this order: rndARot first, then
		// rndBRot.
		sessionData = CacheHolder.getCache().concatAll(
				new byte[][] { rndARot, rndBRot });

		return rndBRot;
	}

	/**
	 * Sends a command APDU through the configured transceiver.
	 * 
	 * @param cApdu
	 *            command APDU
	 * @return response APDU
	 */
	private byte[] exchangeApdu(byte[] cApdu) {
		return customModules.getTransceive().transceive(cApdu);
	}

	/*
	 * Completes authentication with the session data obtained from the
	 * keyed select; the CMAC of that data is computed under the given key.
	 * 
	 * @param keyData
	 *            key used for the CMAC
	 */
	@SuppressWarnings("unused")
	public void isoExternalAuthenticate(IKeyData keyData) {

		byte[] keyCMAC = null;
		byte[] outMsg = null;

		boolean status = false;
		int guard = 1;
		while (guard < 1 << 1) {
			// Checks the key first, then sessionData; sessionData is only non-null after a keyed
			// isoSelect succeeds on this instance.
			if ((null == keyData)) {
				long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
				Object[] output = new Object[1];
				decryptString("", 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), output);
				throw new UsageException(((String) output[0]).intern());
			} else if (null == sessionData) {
				Object[] output = new Object[1];
				decryptString("", TextUtils.indexOf("", '0', 0) + 1, output);
				throw new UsageException(((String) output[0]).intern());
			}

			break;
		}
		// The CMAC is cut down to 8 bytes before it is sent.
		keyCMAC = compactBytes(cryptoGram.getCMAC(keyData, sessionData));

		// CLA 00, INS 82, P1 00, P2 00, Lc = 8, then the 8 MAC bytes: 13 bytes in total, with no
		// Le.
		outMsg = CacheHolder.getCache().concatAll(new byte[][] {
				{ (byte) 0x00, (byte) 0x82, (byte) 0x00, (byte) 0x00,
					(byte) keyCMAC.length }, keyCMAC });

		byte[] response = exchangeApdu(outMsg);
		if (null != response) {
			if (response.length >= 2) {
				int req = 2;
				// The body runs once, since 2 < 3: it either sets status and breaks, or throws
				// with the SW1 status text.
				while (req < (1 << 2) - 1) {

					if (isStatusOk(response)) {
						status = true;
						break;
					} else {
						Object[] output = new Object[1];
						decryptString("", View.MeasureSpec.makeMeasureSpec(0, 0), output);
						throw new PICCException(((String) output[0]).intern()
								+ ISOResponseCodes.sNativeRespStatus.get(response[response.length - 2]));
					}
				}
			}
		}

		// status is still false here only when the response was null or shorter than two bytes.
		if (!status) {
			Object[] output = new Object[1];
			decryptString("", ImageFormat.getBitsPerPixel(0) + 1, output);
			throw new PICCException(((String) output[0]).intern());
		}
	}

	/**
	 * Callers guarantee at least two bytes; SW1 must be 0x90 and SW2 0x00.
	 */
	private static boolean isStatusOk(final byte[] response) {
		return (response[response.length - 2] == (byte) 0x90)
				&& (response[response.length - 1] == (byte) 0x00);
	}

	// Keeps the odd-indexed bytes of the 16-byte CMAC.
	private static byte[] compactBytes(final byte[] cmac) {

		// drywall steps through 1, 3, …, 15 while diagonal runs from 0 to 7, so cmac[1] goes to
		// cmac[0] and cmac[15] goes to cmac[7]. The input array is overwritten in place, and it
		// must hold at least 16 bytes.
		int drywall = 1;
		int diagonal = 0;
		while (drywall < (1 << 4)) {
			cmac[diagonal++] = cmac[drywall];
			drywall += 2;
		}

		return Arrays.copyOfRange(cmac, 0, 8);
	}

	/**
	 * Serves both as the zero in AID length checks and as index 0 into arrays.
	 */
	private static final byte zeroByte = 0;
	private static long xorKey;
	static {
		xorKey = 2138112154355384690L;
	}

	private static final byte keyByteA = (byte) 0xA4;
	private static final byte keyByteB = 0x6F;
				
	private static final byte keyByteC = (byte) 0x82;

	// Decodes an encoded string literal; the result is stored in output[0].
	private static void decryptString(String __encryptedWords, int __keyArg, Object[] output) {

		char [] readBuffer1 = null;

		if (null != __encryptedWords) {
			readBuffer1 = __encryptedWords.toCharArray();
		}

		CharCipher xOR = new CharCipher();
		char [] decryptedStr1 = CharCipher.transform(xorKey ^ 0x735a8a4c0b094192L, readBuffer1, __keyArg);

		xOR.index = 4;

		// From index 4 on, each char is XORed with the char at index % 4 and with its offset times
		// the derived key; the first four chars are then dropped when the String is built.
		while (xOR.index < decryptedStr1.length) {
			xOR.offset = xOR.index - 4;

			decryptedStr1[xOR.index] =
					(char) (decryptedStr1[xOR.index] ^ decryptedStr1[xOR.index % 4] ^ xOR.offset *
							(xorKey ^ 0x735a8a4c0b094192L));
			xOR.index++;
		}

		output[zeroByte] = new String(decryptedStr1, 4, decryptedStr1.length - 4);
	}

}
