/*
 * Drives the back-gesture animation of a side container view anchored to its left or right edge.
 * Three pixel distances are loaded once from dimension resources. updateProgress uses them to
 * scale the container from its anchored edge while counter-scaling its children, animateExit
 * slides it off past that edge, and resetScale animates the scales back to 1. The view, stored
 * back event, interpolator and durations are inherited from BackTransformer.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.util.Property;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.ellavio.admission.R;

public final class SideContainerBackAnimator extends BackTransformer {

    public final float growDistanceX;
    public final float shiftDistanceY;
    public final float shrinkDistanceX;

    public SideContainerBackAnimator(View view) {
        super(view);
        // The dimensions are resolved to pixels once at construction and kept in final fields.
        Resources resources = view.getResources();
        this.shrinkDistanceX =
                resources.getDimension(
                        R.dimen.m3_back_progress_side_container_max_scale_x_distance_shrink);
        this.growDistanceX =
                resources.getDimension(
                        R.dimen.m3_back_progress_side_container_max_scale_x_distance_grow);
        this.shiftDistanceY =
                resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_y_distance);
    }

    public final void resetScale() {
        // Takes and clears the stored event first, so repeated calls animate nothing until a new
        // event is stored.
        tm backEvent = this.backEvent;
        this.backEvent = null;
        if (backEvent == null) {
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(this.view, (Property<View, Float>) View.SCALE_X, 1.0f),
                ObjectAnimator.ofFloat(this.view, (Property<View, Float>) View.SCALE_Y, 1.0f));
        View view = this.view;
        // Children have only their vertical scale animated back to 1, alongside both axes of the
        // container.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(
                                viewGroup.getChildAt(i), (Property<View, Float>) View.SCALE_Y, 1.0f));
            }
        }
        animatorSet.setDuration(resetDuration);
        animatorSet.start();
    }

    public final void animateExit(
            tm backEvent,
            int horizontalGravity,
            AnimatorListenerAdapter animatorListenerAdapter,
            ValueAnimator.AnimatorUpdateListener animatorUpdateListener) {
        boolean zeroEdge;
        // Records whether backEvent.d is zero and passes it to ExitAnimatorListener together with
        // the gravity.
        if (backEvent.d == 0) {
            zeroEdge = true;
        } else {
            zeroEdge = false;
        }
        boolean gravityLeft;
        // 3 is Gravity.LEFT
        if ((Gravity.getAbsoluteGravity(horizontalGravity, this.view.getLayoutDirection()) & 3) == 3) {
            gravityLeft = true;
        } else {
            gravityLeft = false;
        }
        // The distance is the on-screen width after current scaling plus the margin on the
        // anchored side. Example: width 300, scaleX 0.9 and left margin 16 give 286, negated to
        // -286 for left gravity.
        float width = this.view.getWidth() * this.view.getScaleX();
        int margin = 0;
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            if (gravityLeft) {
                margin = marginLayoutParams.leftMargin;
            } else {
                margin = marginLayoutParams.rightMargin;
            }
        }
        float translation = width + margin;
        if (gravityLeft) {
            translation = -translation;
        }
        ObjectAnimator objectAnimatorOfFloat =
                ObjectAnimator.ofFloat(
                        this.view, (Property<View, Float>) View.TRANSLATION_X, translation);
        // The per-frame callback is optional; null skips it.
        if (animatorUpdateListener != null) {
            objectAnimatorOfFloat.addUpdateListener(animatorUpdateListener);
        }
        objectAnimatorOfFloat.setInterpolator(new AnimationInterpolator(1));
        objectAnimatorOfFloat.setDuration(
                x9.c(backEvent.c, this.startDuration, this.endDuration));
        // The exit listener is added before the caller's adapter, so it is notified first for each
        // animator event.
        objectAnimatorOfFloat.addListener(new ExitAnimatorListener(this, zeroEdge, horizontalGravity));
        objectAnimatorOfFloat.addListener(animatorListenerAdapter);
        objectAnimatorOfFloat.start();
    }

    public final void updateProgress(float progressFraction, boolean isShrinkMode, int horizontalGravity) {
        float interpolation = this.interpolator.getInterpolation(progressFraction);
        boolean gravityLeft;
        // 3 is Gravity.LEFT
        if ((Gravity.getAbsoluteGravity(horizontalGravity, this.view.getLayoutDirection()) & 3) == 3) {
            gravityLeft = true;
        } else {
            gravityLeft = false;
        }
        // Grows when isShrinkMode equals gravityLeft, that is left gravity with true or right
        // gravity with false; otherwise it shrinks.
        boolean grow = isShrinkMode == gravityLeft;
        int width = this.view.getWidth();
        int height = this.view.getHeight();
        // Returns before layout has given the view a size, which also keeps the ratios below from
        // dividing by zero.
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        // Distances become fractions of the current size. Example: growDistanceX 24 on a 400 px
        // wide view gives 0.06.
        float shrinkRatio = shrinkDistanceX / width;
        float growRatio = growDistanceX / width;
        float heightRatio = shiftDistanceY / height;
        // The pivot sits on the anchored edge, so that edge stays put while the opposite side
        // moves.
        this.view.setPivotX(gravityLeft ? 0.0f : width);
        float scaleDelta = x9.a(0.0f, grow ? growRatio : -shrinkRatio, interpolation);
        float scaleX = scaleDelta + 1.0f;
        float scaleY = 1.0f - x9.a(0.0f, heightRatio, interpolation);
        // NaN results are dropped instead of being applied to the view.
        if (Float.isNaN(scaleX) || Float.isNaN(scaleY)) {
            return;
        }
        this.view.setScaleX(scaleX);
        this.view.setScaleY(scaleY);
        View view = this.view;
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                float pivotX;
                // Each child pivots on the container edge opposite the anchor, in child
                // coordinates: width minus the child's left for left gravity, otherwise minus the
                // child's left. Pivot Y is the container's top.
                if (gravityLeft) {
                    pivotX = childAt.getWidth() + (width - childAt.getRight());
                } else {
                    pivotX = -childAt.getLeft();
                }
                childAt.setPivotX(pivotX);
                childAt.setPivotY(-childAt.getTop());
                // Child scales keep scaleY*childScaleY equal to scaleX*childScaleX, so each child
                // ends up scaled equally on both axes. Example: scaleDelta 0.06 and scaleY 0.95
                // give scaleX 1.06, childScaleX 0.94 and childScaleY about 1.049.
                float childScaleX = grow ? 1.0f - scaleDelta : 1.0f;
                float childScaleY = 1.0f;
                // Skipped when scaleY is 0, to avoid dividing by zero, which leaves childScaleY at
                // 1.
                if (scaleY != 0.0f) {
                    childScaleY = (scaleX / scaleY) * childScaleX;
                }
                if (!Float.isNaN(childScaleX) && !Float.isNaN(childScaleY)) {
                    childAt.setScaleX(childScaleX);
                    childAt.setScaleY(childScaleY);
                }
            }
        }
    }
}
