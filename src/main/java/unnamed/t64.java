package unnamed;

/**
 * Marker type used as the key of the property maps built by ri3.
 */
public interface t64 {
}
