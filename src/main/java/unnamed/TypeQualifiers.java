/*
 * Immutable holder of Kotlin type-enhancement qualifiers: a nullability qualifier, a mutability
 * qualifier and two flags. EMPTY has no qualifiers and both flags false. The two-argument
 * constructor leaves mutability null and hasTypeParameters false.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.MutabilityQualifier;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier;

public final class TypeQualifiers {
    public static final TypeQualifiers EMPTY = new TypeQualifiers(null, false);
    public final boolean hasTypeParameters;
    public final MutabilityQualifier mutabilityQualifier;
    public final NullabilityQualifier nullabilityQualifier;
    public final boolean notNullable;

    public TypeQualifiers(NullabilityQualifier nullabilityQualifier, MutabilityQualifier mutabilityQualifier, boolean notNullable, boolean hasTypeParameters) {
        this.nullabilityQualifier = nullabilityQualifier;
        this.mutabilityQualifier = mutabilityQualifier;
        this.notNullable = notNullable;
        this.hasTypeParameters = hasTypeParameters;
    }

    public TypeQualifiers(NullabilityQualifier nullabilityQualifier, boolean notNullable) {
        this(nullabilityQualifier, null, notNullable, false);
    }
}
