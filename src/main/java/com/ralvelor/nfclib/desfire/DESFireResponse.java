/*
 * Collects the frames of a DESFire card reply into one data buffer and a status word, parsing each
 * frame by whether the command set is Native or ISO. addFrame appends each frame's payload to
 * mData and records whether the card announced more frames. additionalFrame builds the request for
 * the next frame, and getData and getSW1SW2 read the collected result. Static step counters are
 * shared by every instance, are updated on most calls and decide some branches. A null frame is
 * not collected; a message built by decodeString is reported instead.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.e.c.DecodeBuffer;
import com.ralvelor.nfclib.interfaces.ICryptoGram;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.CacheHolder;
import unnamed.ErrorReporter3;
import unnamed.ReflectiveLoader;
import unnamed.SslPlatform;

class DESFireResponse {
	// Counters driving the opaque branch predicates.
    private static int stepBase = 1;
    private static int stepCounter;
    private static int stepIndex = 1;
    private static int stepOffset;
    private static short[] shortTable;
	static CacheHolder holder;
	
	/**
	 * Starts null and grows by concatenation in addFrame, so it stays null if no frame was added.
	 */
	byte[] mData = null;
	/**
	 * -1 means no expected length; setExpectedDataLength maps any negative input to -1.
	 */
	int mExpectedDataLength = -1;
	/**
	 * Starts true and is cleared by addFrame when the frame's status does not announce another
	 * frame.
	 */
	private boolean mHasAdditionalFrame = true;
	byte mSW1 = (byte) 0;
	byte mSW2 = (byte) 0;
	ICryptoGram.PaddingMethod paddingMethod;
	public DESFireResponse(IDESFireEV1.CommunicationType type, IDESFireEV1.CommandSet set) {
		this.paddingMethod = ICryptoGram.PaddingMethod.a;
		this.mComType = type;
		this.mCmdSet = set;
	}

	public void addFrame(byte[] responseData) {
		// The five key values come from platform calls and feed decodeString; the frame itself is
		// dropped.
		if (responseData == null) {
			int key1 = -196899043 - (android.os.Process.myPid() >> 22);
			short key2 = (short) (ViewConfiguration.getDoubleTapTimeout() >> 16);
			byte key3 = (byte) (125 - TextUtils.indexOf("", ""));
			int key4 = 645609339 - TextUtils.getOffsetBefore("", 0);
			int key5 = View.MeasureSpec.makeMeasureSpec(0, 0) + 9;
			Object[] decoded = new Object[1];
			decodeString(key1, key2, key3, key4, key5, decoded);
			ErrorReporter3.report(((String) decoded[0]).intern());
			return;
		}
		switch (this.mCmdSet) {
		case Native:
			// A Native frame begins with its status byte: {0x00, 0x12, 0x34} gives mSW2 0x00 and
			// appends {0x12, 0x34}, while mSW1 is set to 0x91 (-111).
			this.mSW1 = (byte) -111;
			this.mSW2 = responseData[0];
			this.mData = ((SslPlatform) CacheHolder.getCache()).concatAll(new byte[][] { this.mData,
					Arrays.copyOfRange(responseData, 1, responseData.length) });
			boolean hasMore = true;
			// -81 is 0xAF; only for that status can hasMore stay true, and then the parity of the
			// step value decides it.
			if (responseData[0] == (byte) -81) {
				int step = stepOffset + 101;
				stepBase = step % 128;
				if (step % 2 == 0) {
					hasMore = false;
				}
			} else {
				hasMore = false;
			}
			this.mHasAdditionalFrame = hasMore;
			return;
		case ISO:
			// An ISO frame ends with SW1 SW2 and must hold at least two bytes. With SW1 other than
			// 0x91 (145) the status is final: {0x01, 0x90, 0x00} gives mSW1 0x90, mSW2 0x00,
			// appends {0x01} and clears the flag.
			if ((responseData[responseData.length - 2] & 255) != 145) {
				this.mSW1 = responseData[responseData.length - 2];
				this.mSW2 = responseData[responseData.length - 1];
				this.mData = ((SslPlatform) CacheHolder.getCache()).concatAll(new byte[][] { this.mData,
						Arrays.copyOfRange(responseData, 0, responseData.length - 2) });
				this.mHasAdditionalFrame = false;
				return;
			} else {
				this.mSW1 = responseData[responseData.length - 2];
				this.mSW2 = responseData[responseData.length - 1];
				this.mData = ((SslPlatform) CacheHolder.getCache()).concatAll(new byte[][] { this.mData,
						Arrays.copyOfRange(responseData, 0, responseData.length - 2) });
				// With SW1 0x91, only SW2 0xAF leaves mHasAdditionalFrame unchanged and falls
				// through to the default return.
				if (this.mSW2 != (byte) -81) {
					this.mHasAdditionalFrame = false;
					stepOffset = (stepBase + 93) % 128;
					return;
				}
			}
		default:
			return;
		}
	}

	public final byte[] additionalFrame() {
		switch (this.mCmdSet) {
		// In Native mode the next-frame request is the single byte 0xAF (-81).
		case Native:
			return new byte[]{(byte) -81};
		case ISO:
            // Unless SW1 is 0x91, or when SW2 fails the parity-chosen comparison, {0xAA, 0x01} is
            // returned; otherwise the request is the wrapped five-byte APDU 0x90 0xAF 0x00 0x00
            // 0x00.
            if ((this.mSW1 & 255) == 145) {
                int step = stepOffset + 123;
                int stepRest = step % 128;
                stepBase = stepRest;
                if (step % 2 != 0) {
                    if (this.mSW2 != (byte) -81) {
                        return new byte[]{(byte) -86, (byte) 1};
                    }
                } else if (this.mSW2 != Byte.MAX_VALUE) {
                    return new byte[]{(byte) -86, (byte) 1};
                }
    			stepRest += 115;
    			stepOffset = stepRest % 128;
    			if (stepRest % 2 != 0) {
    				throw null;
    			}
    			return new byte[]{(byte) 0x90, (byte) 0xaf, (byte) 0, (byte) 0, (byte) 0};
            }
            return new byte[]{(byte) -86, (byte) 1};
		default:
			// Command sets other than Native and ISO get no request.
			return null;
		}
	}

	@SuppressWarnings("unused")
	public final void setExpectedDataLength(int length) {
		// Any negative length is stored as -1.
		if (length < 0) {
			this.mExpectedDataLength = -1;
			stepBase = (stepOffset + 121) % 128;
			return;
		}
		this.mExpectedDataLength = length;
		int step = stepBase + 7;
		stepOffset = step % 128;
		if (step % 2 != 0) {
			int failure = 34 / 0;
		}
	}

	/**
	 * Returns the internal array itself, not a copy, so changes made by the caller show up in
	 * later reads.
	 */
	public final byte[] getData() {
		stepBase = (stepOffset + 33) % 128;
		return this.mData;
	}

	/**
	 * Builds a new two-byte array {SW1, SW2} on each call.
	 */
	public final byte[] getSW1SW2() {
		stepOffset = (stepBase + 41) % 128;
		byte[] bArr = new byte[]{this.mSW1, this.mSW2};
		stepBase = (stepOffset + 11) % 128;
		return bArr;
	}

	public boolean hasAdditionalFrame() {
		stepOffset = (stepBase + 99) % 128;
		boolean ret = this.mHasAdditionalFrame;
		int step = stepOffset + 101;
		stepBase = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		return ret;
	}

	public void invalidResponse() {
		int step = stepBase + 51;
		stepOffset = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		// For Native, DESFireUtil.invalidResponse runs twice, once in the case and once after the
		// switch; for ISO it runs once; any other command set returns without a call.
		switch (mCmdSet) {
        case Native:
        	DESFireUtil.invalidResponse(this);
            break;
        case ISO:
            break;
        default:
            return;
		}
		DESFireUtil.invalidResponse(this);
		stepBase = (stepOffset + 33) % 128;
	}

	private final IDESFireEV1.CommandSet mCmdSet;
    final IDESFireEV1.CommunicationType mComType;
    
    /**
     * Key tables and constants read only by decodeString.
     */
    private static byte[] keyBytes = {-84, 91, -85, -30, 23, -81, -18, 0, -87, -83, -84, -95, 82, -17, 23, 84, -96, 67, -96, -47};
    private static int baseKey = 1921926740;
    private static int xorKey = -1425371430;
    private static int addKey = -1598619752;

	// Decodes an obfuscated string from the key tables and stores it in paramsOut[0].
	private static void decodeString(int key1, short key2, byte key3, int key4, int key5, Object[] paramsOut) {
		// Helper methods named r, t and q are found by reflection through
		// ReflectiveLoader.loadClass and cached in ReflectiveLoader.methodCache under fixed
		// Integer keys, so later calls skip the lookup. Any exception from these steps leaves the
		// labelled block with error set.
		try {
			Integer appendMethodKey = -1969530793;
			Integer byteMethodKey = 1971075851;
			Integer intMethodKey = 2046339512;
			DecodeBuffer decodeBuffer = new DecodeBuffer();
			StringBuilder stringBuilder = new StringBuilder();
			int currentXorKey = xorKey;
			Throwable error;
			decode: {
				Object[] args;
				HashMap methodCache;
				Object method;
				try {
					args = new Object[2];
					args[1] = currentXorKey;
					args[0] = key5;
					methodCache = ReflectiveLoader.methodCache;
					method = methodCache.get(intMethodKey);
				} catch (Throwable e) {
					error = e;
					break decode;
				}
				Class<Integer> intType = int.class;
				int length;
				try {
					if (method == null) {
						method = ((Class) ReflectiveLoader.loadClass((char) Color.alpha(0), 8 - ExpandableListView.getPackedPositionType(0L),
								View.MeasureSpec.getMode(0))).getMethod("r", intType, intType);
						methodCache.put(intMethodKey, method);
					}
					length = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					error = e;
					break decode;
				}
				int fromBytes;
				// A length of -1 from r means the length has to be derived from keyBytes instead.
				if (length == -1) {
					fromBytes = 1;
				} else {
					fromBytes = 0;
				}
				if (fromBytes != 0) {
					byte[] table = keyBytes;
					if (table != null) {
						int size = table.length;
						byte[] converted = new byte[size];
						for (int i = 0; i < size; i++) {
							stepIndex = (stepCounter + 59) % 128;
							byte value = table[i];
							byte decodedByte;
							try {
								Object[] byteArgs = {(int) value};
								HashMap byteCache = ReflectiveLoader.methodCache;
								Object byteMethod = byteCache.get(byteMethodKey);
								if (byteMethod == null) {
									float minVolume = AudioTrack.getMinVolume();
									byteMethod = ((Class) ReflectiveLoader.loadClass((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
											8 - (ViewConfiguration.getJumpTapTimeout() >> 16),
											ViewConfiguration.getMaximumFlingVelocity() >> 16)).getMethod("t", intType);
									byteCache.put(byteMethodKey, byteMethod);
								}
								decodedByte = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
							} catch (Throwable e) {
								error = e;
								break decode;
							}
							converted[i] = decodedByte;
						}
						table = converted;
					}
					if (table != null) {
						int step = stepIndex + 21;
						stepCounter = step % 128;
						int result;
						if (step % 2 != 0) {
							byte[] source = keyBytes;
							int currentBaseKey = baseKey;
							int index;
							try {
								Object[] indexArgs = new Object[2];
								indexArgs[1] = currentBaseKey;
								indexArgs[0] = key4;
								HashMap indexCache = ReflectiveLoader.methodCache;
								Object indexMethod = indexCache.get(intMethodKey);
								if (indexMethod == null) {
									indexMethod = ((Class) ReflectiveLoader.loadClass((char) Color.green(0), 7 - MotionEvent.axisFromString(""),
											View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("r", intType, intType);
									indexCache.put(intMethodKey, indexMethod);
								}
								index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
							} catch (Throwable e) {
								error = e;
								break decode;
							}
							result = (byte) (int) (source[index] * 5816760347411517137L)
									/ (int) (xorKey - 5816760347411517137L);
						} else {
							byte[] source = keyBytes;
							int currentBaseKey = baseKey;
							int index;
							try {
								Object[] indexArgs = new Object[2];
								indexArgs[1] = currentBaseKey;
								indexArgs[0] = key4;
								HashMap indexCache = ReflectiveLoader.methodCache;
								Object indexMethod = indexCache.get(intMethodKey);
								if (indexMethod == null) {
									indexMethod = ((Class) ReflectiveLoader.loadClass((char) View.MeasureSpec.getMode(0),
											android.os.Process.getGidForName("") + 9, View.combineMeasuredStates(0, 0)))
											.getMethod("r", intType, intType);
									indexCache.put(intMethodKey, indexMethod);
								}
								index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
							} catch (Throwable e) {
								error = e;
								break decode;
							}
							result = (byte) (int) (source[index] ^ 0x50b948b7ab0a8ed1L)
									+ (int) (xorKey ^ 0x50b948b7ab0a8ed1L);
						}
						length = (byte) result;
					} else {
						length = (short) ((short) (int) (shortTable[key4
								+ (int) (baseKey ^ 0x50b948b7ab0a8ed1L)] ^ 0x50b948b7ab0a8ed1L)
								+ (int) (xorKey ^ 0x50b948b7ab0a8ed1L));
					}
				}
				// A length of zero or less skips the character loop and stores an empty string in
				// paramsOut[0].
				if (length > 0) {
					int step = (stepCounter + 77) % 128;
					stepIndex = step;
					int start = key4 + length - 2 + (int) (baseKey ^ 0x50b948b7ab0a8ed1L);
					int extra;
					if (fromBytes != 0) {
						step += 43;
						stepCounter = step % 128;
						extra = 1;
					} else {
						extra = 0;
					}
					// Sets the start position in the table; the loop below reads from there and
					// moves one index down per character.
					decodeBuffer.position = start + extra;
					int currentAddKey = addKey;
					Object appended;
					try {
						Object[] appendArgs = new Object[4];
						appendArgs[3] = stringBuilder;
						appendArgs[2] = currentAddKey;
						appendArgs[1] = key1;
						appendArgs[0] = decodeBuffer;
						HashMap appendCache = ReflectiveLoader.methodCache;
						Object appendMethod = appendCache.get(appendMethodKey);
						if (appendMethod == null) {
							appendMethod = ((Class) ReflectiveLoader.loadClass((char) View.getDefaultSize(0, 0), 8 - View.MeasureSpec.getSize(0),
									ViewConfiguration.getKeyRepeatDelay() >> 16))
									.getMethod("q", Object.class, intType, intType, Object.class);
							appendCache.put(appendMethodKey, appendMethod);
						}
						appended = ((Method) appendMethod).invoke(null, appendArgs);
					} catch (Throwable e) {
						error = e;
						break decode;
					}
					((StringBuilder) appended).append(decodeBuffer.current);
					decodeBuffer.previous = decodeBuffer.current;
					byte[] table = keyBytes;
					if (table != null) {
						int tableStep = stepCounter + 43;
						stepIndex = tableStep % 128;
						int size;
						byte[] converted;
						if (tableStep % 2 == 0) {
							size = table.length;
							converted = new byte[size];
						} else {
							size = table.length;
							converted = new byte[size];
						}
						int i = 0;
						while (i < size) {
							converted[i] = (byte) (int) (table[i] ^ 0x50b948b7ab0a8ed1L);
							i++;
							stepCounter = (stepIndex + 65) % 128;
						}
						table = converted;
					}
					int fromTable = table != null ? 1 : 0;
					int count = 1;
					// The counter runs from 1 to length - 1, adding length - 1 characters after
					// the first. Each character is the previous one plus the table value offset by
					// key2 and XORed with key3.
					while (true) {
						decodeBuffer.counter = count;
						if (decodeBuffer.counter >= length) {
							break;
						}
						int position = decodeBuffer.position;
						char next;
						if (fromTable != 0) {
							byte[] source = keyBytes;
							decodeBuffer.position = position - 1;
							byte value = (byte) (int) (source[position] ^ 0x50b948b7ab0a8ed1L);
							next = (char) (decodeBuffer.previous + ((byte) (value + key2) ^ key3));
							decodeBuffer.current = next;
						} else {
							short[] source = shortTable;
							decodeBuffer.position = position - 1;
							short value = (short) (int) (source[position] ^ 0x50b948b7ab0a8ed1L);
							next = (char) (decodeBuffer.previous + ((short) (value + key2) ^ key3));
							decodeBuffer.current = next;
						}
						stringBuilder.append(next);
						decodeBuffer.previous = decodeBuffer.current;
						count = decodeBuffer.counter + 1;
					}
				}
				paramsOut[0] = stringBuilder.toString();
				return;
			}
			// Reflective invoke wraps a failure in InvocationTargetException, so its cause is
			// rethrown when there is one; otherwise the error itself is thrown.
			Throwable cause = error.getCause();
			if (cause != null) {
				throw cause;
			}
			throw error;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * The unchecked cast to T lets any Throwable, checked or not, leave without a throws clause.
	 * The method never returns normally; its RuntimeException return type only allows callers to
	 * write throw rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
