package unnamed;

/** Flow counters of CardTypeResolver's opaque predicates around the channel session. */
public final class ChannelCounters {
    public static int current;
    public static int seed;
}
