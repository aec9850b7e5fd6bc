package com.ellavio.admission.ui.scan.app_tracing.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.whenStarted
import com.ellavio.admission.databinding.FragmentAppTracingBinding
import com.ellavio.admission.ui.scan.app_tracing.viewmodel.AppTracingViewModel
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.BaseViewModel

class AppTracingFragment :
    BaseFragment<FragmentAppTracingBinding>(FragmentAppTracingBinding::inflate) {

    private val viewModel: AppTracingViewModel by viewModels()

    /**
     * Gives the base class the same fragment-scoped instance that the listeners and collector use.
     */
    override fun createViewModel(): BaseViewModel? {
        return viewModel
    }

    override fun setListeners() {
        binding.btnTracingAction.setOnClickListener {
            // With no current state the click does nothing; the state itself carries the primary
            // action.
            viewModel.getAppTracingState().value?.let { state ->
                state.onPrimaryAction()
            }
        }
        binding.btnRestart.setOnClickListener {
            // The reset state is handed to the view model rather than applied here.
            viewModel.getAppTracingState().value?.let { state ->
                viewModel.updateStateUi(state.resetTracing())
            }
        }
    }

    override fun onStart() {
        super.onStart()
        collectFlow()
    }

    // Renders every tracing state while the fragment is at least started.
    private fun collectFlow() {
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection is suspended while the lifecycle is below STARTED and resumes on return,
            // so views are only updated while started.
            whenStarted {
                viewModel.getAppTracingState().collect { state ->
                    with(state) {
                        showContent(
                            imageResource = imageResource,
                            message = message,
                            primaryActionButton = onHandlePrimaryButtonText(),
                            showRestartButton = showRestartButton
                        )
                    }
                }
            }
        }
    }

    /**
     * All three Int values are resource ids; getString throws if message or primaryActionButton is
     * not a string resource.
     */
    fun showContent(
        @DrawableRes
        imageResource: Int,
        @StringRes
        message: Int,
        @StringRes
        primaryActionButton: Int,
        showRestartButton: Boolean,
    ) = with(binding) {

        btnRestart.isVisible = showRestartButton

        ivAppTracing.apply {
            setImageResource(imageResource)
        }
        tvInfo.apply {
            text = getString(message)
        }

        btnTracingAction.apply {
            text = getString(primaryActionButton)
        }
    }
}
