/*
 * Runs the ticket scan screen, where the user picks camera, NFC or external scanner mode and each
 * scan result is passed on for checking. The chosen mode is a pair in
 * scanTicketViewModel.scanMode, and the collectors in initView copy it onto the three toggle
 * buttons and into ScanManager. ScanManager reports results through onScanned, which forwards them
 * to the activity-wide ScanViewModel. onResume turns on NFC foreground dispatch only in NFC mode,
 * and onPause turns it off. bindView wires the battery saver, flash and mode buttons, and
 * onViewBound shows the museum-pass intro once.
 */
package com.ellavio.admission.ui.scan.scan_ticket.view

import android.animation.ValueAnimator
import android.app.PendingIntent
import android.content.Intent
import android.content.res.ColorStateList
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.button.MaterialButton
import com.ellavio.admission.R
import com.ellavio.admission.barcode.ScannerType
import com.ellavio.admission.databinding.FragmentScanTicketBinding
import com.ellavio.admission.googlevision.ScanManager
import com.ellavio.admission.googlevision.ScanMode
import com.ellavio.admission.ui.scan.activity.viewmodel.ScanViewModel
import com.ellavio.admission.ui.dialogs.AppDialogManager
import com.ellavio.admission.ui.scan.scan_ticket.viewmodel.ScanFragmentViewModel as ScanTicketViewModel
import com.ellavio.admission.utils.BatterSaverManager as BatterySaverManager
import com.google.android.material.bottomsheet.BottomSheetDialog as DialogController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.HostViewModel
import unnamed.event
import unnamed.observe
import unnamed.ScanHelper
import unnamed.ScannerCallback
import unnamed.ScreenMenuProvider
import com.ellavio.admission.utils.getColorRes as getColorCompat
import com.ellavio.admission.utils.setSafeClickListener as setOnSafeClickListener

@AndroidEntryPoint
class ScanTicketFragment : Hilt_ScanTicketFragment(FragmentScanTicketBinding::inflate),
    ScannerCallback {

    /**
     * Scoped to this fragment, while the ScanViewModel below is shared with the hosting activity
     * and its other screens.
     */
    val scanTicketViewModel by viewModels<ScanTicketViewModel>()
    val activityViewmodel by activityViewModels<ScanViewModel>()
    @Inject
    lateinit var scanManager: ScanManager
    @Inject
    lateinit var batterSaverManager: BatterySaverManager
    @Inject
    lateinit var appDialogManager: AppDialogManager

    private lateinit var scanHelper: ScanHelper

    /**
     * Set in onCreate from the fragment arguments and read in onViewBound to decide on the intro.
     */
    var isMuseumPass = false

    /**
     * Dismissed and cleared in onDestroyView, so no dialog stays on screen once the view is gone.
     */
    var museumPassDialog: DialogController? = null

    override val scanViewModel: ScanTicketViewModel
        get() = scanTicketViewModel

    /**
     * The listener is kept so that onDestroyView can remove the same instance that bindView added.
     */
    private var windowFocusListener: ViewTreeObserver.OnWindowFocusChangeListener? = null

    /**
     * The arguments are ignored: super always gets false for all three flags, whatever the caller
     * passes.
     */
    override fun dismissLoading(forceDismiss: Boolean, dismissBmojah: Boolean, dismiss_: Boolean) {
        super.dismissLoading(forceDismiss = false, dismissBmojah =  false, dismiss_ = false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = this.arguments
        // getBoolean returns false when the key is absent, and null arguments also give false.
        isMuseumPass = bundle != null && bundle.getBoolean("is_museum_pass")
    }

    private fun hideLoading() {
        binding.avMode.cancelAnimation()
        binding.avMode.visibility = View.GONE
    }

    override fun onDestroyView() {
        binding.avMode.cancelAnimation()
        museumPassDialog?.dismiss()
        museumPassDialog = null
        // Removes the listener from the view tree before the view is released.
        view?.viewTreeObserver?.removeOnWindowFocusChangeListener(windowFocusListener)
        windowFocusListener = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        val activity = requireActivity()
        // Any failure is swallowed, and a null adapter (a device without NFC) also means nothing
        // is done.
        try {
            val adapter = NfcAdapter.getDefaultAdapter(activity)
            adapter?.disableForegroundDispatch(activity)
        } catch (e: Exception) {

        }
    }

    override fun onResume() {
        super.onResume()

        // The first element of the pair is the current mode, so dispatch is enabled only while NFC
        // is selected.
        if (scanTicketViewModel.scanMode.value?.first == ScanMode.NFC) {
            // As on the manual scan screen, a tapped card is read.
            activityViewmodel.nfcEnabled = true
            val activity = requireActivity()
            try {
                val nfcAdapter = NfcAdapter.getDefaultAdapter(activity)
                nfcAdapter?.let {
                    // With SINGLE_TOP, a tag that is read is delivered to the running activity
                    // instead of starting a new instance.
                    val nfcIntent = Intent(activity.applicationContext, activity.javaClass).apply {
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }

                    // FLAG_MUTABLE lets the system add the tag extras to this intent when it
                    // fires.
                    val pendingIntent = PendingIntent.getActivity(
                        activity.applicationContext, 0,
                        nfcIntent,
                        PendingIntent.FLAG_MUTABLE
                    )

                    // With null filters, the adapter sends every discovered tag to this activity
                    // while it is in the foreground.
                    nfcAdapter.enableForegroundDispatch(
                        activity,
                        pendingIntent,
                        null,
                        arrayOf<Array<String>>()
                    )
                }
            } catch (e: Exception) {

            }
        }

    }

    override fun onScanned(type: ScannerType, data: Any?) {
        if (type == ScannerType.CAMERA) {
            // Only camera scans stop the preview; other scanner types go straight to the check.
            batterSaverManager.stopPreview()
        }
        activityViewmodel.checkBarcode(type, data)
    }

    override fun initView() {
        super.initView()

        // These are declared outside repeatOnLifecycle, so their values survive each stop and
        // restart, and ScanManager is initialized at most once for each view.
        var isModeInitialized = false
        var lastScanEnabled: Boolean? = null
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // each flow is collected in its own coroutine, collecting never returns
                launch {
                    activityViewmodel.showWrongCard.collect { hideLoading() }
                }
                launch {
                    activityViewmodel.playFeedbackFlag.collect { enabled ->
                        if (lastScanEnabled != enabled) {
                            lastScanEnabled = enabled
                            binding.clScanMode.isEnabled = enabled
                        }
                    }
                }
                launch {
                    scanTicketViewModel.scanMode.filterNotNull().collect { (mode, _) ->
                        binding.btnCameraMode.isChecked = mode == ScanMode.CAMERA
                        binding.btnNfcMode.isChecked = mode == ScanMode.NFC
                        binding.btnScannerMode.isChecked = mode == ScanMode.SCANNER
                        // On the first mode after the view is created, ScanManager is started with
                        // that mode and nothing else happens. A later change, for example CAMERA
                        // to NFC, also hides the mode animation and sets scanManager.scanMode to
                        // NFC.
                        if (isModeInitialized) {
                            hideLoading()
                        }
                        // The scanner follows the chosen mode: started in the first, switched after.
                        if (isModeInitialized) scanManager.scanMode = mode
                        else scanManager.initialize(viewLifecycleOwner, binding.previewView, requireContext(), this@ScanTicketFragment, mode)
                        isModeInitialized = true
                    }
                }
                launch {
                    // first { it } suspends until the flag is true. After that, each non-null
                    // default mode is sent through selectScanMode, which checks the flag again.
                    activityViewmodel.playFeedbackFlag.first { it } // the scan screen is ready (profile loaded)
                    scanTicketViewModel.defaultScanMode.filterNotNull().collect { selectScanMode(it) }
                }
                launch {
                    activityViewmodel.onDataAvailable.collect { dismissLoading(false, false, false) }
                }
            }
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        (getHostViewModel() as HostViewModel).event.observe({ hideLoading() }, viewLifecycleOwner)
    }

    override fun onFlashAvailabilityChanged(isAvailable: Boolean) {
        binding.btnFlash.visibility = if (isAvailable) View.VISIBLE else View.GONE
    }

    override fun onFlashStateChanged(isOn: Boolean) {
        // The icon shows the action a tap will do: when the flash is on, the button offers to turn
        // it off.
        val icon = if (isOn) R.drawable.ic_flash_off else R.drawable.ic_flash_on
        binding.btnFlash.setIconResource(icon)
    }

    /**
     * bind view.
     */
    override fun bindView() {

        with(binding) {
            // A touch hides the overlay. Returning the result of performClick consumes the touch
            // when a click is handled.
            llBatterySaver.root.setOnTouchListener { v, _ ->
                v.visibility = View.GONE
                v.performClick()
            }

            // setup battery saver mode
            if (getAppSettings().preferences.getBoolean("setting_battery_saver_mode", true)) {
                val lifecycle = viewLifecycleOwner.lifecycle
                batterSaverManager.lifecycle = lifecycle
                batterSaverManager.callback = { llBatterySaver.root.visibility = View.VISIBLE }
                batterSaverManager.isActive = true
                // The manager observes the view lifecycle, and its callback makes the
                // battery-saver overlay visible again.
                lifecycle.addObserver(batterSaverManager)
            }

            btnFlash.setOnClickListener {
                scanManager.toggleFlash()
            }
            btnCameraMode.setOnSafeClickListener { selectScanMode(ScanMode.CAMERA) }
            btnNfcMode.setOnSafeClickListener { selectScanMode(ScanMode.NFC) }
            btnScannerMode.setOnSafeClickListener { selectScanMode(ScanMode.SCANNER) }
            windowFocusListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
                if (!hasFocus) {
                    // Losing window focus (for example, when a dialog or another window comes to
                    // the front) stops the mode animation.
                    avMode.cancelAnimation()
                }
            }
            view?.viewTreeObserver?.addOnWindowFocusChangeListener(windowFocusListener)
        }
    }

    fun animateIconTint(button: MaterialButton, color: Int) {
        // The !! throws if the button has no icon tint. Otherwise the tint moves from its current
        // default color to the resolved color over 150 ms, and a new single-color tint is set on
        // each frame.
        val colorFrom = button.iconTint!!.defaultColor
        val colorTo = requireContext().getColorCompat(color)
        ValueAnimator.ofArgb(colorFrom, colorTo).apply {
            duration = 150 // milliseconds
            addUpdateListener {
                button.iconTint = ColorStateList.valueOf(it.animatedValue as Int)
            }
            start()
        }
    }

    fun selectScanMode(mode: ScanMode) {
        // Taps are ignored until playFeedbackFlag is true, and choosing the mode that is already
        // current logs nothing. The new value pairs the new mode with the previous one, for
        // example CAMERA then NFC gives (NFC, CAMERA).
        if (activityViewmodel.playFeedbackFlag.value) {
            with(scanTicketViewModel) {
                if (mutableScanMode.value?.first != mode) {
                    val bundle = Bundle()
                    bundle.putString("result", mode.toString())
                    analyticsTracker.firebaseAnalytics.logEvent("select_scan_mode", bundle)
                    mutableScanMode.value = (mode to mutableScanMode.value?.first)
                }
            }
        }
    }

    /** The toolbar's manual entry: the manual scan screen, or the museum-pass one on the museum-pass scan. */
    override fun createMenu() {
        super.createMenu()
        // The provider is tied to the view lifecycle, and its menu items are present only while
        // the fragment is at least RESUMED.
        menuHost.addMenuProvider(ScreenMenuProvider(4, this), viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onViewBound() {
        if (isMuseumPass) {
            // Any stored value other than true, including null, counts as not shown. The flag is
            // written before the intro is shown, so it appears only once.
            val isShown = scanTicketViewModel.storage.read("key_museum_pass_intro")
            if (isShown != true) {
                scanTicketViewModel.storage.write(true, "key_museum_pass_intro")
                showMuseumPassIntro()
            }
        }
    }
}
