/*
 * Lets the user pick RCX or Enviso for a profile, with each button opening that platform's own
 * nested navigation graph. The screen reflects which platforms are configured through
 * ProfileViewModel, which is shared across nav_graph_profile. The profileData observer swaps each
 * platform icon between checked and unchecked, and it enables the main button only when at least
 * one platform is configured. In edit mode the main button saves and returns to
 * selectProfileFragment; otherwise it calls loginProfile, whose login event then opens the profile
 * login screen.
 */
package com.ellavio.admission.ui.auth.profile.select_platform.view

import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.ellavio.admission.ui.auth.profile.ProfileViewModel
import androidx.navigation.fragment.findNavController
import com.ellavio.admission.R
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.databinding.FragmentSelectPlatformBinding
import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.utils.enabled
import com.ellavio.admission.utils.setOnBackPressedListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * This class is used to select the platform and configure the
 * configuration.
 */

@AndroidEntryPoint
class SelectPlatformFragment :
    Hilt_SelectPlatformFragment(FragmentSelectPlatformBinding::inflate) {

    private val selectPlatformViewModel: ProfileViewModel by hiltNavGraphViewModels(R.id.nav_graph_profile)
    override fun initializeViews() {
        //if is edit profile then button label change to save else get started
        mBinding.btnGetStarted.text = if (selectPlatformViewModel.isEditProfile()) {
            getString(R.string.save)
        } else {
            getString(R.string.get_started)
        }
    }

    override fun setListeners() {
        mBinding.apply {
            btnRcx.setOnClickListener {
                navigateScreen(SelectPlatformFragmentDirections.actionSelectPlatformFragmentToNavGraphRcx())
            }
            btnEnviso.setOnClickListener {
                navigateScreen(SelectPlatformFragmentDirections.actionSelectPlatformFragmentToNavGraphEnviso())
            }
            btnGetStarted.setOnClickListener {
                if (selectPlatformViewModel.isEditProfile()) {
                    // The back stack is popped only in the callback passed to saveProfile, not
                    // right after the call.
                    selectPlatformViewModel.saveProfile {
                        // With inclusive false, selectProfileFragment stays on the stack and only
                        // the screens above it are removed.
                        findNavController().popBackStack(R.id.selectProfileFragment, false)
                    }
                } else {
                    selectPlatformViewModel.loginProfile()
                }
            }
            // Back opens the profile login screen for a configured profile; otherwise it leaves
            // the screen normally.
            setOnBackPressedListener {
                if (selectPlatformViewModel.isProfileConfigured()) {
                    navigateScreen(SelectPlatformFragmentDirections.actionSelectPlatformFragmentToProfileLoginFragment())
                } else {
                    goBack()
                }
            }
        }
    }

    override fun getViewModel(): BaseViewModel {
        return selectPlatformViewModel
    }

    override fun observeLiveData() {
        super.observeLiveData()
        selectPlatformViewModel.profileData.observe(viewLifecycleOwner) { it: ProfileEntity? ->
            if (it == null) return@observe
            // Runs each time profile data arrives, not only once.
            selectPlatformViewModel.setAnalyticsUser()
            mBinding.ivRcx.setImageResource(if (it.isRcxConfigured) R.drawable.ic_platform_rcx_checked else R.drawable.ic_platform_rcx_unchecked)
            mBinding.ivEnviso.setImageResource(if (it.isEnvisoConfigured) R.drawable.ic_platform_enviso_checked else R.drawable.ic_platform_enviso_unchecked)
            // Example: RCX configured and Enviso not gives a checked RCX icon, an unchecked Enviso
            // icon and an enabled button.
            mBinding.btnGetStarted.enabled(it.isRcxConfigured || it.isEnvisoConfigured)
        }
        selectPlatformViewModel.login.observe(viewLifecycleOwner) {
            // Navigates on every login value, whatever that value is.
            navigateScreen(SelectPlatformFragmentDirections.actionSelectPlatformFragmentToProfileLoginFragment())
        }
    }

}
