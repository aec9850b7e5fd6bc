/*
 * Shared encoder that throws for every value; its static initializer passes a map with a tag of 1
 * at index 2 to PropertyMaps.finish without storing anything.
 */
package unnamed;

public final class ThrowingHandler3 implements ValueEncoder {
    public static final ThrowingHandler3 instance = new ThrowingHandler3();

    static {
        PropertyMaps.finish(PropertyMaps.ofType(PropertyMarker.class, PropertyMaps.atIndex(PropertyMaps.ofType(PropertyMarker.class, new PropertyTag(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw ClassCastFailures.forValue(value);
    }
}
