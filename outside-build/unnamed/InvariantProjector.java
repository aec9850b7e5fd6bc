/*
 * A TypeMapper that converts a source type to the projected form with typeContext and passes it
 * with INVARIANT variance to projection's f. It converts that result back through the same
 * typeContext. The substitution context argument is not used.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class InvariantProjector extends TypeMapper {

    public final TypeBridge typeContext;

    public final kotlin.reflect.jvm.internal.impl.types.h projection;

    public InvariantProjector(TypeBridge typeContext, kotlin.reflect.jvm.internal.impl.types.h projection) {
        this.typeContext = typeContext;
        this.projection = projection;
    }

    @Override
    public ResultType map(SubstitutionContext substitutor, SourceType type) {

        return typeContext.fromProjected(projection.f(typeContext.toProjected(type), Variance.INVARIANT));
    }
}
