package unnamed;

/**
 * An Ultralight card as NfcCardManager reads it: only its UID.
 */
public interface UltralightCard {
    byte[] getUID();
}
