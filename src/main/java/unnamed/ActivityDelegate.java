package unnamed;

import android.view.Menu;
import android.view.Window;

/**
 * The panels of an activity window; panels may be null.
 */
public abstract class ActivityDelegate {
    public PanelState[] panels;
    public boolean hasActionBar;
    public Window window;
    public boolean destroyed;

    public abstract void closePanel(PanelState panel, boolean doCallback);

    public abstract void callOnPanelClosed(int featureId, PanelState panel, Menu menu);
}
