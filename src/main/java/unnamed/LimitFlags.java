package unnamed;

import com.google.common.base.Supplier;

/**
 * Holder of the measurement limit flags: supplier hands out their flag set.
 */
public final class LimitFlags {
    public static Supplier supplier;
}
