/*
 * Recursively expands a type through SslPlatform and the type-checker helpers, returning the
 * expanded type, the input unchanged, or null. typeNamesInProcess is shared across the recursion
 * and records each constructor visited, so meeting one again ends the walk with null. Any null
 * from a nested call propagates straight up, and the caller's set is left filled with every
 * constructor visited.
 */
package unnamed;

import java.util.HashSet;

public abstract class SupertypeExpander {
    public static final TypeHandle expandSupertypes(TypeHandle typeToExpand, HashSet typeNamesInProcess) {
        SslPlatform platform = SslPlatform.INSTANCE;

        // Get the effective type constructor for the input type
        ConstructorHandle effectiveTypeConstructor
                = platform.getUpperBoundArgument(typeToExpand);

        // If the type constructor is already being processed, exit recursion
        if (!typeNamesInProcess.add(effectiveTypeConstructor)) {
            return null;
        }

        // Try to retrieve an expanded type from the type constructor
        ProjectionHandle projectedType = kotlin.reflect.jvm.internal.impl.types.checker.a.o(effectiveTypeConstructor);
        // First route: the constructor yields a projection, which is converted to a ConcreteType
        // and expanded. Depending on the checker predicates on both sides, the result is returned
        // as is, or the converted type or the expansion is made not-null.
        if (projectedType != null) {
            ConcreteType kotlinType = kotlin.reflect.jvm.internal.impl.types.typeUtil.a.f(projectedType);
            TypeHandle convertedType = expandSupertypes(kotlinType, typeNamesInProcess);

            if (convertedType == null) {
                return null;
            }

            boolean isNotNullable = kotlin.reflect.jvm.internal.impl.types.checker.a.y(platform.getUpperBoundArgument(kotlinType))
                    || (kotlinType instanceof SimpleHandle && kotlin.reflect.jvm.internal.impl.types.checker.a.E((SimpleHandle) kotlinType));
            if ((convertedType instanceof SimpleHandle)
                    && kotlin.reflect.jvm.internal.impl.types.checker.a.E((SimpleHandle) convertedType)
                    && kotlin.reflect.jvm.internal.impl.types.checker.a.D(typeToExpand)
                    && isNotNullable) {
                return platform.makeNotNullable(kotlinType);
            } else if (!kotlin.reflect.jvm.internal.impl.types.checker.a.D(convertedType)
                    && typeToExpand instanceof SimpleHandle
                    && kotlin.reflect.jvm.internal.impl.types.checker.a.B((SimpleHandle) typeToExpand)) {
                return platform.makeNotNullable(convertedType);
            } else {
                return convertedType;
            }
        }

        // Second route: only ConcreteType inputs can be lowered. Any other handle is logged with
        // its class name, and with expandedType left null the method returns null.
        if (kotlin.reflect.jvm.internal.impl.types.checker.a.y(effectiveTypeConstructor)) {
            LowerBoundType expandedType = null;
            if (typeToExpand instanceof ConcreteType) {
                expandedType = FlexibleTypes.lowerIfFlexible((ConcreteType) typeToExpand);
            } else {
                StringBuilder errorMsg = new StringBuilder();
                errorMsg.append("ClassicTypeSystemContext couldn't handle: ").append(typeToExpand).append(", ");
                ErrorLogger.log(ClassNames.appendClassName(ClassNaming.DEFAULT, typeToExpand.getClass(), errorMsg));
            }

            if (expandedType == null) {
                return null;
            }

            TypeHandle expandedSupertype = expandSupertypes(expandedType, typeNamesInProcess);
            if (expandedSupertype == null) {
                return null;
            }
            // Ends with the expansion itself, the original input, or the expansion made not-null,
            // chosen by the same predicates applied to the input and the expansion.
            if (!kotlin.reflect.jvm.internal.impl.types.checker.a.D(typeToExpand)) {
                return expandedSupertype;
            } else if (kotlin.reflect.jvm.internal.impl.types.checker.a.D(expandedSupertype)
                    || (expandedSupertype instanceof SimpleHandle && kotlin.reflect.jvm.internal.impl.types.checker.a.E((SimpleHandle) expandedSupertype))) {
                return typeToExpand;
            } else {
                return platform.makeNotNullable(expandedSupertype);
            }
        }

        // If no expansion is possible, return the input type
        return typeToExpand;
    }
}
