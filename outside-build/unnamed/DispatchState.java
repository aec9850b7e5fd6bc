package unnamed;

import android.os.Handler;

import java.util.ArrayList;

/**
 * State of a cascading menu popup as its hover listener uses it: the handler that opens sub-menus after a
 * hover delay, the menus showing (DispatchEntry, outermost first), and whether a closing menu closes at once.
 */
public class DispatchState {
    public final Handler handler;
    public final ArrayList entries = new ArrayList();
    public boolean closeImmediately;

    public DispatchState(Handler handler) {
        this.handler = handler;
    }
}
