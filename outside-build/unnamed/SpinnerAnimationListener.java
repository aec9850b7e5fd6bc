/*
 * One listener class serves two spinner animations, picked by mode: mode 0 acts on each repeat and
 * mode 1 on end, while every other callback only runs the adapter's default.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SpinnerAnimationListener extends AnimatorListenerAdapter {
    public final int mode;
    public final SpinnerView owner;

    public SpinnerAnimationListener(SpinnerView spinnerView, int mode) {
        this.mode = mode;
        this.owner = spinnerView;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (this.mode) {
            case 0:
                super.onAnimationRepeat(animator);
                // Moves the colour offset on by four, wrapped to the number of indicator colours;
                // with 6 colours, offset 4 becomes (4 + 4) % 6 = 2.
                this.owner.colorIndexOffset = (this.owner.colorIndexOffset + 4) % this.owner.spec.indicatorColors.length;
                return;
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 1:
                super.onAnimationEnd(animator);
                SpinnerView spinnerView = this.owner;
                // Properties are reset before the completion listener gets the drawable, cast to
                // Animated; with no listener, only the reset happens.
                spinnerView.resetProperties();
                Listener2 listener = spinnerView.completeCallback;
                if (listener != null) {
                    listener.onAnimationEnd((Animated) spinnerView.drawable);
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }
}
