package com.ellavio.admission.ui.auth.profile

/**
 * Reports false to the callback whenever it is invoked
 */
class ProfileViewModelHandleDoneCallback(private val callback: (Boolean) -> Unit) : (Throwable?) -> Unit {
    /**
     * The Throwable is ignored, and the callback gets false whether or not it is null.
     */
    override fun invoke(e: Throwable?) {
        callback(false)
    }
}
