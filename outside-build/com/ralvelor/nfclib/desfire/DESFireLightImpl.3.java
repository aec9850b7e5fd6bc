package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.protect.runtime.IndexCounter;
import com.ralvelor.nfclib.interfaces.ILogger$LogLevel;

import java.lang.reflect.Method;
import java.util.HashMap;

import javax.crypto.spec.SecretKeySpec;

import unnamed.LogWriter;
import unnamed.Logger4;
import unnamed.CacheHolder;
import unnamed.CryptoProvider;
import unnamed.CryptoProviderImpl;
import unnamed.CipherKey;
import unnamed.ReflectiveLoader;

/**
 * Formats a DESFire Light card for NDEF use and writes NDEF messages to it. Tag and message texts
 * for the log are built at run time by decryptString.
 */
class DESFireLightImpl implements IDESFireLight {

	private static int decodeTurn;
	private static int decodeRound = 1;
	private static long AndroidApduHandler;
	private static char[] Base64;
	private static int decode;
	private static int apduExchange;

	private static final byte[] DEFAULT_DF_NAME_DFL_APP;
	private static final byte[] NDEF_APP_DFNAME;
	private static final byte[] NDEF_DATA_FID;
	private static final byte[] NDEF_CC_FID;
	private static final byte[] NDEF_APP_ID;

	// Default all-zero AES-128 key
	private final byte[] KEY_AES128_DEFAULT = { 0x00, 0x00, 0x00, 0x00, 0x00,
			0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };

	private final Logger4 mLogger;
	private final CryptoProvider mUtility;
	private final CacheHolder customModules;

	/**
	 * Both branches log at level b; only the tag arguments differ.
	 */
	private void logInfo(String log) {
		int step = decode + 7;
		apduExchange = step % 128;
		ILogger$LogLevel level;
		Object tag;
		if (step % 2 == 0) {
			level = ILogger$LogLevel.b;
			int length = 39 % Color.green(0);
			long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
			int offset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 26459;
			char key = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 42) + 9462);
			Object[] result = new Object[1];
			decryptString(length, offset, key, result);
			tag = result[0];
		} else {
			level = ILogger$LogLevel.b;
			int length = 16 - Color.green(0);
			long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
			int offset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 4541;
			char key = (char) (21627 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
			Object[] result = new Object[1];
			decryptString(length, offset, key, result);
			tag = result[0];
		}
		((LogWriter) mLogger).log(level, ((String) tag).intern(), log);
	}

	/**
	 * Logs at level d with a tag from offset 4542.
	 */
	private void logError(String log) {
		apduExchange = (decode + 93) % 128;
		int length = 16 - (ViewConfiguration.getTouchSlop() >> 8);
		int offset = 4542 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
		char key = (char) (21627 - Color.blue(0));
		Object[] tag = new Object[1];
		decryptString(length, offset, key, tag);
		((LogWriter) mLogger).log(ILogger$LogLevel.d, ((String) tag[0]).intern(), log);

		int step = decode + 125;
		apduExchange = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Both branches log at level a.
	 */
	private void logDebug(String log) {
		int step = decode + 105;
		apduExchange = step % 128;
		ILogger$LogLevel level;
		Object tag;
		if (step % 2 == 0) {
			level = ILogger$LogLevel.a;
			int length = 62 >> KeyEvent.keyCodeFromString("");
			int offset = 8533 >> KeyEvent.keyCodeFromString("");
			char key = (char) (ExpandableListView.getPackedPositionGroup(1L) * 10606);
			Object[] result = new Object[1];
			decryptString(length, offset, key, result);
			tag = result[0];
		} else {
			level = ILogger$LogLevel.a;
			int length = 16 - KeyEvent.keyCodeFromString("");
			int offset = KeyEvent.keyCodeFromString("") + 4542;
			char key = (char) (ExpandableListView.getPackedPositionGroup(0L) + 21627);
			Object[] result = new Object[1];
			decryptString(length, offset, key, result);
			tag = result[0];
		}
		((LogWriter) mLogger).log(level, ((String) tag).intern(), log);

		int nextStep = decode + 55;
		apduExchange = nextStep % 128;
		if (nextStep % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Runs only on a card not yet in T4T form. The steps must keep this order: select and
	 * authenticate, rename the application, change file settings while the files still have their
	 * old numbers, then rename the files.
	 */
	private void format() {
		int step = apduExchange + 33;
		decode = step % 128;
		if (step % 2 != 0) {
			isT4T();
			throw null;
		}

		// An already formatted card is left untouched; only a log entry is written.
		if (isT4T()) {
			decode = (apduExchange + 3) % 128;
			long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
			int tagLength = 15 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
			float maxVolume = AudioTrack.getMaxVolume();
			int tagOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 4541;
			char tagKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 21627);
			Object[] tag = new Object[1];
			decryptString(tagLength, tagOffset, tagKey, tag);
			String tagText = ((String) tag[0]).intern();
			int messageLength = 31 - ExpandableListView.getPackedPositionType(0L);
			int messageOffset = TextUtils.lastIndexOf("", '0') + 5057;
			char messageKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 38612);
			Object[] message = new Object[1];
			decryptString(messageLength, messageOffset, messageKey, message);
			customModules.settings.log(ILogger$LogLevel.a, tagText, ((String) message[0]).intern());

			return;
		}

		isoSelectApplicationByDFName(DEFAULT_DF_NAME_DFL_APP);

		float scrollFriction = ViewConfiguration.getScrollFriction();
		int algorithmLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2;
		float complexToFloat = TypedValue.complexToFloat(0);
		int algorithmOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 5087;
		char algorithmKey = (char) (-16770491 - Color.rgb(0, 0, 0));
		Object[] algorithm = new Object[1];
		decryptString(algorithmLength, algorithmOffset, algorithmKey, algorithm);
		// The key bytes come from KEY_AES128_DEFAULT. The algorithm name is built at run time.
		SecretKeySpec keySpec = new SecretKeySpec(KEY_AES128_DEFAULT, ((String) algorithm[0]).intern());
		CipherKey defaultKey = new CipherKey();
		defaultKey.keySpec = keySpec;
		// Authenticates key number 0 of the selected application before it is changed.
		authenticateEV2First(0, defaultKey, null);

		// Give the application the NDEF application's DF name
		setApplicationDFName(NDEF_APP_DFNAME, ((CryptoProviderImpl) mUtility).reverseBytes(NDEF_APP_ID));

		// One settings object serves both files: communication mode Plain and 0x0E in all four
		// access fields.
		MFPDESFireFile.DataFileSettings plainSettings = new MFPDESFireFile.DataFileSettings(
				MFPCard.CommunicationMode.Plain, (byte) 0x0E, (byte) 0x0E,
				(byte) 0x0E, (byte) 0x0E);
		// Uses the old file numbers 0x04 and 0x1F, because the renaming below has not yet run.
		changeFileSettings(0x04, plainSettings);
		changeFileSettings(0x1F, plainSettings);

		FileRenamingConfigurationStructure struct = new FileRenamingConfigurationStructure();

		// File 0x04 keeps its number and takes NDEF_DATA_FID as its ISO file ID.
		struct.setFirstFileNewNumber((byte) 0x04)
				.setFirstFileOldNumber((byte) 0x04)
				.setFirstFileNewID(NDEF_DATA_FID);

		// File 0x1F moves to number 0x05 and takes NDEF_CC_FID as its ISO file ID.
		struct.setSecondFileOldNumber((byte) 0x1F)
				.setSecondFileNewNumber((byte) 0x05)
				.setSecondFileNewID(NDEF_CC_FID);

		setConfigRenameFile(struct);

		// SELECT NDEF MESSAGE APPLICATION
		isoSelectApplicationByDFName(NDEF_APP_DFNAME);

		// This is a new select by the new DF name, so the key is authenticated again before the
		// next command.
		authenticateEV2First(0, defaultKey, null);

		// DELETE MAC FILE
		try {
			// If file 0x0F cannot be deleted, for example because it is absent, formatting still
			// goes on.
			deleteTransactionMACFile(0x0F);
			decode = (apduExchange + 13) % 128;
		} catch (Exception e) {
			// a failed deletion does not stop formatting
		}

		// SELECT NDEF MESSAGE APPLICATION
		isoSelectApplicationByDFName(NDEF_APP_DFNAME);

		// Write the capability container pointing at the NDEF data file
		isoSelectApplicationOrFile(((CryptoProviderImpl) mUtility).reverseBytes(NDEF_CC_FID));
		// Bytes 9 and 10 hold NDEF_DATA_FID in its stored order, while the select calls pass it
		// reversed. A change to that constant affects both places.
		byte[] ccData = new byte[] { 0x00, 0x0F, 0x20, 0x00, 0x3B, 0x00, 0x34, 0x04, 0x06,
				(byte) NDEF_DATA_FID[0], (byte) NDEF_DATA_FID[1], 0x01, 0x00, 0x00, 0x00 };
		// Writes all 15 bytes at offset 0 of the capability container file.
		isoUpdateBinary(null, 0x00, ccData);

		// Initialise the NDEF data file
		isoSelectApplicationOrFile(((CryptoProviderImpl) mUtility).reverseBytes(NDEF_DATA_FID));
		// Writes these 5 bytes at offset 0 of the NDEF data file, in place of any message already
		// there.
		byte[] zeroData = new byte[] { 0x00, 0x03, (byte) 0xD0, 0x00, 0x00 };
		isoUpdateBinary(null, 0x00, zeroData);

		int tagLength = 16 - (android.os.Process.myTid() >> 22);
		int tagOffset = 4542 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
		char tagKey = (char) (21627 - View.combineMeasuredStates(0, 0));
		Object[] tag = new Object[1];
		decryptString(tagLength, tagOffset, tagKey, tag);
		String tagText = ((String) tag[0]).intern();
		int messageLength = 24 - TextUtils.lastIndexOf("", '0', 0, 0);
		int messageOffset = 5090 - Drawable.resolveOpacity(0, 0);
		char messageKey = (char) Gravity.getAbsoluteGravity(0, 0);
		Object[] message = new Object[1];
		decryptString(messageLength, messageOffset, messageKey, message);
		customModules.settings.log(ILogger$LogLevel.a, tagText, ((String) message[0]).intern());
	}

	/**
	 * Writes ndefData to the start of the NDEF data file. A null array fails at ndefData.length,
	 * before any write.
	 */
	private void handleWriteNDEFMessage(byte[] ndefData) {
		apduExchange = (decode + 21) % 128;

		int startTagLength = Color.blue(0) + 16;
		int startTagOffset = 4542 - TextUtils.indexOf("", "", 0, 0);
		char startTagKey = (char) (ImageFormat.getBitsPerPixel(0) + 21628);
		Object[] startTag = new Object[1];
		decryptString(startTagLength, startTagOffset, startTagKey, startTag);
		String startTagText = ((String) startTag[0]).intern();
		int startMessageLength = Color.blue(0) + 28;
		int startMessageOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 5238;
		char startMessageKey = (char) (TextUtils.getOffsetAfter("", 0) + 34588);
		Object[] startMessage = new Object[1];
		decryptString(startMessageLength, startMessageOffset, startMessageKey, startMessage);
		customModules.settings.log(ILogger$LogLevel.a, startTagText, ((String) startMessage[0]).intern());

		isoSelectApplicationByDFName(NDEF_APP_DFNAME);

		isoSelectApplicationOrFile(((CryptoProviderImpl) mUtility).reverseBytes(NDEF_DATA_FID));

		int remLen = ndefData.length;
		int offset = 0x00;
		int maxReadLen = 0x32;
		// Data of up to 0x32 (50) bytes goes in one write. This includes an empty array and an
		// array of exactly 50 bytes.
		if (remLen <= maxReadLen) {
			int step = apduExchange + 89;
			decode = step % 128;
			if (step % 2 != 0) {
				isoUpdateBinary(null, 1, ndefData);
			} else {
				isoUpdateBinary(null, 0, ndefData);
			}
		} else {
			// One buffer is reused for every full chunk. Each copy fills all 50 bytes, so no bytes
			// are left over from the previous chunk.
			byte[] temp = new byte[maxReadLen];

			// write the message in chunks of maxReadLen bytes
			while (remLen > maxReadLen) {
				int step = decode + 61;
				apduExchange = step % 128;
				if (step % 2 == 0) {
					remLen = remLen + 0x02 * 0x31;
					System.arraycopy(ndefData, (offset % 0x37), temp, 0x01, 0x14);
					isoUpdateBinary(null, (offset >> 0x5B), temp);
					offset += 0x3B;
					continue;
				}

				// offset counts chunks, not bytes; the byte position is offset * 50. For 120
				// bytes, chunks go to positions 0 and 50, and the loop stops with 20 bytes left.
				remLen -= maxReadLen;
				System.arraycopy(ndefData, (offset * maxReadLen), temp, 0, maxReadLen);
				isoUpdateBinary(null, (offset * maxReadLen), temp);
				offset++;
			}

			int index = 0;
			// The last part gets a buffer of its exact size. In the 120-byte example, 20 bytes are
			// written at position 100.
			temp = new byte[remLen];
			System.arraycopy(ndefData, offset * maxReadLen, temp, index, remLen);
			isoUpdateBinary(null, (offset * maxReadLen), temp);
		}

		int endTagLength = 15 - TextUtils.indexOf("", '0', 0, 0);
		long elapsedRealtime = SystemClock.elapsedRealtime();
		int endTagOffset = 4543 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
		char endTagKey = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 21627);
		Object[] endTag = new Object[1];
		decryptString(endTagLength, endTagOffset, endTagKey, endTag);
		String endTagText = ((String) endTag[0]).intern();
		int endMessageLength = 30 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
		int endMessageOffset = TextUtils.indexOf("", "", 0) + 5266;
		char endMessageKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
		Object[] endMessage = new Object[1];
		decryptString(endMessageLength, endMessageOffset, endMessageKey, endMessage);
		customModules.settings.log(ILogger$LogLevel.a, endTagText, ((String) endMessage[0]).intern());
	}

	// Builds the string of the given length at the given offset of the Base64 table into result[0].
	private static void decryptString(int length, int offset, char key, Object[] result) {
		try {
			// These integer keys index ReflectiveLoader.methodCache, so each reflective method is
			// looked up once and reused by later calls.
			Integer mixMethodKey = 1079641898;
			Integer charMethodKey = 1970509822;
			Integer stepMethodKey = -647404888;
			IndexCounter counter = new IndexCounter();
			// Holds one mixed value per output character; both passes run from index 0 to length -
			// 1.
			long[] mixed = new long[length];
			counter.apduExchange = 0;
			Throwable failure;
			while (true) {
				int index = counter.apduExchange;
				if (index >= length) {
					// second pass: turn the mixed values into characters
					char[] chars = new char[length];
					counter.apduExchange = 0;
					while (true) {
						int charIndex = counter.apduExchange;
						if (charIndex >= length) {
							result[0] = new String(chars);
							return;
						}
						decodeRound = (decodeTurn + 61) % 128;
						// The cast to char keeps only the low 16 bits of each mixed value.
						chars[charIndex] = (char) (int) mixed[charIndex];
						try {
							Object[] args = new Object[2];
							args[1] = counter;
							args[0] = counter;
							HashMap methodCache = ReflectiveLoader.methodCache;
							Object method = methodCache.get(stepMethodKey);
							if (method == null) {
								long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
								method = ((Class) ReflectiveLoader.loadClass((char) ((zoomControlsTimeout < 0L ? -1
										: zoomControlsTimeout == 0L ? 0 : 1) - 1), TextUtils.indexOf("", '0') + 9,
										-1 - TextUtils.lastIndexOf("", '0', 0, 0)))
										.getMethod("b", Object.class, Object.class);
								methodCache.put(stepMethodKey, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable e) {
							failure = e;
							break;
						}
						decodeTurn = (decodeRound + 119) % 128;
					}
					break;
				}
				int step = decodeRound + 75;
				decodeTurn = step % 128;
				int parity = step % 2;
				Class<Long> longType = long.class;
				Class<Integer> intType = int.class;
				if (parity != 0) {
					char source = Base64[offset >> index];
					HashMap methodCache;
					Long charValue;
					try {
						Object[] args = {(int) source};
						methodCache = ReflectiveLoader.methodCache;
						Object method = methodCache.get(charMethodKey);
						if (method == null) {
							char classKey = (char) Gravity.getAbsoluteGravity(0, 0);
							int classOffset = 7 - MotionEvent.axisFromString("");
							long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
							Method found = ((Class) ReflectiveLoader.loadClass(classKey, classOffset,
									1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
									.getMethod("a", intType);
							methodCache.put(charMethodKey, found);
							method = found;
						}
						charValue = (Long) ((Method) method).invoke(null, args);
						charValue.getClass();
					} catch (Throwable e) {
						failure = e;
						break;
					}
					// The position given to "c" is the counter value, so the same source character
					// gives a different result at a different position.
					long position = counter.apduExchange;
					// Besides the position, the result depends on AndroidApduHandler and on the
					// key passed in. A different key or seed gives a different string for the same
					// offset.
					long seed = AndroidApduHandler;
					long mixedValue;
					try {
						Object[] args = new Object[4];
						args[3] = (int) key;
						args[2] = seed;
						args[1] = position;
						args[0] = charValue;
						Object method = methodCache.get(mixMethodKey);
						if (method == null) {
							method = ((Class) ReflectiveLoader.loadClass((char) (ViewConfiguration.getTapTimeout() >> 16),
									ExpandableListView.getPackedPositionGroup(0L) + 8,
									ViewConfiguration.getScrollBarFadeDuration() >> 16))
									.getMethod("c", longType, longType, longType, intType);
							methodCache.put(mixMethodKey, method);
						}
						mixedValue = (Long) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						failure = e;
						break;
					}
					mixed[index] = mixedValue;
					try {
						Object[] args = new Object[2];
						args[1] = counter;
						args[0] = counter;
						Object method = methodCache.get(stepMethodKey);
						if (method == null) {
							method = ((Class) ReflectiveLoader.loadClass((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
									(ViewConfiguration.getLongPressTimeout() >> 16) + 8,
									ViewConfiguration.getLongPressTimeout() >> 16))
									.getMethod("b", Object.class, Object.class);
							methodCache.put(stepMethodKey, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable e) {
						failure = e;
						break;
					}
				} else {
					char source = Base64[offset + index];
					HashMap methodCache;
					Long charValue;
					try {
						Object[] args = {(int) source};
						methodCache = ReflectiveLoader.methodCache;
						Object method = methodCache.get(charMethodKey);
						if (method == null) {
							float scrollFriction = ViewConfiguration.getScrollFriction();
							method = ((Class) ReflectiveLoader.loadClass((char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
									(byte) KeyEvent.getModifierMetaStateMask() + 9,
									ViewConfiguration.getPressedStateDuration() >> 16)).getMethod("a", intType);
							methodCache.put(charMethodKey, method);
						}
						charValue = (Long) ((Method) method).invoke(null, args);
						charValue.getClass();
					} catch (Throwable e) {
						failure = e;
						break;
					}
					long position = counter.apduExchange;
					long seed = AndroidApduHandler;
					long mixedValue;
					try {
						Object[] args = new Object[4];
						args[3] = (int) key;
						args[2] = seed;
						args[1] = position;
						args[0] = charValue;
						Object method = methodCache.get(mixMethodKey);
						if (method == null) {
							float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
							long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
							method = ((Class) ReflectiveLoader.loadClass((char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
									9 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
									-1 - TextUtils.indexOf("", '0'))).getMethod("c", longType, longType, longType, intType);
							methodCache.put(mixMethodKey, method);
						}
						mixedValue = (Long) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						failure = e;
						break;
					}
					mixed[index] = mixedValue;
					try {
						Object[] args = new Object[2];
						args[1] = counter;
						args[0] = counter;
						Object method = methodCache.get(stepMethodKey);
						if (method == null) {
							method = ((Class) ReflectiveLoader.loadClass((char) TextUtils.getOffsetBefore("", 0),
									(ViewConfiguration.getScrollDefaultDelay() >> 16) + 8,
									-1 - (byte) KeyEvent.getModifierMetaStateMask()))
									.getMethod("b", Object.class, Object.class);
							methodCache.put(stepMethodKey, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable e) {
						failure = e;
						break;
					}
				}
			}
			// failure is only set by a break out of a catch. If the reflective call wrapped an
			// exception, its cause is thrown in place of the wrapper.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable thrown) {
			// Every throwable, checked or not, leaves through rethrow$.
			throw rethrow$(thrown);
		}
	}
}
