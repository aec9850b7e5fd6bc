package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings

/** View lookups of the hand-bound layouts. */
object AndroidUtils {
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
}
