/*
 * Wraps an NTAG 413 DNA card behind the INTag413DNA interface by checking arguments and then
 * handing each card operation to an NTag413DNAHelper, which is built in the constructor and set to
 * the ISO command set. Bad arguments are passed to ErrorReporter2.report, and the method then
 * returns null, 0 or false instead of reaching the helper. Log tags, log messages, error texts and
 * the verification key string are rebuilt at run time by two static decoders, decodePairString and
 * decodeTableString. Both decoders depend on tables and keys that initStatics stores. Static
 * counters are advanced on every call, and their parity selects between paired branches. The
 * CacheHolder given to the constructor provides the logger, the signature verifier and the NFC
 * reader.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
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

import com.strings.decode.CharDecodeState;
import com.strings.decode.DecodeBuffer2;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.ProtocolDetails;
import com.ralvelor.nfclib.exceptions.NotSupportedException;
import com.ralvelor.nfclib.interfaces.ILogger;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.AuthParameters;
import unnamed.ByteConverter;
import unnamed.CacheHolder;
import unnamed.ErrorReporter2;
import unnamed.FlagFormatter;
import unnamed.LogWriter;
import unnamed.NdefData;
import unnamed.NfcReader;
import unnamed.PrefixedBuilder;
import unnamed.ReflectiveLoader;
import unnamed.SecureLogger;
import unnamed.SignatureVerifier;
import unnamed.StringBuilderUtils;
import unnamed.StringDecoder2;

class NTag413DNA implements INTag413DNA {
    // Counters that drive the opaque branch conditions below.
    private static int cursor;
    private static int cursorNext = 1;
    private static boolean charInputFlag;
    /**
     * Character table for decodeTableString; initStatics sets it, and each entry is mapped through
     * a reflectively loaded int-to-char method before use.
     */
    private static char[] charTableA;
    /**
     * Raw key for decodeTableString; it is converted by a reflective int-to-int method, and the
     * result is subtracted from every looked-up table character.
     */
    private static int keyInt;
    /**
     * While true, decodeTableString decodes from the byte input; initStatics sets it to true.
     */
    private static boolean decodeFlag;
    private static int stateA = 1;
    /**
     * Character table for decodePairString, mapped entry by entry through a reflective method
     * before indexing; indices are formed as row * width + column.
     */
    private static char[] charTableB;
    /**
     * Mapped through the same reflective char method as the table entries to give the table width
     * that decodePairString uses for row and column arithmetic.
     */
    private static char keyChar;
    /**
     * Decoded once in the static initializer and interned.
     */
    private static final String mPublicKey;
    /**
     * Log tag decoded once in the static initializer; it is public so other classes can share it.
     */
    public static final String TAG;
    private static int stateB;
    /**
     * Shared services: settings is the LogWriter, sourceRef provides the SignatureVerifier, and
     * storage.reader holds the NFC reader.
     */
    private final CacheHolder mCustomModules;
    /**
     * Receives every card command after the checks in this class; it is typed as a DESFireEV2
     * subtype, as getVersion shows.
     */
    private final NTag413DNAHelper mNTag413DNAHelper;

    static {
        // Has to run before the first decode, because decodePairString reads charTableB and
        // keyChar, which initStatics assigns.
        initStatics();
        byte publicKeyKey = (byte) (TextUtils.lastIndexOf("", '0') + 99);
        int publicKeyLength = 114 - TextUtils.indexOf("", "", 0, 0);
        Object[] publicKeyOut = new Object[1];
        // decodePairString returns its string through out[0] because the method itself is void.
        decodePairString(publicKeyKey, publicKeyLength, "",
                publicKeyOut);
        mPublicKey = ((String) publicKeyOut[0]).intern();
        byte tagKey = (byte) (110 - (android.os.Process.myTid() >> 22));
        float maxVolume = AudioTrack.getMaxVolume();
        int tagLength = 11 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] tagOut = new Object[1];
        decodePairString(tagKey, tagLength, "", tagOut);
        TAG = ((String) tagOut[0]).intern();
        int next = stateA + 5;
        stateB = next % 128;
        if (next % 2 != 0) {
            int trap = 35 / 0;
        }
    }

    /**
     * Stores the module bundle and builds the helper from it. The helper is set to the ISO command
     * set and tagged with CardType.F before any card call is made.
     */
    public NTag413DNA(CacheHolder moduleBundle) {
        mCustomModules = moduleBundle;
        mNTag413DNAHelper = new NTag413DNAHelper(mCustomModules);
        mNTag413DNAHelper.setCommandSet(IDESFireEV1.CommandSet.ISO);
        mNTag413DNAHelper.mType = CardType.F;
    }

    // Decodes a string by reversed lookup in a reflectively transformed character table.
    private static void decodeTableString(int offset, String charInput, int[] intInput, String byteInput, Object[] out) {
        // Reflective failures are captured in error and rethrown after the labelled block,
        // unwrapped to their cause when one exists.
        try {
            Object bytes = byteInput;
            Integer keyMethodId = 1970867314;
            Integer charMethodId = 1970807732;
            Integer advanceMethodId = 1470828722;
            // Only a non-null byte string is converted to bytes; a null one stays null and is cast
            // to a null byte[].
            if (byteInput != null) {
                cursor = (cursorNext + 37) % 128;
                bytes = byteInput.getBytes("");
                cursor = (cursorNext + 51) % 128;
            }
            byte[] byteChars = (byte[]) bytes;
            // A null charInput stays null; the char path reads it only when decodeFlag is false.
            char[] chars = (char[]) (charInput != null ? charInput.toCharArray() : charInput);
            CharDecodeState state = new CharDecodeState();
            char[] table = charTableA;
            Class<Integer> intType = int.class;
            Throwable error;
            decoding: {
                // A null table skips the mapping step, and the raw table is then indexed directly.
                if (table != null) {
                    cursor = (cursorNext + 27) % 128;
                    int tableLength = table.length;
                    char[] converted = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char tableChar = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) tableChar};
                            HashMap cache = ReflectiveLoader.cache;
                            // ReflectiveLoader.cache is keyed by an integer id, so the class load
                            // and getMethod run only on the first miss, and later calls reuse the
                            // stored Method.
                            Object method = cache.get(charMethodId);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                char classKey = (char) (packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1);
                                int classLength = 8 - Color.argb(0, 0, 0, 0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectiveLoader.loadClass(classKey, classLength,
                                        1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                        .getMethod("", intType);
                                cache.put(charMethodId, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                        converted[index] = charValue;
                    }
                    table = converted;
                }
                // The static key is passed through a reflective int method; keyValue is subtracted
                // from every decoded character below.
                int key = keyInt;
                int keyValue;
                try {
                    Object[] args = {key};
                    HashMap cache = ReflectiveLoader.cache;
                    Object method = cache.get(keyMethodId);
                    if (method == null) {
                        char classKey = (char) View.resolveSize(0, 0);
                        int classLength = TextUtils.indexOf("", '0', 0, 0) + 9;
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectiveLoader.loadClass(classKey, classLength,
                                1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                .getMethod("", intType);
                        cache.put(keyMethodId, method);
                    }
                    // Any exception from invoke is stored in error, and the labelled break skips
                    // all decoding so it can be rethrown.
                    keyValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decoding;
                }
                // The input is read back to front: for an input of length 3, output 0 uses byte 2,
                // output 1 uses byte 1 and output 2 uses byte 0.
                if (decodeFlag) {
                    char[] decoded = new char[state.length = byteChars.length];
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        int last = state.length;
                        if (index >= last) {
                            break;
                        }
                        last--;
                        // The byte plus offset indexes the mapped table. A negative byte or an
                        // offset that leaves the table range throws
                        // ArrayIndexOutOfBoundsException.
                        decoded[index] = (char) (table[byteChars[last - index] + offset] - keyValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            HashMap cache = ReflectiveLoader.cache;
                            Object method = cache.get(advanceMethodId);
                            if (method == null) {
                                method = ((Class) ReflectiveLoader.loadClass((char) (-1 - android.os.Process.getGidForName("")),
                                        TextUtils.lastIndexOf("", '0', 0) + 9, MotionEvent.axisFromString("") + 1))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(advanceMethodId, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                        cursorNext = (cursor + 51) % 128;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Same reversed scan over char input, except that offset is subtracted from the
                // character before the table lookup.
                if (charInputFlag) {
                    char[] decoded = new char[state.length = chars.length];
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        int last = state.length;
                        if (index >= last) {
                            out[0] = new String(decoded);
                            return;
                        }
                        cursorNext = (cursor + 81) % 128;
                        last--;
                        decoded[index] = (char) (table[chars[last - index] - offset] - keyValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            HashMap cache = ReflectiveLoader.cache;
                            Object method = cache.get(advanceMethodId);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectiveLoader.loadClass((char) (packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1),
                                        8 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                        ViewConfiguration.getKeyRepeatTimeout() >> 16))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(advanceMethodId, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                    }
                }
                // Fallback path over intInput. Here the loop advances state.index itself instead
                // of calling the reflective method.
                char[] decoded = new char[state.length = intInput.length];
                state.index = 0;
                while (true) {
                    int index = state.index;
                    int last = state.length;
                    if (index >= last) {
                        break;
                    }
                    last--;
                    decoded[index] = (char) (table[intInput[last - index] - offset] - keyValue);
                    index++;
                    state.index = index;
                }
                out[0] = new String(decoded);
                return;
            }
            // InvocationTargetException carries the real failure as its cause, so the cause is
            // thrown when present; otherwise the reflective error itself is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables pass out of a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes message at level a through the settings LogWriter, under a tag decoded on each call.
     * Counter parity picks one of two key and length pairs for the tag.
     */
    private void addDebugLog(String message) {
        int next = stateA + 25;
        stateB = next % 128;
        int branch = next % 2;
        CacheHolder mCustomModules = this.mCustomModules;
        LogWriter logger;
        ILogger.LogLevel level;
        Object tag;
        if (branch != 0) {
            logger = mCustomModules.settings;
            level = ILogger.LogLevel.a;
            byte key = (byte) (TextUtils.getTrimmedLength("") + 19);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int length = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 88;
            Object[] out = new Object[1];
            decodePairString(key, length, "", out);
            tag = out[0];
        } else {
            logger = mCustomModules.settings;
            level = ILogger.LogLevel.a;
            byte key = (byte) (110 - TextUtils.getTrimmedLength(""));
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int length = 10 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            Object[] out = new Object[1];
            decodePairString(key, length, "", out);
            tag = out[0];
        }
        // The decoded tag is interned so that repeated calls share one String instance.
        logger.log(level, ((String) tag).intern(), message);
        int after = stateB + 81;
        stateA = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    /**
     * Sets both decoders' tables and keys and turns on both decode flags. The static initializer
     * calls it first, and calling it again resets the same values.
     */
    public static void initStatics() {
        charTableA = new char[]{};
        keyInt = -1331297463;
        charInputFlag = true;
        decodeFlag = true;
        charTableB = new char[]{};
        keyChar = '\u2fbf';
    }

    // Decodes a string pair by pair through a keyed character table.
    private static void decodePairString(byte key, int length, String encoded, Object[] out) {
        // Decoding runs in four steps: map the table, derive the width from keyChar, resolve the
        // characters in pairs, then XOR every character with one constant.
        try {
            Integer sameColumnMethodId = -1703976148;
            Integer lookupMethodId = 1553005573;
            Integer charMethodId = 1970897105;
            Object chars;
            if (encoded != null) {
                cursorNext = (cursor + 77) % 128;
                chars = encoded.toCharArray();
            } else {
                chars = encoded;
            }
            // A null encoded string stays null, and any later index into it then throws
            // NullPointerException.
            char[] encodedChars = (char[]) chars;
            DecodeBuffer2 buffer = new DecodeBuffer2();
            char[] table = NTag413DNA.charTableB;
            Class<Integer> intType = int.class;
            Throwable error;
            decoding: {
                // Each table entry is replaced by the result of the reflective char method, so the
                // pair lookups index the mapped table.
                if (table != null) {
                    int tableLength = table.length;
                    char[] converted = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char tableChar = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) tableChar};
                            HashMap cache = ReflectiveLoader.cache;
                            Object method = cache.get(charMethodId);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                Method loaded = ((Class) ReflectiveLoader.loadClass((char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                        ExpandableListView.getPackedPositionGroup(0L) + 8,
                                        ViewConfiguration.getFadingEdgeLength() >> 16)).getMethod("", intType);
                                cache.put(charMethodId, loaded);
                                method = loaded;
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                        converted[index] = charValue;
                    }
                    table = converted;
                }
                // The width lookup reuses the cache entry under charMethodId, so the Method loaded
                // for the table mapping also converts keyChar.
                char keyCharValue = NTag413DNA.keyChar;
                char width;
                try {
                    Object[] args = {(int) keyCharValue};
                    HashMap cache = ReflectiveLoader.cache;
                    Object method = cache.get(charMethodId);
                    if (method == null) {
                        char classKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectiveLoader.loadClass(classKey, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 7,
                                ViewConfiguration.getKeyRepeatDelay() >> 16)).getMethod("", intType);
                        cache.put(charMethodId, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decoding;
                }
                // For an odd length, the last character has no partner and is only shifted down by
                // key. For length 7, index 6 becomes encoded[6] - key, and the pairs start at 0, 2
                // and 4.
                char[] decoded = new char[length];
                int pairEnd;
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    decoded[pairEnd] = (char) (encodedChars[pairEnd] - key);
                } else {
                    pairEnd = length;
                }
                // Lengths 0 and 1 skip the pair loop, so only the odd-character step and the XOR
                // apply.
                if (pairEnd > 1) {
                    buffer.position = 0;
                    while (true) {
                        int position = buffer.position;
                        if (position >= pairEnd) {
                            break;
                        }
                        int counter = (cursor + 71) % 128;
                        cursorNext = counter;
                        char first = encodedChars[position];
                        buffer.firstChar = first;
                        int nextPosition = position + 1;
                        char second = encodedChars[nextPosition];
                        buffer.secondChar = second;
                        // Two equal characters in a pair are not looked up in the table but
                        // decoded by arithmetic with key.
                        if (first == second) {
                            counter += 93;
                            cursor = counter % 128;
                            if (counter % 2 != 0) {
                                decoded[position] = (char) (first + key);
                                decoded[position >> 1] = (char) (second * key);
                            } else {
                                // Each character of a repeated pair loses key on its own.
                                decoded[position] = (char) (first - key);
                                decoded[nextPosition] = (char) (second - key);
                            }
                        } else {
                            HashMap cache;
                            int firstLookup;
                            try {
                                Object[] args = new Object[13];
                                args[12] = buffer;
                                args[11] = (int) width;
                                args[10] = buffer;
                                args[9] = buffer;
                                args[8] = (int) width;
                                args[7] = buffer;
                                args[6] = buffer;
                                args[5] = (int) width;
                                args[4] = buffer;
                                args[3] = buffer;
                                args[2] = (int) width;
                                args[1] = buffer;
                                args[0] = buffer;
                                cache = ReflectiveLoader.cache;
                                Object method = cache.get(lookupMethodId);
                                if (method == null) {
                                    char classKey = (char) Color.green(0);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) ReflectiveLoader.loadClass(classKey,
                                            8
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                            android.os.Process.getThreadPriority(0) + 20 >> 6))
                                            .getMethod("", Object.class, Object.class, intType, Object.class, Object.class,
                                            intType, Object.class, Object.class, intType, Object.class, Object.class, intType,
                                            Object.class);
                                    cache.put(lookupMethodId, method);
                                }
                                // The 13-argument reflective call fills the buffer's row and
                                // column fields for both characters, with width as the row length.
                                // Its return value is compared with secondColumn to detect a
                                // shared column.
                                firstLookup = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            // Same column: a second reflective call supplies the first output
                            // index, and the second output uses secondRow * width + secondColumn.
                            int secondColumn = buffer.secondColumn;
                            if (firstLookup == secondColumn) {
                                int sameColumnIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = buffer;
                                    args[9] = (int) width;
                                    args[8] = buffer;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = buffer;
                                    args[4] = buffer;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = buffer;
                                    args[0] = buffer;
                                    Object method = cache.get(sameColumnMethodId);
                                    if (method == null) {
                                        char classKey = (char) Color.green(0);
                                        int classLength = 7 - ImageFormat.getBitsPerPixel(0);
                                        float pointLength = PointF.length(0.0F, 0.0F);
                                        method = ((Class) ReflectiveLoader.loadClass(classKey, classLength,
                                                pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1))
                                                .getMethod("", Object.class, Object.class, intType, intType, Object.class,
                                                Object.class, intType, intType, Object.class, intType, Object.class);
                                        cache.put(sameColumnMethodId, method);
                                    }
                                    sameColumnIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decoding;
                                }
                                int secondIndex = buffer.secondRow * width + buffer.secondColumn;
                                position = buffer.position;
                                decoded[position] = table[sameColumnIndex];
                                decoded[position + 1] = table[secondIndex];
                            } else {
                                int firstRow = buffer.firstRow;
                                int secondRow = buffer.secondRow;
                                // Same row: both columns are moved by ByteConverter.wrapIndex with
                                // a step of 1 and the width, and the moved columns are written
                                // back into the buffer.
                                if (firstRow == secondRow) {
                                    cursor = (cursorNext + 101) % 128;
                                    int shiftedFirst = buffer.firstColumn = ByteConverter.wrapIndex(buffer.firstColumn, width, 1, width);
                                    int shiftedSecond = buffer.secondColumn = ByteConverter.wrapIndex(secondColumn, width, 1, width);
                                    position = buffer.position;
                                    decoded[position] = table[firstRow * width + shiftedFirst];
                                    decoded[position + 1] = table[secondRow * width + shiftedSecond];
                                } else {
                                    // Otherwise the columns are swapped. With width 5, first at
                                    // row 1 column 3 and second at row 2 column 0, the outputs are
                                    // table[1*5+0] = table[5] and table[2*5+3] = table[13].
                                    int secondIndex = secondRow * width + buffer.firstColumn;
                                    position = buffer.position;
                                    decoded[position] = table[firstRow * width + secondColumn];
                                    decoded[position + 1] = table[secondIndex];
                                }
                            }
                        }
                        position += 2;
                        buffer.position = position;
                    }
                }
                // The XOR covers every position, including an odd trailing character, after all
                // the pair work is done.
                for (int index = 0; index < length; index++) {
                    cursorNext = (cursor + 37) % 128;
                    decoded[index] ^= 0x359a;
                }
                out[0] = new String(decoded);
                return;
            }
            // Failures from reflective calls are unwrapped and rethrown here in the same way as in
            // decodeTableString.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Debug log at level a through the settings LogWriter, under a decoded tag whose key and
     * length depend on counter parity. The originality checks use it to report their progress.
     */
    private void logDebug(String message) {
        int next = stateB + 83;
        stateA = next % 128;
        int branch = next % 2;
        CacheHolder mCustomModules = this.mCustomModules;
        LogWriter logger;
        ILogger.LogLevel level;
        Object tag;
        if (branch == 0) {
            logger = mCustomModules.settings;
            level = ILogger.LogLevel.a;
            byte key = (byte) (22 % (ViewConfiguration.getFadingEdgeLength() - 48));
            int length = (ViewConfiguration.getMinimumFlingVelocity() - 50) * 70;
            Object[] out = new Object[1];
            decodePairString(key, length, "", out);
            tag = out[0];
        } else {
            logger = mCustomModules.settings;
            level = ILogger.LogLevel.a;
            byte key = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 110);
            int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10;
            Object[] out = new Object[1];
            decodePairString(key, length, "", out);
            tag = out[0];
        }
        logger.log(level, ((String) tag).intern(), message);
        stateA = (stateB + 109) % 128;
    }

    /**
     * Checks authParams for null before the key range, so a call failing both checks reports only
     * the null error. Accepted key numbers are 0 to 2 inclusive; keyData goes unchanged to the
     * helper's EV2 first authentication.
     */
    @Override
    public void authenticateFirst(int keyNo, AuthParameters authParams, byte[] keyData) {
        stateB = (stateA + 67) % 128;
        if (authParams == null) {
            byte key = (byte) (40 - ExpandableListView.getPackedPositionGroup(0L));
            int length = View.MeasureSpec.getMode(0) + 18;
            Object[] out = new Object[1];
            decodePairString(key, length, "", out);
            ErrorReporter2.report(((String) out[0]).intern());
            return;
        }
        if (keyNo < 0 || keyNo > 2) {
            byte key = (byte) (55 - View.MeasureSpec.getSize(0));
            int length = (ViewConfiguration.getTapTimeout() >> 16) + 60;
            Object[] out = new Object[1];
            decodePairString(key, length, "", out);
            ErrorReporter2.report(((String) out[0]).intern());
            return;
        }
        mNTag413DNAHelper.authenticateEV2First(keyNo, authParams, keyData);
        int next = stateA + 39;
        stateB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Non-first EV2 authentication with the same checks as authenticateFirst: authParams must be
     * non-null and keyNo must be 0 to 2. Both failures are reported and return without sending
     * anything to the card.
     */
    @Override
    public void authenticateNonFirst(int keyNo, AuthParameters authParams) {
        int next = stateA + 109;
        stateB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        if (authParams == null) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            byte key = (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 39);
            int length = 18 - (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] out = new Object[1];
            decodePairString(key, length, "", out);
            ErrorReporter2.report(((String) out[0]).intern());
            return;
        }
        if (keyNo < 0 || keyNo > 2) {
            byte key = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 55);
            int length = Drawable.resolveOpacity(0, 0) + 60;
            Object[] out = new Object[1];
            decodePairString(key, length, "", out);
            ErrorReporter2.report(((String) out[0]).intern());
            return;
        }
        mNTag413DNAHelper.authenticateEV2NonFirst(keyNo, authParams);
        stateB = (stateA + 77) % 128;
    }

    /**
     * Passes the file id, offset and data to the helper's updateBinary without checking them.
     */
    @Override
    public void updateBinary(byte[] fileId, int offset, byte[] data) {
        int next = stateA + 83;
        stateB = next % 128;
        int branch = next % 2;
        NTag413DNAHelper mNTag413DNAHelper = this.mNTag413DNAHelper;
        if (branch != 0) {
            mNTag413DNAHelper.updateBinary(fileId, offset, data);
            throw null;
        }
        mNTag413DNAHelper.updateBinary(fileId, offset, data);
    }

    /**
     * Reads length bytes at offset from the file named by fileId through the helper and returns
     * the helper's array.
     */
    @Override
    public byte[] readBinary(byte[] fileId, int offset, int length) {
        int next = stateA + 115;
        stateB = next % 128;
        int branch = next % 2;
        byte[] data = mNTag413DNAHelper.readBinary(fileId, offset, length);
        if (branch != 0) {
            int trap = 24 / 0;
        }
        return data;
    }

    /**
     * Checks a signature supplied by the caller against the signature read from the card, using a
     * decoded key string. It returns false, with a log entry, when the input is null or empty or
     * when the card returns no signature.
     */
    @Override
    public boolean doAsymmetricOriginalityCheck(byte[] vASignature) {
        StringBuilder builder = new StringBuilder();
        int prefixOffset = ExpandableListView.getPackedPositionChild(0L) + 128;
        Object[] prefixOut = new Object[1];
        decodeTableString(prefixOffset, null, null,
                "",
                prefixOut);
        // The incoming signature bytes are logged after a decoded prefix before any validation
        // takes place.
        logDebug(StringDecoder2.appendBytes((PrefixedBuilder) StringBuilderUtils.appendPrefix(builder, (String) prefixOut[0]), vASignature, builder));
        // Null and empty inputs are handled alike: a debug line, an error report, then false.
        if (vASignature == null || vASignature.length == 0) {
            byte key = (byte) (TextUtils.indexOf("", "", 0) + 8);
            int length = KeyEvent.keyCodeFromString("") + 15;
            Object[] out = new Object[1];
            decodePairString(key, length, "", out);
            logDebug(((String) out[0]).intern());
            int errorOffset = 126 - ImageFormat.getBitsPerPixel(0);
            Object[] errorOut = new Object[1];
            decodeTableString(errorOffset, null, null,
                    "",
                    errorOut);
            ErrorReporter2.report(((String) errorOut[0]).intern());
            return false;
        }
        // Both null and a zero-length array from readSignature fall through to the not-found log
        // below.
        byte[] signature = readSignature();
        if (signature != null) {
            stateA = (stateB + 119) % 128;
            if (signature.length != 0) {
                SignatureVerifier verifier = mCustomModules.sourceRef.getSignatureVerifier();
                byte key = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 98);
                int length = Drawable.resolveOpacity(0, 0) + 114;
                Object[] keyOut = new Object[1];
                decodePairString(key, length, "",
                        keyOut);
                // verifyKey receives the decoded key string, the card's signature and the caller's
                // bytes, in that order, and its result is returned as it is.
                boolean verified = verifier.verifyKey(((String) keyOut[0]).intern(), signature, vASignature);
                StringBuilder resultBuilder = new StringBuilder();
                int resultOffset = View.resolveSizeAndState(0, 0, 0) + 127;
                Object[] resultOut = new Object[1];
                decodeTableString(resultOffset, null, null,
                        "",
                        resultOut);
                // The verification result is logged as a flag appended to a decoded label before
                // it is returned.
                logDebug(FlagFormatter.appendFlag((String) resultOut[0], resultBuilder, verified));
                stateA = (stateB + 117) % 128;
                return verified;
            }
        }
        // Reached only when the card gave no usable signature.
        int missingOffset = 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] missingOut = new Object[1];
        decodeTableString(missingOffset, null, null,
                "",
                missingOut);
        logDebug(((String) missingOut[0]).intern());
        return false;
    }

    /**
     * Verifies the card's signature over its UID with a decoded key string through the module
     * bundle's SignatureVerifier.
     */
    @Override
    public boolean doOriginalityCheck() {
        stateB = (stateA + 33) % 128;
        byte[] uid = getUID();
        // Without a UID, the UID bytes are taken from the version data.
        if (uid != null) {
            stateB = (stateA + 109) % 128;
            if (uid.length == 0) {
                // Arrays.copyOfRange with 14 and 21 takes seven bytes, indices 14 through 20. A
                // version array shorter than 21 bytes is padded with zeros, and one shorter than
                // 14 bytes makes the copy throw.
                uid = Arrays.copyOfRange(getVersion(), 14, 21);
            }
        } else {
            uid = Arrays.copyOfRange(getVersion(), 14, 21);
        }
        SignatureVerifier verifier = mCustomModules.sourceRef.getSignatureVerifier();
        byte key = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 98);
        int length = (byte) KeyEvent.getModifierMetaStateMask() + 115;
        Object[] out = new Object[1];
        decodePairString(key, length, "",
                out);
        // readSignature is called here with no null check; its result goes straight to verifyKey
        // together with the chosen UID bytes.
        boolean verified = verifier.verifyKey(((String) out[0]).intern(), readSignature(), uid);
        stateB = (stateA + 105) % 128;
        return verified;
    }

    /**
     * Collects details from three sources: type and delivery type from this class, UID, ATQA, SAK,
     * historical bytes and maximum transceive length from the reader's protocol details, and
     * vendor and version bytes from GetVersion.
     */
    @Override
    public CardDetails getCardDetails() {
        byte[] version = getVersion();
        CardDetails details = new CardDetails();
        details.cardName = getType().toString();
        details.deliveryType = getDeliveryType();
        NfcReader reader = getReader();
        // Protocol fields are copied only when both the reader and its ProtocolDetails are
        // present; otherwise they keep CardDetails' defaults.
        if (reader != null) {
            ProtocolDetails config = reader.getProtocolDetails();
            if (config != null) {
                int next = stateA + 111;
                stateB = next % 128;
                if (next % 2 != 0) {
                    details.uid = config.uid;
                    details.atqa = config.atqa;
                    details.historicalBytes = config.historicalBytes;
                    details.sak = config.sak;
                    details.maxTranscieveLength = config.maxTransceiveLength;
                    throw null;
                }
                details.uid = config.uid;
                details.atqa = config.atqa;
                details.historicalBytes = config.historicalBytes;
                details.sak = config.sak;
                details.maxTranscieveLength = config.maxTransceiveLength;
            }
        }
        // Reads bytes 0, 3, 4 and 5 of the version, so any non-null version must be at least 6
        // bytes long.
        if (version != null) {
            details.vendorID = version[0];
            details.majorVersion = version[3];
            details.minorVersion = version[4];
            // Only when version byte 5 equals 15 is totalMemory set to 160; any other value keeps
            // the CardDetails default.
            if (version[5] == 15) {
                stateA = (stateB + 123) % 128;
                details.totalMemory = 160;
            }
        }
        return details;
    }

    /**
     * Returns a delivery-type string decoded with decodeTableString, using one of two offsets
     * chosen by counter parity.
     */
    @Override
    public String getDeliveryType() {
        int next = stateB + 85;
        stateA = next % 128;
        Object deliveryType;
        if (next % 2 == 0) {
            int offset = 115 >>> TextUtils.indexOf("", "", 0, 0);
            Object[] out = new Object[1];
            decodeTableString(offset, null, null,
                    "",
                    out);
            deliveryType = out[0];
        } else {
            int offset = 127 - TextUtils.indexOf("", "", 0, 0);
            Object[] out = new Object[1];
            decodeTableString(offset, null, null,
                    "",
                    out);
            deliveryType = out[0];
        }
        return ((String) deliveryType).intern();
    }

    /**
     * File 1 goes straight to the helper. Any other number must match one more accepted file
     * number, or it is reported as an error and null is returned.
     */
    @Override
    public NTag413DNAFileSettings getFileSettings(int fileNo) {
        if (fileNo != 1) {
            int next = stateB + 87;
            stateA = next % 128;
            if (next % 2 == 0 ? fileNo != 4 : fileNo != 2) {
                int offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 127;
                Object[] out = new Object[1];
                decodeTableString(offset, null, null,
                        "",
                        out);
                ErrorReporter2.report(((String) out[0]).intern());
                return null;
            }
        }
        NTag413DNAFileSettings fileSettings = mNTag413DNAHelper.getFileSettingsForNtag413DNA(fileNo);
        int next = stateA + 51;
        stateB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return fileSettings;
    }

    /**
     * Key numbers 0 to 2 are read from the card through the helper. Negative or larger numbers are
     * reported as errors and give 0, which the caller cannot tell apart from a real key version of
     * 0.
     */
    @Override
    public byte getKeyVersion(int keyNo) {
        if (keyNo >= 0) {
            int next = stateB + 53;
            stateA = next % 128;
            if (next % 2 == 0 ? keyNo <= 2 : keyNo <= 2) {
                byte keyVersion = mNTag413DNAHelper.getKeyVersionFor((byte) keyNo);
                int after = stateA + 47;
                stateB = after % 128;
                if (after % 2 != 0) {
                    int trap = 25 / 0;
                }
                return keyVersion;
            }
        }
        int offset = View.resolveSize(0, 0) + 127;
        Object[] out = new Object[1];
        decodeTableString(offset, null, null,
                "",
                out);
        ErrorReporter2.report(((String) out[0]).intern());
        return 0;
    }

    /**
     * Throws NotSupportedException with a decoded message every time, without reaching the card.
     */
    @Override
    public byte[] getManufacturerUID() {
        byte key = (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 33);
        int length = TextUtils.indexOf("", "") + 67;
        Object[] out = new Object[1];
        decodePairString(key, length, "",
                out);
        String message = ((String) out[0]).intern();
        throw new NotSupportedException(message);
    }

    /**
     * Returns the helper's NFC counter for file 1 or 2. Any other file number is reported as an
     * error and yields 0.
     */
    @Override
    public int getNFCCounters(int fileNo) {
        if (fileNo != 1) {
            stateB = (stateA + 99) % 128;
            if (fileNo != 2) {
                int offset = TextUtils.indexOf("", '0', 0) + 128;
                Object[] out = new Object[1];
                decodeTableString(offset, null, null,
                        "",
                        out);
                ErrorReporter2.report(((String) out[0]).intern());
                return 0;
            }
        }
        int nfcCounter = mNTag413DNAHelper.getNFCCounter(fileNo);
        stateB = (stateA + 109) % 128;
        return nfcCounter;
    }

    /**
     * Returns the NFC reader held in the module bundle's storage, cast to NfcReader;
     * getCardDetails uses it to obtain protocol details.
     */
    @Override
    public NfcReader getReader() {
        int current = NTag413DNA.stateA;
        int next = current + 49;
        stateB = next % 128;
        int branch = next % 2;
        CacheHolder mCustomModules = this.mCustomModules;
        if (branch != 0) {
            Object reader = mCustomModules.storage.reader;
            throw null;
        }
        NfcReader reader = (NfcReader) mCustomModules.storage.reader;
        current += 63;
        stateB = current % 128;
        return reader;
    }

    @Override
    public int getTotalMemory() {
        int next = stateB + 13;
        int counter = next % 128;
        stateA = counter;
        int totalMemory = next % 2 == 0 ? 1851 : 160;
        counter += 99;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            int trap = 95 / 0;
        }
        return totalMemory;
    }

    /**
     * Reports CardType.F, the same type the constructor assigns to the helper.
     */
    @Override
    public CardType getType() {
        int next = stateB + 25;
        stateA = next % 128;
        if (next % 2 == 0) {
            CardType type = CardType.F;
            int trap = 83 / 0;
            return type;
        }
        return CardType.F;
    }

    /**
     * Returns the UID array from the helper. doOriginalityCheck falls back to version bytes when
     * it is null or empty.
     */
    @Override
    public byte[] getUID() {
        stateB = (stateA + 111) % 128;
        byte[] uid = mNTag413DNAHelper.getUID();
        int next = stateA + 13;
        stateB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return uid;
    }

    /**
     * Returns the helper's GetVersion response; getCardDetails and doOriginalityCheck index into
     * it directly.
     */
    @Override
    public byte[] getVersion() {
        int next = stateB + 3;
        stateA = next % 128;
        int branch = next % 2;
        DESFireEV2 mNTag413DNAHelper = this.mNTag413DNAHelper;
        if (branch == 0) {
            mNTag413DNAHelper.getVersion();
            throw null;
        }
        byte[] version = mNTag413DNAHelper.getVersion();
        int after = stateA + 85;
        stateB = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return version;
    }

    /**
     * Returns the helper's isNXP result unchanged.
     */
    @Override
    public boolean isNXP() {
        stateB = (stateA + 85) % 128;
        boolean nxp = mNTag413DNAHelper.isNXP();
        int next = stateB + 17;
        stateA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return nxp;
    }

    /**
     * Logs a fixed decoded message under a decoded tag, then reads through the helper using the
     * given communication mode and readLength.
     */
    @Override
    public byte[] readData(int fileNo, int offset, int length, CommunicationMode communicationMode, int readLength) {
        stateB = (stateA + 43) % 128;
        LogWriter logger = mCustomModules.settings;
        ILogger.LogLevel level = ILogger.LogLevel.a;
        byte tagKey = (byte) (110 - (ViewConfiguration.getLongPressTimeout() >> 16));
        int tagLength = ExpandableListView.getPackedPositionType(0L) + 10;
        Object[] tagOut = new Object[1];
        decodePairString(tagKey, tagLength, "", tagOut);
        String tag = ((String) tagOut[0]).intern();
        byte messageKey = (byte) (15 - Drawable.resolveOpacity(0, 0));
        int messageLength = Gravity.getAbsoluteGravity(0, 0) + 25;
        Object[] messageOut = new Object[1];
        decodePairString(messageKey, messageLength, "", messageOut);
        logger.log(level, tag, ((String) messageOut[0]).intern());
        byte[] data = mNTag413DNAHelper.readData(fileNo, offset, length, communicationMode, readLength);
        int next = stateB + 85;
        stateA = next % 128;
        if (next % 2 == 0) {
            int trap = 33 / 0;
        }
        return data;
    }

    /**
     * Reads the card's NDEF data through the helper.
     */
    @Override
    public NdefData readNDEF() {
        int next = stateA + 7;
        stateB = next % 128;
        int branch = next % 2;
        NTag413DNAHelper mNTag413DNAHelper = this.mNTag413DNAHelper;
        NdefData ndefData;
        if (branch != 0) {
            ndefData = mNTag413DNAHelper.readNDEF();
            int trap = 81 / 0;
        } else {
            ndefData = mNTag413DNAHelper.readNDEF();
        }
        int after = stateA + 31;
        stateB = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return ndefData;
    }

    /**
     * Passes through the helper's signature read; both originality checks call this.
     */
    @Override
    public byte[] readSignature() {
        stateB = (stateA + 125) % 128;
        byte[] signature = mNTag413DNAHelper.readSignature();
        stateA = (stateB + 67) % 128;
        return signature;
    }

    /**
     * Selects by selectionType and identifier. The helper always receives false as its flag,
     * whatever value the caller passes.
     */
    @Override
    public void select(byte selectionType, boolean flag, byte[] identifier) {
        int next = stateA + 17;
        stateB = next % 128;
        int branch = next % 2;
        mNTag413DNAHelper.select(selectionType, false, identifier);
        stateB = (stateA + 3) % 128;
    }

    /**
     * Sends the configuration settings object to the helper without any checks in this class.
     */
    @Override
    public void setConfiguration(NTAG413DNAConfigurationSettings nTAG413DNAConfigurationSettings) {
        int next = stateA + 69;
        stateB = next % 128;
        int branch = next % 2;
        NTag413DNAHelper mNTag413DNAHelper = this.mNTag413DNAHelper;
        if (branch != 0) {
            mNTag413DNAHelper.setConfiguration(nTAG413DNAConfigurationSettings);
            throw null;
        }
        mNTag413DNAHelper.setConfiguration(nTAG413DNAConfigurationSettings);
    }

    /**
     * Only files 1 and 2 are accepted, and a null settings object is rejected. For file 1,
     * settings that enable secure dynamic messaging are refused. Each rejection is reported and
     * nothing is sent to the card.
     */
    @Override
    public void changeFileSettings(int MyFileNo, NTag413DNAFileSettings mySettings) {
        int next = stateA = (stateB + 53) % 128;
        if (MyFileNo != 1 && MyFileNo != 2) {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int offset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 126;
            Object[] out = new Object[1];
            decodeTableString(offset, null, null,
                    "",
                    out);
            ErrorReporter2.report(((String) out[0]).intern());
            return;
        }
        if (mySettings == null) {
            int offset = 126 - TextUtils.indexOf("", '0', 0);
            Object[] out = new Object[1];
            decodeTableString(offset, null, null,
                    "",
                    out);
            ErrorReporter2.report(((String) out[0]).intern());
            return;
        }
        if (MyFileNo == 1) {
            stateA = next;
            if (mySettings.isSecureDynamicMessagingEnable()) {
                byte key = (byte) (111 - Color.blue(0));
                int length = 65 - KeyEvent.getDeadChar(0, 0);
                Object[] out = new Object[1];
                decodePairString(key, length, "",
                        out);
                ErrorReporter2.report(((String) out[0]).intern());
                return;
            }
        }
        // The settings are serialized once, so the logged bytes and the bytes sent to the card are
        // the same array.
        byte[] settingsBytes = mySettings.toByteArray();
        StringBuilder builder = new StringBuilder();
        float minVolume = AudioTrack.getMinVolume();
        int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127;
        Object[] out = new Object[1];
        decodeTableString(offset, null, null,
                "",
                out);
        addDebugLog(StringDecoder2.appendBytes((PrefixedBuilder) StringBuilderUtils.appendPrefix(builder, (String) out[0]), settingsBytes, builder));
        mNTag413DNAHelper.changeFileSettings(MyFileNo, settingsBytes);
    }

    /**
     * Only key numbers 0 to 2 are accepted. The helper always receives KeyType.d together with the
     * old key, the new key and the version byte.
     */
    @Override
    public void changeKey(int keyNo, byte[] oldKey, byte[] newKey, byte keyVersion) {
        stateB = (stateA + 111) % 128;
        if (keyNo < 0 || keyNo > 2) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            byte key = (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 55);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int length = 61 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            Object[] out = new Object[1];
            decodePairString(key, length,
                    "",
                    out);
            ErrorReporter2.report(((String) out[0]).intern());
            return;
        }
        mNTag413DNAHelper.changeKey(keyNo, KeyType.d, oldKey, newKey, keyVersion);
        stateA = (stateB + 43) % 128;
    }

    /**
     * Logs a decoded message under a decoded tag, then writes data at offset to fileNo through the
     * helper.
     */
    @Override
    public final void writeData(int fileNo, int offset, byte[] data) {
        stateA = (stateB + 7) % 128;
        LogWriter logger = mCustomModules.settings;
        ILogger.LogLevel level = ILogger.LogLevel.a;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        byte tagKey = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 109);
        int tagLength = 58 - AndroidCharacter.getMirror('0');
        Object[] tagOut = new Object[1];
        decodePairString(tagKey, tagLength, "", tagOut);
        String tag = ((String) tagOut[0]).intern();
        int messageOffset = 126 - MotionEvent.axisFromString("");
        Object[] messageOut = new Object[1];
        decodeTableString(messageOffset, null, null,
                "",
                messageOut);
        logger.log(level, tag, ((String) messageOut[0]).intern());
        mNTag413DNAHelper.writeData(fileNo, offset, data);
        int next = stateB + 123;
        stateA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Same logging as the three-argument writeData, then a write that passes communicationMode to
     * the helper.
     */
    @Override
    public void writeData(int fileNo, int offset, byte[] data, CommunicationMode communicationMode) {
        stateB = (stateA + 83) % 128;
        LogWriter logger = mCustomModules.settings;
        ILogger.LogLevel level = ILogger.LogLevel.a;
        byte tagKey = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 110);
        int tagLength = TextUtils.indexOf("", '0', 0, 0) + 11;
        Object[] tagOut = new Object[1];
        decodePairString(tagKey, tagLength, "", tagOut);
        String tag = ((String) tagOut[0]).intern();
        int messageOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 127;
        Object[] messageOut = new Object[1];
        decodeTableString(messageOffset, null, null,
                "",
                messageOut);
        logger.log(level, tag, ((String) messageOut[0]).intern());
        mNTag413DNAHelper.writeData(fileNo, offset, data, communicationMode);
        stateB = (stateA + 37) % 128;
    }

    /**
     * Logs a decoded message under a decoded tag, then writes the NDEF data through the helper.
     */
    @Override
    public void writeNDEF(NdefData ndefData) {
        stateA = (stateB + 3) % 128;
        LogWriter logger = mCustomModules.settings;
        ILogger.LogLevel level = ILogger.LogLevel.a;
        byte tagKey = (byte) (110 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        int tagLength = TextUtils.lastIndexOf("", '0', 0) + 11;
        Object[] tagOut = new Object[1];
        decodePairString(tagKey, tagLength, "", tagOut);
        String tag = ((String) tagOut[0]).intern();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        byte messageKey = (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 23);
        int messageLength = 9 - View.resolveSizeAndState(0, 0, 0);
        Object[] messageOut = new Object[1];
        decodePairString(messageKey, messageLength, "", messageOut);
        logger.log(level, tag, ((String) messageOut[0]).intern());
        mNTag413DNAHelper.writeNDEF(ndefData);
        stateA = (stateB + 35) % 128;
    }

    /**
     * Checks the inputs before handing MAC verification to the helper. A zero-length iv or encData
     * is rejected, while a null iv or encData passes these checks. tagCmac must be non-null, and
     * sessionKey must be non-null and non-empty.
     */
    @Override
    public boolean verifySecureDynamicMessagingMac(byte[] tagUid, byte[] iv, byte[] encData, byte[] tagCmac, byte[] sessionKey) {
        int current = NTag413DNA.stateA;
        int next = (current + 67) % 128;
        stateB = next;
        if (iv != null) {
            current += 37;
            next = current % 128;
            stateB = next;
            if (iv.length == 0) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int offset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126;
                Object[] out = new Object[1];
                decodeTableString(offset, null, null,
                        "",
                        out);
                ErrorReporter2.report(((String) out[0]).intern());
                return false;
            }
        }
        if (encData != null && encData.length == 0) {
            int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127;
            Object[] out = new Object[1];
            decodeTableString(offset, null, null,
                    "",
                    out);
            ErrorReporter2.report(((String) out[0]).intern());
            return false;
        }
        if (tagCmac != null) {
            if (sessionKey != null) {
                next += 49;
                NTag413DNA.stateA = next % 128;
                // Only a non-empty session key together with a non-null tagCmac reaches the
                // helper, and the helper's result is returned unchanged.
                if (sessionKey.length != 0) {
                    return mNTag413DNAHelper.verifySecureDynamicMessagingMac(tagUid, iv, encData, tagCmac, sessionKey);
                }
            }
            byte key = (byte) (49 - ImageFormat.getBitsPerPixel(0));
            int length = 17 - TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] out = new Object[1];
            decodePairString(key, length, "", out);
            // A null or empty session key is logged through SecureLogger. Arrays.toString gives
            // "null" for a null array and "[]" for an empty one; the method then returns false.
            SecureLogger.log(((String) out[0]).intern(), Arrays.toString(sessionKey));
            return false;
        }
        // A null tagCmac ends here with an error report and false.
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int offset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 127;
        Object[] out = new Object[1];
        decodeTableString(offset, null, null,
                "",
                out);
        ErrorReporter2.report(((String) out[0]).intern());
        return false;
    }

    /**
     * Logs a fixed decoded message under a decoded tag, then reads length bytes at offset from
     * fileNo through the helper.
     */
    @Override
    public final byte[] readData(int fileNo, int offset, int length) {
        stateB = (stateA + 55) % 128;
        LogWriter logger = mCustomModules.settings;
        ILogger.LogLevel level = ILogger.LogLevel.a;
        byte tagKey = (byte) (110 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int tagLength = 10 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        Object[] tagOut = new Object[1];
        decodePairString(tagKey, tagLength, "", tagOut);
        String tag = ((String) tagOut[0]).intern();
        byte messageKey = (byte) (15 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        int messageLength = KeyEvent.keyCodeFromString("") + 25;
        Object[] messageOut = new Object[1];
        decodePairString(messageKey, messageLength, "", messageOut);
        logger.log(level, tag, ((String) messageOut[0]).intern());
        byte[] data = mNTag413DNAHelper.readData(fileNo, offset, length);
        int next = stateA + 117;
        stateB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return data;
    }

    /**
     * keyData is not used; the call goes to the two-argument authenticateNonFirst, which performs
     * the null and key-range checks.
     */
    @Override
    @Deprecated
    public void authenticateNonFirst(int keyNo, AuthParameters authParams, byte[] keyData) {
        int next = stateB + 97;
        stateA = next % 128;
        if (next % 2 == 0) {
            authenticateNonFirst(keyNo, authParams);
            throw null;
        }
        authenticateNonFirst(keyNo, authParams);
        int after = stateA + 11;
        stateB = after % 128;
        if (after % 2 != 0) {
            int trap = 5 / 0;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and the throwable passes through whatever its
        // type. The RuntimeException return type only lets callers write throw sneakyThrow(...),
        // since the method always throws.
        throw (T) thrown;
    }
}
