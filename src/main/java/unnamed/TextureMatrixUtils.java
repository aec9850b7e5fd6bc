/*
 * Modifies a texture matrix in place, so that texture coordinates rotate about or flip around the
 * centre of the unit square instead of the origin.
 */
package unnamed;

import android.opengl.Matrix;

public abstract class TextureMatrixUtils {
    public static void applyRotation(float[] fArr, float f) {
        // Moving to the centre, rotating by f degrees about z, then moving back makes (0.5, 0.5)
        // the pivot: with 180, the point (0, 0) maps to (1, 1).
        Matrix.translateM(fArr, 0, 0.5f, 0.5f, 0.0f);
        Matrix.rotateM(fArr, 0, f, 0.0f, 0.0f, 1.0f);
        Matrix.translateM(fArr, 0, -0.5f, -0.5f, 0.0f);
    }

    public static void flipVertically(float[] fArr) {
        // Moving by 0.5, scaling y by -1, then moving back maps y to 1 - y, so 0 becomes 1 while x
        // is unchanged.
        Matrix.translateM(fArr, 0, 0.0f, 0.5f, 0.0f);
        Matrix.scaleM(fArr, 0, 1.0f, -1.0f, 1.0f);
        Matrix.translateM(fArr, 0, -0.0f, -0.5f, 0.0f);
    }
}
