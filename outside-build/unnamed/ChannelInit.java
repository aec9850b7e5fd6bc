package unnamed;

/** Flow counter and the (empty) preparation step CardTypeResolver runs before building its request. */
public final class ChannelInit {
    public static int counter;

    public static void prepare() {
    }
}
