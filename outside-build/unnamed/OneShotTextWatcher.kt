/*
 * Reacts once to the first text insertion into an EditText: it clears the pending flag, drops the
 * focus listener, tells the callback, then posts the inserted characters back to the view.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlin.jvm.internal.Ref

class OneShotTextWatcher(
    @JvmField val pending: Ref.BooleanRef,
    @JvmField val view: EditText,
    @JvmField val callback: InputListener
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // count > 0 skips pure deletions, so only inserted text ends the wait.
        if (pending.element && count > 0) {
            pending.element = false
            view.onFocusChangeListener = null
            callback.onFirstInput()
            s?.subSequence(start, start + count)?.let { ch ->
                view.post(PostedAction(view, this, ch, 13))
            }
        }
    }
    override fun afterTextChanged(s: Editable?) {}
}
