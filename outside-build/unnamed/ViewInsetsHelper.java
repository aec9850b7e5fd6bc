/*
 * Small helpers over View: one forwards scroll-indicator flags, and the other wraps the root
 * window insets in an InsetsSnapshot.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsHelper {
    public static void setScrollIndicatorsCompat(View view, int i, int i2) {
        view.setScrollIndicators(i, i2);
    }

    public static InsetsSnapshot getRootWindowInsetsCompat(View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        // When the view has no root insets, as when it is detached, the result is null.
        if (rootWindowInsets == null) {
            return null;
        }
        InsetsSnapshot insets = InsetsSnapshot.wrap(null, rootWindowInsets);
        InsetsImpl impl = insets.impl;
        // The snapshot is linked back into its own impl and given the root view's bounds before it
        // is returned.
        impl.setRootWindowInsets(insets);
        impl.copyRootViewBounds(view.getRootView());
        return insets;
    }
}
