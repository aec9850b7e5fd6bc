package unnamed

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ellavio.admission.ui.scan.activity.view.ScanActivity
import com.ellavio.admission.ui.scan.manual.view.ManualScanFragment

/**
 * Enter on a typed code, by [kind]: 0 the manual scan's card number (checked, or a person-card search
 * for six characters or fewer; with verification codes on, the code field comes next), 1 its
 * verification code (checked for that card), 2 the museum pass screen's card number (the museum pass check).
 */
class ManualScanKeyListener(private val fragment: Fragment, private val kind: Int) : View.OnKeyListener {

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_NUMPAD_ENTER) return false
        if (event.action != KeyEvent.ACTION_UP) return true
        val activity = fragment.requireActivity() as ScanActivity
        val code = (v as TextView).text?.toString()?.trim().orEmpty()
        if (code.isEmpty()) return true
        when (kind) {
            0 -> {
                val manual = fragment as ManualScanFragment
                val verification = manual.binding.etManualVerificationNum
                if (verification.visibility == View.VISIBLE) verification.requestFocus()
                else activity.viewModel.handleScanCode(code, activity.cardReadingLibManager, true) {
                    manual.manualViewModel.getFindPersonCards(code)
                }
            }
            1 -> (fragment as ManualScanFragment).binding.etManualCardNum.text?.toString()?.trim()
                ?.takeIf { it.isNotEmpty() }?.let { card -> activity.viewModel.verifyCode(code, card) }
            2 -> activity.viewModel.getMuseumPass(code)
        }
        return true
    }
}
