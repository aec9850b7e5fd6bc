package unnamed;

import com.ellavio.admission.utils.Utility;

/**
 * Hex helpers of the app-side NFC stack: card UIDs as hex text, keys given as hex text as bytes.
 */
public final class ByteUtils2 {
    private ByteUtils2() {
    }

    public static String toHex(byte[] bytes) {
        return HexUtils.encode(bytes);
    }

    public static byte[] toBytes(String hex) {
        return Utility.INSTANCE.hexStringToByteArray(hex);
    }
}
