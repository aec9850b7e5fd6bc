package unnamed;

import com.ralvelor.nfclib.classic.IMFClassic;
import com.telvovex.cardreading.Utils;

/**
 * The MIFARE Classic / Plus SL1 session of NfcCardReader2 (the counterpart of telvovex MifareClassic):
 * the configured application id (callbacks), key A (queue) and sector key (owner), and the card
 * (device) set by parseIntent.
 */
public final class CardSession {
    public String callbacks;
    public String queue;
    public String owner;
    public IMFClassic device;

    /** Connects the card's reader unless it is connected already. */
    public void ensureConnected() {
        if (!device.getReader().isConnected()) {
            device.getReader().connect();
        }
    }

    /**
     * Reads block 4 (sector 1) with key A; the UID is stored as uid and value, the block as text.
     * Closes the reader on success.
     */
    public CardData authenticate() throws Exception {
        byte[] uid = device.getUID();
        device.getReader().c(5_000L);
        device.authenticateSectorWithKeyA(1, ByteUtils2.toBytes(queue));
        String hex = HexUtils.encode(device.readBlock(4));
        if (hex.length() <= 0 || hex.contains("00000000000000000000000000000000")) {
            throw new Exception("AID Authention Failed");
        }
        CardData card = new CardData(19);
        card.text = Utils.convertHexToString(hex);
        card.uid = uid;
        card.value = uid;
        device.getReader().close();
        return card;
    }
}
