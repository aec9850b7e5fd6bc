package unnamed;

import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;

/**
 * The operations of kotlin-reflect's type system context (TypeSystemContext) that are built from the
 * classic context's primitives: bounds of flexible types, argument lists, nullability checks.
 */
public interface TypeSystemContextRef {
    boolean isNullableArgument(KotlinTypeMarker typeRef);
    boolean isIntegerLiteralType(SimpleTypeMarker ceType);
    SimpleTypeMarker lowerBoundOf(KotlinTypeMarker source);
    boolean isStubType(SimpleTypeMarker ceType);
    boolean isDefinitelyNotNull(SimpleTypeMarker ceType);
    TypeArgumentMarker argumentOrNull(SimpleTypeMarker ceType, int index);
    int argumentCount(TypeArgumentListMarker typeArgList);
    TypeConstructorMarker typeConstructorOf(KotlinTypeMarker typeRef);
    void inspectFlexible(KotlinTypeMarker typeRef);
    TypeArgumentMarker argumentAt(TypeArgumentListMarker typeArgList, int index);
    boolean isNullableFlexible(SimpleTypeMarker ceType);
    SimpleTypeMarker getOriginalType(SimpleTypeMarker ceType);
    boolean hasMixedNullability(KotlinTypeMarker type);
    SimpleTypeMarker upperBoundOfType(KotlinTypeMarker source);
}
