package unnamed;

/**
 * Marker type used as a key of the BindingRegistry property maps that the throwing encoders build at class load.
 */
public interface FieldTag {
}
