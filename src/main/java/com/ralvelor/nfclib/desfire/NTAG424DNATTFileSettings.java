/*
 * Stores six boolean flags and ten byte arrays alongside the settings kept by
 * MFPDESFireFile.DataFileSettings, and exposes each one through a getter and setter that neither
 * copies nor checks its argument. Every accessor also advances the static counters dispatchCounter
 * and dispatchTemp modulo 128. These counters are shared by all instances and change with call
 * order, but they never feed into a value that is stored or returned. toString builds each label
 * at run time with one of the two private decoding routines. Both routines fetch helper methods
 * reflectively and cache them in ReflectiveLoader.cache. toString then appends each flag and
 * formatted array, followed by the parent's fields and the parent's own toString.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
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

import com.guard.runtime.ApduCharBuffer;
import com.guard.runtime.DecodeBuffer2;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.ByteConverter;
import unnamed.ByteFormatter;
import unnamed.DefaultByteFormatter;
import unnamed.ReflectiveLoader;
import unnamed.ToStringHelper;

/**
 * Extends the parent data-file settings with extra per-file flags and byte-array values. The
 * parent's fields fileType, communicationMode, fileSize and the four access bytes are read
 * directly in toString.
 */
public final class NTAG424DNATTFileSettings extends MFPDESFireFile.DataFileSettings
{
    /**
     * dispatchStateA and dispatchStateB are static and are only rewritten inside the two decoding
     * routines, always as (x + k) % 128. Starting from 0 and 1, they stay within 0..127.
     */
    private static int dispatchStateA = 0;
    private static int dispatchStateB = 1;
    /**
     * Passed through a reflectively fetched method in decodeTableString to get the row width of
     * the substitution table. It is never read directly as a width.
     */
    private static char keyCharA = 12208;
    private static int dispatchCounter = 1;
    /**
     * Substitution table for decodeTableString. Each entry is mapped through the same reflective
     * char method before use, so the lookups index the mapped copy, not this array.
     */
    private static char[] charTable = new char[0];
    /**
     * dispatchTemp and dispatchCounter are written by the accessors and by toString, each time as
     * (sum of non-negative values) % 128, so they stay within 0..127. They are unsynchronized
     * static state shared across threads.
     */
    private static int dispatchTemp = 0;
    /**
     * keyCharB and keyCharD are mixed into the round values of decodeBlockString. keyCharC and
     * keyCharE are passed straight to the reflective round method.
     */
    private static char keyCharB = 50153;
    private static char keyCharC = 4999;
    private static char keyCharD = 48134;
    private static char keyCharE = 57016;
    /**
     * Flags default to false and arrays default to null until a setter is called, because the
     * constructor sets none of them.
     */
    private boolean isSDMEnabled;
    private boolean isSDMEncryptFileDataEnabled;
    private boolean isSDMReadCounterEnabled;
    private boolean isSDMReadCounterLimitEnabled;
    private boolean isTTStatusEnabled;
    private boolean isUIDMirroringEnabled;
    /**
     * All ten arrays are held by reference. The getters hand out the same array, so outside
     * changes to it show up here and in toString.
     */
    private byte[] piccDataOffset;
    private byte[] sdmAccessRights;
    private byte[] sdmEncryptionLength;
    private byte[] sdmEncryptionOffset;
    private byte[] sdmMacInputOffset;
    private byte[] sdmMacOffset;
    private byte[] sdmReadCounterLimit;
    private byte[] sdmReadCounterOffset;
    private byte[] ttStatusOffset;
    private byte[] uidOffset;

    /**
     * Forwards the communication mode and four byte arguments unchanged to the parent and leaves
     * every field declared here at its default value.
     */
    public NTAG424DNATTFileSettings(MFPCard.CommunicationMode communicationMode, byte b, byte b2, byte b3, byte b4) {
        super(communicationMode, b, b2, b3, b4);
    }

    // Decodes a string by substituting character pairs through a lookup table; the result goes to objArr[0].
    private static void decodeTableString(byte b, int i, String str, Object[] objArr) {
        // Every throwable from the body reaches the catch at the end of this method and is
        // rethrown through rethrowUnchecked. Checked exceptions from reflection therefore leave
        // this method undeclared.
        try {
            // The three Integer values are cache keys in ReflectiveLoader.cache, one for each
            // reflective helper used below.
            Integer r11 = -1703976148;
            Integer r15 = 1553005573;
            Integer r9 = 1970897105;
            int i1 = dispatchStateA;
            dispatchStateB = (i1 + 41) % 128;
            Object source;
            // A null str is kept as null, and the cast below then yields a null char array.
            if (str != null) {
                i1 += 43;
                dispatchStateB = i1 % 128;
                if (i1 % 2 == 0) {
                    str.toCharArray();
                    Object[] objArr1 = null;
                    int length = objArr1.length;
                }
                source = str.toCharArray();
            } else {
                source = str;
            }
            char[] charArray = (char[]) source;
            DecodeBuffer2 decodeBuffer2 = new DecodeBuffer2();
            // The table is replaced by a mapped copy of the same length only when charTable is
            // non-null.
            char[] table = charTable;
            Class<Integer> cls = int.class;
            if (table != null) {
                char[] cArr = new char[table.length];
                dispatchStateB = (dispatchStateA + 107) % 128;
                for (int i2 = 0; i2 < cArr.length; i2++) {
                    try {
                        Object[] objArr2 = new Object[1];
                        objArr2[0] = Integer.valueOf(table[i2]);
                        HashMap<Integer, Object> hashMap = ReflectiveLoader.cache;
                        Method method = (Method) hashMap.get(r9);
                        if (method == null) {
                            // The method is resolved once and stored under key r9. Later calls,
                            // including the keyCharA lookup below, reuse the cached Method.
                            method = ((Class) ReflectiveLoader.invokeInstanceMethod((char) Gravity.getAbsoluteGravity(0, 0), TextUtils.getCapsMode("", 0, 0) + 8, TextUtils.getOffsetAfter("", 0))).getMethod("", cls);
                            hashMap.put(r9, method);
                        }
                        // invoke is called with a null receiver, so the cached Method must be
                        // static. Its Character result is unboxed into the mapped table.
                        cArr[i2] = ((Character) method.invoke(null, objArr2)).charValue();
                    } catch (Throwable th) {
                        // Reflection wraps failures of the invoked method, so the cause is thrown
                        // when present. This exposes the real exception rather than the reflective
                        // wrapper.
                        Throwable cause = th.getCause();
                        throw (cause != null ? cause : th);
                    }
                }
                table = cArr;
            }
            char charValue;
            try {
                Object[] objArr3 = new Object[1];
                objArr3[0] = Integer.valueOf(keyCharA);
                HashMap<Integer, Object> hashMap2 = ReflectiveLoader.cache;
                Method method2 = (Method) hashMap2.get(r9);
                if (method2 == null) {
                    method2 = ((Class) ReflectiveLoader.invokeInstanceMethod((char) TextUtils.getOffsetBefore("", 0), View.MeasureSpec.getMode(0) + 8, TextUtils.getOffsetBefore("", 0))).getMethod("", cls);
                    hashMap2.put(r9, method2);
                }
                // charValue acts as the table's row width. Every index below is row * charValue +
                // column.
                charValue = ((Character) method2.invoke(null, objArr3)).charValue();
            } catch (Throwable th3) {
                Throwable cause3 = th3.getCause();
                throw (cause3 != null ? cause3 : th3);
            }
            // Output length comes from i, not from str. Positions beyond the processed pairs stay
            // as char 0 until the final XOR.
            char[] cArr2 = new char[i];
            // An odd length leaves one unpaired character. It is shifted down by b and stored
            // last, and i drops to an even count so the pair loop never reads past it. Example: i
            // = 5 handles index 4 here and pairs (0,1) and (2,3) below.
            if (i % 2 != 0) {
                cArr2[i - 1] = (char) (charArray[i - 1] - b);
                i--;
            }
            if (i > 1) {
                dispatchStateB = (dispatchStateA + 43) % 128;
                decodeBuffer2.index = 0;
                // Walks the input two characters at a time, keeping the position and both
                // characters in decodeBuffer2 so that the reflective helpers can read and update
                // them.
                while (decodeBuffer2.index < i) {
                    int i3 = decodeBuffer2.index;
                    char c = charArray[i3];
                    decodeBuffer2.firstChar = c;
                    int i4 = i3 + 1;
                    char c2 = charArray[i4];
                    decodeBuffer2.secondChar = c2;
                    // Only differing pairs go through the table. Identical characters are just
                    // shifted down by b.
                    if (c != c2) {
                        Object[] objArr4 = new Object[13];
                        objArr4[12] = decodeBuffer2;
                        objArr4[11] = Integer.valueOf(charValue);
                        objArr4[10] = decodeBuffer2;
                        objArr4[9] = decodeBuffer2;
                        objArr4[8] = Integer.valueOf(charValue);
                        objArr4[7] = decodeBuffer2;
                        objArr4[6] = decodeBuffer2;
                        objArr4[5] = Integer.valueOf(charValue);
                        objArr4[4] = decodeBuffer2;
                        objArr4[3] = decodeBuffer2;
                        objArr4[2] = Integer.valueOf(charValue);
                        objArr4[1] = decodeBuffer2;
                        objArr4[0] = decodeBuffer2;
                        HashMap<Integer, Object> hashMap3;
                        int columnCheck;
                        try {
                            hashMap3 = ReflectiveLoader.cache;
                            Method method3 = (Method) hashMap3.get(r15);
                            if (method3 == null) {
                                // The helper takes thirteen arguments in a fixed order of buffer,
                                // buffer, width. The Object/Object/int pattern in getMethod must
                                // match objArr4, or the lookup fails.
                                method3 = ((Class) ReflectiveLoader.invokeInstanceMethod((char) (-1 - TextUtils.indexOf("", '0', 0, 0)), 8 - View.combineMeasuredStates(0, 0), ViewConfiguration.getTapTimeout() >> 16)).getMethod("", Object.class, Object.class, cls, Object.class, Object.class, cls, Object.class, Object.class, cls, Object.class, Object.class, cls, Object.class);
                                hashMap3.put(r15, method3);
                            }
                            columnCheck = ((Integer) method3.invoke(null, objArr4)).intValue();
                        } catch (Throwable th2) {
                            Throwable cause2 = th2.getCause();
                            throw (cause2 != null ? cause2 : th2);
                        }
                        // The row and column fields read from here on come from decodeBuffer2
                        // after it has been passed to the helper above. This comparison selects
                        // the helper-computed path over the row and rectangle rules below.
                        if (columnCheck == decodeBuffer2.secondColumn) {
                            dispatchStateA = (dispatchStateB + 41) % 128;
                            Object[] objArr5 = new Object[11];
                            objArr5[10] = decodeBuffer2;
                            objArr5[9] = Integer.valueOf(charValue);
                            objArr5[8] = decodeBuffer2;
                            objArr5[7] = Integer.valueOf(charValue);
                            objArr5[6] = Integer.valueOf(charValue);
                            objArr5[5] = decodeBuffer2;
                            objArr5[4] = decodeBuffer2;
                            objArr5[3] = Integer.valueOf(charValue);
                            objArr5[2] = Integer.valueOf(charValue);
                            objArr5[1] = decodeBuffer2;
                            objArr5[0] = decodeBuffer2;
                            int intValue;
                            try {
                                Method method4 = (Method) hashMap3.get(r11);
                                if (method4 == null) {
                                    method4 = ((Class) ReflectiveLoader.invokeInstanceMethod((char) (ImageFormat.getBitsPerPixel(0) + 1), TextUtils.indexOf("", '0', 0) + 9, KeyEvent.getMaxKeyCode() >> 16)).getMethod("", Object.class, Object.class, cls, cls, Object.class, Object.class, cls, cls, Object.class, cls, Object.class);
                                    hashMap3.put(r11, method4);
                                }
                                // This second helper supplies the table index of the first output
                                // character directly. The second character is computed from the
                                // buffer's row and column.
                                intValue = ((Integer) method4.invoke(null, objArr5)).intValue();
                            } catch (Throwable th4) {
                                Throwable cause4 = th4.getCause();
                                throw (cause4 != null ? cause4 : th4);
                            }
                            // Example: with width 5, secondRow 2 and secondColumn 3, the second
                            // output character is table[13].
                            int i5 = (decodeBuffer2.secondRow * charValue) + decodeBuffer2.secondColumn;
                            cArr2[decodeBuffer2.index] = table[intValue];
                            cArr2[decodeBuffer2.index + 1] = table[i5];
                        } else {
                            int secondColumn = decodeBuffer2.secondColumn;
                            int firstRow = decodeBuffer2.firstRow;
                            int secondRow = decodeBuffer2.secondRow;
                            int firstColumn = decodeBuffer2.firstColumn;
                            // When both characters share a row, each column is moved through
                            // ByteConverter.wrapIndex with the width, and the row is kept.
                            if (firstRow == secondRow) {
                                int shiftedFirstColumn = decodeBuffer2.firstColumn = ByteConverter.wrapIndex(firstColumn, charValue, 1, charValue);
                                int shiftedSecondColumn = decodeBuffer2.secondColumn = ByteConverter.wrapIndex(secondColumn, charValue, 1, charValue);
                                // The shifted columns are also written back into decodeBuffer2, so
                                // the buffer holds the new columns after this pair.
                                cArr2[decodeBuffer2.index] = table[(firstRow * charValue) + shiftedFirstColumn];
                                cArr2[decodeBuffer2.index + 1] = table[(secondRow * charValue) + shiftedSecondColumn];
                            } else {
                                // Different rows and columns swap columns between the two
                                // characters. Example: width 5, first (row 1, col 2), second (row
                                // 3, col 0) gives table[5] and then table[17].
                                cArr2[decodeBuffer2.index] = table[(firstRow * charValue) + secondColumn];
                                cArr2[decodeBuffer2.index + 1] = table[(secondRow * charValue) + firstColumn];
                            }
                        }
                    } else {
                        cArr2[decodeBuffer2.index] = (char) (c - b);
                        cArr2[i4] = (char) (decodeBuffer2.secondChar - b);
                    }
                    // Always advances by a full pair. Since i is even at this point, the loop
                    // stops exactly at i.
                    decodeBuffer2.index += 2;
                }
            }
            // Every output character, including any left unset, is XORed with the same constant as
            // the final step.
            for (int i8 = 0; i8 < cArr2.length; i8++) {
                cArr2[i8] = (char) (cArr2[i8] ^ 13722);
            }
            // The decoded text is returned through the one-element array that the caller supplies.
            objArr[0] = new String(cArr2);
        } catch (Throwable th5) {
            throw rethrowUnchecked(th5);
        }

    }

    // Decodes a string with 16 Feistel-style rounds over each character pair; the result goes to objArr[0].
    private static void decodeBlockString(String str, int i, Object[] objArr) {
        // Same error handling as decodeTableString: any throwable is rethrown unchecked by the
        // final catch.
        try {
            Integer r4 = -223758166;
            Integer r6 = 546053387;
            dispatchStateB = (dispatchStateA + 123) % 128;
            // A null str yields a null array, and reading its length on the next lines then
            // throws.
            char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
            ApduCharBuffer apduCharBuffer = new ApduCharBuffer();
            // Output has the same length as the input and is trimmed to i characters at the end.
            // The input length must be even, because each step reads index and index + 1.
            char[] cArr = new char[charArray.length];
            apduCharBuffer.index = 0;
            char[] cArr2 = new char[2];
            dispatchStateB = (dispatchStateA + 111) % 128;
            Class<Integer> cls = int.class;
            while (apduCharBuffer.index < cArr.length) {
                cArr2[0] = charArray[apduCharBuffer.index];
                cArr2[1] = charArray[apduCharBuffer.index + 1];
                // Round value starting point. It drops by 40503 after each of the 16 rounds as a
                // plain int, so 58224, 17721, -22782 and so on.
                int i2 = 58224;
                for (int i3 = 0; i3 < 16; i3++) {
                    char c = cArr2[1];
                    char c2 = cArr2[0];
                    // Mixes the left character with the round value and a key-derived term. The
                    // (char) cast keeps only the low 16 bits of the XOR before it is added.
                    int i4 = (c2 + i2) ^ ((c2 << 4) + ((char) ((int) (keyCharD ^ 0xcecfd77c07cc4b9fL))));
                    int i5 = c2 >>> 5;
                    HashMap<Integer, Object> hashMap;
                    try {
                        Object[] objArr2 = new Object[4];
                        objArr2[3] = Integer.valueOf(keyCharE);
                        objArr2[2] = Integer.valueOf(i5);
                        objArr2[1] = Integer.valueOf(i4);
                        objArr2[0] = Integer.valueOf(c);
                        hashMap = ReflectiveLoader.cache;
                        // Both half-rounds use the method cached under r6, with argument order
                        // (character, mix, shifted value, key). The right half is updated first
                        // and the left half second, from the new right half.
                        Method method = (Method) hashMap.get(r6);
                        if (method == null) {
                            method = ((Class) ReflectiveLoader.invokeInstanceMethod((char) KeyEvent.getDeadChar(0, 0), Color.alpha(0) + 8, Drawable.resolveOpacity(0, 0))).getMethod("", cls, cls, cls, cls);
                            hashMap.put(r6, method);
                        }
                        cArr2[1] = ((Character) method.invoke(null, objArr2)).charValue();
                    } catch (Throwable th2) {
                        Throwable cause2 = th2.getCause();
                        throw (cause2 != null ? cause2 : th2);
                    }
                    char c5 = cArr2[1];
                    char c3 = cArr2[0];
                    // Computed from the right half just updated, so the order of the two
                    // half-rounds matters.
                    int i6 = (c5 + i2) ^ ((c5 << 4) + ((char) ((int) (keyCharB ^ 0xcecfd77c07cc4b9fL))));
                    int i7 = c5 >>> 5;
                    try {
                        Object[] objArr3 = new Object[4];
                        objArr3[3] = Integer.valueOf(keyCharC);
                        objArr3[2] = Integer.valueOf(i7);
                        objArr3[1] = Integer.valueOf(i6);
                        objArr3[0] = Integer.valueOf(c3);
                        Method method2 = (Method) hashMap.get(r6);
                        if (method2 == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method2 = ((Class) ReflectiveLoader.invokeInstanceMethod((char) (1 - (globalActionKeyTimeout < 0 ? -1 : globalActionKeyTimeout == 0 ? 0 : 1)), (packedPositionForGroup < 0 ? -1 : packedPositionForGroup == 0 ? 0 : 1) + 8, -1 - TextUtils.indexOf("", '0'))).getMethod("", cls, cls, cls, cls);
                            hashMap.put(r6, method2);
                        }
                        cArr2[0] = ((Character) method2.invoke(null, objArr3)).charValue();
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        throw (cause != null ? cause : th);
                    }
                    i2 -= 40503;
                }
                // The pair is written only after all 16 rounds have finished.
                cArr[apduCharBuffer.index] = cArr2[0];
                cArr[apduCharBuffer.index + 1] = cArr2[1];
                try {
                    Object[] objArr4 = new Object[2];
                    objArr4[1] = apduCharBuffer;
                    objArr4[0] = apduCharBuffer;
                    HashMap<Integer, Object> hashMap3 = ReflectiveLoader.cache;
                    Method method3 = (Method) hashMap3.get(r4);
                    if (method3 == null) {
                        method3 = ((Class) ReflectiveLoader.invokeInstanceMethod((char) (-1 - MotionEvent.axisFromString("")), 8 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), AndroidCharacter.getMirror('0') - 48)).getMethod("", Object.class, Object.class);
                        hashMap3.put(r4, method3);
                    }
                    // Nothing else in this loop changes apduCharBuffer.index, so the loop relies
                    // on this call, which receives the buffer, to advance it.
                    method3.invoke(null, objArr4);
                } catch (Throwable th3) {
                    Throwable cause3 = th3.getCause();
                    throw (cause3 != null ? cause3 : th3);
                }
            }
            // Keeps only the first i characters. i must not exceed the input length, or the String
            // constructor throws.
            String str2 = new String(cArr, 0, i);
            dispatchStateA = (dispatchStateB + 43) % 128;
            objArr[0] = str2;
        } catch (Throwable th4) {
            throw rethrowUnchecked(th4);
        }

    }

    /**
     * Returns the stored array itself, with no copy. Example of the counter side effect: with
     * dispatchCounter = 1, dispatchTemp becomes 16 and dispatchCounter becomes 71.
     */
    public final byte[] getPiccDataOffset() {
        int i = (dispatchCounter + 15) % 128;
        dispatchTemp = i;
        byte[] bArr = this.piccDataOffset;
        dispatchCounter = (i + 55) % 128;
        return bArr;
    }

    /**
     * Returns the access-rights array set by setSdmAccessRights, or null if that setter was never
     * called.
     */
    public final byte[] getSdmAccessRights() {
        int i = dispatchTemp;
        byte[] bArr = this.sdmAccessRights;
        int i2 = i + 11;
        dispatchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return bArr;
    }

    /**
     * Hands back the exact array last passed to setSdmEncryptionLength.
     */
    public final byte[] getSdmEncryptionLength() {
        int i = (dispatchCounter + 95) % 128;
        dispatchTemp = i;
        byte[] bArr = this.sdmEncryptionLength;
        dispatchCounter = (i + 65) % 128;
        return bArr;
    }

    /**
     * Reads the counter but writes only dispatchCounter. dispatchTemp is left as it was.
     */
    public final byte[] getSdmEncryptionOffset() {
        int i = dispatchTemp + 113;
        dispatchCounter = i % 128;
        int i2 = i % 2;
        byte[] bArr = this.sdmEncryptionOffset;
        if (i2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return bArr;
    }

    /**
     * Returns the same reference that setSdmMacInputOffset stored.
     */
    public final byte[] getSdmMacInputOffset() {
        int i = (dispatchCounter + 13) % 128;
        dispatchTemp = i;
        byte[] bArr = this.sdmMacInputOffset;
        int i2 = i + 7;
        dispatchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return bArr;
    }

    /**
     * Returns the same reference that setSdmMacOffset stored. Changes made by the caller affect
     * toString output too.
     */
    public final byte[] getSdmMacOffset() {
        int i = (dispatchCounter + 23) % 128;
        dispatchTemp = i;
        byte[] bArr = this.sdmMacOffset;
        int i2 = i + 45;
        dispatchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return bArr;
    }

    /**
     * Updates dispatchCounter and then dispatchTemp from the running sum. Example: dispatchTemp =
     * 0 gives dispatchCounter = 23 and dispatchTemp = 102.
     */
    public final byte[] getSdmReadCounterLimit() {
        int i = dispatchTemp + 23;
        int i2 = i % 128;
        dispatchCounter = i2;
        int i3 = i % 2;
        byte[] bArr = this.sdmReadCounterLimit;
        if (i3 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        i2 += 79;
        dispatchTemp = i2 % 128;
        if (i2 % 2 != 0) {
            Object[] objArr2 = null;
            int length = objArr2.length;
        }
        return bArr;
    }

    /**
     * Returns the read-counter offset array as it was stored.
     */
    public final byte[] getSdmReadCounterOffset() {
        int i = dispatchTemp;
        byte[] bArr = this.sdmReadCounterOffset;
        int i2 = i + 107;
        dispatchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return bArr;
    }

    /**
     * The one array getter that only assigns dispatchCounter, with no branch on the sum.
     */
    public final byte[] getTtStatusOffset() {
        int i = dispatchTemp;
        byte[] bArr = this.ttStatusOffset;
        dispatchCounter = (i + 81) % 128;
        return bArr;
    }

    /**
     * Returns the UID offset array as it was stored, or null by default.
     */
    public final byte[] getUidOffset() {
        int i = dispatchCounter;
        int i2 = i + 59;
        dispatchTemp = i2 % 128;
        int i3 = i2 % 2;
        byte[] bArr = this.uidOffset;
        if (i3 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return bArr;
    }

    /**
     * Returns the flag set by setSDMEnabled. It defaults to false.
     */
    public final boolean isSDMEnabled() {
        int i = dispatchTemp;
        boolean z = this.isSDMEnabled;
        int i2 = i + 41;
        dispatchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 13 / 0;
        }
        return z;
    }

    /**
     * Both counter updates start from the same original dispatchCounter, so the second write
     * replaces the first.
     */
    public final boolean isSDMEncryptFileDataEnabled() {
        int i = dispatchCounter;
        int i2 = i + 9;
        dispatchTemp = i2 % 128;
        int i3 = i2 % 2;
        boolean z = this.isSDMEncryptFileDataEnabled;
        if (i3 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        int i4 = i + 67;
        dispatchTemp = i4 % 128;
        if (i4 % 2 != 0) {
            Object[] objArr2 = null;
            int length = objArr2.length;
        }
        return z;
    }

    /**
     * Returns the read-counter flag. Both counters are chained from dispatchTemp.
     */
    public final boolean isSDMReadCounterEnabled() {
        int i = (dispatchTemp + 31) % 128;
        dispatchCounter = i;
        boolean z = this.isSDMReadCounterEnabled;
        int i2 = i + 37;
        dispatchTemp = i2 % 128;
        if (i2 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return z;
    }

    /**
     * The final dispatchTemp is taken from the original dispatchCounter plus 95, not from the
     * intermediate value.
     */
    public final boolean isSDMReadCounterLimitEnabled() {
        int i = dispatchCounter;
        int i2 = i + 93;
        dispatchTemp = i2 % 128;
        int i3 = i2 % 2;
        boolean z = this.isSDMReadCounterLimitEnabled;
        if (i3 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        dispatchTemp = (i + 95) % 128;
        return z;
    }

    /**
     * Returns the TT status flag. Only dispatchTemp is updated.
     */
    public final boolean isTTStatusEnabled() {
        int i = (dispatchCounter + 47) % 128;
        dispatchTemp = i;
        int i2 = i % 2;
        boolean z = this.isTTStatusEnabled;
        if (i2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return z;
    }

    /**
     * Returns the UID mirroring flag. Only dispatchCounter is updated.
     */
    public final boolean isUIDMirroringEnabled() {
        int i = dispatchTemp;
        boolean z = this.isUIDMirroringEnabled;
        int i2 = i + 81;
        dispatchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 99 / 0;
        }
        return z;
    }

    /**
     * Stores the caller's array by reference in either branch. A later change to that array is
     * visible through this object.
     */
    public final void setPiccDataOffset(byte[] bArr) {
        int i = dispatchCounter;
        int i2 = i + 13;
        dispatchTemp = i2 % 128;
        if (i2 % 2 != 0) {
            this.piccDataOffset = bArr;
            Object[] objArr = null;
            int length = objArr.length;
            return;
        }
        this.piccDataOffset = bArr;
        dispatchTemp = (i + 47) % 128;
    }

    /**
     * Stores the flag in both branches. Which branch runs depends only on the shared counter, not
     * on z.
     */
    public final void setSDMEnabled(boolean z) {
        int i = (dispatchTemp + 121) % 128;
        dispatchCounter = i;
        if (i % 2 != 0) {
            this.isSDMEnabled = z;
        } else {
            this.isSDMEnabled = z;
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    /**
     * Stores z whichever branch runs.
     */
    public final void setSDMEncryptFileDataEnabled(boolean z) {
        int i = (dispatchTemp + 7) % 128;
        dispatchCounter = i;
        if (i % 2 != 0) {
            this.isSDMEncryptFileDataEnabled = z;
        } else {
            this.isSDMEncryptFileDataEnabled = z;
            int i2 = 95 / 0;
        }
    }

    /**
     * Stores z whichever branch runs. dispatchTemp is derived from dispatchCounter.
     */
    public final void setSDMReadCounterEnabled(boolean z) {
        int i = (dispatchCounter + 109) % 128;
        dispatchTemp = i;
        if (i % 2 == 0) {
            this.isSDMReadCounterEnabled = z;
        } else {
            this.isSDMReadCounterEnabled = z;
            int i2 = 46 / 0;
        }
    }

    /**
     * Stores z whichever branch runs.
     */
    public final void setSDMReadCounterLimitEnabled(boolean z) {
        int i = (dispatchCounter + 11) % 128;
        dispatchTemp = i;
        if (i % 2 != 0) {
            this.isSDMReadCounterLimitEnabled = z;
            Object[] objArr = null;
            int length = objArr.length;
        } else {
            this.isSDMReadCounterLimitEnabled = z;
        }
    }

    /**
     * Stores the given array, which may be null, without copying it.
     */
    public final void setSdmAccessRights(byte[] bArr) {
        int i = (dispatchTemp + 67) % 128;
        dispatchCounter = i;
        if (i % 2 != 0) {
            this.sdmAccessRights = bArr;
        } else {
            this.sdmAccessRights = bArr;
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    /**
     * Has no branches. It stores the array and advances both counters in turn.
     */
    public final void setSdmEncryptionLength(byte[] bArr) {
        int i = (dispatchTemp + 61) % 128;
        dispatchCounter = i;
        this.sdmEncryptionLength = bArr;
        dispatchTemp = (i + 3) % 128;
    }

    /**
     * The field is assigned before the counter is touched.
     */
    public final void setSdmEncryptionOffset(byte[] bArr) {
        int i = dispatchTemp;
        this.sdmEncryptionOffset = bArr;
        int i2 = i + 29;
        dispatchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 71 / 0;
        }
    }

    /**
     * Both branches store the array before anything else. Only the even-sum branch goes on to
     * update dispatchTemp again.
     */
    public final void setSdmMacInputOffset(byte[] bArr) {
        int i = dispatchCounter;
        int i2 = i + 113;
        dispatchTemp = i2 % 128;
        if (i2 % 2 != 0) {
            this.sdmMacInputOffset = bArr;
            Object[] objArr = null;
            int length = objArr.length;
            return;
        }
        this.sdmMacInputOffset = bArr;
        int i3 = i + 77;
        dispatchTemp = i3 % 128;
        if (i3 % 2 != 0) {
            Object[] objArr2 = null;
            int length = objArr2.length;
        }
    }

    /**
     * Stores the array on both paths.
     */
    public final void setSdmMacOffset(byte[] bArr) {
        int i = dispatchTemp;
        int i2 = i + 53;
        dispatchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            this.sdmMacOffset = bArr;
            int i3 = 69 / 0;
            return;
        }
        this.sdmMacOffset = bArr;
    }

    /**
     * Stores the limit array on both paths. It is not checked against any length.
     */
    public final void setSdmReadCounterLimit(byte[] bArr) {
        int i = dispatchCounter;
        int i2 = i + 43;
        dispatchTemp = i2 % 128;
        if (i2 % 2 != 0) {
            this.sdmReadCounterLimit = bArr;
            Object[] objArr = null;
            int length = objArr.length;
            return;
        }
        this.sdmReadCounterLimit = bArr;
    }

    /**
     * Stores the offset array on both paths.
     */
    public final void setSdmReadCounterOffset(byte[] bArr) {
        int i = (dispatchTemp + 49) % 128;
        dispatchCounter = i;
        if (i % 2 == 0) {
            this.sdmReadCounterOffset = bArr;
            Object[] objArr = null;
            int length = objArr.length;
            return;
        }
        this.sdmReadCounterOffset = bArr;
    }

    /**
     * The even-sum path finishes by setting dispatchTemp from the original dispatchCounter plus
     * 85.
     */
    public final void setTTStatusEnabled(boolean z) {
        int i = dispatchCounter;
        int i2 = i + 7;
        dispatchTemp = i2 % 128;
        if (i2 % 2 != 0) {
            this.isTTStatusEnabled = z;
            Object[] objArr = null;
            int length = objArr.length;
            return;
        }
        this.isTTStatusEnabled = z;
        dispatchTemp = (i + 85) % 128;
    }

    /**
     * Both counter writes start from the same dispatchTemp snapshot, so dispatchCounter ends as
     * (snapshot + 23) % 128.
     */
    public final void setTtStatusOffset(byte[] bArr) {
        int i = dispatchTemp;
        int i2 = i + 115;
        dispatchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            this.ttStatusOffset = bArr;
            int i3 = 99 / 0;
        } else {
            this.ttStatusOffset = bArr;
        }
        int i4 = i + 23;
        dispatchCounter = i4 % 128;
        if (i4 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    /**
     * Stores z on both paths.
     */
    public final void setUIDMirroringEnabled(boolean z) {
        int i = (dispatchCounter + 97) % 128;
        dispatchTemp = i;
        if (i % 2 != 0) {
            this.isUIDMirroringEnabled = z;
            Object[] objArr = null;
            int length = objArr.length;
        } else {
            this.isUIDMirroringEnabled = z;
        }
    }

    /**
     * Stores the array on both paths.
     */
    public final void setUidOffset(byte[] bArr) {
        int i = (dispatchCounter + 99) % 128;
        dispatchTemp = i;
        if (i % 2 != 0) {
            this.uidOffset = bArr;
            Object[] objArr = null;
            int length = objArr.length;
        } else {
            this.uidOffset = bArr;
        }
    }

    @Override
    public final String toString() {
        // Each label comes from one decoding call whose length argument is built from Android API
        // calls with fixed inputs. The label is then followed by its value, in a fixed order.
        StringBuilder sb = new StringBuilder();
        Object[] objArr = new Object[1];
        decodeTableString((byte) (54 - ExpandableListView.getPackedPositionType(0)), 38 - (ViewConfiguration.getLongPressTimeout() >> 16), "", objArr);
        // Boolean labels are interned and then appended with the flag's true or false text.
        sb.append(((String) objArr[0]).intern()).append(this.isSDMEnabled);
        Object[] objArr2 = new Object[1];
        decodeBlockString("", 25 + TextUtils.indexOf("", '0', 0, 0), objArr2);
        sb.append(((String) objArr2[0]).intern()).append(this.isUIDMirroringEnabled);
        Object[] objArr3 = new Object[1];
        decodeTableString((byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 53), 25 - ImageFormat.getBitsPerPixel(0), "", objArr3);
        sb.append(((String) objArr3[0]).intern()).append(this.isSDMReadCounterEnabled);
        Object[] objArr4 = new Object[1];
        decodeTableString((byte) (84 - TextUtils.getOffsetBefore("", 0)), 31 + (ViewConfiguration.getKeyRepeatTimeout() >> 16), "", objArr4);
        sb.append(((String) objArr4[0]).intern()).append(this.isSDMReadCounterLimitEnabled);
        Object[] objArr5 = new Object[1];
        decodeTableString((byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 121), 29 - android.os.Process.getGidForName(""), "", objArr5);
        sb.append(((String) objArr5[0]).intern()).append(this.isSDMEncryptFileDataEnabled);
        Object[] objArr6 = new Object[1];
        decodeBlockString("", 19 - TextUtils.lastIndexOf("", '0', 0, 0), objArr6);
        sb.append(((String) objArr6[0]).intern()).append(this.isTTStatusEnabled);
        Object[] objArr7 = new Object[1];
        decodeBlockString("", 18 + View.MeasureSpec.getMode(0), objArr7);
        // Byte-array labels go through ToStringHelper.appendLabel with the builder. The
        // DefaultByteFormatter it returns renders the array, and that rendering is appended.
        sb.append(((DefaultByteFormatter) ToStringHelper.appendLabel(sb, (String) objArr7[0])).format(this.sdmAccessRights));
        Object[] objArr8 = new Object[1];
        decodeTableString((byte) (110 - (android.os.Process.myTid() >> 22)), 12 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "", objArr8);
        // A null array is passed straight to the formatter. How it is shown depends on
        // DefaultByteFormatter.
        sb.append(((DefaultByteFormatter) ToStringHelper.appendLabel(sb, (String) objArr8[0])).format(this.uidOffset));
        Object[] objArr9 = new Object[1];
        decodeBlockString("", 23 - Gravity.getAbsoluteGravity(0, 0), objArr9);
        sb.append(((DefaultByteFormatter) ToStringHelper.appendLabel(sb, (String) objArr9[0])).format(this.sdmReadCounterOffset));
        Object[] objArr10 = new Object[1];
        decodeBlockString("", 17 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), objArr10);
        sb.append(((DefaultByteFormatter) ToStringHelper.appendLabel(sb, (String) objArr10[0])).format(this.piccDataOffset));
        Object[] objArr11 = new Object[1];
        decodeBlockString("", 17 + TextUtils.indexOf("", "", 0), objArr11);
        sb.append(((DefaultByteFormatter) ToStringHelper.appendLabel(sb, (String) objArr11[0])).format(this.ttStatusOffset));
        Object[] objArr12 = new Object[1];
        decodeBlockString("", 20 - TextUtils.getCapsMode("", 0, 0), objArr12);
        sb.append(((DefaultByteFormatter) ToStringHelper.appendLabel(sb, (String) objArr12[0])).format(this.sdmMacInputOffset));
        Object[] objArr13 = new Object[1];
        decodeTableString((byte) (29 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), 21 - ImageFormat.getBitsPerPixel(0), "", objArr13);
        sb.append(((DefaultByteFormatter) ToStringHelper.appendLabel(sb, (String) objArr13[0])).format(this.sdmEncryptionOffset));
        Object[] objArr14 = new Object[1];
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        decodeBlockString("", 21 + (elapsedCpuTime < 0 ? -1 : elapsedCpuTime == 0 ? 0 : 1), objArr14);
        sb.append(((DefaultByteFormatter) ToStringHelper.appendLabel(sb, (String) objArr14[0])).format(this.sdmEncryptionLength));
        Object[] objArr15 = new Object[1];
        decodeBlockString("", 15 + ExpandableListView.getPackedPositionType(0), objArr15);
        sb.append(((DefaultByteFormatter) ToStringHelper.appendLabel(sb, (String) objArr15[0])).format(this.sdmMacOffset));
        Object[] objArr16 = new Object[1];
        decodeBlockString("", 22 - (ViewConfiguration.getDoubleTapTimeout() >> 16), objArr16);
        sb.append(((DefaultByteFormatter) ToStringHelper.appendLabel(sb, (String) objArr16[0])).format(this.sdmReadCounterLimit));
        Object[] objArr17 = new Object[1];
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        decodeTableString((byte) (67 + Color.alpha(0)), 12 - (currentThreadTimeMillis < -1 ? -1 : currentThreadTimeMillis == -1 ? 0 : 1), "", objArr17);
        // After the six flags and ten arrays, the parent's fields follow: file type and
        // communication mode as plain values.
        sb.append(((String) objArr17[0]).intern()).append(super.fileType);
        Object[] objArr18 = new Object[1];
        decodeTableString((byte) (80 + TextUtils.getTrimmedLength("")), 20 + (ViewConfiguration.getKeyRepeatTimeout() >> 16), "", objArr18);
        sb.append(((String) objArr18[0]).intern()).append(super.communicationMode);
        Object[] objArr19 = new Object[1];
        decodeBlockString("", 13 - (ViewConfiguration.getTouchSlop() >> 8), objArr19);
        // Each single access byte is wrapped in a one-element array so that the same formatter can
        // render it.
        sb.append(((DefaultByteFormatter) ToStringHelper.appendLabel(sb, (String) objArr19[0])).format(new byte[]{super.readAccess}));
        Object[] objArr20 = new Object[1];
        decodeTableString((byte) (51 - View.resolveSizeAndState(0, 0, 0)), 14 - (ViewConfiguration.getScrollBarSize() >> 8), "", objArr20);
        sb.append(((DefaultByteFormatter) ToStringHelper.appendLabel(sb, (String) objArr20[0])).format(new byte[]{super.writeAccess}));
        Object[] objArr21 = new Object[1];
        long elapsedRealtime = SystemClock.elapsedRealtime();
        decodeBlockString("", 17 + (elapsedRealtime < 0 ? -1 : elapsedRealtime == 0 ? 0 : 1), objArr21);
        sb.append(((DefaultByteFormatter) ToStringHelper.appendLabel(sb, (String) objArr21[0])).format(new byte[]{super.readWriteAccess}));
        Object[] objArr22 = new Object[1];
        decodeBlockString("", 15 - KeyEvent.keyCodeFromString(""), objArr22);
        sb.append(((DefaultByteFormatter) ToStringHelper.appendLabel(sb, (String) objArr22[0])).format(new byte[]{super.changeAccess}));
        Object[] objArr23 = new Object[1];
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        decodeTableString((byte) (86 + (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1))), 11 + (ViewConfiguration.getKeyRepeatTimeout() >> 16), "", objArr23);
        // File size is appended as its plain value, with an interned label.
        sb.append(((String) objArr23[0]).intern()).append(super.fileSize);
        Object[] objArr24 = new Object[1];
        decodeBlockString("", 3 + TextUtils.lastIndexOf("", '0', 0, 0), objArr24);
        // The parent's own toString closes the text, so the parent's fields can appear twice.
        sb.append(((String) objArr24[0]).intern()).append(super.toString());
        // Even toString advances the shared counter. Calling it changes dispatchCounter for every
        // instance.
        dispatchCounter = (dispatchTemp + 13) % 128;
        return sb.toString();
    }

    /**
     * Throws any Throwable as is. At the call sites T is inferred as RuntimeException, so the
     * language's checked-exception rule is met without wrapping. The declared return value is
     * never produced, which lets callers write throw rethrowUnchecked(t).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
