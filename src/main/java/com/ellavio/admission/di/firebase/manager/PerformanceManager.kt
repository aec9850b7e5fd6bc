/*
 * Starts and stops Firebase Performance traces named by TraceName; the caller must keep the Trace
 * from startTrace and hand it to stopTrace, which adds one to the given metric before stopping.
 */
package com.ellavio.admission.di.firebase.manager

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.ellavio.admission.di.firebase.enums.MetricName
import com.ellavio.admission.di.firebase.enums.TraceName
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PerformanceManager @Inject constructor(private val performance: FirebasePerformance) {
    fun startTrace(name: TraceName): Trace {
        val trace = performance.newTrace(name.toString())
        trace.start()
        // Every trace starts with TOTAL_SCAN at 1, so stopping with TOTAL_SCAN would leave it at
        // 2.
        trace.incrementMetric(MetricName.TOTAL_SCAN.toString(), 1)
        return trace
    }

    fun stopTrace(trace: Trace, metricName: MetricName): Trace? {
        trace.incrementMetric(metricName.toString(), 1)
        trace.stop()
        return trace
    }
}
