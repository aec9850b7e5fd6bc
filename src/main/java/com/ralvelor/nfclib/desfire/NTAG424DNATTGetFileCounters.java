/*
 * Sends the card command that reads a file's counters and returns its first five response bytes.
 * The constructor takes the file number and, from the file settings, the communication mode and
 * two four-bit access values. isAuthenticationRequired and the two mode methods use those values
 * to choose between the file's own mode and Plain. generateAPDU builds the command, handleResponse
 * checks the status, logs the data and keeps five bytes, and returnResponse hands them back. Every
 * method also moves static step counters that all instances share, and the log label is built at
 * run time by decodeString.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.guard.crypto.BlockCipher;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.ConfigUtils;
import unnamed.ReflectiveLoader;
import unnamed.SslPlatform;

class NTAG424DNATTGetFileCounters extends AbstractMIFAREPrimeCommand {
    /**
     * Shared by every instance and written by most methods. Each write takes % 128, so the value
     * stays in 0..127.
     */
    private static int stepCounter = 1;
    /**
     * Stays null until handleResponse stores five bytes here.
     */
    private byte[] getFileCounterResponse;
    private final int fileNumber;
    private final MFPCard.CommunicationMode mCommunicationMode;
    private final byte sdmReadAccess;
    private final byte sdmCtrAccess;

    public NTAG424DNATTGetFileCounters(int fileNo, NTAG424DNATTFileSettings fileSetting) {
        this.fileNumber = fileNo;
        this.mCommunicationMode = fileSetting.getCommunicationMode();
        // The array needs at least two entries, because index 1 is read below.
        byte[] sdmAccessRights = fileSetting.getSdmAccessRights();
        // Example: for rights {0x3E, 0xE1}, byte 0xE1 is -31. Then -31 >> 4 is -2, and -2 & 15 is
        // 14, so sdmReadAccess is 14. The & 15 drops the sign bits that >> carries in. On the next
        // line, 0x3E & 15 also gives sdmCtrAccess = 14.
        this.sdmReadAccess = ((byte) ((sdmAccessRights[1] >> 4) & 15));
        this.sdmCtrAccess = ((byte) (sdmAccessRights[0] & 15));
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat apduFormat) {
        MIFAREPrimeAPDU mfpApdu = new MIFAREPrimeAPDU((byte) -112, (byte) -10, (byte) 0, (byte) 0);
        // The file number is cast to one byte, so only its low eight bits are sent. For example,
        // 256 goes out as 0.
        mfpApdu.setCommandHeader(new byte[]{(byte) fileNumber});
        int step = stepState + 109;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return mfpApdu;
    }

    @Override
    public boolean isAuthenticationRequired() {
        // Returns true only when neither nibble equals 14. If either one is 14, the command needs
        // no authentication. For the {0x3E, 0xE1} example both are 14, so the result is false.
        if (this.sdmReadAccess != 14) {
            int step = (stepState + 21) % 128;
            stepCounter = step;
            if (this.sdmCtrAccess != 14) {
                step += 109;
                stepState = step % 128;
                return true;
            }
        }
        return false;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean isAuthenticated) {
        // Plain whenever the read nibble is 14. Otherwise the result is the file's own mode,
        // unless the counter nibble equals the value that the step parity selects.
        if (this.sdmReadAccess != 14) {
            int step = stepState + 11;
            stepCounter = step % 128;
            int parity = step % 2;
            byte sdmCtrAccess = this.sdmCtrAccess;
            if (parity == 0 ? sdmCtrAccess != 106 : sdmCtrAccess != 14) {
                return this.mCommunicationMode;
            }
        }
        MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
        stepState = (stepCounter + 53) % 128;
        return mode;
    }
    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean isAuthenticated) {
        // The read-nibble test depends on parity here, and the counter nibble is compared with 14.
        // A match in either test gives Plain; otherwise the file's mode is returned.
        int step = stepState + 11;
        stepCounter = step % 128;
        int parity = step % 2;
        byte sdmReadAccess = this.sdmReadAccess;
        if ((parity == 0 ? sdmReadAccess != 61 : sdmReadAccess != 14) && this.sdmCtrAccess != 14) {
            return this.mCommunicationMode;
        }
        MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
        stepState = (stepCounter + 75) % 128;
        return mode;
    }

    @Override
    public void handleResponse(ResponseAPDU rapdu) {
        // Runs before any data is used. If it throws, nothing below runs, so the stored bytes and
        // the execution flag keep their earlier state.
        Error.checkForISO7816Error(rapdu.getResponseCode());
        byte[] aid = rapdu.getResponseData();
        PrintStream out = System.out;
        StringBuilder builder = new StringBuilder();
        // Twelve ints make six two-int blocks for decodeString, so the label has at most 24 chars.
        // A larger length would make the String construction there throw.
        int[] encoded = {-916955693, -2037223272, 1472986633, -532714171, -913075124, 1164750784, 1086768510,
                1346182131, -422117150, -1761042640, 576015, -2087758427};
        int length = 23 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] decoded = new Object[1];
        decodeString(encoded, length, decoded);
        // The label from decodeString is appended, and the appendPrefix result is cast to
        // SslPlatform to reach formatBytes. That call renders the payload after the label.
        out.println(builder.append(((SslPlatform) ConfigUtils.appendPrefix(builder, (String) decoded[0]))
                .formatBytes(aid)).toString());
        // Null data skips the copy, so returnResponse gives whatever was stored before, which is
        // null on a first run.
        if (aid != null) {
            int step = stepCounter + 109;
            int next = step % 128;
            stepState = next;
            // The parity picks the minimum length: 2 bytes or 5. copyOfRange pads with zero bytes
            // past the end, so a 3-byte payload {a, b, c} is stored as {a, b, c, 0, 0}. Bytes
            // after index 4 are dropped.
            if ((step % 2 != 0 ? aid.length >= 2 : aid.length >= 5)) {
                next += 73;
                stepCounter = next % 128;
                if (next % 2 == 0) {
                    this.getFileCounterResponse = Arrays.copyOfRange(aid, 0, 5);
                } else {
                    this.getFileCounterResponse = Arrays.copyOfRange(aid, 0, 5);
                }
            }
        }
        // Marks the command finished on every path that gets past the status check.
        setExecutionOver(true);
    }
    @Override
    public Object returnResponse() {
        // Returns the stored array itself, not a copy, so the caller shares it with this command.
        int step = stepCounter = (stepState + 97) % 128;
        byte[] response = this.getFileCounterResponse;
        stepState = (step + 115) % 128;
        return response;
    }

    // State for the control-flow counters used throughout this class.
    private static int sequenceIndex = 1;
    private static int stepState = 0;
    /**
     * decodeString reads sequenceBase for its step parity and writes it only after a string has
     * been produced.
     */
    private static int sequenceBase = 0;

    // Decodes an encoded int array into a string of the given length, stored in args[0].
    private static void decodeString(int[] encodedX, int length, Object[] args) {
        // Every failure, reflective ones included, reaches the outer catch and is rethrown
        // unchecked through sneakyThrow.
        try {
            // t, u and v serve only as keys into ReflectiveLoader.methodCache: v for g, u for h, t
            // for f. Each method is loaded once, stored, and reused by later calls.
            Integer t = 199888556;
            Integer u = 293629191;
            Integer v = 1970688568;

            BlockCipher passState = new BlockCipher();
            char[] decodedResult = new char[4];
            // Two chars per encoded int, because each two-int block yields four chars.
            char[] mutableVictim = new char[encodedX.length * 2];

            int[] keySource = encodedValues;
            Class<Integer> intType = int.class;
            Throwable throwable;
            // A failure in any key-mapping call stores the throwable and leaves prepare, going to
            // the rethrow at the end.
            prepare: {
                if (keySource != null) {
                    int step = sequenceBase + 49;
                    sequenceIndex = step % 128;
                    int count;
                    int[] processedMask;
                    int i;
                    if (step % 2 == 0) {
                        count = keySource.length;
                        processedMask = new int[count];
                        i = 1;
                    } else {
                        count = keySource.length;
                        processedMask = new int[count];
                        i = 0;
                    }
                    // Each key word is passed through the reflective static g(int), and the result
                    // is stored at the same index.
                    while (i < count) {
                        int innerStep = sequenceBase + 93;
                        sequenceIndex = innerStep % 128;
                        if (innerStep % 2 == 0) {
                            int value = keySource[i];
                            int getAnnotation;
                            try {
                                Object[] callArgs = {value};
                                HashMap cache = ReflectiveLoader.methodCache;
                                Object method = cache.get(v);
                                if (method == null) {
                                    method = ((Class) ReflectiveLoader.loadClass((char) TextUtils.indexOf("", "", 0),
                                            8 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                            TextUtils.indexOf("", '0', 0) + 1)).getMethod("g", intType);
                                    cache.put(v, method);
                                }
                                getAnnotation = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                throwable = e;
                                break prepare;
                            }
                            processedMask[i] = getAnnotation;
                            i = 0;
                            continue;
                        }
                        int value = keySource[i];
                        int getAnnotation;
                        try {
                            Object[] callArgs = {value};
                            HashMap cache = ReflectiveLoader.methodCache;
                            Object method = cache.get(v);
                            if (method == null) {
                                char first = (char) (android.os.Process.myTid() >> 22);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectiveLoader.loadClass(first,
                                        8 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                        Color.alpha(0))).getMethod("g", intType);
                                cache.put(v, method);
                            }
                            getAnnotation = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            throwable = e;
                            break prepare;
                        }
                        processedMask[i] = getAnnotation;
                        i++;
                    }
                    // The mapped array only supplies keyLength below. The seed words themselves
                    // come from the second pass.
                    keySource = processedMask;
                }

                int keyLength = keySource.length;
                int[] effectiveSeed = new int[keyLength];
                // The second pass maps encodedValues through g again, and these results fill
                // effectiveSeed. With 18 words, indexes 16 and 17 exist for the final step.
                int[] freshKeys = encodedValues;
                if (freshKeys != null) {
                    int freshLength = freshKeys.length;
                    int[] decodedKeys = new int[freshLength];
                    for (int i = 0; i < freshLength; i++) {
                        int value = freshKeys[i];
                        int getAnnotation;
                        try {
                            Object[] callArgs = {value};
                            HashMap cache = ReflectiveLoader.methodCache;
                            Object method = cache.get(v);
                            if (method == null) {
                                method = ((Class) ReflectiveLoader.loadClass((char) (-1 - TextUtils.indexOf("", '0')),
                                        8 - Color.blue(0),
                                        ViewConfiguration.getMaximumFlingVelocity() >> 16)).getMethod("g", intType);
                                cache.put(v, method);
                            }
                            getAnnotation = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            throwable = e;
                            break prepare;
                        }
                        decodedKeys[i] = getAnnotation;
                    }
                    freshKeys = decodedKeys;
                }
                // Copies keyLength words. Both passes read the same array, so the two lengths
                // match.
                System.arraycopy(freshKeys, 0, effectiveSeed, 0, keyLength);

                passState.blockIndex = 0;
                blocks: while (true) {
                    int index = passState.blockIndex;
                    if (index < encodedX.length) {
                        // encodedX needs an even length, since the second word of a block is read
                        // at index + 1.
                        int firstWord = encodedX[index];
                        char c0 = decodedResult[0] = (char) (firstWord >> 16);
                        char c1 = decodedResult[1] = (char) firstWord;
                        index++;
                        int secondWord = encodedX[index];
                        char c2 = decodedResult[2] = (char) (secondWord >> 16);
                        char c3 = decodedResult[3] = (char) secondWord;
                        // Example: chars 0x0001 and 0x0002 make leftHalf 0x00010002, which is
                        // 65538.
                        passState.leftHalf = (c0 << 16) + c1;
                        passState.rightHalf = (c2 << 16) + c3;
                        // expandKey runs on the seed before each block's rounds and again after
                        // the block.
                        BlockCipher.expandKey(effectiveSeed);
                        // Feistel rounds; the round function is resolved reflectively.
                        int r = 0;
                        // Each round XORs leftHalf with key word r and passes transformWord of it,
                        // along with passState, to h. It then moves rightHalf into leftHalf and
                        // h's result into rightHalf.
                        while (r < 16) {
                            int roundStep = sequenceBase + 7;
                            sequenceIndex = roundStep % 128;
                            int parity = roundStep % 2;
                            int left = passState.leftHalf;
                            if (parity == 0) {
                                int tempValue = BlockCipher.transformWord(passState.leftHalf = effectiveSeed[r] ^ left);
                                int roundResult;
                                try {
                                    Object[] callArgs = new Object[4];
                                    callArgs[3] = passState;
                                    callArgs[2] = passState;
                                    callArgs[1] = tempValue;
                                    callArgs[0] = passState;
                                    HashMap cache = ReflectiveLoader.methodCache;
                                    Object method = cache.get(u);
                                    if (method == null) {
                                        method = ((Class) ReflectiveLoader.loadClass((char) TextUtils.getTrimmedLength(""),
                                                View.combineMeasuredStates(0, 0) + 8,
                                                48 - AndroidCharacter.getMirror('0')))
                                                .getMethod("h", Object.class, intType, Object.class, Object.class);
                                        cache.put(u, method);
                                    }
                                    roundResult = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable throwable2) {
                                    throwable = throwable2;
                                    break blocks;
                                }
                                passState.leftHalf = passState.rightHalf;
                                passState.rightHalf = roundResult;
                                r += 4;
                                continue;
                            }
                            int tempValue = BlockCipher.transformWord(passState.leftHalf = effectiveSeed[r] ^ left);
                            int roundResult;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = passState;
                                callArgs[2] = passState;
                                callArgs[1] = tempValue;
                                callArgs[0] = passState;
                                HashMap cache = ReflectiveLoader.methodCache;
                                Object method = cache.get(u);
                                if (method == null) {
                                    method = ((Class) ReflectiveLoader.loadClass(
                                            (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                            8 - Color.alpha(0), Color.green(0)))
                                            .getMethod("h", Object.class, intType, Object.class, Object.class);
                                    cache.put(u, method);
                                }
                                roundResult = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable throwable2) {
                                throwable = throwable2;
                                break blocks;
                            }
                            passState.leftHalf = passState.rightHalf;
                            passState.rightHalf = roundResult;
                            r++;
                        }

                        // Undoes the last round's swap, then XORs both halves with key words 16
                        // and 17. rightHalf becomes the old left ^ seed[16], and leftHalf becomes
                        // the old right ^ seed[17].
                        int tempSwap = passState.leftHalf;
                        int swappedLeft = passState.leftHalf = passState.rightHalf;
                        passState.rightHalf = tempSwap;
                        int finalRight = tempSwap ^ effectiveSeed[16];
                        passState.rightHalf = finalRight;
                        int finalLeft = swappedLeft ^ effectiveSeed[17];
                        passState.leftHalf = finalLeft;

                        // Here >>> is used where the input split used >>. The char cast keeps only
                        // the low 16 bits, so both shifts give the same char.
                        decodedResult[0] = (char) (finalLeft >>> 16);
                        decodedResult[1] = (char) finalLeft;
                        decodedResult[2] = (char) (finalRight >>> 16);
                        decodedResult[3] = (char) finalRight;

                        BlockCipher.expandKey(effectiveSeed);

                        // Example: with blockIndex at 2, chars go to positions 4 through 7.
                        int offset = passState.blockIndex * 2;
                        mutableVictim[offset] = decodedResult[0];
                        mutableVictim[offset + 1] = decodedResult[1];
                        mutableVictim[offset + 2] = decodedResult[2];
                        mutableVictim[offset + 3] = decodedResult[3];
                        // Nothing in this loop sets blockIndex; only the reflective calls receive
                        // passState. The loop ends when blockIndex reaches encodedX.length, or
                        // when a call throws.
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = passState;
                            callArgs[0] = passState;
                            HashMap cache = ReflectiveLoader.methodCache;
                            Object method = cache.get(t);
                            if (method == null) {
                                method = ((Class) ReflectiveLoader.loadClass(
                                        (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                        8 - (ViewConfiguration.getScrollBarSize() >> 8),
                                        View.combineMeasuredStates(0, 0))).getMethod("f", Object.class, Object.class);
                                cache.put(t, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                            continue;
                        } catch (Throwable throwable3) {
                            throwable = throwable3;
                            break;
                        }
                    }
                    // Keeps only the first length chars of the decoded buffer.
                    String finalOut = new String(mutableVictim, 0, length);
                    sequenceBase = ((sequenceIndex + 93) % 128);
                    args[0] = finalOut;
                    return;
                }
            }
            // Method.invoke wraps a failure of the invoked method in InvocationTargetException, so
            // the cause is thrown when there is one.
            Throwable re = throwable.getCause();
            if (re != null) {
                throw re;
            }
            throw throwable;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Eighteen key words for decodeString. Each is mapped through g before use, and indexes 16 and
     * 17 serve the final XOR step.
     */
    private static int[] encodedValues = {309577492, -674880995, 2125207564, -1088237395, -700390752, 1569581723, -1335634339, -431833697, -1865815501, 91976292, -1252380845, -428451764, 1010229478, 986699209, -1536515039, 66269310, 445698123, -2081756153};

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable passes without a checked-exception
        // declaration. Callers write throw sneakyThrow(x), so the compiler treats the call site as
        // ending there.
        throw (T) thrown;
    }
}
