package unnamed;

/**
 * Adds no members of its own and only extends fa.
 */
public interface MarkerInterface extends fa {
}
