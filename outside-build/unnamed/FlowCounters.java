package unnamed;

/** Flow counters NxpCardTypeDetector steps (plain holder). */
public final class FlowCounters {
    public static int flowA;
    public static int flowB;
}
