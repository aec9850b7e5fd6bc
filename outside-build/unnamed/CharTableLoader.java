package unnamed;

/** Character-table loader of the string decoders (every caller passes empty data; tables are not loaded). */
public class CharTableLoader {
    /** Decoding step; hidden strings are not decoded. */
    public static void load(String data, String charsetName, char[] dest, int offset, int length) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
