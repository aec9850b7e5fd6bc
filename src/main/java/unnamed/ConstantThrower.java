/*
 * One shared encoder that rejects every value by throwing the exception built by
 * ClassCastFailures.forValue. Its static initializer builds a nested map of PropertyMarker
 * entries, a tag of 1 placed at indices 2 through 7, and passes it to PropertyMaps.finish without
 * storing anything.
 */
package unnamed;

public final class ConstantThrower implements ValueEncoder {
    public static final ConstantThrower instance = new ConstantThrower();

    static {
        PropertyMaps.finish(PropertyMaps.ofType(PropertyMarker.class,
                PropertyMaps.atIndex(PropertyMaps.ofType(PropertyMarker.class,
                PropertyMaps.atIndex(PropertyMaps.ofType(PropertyMarker.class,
                PropertyMaps.atIndex(PropertyMaps.ofType(PropertyMarker.class, PropertyMaps.atIndex(PropertyMaps.ofType(PropertyMarker.class, PropertyMaps.atIndex(PropertyMaps.ofType(PropertyMarker.class,
                PropertyMaps.atIndex(PropertyMaps.ofType(PropertyMarker.class, new PropertyTag(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Throws on every call, so no value is ever encoded.
        throw ClassCastFailures.forValue(value);
    }
}
