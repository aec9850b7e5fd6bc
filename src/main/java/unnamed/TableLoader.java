package unnamed;

/** Character-table loader of the string decoders (tables are not loaded) and a byte-logging helper. */
public class TableLoader {
    /** Decoding step; hidden strings are not decoded. */
    public static void decodeChars(String data, String charsetName, char[] dest, int offset, int length) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }

    /** Appends the bytes, as upper-case hex, to the builder and returns its text. */
    public static String appendBytes(Object utility, byte[] data, StringBuilder builder) {
        return builder.append(((SslPlatform) utility).decodeString(data)).toString();
    }

    /** Decoding step; hidden strings are not decoded. */
    public static void loadTable(String data, String charsetName, char[] dest, int offset, int length) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
