/*
 * Abstract contract for an action bar. Subclasses must supply the background, themed context,
 * title, icon, navigation mode, display options, home-button flags and key-shortcut handling.
 * Optional features such as the overflow, expanded action views, menu-key handling and action
 * modes have defaults here that report nothing showing and consume nothing. A subclass overrides
 * only those it supports.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;

public abstract class ActionBarBase {
    
    public abstract void setBackgroundDrawable(final Drawable p0);
    
    public abstract Context getThemedContext();
    
    public void onConfigurationChanged() {
    }
    
    public abstract int getDisplayOptions();
    
    public boolean isTitleTruncated() {
        // Reports no truncation by default; a subclass that measures its title can override this.
        return false;
    }
    
    public abstract void setWindowTitle(final CharSequence p0);
    
    public abstract boolean performKeyShortcut(final int p0, final KeyEvent p1);
    
    public boolean onMenuKeyEvent(final KeyEvent event) {
        // Returning false leaves the menu key event unconsumed unless a subclass handles it.
        return false;
    }
    
    public abstract void invalidateMenu();
    
    public abstract boolean isShowing();
    
    public boolean isShowingOverflow() {
        return false;
    }
    
    public boolean hasExpandedActionView() {
        return false;
    }
    
    public abstract void dismissPopups();
    
    public abstract void setDisplayHomeAsUp(final boolean p0);
    
    public abstract void setShowHideAnimationEnabled(final boolean p0);
    
    public abstract void setTitle(final String p0);
    
    public abstract void setIcon(final int p0);
    
    public abstract void setDisplayShowCustomEnabled(final boolean p0);
    
    public abstract void setHomeButtonEnabled(final boolean p0);
    
    public abstract void setNavigationMode(final int p0);
    
    public ActionModeHandle startActionMode(final ActionModeCallbacks callback) {
        // The default starts no action mode and returns null, so callers must handle a null
        // handle.
        return null;
    }

    public abstract void refreshMenu();
}
