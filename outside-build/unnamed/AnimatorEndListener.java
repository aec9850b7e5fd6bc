/*
 * Animator listener for an indeterminate animator delegate, where the mode picks what it does. In
 * mode 1, when the animation ends it resets the owner's properties and then passes the owner's
 * drawable to the completion callback, if one is set. In mode 0, each repeat advances the owner's
 * color index. Any other mode only forwards to the base adapter.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int mode;
    public final IndeterminateAnimatorDelegate owner;

    public AnimatorEndListener(IndeterminateAnimatorDelegate ownerData, int mode) {
        this.mode = mode;
        this.owner = ownerData;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        int i = this.mode;
        IndeterminateAnimatorDelegate owner = this.owner;
        switch (i) {
            case 1:
                super.onAnimationEnd(animator);
                owner.resetProperties();
                Listener2 listener2 = owner.completeCallback;
                // The completion callback is optional; with none set, an end only resets
                // properties.
                if (listener2 != null) {
                    listener2.onAnimationEnd((Animated) owner.drawable);
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (this.mode) {
            case 0:
                super.onAnimationRepeat(animator);
                IndeterminateAnimatorDelegate delegate = this.owner;
                // Advances by cycleSteps.length and wraps by the number of indicator colors; e.g.
                // with 4 steps and 3 colors, index 2 becomes (2 + 4) % 3 = 0.
                delegate.colorIndex = (delegate.colorIndex + IndeterminateAnimatorDelegate.cycleSteps.length) % delegate.spec.indicatorColors.length;
                return;
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }
}
