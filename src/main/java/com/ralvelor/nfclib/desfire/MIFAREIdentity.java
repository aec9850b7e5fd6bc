/*
 * Wraps a DESFire EV2 helper and runs the MIFARE Identity operations on it: selecting the
 * application by RID, authenticating with given key numbers, reading the secure-token file,
 * issuing and committing transactions, and reading and writing offline-transaction records. Most
 * card methods follow the same path of select, authenticate, then a read or commit, and the
 * compound getMIFAREIdentityValidationAttributes chains all of these in one fixed order. Log and
 * error messages are produced at run time by two static decoders, decodeWithKey and
 * decodeDigraphs, which call reflectively loaded helpers through the shared
 * ReflectiveLoader.cache. The decoders read key material that initKeys sets, so it runs first in
 * the static initializer. Several static counters are rewritten modulo 128 on almost every call,
 * and their parity picks between branches.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decode.support.DecodeState;
import com.decode.support.DecodeBuffer;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.exceptions.NotSupportedException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import unnamed.ReflectiveLoader;
import unnamed.SslPlatform;
import unnamed.AuthParameters;
import unnamed.ByteConverter;
import unnamed.NfcReader;
import unnamed.Logger5;
import unnamed.ErrorReporter2;
import unnamed.CacheHolder;
import unnamed.CryptoProvider;

/**
 * Adapts the IMIFAREIdentity operations onto a single IDESFireEV2 helper. Each instance owns its
 * helper, but the counters and decoded constants are static and shared by all instances.
 */
class MIFAREIdentity implements IMIFAREIdentity {

    /**
     * Identifier passed to isoSelectFile when the MIFARE Identity application is selected. getRID
     * returns a copy of it, never the array itself.
     */
    private static final byte[] RID;
    /**
     * Every card command is delegated to this helper. It is created in the constructor and never
     * replaced.
     */
    private final IDESFireEV2 desfireObj;
    /**
     * Fixed card type reported by getType.
     */
    private final CardType type = CardType.h;
    private IdentityFCIInfoForC1Type fciInfo = null;
    /**
     * The decoded string constants below are assigned exactly once in the static initializer and
     * interned there.
     */
    private static final String ACTION_ISSUE_TRANSACTION;
    private static final String ACTION_READ_MIFARE_SECURE_TOKEN;
    /**
     * lookupCounter, lookupIndex, currentState and nextState are static counters. Each update adds
     * a constant and reduces modulo 128, so they stay in 0..127, and their parity selects a branch
     * at several points.
     */
    private static int lookupCounter = 1;
    private static final String MIFAREIDENTITY;
    /**
     * keyChar, keyChars and keyMask are set by initKeys. decodeDigraphs uses keyChars as its
     * substitution table and derives its column count from keyChar. decodeWithKey XORs keyMask
     * into every decoded value.
     */
    private static char keyChar;
    private static final String CATEGORY_TAG_OPERATION;
    private static int nextState;
    private static int lookupIndex;
    private static char[] keyChars;
    private static long keyMask;
    private static final String EVENT_STR_TOKEN;
    private static int currentState = 1;

    static {
        // Must come before any decoder call, because both decoders read keyMask, keyChars and
        // keyChar.
        initKeys();
        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
        byte issueShift = (byte) ((packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 12);
        int issueLength = Color.red(0) + 17;
        Object[] issueDecoded = new Object[1];
        // Each decoder returns its string in slot 0 of the one-element array passed to it.
        decodeDigraphs(issueShift, issueLength, "", issueDecoded);
        ACTION_ISSUE_TRANSACTION = ((String) issueDecoded[0]).intern();
        byte tokenShift = (byte) (14 - TextUtils.indexOf("", "", 0, 0));
        int tokenLength = 24 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] tokenDecoded = new Object[1];
        decodeDigraphs(tokenShift, tokenLength,
                "",
                tokenDecoded);
        ACTION_READ_MIFARE_SECURE_TOKEN = ((String) tokenDecoded[0]).intern();
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        int categoryKey = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 32076;
        Object[] categoryDecoded = new Object[1];
        decodeWithKey("", categoryKey, categoryDecoded);
        CATEGORY_TAG_OPERATION = ((String) categoryDecoded[0]).intern();
        int nameKey = 52999 - View.MeasureSpec.getMode(0);
        Object[] nameDecoded = new Object[1];
        decodeWithKey("", nameKey, nameDecoded);
        MIFAREIDENTITY = ((String) nameDecoded[0]).intern();
        int eventKey = ExpandableListView.getPackedPositionGroup(0L) + 12161;
        Object[] eventDecoded = new Object[1];
        decodeWithKey("", eventKey, eventDecoded);
        EVENT_STR_TOKEN = ((String) eventDecoded[0]).intern();
        // RID is assigned after the string constants. No decoder call in this block reads it.
        RID = new byte[]{};
        int counter = nextState + 19;
        currentState = counter % 128;
        if (counter % 2 == 0) {
            int unused = 1 / 0;
        }
    }

    /**
     * Builds the helper from the cache and switches it to the ISO command set before any other
     * call. Every later command therefore uses that set.
     */
    public MIFAREIdentity(CacheHolder cache) {
        this.desfireObj = new MIFAREIdentityHelper(cache);
        this.desfireObj.setCommandSet(IDESFireEV1.CommandSet.ISO);
    }

    /**
     * Type erasure makes the cast to T unchecked, so the original throwable, checked or not, is
     * thrown unchanged without a throws clause. The RuntimeException return type only lets callers
     * write "throw rethrow(...)" so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    // Decodes a string whose characters are transformed by reflectively loaded helpers and a key.
    private static void decodeWithKey(String encoded, int key, Object[] result) {
        try {
            // These Integer ids are the keys in ReflectiveLoader.cache, so each Method is resolved
            // once and then reused by every later call in any method.
            Integer transformId = 2139151830;
            Integer advanceId = 1047182000;
            Object source;
            if (encoded != null) {
                int counter = lookupCounter + 69;
                lookupIndex = counter % 128;
                if (counter % 2 != 0) {
                    source = encoded.toCharArray();
                    int unused = 48 / 0;
                } else {
                    source = encoded.toCharArray();
                }
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            // Only the reflective advance method moves state.index, so both loops depend on it to
            // progress and finish.
            DecodeState state = new DecodeState();
            state.key = key;
            int length = input.length;
            long[] results = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                // The loop reads the position from the shared state rather than from a local
                // counter, so the helper controls which character is visited next.
                int position = state.index;
                if (position < input.length) {
                    char current = input[position];
                    HashMap methodCache;
                    long transformed;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) current;
                        methodCache = ReflectiveLoader.cache;
                        Object method = methodCache.get(transformId);
                        // On a cache miss, the class comes from
                        // ReflectiveLoader.invokeInstanceMethod and its method is looked up by
                        // name and parameter types, then stored under transformId.
                        if (method == null) {
                            method = ((Class) ReflectiveLoader.invokeInstanceMethod((char) Drawable.resolveOpacity(0, 0),
                                    7 - TextUtils.lastIndexOf("", '0', 0), ViewConfiguration.getWindowTouchSlop() >> 8))
                                    .getMethod("", int.class, Object.class, Object.class);
                            methodCache.put(transformId, method);
                        }
                        transformed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    // The transform result is kept as a long per position until the second pass,
                    // so the output is built only after every character has been processed.
                    results[position] = transformed ^ (keyMask ^ 0xe6b3c7dca66c10c9L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = methodCache.get(advanceId);
                        if (method == null) {
                            char loaderChar = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) ReflectiveLoader.invokeInstanceMethod(loaderChar,
                                    (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 9,
                                    packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1))
                                    .getMethod("", Object.class, Object.class);
                            methodCache.put(advanceId, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    lookupIndex = (lookupCounter + 73) % 128;
                    continue;
                }
                // The output has the length of the input. The index is reset so the second pass
                // walks the same positions from the start.
                char[] output = new char[length];
                state.index = 0;
                while (true) {
                    int outputPosition = state.index;
                    if (outputPosition >= input.length) {
                        String decoded = new String(output);
                        int counter = lookupCounter + 37;
                        lookupIndex = counter % 128;
                        if (counter % 2 != 0) {
                            throw null;
                        }
                        result[0] = decoded;
                        return;
                    }
                    // The narrowing cast keeps only the low 16 bits. For example, a stored value
                    // of 0x12345 becomes the char 0x2345.
                    output[outputPosition] = (char) (int) results[outputPosition];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        HashMap methodCache = ReflectiveLoader.cache;
                        Object method = methodCache.get(advanceId);
                        if (method == null) {
                            char loaderChar = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectiveLoader.invokeInstanceMethod(loaderChar,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 7,
                                    KeyEvent.normalizeMetaState(0))).getMethod("", Object.class, Object.class);
                            methodCache.put(advanceId, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
            // Throwing the cause when present surfaces the original exception to the caller.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Routes checked and unchecked throwables alike out of this method, which declares no
            // exceptions.
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets the key material the two decoders share. It is public and static, so calling it again
     * resets the same three fields.
     */
    public static void initKeys() {
        keyMask = -5926906309077107556L;
        keyChars = new char[]{};
        keyChar = '\u2fb1';
    }

    // Decodes a string by substituting character pairs through a key table.
    private static void decodeDigraphs(byte shift, int length, String encoded, Object[] result) {
        try {
            Integer pairIndexId = -1703976148;
            Integer pairColumnId = 1553005573;
            Integer charTransformId = 1970897105;
            int entryCounter = lookupIndex + 51;
            lookupCounter = entryCounter % 128;
            if (entryCounter % 2 == 0) {
                throw null;
            }
            // The input may be null when encoded is null. The output length comes from the length
            // argument, so the input must hold at least that many characters.
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecodeBuffer buffer = new DecodeBuffer();
            char[] table = keyChars;
            Class<Integer> intType = int.class;
            Throwable error;
            decoding: {
                // When keyChars is null, the table stays null and no per-entry transform is done.
                if (table != null) {
                    int tableCounter = lookupIndex + 125;
                    lookupCounter = tableCounter % 128;
                    int tableLength;
                    char[] transformedTable;
                    if (tableCounter % 2 == 0) {
                        tableLength = table.length;
                        transformedTable = new char[tableLength];
                    } else {
                        tableLength = table.length;
                        transformedTable = new char[tableLength];
                    }
                    // Builds a transformed copy, leaving keyChars itself unchanged, so every call
                    // starts again from the same static table.
                    for (int i = 0; i < tableLength; i++) {
                        char entry = table[i];
                        char transformedEntry;
                        try {
                            Object[] args = {(int) entry};
                            HashMap methodCache = ReflectiveLoader.cache;
                            Object method = methodCache.get(charTransformId);
                            if (method == null) {
                                method = ((Class) ReflectiveLoader.invokeInstanceMethod((char) (TextUtils.lastIndexOf("", '0') + 1),
                                        Color.blue(0) + 8, ExpandableListView.getPackedPositionChild(0L) + 1))
                                        .getMethod("", intType);
                                methodCache.put(charTransformId, method);
                            }
                            transformedEntry = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break decoding;
                        }
                        transformedTable[i] = transformedEntry;
                    }
                    table = transformedTable;
                }
                // The transformed keyChar is the row width used in every row*columns+col index
                // below.
                char rawColumns = keyChar;
                char columns;
                try {
                    Object[] args = {(int) rawColumns};
                    HashMap methodCache = ReflectiveLoader.cache;
                    Object method = methodCache.get(charTransformId);
                    if (method == null) {
                        method = ((Class) ReflectiveLoader.invokeInstanceMethod((char) (Color.rgb(0, 0, 0) + 16777216),
                                (KeyEvent.getMaxKeyCode() >> 16) + 8,
                                android.os.Process.getGidForName("") + 1)).getMethod("", intType);
                        methodCache.put(charTransformId, method);
                    }
                    columns = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break decoding;
                }
                char[] output = new char[length];
                int pairsEnd;
                // For an odd length, the last character is handled on its own and the pair loop
                // stops before it.
                if (length % 2 != 0) {
                    int oddCounter = lookupCounter + 33;
                    lookupIndex = oddCounter % 128;
                    if (oddCounter % 2 != 0) {
                        pairsEnd = length + 12;
                        output[pairsEnd] = (char) (input[pairsEnd] % shift);
                    } else {
                        // For length 7, pairsEnd is 6, output[6] is input[6] minus shift, and
                        // pairs cover positions 0 to 5.
                        pairsEnd = length - 1;
                        output[pairsEnd] = (char) (input[pairsEnd] - shift);
                    }
                } else {
                    pairsEnd = length;
                }
                // A pairsEnd of 0 or 1 means no pairs, and the loop is skipped.
                if (pairsEnd > 1) {
                    int pairCounter = lookupIndex + 55;
                    lookupCounter = pairCounter % 128;
                    int pairParity = pairCounter % 2;
                    int position = 0;
                    while (true) {
                        // buffer.index is kept equal to the pair's start so the reflective
                        // helpers, which receive the buffer, see the current pair.
                        buffer.index = position;
                        position = buffer.index;
                        if (position >= pairsEnd) {
                            break;
                        }
                        char first = input[position];
                        buffer.first = first;
                        int nextPosition = position + 1;
                        char second = input[nextPosition];
                        buffer.second = second;
                        // A doubled character has no distinct grid positions, so each copy just
                        // has shift subtracted. With shift 12, both characters of the pair drop by
                        // 12.
                        if (first == second) {
                            lookupIndex = (lookupCounter + 111) % 128;
                            output[position] = (char) (first - shift);
                            output[nextPosition] = (char) (second - shift);
                        } else {
                            HashMap methodCache;
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = buffer;
                                args[11] = (int) columns;
                                args[10] = buffer;
                                args[9] = buffer;
                                args[8] = (int) columns;
                                args[7] = buffer;
                                args[6] = buffer;
                                args[5] = (int) columns;
                                args[4] = buffer;
                                args[3] = buffer;
                                args[2] = (int) columns;
                                args[1] = buffer;
                                args[0] = buffer;
                                methodCache = ReflectiveLoader.cache;
                                Object method = methodCache.get(pairColumnId);
                                if (method == null) {
                                    char loaderChar = (char) TextUtils.getCapsMode("", 0, 0);
                                    int loaderIndex = (ViewConfiguration.getTapTimeout() >> 16) + 8;
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) ReflectiveLoader.invokeInstanceMethod(loaderChar, loaderIndex,
                                            fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1))
                                            .getMethod("", Object.class, Object.class, intType, Object.class, Object.class,
                                            intType, Object.class, Object.class, intType, Object.class, Object.class, intType,
                                            Object.class);
                                    methodCache.put(pairColumnId, method);
                                }
                                // The helper receives the buffer and column count several times
                                // over. Its result is compared with buffer.colB, which decides
                                // whether the pair is handled as sharing a column.
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decoding;
                            }
                            // rowA, rowB, colA and colB are read from the buffer after the helper
                            // call, because the reflective methods set them there.
                            int colB = buffer.colB;
                            // Same-column case: the first index comes from another reflective
                            // helper, and the second is computed directly.
                            if (column == colB) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = buffer;
                                    args[9] = (int) columns;
                                    args[8] = buffer;
                                    args[7] = (int) columns;
                                    args[6] = (int) columns;
                                    args[5] = buffer;
                                    args[4] = buffer;
                                    args[3] = (int) columns;
                                    args[2] = (int) columns;
                                    args[1] = buffer;
                                    args[0] = buffer;
                                    Object method = methodCache.get(pairIndexId);
                                    if (method == null) {
                                        char loaderChar = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        method = ((Class) ReflectiveLoader.invokeInstanceMethod(loaderChar,
                                                9 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                                Color.alpha(0)))
                                                .getMethod("", Object.class, Object.class, intType, intType, Object.class,
                                                Object.class, intType, intType, Object.class, intType, Object.class);
                                        methodCache.put(pairIndexId, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break decoding;
                                }
                                // Row-major index. With 5 columns, row 2 and column 3 give 2*5+3 =
                                // 13.
                                int secondIndex = buffer.rowB * columns + buffer.colB;
                                position = buffer.index;
                                output[position] = table[firstIndex];
                                output[position + 1] = table[secondIndex];
                            } else {
                                int rowA = buffer.rowA;
                                int rowB = buffer.rowB;
                                int colA = buffer.colA;
                                // Same-row case: each column is replaced by
                                // ByteConverter.addWrapped(col, columns, 1, columns). The new
                                // columns are written back to the buffer and index the same rows.
                                if (rowA == rowB) {
                                    int shiftedColA = buffer.colA = ByteConverter.addWrapped(colA, columns, 1, columns);
                                    int shiftedColB = buffer.colB = ByteConverter.addWrapped(colB, columns, 1, columns);
                                    position = buffer.index;
                                    output[position] = table[rowA * columns + shiftedColA];
                                    output[position + 1] = table[rowB * columns + shiftedColB];
                                } else {
                                    position = buffer.index;
                                    // Rectangle case: each character keeps its own row and takes
                                    // the other character's column. With 5 columns, positions
                                    // (1,0) and (3,4) give indexes 1*5+4 = 9 and 3*5+0 = 15.
                                    output[position] = table[rowA * columns + colB];
                                    output[position + 1] = table[rowB * columns + colA];
                                }
                            }
                        }
                        // Pairs never overlap, so the next pair starts two positions later.
                        position += 2;
                    }
                }
                int i = 0;
                while (i < length) {
                    // The XOR runs over the whole output, including a lone trailing character from
                    // an odd length.
                    output[i] ^= 0x359a;
                    i++;
                    lookupCounter = (lookupIndex + 43) % 128;
                }
                result[0] = new String(output);
                return;
            }
            // As in decodeWithKey, the cause of a wrapped reflective failure is rethrown in place
            // of the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns a fresh copy made with Arrays.copyOfRange, so callers cannot change the RID used by
     * later selects.
     */
    public static byte[] getRID() {
        currentState = (nextState + 19) % 128;
        byte[] byArray = MIFAREIdentity.RID;
        int length = byArray.length;
        byte[] byArray2 = Arrays.copyOfRange(byArray, 0, length);
        int counter = currentState + 119;
        nextState = counter % 128;
        if (counter % 2 != 0) {
            int unused = 14 / 0;
        }
        return byArray2;
    }

    @Override
    public void authenticate(int keyNumber, AuthParameters authParams) {
        nextState = (currentState + 75) % 128;
        this.desfireObj.authenticateEV2First(keyNumber, authParams, new byte[0]);
        int counter = currentState + 67;
        nextState = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    @Override
    public byte[] commitTransaction() {
        int counter = currentState + 39;
        nextState = counter % 128;
        if (counter % 2 != 0) {
            byte[] result = this.desfireObj.commitAndGetTransactionMac();
            int unused = 24 / 0;
            return result;
        }
        return this.desfireObj.commitAndGetTransactionMac();
    }

    @Override
    public byte[] commitTranscation() {
        currentState = (nextState + 41) % 128;
        byte[] digest = this.desfireObj.commitAndGetTransactionMac();
        int counter = nextState + 83;
        currentState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return digest;
    }

    @Override
    public byte[] getApplicationUID(AuthParameters parameters) {
        nextState = (currentState + 43) % 128;
        if (parameters == null) {
            float minVolume = AudioTrack.getMinVolume();
            int key = 13367 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] objectArray = new Object[1];
            decodeWithKey("",
                    key, objectArray);
            String string = (String) objectArray[0];
            ErrorReporter2.reportError(string.intern());
            return null;
        }
        selectMIFAREIdentityAppAndReturnFCI();
        authenticate(4, parameters);
        byte[] result = this.desfireObj.getManufacturerUID();
        int counter = currentState + 109;
        nextState = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return result;
    }

    @Override
    public CardDetails getCardDetails() {
        int key = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 8287;
        Object[] objectArray = new Object[1];
        decodeWithKey("",
                key, objectArray);
        String string = (String) objectArray[0];
        throw new NotSupportedException(string.intern());
    }

    @Override
    public String getDeliveryType() {
        int key = View.getDefaultSize(0, 0) + 8287;
        Object[] objectArray = new Object[1];
        decodeWithKey("",
                key, objectArray);
        String string = (String) objectArray[0];
        throw new NotSupportedException(string.intern());
    }

    @Override
    public MIFAREIdentityValidationAttributes getMIFAREIdentityValidationAttributes(IssueTransactionParams params, AuthParameters secureAid, AuthParameters pinAid, int offset, int length) {
        MIFAREIdentityValidationAttributes outer = new MIFAREIdentityValidationAttributes();
        byte[] fci = selectMIFAREIdentityAppAndReturnFCI();
        authenticate(4, secureAid);
        outer.setUid(this.desfireObj.getManufacturerUID());
        outer.setFci(fci);
        authenticate(1, pinAid);
        byte[] mstBytes = this.desfireObj.readData(0, offset, length);
        outer.setMst(mstBytes);
        byte[] ptmri = issueTransaction(params);
        CryptoProvider provider = CacheHolder.getCache();
        // Concatenates the same four parameter parts, in the same order, as issueTransaction sends
        // to the card, and stores them as tmri.
        byte[][] allParts = new byte[][] {
                params.getPosId(),
                params.getUnixTime(),
                params.getGpsCoordinates(),
                params.getTransactionSummary()
        };
        byte[] restrictedBytes = ((SslPlatform) provider).concatAll(allParts);
        outer.setPtmri(ptmri);
        outer.setTmri(restrictedBytes);
        // The command byte and file number 0 are stored with the read's offset and length. File 0
        // matches the readData(0, offset, length) call above.
        byte[] commandBytes = new byte[] { (byte) 0xAD };
        outer.setCommand(commandBytes);
        outer.setFileNo(new byte[] { 0 });
        // Offset and length are each converted to 4 bytes by the provider's intToBytes.
        outer.setOffset(((SslPlatform) CacheHolder.getCache()).intToBytes(offset, 4));
        outer.setLength(((SslPlatform) CacheHolder.getCache()).intToBytes(length, 4));
        outer.setData(mstBytes);
        // Committing comes last, after the read and the issued transaction, so it covers both.
        byte[] rawTransaction = commitTransaction();
        // Bytes 0 to 3 become tmc and bytes 4 to 11 become tmv. Arrays.copyOfRange pads with zeros
        // if the result is shorter than 12 bytes, throws if it is shorter than 4, and throws on
        // null.
        outer.setTmc(Arrays.copyOfRange(rawTransaction, 0, 4));
        outer.setTmv(Arrays.copyOfRange(rawTransaction, 4, 12));
        int counter = currentState + 15;
        nextState = counter % 128;
        if (counter % 2 != 0) {
            int unused = 93 / 0;
        }
        return outer;
    }

    @Override
    public byte[] getManufacturerUID() {
        // Reads the UID straight from the helper, without selecting or authenticating first,
        // unlike getApplicationUID.
        currentState = (nextState + 29) % 128;
        byte[] uid = this.desfireObj.getManufacturerUID();
        int counter = currentState + 109;
        nextState = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return uid;
    }

    @Override
    public NfcReader getReader() {
        int counter = currentState + 35;
        nextState = counter % 128;
        if (counter % 2 != 0) {
            this.desfireObj.getReader();
            throw null;
        }
        NfcReader reader = this.desfireObj.getReader();
        nextState = (currentState + 75) % 128;
        return reader;
    }

    @Override
    public int getTotalMemory() {
        int counter = currentState + 55;
        nextState = counter % 128;
        if (counter % 2 != 0) {
            this.desfireObj.getTotalMemory();
            throw null;
        }
        return this.desfireObj.getTotalMemory();
    }

    @Override
    public CardType getType() {
        int state = nextState = (currentState + 7) % 128;
        CardType type = this.type;
        int counter = state + 123;
        currentState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return type;
    }

    @Override
    public byte[] getUID() {
        int counter = currentState + 121;
        nextState = counter % 128;
        if (counter % 2 != 0) {
            this.desfireObj.getUID();
            throw null;
        }
        return this.desfireObj.getUID();
    }

    @Override
    public boolean isNXP() {
        int counter = nextState + 1;
        currentState = counter % 128;
        if (counter % 2 == 0) {
            this.desfireObj.isNXP();
            throw null;
        }
        boolean nxp = this.desfireObj.isNXP();
        currentState = (nextState + 27) % 128;
        return nxp;
    }

    @Override
    public byte[] issueTransaction(IssueTransactionParams transParams) {
        Logger5 logger = Logger5.getInstance();
        int key = 28051 - TextUtils.getCapsMode("", 0, 0);
        Object[] objectArray = new Object[1];
        decodeWithKey("",
                key, objectArray);
        String string = (String) objectArray[0];
        logger.logEvent(string.intern());
        if (transParams.getPosId() != null && transParams.getPosId().length != 5) {
            byte by = (byte) (59 - (ViewConfiguration.getLongPressTimeout() >> 16));
            int decodedLength = 34 - Color.argb(0, 0, 0, 0);
            Object[] posIdDecoded = new Object[1];
            decodeDigraphs(by, decodedLength, "",
                    posIdDecoded);
            string = (String) posIdDecoded[0];
            ErrorReporter2.reportError(string.intern());
            return null;
        }
        if (transParams.getUnixTime() != null) {
            int counter = nextState + 63;
            currentState = counter % 128;
            // Both arms of the conditional test the same length, so the counter's parity does not
            // change the outcome.
            if (counter % 2 == 0 ? transParams.getUnixTime().length != 4 : transParams.getUnixTime().length != 4) {
                int timeKey = (byte) KeyEvent.getModifierMetaStateMask() + 17498;
                Object[] timeDecoded = new Object[1];
                decodeWithKey("",
                        timeKey, timeDecoded);
                string = (String) timeDecoded[0];
                ErrorReporter2.reportError(string.intern());
                return null;
            }
        }
        if (transParams.getGpsCoordinates() != null) {
            nextState = (currentState + 89) % 128;
            if (transParams.getGpsCoordinates().length != 6) {
                byte by = (byte) (KeyEvent.normalizeMetaState(0) + 4);
                int decodedLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 42;
                Object[] gpsDecoded = new Object[1];
                decodeDigraphs(by, decodedLength, "",
                        gpsDecoded);
                string = (String) gpsDecoded[0];
                ErrorReporter2.reportError(string.intern());
                return null;
            }
        }
        if (transParams.getTransactionSummary() != null) {
            int counter = nextState + 47;
            currentState = counter % 128;
            if (counter % 2 == 0 ? transParams.getTransactionSummary().length != 1 : transParams.getTransactionSummary().length != 1) {
                long cpuTime = android.os.Process.getElapsedCpuTime();
                int summaryKey = 43178 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                Object[] summaryDecoded = new Object[1];
                decodeWithKey("",
                        summaryKey, summaryDecoded);
                string = (String) summaryDecoded[0];
                ErrorReporter2.reportError(string.intern());
                return null;
            }
        }
        // The parts are concatenated in the order posId, unixTime, gpsCoordinates,
        // transactionSummary. getMIFAREIdentityValidationAttributes rebuilds the same order.
        CryptoProvider provider = CacheHolder.getCache();
        byte[][] allParts = new byte[][] {
                transParams.getPosId(),
                transParams.getUnixTime(),
                transParams.getGpsCoordinates(),
                transParams.getTransactionSummary()
        };
        byte[] result = ((SslPlatform) provider).concatAll(allParts);
        return this.desfireObj.commitReaderId(result);
    }

    @Override
    public byte[] readMIFARESecureToken(AuthParameters parameters, int offset, int length) {
        currentState = (nextState + 55) % 128;
        Logger5 logger = Logger5.getInstance();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int key = 42684 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] objectArray = new Object[1];
        decodeWithKey("",
                key, objectArray);
        String string = (String) objectArray[0];
        logger.logEvent(string.intern());
        if (parameters == null) {
            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
            byte shift = (byte) (73 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1));
            long threadTime = SystemClock.currentThreadTimeMillis();
            int decodedLength = 46 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            Object[] objectArray3 = new Object[1];
            decodeDigraphs(shift, decodedLength, "",
                    objectArray3);
            string = (String) objectArray3[0];
            ErrorReporter2.reportError(string.intern());
            return null;
        }
        selectMIFAREIdentityAppAndReturnFCI();
        authenticate(1, parameters);
        byte[] mstBytes = this.desfireObj.readData(0, offset, length);
        nextState = (currentState + 117) % 128;
        return mstBytes;
    }

    @Override
    public List<byte[]> readOfflineTransaction() {
        // Reads from record file 1 with 0 and 0 as the remaining arguments, then splits the
        // returned bytes into fixed 32-byte records.
        byte[] records = this.desfireObj.readRecords(1, 0, 0);
        // Integer division drops any trailing partial record. For example, 70 bytes give 2
        // records, and the last 6 bytes are ignored.
        int recordCount = records.length / 32;
        ArrayList<byte[]> offlineTransactions = new ArrayList<byte[]>();
        currentState = (nextState + 33) % 128;
        for (int i = 0; i < recordCount; ++i) {
            nextState = (currentState + 125) % 128;
            int start = i * 32;
            // Each record is its own copy, so changing a list entry does not touch the bytes read
            // from the card.
            offlineTransactions.add(Arrays.copyOfRange(records, start, 32 + start));
            currentState = (nextState + 61) % 128;
        }
        return offlineTransactions;
    }

    @Override
    public byte[] selectMIFAREIdentityAppAndReturnFCI() {
        currentState = (nextState + 17) % 128;
        byte[] selectionResult;
        if (currentState % 2 == 0) {
            selectionResult = this.desfireObj.isoSelectFile(true, (byte) 5, false, MIFAREIdentity.RID);
        } else {
            selectionResult = this.desfireObj.isoSelectFile(false, (byte) 4, true, MIFAREIdentity.RID);
        }
        currentState = (nextState + 43) % 128;
        if (currentState % 2 == 0) {
            throw null;
        }
        return selectionResult;
    }

    @Override
    public byte[] selectVirtualCard(byte[] uid, AuthParameters secureAid, AuthParameters pinAid) {
        currentState = (nextState + 79) % 128;
        if (currentState % 2 == 0) {
            this.desfireObj.selectVirtualCard(uid, secureAid, pinAid);
            throw null;
        }
        return this.desfireObj.selectVirtualCard(uid, secureAid, pinAid);
    }

    @Override
    public void writeOfflineTransaction(IssueTransactionParams transParams) {
        Logger5 logger = Logger5.getInstance();
        int key = 28051 - (android.os.Process.myPid() >> 22);
        Object[] objectArray = new Object[1];
        decodeWithKey("",
                key, objectArray);
        String string = (String) objectArray[0];
        logger.logEvent(string.intern());
        if (transParams.getPosId() != null && transParams.getPosId().length != 5) {
            byte by = (byte) (59 - View.MeasureSpec.makeMeasureSpec(0, 0));
            int decodedLength = TextUtils.lastIndexOf("", '0') + 35;
            Object[] posIdDecoded = new Object[1];
            decodeDigraphs(by, decodedLength, "",
                    posIdDecoded);
            string = (String) posIdDecoded[0];
            ErrorReporter2.reportError(string.intern());
            return;
        }
        if (transParams.getUnixTime() != null) {
            int counter = nextState + 69;
            currentState = counter % 128;
            if (counter % 2 == 0 ? transParams.getUnixTime().length != 4 : transParams.getUnixTime().length != 4) {
                int timeKey = (KeyEvent.getMaxKeyCode() >> 16) + 17497;
                Object[] timeDecoded = new Object[1];
                decodeWithKey("",
                        timeKey, timeDecoded);
                string = (String) timeDecoded[0];
                ErrorReporter2.reportError(string.intern());
                return;
            }
        }
        if (transParams.getGpsCoordinates() != null && transParams.getGpsCoordinates().length != 6) {
            byte by = (byte) (3 - ImageFormat.getBitsPerPixel(0));
            int decodedLength = KeyEvent.normalizeMetaState(0) + 42;
            Object[] gpsDecoded = new Object[1];
            decodeDigraphs(by, decodedLength, "",
                    gpsDecoded);
            string = (String) gpsDecoded[0];
            ErrorReporter2.reportError(string.intern());
            return;
        }
        if (transParams.getTransactionSummary() != null && transParams.getTransactionSummary().length != 1) {
            int summaryKey = 43176 - MotionEvent.axisFromString("");
            Object[] summaryDecoded = new Object[1];
            decodeWithKey("",
                    summaryKey, summaryDecoded);
            string = (String) summaryDecoded[0];
            ErrorReporter2.reportError(string.intern());
            return;
        }
        // The concatenated parts, in the same order issueTransaction uses, are written as one new
        // record.
        CryptoProvider provider = CacheHolder.getCache();
        byte[][] allParts = new byte[][] {
                transParams.getPosId(),
                transParams.getUnixTime(),
                transParams.getGpsCoordinates(),
                transParams.getTransactionSummary()
        };
        byte[] result = ((SslPlatform) provider).concatAll(allParts);
        // Writes to record file 1, the file readOfflineTransaction reads, with enciphered
        // communication.
        this.desfireObj.writeRecord(1, 0, result, IDESFireEV1.CommunicationType.Enciphered);
        currentState = (nextState + 63) % 128;
    }
}
