package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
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
import com.ralvelor.nfclib.CardType;
import unnamed.ByteFormatter;
import unnamed.ByteLog;
import unnamed.CacheHolder;
import unnamed.ErrorReporter2;
import unnamed.LogFormat;
import unnamed.NfcReader;

/**
 * Card object for the NTAG 424 DNA TT variant. Each card operation logs a message, sends one
 * command through MIFAREPrimeCommandController.INS and logs the raw result before returning it.
 */
class NTAG424DNATTImpl implements INTAG424DNATT {

    /**
     * Static, so all instances share it. Every write shown takes the result modulo 128, and both
     * fields start at 0 with non-negative addends, so the value always stays in 0..127.
     */
    private static int getReader;
    private static int AndroidApduHandler;
    /**
     * Supplies the reader returned by getReader() and is passed to MFPGetUID, so both depend on
     * the same module.
     */
    private final CacheHolder customModules;

    /**
     * @return the Tag Tamper status information
     */
    @Override
    public TagTamper getTTStatus() {
        {
            int offset = TextUtils.indexOf("", '0') + 26;
            int key = TextUtils.indexOf("", '0', 0, 0) + 2882;
            char letter = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 27189);
            Object[] holder = new Object[1];
            // decodeString writes the message text into holder[0]; the one-element array acts as
            // an out parameter, so the cast below relies on that slot being filled.
            decodeString(offset, key, letter, holder);
            logDebug(((String) holder[0]).intern());
        }
        // A null result would throw at getPermanentStatus() below, before anything is returned.
        TagTamper tagInfo = (TagTamper) MIFAREPrimeCommandController.INS
                .executeCommand(new NTAG424DNAGetTTStatusCommand());
        {
            int offset = MotionEvent.axisFromString("") + 43;
            int key = 2906 - ExpandableListView.getPackedPositionType(0L);
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            char letter = (char) (5140 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            // Logs the permanent status, then the current status, as two separate lines in that
            // order.
            logDebug(new StringBuilder().append(((String) holder[0]).intern()).append(tagInfo.getPermanentStatus()).toString());
        }
        {
            int offset = 40 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int key = (android.os.Process.myPid() >> 22) + 2948;
            char letter = (char) View.MeasureSpec.getSize(0);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(new StringBuilder().append(((String) holder[0]).intern()).append(tagInfo.getCurrentStatus()).toString());
        }
        AndroidApduHandler = (getReader + 113) % 128;
        return tagInfo;
    }

    /**
     * @return the card UID.
     */
    @Override
    public byte[] getCardUID() {
        {
            int offset = TextUtils.indexOf("", "") + 24;
            int key = 2987 - TextUtils.indexOf("", '0', 0);
            char letter = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 34848);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(((String) holder[0]).intern());
        }
        // Issues the card UID command on every call; nothing is cached.
        byte[] cardUid = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPGetCardUIDCommand());
        {
            StringBuilder sb = new StringBuilder();
            int offset = 19 - TextUtils.getTrimmedLength("");
            int key = 3012 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            char letter = (char) (53976 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            // Builds the log line in sb, with the message text first and the UID bytes after it.
            logDebug(LogFormat.appendBytes((ByteFormatter) LogFormat.appendText(sb, (String) holder[0]), cardUid, sb));
        }
        int state = AndroidApduHandler + 67;
        getReader = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return cardUid;
    }

    /**
     * @return NXP Manufacturer UID, read as the card UID.
     */
    @Override
    public byte[] getManufacturerUID() {
        AndroidApduHandler = (getReader + 89) % 128;
        // Delegates to getCardUID(), so it sends the same command and writes the same log lines.
        byte[] manufacturerUID = getCardUID();
        getReader = (AndroidApduHandler + 111) % 128;
        return manufacturerUID;
    }

    /**
     * @return The UID of Tag
     */
    @Override
    public byte[] getUID() {
        {
            int offset = 18 - TextUtils.indexOf("", '0', 0, 0);
            int key = 3041 - (KeyEvent.getMaxKeyCode() >> 16);
            char letter = (char) (TextUtils.lastIndexOf("", '0') + 1);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(((String) holder[0]).intern());
        }
        // Goes through MFPGetUID with customModules rather than through the command controller
        // used by getCardUID().
        byte[] genericUID = new MFPGetUID(customModules).getUID();
        {
            StringBuilder sb = new StringBuilder();
            int offset = View.resolveSizeAndState(0, 0, 0) + 15;
            int key = (ViewConfiguration.getPressedStateDuration() >> 16) + 3060;
            char letter = (char) (-16759235 - Color.rgb(0, 0, 0));
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(LogFormat.appendBytes((ByteFormatter) LogFormat.appendText(sb, (String) holder[0]), genericUID, sb));
        }
        AndroidApduHandler = (getReader + 91) % 128;
        return genericUID;
    }

    /**
     * Reads the version of the given key.
     *
     * @param keyNo number of the key.
     * @return keyVersion.
     */
    @Override
    public byte getKeyVersion(int keyNo) {
        {
            StringBuilder sb = new StringBuilder();
            int offset = Color.green(0) + 40;
            float maxVolume = AudioTrack.getMaxVolume();
            int key = 1303 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            float maxVolume1 = AudioTrack.getMaxVolume();
            char letter = (char) ((maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) - 1);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            // Logs the key number as passed, before it is narrowed to a byte.
            logDebug(LogFormat.appendInt(keyNo, (String) holder[0], sb));
        }
        // The cast keeps only the low 8 bits, so 257 is sent as key 1 and -1 as 0xFF. The result
        // is unboxed, so a null answer throws a NullPointerException here.
        byte keyVersion = ((Byte) MIFAREPrimeCommandController.INS.executeCommand(new MFPGetKeyVersionCommand((byte) keyNo)))
                .byteValue();
        {
            StringBuilder sb = new StringBuilder();
            int offset = KeyEvent.keyCodeFromString("") + 25;
            int key = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1342;
            float complexValue = TypedValue.complexToFloat(0);
            char letter = (char) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(LogFormat.appendInt(keyVersion, (String) holder[0], sb));
        }
        int state = getReader + 83;
        AndroidApduHandler = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return keyVersion;
    }

    /**
     * It fetches the delivery type
     *
     * @return value of delivery type.
     */
    @Override
    public String getDeliveryType() {
        AndroidApduHandler = (getReader + 121) % 128;
        String deliveryType;
        {
            // No card command is sent; the returned text comes entirely from decodeString.
            int offset = 10 - View.resolveSize(0, 0);
            int key = 3031 - Color.alpha(0);
            char letter = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 8381);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            deliveryType = ((String) holder[0]).intern();
        }
        getReader = (AndroidApduHandler + 45) % 128;
        return deliveryType;
    }

    /**
     * @return the reader of this tag
     */
    @Override
    public NfcReader getReader() {
        int state = AndroidApduHandler = (getReader + 113) % 128;
        // Reads the reader held by customModules without talking to the card. The cast throws if
        // the stored object is not an NfcReader.
        NfcReader reader = (NfcReader) customModules.module.reader;
        getReader = (state + 21) % 128;
        return reader;
    }

    /**
     * It returns the NTAG total memory.
     *
     * @return total memory
     */
    @Override
    public int getTotalMemory() {
        int state = (AndroidApduHandler = (getReader + 25) % 128) + 85;
        getReader = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        // Fixed value; no card command is sent to read it.
        return 416;
    }

    @Override
    public CardType getType() {
        AndroidApduHandler = (getReader + 111) % 128;
        // Always the same constant, with no card access.
        CardType cardType = CardType.NTAG424DNATT;
        AndroidApduHandler = (getReader + 97) % 128;
        return cardType;
    }

    /**
     * It gets file settings
     *
     * @return NTAG424DNATTFileSettings parsed from the card response
     */
    @Override
    public NTAG424DNATTFileSettings getFileSettings(int fileNo) {
        {
            StringBuilder sb = new StringBuilder();
            int offset = 44 - TextUtils.getTrimmedLength("");
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int key = 1461 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            char letter = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(LogFormat.appendInt(fileNo, (String) holder[0], sb));
        }
        // Checks the file number before any command is built, so out-of-range numbers never reach
        // the card.
        ParameterValidator.validateNTAG424TTDNAFileNumber(fileNo);
        byte[] fileSetting = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPGetFileSettings(fileNo));
        {
            StringBuilder b1 = new StringBuilder();
            int offset = TextUtils.lastIndexOf("", '0') + 20;
            int key = 1504 - KeyEvent.normalizeMetaState(0);
            char letter = (char) KeyEvent.getDeadChar(0, 0);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            // Logs the raw settings bytes before parsing, so they appear in the log even if
            // parse() fails.
            logDebug(ByteLog.appendBytes((ByteFormatter) LogFormat.appendText(b1, (String) holder[0]), fileSetting, b1));
        }
        {
            int offset = 29 - KeyEvent.normalizeMetaState(0);
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int key = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1524;
            long threadTime = SystemClock.currentThreadTimeMillis();
            char letter = (char) (45717 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(((String) holder[0]).intern());
        }
        // Parsing happens only after the raw bytes have been logged.
        NTAG424DNATTFileSettings fileSettings = NTAG424DNATTFileSettingsHelper.parse(fileSetting);
        getReader = (AndroidApduHandler + 41) % 128;
        return fileSettings;
    }

    /**
     * Reads the file counters of a file with SDM enabled.
     *
     * @return the counters, or null when SDM is not enabled for the file
     */
    @Override
    public byte[] getFileCounters(int fileNo) {
        AndroidApduHandler = (getReader + 5) % 128;
        {
            int offset = 28 - TextUtils.lastIndexOf("", '0', 0);
            int key = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2561;
            char letter = (char) (ViewConfiguration.getTapTimeout() >> 16);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(((String) holder[0]).intern());
        }
        // Validated here, and again inside getFileSettings() below, before the first command is
        // sent.
        ParameterValidator.validateNTAG424TTDNAFileNumber(fileNo);
        // Reads the settings from the card first, so one successful call sends two card commands:
        // GetFileSettings and then the counters command.
        NTAG424DNATTFileSettings fileSettings = getFileSettings(fileNo);
        // Counters are requested only when settings exist and SDM is enabled. A null result from
        // getFileSettings() takes the same path as SDM being off.
        if (fileSettings != null && fileSettings.isSDMEnabled()) {
            // The settings object is checked before it is handed to the counters command, which
            // takes it as a parameter.
            ParameterValidator.validateNTAG424DNATTFileSettings(fileSettings);
            byte[] counter = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(
                    new NTAG424DNATTGetFileCounters(fileNo, fileSettings));
            {
                StringBuilder sb = new StringBuilder();
                int offset = 24 - TextUtils.getTrimmedLength("");
                int key = Gravity.getAbsoluteGravity(0, 0) + 2629;
                char letter = (char) (-1 - TextUtils.indexOf("", '0', 0));
                Object[] holder = new Object[1];
                decodeString(offset, key, letter, holder);
                logDebug(LogFormat.appendBytes((ByteFormatter) LogFormat.appendText(sb, (String) holder[0]), counter, sb));
            }
            int state = getReader + 59;
            AndroidApduHandler = state % 128;
            if (state % 2 == 0) {
                int trap = 24 / 0;
            }
            return counter;
        } else {
            {
                int offset = 39 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                int key = 2590 - (ViewConfiguration.getPressedStateDuration() >> 16);
                char letter = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                Object[] holder = new Object[1];
                decodeString(offset, key, letter, holder);
                // In this path the problem is passed to ErrorReporter2 and the method falls
                // through to return null, so callers must handle a null result.
                ErrorReporter2.report(((String) holder[0]).intern());
            }
        }
        return null;
    }

    /**
     * It checks NXP tag.
     *
     * @return boolean value of NXP tag.
     */
    @Override
    public boolean isNXP() {
        AndroidApduHandler = (getReader + 83) % 128;
        // Treats 0x04 in byte 0 of the version response as the NXP vendor value. An empty response
        // throws ArrayIndexOutOfBoundsException and a null one throws NullPointerException, rather
        // than returning false.
        if (getVersion()[0] == 0x04) {
            getReader = (AndroidApduHandler + 9) % 128;
            return true;
        } else {
            return false;
        }
    }

    /**
     * @return the version information of the card
     */
    @Override
    public byte[] getVersion() {
        {
            int offset = 21 - Color.argb(0, 0, 0, 0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int key = 427 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            char letter = (char) Drawable.resolveOpacity(0, 0);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(((String) holder[0]).intern());
        }
        // Sends the version command on every call. isNXP() also calls this, so each isNXP() call
        // talks to the card.
        byte[] version = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPGetVersionCommand());
        {
            StringBuilder sb = new StringBuilder();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int offset = 38 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            int key = View.resolveSizeAndState(0, 0, 0) + 447;
            char letter = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(ByteLog.appendBytes((ByteFormatter) LogFormat.appendText(sb, (String) holder[0]), version, sb));
        }
        getReader = (AndroidApduHandler + 105) % 128;
        return version;
    }

    /**
     * Reads binary data from a file after checking that offset and length are not negative.
     */
    @Override
    public byte[] isoReadBinary(byte[] fileId, int readOffset, int readLength) {
        {
            int offset = 27 - TextUtils.indexOf("", "", 0);
            float minVolume = AudioTrack.getMinVolume();
            int key = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2171;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char letter = (char) (16455 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(((String) holder[0]).intern());
        }
        {
            int offset = 6 - TextUtils.lastIndexOf("", '0', 0, 0);
            int key = Drawable.resolveOpacity(0, 0) + 1552;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char letter = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 6197);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            // The offset is checked first, then the length. Either check can stop the call before
            // anything is logged or sent.
            ParameterValidator.validateNonNegative(readOffset, ((String) holder[0]).intern());
        }
        {
            int offset = 11 - MotionEvent.axisFromString("");
            int key = 2198 - Color.red(0);
            char letter = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            ParameterValidator.validateNonNegative(readLength, ((String) holder[0]).intern());
        }
        StringBuilder sb = new StringBuilder();
        StringBuilder withFileId;
        {
            int offset = 33 - ExpandableListView.getPackedPositionChild(0L);
            int key = ExpandableListView.getPackedPositionType(0L) + 2210;
            char letter = (char) (android.os.Process.myPid() >> 22);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            // The file ID is written as hex into sb, and withFileId refers to that same builder.
            withFileId = sb.append(((ByteFormatter) LogFormat.appendText(sb, (String) holder[0])).toHexString(fileId));
        }
        StringBuilder withOffset;
        {
            int offset = TextUtils.indexOf("", '0') + 9;
            long uptimeMillis = SystemClock.uptimeMillis();
            int key = 2245 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            char letter = (char) (35599 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            // Adds the offset label and value to the same builder, so one log line carries file
            // ID, offset and length, in that order.
            withOffset = withFileId.append(((String) holder[0]).intern()).append(readOffset);
        }
        {
            int offset = 14 - View.MeasureSpec.getSize(0);
            int key = ExpandableListView.getPackedPositionType(0L) + 2252;
            long threadTime = SystemClock.currentThreadTimeMillis();
            char letter = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 19003);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            // Appends the length last and logs the finished line.
            logDebug(LogFormat.appendInt(readLength, (String) holder[0], withOffset));
        }
        // The file ID, offset and length are passed through unchanged, after the two sign checks
        // above.
        byte[] data = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(
                new MFPReadBinaryCommand(fileId, readOffset, readLength));
        {
            StringBuilder b1 = new StringBuilder();
            int offset = 23 - TextUtils.lastIndexOf("", '0', 0);
            int key = 2266 - View.resolveSize(0, 0);
            char letter = (char) (34886 - Color.blue(0));
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(ByteLog.appendBytes((ByteFormatter) LogFormat.appendText(b1, (String) holder[0]), data, b1));
        }
        getReader = (AndroidApduHandler + 75) % 128;
        return data;
    }

    /**
     * Selects an application by its DF name.
     */
    @Override
    public byte[] isoSelectApplicationByDFName(byte[] dfName) {
        {
            int offset = 39 - TextUtils.indexOf("", '0');
            int key = TextUtils.getCapsMode("", 0, 0) + 1856;
            char letter = (char) (TextUtils.indexOf("", "", 0) + 64817);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(((String) holder[0]).intern());
        }
        // The DF name is validated before it is logged or sent, so rejected names never appear in
        // the command log.
        ParameterValidator.validateFileDFName(dfName);
        {
            StringBuilder sb = new StringBuilder();
            int offset = KeyEvent.getDeadChar(0, 0) + 53;
            int key = 1896 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            char letter = (char) TextUtils.getCapsMode("", 0, 0);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            // Logs the requested name, and below, the card's response, as separate lines.
            logDebug(ByteLog.appendBytes((ByteFormatter) LogFormat.appendText(sb, (String) holder[0]), dfName, sb));
        }
        byte[] response = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPSelectApplicationByDFName(dfName));
        {
            StringBuilder sb = new StringBuilder();
            int offset = AndroidCharacter.getMirror('0') - 11;
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int key = 1948 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            char letter = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(LogFormat.appendBytes((ByteFormatter) LogFormat.appendText(sb, (String) holder[0]), response, sb));
        }
        AndroidApduHandler = (getReader + 57) % 128;
        return response;
    }

    /**
     * Selects an application or file by its file identifier.
     */
    @Override
    public byte[] isoSelectApplicationByFileID(byte[] fileId) {
        {
            int offset = 40 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            int key = 1986 - TextUtils.indexOf("", "", 0);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char letter = (char) (13906 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(((String) holder[0]).intern());
        }
        // The file identifier is validated before it is logged or sent to the card.
        ParameterValidator.validateFileIdentifier(fileId);
        {
            StringBuilder sb = new StringBuilder();
            int offset = TextUtils.indexOf("", "") + 61;
            int key = TextUtils.indexOf("", '0') + 2027;
            char letter = (char) Color.argb(0, 0, 0, 0);
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(ByteLog.appendBytes((ByteFormatter) LogFormat.appendText(sb, (String) holder[0]), fileId, sb));
        }
        // One command covers both application and file selection, chosen by the file identifier.
        byte[] response = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPSelectApplicationOrFileCommand(fileId));
        {
            StringBuilder sb = new StringBuilder();
            int offset = 36 - TextUtils.indexOf("", '0');
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int key = 2088 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            char letter = (char) (-16734122 - Color.rgb(0, 0, 0));
            Object[] holder = new Object[1];
            decodeString(offset, key, letter, holder);
            logDebug(ByteLog.appendBytes((ByteFormatter) LogFormat.appendText(sb, (String) holder[0]), response, sb));
        }
        int state = getReader + 3;
        AndroidApduHandler = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return response;
    }
}
