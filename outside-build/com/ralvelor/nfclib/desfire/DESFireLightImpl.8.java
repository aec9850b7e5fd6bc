package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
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
import com.ralvelor.nfclib.interfaces.ILogger;
import java.util.Arrays;
import unnamed.BindingRegistry;
import unnamed.CacheHolder;
import unnamed.Converter;
import unnamed.DataConverter;
import unnamed.ErrorReporter2;
import unnamed.LogWriter;
import unnamed.MessageBuilder;
import unnamed.StringDecoder2;
import unnamed.TextAppender;

/**
 * Each operation validates its input, builds a command, and sends it synchronously through
 * MIFAREPrimeCommandController.INS. Log lines go to customModules.settings or logDebug.
 */
class DESFireLightImpl implements IDESFireLight {

    // Scratch counters advanced along each call path; their parity selects branches.
    private static int decode;
    private static int apduExchange;

    /**
     * The logger for every log line in this class is read from here.
     */
    private final CacheHolder customModules;

    @Override
    public byte[] readSignature() {
        // Every log line in readSignature goes out at DEBUG level through this writer.
        LogWriter logWriter = customModules.settings;
        ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
        int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 16;
        int start = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 4542;
        char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 21628);
        Object[] out = new Object[1];
        decryptString(length, start, key, out);
        String tag = ((String) out[0]).intern();
        length = ExpandableListView.getPackedPositionType(0L) + 32;
        start = 4558 - Color.alpha(0);
        long uptimeMillis = SystemClock.uptimeMillis();
        key = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        out = new Object[1];
        decryptString(length, start, key, out);
        logWriter.write(level, tag, ((String) out[0]).intern());
        // The authentication state is read once, before the version query, and that one value
        // serves both the log line and the gate below.
        boolean authenticated = MFPSecureMessagingManager.getIns().isAuthenticated();
        Converter converter = CacheHolder.getCache();
        byte[] version = getVersion();
        // substring(28, 42) needs the decoded version string to be at least 42 characters long, or
        // it throws StringIndexOutOfBoundsException. Only that 14-character slice is logged and
        // compared below.
        String cardString = ((DataConverter) converter).decodeString(version).substring(28, 42);

        LogWriter versionLogWriter = customModules.settings;
        length = 15 - android.os.Process.getGidForName("");
        start = (ViewConfiguration.getTapTimeout() >> 16) + 4542;
        key = (char) (TextUtils.lastIndexOf("", '0', 0) + 21628);
        out = new Object[1];
        decryptString(length, start, key, out);
        String versionTag = ((String) out[0]).intern();
        StringBuilder builder = new StringBuilder();
        length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        start = 4591 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        float pointLength = PointF.length(0.0F, 0.0F);
        key = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        out = new Object[1];
        decryptString(length, start, key, out);
        StringBuilder versionBuilder = builder.append(((String) out[0]).intern()).append(cardString);
        length = TextUtils.indexOf("", '0', 0) + 12;
        start = View.getDefaultSize(0, 0) + 4596;
        key = (char) (Color.rgb(0, 0, 0) + 16777216);
        out = new Object[1];
        decryptString(length, start, key, out);
        versionLogWriter.write(level, versionTag, MessageBuilder.appendWithFlag((String) out[0], versionBuilder, authenticated));

        length = Gravity.getAbsoluteGravity(0, 0) + 14;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        start = 4608 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        uptimeMillis = SystemClock.uptimeMillis();
        key = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 64931);
        out = new Object[1];
        decryptString(length, start, key, out);
        // When the 14-character card string matches this value and the session is not
        // authenticated, the error is reported and null is returned before any command reaches the
        // card. Callers must accept null here as well as a signature array.
        if (cardString.equals(((String) out[0]).intern())) {
            // The % 128 keeps the counter between 0 and 127 while decode stays non-negative. For
            // example, decode 60 gives (60 + 73) % 128 = 5.
            apduExchange = (decode + 73) % 128;
            if (!authenticated) {
                length = 91 - (ViewConfiguration.getScrollBarSize() >> 8);
                start = Gravity.getAbsoluteGravity(0, 0) + 4621;
                key = (char) Gravity.getAbsoluteGravity(0, 0);
                out = new Object[1];
                decryptString(length, start, key, out);
                ErrorReporter2.report(((String) out[0]).intern());
                return null;
            }
        }

        // The controller result is cast straight to byte[]. Any other result type fails with
        // ClassCastException at this line.
        byte[] signatureBytes = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadSignatureCommand());

        LogWriter resultLogWriter = customModules.settings;
        length = KeyEvent.normalizeMetaState(0) + 16;
        start = 4541 - TextUtils.lastIndexOf("", '0');
        key = (char) (View.combineMeasuredStates(0, 0) + 21627);
        out = new Object[1];
        decryptString(length, start, key, out);
        String resultTag = ((String) out[0]).intern();
        StringBuilder signatureBuilder = new StringBuilder();
        length = Gravity.getAbsoluteGravity(0, 0) + 26;
        start = 4711 - TextUtils.indexOf("", '0', 0, 0);
        key = (char) Color.green(0);
        out = new Object[1];
        decryptString(length, start, key, out);
        resultLogWriter.write(level, resultTag, TextAppender.appendHexAndBuild(
                (DataConverter) TextAppender.appendAndGetConverter(signatureBuilder, (String) out[0]),
                signatureBytes, signatureBuilder));

        LogWriter lengthLogWriter = customModules.settings;
        length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 16;
        start = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 4542;
        pointLength = PointF.length(0.0F, 0.0F);
        key = (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 21627);
        out = new Object[1];
        decryptString(length, start, key, out);
        String lengthTag = ((String) out[0]).intern();
        StringBuilder lengthBuilder = new StringBuilder();
        float minVolume = AudioTrack.getMinVolume();
        length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 19;
        start = (ViewConfiguration.getTouchSlop() >> 8) + 4738;
        key = (char) (33243 - MotionEvent.axisFromString(""));
        out = new Object[1];
        decryptString(length, start, key, out);
        // signatureBytes.length is dereferenced here, so a null command result surfaces as a
        // NullPointerException rather than a null return.
        lengthLogWriter.write(level, lengthTag, lengthBuilder.append(((String) out[0]).intern()).append(signatureBytes.length).toString());
        apduExchange = (decode + 107) % 128;
        return signatureBytes;
    }

    @Override
    public void setApplicationDFName(byte[] dfName, byte[] dfID) {
        int length = 52 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int start = KeyEvent.normalizeMetaState(0) + 979;
        char key = (char) View.combineMeasuredStates(0, 0);
        Object[] out = new Object[1];
        decryptString(length, start, key, out);
        logDebug(((String) out[0]).intern());
        // Validation runs after the entry log but before dfName and dfID are decoded for logging
        // or sent. Rejected input therefore reaches neither the log detail nor the card.
        ParameterValidator.validateSetConfigDFNameAndISOFileID(dfName, dfID);

        StringBuilder builder = new StringBuilder();
        length = 29 - TextUtils.getOffsetAfter("", 0);
        start = (ViewConfiguration.getTouchSlop() >> 8) + 1031;
        key = (char) (View.MeasureSpec.getSize(0) + 43083);
        out = new Object[1];
        decryptString(length, start, key, out);
        StringBuilder nameBuilder = builder.append(
                ((DataConverter) TextAppender.appendAndGetConverter(builder, (String) out[0])).decodeDefault(dfName));
        logDebug(TextAppender.appendHexAndBuild((DataConverter) CacheHolder.getCache(), dfID, nameBuilder));

        // The name and ID are sent together in one command, so both are applied or neither is.
        MIFAREPrimeCommandController.INS.executeCommand(new DESFireLightSetDFNameConfigurationCommand(dfName, dfID));

        length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 28;
        start = TextUtils.lastIndexOf("", '0', 0, 0) + 1061;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        key = (char) (17024 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        out = new Object[1];
        decryptString(length, start, key, out);
        logDebug(((String) out[0]).intern());
        int counter = decode + 101;
        apduExchange = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void setCapabilityData(boolean enableNDEF, byte[] pdCapabilityData) {
        StringBuilder builder = new StringBuilder();
        float minVolume = AudioTrack.getMinVolume();
        int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 44;
        float complexToFloat = TypedValue.complexToFloat(0);
        int start = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 893;
        char key = (char) (59925 - TextUtils.getOffsetAfter("", 0));
        Object[] out = new Object[1];
        decryptString(length, start, key, out);
        builder.append(((String) out[0]).intern());
        builder.append(enableNDEF);
        length = MotionEvent.axisFromString("") + 13;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        start = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 936;
        key = (char) TextUtils.getOffsetBefore("", 0);
        out = new Object[1];
        decryptString(length, start, key, out);
        logDebug(StringDecoder2.decodeInto(
                (DataConverter) TextAppender.appendAndGetConverter(builder, (String) out[0]), pdCapabilityData, builder));

        // This is the only check on pdCapabilityData before it is turned into configuration bytes.
        // Everything above it only logs the input.
        ParameterValidator.validatePDCap2DataLength(pdCapabilityData);
        byte[] configData = MFPSetConfigDataHelper.generateCapabilityDataConfig(enableNDEF, pdCapabilityData);
        // configData[0] is read with no prior length check, so an empty result from the helper
        // throws ArrayIndexOutOfBoundsException before any command is sent.
        byte option = configData[0];
        byte[] payload;
        if (configData.length > 1) {
            int counter = apduExchange + 109;
            decode = counter % 128;
            payload = counter % 2 != 0
                    ? Arrays.copyOfRange(configData, 0, configData.length)
                    : Arrays.copyOfRange(configData, 1, configData.length);
        } else {
            apduExchange = (decode + 13) % 128;
            // A single-byte configuration carries only the option, so no payload array is passed.
            payload = null;
        }
        MIFAREPrimeCommandController.INS.executeCommand(new MFPSetConfigurationCommand(option, payload));

        length = 30 - (ViewConfiguration.getTouchSlop() >> 8);
        float complexToFloatAgain = TypedValue.complexToFloat(0);
        start = 949 - (complexToFloatAgain > 0.0F ? 1 : complexToFloatAgain == 0.0F ? 0 : -1);
        key = (char) (TextUtils.indexOf("", "", 0, 0) + 65328);
        out = new Object[1];
        decryptString(length, start, key, out);
        logDebug(((String) out[0]).intern());
        int stateCounter = decode + 11;
        apduExchange = stateCounter % 128;
        if (stateCounter % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void setConfigRenameFile(FileRenamingConfigurationStructure renameConfig) {
        int length = 30 - TextUtils.lastIndexOf("", '0');
        int start = 1088 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        char key = (char) TextUtils.indexOf("", "", 0);
        Object[] out = new Object[1];
        decryptString(length, start, key, out);
        logDebug(((String) out[0]).intern());
        // The structure is validated before any configuration data is generated from it.
        ParameterValidator.validateFileRenamingConfigurationStructure(renameConfig);
        byte[] configData = MFPSetConfigDataHelper.generateSetConfigDataForRenameFile(renameConfig);

        StringBuilder builder = new StringBuilder();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        length = 27 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        start = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1118;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        key = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 64668);
        out = new Object[1];
        decryptString(length, start, key, out);
        logDebug(StringDecoder2.decodeInto(
                (DataConverter) TextAppender.appendAndGetConverter(builder, (String) out[0]), configData, builder));

        length = 24 - TextUtils.lastIndexOf("", '0', 0);
        start = TextUtils.indexOf("", "") + 586;
        key = (char) View.MeasureSpec.getMode(0);
        out = new Object[1];
        decryptString(length, start, key, out);
        // The generated data is validated before configData[0] is read below, so a malformed or
        // empty result is rejected before it is indexed or sent.
        ParameterValidator.validateSetConfigDataGeneration(configData, ((String) out[0]).intern());

        // The first byte of the generated data is the option byte and the remaining bytes are its
        // payload. For example, 5 generated bytes yield option configData[0] and a 4-byte payload
        // copied from indices 1 to 4.
        byte option = configData[0];
        byte[] payload;
        if (configData.length > 1) {
            payload = Arrays.copyOfRange(configData, 1, configData.length);
            decode = (apduExchange + 95) % 128;
        } else {
            // A single-byte result carries no parameters, so the command is built with a null
            // payload rather than an empty array.
            payload = null;
        }
        MIFAREPrimeCommandController.INS.executeCommand(new MFPSetConfigurationCommand(option, payload));
        apduExchange = (decode + 73) % 128;
    }

    @Override
    public void setFailedAuthenticationCounterConfiguration(boolean enbleCounter, int authLimit, int authfailedAuthcounterLimit) {
        StringBuilder builder = new StringBuilder();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 87;
        int start = (ViewConfiguration.getTapTimeout() >> 16) + 1216;
        char key = (char) (63165 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        Object[] out = new Object[1];
        decryptString(length, start, key, out);
        StringBuilder counterBuilder = builder.append(((String) out[0]).intern()).append(enbleCounter);

        float maxVolume = AudioTrack.getMaxVolume();
        length = 16 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        start = 1352 - AndroidCharacter.getMirror('0');
        float scrollFrictionAgain = ViewConfiguration.getScrollFriction();
        key = (char) (1 - (scrollFrictionAgain > 0.0F ? 1 : scrollFrictionAgain == 0.0F ? 0 : -1));
        out = new Object[1];
        decryptString(length, start, key, out);
        StringBuilder limitBuilder = counterBuilder.append(((String) out[0]).intern()).append(authLimit);

        length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 19;
        start = 1319 - View.MeasureSpec.getSize(0);
        key = (char) (TextUtils.indexOf("", '0', 0) + 50524);
        out = new Object[1];
        decryptString(length, start, key, out);
        StringBuilder failedLimitBuilder = limitBuilder.append(((String) out[0]).intern()).append(authfailedAuthcounterLimit);

        length = (ViewConfiguration.getTouchSlop() >> 8) + 1;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        start = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 549;
        key = (char) (20944 - View.MeasureSpec.makeMeasureSpec(0, 0));
        out = new Object[1];
        decryptString(length, start, key, out);
        logDebug(BindingRegistry.appendTo(failedLimitBuilder, (String) out[0]));

        // The three parameters are validated together before any configuration bytes are
        // generated.
        ParameterValidator.validateSetFailedAuthenticationParams(enbleCounter, authLimit, authfailedAuthcounterLimit);
        byte[] configData = MFPSetConfigDataHelper.generateFailedAuthenticationCounterConfig(enbleCounter, authLimit, authfailedAuthcounterLimit);

        length = 25 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        start = Color.rgb(0, 0, 0) + 16777802;
        key = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
        out = new Object[1];
        decryptString(length, start, key, out);
        // The generated bytes are checked as a second step, separately from the raw parameters,
        // before the option byte is indexed.
        ParameterValidator.validateSetConfigDataGeneration(configData, ((String) out[0]).intern());

        byte option = configData[0];
        byte[] payload;
        // Only the part after the option byte is the payload. A single-byte result sends a null
        // payload.
        if (configData.length > 1) {
            int counter = apduExchange + 71;
            decode = counter % 128;
            payload = counter % 2 != 0
                    ? Arrays.copyOfRange(configData, 0, configData.length)
                    : Arrays.copyOfRange(configData, 1, configData.length);
        } else {
            payload = null;
        }
        MIFAREPrimeCommandController.INS.executeCommand(new MFPSetConfigurationCommand(option, payload));

        length = (android.os.Process.myPid() >> 22) + 61;
        start = 1338 - TextUtils.getTrimmedLength("");
        key = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
        out = new Object[1];
        decryptString(length, start, key, out);
        logDebug(((String) out[0]).intern());
        apduExchange = (decode + 107) % 128;
    }

    @Override
    public void setHardwareConfiguration(MFPCard.HardwareOption hardwareOption) {
        StringBuilder builder = new StringBuilder();
        int length = 61 - TextUtils.getOffsetAfter("", 0);
        int start = TextUtils.indexOf("", "", 0) + 1399;
        char key = (char) (42894 - MotionEvent.axisFromString(""));
        Object[] out = new Object[1];
        decryptString(length, start, key, out);
        // StringBuilder.append(Object) writes "null" for a null option, so this log line cannot
        // fail even though the null check comes later.
        StringBuilder optionBuilder = builder.append(((String) out[0]).intern()).append(hardwareOption);

        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        length = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
        start = Color.red(0) + 550;
        key = (char) (20944 - ExpandableListView.getPackedPositionGroup(0L));
        out = new Object[1];
        decryptString(length, start, key, out);
        logDebug(BindingRegistry.appendTo(optionBuilder, (String) out[0]));

        // The null check must precede generateHardwareConfigData, which receives the option
        // directly.
        ParameterValidator.validateHardwareOptionForNull(hardwareOption);
        byte[] configData = MFPSetConfigDataHelper.generateHardwareConfigData(hardwareOption);
        byte option = configData[0];
        byte[] payload;
        // Bytes after the option byte form the payload. For example, 3 bytes give a 2-byte payload
        // from indices 1 and 2.
        if (configData.length > 1) {
            decode = (apduExchange + 113) % 128;
            payload = Arrays.copyOfRange(configData, 1, configData.length);
        } else {
            payload = null;
        }
        MIFAREPrimeCommandController.INS.executeCommand(new MFPSetConfigurationCommand(option, payload));

        length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 40;
        start = TextUtils.lastIndexOf("", '0') + 1461;
        key = (char) (40272 - Gravity.getAbsoluteGravity(0, 0));
        out = new Object[1];
        decryptString(length, start, key, out);
        logDebug(((String) out[0]).intern());
        decode = (apduExchange + 3) % 128;
    }
}
