package unnamed;

/**
 * Log-message helpers of the card library (outlined StringBuilder steps around its hidden strings).
 */
public final class TextHelper {
    private TextHelper() {
    }

    /** Character-table loader: copies len characters of data, read in the charset, into dest from off. */
    public static void decodeInto(String data, String charsetName, char[] dest, int off, int len) {
        new String(data.getBytes(java.nio.charset.Charset.forName(charsetName)), java.nio.charset.Charset.forName(charsetName)).getChars(0, len, dest, off);
    }

    /** Appends the label and the number and returns the whole message. */
    public static String appendLabelAndInt(long value, String label, StringBuilder builder) {
        return builder.append(label).append(value).toString();
    }

    /** Appends the bytes as hex text and returns the whole message. */
    public static String appendBytesToString(SslPlatform utility, byte[] data, StringBuilder builder) {
        return builder.append(utility.decodeString(data)).toString();
    }
}
