/*
 * Collects barcode reads for one screen from either the camera (a CameraX preview plus an ML Kit
 * frame analyzer) or hardware scanners (the Datalogic SDK, three broadcast receivers and an
 * optional ScannerHardwareController), and passes every result to a single OnScanListener. The
 * current ScanMode picks the active source: CAMERA binds the camera use cases, SCANNER enables the
 * hardware scanners, and NFC turns both off. Once init has run, the class observes the owner's
 * lifecycle, so onResume starts the active source and onPause stops it and resets the throttle.
 * Datalogic enable and disable run as coroutines, one at a time, on the owner's lifecycleScope.
 * The first enable saves the device's scanner settings, and each disable writes them back.
 */
package com.ellavio.admission.googlevision

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import android.view.Surface
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.datalogic.decode.BarcodeManager
import com.datalogic.decode.ReadListener
import com.datalogic.decode.configuration.ScannerProperties
import com.datalogic.decode.configuration.ToneNotificationMode
import com.datalogic.device.info.SYSTEM
import com.ellavio.admission.barcode.ScannerType
import com.ellavio.admission.barcode.cipher_lab.EltaLiaDeviceChecker
import com.ellavio.admission.di.app_tracing.AppTracingManager
import com.ellavio.admission.utils.ScanTimer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * appTracingManager is not kept as a property. Only the analyzer lambda below captures it.
 */
class ScanManager @Inject constructor(
    private val scanThrottleHelper: ScanThrottleHelper, appTracingManager: AppTracingManager
) : DefaultLifecycleObserver {

    /**
     * Set only by init. onResume, the analyzer callback and the Datalogic coroutines read it
     * without a check, so they need init to have run first. Only the scanMode setter and isResumed
     * test isInitialized.
     */
    private lateinit var lifecycleOwner: LifecycleOwner
    private var context: Context? = null
    private var previewView: PreviewView? = null
    /**
     * A new single-thread executor is created on each bind. bindAllCameraUseCases shuts it down
     * and clears it before every rebind or unbind.
     */
    private var imageAnalyzerExecutor: ExecutorService? = null
    /**
     * Stays null until the future from fetchCameraProvider completes or setCameraProvider is
     * called. While it is null, binding the camera does nothing.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    private var previewUseCase: Preview? = null
    private var analysisUseCase: ImageAnalysis? = null
    private var camera: Camera? = null

    private var scanListener: OnScanListener? = null

    /**
     * Tracks the torch state reported by the observer in bindUseCases. setFlash asks for the
     * opposite of this value.
     */
    private var isFlashEnabled = false

    /**
     * A decoded frame is forwarded only if the throttle lets it through and the owner is at least
     * RESUMED. The listener call is launched on lifecycleScope, so it runs on that scope's main
     * dispatcher rather than inside the analyzer callback.
     */
    private val mlKitBarcodeAnalyzer = MLKitBarcodeAnalyzer { code ->
        // Only handle the scan when the throttle helper lets it through
        if (this@ScanManager.scanThrottleHelper.shouldProcessScan()) {
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                appTracingManager.addLog(
                    15,
                    "Success code: " + code.rawValue + " | TIME : " + ScanTimer.getElapseMillis()
                )
                lifecycleOwner.lifecycleScope.launch { scanListener?.onScanned(ScannerType.CAMERA, code) }
            }
        }
    }

    /**
     * Evaluated once, when the object is built. A non-null scanner type from the Datalogic SDK's
     * SYSTEM info is what makes enableScanners start the Datalogic path.
     */
    private val isDatalogicScanner: Boolean = SYSTEM.BARCODE_SCANNER_TYPE != null
    /**
     * Null until the first Datalogic enable reads the device's settings. After that, later enables
     * use setAppConfiguration, and disables can restore these values.
     */
    internal var defaultConfig: ScannerConfig? = null
    /**
     * The app's preferred scanner settings, fetched during the first configuration and reapplied
     * on each later enable.
     */
    private var overriddenConfig: ScannerConfig? = null
    private var barcodeManager: BarcodeManager? = null
    private var readListener: ReadListener? = null
    // Runs the enable and disable steps of the Datalogic scanner one after another.
    private val datalogicMutex = Mutex()

    // The EltaLia reader service (EltaLia devices only): its profile and power follow the scanner mode.
    private var hardwareController: ScannerHardwareController? = null

    companion object {
        private const val TAG: String = "SCAN_MANAGER"
    }


    /**
     * The type of data depends on the source: the ML Kit code for CAMERA, the Datalogic read
     * result for DATALOGIC, and the received Intent for NEWLAND, ZEBRA and MT. The flash callbacks
     * have default bodies, so implementers may leave them out.
     */
    interface OnScanListener {
        fun onScanned(type: ScannerType, data: Any?)
        fun onFlashAvailabilityChanged(isAvailable: Boolean): Unit? = null
        fun onFlashStateChanged(isOn: Boolean): Unit? = null
    }


    private var currentScanMode: ScanMode = ScanMode.CAMERA

    /** Setting another mode switches the camera and the hardware scanners over at once. */
    var scanMode: ScanMode
        get() = currentScanMode
        set(mode) {
            // Assigning the current mode is a no-op, so it does not rebind the camera or toggle
            // the scanners.
            if (mode == currentScanMode) return
            // Before init there is nothing to switch; onResume applies the mode.
            if (::lifecycleOwner.isInitialized) setScanModeWithUpdate(mode) else currentScanMode = mode
        }

    /**
     * Starts the source for the current mode; NFC starts nothing. In CAMERA mode with no provider
     * yet, nothing binds here, and setCameraProvider binds once the provider arrives.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        when (scanMode) {
            ScanMode.CAMERA -> {
                bindAllCameraUseCases(true)
            }

            ScanMode.SCANNER -> {
                enableScanners()
            }

            else -> {}
        }
    }

    /**
     * Stops the active source. The throttle is reset so its state does not carry over into the
     * next resume.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        when (scanMode) {
            ScanMode.CAMERA -> {
                bindAllCameraUseCases(false)
            }

            ScanMode.SCANNER -> {
                disableScanners()
            }

            else -> {}
        }
        scanThrottleHelper.reset()
    }

    /**
     * addObserver brings the new observer up to the owner's current state. If the owner is already
     * resumed, onResume runs right away with whatever mode is set at that moment.
     */
    fun init(
        lifecycleOwner: LifecycleOwner,
        previewView: PreviewView?,
        context: Context?,
        listener: OnScanListener?
    ) {
        this.lifecycleOwner = lifecycleOwner
        this.previewView = previewView
        this.context = context
        this.scanListener = listener
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * [init] with the first mode: CAMERA fetches the camera provider, and on an EltaLia device the
     * reader service is prepared.
     */
    fun initialize(
        lifecycleOwner: LifecycleOwner,
        previewView: PreviewView?,
        context: Context?,
        listener: OnScanListener?,
        initialMode: ScanMode
    ) {
        // The mode must be set before init. The onResume that addObserver may trigger then starts
        // the intended source rather than the old one.
        currentScanMode = initialMode
        // The controller is built at most once and only when EltaLiaDeviceChecker reports its
        // service connected. It is built before init, so a SCANNER-mode onResume can already
        // switch it on. Its callback reads scanListener at call time, so it follows a listener
        // replaced by a later init.
        if (context != null && hardwareController == null && EltaLiaDeviceChecker(context).serviceConnectedState.value) {
            hardwareController = ScannerHardwareController(context, lifecycleOwner.lifecycleScope).apply {
                sessionController.callback = { type, data -> scanListener?.onScanned(type, data) }
                prepare()
            }
        }
        init(lifecycleOwner, previewView, context, listener)
        // The camera provider is requested only when starting in CAMERA mode with a context. Other
        // modes leave cameraProvider as it was.
        if (initialMode == ScanMode.CAMERA && context != null) fetchCameraProvider(context)
    }

    /**
     * Runs initialize again, keeping whatever mode is current.
     */
    fun setup(lifecycleOwner: LifecycleOwner, previewView: PreviewView?, context: Context?, listener: OnScanListener?) {
        initialize(lifecycleOwner, previewView, context, listener, currentScanMode)
    }

    private fun fetchCameraProvider(context: Context) {
        try {
            val future = ProcessCameraProvider.getInstance(context)
            // The future's listener runs on the main executor. If get() fails, the error is logged
            // and the provider stays unset. Errors thrown while requesting the instance are logged
            // in the same way.
            future.addListener({
                runCatching { setCameraProvider(future.get()) }.onFailure { Log.e(TAG, "CAMERA_PROVIDER_ERROR", it) }
            }, ContextCompat.getMainExecutor(context))
        } catch (ex: Exception) {
            Log.e(TAG, "CAMERA_PROVIDER_ERROR", ex)
        }
    }

    /**
     * Passing null clears the provider. A non-null provider is bound at once only in CAMERA mode;
     * in other modes it is stored for the next camera bind.
     */
    fun setCameraProvider(processCameraProvider: ProcessCameraProvider?) {
        this.cameraProvider = processCameraProvider
        if (this.scanMode == ScanMode.CAMERA) {
            bindAllCameraUseCases(true)
        }
    }

    /**
     * Always tears down first: it shuts the executor, drops the analysis use case and unbinds
     * everything. With true it then binds fresh use cases, so a call with true restarts the
     * camera. A failed bind clears camera and reports the flash as unavailable.
     */
    private fun bindAllCameraUseCases(isEnabled: Boolean) {
        imageAnalyzerExecutor?.shutdown()
        imageAnalyzerExecutor = null

        analysisUseCase = null

        cameraProvider?.run {
            unbindAll()
            if (isEnabled) {
                try {
                    bindUseCases()
                    Log.d(TAG, "CASES_BIND_DONE")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    Log.d(TAG, "CASES_BIND_ERROR")
                    camera = null
                    scanListener?.onFlashAvailabilityChanged(false)
                }
            }
        }
    }


    private fun bindUseCases() {
        // KEEP_ONLY_LATEST hands the analyzer only the newest frame and drops frames that arrive
        // while it is busy.
        val analysisBuilder = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        val previewBuilder = Preview.Builder()
        // On the one model matched by name, preview and analysis are both fixed to ROTATION_270.
        // Every other device keeps CameraX's default target rotation.
        if (Build.MODEL.contains("Joya Touch A6")) {
            analysisBuilder.setTargetRotation(Surface.ROTATION_270)
            previewBuilder.setTargetRotation(Surface.ROTATION_270)
        }

        imageAnalyzerExecutor = Executors.newSingleThreadExecutor()

        analysisBuilder.build().apply {
            // The executor is non-null here because the line above assigned it.
            setAnalyzer(imageAnalyzerExecutor!!, mlKitBarcodeAnalyzer)
            analysisUseCase = this
        }

        previewBuilder.build().apply {
            // A null previewView gives a null surface provider, so only analysis produces output.
            setSurfaceProvider(previewView?.surfaceProvider)
            previewUseCase = this
        }


        // bindToLifecycle throws when no camera matches the selector. bindAllCameraUseCases
        // catches that.
        camera = cameraProvider?.bindToLifecycle(
            lifecycleOwner, cameraSelector, previewUseCase, analysisUseCase
        )


        camera?.cameraInfo?.run {

            if (hasFlashUnit()) {
                scanListener?.onFlashAvailabilityChanged(true)
                // Removing this owner's earlier torch observers stops each rebind from stacking
                // another observer. Torch updates are ignored while the mode is not CAMERA.
                camera?.cameraInfo?.torchState?.removeObservers(lifecycleOwner)
                camera?.cameraInfo?.torchState?.observe(lifecycleOwner) {
                    if (scanMode == ScanMode.CAMERA) {
                        isFlashEnabled = (it != null && it == TorchState.ON)
                        scanListener?.onFlashStateChanged(isFlashEnabled)
                    }
                }
                // Returning early skips the "no flash" notice below, which covers both a null
                // camera and a camera without a flash unit.
                return
            }
        }
        scanListener?.onFlashAvailabilityChanged(false)
    }


    /**
     * The mutex makes an enable wait for any disable still running. An existing manager is reused.
     * If configuration on IO throws, the method returns before any read listener is attached.
     * Example: the first enable captures defaultConfig, and an enable after a disable takes the
     * setAppConfiguration branch.
     */
    private fun enableDatalogicScan() = lifecycleOwner.lifecycleScope.launch { datalogicMutex.withLock {
        if (barcodeManager == null) {
            barcodeManager = BarcodeManager()
        }

        try {
            withContext(Dispatchers.IO) {
                if (defaultConfig != null) {
                    setAppConfiguration()
                } else {
                    setDatalogicConfiguration()
                }
            }
        } catch (ex: Exception) {
            Log.e("DATALOGIC_ERROR", "Error while trying to bind a listener to BarcodeManager", ex)
            return@launch
        }

        try {
            // Create a listener for read events
            readListener = ReadListener { result ->
                Log.e(TAG, "doOnResume: " + result.text)
                scanListener?.onScanned(ScannerType.DATALOGIC, result)
            }


            // Add the listener to BarcodeManager
            barcodeManager?.addReadListener(readListener)
        } catch (ex: Exception) {
            Log.e("DATALOGIC_ERROR", "Error while trying to bind a listener to BarcodeManager", ex)
        }
    } }


    /**
     * Does nothing if no manager exists, so calling it on devices without Datalogic is harmless.
     * If removing the listener or restoring the settings throws, the manager is kept. Otherwise it
     * is dropped, and the next enable builds a new one.
     */
    private fun disableDatalogicScan() = lifecycleOwner.lifecycleScope.launch { datalogicMutex.withLock {
        if (barcodeManager == null) return@launch

        try {
            // Removing the listener from BarcodeManager.
            barcodeManager?.removeReadListener(readListener)

            // Removing the appConfiguration changes and storing them in the permanent configuration.
            withContext(Dispatchers.IO) {
                resetDatalogicConfiguration()
            }
        } catch (ex: Exception) {
            Log.e("DATALOGIC_ERROR", "Error while trying to remove a listener from BarcodeManager", ex)
            return@launch
        }

        try {
            barcodeManager = null
        } catch (ex: Exception) {
            Log.e("DATALOGIC_ERROR", "Error while trying to remove a listener from BarcodeManager", ex)
        }
    } }


    /**
     * Applies the stored override values and stores them with false, the non-permanent mode noted
     * in setDatalogicConfiguration. With a null overriddenConfig, the properties are stored
     * unchanged. A store failure is only printed, so enabling still goes on to attach the
     * listener.
     */
    internal fun setAppConfiguration() {
        val properties = ScannerProperties.edit(barcodeManager)
        overriddenConfig?.apply {
            properties.keyboardWedge.enable.set(isKeyboardWedgeEnabled)
            properties.webWedge.enable.set(isWebWedgeEnabled)
            properties.intentWedge.enable.set(isIntentEnabled)
            properties.goodread.goodReadEnable.set(isGoodReadEnabled)
            properties.goodread.goodReadVibrateEnable.set(isGoodReadVibrateEnabled)
            properties.dnotification.goodReadAudioMode.set(toneNotificationMode)
            properties.format.labelSuffix.set(format_label_suffix)
            properties.format.labelPrefix.set(format_label_prefix)
            properties.format.gsSubstitution.set(format_label_gs_substitution)

        }
        try {
            properties.store(barcodeManager, false)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    internal fun setDatalogicConfiguration() {
        val properties = ScannerProperties.edit(barcodeManager)

        // extracting default configurations.
        defaultConfig = ScannerConfig().apply {
            isKeyboardWedgeEnabled = properties.keyboardWedge.enable.get()
            isWebWedgeEnabled = properties.webWedge.enable.get()
            isIntentEnabled = properties.intentWedge.enable.get()
            isGoodReadEnabled = properties.goodread.goodReadEnable.get()
            isGoodReadVibrateEnabled = properties.goodread.goodReadVibrateEnable.get()
            toneNotificationMode = properties.dnotification.goodReadAudioMode.get() as ToneNotificationMode
            format_label_suffix = properties.format.labelSuffix.get()
            format_label_prefix = properties.format.labelPrefix.get()
            format_label_gs_substitution = properties.format.gsSubstitution.get()
        }

        // extracting overriding configurations.
        overriddenConfig = ScannerConfig.getAppOverrideConfiguration()
        overriddenConfig?.apply {
            // set keyboard wedge state.
            properties.keyboardWedge.enable.set(isKeyboardWedgeEnabled)

            // set web wedge state.
            properties.webWedge.enable.set(isWebWedgeEnabled)

            // set intent wedge state.
            properties.intentWedge.enable.set(isIntentEnabled)

            // set goodread state.
            properties.goodread.goodReadEnable.set(isGoodReadEnabled)

            // set goodread vibrate state.
            properties.goodread.goodReadVibrateEnable.set(isGoodReadVibrateEnabled)

            // set goodread audio mode.
            properties.dnotification.goodReadAudioMode.set(toneNotificationMode)

            // set format label suffix.
            properties.format.labelSuffix.set(format_label_suffix)

            // set format label prefix.
            properties.format.labelPrefix.set(format_label_prefix)

            // set format group separator substitution.
            properties.format.gsSubstitution.set(format_label_gs_substitution)
        }

        try {
            // storing configuration in memory.
            properties.store(barcodeManager, false)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Works only after defaults were captured. It writes the nine saved values back and stores
     * them with true, which replaces what setAppConfiguration stored.
     */
    internal fun resetDatalogicConfiguration() {
        defaultConfig?.let { config ->
            var properties: ScannerProperties? = null
            properties = ScannerProperties.edit(barcodeManager)
            properties?.run {
                keyboardWedge.enable.set(config.isKeyboardWedgeEnabled)
                webWedge.enable.set(config.isWebWedgeEnabled)
                intentWedge.enable.set(config.isIntentEnabled)
                goodread.goodReadEnable.set(config.isGoodReadEnabled)
                goodread.goodReadVibrateEnable.set(config.isGoodReadVibrateEnabled)
                dnotification.goodReadAudioMode.set(config.toneNotificationMode)
                format.labelSuffix.set(config.format_label_suffix)
                format.labelPrefix.set(config.format_label_prefix)
                format.gsSubstitution.set(config.format_label_gs_substitution)
            }

            properties?.let {
                try {
                    // storing configuration permanently.
                    it.store(barcodeManager, true)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * Requests the opposite of the last observed torch state and does nothing while no camera is
     * bound. isFlashEnabled changes only when the observer fires, so two quick calls can request
     * the same state.
     */
    fun setFlash() {
        camera?.cameraControl?.enableTorch(!isFlashEnabled)
    }

    fun toggleFlash() = setFlash()

    /**
     * Updates the mode first, because the torch observer and setCameraProvider read it. Then it
     * starts the new source and stops the others. lifecycleOwner must already be set, because
     * disableScanners launches on its lifecycleScope. Disabling sources that are already off is
     * absorbed by the early return and runCatching.
     */
    fun setScanModeWithUpdate(mode: ScanMode) {
        currentScanMode = mode

        when (scanMode) {
            ScanMode.CAMERA -> {
                bindAllCameraUseCases(true)
                disableScanners()
            }

            ScanMode.SCANNER -> {
                bindAllCameraUseCases(false)
                enableScanners()
            }

            ScanMode.NFC -> {
                bindAllCameraUseCases(false)
                disableScanners()
            }

        }

    }

    /**
     * Alternates only between CAMERA and SCANNER. For example, SCANNER goes to CAMERA, CAMERA goes
     * to SCANNER, and NFC also goes to CAMERA.
     */
    fun toggleScanMode(): ScanMode {
        if (scanMode == ScanMode.CAMERA) {
            setScanModeWithUpdate(ScanMode.SCANNER)
        } else {
            setScanModeWithUpdate(ScanMode.CAMERA)
        }
        return scanMode
    }

    /**
     * Ignored unless the mode is CAMERA, so it cannot start the camera while scanners are active.
     */
    fun setCameraScan(isEnabled: Boolean) {
        if (scanMode == ScanMode.CAMERA) bindAllCameraUseCases(isEnabled)
    }

    fun startGoogleVisionScan() = setCameraScan(true)

    fun stopGoogleVisionScan() = setCameraScan(false)

    /**
     * Returns false before init instead of throwing.
     */
    private fun isResumed() = ::lifecycleOwner.isInitialized &&
            lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    /** Stops the camera and binds it again while the screen is resumed (e.g. when it regains focus). */
    fun stopCamera() {
        // Always tears the camera down, and binds it again only while the owner is resumed.
        if (scanMode == ScanMode.CAMERA) bindAllCameraUseCases(isResumed())
    }

    /** Stops the hardware scanners and enables them again while the screen is resumed. */
    fun stopScanner() {
        if (scanMode == ScanMode.SCANNER) {
            disableScanners()
            if (isResumed()) enableScanners()
        }
    }

    private val newLandReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                // The whole Intent is forwarded; the listener extracts the payload.
                scanListener?.onScanned(ScannerType.NEWLAND, it)
                Log.d("newLandReceiver", "onReceive: $it")
            }
        }
    }

    // Define our receiver Zebra
    private val zebraReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                // zebraReceiver is registered for three actions, but only this one is forwarded.
                // Intents with the other two actions are only logged.
                if (it.action.equals("com.zebra.datacapture1.ACTION")) {
                    scanListener?.onScanned(ScannerType.ZEBRA, it)
                }
                Log.d("zebraReceiver", "onReceive: $it")
            }
        }
    }

    private val mtReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                scanListener?.onScanned(ScannerType.MT, it)
                Log.d("mtReceiver", "onReceive: $it")
            }
        }
    }

    /**
     * Datalogic starts only on Datalogic devices. The three broadcast receivers are registered on
     * every device, and the hardware controller is switched on only if initialize created it.
     */
    private fun enableScanners() {

        if (isDatalogicScanner) {
            enableDatalogicScan()
        }

        registerNewLand()
        registerZebra()
        registerMT()
        hardwareController?.setScannerMode(true)
    }

    private fun disableScanners() {
        // Called unconditionally; disableDatalogicScan returns early when no manager exists.
        disableDatalogicScan()
        hardwareController?.setScannerMode(false)

        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // runCatching absorbs, for example on a second disable in a row.
        runCatching {
            context?.unregisterReceiver(newLandReceiver)
            context?.unregisterReceiver(zebraReceiver)
            context?.unregisterReceiver(mtReceiver)
        }

    }


    private fun registerReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
        context?.let {
            // RECEIVER_EXPORTED lets broadcasts sent by other apps' scanner services reach these
            // receivers. With a null context, nothing is registered.
            ContextCompat.registerReceiver(it, receiver, filter, ContextCompat.RECEIVER_EXPORTED)
        }
    }

    private fun registerNewLand() {
        // Register our receiver
        val filter = IntentFilter("nlscan.action.SCANNER_RESULT")
        registerReceiver(newLandReceiver, filter)
    }

    private fun registerZebra() {
        // Register our receiver
        val filter = IntentFilter().apply {
            addAction("com.zebra.datacapture1.ACTION")
            addAction("com.symbol.datawedge.data_string")
            addAction("com.symbol.datawedge.decode_data")
        }

        registerReceiver(zebraReceiver, filter)

    }

    private fun registerMT() {
        // Register our receiver
        val intentFilter = IntentFilter("com.android.serial.BARCODEPORT_RECEIVEDDATA_ACTION")
        registerReceiver(mtReceiver, intentFilter)
    }

}
