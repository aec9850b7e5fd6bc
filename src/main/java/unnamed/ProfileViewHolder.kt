package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.ellavio.admission.databinding.ItemProfileBinding

/** A stored profile's row in the adapter's profile list. */
class ProfileViewHolder(@JvmField val binding: ItemProfileBinding) : RecyclerView.ViewHolder(binding.root)
