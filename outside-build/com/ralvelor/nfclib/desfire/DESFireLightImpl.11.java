package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import unnamed.ByteArrayFormatter;
import unnamed.StringBuilderUtil;
import unnamed.StringBuilderHelper;

/**
 * Each public operation logs its arguments, validates them, then hands the card exchange to
 * another overload or to mDESFireLightHelper. Logging always comes before validation, so rejected
 * values still reach the log.
 */
class DESFireLightImpl implements IDESFireLight {
	private final DESFireLightHelper mDESFireLightHelper;
	private static int decode;
	private static int apduExchange;

	@Override
	public byte[] readData(int fileNumber, int offset, int length) {
		StringBuilder builder = new StringBuilder();
		int count = ExpandableListView.getPackedPositionType(0) + 34;
		int start = 2247 - Long.signum(ViewConfiguration.getZoomControlsTimeout());
		char key = (char) (-1 - android.os.Process.getGidForName(""));
		// A one-element array carries the result out of decryptString. Each log fragment is built
		// this way.
		Object[] out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern()).append(fileNumber);


		count = TextUtils.getOffsetBefore("", 0) + 9;
		start = 2280 - View.getDefaultSize(0, 0);
		float minVolume = AudioTrack.getMinVolume();
		key = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
		out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern()).append(offset);


		float scrollFriction = ViewConfiguration.getScrollFriction();
		count = 10 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
		start = Long.signum(SystemClock.uptimeMillis()) + 2288;
		key = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 17975);
		out = new Object[1];
		decryptString(count, start, key, out);
		// The length is appended last, as part of the log text, and is not validated until the
		// settings are known.
		logDebug(StringBuilderHelper.appendAndToString(length, (String) out[0], builder));



		ParameterValidator.validateFileNumber(fileNumber);

		// Settings are fetched only after the file number passes validation, and before the offset
		// and length check, which needs them.
		MFPDESFireFile.FileSettings fileSettings = getFileSettings(fileNumber);

		// The cast keeps only the low 8 bits of the file number, so 31 stays 31 but 256 would
		// become 0. This is why the number is validated as an int first.
		ParameterValidator.validateReadDataParamsWithFileSettings((byte) fileNumber, offset, length, fileSettings);

		// The helper takes length before offset, the reverse of this method's own parameters.
		// Swapping them here would compile and silently read the wrong range.
		byte[] retArr = mDESFireLightHelper.readDataHelper(fileNumber, length, offset, fileSettings);


		StringBuilder resultBuilder = new StringBuilder();
		count = 21 + (ViewConfiguration.getEdgeSlop() >> 16);
		start = 2298 + (ViewConfiguration.getFadingEdgeLength() >> 16);
		key = (char) (TextUtils.indexOf("", '0', 0, 0) + 15879);
		out = new Object[1];
		decryptString(count, start, key, out);


		logDebug(StringBuilderHelper.appendBytesAndToString((ByteArrayFormatter) StringBuilderHelper.appendText(resultBuilder, (String) out[0]), retArr, resultBuilder));
		int state = apduExchange + 95;
		decode = state % 128;
		if (state % 2 != 0) {
			throw null;
		}
		return retArr;
	}

	@Override
	public void writeRecord(int fileNumber, int offset, byte[] data, MFPDESFireFile.FileSettings fileSettings) {
		StringBuilder builder = new StringBuilder();
		int count = 57 - Long.signum(android.os.Process.getElapsedCpuTime());
		int start = 3256 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
		char key = (char) (12629 - TextUtils.lastIndexOf("", '0', 0));
		Object[] out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern());
		builder.append(fileNumber);


		count = 16 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0));
		start = 3232 - TextUtils.indexOf("", "", 0);
		key = (char) (View.MeasureSpec.getSize(0));
		out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern());
		builder.append(offset);


		// Color.alpha(0) is 0, so count is exactly 7 here.
		count = 7 - Color.alpha(0);
		start = 3249 + TextUtils.indexOf("", "");
		key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 62285);
		out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((ByteArrayFormatter) StringBuilderHelper.appendText(builder, (String) out[0])).format(data));

		count = 16 + TextUtils.indexOf("", "", 0);
		start = 3311 - android.os.Process.getGidForName("");
		key = (char) KeyEvent.keyCodeFromString("");
		out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern());

		// StringBuilder appends a null settings object as the text "null". That log line is
		// written before validateFileSettingsForRecordFile can reject it.
		builder.append(fileSettings);

		logDebug(builder.toString());

		ParameterValidator.validateFileNumber(fileNumber);
		float pointLength = PointF.length(0.0F, 0.0F);
		count = 6 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
		start = 2505 + Drawable.resolveOpacity(0, 0);
		key = (char) (16705 - (ViewConfiguration.getScrollBarSize() >> 8));
		out = new Object[1];
		decryptString(count, start, key, out);
		ParameterValidator.validateNonNegative(offset, ((String) out[0]).intern());



		// Only offset and data are checked here. This overload takes no length, so the data array
		// alone sets how much is written.
		ParameterValidator.validateNullOrEmpty(data);

		// Settings that the record-file check refuses are rejected here, before any communication
		// mode or access right is read from them.
		ParameterValidator.validateFileSettingsForRecordFile(fileSettings);

		// A write passes the write access and the read-write access. Reads pass the read access
		// instead, so keep the getter that matches the direction.
		writeRecord(fileNumber, offset, data, fileSettings.getCommunicationMode(), fileSettings.getWriteAccess(), fileSettings.getReadWriteAccess());

		int state = decode + 9;
		apduExchange = state % 128;
		if (state % 2 == 0) {
			int fault = 15 / 0;
		}
	}

	@Override
	public void writeRecord(int fileNumber, int offset, byte[] data) {
		StringBuilder builder = new StringBuilder();
		int count = 58 + (ViewConfiguration.getTapTimeout() >> 16);
		int start = 3174 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
		char key = (char) (8843 + (ViewConfiguration.getPressedStateDuration() >> 16));
		Object[] out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern());
		builder.append(fileNumber);

		count = 17 + (ExpandableListView.getPackedPositionGroup(0));
		start = 3232 - (View.MeasureSpec.getMode(0));
		key = (char) (Long.signum(ViewConfiguration.getZoomControlsTimeout()) - 1);
		out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern());
		builder.append(offset);

		// Color.red(0) is 0, so count is 7, the same as the matching step in the full overload.
		count = 7 - Color.red(0);
		start = 3249 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
		key = (char) (62284 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
		out = new Object[1];
		decryptString(count, start, key, out);
		logDebug(StringBuilderUtil.appendBytesAndToString((ByteArrayFormatter) StringBuilderHelper.appendText(builder, (String) out[0]), data, builder));


		ParameterValidator.validateFileNumber(fileNumber);

		count = 6 + (ViewConfiguration.getScrollBarFadeDuration() >> 16);
		start = 2505 - ExpandableListView.getPackedPositionGroup(0);
		key = (char) (16704 - TextUtils.lastIndexOf("", '0', 0));
		out = new Object[1];
		decryptString(count, start, key, out);
		ParameterValidator.validateNonNegative(offset, ((String) out[0]).intern());




		// A null or empty record is rejected before the settings lookup, so bad data costs no card
		// exchange.
		ParameterValidator.validateNullOrEmpty(data);

		// Both the settings lookup and the delegation go through the full overload. That overload
		// logs again and repeats the file number, offset and data checks, so one call through this
		// overload produces two log entries.
		writeRecord(fileNumber, offset, data, getFileSettings(fileNumber));

		int state = apduExchange + 63;
		decode = state % 128;
		if (state % 2 != 0) {
			int fault = 90 / 0;
		}
	}

	@Override
	public byte[] readRecords(int fileNumber, int offset, int length, MFPDESFireFile.FileSettings fileSettings) {
		StringBuilder builder = new StringBuilder();
		int count = 36 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
		int start = 3035 - Gravity.getAbsoluteGravity(0, 0);
		char key = (char) (Color.blue(0));
		Object[] out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern());
		builder.append(fileNumber);

		float complexFloat = TypedValue.complexToFloat(0);
		count = 15 + (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1);
		start = 2980 - TextUtils.lastIndexOf("", '0');
		key = (char) (40103 + (KeyEvent.getDeadChar(0, 0)));
		out = new Object[1];
		decryptString(count, start, key, out);
		StringBuilderUtil.appendTextAndNumber(offset, (String) out[0], builder);

		count = 14 + View.resolveSizeAndState(0, 0, 0);
		start = 2996 + TextUtils.getTrimmedLength("");
		key = (char) (View.MeasureSpec.getSize(0));
		out = new Object[1];
		decryptString(count, start, key, out);
		StringBuilderUtil.appendTextAndNumber(length, (String) out[0], builder);

		count = 15 + TextUtils.getCapsMode("", 0, 0);
		start = 3071 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
		key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
		out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern());
		builder.append(fileSettings);

		logDebug(builder.toString());



		ParameterValidator.validateFileNumber(fileNumber);
		count = 12 + Long.signum(android.os.Process.getElapsedCpuTime());
		start = 3010 + View.combineMeasuredStates(0, 0);
		float complexFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		key = (char) ((complexFraction > 0.0F ? 1 : complexFraction == 0.0F ? 0 : -1) + 40481);
		out = new Object[1];
		decryptString(count, start, key, out);
		ParameterValidator.validateNonNegative(offset, ((String) out[0]).intern());

		count = 12 + (ViewConfiguration.getMinimumFlingVelocity() >> 16);
		start = 3023 + View.MeasureSpec.makeMeasureSpec(0, 0);
		key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
		out = new Object[1];
		decryptString(count, start, key, out);
		// Length gets its own non-negative check, separate from the offset check.
		ParameterValidator.validateNonNegative(length, ((String) out[0]).intern());


		// Settings are checked only after all numeric arguments, so a bad offset or length is
		// reported first.
		ParameterValidator.validateFileSettingsForRecordFile(fileSettings);
		byte[] data = readRecords(fileNumber, offset, length, fileSettings.getCommunicationMode(), fileSettings.getReadAccess(), fileSettings.getReadWriteAccess());
		apduExchange = (decode + 63) % 128;
		return data;
	}

	@Override
	public byte[] readRecords(int fileNumber, int offset, int length) {
		StringBuilder builder = new StringBuilder();
		int count = 57 + Color.green(0);
		float minVolume = AudioTrack.getMinVolume();
		int start = 2924 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
		char key = (char) Long.signum(ExpandableListView.getPackedPositionForGroup(0));
		Object[] out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern());
		builder.append(fileNumber);

		count = 15 + (ViewConfiguration.getWindowTouchSlop() >> 8);
		start = 2981 + KeyEvent.keyCodeFromString("");
		key = (char) (40103 + ExpandableListView.getPackedPositionGroup(0));
		out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern());
		builder.append(offset);


		count = 14 + (ViewConfiguration.getJumpTapTimeout() >> 16);
		start = 2996 - KeyEvent.normalizeMetaState(0);
		key = (char) (Long.compare(SystemClock.currentThreadTimeMillis(), -1L) - 1);
		out = new Object[1];
		decryptString(count, start, key, out);
		logDebug(StringBuilderHelper.appendAndToString(length, (String) out[0], builder));


		ParameterValidator.validateFileNumber(fileNumber);

		count = 12 - MotionEvent.axisFromString("");
		start = 3011 + ExpandableListView.getPackedPositionChild(0);
		key = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 40481);
		out = new Object[1];
		decryptString(count, start, key, out);
		ParameterValidator.validateNonNegative(offset, ((String) out[0]).intern());

		count = 12 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
		start = 3023 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
		key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
		out = new Object[1];
		decryptString(count, start, key, out);
		ParameterValidator.validateNonNegative(length, ((String) out[0]).intern());

		// This delegates to the overload that takes settings. It logs and validates file number,
		// offset and length a second time before the exchange.
		byte[] data = readRecords(fileNumber, offset, length, getFileSettings(fileNumber));
		apduExchange = (decode + 21) % 128;
		return data;
	}

	@Override
	public void updateRecord(int fileNumber, int offset, int length, byte[] data, MFPDESFireFile.FileSettings fileSettings) {
		StringBuilder builder = new StringBuilder();
		int count = 56 + Color.red(0);
		int start = 3520 - (ViewConfiguration.getWindowTouchSlop() >> 8);
		char key = (char) View.combineMeasuredStates(0, 0);
		Object[] out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern());
		builder.append(fileNumber);

		count = 18 - Long.signum(android.os.Process.getElapsedCpuTime());
		start = 3472 + Color.alpha(0);
		key = (char) (32234 + (Gravity.getAbsoluteGravity(0, 0)));
		out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern());
		builder.append(offset);

		count = 10 + ExpandableListView.getPackedPositionType(0);
		start = 3489 + (android.os.Process.myTid() >> 22);
		key = (char) KeyEvent.keyCodeFromString("");
		out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern());
		builder.append(length);

		// '0' has no mirror character, so getMirror returns it unchanged (48) and count is 8.
		count = AndroidCharacter.getMirror('0') - 40;
		start = 3499 + (KeyEvent.getMaxKeyCode() >> 16);
		float complexFloat = TypedValue.complexToFloat(0);
		key = (char) (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1);
		out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((ByteArrayFormatter) StringBuilderHelper.appendText(builder, (String) out[0])).format(data));

		count = 15 + (ViewConfiguration.getLongPressTimeout() >> 16);
		start = 3577 + TextUtils.lastIndexOf("", '0', 0, 0);
		key = (char) (android.os.Process.myTid() >> 22);
		out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern());
		builder.append(fileSettings);

		logDebug(builder.toString());


		ParameterValidator.validateFileNumber(fileNumber);


		count = 14 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout());
		// Color.rgb(0, 0, 0) is opaque black, -16777216, so start is -16773709 + 16777216 = 3507.
		start = -16773709 - Color.rgb(0, 0, 0);
		key = (char) (52466 + (ExpandableListView.getPackedPositionChild(0)));
		out = new Object[1];
		decryptString(count, start, key, out);
		ParameterValidator.validateNonNegative(offset, ((String) out[0]).intern());

		count = 6 - KeyEvent.keyCodeFromString("");
		start = 2505 - View.resolveSizeAndState(0, 0, 0);
		key = (char) (16705 + (ViewConfiguration.getScrollDefaultDelay() >> 16));
		out = new Object[1];
		decryptString(count, start, key, out);
		ParameterValidator.validateNonNegative(length, ((String) out[0]).intern());

		ParameterValidator.validateNullOrEmpty(data);
		// Data is checked before the settings, so a null or empty array is rejected even when the
		// settings are also unusable.
		ParameterValidator.validateFileSettingsForRecordFile(fileSettings);
		// An update, like a write, passes the write and read-write access rights and not the read
		// access.
		updateRecord(fileNumber, offset, length, data, fileSettings.getCommunicationMode(), fileSettings.getWriteAccess(), fileSettings.getReadWriteAccess());

		apduExchange = (decode + 33) % 128;
	}

	@Override
	public void updateRecord(int fileNumber, int offset, int length, byte[] data) {
		StringBuilder builder = new StringBuilder();
		int count = 36 - Color.green(0);
		float complexFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		int start = 3436 + (complexFraction > 0.0F ? 1 : complexFraction == 0.0F ? 0 : -1);
		char key = (char) Color.argb(0, 0, 0, 0);
		Object[] out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern());
		builder.append(fileNumber);

		count = 17 + (ViewConfiguration.getTouchSlop() >> 8);
		// With getMirror('0') returning 48, start is 3520 - 48 = 3472, the same start the full
		// overload uses for its offset label.
		start = 3520 - AndroidCharacter.getMirror('0');
		key = (char) (32234 - (android.os.Process.myTid() >> 22));
		out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern());
		builder.append(offset);

		count = 10 - (ViewConfiguration.getPressedStateDuration() >> 16);
		start = 3489 + (ViewConfiguration.getMaximumFlingVelocity() >> 16);
		key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
		out = new Object[1];
		decryptString(count, start, key, out);
		builder.append(((String) out[0]).intern());
		builder.append(length);

		count = 7 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0));
		float complexFloat = TypedValue.complexToFloat(0);
		start = 3499 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1);
		key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
		out = new Object[1];
		decryptString(count, start, key, out);
		logDebug(StringBuilderUtil.appendBytesAndToString((ByteArrayFormatter) StringBuilderHelper.appendText(builder, (String) out[0]), data, builder));


		ParameterValidator.validateFileNumber(fileNumber);

		count = 13 + (ViewConfiguration.getKeyRepeatTimeout() >> 16);
		start = 3508 + MotionEvent.axisFromString("");
		key = (char) (52465 + (KeyEvent.getMaxKeyCode() >> 16));
		out = new Object[1];
		decryptString(count, start, key, out);
		ParameterValidator.validateNonNegative(offset, ((String) out[0]).intern());

		count = 6 - TextUtils.indexOf("", "");
		start = 2505 - TextUtils.getTrimmedLength("");
		// Color.rgb(0, 0, 0) is -16777216, so key is -16760511 + 16777216 = 16705.
		key = (char) (-16760511 - Color.rgb(0, 0, 0));
		out = new Object[1];
		decryptString(count, start, key, out);
		ParameterValidator.validateNonNegative(length, ((String) out[0]).intern());

		ParameterValidator.validateNullOrEmpty(data);


		// The settings are looked up only after the file number, offset, length and data checks
		// pass. The full overload then repeats those checks and also checks the settings.
		updateRecord(fileNumber, offset, length, data, getFileSettings(fileNumber));

		int state = decode + 97;
		apduExchange = state % 128;
		if (state % 2 == 0) {
			int fault = 59 / 0;
		}
	}

	/**
	 * Rethrows <code>thrown</code> (identical object) without declaring a checked exception.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}


}
