package unnamed;

import com.ralvelor.nfclib.interfaces.IReader;

/** The tag connection as the card library's DESFire Light, NTAG and MIFARE Identity cards return it. */
public interface NfcReader extends IReader {
}
