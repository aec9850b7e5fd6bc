/*
 * Immutable set of attributes for one use of a Java type: usage, flexibility, the raw and
 * annotation-parameter flags, the visited type parameters and a default type. The mask arguments
 * follow a default-argument pattern. In the short constructor a set bit means take the default; in
 * copy it means keep the existing value. equals and hashCode ignore visitedTypeParameters, so two
 * instances that differ only in that set compare equal and hash alike.
 */
package unnamed;

import java.util.Set;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility;
import kotlin.reflect.jvm.internal.impl.types.TypeUsage;

public final class JavaTypeAttributes {
    public final TypeUsage usage;
    public final JavaTypeFlexibility flexibility;
    public final boolean isRaw;
    public final boolean isForAnnotationParameter;
    public final Set visitedTypeParameters;
    public final SimpleKotlinType defaultType;

    public JavaTypeAttributes(TypeUsage usage, boolean isRaw, boolean isForAnnotationParameter, Set visitedTypeParameters, int mask) {
        // Bits 4, 8 and 16 reset isRaw and isForAnnotationParameter to false and the visited set
        // to null. Flexibility is always INFLEXIBLE and the default type is always null. For
        // example, mask 12 keeps only the passed set.
        this(usage, JavaTypeFlexibility.INFLEXIBLE, (mask & 4) != 0 ? false : isRaw, (mask & 8) != 0 ? false : isForAnnotationParameter, (mask & 16) != 0 ? null : visitedTypeParameters, null);
    }

    public static JavaTypeAttributes copy(JavaTypeAttributes other, JavaTypeFlexibility flexibility, boolean isRaw, Set visitedTypeParameters, SimpleKotlinType defaultType, int mask) {
        TypeUsage usage = other.usage;
        // Bits 2, 4, 16 and 32 keep the existing flexibility, raw flag, visited set and default
        // type. Usage and the annotation-parameter flag are always copied, so mask 54 returns an
        // equal copy.
        if ((mask & 2) != 0) {
            flexibility = other.flexibility;
        }
        if ((mask & 4) != 0) {
            isRaw = other.isRaw;
        }
        boolean isForAnnotationParameter = other.isForAnnotationParameter;
        if ((mask & 16) != 0) {
            visitedTypeParameters = other.visitedTypeParameters;
        }
        if ((mask & 32) != 0) {
            defaultType = other.defaultType;
        }
        // These calls throw NullPointerException on a null source, usage or flexibility before the
        // new object is built.
        other.getClass();
        usage.getClass();
        flexibility.getClass();
        return new JavaTypeAttributes(usage, flexibility, isRaw, isForAnnotationParameter, visitedTypeParameters, defaultType);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof JavaTypeAttributes)) {
            return false;
        }
        JavaTypeAttributes javaTypeAttributes = (JavaTypeAttributes) other;
        return Intrinsics.areEqual(javaTypeAttributes.defaultType, this.defaultType) && javaTypeAttributes.usage == this.usage && javaTypeAttributes.flexibility == this.flexibility && javaTypeAttributes.isRaw == this.isRaw && javaTypeAttributes.isForAnnotationParameter == this.isForAnnotationParameter;
    }

    @Override
    public final int hashCode() {
        KotlinType kotlinType = this.defaultType;
        int defaultTypeHash = kotlinType != null ? kotlinType.hashCode() : 0;
        // Each step adds 32 times the running hash (times 31, plus itself) to the next field's
        // hash; a null default type counts as 0.
        int usageHash = this.usage.hashCode() + defaultTypeHash * 31 + defaultTypeHash;
        int flexibilityHash = this.flexibility.hashCode() + usageHash * 31 + usageHash;
        int rawHash = flexibilityHash * 31 + (this.isRaw ? 1 : 0) + flexibilityHash;
        return rawHash * 31 + (this.isForAnnotationParameter ? 1 : 0) + rawHash;
    }

    @Override
    public final String toString() {
        return "JavaTypeAttributes(howThisTypeIsUsed=" + this.usage + ", flexibility=" + this.flexibility + ", isRaw=" + this.isRaw
                + ", isForAnnotationParameter=" + this.isForAnnotationParameter + ", visitedTypeParameters=" + this.visitedTypeParameters
                + ", defaultType=" + this.defaultType + ")";
    }

    public JavaTypeAttributes(TypeUsage typeUsage, JavaTypeFlexibility javaTypeFlexibility, boolean isRaw, boolean isForAnnotationParameter, Set set, SimpleKotlinType defaultType) {
        this.usage = typeUsage;
        this.flexibility = javaTypeFlexibility;
        this.isRaw = isRaw;
        this.isForAnnotationParameter = isForAnnotationParameter;
        this.visitedTypeParameters = set;
        this.defaultType = defaultType;
    }
}
