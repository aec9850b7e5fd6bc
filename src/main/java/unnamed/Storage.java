package unnamed;

/**
 * APDU exchange of the card library's reader: sends the command bytes and returns the response bytes.
 */
public interface Storage {
    byte[] process(byte[] command);
}
