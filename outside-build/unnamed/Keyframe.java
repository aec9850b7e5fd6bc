/*
 * Holds one animation keyframe: start and end values, up to three interpolators and a frame range.
 * It also caches where that range falls as fractions of the owning composition. Keyframes without
 * a composition span the whole animation, from progress 0 to 1.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe {
    public final AnimationComposition composition;

    public final float startFrame;

    /**
     * Null means the keyframe runs to the end of the composition, and getEndProgress then yields
     * 1.
     */
    public Float endFrame;

    public final Object startValue;
    public Object endValue;

    public final Interpolator interpolator;
    public final Interpolator interpolator2;
    public final Interpolator interpolator3;

    // Sentinel values mark the cached values as not yet computed
    public float cachedStartProgress = -3.9876458E06F;
    public float cachedEndProgress = -3.9876458E06F;

    public int startIntValue = 784923401;
    public int endIntValue = 784923401;

    /**
     * Float.MIN_VALUE marks these two as not yet computed. The getters fill them on the first call
     * and return the stored value afterwards.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    public PointF startPoint = null;
    public PointF endPoint = null;

    public Keyframe(AnimationComposition composition,  Object startValue,
            Object endValue,  Interpolator interpolator,
             Interpolator interpolator2,  Interpolator interpolator3,
            float startFrame,  Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.interpolator2 = interpolator2;
        this.interpolator3 = interpolator3;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Single-interpolator form; the second and third interpolators stay null.
     */
    public Keyframe(AnimationComposition composition,  Object startValue, Object endValue,  Interpolator interpolator,
            float startFrame,  Float endFrame) {
        this(composition, startValue, endValue, interpolator, null, null, startFrame, endFrame);
    }

    /**
     * Form with the second and third interpolators and no end frame, so its end progress becomes
     * 1.
     */
    public Keyframe(AnimationComposition composition, Object startValue, Object endValue,
             Interpolator interpolator2,  Interpolator interpolator3,
            float startFrame) {
        this(composition, startValue, endValue, null, interpolator2, interpolator3, startFrame, null);
    }

    /**
     * Composition-free keyframe spanning Float.MIN_VALUE to Float.MAX_VALUE frames. The
     * single-value form below uses its value as both start and end.
     */
    public Keyframe( KeyframeValue startValue, KeyframeValue endValue) {
        this(null, startValue, endValue, null, Float.MIN_VALUE, Float.MAX_VALUE);
    }

    public Keyframe( Object startValue) {
        this(null, startValue, startValue, null, Float.MIN_VALUE, Float.MAX_VALUE);
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        } else if (startProgress == Float.MIN_VALUE) {
            // Example: composition frames 0 to 100 and startFrame 25 give 25 / 100 = 0.25.
            startProgress = (startFrame - composition.startFrame) / (composition.endFrame - composition.startFrame);
        }
        return startProgress;
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        } else if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                // The duration is taken as a fraction of the composition length and added to the
                // start. Example: with composition 0 to 100, frames 25 to 75 give 0.25 + 0.5 =
                // 0.75.
                double durationFrames = (double) (endFrame - startFrame) / (composition.endFrame - composition.startFrame);
                endProgress = (float) (startProgress + durationFrames);
            }
        }
        return endProgress;
    }

    /**
     * A keyframe with no interpolator at all counts as static, whatever its start and end values
     * are.
     */
    public boolean isStatic() {
        return interpolator == null && interpolator2 == null && interpolator3 == null;
    }

    @Override public String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }
}
