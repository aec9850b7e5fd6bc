/*
 * Shows tenants in a RecyclerView, with sticky headers that group rows by the first character of
 * each name, a check mark on the row whose id equals selectedId, and a text filter. Rows come from
 * filteredReaders, which at first is the very list passed in as tenants. filterList runs
 * ReaderFilter over that original list, and publishResults swaps in the list of matches. A row
 * click updates selectedId, redraws every row and reports to a listener kept in the companion
 * object, which every instance of this adapter shares.
 */
package com.ellavio.admission.ui.auth.enviso_select_tenant.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.ellavio.admission.R
import com.ellavio.admission.databinding.LayoutEmployeeItemBinding
import com.ellavio.admission.ui.auth.enviso_login.model.datamodel.response.Tenant
import java.util.ArrayList
import java.util.Locale

class SelectEnvisoTenantAdapter(
    private val activity: Activity,
    private val tenants: ArrayList<Tenant?>, var selectedId: Int
) : RecyclerView.Adapter<SelectEnvisoTenantAdapter.ReaderDataHolder>(),
    StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Starts as the same object as tenants, so addItem and deleteItem change tenants too until a
     * filter result replaces this reference.
     */
    private var filteredReaders: ArrayList<Tenant?>
    private val readerFilter: ReaderFilter
    /**
     * Position in the shown list of the last clicked row, not its index in tenants.
     */
    var mSelectedItem = 0
    private var markdowns = 0
    fun setOnItemClickListener(readerDataClickListener: ReaderDataClickListener?) {
        Companion.readerDataClickListener = readerDataClickListener
    }

    interface ReaderDataClickListener {
        fun onItemClick(position: Int, v: View?)
    }

    init {
        // The filter gets this same reference, so it always searches the unfiltered tenants, even
        // after setList has replaced filteredReaders.
        this.filteredReaders = tenants
        readerFilter = ReaderFilter(this.filteredReaders, this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReaderDataHolder {
        return ReaderDataHolder(
            LayoutEmployeeItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ReaderDataHolder, position: Int) {
        holder.binding.tvName.text = filteredReaders[position]?.name

        // A null tenant in the shown list throws here. INVISIBLE, unlike GONE, keeps the icon's
        // space, so names stay aligned whether or not the row is selected.
        if (filteredReaders[position]!!.id == selectedId) {
            holder.binding.ivSelection.visibility = View.VISIBLE
        } else {
            holder.binding.ivSelection.visibility = View.INVISIBLE
        }

        holder.binding.layEmployeeItem.setOnClickListener { v: View? ->
            val position = holder.adapterPosition
            // adapterPosition is read at click time because rows may have moved since this holder
            // was bound; NO_POSITION means the row is no longer in the adapter.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            mSelectedItem = position
            selectedId = filteredReaders[position]?.id!!
            // Rebinds every shown row so the old check mark is hidden and the new one appears.
            notifyItemRangeChanged(0, filteredReaders.size)
            if (readerDataClickListener != null) {
                // Reports the index in tenants, not in the shown list: with tenants A(id 1), B(id
                // 2), C(id 3) filtered down to [C], a click at position 0 reports 2.
                readerDataClickListener!!.onItemClick(getSelectedPosition(filteredReaders[position]?.id.toString()), v)
            }
        }
    }

    class ReaderDataHolder(var binding: LayoutEmployeeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun addItem(reader: Tenant?, index: Int) {
        filteredReaders.add(index, reader)
        notifyItemInserted(index)
    }

    fun deleteItem(index: Int) {
        filteredReaders.removeAt(index)
        notifyItemRemoved(index)
    }

    /**
     * Filter
     */
    fun filterList(text: String?) {
        readerFilter.filter(text)
    }

    override fun getHeaderId(position: Int): Long {
        if (position < 0) {
            return -1
        }
        // The header id is the char code of the name's first character, so adjacent rows sharing
        // it share a header; case matters, e.g. 'a' gives 97 and 'A' gives 65. A null or empty
        // name throws.
        return filteredReaders[position]!!.name?.get(0)!!.code.toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_header, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    /**
     * itemView is cast to TextView, so the root of view_header must be a TextView.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = filteredReaders[position]?.name?.get(0).toString()

    }

    override fun getItemCount(): Int {
        return filteredReaders.size
    }

    fun setList(list: ArrayList<Tenant?>) {
        filteredReaders = list
    }

    // Position of the tenant with the given id in the unfiltered list
    private fun getSelectedPosition(id: String): Int {
        // Ids are compared as strings; the last matching index wins, and 0 is returned when none
        // matches.
        var selectedPosition = 0
        for (i in tenants.indices) {
            if (tenants[i]!=null && tenants[i]!!.id != null && tenants[i]!!.id!!
                    .toString().equals(id)
            ) {
                selectedPosition = i
            }
        }
        return selectedPosition
    }

    inner class ReaderFilter(
        private val readerList: ArrayList<Tenant?>,
        private val adapter: SelectEnvisoTenantAdapter
    ) : Filter() {
        /**
         * Runs off the main thread. Matching is case-insensitive in the default locale, and an
         * empty constraint matches every tenant, giving a new list that holds all of them.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filteredReaderList = ArrayList<Tenant?>()
            val filterResults = FilterResults()
            for (reader in readerList) {
                if (reader!!.name!!.lowercase(Locale.getDefault()).contains(
                        constraint.toString().lowercase(Locale.getDefault())
                    ) || reader.name.toString().lowercase(Locale.getDefault())
                        .contains(constraint.toString().lowercase(Locale.getDefault()))
                ) {
                    filteredReaderList.add(reader)
                }
            }
            filterResults.values = filteredReaderList
            filterResults.count = filteredReaderList.size
            return filterResults
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Runs on the main thread. The adapter now shows the list built by this search.
            @Suppress("UNCHECKED_CAST")
            adapter.setList(results.values as ArrayList<Tenant?>)
            adapter.notifyDataSetChanged()
        }
    }


    companion object {
        private const val LOG_TAG = "EmployeeDataAdapter"
        private var readerDataClickListener: ReaderDataClickListener? = null
    }
}
