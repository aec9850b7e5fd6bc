/*
 * Shows each SubscriptionState as one line of the platform's single-text row and reports taps on
 * it; setting items redraws the whole list.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The memberships of a scan result, one row each (name, then entries left or the refusal); a tap hands the row to [onClick]. */
class MembershipResultAdapter(private val onClick: (SubscriptionState) -> Unit) : RecyclerView.Adapter<MembershipResultAdapter.Row>() {

    var items: List<SubscriptionState> = emptyList()
        set(value) {
            field = value
            // This is a full refresh: every visible row is rebound, with no per-row change
            // animation.
            notifyDataSetChanged()
        }

    class Row(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The platform layout's root is a TextView, and onBindViewHolder relies on this when it casts
     * itemView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        // The detail is the first warning (an Int as a string resource, anything else as text),
        // else message, else remainingTurns; title Gold with only 3 turns gives Gold - 3.
        val detail = item.warnings.firstOrNull()?.let { if (it is Int) context.getString(it) else it.toString() }
            ?: item.message ?: item.remainingTurns?.toString()
        (holder.itemView as TextView).text = listOfNotNull(item.title, detail).joinToString(" - ")
        holder.itemView.setOnClickListener { onClick(item) }
    }
}
