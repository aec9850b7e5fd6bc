/*
 * Sends command APDUs through a pluggable ApduProcessor and logs each request and response before
 * parsing the reply. A shared instance INS is built when the class loads. setAPDUHandler must be
 * called before transceive, because transceive calls the stored processor directly. Log labels
 * come from decodeText, which uses the static key chars set by initKeys, processes characters in
 * pairs over 16 rounds, and uses reflectively located methods that are cached across calls.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.text.codec.ApduCharBuffer;
import com.ralvelor.nfclib.interfaces.ILogger;

import java.lang.reflect.Method;

import unnamed.ApduProcessor;
import unnamed.ConfigUtils;
import unnamed.CryptoProvider;
import unnamed.LogWriter;
import unnamed.Logger4;
import unnamed.ReflectiveLoader;
import unnamed.SslPlatform;
import unnamed.StringDecoder2;
import unnamed.Storage;

class MIFAREPrimeAPDUHandler
        implements IMIFAREPrimeAPDUHandler {
    private static char keyA;
    private static char keyB;

    private static int stepCounter;
    private static int stepIndex = 1;

    private static char keyC;
    private static char keyD;

    private static int stepState = 1;
    private static int nextStep;

    /**
     * Built from the runtime class name, so a subclass logs under its own name.
     */
    private final String TAG = this.getClass().getSimpleName();
    private ApduProcessor iApduHandler;
    public static final MIFAREPrimeAPDUHandler INS;
    private final Logger4 mLogger;

    static {
        MIFAREPrimeAPDUHandler.initKeys();
        // Class initialization builds INS, which reads the logger from DESFireLightContext at that
        // moment.
        INS = new MIFAREPrimeAPDUHandler();
        int next = nextStep + 87;
        stepState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public MIFAREPrimeAPDUHandler() {
        this.mLogger = DESFireLightContext.getInstance().getLogger();
    }

    /**
     * These four chars are read by decodeText on every round, so they must be set before any
     * decoding.
     */
    public static void initKeys() {
        keyB = '\uc410';
        keyC = '\uabcd';
        keyA = '\ua7e8';
        keyD = '\ucd75';
    }

    public void logDebug(String message) {
        int next = stepState + 73;
        nextStep = next % 128;
        Logger4 logger = this.mLogger;
        ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
        String tag = this.TAG;
        ((LogWriter) logger).log(level, tag, message);
        next = nextStep + 15;
        stepState = next % 128;
        if (next % 2 == 0) {
            int trap = 17 / 0;
        }
    }

    /**
     * Replaces any previously set processor; transceive uses whichever was set last.
     */
    public void setAPDUHandler(ApduProcessor processor) {
        int next = stepState + 91;
        nextStep = next % 128;
        this.iApduHandler = processor;
        stepState = (nextStep + 59) % 128;
    }

    @Override
    public ResponseAPDU transceive(CommandAPDU command) {
        StringBuilder requestBuilder = new StringBuilder();
        float pointLength = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the request label is decoded with length 13.
        int requestLength = 13 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        Object[] requestOut = new Object[1];
        decodeText("", requestLength, requestOut);
        CryptoProvider cache = ConfigUtils.appendInternedAndGet(requestBuilder, (String) requestOut[0]);
        byte[] requestBytes = command.getBytes();
        logDebug(StringDecoder2.describe((SslPlatform) cache, requestBytes, requestBuilder));
        // The command bytes are fetched again for sending, and the processor must already be set,
        // or this call fails with a NullPointerException.
        byte[] response = ((Storage) this.iApduHandler).process(command.getBytes());

        StringBuilder responseBuilder = new StringBuilder();
        int responseLength = 12 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] responseOut = new Object[1];
        decodeText("", responseLength, responseOut);
        cache = ConfigUtils.appendInternedAndGet(responseBuilder, (String) responseOut[0]);
        logDebug(StringDecoder2.describe((SslPlatform) cache, response, responseBuilder));

        // The raw reply is parsed only after both log lines have been written.
        ResponseAPDU apdu = ResponseAPDU.parse(response);
        int next = nextStep + 37;
        stepState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return apdu;
    }

    // Decodes an obfuscated string literal, two chars per block, into out[0].
    private static void decodeText(String text, int length, Object[] out) {
        try {
            Integer methodKeyA = -223758166;
            Integer methodKeyB = 546053387;
            stepCounter = (stepIndex + 43) % 128;

            char[] chars;
            if (text != null) {
                chars = text.toCharArray();
                stepCounter = (stepIndex + 7) % 128;
            } else {
                chars = null;
            }
            ApduCharBuffer buffer = new ApduCharBuffer();
            // If text is null, chars stays null and this line throws a NullPointerException, which
            // is passed on through rethrow.
            char[] decoded = new char[chars.length];
            buffer.position = 0;
            char[] block = new char[2];

            // Characters are read in pairs, so an odd-length input reads past the end and throws
            // ArrayIndexOutOfBoundsException.
            while (buffer.position < chars.length) {
                block[0] = chars[buffer.position];
                block[1] = chars[buffer.position + 1];

                int sum = 58224;
                int round = 0;

                while (round < 16) {
                    char right = block[1];
                    char left = block[0];
                    // The new right half is computed from the left half, the running sum, the left
                    // half shifted left by 4, keyA combined with a constant, and keyD.
                    int mixed = left + sum ^ (left << 4) + (char) (int) (keyA ^ 0xCECFD77C07CC4B9FL);
                    int shifted = left >>> 5;
                    try {
                        Object[] args = new Object[4];
                        args[0] = (int) right;
                        args[1] = mixed;
                        args[2] = shifted;
                        args[3] = (int) keyD;
                        Method method = (Method) ReflectiveLoader.cache.get(methodKeyB);
                        if (method == null) {
                            char ch = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                            int index = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 8;
                            int group = ExpandableListView.getPackedPositionGroup(0L);
                            Class ownerClass = (Class) ReflectiveLoader.invokeInstanceMethod(ch, index, group);
                            method = ownerClass.getMethod("", new Class[] {int.class, int.class, int.class, int.class});
                            ReflectiveLoader.cache.put(methodKeyB, method);
                        }
                        block[1] = (Character) method.invoke((Object) null, args);
                    } catch (Throwable e) {
                        throw e.getCause() != null ? e.getCause() : e;
                    }

                    right = block[1];
                    left = block[0];
                    // The mirror step updates the left half from the freshly changed right half,
                    // using keyB and keyC.
                    mixed = right + sum ^ (right << 4) + (char) (int) (keyB ^ 0xCECFD77C07CC4B9FL);
                    shifted = right >>> 5;
                    try {
                        Object[] args = new Object[4];
                        args[0] = (int) left;
                        args[1] = mixed;
                        args[2] = shifted;
                        args[3] = (int) keyC;
                        Method method = (Method) ReflectiveLoader.cache.get(methodKeyB);
                        if (method == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            char ch = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                            int index = 8 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                            Class ownerClass = (Class) ReflectiveLoader.invokeInstanceMethod(ch, index, Color.red(0));
                            method = ownerClass.getMethod("", new Class[] {int.class, int.class, int.class, int.class});
                            ReflectiveLoader.cache.put(methodKeyB, method);
                        }
                        block[0] = (Character) method.invoke((Object) null, args);
                    } catch (Throwable e) {
                        throw e.getCause() != null ? e.getCause() : e;
                    }

                    // The running sum starts at 58224 and drops by 40503 each round, so each of
                    // the 16 rounds mixes in a different value.
                    sum -= 40503;
                    round++;
                }

                // The finished pair is written back at the same positions it was read from.
                decoded[buffer.position] = block[0];
                decoded[buffer.position + 1] = block[1];

                try {
                    Object[] args = new Object[2];
                    args[0] = buffer;
                    args[1] = buffer;
                    Method method = (Method)ReflectiveLoader.cache.get(methodKeyA);
                    if (method == null) {
                        char ch = (char)TextUtils.getCapsMode("", 0, 0);
                        int index = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                        int tokenCount = TextUtils.indexOf("", "");
                        Class ownerClass = (Class)ReflectiveLoader.invokeInstanceMethod(ch, index + 8, tokenCount);
                        method = ownerClass.getMethod("", new Class[] {Object.class, Object.class});
                        ReflectiveLoader.cache.put(methodKeyA, method);
                    }
                    // Nothing else advances buffer.position, so this call is what moves the outer
                    // loop on to the next pair.
                    method.invoke((Object)null, args);
                } catch (Throwable e) {
                    throw e.getCause() != null ? e.getCause() : e;
                }
            }

            // The result length comes from the length argument, not from the input size, so a
            // length larger than the decoded array throws.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * The unchecked cast lets decodeText pass on any Throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
