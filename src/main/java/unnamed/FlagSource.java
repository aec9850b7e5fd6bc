package unnamed;

/**
 * Supplies the current value of a flag.
 */
public interface FlagSource {
    Object getFlag();
}
