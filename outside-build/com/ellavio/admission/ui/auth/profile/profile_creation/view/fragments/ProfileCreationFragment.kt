/*
 * Screen where the user enters a profile name. The Next button and the field's keyboard action
 * both send the typed text to submit. submit asks the shared ProfileViewModel to validate it, then
 * either shows the matching error or moves on to platform selection. While the view is started,
 * profile state from the view model is streamed into handleProfileState.
 */
package com.ellavio.admission.ui.auth.profile.profile_creation.view.fragments

import android.text.InputFilter
import androidx.core.view.isVisible
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.navigation.ActionOnlyNavDirections
import com.ellavio.admission.R
import com.ellavio.admission.databinding.FragmentProfileCreationBinding
import com.ellavio.admission.ui.auth.profile.ProfileViewModel
import com.ellavio.admission.ui.auth.profile.profile_creation.enums.ProfileCreationValidation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.NameInputFilter
import unnamed.addActions
import unnamed.click
import unnamed.enable
import unnamed.show

class ProfileCreationFragment :
    BaseFragment<FragmentProfileCreationBinding, ProfileViewModel>(FragmentProfileCreationBinding::inflate) {

    // Shared with the other screens of the profile navigation graph
    override val viewModel: ProfileViewModel by hiltNavGraphViewModels(R.id.nav_graph_profile)

    /**
     * Held so that onStart can cancel the previous collector; without it, each return to the
     * started state would add another collector of profileState.
     */
    private var profileStateJob: Job? = null

    override fun onStart() {
        super.onStart()
        profileStateJob?.cancel()
        // Scoped to the view lifecycle, so collection stops when the view is destroyed even if the
        // fragment instance lives on.
        profileStateJob = viewLifecycleOwner.lifecycleScope.launch {
            whenStarted {
                viewModel.profileState.collect { state ->
                    handleProfileState(state)
                }
            }
        }
    }

    override fun initViews() {
        binding.tvVersionName.text = getVersionName()

        // Replaces any filters already on the field; the callback hides the error label whenever
        // NameInputFilter invokes it.
        binding.etProfileName.filters = arrayOf<InputFilter>(
            NameInputFilter {
                binding.tvError.isVisible = false
            }
        )
    }

    override fun setListeners() {

        binding.btnNext.click {
            // Read at tap time, before the coroutine starts, so the value submitted is what the
            // field held when tapped; it is passed without trimming.
            val name = binding.etProfileName.text.toString()
            viewLifecycleOwner.lifecycleScope.launch {
                submit(name)
            }
        }

        // The keyboard action takes the same submit path as the button, using the text that
        // addActions hands over.
        binding.etProfileName.addActions { text ->
            viewLifecycleOwner.lifecycleScope.launch {
                submit(text)
            }
        }
    }

    /**
     * Suspends until validateName returns; it runs in a view-lifecycle coroutine, so destroying
     * the view cancels it before the binding is touched again.
     */
    private suspend fun submit(name: String) {
        // Each rejected case shows its own message, puts focus back in the field and re-enables
        // Next so the user can try again; only VALID leaves the screen.
        when (viewModel.validateName(name)) {
            ProfileCreationValidation.NAME_EMPTY -> {
                binding.tvError.show(getString(R.string.enter_username))
                binding.etProfileName.requestFocus()
                binding.btnNext.enable(true)
            }
            ProfileCreationValidation.NAME_LENGTH -> {
                binding.tvError.show(getString(R.string.min_name_length))
                binding.etProfileName.requestFocus()
                binding.btnNext.enable(true)
            }
            ProfileCreationValidation.UNIQUE_NAME -> {
                binding.tvError.show(getString(R.string.username_already_exists))
                binding.etProfileName.requestFocus()
                binding.btnNext.enable(true)
            }
            ProfileCreationValidation.VALID -> {
                navigate(ActionOnlyNavDirections(R.id.action_profileCreationFragment_to_selectPlatformFragment))
            }
        }
    }
}
