/*
 * Profile-name screen built on a Hilt-generated base class. Next clears the old error, trims the
 * typed name and asks the shared ProfileViewModel to validate it through a callback, showing a
 * message for each rejected case. Leaving the screen is driven by LiveData instead: the fragment
 * navigates to platform selection when isProfileCreated emits. A profileName value from the view
 * model is also written back into the field.
 */
package com.ellavio.admission.ui.auth.profile.profile_creation.view.fragments

import android.text.Editable
import android.text.TextWatcher
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.ellavio.admission.ui.auth.profile.ProfileViewModel
import com.ellavio.admission.R
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.databinding.FragmentProfileCreationBinding
import com.ellavio.admission.ui.auth.profile.profile_creation.enums.ProfileCreationValidation
import com.ellavio.admission.utils.changeToolbarBackground
import com.ellavio.admission.utils.NameInputFilter
import com.ellavio.admission.utils.onAction
import com.ellavio.admission.utils.showError
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileCreationFragment :
    Hilt_ProfileCreationFragment(FragmentProfileCreationBinding::inflate) {
    /**
     * Scoped to nav_graph_profile, so this instance is shared with the graph's other screens and
     * survives moving between them.
     */
    private val profileCreationViewModel: ProfileViewModel by hiltNavGraphViewModels(R.id.nav_graph_profile)

    override fun setToolbar() {
        super.setToolbar()
        changeToolbarBackground()
    }

    override fun initializeViews() {
        mBinding.tvVersionName.text = getAppVersionInfo()
        // The callback is empty, so nothing here reacts when the filter invokes it.
        mBinding.etProfileName.filters = arrayOf(NameInputFilter { })
        mBinding.etProfileName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Length counts untrimmed characters, with null counted as 0; a 26-character entry
                // shows the toast again on every further edit while it stays above 25, and the
                // text itself is kept.
                if (s?.length ?: 0 > 25) showToastMessage(requireActivity().getString(R.string.profile_name_validation))
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    override fun setListeners() {
        mBinding.btnNext.setOnClickListener {
            with(mBinding.tvError) {
                // Clears the message from the previous attempt before validating, so a stale error
                // does not stay visible.
                this.showError("", false)
            }
            // Trimmed, so a name made only of spaces reaches the validator as an empty string.
            val profileName = mBinding.etProfileName.text.toString().trim()
            profileCreationViewModel.isValidName(profileName) { when (it) {
                // No action here: this fragment navigates only when isProfileCreated emits.
                ProfileCreationValidation.VALID -> {
                }

                ProfileCreationValidation.NAME_EMPTY -> {
                    with(mBinding.tvError) {
                        this.showError(getString(R.string.enter_username))
                    }
                    mBinding.etProfileName.requestFocus()
                }

                ProfileCreationValidation.NAME_LENGTH -> {
                    with(mBinding.tvError) {
                        this.showError(getString(R.string.min_name_length))
                    }
                    mBinding.etProfileName.requestFocus()
                }

                ProfileCreationValidation.UNIQUE_NAME -> {
                    with(mBinding.tvError) {
                        this.showError(getString(R.string.username_already_exists))
                    }

                    mBinding.etProfileName.requestFocus()
                }
            } }
        }

        mBinding.etProfileName.onAction {
            // Routes the keyboard action through the button's click listener, so both share one
            // validation path.
            mBinding.btnNext.callOnClick()
        }
    }

    /**
     * Hands the base class the same shared view model used throughout this fragment.
     */
    override fun getViewModel(): BaseViewModel {
        return profileCreationViewModel
    }

    override fun observeLiveData() {
        super.observeLiveData()
        with(profileCreationViewModel) {
            // Any emitted value triggers navigation; the value itself is not checked.
            isProfileCreated.observe(viewLifecycleOwner) {
                navigateScreen(ProfileCreationFragmentDirections.actionProfileCreationFragmentToSelectPlatformFragment())
            }

            profileName.observe(viewLifecycleOwner) {
                // setText fires the TextWatcher above, so a restored name longer than 25
                // characters also shows the toast.
                mBinding.etProfileName.setText(it)
            }
        }
    }
}
