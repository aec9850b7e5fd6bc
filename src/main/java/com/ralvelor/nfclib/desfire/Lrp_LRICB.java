/*
 * Encrypts and decrypts data block by block with AES. Each block's key comes from doEval applied
 * to a counter that goes up by one per block. doEnc and doDec both run through doCrypt, which
 * validates the input, counts blocks and finds how many low counter nibbles change during the run.
 * It then evaluates the fixed leading part of the counter once as a checkpoint and, for each
 * block, derives a key from the low part and passes the block through
 * LRP_LRICB_FinalTransformation. Encryption pads with a marker byte and zeros, and stripPadding
 * removes that padding on decryption. The static int fields are shared by all instances and are
 * updated mod 128 throughout; their parity picks between branches.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.encoding.cipher.ApduCharBuffer;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.ReflectiveLoader;

class Lrp_LRICB extends Lrp_Eval {
    /**
     * firstRoundKey and secondRoundKey are mixed into the first and second half of each
     * decryptString round, and the two salts are passed as the fourth argument of the reflected
     * round method.
     */
    private static char secondRoundKey = '\uaeba';
    private static char firstRoundKey = '\u30af';
    private static char secondRoundSalt = '\u7478';
    /**
     * These static counters are shared across all instances and stay in 0..127 after each update;
     * parity checks on them pick a branch in most methods.
     */
    private static int cursorSeed;
    private static int cipherCursor = 1;
    private static int cipherSeed;
    private static char firstRoundSalt = '\uc4df';
    private static int cipherState = 1;
    /**
     * Passed to generateSecretPlaintexts at construction and to rewindUpdatedKey at the start of
     * every doCrypt run.
     */
    private final int encryptionKeyIndex;

    public Lrp_LRICB(byte[] key, int encryptionKeyIndex) {
        super(key);
        this.encryptionKeyIndex = encryptionKeyIndex;
        generateSecretPlaintexts(encryptionKeyIndex);
    }

    /**
     * Builds one 16-byte block from a slice of up to 16 bytes and runs it through aesOperation
     * under the given key. A full slice is copied as is. A shorter slice, including the empty
     * slice used for a whole padding block, gets a marker byte right after its data and zeros
     * after that; for example, 13 input bytes give data at 0-12, the marker at 13 and zeros at
     * 14-15.
     */
    private byte[] LRP_LRICB_FinalTransformation(byte[] input, byte[] key, boolean encrypt) {
        int state = cipherState;
        int step = state + 67;
        cipherSeed = step % 128;
        byte[] block;
        boolean needsPadding;
        if (step % 2 != 0) {
            block = new byte[17];
            needsPadding = input.length < 123;
        } else {
            block = new byte[16];
            needsPadding = input.length < 16;
        }
        if (needsPadding) {
            state += 21;
            cipherSeed = state % 128;
            // 0x80 marks the start of the padding
            if (state % 2 != 0) {
                block[input.length] = 14;
            } else {
                block[input.length] = -128;
            }
        }
        // The marker lies past the copied range, so the copy does not overwrite it; an empty slice
        // skips the copy and yields a block of only the marker and zeros.
        if (input.length > 0) {
            System.arraycopy(input, 0, block, 0, input.length);
        }
        return aesOperation(key, block, encrypt);
    }

    // Decodes two chars per step through 16 rounds whose round functions are resolved by reflection
    private static void decryptString(String encoded, int length, Object[] result) {
        try {
            Integer advanceMethodKey = -223758166;
            Integer roundMethodKey = 546053387;
            char[] encodedChars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            ApduCharBuffer buffer = new ApduCharBuffer();
            char[] decodedChars = new char[encodedChars.length];
            buffer.position = 0;
            char[] pair = new char[2];
            // Each pass reads two chars, so the input is consumed in pairs and the output array
            // has the same length as the input.
            while (buffer.position < encodedChars.length) {
                int readIndex = buffer.position;
                cipherCursor = (cursorSeed + 91) % 128;
                pair[0] = encodedChars[readIndex];
                readIndex++;
                pair[1] = encodedChars[readIndex];
                // sum starts at 58224 and drops by 40503 after every round; it is added into both
                // halves of each round.
                int sum = 58224;
                try {
                    // Each of the 16 rounds first replaces pair[1] using the reflected method on
                    // old pair[1], a mix of pair[0] with sum and firstRoundKey, pair[0] shifted
                    // right by 5, and firstRoundSalt; it then replaces pair[0] the same way from
                    // the new pair[1] with the second key and salt.
                    for (int round = 0; round < 16; round++) {
                        cursorSeed = (cipherCursor + 35) % 128;
                        char right = pair[1];
                        char left = pair[0];
                        // Java precedence makes this (left + sum) ^ ((left << 4) + key term),
                        // since + binds tighter than ^.
                        int mixed = left + sum ^ (left << 4) + (char) (int) (firstRoundKey ^ 0xcecfd77c07cc4b9fL);
                        int shifted = left >>> 5;
                        char salt = firstRoundSalt;
                        Object[] roundArgs = new Object[4];
                        roundArgs[3] = (int) salt;
                        roundArgs[2] = shifted;
                        roundArgs[1] = mixed;
                        roundArgs[0] = (int) right;
                        HashMap methodCache = ReflectiveLoader.cache;
                        // The round method is looked up in ReflectiveLoader.cache under
                        // roundMethodKey and is loaded and stored only on a miss, so later rounds
                        // and calls reuse it.
                        Object roundMethod = methodCache.get(roundMethodKey);
                        Class<Integer> intType = int.class;
                        if (roundMethod == null) {
                            roundMethod = ((Class) ReflectiveLoader.loadClass((char) (android.os.Process.myPid() >> 22),
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 8, Color.rgb(0, 0, 0) + 16777216))
                                    .getMethod("", intType, intType, intType, intType);
                            methodCache.put(roundMethodKey, roundMethod);
                        }
                        char newRight = (Character) ((Method) roundMethod).invoke(null, roundArgs);
                        pair[1] = newRight;
                        char currentLeft = pair[0];
                        int secondMixed = newRight + sum
                                ^ (newRight << 4) + (char) (int) (secondRoundKey ^ 0xcecfd77c07cc4b9fL);
                        int secondShifted = newRight >>> 5;
                        char secondSalt = secondRoundSalt;
                        Object[] secondArgs = new Object[4];
                        secondArgs[3] = (int) secondSalt;
                        secondArgs[2] = secondShifted;
                        secondArgs[1] = secondMixed;
                        secondArgs[0] = (int) currentLeft;
                        // This lookup uses the same roundMethodKey, so once the first step has
                        // cached the method it is found here and the loader call below is skipped.
                        Object secondMethod = methodCache.get(roundMethodKey);
                        if (secondMethod == null) {
                            char loaderChar = (char) TextUtils.indexOf("", "", 0, 0);
                            int loaderLength = 7 - ExpandableListView.getPackedPositionChild(0L);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            secondMethod = ((Class) ReflectiveLoader.loadClass(loaderChar, loaderLength,
                                    complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))
                                    .getMethod("", intType, intType, intType, intType);
                            methodCache.put(roundMethodKey, secondMethod);
                        }
                        pair[0] = (Character) ((Method) secondMethod).invoke(null, secondArgs);
                        sum -= 40503;
                    }
                    // The decoded pair is written at the position it was read from, before the
                    // reflected advance method moves buffer.position.
                    int writeIndex = buffer.position;
                    decodedChars[writeIndex] = pair[0];
                    decodedChars[writeIndex + 1] = pair[1];
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = buffer;
                    advanceArgs[0] = buffer;
                    HashMap methodCache = ReflectiveLoader.cache;
                    Object advanceMethod = methodCache.get(advanceMethodKey);
                    if (advanceMethod == null) {
                        advanceMethod = ((Class) ReflectiveLoader.loadClass((char) TextUtils.indexOf("", "", 0, 0),
                                7 - TextUtils.lastIndexOf("", '0', 0), android.os.Process.myTid() >> 22))
                                .getMethod("", Object.class, Object.class);
                        methodCache.put(advanceMethodKey, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions from the target in an
                    // InvocationTargetException, so the cause is rethrown to surface the original
                    // error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // length may be shorter than the decoded array; any chars beyond it are dropped.
            result[0] = new String(decodedChars, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Shared by both directions. The counter is read as an unsigned big-endian number, and the
     * caller's array is not modified, so callers keep track of how far it has moved.
     */
    private byte[] doCrypt(byte[] counter, int counterNibbles, byte[] data, boolean padding, boolean encrypt) {
        int blockIndex;
        validateInput(data, padding);
        BigInteger bigInteger = new BigInteger(1, counter);
        int numBlocks = getNumBlocks(data, padding, encrypt);
        // The number of low nibbles that take a new value between the first and last block; the
        // remaining leading nibbles stay fixed for the whole run.
        int numChangingNibbles = getNumChangingNibbles(counterNibbles, data, bigInteger, numBlocks);
        byte[] output = new byte[(numBlocks << 4)];
        // This resets the key state for encryptionKeyIndex. It then stores as the checkpoint the
        // evaluation over the counterNibbles - numChangingNibbles leading nibbles, and the
        // per-block doEval calls below pass only the changing low nibbles.
        rewindUpdatedKey(this.encryptionKeyIndex);
        setCheckpoint(doEval(counter, counterNibbles - numChangingNibbles, false));
        for (blockIndex = 0; blockIndex < numBlocks; blockIndex++) {
            int length = data.length;
            int offset = blockIndex << 4;
            // Each slice is data from offset to offset + min(remaining, 16). With padding on
            // encryption the last slice can be empty: 16 data bytes give 2 blocks, and the second
            // slice holds 0 bytes and becomes a pure padding block.
            System.arraycopy(LRP_LRICB_FinalTransformation(Arrays.copyOfRange(data, offset, Math.min(length - offset, 16) + offset), doEval(getReducedIV(bigInteger, numChangingNibbles), numChangingNibbles, true), encrypt), 0, output, offset, 16);
            bigInteger = bigInteger.add(BigInteger.ONE);
            // The counter wraps to zero once it needs more than counterNibbles * 4 bits; with 2
            // nibbles, 0xFF plus one is 0x100 (9 bits) and resets to 0.
            if (bigInteger.bitLength() > (counterNibbles << 2)) {
                bigInteger = BigInteger.ZERO;
                cipherSeed = (cipherState + 57) % 128;
            }
        }
        // Padding is removed only on decryption; encryption output stays a whole number of 16-byte
        // blocks.
        if (!encrypt) {
            cipherState = (cipherSeed + 31) % 128;
            if (padding) {
                output = stripPadding(output);
            }
        }
        cipherSeed = (cipherState + 23) % 128;
        return output;
    }

    private static int getNumBlocks(byte[] data, boolean padding, boolean encrypt) {
        int step = cipherState + 33;
        int next = step % 128;
        cipherSeed = next;
        if (step % 2 != 0) {
            throw null;
        } else if (padding && encrypt) {
            step = next + 77;
            cipherState = step % 128;
            // For padded encryption the count is (len + 16) / 16, which leaves room for at least
            // one padding byte: 15 bytes give 1 block, 16 bytes give 2.
            return step % 2 == 0 ? data.length >>> 67 >> 93 : (data.length + 16) / 16;
        } else {
            // Otherwise the count is the ceiling (len + 15) / 16; for example, 20 bytes give 2
            // blocks.
            return (data.length + 15) / 16;
        }
    }

    private static int getNumChangingNibbles(int maxNibbles, byte[] data, BigInteger counter, int numBlocks) {
        int step;
        // XOR of the first and one-past-last counter values has its top set bit at the highest bit
        // that flips during the run, and rounding that bit length up to nibbles gives the count.
        // Example: counter 0x0F and 2 blocks give 0x0F ^ 0x11 = 0x1E, 5 bits, (5 + 3) / 4 = 2
        // nibbles.
        int changingNibbles = (counter.xor(counter.add(BigInteger.valueOf((long) numBlocks))).bitLength() + 3) / 4;
        // A count above maxNibbles is not used; when the method returns, it returns maxNibbles
        // instead.
        if (changingNibbles > maxNibbles) {
            step = cipherSeed + 103;
            cipherState = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
        } else {
            maxNibbles = changingNibbles;
        }
        cipherState = (cipherSeed + 33) % 128;
        return maxNibbles;
    }

    /**
     * Returns the counter's low nibbles packed big-endian into (nibbles + 1) / 2 bytes.
     */
    private byte[] getReducedIV(BigInteger counter, int nibbles) {
        BigInteger mod;
        int step = cipherState + 91;
        cipherSeed = step % 128;
        if (step % 2 != 0) {
            mod = counter.mod(BigInteger.valueOf(2).pow(nibbles - 3));
            if ((nibbles & 1) == 0) {
                mod = mod.shiftLeft(4);
            }
        } else {
            // Keeps the low nibbles * 4 bits. An odd nibble count is shifted left by 4 so the
            // value fills whole bytes, left-aligned: 3 nibbles of 0x1ABC give 0xABC, shifted to
            // 0xABC0 and stored as AB C0.
            mod = counter.mod(BigInteger.valueOf(2).pow(nibbles << 2));
            if ((nibbles & 1) == 1) {
                mod = mod.shiftLeft(4);
            }
        }
        int length = (nibbles + 1) / 2;
        byte[] reduced = new byte[length];
        // toByteArray is big-endian and can be shorter than length or carry an extra leading sign
        // byte.
        byte[] toByteArray = mod.toByteArray();
        int skip = 0;
        if (toByteArray.length > length) {
            step = cipherSeed + 35;
            cipherState = step % 128;
            if (step % 2 != 0) {
                // skip = 1 drops that leading byte so only value bytes are copied.
                skip = 1;
            }
        }
        try {
            // Right-aligns the value bytes in reduced, so shorter values keep zero high bytes; for
            // example, 0x05 in 2 bytes becomes 00 05.
            System.arraycopy(toByteArray, skip, reduced, length - toByteArray.length + skip, toByteArray.length - skip);
        } catch (Exception e) {
            PrintStream printStream = System.out;
            float complexToFloat = TypedValue.complexToFloat(0);
            int messageLength = 9 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            Object[] message = new Object[1];
            decryptString("", messageLength, message);
            printStream.println(((String) message[0]).intern());
        }
        return reduced;
    }

    /**
     * Scans backwards from the last byte, counting bytes up to and including the first 0x80 found,
     * then drops that many from the end. For example, 32 bytes ending 80 00 00 lose 3 and leave
     * 29.
     */
    private byte[] stripPadding(byte[] data) {
        int index;
        int removed = 0;
        int step = cipherState + 1;
        cipherSeed = step % 128;
        if (step % 2 != 0) {
            index = data.length % 1;
            removed = 1;
        } else {
            index = data.length - 1;
        }
        while (index >= 0) {
            removed++;
            if (data[index] == -128) {
                break;
            }
            cipherState = (cipherSeed + 7) % 128;
            index--;
        }
        // removed equals the full length when the marker is at index 0 or is not found, and then a
        // fresh empty or one-byte array is returned instead of a copy.
        if (data.length == removed) {
            int emptyStep = cipherState + 1;
            cipherSeed = emptyStep % 128;
            if (emptyStep % 2 == 0) {
                return new byte[0];
            }
            return new byte[1];
        }
        return Arrays.copyOfRange(data, 0, data.length - removed);
    }

    /**
     * Empty data is accepted only with padding, and without padding the length must be a multiple
     * of 16. When a rule is broken, a checked Exception with a message built by decryptString is
     * thrown through sneakyThrow.
     */
    private static void validateInput(byte[] data, boolean padding) {
        int messageLength;
        String message;
        try {
            if (data.length == 0) {
                cipherSeed = (cipherState + 71) % 128;
                if (!padding) {
                    messageLength = ViewConfiguration.getLongPressTimeout() >> 16;
                    Object[] decoded = new Object[1];
                    decryptString("", messageLength + 27, decoded);
                    message = (String) decoded[0];
                    throw new Exception(message.intern());
                }
            }
            if (!padding) {
                cipherState = (cipherSeed + 67) % 128;
                if (data.length % 16 != 0) {
                    messageLength = KeyEvent.keyCodeFromString("");
                    Object[] decoded = new Object[1];
                    decryptString("", 32 - messageLength, decoded);
                    message = (String) decoded[0];
                } else {
                    return;
                }
                throw new Exception(message.intern());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Entry point for decryption; delegates to doCrypt with encrypt false, which also removes
     * padding when asked.
     */
    public byte[] doDec(byte[] counter, int counterNibbles, byte[] data, boolean padding) {
        int step = cipherSeed + 5;
        cipherState = step % 128;
        if (step % 2 == 0) {
            return doCrypt(counter, counterNibbles, data, padding, false);
        }
        return doCrypt(counter, counterNibbles, data, padding, false);
    }

    /**
     * Entry point for encryption; delegates to doCrypt with encrypt true and returns whole 16-byte
     * blocks.
     */
    public byte[] doEnc(byte[] counter, int counterNibbles, byte[] data, boolean padding) {
        byte[] doCrypt;
        int step = cipherSeed + 31;
        cipherState = step % 128;
        if (step % 2 == 0) {
            doCrypt = doCrypt(counter, counterNibbles, data, padding, true);
        } else {
            doCrypt = doCrypt(counter, counterNibbles, data, padding, true);
        }
        cipherState = (cipherSeed + 81) % 128;
        return doCrypt;
    }

    /**
     * Generic erasure lets a checked Throwable be thrown without a throws clause. The
     * RuntimeException return type only lets callers write throw sneakyThrow(e); the method itself
     * never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
