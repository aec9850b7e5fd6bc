/*
 * Detects EltaLia hardware and waits, with a timeout, for the reader service's connected
 * broadcast. serviceConnectedState is computed once, on first read, from the build manufacturer
 * alone. awaitServiceConnected registers a one-shot, non-exported receiver and suspends until that
 * broadcast arrives or the timeout cancels the wait.
 */
package com.ellavio.admission.barcode.cipher_lab

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.content.ContextCompat
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class EltaLiaDeviceChecker(
    val context: Context
) {
    /**
     * True only when Build.MANUFACTURER equals "EltaLia" ignoring case; no broadcast is involved.
     */
    val serviceConnectedState = lazy {
        Build.MANUFACTURER.equals("EltaLia", ignoreCase = true)
    }

    suspend fun awaitServiceConnected(timeoutMs: Long): Boolean {
        return withTimeoutOrNull(timeoutMs) {
            suspendCancellableCoroutine<Unit> { cont ->
                // Resumes once the EltaLia service reports that it is connected
                val receiver = object : BroadcastReceiver() {
                    override fun onReceive(receiverContext: Context, intent: Intent) {
                        // Unregistering first makes the receiver fire at most once per wait.
                        context.unregisterReceiver(this)
                        // After a timeout the continuation is no longer active, so a late
                        // broadcast is ignored.
                        if (cont.isActive) {
                            cont.resume(Unit)
                        }
                    }
                }
                val filter = IntentFilter("com.eltalia.barcodebaseapi.SERVICE_CONNECTED")
                ContextCompat.registerReceiver(
                    context,
                    receiver,
                    filter,
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
                // On timeout or caller cancellation the receiver is removed so it does not outlive
                // the wait.
                cont.invokeOnCancellation {
                    context.unregisterReceiver(receiver)
                }
            }
            // Reached only after the broadcast resumes the coroutine; a timeout yields null, which
            // maps to false.
            true
        } ?: false
    }
}
