package com.ellavio.admission.ui.auth.profile_login.view

import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.databinding.FragmentProfileLoginBinding
import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.ui.auth.profile_login.viewmodel.ProfileLoginViewModel
import com.ellavio.admission.utils.asInitials
import com.ellavio.admission.utils.onClickActivated
import kotlinx.coroutines.launch
import unnamed.ScreenMenuProvider

/**
 * Logs in with a saved profile: shows the profile with the platforms it is configured for, takes
 * the passwords and goes on to the login success screen.
 */
class ProfileLoginFragment : Hilt_ProfileLoginFragment(FragmentProfileLoginBinding::inflate) {

    // The selected profile id reaches the view model through its SavedStateHandle (the args).
    private val viewModel: ProfileLoginViewModel by viewModels()

    public override fun getViewModel(): BaseViewModel = viewModel

    override fun createMenu() {
        super.createMenu()
        // "Select profile": back to the profile list, or to it anew when the login opened first.
        menuHost.addMenuProvider(ScreenMenuProvider(2, this), viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun initializeViews() {
        binding.tvVersionName.text = getVersionCode()
    }

    override fun setListeners() {
        binding.btnLogin.setOnClickListener {
            viewModel.login(binding.llPasswordRcx.etPassword.text.toString())
        }
        // Five taps on the version open the developer settings.
        binding.tvVersionName.onClickActivated(viewLifecycleOwner.lifecycleScope) {
            DeveloperSettingsBottomSheet.newInstance(requireContext(), viewModel.profileState.value?.isEnvisoConfigured == true,
                encryptedSharedPreferencesManager, viewModel.developerSettings(), viewModel::saveDeveloperSettings).show()
        }
        binding.tvRcxReaderName.setOnClickListener {
            viewModel.getRcxReaders {
                navigateScreen(ProfileLoginFragmentDirections.actionProfileLoginFragmentToRcxSelectReader(it.toTypedArray()))
            }
        }
        setFragmentResultListener("rcx_reader") { _, bundle -> viewModel.setSelectedReader(bundle.getString("selected_reader", "")) }
        setFragmentResultListener("2fa_success") { _, bundle -> viewModel.onTwoFAValidated(bundle.getString("unique_key")) }
    }

    override fun showErrorMessage(errorMessage: String) {
        binding.tvError.text = errorMessage
        binding.tvError.isVisible = true
    }

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel._twoFAConfigData.observe(viewLifecycleOwner) { (isCodeEntry, model) ->
            navigateScreen(
                if (isCodeEntry) ProfileLoginFragmentDirections.actionProfileLoginFragmentToValidate2FAFragment(model)
                else ProfileLoginFragmentDirections.actionProfileLoginFragmentToConfigure2FAFragment(model)
            )
        }
    }

    override fun collectFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.profileState.collect(::showProfile) }
                launch {
                    viewModel.loginState.collect {
                        navigateScreen(ProfileLoginFragmentDirections.actionProfileLoginFragmentToLoginSuccessFragment())
                    }
                }
            }
        }
    }

    // Only the platforms the profile is configured for are shown.
    private fun showProfile(profile: ProfileEntity?) {
        binding.tvProfileName.text = profile?.name.orEmpty()
        binding.tvProfileInitials.text = profile?.name.orEmpty().asInitials()
        val rcx = profile?.isRcxConfigured == true
        val enviso = profile?.isEnvisoConfigured == true
        binding.ivRcx.isVisible = rcx
        binding.ivEnviso.isVisible = enviso
        binding.lnRcx.isVisible = rcx
        binding.llPasswordRcx.root.isVisible = rcx && encryptedSharedPreferencesManager.readBooleanValue("prefAuth", true)
        binding.tvEmployee.setText(profile?.rcxDisplayName.orEmpty())
        binding.tvRcxReaderName.text = profile?.rcxReaderName.orEmpty()
        binding.tvEnviso.isVisible = enviso
        binding.llPasswordEnviso.root.isVisible = false
    }
}
