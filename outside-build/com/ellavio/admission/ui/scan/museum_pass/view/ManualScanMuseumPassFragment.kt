package com.ellavio.admission.ui.scan.museum_pass.view

import androidx.lifecycle.lifecycleScope
import com.ellavio.admission.databinding.FragmentMuseumPassBinding
import com.ellavio.admission.ui.scan.activity.view.ScanActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ManualScanMuseumPassFragment :
    BaseFragment<FragmentMuseumPassBinding>(FragmentMuseumPassBinding::inflate) {

    override fun T() {
        super.T()
        hideKeyboard()
    }

    /**
     * The host must be ScanActivity or the cast throws. The focus call is dispatched to Main, so
     * it runs after this method returns.
     */
    override fun initializeViews() {
        (requireActivity() as ScanActivity).viewModel.activated = true

        // Focus card edit text
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { binding.etMuseumPassCard.focus() }
    }

    override fun setupKeyListener() {
        binding.etMuseumPassCard.setOnKeyListener(MuseumPassKeyListener(this, 2))
    }
}
