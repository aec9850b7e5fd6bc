/*
 * Shared interpolator instances plus small numeric helpers for animation: interpolating between
 * two floats, mapping a value from one range onto another with clamping, and interpolating
 * integers with rounding.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class AnimationUtils {

   public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
   public static final AnimationInterpolator easeInInterpolator = new AnimationInterpolator(1);
   public static final AnimationInterpolator easeOutInterpolator = new AnimationInterpolator(0);
   public static final AnimationInterpolator easeInOutInterpolator = new AnimationInterpolator(AnimationInterpolator.DEFAULT_VALUES);
   public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

   public static float lerp(float start, float end, float fraction) {
      return InlineHelpers.interpolate(end, start, fraction, start);
   }

   public static float mapRangeClamped(float start, float end, float rangeStart, float rangeEnd, float value) {
      // Values at or beyond either edge return the matching endpoint, so the division runs only
      // when rangeStart < value < rangeEnd and never divides by zero. Example: start 0, end 100,
      // range 10..20, value 15 gives fraction 0.5 and result 50.
      return value <= rangeStart ? start : (value >= rangeEnd ? end : lerp(start, end, (value - rangeStart) / (rangeEnd - rangeStart)));
   }

   public static int lerpInt(float fraction, int start, int end) {
      // The scaled difference is rounded before start is added. Example: fraction 0.5, start 10,
      // end 13 gives round(1.5) = 2, so the result is 12.
      return Math.round(fraction * (float)(end - start)) + start;
   }
}
