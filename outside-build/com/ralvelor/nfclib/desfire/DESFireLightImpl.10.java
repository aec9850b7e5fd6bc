package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.nfc.NdefMessage;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.ralvelor.nfclib.interfaces.ILogger;
import unnamed.ByteUtility;
import unnamed.CacheHolder;
import unnamed.CryptoProvider;
import unnamed.ErrorReporter;
import unnamed.LogBuilders;
import unnamed.LogStrings;
import unnamed.LogWriter;
import unnamed.NdefData;
import unnamed.NdefMessageHolder;

/**
 * Implementation of IDESFireLight. Each public method logs its arguments at debug level, validates
 * them, and only then issues the card command. mUtility is cast to ByteUtility wherever it is
 * used, so it must be a ByteUtility at runtime or those calls fail with ClassCastException.
 */
class DESFireLightImpl implements IDESFireLight {
    private static int decode;
    private static int apduExchange;
    private final CacheHolder customModules;
    private final DESFireLightHelper mDESFireLightHelper;
    private final CryptoProvider mUtility;

    @Override // com.ralvelor.nfclib.desfire.IDESFireLight
    public void writeNDEF(NdefData ndefMessage) {
        int counter = apduExchange + 21;
        decode = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        // A null message and a non-T4T card are rejected separately, each through ErrorReporter
        // with its own message. The null check comes first so that isT4T is never consulted for a
        // null message.
        if (ndefMessage != null) {
            if (isT4T()) {
                // The holder is expected to wrap an android.nfc.NdefMessage. Any other payload in
                // its message field fails this cast.
                byte[] ndefBytes = ((NdefMessage) ((NdefMessageHolder) ndefMessage).message).toByteArray();
                LogWriter logWriter = customModules.settings;
                ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
                int tagLength = 16 - (ViewConfiguration.getScrollBarSize() >> 8);
                int tagOffset = 4542 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                char tagKey = (char) (TextUtils.indexOf("", '0') + 21628);
                Object[] tagOut = new Object[1];
                // decryptString returns its text through element 0 of the one-element array passed
                // in, and the caller interns it. Every label and tag in this class is obtained the
                // same way.
                decryptString(tagLength, tagOffset, tagKey, tagOut);
                String tag = ((String) tagOut[0]).intern();
                StringBuilder builder = new StringBuilder();
                int labelLength = Color.rgb(0, 0, 0) + 16777230;
                int labelOffset = 5170 - TextUtils.indexOf("", '0', 0);
                char labelKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                Object[] labelOut = new Object[1];
                decryptString(labelLength, labelOffset, labelKey, labelOut);
                StringBuilder labelBuilder = builder.append(((String) labelOut[0]).intern());
                // The raw NDEF bytes are logged under two different tags before anything is sent.
                // These entries therefore appear even when the write that follows fails.
                logWriter.log(level, tag, LogStrings.appendBytesAndBuild((ByteUtility) this.mUtility, ndefBytes, labelBuilder));
                LogWriter secondLogWriter = customModules.settings;
                int secondTagLength = 16 - (android.os.Process.myTid() >> 22);
                int secondTagOffset = Drawable.resolveOpacity(0, 0) + 4542;
                float length = PointF.length(0.0F, 0.0F);
                char secondTagKey = (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 21627);
                Object[] secondTagOut = new Object[1];
                decryptString(secondTagLength, secondTagOffset, secondTagKey, secondTagOut);
                String secondTag = ((String) secondTagOut[0]).intern();
                StringBuilder secondBuilder = new StringBuilder();
                int secondLabelLength = 27 - android.os.Process.getGidForName("");
                int secondLabelOffset = 5184 - ImageFormat.getBitsPerPixel(0);
                char secondLabelKey = (char) (44363 - TextUtils.indexOf("", '0', 0));
                Object[] secondLabelOut = new Object[1];
                decryptString(secondLabelLength, secondLabelOffset, secondLabelKey, secondLabelOut);
                StringBuilder secondLabelBuilder = secondBuilder.append(((String) secondLabelOut[0]).intern());
                secondLogWriter.log(level, secondTag, LogStrings.appendBytesAndBuild((ByteUtility) this.mUtility, ndefBytes, secondLabelBuilder));
                CryptoProvider utility = this.mUtility;
                // Two-byte big-endian length prefix followed by the NDEF message itself
                byte[][] prefixedMessage = {{(byte) (ndefBytes.length >> 8), (byte) ndefBytes.length}, ndefBytes};
                // The length prefix and the message are joined into one array and written in a
                // single call. The completion log below is reached only if this call returns
                // normally.
                handleWriteNDEFMessage(((ByteUtility) utility).concatAll(prefixedMessage));
                LogWriter doneLogWriter = customModules.settings;
                long uptimeMillis = SystemClock.uptimeMillis();
                int doneTagLength = 17 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                int doneTagOffset = View.resolveSize(0, 0) + 4542;
                char doneTagKey = (char) (TextUtils.indexOf("", "", 0, 0) + 21627);
                Object[] doneTagOut = new Object[1];
                decryptString(doneTagLength, doneTagOffset, doneTagKey, doneTagOut);
                String doneTag = ((String) doneTagOut[0]).intern();
                int doneLength = 25 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                int doneOffset = Color.rgb(0, 0, 0) + 16782429;
                char doneKey = (char) (android.os.Process.getGidForName("") + 1);
                Object[] doneOut = new Object[1];
                decryptString(doneLength, doneOffset, doneKey, doneOut);
                doneLogWriter.log(level, doneTag, ((String) doneOut[0]).intern());
                apduExchange = (decode + 1) % 128;
                // This return keeps a successful T4T write from reaching the error branches below.
                return;
            }
            int errorLength = 24 - KeyEvent.normalizeMetaState(0);
            int errorOffset = View.resolveSize(0, 0) + 5147;
            char errorKey = (char) (Color.red(0) + 48003);
            Object[] errorOut = new Object[1];
            decryptString(errorLength, errorOffset, errorKey, errorOut);
            ErrorReporter.raise(((String) errorOut[0]).intern());
            // This return keeps the non-T4T case from also reaching the null-message error below.
            return;
        }
        int errorLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 32;
        int errorOffset = TextUtils.indexOf("", "", 0) + 5115;
        char errorKey = (char) (59865 - ImageFormat.getBitsPerPixel(0));
        Object[] errorOut = new Object[1];
        decryptString(errorLength, errorOffset, errorKey, errorOut);
        ErrorReporter.raise(((String) errorOut[0]).intern());
    }

    @Override // com.ralvelor.nfclib.desfire.IDESFireLight
    public void writeRecord(int fileNo, int recordNo, byte[] recordData, MFPCard.CommunicationMode communicationMode, byte readRight, byte writeRight) {
        // All arguments are logged before any validation, so even rejected calls leave a log line.
        StringBuilder builder = new StringBuilder();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int fileLabelLength = 38 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        int fileLabelOffset = 3328 - (ViewConfiguration.getTouchSlop() >> 8);
        char fileLabelKey = (char) (-16768888 - Color.rgb(0, 0, 0));
        Object[] fileLabelOut = new Object[1];
        decryptString(fileLabelLength, fileLabelOffset, fileLabelKey, fileLabelOut);
        builder.append(((String) fileLabelOut[0]).intern());
        builder.append(fileNo);
        int recordLabelLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 17;
        int recordLabelOffset = 3232 - View.resolveSizeAndState(0, 0, 0);
        float length = PointF.length(0.0F, 0.0F);
        char recordLabelKey = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] recordLabelOut = new Object[1];
        decryptString(recordLabelLength, recordLabelOffset, recordLabelKey, recordLabelOut);
        LogStrings.appendLabelAndValue(recordNo, (String) recordLabelOut[0], builder);
        int dataLabelLength = 6 - TextUtils.indexOf("", '0', 0, 0);
        int dataLabelOffset = View.resolveSize(0, 0) + 3249;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char dataLabelKey = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 62283);
        Object[] dataLabelOut = new Object[1];
        decryptString(dataLabelLength, dataLabelOffset, dataLabelKey, dataLabelOut);
        // recordData is turned into text for the log here, before validateNullOrEmpty has examined
        // it.
        StringBuilder dataBuilder = builder.append(((ByteUtility) LogBuilders.appendLabel(builder, (String) dataLabelOut[0])).decodeString(recordData));
        int modeLabelLength = android.os.Process.getGidForName("") + 21;
        int modeLabelOffset = 3364 - MotionEvent.axisFromString("");
        char modeLabelKey = (char) (android.os.Process.myTid() >> 22);
        Object[] modeLabelOut = new Object[1];
        decryptString(modeLabelLength, modeLabelOffset, modeLabelKey, modeLabelOut);
        StringBuilder modeBuilder = dataBuilder.append(((String) modeLabelOut[0]).intern()).append(communicationMode);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int readLabelLength = 13 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        int readLabelOffset = 3385 - Color.red(0);
        char readLabelKey = (char) (21230 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        Object[] readLabelOut = new Object[1];
        decryptString(readLabelLength, readLabelOffset, readLabelKey, readLabelOut);
        StringBuilder readBuilder = modeBuilder.append(((String) readLabelOut[0]).intern()).append(readRight);
        int writeLabelLength = 18 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int writeLabelOffset = 2445 - View.MeasureSpec.getMode(0);
        char writeLabelKey = (char) Color.blue(0);
        Object[] writeLabelOut = new Object[1];
        decryptString(writeLabelLength, writeLabelOffset, writeLabelKey, writeLabelOut);
        logDebug(LogBuilders.appendAndBuild(writeRight, (String) writeLabelOut[0], readBuilder));
        // Validation order: file number, then a non-negative record number, then recordData, then
        // communication mode, then access rights. The command is built only after every check has
        // passed.
        ParameterValidator.validateFileNumber(fileNo);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int argNameLength = 6 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int argNameOffset = TextUtils.indexOf("", '0') + 2506;
        char argNameKey = (char) (16705 - (ViewConfiguration.getScrollBarSize() >> 8));
        Object[] argNameOut = new Object[1];
        decryptString(argNameLength, argNameOffset, argNameKey, argNameOut);
        ParameterValidator.validateNonNegative(recordNo, ((String) argNameOut[0]).intern());
        ParameterValidator.validateNullOrEmpty(recordData);
        ParameterValidator.validateCommunicationMode(communicationMode);
        int rightsNameLength = 12 - (byte) KeyEvent.getModifierMetaStateMask();
        long secondPackedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int rightsNameOffset = 3398 - (secondPackedPosition < 0L ? -1 : secondPackedPosition == 0L ? 0 : 1);
        char rightsNameKey = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 4183);
        Object[] rightsNameOut = new Object[1];
        decryptString(rightsNameLength, rightsNameOffset, rightsNameKey, rightsNameOut);
        // Both access right bytes are checked together under a single argument name taken from the
        // decrypted string.
        ParameterValidator.validateAccessRights(((String) rightsNameOut[0]).intern(), readRight, writeRight);
        // The write is sent through the shared controller instance INS, and the completion message
        // is logged only if it returns normally.
        MIFAREPrimeCommandController.INS.executeCommand(new MFPWriteRecordCommand(fileNo, recordNo, recordData, communicationMode, readRight, writeRight));
        float secondFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int doneLength = 24 - (secondFraction > 0.0F ? 1 : secondFraction == 0.0F ? 0 : -1);
        int doneOffset = TextUtils.getOffsetBefore("", 0) + 3412;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char doneKey = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        Object[] doneOut = new Object[1];
        decryptString(doneLength, doneOffset, doneKey, doneOut);
        logDebug(((String) doneOut[0]).intern());
        apduExchange = (decode + 61) % 128;
    }

    @Override // com.ralvelor.nfclib.desfire.IDESFireLight
    public void writeData(int fileNo, int destination, byte[] dataToWrite) {
        // This overload takes no communication mode or access rights. It reads them from the
        // file's current settings instead.
        StringBuilder builder = new StringBuilder();
        int fileLabelLength = 28 - TextUtils.indexOf("", "", 0, 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int fileLabelOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2462;
        char fileLabelKey = (char) TextUtils.getTrimmedLength("");
        Object[] fileLabelOut = new Object[1];
        decryptString(fileLabelLength, fileLabelOffset, fileLabelKey, fileLabelOut);
        builder.append(((String) fileLabelOut[0]).intern());
        builder.append(fileNo);
        int offsetLabelLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 8;
        float maxVolume = AudioTrack.getMaxVolume();
        int offsetLabelOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2490;
        char offsetLabelKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
        Object[] offsetLabelOut = new Object[1];
        decryptString(offsetLabelLength, offsetLabelOffset, offsetLabelKey, offsetLabelOut);
        builder.append(((String) offsetLabelOut[0]).intern());
        builder.append(destination);
        int dataLabelLength = 6 - View.MeasureSpec.getSize(0);
        int dataLabelOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 2499;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char dataLabelKey = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        Object[] dataLabelOut = new Object[1];
        decryptString(dataLabelLength, dataLabelOffset, dataLabelKey, dataLabelOut);
        logDebug(LogBuilders.appendHexAndBuild((ByteUtility) LogBuilders.appendLabel(builder, (String) dataLabelOut[0]), dataToWrite, builder));
        // The file number and offset are checked before getFileSettings is called, so invalid
        // arguments are rejected without that extra call.
        ParameterValidator.validateFileNumber(fileNo);
        int argNameLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 6;
        int argNameOffset = 2505 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char argNameKey = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 16705);
        Object[] argNameOut = new Object[1];
        decryptString(argNameLength, argNameOffset, argNameKey, argNameOut);
        ParameterValidator.validateNonNegative(destination, ((String) argNameOut[0]).intern());
        ParameterValidator.validateNullOrEmpty(dataToWrite);
        // The settings are fetched fresh on every call and passed to the overload that takes file
        // settings.
        writeData(fileNo, destination, dataToWrite, getFileSettings(fileNo));
        int counter = decode + 33;
        apduExchange = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    @Override // com.ralvelor.nfclib.desfire.IDESFireLight
    public byte[] isoReadBinary(int position, int size) {
        StringBuilder builder = new StringBuilder();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int positionLabelLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 33;
        int positionLabelOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 4359;
        char positionLabelKey = (char) (49118 - (ViewConfiguration.getTouchSlop() >> 8));
        Object[] positionLabelOut = new Object[1];
        decryptString(positionLabelLength, positionLabelOffset, positionLabelKey, positionLabelOut);
        StringBuilder positionBuilder = builder.append(((String) positionLabelOut[0]).intern()).append(position);
        int sizeLabelLength = 12 - (byte) KeyEvent.getModifierMetaStateMask();
        int sizeLabelOffset = View.combineMeasuredStates(0, 0) + 4393;
        char sizeLabelKey = (char) (55950 - View.resolveSize(0, 0));
        Object[] sizeLabelOut = new Object[1];
        decryptString(sizeLabelLength, sizeLabelOffset, sizeLabelKey, sizeLabelOut);
        logDebug(LogBuilders.appendAndBuild(size, (String) sizeLabelOut[0], positionBuilder));
        // Delegates with null as the first argument. The result is returned exactly as that
        // overload produces it.
        byte[] response = isoReadBinary(null, position, size);
        decode = (apduExchange + 55) % 128;
        return response;
    }

    @Override // com.ralvelor.nfclib.desfire.IDESFireLight
    public void writeData(int fileNo, int destination, byte[] dataToWrite, MFPCard.CommunicationMode communicationMode, byte readAccessRight, byte writeAccessRight) {
        StringBuilder builder = new StringBuilder();
        int fileLabelLength = 32 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int fileLabelOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2527;
        char fileLabelKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 43283);
        Object[] fileLabelOut = new Object[1];
        decryptString(fileLabelLength, fileLabelOffset, fileLabelKey, fileLabelOut);
        LogStrings.appendLabelAndValue(fileNo, (String) fileLabelOut[0], builder);
        int offsetLabelLength = TextUtils.getCapsMode("", 0, 0) + 8;
        int offsetLabelOffset = 2491 - TextUtils.indexOf("", "");
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char offsetLabelKey = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        Object[] offsetLabelOut = new Object[1];
        decryptString(offsetLabelLength, offsetLabelOffset, offsetLabelKey, offsetLabelOut);
        builder.append(((String) offsetLabelOut[0]).intern());
        builder.append(destination);
        int dataLabelLength = 6 - KeyEvent.keyCodeFromString("");
        int dataLabelOffset = 2499 - (ViewConfiguration.getTouchSlop() >> 8);
        char dataLabelKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] dataLabelOut = new Object[1];
        decryptString(dataLabelLength, dataLabelOffset, dataLabelKey, dataLabelOut);
        logDebug(LogStrings.appendBytesAndBuild((ByteUtility) LogBuilders.appendLabel(builder, (String) dataLabelOut[0]), dataToWrite, builder));
        // The file number, offset, data and communication mode are validated here. The two access
        // right bytes go straight into MFPWriteDataCommand.
        ParameterValidator.validateFileNumber(fileNo);
        int argNameLength = 6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int argNameOffset = 2505 - Drawable.resolveOpacity(0, 0);
        float length = PointF.length(0.0F, 0.0F);
        char argNameKey = (char) (16705 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
        Object[] argNameOut = new Object[1];
        decryptString(argNameLength, argNameOffset, argNameKey, argNameOut);
        ParameterValidator.validateNonNegative(destination, ((String) argNameOut[0]).intern());
        ParameterValidator.validateNullOrEmpty(dataToWrite);
        ParameterValidator.validateCommunicationMode(communicationMode);
        // The completion log below is reached only if executeCommand returns normally.
        MIFAREPrimeCommandController.INS.executeCommand(new MFPWriteDataCommand(fileNo, destination, dataToWrite, communicationMode, readAccessRight, writeAccessRight));
        int doneLength = 23 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int doneOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 2559;
        char doneKey = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 34136);
        Object[] doneOut = new Object[1];
        decryptString(doneLength, doneOffset, doneKey, doneOut);
        logDebug(((String) doneOut[0]).intern());
        int counter = decode + 5;
        apduExchange = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    @Override // com.ralvelor.nfclib.desfire.IDESFireLight
    public void clearRecordFile(int fileNo, MFPDESFireFile.FileSettings settings) {
        StringBuilder builder = new StringBuilder();
        int fileLabelLength = 59 - (ViewConfiguration.getScrollBarSize() >> 8);
        int fileLabelOffset = 3734 - View.resolveSize(0, 0);
        char fileLabelKey = (char) (6105 - (ViewConfiguration.getTouchSlop() >> 8));
        Object[] fileLabelOut = new Object[1];
        decryptString(fileLabelLength, fileLabelOffset, fileLabelKey, fileLabelOut);
        StringBuilder fileBuilder = builder.append(((String) fileLabelOut[0]).intern()).append(fileNo);
        int settingsLabelLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 14;
        int settingsLabelOffset = TextUtils.getOffsetAfter("", 0) + 3793;
        char settingsLabelKey = (char) View.resolveSize(0, 0);
        Object[] settingsLabelOut = new Object[1];
        decryptString(settingsLabelLength, settingsLabelOffset, settingsLabelKey, settingsLabelOut);
        // The settings object is appended through its string form before it is validated.
        logDebug(fileBuilder.append(((String) settingsLabelOut[0]).intern()).append(settings).toString());
        ParameterValidator.validateFileNumber(fileNo);
        // The settings must pass the record-file check before their fields are read. The
        // communication mode and all four access values come from this one object.
        ParameterValidator.validateFileSettingsForRecordFile(settings);
        clearRecordFile(fileNo, settings.getCommunicationMode(), settings.getReadAccess(), settings.getWriteAccess(),
                settings.getReadWriteAccess());
        apduExchange = (decode + 101) % 128;
    }

    @Override // com.ralvelor.nfclib.desfire.IDESFireLight
    public void clearRecordFile(int fileNo) {
        StringBuilder builder = new StringBuilder();
        int fileLabelLength = TextUtils.indexOf("", "") + 40;
        int fileLabelOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 3694;
        char fileLabelKey = (char) (65424 - TextUtils.indexOf("", '0', 0, 0));
        Object[] fileLabelOut = new Object[1];
        decryptString(fileLabelLength, fileLabelOffset, fileLabelKey, fileLabelOut);
        logDebug(LogBuilders.appendAndBuild(fileNo, (String) fileLabelOut[0], builder));
        // The file number is checked before getFileSettings so that an invalid number is rejected
        // without fetching settings.
        ParameterValidator.validateFileNumber(fileNo);
        clearRecordFile(fileNo, getFileSettings(fileNo));
        int counter = apduExchange + 33;
        decode = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    @Override // com.ralvelor.nfclib.desfire.IDESFireLight
    public byte[] readData(int fileNo, int offset, int length, MFPDESFireFile.FileSettings settings) {
        StringBuilder builder = new StringBuilder();
        int fileLabelLength = 51 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int fileLabelOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2318;
        char fileLabelKey = (char) Color.blue(0);
        Object[] fileLabelOut = new Object[1];
        decryptString(fileLabelLength, fileLabelOffset, fileLabelKey, fileLabelOut);
        LogStrings.appendLabelAndValue(fileNo, (String) fileLabelOut[0], builder);
        int offsetLabelLength = TextUtils.lastIndexOf("", '0', 0, 0) + 10;
        int offsetLabelOffset = (byte) KeyEvent.getModifierMetaStateMask() + 2281;
        char offsetLabelKey = (char) (android.os.Process.myTid() >> 22);
        Object[] offsetLabelOut = new Object[1];
        decryptString(offsetLabelLength, offsetLabelOffset, offsetLabelKey, offsetLabelOut);
        LogStrings.appendLabelAndValue(offset, (String) offsetLabelOut[0], builder);
        int lengthLabelLength = 8 - TextUtils.indexOf("", '0', 0, 0);
        int lengthLabelOffset = View.MeasureSpec.getSize(0) + 2289;
        float maxVolume = AudioTrack.getMaxVolume();
        char lengthLabelKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 17974);
        Object[] lengthLabelOut = new Object[1];
        decryptString(lengthLabelLength, lengthLabelOffset, lengthLabelKey, lengthLabelOut);
        logDebug(LogBuilders.appendAndBuild(length, (String) lengthLabelOut[0], builder));
        // fileNo is narrowed to a byte for validation only, so values outside -128..127 wrap. For
        // example, 256 is checked as 0. readDataHelper still receives the full int.
        ParameterValidator.validateReadDataParamsWithFileSettings((byte) fileNo, offset, length, settings);
        // readDataHelper takes length before offset, the reverse of this method's parameter order.
        // Keep that order if either signature changes.
        byte[] data = mDESFireLightHelper.readDataHelper(fileNo, length, offset, settings);
        StringBuilder resultBuilder = new StringBuilder();
        float secondMaxVolume = AudioTrack.getMaxVolume();
        int resultLabelLength = 22 - (secondMaxVolume > 0.0F ? 1 : secondMaxVolume == 0.0F ? 0 : -1);
        int resultLabelOffset = AndroidCharacter.getMirror('0') + 2250;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char resultLabelKey = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 15878);
        Object[] resultLabelOut = new Object[1];
        decryptString(resultLabelLength, resultLabelOffset, resultLabelKey, resultLabelOut);
        // The returned bytes are logged in hex before they are handed back to the caller.
        logDebug(LogBuilders.appendHexAndBuild((ByteUtility) LogBuilders.appendLabel(resultBuilder, (String) resultLabelOut[0]), data, resultBuilder));
        int counter = decode + 1;
        apduExchange = counter % 128;
        if (counter % 2 == 0) {
            int trap = 76 / 0;
        }
        return data;
    }
}
