/*
 * Singleton PairConsumer whose accept always throws the failure built by ConfigUtils.castFailure
 * from the first argument and ignores the second.
 */
package unnamed;

public final class ThrowingConsumer implements PairConsumer {
    public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

    static {

        BindingRegistry.register(BindingRegistry.bind(BindingTarget.class, new BindingCounter(1)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ConfigUtils.castFailure(obj);
    }
}
