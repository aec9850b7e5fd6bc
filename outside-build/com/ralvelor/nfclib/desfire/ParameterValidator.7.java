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
import java.util.Arrays;
import unnamed.AuthParameters;
import unnamed.ErrorReporter2;
import unnamed.SecureLogger;

class ParameterValidator {
    private static int apduExchange = 1;
    private static int getReader;

    public static void validateRandomIDTypeForNull(MFPCard.RandomIDType rdType) {
        int i = getReader + 19;
        apduExchange = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        if (rdType == null) {
            // decodeString stores the message text in objArr[0]
            Object[] objArr = new Object[1];
            decodeString(ExpandableListView.getPackedPositionGroup(0L) + 34, 3198 - ExpandableListView.getPackedPositionChild(0L), (char) Color.alpha(0), objArr);
            ErrorReporter2.p(((String) objArr[0]).intern());
            return;
        }
        int i3 = getReader + 71;
        apduExchange = i3 % 128;
    }

    public static void validateNonNegative(int myVal, String thisName) {
        int i = apduExchange + 47;
        getReader = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        if (myVal >= 0) {
            int i2 = apduExchange + 33;
            getReader = i2 % 128;
        } else {
            Object[] objArr = new Object[1];
            decodeString(20 - TextUtils.indexOf("", "", 0, 0), View.combineMeasuredStates(0, 0) + 943, (char) (-1 - TextUtils.indexOf("", '0', 0, 0)), objArr);
            SecureLogger.f(((String) objArr[0]).intern(), thisName);
        }
    }

    public static void validateNotNull(Object obj) {
        apduExchange = (getReader + 85) % 128;
        if (obj == null) {
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] objArr = new Object[1];
            decodeString(ExpandableListView.getPackedPositionType(0L) + 20, 943 - View.resolveSize(0, 0), (char) ((maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)) - 1), objArr);
            ErrorReporter2.p(((String) objArr[0]).intern());
            return;
        }
        int i2 = getReader + 91;
        apduExchange = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    public static void validateNullOrEmpty(byte[] arr) {
        int i = apduExchange + 43;
        getReader = i % 128;
        if (i % 2 != 0) {
            int i1 = 73 / 0;
        }
        if (arr != null && arr.length != 0) {
            int i2 = apduExchange + 17;
            getReader = i2 % 128;
            return;
        }
        Object[] objArr = new Object[1];
        decodeString(Color.rgb(0, 0, 0) + 16777242, 917 - (ViewConfiguration.getLongPressTimeout() >> 16), (char) Color.blue(0), objArr);
        ErrorReporter2.p(((String) objArr[0]).intern());
    }

    private static void validateReadDataFileType(MFPDESFireFile.FileSettings fileSettings) {
        apduExchange = (getReader + 109) % 128;
        MFPDESFireFile.FileType type = fileSettings.fileType;
        if (type == MFPDESFireFile.FileType.DATA_FILE || type == MFPDESFireFile.FileType.TRANSACTION_MAC_FILE) {
            getReader = (apduExchange + 17) % 128;
        } else {
            Object[] objArr = new Object[1];
            decodeString(20 - (ViewConfiguration.getFadingEdgeLength() >> 16), 512 - View.getDefaultSize(0, 0), (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), objArr);
            ErrorReporter2.p(((String) objArr[0]).intern());
        }
    }

    public static void validateReadDataParams(MFPCard.CommunicationMode communicationMode, byte keyNo, int offset, int length, int maxLength) {
        if (communicationMode == null) {
            Object[] objArr = new Object[1];
            decodeString(36 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), TextUtils.indexOf("", "", 0) + 532, (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), objArr);
            ErrorReporter2.p(((String) objArr[0]).intern());
            return;
        }
        if (keyNo > 31 || keyNo < 0) {
            Object[] objArr = new Object[1];
            decodeString(64 - MotionEvent.axisFromString(""), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 568, (char) (ViewConfiguration.getScrollBarSize() >> 8), objArr);
            ErrorReporter2.p(((String) objArr[0]).intern());
            return;
        }
        boolean offsetValid = false;
        if (offset >= 0) {
            getReader = (apduExchange + 97) % 128;
            offsetValid = offset <= maxLength - 1;
        }
        if (!offsetValid) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Object[] objArr = new Object[1];
            decodeString(54 - (ViewConfiguration.getJumpTapTimeout() >> 16), TextUtils.lastIndexOf("", '0', 0, 0) + 634, (char) ((elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)) - 1), objArr);
            ErrorReporter2.p(((String) objArr[0]).intern());
            return;
        }
        if (length >= 0) {
            int i = apduExchange + 21;
            getReader = i % 128;
            if (i % 2 != 0 ? length <= maxLength * offset : length <= maxLength - offset) {
                return;
            }
        }
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] objArr = new Object[1];
        decodeString(49 - (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1)), 687 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (char) (ViewConfiguration.getPressedStateDuration() >> 16), objArr);
        ErrorReporter2.p(((String) objArr[0]).intern());
    }

    public static void validateReadDataParamsWithFileSettings(byte keyNo, int offset, int length, MFPDESFireFile.FileSettings fileSettings) {
        getReader = (apduExchange + 51) % 128;
        if (fileSettings == null) {
            Object[] objArr = new Object[1];
            decodeString(31 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (ViewConfiguration.getLongPressTimeout() >> 16) + 737, (char) (874 - TextUtils.getTrimmedLength("")), objArr);
            ErrorReporter2.p(((String) objArr[0]).intern());
            return;
        }
        validateReadDataFileType(fileSettings);
        int fileSize = 12;
        if (fileSettings.fileType == MFPDESFireFile.FileType.DATA_FILE) {
            fileSize = ((MFPDESFireFile.DataFileSettings) fileSettings).fileSize;
        } else {
            apduExchange = (getReader + 21) % 128;
        }
        validateReadDataParams(fileSettings.getCommunicationMode(), keyNo, offset, length, fileSize);
    }

    public static void validateOffsetInRecordForRecordFile(int offset) {
        apduExchange = (getReader + 79) % 128;
        if (offset < 0) {
            Object[] objArr = new Object[1];
            decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 63, 4246 - ExpandableListView.getPackedPositionType(0L), (char) Color.red(0), objArr);
            ErrorReporter2.p(((String) objArr[0]).intern());
            return;
        }
        int i = apduExchange + 31;
        getReader = i % 128;
        if (i % 2 != 0) {
            int i2 = 92 / 0;
        }
    }

    public static void validateSetConfigDFNameAndISOFileID(byte[] dfName, byte[] isoFileId) {
        if (dfName != null) {
            int i = getReader + 37;
            apduExchange = i % 128;
            if (i % 2 == 0 ? dfName.length <= 108 : dfName.length <= 16) {
                if (isoFileId != null && isoFileId.length != 2) {
                    Object[] objArr = new Object[1];
                    decodeString(22 - View.getDefaultSize(0, 0), android.os.Process.getGidForName("") + 1618, (char) (KeyEvent.normalizeMetaState(0) + 1339), objArr);
                    ErrorReporter2.p(((String) objArr[0]).intern());
                    return;
                }
                if (isoFileId != null) {
                    int i3 = apduExchange + 5;
                    getReader = i3 % 128;
                    if (i3 % 2 != 0) {
                        Arrays.equals(isoFileId, new byte[]{0, 0});
                        throw null;
                    }
                    if (!Arrays.equals(isoFileId, new byte[]{0, 0}) && !Arrays.equals(isoFileId, new byte[]{})) {
                        int i4 = apduExchange + 67;
                        getReader = i4 % 128;
                        if (i4 % 2 != 0) {
                            Arrays.equals(isoFileId, new byte[]{});
                            throw null;
                        }
                        if (!Arrays.equals(isoFileId, new byte[]{}) && !Arrays.equals(isoFileId, new byte[]{-1, -1})) {
                            return;
                        }
                    }
                    Object[] objArr = new Object[1];
                    decodeString(Color.argb(0, 0, 0, 0) + 22, 1617 - Color.alpha(0), (char) (Color.alpha(0) + 1339), objArr);
                    ErrorReporter2.p(((String) objArr[0]).intern());
                    return;
                }
                return;
            }
        }
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        float minVolume = AudioTrack.getMinVolume();
        Object[] objArr = new Object[1];
        decodeString(63 - (complexToFraction > 0.0F ? 1 : (complexToFraction == 0.0F ? 0 : -1)), 395 - (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)), (char) (TextUtils.indexOf("", '0', 0) + 51701), objArr);
        ErrorReporter2.p(((String) objArr[0]).intern());
    }

    public static void validatePDCap2DataLength(byte[] data) {
        int i = (getReader + 117) % 128;
        apduExchange = i;
        if (data != null) {
            getReader = (i + 79) % 128;
            if (data.length == 2) {
                return;
            }
        }
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int i2 = 1373 - TextUtils.indexOf("", '0', 0, 0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] objArr = new Object[1];
        decodeString(85 - (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1)), i2, (char) ((elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 46241), objArr);
        ErrorReporter2.p(((String) objArr[0]).intern());
    }

    public static void validateProximityCheckParam(AuthParameters authParameters, int timeoutMS, boolean returnStatusBytes, IDESFireEV1.AuthType authType) {
        boolean z = false;
        if (timeoutMS > 0) {
            int i = getReader + 39;
            apduExchange = i % 128;
            z = i % 2 == 0 ? timeoutMS <= 126 : timeoutMS <= 8;
        }
        if (!z) {
            Object[] objArr = new Object[1];
            decodeString(66 - (ViewConfiguration.getWindowTouchSlop() >> 8), 3845 - KeyEvent.normalizeMetaState(0), (char) View.resolveSizeAndState(0, 0, 0), objArr);
            ErrorReporter2.p(((String) objArr[0]).intern());
            return;
        }
        if (authParameters == null && !returnStatusBytes) {
            float minVolume = AudioTrack.getMinVolume();
            Object[] objArr = new Object[1];
            decodeString(140 - (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3911, (char) (KeyEvent.getDeadChar(0, 0) + 6607), objArr);
            ErrorReporter2.p(((String) objArr[0]).intern());
            return;
        }
        if (authType != IDESFireEV1.AuthType.Native && authType != IDESFireEV1.AuthType.ISO || authParameters != null) {
            int i2 = apduExchange + 9;
            getReader = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return;
        }
        int i3 = 89 - ExpandableListView.getPackedPositionType(0L);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        Object[] objArr = new Object[1];
        decodeString(i3, (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)) + 4051, (char) TextUtils.getOffsetAfter("", 0), objArr);
        ErrorReporter2.p(((String) objArr[0]).intern());
    }

    public static void validateNTAGXDNAFileSettings(NTAGXDNAFileSettings fs) {
        boolean z;
        byte b;
        int i = getReader + 25;
        apduExchange = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        if (fs == null) {
            Object[] objArr = new Object[1];
            decodeString(34 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 2580 - (byte) KeyEvent.getModifierMetaStateMask(), (char) Color.alpha(0), objArr);
            ErrorReporter2.p(((String) objArr[0]).intern());
            return;
        }
        if (fs.isSDMEnabled()) {
            int i2 = getReader + 53;
            apduExchange = i2 % 128;
            if (i2 % 2 == 0) {
                z = fs.getSdmAccessRights() == null;
                int i3 = 2 / 0;
            } else {
                z = fs.getSdmAccessRights() == null;
            }
            if (z || fs.getSdmAccessRights().length != 2) {
                Object[] objArr = new Object[1];
                decodeString(55 - TextUtils.indexOf("", ""), 2615 - View.MeasureSpec.getMode(0), (char) (51034 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), objArr);
                ErrorReporter2.p(((String) objArr[0]).intern());
                return;
            }
            byte b2 = (byte) ((fs.getSdmAccessRights()[1] >> 4) & 15);
            if (b2 == 14 && fs.isUIDMirroringEnabled()) {
                boolean uidOffsetValid = false;
                if (fs.getUidOffset() != null) {
                    apduExchange = (getReader + 81) % 128;
                    uidOffsetValid = fs.getUidOffset().length == 3;
                }
                if (!uidOffsetValid) {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Object[] objArr = new Object[1];
                    decodeString(50 - (complexToFraction > 0.0F ? 1 : (complexToFraction == 0.0F ? 0 : -1)), TextUtils.lastIndexOf("", '0', 0) + 2671, (char) (24866 + (ViewConfiguration.getJumpTapTimeout() >> 16)), objArr);
                    ErrorReporter2.p(((String) objArr[0]).intern());
                    return;
                }
                b = b2;
            } else {
                b = b2;
            }
            if (b == 14) {
                int i5 = getReader + 81;
                apduExchange = i5 % 128;
                if (fs.isSDMReadCounterEnabled() && (fs.getSdmReadCounterOffset() == null || fs.getSdmReadCounterOffset().length != 3)) {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Object[] objArr = new Object[1];
                    decodeString(64 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)), View.MeasureSpec.getSize(0) + 2720, (char) (38090 - TextUtils.lastIndexOf("", '0', 0, 0)), objArr);
                    ErrorReporter2.p(((String) objArr[0]).intern());
                    return;
                }
            }
            if (b >= 0 && b <= 4 && (fs.getPiccDataOffset() == null || fs.getPiccDataOffset().length != 3)) {
                Object[] objArr = new Object[1];
                decodeString(50 - (byte) KeyEvent.getModifierMetaStateMask(), Color.blue(0) + 2783, (char) (TextUtils.indexOf("", '0') + 1), objArr);
                ErrorReporter2.p(((String) objArr[0]).intern());
                return;
            }
            if (((byte) (fs.getSdmAccessRights()[1] & 15)) != 15) {
                int i7 = getReader + 15;
                apduExchange = i7 % 128;
                boolean macInputOffsetValid = false;
                if (fs.getSdmMacInputOffset() != null) {
                    int i8 = apduExchange + 101;
                    getReader = i8 % 128;
                    macInputOffsetValid = i8 % 2 != 0 ? fs.getSdmMacInputOffset().length == 2 : fs.getSdmMacInputOffset().length == 3;
                }
                if (!macInputOffsetValid) {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Object[] objArr = new Object[1];
                    decodeString((globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)) + 59, 2834 - Gravity.getAbsoluteGravity(0, 0), (char) (18666 - KeyEvent.getDeadChar(0, 0)), objArr);
                    ErrorReporter2.p(((String) objArr[0]).intern());
                    return;
                }
                if (fs.isSDMEncryptFileDataEnabled()) {
                    if (fs.getSdmEncryptionOffset() == null || fs.getSdmEncryptionOffset().length != 3) {
                        Object[] objArr = new Object[1];
                        decodeString(67 - (ViewConfiguration.getWindowTouchSlop() >> 8), 2894 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) (741 - AndroidCharacter.getMirror('0')), objArr);
                        ErrorReporter2.p(((String) objArr[0]).intern());
                        return;
                    }
                    boolean encryptionLengthValid = false;
                    if (fs.getSdmEncryptionLength() != null) {
                        int i10 = getReader + 125;
                        apduExchange = i10 % 128;
                        encryptionLengthValid = fs.getSdmEncryptionLength().length == 3;
                    }
                    if (!encryptionLengthValid) {
                        float length = PointF.length(0.0F, 0.0F);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Object[] objArr = new Object[1];
                        decodeString(67 - (length > 0.0F ? 1 : (length == 0.0F ? 0 : -1)), (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)) + 2960, (char) (KeyEvent.keyCodeFromString("") + 57829), objArr);
                        ErrorReporter2.p(((String) objArr[0]).intern());
                        return;
                    }
                    if (fs.getSdmMacOffset() == null || fs.getSdmMacOffset().length != 3) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Object[] objArr = new Object[1];
                        decodeString(55 - (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)), 3028 - View.MeasureSpec.getMode(0), (char) (33736 - (ViewConfiguration.getEdgeSlop() >> 16)), objArr);
                        ErrorReporter2.p(((String) objArr[0]).intern());
                        return;
                    }
                }
            }
            if (fs.isSDMReadCounterLimitEnabled()) {
                boolean readCounterLimitValid = false;
                if (fs.getSdmReadCounterLimit() != null) {
                    getReader = (apduExchange + 71) % 128;
                    readCounterLimitValid = fs.getSdmReadCounterLimit().length == 3;
                }
                if (!readCounterLimitValid) {
                    Object[] objArr = new Object[1];
                    decodeString(63 + TextUtils.indexOf("", '0', 0), 3082 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), objArr);
                    ErrorReporter2.p(((String) objArr[0]).intern());
                }
            }
        }
    }
}
