package unnamed;

/**
 * Parameters of a wrapped capture session (Camera2CaptureSession); no member is used.
 */
public final class SessionParams {
}
