package unnamed

import android.widget.EditText

/** Puts the focus in the field, the cursor after its text. */
fun EditText.focus() {
    requestFocus()
    setSelection(text?.length ?: 0)
}
