/*
 * Manual entry screen for a museum pass card. During setup it sets activated on the hosting
 * ScanActivity's view model and focuses the card field. Key presses on that field go to a
 * ManualScanKeyListener built with this fragment and 2. The keyboard is hidden on pause.
 */
package com.ellavio.admission.ui.scan.museum_pass.view

import androidx.lifecycle.lifecycleScope
import com.ellavio.admission.databinding.FragmentMuseumPassBinding
import com.ellavio.admission.ui.scan.activity.view.ScanActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.ellavio.admission.ui.dialogs.AppDialogManager
import com.ellavio.admission.utils.hideKeyboard
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.focus
import unnamed.ManualScanKeyListener as MuseumPassKeyListener

@AndroidEntryPoint
class ManualScanMuseumPassFragment :
    Hilt_ManualScanMuseumPassFragment(FragmentMuseumPassBinding::inflate) {

    @Inject
    lateinit var appDialogManager: AppDialogManager

    override fun onPause() {
        super.onPause()
        // Closes the soft keyboard so it does not stay open over the next screen.
        hideKeyboard()
    }

    /**
     * The cast requires the host to be a ScanActivity. The focus call is dispatched to Main in the
     * view's lifecycle scope, so it runs after this method returns and is cancelled if the view is
     * destroyed.
     */
    override fun initializeViews() {
        (requireActivity() as ScanActivity).viewModel.activated = true

        // Focus card edit text
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { binding.etMuseumPassCard.focus() }
    }

    override fun setListeners() {
        binding.etMuseumPassCard.setOnKeyListener(MuseumPassKeyListener(this, 2))
    }
}
