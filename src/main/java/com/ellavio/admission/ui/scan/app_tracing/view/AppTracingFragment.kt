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
import com.ellavio.admission.R
import com.ellavio.admission.base.viewmodel.BaseViewModel

class AppTracingFragment :
    Hilt_AppTracingFragment(FragmentAppTracingBinding::inflate) {

    private val viewModel: AppTracingViewModel by viewModels()

    /**
     * Gives the base class the same fragment-scoped instance that the listeners and collector use.
     */
    override fun getViewModel(): BaseViewModel? {
        return viewModel
    }

    override fun setListeners() {
        binding.btnTracingAction.setOnClickListener {
            // With no current state the click does nothing; the state itself carries the primary
            // action.
            // Off: start collecting logs. On: upload them (tracing stops, the uploaded logs are cleared).
            if (viewModel.appTracingState.value) {
                viewLifecycleOwner.lifecycle.coroutineScope.launch { viewModel.uploadLogs() }
            } else {
                viewModel.appTracingState.value = true
                viewModel.updateAppTracing()
            }
        }
        binding.btnRestart.setOnClickListener {
            // The reset state is handed to the view model rather than applied here.
            // Clears the collected logs and starts collecting again.
            viewModel.clearLogs()
            viewModel.updateAppTracing()
        }
    }

    // Renders every tracing state while the fragment is at least started.
    override fun collectFlow() {
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection is suspended while the lifecycle is below STARTED and resumes on return,
            // so views are only updated while started.
            whenStarted {
                viewModel.appTracingState.collect { isStarted ->
                    if (isStarted) {
                        showContent(R.drawable.ic_app_tracing_upload, R.string.we_will_begin_to_collect_logs, R.string.update_logs, true)
                    } else {
                        showContent(R.drawable.ic_app_tracing_start, R.string.please_run_this_only_if_your_support_representative, R.string.get_started, false)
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
