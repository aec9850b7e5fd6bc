/*
 * Represents one card command that clears a record file. The command is identified by its file
 * number, a communication mode and three access-right bytes. generateAPDU builds a one-byte-header
 * APDU holding the file number. isAuthenticationRequired reads the access bytes, and that result
 * decides whether the command and the response use the configured mode or Plain. handleResponse
 * logs the reply, checks its status, stores its data and marks the command finished, and
 * returnResponse then hands those bytes back. Log text is built at runtime by unscramble, which
 * needs the keys that initKeys sets first.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.protect.state.ApduCharBuffer;
import com.ralvelor.nfclib.interfaces.ILogger;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.LogWriter;
import unnamed.Logger4;
import unnamed.ReflectiveLoader;

class MFPClearRecordFileCommand extends AbstractMIFAREPrimeCommand {
    /**
     * Static counters shared by every instance; most methods advance them modulo 128, so they
     * carry no per-command data.
     */
    private static int stepCounter;
    private static int stepIndex = 1;
    private static int sequenceIndex;
    /**
     * The four key characters are set by initKeys. keyBase and keyApdu feed the first half of each
     * unscramble round, and keyReader and keyDecode feed the second half.
     */
    private static char keyBase;
    private static char keyApdu;
    private static char keyDecode;
    private static char keyReader;
    /**
     * Assigned once in the static initializer from unscramble's output and interned.
     */
    private final static String TAG;
    private static int sequenceState;
    /**
     * Stays null until handleResponse stores the reply data, so returnResponse yields null before
     * then.
     */
    private byte[] responseData = null;
    private final int fileNumber;
    /**
     * Used for both command and response only when isAuthenticationRequired is true; otherwise
     * Plain replaces it.
     */
    private final MFPCard.CommunicationMode commMode;
    private final byte readAccess;
    private final byte readWriteAccess;
    private final byte writeAccess;
    /**
     * Taken from the DESFireLightContext singleton at construction time; logDebug casts it to
     * LogWriter, so it must be one.
     */
    private final Logger4 mLogger;

    static {
        sequenceState = 1;
        // Keys must be set before unscramble runs, because every decoding round reads them.
        initKeys();
        int tagLength = 24 - TextUtils.lastIndexOf("", '0');
        Object[] decoded = new Object[1];
        // The second argument limits how many decoded characters become the tag.
        unscramble("",
                tagLength, decoded);
        TAG = ((String) decoded[0]).intern();
        int counter = sequenceIndex + 89;
        sequenceState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    public MFPClearRecordFileCommand(int fileNumber, MFPCard.CommunicationMode commMode, byte readAccess, byte readWriteAccess, byte writeAccess) {
        this.fileNumber = fileNumber;
        this.commMode = commMode;
        this.readAccess = readAccess;
        this.readWriteAccess = readWriteAccess;
        this.writeAccess = writeAccess;
        mLogger = DESFireLightContext.getInstance().getLogger();
    }

    // Decodes an obfuscated string of the given length into result[0]
    private static void unscramble(final String text, final int size, final Object[] result) {
        // Any failure inside, including reflective ones, is caught at the end and rethrown
        // unchanged through sneakyThrow.
        try {
            Integer stepMethodKey = -223758166;
            Integer roundMethodKey = 546053387;
            Object source;
            // A null text leaves source null, so reading charArray.length below throws a
            // NullPointerException, which is rethrown as is.
            if (text != null) {
                int counter = stepIndex + 49;
                stepCounter = counter % 128;
                if (counter % 2 != 0) {
                    text.toCharArray();
                    throw null;
                }
                source = text.toCharArray();
            } else {
                source = text;
            }
            char[] charArray = (char[]) source;
            ApduCharBuffer apduCharBuffer = new ApduCharBuffer();
            char[] decodedChars = new char[charArray.length];
            apduCharBuffer.index = 0;
            char[] pair = new char[2];
            stepIndex = (stepCounter + 11) % 128;
            // Characters are consumed two at a time, so the text must have even length; an odd
            // length makes the read of the second character go past the end of the array.
            blocks: while (true) {
                int position = apduCharBuffer.index;
                if (position >= charArray.length) {
                    break;
                }
                pair[0] = charArray[position];
                position++;
                pair[1] = charArray[position];
                // Each pair runs 16 rounds. The sum starts at 58224 and drops by 40503 per round,
                // so round two uses 17721.
                int sum = 58224;
                int round = 0;
                Throwable failure;
                while (true) {
                    if (round < 16) {
                        char second = pair[1];
                        char first = pair[0];
                        // The first half of a round mixes the first character, the sum and keyBase
                        // into arguments that produce a new second character.
                        int mixed = first + sum ^ (first << 4) + (char) (int) (keyBase ^ 0xcecfd77c07cc4b9fL);
                        int shifted = first >>> 5;
                        char apduKey = keyApdu;
                        Object[] roundArgs;
                        HashMap methodCache;
                        Object roundMethod;
                        try {
                            roundArgs = new Object[4];
                            roundArgs[3] = (int) apduKey;
                            roundArgs[2] = shifted;
                            roundArgs[1] = mixed;
                            roundArgs[0] = (int) second;
                            methodCache = ReflectiveLoader.methodCache;
                            // The reflective round method is looked up once and cached in the
                            // shared map under roundMethodKey, so later rounds skip loading.
                            roundMethod = methodCache.get(roundMethodKey);
                        } catch (Throwable caught) {
                            failure = caught;
                            break;
                        }
                        Class<Integer> intType = int.class;
                        char secondResult;
                        try {
                            if (roundMethod == null) {
                                char classIndex = (char) TextUtils.getOffsetAfter("", 0);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                roundMethod = ((Class) ReflectiveLoader.loadClass(classIndex,
                                        8 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1))
                                        .getMethod("", intType, intType, intType, intType);
                                methodCache.put(roundMethodKey, roundMethod);
                            }
                            secondResult = (Character) ((Method) roundMethod).invoke(null, roundArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break;
                        }
                        pair[1] = secondResult;
                        char firstChar = pair[0];
                        // The second half repeats the mixing with the freshly computed second
                        // character and keyReader to produce the new first character.
                        int mixedSecond = secondResult + sum ^ (secondResult << 4) + (char) (int) (keyReader ^ 0xcecfd77c07cc4b9fL);
                        int shiftedSecond = secondResult >>> 5;
                        char decodeKey = keyDecode;
                        char firstResult;
                        try {
                            Object[] secondArgs = new Object[4];
                            secondArgs[3] = (int) decodeKey;
                            secondArgs[2] = shiftedSecond;
                            secondArgs[1] = mixedSecond;
                            secondArgs[0] = (int) firstChar;
                            // This reads the same cache key as the first half, so it normally
                            // finds the method already stored there.
                            Object secondMethod = methodCache.get(roundMethodKey);
                            if (secondMethod == null) {
                                char classIndex = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                                int classOffset = Color.rgb(0, 0, 0) + 16777224;
                                float minVolume = AudioTrack.getMinVolume();
                                secondMethod = ((Class) ReflectiveLoader.loadClass(classIndex, classOffset, minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))
                                        .getMethod("", intType, intType, intType, intType);
                                methodCache.put(roundMethodKey, secondMethod);
                            }
                            firstResult = (Character) ((Method) secondMethod).invoke(null, secondArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break;
                        }
                        pair[0] = firstResult;
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    // After 16 rounds the pair is written back at the buffer's current index,
                    // keeping the output aligned with the input.
                    int outputPosition = apduCharBuffer.index;
                    decodedChars[outputPosition] = pair[0];
                    decodedChars[outputPosition + 1] = pair[1];
                    try {
                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = apduCharBuffer;
                        stepArgs[0] = apduCharBuffer;
                        HashMap methodCache = ReflectiveLoader.methodCache;
                        Object stepMethod = methodCache.get(stepMethodKey);
                        if (stepMethod == null) {
                            stepMethod = ((Class) ReflectiveLoader.loadClass((char) ExpandableListView.getPackedPositionType(0L),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 8, ViewConfiguration.getTouchSlop() >> 8))
                                    .getMethod("", Object.class, Object.class);
                            methodCache.put(stepMethodKey, stepMethod);
                        }
                        // advances the buffer to the next pair of characters
                        ((Method) stepMethod).invoke(null, stepArgs);
                        continue blocks;
                    } catch (Throwable caught) {
                        failure = caught;
                    }
                    break;
                }
                // Method.invoke wraps failures in InvocationTargetException; the wrapped cause is
                // thrown when present so callers see the real error.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Only the first size characters are kept; a size larger than the text length makes
            // the String constructor throw.
            result[0] = new String(decodedChars, 0, size);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Public and callable again; each call restores the same four values.
     */
    public static void initKeys() {
        keyReader = '\ue4f5';
        keyDecode = '\u1e44';
        keyBase = '\u62d9';
        keyApdu = '\u5dff';
    }

    private void logDebug(final String message) {
        int counter = sequenceIndex + 7;
        sequenceState = counter % 128;
        int parity = counter % 2;
        final Logger4 logger = this.mLogger;
        ILogger.LogLevel debug;
        Object tag;
        // Both branches log at DEBUG; they differ only in the tag length passed to unscramble.
        if (parity == 0) {
            debug = ILogger.LogLevel.DEBUG;
            int tagLength = 123 << View.resolveSize(1, 0);
            Object[] decoded = new Object[1];
            unscramble("",
                    tagLength, decoded);
            tag = decoded[0];
        } else {
            debug = ILogger.LogLevel.DEBUG;
            int tagLength = 25 - View.resolveSize(0, 0);
            Object[] decoded = new Object[1];
            unscramble("",
                    tagLength, decoded);
            tag = decoded[0];
        }
        // The decoded tag is interned and passed with the message to the logger.
        final String tagText = ((String) tag).intern();
        ((LogWriter) logger).log(debug, tagText, message);
        sequenceState = (sequenceIndex + 73) % 128;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(final MFPCard.APDUFormat apduFormat) {
        // Class byte -112 and instruction -21, with both parameter bytes zero; apduFormat does not
        // affect the result.
        final MIFAREPrimeAPDU prepareAPDU = new MIFAREPrimeAPDU((byte)(-112), (byte)(-21), (byte)0, (byte)0);
        // The file number is narrowed to one byte, so 260 would be sent as 4.
        prepareAPDU.setCommandHeader(new byte[] { (byte)this.fileNumber });
        int counter = sequenceState + 21;
        sequenceIndex = counter % 128;
        if (counter % 2 != 0) {
            int trap = 31 / 0;
        }
        return prepareAPDU;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(final boolean canDowngrade) {
        int counter = sequenceState + 11;
        sequenceIndex = counter % 128;
        if (counter % 2 != 0) {
            this.isAuthenticationRequired();
            throw null;
        }
        // With authentication required, the caller-supplied mode is used; otherwise the command
        // goes in Plain.
        if (this.isAuthenticationRequired()) {
            return this.commMode;
        }
        MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
        sequenceState = (sequenceIndex + 125) % 128;
        return mode;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(final boolean canDowngrade) {
        sequenceState = (sequenceIndex + 19) % 128;
        // Mirrors the command-side choice, so request and response always agree on the mode.
        if (this.isAuthenticationRequired()) {
            sequenceIndex = (sequenceState + 41) % 128;
            return this.commMode;
        }
        return MFPCard.CommunicationMode.Plain;
    }

    @Override
    public void handleResponse(ResponseAPDU response) {
        // The message is the decoded prefix followed by the response's string form.
        StringBuilder builder = new StringBuilder();
        int prefixLength = 32 - TextUtils.getOffsetBefore("", 0);
        Object[] decoded = new Object[1];
        unscramble("",
                prefixLength, decoded);
        logDebug(builder.append(((String) decoded[0]).intern()).append(response).toString());
        // Logging happens before this check, so failing replies are still logged. If the check
        // throws, the data is not stored and execution is not marked over.
        Error.checkForISO7816Error(response.getResponseCode());
        responseData = response.getResponseData();
        setExecutionOver(true);
        sequenceState = (sequenceIndex + 91) % 128;
    }

    @Override
    public boolean isAuthenticationRequired() {
        // A read-write byte other than 14 always means authentication is required; for example, 3
        // gives true. When all three bytes are 14, false is returned.
        if (this.readWriteAccess == 14) {
            if (this.readAccess == 14) {
                sequenceIndex = (sequenceState + 43) % 128;
                if (this.writeAccess == 14) {
                    return false;
                }
            }
            int counter = sequenceState + 47;
            sequenceIndex = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            return false;
        }
        return true;
    }

    @Override
    public Object returnResponse() {
        int counter = sequenceIndex;
        // The stored array itself is returned as an Object, not a copy.
        byte[] responseData = this.responseData;
        int next = counter + 113;
        sequenceState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return responseData;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
