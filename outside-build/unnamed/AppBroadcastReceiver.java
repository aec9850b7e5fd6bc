/*
 * One receiver class serves several unrelated owners, and the type chosen at construction decides
 * both which branch of onReceive runs and what owner is cast to. The branches forward to a
 * broadcast handler, ask DataWedge to re-enable itself when its status reply reports disabled,
 * pass CipherLab scan intents to a pending callback, queue work on an async worker, relay
 * install-state broadcasts to update listeners, and route measurement actions for a service.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.play.core.install.zza;
import com.ellavio.admission.barcode.ScannerType;
import com.ellavio.admission.barcode.cipher_lab.EltaLiaScannerManager;
import com.ellavio.admission.ui.auth.activity.view.AuthActivity;

import j$.util.Objects;

import java.util.HashSet;

public final class AppBroadcastReceiver extends BroadcastReceiver {
    /**
     * Selects the branch in onReceive; values 0 to 4 have their own cases, and anything else,
     * including the 5 set by the BaseService constructor, falls to default.
     */
    public final int type;
    /**
     * Cast to a different class in each branch, so a type paired with the wrong owner fails with
     * ClassCastException only when a broadcast arrives.
     */
    public final Object owner;

    /**
     * Fixes type 5 so that broadcasts take the default branch and are handled as measurement
     * actions for the service.
     */
    public AppBroadcastReceiver(BaseService baseService) {
        this.type = 5;
        this.owner = baseService;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ServiceLog serviceLog;
        switch (this.type) {
            case 0:
                ((BroadcastHandler) this.owner).handleBroadcast();
                return;
            case 1:
                Objects.toString(intent);
                if (intent != null && intent.hasExtra("com.symbol.datawedge.api.RESULT_GET_DATAWEDGE_STATUS")) {
                    // The owner is unregistered after this check whether or not the enable request
                    // was sent, so the receiver handles only one status reply.
                    if (StringUtils2.equals(intent.getStringExtra("com.symbol.datawedge.api.RESULT_GET_DATAWEDGE_STATUS"), "disabled", true) && context != null) {
                        Intent intent2 = new Intent();
                        intent2.setAction("com.symbol.datawedge.api.ACTION");
                        intent2.putExtra("com.symbol.datawedge.api.ENABLE_DATAWEDGE", true);
                        context.sendBroadcast(intent2);
                    }
                }
                ((AuthActivity) this.owner).unregisterDwStatusReceiver();
                return;
            case 2:
                if (intent != null) {
                    EltaLiaScannerManager eltaLiaScannerManager = (EltaLiaScannerManager) this.owner;
                    // A scan that arrives while no callback is pending is dropped.
                    ScannerCallback scannerCallback = eltaLiaScannerManager.pendingJob;
                    if (scannerCallback != null) {
                        scannerCallback.onScanned(ScannerType.CIPHER_LAB, intent);
                    }
                    intent.toString();
                }
                return;
            case 3:
                AsyncWorker worker = (AsyncWorker) this.owner;
                // Runs the worker's task off the broadcast thread on the shared executor;
                // onReceive returns at once.
                AsyncWorker.EXECUTOR.execute(new WorkerTask(worker, 2));
                return;
            case 4:
                InstallListenerRegistry registry = (InstallListenerRegistry) ((AppUpdateListenerRegistry) this.owner);
                // Only broadcasts naming this app's own package are turned into an install state;
                // broadcasts for other packages are only logged.
                if (context.getPackageName().equals(intent.getStringExtra("package.name"))) {
                    Logger4 logger4 = registry.logger;
                    logger4.log("List of extras in received intent:");
                    for (String key : intent.getExtras().keySet()) {
                        registry.logger.log("Key: %s; value: %s", key, intent.getExtras().get(key));
                    }
                    Logger4 logger42 = registry.logger;
                    String str2 = "Key: %s; value: %s";
                    logger42.log("List of extras in received intent needed by fromUpdateIntent:");
                    // Extras that are missing read as 0, so an intent without them yields status 0
                    // and error 0 rather than failing.
                    logger42.log(str2, "install.status", Integer.valueOf(intent.getIntExtra("install.status", 0)));
                    logger42.log(str2, "error.code", Integer.valueOf(intent.getIntExtra("error.code", 0)));
                    zza installState = new zza(intent.getIntExtra("install.status", 0), intent.getLongExtra("bytes.downloaded", 0L), intent.getLongExtra("total.bytes.to.download", 0L), intent.getIntExtra("error.code", 0), intent.getStringExtra("package.name"));
                    registry.logger.log("ListenerRegistryBroadcastReceiver.onReceive: %s", installState);
                    synchronized (registry) {
                        // Loops over a copy of the listener set, so a callback that adds or
                        // removes listeners does not change the collection being iterated.
                        for (Object listener : new HashSet<>(registry.listeners)) {
                            ((UpdateListener) listener).target.onInstallStatus(installState.a);
                        }
                    }
                    return;
                }
                registry.logger.log("ListenerRegistryBroadcastReceiver received broadcast for third party app: %s", intent.getStringExtra("package.name"));
                return;
            default:
                BaseService baseService = (BaseService) this.owner;
                // A null intent or a null action is logged as a warning and ignored.
                if (intent == null) {
                    serviceLog = baseService.logger;
                    BaseService.checkInitialized(serviceLog);
                    serviceLog.warn.log("App receiver called with null intent");
                    return;
                }
                String action = intent.getAction();
                if (action == null) {
                    serviceLog = baseService.logger;
                    BaseService.checkInitialized(serviceLog);
                    serviceLog.warn.log("App receiver called with null action");
                    return;
                }
                // Branches on the action's hash, then confirms with equals, because different
                // strings can share a hash; any mismatch falls through to the unknown-action
                // warning.
                switch (action.hashCode()) {
                    case -1928239649:
                        if (action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                            FlagLoader.load();
                            // A triggers broadcast is acted on only when this flag is enabled;
                            // otherwise it is silently ignored.
                            if (baseService.settings.isEnabled(null, ServiceFlags.TRIGGER_NOTIFICATIONS)) {
                                serviceLog = baseService.logger;
                                BaseService.checkInitialized(serviceLog);
                                serviceLog.verbose.log("App receiver notified triggers are available");
                                ServiceScheduler scheduler = baseService.scheduler;
                                BaseService.checkInitialized(scheduler);
                                scheduler.post(new ServiceTask(5, baseService));
                                return;
                            }
                            return;
                        }
                        serviceLog = baseService.logger;
                        BaseService.checkInitialized(serviceLog);
                        serviceLog.warn.log("App receiver called with unknown action");
                        return;
                    case 1279883384:
                        if (action.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                            serviceLog = baseService.logger;
                            BaseService.checkInitialized(serviceLog);
                            serviceLog.verbose.log("[sgtm] App Receiver notified batches are available");
                            ServiceScheduler scheduler2 = baseService.scheduler;
                            BaseService.checkInitialized(scheduler2);
                            // Unlike the triggers case, this task is given the receiver itself
                            // rather than the service.
                            scheduler2.post(new ServiceTask(4, this));
                            return;
                        }
                        serviceLog = baseService.logger;
                        BaseService.checkInitialized(serviceLog);
                        serviceLog.warn.log("App receiver called with unknown action");
                        return;
                    default:
                        serviceLog = baseService.logger;
                        BaseService.checkInitialized(serviceLog);
                        serviceLog.warn.log("App receiver called with unknown action");
                        return;
                }
        }
    }

    public AppBroadcastReceiver(int i, Object obj) {
        // No check ties i to the class of obj.
        this.type = i;
        this.owner = obj;
    }
}
