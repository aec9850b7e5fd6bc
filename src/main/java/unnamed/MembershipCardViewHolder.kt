package unnamed

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.ellavio.admission.R
import com.ellavio.admission.ui.scan.multiple_membership.enums.SelectionMode

/**
 * ViewHolder that renders a single membership card within the membership list
 * and forwards its click and quantity interactions.
 */
class MembershipCardViewHolder(
    val owner: MembershipAdapter,
    val binding: ItemMembershipValidBinding
) : RecyclerView.ViewHolder(binding.card) {

    /**
     * Holds the running layout animation, if any. resetLayout cancels it so that a recycled holder
     * never keeps animating an earlier item.
     */
    var animator: ValueAnimator? = null

    // Handles interactions
    init {
        // Listeners are set once and pass this holder to the adapter, so they stay valid across
        // rebinds.
        binding.card.setOnClickListener { owner.onItemClick(this) }

        binding.stepper.setOnQuantityChange { owner.onQuantityChange(this, it) }
    }

    /**
     * Binds a [MembershipItem] to the card views.
     */
    fun bind(k: MembershipItem)
    {
        val n = k.selected
        // Resets first, so a recycled card starts from default height and alpha before the new
        // state is applied.
        resetLayout()

        // Determines current selection mode
        val m = k.mode
        val multi = m == SelectionMode.MULTI
        // In single mode selection shows on the card and the single icon. In multi mode it shows
        // through the check icon and the stepper.
        val selected = m == SelectionMode.SINGLE && n
        val multiSelected = multi && n

        with(binding) {
            // Enables click interaction unless this is display only
            card.isClickable = m != SelectionMode.DISPLAY_ONLY

            // Applies the single mode selection state to the card
            card.applySelection(if(selected) 1f else 0f)

            // Handles check display
            checkIcon.isVisible = multi
            // The selected state is set even while the icon is hidden.
            checkIcon.isSelected = n

            // Handles 'single mode' indicator
            singleIcon.isVisible = selected

            // Applies primary info
            title.text = k.title

            // Binds remaining entries
            remainingEntries.bindRemainingEntries(k.remainingEntries)
            // Quantity stepper is shown only for a selected item in multi mode
            stepper.isVisible = multiSelected

            // The max quantity is set in multi mode even when the item is unselected, while the
            // stepper itself is hidden.
            if (multi)
            {
                stepper.setMaxQuantity(k.quantity, k.maxQuantity)
                stepper.isEnabled = n
            }

            // Must follow the visibility updates above, since it reads remainingEntries.isVisible.
            controls.isVisible = remainingEntries.isVisible || multiSelected

            // Binds membership info texts
            infoPrimary.bindMembershipInfo(infoSecondary, infoTertiary = infoTertiary, k)

            // Runs last because the margins depend on the visibility of the controls and info
            // texts set above.
            applyCardMargins(multi)
        }
    }

    /**
     * Adjusts margins and padding based on the selection mode and layout state.
     */
    fun applyCardMargins(multi: Boolean)
    {
        val card = binding.card
        val controls = binding.controls
        val resources = card.resources
        val defaultControlsMargin = resources.getDimensionPixelSize(R.dimen.membership_card_padding)
        val stepperMargin = resources.getDimensionPixelSize(R.dimen.membership_stepper_touch_inset)
        // True only in multi mode when the controls are visible but none of the three info texts
        // is.
        val extraMargin = multi && controls.isVisible
                && !binding.infoPrimary.isVisible
                && !binding.infoSecondary.isVisible
                && !binding.infoTertiary.isVisible

        (controls.layoutParams as ViewGroup.MarginLayoutParams).run {
            // Example: with padding 16px and inset 8px, multi mode gives top 8 and bottom -8.
            // Together with the 8px padding set below, the stepper's touch area grows without the
            // content moving.
            topMargin = if(multi) defaultControlsMargin - stepperMargin else defaultControlsMargin
            bottomMargin = if (multi && !extraMargin) -stepperMargin else 0

            // Reassigning layoutParams requests a new layout with the changed margins.
            controls.layoutParams = this
        }

        // Pads the controls by the touch inset in multi mode
        controls.setPadding(
            controls.paddingLeft, if(multi) stepperMargin else 0,
            controls.paddingRight, if(multi) stepperMargin else 0
        )

        // Offsets the footer by the touch inset when no info texts are visible
        val footer = binding.footer
        (footer.layoutParams as ViewGroup.MarginLayoutParams).run {
            bottomMargin = if (extraMargin) -stepperMargin else 0
            footer.layoutParams = this
        }
    }

    /**
     * Resets interactive layout states to their default values immediately.
     *
     * This method stops any ongoing animations and resets a set of parameters.
     */
    fun resetLayout()
    {
        // cancels existing animation
        animator?.cancel()
        animator = null

        with(binding)
        {
            // Returns the controls to wrap content height.
            controls.updateLayoutParams<ViewGroup.LayoutParams> { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            stepper.alpha = 1f
        }


    }
}
