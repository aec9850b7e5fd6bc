/*
 * Consumer whose accept always throws the exception that ConfigSupport.unexpected builds from the
 * input. Class initialization runs one nested chain that starts from BindingCounter(1) and
 * registers OptionItem.class nine times, applying tags 2 to 9 from the innermost call outward. The
 * result of build is not kept.
 */
package unnamed;

public final class ThrowingHandler implements Consumer {
    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    @Override
    public final void accept(Object input, Object state) {
        throw ConfigSupport.unexpected(input);
    }

    static {
        BindingRegistry.build(BindingRegistry.register(OptionItem.class,
                BindingRegistry.tag(BindingRegistry.register(OptionItem.class,
                BindingRegistry.tag(BindingRegistry.register(OptionItem.class,
                BindingRegistry.tag(BindingRegistry.register(OptionItem.class,
                BindingRegistry.tag(BindingRegistry.register(OptionItem.class,
                BindingRegistry.tag(BindingRegistry.register(OptionItem.class,
                BindingRegistry.tag(BindingRegistry.register(OptionItem.class,
                BindingRegistry.tag(BindingRegistry.register(OptionItem.class,
                BindingRegistry.tag(BindingRegistry.register(OptionItem.class, new BindingCounter(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)));
    }
}
