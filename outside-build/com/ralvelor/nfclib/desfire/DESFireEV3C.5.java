package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.interfaces.ILogger;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;
import unnamed.LogWriter;
import unnamed.StringDecoder2;
import unnamed.CipherKey;
import unnamed.ConfigUtils;

/**
 * Adds the EV3C commands (MFC restriction, EV3C file settings, MFC kill) on top of DESFireEV3,
 * sending them through the inherited transceive and command set.
 */
class DESFireEV3C extends DESFireEV3 implements IDESFireEV3C {
    // Counters driving the control-flow checks in this class.
    private static int readerIndex = 1;
    /**
     * Every update takes % 128, so both counters stay within 0..127. Being static, they are shared
     * by all instances, and no update here is synchronized.
     */
    private static int decodeIndex;

    /**
     * Combines the restriction bits of the given configurations into one flag byte.
     */
    private byte generateFlagForMFCValuePair(EV3CMFCValuePairConfiguration[] mfcRestrictConfiguration) {
        // Starts with no bits set. Only the positions of the entries matter, not their contents.
        byte flag = 0x00;

        // With zero or one configuration the loop is skipped and the flag stays 0x00.
        if (mfcRestrictConfiguration.length > 1) {
            int index = 0;
            while (index < mfcRestrictConfiguration.length) {
                int counter = readerIndex + 21;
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

        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] tag = new Object[1];
        // decryptString hands its result back through slot 0 of the one-element array, which is
        // then read and interned.
        decryptString((char) (55787 - ImageFormat.getBitsPerPixel(0)),
                12 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L),
                39 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), tag);
        String tagText = ((String) tag[0]).intern();
        Object[] prefix = new Object[1];
        decryptString((char) (Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) + 59520),
                Color.green(0) + 35, 2924 - (ViewConfiguration.getTouchSlop() >> 8), prefix);
        // The flag is logged before it is returned.
        modulesObj.logger.log(ILogger.LogLevel.Debug, tagText,
                ConfigUtils.appendByteAndBuild(flag, (String) prefix[0], new StringBuilder()));

        int counter = decodeIndex + 35;
        readerIndex = counter % 128;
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
        // Position i maps to bit 1 << i, so positions 0..2 together give 0x07.
        switch (index) {
            case 0:
                return 1;
            case 1: {
                int counter = readerIndex + 83;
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
                readerIndex = counter % 128;
                if (counter % 2 == 0) {
                    throw null;
                }
                return 16;
            }
            case 5: {
                int counter = decodeIndex + 105;
                readerIndex = counter % 128;
                if (counter % 2 == 0) {
                    throw null;
                }
                return 32;
            }
            case 6:
                return 64;
            case 7:
                // -128 is bit 0x80 held in a signed byte.
                return -128;
            // Positions outside 0..7 add no bit, so extra configurations beyond eight are ignored.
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
        boolean isCapLimitEnabled = false;
        boolean getFreeValueEnabled;

        int counter = decodeIndex + 3;
        int readerCounter = counter % 128;
        readerIndex = readerCounter;
        boolean readAccessMatches;
        if (counter % 2 == 0) {
            // Throws ClassCastException unless the settings are value-file settings.
            obj = (DESFireEV3CFile.ValueFileSettings) mFileSettings;
            readAccessMatches = mFileSettings.readAccess == 0x02;
        } else {
            obj = (DESFireEV3CFile.ValueFileSettings) mFileSettings;
            readAccessMatches = mFileSettings.readAccess == 0x0E;
        }
        // The cap-limit condition also needs read-write access 0x0E; otherwise isCapLimitEnabled
        // stays false.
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

        // When authenticated, free get-value or a plain/cap-limited file yields Plain under native
        // auth and MACed under any other auth type.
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
                int macCounter = readerIndex + 3;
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
            return IDESFireEV1.CommunicationType.Plain;
        }

        // In every remaining case the file's own communication setting is used unchanged.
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
        // The header order is cmdParameter, then flag, then mfcRestrictConfigMask. Reordering the
        // concatenation changes the bytes the card parses.
        byte[] header = ((LogWriter) mUtility).concatAll(new byte[][]{cmdParameter, flag});
        header = ((LogWriter) mUtility).concatAll(new byte[][]{header, mfcRestrictConfigMask});
        IDESFireEV1.CommunicationType commType = IDESFireEV1.CommunicationType.Enciphered;
        // Command 0xBF always goes enciphered, with mac as the data part.
        DESFireCommand cmd = new DESFireCommand((byte) 0xBF, header, mac, commType, getCommandSet());

        Object[] tag = new Object[1];
        decryptString((char) (TextUtils.indexOf("", '0', 0) + 55789),
                Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 10,
                38 - (ViewConfiguration.getWindowTouchSlop() >> 8), tag);
        String tagText = ((String) tag[0]).intern();
        Object[] prefix = new Object[1];
        decryptString((char) (TextUtils.lastIndexOf("", '0', 0) + 17048),
                Color.argb(0, 0, 0, 0) + 34, 2859 - TextUtils.indexOf("", '0', 0), prefix);
        StringBuilder logInfo = new StringBuilder().append(((String) prefix[0]).intern())
                .append(((LogWriter) mUtility).decodeString(header));
        modulesObj.logger.log(ILogger.LogLevel.Debug, tagText,
                StringDecoder2.appendBytesAndBuild((LogWriter) mUtility, mac, logInfo));

        // The response is read with the same enciphered mode as the command.
        DESFireResponse rsp = new DESFireResponse(commType, getCommandSet());
        transceive(cmd, rsp);
        rsp.invalidResponse();
        decodeIndex = (readerIndex + 97) % 128;
    }

    /**
     * This method is used to truncate the generated MAC.
     */
    private byte[] truncateMac(byte[] fullMac) {
        byte[] mac;

        readerIndex = (decodeIndex + 39) % 128;
        int index = 0;
        // Keeps the odd-indexed bytes 1, 3, ..., 15 and packs them into positions 0..7 of the same
        // array. For example, b0..b15 becomes b1,b3,b5,b7,b9,b11,b13,b15 followed by the untouched
        // b8..b15. fullMac must hold at least 16 bytes, and the caller's array is overwritten.
        for (int i = 1; i < 16; i = i + 2) {
            fullMac[index] = fullMac[i];
            index++;
        }

        // The result is always 8 bytes. Only the packed half is returned, never the original
        // leading bytes.
        mac = Arrays.copyOfRange(fullMac, 0, 8);
        readerIndex = (decodeIndex + 49) % 128;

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
        Object[] tag = new Object[1];
        decryptString((char) (Long.signum(SystemClock.uptimeMillis()) + 55787),
                (byte) KeyEvent.getModifierMetaStateMask() + 12,
                38 - (ViewConfiguration.getJumpTapTimeout() >> 16), tag);
        String tagText = ((String) tag[0]).intern();
        Object[] numberPrefix = new Object[1];
        decryptString((char) (47163 - MotionEvent.axisFromString("")),
                46 - ExpandableListView.getPackedPositionChild(0L),
                Long.signum(SystemClock.uptimeMillis()) + 1983, numberPrefix);
        StringBuilder message = new StringBuilder().append(((String) numberPrefix[0]).intern()).append(fileNumber);
        Object[] settingsPrefix = new Object[1];
        decryptString((char) (42916 - Long.signum(SystemClock.uptimeMillis())),
                13 - TextUtils.lastIndexOf("", '0', 0, 0),
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2031, settingsPrefix);
        modulesObj.logger.log(ILogger.LogLevel.Debug, tagText,
                message.append(((String) settingsPrefix[0]).intern()).append(fileSettings).toString());

        //Validate parameter
        ParameterValidator.validateFileNumberForDESFire(fileNumber);
        // Both checks run before the card is queried or any command is sent, so invalid input
        // never reaches the card.
        ParameterValidator.validateFileSettingsForDESFireEV3C(fileSettings);
        // The current settings are read from the card because the required change mode depends on
        // the existing change-access right, not the new one.
        DESFireEV3File.EV3FileSettings currFileSetting = getDESFireEV3CFileSettings(fileNumber);

        byte[] fileSetting = DESFireEV3CFileSettingsHelper.toByteArray(fileSettings);
        // The bitmap is generated from the serialized bytes, so toByteArray must run first.
        fileSetting = DESFireEV3CFileSettingsHelper.generateFileSettingBitMapForDESFireEV3C(fileSetting, fileSettings);
        IDESFireEV1.CommunicationType commType = IDESFireEV1.CommunicationType.Enciphered;

        // With free change access the command is sent in plain
        if ((currFileSetting.changeAccess == 0x0E)) {
            int counter = decodeIndex + 115;
            readerIndex = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            commType = IDESFireEV1.CommunicationType.Plain;
            readerIndex = (decodeIndex + 121) % 128;
        }

        // The file number is sent as a single byte; the earlier validation keeps it in range
        // before the cast.
        DESFireCommand cmd = new DESFireCommand((byte) 0x5F,
                new byte[] { (byte) fileNumber }, fileSetting, commType, getCommandSet());
        // The response is parsed as plain whatever mode the command used.
        DESFireResponse rsp = new DESFireResponse(IDESFireEV1.CommunicationType.Plain, getCommandSet());
        transceive(cmd, rsp);
        rsp.invalidResponse();

        Object[] doneTag = new Object[1];
        decryptString((char) (ExpandableListView.getPackedPositionType(0L) + 55788),
                TextUtils.lastIndexOf("", '0', 0) + 12,
                (android.os.Process.myPid() >> 22) + 38, doneTag);
        String doneTagText = ((String) doneTag[0]).intern();
        Object[] doneText = new Object[1];
        decryptString((char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 17172),
                35 - TextUtils.getOffsetBefore("", 0),
                ExpandableListView.getPackedPositionType(0L) + 2045, doneText);
        modulesObj.logger.log(ILogger.LogLevel.Debug, doneTagText, ((String) doneText[0]).intern());

        float minVolume = AudioTrack.getMinVolume();
        Object[] lastTag = new Object[1];
        decryptString((char) (55788 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                11 - View.MeasureSpec.getMode(0),
                Color.rgb(0, 0, 0) + 16777254, lastTag);
        String lastTagText = ((String) lastTag[0]).intern();
        Object[] lastText = new Object[1];
        decryptString((char) Drawable.resolveOpacity(0, 0),
                32 - Color.red(0),
                (ViewConfiguration.getEdgeSlop() >> 16) + 2080, lastText);
        modulesObj.logger.log(ILogger.LogLevel.Debug, lastTagText, ((String) lastText[0]).intern());
    }

    /**
     * Sets the master key to the zero key, then authenticates with it.
     */
    @Override
    public void changeToMFCStateKilled() {
        // Fails before any key change when MIFARE Classic support is not enabled on the card.
        ParameterValidator.validateMFCSupportEnabled(getMifareClassicCardState());

        // Sixteen bytes, matching the AES128 key length passed to changeKey.
        byte[] zerokey = new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };

        Object[] tag = new Object[1];
        decryptString((char) (55788 - ExpandableListView.getPackedPositionType(0L)),
                11 - Color.alpha(0),
                38 - Long.signum(ExpandableListView.getPackedPositionForGroup(0)), tag);
        String tagText = ((String) tag[0]).intern();
        Object[] keyPrefix = new Object[1];
        decryptString((char) (56051 - KeyEvent.keyCodeFromString("")),
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 33,
                ExpandableListView.getPackedPositionGroup(0L) + 90, keyPrefix);
        // 49 is the decimal value of key number 0x31 used below.
        StringBuilder message = new StringBuilder().append(((String) keyPrefix[0]).intern()).append(49);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] keySuffix = new Object[1];
        decryptString((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 1165),
                ExpandableListView.getPackedPositionType(0L) + 17,
                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 123, keySuffix);
        message.append(((String) keySuffix[0]).intern());
        modulesObj.logger.log(ILogger.LogLevel.Debug, tagText,
                StringDecoder2.appendBytesAndBuild((LogWriter) mUtility, zerokey, message));

        // The same 16-byte value is passed as both the old and the new key for key 0x31, with key
        // version 0.
        changeKey(0x31, KeyType.AES128, zerokey, zerokey, (byte) 0);

        Object[] changedTag = new Object[1];
        decryptString((char) (Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 55787),
                Long.signum(SystemClock.uptimeMillis()) + 10,
                37 - TextUtils.lastIndexOf("", '0', 0, 0), changedTag);
        String changedTagText = ((String) changedTag[0]).intern();
        Object[] changedText = new Object[1];
        decryptString((char) ((ViewConfiguration.getEdgeSlop() >> 16) + 64136),
                36 - Color.blue(0),
                TextUtils.indexOf("", '0') + 2418, changedText);
        modulesObj.logger.log(ILogger.LogLevel.Debug, changedTagText, ((String) changedText[0]).intern());

        // The key spec is built from the same bytes just written, so authentication must come
        // after changeKey.
        CipherKey key = new CipherKey();
        Object[] algorithm = new Object[1];
        decryptString((char) (56376 - View.combineMeasuredStates(0, 0)),
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 3,
                Gravity.getAbsoluteGravity(0, 0) + 2453, algorithm);
        SecretKeySpec spec = new SecretKeySpec(zerokey, ((String) algorithm[0]).intern());
        key.secretKey = spec;

        Object[] authTag = new Object[1];
        decryptString((char) (55788 - Gravity.getAbsoluteGravity(0, 0)),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 11,
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 38, authTag);
        String authTagText = ((String) authTag[0]).intern();
        Object[] authPrefix = new Object[1];
        decryptString((char) (Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) + 1),
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 37,
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2456, authPrefix);
        StringBuilder authMessage = new StringBuilder().append(((String) authPrefix[0]).intern()).append(49);
        float length = PointF.length(0.0F, 0.0F);
        Object[] specPrefix = new Object[1];
        decryptString((char) (46624 - ExpandableListView.getPackedPositionGroup(0L)),
                10 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                Drawable.resolveOpacity(0, 0) + 2493, specPrefix);
        authMessage.append(((String) specPrefix[0]).intern()).append(spec.toString());
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] authSuffix = new Object[1];
        decryptString((char) TextUtils.getCapsMode("", 0, 0),
                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 13,
                2502 - ImageFormat.getBitsPerPixel(0), authSuffix);
        modulesObj.logger.log(ILogger.LogLevel.Debug, authTagText,
                authMessage.append(((String) authSuffix[0]).intern()).toString());

        // Authenticates against key 0x31 with the key set above, leaving the session authenticated
        // with it.
        authenticateEV2First(0x31, key, null);

        Object[] authenticatedTag = new Object[1];
        decryptString((char) (55787 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0))),
                Drawable.resolveOpacity(0, 0) + 11,
                38 - View.getDefaultSize(0, 0), authenticatedTag);
        String authenticatedTagText = ((String) authenticatedTag[0]).intern();
        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] authenticatedText = new Object[1];
        decryptString((char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 43,
                2517 - (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1), authenticatedText);
        modulesObj.logger.log(ILogger.LogLevel.Debug, authenticatedTagText, ((String) authenticatedText[0]).intern());

        int counter = decodeIndex + 119;
        readerIndex = counter % 128;
        if (counter % 2 == 0) {
            int unused = 6 / 0;
        }
    }
}
