package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.util.Arrays;
import unnamed.ByteConverter;
import unnamed.ErrorReporter2;
import unnamed.HexLogHelper;
import unnamed.LogFormatter;
import unnamed.LogMessageBuilder;
import unnamed.ModuleProvider;
import unnamed.StringBuilderHelper;

/**
 * Implements INTAG424DNATT on top of MIFARE Prime commands. Each set method sends one
 * MFPSetConfigurationCommand, made of an option byte plus an optional parameter array, through
 * MIFAREPrimeCommandController.INS. Each verify method checks its input arrays and then hands
 * them, with customModules, to SUNMessageUtility.
 */
class NTAG424DNATTImpl implements INTAG424DNATT {
    /**
     * These two counters are static, so every instance shares them. They stay within 0..127
     * because every write takes a sum of non-negative values modulo 128.
     */
    private static int opaqueCounter;
    private static int opaqueState;
    /**
     * This is passed unchanged to both SUNMessageUtility verifiers.
     */
    private final ModuleProvider customModules;

    /**
     * The null check must come first because the log line below calls hardwareOption.toString().
     */
    @Override
    public void setHardwareConfiguration(MFPCard.HardwareOption hardwareOption) {
        ParameterValidator.validateHardwareOptionForNull(hardwareOption);

        StringBuilder log = new StringBuilder();
        // Log messages are decoded at runtime into result[0]
        int length = TextUtils.indexOf("", "") + 61;
        int offset = 1107 - (android.os.Process.myPid() >> 22);
        char key = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 18234);
        // This is a one-element out-parameter. decodeString stores its text in result[0], and the
        // caller casts it back to String.
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        StringBuilder message = log.append(((String) result[0]).intern()).append(hardwareOption.toString());
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int length1 = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
        int offset1 = 1045 - KeyEvent.getDeadChar(0, 0);
        char key1 = (char) (TextUtils.indexOf("", '0', 0) + 49004);
        Object[] result1 = new Object[1];
        decodeString(length1, offset1, key1, result1);
        logDebug(StringBuilderHelper.appendToString(message, (String) result1[0]));

        // The helper output is read as the option byte followed by the parameters.
        byte[] data = MFPSetConfigDataHelper.generateHardwareConfigData(hardwareOption);// Build command

        // The array needs at least one byte here. An empty array throws
        // ArrayIndexOutOfBoundsException before any command is sent.
        byte hardwareConfig = data[0];

        byte[] optParameters;

        // For example, {0x05, 0x01, 0x02} gives option 0x05 and parameters {0x01, 0x02}. A
        // single-byte array sends null parameters rather than an empty array.
        if (data.length > 1) {
            opaqueState = (opaqueCounter + 61) % 128;
            optParameters = Arrays.copyOfRange(data, 1, data.length);
        } else {
            opaqueState = (opaqueCounter + 105) % 128;
            optParameters = null;
        }

        // The closing log line below is written only if executeCommand returns normally.
        MIFAREPrimeCommandController.INS.executeCommand(new MFPSetConfigurationCommand(hardwareConfig, optParameters));

        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int length2 = 41 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        float minVolume = AudioTrack.getMinVolume();
        int offset2 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1168;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char key2 = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 36621);
        Object[] result2 = new Object[1];
        decodeString(length2, offset2, key2, result2);
        logDebug(((String) result2[0]).intern());
    }


    /**
     * Always sends option byte 0 with exactly one parameter byte.
     */
    @Override
    public void setPICCConfiguration(boolean enableRandomUID) {
        StringBuilder log = new StringBuilder();
        int length = 49 - Color.red(0);
        int offset = 483 - TextUtils.indexOf("", '0');
        char key = (char) (52212 - Color.argb(0, 0, 0, 0));
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        logDebug(LogFormatter.formatFlag((String) result[0], log, enableRandomUID));

        byte[] optParams;
        // True sends {2} and false sends {0}. Both counter branches pick the same byte, so only
        // the flag decides the value.
        if (enableRandomUID) {
            int counter = opaqueCounter + 17;
            opaqueState = counter % 128;
            if (counter % 2 == 0) {
                optParams = new byte[]{2};
                int trap = 94 / 0;
            } else {
                optParams = new byte[]{2};
            }
        } else {
            optParams = new byte[]{0};
        }

        // Build command
        MIFAREPrimeCommandController.INS.executeCommand(new MFPSetConfigurationCommand((byte) 0, optParams));

        int length1 = 34 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int offset1 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 533;
        long uptimeMillis = SystemClock.uptimeMillis();
        char key1 = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 62756);
        Object[] result1 = new Object[1];
        decodeString(length1, offset1, key1, result1);
        logDebug(((String) result1[0]).intern());
        int counter = opaqueCounter + 17;
        opaqueState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Sends the configuration produced by MFPSetConfigDataHelper.generateSecureMessagingConfig for
     * the given flag.
     */
    @Override
    public void setSecureMessagingConfig(boolean enableSunMessaging) {
        StringBuilder log = new StringBuilder();
        int length = 56 - ExpandableListView.getPackedPositionGroup(0L);
        int offset = 686 - Color.blue(0);
        float maxVolume = AudioTrack.getMaxVolume();
        char key = (char) (42778 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        logDebug(LogFormatter.formatFlag((String) result[0], log, enableSunMessaging));

        byte[] fileEntries = MFPSetConfigDataHelper.generateSecureMessagingConfig(enableSunMessaging);
        StringBuilder log1 = new StringBuilder();
        int length1 = 32 - (android.os.Process.myPid() >> 22);
        int offset1 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 742;
        char key1 = (char) (-16777216 - Color.rgb(0, 0, 0));
        Object[] result1 = new Object[1];
        decodeString(length1, offset1, key1, result1);
        // The generated bytes are logged in hex before validation, so an array that is then
        // rejected still shows up in the debug log.
        logDebug(HexLogHelper.appendHex((ByteConverter) LogMessageBuilder.appendMessage(log1, (String) result1[0]), fileEntries, log1));

        int length2 = 25 - ExpandableListView.getPackedPositionType(0L);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int offset2 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 773;
        char key2 = (char) (TextUtils.getCapsMode("", 0, 0) + 16803);
        Object[] result2 = new Object[1];
        decodeString(length2, offset2, key2, result2);
        // Validation runs before fileEntries[0] is read below.
        ParameterValidator.validateSetConfigDataGeneration(fileEntries, ((String) result2[0]).intern());

        byte challengeResponse = fileEntries[0];
        byte[] optParameters;

        // Same split as in setHardwareConfiguration: byte 0 is the option and the rest, if any,
        // are the parameters. A one-byte array gives null parameters.
        if (fileEntries.length > 1) {
            opaqueState = (opaqueCounter + 1) % 128;
            optParameters = Arrays.copyOfRange(fileEntries, 1, fileEntries.length);
        } else {
            opaqueCounter = (opaqueState + 19) % 128;
            optParameters = null;
        }

        // Build command
        MIFAREPrimeCommandController.INS.executeCommand(new MFPSetConfigurationCommand(challengeResponse, optParameters));

        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int length3 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 38;
        int offset3 = (byte) KeyEvent.getModifierMetaStateMask() + 800;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char key3 = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        Object[] result3 = new Object[1];
        decodeString(length3, offset3, key3, result3);
        logDebug(((String) result3[0]).intern());
    }


    /**
     * Sends the tag tamper configuration built from the flag and the repossession option byte.
     */
    @Override
    public void setTagTamperConfiguration(boolean enableTagTamper, byte tamperRepossessionOption) {
        StringBuilder log = new StringBuilder();
        int length = 59 - View.getDefaultSize(0, 0);
        int offset = ExpandableListView.getPackedPositionChild(0L) + 568;
        char key = (char) View.MeasureSpec.getMode(0);
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        StringBuilder message = log.append(((String) result[0]).intern()).append(enableTagTamper);
        int length1 = TextUtils.indexOf("", '0', 0) + 22;
        float maxVolume = AudioTrack.getMaxVolume();
        int offset1 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 625;
        char key1 = (char) Drawable.resolveOpacity(0, 0);
        Object[] result1 = new Object[1];
        decodeString(length1, offset1, key1, result1);
        // The log records both the flag and the raw option byte.
        logDebug(LogMessageBuilder.appendByte(tamperRepossessionOption, (String) result1[0], message));

        // Build command
        byte[] fileEntries = MFPSetConfigDataHelper.generateTagTamperConfigData(enableTagTamper, tamperRepossessionOption);

        // Needs at least one generated byte, otherwise indexing throws before any command is sent.
        byte hardwareConfig = fileEntries[0];
        byte[] optParameters;

        if (fileEntries.length > 1) {
            opaqueCounter = (opaqueState + 89) % 128;
            optParameters = Arrays.copyOfRange(fileEntries, 1, fileEntries.length);
            opaqueCounter = (opaqueState + 49) % 128;
        } else {
            optParameters = null;
        }

        MIFAREPrimeCommandController.INS.executeCommand(new MFPSetConfigurationCommand(hardwareConfig, optParameters));

        int length2 = View.resolveSizeAndState(0, 0, 0) + 39;
        int offset2 = 647 - (android.os.Process.myTid() >> 22);
        float complexToFloat = TypedValue.complexToFloat(0);
        char key2 = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 62071);
        Object[] result2 = new Object[1];
        decodeString(length2, offset2, key2, result2);
        logDebug(((String) result2[0]).intern());
    }


    /**
     * Returns false and reports through ErrorReporter2 on bad input instead of throwing. When
     * several inputs are bad, the order of the checks decides which report is made.
     */
    @Override
    public boolean verifySecureDynamicMessagingMacWithAESMode(byte[] vUid, byte[] vReadCtr, byte[] responseEncPICCData, byte[] encFileData, byte[] vCmac) {
        int length = 26 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 2653;
        char key = (char) Color.argb(0, 0, 0, 0);
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        logDebug(((String) result[0]).intern());

        StringBuilder log = new StringBuilder();
        int length1 = 14 - Color.argb(0, 0, 0, 0);
        int offset1 = (android.os.Process.myPid() >> 22) + 2679;
        char key1 = (char) KeyEvent.keyCodeFromString("");
        Object[] result1 = new Object[1];
        decodeString(length1, offset1, key1, result1);
        // All logging happens before any check, so null or empty arrays are still logged.
        // encFileData is the only input that is not logged.
        logDebug(HexLogHelper.appendHex((ByteConverter) LogMessageBuilder.appendMessage(log, (String) result1[0]), vUid, log));

        StringBuilder log1 = new StringBuilder();
        int length2 = View.getDefaultSize(0, 0) + 6;
        int offset2 = 2693 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        char key2 = (char) (AndroidCharacter.getMirror('0') - 48);
        Object[] result2 = new Object[1];
        decodeString(length2, offset2, key2, result2);
        logDebug(HexLogHelper.appendHex((ByteConverter) LogMessageBuilder.appendMessage(log1, (String) result2[0]), vReadCtr, log1));

        StringBuilder log2 = new StringBuilder();
        int length3 = ExpandableListView.getPackedPositionChild(0L) + 11;
        int offset3 = 2699 - View.resolveSize(0, 0);
        char key3 = (char) (45629 - (ViewConfiguration.getScrollBarSize() >> 8));
        Object[] result3 = new Object[1];
        decodeString(length3, offset3, key3, result3);
        logDebug(HexLogHelper.appendHex((ByteConverter) LogMessageBuilder.appendMessage(log2, (String) result3[0]), responseEncPICCData, log2));

        StringBuilder log3 = new StringBuilder();
        int length4 = 20 - View.MeasureSpec.getMode(0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int offset4 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2708;
        long uptimeMillis = SystemClock.uptimeMillis();
        char key4 = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 3403);
        Object[] result4 = new Object[1];
        decodeString(length4, offset4, key4, result4);
        logDebug(HexLogHelper.appendHex((ByteConverter) LogMessageBuilder.appendMessage(log3, (String) result4[0]), vCmac, log3));

        // A null vReadCtr passes this check; only an empty one is rejected. vUid is never checked
        // in this method.
        if (vReadCtr != null && vReadCtr.length == 0) {
            int errorLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 23;
            int errorOffset = TextUtils.indexOf("", "") + 2729;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char errorKey = (char) (21133 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            Object[] errorResult = new Object[1];
            decodeString(errorLength, errorOffset, errorKey, errorResult);
            ErrorReporter2.report(((String) errorResult[0]).intern());
            return false;
        }
        // A null responseEncPICCData is likewise allowed through; only an empty one is rejected.
        if (responseEncPICCData != null && responseEncPICCData.length == 0) {
            int errorLength = TextUtils.getTrimmedLength("") + 33;
            int errorOffset = 2752 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            char errorKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] errorResult = new Object[1];
            decodeString(errorLength, errorOffset, errorKey, errorResult);
            ErrorReporter2.report(((String) errorResult[0]).intern());
            return false;
        }
        // encFileData is only null-checked here, so an empty array reaches SUNMessageUtility.
        // vCmac must be both non-null and non-empty.
        if (encFileData != null) {
            checkCmac: {
                if (vCmac != null) {
                    int counter = opaqueCounter + 115;
                    opaqueState = counter % 128;
                    if (counter % 2 == 0) {
                        int cmacLength = vCmac.length;
                        int trap = 39 / 0;
                        if (cmacLength == 0) {
                            break checkCmac;
                        }
                    } else if (vCmac.length == 0) {
                        break checkCmac;
                    }
                    // The verifier's boolean is returned as is. No report is made when the MAC
                    // does not match.
                    boolean verified = SUNMessageUtility.verifySecureDynamicMessagingMacAESMode(customModules,
                            vUid, vReadCtr, responseEncPICCData, encFileData, vCmac);
                    int next = opaqueState + 1;
                    opaqueCounter = next % 128;
                    if (next % 2 != 0) {
                        throw null;
                    }
                    return verified;
                }
            }
            // Reached when vCmac is null or empty.
            int errorLength = 30 - View.combineMeasuredStates(0, 0);
            int errorOffset = TextUtils.indexOf("", '0') + 2820;
            char errorKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 4150);
            Object[] errorResult = new Object[1];
            decodeString(errorLength, errorOffset, errorKey, errorResult);
            ErrorReporter2.report(((String) errorResult[0]).intern());
            return false;
        }
        // Reached only when encFileData is null.
        int errorLength = MotionEvent.axisFromString("") + 35;
        int errorOffset = TextUtils.indexOf("", "", 0) + 2785;
        float complexToFloat = TypedValue.complexToFloat(0);
        char errorKey = (char) (57955 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        Object[] errorResult = new Object[1];
        decodeString(errorLength, errorOffset, errorKey, errorResult);
        ErrorReporter2.report(((String) errorResult[0]).intern());
        return false;
    }

    /**
     * Applies the same pattern to LRP mode, with stricter checks. vUid must be non-empty, and
     * encFileData must be non-empty as well as non-null.
     */
    @Override
    public boolean verifySecureDynamicMessagingMacWithLRPMode(byte[] vUid, byte[] vReadCtr, byte[] responseEncPICCData, byte[] encFileData, byte[] vCmac) {
        // A null or empty vUid skips every other check and goes to the final report at the end of
        // the method.
        if (vUid != null) {
            int counter = opaqueCounter + 13;
            int state = counter % 128;
            opaqueState = state;
            if (counter % 2 == 0) {
                throw null;
            }
            if (vUid.length != 0) {
                checkReadCtr: {
                    // A null vReadCtr is allowed through; only an empty one is rejected.
                    if (vReadCtr != null) {
                        int next = state + 111;
                        opaqueCounter = next % 128;
                        if (next % 2 != 0) {
                            int readCtrLength = vReadCtr.length;
                            int trap = 28 / 0;
                            if (readCtrLength != 0) {
                                break checkReadCtr;
                            }
                        } else if (vReadCtr.length != 0) {
                            break checkReadCtr;
                        }
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int errorLength = 24 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        int errorOffset = 2729 - TextUtils.getCapsMode("", 0, 0);
                        char errorKey = (char) (21132 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        Object[] errorResult = new Object[1];
                        decodeString(errorLength, errorOffset, errorKey, errorResult);
                        ErrorReporter2.report(((String) errorResult[0]).intern());
                        return false;
                    }
                }
                // A null responseEncPICCData is allowed through; only an empty one is rejected.
                if (responseEncPICCData != null) {
                    state += 23;
                    opaqueCounter = state % 128;
                    if (responseEncPICCData.length == 0) {
                        int errorLength = 32 - TextUtils.indexOf("", '0');
                        int errorOffset = (ViewConfiguration.getTouchSlop() >> 8) + 2752;
                        char errorKey = (char) (android.os.Process.myPid() >> 22);
                        Object[] errorResult = new Object[1];
                        decodeString(errorLength, errorOffset, errorKey, errorResult);
                        ErrorReporter2.report(((String) errorResult[0]).intern());
                        return false;
                    }
                }
                // Unlike the AES check, an empty encFileData is refused here as well.
                if (encFileData != null && encFileData.length != 0) {
                    if (vCmac != null && vCmac.length != 0) {
                        return SUNMessageUtility.verifySecureDynamicMessagingMacLRPMode(customModules, vUid, vReadCtr, responseEncPICCData,
                                encFileData, vCmac);
                    }
                    // Reached when vCmac is null or empty.
                    int errorLength = Color.rgb(0, 0, 0) + 16777246;
                    int errorOffset = Color.argb(0, 0, 0, 0) + 2819;
                    char errorKey = (char) (Color.green(0) + 4149);
                    Object[] errorResult = new Object[1];
                    decodeString(errorLength, errorOffset, errorKey, errorResult);
                    ErrorReporter2.report(((String) errorResult[0]).intern());
                    return false;
                }
                // Reached when encFileData is null or empty.
                int errorLength = TextUtils.getCapsMode("", 0, 0) + 34;
                int errorOffset = View.resolveSizeAndState(0, 0, 0) + 2785;
                char errorKey = (char) ((android.os.Process.myPid() >> 22) + 57955);
                Object[] errorResult = new Object[1];
                decodeString(errorLength, errorOffset, errorKey, errorResult);
                ErrorReporter2.report(((String) errorResult[0]).intern());
                return false;
            }
        }
        // Reached only when vUid is null or empty.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int errorLength = 33 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        int errorOffset = 2849 - TextUtils.indexOf("", "", 0, 0);
        char errorKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 64543);
        Object[] errorResult = new Object[1];
        decodeString(errorLength, errorOffset, errorKey, errorResult);
        ErrorReporter2.report(((String) errorResult[0]).intern());
        return false;
    }
}
