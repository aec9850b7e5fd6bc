/*
 * Shows a screen that reads one code, from the camera preview or from a hardware scanner, and
 * hands it back to the previous screen. At setup it creates and configures a scanner profile
 * through broadcast intents. The supportedModes observer then decides what is offered: the camera,
 * hardware input fields, or both with a menu toggle. A code can arrive four ways: the camera
 * callback, two broadcast receivers, or a key listener on two text fields. Each way posts the
 * string under "rcx_configure_scan_key" as "rcx_configure_code" and then navigates back, deferred
 * until the fragment is started. Receivers are registered in onResume and by the scanner-mode
 * paths, and removed in onPause.
 */
package com.ellavio.admission.ui.auth.rcx_scan.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.ellavio.admission.R
import com.ellavio.admission.databinding.FragmentRcxConfigScanBinding
import com.ellavio.admission.googlevision.CameraViewModel
import com.ellavio.admission.googlevision.ScanManager
import com.ellavio.admission.googlevision.ScanMode
import com.ellavio.admission.utils.BatterSaverManager
import com.ellavio.admission.utils.changeNavBarColor
import com.ellavio.admission.utils.changeStatusBarColor
import com.ellavio.admission.utils.hideKeyboard
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Also acts as the ScanManager's listener, so camera decodes come back through onScanResult.
 */
@AndroidEntryPoint
class RcxConfigScanFragment :
    Hilt_RcxConfigScanFragment<FragmentRcxConfigScanBinding>(FragmentRcxConfigScanBinding::inflate),
    ScanManager.OnScanListener {

    /**
     * Owns the camera preview and scan mode; initializeViews must run before setCameraProvider,
     * setScan or toggleScanMode are used.
     */
    @Inject
    lateinit var scanManager: ScanManager

    /**
     * Reports through its addScanMode callback when battery-saver mode should pause or resume
     * scanning.
     */
    @Inject
    lateinit var batterSaverManager: BatterSaverManager

    private val cameraViewModel: CameraViewModel by viewModels()

    /**
     * Receiver for the scanner result broadcast, recreated on every onResume and unregistered in
     * onPause.
     */
    private var mReceiver: BroadcastReceiver? = null
    /**
     * Shared by both text fields so that manual entry and typed scanner input end the same way.
     */
    private var keyListener: View.OnKeyListener? = null

    override fun setToolbar() {
        changeStatusBarColor(R.color.bg_default, true)
        changeNavBarColor()
    }

    override fun isScannerDevice(isScannerDevice: Boolean) {
    }

    override fun initializeViews() {
        mBinding.apply {
            // Hands the preview view, the view lifecycle and this fragment as listener to the scan
            // manager, so camera results reach onScanResult.
            scanManager.init(this.previewView, viewLifecycleOwner, this@RcxConfigScanFragment)
        }
        // Debug and release builds get separately named profiles, so installing one does not
        // reconfigure the other's profile.
        val profileName = if (resources.getBoolean(R.bool.DEBUG)) "Admission-debug" else "Admission"
        // Asks the scanner service to create the profile before the SET_CONFIG calls below refer
        // to it by name.
        sendDataWedgeIntentWithExtra(ACTION_DATAWEDGE, EXTRA_CREATE_PROFILE, profileName)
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
        // Binds the profile to this package, and "*" covers all of its activities.
        appConfig.putString("PACKAGE_NAME", requireActivity().packageName)
        appConfig.putStringArray(
            "ACTIVITY_LIST",
            arrayOf("*")
        )
        profileConfig.putParcelableArray("APP_LIST", arrayOf(appConfig))
        profileConfig.remove("PLUGIN_CONFIG")
        // profileConfig now carries the profile name, enabled flag, CREATE_IF_NOT_EXIST mode and
        // app list.
        sendDataWedgeIntentWithExtra(ACTION_DATAWEDGE, EXTRA_SET_CONFIG, profileConfig)
        val notificationConfig = Bundle()
        notificationConfig.putString("PLUGIN_NAME", "INTENT")
        notificationConfig.putString("RESET_CONFIG", "true")
        val notificationProps = Bundle()
        notificationProps.putString("intent_output_enabled", "true")
        notificationProps.putString("intent_action", "com.zebra.datacapture1.ACTION")
        notificationProps.putString("intent_delivery", "2")
        notificationConfig.putBundle("PARAM_LIST", notificationProps)
        // Reuses profileConfig, so the second SET_CONFIG repeats the name, mode and app list and
        // adds the intent output plugin, which broadcasts scan results under the configured
        // action.
        profileConfig.putBundle("PLUGIN_CONFIG", notificationConfig)
        sendDataWedgeIntentWithExtra(ACTION_DATAWEDGE, EXTRA_SET_CONFIG, profileConfig)
    }

    /**
     * Sends a scanner-service command whose value is a Bundle; used for SET_CONFIG.
     */
    private fun sendDataWedgeIntentWithExtra(action: String, extraKey: String, extras: Bundle) {
        val dwIntent = Intent()
        dwIntent.action = action
        dwIntent.putExtra(extraKey, extras)
        requireActivity().sendBroadcast(dwIntent)
    }

    /**
     * String-valued overload, used for CREATE_PROFILE.
     */
    private fun sendDataWedgeIntentWithExtra(action: String, extraKey: String, extraValue: String) {
        val dwIntent = Intent()
        dwIntent.action = action
        dwIntent.putExtra(extraKey, extraValue)
        requireActivity().sendBroadcast(dwIntent)
    }

    override fun setListeners() {
        // Any touch on the battery-saver overlay wakes scanning; returning false leaves the touch
        // unconsumed so the view still handles it.
        mBinding.llBatterySaver.root.setOnTouchListener { v, event ->
            batterSaverManager.stopBatterySaver()
            false
        }
        // Battery saver runs only when the stored setting is on, and it defaults to on when the
        // setting has never been written.
        if (encryptedSharedPreferencesManager.readBooleanValue("setting_battery_saver_mode", true)) {
            batterSaverManager.init(
                lifecycle = viewLifecycleOwner.lifecycle,
                addScanMode = { isAdd ->
                    if (isAdd) {
                        // While the saver is active, scanning stops and the overlay covers the
                        // screen; the else branch reverses both.
                        scanManager.setScan(false)
                        mBinding.llBatterySaver.root.visibility = View.VISIBLE
                    } else {
                        scanManager.setScan(true)
                        mBinding.llBatterySaver.root.visibility = View.GONE
                    }
                },
            )
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // The provider LiveData may itself be null, in which case the camera provider is never
        // passed on.
        cameraViewModel.processCameraProvider?.observe(viewLifecycleOwner) { cameraProvider ->
            scanManager.setCameraProvider(cameraProvider)
        }

        cameraViewModel.isOnlyCamera.observe(viewLifecycleOwner) { onlyCamera ->
            if (onlyCamera) {
                scanManager.setScan(true)
                mBinding.previewGroup.visibility = View.VISIBLE
            }
        }

        // Four cases: both modes show the preview plus a toggle menu, camera-only shows the
        // preview, scanner-only switches to the text fields and receivers, and no mode hides the
        // preview and stops scanning.
        cameraViewModel.supportedModes.observe(viewLifecycleOwner) { modes ->
            if (modes.contains(ScanMode.CAMERA) && modes.contains(ScanMode.SCANNER)) {
                scanManager.setScan(true)
                mBinding.previewGroup.visibility = View.VISIBLE
                // Tied to the view lifecycle at STARTED, so the toggle menu shows only while the
                // view is started and is removed with the view.
                menuHost.addMenuProvider(object : MenuProvider {
                    override fun onCreateMenu(
                        menu: Menu,
                        menuInflater: MenuInflater,
                    ) {
                        menuInflater.inflate(R.menu.menu_config_scan, menu)
                    }

                    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                        menuItem.isVisible = true
                        return when (menuItem.itemId) {
                            R.id.actionScanMode -> {
                                // toggleScanMode switches the manager and returns the new mode,
                                // which drives the screen change.
                                onScanModeChanged(scanManager.toggleScanMode(), menuItem)
                                return false
                            }

                            else -> return false
                        }
                    }
                }, viewLifecycleOwner, Lifecycle.State.STARTED)
            } else if (modes.contains(ScanMode.CAMERA)) {
                scanManager.setScan(true)
                mBinding.previewGroup.visibility = View.VISIBLE
            } else if (modes.contains(ScanMode.SCANNER)) {
                scanManager.setScan(false)
                // Scanning stays off for the camera while the mode is set to SCANNER, so onResume
                // later re-registers the scanner receiver.
                scanManager.setScanMode(ScanMode.SCANNER)
                mBinding.etCardNum.visibility = View.VISIBLE
                mBinding.etManualCardNum.visibility = View.VISIBLE
                mBinding.previewGroup.visibility = View.GONE
                mBinding.tvScanInfo.visibility = View.VISIBLE
                // Focus goes to the manual field so keyboard-style scanner input lands there, and
                // the keyboard is hidden so it does not cover the screen.
                mBinding.etManualCardNum.requestFocus()
                hideKeyboard()
                registerReceivers()
                startHandlingClipboardScans()
            } else {
                scanManager.setScan(false)
                mBinding.previewGroup.visibility = View.GONE
            }
        }
    }

    override fun onScanResult(scanCode: String, scanMode: ScanMode, isAztec: Boolean) {
        // launchWhenStarted holds the result until the fragment is at least started, so a scan
        // arriving while paused is delivered on return.
        lifecycleScope.launchWhenStarted {
            setFragmentResult(
                "rcx_configure_scan_key",
                bundleOf("rcx_configure_code" to scanCode)
            )
            goBack()
        }
    }

    /**
     * The menu icon shows the mode a tap would switch to: the scanner icon while in camera mode
     * and the camera icon otherwise.
     */
    internal fun onScanModeChanged(scanMode: ScanMode, menuItem: MenuItem) {
        // Keeps the battery saver in step with the mode just chosen.
        batterSaverManager.setScanMode(scanMode)
        if (scanMode == ScanMode.CAMERA) {
            mBinding.etCardNum.visibility = View.GONE
            mBinding.etManualCardNum.visibility = View.GONE
            // Clears the stored reference only; the listeners already set on the two fields are
            // left in place.
            keyListener = null
            menuItem.setIcon(R.drawable.ic_scan_mode_scanner)
            mBinding.tvScanInfo.visibility = View.GONE
            mBinding.previewGroup.visibility = View.VISIBLE
        } else {
            menuItem.setIcon(R.drawable.ic_scan_mode_camera)
            mBinding.previewGroup.visibility = View.GONE
            mBinding.tvScanInfo.visibility = View.VISIBLE
            mBinding.etCardNum.visibility = View.VISIBLE
            mBinding.etManualCardNum.visibility = View.VISIBLE
            mBinding.etManualCardNum.requestFocus()
            hideKeyboard()
            // Entering scanner mode registers the broadcast receiver and installs the key listener
            // on the fields.
            registerReceivers()
            startHandlingClipboardScans()
        }
    }

    private val ACTION_DATAWEDGE = "com.symbol.datawedge.api.ACTION"
    private val EXTRA_SOFT_SCAN_TRIGGER = "com.symbol.datawedge.api.SOFT_SCAN_TRIGGER"
    private val EXTRA_SET_CONFIG = "com.symbol.datawedge.api.SET_CONFIG"
    private val EXTRA_VALUE = "TOGGLE_SCANNING"
    private val EXTRA_SEND_RESULT = "SEND_RESULT"
    private val EXTRA_KEY_APPLICATION_NAME = "com.symbol.datawedge.api.APPLICATION_NAME"
    private val EXTRA_KEY_NOTIFICATION_TYPE = "com.symbol.datawedge.api.NOTIFICATION_TYPE"
    private val EXTRA_KEY_VALUE_SCANNER_STATUS = "SCANNER_STATUS"
    private val EXTRA_UNREGISTER_NOTIFICATION = "com.symbol.datawedge.api.UNREGISTER_FOR_NOTIFICATION"
    private val EXTRA_CREATE_PROFILE = "com.symbol.datawedge.api.CREATE_PROFILE"
    private val zebraReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            Log.d("LOG_TAG", "DataWedge Action:$action")
            // Only the action from the string resource is handled; other broadcasts are logged and
            // ignored.
            if (action == resources.getString(R.string.activity_intent_filter_action)) {
                try {
                    var result = intent.getStringExtra("com.symbol.datawedge.data_string")
                    val labelType = intent.getStringExtra("com.symbol.datawedge.label_type")
                    // Aztec payloads are passed on Base64-encoded
                    if (labelType.equals(
                            "LABEL-TYPE-AZTEC",
                            ignoreCase = false
                        )
                    ) {
                        // ISO-8859-1 maps each character up to 0xFF to one byte, so the payload's
                        // raw bytes survive; for example "AB" becomes 0x41 0x42, which encodes to
                        // "QUI=".
                        val gfg: ByteArray? = result?.toByteArray(Charsets.ISO_8859_1)
                        result = Base64.encodeToString(gfg, Base64.NO_WRAP)
                    }
                    lifecycleScope.launchWhenStarted {
                        setFragmentResult(
                            "rcx_configure_scan_key",
                            bundleOf("rcx_configure_code" to result)
                        )
                        goBack()
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun initNewLandScanner() {
        // Sends a one-time configuration broadcast to the scanner; the numeric extras are passed
        // as given.
        val intent = Intent("ACTION_BAR_SCANCFG")
        intent.putExtra("EXTRA_SCAN_MODE", 3)
        intent.putExtra("EXTRA_SCAN_POWER", 1)
        intent.putExtra("EXTRA_SCAN_NOTY_LED", 1)
        intent.putExtra("EXTRA_SCAN_NOTY_VIB", 1)
        intent.putExtra("EXTRA_SCAN_NOTY_SND", 1)
        requireContext().sendBroadcast(intent)
    }

    private fun getEventFronMewlandScanner() {
        // A new receiver instance is built on each call, so mReceiver always refers to the one
        // most recently registered.
        mReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                Log.e("TAG", "onReceive: " + intent.toString())
                val result = intent.getStringExtra("SCAN_BARCODE1")
                // The type is -1 when the extra is missing, and that value is what the toast
                // shows.
                val barcodeType = intent.getIntExtra("SCAN_BARCODE_TYPE", -1)
                showToastMessage(barcodeType.toString())
                // A broadcast without SCAN_BARCODE1 produces a toast instead of a result.
                if (result != null) {
                    lifecycleScope.launchWhenStarted {
                        setFragmentResult(
                            "rcx_configure_scan_key",
                            bundleOf("rcx_configure_code" to result)
                        )
                        goBack()
                    }
                } else {
                    showToastMessage("Barcode Not getting.")
                }
            }
        }
        val filter = IntentFilter("nlscan.action.SCANNER_RESULT")
        // Exported so that broadcasts from the separate scanner service can reach it.
        ContextCompat.registerReceiver(requireContext(), mReceiver, filter, ContextCompat.RECEIVER_EXPORTED)
    }

    private fun startHandlingClipboardScans() {
        // Reacts only to ACTION_DOWN of Enter or R1, so each key press is handled once rather than
        // on both down and up.
        keyListener = View.OnKeyListener { view, keyCode, keyEvent ->
            if ((keyCode == KeyEvent.KEYCODE_BUTTON_R1 && keyEvent.action == KeyEvent.ACTION_DOWN)
                || (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_DOWN)
            ) {
                Log.e("TAG", "startHandlingClipboardScans$keyCode")
                val editText = view as EditText
                // An empty field posts nothing, but the fields are still cleared and the key is
                // consumed.
                if (editText.text.length > 0) {
                    val result: String = editText.text.toString()
                    lifecycleScope.launchWhenStarted {
                        setFragmentResult(
                            "rcx_configure_scan_key",
                            bundleOf("rcx_configure_code" to result)
                        )
                        goBack()
                    }
                }
                // Both fields are cleared so the next scan is not appended to the previous text.
                mBinding.etManualCardNum.setText("")
                mBinding.etCardNum.setText("")
                true
            } else {
                // Returning false lets every other key through, so ordinary typing still reaches
                // the field.
                false
            }
        }

        mBinding.etManualCardNum.setOnKeyListener(keyListener)
        mBinding.etCardNum.setOnKeyListener(keyListener)
    }

    private fun sendDataWedgeIntentWithExtra() {
        val dwIntent = Intent()
        dwIntent.action = ACTION_DATAWEDGE
        dwIntent.putExtra(EXTRA_SOFT_SCAN_TRIGGER, EXTRA_VALUE)
        dwIntent.putExtra(EXTRA_SEND_RESULT, "true")
        requireActivity().sendBroadcast(dwIntent)
    }

    private fun registerReceivers() {
        val filter = IntentFilter()
        filter.addAction(resources.getString(R.string.activity_intent_filter_action))
        filter.addAction("com.symbol.datawedge.data_string")
        Log.d("LOG_TAG", "DataWedge Action:zebraReceiver")
        // Exported so the scanner service, running in another app, can deliver scan broadcasts.
        ContextCompat.registerReceiver(requireContext(), zebraReceiver, filter, ContextCompat.RECEIVER_EXPORTED)
    }

    fun unRegisterScannerStatus() {
        val bundle = Bundle()
        bundle.putString(EXTRA_KEY_APPLICATION_NAME, requireActivity().packageName)
        bundle.putString(EXTRA_KEY_NOTIFICATION_TYPE, EXTRA_KEY_VALUE_SCANNER_STATUS)
        val intent = Intent()
        intent.action = "android.intent.action.INSERT"
        intent.putExtra(EXTRA_UNREGISTER_NOTIFICATION, bundle)
        requireActivity().sendBroadcast(intent)
    }

    override fun onPause() {
        super.onPause()
        // Both receivers are removed when the fragment pauses, so no scan is handled while it is
        // in the background.
        requireContext().unregisterReceiver(mReceiver)
        try {
            // Wrapped because unregisterReceiver throws IllegalArgumentException when
            // zebraReceiver was never registered, as in camera mode.
            requireContext().unregisterReceiver(zebraReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-sends the scanner configuration and re-registers the result receiver on each resume,
        // undoing what onPause removed.
        initNewLandScanner()
        getEventFronMewlandScanner()
        // The broadcast receiver is restored only when the manager is still in SCANNER mode.
        if (scanManager.scanMode == ScanMode.SCANNER) {
            registerReceivers()
        }
    }
}
