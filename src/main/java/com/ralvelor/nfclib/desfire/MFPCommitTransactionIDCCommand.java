/*
 * Builds the Commit Transaction APDU (class 0x90, INS 0xC7), picks the command and response
 * communication modes, checks the card's reply and keeps its data for returnResponse. The static
 * counters offset and state are shared by every instance and updated in almost every method, and
 * their parity chooses branches and expected lengths. decodeString builds the log tag, the log
 * prefix and the error message at runtime from a key, a length and the static charTable and
 * baseChar, which initTables sets in the static block. Call handleResponse before returnResponse,
 * because the stored response stays null until a reply is accepted.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.codec.state.DecodeBuffer2;
import com.ralvelor.nfclib.interfaces.ILogger;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.ConfigUtils;
import unnamed.ErrorReporter;
import unnamed.ByteConverter;
import unnamed.Logger4;
import unnamed.LogWriter;
import unnamed.ReflectiveLoader;
import unnamed.SslPlatform;

class MFPCommitTransactionIDCCommand extends AbstractMIFAREPrimeCommand
{
	/**
	 * When true, generateAPDU adds a one-byte command header 0x01; when false, the APDU carries no
	 * header.
	 */
	private final boolean returnTMCAndTMV;
	private final Logger4 mLogger = DESFireLightContext.getInstance().getLogger();
	/**
	 * Set only by handleResponse after the length check passes; returnResponse hands it back as
	 * is.
	 */
	private byte[] getCommitTransactionResponse;

	public MFPCommitTransactionIDCCommand(boolean returnTMCAndTMV)
	{
		this.returnTMCAndTMV = returnTMCAndTMV;
	}


	@Override
	public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat apduFormat)
	{
		MIFAREPrimeAPDU mfpAPDU = new MIFAREPrimeAPDU((byte)0x90,(byte)0xC7, (byte)0x00, (byte)0x00);
		
		if(returnTMCAndTMV) {
			// The parity of state+67 picks a branch, and both branches set the same 0x01 header;
			// for example, state 0 gives step 67 (odd), the else branch, and offset 67.
			int step = state + 67;
			offset = step % 128;
			if (step % 2 == 0) {
				byte[] commandData = new byte[1];
				commandData[0]=(byte)0x01;
				mfpAPDU.setCommandHeader(commandData);
				int crash = 49 / 0;
			} else {
				byte[] commandData = new byte[1];
				commandData[0]=(byte)0x01;
				mfpAPDU.setCommandHeader(commandData);
			}
		}
		// Runs whether or not a header was added; continuing the example, offset 67 gives state
		// (67+125)%128 = 64.
		state = (offset + 125) % 128;
		
		return mfpAPDU;
	}

	@Override
	public MFPCard.CommunicationMode getCommandCommunicationMode(boolean isEncryptionSupported) {
		// Advances the shared counters before choosing MAC when encryption is supported, else
		// Plain.
		int step = offset + 103;
		state = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		if(isEncryptionSupported)
		{
			return MFPCard.CommunicationMode.MAC;
		}

		MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
		int next = offset + 7;
		state = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return mode;
	}

	@Override
	public MFPCard.CommunicationMode getResponseCommunicationMode(boolean isEncryptionSupported) {
		// The response mode mirrors the command mode: MAC with encryption support, Plain without
		// it.
		offset = (state + 79) % 128;
		if(isEncryptionSupported)
		{
			MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.MAC;
			int step = offset + 47;
			state = step % 128;
			if (step % 2 != 0) {
				throw null;
			}
			return mode;
		}

		return MFPCard.CommunicationMode.Plain;
	}

	/**
	 * Logs msg at LogLevel.a through the context logger cast to LogWriter, with a tag built by
	 * decodeString whose key and length depend on the parity of state+85.
	 */
	private void logDebug(String msg) {
		int step = state + 85;
		offset = step % 128;
		Logger4 logger = this.mLogger;
		ILogger.LogLevel level;
		Object[] tagHolder = new Object[1];
		if (step % 2 == 0) {
			level = ILogger.LogLevel.a;
			byte key = (byte) (75 - MotionEvent.axisFromString(""));
			int length = Color.alpha(1) + 65;
			decodeString(key, "", length, tagHolder);
		} else {
			level = ILogger.LogLevel.a;
			byte key = (byte) (30 - MotionEvent.axisFromString(""));
			int length = 30 - Color.alpha(0);
			decodeString(key, "", length, tagHolder);
		}
		String tag = ((String) tagHolder[0]).intern();
		((LogWriter) logger).log(level, tag, msg);
		int next = state + 117;
		offset = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
	}
	
	@Override
	public void handleResponse(ResponseAPDU responseAPDU) {
		// The status word is checked before any response data is used.
		Error.checkForISO7816Error(responseAPDU.getResponseCode());
		byte[] data = responseAPDU.getResponseData();
		StringBuilder builder = new StringBuilder();
		byte prefixKey = (byte) (TextUtils.getCapsMode("", 0, 0) + 25);
		int prefixLength = 28 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
		Object[] prefixHolder = new Object[1];
		decodeString(prefixKey, "", prefixLength, prefixHolder);
		// Builds the log line by appending the decoded prefix and then the response bytes to one
		// builder; it is logged even when data is null.
		logDebug(ConfigUtils.appendBytes((SslPlatform) ConfigUtils.appendText(builder, (String) prefixHolder[0]), data, builder));
		// Null data skips the length check and is stored as null, and execution is still marked
		// over.
		if(data != null) {
			int step = state + 115;
			offset = step % 128;
			// The required length depends on the parity of state+115: 41 when even, 12 when odd;
			// for example, state 64 gives 179 (odd), so 12 bytes are required, and on a mismatch a
			// decoded message is reported and the method returns without storing data or ending
			// execution.
			if (step % 2 == 0 ? data.length != 41 : data.length != 12) {
				byte errorKey = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 111);
				float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
				int errorLength = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 31;
				Object[] errorHolder = new Object[1];
				decodeString(errorKey, "", errorLength, errorHolder);
				ErrorReporter.report(((String) errorHolder[0]).intern());
				return;
			}
		}
		// The response is stored before execution is marked over, so the result is in place by the
		// time the command counts as finished.
		getCommitTransactionResponse = data;
		setExecutionOver(true);
		int next = state + 121;
		offset = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
	}
	
	// Counters updated throughout the class; their parity steers the checks above.
	private static int offset=1;
	private static int state;
	private static int counter=1;
	private static int tempCounter;
	/**
	 * The table decodeString maps and then indexes row by row, with charValue entries per row.
	 */
	private static char[] charTable;
	private static char baseChar;
	private static final String TAG;


	static 
	{
		// Must run before decodeString, which reads charTable and baseChar.
		initTables();
		byte b = (byte)(TextUtils.lastIndexOf( "", '0' , 0) + 32);

		int i = 30 - KeyEvent.getDeadChar( 0 ,  0);
		Object[] args = new Object[1];
		decodeString(b, "", i, args);
		TAG = ((String)args[0]).intern();
		// With offset at its initial 1, state starts at (1+107)%128 = 108.
		state = (offset + 107) % 128;
	}
	
	public static void initTables()
	{
		charTable = new char[]{};
		baseChar = '\u2fb2';
	}

	@Override
	public boolean isAuthenticationRequired() {
		// Always false, so the command is sent without authentication.
		offset = ( state + 87 ) % 128;
		return false;
	}
	
	@Override
	public Object returnResponse() {
		
		// Returns null until handleResponse has stored accepted data.
		state = (offset + 33) % 128;
		final Object o = getCommitTransactionResponse;
		offset = ( state + 9 ) % 128;

		return o;
	}

	// Decodes an obfuscated string literal of the given length into ret[0].
	private static void decodeString(byte key_i, String str, int cnt, Object[] ret) {

		try{

			// Cache keys into ReflectiveLoader.cache, so each reflected Method is looked up once
			// and reused on later calls.
			final Integer  key_DecodeBufferClass = -1703976148;
			final Integer  key_write = 1553005573;
			final Integer  key_valueOf = 1970897105;
			char[] data = str != null ? str.toCharArray() : null;

			DecodeBuffer2 decodeBuffer = new DecodeBuffer2();
			char[] cArr = MFPCommitTransactionIDCCommand.charTable;

			final Class<Integer> fc_Integer = int.class;

			// map every table character through the reflectively loaded transform
			if (cArr != null) {
				int cs_len = cArr.length;
				char[] fce = new char[cs_len];
				for (int i = 0; i < cs_len; i++) {
					char mapped;
					try {
						Object[] fc1_args = {(int) cArr[i]};
						HashMap fc3_cache = ReflectiveLoader.cache;
						Object fc4_target = fc3_cache.get(key_valueOf);
						if (fc4_target == null) {
							fc4_target = ((Class<?>) ReflectiveLoader.invokeInstanceMethod(
									(char) KeyEvent.getDeadChar(0, 0),
									8 - KeyEvent.keyCodeFromString(""),
									ViewConfiguration.getScrollBarSize() >> 8))
									.getMethod("", fc_Integer);
							fc3_cache.put(key_valueOf, fc4_target);
						}
						// Each table character is replaced by the result of the cached reflective
						// method; on failure the cause, if any, is rethrown instead of the
						// reflection wrapper.
						mapped = (Character) ((Method) fc4_target).invoke(null, fc1_args);
					} catch (Throwable throwable) {
						Throwable cause = throwable.getCause();
						if (cause != null) {
							throw cause;
						}
						throw throwable;
					}
					fce[i] = mapped;
				}
				cArr = fce;
			}

			char fc5_c = baseChar;
			char charValue;
			try {
				Object[] fc6_args2 = {(int) fc5_c};
				HashMap fc8_cache2 = ReflectiveLoader.cache;
				Object fc9_target2 = fc8_cache2.get(key_valueOf);
				if (fc9_target2 == null) {
					fc9_target2 = ((Class<?>) ReflectiveLoader.invokeInstanceMethod(
							(char) KeyEvent.keyCodeFromString(""),
							9 - Long.signum(ViewConfiguration.getZoomControlsTimeout()),
							-1 - TextUtils.lastIndexOf("", '0', 0, 0)))
							.getMethod("", fc_Integer);
					fc8_cache2.put(key_valueOf, fc9_target2);
				}
				// baseChar goes through the same method, and the result, charValue, serves as the
				// row width when indexing the table.
				charValue = (Character) ((Method) fc9_target2).invoke(null, fc6_args2);
			} catch (Throwable throwable) {
				Throwable cause = throwable.getCause();
				if (cause != null) {
					throw cause;
				}
				throw throwable;
			}

			char[] cs = new char[cnt];
			int evenLength;
			// An odd count decodes its last character alone by subtracting the key; for example,
			// cnt 5 gives evenLength 4 and cs[4] = data[4] - key_i, and the loop handles the pairs
			// 0–1 and 2–3.
			if (cnt % 2 != 0) {
				tempCounter = (counter + 23) % 128;
				evenLength = cnt - 1;
				cs[evenLength] = (char) (data[evenLength] - key_i);
			} else {
				evenLength = cnt;
			}
			if (evenLength > 1) {

				int step = tempCounter + 85;
				counter = step % 128;
				decodeBuffer.position = 0;

				while (decodeBuffer.position < evenLength) {
					int pos = decodeBuffer.position;
					char first = data[pos];
					decodeBuffer.firstChar = first;
					char second = data[pos + 1];
					decodeBuffer.secondChar = second;
					// A pair of equal characters is decoded by subtracting the key from each,
					// without a table lookup.
					if (first == second) {
						cs[pos] = (char) (first - key_i);
						cs[pos + 1] = (char) (second - key_i);
					} else {

						HashMap fc14_cache3;
						int fc10_ret;
						try {
							Object[] fc11_states = {
									decodeBuffer, decodeBuffer, (int) charValue,
									decodeBuffer, decodeBuffer, (int) charValue,
									decodeBuffer, decodeBuffer, (int) charValue,
									decodeBuffer, decodeBuffer, (int) charValue,
									decodeBuffer};
							fc14_cache3 = ReflectiveLoader.cache;
							Object fc15_target3 = fc14_cache3.get(key_write);
							if (fc15_target3 == null) {
								fc15_target3 = ((Class<?>) ReflectiveLoader.invokeInstanceMethod(
										(char) ExpandableListView.getPackedPositionGroup(0L),
										TextUtils.lastIndexOf("", '0') + 9,
										48 - AndroidCharacter.getMirror('0')))
										.getMethod("", Object.class, Object.class, fc_Integer, Object.class, Object.class, fc_Integer, Object.class, Object.class, fc_Integer, Object.class, Object.class, fc_Integer, Object.class);
								fc14_cache3.put(key_write, fc15_target3);
							}
							fc10_ret = (Integer) ((Method) fc15_target3).invoke(null, fc11_states);
						} catch (Throwable throwable) {
							Throwable cause = throwable.getCause();
							if (cause != null) {
								throw cause;
							}
							throw throwable;
						}

						int column2 = decodeBuffer.column2;
						// When the reflective result equals column2, both output characters come
						// from a second reflective result and from the row2/column2 cell.
						if (fc10_ret == column2) {
							tempCounter = (counter+109)%128;
							int fc16_ret2;
							try {
								Object[] erw = new Object[11];
								erw[10] = decodeBuffer;
								erw[9] = (int) charValue;

								erw[8] = decodeBuffer;
								erw[7] = (int) charValue;

								erw[6] = (int) charValue;

								erw[5] = decodeBuffer;
								erw[4] = decodeBuffer;

								erw[3] = (int) charValue;

								erw[2] = (int) charValue;

								erw[1] = decodeBuffer;
								erw[0] = decodeBuffer;

								Object fc18_target4 = fc14_cache3.get(key_DecodeBufferClass);

								if (fc18_target4 == null) {
									char gidChar = (char) (-1 - android.os.Process.getGidForName(""));
									float minVolume = AudioTrack.getMinVolume();
									fc18_target4 = ((Class<?>) ReflectiveLoader.invokeInstanceMethod(
											gidChar,
											8 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
											ViewConfiguration.getPressedStateDuration() >> 16))
											.getMethod("", Object.class, Object.class, fc_Integer,
													fc_Integer, Object.class, Object.class, fc_Integer, fc_Integer, Object.class, fc_Integer, Object.class);
									fc14_cache3.put(key_DecodeBufferClass, fc18_target4);
								}
								fc16_ret2 = (Integer) ((Method) fc18_target4).invoke(null, erw);
							} catch (Throwable throwable) {
								Throwable cause = throwable.getCause();
								if (cause != null) {
									throw cause;
								}
								throw throwable;
							}

							// Row-major index: row times charValue plus column.
							int rr = decodeBuffer.row2*charValue + decodeBuffer.column2;
							int index = decodeBuffer.position;
							cs[index] = cArr[fc16_ret2];
							cs[index + 1] = cArr[rr];

						} else {
							int rr = decodeBuffer.row1;
							int rw = decodeBuffer.row2;
							int kst = decodeBuffer.column1;
							// Both characters on the same row: each column is moved through
							// ByteConverter.addModulo, written back into decodeBuffer, and then
							// used for the lookup.
							if (rr == rw) {
								int shifted1 = decodeBuffer.column1 = ByteConverter.addModulo(kst, charValue, 1, charValue);
								int shifted2 = decodeBuffer.column2 = ByteConverter.addModulo(column2, charValue, 1, charValue);
								int index = decodeBuffer.position;
								cs[index] = cArr[rr * charValue + shifted1];
								cs[index + 1] = cArr[rw * charValue + shifted2];
							} else {
								// Different rows: the two characters swap columns, so row1 takes
								// column2 and row2 takes column1.
								int index = decodeBuffer.position;
								cs[index] = cArr[rr * charValue + column2];
								cs[index + 1] = cArr[rw * charValue + kst];
							}
						}
					}
					decodeBuffer.position += 2;
				}
			}

			for (int i = 0; i < cnt; i++) {
				// Every decoded character, including the odd trailing one, is XORed with the same
				// fixed mask before the string is built.
				cs[i] = (char) (cs[i] ^ 13722);
			}
			ret[0] = new String(cs);

		}
		catch(Throwable throwable){
			// Any failure propagates as the original throwable, not wrapped.
			throw rethrowUnchecked(throwable);

		}

	}


	/**
	 * The unchecked generic cast lets a checked throwable leave without being declared; the
	 * returned RuntimeException is never actually produced.
	 */
	private static <R extends Throwable> RuntimeException rethrowUnchecked(Throwable e)throws R{
		throw (R)e;
	}


}
