package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * One showing menu of a cascading menu popup.
 */
public class DispatchEntry {
    public final MenuBuilder item;

    public DispatchEntry(MenuBuilder item) {
        this.item = item;
    }
}
