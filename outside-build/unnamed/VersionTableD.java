package unnamed;

/**
 * GET_VERSION responses of NxpCardTypeDetector, product type 4 (plain holder).
 * The 8-byte GET_VERSION responses NxpCardTypeDetector compares with are not in the repo: the tables
 * are empty, so no product matches them.
 */
public final class VersionTableD {
    public static byte[] first = new byte[0];
    public static byte[] second = new byte[0];
    public static byte[] third = new byte[0];
    public static byte[] fourth = new byte[0];
    public static byte[] fifth = new byte[0];
    public static byte[] sixth = new byte[0];
    public static byte[] seventh = new byte[0];
    public static byte[] eighth = new byte[0];
    public static byte[] ninth = new byte[0];
    public static byte[] tenth = new byte[0];
    public static byte[] eleventh = new byte[0];
    public static byte[] twelfth = new byte[0];
    public static byte[] thirteenth = new byte[0];
    public static byte[] fourteenth = new byte[0];
    public static byte[] fifteenth = new byte[0];
    public static byte[] sixteenth = new byte[0];
    public static byte[] seventeenth = new byte[0];
    public static byte[] eighteenth = new byte[0];
    public static byte[] nineteenth = new byte[0];
    public static byte[] twentieth = new byte[0];
    public static byte[] twentyFirst = new byte[0];
    public static byte[] twentySecond = new byte[0];
}
