package unnamed;

/** Character-table loader of the string decoders (every caller passes empty data; tables are not loaded). */
public class StringCodec {
    /** Decoding step; hidden strings are not decoded. */
    public static void decodeInto(String data, String charsetName, char[] dest, int offset, int length) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
