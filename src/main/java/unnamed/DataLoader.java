package unnamed;

/**
 * A loader built by a LoaderFactory; no member is used.
 */
public interface DataLoader {
}
