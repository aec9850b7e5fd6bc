/*
 * Draws a shadow strip along the line from a start point to a LineOperation's end point, shaded by
 * a linear gradient in the renderer's shadow colors. draw() builds an axis-aligned rectangle as
 * long as the segment. It then moves the rectangle into place through renderMatrix using a
 * translation to the start and a rotation by getAngle(). It paints the rectangle on a canvas that
 * is saved first and restored afterwards.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class LinearGradientSegment extends ShadowOperation {
   public final float startX;
   public final float startY;
   public final LineOperation point;

   public LinearGradientSegment(LineOperation point, float startX, float startY) {
      this.point = point;
      this.startX = startX;
      this.startY = startY;
   }

   @Override
   public final void draw(Matrix matrix, ShadowRenderer renderer, int shadowElevation, Canvas canvas) {
      LineOperation point = this.point;
      float endY = point.y;
      float startY = this.startY;
      float endX = point.x;
      float startX = this.startX;
      // Segment length. Example: start (0,0) and end (3,4) give a rectangle 5 wide.
      float length = (float)Math.hypot((double)(endY - startY), (double)(endX - startX));
      RectF rect = new RectF(0.0F, 0.0F, length, 0.0F);
      Matrix renderMatrix = this.renderMatrix;
      renderMatrix.set(matrix);
      renderMatrix.preTranslate(startX, startY);
      renderMatrix.preRotate(this.getAngle());
      renderer.getClass();
      // The rectangle starts with zero height; these two steps make it shadowElevation tall,
      // spanning y from -shadowElevation to 0 in the rotated frame.
      rect.bottom += (float)shadowElevation;
      rect.offset(0.0F, (float)(-shadowElevation));
      // The static edgeColors array is overwritten from this renderer's colors on each draw, in
      // end, middle, start order, before the gradient reads it.
      int[] colors = ShadowRenderer.edgeColors;
      colors[0] = renderer.shadowEndColor;
      colors[1] = renderer.shadowMiddleColor;
      colors[2] = renderer.shadowStartColor;
      Paint paint = renderer.shadowPaint;
      float left = rect.left;
      float top = rect.top;
      float bottom = rect.bottom;
      Shader.TileMode tileMode = Shader.TileMode.CLAMP;
      paint.setShader(new LinearGradient(left, top, left, bottom, colors, ShadowRenderer.edgePositions, tileMode));
      // Saving and restoring keeps this segment's transform from affecting later drawing on the
      // same canvas.
      canvas.save();
      canvas.concat(renderMatrix);
      canvas.drawRect(rect, paint);
      canvas.restore();
   }

   public final float getAngle() {
      LineOperation point = this.point;
      // atan of the slope yields an angle between -90 and 90 degrees. Example: start (0,0) and end
      // (1,1) give a slope of 1 and 45 degrees.
      return (float)Math.toDegrees(Math.atan((double)((point.y - this.startY) / (point.x - this.startX))));
   }
}
