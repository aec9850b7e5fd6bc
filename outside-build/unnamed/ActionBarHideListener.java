/*
 * Finishes an action bar show or hide animation, with the step chosen by mode. Mode 0 puts the
 * content view and container back at zero offset, hides the container, ends the pending mode
 * through its callback and asks the overlay layout to apply insets again. Any other mode only
 * drops the finished animator and asks the container for a new layout.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

public final class ActionBarHideListener extends AnimatorCallbackAdapter {
    public final int mode;
    public final DecorActionBar owner;

    public ActionBarHideListener(DecorActionBar actionBar, int i) {
        super();
        this.mode = i;
        this.owner = actionBar;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DecorActionBar actionBar = this.owner;
                // Offsets are cleared only when content animations are on and a content view
                // exists, and the container is reset together with the content.
                if (actionBar.contentAnimationsEnabled) {
                    View view = actionBar.contentView;
                    if (view != null) {
                        view.setTranslationY(0.0f);
                        actionBar.container.setTranslationY(0.0f);
                    }
                }
                // 8 is View.GONE.
                actionBar.container.setVisibility(8);
                actionBar.container.setTransitioning(false);
                actionBar.currentAnimator = null;
                ModeCallback callback = actionBar.modeCallback;
                if (callback != null) {
                    callback.onDestroyMode(actionBar.pendingMode);
                    // Both fields are cleared after the callback runs, so a later run finds no
                    // callback and does not end the same mode twice.
                    actionBar.pendingMode = null;
                    actionBar.modeCallback = null;
                }
                ActionBarOverlayLayout actionBarOverlayLayout = actionBar.overlayLayout;
                if (actionBarOverlayLayout != null) {
                    WeakHashMap weakHashMap = ViewCompatTags.viewMap;
                    ViewCompatCalls.requestApplyInsets(actionBarOverlayLayout);
                    return;
                }
                return;
            default:
                DecorActionBar decorBar = this.owner;
                decorBar.currentAnimator = null;
                decorBar.container.requestLayout();
                return;
        }
    }
}
