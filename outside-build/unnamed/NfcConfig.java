package unnamed;

/**
 * Tag parameters a reader reports (NTag413DNA copies them into CardDetails).
 */
public class NfcConfig {
    public byte[] uid;
    public byte[] atqa;
    public byte[] historicalBytes;
    public short sak;
    public int maxTransceiveLength;
}
