/*
 * Builds the two-factor set-up screen from the navigation argument's twoFAModel: initializeViews
 * fills the QR image and manual key, then may hand the key to an authenticator app once.
 * setListeners adds back, copy and next actions. The next action forwards the same model to the
 * validation screen.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure_2fa.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.ellavio.admission.R
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.databinding.FragmentConfigure2FABinding
import com.ellavio.admission.ui.auth.profile.rcx_configure_2fa.viewmodel.Configure2FAViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 2FA set-up: shows the QR code (qrCodeSetupImageUrl) and the manual key of GenerateTwoFASetupCode,
 * offers the authenticator app once (otpauth intent), then goes on to the code entry.
 */
@AndroidEntryPoint
class Configure2FAFragment :
    Hilt_Configure2FAFragment(
        FragmentConfigure2FABinding::inflate
    ) {
    /**
     * Navigation arguments, despite the name. twoFAModel supplies the setup code, the username for
     * the URI and the model passed on by btnNext.
     */
    val configViewModel: Configure2FAFragmentArgs by navArgs()

    private val twoFactorViewModel by viewModels<Configure2FAViewModel>()

    override fun getViewModel(): BaseViewModel = twoFactorViewModel

    override fun initializeViews() {
        val setupCode = configViewModel.twoFAModel.twoFASetupCode
        mBinding.llTitle.tvTitle.text = getString(R.string.configure_2fa)
        mBinding.tvAuthCode.text = setupCode.manualEntryKey
        Glide
            .with(requireContext())
            .load(setupCode.qrCodeSetupImageUrl)
            .into(mBinding.ivAuthQr)

        // The view model is told the apps were shown before the intent is tried, whether or not
        // any app can open it.
        if (twoFactorViewModel.isShowApps()) {
            twoFactorViewModel.appsShown()
            val uri =
                "otpauth://totp/Admission:${configViewModel.twoFAModel.username}?secret=${setupCode.manualEntryKey}&issuer=Admission"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            // Launching only when an activity resolves avoids an ActivityNotFoundException on
            // devices with no app for otpauth links.
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(intent)
            }
        }
    }

    override fun setListeners() {
        mBinding.llTitle.btnNavBack.setOnClickListener { goBack() }
        mBinding.btnCopyAuthCode.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the text on screen, which initializeViews set to manualEntryKey.
            clipboard.setPrimaryClip(ClipData.newPlainText("2FA", mBinding.tvAuthCode.text))
        }
        mBinding.btnNext.setOnClickListener {
            navigateScreen(
                Configure2FAFragmentDirections.actionConfigure2FAFragmentToValidate2FAFragment(configViewModel.twoFAModel)
            )
        }
    }
}
