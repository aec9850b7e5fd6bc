package unnamed;

/**
 * Type of the APDU handler the MIFARE Prime handler is given (setAPDUHandler); callers cast it to Storage.
 */
public interface ApduProcessor {
}
