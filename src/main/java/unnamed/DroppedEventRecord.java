/*
 * Immutable pair holding a count of dropped log events and the LogEventDropped reason they were
 * dropped for.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public final class DroppedEventRecord {
    public final LogEventDropped.Reason reason;
    public final long count;

    public DroppedEventRecord(long count, LogEventDropped.Reason reason) {
        this.count = count;
        this.reason = reason;
    }
}
