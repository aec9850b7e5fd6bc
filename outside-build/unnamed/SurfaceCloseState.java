package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Three flags that decide whether the given surfaces are force-closed and whether the state counts
 * as aborted.
 */
public final class SurfaceCloseState {
    public boolean closing;
    public boolean finished;
    public boolean stopped;

    public SurfaceCloseState(boolean closing, boolean stopped, boolean finished) {
        this.closing = closing;
        this.stopped = stopped;
        this.finished = finished;
    }

    /**
     * True only when closing is set together with finished or stopped; closing on its own gives
     * false.
     */
    public boolean isAborted() {
        if (!this.finished && !this.stopped) {
            return false;
        }
        return this.closing;
    }

    public void forceCloseSurfaces(ArrayList arrayList) {
        // Any one flag is enough. A null list is skipped without logging, while an empty list
        // still logs.
        if (this.closing || this.stopped || this.finished) {
            if (arrayList != null) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ((SurfaceHandle) it.next()).close();
                }
                CameraLog.log("ForceCloseDeferrableSurface");
            }
        }
    }

    public SurfaceCloseState() {
    }
}
