/*
 * Numeric text committed through this connection goes to the paste listener and never reaches the
 * field; all other text passes through to the wrapped connection.
 */
package com.ellavio.admission.custom

import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import com.ellavio.admission.utils.isNumber

class TFAInputConnectionWrapper(
    private val onPasteListener: ((String) -> Unit)?,
    target: InputConnection?,
    mutable: Boolean
) : InputConnectionWrapper(target, mutable) {

    override fun commitText(text: CharSequence, newCursorPosition: Int): Boolean {

        if(text.toString().isNumber()){
            onPasteListener?.invoke(text.toString())
            // The text is dropped even when no listener is set, since super is skipped either way.
            return false
        }

        return super.commitText(text, newCursorPosition)
    }
}
