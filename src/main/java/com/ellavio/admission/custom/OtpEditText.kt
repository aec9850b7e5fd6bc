/*
 * A text field that passes its onPasteListener into a TFAInputConnectionWrapper around the
 * standard input connection, and that measures itself as a square sized so six such fields fit
 * across the screen.
 */
package com.ellavio.admission.custom

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import com.ellavio.admission.R

class OtpEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    /**
     * Read only when an input connection is created, so a listener assigned afterwards does not
     * reach a wrapper that already exists.
     */
    var onPasteListener: ((String) -> Unit)? = null

    override fun onCreateInputConnection(info: EditorInfo): InputConnection {
        val superConnection = super.onCreateInputConnection(info)
        return TFAInputConnectionWrapper(onPasteListener, superConnection, true)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val paddingStartEnd = 2 * resources.getDimensionPixelSize(R.dimen.dp_30)
        val marginStartEnd = 5 * resources.getDimensionPixelSize(R.dimen.dp_10)

        // The display width, less two dp_30 paddings and five dp_10 gaps, is shared by six squares
        // and capped at dp_50; if dp_30 is 90px, dp_10 30px and dp_50 150px on a 1080px screen,
        // (1080 - 180 - 150) / 6 = 125, which is below 150, so each side is 125. The incoming
        // measure specs are not consulted.
        val widthSize = (resources.displayMetrics.widthPixels - paddingStartEnd - marginStartEnd) / 6
        minOf(widthSize, resources.getDimensionPixelSize(R.dimen.dp_50)).run { setMeasuredDimension(this, this) }
    }
}
