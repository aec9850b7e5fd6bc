package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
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
import com.ralvelor.nfclib.interfaces.ILogger;
import java.util.Arrays;
import unnamed.ByteConverter;
import unnamed.ErrorReporter;
import unnamed.LogHelper;
import unnamed.LogWriter;
import unnamed.StringBuilders;
import unnamed.TableLoader;
import unnamed.UtilityBase;

/**
 * DESFire EV3 card type built on the EV2 implementation; the method here builds and sends the
 * create-file command for each EV3 file type.
 */
class DESFireEV3 extends DESFireEV2 implements IDESFireEV3 {
    // Counters driven by the control-flow obfuscation
    private static int flowCounter = 1;
    private static int flowSeed;

    /**
     * Creates one file on the card from an id and a typed settings object. fileId must be
     * non-null, and fileSettings must be non-null with a runtime class that matches its type
     * field, or a cast below throws ClassCastException. Value limits of -1, a TransactionMac write
     * access other than 15, and an unhandled type are passed to ErrorReporter.report, and no
     * command is sent for them.
     */
    public void createFileIntern(byte[] fileId, DESFireEV3File.EV3FileSettings fileSettings) {
        flowCounter = (flowSeed + 97) % 128;
        // The three strings decoded here are shared by every branch: logTag for all log calls, and
        // logPrefix and fileIdSuffix around the file id in the header line.
        int tagLength = TextUtils.getOffsetAfter("", 0) + 10;
        char tagKey = (char) KeyEvent.getDeadChar(0, 0);
        int tagOffset = 198 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] tagOut = new Object[1];
        decryptString(tagLength, tagKey, tagOffset, tagOut);
        String logTag = ((String) tagOut[0]).intern();
        int suffixLength = KeyEvent.keyCodeFromString("") + 15;
        char suffixKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        int suffixOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 1270;
        Object[] suffixOut = new Object[1];
        decryptString(suffixLength, suffixKey, suffixOffset, suffixOut);
        String fileIdSuffix = ((String) suffixOut[0]).intern();
        int prefixLength = 37 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        char prefixKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int prefixOffset = 1526 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        Object[] prefixOut = new Object[1];
        decryptString(prefixLength, prefixKey, prefixOffset, prefixOut);
        String logPrefix = ((String) prefixOut[0]).intern();
        // Only this copy goes into the command bytes; fileId itself is read later just for
        // logging. A null fileId fails here with NullPointerException before anything is logged or
        // sent.
        byte[] fileIdCopy = Arrays.copyOf(fileId, fileId.length);
        ILogger.LogLevel level;
        byte[] commandData;
        byte[] extraData;
        int commandCode;
        // Every branch that reaches the send below must assign level, commandData, extraData and
        // commandCode; the error branches return instead, so nothing is sent for them.
        switch (fileSettings.type) {
            case DataStandard:
                {
                    // Standard files are serialized with the StdEV3DataFileSettings form, while
                    // the backup branch below uses the EV3DataFileSettings form, so the two
                    // produce their bytes through different methods.
                    byte[] settingsBytes = DESFireEV3File.StdEV3DataFileSettings.toByteArray((DESFireEV3File.StdEV3DataFileSettings) fileSettings);
                    UtilityBase utility = this.mUtility;
                    // Order matters: the file id comes first and the serialized settings follow
                    // it, forming one data block.
                    byte[][] parts = {fileIdCopy, settingsBytes};
                    commandData = ((ByteConverter) utility).concatAll(parts);
                    LogWriter logger = modulesObj.logger;
                    level = ILogger.LogLevel.DEBUG;
                    StringBuilder builder = new StringBuilder();
                    // This branch decodes its own header text rather than using logPrefix, which
                    // the other branches share.
                    int headerLength = View.resolveSizeAndState(0, 0, 0) + 38;
                    char headerKey = (char) Drawable.resolveOpacity(0, 0);
                    int headerOffset = 1231 - TextUtils.lastIndexOf("", '0', 0, 0);
                    Object[] headerOut = new Object[1];
                    decryptString(headerLength, headerKey, headerOffset, headerOut);
                    StringBuilder header = builder.append(((String) headerOut[0]).intern())
                            .append(((ByteConverter) this.mUtility).decodeString(fileId)).append(fileIdSuffix);
                    // The raw settings bytes are logged before the field-by-field detail line, so
                    // both describe the same block that is sent.
                    logger.log(level, logTag, TableLoader.appendBytes((ByteConverter) this.mUtility, settingsBytes, header));
                    // Standard and backup settings are both read through the EV3DataFileSettings
                    // view for logging, so the fields they share are logged in the same order.
                    DESFireEV3File.EV3DataFileSettings dataSettings = (DESFireEV3File.EV3DataFileSettings) fileSettings;
                    LogWriter detailLogger = modulesObj.logger;
                    StringBuilder details = new StringBuilder();
                    int sizeLabelLength = 59 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char sizeLabelKey = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    int sizeLabelOffset = 1285 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    Object[] sizeLabelOut = new Object[1];
                    decryptString(sizeLabelLength, sizeLabelKey, sizeLabelOffset, sizeLabelOut);
                    StringBuilder withSize = details.append(((String) sizeLabelOut[0]).intern()).append(dataSettings.fileSize);
                    int changeLabelLength = 37 - View.getDefaultSize(0, 0);
                    char changeLabelKey = (char) (android.os.Process.myPid() >> 22);
                    int changeLabelOffset = 1344 - TextUtils.indexOf("", "", 0);
                    Object[] changeLabelOut = new Object[1];
                    decryptString(changeLabelLength, changeLabelKey, changeLabelOffset, changeLabelOut);
                    StringBuilder withChange = withSize.append(((String) changeLabelOut[0]).intern()).append(dataSettings.changeAccess);
                    int readLabelLength = 34 - View.getDefaultSize(0, 0);
                    char readLabelKey = (char) (15607 - (ViewConfiguration.getTouchSlop() >> 8));
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int readLabelOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1380;
                    Object[] readLabelOut = new Object[1];
                    decryptString(readLabelLength, readLabelKey, readLabelOffset, readLabelOut);
                    StringBuilder withRead = withChange.append(((String) readLabelOut[0]).intern()).append(dataSettings.readAccess);
                    int readWriteLabelLength = View.combineMeasuredStates(0, 0) + 38;
                    char readWriteLabelKey = (char) (42795 - TextUtils.lastIndexOf("", '0', 0, 0));
                    int readWriteLabelOffset = (ViewConfiguration.getTouchSlop() >> 8) + 1415;
                    Object[] readWriteLabelOut = new Object[1];
                    decryptString(readWriteLabelLength, readWriteLabelKey, readWriteLabelOffset, readWriteLabelOut);
                    StringBuilder withReadWrite = withRead.append(((String) readWriteLabelOut[0]).intern())
                            .append(dataSettings.readWriteAccess);
                    int writeLabelLength = 36 - (android.os.Process.myPid() >> 22);
                    char writeLabelKey = (char) (TextUtils.getOffsetBefore("", 0) + 35348);
                    int writeLabelOffset = 1453 - ExpandableListView.getPackedPositionGroup(0L);
                    Object[] writeLabelOut = new Object[1];
                    decryptString(writeLabelLength, writeLabelKey, writeLabelOffset, writeLabelOut);
                    StringBuilder withWrite = withReadWrite.append(((String) writeLabelOut[0]).intern()).append(dataSettings.writeAccess);
                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int comLabelLength = 37 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1);
                    char comLabelKey = (char) Color.green(0);
                    int comLabelOffset = MotionEvent.axisFromString("") + 1490;
                    Object[] comLabelOut = new Object[1];
                    decryptString(comLabelLength, comLabelKey, comLabelOffset, comLabelOut);
                    StringBuilder withComLabel = withWrite.append(((String) comLabelOut[0]).intern());
                    // The detail line ends with the communication settings and is handed to
                    // LogHelper together with the same logger, level and tag.
                    LogHelper.appendAndLog(dataSettings.comSettings, withComLabel, detailLogger, level, logTag);
                    extraData = null;
                    // Cast to a byte this is 0xCD (-51 + 256 = 205); non-TransactionMac commands
                    // carry no extra data.
                    commandCode = -51;
                    break;
                }
            case DataBackup:
                {
                    // Backup files share the data-file serializer and detail logging with standard
                    // files; only the command code differs.
                    byte[] settingsBytes = DESFireEV3File.EV3DataFileSettings.toByteArray((DESFireEV3File.BackupEV3DataFileSettings) fileSettings);
                    UtilityBase utility = this.mUtility;
                    byte[][] parts = {fileIdCopy, settingsBytes};
                    commandData = ((ByteConverter) utility).concatAll(parts);
                    LogWriter logger = modulesObj.logger;
                    level = ILogger.LogLevel.DEBUG;
                    StringBuilder header = StringBuilders.builderOf(logPrefix).append(((ByteConverter) this.mUtility).decodeString(fileId)).append(fileIdSuffix);
                    logger.log(level, logTag, TableLoader.appendBytes((ByteConverter) this.mUtility, settingsBytes, header));
                    DESFireEV3File.EV3DataFileSettings dataSettings = (DESFireEV3File.EV3DataFileSettings) fileSettings;
                    LogWriter detailLogger = modulesObj.logger;
                    StringBuilder details = new StringBuilder();
                    int sizeLabelLength = 64 - ImageFormat.getBitsPerPixel(0);
                    char sizeLabelKey = (char) Drawable.resolveOpacity(0, 0);
                    int sizeLabelOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 1562;
                    Object[] sizeLabelOut = new Object[1];
                    decryptString(sizeLabelLength, sizeLabelKey, sizeLabelOffset, sizeLabelOut);
                    StringBuilder withSize = details.append(((String) sizeLabelOut[0]).intern()).append(dataSettings.fileSize);
                    int changeLabelLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 40;
                    char changeLabelKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 11268);
                    int changeLabelOffset = 1627 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    Object[] changeLabelOut = new Object[1];
                    decryptString(changeLabelLength, changeLabelKey, changeLabelOffset, changeLabelOut);
                    StringBuilder withChange = withSize.append(((String) changeLabelOut[0]).intern()).append(dataSettings.changeAccess);
                    int readLabelLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 37;
                    char readLabelKey = (char) KeyEvent.getDeadChar(0, 0);
                    int readLabelOffset = 1667 - Color.alpha(0);
                    Object[] readLabelOut = new Object[1];
                    decryptString(readLabelLength, readLabelKey, readLabelOffset, readLabelOut);
                    StringBuilder withRead = withChange.append(((String) readLabelOut[0]).intern()).append(dataSettings.readAccess);
                    int readWriteLabelLength = View.resolveSizeAndState(0, 0, 0) + 41;
                    char readWriteLabelKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                    int readWriteLabelOffset = (ViewConfiguration.getTouchSlop() >> 8) + 1704;
                    Object[] readWriteLabelOut = new Object[1];
                    decryptString(readWriteLabelLength, readWriteLabelKey, readWriteLabelOffset, readWriteLabelOut);
                    StringBuilder withReadWrite = withRead.append(((String) readWriteLabelOut[0]).intern())
                            .append(dataSettings.readWriteAccess);
                    int writeLabelLength = 39 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    char writeLabelKey = (char) (2465 - KeyEvent.keyCodeFromString(""));
                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int writeLabelOffset = 1746 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1);
                    Object[] writeLabelOut = new Object[1];
                    decryptString(writeLabelLength, writeLabelKey, writeLabelOffset, writeLabelOut);
                    StringBuilder withWrite = withReadWrite.append(((String) writeLabelOut[0]).intern()).append(dataSettings.writeAccess);
                    int comLabelLength = 39 - View.resolveSize(0, 0);
                    char comLabelKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    int comLabelOffset = 1784 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    Object[] comLabelOut = new Object[1];
                    decryptString(comLabelLength, comLabelKey, comLabelOffset, comLabelOut);
                    StringBuilder withComLabel = withWrite.append(((String) comLabelOut[0]).intern());
                    LogHelper.appendAndLog(dataSettings.comSettings, withComLabel, detailLogger, level, logTag);
                    flowSeed = (flowCounter + 87) % 128;
                    extraData = null;
                    // Cast to a byte this is 0xCB (-53 + 256 = 203).
                    commandCode = -53;
                    break;
                }
            case Value:
                {
                    DESFireEV3File.ValueFileSettings valueSettings = (DESFireEV3File.ValueFileSettings) fileSettings;
                    byte[] settingsBytes = DESFireEV3File.ValueFileSettings.toByteArray(valueSettings);
                    UtilityBase utility = this.mUtility;
                    byte[][] parts = {fileIdCopy, settingsBytes};
                    commandData = ((ByteConverter) utility).concatAll(parts);
                    LogWriter logger = modulesObj.logger;
                    level = ILogger.LogLevel.DEBUG;
                    StringBuilder header = StringBuilders.builderOf(logPrefix).append(((ByteConverter) this.mUtility).decodeString(fileId)).append(fileIdSuffix);
                    // The settings are serialized and logged before the limits are checked, so a
                    // rejected value file still shows up in the debug log.
                    logger.log(level, logTag, TableLoader.appendBytes((ByteConverter) this.mUtility, settingsBytes, header));
                    int lowerLimit = valueSettings.lowerLimit;
                    lowerLimitInvalid: {
                        // An int is always at least Integer.MIN_VALUE, so only the test against -1
                        // decides whether the lower limit is accepted.
                        if (lowerLimit >= Integer.MIN_VALUE) {
                            int branchValue = flowSeed + 123;
                            flowCounter = branchValue % 128;
                            if (branchValue % 2 == 0) {
                                int trap = 31 / 0;
                                // A lower limit of exactly -1 skips to the lower-limit error
                                // report after the labelled block.
                                if (lowerLimit == -1) {
                                    break lowerLimitInvalid;
                                }
                            } else if (lowerLimit == -1) {
                                break lowerLimitInvalid;
                            }
                            int upperLimit = valueSettings.upperLimit;
                            // The upper limit is checked only after the lower limit passes. If
                            // both are -1, only the lower-limit error is reported.
                            if (upperLimit >= Integer.MIN_VALUE && upperLimit != -1) {
                                LogWriter detailLogger = modulesObj.logger;
                                StringBuilder details = new StringBuilder();
                                int lowerLabelLength = 58 - (ViewConfiguration.getScrollBarSize() >> 8);
                                char lowerLabelKey = (char) (Color.red(0) + 8599);
                                int lowerLabelOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1885;
                                Object[] lowerLabelOut = new Object[1];
                                decryptString(lowerLabelLength, lowerLabelKey, lowerLabelOffset, lowerLabelOut);
                                StringBuilder withLower = details.append(((String) lowerLabelOut[0]).intern())
                                        .append(valueSettings.lowerLimit);
                                int upperLabelLength = 31 - ExpandableListView.getPackedPositionType(0L);
                                char upperLabelKey = (char) KeyEvent.normalizeMetaState(0);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int upperLabelOffset = 1944 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                Object[] upperLabelOut = new Object[1];
                                decryptString(upperLabelLength, upperLabelKey, upperLabelOffset, upperLabelOut);
                                StringBuilder withUpper = withLower.append(((String) upperLabelOut[0]).intern())
                                        .append(valueSettings.upperLimit);
                                int changeLabelLength = 35 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                char changeLabelKey = (char) (50062 - (ViewConfiguration.getTouchSlop() >> 8));
                                int changeLabelOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1974;
                                Object[] changeLabelOut = new Object[1];
                                decryptString(changeLabelLength, changeLabelKey, changeLabelOffset, changeLabelOut);
                                StringBuilder withChange = withUpper.append(((String) changeLabelOut[0]).intern())
                                        .append(valueSettings.changeAccess);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int readLabelLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 31;
                                char readLabelKey = (char) KeyEvent.getDeadChar(0, 0);
                                int readLabelOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2009;
                                Object[] readLabelOut = new Object[1];
                                decryptString(readLabelLength, readLabelKey, readLabelOffset, readLabelOut);
                                StringBuilder withRead = withChange.append(((String) readLabelOut[0]).intern())
                                        .append(valueSettings.readAccess);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int readWriteLabelLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 36;
                                char readWriteLabelKey = (char) (59264 - Color.blue(0));
                                float length = PointF.length(0.0F, 0.0F);
                                int readWriteLabelOffset = 2041 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                                Object[] readWriteLabelOut = new Object[1];
                                decryptString(readWriteLabelLength, readWriteLabelKey, readWriteLabelOffset, readWriteLabelOut);
                                StringBuilder withReadWrite = withRead.append(((String) readWriteLabelOut[0]).intern())
                                        .append(valueSettings.readWriteAccess);
                                int writeLabelLength = 34 - ExpandableListView.getPackedPositionGroup(0L);
                                char writeLabelKey = (char) (MotionEvent.axisFromString("") + 9599);
                                int writeLabelOffset = 2077 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                Object[] writeLabelOut = new Object[1];
                                decryptString(writeLabelLength, writeLabelKey, writeLabelOffset, writeLabelOut);
                                StringBuilder withWrite = withReadWrite.append(((String) writeLabelOut[0]).intern())
                                        .append(valueSettings.writeAccess);
                                int comLabelLength = Color.blue(0) + 34;
                                char comLabelKey = (char) TextUtils.getTrimmedLength("");
                                int comLabelOffset = 2111 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                Object[] comLabelOut = new Object[1];
                                decryptString(comLabelLength, comLabelKey, comLabelOffset, comLabelOut);
                                StringBuilder withComLabel = withWrite.append(((String) comLabelOut[0]).intern());
                                // Value files log both limits ahead of the access fields, which
                                // the other file types do not have.
                                LogHelper.appendAndLog(valueSettings.comSettings, withComLabel, detailLogger, level, logTag);
                                extraData = null;
                                // Cast to a byte this is 0xCC (-52 + 256 = 204).
                                commandCode = -52;
                                break;
                            }
                            // Upper limit rejected
                            int upperErrorLength = (ViewConfiguration.getTouchSlop() >> 8) + 31;
                            // An upper limit of -1 reaches this report, and the method returns
                            // without sending.
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            char upperErrorKey = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 55554);
                            int upperErrorOffset = 1854 - Color.green(0);
                            Object[] upperErrorOut = new Object[1];
                            decryptString(upperErrorLength, upperErrorKey, upperErrorOffset, upperErrorOut);
                            ErrorReporter.report(((String) upperErrorOut[0]).intern());
                            return;
                        }
                    }
                    // Lower limit rejected
                    int lowerErrorLength = AndroidCharacter.getMirror('0') - 17;
                    char lowerErrorKey = (char) (TextUtils.indexOf("", "", 0, 0) + 4495);
                    int lowerErrorOffset = 1822 - (byte) KeyEvent.getModifierMetaStateMask();
                    Object[] lowerErrorOut = new Object[1];
                    // A lower limit of -1 reaches this report, and the method returns without
                    // sending.
                    decryptString(lowerErrorLength, lowerErrorKey, lowerErrorOffset, lowerErrorOut);
                    ErrorReporter.report(((String) lowerErrorOut[0]).intern());
                    return;
                }
            case RecordCyclic:
                {
                    // Cyclic and linear record files share the RecordFileSettings serializer and
                    // the same detail fields; only the command code differs.
                    DESFireEV3File.RecordFileSettings recordSettings = (DESFireEV3File.RecordFileSettings) fileSettings;
                    byte[] settingsBytes = DESFireEV3File.RecordFileSettings.toByteArray(recordSettings);
                    UtilityBase utility = this.mUtility;
                    byte[][] parts = {fileIdCopy, settingsBytes};
                    commandData = ((ByteConverter) utility).concatAll(parts);
                    LogWriter logger = modulesObj.logger;
                    level = ILogger.LogLevel.DEBUG;
                    StringBuilder header = StringBuilders.builderOf(logPrefix).append(((ByteConverter) this.mUtility).decodeString(fileId)).append(fileIdSuffix);
                    logger.log(level, logTag, TableLoader.appendBytes((ByteConverter) this.mUtility, settingsBytes, header));
                    LogWriter detailLogger = modulesObj.logger;
                    StringBuilder details = new StringBuilder();
                    // Record files log the maximum record count, record size and current record
                    // count before the access fields.
                    int maxRecordsLabelLength = 69 - (android.os.Process.myTid() >> 22);
                    char maxRecordsLabelKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int maxRecordsLabelOffset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2144;
                    Object[] maxRecordsLabelOut = new Object[1];
                    decryptString(maxRecordsLabelLength, maxRecordsLabelKey, maxRecordsLabelOffset, maxRecordsLabelOut);
                    StringBuilder withMaxRecords = details.append(((String) maxRecordsLabelOut[0]).intern())
                            .append(recordSettings.maxNumberOfRecords);
                    int recordSizeLabelLength = 32 - (ViewConfiguration.getTouchSlop() >> 8);
                    char recordSizeLabelKey = (char) Color.blue(0);
                    int recordSizeLabelOffset = KeyEvent.normalizeMetaState(0) + 2214;
                    Object[] recordSizeLabelOut = new Object[1];
                    decryptString(recordSizeLabelLength, recordSizeLabelKey, recordSizeLabelOffset, recordSizeLabelOut);
                    StringBuilder withRecordSize = withMaxRecords.append(((String) recordSizeLabelOut[0]).intern()).append(recordSettings.recordSize);
                    int currentRecordsLabelLength = 36 - TextUtils.indexOf("", '0');
                    char currentRecordsLabelKey = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int currentRecordsLabelOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2245;
                    Object[] currentRecordsLabelOut = new Object[1];
                    decryptString(currentRecordsLabelLength, currentRecordsLabelKey, currentRecordsLabelOffset, currentRecordsLabelOut);
                    StringBuilder withCurrentRecords = withRecordSize.append(((String) currentRecordsLabelOut[0]).intern())
                            .append(recordSettings.currentNumberOfRecords);
                    int changeLabelLength = 36 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    char changeLabelKey = (char) View.MeasureSpec.getSize(0);
                    int changeLabelOffset = 2283 - (ViewConfiguration.getTapTimeout() >> 16);
                    Object[] changeLabelOut = new Object[1];
                    decryptString(changeLabelLength, changeLabelKey, changeLabelOffset, changeLabelOut);
                    StringBuilder withChange = withCurrentRecords.append(((String) changeLabelOut[0]).intern()).append(recordSettings.changeAccess);
                    int readLabelLength = Color.alpha(0) + 33;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    char readLabelKey = (char) (41703 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                    int readLabelOffset = (byte) KeyEvent.getModifierMetaStateMask() + 2320;
                    Object[] readLabelOut = new Object[1];
                    decryptString(readLabelLength, readLabelKey, readLabelOffset, readLabelOut);
                    StringBuilder withRead = withChange.append(((String) readLabelOut[0]).intern()).append(recordSettings.readAccess);
                    float maxVolume = AudioTrack.getMaxVolume();
                    int readWriteLabelLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 36;
                    char readWriteLabelKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                    int readWriteLabelOffset = Gravity.getAbsoluteGravity(0, 0) + 2352;
                    Object[] readWriteLabelOut = new Object[1];
                    decryptString(readWriteLabelLength, readWriteLabelKey, readWriteLabelOffset, readWriteLabelOut);
                    StringBuilder withReadWrite = withRead.append(((String) readWriteLabelOut[0]).intern())
                            .append(recordSettings.readWriteAccess);
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    int writeLabelLength = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 35;
                    char writeLabelKey = (char) ExpandableListView.getPackedPositionType(0L);
                    int writeLabelOffset = TextUtils.lastIndexOf("", '0') + 2390;
                    Object[] writeLabelOut = new Object[1];
                    decryptString(writeLabelLength, writeLabelKey, writeLabelOffset, writeLabelOut);
                    StringBuilder withWrite = withReadWrite.append(((String) writeLabelOut[0]).intern()).append(recordSettings.writeAccess);
                    int comLabelLength = (byte) KeyEvent.getModifierMetaStateMask() + 36;
                    char comLabelKey = (char) TextUtils.indexOf("", "", 0);
                    int comLabelOffset = 2424 - MotionEvent.axisFromString("");
                    Object[] comLabelOut = new Object[1];
                    decryptString(comLabelLength, comLabelKey, comLabelOffset, comLabelOut);
                    StringBuilder withComLabel = withWrite.append(((String) comLabelOut[0]).intern());
                    LogHelper.appendAndLog(recordSettings.comSettings, withComLabel, detailLogger, level, logTag);
                    extraData = null;
                    // Cast to a byte this is 0xC0 (-64 + 256 = 192).
                    commandCode = -64;
                    break;
                }
            case RecordLinear:
                {
                    DESFireEV3File.RecordFileSettings recordSettings = (DESFireEV3File.RecordFileSettings) fileSettings;
                    byte[] settingsBytes = DESFireEV3File.RecordFileSettings.toByteArray(recordSettings);
                    UtilityBase utility = this.mUtility;
                    byte[][] parts = {fileIdCopy, settingsBytes};
                    commandData = ((ByteConverter) utility).concatAll(parts);
                    LogWriter logger = modulesObj.logger;
                    level = ILogger.LogLevel.DEBUG;
                    StringBuilder header = StringBuilders.builderOf(logPrefix).append(((ByteConverter) this.mUtility).decodeString(fileId)).append(fileIdSuffix);
                    logger.log(level, logTag, TableLoader.appendBytes((ByteConverter) this.mUtility, settingsBytes, header));
                    LogWriter detailLogger = modulesObj.logger;
                    StringBuilder details = new StringBuilder();
                    int maxRecordsLabelLength = 77 - (ViewConfiguration.getTouchSlop() >> 8);
                    char maxRecordsLabelKey = (char) (63367 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int maxRecordsLabelOffset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2459;
                    Object[] maxRecordsLabelOut = new Object[1];
                    decryptString(maxRecordsLabelLength, maxRecordsLabelKey, maxRecordsLabelOffset, maxRecordsLabelOut);
                    StringBuilder withMaxRecords = details.append(((String) maxRecordsLabelOut[0]).intern())
                            .append(recordSettings.maxNumberOfRecords);
                    int recordSizeLabelLength = 38 - TextUtils.indexOf("", "");
                    char recordSizeLabelKey = (char) (403 - Color.alpha(0));
                    int recordSizeLabelOffset = View.resolveSizeAndState(0, 0, 0) + 2537;
                    Object[] recordSizeLabelOut = new Object[1];
                    decryptString(recordSizeLabelLength, recordSizeLabelKey, recordSizeLabelOffset, recordSizeLabelOut);
                    StringBuilder withRecordSize = withMaxRecords.append(((String) recordSizeLabelOut[0]).intern()).append(recordSettings.recordSize);
                    int currentRecordsLabelLength = KeyEvent.getDeadChar(0, 0) + 43;
                    char currentRecordsLabelKey = (char) (36449 - ExpandableListView.getPackedPositionGroup(0L));
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int currentRecordsLabelOffset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 2575;
                    Object[] currentRecordsLabelOut = new Object[1];
                    decryptString(currentRecordsLabelLength, currentRecordsLabelKey, currentRecordsLabelOffset, currentRecordsLabelOut);
                    StringBuilder withCurrentRecords = withRecordSize.append(((String) currentRecordsLabelOut[0]).intern())
                            .append(recordSettings.currentNumberOfRecords);
                    int changeLabelLength = TextUtils.indexOf("", '0', 0, 0) + 43;
                    char changeLabelKey = (char) View.getDefaultSize(0, 0);
                    int changeLabelOffset = 2618 - ExpandableListView.getPackedPositionType(0L);
                    Object[] changeLabelOut = new Object[1];
                    decryptString(changeLabelLength, changeLabelKey, changeLabelOffset, changeLabelOut);
                    StringBuilder withChange = withCurrentRecords.append(((String) changeLabelOut[0]).intern()).append(recordSettings.changeAccess);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int readLabelLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 40;
                    long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    char readLabelKey = (char) ((childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 1);
                    int readLabelOffset = 2660 - (ViewConfiguration.getTouchSlop() >> 8);
                    Object[] readLabelOut = new Object[1];
                    decryptString(readLabelLength, readLabelKey, readLabelOffset, readLabelOut);
                    StringBuilder withRead = withChange.append(((String) readLabelOut[0]).intern()).append(recordSettings.readAccess);
                    int readWriteLabelLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 43;
                    char readWriteLabelKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 8917);
                    int readWriteLabelOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 2700;
                    Object[] readWriteLabelOut = new Object[1];
                    decryptString(readWriteLabelLength, readWriteLabelKey, readWriteLabelOffset, readWriteLabelOut);
                    StringBuilder withReadWrite = withRead.append(((String) readWriteLabelOut[0]).intern())
                            .append(recordSettings.readWriteAccess);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int writeLabelLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 41;
                    char writeLabelKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
                    int writeLabelOffset = 2790 - AndroidCharacter.getMirror('0');
                    Object[] writeLabelOut = new Object[1];
                    decryptString(writeLabelLength, writeLabelKey, writeLabelOffset, writeLabelOut);
                    StringBuilder withWrite = withReadWrite.append(((String) writeLabelOut[0]).intern()).append(recordSettings.writeAccess);
                    int comLabelLength = 41 - TextUtils.getCapsMode("", 0, 0);
                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    char comLabelKey = (char) ((keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) - 1);
                    int comLabelOffset = 2783 - (android.os.Process.myPid() >> 22);
                    Object[] comLabelOut = new Object[1];
                    decryptString(comLabelLength, comLabelKey, comLabelOffset, comLabelOut);
                    StringBuilder withComLabel = withWrite.append(((String) comLabelOut[0]).intern());
                    LogHelper.appendAndLog(recordSettings.comSettings, withComLabel, detailLogger, level, logTag);
                    extraData = null;
                    // Cast to a byte this is 0xC1 (-63 + 256 = 193), one above the cyclic code.
                    commandCode = -63;
                    break;
                }
            case TransactionMac:
                {
                    // A TransactionMac file is created only when writeAccess equals 15; any other
                    // value goes to the error report below and nothing is sent.
                    if (fileSettings.writeAccess == 15) {
                        byte[] settingsBytes = DESFireEV3File.EV3TransactionMacFileSettings.toByteArray((DESFireEV3File.EV3TransactionMacFileSettings) fileSettings);
                        UtilityBase utility = this.mUtility;
                        byte[][] parts = {fileIdCopy, settingsBytes};
                        // Only this branch splits the data block. For a 1-byte id and 10 settings
                        // bytes the block holds 11 bytes: the first 5 become commandData and the
                        // remaining 6 become extraData. A block shorter than 5 bytes makes
                        // copyOfRange throw.
                        byte[] combined = ((ByteConverter) utility).concatAll(parts);
                        // The first five bytes form the command header, the rest is sent as data
                        extraData = Arrays.copyOfRange(combined, 5, combined.length);
                        commandData = Arrays.copyOfRange(combined, 0, 5);
                        LogWriter logger = modulesObj.logger;
                        level = ILogger.LogLevel.DEBUG;
                        StringBuilder header = StringBuilders.builderOf(logPrefix).append(((ByteConverter) this.mUtility).decodeString(fileId)).append(fileIdSuffix);
                        logger.log(level, logTag, TableLoader.appendBytes((ByteConverter) this.mUtility, settingsBytes, header));
                        // Cast to a byte this is 0xCE (-50 + 256 = 206). No detail line is logged
                        // for this type, only the raw settings.
                        commandCode = -50;
                        break;
                    }
                    // Reached when the TransactionMac write access is not 15.
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int errorLength = 62 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                    char errorKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
                    int errorOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2824;
                    Object[] errorOut = new Object[1];
                    decryptString(errorLength, errorKey, errorOffset, errorOut);
                    ErrorReporter.report(((String) errorOut[0]).intern());
                    return;
                }
            default:
                {
                    // Reached for any type value the switch does not list.
                    int errorLength = 17 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    char errorKey = (char) (TextUtils.lastIndexOf("", '0') + 1);
                    int errorOffset = 2887 - (ViewConfiguration.getTouchSlop() >> 8);
                    Object[] errorOut = new Object[1];
                    decryptString(errorLength, errorKey, errorOffset, errorOut);
                    ErrorReporter.report(((String) errorOut[0]).intern());
                    return;
                }
        }
        DESFireResponse response;
        DESFireCommand command;
        // Only TransactionMac passes extraData. The other types use the four-argument command
        // constructor and leave their null extraData unused.
        if (fileSettings.type == DESFireEV3File.EV3FileType.TransactionMac) {
            // Plain is chosen only when the key settings do not require authentication for file
            // configuration data and neither authentication flag is set. Otherwise the command is
            // enciphered. getKeySettings must return an EV2ApplicationKeySettings, or the cast
            // throws.
            command = !((EV2ApplicationKeySettings) getKeySettings()).isAuthenticationRequiredForFileConfigurationData()
                    && !mIsAuthenticated && !mIsEv2Authenticated
                    ? new DESFireCommand((byte) commandCode, commandData, extraData, IDESFireEV1.CommunicationType.Plain, mCmdSet)
                    : new DESFireCommand((byte) commandCode, commandData, extraData, IDESFireEV1.CommunicationType.Enciphered, mCmdSet);
            // Whatever mode the command was sent in, the TransactionMac response is always read in
            // plain mode.
            response = new DESFireResponse(IDESFireEV1.CommunicationType.Plain, getCommandSet());
        } else {
            // The command and the response take their mode from the same command code, so both
            // sides of the exchange use the same mode.
            command = new DESFireCommand((byte) commandCode, commandData, getCommandCommunicationMode((byte) commandCode), getCommandSet());
            response = new DESFireResponse(getCommandCommunicationMode((byte) commandCode), getCommandSet());
        }
        // The exchange happens only after one branch has built a complete command; no error path
        // reaches it.
        transceive(command, response);
        // This runs after the exchange and before the completion log, so the completion line is
        // written only if this call returns normally.
        response.invalidResponse();
        // Logged at the level set by the branch that built the command, with the same tag as the
        // earlier lines.
        LogWriter doneLogger = modulesObj.logger;
        int doneLength = (ViewConfiguration.getTouchSlop() >> 8) + 33;
        float minVolume = AudioTrack.getMinVolume();
        char doneKey = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int doneOffset = Color.rgb(0, 0, 0) + 16780120;
        Object[] doneOut = new Object[1];
        decryptString(doneLength, doneKey, doneOffset, doneOut);
        doneLogger.log(level, logTag, ((String) doneOut[0]).intern());
        int exitValue = flowSeed + 55;
        flowCounter = exitValue % 128;
        if (exitValue % 2 == 0) {
            throw null;
        }
    }
}
