/*
 * Fills the result dialog's views from a WrongCardResult and clears them when the owner's
 * lifecycle ends. showResult needs binding to be set first; it writes the status header and its
 * colour, an optional subtitle, the card profile, a deduction message, the progress bar, the
 * museum pass button and the memberships list. dismiss nulls all four fields, so a later
 * showResult does nothing until a new binding is set. onDestroy unregisters the observer, then
 * dismisses.
 */
package com.ellavio.admission.ui.scan.result_sheet.view

import android.app.Dialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ellavio.admission.R
import com.ellavio.admission.databinding.DialogScanResultSheetBinding
import com.ellavio.admission.ui.scan.activity.view.ScanActivity
import com.ellavio.admission.ui.scan.result_sheet.enums.ResultStatus
import unnamed.DeductionSummaryDetail
import unnamed.EntriesDeducted
import unnamed.MembershipResultAdapter
import unnamed.MembershipsDeductedDetail
import unnamed.NoDeductionDetail
import unnamed.WrongCardResult

/**
 * The scan activity's result sheet (dialog_scan_result_sheet): its dialog and views, set by the
 * scan event collector, and the result they show. A pending result is updated in place. The sheet
 * closes with the activity.
 */
class ResultSheet : DefaultLifecycleObserver {

    @JvmField
    var dialog: Dialog? = null

    @JvmField
    var binding: DialogScanResultSheetBinding? = null

    @JvmField
    var host: ScanActivity? = null

    @JvmField
    var currentResult: WrongCardResult? = null

    fun showResult(result: WrongCardResult) {
        // Without a binding nothing changes, not even currentResult.
        val binding = binding ?: return
        currentResult = result
        val context = binding.root.context
        val resources = context.resources
        binding.tvStatus.setText(result.title.textRes)
        binding.flHeader.setBackgroundColor(ContextCompat.getColor(context, result.title.colorRes))
        // A subtitle that is an Int is read as a string resource id; any other value is shown
        // through toString. Null or an empty string hides the view.
        val subtitle = result.subtitle?.let { if (it is Int) context.getString(it) else it.toString() }
        binding.tvSubtitle.text = subtitle
        binding.tvSubtitle.isVisible = !subtitle.isNullOrEmpty()
        val card = result.cameraDateReady
        // The profile row shows only when the result carries card data.
        binding.llProfile.isVisible = card != null
        binding.tvName.text = card?.cardName
        binding.tvCardNumber.text = card?.cardNumber
        binding.txtNameInitial.text = card?.cardInfo?.initials
        // The message depends on the detail type. For example, a DeductionSummaryDetail with
        // deducted 2, total 3 and failed 1 joins the partial plural (quantity chosen by 3,
        // arguments 2 and 3) with the failed plural for 1 inside result_summary. Any other type
        // gives null, which hides tvMessage.
        val message = when (val detail = result.details) {
            is MembershipsDeductedDetail -> resources.getQuantityString(R.plurals.result_memberships_deducted, detail.count, detail.count)
            is EntriesDeducted -> resources.getQuantityString(R.plurals.result_entries_deducted, detail.count, detail.count)
            is DeductionSummaryDetail -> context.getString(
                R.string.result_summary,
                resources.getQuantityString(R.plurals.result_memberships_partially_deducted, detail.total, detail.deducted, detail.total),
                resources.getQuantityString(R.plurals.result_failed_count, detail.failed, detail.failed)
            )
            NoDeductionDetail -> context.getString(R.string.result_no_membership_deducted)
            else -> null
        }
        binding.tvMessage.text = message
        binding.tvMessage.isVisible = message != null
        // While the result is pending, the spinner shows and the dialog cannot be cancelled.
        binding.pbDeducting.isVisible = result.isPending()
        // The button needs both a VALID_MUSEUM_PASS status and a museum pass id on the host's view
        // model.
        binding.btnActivateMuseumPass.isVisible =
            result.title == ResultStatus.VALID_MUSEUM_PASS && host?.viewModel?.museumPassId != null
        (binding.rvMemberships.adapter as? MembershipResultAdapter)?.items = result.errorData
        binding.flMemberships.isVisible = result.errorData.isNotEmpty()
        dialog?.setCancelable(!result.isPending())
    }

    /** Closes the sheet without reporting its dismissal and forgets it. */
    fun dismiss() {
        dialog?.setOnDismissListener(null)
        dialog?.dismiss()
        dialog = null
        binding = null
        host = null
        currentResult = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Removing itself first means the destroyed owner no longer holds this observer.
        owner.lifecycle.removeObserver(this)
        dismiss()
    }
}
