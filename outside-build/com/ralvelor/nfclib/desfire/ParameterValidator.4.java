package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import unnamed.ErrorReporter2;

/**
 * Static checks on SDM-related file settings. Each method reports only the first rule that fails
 * and then returns, so later rules are not checked until earlier ones pass.
 */
class ParameterValidator {
    /**
     * Static counters shared by both methods and kept in 0..127 by every % 128 update.
     */
    private static int apduExchange = 1;
    private static int getReader;

    // Every failed check decodes its message into os[0] and reports it.
    public static void validateFileSettings(NTAG424DNAFileSettings fileSettings) {
        // A null argument goes to the report at the end of the method; settings with SDM disabled
        // return without any check.
        if (fileSettings != null) {
            if (fileSettings.isSDMEnabled()) {
                // SDM access rights must be exactly 2 bytes, because both nibbles of byte 1 are
                // read below; otherwise the report after this block is issued.
                if (fileSettings.getSdmAccessRights() != null && fileSettings.getSdmAccessRights().length == 2) {
                    // The upper nibble of SDM access rights byte 1 selects the checks below; the
                    // mask removes sign extension, so 0xE5 (-27) shifts to -2 and masks to 14, and
                    // b is always 0..15.
                    byte b = (byte) (fileSettings.getSdmAccessRights()[1] >> 4 & 0xf);
                    // When UID mirroring is on, a 3-byte UID offset is required; this is checked
                    // before the read counter offset.
                    if (b == 14 && fileSettings.isUIDMirroringEnabled()
                            && (fileSettings.getUidOffset() == null || fileSettings.getUidOffset().length != 3)) {
                        int i = 50 - TextUtils.indexOf("", "", 0);
                        int i1 = 2670 - ExpandableListView.getPackedPositionGroup(0L);
                        char c = (char) (24866 - View.MeasureSpec.makeMeasureSpec(0, 0));
                        Object[] os = new Object[1];
                        decodeMessage(i, i1, c, os);
                        ErrorReporter2.reportError(((String) os[0]).intern());
                        return;
                    }
                    if (b == 14) {
                        // These counters stay in 0..127 because of the % 128 and their
                        // non-negative start values. In this method they never decide which check
                        // runs; from the start values, apduExchange 1 makes getReader 14.
                        getReader = (apduExchange + 13) % 128;
                        if (fileSettings.isSDMReadCounterEnabled()) {
                            apduExchange = (getReader + 81) % 128;
                            // With the read counter enabled, its offset must be exactly 3 bytes,
                            // but only when the upper nibble is 14.
                            if (fileSettings.getSdmReadCounterOffset() == null
                                    || fileSettings.getSdmReadCounterOffset().length != 3) {
                                int i = 63 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                int i1 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                        + 2721;
                                char c = (char) (38091 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                Object[] os = new Object[1];
                                decodeMessage(i, i1, c, os);
                                ErrorReporter2.reportError(((String) os[0]).intern());
                                return;
                            }
                        }
                    }
                    // Since b is masked to 0..15, b >= 0 always holds, so only b <= 4 decides
                    // whether a 3-byte PICC data offset is required.
                    if (b >= 0 && b <= 4
                            && (fileSettings.getPiccDataOffset() == null || fileSettings.getPiccDataOffset().length != 3)) {
                        int i = 51 - TextUtils.getCapsMode("", 0, 0);
                        int i1 = View.combineMeasuredStates(0, 0) + 2783;
                        char c = (char) Color.red(0);
                        Object[] os = new Object[1];
                        decodeMessage(i, i1, c, os);
                        ErrorReporter2.reportError(((String) os[0]).intern());
                        return;
                    }
                    l1: {
                        // Lower nibble 15 skips every MAC and encryption check; any other value
                        // requires a 3-byte MAC input offset.
                        if ((byte) (fileSettings.getSdmAccessRights()[1] & 0xf) != 15) {
                            if (fileSettings.getSdmMacInputOffset() != null) {
                                apduExchange = (getReader + 67) % 128;
                                if (fileSettings.getSdmMacInputOffset().length == 3) {
                                    // With file data encryption off, control leaves l1 here, so
                                    // the encryption offset, encryption length and MAC offset are
                                    // not checked.
                                    if (fileSettings.isSDMEncryptFileDataEnabled()) {
                                        getReader = (apduExchange + 7) % 128;
                                        if (fileSettings.getSdmEncryptionOffset() != null
                                                && fileSettings.getSdmEncryptionOffset().length == 3) {
                                            if (fileSettings.getSdmEncryptionLength() != null
                                                    && fileSettings.getSdmEncryptionLength().length == 3) {
                                                if (fileSettings.getSdmMacOffset() != null
                                                        && fileSettings.getSdmMacOffset().length == 3) {
                                                    break l1;
                                                }
                                                // Reached when the encryption offset and length are
                                                // valid but the MAC offset is null or not 3 bytes
                                                // long.
                                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                                int i = 55 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                                int i1 = 3028 - (ViewConfiguration.getTapTimeout() >> 16);
                                                char c = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24)
                                                        + 33736);
                                                Object[] os = new Object[1];
                                                decodeMessage(i, i1, c, os);
                                                ErrorReporter2.reportError(((String) os[0]).intern());
                                                return;
                                            }
                                            // Reached when the encryption offset is valid but the
                                            // encryption length is null or not 3 bytes long.
                                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                            int i = 67 - (complexToFraction > 0.0F ? 1
                                                    : complexToFraction == 0.0F ? 0 : -1);
                                            int i1 = Color.green(0) + 2961;
                                            char c = (char) (TextUtils.indexOf("", '0', 0, 0) + 57830);
                                            Object[] os = new Object[1];
                                            decodeMessage(i, i1, c, os);
                                            ErrorReporter2.reportError(((String) os[0]).intern());
                                            return;
                                        }
                                        int i = 66 - (byte) KeyEvent.getModifierMetaStateMask();
                                        int i1 = TextUtils.indexOf("", "", 0) + 2894;
                                        char c = (char) (TextUtils.indexOf("", "", 0) + 693);
                                        Object[] os = new Object[1];
                                        decodeMessage(i, i1, c, os);
                                        ErrorReporter2.reportError(((String) os[0]).intern());
                                        return;
                                    }
                                    break l1;
                                }
                            }
                            // Reached when the MAC input offset is null or not 3 bytes long; both
                            // cases share this message.
                            int i = 60 - TextUtils.getTrimmedLength("");
                            int i1 = 2833 - MotionEvent.axisFromString("");
                            char c = (char) (18666 - ExpandableListView.getPackedPositionType(0L));
                            Object[] os = new Object[1];
                            decodeMessage(i, i1, c, os);
                            ErrorReporter2.reportError(((String) os[0]).intern());
                            return;
                        }
                    }
                    // The read counter limit is checked last and only when enabled; it must be
                    // exactly 3 bytes.
                    if (fileSettings.isSDMReadCounterLimitEnabled()) {
                        if (fileSettings.getSdmReadCounterLimit() != null
                                && fileSettings.getSdmReadCounterLimit().length == 3) {
                            return;
                        }
                        int i = TextUtils.lastIndexOf("", '0') + 63;
                        int i1 = 3082 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        char c = (char) (MotionEvent.axisFromString("") + 1);
                        Object[] os = new Object[1];
                        decodeMessage(i, i1, c, os);
                        ErrorReporter2.reportError(((String) os[0]).intern());
                    }
                    return;
                }
                // Reached when SDM access rights are null or not exactly 2 bytes long.
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int i = 54 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                int i1 = (ViewConfiguration.getEdgeSlop() >> 16) + 2615;
                char c = (char) (TextUtils.lastIndexOf("", '0', 0) + 51035);
                Object[] os = new Object[1];
                decodeMessage(i, i1, c, os);
                ErrorReporter2.reportError(((String) os[0]).intern());
            }
            return;
        }
        // Reached only for a null argument.
        int i = TextUtils.indexOf("", '0', 0, 0) + 35;
        int i1 = 2581 - View.resolveSize(0, 0);
        char c = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
        Object[] os = new Object[1];
        decodeMessage(i, i1, c, os);
        ErrorReporter2.reportError(((String) os[0]).intern());
    }

    /**
     * Only DataStandard settings with SDM enabled are checked; any other type, and SDM disabled,
     * return without a report.
     */
    public static void validateFileSettingsForDESFire(DESFireEV3File.EV3FileSettings fileSettings) {
        if (fileSettings != null) {
            if (fileSettings.type == DESFireEV3File.EV3FileType.DataStandard) {
                int i = getReader + 71;
                apduExchange = i % 128;
                if (i % 2 == 0) {
                    ((DESFireEV3File.StdEV3DataFileSettings) fileSettings).isSDMEnabled();
                    throw null;
                }
                DESFireEV3File.StdEV3DataFileSettings stdSettings = (DESFireEV3File.StdEV3DataFileSettings) fileSettings;
                if (stdSettings.isSDMEnabled()) {
                    // Access rights must be exactly 2 bytes before byte 1 is read below.
                    if (stdSettings.getSdmAccessRights() == null || stdSettings.getSdmAccessRights().length != 2) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        int i1 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54;
                        int i2 = 2615 - TextUtils.getTrimmedLength("");
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        char c = (char) (51033
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                        Object[] os = new Object[1];
                        decodeMessage(i1, i2, c, os);
                        ErrorReporter2.reportError(((String) os[0]).intern());
                        return;
                    }
                    // Upper nibble of byte 1, masked to 0..15 to drop sign extension; 0xE5 gives
                    // 14, the value that triggers the UID and read counter checks.
                    byte b = (byte) (stdSettings.getSdmAccessRights()[1] >> 4 & 0xf);
                    l1: {
                        if (b == 14) {
                            getReader = (apduExchange + 91) % 128;
                            if (stdSettings.isUIDMirroringEnabled()) {
                                if (stdSettings.getUidOffset() != null) {
                                    int i1 = getReader + 43;
                                    apduExchange = i1 % 128;
                                    if (i1 % 2 == 0 ? stdSettings.getUidOffset().length == 2
                                            : stdSettings.getUidOffset().length == 3) {
                                        break l1;
                                    }
                                }
                                int i1 = ExpandableListView.getPackedPositionType(0L) + 50;
                                int i2 = MotionEvent.axisFromString("") + 2671;
                                char c = (char) (24866 - TextUtils.indexOf("", ""));
                                Object[] os = new Object[1];
                                decodeMessage(i1, i2, c, os);
                                ErrorReporter2.reportError(((String) os[0]).intern());
                                return;
                            }
                        }
                    }
                    l2: {
                        if (b == 14) {
                            int i1 = getReader + 75;
                            apduExchange = i1 % 128;
                            if (i1 % 2 == 0) {
                                boolean sdmReadCounterEnabled = stdSettings.isSDMReadCounterEnabled();
                                int i2 = 17 / 0;
                                if (!sdmReadCounterEnabled) {
                                    break l2;
                                }
                            } else if (!stdSettings.isSDMReadCounterEnabled()) {
                                break l2;
                            }
                            // With the read counter enabled and the upper nibble 14, the read
                            // counter offset must be 3 bytes.
                            if (stdSettings.getSdmReadCounterOffset() == null
                                    || stdSettings.getSdmReadCounterOffset().length != 3) {
                                int i2 = View.MeasureSpec.getMode(0) + 63;
                                int i3 = 2720 - TextUtils.indexOf("", "");
                                char c = (char) (38090 - TextUtils.indexOf("", '0'));
                                Object[] os = new Object[1];
                                decodeMessage(i2, i3, c, os);
                                ErrorReporter2.reportError(((String) os[0]).intern());
                                return;
                            }
                        }
                    }
                    if (b >= 0) {
                        int i1 = getReader + 87;
                        apduExchange = i1 % 128;
                        if ((i1 % 2 == 0 ? b <= 2 : b <= 4)
                                && (stdSettings.getPiccDataOffset() == null || stdSettings.getPiccDataOffset().length != 3)) {
                            int i2 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 51;
                            int i3 = 2783 - (android.os.Process.myTid() >> 22);
                            char c = (char) (android.os.Process.myPid() >> 22);
                            Object[] os = new Object[1];
                            decodeMessage(i2, i3, c, os);
                            ErrorReporter2.reportError(((String) os[0]).intern());
                            return;
                        }
                    }
                    l3: {
                        // Lower nibble 15 skips the MAC input, encryption and MAC offset checks;
                        // any other value makes them apply.
                        if ((byte) (stdSettings.getSdmAccessRights()[1] & 0xf) != 15) {
                            if (stdSettings.getSdmMacInputOffset() == null
                                    || stdSettings.getSdmMacInputOffset().length != 3) {
                                int i1 = 60 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                int i2 = 2834 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                char c = (char) (18665 - TextUtils.lastIndexOf("", '0', 0, 0));
                                Object[] os = new Object[1];
                                decodeMessage(i1, i2, c, os);
                                ErrorReporter2.reportError(((String) os[0]).intern());
                                return;
                            }
                            if (stdSettings.isSDMEncryptFileDataEnabled()) {
                                if (stdSettings.getSdmEncryptionOffset() != null) {
                                    int i1 = getReader + 5;
                                    apduExchange = i1 % 128;
                                    if (i1 % 2 == 0 ? stdSettings.getSdmEncryptionOffset().length == 4
                                            : stdSettings.getSdmEncryptionOffset().length == 3) {
                                        // The encryption length is checked after the offset and
                                        // before the MAC offset; each has its own message.
                                        if (stdSettings.getSdmEncryptionLength() != null
                                                && stdSettings.getSdmEncryptionLength().length == 3) {
                                            if (stdSettings.getSdmMacOffset() != null
                                                    && stdSettings.getSdmMacOffset().length == 3) {
                                                break l3;
                                            }
                                            int i2 = 54 - View.getDefaultSize(0, 0);
                                            int i3 = Color.argb(0, 0, 0, 0) + 3028;
                                            char c = (char) (TextUtils.getOffsetAfter("", 0) + 33736);
                                            Object[] os = new Object[1];
                                            decodeMessage(i2, i3, c, os);
                                            ErrorReporter2.reportError(((String) os[0]).intern());
                                            return;
                                        }
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        int i2 = 68 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                        int i3 = Color.green(0) + 2961;
                                        char c = (char) (TextUtils.indexOf("", "", 0, 0) + 57829);
                                        Object[] os = new Object[1];
                                        decodeMessage(i2, i3, c, os);
                                        ErrorReporter2.reportError(((String) os[0]).intern());
                                        return;
                                    }
                                }
                                // Reached when file data encryption is on and the encryption
                                // offset is null or has the wrong length.
                                int i1 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 67;
                                int i2 = 2894 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                char c = (char) (693 - Color.blue(0));
                                Object[] os = new Object[1];
                                decodeMessage(i1, i2, c, os);
                                ErrorReporter2.reportError(((String) os[0]).intern());
                                return;
                            }
                        }
                    }
                    // The limit is checked only when enabled and must be exactly 3 bytes; this is
                    // the last rule.
                    if (stdSettings.isSDMReadCounterLimitEnabled() && (stdSettings.getSdmReadCounterLimit() == null
                            || stdSettings.getSdmReadCounterLimit().length != 3)) {
                        int i1 = 62 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        int i2 = 3082 - View.MeasureSpec.getMode(0);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        char c = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                - 1);
                        Object[] os = new Object[1];
                        decodeMessage(i1, i2, c, os);
                        ErrorReporter2.reportError(((String) os[0]).intern());
                        return;
                    }
                }
            }
            return;
        }
        // Reached only for a null argument.
        int i = Color.alpha(0) + 34;
        long uptimeMillis = SystemClock.uptimeMillis();
        int i1 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2580;
        char c = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] os = new Object[1];
        decodeMessage(i, i1, c, os);
        ErrorReporter2.reportError(((String) os[0]).intern());
    }
}
