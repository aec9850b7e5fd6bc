package unnamed;

import com.ralvelor.nfclib.CustomModules;

/**
 * The card library's session object (its modules), as the card classes use it: the reader holder
 * (storage), the crypto module (sourceRef) and the log sink (settings). The readable counterpart
 * is CustomModules, so NxpNfcLib.getCustomModules() can hand one out.
 */
public class CacheHolder extends CustomModules {
    /** Holds the tag connection; also the APDU handler of the MIFARE Prime layer. */
    public ValueHolder storage;
    /** The crypto module: ciphers, random bytes, signature verifier. */
    public DeviceKeyStore sourceRef;
    /** The log sink of the card classes. */
    public SslPlatform settings;

    public CacheHolder() {
        super(null, null, null);
    }

    /** The shared byte/crypto utility of the library. */
    public static SslPlatform getCache() {
        if (SslPlatform.sharedInstance == null) {
            SslPlatform.sharedInstance = new SslPlatform(0);
        }
        return SslPlatform.sharedInstance;
    }

    /** The random source of a new session's crypto module. */
    public static java.security.SecureRandom createKeySource() {
        return new java.security.SecureRandom();
    }
}
