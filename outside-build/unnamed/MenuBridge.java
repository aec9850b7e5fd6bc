package unnamed;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The menu side of an AppCompat activity's delegate: its window, and closing the action menu
 * (the window callback is told that the support action bar's panel closed).
 */
public class MenuBridge {
    /** Feature id of the support action bar (AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR). */
    private static final int FEATURE_SUPPORT_ACTION_BAR = 108;

    public final Window window;

    public MenuBridge(Window window) {
        this.window = window;
    }

    public void onMenuClosed(MenuBuilder menu) {
        Window.Callback callback = window.getCallback();
        if (callback != null) {
            callback.onPanelClosed(FEATURE_SUPPORT_ACTION_BAR, menu);
        }
    }
}
