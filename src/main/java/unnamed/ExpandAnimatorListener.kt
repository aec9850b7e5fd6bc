package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup

/** After a card's selection animation its entries row wraps its content again and the card is bound anew. */
class ExpandAnimatorListener(private val holder: MembershipCardViewHolder, private val adapter: MembershipAdapter) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        if (holder.animator !== animation) return
        holder.animator = null
        val content = holder.binding.entriesLayout
        content.layoutParams = content.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
        adapter.getMembershipFor(holder)?.let { holder.bind(it) }
    }
}
