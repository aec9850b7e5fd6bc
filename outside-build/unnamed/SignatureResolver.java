package unnamed;

/**
 * Wraps a source observable into an adapter that subscribes to it.
 */
public interface SignatureResolver {
    Object createObservable(SourceObservable source);
}
