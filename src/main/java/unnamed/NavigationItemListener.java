package unnamed;

import androidx.camera.core.impl.ImageReaderProxy;

/**
 * Kind 10 forwards an image-available event of the wrapped reader to the listener, naming the
 * wrapping reader (first) as the source.
 */
public class NavigationItemListener implements ImageReaderProxy.OnImageAvailableListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public NavigationItemListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        ((ImageReaderProxy.OnImageAvailableListener) second).onImageAvailable((ImageReaderProxy) first);
    }
}
