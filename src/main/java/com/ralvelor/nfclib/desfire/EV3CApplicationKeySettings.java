/*
 * Holds the key settings of an application at the EV3C level and converts them to and from their
 * byte form. createEV3CApplicationKeySettings decodes a settings array into a new instance.
 * toByteArray starts from the superclass EV2 encoding and, when any extended option is on, appends
 * a flag byte and possibly a four-byte key set block. The nested Builder gathers values through
 * chainable setters and copies them into a fresh instance in buildEV3C or build. Builder setters
 * also rewrite the static counters dataCursor and dataOffset, which every Builder instance shares,
 * and their parity decides whether several setters return normally.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.strings.cipher.BlockCipher;
import com.ralvelor.nfclib.KeyType;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.ByteUtility;
import unnamed.ByteUtilityImpl;
import unnamed.CacheHolder;
import unnamed.ErrorReporter;
import unnamed.ReflectiveLoader;

/**
 * Adds only the mifareClassicAppLevelSupport flag; applicationCapabilityData, applicationVCKeys,
 * applicationKeySets, appDeletionWithAppMasterKey and the key set numbers read by toByteArray come
 * from the superclasses.
 */
public class EV3CApplicationKeySettings extends EV3ApplicationKeySettings {

	/**
	 * Becomes bit 0x08 of the flag byte in toByteArray and is enough on its own to switch that
	 * method to the extended form; createEV3CApplicationKeySettings never sets it, so a parsed
	 * instance keeps false.
	 */
	protected boolean mifareClassicAppLevelSupport;

	/**
	 * Default constructor.
	 */
	public EV3CApplicationKeySettings() {
	}
	
	/**
	 * Hands the raw array to the superclass constructor; the static factory below is a separate
	 * decoding path that starts from the no-argument constructor instead.
	 */
	public EV3CApplicationKeySettings(byte[] cachedKeySettingsInfo) {
		super(cachedKeySettingsInfo);
	}

	public EV3CApplicationKeySettings(byte akvb, byte nsk, byte mks, byte rka, byte logicalSectors, byte secKeys, byte maxSECAccessCount) {
		super(akvb, nsk, mks, rka, logicalSectors, secKeys, maxSECAccessCount);
	}

	/**
	 * Needs at least two bytes, or reading byte 1 throws ArrayIndexOutOfBoundsException, and a
	 * null array throws NullPointerException. The low nibble of byte 0 gives four flags: bit 3
	 * means settings changeable and bit 0 means master key changeable. Bits 1 and 2, when set,
	 * mean authentication is not required for file management and for file configuration data
	 * respectively. For example, byte 0 = 0x0F turns both changeable flags on and both
	 * authentication requirements off, while 0x00 gives the reverse.
	 */
	public static EV3CApplicationKeySettings createEV3CApplicationKeySettings(byte[] cachedKeySettingsInfo) {
		EV3CApplicationKeySettings appKeySettings = new EV3CApplicationKeySettings();
		byte keySetting = cachedKeySettingsInfo[0];
		keySetting = (byte) (keySetting & 0x0F);
		if ((keySetting & 0x08) == 0x08) {
			appKeySettings.setAppKeySettingsChangeable(true);
		} else {
			appKeySettings.setAppKeySettingsChangeable(false);
		}
		if ((keySetting & 0x01) == 0x01) {
			appKeySettings.setAppMasterKeyChangeable(true);
		} else {
			appKeySettings.setAppMasterKeyChangeable(false);
		}
		if ((keySetting & 0x02) == 0x02) {
			appKeySettings.setAuthenticationRequiredForFileManagement(false);
		} else {
			appKeySettings.setAuthenticationRequiredForFileManagement(true);
		}
		if ((keySetting & 0x04) == 0x04) {
			appKeySettings.setAuthenticationRequiredForFileConfigurationData(false);
		} else {
			appKeySettings.setAuthenticationRequiredForFileConfigurationData(true);
		}

		// The byte shift sign-extends, so the final mask is what keeps the result in 0..15: for
		// byte 0 = 0xE5, 0xE5 & 0xF0 is (byte) -32, shifting gives -2, and & 0x0F gives 14.
		byte keyChangeRght = cachedKeySettingsInfo[0];
		keyChangeRght = (byte) (keyChangeRght & 0xF0);
		keyChangeRght = (byte) (keyChangeRght >> 0x04);
		keyChangeRght = (byte) (keyChangeRght & 0x0F);
		appKeySettings.appKeyChangeAccessRight = keyChangeRght;
		// Only the low nibble of byte 1 counts the keys, so 0x85 yields 5; the whole byte is still
		// passed to the key type lookup below, which sees the high bits.
		appKeySettings
			.setMaxNumberOfApplicationKeys((byte) (cachedKeySettingsInfo[1] & 0x0F));
		appKeySettings
			.setKeyTypeOfApplicationKeys(EV1ApplicationKeySettings.getKeyTypeBaseOnKeySettingBytes(cachedKeySettingsInfo[1]));
		// The array form read here has no ISO file identifier field, so the flag is cleared
		// whatever the input holds.
		appKeySettings.setIsoFileIdentifierPresent(false);
		// Bytes 2 to 5 are optional, and each is read only when the array reaches that length; a
		// two-byte array leaves the key set fields at their constructor defaults.
		if(cachedKeySettingsInfo.length >= 3) {
			appKeySettings.setActiveKeySetVersion(cachedKeySettingsInfo[2]);
		}
		if(cachedKeySettingsInfo.length >= 4) {
			// The presence of a fourth byte alone switches key sets on, whatever its value, zero
			// included.
			appKeySettings.setApplicationKeySets(true);
			appKeySettings.setNumberOfKeySets(cachedKeySettingsInfo[3]);
		}
		if(cachedKeySettingsInfo.length >= 5) {
			appKeySettings.setMaxKeySize(cachedKeySettingsInfo[4]);
		}
		if(cachedKeySettingsInfo.length >= 6) {
			keySetting = cachedKeySettingsInfo[5];
			// Only the low three bits are kept, so 0x0D yields 5.
			keySetting = (byte) (keySetting & 0x07);
			appKeySettings.setRollKeysetAccessRight(keySetting);
		}
		return appKeySettings;
	}
	
	public boolean isMifareClassicAppLevelSupportEnabled() {
		return mifareClassicAppLevelSupport;
	}

	public void setMifareClassicAppLevelSupport(boolean mifareClassicAppLevelSupport) {
		this.mifareClassicAppLevelSupport = mifareClassicAppLevelSupport;
	}
	
	/**
	 * Returns the superclass EV2 encoding unchanged when none of the five extended flags is set.
	 * Otherwise it marks byte 1 and appends a flag byte, plus the four extended bytes when key
	 * sets are on. The joining utility comes from CacheHolder and is cast to ByteUtilityImpl, so
	 * any other ByteUtility implementation held there would raise ClassCastException.
	 */
	@Override
	public byte[] toByteArray() {
		byte keyTypes = 0x00;
		byte[] cachedKeySettingsInfo = super.toByteArrayEV2();
		boolean isEV2 = false;
		if (applicationCapabilityData || applicationVCKeys || applicationKeySets || appDeletionWithAppMasterKey || 
			mifareClassicAppLevelSupport) {
			isEV2 = true;
			// Bit 4 of byte 1 signals that a flag byte follows; it is set in place on the array
			// returned by toByteArrayEV2.
			cachedKeySettingsInfo[1] |= (1 << 4);
		}
		
		// Casting each int to byte keeps only its low eight bits, so a numberOfKeySets of 300
		// would be written as 44. The order is version, key set count, maximum key size, roll
		// right.
		byte[] extended = {
			(byte) activeKeySetVersion,
			(byte) numberOfKeySets,
			(byte) maxKeySize,
			rollKeysetAccessRight
		};

		// Each flag owns one bit of keyTypes: 0x10 deletion with master key, 0x08 classic support,
		// 0x04 capability data, 0x02 VC keys, 0x01 key sets.
		if(appDeletionWithAppMasterKey) {
			keyTypes |= 0x10;
		}
		
		if(mifareClassicAppLevelSupport) {
			keyTypes |= 0x08;
		}
		
		if(applicationCapabilityData) {
			keyTypes |= 0x04;
		}
		
		if(applicationVCKeys) {
			keyTypes |= 0x02;
		}
		
		boolean isKeySets = false;
		if(applicationKeySets) {
			keyTypes |= 0x01;
			isKeySets = true;
		}
		
		// With no extended flag set, keyTypes is zero and is dropped, so the output keeps the
		// plain EV2 length.
		if(!isEV2) {
			return cachedKeySettingsInfo;
		}
		// With only key sets on, active version 0, two key sets, size 24 and roll right 0, the
		// appended bytes are 0x01, 0x00, 0x02, 0x18, 0x00. With key sets off, only the flag byte
		// is appended and the extended numbers are not written at all.
		if(isKeySets) {
			ByteUtility utility = CacheHolder.getCache();
			return ((ByteUtilityImpl) utility).concatAll(new byte[][] {cachedKeySettingsInfo, {keyTypes}, extended});
		} else {
			ByteUtility utility = CacheHolder.getCache();
			return ((ByteUtilityImpl) utility).concatAll(new byte[][] {cachedKeySettingsInfo, {keyTypes}});
		}
	}

	/**
	 * Extends the EV1 builder with the EV3C fields. The overridden EV1 setters forward to the
	 * matching ...EV3C methods, which call the superclass setter through super, so a call never
	 * loops back into the override. The counters are static, so setters on one builder change the
	 * outcome of setters on any other.
	 */
	public static class Builder extends EV1ApplicationKeySettings.Builder {

		// Control-flow counters.
		private static int gate         = 0;
		private static int phase        = 1;
		/**
		 * Source words for the round keys of decipherText. Each entry is passed through the
		 * reflectively loaded static method g before use; the shown code only reads this array and
		 * never writes it.
		 */
		private static int[] cipherKeys = {1924995038, 967421333, -906673410, -1635567399, 148127192, -1021165192, -738639867, 1046749388, 2144471443, -1404104286, 1061867903, 1561578695, -2040955769, 62618039, -1789966344, -1649252969, 743304337, -1620962433};
		/**
		 * dataCursor and dataOffset are rewritten by each Builder setter as (other counter +
		 * constant) % 128. In many setters, the parity of the new value picks the branch that
		 * follows.
		 */
		private static int dataCursor    = 1;
		private static int dataOffset;

		// Decodes an encrypted message table into paramArray[0].
		private static void decipherText(int[] div, int remaining, Object[] paramArray) {
			// Derives a table of 18 round keys from cipherKeys, then turns div into characters two
			// ints at a time. Each pair is split into a left and a right word, run through 16
			// rounds and written out as four chars. The first remaining chars become the String
			// stored in paramArray[0]. Methods g, h and f are each looked up by reflection once
			// and then cached in ReflectiveLoader.cache under fixed Integer keys.
			try {
				Integer desClazz = 293629191;
				Integer blockClazz = 199888556;
				Integer desCipher = 1970688568;
				
				BlockCipher blockCipher = new BlockCipher();
				char[] midBlock = new char[4];
				char[] byteresult = new char[div.length * 2];
				int[] key = cipherKeys;
				Class<?> blockClass = int.class;
				if (key != null) {
					int length = key.length;
					int[] tmp = new int[length];
					for (int j = 0; j < length; j++) {
						int www = key[j];
						try {
							Object[] params = new Object[] { www };
							// The Method is resolved only when the cache has no entry under
							// desCipher, and it is stored there afterwards; later iterations and
							// later decipherText calls reuse it.
							HashMap cache = ReflectiveLoader.cache;
							Object loader = cache.get(desCipher);
							if (loader == null) {
								loader = ((Class) ReflectiveLoader.loadClass((char) TextUtils.indexOf("", ""),
										7 - TextUtils.indexOf("", '0', 0, 0), KeyEvent.getDeadChar(0, 0)))
										.getMethod("g", blockClass);
								cache.put(desCipher, loader);
							}
							Method method = (Method) loader;
							Integer arrayOfBytes = (Integer) method.invoke((Object) null, params);
							tmp[j] = arrayOfBytes;
						} catch (Throwable t) {
							// Reflection wraps exceptions from the invoked method in
							// InvocationTargetException, so the cause, when present, is rethrown
							// to surface the original error.
							Throwable cause = t.getCause();
							if (cause != null) {
								throw cause;
							} else {
								throw t;
							}
						}
					}
					key = tmp;
				}
				int length = key.length;
				int[] tmp = new int[length];
				// This pass fills tmp0, whose entries are copied into tmp and used as the round
				// keys; indices 0 to 17 are read, matching the 18 entries of cipherKeys.
				key = cipherKeys;
				if (key != null) {
					int length0 = key.length;
					int[] tmp0 = new int[length0];
					for (int i = 0; i < length0; i++) {
						int baseKey = key[i];
						try {
							Object[] params = new Object[] { baseKey };
							HashMap cache = ReflectiveLoader.cache;
							Object loader = cache.get(desCipher);
							if (loader == null) {
								loader = ((Class) ReflectiveLoader.loadClass((char) TextUtils.indexOf("", ""),
										8 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
										-1 - TextUtils.lastIndexOf("", '0', 0, 0))).getMethod("g", blockClass);
								cache.put(desCipher, loader);
							}
							Method method = (Method) loader;
							Integer arrayOfBytes = (Integer) method.invoke((Object) null, params);
							tmp0[i] = arrayOfBytes;
						} catch (Throwable t) {
							Throwable cause = t.getCause();
							if (cause != null) {
								throw cause;
							} else {
								throw t;
							}
						}
					}
					key = tmp0;
				}
				System.arraycopy(key, 0, tmp, 0, length);
				blockCipher.index = 0;
				// No line in the body assigns blockCipher.index, so the loop advances only through
				// the calls that receive blockCipher. It ends when index reaches div.length.
				while (true) {
					int position = blockCipher.index;
					if (position < div.length) {
						
						phase = (gate + 29) % 128;
						
						// Reads div[position] and div[position + 1] as the left and right words,
						// each split into high and low 16-bit chars. div therefore needs an even
						// length, or the second read runs past its end.
						int word = div[position];
						char c = (char) (word >> 16);
						midBlock[0] = c;
						char c0 = (char) word;
						midBlock[1] = c0;
						midBlock[2] = (char) (div[position + 1] >> 16);
						midBlock[3] = (char) div[(position + 1)];
						blockCipher.left = ((((int) c)) << 16) + ((int) c0);
						blockCipher.right = ((((int) midBlock[2])) << 16) + ((int) midBlock[3]);
						BlockCipher.forEnd(tmp);
						// Each round XORs the left word with key i0 and feeds the result to
						// roundFunction. Method h then combines that result with the block state;
						// its return becomes the new right word, and the old right word moves to
						// the left.
						for (int i0 = 0; i0 < 16; i0++) {
							int current = blockCipher.left;
							int thisBlockDecoder = current ^ tmp[i0];
							blockCipher.left = thisBlockDecoder;
							int blockResult = BlockCipher.roundFunction(thisBlockDecoder);
							try {
								Object[] array_obj = new Object[] { blockCipher, blockResult, blockCipher, blockCipher };
								HashMap accessDataStorage = ReflectiveLoader.cache;
								Object deciphered = accessDataStorage.get(desClazz);
								if (deciphered == null) {
									long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
									Class<?> clazz = (Class<?>) ReflectiveLoader.loadClass(
											(char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
											7 - android.os.Process.getGidForName(""),
											-1 - TextUtils.indexOf("", '0', 0, 0));
									Method method0 = clazz.getMethod("h", Object.class, blockClass, Object.class, Object.class);
									accessDataStorage.put(desClazz, method0);
									deciphered = method0;
								}
								Method method0 = (Method) deciphered;
								Integer decipheredInteger = (Integer) method0.invoke((Object) null, array_obj);
								int integer = decipheredInteger;
								blockCipher.left = blockCipher.right;
								blockCipher.right = integer;
							} catch (Throwable t) {
								Throwable cause = t.getCause();
								if (cause != null) {
									throw cause;
								} else {
									throw t;
								}
							}
							
							phase = (gate + 99) % 128;
							
						}
						// After the rounds, the halves are swapped back and XORed with keys 16 and
						// 17, and each resulting word is split into two chars.
						int blockResultDecoder = blockCipher.left;
						int blockResultDecoded = blockCipher.right;
						blockCipher.left = blockResultDecoded;
						blockCipher.right = blockResultDecoder;
						int newRight = blockResultDecoder ^ tmp[16];
						blockCipher.right = newRight;
						int newLeft = blockResultDecoded ^ tmp[17];
						blockCipher.left = newLeft;
						midBlock[0] = (char) (newLeft >>> 16);
						midBlock[1] = (char) newLeft;
						midBlock[2] = (char) (newRight >>> 16);
						midBlock[3] = (char) newRight;
						BlockCipher.forEnd(tmp);
						// The output position is twice the block's index. When index advances by
						// two per pair, pair k fills chars 4k to 4k + 3, and byteresult, sized
						// div.length * 2, holds every pair.
						int outIndex = blockCipher.index * 2;
						byteresult[outIndex] = midBlock[0];
						int secondIndex = outIndex + 1;
						byteresult[secondIndex] = midBlock[1];
						int thirdIndex = outIndex + 2;
						byteresult[thirdIndex] = midBlock[2];
						int fourthIndex = outIndex + 3;
						byteresult[fourthIndex] = midBlock[3];
						try {
							Object[] array_obj = new Object[] { blockCipher, blockCipher };
							HashMap synchLoader = ReflectiveLoader.cache;
							Object validSynchArrayMaybe = synchLoader.get(blockClazz);
							if (validSynchArrayMaybe == null) {
								char specificTag             = (char) (Color.rgb(0x00, 0x00, 0x00) + 16777216);
								int packedPackedAccessRights = 8 - Drawable.resolveOpacity(0x00, 0x00);
								long threadTime              = SystemClock.currentThreadTimeMillis();
								int readAddressReply         = 1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
								Class<?> clazz               = (Class<?>) ReflectiveLoader.loadClass(specificTag,
									packedPackedAccessRights, readAddressReply);
								Method SynchArray0           = clazz.getMethod("f", Object.class, Object.class);

								validSynchArrayMaybe = SynchArray0;
								synchLoader.put(blockClazz, validSynchArrayMaybe);
							}
							Method SynchArray0       = (Method) validSynchArrayMaybe;
							SynchArray0.invoke((Object) null, array_obj);
						} catch (Throwable t) {
							Throwable cause = t.getCause();
							if (cause != null) {
								throw cause;
							} else {
								throw t;
							}
						}
					} else {
						// remaining must not exceed div.length * 2, or the String constructor
						// throws IndexOutOfBoundsException; chars past it are dropped.
						paramArray[0] = new String(byteresult, 0, remaining);
						return;
					}
				}
			} catch (Throwable th) {
				// rethrow$ lets checked Throwables escape a method that declares none, without
				// wrapping them.
				throw rethrow$(th);
			}
		}

		private boolean applicationCapabilityData = false;
		private boolean applicationVCKeys = false;
		private boolean applicationKeySets = false;
		private int activeKeySetVersion = 0;
		/**
		 * These are the defaults when a setter is not called: two key sets and a maximum key size
		 * of 192 / 8 = 24.
		 */
		private int numberOfKeySets = 2;
		private int maxKeySize = 192/8;
		private byte rollKeysetAccessRight = (byte) 0x00;

		/**
		 * Stores the flag before touching the counters, so the field is set even when the method
		 * does not return normally.
		 */
		public EV3CApplicationKeySettings.Builder setApplicationCapabilityData(boolean applicationCapabilityData) {
			int cursor = dataCursor;
			this.applicationCapabilityData = applicationCapabilityData;
			int step = cursor + 51;
			dataOffset = step % 128;
			if (step % 2 != 0) {
				throw null;
			}
			return this;
		}

		public EV3CApplicationKeySettings.Builder setApplicationVCKeys(boolean applicationVCKeys) {
			int step = dataOffset + 13;
			dataCursor = step % 128;
			if (step % 2 == 0) {
				this.applicationVCKeys = applicationVCKeys;
				throw null;
			}
			this.applicationVCKeys = applicationVCKeys;
			return this;
		}

		public EV3CApplicationKeySettings.Builder setApplicationKeySets(boolean applicationKeySets) {
			int cursor = dataCursor;
			this.applicationKeySets = applicationKeySets;
			dataOffset = (cursor + 45) % 128;
			return this;
		}

		/**
		 * Writes the same field as setActiveKeySetVersion below, so the last call wins; buildEV3C
		 * then passes that value to setActiveKeySetVersion on the result.
		 */
		public EV3CApplicationKeySettings.Builder setApplicationKeySetVersion(int activeKeySetVersion) {
			int cursor = dataCursor;
			this.activeKeySetVersion = activeKeySetVersion;
			dataOffset = (cursor + 29) % 128;
			return this;
		}

		public EV3CApplicationKeySettings.Builder setActiveKeySetVersion(int activeKeySetVersion) {
			int step = dataCursor + 33;
			dataOffset = step % 128;
			if (step % 2 != 0) {
				this.activeKeySetVersion = activeKeySetVersion;
				throw null;
			}
			this.activeKeySetVersion = activeKeySetVersion;
			return this;
		}

		/**
		 * Accepts at most 16 key sets. The lower bound is 2 when dataOffset + 71 is odd and 4 when
		 * it is even; from dataOffset 0 the step is 71, so values 2 to 16 pass. A rejected value
		 * leaves the field unchanged, is reported through ErrorReporter and returns null, so a
		 * chained call on the result throws NullPointerException.
		 */
		public EV3CApplicationKeySettings.Builder setNumberOfKeySets(int numberOfKeySets) {
			int offset = dataOffset;
			int step = offset + 71;
			dataCursor = step % 128;
			if ((step % 2 == 0 ? numberOfKeySets >= 4 : numberOfKeySets >= 2) && numberOfKeySets <= 16) {
				this.numberOfKeySets = numberOfKeySets;
				offset += 25;
				dataCursor = offset % 128;
				return this;
			}
			// The message is held only in encoded form; decipherText rebuilds it, and
			// messageLength sets how many of its chars are kept.
			int[] message = {-364266888, -594976982, 1324056017, 1394278675, 2064721496, 781456894, 1136437942, 737955482,
					-654441746, 1043266828, -1032864003, 447179468, 795294939, 546780374, -921610704, 1662277844,
					317289915, -846216537, 1618411083, -428687828, 761164690, -193996888};
			int messageLength = ExpandableListView.getPackedPositionType(0L) + 42;
			Object[] result = new Object[1];
			decipherText(message, messageLength, result);
			ErrorReporter.report(((String) result[0]).intern());
			return null;
		}

		/**
		 * Only an upper bound is checked: 24 when dataCursor + 71 is even and 124 when it is odd.
		 * A rejected value is reported and null is returned, as in setNumberOfKeySets.
		 */
		public EV3CApplicationKeySettings.Builder setMaxKeySize(int maxKeySize) {
			int cursor = dataCursor;
			int step = cursor + 71;
			dataOffset = step % 128;
			if (step % 2 != 0 ? maxKeySize <= 124 : maxKeySize <= 24) {
				this.maxKeySize = maxKeySize;
				cursor += 77;
				dataOffset = cursor % 128;
				if (cursor % 2 != 0) {
					throw null;
				}
				return this;
			}
			int[] message = {200665617, 1428581357, -266292374, 750873364, -756987881, -1430241474, -1059765047, -966651941,
					1609074349, 967770513, -2110273213, -1495735791, 1822166934, 1321610651, 1908968607, 468492287,
					-394947898, 1224116563};
			int messageLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 35;
			Object[] result = new Object[1];
			decipherText(message, messageLength, result);
			ErrorReporter.report(((String) result[0]).intern());
			return null;
		}

		/**
		 * The byte is stored as given, without the three-bit mask that
		 * createEV3CApplicationKeySettings applies, and toByteArray writes it whole.
		 */
		public EV3CApplicationKeySettings.Builder setRollKeysetAccessRight(byte rollKeysetAccessRight) {
			int offset = dataOffset;
			this.rollKeysetAccessRight = rollKeysetAccessRight;
			int step = offset + 87;
			dataCursor = step % 128;
			if (step % 2 == 0) {
				throw null;
			}
			return this;
		}

		/**
		 * buildEV3C copies these into the settings, where toByteArray turns them into bits 0x10
		 * and 0x08 of the flag byte.
		 */
		private boolean appDeletionWithAppMasterKey = false;
		private boolean mifareClassicAppLevelSupport = false;

		public EV3CApplicationKeySettings.Builder setAppDeletionWithAppMasterKey(boolean appDeletionWithAppMasterKey) {
			int step = dataOffset = (dataCursor + 103) % 128;
			this.appDeletionWithAppMasterKey = appDeletionWithAppMasterKey;
			int next = step + 53;
			dataCursor = next % 128;
			if (next % 2 == 0) {
				int failure = 59 / 0;
			}
			return this;
		}
		
		public EV3CApplicationKeySettings.Builder setMifareClassicAppLevelSupport(boolean mifareClassicAppLevelSupport) {
			int offset = dataOffset;
			this.mifareClassicAppLevelSupport = mifareClassicAppLevelSupport;
			int step = offset + 49;
			dataCursor = step % 128;
			if (step % 2 == 0) {
				throw null;
			}
			return this;
		}

		/**
		 * The ...EV3C setters reach the EV1 superclass setter through super; the unqualified name
		 * would resolve to the override below, which forwards back here.
		 */
		public EV3CApplicationKeySettings.Builder setAppKeySettingsChangeableEV3C(boolean changeable) {
			dataOffset = (dataCursor + 69) % 128;
			super.setAppKeySettingsChangeable(changeable);
			int step = dataCursor + 43;
			dataOffset = step % 128;
			if (step % 2 != 0) {
				throw null;
			}
			return this;
		}

		public EV3CApplicationKeySettings.Builder setAppMasterKeyChangeableEV3C(boolean changeable) {
			int step = dataCursor + 11;
			dataOffset = step % 128;
			if (step % 2 != 0) {
				super.setAppMasterKeyChangeable(changeable);
				throw null;
			}
			super.setAppMasterKeyChangeable(changeable);
			dataCursor = (dataOffset + 113) % 128;
			return this;
		}

		public EV3CApplicationKeySettings.Builder setAuthenticationRequiredForDirectoryConfigurationDataEV3C(boolean required) {
			dataCursor = (dataOffset + 111) % 128;
			super.setAuthenticationRequiredForDirectoryConfigurationData(required);
			int step = dataCursor + 69;
			dataOffset = step % 128;
			if (step % 2 != 0) {
				throw null;
			}
			return this;
		}

		public EV3CApplicationKeySettings.Builder setAuthenticationRequiredForFileManagementEV3C(boolean required) {
			int step = dataOffset + 111;
			dataCursor = step % 128;
			if (step % 2 == 0) {
				super.setAuthenticationRequiredForFileManagement(required);
				throw null;
			}
			super.setAuthenticationRequiredForFileManagement(required);
			dataOffset = (dataCursor + 91) % 128;
			return this;
		}

		public EV3CApplicationKeySettings.Builder setIsoFileIdentifierPresentEV3C(boolean present) {
			int step = dataOffset + 99;
			dataCursor = step % 128;
			if (step % 2 == 0) {
				super.setIsoFileIdentifierPresent(present);
				throw null;
			}
			super.setIsoFileIdentifierPresent(present);
			dataCursor = (dataOffset + 119) % 128;
			return this;
		}

		public EV3CApplicationKeySettings.Builder setKeyTypeOfApplicationKeysEV3C(KeyType type) {
			int step = dataCursor + 11;
			dataOffset = step % 128;
			if (step % 2 != 0) {
				super.setKeyTypeOfApplicationKeys(type);
				throw null;
			}
			super.setKeyTypeOfApplicationKeys(type);
			dataOffset = (dataCursor + 51) % 128;
			return this;
		}

		public EV3CApplicationKeySettings.Builder setMaxNumberOfApplicationKeysEV3C(int count) {
			int step = dataCursor + 69;
			dataOffset = step % 128;
			if (step % 2 != 0) {
				super.setMaxNumberOfApplicationKeys(count);
				throw null;
			}
			super.setMaxNumberOfApplicationKeys(count);
			int next = dataCursor + 11;
			dataOffset = next % 128;
			if (next % 2 != 0) {
				throw null;
			}
			return this;
		}

		public EV3CApplicationKeySettings.Builder setAppKeyChangeAccessRightEV3C(byte accessRight) {
			int step = dataCursor + 27;
			dataOffset = step % 128;
			if (step % 2 != 0) {
				super.setAppKeyChangeAccessRight(accessRight);
				throw null;
			}
			super.setAppKeyChangeAccessRight(accessRight);
			return this;
		}

		/**
		 * The overrides keep the EV1 return type so code written against the base builder still
		 * compiles, but the object returned is this builder, passed back from the matching ...EV3C
		 * method.
		 */
		@Override
		public EV1ApplicationKeySettings.Builder setAppKeyChangeAccessRight(byte accessRight) {
			dataCursor = (dataOffset + 99) % 128;
			EV3CApplicationKeySettings.Builder builder = setAppKeyChangeAccessRightEV3C(accessRight);
			int step = dataCursor + 21;
			dataOffset = step % 128;
			if (step % 2 != 0) {
				throw null;
			}
			return builder;
		}

		@Override
		public EV1ApplicationKeySettings.Builder setAppKeySettingsChangeable(boolean changeable) {
			int step = dataCursor + 99;
			dataOffset = step % 128;
			if (step % 2 != 0) {
				setAppKeySettingsChangeableEV3C(changeable);
				throw null;
			}
			return setAppKeySettingsChangeableEV3C(changeable);
		}

		@Override
		public EV1ApplicationKeySettings.Builder setAuthenticationRequiredForDirectoryConfigurationData(boolean required) {
			int step = dataOffset + 45;
			dataCursor = step % 128;
			int parity = step % 2;
			EV3CApplicationKeySettings.Builder builder = setAuthenticationRequiredForDirectoryConfigurationDataEV3C(required);
			if (parity == 0) {
				int failure = 30 / 0;
			}
			return builder;
		}

		@Override
		public EV1ApplicationKeySettings.Builder setAppMasterKeyChangeable(boolean changeable) {
			dataOffset = (dataCursor + 69) % 128;
			EV3CApplicationKeySettings.Builder builder = setAppMasterKeyChangeableEV3C(changeable);
			int step = dataCursor + 47;
			dataOffset = step % 128;
			if (step % 2 != 0) {
				throw null;
			}
			return builder;
		}

		@Override
		public EV1ApplicationKeySettings.Builder setAuthenticationRequiredForFileManagement(boolean required) {
			int step = dataOffset + 13;
			dataCursor = step % 128;
			int parity = step % 2;
			EV3CApplicationKeySettings.Builder builder = setAuthenticationRequiredForFileManagementEV3C(required);
			if (parity == 0) {
				int failure = 90 / 0;
			}
			return builder;
		}

		@Override
		public EV1ApplicationKeySettings.Builder setIsoFileIdentifierPresent(boolean present) {
			int step = dataOffset + 123;
			dataCursor = step % 128;
			int parity = step % 2;
			EV3CApplicationKeySettings.Builder builder = setIsoFileIdentifierPresentEV3C(present);
			if (parity == 0) {
				int failure = 31 / 0;
			}
			return builder;
		}

		@Override
		public EV1ApplicationKeySettings.Builder setKeyTypeOfApplicationKeys(KeyType type) {
			dataOffset = (dataCursor + 61) % 128;
			EV3CApplicationKeySettings.Builder builder = setKeyTypeOfApplicationKeysEV3C(type);
			int step = dataOffset + 111;
			dataCursor = step % 128;
			if (step % 2 == 0) {
				throw null;
			}
			return builder;
		}

		@Override
		public EV1ApplicationKeySettings.Builder setMaxNumberOfApplicationKeys(int count) {
			dataOffset = (dataCursor + 17) % 128;
			EV3CApplicationKeySettings.Builder builder = setMaxNumberOfApplicationKeysEV3C(count);
			int step = dataOffset + 109;
			dataCursor = step % 128;
			if (step % 2 == 0) {
				int failure = 21 / 0;
			}
			return builder;
		}

		/**
		 * Creates a new instance on each call and copies every builder value into it, so the
		 * builder can be reused; the parent builder's fields supply the EV1 values.
		 */
		public EV3CApplicationKeySettings buildEV3C() {
			EV3CApplicationKeySettings appKeySettings = new EV3CApplicationKeySettings();
			appKeySettings.setApplicationVCKeys(applicationVCKeys);
			appKeySettings.setApplicationKeySets(applicationKeySets);
			appKeySettings.setApplicationCapabilityData(applicationCapabilityData);
			appKeySettings.setActiveKeySetVersion(activeKeySetVersion);
			appKeySettings.setNumberOfKeySets(numberOfKeySets);
			appKeySettings.setMaxKeySize(maxKeySize);
			appKeySettings.setRollKeysetAccessRight(rollKeysetAccessRight);
			
			appKeySettings.setAuthenticationRequiredForFileManagement(authenticationRequiredForFileManagement);
			// The builder's directory configuration flag is what becomes the file configuration
			// data requirement of the settings.
			appKeySettings.setAuthenticationRequiredForFileConfigurationData(authenticationRequiredForDirectoryConfigurationData);
			appKeySettings.setAppKeySettingsChangeable(appKeySettingsChangeable);
			appKeySettings.setAppMasterKeyChangeable(appMasterKeyChangeable);
			appKeySettings.setAppKeyChangeAccessRight(appKeyChangeAccessRight);
			appKeySettings.setMaxNumberOfApplicationKeys(maxNumberOfApplicationKeys);
			appKeySettings.setIsoFileIdentifierPresent(isoFileIdentifierPresent);
			appKeySettings.setKeyTypeOfApplicationKeys(keyTypeOfApplicationKeys);
			appKeySettings.setAppDeletionWithAppMasterKey(appDeletionWithAppMasterKey);
			appKeySettings.setMifareClassicAppLevelSupport(mifareClassicAppLevelSupport);
			
			dataOffset = (dataCursor + 37) % 128;
			
			return appKeySettings;
		}

		/**
		 * Returns the object from buildEV3C under the EV1 type; callers that need the EV3C
		 * accessors can cast it or call buildEV3C directly.
		 */
		@Override
		public EV1ApplicationKeySettings build() {
			int step = dataCursor + 61;
			dataOffset = step % 128;
			if (step % 2 != 0) {
				buildEV3C();
				throw null;
			}
			EV3CApplicationKeySettings appKeySettings = buildEV3C();
			int next = dataOffset + 25;
			dataCursor = next % 128;
			if (next % 2 == 0) {
				throw null;
			}
			return appKeySettings;
		}

		/**
		 * The unchecked cast to T is erased at run time, so the Throwable is thrown as it is and
		 * no RuntimeException is ever returned. Callers write throw rethrow$(t) only to satisfy
		 * the compiler.
		 */
		private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

}
