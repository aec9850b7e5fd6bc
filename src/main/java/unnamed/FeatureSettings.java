/*
 * Immutable value holding a camera mode, a required maximum bit depth and two flags, with equality
 * and hashing over all four fields.
 */
package unnamed;

public final class FeatureSettings {
    public final int cameraMode;
    public final boolean fallbackEnabled;
    public final boolean previewStabilizationOn;
    public final int requiredMaxBitDepth;

    public FeatureSettings(int cameraMode, int requiredMaxBitDepth, boolean previewStabilizationOn, boolean fallbackEnabled) {
        this.cameraMode = cameraMode;
        this.requiredMaxBitDepth = requiredMaxBitDepth;
        this.previewStabilizationOn = previewStabilizationOn;
        this.fallbackEnabled = fallbackEnabled;
    }

    /**
     * Equal only to another FeatureSettings with the same four values, which keeps it consistent
     * with hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof FeatureSettings) {
            FeatureSettings featureSettings = (FeatureSettings) obj;
            if (this.cameraMode == featureSettings.cameraMode && this.requiredMaxBitDepth == featureSettings.requiredMaxBitDepth && this.previewStabilizationOn == featureSettings.previewStabilizationOn && this.fallbackEnabled == featureSettings.fallbackEnabled) {
                return true;
            }
        }
        return false;
    }

    /**
     * Folds each field in turn with xor and a multiply by 1000003, booleans as 1231 for true and
     * 1237 for false as in Boolean.hashCode; int overflow wraps silently, which hashing tolerates.
     */
    @Override
    public final int hashCode() {
        int mode = this.cameraMode;
        int depth = this.requiredMaxBitDepth;
        // true != fallbackEnabled ? 1237 : 1231 is the same as fallbackEnabled ? 1231 : 1237.
        return ((((((mode ^ 1000003) * 1000003) ^ depth) * 1000003) ^ (this.previewStabilizationOn ? 1231 : 1237)) * 1000003) ^ (true != this.fallbackEnabled ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        return "FeatureSettings{cameraMode=" + this.cameraMode + ", requiredMaxBitDepth=" + this.requiredMaxBitDepth + ", previewStabilizationOn=" + this.previewStabilizationOn + "" + this.fallbackEnabled + "}";
    }
}
