/*
 * Serializes DESFire EV3C PICC configuration settings into the byte array for one option, adding
 * an NUID flag to the inherited EV3 fields. setEnableNUID stores the flag and resets option to
 * 0x00. toByteArray then switches on option, writing the option byte first and that option's
 * payload after it. Static counters shared by all instances advance modulo 128 on these calls, and
 * their parity picks between some branches. When ATQA data has the wrong length, decryptString
 * builds a message string through cached reflective methods, and ErrorReporter2 receives it.
 */
package com.ralvelor.nfclib.desfire;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.decoding.state.DecodeBuffer2;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.ByteConverter;
import unnamed.ErrorReporter2;
import unnamed.ReflectiveLoader;

/**
 * Inherits option and the other payload fields that toByteArray reads; only enableNUID is declared
 * here.
 */
public class EV3CPICCConfigurationSettings extends EV3PICCConfigurationSettings {

	/**
	 * Read only by the 0x00 branch, where false clears the 0x40 bit of the flags byte.
	 */
	boolean enableNUID;

    /**
     * Static counters shared by every instance, updated without synchronization; each update keeps
     * them in 0..127 through % 128.
     */
    private static int sequenceA;
    private static int sequenceB = 1;

    /**
     * Second counter pair; toByteArray and setEnableNUID write each from the other.
     */
    private static int stateIndex;
    private static int stateSeed = 1;
    /**
     * Lookup table for decryptString, addressed as multiplier * literal + offset; each entry is
     * first passed through the reflective char-mapping method.
     */
    private static char[] charTable = {};
    /**
     * Passed through the same mapping to give literal, the row width used for table indexing.
     */
    private static char keyChar = '\u2fb3';

    /**
     * Decodes an obfuscated string and stores the result in out[0].
     */
    private static void decryptString(byte key, String encrypted, int mode, Object[] out) {
        // All work sits in this try, so any Throwable, checked or not, leaves through rethrow
        // unchanged.
        try {
            // cache keys of the resolved decoder methods
            Integer pairIndexKey = -1703976148;
            Integer pairMatchKey = 1553005573;
            Integer charMapKey = 1970897105;
            // A null input gives a null array, and the pair loop then fails when it reads from it.
            char[] chars = encrypted != null ? encrypted.toCharArray() : null;
            DecodeBuffer2 buffer = new DecodeBuffer2();
            char[] table = charTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            // Each reflective call that fails stores its Throwable and breaks out of this block to
            // the unwrapping code after it.
            decode: {
                if (table != null) {
                    char[] mapped = new char[table.length];
                    int index = 0;
                    while (index < table.length) {
                        char mappedChar;
                        try {
                            Object[] args = {(int) table[index]};
                            HashMap cache = ReflectiveLoader.methodCache;
                            // Resolved methods are cached in ReflectiveLoader.methodCache under
                            // fixed keys, so each lookup runs once per process.
                            Object method = cache.get(charMapKey);
                            if (method == null) {
                                char first = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                int second = 8 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                float complex = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectiveLoader.resolveClass(first, second,
                                        complex > 0.0F ? 1 : (complex == 0.0F ? 0 : -1))).getMethod("", intType);
                                cache.put(charMapKey, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[index] = mappedChar;
                        index++;
                    }
                    // From here on the mapped copy is used, and the static charTable itself is not
                    // changed.
                    table = mapped;
                }
                char literal;
                try {
                    Object[] args = {(int) keyChar};
                    HashMap cache = ReflectiveLoader.methodCache;
                    Object method = cache.get(charMapKey);
                    if (method == null) {
                        long uptime = SystemClock.uptimeMillis();
                        method = ((Class) ReflectiveLoader.resolveClass((char) ((uptime < 0L ? -1 : (uptime == 0L ? 0 : 1)) - 1),
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 8, TextUtils.indexOf("", "", 0)))
                                .getMethod("", intType);
                        cache.put(charMapKey, method);
                    }
                    literal = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                char[] decoded = new char[mode];
                int length;
                // An odd mode handles its last character alone by subtracting key. For example,
                // mode 5 gives length 4, so index 4 is done here and pairs (0,1) and (2,3) are
                // done below.
                if (mode % 2 != 0) {
                    length = mode - 1;
                    decoded[length] = (char) (chars[length] - key);
                    sequenceB = (sequenceA + 73) % 128;
                } else {
                    length = mode;
                }
                if (length > 1) {
                    sequenceB = (sequenceA + 29) % 128;
                    buffer.index = 0;
                    while (buffer.index < length) {
                        buffer.firstChar = chars[buffer.index];
                        buffer.secondChar = chars[buffer.index + 1];
                        // Equal characters in a pair skip the table and are only shifted down by
                        // key.
                        if (buffer.firstChar == buffer.secondChar) {
                            sequenceA = (sequenceB + 1) % 128;
                            decoded[buffer.index] = (char) (chars[buffer.index] - key);
                            decoded[buffer.index + 1] = (char) (chars[buffer.index + 1] - key);
                        } else {
                            int pairMatch;
                            try {
                                Object[] args = {buffer, buffer, (int) literal, buffer, buffer, (int) literal,
                                        buffer, buffer, (int) literal, buffer, buffer, (int) literal, buffer};
                                HashMap cache = ReflectiveLoader.methodCache;
                                Object method = cache.get(pairMatchKey);
                                if (method == null) {
                                    method = ((Class) ReflectiveLoader.resolveClass((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                            TextUtils.indexOf("", "", 0) + 8, ViewConfiguration.getTouchSlop() >> 8))
                                            .getMethod("", Object.class, Object.class, intType, Object.class, Object.class,
                                                    intType, Object.class, Object.class, intType, Object.class, Object.class,
                                                    intType, Object.class);
                                    cache.put(pairMatchKey, method);
                                }
                                pairMatch = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            // Three cases follow: a match with offsetA takes a reflectively
                            // computed index, equal multipliers shift both offsets through
                            // ByteConverter.shiftIndex, and otherwise the two offsets swap between
                            // the two characters.
                            if (pairMatch == buffer.offsetA) {
                                sequenceB = (sequenceA + 83) % 128;
                                int tableIndex;
                                try {
                                    Object[] args = {buffer, buffer, (int) literal, (int) literal, buffer, buffer,
                                            (int) literal, (int) literal, buffer, (int) literal, buffer};
                                    HashMap cache = ReflectiveLoader.methodCache;
                                    Object method = cache.get(pairIndexKey);
                                    if (method == null) {
                                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        char first = (char) (1 - (zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1)));
                                        int second = (KeyEvent.getMaxKeyCode() >> 16) + 8;
                                        float complex = TypedValue.complexToFloat(0);
                                        method = ((Class) ReflectiveLoader.resolveClass(first, second,
                                                complex > 0.0F ? 1 : (complex == 0.0F ? 0 : -1)))
                                                .getMethod("", Object.class, Object.class, intType, intType, Object.class,
                                                        Object.class, intType, intType, Object.class, intType, Object.class);
                                        cache.put(pairIndexKey, method);
                                    }
                                    tableIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                // tableIndex comes from the third resolved method; the second
                                // character uses row multiplierB and column offsetA.
                                decoded[buffer.index] = table[tableIndex];
                                decoded[buffer.index + 1] = table[buffer.offsetA + (buffer.multiplierB * literal)];
                            } else if (buffer.multiplierA == buffer.multiplierB) {
                                int previousOffsetB = buffer.offsetB;
                                buffer.offsetB = ByteConverter.shiftIndex(previousOffsetB, literal, 1, literal);
                                int previousOffsetA = buffer.offsetA;
                                buffer.offsetA = ByteConverter.shiftIndex(previousOffsetA, literal, 1, literal);
                                decoded[buffer.index] = table[(buffer.multiplierA * literal) + buffer.offsetB];
                                decoded[buffer.index + 1] = table[(buffer.multiplierB * literal) + buffer.offsetA];
                            } else {
                                decoded[buffer.index] = table[(buffer.multiplierA * literal) + buffer.offsetA];
                                decoded[buffer.index + 1] = table[(buffer.multiplierB * literal) + buffer.offsetB];
                            }
                        }
                        buffer.index += 2;
                    }
                }
                // A final pass XORs each written character with one of two constants, chosen by
                // the parity of sequenceA + 69.
                int index = 0;
                while (index < mode) {
                    int step = sequenceA + 69;
                    sequenceB = step % 128;
                    if (step % 2 == 0) {
                        decoded[index] = (char) (32613 ^ decoded[index]);
                        index += 115;
                    } else {
                        decoded[index] = (char) (13722 ^ decoded[index]);
                        index++;
                    }
                }
                // The result goes back through out[0] because the method returns void.
                out[0] = new String(decoded);
                return;
            }
            // Reflective invoke wraps errors from the target method, so the cause is thrown when
            // there is one, and the failure itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

	/**
	 * Sets the NUID flag and selects the PICC-level option.
	 */
	public void setEnableNUID(boolean value) {
		// option becomes 0x00, so the next toByteArray writes the PICC-level flags byte that
		// carries the NUID bit.
		int state = stateIndex;
		enableNUID = value;
		option = (byte) 0x00;
		// Advances the shared counter from stateIndex, keeping it in 0..127.
		int next = state + 61;
		stateSeed = next % 128;
		if (next % 2 == 0) {
			int unused = 58 / 0;
		}
	}

	@Override
	public byte[] toByteArray() {
		int seed = stateSeed;
		int next = seed + 97;
		stateIndex = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		// i starts at 1 so the copies in the 0x01 and 0x02 cases write after the option byte at
		// index 0.
		int i = 1;
		// The flags byte starts with bit 0x40 set for NUID and drops to 0 when enableNUID is
		// false.
		byte s = 64;
		// Example for 0x00: NUID on, pcMandatory and useRandomID on, the rest off gives 0x40 |
		// 0x04 | 0x02 = 0x46, returned as {0x00, 0x46}.
		switch (option) {
		case (byte) 0x00:// Picc level
			if (!enableNUID) {
				s = 0;
			}
			if (authVCMandatory) {
				seed += 109;
				stateIndex = seed % 128;
				s |= 8;
			}
			if (pcMandatory) {
				s |= 4;
			}
			if (useRandomID) {
				// Legacy random ID sets 0x20 on top of the 0x02 random-ID bit, giving 0x22.
				s = (byte) (useLegacyRandomID ? s | 0x22 : s | 0x2);
			}
			// disableFormatCommand adds bit 0x01 as the last flag.
			return new byte[] { (byte) 0x00, disableFormatCommand ? (byte) (s | 0x1) : s };
		case (byte) 0x01: {
			// Layout: option byte 0x01, key bytes from index 1, and the key version fixed at index
			// 25; a 24-byte key fills indexes 1 to 24 exactly.
			byte[] bArray = new byte[26];
			bArray[0] = (byte) 0x01;
			while (i <= appDefaultKey.length) {
				int step = stateSeed + 17;
				stateIndex = step % 128;
				if (step % 2 != 0) {
					bArray[i] = appDefaultKey[i];
					i += 92;
				} else {
					// Source index i-1 into target index i puts key byte 0 at output byte 1, right
					// after the option byte.
					bArray[i] = appDefaultKey[i - 1];
					i++;
				}
			}
			bArray[25] = appDefaultKeyVersion;
			return bArray;
		}

		case (byte) 0x03:
			// The two SAK bytes follow the option byte unchanged.
			return new byte[] { (byte) 0x03, SAK1, SAK2 };

		case (byte) 0x04:
			return new byte[] { (byte) 0x04, 0, 0 };

		case (byte) 0x0c:
			// Only a 2-byte ATQA is accepted, giving {12, atqa[0], atqa[1]}; 12 is 0x0c written in
			// decimal.
			if (2 == atqa.length) {
				byte[] bArray = new byte[3];
				bArray[0] = (byte) 12;
				for (int i2 = 1; i2 <= atqa.length; i2++) {
					bArray[i2] = atqa[i2 - 1];
				}
				return bArray;
			} else {
				// For any other length a message string is built, interned and passed to
				// ErrorReporter2.report, and the method returns null instead of a payload.
				Object[] decrypted = new Object[1];
				decryptString((byte) (64 - View.combineMeasuredStates(0, 0)), "", 23 + (ViewConfiguration.getKeyRepeatTimeout() >> 16), decrypted);
				ErrorReporter2.report(((String) decrypted[0]).intern());
				return null;
			}
		case 0x02: {
            // Output is one byte longer than userDefinedATS to hold the option byte; an empty ATS
            // gives just {0x02}.
            byte[] userDefinedATSArray = new byte[userDefinedATS.length + 1];
            userDefinedATSArray[0] = (byte) 0x02;
            while (true) {
                if (i <= userDefinedATS.length) {
                    int step = stateSeed + 89;
                    stateIndex = step % 128;
                    if (step % 2 != 0) {
                        userDefinedATSArray[i] = userDefinedATS[i];
                        i += 108;
                    } else {
                        userDefinedATSArray[i] = userDefinedATS[i - 1];
                        i++;
                    }
                } else {
                    return userDefinedATSArray;
                }
            }
        }
		case 0x05:
			// Eleven bytes in all, with zeros at indexes 1, 3, 5, 7 and 8 between the capability
			// fields.
			return new byte[]{ (byte) 0x05, 0, vcTypeIdentifier, 0, pdCap1_2, 0,
					pdCap2_2, 0, 0, pdCap2_5, pdCap2_6 };
		case 0x06:
			// Priority order is vcIID, then isoDFName, then the DAM name pair; the first non-null
			// one is written as option byte, length byte, then the name from index 2.
			if (vcIID != null) {
				byte[] vciid = new byte[18];
				vciid[0] = (byte) 0x06;
				vciid[1] = (byte) vcIID.length;
				// An 18-byte buffer holds at most 16 name bytes after the two header bytes; a
				// longer name makes System.arraycopy throw IndexOutOfBoundsException.
				System.arraycopy(vcIID, 0, vciid, 2, vcIID.length);
				return vciid;
			} else if (isoDFName != null) {
				byte[] bArray = new byte[18];
				bArray[0] = (byte) 0x06;
				bArray[1] = (byte) isoDFName.length;
				System.arraycopy(isoDFName, 0, bArray, 2, isoDFName.length);
				return bArray;
			} else if (oldIsoDFNameForDamApplication != null
					&& newIsoDFNameForDamApplication != null) {
				// Only the new DAM name is written, though both names must be non-null to reach
				// this branch.
				byte[] isoDFName = newIsoDFNameForDamApplication;
				seed += 13;
				stateIndex = seed % 128;
				// The parity of the updated counter picks a 22- or 26-byte buffer; the header and
				// name are written the same way in both.
				if (seed % 2 != 0) {
					byte[] bArray = new byte[22];
					bArray[0] = (byte) 0x06;
					bArray[1] = (byte) isoDFName.length;
					System.arraycopy(isoDFName, 0, bArray, 2, isoDFName.length);
					return bArray;
				} else {
					byte[] bArray2 = new byte[26];
					bArray2[0] = (byte) 0x06;
					bArray2[1] = (byte) isoDFName.length;
					System.arraycopy(isoDFName, 0, bArray2, 2, isoDFName.length);
					return bArray2;
				}
			}
			// Option 0x06 with no name set yields null.
			return null;
		default:
			// Any option without a case here yields null rather than an exception.
			return null;
		}
	}

	// Throws a checked throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to the erased T is not checked at run time, so the original throwable
		// propagates unchanged. The method never returns, and its RuntimeException return type
		// lets callers write throw rethrow(th) so the compiler sees that path end.
		throw (T) thrown;
	}

}
