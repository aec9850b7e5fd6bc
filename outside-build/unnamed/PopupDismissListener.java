/*
 * When the popup is dismissed, the global layout listener it added is removed from the anchor
 * view's tree observer, so layout passes stop calling back for a popup that is gone.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final PopupHost popup;
    public final LayoutObserver layoutListener;

    public PopupDismissListener(PopupHost popup, LayoutObserver layoutListener) {
        this.popup = popup;
        this.layoutListener = layoutListener;
    }

    @Override
    public final void onDismiss() {
        PopupHost host = this.popup;
        ViewTreeObserver viewTreeObserver = host.anchor.getViewTreeObserver();
        // The observer is checked for null before removal, so dismissal cannot throw there.
        if (viewTreeObserver != null) {
            viewTreeObserver.removeGlobalOnLayoutListener(this.layoutListener);
        }
    }

}
