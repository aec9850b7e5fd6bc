/*
 * Hands out card-specific wrappers around a CacheHolder and classifies cards from their GetVersion
 * or FCI bytes. Most getters first test a CardTypeChecker flag; when the flag is off, they decode
 * a message with decipherBlocks or decipherChars, pass it to ErrorReporter.report and return null.
 * The isCard checks either read version bytes through getVersionFromDESFireCard or
 * getVersionFromNTag413Card, which retry over a reconnected reader with the ISO command set when
 * the reply is short, or take a byte array from the caller. Both decoders resolve helper methods
 * by reflection, cache them in ReflectiveLoader.cache, and depend on cipherKeys and charKey being
 * set by initCipherKeys in the static initializer. Nearly every method also steps the shared
 * static counters callCounter and callToggle modulo 128.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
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

import com.guard.cipher.BlockCipher;
import com.guard.cipher.CipherState;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.interfaces.ILogger;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.CacheHolder;
import unnamed.CardTypeChecker;
import unnamed.ErrorReporter;
import unnamed.ReflectiveLoader;

/**
 * Declares no instance fields, so every instance behaves alike; all state lives in the static
 * fields below and in ReflectiveLoader.cache.
 */
public class DESFireFactory {
	/**
	 * Stepped together with cipherToggle inside the two decoders; each write takes a sum modulo
	 * 128, so both stay in 0..127.
	 */
	private static int cipherCounter;
	private static int cipherToggle = 1;
	/**
	 * Passed as the second int argument to the reflected per-character method in decipherChars, so
	 * every character of a decode uses the same value.
	 */
	private static int charKey;
	/**
	 * callCounter and callToggle are written by the public methods, each as the other plus a
	 * constant modulo 128, so they stay in 0..127 and carry over from one call to the next.
	 */
	private static int callCounter;
	/**
	 * Round key table for decipherBlocks; it is unmasked into a fresh array on every decode, so
	 * this array itself is never reordered. Entries 16 and 17 are read after the rounds, so the
	 * table needs at least 18 entries.
	 */
	private static int[] cipherKeys;
	/**
	 * Compared by isCardNTag413DNA against the first seven bytes of a version reply; Arrays.equals
	 * needs equal length as well as equal content.
	 */
	private static final byte[] NTAG413_VERSION;
	/**
	 * Created lazily by getInstance and then handed out on every later call while DESFire is
	 * enabled.
	 */
	private static DESFireFactory instance;
	private static int callToggle;

	static {
		callToggle = 1;
		// Must run before any decode, because decipherBlocks reads cipherKeys.length
		// unconditionally and decipherChars passes charKey to each character step.
		initCipherKeys();
		NTAG413_VERSION = new byte[] {};
		instance = null;
		final int step = callCounter + 29;
		callToggle = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
	}

	// Decodes an encoded string from pairs of ints with the round keys in cipherKeys.
	private static void decipherBlocks(final int[] data, final int length, final Object[] result) {
		// Each Integer is the cache key of one reflected helper: unmasking one key, one cipher
		// round, and advancing state.index. A lookup falls back to ReflectiveLoader.loadClass and
		// getMethod only when the cache has no entry, then stores the result, so later decodes
		// skip reflection.
		try {
			final Integer roundMethodKey = 293629191;
			final Integer advanceMethodKey = 199888556;
			final Integer unmaskMethodKey = 1970688568;
			final BlockCipher state = new BlockCipher();
			// block holds the four 16-bit halves of one 64-bit block. chars gets two slots per
			// input int, and only its first length chars become the result; for example, four ints
			// give 8 chars, and a length of 7 keeps 7 of them.
			final char[] block = new char[4];
			final char[] chars = new char[data.length * 2];
			int[] source = cipherKeys;
			final Class<Integer> intType = int.class;
			Throwable failure;
			// Any reflective failure sets failure and leaves this block, jumping to the unwrapping
			// code after it; a normal decode returns from inside.
			failed: {
				// First pass: runs every key through the reflected int-to-int unmask method into a
				// new array; only its length is used later.
				if (source != null) {
					final int count = source.length;
					final int[] unmasked = new int[count];
					int index = 0;
					while (index < count) {
						final int step = cipherCounter + 89;
						cipherToggle = step % 128;
						if (step % 2 == 0) {
							final int key = source[index];
							int value;
							try {
								final Object[] args = {key};
								final HashMap cache = ReflectiveLoader.cache;
								Object method = cache.get(unmaskMethodKey);
								if (method == null) {
									method = ((Class) ReflectiveLoader.loadClass((char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
											7 - TextUtils.lastIndexOf("", '0'), -1 - TextUtils.lastIndexOf("", '0')))
											.getMethod("", intType);
									cache.put(unmaskMethodKey, method);
								}
								value = (Integer) ((Method) method).invoke(null, args);
							} catch (Throwable e) {
								failure = e;
								break failed;
							}
							unmasked[index] = value;
							index /= 0;
							continue;
						}
						// Normal path of the first pass: the unmasked key goes into the same slot,
						// and index moves one step.
						final int key = source[index];
						int value;
						try {
							final Object[] args = {key};
							final HashMap cache = ReflectiveLoader.cache;
							Object method = cache.get(unmaskMethodKey);
							if (method == null) {
								final long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
								method = ((Class) ReflectiveLoader.loadClass((char) (-1
										- (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
										8 - (android.os.Process.myPid() >> 22),
										ViewConfiguration.getKeyRepeatDelay() >> 16)).getMethod("", intType);
								cache.put(unmaskMethodKey, method);
							}
							value = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable e) {
							failure = e;
							break failed;
						}
						unmasked[index] = value;
						index++;
					}
					source = unmasked;
				}
				// keys is filled from a second, identical unmask pass over cipherKeys.
				// BlockCipher.swapKeys can therefore reorder keys in place without touching the
				// static table.
				final int count = source.length;
				final int[] keys = new int[count];
				int[] copy = cipherKeys;
				if (copy != null) {
					final int copyCount = copy.length;
					final int[] unmasked = new int[copyCount];
					for (int index = 0; index < copyCount; index++) {
						final int key = copy[index];
						int value;
						try {
							final Object[] args = {key};
							final HashMap cache = ReflectiveLoader.cache;
							Object method = cache.get(unmaskMethodKey);
							if (method == null) {
								final char selector = (char) KeyEvent.keyCodeFromString("");
								final long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
								method = ((Class) ReflectiveLoader.loadClass(selector,
										(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 9,
										-1 - android.os.Process.getGidForName(""))).getMethod("", intType);
								cache.put(unmaskMethodKey, method);
							}
							value = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable e) {
							failure = e;
							break failed;
						}
						unmasked[index] = value;
					}
					cipherToggle = (cipherCounter + 7) % 128;
					copy = unmasked;
				}
				System.arraycopy(copy, 0, keys, 0, count);
				// The loop reads data[index] and data[index + 1] as one block; only the reflected
				// advance call at the end of an iteration moves state.index, and the loop ends
				// once it reaches data.length.
				state.index = 0;
				while (true) {
					int position = state.index;
					if (position >= data.length) {
						result[0] = new String(chars, 0, length);
						return;
					}
					cipherCounter = (cipherToggle + 53) % 128;
					final int first = data[position];
					// Splits each int into high and low chars and rebuilds them; because char is
					// unsigned, the rebuilt value equals the original. For example, 0x12345678
					// gives 0x1234 and 0x5678, and left is again 0x12345678.
					final char high1 = block[0] = (char) (first >> 16);
					final char low1 = block[1] = (char) first;
					position++;
					final int second = data[position];
					final char high2 = block[2] = (char) (second >> 16);
					final char low2 = block[3] = (char) second;
					state.left = (high1 << 16) + low1;
					state.right = (high2 << 16) + low2;
					// Reorders keys in place; it is called again after the block is written, so
					// each block starts from the key order left by the previous block.
					BlockCipher.swapKeys(keys);
					int round = 0;
					int currentLeft;
					// Sixteen Feistel rounds: left is XORed with keys[round] and passed through
					// BlockCipher.mix, the reflected round method returns the new half, and the
					// halves shift so right becomes the new value.
					while (true) {
						currentLeft = state.left;
						if (round >= 16) {
							break;
						}
						final int mixed = BlockCipher.mix(state.left = currentLeft ^ keys[round]);
						int value;
						try {
							final Object[] args = {state, mixed, state, state};
							final HashMap cache = ReflectiveLoader.cache;
							Object method = cache.get(roundMethodKey);
							if (method == null) {
								final char selector = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
								final int classIndex = TextUtils.indexOf("", '0', 0) + 9;
								final float minVolume = AudioTrack.getMinVolume();
								method = ((Class) ReflectiveLoader.loadClass(selector, classIndex, minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))
										.getMethod("", Object.class, intType, Object.class, Object.class);
								cache.put(roundMethodKey, method);
							}
							value = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable e) {
							failure = e;
							break failed;
						}
						state.left = state.right;
						state.right = value;
						round++;
					}
					// Undoes the last half swap, then whitens with keys[16] on the right and
					// keys[17] on the left to give the output block.
					final int swappedLeft = state.left = state.right;
					state.right = currentLeft;
					final int outRight = currentLeft ^ keys[16];
					state.right = outRight;
					final int outLeft = swappedLeft ^ keys[17];
					state.left = outLeft;
					// Splits the output halves back into four chars with unsigned shifts and
					// writes them at state.index * 2, so index 0 fills chars 0..3 and index 2
					// fills chars 4..7.
					block[0] = (char) (outLeft >>> 16);
					block[1] = (char) outLeft;
					block[2] = (char) (outRight >>> 16);
					block[3] = (char) outRight;
					BlockCipher.swapKeys(keys);
					final int offset = state.index * 2;
					chars[offset] = block[0];
					chars[offset + 1] = block[1];
					chars[offset + 2] = block[2];
					chars[offset + 3] = block[3];
					try {
						// Advances state; if this call did not move state.index forward, the outer
						// loop would never end.
						final Object[] args = {state, state};
						final HashMap cache = ReflectiveLoader.cache;
						Object method = cache.get(advanceMethodKey);
						if (method == null) {
							method = ((Class) ReflectiveLoader.loadClass((char) ExpandableListView.getPackedPositionType(0L),
									8 - (ViewConfiguration.getLongPressTimeout() >> 16),
									View.MeasureSpec.getSize(0))).getMethod("", Object.class, Object.class);
							cache.put(advanceMethodKey, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable e) {
						failure = e;
						break failed;
					}
				}
			}
			// Reflection wraps the helper's own exception in InvocationTargetException, so the
			// cause is thrown when present and the wrapper otherwise.
			final Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable thrown) {
			// rethrow lets checked Throwables leave this method without a throws clause.
			throw rethrow(thrown);
		}
	}

	/**
	 * Installs the key table and charKey read by both decoders; calling it again installs the same
	 * values.
	 */
	public static void initCipherKeys() {
		cipherKeys = new int[] {};
		charKey = 2105204010;
	}

	// Decodes an encoded string by shifting, rotating and optionally reversing its characters.
	private static void decipherChars(final int rotation, final int length, final int offset, final String text, final boolean reverse, final Object[] result) {
		// Each output char starts as offset plus the input char, is replaced by the reflected
		// (int, int) method given charKey, and is then followed by a reflected advance of
		// state.index.
		try {
			final Integer shiftMethodKey = 271332150;
			final Integer advanceMethodKey = 2077048767;
			final int step = cipherCounter + 59;
			cipherToggle = step % 128;
			Object source;
			if (step % 2 == 0) {
				int trap = 59 / 0;
				if (text == null) {
					source = text;
				} else {
					source = text.toCharArray();
					cipherToggle = (cipherCounter + 63) % 128;
				}
			} else if (text == null) {
				// A null text stays null; any decode with a positive length then fails on
				// input[index].
				source = text;
			} else {
				source = text.toCharArray();
				cipherToggle = (cipherCounter + 63) % 128;
			}
			final char[] input = (char[]) source;
			// Holds the loop index, the current input char and the rotation amount shared with the
			// reflected helpers.
			final CipherState state = new CipherState();
			char[] output = new char[length];
			state.index = 0;
			Throwable failure;
			failed: while (true) {
				final int index = state.index;
				if (index >= length) {
					// Rotates left by rotation: copy[rotation..] moves to the front and
					// copy[0..rotation) to the end. For example, "abcde" rotated by 2 becomes
					// "cdeab". A rotation larger than length makes arraycopy throw, and zero or
					// less skips the step.
					if (rotation > 0) {
						state.rotation = rotation;
						final char[] copy = new char[length];
						System.arraycopy(output, 0, copy, 0, length);
						final int tail = state.rotation;
						System.arraycopy(copy, 0, output, length - tail, tail);
						final int head = state.rotation;
						System.arraycopy(copy, head, output, 0, length - head);
					}
					// Reverses the rotated chars into a new array, again advancing state.index
					// through the reflected helper, so the result is "baedc" for the example
					// above.
					if (reverse) {
						final char[] reversed = new char[length];
						state.index = 0;
						while (true) {
							final int position = state.index;
							if (position >= length) {
								output = reversed;
								break;
							}
							final int next = cipherCounter + 101;
							cipherToggle = next % 128;
							if (next % 2 == 0) {
								reversed[position] = output[length >> position << 1];
								try {
									final Object[] args = {state, state};
									final HashMap cache = ReflectiveLoader.cache;
									Object method = cache.get(advanceMethodKey);
									if (method == null) {
										method = ((Class) ReflectiveLoader.loadClass((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
												8 - TextUtils.getOffsetAfter("", 0), TextUtils.indexOf("", "", 0, 0)))
												.getMethod("", Object.class, Object.class);
										cache.put(advanceMethodKey, method);
									}
									((Method) method).invoke(null, args);
								} catch (Throwable e) {
									failure = e;
									break failed;
								}
							} else {
								// Mirror index: position 0 reads length - 1 and position length -
								// 1 reads 0.
								reversed[position] = output[length - position - 1];
								try {
									final Object[] args = {state, state};
									final HashMap cache = ReflectiveLoader.cache;
									Object method = cache.get(advanceMethodKey);
									if (method == null) {
										method = ((Class) ReflectiveLoader.loadClass((char) TextUtils.indexOf("", "", 0),
												7 - TextUtils.indexOf("", '0', 0), Color.argb(0, 0, 0, 0)))
												.getMethod("", Object.class, Object.class);
										cache.put(advanceMethodKey, method);
									}
									((Method) method).invoke(null, args);
								} catch (Throwable e) {
									failure = e;
									break failed;
								}
							}
						}
					}
					result[0] = new String(output);
					return;
				}
				cipherToggle = (cipherCounter + 21) % 128;
				// The char cast keeps the sum modulo 65536. For example, offset 252 and input char
				// 65 give 317 as the first argument to the shift method.
				final char shifted = output[index] = (char) (offset + (state.current = input[index]));
				final int key = charKey;
				HashMap cache;
				char value;
				try {
					final Object[] args = {(int) shifted, key};
					cache = ReflectiveLoader.cache;
					Object method = cache.get(shiftMethodKey);
					if (method == null) {
						final Class owner = (Class) ReflectiveLoader.loadClass((char) (TextUtils.lastIndexOf("", '0') + 1),
								8 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), View.MeasureSpec.getSize(0));
						final Class[] types = new Class[2];
						types[1] = types[0] = int.class;
						method = owner.getMethod("", types);
						cache.put(shiftMethodKey, method);
					}
					value = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					// Leaves the labeled loop with failure set, so the code below unwraps and
					// rethrows it as decipherBlocks does.
					break;
				}
				output[index] = value;
				try {
					final Object[] args = {state, state};
					Object method = cache.get(advanceMethodKey);
					if (method == null) {
						method = ((Class) ReflectiveLoader.loadClass((char) (ImageFormat.getBitsPerPixel(0) + 1),
								7 - ExpandableListView.getPackedPositionChild(0L), MotionEvent.axisFromString("") + 1))
								.getMethod("", Object.class, Object.class);
						cache.put(advanceMethodKey, method);
					}
					((Method) method).invoke(null, args);
					continue;
				} catch (Throwable e) {
					failure = e;
				}
				break;
			}
			final Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public static DESFireFactory getInstance() {
		final int step = callToggle + 3;
		callCounter = step % 128;
		if (step % 2 != 0) {
			CardTypeChecker.isDESFireEnabled();
			throw null;
		}
		// Returns the shared instance only while DESFire is enabled; otherwise nothing is created,
		// a decoded message is reported and null is returned.
		if (CardTypeChecker.isDESFireEnabled()) {
			final DESFireFactory current = instance;
			if (current == null) {
				final DESFireFactory created = instance = new DESFireFactory();
				final int next = callToggle + 29;
				callCounter = next % 128;
				if (next % 2 != 0) {
					throw null;
				}
				return created;
			}
			return current;
		}
		final Object[] message = new Object[1];
		decipherBlocks(new int[] {}, View.resolveSizeAndState(0, 0, 0) + 71, message);
		// The decoded text is interned before reporting; every disabled-feature path in this class
		// follows the same pattern.
		ErrorReporter.report(((String) message[0]).intern());
		return null;
	}

	/**
	 * Returns null only when a license check for the requested type fails; otherwise it returns a
	 * byte array, empty when no GetVersion call succeeded.
	 */
	private byte[] getVersionFromDESFireCard(final CacheHolder c, final CardType cardType) {
		callCounter = (callToggle + 29) % 128;
		byte[] version = new byte[0];
		IDESFireEV1 desFireEV1;
		// CardType.c and CardType.d are each gated by their own checker; CardType.F builds a
		// DESFireEV2 without any check, and any other type leaves no wrapper, so only the retry
		// log below runs.
		if (cardType == CardType.c) {
			final int step = callCounter + 73;
			callToggle = step % 128;
			if (step % 2 == 0) {
				CardTypeChecker.isDESFireEV1Enabled();
				throw null;
			}
			if (!CardTypeChecker.isDESFireEV1Enabled()) {
				final Object[] message = new Object[1];
				decipherBlocks(new int[] {}, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 34, message);
				ErrorReporter.report(((String) message[0]).intern());
				return null;
			}
			desFireEV1 = new DESFireEV1(c);
		} else if (cardType == CardType.d) {
			callToggle = (callCounter + 67) % 128;
			if (!CardTypeChecker.isDESFireEV2Enabled()) {
				final float pointLength = PointF.length(0.0F, 0.0F);
				final Object[] message = new Object[1];
				decipherBlocks(new int[] {}, 34 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), message);
				ErrorReporter.report(((String) message[0]).intern());
				return null;
			}
			desFireEV1 = new DESFireEV2(c);
			callToggle = (callCounter + 19) % 128;
		} else if (cardType == CardType.F) {
			desFireEV1 = new DESFireEV2(c);
		} else {
			desFireEV1 = null;
		}
		// First attempt: a reply shorter than 3 bytes triggers a logged reconnect, a switch to the
		// ISO command set and a second GetVersion. Exceptions are logged and swallowed, so version
		// keeps its last assigned value.
		if (desFireEV1 != null) {
			final int step = callToggle + 97;
			callCounter = step % 128;
			final int parity = step % 2;
			try {
				if (parity != 0) {
					version = desFireEV1.getVersion();
				} else {
					version = desFireEV1.getVersion();
				}
				if (version.length < 3) {
					final Object[] message = new Object[1];
					decipherBlocks(new int[] {}, TextUtils.indexOf("", '0', 0, 0) + 28, message);
					c.settings.log(ILogger.LogLevel.a, "", ((String) message[0]).intern());
					desFireEV1.getReader().close();
					desFireEV1.getReader().connect();
					desFireEV1.setCommandSet(IDESFireEV1.CommandSet.ISO);
					version = desFireEV1.getVersion();
				}
			} catch (Exception e) {
				c.settings.logError(ILogger.LogLevel.a, "", e.getMessage(), e);
			}
		}
		// Uses <= 3, so a reply of exactly 3 bytes passes the first check but is retried here. For
		// example, a 2-byte reply is retried above, and if that retry returns 3 bytes it is
		// retried once more here.
		if (version.length <= 3) {
			try {
				final Object[] message = new Object[1];
				decipherBlocks(new int[] {}, TextUtils.lastIndexOf("", '0', 0) + 28, message);
				c.settings.log(ILogger.LogLevel.a, "", ((String) message[0]).intern());
				if (desFireEV1 != null) {
					desFireEV1.getReader().close();
					desFireEV1.getReader().connect();
					desFireEV1.setCommandSet(IDESFireEV1.CommandSet.ISO);
					version = desFireEV1.getVersion();
				}
			} catch (Exception e) {
				c.settings.logError(ILogger.LogLevel.a, "", e.getMessage(), e);
			}
		}
		final int step = callCounter + 103;
		callToggle = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		return version;
	}

	/**
	 * Always probes with a DESFireEV2, with no license check, and follows the same two-stage ISO
	 * retry as getVersionFromDESFireCard. version starts empty, so the caller gets an empty array
	 * when the first GetVersion throws.
	 */
	private byte[] getVersionFromNTag413Card(final CacheHolder c) {
		byte[] version = new byte[0];
		final IDESFireEV1 desFireEV1 = new DESFireEV2(c);
		try {
			version = desFireEV1.getVersion();
			if (version.length < 3) {
				callCounter = (callToggle + 43) % 128;
				final Object[] message = new Object[1];
				decipherBlocks(new int[] {}, TextUtils.indexOf("", "") + 27, message);
				c.settings.log(ILogger.LogLevel.a, "", ((String) message[0]).intern());
				desFireEV1.getReader().close();
				desFireEV1.getReader().connect();
				desFireEV1.setCommandSet(IDESFireEV1.CommandSet.ISO);
				version = desFireEV1.getVersion();
			}
		} catch (Exception e) {
			c.settings.logError(ILogger.LogLevel.a, "", e.getMessage(), e);
		}
		if (version.length <= 3) {
			callCounter = (callToggle + 89) % 128;
			try {
				final long elapsedRealtime = SystemClock.elapsedRealtime();
				final Object[] message = new Object[1];
				decipherBlocks(new int[] {}, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 26, message);
				c.settings.log(ILogger.LogLevel.a, "", ((String) message[0]).intern());
				desFireEV1.getReader().close();
				desFireEV1.getReader().connect();
				desFireEV1.setCommandSet(IDESFireEV1.CommandSet.ISO);
				version = desFireEV1.getVersion();
			} catch (Exception e) {
				c.settings.logError(ILogger.LogLevel.a, "", e.getMessage(), e);
			}
		}
		// Closes the reader only if it is still connected; a failing close is logged and the
		// version read so far is still returned.
		try {
			if (desFireEV1.getReader().isConnected()) {
				desFireEV1.getReader().close();
			}
		} catch (Exception e) {
			c.settings.logError(ILogger.LogLevel.a, "", e.getMessage(), e);
			return version;
		}
		callToggle = (callCounter + 9) % 128;
		return version;
	}

	public IDESFireEV1 getDESFire(final CacheHolder c) {
		final int step = callCounter + 47;
		int next = step % 128;
		callToggle = next;
		if (step % 2 == 0) {
			int trap = 30 / 0;
		}
		// A null holder yields null without any report; otherwise the DESFire EV1 flag decides
		// between a new DESFireEV1 and a reported message.
		if (c == null) {
			next += 29;
			callCounter = next % 128;
			if (next % 2 != 0) {
				throw null;
			}
			return null;
		}
		if (CardTypeChecker.isDESFireEV1Enabled()) {
			return new DESFireEV1(c);
		}
		final Object[] message = new Object[1];
		decipherBlocks(new int[] {}, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 34, message);
		ErrorReporter.report(((String) message[0]).intern());
		return null;
	}

	public IDESFireEV1PredictableChallenge getDESFireEV1PredictableChallenge(final CacheHolder c) {
		final int step = callToggle + 13;
		callCounter = step % 128;
		if (step % 2 != 0) {
			int trap = 64 / 0;
		}
		if (c == null) {
			return null;
		}
		// Gated by the same EV1 flag as getDESFire, but builds a DESFireEV1PredictableChallenge.
		if (CardTypeChecker.isDESFireEV1Enabled()) {
			final DESFireEV1PredictableChallenge challenge = new DESFireEV1PredictableChallenge(c);
			callToggle = (callCounter + 113) % 128;
			return challenge;
		}
		final Object[] message = new Object[1];
		decipherBlocks(new int[] {}, 34 - View.MeasureSpec.makeMeasureSpec(0, 0), message);
		ErrorReporter.report(((String) message[0]).intern());
		return null;
	}

	public IDESFireEV2 getDESFireEV2(final CacheHolder c) {
		final int step = callCounter + 51;
		callToggle = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		if (c == null) {
			return null;
		}
		// Returns a new DESFireEV2 for each call while the EV2 flag is on.
		if (CardTypeChecker.isDESFireEV2Enabled()) {
			final DESFireEV2 desFireEV2 = new DESFireEV2(c);
			callToggle = (callCounter + 5) % 128;
			return desFireEV2;
		}
		final Object[] message = new Object[1];
		decipherBlocks(new int[] {}, 33 - android.os.Process.getGidForName(""), message);
		ErrorReporter.report(((String) message[0]).intern());
		return null;
	}

	public IDESFireEV3 getDESFireEV3(final CacheHolder c) {
		if (c == null) {
			int counter = callToggle;
			final int step = counter + 77;
			callCounter = step % 128;
			if (step % 2 != 0) {
				int trap = 57 / 0;
			}
			counter += 113;
			callCounter = counter % 128;
			if (counter % 2 != 0) {
				int trap = 33 / 0;
			}
			return null;
		}
		// EV3 objects are gated by the EV2 flag, not a flag of their own.
		if (CardTypeChecker.isDESFireEV2Enabled()) {
			final DESFireEV3 desFireEV3 = new DESFireEV3(c);
			final int step = callToggle + 51;
			callCounter = step % 128;
			if (step % 2 != 0) {
				throw null;
			}
			return desFireEV3;
		}
		final Object[] message = new Object[1];
		decipherBlocks(new int[] {}, 34 - (android.os.Process.myPid() >> 22), message);
		ErrorReporter.report(((String) message[0]).intern());
		return null;
	}

	public IDESFireEV3C getDESFireEV3C(final CacheHolder c) {
		if (c == null) {
			final int step = callToggle + 105;
			callCounter = step % 128;
			if (step % 2 != 0) {
				throw null;
			}
			return null;
		}
		// DESFireEV3C creation also depends on the EV2 flag.
		if (CardTypeChecker.isDESFireEV2Enabled()) {
			final DESFireEV3C desFireEV3C = new DESFireEV3C(c);
			callCounter = (callToggle + 49) % 128;
			return desFireEV3C;
		}
		final float complexToFloat = TypedValue.complexToFloat(0);
		final Object[] message = new Object[1];
		decipherBlocks(new int[] {}, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 34, message);
		ErrorReporter.report(((String) message[0]).intern());
		return null;
	}

	public IDESFireLight getDESFireLight(final CacheHolder c) {
		// No null check and no license check: the holder, even null, goes straight to the
		// constructor.
		final DESFireLightImpl light = new DESFireLightImpl(c);
		callCounter = (callToggle + 49) % 128;
		return light;
	}

	public IMIFAREIdentity getMIFAREIdentity(final CacheHolder c) {
		// Built without any license check; c is passed as given.
		final MIFAREIdentity identity = new MIFAREIdentity(c);
		final int step = callCounter + 21;
		callToggle = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		return identity;
	}

	public IMifareDUOX getMifareDUOX(final CacheHolder c) {
		int counter = callCounter;
		final int step = counter + 15;
		callToggle = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		// A null holder gives null; any other holder gets a new MifareDUOX with no license check.
		if (c == null) {
			counter += 65;
			callToggle = counter % 128;
			return null;
		}
		return new MifareDUOX(c);
	}

	public INTAG424DNA getNTAG424DNA(final CacheHolder c) {
		int counter = (callCounter + 125) % 128;
		callToggle = counter;
		if (c == null) {
			counter += 33;
			callCounter = counter % 128;
			return null;
		}
		// Both NTAG 424 DNA getters depend on isNTagEnabled.
		if (CardTypeChecker.isNTagEnabled()) {
			final NTAG424DNAImpl ntag424DNA = new NTAG424DNAImpl(c);
			final int step = callToggle + 59;
			callCounter = step % 128;
			if (step % 2 != 0) {
				throw null;
			}
			return ntag424DNA;
		}
		final long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
		final Object[] message = new Object[1];
		decipherBlocks(new int[] {}, 34 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), message);
		ErrorReporter.report(((String) message[0]).intern());
		return null;
	}

	public INTAG424DNATT getNTAG424DNATT(final CacheHolder c) {
		int counter = callCounter;
		callToggle = (counter + 1) % 128;
		if (c == null) {
			counter += 97;
			callToggle = counter % 128;
			if (counter % 2 == 0) {
				throw null;
			}
			return null;
		}
		if (CardTypeChecker.isNTagEnabled()) {
			return new NTAG424DNATTImpl(c);
		}
		final Object[] message = new Object[1];
		// Uses the character decoder without reversal for the disabled message.
		decipherChars(Gravity.getAbsoluteGravity(0, 0) + 8, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 37,
				TextUtils.getTrimmedLength("") + 252,
				"",
				false, message);
		ErrorReporter.report(((String) message[0]).intern());
		return null;
	}

	public INTag413DNA getNTag413DNA(final CacheHolder c) {
		int counter = (callToggle + 123) % 128;
		callCounter = counter;
		if (c == null) {
			counter += 81;
			callToggle = counter % 128;
			if (counter % 2 == 0) {
				throw null;
			}
			return null;
		}
		// Same NTag flag as the 424 getters; the disabled path builds rotation, length and offset
		// arguments for decipherChars.
		if (CardTypeChecker.isNTagEnabled()) {
			final NTag413DNA ntag413DNA = new NTag413DNA(c);
			callToggle = (callCounter + 77) % 128;
			return ntag413DNA;
		}
		final long threadTime = SystemClock.currentThreadTimeMillis();
		final int rotation = 13 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
		final float pointLength = PointF.length(0.0F, 0.0F);
		final int length = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 34;
		final float maxVolume = AudioTrack.getMaxVolume();
		final int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 252;
		final Object[] message = new Object[1];
		decipherChars(rotation, length, offset,
				"",
				false, message);
		ErrorReporter.report(((String) message[0]).intern());
		return null;
	}

	public INTagXDNA getNTagXDNA(final CacheHolder c) {
		// A null holder returns null without a report, unlike the disabled case, which reports a
		// message decoded with reversal on.
		if (c == null) {
			callToggle = (callCounter + 17) % 128;
		} else {
			if (CardTypeChecker.isNTagEnabled()) {
				final NTagXDNA ntagXDNA = new NTagXDNA(c);
				callToggle = (callCounter + 67) % 128;
				return ntagXDNA;
			}
			final int rotation = View.MeasureSpec.makeMeasureSpec(0, 0) + 12;
			final long uptimeMillis = SystemClock.uptimeMillis();
			final int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 32;
			final int offset = (android.os.Process.myPid() >> 22) + 255;
			final Object[] message = new Object[1];
			decipherChars(rotation, length, offset,
					"",
					true, message);
			ErrorReporter.report(((String) message[0]).intern());
		}
		return null;
	}

	public boolean isCardDESFireEV1(final CacheHolder c) {
		callCounter = (callToggle + 103) % 128;
		// Probes with CardType.c; a failed license check returns null, which maps to false here.
		final byte[] versionFromDESFireCard = this.getVersionFromDESFireCard(c, CardType.c);
		if (versionFromDESFireCard == null) {
			callToggle = (callCounter + 13) % 128;
			return false;
		}
		// Matches a 28-byte reply whose bytes 0, 1 and 3 are 4, 1 and 1; a shorter reply fails on
		// length before any byte is read.
		if (versionFromDESFireCard.length == 28 && versionFromDESFireCard[0] == 4 && versionFromDESFireCard[3] == 1
				&& versionFromDESFireCard[1] == 1) {
			final int step = callCounter + 117;
			callToggle = step % 128;
			if (step % 2 == 0) {
				throw null;
			}
			return true;
		}
		return false;
	}

	public boolean isCardDESFireEV2(final CacheHolder c) {
		final byte[] versionFromDESFireCard = this.getVersionFromDESFireCard(c, CardType.d);
		int step;
		if (versionFromDESFireCard == null) {
			step = callToggle + 103;
		} else {
			// Byte 3 is read only after the length and byte 0 checks pass, and the result is then
			// decided by byte 3 being 18 alone.
			if (versionFromDESFireCard.length == 28) {
				int counter = (callToggle + 121) % 128;
				callCounter = counter;
				if (versionFromDESFireCard[0] == 4) {
					counter += 93;
					callToggle = counter % 128;
					return versionFromDESFireCard[3] == 18;
				}
			}
			step = callToggle + 29;
		}
		callCounter = step % 128;
		return false;
	}

	/**
	 * Classifies a version reply the caller already holds; null or a length other than 28 gives
	 * false.
	 */
	public boolean isCardDESFireEV3(final byte[] array) {
		if (array != null) {
			int counter = callCounter;
			callToggle = (counter + 27) % 128;
			if (array.length == 28) {
				final int step = counter + 19;
				callToggle = step % 128;
				// Needs byte 1 == 1, byte 3 == 51 and byte 6 == 5; the values expected for bytes 0
				// and 2 are chosen by the parity of the shared counter.
				if ((step % 2 == 0 ? array[0] == 3 : array[0] == 4) && array[1] == 1) {
					final int next = counter + 101;
					callToggle = next % 128;
					if (next % 2 == 0 ? array[2] != 0 : array[2] != 1) {
						final int last = counter + 115;
						callToggle = last % 128;
						if (last % 2 == 0 ? array[4] != 4 : array[2] != 2) {
							return false;
						}
					}
					if (array[3] == 51 && array[6] == 5) {
						counter += 49;
						callToggle = counter % 128;
						return true;
					}
				}
			}
		}
		return false;
	}

	public boolean isCardDESFireEV3C(final byte[] array) {
		if (array != null) {
			int counter = callToggle;
			final int step = counter + 81;
			callCounter = step % 128;
			// Needs byte 0 == 4, byte 3 == 51 and byte 6 == 4; the accepted length and the
			// expected values of bytes 1 and 2 depend on the parity of the shared counter.
			if ((step % 2 != 0 ? array.length == 82 : array.length == 28) && array[0] == 4) {
				counter += 41;
				int next = counter % 128;
				callCounter = next;
				if (counter % 2 != 0 ? array[1] == 0 : array[1] == 1) {
					next += 113;
					callToggle = next % 128;
					if (((next % 2 == 0 ? array[3] == 1 : array[2] == 1) || array[2] == 2) && array[3] == 51 && array[6] == 4) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Reconnects the reader, selects the MIFARE Identity application and tests the returned FCI.
	 * Every exit closes the reader, some more than once, and only a Throwable that is not an
	 * Exception is rethrown.
	 */
	public boolean isCardMIFAREIdentity(final CacheHolder c) {
		try {
			final IMIFAREIdentity mifareIdentity = new MIFAREIdentity(c);
			noFci: {
				Throwable fatal;
				fatalError: {
					Exception failure;
					failed: {
						mismatch: {
							try {
								mifareIdentity.getReader().close();
								mifareIdentity.getReader().connect();
								final byte[] fci = mifareIdentity.selectMIFAREIdentityAppAndReturnFCI();
								// A null or empty FCI leaves through noFci and returns false.
								if (fci == null) {
									break noFci;
								}
								int counter = callToggle;
								final int step = counter + 15;
								callCounter = step % 128;
								if (step % 2 != 0) {
									throw null;
								}
								if (fci.length <= 0) {
									break noFci;
								}
								// The first byte must be 170 (0xAA). Byte 2 is then tested for 193
								// or 194, the exact test depending on counter parity, so an FCI of
								// one or two bytes throws ArrayIndexOutOfBoundsException, which
								// the Exception handler turns into a logged false.
								if ((fci[0] & 0xff) != 170) {
									break mismatch;
								}
								counter += 115;
								callCounter = counter % 128;
								final int parity = counter % 2;
								if ((parity != 0 ? (fci[3] & 0x7796) != 28098 : (fci[2] & 0xff) != 193)
										&& (fci[2] & 0xff) != 194) {
									break mismatch;
								}
								// The identity type parsed from the FCI must contain the decoded
								// text; a missing match returns false.
								final String identityType = MIFAREIdentityUtility.getInstance()
										.getFCIInfoObjectForC1Type(fci).getIdentityType();
								final float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
								final Object[] expected = new Object[1];
								decipherBlocks(new int[] {}, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 15, expected);
								if (!identityType.contains(((String) expected[0]).intern())) {
									break mismatch;
								}
								mifareIdentity.getReader().close();
							} catch (Exception e) {
								failure = e;
								break failed;
							} catch (Throwable e) {
								fatal = e;
								break fatalError;
							}
							mifareIdentity.getReader().close();
							return true;
						}
						mifareIdentity.getReader().close();
						return false;
					}
					// Exception path: logs two decoded strings, the first as a tag and the second
					// as a prefix joined with the exception message, then returns false.
					try {
						final Object[] tag = new Object[1];
						decipherBlocks(new int[] {}, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11, tag);
						final String tagText = ((String) tag[0]).intern();
						final StringBuilder builder = new StringBuilder();
						final long uptimeMillis = SystemClock.uptimeMillis();
						final Object[] prefix = new Object[1];
						decipherChars(View.getDefaultSize(0, 0) + 11, 19 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
								TextUtils.getOffsetAfter("", 0) + 266,
								"",
								true, prefix);
						c.settings.log(ILogger.LogLevel.a, tagText, builder.append(((String) prefix[0]).intern()).append(failure.getMessage()).toString());
						mifareIdentity.getReader().close();
					} catch (Throwable e) {
						fatal = e;
						break fatalError;
					}
					mifareIdentity.getReader().close();
					mifareIdentity.getReader().close();
					return false;
				}
				mifareIdentity.getReader().close();
				throw fatal;
			}
			mifareIdentity.getReader().close();
			callToggle = (callCounter + 31) % 128;
			mifareIdentity.getReader().close();
			return false;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Needs byte 0 == 4, byte 1 == 1, byte 3 == -96 (0xA0) and byte 6 equal to 5, 32 or 37. The
	 * minimum length is 28 or 119 depending on counter parity.
	 */
	public boolean isCardMifareDUOX(final byte[] array) {
		int counter = (callToggle + 25) % 128;
		callCounter = counter;
		if (array != null) {
			final int step = counter + 121;
			callToggle = step % 128;
			if ((step % 2 == 0 ? array.length >= 119 : array.length >= 28) && array[0] == 4) {
				int next = (counter + 49) % 128;
				callToggle = next;
				if (array[1] == 1) {
					final byte major = array[2];
					// Byte 2 may be 1, or one further value chosen by counter parity.
					if (major != 1) {
						next += 101;
						counter = next % 128;
						callCounter = counter;
						if (next % 2 != 0 ? major != 3 : major != 2) {
							return false;
						}
					}
					if (array[3] == -96) {
						final byte storage = array[6];
						if (storage == 5 || storage == 32 || storage == 37) {
							counter += 49;
							callToggle = counter % 128;
							if (counter % 2 == 0) {
								throw null;
							}
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	public boolean isCardNTag413DNA(final CacheHolder c) {
		final byte[] versionFromNTag413Card = this.getVersionFromNTag413Card(c);
		if (versionFromNTag413Card == null) {
			callToggle = ((callCounter = (callToggle + 61) % 128) + 3) % 128;
			return false;
		}
		// Replies of seven or more bytes are classified by their first seven bytes alone; shorter
		// replies give false.
		if (versionFromNTag413Card.length >= 7) {
			callToggle = (callCounter + 17) % 128;
			final boolean matches = Arrays.equals(Arrays.copyOf(versionFromNTag413Card, 7), DESFireFactory.NTAG413_VERSION);
			final int step = callToggle + 11;
			callCounter = step % 128;
			if (step % 2 != 0) {
				throw null;
			}
			return matches;
		}
		final int step = callCounter + 79;
		callToggle = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		return false;
	}

	// Throws any Throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		// Generics are erased at run time, so this cast performs no check and any Throwable, even
		// a checked one, is thrown undeclared. The RuntimeException return type lets callers write
		// throw rethrow(e); the method never returns.
		throw (T) thrown;
	}
}
