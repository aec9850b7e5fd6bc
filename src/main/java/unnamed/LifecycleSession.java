package unnamed;

/**
 * A session whose listener releases it when it closes.
 */
public interface LifecycleSession {
    void release();
}
