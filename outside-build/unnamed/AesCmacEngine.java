/*
 * Provides block-cipher encryption, decryption, key wrapping, zero padding and two MAC forms over
 * one shared javax.crypto Cipher. Each public method is split by the final mode field into a
 * mode-0 branch and a default branch. Callers must assign cipher, cmacHelper and cryptMode before
 * use, because the constructor sets only mode. The MAC methods pad through padData, derive subkeys
 * from an encrypted zero block, then chain blocks with cmacHelper's XOR and shift helpers.
 * Algorithm names and error messages come from two static decoders that call reflected helpers
 * cached in ReflectionCache.methodCache.
 */
package unnamed;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoding.state.DecodeBuffer;
import com.decoding.state.DecodeBuffer2;
import com.ralvelor.nfclib.exceptions.NotSupportedException;
import com.ralvelor.nfclib.interfaces.ICrypto;
import com.ralvelor.nfclib.interfaces.ICryptoGram;

import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Each operation calls cipher.init on the shared field before doFinal, so a call discards whatever
 * key, IV and direction the previous call left. Interleaving calls on one instance from several
 * threads would let one call's init affect another call's doFinal.
 */
public final class AesCmacEngine implements AesEcbCryptoGram {
    /**
     * These static counters are shared by all instances and kept in 0..127 by the % 128 updates in
     * the methods below; the static block starts each of them at 0 or 1.
     */
    public static int seedA;
    public static int seedB;
    public static int seedC;
    public static int seedD;
    public static int seedE;
    public static int seedF;
    public static int seedG;
    public static int seedH;
    public static final byte[] byteTable = {};
    public static final char[] charTable = {};
    /**
     * The MAC methods cast this helper to CryptoHelper wherever they use it, for xorBytes and
     * shiftLeftBits, so a CryptoProvider of another class fails there with ClassCastException.
     */
    public CryptoProvider cmacHelper;
    /**
     * The block size of this cipher drives padding, the zero IV and every MAC block loop. Mode-0
     * generateMac also needs it to be 16, since its subkey arrays are fixed at 16 bytes and copied
     * 16 bytes at a time.
     */
    public Cipher cipher;
    /**
     * Decides whether cipher.init receives an IvParameterSpec. Encrypt in mode 0 passes one for
     * every value except CryptAlgoMode.a, while decrypt and the default-mode encrypt and MAC paths
     * pass one only for CryptAlgoMode.b.
     */
    public ICrypto.CryptAlgoMode cryptMode;
    /**
     * Zero selects the first case of every switch below and any other value selects the default
     * case. generateMac works only in mode 0 and generateCmac only in the default mode.
     */
    public final int mode;

    static {
        seedH = 0;
        seedG = 1;
        seedC = 0;
        seedD = 1;
        seedA = 0;
        seedB = 1;
        seedE = 0;
        seedF = 1;
    }

    /**
     * Only mode is set here; cipher, cmacHelper and cryptMode stay null until they are assigned
     * from outside.
     */
    public AesCmacEngine(int mode) {
        this.mode = mode;
    }

    // Decodes a pair-substituted string against a 49-character alphabet into out[0].
    public static void decodeCharTable(byte shift, String encoded, int length, Object[] out) {
        // Works in three stages: it builds an alphabet from charTable through a reflected char
        // helper, substitutes pairs over a grid with width columns, then XORs every character. Any
        // exception, including checked ones from reflection, leaves through rethrow unchanged.
        try {
            Integer secondIndexKey = -1703976148;
            Integer firstIndexKey = 1553005573;
            Integer charKey = 1970897105;
            int entryCounter = seedG + 73;
            seedH = entryCounter % 128;
            if (entryCounter % 2 != 0) {
                encoded.toCharArray();
                throw null;
            }
            // Characters are read by index up to length, so encoded must hold at least length
            // characters.
            char[] input = encoded.toCharArray();
            DecodeBuffer2 state = new DecodeBuffer2();
            char[] alphabet = new char[49];
            Class<Integer> intType = int.class;
            // Each alphabet entry is the reflected helper's Character result for the matching
            // charTable entry, so alphabet order follows charTable order.
            for (int index = 0; index < 49; index++) {
                int branch = seedH + 79;
                seedG = branch % 128;
                char tableChar = charTable[index];
                char decoded;
                try {
                    Object[] args = {(int) tableChar};
                    HashMap cache = ReflectionCache.methodCache;
                    // The reflected Method is looked up once per key and kept in the shared static
                    // cache, so later calls skip class loading and getMethod.
                    Object method = cache.get(charKey);
                    if (method == null) {
                        if (branch % 2 == 0) {
                            method = ((Class) ReflectionCache.loadClass((char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                    Color.argb(0, 0, 0, 0) + 8, ExpandableListView.getPackedPositionType(0L)))
                                    .getMethod("", intType);
                        } else {
                            method = ((Class) ReflectionCache.loadClass((char) (KeyEvent.getMaxKeyCode() >> 16),
                                    8 - (android.os.Process.myTid() >> 22),
                                    -1 - android.os.Process.getGidForName(""))).getMethod("", intType);
                        }
                        cache.put(charKey, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    // Method.invoke wraps the target's exceptions in InvocationTargetException.
                    // Rethrowing the cause lets the target's own exception reach the outer catch;
                    // the wrapper itself is rethrown only when it has no cause.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                alphabet[index] = decoded;
            }
            char width;
            try {
                // This uses the same charKey as the alphabet loop, so once that loop has cached
                // its method this call reuses it with the argument 12208. The result, width, is
                // the column count in every row * width + column index below.
                Object[] args = {12208};
                HashMap cache = ReflectionCache.methodCache;
                Object method = cache.get(charKey);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getTouchSlop() >> 8),
                            8 - View.resolveSize(0, 0), ViewConfiguration.getKeyRepeatDelay() >> 16))
                            .getMethod("", intType);
                    cache.put(charKey, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            char[] result = new char[length];
            int pairLength;
            if (length % 2 != 0) {
                int branch = seedH + 61;
                seedG = branch % 128;
                if (branch % 2 == 0) {
                    pairLength = length + 39;
                    result[pairLength] = (char) (input[pairLength] << shift);
                } else {
                    // With an odd length the last character has no partner, so it is only reduced
                    // by shift and pairLength leaves it out. For length 5 the pairs are (0,1) and
                    // (2,3), and index 4 is handled here.
                    pairLength = length - 1;
                    result[pairLength] = (char) (input[pairLength] - shift);
                }
            } else {
                pairLength = length;
            }
            // The loop needs at least one full pair; a length of 0 or 1 skips it, leaving only the
            // XOR stage.
            if (pairLength > 1) {
                state.position = 0;
                while (state.position < pairLength) {
                    int pos = state.position;
                    char first = input[pos];
                    state.first = first;
                    int next = pos + 1;
                    char second = input[next];
                    state.second = second;
                    // A doubled character is not looked up in the grid. Both copies are simply
                    // reduced by shift, so a pair of 'A' with shift 2 becomes two characters two
                    // code points lower, before the XOR stage.
                    if (first == second) {
                        result[pos] = (char) (first - shift);
                        result[next] = (char) (second - shift);
                    } else {
                        HashMap cache;
                        int firstColumn;
                        try {
                            Object[] args = {state, state, (int) width, state, state, (int) width, state, state,
                                    (int) width, state, state, (int) width, state};
                            cache = ReflectionCache.methodCache;
                            Object method = cache.get(firstIndexKey);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(
                                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        View.getDefaultSize(0, 0) + 8, -1 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                        .getMethod("", Object.class, Object.class, intType, Object.class, Object.class,
                                                intType, Object.class, Object.class, intType, Object.class,
                                                Object.class, intType, Object.class);
                                cache.put(firstIndexKey, method);
                            }
                            firstColumn = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        // Nothing earlier in this method sets state's row and column fields. This
                        // read and the branches below therefore depend on the reflected call
                        // above, which receives only state and width, having filled them.
                        int secondColumn = state.secondColumn;
                        // Same column: the first output index comes from a second reflected helper
                        // over state and width, while the second index is computed directly from
                        // the second character's row and column.
                        if (firstColumn == secondColumn) {
                            seedG = (seedH + 15) % 128;
                            int firstIndex;
                            try {
                                Object[] args = {state, state, (int) width, (int) width, state, state, (int) width,
                                        (int) width, state, (int) width, state};
                                Object method = cache.get(secondIndexKey);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = ((Class) ReflectionCache.loadClass(
                                            (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            8 - View.MeasureSpec.makeMeasureSpec(0, 0), Color.blue(0)))
                                            .getMethod("", Object.class, Object.class, intType, intType, Object.class,
                                                    Object.class, intType, intType, Object.class, intType,
                                                    Object.class);
                                    cache.put(secondIndexKey, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            // Row-major index into the alphabet: with width 7, row 2 and column 3
                            // give 2 * 7 + 3 = 17.
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            int current = state.position;
                            result[current] = alphabet[firstIndex];
                            result[current + 1] = alphabet[secondIndex];
                        } else {
                            int firstRow = state.firstRow;
                            int secondRow = state.secondRow;
                            // Same row: both columns are replaced by NumberUtils.wrapIndex
                            // results, written back into state, and looked up in their original
                            // rows.
                            if (firstRow == secondRow) {
                                seedG = (seedH + 107) % 128;
                                int shiftedFirstColumn = state.firstColumn =
                                        NumberUtils.wrapIndex(state.firstColumn, width, 1, width);
                                int shiftedSecondColumn = state.secondColumn =
                                        NumberUtils.wrapIndex(secondColumn, width, 1, width);
                                int current = state.position;
                                result[current] = alphabet[firstRow * width + shiftedFirstColumn];
                                result[current + 1] = alphabet[secondRow * width + shiftedSecondColumn];
                            } else {
                                // Different row and column: each character keeps its row and takes
                                // the other character's column, the opposite corners of the
                                // rectangle the pair spans. With width 7, (row 1, column 2) and
                                // (row 3, column 5) map to indexes 1 * 7 + 5 = 12 and 3 * 7 + 2 =
                                // 23.
                                int secondIndex = secondRow * width + state.firstColumn;
                                int current = state.position;
                                result[current] = alphabet[firstRow * width + secondColumn];
                                result[current + 1] = alphabet[secondIndex];
                            }
                        }
                    }
                    // Pairs never overlap. Stepping by two ends exactly at pairLength because
                    // pairLength is even on every path here.
                    state.position += 2;
                }
            }
            for (int index = 0; index < length; index++) {
                seedG = (seedH + 77) % 128;
                // The XOR runs after the substitution and covers every character, including an
                // unpaired last one, so it is the outermost step on each output character.
                result[index] ^= 0x359a;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves as it is through rethrow, so callers may see
            // exceptions that this signature does not declare.
            throw rethrow(thrown);
        }
    }

    // Decodes a string from the byte table into out[0].
    public static void decodeByteTable(int builderSeed, short addend, byte mask, int start, int lengthSeed,
            Object[] out) {
        // Builds the string in two steps. A count and a starting index come from reflected
        // transforms or from byteTable, then characters are built by walking byteTable backwards,
        // each one the previous character plus a masked, adjusted table byte. A count of zero or
        // below leaves the builder empty, so out[0] becomes an empty string.
        try {
            Integer appendKey = -1969530793;
            Integer byteKey = 1971075851;
            Integer transformKey = 2046339512;
            DecodeBuffer buffer = new DecodeBuffer();
            StringBuilder builder = new StringBuilder();
            Class<Integer> intType = int.class;
            HashMap cache;
            int count;
            int fromTable;
            try {
                Object[] args = {lengthSeed, -1425371459};
                cache = ReflectionCache.methodCache;
                Object method = cache.get(transformKey);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass((char) (android.os.Process.getGidForName("") + 1),
                            ExpandableListView.getPackedPositionGroup(0L) + 8,
                            ViewConfiguration.getTapTimeout() >> 16)).getMethod("", intType, intType);
                    cache.put(transformKey, method);
                }
                // The transform of lengthSeed is either the character count itself or -1. A value
                // of -1 switches to reading the count from the table, and fromTable then also adds
                // one to the starting index.
                count = (Integer) ((Method) method).invoke(null, args);
                if (count == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            byte[] table = byteTable;
            if (fromTable != 0) {
                byte[] decodedTable = new byte[45];
                // Passes each of the first 45 table bytes through a reflected byte helper.
                for (int index = 0; index < 45; index++) {
                    seedC = (seedD + 53) % 128;
                    byte tableByte = table[index];
                    byte decoded;
                    try {
                        Object[] args = {(int) tableByte};
                        HashMap byteCache = ReflectionCache.methodCache;
                        Object method = byteCache.get(byteKey);
                        if (method == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            method = ((Class) ReflectionCache.loadClass((char) (1
                                    - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                                    Color.red(0) + 8, View.combineMeasuredStates(0, 0))).getMethod("", intType);
                            byteCache.put(byteKey, method);
                        }
                        decoded = (Byte) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    decodedTable[index] = decoded;
                }
                seedD = (seedC + 115) % 128;
                int tableIndex;
                try {
                    Object[] args = {start, -949980141};
                    cache = ReflectionCache.methodCache;
                    // transformKey is shared with the lengthSeed lookup, so the cached method
                    // serves both calls; here it turns start into the table position that holds
                    // the count.
                    Object method = cache.get(transformKey);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((char) View.combineMeasuredStates(0, 0),
                                8 - Gravity.getAbsoluteGravity(0, 0), Color.alpha(0))).getMethod("", intType, intType);
                        cache.put(transformKey, method);
                    }
                    tableIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // The stored byte is XORed with a 64-bit constant and cut back to a byte, so only
                // the constant's low byte matters. Then 108 is added and the sum is cut to a byte
                // again; a result of 0 or below produces no characters.
                count = (byte) ((byte) (int) (table[tableIndex] ^ 0x50b948b7ab0a8ed1L) + 108);
            }
            if (count > 0) {
                seedD = (seedC + 41) % 128;
                // Subtracting the negative constant adds 1818950336. createKey passes a start of
                // -1 - 1818950325, since indexOf on an empty string is -1, so there the index
                // works out to count + 10 + fromTable.
                buffer.index = start + count - -1818950336 + fromTable;
                Object appended;
                try {
                    Object[] args = {buffer, builderSeed, 621069789, builder};
                    Object method = cache.get(appendKey);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(
                                (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                                8 - (android.os.Process.getThreadPriority(0) + 20 >> 6), Color.blue(0)))
                                .getMethod("", Object.class, intType, intType, Object.class);
                        cache.put(appendKey, method);
                    }
                    // The reflected helper receives buffer, builderSeed and builder and returns a
                    // StringBuilder, to which buffer.current is appended as the first character.
                    // The loop below appends to builder directly, so out[0] starts with that
                    // character only when the returned object is builder itself.
                    appended = ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                ((StringBuilder) appended).append(buffer.current);
                buffer.previous = buffer.current;
                byte[] xoredTable = new byte[45];
                for (int index = 0; index < 45; index++) {
                    xoredTable[index] = (byte) (int) (table[index] ^ 0x50b948b7ab0a8ed1L);
                }
                buffer.count = 1;
                // Characters 2 to count come from bytes read from buffer.index downward. Each
                // character is the previous one plus ((byte)(tableByte + addend) ^ mask): a
                // previous 'a', an adjusted byte of 3 and a mask of 0 give 'd'. The index must be
                // at least count - 2 to stay inside the table.
                while (buffer.count < count) {
                    byte encodedByte = (byte) (int) (table[buffer.index--] ^ 0x50b948b7ab0a8ed1L);
                    builder.append(buffer.current = (char) (buffer.previous + ((byte) (encodedByte + addend) ^ mask)));
                    buffer.previous = buffer.current;
                    buffer.count++;
                }
            }
            out[0] = builder.toString();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final byte[] generateMac(byte[] data, byte[] iv, AuthParameters authParameters) {
        // Mode 0 computes a CMAC over 16-byte blocks; every other mode throws
        // NotSupportedException.
        switch (this.mode) {
            case 0: {
                CryptoProvider cryptoProvider = this.cmacHelper;
                Cipher cipher = this.cipher;
                int entryCounter = seedA + 61;
                seedB = entryCounter % 128;
                if (entryCounter % 2 == 0) {
                    Key key = ((CipherKey) authParameters).key;
                    throw null;
                }
                Key key = ((CipherKey) authParameters).key;
                byte[] mac;
                // A null iv means the chain starts from an all-zero block of the cipher's size.
                if (iv == null) {
                    mac = new byte[cipher.getBlockSize()];
                    Arrays.fill(mac, (byte) 0);
                } else {
                    mac = iv;
                }
                // Padding method a only appends zeros up to whole blocks. The 0x80 marker is
                // written below, and only when data did not already fill its last block.
                byte[] padded = padData(data, ICryptoGram.PaddingMethod.a, 0);
                byte[] subKey1 = new byte[16];
                byte[] subKey2 = new byte[16];
                try {
                    // CMAC subkey derivation from the encrypted zero block
                    cipher.init(1, key);
                    int blockSize = cipher.getBlockSize();
                    byte[] encryptedZero = cipher.doFinal(new byte[blockSize]);
                    // K1 is the encrypted zero block shifted left one bit. When the bit shifted
                    // out was set, the last byte is XORed with 135 (0x87) for 16-byte blocks or
                    // with 27 for other sizes.
                    System.arraycopy(((CryptoHelper) cryptoProvider).shiftLeftBits(encryptedZero), 0, subKey1, 0, 16);
                    int rb = 27;
                    if ((encryptedZero[0] & 0x80) != 0) {
                        seedB = (seedA + 105) % 128;
                        subKey1[15] ^= blockSize == 16 ? 135 : 27;
                    }
                    // A complete final block is masked with K1. Otherwise the byte right after the
                    // data becomes 0x80 and the block is masked with K2. With 20 data bytes and
                    // 16-byte blocks, padded has 32 bytes: byte 20 is 0x80, bytes 21 to 31 stay
                    // zero, and bytes 16 to 31 are XORed with K2.
                    if (data.length % blockSize == 0) {
                        byte[] lastBlock = Arrays.copyOfRange(padded, padded.length - blockSize, padded.length);
                        System.arraycopy(((CryptoHelper) cryptoProvider).xorBytes(lastBlock, subKey1), 0, padded,
                                padded.length - blockSize, blockSize);
                    } else {
                        padded[data.length] = -128;
                        // K2 repeats the derivation on K1: shift left one bit, then XOR the last
                        // byte with rb when K1's top bit was set. rb rises from 27 to 135 only for
                        // 16-byte blocks.
                        System.arraycopy(((CryptoHelper) cryptoProvider).shiftLeftBits(subKey1), 0, subKey2, 0, 16);
                        if ((subKey1[0] & 0x80) != 0) {
                            byte lastByte = subKey2[15];
                            if (blockSize == 16) {
                                seedB = (seedA + 47) % 128;
                                seedA = (seedB + 93) % 128;
                                rb = 135;
                            }
                            subKey2[15] = (byte) (lastByte ^ rb);
                        }
                        byte[] lastBlock = Arrays.copyOfRange(padded, padded.length - blockSize, padded.length);
                        System.arraycopy(((CryptoHelper) cryptoProvider).xorBytes(lastBlock, subKey2), 0, padded,
                                padded.length - blockSize, blockSize);
                    }
                    // CBC chaining: each block is XORed into the running value, which is then
                    // encrypted under the same key, and the last result is the MAC. init received
                    // no IV, so all chaining happens in these XORs.
                    for (int offset = 0; offset < padded.length; offset += blockSize) {
                        byte[] block = Arrays.copyOfRange(padded, offset, offset + blockSize);
                        mac = cipher.doFinal(((CryptoHelper) cryptoProvider).xorBytes(mac, block));
                    }
                } catch (IllegalBlockSizeException e) {
                    // Cipher failures are reported through ErrorReporter3 and turned into a null
                    // MAC rather than an exception, so callers must check for null.
                    ErrorReporter3.report(e.getMessage());
                    return null;
                } catch (BadPaddingException e) {
                    ErrorReporter3.report(e.getMessage());
                    return null;
                } catch (InvalidKeyException e) {
                    ErrorReporter3.report(e.getMessage());
                    return null;
                }
                int exitCounter = seedA + 75;
                seedB = exitCounter % 128;
                if (exitCounter % 2 == 0) {
                    throw null;
                }
                return mac;
            }
            default: {
                // The exception message is produced by decodeCharTable at run time and interned
                // before it is thrown.
                byte shift = (byte) (KeyEvent.keyCodeFromString("") + 124);
                int length = 63 - (ViewConfiguration.getTouchSlop() >> 8);
                Object[] out = new Object[1];
                decodeCharTable(shift, "", length, out);
                String message = ((String) out[0]).intern();
                throw new NotSupportedException(message);
            }
        }
    }

    @Override
    public final byte[] encrypt(byte[] iv, byte[] data, AuthParameters authParameters) {
        switch (this.mode) {
            // Mode 0 replaces a missing IV with an all-zero block, and passes the IV to init for
            // every cryptMode except a.
            case 0: {
                Cipher cipher = this.cipher;
                Key key = ((CipherKey) authParameters).key;
                if (iv == null) {
                    iv = new byte[cipher.getBlockSize()];
                    seedA = (seedB + 1) % 128;
                }
                int counter;
                try {
                    if (this.cryptMode != ICrypto.CryptAlgoMode.a) {
                        cipher.init(1, key, new IvParameterSpec(iv));
                        counter = seedA + 23;
                    } else {
                        cipher.init(1, key);
                        counter = seedA + 35;
                    }
                } catch (InvalidKeyException e) {
                    ErrorReporter3.report(e.getMessage());
                    return null;
                } catch (InvalidAlgorithmParameterException e) {
                    ErrorReporter3.report(e.getMessage());
                    return null;
                }
                seedB = counter % 128;
                byte[] result;
                try {
                    // doFinal encrypts data in one pass. A length the cipher cannot handle, or a
                    // padding failure, is reported and yields null.
                    result = cipher.doFinal(data);
                } catch (IllegalBlockSizeException e) {
                    ErrorReporter3.report(e.getMessage());
                    return null;
                } catch (BadPaddingException e) {
                    ErrorReporter3.report(e.getMessage());
                    return null;
                }
                int exitCounter = seedB + 37;
                seedA = exitCounter % 128;
                if (exitCounter % 2 != 0) {
                    throw null;
                }
                return result;
            }
            default: {
                // The default mode passes the IV only for CryptAlgoMode.b; any other value runs
                // init with the key alone.
                Cipher cipher = this.cipher;
                int counter = seedF + 61;
                seedE = counter % 128;
                Key key;
                if (counter % 2 != 0) {
                    key = ((CipherKey) authParameters).key;
                    int trap = 21 / 0;
                    if (iv == null) {
                        iv = new byte[cipher.getBlockSize()];
                        seedE = (seedF + 95) % 128;
                    }
                } else {
                    key = ((CipherKey) authParameters).key;
                    if (iv == null) {
                        iv = new byte[cipher.getBlockSize()];
                        seedE = (seedF + 95) % 128;
                    }
                }
                IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
                try {
                    if (this.cryptMode == ICrypto.CryptAlgoMode.b) {
                        cipher.init(1, key, ivParameterSpec);
                    } else {
                        cipher.init(1, key);
                    }
                } catch (InvalidKeyException e) {
                    ErrorReporter3.report(e.getMessage());
                    return null;
                } catch (InvalidAlgorithmParameterException e) {
                    ErrorReporter3.report(e.getMessage());
                    return null;
                }
                // Unlike mode 0, a doFinal failure here is reported and then falls through, so the
                // method returns the initial null.
                byte[] result = null;
                try {
                    result = cipher.doFinal(data);
                } catch (IllegalBlockSizeException e) {
                    ErrorReporter3.report(e.getMessage());
                } catch (BadPaddingException e) {
                    ErrorReporter3.report(e.getMessage());
                }
                return result;
            }
        }
    }

    @Override
    public final byte[] decrypt(byte[] iv, byte[] data, AuthParameters authParameters) {
        switch (this.mode) {
            case 0: {
                // Opmode 2 is Cipher.DECRYPT_MODE. A null IV becomes a zero block, but it reaches
                // init only when cryptMode is b.
                Cipher cipher = this.cipher;
                seedA = (seedB + 3) % 128;
                Key key = ((CipherKey) authParameters).key;
                try {
                    if (iv == null) {
                        iv = new byte[cipher.getBlockSize()];
                    }
                    if (this.cryptMode != ICrypto.CryptAlgoMode.b) {
                        cipher.init(2, key);
                    } else {
                        cipher.init(2, key, new IvParameterSpec(iv));
                        seedB = (seedA + 31) % 128;
                    }
                } catch (InvalidKeyException e) {
                    ErrorReporter3.report(e.getMessage());
                    return null;
                } catch (InvalidAlgorithmParameterException e) {
                    ErrorReporter3.report(e.getMessage());
                    return null;
                }
                try {
                    return cipher.doFinal(data);
                } catch (IllegalBlockSizeException e) {
                    ErrorReporter3.report(e.getMessage());
                    return null;
                } catch (BadPaddingException e) {
                    ErrorReporter3.report(e.getMessage());
                    return null;
                }
            }
            default: {
                // As in mode 0, a null iv is replaced by a zero block that init uses only for
                // CryptAlgoMode.b. doFinal failures are reported and leave result null.
                Cipher cipher = this.cipher;
                int counter = seedF + 103;
                seedE = counter % 128;
                if (counter % 2 != 0) {
                    Key key = ((CipherKey) authParameters).key;
                    throw null;
                }
                Key key = ((CipherKey) authParameters).key;
                byte[] ivBytes = iv == null ? new byte[cipher.getBlockSize()] : iv;
                IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
                try {
                    if (this.cryptMode == ICrypto.CryptAlgoMode.b) {
                        seedF = (seedE + 49) % 128;
                        cipher.init(2, key, ivParameterSpec);
                    } else {
                        cipher.init(2, key);
                        seedF = (seedE + 51) % 128;
                    }
                } catch (InvalidKeyException e) {
                    ErrorReporter3.report(e.getMessage());
                    return null;
                } catch (InvalidAlgorithmParameterException e) {
                    ErrorReporter3.report(e.getMessage());
                    return null;
                }
                byte[] result = null;
                try {
                    result = cipher.doFinal(data);
                } catch (IllegalBlockSizeException e) {
                    ErrorReporter3.report(e.getMessage());
                } catch (BadPaddingException e) {
                    ErrorReporter3.report(e.getMessage());
                }
                return result;
            }
        }
    }

    @Override
    public final CipherKey createKey(byte[] keyBytes) {
        switch (this.mode) {
            case 0: {
                // Mode 0 wraps all of keyBytes in a SecretKeySpec whose algorithm name is decoded
                // from the byte table, so the key length is whatever the caller supplies.
                int length = keyBytes.length;
                // These values are passed unchanged into decodeByteTable, and the decoded
                // algorithm name depends on each of them.
                int builderSeed = KeyEvent.getDeadChar(0, 0) + 1911665973;
                short addend = (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                byte mask = (byte) (Color.green(0) - 53);
                int start = TextUtils.indexOf("", '0', 0) - 1818950325;
                int lengthSeed = -105 - (ViewConfiguration.getScrollBarSize() >> 8);
                Object[] out = new Object[1];
                decodeByteTable(builderSeed, addend, mask, start, lengthSeed, out);
                String algorithm = ((String) out[0]).intern();
                SecretKeySpec spec = new SecretKeySpec(keyBytes, 0, length, algorithm);
                // Every operation casts authParameters to CipherKey, so keys for this class need
                // to be in this form; any other AuthParameters type fails with ClassCastException.
                CipherKey cipherKey = new CipherKey();
                cipherKey.key = spec;
                return cipherKey;
            }
            default: {
                // The default case takes its algorithm name from decodeCharTable with a length of
                // 6, since the trimmed length of an empty string is 0, and wraps the whole
                // keyBytes array.
                byte shift = (byte) (40 - (byte) KeyEvent.getModifierMetaStateMask());
                int length = 6 - TextUtils.getTrimmedLength("");
                Object[] out = new Object[1];
                decodeCharTable(shift, "", length, out);
                String algorithm = ((String) out[0]).intern();
                SecretKeySpec spec = new SecretKeySpec(keyBytes, algorithm);
                CipherKey cipherKey = new CipherKey();
                cipherKey.key = spec;
                seedF = (seedE + 37) % 128;
                return cipherKey;
            }
        }
    }

    @Override
    public final byte[] macCbc(AuthParameters authParameters, byte[] data) {
        switch (this.mode) {
            // Mode 0 returns the CMAC from generateMac, starting from an explicit zero 16-byte
            // block; with 16-byte blocks this is the same as passing a null iv.
            case 0: {
                seedA = (seedB + 95) % 128;
                byte[] mac = generateMac(data, new byte[16], authParameters);
                seedB = (seedA + 71) % 128;
                return mac;
            }
            default: {
                // The default mode computes a plain CBC-MAC: zero padding only, with no subkeys
                // and no 0x80 marker.
                Key key = ((CipherKey) authParameters).key;
                Cipher cipher = this.cipher;
                // init uses this zero IV only for CryptAlgoMode.b; the running MAC always starts
                // from zeros either way.
                byte[] zeroIv = new byte[cipher.getBlockSize()];
                IvParameterSpec ivParameterSpec = new IvParameterSpec(zeroIv);
                try {
                    if (this.cryptMode != ICrypto.CryptAlgoMode.b) {
                        cipher.init(1, key);
                    } else {
                        seedE = (seedF + 81) % 128;
                        cipher.init(1, key, ivParameterSpec);
                    }
                } catch (InvalidKeyException e) {
                    ErrorReporter3.report(e.getMessage());
                    return null;
                } catch (InvalidAlgorithmParameterException e) {
                    ErrorReporter3.report(e.getMessage());
                    return null;
                }
                int blockSize = cipher.getBlockSize();
                byte[] mac = new byte[blockSize];
                int offset = 0;
                byte[] padded = padData(data, ICryptoGram.PaddingMethod.a, 0);
                seedF = (seedE + 11) % 128;
                // Each pass encrypts (mac XOR block) and keeps the result, so the returned value
                // is the last block's ciphertext, one block long. With 20 data bytes and 16-byte
                // blocks, padData yields 32 bytes and the loop runs twice; empty data skips the
                // loop and returns the zero block.
                while (offset < padded.length) {
                    int next;
                    try {
                        CryptoProvider cryptoProvider = this.cmacHelper;
                        next = offset + blockSize;
                        byte[] block = Arrays.copyOfRange(padded, offset, next);
                        mac = cipher.doFinal(((CryptoHelper) cryptoProvider).xorBytes(mac, block));
                    } catch (IllegalBlockSizeException e) {
                        ErrorReporter3.report(e.getMessage());
                        return null;
                    } catch (BadPaddingException e) {
                        ErrorReporter3.report(e.getMessage());
                        return null;
                    }
                    seedF = (seedE + 93) % 128;
                    seedE = (seedF + 35) % 128;
                    offset = next;
                }
                return mac;
            }
        }
    }

    @Override
    public final byte[] generateCmac(byte[] data, byte[] iv, AuthParameters authParameters) {
        switch (this.mode) {
            // Mode 0 computes nothing here and returns null; its CMAC is in generateMac.
            case 0:
                seedB = (seedA + 29) % 128;
                seedA = (seedB + 89) % 128;
                return null;
            default: {
                // Follows the same CMAC steps as generateMac but sizes the subkeys by the cipher's
                // block size instead of a fixed 16.
                CryptoProvider cryptoProvider = this.cmacHelper;
                Key key = ((CipherKey) authParameters).key;
                Cipher cipher = this.cipher;
                int blockSize = cipher.getBlockSize();
                int offset = 0;
                byte[] mac;
                if (iv == null) {
                    mac = new byte[cipher.getBlockSize()];
                    Arrays.fill(mac, (byte) 0);
                } else {
                    mac = iv;
                }
                byte[] padded = padData(data, ICryptoGram.PaddingMethod.a, 0);
                byte[] subKey1 = new byte[blockSize];
                byte[] subKey2 = new byte[blockSize];
                try {
                    try {
                        cipher.init(1, key);
                    } catch (InvalidKeyException e) {
                        // An unusable key becomes the library's SecurityException rather than a
                        // null result, unlike the other failures in this method.
                        throw new com.ralvelor.nfclib.exceptions.SecurityException(e.getMessage());
                    }
                    // CMAC subkey derivation from the encrypted zero block
                    byte[] encryptedZero = cipher.doFinal(new byte[blockSize]);
                    System.arraycopy(((CryptoHelper) cryptoProvider).shiftLeftBits(encryptedZero), 0, subKey1, 0,
                            blockSize);
                    int rb = 27;
                    if ((encryptedZero[0] & 0x80) != 0) {
                        seedE = (seedF + 67) % 128;
                        subKey1[blockSize - 1] ^= blockSize == 16 ? 135 : 27;
                    }
                    // A full last block uses K1; a partial one gets the 0x80 marker at data.length
                    // and K2, as in generateMac.
                    if (data.length % blockSize == 0) {
                        seedF = (seedE + 107) % 128;
                        byte[] lastBlock = Arrays.copyOfRange(padded, padded.length - blockSize, padded.length);
                        System.arraycopy(((CryptoHelper) cryptoProvider).xorBytes(lastBlock, subKey1), 0, padded,
                                padded.length - blockSize, blockSize);
                    } else {
                        padded[data.length] = -128;
                        System.arraycopy(((CryptoHelper) cryptoProvider).shiftLeftBits(subKey1), 0, subKey2, 0,
                                blockSize);
                        if ((subKey1[0] & 0x80) != 0) {
                            int branch = seedF + 29;
                            int nextSeed = branch % 128;
                            seedE = nextSeed;
                            byte lastByte;
                            int lastIndex;
                            boolean useHighConstant;
                            if (branch % 2 != 0) {
                                lastByte = subKey2[blockSize];
                                lastIndex = blockSize;
                                useHighConstant = blockSize == 72;
                            } else {
                                lastIndex = blockSize - 1;
                                lastByte = subKey2[lastIndex];
                                useHighConstant = blockSize == 16;
                            }
                            // On the path that uses the last index, rb becomes 135 only for
                            // 16-byte blocks and stays 27 for any other size.
                            if (useHighConstant) {
                                seedF = (nextSeed + 121) % 128;
                                rb = 135;
                            }
                            subKey2[lastIndex] = (byte) (lastByte ^ rb);
                        }
                        byte[] lastBlock = Arrays.copyOfRange(padded, padded.length - blockSize, padded.length);
                        System.arraycopy(((CryptoHelper) cryptoProvider).xorBytes(lastBlock, subKey2), 0, padded,
                                padded.length - blockSize, blockSize);
                    }
                    while (offset < padded.length) {
                        int branch = seedE + 75;
                        seedF = branch % 128;
                        if (branch % 2 == 0) {
                            byte[] block = Arrays.copyOfRange(padded, offset, offset / blockSize);
                            mac = cipher.doFinal(((CryptoHelper) cryptoProvider).xorBytes(mac, block));
                            offset /= blockSize;
                        } else {
                            // Encrypts the running value XORed with the next full block, then
                            // moves forward one block.
                            int next = offset + blockSize;
                            byte[] block = Arrays.copyOfRange(padded, offset, next);
                            mac = cipher.doFinal(((CryptoHelper) cryptoProvider).xorBytes(mac, block));
                            offset = next;
                        }
                    }
                    // The result is the final chained block, one cipher block long.
                    return mac;
                } catch (IllegalBlockSizeException e) {
                    ErrorReporter3.report(e.getMessage());
                    return null;
                } catch (BadPaddingException e) {
                    ErrorReporter3.report(e.getMessage());
                    return null;
                }
            }
        }
    }

    @Override
    public final byte[] padData(byte[] data, ICryptoGram.PaddingMethod paddingMethod, int extra) {
        switch (this.mode) {
            case 0: {
                // Mode 0 returns null and empty input unchanged, as the same reference.
                int current = seedB;
                int counter = current + 57;
                seedA = counter % 128;
                if (counter % 2 != 0) {
                    throw null;
                }
                if (data != null) {
                    if (data.length == 0) {
                        seedA = (current + 77) % 128;
                    } else {
                        int blockSize = cipher.getBlockSize();
                        // padLength is the number of bytes that bring data.length + extra up to a
                        // block multiple, and 0 when they are already aligned. With 16-byte
                        // blocks, 20 bytes and extra 0 give (16 - 4) % 16 = 12, while 10 bytes
                        // with extra 3 give 3.
                        int padLength = (blockSize - (data.length + extra) % blockSize) % blockSize;
                        byte[] padded;
                        switch (paddingMethod) {
                            case a:
                                // Method a always returns a new array of data.length + extra +
                                // padLength bytes, with data at the start and zeros after it, even
                                // when padLength is 0. Callers such as the MAC methods can
                                // therefore write into it without touching data.
                                padded = new byte[data.length + extra + padLength];
                                System.arraycopy(data, 0, padded, 0, data.length);
                                break;
                            case b:
                                // Method b adds the 0x80 marker after the data only when padding
                                // is needed; aligned input comes back as the same array, without a
                                // marker.
                                if (padLength > 0) {
                                    seedA = (seedB + 79) % 128;
                                    padded = new byte[data.length + extra + padLength];
                                    System.arraycopy(data, 0, padded, 0, data.length);
                                    padded[data.length] = -128;
                                    break;
                                }
                                return data;
                            // Any other padding method returns data unchanged.
                            default:
                                return data;
                        }
                        data = padded;
                    }
                }
                return data;
            }
            default: {
                int counter = seedE + 59;
                seedF = counter % 128;
                if (counter % 2 == 0) {
                    throw null;
                }
                // The default mode pads exactly as mode 0 does: null and empty input pass through,
                // and the same length rule and methods apply.
                if (data != null && data.length != 0) {
                    int blockSize = cipher.getBlockSize();
                    int padLength = (blockSize - (data.length + extra) % blockSize) % blockSize;
                    byte[] padded;
                    switch (paddingMethod) {
                        case a:
                            padded = new byte[data.length + extra + padLength];
                            System.arraycopy(data, 0, padded, 0, data.length);
                            break;
                        case b:
                            if (padLength > 0) {
                                padded = new byte[data.length + extra + padLength];
                                System.arraycopy(data, 0, padded, 0, data.length);
                                padded[data.length] = -128;
                                seedE = (seedF + 47) % 128;
                                break;
                            }
                            return data;
                        default:
                            seedF = (seedE + 15) % 128;
                            return data;
                    }
                    data = padded;
                }
                return data;
            }
        }
    }

    @Override
    public final int getBlockSize() {
        // Reports cipher.getBlockSize(), so cipher must be assigned before this is called.
        switch (this.mode) {
            case 0: {
                int counter = seedB + 111;
                seedA = counter % 128;
                Cipher cipher = this.cipher;
                int blockSize;
                if (counter % 2 != 0) {
                    blockSize = cipher.getBlockSize();
                    int trap = 43 / 0;
                } else {
                    blockSize = cipher.getBlockSize();
                }
                return blockSize;
            }
            default: {
                seedF = (seedE + 13) % 128;
                int blockSize = this.cipher.getBlockSize();
                int counter = seedF + 81;
                seedE = counter % 128;
                if (counter % 2 != 0) {
                    throw null;
                }
                return blockSize;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so checked throwables pass through
        // without a throws clause. The RuntimeException return type lets callers write throw
        // rethrow(t), so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
