/*
 * Decides the card type for the handler's current tag. It first checks that the tag offers both
 * NfcA and MifareClassic, then builds a card wrapper, runs checkClone and then validateTag, and
 * maps the outcome to a CardType constant. Log and exception texts are produced at run time by
 * decodeString and decodeChars. Both resolve their helper methods through ReflectiveLoader and
 * keep them in the shared ReflectiveLoader.methodCache. The methods share static state: the
 * MifareClassicCard.nfcA, mifare and uid fields, and the seedIndex/nextIndex counters here and in
 * other classes, whose parity selects some branches.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.NfcA;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.strings.cipher.BlockCipher;
import com.strings.cipher.DecodeState2;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.exceptions.CloneDetectedException;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Класс для определения типа карты
 */

public final class NfcCardDetector extends BaseCardHandler {

    /**
     * Key material for decodeString. Every entry is passed through a reflectively loaded transform
     * before use. Because the schedule built from it is read up to index 17, it needs at least 18
     * entries.
     */
    public static int[] intKeys;
    /**
     * Character table read by decodeChars at position offset + index, so offset + length must not
     * exceed its length.
     */
    public static char[] charKeys;
    /**
     * Seed passed unchanged as the third argument of decodeChars' mixing call for every character.
     */
    public static long longKey;
    /**
     * Counter that starts at 1 and is rewritten as (x + constant) % 128 throughout the class. The
     * parity of seedIndex or nextIndex plus a constant picks branches in checkClone, validateTag,
     * closeQuietly and getCardType.
     */
    public static int seedIndex = 1;
    /**
     * Six bytes, each byte -1 (0xFF). checkClone uses them as Key A and then Key B for sector 0,
     * and validateTag uses them as Key A.
     */
    public static final byte[] blankKey;
    /**
     * Partner counter to seedIndex, also kept modulo 128. The methods in this class write each
     * counter from the other.
     */
    public static int nextIndex;

    static {
        // Runs first in the static initializer so that intKeys, charKeys and longKey are set
        // before any decode call can read them.
        initKeys();
        TextUtils.lastIndexOf("", '0', 0);
        ExpandableListView.getPackedPositionType(0L);
        View.MeasureSpec.getSize(0);
        android.os.Process.getGidForName("");
        ViewConfiguration.getFadingEdgeLength();
        KeyEvent.getMaxKeyCode();
        android.os.Process.myTid();
        blankKey = new byte[]{-1, -1, -1, -1, -1, -1};
        // With seedIndex at its initial 1, nextIndex becomes (1 + 99) % 128 = 100.
        nextIndex = (seedIndex + 99) % 128;
    }

    /**
     * Gives the base handler 0. The tag that getCardType works on is the base class's tag field.
     */
    public NfcCardDetector() {
        super(0);
    }

    /**
     * Passes 0 to the base constructor, just like the no-argument form.
     */
    public NfcCardDetector(int mode) {
        super(0);
    }

    // Расшифровка строки блочным шифром (по два int на блок)
    public static void decodeString(int[] encoded, int length, Object[] out) {
        // Any Throwable from the body, checked or not, is rethrown through sneakyThrow, so the
        // method declares no exceptions.
        try {
            // These Integer ids are keys into ReflectiveLoader.methodCache. Each id maps to one
            // reflectively found static method, so loadClass and getMethod run only on the first
            // lookup of that id.
            Integer advanceId = 199888556;
            Integer roundId = 293629191;
            Integer keyTransformId = 1970688568;
            BlockCipher cipher = new BlockCipher();
            // blocks holds the four 16-bit chars of the current 64-bit block. chars receives two
            // chars per encoded int, which gives it encoded.length * 2 slots.
            char[] blocks = new char[4];
            char[] chars = new char[encoded.length * 2];
            int[] keys = intKeys;
            Class<Integer> intType = int.class;
            Throwable error;
            // When any reflective call fails, its throwable is stored in error and control breaks
            // out of this block. That skips the normal return and reaches the unwrapping rethrow
            // at the end.
            failed: {
                // First pass: each intKeys entry is mapped through the cached single-int method
                // registered under keyTransformId.
                if (keys != null) {
                    int count = keys.length;
                    int[] transformed = new int[count];
                    for (int k = 0; k < count; k++) {
                        int key = keys[k];
                        int value;
                        try {
                            Object[] args = {key};
                            HashMap cache = ReflectiveLoader.methodCache;
                            Object method = cache.get(keyTransformId);
                            // Lazy resolution: the class and method are looked up once, and later
                            // calls with the same id reuse the cached Method.
                            if (method == null) {
                                method = ((Class) ReflectiveLoader.loadClass((char) (ViewConfiguration.getEdgeSlop() >> 16),
                                        7 - TextUtils.indexOf("", '0', 0, 0), TextUtils.getOffsetBefore("", 0)))
                                        .getMethod("", intType);
                                cache.put(keyTransformId, method);
                            }
                            // The call is static (null receiver). An exception inside the target
                            // arrives wrapped by reflection, which is why the error path later
                            // tries getCause first.
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break failed;
                        }
                        transformed[k] = value;
                    }
                    keys = transformed;
                }
                // The schedule's size comes from the first transformed array. Its contents come
                // from the second pass over intKeys, copied in below.
                int keyCount = keys.length;
                int[] schedule = new int[keyCount];
                int[] source = intKeys;
                // Second pass over intKeys through the same keyTransformId entry. The cache is
                // keyed only by id, so these loadClass arguments matter only if the entry is still
                // missing.
                if (source != null) {
                    int count = source.length;
                    int[] transformed = new int[count];
                    for (int k = 0; k < count; k++) {
                        int key = source[k];
                        int value;
                        try {
                            Object[] args = {key};
                            HashMap cache = ReflectiveLoader.methodCache;
                            Object method = cache.get(keyTransformId);
                            if (method == null) {
                                method = ((Class) ReflectiveLoader.loadClass((char) (android.os.Process.myTid() >> 22),
                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 8,
                                        android.os.Process.getThreadPriority(0) + 20 >> 6)).getMethod("", intType);
                                cache.put(keyTransformId, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break failed;
                        }
                        transformed[k] = value;
                    }
                    source = transformed;
                }
                // Copies keyCount entries, so the transformed source must be at least that long.
                System.arraycopy(source, 0, schedule, 0, keyCount);
                // blockIndex indexes into encoded. Each block reads encoded[blockIndex] and
                // encoded[blockIndex + 1], so encoded must have an even length.
                cipher.blockIndex = 0;
                decode: while (true) {
                    int position = cipher.blockIndex;
                    if (position < encoded.length) {
                        // Each int is split into its high and low 16 bits and then recombined. For
                        // example, 0x00410042 gives hi 0x0041 and lo 0x0042, and cipher.left
                        // becomes 0x00410042 again.
                        int first = encoded[position];
                        char hi1 = blocks[0] = (char) (first >> 16);
                        char lo1 = blocks[1] = (char) first;
                        position++;
                        int second = encoded[position];
                        char hi2 = blocks[2] = (char) (second >> 16);
                        char lo2 = blocks[3] = (char) second;
                        cipher.left = (hi1 << 16) + lo1;
                        cipher.right = (hi2 << 16) + lo2;
                        // The schedule is scrambled before and after every block and is never
                        // reset. Its state carries from block to block, so blocks must be decoded
                        // in order.
                        BlockCipher.scrambleKey(schedule);
                        int round = 0;
                        int left;
                        // Sixteen Feistel-style rounds. Each round XORs left with schedule[round],
                        // passes it through substitute and hands the result with the cipher state
                        // to the round method. The halves then rotate: left takes the old right,
                        // and right takes the method's result.
                        while (true) {
                            left = cipher.left;
                            if (round >= 16) {
                                break;
                            }
                            int substituted = BlockCipher.substitute(cipher.left = left ^ schedule[round]);
                            int result;
                            try {
                                Object[] args = new Object[4];
                                args[3] = cipher;
                                args[2] = cipher;
                                args[1] = substituted;
                                args[0] = cipher;
                                HashMap cache = ReflectiveLoader.methodCache;
                                Object method = cache.get(roundId);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    method = ((Class) ReflectiveLoader.loadClass((char) (1
                                            - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                            Color.alpha(0) + 8, ViewConfiguration.getEdgeSlop() >> 16))
                                            .getMethod("", Object.class, intType, Object.class, Object.class);
                                    cache.put(roundId, method);
                                }
                                result = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            cipher.left = cipher.right;
                            cipher.right = result;
                            round++;
                        }
                        // After the rounds the halves are swapped back. Right becomes the last
                        // left XOR schedule[16], and left becomes the last right XOR schedule[17].
                        int swappedLeft = cipher.left = cipher.right;
                        cipher.right = left;
                        int finalRight = left ^ schedule[16];
                        cipher.right = finalRight;
                        int finalLeft = swappedLeft ^ schedule[17];
                        cipher.left = finalLeft;
                        // The unsigned shift takes the high half without sign extension. The char
                        // cast keeps the low 16 bits.
                        blocks[0] = (char) (finalLeft >>> 16);
                        blocks[1] = (char) finalLeft;
                        blocks[2] = (char) (finalRight >>> 16);
                        blocks[3] = (char) finalRight;
                        BlockCipher.scrambleKey(schedule);
                        // Each encoded int yields two chars, so the block starting at encoded[i]
                        // lands at chars[2i]. For example, blockIndex 2 writes chars[4] through
                        // chars[7].
                        int offset = cipher.blockIndex * 2;
                        chars[offset] = blocks[0];
                        chars[offset + 1] = blocks[1];
                        chars[offset + 2] = blocks[2];
                        chars[offset + 3] = blocks[3];
                        // The advance method updates cipher.blockIndex. The outer loop ends only
                        // when that index reaches encoded.length.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cipher;
                            args[0] = cipher;
                            HashMap cache = ReflectiveLoader.methodCache;
                            Object method = cache.get(advanceId);
                            if (method == null) {
                                method = ((Class) ReflectiveLoader.loadClass((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 8,
                                        TextUtils.indexOf("", '0', 0, 0) + 1))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(advanceId, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                    }
                    // Only the first length chars are kept, so length must not exceed
                    // encoded.length * 2. For example, four ints give 8 chars, and length 7 drops
                    // the last one.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Rethrows the target's own exception when reflection wrapped it, and otherwise the
            // throwable as caught.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Расшифровка строки из таблицы символов
    public static void decodeChars(int length, char key, int offset, Object[] out) {
        // Same error strategy as decodeString: every failure is collected into error and rethrown
        // unwrapped through sneakyThrow.
        try {
            Integer mixId = 1079641898;
            Integer charId = 1970509822;
            Integer advanceId = -647404888;
            // state.index serves both as the loop counter and as the position argument of the
            // mixing call. Only the reflective advance call moves it.
            DecodeState2 state = new DecodeState2();
            // Decoded values are held as longs until all are computed. A second pass then narrows
            // them to chars.
            long[] values = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                int index = state.index;
                // All positions are decoded, so the second loop resets the index and copies the
                // values out.
                if (index >= length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (true) {
                        int outIndex = state.index;
                        if (outIndex >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        // The cast keeps the low 16 bits of the decoded long.
                        chars[outIndex] = (char) (int) values[outIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            HashMap cache = ReflectiveLoader.methodCache;
                            // Shares advanceId with the first loop. Because the cache is keyed
                            // only by id, whichever lookup runs first fixes the Method, and the
                            // loadClass arguments here or below apply only when the entry is
                            // absent.
                            Object method = cache.get(advanceId);
                            if (method == null) {
                                char ownerKey = (char) KeyEvent.normalizeMetaState(0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectiveLoader.loadClass(ownerKey,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 7,
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(advanceId, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                    }
                    break;
                }
                // Reads the table from offset onward. For example, offset 5 and length 3 read
                // charKeys[5], [6] and [7].
                char encodedChar = charKeys[offset + index];
                Object[] args;
                HashMap cache;
                Object method;
                try {
                    // The char is boxed as an Integer to match the int.class parameter of the
                    // resolved method.
                    args = new Object[]{(int) encodedChar};
                    cache = ReflectiveLoader.methodCache;
                    method = cache.get(charId);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                Class<Integer> intType = int.class;
                Long widened;
                try {
                    if (method == null) {
                        method = ((Class) ReflectiveLoader.loadClass((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 9, KeyEvent.getMaxKeyCode() >> 16))
                                .getMethod("", intType);
                        cache.put(charId, method);
                    }
                    // The method's result is cast to Long. The getClass call throws a
                    // NullPointerException if that result is null.
                    widened = (Long) ((Method) method).invoke(null, args);
                    widened.getClass();
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                long position = state.index;
                long seed = NfcCardDetector.longKey;
                long decoded;
                try {
                    // Argument order must match the parameter types built below (long, long, long,
                    // int): widened char, position, longKey, then key as int.
                    Object[] mixArgs = new Object[4];
                    mixArgs[3] = (int) key;
                    mixArgs[2] = seed;
                    mixArgs[1] = position;
                    mixArgs[0] = widened;
                    Object mixMethod = cache.get(mixId);
                    if (mixMethod == null) {
                        Class owner = (Class) ReflectiveLoader.loadClass((char) View.MeasureSpec.getMode(0),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 8,
                                ViewConfiguration.getEdgeSlop() >> 16);
                        Class[] types = new Class[4];
                        Class<Long> longType = long.class;
                        types[0] = longType;
                        types[1] = longType;
                        types[2] = longType;
                        types[3] = intType;
                        mixMethod = owner.getMethod("", types);
                        cache.put(mixId, mixMethod);
                    }
                    decoded = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                values[index] = decoded;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = state;
                    advanceArgs[0] = state;
                    Object advanceMethod = cache.get(advanceId);
                    if (advanceMethod == null) {
                        char ownerKey = (char) ExpandableListView.getPackedPositionType(0L);
                        int ownerLength = 8 - TextUtils.indexOf("", "", 0);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        advanceMethod = ((Class) ReflectiveLoader.loadClass(ownerKey, ownerLength,
                                pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1))
                                .getMethod("", Object.class, Object.class);
                        cache.put(advanceId, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                    // Continues only after a successful advance. Any failure breaks out to the
                    // rethrow.
                    continue;
                } catch (Throwable t) {
                    error = t;
                }
                break;
            }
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
     * Fills the three key fields read by decodeString and decodeChars. It is called from the
     * static initializer before anything else.
     */
    public static void initKeys() {
        intKeys = new int[]{};
        charKeys = new char[]{};
        longKey = -3309988094274910716L;
    }

    /**
     * Throws CloneDetectedException when the card's UID or block 0 marks it as a clone, and
     * returns otherwise. It connects, authenticates sector 0 with blankKey (Key A first, then Key
     * B), reads block 0 and the UID, and closes the reader on every path it takes. A null card
     * makes the first call inside the try fail. That failure is caught, so the cloned flag stays 0
     * and no clone exception is thrown.
     */
    public static void checkClone(MifareClassicCard card) {
        byte[] defaultKey = NfcCardDetector.blankKey;
        int[] encoded = {};
        int tagLength = 24 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] out = new Object[1];
        // The decoded string is interned and discarded.
        decodeString(encoded, tagLength, out);
        ((String) out[0]).intern();
        int cloned;
        // Nested labels route the flow. Breaking genuineUid means the UID passed (or was not 7
        // bytes long). Falling through to checkBlock means the UID failed. Breaking uidFailed
        // means an exception occurred. Every route except the exception one reaches the block 0
        // signature test.
        done: {
            Throwable error;
            failed: {
                byte[] rawData;
                checkBlock: {
                    genuineUid: {
                        uidFailed: {
                            try {
                                ((MifareBlockReader) card.getReader()).connect();
                                try {
                                    // Key B is tried with the same key only if Key A throws. A Key
                                    // B failure goes to the outer catch and skips the signature
                                    // test.
                                    card.authenticateKeyA(0, defaultKey);
                                } catch (Exception e) {
                                    card.authenticateKeyB(0, defaultKey);
                                }
                                // Block 0 is kept in rawData for the StringTable.containsSignature
                                // test below.
                                rawData = card.readBlock(0);
                                byte[] uidBytes = card.getUID();
                                int[] uidKeys = {};
                                float maxVolume = AudioTrack.getMaxVolume();
                                int prefixLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 9;
                                Object[] prefixOut = new Object[1];
                                decodeString(uidKeys, prefixLength, prefixOut);
                                ((String) prefixOut[0]).intern();
                                ByteUtils2.toHex(uidBytes);
                                Logger2.debug();
                                // UIDs that are not 7 bytes long skip the byte test and get cloned
                                // = 0, but block 0 is still checked.
                                if (uidBytes.length != 7) {
                                    break genuineUid;
                                }
                                // The parity of StringTable.seedIndex + 81 chooses the test. Even
                                // checks uidBytes[1] == 5, odd checks uidBytes[0] == 4. For
                                // example, seedIndex 1 gives 82, which is even, so uidBytes[1] is
                                // tested. A match counts as genuine.
                                int uidStep = StringTable.seedIndex + 81;
                                int uidNext = uidStep % 128;
                                StringTable.nextIndex = uidNext;
                                if (uidStep % 2 == 0 ? uidBytes[1] == 5 : uidBytes[0] == 4) {
                                    uidNext += 13;
                                    StringTable.seedIndex = uidNext % 128;
                                    break genuineUid;
                                }
                            } catch (Exception e) {
                                error = e;
                                break uidFailed;
                            }
                            // A 7-byte UID that fails its test leads here. The reader is closed,
                            // close errors are logged, and the card is then marked cloned.
                            int closeStep = seedIndex + 15;
                            nextIndex = closeStep % 128;
                            int parity = closeStep % 2;
                            closed: {
                                Throwable closeError;
                                closeFailed: {
                                    try {
                                        if (parity == 0) {
                                            ((MifareBlockReader) card.getReader()).close();
                                            break closed;
                                        }
                                        ((MifareBlockReader) card.getReader()).close();
                                    } catch (Exception e) {
                                        closeError = e;
                                        break closeFailed;
                                    }
                                    try {
                                        throw null;
                                    } catch (Exception e) {
                                        closeError = e;
                                    }
                                }
                                try {
                                    closeError.getMessage();
                                    Logger2.error();
                                } catch (Exception e) {
                                    error = e;
                                    break uidFailed;
                                }
                            }
                            cloned = 1;
                            break checkBlock;
                        }
                        // An exception while reading sets cloned to 0 and jumps straight to the
                        // cleanup, skipping the signature test.
                        cloned = 0;
                        break failed;
                    }
                    cloned = 0;
                }
                try {
                    // A signature found in block 0 forces cloned to 1, whatever the UID test
                    // decided.
                    if (StringTable.containsSignature(rawData)) {
                        try {
                            ((MifareBlockReader) card.getReader()).close();
                        } catch (Exception e) {
                            e.getMessage();
                            Logger2.error();
                        }
                        cloned = 1;
                    }
                    try {
                        ((MifareBlockReader) card.getReader()).close();
                    } catch (Exception e) {
                        e.getMessage();
                        Logger2.error();
                    }
                    break done;
                } catch (Exception e) {
                    error = e;
                }
            }
            // Cleanup for the exception paths: the reader is closed and the original error is
            // logged, not thrown.
            try {
                ((MifareBlockReader) card.getReader()).close();
            } catch (Exception e) {
                e.getMessage();
                Logger2.error();
            }
            error.getMessage();
            Logger2.error();
        }
        // No clone indicated. The method returns normally when seedIndex + 113 is even.
        if (cloned == 0) {
            int step = seedIndex + 113;
            nextIndex = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return;
        }
        // Clone indicated: a decoded message goes to the Logger5 report, and a second decoded text
        // becomes the exception message.
        Logger5 logger = Logger5.getInstance();
        int messageLength = KeyEvent.getDeadChar(0, 0) + 72;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char messageKey = (char) (58446 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        int messageOffset = 48 - AndroidCharacter.getMirror('0');
        Object[] messageOut = new Object[1];
        decodeChars(messageLength, messageKey, messageOffset, messageOut);
        logger.report(((String) messageOut[0]).intern());
        int errorLength = 14 - (android.os.Process.myTid() >> 22);
        char errorKey = (char) KeyEvent.keyCodeFromString("");
        int errorOffset = TextUtils.lastIndexOf("", '0', 0) + 73;
        Object[] errorOut = new Object[1];
        decodeChars(errorLength, errorKey, errorOffset, errorOut);
        String errorMessage = ((String) errorOut[0]).intern();
        throw new CloneDetectedException(errorMessage);
    }

    /**
     * Returns true only after a successful originality check on a 1024-byte card, or an accepted
     * version byte in block 0 of a 4096-byte card. It builds its own ClassicSession from the tag
     * and also writes the shared MifareClassicCard fields. Errors are logged and leave the result
     * false, and the session's reader is closed at the end if its connection is still open.
     */
    public static boolean validateTag(NfcA tech, Tag tag) {
        Object[] params = new Object[2];
        boolean validated = false;
        params[0] = tech;
        params[1] = tag;
        System.currentTimeMillis();
        NfcA nfcA = (NfcA) params[0];
        Tag cardTag = (Tag) params[1];
        int[] encoded = {};
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        ClassicSession classicCard = null;
        Object[] out = new Object[1];
        // The decoded string is interned and discarded.
        decodeString(encoded, 23 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), out);
        ((String) out[0]).intern();
        int sessionState = ClassicSession.state;
        // Fails with a NullPointerException on a null tag before any NFC work starts.
        cardTag.getClass();
        NfcCardReader.getInstance();
        opened: {
            // When the reader reports itself blocked, classicCard stays null and the logging
            // branch below returns false.
            if (NfcCardReader.isNotBlocked()) {
                NfcA found = NfcA.get(cardTag);
                // These are static fields shared with getCardType and MifareClassicCard, so this
                // call overwrites any values a previous tag left there.
                MifareClassicCard.nfcA = found;
                if (found != null) {
                    MifareClassicCard.uid = found.getTag().getId();
                    MifareClassic classic = MifareClassic.get(cardTag);
                    MifareClassicCard.mifare = classic;
                    if (classic == null) {
                        int step = ClassicSession.seedIndex + 71;
                        ClassicSession.nextIndex = step % 128;
                        if (step % 2 != 0) {
                            int unused = 65 / 0;
                        }
                    } else {
                        // The session is created before the close attempt. If closing fails, the
                        // code leaves the block early but classicCard is still set, so the memory
                        // checks below still run.
                        classicCard = new ClassicSession(classic);
                        try {
                            MifareClassicCard.mifare.close();
                        } catch (IOException e) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int messageLength = 127 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                            Object[] messageOut = new Object[1];
                            ClassicSession.decode("", messageLength, messageOut);
                            Logger2.log(((String) messageOut[0]).intern(), e.getMessage());
                            break opened;
                        }
                        ClassicSession.seedIndex = (ClassicSession.nextIndex + 75) % 128;
                    }
                }
            }
        }
        done: {
            Throwable error;
            failed: {
                if (classicCard != null) {
                    int totalMemory;
                    try {
                        ((MifareBlockReader) classicCard.getReader()).connect();
                        // The total memory size picks the check: 1024 goes to the originality
                        // check, 4096 goes to the block 0 checks, and any other size leaves
                        // validated false.
                        totalMemory = classicCard.getTotalMemory();
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    byte[] defaultKey = NfcCardDetector.blankKey;
                    if (totalMemory == 1024) { // Mifare Classic 1k
                        try {
                            classicCard.authenticateKeyA(0, defaultKey);
                            // A failed originality check leaves validated false.
                            if (!classicCard.doOriginalityCheck()) {
                                break done;
                            }
                            int[] keys1k = {};
                            int length1k = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 28;
                            Object[] out1k = new Object[1];
                            decodeString(keys1k, length1k, out1k);
                            ((String) out1k[0]).intern();
                            Logger2.debug();
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    } else {
                        int versionHi;
                        checkVersion: {
                            noVersion: {
                                boolean uid4Bytes;
                                byte[] unlockData;
                                try {
                                    if (totalMemory != 4096) { // Mifare Classic 4k
                                        break done;
                                    }
                                    // The UID length comes from the NfcA argument's tag, not from
                                    // cardTag. It decides which byte of block 0 holds the version.
                                    uid4Bytes = nfcA.getTag().getId().length == 4;
                                    classicCard.authenticateKeyA(0, defaultKey);
                                    unlockData = classicCard.readBlock(0);
                                    // A signature in block 0 raises CloneDetectedException with a
                                    // decoded message.
                                    if (StringTable.containsSignature(unlockData)) {
                                        int errorLength = 14 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                        char errorKey = (char) View.MeasureSpec.getMode(0);
                                        int errorOffset = 71 - TextUtils.indexOf("", '0', 0);
                                        Object[] errorOut = new Object[1];
                                        decodeChars(errorLength, errorKey, errorOffset, errorOut);
                                        String errorMessage = ((String) errorOut[0]).intern();
                                        throw new CloneDetectedException(errorMessage);
                                    }
                                    // A null block 0, or one shorter than 16 bytes, sets versionHi
                                    // to 0. That value matches none of the accepted bytes, so the
                                    // result stays false.
                                    if (unlockData == null) {
                                        break noVersion;
                                    }
                                } catch (Exception e) {
                                    error = e;
                                    break failed;
                                }
                                int step = (seedIndex + 99) % 128;
                                nextIndex = step;
                                if (unlockData.length < 16) {
                                    break noVersion;
                                }
                                step += 7;
                                seedIndex = step % 128;
                                byte versionRaw;
                                // A 4-byte UID reads byte 8 of block 0, and any other length reads
                                // byte 10. The & 0xFF mask turns a signed byte such as -29 into
                                // 227.
                                if (uid4Bytes) {
                                    versionRaw = unlockData[8];
                                } else {
                                    versionRaw = unlockData[10];
                                }
                                versionHi = versionRaw & 0xFF;
                                break checkVersion;
                            }
                            versionHi = 0;
                        }
                        matched: {
                            // A version byte of 0xE3 is accepted at once. Otherwise the parity of
                            // nextIndex + 101 picks the comparison used, and a mismatch leaves
                            // validated false.
                            if (versionHi == 0xe3) {
                                break matched;
                            }
                            int step = nextIndex + 101;
                            seedIndex = step % 128;
                            if (step % 2 == 0 ? versionHi != 0x7c24 : versionHi != 0xe5) {
                                break done;
                            }
                        }
                        try {
                            int[] keys4k = {};
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int length4k = 29 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            Object[] out4k = new Object[1];
                            decodeString(keys4k, length4k, out4k);
                            ((String) out4k[0]).intern();
                            Logger2.debug();
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    }
                    // Reached only from a passed 1024-byte originality check or an accepted
                    // 4096-byte version byte.
                    validated = true;
                    break done;
                } else {
                    // No session could be built: a decoded debug message is logged and the result
                    // is false.
                    try {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int messageLength = 21 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        char messageKey = (char) (1
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                        int messageOffset = 86 - View.getDefaultSize(0, 0);
                        Object[] messageOut = new Object[1];
                        decodeChars(messageLength, messageKey, messageOffset, messageOut);
                        ((String) messageOut[0]).intern();
                        Logger2.debug();
                        break done;
                    } catch (Exception e) {
                        error = e;
                    }
                }
            }
            // Any failure is logged, and validated keeps its false value.
            error.getMessage();
            Logger2.error();
        }
        // Closes the session's reader only if its connection is still connected, logging any close
        // error.
        if (classicCard != null) {
            seedIndex = (nextIndex + 111) % 128;
            try {
                classicCard.getReader();
                if (MifareBlockReader.connection.isConnected()) {
                    ((MifareBlockReader) classicCard.getReader()).close();
                }
            } catch (Exception e) {
                e.getMessage();
                Logger2.error();
            }
        }
        return validated;
    }

    /**
     * Closes the given NfcA connection, printing any IOException. A null argument only updates
     * nextIndex.
     */
    public static void closeQuietly(NfcA tech) {
        int seed = seedIndex;
        nextIndex = (seed + 109) % 128;
        if (tech != null) {
            seed += 39;
            nextIndex = seed % 128;
            try {
                tech.close();
                return;
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }
    }

    /**
     * Определение типа карты
     * @return Тип карты
     */
    @Override
    public final CardType getCardType(CacheHolder udc) {
        // Probes the tag and closes both techs before the real checks. isMifareClassic is 1 only
        // when the tag yields both an NfcA and a MifareClassic.
        Tag currentTag = this.tag;
        MifareClassic lastMifare = MifareClassicCard.mifare;
        int isMifareClassic;
        checked: {
            if (currentTag == null) {
                isMifareClassic = 0;
            } else {
                MifareClassic mifare;
                if ((MifareClassicCard.nfcA = NfcA.get(currentTag)) == null) {
                    MifareClassicCard.seedIndex = ((MifareClassicCard.nextIndex = (MifareClassicCard.seedIndex + 113) % 128) + 37) % 128;
                    mifare = null;
                    isMifareClassic = 0;
                } else {
                    mifare = MifareClassic.get(currentTag);
                    if (mifare != null) {
                        isMifareClassic = 1;
                    } else {
                        isMifareClassic = 0;
                    }
                }
                closed: {
                    Throwable error;
                    failed: {
                        try {
                            // The probe connections are closed here. An IOException is printed and
                            // skips the counter update, but isMifareClassic keeps its value.
                            NfcA nfcA = MifareClassicCard.nfcA;
                            if (nfcA != null) {
                                nfcA.close();
                            }
                            if (mifare == null) {
                                break closed;
                            }
                        } catch (IOException e) {
                            error = e;
                            break failed;
                        }
                        int step = MifareClassicCard.nextIndex + 13;
                        MifareClassicCard.seedIndex = step % 128;
                        if (step % 2 != 0) {
                            try {
                                mifare.close();
                            } catch (IOException e) {
                                error = e;
                                break failed;
                            }
                            throw null;
                        }
                        try {
                            mifare.close();
                            break closed;
                        } catch (IOException e) {
                            error = e;
                        }
                    }
                    error.printStackTrace();
                    break checked;
                }
                MifareClassicCard.nextIndex = (MifareClassicCard.seedIndex + 57) % 128;
            }
        }
        // A tag that is missing, or lacks NfcA or MifareClassic, gets CardType.K without any card
        // access.
        if (isMifareClassic == 0) {
            return CardType.K;
        }
        // A fresh NfcA handle: it is passed to checkClone's caller flow and to validateTag, and
        // closed through closeQuietly.
        NfcA pnfc = NfcA.get(this.tag);
        if (pnfc == null) {
            seedIndex = (nextIndex + 115) % 128;
            return CardType.K;
        }
        Tag tag = this.tag;
        nextIndex = (seedIndex + 95) % 128;
        int cardStep = MifareClassicCard.seedIndex + 97;
        MifareClassicCard.nextIndex = cardStep % 128;
        if (cardStep % 2 == 0) {
            throw null;
        }
        tag.getClass();
        NfcCardReader.getInstance();
        int readerStep;
        MifareClassicCard maybeCard;
        // A blocked reader leaves maybeCard null, which checkClone treats as not cloned.
        if (!NfcCardReader.isNotBlocked()) {
            readerStep = MifareClassicCard.nextIndex + 29;
            MifareClassicCard.seedIndex = readerStep % 128;
            maybeCard = null;
        } else {
            NfcA found = NfcA.get(tag);
            MifareClassicCard.nfcA = found;
            if (found != null) {
                MifareClassicCard.uid = found.getTag().getId();
                MifareClassic classic = MifareClassic.get(tag);
                MifareClassicCard.mifare = classic;
                if (classic == null) {
                    maybeCard = null;
                } else {
                    // The wrapper is created before the close attempt, so a close failure is only
                    // logged and the wrapper is still used.
                    maybeCard = new MifareClassicCard(classic);
                    try {
                        MifareClassicCard.mifare.close();
                    } catch (IOException e) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int messageLength = 10 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                        int messageOffset = android.os.Process.myTid() >> 22;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char messageKey = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        Object[] messageOut = new Object[1];
                        MifareClassicCard.decode(messageLength, messageOffset, messageKey, messageOut);
                        Logger2.log(((String) messageOut[0]).intern(), e.getMessage());
                    }
                }
            } else {
                readerStep = MifareClassicCard.nextIndex + 123;
                MifareClassicCard.seedIndex = readerStep % 128;
                maybeCard = null;
            }
        }

        /*Выполняем проверку на клон */
        CardType type;
        try {
            // pnfc is closed first, so the reader connection opened in checkClone is the only one
            // active.
            closeQuietly(pnfc);
            checkClone(maybeCard);
        } catch (CloneDetectedException clone) {
            type = CardType.K;
            seedIndex = (nextIndex + 45) % 128;
            return type;
        }
        int validateStep = seedIndex + 101;
        nextIndex = validateStep % 128;
        if (validateStep % 2 != 0) {
            validateTag(pnfc, tag);
            throw null;
        }
        // validateTag's result picks the type: true gives CardType.N, false closes pnfc again and
        // gives CardType.L.
        if (validateTag(pnfc, tag)) {
            type = CardType.N;
        } else {
            closeQuietly(pnfc);
            type = CardType.L;
        }
        seedIndex = (nextIndex + 45) % 128;
        return type;
    }

    /**
     * Generic erasure makes the cast unchecked, so any Throwable leaves without being declared.
     * The method never returns, and its RuntimeException return type lets callers write throw
     * sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
