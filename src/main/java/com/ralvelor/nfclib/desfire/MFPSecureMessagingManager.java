/*
 * Keeps one process-wide record of a MIFARE Plus/DESFire card session: the authentication state,
 * the session data (key number, IV and keys), and the secure-messaging object that later commands
 * are routed through. Setup takes two calls per mode. For AES, initiateAESSecureMessaging stores
 * the key number and IV, then setAESSessionKeysAndCryptoGram adds the session keys and switches to
 * AES mode. For LRP, initiateLRPSecureMessaging does the whole setup, while
 * initializeNonFirstLRPSecureMessaging re-keys an existing session.
 * resetAuthStateAndClearSecureSessionData, also called after a change of the active key, returns
 * everything to the unauthenticated state.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.decoder.runtime.ByteCursor;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.AesEcbCryptoGram;
import unnamed.Logger4;
import unnamed.ReflectiveLoader;

/**
 * Callers reach the shared object through getIns(), while the public constructor still allows
 * separate objects with their own state.
 */
final class MFPSecureMessagingManager {
	private static final String TAG;

	/**
	 * Built in the static initializer after TAG, so getIns() returns it once the class is loaded.
	 */
	private static final MFPSecureMessagingManager instance;

	private Logger4 mLogger;

	/**
	 * Starts as NoAuth, and only the AES and LRP setup paths move it to an authenticated mode.
	 */
	private MFPCard.AuthState authState = MFPCard.AuthState.NoAuth;
	/**
	 * Stays null until an initiate call runs and becomes null again on reset; the second-stage
	 * setters do nothing while it is null.
	 */
	private MFPSecureSessionData mSecureSessionData;
	/**
	 * Starts as a no-op strategy so callers can read it before authenticating without a null
	 * check.
	 */
	private IMFPSecureMessagingType secureMessagingType = new NoSecureMessaging();

	public static MFPSecureMessagingManager getIns() {
		int i = readerState + 35;
		exchangeState = i % 128;
		if (i % 2 == 0) {
			MFPSecureMessagingManager manager = instance;
			int i1 = 98 / 0;
			return manager;
		}
		return instance;
	}

    public MFPSecureMessagingManager() {
    }

	public final MFPCard.AuthState getAuthState() {
		int i = readerState;
		MFPCard.AuthState authState2 = authState;
		exchangeState = (i + 69) % 128;
		return authState2;
	}

	/**
	 * Reads the key number from the current session, so it reports the key used by the last
	 * initiate call.
	 */
	public final int getCurrentAuthenticationKeyIndex() {
		int i = readerState;
		int i2 = i + 77;
		exchangeState = i2 % 128;
		int i3 = i2 % 2;
		MFPSecureSessionData mFPSecureSessionData = mSecureSessionData;
		if (i3 == 0) {
			int i4 = 49 / 0;
			if (mFPSecureSessionData != null) {
				return mFPSecureSessionData.getKeyNumber();
			}
		} else if (mFPSecureSessionData != null) {
			return mFPSecureSessionData.getKeyNumber();
		}
		int i5 = i + 71;
		exchangeState = i5 % 128;
		if (i5 % 2 == 0) {
			int i6 = 71 / 0;
		}
		// Without session data there is no key, so -1 is returned to mark that state, which valid
		// key numbers never use.
		return -1;
	}

	public final IMFPSecureMessagingType getSecureMessagingType() {
		int i = readerState + 53;
		exchangeState = i % 128;
		int i2 = i % 2;
		IMFPSecureMessagingType iMFPSecureMessagingType = secureMessagingType;
		if (i2 == 0) {
			throw null;
		}
		return iMFPSecureMessagingType;
	}

	/**
	 * Switches an existing session to LRP with a new device key and leaves the key number in
	 * place; it needs an earlier initiate call.
	 */
	public final void initializeNonFirstLRPSecureMessaging(byte[] deviceKey, AesEcbCryptoGram aesCalculator) {
		int i = readerState + 15;
		int i2 = i % 128;
		exchangeState = i2;
		int i3 = i % 2;
		MFPSecureSessionData mFPSecureSessionData = mSecureSessionData;
		if (i3 == 0) {
			throw null;
		}
		// With no session to update, the call returns and leaves the mode and strategy as they
		// were.
		if (mFPSecureSessionData == null) {
			i2 += 91;
			readerState = i2 % 128;
			return;
		}
		authState = MFPCard.AuthState.LRPAuthMode;
		mFPSecureSessionData.setSecureSessionMasterKeyLRP(deviceKey);
		// Unlike initiateLRPSecureMessaging, this path does not set the encryption/decryption
		// counter on the new LRP object.
		secureMessagingType = new MFPLRPSecureMessaging(mSecureSessionData, aesCalculator);
	}

	/**
	 * First half of AES setup: it records only the key number and IV and leaves authState
	 * unchanged, so isAuthenticated stays false until setAESSessionKeysAndCryptoGram finishes the
	 * setup.
	 */
	public final void initiateAESSecureMessaging(int keyNumber, byte[] sessionIV) {
		// Any earlier session object is dropped here, even one that was already authenticated.
		mSecureSessionData = new MFPSecureSessionData(keyNumber, sessionIV);
		int i = readerState + 79;
		exchangeState = i % 128;
		if (i % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Sets up LRP in one call: new session data, LRP mode, and a fresh LRP strategy.
	 */
	public final void initiateLRPSecureMessaging(int keyNumber, byte[] authKey, byte[] deviceKey, AesEcbCryptoGram aesCalculator) {
		mSecureSessionData = new MFPSecureSessionData(keyNumber, authKey, deviceKey);
		authState = MFPCard.AuthState.LRPAuthMode;
		// The encryption/decryption counter is set to 1 for a newly started session.
		secureMessagingType = new MFPLRPSecureMessaging(mSecureSessionData, aesCalculator).initializeEncryptionDecryptionCounterBy(1);
		exchangeState = (readerState + 71) % 128;
	}

	/**
	 * Treats every state except NoAuth and Unknown as authenticated, so AES and LRP modes both
	 * return true.
	 */
	public final boolean isAuthenticated() {
		int i = exchangeState + 61;
		readerState = i % 128;
		int i2 = i % 2;
		MFPCard.AuthState authState2 = authState;
		if (i2 != 0) {
			throw null;
		}
		if (authState2 != MFPCard.AuthState.NoAuth) {
			readerState = (exchangeState + 67) % 128;
			if (authState2 != MFPCard.AuthState.Unknown) {
				exchangeState = (readerState + 59) % 128;
				readerState = (exchangeState + 101) % 128;
				return true;
			}
		}
		return false;
	}

	/**
	 * After a key change, the session can only be kept if it was set up with a different key.
	 */
	public final void onChangeKeySuccessful(int keyNumber) {
		int i = exchangeState;
		readerState = (i + 53) % 128;
		MFPSecureSessionData mFPSecureSessionData = mSecureSessionData;
		if (mFPSecureSessionData != null) {
			i += 47;
			readerState = i % 128;
			// A match means the key this session used has just been replaced, so its session keys
			// no longer hold and the state is cleared.
			if (mFPSecureSessionData.getKeyNumber() == keyNumber) {
				int i2 = readerState + 87;
				exchangeState = i2 % 128;
				if (i2 % 2 == 0) {
					resetAuthStateAndClearSecureSessionData();
					int i3 = 79 / 0;
				} else {
					resetAuthStateAndClearSecureSessionData();
				}
			}
		}
	}

    /**
     * Puts all three fields back to the same values they start with, so the manager behaves as if
     * no authentication had happened.
     */
    public final void resetAuthStateAndClearSecureSessionData() {
        authState = MFPCard.AuthState.NoAuth;
        secureMessagingType = new NoSecureMessaging();
        mSecureSessionData = null;
        int i = (exchangeState + 95) % 128;
        readerState = i;
        if (i % 2 == 0) {
            return;
        }
        int i2 = 33 / 0;
    }

	/**
	 * Second half of AES setup, after initiateAESSecureMessaging; aesCalculator2 is given to both
	 * the session keys and the strategy, aesCalculator only to the strategy.
	 */
	public final void setAESSessionKeysAndCryptoGram(byte[] am, byte[] sessionIV, AesEcbCryptoGram aesCalculator, AesEcbCryptoGram aesCalculator2) {
		exchangeState = (readerState + 49) % 128;
		MFPSecureSessionData mFPSecureSessionData = mSecureSessionData;
		// Called without an initiated session, it returns and leaves the state at NoAuth.
		if (mFPSecureSessionData == null) {
			return;
		}
		authState = MFPCard.AuthState.AESAuthMode;
		mFPSecureSessionData.setSecureSessionKeys(aesCalculator2, am, sessionIV);
		// The strategy is built after the session keys are set on the session data it receives.
		secureMessagingType = new MFPAESSecureMessaging(mSecureSessionData, aesCalculator, aesCalculator2);
		readerState = (exchangeState + 59) % 128;
	}

    private static int sequenceState = 0;
    private static int readerState;
    private static int sequenceBase = 1;
    private static char[] charTable = null;
    private static int exchangeState = 1;

    static {
        // Must run before decodeString, which reads charTable; the field initializer above has
        // already set it to null.
        MFPSecureMessagingManager.initCharTable();
        int[] params = {};
        Object[] args = new Object[1];
        MFPSecureMessagingManager.decodeString(false, params, "", args);

        // decodeString returns its result through args[0], which is interned for use as the tag.
        TAG = ((String) args[0]).intern();
        instance = new MFPSecureMessagingManager();
        exchangeState = (readerState + 103) % 128;
    }

    // Decodes a protected string from the character table into out[0]; the per-character
    // transformations are looked up reflectively and cached by key.
    private static void decodeString(final boolean reverse, final int[] params, final String s, final Object[] out) {
        try {
            Object source = s;
            Integer stepKey = -347831413;
            Integer secondModeKey = -124124150;
            Integer firstModeKey = 1508332103;
            Integer tableKey = 1969586301;
            int i = sequenceBase + 71;
            sequenceState = i % 128;
            if (i % 2 != 0) {
                int i1 = 89 / 0;
                if (s != null) {
                    source = s.getBytes("ISO-8859-1");
                    sequenceState = (sequenceBase + 19) % 128;
                }
            } else if (s != null) {
                source = s.getBytes("ISO-8859-1");
                sequenceState = (sequenceBase + 19) % 128;
            }
            // Holds the ISO-8859-1 bytes of s, or null when s is null, in which case the
            // per-character transform below is skipped.
            byte[] bytes = (byte[]) source;
            final ByteCursor byteCursor = new ByteCursor();
            // params gives offset and length of the slice taken from the table, a shift subtracted
            // from every character, and a rotation count.
            final int offset = params[0];
            final int length = params[1];
            final int shift = params[2];
            final int rotation = params[3];
            char[] temp = MFPSecureMessagingManager.charTable;
            Class<Integer> intType = int.class;
            // Each table character is first passed through a static int-to-char method loaded by
            // reflection and cached in ReflectiveLoader.methodCache under tableKey, so the lookup
            // happens once per key.
            if (temp != null) {
                int tableLength = temp.length;
                final char[] array2 = new char[tableLength];
                int index = 0;
                while (index < tableLength) {
                    int i2 = sequenceBase + 9;
                    sequenceState = i2 % 128;
                    if (i2 % 2 != 0) {
                        Object[] callArgs = {(int) temp[index]};
                        HashMap cache = ReflectiveLoader.methodCache;
                        Object method = cache.get(tableKey);
                        if (method == null) {
                            method = ((Class) ReflectiveLoader.invokeInstanceMethod((char) View.resolveSize(0, 0),
                                    8 - (ViewConfiguration.getEdgeSlop() >> 16), KeyEvent.normalizeMetaState(0)))
                                    .getMethod("", intType);
                            cache.put(tableKey, method);
                        }
                        array2[index] = (Character) ((Method) method).invoke(null, callArgs);
                        index %= 0;
                    } else {
                        Object[] callArgs = {(int) temp[index]};
                        HashMap cache = ReflectiveLoader.methodCache;
                        Object method = cache.get(tableKey);
                        if (method == null) {
                            method = ((Class) ReflectiveLoader.invokeInstanceMethod((char) TextUtils.getOffsetAfter("", 0),
                                    (byte) KeyEvent.getModifierMetaStateMask() + 9,
                                    (byte) KeyEvent.getModifierMetaStateMask() + 1)).getMethod("", intType);
                            cache.put(tableKey, method);
                        }
                        array2[index] = (Character) ((Method) method).invoke(null, callArgs);
                        index++;
                    }
                }
                temp = array2;
            }
            // Copies length characters from the table starting at offset; the result always has
            // exactly length characters.
            final char[] array = new char[length];
            System.arraycopy(temp, offset, array, 0, length);
            char[] temp2 = array;
            if (bytes != null) {
                final char[] array3 = new char[length];
                byteCursor.position = 0;
                char c = '\0';
                while (byteCursor.position < length) {
                    int position = byteCursor.position;
                    HashMap cache = ReflectiveLoader.methodCache;
                    Object[] callArgs = new Object[2];
                    callArgs[1] = (int) c;
                    callArgs[0] = (int) temp2[position];
                    // The byte at the same index chooses one of two cached two-argument methods,
                    // and each gets the table character together with the previous output
                    // character c, which starts at zero.
                    if (bytes[position] == 1) {
                        Object method = cache.get(firstModeKey);
                        if (method == null) {
                            char kind = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectiveLoader.invokeInstanceMethod(kind,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 7,
                                    Color.alpha(0))).getMethod("", intType, intType);
                            cache.put(firstModeKey, method);
                        }
                        array3[position] = (Character) ((Method) method).invoke(null, callArgs);
                    } else {
                        Object method = cache.get(secondModeKey);
                        if (method == null) {
                            char kind = (char) View.resolveSize(0, 0);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class) ReflectiveLoader.invokeInstanceMethod(kind,
                                    9 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1))
                                    .getMethod("", intType, intType);
                            cache.put(secondModeKey, method);
                        }
                        array3[position] = (Character) ((Method) method).invoke(null, callArgs);
                    }
                    // Keeps this output character so the next position depends on it; the stepper
                    // method then advances byteCursor.position, which ends the loop once it
                    // reaches length.
                    c = array3[byteCursor.position];
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = byteCursor;
                    stepArgs[0] = byteCursor;
                    Object stepMethod = cache.get(stepKey);
                    if (stepMethod == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        stepMethod = ((Class) ReflectiveLoader.invokeInstanceMethod(
                                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                8 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                ViewConfiguration.getLongPressTimeout() >> 16))
                                .getMethod("", Object.class, Object.class);
                        cache.put(stepKey, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                }
                temp2 = array3;
            }
            // A rotation of zero or less leaves the characters in place.
            if (rotation > 0) {
                int i3 = sequenceBase + 109;
                sequenceState = i3 % 128;
                if (i3 % 2 != 0) {
                    final char[] array4 = new char[length];
                    System.arraycopy(temp2, 1, array4, 0, length);
                    System.arraycopy(array4, 1, temp2, length << rotation, rotation);
                    System.arraycopy(array4, rotation, temp2, 0, length - rotation);
                } else {
                    final char[] array5 = new char[length];
                    // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes
                    // "cdeab", since the first two characters move to the end.
                    System.arraycopy(temp2, 0, array5, 0, length);
                    System.arraycopy(array5, 0, temp2, length - rotation, rotation);
                    System.arraycopy(array5, rotation, temp2, 0, length - rotation);
                }
            }
            char[] separatedNumber = temp2;
            // Reversal comes after rotation, so "cdeab" would then become "baedc".
            if (reverse) {
                final char[] array6 = new char[length];
                byteCursor.position = 0;
                while (byteCursor.position < length) {
                    array6[byteCursor.position] = temp2[length - byteCursor.position - 1];
                    byteCursor.position++;
                }
                separatedNumber = array6;
            }
            // Lowers every character code by the shift, for example 'd' with shift 3 becomes 'a'.
            if (shift > 0) {
                byteCursor.position = 0;
                while (byteCursor.position < length) {
                    separatedNumber[byteCursor.position] -= params[2];
                    byteCursor.position++;
                }
            }
            out[0] = new String(separatedNumber);
        } catch (Throwable thrown) {
            // Uses the cause when there is one, so an exception thrown by a method called through
            // reflection reaches the caller without its wrapper.
            Throwable cause = thrown.getCause();
            throw MFPSecureMessagingManager.<RuntimeException>rethrow(cause != null ? cause : thrown);
        }
    }

    /**
     * Sets the table that decodeString slices and transforms; the static block calls it first.
     */
    public static void initCharTable() {
        MFPSecureMessagingManager.charTable = new char[]{};
    }


	/**
	 * The unchecked cast is erased, so any Throwable, checked ones included, is thrown without
	 * being declared; the RuntimeException return type lets callers write throw rethrow(...).
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
		throw (T) th;
	}
}
