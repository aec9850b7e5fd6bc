/*
 * Counts taps on a view and runs onClickActivated once five taps land within five seconds of the
 * first one. The first tap of a round launches a timer in the given scope. After MAX_TIME that
 * timer clears the count, so slow tapping starts over. Reaching the count resets the round and
 * cancels the timer.
 */
package com.ellavio.admission.utils

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ActivationClickListener(
    private val scope: CoroutineScope,
    private val onClickActivated: (v: View) -> Unit
) : View.OnClickListener {

    companion object {
        private const val ACTIVATION_COUNT = 5
        private const val MAX_TIME = 5000L
    }

    private var clickCount = 0
    private var timerJob: Job? = null
    private var isTimeout = false

    override fun onClick(v: View) {
        if (clickCount == 0) {
            isTimeout = false

            timerJob = scope.launch {
                delay(MAX_TIME)
                isTimeout = true
                clickCount = 0
            }
        }

        clickCount++

        if (isTimeout) {
            return
        }

        if (clickCount >= ACTIVATION_COUNT) {
            clickCount = 0
            isTimeout = true

            // Cancelling keeps the pending timer from clearing the count of a round that starts
            // after this activation.
            timerJob?.cancel()

            onClickActivated.invoke(v)
        }
    }
}
