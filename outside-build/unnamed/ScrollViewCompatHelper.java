/*
 * Picks the scroll helper once, at construction: an API 35 helper wrapping the view on SDK 35 and
 * later, otherwise a fallback built with 23.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class ScrollViewCompatHelper {
    public final ScrollListener scrollHelper;

    public ScrollViewCompatHelper(NestedScrollView nestedScrollView) {
        if (Build.VERSION.SDK_INT >= 35) {
            this.scrollHelper = new Api35ScrollHelper(nestedScrollView);
        } else {
            this.scrollHelper = new FallbackScrollHelper(23);
        }
    }
}
