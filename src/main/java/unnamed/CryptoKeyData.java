package unnamed;

import com.ralvelor.nfclib.interfaces.IKeyData;

/**
 * Session key data of the MIFARE Prime secure messaging (MFPSecureSessionData); CipherKey is one.
 */
public interface CryptoKeyData extends IKeyData {
}
