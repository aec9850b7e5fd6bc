/*
 * Backs a RecyclerView list in one of two modes, fixed by the chosen constructor: stored profiles,
 * or membership cards split into valid and invalid layouts by their validity flag. Items come in
 * through the list-adapter diff callback. Holders are built by finding every child view and
 * assembling the binding by hand. A bind with the "selection" payload animates only the selection
 * change, while any other bind redraws the whole row. Each membership holder keeps its running
 * animator, which is cancelled before a new one starts and when the holder is recycled. Card
 * clicks, quantity changes and activate taps come back through the holders, are mapped to items by
 * position, and are passed to the fragment or its view model.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.ellavio.admission.R
import com.ellavio.admission.base.fragment.BaseFragment
import com.ellavio.admission.custom.QuantityStepperView
import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.ui.scan.multiple_membership.enums.SelectionMode
import com.ellavio.admission.ui.scan.multiple_membership.view.MultipleMembershipFragment
import kotlin.math.abs
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.ListAdapter as DiffListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.ellavio.admission.databinding.ItemProfileBinding
import unnamed.MembershipSelection
import net.cachapa.expandablelayout.ExpandableLayout

/**
 * Adapter with two modes:
 *
 * - **Profile list** ([MODE_PROFILES]): one row per stored profile.
 * - **Membership list** ([MODE_MEMBERSHIPS], used by [MultipleMembershipFragment]): one card per
 *   membership, laid out as a valid or an invalid card. Selection changes are animated.
 */
class MembershipAdapter private constructor(
    @JvmField val mode: Int,
    callback: DiffCallback,
    @JvmField var fragment: BaseFragment<*>? = null,
) : DiffListAdapter<Any, ViewHolder>(callback) {

    /** Profile-list constructor. */
    constructor(callback: DiffCallback) : this(MODE_PROFILES, callback)

    /** Membership-list constructor used by [MultipleMembershipFragment]. */
    constructor(fragment: MultipleMembershipFragment) : this(MODE_MEMBERSHIPS, MEMBERSHIP_CALLBACK, fragment)

    /**
     * In [MODE_MEMBERSHIPS] valid memberships use [TYPE_VALID] and invalid ones [TYPE_INVALID],
     * so each gets its own card layout.
     */
    override fun getItemViewType(position: Int): Int = when (mode) {
        // The view types 1 and 2 differ from the default 0 that profile mode gets from super, so
        // onCreateViewHolder can tell the card layouts apart.
        MODE_MEMBERSHIPS -> if ((getItem(position) as MembershipItem).isValid) TYPE_VALID else TYPE_INVALID
        else -> super.getItemViewType(position)
    }

    /** Full bind of the row at [position]. */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Profile mode uses the single profile holder and treats every item as a ProfileEntity.
        // Each status icon is shown only when its matching flag on the entity is set.
        if (mode == MODE_PROFILES) {
            val profileHolder = holder as ProfileViewHolder
            val item = getItem(position) as ProfileEntity
            val binding = profileHolder.binding
            (binding.tvUserName as AppCompatTextView).text = item.name
            (binding.tvProfileInitials as AppCompatTextView).text = ColorResolver.getInitials(2, item.name)
            (binding.ivProfileRecreatex as AppCompatImageView).visibility =
                if (item.isRcxConfigured) View.VISIBLE else View.GONE
            (binding.ivProfileEnviso as AppCompatImageView).visibility =
                if (item.isEnvisoConfigured) View.VISIBLE else View.GONE
            return
        }

        // In membership mode the holder's class, chosen earlier by view type, decides which bind
        // runs; any other holder is left untouched.
        when (holder) {
            is MembershipCardViewHolder -> holder.bind(getItem(position) as MembershipItem)
            is InvalidMembershipViewHolder -> holder.bind(getItem(position) as MembershipItem)
            else -> {}
        }
    }

    /**
     * Partial bind. Without the "selection" payload the row is fully rebound. With it, the
     * selection change is animated; if the row has not been laid out yet (heights cannot be
     * measured) it is rebound synchronously instead.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any?>) {
        // The payload branch applies only to membership mode; profile mode goes to super at the
        // end of this method.
        if (mode == MODE_MEMBERSHIPS) {
            if (!payloads.contains("selection")) {
                onBindViewHolder(holder, position)
            } else if (holder is MembershipCardViewHolder) {
                val cardHolder = holder
                val item = getItem(position) as MembershipItem
                val adapter = cardHolder.owner
                val isSelected = item.isSelected
                val binding = cardHolder.binding
                val root = binding.root
                val content = binding.entriesLayout
                // The animated path needs a laid-out root, because heights are measured from the
                // parent's width, and MULTI selection mode. Every other case falls through to a
                // plain bind further down.
                if (root.isLaidOut && item.selectionMode == SelectionMode.MULTI) {
                    val stepper = binding.quantityStepper as QuantityStepperView
                    // A hidden content view has no height to start from, so null here makes the
                    // animation start from the collapsed value computed below.
                    val prevHeight = if (content.visibility == View.VISIBLE) content.height else null
                    val prevAlpha = if (stepper.visibility == View.VISIBLE) stepper.alpha else 0f
                    // Cancelling the previous animator first keeps two animators from writing
                    // height and alpha into the same views.
                    cardHolder.animator?.cancel()
                    cardHolder.animator = null
                    (binding.checkbox as AppCompatImageView).isSelected = isSelected
                    // A selected card gets the stepper's bounds from the item and is enabled. A
                    // deselected card that holds focus in the stepper first hides the keyboard and
                    // clears that focus, before the stepper is hidden.
                    if (isSelected) {
                        stepper.setMaxQuantity(item.quantity, item.maxQuantity)
                        stepper.isEnabled = true
                    } else if (stepper.hasFocus()) {
                        ColorResolver.hideKeyboard(stepper)
                        stepper.findFocus()?.clearFocus()
                    }
                    // The stepper gets its final visibility before the measurement, so the
                    // measured height includes it only when the card is selected.
                    stepper.visibility = if (isSelected) View.VISIBLE else View.GONE
                    // The content must be visible both to be measured and to be animated,
                    // including when it is collapsing.
                    content.visibility = View.VISIBLE
                    cardHolder.applyCardMargins(true)
                    val cardParams = content.layoutParams as ViewGroup.MarginLayoutParams
                    val stepperParams = binding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams
                    // Collapsed height is the negated sum of the content's top and bottom margins
                    // and the content layout's bottom margin. For example, margins of 8, 8 and 4
                    // give -20.
                    val unselectedHeight =
                        -(cardParams.topMargin + cardParams.bottomMargin + stepperParams.bottomMargin)
                    // Measure the target height with the final visibility applied
                    val selectedHeight = if (!isSelected && binding.remainingEntriesView.visibility != View.VISIBLE) {
                        // A deselected card with no remaining-entries line collapses fully, so no
                        // measurement is needed.
                        unselectedHeight
                    } else {
                        val parentView = content.parent as View
                        // The width is fixed to the parent's inner width and the height is left
                        // unspecified, so measuredHeight is the content's natural height. For
                        // example, a width of 1080 with 32 padding on each side gives exactly
                        // 1016.
                        content.measure(
                            View.MeasureSpec.makeMeasureSpec(
                                parentView.width - parentView.paddingLeft - parentView.paddingRight,
                                View.MeasureSpec.EXACTLY,
                            ),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        )
                        content.measuredHeight
                    }

                    // Once measured, the stepper is shown again at its old alpha so the animation
                    // can fade it from there to 1 or 0.
                    stepper.visibility = View.VISIBLE
                    stepper.alpha = prevAlpha

                    val layoutParams = content.layoutParams
                    if (layoutParams == null) {
                        ToastLogger.fail("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                    } else {
                        // The current height is pinned before the animator starts, so the first
                        // frame does not jump to the natural or measured size.
                        layoutParams.height = prevHeight ?: unselectedHeight
                        content.layoutParams = layoutParams
                        // The animator runs from 0 to 1 over 250 ms. The update listener receives
                        // the start and end alpha and heights, and the end listener receives the
                        // holder and its owning adapter.
                        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                            duration = 250L
                            interpolator = AnimationInterpolator(1)
                            addUpdateListener(
                                ExpandAnimationListener(
                                    content,
                                    stepper,
                                    prevAlpha,
                                    if (isSelected) 1f else 0f,
                                    prevHeight ?: unselectedHeight,
                                    selectedHeight,
                                ),
                            )
                            addListener(ExpandAnimatorListener(cardHolder, adapter))
                            start()
                        }
                        // The stored animator is what the next selection payload or onViewRecycled
                        // cancels.
                        cardHolder.animator = animator
                    }
                } else {
                    // A card that is not laid out, or whose selection mode is not MULTI, is
                    // redrawn without animation.
                    cardHolder.bind(item)
                }
            } else if (holder is InvalidMembershipViewHolder) {
                val invalidHolder = holder
                val item = getItem(position) as MembershipItem
                // Before layout there is nothing visible to animate, so the selection state is
                // simply bound.
                if (!invalidHolder.binding.root.isLaidOut) {
                    invalidHolder.bind(item)
                } else {
                    invalidHolder.animator?.cancel()
                    invalidHolder.animator = null
                    // The animation resumes from the holder's current progress, so a reversed tap
                    // midway continues smoothly instead of restarting.
                    val startAlpha = invalidHolder.currentProgress
                    val endAlpha = if (item.isSelected) 1f else 0f
                    val animator = ValueAnimator.ofFloat(startAlpha, endAlpha).apply {
                        // Duration scales with the distance left to cover. From 0.4 to 1 it is 0.6
                        // × 250 = 150 ms, and at the target already it is 0 ms.
                        duration = (abs(endAlpha - startAlpha) * 250f).toLong()
                        interpolator = AnimationInterpolator(1)
                        addUpdateListener(SelectionAnimatorUpdateListener(2, invalidHolder, item))
                        start()
                    }
                    invalidHolder.animator = animator
                }
            } else {
                // A holder of neither card type gets a full bind.
                onBindViewHolder(holder, position)
            }
        } else {
            // In profile mode the default adapter implementation ignores payloads and calls the
            // two-argument bind above.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Inflates the profile row or the valid/invalid membership card and binds its views.
     * Reports the id of the first missing view.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): ViewHolder {
        // In each profile lookup, id is set before its findChild call, so when a lookup fails, id
        // names the view that was missing.
        if (mode == MODE_PROFILES) {
            val view = LayoutInflater.from(group.context)
                .inflate(R.layout.item_profile, group, false)
            var id = R.id.btnActionMenu
            val btnActionMenu = view.findChild(R.id.btnActionMenu) as AppCompatImageView?
            if (btnActionMenu != null) {
                id = R.id.ivProfileEnviso
                val ivProfileEnviso = view.findChild(R.id.ivProfileEnviso) as AppCompatImageView?
                if (ivProfileEnviso != null) {
                    id = R.id.ivProfileRecreatex
                    val ivProfileRecreatex = view.findChild(R.id.ivProfileRecreatex) as AppCompatImageView?
                    if (ivProfileRecreatex != null) {
                        id = R.id.tvProfileInitials
                        val tvProfileInitials = view.findChild(R.id.tvProfileInitials) as AppCompatTextView?
                        if (tvProfileInitials != null) {
                            id = R.id.tvUserName
                            val tvUserName = view.findChild(R.id.tvUserName) as AppCompatTextView?
                            if (tvUserName != null) {
                                // The binding is built from the inflated view only after all five
                                // required children were found.
                                val binding = ItemProfileBinding.bind(view)
                                val holder = ProfileViewHolder(binding)
                                val binding2 = holder.binding
                                // Profile rows are listed with no screen given (the select-profile screen has its own adapter), so their clicks tell nobody.
                                ColorResolver.setClickListener(binding2.root as MaterialCardView) { }
                                (binding2.btnActionMenu as AppCompatImageView).setOnClickListener(null)
                                // Any failed lookup skips this return and reaches the fail call
                                // below, which ends the method, since nothing is returned after
                                // it.
                                return holder
                            }
                        }
                    }
                }
            }

            ToastLogger.fail("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        } else {
            val layoutInflater = LayoutInflater.from(group.context)
            // tvRemainingEntries is the last child checked in both card layouts, so id starts at
            // that value and the innermost miss needs no else branch.
            var id = R.id.tvRemainingEntries
            // Any view type other than TYPE_VALID inflates the invalid card layout.
            if (viewType == TYPE_VALID) {
                val rootView = layoutInflater.inflate(R.layout.item_membership_valid, group, false)

                val ivCheckbox = rootView.findChild(R.id.ivCheckbox) as AppCompatImageView?
                if (ivCheckbox != null) {
                    val ivSelected = rootView.findChild(R.id.ivSelected) as AppCompatImageView?
                    if (ivSelected != null) {
                        val llContent = rootView.findChild(R.id.llContent) as LinearLayoutCompat?
                        if (llContent != null) {
                            val llEntries = rootView.findChild(R.id.llEntries) as LinearLayoutCompat?
                            if (llEntries != null) {
                                val qsvQuantity = rootView.findChild(R.id.qsvQuantity) as QuantityStepperView?
                                if (qsvQuantity != null) {
                                    val tvEndDate = rootView.findChild(R.id.tvEndDate) as AppCompatTextView?
                                    if (tvEndDate != null) {
                                        val tvExhibition = rootView.findChild(R.id.tvExhibition) as AppCompatTextView?
                                        if (tvExhibition != null) {
                                            val tvExhibitionPeriod = rootView.findChild(R.id.tvExhibitionPeriod) as AppCompatTextView?
                                            if (tvExhibitionPeriod != null) {
                                                val tvName = rootView.findChild(R.id.tvName) as AppCompatTextView?
                                                if (tvName != null) {
                                                    val tvRemainingEntries = rootView.findChild(R.id.tvRemainingEntries) as AppCompatTextView?
                                                    if (tvRemainingEntries != null) {
                                                        // The root must be a MaterialCardView for this cast
                                                        // to succeed.
                                                        val binding = ItemMembershipValidBinding(rootView as MaterialCardView, ivCheckbox, ivSelected, llContent, llEntries, qsvQuantity, tvEndDate, tvExhibition, tvExhibitionPeriod, tvName, tvRemainingEntries)
                                                        // The holder keeps this adapter as its owner; the
                                                        // payload bind passes that owner to the animator's
                                                        // end listener.
                                                        return MembershipCardViewHolder(this, binding)
                                                    }
                                                } else {
                                                    id = R.id.tvName
                                                }
                                            } else {
                                                id = R.id.tvExhibitionPeriod
                                            }
                                        } else {
                                            id = R.id.tvExhibition
                                        }
                                    } else {
                                        id = R.id.tvEndDate
                                    }
                                } else {
                                    id = R.id.qsvQuantity
                                }
                            } else {
                                id = R.id.llEntries
                            }
                        } else {
                            id = R.id.llContent
                        }
                    } else {
                        id = R.id.ivSelected
                    }
                } else {
                    id = R.id.ivCheckbox
                }
                // Reached only when a lookup above returned null; id then names the first missing
                // child of the valid card.
                ToastLogger.fail("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
            } else {
                val rootView = layoutInflater.inflate(R.layout.item_membership_invalid, group, false)

                val btnActivateMembership = rootView.findChild(R.id.btnActivateMembership) as MaterialButton?
                if (btnActivateMembership != null) {
                    val exActivateMembership = rootView.findChild(R.id.exActivateMembership) as ExpandableLayout?
                    if (exActivateMembership != null) {
                        val exReasons = rootView.findChild(R.id.exReasons) as ExpandableLayout?
                        if (exReasons != null) {
                            val ivReasonsArrow = rootView.findChild(R.id.ivReasonsArrow) as AppCompatImageView?
                            if (ivReasonsArrow != null) {
                                val ivSelected = rootView.findChild(R.id.ivSelected) as AppCompatImageView?
                                if (ivSelected != null) {
                                    val llReasonItems = rootView.findChild(R.id.llReasonItems) as LinearLayoutCompat?
                                    if (llReasonItems != null) {
                                        val llReasons = rootView.findChild(R.id.llReasons) as LinearLayoutCompat?
                                        if (llReasons != null) {
                                            val llReasonsHeader = rootView.findChild(R.id.llReasonsHeader) as LinearLayoutCompat?
                                            if (llReasonsHeader != null) {
                                                val tvEndDate = rootView.findChild(R.id.tvEndDate) as AppCompatTextView?
                                                if (tvEndDate != null) {
                                                    val tvExhibition = rootView.findChild(R.id.tvExhibition) as AppCompatTextView?
                                                    if (tvExhibition != null) {
                                                        val tvExhibitionPeriod = rootView.findChild(R.id.tvExhibitionPeriod) as AppCompatTextView?
                                                        if (tvExhibitionPeriod != null) {
                                                            val tvName = rootView.findChild(R.id.tvName) as AppCompatTextView?
                                                            if (tvName != null) {
                                                                val tvRemainingEntries = rootView.findChild(R.id.tvRemainingEntries) as AppCompatTextView?
                                                                if (tvRemainingEntries != null) {
                                                                    // All fourteen views were found, so the invalid-card
                                                                    // binding can be built.
                                                                    val binding = ItemMembershipInvalidBinding(rootView as MaterialCardView, btnActivateMembership, exActivateMembership, exReasons, ivReasonsArrow, ivSelected, llReasonItems, llReasons, llReasonsHeader, tvEndDate, tvExhibition, tvExhibitionPeriod, tvName, tvRemainingEntries)
                                                                    return InvalidMembershipViewHolder(this, binding)
                                                                }
                                                            } else {
                                                                id = R.id.tvName
                                                            }
                                                        } else {
                                                            id = R.id.tvExhibitionPeriod
                                                        }
                                                    } else {
                                                        id = R.id.tvExhibition
                                                    }
                                                } else {
                                                    id = R.id.tvEndDate
                                                }
                                            } else {
                                                id = R.id.llReasonsHeader
                                            }
                                        } else {
                                            id = R.id.llReasons
                                        }
                                    } else {
                                        id = R.id.llReasonItems
                                    }
                                } else {
                                    id = R.id.ivSelected
                                }
                            } else {
                                id = R.id.ivReasonsArrow
                            }
                        } else {
                            id = R.id.exReasons
                        }
                    } else {
                        id = R.id.exActivateMembership
                    }
                } else {
                    id = R.id.btnActivateMembership
                }
                // Reached only when a lookup above returned null; id names the first missing child
                // of the invalid card.
                ToastLogger.fail("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
            }
        }
    }

    /**
     * A recycled view may be bound to a different item, so animations started for the old item are
     * stopped first. Profile holders need no cleanup.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        if (mode == MODE_MEMBERSHIPS) {
            if (holder is MembershipCardViewHolder) {
                // A valid card delegates to its own reset, which also covers any layout the
                // selection animation changed.
                holder.resetLayout()
            } else if (holder is InvalidMembershipViewHolder) {
                // Without this cancel, a running fade would keep writing into the view after it
                // shows another membership.
                holder.animator?.cancel()
                holder.animator = null
            }
        }
    }

    /** Maps a holder's current `bindingAdapterPosition` back to the item, or null if none. */
    fun getMembershipFor(holder: ViewHolder): MembershipItem? {
        // RecyclerView reports -1 (NO_POSITION) when the holder is no longer bound or a pending
        // update has not been laid out yet. A tap then resolves to no item and the callers below
        // do nothing.
        val position: Int = holder.bindingAdapterPosition
        return if (position == -1) null else getItem(position) as MembershipItem
    }

    /** A tapped card selects its membership (or, without a choice to make, takes it at once). */
    fun onItemClick(holder: ViewHolder) {
        // This is for membership mode, where the constructor stored a MultipleMembershipFragment;
        // the cast depends on that fragment.
        getMembershipFor(holder)?.let { (fragment as MultipleMembershipFragment).toggleSelection(it.id) }
    }

    /** A selected membership's number of entries, kept between one and its maximum. */
    fun onQuantityChange(holder: ViewHolder, quantity: Int) {
        // coerceIn needs maxQuantity of at least 1, otherwise it throws. For example, with a
        // maximum of 5, an input of 0 becomes 1 and an input of 9 becomes 5.
        val item = getMembershipFor(holder) ?: return
        (fragment as MultipleMembershipFragment).membershipViewModel.run {
            val clamped = quantity.coerceIn(1, item.maxQuantity)
            // Only a selected membership whose quantity actually changes is written, so repeated
            // stepper events with the same value do not trigger updateSelectionState again.
            if (item.id in selectedIds && selectedQuantities[item.id] != clamped) {
                // The map is replaced with a new one rather than changed in place, and then the
                // selection state is recomputed.
                selectedQuantities = selectedQuantities + (item.id to clamped)
                updateSelectionState()
            }
        }
    }

    /** The activate button of an inactive membership: the scan view model activates it. */
    fun onActivateClick(holder: ViewHolder) {
        // Emits a one-item result for this membership with quantity 1 and the flag set to true,
        // skipping the multi-selection flow.
        getMembershipFor(holder)?.let {
            (fragment as MultipleMembershipFragment).membershipViewModel
                .emitResult(MembershipSelectionResult(listOf(MembershipSelection(it.id, 1)), true))
        }
    }

    companion object {
        /**
         * Modes are fixed at construction and checked in every override to pick the profile or
         * membership path.
         */
        private const val MODE_PROFILES = 0
        private const val MODE_MEMBERSHIPS = 1

        /**
         * Both view types are non-zero, so they never collide with the default type 0 used in
         * profile mode.
         */
        private const val TYPE_VALID = 1
        private const val TYPE_INVALID = 2

        @JvmField
        val ITEM_CALLBACK = DiffCallback(2)

        /**
         * This is the diff callback given by the membership constructor.
         */
        @JvmField
        val MEMBERSHIP_CALLBACK = DiffCallback(1)

        /**
         * Tints the card stroke between the resting gray and the toolbar colour by [fraction].
         */
        @JvmStatic
        fun setStrokeFraction(view: MaterialCardView, fraction: Float) {
            // blendARGB mixes each channel, alpha included, linearly: a fraction of 0 gives the
            // gray, 1 gives the toolbar colour, and 0.5 gives the midpoint of the two.
            val context: Context = view.context
            val fromColor = ColorResolver.getColor(context, R.color.color_athens_gray)
            val strokeContext: Context = view.context
            val toColor = ColorResolver.getColor(strokeContext, R.color.toolbarColour)
            view.setStrokeColor(ColorUtils.blendARGB(fromColor, toColor, fraction))
        }

        /**
         * Renders the `"<label> <value>"` line with the value in black. Hidden when the value
         * is null.
         */
        @JvmStatic
        fun bindLabel(view: TextView, labelRes: Int, value: String?) {
            // The values 0 and 8 are View.VISIBLE and View.GONE. A hidden view returns early and
            // keeps its old text.
            view.visibility = if (value != null) 0 else 8
            if (value == null) {
                return
            }

            // The label resource is formatted into the detail-label string, and a space is added
            // before the value.
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(
                view.context.getString(R.string.membership_detail_label,
                    view.context.getString(labelRes))
            )
            spannableStringBuilder.append(" ")
            val context: Context = view.context
            val color = ColorResolver.getColor(context, R.color.textColorBlack)
            val foregroundColorSpan = ForegroundColorSpan(color)
            // The span starts where the value starts. For example, a 9-character label plus its
            // space puts value "ABC" at positions 10 to 13.
            val length: Int = spannableStringBuilder.length
            spannableStringBuilder.append(value)
            // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, so only the value is coloured; SpannedString
            // then stores an immutable copy.
            spannableStringBuilder.setSpan(
                foregroundColorSpan as Any, length, spannableStringBuilder.length, 17
            )
            view.text = SpannedString(spannableStringBuilder)
        }

        /**
         * Renders the end date, exhibition and period lines. The period line uses the combined
         * period text when both bounds are present, otherwise whichever bound exists with a
         * From/To label.
         */
        @JvmStatic
        fun bindMembershipInfo(endDateView: TextView, exhibitionView: TextView, periodView: TextView, item: MembershipItem) {
            val context: Context = endDateView.context
            // For a first-time activation, the trimmed activation text is shown in place of the
            // end date.
            val s: String? =
                if (item.isFirstTimeActivation) context.getString(R.string.first_time_activation).trim() else item.endDate
            bindLabel(endDateView, R.string.end_date, s)
            bindLabel(exhibitionView, R.string.exhibition, item.exhibition)
            val from: String? = item.periodStart
            val to: String? = item.periodEnd
            // With one bound present, that bound is shown with its From or To label. With neither,
            // bindLabel receives null for To and hides the view.
            if (from == null || to == null) {
                if (from != null) {
                    bindLabel(periodView, R.string.label_from, from)
                } else {
                    bindLabel(periodView, R.string.label_to, to)
                }
            } else {
                // When both bounds exist, the span starts at 0 and so colours the whole formatted
                // period.
                periodView.visibility = 0
                val spannableStringBuilder = SpannableStringBuilder()
                val color = ColorResolver.getColor(context, R.color.textColorBlack)
                val foregroundColorSpan = ForegroundColorSpan(color)
                val length: Int = spannableStringBuilder.length
                spannableStringBuilder.append(context.getString(R.string.membership_period, from, to))
                spannableStringBuilder.setSpan(foregroundColorSpan as Any, length, spannableStringBuilder.length, 17)
                periodView.text = SpannedString(spannableStringBuilder)
            }
        }

        /**
         * Renders the "<n> remaining entries" line with the number in black. Hidden when the
         * count is null.
         */
        @JvmStatic
        fun bindRemainingEntries(view: TextView, count: Long?) {
            view.visibility = if (count != null) 0 else 8
            if (count == null) {
                return
            }

            // count.toInt picks the plural form, and the Long itself fills the format argument.
            val string: String = count.toString()
            val quantityString: String = view.resources.getQuantityString(R.plurals.remaining_entries,
                count.toInt(), count)
            var text: CharSequence = quantityString
            // Only the first place the digits appear is coloured. For count 3 and "3 remaining
            // entries", index 0 colours positions 0 to 1.
            val index = quantityString.indexOf(string)
            if (index >= 0) {
                val spannableStringBuilder = SpannableStringBuilder()
                spannableStringBuilder.append(quantityString.substring(0, index))
                val context: Context = view.context
                val color = ColorResolver.getColor(context, R.color.textColorBlack)
                val foregroundColorSpan = ForegroundColorSpan(color)
                val length: Int = spannableStringBuilder.length
                spannableStringBuilder.append(string)
                spannableStringBuilder.setSpan(
                    foregroundColorSpan as Any, length, spannableStringBuilder.length, 17
                )
                spannableStringBuilder.append(quantityString.substring(index + string.length))
                text = SpannedString(spannableStringBuilder)
            }

            // When the number is not found in the text, such as a form that spells it out, the
            // plain string is shown without colour.
            view.text = text
        }
    }
}
