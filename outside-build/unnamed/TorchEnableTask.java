/*
 * Applies one torch on or off request to the controller and settles the request's completer.
 * Without a flash unit it fails the completer with IllegalStateException. When the camera is
 * inactive it sets the torch state to 0 and cancels. Otherwise it records the wanted state in g,
 * passes it to the controller's a, publishes 1 or 0, cancels any earlier pending completer and
 * keeps this one as pending. A null completer is allowed and is never told the outcome.
 */
package unnamed;

import androidx.camera.core.CameraControl;

public final class TorchEnableTask implements Runnable {
    public final androidx.concurrent.futures.b completer;
    public final hm3 controller;
    public final boolean enableTorch;

    public TorchEnableTask(hm3 controller, androidx.concurrent.futures.b completer, boolean enableTorch) {
        this.controller = controller;
        this.completer = completer;
        this.enableTorch = enableTorch;
    }

    @Override
    public final void run() {
        hm3 controller = this.controller;
        o82 torchState = controller.b;
        boolean hasFlashUnit = controller.c;
        androidx.concurrent.futures.b completer = this.completer;
        if (!hasFlashUnit) {
            if (completer != null) {
                completer.b(new IllegalStateException("No flash unit"));
                return;
            }
            return;
        }
        if (!controller.e) {
            // The state published is 0, off, even if enabling was asked for.
            hm3.a(torchState, 0);
            if (completer != null) {
                completer.b(new CameraControl.OperationCanceledException("Camera is not active."));
                return;
            }
            return;
        }
        boolean enable = this.enableTorch;
        controller.g = enable;
        controller.a.c(enable);
        hm3.a(torchState, enable ? 1 : 0);
        // At most one request stays pending: a newer call cancels and replaces the older one.
        androidx.concurrent.futures.b previous = controller.f;
        if (previous != null) {
            previous.b(new CameraControl.OperationCanceledException("There is a new enableTorch being set"));
        }
        controller.f = completer;
    }
}
