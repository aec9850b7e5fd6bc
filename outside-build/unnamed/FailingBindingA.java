/*
 * Provides a singleton ValueEncoder whose encode never returns normally, and registers a nested
 * binding on BindingTarget when the class is first initialized. The static block builds and
 * registers that binding chain once per class load, after INSTANCE has been set.
 */
package unnamed;

public final class FailingBindingA implements ValueEncoder {
    public static final FailingBindingA INSTANCE;

    static {
        FailingBindingA binding;
        Class<BindingTarget> rootType;

        binding = new FailingBindingA();
        // INSTANCE is assigned before register runs, so it is already set when registration
        // happens.
        INSTANCE = binding;
        rootType = BindingTarget.class;

        // The nesting runs from the innermost BindingCounter(1) outward through indices 2, 3, 4
        // and 5, and each level wraps a bind on BindingTarget.
        BindingRegistry.register(
            BindingRegistry.bind(
                rootType,
                BindingRegistry.indexed(
                    BindingRegistry.bind(
                        BindingTarget.class,
                        BindingRegistry.indexed(
                            BindingRegistry.bind(
                                BindingTarget.class,
                                BindingRegistry.indexed(
                                    BindingRegistry.bind(
                                        BindingTarget.class,
                                        BindingRegistry.indexed(BindingRegistry.bind(BindingTarget.class, new BindingCounter(1)), 2)
                                    ),
                                    3
                                )
                            ),
                            4
                        )
                    ),
                    5
                )
            )
        );
    }

    @Override
    public final void encode(Object value, Object context) {
        // Every call ends in the exception that HashUtils.throwClassCast produces from value,
        // whatever the value is.
        throw HashUtils.throwClassCast(value);
    }
}
