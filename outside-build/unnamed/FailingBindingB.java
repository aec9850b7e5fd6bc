/*
 * A singleton ValueEncoder that rejects every value by throwing from encode. On class
 * initialization it registers a binding on BindingTarget that is nested three levels deep:
 * BindingCounter(1) is innermost, wrapped with index 2 and then index 3. INSTANCE comes from its
 * field initializer, which runs before the static block.
 */
package unnamed;

public final class FailingBindingB implements ValueEncoder {
    public static final FailingBindingB INSTANCE = new FailingBindingB();

    static {
        BindingRegistry.register(
            BindingRegistry.bind(
                BindingTarget.class,
                BindingRegistry.indexed(
                    BindingRegistry.bind(
                        BindingTarget.class,
                        BindingRegistry.indexed(
                            BindingRegistry.bind(
                                BindingTarget.class,
                                new BindingCounter(1)
                            ),
                            2
                        )
                    ),
                    3
                )
            )
        );
    }

    @Override
    public final void encode(Object value, Object context) {
        throw HashUtils.throwClassCast(value);
    }
}
