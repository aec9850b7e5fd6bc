package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

/** View helpers of the list screens: colours, initials, clicks and the keyboard. */
object ColorResolver {
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /** The first letters of the first [count] words of [name], upper-cased ("Museum Gate" gives "MG"). */
    @JvmStatic
    fun getInitials(count: Int, name: String?): String =
        name.orEmpty().split(' ').filter { it.isNotBlank() }.take(count).joinToString("") { it.first().uppercase() }

    @JvmStatic
    fun setClickListener(view: View, onClick: (View) -> Unit) = view.setOnClickListener(onClick)

    @JvmStatic
    fun hideKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/** The child view with [id] below this view, or null. */
fun View.findChild(id: Int): View? = ViewBindings.findChildViewById(this, id)
