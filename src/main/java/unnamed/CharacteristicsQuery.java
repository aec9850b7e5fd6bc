package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider;

/**
 * Reads camera characteristics from the wrapped CameraCharacteristicsCompat; the kind is the role.
 */
public final class CharacteristicsQuery implements CameraCharacteristicsProvider {
    public final CameraCharacteristicsCompat characteristics;
    public final int kind;

    public CharacteristicsQuery(CameraCharacteristicsCompat characteristics, int kind) {
        this.characteristics = characteristics;
        this.kind = kind;
    }

    @Override
    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
