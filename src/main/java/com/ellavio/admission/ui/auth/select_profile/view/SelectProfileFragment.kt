/*
 * Shows the stored profiles as a searchable list and lets the user open, edit, create or delete
 * one. Text typed in the search field goes to the view model through applyFilter, and the filtered
 * searchResults flow is collected back into the injected adapter. Item callbacks arrive through
 * OnProfileItemClickListener: they either navigate by the profile's _id or open a bottom-sheet
 * prompt before deleting. The most recent prompt is kept in a field so that onDestroyView can
 * close it along with the view.
 */
package com.ellavio.admission.ui.auth.select_profile.view

import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.navArgs
import com.ellavio.admission.R
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.databinding.FragmentSelectProfileBinding
import com.ellavio.admission.databinding.LayoutDeleteProfileDialogBinding
import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.ui.auth.select_profile.view.adapters.ProfileAdapter
import com.ellavio.admission.ui.auth.select_profile.view.listeners.OnProfileItemClickListener
import com.ellavio.admission.ui.auth.select_profile.viewmodel.SelectProfileViewModel
import javax.inject.Inject
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import unnamed.ScreenMenuProvider
import unnamed.SelectProfileClickAction

class SelectProfileFragment :
    Hilt_SelectProfileFragment(
        FragmentSelectProfileBinding::inflate
    ), OnProfileItemClickListener {

    private val viewModel by viewModels<SelectProfileViewModel>()
    private val args by navArgs<SelectProfileFragmentArgs>()
    /**
     * Holds the last delete sheet opened. Each new prompt overwrites it, and it stays set after
     * the sheet is dismissed.
     */
    private var dialog: BottomSheetDialog? = null

    @Inject
    lateinit var profileAdapter: ProfileAdapter

    override fun onDestroyView() {
        super.onDestroyView()
        // Closing the sheet here keeps its window from outliving the fragment's view. It is null
        // when no delete prompt was ever opened.
        dialog?.dismiss()
    }

    // Collects the view model flows on the view lifecycle while the fragment is started; the base
    // calls it once the view is set up.
    override fun collectFlow() {
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // whenStarted suspends the block while the view lifecycle is below STARTED, so results
            // are not pushed to the list in the background. The block is cancelled when the view
            // is destroyed.
            whenStarted {
                launch { viewModel.searchResults.collect { it?.let(::showProfiles) } }
            }
        }
    }

    // The list is null until the first load; an empty result shows the no-result view.
    private fun showProfiles(profiles: List<ProfileEntity>) {
        profileAdapter.submitList(profiles)
        binding.clNoResultFound.isVisible = profiles.isEmpty()
    }

    override fun createMenu() {
        super.createMenu()
        // Binding the provider to viewLifecycleOwner shows its items only while the view is
        // RESUMED and removes them with the view.
        menuHost.addMenuProvider(ScreenMenuProvider(5, this), viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun setupRecyclerView() {
        binding.rvProfiles.run {
            // This tells the RecyclerView that adapter changes never alter its own size.
            setHasFixedSize(true)
            adapter = profileAdapter
        }
    }

    override fun bindListeners() {
        profileAdapter.setOnProfileClickListener(this)
        // Each edit sends the whole current text, not only the changed characters.
        binding.etSearchProfile.addTextChangedListener { viewModel.applyFilter(it.toString()) }
        binding.btnCreateProfile.setOnClickListener(SelectProfileClickAction(this, 0)::invoke)
    }

    // A tap opens that profile's login screen.
    override fun onProfileItemClicked(profileEntity: ProfileEntity) {
        navigateScreen(SelectProfileFragmentDirections.actionSelectProfileFragmentToProfileLoginFragment(profileEntity._id))
    }

    override fun onProfileMenuEditClicked(profileEntity: ProfileEntity) {
        navigateScreen(SelectProfileFragmentDirections.actionSelectProfileFragmentToNavGraphProfile(profileEntity._id, true))
    }

    // Delete asks first; only "yes" removes the profile.
    override fun onProfileMenuDeleteClicked(profileEntity: ProfileEntity) {
        val builder = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogThemeScan)
        val dialogBinding = LayoutDeleteProfileDialogBinding.inflate(layoutInflater)
        dialogBinding.btnClose.setOnClickListener { builder.dismiss() }
        dialogBinding.btnNo.setOnClickListener { builder.dismiss() }
        dialogBinding.btnYes.setOnClickListener {
            // The list does not change here directly. The removed profile disappears only when
            // searchResults emits again.
            viewModel.deleteProfile(profileEntity)
            builder.dismiss()
        }
        builder.setContentView(dialogBinding.root)
        dialog = builder
        builder.show()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
