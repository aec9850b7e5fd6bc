package unnamed;

/**
 * NDEF content as the card library's readNDEF/writeNDEF hand it over (NdefPayload, NdefMessageHolder).
 */
public interface NdefData {
}
