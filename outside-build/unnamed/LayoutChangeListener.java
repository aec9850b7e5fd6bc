/*
 * Layout listener whose kind picks the reaction. Kinds 0 and 1 act only when the width or height
 * changed, comparing the new right minus left and bottom minus top with the old values. Any other
 * kind passes the current height to a BottomSheetBehavior on every layout pass.
 */
package unnamed;

import android.view.View;

import androidx.camera.view.PreviewView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.carousel.CarouselLayoutManager;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    /**
     * Cast per kind: CarouselLayoutManager for 0, PreviewView for 1, BottomSheetBehavior
     * otherwise.
     */
    public final Object target;

    public LayoutChangeListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        int type = this.kind;
        Object obj = this.target;
        switch (type) {
            case 0:
                if ((i3 - i) != (i7 - i5) || (i4 - i2) != (i8 - i6)) {
                    // Posting runs the action on a later turn of the view's message queue, after
                    // this callback returns.
                    view.post(new ActionRunnable(12, (CarouselLayoutManager) obj));
                    return;
                }
                return;
            case 1:
                PreviewView previewView = (PreviewView) obj;
                if ((i3 - i) != (i7 - i5) || (i4 - i2) != (i8 - i6)) {
                    previewView.a();
                    ThreadChecks.checkMainThread();
                    previewView.getViewPort();
                    return;
                }
                return;
            default:
                ((BottomSheetBehavior) obj).H(view.getHeight());
                return;
        }
    }
}
