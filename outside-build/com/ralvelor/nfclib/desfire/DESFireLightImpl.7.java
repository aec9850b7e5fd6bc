package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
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
import unnamed.SslPlatform;
import unnamed.CryptoProvider;
import unnamed.ConfigUtils;
import unnamed.ErrorReporter2;
import unnamed.NdefData;
import unnamed.NdefPayload;
import unnamed.StringDecoder2;

/**
 * Each operation follows the same order: log its parameters, check them, then send one command
 * through MIFAREPrimeCommandController.INS. Bad input is rejected before anything reaches the
 * card, though the log line is written first.
 */
class DESFireLightImpl implements IDESFireLight {
    // Counters stepped after each call
    private static int apduExchange;
    private static int decode;
    private final DESFireLightHelper mDESFireLightHelper;
    private final CryptoProvider mUtility;

    /**
     * Passed to isoSelectApplicationByDFName in readNDEF to select the application before the data
     * file is selected by ID.
     */
    private static final byte[] NDEF_APP_DFNAME;
    /**
     * Stored in the opposite byte order to what the select command takes, so readNDEF passes it
     * through reverseBytes first.
     */
    private static final byte[] NDEF_DATA_FID;

    @Override
    public byte[] isoSelectApplicationOrFile(byte[] fileId) {
        StringBuilder appendThing = new StringBuilder();
        int check0 = (ViewConfiguration.getScrollBarSize() >> 8) + 59;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int keychar0 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 4264;
        char keychar = (char) (54545 - TextUtils.indexOf("", "", 0, 0));
        // One-slot out parameter. decryptString writes the message text into slot 0, and the
        // caller reads it back as a String. A new array is made for every message so no earlier
        // text is reused.
        Object[] keyVals = new Object[1];
        // The three arguments are built from platform calls on fixed inputs. Each ternary form
        // collapses a value to -1, 0 or 1 before the constant is added.
        decryptString(check0, keychar0, keychar, keyVals);
        logDebug(StringDecoder2.decodeAndAppend((SslPlatform) ConfigUtils.appendInternedAndGet(appendThing,
                (String) keyVals[0]), fileId, appendThing));
        // The response is returned as received, with no status check here, after being logged
        // below.
        byte[] resByteArr = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(
                new MFPSelectApplicationOrFileCommand(fileId));
        StringBuilder appendThing1 = new StringBuilder();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        check0 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 35;
        float maxVolume = AudioTrack.getMaxVolume();
        keychar0 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 4323;
        keychar = (char) (50492 - TextUtils.lastIndexOf("", '0', 0));
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        logDebug(StringDecoder2.decodeAndAppend((SslPlatform) ConfigUtils.appendInternedAndGet(appendThing1,
                (String) keyVals[0]), resByteArr, appendThing1));
        apduExchange = (decode + 59) % 128;
        return resByteArr;
    }

    @Override
    public void isoSelectPICC() {
        MFPSelectPICCCommand sel = new MFPSelectPICCCommand();
        MIFAREPrimeCommandController.INS.executeCommand(sel);
        apduExchange = (decode + 7) % 128;
    }

    @Override
    public void isoUpdateBinary(byte[] fileId, int offset, byte[] data) {
        StringBuilder appendThing = new StringBuilder();
        int check0 = (ViewConfiguration.getLongPressTimeout() >> 16) + 36;
        int keychar0 = (ViewConfiguration.getEdgeSlop() >> 16) + 4506;
        char keychar = (char) Gravity.getAbsoluteGravity(0, 0);
        Object[] keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        appendThing.append(((SslPlatform) ConfigUtils.appendInternedAndGet(appendThing,
                (String) keyVals[0])).decodeDefault(fileId));
        check0 = 9 - KeyEvent.getDeadChar(0, 0);
        keychar0 = 4440 - ExpandableListView.getPackedPositionType(0L);
        keychar = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        appendThing.append(((String) keyVals[0]).intern());
        appendThing.append(offset);
        check0 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6;
        keychar0 = 2499 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        keychar = (char) (android.os.Process.myTid() >> 22);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        String s2 = StringDecoder2.decodeAndAppend((SslPlatform) ConfigUtils.appendInternedAndGet(appendThing,
                (String) keyVals[0]), data, appendThing);
        logDebug(s2);
        check0 = 7 - TextUtils.getOffsetBefore("", 0);
        keychar0 = 4461 - ExpandableListView.getPackedPositionChild(0L);
        keychar = (char) TextUtils.indexOf("", "");
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        // A negative offset is rejected here, before any command is built.
        ParameterValidator.validateNonNegative(offset, ((String) keyVals[0]).intern());
        // Data must be present and non-empty. The update is only sent after both checks pass.
        ParameterValidator.validateNullOrEmpty(data);
        MIFAREPrimeCommandController.INS.executeCommand(
                new MFPUpdateBinaryCommand(fileId, offset, data));
        apduExchange = (decode + 19) % 128;
    }

    @Override
    public void limitedCredit(int fileNo, int value) {
        StringBuilder appendThing = new StringBuilder();
        float maxVolume = AudioTrack.getMaxVolume();
        int check0 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 44;
        int keychar0 = 2813 - View.MeasureSpec.makeMeasureSpec(0, 0);
        char keychar = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        appendThing.append(((String) keyVals[0]).intern()).append(fileNo);
        check0 = TextUtils.getOffsetAfter("", 0) + 7;
        keychar0 = 2680 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        keychar = (char) (38431 - ExpandableListView.getPackedPositionChild(0L));
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        logDebug(ConfigUtils.appendInternedAndInt(value,
                (String) keyVals[0], appendThing));
        // The file number is checked before getFileSettings, so an out-of-range number never
        // causes a settings request.
        ParameterValidator.validateFileNumber(fileNo);
        check0 = 43 - (ViewConfiguration.getTapTimeout() >> 16);
        keychar0 = 2687 - Color.red(0);
        keychar = (char) (KeyEvent.keyCodeFromString("") + 63299);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        ParameterValidator.validateNonNegative(value,
                ((String) keyVals[0]).intern());
        // The cast on the next lines depends on validateValueFile rejecting any settings that are
        // not value-file settings. Keep that check in front of the cast.
        MFPDESFireFile.FileSettings fs = getFileSettings(fileNo);
        ParameterValidator.validateValueFile(fileNo, fs);
        MFPDESFireFile.ValueFileSettings vfs =
                (MFPDESFireFile.ValueFileSettings) fs;
        // The credit is only sent when the value file has limited credit enabled. The flag is also
        // logged below.
        ParameterValidator.validateLimitedCreditValueEnabled(vfs);
        StringBuilder appendThing1 = new StringBuilder();
        check0 = 31 - KeyEvent.getDeadChar(0, 0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        keychar0 = 2859 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        keychar = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        logDebug(appendThing1.append(((String) keyVals[0]).intern())
                .append(vfs.isLimitedCreditValueEnabled()).toString());
        MIFAREPrimeCommandController.INS.executeCommand(
                new DESFireLightLimitedCreditOperationCommand((byte) fileNo, value, vfs));
        check0 = KeyEvent.keyCodeFromString("") + 35;
        keychar0 = 2889 - KeyEvent.normalizeMetaState(0);
        keychar = (char) (View.resolveSizeAndState(0, 0, 0) + 46160);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        logDebug(((String) keyVals[0]).intern());
        int counter = decode + 57;
        apduExchange = counter % 128;
        if (counter % 2 == 0) {
            int trap = 46 / 0;
        }
    }

    @Override
    public byte[] readData(int fileNo, int offset, int length,
            MFPCard.CommunicationMode commMode, byte keyNo, byte accessRights) {
        byte[] readSelectedRecs;
        StringBuilder appendThing = new StringBuilder();
        int check0 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 51;
        int keychar0 = 2369 - TextUtils.indexOf("", '0');
        char keychar = (char) (TextUtils.indexOf("", "", 0) + 2565);
        Object[] keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        appendThing.append(((String) keyVals[0]).intern());
        appendThing.append(fileNo);
        check0 = 9 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        float complexToFloat = TypedValue.complexToFloat(0);
        keychar0 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2280;
        keychar = (char) ExpandableListView.getPackedPositionType(0L);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        appendThing.append(((String) keyVals[0]).intern());
        appendThing.append(offset);
        check0 = 9 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        keychar0 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 2289;
        keychar = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 17975);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        appendThing.append(((String) keyVals[0]).intern());
        appendThing.append(length);
        check0 = 11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        keychar0 = 2420 - TextUtils.indexOf("", '0', 0, 0);
        keychar = (char) (TextUtils.getTrimmedLength("") + 42339);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        appendThing.append(((String) keyVals[0]).intern());
        appendThing.append(commMode);
        check0 = 13 - (ViewConfiguration.getScrollBarSize() >> 8);
        long uptimeMillis = SystemClock.uptimeMillis();
        keychar0 = 2433 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        keychar = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        StringDecoder2.appendByte(keyNo, (String) keyVals[0], appendThing);
        check0 = TextUtils.indexOf("", "", 0, 0) + 18;
        keychar0 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2445;
        keychar = (char) TextUtils.indexOf("", "", 0);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        logDebug(ConfigUtils.appendInternedAndInt(accessRights,
                (String) keyVals[0], appendThing));
        // The order matters: first the file number, then the settings read from the card, and only
        // then are offset and length checked against those settings.
        ParameterValidator.validateFileNumber(fileNo);
        MFPDESFireFile.FileSettings fs = getFileSettings(fileNo);
        ParameterValidator.validateReadDataParamsWithFileSettings(
                (byte) fileNo, offset, length, fs);
        // The file size from the settings goes to the helper alongside the requested range.
        int dataLen = ParameterValidator.readDataGetFileSize(fs);
        // The helper takes length before offset, the reverse of this method's parameters. Keep
        // that order when editing this call.
        readSelectedRecs = mDESFireLightHelper.readDataWithCommModeAndAccessRightsHelper(
                fileNo, length, offset, commMode, keyNo, accessRights, dataLen);
        StringBuilder appendThing1 = new StringBuilder();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        check0 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 20;
        keychar0 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2298;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        keychar = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 15877);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        String s1 = ConfigUtils.appendEncoded((SslPlatform) ConfigUtils.appendInternedAndGet(appendThing1,
                (String) keyVals[0]), readSelectedRecs, appendThing1);
        logDebug(s1);
        int counter = apduExchange + 101;
        decode = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return readSelectedRecs;
    }

    @Override
    public NdefData readNDEF() {

        // Only the T4T path is supported. Any other card reports an error and returns null without
        // sending a command.
        if (isT4T()) {
            isoSelectApplicationByDFName(NDEF_APP_DFNAME);
            // The file ID is byte-reversed before the select command, which takes it in the
            // opposite order.
            isoSelectApplicationOrFile(((SslPlatform) mUtility).reverseBytes(NDEF_DATA_FID));

            // The first two bytes of the file hold the NDEF message length.
            byte[] capabilityData = isoReadBinary(0, 2);
            NdefPayload ndefPayload = null;
            // A null read gives a null payload rather than an error report.
            if (capabilityData != null) {
                int counter = decode + 41;
                apduExchange = counter % 128;
                // The length bytes are reversed before bytesToLong so the two bytes combine in the
                // intended order.
                byte[] ndefLen = ((SslPlatform) mUtility).reverseBytes(capabilityData);
                int ndefLengthToRead = ((SslPlatform) mUtility).bytesToLong(ndefLen);
                if (counter % 2 == 0) {
                    int trap = 33 / 0;
                }
                // An empty or negative length is reported and treated as no message.
                if (ndefLengthToRead <= 0) {
                    int check0 = MotionEvent.axisFromString("") + 35;
                    int keychar0 = 5296 - TextUtils.getCapsMode("", 0, 0);
                    float pointLength = PointF.length(0.0F, 0.0F);
                    char keychar = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                    Object[] keyVals = new Object[1];
                    decryptString(check0, keychar0, keychar, keyVals);
                    ErrorReporter2.reportError(((String) keyVals[0]).intern());
                    return null;
                }
                // The buffer is sized to exactly the stated length. The message body starts at
                // offset 2, just after the length bytes.
                byte[] data = new byte[ndefLengthToRead];
                // The second argument is the length plus the two length bytes, so a stated length
                // of 26 gives 28.
                byte[] ndefData = isoReadBinary(2, ndefLengthToRead + 2);
                // A response shorter than the stated length is dropped and leaves the payload
                // null. Only the first ndefLengthToRead bytes are copied, so any extra bytes are
                // ignored.
                if (ndefData != null && ndefData.length >= ndefLengthToRead) {
                    System.arraycopy(ndefData, 0, data, 0, ndefLengthToRead);
                    ndefPayload = new NdefPayload(data);
                }
            }
            int counter = decode + 25;
            apduExchange = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            return ndefPayload;
        }
        int check0 = 23 - ImageFormat.getBitsPerPixel(0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int keychar0 = 5148 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        char keychar = (char) (48003 - Drawable.resolveOpacity(0, 0));
        Object[] keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        ErrorReporter2.reportError(((String) keyVals[0]).intern());
        return null;
    }

    @Override
    public byte[] readRecords(int fileNo, int startingRecNo, int numRecords,
            MFPCard.CommunicationMode comMode, byte keyNumToUse, byte byteRes) {

        StringBuilder appendThing = new StringBuilder();
        int check0 = 36 - (ViewConfiguration.getEdgeSlop() >> 16);
        int keychar0 = KeyEvent.keyCodeFromString("") + 3035;
        char keychar = (char) TextUtils.getCapsMode("", 0, 0);
        Object[] keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        appendThing.append(((String) keyVals[0]).intern()).append(fileNo);
        check0 = 15 - (ViewConfiguration.getLongPressTimeout() >> 16);
        keychar0 = 2981 - TextUtils.indexOf("", "", 0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        keychar = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 40102);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        appendThing.append(((String) keyVals[0]).intern()).append(startingRecNo);
        check0 = 14 - Color.green(0);
        keychar0 = 2996 - Color.red(0);
        keychar = (char) Color.argb(0, 0, 0, 0);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        appendThing.append(((String) keyVals[0]).intern()).append(numRecords);
        float complexToFloat = TypedValue.complexToFloat(0);
        check0 = 20 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        keychar0 = 3086 - Color.argb(0, 0, 0, 0);
        keychar = (char) (58914 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        appendThing.append(((String) keyVals[0]).intern()).append(comMode);
        float maxVolume = AudioTrack.getMaxVolume();
        check0 = 15 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        keychar0 = TextUtils.indexOf("", "") + 3106;
        keychar = (char) Color.red(0);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        appendThing.append(((String) keyVals[0]).intern()).append(keyNumToUse);
        float pointLength = PointF.length(0.0F, 0.0F);
        check0 = 19 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        keychar0 = 3120 - KeyEvent.keyCodeFromString("");
        keychar = (char) TextUtils.indexOf("", "", 0, 0);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        logDebug(ConfigUtils.appendInternedAndInt(byteRes,
                (String) keyVals[0], appendThing));
        ParameterValidator.validateFileNumber(fileNo);
        check0 = 13 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        keychar0 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 3010;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        keychar = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 40480);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        // Record numbering starts at 0, so 0 is accepted as a starting record.
        ParameterValidator.validateNonNegative(startingRecNo,
                ((String) keyVals[0]).intern());
        check0 = TextUtils.indexOf("", '0', 0, 0) + 13;
        keychar0 = 3023 - Color.alpha(0);
        keychar = (char) (KeyEvent.getMaxKeyCode() >> 16);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        // A count of 0 passes this check, so a zero-record request still reaches the card.
        ParameterValidator.validateNonNegative(numRecords,
                ((String) keyVals[0]).intern());
        ParameterValidator.validateCommunicationMode(comMode);

        StringBuilder appendThing1 = new StringBuilder();
        check0 = 13 - (ViewConfiguration.getLongPressTimeout() >> 16);
        keychar0 = KeyEvent.keyCodeFromString("") + 3139;
        keychar = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        // The access-rights check receives the key number inside a built message string together
        // with the raw access-rights byte.
        ParameterValidator.validateAccessRights(ConfigUtils.appendInternedAndInt(keyNumToUse,
                (String) keyVals[0], appendThing1), byteRes);

        byte[] resArr = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(
                new MFPReadRecordCommand(fileNo, startingRecNo, numRecords, comMode,
                        keyNumToUse, byteRes));
        StringBuilder appendThing2 = new StringBuilder();
        check0 = 22 - Color.green(0);
        keychar0 = 3152 - (ViewConfiguration.getScrollBarSize() >> 8);
        float complexToFloat1 = TypedValue.complexToFloat(0);
        keychar = (char) (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1);
        keyVals = new Object[1];
        decryptString(check0, keychar0, keychar, keyVals);
        logDebug(StringDecoder2.decodeAndAppend((SslPlatform) ConfigUtils.appendInternedAndGet(appendThing2,
                (String) keyVals[0]), resArr, appendThing2));
        decode = (apduExchange + 15) % 128;
        return resArr;
    }
}
