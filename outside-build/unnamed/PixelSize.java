/*
 * Holds a fixed length in pixels that resolves to the same value whatever bounds it is given.
 * Equality compares the raw floats, and hashCode maps -0 to 0, so the two zeros, which compare
 * equal, hash alike.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class PixelSize implements RectDimension {
   public final float px;

   public PixelSize(float px) {
      this.px = px;
   }

   @Override
   public final float resolve(RectF bounds) {
      return px;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof PixelSize)) {
         return false;
      }
      PixelSize other = (PixelSize) o;
      return px == other.px;
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(new Object[]{Float.valueOf(px == 0f ? 0f : px)});
   }

   @Override
   public final String toString() {
      return px + "px";
   }
}
