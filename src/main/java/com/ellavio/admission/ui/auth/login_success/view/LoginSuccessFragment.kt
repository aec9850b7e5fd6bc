/*
 * Shows the login success screen, announces success for accessibility, and then moves on based on
 * the isLogin navigation argument. Without a login it hands over to the activity's scan screen.
 * Otherwise it pops back to the platform selection fragment.
 */
package com.ellavio.admission.ui.auth.login_success.view

import androidx.lifecycle.coroutineScope
import androidx.lifecycle.withStarted
import androidx.navigation.fragment.navArgs
import com.ellavio.admission.R
import com.ellavio.admission.databinding.FragmentLoginSuccessBinding
import com.ellavio.admission.ui.auth.activity.view.AuthActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.ellavio.admission.utils.setOnBackPressedListener

class LoginSuccessFragment  :
    Hilt_LoginSuccessFragment(FragmentLoginSuccessBinding::inflate){

    /**
     * Despite its name, this holds the navigation arguments, not a view model.
     */
    private val viewModel: LoginSuccessFragmentArgs by navArgs()

    override fun setListeners() {
        setOnBackPressedListener {

        }
    }

    override fun observeLiveData() {
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // After a one second pause, withStarted waits until the view lifecycle is at least
            // STARTED before announcing and navigating.
            delay(1000)
            viewLifecycleOwner.lifecycle.withStarted {
                mBinding.root.announceForAccessibility(getString(R.string.login_success))
                if(!viewModel.isLogin) {
                    (requireActivity() as AuthActivity).navigateToScan()
                }
                else{
                    // Passing false keeps selectPlatformFragment on the stack and removes only the
                    // entries above it.
                    navController.popBackStack(R.id.selectPlatformFragment, false)
                }
            }
        }

    }
}
