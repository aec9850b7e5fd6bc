package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The delayed hover action of a cascading menu popup: closes the next menu, then opens the hovered
 * item's sub-menu without closing the popup.
 */
public class DispatchRunnable implements Runnable {
    /** MenuBuilder.FLAG_PERFORM_NO_CLOSE. */
    private static final int FLAG_PERFORM_NO_CLOSE = 4;

    public final SessionHolder owner;
    public final DispatchEntry next;
    public final MenuItem item;
    public final MenuBuilder menu;
    public final int kind;

    public DispatchRunnable(SessionHolder owner, DispatchEntry next, MenuItem item, MenuBuilder menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        DispatchState state = (DispatchState) owner.delegate;
        if (next != null) {
            state.closeImmediately = true;
            next.item.close(false);
            state.closeImmediately = false;
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, FLAG_PERFORM_NO_CLOSE);
        }
    }
}
