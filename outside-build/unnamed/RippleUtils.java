/*
 * Builds a RippleDrawable masked by an inset GradientDrawable, colored by the theme's
 * colorControlHighlight when it resolves.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

import com.ellavio.admission.R;

public abstract class RippleUtils {
   public static Drawable create(Context context, int inset) {
      return createRipple(context, inset);
   }

   private static Drawable createRipple(Context context, int inset) {
      GradientDrawable mask = new GradientDrawable();
      mask.setColor(-1);
      mask.setShape(1);
      // The inset, in pixels on all four sides, shrinks the mask and so the area the ripple can
      // cover.
      InsetDrawable insetDrawable = new InsetDrawable(mask, inset, inset, inset, inset);
      ColorStateList color = ColorStateList.valueOf(0);
      TypedValue value = ThemeUtils.resolveAttribute(context, R.attr.colorControlHighlight);
      ColorStateList highlight;
      if (value != null) {
         int resourceId = value.resourceId;
         // A resource id is loaded as a full ColorStateList; otherwise data is used as a literal
         // color.
         if (resourceId != 0) {
            highlight = UiUtils.getColorStateList(context, resourceId);
         } else {
            highlight = ColorStateList.valueOf(value.data);
         }
      } else {
         highlight = null;
      }

      if (highlight != null) {
         color = highlight;
      }

      // With null content, only the ripple itself is drawn; an unresolved attribute leaves the
      // color-0 list in place.
      return new RippleDrawable(color, null, insetDrawable);
   }
}
