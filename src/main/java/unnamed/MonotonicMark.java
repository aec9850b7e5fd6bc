package unnamed;

/**
 * A reading of the monotonic clock, kept as a start mark (FutureUtils.sharedInstance).
 */
public final class MonotonicMark {
    public final long reading;

    public MonotonicMark(long reading) {
        this.reading = reading;
    }
}
