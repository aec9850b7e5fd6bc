package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * Builds the nested (type -> value) property maps that the throwing handlers make at class load; the
 * result is not kept by any caller.
 */
public final class PropertyMaps {
    private PropertyMaps() {
    }

    /** One entry map from the marker type to its value. */
    public static Map ofType(Class type, Object value) {
        return Collections.singletonMap(type, value);
    }

    /** One entry map from the inner map to its index. */
    public static Map atIndex(Object inner, int index) {
        return Collections.singletonMap(inner, index);
    }

    /** Finishes the nested map and hands it back. */
    public static Object finish(Object map) {
        return map;
    }
}
