/*
 * Handles each barcode result coming from camera frame analysis. A result is dropped if it arrives
 * within three seconds of the last accepted one. An accepted result is acted on only while the
 * host lifecycle is at least RESUMED: it is logged with its raw value and the time since a shared
 * monotonic mark, and then a coroutine is launched in the host's lifecycle scope with the manager
 * and the result. The throttle timestamp lives in the manager's ScanThrottle, and
 * ScanManager.onPause sets it back to zero.
 */
package com.ellavio.admission.googlevision;

import androidx.lifecycle.Lifecycle;

import com.ellavio.admission.di.app_tracing.AppTracingManager;

import unnamed.Callback;
import unnamed.CoroutineBuilders;
import unnamed.Durations;
import unnamed.FutureUtils;
import unnamed.HostLifecycle;
import unnamed.MonotonicClock;
import unnamed.MonotonicMark;
import unnamed.SaturatingTime;
import unnamed.ScanResult;
import unnamed.ScanThrottle;
import unnamed.Unit;
import unnamed.ViewLifecycleOwner;

public final class MlKitBarcodeAnalyzer implements Callback {

    public final ScanManager scanManager;
    public final AppTracingManager appTracer;

    public MlKitBarcodeAnalyzer(ScanManager scanManager, AppTracingManager appTracer) {
        this.scanManager = scanManager;
        this.appTracer = appTracer;
    }

    @Override
    public final Object invoke(Object obj) {
        ScanResult scanResult = (ScanResult) obj;
        scanResult.getClass();
        ScanManager manager = scanManager;
        ScanThrottle scanThrottle = manager.throttleState;
        long currentTimeMillis = System.currentTimeMillis();
        long lastScanTime = scanThrottle.lastScanTime;
        long elapsedMillis = 0L;
        // Ignore results arriving within 3 seconds of the previous accepted one
        if (lastScanTime == 0L || currentTimeMillis - lastScanTime > 3000L) {
            // A stored time of zero means nothing has been accepted yet. For example, with a last
            // time of 10000 and a current time of 12500, the gap is 2500 and the result is
            // dropped; at 13001 it is accepted. The time is stored before the lifecycle checks, so
            // a result that arrives while the host is not resumed still starts a new three-second
            // window.
            scanThrottle.lastScanTime = currentTimeMillis;
            ViewLifecycleOwner viewLifecycleOwner = manager.hostActivity;
            if (viewLifecycleOwner != null) {
                viewLifecycleOwner.initialize();
                HostLifecycle lifecycle = viewLifecycleOwner.lifecycle;
                if (lifecycle != null) {
                    Lifecycle.State lifecycleState = lifecycle.state;
                    // The compareTo test passes only for RESUMED or a later state; in any earlier
                    // state the result is discarded.
                    if (lifecycleState != null && lifecycleState.compareTo(Lifecycle.State.RESUMED) >= 0) {
                        String result = scanResult.barcode.getRawValue();
                        // elapsedMillis stays 0 when no shared mark exists.
                        MonotonicMark startMark = FutureUtils.sharedInstance;
                        if (startMark != null) {
                            long start = startMark.reading;
                            long now = MonotonicClock.read();
                            // The test is true only when start is Long.MAX_VALUE or
                            // Long.MIN_VALUE, because MIN_VALUE - 1 wraps to MAX_VALUE and
                            // MAX_VALUE - 1 with its low bit set is MAX_VALUE. Such a reading
                            // gives the negated infinity of that sign instead of a saturating
                            // difference.
                            elapsedMillis = Durations.inWholeMilliseconds((1L | start - 1L) == Long.MAX_VALUE
                                    ? Durations.negate(SaturatingTime.infinityOfSign(start))
                                    : SaturatingTime.saturatingDiff(now, start));
                        }
                        String message = "Success code: " + result + " | TIME : " + elapsedMillis;
                        appTracer.logEvent(15, message);
                        // hostActivity is read again because onDestroy may have cleared it.
                        ViewLifecycleOwner viewLifecycleOwner2 = manager.hostActivity;
                        if (viewLifecycleOwner2 != null) {
                            viewLifecycleOwner2.initialize();
                            CoroutineBuilders.launch(androidx.lifecycle.a.a(viewLifecycleOwner2.lifecycle), null, null,
                                    new ScanManager$mlKitBarcodeAnalyzer$1$1(manager, scanResult, null), 3);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
