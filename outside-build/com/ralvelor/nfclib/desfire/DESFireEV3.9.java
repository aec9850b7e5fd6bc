package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.ralvelor.nfclib.interfaces.ILogger$LogLevel;
import unnamed.AuthParameters;
import unnamed.ByteConverter;
import unnamed.ConfigUtils;
import unnamed.ErrorReporter;
import unnamed.LogWriter;
import unnamed.SslPlatform;

/**
 * Each override here fetches the EV3 file settings, rejects file types the operation does not
 * support, and derives the communication mode from those settings before handing off to the
 * DESFireEV2 command.
 */
class DESFireEV3 extends DESFireEV2 implements IDESFireEV3 {
    /**
     * Both counters are static, so every instance and thread shares one pair, and each update
     * keeps them in 0..127 through % 128.
     */
    private static int stateCounter = 1;
    private static int stateIndex;

    @Override
    public int getValue(int fileNo) {
        // The parity of this sum picks which branch below runs.
        int next = stateCounter + 93;
        stateIndex = next % 128;
        int parity = next % 2;
        int value;
        try {
            if (parity == 0) {
                DESFireEV3File.EV3FileSettings fileSettings = getDESFireEV3FileSettings(fileNo);
                ParameterValidator.validateNotNull(fileSettings);
                // Only Value files are accepted, and any other type raises UsageException. The
                // decoded arguments work out to length 44, key 0 and offset 3081, the same as the
                // type check in limitedCredit, so both report the same text.
                if (fileSettings.type != DESFireEV3File.EV3FileType.Value) {
                    int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 44;
                    char key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                    int offset = 3081 - KeyEvent.keyCodeFromString("");
                    Object[] os = new Object[1];
                    decodeString(length, key, offset, os);
                    throw new UsageException(((String) os[0]).intern());
                }
                value = getValue(fileNo, getCorrectCommunicationSettingsApplied(fileSettings, (byte) 108));
            } else {
                DESFireEV3File.EV3FileSettings fileSettings = getDESFireEV3FileSettings(fileNo);
                ParameterValidator.validateNotNull(fileSettings);
                throw null;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19;
            char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // A positive scroll friction gives 604 - 1 = 603. Every catch block in this class
            // decodes length 19, key 0 and offset 603, so all of them report the same text.
            int offset = 604 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            Object[] os = new Object[1];
            decodeString(length, key, offset, os);
            ErrorReporter.report(((String) os[0]).intern());
            return 0;
        }
        int after = stateIndex + 49;
        stateCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return value;
    }

    @Override
    public void limitedCredit(int fileNo, int value) {
        stateIndex = (stateCounter + 41) % 128;
        try {
            // The file number and a non-negative amount are checked before the settings are
            // fetched, so bad arguments fail without a settings lookup.
            ParameterValidator.validateFileNumber(fileNo);
            int length = 43 - View.resolveSize(0, 0);
            char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
            int offset = 3038 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] os = new Object[1];
            decodeString(length, key, offset, os);
            ParameterValidator.validateNonNegative(value, ((String) os[0]).intern());
            DESFireEV3File.EV3FileSettings fileSettings = getDESFireEV3FileSettings(fileNo);
            ParameterValidator.validateNotNull(fileSettings);
            // As in getValue, a limited credit is only allowed on a Value file.
            if (fileSettings.type != DESFireEV3File.EV3FileType.Value) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int messageLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 43;
                char messageKey = (char) (android.os.Process.myTid() >> 22);
                int messageOffset = Color.red(0) + 3081;
                Object[] messageHolder = new Object[1];
                decodeString(messageLength, messageKey, messageOffset, messageHolder);
                throw new UsageException(((String) messageHolder[0]).intern());
            }
            IDESFireEV1.CommunicationType communicationType = getCorrectCommunicationSettingsApplied(fileSettings, (byte) 28);
            super.limitedCredit(fileNo, value, communicationType);
        } catch (ArrayIndexOutOfBoundsException e) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int length = 20 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            char key = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
            int offset = TextUtils.indexOf("", '0') + 604;
            Object[] os = new Object[1];
            decodeString(length, key, offset, os);
            ErrorReporter.report(((String) os[0]).intern());
            return;
        }
        stateCounter = (stateIndex + 9) % 128;
    }

    @Override
    public void proximityCheckEV3(AuthParameters authParameters, int expectedPCDResponse) {
        int next = stateCounter + 53;
        stateIndex = next % 128;
        int parity = next % 2;
        // The authentication flag is read once here and handed to validation together with
        // mCurrentAuth.
        boolean isAuthenticated = this.mIsAuthenticated;
        if (parity != 0) {
            // The order is fixed: validate, prepare, run the check with the expected PCD response,
            // then verify it with the same auth parameters.
            ParameterValidator.validateProximityCheckParam(authParameters, expectedPCDResponse, isAuthenticated, mCurrentAuth);
            prepareProximityCheck();
            proximityCheck(expectedPCDResponse);
            verifyPC(authParameters);
            // deliberately throws ArithmeticException
            int trap = 73 / 0;
            return;
        }
        ParameterValidator.validateProximityCheckParam(authParameters, expectedPCDResponse, isAuthenticated, mCurrentAuth);
        prepareProximityCheck();
        proximityCheck(expectedPCDResponse);
        verifyPC(authParameters);
    }

    @Override
    public byte[] readData(int fileNo, int offset, int length) {
        // The number is remapped for SAI before the settings lookup, so both the lookup and the
        // read use the remapped number.
        int fileNo2 = DESFireUtil.updateKeyNumOrFileNumIfSAIEnabled(mSelectedApplication, iSAI, fileNo);
        try {
            DESFireEV3File.EV3FileSettings fileSettings = getDESFireEV3FileSettings(fileNo2);
            // A missing settings object is a usage error, not a null dereference further down.
            if (fileSettings == null) {
                float maxVolume = AudioTrack.getMaxVolume();
                int messageLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 28;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char messageKey = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                int messageOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 622;
                Object[] os = new Object[1];
                decodeString(messageLength, messageKey, messageOffset, os);
                throw new UsageException(((String) os[0]).intern());
            }
            DESFireEV3File.EV3FileType fileSettingsType = fileSettings.type;
            // The accepted types are DataBackup, DataStandard and TransactionMac. Anything else
            // falls through all three checks and raises UsageException.
            if (fileSettingsType != DESFireEV3File.EV3FileType.DataBackup) {
                stateIndex = (stateCounter + 55) % 128;
                if (fileSettingsType != DESFireEV3File.EV3FileType.DataStandard) {
                    stateCounter = (stateIndex + 73) % 128;
                    if (fileSettingsType != DESFireEV3File.EV3FileType.TransactionMac) {
                        int messageLength = Color.red(0) + 24;
                        char messageKey = (char) (ExpandableListView.getPackedPositionType(0L) + 25980);
                        int messageOffset = AndroidCharacter.getMirror('0') + 3099;
                        Object[] os = new Object[1];
                        decodeString(messageLength, messageKey, messageOffset, os);
                        throw new UsageException(((String) os[0]).intern());
                    }
                }
            }
            if (fileSettingsType != DESFireEV3File.EV3FileType.TransactionMac) {
                // Only DataBackup and DataStandard reach this cast, and the read receives their
                // fileSize.
                DESFireEV3File.EV3DataFileSettings dataFileSettings = (DESFireEV3File.EV3DataFileSettings) fileSettings;
                byte[] readData = super.readData(fileNo2, offset, length,
                        getCorrectCommunicationSettingsApplied(fileSettings, (byte) -67), dataFileSettings.fileSize);
                int next = stateCounter + 15;
                stateIndex = next % 128;
                if (next % 2 != 0) {
                    // deliberately throws ArithmeticException
                    int trap = 25 / 0;
                }
                return readData;
            }
            // TransactionMac files carry no data size here, so 0 is passed. The two returns differ
            // only in the byte given to getCorrectCommunicationSettingsApplied.
            int next = stateCounter + 45;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                return readData(fileNo2, offset, length, getCorrectCommunicationSettingsApplied(fileSettings, (byte) 72), 0);
            }
            return readData(fileNo2, offset, length, getCorrectCommunicationSettingsApplied(fileSettings, (byte) -67), 0);
        } catch (ArrayIndexOutOfBoundsException e) {
            int messageLength = 19 - Color.argb(0, 0, 0, 0);
            char messageKey = (char) View.resolveSize(0, 0);
            int messageOffset = View.resolveSize(0, 0) + 603;
            Object[] os = new Object[1];
            decodeString(messageLength, messageKey, messageOffset, os);
            ErrorReporter.report(((String) os[0]).intern());
            return null;
        }
    }

    @Override
    public byte[] readRecords(int fileNo, int offset, int numOfRecords) {
        stateCounter = (stateIndex + 115) % 128;
        // Offset and record count are checked before the settings are fetched. Settings are looked
        // up with the caller's number, since this method does no SAI remapping.
        verifyReadRecordsParameters(fileNo, offset, numOfRecords);
        try {
            DESFireEV3File.EV3FileSettings fileSettings = getDESFireEV3FileSettings(fileNo);
            if (fileSettings == null) {
                int messageLength = (byte) KeyEvent.getModifierMetaStateMask() + 40;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char messageKey = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                int messageOffset = 3792 - TextUtils.getOffsetBefore("", 0);
                Object[] os = new Object[1];
                decodeString(messageLength, messageKey, messageOffset, os);
                throw new UsageException(((String) os[0]).intern());
            }
            DESFireEV3File.EV3FileType fileSettingsType = fileSettings.type;
            // Only cyclic and linear record files are accepted.
            if (fileSettingsType != DESFireEV3File.EV3FileType.RecordCyclic) {
                stateCounter = (stateIndex + 21) % 128;
                if (fileSettingsType != DESFireEV3File.EV3FileType.RecordLinear) {
                    int messageLength = ImageFormat.getBitsPerPixel(0) + 46;
                    char messageKey = (char) ExpandableListView.getPackedPositionType(0L);
                    int messageOffset = 3830 - TextUtils.indexOf("", '0', 0);
                    Object[] os = new Object[1];
                    decodeString(messageLength, messageKey, messageOffset, os);
                    throw new UsageException(((String) os[0]).intern());
                }
            }
            // The expected size is recordSize times the records currently present. For example,
            // 16-byte records with 5 present give 80.
            DESFireEV3File.RecordFileSettings recordFileSettings = (DESFireEV3File.RecordFileSettings) fileSettings;
            IDESFireEV1.CommunicationType correctCommunicationSettingsApplied = getCorrectCommunicationSettingsApplied(fileSettings,
                    (byte) -69);
            int recordSize = recordFileSettings.recordSize;
            return readRecords(fileNo, offset, numOfRecords, recordSize, correctCommunicationSettingsApplied,
                    recordSize * recordFileSettings.currentNumberOfRecords);
        } catch (ArrayIndexOutOfBoundsException e) {
            int messageLength = TextUtils.lastIndexOf("", '0', 0) + 20;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char messageKey = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
            int messageOffset = 603 - View.resolveSizeAndState(0, 0, 0);
            Object[] os = new Object[1];
            decodeString(messageLength, messageKey, messageOffset, os);
            ErrorReporter.report(((String) os[0]).intern());
            return null;
        }
    }

    @Override
    public void updateRecord(int fileNo, int offset, int length, byte[] data) {
        stateIndex = (stateCounter + 17) % 128;
        try {
            // The settings are looked up with the caller's file number. Only the command after the
            // record-file check uses the SAI-remapped number.
            DESFireEV3File.EV3FileSettings fileSettings = getDESFireEV3FileSettings(fileNo);
            ParameterValidator.validateFileSettingsForRecordFile(fileSettings);
            int fileNo2 = DESFireUtil.updateKeyNumOrFileNumIfSAIEnabled(mSelectedApplication, iSAI, fileNo);
            IDESFireEV1.CommunicationType correctCommunicationSettingsApplied = getCorrectCommunicationSettingsApplied(fileSettings, (byte) -37);
            updateRecord(fileNo2, offset, length, data, correctCommunicationSettingsApplied);
        } catch (ArrayIndexOutOfBoundsException e) {
            int messageLength = 19 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            char messageKey = (char) (ImageFormat.getBitsPerPixel(0) + 1);
            int messageOffset = (android.os.Process.myTid() >> 22) + 603;
            Object[] os = new Object[1];
            decodeString(messageLength, messageKey, messageOffset, os);
            ErrorReporter.report(((String) os[0]).intern());
            return;
        }
        int next = stateIndex + 101;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            // deliberately throws ArithmeticException
            int trap = 98 / 0;
        }
    }

    @Override
    public boolean verifySecureDynamicMessagingMacWithAESMode(byte[] CMACdata, byte[] CMAC, byte[] commandMessage, byte[] SDMMetaReadAccessKey, byte[] eUID) {
        // The tag is decoded once and used for all six DEBUG log lines of this check.
        int tagLength = 9 - android.os.Process.getGidForName("");
        char tagKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int tagOffset = 198 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] tagHolder = new Object[1];
        decodeString(tagLength, tagKey, tagOffset, tagHolder);
        String tag = ((String) tagHolder[0]).intern();

        LogWriter logger = modulesObj.logger;
        ILogger$LogLevel logLevel = ILogger$LogLevel.DEBUG;
        // With KEYCODE_UNKNOWN being 0 and a zero fraction, the header decodes from length 27, key
        // 0 and offset 3171 minus the scaled window touch slop.
        int headerLength = 27 - KeyEvent.keyCodeFromString("");
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char headerKey = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int headerOffset = 3171 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] headerHolder = new Object[1];
        decodeString(headerLength, headerKey, headerOffset, headerHolder);
        logger.log(logLevel, tag, ((String) headerHolder[0]).intern());

        LogWriter logger2 = modulesObj.logger;
        StringBuilder sb = new StringBuilder();
        int cmacDataLength = 14 - View.combineMeasuredStates(0, 0);
        char cmacDataKey = (char) ((android.os.Process.myPid() >> 22) + 45708);
        int cmacDataOffset = (KeyEvent.getMaxKeyCode() >> 16) + 3198;
        Object[] cmacDataHolder = new Object[1];
        decodeString(cmacDataLength, cmacDataKey, cmacDataOffset, cmacDataHolder);
        // CMACdata, CMAC, commandMessage and eUID are each logged with their own label. The access
        // key is never passed to the logger.
        logger2.log(logLevel, tag, ConfigUtils.appendEncoded((SslPlatform) ConfigUtils.appendInternedAndGet(sb, (String) cmacDataHolder[0]), CMACdata, sb));

        LogWriter logger3 = modulesObj.logger;
        StringBuilder sb2 = new StringBuilder();
        int cmacLength = 6 - TextUtils.indexOf("", "", 0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char cmacKey = (char) (12918 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        int cmacOffset = ExpandableListView.getPackedPositionType(0L) + 3212;
        Object[] cmacHolder = new Object[1];
        decodeString(cmacLength, cmacKey, cmacOffset, cmacHolder);
        logger3.log(logLevel, tag, ConfigUtils.appendEncoded((SslPlatform) ConfigUtils.appendInternedAndGet(sb2, (String) cmacHolder[0]), CMAC, sb2));

        LogWriter logger4 = modulesObj.logger;
        StringBuilder sb3 = new StringBuilder();
        int commandLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 10;
        char commandKey = (char) (android.os.Process.getGidForName("") + 17838);
        int commandOffset = ExpandableListView.getPackedPositionChild(0L) + 3219;
        Object[] commandHolder = new Object[1];
        decodeString(commandLength, commandKey, commandOffset, commandHolder);
        logger4.log(logLevel, tag, ConfigUtils.appendEncoded((SslPlatform) ConfigUtils.appendInternedAndGet(sb3, (String) commandHolder[0]), commandMessage, sb3));

        LogWriter logger5 = modulesObj.logger;
        StringBuilder sb4 = new StringBuilder();
        int uidLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 20;
        char uidKey = (char) (TextUtils.getCapsMode("", 0, 0) + 34771);
        int uidOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 3228;
        Object[] uidHolder = new Object[1];
        decodeString(uidLength, uidKey, uidOffset, uidHolder);
        logger5.log(logLevel, tag, ConfigUtils.appendEncoded((SslPlatform) ConfigUtils.appendInternedAndGet(sb4, (String) uidHolder[0]), eUID, sb4));

        // Logging happens before this validation, so the inputs are logged even when a check below
        // rejects them.
        ParameterValidator.validateNotNull(CMACdata);
        ParameterValidator.validateNotNull(SDMMetaReadAccessKey);
        ParameterValidator.validateNullOrEmpty(eUID);
        // The verification itself is delegated, and its boolean is both logged and returned.
        boolean b = SUNMessageUtility.verifySecureDynamicMessagingMacAESMode(modulesObj,
                CMACdata, CMAC, commandMessage, SDMMetaReadAccessKey, eUID);

        LogWriter logger6 = modulesObj.logger;
        StringBuilder sb5 = new StringBuilder();
        int resultLength = TextUtils.indexOf("", "", 0) + 34;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char resultKey = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
        int resultOffset = TextUtils.indexOf("", '0', 0, 0) + 3249;
        Object[] resultHolder = new Object[1];
        decodeString(resultLength, resultKey, resultOffset, resultHolder);
        // The result is logged at DEBUG whether the MAC matched or not.
        logger6.log(logLevel, tag, ByteConverter.appendBoolean((String) resultHolder[0], sb5, b));

        int next = stateIndex + 107;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            // deliberately throws ArithmeticException
            int trap = 19 / 0;
        }
        return b;
    }
}
