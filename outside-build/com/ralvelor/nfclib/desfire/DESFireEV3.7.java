package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.ralvelor.nfclib.interfaces.ILogger;
import unnamed.SslPlatform;
import unnamed.LogWriter;
import unnamed.AuthParameters;
import unnamed.ErrorReporter;
import unnamed.ErrorReporter2;
import unnamed.CacheHolder;

/**
 * DESFire EV3 card operations layered on DESFireEV2: MI smart application creation, value credit
 * and debit with per-file communication mode selection, T4T formatting and the asymmetric
 * originality check.
 */
class DESFireEV3 extends DESFireEV2 implements IDESFireEV3 {

    // Counters driving the parity checks spread through the methods.
    private static int flagCounter = 1;
    /**
     * Starts at 0. Every update takes a sum of non-negative values modulo 128, so both counters
     * stay within 0..127.
     */
    private static int stepCounter;
    /**
     * When true, formatT4T skips the size and authentication checks and formats directly.
     */
    private boolean isFormatT4tInvoked = false;
    /**
     * Public key handed to originalityCheck as the reference for the asymmetric originality check.
     */
    private String mNxpPublicKey;

    @Override
    public void createMISmartApplication(byte[] aid, EV3ApplicationKeySettings applicationKeySettings, MISmartApplicationSettings mifareSmartSettings, byte[] challengeIfInternalAuthSELECTED, byte[] digitalSignatureIfInternalAuthSELECTED, byte[] URI, byte[] encryptedKey) {
        stepCounter = (flagCounter + 5) % 128;
        // The validator does not receive mifareSmartSettings, so a null value fails on the next
        // line with a NullPointerException.
        ParameterValidator.validateCreateMISmartApplicationParameters(applicationKeySettings, URI, encryptedKey);
        // concatAll joins the parts in array order, so reordering this array changes the payload
        // layout. The slot version is a single byte wrapped as a one-element array.
        byte[][] params = {aid, mifareSmartSettings.getDamSlotNo(), {mifareSmartSettings.getDamSlotVersion()}, mifareSmartSettings.getQuotaLimit(), applicationKeySettings.toByteArray(), URI, encryptedKey};
        createMISmartApplicationHelper(((SslPlatform) this.mUtility).concatAll(params), challengeIfInternalAuthSELECTED, digitalSignatureIfInternalAuthSELECTED);
        int flagVal = stepCounter + 29;
        flagCounter = flagVal % 128;
        if (flagVal % 2 == 0) {
            throw null;
        }
    }

    /**
     * Validates the file number and the value, requires an existing Value file, then delegates to
     * the EV2 credit with the mode chosen for code 12.
     */
    @Override
    public void credit(int fileNo, int valueToCredit) {
        stepCounter = (flagCounter + 49) % 128;
        try {
            ParameterValidator.validateFileNumber(fileNo);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // The nested comparison is the sign of the value, giving -1, 0 or 1.
            int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 42;
            char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
            int offset = 3037 - ImageFormat.getBitsPerPixel(0);
            // decodeString writes its result into the first slot of the array
            Object[] decoded = new Object[1];
            decodeString(length, key, offset, decoded);
            ParameterValidator.validateNonNegative(valueToCredit, ((String) decoded[0]).intern());
            DESFireEV3File.EV3FileSettings ev3FileSettings = getDESFireEV3FileSettings(fileNo);
            // getDESFireEV3FileSettings returns null from its catch block, so this check runs
            // before .type is read.
            ParameterValidator.validateNotNull(ev3FileSettings);
            // Only Value files are accepted. The UsageException is not an
            // ArrayIndexOutOfBoundsException, so the catch below lets it propagate to the caller.
            if (ev3FileSettings.type != DESFireEV3File.EV3FileType.Value) {
                int typeLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 44;
                char typeKey = (char) View.getDefaultSize(0, 0);
                int typeOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 3081;
                Object[] typeMessage = new Object[1];
                decodeString(typeLength, typeKey, typeOffset, typeMessage);
                throw new UsageException(((String) typeMessage[0]).intern());
            }
            // For code 12 the chosen mode is Plain exactly when readWriteAccess is 14, otherwise
            // the file's comSettings.
            super.credit(fileNo, valueToCredit, getCorrectCommunicationSettingsApplied(ev3FileSettings, (byte) 12));
        } catch (ArrayIndexOutOfBoundsException e) {
            int length = 19 - (ViewConfiguration.getTouchSlop() >> 8);
            char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 603;
            Object[] decoded = new Object[1];
            decodeString(length, key, offset, decoded);
            ErrorReporter.report(((String) decoded[0]).intern());
            return;
        }
        int flagVal = stepCounter + 111;
        flagCounter = flagVal % 128;
        if (flagVal % 2 == 0) {
            throw null;
        }
    }

    /**
     * Same sequence as credit: validate the file number, check the value is non-negative, require
     * an existing Value file, then delegate to the EV2 debit with the mode chosen for -36.
     */
    @Override
    public void debit(int fileNo, int valueToDebit) {
        flagCounter = (stepCounter + 101) % 128;
        try {
            ParameterValidator.validateFileNumber(fileNo);
            int length = (KeyEvent.getMaxKeyCode() >> 16) + 43;
            char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
            int offset = Color.rgb(0, 0, 0) + 16780254;
            Object[] decoded = new Object[1];
            decodeString(length, key, offset, decoded);
            ParameterValidator.validateNonNegative(valueToDebit, ((String) decoded[0]).intern());
            DESFireEV3File.EV3FileSettings ev3FileSettings = getDESFireEV3FileSettings(fileNo);
            ParameterValidator.validateNotNull(ev3FileSettings);
            if (ev3FileSettings.type != DESFireEV3File.EV3FileType.Value) {
                int typeLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 44;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                char typeKey = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                float complexToFloat = TypedValue.complexToFloat(0);
                int typeOffset = 3081 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                Object[] typeMessage = new Object[1];
                decodeString(typeLength, typeKey, typeOffset, typeMessage);
                throw new UsageException(((String) typeMessage[0]).intern());
            }
            // Code -36 has its own branch, where the Plain decision depends on whether the session
            // is authenticated.
            super.debit(fileNo, valueToDebit, getCorrectCommunicationSettingsApplied(ev3FileSettings, (byte) -36));
        } catch (ArrayIndexOutOfBoundsException e) {
            int length = 19 - TextUtils.getCapsMode("", 0, 0);
            char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
            int offset = android.os.Process.getGidForName("") + 604;
            Object[] decoded = new Object[1];
            decodeString(length, key, offset, decoded);
            ErrorReporter.report(((String) decoded[0]).intern());
            return;
        }
        int flagVal = flagCounter + 19;
        stepCounter = flagVal % 128;
        if (flagVal % 2 != 0) {
            throw null;
        }
    }

    /**
     * The DAM MAC is computed over the command byte -38 (0xDA) followed by the aid, but the data
     * sent is the aid followed by the MAC. The command byte travels as the DESFireCommand code
     * instead. Dropping the prepend would change the MAC input but not the sent data.
     */
    @Override
    public void deleteApplication(byte[] aid, AuthParameters authParameters, KeyType keyType) {
        try {
            ParameterValidator.validateAppIDForDeleteAppDESFireEV3(aid);
            byte[] lsbAid = ((SslPlatform) this.mUtility).prependCommand((byte) -38, aid);
            boolean damKeyFlag;
            // Only AES128 can set damKeyFlag; every other key type passes false to getDAMMAC.
            if (keyType != KeyType.AES128) {
                damKeyFlag = false;
            } else {
                int flagVal = flagCounter + 81;
                int stepVal = flagVal % 128;
                stepCounter = stepVal;
                damKeyFlag = flagVal % 2 == 0;
                stepVal += 53;
                flagCounter = stepVal % 128;
            }
            byte[] dammac = getDAMMAC(lsbAid, authParameters, damKeyFlag);
            byte[][] apduParts = {aid, dammac};
            byte[] apdu = ((SslPlatform) this.mUtility).concatAll(apduParts);
            LogWriter logger = modulesObj.logger;
            ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int tagLength = 9 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            char tagKey = (char) (-1 - android.os.Process.getGidForName(""));
            int tagOffset = View.resolveSizeAndState(0, 0, 0) + 198;
            Object[] tag = new Object[1];
            decodeString(tagLength, tagKey, tagOffset, tag);
            String tagText = ((String) tag[0]).intern();
            int messageLength = 18 - TextUtils.getOffsetBefore("", 0);
            char messageKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 51422);
            int messageOffset = View.resolveSize(0, 0) + 775;
            Object[] message = new Object[1];
            decodeString(messageLength, messageKey, messageOffset, message);
            logger.log(level, tagText, ((String) message[0]).intern() + ((SslPlatform) this.mUtility).decodeString(apdu));
            DESFireCommand deSfireCommand = new DESFireCommand((byte) -38, apdu, getCommandCommunicationMode((byte) -38), getCommandSet());
            DESFireResponse response = new DESFireResponse(getCommandCommunicationMode((byte) -38), getCommandSet());
            transceive(deSfireCommand, response);
            // This runs before the completion log, so that line is written only if invalidResponse
            // returns normally.
            response.invalidResponse();
            LogWriter doneLogger = modulesObj.logger;
            int doneTagLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10;
            char doneTagKey = (char) TextUtils.getCapsMode("", 0, 0);
            int doneTagOffset = (byte) KeyEvent.getModifierMetaStateMask() + 199;
            Object[] doneTag = new Object[1];
            decodeString(doneTagLength, doneTagKey, doneTagOffset, doneTag);
            String doneTagText = ((String) doneTag[0]).intern();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int doneLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 40;
            char doneKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
            int doneOffset = 793 - Gravity.getAbsoluteGravity(0, 0);
            Object[] doneMessage = new Object[1];
            decodeString(doneLength, doneKey, doneOffset, doneMessage);
            doneLogger.log(level, doneTagText, ((String) doneMessage[0]).intern());
        } catch (ArrayIndexOutOfBoundsException e) {
            int length = KeyEvent.getDeadChar(0, 0) + 19;
            char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
            int offset = 603 - Color.blue(0);
            Object[] decoded = new Object[1];
            decodeString(length, key, offset, decoded);
            ErrorReporter.report(((String) decoded[0]).intern());
        }
    }

    /**
     * Logs, then returns the result of originalityCheck using mNxpPublicKey and the given uid. The
     * uid is not validated here.
     */
    @Override
    public boolean doAsymmetricOriginalityCheck(byte[] uid) {
        flagCounter = (stepCounter + 85) % 128;
        LogWriter logger = modulesObj.logger;
        ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
        int tagLength = 10 - Drawable.resolveOpacity(0, 0);
        char tagKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int tagOffset = Color.blue(0) + 198;
        Object[] tag = new Object[1];
        decodeString(tagLength, tagKey, tagOffset, tag);
        String tagText = ((String) tag[0]).intern();
        int messageLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 21;
        char messageKey = (char) (TextUtils.lastIndexOf("", '0') + 42898);
        int messageOffset = 834 - Gravity.getAbsoluteGravity(0, 0);
        Object[] message = new Object[1];
        decodeString(messageLength, messageKey, messageOffset, message);
        logger.log(level, tagText, ((String) message[0]).intern());
        boolean isGenuine = originalityCheck(this.mNxpPublicKey, uid);
        int flagVal = flagCounter + 97;
        stepCounter = flagVal % 128;
        if (flagVal % 2 != 0) {
            throw null;
        }
        return isGenuine;
    }

    /**
     * Unless isFormatT4tInvoked is set, this rejects a negative size, a size above
     * getTotalMemory() and a null authentication. Each rejection is reported through
     * ErrorReporter2 and returns without formatting. A size of zero passes, and T4T_APP_ID is not
     * checked here.
     */
    @Override
    public void formatT4T(int size, AuthParameters authentication, byte[] T4T_APP_ID) {
        int flagVal = stepCounter + 103;
        flagCounter = flagVal % 128;
        int parity = flagVal % 2;
        boolean isFormatT4tInvoked = this.isFormatT4tInvoked;
        if (parity == 0) {
            throw null;
        }
        if (!isFormatT4tInvoked) {
            if (size < 0) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 53;
                char key = (char) ExpandableListView.getPackedPositionGroup(0L);
                int offset = 383 - Color.blue(0);
                Object[] decoded = new Object[1];
                decodeString(length, key, offset, decoded);
                ErrorReporter2.report(((String) decoded[0]).intern());
                return;
            }
            // The bound is inclusive, so a size equal to getTotalMemory() is accepted.
            if (size > getTotalMemory()) {
                int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 72;
                char key = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                int offset = 506 - View.getDefaultSize(0, 0);
                Object[] decoded = new Object[1];
                decodeString(length, key, offset, decoded);
                ErrorReporter2.report(((String) decoded[0]).intern());
                return;
            }
            if (authentication == null) {
                int length = View.MeasureSpec.getMode(0) + 45;
                char key = (char) ExpandableListView.getPackedPositionGroup(0L);
                int offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 693;
                Object[] decoded = new Object[1];
                decodeString(length, key, offset, decoded);
                ErrorReporter2.report(((String) decoded[0]).intern());
                return;
            }
        }
        formatT4TDESFireEV3(size, authentication, T4T_APP_ID);
        int flagVal2 = flagCounter + 63;
        stepCounter = flagVal2 % 128;
        if (flagVal2 % 2 != 0) {
            int i = 21 / 0;
        }
    }

    /**
     * Builds the same field order as createMISmartApplication with the challenge appended last.
     * concatAllWithCommand prefixes it with command byte -55 (0xC9), and the helper's MAC result
     * is returned unchanged.
     */
    @Override
    public byte[] generateMISmartAppMAC(byte[] aid, EV3ApplicationKeySettings applicationKeySettings, MISmartApplicationSettings mifareSmartSettings, byte[] challengeIfInternalAuthSELECTED, AuthParameters authenticationIfMACWithKeyForExternalAuth, KeyType keyTypeIfMACWithKeyForExternalAuth, byte[] URI, byte[] encryptedKey) {
        flagCounter = (stepCounter + 67) % 128;
        ParameterValidator.validateGenerateMISmartAppMACWithISO(aid, applicationKeySettings, challengeIfInternalAuthSELECTED, URI, encryptedKey);
        byte[][] appCommandParts = {aid, mifareSmartSettings.getDamSlotNo(), {mifareSmartSettings.getDamSlotVersion()}, mifareSmartSettings.getQuotaLimit(), applicationKeySettings.toByteArray(), URI, encryptedKey, challengeIfInternalAuthSELECTED};
        byte[] appCommandData = ((SslPlatform) this.mUtility).concatAllWithCommand((byte) -55, appCommandParts);
        byte[] retData = generateMISmartAppMACHelper(appCommandData, authenticationIfMACWithKeyForExternalAuth, keyTypeIfMACWithKeyForExternalAuth);
        int flagVal = flagCounter + 87;
        stepCounter = flagVal % 128;
        if (flagVal % 2 != 0) {
            int i = 48 / 0;
        }
        return retData;
    }

    /**
     * Picks the communication mode for a file command from its code and the file's access rights,
     * and falls back to the file's own comSettings. In the read codes -80, -78, -69 and -67 (0xB0,
     * 0xB2, 0xBB, 0xBD), an authenticated session gets Plain only when readWriteAccess and
     * readAccess are both 14. Without authentication, either one being 14 is enough. The write
     * codes -42, -30, -21, 28, 59 and 61 follow the same rule with writeAccess. Codes -70, -56,
     * -37 and 12 give Plain exactly when readWriteAccess is 14, whatever the session state. Code
     * -36 defers to the DESFireUtil helpers and 108 (0x6C) to getCommModeForGetValueCmd. Any other
     * code returns comSettings unchanged.
     */
    public IDESFireEV1.CommunicationType getCorrectCommunicationSettingsApplied(DESFireEV3File.EV3FileSettings ev3FileSettings, byte apduCommandCode) {
        // Local copy: updates below do not write back to the static field
        int counter = stepCounter;
        int i = counter + 93;
        int flagVal = i % 128;
        flagCounter = flagVal;
        if (i % 2 == 0) {
            throw null;
        }
        switch (apduCommandCode) {
            case -80:
            case -78:
            case -69:
            case -67: {
                // 14 (0xE) is the DESFire free-access value. Authenticated sessions need both
                // rights free before dropping to Plain; unauthenticated ones need only one.
                if (this.mIsAuthenticated) {
                    if (ev3FileSettings.readWriteAccess == 14 && ev3FileSettings.readAccess == 14) {
                        return IDESFireEV1.CommunicationType.Plain;
                    }
                } else if (ev3FileSettings.readWriteAccess == 14 || ev3FileSettings.readAccess == 14) {
                    return IDESFireEV1.CommunicationType.Plain;
                }
                IDESFireEV1.CommunicationType comSettings = ev3FileSettings.comSettings;
                counter += 119;
                flagCounter = counter % 128;
                return comSettings;
            }
            case -70:
            case -56:
            case -37:
            case 12:
                if (ev3FileSettings.readWriteAccess == 14) {
                    counter += 109;
                    flagCounter = counter % 128;
                    if (counter % 2 == 0) {
                        IDESFireEV1.CommunicationType communicationType = IDESFireEV1.CommunicationType.Plain;
                        throw null;
                    }
                    return IDESFireEV1.CommunicationType.Plain;
                }
                return ev3FileSettings.comSettings;
            case -42:
            case -30:
            case -21:
            case 28:
            case 59:
            case 61:
                if (this.mIsAuthenticated) {
                    flagVal += 25;
                    stepCounter = flagVal % 128;
                    if (ev3FileSettings.readWriteAccess == 14 && ev3FileSettings.writeAccess == 14) {
                        return IDESFireEV1.CommunicationType.Plain;
                    }
                } else if (ev3FileSettings.readWriteAccess == 14 || ev3FileSettings.writeAccess == 14) {
                    IDESFireEV1.CommunicationType communicationType2 = IDESFireEV1.CommunicationType.Plain;
                    flagCounter = (stepCounter + 109) % 128;
                    return communicationType2;
                }
                return ev3FileSettings.comSettings;
            case -36:
                if (this.mIsAuthenticated) {
                    if (DESFireUtil.isCommunicationTypePlainIfmIsAuthenticated(ev3FileSettings)) {
                        flagCounter = (stepCounter + 23) % 128;
                        return IDESFireEV1.CommunicationType.Plain;
                    }
                } else if (DESFireUtil.isCommunicationTypePlainIfmIsNotAuthenticated(ev3FileSettings)) {
                    return IDESFireEV1.CommunicationType.Plain;
                }
                return ev3FileSettings.comSettings;
            case 108:
                return getCommModeForGetValueCmd(ev3FileSettings);
            default:
                return ev3FileSettings.comSettings;
        }
    }

    /**
     * The file number is first remapped through updateKeyNumOrFileNumIfSAIEnabled using the
     * selected application and iSAI. Both the log line and command -11 (0xF5) use the remapped
     * number. Returns the parsed settings, or null when an ArrayIndexOutOfBoundsException is
     * caught.
     */
    @Override
    public DESFireEV3File.EV3FileSettings getDESFireEV3FileSettings(int fileNo) {
        DESFireEV3File.EV3FileSettings ev3FileSettings;
        try {
            int fileNo2 = DESFireUtil.updateKeyNumOrFileNumIfSAIEnabled(this.mSelectedApplication, this.iSAI, fileNo);
            LogWriter logger = modulesObj.logger;
            ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
            int tagLength = 10 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char tagKey = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int tagOffset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 199;
            Object[] tag = new Object[1];
            decodeString(tagLength, tagKey, tagOffset, tag);
            String tagText = ((String) tag[0]).intern();
            int messageLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 37;
            char messageKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 49093);
            int messageOffset = 855 - View.resolveSizeAndState(0, 0, 0);
            Object[] message = new Object[1];
            decodeString(messageLength, messageKey, messageOffset, message);
            logger.log(level, tagText, ((String) message[0]).intern() + fileNo2);
            // The cast keeps only the low 8 bits, e.g. 0x120 would be sent as 0x20.
            DESFireCommand deSfireCommand = new DESFireCommand((byte) -11, new byte[]{(byte) fileNo2}, getCommandCommunicationMode((byte) -11), getCommandSet());
            DESFireResponse desFireResponse = new DESFireResponse(getCommandCommunicationMode((byte) -11), getCommandSet());
            transceive(deSfireCommand, desFireResponse);
            byte[] dataReceived = desFireResponse.getData();
            // getData is taken before this call, but parse runs only if invalidResponse returns
            // normally.
            desFireResponse.invalidResponse();
            LogWriter responseLogger = modulesObj.logger;
            int responseTagLength = (android.os.Process.myTid() >> 22) + 10;
            char responseTagKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
            int responseTagOffset = (KeyEvent.getMaxKeyCode() >> 16) + 198;
            Object[] responseTag = new Object[1];
            decodeString(responseTagLength, responseTagKey, responseTagOffset, responseTag);
            String responseTagText = ((String) responseTag[0]).intern();
            int responseLength = ExpandableListView.getPackedPositionChild(0L) + 20;
            char responseKey = (char) (-1 - TextUtils.indexOf("", '0', 0));
            int responseOffset = 940 - AndroidCharacter.getMirror('0');
            Object[] responseMessage = new Object[1];
            decodeString(responseLength, responseKey, responseOffset, responseMessage);
            responseLogger.log(level, responseTagText, ((String) responseMessage[0]).intern() + ((SslPlatform) CacheHolder.getUtility()).decodeString(dataReceived));
            ev3FileSettings = DESFireEV3FileSettingsHelper.parse(dataReceived);
        } catch (ArrayIndexOutOfBoundsException e) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int length = 40 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            char key = (char) View.MeasureSpec.getSize(0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int offset = 912 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            Object[] decoded = new Object[1];
            decodeString(length, key, offset, decoded);
            ErrorReporter.report(((String) decoded[0]).intern());
            return null;
        }
        int i = stepCounter + 59;
        flagCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return ev3FileSettings;
    }
}
