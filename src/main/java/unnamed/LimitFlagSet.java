package unnamed;

/**
 * The measurement limit flags.
 */
public final class LimitFlagSet {
    /** The maximum value (a Long flag, read as an int). */
    public static FlagValue maxValue;
}
