package unnamed;

/**
 * GET_VERSION responses of NxpCardTypeDetector, product type 3, second group, with its flow counters (plain holder).
 * The 8-byte GET_VERSION responses NxpCardTypeDetector compares with are not in the repo: the tables
 * are empty, so no product matches them.
 */
public final class VersionTableB {
    public static byte[] first = new byte[0];
    public static byte[] second = new byte[0];
    public static byte[] third = new byte[0];
    public static byte[] fourth = new byte[0];
    public static int flowA;
    public static int flowB;
}
