/*
 * Scans a configuration barcode and hands its code, together with the environment picked in the
 * spinner, back to the previous screen as a fragment result. The modes chosen in ScanModeManager
 * decide whether the camera preview, a hardware-scanner hint, or a toolbar menu for switching
 * between the two is shown. ScanManager passes raw scans to onScanned, which forwards them to
 * BarcodeProcessor; the processor then calls back onBarcodeSupported or onBarcodeNotSupported.
 * Those callbacks only reach this fragment between onResume and onPause, because that is when it
 * is registered as the processor's listener.
 */
package com.ellavio.admission.ui.auth.profile.enviso_scan.view

import android.annotation.SuppressLint
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope

import com.ellavio.admission.barcode.BarcodeValidationListener as BarcodeListener
import com.ellavio.admission.barcode.BarcodeProcessor
import com.ellavio.admission.barcode.BarcodeModel as BarcodeResult

import com.ellavio.admission.R
import com.ellavio.admission.barcode.ScannerType
import com.ellavio.admission.base.fragment.BaseFragment
import com.ellavio.admission.common.enums.EnvisoEnvironmentValues
import com.ellavio.admission.databinding.FragmentEnvisoConfigScanBinding
import com.ellavio.admission.googlevision.ScanManager
import com.ellavio.admission.googlevision.ScanMode
import com.ellavio.admission.ui.auth.profile.ProfileViewModel as EnvisoConfigViewModel
import com.ellavio.admission.utils.BatterSaverManager as BatterySaverManager

import dagger.hilt.android.AndroidEntryPoint

import com.ellavio.admission.ui.dialogs.AppDialogManager

import javax.inject.Inject

import com.ellavio.admission.googlevision.ScanModeManager
import com.ellavio.admission.googlevision.ScanManager.OnScanListener as ScanResultListener

import com.ellavio.admission.base.viewmodel.BaseViewModel

@AndroidEntryPoint
class EnvisoConfigScanFragment :
    Hilt_EnvisoConfigScanFragment(FragmentEnvisoConfigScanBinding::inflate),
    ScanResultListener, BarcodeListener {

    /**
     * Scoped to the nav_graph_profile graph, so every destination in that graph shares this
     * instance; getViewModel returns it to the base class.
     */
    private val profileViewModel: EnvisoConfigViewModel by hiltNavGraphViewModels(R.id.nav_graph_profile)

    @Inject
    lateinit var scanManager: ScanManager

    @Inject
    lateinit var batterSaverManager: BatterySaverManager

    @Inject
    lateinit var barcodeProcessor: BarcodeProcessor

    @Inject
    lateinit var appDialogManager: AppDialogManager

    @Inject
    lateinit var scanModeManager: ScanModeManager

    /**
     * String resource ids. onBarcodeSupported maps the selected position i to
     * EnvisoEnvironmentValues.entries[i], so this array's order must match the entries order.
     */
    private val spinnerItems: Array<Int> = EnvisoEnvironmentValues.getEnvironmentValues()

    @SuppressLint("ClickableViewAccessibility")
    override fun onInitViews() {
        // Any touch on the battery-saver overlay wakes scanning and is consumed by returning true,
        // so it never reaches the views underneath. performClick is not called, hence the lint
        // suppression.
        binding.llBatterySaver.root.setOnTouchListener { _, _ -> batterSaverManager.stopBatterySaver(); true }
        // The default of true means the saver is active when the setting was never stored.
        if (encryptedSharedPreferencesManager.readBooleanValue("setting_battery_saver_mode", true)) {
            batterSaverManager.init(viewLifecycleOwner.lifecycle) { screenOff ->
                if (screenOff) {
                    scanManager.stopGoogleVisionScan()
                } else {
                    // On wake the camera restarts only if a mode is set and it is not SCANNER; a
                    // null mode leaves the camera stopped.
                    val ins = scanManager.scanMode
                    if (ins != null && ins != ScanMode.SCANNER)
                        scanManager.startGoogleVisionScan()
                    else
                        scanManager.stopGoogleVisionScan()
                }
            }
        }
    }

    override fun onInitListeners() {
        val isCamera = scanModeManager.getSelectedModes().contains(ScanMode.CAMERA)
        val isScanner = scanModeManager.getSelectedModes().contains(ScanMode.SCANNER)
        // With both modes selected, the preview is shown and the menu switches modes. With only
        // one mode, no menu is added. With neither, nothing here is made visible and scanMode is
        // left untouched.
        if (isCamera && isScanner) {
            binding.previewGroup.isVisible = true
            // Both modes are available, so the toolbar offers switching between them
            requireActivity().addMenuProvider(object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_scan_mode, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return when (menuItem.itemId) {
                        R.id.action_camera_mode -> {
                            // The mode is assigned before starting or stopping, so ScanManager
                            // already holds the new mode when the scan state changes.
                            scanManager.scanMode = ScanMode.CAMERA
                            scanManager.startGoogleVisionScan()
                            true
                        }
                        R.id.action_scanner_mode -> {
                            scanManager.scanMode = ScanMode.SCANNER
                            scanManager.stopGoogleVisionScan()
                            true
                        }
                        else -> false
                    }
                }
            }, viewLifecycleOwner)
        } else if (isCamera) {
            binding.previewGroup.isVisible = true
        } else if (isScanner) {
            binding.tvScanInfo.isVisible = true
            // In scanner-only mode the camera preview stays hidden and the mode is forced, so
            // ScanManager does not expect camera input.
            scanManager.scanMode = ScanMode.SCANNER
        }

        // Spinner items are string resource ids of the environments
        binding.spEnv.adapter = object : ArrayAdapter<Int>(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            spinnerItems
        ) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // The cast holds because simple_spinner_dropdown_item has a CheckedTextView as its
                // root. The text is overwritten because ArrayAdapter would otherwise show the Int
                // id itself.
                val view = super.getView(position, convertView, parent) as TextView
                view.text = getString(spinnerItems[position])
                return view
            }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getDropDownView(position, convertView, parent) as TextView
                view.text = getString(spinnerItems[position])
                return view
            }
        }

        // Registers this fragment as the scan listener. It runs after the visibility and scanMode
        // choices above.
        scanManager.setup(viewLifecycleOwner, binding.previewView, requireContext(), this)
    }

    override fun onBarcodeNotSupported() {
        appDialogManager.showCommonDialog(
            requireContext(),
            getString(R.string.enviso_config_error_title),
            getString(R.string.enviso_config_desc),
            R.drawable.ic_connection_error_24,
            viewLifecycleOwner
        )
    }

    /**
     * Flash changes are ignored; returning null satisfies the nullable Unit return type.
     */
    override fun onFlashAvailabilityChanged(enabled: Boolean): Unit? {
        return null
    }

    override fun onFlashStateChanged(enabled: Boolean): Unit? {
        return null
    }

    override fun getViewModel(): BaseViewModel {
        return profileViewModel
    }

    override fun onResume() {
        super.onResume()
        barcodeProcessor.setListener(this)
    }

    override fun onPause() {
        super.onPause()
        barcodeProcessor.setListener(null)
    }

    override fun onBarcodeSupported(result: BarcodeResult) {
        // The block runs once the lifecycle is at least CREATED. The result is set before goBack,
        // so the previous destination receives it. For example, spinner position 1 produces
        // entries[1].id as the environment.
        lifecycleScope.launchWhenCreated {
            val environmentId =
                EnvisoEnvironmentValues.entries[binding.spEnv.selectedItemPosition].id
            setFragmentResult(
                "enviso_configure_scan_key",
                bundleOf(
                    "enviso_configure_code" to result.code,
                    "enviso_configure_environment" to environmentId
                )
            )
            goBack()
        }
    }

    override fun onScanned(type: ScannerType, scanCode: Any?) {
        // A null scan payload is dropped and never reaches the processor.
        scanCode?.let { barcodeProcessor.handleScan(type, it) }
    }
}
