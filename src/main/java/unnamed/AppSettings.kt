package unnamed

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.ellavio.admission.R

/**
 * Renders a ResultState into the result sheet and observes a lifecycle. onDestroy dismisses the
 * dialog and drops every view reference.
 */
class AppSettings(@JvmField val preferences: PreferenceStore) : oh0 {

    @JvmField
    var dialog: ao? = null
    @JvmField
    var viewHolder: ResultSheetViewHolder? = null
    @JvmField
    var binding: NavigationHost? = null
    @JvmField
    var lastResult: ResultState? = null
    @JvmField
    var animator: ValueAnimator? = null

    fun showResult(
        result: ResultState,
    ) {
        val status = result.status
        // Nothing is drawn unless both the dialog and the view holder are set. Returning here also
        // leaves lastResult untouched.
        val cardDialog = dialog ?: return
        val holder = viewHolder ?: return
        val binding = holder


        val chevron = binding.arrow
        val icon = binding.icon
        val root = binding.root
        val context = root.context

        val previous = lastResult
        // The previous result is kept in a local because the colour animation, the deduction
        // comparison and the first-result branch all compare against it.
        lastResult = result

        val fromColorRes = previous?.status?.colorRes

        val toColor = status.colorRes

        val membershipList = result.pending
        val platform = result.platform


        // A running colour animation is cancelled first so two animators never write the
        // background at once.
        animator?.cancel()
        animator = null

        val toColorInt = ContextCompat.getColor(context, toColor)
        val fromColorInt = fromColorRes?.let { ContextCompat.getColor(context, it) }

        // Animate for 250 ms only when there was an earlier colour and it differs. The first
        // result, or an unchanged colour, is applied directly.
        if (fromColorInt != null && fromColorInt != toColorInt) {
            animator = ValueAnimator.ofObject(ArgbEvaluator(), fromColorInt, toColorInt).apply {
                duration = 250L
                addUpdateListener(ColorAnimatorListener(this@AppSettings, holder))
                start()
            }
        } else {
            binding.background.setBackgroundColor(toColorInt)
            binding.tintTarget.backgroundTintList = ColorStateList.valueOf(toColorInt)
        }

        val contentLayout = binding.contentLayout
        val summaryText = binding.summaryText
        icon.setImageResource(platform.iconRes)
        icon.contentDescription = context.getString(platform.labelRes)
        binding.statusText.setText(status.textRes)

        val detail = result.detail
        val detailText = if (detail != null) {
            context.resources.let { resources ->
                when (detail) {
                    is ProgressDetail -> context.getString(
                        R.string.result_progress,
                        detail.completed,
                        detail.total
                    )

                    is MembershipsDeductedDetail -> resources.getQuantityString(
                        R.plurals.result_memberships_deducted,
                        detail.count,
                        detail.count
                    )

                    is EntriesDeducted -> resources.getQuantityString(
                        R.plurals.result_entries_deducted,
                        detail.count,
                        detail.count
                    )

                    is PartialDeductionDetail -> {
                        // The plural is chosen by total, e.g. deducted 2 of total 3 uses the form
                        // for 3. The failed count picks its own form.
                        val success = resources.getQuantityString(
                            R.plurals.result_memberships_partially_deducted,
                            detail.total,
                            detail.deducted,
                            detail.total
                        )
                        val failed = resources.getQuantityString(
                            R.plurals.result_failed_count,
                            detail.failed,
                            detail.failed
                        )
                        context.getString(R.string.result_summary, success, failed)
                    }

                    NoDeductionDetail -> context.getString(R.string.result_no_membership_deducted)

                    else -> {
                        // An unknown detail type is reported and rendering stops here. The rest of
                        // the sheet keeps its old state, while lastResult already holds this
                        // result.
                        SecureLogger.reportUnexpected()
                        return
                    }
                }
            }
        } else null

        summaryText.apply {
            visibility = if (detailText != null) View.VISIBLE else View.GONE
            text = detailText
        }
        // A complete result lays the summary beside the content with a start gap. Otherwise the
        // summary goes below with a 4dp top margin.
        contentLayout.orientation =
            if (result.isComplete()) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        val summaryLp = summaryText.layoutParams as ViewGroup.MarginLayoutParams
        summaryLp.marginStart =
            if (result.isComplete()) context.resources.getDimensionPixelSize(R.dimen.membership_small_gap) else 0
        summaryLp.topMargin =
            if (result.isComplete()) 0 else context.resources.getDimensionPixelSize(R.dimen.dp_4)
        summaryText.layoutParams = summaryLp
        contentLayout.isClickable = result.clickable
        binding.collapsedView.visibility =
            if (result.isComplete()) View.GONE else View.VISIBLE
        binding.expandedView.visibility =
            if (result.isComplete()) View.VISIBLE else View.GONE
        val message = result.message
        val messageText = binding.messageText
        val footerDivider = binding.footerDivider
        val membershipRecycler = binding.membershipList
        val deductionTitle = binding.deductionTitle
        val deductionDetail = binding.deductionDetail
        val deductionDivider = binding.deductionDivider

        messageText.visibility = if (message != null) View.VISIBLE else View.GONE
        messageText.text = message?.let { value ->
            if (value is String) value else context.getString((value as Int))
        }
        // A message takes priority: when one is present, deduction and memberships are not shown.
        val deduction = result.deduction?.takeIf { message == null }
        val detailValue = deduction?.description?.takeIf { !it.isBlank() }
        deductionDivider.visibility =
            if (deduction != null && (!deduction.name.isNullOrBlank() || deduction.profile != null || detailValue != null)) View.VISIBLE else View.GONE
        deductionDetail.visibility = if (detailValue != null) View.VISIBLE else View.GONE
        deductionDetail.text = detailValue
        val prev = previous?.deduction
        if (deduction != null) {
            val profile = deduction.profile
            val name = deduction.name
            // Title and avatar are reloaded only when the name or profile differs from the
            // previous deduction. A null deduction leaves them as they were.
            if (prev == null || name != prev.name || profile != prev.profile) {
                deductionTitle.visibility = if (!name.isNullOrBlank()) View.VISIBLE else View.GONE
                deductionTitle.text = name
                if (profile == null) {
                    binding.cardContainer.visibility = View.GONE
                } else {
                    // fallbackImage is used only when image is null.
                    val url = profile.image ?: profile.fallbackImage
                    EcdsaVerifier.loadProfileImage(
                        context,
                        binding.cardContainer,
                        binding.cardAvatar,
                        binding.cardInitials,
                        profile.displayName.orEmpty(),
                        url,
                        ActionHandler(10, this, url)
                    )
                }
            }
        }
        val renderedMemberships = (if (message == null) result.memberships else null).orEmpty()
        // Rows are rebuilt on every call. Entries with a blank validTill are skipped, so the list
        // hides when none remain.
        membershipRecycler.removeAllViews()
        val entryInflater = LayoutInflater.from(binding.root.context)
        for (entry in renderedMemberships.filterNot { it.validTill.isBlank() }) {
            ValidityRowBinding.inflate(entryInflater, membershipRecycler).apply {
                label.setText(R.string.valid_till)
                value.text = entry.validTill
            }
        }
        membershipRecycler.visibility =
            if (membershipRecycler.childCount > 0) View.VISIBLE else View.GONE
        footerDivider.visibility =
            if (message == null && result.showFooter) View.VISIBLE else View.GONE
        // Evaluated after its four parts, since it reads their visibility. The area shows if any
        // one of them is visible.
        binding.bottomArea.visibility =
            if (messageText.visibility == View.VISIBLE || deductionDivider.visibility == View.VISIBLE || membershipRecycler.visibility == View.VISIBLE || footerDivider.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        val showOverlay = hasPendingDeductions(result)
        binding.pendingOverlay.visibility = if (showOverlay) View.VISIBLE else View.GONE
        // A complete result cannot be cancelled.
        cardDialog.setCancelable(!result.isComplete())
        cardDialog.g().X = !result.isComplete()
        val showPagination =
            showOverlay && preferences.sharedPreferences.getBoolean("scan_state", false)
        val behaviorState =
            if (showPagination) 3 else 4
        // Complete gives 0°, incomplete without overlay gives 180°. With the overlay shown this is
        // null, and later updates leave the chevron where it is.
        val targetRotation = if (result.isComplete()) 0f else if (!showOverlay) 180f else null
        ((binding.recycler.adapter as MembershipResultAdapter).differ).apply {
            if (previous == null) {
                // first result: apply rotation and sheet state directly
                submitList(membershipList, null)
                // On the first result a null target becomes 180° when paginating, otherwise 0°.
                val animateRotationToTarget = when {
                    targetRotation != null -> targetRotation
                    showPagination -> 180f
                    else -> 0f
                }
                chevron.rotation = animateRotationToTarget
                cardDialog.g().I(behaviorState)
            } else {
                if (targetRotation != null) {
                    chevron.animate().rotation(targetRotation)
                        .setDuration(250L)
                }
                // On later results the sheet state is not set directly. It is passed with the list
                // to DeductionRefreshCallback.
                submitList(
                    membershipList,
                    DeductionRefreshCallback(
                        binding,
                        this@AppSettings,
                        cardDialog,
                        behaviorState
                    )
                )
            }
        }


    }

    /**
     * Cancels the animation and removes the dismiss listener before dismissing, so that listener
     * is not invoked. Any exception from dismiss is ignored. Clearing the references makes
     * showResult a no-op, and the next result is treated as the first.
     */
    fun dismissDialog() {
        animator?.cancel()
        animator = null
        val current = dialog
        if (current != null && current.isShowing) {
            try {
                current.setOnDismissListener(null)
                current.dismiss()
            } catch (e: Exception) {
                e.toString()
            }
        }
        dialog = null
        viewHolder = null
        binding = null
        lastResult = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        dismissDialog()
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun t(owner: LifecycleOwner) {
    }

    companion object {
        @JvmStatic
        fun hasPendingDeductions(result: ResultState): Boolean {
            // True only for an incomplete result with no message and at least one pending entry.
            return !result.isComplete() && result.message == null && result.pending.isNotEmpty()
        }
    }
}
