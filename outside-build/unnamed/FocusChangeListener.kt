/*
 * Routes a focus change to one of five behaviours chosen by kind, casting target to the type that
 * behaviour expects, so a mismatched target throws ClassCastException. The behaviours validate an
 * input field, hide the keyboard once no field in a group has focus, update an entry presenter,
 * mirror focus into a boolean ref, and move the cursor to the end.
 */
package unnamed

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.ellavio.admission.custom.OtpEditText
import kotlin.jvm.internal.Ref

class FocusChangeListener<T: Any>(val kind: Int, val target: T): View.OnFocusChangeListener
{
    override fun onFocusChange(view: View, hasFocus: Boolean)
    {
        when(kind)
        {
            0 ->
            {
                val target = target as InputFieldHolder
                target.validate(target.currentValue())
            }

            1 ->
            {
                target as Array<EditText>
                // Returns while any field in the group still has focus, so moving between fields
                // of the group keeps the keyboard open.
                for(t in target)
                {
                    if(t.hasFocus())
                        return
                }

                val imm = ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            }

            2 ->
            {
                val target = target as EntryPresenter

                target.hasFocus = hasFocus
                target.refresh()
                // Losing focus also unchecks the presenter and clears isActive, after refresh has
                // already run.
                if(!hasFocus)
                {
                    target.setChecked(false)
                    target.isActive = false
                }
            }

            3 ->
            {
                target as Ref.BooleanRef

                target.element = hasFocus
            }

            else ->
            {
                val target = target as OtpEditText
                // Gaining focus moves the selection to the end of the text, or to 0 when the text
                // is null.
                if(hasFocus)
                {
                    val end = target.text
                    target.setSelection(end?.length ?: 0)
                }
            }
        }

    }
}
