/*
 * Pairs a name with the SystemClock.elapsedRealtime() reading taken when the object is
 * constructed, which is a monotonic time since boot.
 */
package unnamed;

import android.os.SystemClock;

public final class ElapsedTimeMarker {
    public final String name;
    public final long creationTimeMillis;

    public ElapsedTimeMarker(com.google.android.gms.measurement.internal.d appMeasurementSdk, String string) {
        this.name = string;
        appMeasurementSdk.F0().getClass();
        this.creationTimeMillis = SystemClock.elapsedRealtime();
    }
}
