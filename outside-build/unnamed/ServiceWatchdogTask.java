/*
 * Runs one of two watchdog actions on a Service, chosen by the kind fixed at construction, while
 * the executor goes to the ServiceTask base. Both actions reach their log through the service's
 * host, cast to BaseService, and check that its components are initialized before logging.
 */
package unnamed;

public final class ServiceWatchdogTask extends ServiceTask {
    public final int kind;
    public final Service service;

    public ServiceWatchdogTask(Service service, TaskExecutor executor, int kind) {
        super(executor);
        this.kind = kind;
        this.service = service;
    }

    // kind 0 disconnects an idle connected service; any other kind warns about queued tasks
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The worker-thread check comes before reading the connection state; a service
                // that is not connected is left alone and nothing is logged.
                this.service.checkOnWorkerThread();
                if (this.service.isConnected()) {
                    ServiceComponents components = ((BaseService) this.service.host).components;
                    BaseService.checkInitialized(components);
                    components.debugLog.log("Inactivity, disconnecting from the service");
                    this.service.disconnect();
                    return;
                }
                return;
            default:
                ServiceComponents components2 = ((BaseService) this.service.host).components;
                BaseService.checkInitialized(components2);
                components2.warningLog.log("Tasks have been queued for a long time");
                return;
        }
    }
}
