/*
 * Derives key material for DES-family and AES keys. Validation first splits the raw key bytes into
 * 8-byte DES subkeys and checks length and distinctness rules for each KeyType. The bytes are then
 * wrapped as IKeyData by an AES or a DES crypto object, or diversified before wrapping.
 * Diversification runs the diversification data, prefixed with a constant byte, through CMAC: one
 * AES run for AES128, or two or three DES NIST CMAC runs concatenated for DES keys, followed by
 * copying the original key's low bits into the result. One shared instance holds both crypto
 * objects and the modules whose logger receives DEBUG lines, and the message and tag strings are
 * built at run time by two table-driven private builders.
 */
package com.ralvelor.nfclib.defaultimpl;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.ralvelor.nfclib.interfaces.ICrypto;
import com.ralvelor.nfclib.interfaces.ICryptoGram;
import com.ralvelor.nfclib.interfaces.IKeyData;
import com.ralvelor.nfclib.interfaces.ILogger;

import java.security.Provider;
import java.util.Arrays;

import unnamed.CacheHolder;

/**
 * Builds key data and CMAC-diversified keys from raw key bytes.
 */

public class SecureKeyGenerator {

	/**
	 * AES object used for AES128 key info and CMAC, and DES object used for the three DES key
	 * types; getInstance creates both once, in ECB mode over the shared cache.
	 */
	private ICryptoGram cmacGram = null, desGram = null;
	/**
	 * Shared instance; the static initializer resets it to null and the first getInstance call
	 * sets it.
	 */
	private static SecureKeyGenerator instance = null;
	/**
	 * Stored only when a non-null provider reaches the first getInstance call.
	 */
	private Provider provider = null;
	private CustomModules customModules = null;

	private SecureKeyGenerator() {
	}

	/**
	 * Same as the two-argument form with a null provider, so a first call through here builds the
	 * crypto objects without an explicit provider.
	 */
	public static SecureKeyGenerator getInstance(CustomModules customModules) {
		return getInstance(customModules, null); 
	}

	/**
	 * Get the shared SecureKeyGenerator, creating it with the given modules
	 * and provider on first use.
	 * 
	 * @param customModules modules supplying the logger
	 * @param provider provider of the crypto objects, may be null
	 * @return <b>SecureKeyGenerator</b> instance of SecureKeyGenerator
	 */
	public static SecureKeyGenerator getInstance(CustomModules customModules, Provider provider) {
		// Only the first call builds the instance; later calls return it and ignore both
		// arguments, so whichever call comes first fixes the logger source and the provider.
		if (instance == null) {
			SecureKeyGenerator secureKeyGenerator = new SecureKeyGenerator();
			instance = secureKeyGenerator;

			instance.customModules = customModules;

			// With a provider, both crypto objects are constructed with it; otherwise the
			// constructors without a provider are used.
			if(provider != null) {
				instance.provider = provider;	
				instance.cmacGram = new AESCryptoGram(ICrypto.CryptAlgoMode.ECB,CacheHolder.getCache(),provider);		
				instance.desGram = new DESCryptoGram(ICrypto.CryptAlgoMode.ECB,CacheHolder.getCache(),provider);		
			} else {
				instance.cmacGram = new AESCryptoGram(ICrypto.CryptAlgoMode.ECB,CacheHolder.getCache());		
				instance.desGram = new DESCryptoGram(ICrypto.CryptAlgoMode.ECB,CacheHolder.getCache());				
			}
		}
		return instance;
	}

	/**
	 * Throws UsageException when the key bytes do not fit the key type, and returns normally for
	 * valid input and for any key type other than the four handled; a null array fails on the
	 * length read.
	 */
	private static void validateKeyBytes(byte[] keyBytes, KeyType keyType) {
		byte[] key1 = new byte[0];
		byte[] key2 = new byte[0];
		byte[] key3 = new byte[0];
		// Splits the key into DES subkeys K1, K2, K3: 8 bytes give K1=K2=K3, 16 bytes give K1, K2,
		// K1, and 24 bytes give three separate parts. Any other length leaves all three empty and
		// therefore equal to each other.
		if (keyBytes.length == 8) {
			key1 = Arrays.copyOfRange(keyBytes, 0, 8);
			key2 = key1;
			key3 = key1;
		} else if (keyBytes.length == 16) {
			key1 = Arrays.copyOfRange(keyBytes, 0, 8);
			key2 = Arrays.copyOfRange(keyBytes, 8, 16);
			key3 = key1;
		} else if (keyBytes.length == 24) {
			key1 = Arrays.copyOfRange(keyBytes, 0, 8);
			key2 = Arrays.copyOfRange(keyBytes, 8, 16);
			key3 = Arrays.copyOfRange(keyBytes, 16, 24);

		}

		switch (keyType) {
		case THREE_KEY_THREEDES: {
			// Three-key keys must be exactly 24 bytes with all three subkeys pairwise different,
			// so a 24-byte key of the form A||B||A is rejected.
			if (keyBytes.length != 24) {
				// Each failure builds its message text into a one-element slot and throws it as a
				// UsageException.
				Object[] message = new Object[1];
				decryptString(true, new int[]{}, null, message);
				throw new UsageException(((String) message[0]).intern());
			}
			if (Arrays.equals(key1, key2) || Arrays.equals(key2, key3)
					|| Arrays.equals(key1, key3)) {
				Object[] message = new Object[1];
				decodeString(null, null, (ViewConfiguration.getWindowTouchSlop() >> 8) + 127, "", message);
				throw new UsageException(((String) message[0]).intern());

			}
			break;
		}
		case TWO_KEY_THREEDES: {
			// Two-key keys must be 16 or 24 bytes long.
			if (keyBytes.length != 16 && keyBytes.length != 24) {
				Object[] message = new Object[1];
				decryptString(true, new int[]{}, "", message);
				throw new UsageException(((String) message[0]).intern());
			}
			// Requires K1 different from K2 and K3 equal to K1: a 16-byte key A||B passes whenever
			// A differs from B, and a 24-byte key passes only in the form A||B||A.
			if (Arrays.equals(key1, key2) || !Arrays.equals(key1, key3)) {
				Object[] message = new Object[1];
				decodeString(null, null, TextUtils.lastIndexOf("", '0') + 128, "", message);
				throw new UsageException(((String) message[0]).intern());
			}
			break;
		}
		case THREEDES: {
			// Plain THREEDES accepts 8, 16 or 24 bytes.
			if (keyBytes.length != 16 && keyBytes.length != 24
					&& keyBytes.length != 8) {
				Object[] message = new Object[1];
				decodeString(null, null, 127 - Color.alpha(0), "", message);
				throw new UsageException(((String) message[0]).intern());
			}
			// All three subkeys must be equal, so only an 8-byte key, a 16-byte key A||A or a
			// 24-byte key A||A||A passes; anything else falls through to the throw below.
			if (Arrays.equals(key1, key2) && Arrays.equals(key2, key3)) {
				break;
			}
			Object[] message = new Object[1];
			decryptString(false, new int[]{}, "", message);
			throw new UsageException(((String) message[0]).intern());
		}
		case AES128: {
			// AES128 keys must be exactly 16 bytes.
			if (keyBytes.length != 16) {
				Object[] message = new Object[1];
				decryptString(true, new int[]{}, "", message);
				throw new UsageException(((String) message[0]).intern());
			}
			break;
		}
		default:
			break;
		}

	}


	/**
	 * Get the KeyData for the given key bytes in bytes
	 * and their KeyType
	 *  
	 * @param keyBytes the key bytes from which Key Data is created
	 * @param keyType the KeyType of key.
	 * @return refer {@link IKeyData}.
	 */
	public IKeyData getKeyFromKeyBytes(byte[] keyBytes, KeyType keyType) {
		// Validation runs first, so bad key bytes throw before either crypto object sees them;
		// AES128 goes to the AES object, the three DES types go to the DES object, and any other
		// type yields null.
		validateKeyBytes(keyBytes, keyType);
		switch (keyType) {
		case AES128:			
			return cmacGram.getKeyInfo(keyBytes);
		case THREEDES :
		case TWO_KEY_THREEDES :
		case THREE_KEY_THREEDES :
			return desGram.getKeyInfo(keyBytes);
		default:
			return null;

		}
	}

	/**
	 * AES128 diversification: CMAC under the given key over 0x01 followed by the data, with a zero
	 * 16-byte IV. The data may be at most 31 bytes, which keeps the input at 32 bytes or fewer.
	 */
	private byte[] computeSingleKeyCmac(byte[] keyBytes, byte[] cmdBytes) {
		if(cmdBytes.length > 31) {
			Object[] message = new Object[1];
			decodeString(null, null, (android.os.Process.myPid() >> 22) + 127, "", message);
			throw new UsageException(((String) message[0]).intern());
		}

		byte[] cmdBytesWithPad = CacheHolder.getCache().prependByte((byte)0, cmdBytes);
		// getKeyInfo receives a copy of the key rather than the caller's array.
		byte[] keyBytesLocal = Arrays.copyOfRange(keyBytes, 0, keyBytes.length);
		// The leading byte becomes 0x01, so 16 bytes of data give a 17-byte input 01||data.
		cmdBytesWithPad[0] = 0x01;
		byte[] iv = new byte[16];
		Arrays.fill(iv, (byte)0);
		byte[] cmac = cmacGram.getCMAC(cmacGram.getKeyInfo(keyBytesLocal),
				cmdBytesWithPad, iv);
		// Keeps the last block-size bytes of what getCMAC returns, so the result is exactly one
		// block long.
		byte[] returnData = Arrays.copyOfRange(cmac, cmac.length
				- cmacGram.getBlockSize(), cmac.length);
		return returnData;
	}

	/**
	 * Two-key DES diversification, also used for THREEDES keys. Data may be at most 15 bytes, so
	 * each prefixed input is at most 16 bytes, and an 8-byte THREEDES key still yields a 16-byte
	 * result.
	 */
	private byte[] computeTwoKeyCmac(byte[] keyBytes, byte[] cmdBytes) {

		if(cmdBytes.length > 15) {
			Object[] message = new Object[1];
			decryptString(true, new int[]{}, "", message);
			throw new UsageException(((String) message[0]).intern());
		}

		// Taken from the original key before any MAC work; it reads eight key bytes, and every
		// length validation lets through to this method has at least eight.
		byte parityBits = packParityBits(keyBytes);

		// two blocks that differ only in their first byte (0x21, 0x22)
		byte[] cmdBytesWithPad1 = CacheHolder.getCache().prependByte((byte)0, cmdBytes);
		cmdBytesWithPad1[0] = 0x21;

		// Zero IV of 8 bytes, the DES block size.
		byte[] iv = new byte[8];                
		Arrays.fill(iv, (byte)0);
		// Each DEBUG pair logs a built tag with built text; the lines before a MAC run append the
		// hex of the block about to be MACed.
		ILogger logger = customModules.getLogger();
		long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
		Object[] tagSlot = new Object[1];
		decodeString(null, null, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126, "", tagSlot);
		String tag = ((String) tagSlot[0]).intern();
		Object[] textSlot = new Object[1];
		decryptString(false, new int[]{}, "", textSlot);
		logger.log(ILogger.LogLevel.DEBUG, tag, ((String) textSlot[0]).intern() + CacheHolder.getCache().toHexString(cmdBytesWithPad1));
		// First run, over 0x21||data under the full DES key.
		byte[] nistcmac1 = desGram.getNISTCMAC(desGram.getKeyInfo(keyBytes), cmdBytesWithPad1, iv);

		logger = customModules.getLogger();
		float minVolume = AudioTrack.getMinVolume();
		textSlot = new Object[1];
		decodeString(null, null, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127, "", textSlot);
		logger.log(ILogger.LogLevel.DEBUG, "", ((String) textSlot[0]).intern());

		byte[] cmdBytesWithPad2 = CacheHolder.getCache().prependByte((byte)0, cmdBytes);
		cmdBytesWithPad2[0] = 0x22;

		logger = customModules.getLogger();
		float maxVolume = AudioTrack.getMaxVolume();
		tagSlot = new Object[1];
		decodeString(null, null, 128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), "", tagSlot);
		tag = ((String) tagSlot[0]).intern();
		textSlot = new Object[1];
		decodeString(null, null, KeyEvent.keyCodeFromString("") + 127, "", textSlot);
		logger.log(ILogger.LogLevel.DEBUG, tag, ((String) textSlot[0]).intern() + CacheHolder.getCache().toHexString(cmdBytesWithPad2));
		// The IV is zeroed again so the second run starts from an all-zero IV, whatever the first
		// call left in the array.
		Arrays.fill(iv, (byte)0);
		byte[] nistcmac2 = desGram.getNISTCMAC(desGram.getKeyInfo(keyBytes), cmdBytesWithPad2, iv);
		logger = customModules.getLogger();
		textSlot = new Object[1];
		decodeString(null, null, 127 - TextUtils.getCapsMode("", 0, 0), "", textSlot);
		logger.log(ILogger.LogLevel.DEBUG, "", ((String) textSlot[0]).intern());

		// The first 8 bytes of each MAC, in the order 0x21 then 0x22, form the 16-byte result.
		byte[] macWithParity = CacheHolder.getCache().concatAll(new byte[][]{Arrays.copyOfRange(nistcmac1, 0, 8), Arrays.copyOfRange(nistcmac2, 0, 8)});

		// Overwrites only the low bits of bytes 0 to 7; bytes 8 to 15 keep the MAC's own low bits.
		byte[] returnData = applyParityBits(macWithParity, parityBits);                
		return returnData;
	}

	/**
	 * Three-key DES diversification: the same scheme as the two-key case, but with three runs over
	 * 0x31, 0x32 and 0x33 prefixes, giving 24 bytes. Data is again limited to 15 bytes.
	 */
	private byte[] computeThreeKeyCmac(byte[] keyBytes, byte[] cmdBytes) {

		if(cmdBytes.length > 15) {
			Object[] message = new Object[1];
			decryptString(true, new int[]{}, "", message);
			throw new UsageException(((String) message[0]).intern());
		}

		byte parityBits = packParityBits(keyBytes);

		// three blocks that differ only in their first byte (0x31, 0x32, 0x33)
		byte[] cmdBytesWithPad1 = CacheHolder.getCache().prependByte((byte)0, cmdBytes);
		cmdBytesWithPad1[0] = 0x31;

		byte[] iv = new byte[8];                
		Arrays.fill(iv, (byte)0);
		ILogger logger = customModules.getLogger();
		long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
		Object[] tagSlot = new Object[1];
		decodeString(null, null, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 127, "", tagSlot);
		String tag = ((String) tagSlot[0]).intern();
		Object[] textSlot = new Object[1];
		decryptString(false, new int[]{}, "", textSlot);
		logger.log(ILogger.LogLevel.DEBUG, tag, ((String) textSlot[0]).intern() + CacheHolder.getCache().toHexString(cmdBytesWithPad1));
		byte[] nistcmac1 = desGram.getNISTCMAC(desGram.getKeyInfo(keyBytes), cmdBytesWithPad1, iv);

		logger = customModules.getLogger();
		textSlot = new Object[1];
		decodeString(null, null, Color.red(0) + 127, "", textSlot);
		logger.log(ILogger.LogLevel.DEBUG, "", ((String) textSlot[0]).intern());

		byte[] cmdBytesWithPad2 = CacheHolder.getCache().prependByte((byte)0, cmdBytes);
		cmdBytesWithPad2[0] = 0x32;

		logger = customModules.getLogger();
		long elapsedRealtime = SystemClock.elapsedRealtime();
		tagSlot = new Object[1];
		decodeString(null, null, 128 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), "", tagSlot);
		tag = ((String) tagSlot[0]).intern();
		textSlot = new Object[1];
		decodeString(null, null, 127 - View.getDefaultSize(0, 0), "", textSlot);
		logger.log(ILogger.LogLevel.DEBUG, tag, ((String) textSlot[0]).intern() + CacheHolder.getCache().toHexString(cmdBytesWithPad2));
		// IV zeroed again before the second run, as before each later run.
		Arrays.fill(iv, (byte)0);
		byte[] nistcmac2 = desGram.getNISTCMAC(desGram.getKeyInfo(keyBytes), cmdBytesWithPad2, iv);
		logger = customModules.getLogger();
		textSlot = new Object[1];
		decodeString(null, null, 127 - (ViewConfiguration.getLongPressTimeout() >> 16), "", textSlot);
		logger.log(ILogger.LogLevel.DEBUG, "", ((String) textSlot[0]).intern());



		byte[] cmdBytesWithPad3 = CacheHolder.getCache().prependByte((byte)0, cmdBytes);
		cmdBytesWithPad3[0] = 0x33;

		logger = customModules.getLogger();
		tagSlot = new Object[1];
		decodeString(null, null, TextUtils.getOffsetAfter("", 0) + 127, "", tagSlot);
		tag = ((String) tagSlot[0]).intern();
		textSlot = new Object[1];
		decryptString(true, new int[]{}, null, textSlot);
		logger.log(ILogger.LogLevel.DEBUG, tag, ((String) textSlot[0]).intern() + CacheHolder.getCache().toHexString(cmdBytesWithPad3));
		// Same reset before the third run.
		Arrays.fill(iv, (byte)0);
		byte[] nistcmac3 = desGram.getNISTCMAC(desGram.getKeyInfo(keyBytes), cmdBytesWithPad3, iv);
		logger = customModules.getLogger();
		textSlot = new Object[1];
		decryptString(true, new int[]{}, "", textSlot);
		logger.log(ILogger.LogLevel.DEBUG, "", ((String) textSlot[0]).intern());



		// First 8 bytes of each of the three MACs, in prefix order, form the 24-byte result.
		byte[] macWithParity = CacheHolder.getCache().concatAll(new byte[][]{Arrays.copyOfRange(nistcmac1, 0, 8), Arrays.copyOfRange(nistcmac2, 0, 8),
				Arrays.copyOfRange(nistcmac3, 0, 8)});

		// Restores the original key's parity bits into bytes 0 to 7 only.
		byte[] returnData = applyParityBits(macWithParity, parityBits);
		return returnData;
	}

	// collects the low (parity) bit of each of the first eight key bytes into one byte
	private static byte packParityBits(byte[] keyBytesExtra1) {
		// Bit 7-k holds the low bit of key byte k. For example, low bits 1,0,1,1,0,0,0,1 in bytes
		// 0 to 7 pack to 0b10110001 = 0xB1.
		byte packedParity = 0;

		for(int k=0;k<8;k++) {
			packedParity |= ((keyBytesExtra1[k] & 0x01) << (7-k)); 
		}
		return packedParity;
	}

	// writes the packed parity bits back into the low bit of the first eight bytes
	private static byte[] applyParityBits(byte[] macWithoutParity,
			byte packedParity) {

		// Works on a copy, so the caller's MAC array stays unchanged.
		byte[] macWithParity = Arrays.copyOf(macWithoutParity, macWithoutParity.length);

		for(int m=0;m<8;m++) {
			// Clears the low bit and sets it from bit 7-m of the packed byte. For example, with
			// 0xB1, byte 0 of 0x46 becomes 0x47 and byte 1 of 0x47 becomes 0x46.
			macWithParity[m] = (byte)((macWithoutParity[m] & 0xFE) | ((packedParity >>(7-m)) & 0x01));
		}

		return macWithParity;
	}


	/**
	 * Get the Diversified Key Bytes by generating CMAC for 
	 * the diversification data and key bytes
	 * @param keyBytes the original key bytes
	 * @param cmdData the diversification data
	 * @param keyType the KeyType of the original key
	 * 
	 * @return the diversified key bytes, or null for an unsupported key type
	 */
	public byte[] getCMACDiversifiedKeyBytesFromKeyBytes(byte[] keyBytes, byte[] cmdData, KeyType keyType) {

		// Validation runs first. AES128 takes the single AES path, THREEDES shares the two-key
		// path, three-key keys take the three-run path, and other types return null.
		validateKeyBytes(keyBytes, keyType);
		switch (keyType) {
		case AES128: {
			byte[] returnAESData = computeSingleKeyCmac(keyBytes, cmdData);

			// A DEBUG line is logged after the key bytes are computed and before they are
			// returned.
			ILogger logger = customModules.getLogger();
			long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
			Object[] tagSlot = new Object[1];
			decodeString(null, null, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 128, "", tagSlot);
			String tag = ((String) tagSlot[0]).intern();
			Object[] textSlot = new Object[1];
			decryptString(false, new int[]{}, "", textSlot);
			logger.log(ILogger.LogLevel.DEBUG, tag, ((String) textSlot[0]).intern());

			return returnAESData;                        
		}
		case THREEDES :
		case TWO_KEY_THREEDES: {

			byte[] returnTwoKey3DESData = computeTwoKeyCmac(keyBytes, cmdData);

			ILogger logger = customModules.getLogger();
			Object[] tagSlot = new Object[1];
			decodeString(null, null, 127 - TextUtils.indexOf("", "", 0), "", tagSlot);
			String tag = ((String) tagSlot[0]).intern();
			Object[] textSlot = new Object[1];
			decryptString(false, new int[]{}, "", textSlot);
			logger.log(ILogger.LogLevel.DEBUG, tag, ((String) textSlot[0]).intern());

			return returnTwoKey3DESData;
		}
		case THREE_KEY_THREEDES : {

			byte[] returnThreeKey3DESData = computeThreeKeyCmac(keyBytes, cmdData);

			ILogger logger = customModules.getLogger();
			Object[] tagSlot = new Object[1];
			decodeString(null, null, 175 - AndroidCharacter.getMirror('0'), "", tagSlot);
			String tag = ((String) tagSlot[0]).intern();
			Object[] textSlot = new Object[1];
			decryptString(false, new int[]{}, "", textSlot);
			logger.log(ILogger.LogLevel.DEBUG, tag, ((String) textSlot[0]).intern());

			return returnThreeKey3DESData;
		}

		// Key types outside the handled cases give null rather than an exception.
		default:
			return null;

		}
	}

	/**
	 * Get the KeyData for the given Diversified
	 * Key Bytes obtained from cmds and original key bytes 
	 * @param keyBytes original key bytes
	 * @param cmdData the diversification data
	 * @param keyType the KeyType of the original key
	 * @return the diversified key data, or null for an unsupported key type
	 */
	public IKeyData getCMACDiversifiedKeyFromKeyBytes(byte[] keyBytes,
			byte[] cmdData, KeyType keyType) {
		// Same derivation as getCMACDiversifiedKeyBytesFromKeyBytes, except that the derived bytes
		// are wrapped as IKeyData by the crypto object matching the key type.
		validateKeyBytes(keyBytes, keyType);
		switch (keyType) {
		case AES128: {
			byte[] returnAESData = computeSingleKeyCmac(keyBytes, cmdData);

			ILogger logger = customModules.getLogger();
			Object[] tagSlot = new Object[1];
			decodeString(null, null, TextUtils.indexOf("", "", 0, 0) + 127, "", tagSlot);
			String tag = ((String) tagSlot[0]).intern();
			Object[] textSlot = new Object[1];
			decryptString(false, new int[]{}, "", textSlot);
			logger.log(ILogger.LogLevel.DEBUG, tag, ((String) textSlot[0]).intern());

			// The AES object wraps the 16-byte diversified AES key.
			return cmacGram.getKeyInfo(returnAESData);
		}
		case TWO_KEY_THREEDES:
		case THREEDES : {

			byte[] returnTwoKey3DESData = computeTwoKeyCmac(keyBytes, cmdData);

			ILogger logger = customModules.getLogger();
			Object[] tagSlot = new Object[1];
			decodeString(null, null, (ViewConfiguration.getLongPressTimeout() >> 16) + 127, "", tagSlot);
			String tag = ((String) tagSlot[0]).intern();
			Object[] textSlot = new Object[1];
			decryptString(false, new int[]{}, "", textSlot);
			logger.log(ILogger.LogLevel.DEBUG, tag, ((String) textSlot[0]).intern());

			// A two-key result is 16 bytes, including the case of an 8-byte THREEDES input key.
			return desGram.getKeyInfo(returnTwoKey3DESData); 
		}
		case THREE_KEY_THREEDES : {

			byte[] returnThreeKey3DESData = computeThreeKeyCmac(keyBytes, cmdData);

			ILogger logger = customModules.getLogger();
			Object[] tagSlot = new Object[1];
			decodeString(null, null, TextUtils.getTrimmedLength("") + 127, "", tagSlot);
			String tag = ((String) tagSlot[0]).intern();
			Object[] textSlot = new Object[1];
			decryptString(false, new int[]{}, "", textSlot);
			logger.log(ILogger.LogLevel.DEBUG, tag, ((String) textSlot[0]).intern());
			return desGram.getKeyInfo(returnThreeKey3DESData);
		}
		}
		// Reached only for key types outside the three cases above.
		return null;
	}

	private static final int unitOne = 1, offsetB = 34,  offsetC = 18, offsetD = 15, offsetA = 49, offsetE = 33, offsetF = 17, offsetG = 50, offsetH = 31, offsetI = 51;
	/**
	 * Switches and lookup tables read by the two string builders; initStatics sets them once, from
	 * the static initializer.
	 */
	private static boolean useCharSource, useKeyTable;
	private static char[] decryptTable, decodeTable;
	private static int tableSalt;


	/**
	 * Runs in the static initializer before the instance is reset. It fills the tables, the salt
	 * and the two switches, so both string builders depend on it having run.
	 */
	static void initStatics() {
		decryptTable = new char[] { };
		decodeTable = new char[] { };
		tableSalt =  -1243844357;
		useKeyTable = true;
		useCharSource = true;
	}

	// rebuilds a string from a slice of the character table: bit-driven unfolding, rotation, optional reversal and shift
	private static void decryptString(boolean modifier, int[] sections, String indices, Object[] outSlot) {
		try {
			byte[] byteSource = null;
			if (indices != null) {
				byteSource = indices.getBytes("");
			}

			// The sections array holds the slice start, slice length, shift amount and rotation
			// amount, in that order.
			int section = sections[0], sectionCount = sections[1], io = sections[2], j1 = sections[3];

			char[] textArrayIndex = decryptTable;
			if (textArrayIndex != null) {
				int byt = textArrayIndex.length;
				char[] decoded = new char[byt];
				for (int i = 0; i < byt; i++) {
					// Each table char is XORed with the constant and narrowed to char, so only the
					// constant's low 16 bits affect the result.
					decoded[i] = (char) (int) (textArrayIndex[i] ^ 0x9365ca0f08f604eaL);
				}
				textArrayIndex = decoded;
			}
			char[] p = new char[sectionCount];
			// Copies the requested slice of the XOR-decoded table.
			System.arraycopy(textArrayIndex, section, p, 0, sectionCount);
			if (byteSource != null) {
				char[] result = new char[sectionCount];
				char outIndex = '\0';

				// Each output char is twice the slice char, plus one where the matching byte is 1,
				// minus the previous output char (zero before the first). For example, chars 3 and
				// 5 with bytes 1 and 0 give 7, then 10-7=3.
				for (int j = 0; j < sectionCount; j++) {
					if (byteSource[j] == 1) {
						result[j] = (char) (p[j] * 2 + 1 - outIndex);
					} else {
						result[j] = (char) (p[j] * 2 - outIndex);
					}
					outIndex = result[j];
				}
				p = result;
			}

			// Rotates left by j1. For example, with length 5 and j1 of 2, ABCDE becomes CDEAB.
			if (j1 > 0) {
				char[] r = new char[sectionCount];

				System.arraycopy(p, 0, r, 0, sectionCount);
				int toCopy = sectionCount - j1;
				System.arraycopy(r, 0, p, toCopy, j1);
				System.arraycopy(r, j1, p, 0, toCopy);
			}

			// Reverses the chars when modifier is set.
			if (modifier) {
				char[] g = new char[sectionCount];

				for (int i = 0; i < sectionCount; i++) {
					g[i] = p[sectionCount - i - 1];
				}

				p = g;
			}
			// Subtracts the shift amount from every char.
			if (io > 0) {
				for (int i = 0; i < sectionCount; i++) {
					p[i] = (char) (p[i] - sections[2]);
				}
			}
			outSlot[0] = new String(p);
		} catch (Throwable thrown) {
			// Any failure, checked or not, leaves through sneakyThrow unchanged.
			throw sneakyThrow(thrown);
		}
	}

	// maps indices (from bytes, chars or ints, read back to front) through the decoded table
	private static void decodeString(int[] cipherIndex, String baseBytes, int offset, String dummy, Object[] outSlot) {
		try {
			byte[] byteSource = null;
			char[] textIndex = null;
			if (dummy != null) {
				byteSource = dummy.getBytes("");
			}
			if (baseBytes != null) {
				textIndex = baseBytes.toCharArray();
			}

			char[] baseArrayIndex = decodeTable;
			if (baseArrayIndex != null) {
				int byte1 = baseArrayIndex.length;
				char[] decoded = new char[byte1];
				for (int i = 0; i < byte1; i++) {
					decoded[i] = (char) (int) (baseArrayIndex[i] ^ 0xd423615ab5dc70a2L);
				}
				baseArrayIndex = decoded;
			}
			// The low 32 bits of the constant XORed with tableSalt; this value is subtracted from
			// every looked-up table char.
			int setSelector = (int) (0xd423615ab5dc70a2L ^ tableSalt);
			// When useKeyTable is off, indices come from the chars of baseBytes if useCharSource
			// is set, or otherwise from cipherIndex, and each index minus offset selects a table
			// entry.
			if (!useKeyTable) {
				if (useCharSource) {
					char[] resultArray = new char[textIndex.length];

					for (int j = 0; j < resultArray.length; j++) {
						// Sources are read back to front, so the last source char produces the
						// first output char.
						resultArray[j] = (char) (baseArrayIndex[textIndex[resultArray.length - 1 - j] - offset] - setSelector);
					}
					outSlot[0] = new String(resultArray);
					return;
				}
				int mo = cipherIndex.length;
				char[] twelv = new char[mo];
				for (int j = 0; j < mo; j++) {
					twelv[j] = (char) (baseArrayIndex[cipherIndex[mo - 1 - j] - offset] - setSelector);
				}
				outSlot[0] = new String(twelv);
				return;
			}
			// With useKeyTable on, as initStatics sets it, the bytes of dummy are read back to
			// front, and each byte plus offset selects the table entry.
			char[] result = new char[byteSource.length];

			for (int j = 0; j < result.length; j++) {
				result[j] = (char) (baseArrayIndex[byteSource[result.length - 1 - j] + offset] - setSelector);
			}

			outSlot[0] = new String(result);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast lets a checked exception escape without a throws clause. Callers
		// write throw sneakyThrow(...) so the compiler sees the path end, although the method
		// itself always throws.
		throw (T) thrown;
	}

	static {
		// Fills the static tables first, then makes sure no instance exists until the first
		// getInstance call.
		initStatics();

		instance = null;
	}

}
