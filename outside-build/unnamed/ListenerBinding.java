/*
 * Pairs a registry with a callback and registers the callback on that registry as soon as the
 * binding is constructed.
 */
package unnamed;

public final class ListenerBinding {
    public final CallbackRegistry callbackRegistry;
    public RegistryCallback callback;

    public ListenerBinding(CallbackRegistry callbackRegistry, RegistryCallback callback) {
        this.callbackRegistry = callbackRegistry;
        this.callback = callback;
        callbackRegistry.register(callback);
    }
}
