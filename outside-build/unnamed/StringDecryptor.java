package unnamed;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.runtime.codec.DecodeBuffer;
import com.runtime.codec.DecodeState;
import com.ralvelor.nfclib.interfaces.ICrypto;

import java.lang.reflect.Method;
import java.util.HashMap;

public abstract class StringDecryptor extends SecureSession {
    public static long keyLong;
    public final CacheHolder host;
    public static byte[] keyBytes;
    public static int rotationIndex = 0;
    public static int seedB;
    public static int seedC;
    public static int rotationSlot = 1;
    public static int seedA;

    public static void initKeys() {
        seedA = 719935524;
        seedB = -1425371502;
        seedC = 713708197;
        keyBytes = new byte[]{};
        keyLong = 2765082062934080072L;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    public static void decodeChunk(byte byteShift, short shortShift, int subStart, int subEnd, int targetEnd, Object[] result) {
        try {
            Integer methodIndex = -1969530793;
            Integer keyIndex = 1971075851;
            Integer initIndex = 2046339512;
            DecodeBuffer buffer = new DecodeBuffer();
            StringBuilder sb = new StringBuilder();
            int xorKey = seedB;
            Throwable failure;
            decode: {
                Object[] invokeArgs;
                HashMap cache;
                Object ctor;
                try {
                    invokeArgs = new Object[2];
                    invokeArgs[1] = xorKey;
                    invokeArgs[0] = subStart;
                    cache = ReflectiveLoader.cache;
                    ctor = cache.get(initIndex);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                Class<Integer> intType = int.class;
                int len1;
                try {
                    // Reflective helpers are resolved once and kept in the shared cache
                    if (ctor == null) {
                        ctor = ((Class) ReflectiveLoader.invokeInstanceMethod((char) View.MeasureSpec.getMode(0),
                                56 - AndroidCharacter.getMirror('0'),
                                KeyEvent.keyCodeFromString(""))).getMethod("", intType, intType);
                        cache.put(initIndex, ctor);
                    }
                    len1 = (Integer) ((Method) ctor).invoke(null, invokeArgs);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                int fromKey;
                if (len1 == -1) {
                    fromKey = 1;
                } else {
                    fromKey = 0;
                }
                if (fromKey != 0) {
                    byte[] tempBytes = StringDecryptor.keyBytes;
                    if (tempBytes != null) {
                        int newIdx = rotationIndex + 123;
                        rotationSlot = newIdx % 128;
                        byte[] arr;
                        int arrLen;
                        if (newIdx % 2 == 0) {
                            arrLen = tempBytes.length;
                            arr = new byte[arrLen];
                        } else {
                            arrLen = tempBytes.length;
                            arr = new byte[arrLen];
                        }
                        int i = 0;
                        while (i < arrLen) {
                            byte item = tempBytes[i];
                            byte helperByte;
                            try {
                                Object[] helperArgs = {(int) item};
                                HashMap helperCache = ReflectiveLoader.cache;
                                Object helper = helperCache.get(keyIndex);
                                if (helper == null) {
                                    helper = ((Class) ReflectiveLoader.invokeInstanceMethod((char) KeyEvent.getDeadChar(0, 0),
                                            (ViewConfiguration.getEdgeSlop() >> 16) + 8, KeyEvent.getDeadChar(0, 0)))
                                            .getMethod("", intType);
                                    helperCache.put(keyIndex, helper);
                                }
                                helperByte = (Byte) ((Method) helper).invoke(null, helperArgs);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            arr[i] = helperByte;
                            i++;
                            rotationSlot = (rotationIndex + 75) % 128;
                        }
                        tempBytes = arr;
                    }
                    tempBytes.getClass();
                    byte[] ksBytes = StringDecryptor.keyBytes;
                    int keySeed = seedA;
                    int idx;
                    try {
                        Object[] decArgs = new Object[2];
                        decArgs[1] = keySeed;
                        decArgs[0] = subEnd;
                        cache = ReflectiveLoader.cache;
                        Object ctor2 = cache.get(initIndex);
                        if (ctor2 == null) {
                            char rawChar = (char) (Color.rgb(0, 0, 0) + 16777216);
                            int rawLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 8;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            ctor2 = ((Class) ReflectiveLoader.invokeInstanceMethod(rawChar, rawLength,
                                    1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                    .getMethod("", intType, intType);
                            cache.put(initIndex, ctor2);
                        }
                        idx = (Integer) ((Method) ctor2).invoke(null, decArgs);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    len1 = (byte) ((byte) (int) (ksBytes[idx] ^ 0x50b948b7ab0a8ed1L)
                            + (int) (StringDecryptor.seedB ^ 0x50b948b7ab0a8ed1L));
                }
                if (len1 > 0) {
                    rotationIndex = (rotationSlot + 11) % 128;
                    buffer.position = subEnd + len1 - 2 + (int) (StringDecryptor.seedA ^ 0x50b948b7ab0a8ed1L) + fromKey;
                    int decCount = StringDecryptor.seedC;
                    Object appendResult;
                    try {
                        Object[] appendArgs = new Object[4];
                        appendArgs[3] = sb;
                        appendArgs[2] = decCount;
                        appendArgs[1] = targetEnd;
                        appendArgs[0] = buffer;
                        Object funcObj = cache.get(methodIndex);
                        if (funcObj == null) {
                            char appendChar = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            float pointLength = PointF.length(0.0F, 0.0F);
                            funcObj = ((Class) ReflectiveLoader.invokeInstanceMethod(appendChar,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 7,
                                    pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1))
                                    .getMethod("", Object.class, intType, intType, Object.class);
                            cache.put(methodIndex, funcObj);
                        }
                        appendResult = ((Method) funcObj).invoke(null, appendArgs);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    ((StringBuilder) appendResult).append(buffer.current);
                    buffer.previous = buffer.current;
                    byte[] fileKey = StringDecryptor.keyBytes;
                    if (fileKey != null) {
                        int fileLen = fileKey.length;
                        byte[] fileBytes = new byte[fileLen];
                        for (int k = 0; k < fileLen; k++) {
                            fileBytes[k] = (byte) (int) (fileKey[k] ^ 0x50b948b7ab0a8ed1L);
                        }
                        fileKey = fileBytes;
                    }
                    boolean hasKey1 = fileKey != null;
                    int step = 1;
                    while (true) {
                        buffer.counter = step;
                        if (buffer.counter >= len1) {
                            break;
                        }
                        int newChar = rotationSlot + 73;
                        rotationIndex = newChar % 128;
                        if (newChar % 2 != 0) {
                            throw null;
                        }
                        int position = buffer.position;
                        if (!hasKey1) {
                            position--;
                            buffer.position = position;
                            throw null;
                        }
                        byte[] fk = StringDecryptor.keyBytes;
                        buffer.position = position - 1;
                        byte kb = (byte) (int) (fk[position] ^ 0x50b948b7ab0a8ed1L);
                        // Each character is chained to the previous one
                        sb.append(buffer.current = (char) (buffer.previous + ((byte) (kb + shortShift) ^ byteShift)));
                        buffer.previous = buffer.current;
                        step = buffer.counter + 1;
                    }
                }
                result[0] = sb.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            rethrow(t);
            throw new RuntimeException();
        }
    }

    public static void decodeText(String ciphertext, int charDelta, Object[] result) {
        try {
            Integer methodIdSingle = 2139151830;
            Integer methodIdSetup = 1047182000;
            int newRot = rotationIndex + 33;
            rotationSlot = newRot % 128;
            if (newRot % 2 == 0) {
                ciphertext.toCharArray();
                throw null;
            }
            char[] charArr = ciphertext.toCharArray();
            DecodeState state = new DecodeState();
            state.seed = charDelta;
            int arrLen = charArr.length;
            long[] longArr = new long[arrLen];
            state.index = 0;
            Throwable failure;
            decode: {
                while (true) {
                    int curIdx = state.index;
                    if (curIdx >= charArr.length) {
                        break;
                    }
                    int rot3 = rotationIndex + 35;
                    rotationSlot = rot3 % 128;
                    int rotCheck = rot3 % 2;
                    Class<Integer> intType = int.class;
                    if (rotCheck == 0) {
                        char curChar = charArr[curIdx];
                        HashMap methodCache;
                        long tmpMask;
                        try {
                            Object[] leftArgs = new Object[3];
                            leftArgs[2] = state;
                            leftArgs[1] = state;
                            leftArgs[0] = (int) curChar;
                            methodCache = ReflectiveLoader.cache;
                            Object leftMethod = methodCache.get(methodIdSingle);
                            if (leftMethod == null) {
                                char cT2 = (char) View.resolveSizeAndState(0, 0, 0);
                                int nameLength = TextUtils.getTrimmedLength("") + 8;
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                leftMethod = ((Class) ReflectiveLoader.invokeInstanceMethod(cT2, nameLength,
                                        -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                                        .getMethod("", intType, Object.class, Object.class);
                                methodCache.put(methodIdSingle, leftMethod);
                            }
                            tmpMask = (Long) ((Method) leftMethod).invoke(null, leftArgs);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        longArr[curIdx] = tmpMask / (keyLong | 0xe6b3c7dca66c10c9L);
                        try {
                            Object[] setupArgs = new Object[2];
                            setupArgs[1] = state;
                            setupArgs[0] = state;
                            Object setupMethod = methodCache.get(methodIdSetup);
                            if (setupMethod == null) {
                                char cS = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                                int tapShift = (ViewConfiguration.getTouchSlop() >> 8) + 8;
                                float maxVolume = AudioTrack.getMaxVolume();
                                setupMethod = ((Class) ReflectiveLoader.invokeInstanceMethod(cS, tapShift,
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1))
                                        .getMethod("", Object.class, Object.class);
                                methodCache.put(methodIdSetup, setupMethod);
                            }
                            ((Method) setupMethod).invoke(null, setupArgs);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                    } else {
                        char curCharNull = charArr[curIdx];
                        HashMap mcNull;
                        long rawMask;
                        try {
                            Object[] leftArgsNull = new Object[3];
                            leftArgsNull[2] = state;
                            leftArgsNull[1] = state;
                            leftArgsNull[0] = (int) curCharNull;
                            mcNull = ReflectiveLoader.cache;
                            Object leftNull = mcNull.get(methodIdSingle);
                            if (leftNull == null) {
                                leftNull = ((Class) ReflectiveLoader.invokeInstanceMethod(
                                        (char) (android.os.Process.getGidForName("") + 1),
                                        KeyEvent.keyCodeFromString("") + 8, AndroidCharacter.getMirror('0') - 48))
                                        .getMethod("", intType, Object.class, Object.class);
                                mcNull.put(methodIdSingle, leftNull);
                            }
                            rawMask = (Long) ((Method) leftNull).invoke(null, leftArgsNull);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        longArr[curIdx] = rawMask ^ (keyLong ^ 0xe6b3c7dca66c10c9L);
                        try {
                            Object[] setupArgsNull = new Object[2];
                            setupArgsNull[1] = state;
                            setupArgsNull[0] = state;
                            Object setupNull = mcNull.get(methodIdSetup);
                            if (setupNull == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                setupNull = ((Class) ReflectiveLoader.invokeInstanceMethod((char) (packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1),
                                        ExpandableListView.getPackedPositionGroup(0L) + 8,
                                        ViewConfiguration.getTapTimeout() >> 16)).getMethod("", Object.class, Object.class);
                                mcNull.put(methodIdSetup, setupNull);
                            }
                            ((Method) setupNull).invoke(null, setupArgsNull);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                    }
                }
                char[] outChars = new char[arrLen];
                state.index = 0;
                rotationIndex = (rotationSlot + 45) % 128;
                while (true) {
                    int outIdxCheck = state.index;
                    if (outIdxCheck >= charArr.length) {
                        break;
                    }
                    outChars[outIdxCheck] = (char) longArr[outIdxCheck];
                    try {
                        Object[] cleanupArgs = new Object[2];
                        cleanupArgs[1] = state;
                        cleanupArgs[0] = state;
                        HashMap cacheTwo = ReflectiveLoader.cache;
                        Object cleanupMethod = cacheTwo.get(methodIdSetup);
                        if (cleanupMethod == null) {
                            cleanupMethod = ((Class) ReflectiveLoader.invokeInstanceMethod((char) TextUtils.getOffsetBefore("", 0),
                                    8 - TextUtils.getCapsMode("", 0, 0),
                                    ViewConfiguration.getMaximumFlingVelocity() >> 16))
                                    .getMethod("", Object.class, Object.class);
                            cacheTwo.put(methodIdSetup, cleanupMethod);
                        }
                        ((Method) cleanupMethod).invoke(null, cleanupArgs);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                }
                String output = new String(outChars);
                result[0] = output;
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            rethrow(t);
            throw new RuntimeException();
        }
    }

    public StringDecryptor(CacheHolder host) {
        super(host);
        this.host = host;
        DeviceKeyStore ks = host.sourceRef;
        ks.createCipher(ICrypto.CryptAlgoMode.a);
        ks.createCipher(ICrypto.CryptAlgoMode.b);
    }

    static {
        initKeys();
        Drawable.resolveOpacity(0, 0);
        Color.alpha(0);
        ViewConfiguration.getScrollFriction();
        ViewConfiguration.getLongPressTimeout();
        ViewConfiguration.getLongPressTimeout();
        HashMap classNameMap = new HashMap<>();
        Byte key0 = (byte) 0;
        int delta1 = TextUtils.indexOf("", '0') + 20898;
        Object[] result1 = new Object[1];
        decodeText("", delta1, result1);
        Byte key1 = ByteConverter.convert((String) result1[0], classNameMap, key0, (byte) 1);

        byte byte2 = (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        short short2 = (short) (ViewConfiguration.getLongPressTimeout() >> 16);
        int start2 = View.resolveSizeAndState(0, 0, 0) - 50;
        int end2 = 2115774818 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int target2 = 2122261466 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] result2 = new Object[1];
        decodeChunk(byte2, short2, start2, end2, target2, result2);
        Byte key2 = ByteConverter.convert((String) result2[0], classNameMap, key1, (byte) 4);

        long threadTime3a = SystemClock.currentThreadTimeMillis();
        byte byte3 = (byte) (1 - (threadTime3a < -1L ? -1 : threadTime3a == -1L ? 0 : 1));
        long threadTime3b = SystemClock.currentThreadTimeMillis();
        short short3 = (short) ((threadTime3b < -1L ? -1 : threadTime3b == -1L ? 0 : 1) - 1);
        int start3 = TextUtils.getCapsMode("", 0, 0) - 50;
        int end3 = TextUtils.indexOf("", '0', 0) + 2115774835;
        int target3 = TextUtils.indexOf("", '0', 0) + 2122261467;
        Object[] result3 = new Object[1];
        decodeChunk(byte3, short3, start3, end3, target3, result3);
        Byte key3 = ByteConverter.convert((String) result3[0], classNameMap, key2, (byte) 5);

        byte byte4 = (byte) (-16777216 - Color.rgb(0, 0, 0));
        short short4 = (short) KeyEvent.normalizeMetaState(0);
        int start4 = -50 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        float maxVolume4 = AudioTrack.getMaxVolume();
        int end4 = (maxVolume4 > 0.0F ? 1 : maxVolume4 == 0.0F ? 0 : -1) + 2115774849;
        int target4 = View.resolveSizeAndState(0, 0, 0) + 2122261466;
        Object[] result4 = new Object[1];
        decodeChunk(byte4, short4, start4, end4, target4, result4);
        Byte key4 = ByteConverter.convert((String) result4[0], classNameMap, key3, (byte) 10);

        byte byte5 = (byte) (TextUtils.indexOf("", '0') + 1);
        short short5 = (short) Color.red(0);
        int start5 = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 51;
        int end5 = (ViewConfiguration.getEdgeSlop() >> 16) + 2115774866;
        int target5 = TextUtils.indexOf("", '0') + 2122261454;
        Object[] result5 = new Object[1];
        decodeChunk(byte5, short5, start5, end5, target5, result5);
        Byte key5 = ByteConverter.convert((String) result5[0], classNameMap, key4, (byte) -112);

        int delta6 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 4861;
        Object[] result6 = new Object[1];
        decodeText("", delta6, result6);
        Byte key6 = ByteConverter.convert((String) result6[0], classNameMap, key5, (byte) 6);

        byte byte7 = (byte) Color.alpha(0);
        short short7 = (short) (ViewConfiguration.getTapTimeout() >> 16);
        int start7 = -48 - TextUtils.indexOf("", '0', 0, 0);
        int end7 = KeyEvent.normalizeMetaState(0) + 2115774881;
        int target7 = View.MeasureSpec.getMode(0) + 2122261453;
        Object[] result7 = new Object[1];
        decodeChunk(byte7, short7, start7, end7, target7, result7);
        Byte key7 = ByteConverter.convert((String) result7[0], classNameMap, key6, (byte) 7);

        byte byte8 = (byte) Color.alpha(0);
        short short8 = (short) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int start8 = -45 - Gravity.getAbsoluteGravity(0, 0);
        int end8 = Color.alpha(0) + 2115774900;
        int target8 = 2122261455 - KeyEvent.getDeadChar(0, 0);
        Object[] result8 = new Object[1];
        decodeChunk(byte8, short8, start8, end8, target8, result8);
        Byte key8 = ByteConverter.convert((String) result8[0], classNameMap, key7, (byte) 8);

        byte byte9 = (byte) (-1 - TextUtils.lastIndexOf("", '0'));
        short short9 = (short) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
        long threadTime9 = SystemClock.currentThreadTimeMillis();
        int start9 = (threadTime9 < -1L ? -1 : threadTime9 == -1L ? 0 : 1) - 59;
        int end9 = 2115774920 - TextUtils.lastIndexOf("", '0', 0);
        float pointLength9 = PointF.length(0.0F, 0.0F);
        int target9 = (pointLength9 > 0.0F ? 1 : pointLength9 == 0.0F ? 0 : -1) + 2122261465;
        Object[] result9 = new Object[1];
        decodeChunk(byte9, short9, start9, end9, target9, result9);
        Byte key9 = ByteConverter.convert((String) result9[0], classNameMap, key8, (byte) 9);

        long packedGroup10 = ExpandableListView.getPackedPositionForGroup(0);
        int delta10 = (packedGroup10 < 0L ? -1 : packedGroup10 == 0L ? 0 : 1) + 4567;
        Object[] result10 = new Object[1];
        decodeText("", delta10, result10);
        classNameMap.put(key9, ((String) result10[0]).intern());

        byte byte11 = (byte) View.MeasureSpec.getMode(0);
        short short11 = (short) (ViewConfiguration.getEdgeSlop() >> 16);
        int start11 = (ViewConfiguration.getJumpTapTimeout() >> 16) - 52;
        int end11 = 2115774929 - (ViewConfiguration.getScrollBarSize() >> 8);
        int target11 = 2122261457 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] result11 = new Object[1];
        decodeChunk(byte11, short11, start11, end11, target11, result11);
        Byte key11 = ByteConverter.convert((String) result11[0], classNameMap, key4, (byte) 11);

        byte byte12 = (byte) (ViewConfiguration.getJumpTapTimeout() >> 16);
        short short12 = (short) (ViewConfiguration.getTapTimeout() >> 16);
        int start12 = -46 - TextUtils.indexOf("", "", 0, 0);
        int end12 = 2115774943 - KeyEvent.normalizeMetaState(0);
        int target12 = View.MeasureSpec.getMode(0) + 2122261461;
        Object[] result12 = new Object[1];
        decodeChunk(byte12, short12, start12, end12, target12, result12);
        Byte key12 = ByteConverter.convert((String) result12[0], classNameMap, key11, (byte) 12);

        long threadTime13 = SystemClock.currentThreadTimeMillis();
        int delta13 = (threadTime13 < -1L ? -1 : threadTime13 == -1L ? 0 : 1) + 16978;
        Object[] result13 = new Object[1];
        decodeText("", delta13, result13);
        Byte key13 = ByteConverter.convert((String) result13[0], classNameMap, key12, (byte) 15);

        float minVolume14 = AudioTrack.getMinVolume();
        int delta14 = 20627 - (minVolume14 > 0.0F ? 1 : minVolume14 == 0.0F ? 0 : -1);
        Object[] result14 = new Object[1];
        decodeText("", delta14, result14);
        classNameMap.put(key13, ((String) result14[0]).intern());
    }
}
