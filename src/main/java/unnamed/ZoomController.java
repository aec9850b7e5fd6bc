package unnamed;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.impl.Camera2ImplConfig;

/**
 * Zoom limits and capture hooks of one camera.
 */
public interface ZoomController {
    float getMinZoom();

    float getMaxZoom();

    void resetZoom();

    void addRequestOption(Camera2ImplConfig.Builder builder);

    void onCaptureResult(TotalCaptureResult totalCaptureResult);
}
