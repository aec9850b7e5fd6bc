/*
 * Adapts a CameraCaptureSession to the CameraCompatBase interface, sending repeating and burst
 * captures to the session methods that take an Executor for delivering callbacks.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class Camera2CaptureSession extends CameraCompatBase {
    public Camera2CaptureSession(CameraCaptureSession cameraCaptureSession, SessionParams sessionParams) {
        super(cameraCaptureSession, sessionParams);
    }

    @Override
    public final int setRepeatingRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback listener) throws CameraAccessException {
        // Replaces any repeating request already set on the session; the returned int is the
        // capture sequence id the session assigns.
        return ((CameraCaptureSession) this.target).setSingleRepeatingRequest(request, executor, listener);
    }

    @Override
    public final int captureBurst(ArrayList requests, Executor executor, CameraCaptureSession.CaptureCallback listener) throws CameraAccessException {
        // Submits the whole list as one burst, captured back to back in list order.
        return ((CameraCaptureSession) this.target).captureBurstRequests(requests, executor, listener);
    }
}
