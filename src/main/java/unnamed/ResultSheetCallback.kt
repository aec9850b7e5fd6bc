package unnamed

import android.view.View
import com.ellavio.admission.databinding.DialogScanResultSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Turns the sheet's handle arrow with the sheet: down when expanded, up when collapsed. */
data class ResultSheetCallback(private val sheet: AppSettings, private val binding: DialogScanResultSheetBinding) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {}

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        binding.ivHandleArrow.rotation = 180f * slideOffset.coerceIn(0f, 1f)
    }
}
