package unnamed;

import android.hardware.camera2.CameraCaptureSession;

/**
 * Capture session below API 28; callbacks go through the wrapped handler.
 */
public class LegacyCaptureSession {
    public final CameraCaptureSession session;
    public final HandlerWrapper handler;

    public LegacyCaptureSession(CameraCaptureSession session, HandlerWrapper handler) {
        this.session = session;
        this.handler = handler;
    }
}
