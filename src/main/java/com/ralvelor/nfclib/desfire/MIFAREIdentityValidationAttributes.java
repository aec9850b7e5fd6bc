/*
 * Holds a set of byte-array attributes (mCmd, mData, mFci, mFileNo, mLength, mMst, mOffset,
 * mPtmri, mTmc, mTmri, mTmv, mUid) and renders them as one labelled string. Setters store each
 * array reference as given, and getters hand back that same reference. toString calls toJsonArray,
 * which gets every label, separator and suffix from decodeString or transformChars. Those two
 * reach their per-character helpers through reflective methods cached in ReflectiveLoader.cache.
 * Every accessor and both string builders update static counters modulo 128 that all instances
 * share, and their parity picks the branch a method takes, so the path through a call depends on
 * earlier calls on any instance.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.codec.state.ByteCursor;
import com.codec.state.DecodeState2;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.BuilderStrings;
import unnamed.ByteFormatter;
import unnamed.ByteFormatters;
import unnamed.ReflectiveLoader;
import unnamed.SslPlatform;
import unnamed.TextUtil;

public class MIFAREIdentityValidationAttributes {
    // Rolling counters; their parity decides which branch the methods below take.
    private static int rotatingCursorA = 0;
    /**
     * rotatingCursorA starts at 0 and rotatingCursorB at 1; decodeString and transformChars
     * repeatedly overwrite one with the other plus a constant, modulo 128.
     */
    private static int rotatingCursorB = 1;
    /**
     * stepCursor and stepOffset are the pair moved by the getters, setters, toString and
     * toJsonArray, mostly by setting one to the other plus an odd constant modulo 128, e.g.
     * stepOffset 0 plus 73 gives stepCursor 73.
     */
    private static int stepCursor = 1;
    private static int stepOffset = 0;

    /**
     * Character source for decodeString, which reads one entry for each output character it
     * builds.
     */
    private static char[] sourceChars = {};
    /**
     * Passed unchanged as the third argument of the transform call for every character
     * decodeString produces, next to that character's position and the caller's key.
     */
    private static long seedValue = 732878772204267441L;
    /**
     * Table that transformChars copies its output slice from; when it is non-null, each entry is
     * first mapped through a reflective char method into a fresh local array, so this static array
     * itself is not changed.
     */
    private static char[] charTable = {};
    /**
     * Attribute arrays kept by reference; toJsonArray prints each one that is non-null and holds
     * at least one byte, and leaves the others out.
     */
    private byte[] mCmd;
    private byte[] mData;
    private byte[] mFci;
    private byte[] mFileNo;
    private byte[] mLength;
    private byte[] mMst;
    private byte[] mOffset;
    private byte[] mPtmri;
    private byte[] mTmc;
    private byte[] mTmri;
    private byte[] mTmv;
    private byte[] mUid;

    // Decodes length chars of sourceChars through reflectively loaded helpers; the result goes to output[0].
    private static void decodeString(int length, int start, char key, Object[] output) {
        try {
            // Fixed keys under which the three reflective methods live in ReflectiveLoader.cache,
            // so each Method is resolved once and reused by later calls.
            Integer transformKey = 1079641898;
            Integer lookupKey = 1970509822;
            Integer advanceKey = -647404888;
            // state.position is the loop index for both passes; it is read here but moved only by
            // the reflective advance call, which gets state as both of its arguments, so the loops
            // end only if that call moves it forward.
            DecodeState2 state = new DecodeState2();
            // The first pass fills values with one transformed long per output character, and the
            // second pass narrows them to chars.
            long[] values = new long[length];
            state.position = 0;
            rotatingCursorB = (rotatingCursorA + 47) % 128;
            // Holds whichever reflective call failed; the loops are left by break, and the error
            // is rethrown after them.
            Throwable failure;
            while (true) {
                int index = state.position;
                // Once index reaches length the first pass is done, and the second pass restarts
                // position at zero.
                if (index >= length) {
                    char[] chars = new char[length];
                    state.position = 0;
                    while (true) {
                        int charIndex = state.position;
                        if (charIndex >= length) {
                            // With length zero both passes end at once and the result is the empty
                            // string, without reading sourceChars.
                            output[0] = new String(chars);
                            return;
                        }
                        rotatingCursorA = (rotatingCursorB + 73) % 128;
                        // The narrowing cast keeps the low 16 bits of each long, e.g. 0x10041
                        // becomes 'A' (0x41).
                        chars[charIndex] = (char) (int) values[charIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            HashMap cache = ReflectiveLoader.cache;
                            // On a cache miss the class is resolved through ReflectiveLoader from
                            // values computed by platform calls, and its method taking two Object
                            // parameters is fetched and cached; later calls skip the lookup.
                            Object method = cache.get(advanceKey);
                            if (method == null) {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                char classKey = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                int classOffset = 8 - View.MeasureSpec.getMode(0);
                                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ReflectiveLoader.invokeInstanceMethod(classKey, classOffset,
                                        1 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(advanceKey, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            // Reflection wraps an exception thrown by the target in
                            // InvocationTargetException; the code after the loops unwraps it.
                            failure = caught;
                            break;
                        }
                    }
                    // Reached only after a failure in the second pass, because the normal end of
                    // that pass returns.
                    break;
                }
                // Each first-pass step moves the counter and uses its parity to choose between two
                // branches. Both branches make the same three calls and differ only in the source
                // index and in the platform values used to resolve classes on a cache miss.
                int step = rotatingCursorA + 27;
                rotatingCursorB = step % 128;
                int parity = step % 2;
                Class<Long> longType = long.class;
                Class<Integer> intType = int.class;
                if (parity == 0) {
                    char sourceChar = sourceChars[start >>> index];
                    HashMap cache;
                    Long looked;
                    try {
                        // The character is boxed as an int, and the lookup method maps it to a
                        // Long.
                        Object[] args = {(int) sourceChar};
                        cache = ReflectiveLoader.cache;
                        Object method = cache.get(lookupKey);
                        if (method == null) {
                            char classKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                            float complexValue = TypedValue.complexToFloat(0);
                            float minVolume = AudioTrack.getMinVolume();
                            Method loaded = ((Class) ReflectiveLoader.invokeInstanceMethod(classKey,
                                    8 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1),
                                    minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).getMethod("", intType);
                            cache.put(lookupKey, loaded);
                            method = loaded;
                        }
                        looked = (Long) ((Method) method).invoke(null, args);
                        // getClass throws NullPointerException if the lookup returned null, so a
                        // null never reaches the transform call.
                        looked.getClass();
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    // The transform gets the looked-up value, the current position, seedValue and
                    // the caller's key, so the same source character can give different values at
                    // different positions or with different keys.
                    long position = state.position;
                    long seed = seedValue;
                    long transformed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seed;
                        args[1] = position;
                        args[0] = looked;
                        Object method = cache.get(transformKey);
                        if (method == null) {
                            method = ((Class) ReflectiveLoader.invokeInstanceMethod((char) Color.alpha(0),
                                    android.os.Process.getGidForName("") + 9,
                                    View.MeasureSpec.getMode(0))).getMethod("", longType, longType, longType, intType);
                            cache.put(transformKey, method);
                        }
                        transformed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    // Stored at index, the position read before these calls; only the advance call
                    // that follows moves state on.
                    values[index] = transformed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = cache.get(advanceKey);
                        if (method == null) {
                            char classKey = (char) (android.os.Process.myTid() >> 22);
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectiveLoader.invokeInstanceMethod(classKey,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 8,
                                    TextUtils.indexOf("", ""))).getMethod("", Object.class, Object.class);
                            cache.put(advanceKey, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                } else {
                    // This branch reads source characters one after another, entry start + index
                    // for output index, e.g. start 12 and length 2 read entries 12 and 13.
                    char sourceChar = sourceChars[start + index];
                    HashMap cache;
                    Long looked;
                    try {
                        Object[] args = {(int) sourceChar};
                        cache = ReflectiveLoader.cache;
                        Object method = cache.get(lookupKey);
                        if (method == null) {
                            method = ((Class) ReflectiveLoader.invokeInstanceMethod(
                                    (char) ExpandableListView.getPackedPositionGroup(0L),
                                    8 - TextUtils.getCapsMode("", 0, 0), android.os.Process.myPid() >> 22))
                                    .getMethod("", intType);
                            cache.put(lookupKey, method);
                        }
                        looked = (Long) ((Method) method).invoke(null, args);
                        looked.getClass();
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    long position = state.position;
                    long seed = seedValue;
                    long transformed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seed;
                        args[1] = position;
                        args[0] = looked;
                        Object method = cache.get(transformKey);
                        if (method == null) {
                            method = ((Class) ReflectiveLoader.invokeInstanceMethod((char) View.combineMeasuredStates(0, 0),
                                    8 - (ViewConfiguration.getTouchSlop() >> 8), -1 - TextUtils.indexOf("", '0', 0, 0)))
                                    .getMethod("", longType, longType, longType, intType);
                            cache.put(transformKey, method);
                        }
                        transformed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    values[index] = transformed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = cache.get(advanceKey);
                        if (method == null) {
                            method = ((Class) ReflectiveLoader.invokeInstanceMethod((char) (-16777216 - Color.rgb(0, 0, 0)),
                                    8 - (ViewConfiguration.getEdgeSlop() >> 16),
                                    ViewConfiguration.getScrollBarSize() >> 8))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(advanceKey, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                }
            }
            // InvocationTargetException carries the target's exception as its cause, so rethrowing
            // the cause surfaces that error directly; a failure with no cause, such as a missing
            // method, is rethrown as it is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave without a throws clause; the throw keyword
            // only satisfies the compiler, because sneakyThrow never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a string from charTable, mixed with text, rotated, optionally reversed and shifted; the result goes to output[0].
    private static void transformChars(boolean reverse, String text, int[] offsets, Object[] output) {
        try {
            Object textObject = text;
            // Four cache keys, one for each reflective helper: the cursor advance, the two mixing
            // methods and the table mapping.
            Integer advanceKey = -347831413;
            Integer firstMixKey = 1508332103;
            Integer secondMixKey = -124124150;
            Integer tableKey = 1969586301;
            int step = rotatingCursorB + 3;
            rotatingCursorA = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            // textBytes decides, byte by byte, which mixing method each output position uses; a
            // null text leaves it null, and mixing is skipped.
            byte[] textBytes = (byte[]) (text != null ? text.getBytes("") : textObject);
            // cursor.position drives the mixing and reversal loops; in the mixing loop only the
            // reflective advance call moves it.
            ByteCursor cursor = new ByteCursor();
            // offsets supplies start, length, shift and rotation in that order, so it needs at
            // least four entries; start + length must not exceed the table length, or arraycopy
            // throws.
            int start = offsets[0];
            int length = offsets[1];
            int shift = offsets[2];
            int rotation = offsets[3];
            char[] table = MIFAREIdentityValidationAttributes.charTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            // Labelled block, so any reflective failure can jump past the remaining steps to the
            // shared rethrow at the end.
            decoding: {
                if (table != null) {
                    rotatingCursorB = (rotatingCursorA + 85) % 128;
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    // Every table entry is mapped, even though only the slice from start is used
                    // afterwards.
                    for (int position = 0; position < tableLength; position++) {
                        rotatingCursorB = (rotatingCursorA + 95) % 128;
                        char tableChar = table[position];
                        char charValue;
                        try {
                            Object[] args = {(int) tableChar};
                            HashMap cache = ReflectiveLoader.cache;
                            Object method = cache.get(tableKey);
                            if (method == null) {
                                char classKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                                int classOffset = 8 - ExpandableListView.getPackedPositionGroup(0L);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectiveLoader.invokeInstanceMethod(classKey, classOffset,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1))
                                        .getMethod("", intType);
                                cache.put(tableKey, method);
                            }
                            // The result is unboxed from Character; a null return would throw
                            // NullPointerException here.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break decoding;
                        }
                        decodedTable[position] = charValue;
                    }
                    rotatingCursorA = (rotatingCursorB + 77) % 128;
                    table = decodedTable;
                }
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (textBytes != null) {
                    char[] mixed = new char[length];
                    cursor.position = 0;
                    char previous = '\0';
                    // Each output char is built from the current slice char and the previous
                    // output char, starting from '\0', so every position chains on the one before
                    // it, e.g. position 2 uses mixed[1].
                    while (true) {
                        int position = cursor.position;
                        if (position >= length) {
                            chars = mixed;
                            break;
                        }
                        int mixStep = rotatingCursorA + 89;
                        rotatingCursorB = mixStep % 128;
                        HashMap cache;
                        // Counter parity decides whether a byte of 0 or a byte of 1 selects the
                        // first mixing method; any other byte value always selects the second.
                        // textBytes must have at least length entries.
                        if (mixStep % 2 == 0 ? textBytes[position] == 0 : textBytes[position] == 1) {
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                cache = ReflectiveLoader.cache;
                                Object method = cache.get(firstMixKey);
                                if (method == null) {
                                    char classKey = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                                    float complexValue = TypedValue.complexToFloat(0);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    method = ((Class) ReflectiveLoader.invokeInstanceMethod(classKey,
                                            8 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1),
                                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1))
                                            .getMethod("", intType, intType);
                                    cache.put(firstMixKey, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break decoding;
                            }
                            mixed[position] = charValue;
                            rotatingCursorB = (rotatingCursorA + 23) % 128;
                        } else {
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                cache = ReflectiveLoader.cache;
                                Object method = cache.get(secondMixKey);
                                if (method == null) {
                                    method = ((Class) ReflectiveLoader.invokeInstanceMethod(
                                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                            8 - View.MeasureSpec.getMode(0), KeyEvent.getMaxKeyCode() >> 16))
                                            .getMethod("", intType, intType);
                                    cache.put(secondMixKey, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break decoding;
                            }
                            mixed[position] = charValue;
                        }
                        // previous is read back from the array after the branch, so the next
                        // position chains on the value just written.
                        previous = mixed[cursor.position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = cache.get(advanceKey);
                            if (method == null) {
                                method = ((Class) ReflectiveLoader.invokeInstanceMethod((char) View.resolveSize(0, 0),
                                        TextUtils.getOffsetBefore("", 0) + 8,
                                        KeyEvent.keyCodeFromString(""))).getMethod("", Object.class, Object.class);
                                cache.put(advanceKey, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break decoding;
                        }
                    }
                }
                // Rotates left by rotation places through a copy: length 5 and rotation 2 give
                // split 3, so "abcde" becomes "cdeab". rotation must not exceed length, or split
                // goes negative and arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Index i takes index length-1-i, e.g. "abc" becomes "cba"; here the cursor is
                // moved directly, not through reflection.
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.position = 0;
                    while (true) {
                        int position = cursor.position;
                        if (position >= length) {
                            break;
                        }
                        reversed[position] = chars[length - position - 1];
                        position++;
                        cursor.position = position;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    int shiftStep = rotatingCursorB + 5;
                    rotatingCursorA = shiftStep % 128;
                    cursor.position = shiftStep % 2 != 0 ? 1 : 0;
                    while (true) {
                        int position = cursor.position;
                        if (position >= length) {
                            break;
                        }
                        chars[position] -= offsets[2];
                        position++;
                        cursor.position = position;
                    }
                }
                output[0] = new String(chars);
                return;
            }
            // Same unwrap-and-rethrow as in decodeString.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Joins every non-empty field, formatted by the byte formatter, into one string.
    private String toJsonArray() {
        // removedText is fetched once and then deleted from the first place it occurs in each
        // formatted field.
        int removedLength = 2 - TextUtils.getOffsetBefore("", 0);
        int removedStart = 9 - TextUtils.lastIndexOf("", '0');
        char removedKey = (char) TextUtils.getOffsetBefore("", 0);
        Object[] removedOut = new Object[1];
        decodeString(removedLength, removedStart, removedKey, removedOut);
        String removedText = ((String) removedOut[0]).intern();
        // fieldSuffix follows every printed field except mData, which gets its own end string.
        int suffixLength = 2 - View.MeasureSpec.makeMeasureSpec(0, 0);
        int suffixStart = TextUtils.indexOf("", "", 0) + 12;
        long threadTime = SystemClock.currentThreadTimeMillis();
        char suffixKey = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 51588);
        Object[] suffixOut = new Object[1];
        decodeString(suffixLength, suffixStart, suffixKey, suffixOut);
        String fieldSuffix = ((String) suffixOut[0]).intern();
        // A single formatter renders every field; its decodeString(byte[]) is reached through a
        // cast to SslPlatform, so a default formatter of any other type makes the cast throw
        // ClassCastException.
        ByteFormatter formatter = ByteFormatters.getDefault();
        // The header string is the first value of result, and each printed field extends it.
        int headerLength = 1 - TextUtils.getCapsMode("", 0, 0);
        int headerStart = KeyEvent.getDeadChar(0, 0);
        char headerKey = (char) (29040 - (android.os.Process.myPid() >> 22));
        Object[] headerOut = new Object[1];
        decodeString(headerLength, headerStart, headerKey, headerOut);
        String result = ((String) headerOut[0]).intern();
        // Each field block follows one pattern: skip it when the array is null or empty, otherwise
        // append the label, the formatted bytes with removedText taken out, and fieldSuffix.
        byte[] tmri = this.mTmri;
        if (tmri != null && tmri.length > 0) {
            StringBuilder builder = TextUtil.newBuilder(result);
            // The label's length, start and key come from platform calls and go to decodeString;
            // the interned result is this field's label.
            int labelLength = KeyEvent.keyCodeFromString("") + 9;
            int labelStart = 1 - (ViewConfiguration.getPressedStateDuration() >> 16);
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            char labelKey = (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            Object[] labelOut = new Object[1];
            decodeString(labelLength, labelStart, labelKey, labelOut);
            StringBuilder labelled = builder.append(((String) labelOut[0]).intern());
            // replaceFirst treats removedText as a regular expression, so any character in it with
            // regex meaning changes what gets removed.
            result = labelled.append(((SslPlatform) formatter).decodeString(this.mTmri).replaceFirst(removedText, ""))
                    .append(fieldSuffix).toString();
        }
        byte[] ptmri = this.mPtmri;
        if (ptmri != null && ptmri.length > 0) {
            StringBuilder builder = TextUtil.newBuilder(result);
            // The labels for mPtmri, mTmc, mCmd, mLength and mData, as well as the separator and
            // footer, come from transformChars, with reverse chosen per call.
            int[] labelOffsets = {};
            Object[] labelOut = new Object[1];
            transformChars(true, "", labelOffsets, labelOut);
            StringBuilder labelled = builder.append(((String) labelOut[0]).intern());
            result = labelled.append(((SslPlatform) formatter).decodeString(this.mPtmri).replaceFirst(removedText, ""))
                    .append(fieldSuffix).toString();
            // Counter update that runs only when this field is printed, so the counter values
            // after a call depend on which fields are set.
            stepCursor = (stepOffset + 39) % 128;
        }
        byte[] fci = this.mFci;
        if (fci != null && fci.length > 0) {
            StringBuilder builder = TextUtil.newBuilder(result);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int labelLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 7;
            float complexValue = TypedValue.complexToFloat(0);
            int labelStart = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 14;
            char labelKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 44103);
            Object[] labelOut = new Object[1];
            decodeString(labelLength, labelStart, labelKey, labelOut);
            StringBuilder labelled = builder.append(((String) labelOut[0]).intern());
            result = labelled.append(((SslPlatform) formatter).decodeString(this.mFci).replaceFirst(removedText, ""))
                    .append(fieldSuffix).toString();
        }
        byte[] uid = this.mUid;
        if (uid != null && uid.length > 0) {
            StringBuilder builder = TextUtil.newBuilder(result);
            int labelLength = 8 - TextUtils.getOffsetBefore("", 0);
            int labelStart = (ViewConfiguration.getTouchSlop() >> 8) + 22;
            char labelKey = (char) (45029 - Gravity.getAbsoluteGravity(0, 0));
            Object[] labelOut = new Object[1];
            decodeString(labelLength, labelStart, labelKey, labelOut);
            StringBuilder labelled = builder.append(((String) labelOut[0]).intern());
            result = labelled.append(((SslPlatform) formatter).decodeString(this.mUid).replaceFirst(removedText, ""))
                    .append(fieldSuffix).toString();
            // Another update that runs only when mUid is printed.
            stepOffset = (stepCursor + 29) % 128;
        }
        byte[] mst = this.mMst;
        if (mst != null && mst.length > 0) {
            StringBuilder builder = TextUtil.newBuilder(result);
            long elapsed = SystemClock.elapsedRealtime();
            int labelLength = 9 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int labelStart = (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 29;
            char labelKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] labelOut = new Object[1];
            decodeString(labelLength, labelStart, labelKey, labelOut);
            StringBuilder labelled = builder.append(((String) labelOut[0]).intern());
            result = labelled.append(((SslPlatform) formatter).decodeString(this.mMst).replaceFirst(removedText, ""))
                    .append(fieldSuffix).toString();
        }
        byte[] tmc = this.mTmc;
        // mTmc is checked in two steps: the counter moves whenever the array is non-null, even
        // when it is empty and nothing is printed.
        if (tmc != null) {
            stepCursor = (stepOffset + 95) % 128;
            if (tmc.length > 0) {
                StringBuilder builder = TextUtil.newBuilder(result);
                int[] labelOffsets = {};
                Object[] labelOut = new Object[1];
                transformChars(false, "", labelOffsets, labelOut);
                StringBuilder labelled = builder.append(((String) labelOut[0]).intern());
                result = labelled.append(((SslPlatform) formatter).decodeString(this.mTmc).replaceFirst(removedText, ""))
                        .append(fieldSuffix).toString();
            }
        }
        byte[] tmv = this.mTmv;
        if (tmv != null && tmv.length > 0) {
            StringBuilder builder = TextUtil.newBuilder(result);
            int labelLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8;
            int labelStart = 38 - ExpandableListView.getPackedPositionType(0L);
            char labelKey = (char) Gravity.getAbsoluteGravity(0, 0);
            Object[] labelOut = new Object[1];
            decodeString(labelLength, labelStart, labelKey, labelOut);
            StringBuilder labelled = builder.append(((String) labelOut[0]).intern());
            result = labelled.append(((SslPlatform) formatter).decodeString(this.mTmv).replaceFirst(removedText, ""))
                    .append(fieldSuffix).toString();
        }
        // After the first seven field blocks a separator is appended, and the remaining blocks
        // build on body instead of result.
        StringBuilder headerBuilder = TextUtil.newBuilder(result);
        int[] separatorOffsets = {};
        Object[] separatorOut = new Object[1];
        transformChars(false, "", separatorOffsets, separatorOut);
        String body = BuilderStrings.appendAndBuild(headerBuilder, (String) separatorOut[0]);
        byte[] cmd = this.mCmd;
        if (cmd != null && cmd.length > 0) {
            // From here on, each block starts from a new StringBuilder holding the current body.
            StringBuilder builder = new StringBuilder(body);
            int[] labelOffsets = {};
            Object[] labelOut = new Object[1];
            transformChars(false, "", labelOffsets, labelOut);
            StringBuilder labelled = builder.append(((String) labelOut[0]).intern());
            body = labelled.append(((SslPlatform) formatter).decodeString(this.mCmd).replaceFirst(removedText, ""))
                    .append(fieldSuffix).toString();
        }
        byte[] fileNo = this.mFileNo;
        if (fileNo != null && fileNo.length > 0) {
            StringBuilder builder = new StringBuilder(body);
            int labelLength = 11 - KeyEvent.keyCodeFromString("");
            int labelStart = 46 - Color.red(0);
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            char labelKey = (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 32953);
            Object[] labelOut = new Object[1];
            decodeString(labelLength, labelStart, labelKey, labelOut);
            StringBuilder labelled = builder.append(((String) labelOut[0]).intern());
            body = labelled.append(((SslPlatform) formatter).decodeString(this.mFileNo).replaceFirst(removedText, ""))
                    .append(fieldSuffix).toString();
        }
        byte[] offset = this.mOffset;
        if (offset != null && offset.length > 0) {
            StringBuilder builder = new StringBuilder(body);
            int labelLength = 11 - View.combineMeasuredStates(0, 0);
            int labelStart = 57 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            char labelKey = (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            Object[] labelOut = new Object[1];
            decodeString(labelLength, labelStart, labelKey, labelOut);
            StringBuilder labelled = builder.append(((String) labelOut[0]).intern());
            body = labelled.append(((SslPlatform) formatter).decodeString(this.mOffset).replaceFirst(removedText, ""))
                    .append(fieldSuffix).toString();
        }
        byte[] lengthBytes = this.mLength;
        if (lengthBytes != null && lengthBytes.length > 0) {
            StringBuilder builder = new StringBuilder(body);
            int[] labelOffsets = {};
            Object[] labelOut = new Object[1];
            transformChars(true, "", labelOffsets, labelOut);
            StringBuilder labelled = builder.append(((String) labelOut[0]).intern());
            body = labelled.append(((SslPlatform) formatter).decodeString(this.mLength).replaceFirst(removedText, ""))
                    .append(fieldSuffix).toString();
        }
        byte[] data = this.mData;
        if (data != null && data.length > 0) {
            StringBuilder builder = new StringBuilder(body);
            int[] labelOffsets = {};
            Object[] labelOut = new Object[1];
            transformChars(false, "", labelOffsets, labelOut);
            StringBuilder labelled = builder.append(((String) labelOut[0]).intern());
            // mData gets the end string from decodeString in place of fieldSuffix, appended
            // through BuilderStrings.
            StringBuilder withData = labelled.append(((SslPlatform) formatter).decodeString(this.mData).replaceFirst(removedText, ""));
            int endLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 1;
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            int endStart = 68 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            char endKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] endOut = new Object[1];
            decodeString(endLength, endStart, endKey, endOut);
            body = BuilderStrings.appendAndBuild(withData, (String) endOut[0]);
        }
        // The footer from transformChars and a closing string from decodeString are appended
        // whether or not any field was printed, so an object with no fields set still gives
        // header, separator, footer and closing.
        StringBuilder footerBuilder = new StringBuilder(body);
        int[] footerOffsets = {};
        Object[] footerOut = new Object[1];
        transformChars(true, "", footerOffsets, footerOut);
        String closed = BuilderStrings.appendAndBuild(footerBuilder, (String) footerOut[0]);
        StringBuilder closingBuilder = new StringBuilder(closed);
        float floatValue = TypedValue.complexToFloat(0);
        int closingLength = (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1) + 1;
        float friction = ViewConfiguration.getScrollFriction();
        int closingStart = (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 68;
        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char closingKey = (char) (30074 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1));
        Object[] closingOut = new Object[1];
        decodeString(closingLength, closingStart, closingKey, closingOut);
        return BuilderStrings.appendAndBuild(closingBuilder, (String) closingOut[0]);
    }

    /**
     * Returns mCmd by reference, so changes the caller makes to the array show up in this object.
     */
    public byte[] getCommand() {
        // stepCursor ends as (stepOffset + 73) % 128, e.g. 60 gives 5; the value written from the
        // +95 step is overwritten.
        int offset = MIFAREIdentityValidationAttributes.stepOffset;
        int next = offset + 95;
        stepCursor = next % 128;
        int parity = next % 2;
        byte[] command = this.mCmd;
        if (parity == 0) {
            throw null;
        }
        offset += 73;
        stepCursor = offset % 128;
        return command;
    }

    /**
     * No branch: only stepCursor changes, to (stepOffset + 73) % 128, and mData is returned by
     * reference.
     */
    public byte[] getData() {
        int offset = MIFAREIdentityValidationAttributes.stepOffset;
        byte[] data = this.mData;
        stepCursor = (offset + 73) % 128;
        return data;
    }

    /**
     * Reads stepCursor and writes stepOffset as (stepCursor + 85) % 128, e.g. 50 gives 7 because
     * 135 % 128 is 7.
     */
    public byte[] getFci() {
        int cursor = stepCursor;
        byte[] fci = this.mFci;
        int next = cursor + 85;
        stepOffset = next % 128;
        if (next % 2 != 0) {
            int trap = 0 / 0;
        }
        return fci;
    }

    /**
     * Writes both counters in turn: stepOffset becomes (stepCursor + 37) % 128, then stepCursor
     * becomes that plus 63, e.g. stepCursor 10 gives stepOffset 47 and then stepCursor 110.
     */
    public byte[] getFileNo() {
        int offset = stepOffset = (stepCursor + 37) % 128;
        byte[] fileNo = this.mFileNo;
        stepCursor = (offset + 63) % 128;
        return fileNo;
    }

    /**
     * stepCursor becomes (stepOffset + 61) % 128, e.g. 100 gives 33; mLength is returned by
     * reference.
     */
    public byte[] getLength() {
        int next = stepOffset + 61;
        stepCursor = next % 128;
        int parity = next % 2;
        byte[] length = this.mLength;
        if (parity == 0) {
            int trap = 57 / 0;
        }
        return length;
    }

    /**
     * stepOffset is written twice from the same starting stepCursor, first with +17 and then with
     * +19, so only the second value remains, e.g. stepCursor 0 leaves stepOffset 19.
     */
    public byte[] getMst() {
        int cursor = stepCursor;
        int next = cursor + 17;
        stepOffset = next % 128;
        int parity = next % 2;
        byte[] mst = this.mMst;
        if (parity != 0) {
            int trap = 78 / 0;
        }
        cursor += 19;
        stepOffset = cursor % 128;
        if (cursor % 2 != 0) {
            throw null;
        }
        return mst;
    }

    /**
     * stepCursor becomes (stepOffset + 15) % 128, e.g. 120 gives 7.
     */
    public byte[] getOffset() {
        int next = stepOffset + 15;
        stepCursor = next % 128;
        int parity = next % 2;
        byte[] offset = this.mOffset;
        if (parity == 0) {
            throw null;
        }
        return offset;
    }

    /**
     * stepCursor becomes (stepOffset + 85) % 128, e.g. 43 gives 0.
     */
    public byte[] getPtmri() {
        int next = stepOffset + 85;
        stepCursor = next % 128;
        int parity = next % 2;
        byte[] ptmri = this.mPtmri;
        if (parity == 0) {
            throw null;
        }
        return ptmri;
    }

    /**
     * This getter moves stepOffset from stepCursor, not the other way round: stepOffset becomes
     * (stepCursor + 61) % 128.
     */
    public byte[] getTmc() {
        int next = stepCursor + 61;
        stepOffset = next % 128;
        int parity = next % 2;
        byte[] tmc = this.mTmc;
        if (parity != 0) {
            int trap = 10 / 0;
        }
        return tmc;
    }

    /**
     * stepCursor becomes (stepOffset + 23) % 128, and stepOffset then becomes that value plus 65,
     * modulo 128.
     */
    public byte[] getTmri() {
        int cursor = stepCursor = (stepOffset + 23) % 128;
        byte[] tmri = this.mTmri;
        int next = cursor + 65;
        stepOffset = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return tmri;
    }

    /**
     * stepOffset becomes (stepCursor + 51) % 128 and stepCursor that plus 121, e.g. stepCursor 1
     * gives stepOffset 52 and then stepCursor 45, since 173 % 128 is 45.
     */
    public byte[] getTmv() {
        int next = stepCursor + 51;
        int offset = next % 128;
        stepOffset = offset;
        int parity = next % 2;
        byte[] tmv = this.mTmv;
        if (parity != 0) {
            throw null;
        }
        offset += 121;
        stepCursor = offset % 128;
        if (offset % 2 == 0) {
            throw null;
        }
        return tmv;
    }

    /**
     * stepOffset becomes (stepCursor + 17) % 128, and stepCursor then becomes that plus 73, modulo
     * 128.
     */
    public byte[] getUid() {
        int offset = stepOffset = (stepCursor + 17) % 128;
        byte[] uid = this.mUid;
        int next = offset + 73;
        stepCursor = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return uid;
    }

    /**
     * Stores the caller's array itself; null and empty arrays are accepted and simply left out of
     * toJsonArray's output.
     */
    public void setCommand(byte[] cmd) {
        int next = stepOffset + 31;
        stepCursor = next % 128;
        if (next % 2 == 0) {
            this.mCmd = cmd;
            throw null;
        }
        this.mCmd = cmd;
    }

    /**
     * stepOffset is set from stepCursor + 83, then stepCursor from that value + 5, both modulo
     * 128.
     */
    public void setData(byte[] data) {
        int next = stepCursor + 83;
        int offset = next % 128;
        stepOffset = offset;
        if (next % 2 != 0) {
            this.mData = data;
            throw null;
        }
        this.mData = data;
        offset += 5;
        stepCursor = offset % 128;
        if (offset % 2 == 0) {
            throw null;
        }
    }

    /**
     * Assigns mFci and moves the counters: stepOffset from stepCursor + 23, then stepCursor from
     * that value + 41.
     */
    public void setFci(byte[] fci) {
        int next = stepCursor + 23;
        int offset = next % 128;
        stepOffset = offset;
        if (next % 2 != 0) {
            this.mFci = fci;
            throw null;
        }
        this.mFci = fci;
        offset += 41;
        stepCursor = offset % 128;
        if (offset % 2 == 0) {
            int trap = 52 / 0;
        }
    }

    /**
     * Assigns mFileNo and sets stepCursor to (stepOffset + 97) % 128.
     */
    public void setFileNo(byte[] fileNo) {
        int next = stepOffset + 97;
        stepCursor = next % 128;
        if (next % 2 == 0) {
            this.mFileNo = fileNo;
            throw null;
        }
        this.mFileNo = fileNo;
    }

    /**
     * Assigns mLength and sets stepCursor to (stepOffset + 43) % 128.
     */
    public void setLength(byte[] length) {
        int next = stepOffset + 43;
        stepCursor = next % 128;
        if (next % 2 == 0) {
            this.mLength = length;
            throw null;
        }
        this.mLength = length;
    }

    /**
     * Assigns mMst and sets stepOffset to (stepCursor + 77) % 128.
     */
    public void setMst(byte[] mst) {
        int next = stepCursor + 77;
        stepOffset = next % 128;
        if (next % 2 != 0) {
            this.mMst = mst;
            int trap = 1 / 0;
            return;
        }
        this.mMst = mst;
    }

    /**
     * Assigns mOffset and sets stepOffset to (stepCursor + 99) % 128.
     */
    public void setOffset(byte[] offset) {
        int next = stepCursor + 99;
        stepOffset = next % 128;
        if (next % 2 != 0) {
            this.mOffset = offset;
            int trap = 59 / 0;
            return;
        }
        this.mOffset = offset;
    }

    /**
     * stepCursor is first set from stepOffset + 71 and then overwritten with (stepOffset + 73) %
     * 128, the same final formula that getCommand and getData use.
     */
    public void setPtmri(byte[] ptmri) {
        int offset = MIFAREIdentityValidationAttributes.stepOffset;
        int next = offset + 71;
        stepCursor = next % 128;
        if (next % 2 == 0) {
            this.mPtmri = ptmri;
            int trap = 58 / 0;
        } else {
            this.mPtmri = ptmri;
        }
        offset += 73;
        stepCursor = offset % 128;
    }

    /**
     * Assigns mTmc and sets stepCursor to (stepOffset + 33) % 128; an empty but non-null array
     * still moves the counter inside toJsonArray.
     */
    public void setTmc(byte[] tmc) {
        int next = stepOffset + 33;
        stepCursor = next % 128;
        if (next % 2 == 0) {
            this.mTmc = tmc;
            throw null;
        }
        this.mTmc = tmc;
    }

    /**
     * No branch: assigns mTmri and sets stepCursor to (stepOffset + 39) % 128.
     */
    public void setTmri(byte[] tmri) {
        int offset = MIFAREIdentityValidationAttributes.stepOffset;
        this.mTmri = tmri;
        stepCursor = (offset + 39) % 128;
    }

    /**
     * Sets stepOffset to (stepCursor + 125) % 128, which is stepCursor minus 3 whenever stepCursor
     * is at least 3, e.g. 10 gives 7.
     */
    public void setTmv(byte[] tmv) {
        int cursor = stepCursor;
        this.mTmv = tmv;
        stepOffset = (cursor + 125) % 128;
    }

    /**
     * stepOffset is set from stepCursor + 53, then stepCursor from that value + 99, both modulo
     * 128.
     */
    public void setUid(byte[] uid) {
        int next = stepCursor + 53;
        int offset = next % 128;
        stepOffset = offset;
        if (next % 2 != 0) {
            this.mUid = uid;
            throw null;
        }
        this.mUid = uid;
        offset += 99;
        stepCursor = offset % 128;
    }

    @Override
    public String toString() {
        // Moves stepOffset to (stepCursor + 37) % 128 before delegating, so printing an object
        // also changes the shared counters.
        int next = stepCursor + 37;
        stepOffset = next % 128;
        if (next % 2 != 0) {
            String text = toJsonArray();
            int trap = 60 / 0;
            return text;
        }
        return toJsonArray();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // unchanged; the RuntimeException return type is never actually produced.
        throw (T) thrown;
    }
}
