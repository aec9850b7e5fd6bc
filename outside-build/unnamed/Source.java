package unnamed;

/**
 * Marker supertype of ResourceSource, with no members.
 */
public interface Source {
}
