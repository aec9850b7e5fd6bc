package com.ellavio.admission.ui.auth.select_profile.view

import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.navArgs
import com.ellavio.admission.databinding.FragmentSelectProfileBinding
import com.ellavio.admission.ui.auth.select_profile.viewmodel.SelectProfileViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.BaseBindingFragment
import unnamed.BaseViewModel
import unnamed.EditorActionHandler
import unnamed.EditorActionListenerWrapper
import unnamed.MembershipAdapter
import unnamed.ResultBottomSheetDialog
import unnamed.ScreenMenuProvider
import unnamed.SelectProfileFragmentArgs
import unnamed.setOnClick

class SelectProfileFragment :
    BaseBindingFragment<FragmentSelectProfileBinding>(
        FragmentSelectProfileBinding::inflate
    ) {

    private val viewModel by viewModels<SelectProfileViewModel>()
    private val args by navArgs<SelectProfileFragmentArgs>()
    private var dialog: ResultBottomSheetDialog? = null

    @Inject
    lateinit var profileAdapter: MembershipAdapter

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog belongs to this view, so it is dismissed when the view is destroyed.
        dialog?.dismiss()
    }

    override fun onViewCreated() {
        super.onViewCreated()
        collectFlow()
    }

    // Collects the view model flows on the view lifecycle while the fragment is started.
    private fun collectFlow() {
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            whenStarted {
                // Each collect suspends until its flow ends, so the two flows run in separate
                // child coroutines; one launch holding both would never reach the second.
                launch { viewModel.searchResults.collect(profileAdapter::submitList) }
                launch { viewModel.membershipChannel.collect(::collectEvent) }
            }
        }
    }

    private fun collectEvent(event: Event) = event.run {
        when (this) {
            is Event.Delete -> {
                val items = profileAdapter.snapshot()
                // When only one profile is left, it is not passed to onMembershipDeleted; the
                // adapter is made unchangeable and a result is shown instead, so the list never
                // goes empty through deletion.
                if (items.size == 1) {
                    profileAdapter.isChangeable = false
                    showResult()
                } else {
                    onMembershipDeleted(selected.secretKey, items)
                }
            }

            is Event.Select -> onMembershipSelected(selected)
            else -> Unit
        }
    }

    override fun onStart() {
        super.onStart()
        // Tying the provider to viewLifecycleOwner removes the menu once the view is destroyed.
        requireActivity().addMenuProvider(ScreenMenuProvider(5, this), viewLifecycleOwner)
    }

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun setupRecyclerView() {
        binding.rvProfiles.run {
            setHasFixedSize(true)
            adapter = profileAdapter
        }
    }

    override fun bindListeners() {
        profileAdapter.fragment = this
        // Every edit re-filters the list, including clearing the text to empty.
        binding.etSearchProfile.addTextChangedListener { viewModel.applyFilter(it.toString()) }
        binding.etSearchProfile.setOnEditorActionListener(EditorActionListenerWrapper(
            binding.etSearchProfile,
            EditorActionHandler(10)
        ))
        binding.btnCreateProfile.setOnClick {
            getDrawer().openCreateProfile()
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
