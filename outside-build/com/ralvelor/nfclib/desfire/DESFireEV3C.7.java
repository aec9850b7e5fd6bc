package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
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
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.interfaces.ILogger$LogLevel;
import unnamed.CacheHolder;
import unnamed.ErrorNotifier;
import unnamed.ErrorReporter;
import unnamed.HexDump;
import unnamed.LogMessages;
import unnamed.LogWriter;
import unnamed.SslPlatform;

class DESFireEV3C extends DESFireEV3 implements IDESFireEV3C  {

    // Branch state counters updated along the control flow
    private static int branchState = 1;
    /**
     * Both counters are static, so every instance and thread shares and overwrites them.
     */
    private static int branchSeed;

    /**
     * Chooses the communication mode for a command byte from a file's settings. An access value of
     * 14 can force Plain, and how it does so depends on the command group and on mIsAuthenticated.
     * Every other case falls back to the file's own comSettings.
     */
    public IDESFireEV1.CommunicationType getCorrectCommunicationSettingsApplied(DESFireEV3CFile.EV3CFileSettings settings, byte commandByte) {
        switch (commandByte) {
            case -80:
            case -78:
            case -69:
            case -67:
                // Unauthenticated callers get Plain if readWriteAccess is 14, and failing that, if
                // readAccess is 14.
                if (!mIsAuthenticated) {
                    if (settings.readWriteAccess == 14) {
                        return (IDESFireEV1.CommunicationType.Plain);
                    }
                    branchState = (DESFireEV3C.branchSeed + 67) % 128;
                    if (settings.readAccess == 14) {
                        return (IDESFireEV1.CommunicationType.Plain);
                    }
                } else if (settings.readWriteAccess == 14) {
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
                // For this group only readWriteAccess is checked, whatever the authentication
                // state.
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
                // When authenticated, Plain needs readWriteAccess of 14 plus a matching
                // writeAccess. When not authenticated, either readWriteAccess or writeAccess being
                // 14 is enough.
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
                // The Plain decision for this command is delegated to DESFireUtil, with a separate
                // rule for each authentication state.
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
                // This command has its own rule in getCommModeForGetValueCmd.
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
            // The file number is remapped for SAI before anything else. The log line and the
            // command byte both carry the remapped number, not the caller's.
            iFileNo = DESFireUtil.updateKeyNumOrFileNumIfSAIEnabled(
                            mSelectedApplication, iSAI, iFileNo);
            LogWriter logger = modulesObj.logger;
            ILogger$LogLevel level = ILogger$LogLevel.DEBUG;
            char tagKey = (char) (55788 - Drawable.resolveOpacity(0, 0));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int tagLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 10;
            int tagOffset = 37 - ImageFormat.getBitsPerPixel(0);
            Object[] tagOut = new Object[1];
            // decodeString returns its result through the one-element array. The result is read
            // from index 0 and interned before use.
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
            // The file number is cast to a byte, so only its low 8 bits reach the card. For
            // example, 0x105 is sent as 0x05.
            DESFireCommand objCmd = new DESFireCommand((byte) -11, new byte[]{
                    (byte) iFileNo},
                    getCommandCommunicationMode((byte) -11),
                    getCommandSet());
            // The response is decoded with the same mode lookup as the command, so both sides
            // agree on Plain, MAC or encryption.
            DESFireResponse objResp = new DESFireResponse(getCommandCommunicationMode((byte) -11),
                    getCommandSet());

            transceive(objCmd, objResp);

            // The data is read before invalidResponse is called on the response.
            byte[] receivedData = objResp.getData();
            objResp.invalidResponse();
            LogWriter responseLogger = modulesObj.logger;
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
            char errorKey = (char) KeyEvent.normalizeMetaState(0);
            int errorLength = (android.os.Process.myPid() >> 22) + 39;
            int errorOffset = 184 - View.MeasureSpec.getMode(0);
            Object[] errorOut = new Object[1];
            decodeString(errorKey, errorLength, errorOffset, errorOut);
            ErrorReporter.report(((String) errorOut[0]).intern());
            return null;
        }
        // The counter is updated only on the success path. The catch returns before reaching it.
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
        int state = branchState + 21;
        branchSeed = state % 128;
        if (state % 2 != 0) {
            getType();
            CardType cardType = CardType.DESFireEV2;
            throw null;
        }
        // The delivery type is derived from the total memory size of the card
        if (getType() == CardType.DESFireEV3C) {
            // The total memory size picks the format string. Only 2560, 5120 and 8192 are
            // recognised, and any other size returns a fixed string with no suffix.
            int isOrderCard = getTotalMemory();
            // The fourth version byte decides whether a suffix is added. The check uses a 0-based
            // index, so index 3 is the fourth byte.
            boolean isDFContactless = getVersion()[3] == 2;
            // The suffix defaults to the empty string. When no suffix is added, the format is
            // filled with "" rather than left with an unfilled placeholder.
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
                        int suffixLength = 1 - (ViewConfiguration.getTapTimeout() >> 16);
                        float minVolume = AudioTrack.getMinVolume();
                        int suffixOffset = 10 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        Object[] suffixOut = new Object[1];
                        decodeString(suffixKey, suffixLength, suffixOffset, suffixOut);
                        sMagstripe = ((String) suffixOut[0]).intern();
                    }
                    // The format string takes exactly one argument, which is the suffix or "".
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
                    // Both branches below build the suffix. Which one runs depends on the parity
                    // of branchState + 125.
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
                // Unknown memory sizes skip formatting entirely, so the suffix check has no effect
                // on them.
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
        return null;
    }

    @Override
    public byte[] getFileCounters(int fileId) {
        LogWriter logger = modulesObj.logger;
        ILogger$LogLevel level = ILogger$LogLevel.DEBUG;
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
        IDESFireEV1.CommunicationType commType = getCommandCommunicationMode((byte) -10);

        // This issues its own settings command to the card before the counter command is sent.
        DESFireEV3File.EV3FileSettings settings = getDESFireEV3CFileSettings(fileId);

        // Only standard data files are handled. Every other file type logs a warning and returns
        // null.
        if (settings.type == DESFireEV3File.EV3FileType.DataStandard) {
            byte[] sdmAccessRights = ((DESFireEV3CFile.StdEV3CDataFileSettings) settings)
                    .getSdmAccessRights();

            if (sdmAccessRights != null) {
                // The byte is sign-extended and the shift is arithmetic, so the mask is needed.
                // For example, 0xE1 is -31, and -31 >> 4 is -2; -2 & 0x0F gives 0xE.
                int sdmFileReadAccess = (sdmAccessRights[1] >> 4) & 0x0F;
                // This is the low nibble of byte 0. For example, 0x3E gives 0xE.
                int readAccess = sdmAccessRights[0] & 0x0F;

                // Plain is forced only when either read right is 0xE and there is no EV2
                // authentication. Otherwise the mode from getCommandCommunicationMode stands.
                if ((sdmFileReadAccess == 0xe || readAccess == 0xe) &&
                        !mIsEv2Authenticated) {
                    commType = IDESFireEV1.CommunicationType.Plain;
                }
            }
            DESFireCommand objCmd = new DESFireCommand((byte) -10, new byte[]{(byte) fileId}, commType,
                    getCommandSet());

            // The response mode is chosen separately from the command mode. When mIsAuthenticated
            // is set, the reply is decoded as Enciphered even if the command went out Plain.
            IDESFireEV1.CommunicationType CommType = (mIsAuthenticated) ?
                    IDESFireEV1.CommunicationType.Enciphered : commType;

            DESFireResponse objResp = new DESFireResponse(CommType, getCommandSet());

            transceive(objCmd, objResp);

            byte[] receivedData = objResp.getData();
            objResp.invalidResponse();

            LogWriter responseLogger = modulesObj.logger;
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
            // The raw response bytes are returned without parsing.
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
            // This command carries no data bytes, only the command byte.
            DESFireCommand objCmd = new DESFireCommand((byte) 69,
                    getCommandCommunicationMode((byte) 69),
                    getCommandSet());
            DESFireResponse objResp = new DESFireResponse(getCommandCommunicationMode((byte) 69),
                    getCommandSet());
            transceive(objCmd, objResp);
            // The response is checked before its data is read, which is the reverse of the order
            // in the file-settings methods.
            DESFireUtil.invalidResponse(objResp);
            byte[] responseData = objResp.getData();
            LogWriter logger = modulesObj.logger;
            ILogger$LogLevel level = ILogger$LogLevel.DEBUG;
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

            // A non-zero selected application means application-level key settings, built from the
            // whole response. A selection of zero means PICC-level settings, which use only the
            // first byte.
            if (mSelectedApplication != 0x00) {
                return EV3CApplicationKeySettings
                        .createEV3CApplicationKeySettings(responseData);
            }
            // An empty response throws here and ends up as a null return through the catch.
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

}
