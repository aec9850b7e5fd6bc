package unnamed;

import java.util.EnumMap;
import java.util.HashMap;

/**
 * The fields are final, but the maps themselves remain mutable.
 */
public final class LookupTables {
    public final EnumMap enumMap;
    public final HashMap hashMap;

    // The second map is accepted but not kept.
    public LookupTables(
            EnumMap enumMap,
            HashMap ignoredMap,
            HashMap hashMap) {
        this.enumMap = enumMap;
        this.hashMap = hashMap;
    }
}
