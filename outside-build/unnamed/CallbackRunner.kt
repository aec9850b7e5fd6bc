/*
 * Defers one of several unrelated actions to a later run() call, with kind choosing the action and
 * owner, arg1, arg2 and arg3 holding its inputs as untyped values. Kinds 0 to 2 forward capture
 * results to a held capture callback. Kind 3 hands an event to a named transport backend. Kind 4
 * publishes a value only when it changed. Kind 5 tears down a preview surface. Any other kind
 * persists user metadata for a session. The casts in each branch fix which argument types a given
 * kind needs, and a mismatch throws ClassCastException only when run() executes, not when the
 * runnable is built.
 */
package unnamed

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.view.Surface

import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.logging.Logger

import kotlin.jvm.internal.Ref

/**
 * Any kind other than 0 to 5 falls into the else branch, so an out-of-range kind is treated as a
 * metadata write rather than rejected.
 */
class CallbackRunner(val owner: Any?,
                     val arg1: Any?,
                     val arg2: Any?,
                     val arg3: Any?,
                     val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Kinds 0, 1 and 2 differ only in the third argument's type and in the callback method
            // they call; each requires owner's callback to be a
            // CameraCaptureSession.CaptureCallback.
            0 -> {
                val holder = owner as CaptureCallbackHolder
                val session = arg1 as CameraCaptureSession
                val request = arg2 as CaptureRequest
                val result = arg3 as TotalCaptureResult
                (holder.callback as CameraCaptureSession.CaptureCallback).onCaptureCompleted(session, request, result)
            }
            1 -> {
                val holder = owner as CaptureCallbackHolder
                val session = arg1 as CameraCaptureSession
                val request = arg2 as CaptureRequest
                val result = arg3 as CaptureResult
                (holder.callback as CameraCaptureSession.CaptureCallback).onCaptureProgressed(session, request, result)
            }
            2 -> {
                val holder = owner as CaptureCallbackHolder
                val session = arg1 as CameraCaptureSession
                val request = arg2 as CaptureRequest
                val failure = arg3 as CaptureFailure
                (holder.callback as CameraCaptureSession.CaptureCallback).onCaptureFailed(session, request, failure)
            }
            // Calling finish(null) means only that a PendingAction was submitted to the worker,
            // not that it has run. An unknown backend, or any exception from the lookup,
            // decoration or submission, is instead passed to finish so the waiting task fails.
            3 -> {
                val vh = owner as EventScheduler
                val transportContext = arg1 as TransportContext
                val backendName = transportContext.backendName
                val taskCompletionSource = arg2 as TaskCompletion
                val eventInternal = arg3 as EventRecord
                val logger: Logger = EventScheduler.LOGGER

                try {
                    val backendRegistry: TransportBackend? = vh.registry.get(backendName)
                    if (backendRegistry == null) {
                        val error = "Transport backend '$backendName' is not registered"
                        logger.warning(error)
                        taskCompletionSource.finish(IllegalArgumentException(error))
                    } else {
                        val processedEvent = (backendRegistry as DecoratingBackend).decorate(eventInternal)
                        // The decorated event, not the original, is what the submitted
                        // PendingAction (kind 2) receives.
                        vh.worker.submit(PendingAction(vh, transportContext, processedEvent, 2))
                        taskCompletionSource.finish(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event ${e.message}")
                    taskCompletionSource.finish(e)
                }
            }
            // Offers newValue unless a previous value exists and areEquivalent reports it equal.
            // For example, if the old value is 5, the new value is 5 and areEquivalent returns
            // true, nothing is offered. The first value after UNSET is always offered because the
            // comparator is skipped.
            4 -> {
                val ref = owner as Ref.ObjectRef<Any?>
                val areEquivalent = arg1  as Function2<Any?,Any?,Any?>
                val newValue = arg2
                val sink: ValueSink = arg3 as LiveValue
                val oldValue = ref.a
                if (oldValue !== Sentinels.UNSET && areEquivalent.invoke(oldValue, newValue) as Boolean) {
                    return
                }
                // The ref is updated before offer, so the stored value is the latest one even if
                // offer throws.
                ref.a = newValue
                sink.offer(newValue)
            }
            // Completes and drops any pending action, then releases the surface.
            5 -> {
                val preview = owner as TextureViewPreview
                val surface = arg1 as Surface
                val completer = arg2 as SurfaceCompleter
                val request = arg3 as SurfaceRequest
                Logging.debug("TextureViewImpl")
                preview.pendingAction?.complete()
                preview.pendingAction = null
                surface.release()
                // Identity checks clear the completer and request only if they are still the ones
                // captured here, so a newer request installed in the meantime survives this
                // cleanup.
                if (preview.surfaceCompleter === completer) {
                    preview.surfaceCompleter = null
                }
                if (preview.surfaceRequest === request) {
                    preview.surfaceRequest = null
                }
            }
            else -> {
                // Runs three independent writes: the user id when one is set, then the key-values,
                // then the list entries. A failure in the first is swallowed and does not stop the
                // others.
                val metadata = owner as UserMetadata
                val sessionId = arg1 as String
                val map = arg2 as Map<*, *>
                val list = arg3 as List<*>
                val store = metadata.store as MetadataStore
                val markerReference = metadata.userIdRef as AtomicMarkableReference<*>
                // The reference is read again on the next line, so a change between the two reads
                // can write a different id than the one tested here.
                if (markerReference.reference as String? != null) {
                    val currentUserId = markerReference.reference as String?
                    val userFile: File = store.fileStore.getSessionFile(sessionId, "user-data")
                    var writer: BufferedWriter? = null

                    try {
                        JsonRecord().apply { put("userId", currentUserId) }.toString()
                            .also {
                            writer = BufferedWriter(
                                OutputStreamWriter(
                                    FileOutputStream(userFile), MetadataStore.CHARSET))
                            writer!!.write(it)
                            writer!!.flush()
                        } }

                        catch (ignored: Exception) {
                    } finally {
                        // The writer stays null if opening the file failed, so closing is left to
                        // closeQuietly.
                        IoUtils.closeQuietly(writer)
                    }
                }

                // Empty maps and lists skip the store call entirely instead of writing empty
                // entries.
                if (map.isNotEmpty()) {
                    store.writeKeyValues(
                        sessionId, map,
                        false
                    )
                }
                if (list.isNotEmpty()) {
                    store.writeListEntries(sessionId, list)
                }
            }

        }

    }
}
