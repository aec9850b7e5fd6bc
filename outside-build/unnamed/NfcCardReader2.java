/*
 * Detects the NFC card carried by an intent, opens a session for it, and reads data from MIFARE
 * Classic or DESFire cards through that session. parseIntent must run first: it stores the card
 * object in one of the shared holders (desFireSession, desFireLightSession, mifareSession or
 * cardData) and records lastCardType, and the read methods later take the card from those holders.
 * Each read method authenticates with the caller's key, reads, formats the bytes as hex, decimal
 * or ASCII, and closes the reader connection.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telvovex.cardreading.enums.CardReadingMode;
import com.telvovex.cardreading.enums.EnumKeyType;
import com.telvovex.cardreading.enums.ErrorCode;
import com.telvovex.cardreading.enums.MFClassicKeyType;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.desfire.DESFireFactory;
import com.ralvelor.nfclib.desfire.IDESFireEV1;
import com.ralvelor.nfclib.desfire.IDESFireLight;
import com.ralvelor.nfclib.interfaces.ICrypto;

import java.math.BigInteger;
import java.util.Arrays;

public final class NfcCardReader2 {
    /**
     * Only checked for null by parseIntent; a null value there means the library was never
     * initialised.
     */
    public NfcCardReader nfcHelper;
    public CardData cardData;
    public CardSession mifareSession;
    public DesFireKeyHelper desFireSession;
    public DesFireKeyConfig desFireLightSession;
    public CardType lastCardType;
    public CardReadingMode readingMode;
    /**
     * Accumulates a text trace of parseIntent's steps and failures, one line per entry.
     */
    public String eventLog;

    /**
     * Returns LIBRARY_NOT_INITIALIZED before touching the intent, UNKNOWN_CARD when detecting the
     * type throws, SUCCESSFUL once a session connects, null from several exits of the
     * Ultralight-family branch, and UNKNOWN_ERROR otherwise.
     */
    public final ErrorCode parseIntent(Intent params) {
        this.eventLog = StringHelper.concat(new StringBuilder(), this.eventLog, "Inside parseIntent method\n");
        if (nfcHelper == null) return ErrorCode.LIBRARY_NOT_INITIALIZED;
        CardType cardType;

        try {
            // Detection failures land in the catch below, which logs the message and reports
            // UNKNOWN_CARD.
            cardType = NfcCardReader.readCardType(params);

            // Parity bookkeeping on CardType's shared counters; an even step aborts
            int step = CardType.i1 + 89;
            CardType.j1 = step % 128;
            String description = cardType.b;
            if (step % 2 == 0) {
                throw null;
            }
            this.eventLog = this.eventLog + "CardTypeDescription: " + description + "\n";
            this.eventLog = this.eventLog + "CardTypeName: " + cardType.d() + "\n";
            this.eventLog = this.eventLog + "hasExtra: " + params.hasExtra(NfcAdapter.EXTRA_TAG) + "\n";
            this.eventLog = this.eventLog + "getAction: " + params.getAction() + "\n";

        } catch (Exception e) {
            e.getLocalizedMessage();
            this.eventLog = this.eventLog + "Nxp Exception: " + e.getLocalizedMessage() + "\n";
            return ErrorCode.UNKNOWN_CARD;
        }
        // Cases are CardType ordinals, so reordering the CardType constants changes which branch a
        // card takes.
        switch (cardType.ordinal()) {
            case 0:
            case 1:
            case 2:
                // Ordinals 0 to 2 share one DESFire path: the card is built from the shared reader
                // session and kept on desFireSession, where readDesFireData looks for it; a
                // connect failure yields UNKNOWN_ERROR.
                desFireSession.desFireCard = DESFireFactory.getInstance()
                        .getDESFire(NfcCardReader.getSession());
                try {
                    desFireSession.desFireCard.getReader().connect();
                    lastCardType = CardType.c;
                    return ErrorCode.SUCCESSFUL;
                } catch (Throwable e) {
                    e.printStackTrace();
                    this.eventLog = this.eventLog + "DESFireEV Throwable: " + e.getLocalizedMessage() + "\n";
                    return ErrorCode.UNKNOWN_ERROR;
                }
            case 53:
                // The Light variant is stored on desFireLightSession instead, so readDesFireData
                // does not see it.
                desFireLightSession.desFireLightCard = DESFireFactory.getInstance()
                        .getDESFireLight(NfcCardReader.getSession());
                try {
                    ((IDESFireLight) desFireLightSession.desFireLightCard).getReader().connect();
                    lastCardType = CardType.X0;
                    return ErrorCode.SUCCESSFUL;
                } catch (Throwable e) {
                    e.printStackTrace();
                    this.eventLog = this.eventLog + "DESFireLight Throwable: " + e.getLocalizedMessage() + "\n";
                    return ErrorCode.UNKNOWN_ERROR;
                }
            case 26:
            case 27:
            case 28:
                // Without the EXTRA_TAG extra, or with a null tag, the switch breaks and the
                // method ends with UNKNOWN_ERROR.
                if (params.hasExtra(NfcAdapter.EXTRA_TAG)) {
                    Tag tag = params.getParcelableExtra(NfcAdapter.EXTRA_TAG);
                    if (tag == null) break;
                    ClassicCard card;
                    try {
                        ClassicCardFactory cardFactory = ClassicCardFactory.getInstance();
                        MifareClassic mfc = MifareClassic.get(tag);
                        card = cardFactory.createClassic(mfc);
                        // readMifareClassic later casts this device to ClassicCardAccess.
                        mifareSession.device = card;
                        mifareSession.ensureConnected();
                        lastCardType = CardType.L;
                        return ErrorCode.SUCCESSFUL;
                    } catch (Throwable e) {
                        e.printStackTrace();
                        this.eventLog = this.eventLog + "MIFAREClassic/UnknownCard Throwable: "
                                + e.getLocalizedMessage() + "\n";
                        return ErrorCode.UNKNOWN_ERROR;
                    }
                }
                break;
            case 44:
                if (params.hasExtra(NfcAdapter.EXTRA_TAG)) {
                    Tag tag = params.getParcelableExtra(NfcAdapter.EXTRA_TAG);
                    if (tag == null) break;
                    PlusSl1Card card;
                    try {
                        MifareClassic mfc = MifareClassic.get(tag);
                        // MifareClassic.get returns null when the tag lacks the MIFARE Classic
                        // technology, so the card is then built from the reader session alone.
                        if (mfc != null) {
                            TokenStore tokenStore = TokenStore.getInstance();
                            card = tokenStore.createFromClassic(NfcCardReader.getSession(), mfc);
                        } else {
                            TokenStore tokenStore = TokenStore.getInstance();
                            card = tokenStore.create(NfcCardReader.getSession());
                        }
                        mifareSession.device = card;
                        mifareSession.ensureConnected();
                        lastCardType = CardType.O0;
                        return ErrorCode.SUCCESSFUL;
                    } catch (Exception e) {
                        e.toString();
                        this.eventLog = this.eventLog + "MIFAREPlusSL1/UnknownCard Throwable: "
                                + e.getLocalizedMessage() + "\n";
                    }
                }
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 13: {
                // The reader built in this branch is stored in cardData.value, not in one of the
                // session fields.
                CardData target = this.cardData;
                // Parity bookkeeping on shared counters; a failed parity check aborts the flow
                int step = ReaderState.counter + 25;
                ReaderState.counterMod = step % 128;
                if (step % 2 == 0) {
                    FeatureGate.isEnabled();
                    throw null;
                }
                // When the gate is off, a warning built by ReaderState.decode is logged and null
                // is returned instead of an ErrorCode.
                if (FeatureGate.isEnabled()) {
                    // ReaderState.instance is created lazily, only on the first pass through this
                    // branch.
                    if (ReaderState.instance == null) {
                        ReaderState.instance = new ReaderState(0);
                        ReaderState.counter = (ReaderState.counterMod + 111) % 128;
                    }
                    CacheHolder session = NfcCardReader.getSession();
                    ReaderState.counter = (ReaderState.counterMod + 37) % 128;
                    int gateStep = FeatureGate.counter + 29;
                    FeatureGate.counterMod = gateStep % 128;
                    int gateParity = gateStep % 2;
                    NfcCardReader.getInstance();
                    boolean notBlocked;
                    if (gateParity != 0) {
                        notBlocked = NfcCardReader.isNotBlocked();
                        int fault = 57 / 0;
                    } else {
                        notBlocked = NfcCardReader.isNotBlocked();
                    }
                    int checkStep = FeatureGate.counter + 41;
                    FeatureGate.counterMod = checkStep % 128;
                    if (checkStep % 2 != 0) {
                        throw null;
                    }
                    // When the reader is blocked, a warning is logged and null is returned, as in
                    // the gate-off case.
                    if (notBlocked) {
                        UltralightReader reader = new UltralightReader();
                        reader.cardType = CardType.K;
                        // With a session, the reader is configured in two passes; lastCardType
                        // later receives readerType, the value j set in the first pass, not the k
                        // set in the second.
                        if (session != null) {
                            reader.session = session;
                            reader.variant = 15;
                            CardType readerType = reader.cardType = CardType.j;
                            int length = 9 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            int offset = 22 - Color.argb(0, 0, 0, 0);
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            char key = (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 20627);
                            Object[] decoded = new Object[1];
                            TextDecoder.decode(length, offset, key, decoded);
                            ((String) decoded[0]).intern();
                            reader.session = session;
                            reader.cardType = CardType.k;
                            reader.variant = 43;
                            // The session's crypto object is kept on the reader, and cipher holds
                            // what its M call returns for mode b.
                            reader.cipher = (reader.crypto = session.crypto).M(ICrypto.CryptAlgoMode.b);
                            int repeatLength = 7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            byte seed = (byte) (84 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                            Object[] decodedSecond = new Object[1];
                            UltralightReader.decode(seed, repeatLength, "", decodedSecond);
                            ((String) decodedSecond[0]).intern();
                            int finalStep = ReaderState.counter + 45;
                            ReaderState.counterMod = finalStep % 128;
                            if (finalStep % 2 == 0) {
                                throw null;
                            }
                            // Storing the reader in this.cardData keeps it reachable after
                            // parseIntent returns.
                            target.value = reader;
                            try {
                                lastCardType = readerType;
                                return ErrorCode.SUCCESSFUL;
                            } catch (Throwable e) {
                                e.printStackTrace();
                                return ErrorCode.UNKNOWN_ERROR;
                            }
                        }
                        // Without a session, a verbose message is logged and null is returned
                        // rather than an ErrorCode.
                        int length = 22 - Drawable.resolveOpacity(0, 0);
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        int offset = -1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                        char key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        Object[] decoded = new Object[1];
                        TextDecoder.decode(length, offset, key, decoded);
                        Logger.verbose(((String) decoded[0]).intern());
                        return null;
                    }
                    int[] encoded = {};
                    Object[] decoded = new Object[1];
                    ReaderState.decode(encoded, "", decoded);
                    Logger.warn(((String) decoded[0]).intern());
                    return null;
                } else {
                    int[] encoded = {};
                    Object[] decoded = new Object[1];
                    ReaderState.decode(encoded, "", decoded);
                    Logger.warn(((String) decoded[0]).intern());
                    return null;
                }
            }
            default:
                break;
        }
        return ErrorCode.UNKNOWN_ERROR;
    }

    /**
     * To read data from Classic Mifare cards, starting from a block
     *
     * @param Sector                   Sector number
     * @param Block                    Block number
     * @param KeyType                  Type of Key
     * @param KeyA                     Key A
     * @param KeyB                     Key B
     * @param Offset                   Offset of byte to start reading from a given block
     * @param Length                   Number of bytes to be read
     * @param cardReadingDataFormatStr Data Formats
     * @return CardData data object containing the response
     */

    public final CardData readMifareClassic(int Sector, int Block, MFClassicKeyType KeyType,
                                       String KeyA, String KeyB, int Offset,
                                       int Length, String cardReadingDataFormatStr) {
        // This empty result is returned when no MIFARE session exists or when the mode only reads
        // UIDs.
        CardData data = new CardData(19);
        if (mifareSession == null || readingMode == CardReadingMode.UUID_READING) {
            return data;
        }
        mifareSession.ensureConnected();
        byte[] uid = ((ClassicCardAccess) mifareSession.device).getUID();

        ((ClassicCardAccess) mifareSession.device).getReader().c(5 * 1000);
        byte[] response = null;
        int nUMBER_OF_BYTES_PER_SECTOR = 4;
        // Blocks are numbered absolutely at four per sector, so sector 3, block 2 reads block 14.
        final int blockNumber = Sector * nUMBER_OF_BYTES_PER_SECTOR + Block;
        ClassicCardAccess card = (ClassicCardAccess) mifareSession.device;
        try {
            // Any key type other than KeyA authenticates with KeyB; the hex string becomes bytes
            // through CardSession.hexToBytes, and authentication is per sector.
            if (KeyType == MFClassicKeyType.KeyA) {
                card.authenticateKeyA(Sector, CardSession.hexToBytes(KeyA));
            } else {
                card.authenticateKeyB(Sector, CardSession.hexToBytes(KeyB));
            }
            response = ((ClassicCardAccess) mifareSession.device).readBlock(blockNumber);
        } catch (Exception e) {
            // Rethrows the original exception unchanged, checked ones included, so callers see the
            // card library's error rather than a wrapper.
            throw sneakyThrow(e);
        }
        if (response != null) {
            // Trimming happens when either bound is positive: Offset 2 with Length 4 keeps bytes 2
            // to 5, while Offset 3 with Length 0 yields an empty array.
            if (Offset > 0 || Length > 0) {
                response = Arrays.copyOfRange(response, Offset, (Offset + Length));
            }
        }
        // The result carries the UID in both uid and value; the block bytes appear only through
        // formatted.
        CardData cardDataTemp = new CardData(19);
        cardDataTemp.uid = uid;
        cardDataTemp.value = uid;
        String cardReadingDataFormat = HexUtils.toHex(response);

        // Format names compare case-insensitively, and an unknown name leaves formatted unset; Dec
        // reads the hex as an unsigned number, so "0A01" becomes "2561".
        if (cardReadingDataFormatStr.equalsIgnoreCase("Hex"))
            cardDataTemp.formatted = cardReadingDataFormat;
        else if (cardReadingDataFormatStr.equalsIgnoreCase("Dec")) {
            BigInteger decimalInt = new BigInteger(cardReadingDataFormat, 16);
            cardDataTemp.formatted = String.valueOf(decimalInt);
        } else if (cardReadingDataFormatStr.equalsIgnoreCase("ASCII")) {
            cardDataTemp.formatted = HexUtils.hexToAscii(cardReadingDataFormat);
        }
        ((ClassicCardAccess) mifareSession.device).getReader().close(); //close the connection
        // The UID is read again after closing and replaces the one captured before the read.
        cardDataTemp.uid = ((ClassicCardAccess) mifareSession.device).getUID();
        return cardDataTemp;
    }


    /**
     * Selects the application, authenticates with the supplied key through the device key store,
     * reads a file range, and returns the bytes in value along with their formatted text.
     */
    public final CardData readDesFireData(Context context, String applicationId, int keyNumber,
                                     String key, KeyType keyType,

                                     IDESFireEV1.CommunicationType comType, int fileId,
                                     int offset, int length, String cardReadingDataFormatStr, String appIdFormatStr) {
        try {
            CardData data = new CardData(19);
            DesFireKeyHelper desFireSession = this.desFireSession;
            // As in the Classic read, this empty result is returned when there is no DESFire
            // session or the mode only reads UIDs.
            if (desFireSession == null || readingMode == CardReadingMode.UUID_READING) {
                return data;
            }
            byte[] uid = desFireSession.desFireCard.getUID();
            desFireSession.desFireCard.getReader().c(5 * 1000);

            byte[] response = null;
            if (TextUtils.isEmpty(applicationId)) {
                throw new Exception("Application Id is missing");
            } else if (appIdFormatStr != null && appIdFormatStr.equals("HEX")) {
                desFireSession.desFireCard.selectApplication(HexUtils.fromHex(applicationId));
            } else {
                Integer.valueOf(DesFireKeyHelper.reverseHexPairs(applicationId), 16);
                desFireSession.desFireCard.selectApplication(Integer.valueOf(DesFireKeyHelper.reverseHexPairs(applicationId), 16));
            }
            // These checks read fields of the stored session, not the keyType and key parameters,
            // which are used only after all three checks pass.
            if (desFireSession.authType == null) {
                throw new Exception("Authentication type is missing");
            } else if (desFireSession.keyType == null) {
                throw new Exception("Key type is missing");
            } else if (desFireSession.callback == null) {
                throw new Exception("Key is missing");
            } else {
                byte[] keyval = HexUtils.fromHex(key);
                // The key is stored under a name built from the application id and key number, so
                // application "A1B2C3" with key 1 uses "A1B2C3_key_1".
                String keyName = applicationId + "_key_" + keyNumber;
                IDESFireEV1.AuthType keyAlgo = IDESFireEV1.AuthType.AES;
                EnumKeyType keyType1;
                // Only KeyType.d selects AES; every other key type authenticates natively with a
                // DES key.
                if (keyType == KeyType.d) {
                    keyType1 = EnumKeyType.AES_KEY;
                } else {
                    keyAlgo = IDESFireEV1.AuthType.Native;
                    keyType1 = EnumKeyType.DES_KEY;
                }
                DeviceKeyStore keyStore = DeviceKeyStore.getInstance(context);
                keyStore.storeKey(keyName, keyType1, keyval);
                CipherKey ck = keyStore.loadKey(keyName, keyType1);
                desFireSession.desFireCard.authenticate(keyNumber, keyAlgo, keyType, ck);

                // length is passed both as the read length and as the last argument.
                response = desFireSession.desFireCard.readData(fileId, offset, length, comType, length);
                CardData cardDataTemp = new CardData(19);
                cardDataTemp.value = response;
                cardDataTemp.uid = uid;
                String cardReadingDataFormat = HexUtils.toHex(response);

                // Formatting follows the Classic read, but here value holds the file bytes instead
                // of the UID.
                if (cardReadingDataFormatStr.equalsIgnoreCase("Hex"))
                    cardDataTemp.formatted = cardReadingDataFormat;
                else if (cardReadingDataFormatStr.equalsIgnoreCase("Dec")) {
                    BigInteger decimalInt = new BigInteger(cardReadingDataFormat, 16);
                    cardDataTemp.formatted = String.valueOf(decimalInt);
                } else if (cardReadingDataFormatStr.equalsIgnoreCase("ASCII")) {
                    cardDataTemp.formatted = HexUtils.hexToAscii(cardReadingDataFormat);
                }
                desFireSession.desFireCard.getReader().close(); //close the connection
                cardDataTemp.uid = this.desFireSession.desFireCard.getUID();
                return cardDataTemp;
            }
        } catch (Throwable thrown) {
            // Any failure, including the exceptions raised for missing settings above, propagates
            // unchanged to the caller.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is cast at run time; the return type
        // only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
