package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.runtime.decoder.DecodeState2;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.CacheHolder;
import unnamed.Logger4;
import unnamed.ReflectiveLoader;

class NTAG424DNATTImpl implements INTAG424DNATT {
    private static char[] Base64;
    private static long apduExchange;

    private final static String mPublicKey;
    private final static String TAG;
    private static int stepIndex = 1;
    private static int getReader;
    private static int stepCounter, AndroidApduHandler = 1;
    private final NTAG424DNATTHelper mNTAG424DNATTHelper;
    private final CacheHolder customModules;
    private final Logger4 mLogger;
    private final byte[] appDFName = {(byte) 0xd2, 0x76, 0x00, 0x00, (byte) 0x85, 0x01, 0x01};
    private final byte[] ndefFileId = {0x04, (byte) 0xE1};

    public NTAG424DNATTImpl(CacheHolder customModules) {
        // A new instance drops any session left by an earlier authentication, so it never starts
        // with another instance's session data.
        if (MFPSecureMessagingManager.getIns().isAuthenticated()) {
            // reset authenticating state
            MFPSecureMessagingManager.getIns().resetAuthStateAndClearSecureSessionData();
        }
        this.customModules = customModules;
        this.mLogger = customModules.settings;
        // The logger and APDU handler go into process-wide singletons, so the most recently
        // constructed instance sets them for every user.
        DESFireLightContext.getInstance().setLogger(mLogger);
        ChainingAwareMIFAREAPDUHandler.INS.setAPDUHandler(customModules.storage);
        mNTAG424DNATTHelper = new NTAG424DNATTHelper(customModules);
    }

    static {
        // This runs first because every decodeString call below reads characters from Base64.
        decode();
        // MeasureSpec.getSize(0) is 0, so the length is 114; the double-tap timeout is under 65536
        // ms, so the offset is 3120.
        int publicKeyLength = (114 + View.MeasureSpec.getSize(0));
        int publicKeyOffset = (3120 + (ViewConfiguration.getDoubleTapTimeout() >> 16));
        char publicKeyKey = (char) (Color.blue(0) + 55385);
        Object[] holder = new Object[1];
        decodeString(publicKeyLength, publicKeyOffset, publicKeyKey, holder);
        // Interning makes equal decoded strings share one instance.
        mPublicKey = ((String) holder[0]).intern();
        // indexOf on an empty string returns -1, so the length is 14.
        int tagLength = (15 + TextUtils.indexOf("", '0'));
        int tagOffset = (3075 - (ViewConfiguration.getLongPressTimeout() >> 16));
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // A positive timeout gives a sign of 1, so the key is 50047.
        char tagKey = (char) (50048 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        Object[] holder2 = new Object[1];
        decodeString(tagLength, tagOffset, tagKey, holder2);
        TAG = ((String) holder2[0]).intern();
        // With getReader at 0 the step is 13, which is odd, so class initialisation completes; an
        // even step throws NullPointerException.
        int step = (13 + getReader);
        AndroidApduHandler = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string from the char table through reflectively loaded helpers into holder[0].
    private static void decodeString(int length, int offset, char key, Object[] holder) {
        try {
            Integer combineKey = 1079641898;
            Integer lookupKey = 1970509822;
            Integer advanceKey = -647404888;
            DecodeState2 decodeState = new DecodeState2();
            long[] longs = new long[length];
            decodeState.apduExchange = 0;
            try {
                while (true) {
                    int i = decodeState.apduExchange;
                    if (i < length) {
                        stepIndex = (111 + stepCounter) % 128;
                        char c = Base64[offset + i];
                        Object[] args = new Object[]{(int) c};
                        // Each resolved Method is cached in the shared map under its Integer key,
                        // so reflection lookup happens only once per process.
                        HashMap<Object, Object> cache = ReflectiveLoader.cache;
                        Object m = cache.get(lookupKey);
                        if (m == null) {
                            // Both indexOf calls return 0 and getAbsoluteGravity(0, 0) is 0, so
                            // the arguments are (0, 8, 0).
                            m = ((Class) ReflectiveLoader.loadClass((char) TextUtils.indexOf("", "", 0, 0), 8 - TextUtils.indexOf("", "", 0, 0), Gravity.getAbsoluteGravity(0, 0))).getMethod("a", int.class);
                            cache.put(lookupKey, m);
                        }
                        Long charValue = (Long) ((Method) m).invoke(null, args);
                        // This throws NullPointerException at once if the call returned null.
                        charValue.getClass();
                        Object[] combineArgs = new Object[4];
                        combineArgs[3] = (int) key;
                        combineArgs[2] = apduExchange;
                        combineArgs[1] = (long) decodeState.apduExchange;
                        combineArgs[0] = charValue;
                        Object m3 = cache.get(combineKey);
                        if (m3 == null) {
                            // Any scrollbar size below 256 shifts to 0, so these arguments are
                            // also (0, 8, 0).
                            Class cs = (Class) ReflectiveLoader.loadClass((char) (ViewConfiguration.getScrollBarSize() >> 8), TextUtils.indexOf("", "", 0) + 8, TextUtils.getCapsMode("", 0, 0));
                            m3 = cs.getMethod("c", long.class, long.class, long.class, int.class);
                            cache.put(combineKey, m3);
                        }
                        long longValue = (Long) ((Method) m3).invoke(null, combineArgs);
                        longs[i] = longValue;
                        Object[] objArr = new Object[2];
                        objArr[1] = decodeState;
                        objArr[0] = decodeState;
                        Object m2 = cache.get(advanceKey);
                        if (m2 == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            // A positive CPU time makes the last argument 1 - 1 = 0.
                            Class b = (Class) ReflectiveLoader.loadClass((char) TextUtils.indexOf("", "", 0), 8 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                            m2 = b.getMethod("b", Object.class, Object.class);
                            cache.put(advanceKey, m2);
                        }
                        ((Method) m2).invoke(null, objArr);
                    } else {
                        // The second pass keeps the low 16 bits of each long as a char.
                        char[] holder2 = new char[length];
                        decodeState.apduExchange = 0;
                        stepIndex = (83 + stepCounter) % 128;
                        while (true) {
                            int i3 = decodeState.apduExchange;
                            if (i3 < length) {
                                holder2[i3] = (char) longs[i3];
                                Object[] objArr3 = new Object[2];
                                objArr3[1] = decodeState;
                                objArr3[0] = decodeState;
                                HashMap<Object, Object> cache2 = ReflectiveLoader.cache;
                                Object m4 = cache2.get(advanceKey);
                                if (m4 == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    // The packed child position is negative, so the last argument
                                    // is -1 - (-1) = 0.
                                    Class b2 = (Class) ReflectiveLoader.loadClass((char) TextUtils.getOffsetBefore("", 0), 8 - KeyEvent.normalizeMetaState(0), -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                                    m4 = b2.getMethod("b", Object.class, Object.class);
                                    cache2.put(advanceKey, m4);
                                }
                                ((Method) m4).invoke(null, objArr3);
                            } else {
                                holder[0] = new String(holder2);
                                return;
                            }
                        }
                    }
                }
            } catch (Throwable throwable) {
                // Reflective calls wrap failures, so the cause is rethrown when present.
                Throwable re = throwable.getCause();
                if (re != null) {
                    throw re;
                }
                throw throwable;
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }
}
