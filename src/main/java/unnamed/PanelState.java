package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * One panel of an activity and the menu it shows.
 */
public class PanelState {
    public int featureId;
    public MenuBuilder menu;
}
