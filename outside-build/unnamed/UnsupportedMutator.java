/*
 * Stateless Mutator whose mutate always throws. One shared INSTANCE exists, and class
 * initialization registers a nested binding for MutationTarget with TypeRegistry.
 */
package unnamed;

public final class UnsupportedMutator implements Mutator {
    public static final UnsupportedMutator INSTANCE = new UnsupportedMutator();

    // Registers the five-level nested type chain for MutationTarget
    static {
        Class<MutationTarget> firstType = MutationTarget.class;
        Class<MutationTarget> secondType = MutationTarget.class;
        Class<MutationTarget> thirdType = MutationTarget.class;
        Class<MutationTarget> fourthType = MutationTarget.class;
        // Built inside out: LevelNode(1) is bound, wrapped with 2, bound again and so on up to 5.
        // The outermost bind uses MutationTarget.class directly.
        TypeRegistry.register(TypeRegistry.bind(MutationTarget.class,
                TypeRegistry.wrap(TypeRegistry.bind(fourthType, TypeRegistry.wrap(TypeRegistry.bind(thirdType, TypeRegistry.wrap(TypeRegistry.bind(secondType, TypeRegistry.wrap(TypeRegistry.bind(firstType, new LevelNode(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void mutate(Object target, Object value) {
        // value is ignored, and the throwable that HashUtils.unexpected builds from target is
        // thrown.
        throw HashUtils.unexpected(target);
    }
}
