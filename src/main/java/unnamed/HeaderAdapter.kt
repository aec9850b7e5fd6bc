package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellavio.admission.R

/** The one title row above a list (layout/view_header); [titleRes] is its text. */
class HeaderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var titleRes: Int = 0
        set(value) {
            field = value
            notifyItemChanged(0)
        }

    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_header, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (titleRes != 0) (holder.itemView as TextView).setText(titleRes)
    }
}
