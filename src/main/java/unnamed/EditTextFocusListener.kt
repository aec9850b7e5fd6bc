package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.ellavio.admission.custom.QuantityStepperView

/** The stepper's number field shows its cursor only while focused; leaving it closes the keyboard. */
class EditTextFocusListener(private val editText: AppCompatEditText, private val stepper: QuantityStepperView) :
    View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        editText.isCursorVisible = hasFocus
        if (!hasFocus) ColorResolver.hideKeyboard(stepper)
    }
}
