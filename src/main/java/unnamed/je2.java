package unnamed;

/**
 * Two-argument callback (value, context) that the shrinker-merged throwing handlers implement.
 */
public interface je2 {
    void a(Object value, Object context);
}
