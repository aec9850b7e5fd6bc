package unnamed;

/**
 * Creates a new, empty list.
 */
public interface ListSupplier {
    Object createList();
}
