/*
 * Builds the APDU for a record-write command on a MIFARE Prime file and decides how it is
 * protected. The constructor captures the file number, offset, data, configured communication mode
 * and two access bytes. generateAPDU puts a header of the file number, offset and data length
 * ahead of the raw data. The communication-mode and authentication getters depend mainly on
 * whether an access byte equals 14, which leads to Plain mode without authentication.
 * handleResponse checks the status word and marks the command finished, and returnResponse yields
 * no value.
 */
package com.ralvelor.nfclib.desfire;

import android.os.SystemClock;
import android.view.View;
import android.widget.ExpandableListView;

import com.text.codec.CharDecoder;
import com.ralvelor.nfclib.interfaces.ILogger;

import java.lang.reflect.Method;

import unnamed.CacheHolder;
import unnamed.LogWriter;
import unnamed.Logger4;
import unnamed.ReflectiveLoader;
import unnamed.SslPlatform;

class MFPWriteRecordCommand extends AbstractMIFAREPrimeCommand {

    /**
     * These counters are static, so every instance and every static call shares and advances them;
     * each update keeps them in 0..127 through % 128.
     */
    private static int stepCounter;
    private static int stepIndex = 1;
    private static long keySeed;
    private static int lastStep;
    private static int sequence = 1;

    /**
     * Cast to a single byte in generateAPDU, so values above 255 wrap, for example 0x101 is sent
     * as 0x01.
     */
    private final int fileNumber;
    private final int offset;
    /**
     * Sent unchanged as command data, and its length is written into the header, so a null array
     * fails in generateAPDU with a NullPointerException.
     */
    private final byte[] dataToWrite;
    private final MFPCard.CommunicationMode communicationMode;
    /**
     * A value of 14 here leads to Plain mode and no authentication in the getters below.
     */
    private final byte writeAccess;
    private final byte readWriteAccess;
    private final Logger4 mLogger;
    private static final String TAG;

    static {
        // decodeText reads keySeed, so initKeys must run before the first decodeText call, and
        // textual order in this block guarantees that.
        initKeys();
        // MeasureSpec.getMode(0) is 0, so the tag is decoded with a length argument of 0.
        int mode = View.MeasureSpec.getMode(0);
        Object[] out = new Object[1];
        decodeText("", mode, out);
        TAG = ((String) out[0]).intern();
        lastStep = (sequence + 37) % 128;
    }

    public static void initKeys() {
        keySeed = -2310646637704932153L;
    }

    // Decodes an obfuscated string literal into out[0].
    private static void decodeText(String text, int length, Object[] out) {
        try {
            Integer methodKeyA = -771478135;
            Integer methodKeyB = -95198236;
            stepIndex = (stepCounter + 99) % 128;

            char[] chars = text != null ? text.toCharArray() : null;
            CharDecoder decoder = new CharDecoder();
            // The first four entries of the prepared array act as key material, and the text
            // proper starts at index 4, which is why position starts there.
            char[] decoded = CharDecoder.prepare(keySeed ^ 0xa1c0d13b2954eb0dL, chars, length);
            decoder.position = 4;

            while (decoder.position < decoded.length) {
                stepIndex = (stepCounter + 95) % 128;
                decoder.lastIndex = decoder.position - 4;
                // Each payload char is XORed with one of the first four entries, cycling by
                // position % 4; position 6, for example, uses decoded[2].
                decoded[decoder.position] = (char)(decoded[decoder.position] ^ decoded[decoder.position % 4]);

                try {
                    Object[] args = new Object[3];
                    args[0] = (long) decoded[decoder.position];
                    args[1] = (long) decoder.lastIndex;
                    args[2] = keySeed;
                    // The reflectively found method is cached in ReflectiveLoader.cache under a
                    // fixed Integer key, so the lookup happens once and later calls reuse it.
                    Method method = (Method) ReflectiveLoader.cache.get(methodKeyB);
                    if (method == null) {
                        char arg = (char) View.resolveSize(0, 0);
                        int shift = (android.os.Process.myPid() >> 22) + 8;
                        long index = SystemClock.uptimeMillis();
                        Class resolved = (Class) ReflectiveLoader.invokeInstanceMethod(arg, shift, 1 - (index < 0 ? -1 : (index == 0 ? 0 : 1)));
                        method = resolved.getMethod("", new Class[] {Long.TYPE, Long.TYPE, Long.TYPE});
                        ReflectiveLoader.cache.put(methodKeyB, method);
                    }
                    decoded[decoder.position] = ((Character) method.invoke((Object) null, args)).charValue();
                } catch (Throwable e) {
                    // Reflection wraps failures, so the cause is rethrown when present and callers
                    // see the underlying exception.
                    throw e.getCause() != null ? e.getCause() : e;
                }

                try {
                    Object[] args = new Object[2];
                    args[0] = decoder;
                    args[1] = decoder;
                    Method method = (Method) ReflectiveLoader.cache.get(methodKeyA);
                    if (method == null) {
                        char arg = (char) View.MeasureSpec.getMode(0);
                        long index = SystemClock.elapsedRealtime();
                        int shift = 9 - (index < 0 ? -1 : (index == 0 ? 0 : 1));
                        int resolved = View.resolveSize(0, 0);
                        Class ownerClass = (Class) ReflectiveLoader.invokeInstanceMethod(arg, shift, resolved);
                        method = ownerClass.getMethod("", new Class[] {Object.class, Object.class});
                        ReflectiveLoader.cache.put(methodKeyA, method);
                    }
                    // Nothing else in the loop changes decoder.position, so the loop relies on
                    // this call to move it forward.
                    method.invoke((Object) null, args);
                } catch (Throwable e) {
                    throw e.getCause() != null ? e.getCause() : e;
                }

                stepCounter = (stepIndex + 119) % 128;
            }

            // The four leading key entries are dropped from the result.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable e) {
            throw objectArray(e);
        }
    }

    /**
     * The log tag is decoded again on every call, with its length argument taken from the sign of
     * a packed list position.
     */
    private void logDebug(String message) {
        sequence = (lastStep + 59) % 128;
        Logger4 logger = this.mLogger;
        ILogger.LogLevel level = ILogger.LogLevel.DEBUG;
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        int length = packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1;
        Object[] out = new Object[1];
        decodeText("", length, out);
        String tag = ((String) out[0]).intern();
        ((LogWriter) logger).log(level, tag, message);
        int next = lastStep + 45;
        sequence = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable leave a method that declares none, and
     * the RuntimeException return type lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException objectArray(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The logger is taken from the DESFireLightContext singleton once, at construction.
     */
    public MFPWriteRecordCommand(int fileNumber, int offset, byte[] dataToWrite, MFPCard.CommunicationMode communicationMode, byte writeAccess, byte readWriteAccess) {
        this.fileNumber = fileNumber;
        this.offset = offset;
        this.dataToWrite = dataToWrite;
        this.communicationMode = communicationMode;
        this.writeAccess = writeAccess;
        this.readWriteAccess = readWriteAccess;
        this.mLogger = DESFireLightContext.getInstance().getLogger();
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        // CLA 0x90 and INS 0x8B with P1 and P2 set to zero.
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) 0x90, (byte) 0x8B, (byte) 0, (byte) 0);

        byte[] fileNumberBytes = {(byte) this.fileNumber};
        byte[] offsetBytes = ((SslPlatform) CacheHolder.getCache()).intToBytes(this.offset, 3);
        byte[] lengthBytes = ((SslPlatform) CacheHolder.getCache()).intToBytes(this.dataToWrite.length, 3);
        // The header order is file number, offset, length; with file 2, offset 5 and 16 data
        // bytes, the pieces are 02, the offset 5 and the length 16, each at width 3.
        byte[] commandHeader = ((SslPlatform) CacheHolder.getCache()).concatAll(new byte[][] {
            fileNumberBytes,
            offsetBytes,
            lengthBytes
        });

        apdu.setCommandHeader(commandHeader);
        apdu.setCommandData(this.dataToWrite);
        int next = sequence + 63;
        lastStep = next % 128;
        if (next % 2 != 0) {
            int trap = 49 / 0;
        }
        return apdu;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean useBulkCommandMode) {
        // A write access of 14 returns Plain without looking at the other byte.
        if (this.writeAccess != 14) {
            int current = sequence;
            int next = current + 93;
            lastStep = next % 128;
            if (next % 2 != 0 ? this.readWriteAccess != 80 : this.readWriteAccess != 14) {
                MFPCard.CommunicationMode mode = this.communicationMode;
                current += 113;
                lastStep = current % 128;
                if (current % 2 != 0) {
                    int trap = 26 / 0;
                }
                return mode;
            }
        }
        return MFPCard.CommunicationMode.Plain;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean useBulkCommandMode) {
        int step = (sequence + 123) % 128;
        lastStep = step;
        // The configured mode is used only when neither access byte is 14; otherwise responses are
        // Plain.
        if (this.writeAccess != 14 && this.readWriteAccess != 14) {
            MFPCard.CommunicationMode mode = this.communicationMode;
            step += 87;
            sequence = step % 128;
            return mode;
        }

        MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
        int next = sequence + 125;
        lastStep = next % 128;
        if (next % 2 != 0) {
            int trap = 39 / 0;
        }
        return mode;
    }

    @Override
    public boolean isAuthenticationRequired() {
        // Authentication is demanded only when neither access byte is 14, matching the
        // response-mode rule above.
        if (this.writeAccess != 14 && this.readWriteAccess != 14) {
            int next = lastStep + 81;
            sequence = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return true;
        }
        lastStep = (sequence + 49) % 128;
        return false;
    }

    @Override
    public void handleResponse(ResponseAPDU response) {
        lastStep = (sequence + 63) % 128;
        // If the status check throws, setExecutionOver is not reached and the command is not
        // marked as finished.
        Error.checkForISO7816Error(response.getResponseCode());
        this.setExecutionOver(true);
        int next = sequence + 51;
        lastStep = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override
    public Object returnResponse() {
        int next = sequence + 77;
        lastStep = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        // A record write returns no payload, so the result is null.
        return null;
    }
}
