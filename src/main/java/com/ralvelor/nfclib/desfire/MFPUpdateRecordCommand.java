/*
 * Builds a card command APDU whose header carries a file number, a record number, an offset and a
 * data length, followed by the data bytes themselves, and then processes the card's reply. The
 * constructor captures every value the command needs, generateAPDU packs them, and handleResponse
 * checks the status word before marking the command finished. Both communication-mode getters
 * depend on isAuthenticationRequired, which looks only at the two access bytes; when
 * authentication is not needed, both directions fall back to Plain. Log tags are produced by
 * decodeString, which builds a String from a static char table using helper methods found by
 * reflection and cached in a shared map.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoding.runtime.DecodeState2;
import com.ralvelor.nfclib.interfaces.ILogger;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.AppLogger;
import unnamed.ByteUtilsImpl;
import unnamed.LogWriter;
import unnamed.ReflectiveLoader;
import unnamed.SslPlatform;
import unnamed.UtilsFactory;

class MFPUpdateRecordCommand extends AbstractMIFAREPrimeCommand
{
    // Control-flow counters used by the string decoder.
    private static int decodeFlowState;
    private static int decodeFlowCounter = 1;
    private static char[] encodedChars;
    private static long decodeKey;
    // Control-flow counters used by the command methods.
    private static int flowCounter = 1;
    private static final String TAG;
    private static int flowState;
    /**
     * Cast to a single byte in the header, so only the low 8 bits reach the card.
     */
    private final int fileNumber;
    /**
     * Encoded as 3 bytes by intToBytes in generateAPDU.
     */
    private final int recordNumber;
    private final int offsetInRecord;
    private final byte[] dataToWrite;
    /**
     * Used for both command and response, but only when isAuthenticationRequired returns true;
     * otherwise Plain is used instead.
     */
    private final MFPCard.CommunicationMode communicationMode;
    private final byte writeAccess;
    private final byte readWriteAccess;
    /**
     * Taken from the shared context at construction time; logDebug later writes through it as a
     * LogWriter.
     */
    private final AppLogger mLogger;

    static {
        // Must run first, because decodeString reads encodedChars and decodeKey, and both are set
        // only here.
        initEncodedChars();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The nested conditional turns the timeout into its sign (-1, 0 or 1), so a positive
        // timeout gives a length of 22.
        int length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 21;
        int offset = TextUtils.indexOf("", '0', 0) + 1;
        char key = (char) (19583 - Gravity.getAbsoluteGravity(0, 0));
        Object[] out = new Object[1];
        decodeString(length, offset, key, out);
        // Interned so TAG shares the canonical instance of the string produced by decodeString.
        TAG = ((String) out[0]).intern();
        int flow = flowCounter + 3;
        flowState = flow % 128;
        if (flow % 2 != 0) {
            throw null;
        }
    }

    public MFPUpdateRecordCommand(int fileNumber, int recordNumber, int offsetInRecord, byte[] dataToWrite,
            MFPCard.CommunicationMode communicationMode, byte writeAccess, byte readWriteAccess) {
        this.fileNumber = fileNumber;
        this.recordNumber = recordNumber;
        this.offsetInRecord = offsetInRecord;
        this.dataToWrite = dataToWrite;
        this.communicationMode = communicationMode;
        this.writeAccess = writeAccess;
        this.readWriteAccess = readWriteAccess;
        // The cast to AppLogger throws ClassCastException if the context returns a different
        // logger type, so construction fails rather than logging later.
        mLogger = (AppLogger) DESFireLightContext.getInstance().getLogger();
    }

    // Decodes a string from the encoded character table through reflectively loaded helpers.
    private static void decodeString(int length, int offset, char key, Object[] out) {
        try {
            // These three Integer values are keys into ReflectiveLoader.methodCache, one per
            // helper: per-char conversion, mixing, and advancing the shared cursor.
            Integer mixKey = 1079641898;
            Integer toLongKey = 1970509822;
            Integer advanceKey = -647404888;
            DecodeState2 state = new DecodeState2();
            // Holds one mixed long per output character; the second loop narrows each one to a
            // char.
            long[] decoded = new long[length];
            // The loops never increment this cursor themselves; progress depends on the
            // reflectively invoked advance method updating state.index.
            state.index = 0;
            Throwable error;
            while (true) {
                int index = state.index;
                // When the cursor passes length, every slot of decoded has been filled, so the
                // second pass that turns them into characters begins.
                if (index >= length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (true) {
                        int charIndex = state.index;
                        if (charIndex >= length) {
                            // The String is returned through out[0] because the method itself is
                            // void; callers pass a one-element array and read slot 0.
                            out[0] = new String(chars);
                            return;
                        }
                        int flow = decodeFlowCounter + 55;
                        decodeFlowState = flow % 128;
                        if (flow % 2 != 0) {
                            // (char) (int) keeps only the low 16 bits of each mixed long.
                            chars[charIndex] = (char) (int) decoded[charIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                HashMap cache = ReflectiveLoader.methodCache;
                                Object method = cache.get(advanceKey);
                                // The helper is resolved once and cached, so later calls with the
                                // same key skip the class load and getMethod lookup.
                                if (method == null) {
                                    method = ((Class) ReflectiveLoader.loadClass((char) View.getDefaultSize(0, 0),
                                            ExpandableListView.getPackedPositionGroup(0L) + 8,
                                            ViewConfiguration.getScrollBarFadeDuration() >> 16))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(advanceKey, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break;
                            }
                            throw null;
                        }
                        // Same conversion as the branch above; the cursor is then advanced by the
                        // cached advance method rather than by the loop.
                        chars[charIndex] = (char) (int) decoded[charIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            HashMap cache = ReflectiveLoader.methodCache;
                            Object method = cache.get(advanceKey);
                            if (method == null) {
                                char classKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectiveLoader.loadClass(classKey,
                                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 9,
                                        TextUtils.indexOf("", ""))).getMethod("", Object.class, Object.class);
                                cache.put(advanceKey, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                    }
                    // Reached only when the inner loop broke out on an error, so control falls
                    // through to the rethrow below.
                    break;
                }
                int flow = decodeFlowState + 29;
                decodeFlowCounter = flow % 128;
                int parity = flow % 2;
                Class<Long> longType = long.class;
                Class<Integer> intType = int.class;
                if (parity == 0) {
                    char encoded = encodedChars[offset >> index];
                    HashMap cache;
                    Long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        cache = ReflectiveLoader.methodCache;
                        Object method = cache.get(toLongKey);
                        if (method == null) {
                            method = ((Class) ReflectiveLoader.loadClass((char) KeyEvent.keyCodeFromString(""),
                                    8 - TextUtils.indexOf("", "", 0),
                                    KeyEvent.getMaxKeyCode() >> 16)).getMethod("", intType);
                            cache.put(toLongKey, method);
                        }
                        // The result is cast to Long and feeds the mixing step as its first
                        // argument.
                        charValue = (Long) ((Method) method).invoke(null, args);
                        // Calling getClass turns a null helper result into an immediate
                        // NullPointerException here, not a later failure during unboxing.
                        charValue.getClass();
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    // The mixing helper receives the character value, its position, the static
                    // decodeKey and the caller's key, in that order.
                    long position = state.index;
                    long seed = decodeKey;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seed;
                        args[1] = position;
                        args[0] = charValue;
                        Object method = cache.get(mixKey);
                        if (method == null) {
                            char classKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectiveLoader.loadClass(classKey,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 7,
                                    ExpandableListView.getPackedPositionGroup(0L)))
                                    .getMethod("", longType, longType, longType, intType);
                            cache.put(mixKey, method);
                        }
                        // Unboxing the Long throws NullPointerException if the helper returns
                        // null.
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    decoded[index] = mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = cache.get(advanceKey);
                        if (method == null) {
                            method = ((Class) ReflectiveLoader.loadClass((char) TextUtils.indexOf("", "", 0, 0),
                                    TextUtils.lastIndexOf("", '0', 0) + 9, View.resolveSizeAndState(0, 0, 0)))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(advanceKey, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                } else {
                    // Reads the table slice that starts at offset, so with offset 0 and length 22
                    // the characters come from elements 0 through 21.
                    char encoded = encodedChars[offset + index];
                    HashMap cache;
                    Long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        cache = ReflectiveLoader.methodCache;
                        Object method = cache.get(toLongKey);
                        if (method == null) {
                            char classKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectiveLoader.loadClass(classKey,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 9,
                                    Drawable.resolveOpacity(0, 0))).getMethod("", intType);
                            cache.put(toLongKey, method);
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                        charValue.getClass();
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    long position = state.index;
                    long seed = decodeKey;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seed;
                        args[1] = position;
                        args[0] = charValue;
                        // Reuses the map fetched for the conversion step; both helpers share
                        // ReflectiveLoader.methodCache.
                        Object method = cache.get(mixKey);
                        if (method == null) {
                            method = ((Class) ReflectiveLoader.loadClass((char) TextUtils.getCapsMode("", 0, 0),
                                    8 - Color.blue(0), ViewConfiguration.getFadingEdgeLength() >> 16))
                                    .getMethod("", longType, longType, longType, intType);
                            cache.put(mixKey, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    decoded[index] = mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = cache.get(advanceKey);
                        if (method == null) {
                            method = ((Class) ReflectiveLoader.loadClass((char) (ImageFormat.getBitsPerPixel(0) + 1),
                                    (byte) KeyEvent.getModifierMetaStateMask() + 9, TextUtils.indexOf("", '0') + 1))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(advanceKey, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                }
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException, so the
            // cause is rethrown when present to expose the original failure.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked ones included, escape a method that declares
            // none; writing throw in front satisfies the compiler's reachability check.
            throw rethrow(thrown);
        }
    }

    public static void initEncodedChars() {
        encodedChars = new char[]{};
        // decodeString folds this value into every character it produces, so it must be set before
        // the first call.
        decodeKey = -5256723143134279743L;
    }

    /**
     * Builds the tag with decodeString on every call, interns it, and writes the message at
     * LogLevel.a.
     */
    private void logDebug(String message) {
        int flow = flowCounter + 77;
        flowState = flow % 128;
        int parity = flow % 2;
        AppLogger logger = this.mLogger;
        ILogger.LogLevel level;
        Object tag;
        if (parity != 0) {
            level = ILogger.LogLevel.a;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int length = 10 % (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            int offset = ViewConfiguration.getMaximumDrawingCacheSize() >>> 85;
            char key = (char) (10943 % TextUtils.indexOf("", ""));
            Object[] out = new Object[1];
            decodeString(length, offset, key, out);
            tag = out[0];
        } else {
            level = ILogger.LogLevel.a;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // These arguments match the static initializer's (sign plus 21, key 19583), so this
            // branch requests the same table slice used for TAG.
            int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 21;
            int offset = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
            char key = (char) (TextUtils.indexOf("", "") + 19583);
            Object[] out = new Object[1];
            decodeString(length, offset, key, out);
            tag = out[0];
        }
        // The tag is interned before it is passed to the logger, matching how TAG is handled.
        String tagText = ((String) tag).intern();
        ((LogWriter) logger).log(level, tagText, message);
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        // As signed bytes, -112 and -70 are 0x90 and 0xBA; both trailing header bytes are zero.
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) -112, (byte) -70, (byte) 0, (byte) 0);
        byte[] fileNumberBytes = {(byte) fileNumber};
        SslPlatform utils = UtilsFactory.getUtils();
        int recordNumber = this.recordNumber;
        // Record number, offset and length each take exactly 3 bytes, which gives a fixed 10-byte
        // header together with the one-byte file number.
        byte[] recordNumberBytes = ((ByteUtilsImpl) utils).intToBytes(recordNumber, 3);
        SslPlatform utils1 = UtilsFactory.getUtils();
        int offsetInRecord = this.offsetInRecord;
        byte[] offsetBytes = ((ByteUtilsImpl) utils1).intToBytes(offsetInRecord, 3);
        SslPlatform utils2 = UtilsFactory.getUtils();
        // dataToWrite must be non-null, since its length is read here; an empty array gives a
        // length field of zero.
        int length = dataToWrite.length;
        byte[] lengthBytes = ((ByteUtilsImpl) utils2).intToBytes(length, 3);
        SslPlatform utils3 = UtilsFactory.getUtils();
        // The order here sets the order on the wire: file, record, offset, then length. For
        // example, file 1, record 0, offset 0 and 5 data bytes give a 10-byte header, followed by
        // those 5 bytes.
        byte[][] headerParts = {fileNumberBytes, recordNumberBytes, offsetBytes, lengthBytes};
        apdu.setCommandHeader(((ByteUtilsImpl) utils3).concatAll(headerParts));
        // The payload goes out unchanged as command data; the same array is also the one whose
        // length was encoded above.
        apdu.setCommandData(dataToWrite);
        int flow = flowCounter + 73;
        flowState = flow % 128;
        if (flow % 2 != 0) {
            int unreachable = 54 / 0;
        }
        return apdu;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean z) {
        flowState = (flowCounter + 59) % 128;
        // Unauthenticated access means the exchange is sent in Plain, whatever mode was passed to
        // the constructor.
        if (isAuthenticationRequired()) {
            int flow = flowCounter + 71;
            flowState = flow % 128;
            int parity = flow % 2;
            MFPCard.CommunicationMode communicationMode = this.communicationMode;
            if (parity != 0) {
                int unreachable = 58 / 0;
            }
            return communicationMode;
        }
        return MFPCard.CommunicationMode.Plain;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean z) {
        flowState = (flowCounter + 103) % 128;
        if (isAuthenticationRequired()) {
            int flow = flowCounter + 55;
            flowState = flow % 128;
            int parity = flow % 2;
            MFPCard.CommunicationMode communicationMode = this.communicationMode;
            if (parity != 0) {
                int unreachable = 10 / 0;
            }
            return communicationMode;
        }
        MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
        flowCounter = (flowState + 43) % 128;
        return mode;
    }

    @Override
    public void handleResponse(ResponseAPDU apdu) {
        flowState = (flowCounter + 95) % 128;
        // setExecutionOver is reached only if the status check returns normally; if it throws, the
        // command stays unfinished.
        Error.checkForISO7816Error(apdu.getResponseCode());
        setExecutionOver(true);
        flowState = (flowCounter + 3) % 128;
    }

    @Override
    public boolean isAuthenticationRequired() {
        int flow = (flowState + 65) % 128;
        flowCounter = flow;
        // Access value 14 means free access, so no authentication is needed.
        if (writeAccess != 14 && readWriteAccess != 14) {
            flow += 125;
            flowState = flow % 128;
            if (flow % 2 != 0) {
                throw null;
            }
            return true;
        }
        return false;
    }

    @Override
    public Object returnResponse() {
        int flow = (flowState = (flowCounter + 7) % 128) + 21;
        flowCounter = flow % 128;
        if (flow % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Generic type inference makes T unchecked at the call site, so the compiler does not require
     * throws clauses; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
