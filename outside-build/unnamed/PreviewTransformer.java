/*
 * Base class for the views that show a camera preview inside a container; subclasses supply the
 * view, bitmap, state and surface handling. applyTransform scales and moves the preview view to
 * match the rectangle the preview transformation computes for the container's current size and
 * layout direction. It does nothing until transformationInfoSubmitted is true and a preview view
 * exists, so that info must be submitted first.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.Size;
import android.view.Display;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

public abstract class PreviewTransformer {
    public Size previewSize;
    public boolean transformationInfoSubmitted = false;
    public final FrameLayout container;
    public final androidx.camera.view.PreviewTransformation expectedCameraPreview;

    public PreviewTransformer(FrameLayout frameLayout, androidx.camera.view.PreviewTransformation previewTransformation) {
        this.container = frameLayout;
        this.expectedCameraPreview = previewTransformation;
    }

    public final void applyTransform() {
        View previewView = getPreviewView();
        if (previewView != null && this.transformationInfoSubmitted) {
            Size size = new Size(this.container.getWidth(), this.container.getHeight());
            int layoutDirection = this.container.getLayoutDirection();
            androidx.camera.view.PreviewTransformation transformation = this.expectedCameraPreview;
            transformation.getClass();
            // A container that has not been laid out yet has zero width or height. The call is
            // logged and skipped, to be done on a later call.
            if (size.getHeight() == 0 || size.getWidth() == 0) {
                size.toString();
                CameraLog.log("PreviewTransform");
                return;
            }
            if (!transformation.f()) {
                return;
            }
            // A TextureView takes the matrix directly. Other views only get the rotation checks
            // below, which log but do not stop the transform.
            if (previewView instanceof TextureView) {
                ((TextureView) previewView).setTransform(transformation.d());
            } else {
                Display display = previewView.getDisplay();
                boolean mismatchedDisplayRotation = transformation.g && display != null && display.getRotation() != transformation.e;
                boolean hasCameraTransform = transformation.g;
                boolean hasNonDisplayRotation = !hasCameraTransform
                        && (!hasCameraTransform ? transformation.c : -RotationUtils.toDegrees(transformation.e)) != 0;
                if (mismatchedDisplayRotation || hasNonDisplayRotation) {
                    CameraLog.log("PreviewTransform");
                }
            }
            RectF surfaceRect = transformation.e(size, layoutDirection);
            // Pivots at the top-left corner so that scale and translation are measured from the
            // view's origin. scaleX is the rectangle's width over the width of transformation.a,
            // for example 1080 / 540 = 2.
            previewView.setPivotX(0.0f);
            previewView.setPivotY(0.0f);
            previewView.setScaleX(surfaceRect.width() / transformation.a.getWidth());
            previewView.setScaleY(surfaceRect.height() / transformation.a.getHeight());
            // Translations are relative to the view's laid-out position and move its corner onto
            // the rectangle's corner.
            previewView.setTranslationX(surfaceRect.left - previewView.getLeft());
            previewView.setTranslationY(surfaceRect.top - previewView.getTop());
        }
    }

    public abstract Bitmap getPreviewBitmap();

    public abstract ListenableFuture getPreviewState();

    public abstract View getPreviewView();

    public abstract void onSurfaceRequested(PreviewSurfaceRequest surfaceRequest, SurfaceReleaseCallback releaseCallback);

    public abstract void start();

    public abstract void stop();
}
