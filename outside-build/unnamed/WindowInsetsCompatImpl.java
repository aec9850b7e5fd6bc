/*
 * Compat insets backed by the platform WindowInsets. It consumes stable or system-window insets
 * into new compat objects and reads the stable insets from the platform lazily, caching them.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsCompatImpl extends InsetsImplBase {
    /**
     * Null until the first read or an explicit set; after setStableInsets, the given value is
     * returned instead of the platform values.
     */
    public InsetValues stableInsetsCache = null;

    public WindowInsetsCompatImpl(InsetsCompat insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
    }

    @Override
    public InsetsCompat consumeStableInsets() {
        // The consumed insets come back as a new compat object, while this instance keeps its own
        // platform insets and cache.
        return InsetsCompat.toCompat(null, this.platformInsets.consumeStableInsets());
    }

    @Override
    public InsetsCompat consumeSystemWindowInsets() {
        return InsetsCompat.toCompat(null, this.platformInsets.consumeSystemWindowInsets());
    }

    @Override
    public final InsetValues getStableInsets() {
        // Reads the platform's four stable edges only once; later calls return the same cached
        // object.
        if (this.stableInsetsCache == null) {
            WindowInsets windowInsets = this.platformInsets;
            this.stableInsetsCache = InsetValues.of(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
        }
        return this.stableInsetsCache;
    }

    @Override
    public boolean isConsumed() {
        return this.platformInsets.isConsumed();
    }

    @Override
    public void setStableInsets(InsetValues insetValues) {
        this.stableInsetsCache = insetValues;
    }
}
