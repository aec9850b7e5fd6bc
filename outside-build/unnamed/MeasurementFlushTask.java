/*
 * Runnable that checks a batch of records against values loaded from the measurement store and
 * queues the ones that pass on the owner. Below API 30 it stops right after the owner's l1 call,
 * and nothing is queued.
 */
package unnamed;

import android.os.Build;
import android.util.SparseArray;

import com.google.android.gms.measurement.internal.zzog;

import java.util.List;

public final class MeasurementFlushTask implements Runnable {
    public final com.google.android.gms.measurement.internal.b owner;
    public final List records;

    public MeasurementFlushTask(com.google.android.gms.measurement.internal.b owner, List list) {
        this.owner = owner;
        this.records = list;
    }

    @Override
    public final void run() {
        com.google.android.gms.measurement.internal.b owner = this.owner;
        owner.l1();
        if (Build.VERSION.SDK_INT < 30) {
            return;
        }
        MeasurementStore store = ((MeasurementService) owner.b_2).store;
        MeasurementService.requireNotNull(store);
        SparseArray timestamps = store.loadTimestamps();
        // Worked example: if the stored value for key 5 is 1000, a key-5 record whose b is 1000 is
        // skipped and one whose b is 1001 is queued. A record whose key has no stored value is
        // always queued.
        for (zzog item : (List<zzog>) this.records) {
            int key = item.c;
            // Only records newer than the stored timestamp for their key are queued.
            if (!timestamps.contains(key) || ((Long) timestamps.get(key)).longValue() < item.b) {
                owner.I1().add(item);
            }
        }
        owner.J1();
    }
}
