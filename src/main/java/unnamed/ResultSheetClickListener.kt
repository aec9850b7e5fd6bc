package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The result sheet's handle (kind 0) and status (kind 1): a tap expands the sheet, or collapses it again. */
class ResultSheetClickListener(private val sheet: AppSettings, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val behavior = (sheet.dialog as? BottomSheetDialog)?.behavior ?: return
        behavior.state = if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED
        else BottomSheetBehavior.STATE_EXPANDED
    }
}
