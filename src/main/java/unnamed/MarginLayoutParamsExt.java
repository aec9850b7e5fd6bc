/*
 * Margin layout parameters that also carry integer priority and weight values alongside the
 * standard margins.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class MarginLayoutParamsExt extends ViewGroup.MarginLayoutParams {
    public int priority;
    public int weight;

    /**
     * Copies the margins through the superclass, then takes over the other instance's weight.
     */
    public MarginLayoutParamsExt(MarginLayoutParamsExt other) {
        super(other);
        this.weight = 0;
        this.weight = other.weight;
    }

    public MarginLayoutParamsExt(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.weight = 0;
    }

    public MarginLayoutParamsExt(int i, int i2) {
        super(i, i2);
    }

    public MarginLayoutParamsExt(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
