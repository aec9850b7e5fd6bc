/*
 * Renders one scan result after another into a bottom sheet dialog. It sets the header colour, the
 * status and summary texts, the card holder block, the membership list, the chevron rotation and
 * the sheet state. The dialog, host and binding fields are shared state and must be set before
 * showResult does anything. lastResult keeps the previous result, which decides whether the colour
 * animates and whether the profile is reloaded. dismissDialog, also run from onDestroy, tears
 * everything down and resets lastResult so the next result counts as the first.
 */
package unnamed

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ellavio.admission.R
import com.ellavio.admission.databinding.DialogScanResultSheetBinding
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.ui.scan.activity.view.ScanActivity
import com.ellavio.admission.ui.scan.result_sheet.enums.ResultStatus
import com.ellavio.admission.utils.Utility.loadProfilePicture
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The scan activity's result sheet (dialog_scan_result_sheet, set up by ScanResultObserver): renders a
 * scan result into it and observes a lifecycle. onDestroy dismisses the dialog and drops every view reference.
 */
class AppSettings(@JvmField val preferences: EncryptedSharedPreferencesManager) : DefaultLifecycleObserver {

    /**
     * Must be a BottomSheetDialog, because showResult casts it to read its behavior. While it is
     * null, showResult returns at once.
     */
    @JvmField
    var dialog: Dialog? = null
    /**
     * Read only by the profile picture click and the museum pass button check, so a null host just
     * skips both.
     */
    @JvmField
    var host: ScanActivity? = null
    @JvmField
    var binding: DialogScanResultSheetBinding? = null
    /**
     * Compared with each new result to choose the colour animation start, the profile reload and
     * the first-result path. Cleared on dismiss.
     */
    @JvmField
    var lastResult: WrongCardResult? = null
    /**
     * The header colour animation in progress. At most one is kept, so two animations never write
     * the header at once.
     */
    @JvmField
    var animator: ValueAnimator? = null

    /**
     * Returns without recording the result when dialog or binding is null.
     */
    fun showResult(
        result: WrongCardResult,
    ) {
        val status = result.title
        val cardDialog = dialog ?: return
        val holder = this.binding ?: return
        val binding = holder


        val chevron = binding.ivHandleArrow
        val root = binding.root
        val context = root.context

        // The previous result is captured before it is overwritten, because the colour, profile
        // and chevron steps below compare against it.
        val previous = lastResult
        lastResult = result

        val fromColorRes = previous?.title?.colorRes

        val toColor = status.colorRes

        val membershipList = result.errorData


        // Cancelling first stops an older animation from overwriting the new colour after it is
        // applied.
        animator?.cancel()
        animator = null

        val toColorInt = ContextCompat.getColor(context, toColor)
        val fromColorInt = fromColorRes?.let { ContextCompat.getColor(context, it) }

        // The colour animates only when there was a previous result with a different colour. A
        // first result, or the same status twice, sets the colour directly.
        if (fromColorInt != null && fromColorInt != toColorInt) {
            animator = ValueAnimator.ofObject(ArgbEvaluator(), fromColorInt, toColorInt).apply {
                duration = 250L
                // Each frame over 250 ms writes the blended colour to both the header background
                // and the handle tint, so they stay matched.
                addUpdateListener { (it.animatedValue as Int).let { color -> holder.flHeader.setBackgroundColor(color); holder.flHandle.backgroundTintList = ColorStateList.valueOf(color) } }
                start()
            }
        } else {
            binding.flHeader.setBackgroundColor(toColorInt)
            binding.flHandle.backgroundTintList = ColorStateList.valueOf(toColorInt)
        }

        val contentLayout = binding.llDetails
        val summaryText = binding.tvMessage
        binding.tvStatus.setText(status.textRes)

        val detail = result.details
        // No details gives null here, and the summary view is hidden below.
        val detailText = if (detail != null) {
            context.resources.let { resources ->
                when (detail) {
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

                    is DeductionSummaryDetail -> {
                        // The plural form is chosen by total and formatted with deducted and
                        // total, for example deducted 2 and total 5.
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
                        // The success and failure phrases are joined into one summary string.
                        context.getString(R.string.result_summary, success, failed)
                    }

                    NoDeductionDetail -> context.getString(R.string.result_no_membership_deducted)

                    else -> {
                        // An unknown detail type is reported and the method stops here. The
                        // colour, the status text and lastResult have already been updated by
                        // then.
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
        // A pending result lays the summary beside the content with a start gap. Otherwise the
        // summary goes below with a 4dp top margin.
        contentLayout.orientation =
            if (result.isPending()) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        // The margins are changed on the existing params and then assigned back, so the view lays
        // out with them.
        val summaryLp = summaryText.layoutParams as ViewGroup.MarginLayoutParams
        summaryLp.marginStart =
            if (result.isPending()) context.resources.getDimensionPixelSize(R.dimen.membership_small_gap) else 0
        summaryLp.topMargin =
            if (result.isPending()) 0 else context.resources.getDimensionPixelSize(R.dimen.dp_4)
        summaryText.layoutParams = summaryLp
        binding.ivClose.visibility =
            if (result.isPending()) View.GONE else View.VISIBLE
        binding.pbDeducting.visibility =
            if (result.isPending()) View.VISIBLE else View.GONE
        val message = result.subtitle
        val messageText = binding.tvSubtitle
        val deductionTitle = binding.tvName
        val deductionDetail = binding.tvCardNumber
        val deductionDivider = binding.llProfile

        messageText.visibility = if (message != null) View.VISIBLE else View.GONE
        // The subtitle is either shown as a String or treated as a string resource id.
        messageText.text = message?.let { value ->
            if (value is String) value else context.getString((value as Int))
        }
        // The card holder shows with a message too (a museum pass's end date, an Enviso product).
        val deduction = result.cameraDateReady
        // A blank card number counts as absent.
        val detailValue = deduction?.cardNumber?.takeIf { !it.isBlank() }
        // The profile row shows when any one of name, card info or card number is present.
        deductionDivider.visibility =
            if (deduction != null && (!deduction.cardName.isNullOrBlank() || deduction.cardInfo != null || detailValue != null)) View.VISIBLE else View.GONE
        deductionDetail.visibility = if (detailValue != null) View.VISIBLE else View.GONE
        deductionDetail.text = detailValue
        val prev = previous?.cameraDateReady
        if (deduction != null) {
            val profile = deduction.cardInfo
            val name = deduction.cardName
            // Name and picture are refreshed only on the first result or when the name or card
            // info changed, so an unchanged picture is not loaded again on each update.
            if (prev == null || name != prev.cardName || profile != prev.cardInfo) {
                deductionTitle.visibility = if (!name.isNullOrBlank()) View.VISIBLE else View.GONE
                deductionTitle.text = name
                if (profile == null) {
                    binding.frProfileHolder.visibility = View.GONE
                } else {
                    // pictureUrl is used only when picture is null.
                    val url = profile.picture ?: profile.pictureUrl
                    // Clicking the picture opens the host's profile dialog with the same url.
                    // Nothing happens once host has been cleared.
                    context.loadProfilePicture(
                        binding.frProfileHolder,
                        binding.ivProfilePic,
                        binding.txtNameInitial,
                        profile.initials.orEmpty(),
                        url
                    ) { host?.let { it.appDialogManager.showProfileDialog(it, it, url) } }
                }
            }
        }
        // The button shows only for VALID_MUSEUM_PASS when the host's view model holds a museum
        // pass id.
        binding.btnActivateMuseumPass.visibility =
            if (result.title == ResultStatus.VALID_MUSEUM_PASS && host?.viewModel?.museumPassId != null) View.VISIBLE else View.GONE
        val showOverlay = hasPendingDeductions(result)
        binding.flMemberships.visibility = if (showOverlay) View.VISIBLE else View.GONE
        // A pending result cannot be cancelled.
        cardDialog.setCancelable(!result.isPending())
        val behavior = (cardDialog as BottomSheetDialog).behavior
        behavior.isHideable = !result.isPending()
        // The stored "scan_state" flag defaults to false, so pagination needs both the overlay and
        // a saved true value.
        val showPagination =
            showOverlay && preferences.sharedPreferences.getBoolean("scan_state", false)
        // 3 and 4 are BottomSheetBehavior's STATE_EXPANDED and STATE_COLLAPSED.
        val behaviorState =
            if (showPagination) 3 else 4
        // Pending gives 0°, a final result without overlay gives 180°. With the overlay shown this is
        // null, and later updates leave the chevron where it is.
        val targetRotation = if (result.isPending()) 0f else if (!showOverlay) 180f else null
        (binding.rvMemberships.adapter as MembershipResultAdapter).apply {
            if (previous == null) {
                // first result: apply rotation and sheet state directly
                items = membershipList
                // With no target set, the overlay decides the chevron: with pagination it gives
                // 180°, otherwise 0°.
                val animateRotationToTarget = when {
                    targetRotation != null -> targetRotation
                    showPagination -> 180f
                    else -> 0f
                }
                chevron.rotation = animateRotationToTarget
                behavior.state = behaviorState
            } else {
                if (targetRotation != null) {
                    // The chevron is animated only when a target exists. With the overlay shown,
                    // its current rotation is kept.
                    chevron.animate().rotation(targetRotation)
                        .setDuration(250L)
                }
                // On later results the sheet state is set once the list is in place.
                items = membershipList
                behavior.state = behaviorState
            }
        }


    }

    /**
     * Calling it again finds the dialog null and only resets the fields.
     */
    fun dismissDialog() {
        animator?.cancel()
        animator = null
        val current = dialog
        if (current != null && current.isShowing) {
            try {
                // The dismiss listener is removed first so it does not fire for this teardown
                // dismissal.
                current.setOnDismissListener(null)
                current.dismiss()
            } catch (e: Exception) {
                // An exception from dismissing is caught, and the fields below are cleared anyway.
                e.toString()
            }
        }
        dialog = null
        host = null
        binding = null
        lastResult = null
    }

    /**
     * The only lifecycle callback that acts. The others are empty.
     */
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

    override fun onCreate(owner: LifecycleOwner) {
    }

    companion object {
        /**
         * Static so it can be called without an instance. showResult uses it to show the
         * memberships overlay and to allow pagination.
         */
        @JvmStatic
        fun hasPendingDeductions(result: WrongCardResult): Boolean {
            // True only for a final result with no message and at least one membership.
            return !result.isPending() && result.subtitle == null && result.errorData.isNotEmpty()
        }
    }
}
