/*
 * Abstract card channel built from a CacheHolder: it wraps the holder in an ApduPayload session,
 * keeps its settings as keys, and sets the holder's source algorithm mode.
 */
package unnamed;

import com.ralvelor.nfclib.interfaces.ICrypto$CryptAlgoMode;

public abstract class CryptoChannel implements CardInterface {

    static {
        // Runs once when the class loads, before any constructor.
        initTable();
    }

    public final ApduPayload session;
    public final ConfigHolder keys;

    public CryptoChannel(CacheHolder merge){
        session = new ApduPayload(merge);
        keys = merge.settings;
        merge
            .sourceRef
            .setAlgoMode(ICrypto$CryptAlgoMode.a);
    }

    /**
     * Fills a 1972-character buffer from the ISO-8859-1 decoder at class load time.
     */
    public static void initTable() {
        StringCodec.decodeInto("",
                "ISO-8859-1", new char[1972], 0, 1972);
    }
}
