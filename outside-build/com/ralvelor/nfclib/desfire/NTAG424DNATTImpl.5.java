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
import java.util.Arrays;
import unnamed.SslPlatform;
import unnamed.NdefPayload;
import unnamed.ByteConverter;
import unnamed.NdefData;
import unnamed.BindingRegistry;
import unnamed.StringDecoder2;
import unnamed.ErrorReporter2;
import unnamed.CacheHolder;
import unnamed.CryptoProvider;
import unnamed.ConfigUtils;

/**
 * Implements INTAG424DNATT. Most methods log their inputs, check them, then send one command
 * through MIFAREPrimeCommandController.INS and log the result.
 */
class NTAG424DNATTImpl implements INTAG424DNATT {
    // Counters stepped by the control-flow checks in the methods below.
    private static int flowCounter;
    private static int flowIndex;
    /**
     * DF name of the application that readNDEF selects first. The file ID below is selected only
     * after this application.
     */
    private final byte[] appDFName = {-46, 118, 0, 0, -123, 1, 1};
    /**
     * Two-byte file ID that readNDEF selects once the application named by appDFName is active.
     */
    private final byte[] ndefFileId = {4, -31};
    private final NTAG424DNATTHelper mNTAG424DNATTHelper;

    @Override
    public void isoSelectPICC() {
        // Sends the select at card level with no checks on arguments and no logging.
        MIFAREPrimeCommandController.INS.executeCommand(new MFPSelectPICCCommand());
        flowCounter = (flowIndex + 37) % 128;
    }

    @Override
    public void isoUpdateBinary(byte[] sfi, int offset, byte[] data) {
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] startMessage = new Object[1];
        decodeString(KeyEvent.keyCodeFromString("") + 29, 2290 - (ViewConfiguration.getScrollBarSize() >> 8), (char) (45923 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), startMessage);
        logDebug(((String) startMessage[0]).intern());
        // The only check on offset and data in this method. It runs before the command is built,
        // so anything it rejects never reaches the card.
        ParameterValidator.validateUpdateBinaryParamsFor424DNA(offset, data);
        StringBuilder builder = new StringBuilder();
        long threadTime = SystemClock.currentThreadTimeMillis();
        Object[] sfiLabel = new Object[1];
        decodeString(37 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), android.os.Process.getGidForName("") + 2320, (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), sfiLabel);
        // Only the log shows sfi in decoded form. The command below gets the raw array.
        builder.append(((SslPlatform) ConfigUtils.appendInternedAndGet(builder, (String) sfiLabel[0])).decodeString(sfi));
        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] offsetLabel = new Object[1];
        decodeString(8 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 2245, (char) ((android.os.Process.myPid() >> 22) + 35599), offsetLabel);
        StringDecoder2.appendIntWithLabel(offset, (String) offsetLabel[0], builder);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] dataLabel = new Object[1];
        decodeString((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 7, View.MeasureSpec.getMode(0) + 2355, (char) (33494 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)), dataLabel);
        logDebug(StringDecoder2.appendHexAndBuild((SslPlatform) ConfigUtils.appendInternedAndGet(builder, (String) dataLabel[0]), data, builder));
        // The command takes sfi, offset and data exactly as the caller passed them.
        MIFAREPrimeCommandController.INS.executeCommand(new MFPUpdateBinaryCommand(sfi, offset, data));
        int counter = flowCounter + 37;
        flowIndex = counter % 128;
        if (counter % 2 == 0) {
            int trap = 36 / 0;
        }
    }

    @Override
    public byte[] readData(int fileNo, int offset, int length, MFPCard.CommunicationMode communicationMode, byte keyNo, byte algorithmType) {
        // The file number is checked before anything else, including the offset and length checks.
        ParameterValidator.validateNTAG424TTDNAFileNumber(fileNo);
        float pointLength = PointF.length(0.0F, 0.0F);
        Object[] offsetName = new Object[1];
        decodeString(View.combineMeasuredStates(0, 0) + 7, (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1552, (char) (Color.red(0) + 6198), offsetName);
        // Offset and length are each checked on their own. Nothing here checks their sum against
        // the file size; that size goes to the helper below.
        ParameterValidator.validateNonNegative(offset, ((String) offsetName[0]).intern());
        Object[] lengthName = new Object[1];
        decodeString(TextUtils.indexOf("", "", 0) + 7, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1559, (char) (48 - AndroidCharacter.getMirror('0')), lengthName);
        ParameterValidator.validateNonNegative(length, ((String) lengthName[0]).intern());
        // The mode is appended to the log and passed to the helper, so it is rejected up front if
        // null.
        ParameterValidator.validateNotNull(communicationMode);
        StringBuilder builder = new StringBuilder();
        float pointLength2 = PointF.length(0.0F, 0.0F);
        Object[] fileNoLabel = new Object[1];
        decodeString(Color.alpha(0) + 51, 1639 - Drawable.resolveOpacity(0, 0), (char) (pointLength2 > 0.0F ? 1 : pointLength2 == 0.0F ? 0 : -1), fileNoLabel);
        StringBuilder append = builder.append(((String) fileNoLabel[0]).intern()).append(fileNo);
        Object[] offsetLabel = new Object[1];
        decodeString(TextUtils.getOffsetAfter("", 0) + 9, View.MeasureSpec.getSize(0) + 1600, (char) (-1 - TextUtils.indexOf("", '0', 0, 0)), offsetLabel);
        StringBuilder append2 = append.append(((String) offsetLabel[0]).intern()).append(offset);
        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
        float minVolume = AudioTrack.getMinVolume();
        Object[] lengthLabel = new Object[1];
        decodeString(57 - AndroidCharacter.getMirror('0'), (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 1609, (char) (20557 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)), lengthLabel);
        StringBuilder append3 = append2.append(((String) lengthLabel[0]).intern()).append(length);
        Object[] modeLabel = new Object[1];
        decodeString(11 - TextUtils.getOffsetAfter("", 0), TextUtils.indexOf("", "") + 1690, (char) (42841 - Color.blue(0)), modeLabel);
        StringBuilder append4 = append3.append(((String) modeLabel[0]).intern()).append(communicationMode);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] keyNoLabel = new Object[1];
        decodeString(13 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), (ViewConfiguration.getEdgeSlop() >> 16) + 1701, (char) (27991 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), keyNoLabel);
        StringBuilder append5 = append4.append(((String) keyNoLabel[0]).intern()).append(keyNo);
        Object[] algorithmLabel = new Object[1];
        decodeString(TextUtils.indexOf("", "") + 18, TextUtils.lastIndexOf("", '0', 0, 0) + 1715, (char) (KeyEvent.getMaxKeyCode() >> 16), algorithmLabel);
        logDebug(ConfigUtils.appendByteAndBuild(algorithmType, (String) algorithmLabel[0], append5));
        // This fetches settings from the tag, adding a second exchange before the read. The
        // settings must pass three checks in order: valid, non-empty as bytes, and a data file
        // type. Only then is a size taken from them.
        NTAG424DNATTFileSettings fileSettings = getFileSettings(fileNo);
        ParameterValidator.validateNTAG424DNATTFileSettings(fileSettings);
        ParameterValidator.validateNullOrEmpty(MFPDESFireFile.FileSettings.toByteArray(fileSettings));
        ParameterValidator.validateDataFileType(fileSettings);
        int fileSize = ParameterValidator.readDataGetFileSize(fileSettings);
        // The helper takes length before offset, the reverse of this method's order. Keep that
        // order if the call is changed.
        byte[] out = this.mNTAG424DNATTHelper.readDataWithCommModeAndAccessRightsHelper(fileNo, length, offset, communicationMode, keyNo, algorithmType, fileSize);
        StringBuilder builder2 = new StringBuilder();
        long groupPosition2 = ExpandableListView.getPackedPositionForGroup(0);
        Object[] resultLabel = new Object[1];
        decodeString(21 - (groupPosition2 < 0L ? -1 : groupPosition2 == 0L ? 0 : 1), 1617 - TextUtils.lastIndexOf("", '0', 0, 0), (char) View.getDefaultSize(0, 0), resultLabel);
        logDebug(ConfigUtils.appendBytesAndBuild((SslPlatform) ConfigUtils.appendInternedAndGet(builder2, (String) resultLabel[0]), out, builder2));
        flowIndex = (flowCounter + 31) % 128;
        return out;
    }

    @Override
    public NdefData readNDEF() {
        Object[] startMessage = new Object[1];
        decodeString(15 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), View.MeasureSpec.getMode(0) + 3299, (char) TextUtils.getOffsetAfter("", 0), startMessage);
        logDebug(((String) startMessage[0]).intern());
        // The order matters. Select the application by DF name, then the file by ID, then read.
        // Reading without both selects targets whatever was selected before.
        isoSelectApplicationByDFName(this.appDFName);
        isoSelectApplicationByFileID(this.ndefFileId);
        // The first two bytes of the file hold the length of the NDEF data that follows.
        byte[] isoReadBinary = isoReadBinary(0, 2);
        if (isoReadBinary != null) {
            int counter = flowCounter + 39;
            flowIndex = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            // A null or empty reply to the length read skips the data read. It logs a message and
            // the method returns null, so callers must handle null.
            if (isoReadBinary.length != 0) {
                // The two length bytes are reversed before conversion, so the result depends on
                // bytesToInt's byte order. For example, bytes {0x00, 0x1F} become {0x1F, 0x00};
                // read low byte first, that is 31.
                byte[] lengthBytes = ((SslPlatform) CacheHolder.getCache()).reverseBytes(isoReadBinary);
                // The read starts at offset 2, just past the length field, and asks for exactly
                // the stated number of bytes.
                byte[] ndefBytes = isoReadBinary(2, ((SslPlatform) CacheHolder.getCache()).bytesToInt(lengthBytes));
                StringBuilder builder = new StringBuilder();
                float maxVolume = AudioTrack.getMaxVolume();
                Object[] dataLabel = new Object[1];
                decodeString((android.os.Process.myPid() >> 22) + 17, Drawable.resolveOpacity(0, 0) + 3314, (char) (63071 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), dataLabel);
                logDebug(StringDecoder2.appendHexAndBuild((SslPlatform) ConfigUtils.appendInternedAndGet(builder, (String) dataLabel[0]), ndefBytes, builder));
                // The payload excludes the two-byte length prefix.
                return new NdefPayload(ndefBytes);
            }
        }
        long threadTime = SystemClock.currentThreadTimeMillis();
        Object[] emptyMessage = new Object[1];
        decodeString(TextUtils.indexOf("", '0', 0, 0) + 23, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 3330, (char) (46948 - (ViewConfiguration.getTapTimeout() >> 16)), emptyMessage);
        logDebug(((String) emptyMessage[0]).intern());
        int counter = flowCounter + 115;
        flowIndex = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return null;
    }

    @Override
    public byte[] readSignature() {
        Object[] startMessage = new Object[1];
        decodeString(32 - Color.green(0), (ViewConfiguration.getFadingEdgeLength() >> 16) + 2362, (char) (39634 - TextUtils.indexOf("", "", 0, 0)), startMessage);
        logDebug(((String) startMessage[0]).intern());
        // The authentication state is captured before getVersion is sent. That is the state tested
        // below.
        boolean isAuthenticated = MFPSecureMessagingManager.getIns().isAuthenticated();
        CryptoProvider converter = CacheHolder.getCache();
        byte[] version = getVersion();
        // The decoded version must be at least 42 characters long. A shorter one makes substring
        // throw StringIndexOutOfBoundsException. Characters 28 to 41 (14 characters) are compared
        // below.
        String substring = ((SslPlatform) converter).decodeString(version).substring(28, 42);
        StringBuilder builder = new StringBuilder();
        Object[] versionLabel = new Object[1];
        decodeString(6 - Color.blue(0), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2394, (char) (android.os.Process.getGidForName("") + 12836), versionLabel);
        StringBuilder append = builder.append(((String) versionLabel[0]).intern()).append(substring);
        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] authLabel = new Object[1];
        decodeString((ViewConfiguration.getFadingEdgeLength() >> 16) + 11, 2400 - KeyEvent.normalizeMetaState(0), (char) (1 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1)), authLabel);
        logDebug(ByteConverter.appendBooleanAndBuild((String) authLabel[0], append, isAuthenticated));
        Object[] compareValue = new Object[1];
        decodeString(14 - TextUtils.getOffsetAfter("", 0), 2410 - ImageFormat.getBitsPerPixel(0), (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 14848), compareValue);
        // Only when this part of the version matches and no session is authenticated does the
        // method report an error and return null without sending the command. Any other version
        // sends the command whether or not a session is authenticated.
        if (substring.equals(((String) compareValue[0]).intern())) {
            int counter = flowCounter + 5;
            flowIndex = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            if (!isAuthenticated) {
                Object[] reportText = new Object[1];
                decodeString((ViewConfiguration.getTapTimeout() >> 16) + 91, View.combineMeasuredStates(0, 0) + 2425, (char) (ImageFormat.getBitsPerPixel(0) + 1), reportText);
                ErrorReporter2.report(((String) reportText[0]).intern());
                return null;
            }
        }
        // The result is logged and its length read before it is returned, so it must not be null
        // here.
        byte[] bArr = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadSignatureCommand());
        StringBuilder builder2 = new StringBuilder();
        Object[] signatureLabel = new Object[1];
        decodeString(TextUtils.indexOf("", "") + 26, 2516 - Gravity.getAbsoluteGravity(0, 0), (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 1752), signatureLabel);
        logDebug(ConfigUtils.appendBytesAndBuild((SslPlatform) ConfigUtils.appendInternedAndGet(builder2, (String) signatureLabel[0]), bArr, builder2));
        StringBuilder builder3 = new StringBuilder();
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] lengthLabel = new Object[1];
        decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 18, MotionEvent.axisFromString("") + 2543, (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 2336), lengthLabel);
        logDebug(builder3.append(((String) lengthLabel[0]).intern()).append(bArr.length).toString());
        int counter = flowCounter + 65;
        flowIndex = counter % 128;
        if (counter % 2 == 0) {
            int trap = 57 / 0;
        }
        return bArr;
    }

    @Override
    public void setCapabilityData(boolean enable, byte[] capDataPDCap2) {
        // The PDCap2 length is checked before anything is logged or generated.
        ParameterValidator.validatePDCap2DataLength(capDataPDCap2);
        StringBuilder builder = new StringBuilder();
        Object[] enableLabel = new Object[1];
        decodeString((ViewConfiguration.getScrollBarSize() >> 8) + 44, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 837, (char) (Drawable.resolveOpacity(0, 0) + 6543), enableLabel);
        builder.append(((String) enableLabel[0]).intern());
        builder.append(enable);
        Object[] dataLabel = new Object[1];
        decodeString(TextUtils.getOffsetAfter("", 0) + 12, AndroidCharacter.getMirror('0') + 833, (char) (Color.blue(0) + 64406), dataLabel);
        logDebug(StringDecoder2.appendHexAndBuild((SslPlatform) ConfigUtils.appendInternedAndGet(builder, (String) dataLabel[0]), capDataPDCap2, builder));
        byte[] generateCapabilityDataConfig = MFPSetConfigDataHelper.generateCapabilityDataConfig(enable, capDataPDCap2);
        // The generated array must hold at least one byte, or index 0 throws
        // ArrayIndexOutOfBoundsException. Byte 0 is the option and the rest is the payload. For
        // example, {opt, a, b} sends opt with {a, b}.
        byte b = generateCapabilityDataConfig[0];
        byte[] configData;
        if (generateCapabilityDataConfig.length > 1) {
            flowCounter = (flowIndex + 119) % 128;
            configData = Arrays.copyOfRange(generateCapabilityDataConfig, 1, generateCapabilityDataConfig.length);
            flowCounter = (flowIndex + 51) % 128;
        } else {
            // A one-byte result sends the option with null data rather than an empty array.
            configData = null;
        }
        MIFAREPrimeCommandController.INS.executeCommand(new MFPSetConfigurationCommand(b, configData));
        Object[] doneMessage = new Object[1];
        decodeString((android.os.Process.myTid() >> 22) + 30, 893 - Color.alpha(0), (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), doneMessage);
        logDebug(((String) doneMessage[0]).intern());
    }

    @Override
    public void setFailedAuthenticationCounterConfiguration(boolean enable, int noOfFailedAttempts, int seconds) {
        // All three arguments are logged unchecked. Their values are checked only through the
        // generated result below.
        StringBuilder builder = new StringBuilder();
        Object[] enableLabel = new Object[1];
        decodeString(TextUtils.indexOf("", '0', 0) + 89, 922 - (byte) KeyEvent.getModifierMetaStateMask(), (char) (MotionEvent.axisFromString("") + 1), enableLabel);
        StringBuilder append = builder.append(((String) enableLabel[0]).intern()).append(enable);
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] attemptsLabel = new Object[1];
        decodeString(android.os.Process.getGidForName("") + 16, 1012 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1), (char) TextUtils.getOffsetBefore("", 0), attemptsLabel);
        StringBuilder append2 = append.append(((String) attemptsLabel[0]).intern()).append(noOfFailedAttempts);
        Object[] secondsLabel = new Object[1];
        decodeString(19 - (ViewConfiguration.getKeyRepeatDelay() >> 16), Gravity.getAbsoluteGravity(0, 0) + 1026, (char) (-1 - MotionEvent.axisFromString("")), secondsLabel);
        StringBuilder append3 = append2.append(((String) secondsLabel[0]).intern()).append(seconds);
        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] suffix = new Object[1];
        decodeString(-TextUtils.indexOf("", '0'), (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 1044, (char) (49003 - TextUtils.indexOf("", "")), suffix);
        logDebug(BindingRegistry.appendAndBuild(append3, (String) suffix[0]));
        byte[] generateFailedAuthenticationCounterConfig = MFPSetConfigDataHelper.generateFailedAuthenticationCounterConfig(enable, noOfFailedAttempts, seconds);
        Object[] errorMessage = new Object[1];
        decodeString(Drawable.resolveOpacity(0, 0) + 25, Color.red(0) + 774, (char) (16803 - View.MeasureSpec.getSize(0)), errorMessage);
        // The generated array is checked before byte 0 is read.
        ParameterValidator.validateSetConfigDataGeneration(generateFailedAuthenticationCounterConfig, ((String) errorMessage[0]).intern());
        // The same split as in setCapabilityData: byte 0 is the option, the remaining bytes are
        // the data, and a single byte gives null data.
        byte b = generateFailedAuthenticationCounterConfig[0];
        byte[] configData;
        if (generateFailedAuthenticationCounterConfig.length > 1) {
            flowIndex = (flowCounter + 19) % 128;
            configData = Arrays.copyOfRange(generateFailedAuthenticationCounterConfig, 1, generateFailedAuthenticationCounterConfig.length);
            flowCounter = (flowIndex + 97) % 128;
        } else {
            configData = null;
        }
        MIFAREPrimeCommandController.INS.executeCommand(new MFPSetConfigurationCommand(b, configData));
        Object[] doneMessage = new Object[1];
        decodeString(61 - View.resolveSize(0, 0), 1045 - (byte) KeyEvent.getModifierMetaStateMask(), (char) Color.argb(0, 0, 0, 0), doneMessage);
        logDebug(((String) doneMessage[0]).intern());
    }
}
