package unnamed

import android.view.KeyEvent
import android.widget.TextView

/** The keyboard's action key ends the typing in the stepper's field. */
class EditorActionListener : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        ColorResolver.hideKeyboard(view)
        view.clearFocus()
        return true
    }
}
