package unnamed;

import com.ralvelor.nfclib.interfaces.IKeyData;

/** The card library's key data as its DESFire Light, NTAG and MIFARE Identity cards take it. */
public interface AuthParameters extends IKeyData {
}
