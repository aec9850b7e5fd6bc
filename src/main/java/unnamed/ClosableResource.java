package unnamed;

/**
 * A resource that closes without throwing.
 */
public interface ClosableResource {
    void close();
}
