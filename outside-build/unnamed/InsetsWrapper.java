/*
 * Insets type that adds nothing, passing its holder and WindowInsets to BaseInsetsImpl.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsWrapper extends BaseInsetsImpl {
    public InsetsWrapper(InsetsHolder insetsHolder, WindowInsets windowInsets) {
        super(insetsHolder, windowInsets);
    }
}
