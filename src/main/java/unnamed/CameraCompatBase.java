package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Base of the camera2 compat wrappers: keeps the wrapped framework object and its parameters;
 * the API-level subclasses forward the executor-taking session calls to it.
 */
public abstract class CameraCompatBase {
    public final Object target;
    public final Object params;

    public CameraCompatBase(Object target, Object params) {
        this.target = target;
        this.params = params;
    }

    public abstract int setRepeatingRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback listener) throws CameraAccessException;

    public abstract int captureBurst(ArrayList requests, Executor executor, CameraCaptureSession.CaptureCallback listener) throws CameraAccessException;
}
