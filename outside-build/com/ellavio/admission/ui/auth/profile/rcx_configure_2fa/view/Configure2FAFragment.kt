package com.ellavio.admission.ui.auth.profile.rcx_configure_2fa.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.ellavio.admission.R
import com.ellavio.admission.databinding.FragmentConfigure2FABinding
import com.ellavio.admission.ui.auth.activity.viewmodel.AuthViewModel
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.BaseViewModel
import unnamed.Configure2FAFragmentArgs
import unnamed.SavedStateViewModel
import unnamed.hy2
import unnamed.iz
import unnamed.om0
import unnamed.onClick

class Configure2FAFragment :
    BaseFragment<FragmentConfigure2FABinding>(
        FragmentConfigure2FABinding::inflate
    ) {
    val configViewModel: Configure2FAFragmentArgs by navArgs()

    private val twoFactorViewModel by viewModels<SavedStateViewModel>()

    private val activityViewModel by activityViewModels<AuthViewModel>()

    override val viewModel: BaseViewModel
        get() = twoFactorViewModel

    override fun setSystemBarsVisible(
        statusBar: Boolean,
        navigationBar: Boolean,
        extra: Boolean,
    ) {
        // The requested flags are ignored and both bars are always shown.
        super.setSystemBarsVisible(true, true, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the auth flow has not been started in this activity, the screen leaves for the login
        // screen that matches the entry point.
        if (!activityViewModel.isStarted) {
            val flow =
                if (configViewModel.settingForm.isFromProfile) {
                    R.id.profileLoginFragment
                } else {
                    R.id.rcxLoginFragment
                }
            navController().f(flow, false)
        }
    }

    override fun initViews() {
        binding.llTitle.tvTitle.text = getString(R.string.configure_2fa)
        binding.tvAuthCode.text = configViewModel.settingForm.twoFactorAuthSetup.key

        // Shared request options, created once and locked for reuse
        var options = hy2.w
        if (options == null) {
            options = hy2().s(iz()) as hy2
            if (options.p && !options.q) {
                throw IllegalStateException("You cannot auto lock an already locked options object, try clone() first")
            }
            options.q = true
            options.p = true
            // Cached in a static field, so later views reuse the same options object.
            hy2.w = options
        }
        Glide
            .with(requireContext())
            .asDrawable()
            .load(configViewModel.settingForm.twoFactorAuthSetup.qrCode)
            .r()
            .d(
                om0.b,
            ).a(options)
            .B(binding.ivAuthQr)

        val showApps = twoFactorViewModel.savedState.get("key_show_apps")
        // Null on first creation counts as "show". The flag is cleared before launching, so a
        // recreated view, such as after rotation, does not open the authenticator app again.
        if (showApps != false) {
            twoFactorViewModel.savedState.set(false, "key_show_apps")
            viewLifecycleOwner.lifecycleScope.launch {
                val uri =
                    "otpauth://totp/ACME:${configViewModel.settingForm.email}?secret=${configViewModel.settingForm.twoFactorAuthSetup.key}&issuer=ACME"
                val intent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(uri),
                    )
                // With no app registered for otpauth links, nothing is started and the user can
                // still copy the key or scan the QR code.
                if (intent.resolveActivity(requireContext().packageManager) != null) {
                    startActivity(intent)
                }
            }
        }
    }

    override fun setClickListeners() {
        binding.llTitle.btnBack.onClick {
            back()
        }
        // This differs from the Next button only in the true flag passed to the verify screen.
        binding.btnCopyAuthCode.onClick {
            navController().f(
                Configure2FAFragmentDirections.actionConfigure2FAFragmentToVerify2FASetupFragment(configViewModel.settingForm, true),
                false,
            )
        }
        binding.btnNext.onClick {
            navController().f(
                Configure2FAFragmentDirections.actionConfigure2FAFragmentToVerify2FASetupFragment(configViewModel.settingForm, false),
                false,
            )
        }
    }
}
