package com.ellavio.admission.ui.auth.login_success.view

import androidx.lifecycle.coroutineScope
import androidx.lifecycle.withStarted
import androidx.navigation.fragment.navArgs
import com.ellavio.admission.R
import com.ellavio.admission.databinding.FragmentLoginSuccessBinding
import com.ellavio.admission.ui.auth.activity.view.AuthActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.LoginSuccessViewModel
import unnamed.handleBackPress

class LoginSuccessFragment  :
    BaseFragment<FragmentLoginSuccessBinding>(FragmentLoginSuccessBinding::inflate){

    private val viewModel: LoginSuccessViewModel by navArgs()

    override fun configure(
        swipeToScrollProtectionEnabled: Boolean,
        lockDrawerClosed: Boolean,
        useAggressivelyDrawerLocking: Boolean
    ) {
        // The passed flags are ignored; this screen always enables all three.
        super.configure(true, true, true)
    }
    override fun setupListeners() {
        handleBackPress {

        }
    }

    override fun observeViewModel() {
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // A one-second pause before announcing; withStarted then waits until the view is at
            // least STARTED, so navigation does not run while stopped.
            delay(1000)
            viewLifecycleOwner.lifecycle.withStarted {
                announce(getString(R.string.login_success))
                if(viewModel.fromAuth) {
                    (requireActivity() as AuthActivity).navigateToScan()
                }
                else{
                    // false keeps selectPlatformFragment on the stack and pops only the entries
                    // above it.
                    profileSelectorStateViewModel.navController.popBackStack(R.id.selectPlatformFragment, false)
                }
            }
        }

    }
}
