package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.ellavio.admission.di.room.entity.ProfileEntity

/**
 * Item differ of the membership adapter: kind 1 compares membership cards (a change of the
 * selection alone is the "selection" payload, animated by the adapter), kind 2 stored profiles.
 */
class DiffCallback(private val kind: Int) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        1 -> (oldItem as MembershipItem).id == (newItem as MembershipItem).id
        else -> (oldItem as ProfileEntity)._id == (newItem as ProfileEntity)._id
    }

    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        if (kind != 1) return null
        val old = oldItem as MembershipItem
        val new = newItem as MembershipItem
        return if (old.copy(isSelected = new.isSelected, quantity = new.quantity) == new) "selection" else null
    }
}
