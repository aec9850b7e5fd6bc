package unnamed;

import com.ralvelor.nfclib.interfaces.IReader;

/**
 * Merged holder; the int kind picks the role. Kind 3 is the card library's reader holder
 * (CacheHolder.storage): reader is the tag connection (an IReader) and transceive sends an APDU over it;
 * the MIFARE Prime layer takes it as its APDU handler. Kind 15 holds a value (TaggedDelegate).
 */
public class ValueHolder implements ApduProcessor {
    public final int kind;
    public final boolean flag;
    /** The tag connection (kind 3). */
    public Object reader;
    /** The held value (kind 15). */
    public Object value;

    public ValueHolder(int kind) {
        this(kind, false);
    }

    public ValueHolder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /** Sends the command bytes over the tag connection and returns the response bytes. */
    public byte[] transceive(byte[] command) {
        return ((IReader) reader).transceive(command);
    }
}
