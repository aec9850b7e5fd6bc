/*
 * A PendingOperation that, when executed, registers a result callback for a fragment and stores
 * what the registration returns in a shared AtomicReference. The constructor only captures its
 * five arguments. execute builds a key from the fragment, obtains a ResultRegistry by applying the
 * factory to null, and registers the key, fragment, contract and callback there.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class FragmentTransactionTask extends PendingOperation {
    public final RegistryFactory factory;
    public final androidx.fragment.app.b fragment;
    public final ResultCallback options;
    public final AtomicReference result;
    public final ResultContract lifecycle;

    public FragmentTransactionTask(androidx.fragment.app.b fragment, RegistryFactory factory, AtomicReference result, ResultContract lifecycle, ResultCallback options) {
        this.fragment = fragment;
        this.factory = factory;
        this.result = result;
        this.lifecycle = lifecycle;
        this.options = options;
    }

    @Override
    public final void execute() {
        // getAndIncrement returns the counter's current value and then advances it, so a second
        // execute on the same fragment builds a different key.
        androidx.fragment.app.b fragment2 = this.fragment;
        // key is unique per fragment and per registration
        String str = "fragment_" + fragment2.f + "" + fragment2.R0.getAndIncrement();
        // The AtomicReference is how the caller sees the registration; until execute runs it holds
        // whatever the caller put in it.
        result.set(((ResultRegistry) factory.apply(null)).register(str, fragment2, lifecycle, options));
    }
}
