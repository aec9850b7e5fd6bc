package unnamed;

/**
 * Common base of the card interfaces (DESFire Light, NTAG 424 DNA (TT), NTAG X DNA, MIFARE Identity,
 * MIFARE DUOX): the card's UID and its reader.
 */
public interface CardInterface {
    byte[] getUID();

    NfcReader getReader();
}
