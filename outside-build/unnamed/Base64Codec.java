/*
 * Builds a Base64-style encoding from a name and an alphabet, with '=' as the default padding.
 */
package unnamed;

public final class Base64Codec extends StandardEncoding {
    public Base64Codec(String name, String alphabetChars) {
        this(new EncodingAlphabet(name, alphabetChars.toCharArray()), '=');
    }

    public Base64Codec(EncodingAlphabet alphabet, Character paddingChar) {
        super(alphabet, paddingChar);
        // An alphabet of any length other than exactly 64 is rejected at construction.
        if (alphabet.chars.length != 64) {
            Errors.fail();
            throw null;
        }
    }
}
