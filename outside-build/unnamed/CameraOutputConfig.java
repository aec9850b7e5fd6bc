/*
 * Wraps a camera2 OutputConfiguration together with a generation counter and an optional physical
 * camera id. Two wrappers are equal only when the configuration, the generation and the id all
 * agree.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

import j$.util.Objects;

public final class CameraOutputConfig {
    public final OutputConfiguration outputConfiguration;
    /**
     * Starts at 1 and takes part in equals and hashCode, so changing it while the object is a hash
     * key makes the key unfindable.
     */
    public long generation = 1;

    public String physicalCameraId = null;

    public CameraOutputConfig(OutputConfiguration outputConfiguration) {
        this.outputConfiguration = outputConfiguration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CameraOutputConfig)) {
            return false;
        }
        CameraOutputConfig cameraOutputConfig = (CameraOutputConfig) obj;
        return this.outputConfiguration.equals(cameraOutputConfig.outputConfiguration) && this.generation == cameraOutputConfig.generation && Objects.equals(this.physicalCameraId, cameraOutputConfig.physicalCameraId);
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 through (x << 5) - x, so a base of 2 gives 62. A null id adds
        // 0, and the long generation is folded to an int by xoring its high half with its low
        // half.
        int base = this.outputConfiguration.hashCode() ^ 31;
        String cameraId = this.physicalCameraId;
        int hashCode = (cameraId == null ? 0 : cameraId.hashCode()) ^ ((base << 5) - base);
        int mixed = (hashCode << 5) - hashCode;
        long gen = this.generation;
        return ((int) (gen ^ (gen >>> 32))) ^ mixed;
    }
}
