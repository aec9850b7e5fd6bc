/*
 * Builds a histogram of frame durations. Each frame's duration, rounded to whole milliseconds,
 * increments its bucket in the recorder's first SparseIntArray.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.FrameMetrics;
import android.view.Window;

public final class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {
    public final FrameStatsRecorder recorder;

    public FrameMetricsListener(FrameStatsRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public final void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int i) {
        SparseIntArray sparseIntArray = this.recorder.frameDurations[0];
        long metric = frameMetrics.getMetric(8);
        // A null array means no histogram is being kept, and negative metrics are skipped. For
        // example, 16,600,000 ns gives (16,600,000 + 500,000) / 1,000,000 = 17.
        if (sparseIntArray != null) {
            // Total frame duration in nanoseconds, rounded to milliseconds
            int i3 = (int) ((metric + 500000) / 1000000);
            if (metric >= 0) {
                sparseIntArray.put(i3, sparseIntArray.get(i3) + 1);
            }
        }
    }
}
