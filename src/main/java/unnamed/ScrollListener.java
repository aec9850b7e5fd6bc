/*
 * Receives scroll deltas and start or end limit hits per axis.
 */
package unnamed;

public interface ScrollListener {
    void onScrollProgress(int deviceId, int source, int axis, int delta);

    void onScrollLimit(int deviceId, int source, int axis, boolean start);
}
