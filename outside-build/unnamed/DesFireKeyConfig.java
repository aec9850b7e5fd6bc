package unnamed;

import com.ralvelor.nfclib.desfire.IDESFireLight;

/**
 * The DESFire Light read settings of NfcCardReader2 (the counterpart of telvovex MifareDESFireLight):
 * application DF name, key number, file number, key, and the card set by parseIntent.
 */
public final class DesFireKeyConfig {
    public byte[] dfName;
    public int keyNo;
    public int fileNo;
    public CipherKey key;
    public IDESFireLight card;
}
