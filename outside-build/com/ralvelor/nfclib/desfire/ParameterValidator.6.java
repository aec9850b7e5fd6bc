package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.ralvelor.nfclib.KeyType;
import unnamed.ErrorReporter2;

class ParameterValidator {

	// Internal counters updated on every call.
	private static int apduExchange = 1;
	private static int getReader;

	/**
	 * Only a null key type is reported. Any non-null value is accepted.
	 */
	public static void validateKeyType(KeyType key){
		int next = apduExchange + 39;
		int counter = next % 128;
		getReader = counter;
		if (next % 2 != 0) {
			int trap = 29 / 0;
			if (key != null) {
				counter += 123;
				apduExchange = counter % 128;
				return;
			}
		} else if (key != null) {
			counter += 123;
			apduExchange = counter % 128;
			return;
		}
		int msgLength = KeyEvent.keyCodeFromString("") + 26;
		int msgOffset = TextUtils.lastIndexOf("", '0', 0) + 4839;
		char msgKey = (char) TextUtils.indexOf("", "");
		Object[] msgOut = new Object[1];
		decodeMessage(msgLength, msgOffset, msgKey, msgOut);
		ErrorReporter2.report(((String) msgOut[0]).intern());
	}

	/**
	 * Only a 16-byte key is accepted, and every other length is reported. A null array throws
	 * NullPointerException when its length is read.
	 */
	public static void validateKeyLength(byte[] key){
		int counter = getReader;
		apduExchange = (counter + 109) % 128;
		if (key.length == 16) {
			counter += 93;
			apduExchange = counter % 128;
			if (counter % 2 == 0) {
				throw null;
			}
			return;
		}
		long uptimeMillis = SystemClock.uptimeMillis();
		int msgLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 49;
		int msgOffset = ExpandableListView.getPackedPositionGroup(0L) + 1656;
		char msgKey = (char) (23104 - TextUtils.indexOf("", '0'));
		Object[] msgOut = new Object[1];
		decodeMessage(msgLength, msgOffset, msgKey, msgOut);
		ErrorReporter2.report(((String) msgOut[0]).intern());
	}

	/**
	 * Accepted file numbers are 1 to 4. Zero and negative values are reported.
	 */
	public static void validateNTAGXDNAFileNumber(int fileNum){
		int next = apduExchange + 17;
		int counter = next % 128;
		getReader = counter;
		if (next % 2 != 0) {
			throw null;
		}
		if (fileNum > 0 && fileNum <= 4) {
			counter += 71;
			apduExchange = counter % 128;
			if (counter % 2 == 0) {
				throw null;
			}
			return;
		}
		int msgLength = 32 - (ViewConfiguration.getTapTimeout() >> 16);
		int msgOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 829;
		char msgKey = (char) View.getDefaultSize(0, 0);
		Object[] msgOut = new Object[1];
		decodeMessage(msgLength, msgOffset, msgKey, msgOut);
		ErrorReporter2.report(((String) msgOut[0]).intern());
	}
	
	/**
	 * Accepted file numbers are 1 to 3.
	 */
	public static void validateNTAG424DNAFileNumber(int fileNum){
		int counter = apduExchange;
		int next = counter + 45;
		getReader = next % 128;
		check: {
			if (next % 2 != 0) {
				int trap = 67 / 0;
				if (fileNum <= 0) {
					break check;
				}
			} else if (fileNum <= 0) {
				break check;
			}
			if (fileNum <= 3) {
				counter += 35;
				getReader = counter % 128;
				return;
			}
		}
		int msgLength = MotionEvent.axisFromString("") + 33;
		int msgOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 829;
		char msgKey = (char) (TextUtils.indexOf("", '0', 0) + 1);
		Object[] msgOut = new Object[1];
		decodeMessage(msgLength, msgOffset, msgKey, msgOut);
		ErrorReporter2.report(((String) msgOut[0]).intern());
	}
	
	/**
	 * Zero and negative file numbers are always reported. The upper bound is 4 or 3, chosen by the
	 * parity of counter + 23.
	 */
	public static void validateNTAG424TTDNAFileNumber(int fileNum){
		int counter = apduExchange;
		getReader = (counter + 49) % 128;
		if (fileNum > 0) {
			counter += 23;
			getReader = counter % 128;
			if (counter % 2 != 0 ? fileNum <= 4 : fileNum <= 3) {
				return;
			}
		}
		int msgLength = Color.red(0) + 32;
		int msgOffset = 829 - (ViewConfiguration.getPressedStateDuration() >> 16);
		float pointLength = PointF.length(0.0F, 0.0F);
		char msgKey = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
		Object[] msgOut = new Object[1];
		decodeMessage(msgLength, msgOffset, msgKey, msgOut);
		ErrorReporter2.report(((String) msgOut[0]).intern());
	}
	
	/**
	 * Null settings are reported. With SDM disabled, the method returns without further checks.
	 * Each failed check reports one message and returns, so only the first problem found is
	 * reported.
	 */
	public static void validateNTAG424DNATTFileSettings(NTAG424DNATTFileSettings ttStatusFileSettings){
		if (ttStatusFileSettings != null) {
			if (ttStatusFileSettings.isSDMEnabled()) { 
				apduExchange = (getReader + 13) % 128;
				// The rest of the method reads getSdmAccessRights()[1], so exactly two bytes are
				// required here, before that index is used.
				if ((ttStatusFileSettings.getSdmAccessRights() == null)
						|| ttStatusFileSettings.getSdmAccessRights().length != 2) {
					int msgLength = 54 - (byte) KeyEvent.getModifierMetaStateMask();
					float complexToFloat = TypedValue.complexToFloat(0);
					int msgOffset = 2615 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
					char msgKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 51034);
					Object[] msgOut = new Object[1];
					decodeMessage(msgLength, msgOffset, msgKey, msgOut);
					ErrorReporter2.report(((String) msgOut[0]).intern());
					return;
				}

				byte rightFileRead = (byte) ((ttStatusFileSettings.getSdmAccessRights()[1] >> 4) & 0x0F);

				// A UID offset of three bytes is required only when the read right is 0x0E and UID
				// mirroring is on.
				if (rightFileRead == 0x0E && ttStatusFileSettings.isUIDMirroringEnabled()) {
					apduExchange = (getReader + 85) % 128;
					if ((ttStatusFileSettings.getUidOffset() == null)
							|| ttStatusFileSettings.getUidOffset().length != 3) {
						long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
						int msgLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 49;
						int msgOffset = 2718 - AndroidCharacter.getMirror('0');
						long uptimeMillis = SystemClock.uptimeMillis();
						char msgKey = (char) (24867 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
						Object[] msgOut = new Object[1];
						decodeMessage(msgLength, msgOffset, msgKey, msgOut);
						ErrorReporter2.report(((String) msgOut[0]).intern());
						return;
					}
				}

				// With read right 0x0E, a three-byte read counter offset is needed only when the
				// read counter is enabled.
				if (rightFileRead == 0x0E) {
					getReader = (apduExchange + 43) % 128;
					if (ttStatusFileSettings.isSDMReadCounterEnabled()
							&& ((ttStatusFileSettings.getSdmReadCounterOffset() == null)
							|| ttStatusFileSettings.getSdmReadCounterOffset().length != 3)) {
						int msgLength = 63 - View.combineMeasuredStates(0, 0);
						int msgOffset = 2720 - (ViewConfiguration.getTapTimeout() >> 16);
						char msgKey = (char) (38091 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
						Object[] msgOut = new Object[1];
						decodeMessage(msgLength, msgOffset, msgKey, msgOut);
						ErrorReporter2.report(((String) msgOut[0]).intern());
						return;
					}
				}

				// Read rights 0x00 to 0x04 need a three-byte PICC data offset. Read rights 0x05 to
				// 0x0D skip both this check and the 0x0E checks.
				if (rightFileRead <= 0x04) {
					apduExchange = (getReader + 65) % 128;
					if ((ttStatusFileSettings.getPiccDataOffset() == null)
							|| ttStatusFileSettings.getPiccDataOffset().length != 3) {
						int msgLength = 51 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
						int msgOffset = 2783 - (ViewConfiguration.getScrollBarSize() >> 8);
						char msgKey = (char) Color.red(0);
						Object[] msgOut = new Object[1];
						decodeMessage(msgLength, msgOffset, msgKey, msgOut);
						ErrorReporter2.report(((String) msgOut[0]).intern());
						return;
					}
				}

				ttStatusCheck: {
					// A TT status offset is checked only when TT status is enabled. Leaving the
					// block by break means it is present and three bytes long.
					if (ttStatusFileSettings.isTTStatusEnabled()) {
						int next = apduExchange + 83;
						getReader = next % 128;
						offsetMissing: {
							if (next % 2 != 0) {
								byte[] ttStatusOffset = ttStatusFileSettings.getTtStatusOffset();
								int trap = 15 / 0;
								if (ttStatusOffset == null) {
									break offsetMissing;
								}
							} else if (ttStatusFileSettings.getTtStatusOffset() == null) {
								break offsetMissing;
							}
							if (ttStatusFileSettings.getTtStatusOffset().length == 3) {
								break ttStatusCheck;
							}
						}
						int msgLength = 55 - KeyEvent.normalizeMetaState(0);
						int msgOffset = 3143 - MotionEvent.axisFromString("");
						char msgKey = (char) TextUtils.indexOf("", "");
						Object[] msgOut = new Object[1];
						decodeMessage(msgLength, msgOffset, msgKey, msgOut);
						ErrorReporter2.report(((String) msgOut[0]).intern());
						return;
					}
				}

				byte rightMacRead = (byte) (ttStatusFileSettings.getSdmAccessRights()[1] & 0x0F);
				// A MAC read right of 0x0F skips the MAC input offset check and all the encryption
				// checks below.
				if (rightMacRead != 0x0F) {
					if ((ttStatusFileSettings.getSdmMacInputOffset() == null)
							|| ttStatusFileSettings.getSdmMacInputOffset().length != 3) {
						int msgLength = 60 - (ViewConfiguration.getTouchSlop() >> 8);
						float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
						int msgOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 2834;
						char msgKey = (char) (18714 - AndroidCharacter.getMirror('0'));
						Object[] msgOut = new Object[1];
						decodeMessage(msgLength, msgOffset, msgKey, msgOut);
						ErrorReporter2.report(((String) msgOut[0]).intern());
						return;
					}

					// The encryption offset, encryption length and MAC offset are checked in that
					// order, and only when file data encryption is on.
					if (ttStatusFileSettings.isSDMEncryptFileDataEnabled()) {

						if ((ttStatusFileSettings.getSdmEncryptionOffset() == null)
								|| ttStatusFileSettings
										.getSdmEncryptionOffset().length != 3) {
							int msgLength = 67 - Color.blue(0);
							int msgOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 2894;
							char msgKey = (char) (692 - android.os.Process.getGidForName(""));
							Object[] msgOut = new Object[1];
							decodeMessage(msgLength, msgOffset, msgKey, msgOut);
							ErrorReporter2.report(((String) msgOut[0]).intern());
							return;
						}

						if ((ttStatusFileSettings.getSdmEncryptionLength() == null)
								|| ttStatusFileSettings.getSdmEncryptionLength()
										.length != 3) {
							float maxVolume = AudioTrack.getMaxVolume();
							int msgLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 66;
							int msgOffset = TextUtils.indexOf("", "") + 2961;
							char msgKey = (char) (Color.red(0) + 57829);
							Object[] msgOut = new Object[1];
							decodeMessage(msgLength, msgOffset, msgKey, msgOut);
							ErrorReporter2.report(((String) msgOut[0]).intern());
							return;
						}

						if ((ttStatusFileSettings.getSdmMacOffset() == null)
								|| ttStatusFileSettings.getSdmMacOffset().length != 3) {
							long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
							int msgLength = 55 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
							int msgOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 3028;
							char msgKey = (char) (Drawable.resolveOpacity(0, 0) + 33736);
							Object[] msgOut = new Object[1];
							decodeMessage(msgLength, msgOffset, msgKey, msgOut);
							ErrorReporter2.report(((String) msgOut[0]).intern());
							return;
						}
					}

				}

				// The read counter limit is checked whatever the MAC read right is. It must also
				// be three bytes long.
				if (ttStatusFileSettings.isSDMReadCounterLimitEnabled()) {
					getReader = (apduExchange + 13) % 128;
					if ((ttStatusFileSettings.getSdmReadCounterLimit() == null)
							|| ttStatusFileSettings
									.getSdmReadCounterLimit().length != 3) {
						long uptimeMillis = SystemClock.uptimeMillis();
						int msgLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 61;
						int msgOffset = Color.green(0) + 3082;
						char msgKey = (char) KeyEvent.normalizeMetaState(0);
						Object[] msgOut = new Object[1];
						decodeMessage(msgLength, msgOffset, msgKey, msgOut);
						ErrorReporter2.report(((String) msgOut[0]).intern());
						return;
					}
				}

			}
			getReader = (apduExchange + 43) % 128;
			return;
		}
		int msgLength = 34 - (ViewConfiguration.getScrollBarSize() >> 8);
		int msgOffset = 2581 - (ViewConfiguration.getTapTimeout() >> 16);
		char msgKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
		Object[] msgOut = new Object[1];
		decodeMessage(msgLength, msgOffset, msgKey, msgOut);
		ErrorReporter2.report(((String) msgOut[0]).intern());
	}
	
	/**
	 * The application option must equal 2 only when SDM is enabled. With SDM disabled, any option
	 * passes.
	 */
	public static void validateNTAG424DNASDMOptions(int appOption,
			boolean isSDMEnabled) {
		if (isSDMEnabled) {
			getReader = (apduExchange + 57) % 128;
			if (appOption != 2) {
				long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
				int msgLength = 57 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
				int msgOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 861;
				char msgKey = (char) ExpandableListView.getPackedPositionGroup(0L);
				Object[] msgOut = new Object[1];
				decodeMessage(msgLength, msgOffset, msgKey, msgOut);
				ErrorReporter2.report(((String) msgOut[0]).intern());
				return;
			}
		}
		int next = getReader + 99;
		apduExchange = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
	}
	
	/**
	 * The upper bound is 27 or 8, chosen by the parity of apduExchange + 119. No lower bound is
	 * checked, so zero and negative lengths pass.
	 */
	public static void validateMFCValuePairConfigurationLength(
			int length){
		int next = apduExchange + 119;
		int counter = next % 128;
		getReader = counter;
		if (next % 2 != 0 ? length <= 27 : length <= 8)
		{
			counter += 29;
			apduExchange = counter % 128;
			return;
		}
		long uptimeMillis = SystemClock.uptimeMillis();
		int msgLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 41;
		long uptimeMillis1 = SystemClock.uptimeMillis();
		int msgOffset = (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) + 4795;
		float scrollFriction = ViewConfiguration.getScrollFriction();
		char msgKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 12110);
		Object[] msgOut = new Object[1];
		decodeMessage(msgLength, msgOffset, msgKey, msgOut);
		ErrorReporter2.report(((String) msgOut[0]).intern());
	}
	
	/**
	 * Only the Killed state is reported. A null value differs from Killed, so it passes.
	 */
	public static void validateMFCSupportEnabled(EV3CMFCState value){
		getReader = (apduExchange + 37) % 128;
		if (value != EV3CMFCState.Killed)
		{
			getReader = (apduExchange + 39) % 128;
			return;
		}
		int msgLength = MotionEvent.axisFromString("") + 48;
		int msgOffset = (byte) KeyEvent.getModifierMetaStateMask() + 4750;
		char msgKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
		Object[] msgOut = new Object[1];
		decodeMessage(msgLength, msgOffset, msgKey, msgOut);
		ErrorReporter2.report(((String) msgOut[0]).intern());
	}
	
	/**
	 * Limited credit must be enabled. A null settings object throws NullPointerException when it
	 * is read.
	 */
	public static void validateLimitedCreditValueEnabled(
			MFPDESFireFile.ValueFileSettings fileSettings) {
		getReader = (apduExchange + 99) % 128;
		if (fileSettings.isLimitedCreditValueEnabled()) {
			getReader = (apduExchange + 7) % 128;
			return;
		}
		int msgLength = ExpandableListView.getPackedPositionChild(0L) + 45;
		int msgOffset = 1299 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
		char msgKey = (char) (6564 - TextUtils.indexOf("", "", 0));
		Object[] msgOut = new Object[1];
		decodeMessage(msgLength, msgOffset, msgKey, msgOut);
		ErrorReporter2.report(((String) msgOut[0]).intern());
	}
}
