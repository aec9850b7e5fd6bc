/*
 * Applies window insets to a view. It adds the left, top and right insets to fixed base paddings
 * and keeps the view's own bottom padding. When a non-negative base height is given, it also sets
 * the layout height to that height plus the top inset. The snapshot is returned unchanged.
 */
package unnamed;

import android.view.View;

public final class PaddingInsetsListener implements InsetsListener {
    public final View targetView;
    public final int left;
    public final int top;
    public final int right;
    public final int height;

    public PaddingInsetsListener(View view, int height, int left, int top, int right) {
        this.height = height;
        this.targetView = view;
        this.left = left;
        this.top = top;
        this.right = right;
    }

    @Override // unnamed.InsetsListener
    public final InsetsSnapshot onApplyInsets(View view, InsetsSnapshot snapshot) {
        InsetValues insets = snapshot.impl.getInsets(519);
        int i = this.height;
        View view2 = this.targetView;
        // A negative height leaves the layout height alone. For example, a height of 56 with a top
        // inset of 24 gives 80.
        if (i >= 0) {
            view2.getLayoutParams().height = this.height + insets.top;
            // The same params object is set again so the height change triggers a new layout.
            view2.setLayoutParams(view2.getLayoutParams());
        }
        view2.setPadding(this.left + insets.left, this.top + insets.top, this.right + insets.right, view2.getPaddingBottom());
        return snapshot;
    }
}
