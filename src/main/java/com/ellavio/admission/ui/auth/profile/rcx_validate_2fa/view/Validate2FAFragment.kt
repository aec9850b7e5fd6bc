package com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.view

import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.ellavio.admission.R
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.custom.OtpEditText
import com.ellavio.admission.databinding.FragmentValidate2FABinding
import com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.viewmodel.Validate2FAViewModel
import com.ellavio.admission.ui.dialogs.AppDialogManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Entry of the six-digit code of the authenticator app; Validate2FAObserver takes the answer.
 */
@AndroidEntryPoint
class Validate2FAFragment : Hilt_Validate2FAFragment(FragmentValidate2FABinding::inflate) {

    @Inject
    lateinit var appDialogManager: AppDialogManager

    val args: Validate2FAFragmentArgs by navArgs()
    private val viewModel: Validate2FAViewModel by viewModels()

    val otpFields: List<OtpEditText>
        get() = mBinding.run { listOf(etCode1, etCode2, etCode3, etCode4, etCode5, etCode6) }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun initializeViews() {
        mBinding.llTitle.tvTitle.text = getString(R.string.configure_2fa)
        mBinding.tvValidationError.text = getString(R.string.two_factor_failed)
        mBinding.tvValidationError.visibility = View.GONE
        otpFields.forEachIndexed { index, field ->
            field.onPasteListener = { code -> fillCode(code) }
            field.doAfterTextChanged { text ->
                mBinding.tvValidationError.visibility = View.GONE
                if (text?.length == 1) otpFields.getOrNull(index + 1)?.requestFocus()
            }
        }
    }

    override fun setListeners() {
        mBinding.llTitle.btnNavBack.setOnClickListener { goBack() }
        mBinding.btnSubmit.setOnClickListener {
            val code = otpFields.joinToString("") { it.text?.toString().orEmpty() }
            if (code.length == otpFields.size) viewModel.validate2FA(code)
            else mBinding.tvValidationError.visibility = View.VISIBLE
        }
    }

    private fun fillCode(code: String) {
        code.take(otpFields.size).forEachIndexed { i, c -> otpFields[i].setText(c.toString()) }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect(Validate2FAObserver(this@Validate2FAFragment))
            }
        }
    }
}
