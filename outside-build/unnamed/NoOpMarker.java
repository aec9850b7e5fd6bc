package unnamed;

/**
 * A {@link Marker} implementation that does nothing.
 */
public final class NoOpMarker implements Marker {
}
