package unnamed

import android.animation.ValueAnimator

/** Fades an invalid card's selection in or out (kind 2): its mark and its outline follow the progress. */
class SelectionAnimatorUpdateListener(kind: Int, private val holder: InvalidMembershipViewHolder, private val item: MembershipItem) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        holder.applySelection(animator.animatedValue as Float)
    }
}
