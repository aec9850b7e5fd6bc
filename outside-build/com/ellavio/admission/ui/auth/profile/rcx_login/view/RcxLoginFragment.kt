/*
 * Drives a sign-in screen where an employee and a reader are chosen, with its state held in a
 * ProfileViewModel shared across the profile navigation graph. initializeViews uses prefAuth to
 * pick one of two input modes: a typed name with a password, or an employee picked from a list
 * with no password. It then starts the employee and reader loads. collectFlow watches the view
 * model's flows while the view is started, fills the fields from selections and wires the
 * listeners once zones arrive. Selections come back as SelectItemModel parcels, through
 * findEmployees/getReaders callbacks or fragment results, and are passed on by id.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.view

import android.os.Build
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ellavio.admission.R
import com.ellavio.admission.databinding.FragmentRcxLoginBinding
import com.ellavio.admission.ui.auth.activity.viewmodel.AuthViewModel
import com.ellavio.admission.ui.auth.profile.ProfileViewModel
import com.ellavio.admission.ui.auth.select_item.model.SelectItemModel
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.Default
import unnamed.EditorActionListener
import unnamed.Error
import unnamed.ItemsViewModel
import unnamed.Loading
import unnamed.Success
import unnamed.bindPasswordToggle
import unnamed.setOnSingleClickListener
import unnamed.toast

class RcxLoginFragment : BaseFragment<FragmentRcxLoginBinding, ProfileViewModel>(
    FragmentRcxLoginBinding::inflate
) {

    /**
     * Scoped to nav_graph_profile, so every fragment in that graph gets this same instance, and
     * its selections outlive this fragment while the graph stays on the back stack.
     */
    override val viewModel: ProfileViewModel by hiltNavGraphViewModels(R.id.nav_graph_profile)
    private val sharedViewModel: ItemsViewModel by activityViewModels()
    /**
     * Activity-scoped, and used here only to log out when the reader request fails with 401.
     */
    private val activityViewModel: AuthViewModel by activityViewModels()

    override fun collectFlow() {
        super.collectFlow()
        // The collectors are tied to the view lifecycle: they stop while the view is stopped and
        // subscribe again each time it returns to STARTED, and the prefAuth check below is read
        // again on each restart.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.zoneState.collect { state ->
                        when (state) {
                            is Default -> {}
                            is Loading -> {
                            }

                            is Error -> {
                            }

                            is Success -> {
                                // Listeners are attached only once a non-empty zone list arrives.
                                // An empty success asks the view model for zones again, so a later
                                // emission can wire them.
                                if (state.value.isEmpty().not()) {
                                    setListeners()
                                } else {
                                    viewModel.getZones()
                                }
                            }
                        }
                    }
                }
                // Employee selection is only observed when the employee is picked from a list
                if (viewModel.prefAuth.not()) {
                    launch {
                        viewModel.selectedEmployeeState.collect { state ->
                            when (state) {
                                is Default -> {}
                                is Error -> {
                                    activity?.toast(state.error.message)
                                }

                                is Loading -> {}
                                is Success -> {
                                    if (state.value.isNotEmpty()) {
                                        // An empty selection leaves the field's current text
                                        // alone, such as a name typed or prefilled earlier.
                                        binding.tvEmployee.setText(state.value.userName)
                                    }
                                }
                            }
                        }
                    }
                }
                launch {
                    viewModel.selectedReaderState.collect { state ->
                        when (state) {
                            is Default -> {}
                            is Loading -> {
                            }

                            is Error -> {
                            }

                            is Success -> {
                                if (state.value.isNotEmpty()) {
                                    binding.tvReader.setText(state.value.name)
                                }
                            }
                        }
                    }
                }
                launch {
                    viewModel.readerState.collect { state ->
                        when (state) {
                            is Default -> {}
                            is Loading -> {}
                            is Error -> {
                                state.apiError?.let {
                                    // Only an HTTP 401 on the reader request ends the session.
                                    // Other codes, or an Error without an apiError, are ignored
                                    // here.
                                    if (it.code == 401) {
                                        activityViewModel.logout()
                                    }
                                }
                            }

                            is Success -> {
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initializeViews() {
        // When prefAuth is true, the employee name is typed and a password is required. When it is
        // false, the field becomes a non-editable picker with an arrow, and the password row is
        // hidden.
        if (viewModel.prefAuth) {
            binding.apply {
                tvEmployee.setHint(R.string.emp_name)
                tvEmployee.apply {
                    isClickable = false
                    isFocusable = true
                    isCursorVisible = true
                }
                llPassword.rlPassword.visibility = View.VISIBLE
            }
        } else {
            binding.apply {
                tvEmployee.setHint(R.string.hint_select_employee)
                tvEmployee.apply {
                    isClickable = true
                    isFocusable = false
                    isCursorVisible = false
                    setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_settings_arrow,
                        0
                    )
                }
                llPassword.rlPassword.visibility = View.GONE
            }
        }
        // The prefill runs only after findEmployees and getReaders(null) have returned inside this
        // coroutine, and only while the field is still empty, so text already in it is not
        // replaced by the profile's rcxUserName.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.findEmployees()
            viewModel.getReaders(null)
            if (viewModel.prefAuth && binding.tvEmployee.text.isNullOrEmpty()) {
                binding.tvEmployee.setText(viewModel.profileState.value?.rcxUserName)
            }
        }
    }

    override fun setListeners() {
        binding.btnNext.setOnSingleClickListener {
            viewModel.performRCXLogin2(binding.btnNext)
        }
        binding.apply {
            if (!viewModel.prefAuth) {
                // The picker is wired only in list mode. In prefAuth mode the field stays a plain
                // text input.
                tvEmployee.setOnSingleClickListener {
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.findEmployees {
                            // API 33 and later use the typed getParcelable, and older versions use
                            // the deprecated untyped call plus a cast. In both branches the !!
                            // makes a bundle without extra_select_item throw instead of being
                            // skipped.
                            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                it.getParcelable("extra_select_item", SelectItemModel::class.java)!!
                            } else {
                                @Suppress("deprecation")
                                it.getParcelable<Parcelable>("extra_select_item")!! as SelectItemModel
                            }
                            viewModel.apply {
                                // Only the id is handed on; the shown name returns later through
                                // selectedEmployeeState.
                                setSelectedEmployee(result.id)
                            }
                        }
                    }
                }
            }
            tvReader.setOnSingleClickListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.getReaders {
                        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getParcelable("extra_select_item", SelectItemModel::class.java)!!
                        } else {
                            @Suppress("deprecation")
                            it.getParcelable<Parcelable>("extra_select_item")!! as SelectItemModel
                        }
                        viewModel.apply {
                            // As with employees, only the id is passed, and the reader's name
                            // reaches tvReader through selectedReaderState.
                            setSelectedReader(result.id)
                        }
                    }
                }
            }
            llPassword.apply {
                // The keyboard action on the password field runs the same path as tapping Next,
                // via performClick.
                etPassword.setOnEditorActionListener(
                    EditorActionListener(
                        etPassword
                    ) { _ ->
                        binding.btnNext.performClick()
                    })
                ivEye.bindPasswordToggle(etPassword)
            }
        }

        // Handles the result of the two-factor step: the login is called again with the returned
        // device_id and true as its second argument.
        setFragmentResultListener("2fa_success") { _, bundle ->
            viewModel.performRCXLogin2(bundle.getString("device_id"), true)
        }

        // Uses the same SelectItemModel extraction as the picker callbacks, for selections that
        // arrive as fragment results rather than through findEmployees or getReaders.
        setFragmentResultListener("rcx_employee") { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("extra_select_item", SelectItemModel::class.java)!!
            } else {
                @Suppress("deprecation")
                bundle.getParcelable<Parcelable>("extra_select_item")!! as SelectItemModel
            }
            viewModel.apply {
                setSelectedEmployee(result.id)
            }
        }

        setFragmentResultListener("rcx_reader") { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("extra_select_item", SelectItemModel::class.java)!!
            } else {
                @Suppress("deprecation")
                bundle.getParcelable<Parcelable>("extra_select_item")!! as SelectItemModel
            }
            viewModel.apply {
                setSelectedReader(result.id)
            }
        }
    }
}
