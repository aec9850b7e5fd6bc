/*
 * Completion handler that ignores the cause and sets _loginData to true.
 */
package com.ellavio.admission.ui.auth.profile

class ProfileRcxDbUpdateCallback(private val viewModel: ProfileViewModel)
    :(Throwable?)->Unit {
    override fun invoke(cause: Throwable?) {viewModel._loginData.value = true}
}
