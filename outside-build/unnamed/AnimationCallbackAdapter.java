/*
 * Forwards the platform's Animatable2 drawable start and end callbacks to a Listener2, so code
 * that registers this adapter on an animated drawable receives both events through that interface.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class AnimationCallbackAdapter extends Animatable2.AnimationCallback {
   public final Listener2 listener;

   public AnimationCallbackAdapter(Listener2 listener) {
      this.listener = listener;
   }

   @Override
   public final void onAnimationEnd(Drawable drawable) {
      this.listener.onAnimationEnd(drawable);
   }

   @Override
   public final void onAnimationStart(Drawable drawable) {
      this.listener.onAnimationStart(drawable);
   }
}
