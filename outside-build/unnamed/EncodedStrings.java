package unnamed;

/** Whole-string decoder of the reader classes; hidden strings are not decoded. */
public class EncodedStrings {
    public static Object holder;

    /** Decoding step; hidden strings are not decoded. */
    public static void decodeString(int length, int offset, char key, Object[] out) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
