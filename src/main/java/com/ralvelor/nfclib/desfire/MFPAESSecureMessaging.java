/*
 * Applies AES secure messaging to MIFARE Plus command and response APDUs using the keys,
 * transaction identifier and command counter held in MFPSecureSessionData.
 * encipherCommunicationData encrypts Encrypted-mode command data with AES-CBC under an IV derived
 * from the counter, then appends an 8-byte truncated MAC for MAC and Encrypted modes, and finally
 * increments the counter. decipherCommunicationData checks the status word, verifies the trailing
 * 8-byte MAC against the now-incremented counter, then decrypts Encrypted-mode data with a
 * response IV. A request must therefore be enciphered before its response is deciphered, or the
 * counters on both sides drift apart. The log message text is produced at run time by
 * unscrambleChars and unscrambleBytes, which write their result into a one-element holder array.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.runtime.ByteCursor;
import com.guard.runtime.CipherState;
import com.ralvelor.nfclib.interfaces.ICryptoGram;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.AesEcbCryptoGram;
import unnamed.CacheHolder;
import unnamed.CryptoKeyData;
import unnamed.CryptoProvider;
import unnamed.LogHelper;
import unnamed.Logger4;
import unnamed.ReflectiveLoader;
import unnamed.SslPlatform;
import unnamed.StringDecoder2;

class MFPAESSecureMessaging implements IMFPSecureMessagingType {
	private static int decodeCounter = 1;
	private static final boolean enableAuthLogs = false;
	private static int readerCounter;
	private static char[] tableChars;
	/**
	 * Used only for the payload itself: encrypting padded command data and decrypting response
	 * data.
	 */
	private final AesEcbCryptoGram aesCBCModeCryptoGram;
	/**
	 * Used for everything except payload encryption: deriving IVs, computing MACs, padding and
	 * reporting the block size.
	 */
	private final AesEcbCryptoGram aesECBModeCryptoGram;
	private static int stateLow = 1;
	private static int exchangeCounter;
	/**
	 * Taken from the DESFireLightContext singleton when the object is built, so later changes to
	 * that context's logger are not picked up by this instance.
	 */
	private final Logger4 mLogger;
	/**
	 * Supplies the session ENC and MAC keys, the transaction identifier and the command counter;
	 * the counter is the only value this class changes, through incrementCommandCounter.
	 */
	private final MFPSecureSessionData mSecureSessionData;
	/**
	 * Assigned once in the static initializer from the string that unscrambleChars places in its
	 * holder, then interned.
	 */
	private static final String TAG;
	private static int stateHigh;

	static {
		// Must run before unscrambleChars, because the decoders read readerCounter and tableChars,
		// which initState sets.
		initState();
		int keySize = 21 - Drawable.resolveOpacity(0, 0);
		int shift = (ViewConfiguration.getPressedStateDuration() >> 16) + 11;
		int xorCode = TextUtils.indexOf("", "", 0, 0) + 219;
		Object[] resultHolder = new Object[1];
		unscrambleChars(true, keySize, shift,
				"",
				xorCode, resultHolder);
		// unscrambleChars returns nothing and reports its result through the holder array, so
		// element 0 is read and cast here.
		TAG = ((String) resultHolder[0]).intern();
		int state = decodeCounter + 115;
		exchangeCounter = state % 128;
		if (state % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Stores the session data and both cipher helpers without checking them, so a null argument
	 * only fails when a messaging method first uses it.
	 */
	public MFPAESSecureMessaging(
			MFPSecureSessionData mfpSecureSessionData,
			AesEcbCryptoGram aesCBCModeCryptoGram,
			AesEcbCryptoGram aesECBModeCryptoGram) {
		this.mSecureSessionData = mfpSecureSessionData;
		this.aesCBCModeCryptoGram = aesCBCModeCryptoGram;
		this.aesECBModeCryptoGram = aesECBModeCryptoGram;
		mLogger = DESFireLightContext.getInstance().getLogger();
	}

	// Decodes a protected string; the result is stored in resultHolder[0].
	private static void unscrambleChars(boolean returnString, int keySize, int shift, String encodedStr, int xorCode, Object[] resultHolder) {
		try {
			// These boxed IDs key ReflectiveLoader.methodCache; each Method is looked up once with
			// loadClass and getMethod, then reused from the cache on later calls.
			Integer method1ID = 271332150;
			Integer method2ID = 2077048767;
			stateLow = (stateHigh + 57) % 128;
			// A null input leaves encoded null, which is dereferenced in the loop below.
			char[] encoded = encodedStr != null ? encodedStr.toCharArray() : null;
			CipherState cipherState = new CipherState();
			char[] decoded = new char[keySize];
			cipherState.position = 0;
			Throwable failure;
			decodeLoop:
			while (true) {
				int position = cipherState.position;
				// The loop fills decoded one position at a time and only enters this finishing
				// block once cipherState.position has reached keySize.
				if (position >= keySize) {
					if (shift > 0) {
						cipherState.exchangeCounter = shift;
						char[] tempBuffer = new char[keySize];
						System.arraycopy(decoded, 0, tempBuffer, 0, keySize);
						// These two copies rotate the buffer left by shift places: with keySize 5
						// and shift 2, "abcde" becomes "cdeab", because the first two chars go to
						// the end and the other three move to the front.
						System.arraycopy(tempBuffer, 0, decoded, keySize - cipherState.exchangeCounter, cipherState.exchangeCounter);
						System.arraycopy(tempBuffer, cipherState.exchangeCounter, decoded, 0, keySize - cipherState.exchangeCounter);
					}
					// When returnString is set, the rotated buffer is also reversed into a new
					// array before the string is built.
					if (returnString) {
						int counter = stateLow + 121;
						stateHigh = counter % 128;
						char[] reverse;

						if (counter % 2 != 0) {
							reverse = new char[keySize];
						} else {
							reverse = new char[keySize];
						}
						cipherState.position = 0;
						while (true) {
							int index = cipherState.position;
							if (index >= keySize) {
								decoded = reverse;
								break;
							}
							int state = stateHigh + 121;
							stateLow = state % 128;

							if (state % 2 == 0) {
								reverse[index] = decoded[(keySize >>> index) % 0];
								try {
									Object[] args = new Object[2];
									args[1] = cipherState;
									args[0] = cipherState;
									HashMap methodCache = ReflectiveLoader.methodCache;
									Object method = methodCache.get(method2ID);
									if (method == null) {
										method = ((Class) ReflectiveLoader.loadClass((char) (ViewConfiguration.getLongPressTimeout() >> 16),
												8 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
												Drawable.resolveOpacity(0, 0)))
												.getMethod("", Object.class, Object.class);
										methodCache.put(method2ID, method);
									}
									((Method) method).invoke(null, args);
								} catch (Throwable e) {
									failure = e;
									break decodeLoop;
								}
							} else {
								// Mirror index: with keySize 5, position 0 takes decoded[4] and
								// position 4 takes decoded[0].
								reverse[index] = decoded[keySize - index - 1];
								try {
									Object[] args = new Object[2];
									args[1] = cipherState;
									args[0] = cipherState;
									HashMap methodCache = ReflectiveLoader.methodCache;
									Object method = methodCache.get(method2ID);
									if (method == null) {
										method = ((Class) ReflectiveLoader.loadClass((char) (-1 - TextUtils.indexOf("", '0', 0)),
												(ViewConfiguration.getScrollDefaultDelay() >> 16) + 8,
												-1 - ExpandableListView.getPackedPositionChild(0L)))
												.getMethod("", Object.class, Object.class);
										methodCache.put(method2ID, method);
									}
									((Method) method).invoke(null, args);
								} catch (Throwable e) {
									failure = e;
									break decodeLoop;
								}
							}
						}
					}
					// Only success path; every reflective failure instead leaves the loop through
					// failure.
					resultHolder[0] = new String(decoded);
					return;
				}
				// Adds xorCode to the encoded char, despite the name: with xorCode 219 and an
				// encoded value of 10, the intermediate char is 229, which the cached two-int
				// method then maps together with readerCounter.
				char current = decoded[position] = (char) (xorCode + (cipherState.currentChar = encoded[position]));
				int reader = readerCounter;
				HashMap methodCache;
				char charValue;
				try {
					Object[] args = new Object[2];
					args[1] = reader;
					args[0] = (int) current;
					methodCache = ReflectiveLoader.methodCache;
					Object method = methodCache.get(method1ID);
					if (method == null) {
						Class loaded = (Class) ReflectiveLoader.loadClass((char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
								View.combineMeasuredStates(0, 0) + 8, MotionEvent.axisFromString("") + 1);
						Class[] parameterTypes = new Class[2];
						parameterTypes[1] = parameterTypes[0] = int.class;
						method = loaded.getMethod("", parameterTypes);
						methodCache.put(method1ID, method);
					}
					// The mapped char replaces the intermediate value stored at this position on
					// the line above.
					charValue = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break;
				}
				// After this store, the second reflective call receives cipherState, which carries
				// the loop position, before the loop continues.
				decoded[position] = charValue;
				try {
					Object[] args = new Object[2];
					args[1] = cipherState;
					args[0] = cipherState;
					Object method = methodCache.get(method2ID);
					if (method == null) {
						long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
						method = ((Class) ReflectiveLoader.loadClass((char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
								TextUtils.indexOf("", "", 0, 0) + 8, -1 - TextUtils.indexOf("", '0', 0, 0)))
								.getMethod("", Object.class, Object.class);
						methodCache.put(method2ID, method);
					}
					((Method) method).invoke(null, args);
					continue;
				} catch (Throwable e) {
					failure = e;
				}
				break;
			}
			// Reflection wraps target exceptions, so the underlying cause is rethrown when present
			// and the wrapper itself otherwise.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable undeclared) {
			// rethrow lets checked throwables leave this method, which declares none.
			throw rethrow(undeclared);
		}
	}

	// Decodes a protected string from the character table; the result is stored in resultHolder[0].
	private static void unscrambleBytes(boolean decodeFlag, String inputString, int[] verifier, Object[] resultHolder) {
		try {
			Integer method1ID = -347831413;
			Integer method2ID = -124124150;
			Integer method3ID = 1508332103;
			Integer method4ID = 1969586301;
			byte[] flags = inputString != null ? inputString.getBytes("") : null;
			ByteCursor byteCursor = new ByteCursor();
			// The four verifier entries are read as start index, length, char deduction and
			// rotation offset, so callers must pass at least four values.
			int startIndex = verifier[0];
			int endIndex = verifier[1];
			int deduct = verifier[2];
			int offset = verifier[3];
			// tableChars starts as the array set by initState; when it is non-null, each char is
			// first mapped through a one-argument cached method into a fresh array.
			char[] decoded = tableChars;
			Class<Integer> intType = int.class;
			Throwable failure;
			process: {
				if (decoded != null) {
					int decodedLen = decoded.length;
					char[] result = new char[decodedLen];
					int decoderIndex = 0;
					while (decoderIndex < decodedLen) {
						char currChar = decoded[decoderIndex];
						char charValue;
						try {
							Object[] args = {(int) currChar};
							HashMap methodCache = ReflectiveLoader.methodCache;
							Object method = methodCache.get(method4ID);
							if (method == null) {
								char keyChar = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
								long uptimeMillis = SystemClock.uptimeMillis();
								method = ((Class) ReflectiveLoader.loadClass(keyChar, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 7,
										TextUtils.indexOf("", "", 0))).getMethod("", intType);
								methodCache.put(method4ID, method);
							}
							charValue = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable e) {
							failure = e;
							break process;
						}
						result[decoderIndex] = charValue;
						decoderIndex++;
						stateLow = (stateHigh + 79) % 128;
					}
					decoded = result;
				}
				// Takes endIndex chars beginning at startIndex: with start 3 and length 4, source
				// indices 3 to 6 become 0 to 3.
				char[] trimmedDecoded = new char[endIndex];
				System.arraycopy(decoded, startIndex, trimmedDecoded, 0, endIndex);
				// With a flag string, each char is remapped together with the previously produced
				// output char, so every position depends on the one before it.
				if (flags != null) {
					int counter = stateLow + 77;
					stateHigh = counter % 128;
					int parity = counter % 2;
					char[] variationStringBuilder = new char[endIndex];
					byteCursor.position = 0;
					char previousChar = '\0';
					while (true) {
						int index = byteCursor.position;
						if (index >= endIndex) {
							break;
						}
						HashMap methodCache;
						// A flag byte of 1 selects one cached mapping method; any other value
						// selects the other, and both take the same arguments.
						if (flags[index] == 1) {
							char currChar = trimmedDecoded[index];
							char charValue;
							try {
								Object[] args = new Object[2];
								args[1] = (int) previousChar;
								args[0] = (int) currChar;
								methodCache = ReflectiveLoader.methodCache;
								Object method = methodCache.get(method3ID);
								if (method == null) {
									char keyChar = (char) TextUtils.indexOf("", "", 0, 0);
									long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
									method = ((Class) ReflectiveLoader.loadClass(keyChar,
											(currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
											+ 7, Color.rgb(0, 0, 0) + 16777216)).getMethod("", intType, intType);
									methodCache.put(method3ID, method);
								}
								charValue = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable e) {
								failure = e;
								break process;
							}
							variationStringBuilder[index] = charValue;
						} else {
							char currChar = trimmedDecoded[index];
							char charValue;
							try {
								Object[] args = new Object[2];
								args[1] = (int) previousChar;
								args[0] = (int) currChar;
								methodCache = ReflectiveLoader.methodCache;
								Object method = methodCache.get(method2ID);
								if (method == null) {
									method = ((Class) ReflectiveLoader.loadClass((char) (ViewConfiguration.getPressedStateDuration() >> 16),
											8 - KeyEvent.getDeadChar(0, 0), ViewConfiguration.getWindowTouchSlop() >> 8))
											.getMethod("", intType, intType);
									methodCache.put(method2ID, method);
								}
								charValue = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable e) {
								failure = e;
								break process;
							}
							variationStringBuilder[index] = charValue;
						}
						// The char just produced becomes the chaining input for the next position,
						// and position 0 chains from '\0'.
						previousChar = variationStringBuilder[byteCursor.position];
						try {
							Object[] args = new Object[2];
							args[1] = byteCursor;
							args[0] = byteCursor;
							Object method = methodCache.get(method1ID);
							if (method == null) {
								float pointLength = PointF.length(0.0F, 0.0F);
								method = ((Class) ReflectiveLoader.loadClass((char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
										8 - Drawable.resolveOpacity(0, 0), TextUtils.indexOf("", "", 0, 0)))
										.getMethod("", Object.class, Object.class);
								methodCache.put(method1ID, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable e) {
							failure = e;
							break process;
						}
						stateLow = (stateHigh + 15) % 128;
					}
					stateHigh = (stateLow + 5) % 128;
					trimmedDecoded = variationStringBuilder;
				}

				// Same left rotation as in unscrambleChars: offset 1 on "wxyz" gives "xyzw".
				if (offset > 0) {
					stateLow = (stateHigh + 125) % 128;
					char[] encrypted = new char[endIndex];
					System.arraycopy(trimmedDecoded, 0, encrypted, 0, endIndex);
					System.arraycopy(encrypted, 0, trimmedDecoded, endIndex - offset, offset);
					System.arraycopy(encrypted, offset, trimmedDecoded, 0, endIndex - offset);
				}

				// decodeFlag reverses the chars, so "abc" becomes "cba".
				if (decodeFlag) {
					char[] literalStringBuilder = new char[endIndex];
					byteCursor.position = 0;
					while (byteCursor.position < endIndex) {
						literalStringBuilder[byteCursor.position] = trimmedDecoded[endIndex - byteCursor.position - 1];
						byteCursor.position++;
					}
					trimmedDecoded = literalStringBuilder;
				}
				// Subtracts verifier[2] from every char: with a deduction of 3, 'd' (100) becomes
				// 'a' (97).
				if (deduct > 0) {
					stateHigh = (stateLow + 103) % 128;
					byteCursor.position = 0;
					while (byteCursor.position < endIndex) {
						trimmedDecoded[byteCursor.position] = (char) (trimmedDecoded[byteCursor.position] - verifier[2]);
						byteCursor.position++;
					}
				}
				// Steps run in a fixed order: table mapping, slice, chained remap, rotation,
				// reversal, deduction. Reordering them changes the output.
				resultHolder[0] = new String(trimmedDecoded);
				return;
			}
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Command-direction wrapper around calculateIV; it must be called before
	 * incrementCommandCounter so the IV matches the counter the MAC uses.
	 */
	private byte[] calculateCommandIV() {
		decodeCounter = (exchangeCounter + 65) % 128;
		byte[] iv = calculateIV(true);
		decodeCounter = (exchangeCounter + 33) % 128;
		return iv;
	}

	/**
	 * Builds a block from a two-byte direction prefix, the transaction identifier, the two-byte
	 * command counter and eight zero bytes, and encrypts it with the session ENC key and an
	 * all-zero IV to get the IV for the CBC payload operation.
	 */
	private byte[] calculateIV(boolean isCommand) {
		int counter = exchangeCounter;
		int state = counter + 91;
		decodeCounter = state % 128;
		if (state % 2 == 0) {
			throw null;
		}
		byte[] commandByte;

		// The two directions use the same two bytes in opposite order, so command and response IVs
		// differ even at the same counter value.
		if (isCommand) {
			counter += 13;
			decodeCounter = counter % 128;
			commandByte = new byte[]{(byte) -91, (byte) 90};

		} else {
			commandByte = new byte[]{(byte) 90, (byte) -91};
		}
		CryptoProvider counterUtility = CacheHolder.getCache();
		// The current counter is read rather than incremented here; advancing it is left to
		// encipherCommunicationData.
		int commandCount = mSecureSessionData.getCommandCounter();
		byte[] commandCounter = ((SslPlatform) counterUtility).intToBytes(commandCount, 2);
		CryptoProvider concatUtility = CacheHolder.getCache();
		// Concatenation order matters: prefix, then transaction identifier, then counter, then
		// padding zeros. With a four-byte identifier this gives 2+4+2+8 = 16 bytes.
		byte[] dataArray = ((SslPlatform) concatUtility).concatAll(new byte[][]{
				commandByte,
				mSecureSessionData.getTransactionIdentifier(),
				commandCounter, {0, 0, 0, 0, 0, 0, 0, 0}});
		// The zero IV is as long as the ECB helper's block size, so it follows that helper rather
		// than a fixed length.
		byte[] iv = new byte[aesECBModeCryptoGram.getBlockSize()];
		byte zero = 0;
		Arrays.fill(iv, zero);
		byte[] result = aesECBModeCryptoGram.encrypt(iv, dataArray,
				mSecureSessionData.getSessionENCKeyData());
		if (isCommand) {
			StringBuilder builder = new StringBuilder();
			int keySize = 16 - Gravity.getAbsoluteGravity(0, 0);
			int shift = 14 - TextUtils.indexOf("", '0', 0);
			int xorCode = 206 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
			Object[] resultHolder = new Object[1];
			unscrambleChars(false, keySize, shift,
					"", xorCode,
					resultHolder);
			logDebug(StringDecoder2.formatBytes((SslPlatform) LogHelper.appendMessage(builder, (String) resultHolder[0]), result, builder));
		} else {
			StringBuilder builder = new StringBuilder();
			int keySize = KeyEvent.getDeadChar(0, 0) + 17;
			int shift = 10 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
			int xorCode = 210 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
			Object[] resultHolder = new Object[1];
			unscrambleChars(false, keySize, shift,
					"",
					xorCode, resultHolder);
			logDebug(StringDecoder2.formatBytes((SslPlatform) LogHelper.appendMessage(builder, (String) resultHolder[0]), result, builder));
		}
		int endState = decodeCounter + 63;
		MFPAESSecureMessaging.exchangeCounter = endState % 128;
		if (endState % 2 != 0) {
			throw null;
		}
		return result;
	}

	/**
	 * Response-direction wrapper, used only when an Encrypted response is decrypted, after the
	 * request has already incremented the counter.
	 */
	private byte[] calculateResponseIV() {
		decodeCounter = (exchangeCounter + 65) % 128;
		byte[] iv = calculateIV(false);
		int state = exchangeCounter + 113;
		decodeCounter = state % 128;
		if (state % 2 == 0) {
			throw null;
		}
		return iv;
	}

	// Truncates the full MAC to its odd-indexed bytes.
	private byte[] calculateTruncatedMAC(byte[] dataToProtect) {
		// Full MAC over dataToProtect with the session MAC key; the loop below assumes it is at
		// least 16 bytes long.
		decodeCounter = (exchangeCounter + 25) % 128;
		byte[] computedMac = aesECBModeCryptoGram.computeMAC(
				mSecureSessionData.getSessionMACKeyData(), dataToProtect);
		decodeCounter = (exchangeCounter + 35) % 128;
		int count = 0;
		// Packs the odd-indexed bytes into the front in place: m1, m3, ..., m15 land at indices 0
		// to 7, overwriting the even bytes.
		for (int i = 1; i < 16; i += 2) {
			computedMac[count++] = computedMac[i];
		}

		// Keeps only the eight packed bytes, which is the length that both MAC append and MAC
		// check rely on.
		byte[] truncatedMac = Arrays.copyOfRange(computedMac, 0, 8);
		return truncatedMac;
	}

	/**
	 * Sets the values that both decoders read; the static initializer calls it first.
	 */
	public static void initState() {
		readerCounter = 2105204222;
		tableChars = new char[]{};
	}

	private void logDebug(String message) {
		int state = exchangeCounter + 109;
		decodeCounter = state % 128;
		if (state % 2 == 0) {
			int trap = 43 / 0;
		}
	}

	/**
	 * Runs the ISO 7816 status check on the response code before any MAC or decryption work, so an
	 * error status is reported as such and not as a MAC failure.
	 */
	private static void verifyResponse(byte[] responseCode) {
		int state = decodeCounter + 35;
		exchangeCounter = state % 128;
		if (state % 2 != 0) {
			Error.checkForISO7816Error(responseCode);
			int trap = 17 / 0;
			return;
		}
		Error.checkForISO7816Error(responseCode);
	}

	/**
	 * Verifies and unwraps a card response for the request it answers; the request's response
	 * communication mode decides whether a MAC check and decryption take place.
	 */
	@Override
	public ResponseAPDU decipherCommunicationData(
			MIFAREPrimeAPDU plainTextReqAPDU, ResponseAPDU responseAPDU)  {
		int [] array = {};
		Object[] startHolder = new Object[1];
		unscrambleBytes(false, "",
				array, startHolder);
		logDebug(((String) startHolder[0]).intern());
		StringBuilder sessionBuilder = new StringBuilder();
		int sessionKeySize = ExpandableListView.getPackedPositionType(0L) + 13;
		int sessionShift = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 9;
		int sessionXorCode = 220 - TextUtils.indexOf("", "", 0);
		Object[] sessionHolder = new Object[1];
		unscrambleChars(false, sessionKeySize, sessionShift, "", sessionXorCode, sessionHolder);
		logDebug(sessionBuilder.append(((String) sessionHolder[0]).intern()).append(mSecureSessionData).toString());
		byte[] responseBytes;

		// Either argument being null yields null after logging, with no exception and no counter
		// change.
		if(plainTextReqAPDU == null || responseAPDU == null)
		{
			int nullKeySize = (ViewConfiguration.getLongPressTimeout() >> 16) + 47;
			int nullShift = 30 - Gravity.getAbsoluteGravity(0, 0);
			int nullXorCode = 257 - AndroidCharacter.getMirror('0');
			Object[] nullHolder = new Object[1];
			unscrambleChars(false, nullKeySize, nullShift,
					"",
					nullXorCode, nullHolder);
			logDebug(((String) nullHolder[0]).intern());
			return null;
		}

		// Status is checked before the length check, so a failing status is raised even when no
		// data follows.
		verifyResponse(responseAPDU.getResponseCode());

		StringBuilder modeBuilder = new StringBuilder();
		int modeKeySize = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 24;
		float scrollFriction = ViewConfiguration.getScrollFriction();
		int modeShift = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
		int modeXorCode = 268 - AndroidCharacter.getMirror('0');
		Object[] modeHolder = new Object[1];
		unscrambleChars(false, modeKeySize, modeShift,
				"",
				modeXorCode, modeHolder);
		logDebug(modeBuilder.append(((String) modeHolder[0]).intern()).append(plainTextReqAPDU.getResponseCommunicationMode()).toString());
		// MAC and Encrypted share the verification path below; every other mode returns the
		// response unchanged.
		switch (plainTextReqAPDU.getResponseCommunicationMode()) {

			case MAC:
			case Encrypted:
				// At least eight bytes are needed for the trailing MAC; null or shorter data is
				// rejected with a SecurityException.
				if (responseAPDU.getResponseData() == null || (responseAPDU.getResponseData() != null && responseAPDU.getResponseData().length < 8)) {
					int [] array1 = {};
					Object[] lengthHolder = new Object[1];
					unscrambleBytes(true, "",
							array1, lengthHolder);
					throw new SecurityException(((String) lengthHolder[0]).intern());
				}
				// The MAC is always the last eight bytes: in a 24-byte response, bytes 16 to 23
				// are the MAC and bytes 0 to 15 the payload.
				byte[] receivedMAC = Arrays.copyOfRange(
						responseAPDU.getResponseData(),
						responseAPDU.getResponseData().length - 8, responseAPDU.getResponseData().length);
				StringBuilder receivedBuilder = new StringBuilder();
				int [] array1 = {};
				Object[] receivedHolder = new Object[1];
				unscrambleBytes(true, "", array1, receivedHolder);
				logDebug(StringDecoder2.formatBytes((SslPlatform) LogHelper.appendMessage(receivedBuilder, (String) receivedHolder[0]), receivedMAC, receivedBuilder));

				byte[] dataToProtect = null;
				// When the response is exactly eight bytes, dataToProtect stays null and is passed
				// to concatAll as such.
				if (responseAPDU.getResponseData().length > 8) {
					dataToProtect = Arrays.copyOfRange(
							responseAPDU.getResponseData(), 0,
							responseAPDU.getResponseData().length - 8);
				}

				byte[] replyCodeArr = new byte[1];
				replyCodeArr[0] = responseAPDU.getSW2();
				CryptoProvider counterUtility = CacheHolder.getCache();
				int commandCount = mSecureSessionData.getCommandCounter();
				byte[] commandCounter = ((SslPlatform) counterUtility).intToBytes(commandCount, 2);
				CryptoProvider concatUtility = CacheHolder.getCache();
				// Response MAC input is SW2, counter, transaction identifier, payload, in that
				// order. This differs from the command MAC, which starts with INS and includes the
				// header.
				byte[] responseMacEntity = ((SslPlatform) concatUtility).concatAll(new byte[][]{replyCodeArr,
						commandCounter, mSecureSessionData
								.getTransactionIdentifier(), dataToProtect});
				// The counter here is the one already incremented by encipherCommunicationData,
				// which is why requests and responses must be handled in strict turn.
				byte[] calculatedMAC = calculateTruncatedMAC(responseMacEntity);

				StringBuilder calculatedBuilder = new StringBuilder();
				int [] array3 = {};
				Object[] calculatedHolder = new Object[1];
				unscrambleBytes(true, "", array3, calculatedHolder);
				logDebug(StringDecoder2.formatBytes((SslPlatform) LogHelper.appendMessage(calculatedBuilder, (String) calculatedHolder[0]), calculatedMAC, calculatedBuilder));
				// Any difference in the eight bytes aborts with a SecurityException, and no data
				// is returned.
				if (!Arrays.equals(calculatedMAC, receivedMAC)) {
					int [] array2 = {};
					Object[] mismatchHolder = new Object[1];
					unscrambleBytes(true, "",
							array2, mismatchHolder);
					throw new SecurityException(((String) mismatchHolder[0]).intern());
				}

				// A MAC-only response carries no payload, so a response with null data but the
				// original status bytes is returned.
				if (responseAPDU.getResponseData().length == 8) {
					return new ResponseAPDU(null,
							responseAPDU.getSW1(), responseAPDU.getSW2());
				}
				responseBytes = Arrays.copyOfRange(
						responseAPDU.getResponseData(), 0,
						responseAPDU.getResponseData().length - 8);

				// The MAC was checked over the ciphertext, so decryption happens only after
				// verification.
				if (plainTextReqAPDU
						.getResponseCommunicationMode() == MFPCard.CommunicationMode.Encrypted) {
					CryptoKeyData sessionENCKeyData = mSecureSessionData.getSessionENCKeyData();
					// The response IV uses the reversed direction prefix, with the same counter
					// and transaction identifier.
					byte[] encResponseData = aesCBCModeCryptoGram.decrypt(
							calculateResponseIV(), responseBytes,
							sessionENCKeyData);
					ResponseAPDU decrypted = new ResponseAPDU(
							encResponseData,
							responseAPDU.getSW1(), responseAPDU.getSW2());
					exchangeCounter = (decodeCounter + 99) % 128;
					return decrypted;
				}

				ResponseAPDU plain = new ResponseAPDU(responseBytes,
						responseAPDU.getSW1(), responseAPDU.getSW2());
				exchangeCounter = (decodeCounter + 43) % 128;
				return plain;
			// Plain and any other modes pass through untouched, without MAC checking.
			default:
				return responseAPDU;
		}
	}

	/**
	 * Protects a request in place and returns the same object: Encrypted data is replaced by
	 * ciphertext, MAC and Encrypted modes get eight MAC bytes appended, and the command counter is
	 * advanced for every non-null request.
	 */
	@Override
	public MIFAREPrimeAPDU encipherCommunicationData(
			MIFAREPrimeAPDU plainTextReqAPDU) {

		int startKeySize = 32 - Color.green(0);
		int startShift = 2 - TextUtils.lastIndexOf("", '0');
		int startXorCode = 218 - (ViewConfiguration.getEdgeSlop() >> 16);
		Object[] startHolder = new Object[1];
		unscrambleChars(false, startKeySize, startShift,
				"",
				startXorCode, startHolder);
		logDebug(((String) startHolder[0]).intern());
		StringBuilder sessionBuilder = new StringBuilder();
		int sessionKeySize = (ViewConfiguration.getScrollBarSize() >> 8) + 13;
		int sessionShift = 9 - (KeyEvent.getMaxKeyCode() >> 16);
		int sessionXorCode = (byte) KeyEvent.getModifierMetaStateMask() + 221;
		Object[] sessionHolder = new Object[1];
		unscrambleChars(false, sessionKeySize, sessionShift, "", sessionXorCode, sessionHolder);
		logDebug(sessionBuilder.append(((String) sessionHolder[0]).intern()).append(mSecureSessionData).toString());

		// A null request returns null before the counter is incremented.
		if (plainTextReqAPDU == null) {

			decodeCounter = (exchangeCounter + 105) % 128;
			int [] array2 = {};
			Object[] nullHolder = new Object[1];
			unscrambleBytes(false, "", array2,
					nullHolder);
			logDebug(((String) nullHolder[0]).intern());
			return null;
		}

		StringBuilder counterBuilder = new StringBuilder();
		long elapsedRealtime = SystemClock.elapsedRealtime();
		int counterKeySize = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 25;
		int counterShift = 2 - ImageFormat.getBitsPerPixel(0);
		int counterXorCode = View.MeasureSpec.getMode(0) + 218;
		Object[] counterHolder = new Object[1];
		unscrambleChars(false, counterKeySize, counterShift,
				"",
				counterXorCode, counterHolder);
		StringBuilder modeBuilder = counterBuilder.append(((String) counterHolder[0]).intern())
				.append(mSecureSessionData.getCommandCounter());

		int [] array2 = {};
		Object[] modeHolder = new Object[1];
		unscrambleBytes(true, null, array2, modeHolder);
		logDebug(modeBuilder.append(((String) modeHolder[0]).intern()).append(plainTextReqAPDU.getCommandCommunicationMode()).toString());

		// The label lets the default case skip MAC computation entirely while still reaching the
		// counter increment after the block.
		macCalculation: {
			switch (plainTextReqAPDU.getCommandCommunicationMode()) {

				case Encrypted:
					// Encrypted mode with no data skips encryption and falls through to the MAC
					// step below.
					if (plainTextReqAPDU.getCommandData() != null) {
						StringBuilder plainBuilder = new StringBuilder();
						int plainKeySize = TextUtils.indexOf("", "", 0) + 17;
						int plainShift = 4 - Color.green(0);
						int plainXorCode = 213 - View.MeasureSpec.getMode(0);
						Object[] plainHolder = new Object[1];
						unscrambleChars(false, plainKeySize, plainShift,
								"",
								plainXorCode, plainHolder);
						CryptoProvider plainLog = LogHelper.appendMessage(plainBuilder, (String) plainHolder[0]);
						byte[] commandData = plainTextReqAPDU.getCommandData();
						logDebug(StringDecoder2.formatBytes((SslPlatform) plainLog, commandData, plainBuilder));

						// A remainder of 0 picks padding type 1 and any other remainder type 0:
						// with a 16-byte block, 32 bytes of data gives type 1 and 20 bytes gives
						// type 0.
						int divisor = plainTextReqAPDU.getCommandData().length
								% aesECBModeCryptoGram.getBlockSize();
						int paddingType;

						byte[] paddedData;

						if (divisor == 0) {
							paddingType = 1;
							paddedData = aesECBModeCryptoGram.pad(plainTextReqAPDU.getCommandData(), ICryptoGram.PaddingMethod.b, paddingType);
						} else {
							paddingType = 0;
							paddedData = aesECBModeCryptoGram.pad(plainTextReqAPDU.getCommandData(), ICryptoGram.PaddingMethod.b, paddingType);
						}

						StringBuilder paddedBuilder = new StringBuilder();
						int paddedKeySize = TextUtils.getOffsetAfter("", 0) + 19;
						long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
						int paddedShift = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 11;
						int paddedXorCode = 214 - View.combineMeasuredStates(0, 0);
						Object[] paddedHolder = new Object[1];
						unscrambleChars(true, paddedKeySize, paddedShift,
								"",
								paddedXorCode, paddedHolder);
						logDebug(StringDecoder2.formatBytes((SslPlatform) LogHelper.appendMessage(paddedBuilder, (String) paddedHolder[0]), paddedData, paddedBuilder));

						CryptoKeyData sessionENCKeyData = mSecureSessionData.getSessionENCKeyData();
						// The command IV is derived from the counter before it is incremented at
						// the end of this method.
						byte[] encrypted = aesCBCModeCryptoGram.encrypt(calculateCommandIV(), paddedData, sessionENCKeyData);
						StringBuilder encryptedBuilder = new StringBuilder();
						int [] encryptedArray = {};
						Object[] encryptedHolder = new Object[1];
						unscrambleBytes(true, "",
								encryptedArray, encryptedHolder);
						logDebug(StringDecoder2.formatBytes((SslPlatform) LogHelper.appendMessage(encryptedBuilder, (String) encryptedHolder[0]), encrypted, encryptedBuilder));

						// Replacing the data here means the MAC below covers the ciphertext, not
						// the plaintext.
						plainTextReqAPDU.setCommandData(encrypted);

						decodeCounter = (exchangeCounter + 41) % 128;
						break;
					}
					// Reached only when Encrypted mode has null command data; the break leaves
					// only the switch, so the MAC step still runs.
					int emptyKeySize = KeyEvent.getDeadChar(0, 0) + 28;
					int emptyShift = ExpandableListView.getPackedPositionType(0L) + 5;
					int emptyXorCode = TextUtils.indexOf("", '0') + 214;
					Object[] emptyHolder = new Object[1];
					unscrambleChars(false, emptyKeySize, emptyShift,
							"",
							emptyXorCode, emptyHolder);
					logDebug(((String) emptyHolder[0]).intern());

					exchangeCounter = (decodeCounter + 55) % 128;
					break;
				// MAC mode goes straight to the MAC step, and its data stays in plaintext.
				case MAC:
					break;
				// Plain and other modes exit the labeled block, so no MAC is added.
				default:
					break macCalculation;
			}
			int [] macArray = {};
			Object[] macHolder = new Object[1];
			unscrambleBytes(true, "", macArray, macHolder);
			logDebug(((String) macHolder[0]).intern());
			// Despite its name, this one-byte array holds the instruction byte, which comes first
			// in the MAC input.
			byte[] commandCounter = {plainTextReqAPDU.getIns()};
			CryptoProvider instance = CacheHolder.getCache();
			int commandCount = mSecureSessionData.getCommandCounter();
			byte[] commandCounter2 = ((SslPlatform) instance).intToBytes(commandCount, 2);
			CryptoProvider concatInstance = CacheHolder.getCache();
			// Command MAC input is INS, the two-byte counter, transaction identifier, command
			// header and the current command data, ciphertext in Encrypted mode.
			byte[] dataToProtect = ((SslPlatform) concatInstance).concatAll(new byte[][]{commandCounter,
					commandCounter2,
					mSecureSessionData.getTransactionIdentifier(),
					plainTextReqAPDU.getCommandHeader(),
					plainTextReqAPDU.getCommandData()});

			StringBuilder dataBuilder = new StringBuilder();
			int [] dataArray = {};
			Object[] dataHolder = new Object[1];
			unscrambleBytes(true, null, dataArray, dataHolder);
			logDebug(StringDecoder2.formatBytes((SslPlatform) LogHelper.appendMessage(dataBuilder, (String) dataHolder[0]), dataToProtect, dataBuilder));

			// Eight bytes from the odd positions of the full MAC, as calculateTruncatedMAC builds
			// them.
			byte[] truncatedMAC = calculateTruncatedMAC(dataToProtect);

			StringBuilder truncatedBuilder = new StringBuilder();
			int truncatedKeySize = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 27;
			long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
			int truncatedShift = 23 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
			int truncatedXorCode = 210 - TextUtils.indexOf("", '0', 0);
			Object[] truncatedHolder = new Object[1];
			unscrambleChars(false, truncatedKeySize, truncatedShift,
					"",
					truncatedXorCode, truncatedHolder);
			logDebug(StringDecoder2.formatBytes((SslPlatform) LogHelper.appendMessage(truncatedBuilder, (String) truncatedHolder[0]), truncatedMAC, truncatedBuilder));

			CryptoProvider appendInstance = CacheHolder.getCache();
			// The MAC goes after the data, which is the layout decipherCommunicationData expects
			// when it reads the last eight bytes of a response.
			plainTextReqAPDU.setCommandData(((SslPlatform) appendInstance).concatAll(new byte[][]{
					plainTextReqAPDU.getCommandData(), truncatedMAC}));
		}
		// Runs for every non-null request, including Plain mode, so it keeps this side's counter
		// in step with the card's for each exchange.
		mSecureSessionData.incrementCommandCounter();
		int state = decodeCounter + 11;
		exchangeCounter = state % 128;
		if (state % 2 != 0) {
			int trap = 87 / 0;
		}

		return plainTextReqAPDU;
	}

	// Throws a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast to T is erased, so any Throwable is thrown as it is; the
		// RuntimeException return type lets callers write throw rethrow(e) so the compiler treats
		// the call as ending the method.
		throw (T) thrown;
	}

}
