package com.ralvelor.nfclib.icode;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cipher.runtime.CipherState;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.interfaces.ILogger;

import unnamed.CacheHolder;

public class ICodeSLIXS extends ICodeSLIXBase implements IICodeSLIXS {
    private static int intKey;
    private static final String placeholderText = null;
    private static final int BLOCK_SIZE = 4;
    private static final int BLOCK_COUNT = 40;
    private static int flowCounter = 1;
    private static int flowIndex;
    private static int sequenceA = 1;
    private static int sequenceB;
    private static long longKey;
    private static char charKey;
    static {
        initKeys();
        TextUtils.lastIndexOf("", '0', 0);
        PointF.length(0.0F, 0.0F);
        int i = flowCounter + 25;
        flowIndex = i % 128;
        int i1 = i % 2;
    }
 ICodeSLIXS(CustomModules customModules) {
        super(customModules);
        this.cardType = CardType.ICodeSLIXS;
        this.blockSize = BLOCK_SIZE;
        this.blockCount = BLOCK_COUNT;
    }
    @Override
    public byte[] easAlarm(byte b, byte b1, byte[] bArr) {
        int i = 2 % 2;
        int i1 = flowCounter + 103;
        flowIndex = i1 % 128;
        if (i1 % 2 != 0) {
            super.easAlarm(b, b1, bArr);
            throw null;
        }
        return super.easAlarm(b, b1, bArr);
    }
    @Override
    public byte[] fastInventoryPageRead(byte b, byte b1, byte b2, byte b3, byte b4, byte[] bArr) {
        int i = 2 % 2;
        int i1 = flowCounter + 93;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        byte[] bytes = super.fastInventoryPageRead(b, b1, b2, b3, b4, bArr);
        int i3 = flowIndex + 95;
        flowCounter = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bytes;
    }
    @Override
    @Deprecated
    public byte[] getMultipleBlockProtectionStatus(int i, int i2) {
        int i3 = 2 % 2;
        int i4 = flowCounter + 5;
        flowIndex = i4 % 128;
        if (i4 % 2 != 0) {
            super.getMultipleBlockProtectionStatus(i, i2);
            throw null;
        }
        byte[] bytes = super.getMultipleBlockProtectionStatus(i, i2);
        int i5 = flowIndex + 19;
        flowCounter = i5 % 128;
        int i6 = i5 % 2;
        return bytes;
    }
    @Override
    public byte[] getMultipleBlockProtectionStatus(int i, int i2, byte b) {
        int i3 = 2 % 2;
        int i4 = flowIndex + 101;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        byte[] bytes = super.getMultipleBlockProtectionStatus(i, i2, b);
        if (i5 == 0) {
            int i6 = 36 / 0;
        }
        return bytes;
    }
    @Override
    @Deprecated
    public byte[] getRandomNumber() {
        int i = 2 % 2;
        int i2 = flowIndex + 73;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            super.getRandomNumber();
            ((Object) null).hashCode();
            throw null;
        }
        return super.getRandomNumber();
    }
    @Override
    public byte[] getRandomNumber(byte b) {
        int i = 2 % 2;
        int i2 = flowCounter + 91;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        byte[] bytes = super.getRandomNumber(b);
        if (i3 != 0) {
            int i4 = 46 / 0;
        }
        return bytes;
    }
    @Override
    public byte[] inventoryPageRead(byte b, byte b2, byte b3, byte b4, byte b5, byte[] bArr) {
        int i = 2 % 2;
        int i2 = flowCounter + 75;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        byte[] bytes = super.inventoryPageRead(b, b2, b3, b4, b5, bArr);
        int i4 = flowCounter + 89;
        flowIndex = i4 % 128;
        int i5 = i4 % 2;
        return bytes;
    }
    @Override
    @Deprecated
    public byte[] lockPageProtectionCondition(byte b) {
        int i = 2 % 2;
        int i2 = flowIndex + 125;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        byte[] bytes = super.lockPageProtectionCondition(b);
        int i4 = flowIndex + 1;
        flowCounter = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return bytes;
    }
    @Override
    public byte[] lockPageProtectionCondition(byte b, byte b2) {
        int i = 2 % 2;
        int i2 = flowIndex + 83;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        byte[] bytes = super.lockPageProtectionCondition(b, b2);
        int i4 = flowIndex + 119;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        return bytes;
    }
    @Override
    public void lockPasswordDestroy() {
        int i = 2 % 2;
        int i2 = flowIndex + 101;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        super.lockPasswordDestroy();
        int i4 = flowCounter + 31;
        flowIndex = i4 % 128;
        int i5 = i4 % 2;
    }
    @Override
    public void lockPasswordDestroy(byte b) {
        int i = 2 % 2;
        int i2 = flowCounter + 69;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        super.lockPasswordDestroy(b);
        int i4 = flowIndex + 1;
        flowCounter = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }
    @Override
    public void lockPasswordEASAFI() {
        int i = 2 % 2;
        int i2 = flowCounter + 83;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        super.lockPasswordEASAFI();
        int i4 = flowIndex + 43;
        flowCounter = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
    @Override
    public void lockPasswordEASAFI(byte b) {
        int i = 2 % 2;
        int i2 = flowIndex + 85;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        super.lockPasswordEASAFI(b);
        int i4 = flowCounter + 101;
        flowIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 96 / 0;
        }
    }
    @Override
    public void lockPasswordPrivacy() {
        int i = 2 % 2;
        int i2 = flowCounter + 49;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        super.lockPasswordPrivacy();
        int i4 = flowIndex + 13;
        flowCounter = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
    @Override
    @Deprecated
    public void lockPasswordPrivacy(byte b) {
        int i = 2 % 2;
        int i2 = flowIndex + 37;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        super.lockPasswordPrivacy(b);
        if (i3 == 0) {
            throw null;
        }
    }
    @Override
    @Deprecated
    public void lockPasswordRead() {
        int i = 2 % 2;
        int i2 = flowIndex + 57;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        super.lockPasswordRead();
        if (i3 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i4 = flowIndex + 33;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
    }
    @Override
    public void lockPasswordRead(byte b) {
        int i = 2 % 2;
        int i2 = flowCounter + 43;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        super.lockPasswordRead(b);
        if (i3 != 0) {
            int i4 = 59 / 0;
        }
    }
    @Override
    @Deprecated
    public void lockPasswordWrite() {
        int i = 2 % 2;
        int i2 = flowCounter + 65;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        super.lockPasswordWrite();
        int i4 = flowCounter + 89;
        flowIndex = i4 % 128;
        int i5 = i4 % 2;
    }
    @Override
    public void lockPasswordWrite(byte b) {
        int i = 2 % 2;
        int i2 = flowIndex + 27;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        super.lockPasswordWrite(b);
        if (i3 == 0) {
            throw null;
        }
    }
    @Override
    @Deprecated
    public byte[] passwordProtectAFI() {
        int i = 2 % 2;
        int i2 = flowCounter + 23;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        ILogger logger = this.apduExchange.getLogger();
        ILogger.LogLevel logLevel = ILogger.LogLevel.DEBUG;
        char tapTimeout = (char) (ViewConfiguration.getTapTimeout() >> 16);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int i4 = 1 - (elapsedCpuTime < 0 ? -1 : (elapsedCpuTime == 0 ? 0 : 1));
        Object[] objArr = new Object[1];
        xorCipherToString("\u0000\u0000\u0000\u0000", "", tapTimeout, "", i4, objArr);
        String intern = ((String) objArr[0]).intern();
        long uptimeMillis = SystemClock.uptimeMillis();
        char c = (char) (2129 - (uptimeMillis < 0 ? -1 : (uptimeMillis == 0 ? 0 : 1)));
        int windowTouchSlop = ViewConfiguration.getWindowTouchSlop() >> 8;
        Object[] objArr2 = new Object[1];
        xorCipherToString("\u0000\u0000\u0000\u0000", "", c, "", windowTouchSlop, objArr2);
        logger.log(logLevel, intern, ((String) objArr2[0]).intern());
        byte[] reader = sendCustomCommand((byte) -90, (byte) 96, new byte[0]);
        int i5 = flowCounter + 17;
        flowIndex = i5 % 128;
        int i6 = i5 % 2;
        return reader;
    }
    @Override
    public byte[] passwordProtectAFI(byte b) {
        int i = 2 % 2;
        ILogger logger = this.apduExchange.getLogger();
        ILogger.LogLevel logLevel = ILogger.LogLevel.DEBUG;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char c = (char) ((scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)) - 1);
        int indexOf = TextUtils.indexOf("", "", 0, 0);
        Object[] objArr = new Object[1];
        xorCipherToString("\u0000\u0000\u0000\u0000", "", c, "", indexOf, objArr);
        String intern = ((String) objArr[0]).intern();
        StringBuilder sb = new StringBuilder();
        char doubleTapTimeout = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 23816);
        int packedPositionChild = ExpandableListView.getPackedPositionChild(0) + 326596506;
        Object[] objArr2 = new Object[1];
        xorCipherToString("\u0000\u0000\u0000\u0000", "", doubleTapTimeout, "", packedPositionChild, objArr2);
        logger.log(logLevel, intern, sb.append(((String) objArr2[0]).intern()).append((Object) Byte.valueOf(b)).toString());
        flagsCheck.check(b);
        byte[] reader = sendCustomCommand((byte) -90, b, new byte[0]);
        int i2 = flowIndex + 13;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        return reader;
    }
    @Override
    @Deprecated
    public void protectPage(byte b, byte b2) {
        int i = 2 % 2;
        int i2 = flowCounter + 13;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        super.protectPage(b, b2);
        int i4 = flowCounter + 1;
        flowIndex = i4 % 128;
        int i5 = i4 % 2;
    }
    @Override
    public void protectPage(byte b, byte b2, byte b3) {
        int i = 2 % 2;
        int i2 = flowCounter + 79;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        super.protectPage(b, b2, b3);
        if (i3 != 0) {
            int i4 = 44 / 0;
        }
        int i5 = flowCounter + 107;
        flowIndex = i5 % 128;
        int i6 = i5 % 2;
    }
    @Override
    @Deprecated
    public byte[] enablePrivacy(byte[] bArr) {
        int i = 2 % 2;
        ILogger logger = this.apduExchange.getLogger();
        ILogger.LogLevel logLevel = ILogger.LogLevel.DEBUG;
        char normalizeMetaState = (char) KeyEvent.normalizeMetaState(0);
        int modifierMetaStateMask = -1 - (byte) KeyEvent.getModifierMetaStateMask();
        Object[] objArr = new Object[1];
        xorCipherToString("\u0000\u0000\u0000\u0000", "", normalizeMetaState, "", modifierMetaStateMask, objArr);
        String intern = ((String) objArr[0]).intern();
        StringBuilder sb = new StringBuilder();
        char packedPositionChild = (char) (58225 - ExpandableListView.getPackedPositionChild(0));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i2 = -1683247167 - (elapsedRealtime < 0 ? -1 : (elapsedRealtime == 0 ? 0 : 1));
        Object[] objArr2 = new Object[1];
        xorCipherToString("\u0000\u0000\u0000\u0000", "", packedPositionChild, "", i2, objArr2);
        logger.log(logLevel, intern, sb.append(((String) objArr2[0]).intern()).append(CacheHolder.getCache().toHexString(bArr)).toString());
        byte[] reader = sendCustomCommand((byte) -70, (byte) 32, bArr);
        int i3 = flowIndex + 25;
        flowCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 40 / 0;
        }
        return reader;
    }
    @Override
    public byte[] enablePrivacy(byte[] bArr, byte b) {
        int i = 2 % 2;
        ILogger logger = this.apduExchange.getLogger();
        ILogger.LogLevel logLevel = ILogger.LogLevel.DEBUG;
        char offsetAfter = (char) TextUtils.getOffsetAfter("", 0);
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] objArr = new Object[1];
        xorCipherToString("\u0000\u0000\u0000\u0000", "", offsetAfter, "", makeMeasureSpec, objArr);
        String intern = ((String) objArr[0]).intern();
        StringBuilder sb = new StringBuilder();
        char scrollBarSize = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 58226);
        int windowTouchSlop = -1683247168 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] objArr2 = new Object[1];
        xorCipherToString("\u0000\u0000\u0000\u0000", "", scrollBarSize, "", windowTouchSlop, objArr2);
        StringBuilder append = sb.append(((String) objArr2[0]).intern()).append(CacheHolder.getCache().toHexString(bArr));
        char keyRepeatDelay = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int minimumFlingVelocity = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 591801777;
        Object[] objArr3 = new Object[1];
        xorCipherToString("\u0000\u0000\u0000\u0000", "", keyRepeatDelay, "", minimumFlingVelocity, objArr3);
        logger.log(logLevel, intern, append.append(((String) objArr3[0]).intern()).append((Object) Byte.valueOf(b)).toString());
        flagsCheck.check(b);
        byte[] reader = sendCustomCommand((byte) -70, b, bArr);
        int i2 = flowIndex + 113;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return reader;
    }
    @Override
    @Deprecated
    public void sixtyFourBitPasswordProtection() {
        int i = 2 % 2;
        int i2 = flowCounter + 35;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        super.sixtyFourBitPasswordProtection();
        int i4 = flowCounter + 83;
        flowIndex = i4 % 128;
        int i5 = i4 % 2;
    }
    @Override
    public void sixtyFourBitPasswordProtection(byte b) {
        int i = 2 % 2;
        int i2 = flowCounter + 5;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        super.sixtyFourBitPasswordProtection(b);
        int i4 = flowIndex + 1;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
    }
    @Override
    @Deprecated
    public byte[] passwordProtectEas() {
        int i = 2 % 2;
        int i2 = flowIndex + 3;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        byte[] bytes = super.passwordProtectEas();
        int i4 = flowIndex + 47;
        flowCounter = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 25 / 0;
        }
        return bytes;
    }
    @Override
    public byte[] passwordProtectEas(byte b) {
        int i = 2 % 2;
        int i2 = flowCounter + 15;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        byte[] bytes = super.passwordProtectEas(b);
        if (i3 != 0) {
            int i4 = 18 / 0;
        }
        int i5 = flowCounter + 101;
        flowIndex = i5 % 128;
        int i6 = i5 % 2;
        return bytes;
    }
    @Override
    @Deprecated
    public byte[] writeEASId(byte[] bArr) {
        int i = 2 % 2;
        int i2 = flowIndex + 101;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            super.writeEASId(bArr);
            ((Object) null).hashCode();
            throw null;
        }
        byte[] bytes = super.writeEASId(bArr);
        int i3 = flowIndex + 103;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return bytes;
    }
    @Override
    public byte[] writeEASId(byte[] bArr, byte b) {
        int i = 2 % 2;
        int i2 = flowIndex + 95;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            super.writeEASId(bArr, b);
            ((Object) null).hashCode();
            throw null;
        }
        byte[] bytes = super.writeEASId(bArr, b);
        int i3 = flowIndex + 95;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return bytes;
    }
    @Override
    public void setPasswordDestroy(byte[] bArr) {
        int i = 2 % 2;
        int i2 = flowCounter + 35;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        super.setPasswordDestroy(bArr);
        int i4 = flowIndex + 73;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
    }
    @Override
    public void setPasswordDestroy(byte[] bArr, byte b) {
        int i = 2 % 2;
        int i2 = flowIndex + 61;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        super.setPasswordDestroy(bArr, b);
        int i4 = flowIndex + 75;
        flowCounter = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
    @Override
    public void setPasswordEASAFI(byte[] bArr) {
        int i = 2 % 2;
        int i2 = flowIndex + 77;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        super.setPasswordEASAFI(bArr);
        int i4 = flowIndex + 45;
        flowCounter = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
    @Override
    public void setPasswordEASAFI(byte[] bArr, byte b) {
        int i = 2 % 2;
        int i2 = flowIndex + 47;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        super.setPasswordEASAFI(bArr, b);
        if (i3 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
    @Override
    public void setPasswordPrivacy(byte[] bArr) {
        int i = 2 % 2;
        int i2 = flowCounter + 65;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        super.setPasswordPrivacy(bArr);
        int i4 = flowCounter + 1;
        flowIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 44 / 0;
        }
    }
    @Override
    public void setPasswordPrivacy(byte[] bArr, byte b) {
        int i = 2 % 2;
        int i2 = flowIndex + 11;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        super.setPasswordPrivacy(bArr, b);
        int i4 = flowIndex + 61;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
    }
    @Override
    @Deprecated
    public void setPasswordRead(byte[] bArr) {
        int i = 2 % 2;
        int i2 = flowCounter + 33;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        super.setPasswordRead(bArr);
        if (i3 != 0) {
            throw null;
        }
    }
    @Override
    public void setPasswordRead(byte[] bArr, byte b) {
        int i = 2 % 2;
        int i2 = flowCounter + 41;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        super.setPasswordRead(bArr, b);
        if (i3 != 0) {
            int i4 = 70 / 0;
        }
    }
    @Override
    @Deprecated
    public void setPasswordWrite(byte[] bArr) {
        int i = 2 % 2;
        int i2 = flowIndex + 125;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        super.setPasswordWrite(bArr);
        if (i3 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i4 = flowIndex + 83;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
    }
    @Override
    public void setPasswordWrite(byte[] bArr, byte b) {
        int i = 2 % 2;
        int i2 = flowCounter + 83;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        super.setPasswordWrite(bArr, b);
        int i4 = flowCounter + 7;
        flowIndex = i4 % 128;
        int i5 = i4 % 2;
    }
    @Override
    public void writePasswordDestroy(byte[] bArr) {
        int i = 2 % 2;
        int i2 = flowCounter + 13;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        super.writePasswordDestroy(bArr);
        if (i3 != 0) {
            int i4 = 35 / 0;
        }
        int i5 = flowIndex + 43;
        flowCounter = i5 % 128;
        int i6 = i5 % 2;
    }
    @Override
    public void writePasswordDestroy(byte[] bArr, byte b) {
        int i = 2 % 2;
        int i2 = flowIndex + 113;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        super.writePasswordDestroy(bArr, b);
        int i4 = flowCounter + 57;
        flowIndex = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
    @Override
    public void writePasswordEASAFI(byte[] bArr) {
        int i = 2 % 2;
        int i2 = flowIndex + 1;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        super.writePasswordEASAFI(bArr);
        if (i3 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
    @Override
    public void writePasswordEASAFI(byte[] bArr, byte b) {
        int i = 2 % 2;
        int i2 = flowIndex + 85;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        super.writePasswordEASAFI(bArr, b);
        int i4 = flowCounter + 5;
        flowIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 97 / 0;
        }
    }
    @Override
    public void writePasswordPrivacy(byte[] bArr) {
        int i = 2 % 2;
        int i2 = flowCounter + 75;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        super.writePasswordPrivacy(bArr);
        if (i3 != 0) {
            throw null;
        }
    }
    @Override
    public void writePasswordPrivacy(byte[] bArr, byte b) {
        int i = 2 % 2;
        int i2 = flowIndex + 57;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        super.writePasswordPrivacy(bArr, b);
        if (i3 == 0) {
            throw null;
        }
    }
    @Override
    @Deprecated
    public void writePasswordRead(byte[] bArr) {
        int i = 2 % 2;
        int i2 = flowIndex + 41;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        super.writePasswordRead(bArr);
        if (i3 == 0) {
            throw null;
        }
        int i4 = flowCounter + 33;
        flowIndex = i4 % 128;
        int i5 = i4 % 2;
    }
    @Override
    public void writePasswordRead(byte[] bArr, byte b) {
        int i = 2 % 2;
        int i2 = flowCounter + 35;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        super.writePasswordRead(bArr, b);
        int i4 = flowIndex + 75;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
    }
    @Override
    @Deprecated
    public void writePasswordWrite(byte[] bArr) {
        int i = 2 % 2;
        int i2 = flowCounter + 103;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        super.writePasswordWrite(bArr);
        if (i3 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
    @Override
    public void writePasswordWrite(byte[] bArr, byte b) {
        int i = 2 % 2;
        int i2 = flowCounter + 45;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        super.writePasswordWrite(bArr, b);
        int i4 = flowCounter + 35;
        flowIndex = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }
    @Override
    @Deprecated
    public byte[] destroy(byte[] bArr) {
        int i = 2 % 2;
        ILogger logger = this.apduExchange.getLogger();
        ILogger.LogLevel logLevel = ILogger.LogLevel.DEBUG;
        char offsetBefore = (char) TextUtils.getOffsetBefore("", 0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int i2 = (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)) - 1;
        Object[] objArr = new Object[1];
        xorCipherToString("\u0000\u0000\u0000\u0000", "", offsetBefore, "", i2, objArr);
        String intern = ((String) objArr[0]).intern();
        StringBuilder sb = new StringBuilder();
        char edgeSlop = (char) (ViewConfiguration.getEdgeSlop() >> 16);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int i3 = (packedPositionForGroup < 0 ? -1 : (packedPositionForGroup == 0 ? 0 : 1)) - 822153817;
        Object[] objArr2 = new Object[1];
        xorCipherToString("\u0000\u0000\u0000\u0000", "", edgeSlop, "", i3, objArr2);
        logger.log(logLevel, intern, sb.append(((String) objArr2[0]).intern()).append(CacheHolder.getCache().toHexString(bArr)).toString());
        byte[] reader = sendCustomCommand((byte) -71, (byte) 32, bArr);
        int i4 = flowCounter + 15;
        flowIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 65 / 0;
        }
        return reader;
    }
    @Override
    public byte[] destroy(byte[] bArr, byte b) {
        int i = 2 % 2;
        ILogger logger = this.apduExchange.getLogger();
        ILogger.LogLevel logLevel = ILogger.LogLevel.DEBUG;
        char myPid = (char) (android.os.Process.myPid() >> 22);
        int maxKeyCode = KeyEvent.getMaxKeyCode() >> 16;
        Object[] objArr = new Object[1];
        xorCipherToString("\u0000\u0000\u0000\u0000", "", myPid, "", maxKeyCode, objArr);
        String intern = ((String) objArr[0]).intern();
        StringBuilder sb = new StringBuilder();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char c = (char) ((elapsedCpuTime < 0 ? -1 : (elapsedCpuTime == 0 ? 0 : 1)) - 1);
        int mirror = AndroidCharacter.getMirror('0') - 822153865;
        Object[] objArr2 = new Object[1];
        xorCipherToString("\u0000\u0000\u0000\u0000", "", c, "", mirror, objArr2);
        StringBuilder append = sb.append(((String) objArr2[0]).intern()).append(CacheHolder.getCache().toHexString(bArr));
        char mirror2 = (char) (48 - AndroidCharacter.getMirror('0'));
        int minimumFlingVelocity = -591801777 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] objArr3 = new Object[1];
        xorCipherToString("\u0000\u0000\u0000\u0000", "", mirror2, "", minimumFlingVelocity, objArr3);
        logger.log(logLevel, intern, append.append(((String) objArr3[0]).intern()).append((Object) Byte.valueOf(b)).toString());
        flagsCheck.check(b);
        byte[] reader = sendCustomCommand((byte) -71, b, bArr);
        int i2 = flowCounter + 105;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        return reader;
    }
    // Seeds the keys used by xorCipherToString.
    static void initKeys() {
        longKey = -4493667858936883914L;
        charKey = (char) 3962;
        intKey = 158995766;
    }
    // Decodes an obfuscated string and stores the result in objArr[0].
    private static void xorCipherToString(String str, String str2, char c, String str3, int i, Object[] objArr) {
        int i2 = 2 % 2;
        int i3 = sequenceA + 47;
        sequenceB = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        char[] charArray = (char[]) (str3 != null ? str3.toCharArray() : str3);
        Object chars;
        if (str2 != null) {
            int i4 = sequenceA + 99;
            sequenceB = i4 % 128;
            if (i4 % 2 != 0) {
                str2.toCharArray();
                ((Object) null).hashCode();
                throw null;
            }
            chars = str2.toCharArray();
        } else {
            chars = str2;
        }
        char[] cArr = (char[]) chars;
        Object chars2;
        if (str != null) {
            int i4 = sequenceA + 19;
            sequenceB = i4 % 128;
            int i5 = i4 % 2;
            chars2 = str.toCharArray();
        } else {
            chars2 = str;
        }
        char[] charArray2 = (char[]) chars2;
        CipherState cipherState = new CipherState();
        char[] cArr2 = new char[cArr.length];
        char[] cArr3 = new char[charArray2.length];
        System.arraycopy(cArr, 0, cArr2, 0, cArr.length);
        System.arraycopy(charArray2, 0, cArr3, 0, charArray2.length);
        cArr2[0] = (char) (cArr2[0] ^ c);
        cArr3[2] = (char) (cArr3[2] + ((char) i));
        char[] cArr4 = new char[charArray.length];
        for (cipherState.position = 0; cipherState.position < charArray.length; cipherState.position++) {
            int i4 = sequenceB + 29;
            sequenceA = i4 % 128;
            int i5 = i4 % 2;
            int i6 = (cipherState.position + 2) % 4;
            int i7 = (cipherState.position + 3) % 4;
            cipherState.current = (char) ((((cArr2[cipherState.position % 4] * 32718) + cArr3[i6]) % 65535) & (-1));
            cArr3[i7] = (char) (((((cArr2[i7] * 32718) + cArr3[i6]) / 65535) & 65535) & (-1));
            cArr2[i7] = cipherState.current;
            int i8 = cipherState.position;
            char c2 = charArray[cipherState.position];
            cArr4[i8] = (char) (int) (cArr2[i7] ^ c2 ^ (longKey ^ 0xc1a348e4097a1536L)
                    ^ (int) (intKey ^ 0xc1a348e4097a1536L) ^ (char) (int) (charKey ^ 0xc1a348e4097a1536L));
        }
        objArr[0] = new String(cArr4);
    }
}
