/*
 * Clips an image view to the oval inscribed in its bounds, which is a circle when the width equals
 * the height.
 */
package com.ellavio.admission.custom

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/** Profile picture view of the scan results: an image view clipped to a circle. */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Reads the size when the outline is requested rather than in init, where width
                // and height are still 0.
                outline.setOval(0, 0, view.width, view.height)
            }
        }
        // Makes the drawing follow the outline; without it the oval would only shape the shadow.
        clipToOutline = true
    }
}
