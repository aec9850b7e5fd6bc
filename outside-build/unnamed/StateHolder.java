package unnamed;

/** Flow counters, decoder key and shared instance of NxpCardTypeDetector's hidden-string state (plain holder). */
public final class StateHolder {
    public static int seedA;
    public static int seedB;
    public static int loopA;
    public static int loopB;
    /** Key of the hidden-string decoder; its value is not in the repo. */
    public static long cipherKey;
    public static StateHolder instance;
}
