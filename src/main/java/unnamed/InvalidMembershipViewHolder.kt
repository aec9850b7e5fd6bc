package unnamed

import android.animation.ValueAnimator
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ellavio.admission.R
import com.ellavio.admission.ui.scan.multiple_membership.enums.SelectionMode

/**
 * An invalid membership's card: its details, the reasons it is not valid (shown on a tap of their
 * header) and, when it may be activated, the activate button.
 */
class InvalidMembershipViewHolder(
    val owner: MembershipAdapter,
    val binding: ItemMembershipInvalidBinding
) : RecyclerView.ViewHolder(binding.card) {

    /** The running selection fade; a new selection or a recycled card cancels it. */
    var animator: ValueAnimator? = null

    /** Where the selection fade stands (0 unselected, 1 selected). */
    var currentProgress = 0f

    init {
        binding.card.setOnClickListener { owner.onItemClick(this) }
        binding.btnActivateMembership.setOnClickListener { owner.onActivateClick(this) }
        binding.llReasonsHeader.setOnClickListener {
            val expanded = !binding.exReasons.isExpanded
            binding.exReasons.isExpanded = expanded
            binding.ivReasonsArrow.setImageResource(if (expanded) R.drawable.ic_arrowup else R.drawable.ic_arrow_down)
        }
    }

    fun bind(item: MembershipItem) {
        animator?.cancel()
        animator = null
        with(binding) {
            card.isClickable = item.selectionMode != SelectionMode.DISPLAY_ONLY
            tvName.text = item.title
            MembershipAdapter.bindRemainingEntries(tvRemainingEntries, item.remainingEntries)
            MembershipAdapter.bindMembershipInfo(tvEndDate, tvExhibition, tvExhibitionPeriod, item)
            llReasons.visibility = if (item.invalidReasons.isEmpty()) 8 else 0
            llReasonItems.removeAllViews()
            item.invalidReasons.forEach { reason ->
                llReasonItems.addView(AppCompatTextView(card.context).apply { setText(reason) })
            }
            exActivateMembership.isExpanded = item.canBeDeducted
        }
        applySelection(if (item.isSelected && item.selectionMode == SelectionMode.SINGLE) 1f else 0f)
    }

    fun applySelection(progress: Float) {
        currentProgress = progress
        binding.ivSelected.alpha = progress
        MembershipAdapter.setStrokeFraction(binding.card, progress)
    }
}
