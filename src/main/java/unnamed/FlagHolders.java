package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * Holder of a measurement feature's flags: supplier hands out its FlagSet.
 */
public final class FlagHolders {
    public static final FlagHolders holder = new FlagHolders(Suppliers.ofInstance(new FlagSet()));

    public final Supplier supplier;

    public FlagHolders(Supplier supplier) {
        this.supplier = supplier;
    }
}
