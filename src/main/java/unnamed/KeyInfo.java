package unnamed;

import com.ralvelor.nfclib.interfaces.IKeyData;

/**
 * Session key data as DESFireEV3C keeps it; CipherKey is one.
 */
public interface KeyInfo extends IKeyData {
}
