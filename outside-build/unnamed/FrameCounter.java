package unnamed;

/** Flow counter read before CardTypeResolver builds its request frame. */
public final class FrameCounter {
    public static int value;
}
