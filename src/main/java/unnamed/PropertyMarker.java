package unnamed;

/**
 * Marker type used as the key of the property maps built by PropertyMaps.
 */
public interface PropertyMarker {
}
