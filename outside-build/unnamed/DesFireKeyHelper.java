package unnamed;

import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.desfire.IDESFireEV1;

public final class DesFireKeyHelper extends NfcTask {
    public IDESFireEV1.AuthType authType;
    public CipherKey callback;
    public KeyType keyType;
    public int fileNumber;
    public int length;
    public int offset;
    public IDESFireEV1 desFireCard;

    // Reverses the order of the two-character groups of the string (e.g. the
    // byte order of a hex string); a leading odd character is dropped
    public static String reverseHexPairs(String str) {
        StringBuilder hex = new StringBuilder();
        for (int i = str.length(); i >= 2; i -= 2) {
            hex.append(str.substring(i - 2, i));
        }
        return hex.toString();
    }
}
