/*
 * Drives a login screen with two modes picked by the stored "prefAuth" flag, which is read fresh
 * on each use and defaults to true. In one mode the user types an employee name and a password; in
 * the other the employee is chosen from a list and no password is asked. The Next button sends
 * input to ProfileViewModel for validation, then either to login or to an employee lookup. The
 * view model answers through LiveData that this fragment observes to fill fields and navigate,
 * while picker screens return choices as fragment results forwarded to the view model.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.view

import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.ellavio.admission.ui.auth.profile.ProfileViewModel
import com.ellavio.admission.R
import com.ellavio.admission.databinding.FragmentRcxLoginBinding
import com.ellavio.admission.di.firebase.enums.UserProperty
import com.ellavio.admission.di.firebase.manager.AnalyticsManager
import com.ellavio.admission.ui.auth.profile.rcx_login.enums.RcxLoginValidation
import com.ellavio.admission.utils.hideKeyboard
import com.ellavio.admission.utils.onAction
import com.ellavio.admission.utils.setPasswordVisibleListener
import com.ellavio.admission.utils.showError
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RcxLoginFragment :
    Hilt_RcxLoginFragment(FragmentRcxLoginBinding::inflate) {

    /** The program's graph injects no analytics into this screen; its view model has it. */
    private val analyticsManager: AnalyticsManager get() = rcxLoginViewModel.analyticsManager

    /**
     * The view model is scoped to the nav_graph_profile graph, so its state outlives this
     * fragment's view while that graph stays on the back stack, including trips to the picker and
     * 2FA screens.
     */
    private val rcxLoginViewModel: ProfileViewModel by hiltNavGraphViewModels(R.id.nav_graph_profile)

    override fun getViewModel(): ProfileViewModel {
        return rcxLoginViewModel
    }

    override fun initializeViews() {
        // Starts loading both pick lists and the prefilled name; the observers fill the fields
        // once the data arrives.
        rcxLoginViewModel.getEmployees()
        rcxLoginViewModel.getReaders()
        rcxLoginViewModel.prefillUserName()

        // With prefAuth on, or never stored, the employee field takes typed text and the password
        // row shows. Otherwise the field becomes a tap target with an arrow icon, and the password
        // row is removed from the layout.
        if (encryptedSharedPreferencesManager.readBooleanValue("prefAuth", true)) {
            mBinding.tvEmployee.isClickable = false
            // The click handler registered in setListeners also checks prefAuth and does nothing
            // in this mode.
            mBinding.tvEmployee.setOnClickListener(null)
            mBinding.tvEmployee.isFocusable = true
            mBinding.tvEmployee.isCursorVisible = true
            mBinding.llPassword.root.visibility = View.VISIBLE
        } else {
            mBinding.tvEmployee.isClickable = true
            mBinding.tvEmployee.isFocusable = false
            mBinding.tvEmployee.isCursorVisible = false
            mBinding.llPassword.root.visibility = View.GONE
            mBinding.tvEmployee.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_settings_arrow,
                0
            )
        }
    }

    override fun setListeners() {
        mBinding.btnNext.setOnClickListener {
            // Clears the previous error before validating, so only the message for this attempt is
            // shown.
            mBinding.tvError.showError(isErrorVisible = false)
            val name = mBinding.tvEmployee.text.toString()
            val password = mBinding.llPassword.etPassword.text.toString()
            val readerName = mBinding.tvReader.text.toString()
            val isPrefAuth =
                encryptedSharedPreferencesManager.readBooleanValue("prefAuth", true)
            when (rcxLoginViewModel.isValid(name, password, readerName, isPrefAuth)) {
                RcxLoginValidation.EMPLOYEE_NAME_NOT_SELECTED -> {
                    mBinding.tvError.showError(getString(R.string.select_employee))
                }

                RcxLoginValidation.READER_NOT_SELECTED -> {
                    mBinding.tvError.showError(getString(R.string.select_reader))
                }

                RcxLoginValidation.PASSWORD_EMPTY -> {
                    // An empty password gives PASSWORD_EMPTY. With prefAuth true, the error
                    // appears and the field takes focus; with prefAuth false, nothing is shown and
                    // the login does not proceed.
                    if (isPrefAuth) {
                        mBinding.tvError.showError(getString(R.string.empty_password))
                        mBinding.llPassword.etPassword.requestFocus()
                    }
                }

                RcxLoginValidation.VALID -> {
                    // Typed mode logs in with the name and password, and the screen moves on
                    // through loginData or twoFAConfigData. Picker mode sets isPrefAuthFalse
                    // before findEmployees, so the employeeList observer knows the next update
                    // came from this click.
                    if (encryptedSharedPreferencesManager.readBooleanValue("prefAuth", true)) {
                        rcxLoginViewModel.login(name, password)
                    } else {
                        isPrefAuthFalse = true
                        rcxLoginViewModel.findEmployees()
                    }
                }

                else -> {}
            }
        }

        mBinding.tvEmployee.setOnClickListener {
            // Opens the employee picker only in picker mode, and only when a loaded, non-empty
            // list exists; otherwise the tap does nothing.
            if (!encryptedSharedPreferencesManager.readBooleanValue("prefAuth", true)) {
                rcxLoginViewModel.employeeList.value?.let {
                    if (it.isNotEmpty()) {
                        hideKeyboard()
                        navigateScreen(
                            RcxLoginFragmentDirections.actionRcxLoginFragmentToRcxSelectEmployee(
                                it.toTypedArray()
                            )
                        )
                    }
                }
            }
        }

        mBinding.tvReader.setOnClickListener {
            // The reader picker works in both modes, with the same null and empty-list guard.
            rcxLoginViewModel.readerList.value?.let {
                if (it.isNotEmpty()) {
                    hideKeyboard()
                    navigateScreen(
                        RcxLoginFragmentDirections.actionRcxLoginFragmentToRcxSelectReader(
                            it.toTypedArray()
                        )
                    )
                }
            }
        }

        // The result's bundle is empty: the view model holds the device's unique key.
        setFragmentResultListener("2fa_success") { _, _ ->
            rcxLoginViewModel.onTwoFAValidated()
        }

        // A missing "selected_employee" entry yields an empty string, which is still passed to the
        // view model; the reader result below behaves the same way.
        setFragmentResultListener("rcx_employee") { _, bundle ->
            val employee = (bundle.getString("selected_employee", ""))
            rcxLoginViewModel.setSelectedEmployee(employee)
        }

        setFragmentResultListener("rcx_reader") { _, bundle ->
            val reader = (bundle.getString("selected_reader", ""))
            rcxLoginViewModel.setSelectedReader(reader)
        }

        // The keyboard action on the password field runs the same path as tapping Next.
        mBinding.llPassword.etPassword.onAction {
            mBinding.btnNext.callOnClick()
        }

        mBinding.llPassword.btnShowHidePassword.setPasswordVisibleListener(mBinding.llPassword.etPassword)
    }

    private var isPrefAuthFalse = false

    override fun observeLiveData() {
        super.observeLiveData()
        rcxLoginViewModel.employeeList.observe(viewLifecycleOwner) {
            // This list also updates after getEmployees at start. The flag keeps those loads from
            // navigating, so only a lookup started by Next in picker mode reaches the success
            // screen.
            if (!encryptedSharedPreferencesManager.readBooleanValue("prefAuth", true) && isPrefAuthFalse) {
                navigateScreen(
                    RcxLoginFragmentDirections.actionRcxLoginFragmentToLoginSuccessFragment()
                )
            }
        }

        rcxLoginViewModel.userName.observe(viewLifecycleOwner) {
            // In typed mode, the prefilled name goes into the field and into the analytics user
            // property, with null becoming an empty string.
            if (encryptedSharedPreferencesManager.readBooleanValue(
                    "prefAuth",
                    true
                )
            ) {
                mBinding.tvEmployee.setText(it ?: "")
                analyticsManager.setUserProperty(UserProperty.RCX_EMPLOYEE_NAME, it ?: "")
            }
        }

        rcxLoginViewModel.selectedEmployee.observe(viewLifecycleOwner) { employee ->
            if (encryptedSharedPreferencesManager.readBooleanValue("prefAuth", true)
                .not()
            ) {
                // In picker mode, the chosen employee's displayName is shown; a null employee
                // clears the field and records an empty analytics property.
                mBinding.tvEmployee.setText(employee?.displayName)
                analyticsManager.setUserProperty(UserProperty.RCX_EMPLOYEE_NAME, employee?.displayName ?: "")
            }
        }

        rcxLoginViewModel.readerList.observe(viewLifecycleOwner) {

        }

        rcxLoginViewModel.selectedReader.observe(viewLifecycleOwner) {
            mBinding.tvReader.setText(it?.shortName ?: "")
        }

        // The pair's first value picks the screen: true leads to code validation and false to 2FA
        // setup, and both receive the model.
        rcxLoginViewModel.twoFAConfigData.observe(viewLifecycleOwner) { (isCodeEntry, model) ->
            navigateScreen(
                if (isCodeEntry) RcxLoginFragmentDirections.actionRcxLoginFragmentToValidate2FAFragment(model)
                else RcxLoginFragmentDirections.actionRcxLoginFragmentToConfigure2FAFragment(model)
            )
        }

        // Each value emitted on loginData moves straight to the success screen.
        rcxLoginViewModel.loginData.observe(viewLifecycleOwner) {
            navigateScreen(
                RcxLoginFragmentDirections.actionRcxLoginFragmentToLoginSuccessFragment()
            )
        }
    }
}
