/*
 * Wraps a camera manager held in the base class's target so that camera failures reach callers as
 * CameraAccessExceptionCompat. Opening a camera and reading characteristics both test any other
 * RuntimeException with isEnableShutterSoundError. That test turns one narrow API 28 failure into
 * the compat exception and lets every other runtime error through unchanged. Availability
 * callbacks are registered and unregistered directly on the manager.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.concurrent.Executor;

public class Camera2CameraManagerImpl extends CameraCompatBase {
    public Camera2CameraManagerImpl(Context context, ManagerParams managerParams) {
        super(context, managerParams);
    }

    @Override
    public void openCamera2(String str, Executor executor, CameraDevice.StateCallback stateCallback) throws CameraAccessExceptionCompat {
        try {
            ((CameraManager) super.target).openCamera(str, executor, stateCallback);
        } catch (CameraAccessException e) {
            throw new CameraAccessExceptionCompat(e);
        } catch (IllegalArgumentException | SecurityException e2) {
            throw e2;
        } catch (RuntimeException e3) {
            if (isEnableShutterSoundError(e3)) {
                throw new CameraAccessExceptionCompat(e3);
            }
            throw e3;
        }
    }

    @Override
    public final void registerCallback(androidx.camera.core.impl.utils.executor.b executor, androidx.camera.camera2.internal.e callback) {
        ((CameraManager) super.target).registerAvailabilityCallback(executor, callback);
    }

    @Override
    public final void unregisterCallback(CameraManager.AvailabilityCallback availabilityCallback) {
        ((CameraManager) super.target).unregisterAvailabilityCallback(availabilityCallback);
    }

    @Override
    public CameraCharacteristics getCameraCharacteristics(String str) throws CameraAccessExceptionCompat {
        try {
            return super.getCameraCharacteristics(str);
        } catch (RuntimeException e) {
            if (isEnableShutterSoundError(e)) {
                throw new CameraAccessExceptionCompat(e);
            }
            throw e;
        }
    }

    // On API 28 a plain RuntimeException raised from _enableShutterSound is treated as a camera access failure.
    public static boolean isEnableShutterSoundError(RuntimeException runtimeException) {
        if (Build.VERSION.SDK_INT == 28) {
            StackTraceElement[] stackTrace;
            boolean matches;
            // The class must equal RuntimeException exactly, so a subclass such as
            // IllegalStateException thrown from _enableShutterSound still gives false. Only the
            // top stack frame's method name is compared, and an empty trace gives false.
            if (runtimeException.getClass().equals(RuntimeException.class) && (stackTrace = runtimeException.getStackTrace()) != null
                    && stackTrace.length >= 1) {
                matches = "_enableShutterSound".equals(stackTrace[0].getMethodName());
            } else {
                matches = false;
            }
            if (matches) {
                return true;
            }
        }
        return false;
    }
}
