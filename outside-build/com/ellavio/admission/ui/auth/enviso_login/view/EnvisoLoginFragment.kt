/*
 * Runs the login screen: the Next button reads the user name and password, asks the view model to
 * validate them, then either starts the login or shows a matching error and focuses the faulty
 * field. initializeViews calls updateEmail on the view model, and each value from envisoLoginData
 * is written into the user name field. Each zoneData emission triggers navigation to the zone
 * reader selection screen, with the received list passed as an argument.
 */
package com.ellavio.admission.ui.auth.enviso_login.view

import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ellavio.admission.R
import com.ellavio.admission.databinding.FragmentEnvisoLoginBinding
import com.ellavio.admission.ui.auth.enviso_login.enums.EnvisoLoginValidation
import com.ellavio.admission.ui.auth.enviso_login.viewmodel.EnvisoLoginViewModel
import com.ellavio.admission.utils.onAction
import com.ellavio.admission.utils.setPasswordVisibleListener
import com.ellavio.admission.utils.showError
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EnvisoLoginFragment : BaseFragment<FragmentEnvisoLoginBinding>(
    FragmentEnvisoLoginBinding::inflate
) {

    /**
     * Scoped to this fragment; the override below exposes the same instance to the base class
     * through viewModel.
     */
    private val _viewModel: EnvisoLoginViewModel by viewModels()
    override val viewModel: EnvisoLoginViewModel
        get() = _viewModel

    override fun initializeViews() {
        viewModel.updateEmail()
    }

    override fun setListeners() {
        mBinding.btnNext.setOnClickListener {
            with(mBinding) {
                // Clears any earlier message first, so it does not stay on screen once the input
                // passes.
                tvError.showError(show = false)
                // Only the user name is trimmed, so spaces around the password are kept.
                val userName = uNameEt.text.toString().trim()
                val password = llPassword.etPassword.text.toString()

                // Only VALID starts the login; any other result, including one not matched here,
                // just shows nothing.
                when (viewModel.isValid(userName, password)) {
                    EnvisoLoginValidation.VALID -> {
                        viewModel.callDoEnvisoLogin(userName, password)
                    }
                    EnvisoLoginValidation.EMAIL_EMPTY -> {
                        tvError.showError(getString(R.string.empty_email))
                        uNameEt.requestFocus()
                    }
                    EnvisoLoginValidation.EMAIL_INVALID -> {
                        tvError.showError(getString(R.string.invalid_email))
                        uNameEt.requestFocus()
                    }
                    EnvisoLoginValidation.PASSWORD_EMPTY -> {
                        tvError.showError(getString(R.string.empty_password))
                        llPassword.etPassword.requestFocus()
                    }
                    else -> {}
                }
            }
        }
        // The keyboard action reuses the button's click path, so the same validation runs.
        mBinding.llPassword.etPassword.onAction {
            mBinding.btnNext.callOnClick()
        }
        mBinding.llPassword.btnShowHidePassword.setPasswordVisibleListener(mBinding.llPassword.etPassword)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.zoneData.observe(viewLifecycleOwner) { zoneDataItems ->
            Log.e("TAG", "observeLiveData: ${zoneDataItems.size}")
            // launchWhenStarted holds the navigation until the fragment is at least STARTED.
            lifecycleScope.launchWhenStarted {
                navigateScreen(
                    R.id.action_envisoLoginFragment_to_envisoZoneReaderSelectionFragment,
                    bundleOf("ZONE_LIST" to zoneDataItems)
                )
            }
        }
        viewModel.envisoLoginData.observe(viewLifecycleOwner) {
            // Replaces whatever the user has already typed.
            mBinding.uNameEt.setText(it)
        }
    }
}
