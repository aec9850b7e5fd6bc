package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.interfaces.ILogger;
import unnamed.SslPlatform;
import unnamed.LogWriter;
import unnamed.StringDecoder2;
import unnamed.CacheHolder;
import unnamed.CryptoProvider;

class DESFireEV3C extends DESFireEV3 implements IDESFireEV3C {
    private static int lastSlot;
    private static int slotCursor = 1;
    private static long pendingTimeout;
    private static char[] charPool;
    private static int readerIndex = 1;
    private static final String TAG;
    private static int decodeState;

    static {
        decode();
        char seed = (char) ((android.os.Process.myPid() >> 22) + 55788);
        int offset = TextUtils.getOffsetBefore("", 0) + 11;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 37;
        Object[] out = new Object[1];
        decodeString(seed, offset, length, out);
        TAG = ((String) out[0]).intern();
        decodeState = (readerIndex + 75) % 128;
    }

    public DESFireEV3C(CacheHolder holder) {
        super(holder);
        mType = CardType.DESFireEV3C;
    }

    /**
     * Builds an 8-byte bitmap from the given numbers by ORing one flag per entry into the byte it
     * falls in. An empty array gives eight zero bytes. Repeated numbers leave the result
     * unchanged, because OR is idempotent.
     */
    private byte[] constructMFCRestrictConfiguration(byte[] blockNumbers) {
        byte[] config = new byte[8];
        int index = 0;
        while (index < blockNumbers.length) {
            decodeState = (readerIndex + 1) % 128;
            int bit = blockNumbers[index];
            if (bit > 8) {
                // Values above 8 go into the byte at (value / 8), with the bit reduced below 8
                int byteIndex = bit / 8;
                // Reduces the bit position below 8, the same as bit % 8 here. For example, 19
                // selects byte 2 and reduces to 11 and then 3.
                do {
                    bit -= 8;
                } while (bit >= 8);
                // ORing with the current byte keeps bits already set by earlier entries that share
                // this byte.
                byte current = config[byteIndex];
                config[byteIndex] = (byte) (getByteForMFCRestrictConfiguration(bit) | current);
            } else {
                byte current = config[0];
                config[0] = (byte) (getByteForMFCRestrictConfiguration(bit) | current);
            }
            index++;
            readerIndex = (decodeState + 123) % 128;
        }
        LogWriter logWriter = modulesObj.logWriter;
        ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
        char tagSeed = (char) (TextUtils.getTrimmedLength("") + 55788);
        int tagOffset = (byte) KeyEvent.getModifierMetaStateMask() + 12;
        int tagLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 38;
        Object[] tagOut = new Object[1];
        decodeString(tagSeed, tagOffset, tagLength, tagOut);
        String tag = ((String) tagOut[0]).intern();
        StringBuilder builder = new StringBuilder();
        char messageSeed = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
        int messageOffset = MotionEvent.axisFromString("") + 29;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int messageLength = 2960 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        Object[] messageOut = new Object[1];
        decodeString(messageSeed, messageOffset, messageLength, messageOut);
        StringBuilder message = builder.append(((String) messageOut[0]).intern());
        // The finished bitmap is logged at DEBUG before it is returned.
        logWriter.log(level, tag, StringDecoder2.toLogString((SslPlatform) mUtility, config, message));
        return config;
    }

    /**
     * The result starts with one byte holding the number of configurations. The flag and each
     * entry's value pair are added after it. An empty array skips all of this and returns {0}.
     */
    private byte[] constructMFCValuePairConfiguration(EV3CMFCValuePairConfiguration[] configurations) {
        int readerIndex = DESFireEV3C.readerIndex;
        int step = readerIndex + 13;
        decodeState = step % 128;
        if (step % 2 != 0) {
            int length = configurations.length;
            throw null;
        }
        byte[] result = {0};
        if (configurations.length > 0) {
            readerIndex += 67;
            decodeState = readerIndex % 128;
            // The count is cast to a byte, so only counts up to 255 survive unchanged. 256 becomes
            // 0.
            result[0] = (byte) configurations.length;
            // The flag is derived once from the whole array, before any value pair is added.
            byte flag = generateFlagForMFCValuePair(configurations);
            result = ((SslPlatform) this.mUtility).write(result, flag);
            int index = 0;
            while (index < configurations.length) {
                int next = decodeState + 87;
                DESFireEV3C.readerIndex = next % 128;
                int parity = next % 2;
                CryptoProvider utility = this.mUtility;
                if (parity == 0) {
                    byte[][] parts = new byte[2][];
                    parts[1] = result;
                    parts[0] = configurations[index].getValuePair();
                    result = ((SslPlatform) utility).presentedDevices(parts);
                    index += 88;
                    continue;
                }
                // The accumulated bytes go first and this entry's value pair second.
                byte[][] parts = {result, configurations[index].getValuePair()};
                result = ((SslPlatform) utility).presentedDevices(parts);
                index++;
            }
        }
        LogWriter logWriter = modulesObj.logWriter;
        ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
        char tagSeed = (char) (55787 - MotionEvent.axisFromString(""));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int tagOffset = 10 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        float minVolume = AudioTrack.getMinVolume();
        int tagLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 38;
        Object[] tagOut = new Object[1];
        decodeString(tagSeed, tagOffset, tagLength, tagOut);
        String tag = ((String) tagOut[0]).intern();
        StringBuilder builder = new StringBuilder();
        char messageSeed = (char) (17453 - TextUtils.indexOf("", '0', 0, 0));
        int messageOffset = Color.green(0) + 30;
        int messageLength = TextUtils.getOffsetBefore("", 0) + 2894;
        Object[] messageOut = new Object[1];
        decodeString(messageSeed, messageOffset, messageLength, messageOut);
        StringBuilder message = builder.append(((String) messageOut[0]).intern());
        logWriter.log(level, tag, StringDecoder2.toLogString((SslPlatform) this.mUtility, result, message));
        return result;
    }
}
