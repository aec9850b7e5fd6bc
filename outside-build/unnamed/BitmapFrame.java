package unnamed;

import android.graphics.Bitmap;

/**
 * Holds a bitmap with an optional rotation in degrees, both fixed when the object is built.
 */
public final class BitmapFrame extends hn3 {
    public final Bitmap bitmap;
    public final Double rotationDegrees;

    public BitmapFrame(Bitmap bitmap, Double rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }
}
