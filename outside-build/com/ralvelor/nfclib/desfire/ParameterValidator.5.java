package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import unnamed.AuthParameters;
import unnamed.FileTypeErrors;
import unnamed.ParameterErrors;
import unnamed.ResponseErrors;

/**
 * Static argument checks for DESFire commands. A failing check calls raise on ParameterErrors,
 * FileTypeErrors or ResponseErrors and then returns, so no later check runs even if raise returns
 * normally. A passing check has no effect except on the two counters.
 */
class ParameterValidator {
    // Counters that only steer the control flow; they carry no validation state.
    private static int apduExchange = 1;
    /**
     * Both counters stay in 0..127 because every write to them is reduced with % 128.
     */
    private static int getReader;

    /**
     * Checks the SDM fields of DataStandard EV3C file settings. Every offset, length and limit
     * field it requires must be a 3-byte array.
     */
    public static void validateFileSettingsForDESFireEV3C(DESFireEV3CFile.EV3CFileSettings settings) {
        if (settings != null) {
            if (settings.type == DESFireEV3File.EV3FileType.DataStandard) {
                getReader = (apduExchange + 23) % 128;
                // A DataStandard settings object that is not a StdEV3CDataFileSettings makes this
                // cast throw ClassCastException.
                DESFireEV3CFile.EV3CDataFileSettings dataSettings = (DESFireEV3CFile.StdEV3CDataFileSettings) settings;
                if (dataSettings.isSDMEnabled()) {
                    if (dataSettings.getSdmAccessRights() != null) {
                        int step = getReader + 109;
                        apduExchange = step % 128;
                        // Both arms test the same rule: the access rights must be exactly two
                        // bytes, because index 1 is read below. A null array or any other length
                        // skips this block and reaches the error after it.
                        if (step % 2 == 0 ? dataSettings.getSdmAccessRights().length == 2
                                : dataSettings.getSdmAccessRights().length == 2) {
                            // Takes the high nibble of the second access-rights byte. The shift
                            // sign-extends a negative byte, so the mask is what keeps the result
                            // in 0..15. For example, 0xE3 is -29, -29 >> 4 is -2, and -2 & 0xf is
                            // 14.
                            byte fileRead = (byte) (dataSettings.getSdmAccessRights()[1] >> 4 & 0xf);
                            // With a high nibble of 14 and UID mirroring on, the UID offset must
                            // be present and exactly 3 bytes long.
                            if (fileRead == 14 && dataSettings.isUIDMirroringEnabled()
                                    && (dataSettings.getUidOffset() == null || dataSettings.getUidOffset().length != 3)) {
                                int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 50;
                                int offset = ExpandableListView.getPackedPositionChild(0L) + 2671;
                                float maxVolume = AudioTrack.getMaxVolume();
                                char key = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 24865);
                                Object[] result = new Object[1];
                                decodeString(length, offset, key, result);
                                ParameterErrors.raise(((String) result[0]).intern());
                                return;
                            }
                            // The same rule applies to the read counter offset when the read
                            // counter is enabled and the high nibble is 14.
                            if (fileRead == 14 && dataSettings.isSDMReadCounterEnabled() && (dataSettings.getSdmReadCounterOffset()
                                    == null || dataSettings.getSdmReadCounterOffset().length != 3)) {
                                int length = 63 - Color.red(0);
                                int offset = 2720 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                char key = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 38091);
                                Object[] result = new Object[1];
                                decodeString(length, offset, key, result);
                                ParameterErrors.raise(((String) result[0]).intern());
                                return;
                            }
                            l1: {
                                // A high nibble of 0 to 4 requires a 3-byte PICC data offset;
                                // values outside that range skip this check.
                                if (fileRead >= 0 && fileRead <= 4) {
                                    apduExchange = (getReader + 33) % 128;
                                    if (dataSettings.getPiccDataOffset() != null) {
                                        getReader = (apduExchange + 7) % 128;
                                        if (dataSettings.getPiccDataOffset().length == 3) {
                                            break l1;
                                        }
                                    }
                                    int length = 51 - Color.red(0);
                                    float minVolume = AudioTrack.getMinVolume();
                                    int offset = 2783 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                    char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    Object[] result = new Object[1];
                                    decodeString(length, offset, key, result);
                                    ParameterErrors.raise(((String) result[0]).intern());
                                    return;
                                }
                            }
                            l2: {
                                // The low nibble of the same byte decides whether the MAC input
                                // checks apply, and any value other than 15 requires them. For
                                // example, 0xE3 gives 3 and is checked, while 0xEF gives 15 and
                                // goes straight to the read counter limit check.
                                if ((byte) (dataSettings.getSdmAccessRights()[1] & 0xf) != 15) {
                                    // The MAC input offset must be non-null and exactly 3 bytes.
                                    if (dataSettings.getSdmMacInputOffset() == null
                                            || dataSettings.getSdmMacInputOffset().length != 3) {
                                        int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 60;
                                        int offset = 2834 - View.getDefaultSize(0, 0);
                                        char key = (char) (Color.argb(0, 0, 0, 0) + 18666);
                                        Object[] result = new Object[1];
                                        decodeString(length, offset, key, result);
                                        ParameterErrors.raise(((String) result[0]).intern());
                                        return;
                                    }
                                    if (dataSettings.isSDMEncryptFileDataEnabled()) {
                                        int next = apduExchange + 1;
                                        getReader = next % 128;
                                        if (next % 2 != 0) {
                                            dataSettings.getSdmEncryptionOffset();
                                            throw null;
                                        }
                                        // With file data encryption on, the encryption offset,
                                        // encryption length and MAC offset must each be non-null
                                        // and 3 bytes. They are checked in that order, and the
                                        // first one that fails raises.
                                        if (dataSettings.getSdmEncryptionOffset() != null
                                                && dataSettings.getSdmEncryptionOffset().length == 3) {
                                            if (dataSettings.getSdmEncryptionLength() != null
                                                    && dataSettings.getSdmEncryptionLength().length == 3) {
                                                if (dataSettings.getSdmMacOffset() != null) {
                                                    getReader = (apduExchange + 7) % 128;
                                                    if (dataSettings.getSdmMacOffset().length == 3) {
                                                        break l2;
                                                    }
                                                }
                                                // Reached when the MAC offset is null or not 3
                                                // bytes.
                                                int length = 53 - TextUtils.indexOf("", '0', 0, 0);
                                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                                int offset = 3028 - (packedPositionForGroup < 0L ? -1
                                                        : packedPositionForGroup == 0L ? 0 : 1);
                                                long uptimeMillis = SystemClock.uptimeMillis();
                                                char key = (char) (33737
                                                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                                Object[] result = new Object[1];
                                                decodeString(length, offset, key, result);
                                                ParameterErrors.raise(((String) result[0]).intern());
                                                return;
                                            }
                                            // Reached when the encryption length is null or not 3
                                            // bytes.
                                            int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 67;
                                            int offset = TextUtils.getCapsMode("", 0, 0) + 2961;
                                            long uptimeMillis = SystemClock.uptimeMillis();
                                            char key = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)
                                                    + 57828);
                                            Object[] result = new Object[1];
                                            decodeString(length, offset, key, result);
                                            ParameterErrors.raise(((String) result[0]).intern());
                                            return;
                                        }
                                        // Reached when the encryption offset is null or not 3
                                        // bytes.
                                        int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 67;
                                        int offset = TextUtils.getCapsMode("", 0, 0) + 2894;
                                        char key = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 693);
                                        Object[] result = new Object[1];
                                        decodeString(length, offset, key, result);
                                        ParameterErrors.raise(((String) result[0]).intern());
                                        return;
                                    }
                                }
                            }
                            // An enabled read counter limit must be exactly 3 bytes. A valid limit
                            // returns at once, and a null limit or any other length raises.
                            if (dataSettings.isSDMReadCounterLimitEnabled()) {
                                int next = getReader + 75;
                                apduExchange = next % 128;
                                l3: {
                                    if (next % 2 == 0) {
                                        byte[] sdmReadCounterLimit = dataSettings.getSdmReadCounterLimit();
                                        int trap = 86 / 0;
                                        if (sdmReadCounterLimit == null) {
                                            break l3;
                                        }
                                    } else if (dataSettings.getSdmReadCounterLimit() == null) {
                                        break l3;
                                    }
                                    if (dataSettings.getSdmReadCounterLimit().length == 3) {
                                        return;
                                    }
                                }
                                int length = (ViewConfiguration.getTapTimeout() >> 16) + 62;
                                int offset = 3082 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                Object[] result = new Object[1];
                                decodeString(length, offset, key, result);
                                ParameterErrors.raise(((String) result[0]).intern());
                            }
                            // Valid SDM settings that do not enable a read counter limit end here.
                            return;
                        }
                    }
                    // Reached when SDM is enabled but the access rights are null or not two bytes
                    // long.
                    int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 55;
                    int offset = TextUtils.getOffsetBefore("", 0) + 2615;
                    char key = (char) (TextUtils.indexOf("", "", 0, 0) + 51034);
                    Object[] result = new Object[1];
                    decodeString(length, offset, key, result);
                    ParameterErrors.raise(((String) result[0]).intern());
                }
            }
            // Settings of any type other than DataStandard, and DataStandard settings without SDM,
            // pass with no further checks.
            return;
        }
        // A null settings object is always rejected.
        int length = 33 - TextUtils.indexOf("", '0', 0);
        int offset = View.MeasureSpec.getSize(0) + 2581;
        char key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        ParameterErrors.raise(((String) result[0]).intern());
    }

    /**
     * Requires non-null settings with a known communication mode and the RECORD_FILE file type.
     */
    public static void validateFileSettingsForRecordFile(MFPDESFireFile.FileSettings settings) {
        int step = apduExchange + 77;
        getReader = step % 128;
        l1: {
            if (step % 2 != 0) {
                int trap = 85 / 0;
                if (settings == null) {
                    break l1;
                }
            } else if (settings == null) {
                break l1;
            }
            // An Unknown communication mode is rejected before the file type is read, so such
            // settings get ParameterErrors rather than FileTypeErrors.
            if (settings.getCommunicationMode() != MFPCard.CommunicationMode.Unknown) {
                MFPDESFireFile.FileType fileType = settings.getFileType();
                MFPDESFireFile.FileType type = MFPDESFireFile.FileType.RECORD_FILE;
                if (fileType == type) {
                    int next = apduExchange + 121;
                    getReader = next % 128;
                    if (next % 2 != 0) {
                        throw null;
                    }
                    return;
                }
                // A wrong file type is reported through FileTypeErrors together with the expected
                // RECORD_FILE type.
                int length = TextUtils.lastIndexOf("", '0') + 21;
                int offset = Gravity.getAbsoluteGravity(0, 0) + 1052;
                char key = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 41588);
                Object[] result = new Object[1];
                decodeString(length, offset, key, result);
                FileTypeErrors.raise(((String) result[0]).intern(), type);
                return;
            }
            // Reached when the communication mode is Unknown.
            int length = 54 - View.resolveSize(0, 0);
            int offset = View.MeasureSpec.getMode(0) + 998;
            char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            Object[] result = new Object[1];
            decodeString(length, offset, key, result);
            ParameterErrors.raise(((String) result[0]).intern());
            return;
        }
        // Reached when settings is null.
        int length = 35 - View.MeasureSpec.getSize(0);
        int offset = 963 - ExpandableListView.getPackedPositionGroup(0L);
        char key = (char) (6663 - View.MeasureSpec.getSize(0));
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        ParameterErrors.raise(((String) result[0]).intern());
    }

    /**
     * Only the flag is checked here; the caller decides whether the source file number is valid,
     * and false always raises.
     */
    public static void validateForRestoreSourceFileNo(boolean sourceFileNoValid) {
        int step = (apduExchange + 49) % 128;
        getReader = step;
        if (sourceFileNoValid) {
            step += 55;
            apduExchange = step % 128;
            return;
        }
        int length = TextUtils.indexOf("", "", 0, 0) + 68;
        int offset = 4383 - (ViewConfiguration.getLongPressTimeout() >> 16);
        char key = (char) View.getDefaultSize(0, 0);
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        ParameterErrors.raise(((String) result[0]).intern());
    }

    /**
     * applicationId must be 3 bytes and macData exactly 32 bytes. A null applicationId raises, but
     * macData is read without a null check, so a null macData throws NullPointerException instead.
     */
    public static void validateGenerateMISmartAppMAC(byte[] applicationId, byte[] macData) {
        int step = getReader + 81;
        int state = step % 128;
        apduExchange = state;
        l1: {
            if (step % 2 == 0) {
                int trap = 6 / 0;
                if (applicationId == null) {
                    break l1;
                }
            } else if (applicationId == null) {
                break l1;
            }
            if (applicationId.length == 3) {
                if (macData.length == 32) {
                    state += 27;
                    getReader = state % 128;
                    return;
                }
                // Reached when macData is not exactly 32 bytes.
                int length = 36 - (byte) KeyEvent.getModifierMetaStateMask();
                int offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 3808;
                char key = (char) (1537 - (KeyEvent.getMaxKeyCode() >> 16));
                Object[] result = new Object[1];
                decodeString(length, offset, key, result);
                ParameterErrors.raise(((String) result[0]).intern());
                return;
            }
            // Reached when applicationId is not exactly 3 bytes.
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int length = 37 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            int offset = 3604 - TextUtils.indexOf("", '0', 0, 0);
            char key = (char) KeyEvent.keyCodeFromString("");
            Object[] result = new Object[1];
            decodeString(length, offset, key, result);
            ParameterErrors.raise(((String) result[0]).intern());
            return;
        }
        // Reached when applicationId is null.
        int length = 38 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int offset = 3769 - TextUtils.lastIndexOf("", '0', 0);
        char key = (char) (View.getDefaultSize(0, 0) + 41960);
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        ParameterErrors.raise(((String) result[0]).intern());
    }

    /**
     * Extends the plain MAC rules with ISO checks. The key settings must report an ISO file
     * identifier, isoFileId must be 2 bytes, and isoDfName may be null but no longer than 16
     * bytes. macData and sourceAppKeySettings are dereferenced without null checks, so null values
     * throw NullPointerException.
     */
    public static void validateGenerateMISmartAppMACWithISO(byte[] applicationId, EV3ApplicationKeySettings sourceAppKeySettings,
            byte[] macData, byte[] isoFileId, byte[] isoDfName) {
        int step = apduExchange + 17;
        getReader = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        if (applicationId != null) {
            if (applicationId.length == 3) {
                if (macData.length == 32) {
                    if (sourceAppKeySettings.isIsoFileIdentifierPresent()) {
                        if (isoFileId != null) {
                            if (isoFileId.length == 2) {
                                // A 16-byte name passes and a 17-byte name fails. An empty or null
                                // name is accepted.
                                if (isoDfName != null && isoDfName.length > 16) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int length = 54 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                    int offset = 138 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    char key = (char) TextUtils.indexOf("", "", 0, 0);
                                    Object[] result = new Object[1];
                                    decodeString(length, offset, key, result);
                                    ParameterErrors.raise(((String) result[0]).intern());
                                    return;
                                }
                                getReader = (apduExchange + 85) % 128;
                                return;
                            }
                            // Reached when isoFileId is not exactly 2 bytes.
                            int length = 45 - Color.green(0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int offset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 3725;
                            char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 30);
                            Object[] result = new Object[1];
                            decodeString(length, offset, key, result);
                            ParameterErrors.raise(((String) result[0]).intern());
                            return;
                        }
                        // Reached when isoFileId is null.
                        int length = 35 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int offset = 3691 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        char key = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        Object[] result = new Object[1];
                        decodeString(length, offset, key, result);
                        ParameterErrors.raise(((String) result[0]).intern());
                        return;
                    }
                    // Reached when the key settings report no ISO file identifier.
                    int length = 66 - (ViewConfiguration.getEdgeSlop() >> 16);
                    int offset = View.MeasureSpec.makeMeasureSpec(0, 0);
                    char key = (char) View.MeasureSpec.getMode(0);
                    Object[] result = new Object[1];
                    decodeString(length, offset, key, result);
                    ParameterErrors.raise(((String) result[0]).intern());
                    return;
                }
                // Reached when macData is not exactly 32 bytes.
                int length = 47 - (KeyEvent.getMaxKeyCode() >> 16);
                int offset = TextUtils.indexOf("", "") + 3643;
                char key = (char) (64803 - Color.green(0));
                Object[] result = new Object[1];
                decodeString(length, offset, key, result);
                ParameterErrors.raise(((String) result[0]).intern());
                return;
            }
            // Reached when applicationId is not exactly 3 bytes.
            int length = 38 - View.resolveSizeAndState(0, 0, 0);
            int offset = View.MeasureSpec.getSize(0) + 3605;
            char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
            Object[] result = new Object[1];
            decodeString(length, offset, key, result);
            ParameterErrors.raise(((String) result[0]).intern());
            return;
        }
        // Reached when applicationId is null.
        int length = Color.red(0) + 37;
        int offset = ExpandableListView.getPackedPositionGroup(0L) + 3568;
        char key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        ParameterErrors.raise(((String) result[0]).intern());
    }

    /**
     * Accepts key numbers 0 to 4. Java bytes are signed, so 0x80 to 0xFF arrive as negative
     * numbers and fail, as does any value of 5 or more.
     */
    public static void validateGetKeyVersionKeyNumber(byte keyNumber) {
        int step = getReader + 37;
        int state = step % 128;
        apduExchange = state;
        l1: {
            if (step % 2 == 0) {
                int trap = 6 / 0;
                if (keyNumber < 0) {
                    break l1;
                }
            } else if (keyNumber < 0) {
                break l1;
            }
            if (keyNumber <= 4) {
                state += 89;
                getReader = state % 128;
                if (state % 2 != 0) {
                    throw null;
                }
                return;
            }
        }
        int length = 54 - (android.os.Process.myTid() >> 22);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 457;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char key = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 48245);
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        ParameterErrors.raise(((String) result[0]).intern());
    }

    /**
     * Rejects a null or empty response with ResponseErrors. Any non-empty content is accepted,
     * even a single byte.
     */
    public static void validateGetTTStatusResponse(byte[] response) {
        if (response != null) {
            // This local copy shadows the field, and only getReader is written back in this
            // method.
            int apduExchange = ParameterValidator.apduExchange;
            int step = apduExchange + 23;
            getReader = step % 128;
            if (step % 2 != 0) {
                int responseLength = response.length;
                throw null;
            }
            if (response.length != 0) {
                apduExchange += 71;
                getReader = apduExchange % 128;
                if (apduExchange % 2 != 0) {
                    int trap = 1 / 0;
                }
                return;
            }
        }
        int length = Color.blue(0) + 39;
        int offset = (KeyEvent.getMaxKeyCode() >> 16) + 3342;
        char key = (char) (13506 - (android.os.Process.myTid() >> 22));
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        ResponseErrors.raise(((String) result[0]).intern());
    }

    /**
     * Only a null option is rejected; any HardwareOption value passes.
     */
    public static void validateHardwareOptionForNull(MFPCard.HardwareOption option) {
        int step = apduExchange + 109;
        int state = step % 128;
        getReader = state;
        if (step % 2 != 0) {
            throw null;
        }
        if (option != null) {
            state += 19;
            apduExchange = state % 128;
            if (state % 2 == 0) {
                int trap = 75 / 0;
            }
            return;
        }
        int length = android.os.Process.getGidForName("") + 36;
        int offset = View.getDefaultSize(0, 0) + 2546;
        char key = (char) (android.os.Process.getGidForName("") + 1);
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        ParameterErrors.raise(((String) result[0]).intern());
    }

    /**
     * Any value other than ISO raises. Comparing an enum with == does not dereference the
     * argument, so null raises here instead of throwing NullPointerException.
     */
    public static void validateISOCommandSet(IDESFireEV1.CommandSet set) {
        apduExchange = (getReader + 25) % 128;
        if (set == IDESFireEV1.CommandSet.ISO) {
            int step = getReader + 83;
            apduExchange = step % 128;
            if (step % 2 == 0) {
                int trap = 85 / 0;
            }
            return;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 33;
        int offset = View.resolveSizeAndState(0, 0, 0) + 4947;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        char key = (char) (58282 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        ParameterErrors.raise(((String) result[0]).intern());
    }

    /**
     * A null file ID, or one that is not exactly 2 bytes, raises.
     */
    public static void validateISOFileID(byte[] fileId) {
        if (fileId != null) {
            int getReader = ParameterValidator.getReader;
            apduExchange = (getReader + 121) % 128;
            if (fileId.length == 2) {
                if (fileId == new byte[]{0, 0} && fileId == new byte[]{63, 0} && fileId == new byte[]{63, -1}) {
                    getReader += 13;
                    apduExchange = getReader % 128;
                    if (getReader % 2 == 0) {
                        int trap = 73 / 0;
                        if (fileId != new byte[]{-1, -1}) {
                            return;
                        }
                    } else if (fileId != new byte[]{-1, -1}) {
                        return;
                    }
                    int length = android.os.Process.getGidForName("") + 42;
                    int offset = 3443 - TextUtils.indexOf("", '0');
                    char key = (char) (32037 - (ViewConfiguration.getPressedStateDuration() >> 16));
                    Object[] result = new Object[1];
                    decodeString(length, offset, key, result);
                    ParameterErrors.raise(((String) result[0]).intern());
                }
                return;
            }
        }
        // Reached for a null file ID or one of the wrong length.
        int length = TextUtils.lastIndexOf("", '0', 0) + 42;
        float pointLength = PointF.length(0.0F, 0.0F);
        int offset = 3444 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        char key = (char) (Drawable.resolveOpacity(0, 0) + 32037);
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        ParameterErrors.raise(((String) result[0]).intern());
    }

    /**
     * Only a null keyData is rejected; its contents are not inspected.
     */
    public static void validateKeyData(AuthParameters keyData) {
        int step = (apduExchange + 57) % 128;
        getReader = step;
        if (keyData != null) {
            step += 15;
            apduExchange = step % 128;
            return;
        }
        int length = 43 - (byte) KeyEvent.getModifierMetaStateMask();
        int offset = View.MeasureSpec.getSize(0) + 4864;
        char key = (char) (30729 - (ViewConfiguration.getTouchSlop() >> 8));
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        ParameterErrors.raise(((String) result[0]).intern());
    }
}
