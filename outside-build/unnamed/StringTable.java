/*
 * Decodes a set of strings once in the static initializer and stores each under its own byte-array
 * key in stringTable, and registers the patterns in signatures. containsSignature passes the
 * caller's bytes through mask once per pattern and asks lookupString whether the result equals one
 * of the stored keys, answering true on the first hit. decryptString rebuilds each string one char
 * at a time through reflective methods that it looks up once and then reuses from
 * MethodCache.cache, XORing in the three key fields that initConstants sets. The static cursor and
 * position counters are shared by every method; each call advances them, and the branch it takes
 * depends on their parity.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.guard.cipher.DecodeState3;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public abstract class StringTable {

    /**
     * Java arrays use identity equals and hashCode, so get() finds only the exact array instance;
     * lookupString compares contents with Arrays.equals instead.
     */
    public static final HashMap stringTable;
    /**
     * Each pattern is ANDed with the caller's bytes in containsSignature, in insertion order.
     */
    public static final ArrayList signatures;
    /**
     * cursor and position are kept in 0..127 by the % 128 steps as long as they start
     * non-negative; each method reads one and writes the other.
     */
    public static int cursor;
    public static int position;
    /**
     * Each of these three fields is XORed into every char that decryptString produces.
     */
    public static long keyLong;
    public static int keyInt;
    public static char keyChar;

    // Fills the byte-key lookup table with decoded strings and registers the masks used by containsSignature.
    static {
        StringTable.cursor = 1;

        // This must run before the first decryptString call; otherwise the three key fields would
        // still be zero and every decoded char would come out different.
        StringTable.initConstants();
        long threadTime = SystemClock.currentThreadTimeMillis();
        // This is a signum of the thread time measured against -1: any time of 0 or more gives 1,
        // so the seed becomes 0.
        char defaultSeed = (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
        int defaultOffset = Color.blue(0) - 759124969;
        Object[] defaultResult = new Object[1];
        StringTable.decryptString(defaultSeed, defaultOffset, "", "", defaultResult);
        // The value decoded here is reused for key15 through key23 further down.
        String defaultValue = ((String) defaultResult[0]).intern();
        ViewConfiguration.getMaximumDrawingCacheSize();
        android.os.Process.myTid();
        byte[] key0 = {};
        byte[] key1 = {};
        byte[] key2 = {};
        byte[] key3 = {};
        byte[] key4 = {};
        byte[] key5 = {};
        byte[] key6 = {};
        byte[] key7 = {};
        byte[] key8 = {};
        byte[] key9 = {};
        byte[] key10 = {};
        byte[] key11 = {};
        byte[] key12 = {};
        byte[] key13 = {};
        byte[] key14 = {};
        byte[] key15 = {};
        byte[] key16 = {};
        byte[] key17 = {};
        byte[] key18 = {};
        byte[] key19 = {};
        byte[] key20 = {};
        byte[] key21 = {};
        byte[] key22 = {};
        byte[] key23 = {};
        // The two collections are created only after the default value is decoded, and before any
        // entry goes in.
        stringTable = new HashMap<>();
        signatures = new ArrayList<>();
        // Each seed and offset adds a small platform result to a shared base; for example, any
        // jump-tap timeout below 65536 shifts to 0, which leaves the seed at 37122.
        char seed1 = (char) (37122 - (ViewConfiguration.getJumpTapTimeout() >> 16));
        float maxVolume = AudioTrack.getMaxVolume();
        // volumeSign is the signum of the maximum volume, so a positive volume gives an offset of
        // -1035069177, the same base the next three entries use.
        int volumeSign = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
        Object[] result1 = new Object[1];
        StringTable.decryptString(seed1, -1035069176 - volumeSign, "", "", result1);
        // Every decoded string is interned and stored under its own key array, so equal contents
        // under different arrays still count as separate entries.
        StringTable.stringTable.put(key0, ((String) result1[0]).intern());
        char seed2 = (char) (37122 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        int offset2 = -1035069177 - TextUtils.getOffsetAfter("", 0);
        Object[] result2 = new Object[1];
        StringTable.decryptString(seed2, offset2, "", "", result2);
        StringTable.stringTable.put(key1, ((String) result2[0]).intern());
        char seed3 = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 37122);
        int offset3 = -1035069177 - KeyEvent.getDeadChar(0, 0);
        Object[] result3 = new Object[1];
        StringTable.decryptString(seed3, offset3, "", "", result3);
        StringTable.stringTable.put(key2, ((String) result3[0]).intern());
        char seed4 = (char) ((android.os.Process.myTid() >> 22) + 37122);
        int offset4 = -1035069177 - TextUtils.getTrimmedLength("");
        Object[] result4 = new Object[1];
        StringTable.decryptString(seed4, offset4, "", "", result4);
        StringTable.stringTable.put(key3, ((String) result4[0]).intern());
        char seed5 = (char) (28425 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        int offset5 = 1861606613 - android.os.Process.getGidForName("");
        Object[] result5 = new Object[1];
        StringTable.decryptString(seed5, offset5, "", "", result5);
        StringTable.stringTable.put(key4, ((String) result5[0]).intern());
        char seed6 = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 28425);
        int offset6 = 1861606613 - TextUtils.indexOf("", '0', 0);
        Object[] result6 = new Object[1];
        StringTable.decryptString(seed6, offset6, "", "", result6);
        StringTable.stringTable.put(key5, ((String) result6[0]).intern());
        char seed7 = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int offset7 = -1172314242 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] result7 = new Object[1];
        StringTable.decryptString(seed7, offset7, "", "", result7);
        StringTable.stringTable.put(key6, ((String) result7[0]).intern());
        char seed8 = (char) Color.blue(0);
        long threadTime2 = SystemClock.currentThreadTimeMillis();
        int offset8 = -1172314241 - (threadTime2 < -1L ? -1 : threadTime2 == -1L ? 0 : 1);
        Object[] result8 = new Object[1];
        StringTable.decryptString(seed8, offset8, "", "", result8);
        StringTable.stringTable.put(key7, ((String) result8[0]).intern());
        char seed9 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
        int offset9 = KeyEvent.keyCodeFromString("") + 247747632;
        Object[] result9 = new Object[1];
        StringTable.decryptString(seed9, offset9, "", "", result9);
        StringTable.stringTable.put(key8, ((String) result9[0]).intern());
        char seed10 = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
        int offset10 = KeyEvent.normalizeMetaState(0) + 247747632;
        Object[] result10 = new Object[1];
        StringTable.decryptString(seed10, offset10, "", "", result10);
        StringTable.stringTable.put(key9, ((String) result10[0]).intern());
        char seed11 = (char) TextUtils.indexOf("", "");
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int offset11 = 247747632 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        Object[] result11 = new Object[1];
        StringTable.decryptString(seed11, offset11, "", "", result11);
        StringTable.stringTable.put(key10, ((String) result11[0]).intern());
        char seed12 = (char) (TextUtils.indexOf("", "") + 63178);
        float pointLength = PointF.length(0.0F, 0.0F);
        int offset12 = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 420176573;
        Object[] result12 = new Object[1];
        StringTable.decryptString(seed12, offset12, "", "", result12);
        StringTable.stringTable.put(key11, ((String) result12[0]).intern());
        char seed13 = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 63178);
        int offset13 = TextUtils.indexOf("", '0', 0) + 420176574;
        Object[] result13 = new Object[1];
        StringTable.decryptString(seed13, offset13, "", "", result13);
        StringTable.stringTable.put(key12, ((String) result13[0]).intern());
        char seed14 = (char) (63178 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
        int offset14 = TextUtils.lastIndexOf("", '0') + 420176574;
        Object[] result14 = new Object[1];
        StringTable.decryptString(seed14, offset14, "", "", result14);
        StringTable.stringTable.put(key13, ((String) result14[0]).intern());
        char seed15 = (char) (63178 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        int offset15 = Color.blue(0) + 420176573;
        Object[] result15 = new Object[1];
        StringTable.decryptString(seed15, offset15, "", "", result15);
        StringTable.stringTable.put(key14, ((String) result15[0]).intern());
        // Nine keys share one interned default string, so a match on any of them counts the same
        // in containsSignature.
        StringTable.stringTable.put(key15, defaultValue);
        StringTable.stringTable.put(key16, defaultValue);
        StringTable.stringTable.put(key17, defaultValue);
        StringTable.stringTable.put(key18, defaultValue);
        StringTable.stringTable.put(key19, defaultValue);
        StringTable.stringTable.put(key20, defaultValue);
        StringTable.stringTable.put(key21, defaultValue);
        StringTable.stringTable.put(key22, defaultValue);
        StringTable.stringTable.put(key23, defaultValue);
        // Each pattern has 16 bytes; mask keeps a value byte where the pattern holds -1 (0xFF) and
        // zeroes it where the pattern holds 0.
        StringTable.signatures.add(new byte[]{0, 0, 0, 0, 0, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        StringTable.signatures.add(new byte[]{0, 0, 0, 0, 0, -1, -1, -1, -1, 0, 0, 0, 0, 0, 0, -1});
        StringTable.signatures.add(new byte[]{0, 0, 0, 0, 0, -1, -1, -1, -1, -1, 0, 0, 0, -1, -1, -1});
        StringTable.signatures.add(new byte[]{0, 0, 0, 0, 0, -1, 0, -1, 0, -1, -1, -1, -1, -1, -1, -1});
        StringTable.signatures.add(new byte[]{0, 0, 0, 0, 0, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 0});
        // Leaves cursor derived from position for the first call made after class init.
        StringTable.cursor = (StringTable.position + 103) % 128;
    }

    // ANDs the value with the pattern byte by byte into a 16-byte result.
    public static byte[] mask(byte[] value, byte[] pattern) {
        // The result is always 16 bytes long, so any pattern longer than 16, or any value shorter
        // than the pattern, raises ArrayIndexOutOfBoundsException.
        byte[] masked = new byte[16];
        StringTable.cursor = (StringTable.position + 55) % 128;
        int index = 0;
        while (index < pattern.length) {
            int state = StringTable.cursor + 9;
            int next = state % 128;
            // position is written on every pass, and cursor is then rebuilt from it below, so the
            // two stay linked from one byte to the next.
            StringTable.position = next;
            if (state % 2 != 0) {
                // Worked case: a value byte of 0x7F with a pattern byte of -1 gives 0x7F, and with
                // a pattern byte of 0 it gives 0.
                masked[index] = ((byte) (pattern[index] & value[index]));
                index += 75;
            } else {
                masked[index] = ((byte) (pattern[index] & value[index]));
                index++;
            }
            next += 97;
            StringTable.cursor = next % 128;
        }

        return masked;
    }

    // Decodes an obfuscated string and stores the result in out[0].
    public static void decryptString(char salt, int shift, String encoded, String keyText, Object[] out) {
        try {
            // These Integer keys each name one reflective Method in MethodCache.cache; each Method
            // is resolved once from the Class returned by MethodCache.invokeInstanceMethod, and
            // every later char reuses it.
            Integer mixKey = -2106076675;
            Integer updateKey = -82046290;
            Integer secondIndexKey = 1360163531;
            Integer firstIndexKey = 1571514444;
            char[] keyChars = keyText.toCharArray();
            char[] encodedChars = encoded.toCharArray();
            char[] emptyChars = "".toCharArray();
            DecodeState3 state = new DecodeState3();
            int keyLength = keyChars.length;
            char[] keyBuffer = new char[keyLength];
            int tableLength = emptyChars.length;
            char[] table = new char[tableLength];
            // Working copies are made because both buffers are changed in place as chars are
            // decoded.
            System.arraycopy(keyChars, 0, keyBuffer, 0, keyLength);
            System.arraycopy(emptyChars, 0, table, 0, tableLength);
            // The salt changes only the first key char, but that char feeds the later steps
            // through the update and mix calls.
            keyBuffer[0] ^= salt;
            table[2] += ((char) shift);
            int length = encodedChars.length;
            char[] decoded = new char[length];
            state.readIndex = 0;
            while (state.readIndex < length) {
                try {
                    Object[] firstArgs = new Object[]{state};
                    HashMap cache = MethodCache.cache;
                    Object firstMethod = cache.get(firstIndexKey);
                    if (firstMethod == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        firstMethod = ((Class) MethodCache.invokeInstanceMethod(
                                (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                ImageFormat.getBitsPerPixel(0) + 9,
                                ViewConfiguration.getMaximumFlingVelocity() >> 16)).getMethod("", Object.class);
                        cache.put(firstIndexKey, firstMethod);
                    }

                    int firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                    Object[] secondArgs = new Object[]{state};
                    Object secondMethod = cache.get(secondIndexKey);
                    if (secondMethod == null) {
                        secondMethod = ((Class) MethodCache.invokeInstanceMethod(
                                (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                Drawable.resolveOpacity(0, 0) + 8,
                                -1 - ImageFormat.getBitsPerPixel(0))).getMethod("", Object.class);
                        cache.put(secondIndexKey, secondMethod);
                    }

                    int secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    // The key char is picked by readIndex % 4, so an encoded string of four or
                    // more chars needs a key of at least four chars.
                    int scaledKey = keyBuffer[state.readIndex % 4] * 32718;
                    char tableChar = table[firstIndex];
                    // The slots follow the getMethod signature below: the state object, then the
                    // scaled key, then the table char as an int.
                    Object[] updateArgs = new Object[3];
                    updateArgs[2] = (int) tableChar;
                    updateArgs[1] = scaledKey;
                    updateArgs[0] = state;
                    Object updateMethod = cache.get(updateKey);
                    Class<Integer> intType = int.class;
                    if (updateMethod == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        updateMethod = ((Class) MethodCache.invokeInstanceMethod(
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                                MotionEvent.axisFromString("") + 9,
                                TextUtils.indexOf("", '0') + 1)).getMethod("", Object.class, intType, intType);
                        cache.put(updateKey, updateMethod);
                    }

                    ((Method) updateMethod).invoke(null, updateArgs);
                    int scaledSecond = keyBuffer[secondIndex] * 32718;
                    char mixChar = table[firstIndex];
                    Object[] mixArgs = new Object[2];
                    mixArgs[1] = (int) mixChar;
                    mixArgs[0] = scaledSecond;
                    Object mixMethod = cache.get(mixKey);
                    if (mixMethod == null) {
                        mixMethod = ((Class) MethodCache.invokeInstanceMethod(
                                (char) (TextUtils.indexOf("", '0', 0) + 1),
                                7 - MotionEvent.axisFromString(""),
                                -1 - TextUtils.lastIndexOf("", '0'))).getMethod("", intType, intType);
                        cache.put(mixKey, mixMethod);
                    }

                    char mixed = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                    // Storing the mixed char back into the table means every later char depends on
                    // all the earlier ones, so the chars can't be decoded out of order.
                    table[secondIndex] = mixed;
                    // lastValue is written into the key buffer at secondIndex and also serves as
                    // the XOR base for this output char.
                    char lastValue = keyBuffer[secondIndex] = state.lastValue;
                    int index = state.readIndex;
                    // Each key field is XORed with one 64-bit constant and then narrowed to char;
                    // with the values from initConstants, the keyInt and keyChar terms both narrow
                    // to 0, so only the low 16 bits of the keyLong term change the output.
                    decoded[index] = (char) (int) (lastValue ^ encodedChars[index]
                            ^ (StringTable.keyLong ^ 0x397418c499a7a8edL)
                            ^ (int) (StringTable.keyInt ^ 0x397418c499a7a8edL)
                            ^ (char) (int) (StringTable.keyChar ^ 0x397418c499a7a8edL));
                    state.readIndex = index + 1;
                } catch (Throwable failure) {
                    // Reflective invoke wraps exceptions in InvocationTargetException, so the
                    // cause is rethrown to let the invoked method's own exception reach the
                    // caller.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }

            // The output has exactly as many chars as the encoded input and goes into the caller's
            // single-slot array.
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, leaves this method through sneakyThrow without
            // a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * These three values are the XOR keys that decryptString reads for every char; the static
     * initializer sets them before any decode.
     */
    public static void initConstants() {
        StringTable.keyLong = 7389067122520422555L;
        StringTable.keyInt = -1717065491;
        StringTable.keyChar = 0xa8ed;
    }

    /**
     * This is a linear scan over every key, because byte-array keys can't be found by content
     * through get(); it costs one Arrays.equals per entry.
     */
    public static String lookupString(byte[] bytes) {
        HashMap strings = StringTable.stringTable;
        Iterator iterator = strings.keySet().iterator();
        while (iterator.hasNext()) {
            int state = StringTable.position + 69;
            StringTable.cursor = state % 128;
            if (state % 2 == 0) {
                Arrays.equals(bytes, (byte[]) iterator.next());
                throw null;
            }
            byte[] candidate = (byte[]) iterator.next();
            if (Arrays.equals(bytes, candidate)) {
                // The matched key instance is passed to get(), and that works because the instance
                // came from the map itself.
                String value = (String) strings.get(candidate);
                int check = StringTable.position + 7;
                StringTable.cursor = check % 128;
                if (check % 2 == 0) {
                    int unused = 20 / 0;
                }
                return value;
            }
        }

        // An empty result means no key matched, and containsSignature reads it that way through
        // isEmpty().
        return "";
    }

    /**
     * Answers true once any registered pattern, ANDed with the value, equals a stringTable key; on
     * any Exception it logs a warning and answers false.
     */
    public static boolean containsSignature(byte[] value) {
        int state = StringTable.cursor + 61;
        StringTable.position = state % 128;
        int parity = state % 2;
        ArrayList patterns = StringTable.signatures;
        try {
            Iterator iterator;
            if (parity == 0) {
                iterator = patterns.iterator();
            } else {
                iterator = patterns.iterator();
                int unused = 26 / 0;
            }

            while (iterator.hasNext()) {
                int step = StringTable.cursor + 49;
                StringTable.position = step % 128;
                if (step % 2 == 0) {
                    // A match decodes a string that is interned and then discarded, calls
                    // Logger2.trace, and stops at this first matching pattern, so the rest are not
                    // checked.
                    if (!StringTable.lookupString(StringTable.mask(value, (byte[]) iterator.next())).isEmpty()) {
                        char seed = (char) (Color.argb(0, 0, 0, 0) + 21092);
                        int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 214411089;
                        Object[] result = new Object[1];
                        StringTable.decryptString(seed, offset, "", "", result);
                        ((String) result[0]).intern();
                        Logger2.trace();
                        return true;
                    }
                } else {
                    StringTable.lookupString(StringTable.mask(value, (byte[]) iterator.next())).getClass();
                    throw null;
                }

                // position moves on once per non-matching pattern, so the next parity test sees a
                // fresh value.
                StringTable.position = (StringTable.cursor + 119) % 128;
            }

            // Reached only when every pattern was tried and none of the masked results matched a
            // key.
            return false;
        } catch (Exception caught) {
            // The warning text is decoded the same way the strings in the static block are, and
            // the exception's message is passed alongside it.
            char seed = (char) (21092 - KeyEvent.normalizeMetaState(0));
            float maxVolume = AudioTrack.getMaxVolume();
            int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 214411088;
            Object[] result = new Object[1];
            StringTable.decryptString(seed, offset, "", "", result);
            Logger2.warn(((String) result[0]).intern(), caught.getMessage());
            return false;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked exceptions pass through unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(x) so the compiler
        // sees that path end.
        throw (T) thrown;
    }
}
