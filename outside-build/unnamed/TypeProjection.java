/*
 * Abstract base for a type projection that fixes value equality, hashing and text over the star
 * flag, projection kind and type, which subclasses supply.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public abstract class TypeProjection {
    public abstract Variance getProjectionKind();

    public abstract KotlinType getType();

    public abstract boolean isStarProjection();

    public abstract TypeProjection replaceType(TypeSubstitution typeSubstitution);

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof TypeProjection)) {
                return false;
            }
            TypeProjection that = (TypeProjection) obj;
            // Two projections are equal when star flag, kind and type all match. Kinds are
            // compared by identity, which holds for enum constants.
            if (!(isStarProjection() == that.isStarProjection() && getProjectionKind() == that.getProjectionKind() && getType().equals(that.getType()))) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int result = getProjectionKind().hashCode();
        // All error types hash alike, to kind hash × 31 + 19, whatever the type. Star projections
        // use 17 in place of the type's hash.
        if (TypeChecks.isErrorType(getType())) {
            return (result * 31) + 19;
        }
        return (result * 31) + (isStarProjection() ? 17 : getType().hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        if (isStarProjection()) {
            return "*";
        }
        // Invariant projections print as the bare type; other kinds print the kind, a space, then
        // the type.
        if (getProjectionKind() == Variance.INVARIANT) {
            return getType().toString();
        }
        return getProjectionKind() + " " + getType();
    }
}
