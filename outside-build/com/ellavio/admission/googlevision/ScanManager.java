/*
 * Coordinates barcode input from two sources: a camera pipeline that binds a preview and an
 * image-analysis use case to a lifecycle owner, and broadcast receivers that take results sent by
 * hardware scanners. initialize stores the host, view, context and callback, subscribes the
 * manager to the host lifecycle, starts fetching the camera provider in CAMERA mode and starts
 * hardware preparation at most once. The lifecycle callbacks then drive the work: onResume rebinds
 * the camera or registers receivers depending on the mode and claims the shared
 * ScannerHardwareController, onPause releases both, and onDestroy drops every reference.
 * setScanMode moves between the same paths at runtime. Every write to the controller's state goes
 * through a compare-and-set retry loop on its state flow.
 */
package com.ellavio.admission.googlevision;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Trace;

import androidx.camera.core.f;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.Lifecycle;

import com.ellavio.admission.di.app_tracing.AppTracingManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Result;
import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.l;

import unnamed.AnalysisConfig;
import unnamed.AnalysisUseCase;
import unnamed.AnalyzerAdapter;
import unnamed.ArraySets;
import unnamed.CameraBinder;
import unnamed.CameraChoice;
import unnamed.CameraRuntime;
import unnamed.ConfigValidator;
import unnamed.ContextCompat;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineScope;
import unnamed.DispatchFunction2;
import unnamed.DispatcherConfig;
import unnamed.DispatchersHolder;
import unnamed.ErrorDialogHost;
import unnamed.HostLifecycle;
import unnamed.JobHandle;
import unnamed.LinkedNodeIterator;
import unnamed.ListFactory;
import unnamed.MainDispatcherLoader;
import unnamed.ObjectHolder;
import unnamed.ObservableValue;
import unnamed.ObserverAdapter;
import unnamed.ObserverEntry;
import unnamed.OptionBundle;
import unnamed.OptionSnapshot;
import unnamed.OutputOptions;
import unnamed.PreviewBuilder;
import unnamed.PreviewSettings;
import unnamed.ScanReceiver;
import unnamed.ScanThrottle;
import unnamed.ScannerCallback;
import unnamed.ScannerSession;
import unnamed.ScannerState;
import unnamed.SecureLogger;
import unnamed.SettingsLifecycleHandler;
import unnamed.StringUtils;
import unnamed.ThreadChecks;
import unnamed.TraceSections;
import unnamed.ValueObserver;
import unnamed.ViewLifecycleOwner;
import unnamed.WindowInsetsListener;

/**
 * Implements SettingsLifecycleHandler so the host lifecycle calls onResume, onPause and onDestroy
 * here; onStart, onCreate and onStop do nothing.
 */
public final class ScanManager implements SettingsLifecycleHandler {

    /**
     * onPause resets this object's lastScanTime to zero on every pause.
     */
    public final ScanThrottle throttleState;
    public final ScannerHardwareController scannerHardwareController;

    public ViewLifecycleOwner hostActivity;
    public Context context;
    public PreviewView previewView;
    /**
     * While this is null, bindUseCases binds nothing and stopScanning skips the rebind, and
     * setScanMode starts a provider fetch instead.
     */
    public CameraBinder cameraProvider;
    /**
     * The analysis use case and the executor that runs its analyzer are created together in
     * bindUseCases and cleared together in stopScanning and onDestroy.
     */
    public AnalysisUseCase barcodeScanTask;
    public androidx.camera.core.c preview;
    public ExecutorService executor;

    /**
     * Receives active or inactive reports from bindUseCases and stopScanning, and is handed to the
     * controller while this manager owns it.
     */
    public ScannerCallback scanStateListener;
    /**
     * Holds the result of the last bind. It is null when no provider was set, after a failed
     * rebind, or after onDestroy.
     */
    public ScannerSession camera;

    /**
     * Selects which input path the lifecycle callbacks drive and is changed at runtime through
     * setScanMode.
     */
    public ScanMode scanMode;
    /**
     * Guards registerReceivers and unregisterReceivers so that each does its work only on a real
     * state change.
     */
    public boolean receiversRegistered;
    public boolean scanActive;
    /**
     * Built once here and reused on every bind, so all rebinds attach the same analyzer instance.
     */
    public final AnalyzerAdapter mlKitAnalyzer;
    /**
     * The three receivers share this manager and differ only by the integer tag passed to their
     * constructor.
     */
    public final ScanReceiver nlScanReceiver;
    public final ScanReceiver dataWedgeReceiver;
    public final ScanReceiver serialReceiver;
    public final CameraChoice cameraSelector;

    /**
     * Starts in CAMERA mode; initialize replaces this with the caller's initial mode.
     */
    public ScanManager(ScanThrottle throttleState,
                       ScannerHardwareController scannerHardwareController,
                       AppTracingManager appTracer) {
        this.throttleState = throttleState;
        this.scannerHardwareController = scannerHardwareController;

        CameraChoice defaultCamera = CameraChoice.DEFAULT;
        // getClass() here and in later methods only forces a NullPointerException early when the
        // value is null.
        defaultCamera.getClass();
        this.cameraSelector = defaultCamera;

        // The analyzer gets a reference back to this manager.
        MlKitBarcodeAnalyzer analyzer = new MlKitBarcodeAnalyzer(this, appTracer);
        this.mlKitAnalyzer = new AnalyzerAdapter(analyzer);

        this.scanMode = ScanMode.CAMERA;
        this.nlScanReceiver     = new ScanReceiver(this, 1);
        this.dataWedgeReceiver  = new ScanReceiver(this, 2);
        this.serialReceiver     = new ScanReceiver(this, 0);
    }

    // -------------------------------------------------------------------------
    // Camera lifecycle
    // -------------------------------------------------------------------------

    public final void bindUseCases(ViewLifecycleOwner lifecycleOwner) {

        // Builds the analysis and preview use cases, binds them with the camera selector to the
        // given owner, then reports torch availability and watches torch state. Options go into
        // mutable bundles first, and each bundle is frozen into a snapshot and validated before
        // its use case is created, so all overrides must come before that point.
        ObjectHolder imageAnalysisExtender = new ObjectHolder(25);
        ((OptionBundle) imageAnalysisExtender.value).insertOption(AnalysisConfig.backpressureOption, 0);

        PreviewBuilder previewExtender = new PreviewBuilder(1);

        String model = Build.MODEL;
        model.getClass();
        // Device-specific option override for this model
        if (StringUtils.contains(model, "Joya Touch A6", false)) {
            ((OptionBundle) imageAnalysisExtender.value).insertOption(OutputOptions.targetRotation, 3);
            // The same rotation option goes on both use cases, so preview and analysis carry
            // identical values on that model.
            previewExtender.options.insertOption(OutputOptions.targetRotation, 3);
            previewExtender.options.insertOption(OutputOptions.appTargetRotation, 3);
        }

        // A fresh single-thread executor is made on every bind, so frames reach the analyzer one
        // at a time.
        executor = Executors.newSingleThreadExecutor();

        AnalysisConfig imageAnalysis = new AnalysisConfig(OptionSnapshot.from((OptionBundle) imageAnalysisExtender.value));
        ConfigValidator.validate(imageAnalysis);
        AnalysisUseCase barcodeScanTaskTmp = new AnalysisUseCase(imageAnalysis);
        ExecutorService executor = this.executor;
        executor.getClass();

        AnalyzerAdapter analyzer = this.mlKitAnalyzer;
        Object interpreterLock = barcodeScanTaskTmp.analyzerLock;
        // The analyzer is set under the use case's own lock. notifyActive runs only when no
        // analyzer was subscribed before, which is always the case for this newly created use
        // case.
        synchronized (interpreterLock) {
            barcodeScanTaskTmp.analyzerRunner.setAnalyzer(executor, new WindowInsetsListener(14, analyzer));
            if (barcodeScanTaskTmp.subscribedAnalyzer == null) {
                barcodeScanTaskTmp.notifyActive();
            }
            barcodeScanTaskTmp.subscribedAnalyzer = analyzer;
        }
        barcodeScanTask = barcodeScanTaskTmp;

        PreviewSettings previewExtender2 = new PreviewSettings(OptionSnapshot.from(previewExtender.options));
        ConfigValidator.validate(previewExtender2);
        androidx.camera.core.c previewTmp = new androidx.camera.core.c(previewExtender2);
        previewTmp.p = androidx.camera.core.c.w;
        PreviewView previewView = this.previewView;
        // With no PreviewView, the surface provider is set to null and the preview is bound
        // without a surface.
        previewTmp.C(previewView != null ? previewView.getSurfaceProvider() : null);
        preview = previewTmp;

        ScannerSession scannerSession = null;
        CameraBinder cameraProvider = this.cameraProvider;
        if (cameraProvider != null) {
            CameraChoice cameraSelector = this.cameraSelector;
            f[] useCases = {preview, barcodeScanTask};
            lifecycleOwner.getClass();
            cameraSelector.getClass();

            Trace.beginSection(TraceSections.label("CX:bindToLifecycle"));
            try {
                androidx.camera.core.b cameraX = cameraProvider.cameraX;
                int n;
                // A provider with no CameraX instance counts as mode 0. A CameraX with no runtime
                // throws IllegalStateException, and concurrent mode 2 throws before anything is
                // bound.
                if (cameraX == null) {
                    n = 0;
                } else {
                    CameraRuntime info = cameraX.f;
                    if (info == null) throw new IllegalStateException("CameraX not initialized yet.");
                    n = info.coordinator.operatingMode;
                }
                if (n == 2) {
                    throw new UnsupportedOperationException(
                            "bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first");
                }
                cameraProvider.prepareBinding();

                EmptyList sessionConfigs = EmptyList.INSTANCE;
                scannerSession = cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, sessionConfigs, Arrays.copyOf(useCases, useCases.length));
            } finally {
                // The trace section is closed even when a check above throws, so the exception
                // reaches the caller with tracing balanced.
                Trace.endSection();
            }
        }
        // This stays null when no provider was set, which makes the torch check below report
        // inactive.
        camera = scannerSession;

        ScannerSession session = camera;
        // The callback hears active only when a session exists and its torch info reports a flash
        // unit. In every other case, including no bind at all, it hears inactive.
        boolean torchAvailable = (session != null && session.cameraInternal.cameraInfo.torchInfo.hasFlashUnit());
        ScannerCallback callback = scanStateListener;
        if (torchAvailable) {
            if (callback != null) {
                callback.setScannerActive(true);
            }

            ScannerSession session2 = camera;
            if (session2 != null) {
                ObservableValue zoomChangeListener = session2.cameraInternal.cameraInfo.torchInfo.getTorchState();
                if (zoomChangeListener != null) {
                    // Drop observers previously attached for this lifecycle owner
                    ObservableValue.assertMainThread("removeObservers");
                    // Removing this owner's earlier observers before observing again stops
                    // repeated binds for the same owner from stacking duplicate torch-state
                    // callbacks.
                    Iterator iterator = zoomChangeListener.observers.iterator();
                    while (true) {
                        LinkedNodeIterator iterator2 = (LinkedNodeIterator) iterator;
                        if (!iterator2.hasNext()) {
                            break;
                        }
                        Map.Entry entry = (Map.Entry) iterator2.next();
                        if (((ObserverEntry) entry.getValue()).isAttachedTo(lifecycleOwner)) {
                            zoomChangeListener.removeObserver((ValueObserver) entry.getKey());
                        }
                    }
                }
            }

            ScannerSession session3 = camera;
            if (session3 != null) {
                ObservableValue finalZoomChangeListener = session3.cameraInternal.cameraInfo.torchInfo.getTorchState();
                if (finalZoomChangeListener != null) {
                    // The observer is registered against lifecycleOwner, the same owner the
                    // removal loop above matched on.
                    DispatchFunction2 onZoomChanged = new DispatchFunction2(11, this);
                    finalZoomChangeListener.observe(lifecycleOwner, new ObserverAdapter(onZoomChanged, 1));
                }
            }
        } else if (callback != null) {
            callback.setScannerActive(false);
        }
    }

    /**
     * hostActivity.initialize() is called before its lifecycle is read. If that lifecycle is null,
     * the manager is never subscribed and gets no resume, pause or destroy callbacks.
     */
    public final void initialize(ViewLifecycleOwner hostActivity,
                                 PreviewView previewView,
                                 Context context,
                                 ScannerCallback scanStateListener,
                                 ScanMode initialMode) {
        initialMode.getClass();
        this.hostActivity       = hostActivity;
        this.previewView        = previewView;
        this.context            = context;
        this.scanStateListener  = scanStateListener;
        this.scanMode           = initialMode;

        hostActivity.initialize();
        HostLifecycle lifecycle = hostActivity.lifecycle;
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }

        // Only CAMERA mode starts the provider fetch here. Other modes fetch later if setScanMode
        // switches to the camera path without a provider.
        if (initialMode == ScanMode.CAMERA) {
            Context ctx = this.context;
            if (ctx != null) {
                ViewLifecycleOwner owner = this.hostActivity;
                if (owner != null) {
                    owner.initialize();
                    CoroutineBuilders.launch(
                            androidx.lifecycle.a.a(owner.lifecycle), null, null,
                            new ScanManager$fetchCameraProvider$1(this, ctx, null),
                            3);
                }
            }
        }

        // Preparation starts only when the state is not yet prepared and no earlier prepare job is
        // still active, so repeated initialize calls do not launch overlapping jobs. The job
        // handle is kept on the controller for that check.
        if (!((ScannerState) scannerHardwareController.stateFlow.l()).prepared) {
            JobHandle hardwareState = scannerHardwareController.hardwareState;
            if (hardwareState == null || !hardwareState.isActive()) {
                CoroutineScope scope = scannerHardwareController.scope;
                DispatcherConfig dispatcherConfig = DispatchersHolder.defaultDispatcher;
                scannerHardwareController.hardwareState = CoroutineBuilders.launch(scope,
                        MainDispatcherLoader.mainDispatcher, null,
                        new ScannerHardwareController$prepare$1(scannerHardwareController, null), 2);
            }
        }
    }

    // -------------------------------------------------------------------------
    // Mode switching
    // -------------------------------------------------------------------------

    public final void setScanMode(ScanMode mode) {
        // An unchanged mode returns at once, so setting the same mode twice causes no rebind and
        // no receiver changes.
        mode.getClass();
        if (mode != scanMode) {
            scanMode = mode;
            switch (mode.ordinal()) {
                // Ordinal 0 is the camera path. With a provider already present it tears down and
                // rebinds at once; otherwise it starts the asynchronous fetch. Receivers are
                // dropped either way.
                case 0: {
                    if (cameraProvider != null) {
                        stopScanning(true);
                    } else {
                        Context ctx = context;
                        if (ctx != null) {
                            ViewLifecycleOwner owner = hostActivity;
                            if (owner != null) {
                                owner.initialize();
                                CoroutineBuilders.launch(
                                        androidx.lifecycle.a.a(owner.lifecycle), null, null,
                                        new ScanManager$fetchCameraProvider$1(this, ctx, null),
                                        3);
                            }
                        }
                    }
                    unregisterReceivers();
                    break;
                }
                // Ordinal 1 stops the camera without rebinding and drops receivers. Ordinal 2
                // stops the camera and listens for broadcast results instead.
                case 1:
                    stopScanning(false);
                    unregisterReceivers();
                    break;
                case 2:
                    stopScanning(false);
                    registerReceivers();
                    break;
                default:
                    // Any other ordinal is logged as unreachable and returns before the controller
                    // is touched.
                    SecureLogger.unreachable();
                    return;
            }

            // The flags are pushed only if this manager owns the controller, meaning it was the
            // last one resumed and is not yet paused. Otherwise the new mode reaches the
            // controller at the next onResume.
            boolean isHardwareScanner = (scanMode == ScanMode.SCANNER);
            ScannerHardwareController hw = scannerHardwareController;
            hw.getClass();
            if (hw.applyJob == this) {
                l flow = hw.stateFlow;
                // Compare-and-set retry: read the state, copy it with both flags set to whether
                // the mode is SCANNER, and repeat until no concurrent write came in between. For
                // SCANNER both flags become true; for CAMERA both become false.
                while (true) {
                    Object current = flow.l();
                    ScannerState oldState = (ScannerState) current;
                    ScannerState newState = ScannerState.copy(oldState, isHardwareScanner, isHardwareScanner, 4);
                    if (flow.i(current, newState)) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Tears down the current binding and, when restartCamera is true and a provider exists, binds
     * fresh use cases to the host.
     */
    public final void stopScanning(boolean restartCamera) {
        // Use cases are unbound before the executor is shut down and both fields are cleared, so
        // the next bindUseCases starts from a new executor and analysis task.
        unbindCamera();
        ExecutorService old = executor;
        if (old != null) {
            old.shutdown();
        }
        executor = null;
        barcodeScanTask = null;
        if (restartCamera && cameraProvider != null) {
            try {
                // A null host throws NullPointerException here. The catch handles it like any bind
                // failure, clearing camera and reporting the scanner inactive.
                hostActivity.getClass();
                bindUseCases(hostActivity);
            } catch (Exception e) {
                e.printStackTrace();
                camera = null;
                ScannerCallback callback = scanStateListener;
                if (callback != null) {
                    callback.setScannerActive(false);
                }
            }
        }
    }

    /**
     * Unbinds only this manager's preview and analysis use cases. Null ones are filtered out, and
     * with none left or no provider it returns without touching CameraX.
     */
    public final void unbindCamera() {
        androidx.camera.core.c previewUseCase = preview;
        AnalysisUseCase analysisUseCase = barcodeScanTask;

        f[] entries = new f[]{previewUseCase, analysisUseCase};
        ArrayList<f> filtered = ArraySets.filterNotNull(entries);

        if (!filtered.isEmpty()) {
            CameraBinder cameraProvider = this.cameraProvider;
            if (cameraProvider != null) {
                f[] arg = filtered.toArray(new f[0]);
                f[] arrayCopy = Arrays.copyOf(arg, arg.length);

                Trace.beginSection(TraceSections.label("CX:unbind"));
                try {
                    // The thread check runs inside the try, so if it throws, the finally still
                    // closes the trace section.
                    ThreadChecks.checkMainThread();
                    androidx.camera.core.b cameraX = cameraProvider.cameraX;
                    int n;
                    if (cameraX == null) {
                        n = 0;
                    } else {
                        CameraRuntime info = cameraX.f;
                        if (info == null) {
                            throw new IllegalStateException("CameraX not initialized yet.");
                        }
                        n = info.coordinator.operatingMode;
                    }
                    // Concurrent mode 2 refuses a partial unbind, matching the check in
                    // bindUseCases.
                    if (n == 2) {
                        throw new UnsupportedOperationException(
                                "Unbind usecase is not supported in concurrent camera mode, call unbindAll() first.");
                    }
                    cameraProvider.useCaseRepository.unbind(ListFactory.listOf(Arrays.copyOf(arrayCopy, arrayCopy.length)));
                } finally {
                    Trace.endSection();
                }
            }
        }
    }

    // -------------------------------------------------------------------------
    // Receiver registration
    // -------------------------------------------------------------------------

    public final void registerReceivers() {
        // The flag is set before registering, so a second call while registered does nothing. Each
        // receiver is registered only if context is non-null at that moment.
        if (!receiversRegistered) {
            receiversRegistered = true;
            // Each receiver gets its own filter: one action for the first, three actions for the
            // second and one for the serial-port receiver.
            IntentFilter filter = new IntentFilter("nlscan.action.SCANNER_RESULT");
            Context ctx = context;
            if (ctx != null) {
                ContextCompat.registerReceiver(ctx, nlScanReceiver, filter, 2);
            }

            IntentFilter dataWedgeFilter = new IntentFilter();
            dataWedgeFilter.addAction("com.zebra.datacapture1.ACTION");
            dataWedgeFilter.addAction("com.symbol.datawedge.data_string");
            dataWedgeFilter.addAction("com.symbol.datawedge.decode_data");
            Context ctx2 = context;
            if (ctx2 != null) {
                ContextCompat.registerReceiver(ctx2, dataWedgeReceiver, dataWedgeFilter, 2);
            }

            IntentFilter serialFilter = new IntentFilter("com.android.serial.BARCODEPORT_RECEIVEDDATA_ACTION");
            Context ctx3 = context;
            if (ctx3 != null) {
                ContextCompat.registerReceiver(ctx3, serialReceiver, serialFilter, 2);
            }
        }
    }

    public final void unregisterReceivers() {
        // Each receiver is unregistered in its own try, so a failure on one does not skip the
        // others. Android's IllegalArgumentException for a receiver that was never registered is
        // one such failure.
        if (receiversRegistered) {
            receiversRegistered = false;
            BroadcastReceiver[] receivers = new BroadcastReceiver[]{nlScanReceiver, dataWedgeReceiver, serialReceiver};
            List<BroadcastReceiver> list = (List<BroadcastReceiver>) ListFactory.listOf(receivers);
            for (BroadcastReceiver receiver : list) {
                try {
                    Context ctx = context;
                    if (ctx != null) {
                        ctx.unregisterReceiver(receiver);
                    }
                } catch (Throwable e) {
                    // The failure is captured and discarded
                    new Result.Failure(e);
                }
            }
        }
    }

    // -------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------

    public final void stopCameraIfResumed(boolean fromPause) {
        // Acts only in CAMERA mode. With fromPause false it always stops without rebinding. With
        // fromPause true it stops and rebinds, but only when the host is RESUMED: a STARTED host
        // gives isResumed false and nothing happens, and a missing owner, lifecycle or state also
        // leaves it false.
        if (scanMode == ScanMode.CAMERA) {
            ViewLifecycleOwner owner = hostActivity;
            boolean isResumed = false;
            if (owner != null) {
                owner.initialize();
                HostLifecycle lifecycle = owner.lifecycle;
                if (lifecycle != null) {
                    Lifecycle.State state = lifecycle.state;
                    if (state != null) {
                        // Lifecycle.State compares in declaration order, and RESUMED is the last
                        // state, so this is true only for RESUMED itself.
                        isResumed = state.compareTo(Lifecycle.State.RESUMED) >= 0;
                    }
                }
            }
            if (!fromPause || isResumed) {
                stopScanning(fromPause);
            }
        }
    }

    // -------------------------------------------------------------------------
    // SettingsLifecycleHandler
    // -------------------------------------------------------------------------

    @Override
    public final void onStart(ErrorDialogHost owner) {}

    /**
     * Ordinal 0 rebinds only if a provider already exists and starts no fetch. Ordinal 1 does
     * nothing, and ordinal 2 registers receivers. The method then claims the controller by setting
     * applyJob to this manager and handing over the callback, and finally writes the mode flags.
     */
    @Override
    public final void onResume(ErrorDialogHost owner) {
        switch (scanMode.ordinal()) {
            case 0: {
                if (cameraProvider != null) {
                    stopScanning(true);
                }
                break;
            }
            case 1:
                break;
            case 2:
                registerReceivers();
                break;
            default:
                SecureLogger.unreachable();
                return;
        }

        boolean isHardwareScanner = (scanMode == ScanMode.SCANNER);
        ScannerHardwareController hw = scannerHardwareController;
        ScannerCallback callback = scanStateListener;
        hw.getClass();
        hw.applyJob = this;
        hw.scanJob = callback;
        hw.sessionController.callback = callback;
        l flow = hw.stateFlow;
        // This is the same retry loop as in setScanMode, run without the ownership check because
        // this manager has just taken ownership.
        while (true) {
            Object current = flow.l();
            ScannerState oldState = (ScannerState) current;
            ScannerState newState = ScannerState.copy(oldState, isHardwareScanner, isHardwareScanner, 4);
            if (flow.i(current, newState)) {
                return;
            }
        }
    }

    /**
     * Mirrors onResume: it stops the camera without rebinding, or drops receivers. It then
     * releases the controller only if this manager still owns it, so a late pause does not clear a
     * callback set by another manager that resumed since.
     */
    @Override
    public final void onPause(ErrorDialogHost owner) {
        switch (scanMode.ordinal()) {
            case 0: {
                stopScanning(false);
                break;
            }
            case 1:
                break;
            case 2:
                unregisterReceivers();
                break;
            default:
                SecureLogger.unreachable();
                return;
        }

        ScannerHardwareController hw = scannerHardwareController;
        hw.getClass();
        if (hw.applyJob == this) {
            hw.applyJob = null;
            hw.scanJob = null;
            hw.sessionController.callback = null;
            l flow = hw.stateFlow;
            while (true) {
                Object current = flow.l();
                ScannerState oldState = (ScannerState) current;
                // Releasing ownership turns both flags off.
                ScannerState newState = ScannerState.copy(oldState, false, false, 4);
                if (flow.i(current, newState)) {
                    break;
                }
            }
        }
        // Reset on every pause, whether or not ownership was released.
        throttleState.lastScanTime = 0L;
    }

    @Override
    public final void onCreate(ErrorDialogHost owner) {}

    @Override
    public final void onStop(ErrorDialogHost owner) {}

    /**
     * Unregistering and unbinding come before the nulling, since both read context and
     * cameraProvider. Afterwards the manager holds no context, view, host or callback, and
     * bindUseCases binds nothing until a provider is set again.
     */
    @Override
    public final void onDestroy(ErrorDialogHost owner) {
        unregisterReceivers();
        unbindCamera();
        ExecutorService old = executor;
        if (old != null) {
            old.shutdown();
        }
        cameraProvider      = null;
        preview             = null;
        barcodeScanTask     = null;
        executor            = null;
        camera              = null;
        context             = null;
        hostActivity        = null;
        previewView         = null;
        scanStateListener   = null;
    }

    /**
     * Launches the controller's profile-reassert job on the controller's own scope and returns
     * without waiting for it.
     */
    public final void reassertProfile() {
        ScannerHardwareController hw = scannerHardwareController;
        CoroutineScope scope = hw.scope;
        CoroutineBuilders.launch(scope, null, null,
                new ScannerHardwareController$reassertEltaLiaProfile$1(hw, null),
                3);
    }
}
