package com.ralvelor.nfclib;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoder.state.CipherState;
import com.decoder.state.LoopCounter;

import java.util.HashMap;
import java.util.Map;

public class ISOResponseCodes {
    public static final byte RESP_ACK_ISO4 = (byte) 0x90;
    public static final String INCOMPLETE_RESPONSE_RECEIVED;
    private static final byte BYTE_0 = (byte) 0;
    private static final byte BYTE_1 = (byte) 1;
    private static final byte BYTE_4 = (byte) 4;
    private static final byte BYTE_5 = (byte) 5;
    private static final byte BYTE_6 = (byte) 6;
    private static final byte BYTE_7 = (byte) 7;
    private static final byte BYTE_8 = (byte) 8;
    public static final byte RESP_ERR_BNR = (byte) 9;
    private static final byte BYTE_10 = (byte) 10;
    private static final byte BYTE_10_SECOND = (byte) 10;
    public static final byte RESP_ERR_CMD_INVALID = (byte) 11;
    private static final byte BYTE_12 = (byte) 12;
    private static final byte BYTE_15 = (byte) 15;
    private static final Map<ISORespStatusType, String> statusMessages = new HashMap();
    public static final Map<Byte, String> sNativeRespStatus = new HashMap();

    private static int sequenceA;
    private static int sequenceB = 1;

    private static int cryptoSequence = 1;
    private static int transceiveSeed;

    private static long valueKey;
    private static char[] tagChars;
    private static long longKey;
    private static char charKey;
    private static int intKey;

    static {
        initKeys();
        Object[] result = new Object[1];
        long threadTime = SystemClock.currentThreadTimeMillis();
        buildStringFromKey(28 - Color.argb(0, 0, 0, 0), (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1, (char) (Color.blue(0) + 45725), result);
        INCOMPLETE_RESPONSE_RECEIVED = ((String) result[0]).intern();

        ISORespStatusType type = new ISORespStatusType((byte) 98, (byte) -126);
        buildStringWithSeed("\u0000\u0000\u0000\u0000", "", "", (ViewConfiguration.getScrollBarSize() >> 8) + 162182615, (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 41090), result);
        statusMessages.put(type, ((String) result[0]).intern());

        type = new ISORespStatusType((byte) 101, (byte) -127);
        buildStringWithSeed("\u0000\u0000\u0000\u0000", "", "", ViewConfiguration.getDoubleTapTimeout() >> 16, (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), result);
        statusMessages.put(type, ((String) result[0]).intern());

        type = new ISORespStatusType((byte) 103, BYTE_0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        buildStringFromKey((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 11, Gravity.getAbsoluteGravity(0, 0) + 28, (char) KeyEvent.getDeadChar(0, 0), result);
        statusMessages.put(type, ((String) result[0]).intern());

        type = new ISORespStatusType((byte) 105, (byte) -126);
        buildStringFromKey(23 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), ExpandableListView.getPackedPositionType(0L) + 40, (char) (View.MeasureSpec.getSize(0) + 53119), result);
        statusMessages.put(type, ((String) result[0]).intern());

        type = new ISORespStatusType((byte) 105, (byte) -123);
        buildStringWithSeed("\u0000\u0000\u0000\u0000", "", "", TextUtils.getTrimmedLength(""), (char) (42920 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), result);
        statusMessages.put(type, ((String) result[0]).intern());

        type = new ISORespStatusType((byte) 106, (byte) -126);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        buildStringWithSeed("\u0000\u0000\u0000\u0000", "", "", 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), (char) (Gravity.getAbsoluteGravity(0, 0) + 45023), result);
        statusMessages.put(type, ((String) result[0]).intern());

        type = new ISORespStatusType((byte) 106, (byte) -122);
        buildStringWithSeed("\u0000\u0000\u0000\u0000", "", "", Color.blue(0), (char) KeyEvent.getDeadChar(0, 0), result);
        statusMessages.put(type, ((String) result[0]).intern());

        type = new ISORespStatusType((byte) 106, (byte) -121);
        int count = Color.argb(0, 0, 0, 0) + 43;
        int offset = 63 - (KeyEvent.getMaxKeyCode() >> 16);
        long uptime = SystemClock.uptimeMillis();
        buildStringFromKey(count, offset, (char) (697 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)), result);
        statusMessages.put(type, ((String) result[0]).intern());

        type = new ISORespStatusType((byte) 107, BYTE_0);
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        buildStringFromKey(43 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), (android.os.Process.myTid() >> 22) + 106, (char) ((byte) KeyEvent.getModifierMetaStateMask() + 26940), result);
        statusMessages.put(type, ((String) result[0]).intern());

        type = new ISORespStatusType((byte) 108, BYTE_0);
        count = 31 - TextUtils.indexOf("", "");
        offset = TextUtils.lastIndexOf("", '0') + 151;
        float scrollFriction2 = ViewConfiguration.getScrollFriction();
        buildStringFromKey(count, offset, (char) ((scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1) + 51708), result);
        statusMessages.put(type, ((String) result[0]).intern());

        type = new ISORespStatusType((byte) 109, BYTE_0);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        count = 25 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        buildStringFromKey(count, 182 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1), (char) View.MeasureSpec.getSize(0), result);
        statusMessages.put(type, ((String) result[0]).intern());

        type = new ISORespStatusType((byte) 110, BYTE_0);
        long threadTime2 = SystemClock.currentThreadTimeMillis();
        buildStringWithSeed("\u0000\u0000\u0000\u0000", "", "", 1950551114 - (threadTime2 < -1L ? -1 : threadTime2 == -1L ? 0 : 1), (char) Gravity.getAbsoluteGravity(0, 0), result);
        statusMessages.put(type, ((String) result[0]).intern());

        type = new ISORespStatusType((byte) 111, BYTE_0);
        float complexFloat = TypedValue.complexToFloat(0);
        buildStringFromKey(22 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1), View.resolveSize(0, 0) + 206, (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 1090), result);
        statusMessages.put(type, ((String) result[0]).intern());

        type = new ISORespStatusType((byte) -112, BYTE_0);
        buildStringFromKey(TextUtils.indexOf("", '0', 0) + 18, KeyEvent.getDeadChar(0, 0) + 228, (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), result);
        statusMessages.put(type, ((String) result[0]).intern());

        buildStringWithSeed("\u0000\u0000\u0000\u0000", "", "", TextUtils.indexOf("", '0') + 1910865077, (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 44995), result);
        sNativeRespStatus.put(Byte.valueOf(BYTE_0), ((String) result[0]).intern());

        buildStringFromKey(17 - (ViewConfiguration.getWindowTouchSlop() >> 8), KeyEvent.getDeadChar(0, 0) + 245, (char) (17297 - (ViewConfiguration.getScrollBarSize() >> 8)), result);
        sNativeRespStatus.put(Byte.valueOf(BYTE_1), ((String) result[0]).intern());

        buildStringFromKey(17 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), View.resolveSize(0, 0) + 262, (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), result);
        sNativeRespStatus.put(Byte.valueOf(BYTE_4), ((String) result[0]).intern());

        float pointLength = PointF.length(0.0F, 0.0F);
        buildStringFromKey(17 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), TextUtils.indexOf("", "", 0, 0) + 279, (char) View.combineMeasuredStates(0, 0), result);
        sNativeRespStatus.put(Byte.valueOf(BYTE_5), ((String) result[0]).intern());

        buildStringWithSeed("\u0000\u0000\u0000\u0000", "", "", TextUtils.indexOf("", ""), (char) (TextUtils.lastIndexOf("", '0', 0) + 28445), result);
        sNativeRespStatus.put(Byte.valueOf(BYTE_10), ((String) result[0]).intern());

        buildStringFromKey((ViewConfiguration.getJumpTapTimeout() >> 16) + 16, 296 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (char) (TextUtils.getOffsetBefore("", 0) + 57377), result);
        sNativeRespStatus.put(Byte.valueOf(RESP_ACK_ISO4), ((String) result[0]).intern());

        buildStringWithSeed("\u0000\u0000\u0000\u0000", "", "", ViewConfiguration.getWindowTouchSlop() >> 8, (char) (ViewConfiguration.getLongPressTimeout() >> 16), result);
        sNativeRespStatus.put(Byte.valueOf(BYTE_6), ((String) result[0]).intern());

        buildStringFromKey(View.MeasureSpec.makeMeasureSpec(0, 0) + 22, ExpandableListView.getPackedPositionType(0L) + 312, (char) ExpandableListView.getPackedPositionType(0L), result);
        sNativeRespStatus.put(Byte.valueOf(BYTE_7), ((String) result[0]).intern());

        buildStringFromKey(Color.rgb(0, 0, 0) + 16777225, 333 - TextUtils.indexOf("", '0'), (char) (KeyEvent.getDeadChar(0, 0) + 19306), result);
        sNativeRespStatus.put(Byte.valueOf(BYTE_8), ((String) result[0]).intern());

        count = 17 - TextUtils.indexOf("", "", 0, 0);
        long packedPosition2 = ExpandableListView.getPackedPositionForChild(0, 0);
        buildStringFromKey(count, 342 - (packedPosition2 < 0L ? -1 : packedPosition2 == 0L ? 0 : 1), (char) TextUtils.getCapsMode("", 0, 0), result);
        sNativeRespStatus.put(Byte.valueOf(RESP_ERR_BNR), ((String) result[0]).intern());

        buildStringWithSeed("\u0000\u0000\u0000\u0000", "", "", (-1222641519) - Drawable.resolveOpacity(0, 0), (char) (13619 - View.resolveSize(0, 0)), result);
        sNativeRespStatus.put(Byte.valueOf(BYTE_10_SECOND), ((String) result[0]).intern());

        buildStringFromKey(21 - View.resolveSize(0, 0), View.combineMeasuredStates(0, 0) + 360, (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), result);
        sNativeRespStatus.put(Byte.valueOf(RESP_ERR_CMD_INVALID), ((String) result[0]).intern());

        long uptime2 = SystemClock.uptimeMillis();
        buildStringFromKey(13 - (uptime2 < 0L ? -1 : uptime2 == 0L ? 0 : 1), 381 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), (char) (65395 - TextUtils.indexOf("", '0', 0, 0)), result);
        sNativeRespStatus.put(Byte.valueOf(BYTE_12), ((String) result[0]).intern());

        count = 13 - Color.green(0);
        offset = 393 - TextUtils.getCapsMode("", 0, 0);
        float fraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        buildStringFromKey(count, offset, (char) (fraction2 > 0.0F ? 1 : fraction2 == 0.0F ? 0 : -1), result);
        sNativeRespStatus.put(Byte.valueOf(BYTE_15), ((String) result[0]).intern());

        int next = transceiveSeed + 43;
        cryptoSequence = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    // Decodes count chars of tagChars starting at offset into out[0].
    private static void buildStringFromKey(int count, int offset, char seed, Object[] out) {
        int length = 2 % 2;
        LoopCounter counter = new LoopCounter();
        long[] longRes = new long[count];
        counter.index = 0;
        sequenceA = sequenceB + 17;
        sequenceA %= 128;
        while (counter.index < count) {
            longRes[counter.index] = (char) (int) (tagChars[counter.index + offset] ^ 0xa616c08ee57f916bL)
                    ^ counter.index * (0xa616c08ee57f916bL ^ valueKey) ^ seed;
            counter.index++;
        }
        char[] charRes = new char[count];
        counter.index = 0;
        while (counter.index < count) {
            sequenceB = sequenceA + 21;
            sequenceB %= 128;
            charRes[counter.index] = (char) ((int) longRes[counter.index]);
            counter.index++;
        }
        out[0] = new String(charRes);
    }

    // Decodes data with a state mixed from mixInit, stateInit, offset and seed into out[0].
    private static void buildStringWithSeed(String mixInit, String data, String stateInit, int offset, char seed, Object[] out) {
        int length = 2 % 2;
        int num = sequenceA;
        sequenceB = num + 17;
        sequenceB %= 128;
        char[] stateChars;
        if (stateInit != null) {
            sequenceB = num + 29;
            sequenceB %= 128;
            stateChars = stateInit.toCharArray();
        } else {
            stateChars = null;
        }
        char[] dataChars;
        if (data != null) {
            int next = sequenceA + 123;
            sequenceB = next % 128;
            if (next % 2 == 0) {
                dataChars = data.toCharArray();
                int length2 = 35 / 0;
            } else {
                dataChars = data.toCharArray();
            }
        } else {
            dataChars = null;
        }
        char[] mixChars;
        if (mixInit != null) {
            sequenceB = sequenceA + 49;
            sequenceB %= 128;
            mixChars = mixInit.toCharArray();
        } else {
            mixChars = null;
        }
        CipherState state = new CipherState();
        int length3 = stateChars.length;
        char[] stateCopy = new char[length3];
        int length4 = mixChars.length;
        char[] mixCopy = new char[length4];
        System.arraycopy(stateChars, 0, stateCopy, 0, length3);
        System.arraycopy(mixChars, 0, mixCopy, 0, length4);
        stateCopy[0] ^= seed;
        mixCopy[2] += (char) offset;
        int dataLength = dataChars.length;
        char[] charRes = new char[dataLength];
        state.index = 0;
        while (state.index < dataLength) {
            int mixSlot = (state.index + 2) % 4;
            int lastSlot = (state.index + 3) % 4;
            state.value = (char) ((stateCopy[state.index % 4] * 32718 + mixCopy[mixSlot]) % 65535);
            mixCopy[lastSlot] = (char) ((stateCopy[lastSlot] * 32718 + mixCopy[mixSlot]) / 65535);
            stateCopy[lastSlot] = state.value;
            int position = state.index;
            char current = dataChars[state.index];
            charRes[position] = (char) (int) (stateCopy[lastSlot] ^ current ^ (longKey ^ 0xc1a348e4097a1536L)
                    ^ (int) (intKey ^ 0xc1a348e4097a1536L) ^ (char) (int) (charKey ^ 0xc1a348e4097a1536L));
            state.index++;
        }
        out[0] = new String(charRes);
    }

    static void initKeys() {
        tagChars = new char[]{};
        valueKey = -4559062481100679968L;
        longKey = -4493667858936883914L;
        charKey = '\u6c7e';
        intKey = 158995766;
    }

}
