package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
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
import com.ralvelor.nfclib.interfaces.ILogger;
import java.util.Arrays;
import unnamed.ByteConverter;
import unnamed.DefaultUtility;
import unnamed.ErrorReporter;
import unnamed.LibraryLogger;
import unnamed.StringDecoder2;
import unnamed.TextUtil;
import unnamed.Utility;

class DESFireEV3C extends DESFireEV3 implements IDESFireEV3C {

    // Counters of the control-flow obfuscation; they only ever step modulo 128.
    private static int flowCounter = 1;
    private static int flowStep;

    /**
     * Builds the create-file command for the given EV3C file settings, logs the settings and sends
     * the command to the card.
     */
    private void createFileIntern(byte[] fileId, DESFireEV3CFile.EV3CFileSettings settings) {
        // Every label in this method is fetched the same way: a char and two ints go to
        // decryptString, which leaves its String in the single slot of the result array. Changing
        // any of the three arguments changes which text comes back.
        char tagKey = (char) (55788 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        int tagLength = 11 - (ViewConfiguration.getEdgeSlop() >> 16);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int tagOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 37;
        Object[] tagResult = new Object[1];
        decryptString(tagKey, tagLength, tagOffset, tagResult);
        String tag = ((String) tagResult[0]).intern();
        char settingsLabelKey = (char) View.MeasureSpec.getSize(0);
        int settingsLabelLength = 15 - TextUtils.getOffsetBefore("", 0);
        int settingsLabelOffset = 261 - (android.os.Process.myPid() >> 22);
        Object[] settingsLabelResult = new Object[1];
        decryptString(settingsLabelKey, settingsLabelLength, settingsLabelOffset, settingsLabelResult);
        String settingsLabel = ((String) settingsLabelResult[0]).intern();
        char idLabelKey = (char) (47475 - TextUtils.lastIndexOf("", '0', 0, 0));
        int idLabelLength = 36 - TextUtils.lastIndexOf("", '0', 0);
        int idLabelOffset = TextUtils.getOffsetBefore("", 0) + 516;
        Object[] idLabelResult = new Object[1];
        decryptString(idLabelKey, idLabelLength, idLabelOffset, idLabelResult);
        String idLabel = ((String) idLabelResult[0]).intern();
        // A null fileId throws NullPointerException here, before any settings are read or anything
        // is sent. The command bytes are built from this copy, while the log lines decode the
        // caller's array.
        byte[] fileIdCopy = Arrays.copyOf(fileId, fileId.length);
        ILogger.LogLevel level;
        byte[] commandData;
        byte[] securedData;
        // This is kept as an int and cast to byte only when the command is built, so each negative
        // literal below is a command byte. Worked values: -51 is 0xCD, -53 is 0xCB, -52 is 0xCC,
        // -64 is 0xC0, -63 is 0xC1 and -50 is 0xCE.
        int commandCode;
        // A null settings.type makes this enum switch throw NullPointerException.
        switch (settings.type) {
            case DataStandard:
                {
                    // The settings object must be a StdEV3CDataFileSettings for this type, or the
                    // cast throws ClassCastException before anything is logged.
                    byte[] settingsBytes = DESFireEV3CFile.StdEV3CDataFileSettings.toByteArray((DESFireEV3CFile.StdEV3CDataFileSettings) settings);
                    Utility utility = this.mUtility;
                    byte[][] parts = {fileIdCopy, settingsBytes};
                    commandData = ((DefaultUtility) utility).concatAll(parts);
                    LibraryLogger logger = modulesObj.logger;
                    level = ILogger.LogLevel.DEBUG;
                    StringBuilder idLog = new StringBuilder();
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // The standard data case fetches its own leading label here. The other cases
                    // reuse idLabel from above.
                    char standardIdKey = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                    int standardIdLength = 38 - (ViewConfiguration.getTapTimeout() >> 16);
                    int standardIdOffset = 223 - KeyEvent.normalizeMetaState(0);
                    Object[] standardIdResult = new Object[1];
                    decryptString(standardIdKey, standardIdLength, standardIdOffset, standardIdResult);
                    StringBuilder idLine = idLog.append(((String) standardIdResult[0]).intern())
                            .append(((DefaultUtility) this.mUtility).decodeString(fileId)).append(settingsLabel);
                    // The first log line holds the file id, then the settings label, then the
                    // settings bytes. The per-field line follows separately at the same level and
                    // with the same tag.
                    logger.log(level, tag, StringDecoder2.appendBytes((DefaultUtility) this.mUtility, settingsBytes, idLine));
                    DESFireEV3CFile.EV3CDataFileSettings dataSettings = (DESFireEV3CFile.EV3CDataFileSettings) settings;
                    LibraryLogger settingsLogger = modulesObj.logger;
                    StringBuilder settingsLog = new StringBuilder();
                    char sizeKey = (char) ((android.os.Process.myTid() >> 22) + 51991);
                    int sizeLength = 59 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    int sizeOffset = 276 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    Object[] sizeResult = new Object[1];
                    decryptString(sizeKey, sizeLength, sizeOffset, sizeResult);
                    StringBuilder sizeLog = settingsLog.append(((String) sizeResult[0]).intern()).append(dataSettings.fileSize);
                    char changeKey = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                    int changeLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 37;
                    int changeOffset = 335 - Drawable.resolveOpacity(0, 0);
                    Object[] changeResult = new Object[1];
                    decryptString(changeKey, changeLength, changeOffset, changeResult);
                    StringBuilder changeLog = sizeLog.append(((String) changeResult[0]).intern()).append(dataSettings.changeAccess);
                    char readKey = (char) (TextUtils.indexOf("", '0') + 8107);
                    int readLength = (ViewConfiguration.getEdgeSlop() >> 16) + 34;
                    int readOffset = Color.red(0) + 372;
                    Object[] readResult = new Object[1];
                    decryptString(readKey, readLength, readOffset, readResult);
                    StringBuilder readLog = changeLog.append(((String) readResult[0]).intern()).append(dataSettings.readAccess);
                    char readWriteKey = (char) (63115 - ExpandableListView.getPackedPositionGroup(0L));
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int readWriteLength = 38 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    int readWriteOffset = View.resolveSize(0, 0) + 406;
                    Object[] readWriteResult = new Object[1];
                    decryptString(readWriteKey, readWriteLength, readWriteOffset, readWriteResult);
                    StringBuilder readWriteLog = readLog.append(((String) readWriteResult[0]).intern())
                            .append(dataSettings.readWriteAccess);
                    char writeKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int writeLength = 35 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                    int writeOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 444;
                    Object[] writeResult = new Object[1];
                    decryptString(writeKey, writeLength, writeOffset, writeResult);
                    StringBuilder writeLog = readWriteLog.append(((String) writeResult[0]).intern()).append(dataSettings.writeAccess);
                    char comKey = (char) View.getDefaultSize(0, 0);
                    long realtime = SystemClock.elapsedRealtime();
                    int comLength = 37 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int comOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 479;
                    Object[] comResult = new Object[1];
                    decryptString(comKey, comLength, comOffset, comResult);
                    StringBuilder settingsLine = writeLog.append(((String) comResult[0]).intern());
                    // The communication settings are appended last by logWithComSettings, which
                    // also writes the finished line using the given logger, level and tag.
                    ByteConverter.logWithComSettings(dataSettings.comSettings, settingsLine, settingsLogger, level, tag);
                    flowCounter = (flowStep + 5) % 128;
                    securedData = null;
                    commandCode = -51;
                    break;
                }
            case DataBackup:
                {
                    // The backup file is built and logged in the same layout as the standard data
                    // file. Only the settings class used for the byte form and the command code
                    // differ.
                    byte[] settingsBytes = DESFireEV3CFile.BackupEV3CDataFileSettings.toByteArray((DESFireEV3CFile.BackupEV3CDataFileSettings) settings);
                    Utility utility = this.mUtility;
                    byte[][] parts = {fileIdCopy, settingsBytes};
                    commandData = ((DefaultUtility) utility).concatAll(parts);
                    LibraryLogger logger = modulesObj.logger;
                    level = ILogger.LogLevel.DEBUG;
                    StringBuilder idLine = TextUtil.newBuilder(idLabel).append(((DefaultUtility) this.mUtility).decodeString(fileId)).append(settingsLabel);
                    logger.log(level, tag, StringDecoder2.appendBytes((DefaultUtility) this.mUtility, settingsBytes, idLine));
                    DESFireEV3CFile.EV3CDataFileSettings dataSettings = (DESFireEV3CFile.EV3CDataFileSettings) settings;
                    LibraryLogger settingsLogger = modulesObj.logger;
                    StringBuilder settingsLog = new StringBuilder();
                    char sizeKey = (char) TextUtils.getOffsetAfter("", 0);
                    int sizeLength = 65 - TextUtils.getCapsMode("", 0, 0);
                    int sizeOffset = View.resolveSize(0, 0) + 553;
                    Object[] sizeResult = new Object[1];
                    decryptString(sizeKey, sizeLength, sizeOffset, sizeResult);
                    StringBuilder sizeLog = settingsLog.append(((String) sizeResult[0]).intern()).append(dataSettings.fileSize);
                    char changeKey = (char) (705 - TextUtils.lastIndexOf("", '0', 0, 0));
                    int changeLength = 40 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    int changeOffset = 618 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    Object[] changeResult = new Object[1];
                    decryptString(changeKey, changeLength, changeOffset, changeResult);
                    StringBuilder changeLog = sizeLog.append(((String) changeResult[0]).intern()).append(dataSettings.changeAccess);
                    char readKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    int readLength = View.resolveSize(0, 0) + 37;
                    int readOffset = 657 - TextUtils.indexOf("", '0', 0);
                    Object[] readResult = new Object[1];
                    decryptString(readKey, readLength, readOffset, readResult);
                    StringBuilder readLog = changeLog.append(((String) readResult[0]).intern()).append(dataSettings.readAccess);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char readWriteKey = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1116);
                    int readWriteLength = 41 - Color.alpha(0);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int readWriteOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 694;
                    Object[] readWriteResult = new Object[1];
                    decryptString(readWriteKey, readWriteLength, readWriteOffset, readWriteResult);
                    StringBuilder readWriteLog = readLog.append(((String) readWriteResult[0]).intern())
                            .append(dataSettings.readWriteAccess);
                    char writeKey = (char) (View.MeasureSpec.getMode(0) + 35511);
                    int writeLength = 39 - (KeyEvent.getMaxKeyCode() >> 16);
                    int writeOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 736;
                    Object[] writeResult = new Object[1];
                    decryptString(writeKey, writeLength, writeOffset, writeResult);
                    StringBuilder writeLog = readWriteLog.append(((String) writeResult[0]).intern()).append(dataSettings.writeAccess);
                    char comKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                    int comLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 39;
                    int comOffset = 775 - TextUtils.getOffsetBefore("", 0);
                    Object[] comResult = new Object[1];
                    decryptString(comKey, comLength, comOffset, comResult);
                    StringBuilder settingsLine = writeLog.append(((String) comResult[0]).intern());
                    ByteConverter.logWithComSettings(dataSettings.comSettings, settingsLine, settingsLogger, level, tag);
                    securedData = null;
                    commandCode = -53;
                    break;
                }
            case Value:
                {
                    // The settings object must be a ValueFileSettings for this type. The cast
                    // fails before any bytes are built if it is not.
                    DESFireEV3CFile.ValueFileSettings valueSettings = (DESFireEV3CFile.ValueFileSettings) settings;
                    byte[] settingsBytes = DESFireEV3CFile.ValueFileSettings.toByteArray(valueSettings);
                    Utility utility = this.mUtility;
                    byte[][] parts = {fileIdCopy, settingsBytes};
                    commandData = ((DefaultUtility) utility).concatAll(parts);
                    LibraryLogger logger = modulesObj.logger;
                    level = ILogger.LogLevel.DEBUG;
                    StringBuilder idLine = TextUtil.newBuilder(idLabel).append(((DefaultUtility) this.mUtility).decodeString(fileId)).append(settingsLabel);
                    // The settings bytes are built and this first log line is written before the
                    // limits are checked, so a value file that is later rejected still leaves this
                    // line in the log.
                    logger.log(level, tag, StringDecoder2.appendBytes((DefaultUtility) this.mUtility, settingsBytes, idLine));
                    int lowerLimit = valueSettings.lowerLimit;
                    // A lower limit of -1 skips the whole block and goes to the report at the end
                    // of this case, so nothing is sent.
                    if (lowerLimit >= Integer.MIN_VALUE && lowerLimit != -1) {
                        int upperLimit = valueSettings.upperLimit;
                        if (upperLimit >= Integer.MIN_VALUE) {
                            int nextStep = flowStep + 1;
                            flowCounter = nextStep % 128;
                            if (nextStep % 2 == 0) {
                                throw null;
                            }
                            // An upper limit of -1 falls out of both ifs to the upper-limit
                            // report, so nothing is sent. The lower-limit report is not reached on
                            // this path.
                            if (upperLimit != -1) {
                                LibraryLogger settingsLogger = modulesObj.logger;
                                StringBuilder settingsLog = new StringBuilder();
                                long uptimeMillis = SystemClock.uptimeMillis();
                                char lowerKey = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                                int lowerLength = 58 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                int lowerOffset = 876 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                Object[] lowerResult = new Object[1];
                                decryptString(lowerKey, lowerLength, lowerOffset, lowerResult);
                                StringBuilder lowerLog = settingsLog.append(((String) lowerResult[0]).intern())
                                        .append(valueSettings.lowerLimit);
                                char upperKey = (char) (27074 - View.getDefaultSize(0, 0));
                                int upperLength = 30 - MotionEvent.axisFromString("");
                                int upperOffset = ImageFormat.getBitsPerPixel(0) + 935;
                                Object[] upperResult = new Object[1];
                                decryptString(upperKey, upperLength, upperOffset, upperResult);
                                StringBuilder upperLog = lowerLog.append(((String) upperResult[0]).intern())
                                        .append(valueSettings.upperLimit);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                char changeKey = (char) ((packedPositionForChild < 0L ? -1
                                        : packedPositionForChild == 0L ? 0 : 1) + 55157);
                                int changeLength = 35 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                int changeOffset = Gravity.getAbsoluteGravity(0, 0) + 965;
                                Object[] changeResult = new Object[1];
                                decryptString(changeKey, changeLength, changeOffset, changeResult);
                                StringBuilder changeLog = upperLog.append(((String) changeResult[0]).intern())
                                        .append(valueSettings.changeAccess);
                                char readKey = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 48474);
                                int readLength = 31 - TextUtils.lastIndexOf("", '0', 0, 0);
                                int readOffset = Color.alpha(0) + 1000;
                                Object[] readResult = new Object[1];
                                decryptString(readKey, readLength, readOffset, readResult);
                                StringBuilder readLog = changeLog.append(((String) readResult[0]).intern())
                                        .append(valueSettings.readAccess);
                                long realtime = SystemClock.elapsedRealtime();
                                char readWriteKey = (char) (1 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1));
                                int readWriteLength = 35 - android.os.Process.getGidForName("");
                                int readWriteOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 1033;
                                Object[] readWriteResult = new Object[1];
                                decryptString(readWriteKey, readWriteLength, readWriteOffset, readWriteResult);
                                StringBuilder readWriteLog = readLog.append(((String) readWriteResult[0]).intern())
                                        .append(valueSettings.readWriteAccess);
                                char writeKey = (char) TextUtils.indexOf("", "", 0, 0);
                                int writeLength = 34 - TextUtils.getTrimmedLength("");
                                int writeOffset = TextUtils.getCapsMode("", 0, 0) + 1068;
                                Object[] writeResult = new Object[1];
                                decryptString(writeKey, writeLength, writeOffset, writeResult);
                                StringBuilder writeLog = readWriteLog.append(((String) writeResult[0]).intern())
                                        .append(valueSettings.writeAccess);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                char comKey = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                int comLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 34;
                                int comOffset = 1101 - android.os.Process.getGidForName("");
                                Object[] comResult = new Object[1];
                                decryptString(comKey, comLength, comOffset, comResult);
                                StringBuilder settingsLine = writeLog.append(((String) comResult[0]).intern());
                                ByteConverter.logWithComSettings(valueSettings.comSettings, settingsLine, settingsLogger, level, tag);
                                securedData = null;
                                commandCode = -52;
                                break;
                            }
                        }
                        // upper limit rejected
                        char upperErrorKey = (char) Gravity.getAbsoluteGravity(0, 0);
                        int upperErrorLength = ExpandableListView.getPackedPositionChild(0L) + 32;
                        int upperErrorOffset = 845 - (KeyEvent.getMaxKeyCode() >> 16);
                        Object[] upperErrorResult = new Object[1];
                        decryptString(upperErrorKey, upperErrorLength, upperErrorOffset, upperErrorResult);
                        ErrorReporter.report(((String) upperErrorResult[0]).intern());
                        return;
                    }
                    // lower limit rejected
                    char lowerErrorKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 25509);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int lowerErrorLength = 32 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    int lowerErrorOffset = TextUtils.indexOf("", '0') + 815;
                    Object[] lowerErrorResult = new Object[1];
                    decryptString(lowerErrorKey, lowerErrorLength, lowerErrorOffset, lowerErrorResult);
                    ErrorReporter.report(((String) lowerErrorResult[0]).intern());
                    return;
                }
            case RecordCyclic:
                {
                    // The cyclic and linear record cases serialize and log the same
                    // RecordFileSettings fields. Only the command code differs: -64 here and -63
                    // in the linear case.
                    DESFireEV3CFile.RecordFileSettings recordSettings = (DESFireEV3CFile.RecordFileSettings) settings;
                    byte[] settingsBytes = DESFireEV3CFile.RecordFileSettings.toByteArray(recordSettings);
                    Utility utility = this.mUtility;
                    byte[][] parts = {fileIdCopy, settingsBytes};
                    commandData = ((DefaultUtility) utility).concatAll(parts);
                    LibraryLogger logger = modulesObj.logger;
                    level = ILogger.LogLevel.DEBUG;
                    StringBuilder idLine = TextUtil.newBuilder(idLabel).append(((DefaultUtility) this.mUtility).decodeString(fileId)).append(settingsLabel);
                    logger.log(level, tag, StringDecoder2.appendBytes((DefaultUtility) this.mUtility, settingsBytes, idLine));
                    LibraryLogger settingsLogger = modulesObj.logger;
                    StringBuilder settingsLog = new StringBuilder();
                    char maxRecordsKey = (char) ((android.os.Process.myTid() >> 22) + 29337);
                    int maxRecordsLength = 69 - (ViewConfiguration.getTouchSlop() >> 8);
                    int maxRecordsOffset = (android.os.Process.myTid() >> 22) + 1136;
                    Object[] maxRecordsResult = new Object[1];
                    decryptString(maxRecordsKey, maxRecordsLength, maxRecordsOffset, maxRecordsResult);
                    StringBuilder maxRecordsLog = settingsLog.append(((String) maxRecordsResult[0]).intern())
                            .append(recordSettings.maxNumberOfRecords);
                    char recordSizeKey = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 46470);
                    int recordSizeLength = TextUtils.getTrimmedLength("") + 32;
                    int recordSizeOffset = (ViewConfiguration.getTouchSlop() >> 8) + 1205;
                    Object[] recordSizeResult = new Object[1];
                    decryptString(recordSizeKey, recordSizeLength, recordSizeOffset, recordSizeResult);
                    StringBuilder recordSizeLog = maxRecordsLog.append(((String) recordSizeResult[0]).intern()).append(recordSettings.recordSize);
                    char currentRecordsKey = (char) View.resolveSize(0, 0);
                    int currentRecordsLength = 37 - View.combineMeasuredStates(0, 0);
                    int currentRecordsOffset = 1237 - (android.os.Process.myTid() >> 22);
                    Object[] currentRecordsResult = new Object[1];
                    decryptString(currentRecordsKey, currentRecordsLength, currentRecordsOffset, currentRecordsResult);
                    StringBuilder currentRecordsLog = recordSizeLog.append(((String) currentRecordsResult[0]).intern())
                            .append(recordSettings.currentNumberOfRecords);
                    long realtime = SystemClock.elapsedRealtime();
                    char changeKey = (char) ((realtime < 0L ? -1 : realtime == 0L ? 0 : 1) - 1);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int changeLength = 36 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    int changeOffset = (ViewConfiguration.getTapTimeout() >> 16) + 1274;
                    Object[] changeResult = new Object[1];
                    decryptString(changeKey, changeLength, changeOffset, changeResult);
                    StringBuilder changeLog = currentRecordsLog.append(((String) changeResult[0]).intern()).append(recordSettings.changeAccess);
                    char readKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    int readLength = 33 - KeyEvent.getDeadChar(0, 0);
                    int readOffset = 1310 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] readResult = new Object[1];
                    decryptString(readKey, readLength, readOffset, readResult);
                    StringBuilder readLog = changeLog.append(((String) readResult[0]).intern()).append(recordSettings.readAccess);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    char readWriteKey = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                    int readWriteLength = (ViewConfiguration.getEdgeSlop() >> 16) + 37;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int readWriteOffset = 1344 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                    Object[] readWriteResult = new Object[1];
                    decryptString(readWriteKey, readWriteLength, readWriteOffset, readWriteResult);
                    StringBuilder readWriteLog = readLog.append(((String) readWriteResult[0]).intern())
                            .append(recordSettings.readWriteAccess);
                    char writeKey = (char) (13017 - (byte) KeyEvent.getModifierMetaStateMask());
                    float minVolume = AudioTrack.getMinVolume();
                    int writeLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 36;
                    int writeOffset = -16775836 - Color.rgb(0, 0, 0);
                    Object[] writeResult = new Object[1];
                    decryptString(writeKey, writeLength, writeOffset, writeResult);
                    StringBuilder writeLog = readWriteLog.append(((String) writeResult[0]).intern()).append(recordSettings.writeAccess);
                    char comKey = (char) TextUtils.getTrimmedLength("");
                    float comMinVolume = AudioTrack.getMinVolume();
                    int comLength = (comMinVolume > 0.0F ? 1 : comMinVolume == 0.0F ? 0 : -1) + 35;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int comOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1415;
                    Object[] comResult = new Object[1];
                    decryptString(comKey, comLength, comOffset, comResult);
                    StringBuilder settingsLine = writeLog.append(((String) comResult[0]).intern());
                    ByteConverter.logWithComSettings(recordSettings.comSettings, settingsLine, settingsLogger, level, tag);
                    flowStep = (flowCounter + 71) % 128;
                    securedData = null;
                    commandCode = -64;
                    break;
                }
            case RecordLinear:
                {
                    // Same layout as the cyclic record case above, with command code -63.
                    DESFireEV3CFile.RecordFileSettings recordSettings = (DESFireEV3CFile.RecordFileSettings) settings;
                    byte[] settingsBytes = DESFireEV3CFile.RecordFileSettings.toByteArray(recordSettings);
                    Utility utility = this.mUtility;
                    byte[][] parts = {fileIdCopy, settingsBytes};
                    commandData = ((DefaultUtility) utility).concatAll(parts);
                    LibraryLogger logger = modulesObj.logger;
                    level = ILogger.LogLevel.DEBUG;
                    StringBuilder idLine = TextUtil.newBuilder(idLabel).append(((DefaultUtility) this.mUtility).decodeString(fileId)).append(settingsLabel);
                    logger.log(level, tag, StringDecoder2.appendBytes((DefaultUtility) this.mUtility, settingsBytes, idLine));
                    LibraryLogger settingsLogger = modulesObj.logger;
                    StringBuilder settingsLog = new StringBuilder();
                    char maxRecordsKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    int maxRecordsLength = AndroidCharacter.getMirror('0') + 29;
                    int maxRecordsOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1451;
                    Object[] maxRecordsResult = new Object[1];
                    decryptString(maxRecordsKey, maxRecordsLength, maxRecordsOffset, maxRecordsResult);
                    StringBuilder maxRecordsLog = settingsLog.append(((String) maxRecordsResult[0]).intern())
                            .append(recordSettings.maxNumberOfRecords);
                    char recordSizeKey = (char) (TextUtils.indexOf("", '0') + 6584);
                    int recordSizeLength = Color.alpha(0) + 38;
                    int recordSizeOffset = 1527 - TextUtils.lastIndexOf("", '0', 0, 0);
                    Object[] recordSizeResult = new Object[1];
                    decryptString(recordSizeKey, recordSizeLength, recordSizeOffset, recordSizeResult);
                    StringBuilder recordSizeLog = maxRecordsLog.append(((String) recordSizeResult[0]).intern()).append(recordSettings.recordSize);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    char currentRecordsKey = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                            + 39346);
                    int currentRecordsLength = -16777173 - Color.rgb(0, 0, 0);
                    int currentRecordsOffset = View.MeasureSpec.getSize(0) + 1566;
                    Object[] currentRecordsResult = new Object[1];
                    decryptString(currentRecordsKey, currentRecordsLength, currentRecordsOffset, currentRecordsResult);
                    StringBuilder currentRecordsLog = recordSizeLog.append(((String) currentRecordsResult[0]).intern())
                            .append(recordSettings.currentNumberOfRecords);
                    char changeKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    int changeLength = 42 - Color.alpha(0);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int changeOffset = 1608 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                    Object[] changeResult = new Object[1];
                    decryptString(changeKey, changeLength, changeOffset, changeResult);
                    StringBuilder changeLog = currentRecordsLog.append(((String) changeResult[0]).intern()).append(recordSettings.changeAccess);
                    char readKey = (char) KeyEvent.getDeadChar(0, 0);
                    int readLength = View.getDefaultSize(0, 0) + 39;
                    int readOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 1651;
                    Object[] readResult = new Object[1];
                    decryptString(readKey, readLength, readOffset, readResult);
                    StringBuilder readLog = changeLog.append(((String) readResult[0]).intern()).append(recordSettings.readAccess);
                    char readWriteKey = (char) (56205 - TextUtils.indexOf("", ""));
                    int readWriteLength = 43 - Color.argb(0, 0, 0, 0);
                    int readWriteOffset = Color.alpha(0) + 1690;
                    Object[] readWriteResult = new Object[1];
                    decryptString(readWriteKey, readWriteLength, readWriteOffset, readWriteResult);
                    StringBuilder readWriteLog = readLog.append(((String) readWriteResult[0]).intern())
                            .append(recordSettings.readWriteAccess);
                    char writeKey = (char) (48 - AndroidCharacter.getMirror('0'));
                    int writeLength = 41 - TextUtils.getCapsMode("", 0, 0);
                    int writeOffset = -16775483 - Color.rgb(0, 0, 0);
                    Object[] writeResult = new Object[1];
                    decryptString(writeKey, writeLength, writeOffset, writeResult);
                    StringBuilder writeLog = readWriteLog.append(((String) writeResult[0]).intern()).append(recordSettings.writeAccess);
                    char comKey = (char) KeyEvent.getDeadChar(0, 0);
                    int comLength = TextUtils.indexOf("", '0', 0) + 42;
                    int comOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1774;
                    Object[] comResult = new Object[1];
                    decryptString(comKey, comLength, comOffset, comResult);
                    StringBuilder settingsLine = writeLog.append(((String) comResult[0]).intern());
                    ByteConverter.logWithComSettings(recordSettings.comSettings, settingsLine, settingsLogger, level, tag);
                    securedData = null;
                    commandCode = -63;
                    break;
                }
            case TransactionMac:
                {
                    // Only a write access value of 15 is accepted for this file type. Any other
                    // value is reported, and the method returns without building or sending a
                    // command.
                    if (settings.writeAccess == 15) {
                        byte[] settingsBytes = DESFireEV3CFile.EV3CTransactionMacFileSettings.toByteArray((DESFireEV3CFile.EV3CTransactionMacFileSettings) settings);
                        Utility utility = this.mUtility;
                        byte[][] parts = {fileIdCopy, settingsBytes};
                        // The combined array is the copied file id followed by the settings bytes.
                        // If it holds fewer than five bytes, copyOfRange(combined, 5, ...) throws
                        // IllegalArgumentException before anything is sent. If it holds exactly
                        // five, securedData is empty. For a one-byte id and 20 settings bytes,
                        // commandData gets bytes 0 to 4 and securedData gets the other 16.
                        byte[] combined = ((DefaultUtility) utility).concatAll(parts);
                        // the command data is split after its first five bytes
                        securedData = Arrays.copyOfRange(combined, 5, combined.length);
                        // Both halves are cut from the same combined array, so together they
                        // always hold every byte of the file id and the settings in order.
                        commandData = Arrays.copyOfRange(combined, 0, 5);
                        LibraryLogger logger = modulesObj.logger;
                        level = ILogger.LogLevel.DEBUG;
                        StringBuilder idLine = TextUtil.newBuilder(idLabel).append(((DefaultUtility) this.mUtility).decodeString(fileId)).append(settingsLabel);
                        logger.log(level, tag, StringDecoder2.appendBytes((DefaultUtility) this.mUtility, settingsBytes, idLine));
                        commandCode = -50;
                        break;
                    }
                    // Reported when the write access is not 15. The method returns without
                    // sending.
                    char errorKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    int errorLength = 63 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    int errorOffset = 1815 - TextUtils.getTrimmedLength("");
                    Object[] errorResult = new Object[1];
                    decryptString(errorKey, errorLength, errorOffset, errorResult);
                    ErrorReporter.report(((String) errorResult[0]).intern());
                    return;
                }
            // File types other than the six handled above are reported, and nothing is sent.
            default:
                {
                    char errorKey = (char) (Color.rgb(0, 0, 0) + 16777216);
                    int errorLength = TextUtils.indexOf("", '0', 0, 0) + 18;
                    int errorOffset = 1878 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    Object[] errorResult = new Object[1];
                    decryptString(errorKey, errorLength, errorOffset, errorResult);
                    ErrorReporter.report(((String) errorResult[0]).intern());
                    return;
                }
        }
        DESFireResponse response;
        DESFireCommand command;
        // TransactionMac is the only type whose command mode comes from the key settings and the
        // authentication flags, and its response is always read as Plain whatever mode the command
        // used. getKeySettings() is cast to EV2ApplicationKeySettings, so any other settings type
        // throws ClassCastException here, before transceive.
        if (settings.type == DESFireEV3File.EV3FileType.TransactionMac) {
            flowStep = (flowCounter + 1) % 128;
            // plain only when the key settings do not ask for it and no session is authenticated
            command = !((EV2ApplicationKeySettings) getKeySettings()).isAuthenticationRequiredForFileConfigurationData()
                    && !mIsAuthenticated && !mIsEv2Authenticated
                    ? new DESFireCommand((byte) commandCode, commandData, securedData, IDESFireEV1.CommunicationType.Plain, mCmdSet)
                    : new DESFireCommand((byte) commandCode, commandData, securedData, IDESFireEV1.CommunicationType.Enciphered, mCmdSet);
            response = new DESFireResponse(IDESFireEV1.CommunicationType.Plain, getCommandSet());
        } else {
            // For every other type, the command and the response both take their mode from
            // getCommandCommunicationMode for the same command code, so the two always agree.
            // securedData is null for these types and is not passed on.
            command = new DESFireCommand((byte) commandCode, commandData, getCommandCommunicationMode((byte) commandCode), getCommandSet());
            response = new DESFireResponse(getCommandCommunicationMode((byte) commandCode), getCommandSet());
        }
        // The command is sent first, and only then is the response object passed to
        // invalidResponse. The completion line below is logged only after both calls return.
        transceive(command, response);
        response.invalidResponse();
        LibraryLogger logger = modulesObj.logger;
        char doneKey = (char) (46346 - Color.alpha(0));
        int doneLength = TextUtils.indexOf("", '0', 0, 0) + 34;
        float maxVolume = AudioTrack.getMaxVolume();
        int doneOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1894;
        Object[] doneResult = new Object[1];
        decryptString(doneKey, doneLength, doneOffset, doneResult);
        // Only a case that ends in break reaches this point, and each such case sets level,
        // commandData, securedData and commandCode. Java's definite-assignment rule rejects a new
        // case that breaks without setting all four.
        logger.log(level, tag, ((String) doneResult[0]).intern());
    }
}
