/*
 * Builds a write-data command for a card file and sends it to the card as a series of APDUs.
 * generateAPDU checks the file number, offset and data, then emits one frame per call. It splits
 * the data into pieces of at most 224 bytes when MFPSecureMessagingManager reports an
 * authenticated session, and 248 bytes otherwise, moving mOffset and mData forward after each
 * piece. handleResponse checks the card's status and passes the finished flag on, so generateAPDU
 * and handleResponse are meant to alternate until the last piece has been answered. The two access
 * bytes decide the communication modes and whether authentication is needed, and most methods also
 * rewrite a set of static counters shared by all instances.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.runtime.decoding.DecodeState2;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.ByteUtilsImpl;
import unnamed.CacheHolder;
import unnamed.ErrorReporter2;
import unnamed.ReflectiveLoader;

class MFPWriteDataCommand extends AbstractMIFAREPrimeCommand{

    /**
     * Only the low seven bits are used as the file ID, and that ID must be at most 0x1F or
     * generateAPDU reports an error instead of building a frame.
     */
    private final int mFileNumber;
    /**
     * Start position in the file for the next piece; it must be non-negative on the first call,
     * and generateAPDU adds the size of each non-final piece to it.
     */
    private int mOffset;
    /**
     * Bytes still to be written; after each non-final piece it is replaced by the unsent
     * remainder, so it shrinks as the write proceeds.
     */
    private byte[] mData;

    /**
     * Compared with 14 (and with 6 or 12 on some paths) to choose the communication modes and
     * whether authentication is required.
     */
    private final byte readWriteAccess;
    private final byte writeAccess;
    private final MFPCard.CommunicationMode mCommunicationMode;
    /**
     * Becomes true only when generateAPDU builds a piece that needs no further split;
     * handleResponse hands it to setExecutionOver, so earlier responses pass false.
     */
    private boolean isExecutionOver;

    //public constructor
    public MFPWriteDataCommand(final int fileNumber, final int offset, final byte[] data, final MFPCard.CommunicationMode communicationMode,final byte writeAccess,final byte readWriteAccess){
        // Stores the arguments as given with no validation, which is deferred to generateAPDU; the
        // data array is kept by reference until the first split replaces it.
        mFileNumber = fileNumber;
        mOffset = offset;
        mData = data;
        mCommunicationMode = communicationMode;
        this.writeAccess = writeAccess;
        this.readWriteAccess = readWriteAccess;
    }

    /**
     * Static counters shared by every instance and rewritten on most calls; each update reduces
     * modulo 128, keeping them in 0..127, and their parity picks branches in the mode and
     * authentication methods.
     */
    private static int rotationCounter;
    private static int rotationIndex = 1;
    private static int sequenceValue = 1;
    private static int readerState;
    /**
     * Passed unchanged, together with each source character, to the reflectively resolved
     * per-character method in decodeString.
     */
    private static long keyMask = -5031517163311267328L;

    /**
     * Source characters for decodeString, read at start plus the current position.
     */
    private static char[] decodeTable = {};

    /**
     * Decodes {@code length} characters of {@link #decodeTable} starting at {@code start} into {@code out[0]}.
     * The decoding methods are resolved by reflection and cached in ReflectiveLoader.methodCache.
     */
    private static void decodeString(int length, int start, char key, Object[] out) {
        // Works in two passes: the first turns each source character into a long through two
        // reflectively invoked methods and advances decodeState through a third, and the second
        // narrows each long to a char; the three Method objects are looked up under fixed Integer
        // keys and cached, so class loading happens only on a cache miss.
        try {
            Integer keyLong = 1079641898;
            Integer keyChar = 1970509822;
            Integer keyObject = -647404888;
            DecodeState2 decodeState = new DecodeState2();
            try {
                long[] longValues = new long[length];
                decodeState.index = 0;
                rotationIndex = (rotationCounter + 39) % 128;
                while (decodeState.index < length) {
                    int position = decodeState.index;
                    int decodeIndex = rotationCounter + 29;
                    rotationIndex = decodeIndex % 128;
                    // Both branches perform the same three steps and differ only in the arguments
                    // used to locate the classes on a cache miss.
                    if (decodeIndex % 2 == 0) {
                        char c2 = decodeTable[start + position];
                        Object[] charArgs = {(int) c2};
                        HashMap methodCache = ReflectiveLoader.methodCache;
                        Object charMethod = methodCache.get(keyChar);
                        if (charMethod == null) {
                            charMethod = ((Class) ReflectiveLoader.loadClass(
                                    (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    8 - View.combineMeasuredStates(0, 0),
                                    ViewConfiguration.getPressedStateDuration() >> 16)).getMethod("", int.class);
                            methodCache.put(keyChar, charMethod);
                        }
                        Long a10 = (Long) ((Method) charMethod).invoke(null, charArgs);
                        // Calling getClass() throws NullPointerException if the resolved method
                        // returned null, before the value is used.
                        a10.getClass();

                        long currentIndex = decodeState.index;
                        // Arguments for the second step are the converted character, its index,
                        // keyMask and the caller's key.
                        Object[] longArgs = {a10, currentIndex, keyMask, (int) key};
                        Object longMethod = methodCache.get(keyLong);
                        if (longMethod == null) {
                            char classKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            longMethod = ((Class) ReflectiveLoader.loadClass(classKey,
                                    9 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                    TextUtils.lastIndexOf("", '0') + 1))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            methodCache.put(keyLong, longMethod);
                        }
                        long a11 = (Long) ((Method) longMethod).invoke(null, longArgs);
                        longValues[position] = a11;

                        Object[] stateArgs = {decodeState, decodeState};
                        Object advanceMethod = methodCache.get(keyObject);
                        if (advanceMethod == null) {
                            advanceMethod = ((Class) ReflectiveLoader.loadClass((char) KeyEvent.getDeadChar(0, 0),
                                    Color.rgb(0, 0, 0) + 16777224,
                                    KeyEvent.normalizeMetaState(0))).getMethod("", Object.class, Object.class);
                            methodCache.put(keyObject, advanceMethod);
                        }
                        ((Method) advanceMethod).invoke(null, stateArgs);
                    } else {
                        char c2 = decodeTable[start + position];
                        Object[] charArgs = {(int) c2};
                        HashMap methodCache = ReflectiveLoader.methodCache;
                        Object charMethod = methodCache.get(keyChar);
                        if (charMethod == null) {
                            charMethod = ((Class) ReflectiveLoader.loadClass(
                                    (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    8 - KeyEvent.normalizeMetaState(0),
                                    Color.red(0))).getMethod("", int.class);
                            methodCache.put(keyChar, charMethod);
                        }
                        Long a12 = (Long) ((Method) charMethod).invoke(null, charArgs);
                        a12.getClass();

                        long currentIndex = decodeState.index;
                        Object[] longArgs = {a12, currentIndex, keyMask, (int) key};
                        Object longMethod = methodCache.get(keyLong);
                        if (longMethod == null) {
                            longMethod = ((Class) ReflectiveLoader.loadClass(
                                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    7 - ExpandableListView.getPackedPositionChild(0L),
                                    Color.red(0)))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            methodCache.put(keyLong, longMethod);
                        }
                        long a13 = (Long) ((Method) longMethod).invoke(null, longArgs);
                        longValues[position] = a13;

                        Object[] stateArgs = {decodeState, decodeState};
                        Object advanceMethod = methodCache.get(keyObject);
                        if (advanceMethod == null) {
                            advanceMethod = ((Class) ReflectiveLoader.loadClass((char) Color.blue(0),
                                    8 - TextUtils.getCapsMode("", 0, 0),
                                    TextUtils.getCapsMode("", 0, 0))).getMethod("", Object.class, Object.class);
                            methodCache.put(keyObject, advanceMethod);
                        }
                        ((Method) advanceMethod).invoke(null, stateArgs);
                    }
                }
                // The second pass narrows each stored long to a char, dropping its upper bits, and
                // again advances the index through the cached reflective method.
                char[] decodedChars = new char[length];
                decodeState.index = 0;
                while (decodeState.index < length) {
                    int position = decodeState.index;
                    decodedChars[position] = (char) (int) longValues[position];
                    Object[] stateArgs = {decodeState, decodeState};
                    HashMap methodCache = ReflectiveLoader.methodCache;
                    Object advanceMethod = methodCache.get(keyObject);
                    if (advanceMethod == null) {
                        char classKey = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                        int classIndex = Color.red(0) + 8;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        advanceMethod = ((Class) ReflectiveLoader.loadClass(classKey, classIndex,
                                packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
                                .getMethod("", Object.class, Object.class);
                        methodCache.put(keyObject, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, stateArgs);
                }

                String result = new String(decodedChars);
                int sequence = rotationIndex + 51;
                rotationCounter = sequence % 128;
                if (sequence % 2 != 0) {
                    int trap = 28 / 0;
                    out[0] = result;
                    return;
                }
                // The decoded string is handed back through out[0] rather than as a return value.
                out[0] = result;
            } catch (Throwable failure) {
                // Method.invoke wraps exceptions thrown by the invoked method in
                // InvocationTargetException, so the cause is rethrown when present to surface the
                // original error.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable t) {
            // rethrow lets any Throwable, checked or not, leave this method without a throws
            // clause.
            throw rethrow(t);
        }
    }

    /**
     * The method which takes the offset, data and file-number to formulate the APDU
     */
    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat APDUFormat) {
        CommandAPDU commandAPDU;
        readerState = (sequenceValue + 89) % 128;
        // Checks run in order: null data, empty data, file ID above 0x1F, then negative offset;
        // each failure reports a decoded message through ErrorReporter2 and returns null instead
        // of an APDU.
        if (mData != null) {
            if (mData.length != 0) {
                // Masking to seven bits means, for example, that a file number of 0x85 becomes ID
                // 0x05 and passes the range check.
                final int fileID = mFileNumber & 0x7F;
                if (fileID <= 0x1F) {
                    if(mOffset >= 0) {
                        // Authentication is queried on every call, so the piece size follows the
                        // session state at the moment each piece is built.
                        boolean isSecureChannelCommand = MFPSecureMessagingManager.getIns().isAuthenticated();
                        byte [] dataForNextSession = null;
                        byte [] dDataToEncryptForThisSession = mData;
                        // Example: 500 authenticated bytes at offset 10 go out as 224 bytes at
                        // offset 10, then 224 at 234, and finally 52 at 458 through the last-piece
                        // path.
                        if (isSecureChannelCommand && mData.length > 224 ) {
                            dataForNextSession = java.util.Arrays.copyOfRange(mData,224,mData.length);
                            dDataToEncryptForThisSession = java.util.Arrays.copyOfRange(mData,0,224);

                            //Update the data as we would re-use the same method
                            mData = dDataToEncryptForThisSession;

                            commandAPDU = new MIFAREPrimeAPDU((byte) 0x90, (byte) 0x8D, (byte) 0x00, (byte) 0x00)
                                    .setCommandHeader(((ByteUtilsImpl) CacheHolder.getCache()).concatAll(new byte[][] {
                                            new byte[] {(byte)fileID},
                                            ((ByteUtilsImpl) CacheHolder.getCache()).intToBytes(mOffset,3),
                                            ((ByteUtilsImpl) CacheHolder.getCache()).intToBytes(mData.length,3)}))
                                    .setCommandData(dDataToEncryptForThisSession);

                            // Prepares the next call: the offset moves past this piece and mData
                            // becomes the rest of the data.
                            mOffset += 224;
                            mData = dataForNextSession;
                            return (MIFAREPrimeAPDU) commandAPDU;
                        }
                        else if (!isSecureChannelCommand && dDataToEncryptForThisSession.length > 248) {
                            dataForNextSession = java.util.Arrays.copyOfRange(mData,248,mData.length);
                            dDataToEncryptForThisSession = java.util.Arrays.copyOfRange(mData,0,248);

                            //Update the data as we would re-use the same method
                            mData = dDataToEncryptForThisSession;

                            commandAPDU = new MIFAREPrimeAPDU((byte) 0x90, (byte) 0x8D, (byte) 0x00, (byte) 0x00)
                                    .setCommandHeader(((ByteUtilsImpl) CacheHolder.getCache()).concatAll(new byte[][] {
                                            new byte[] {(byte)fileID},
                                            ((ByteUtilsImpl) CacheHolder.getCache()).intToBytes(mOffset,3),
                                            ((ByteUtilsImpl) CacheHolder.getCache()).intToBytes(mData.length,3)}))
                                    .setCommandData(dDataToEncryptForThisSession);

                            mOffset += 248;
                            mData = dataForNextSession;
                            return (MIFAREPrimeAPDU) commandAPDU;
                        }

                        // Reached when the remaining data fits in one piece; this is the only
                        // assignment that sets isExecutionOver to true.
                        isExecutionOver = true;
                        // The header is one file-ID byte followed by the offset and the length,
                        // each written as three bytes by intToBytes, and the command data is the
                        // remaining bytes.
                        commandAPDU = new MIFAREPrimeAPDU((byte) 0x90, (byte) 0x8D, (byte) 0x00, (byte) 0x00)
                                .setCommandHeader(((ByteUtilsImpl) CacheHolder.getCache()).concatAll(new byte[][] {
                                        new byte[] {(byte)fileID},
                                        ((ByteUtilsImpl) CacheHolder.getCache()).intToBytes(mOffset,3),
                                        ((ByteUtilsImpl) CacheHolder.getCache()).intToBytes(mData.length,3)})
                                ).setCommandData(dDataToEncryptForThisSession);
                        sequenceValue = (readerState + 3) % 128;
                        return (MIFAREPrimeAPDU) commandAPDU;
                    }
                    else {
                        // These values only feed decodeString; the decoded text is reported and
                        // the method returns null.
                        int length = 40 - TextUtils.indexOf("", "");
                        int start = android.os.Process.getGidForName("") + 127;
                        char key = (char) (60006 - Color.green(0));
                        Object[] decoded = new Object[1];
                        decodeString(length, start, key, decoded);
                        ErrorReporter2.report(((String) decoded[0]).intern());
                        return null;
                    }
                }
                else {
                    // File ID above 0x1F: a decoded message is reported and null is returned.
                    int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 63;
                    int start = 63 - Color.argb(0, 0, 0, 0);
                    char key = (char) Color.blue(0);
                    Object[] decoded = new Object[1];
                    decodeString(length, start, key, decoded);
                    ErrorReporter2.report(((String) decoded[0]).intern());
                    return null;
                }
            }
            else {
                // Empty data: a decoded message is reported and null is returned.
                int length = ExpandableListView.getPackedPositionType(0L) + 40;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int start = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 22;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char key = (char) (25821 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                Object[] decoded = new Object[1];
                decodeString(length, start, key, decoded);
                ErrorReporter2.report(((String) decoded[0]).intern());
                return null;
            }
        }
        else {
            // Null data: a decoded message is reported and null is returned.
            int length = TextUtils.indexOf("", "") + 23;
            int start = TextUtils.getCapsMode("", 0, 0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char key = (char) (1903 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
            Object[] decoded = new Object[1];
            decodeString(length, start, key, decoded);
            ErrorReporter2.report(((String) decoded[0]).intern());
            return null;
        }
    }


    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean secureMessagingRequired) {
        // A writeAccess of 14 yields Plain. Otherwise, on the even path, a readWriteAccess other
        // than 14 returns mCommunicationMode; for example, writeAccess 3 with readWriteAccess 0
        // gives the configured mode.
        if (writeAccess != 14) {
            int sequence = sequenceValue + 75;
            readerState = sequence % 128;
            if ((sequence % 2 != 0 ?
                    readWriteAccess != 6 : readWriteAccess != 14)) {
                readerState = sequence % 128;
                if (sequence % 2 != 0) {
                    throw null;
                }
                return mCommunicationMode;
            }
        }
        return MFPCard.CommunicationMode.Plain;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean secureMessagingRequired) {
        // writeAccess is compared with 12 or 14 according to the parity of readerState + 47; if
        // that test passes and readWriteAccess is not 14, the configured mode is returned,
        // otherwise control goes to the Plain path below.
        int state = readerState;
        int sequence = state + 47;
        sequenceValue = sequence % 128;

        if ((sequence % 2 == 0) ? (writeAccess != 12) : (writeAccess != 14)) {
            sequenceValue = (state + 13) % 128;
            if (readWriteAccess != 14) {
                return mCommunicationMode;
            }
        }

        int next = sequenceValue + 101;
        readerState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        return MFPCard.CommunicationMode.Plain;
    }

    /**
     * Checks the response code after sending a command
     */
    @Override
    public void handleResponse(ResponseAPDU responseAPDU) {
        sequenceValue = (readerState + 29) % 128;

        byte[] responseCode = responseAPDU.getResponseCode();
        // The status bytes are checked before the finished flag is passed on, so if
        // checkForISO7816Error throws, setExecutionOver is not reached.
        Error.checkForISO7816Error(responseCode);
        // Passes false for each non-final piece and true after the last one.
        setExecutionOver(isExecutionOver);
        sequenceValue = (readerState + 63) % 128;
    }

    @Override
    public boolean isAuthenticationRequired() {
        // Both parity branches compare readWriteAccess with 14, so the result depends only on the
        // access bytes: true when neither is 14 (for example writeAccess 3 and readWriteAccess 1),
        // otherwise the false path below.
        if (writeAccess != 14) {
            int sequence = sequenceValue + 81;
            readerState = sequence % 128;
            if ((sequence % 2 != 0 ?
                    readWriteAccess != 14 : readWriteAccess != 14)) {
                return true;
            }
        }

        int state = readerState + 21;
        sequenceValue = state % 128;
        if (state % 2 == 0) {
            int trap = 3 / 0;
        }
        return false;
    }

    /**
     * Returns null; there is no data to extract from the response.
     */
    @Override
    public Object returnResponse() {
        // Apart from the null result, the only effect is advancing the shared counters.
        int sequence = sequenceValue;
        int next = sequence + 31;
        readerState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        sequence += 33;
        readerState = sequence % 128;
        if (sequence % 2 != 0) {
            int trap = 65 / 0;
        }
        return null;
    }

    /**
     * Type erasure makes the cast to T unchecked, so a checked Throwable passes out without a
     * throws clause, and the RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
