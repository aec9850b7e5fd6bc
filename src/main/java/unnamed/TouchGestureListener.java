package unnamed;

import android.view.GestureDetector;

/**
 * Gesture listener of the touch handler that SslPlatform (kind 27) sets up.
 */
public final class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final SslPlatform owner;

    public TouchGestureListener(SslPlatform owner) {
        this.owner = owner;
    }
}
