/*
 * Each callback switches on the code fixed at construction, and every code from 0 to 10 is handled
 * by at least one callback. Codes 1 and 10 also react to start, 0 and 10 to cancel, and 6 only to
 * repeat. Any callback a code does not handle, and any code outside that range, goes to
 * AnimatorListenerAdapter. So the animator calls into one listener type, and the code decides
 * which target class is cast to and which fields or callbacks are touched.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.ArrayList;

/**
 * Animator listener whose behaviour is selected by {@code type}; {@code target} is cast to the matching class.
 */
public final class TypedAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Cast on every handled callback, so a target whose class does not match type fails with
     * ClassCastException only when the animator fires.
     */
    public final Object target;
    public final int type;

    /**
     * The view argument is not stored; this form fixes code 10, which forwards start, end and
     * cancel to the callbacks.
     */
    public TypedAnimatorListener(AnimationCallbacks callbacks, View view) {
        this.type = 10;
        this.target = callbacks;
    }

    /**
     * Nothing checks that target's class matches type; the caller must pair them.
     */
    public TypedAnimatorListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Cancel is handled only for codes 0 and 10. Android's Animator calls onAnimationEnd after
        // a cancel, so code 0 runs the same reset twice and ends with the same field values.
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((ActionBarOverlayLayout) obj).B = null;
                ((ActionBarOverlayLayout) obj).k = false;
                return;
            case 10:
                ((AnimationCallbacks) obj).onCancel();
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i2 = 0;
        Object obj = this.target;
        int i3 = this.type;
        switch (i3) {
            case 0:
                ((ActionBarOverlayLayout) obj).B = null;
                ((ActionBarOverlayLayout) obj).k = false;
                return;
            case 1:
                ListenableAnimation animation = (ListenableAnimation) obj;
                // Iterating a copy lets a listener add or remove listeners from inside onEnd
                // without a ConcurrentModificationException on the live list.
                ArrayList arrayList = new ArrayList(animation.listeners);
                int size = arrayList.size();
                while (i2 < size) {
                    ((Listener2) arrayList.get(i2)).onEnd(animation);
                    i2++;
                }
                return;
            case 2:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) obj;
                bottomSheetBehavior.J(5);
                Reference weakReference = bottomSheetBehavior.Q0;
                // The view is laid out again only while the weak reference is set and its view has
                // not been collected.
                if (weakReference != null && weakReference.get() != null) {
                    ((View) bottomSheetBehavior.Q0.get()).requestLayout();
                    return;
                }
                return;
            case 3:
                Presenter presenter = (Presenter) obj;
                // Restarting from onAnimationEnd makes the animation run again after every end,
                // with reset called before each restart.
                presenter.reset();
                presenter.animator.start();
                return;
            case 4:
                ((HideBottomViewOnScrollBehavior) obj).l = null;
                return;
            case 5:
                ((HideViewOnScrollBehavior) obj).l = null;
                return;
            case 6:
            default:
                super.onAnimationEnd(animator);
                return;
            case 7:
                SlideController controller = (SlideController) obj;
                // Both the view's translation and the controller's offset go back to zero when the
                // slide ends.
                controller.view.setTranslationY(0.0f);
                controller.setOffset(0.0f);
                return;
            case 8:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) obj;
                sideSheetBehavior.x(5);
                Reference weakReference2 = sideSheetBehavior.s;
                // As in code 2, the layout request needs a live view behind the weak reference.
                if (weakReference2 != null && weakReference2.get() != null) {
                    ((View) sideSheetBehavior.s.get()).requestLayout();
                    return;
                }
                return;
            case 9:
                ((AnimationTask) obj).onFinished();
                // Removing itself means onFinished runs once, even if the same animator is started
                // again later.
                animator.removeListener(this);
                return;
            case 10:
                ((AnimationCallbacks) obj).onEnd();
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.type) {
            case 6:
                super.onAnimationRepeat(animator);
                CyclingDelegate delegate = (CyclingDelegate) this.target;
                // The index wraps around: with three values, index 2 becomes 0. An empty values
                // array makes the modulo throw ArithmeticException.
                delegate.index = (delegate.index + 1) % delegate.spec.values.length;
                delegate.indexChanged = true;
                return;
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 1:
                ListenableAnimation animation = (ListenableAnimation) this.target;
                // Copied for the same reason as in onAnimationEnd, so start listeners may change
                // the list while it is walked.
                ArrayList arrayList = new ArrayList(animation.listeners);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((Listener2) arrayList.get(i)).onStart(animation);
                }
                return;
            case 10:
                ((AnimationCallbacks) this.target).onStart();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
