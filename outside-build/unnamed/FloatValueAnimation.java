/*
 * Keyframe animation that yields float values. The current keyframe and the interpolated progress
 * are turned into a float, first by an optional value provider. If there is no provider or it
 * returns null, the float comes from Interpolation.lerp between the keyframe's start and end
 * floats.
 */
package unnamed;

import java.util.List;

public final class FloatValueAnimation extends KeyframeAnimationBase {
    public FloatValueAnimation(List list) {
        super(list);
    }

    @Override
    public Object getValue(AnimationKeyframe keyframe, float f) {
        return Float.valueOf(interpolateValue(keyframe, f));
    }

    public float getCurrentValue() {
        return this.interpolateValue(keyframes.getCurrentKeyframe(), getInterpolatedProgress());
    }

    public float interpolateValue(AnimationKeyframe keyframe, float f) {
        Object obj = keyframe.startValue;
        Object obj2 = keyframe.endValue;
        // A keyframe missing either endpoint reports an illegal state and yields 0.
        if (obj == null || obj2 == null) {
            ErrorReporter3.reportIllegalState("Missing values for keyframe.");
            return 0.0f;
        }
        LocaleStore localeStore = this.valueProvider;
        // A non-null provider result overrides interpolation; a null result falls through to the
        // default path.
        if (localeStore != null) {
            Float f2 = (Float) localeStore.resolveValue(keyframe.startFrame, keyframe.endFrame, (Float) obj, (Float) obj2, f, getLinearProgress(), progress);
            if (f2 != null) {
                return f2.floatValue();
            }
        }
        // -3.9876458E6f marks a cached value that has not been computed yet
        float f3 = keyframe.cachedStartProgress;
        // Unboxes the start float on first use and stores it on the keyframe, so later frames
        // reuse it.
        if (f3 == -3.9876458E6f) {
            f3 = ((Float) obj).floatValue();
            keyframe.cachedStartProgress = f3;
        }
        float f4 = keyframe.cachedEndProgress;
        // The end float is cached the same way and kept separate from the start, so each is filled
        // on its own first use.
        if (f4 == -3.9876458E6f) {
            f4 = ((Float) obj2).floatValue();
            keyframe.cachedEndProgress = f4;
        }
        return Interpolation.lerp(f3, f4, f);
    }
}
