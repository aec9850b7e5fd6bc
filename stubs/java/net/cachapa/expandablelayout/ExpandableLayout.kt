/*
 * Stand-in for ExpandableLayout (net.cachapa.expandablelayout:expandablelayout, not served here).
 * Only what the app uses: a layout whose children show while it is expanded (isExpanded), without animation.
 */
package net.cachapa.expandablelayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class ExpandableLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var isExpanded: Boolean = false
        set(value) {
            field = value
            visibility = if (value) View.VISIBLE else View.GONE
        }

    init {
        visibility = View.GONE
    }
}
