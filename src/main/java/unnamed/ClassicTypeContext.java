package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.DefinitelyNotNullTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

/**
 * The primitives of kotlin-reflect's classic type system context (ClassicTypeSystemContext) that
 * SslPlatform implements by delegating to SimpleClassicTypeSystemContext.
 */
public interface ClassicTypeContext extends TypeSystemContextRef {
    SimpleTypeMarker upperBoundOf(DefinitelyNotNullTypeMarker resourceSource);
    void resetTypeCheck(SimpleTypeMarker ceType);
    TypeCheckerState.SupertypesPolicy captureAsDefinition(SimpleTypeMarker explicitType);
    SimpleTypeMarker withNullability(SimpleTypeMarker ceType, boolean nullable);
    TypeVariance getVariance(TypeArgumentMarker typeArgument);
    KotlinTypeMarker asFlexibleType(KotlinTypeMarker ceType);
    SimpleTypeMarker getLowerBoundIfFlexible(SimpleTypeMarker ceType);
    KotlinTypeMarker asSimpleType(TypeArgumentMarker typeArgument);
    int getParameterCount(TypeConstructorMarker constructor);
    boolean isSubtypeOfArgument(TypeParameterMarker typeArg, TypeConstructorMarker argTypeConstructor);
    TypeConstructorMarker constructorOf(SimpleTypeMarker ceType);
    CapturedTypeMarker captureType(SimpleTypeMarker ceType);
    KotlinTypeMarker intersectTypes(ArrayList arrayList);
    TypeArgumentMarker argumentsOf(KotlinTypeMarker type);
    SimpleTypeMarker getLowerBoundOf(FlexibleTypeMarker resourceSource);
    TypeParameterMarker parameterAt(TypeConstructorMarker constructor, int index);
    boolean isSameConstructor(TypeConstructorMarker first, TypeConstructorMarker second);
    boolean isEqualTypes(SimpleTypeMarker ceType1, SimpleTypeMarker ceType2);
    boolean isMarkerType(KotlinTypeMarker typeRef);
    int countTypeArguments(KotlinTypeMarker ceType);
    boolean isClassType(SimpleTypeMarker ceType);
    boolean isErrorType(CapturedTypeMarker errorType);
    boolean isWildcard(TypeArgumentMarker typeArgument);
    FlexibleTypeMarker getCapturedType(KotlinTypeMarker ceType);
    TypeArgumentListMarker asSimpleTypeConstructor(SimpleTypeMarker ceType);
    boolean isIntegerLiteralConstructor(TypeConstructorMarker constructor);
    boolean isDenotable(TypeConstructorMarker constructor);
    boolean isFinalConstructor(TypeConstructorMarker constructor);
    void clearCapture(SimpleTypeMarker ceType);
    boolean hasCapturedProjection(CapturedTypeMarker capturedType);
    CapturedTypeConstructorMarker getCaptureMode(CapturedTypeMarker capturedType);
    boolean isNothingConstructor(TypeConstructorMarker constructor);
    TypeVariance varianceOf(TypeParameterMarker typeParameter);
    boolean isIntersectionConstructor(TypeConstructorMarker constructor);
    SimpleTypeMarker getTypeConstructorCapture(KotlinTypeMarker type);
    TypeArgumentMarker getTypeProjection(CapturedTypeConstructorMarker resourceSource);
    TypeArgumentMarker argumentOf(KotlinTypeMarker typeRef, int index);
    boolean isNullableConstructor(TypeConstructorMarker constructor);
    SimpleTypeMarker getUpperBoundOrNull(FlexibleTypeMarker resourceSource);
    void skipRecord(SimpleTypeMarker ceType1, TypeConstructorMarker constructor);
    KotlinTypeMarker commonSupertype(SimpleTypeMarker ceType1, SimpleTypeMarker ceType2);
    KotlinTypeMarker asSimpleTypeOf(CapturedTypeMarker capturedType);
    KotlinTypeMarker refineType(KotlinTypeMarker ceType);
    Collection supertypesOf(TypeConstructorMarker constructor);
    DefinitelyNotNullTypeMarker getCapturedStatus(SimpleTypeMarker ceType);
    boolean isCapturedType(TypeConstructorMarker constructor);
    Set getAllSupertypes(SimpleTypeMarker ceType);
    boolean isTypeVariable(SimpleTypeMarker type);
    CaptureStatus captureStatusOf(CapturedTypeMarker capturedType);
}
