/*
 * Lets the user scan a code with the camera or a hardware scanner and returns it to the calling
 * screen as a fragment result. initializeViews reads the selected scan modes, starts scanManager
 * with the camera preferred, and shows either the preview or the scanner hint. Scans arrive in
 * onScanned and go to barcodeProcessor, which answers through onBarcodeSupported or
 * onBarcodeNotSupported. The processor only reports back to this fragment between onResume and
 * onPause. The window focus listener added in initializeListeners is removed again in
 * onDestroyView.
 */
package com.ellavio.admission.ui.auth.profile.rcx_scan.view

import android.view.View
import android.view.ViewTreeObserver

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted

import com.ellavio.admission.R
import com.ellavio.admission.barcode.ScannerType
import com.ellavio.admission.databinding.FragmentRcxConfigScanBinding
import com.ellavio.admission.googlevision.ScanManager
import com.ellavio.admission.googlevision.ScanMode
import com.ellavio.admission.googlevision.ScanModeManager
import com.ellavio.admission.barcode.BarcodeModel
import com.ellavio.admission.barcode.BarcodeProcessor
import com.ellavio.admission.barcode.BarcodeValidationListener
import com.ellavio.admission.ui.dialogs.AppDialogManager
import com.ellavio.admission.utils.BatterSaverManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import unnamed.ScreenMenuProvider


@AndroidEntryPoint
class RcxConfigScanFragment: Hilt_RcxConfigScanFragment(FragmentRcxConfigScanBinding::inflate), ScanManager.OnScanListener,
    BarcodeValidationListener {
    @Inject
    lateinit var scanManager: ScanManager
    @Inject
    lateinit var scanModeManager:ScanModeManager
    @Inject
    lateinit var barcodeProcessor: BarcodeProcessor
    @Inject
    lateinit var appDialogManager: AppDialogManager
    @Inject
    lateinit var batterSaverManager: BatterSaverManager
    /**
     * Kept as a field so onDestroyView can remove the same instance that initializeListeners
     * registered.
     */
    var windowFocusListener: ViewTreeObserver.OnWindowFocusChangeListener? = null
    override fun onDestroyView() {
        // The view can already be null here, and then there is no observer to remove the listener
        // from.
        val viewTreeObserver = view?.viewTreeObserver
        if (viewTreeObserver != null) {
            windowFocusListener?.let {  viewTreeObserver.removeOnWindowFocusChangeListener(it) }
        }
        windowFocusListener = null

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Detaching here stops scans that arrive while the fragment is paused from reaching this
        // fragment's callbacks.
        barcodeProcessor.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        // Set barcode processor listener
        barcodeProcessor.setListener(this)
    }

    override fun onScanned(type: ScannerType, value: Any?) {
        // Null scan values are dropped and never reach the processor.
        value?.let { barcodeProcessor.handleScan(type, it) }
    }

    override fun onBarcodeNotSupported() {
      appDialogManager.showCommonDialog(requireContext(),getString(R.string.invalid_qr_code),getString(R.string.invalid_qr_code_info),R.drawable.ic_warning_1,viewLifecycleOwner)
    }

    override fun onBarcodeSupported(barcode: BarcodeModel) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Deliver the scanned code once the view is at least STARTED
            viewLifecycleOwner.withStarted {
                // The receiving screen must listen on the same request key and read the same
                // bundle key; goBack is called only after the result is set.
                setFragmentResult("rcx_configure_scan_key", bundleOf("rcx_configure_code" to barcode.code))
                goBack()
            }
        }
    }

    override fun initializeViews() {
        viewLifecycleOwner.lifecycleScope.launch {
            val selectedModes = scanModeManager.repository.getSelectedModes()  // Selected modes (CAMERA / SCANNER)
            val isCamera = selectedModes.contains(ScanMode.CAMERA)
            val isScanner = selectedModes.contains(ScanMode.SCANNER)
            // For example, modes {CAMERA, SCANNER} give CAMERA, and {SCANNER} gives SCANNER; an
            // empty set also gives SCANNER.
            val defaultMode = if (isCamera) ScanMode.CAMERA else ScanMode.SCANNER  // Default always CAMERA if selected, else SCANNER
            // UI & logic init
            scanManager.initialize(viewLifecycleOwner, binding.previewView,requireContext(),this@RcxConfigScanFragment,defaultMode)
            // Toggle visibility based on scan modes
            when {
                // This branch must stay first, because the isCamera branch would otherwise match
                // both modes and the menu provider would never be added. If neither mode is
                // selected, no branch runs and nothing is made visible.
                isCamera && isScanner -> {  // Case 1: CAMERA + SCANNER both enabled
                    binding.previewGroup.visibility = View.VISIBLE
                    // The provider is bound to viewLifecycleOwner, so it goes away together with
                    // the view.
                    requireActivity().addMenuProvider(
                        ScreenMenuProvider(3,this@RcxConfigScanFragment),
                        viewLifecycleOwner
                    )
                }
                isCamera -> {  // Case 2: Only CAMERA
                    binding.previewGroup.visibility = View.VISIBLE
                }
                isScanner -> {
                    binding.tvScanInfo.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun initializeListeners() {
        // The handler returns true, so it consumes every touch on the battery saver overlay.
        binding.llBatterySaver.root.setOnTouchListener { _, _ -> batterSaverManager.stopBatterySaver(); true }
        // Initialize BatterySaverManager
        val isBatterySaverEnabled = encryptedSharedPreferencesManager.readBooleanValue("setting_battery_saver_mode", true)
        if (isBatterySaverEnabled) {
            // The callback receives a boolean that decides whether the overlay is shown.
            batterSaverManager.init(viewLifecycleOwner.lifecycle) { binding.llBatterySaver.root.isVisible = it }
        }
         // Each time the window gains focus, both the camera and the scanner are stopped.
         windowFocusListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
            if (hasFocus) {
                scanManager.stopCamera()
                scanManager.stopScanner()
            }
        }
        // The listener was assigned just above, so it is non-null; if the view is null, nothing is
        // registered.
        view?.viewTreeObserver?.addOnWindowFocusChangeListener(windowFocusListener!!)
    }
    companion object {
        const val DEFAULT_MODE=0
    }
}
