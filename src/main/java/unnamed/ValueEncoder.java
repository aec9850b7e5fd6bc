package unnamed;

/**
 * Two-argument callback (value, context) that the shrinker-merged throwing handlers implement.
 */
public interface ValueEncoder {
    void encode(Object value, Object context);
}
