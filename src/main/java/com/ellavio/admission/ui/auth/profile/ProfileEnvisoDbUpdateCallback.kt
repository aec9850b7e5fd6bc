/*
 * Completion handler that ignores the cause and always runs the Runnable.
 */
package com.ellavio.admission.ui.auth.profile

class ProfileEnvisoDbUpdateCallback(private val callback: Runnable)
    :(Throwable?)->Unit {
    override fun invoke(cause: Throwable?) {callback.run()}
}
