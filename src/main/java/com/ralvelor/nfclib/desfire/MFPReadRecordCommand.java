/*
 * Represents one read-records command for a card file and carries it through request building,
 * response handling and result return. The constructor stores the file number, first record,
 * record count, communication mode and two access bytes, and fetches a logger from the shared
 * context. generateAPDU turns the file and record values into the request;
 * isAuthenticationRequired checks the access bytes, and both communication-mode getters use that
 * check to choose between the stored mode and Plain. handleResponse checks the status, keeps the
 * payload and marks execution over, after which returnResponse hands back that payload. A static
 * character-table decoder produces the log tag and the response log prefix.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.support.util.ByteCursor;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.ByteUtilsImpl;
import unnamed.CacheHolder;
import unnamed.LogWriter;
import unnamed.Logger4;
import unnamed.ReflectiveLoader;
import unnamed.SslPlatform;

class MFPReadRecordCommand extends AbstractMIFAREPrimeCommand {
	final static private String TAG;
	final private int fileNumber;
	final private int recordNumber;
	final private int recordCount;
	private byte[] responseData = null;
	/**
	 * Used for both command and response only when isAuthenticationRequired returns true;
	 * otherwise the getters report Plain.
	 */
	final private com.ralvelor.nfclib.desfire.MFPCard.CommunicationMode commMode;
	/**
	 * Compared with 14 together with readWriteAccess to decide whether authentication is required.
	 */
	final private byte readAccess;
	final private byte readWriteAccess;
	private final Logger4 mLogger;
	// Control-flow counters updated throughout the class
	private static int flowCounter = 0;
	private static int flowState = 1;
	// Control-flow counters used while decoding strings
	private static int decodeCounter;
	private static int decodeState = 1;
	private static char[] charTable;

	static {
		initCharTable();

		int[] params = {};
		Object[] result = new Object[1];
		decodeString(false, params, "", result);
		TAG = ((String) result[0]).intern();
		int flow = flowCounter + 7;
		flowState = flow % 128;
		if (flow % 2 == 0) {
			int unused = 54 / 0;
		}
	}

	/**
	 * Only stores the arguments and does no range checks; fileNumber is later truncated to one
	 * byte and the record values are encoded in 3 bytes each.
	 */
	public MFPReadRecordCommand(int fileNumber, int recordNumber, int recordCount, MFPCard.CommunicationMode commMode, byte readAccess, byte readWriteAccess) {
		this.fileNumber = fileNumber;
		this.recordNumber = recordNumber;
		this.recordCount = recordCount;
		this.commMode = commMode;
		this.readAccess = readAccess;
		this.readWriteAccess = readWriteAccess;
		// The logger is taken from the context singleton at construction time, so the context must
		// be usable before any command is created.
		mLogger = DESFireLightContext.getInstance().getLogger();
	}

	public static void initCharTable() {
		char[] table = new char[] {};
		charTable = table;
	}

	/**
	 * Decodes a protected string from the character table and stores it in result[0].
	 */
	private static void decodeString(boolean reverse, int[] params, String mask, Object[] result) {
		try {
			Object maskValue = mask;
			Integer convertKey = 1969586301;
			Integer advanceKey = -347831413;
			Integer plainKey = -124124150;
			Integer maskedKey = 1508332103;
			int flow = decodeCounter + 37;
			decodeState = flow % 128;
			if (flow % 2 == 0) {
				int unused = 50 / 0;
				if (mask != null) {
					maskValue = mask.getBytes("");
				}
			} else if (mask != null) {
				maskValue = mask.getBytes("");
			}
			byte[] maskBytes = (byte[]) maskValue;
			ByteCursor cursor = new ByteCursor();
			int offset = params[0];
			int length = params[1];
			int shift = params[2];
			int rotation = params[3];
			char[] table = charTable;
			Class<Integer> intType = int.class;
			Throwable failure;
			decode: {
				if (table != null) {
					int tableLength = table.length;
					char[] converted = new char[tableLength];
					for (int index = 0; index < tableLength; index++) {
						char value = table[index];
						char charValue;
						try {
							Object[] args = {(int) value};
							HashMap cache = ReflectiveLoader.methodCache;
							// Each reflective method is looked up once per integer key and kept in
							// ReflectiveLoader.methodCache, so later calls skip the class loading.
							Object method = cache.get(convertKey);
							if (method == null) {
								method = ((Class) ReflectiveLoader.loadClass((char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
										8 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
										ViewConfiguration.getTouchSlop() >> 8)).getMethod("", intType);
								cache.put(convertKey, method);
							}
							charValue = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable thrown) {
							failure = thrown;
							// Any reflective failure leaves the labelled block, and the handling
							// after it rethrows the failure's cause if there is one, otherwise the
							// failure itself.
							break decode;
						}
						converted[index] = charValue;
					}
					table = converted;
				}
				char[] chars = new char[length];
				char previous = '\0';
				System.arraycopy(table, offset, chars, 0, length);
				// With a mask, each output char depends on the current char and the previous
				// output char. A mask byte of 1 selects one transform and any other value selects
				// a second one.
				if (maskBytes != null) {
					int branch = decodeCounter + 45;
					decodeState = branch % 128;
					char[] masked;
					if (branch % 2 == 0) {
						masked = new char[length];
						cursor.position = 0;
					} else {
						masked = new char[length];
						cursor.position = 0;
						previous = '\0';
					}
					while (true)
					{
						int position = cursor.position;
						if (position >= length) {
							chars = masked;
							break;
						}
						decodeState = (decodeCounter + 43) % 128;
						HashMap cache;
						if (maskBytes[position] == 1)
						{
							char current = chars[position];
							char charValue;
							try {
								Object[] args = new Object[2];
								args[1] = (int) previous;
								args[0] = (int) current;
								cache = ReflectiveLoader.methodCache;
								Object method = cache.get(maskedKey);
								if (method == null) {
									method = ((Class) ReflectiveLoader.loadClass((char) View.resolveSizeAndState(0, 0, 0),
											8 - View.combineMeasuredStates(0, 0),
											ViewConfiguration.getKeyRepeatTimeout() >> 16)).getMethod("", intType, intType);
									cache.put(maskedKey, method);
								}
								charValue = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable thrown) {
								failure = thrown;
								break decode;
							}
							masked[position] = charValue;
						}
						else
						{
							char current = chars[position];
							char charValue;
							try {
								Object[] args = new Object[2];
								args[1] = (int) previous;
								args[0] = (int) current;
								cache = ReflectiveLoader.methodCache;
								Object method = cache.get(plainKey);
								if (method == null) {
									long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
									method = ((Class) ReflectiveLoader.loadClass((char) (packedPositionForGroup < 0L ? -1
											: packedPositionForGroup == 0L ? 0 : 1), KeyEvent.getDeadChar(0, 0) + 8,
											ViewConfiguration.getPressedStateDuration() >> 16)).getMethod("", intType, intType);
									cache.put(plainKey, method);
								}
								charValue = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable thrown) {
								failure = thrown;
								break decode;
							}
							masked[position] = charValue;
						}
						// The char just produced becomes the "previous" input for the next
						// position. The cursor is then advanced by a third cached method rather
						// than by incrementing here, so the loop ends only when that call moves
						// position up to length.
						previous = masked[cursor.position];
						try {
							Object[] args = new Object[2];
							args[1] = cursor;
							args[0] = cursor;
							Object method = cache.get(advanceKey);
							if (method == null) {
								method = ((Class) ReflectiveLoader.loadClass((char) (ViewConfiguration.getLongPressTimeout() >> 16),
										Color.green(0) + 8, ViewConfiguration.getJumpTapTimeout() >> 16))
										.getMethod("", Object.class, Object.class);
								cache.put(advanceKey, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable thrown) {
							failure = thrown;
							break decode;
						}
					}
				}
				// Rotates left by rotation places. For example, length 5 and rotation 2 turn
				// "abcde" into "cdeab": the first two chars go to positions 3 and 4, and the rest
				// move to 0 through 2.
				if (rotation > 0)
				{
					char[] rotated = new char[length];
					System.arraycopy(chars, 0, rotated, 0, length);
					int split = length - rotation;
					System.arraycopy(rotated, 0, chars, split, rotation);
					System.arraycopy(rotated, rotation, chars, 0, split);
				}
				// Reverses in a new array, so "cdeab" becomes "baedc".
				if (reverse)
				{
					char[] reversed = new char[length];
					cursor.position = 0;
					while (true)
					{
						int position = cursor.position;
						if (position >= length) {
							break;
						}
						reversed[position] = chars[length - position - 1];
						position++;
						cursor.position = position;
					}
					chars = reversed;
				}
				if (shift > 0)
				{
					cursor.position = 0;
					while (true)
					{
						int position = cursor.position;
						if (position >= length) {
							break;
						}
						// Subtracts the shift from every char, so with shift 3 'd' becomes 'a'.
						chars[position] -= params[2];
						position++;
						cursor.position = position;
					}
				}
				result[0] = new String(chars);
				return;
			}
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		}
		catch (Throwable thrown)
		{
			// Routed through rethrow so that checked exceptions from reflection leave this method
			// without being declared.
			throw rethrow(thrown);
		}
	}

	/**
	 * Writes the message at level a under a tag produced by decodeString. The two branches differ
	 * only in the reverse flag passed to the decoder. The logger is assumed to be a LogWriter, and
	 * the cast fails otherwise.
	 */
	private void logDebug(String message)
	{
		int flow = flowCounter + 21;
		flowState = flow % 128;
		int branch = flow % 2;
		Logger4 logger = this.mLogger;
		com.ralvelor.nfclib.interfaces.ILogger.LogLevel logLevel;
		Object tag;
		if (branch == 0)
		{
			logLevel = com.ralvelor.nfclib.interfaces.ILogger.LogLevel.a;
			int[] params = {};
			Object[] result = new Object[1];
			decodeString(true, params, "", result);
			tag = result[0];
		}
		else
		{
			logLevel = com.ralvelor.nfclib.interfaces.ILogger.LogLevel.a;
			int[] params = {};
			Object[] result = new Object[1];
			decodeString(false, params, "", result);
			tag = result[0];
		}
		String tagText = ((String) tag).intern();
		((LogWriter) logger).log(logLevel, tagText, message);
	}

	@Override
	public boolean isAuthenticationRequired() {
		int flow = flowState + 97;
		int state = flow % 128;
		flowCounter = state;
		int branch = flow % 2;
		byte readAccess = this.readAccess;
		// Both arms of the conditional test the same thing. Authentication is required only when
		// neither readAccess nor readWriteAccess equals 14; if either one is 14, the method
		// returns false.
		if ((branch != 0 ? readAccess != 14 : readAccess != 14) && readWriteAccess != 14)
		{
			state += 35;
			flowState = state % 128;
			if (state % 2 == 0) {
				throw null;
			}
			return true;
		}
		return false;
	}

	@Override
	public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format)
	{
		// The command header bytes are fixed. The parameter bytes are filled by the data built
		// below, and the format argument is not consulted.
		MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte)-112, (byte)-85, (byte)0, (byte)0);
		// The cast keeps only the low byte of fileNumber, so 257 becomes 1.
		byte[] fileBytes = {(byte) fileNumber};
		SslPlatform utils = CacheHolder.getCache();
		int recordNumber = this.recordNumber;
		// Record number and record count are each requested as 3 bytes from the shared utility
		// instance returned by CacheHolder.getCache().
		byte[] recordNumberBytes = ((ByteUtilsImpl) utils).intToBytes(recordNumber, 3);
		SslPlatform countUtils = CacheHolder.getCache();
		int recordCount = this.recordCount;
		byte[] recordCountBytes = ((ByteUtilsImpl) countUtils).intToBytes(recordCount, 3);
		SslPlatform concatUtils = CacheHolder.getCache();
		byte[][] parts = {fileBytes, recordNumberBytes, recordCountBytes};
		// The data is the file byte, then the record-number bytes, then the record-count bytes,
		// concatenated in that order. That gives 7 bytes when each conversion yields 3.
		apdu.setCommandHeader(((ByteUtilsImpl) concatUtils).concatAll(parts));
		int flow = flowCounter + 33;
		flowState = flow % 128;
		if (flow % 2 == 0) {
			int unused = 19 / 0;
		}
		return apdu;
	}

	@Override
	public com.ralvelor.nfclib.desfire.MFPCard.CommunicationMode getCommandCommunicationMode(boolean secure)
	{
		if (isAuthenticationRequired())
		{
			flowState = (flowCounter + 117) % 128;
			return commMode;
		}
		com.ralvelor.nfclib.desfire.MFPCard.CommunicationMode mode = com.ralvelor.nfclib.desfire.MFPCard.CommunicationMode.Plain;
		int flow = flowState + 29;
		flowCounter = flow % 128;

		if (flow % 2 != 0) {
			int unused = 77 / 0;
		}
		return mode;
	}

	@Override
	public com.ralvelor.nfclib.desfire.MFPCard.CommunicationMode getResponseCommunicationMode(boolean secure) {
		if (isAuthenticationRequired())
		{
			int flow = flowCounter + 51;
			flowState = flow % 128;
			int branch = flow % 2;
			com.ralvelor.nfclib.desfire.MFPCard.CommunicationMode commMode = this.commMode;
			if (branch == 0) {
				throw null;
			}
			return commMode;
		}
		com.ralvelor.nfclib.desfire.MFPCard.CommunicationMode mode = com.ralvelor.nfclib.desfire.MFPCard.CommunicationMode.Plain;
		int flow = flowState + 31;
		flowCounter = flow % 128;

		if (flow % 2 != 0) {
			int unused = 87 / 0;
		}
		return mode;
	}

	@Override
	public void handleResponse(ResponseAPDU apdu) {
		StringBuilder builder = new StringBuilder();
		int[] params = {};
		Object[] result = new Object[1];
		decodeString(true, params, "", result);
		// Logs a decoded prefix followed by the APDU's string form before any status check, so
		// failing responses are logged too.
		logDebug(builder.append(((String) result[0]).intern()).append(apdu).toString());
		// The status check runs before the payload is stored and execution is marked over. If it
		// throws, responseData stays unchanged and the command is not flagged as finished.
		Error.checkForISO7816Error(apdu.getResponseCode());
		responseData = apdu.getResponseData();
		setExecutionOver(true);
		flowCounter = (flowState + 125) % 128;
	}

	@Override
	public Object returnResponse() {
		int state = flowCounter = (flowState + 39) % 128;
		byte[] responseData = this.responseData;
		int flow = state + 43;
		flowState = flow % 128;
		if (flow % 2 == 0) {
			throw null;
		}
		return responseData;
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased at runtime, so any Throwable, checked or not,
		// propagates as is. The RuntimeException return type only lets callers write "throw
		// rethrow(...)".
		throw (T) thrown;
	}
}
