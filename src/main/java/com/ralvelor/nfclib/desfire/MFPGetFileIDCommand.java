/*
 * Builds the single APDU for this card command (CLA 0x90, INS 0x6F, P1 and P2 zero), reports MAC
 * protection for command and response in primary mode and Plain otherwise, then checks and keeps
 * the card's reply. handleResponse checks the ISO 7816 status, logs the payload, stores it when
 * its length is accepted and marks execution over, so returnResponse yields data only after a
 * successful handleResponse. Log tags and messages are built at run time by decodeString from the
 * static character table, which apduExchange fills and the static initializer sets up before its
 * first decode. Four static counters, kept in 0..127 by modulo 128, are shared by all methods; the
 * parity of some of them picks branches.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.runtime.state.ByteCursor;
import com.ralvelor.nfclib.interfaces.ILogger;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.ConfigUtils;
import unnamed.ErrorReporter;
import unnamed.LogWriter;
import unnamed.Logger4;
import unnamed.ReflectiveLoader;
import unnamed.SslPlatform;

class MFPGetFileIDCommand extends AbstractMIFAREPrimeCommand {
	/**
	 * Counter shared with stepIndex; each is recomputed from the other modulo 128 while
	 * decodeString runs, so both stay in 0..127.
	 */
	private static int stepCounter;
	private static int stepIndex = 1;
	private static int decodeState;

	/**
	 * Source characters that decodeString slices from; null means the per-character conversion
	 * pass is skipped.
	 */
	private static char[] charTable;

	private static final String TAG;
	/**
	 * Shared with decodeState; the two are updated alternately by every instance method, and their
	 * parity selects branches in logDebug, handleResponse and returnResponse.
	 */
	private static int base64State;

	/**
	 * Payload accepted by handleResponse; stays null until a reply of an accepted length arrives.
	 */
	private byte[] getFileIDResponse;
	/**
	 * Taken once per instance from the DESFireLightContext singleton and cast to LogWriter when
	 * used.
	 */
	private final Logger4 mLogger = DESFireLightContext.getInstance()
			.getLogger();

	static {
		MFPGetFileIDCommand.base64State = 1;
		// The table must be filled before the first decodeString call below, which slices from it.
		MFPGetFileIDCommand.apduExchange();
		final Object[] tagOut = new Object[1];
		MFPGetFileIDCommand.decodeString(false, new int[] {}, "", tagOut);
		// Interned so the tag shares one String instance with equal literals.
		TAG = ((String) tagOut[0]).intern();
		MFPGetFileIDCommand.base64State = (MFPGetFileIDCommand.decodeState + 53) % 128;
	}

	public MFPGetFileIDCommand() {
		super();
	}

	/**
	 * Decodes a string out of the shared character table and stores it in
	 * the first slot of the result array.
	 */
	private static void decodeString(final boolean reverse, final int[] params,
			final String maskText, final Object[] result) {
		// Params supplies offset, length, shift and rotation in that order; the table slice is
		// optionally chained through a mask, then rotated, reversed and shifted before being
		// stored in result[0].
		try {
			Object mask = maskText;
			final Integer advanceKey = -347831413;
			final Integer plainStepKey = -124124150;
			final Integer maskedStepKey = 1508332103;
			final Integer tableKey = 1969586301;
			if (maskText != null) {
				MFPGetFileIDCommand.stepIndex = (MFPGetFileIDCommand.stepCounter + 99) % 128;
				mask = maskText.getBytes("");
			}
			final byte[] maskBytes = (byte[]) mask;
			final ByteCursor cursor = new ByteCursor();
			final int offset = params[0];
			final int length = params[1];
			final int shift = params[2];
			final int rotation = params[3];
			char[] table = MFPGetFileIDCommand.charTable;
			final Class<Integer> intType = int.class;
			Throwable failure;
			decoding: {
				// When a table exists, every character is first mapped through a static
				// int-to-char method found by reflection and cached under tableKey, so the lookup
				// happens only once per process.
				if (table != null) {
					MFPGetFileIDCommand.stepIndex = (MFPGetFileIDCommand.stepCounter + 41) % 128;
					final int tableLength = table.length;
					final char[] converted = new char[tableLength];
					for (int index = 0; index < tableLength; index++) {
						final char source = table[index];
						char value;
						try {
							final Object[] args = { (int) source };
							final HashMap cache = ReflectiveLoader.cache;
							Object method = cache.get(tableKey);
							if (method == null) {
								method = ((Class) ReflectiveLoader.loadClass(
										(char) TextUtils.getCapsMode("", 0, 0),
										7 - TextUtils.lastIndexOf("", '0', 0),
										Color.argb(0, 0, 0, 0)))
										.getMethod("", intType);
								cache.put(tableKey, method);
							}
							value = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable e) {
							// Any reflection failure leaves the labelled block and is rethrown
							// below, with the wrapped cause preferred.
							failure = e;
							break decoding;
						}
						converted[index] = value;
					}
					table = converted;
				}
				// Only chars offset to offset plus length minus 1 of the table are used; a range
				// past the table end makes arraycopy throw.
				char[] chars = new char[length];
				System.arraycopy(table, offset, chars, 0, length);
				if (maskBytes != null) {
					final char[] masked = new char[length];
					cursor.index = 0;
					char previous = '\0';
					while (true) {
						final int index = cursor.index;
						if (index >= length) {
							chars = masked;
							break;
						}
						HashMap cache;
						// A mask byte of 1 picks one reflected two-argument combiner and any other
						// value picks the other; both receive the current character and the
						// previous output character.
						if (maskBytes[index] == 1) {
							final char current = chars[index];
							char value;
							try {
								final Object[] args = new Object[2];
								args[1] = (int) previous;
								args[0] = (int) current;
								cache = ReflectiveLoader.cache;
								Object method = cache.get(maskedStepKey);
								if (method == null) {
									final long packedPosition = ExpandableListView
											.getPackedPositionForChild(0, 0);
									final float scrollFriction = ViewConfiguration
											.getScrollFriction();
									method = ((Class) ReflectiveLoader.loadClass(
											(char) ((packedPosition < 0L ? -1
													: packedPosition == 0L ? 0 : 1) + 1),
											9 - (scrollFriction > 0.0F ? 1
													: scrollFriction == 0.0F ? 0 : -1),
											ViewConfiguration.getTapTimeout() >> 16))
											.getMethod("", intType, intType);
									cache.put(maskedStepKey, method);
								}
								value = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable e) {
								failure = e;
								break decoding;
							}
							masked[index] = value;
						} else {
							final char current = chars[index];
							char value;
							try {
								final Object[] args = new Object[2];
								args[1] = (int) previous;
								args[0] = (int) current;
								cache = ReflectiveLoader.cache;
								Object method = cache.get(plainStepKey);
								if (method == null) {
									method = ((Class) ReflectiveLoader.loadClass(
											(char) TextUtils.indexOf("", ""),
											7 - TextUtils.lastIndexOf("", '0'),
											Color.argb(0, 0, 0, 0)))
											.getMethod("", intType, intType);
									cache.put(plainStepKey, method);
								}
								value = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable e) {
								failure = e;
								break decoding;
							}
							masked[index] = value;
						}
						// Each output character becomes the previous input for the next position,
						// so every result depends on all earlier ones; the chain starts from the
						// null character.
						previous = masked[cursor.index];
						try {
							final Object[] args = new Object[2];
							args[1] = cursor;
							args[0] = cursor;
							// The loop has no index increment of its own; this reflected call
							// receives the cursor twice and must advance cursor.index, otherwise
							// the loop never ends.
							Object method = cache.get(advanceKey);
							if (method == null) {
								method = ((Class) ReflectiveLoader.loadClass(
										(char) TextUtils.getOffsetBefore("", 0),
										7 - TextUtils.lastIndexOf("", '0'),
										View.MeasureSpec.getMode(0)))
										.getMethod("", Object.class, Object.class);
								cache.put(advanceKey, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable e) {
							failure = e;
							break decoding;
						}
					}
				}
				if (rotation > 0) {
					final char[] copy = new char[length];
					System.arraycopy(chars, 0, copy, 0, length);
					// Left rotation by rotation places: with length 5 and rotation 2, split is 3,
					// so "abcde" becomes "cdeab".
					final int split = length - rotation;
					System.arraycopy(copy, 0, chars, split, rotation);
					System.arraycopy(copy, rotation, chars, 0, split);
				}
				// Mirrors the buffer, so "cdeab" becomes "baedc"; a fresh array is used so that
				// reads never see already swapped slots.
				if (reverse) {
					MFPGetFileIDCommand.stepIndex = (MFPGetFileIDCommand.stepCounter + 53) % 128;
					final char[] reversed = new char[length];
					cursor.index = 0;
					while (true) {
						int index = cursor.index;
						if (index >= length) {
							break;
						}
						MFPGetFileIDCommand.stepCounter = (MFPGetFileIDCommand.stepIndex + 1) % 128;
						reversed[index] = chars[length - index - 1];
						index++;
						cursor.index = index;
					}
					chars = reversed;
				}
				if (shift > 0) {
					MFPGetFileIDCommand.stepCounter = (MFPGetFileIDCommand.stepIndex + 75) % 128;
					cursor.index = 0;
					while (true) {
						int index = cursor.index;
						if (index >= length) {
							break;
						}
						MFPGetFileIDCommand.stepIndex = (MFPGetFileIDCommand.stepCounter + 47) % 128;
						// Every character is lowered by the shift amount, so 'd' with shift 3
						// becomes 'a'; chars wrap modulo 65536.
						chars[index] -= params[2];
						index++;
						cursor.index = index;
					}
				}
				result[0] = new String(chars);
				return;
			}
			// Reflective invoke wraps exceptions thrown by the target, so the underlying cause is
			// thrown when there is one.
			final Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable undeclared) {
			// Passes checked throwables through although the method declares none.
			throw MFPGetFileIDCommand.sneakyThrow(undeclared);
		}
	}

	public static void apduExchange() {
		// Replaces the shared table; decodeString reads it on every call, so later decodes use the
		// new contents.
		MFPGetFileIDCommand.charTable = new char[] {};
	}

	private void logDebug(final String message) {
		// Both branches log at the same level; the parity only picks whether the tag is decoded
		// reversed.
		final int step = MFPGetFileIDCommand.decodeState + 95;
		MFPGetFileIDCommand.base64State = step % 128;
		final int parity = step % 2;
		final Logger4 logger = this.mLogger;
		final ILogger.LogLevel level;
		final Object tag;
		if (parity == 0) {
			level = ILogger.LogLevel.a;
			final Object[] out = new Object[1];
			MFPGetFileIDCommand.decodeString(true, new int[] {}, "", out);
			tag = out[0];
		} else {
			level = ILogger.LogLevel.a;
			final Object[] out = new Object[1];
			MFPGetFileIDCommand.decodeString(false, new int[] {}, "", out);
			tag = out[0];
		}
		((LogWriter) logger).log(level, ((String) tag).intern(), message);
		MFPGetFileIDCommand.decodeState = (MFPGetFileIDCommand.base64State + 61) % 128;
	}

	@Override
	public MIFAREPrimeAPDU generateAPDU(final MFPCard.APDUFormat format) {
		// No data field and no Le are supplied, so the APDU carries only the four header bytes;
		// format is ignored.
		MIFAREPrimeAPDU getFileIdAPDU = new MIFAREPrimeAPDU((byte) 0x90,
				(byte) 0x6F, (byte) 0x00, (byte) 0x00);
		MFPGetFileIDCommand.base64State = (MFPGetFileIDCommand.decodeState + 75) % 128;
		return getFileIdAPDU;
	}

	@Override
	public MFPCard.CommunicationMode getCommandCommunicationMode(
			final boolean primaryCommMode) {
		// Primary mode requires a MAC on the command; any other mode sends it plain.
		if (primaryCommMode) {
			MFPGetFileIDCommand.decodeState = (MFPGetFileIDCommand.base64State + 15) % 128;
			final MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.MAC;
			MFPGetFileIDCommand.base64State = (MFPGetFileIDCommand.decodeState + 59) % 128;
			return mode;
		}
		return MFPCard.CommunicationMode.Plain;
	}

	@Override
	public MFPCard.CommunicationMode getResponseCommunicationMode(
			final boolean primaryCommMode) {
		// Mirrors the command side: MAC in primary mode, Plain otherwise.
		int step = (MFPGetFileIDCommand.decodeState + 101) % 128;
		MFPGetFileIDCommand.base64State = step;
		if (primaryCommMode) {
			step += 99;
			MFPGetFileIDCommand.decodeState = step % 128;
			if (step % 2 != 0) {
				final MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
				throw null;
			}
			return MFPCard.CommunicationMode.MAC;
		}
		final MFPCard.CommunicationMode commModeResponse = MFPCard.CommunicationMode.Plain;
		MFPGetFileIDCommand.decodeState = (MFPGetFileIDCommand.base64State + 95) % 128;
		return commModeResponse;
	}

	@Override
	public void handleResponse(final ResponseAPDU response) {
		// Status word is checked before the data is read or logged.
		Error.checkForISO7816Error(response.getResponseCode());

		final byte respData[] = response.getResponseData();
		final StringBuilder sb = new StringBuilder();

		final Object[] prefix = new Object[1];
		MFPGetFileIDCommand.decodeString(true, new int[] {}, "", prefix);
		// Log line is the decoded prefix followed by the response bytes appended to the same
		// builder.
		this.logDebug(ConfigUtils.appendBytes(
				(SslPlatform) ConfigUtils.append(sb, (String) prefix[0]),
				respData, sb));
		checked: {
			if (respData != null) {
				int step = (MFPGetFileIDCommand.decodeState + 59) % 128;
				MFPGetFileIDCommand.base64State = step;
				// A 5-byte payload is always accepted; any other length is accepted only if it
				// equals the alternative length chosen by the parity of the updated counter.
				if (respData.length != 5) {
					final int next = step + 89;
					MFPGetFileIDCommand.decodeState = next % 128;
					if (next % 2 != 0 ? respData.length != 91
							: respData.length != 6) {
						break checked;
					}
				}
				this.getFileIDResponse = respData;
				step += 105;
				MFPGetFileIDCommand.decodeState = step % 128;

				// Execution is marked over only on an accepted payload; the rejection path below
				// leaves the flag untouched.
				this.setExecutionOver(true);
				return;
			}
		}
		// Reached for a null payload or a rejected length: a decoded message is logged and a
		// second decoded message goes to ErrorReporter.
		final Object[] errorMessage = new Object[1];
		MFPGetFileIDCommand.decodeString(false, new int[] {}, "", errorMessage);
		this.logDebug(((String) errorMessage[0]).intern());
		final Object[] reportMessage = new Object[1];
		MFPGetFileIDCommand.decodeString(true, new int[] {}, "", reportMessage);
		ErrorReporter.report(((String) reportMessage[0]).intern());
	}

	@Override
	public boolean isAuthenticationRequired() {
		// This command runs without prior authentication regardless of mode.
		MFPGetFileIDCommand.decodeState = (MFPGetFileIDCommand.base64State + 47) % 128;
		return false;
	}

	@Override
	public Object returnResponse() {
		final int step = MFPGetFileIDCommand.base64State = (MFPGetFileIDCommand.decodeState + 57) % 128;

		// Returns the array stored by handleResponse, or null when no accepted reply was seen.
		final byte[] fileIdResponse = this.getFileIDResponse;
		final int next = step + 47;
		MFPGetFileIDCommand.decodeState = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return fileIdResponse;
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(
			final Throwable thrown) throws T {
		// Generic erasure makes the cast unchecked, so any throwable escapes; the RuntimeException
		// return type only lets callers write throw and is never produced.
		throw (T) thrown;
	}

}
