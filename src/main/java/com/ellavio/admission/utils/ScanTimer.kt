/*
 * Measures milliseconds since the last startTimer call on a monotonic clock, and returns 0 before
 * any start.
 */
package com.ellavio.admission.utils

import kotlin.time.TimeSource

object ScanTimer {
    private var mark: TimeSource.Monotonic.ValueTimeMark? = null

    fun startTimer() {
        mark = TimeSource.Monotonic.markNow()
    }

    fun getElapseMillis(): Long {
        return mark?.elapsedNow()?.inWholeMilliseconds ?: 0
    }
}
