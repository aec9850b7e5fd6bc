/*
 * Computes a value from a built-ins source, chosen by kind. Kind 0 returns the built-ins module's
 * four packages: the base built-ins, collections, ranges and annotation. Any other kind builds
 * lookup tables that link each primitive type to its array type. The tables are filled in one pass
 * over PrimitiveType.values(), so each primitive gets one entry in each of the three maps.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

public final class PrimitiveTypeMapFactory implements ValueFactory {
    public final int kind;
    public final BuiltInTypes source;

    public PrimitiveTypeMapFactory(BuiltInTypes builtInTypes, int i) {
        this.kind = i;
        this.source = builtInTypes;
    }

    @Override // unnamed.ValueFactory
    public final Object compute() {
        switch (this.kind) {
            case 0:
                return Arrays.asList(this.source.getBuiltInsModule().getPackage(BuiltInPackageNames.BUILT_INS), this.source.getBuiltInsModule().getPackage(BuiltInPackageNames.COLLECTIONS), this.source.getBuiltInsModule().getPackage(BuiltInPackageNames.RANGES), this.source.getBuiltInsModule().getPackage(BuiltInPackageNames.ANNOTATION));
            default:
                // Maps each primitive type to its array type and back
                EnumMap primitiveToArray = new EnumMap(PrimitiveType.class);
                HashMap typeToArray = new HashMap();
                HashMap arrayToType = new HashMap();
                // For each primitive, both the element class and the array class are resolved by
                // name. A missing name is reported with code 46 and a missing default type with
                // code 47, and either one aborts the whole computation.
                for (PrimitiveType primitiveType : PrimitiveType.values()) {
                    String typeName = primitiveType.a_3.b();
                    if (typeName == null) {
                        BuiltInTypes.reportNull(46);
                        throw null;
                    }
                    BuiltInTypes builtInTypes = this.source;
                    ClassType type = builtInTypes.getBuiltInClassByName(typeName).getDefaultType();
                    if (type == null) {
                        BuiltInTypes.reportNull(47);
                        throw null;
                    }
                    String arrayTypeName = primitiveType.b.b();
                    if (arrayTypeName == null) {
                        BuiltInTypes.reportNull(46);
                        throw null;
                    }
                    ClassType arrayType = builtInTypes.getBuiltInClassByName(arrayTypeName).getDefaultType();
                    if (arrayType == null) {
                        BuiltInTypes.reportNull(47);
                        throw null;
                    }
                    ((AbstractMap) primitiveToArray).put(primitiveType, arrayType);
                    // These two maps are inverses: if a primitive's type T maps to array type A,
                    // then A maps back to T.
                    typeToArray.put(type, arrayType);
                    arrayToType.put(arrayType, type);
                }
                return new LookupTables(primitiveToArray, typeToArray, arrayToType);
        }
    }
}
