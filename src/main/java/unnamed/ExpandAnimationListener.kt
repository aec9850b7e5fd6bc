/*
 * Drives an expand or collapse animation. On each frame, the animator's progress sets the
 * container's height and the stepper's alpha by linear interpolation between their start and end
 * values.
 */
package unnamed

import android.animation.ValueAnimator
import androidx.appcompat.widget.LinearLayoutCompat
import com.ellavio.admission.custom.QuantityStepperView

class ExpandAnimationListener(
    val container: LinearLayoutCompat,
    val stepper: QuantityStepperView,
    val startAlpha: Float,
    val endAlpha: Float,
    val startHeight: Int,
    val endHeight: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val progress = animator.animatedValue as Float
        val params = container.layoutParams ?: run {
            ToastLogger.v("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            return
        }
        // For example, going from 0 to 200 at progress 0.25 gives a height of 50; toInt truncates
        // toward zero.
        params.height = startHeight + ((endHeight - startHeight) * progress).toInt()
        container.layoutParams = params
        stepper.alpha = startAlpha + (endAlpha - startAlpha) * progress
    }
}
