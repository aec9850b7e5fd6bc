/*
 * Builds ISO 7816 UPDATE BINARY command APDUs (CLA 0x00, INS 0xD6) for a MIFARE card command and
 * splits long writes into chunks of at most 248 bytes. Each generateAPDU call sends one chunk and
 * advances offset and data past it; the last chunk sets isExecutionOver, which handleResponse
 * passes on only after the card's status word has been checked. Invalid arguments and an enabled
 * secure communication mode lead to no APDU: a message from decodeString goes to ErrorReporter2
 * and the method returns null. The static counters are shared by every instance and by
 * decodeString.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.runtime.text.DecodeBuffer;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.CacheHolder;
import unnamed.ErrorReporter2;
import unnamed.ReflectiveLoader;
import unnamed.SslPlatform;

/**
 * One instance covers one logical write and keeps state across calls, so it must not be reused
 * once execution is over.
 */
class MFPUpdateBinaryCommand extends AbstractMIFAREPrimeCommand {
    /**
     * Counters kept in the range 0–127 by every update; in decodeString, previousState is reset
     * from currentState, and the parity of currentState + 31 picks which start-position formula is
     * used.
     */
    private static int previousState = 0;
    private static int currentState = 1;
    /**
     * Passed with lengthSeed to the reflective length lookup and added, after the XOR, to the
     * length read from a table.
     */
    private static int lengthKey = -1425371453;
    private static short[] shortTable = null;
    /**
     * Source bytes for decodeString; each byte is XORed with the long constant before use, and
     * entries are read from a computed start position towards lower indices.
     */
    private static byte[] byteTable = new byte[]{-57, 37, -125, 14, -38, -55, 105, -17, 14, -62, 32, -63, -64, 8, 116, -17, 48, 76, -119, 8, -47, 57, 49, 118, -104, 48, 115, -127, -35, -60, 55, 52, -58, 96, -111, 12, -61, 14, 53, 36, -38, 36, 66, 51, 31, 8, -24, -82, 51, 7, 37, 0, 5, 13, -7, 93, 53, -14, 64, 28, 9, 54, 57, 11, -27, 65, 19, 37, 35, -51, -126, -125, -39, -125, -17, -128, 71, -42, -107, -109, -79, -108, -104, -17, -100, -117, -105, -18, -107, -114, 67, -48, -97, 75, -42, -107, -109, -128, -127, -107, -126, -103, -128, 113, 38, -97, -125, 68, -42, -20, -121, -18, -126, -108, -90};
    private static int indexKey = 127802138;
    private static int appendKey = 1366967400;
    /**
     * When non-null, selects short-file-identifier addressing in P1 and needs at least two bytes,
     * since the reversed copy is read at index 1.
     */
    private byte[] fileId;
    /**
     * Write position; it moves forward by 248 after every non-final chunk, so it always points at
     * the first unsent byte.
     */
    private int offset;
    /**
     * Set only when the final chunk is built; handleResponse reports it so that completion follows
     * the response to the last chunk.
     */
    private boolean isExecutionOver;
    /**
     * Bytes not yet sent; it is replaced by the remaining slice after each non-final chunk.
     */
    private byte[] data;
    private static int stepCount = 0;
    private static int stepSeed = 1;

    /**
     * Stores the arguments as they are; validation waits until generateAPDU, where a negative
     * offset or null or empty data is reported instead of rejected here.
     */
    public MFPUpdateBinaryCommand(byte[] fileId, int offset, byte[] data) {
        super();
        this.fileId = fileId;
        this.offset = offset;
        this.data = data;
    }

    // Decodes a message from the encoded tables and stores it in result[0].
    private static void decodeString(int seed, short delta, byte xorMask, int start, int lengthSeed, Object[] result) {
        // Each branch that fails leaves the labelled block with failure set; the code after it
        // then rethrows the cause, because Method.invoke wraps the target's exception in
        // InvocationTargetException.
        try {
            // Keys into the shared ReflectiveLoader.methodCache; each Method is looked up once by
            // reflection and then reused from the cache on later calls.
            Integer appendMethodKey = -1969530793;
            Integer byteMethodKey = 1971075851;
            Integer intMethodKey = 2046339512;
            DecodeBuffer buffer = new DecodeBuffer();
            StringBuilder builder = new StringBuilder();
            int lengthValue = MFPUpdateBinaryCommand.lengthKey;
            Throwable failure;
            decoding: {
                Object[] lengthArgs;
                HashMap cache;
                Object method;
                try {
                    lengthArgs = new Object[2];
                    lengthArgs[1] = lengthValue;
                    lengthArgs[0] = lengthSeed;
                    cache = ReflectiveLoader.methodCache;
                    method = cache.get(intMethodKey);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                Class<Integer> intType = int.class;
                int length;
                try {
                    if (method == null) {
                        method = ((Class) ReflectiveLoader.invokeInstanceMethod((char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                View.MeasureSpec.getMode(0) + 8, KeyEvent.getMaxKeyCode() >> 16)).getMethod("r", intType, intType);
                        cache.put(intMethodKey, method);
                    }
                    // A result of -1 means the length has to be read from a table instead of taken
                    // from this call.
                    length = (Integer) ((Method) method).invoke(null, lengthArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                int useTable;
                if (length == -1) {
                    currentState = (previousState + 65) % 128;
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                // Table path: byteTable is first passed through the reflective byte conversion,
                // and whether that result is null decides between the byte table and shortTable.
                if (useTable != 0) {
                    currentState = (previousState + 13) % 128;
                    byte[] table = MFPUpdateBinaryCommand.byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] converted = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            byte raw = table[index];
                            byte value;
                            try {
                                Object[] byteArgs = {(int) raw};
                                HashMap byteCache = ReflectiveLoader.methodCache;
                                Object byteMethod = byteCache.get(byteMethodKey);
                                if (byteMethod == null) {
                                    byteMethod = ((Class) ReflectiveLoader.invokeInstanceMethod((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                                            7 - TextUtils.indexOf("", '0'), TextUtils.indexOf("", "", 0)))
                                            .getMethod("t", intType);
                                    byteCache.put(byteMethodKey, byteMethod);
                                }
                                value = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            converted[index] = value;
                        }
                        table = converted;
                    }
                    if (table != null) {
                        byte[] sourceTable = MFPUpdateBinaryCommand.byteTable;
                        int indexValue = indexKey;
                        int position;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = indexValue;
                            indexArgs[0] = start;
                            HashMap indexCache = ReflectiveLoader.methodCache;
                            Object indexMethod = indexCache.get(intMethodKey);
                            if (indexMethod == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                indexMethod = ((Class) ReflectiveLoader.invokeInstanceMethod((char) (-1
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                        Color.rgb(0, 0, 0) + 16777224, View.MeasureSpec.makeMeasureSpec(0, 0)))
                                        .getMethod("r", intType, intType);
                                indexCache.put(intMethodKey, indexMethod);
                            }
                            position = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        // The stored length byte is un-XORed and then offset by the un-XORed
                        // lengthKey, which gives the number of characters to produce.
                        length = (byte) ((byte) (int) (sourceTable[position] ^ 0x50b948b7ab0a8ed1L)
                                + (int) (MFPUpdateBinaryCommand.lengthKey ^ 0x50b948b7ab0a8ed1L));
                    } else {
                        length = (short) ((short) (int) (MFPUpdateBinaryCommand.shortTable[start
                                + (int) (indexKey ^ 0x50b948b7ab0a8ed1L)] ^ 0x50b948b7ab0a8ed1L)
                                + (int) (MFPUpdateBinaryCommand.lengthKey ^ 0x50b948b7ab0a8ed1L));
                    }
                }
                // A length of zero or below skips decoding, so result[0] becomes an empty string.
                if (length > 0) {
                    int step = currentState + 31;
                    previousState = step % 128;
                    int startPosition;
                    int tableFlag;
                    if (step % 2 != 0) {
                        startPosition = (start << length >>> 3) % (int) (indexKey / 5816760347411517137L);
                        if (useTable == 0) {
                            tableFlag = 0;
                        } else {
                            tableFlag = 1;
                        }
                    } else {
                        startPosition = start + length - 2 + (int) (indexKey ^ 0x50b948b7ab0a8ed1L);
                        if (useTable == 0) {
                            tableFlag = 0;
                        } else {
                            tableFlag = 1;
                        }
                    }
                    // Sets the read position; tableFlag adds 1 only on the table path.
                    buffer.position = startPosition + tableFlag;
                    int appendValue = appendKey;
                    Object appended;
                    try {
                        Object[] appendArgs = new Object[4];
                        appendArgs[3] = builder;
                        appendArgs[2] = appendValue;
                        appendArgs[1] = seed;
                        appendArgs[0] = buffer;
                        HashMap appendCache = ReflectiveLoader.methodCache;
                        Object appendMethod = appendCache.get(appendMethodKey);
                        if (appendMethod == null) {
                            appendMethod = ((Class) ReflectiveLoader.invokeInstanceMethod((char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 8, TextUtils.indexOf("", "", 0)))
                                    .getMethod("q", Object.class, intType, intType, Object.class);
                            appendCache.put(appendMethodKey, appendMethod);
                        }
                        // The reflective call receives the buffer, seed, appendKey and builder and
                        // returns the builder that the first character is appended to.
                        appended = ((Method) appendMethod).invoke(null, appendArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decoding;
                    }
                    ((StringBuilder) appended).append(buffer.currentChar);
                    // Each later character is derived from the one before it, so previousChar must
                    // be seeded before the loop.
                    buffer.previousChar = buffer.currentChar;
                    byte[] table = MFPUpdateBinaryCommand.byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] converted = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            previousState = (currentState + 95) % 128;
                            converted[index] = (byte) (int) (table[index] ^ 0x50b948b7ab0a8ed1L);
                        }
                        table = converted;
                    }
                    int hasByteTable;
                    // A non-null converted table means characters are read from byteTable;
                    // otherwise they come from shortTable.
                    if (table != null) {
                        previousState = (currentState + 87) % 128;
                        hasByteTable = 1;
                    } else {
                        hasByteTable = 0;
                    }
                    // Starts at 1 because the first character was already appended before the
                    // loop, so the loop adds length - 1 more.
                    buffer.index = 1;
                    while (buffer.index < length) {
                        previousState = (currentState + 73) % 128;
                        int position = buffer.position;
                        char decoded;
                        if (hasByteTable != 0) {
                            byte[] sourceTable = MFPUpdateBinaryCommand.byteTable;
                            // Position moves down by one per character, so table entries are
                            // consumed from higher to lower indices.
                            buffer.position = position - 1;
                            byte value = (byte) (int) (sourceTable[position] ^ 0x50b948b7ab0a8ed1L);
                            // Each character is the previous character plus ((entry + delta) XOR
                            // xorMask), truncated to char; the short-table branch below applies
                            // the same rule.
                            decoded = (char) (buffer.previousChar + ((byte) (value + delta) ^ xorMask));
                            buffer.currentChar = decoded;
                        } else {
                            short[] sourceTable = MFPUpdateBinaryCommand.shortTable;
                            buffer.position = position - 1;
                            short value = (short) (int) (sourceTable[position] ^ 0x50b948b7ab0a8ed1L);
                            decoded = (char) (buffer.previousChar + ((short) (value + delta) ^ xorMask));
                            buffer.currentChar = decoded;
                        }
                        builder.append(decoded);
                        buffer.previousChar = buffer.currentChar;
                        buffer.index++;
                    }
                }
                // The caller reads the string from result[0], so the array must have at least one
                // slot.
                result[0] = builder.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        // A negative offset goes straight to the second error report at the end; null or empty
        // data falls through to the first.
        if (this.offset >= 0) {
            if (this.data != null) {
                stepCount = (stepSeed + 23) % 128;
                if (this.data.length > 0) {
                    byte p1;
                    // Without a file id, P1 carries bits 8–14 of offset and P2 its low byte; for
                    // example, offset 300 gives P1 = 1 and P2 = 44, and 1 * 256 + 44 = 300.
                    if (this.fileId == null) {
                        p1 = (byte) (this.offset >> 8 & 127);
                    } else {
                        // A clone is passed so that the stored fileId itself is not handed to
                        // reverseBytes; bit 7 of P1 is then set, and the low five bits of byte 1
                        // give the short file identifier.
                        byte[] reversedFileId = ((SslPlatform) CacheHolder.getCache()).reverseBytes(this.fileId.clone());
                        p1 = (byte) (128 | reversedFileId[1] & 31);
                    }

                    byte[] originalData = this.data;
                    // Example with 600 bytes: the first call sends bytes 0–247 and leaves 352, the
                    // second sends 248 and leaves 104, and the third sends those 104 and marks
                    // execution over.
                    if (originalData.length > 248) {
                        // this.data is narrowed to the first chunk before the APDU is built,
                        // because setCommandData is given this.data.
                        this.data = Arrays.copyOfRange(originalData, 0, 248);
                        MIFAREPrimeAPDU apdu = (MIFAREPrimeAPDU) (new MIFAREPrimeAPDU((byte) 0, (byte) -42, p1, (byte) this.offset)).setCommandData(this.data);
                        // Offset and data are advanced only after the APDU has been built, so this
                        // chunk carries the old offset in P1/P2.
                        this.offset += 248;
                        this.data = Arrays.copyOfRange(originalData, 248, originalData.length);
                        stepSeed = (stepCount + 39) % 128;
                        return apdu;
                    } else {
                        this.isExecutionOver = true;
                        // At most 248 bytes remain, so all of them go in this final APDU.
                        return (MIFAREPrimeAPDU) (new MIFAREPrimeAPDU((byte) 0, (byte) -42, p1, (byte) this.offset)).setCommandData(this.data);
                    }
                }
            }
            // Reached when data is null or empty; the values computed here choose which message
            // decodeString produces before it is reported.
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int seed = 93271436 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            short delta = (short) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 36);
            byte xorMask = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10);
            int start = (ViewConfiguration.getPressedStateDuration() >> 16) + 1399548509;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int lengthSeed = -18 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decodeString(seed, delta, xorMask, start, lengthSeed, result);
            // The caller receives null instead of an APDU, so it has to handle that case.
            ErrorReporter2.report(((String) result[0]).intern());
            return null;
        }
        // Negative offset: a different decoded message is reported and no APDU is built.
        int seed = (ViewConfiguration.getScrollBarSize() >> 8) + 93271446;
        short delta = (short) (-121 - Color.alpha(0));
        byte xorMask = (byte) (107 - (ViewConfiguration.getEdgeSlop() >> 16));
        int start = KeyEvent.getDeadChar(0, 0) + 1399548469;
        int lengthSeed = ExpandableListView.getPackedPositionType(0L) - 19;
        Object[] result = new Object[1];
        decodeString(seed, delta, xorMask, start, lengthSeed, result);
        ErrorReporter2.report(((String) result[0]).intern());
        return null;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean enabled) {
        stepCount = (stepSeed + 95) % 128;
        // Only a disabled mode is supported and it maps to Plain; an enabled mode reports a
        // decoded message and returns null.
        if (!enabled) {
            MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
            stepCount = (stepSeed + 101) % 128;
            return mode;
        }
        int seed = 93271434 - Color.alpha(0);
        short delta = (short) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 52);
        byte xorMask = (byte) (TextUtils.indexOf("", "", 0, 0) - 121);
        int start = 1399548538 - TextUtils.getOffsetBefore("", 0);
        int lengthSeed = TextUtils.lastIndexOf("", '0') - 18;
        Object[] result = new Object[1];
        decodeString(seed, delta, xorMask, start, lengthSeed, result);
        ErrorReporter2.report(((String) result[0]).intern());
        return null;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean enabled) {
        int step = stepCount + 89;
        stepSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        // Mirrors the command side: disabled gives Plain, while enabled falls through to a report
        // and a null result.
        if (!enabled) {
            MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
            int nextStep = stepSeed + 7;
            stepCount = nextStep % 128;
            if (nextStep % 2 != 0) {
                int trap = 0 / 0;
            }
            return mode;
        }
        int seed = 93271433 - MotionEvent.axisFromString("");
        short delta = (short) (52 - Gravity.getAbsoluteGravity(0, 0));
        byte xorMask = (byte) (-122 - ImageFormat.getBitsPerPixel(0));
        int start = TextUtils.getOffsetAfter("", 0) + 1399548538;
        int lengthSeed = -19 - ExpandableListView.getPackedPositionType(0L);
        Object[] result = new Object[1];
        decodeString(seed, delta, xorMask, start, lengthSeed, result);
        ErrorReporter2.report(((String) result[0]).intern());
        return null;
    }

    @Override
    public boolean isAuthenticationRequired() {
        stepSeed = (stepCount + 37) % 128;
        return false;
    }

    @Override
    public void handleResponse(ResponseAPDU apdu) {
        stepCount = (stepSeed + 67) % 128;
        // Checks the status word first, so an error response throws before isExecutionOver is
        // passed on and the command is not marked complete.
        Error.checkForISO7816Error(apdu.getResponseCode());
        this.setExecutionOver(this.isExecutionOver);
        int step = stepCount + 113;
        stepSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    @Override
    public Object returnResponse() {
        int step = stepCount + 1;
        stepSeed = step % 128;
        if (step % 2 == 0) {
            int trap = 30 / 0;
        }

        return null;
    }

    /**
     * Generic erasure turns the cast into a no-op, so checked throwables escape without a throws
     * clause; the RuntimeException return type lets callers write throw sneakyThrow(...) and
     * satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
