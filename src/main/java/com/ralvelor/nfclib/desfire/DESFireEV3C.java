/*
 * Extends the EV3 card class with EV3C operations. It turns file creation, file settings changes,
 * MIFARE Classic mapping, restriction and license data into DESFireCommand objects, sends them
 * through the inherited transceive and calls invalidResponse on each DESFireResponse. The value
 * and data methods first read the file's settings from the card and validate them. They then pass
 * a communication type chosen by getCorrectCommunicationSettingsApplied to the next call. Every
 * log text and error message comes from decodeString, which the static initializer first runs
 * right after decode. Static int counters stepped modulo 128 are shared between methods, and their
 * parity selects between branches.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.interfaces.ILogger;
import unnamed.SslPlatform;
import unnamed.LogWriter;
import unnamed.StringDecoder2;
import unnamed.CacheHolder;
import unnamed.CryptoProvider;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import java.util.Arrays;
import unnamed.LogHelper;
import unnamed.DefaultUtility;
import unnamed.ErrorReporter;
import unnamed.LibraryLogger;
import unnamed.TextUtil;
import unnamed.Utility;
import com.support.decode.DecodeState2;
import java.lang.reflect.Method;
import java.util.HashMap;
import unnamed.ReflectiveLoader;
import android.graphics.PointF;
import com.ralvelor.nfclib.KeyType;
import javax.crypto.spec.SecretKeySpec;
import unnamed.CipherKey;
import unnamed.ConfigUtils;
import com.ralvelor.nfclib.interfaces.ILogger.LogLevel;
import unnamed.KeyInfo;
import unnamed.AuthParameters;
import unnamed.LogFormat;
import unnamed.UtilityImpl;
import unnamed.ErrorNotifier;
import unnamed.HexDump;
import unnamed.LogMessages;
import com.ralvelor.nfclib.exceptions.PICCException;
import com.ralvelor.nfclib.exceptions.UsageException;
import unnamed.Logger5;

/**
 * Each EV3C operation builds its payload with helpers on mUtility such as concatAll and
 * appendByte, logs it through modulesObj.settings and exchanges it via transceive. The constructor
 * sets mType, and getDeliveryType produces text only while getType reports DESFireEV3C.
 */
class DESFireEV3C extends DESFireEV3 implements IDESFireEV3C {
    private static int lastSlot;
    private static int slotCursor = 1;
    private static long pendingTimeout;
    private static char[] charPool;
    /**
     * Starts at 1 and, together with decodeState, is stepped modulo 128 by the two restriction
     * builders. If no restriction bitmap has been built yet, the value-pair builder computes 1 +
     * 13 = 14, an even step, so it gets past its parity test.
     */
    private static int readerIndex = 1;
    /**
     * Decoded and interned once in the static initializer, then kept for the life of the class.
     */
    private static final String TAG;
    /**
     * The static initializer sets this to (1 + 75) % 128 = 76.
     */
    private static int decodeState;

    static {
        // decode runs before any other step of class initialization, so it comes before the first
        // decodeString call below.
        decode();
        // myPid() >> 22 is 0 for any process id below 4194304, so in that range the seed char is
        // 55788.
        char seed = (char) ((android.os.Process.myPid() >> 22) + 55788);
        // getOffsetBefore on empty text at offset 0 returns 0, so this value is 11.
        int offset = TextUtils.getOffsetBefore("", 0) + 11;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // A positive zoom controls timeout has signum 1, which makes this 38.
        int length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 37;
        Object[] out = new Object[1];
        // decodeString takes the char seed, then the character count, then the start index into
        // its table. The local names say otherwise, but this call decodes 11 characters starting
        // at index 38.
        decodeString(seed, offset, length, out);
        // intern returns the canonical pooled instance, so equal decoded texts anywhere in the
        // class share one object.
        TAG = ((String) out[0]).intern();
        // readerIndex still holds its initial 1 here, so decodeState becomes 76.
        decodeState = (readerIndex + 75) % 128;
    }

    /**
     * mType is assigned after super(holder) returns. It therefore replaces any type the EV3
     * constructor set and marks this object as DESFireEV3C.
     */
    public DESFireEV3C(CacheHolder holder) {
        super(holder);
        mType = CardType.DESFireEV3C;
    }

    /**
     * Turns MIFARE Classic block numbers into an 8-byte bitmap in which block n sets bit n % 8 of
     * byte n / 8. Blocks 3 and 10 give 08 04 00 00 00 00 00 00, because block 3 puts mask 8 in
     * byte 0 and block 10 puts mask 4 in byte 1. A value of 64 or more indexes past the array and
     * throws ArrayIndexOutOfBoundsException. A repeated number sets the same bit again and changes
     * nothing.
     */
    private byte[] constructMFCRestrictConfiguration(byte[] blockNumbers) {
        // Eight bytes hold block numbers 0 through 63.
        byte[] config = new byte[8];
        int index = 0;
        while (index < blockNumbers.length) {
            decodeState = (readerIndex + 1) % 128;
            // The byte is sign-extended, so stored values 128 to 255 arrive as negatives and take
            // the else branch.
            int bit = blockNumbers[index];
            if (bit >= 8) {
                // Values of 8 and above go into the byte at (value / 8), with the bit reduced below 8
                int byteIndex = bit / 8;
                // Repeated subtraction leaves bit equal to the value modulo 8 for a non-negative
                // value, so 13 goes to byte 1 with bit 5.
                do {
                    bit -= 8;
                } while (bit >= 8);
                byte current = config[byteIndex];
                config[byteIndex] = (byte) (getByteForMFCRestrictConfiguration(bit) | current);
            } else {
                // Values 0 to 7 land in byte 0. Negative values also come here;
                // getByteForMFCRestrictConfiguration returns 0 for them, so the OR sets nothing.
                byte current = config[0];
                config[0] = (byte) (getByteForMFCRestrictConfiguration(bit) | current);
            }
            index++;
            // readerIndex is refreshed from decodeState on every pass, and
            // constructMFCValuePairConfiguration later reads it as its starting counter.
            readerIndex = (decodeState + 123) % 128;
        }
        // The rest only logs: a decoded tag, a decoded prefix, and the bitmap rendered by
        // StringDecoder2.toLogString.
        LogWriter logWriter = modulesObj.settings;
        ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
        char tagSeed = (char) (TextUtils.getTrimmedLength("") + 55788);
        int tagOffset = (byte) KeyEvent.getModifierMetaStateMask() + 12;
        int tagLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 38;
        Object[] tagOut = new Object[1];
        decodeString(tagSeed, tagOffset, tagLength, tagOut);
        String tag = ((String) tagOut[0]).intern();
        StringBuilder builder = new StringBuilder();
        char messageSeed = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
        int messageOffset = MotionEvent.axisFromString("") + 29;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The thread time is never below -1, so the comparison gives 1 and this value is the start
        // index 2959. axisFromString on empty text returns -1, so the count is 28.
        int messageLength = 2960 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        Object[] messageOut = new Object[1];
        decodeString(messageSeed, messageOffset, messageLength, messageOut);
        StringBuilder message = builder.append(((String) messageOut[0]).intern());
        // The logged bitmap is the same array object that is returned.
        logWriter.log(level, tag, StringDecoder2.toLogString((SslPlatform) mUtility, config, message));
        return config;
    }

    /**
     * Encodes value-pair restrictions as a count byte, then the flag from
     * generateFlagForMFCValuePair added through write, then each configuration's getValuePair
     * bytes merged in through presentedDevices. An empty array skips all of this and returns the
     * single byte 00. The count is cast to byte, so counts above 255 wrap; restrictMFCUpdate
     * checks the length before calling.
     */
    private byte[] constructMFCValuePairConfiguration(EV3CMFCValuePairConfiguration[] configurations) {
        // This local copy shadows the static field, and the static readerIndex is still written
        // inside the loop below.
        int readerIndex = DESFireEV3C.readerIndex;
        int step = readerIndex + 13;
        decodeState = step % 128;
        // The parity of step decides whether the builder is reached; only an even step continues.
        if (step % 2 != 0) {
            int length = configurations.length;
            throw null;
        }
        // Starts as one zero byte, which is exactly what an empty configuration array gets back.
        byte[] result = {0};
        if (configurations.length > 0) {
            readerIndex += 67;
            decodeState = readerIndex % 128;
            // The first byte becomes the entry count, so three configurations give 03.
            result[0] = (byte) configurations.length;
            // The flag has one bit per entry position, so three configurations give 07.
            byte flag = generateFlagForMFCValuePair(configurations);
            result = ((SslPlatform) this.mUtility).write(result, flag);
            int index = 0;
            while (index < configurations.length) {
                // Nothing in the loop body assigns decodeState, so next and its parity are the
                // same on every pass and all configurations take one branch.
                int next = decodeState + 87;
                DESFireEV3C.readerIndex = next % 128;
                int parity = next % 2;
                CryptoProvider utility = this.mUtility;
                if (parity == 0) {
                    // With even parity the value pair goes at index 0 and the accumulated bytes at
                    // index 1, the reverse of the odd branch.
                    byte[][] parts = new byte[2][];
                    parts[1] = result;
                    parts[0] = configurations[index].getValuePair();
                    result = ((SslPlatform) utility).presentedDevices(parts);
                    index += 88;
                    continue;
                }
                // With odd parity the accumulated bytes come first and the new value pair second
                // in the array handed to presentedDevices.
                byte[][] parts = {result, configurations[index].getValuePair()};
                result = ((SslPlatform) utility).presentedDevices(parts);
                index++;
            }
        }
        // Logging only. The prefix is 30 characters decoded from start index 2894, and the built
        // bytes follow it.
        LogWriter logWriter = modulesObj.settings;
        ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
        char tagSeed = (char) (55787 - MotionEvent.axisFromString(""));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // getPackedPositionForChild(0, 0) has its top bit set and is negative, so this is 10 + 1 =
        // 11. With the zero minimum volume and the 55788 char, the tag arguments match the other
        // tags in the class.
        int tagOffset = 10 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        float minVolume = AudioTrack.getMinVolume();
        int tagLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 38;
        Object[] tagOut = new Object[1];
        decodeString(tagSeed, tagOffset, tagLength, tagOut);
        String tag = ((String) tagOut[0]).intern();
        StringBuilder builder = new StringBuilder();
        char messageSeed = (char) (17453 - TextUtils.indexOf("", '0', 0, 0));
        int messageOffset = Color.green(0) + 30;
        int messageLength = TextUtils.getOffsetBefore("", 0) + 2894;
        Object[] messageOut = new Object[1];
        decodeString(messageSeed, messageOffset, messageLength, messageOut);
        StringBuilder message = builder.append(((String) messageOut[0]).intern());
        logWriter.log(level, tag, StringDecoder2.toLogString((SslPlatform) this.mUtility, result, message));
        return result;
    }

    // Counters of the control-flow obfuscation; they only ever step modulo 128.
    private static int flowCounter = 1;
    /**
     * flowStep and flowCounter are read and written only inside createFileIntern, where they feed
     * each other and the parity tests; neither reaches the command bytes.
     */
    private static int flowStep;

    /**
     * Builds the create-file command for the given EV3C file settings, logs the settings and sends
     * the command to the card.
     */
    private void createFileIntern(byte[] fileId, DESFireEV3CFile.EV3CFileSettings settings) {
        // One tag serves every log call in this method, including the completion line after the
        // card answers. The fling velocity shifted right by 16 is 0 for values below 65536, which
        // gives the char 55788.
        char tagKey = (char) (55788 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        int tagLength = 11 - (ViewConfiguration.getEdgeSlop() >> 16);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int tagOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 37;
        Object[] tagResult = new Object[1];
        decodeString(tagKey, tagLength, tagOffset, tagResult);
        String tag = ((String) tagResult[0]).intern();
        // settingsLabel follows the file id in the first log line of every case. idLabel opens
        // that line in every case except DataStandard, which decodes its own opening text.
        char settingsLabelKey = (char) View.MeasureSpec.getSize(0);
        int settingsLabelLength = 15 - TextUtils.getOffsetBefore("", 0);
        int settingsLabelOffset = 261 - (android.os.Process.myPid() >> 22);
        Object[] settingsLabelResult = new Object[1];
        decodeString(settingsLabelKey, settingsLabelLength, settingsLabelOffset, settingsLabelResult);
        String settingsLabel = ((String) settingsLabelResult[0]).intern();
        char idLabelKey = (char) (47475 - TextUtils.lastIndexOf("", '0', 0, 0));
        int idLabelLength = 36 - TextUtils.lastIndexOf("", '0', 0);
        int idLabelOffset = TextUtils.getOffsetBefore("", 0) + 516;
        Object[] idLabelResult = new Object[1];
        decodeString(idLabelKey, idLabelLength, idLabelOffset, idLabelResult);
        String idLabel = ((String) idLabelResult[0]).intern();
        // The payload is the file id followed by the serialized settings, and the id is copied
        // first. From the createFile overload with an ISO file id, the id is three bytes: the file
        // number and two id bytes. From the plain createFile it is one byte.
        byte[] fileIdCopy = Arrays.copyOf(fileId, fileId.length);
        // These four are assigned on every path that reaches the send after the switch. Every
        // rejecting path returns from inside the switch first.
        ILogger.LogLevel level;
        byte[] commandData;
        byte[] securedData;
        int commandCode;
        // Each case casts settings to the subtype that matches its type. An object whose type
        // field disagrees with its class therefore fails with ClassCastException before anything
        // is sent.
        switch (settings.type) {
            case DataStandard:
                {
                    byte[] settingsBytes = DESFireEV3CFile.StdEV3CDataFileSettings.toByteArray((DESFireEV3CFile.StdEV3CDataFileSettings) settings);
                    Utility utility = this.mUtility;
                    byte[][] parts = {fileIdCopy, settingsBytes};
                    // For a one-byte id 05 the payload starts with 05 and continues with the bytes
                    // from toByteArray.
                    commandData = ((DefaultUtility) utility).concatAll(parts);
                    LibraryLogger logger = modulesObj.settings;
                    level = ILogger.LogLevel.DEBUG;
                    StringBuilder idLog = new StringBuilder();
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    char standardIdKey = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                    int standardIdLength = 38 - (ViewConfiguration.getTapTimeout() >> 16);
                    int standardIdOffset = 223 - KeyEvent.normalizeMetaState(0);
                    Object[] standardIdResult = new Object[1];
                    decodeString(standardIdKey, standardIdLength, standardIdOffset, standardIdResult);
                    // The first log line is the opening text, then the id as rendered by
                    // mUtility.decodeString, then settingsLabel, then the raw settings bytes
                    // appended by StringDecoder2.appendBytes.
                    StringBuilder idLine = idLog.append(((String) standardIdResult[0]).intern())
                            .append(((DefaultUtility) this.mUtility).decodeString(fileId)).append(settingsLabel);
                    logger.log(level, tag, StringDecoder2.appendBytes((DefaultUtility) this.mUtility, settingsBytes, idLine));
                    DESFireEV3CFile.EV3CDataFileSettings dataSettings = (DESFireEV3CFile.EV3CDataFileSettings) settings;
                    LibraryLogger settingsLogger = modulesObj.settings;
                    StringBuilder settingsLog = new StringBuilder();
                    char sizeKey = (char) ((android.os.Process.myTid() >> 22) + 51991);
                    int sizeLength = 59 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    int sizeOffset = 276 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    Object[] sizeResult = new Object[1];
                    decodeString(sizeKey, sizeLength, sizeOffset, sizeResult);
                    // The second log line gives the file size and then the change, read,
                    // read-write and write access values in that order. LogHelper.appendAndLog
                    // adds the communication settings last.
                    StringBuilder sizeLog = settingsLog.append(((String) sizeResult[0]).intern()).append(dataSettings.fileSize);
                    char changeKey = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                    int changeLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 37;
                    int changeOffset = 335 - Drawable.resolveOpacity(0, 0);
                    Object[] changeResult = new Object[1];
                    decodeString(changeKey, changeLength, changeOffset, changeResult);
                    StringBuilder changeLog = sizeLog.append(((String) changeResult[0]).intern()).append(dataSettings.changeAccess);
                    char readKey = (char) (TextUtils.indexOf("", '0') + 8107);
                    int readLength = (ViewConfiguration.getEdgeSlop() >> 16) + 34;
                    int readOffset = Color.red(0) + 372;
                    Object[] readResult = new Object[1];
                    decodeString(readKey, readLength, readOffset, readResult);
                    StringBuilder readLog = changeLog.append(((String) readResult[0]).intern()).append(dataSettings.readAccess);
                    char readWriteKey = (char) (63115 - ExpandableListView.getPackedPositionGroup(0L));
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int readWriteLength = 38 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    int readWriteOffset = View.resolveSize(0, 0) + 406;
                    Object[] readWriteResult = new Object[1];
                    decodeString(readWriteKey, readWriteLength, readWriteOffset, readWriteResult);
                    StringBuilder readWriteLog = readLog.append(((String) readWriteResult[0]).intern())
                            .append(dataSettings.readWriteAccess);
                    char writeKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int writeLength = 35 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                    int writeOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 444;
                    Object[] writeResult = new Object[1];
                    decodeString(writeKey, writeLength, writeOffset, writeResult);
                    StringBuilder writeLog = readWriteLog.append(((String) writeResult[0]).intern()).append(dataSettings.writeAccess);
                    char comKey = (char) View.getDefaultSize(0, 0);
                    long realtime = SystemClock.elapsedRealtime();
                    int comLength = 37 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int comOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 479;
                    Object[] comResult = new Object[1];
                    decodeString(comKey, comLength, comOffset, comResult);
                    StringBuilder settingsLine = writeLog.append(((String) comResult[0]).intern());
                    // The communication settings are appended last by LogHelper.appendAndLog, which
                    // also writes the finished line using the given logger, level and tag.
                    LogHelper.appendAndLog(dataSettings.comSettings, settingsLine, (LogWriter) settingsLogger, level, tag);
                    flowCounter = (flowStep + 5) % 128;
                    // Only the transaction MAC case fills securedData. Every other case sends the
                    // whole payload as command data.
                    securedData = null;
                    // -51 is the byte 0xCD. The other cases use -53 (0xCB), -52 (0xCC), -64
                    // (0xC0), -63 (0xC1) and -50 (0xCE).
                    commandCode = -51;
                    break;
                }
            case DataBackup:
                {
                    byte[] settingsBytes = DESFireEV3CFile.BackupEV3CDataFileSettings.toByteArray((DESFireEV3CFile.BackupEV3CDataFileSettings) settings);
                    Utility utility = this.mUtility;
                    byte[][] parts = {fileIdCopy, settingsBytes};
                    commandData = ((DefaultUtility) utility).concatAll(parts);
                    LibraryLogger logger = modulesObj.settings;
                    level = ILogger.LogLevel.DEBUG;
                    StringBuilder idLine = TextUtil.newBuilder(idLabel).append(((DefaultUtility) this.mUtility).decodeString(fileId)).append(settingsLabel);
                    logger.log(level, tag, StringDecoder2.appendBytes((DefaultUtility) this.mUtility, settingsBytes, idLine));
                    DESFireEV3CFile.EV3CDataFileSettings dataSettings = (DESFireEV3CFile.EV3CDataFileSettings) settings;
                    LibraryLogger settingsLogger = modulesObj.settings;
                    StringBuilder settingsLog = new StringBuilder();
                    char sizeKey = (char) TextUtils.getOffsetAfter("", 0);
                    int sizeLength = 65 - TextUtils.getCapsMode("", 0, 0);
                    int sizeOffset = View.resolveSize(0, 0) + 553;
                    Object[] sizeResult = new Object[1];
                    decodeString(sizeKey, sizeLength, sizeOffset, sizeResult);
                    StringBuilder sizeLog = settingsLog.append(((String) sizeResult[0]).intern()).append(dataSettings.fileSize);
                    char changeKey = (char) (705 - TextUtils.lastIndexOf("", '0', 0, 0));
                    int changeLength = 40 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    int changeOffset = 618 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    Object[] changeResult = new Object[1];
                    decodeString(changeKey, changeLength, changeOffset, changeResult);
                    StringBuilder changeLog = sizeLog.append(((String) changeResult[0]).intern()).append(dataSettings.changeAccess);
                    char readKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    int readLength = View.resolveSize(0, 0) + 37;
                    int readOffset = 657 - TextUtils.indexOf("", '0', 0);
                    Object[] readResult = new Object[1];
                    decodeString(readKey, readLength, readOffset, readResult);
                    StringBuilder readLog = changeLog.append(((String) readResult[0]).intern()).append(dataSettings.readAccess);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char readWriteKey = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1116);
                    int readWriteLength = 41 - Color.alpha(0);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int readWriteOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 694;
                    Object[] readWriteResult = new Object[1];
                    decodeString(readWriteKey, readWriteLength, readWriteOffset, readWriteResult);
                    StringBuilder readWriteLog = readLog.append(((String) readWriteResult[0]).intern())
                            .append(dataSettings.readWriteAccess);
                    char writeKey = (char) (View.MeasureSpec.getMode(0) + 35511);
                    int writeLength = 39 - (KeyEvent.getMaxKeyCode() >> 16);
                    int writeOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 736;
                    Object[] writeResult = new Object[1];
                    decodeString(writeKey, writeLength, writeOffset, writeResult);
                    StringBuilder writeLog = readWriteLog.append(((String) writeResult[0]).intern()).append(dataSettings.writeAccess);
                    char comKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                    int comLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 39;
                    int comOffset = 775 - TextUtils.getOffsetBefore("", 0);
                    Object[] comResult = new Object[1];
                    decodeString(comKey, comLength, comOffset, comResult);
                    StringBuilder settingsLine = writeLog.append(((String) comResult[0]).intern());
                    LogHelper.appendAndLog(dataSettings.comSettings, settingsLine, (LogWriter) settingsLogger, level, tag);
                    securedData = null;
                    commandCode = -53;
                    break;
                }
            case Value:
                {
                    // Value files carry lower and upper limits, and both are checked before the
                    // settings line is logged.
                    DESFireEV3CFile.ValueFileSettings valueSettings = (DESFireEV3CFile.ValueFileSettings) settings;
                    byte[] settingsBytes = DESFireEV3CFile.ValueFileSettings.toByteArray(valueSettings);
                    Utility utility = this.mUtility;
                    byte[][] parts = {fileIdCopy, settingsBytes};
                    commandData = ((DefaultUtility) utility).concatAll(parts);
                    LibraryLogger logger = modulesObj.settings;
                    level = ILogger.LogLevel.DEBUG;
                    StringBuilder idLine = TextUtil.newBuilder(idLabel).append(((DefaultUtility) this.mUtility).decodeString(fileId)).append(settingsLabel);
                    logger.log(level, tag, StringDecoder2.appendBytes((DefaultUtility) this.mUtility, settingsBytes, idLine));
                    int lowerLimit = valueSettings.lowerLimit;
                    // Every int is at least Integer.MIN_VALUE, so the test that decides here is
                    // lowerLimit != -1. A lower limit of -1 goes to the lower-limit rejection
                    // below.
                    if (lowerLimit >= Integer.MIN_VALUE && lowerLimit != -1) {
                        int upperLimit = valueSettings.upperLimit;
                        if (upperLimit >= Integer.MIN_VALUE) {
                            // The parity of the step taken from flowStep decides whether this path
                            // goes on; an odd step reaches the upper-limit test.
                            int nextStep = flowStep + 1;
                            flowCounter = nextStep % 128;
                            if (nextStep % 2 == 0) {
                                throw null;
                            }
                            // An upper limit of -1 skips the settings line and falls through to
                            // the upper-limit rejection.
                            if (upperLimit != -1) {
                                LibraryLogger settingsLogger = modulesObj.settings;
                                StringBuilder settingsLog = new StringBuilder();
                                long uptimeMillis = SystemClock.uptimeMillis();
                                char lowerKey = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                                int lowerLength = 58 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                int lowerOffset = 876 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                Object[] lowerResult = new Object[1];
                                decodeString(lowerKey, lowerLength, lowerOffset, lowerResult);
                                StringBuilder lowerLog = settingsLog.append(((String) lowerResult[0]).intern())
                                        .append(valueSettings.lowerLimit);
                                char upperKey = (char) (27074 - View.getDefaultSize(0, 0));
                                int upperLength = 30 - MotionEvent.axisFromString("");
                                int upperOffset = ImageFormat.getBitsPerPixel(0) + 935;
                                Object[] upperResult = new Object[1];
                                decodeString(upperKey, upperLength, upperOffset, upperResult);
                                StringBuilder upperLog = lowerLog.append(((String) upperResult[0]).intern())
                                        .append(valueSettings.upperLimit);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                char changeKey = (char) ((packedPositionForChild < 0L ? -1
                                        : packedPositionForChild == 0L ? 0 : 1) + 55157);
                                int changeLength = 35 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                int changeOffset = Gravity.getAbsoluteGravity(0, 0) + 965;
                                Object[] changeResult = new Object[1];
                                decodeString(changeKey, changeLength, changeOffset, changeResult);
                                StringBuilder changeLog = upperLog.append(((String) changeResult[0]).intern())
                                        .append(valueSettings.changeAccess);
                                char readKey = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 48474);
                                int readLength = 31 - TextUtils.lastIndexOf("", '0', 0, 0);
                                int readOffset = Color.alpha(0) + 1000;
                                Object[] readResult = new Object[1];
                                decodeString(readKey, readLength, readOffset, readResult);
                                StringBuilder readLog = changeLog.append(((String) readResult[0]).intern())
                                        .append(valueSettings.readAccess);
                                long realtime = SystemClock.elapsedRealtime();
                                char readWriteKey = (char) (1 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1));
                                int readWriteLength = 35 - android.os.Process.getGidForName("");
                                int readWriteOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 1033;
                                Object[] readWriteResult = new Object[1];
                                decodeString(readWriteKey, readWriteLength, readWriteOffset, readWriteResult);
                                StringBuilder readWriteLog = readLog.append(((String) readWriteResult[0]).intern())
                                        .append(valueSettings.readWriteAccess);
                                char writeKey = (char) TextUtils.indexOf("", "", 0, 0);
                                int writeLength = 34 - TextUtils.getTrimmedLength("");
                                int writeOffset = TextUtils.getCapsMode("", 0, 0) + 1068;
                                Object[] writeResult = new Object[1];
                                decodeString(writeKey, writeLength, writeOffset, writeResult);
                                StringBuilder writeLog = readWriteLog.append(((String) writeResult[0]).intern())
                                        .append(valueSettings.writeAccess);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                char comKey = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                int comLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 34;
                                int comOffset = 1101 - android.os.Process.getGidForName("");
                                Object[] comResult = new Object[1];
                                decodeString(comKey, comLength, comOffset, comResult);
                                StringBuilder settingsLine = writeLog.append(((String) comResult[0]).intern());
                                LogHelper.appendAndLog(valueSettings.comSettings, settingsLine, (LogWriter) settingsLogger, level, tag);
                                securedData = null;
                                commandCode = -52;
                                break;
                            }
                        }
                        // upper limit rejected
                        char upperErrorKey = (char) Gravity.getAbsoluteGravity(0, 0);
                        // A rejected upper limit reports a message of 31 characters from index 845
                        // through ErrorReporter.report. The method then returns before any command
                        // is built or sent.
                        int upperErrorLength = ExpandableListView.getPackedPositionChild(0L) + 32;
                        int upperErrorOffset = 845 - (KeyEvent.getMaxKeyCode() >> 16);
                        Object[] upperErrorResult = new Object[1];
                        decodeString(upperErrorKey, upperErrorLength, upperErrorOffset, upperErrorResult);
                        ErrorReporter.report(((String) upperErrorResult[0]).intern());
                        return;
                    }
                    // lower limit rejected
                    char lowerErrorKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 25509);
                    // A rejected lower limit also returns without sending. Its message is 31
                    // characters decoded from index 814, since indexOf on empty text gives -1.
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int lowerErrorLength = 32 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    int lowerErrorOffset = TextUtils.indexOf("", '0') + 815;
                    Object[] lowerErrorResult = new Object[1];
                    decodeString(lowerErrorKey, lowerErrorLength, lowerErrorOffset, lowerErrorResult);
                    ErrorReporter.report(((String) lowerErrorResult[0]).intern());
                    return;
                }
            case RecordCyclic:
                {
                    // Cyclic and linear record files serialize the same RecordFileSettings and log
                    // the same fields. Only the command byte differs: -64 here and -63 for linear.
                    DESFireEV3CFile.RecordFileSettings recordSettings = (DESFireEV3CFile.RecordFileSettings) settings;
                    byte[] settingsBytes = DESFireEV3CFile.RecordFileSettings.toByteArray(recordSettings);
                    Utility utility = this.mUtility;
                    byte[][] parts = {fileIdCopy, settingsBytes};
                    commandData = ((DefaultUtility) utility).concatAll(parts);
                    LibraryLogger logger = modulesObj.settings;
                    level = ILogger.LogLevel.DEBUG;
                    StringBuilder idLine = TextUtil.newBuilder(idLabel).append(((DefaultUtility) this.mUtility).decodeString(fileId)).append(settingsLabel);
                    logger.log(level, tag, StringDecoder2.appendBytes((DefaultUtility) this.mUtility, settingsBytes, idLine));
                    LibraryLogger settingsLogger = modulesObj.settings;
                    StringBuilder settingsLog = new StringBuilder();
                    char maxRecordsKey = (char) ((android.os.Process.myTid() >> 22) + 29337);
                    int maxRecordsLength = 69 - (ViewConfiguration.getTouchSlop() >> 8);
                    int maxRecordsOffset = (android.os.Process.myTid() >> 22) + 1136;
                    Object[] maxRecordsResult = new Object[1];
                    decodeString(maxRecordsKey, maxRecordsLength, maxRecordsOffset, maxRecordsResult);
                    StringBuilder maxRecordsLog = settingsLog.append(((String) maxRecordsResult[0]).intern())
                            .append(recordSettings.maxNumberOfRecords);
                    char recordSizeKey = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 46470);
                    int recordSizeLength = TextUtils.getTrimmedLength("") + 32;
                    int recordSizeOffset = (ViewConfiguration.getTouchSlop() >> 8) + 1205;
                    Object[] recordSizeResult = new Object[1];
                    decodeString(recordSizeKey, recordSizeLength, recordSizeOffset, recordSizeResult);
                    StringBuilder recordSizeLog = maxRecordsLog.append(((String) recordSizeResult[0]).intern()).append(recordSettings.recordSize);
                    char currentRecordsKey = (char) View.resolveSize(0, 0);
                    int currentRecordsLength = 37 - View.combineMeasuredStates(0, 0);
                    int currentRecordsOffset = 1237 - (android.os.Process.myTid() >> 22);
                    Object[] currentRecordsResult = new Object[1];
                    decodeString(currentRecordsKey, currentRecordsLength, currentRecordsOffset, currentRecordsResult);
                    StringBuilder currentRecordsLog = recordSizeLog.append(((String) currentRecordsResult[0]).intern())
                            .append(recordSettings.currentNumberOfRecords);
                    long realtime = SystemClock.elapsedRealtime();
                    char changeKey = (char) ((realtime < 0L ? -1 : realtime == 0L ? 0 : 1) - 1);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int changeLength = 36 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    int changeOffset = (ViewConfiguration.getTapTimeout() >> 16) + 1274;
                    Object[] changeResult = new Object[1];
                    decodeString(changeKey, changeLength, changeOffset, changeResult);
                    StringBuilder changeLog = currentRecordsLog.append(((String) changeResult[0]).intern()).append(recordSettings.changeAccess);
                    char readKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    int readLength = 33 - KeyEvent.getDeadChar(0, 0);
                    int readOffset = 1310 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] readResult = new Object[1];
                    decodeString(readKey, readLength, readOffset, readResult);
                    StringBuilder readLog = changeLog.append(((String) readResult[0]).intern()).append(recordSettings.readAccess);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    char readWriteKey = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                    int readWriteLength = (ViewConfiguration.getEdgeSlop() >> 16) + 37;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int readWriteOffset = 1344 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                    Object[] readWriteResult = new Object[1];
                    decodeString(readWriteKey, readWriteLength, readWriteOffset, readWriteResult);
                    StringBuilder readWriteLog = readLog.append(((String) readWriteResult[0]).intern())
                            .append(recordSettings.readWriteAccess);
                    char writeKey = (char) (13017 - (byte) KeyEvent.getModifierMetaStateMask());
                    float minVolume = AudioTrack.getMinVolume();
                    int writeLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 36;
                    // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216. The
                    // start index is therefore -16775836 + 16777216 = 1380.
                    int writeOffset = -16775836 - Color.rgb(0, 0, 0);
                    Object[] writeResult = new Object[1];
                    decodeString(writeKey, writeLength, writeOffset, writeResult);
                    StringBuilder writeLog = readWriteLog.append(((String) writeResult[0]).intern()).append(recordSettings.writeAccess);
                    char comKey = (char) TextUtils.getTrimmedLength("");
                    float comMinVolume = AudioTrack.getMinVolume();
                    int comLength = (comMinVolume > 0.0F ? 1 : comMinVolume == 0.0F ? 0 : -1) + 35;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int comOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1415;
                    Object[] comResult = new Object[1];
                    decodeString(comKey, comLength, comOffset, comResult);
                    StringBuilder settingsLine = writeLog.append(((String) comResult[0]).intern());
                    LogHelper.appendAndLog(recordSettings.comSettings, settingsLine, (LogWriter) settingsLogger, level, tag);
                    flowStep = (flowCounter + 71) % 128;
                    securedData = null;
                    commandCode = -64;
                    break;
                }
            case RecordLinear:
                {
                    DESFireEV3CFile.RecordFileSettings recordSettings = (DESFireEV3CFile.RecordFileSettings) settings;
                    byte[] settingsBytes = DESFireEV3CFile.RecordFileSettings.toByteArray(recordSettings);
                    Utility utility = this.mUtility;
                    byte[][] parts = {fileIdCopy, settingsBytes};
                    commandData = ((DefaultUtility) utility).concatAll(parts);
                    LibraryLogger logger = modulesObj.settings;
                    level = ILogger.LogLevel.DEBUG;
                    StringBuilder idLine = TextUtil.newBuilder(idLabel).append(((DefaultUtility) this.mUtility).decodeString(fileId)).append(settingsLabel);
                    logger.log(level, tag, StringDecoder2.appendBytes((DefaultUtility) this.mUtility, settingsBytes, idLine));
                    LibraryLogger settingsLogger = modulesObj.settings;
                    StringBuilder settingsLog = new StringBuilder();
                    char maxRecordsKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    int maxRecordsLength = AndroidCharacter.getMirror('0') + 29;
                    int maxRecordsOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1451;
                    Object[] maxRecordsResult = new Object[1];
                    decodeString(maxRecordsKey, maxRecordsLength, maxRecordsOffset, maxRecordsResult);
                    StringBuilder maxRecordsLog = settingsLog.append(((String) maxRecordsResult[0]).intern())
                            .append(recordSettings.maxNumberOfRecords);
                    char recordSizeKey = (char) (TextUtils.indexOf("", '0') + 6584);
                    int recordSizeLength = Color.alpha(0) + 38;
                    int recordSizeOffset = 1527 - TextUtils.lastIndexOf("", '0', 0, 0);
                    Object[] recordSizeResult = new Object[1];
                    decodeString(recordSizeKey, recordSizeLength, recordSizeOffset, recordSizeResult);
                    StringBuilder recordSizeLog = maxRecordsLog.append(((String) recordSizeResult[0]).intern()).append(recordSettings.recordSize);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    char currentRecordsKey = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                            + 39346);
                    // Using the same black constant, -16777173 + 16777216 gives a count of 43.
                    int currentRecordsLength = -16777173 - Color.rgb(0, 0, 0);
                    int currentRecordsOffset = View.MeasureSpec.getSize(0) + 1566;
                    Object[] currentRecordsResult = new Object[1];
                    decodeString(currentRecordsKey, currentRecordsLength, currentRecordsOffset, currentRecordsResult);
                    StringBuilder currentRecordsLog = recordSizeLog.append(((String) currentRecordsResult[0]).intern())
                            .append(recordSettings.currentNumberOfRecords);
                    char changeKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    int changeLength = 42 - Color.alpha(0);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int changeOffset = 1608 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                    Object[] changeResult = new Object[1];
                    decodeString(changeKey, changeLength, changeOffset, changeResult);
                    StringBuilder changeLog = currentRecordsLog.append(((String) changeResult[0]).intern()).append(recordSettings.changeAccess);
                    char readKey = (char) KeyEvent.getDeadChar(0, 0);
                    int readLength = View.getDefaultSize(0, 0) + 39;
                    int readOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 1651;
                    Object[] readResult = new Object[1];
                    decodeString(readKey, readLength, readOffset, readResult);
                    StringBuilder readLog = changeLog.append(((String) readResult[0]).intern()).append(recordSettings.readAccess);
                    char readWriteKey = (char) (56205 - TextUtils.indexOf("", ""));
                    int readWriteLength = 43 - Color.argb(0, 0, 0, 0);
                    int readWriteOffset = Color.alpha(0) + 1690;
                    Object[] readWriteResult = new Object[1];
                    decodeString(readWriteKey, readWriteLength, readWriteOffset, readWriteResult);
                    StringBuilder readWriteLog = readLog.append(((String) readWriteResult[0]).intern())
                            .append(recordSettings.readWriteAccess);
                    char writeKey = (char) (48 - AndroidCharacter.getMirror('0'));
                    int writeLength = 41 - TextUtils.getCapsMode("", 0, 0);
                    // -16775483 + 16777216 gives start index 1733.
                    int writeOffset = -16775483 - Color.rgb(0, 0, 0);
                    Object[] writeResult = new Object[1];
                    decodeString(writeKey, writeLength, writeOffset, writeResult);
                    StringBuilder writeLog = readWriteLog.append(((String) writeResult[0]).intern()).append(recordSettings.writeAccess);
                    char comKey = (char) KeyEvent.getDeadChar(0, 0);
                    int comLength = TextUtils.indexOf("", '0', 0) + 42;
                    int comOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1774;
                    Object[] comResult = new Object[1];
                    decodeString(comKey, comLength, comOffset, comResult);
                    StringBuilder settingsLine = writeLog.append(((String) comResult[0]).intern());
                    LogHelper.appendAndLog(recordSettings.comSettings, settingsLine, (LogWriter) settingsLogger, level, tag);
                    securedData = null;
                    commandCode = -63;
                    break;
                }
            case TransactionMac:
                {
                    // A transaction MAC file is accepted only when its write access is 15 (0x0F).
                    // Any other value reports an error and returns without sending.
                    if (settings.writeAccess == 15) {
                        byte[] settingsBytes = DESFireEV3CFile.EV3CTransactionMacFileSettings.toByteArray((DESFireEV3CFile.EV3CTransactionMacFileSettings) settings);
                        Utility utility = this.mUtility;
                        byte[][] parts = {fileIdCopy, settingsBytes};
                        // The first five bytes of the joined payload go as plain command data and
                        // the rest as the secured part. With a three-byte id, the plain part holds
                        // the id and the first two settings bytes. The split needs at least five
                        // bytes.
                        byte[] combined = ((DefaultUtility) utility).concatAll(parts);
                        // the command data is split after its first five bytes
                        securedData = Arrays.copyOfRange(combined, 5, combined.length);
                        commandData = Arrays.copyOfRange(combined, 0, 5);
                        LibraryLogger logger = modulesObj.settings;
                        level = ILogger.LogLevel.DEBUG;
                        StringBuilder idLine = TextUtil.newBuilder(idLabel).append(((DefaultUtility) this.mUtility).decodeString(fileId)).append(settingsLabel);
                        logger.log(level, tag, StringDecoder2.appendBytes((DefaultUtility) this.mUtility, settingsBytes, idLine));
                        commandCode = -50;
                        break;
                    }
                    char errorKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    int errorLength = 63 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    int errorOffset = 1815 - TextUtils.getTrimmedLength("");
                    Object[] errorResult = new Object[1];
                    decodeString(errorKey, errorLength, errorOffset, errorResult);
                    ErrorReporter.report(((String) errorResult[0]).intern());
                    return;
                }
            // Any file type without a case above reports an error and returns without sending.
            default:
                {
                    char errorKey = (char) (Color.rgb(0, 0, 0) + 16777216);
                    int errorLength = TextUtils.indexOf("", '0', 0, 0) + 18;
                    int errorOffset = 1878 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    Object[] errorResult = new Object[1];
                    decodeString(errorKey, errorLength, errorOffset, errorResult);
                    ErrorReporter.report(((String) errorResult[0]).intern());
                    return;
                }
        }
        DESFireResponse response;
        DESFireCommand command;
        // For a transaction MAC file, the command goes plain only if the key settings do not
        // require authentication for file configuration data and neither kind of session is
        // authenticated. Otherwise it goes enciphered. The answer is read as plain either way.
        // Calling getKeySettings sends its own command to the card before this one.
        if (settings.type == DESFireEV3File.EV3FileType.TransactionMac) {
            flowStep = (flowCounter + 1) % 128;
            // plain only when the key settings do not ask for it and no session is authenticated
            command = !((EV2ApplicationKeySettings) getKeySettings()).isAuthenticationRequiredForFileConfigurationData()
                    && !mIsAuthenticated && !mIsEv2Authenticated
                    ? new DESFireCommand((byte) commandCode, commandData, securedData, IDESFireEV1.CommunicationType.Plain, mCmdSet)
                    : new DESFireCommand((byte) commandCode, commandData, securedData, IDESFireEV1.CommunicationType.Enciphered, mCmdSet);
            response = new DESFireResponse(IDESFireEV1.CommunicationType.Plain, getCommandSet());
        } else {
            // Other file types use the mode that getCommandCommunicationMode gives for the command
            // byte, for both the command and the response.
            command = new DESFireCommand((byte) commandCode, commandData, getCommandCommunicationMode((byte) commandCode), getCommandSet());
            response = new DESFireResponse(getCommandCommunicationMode((byte) commandCode), getCommandSet());
        }
        // The completion line is logged only after transceive and invalidResponse have both
        // returned.
        transceive(command, response);
        response.invalidResponse();
        LibraryLogger logger = modulesObj.settings;
        char doneKey = (char) (46346 - Color.alpha(0));
        int doneLength = TextUtils.indexOf("", '0', 0, 0) + 34;
        float maxVolume = AudioTrack.getMaxVolume();
        int doneOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1894;
        Object[] doneResult = new Object[1];
        decodeString(doneKey, doneLength, doneOffset, doneResult);
        // level holds DEBUG here, because every case that reaches this point set it.
        logger.log(level, tag, ((String) doneResult[0]).intern());
    }

	private static int p3_lastSlot;
	/**
	 * These two counters only drive branch parity inside decodeString.
	 */
	private static int p3_slotCursor = 1;
	/**
	 * Passed unchanged as the third argument of the reflected four-argument call, once for each
	 * decoded character.
	 */
	private static long Base64;
	/**
	 * Source table that decodeString reads at offset plus position, one char per decoded
	 * character.
	 */
	private static char[] apduExchange;

	/**
	 * Decodes {@code transferLength} characters of {@link #apduExchange} starting at {@code offset}
	 * through reflectively resolved helpers and stores the resulting string in {@code outputExchange[0]}.
	 */
	private static void decodeString(char m, int transferLength, int offset, Object[] outputExchange) {
		// Decoding runs in two passes, with inst.apduExchange as the position. The first pass
		// produces one long per character through reflected calls, and the second narrows each
		// long to a char. Any Throwable from either pass leaves through the outer catch.
		try {
			// Fixed keys into ReflectiveLoader.methodCache. Each reflected Method is looked up
			// once per key and reused by later characters and later calls.
			Integer mixKey = 1079641898;
			Integer charKey = 1970509822;
			Integer stepKey = -647404888;
			DecodeState2 inst = new DecodeState2();
			// Holds one long per character to decode. A transferLength of 0 passes straight
			// through both loops and yields an empty string. A negative one makes this allocation
			// throw NegativeArraySizeException.
			long[] dataExchange = new long[transferLength];
			// The position starts at 0. Both loops compare this field with transferLength and do
			// not assign it themselves between the two resets.
			inst.apduExchange = 0;
			p3_slotCursor = (p3_lastSlot + 53) % 128;
			Throwable failure;
			while (true) {
				int index = inst.apduExchange;
				// When the first pass has covered transferLength positions, the second pass
				// begins.
				if (index >= transferLength) {
					char[] dataAsChar = new char[transferLength];
					// Reset so that the second pass walks the same positions from 0.
					inst.apduExchange = 0;
					while (true) {
						int charIndex = inst.apduExchange;
						if (charIndex >= transferLength) {
							// The result goes into slot 0 of the caller's array, and every caller
							// reads and interns it from there.
							outputExchange[0] = new String(dataAsChar);
							return;
						}
						// p3_slotCursor does not change inside this loop, so every character takes
						// the same branch.
						int nextSlot = p3_slotCursor + 75;
						// After each character, p3_lastSlot holds (p3_slotCursor + 75) % 128.
						p3_lastSlot = nextSlot % 128;
						if (nextSlot % 2 != 0) {
							// The cast through int keeps the low 16 bits of the long computed in
							// the first pass.
							dataAsChar[charIndex] = (char) (int) dataExchange[charIndex];
							try {
								Object[] stepArgs = new Object[2];
								stepArgs[1] = inst;
								stepArgs[0] = inst;
								HashMap methodCache = ReflectiveLoader.methodCache;
								Object stepMethod = methodCache.get(stepKey);
								if (stepMethod == null) {
									char loaderChar = (char) ExpandableListView.getPackedPositionType(0L);
									long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
									// When nothing is cached under stepKey yet,
									// ReflectiveLoader.loadClass supplies the class from three
									// derived arguments. Its public static method b taking two
									// Objects is then stored for reuse.
									stepMethod = ((Class) ReflectiveLoader.loadClass(loaderChar,
											(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 7,
											ViewConfiguration.getMaximumDrawingCacheSize() >> 24))
											.getMethod("b", Object.class, Object.class);
									methodCache.put(stepKey, stepMethod);
								}
								((Method) stepMethod).invoke(null, stepArgs);
							} catch (Throwable caught) {
								failure = caught;
								break;
							}
							int trap = 74 / 0;
							continue;
						}
						dataAsChar[charIndex] = (char) (int) dataExchange[charIndex];
						try {
							Object[] stepArgs = new Object[2];
							stepArgs[1] = inst;
							stepArgs[0] = inst;
							HashMap methodCache = ReflectiveLoader.methodCache;
							Object stepMethod = methodCache.get(stepKey);
							if (stepMethod == null) {
								stepMethod = ((Class) ReflectiveLoader.loadClass((char) (ViewConfiguration.getTouchSlop() >> 8),
										(byte) KeyEvent.getModifierMetaStateMask() + 9, View.resolveSize(0, 0)))
										.getMethod("b", Object.class, Object.class);
								methodCache.put(stepKey, stepMethod);
							}
							((Method) stepMethod).invoke(null, stepArgs);
						} catch (Throwable caught) {
							failure = caught;
							break;
						}
					}
					break;
				}
				// The source char comes from the static apduExchange table at offset plus
				// position. An index past its end throws ArrayIndexOutOfBoundsException, which
				// leaves through the outer catch.
				char tempChar = DESFireEV3C.apduExchange[offset + index];
				Object[] charArgs;
				HashMap methodCache;
				Object charMethod;
				try {
					// The char is boxed as an Integer so it can be passed to the reflected method
					// that takes an int.
					charArgs = new Object[]{(int) tempChar};
					methodCache = ReflectiveLoader.methodCache;
					charMethod = methodCache.get(charKey);
				} catch (Throwable caught) {
					failure = caught;
					break;
				}
				Class<Integer> intType = int.class;
				Long keyByte;
				try {
					if (charMethod == null) {
						charMethod = ((Class) ReflectiveLoader.loadClass((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
								8 - (ViewConfiguration.getFadingEdgeLength() >> 16), KeyEvent.getMaxKeyCode() >> 16))
								.getMethod("a", intType);
						methodCache.put(charKey, charMethod);
					}
					// The reflected result is cast to Long; any other type fails with
					// ClassCastException and ends the decoding.
					keyByte = (Long) ((Method) charMethod).invoke(null, charArgs);
				} catch (Throwable caught) {
					failure = caught;
					break;
				}
				// The current position, widened to long, becomes the second argument of the
				// four-argument call.
				long dataByte = inst.apduExchange;
				long seed = Base64;
				long mixed;
				try {
					// The argument order is: the Long from the previous call, the position,
					// Base64, then the char seed as an int.
					Object[] mixArgs = new Object[4];
					mixArgs[3] = (int) m;
					mixArgs[2] = seed;
					mixArgs[1] = dataByte;
					mixArgs[0] = keyByte;
					Object mixMethod = methodCache.get(mixKey);
					if (mixMethod == null) {
						Class mixClass = (Class) ReflectiveLoader.loadClass((char) (TextUtils.indexOf("", '0') + 1),
								ExpandableListView.getPackedPositionChild(0L) + 9, Color.green(0));
						Class[] mixTypes = new Class[4];
						Class<Long> longType = long.class;
						mixTypes[0] = longType;
						mixTypes[1] = longType;
						mixTypes[2] = longType;
						mixTypes[3] = intType;
						// Looked up with parameter types long, long, long and int to match the
						// argument array.
						mixMethod = mixClass.getMethod("c", mixTypes);
						methodCache.put(mixKey, mixMethod);
					}
					mixed = (Long) ((Method) mixMethod).invoke(null, mixArgs);
				} catch (Throwable caught) {
					failure = caught;
					break;
				}
				// The value for this position waits in dataExchange until the second pass narrows
				// it.
				dataExchange[index] = mixed;
				try {
					Object[] stepArgs = new Object[2];
					stepArgs[1] = inst;
					stepArgs[0] = inst;
					Object stepMethod = methodCache.get(stepKey);
					if (stepMethod == null) {
						stepMethod = ((Class) ReflectiveLoader.loadClass((char) TextUtils.getOffsetAfter("", 0),
								AndroidCharacter.getMirror('0') - 40, -1 - MotionEvent.axisFromString("")))
								.getMethod("b", Object.class, Object.class);
						methodCache.put(stepKey, stepMethod);
					}
					((Method) stepMethod).invoke(null, stepArgs);
					// Only a successful step call goes round the loop again; every failure breaks
					// out with failure set.
					continue;
				} catch (Throwable caught) {
					failure = caught;
				}
				break;
			}
			// Unwrap reflective invocation failures before rethrowing.
			Throwable cause = failure.getCause();
			// Method.invoke wraps an exception thrown by the invoked method in an
			// InvocationTargetException. When a cause is present, that cause is thrown; otherwise
			// the failure itself is.
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable undeclared$) {
			// Whatever reached this catch is thrown again as the same object, including a cause
			// thrown just above.
			throw rethrow$(undeclared$);
		}
	}

	private static int decodeCount;
	private static long seed;
	private static char[] stringChars;
	
	// Fills the character table and seed used to decode the class's strings.
	public static void decode() {
		// The table holds 2987 chars, filled from position 0 by StringDecoder2.decodeInto with the
		// ISO-8859-1 charset.
		char[] sParam = new char[2987];
	      StringDecoder2.decodeInto(
	    		  "",
	    		  "ISO-8859-1", sParam, 0, 2987);
	      // stringChars and seed are assigned together. The static initializer calls this method
	      // before its first decodeString.
	      stringChars = sParam;
	      seed = 2984166096032115105L;
	}

    /**
     * Adds the EV3C commands (MFC restriction, EV3C file settings, MFC kill) on top of DESFireEV3,
     * sending them through the inherited transceive and command set.
     */
    // Counters driving the control-flow checks in this class.
    private static int p5_readerIndex = 1;
    /**
     * decodeIndex and p5_readerIndex are shared by the MFC helpers, truncateMac and the key-change
     * methods; they step each other modulo 128.
     */
    private static int decodeIndex;

    /**
     * Combines the restriction bits of the given configurations into one flag byte.
     */
    private byte generateFlagForMFCValuePair(EV3CMFCValuePairConfiguration[] mfcRestrictConfiguration) {
        // The bits come from the positions of the entries, not their contents: entry i contributes
        // getByteForMFCRestrictConfiguration(i). Two entries give 01 | 02 = 03, and any entry past
        // the eighth adds 0.
        byte flag = 0x00;

        // With zero configurations the loop is skipped and the flag stays 0x00.
        if (mfcRestrictConfiguration.length > 0) {
            int index = 0;
            while (index < mfcRestrictConfiguration.length) {
                // Both branches OR in the same mask for the position. With p5_readerIndex still at
                // its initial 1, counter is 22, which is even, so the one-step branch is taken.
                int counter = p5_readerIndex + 21;
                decodeIndex = counter % 128;
                if (counter % 2 != 0) {
                    flag |= getByteForMFCRestrictConfiguration(index);
                    index += 17;
                    continue;
                }
                flag |= getByteForMFCRestrictConfiguration(index);
                index++;
            }
        }

        // The tag arguments work out to the char 55788, 11 characters and start index 38. The flag
        // is then logged as one byte after a prefix of 35 characters from index 2924.
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] tag = new Object[1];
        decodeString((char) (55787 - ImageFormat.getBitsPerPixel(0)),
                12 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L),
                39 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), tag);
        String tagText = ((String) tag[0]).intern();
        Object[] prefix = new Object[1];
        decodeString((char) (Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) + 59520),
                Color.green(0) + 35, 2924 - (ViewConfiguration.getTouchSlop() >> 8), prefix);
        modulesObj.settings.log(ILogger.LogLevel.Debug, tagText,
                ConfigUtils.appendByteAndBuild(flag, (String) prefix[0], new StringBuilder()));

        int counter = decodeIndex + 35;
        p5_readerIndex = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return flag;
    }

    /**
     * Returns the bit mask for the given position of the MFC restriction configuration.
     * @param index position of the bit mask
     */
    private byte getByteForMFCRestrictConfiguration(int index) {
        // Positions 0 to 7 map to the one-bit masks 01, 02, 04 and so on up to 80, which is
        // written as -128 because byte is signed. Every other position, negative ones included,
        // maps to 0, which leaves an OR unchanged.
        switch (index) {
            case 0:
                return 1;
            case 1: {
                // Positions 1, 4 and 5 also step the shared counters, but the mask returned does
                // not depend on them.
                int counter = p5_readerIndex + 83;
                decodeIndex = counter % 128;
                if (counter % 2 != 0) {
                    throw null;
                }
                return 2;
            }
            case 2:
                return 4;
            case 3:
                return 8;
            case 4: {
                int counter = decodeIndex + 117;
                p5_readerIndex = counter % 128;
                if (counter % 2 == 0) {
                    throw null;
                }
                return 16;
            }
            case 5: {
                int counter = decodeIndex + 105;
                p5_readerIndex = counter % 128;
                if (counter % 2 == 0) {
                    throw null;
                }
                return 32;
            }
            case 6:
                return 64;
            case 7:
                return -128;
            default:
                return 0;
        }
    }

    /**
     * Determines the communication mode of the get value command for the given file settings.
     *
     * @param mFileSettings
     * @return this method return the communication mode of the get value command.
     */
    private IDESFireEV1.CommunicationType getCommModeForGetValueCmd(DESFireEV3CFile.EV3CFileSettings mFileSettings) {
        IDESFireEV1.CommunicationType commType;
        DESFireEV3CFile.ValueFileSettings obj;
        // Becomes true only when the read, read-write and write access values all match the
        // pattern tested below. In that case a plain or MACed exchange replaces comSettings.
        boolean isCapLimitEnabled = false;
        boolean getFreeValueEnabled;

        // decodeIndex starts at 0, so a first call computes counter 3, which is odd, and compares
        // read access with 0x0E. The test against 0x02 applies on even counters.
        int counter = decodeIndex + 3;
        int readerCounter = counter % 128;
        p5_readerIndex = readerCounter;
        boolean readAccessMatches;
        if (counter % 2 == 0) {
            // Both branches cast to ValueFileSettings, so settings for any other kind of file fail
            // with ClassCastException before a mode is chosen.
            obj = (DESFireEV3CFile.ValueFileSettings) mFileSettings;
            readAccessMatches = mFileSettings.readAccess == 0x02;
        } else {
            obj = (DESFireEV3CFile.ValueFileSettings) mFileSettings;
            readAccessMatches = mFileSettings.readAccess == 0x0E;
        }
        // The pattern also needs read-write access 0x0E. The write access is then compared with
        // 0x19 or 0x0E, depending on the parity of readerCounter + 85.
        if (readAccessMatches && mFileSettings.readWriteAccess == 0x0E) {
            int writeCounter = readerCounter + 85;
            decodeIndex = writeCounter % 128;
            if (writeCounter % 2 != 0) {
                isCapLimitEnabled = mFileSettings.writeAccess == 0x19;
            } else {
                isCapLimitEnabled = mFileSettings.writeAccess == 0x0E;
            }
        }
        getFreeValueEnabled = obj.getFreeValueEnabled;

        // When authenticated, free value reading gives Plain under AuthType Native and MACed
        // otherwise. Without it, a Plain comSettings or a matched access pattern leads to the same
        // Native or MACed choice. Anything else falls through to comSettings. For example, with
        // Native authentication and getFreeValueEnabled set, the result is Plain whatever
        // comSettings holds.
        if (mIsAuthenticated) {
            readerCounter += 31;
            decodeIndex = readerCounter % 128;
            if (readerCounter % 2 != 0) {
                throw null;
            }
            if (getFreeValueEnabled) {
                if (IDESFireEV1.AuthType.Native == mCurrentAuth) {
                    return IDESFireEV1.CommunicationType.Plain;
                }
                commType = IDESFireEV1.CommunicationType.MACed;
                int macCounter = p5_readerIndex + 3;
                decodeIndex = macCounter % 128;
                if (macCounter % 2 != 0) {
                    int unused = 52 / 0;
                }
                return commType;
            }
            commType = IDESFireEV1.CommunicationType.Plain;
            if (commType == mFileSettings.getComSettings() || isCapLimitEnabled) {
                if (IDESFireEV1.AuthType.Native == mCurrentAuth) {
                    return commType;
                }
                return IDESFireEV1.CommunicationType.MACed;
            }
        } else if (isCapLimitEnabled || getFreeValueEnabled) {
            // When not authenticated, either the access pattern or free value reading gives Plain;
            // otherwise comSettings is returned.
            return IDESFireEV1.CommunicationType.Plain;
        }

        return mFileSettings.comSettings;
    }

    /**
     * Sends the MFC configuration command built from the given parts, enciphered.
     *
     * @param cmdParameter first part of the command header.
     * @param flag second part of the command header.
     * @param mfcRestrictConfigMask third part of the command header.
     * @param mac command data.
     */
    private void restrictMFCUpdateHelper(byte[] cmdParameter, byte[] flag, byte[] mfcRestrictConfigMask, byte[] mac) {
        // The plain header is the first three arguments joined in order, whatever their parameter
        // names say. The callers pass 00 or 01 first, then the restriction bitmap or value-pair
        // bytes, then their key argument. Their data argument becomes the enciphered part. A block
        // restriction with key bytes K gives the header 00, eight bitmap bytes, K.
        byte[] header = ((LogWriter) mUtility).concatAll(new byte[][]{cmdParameter, flag});
        header = ((LogWriter) mUtility).concatAll(new byte[][]{header, mfcRestrictConfigMask});
        IDESFireEV1.CommunicationType commType = IDESFireEV1.CommunicationType.Enciphered;
        // 0xBF is sent with communication type Enciphered, and the response is read with the same
        // type.
        DESFireCommand cmd = new DESFireCommand((byte) 0xBF, header, mac, commType, getCommandSet());

        // The log shows the header in hex after a decoded prefix, followed by the secured bytes
        // added by StringDecoder2.appendBytesAndBuild.
        Object[] tag = new Object[1];
        decodeString((char) (TextUtils.indexOf("", '0', 0) + 55789),
                Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 10,
                38 - (ViewConfiguration.getWindowTouchSlop() >> 8), tag);
        String tagText = ((String) tag[0]).intern();
        Object[] prefix = new Object[1];
        decodeString((char) (TextUtils.lastIndexOf("", '0', 0) + 17048),
                Color.argb(0, 0, 0, 0) + 34, 2859 - TextUtils.indexOf("", '0', 0), prefix);
        StringBuilder logInfo = new StringBuilder().append(((String) prefix[0]).intern())
                .append(((LogWriter) mUtility).decodeString(header));
        modulesObj.settings.log(ILogger.LogLevel.Debug, tagText,
                StringDecoder2.appendBytesAndBuild((LogWriter) mUtility, mac, logInfo));

        DESFireResponse rsp = new DESFireResponse(commType, getCommandSet());
        // Logging happens before the exchange, so the logged bytes are the ones handed to the
        // command even if the card rejects it.
        transceive(cmd, rsp);
        rsp.invalidResponse();
        decodeIndex = (p5_readerIndex + 97) % 128;
    }

    /**
     * This method is used to truncate the generated MAC.
     */
    private byte[] truncateMac(byte[] fullMac) {
        byte[] mac;

        p5_readerIndex = (decodeIndex + 39) % 128;
        // The bytes at odd positions 1, 3, and so on up to 15 move to positions 0 to 7 of the same
        // array, so an input b0 to b15 yields b1 b3 b5 b7 b9 b11 b13 b15. Writing in place works
        // because the write position (i - 1) / 2 always trails the read position i.
        int index = 0;
        for (int i = 1; i < 16; i = i + 2) {
            // An input shorter than 16 bytes throws ArrayIndexOutOfBoundsException here. The
            // caller's array has its first eight bytes overwritten.
            fullMac[index] = fullMac[i];
            index++;
        }

        // The returned MAC is a new 8-byte array.
        mac = Arrays.copyOfRange(fullMac, 0, 8);
        p5_readerIndex = (decodeIndex + 49) % 128;

        return mac;
    }

    /**
     * This method changes the settings of the given file in DESFire EV3C PICC.
     *
     * @param fileNumber number of the file whose settings are changed.
     * @param fileSettings file settings which describes the communication and access rights.
     */
    @Override
    public void changeDESFireEV3CFileSettings(int fileNumber, DESFireEV3CFile.EV3CFileSettings fileSettings) {
        // The first log line joins a decoded prefix, the file number, a second text and
        // fileSettings before any validation, so rejected arguments are logged too.
        Object[] tag = new Object[1];
        decodeString((char) (Long.signum(SystemClock.uptimeMillis()) + 55787),
                (byte) KeyEvent.getModifierMetaStateMask() + 12,
                38 - (ViewConfiguration.getJumpTapTimeout() >> 16), tag);
        String tagText = ((String) tag[0]).intern();
        Object[] numberPrefix = new Object[1];
        decodeString((char) (47163 - MotionEvent.axisFromString("")),
                46 - ExpandableListView.getPackedPositionChild(0L),
                Long.signum(SystemClock.uptimeMillis()) + 1983, numberPrefix);
        StringBuilder message = new StringBuilder().append(((String) numberPrefix[0]).intern()).append(fileNumber);
        Object[] settingsPrefix = new Object[1];
        decodeString((char) (42916 - Long.signum(SystemClock.uptimeMillis())),
                13 - TextUtils.lastIndexOf("", '0', 0, 0),
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2031, settingsPrefix);
        modulesObj.settings.log(ILogger.LogLevel.Debug, tagText,
                message.append(((String) settingsPrefix[0]).intern()).append(fileSettings).toString());

        //Validate parameter
        ParameterValidator.validateFileNumberForDESFire(fileNumber);
        ParameterValidator.validateFileSettingsForDESFireEV3C(fileSettings);
        // The card's current settings are read before the new ones are encoded, because the choice
        // between plain and enciphered depends on the current change access, not the new one. This
        // read sends its own command to the card.
        DESFireEV3File.EV3FileSettings currFileSetting = getDESFireEV3CFileSettings(fileNumber);

        // The new settings are serialized, then passed with the settings object to
        // generateFileSettingBitMapForDESFireEV3C. Its result is the data that gets sent.
        byte[] fileSetting = DESFireEV3CFileSettingsHelper.toByteArray(fileSettings);
        fileSetting = DESFireEV3CFileSettingsHelper.generateFileSettingBitMapForDESFireEV3C(fileSetting, fileSettings);
        IDESFireEV1.CommunicationType commType = IDESFireEV1.CommunicationType.Enciphered;

        // With free change access the command is sent in plain
        if ((currFileSetting.changeAccess == 0x0E)) {
            int counter = decodeIndex + 115;
            p5_readerIndex = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            commType = IDESFireEV1.CommunicationType.Plain;
            p5_readerIndex = (decodeIndex + 121) % 128;
        }

        // 0x5F carries the file number as a one-byte header and the settings as data under the
        // mode chosen above. The response is read as plain in every case.
        DESFireCommand cmd = new DESFireCommand((byte) 0x5F,
                new byte[] { (byte) fileNumber }, fileSetting, commType, getCommandSet());
        DESFireResponse rsp = new DESFireResponse(IDESFireEV1.CommunicationType.Plain, getCommandSet());
        transceive(cmd, rsp);
        rsp.invalidResponse();

        // Two more log lines are written, and only after invalidResponse has returned.
        Object[] doneTag = new Object[1];
        decodeString((char) (ExpandableListView.getPackedPositionType(0L) + 55788),
                TextUtils.lastIndexOf("", '0', 0) + 12,
                (android.os.Process.myPid() >> 22) + 38, doneTag);
        String doneTagText = ((String) doneTag[0]).intern();
        Object[] doneText = new Object[1];
        decodeString((char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 17172),
                35 - TextUtils.getOffsetBefore("", 0),
                ExpandableListView.getPackedPositionType(0L) + 2045, doneText);
        modulesObj.settings.log(ILogger.LogLevel.Debug, doneTagText, ((String) doneText[0]).intern());

        float minVolume = AudioTrack.getMinVolume();
        Object[] lastTag = new Object[1];
        decodeString((char) (55788 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                11 - View.MeasureSpec.getMode(0),
                Color.rgb(0, 0, 0) + 16777254, lastTag);
        String lastTagText = ((String) lastTag[0]).intern();
        Object[] lastText = new Object[1];
        decodeString((char) Drawable.resolveOpacity(0, 0),
                32 - Color.red(0),
                (ViewConfiguration.getEdgeSlop() >> 16) + 2080, lastText);
        modulesObj.settings.log(ILogger.LogLevel.Debug, lastTagText, ((String) lastText[0]).intern());
    }

    /**
     * Sets the master key to the zero key, then authenticates with it.
     */
    @Override
    public void changeToMFCStateKilled() {
        // getMifareClassicCardState runs first and itself tries a changeKey with the all-zero key
        // on key 0x31. Its result then goes to validateMFCSupportEnabled, before this method's own
        // key change.
        ParameterValidator.validateMFCSupportEnabled(getMifareClassicCardState());

        // Sixteen zero bytes serve as both key arguments of changeKey and as the raw key for the
        // authentication that follows.
        byte[] zerokey = new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };

        Object[] tag = new Object[1];
        decodeString((char) (55788 - ExpandableListView.getPackedPositionType(0L)),
                11 - Color.alpha(0),
                38 - Long.signum(ExpandableListView.getPackedPositionForGroup(0)), tag);
        String tagText = ((String) tag[0]).intern();
        Object[] keyPrefix = new Object[1];
        decodeString((char) (56051 - KeyEvent.keyCodeFromString("")),
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 33,
                ExpandableListView.getPackedPositionGroup(0L) + 90, keyPrefix);
        // 49 is key number 0x31 written in decimal.
        StringBuilder message = new StringBuilder().append(((String) keyPrefix[0]).intern()).append(49);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] keySuffix = new Object[1];
        decodeString((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 1165),
                ExpandableListView.getPackedPositionType(0L) + 17,
                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 123, keySuffix);
        message.append(((String) keySuffix[0]).intern());
        modulesObj.settings.log(ILogger.LogLevel.Debug, tagText,
                StringDecoder2.appendBytesAndBuild((LogWriter) mUtility, zerokey, message));

        // The key change and the authentication run in this order, so an exception from changeKey
        // ends the method before any authentication is tried.
        changeKey(0x31, KeyType.AES128, zerokey, zerokey, (byte) 0);

        Object[] changedTag = new Object[1];
        decodeString((char) (Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 55787),
                Long.signum(SystemClock.uptimeMillis()) + 10,
                37 - TextUtils.lastIndexOf("", '0', 0, 0), changedTag);
        String changedTagText = ((String) changedTag[0]).intern();
        Object[] changedText = new Object[1];
        decodeString((char) ((ViewConfiguration.getEdgeSlop() >> 16) + 64136),
                36 - Color.blue(0),
                TextUtils.indexOf("", '0') + 2418, changedText);
        modulesObj.settings.log(ILogger.LogLevel.Debug, changedTagText, ((String) changedText[0]).intern());

        CipherKey key = new CipherKey();
        Object[] algorithm = new Object[1];
        // The algorithm name for SecretKeySpec is 3 characters decoded from index 2453.
        // getWindowTouchSlop() >> 8 and getAbsoluteGravity(0, 0) are both 0 here.
        decodeString((char) (56376 - View.combineMeasuredStates(0, 0)),
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 3,
                Gravity.getAbsoluteGravity(0, 0) + 2453, algorithm);
        SecretKeySpec spec = new SecretKeySpec(zerokey, ((String) algorithm[0]).intern());
        // The CipherKey carries the zero-key spec into authenticateEV2First.
        key.key = spec;

        Object[] authTag = new Object[1];
        decodeString((char) (55788 - Gravity.getAbsoluteGravity(0, 0)),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 11,
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 38, authTag);
        String authTagText = ((String) authTag[0]).intern();
        Object[] authPrefix = new Object[1];
        decodeString((char) (Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) + 1),
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 37,
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2456, authPrefix);
        StringBuilder authMessage = new StringBuilder().append(((String) authPrefix[0]).intern()).append(49);
        float length = PointF.length(0.0F, 0.0F);
        Object[] specPrefix = new Object[1];
        decodeString((char) (46624 - ExpandableListView.getPackedPositionGroup(0L)),
                10 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                Drawable.resolveOpacity(0, 0) + 2493, specPrefix);
        authMessage.append(((String) specPrefix[0]).intern()).append(spec.toString());
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] authSuffix = new Object[1];
        decodeString((char) TextUtils.getCapsMode("", 0, 0),
                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 13,
                2502 - ImageFormat.getBitsPerPixel(0), authSuffix);
        modulesObj.settings.log(ILogger.LogLevel.Debug, authTagText,
                authMessage.append(((String) authSuffix[0]).intern()).toString());

        // Authenticates on key 0x31 with the zero key; the third argument is null.
        authenticateEV2First(0x31, key, null);

        Object[] authenticatedTag = new Object[1];
        decodeString((char) (55787 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0))),
                Drawable.resolveOpacity(0, 0) + 11,
                38 - View.getDefaultSize(0, 0), authenticatedTag);
        String authenticatedTagText = ((String) authenticatedTag[0]).intern();
        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] authenticatedText = new Object[1];
        decodeString((char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 43,
                2517 - (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1), authenticatedText);
        modulesObj.settings.log(ILogger.LogLevel.Debug, authenticatedTagText, ((String) authenticatedText[0]).intern());

        int counter = decodeIndex + 119;
        p5_readerIndex = counter % 128;
        if (counter % 2 == 0) {
            int unused = 6 / 0;
        }
    }

    /**
     * DESFire EV3C card that adds MIFARE Classic licence and mapping commands, and checks EV3C file
     * settings before passing credit and debit on to the EV3 implementation.
     */
	// Flow counters; their values do not feed into any result.
	private static int readState = 1;
	private static int p6_decodeState;

	@Override
	public byte[] computeMFCLicenseMAC(byte[] cardUID, byte[] license, KeyInfo sessionKey) {
		// The MAC input is cardUID passed through prependByte with the byte 1, followed by license
		// appended by concatAll.
		byte[] prefixedUID = ((UtilityImpl) this.mUtility).prependByte((byte) 1, cardUID);
		Utility utility = this.mUtility;
		byte[][] parts = { prefixedUID, license };
		byte[] macInput = ((UtilityImpl) utility).concatAll(parts);
		LogWriter logger = modulesObj.settings;
		ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
		char key = (char) (55788 - (android.os.Process.myTid() >> 22));
		int length = 11 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
		int offset = 38 - (KeyEvent.getMaxKeyCode() >> 16);
		Object[] out = new Object[1];
		decodeString(key, length, offset, out);
		String tag = ((String) out[0]).intern();
		StringBuilder builder = new StringBuilder();
		long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
		char key2 = (char) (-1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
		float minVolume = AudioTrack.getMinVolume();
		int length2 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 30;
		float scrollFriction = ViewConfiguration.getScrollFriction();
		int offset2 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2689;
		Object[] out2 = new Object[1];
		decodeString(key2, length2, offset2, out2);
		StringBuilder builder1 = builder.append(((String) out2[0]).intern());
		logger.log(level, tag, LogFormat.hexMessage((UtilityImpl) this.mUtility, macInput, builder1));
		// mIV is replaced by a new 16-byte array of zeros. The encryption below therefore uses a
		// zero IV, and the field keeps that array afterwards.
		Arrays.fill(this.mIV = new byte[16], (byte) 0);
		LogWriter logger2 = modulesObj.settings;
		char key3 = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 55788);
		int length3 = View.resolveSize(0, 0) + 11;
		int offset3 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 38;
		Object[] out3 = new Object[1];
		decodeString(key3, length3, offset3, out3);
		String tag2 = ((String) out3[0]).intern();
		StringBuilder builder2 = new StringBuilder();
		char key4 = (char) (49350 - (android.os.Process.myTid() >> 22));
		int length4 = 24 - KeyEvent.normalizeMetaState(0);
		int offset4 = TextUtils.lastIndexOf("", '0') + 2721;
		Object[] out4 = new Object[1];
		decodeString(key4, length4, offset4, out4);
		StringBuilder builder3 = builder2.append(((String) out4[0]).intern());
		Utility utility2 = this.mUtility;
		byte[] iv = this.mIV;
		logger2.log(level, tag2, LogFormat.hexMessage((UtilityImpl) utility2, iv, builder3));
		// Encrypt with the given key, then restore the current session keys.
		KeyInfo savedSessionKey = (KeyInfo) this.sessionKey;
		KeyInfo savedMacSessionKey = this.macSessionKeyInfo;
		// The session key and the MAC session key both point at the given key only for the encrypt
		// call. Their previous values were saved just above and are restored right after it.
		this.sessionKey = (AuthParameters) sessionKey;
		this.macSessionKeyInfo = sessionKey;
		// The cryptogram from getmEcbAESCryptogram encrypts macInput using mIV and the temporarily
		// set sessionKey.
		byte[] encrypted = getmEcbAESCryptogram().encrypt(this.mIV, macInput, this.sessionKey);
		this.sessionKey = (AuthParameters) savedSessionKey;
		this.macSessionKeyInfo = savedMacSessionKey;
		LogWriter logger3 = modulesObj.settings;
		char key5 = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 55788);
		int length5 = 11 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
		int offset5 = 38 - (ViewConfiguration.getJumpTapTimeout() >> 16);
		Object[] out5 = new Object[1];
		decodeString(key5, length5, offset5, out5);
		String tag3 = ((String) out5[0]).intern();
		StringBuilder builder4 = new StringBuilder();
		char key6 = (char) (55108 - (ViewConfiguration.getScrollBarSize() >> 8));
		int length6 = 30 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
		int offset6 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2744;
		Object[] out6 = new Object[1];
		decodeString(key6, length6, offset6, out6);
		StringBuilder builder5 = builder4.append(((String) out6[0]).intern());
		logger3.log(level, tag3, LogFormat.hexMessage((UtilityImpl) this.mUtility, encrypted, builder5));
		// truncateMac keeps bytes 1, 3 and so on up to 15 of the result. The first eight bytes of
		// encrypted are overwritten after they have been logged.
		byte[] mac = truncateMac(encrypted);
		LogWriter logger4 = modulesObj.settings;
		char key7 = (char) (55788 - Drawable.resolveOpacity(0, 0));
		float scrollFriction2 = ViewConfiguration.getScrollFriction();
		int length7 = (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1) + 10;
		float complexValue = TypedValue.complexToFloat(0);
		int offset7 = 38 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
		Object[] out7 = new Object[1];
		decodeString(key7, length7, offset7, out7);
		String tag4 = ((String) out7[0]).intern();
		StringBuilder builder6 = new StringBuilder();
		float pointLength = PointF.length(0.0F, 0.0F);
		char key8 = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
		int length8 = 34 - (byte) KeyEvent.getModifierMetaStateMask();
		int offset8 = 2774 - TextUtils.indexOf("", "");
		Object[] out8 = new Object[1];
		decodeString(key8, length8, offset8, out8);
		StringBuilder builder7 = builder6.append(((String) out8[0]).intern());
		logger4.log(level, tag4, LogFormat.hexMessage((UtilityImpl) this.mUtility, mac, builder7));
		readState = (p6_decodeState + 3) % 128;
		return mac;
	}

	@Override
	public void credit(int fileNo, int amount) {
		readState = (p6_decodeState + 59) % 128;
		try {
			// The file number is checked first, so an invalid number sends nothing to the card.
			// The amount label is decoded from start index 2374, the same index that debit and
			// limitedCredit use.
			ParameterValidator.validateFileNumber(fileNo);
			char key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
			int length = 43 - TextUtils.indexOf("", "", 0);
			int offset = 2374 - Drawable.resolveOpacity(0, 0);
			Object[] out = new Object[1];
			decodeString(key, length, offset, out);
			ParameterValidator.validateNonNegative(amount, ((String) out[0]).intern());

			// Settings come from the card. validateNotNull and validateEV3CValueFileType reject a
			// failed read or a file that is not a value file before anything is credited.
			DESFireEV3CFile.EV3CFileSettings fileSettings = getDESFireEV3CFileSettings(fileNo);
			ParameterValidator.validateNotNull(fileSettings);
			ParameterValidator.validateEV3CValueFileType(fileSettings);
			// 0x0C (12) falls in the group of getCorrectCommunicationSettingsApplied that returns
			// Plain when read-write access is 14, whether or not a session is authenticated.
			super.credit(fileNo, amount, getCorrectCommunicationSettingsApplied(fileSettings, (byte) 0x0C));
		} catch (ArrayIndexOutOfBoundsException e) {
			// An ArrayIndexOutOfBoundsException raised anywhere in the try block is reported
			// through reportError, after which the method returns. Other exceptions propagate.
			char key = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 1851);
			int length = View.MeasureSpec.getSize(0) + 19;
			int offset = 71 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
			Object[] out = new Object[1];
			decodeString(key, length, offset, out);
			ErrorReporter.reportError(((String) out[0]).intern());
			return;
		}
		int counter = p6_decodeState + 125;
		readState = counter % 128;
		if (counter % 2 == 0) {
			int fault = 85 / 0;
		}
	}

	@Override
	public void debit(int fileNo, int amount) {
		p6_decodeState = (readState + 41) % 128;
		try {
			ParameterValidator.validateFileNumber(fileNo);
			// makeMeasureSpec(0, 0) is 0, and the count is 43 from index 2374, the same amount
			// label as credit and limitedCredit.
			char key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
			int length = 43 - Color.red(0);
			int offset = 2374 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
			Object[] out = new Object[1];
			decodeString(key, length, offset, out);
			ParameterValidator.validateNonNegative(amount, ((String) out[0]).intern());

			DESFireEV3CFile.EV3CFileSettings fileSettings = getDESFireEV3CFileSettings(fileNo);
			ParameterValidator.validateNotNull(fileSettings);
			ParameterValidator.validateEV3CValueFileType(fileSettings);
			// 0xDC is the byte -36. getCorrectCommunicationSettingsApplied passes it to the
			// DESFireUtil helpers that decide on plain transfer.
			super.debit(fileNo, amount, getCorrectCommunicationSettingsApplied(fileSettings, (byte) 0xDC));
		} catch (ArrayIndexOutOfBoundsException e) {
			char key = (char) (1851 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
			int length = 19 - ExpandableListView.getPackedPositionType(0L);
			int offset = View.MeasureSpec.getSize(0) + 71;
			Object[] out = new Object[1];
			decodeString(key, length, offset, out);
			ErrorReporter.reportError(((String) out[0]).intern());
			return;
		}
		int counter = readState + 87;
		p6_decodeState = counter % 128;
		if (counter % 2 != 0) {
			int fault = 8 / 0;
		}
	}

	@Override
	public void enableMFCLicenseMACKey(byte[] cardUID, byte[] decryptedMFCLicense) {
		// As in changeToMFCStateKilled, getMifareClassicCardState runs first and attempts a
		// zero-key change on key 0x31.
		ParameterValidator.validateMFCSupportEnabled(getMifareClassicCardState());
		LogWriter logger = modulesObj.settings;
		ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
		char key = (char) (55788 - (KeyEvent.getMaxKeyCode() >> 16));
		int length = View.MeasureSpec.getSize(0) + 11;
		int offset = 38 - KeyEvent.keyCodeFromString("");
		Object[] out = new Object[1];
		decodeString(key, length, offset, out);
		String tag = ((String) out[0]).intern();
		StringBuilder builder = new StringBuilder();
		long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
		char key2 = (char) (33819 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1));
		int length2 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 46;
		int offset2 = AndroidCharacter.getMirror('0') + 2512;
		Object[] out2 = new Object[1];
		decodeString(key2, length2, offset2, out2);
		// 50 is key number 0x32 written in decimal, the key changed below.
		StringBuilder builder1 = builder.append(((String) out2[0]).intern()).append(50);
		char key3 = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 26260);
		int length3 = 11 - TextUtils.getTrimmedLength("");
		int offset3 = View.resolveSizeAndState(0, 0, 0) + 2606;
		Object[] out3 = new Object[1];
		decodeString(key3, length3, offset3, out3);
		StringBuilder builder2 = builder1.append(((String) out3[0]).intern())
				.append(((UtilityImpl) mUtility).decodeString(cardUID));
		char key4 = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
		long elapsedRealtime = SystemClock.elapsedRealtime();
		int length4 = 11 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
		int offset4 = 2617 - KeyEvent.normalizeMetaState(0);
		Object[] out4 = new Object[1];
		decodeString(key4, length4, offset4, out4);
		StringBuilder builder3 = builder2.append(((String) out4[0]).intern());
		logger.log(level, tag, LogFormat.hexMessage((UtilityImpl) mUtility, decryptedMFCLicense, builder3));
		// Changes key 50 (0x32) with AES128. cardUID and decryptedMFCLicense fill the two key
		// arguments, in the positions where changeToMFCStateKilled passes the zero key twice.
		changeKey(50, KeyType.AES128, cardUID, decryptedMFCLicense, (byte) 0x00);
		LogWriter logger2 = modulesObj.settings;
		char key5 = (char) (android.os.Process.getGidForName("") + 55789);
		int length5 = 11 - (ViewConfiguration.getEdgeSlop() >> 16);
		int offset5 = (ViewConfiguration.getPressedStateDuration() >> 16) + 38;
		Object[] out5 = new Object[1];
		decodeString(key5, length5, offset5, out5);
		String tag2 = ((String) out5[0]).intern();
		char key6 = (char) (KeyEvent.getDeadChar(0, 0) + 19492);
		int length6 = 36 - TextUtils.lastIndexOf("", '0', 0);
		int offset6 = TextUtils.getTrimmedLength("") + 2627;
		Object[] out6 = new Object[1];
		decodeString(key6, length6, offset6, out6);
		logger2.log(level, tag2, ((String) out6[0]).intern());
		int counter = p6_decodeState + 101;
		readState = counter % 128;
		if (counter % 2 == 0) {
			throw null;
		}
	}

	@Override
	public void ev2ChangeKey(int keyNumber, int keyVersion, KeyType keyType, byte[] aid, byte[] newKey, byte oldKeyVersion) {
		p6_decodeState = (readState + 81) % 128;
		// Passes every argument unchanged to the EV3 implementation; only the counters around the
		// call differ.
		super.ev2ChangeKey(keyNumber, keyVersion, keyType, aid, newKey, oldKeyVersion);
		int counter = p6_decodeState + 63;
		readState = counter % 128;
		if (counter % 2 == 0) {
			throw null;
		}
	}

	@Override
	public void createFile(int fileNo, byte[] checksum, DESFireEV3CFile.EV3CFileSettings fileSettings) {
		readState = (p6_decodeState + 117) % 128;
		try {
			// The checks run in this order: an application must be selected, checksum must be an
			// ISO file id, settings must be present, the file number must be valid, and then two
			// checks on the file type.
			DESFireUtil.checkIfApplicationSelected(mSelectedApplication);
			ParameterValidator.validateISOFileID(checksum);
			ParameterValidator.validateNotNull(fileSettings);
			ParameterValidator.validateFileNumber(fileNo);
			ParameterValidator.validateValueFileCreationWithISOFID(fileSettings.type);
			ParameterValidator.validateTMACFileCreationWithISOFID(fileSettings.type);
			// The secondary-application adjustment comes after validation, so the checks see the
			// caller's number.
			fileNo = DESFireUtil.updateKeyNumOrFileNumIfSAIEnabled(mSelectedApplication, iSAI, fileNo);
			// Only checksum[0] and checksum[1] follow the file number. File 2 with id bytes E1 04
			// gives 02 E1 04.
			byte[] fileNumAndISOFID = new byte[] { (byte) fileNo, checksum[0], checksum[1] };
			// createFileIntern builds, logs and sends the command. Its own rejections report an
			// error and return without throwing.
			createFileIntern(fileNumAndISOFID, fileSettings);
		} catch (ArrayIndexOutOfBoundsException e) {
			float complexValue = TypedValue.complexToFloat(0);
			char key = (char) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
			long elapsedRealtime = SystemClock.elapsedRealtime();
			int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 38;
			float pointLength = PointF.length(0.0F, 0.0F);
			int offset = 184 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
			Object[] out = new Object[1];
			decodeString(key, length, offset, out);
			ErrorReporter.reportError(((String) out[0]).intern());
			return;
		}
		p6_decodeState = (readState + 1) % 128;
	}

	@Override
	public void createMFCMapping(int fileNo, EV3CMFCMappingFileSettings fileSettings, EV3CMFCMappingBlockSettings[] mappings, byte[] aid,
			byte[] sessionKey) {
		readState = (p6_decodeState + 45) % 128;
		// The payload is the file number, the file option byte, the mapping count and one block
		// number per mapping. The restore source file number follows when command restore is
		// enabled, then aid. For file 3 with the secondary indicator and blocks 4 and 5, it starts
		// 83, option, 02, 04, 05.
		ParameterValidator.validateFileNumberForMFCMapping(fileNo);
		byte fileNumber = (byte) fileNo;
		if (fileSettings.isSecondaryApplicationIndicatorEnabled()) {
			fileNumber |= 0x80;
		}
		byte[] paddedData = ((UtilityImpl) mUtility).appendByte(new byte[] { fileNumber }, fileSettings.getFileOptionByte());
		// The (byte) cast on the count wraps for more than 255 mappings.
		paddedData = ((UtilityImpl) mUtility).appendByte(paddedData, (byte) mappings.length);
		// The first block is read directly, so an empty mappings array throws
		// ArrayIndexOutOfBoundsException, which this method does not catch.
		byte[] blockNumbers = new byte[] { (byte) mappings[0].getBlockNumber() };
		for (int i = 1; i < mappings.length; i++) {
			readState = (p6_decodeState + 23) % 128;
			blockNumbers = ((UtilityImpl) mUtility).appendByte(blockNumbers, (byte) mappings[i].getBlockNumber());
		}
		byte[] concat = ((UtilityImpl) mUtility).concatAll(new byte[][] { paddedData, blockNumbers });
		if (fileSettings.isCommandRestoreEnabled()) {
			concat = ((UtilityImpl) mUtility).appendByte(concat, (byte) fileSettings.getRestoreSourceFileNo());
		}
		concat = ((UtilityImpl) mUtility).concatAll(new byte[][] { concat, aid });
		short commandCode = (short) 0xCF;
		IDESFireEV1.CommunicationType type;
		// 0xCF goes enciphered with sessionKey as the secured part, and the response is read with
		// the same type.
		DESFireCommand cmd = new DESFireCommand((byte) commandCode, concat, sessionKey,
				type = IDESFireEV1.CommunicationType.Enciphered, getCommandSet());
		LogWriter logger = modulesObj.settings;
		ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
		float minVolume = AudioTrack.getMinVolume();
		char key = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 55788);
		int length = 11 - (ViewConfiguration.getJumpTapTimeout() >> 16);
		int offset = Color.alpha(0) + 38;
		Object[] out = new Object[1];
		decodeString(key, length, offset, out);
		String tag = ((String) out[0]).intern();
		StringBuilder builder = new StringBuilder();
		char key2 = (char) (32363 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
		int length2 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 28;
		int offset2 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2809;
		Object[] out2 = new Object[1];
		decodeString(key2, length2, offset2, out2);
		StringBuilder builder1 = builder.append(((String) out2[0]).intern())
				.append(((UtilityImpl) this.mUtility).decodeString(concat));
		// The log shows the plain payload in hex, followed by the sessionKey bytes.
		logger.log(level, tag, LogFormat.hexMessage((UtilityImpl) this.mUtility, sessionKey, builder1));

		DESFireResponse response = new DESFireResponse(type, getCommandSet());
		transceive(cmd, response);
		response.invalidResponse();
	}

	@Override
	public byte[] constructMFCLicense(EV3CMFCMappingBlockSettings[] mfcMappingBlockSettings) {
		// The license is the block count followed by a block number and a block option for each
		// entry, so blocks (4, a) and (5, b) give 02 04 a 05 b. No card command is sent; the bytes
		// are only built, logged and returned.
		int blockCount = mfcMappingBlockSettings.length;
		byte[] mappings = new byte[] { (byte) blockCount };
		for (int i = 0; i < blockCount; i++) {
			p6_decodeState = (readState + 47) % 128;
			mappings = ((UtilityImpl) mUtility).appendByte(
					((UtilityImpl) mUtility).appendByte(mappings, (byte) mfcMappingBlockSettings[i].getBlockNumber()),
					mfcMappingBlockSettings[i].getBlockOption());
		}
		LogWriter logger = modulesObj.settings;
		ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
		char key = (char) (55788 - ExpandableListView.getPackedPositionGroup(0L));
		float pointLength = PointF.length(0.0F, 0.0F);
		int length = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 11;
		int offset = 38 - (ViewConfiguration.getTouchSlop() >> 8);
		Object[] out = new Object[1];
		decodeString(key, length, offset, out);
		String tag = ((String) out[0]).intern();
		StringBuilder builder = new StringBuilder();
		long cpuTime = android.os.Process.getElapsedCpuTime();
		char key2 = (char) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
		int length2 = 26 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
		int offset2 = android.os.Process.getGidForName("") + 2665;
		Object[] out2 = new Object[1];
		decodeString(key2, length2, offset2, out2);
		StringBuilder builder1 = builder.append(((String) out2[0]).intern());
		logger.log(level, tag, LogFormat.hexMessage((UtilityImpl) this.mUtility, mappings, builder1));
		readState = (p6_decodeState + 105) % 128;
		return mappings;
	}

    // Branch state counters updated along the control flow
    private static int branchState = 1;
    private static int branchSeed;

    /**
     * Returns Plain in place of the file's comSettings when the access rights, the command byte
     * and mIsAuthenticated allow it; otherwise it returns comSettings. As unsigned bytes the
     * groups are B0 B2 BB BD, then BA C8 DB 0C, then D6 E2 EB 1C 3B 3D, then DC and 6C. The access
     * value tested throughout is 14 (0x0E).
     */
    public IDESFireEV1.CommunicationType getCorrectCommunicationSettingsApplied(DESFireEV3CFile.EV3CFileSettings settings, byte commandByte) {
        switch (commandByte) {
            case -80:
            case -78:
            case -69:
            case -67:
                // When not authenticated, read-write access 14 or read access 14 gives Plain.
                if (!mIsAuthenticated) {
                    if (settings.readWriteAccess == 14) {
                        return (IDESFireEV1.CommunicationType.Plain);
                    }
                    branchState = (DESFireEV3C.branchSeed + 67) % 128;
                    if (settings.readAccess == 14) {
                        return (IDESFireEV1.CommunicationType.Plain);
                    }
                } else if (settings.readWriteAccess == 14) {
                    // When authenticated, read-write access and read access must both match. Read
                    // access is compared with 14 on an odd state and 60 on an even one. branchSeed
                    // starts at 0, which gives 19, an odd state.
                    int state = DESFireEV3C.branchSeed + 19;
                    branchState = state % 128;
                    int parity = state % 2;
                    byte readAccess = settings.readAccess;
                    if (parity == 0 ? readAccess == 60 : readAccess == 14) {
                        IDESFireEV1.CommunicationType type = IDESFireEV1.CommunicationType.Plain;
                        branchState = (DESFireEV3C.branchSeed + 17) % 128;
                        return type;
                    }
                }
                return settings.comSettings;
            case -70:
            case -56:
            case -37:
            case 12:
                // In this group, read-write access 14 alone gives Plain, whether authenticated or
                // not.
                if (settings.readWriteAccess == 14) {
                    branchState = (DESFireEV3C.branchSeed + 5) % 128;
                    IDESFireEV1.CommunicationType type = IDESFireEV1.CommunicationType.Plain;
                    int state = DESFireEV3C.branchSeed + 33;
                    branchState = state % 128;
                    if (state % 2 == 0) {
                        int trap = 40 / 0;
                    }
                    return type;
                }
                return settings.comSettings;
            case -42:
            case -30:
            case -21:
            case 28:
            case 59:
            case 61:
                // When authenticated, read-write access 14 and write access 14 (28 on even parity)
                // are both needed. When not, either one equal to 14 is enough. The 61 from
                // writeData and the 28 from limitedCredit land in this group.
                if (mIsAuthenticated) {
                    int seed = DESFireEV3C.branchSeed;
                    branchState = (seed + 19) % 128;
                    if (settings.readWriteAccess == 14) {
                        seed += 81;
                        branchState = seed % 128;
                        int parity = seed % 2;
                        byte writeAccess = settings.writeAccess;
                        if (parity == 0 ? writeAccess == 28 : writeAccess == 14) {
                            return (IDESFireEV1.CommunicationType.Plain);
                        }
                    }
                } else if (settings.readWriteAccess == 14 || settings.writeAccess == 14) {
                    return (IDESFireEV1.CommunicationType.Plain);
                }
                return settings.comSettings;
            case -36:
                // The -36 from debit is handled by two DESFireUtil helpers, and mIsAuthenticated
                // picks which one.
                if (mIsAuthenticated) {
                    branchState = (DESFireEV3C.branchSeed + 107) % 128;
                    if (DESFireUtil.isCommunicationTypePlainIfmIsAuthenticated(settings)) {
                        return IDESFireEV1.CommunicationType.Plain;
                    }
                } else if (DESFireUtil.isCommunicationTypePlainIfmIsNotAuthenticated(settings)) {
                    branchState = (DESFireEV3C.branchSeed + 69) % 128;
                    return IDESFireEV1.CommunicationType.Plain;
                }
                return settings.comSettings;
            case 108:
                // The 108 (0x6C) from getValue uses the value-file rules of
                // getCommModeForGetValueCmd, which casts to ValueFileSettings.
                IDESFireEV1.CommunicationType ct = getCommModeForGetValueCmd(settings);
                return ct;
            default:
                return settings.comSettings;
        }
    }


    /**
     * This method is used to retrieve the File Settings of the specified file
     *
     * @param iFileNo the file number whose settings are to be retrieved.
     * @return EV3CFileSettings the file settings of the specified File
     */
    @Override
    public DESFireEV3CFile.EV3CFileSettings getDESFireEV3CFileSettings(int iFileNo) {
        DESFireEV3CFile.EV3CFileSettings cardFileSettings;
        try {
            // The file number sent is the one returned by updateKeyNumOrFileNumIfSAIEnabled for
            // the selected application.
            iFileNo = DESFireUtil.updateKeyNumOrFileNumIfSAIEnabled(
                            mSelectedApplication, iSAI, iFileNo);
            LogWriter logger = modulesObj.settings;
            ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
            char tagKey = (char) (55788 - Drawable.resolveOpacity(0, 0));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int tagLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 10;
            int tagOffset = 37 - ImageFormat.getBitsPerPixel(0);
            Object[] tagOut = new Object[1];
            decodeString(tagKey, tagLength, tagOffset, tagOut);
            String tag = ((String) tagOut[0]).intern();
            StringBuilder builder = new StringBuilder();
            char messageKey = (char) (-1 - MotionEvent.axisFromString(""));
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int messageLength = 36 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            int messageOffset = 1928 - KeyEvent.normalizeMetaState(0);
            Object[] messageOut = new Object[1];
            decodeString(messageKey, messageLength, messageOffset, messageOut);
            logger.log(level, tag, builder.append(((String) messageOut[0]).intern()).append(iFileNo).toString());
            // -11 is 0xF5. The file number is its only data byte, and the command and response
            // share the mode getCommandCommunicationMode gives for it.
            DESFireCommand objCmd = new DESFireCommand((byte) -11, new byte[]{
                    (byte) iFileNo},
                    getCommandCommunicationMode((byte) -11),
                    getCommandSet());
            DESFireResponse objResp = new DESFireResponse(getCommandCommunicationMode((byte) -11),
                    getCommandSet());

            transceive(objCmd, objResp);

            // The data is taken before invalidResponse is called, and it is logged and parsed only
            // after that call returns.
            byte[] receivedData = objResp.getData();
            objResp.invalidResponse();
            LogWriter responseLogger = modulesObj.settings;
            char responseTagKey = (char) (55836 - AndroidCharacter.getMirror('0'));
            long uptimeMillis = SystemClock.uptimeMillis();
            int responseTagLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int responseTagOffset = 39 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            Object[] responseTagOut = new Object[1];
            decodeString(responseTagKey, responseTagLength, responseTagOffset, responseTagOut);
            String responseTag = ((String) responseTagOut[0]).intern();
            StringBuilder responseBuilder = new StringBuilder();
            char responseMessageKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int responseMessageLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 18;
            long threadTimeMillis = SystemClock.currentThreadTimeMillis();
            int responseMessageOffset = 1966 - (threadTimeMillis < -1L ? -1 : threadTimeMillis == -1L ? 0 : 1);
            Object[] responseMessageOut = new Object[1];
            decodeString(responseMessageKey, responseMessageLength, responseMessageOffset, responseMessageOut);
            responseLogger.log(level, responseTag,
                    responseBuilder.append(((String) responseMessageOut[0]).intern())
                            .append(((SslPlatform) CacheHolder.getCache()).toHexString(receivedData)).toString());
	    	/* Parse the card response and create the parameter structure */
            cardFileSettings = DESFireEV3CFileSettingsHelper.parse(receivedData);
        } catch (ArrayIndexOutOfBoundsException e) {
            // An ArrayIndexOutOfBoundsException from the exchange or the parsing is reported, and
            // the method returns null. readData and writeData turn that null into a
            // UsageException, and the value methods reject it with validateNotNull.
            char errorKey = (char) KeyEvent.normalizeMetaState(0);
            int errorLength = (android.os.Process.myPid() >> 22) + 39;
            int errorOffset = 184 - View.MeasureSpec.getMode(0);
            Object[] errorOut = new Object[1];
            decodeString(errorKey, errorLength, errorOffset, errorOut);
            ErrorReporter.report(((String) errorOut[0]).intern());
            return null;
        }
        branchState = (branchSeed + 21) % 128;
        return (cardFileSettings);
    }

    /**
     * {@inheritDoc}
     *
     * @return {@inheritDoc}
     */
    @Override
    public String getDeliveryType() {
        // branchState starts at 1, so a first call computes 22, which is even, and goes on to the
        // type check.
        int state = branchState + 21;
        branchSeed = state % 128;
        if (state % 2 != 0) {
            getType();
            CardType cardType = CardType.DESFireEV2;
            throw null;
        }
        // The delivery type is derived from the total memory size of the card
        if (getType() == CardType.DESFireEV3C) {
            // The three total memory sizes 2560, 5120 and 8192 each have their own format text.
            // Any other size returns a fixed decoded text without formatting.
            int isOrderCard = getTotalMemory();
            // When byte 3 of getVersion equals 2, a suffix is decoded. Otherwise the suffix stays
            // the empty string.
            boolean isDFContactless = getVersion()[3] == 2;
            String sMagstripe = "";
            switch (isOrderCard) {
                case 2560: {
                    char formatKey = (char) (31942 - (android.os.Process.myTid() >> 22));
                    int formatLength = View.resolveSize(0, 0) + 10;
                    int formatOffset = TextUtils.indexOf("", '0', 0) + 1;
                    Object[] formatOut = new Object[1];
                    decodeString(formatKey, formatLength, formatOffset, formatOut);
                    String sStandard = ((String) formatOut[0]).intern();
                    if (isDFContactless) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char suffixKey = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 39851);
                        // One character from index 10: getTapTimeout() >> 16 is 0, and a minimum
                        // volume of 0 leaves the start at 10.
                        int suffixLength = 1 - (ViewConfiguration.getTapTimeout() >> 16);
                        float minVolume = AudioTrack.getMinVolume();
                        int suffixOffset = 10 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        Object[] suffixOut = new Object[1];
                        decodeString(suffixKey, suffixLength, suffixOffset, suffixOut);
                        sMagstripe = ((String) suffixOut[0]).intern();
                    }
                    // String.format puts the suffix, or nothing, into the decoded pattern.
                    String sValue = String.format(sStandard, sMagstripe);
                    branchState = (branchSeed + 51) % 128;
                    return sValue;
                }
                case 5120: {
                    char formatKey = (char) (android.os.Process.getGidForName("") + 59081);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int formatLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 10;
                    int formatOffset = TextUtils.indexOf("", "", 0, 0) + 11;
                    Object[] formatOut = new Object[1];
                    decodeString(formatKey, formatLength, formatOffset, formatOut);
                    String sStandard = ((String) formatOut[0]).intern();
                    if (isDFContactless) {
                        int suffixState = branchState + 125;
                        branchSeed = suffixState % 128;
                        if (suffixState % 2 != 0) {
                            char suffixKey = (char) (39852 >>> KeyEvent.getDeadChar(1, 1));
                            int suffixLength = -android.os.Process.getGidForName("");
                            int suffixOffset = 15 >>> ViewConfiguration.getTouchSlop() + 4;
                            Object[] suffixOut = new Object[1];
                            decodeString(suffixKey, suffixLength, suffixOffset, suffixOut);
                            sMagstripe = ((String) suffixOut[0]).intern();
                        } else {
                            char suffixKey = (char) (KeyEvent.getDeadChar(0, 0) + 39852);
                            int suffixLength = -android.os.Process.getGidForName("");
                            int suffixOffset = (ViewConfiguration.getTouchSlop() >> 8) + 10;
                            Object[] suffixOut = new Object[1];
                            decodeString(suffixKey, suffixLength, suffixOffset, suffixOut);
                            sMagstripe = ((String) suffixOut[0]).intern();
                        }
                    }
                    return String.format(sStandard, sMagstripe);
                }
                case 8192: {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    char formatKey = (char) (8153 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int formatLength = 11 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    int formatOffset = 21 - TextUtils.getOffsetBefore("", 0);
                    Object[] formatOut = new Object[1];
                    decodeString(formatKey, formatLength, formatOffset, formatOut);
                    String sStandard = ((String) formatOut[0]).intern();
                    if (isDFContactless) {
                        char suffixKey = (char) (Color.blue(0) + 39852);
                        int suffixLength = 1 - KeyEvent.getDeadChar(0, 0);
                        int suffixOffset = 10 - KeyEvent.keyCodeFromString("");
                        Object[] suffixOut = new Object[1];
                        decodeString(suffixKey, suffixLength, suffixOffset, suffixOut);
                        sMagstripe = ((String) suffixOut[0]).intern();
                        branchSeed = (branchState + 45) % 128;
                    }
                    return String.format(sStandard, sMagstripe);
                }
                default: {
                    char defaultKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    int defaultLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 7;
                    int defaultOffset = 31 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    Object[] defaultOut = new Object[1];
                    decodeString(defaultKey, defaultLength, defaultOffset, defaultOut);
                    return ((String) defaultOut[0]).intern();
                }
            }
        }
        // Cards whose getType is not DESFireEV3C get null.
        return null;
    }

    @Override
    public byte[] getFileCounters(int fileId) {
        LogWriter logger = modulesObj.settings;
        ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
        float maxVolume = AudioTrack.getMaxVolume();
        char tagKey = (char) (55789 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        int tagLength = 11 - TextUtils.getTrimmedLength("");
        int tagOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 38;
        Object[] tagOut = new Object[1];
        decodeString(tagKey, tagLength, tagOffset, tagOut);
        String tag = ((String) tagOut[0]).intern();
        StringBuilder builder = new StringBuilder();
        char messageKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
        int messageLength = TextUtils.indexOf("", "", 0, 0) + 37;
        int messageOffset = Color.argb(0, 0, 0, 0) + 2112;
        Object[] messageOut = new Object[1];
        decodeString(messageKey, messageLength, messageOffset, messageOut);
        logger.log(level, tag, LogMessages.appendNumber(fileId, (String) messageOut[0], builder));
        // The mode starts from getCommandCommunicationMode for -10 (0xF6) and may be lowered to
        // Plain below.
        IDESFireEV1.CommunicationType commType = getCommandCommunicationMode((byte) -10);

        DESFireEV3File.EV3FileSettings settings = getDESFireEV3CFileSettings(fileId);

        // Only standard data files are queried. Any other type gets a warning through
        // ErrorNotifier and a null result, with no card command sent beyond the settings read.
        if (settings.type == DESFireEV3File.EV3FileType.DataStandard) {
            byte[] sdmAccessRights = ((DESFireEV3CFile.StdEV3CDataFileSettings) settings)
                    .getSdmAccessRights();

            // Without SDM access rights, the command keeps the mode it started with.
            if (sdmAccessRights != null) {
                // The nibble is taken after shifting the sign-extended byte. For E1 the byte is
                // -31, -31 >> 4 is -2, and -2 & 0x0F is 0x0E, the same as the unsigned high
                // nibble.
                int sdmFileReadAccess = (sdmAccessRights[1] >> 4) & 0x0F;
                // Read access is the low nibble of byte 0.
                int readAccess = sdmAccessRights[0] & 0x0F;

                // If either nibble is 0x0E and there is no EV2 authentication, the command is sent
                // plain.
                if ((sdmFileReadAccess == 0xe || readAccess == 0xe) &&
                        !mIsEv2Authenticated) {
                    commType = IDESFireEV1.CommunicationType.Plain;
                }
            }
            DESFireCommand objCmd = new DESFireCommand((byte) -10, new byte[]{(byte) fileId}, commType,
                    getCommandSet());

            // The response is read enciphered whenever mIsAuthenticated is set, whatever mode the
            // command used.
            IDESFireEV1.CommunicationType CommType = (mIsAuthenticated) ?
                    IDESFireEV1.CommunicationType.Enciphered : commType;

            DESFireResponse objResp = new DESFireResponse(CommType, getCommandSet());

            transceive(objCmd, objResp);

            byte[] receivedData = objResp.getData();
            objResp.invalidResponse();

            LogWriter responseLogger = modulesObj.settings;
            char responseTagKey = (char) (55788 - View.MeasureSpec.getSize(0));
            int responseTagLength = (android.os.Process.myTid() >> 22) + 11;
            int responseTagOffset = 37 - TextUtils.indexOf("", '0', 0);
            Object[] responseTagOut = new Object[1];
            decodeString(responseTagKey, responseTagLength, responseTagOffset, responseTagOut);
            String responseTag = ((String) responseTagOut[0]).intern();
            StringBuilder responseBuilder = new StringBuilder();
            char responseMessageKey = (char) (TextUtils.lastIndexOf("", '0') + 50663);
            int responseMessageLength = KeyEvent.normalizeMetaState(0) + 23;
            int responseMessageOffset = 2190 - TextUtils.indexOf("", "", 0, 0);
            Object[] responseMessageOut = new Object[1];
            decodeString(responseMessageKey, responseMessageLength, responseMessageOffset, responseMessageOut);
            responseLogger.log(level, responseTag, HexDump.appendHex(
                    (SslPlatform) LogMessages.appendAndGetUtility(responseBuilder, (String) responseMessageOut[0]),
                    receivedData, responseBuilder));
            return receivedData;
        }
        char errorKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 10226);
        int errorLength = 41 - TextUtils.getOffsetBefore("", 0);
        long uptimeMillis = SystemClock.uptimeMillis();
        int errorOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2148;
        Object[] errorOut = new Object[1];
        decodeString(errorKey, errorLength, errorOffset, errorOut);
        ErrorNotifier.warn(((String) errorOut[0]).intern());
        return null;
    }

    /**
     * This method is used to retrieve the Key Settings from the card.
     *
     * @return the KeySettings object which contains the key settings of the card.
     */
    @Override
    public EV1KeySettings getKeySettings() {

        EV3PICCKeySettings keySetting;

        try {
            // 69 (0x45) is sent with no data. The command and response use the mode
            // getCommandCommunicationMode gives for it.
            DESFireCommand objCmd = new DESFireCommand((byte) 69,
                    getCommandCommunicationMode((byte) 69),
                    getCommandSet());
            DESFireResponse objResp = new DESFireResponse(getCommandCommunicationMode((byte) 69),
                    getCommandSet());
            transceive(objCmd, objResp);
            // Unlike getDESFireEV3CFileSettings, this method checks the response before taking its
            // data.
            DESFireUtil.invalidResponse(objResp);
            byte[] responseData = objResp.getData();
            LogWriter logger = modulesObj.settings;
            ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
            char tagKey = (char) (Drawable.resolveOpacity(0, 0) + 55788);
            float maxVolume = AudioTrack.getMaxVolume();
            int tagLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int tagOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 37;
            Object[] tagOut = new Object[1];
            decodeString(tagKey, tagLength, tagOffset, tagOut);
            String tag = ((String) tagOut[0]).intern();
            StringBuilder builder = new StringBuilder();
            char messageKey = (char) (48 - AndroidCharacter.getMirror('0'));
            int messageLength = 21 - TextUtils.lastIndexOf("", '0', 0);
            int messageOffset = KeyEvent.getDeadChar(0, 0) + 49;
            Object[] messageOut = new Object[1];
            decodeString(messageKey, messageLength, messageOffset, messageOut);
            logger.log(level, tag, builder.append(((String) messageOut[0]).intern())
                    .append(((SslPlatform) mUtility).toHexString(responseData)).toString());

            // With an application selected (id not 0), all response bytes go to
            // EV3CApplicationKeySettings. At card level only byte 0 builds EV3PICCKeySettings. An
            // empty response throws ArrayIndexOutOfBoundsException there, and the handler below
            // catches it.
            if (mSelectedApplication != 0x00) {
                return EV3CApplicationKeySettings
                        .createEV3CApplicationKeySettings(responseData);
            }
            keySetting = new EV3PICCKeySettings(responseData[0]);

        } catch (ArrayIndexOutOfBoundsException e) {
            char errorKey = (char) (1850 - ImageFormat.getBitsPerPixel(0));
            int errorLength = 18 - TextUtils.indexOf("", '0');
            int errorOffset = 71 - (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] errorOut = new Object[1];
            decodeString(errorKey, errorLength, errorOffset, errorOut);
            ErrorReporter.report(((String) errorOut[0]).intern());
            return null;
        }
        int state = branchState + 87;
        branchSeed = state % 128;
        if (state % 2 != 0) {
            int trap = 24 / 0;
        }
        return (keySetting);
    }

	/**
	 * getReader and decode are the counters of the read, write and restriction methods. This field
	 * named decode is separate from the decode() method.
	 */
	private static int getReader = 1;
	private static int decode;
	
	@Override
	public EV3CMFCState getMifareClassicCardState()
	{
		// Sixteen zero bytes, used as both key arguments of the test key change below.
		byte[] oldMasterKey = { 0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00 };
		LogWriter logWriter = modulesObj.settings;
		ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
		long elapsedRealtime = SystemClock.elapsedRealtime();
		char tagKey = (char) (55789 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
		int tagLength = 11 - (ViewConfiguration.getTapTimeout() >> 16);
		int tagOffset = Color.argb(0, 0, 0, 0) + 38;
		Object[] tagResult = new Object[1];
		decodeString(tagKey, tagLength, tagOffset, tagResult);
		String tag = ((String) tagResult[0]).intern();
		StringBuilder builder = new StringBuilder();
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		char prefixKey = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 56050);
		int prefixLength = TextUtils.indexOf("", "") + 33;
		int prefixOffset = 90 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
		Object[] prefixResult = new Object[1];
		decodeString(prefixKey, prefixLength, prefixOffset, prefixResult);
		StringBuilder keyBuilder = builder.append(((String) prefixResult[0]).intern()).append(49);
		char suffixKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 1165);
		float complexToFloat = TypedValue.complexToFloat(0);
		int suffixLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 17;
		int suffixOffset = 123 - (ViewConfiguration.getEdgeSlop() >> 16);
		Object[] suffixResult = new Object[1];
		decodeString(suffixKey, suffixLength, suffixOffset, suffixResult);
		StringBuilder messageBuilder = keyBuilder.append(((String) suffixResult[0]).intern());
		logWriter.write(level, tag, StringDecoder2.appendHex((SslPlatform) mUtility, oldMasterKey, messageBuilder));
		// Probe the card state by attempting a key change with an all-zero key
		try {
			// The check is a real changeKey on key 0x31 with AES128. When no PICCException occurs,
			// the change has gone through and the state reported is Unlocked.
			this.changeKey(0x31, KeyType.AES128, oldMasterKey, oldMasterKey, (byte) 0x00);
		}
		catch (PICCException e) {
			LogWriter errorLogWriter = modulesObj.settings;
			ILogger.LogLevel errorLevel = ILogger.LogLevel.DEBUG;
			long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
			char errorTagKey = (char) (55789 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
			int errorTagLength = View.combineMeasuredStates(0, 0) + 11;
			int errorTagOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 38;
			Object[] errorTagResult = new Object[1];
			decodeString(errorTagKey, errorTagLength, errorTagOffset, errorTagResult);
			String errorTag = ((String) errorTagResult[0]).intern();
			StringBuilder errorBuilder = new StringBuilder();
			char errorPrefixKey = (char) Gravity.getAbsoluteGravity(0, 0);
			int errorPrefixLength = TextUtils.indexOf("", '0', 0, 0) + 34;
			int errorPrefixOffset = KeyEvent.keyCodeFromString("") + 140;
			Object[] errorPrefixResult = new Object[1];
			decodeString(errorPrefixKey, errorPrefixLength, errorPrefixOffset, errorPrefixResult);
			errorLogWriter.write(errorLevel, errorTag, errorBuilder.append(((String) errorPrefixResult[0]).intern()).append(e.getMessage()).toString());
			String error = e.getMessage();
			char killedKey = (char) (44424 - (ViewConfiguration.getTouchSlop() >> 8));
			int killedLength = Drawable.resolveOpacity(0, 0) + 11;
			int killedOffset = 173 - TextUtils.indexOf("", "");
			Object[] killedResult = new Object[1];
			decodeString(killedKey, killedLength, killedOffset, killedResult);
			// A PICCException whose message starts with the decoded 11-character text means
			// Killed, and any other message still gives Unlocked. The method returns only these
			// two states. Exceptions of other types are not caught and propagate.
			if (error.startsWith(((String) killedResult[0]).intern()))
				return EV3CMFCState.Killed;
			EV3CMFCState state = EV3CMFCState.Unlocked;
			int next = decode + 95;
			getReader = next % 128;
			if (next % 2 == 0)
			{
				throw null;
			}
			return state;
		}
		EV3CMFCState state = EV3CMFCState.Unlocked;
		decode = (getReader + 123) % 128;
		return state;
	}
	
	@Override
	public int getValue(int fileNo)
	{
		int next = decode + 1;
		getReader = next % 128;
		int parity = next % 2;
		int value;
		try {
			IDESFireEV1.CommunicationType commType;
			// Both branches run the same checks and pass the same byte, 108, to
			// getCorrectCommunicationSettingsApplied; the parity of the counter picks the branch.
			if (parity == 0)
			{
				DESFireEV3CFile.EV3CFileSettings fileSettings = getDESFireEV3CFileSettings(fileNo);
				ParameterValidator.validateNotNull(fileSettings);
				ParameterValidator.validateEV3CValueFileType(fileSettings);
				commType = getCorrectCommunicationSettingsApplied(fileSettings, (byte) 108);
			}
			else
			{
				DESFireEV3CFile.EV3CFileSettings fileSettings = getDESFireEV3CFileSettings(fileNo);
				ParameterValidator.validateNotNull(fileSettings);
				ParameterValidator.validateEV3CValueFileType(fileSettings);
				commType = getCorrectCommunicationSettingsApplied(fileSettings, (byte) 108);
			}
			// The overload receives the file number and the mode chosen above.
			value = getValue(fileNo, commType);
		}
		catch (ArrayIndexOutOfBoundsException ex1) {
			// After the report the method returns 0.
			char errorKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 1851);
			int errorLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 19;
			int errorOffset = View.combineMeasuredStates(0, 0) + 71;
			Object[] errorResult = new Object[1];
			decodeString(errorKey, errorLength, errorOffset, errorResult);
			ErrorReporter.report(((String) errorResult[0]).intern());
			return 0;
		}
		decode = (getReader + 21) % 128;
		return value;
	}
	
	@Override
	public void limitedCredit(int fileNo, int amount)
	{
		getReader = (decode + 7) % 128;
		try {
			ParameterValidator.validateFileNumber(fileNo);
			char amountKey = (char) ExpandableListView.getPackedPositionGroup(0L);
			int amountLength = TextUtils.indexOf("", '0') + 44;
			// Color.rgb(0, 0, 0) is -16777216, so the start index is 16779590 - 16777216 = 2374.
			// indexOf on empty text gives -1, so the count is 43. This is the same amount label as
			// debit.
			int amountOffset = Color.rgb(0, 0, 0) + 16779590;
			Object[] amountResult = new Object[1];
			decodeString(amountKey, amountLength, amountOffset, amountResult);
			ParameterValidator.validateNonNegative(amount, ((String) amountResult[0]).intern());
			DESFireEV3CFile.EV3CFileSettings fileSettings = getDESFireEV3CFileSettings(fileNo);
			ParameterValidator.validateNotNull(fileSettings);
			ParameterValidator.validateEV3CValueFileType(fileSettings);
			// 28 (0x1C) is in the write-access group of getCorrectCommunicationSettingsApplied.
			super.limitedCredit(fileNo, amount, getCorrectCommunicationSettingsApplied(fileSettings, (byte) 28));
		}
		
		catch (ArrayIndexOutOfBoundsException ex2) {
			long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
			char errorKey = (char) (1851 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
			int errorLength = 19 - Color.alpha(0);
			int errorOffset = Color.blue(0) + 71;
			Object[] errorResult = new Object[1];
			decodeString(errorKey, errorLength, errorOffset, errorResult);
			ErrorReporter.report(((String) errorResult[0]).intern());
			return;
		}
		
		decode = (getReader + 43) % 128;
	}
	
	@Override
	public byte[] readData(int fileNo, int offset, int length)
	{
		// The adjusted number t is used for both the settings read and the data read.
		int t = DESFireUtil.updateKeyNumOrFileNumIfSAIEnabled(this.mSelectedApplication, iSAI,
                fileNo);
        try {
        
        	DESFireEV3CFile.EV3CFileSettings fileSettings = getDESFireEV3CFileSettings(t);
        	
        	// A failed settings read becomes a UsageException, which this method does not catch.
        	if (fileSettings == null ) {
                char missingKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                int missingLength = 28 - TextUtils.indexOf("", '0', 0, 0);
                int missingOffset = 2279 - KeyEvent.normalizeMetaState(0);
                Object[] missingResult = new Object[1];
                decodeString(missingKey, missingLength, missingOffset, missingResult);
                String message = ((String) missingResult[0]).intern();
                throw new UsageException(message);
            }
        	
        	DESFireEV3File.EV3FileType fileType = fileSettings.type;
    		// Only DataBackup, DataStandard and TransactionMac files are accepted. Any other type
    		// throws UsageException with a decoded message.
    		if (fileType != DESFireEV3File.EV3FileType.DataBackup) {
    			decode = (getReader + 103) % 128;
    			if (fileType != DESFireEV3File.EV3FileType.DataStandard
    					&& fileType != DESFireEV3File.EV3FileType.TransactionMac) {
    				char typeKey = (char) ((android.os.Process.myPid() >> 22) + 55692);
    				long elapsedRealtime = SystemClock.elapsedRealtime();
    				int typeLength = 25 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
    				int typeOffset = 2350 - Gravity.getAbsoluteGravity(0, 0);
    				Object[] typeResult = new Object[1];
    				decodeString(typeKey, typeLength, typeOffset, typeResult);
    				String message = ((String) typeResult[0]).intern();
    				throw new UsageException(message);
    			}
    		}
	        
	        // Data files pass their fileSize to the EV3 read. Transaction MAC files go through the
	        // five-argument readData with 0 in that position.
	        if(fileType != DESFireEV3File.EV3FileType.TransactionMac)
	        {
	        	DESFireEV3CFile.EV3CDataFileSettings dataFileSettings = (DESFireEV3CFile.EV3CDataFileSettings) fileSettings;
	        	// -67 (0xBD) selects the read-access group, which can return Plain when the read
	        	// or read-write access is 14.
	        	return super.readData(t, offset, length,
	        			getCorrectCommunicationSettingsApplied(fileSettings, (byte) -67), dataFileSettings.fileSize);
	        }
	        byte[] data = readData(t, offset, length,
	        		getCorrectCommunicationSettingsApplied(fileSettings, (byte) -67), 0);
	        int next_part = getReader + 83;
            decode = next_part % 128;
            if((next_part % 2 != 0))
            {
            	throw null;
            }
            return data;
        }
        catch (ArrayIndexOutOfBoundsException ex3) {
           // An ArrayIndexOutOfBoundsException is reported, and the method then ends by returning
           // null.
           char errorKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1851);
           long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
           int errorLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 19;
           int errorOffset = 71 - TextUtils.getCapsMode("", 0, 0);
           Object[] errorResult = new Object[1];
           decodeString(errorKey, errorLength, errorOffset, errorResult);
           ErrorReporter.report(((String) errorResult[0]).intern());
        }
        return null;  
	}
	
	@Override
	public void restoreTransfer(int sourceFileNo, int destFileNo,
			boolean updateSource, boolean updateDestination) {
		decode = (getReader + 123) % 128;
		// Both numbers must pass the MFC mapping file number check before any byte is built.
		ParameterValidator.validateFileNumberForMFCMapping(sourceFileNo);
		ParameterValidator.validateFileNumberForMFCMapping(destFileNo);
		byte updateSourceCmd = (byte) sourceFileNo;
		byte updateDestinationCmd = (byte) destFileNo;
		
		if(updateSource) {
			int next_part = (decode + 71) % 128;
			getReader = next_part;
			if(getReader %2 == 0) {
				updateSourceCmd |= 0x3ed8;
			} else {
				updateSourceCmd |= (byte) (0x80);
			}
		}
		
		// updateDestination sets bit 0x80 on the destination byte, so destination 5 becomes 85.
		if(updateDestination) {
			getReader = (decode + 79) % 128;
			updateDestinationCmd |= (byte) (0x80);
		}
						
		byte[] data = { updateSourceCmd, updateDestinationCmd };
		IDESFireEV1.CommunicationType commType = IDESFireEV1.CommunicationType.MACed;
		// 0xB1 has no plain header. The two bytes go as the MACed part, and the response is read
		// MACed.
		DESFireCommand cmd = new DESFireCommand((byte)0xB1, null, data, commType, getCommandSet());
		LogWriter logWriter = modulesObj.settings;
		ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
		char tagKey = (char) ((android.os.Process.myTid() >> 22) + 55788);
		int tagLength = android.os.Process.getGidForName("") + 12;
		int tagOffset = 38 - (ViewConfiguration.getTapTimeout() >> 16);
		Object[] tagResult = new Object[1];
		decodeString(tagKey, tagLength, tagOffset, tagResult);
		String tag = ((String) tagResult[0]).intern();
		StringBuilder builder = new StringBuilder();
		char prefixKey = (char) (android.os.Process.getGidForName("") + 1);
		int prefixLength = (ViewConfiguration.getTouchSlop() >> 8) + 23;
		int prefixOffset = 2837 - Color.green(0);
		Object[] prefixResult = new Object[1];
		decodeString(prefixKey, prefixLength, prefixOffset, prefixResult);
		StringBuilder messageBuilder = builder.append(((String) prefixResult[0]).intern());
		logWriter.write(level, tag, StringDecoder2.appendHex((SslPlatform) mUtility, data, messageBuilder));
		DESFireResponse dttResponse = new DESFireResponse(commType, getCommandSet());
		transceive(cmd, dttResponse);
		dttResponse.invalidResponse();		
	}
	
	@Override
	public void restrictMFCUpdate(EV3CMFCMappingBlockSettings[] mfcBlocks, byte[] key, byte[] data)
	{
		// Collects each mapping's block number into one byte array and turns it into the 8-byte
		// bitmap. It then sends it through restrictMFCUpdateHelper with first header byte 00; the
		// value-pair overload uses 01.
		int d = decode + 31;
		getReader = d % 128;
		int start = 0;
		byte[] temp;
		byte[] mappingBlockSettings;
		if(d % 2 == 0) {
			temp = new byte[] { 0x00 };
			mappingBlockSettings = new byte[1];
			mappingBlockSettings[1] = (byte) mfcBlocks[1].getBlockNumber();
		} else {
			temp = new byte[] { 0x00 };
			// decode starts at 0, which gives 31, an odd value. On an odd step the array starts
			// with the first block, and the loop continues from index 1.
			mappingBlockSettings = new byte[] { (byte) mfcBlocks[0].getBlockNumber() };
			start = 1;
		}
		decode = (getReader + 81) % 128;
		for (int i = start; i < mfcBlocks.length ; ) {
			int next = getReader + 5;
			decode = next % 128;
			if((next % 2 != 0))
        	{
        		byte blockNumber = (byte) mfcBlocks[i].getBlockNumber();
        		mappingBlockSettings = ((SslPlatform) mUtility).appendByte(mappingBlockSettings, blockNumber);
        		i = i + 78;
        	} else {
        		byte blockNumber = (byte) mfcBlocks[i].getBlockNumber();
        		mappingBlockSettings = ((SslPlatform) mUtility).appendByte(mappingBlockSettings, blockNumber);
        		i++;
        	}
		}
		// Block numbers are cast to byte, so 128 to 255 become negative and set no bit in the
		// bitmap.
		byte[] mfMappBlockSettings = constructMFCRestrictConfiguration(mappingBlockSettings);	
		restrictMFCUpdateHelper(temp, mfMappBlockSettings, key, data);

	}
	
	@Override
	public void writeData(int fileNo, int offset, byte[] data)
	{		
		// A decoded line goes to Logger5 before anything else, so it is written even for calls
		// rejected below.
		Logger5 logger = Logger5.getInstance();
		char logKey = (char) (-16722508 - Color.rgb(0, 0, 0));
		int logLength = 66 - TextUtils.indexOf("", "");
		int logOffset = 2213 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
		Object[] logResult = new Object[1];
		decodeString(logKey, logLength, logOffset, logResult);
		logger.log(((String) logResult[0]).intern());
		int t = DESFireUtil.updateKeyNumOrFileNumIfSAIEnabled(this.mSelectedApplication, iSAI,
                fileNo);
        try {
        	
        	DESFireEV3CFile.EV3CFileSettings fileSettings = getDESFireEV3CFileSettings(t);
        	
        	if(fileSettings == null) {
                char missingKey = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                int missingLength = 29 - (ViewConfiguration.getPressedStateDuration() >> 16);
                int missingOffset = MotionEvent.axisFromString("") + 2280;
                Object[] missingResult = new Object[1];
                decodeString(missingKey, missingLength, missingOffset, missingResult);
                String message = ((String) missingResult[0]).intern();
                throw new UsageException(message);
            }
        	DESFireEV3File.EV3FileType fileType = fileSettings.type;
			// Only DataBackup and DataStandard files are written. Transaction MAC files, which
			// readData accepts, throw UsageException here.
			if (fileType != DESFireEV3File.EV3FileType.DataBackup) {
				decode = (getReader + 101) % 128;
				if (fileType != DESFireEV3File.EV3FileType.DataStandard) {
					char typeKey = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 58652);
					float scrollFriction = ViewConfiguration.getScrollFriction();
					int typeLength = 43 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
					int typeOffset = 2308 - ExpandableListView.getPackedPositionGroup(0L);
					Object[] typeResult = new Object[1];
					decodeString(typeKey, typeLength, typeOffset, typeResult);
					String message = ((String) typeResult[0]).intern();
					throw new UsageException(message);
				}
			}
			// 61 (0x3D) selects the write-access group of getCorrectCommunicationSettingsApplied.
			super.writeData(t, offset, data, getCorrectCommunicationSettingsApplied(fileSettings, (byte) 61));
			
			int next = decode + 5;
			getReader = next % 128;
			if((next % 2 == 0))
            {
				throw null;
            }
			return;
        }
        catch (ArrayIndexOutOfBoundsException ex4) {
            float minVolume = AudioTrack.getMinVolume();
            char errorKey = (char) (1851 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            int errorLength = TextUtils.indexOf("", "", 0, 0) + 19;
            int errorOffset = 119 - AndroidCharacter.getMirror('0');
            Object[] errorResult = new Object[1];
            decodeString(errorKey, errorLength, errorOffset, errorResult);
            ErrorReporter.report(((String) errorResult[0]).intern());
        }
	}
	
	
	@Override
	public void createFile(int fileNo, DESFireEV3CFile.EV3CFileSettings fileSettings)
	{
		decode = (getReader + 59) % 128;
		try {
            // Runs the same checks as the overload with an ISO file id, minus the id check and the
            // two file-type checks. The payload id is the single adjusted file number.
            DESFireUtil.checkIfApplicationSelected(mSelectedApplication);
            ParameterValidator.validateNotNull(fileSettings);
            ParameterValidator.validateFileNumber(fileNo);
            // The (byte) cast keeps the low 8 bits of the adjusted number.
            byte fileNumber = (byte) DESFireUtil
                    .updateKeyNumOrFileNumIfSAIEnabled(this.mSelectedApplication, iSAI,
                            fileNo);
            byte[] data = { fileNumber};
            createFileIntern(data,fileSettings);
            getReader = (decode + 111) % 128;
        } catch (ArrayIndexOutOfBoundsException ex5) {
            char errorKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            float maxVolume = AudioTrack.getMaxVolume();
            int errorLength = 40 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            float pointLength = PointF.length(0.0F, 0.0F);
            int errorOffset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 184;
            Object[] errorResult = new Object[1];
            decodeString(errorKey, errorLength, errorOffset, errorResult);
            ErrorReporter.report(((String) errorResult[0]).intern());
        }
	}
	
	@Override
	public void restrictMFCUpdate(EV3CMFCValuePairConfiguration[] mfcValues, byte[] key, byte[] data)
	{
		decode = (getReader + 99) % 128;
		// The length is checked before the value-pair bytes are built, so the count byte that
		// constructMFCValuePairConfiguration writes has already passed this check.
		ParameterValidator.validateMFCValuePairConfigurationLength(mfcValues.length);
		// Header byte 01 marks the value-pair form; the block overload sends 00.
		byte[] temp = new byte[] { 0x01 };
		byte[] mfcValuePairConfiguration = constructMFCValuePairConfiguration(mfcValues);
		restrictMFCUpdateHelper(temp,mfcValuePairConfiguration,key,data);
		
		int next = getReader + 43;
		decode = next % 128;
		if((next % 2 != 0))
        {
        	throw null;
        }
	}

	// Lets a checked throwable leave a method that declares none (called by decodeString).
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The cast to the type parameter is unchecked and erased, so nothing is checked at runtime
		// and the original object is thrown. The RuntimeException return type lets callers write
		// throw rethrow$(...).
		throw (T) thrown;
	}
}
