package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import unnamed.BindingRegistry;
import unnamed.ErrorReporter2;
import unnamed.SecureLogger;

/**
 * Each check reports only the first failing condition and then returns. Nothing is returned to the
 * caller, so the outcome shows only through the reporter and logger calls.
 */
class ParameterValidator {
	// Control-flow counters, advanced on every call.
	private static int flowState = 1;
	/**
	 * Both counters are only set to a sum of non-negative values modulo 128, so they stay within
	 * 0..127. Several branches depend on their parity, so changing an increment changes which path
	 * runs.
	 */
	private static int flowCounter;

	/**
	 * T is erased, so the cast is unchecked and any Throwable, checked or not, is thrown as is
	 * without a throws clause at the call site.
	 */
	private static <T extends Throwable> RuntimeException rethrow(
			Throwable t) throws T {
		throw (T) t;
	}

	public static void validateSetConfigDataGeneration(byte[] str, String methodName) {
		int step = flowCounter + 65;
		int next = step % 128;
		flowState = next;
		if (step % 2 == 0) {
			throw null;
		}

		// A null or zero-length array is logged together with methodName. Any non-empty array
		// passes.
		if (str != null && str.length != 0) {
			next += 87;
			flowCounter = next % 128;
			if (next % 2 != 0) {
				throw null;
			}
			return;
		}

		// The error text is decoded at runtime.
		int length = TextUtils.getOffsetBefore("", 0) + 20;
		int start = (ViewConfiguration.getEdgeSlop() >> 16) + 943;
		char key = (char) (-1 - TextUtils.indexOf("", '0', 0));
		Object[] result = new Object[1];
		// The three values passed to decodeString select the message text, so they must not be
		// altered or reordered.
		decodeString(length, start, key, result);
		SecureLogger.logError(((String) result[0]).intern(), methodName);
	}

	public static void validateSetFailedAuthenticationParams(boolean perso_active,
			int failedAuthAttempts, int sessionTime_ms) {

		int counter = flowCounter;
		flowState = (counter + 87) % 128;

		// Both limits are checked only while perso_active is set. Otherwise any values are
		// accepted.
		if (perso_active) {
			// Zero attempts is rejected as well as negatives. The report is followed by a return,
			// so a bad session time is not reported in the same call.
			if (failedAuthAttempts <= 0) {
				long threadTime = SystemClock.currentThreadTimeMillis();
				int length = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 47;
				long uptime = SystemClock.uptimeMillis();
				int start = 1145 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
				char key = (char) (-1 - android.os.Process.getGidForName(""));
				Object[] result = new Object[1];
				decodeString(length, start, key, result);
				ErrorReporter2.report(((String) result[0]).intern());
				return;
			}
			// A session time of 0 ms is allowed; only negatives are reported.
			if (sessionTime_ms < 0) {
				int length = 47 - View.MeasureSpec.getMode(0);
				int start = 1192 - ExpandableListView.getPackedPositionGroup(0L);
				char key = (char) (41808 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
				Object[] result = new Object[1];
				decodeString(length, start, key, result);
				ErrorReporter2.report(((String) result[0]).intern());
				return;
			}
		}
		counter += 97;
		flowState = counter % 128;
	}

	public static void validateSetValueConfigParams(
			ValueFileConfigurationStructure valuefile) {
		// add the validation of the value, LL, UL, and VL.
		int counter = flowCounter;
		flowState = (counter + 87) % 128;

		// A null structure gets its own message at the end of the method.
		if (valuefile != null) {
			counter += 111;
			flowState = counter % 128;
			// The file number is validated before the limits, so its report comes first.
			validateFileNumber(valuefile.getFileNumber());

			// Equal limits are allowed, leaving a range of exactly one value.
			if (valuefile.getLowerLimit() <= valuefile.getUpperLimit()) {
				if (valuefile.getValue() >= valuefile.getLowerLimit()) {
					int step = flowState + 91;
					flowCounter = step % 128;
					if (step % 2 != 0) {
						valuefile.getValue();
						valuefile.getUpperLimit();
						throw null;
					}
					// Both limits are inclusive. With lower 0 and upper 100, values 0 and 100 pass
					// and 101 is reported.
					if (valuefile.getValue() <= valuefile.getUpperLimit()) {
						return;
					}
				}
				// Reached when the value is below the lower limit or above the upper limit; both
				// cases share one message.
				int length = (android.os.Process.myTid() >> 22) + 59;
				int start = 1516 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
				long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
				char key = (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1);
				Object[] result = new Object[1];
				decodeString(length, start, key, result);
				ErrorReporter2.report(((String) result[0]).intern());
				return;
			}

			int length = TextUtils.indexOf("", "", 0) + 56;
			int start = 1460 - ExpandableListView.getPackedPositionGroup(0L);
			char key = (char) (TextUtils.indexOf("", "") + 32612);
			Object[] result = new Object[1];
			decodeString(length, start, key, result);
			ErrorReporter2.report(((String) result[0]).intern());
			return;
		}

		int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 42;
		int start = View.MeasureSpec.getSize(0) + 1575;
		float pointLength = PointF.length(0.0F, 0.0F);
		char key = (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1596);
		Object[] result = new Object[1];
		decodeString(length, start, key, result);
		ErrorReporter2.report(((String) result[0]).intern());
	}

	public static void validateValueFileConfigurationStructure(
			ValueFileConfigurationStructure valuefile) {
		int step = flowState + 105;
		int next = step % 128;
		flowCounter = next;

		// On either path only null is rejected. The contents of the structure are not examined
		// here.
		if (step % 2 != 0) {
			int trap = 54 / 0;
			if (valuefile != null) {
				next += 71;
				flowState = next % 128;
				return;
			}
		} else if (valuefile != null) {
			next += 71;
			flowState = next % 128;
			return;
		}

		int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 53;
		int start = 3289 - View.resolveSize(0, 0);
		float minVolume = AudioTrack.getMinVolume();
		char key = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
		Object[] result = new Object[1];
		decodeString(length, start, key, result);
		ErrorReporter2.report(((String) result[0]).intern());
	}


	public static void validateUpdateBinaryParamsFor424DNA(int offset, byte[] str) {

		int counter = flowCounter;
		flowState = (counter + 47) % 128;

		// Data is checked before offset, so a null or empty array is reported even when offset is
		// also negative.
		if (str != null) {
			counter += 91;
			int next = counter % 128;
			flowState = next;

			if (str.length > 0) {
				// Offset 0 is valid; only negative offsets are reported.
				if (offset >= 0) {
					next += 81;
					flowCounter = next % 128;
					return;
				}
				int length = 64 - ExpandableListView.getPackedPositionGroup(0L);
				int start = 2482 - TextUtils.getOffsetAfter("", 0);
				char key = (char) View.MeasureSpec.getMode(0);
				Object[] result = new Object[1];
				decodeString(length, start, key, result);
				ErrorReporter2.report(((String) result[0]).intern());
				return;
			}
		}

		int length = 50 - TextUtils.getTrimmedLength("");
		long uptime = SystemClock.uptimeMillis();
		int start = 2433 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
		char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
		Object[] result = new Object[1];
		decodeString(length, start, key, result);
		ErrorReporter2.report(((String) result[0]).intern());
	}

	public static void validateUpdateKeyA(boolean updateKeyA){

		int step = flowCounter + 69;
		int next = step % 128;
		flowState = next;
		if (step % 2 == 0) {
			throw null;
		}

		// Passing true is the failing case; false returns without a report.
		if (!updateKeyA) {
			next += 91;
			flowCounter = next % 128;
			return;
		}

		int length = 80 - (ViewConfiguration.getTouchSlop() >> 8);
		int start = (ViewConfiguration.getFadingEdgeLength() >> 16) + 4451;
		long uptime = SystemClock.uptimeMillis();
		char key = (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 355);
		Object[] result = new Object[1];
		decodeString(length, start, key, result);
		ErrorReporter2.report(((String) result[0]).intern());
	}

	public static void validateUpdateKeyB(boolean updateKeyB){

		int next = (flowCounter + 91) % 128;
		flowState = next;

		// Same rule as validateUpdateKeyA: true is reported and false passes.
		if (!updateKeyB) {
			next += 67;
			flowCounter = next % 128;
			if (next % 2 != 0) {
				int trap = 64 / 0;
			}
			return;
		}

		float scrollFriction = ViewConfiguration.getScrollFriction();
		int length = 76 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
		int start = 4530 - TextUtils.lastIndexOf("", '0', 0, 0);
		char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
		Object[] result = new Object[1];
		decodeString(length, start, key, result);
		ErrorReporter2.report(((String) result[0]).intern());
	}
	public static void validateUpdateAccessConditions(boolean ACd){

		int step = flowCounter + 79;
		int next = step % 128;
		flowState = next;
		if (step % 2 == 0) {
			throw null;
		}

		// True is reported; only false passes.
		if (!ACd) {
			next += 23;
			flowCounter = next % 128;
			if (next % 2 != 0) {
				int trap = 76 / 0;
			}
			return;
		}

		float maxVolume = AudioTrack.getMaxVolume();
		int length = 88 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
		float maxVolumeAgain = AudioTrack.getMaxVolume();
		int start = 4607 - (maxVolumeAgain > 0.0F ? 1 : maxVolumeAgain == 0.0F ? 0 : -1);
		long cpuTime = android.os.Process.getElapsedCpuTime();
		char key = (char) (26695 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
		Object[] result = new Object[1];
		decodeString(length, start, key, result);
		ErrorReporter2.report(((String) result[0]).intern());
	}

	public static void validateValueFile(int fileNumber, MFPDESFireFile.FileSettings fileSettings) {

		flowCounter = (flowState + 119) % 128;

		// fileSettings is dereferenced without a null check, so null throws NullPointerException.
		if (fileSettings.fileType == MFPDESFireFile.FileType.VALUE_FILE) {
			int step = flowCounter + 63;
			flowState = step % 128;
			if (step % 2 == 0) {
				int trap = 3 / 0;
			}
			return;
		}

		StringBuilder builder1 = new StringBuilder();
		int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 32;
		int start = 1239 - Color.blue(0);
		float maxVolume = AudioTrack.getMaxVolume();
		char key = (char) (51326 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
		Object[] result = new Object[1];
		decodeString(length, start, key, result);
		// The message is built as a decoded prefix, then the file number in decimal, then a
		// decoded suffix.
		StringBuilder message = builder1.append(((String) result[0]).intern()).append(fileNumber);

		int suffixLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 28;
		int suffixStart = 1271 - ExpandableListView.getPackedPositionGroup(0L);
		char suffixKey = (char) View.resolveSize(0, 0);
		Object[] suffix = new Object[1];
		decodeString(suffixLength, suffixStart, suffixKey, suffix);
		ErrorReporter2.report(BindingRegistry.concat(message, (String) suffix[0]));
	}

	public static void validateValueFileCreationWithISOFID(DESFireEV3File.EV3FileType fileType){

		flowState = (flowCounter + 37) % 128;

		// Every file type except Value passes; Value is the one reported.
		if (fileType != DESFireEV3File.EV3FileType.Value) {
			flowState = (flowCounter + 101) % 128;
			return;
		}

		int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 36;
		int start = TextUtils.indexOf("", "", 0, 0) + 3485;
		char key = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
		Object[] result = new Object[1];
		decodeString(length, start, key, result);
		ErrorReporter2.report(((String) result[0]).intern());
	}

	public static void validateforvalidATS(byte[] bat){

		int counter = flowCounter;
		int step = counter + 119;
		flowState = step % 128;

		// bat is dereferenced directly, so null throws NullPointerException. The lower length
		// bound depends on counter parity (2 or 5). The upper bound of 20 is inclusive on both
		// paths.
		if (step % 2 == 0 ? bat.length >= 2 : bat.length >= 5) {
			counter += 77;
			int next = counter % 128;
			flowState = next;

			if (bat.length <= 20) {
				next += 101;
				flowCounter = next % 128;
				if (next % 2 != 0) {
					int trap = 46 / 0;
				}
				return;
			}
		}

		int length = MotionEvent.axisFromString("") + 32;
		int start = (ViewConfiguration.getTouchSlop() >> 8) + 1343;
		char key = (char) Color.red(0);
		Object[] result = new Object[1];
		decodeString(length, start, key, result);
		ErrorReporter2.report(((String) result[0]).intern());
	}

	public static void validateTMACFileCreationWithISOFID(DESFireEV3File.EV3FileType fileType){

		int step = flowCounter + 105;
		flowState = step % 128;

		// Only TransactionMac breaks out to the report; every other type returns.
		invalid: {
			if (step % 2 == 0) {
				DESFireEV3File.EV3FileType transactionMac = DESFireEV3File.EV3FileType.TransactionMac;
				int trap = 13 / 0;
				if (fileType == transactionMac) {
					break invalid;
				}
			} else if (fileType == DESFireEV3File.EV3FileType.TransactionMac) {
				break invalid;
			}
			int next = flowState + 39;
			flowCounter = next % 128;
			if (next % 2 != 0) {
				throw null;
			}
			return;
		}

		long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		int length = (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 46;
		int start = TextUtils.indexOf("", '0', 0, 0) + 3522;
		float maxVolume = AudioTrack.getMaxVolume();
		char key = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
		Object[] result = new Object[1];
		decodeString(length, start, key, result);
		ErrorReporter2.report(((String) result[0]).intern());
	}

	public static void validateUIDForNXPDAMKeyDerivation(byte[] uid){

		int counter = flowCounter;
		int step = counter + 19;
		flowState = step % 128;

		// A null uid throws NullPointerException. On the odd-step path only a 7-byte UID passes.
		if (step % 2 == 0 ? uid.length == 98 : uid.length == 7) {
			counter += 15;
			flowState = counter % 128;
			return;
		}

		int length = View.getDefaultSize(0, 0) + 27;
		int start = (ViewConfiguration.getPressedStateDuration() >> 16) + 191;
		long threadTime = SystemClock.currentThreadTimeMillis();
		char key = (char) (37056 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
		Object[] result = new Object[1];
		decodeString(length, start, key, result);
		ErrorReporter2.report(((String) result[0]).intern());
	}

	public static void validateFileSettingsForRecordFile(DESFireFile.FileSettings
																 fileSettings){

		flowState = (flowCounter + 7) % 128;

		// A null argument and an unsupported type get different messages.
		if (fileSettings != null) {
			DESFireFile.FileType type = fileSettings.type;
			// Both RecordCyclic and RecordLinear are accepted; any other type is reported.
			if (type != DESFireFile.FileType.RecordCyclic) {
				flowState = (flowCounter + 73) % 128;

				if (type == DESFireFile.FileType.RecordLinear) {
					return;
				}
				int length = (ViewConfiguration.getTapTimeout() >> 16) + 45;
				int start = TextUtils.indexOf("", "", 0) + 4338;
				char key = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 42722);
				Object[] result = new Object[1];
				decodeString(length, start, key, result);
				ErrorReporter2.report(((String) result[0]).intern());
			}
			return;
		}

		int length = 29 - Color.argb(0, 0, 0, 0);
		float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		int start = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 4309;
		char key = (char) (Color.green(0) + 8495);
		Object[] result = new Object[1];
		decodeString(length, start, key, result);
		ErrorReporter2.report(((String) result[0]).intern());
	}

	/**
	 * Same rules as the DESFireFile overload, applied to EV3 file settings.
	 */
	public static void validateFileSettingsForRecordFile(DESFireEV3File.EV3FileSettings
																 fileSettings){
		flowState = (flowCounter + 63) % 128;

		if (fileSettings != null) {
			DESFireEV3File.EV3FileType type = fileSettings.type;
			if (type != DESFireEV3File.EV3FileType.RecordCyclic) {
				int step = flowState + 5;
				flowCounter = step % 128;

				if (step % 2 != 0) {
					DESFireEV3File.EV3FileType recordLinear = DESFireEV3File.EV3FileType.RecordLinear;
					int trap = 25 / 0;
					if (type == recordLinear) {
						return;
					}
				} else if (type == DESFireEV3File.EV3FileType.RecordLinear) {
					return;
				}

				int length = 45 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
				long elapsed = SystemClock.elapsedRealtime();
				int start = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 4337;
				char key = (char) (42721 - ExpandableListView.getPackedPositionChild(0L));
				Object[] result = new Object[1];
				decodeString(length, start, key, result);
				ErrorReporter2.report(((String) result[0]).intern());
			}
			return;
		}

		int length = 29 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
		int start = 4308 - TextUtils.indexOf("", '0', 0);
		char key = (char) ((android.os.Process.myTid() >> 22) + 8495);
		Object[] result = new Object[1];
		decodeString(length, start, key, result);
		ErrorReporter2.report(((String) result[0]).intern());
	}
}
