/*
 * Lets the user pick an environment in a spinner and capture a configuration code by camera, by
 * hardware scanner broadcast or by Enter in a text field, then hands both back to the previous
 * screen. initializeViews connects the camera preview to ScanManager, builds the spinner adapter
 * and sends scanner profile set-up broadcasts. setListeners ties the battery saver to whether
 * ScanManager scans, and observeLiveData feeds in the stored environment and the camera provider.
 * Each capture path ends the same way: in a coroutine that waits for the started state, it maps
 * the spinner's selected position through EnvisoEnvironmentValues.entries to an id, posts the code
 * and id under "enviso_configure_scan_key" and calls goBack. Broadcast receivers are registered in
 * onResume and on switching to scanner mode, and unregistered in onPause.
 */
package com.ellavio.admission.ui.auth.enviso_scan.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.ellavio.admission.R
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.common.enums.EnvisoEnvironmentValues
import com.ellavio.admission.databinding.FragmentEnvisoConfigScanBinding
import com.ellavio.admission.databinding.ItemSpinnerEnvBinding
import com.ellavio.admission.databinding.ListItemTextviewBinding
import com.ellavio.admission.googlevision.CameraViewModel
import com.ellavio.admission.googlevision.ScanManager
import com.ellavio.admission.googlevision.ScanMode
import com.ellavio.admission.ui.auth.enviso_scan.viewmodel.EnvisoConfigScanViewModel
import com.ellavio.admission.utils.BatterSaverManager
import com.ellavio.admission.utils.getColorRes
import com.ellavio.admission.utils.hideKeyboard
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EnvisoConfigScanFragment :
    BaseBatterSaverFragment<FragmentEnvisoConfigScanBinding>(FragmentEnvisoConfigScanBinding::inflate),
    ScanManager.OnScanListener {

    @Inject
    lateinit var batterSaverManager: BatterSaverManager

    @Inject
    lateinit var scanManager: ScanManager

    private val envisoConfigScanViewModel: EnvisoConfigScanViewModel by viewModels()
    private val cameraViewModel: CameraViewModel by viewModels()

    /**
     * Exposes this screen's own view model to the base fragment under the shared BaseViewModel
     * type.
     */
    override val viewModel: BaseViewModel get() = envisoConfigScanViewModel

    /**
     * Backs the spinner adapter. The capture paths read EnvisoEnvironmentValues.entries at the
     * spinner position, so this list and entries must keep the same order.
     */
    private val environmentValues = EnvisoEnvironmentValues.environmentValues

    override fun initializeViews() {
        // Gives ScanManager the preview view, the view lifecycle and this fragment as its
        // OnScanListener, which is how onScanResult and isScannerDevice get called.
        scanManager.init(mBinding.previewView, viewLifecycleOwner, this)

        mBinding.spEnv.adapter = object : ArrayAdapter<Int>(
            requireContext(),
            R.layout.item_spinner_env,
            environmentValues
        ) {
            // Draws the closed spinner. A new binding is inflated on every call and convertView is
            // not reused. Position 0, which isEnabled rejects, is drawn in light grey and all
            // other positions in black.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val itemBinding = ItemSpinnerEnvBinding.inflate(layoutInflater)
                if (position == 0) {
                    itemBinding.tvEnvName.setTextColor(getColorRes(R.color.textColorGrayLight))
                } else
                    itemBinding.tvEnvName.setTextColor(getColorRes(R.color.textColorBlack))
                itemBinding.tvEnvName.text = getString(EnvisoEnvironmentValues.entries[position].value)

                return itemBinding.root
            }

            // Makes position 0 unselectable in the drop-down, so a user's choice there is always
            // position 1 or higher.
            override fun isEnabled(position: Int): Boolean {
                if (position == 0) {
                    return false
                } else {
                    return true
                }
            }

            // Draws each drop-down row. Row 0 is grey with no background. The other rows are
            // black, and only the row matching the current selection gets the bg_tab_deselec
            // background. For example, with position 2 selected only row 2 is highlighted.
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val itemBinding = ListItemTextviewBinding.inflate(layoutInflater)
                if (position == 0) {
                    itemBinding.ctvEnvironmentName.setTextColor(getColorRes(R.color.textColorGrayLight))
                    itemBinding.ctvEnvironmentName.setBackgroundResource(0)
                } else {
                    itemBinding.ctvEnvironmentName.setTextColor(getColorRes(R.color.textColorBlack))
                    if (mBinding.spEnv.selectedItemPosition == position) {
                        itemBinding.ctvEnvironmentName.setBackgroundResource(R.color.bg_tab_deselec)
                    } else {
                        itemBinding.ctvEnvironmentName.setBackgroundResource(0)
                    }
                }
                itemBinding.ctvEnvironmentName.text = getString(environmentValues[position])
                return itemBinding.root
            }
        }

        // The DEBUG boolean resource picks the profile name, so debug and release builds set up
        // differently named scanner profiles.
        val profileName =
            if (resources.getBoolean(R.bool.DEBUG)) "Admission-debug" else "Admission"

        // Asks the scanner service to create the profile first. The SET_CONFIG broadcasts below
        // then target it by the same name.
        sendDataWedgeIntentWithExtra(ACTION_DATAWEDGE, EXTRA_CREATE_PROFILE, profileName)
        // The profile is enabled, created only if absent, and bound to this package for every
        // activity through the "*" list.
        val profileConfig = Bundle()
        profileConfig.putString("PROFILE_NAME", profileName)
        profileConfig.putString("PROFILE_ENABLED", "true")
        profileConfig.putString("CONFIG_MODE", "CREATE_IF_NOT_EXIST")
        val barcodeConfig = Bundle()
        barcodeConfig.putString("PLUGIN_NAME", "BARCODE")
        barcodeConfig.putString("RESET_CONFIG", "true")
        val barcodeProps = Bundle()
        barcodeConfig.putBundle("PARAM_LIST", barcodeProps)
        profileConfig.putBundle("PLUGIN_CONFIG", barcodeConfig)
        val appConfig = Bundle()
        appConfig.putString("PACKAGE_NAME", requireActivity().packageName)
        appConfig.putStringArray("ACTIVITY_LIST", arrayOf<String>("*"))
        profileConfig.putParcelableArray("APP_LIST", arrayOf(appConfig))
        // The barcode plugin bundle is removed before sending, so this first SET_CONFIG carries
        // only the profile fields and the app association.
        profileConfig.remove("PLUGIN_CONFIG")
        sendDataWedgeIntentWithExtra(ACTION_DATAWEDGE, EXTRA_SET_CONFIG, profileConfig)

        // The second SET_CONFIG reuses profileConfig with the intent-output plugin attached.
        // zebraReceiver only handles broadcasts whose action equals the
        // activity_intent_filter_action string resource, so results reach it only if that resource
        // matches the intent_action set here.
        val plugin = Bundle()
        plugin.putString("PLUGIN_NAME", "INTENT")
        plugin.putString("RESET_CONFIG", "true")

        val configBundle = Bundle()
        configBundle.putString("intent_output_enabled", "true")
        configBundle.putString("intent_action", "com.zebra.datacapture1.ACTION")
        configBundle.putString("intent_delivery", "2")
        plugin.putBundle("PARAM_LIST", configBundle)

        profileConfig.putBundle("PLUGIN_CONFIG", plugin)

        sendDataWedgeIntentWithExtra(ACTION_DATAWEDGE, EXTRA_SET_CONFIG, profileConfig)

    }

    override fun setListeners() {
        // Any touch on the battery-saver overlay stops the saver. Returning false leaves the touch
        // unconsumed.
        mBinding.llBatterySaver.root.setOnTouchListener { _, _ ->
            batterSaverManager.stopBatterySaver()
            false
        }
        // The saver starts only when the stored setting is true, and it counts as true when the
        // setting was never written.
        if (encryptedSharedPreferencesManager.readBooleanValue(
                "setting_battery_saver_mode", true
            )
        ) {
            // While the saver is active, the overlay is shown and ScanManager scanning is paused.
            // Both are reversed when it ends.
            batterSaverManager.init(viewLifecycleOwner.lifecycle) {
                if (it) {
                    mBinding.llBatterySaver.root.visibility = View.VISIBLE
                    scanManager.scan = false
                } else {
                    scanManager.scan = true
                    mBinding.llBatterySaver.root.visibility = View.GONE
                }
            }
        }
    }

    override fun createMenu() {
        super.createMenu()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Restores the stored environment by turning its id into a spinner position.
        envisoConfigScanViewModel.envisoEnvironment.observe(viewLifecycleOwner) {
            mBinding.spEnv.setSelection(EnvisoEnvironmentValues.getPositionFromId(it))
        }

        // processCameraProvider is nullable. When it is null, nothing is observed and ScanManager
        // gets no camera provider from this path.
        cameraViewModel.processCameraProvider?.observe(viewLifecycleOwner) {
            scanManager.cameraProvider = it
        }
    }

    override fun onScanResult(
        scanCode: String,
        scanMode: ScanMode,
        isAztec: Boolean
    ) {
        // launchWhenStarted holds the result until the fragment is at least started, so a scan
        // that arrives while it is stopped is posted, and goBack runs, after it returns. For
        // example, with the spinner on position 1, entries[1].id is sent together with the scanned
        // code.
        lifecycleScope.launchWhenStarted {
            val envValue = EnvisoEnvironmentValues.entries[mBinding.spEnv.selectedItemPosition].id
            setFragmentResult(
                "enviso_configure_scan_key", bundleOf(
                    "enviso_configure_code" to scanCode,
                    "enviso_configure_environment" to envValue
                )
            )
            goBack()
        }
    }

    /**
     * Only scanner-capable devices get the scan-mode menu. It is tied to the view lifecycle and
     * shown while the view is at least STARTED.
     */
    override fun isScannerDevice(isScannerBarcode: Boolean) {
        if (isScannerBarcode) {
            menuHost.addMenuProvider(object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_config_scan, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    when (menuItem.itemId) {
                        R.id.actionScanMode -> {
                            // toggleScanMode returns the new mode, which then drives the layout
                            // and the icon.
                            val scanMode = scanManager.toggleScanMode()
                            onScanModeChanged(scanMode, menuItem)
                        }
                    }
                    // Returns false even after a toggle, so the selection is reported as not
                    // consumed.
                    return false
                }
            }, viewLifecycleOwner, Lifecycle.State.STARTED)
        }
    }

    /**
     * Camera mode hides both text fields, clears keyListener and shows the preview. Scanner mode
     * does the reverse: it focuses the manual field, hides the soft keyboard, installs the Enter
     * listener and registers zebraReceiver. The icon always shows the mode a tap would switch to.
     */
    private fun onScanModeChanged(mode: ScanMode, menuItem: MenuItem) {
        batterSaverManager.setScanMode(mode)
        if (mode == ScanMode.CAMERA) {
            mBinding.etCardNum.isVisible = false
            mBinding.etManualCardNum.isVisible = false
            keyListener = null
            menuItem.setIcon(R.drawable.ic_scan_mode_scanner)
            mBinding.tvScanInfo.isVisible = false
            mBinding.previewGroup.isVisible = true
        } else {
            menuItem.setIcon(R.drawable.ic_scan_mode_camera)
            mBinding.previewGroup.isVisible = false
            mBinding.tvScanInfo.isVisible = true
            mBinding.etCardNum.isVisible = true
            mBinding.etManualCardNum.isVisible = true
            mBinding.etManualCardNum.requestFocus()
            hideKeyboard()
            startHandlingClipboardScans()
            registerReceivers()
        }
    }

    /**
     * Two overloads share one body: the Bundle form carries a configuration, and the String form
     * carries a single value such as the profile name.
     */
    private fun sendDataWedgeIntentWithExtra(action: String, extraKey: String, extras: Bundle) {
        val dwIntent = Intent()
        dwIntent.action = action
        dwIntent.putExtra(extraKey, extras)
        requireActivity().sendBroadcast(dwIntent)
    }

    private fun sendDataWedgeIntentWithExtra(action: String, extraKey: String, extraValue: String) {
        val dwIntent = Intent()
        dwIntent.action = action
        dwIntent.putExtra(extraKey, extraValue)
        requireActivity().sendBroadcast(dwIntent)
    }

    /**
     * Broadcasts a fixed scanner configuration on each onResume. The numeric extras are passed as
     * written.
     */
    private fun initNewLandScanner() {
        val intent = Intent("ACTION_BAR_SCANCFG")
        intent.putExtra("EXTRA_SCAN_MODE", 3)
        intent.putExtra("EXTRA_SCAN_POWER", 1)
        intent.putExtra("EXTRA_SCAN_NOTY_LED", 1)
        intent.putExtra("EXTRA_SCAN_NOTY_VIB", 1)
        intent.putExtra("EXTRA_SCAN_NOTY_SND", 1)
        requireContext().sendBroadcast(intent)
    }

    /**
     * Created anew on every onResume and unregistered in onPause.
     */
    private var mReceiver: BroadcastReceiver? = null
    /**
     * Shared by both card-number fields. It is null at start and after switching to camera mode,
     * and set by startHandlingClipboardScans.
     */
    private var keyListener: View.OnKeyListener? = null

    /**
     * Receives scan results from Newland scanner devices.
     * */

    private fun getEventFronMewlandScanner() {

        // Reads the code from SCAN_BARCODE1 and the type from SCAN_BARCODE_TYPE, which falls back
        // to -1 when absent. The type is shown as a toast. A missing code shows an error toast and
        // posts no result.
        mReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                Log.e("TAG", "onReceive: " + intent)
                val cardToScan = intent.getStringExtra("SCAN_BARCODE1")
                val type = intent.getIntExtra("SCAN_BARCODE_TYPE", -1)
                showToastMessage(type.toString())
                if (cardToScan != null) {
                    lifecycleScope.launchWhenStarted {
                        val envValue =
                            EnvisoEnvironmentValues.entries[mBinding.spEnv.selectedItemPosition].id
                        setFragmentResult(
                            "enviso_configure_scan_key", bundleOf(
                                "enviso_configure_code" to cardToScan,
                                "enviso_configure_environment" to envValue
                            )
                        )
                        goBack()
                    }
                } else {
                    showToastMessage("Barcode Not getting.")
                }
            }
        }
        // Registered as exported so broadcasts sent by another app's scanner service can reach it.
        val filter = IntentFilter("nlscan.action.SCANNER_RESULT")
        ContextCompat.registerReceiver(
            requireContext(),
            mReceiver!!,
            filter,
            ContextCompat.RECEIVER_EXPORTED
        )
    }


    private fun startHandlingClipboardScans() {
        // Acts only on Enter key-down. Other keys and key-up return false, so the EditText handles
        // them normally. Enter is always consumed, and an empty field posts nothing. For example,
        // typing ABC and pressing Enter posts "ABC".
        keyListener = View.OnKeyListener { view, keyCode, event ->
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event?.action == KeyEvent.ACTION_DOWN)) {
                Log.e("TAG", "startHandlingClipboardScans" + keyCode)
                val carNumber = view as EditText

                var cardToScan: String? = null
                if (carNumber.text.length > 0) {
                    cardToScan = carNumber.text.toString()
                    if (cardToScan != null) {
                        lifecycleScope.launchWhenStarted {
                            val envValue =
                                EnvisoEnvironmentValues.entries[mBinding.spEnv.selectedItemPosition].id
                            setFragmentResult(
                                "enviso_configure_scan_key", bundleOf(
                                    "enviso_configure_code" to cardToScan,
                                    "enviso_configure_environment" to envValue
                                )
                            )
                            goBack()
                        }
                    } else {
                        showToastMessage("Barcode Not getting.")
                    }
                }
                return@OnKeyListener true
            }
            return@OnKeyListener false
        }
        // Both fields share one listener, and it casts the event's view to EditText to read
        // whichever field fired.
        mBinding.etManualCardNum.setOnKeyListener(keyListener)
        mBinding.etCardNum.setOnKeyListener(keyListener)
    }


    // DataWedge Constants
    private val ACTION_DATAWEDGE = "com.symbol.datawedge.api.ACTION"
    private val EXTRA_SOFT_SCAN_TRIGGER = "com.symbol.datawedge.api.SOFT_SCAN_TRIGGER"
    private val EXTRA_SET_CONFIG = "com.symbol.datawedge.api.SET_CONFIG"
    private val EXTRA_VALUE = "TOGGLE_SCANNING"

    private val EXTRA_SEND_RESULT = "SEND_RESULT"

    private val EXTRA_KEY_APPLICATION_NAME = "com.symbol.datawedge.api.APPLICATION_NAME"
    private val EXTRA_KEY_NOTIFICATION_TYPE = "com.symbol.datawedge.api.NOTIFICATION_TYPE"
    private val EXTRA_KEY_VALUE_SCANNER_STATUS = "SCANNER_STATUS"

    private val EXTRA_UNREGISTER_NOTIFICATION =
        "com.symbol.datawedge.api.UNREGISTER_FOR_NOTIFICATION"

    private val EXTRA_CREATE_PROFILE = "com.symbol.datawedge.api.CREATE_PROFILE"
    /**
     * Handles only broadcasts whose action matches the activity_intent_filter_action resource. It
     * reads the code from the data_string extra and shows an error toast when that extra is
     * missing. Exceptions thrown inside are caught and ignored.
     */
    private val zebraReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            Log.d("LOG_TAG", "DataWedge Action:" + action)
            if (action == resources.getString(R.string.activity_intent_filter_action)) {
                try {
                    val scanResult = intent.getStringExtra("com.symbol.datawedge.data_string")
                    val labelType = intent.getStringExtra("com.symbol.datawedge.label_type")
                    if (scanResult != null) {
                        lifecycleScope.launchWhenStarted {
                            val envValue =
                                EnvisoEnvironmentValues.entries[mBinding.spEnv.selectedItemPosition].id
                            setFragmentResult(
                                "enviso_configure_scan_key", bundleOf(
                                    "enviso_configure_code" to scanResult,
                                    "enviso_configure_environment" to envValue
                                )
                            )
                            goBack()
                        }
                    } else {
                        showToastMessage("Barcode Not getting.")
                    }


                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Each call builds a fresh filter with the configured action plus the data_string name added
     * as a second action. It can run from both onResume and onScanModeChanged.
     */
    private fun registerReceivers() {
        val filter = IntentFilter()

        // The API allows for user specified intent actions.
        // This application will use the default
        filter.addAction(resources.getString(R.string.activity_intent_filter_action))

        filter.addAction("com.symbol.datawedge.data_string")
        Log.d("LOG_TAG", "DataWedge Action:zebraReceiver")
        // Finally register the receiver
        ContextCompat.registerReceiver(
            requireContext(),
            zebraReceiver,
            filter,
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    /**
     * Receivers are removed on pause so results stop arriving while the screen is in the
     * background. zebraReceiver is unregistered inside try because it is registered only in
     * scanner mode, and unregistering a receiver that is not registered throws
     * IllegalArgumentException.
     */
    override fun onPause() {
        super.onPause()
        requireContext().unregisterReceiver(mReceiver)
        try {
            requireContext().unregisterReceiver(zebraReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every resume resends the scanner configuration and registers a new result receiver.
     * zebraReceiver is registered only when ScanManager reports SCANNER mode.
     */
    override fun onResume() {
        super.onResume()
        initNewLandScanner()
        getEventFronMewlandScanner()
        if (scanManager.getScanMode() == ScanMode.SCANNER) {
            registerReceivers()
        }
    }

}
