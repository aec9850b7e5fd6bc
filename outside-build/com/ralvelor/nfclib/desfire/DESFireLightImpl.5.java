package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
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
import com.ralvelor.nfclib.interfaces.ILogger$LogLevel;
import java.util.Arrays;
import unnamed.BuilderText;
import unnamed.BuilderUtil;
import unnamed.ByteFormatter;
import unnamed.LogAppend;
import unnamed.LogText;
import unnamed.ModuleLogger;
import unnamed.ModuleRegistry;
import unnamed.SignatureVerifier;

/**
 * Implements IDESFireLight. Each card operation logs its arguments, validates them, sends one
 * command through MIFAREPrimeCommandController.INS, logs the response and then steps the two
 * static counters.
 */
class DESFireLightImpl implements IDESFireLight {

    // Counters stepped on every call; some branches throw on their parity.
    private static int decode;
    /**
     * Both counters are only ever assigned a value taken modulo 128 from a non-negative sum, so
     * they stay in 0..127. For example, decode 100 plus 53 gives 153, which becomes 25.
     */
    private static int apduExchange;
    private final ModuleRegistry customModules;

    /**
     * The entry log is written before validation, so rejected input still shows up in the debug
     * log.
     */
    @Override
    public byte[] commitReaderId(byte[] encReaderId) {
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The nested ternary is the sign of the timeout (-1, 0 or 1), which is added to the base
        // length.
        int startLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 25;
        int startOffset = 4056 - (ViewConfiguration.getEdgeSlop() >> 16);
        char startKey = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 14423);
        Object[] startText = new Object[1];
        // decryptString fills element 0 of the one-element array with the text for the given
        // length, offset and key. Each log message is built from one or more of these pieces.
        decryptString(startLength, startOffset, startKey, startText);
        logDebug(((String) startText[0]).intern());
        StringBuilder builder = new StringBuilder();
        int argsLength = 51 - TextUtils.indexOf("", "", 0, 0);
        int argsOffset = 4082 - Color.green(0);
        char argsKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
        Object[] argsText = new Object[1];
        decryptString(argsLength, argsOffset, argsKey, argsText);
        logDebug(LogAppend.appendBytesAndBuild((ByteFormatter) BuilderUtil.appendText(builder, (String) argsText[0]),
                encReaderId, builder));
        ParameterValidator.validateCommitReaderIDParameter(encReaderId);
        // The response bytes are returned to the caller exactly as the command produced them,
        // after being logged.
        byte[] resp = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(
                new MFPCommitReaderIdCommand(encReaderId));
        StringBuilder respBuilder = new StringBuilder();
        int respLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 42;
        int respOffset = TextUtils.lastIndexOf("", '0', 0) + 4134;
        char respKey = (char) View.MeasureSpec.getMode(0);
        Object[] respText = new Object[1];
        decryptString(respLength, respOffset, respKey, respText);
        logDebug(LogAppend.appendBytesAndBuild((ByteFormatter) BuilderUtil.appendText(respBuilder, (String) respText[0]),
                resp, respBuilder));
        apduExchange = (decode + 53) % 128;
        return resp;
    }

    @Override
    public byte[] commitTransaction(boolean encrypt) {
        StringBuilder builder = new StringBuilder();
        int startLength = 32 - TextUtils.lastIndexOf("", '0', 0, 0);
        int startOffset = TextUtils.getOffsetBefore("", 0) + 3954;
        char startKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] startText = new Object[1];
        decryptString(startLength, startOffset, startKey, startText);
        logDebug(LogText.appendFlag((String) startText[0], builder, encrypt));
        // The transaction is committed on the card here, before the parity check below. A
        // NullPointerException thrown after this point therefore leaves the commit already done.
        byte[] resp = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(
                new MFPCommitTransactionIDCCommand(encrypt));
        int endLength = TextUtils.lastIndexOf("", '0', 0, 0) + 23;
        float length = PointF.length(0.0F, 0.0F);
        int endOffset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 3987;
        char endKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 51164);
        Object[] endText = new Object[1];
        decryptString(endLength, endOffset, endKey, endText);
        logDebug(((String) endText[0]).intern());
        int next = decode + 65;
        apduExchange = next % 128;
        // On an even sum this throws NullPointerException, and resp is never returned.
        if (next % 2 == 0) {
            throw null;
        }
        return resp;
    }

    @Override
    public void createTransactionMACFile(int tmacfileNo,
            MFPDESFireFile.TransactionMACFileSettings settings, byte[] tmacKey) {
        StringBuilder builder = new StringBuilder();
        int startLength = ExpandableListView.getPackedPositionGroup(0L) + 51;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int startOffset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1952;
        char startKey = (char) (5195 - TextUtils.indexOf("", '0', 0, 0));
        Object[] startText = new Object[1];
        decryptString(startLength, startOffset, startKey, startText);
        StringBuilder startBuilder = builder.append(((String) startText[0]).intern()).append(tmacfileNo);
        int startEndLength = -TextUtils.lastIndexOf("", '0');
        int startEndOffset = 550 - Gravity.getAbsoluteGravity(0, 0);
        float minVolume = AudioTrack.getMinVolume();
        char startEndKey = (char) (20944 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
        Object[] startEndText = new Object[1];
        decryptString(startEndLength, startEndOffset, startEndKey, startEndText);
        logDebug(BuilderText.appendAndBuild(startBuilder, (String) startEndText[0]));
        // The entry log above has already run, so it prints tmacfileNo even when these parameters
        // are rejected.
        ParameterValidator.validateCreateTMACParams(tmacfileNo, settings, tmacKey);
        StringBuilder argsBuilder = new StringBuilder();
        int fileLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 43;
        int fileOffset = (byte) KeyEvent.getModifierMetaStateMask() + 2003;
        char fileKey = (char) Color.green(0);
        Object[] fileText = new Object[1];
        decryptString(fileLength, fileOffset, fileKey, fileText);
        argsBuilder.append(((String) fileText[0]).intern());
        argsBuilder.append(tmacfileNo);
        int settingsLength = (ViewConfiguration.getTapTimeout() >> 16) + 17;
        int settingsOffset = 2045 - (ViewConfiguration.getTouchSlop() >> 8);
        char settingsKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] settingsText = new Object[1];
        decryptString(settingsLength, settingsOffset, settingsKey, settingsText);
        argsBuilder.append(((String) settingsText[0]).intern());
        // settings.toString() runs only after validateCreateTMACParams has accepted settings.
        argsBuilder.append(settings.toString());
        int keyLength = TextUtils.lastIndexOf("", '0', 0) + 13;
        int keyOffset = Color.argb(0, 0, 0, 0) + 2062;
        char keyKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
        Object[] keyText = new Object[1];
        decryptString(keyLength, keyOffset, keyKey, keyText);
        // formatBytes renders tmacKey into the debug line together with the file number and
        // settings.
        StringBuilder keyBuilder = argsBuilder.append(
                ((ByteFormatter) BuilderUtil.appendText(argsBuilder, (String) keyText[0])).formatBytes(tmacKey));
        int argsEndLength = TextUtils.indexOf("", '0', 0) + 5;
        long uptimeMillis = SystemClock.uptimeMillis();
        int argsEndOffset = 2075 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        char argsEndKey = (char) View.MeasureSpec.getMode(0);
        Object[] argsEndText = new Object[1];
        decryptString(argsEndLength, argsEndOffset, argsEndKey, argsEndText);
        logDebug(BuilderText.appendAndBuild(keyBuilder, (String) argsEndText[0]));
        // The command's result is not kept, and this method returns nothing.
        MIFAREPrimeCommandController.INS.executeCommand(
                new MFPCreateTransactionMacFileCommand(tmacfileNo, settings, tmacKey));
        StringBuilder respBuilder = new StringBuilder();
        int respLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 57;
        int respOffset = 2078 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        char respKey = (char) (22834 - (ViewConfiguration.getScrollBarSize() >> 8));
        Object[] respText = new Object[1];
        decryptString(respLength, respOffset, respKey, respText);
        StringBuilder respFileBuilder = respBuilder.append(((String) respText[0]).intern()).append(tmacfileNo);
        int respEndLength = -ImageFormat.getBitsPerPixel(0);
        int respEndOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 550;
        char respEndKey = (char) (20943 - TextUtils.lastIndexOf("", '0', 0));
        Object[] respEndText = new Object[1];
        decryptString(respEndLength, respEndOffset, respEndKey, respEndText);
        logDebug(BuilderText.appendAndBuild(respFileBuilder, (String) respEndText[0]));
        apduExchange = (decode + 95) % 128;
    }

    @Override
    public void credit(int fileno, int value) {
        StringBuilder builder = new StringBuilder();
        int fileLength = 37 - KeyEvent.keyCodeFromString("");
        int fileOffset = Color.argb(0, 0, 0, 0) + 2643;
        char fileKey = (char) (TextUtils.indexOf("", '0', 0) + 31276);
        Object[] fileText = new Object[1];
        decryptString(fileLength, fileOffset, fileKey, fileText);
        LogAppend.appendNumber(fileno, (String) fileText[0], builder);
        int valueLength = 7 - TextUtils.indexOf("", "", 0);
        int valueOffset = 2680 - View.MeasureSpec.makeMeasureSpec(0, 0);
        char valueKey = (char) (38432 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        Object[] valueText = new Object[1];
        decryptString(valueLength, valueOffset, valueKey, valueText);
        logDebug(BuilderUtil.appendNumberAndBuild(value, (String) valueText[0], builder));
        // Checks run in this order: file number, then a non-negative value, then a GetFileSettings
        // round trip whose result validateValueFile must accept. Nothing is sent to the card until
        // all three pass.
        ParameterValidator.validateFileNumber(fileno);
        float minVolume = AudioTrack.getMinVolume();
        int paramLength = 43 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int paramOffset = 2735 - AndroidCharacter.getMirror('0');
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char paramKey = (char) (63300 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        Object[] paramText = new Object[1];
        decryptString(paramLength, paramOffset, paramKey, paramText);
        ParameterValidator.validateNonNegative(value, ((String) paramText[0]).intern());
        // This is an extra card exchange before the credit. Its settings object is also handed to
        // the credit command.
        MFPDESFireFile.FileSettings fileSettings = getFileSettings(fileno);
        ParameterValidator.validateValueFile(fileno, fileSettings);

        MIFAREPrimeCommandController.INS.executeCommand(
                new DESFireLightCreditOperationCommand((byte) fileno, value,
                fileSettings));

        int respLength = 24 - Color.argb(0, 0, 0, 0);
        int respOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2730;
        char respKey = (char) TextUtils.getOffsetBefore("", 0);
        Object[] respText = new Object[1];
        decryptString(respLength, respOffset, respKey, respText);
        logDebug(((String) respText[0]).intern());
        // Unlike most methods, this one sets decode from apduExchange.
        int next = apduExchange + 71;
        decode = next % 128;
        // On an odd sum, dividing by zero throws ArithmeticException after the credit has already
        // been sent.
        if (next % 2 != 0) {
            int failure = 14 / 0;
        }
    }

    @Override
    public void debit(int fileno, int value) {
        StringBuilder builder = new StringBuilder();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int fileLength = 37 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        int fileOffset = 2802 - AndroidCharacter.getMirror('0');
        char fileKey = (char) (android.os.Process.getGidForName("") + 15209);
        Object[] fileText = new Object[1];
        decryptString(fileLength, fileOffset, fileKey, fileText);
        StringBuilder fileBuilder = builder.append(((String) fileText[0]).intern()).append(fileno);
        int valueLength = 7 - KeyEvent.getDeadChar(0, 0);
        int valueOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 2680;
        char valueKey = (char) (View.getDefaultSize(0, 0) + 38432);
        Object[] valueText = new Object[1];
        decryptString(valueLength, valueOffset, valueKey, valueText);
        logDebug(BuilderUtil.appendNumberAndBuild(value, (String) valueText[0], fileBuilder));
        // The validation order matches credit: file number, non-negative value, then value-file
        // settings read from the card.
        ParameterValidator.validateFileNumber(fileno);
        float complexToFloat = TypedValue.complexToFloat(0);
        int paramLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 43;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int paramOffset = 2687 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        char paramKey = (char) (63299 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        Object[] paramText = new Object[1];
        decryptString(paramLength, paramOffset, paramKey, paramText);
        ParameterValidator.validateNonNegative(value, ((String) paramText[0]).intern());
        MFPDESFireFile.FileSettings fileSettings = getFileSettings(fileno);
        ParameterValidator.validateValueFile(fileno, fileSettings);

        MIFAREPrimeCommandController.INS.executeCommand(
                new DESFireLightDebitOperationCommand((byte) fileno, value,
                fileSettings));

        int respLength = Color.alpha(0) + 23;
        float respFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int respOffset = 2790 - (respFraction > 0.0F ? 1 : respFraction == 0.0F ? 0 : -1);
        char respKey = (char) (TextUtils.lastIndexOf("", '0') + 17275);
        Object[] respText = new Object[1];
        decryptString(respLength, respOffset, respKey, respText);
        logDebug(((String) respText[0]).intern());
        apduExchange = (decode + 61) % 128;
    }

    @Override
    public byte[] deleteTransactionMACFile(int trasactionMACFileNo) {
        StringBuilder builder = new StringBuilder();
        int startLength = 42 - (byte) KeyEvent.getModifierMetaStateMask();
        int startOffset = View.MeasureSpec.getMode(0) + 2135;
        char startKey = (char) Color.red(0);
        Object[] startText = new Object[1];
        decryptString(startLength, startOffset, startKey, startText);
        LogAppend.appendNumber(trasactionMACFileNo, (String) startText[0], builder);
        int startEndLength = TextUtils.indexOf("", '0', 0) + 5;
        int startEndOffset = 2073 - ImageFormat.getBitsPerPixel(0);
        char startEndKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
        Object[] startEndText = new Object[1];
        decryptString(startEndLength, startEndOffset, startEndKey, startEndText);
        logDebug(BuilderText.appendAndBuild(builder, (String) startEndText[0]));
        // Validation comes after the entry log and before the delete command.
        ParameterValidator.validateFileNumber(trasactionMACFileNo);

        byte[] resp = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(
                new MFPDeleteTransactionMacFileCommand(trasactionMACFileNo));

        StringBuilder respBuilder = new StringBuilder();
        int respLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 56;
        int respOffset = View.resolveSize(0, 0) + 2178;
        float minVolume = AudioTrack.getMinVolume();
        char respKey = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 62894);
        Object[] respText = new Object[1];
        decryptString(respLength, respOffset, respKey, respText);
        // The file number appears in both the entry log and the response log.
        LogAppend.appendNumber(trasactionMACFileNo, (String) respText[0], respBuilder);
        int dataLength = TextUtils.indexOf("", "", 0) + 12;
        int dataOffset = 2234 - View.resolveSize(0, 0);
        char dataKey = (char) Color.blue(0);
        Object[] dataText = new Object[1];
        decryptString(dataLength, dataOffset, dataKey, dataText);
        StringBuilder dataBuilder = respBuilder.append(
                ((ByteFormatter) BuilderUtil.appendText(respBuilder, (String) dataText[0])).formatBytes(resp));
        int respEndLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 1;
        int respEndOffset = 549 - android.os.Process.getGidForName("");
        char respEndKey = (char) (20944 - Color.argb(0, 0, 0, 0));
        Object[] respEndText = new Object[1];
        decryptString(respEndLength, respEndOffset, respEndKey, respEndText);
        logDebug(BuilderText.appendAndBuild(dataBuilder, (String) respEndText[0]));
        apduExchange = (decode + 55) % 128;
        return resp;
    }

    @Override
    public boolean doOriginalityCheck() {
        decode = (apduExchange + 89) % 128;
        // The UID read from the card is the message whose signature is checked below.
        byte[] opCode = getCardUID();

        if (opCode != null) {
            int next = decode + 53;
            apduExchange = next % 128;
            // This check exists only on the non-null path. A null UID skips it and goes straight
            // to the fallback.
            if (next % 2 == 0) {
                throw null;
            }
            // An empty UID is treated like a null one.
            if (opCode.length == 0) {
                // The fallback takes bytes 14..20 of the version response, 7 bytes in all, because
                // copyOfRange excludes index 21. A response shorter than 14 bytes throws, and one
                // of 14 to 20 bytes is padded with zeros up to 7.
                opCode = Arrays.copyOfRange(getVersion(), 14, 21);
            }
        } else {
            opCode = Arrays.copyOfRange(getVersion(), 14, 21);
        }
        // The verifier is given three things: the decrypted key text, the card's stored signature
        // and the 7-byte or UID message. The method returns its result directly.
        SignatureVerifier verifier = customModules.crypto.getSignatureVerifier();
        float length = PointF.length(0.0F, 0.0F);
        int keyLength = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 114;
        int keyOffset = 4846 - (ViewConfiguration.getScrollBarSize() >> 8);
        char keyKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 41269);
        Object[] keyText = new Object[1];
        decryptString(keyLength, keyOffset, keyKey, keyText);
        return verifier.verify(((String) keyText[0]).intern(), readSignature(), opCode);
    }

    /**
     * defaultCapacity is not used, and the card is formatted through format().
     */
    @Override
    public void formatT4T(int defaultCapacity) {
        int next = decode + 21;
        apduExchange = next % 128;
        // On an even sum the card is still formatted, and then a NullPointerException is thrown.
        if (next % 2 == 0) {
            format();
            throw null;
        }
        format();
    }

    @Override
    public byte[] getCardUID() {
        int startLength = 21 - View.resolveSizeAndState(0, 0, 0);
        int startOffset = Color.rgb(0, 0, 0) + 16781973;
        char startKey = (char) TextUtils.indexOf("", "", 0, 0);
        Object[] startText = new Object[1];
        decryptString(startLength, startOffset, startKey, startText);
        logDebug(((String) startText[0]).intern());
        // Every call sends a fresh GetCardUID command, and doOriginalityCheck relies on this.
        byte[] resp = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(
                new MFPGetCardUIDCommand());

        // Unlike the other methods, this result is logged at INFO level with its own tag through
        // customModules.logger rather than through logDebug.
        ModuleLogger logger = customModules.logger;
        ILogger$LogLevel level = ILogger$LogLevel.INFO;
        int tagLength = 16 - View.MeasureSpec.makeMeasureSpec(0, 0);
        int tagOffset = ImageFormat.getBitsPerPixel(0) + 4543;
        char tagKey = (char) (21626 - MotionEvent.axisFromString(""));
        Object[] tagText = new Object[1];
        decryptString(tagLength, tagOffset, tagKey, tagText);
        String tag = ((String) tagText[0]).intern();
        StringBuilder builder = new StringBuilder();
        int dataLength = AndroidCharacter.getMirror('0') - 29;
        int dataOffset = 4778 - Color.argb(0, 0, 0, 0);
        char dataKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] dataText = new Object[1];
        decryptString(dataLength, dataOffset, dataKey, dataText);
        logger.log(level, tag,
                BuilderUtil.formatBytesAndBuild((ByteFormatter) BuilderUtil.appendText(builder, (String) dataText[0]),
                        resp, builder));

        apduExchange = (decode + 115) % 128;
        return resp;
    }

    @Override
    public String getDeliveryType() {
        decode = (apduExchange + 15) % 128;
        // Each call sends GetVersion again. Index 2 must exist, so a response shorter than 3 bytes
        // throws ArrayIndexOutOfBoundsException.
        if (getVersion()[2] == 0x02) {
            int typeLength = (android.os.Process.myPid() >> 22) + 9;
            int typeOffset = 4797 - (KeyEvent.getMaxKeyCode() >> 16);
            char typeKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 50685);
            Object[] typeText = new Object[1];
            decryptString(typeLength, typeOffset, typeKey, typeText);
            // A value of 0x02 selects this text, and any other value falls through to the second
            // text below.
            String deliveryType = ((String) typeText[0]).intern();
            decode = (apduExchange + 23) % 128;
            return deliveryType;
        }
        // Only this branch leaves the counters as they were set at entry.
        int typeLength = TextUtils.indexOf("", "", 0) + 9;
        int typeOffset = TextUtils.getOffsetBefore("", 0) + 4806;
        char typeKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 41593);
        Object[] typeText = new Object[1];
        decryptString(typeLength, typeOffset, typeKey, typeText);
        return ((String) typeText[0]).intern();
    }

    @Override
    public byte[] getFileIDs() {
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int startLength = 21 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        int startOffset = 1866 - KeyEvent.getDeadChar(0, 0);
        char startKey = (char) View.resolveSizeAndState(0, 0, 0);
        Object[] startText = new Object[1];
        decryptString(startLength, startOffset, startKey, startText);
        logDebug(((String) startText[0]).intern());
        // The raw response is returned unchanged after logging.
        byte[] resp = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(
                new MFPGetFileIDCommand());

        StringBuilder builder = new StringBuilder();
        int respLength = 21 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int respOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1885;
        char respKey = (char) (android.os.Process.getGidForName("") + 44792);
        Object[] respText = new Object[1];
        decryptString(respLength, respOffset, respKey, respText);
        logDebug(BuilderUtil.formatBytesAndBuild((ByteFormatter) BuilderUtil.appendText(builder, (String) respText[0]),
                resp, builder));
        int next = decode + 63;
        apduExchange = next % 128;
        // On an even sum this throws NullPointerException after the command has run, and the file
        // IDs are lost.
        if (next % 2 == 0) {
            throw null;
        }
        return resp;
    }
}
