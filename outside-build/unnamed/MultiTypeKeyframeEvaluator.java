/*
 * A keyframe animation whose type selects the value kind: 0 gradient colors, 1 points, 2 scale
 * values. The constructor allocates one result object for that kind. On each frame the built-in
 * interpolation fills and returns that same object, so a caller holding a value across frames sees
 * it change. A value callback, when set and returning non-null, supplies the point or scale result
 * instead. Gradients are always interpolated in place, without consulting the callback.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class MultiTypeKeyframeEvaluator extends KeyframeAnimation {

   /**
    * A PointF, ScaleValue or GradientColor chosen by type, reused as the output of every frame.
    */
   public final Object reusableValue;
   public final int type;

   public MultiTypeKeyframeEvaluator(List keyframes, int type) {
      super(keyframes);
      this.type = type;
      switch(type) {
         case 1:
            this.reusableValue = new PointF();
            return;
         case 2:
            this.reusableValue = new ScaleValue();
            return;
         default:
            // The gradient buffer is sized to the longest color list among the keyframes' start
            // values, skipping null ones. Example: start gradients with 2 and 3 colors give arrays
            // of length 3.
            int maxSize = 0;

            for(int index = 0; index < keyframes.size(); ++index) {
               GradientColor startColor = (GradientColor)((Keyframe)keyframes.get(index)).startValue;
               if (startColor != null) {
                  maxSize = Math.max(maxSize, startColor.colors.length);
               }
            }

            this.reusableValue = new GradientColor(new float[maxSize], new int[maxSize]);
      }
   }

   @Override
   public final Object getValue(Keyframe keyframe, float keyframeProgress) {
      int type = this.type;
      Object result = this.reusableValue;
      switch(type) {
         case 0:
            GradientColor target = (GradientColor)result;
            GradientColor startGradient = (GradientColor)keyframe.startValue;
            GradientColor endGradient = (GradientColor)keyframe.endValue;
            int[] targetColors = target.colors;
            float[] targetPositions = target.positions;
            // Equal gradients, and progress at or past either end, copy one keyframe gradient
            // whole instead of interpolating.
            if (startGradient.equals(endGradient)) {
               target.copyFrom(startGradient);
            } else if (keyframeProgress <= 0.0F) {
               target.copyFrom(startGradient);
            } else if (keyframeProgress >= 1.0F) {
               target.copyFrom(endGradient);
            } else {
               int[] startColors = startGradient.colors;
               int[] endColors = endGradient.colors;
               // Gradients with different color counts cannot be paired stop by stop: a warning
               // with both lengths is logged, the switch is left and null is returned for this
               // frame.
               if (startColors.length != endColors.length) {
                  StringBuilder message = new StringBuilder();
                  message.append("Cannot interpolate between gradients. Lengths vary (");
                  message.append(startColors.length);
                  message.append("");
                  ErrorLogger.warning(InlineHelpers.appendAndBuild(endColors.length, ")", message));
                  result = null;
                  break;
               }

               // Each stop's position is interpolated linearly, and its color is blended by
               // ColorEvaluator at the same progress.
               for(int index = 0; index < startColors.length; ++index) {
                  float startPosition = startGradient.positions[index];
                  float endPosition = endGradient.positions[index];
                  targetPositions[index] = LerpUtils.lerp(startPosition, endPosition, keyframeProgress);
                  targetColors[index] = ColorEvaluator.evaluate(keyframeProgress, startColors[index], endColors[index]);
               }

               // When the buffer is longer than this keyframe's gradients, the extra slots repeat
               // the last interpolated stop. Example: 2 stops in a 3-slot buffer copy stop 1 into
               // slot 2.
               for(int index = startColors.length; index < targetPositions.length; ++index) {
                  targetPositions[index] = targetPositions[startColors.length - 1];
                  targetColors[index] = targetColors[startColors.length - 1];
               }
            }

            result = target;
            break;
         case 1:
            // This path passes the same progress for both axes; interpolateValue is the route that
            // can give x and y separate progress.
            result = this.interpolatePoint(keyframe, keyframeProgress, keyframeProgress, keyframeProgress);
            break;
         default:
            ScaleValue scale = (ScaleValue)result;
            result = keyframe.startValue;
            // A scale keyframe missing either end is reported and produces null.
            if (result == null || keyframe.endValue == null) {
               ErrorReporter3.report("Missing values for keyframe.");
               return null;
            }

            ScaleValue startScale = (ScaleValue)result;
            ScaleValue endScale = (ScaleValue)keyframe.endValue;
            LocaleStore valueCallback = super.valueCallback;
            // A non-null callback result is returned as is; otherwise scaleX and scaleY are
            // interpolated separately into the reused ScaleValue.
            if (valueCallback == null || (result = (ScaleValue)valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, startScale, endScale, keyframeProgress, this.getInterpolatedKeyframeProgress(), super.progress)) == null) {
               float scaleX = LerpUtils.lerp(startScale.scaleX, endScale.scaleX, keyframeProgress);
               float scaleY = LerpUtils.lerp(startScale.scaleY, endScale.scaleY, keyframeProgress);
               scale.scaleX = scaleX;
               scale.scaleY = scaleY;
               return scale;
            }
      }

      return result;
   }

   @Override
   public Object interpolateValue(Keyframe keyframe, float linearProgress, float xProgress, float yProgress) {
      switch(this.type) {
         case 1:
            return this.interpolatePoint(keyframe, linearProgress, xProgress, yProgress);
         default:
            return super.interpolateValue(keyframe, linearProgress, xProgress, yProgress);
      }
   }

   public PointF interpolatePoint(Keyframe keyframe, float linearProgress, float xProgress, float yProgress) {
      PointF point = (PointF)this.reusableValue;
      if (keyframe.startValue == null || keyframe.endValue == null) {
         ErrorReporter3.report("Missing values for keyframe.");
         return null;
      }

      PointF startPoint = (PointF)keyframe.startValue;
      PointF endPoint = (PointF)keyframe.endValue;
      LocaleStore valueCallback = super.valueCallback;
      if (valueCallback != null) {
         // The callback receives the start and end frames and values, the linear progress, the
         // interpolated keyframe progress and the overall progress; a non-null answer replaces the
         // reused point.
         PointF callbackValue = (PointF)valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, startPoint, endPoint, linearProgress, this.getInterpolatedKeyframeProgress(), super.progress);
         if (callbackValue != null) {
            return callbackValue;
         }
      }

      float startX = startPoint.x;
      // x follows xProgress and y follows yProgress, so the two axes can advance at different
      // rates within one keyframe.
      float x = InlineHelpers.interpolate(endPoint.x, startX, xProgress, startX);
      float startY = startPoint.y;
      point.set(x, InlineHelpers.interpolate(endPoint.y, startY, yProgress, startY));
      return point;
   }
}
