package unnamed;

/**
 * The flags of one measurement feature; FlagHolders.holder supplies the instance.
 */
public final class FlagSet {
    /** Whether the feature is enabled (a Boolean flag). */
    public static FlagValue enabledFlag;
}
