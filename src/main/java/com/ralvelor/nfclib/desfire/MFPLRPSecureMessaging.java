/*
 * Wraps outgoing MIFARE Prime command APDUs and unwraps incoming response APDUs using session
 * material from MFPSecureSessionData. Commands in Encrypted mode are first AES-ECB encrypted with
 * block padding and then LRP encrypted. Encrypted and MAC commands then get an 8-byte truncated
 * LRP CMAC over INS, the 2-byte command counter, the transaction identifier, the header and the
 * data. Responses in Encrypted or MAC mode have their trailing 8-byte MAC checked against one
 * computed over SW2, the counter, the transaction identifier and the data, and Encrypted data is
 * then LRP decrypted. LRP encryption and decryption share one per-instance block counter, so the
 * order of calls decides the counter value each call uses. Status and error texts come from two
 * static string decoders that read the seed and key set by initKeys.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoder.state.CipherState;
import com.decoder.state.XorCipherState;
import com.ralvelor.nfclib.interfaces.ICryptoGram;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.AesEcbCryptoGram;
import unnamed.ByteCodec;
import unnamed.ByteCodecImpl;
import unnamed.CacheHolder;
import unnamed.ConfigUtils;
import unnamed.ErrorReporter3;
import unnamed.Logger4;
import unnamed.ReflectiveLoader;
import unnamed.StringDecoder2;

/**
 * MIFARE Prime secure messaging using LRP.
 */
class MFPLRPSecureMessaging implements IMFPSecureMessagingType {

    // state shared by the string decoders and the flow checks
    private static int stepCounter;
    private static int stepIndex = 1;
    /**
     * Set by initKeys and read by decodeText, both as is and XORed with a constant. It must be
     * assigned before any decodeText call.
     */
    private static long key;
    private static int counter;
    private static final boolean enableAuthLogs = false;
    /**
     * Set by initKeys and passed as the second argument to the per-character transform in
     * decodeChars.
     */
    private static int seed;
    /**
     * Decoded once in the static initializer through decodeChars, then interned.
     */
    private static final String TAG;
    private static int phase;
    /**
     * Supplies the command counter, the transaction identifier and the LRP session master key. The
     * counter is read by both directions but incremented only by encipherCommunicationData.
     */
    private final MFPSecureSessionData mSecureSessionData;
    /**
     * Performs the AES-ECB stage, with block padding, that comes before LRP encryption of command
     * data. Only its block size and encrypt are used here.
     */
    private final AesEcbCryptoGram aesECBModeCryptoGram;
    private final Logger4 mLogger;
    /**
     * Count of 16-byte blocks processed by LRP so far. Its value before each lrpOperation call is
     * the LRICB counter for that call, and each call then advances it by data.length / 16.
     */
    private int encryptionDecryptionCounter;

    static {
        phase = 1;
        // Must come before the decode below, because decodeChars reads seed and would otherwise
        // see the default zero.
        initKeys();
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] tagText = new Object[1];
        decodeChars(false, 20 - TextUtils.indexOf("", '0'),
                21 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), "",
                219 - TextUtils.getOffsetAfter("", 0), tagText);
        // Interned so that TAG refers to the canonical String instance for this text.
        TAG = ((String) tagText[0]).intern();
        int step = counter + 43;
        phase = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * The LRP block counter starts at 0 for each new instance;
     * initializeEncryptionDecryptionCounterBy can set a different starting value.
     */
    public MFPLRPSecureMessaging(MFPSecureSessionData secureSessionData,
                                 AesEcbCryptoGram aesECBModeCryptoGram) {
        this.mSecureSessionData = secureSessionData;
        this.aesECBModeCryptoGram = aesECBModeCryptoGram;
        mLogger = DESFireLightContext.getInstance().getLogger();
        this.encryptionDecryptionCounter = 0;
    }

    /**
     * Receives the built message text but does not use it; the only effect is an update to the
     * static counter.
     */
    private void logDebug(String logvalue) {
        counter = (phase + 39) % 128;
    }

    /**
     * Returns null when either APDU is null, when an Encrypted or MAC response carries fewer than
     * 8 bytes, or when the MAC does not match. Plain and other modes return responseAPDU
     * unchanged. The ISO 7816 status check runs before any mode handling.
     */
    @Override
    public ResponseAPDU decipherCommunicationData(MIFAREPrimeAPDU commandAPDU,
                                                  ResponseAPDU responseAPDU) {
        Object[] startText = new Object[1];
        decodeChars(true, View.MeasureSpec.getSize(0) + 32, 23 - (ViewConfiguration.getWindowTouchSlop() >> 8), "",
                Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 217, startText);
        logDebug(((String) startText[0]).intern());
        StringBuilder sessionBuilder = new StringBuilder();
        Object[] sessionText = new Object[1];
        decodeText("", 1 - (ViewConfiguration.getFadingEdgeLength() >> 16), sessionText);
        logDebug(sessionBuilder.append(((String) sessionText[0]).intern()).append(mSecureSessionData).toString());
        // Null input ends the call before the status check and before any MAC work.
        if (commandAPDU == null || responseAPDU == null) {
            Object[] nullText = new Object[1];
            decodeText("", 1 - Color.green(0), nullText);
            logDebug(((String) nullText[0]).intern());
            return null;
        }
        //verify the Response APDU
        verifyResponse(responseAPDU.getResponseCode());
        StringBuilder modeBuilder = new StringBuilder();
        Object[] modeText = new Object[1];
        decodeText("", 1 - Color.green(0), modeText);
        logDebug(modeBuilder.append(((String) modeText[0]).intern()).append(commandAPDU.getResponseCommunicationMode()).toString());
        // The mode is taken from the command APDU, not the response, so the caller must pass the
        // command that produced this response.
        switch (commandAPDU.getResponseCommunicationMode()) {
            case Encrypted:
            case MAC:
                // Eight bytes is the minimum because the last 8 bytes are always treated as the
                // MAC. For example, a 5-byte body is reported and null is returned.
                if ((responseAPDU.getResponseData() == null)
                        || (responseAPDU.getResponseData().length < 8)) {
                    float minVolume = AudioTrack.getMinVolume();
                    Object[] shortDataText = new Object[1];
                    decodeChars(true, 46 - View.MeasureSpec.getMode(0),
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 12, "",
                            (android.os.Process.myPid() >> 22) + 217, shortDataText);
                    ErrorReporter3.reportError(((String) shortDataText[0]).intern());
                    return null;
                }

                // For a 24-byte body this takes bytes 16 to 23 as the received MAC; bytes 0 to 15
                // are the data.
                byte[] mac = Arrays.copyOfRange(responseAPDU.getResponseData(), responseAPDU.getResponseData().length - 8, responseAPDU.getResponseData().length);
                StringBuilder macBuilder = new StringBuilder();
                Object[] macText = new Object[1];
                decodeText("", -TextUtils.lastIndexOf("", '0'), macText);
                logDebug(StringDecoder2.appendBytes((ByteCodecImpl) ConfigUtils.appendInternedAndGet(macBuilder, (String) macText[0]), mac, macBuilder));

                byte[] responseMAC = null;

                // With exactly 8 bytes there is no data part, so responseMAC stays null and only
                // the MAC is present.
                if (responseAPDU.getResponseData().length > 8) {
                    counter = (phase + 87) % 128;
                    responseMAC = Arrays.copyOfRange(responseAPDU.getResponseData(), 0, responseAPDU.getResponseData().length - 8);
                }

                StringBuilder responseBuilder = new StringBuilder();
                Object[] responseText = new Object[1];
                decodeText("", (android.os.Process.myTid() >> 22) + 1, responseText);
                logDebug(StringDecoder2.appendBytes((ByteCodecImpl) ConfigUtils.appendInternedAndGet(responseBuilder, (String) responseText[0]), responseMAC, responseBuilder));

                // Only SW2 is placed in the MAC input, as a single byte.
                byte[] responseStatusCode = new byte[1];
                responseStatusCode[0] = responseAPDU.getSW2();

                // Read without incrementing, so it reflects any increment already made by
                // encipherCommunicationData for the matching command. It is encoded as 2 bytes.
                byte[] cmdCounter = ((ByteCodecImpl) CacheHolder.getCache()).intToBytes(mSecureSessionData.getCommandCounter(), 2);

                //MAC is calculated on: response status code + cmd counter + Transaction identifier + response data
                byte[] dataToBeMAC = ((ByteCodecImpl) CacheHolder.getCache()).concatAll(new byte[][]{responseStatusCode, cmdCounter,
                        mSecureSessionData.getTransactionIdentifier(), responseMAC});
                StringBuilder concatBuilder = new StringBuilder();
                Object[] concatText = new Object[1];
                decodeChars(false, 13 - View.resolveSize(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0) + 5, "",
                        TextUtils.indexOf("", '0', 0, 0) + 223, concatText);
                logDebug(StringDecoder2.appendBytes((ByteCodecImpl) ConfigUtils.appendInternedAndGet(concatBuilder, (String) concatText[0]), dataToBeMAC, concatBuilder));

                // Gives an 8-byte value built from the odd-indexed bytes of the LRP CMAC, the same
                // length as the received MAC.
                byte[] responseDataMAC = calculateTruncatedMAC(dataToBeMAC);

                StringBuilder expectedBuilder = new StringBuilder();
                Object[] expectedText = new Object[1];
                decodeText("", 1 - TextUtils.indexOf("", "", 0, 0), expectedText);
                logDebug(StringDecoder2.appendBytes((ByteCodecImpl) ConfigUtils.appendInternedAndGet(expectedBuilder, (String) expectedText[0]), responseDataMAC, expectedBuilder));

                // Byte-by-byte comparison of two 8-byte arrays. Any mismatch reports an error and
                // returns null, and no data is decrypted.
                if (!Arrays.equals(responseDataMAC, mac)) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Object[] failedText = new Object[1];
                    decodeChars(true, 29 - Drawable.resolveOpacity(0, 0),
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 27, "",
                            (android.os.Process.myPid() >> 22) + 216, failedText);
                    ErrorReporter3.reportError(((String) failedText[0]).intern());
                    return null;
                }

                if (responseAPDU.getResponseData().length == 8) {	//means only MAC bytes are received, not data so setting  responseData as null
                    return new ResponseAPDU(null, responseAPDU.getSW1(), responseAPDU.getSW2());
                }

                // Same slice as responseMAC: everything before the trailing 8 MAC bytes.
                byte[] data = Arrays.copyOfRange(responseAPDU.getResponseData(), 0, responseAPDU.getResponseData().length - 8);
                StringBuilder dataBuilder = new StringBuilder();
                Object[] dataText = new Object[1];
                decodeText("", View.resolveSizeAndState(0, 0, 0) + 1, dataText);
                logDebug(StringDecoder2.appendBytes((ByteCodecImpl) ConfigUtils.appendInternedAndGet(dataBuilder, (String) dataText[0]), data, dataBuilder));

                // Decryption happens only after the MAC check has passed. It advances the instance
                // block counter by data.length / 16, and the original SW1 and SW2 are kept.
                if (commandAPDU.getResponseCommunicationMode() == MFPCard.CommunicationMode.Encrypted) {
                    Object[] encryptedText = new Object[1];
                    decodeText("", 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), encryptedText);
                    logDebug(((String) encryptedText[0]).intern());
                    data = this.lrpDecrypt(data);
                    float pointLength = PointF.length(0.0F, 0.0F);
                    StringBuilder decryptedBuilder = new StringBuilder();
                    Object[] decryptedText = new Object[1];
                    decodeChars(false, 26 - Color.green(0), (ViewConfiguration.getEdgeSlop() >> 16) + 18, "",
                            (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 222, decryptedText);
                    logDebug(StringDecoder2.appendBytes((ByteCodecImpl) ConfigUtils.appendInternedAndGet(decryptedBuilder, (String) decryptedText[0]), data, decryptedBuilder));
                    return new ResponseAPDU(data, responseAPDU.getSW1(), responseAPDU.getSW2());
                }

                Object[] macModeText = new Object[1];
                decodeChars(false, Long.signum(SystemClock.elapsedRealtime()) + 30, 12 - Color.argb(0, 0, 0, 0), "",
                        ExpandableListView.getPackedPositionType(0L) + 217, macModeText);
                logDebug(((String) macModeText[0]).intern());
                // In MAC mode the verified data is returned in plain form with the original status
                // bytes; the MAC bytes are dropped.
                ResponseAPDU rAPDU = new ResponseAPDU(data, responseAPDU.getSW1(), responseAPDU.getSW2());
                counter = (phase + 73) % 128;
                return rAPDU;

            // Plain responses skip verification and leave the switch, so the original response
            // object is returned.
            case Plain: {
                int step = counter + 19;
                phase = step % 128;
                if (step % 2 == 0) {
                    int trap = 97 / 0;
                }
                break;
            }
            default:
                break;
        }
        return responseAPDU;
    }


    /**
     * Changes commandAPDU in place and returns the same object, or null for null input. Every
     * non-null command increments the session command counter exactly once, and Plain-type modes
     * do so without adding a MAC.
     */
    @Override
    public MIFAREPrimeAPDU encipherCommunicationData(MIFAREPrimeAPDU commandAPDU) {
        Object[] startText = new Object[1];
        decodeChars(true, ExpandableListView.getPackedPositionChild(0L) + 33, TextUtils.indexOf("", "", 0, 0) + 30, "",
                Long.signum(SystemClock.elapsedRealtime()) + 217, startText);
        logDebug(((String) startText[0]).intern());
        StringBuilder sessionBuilder = new StringBuilder();
        Object[] sessionText = new Object[1];
        decodeText("", 1 - (ViewConfiguration.getTouchSlop() >> 8), sessionText);
        logDebug(sessionBuilder.append(((String) sessionText[0]).intern()).append(mSecureSessionData).toString());
        // Null input returns before the command counter is touched.
        if (commandAPDU == null) {
            Object[] nullText = new Object[1];
            decodeText("", Long.signum(SystemClock.elapsedRealtime()), nullText);
            logDebug(((String) nullText[0]).intern());
            counter = (phase + 47) % 128;
            return null;
        }

        StringBuilder modeBuilder = new StringBuilder();
        Object[] counterText = new Object[1];
        decodeText("", Drawable.resolveOpacity(0, 0) + 1, counterText);
        modeBuilder.append(((String) counterText[0]).intern()).append(mSecureSessionData.getCommandCounter());
        Object[] modeText = new Object[1];
        decodeText("", -Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)), modeText);
        logDebug(modeBuilder.append(((String) modeText[0]).intern()).append(commandAPDU.getCommandCommunicationMode()).toString());
        // Encrypted and MAC both leave the switch and reach the MAC steps below; every other mode
        // returns early.
        switch (commandAPDU.getCommandCommunicationMode()) {
            case Encrypted:
                // A command without data is not encrypted but still goes on to get a MAC.
                if (commandAPDU.getCommandData() != null) {
                    StringBuilder beforeBuilder = new StringBuilder();
                    Object[] beforeText = new Object[1];
                    decodeChars(true, View.getDefaultSize(0, 0) + 17,
                            1 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)), "",
                            -16777003 - Color.rgb(0, 0, 0), beforeText);
                    logDebug(StringDecoder2.appendBytes((ByteCodecImpl) ConfigUtils.appendInternedAndGet(beforeBuilder, (String) beforeText[0]), commandAPDU.getCommandData(), beforeBuilder));
                    int dataLen = commandAPDU.getCommandData().length;

                    int noPaddingRequired = 0;
                    // For a block size of 16, 32 bytes of data give 1 and 20 bytes give 0.
                    if(dataLen % aesECBModeCryptoGram.getBlockSize() == 0)
                    {
                        noPaddingRequired = 1;
                    }

                    // 1 when the data is already a multiple of the block size, 0 otherwise
                    byte[] commandDataAfterEncryption = aesECBModeCryptoGram.encrypt(commandAPDU.getCommandData(), ICryptoGram.PaddingMethod.BLOCK_PADDING, noPaddingRequired);
                    StringBuilder afterBuilder = new StringBuilder();
                    Object[] afterText = new Object[1];
                    decodeChars(false, Color.blue(0) + 19, 2 - View.MeasureSpec.getMode(0), "",
                            Color.blue(0) + 214, afterText);
                    logDebug(StringDecoder2.appendBytes((ByteCodecImpl) ConfigUtils.appendInternedAndGet(afterBuilder, (String) afterText[0]), commandDataAfterEncryption, afterBuilder));

                    // The AES output is LRP encrypted in a second pass. The block counter advances
                    // by its length / 16, for example 2 for 32 bytes.
                    commandDataAfterEncryption = lrpEncrypt(commandDataAfterEncryption);
                    StringBuilder lrpBuilder = new StringBuilder();
                    Object[] lrpText = new Object[1];
                    decodeChars(true, KeyEvent.normalizeMetaState(0) + 22, 15 - Color.alpha(0), "",
                            Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) + 219, lrpText);
                    logDebug(StringDecoder2.appendBytes((ByteCodecImpl) ConfigUtils.appendInternedAndGet(lrpBuilder, (String) lrpText[0]), commandDataAfterEncryption, lrpBuilder));
                    // The replaced data is what the MAC below is computed over, so the MAC covers
                    // the ciphertext.
                    commandAPDU.setCommandData(commandDataAfterEncryption);
                }
                else {
                    Object[] noDataText = new Object[1];
                    decodeChars(true, 27 - android.os.Process.getGidForName(""),
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 11, "",
                            213 - TextUtils.indexOf("", "", 0, 0), noDataText);
                    logDebug(((String) noDataText[0]).intern());
                }
                break;
            // No data change; control goes on to the MAC steps after the switch.
            case MAC:
                break;
            default:
                // Modes other than Encrypted and MAC return here without a MAC, still incrementing
                // the counter so it stays aligned for the next command.
                mSecureSessionData.incrementCommandCounter();
                return commandAPDU;
        }

        Object[] macStartText = new Object[1];
        decodeChars(false, 17 - TextUtils.getTrimmedLength(""), 3 - KeyEvent.normalizeMetaState(0), "",
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 209, macStartText);
        logDebug(((String) macStartText[0]).intern());

        byte[] cmdINS = new byte[1];
        cmdINS[0] = commandAPDU.getIns();
        // Read before the increment at the end of this method, so the MAC uses the pre-increment
        // value.
        byte[] cmdCounter = ((ByteCodecImpl) CacheHolder.getCache()).intToBytes(mSecureSessionData.getCommandCounter(), 2);

        // Order matters: INS, 2-byte counter, transaction identifier, header, then data. A
        // different order gives a different MAC.
        byte[] dataToBeMAC = ((ByteCodecImpl) CacheHolder.getCache()).concatAll(new byte[][]{cmdINS, cmdCounter, mSecureSessionData.
                getTransactionIdentifier(), commandAPDU.getCommandHeader(), commandAPDU.getCommandData()});
        float macDataFloat = TypedValue.complexToFloat(0);
        StringBuilder macDataBuilder = new StringBuilder();
        Object[] macDataText = new Object[1];
        decodeChars(false, 13 - (macDataFloat > 0.0F ? 1 : macDataFloat == 0.0F ? 0 : -1),
                4 - (byte) KeyEvent.getModifierMetaStateMask(), "",
                (ViewConfiguration.getEdgeSlop() >> 16) + 222, macDataText);
        logDebug(StringDecoder2.appendBytes((ByteCodecImpl) ConfigUtils.appendInternedAndGet(macDataBuilder, (String) macDataText[0]), dataToBeMAC, macDataBuilder));

        byte[] calcMac = calculateTruncatedMAC(dataToBeMAC);
        float macFloat = TypedValue.complexToFloat(0);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        float minVolume = AudioTrack.getMinVolume();
        StringBuilder macBuilder = new StringBuilder();
        Object[] macText = new Object[1];
        decodeChars(true, (macFloat > 0.0F ? 1 : macFloat == 0.0F ? 0 : -1) + 27,
                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 11, "",
                211 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), macText);
        logDebug(StringDecoder2.appendBytes((ByteCodecImpl) ConfigUtils.appendInternedAndGet(macBuilder, (String) macText[0]), calcMac, macBuilder));

        // The 8-byte truncated MAC is appended after the data, the layout that
        // decipherCommunicationData expects on the response side.
        byte[] newCommandData = ((ByteCodecImpl) CacheHolder.getCache()).concatAll(new byte[][]{commandAPDU.getCommandData(), calcMac});
        commandAPDU.setCommandData(newCommandData);
        phase = (counter + 45) % 128;

        // The increment comes last so that the MAC above and any response verified next use the
        // value this command was sent with.
        mSecureSessionData.incrementCommandCounter();

        return commandAPDU;
    }

    /**
     * Encrypts through lrpOperation and uses and advances the shared block counter.
     */
    private byte[] lrpEncrypt(byte[] data) {
        phase = (counter + 93) % 128;
        byte[] result = lrpOperation(data, true);
        phase = (counter + 71) % 128;
        return result;
    }

    /**
     * Decrypts through lrpOperation and uses and advances the same block counter as lrpEncrypt.
     */
    private byte[] lrpDecrypt(byte[] data) {
        counter = (phase + 81) % 128;
        byte[] result = lrpOperation(data, false);
        counter = (phase + 69) % 128;
        return result;
    }

    /**
     * Runs LRICB with the session LRP master key and a 4-byte counter derived from
     * encryptionDecryptionCounter. The counter bytes are taken before the counter is advanced, so
     * for a counter of 3 and 32 bytes of data this call uses 3 and leaves 5. Any exception from
     * the cipher is wrapped in a SecurityException.
     */
    private byte[] lrpOperation(byte[] data, boolean forEncryption) {
        byte[] counterBytes = getEncryptionDecryptionCounterBytes();

        StringBuilder counterBuilder = new StringBuilder();
        Object[] counterText = new Object[1];
        decodeText("", AndroidCharacter.getMirror('0') - 47, counterText);
        logDebug(StringDecoder2.appendBytes((ByteCodecImpl) ConfigUtils.appendInternedAndGet(counterBuilder, (String) counterText[0]), counterBytes, counterBuilder));

        // A new cipher object is built for every call, so nothing is kept between calls except
        // encryptionDecryptionCounter.
        Lrp_LRICB lrp_lricb = new Lrp_LRICB(mSecureSessionData.getSecureSessionMasterKeyLRP(), 1);

        byte[] encrypted;
        try {
            // Integer division: 20 bytes count as 1 block and 15 bytes as 0. Data from the padded
            // AES stage is a whole number of blocks.
            int nbBlocks = (data.length / 16);
            StringBuilder blocksBuilder = new StringBuilder();
            Object[] blocksText = new Object[1];
            decodeChars(true, 43 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                    4 - TextUtils.lastIndexOf("", '0'), "", KeyEvent.keyCodeFromString("") + 226, blocksText);
            logDebug(blocksBuilder.append(((String) blocksText[0]).intern()).append(nbBlocks).toString());
            // Advanced before doEnc or doDec runs, so an exception from the cipher still leaves
            // the counter advanced.
            encryptionDecryptionCounter += nbBlocks;

            if (!forEncryption) {
                // Decryption returns directly from inside the try, so its exceptions are wrapped
                // the same way as for encryption.
                return lrp_lricb.doDec(counterBytes, 8, data, false);
            }
            counter = (phase + 103) % 128;
            encrypted = lrp_lricb.doEnc(counterBytes, 8, data, false);

        } catch (Exception e) {
            // The original exception is kept as the cause of the SecurityException after its
            // message has been passed to logDebug.
            StringBuilder failureBuilder = new StringBuilder();
            Object[] failureText = new Object[1];
            decodeChars(false, 24 - KeyEvent.keyCodeFromString(""), 17 - ImageFormat.getBitsPerPixel(0), "",
                    KeyEvent.normalizeMetaState(0) + 216, failureText);
            logDebug(failureBuilder.append(((String) failureText[0]).intern()).append(e.getMessage()).toString());
            throw new com.ralvelor.nfclib.exceptions.SecurityException(e);
        }
        int step = phase + 67;
        counter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return encrypted;
    }

    /**
     * Encodes the current block counter as 4 bytes with intToBytes and reverses their order. For
     * example, a counter of 1 gives the intToBytes output for 1 with its four bytes in reverse
     * order.
     */
    private byte[] getEncryptionDecryptionCounterBytes() {
        counter = (phase + 85) % 128;
        ByteCodec reverser = CacheHolder.getCache();
        ByteCodec converter = CacheHolder.getCache();
        byte[] rawCounterValue = ((ByteCodecImpl) converter).intToBytes(encryptionDecryptionCounter, 4);
        // reverse the byte order of the counter
        byte[] result = ((ByteCodecImpl) reverser).reverseBytes(rawCounterValue);
        int step = phase + 51;
        counter = step % 128;
        if (step % 2 != 0) {
            int trap = 61 / 0;
        }
        return result;
    }


    /**
     * Checks the response status bytes with Error.checkForISO7816Error before any MAC work; how
     * errors surface is decided by that method.
     */
    private static void verifyResponse(byte[] responseBytes) {
        counter = (phase + 105) % 128;
        Error.checkForISO7816Error(responseBytes);
        int step = phase + 69;
        counter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Takes the full LRP CMAC from doMAC and keeps its odd-indexed bytes, giving an 8-byte MAC.
     * This assumes doMAC returns at least 16 bytes.
     */
    private byte[] calculateTruncatedMAC(byte[] plainData) {
        phase = (counter + 113) % 128;
        byte[] commandMAC = doMAC(plainData);
        counter = (phase + 9) % 128;
        // keep the bytes at odd indexes (1, 3, ..., 15) of the MAC
        for (int macIdx = 1, filterIdx = 0; macIdx < 16; macIdx += 2, filterIdx++) {
            phase = (counter + 67) % 128;
            // Compacts in place: index 1 goes to 0, 3 to 1, 5 to 2, and so on up to 15 to 7. Each
            // write lands on an index already read, so no source byte is overwritten before use.
            commandMAC[filterIdx] = commandMAC[macIdx];
        }
        // Only the 8 compacted bytes are kept; the remaining bytes of the MAC array are discarded.
        commandMAC = Arrays.copyOfRange(commandMAC, 0, 8);
        return commandMAC;
    }

    /**
     * Sets the static seed and key that decodeChars and decodeText depend on. The static
     * initializer calls it before decoding TAG.
     */
    public static void initKeys() {
        seed=2105204222;
        key=-1842105842560204302L;
    }

    /**
     * Computes an LRP CMAC over data with the session LRP master key. The second constructor
     * argument differs from the one lrpOperation passes to Lrp_LRICB.
     */
    private byte[] doMAC(byte[] data) {
        byte[] mac = new Lrp_CMAC(mSecureSessionData.getSecureSessionMasterKeyLRP(), 0).doMac(data);
        int step = counter + 37;
        phase = step % 128;
        if (step % 2 == 0) {
            int trap = 11 / 0;
        }
        return mac;
    }

    /**
     * Replaces the LRP block counter and returns this for chaining. It should be called before the
     * first lrpEncrypt or lrpDecrypt, because those read and advance the same field.
     */
    public MFPLRPSecureMessaging initializeEncryptionDecryptionCounterBy(int encryptionDecryptionCounter) {
        int step = phase + 83;
        int next = step % 128;
        counter = next;
        if (step % 2 != 0) {
            this.encryptionDecryptionCounter = encryptionDecryptionCounter;
            throw null;
        }
        this.encryptionDecryptionCounter = encryptionDecryptionCounter;
        next += 5;
        phase = next % 128;
        if (next % 2 == 0) {
            int trap = 68 / 0;
        }
        return this;
    }

    // Decodes a string that is offset, rotated and optionally reversed; the result goes to output[0].
    private static void decodeChars(boolean reverse, int length, int rotation, String encoded, int offset, Object[] output) {
        // Builds each character by adding offset to the source character and passing it, with
        // seed, to a transform method found by reflection, then calls a second reflective method
        // to move the state on. After the loop the array is rotated left by rotation and, if
        // reverse is set, reversed. The result is stored in output[0]. Any failure is rethrown
        // unchecked.
        try {
            // Keys for ReflectiveLoader.methodCache, so each reflective Method is looked up once
            // and reused by later calls.
            Integer transformKey = 271332150;
            Integer advanceKey = 2077048767;
            // A null encoded string leaves source null, and the first character access then
            // throws.
            char[] source = encoded != null ? encoded.toCharArray() : null;
            CipherState state = new CipherState();
            char[] chars = new char[length];
            state.index = 0;
            Throwable failure;
            decoding: while (true) {
                int index = state.index;
                // The loop ends only when state.index reaches length; it does not increment the
                // index itself and relies on the reflective advance call to do so.
                if (index >= length) {
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int shift = state.rotation;
                        // Left rotation: for length 5 and rotation 2, chars a b c d e become c d e
                        // a b. A rotation above length makes arraycopy throw.
                        System.arraycopy(copy, 0, chars, length - shift, shift);
                        shift = state.rotation;
                        System.arraycopy(copy, shift, chars, 0, length - shift);
                    }
                    // Reversal runs after the rotation, so for the example above the result would
                    // be b a e d c.
                    if (reverse) {
                        int step = stepIndex + 9;
                        stepCounter = step % 128;
                        char[] reversed;
                        if (step % 2 != 0) {
                            reversed = new char[length];
                        } else {
                            reversed = new char[length];
                        }
                        state.index = 0;
                        while (true) {
                            int position = state.index;
                            if (position >= length) {
                                break;
                            }
                            // Fills from the end: position 0 takes the last character and position
                            // length - 1 takes the first.
                            reversed[position] = chars[length - position - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // The cache is shared with decodeText, so different keys keep the
                                // Method objects apart.
                                HashMap cache = ReflectiveLoader.methodCache;
                                Object method = cache.get(advanceKey);
                                if (method == null) {
                                    char classChar = (char) KeyEvent.keyCodeFromString("");
                                    long cpuTime = android.os.Process.getElapsedCpuTime();
                                    method = ((Class) ReflectiveLoader.loadClass(classChar,
                                            9 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                                            ViewConfiguration.getMaximumDrawingCacheSize() >> 24))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(advanceKey, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            stepIndex = (stepCounter + 75) % 128;
                        }
                        chars = reversed;
                    }
                    output[0] = new String(chars);
                    return;
                }
                stepIndex = (stepCounter + 103) % 128;
                // The raw value is stored in state.current before the offset is added; the shifted
                // character is then replaced by the transform result.
                char current = chars[index] = (char) (offset + (state.current = source[index]));
                int seedValue = seed;
                HashMap cache;
                char transformed;
                try {
                    Object[] args = new Object[2];
                    args[1] = seedValue;
                    args[0] = (int) current;
                    cache = ReflectiveLoader.methodCache;
                    Object method = cache.get(transformKey);
                    if (method == null) {
                        Class decoderClass = (Class) ReflectiveLoader.loadClass((char) KeyEvent.keyCodeFromString(""), Color.blue(0) + 8,
                                TextUtils.indexOf("", "", 0, 0));
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = decoderClass.getMethod("", types);
                        cache.put(transformKey, method);
                    }
                    // The transform takes two ints, the shifted character and seed, and returns a
                    // Character that is unboxed into the array.
                    transformed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                chars[index] = transformed;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = cache.get(advanceKey);
                    if (method == null) {
                        method = ((Class) ReflectiveLoader.loadClass((char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                                8 - View.MeasureSpec.getMode(0), KeyEvent.getDeadChar(0, 0)))
                                .getMethod("", Object.class, Object.class);
                        cache.put(advanceKey, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Control goes back to the top of the loop only after a successful advance
                    // call; a failure falls through to the break below.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps errors thrown inside the target in InvocationTargetException, so
            // the underlying cause is rethrown when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            // Rethrows checked and unchecked throwables alike without declaring them.
            throw sneakyThrow(t);
        }
    }

    // Decodes a string keyed by the static key; the first four chars are skipped, the result goes to output[0].
    private static void decodeText(String encoded, int seedOffset, Object[] output) {
        // Builds its working array from the key XORed with a constant, the encoded chars and
        // seedOffset through XorCipherState.prepare. It then transforms every char from index 4
        // on, using the char XORed with one of the first four, its position and key. The first
        // four chars are left out of the result.
        try {
            Integer advanceKey = -771478135;
            Integer transformKey = -95198236;
            char[] source = encoded != null ? encoded.toCharArray() : null;
            XorCipherState state = new XorCipherState();
            // The prepared array holds four leading chars that are used only as mixing values for
            // the rest.
            char[] chars = XorCipherState.prepare(key ^ 0xa1c0d13b2954eb0dL, source, seedOffset);
            // Starts at 4 so that the four leading chars are never transformed.
            state.index = 4;
            while (true) {
                int index = state.index;
                if (index >= chars.length) {
                    break;
                }
                stepIndex = (stepCounter + 79) % 128;
                // Position counts from 0 at index 4, so index 9 is position 5.
                int position = state.offset = index - 4;
                // Each char is mixed with one of the four leading chars in turn: index 4 with 0,
                // index 5 with 1, index 8 with 0 again.
                long mixed = chars[index] ^ chars[index % 4];
                long positionValue = position;
                long keyValue = key;
                Throwable failure;
                decoding: {
                    HashMap cache;
                    char transformed;
                    try {
                        Object[] args = new Object[3];
                        args[2] = keyValue;
                        args[1] = positionValue;
                        args[0] = mixed;
                        cache = ReflectiveLoader.methodCache;
                        Object method = cache.get(transformKey);
                        if (method == null) {
                            Class decoderClass = (Class) ReflectiveLoader.loadClass((char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                    View.MeasureSpec.getSize(0) + 8, -1 - TextUtils.indexOf("", '0', 0));
                            Class[] types = new Class[3];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            method = decoderClass.getMethod("", types);
                            cache.put(transformKey, method);
                        }
                        // The transform takes three longs, the mixed value, the position and key,
                        // and returns a Character.
                        transformed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decoding;
                    }
                    chars[index] = transformed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = cache.get(advanceKey);
                        if (method == null) {
                            method = ((Class) ReflectiveLoader.loadClass((char) (-1 - ImageFormat.getBitsPerPixel(0)),
                                    TextUtils.indexOf("", "", 0) + 8, ViewConfiguration.getTouchSlop() >> 8))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(advanceKey, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decoding;
                    }
                    stepIndex = (stepCounter + 37) % 128;
                    continue;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // For a prepared array of 10 chars, the result is the 6 chars at indexes 4 to 9.
            output[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure the cast is not checked, so any throwable leaves the method
        // unchanged. The declared RuntimeException return type lets callers write throw
        // sneakyThrow(t), and the method never returns normally.
        throw (T) thrown;
    }
}
