/*
 * Shows tenants in a RecyclerView, marks the row whose id equals selectedId with a check image,
 * and groups rows under sticky headers built from each name's first character. Rows come from
 * filteredReaders. It starts as the same list object as tenants and is replaced by a new list each
 * time ReaderFilter publishes a search result. A row click stores the new id, rebinds every row,
 * and passes the tenant's index in the full tenants list to the listener.
 */
package com.ellavio.admission.ui.auth.profile.enviso_select_tenant.adapters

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
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.Tenant

import java.util.Locale

class SelectEnvisoTenantAdapter(
    private val activity: Activity, private val tenants: ArrayList<Tenant>,
    var selectedId: Int,
) : RecyclerView.Adapter<SelectEnvisoTenantAdapter.ReaderDataHolder>(), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>{

    var mSelectedItem = 0
    private var markdowns = 0
    private var readerDataClickListener: ReaderDataClickListener? = null
    /**
     * Until the first filter result is published, this is the same object as tenants, so addItem
     * and deleteItem also change the list the filter searches. After that, they change only the
     * current filtered list.
     */
    private var filteredReaders: ArrayList<Tenant> = tenants
    private val readerFilter = ReaderFilter(tenants, this)

    interface ReaderDataClickListener {
        fun onItemClick(position: Int, v: View?)
    }

    fun setOnItemClickListener(readerDataClickListener: ReaderDataClickListener?) {
        // Stored on this adapter instance only.
        this.readerDataClickListener = readerDataClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReaderDataHolder {
        val itemBinding = LayoutEmployeeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ReaderDataHolder(
            itemBinding
        )
    }


    override fun onBindViewHolder(holder: ReaderDataHolder, position: Int) {

        holder.binding.tvName.text = filteredReaders[position]?.name
        // The mark follows selectedId rather than row position, so it stays on the right tenant
        // when filtering moves rows.
        if (filteredReaders[position]!!.id != null && filteredReaders[position]?.id==selectedId) {
            holder.binding.ivSelection.visibility = View.VISIBLE
        } else {
            holder.binding.ivSelection.visibility = View.INVISIBLE
        }

        holder.binding.layEmployeeItem.setOnClickListener { v ->

            val position = holder.adapterPosition
            // adapterPosition is read at click time because the position given to bind may be
            // stale after inserts or removals. NO_POSITION means the row is not currently laid
            // out.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            mSelectedItem = position
            selectedId = filteredReaders[position]!!.id!!

            // Every row is rebound so the previously marked row loses its check image.
            notifyItemRangeChanged(0, filteredReaders.size)
            // Reports the index in tenants, not in the filtered list. With tenant ids 5, 7, 9
            // filtered down to just 9, a click on filtered row 0 reports 2.
            readerDataClickListener?.onItemClick(getSelectedPosition(filteredReaders[position]?.id.toString()), v)
        }
    }

    fun addItem(reader: Tenant, index: Int) {
        filteredReaders.add(index, reader)
        notifyItemInserted(index)
    }

    fun deleteItem(index: Int) {
        filteredReaders.removeAt(index)
        notifyItemRemoved(index)
    }

    fun filterList(text: String) {
        readerFilter.filter(text)
    }

    override fun getHeaderId(position: Int): Long {
        if (position < 0) return (-1).toLong()
        // The header id is the UTF-16 code of the name's first character. "Berlin" gives 66, so
        // consecutive names starting with "B" share one header, while "b" gives 98 and a separate
        // header.
        return filteredReaders[position]?.name?.get(0)?.code?.toLong()!!
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        val header =
            LayoutInflater.from(parent.context).inflate(R.layout.view_header, parent, false)

        return object : RecyclerView.ViewHolder(header) {}
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = filteredReaders[position]?.name?.get(0).toString()
    }

    override fun getItemCount(): Int {
        return filteredReaders.size
    }

    class ReaderDataHolder(var binding: LayoutEmployeeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ReaderFilter(
        private val readerList: ArrayList<Tenant>,
        private val adapter: SelectEnvisoTenantAdapter
    ) : Filter() {


        /**
         * Per android.widget.Filter this runs off the main thread. A tenant matches when its name
         * contains the constraint, ignoring case under the default locale, so an empty constraint
         * keeps all tenants.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // A new list object is built on each run, and the adapter holds it after publishing.
            val filteredReaderList = ArrayList<Tenant>()
            val filterResults = FilterResults()
            for (reader in readerList) {
                if (reader.name!!.lowercase(Locale.getDefault()).contains(
                        constraint.toString().lowercase(Locale.getDefault())
                    ) || reader.name.toString().lowercase(Locale.getDefault()).contains(
                        constraint.toString()
                            .lowercase(Locale.getDefault())
                    )
                ) {
                    filteredReaderList.add(reader)
                }
            }
            filterResults.values = filteredReaderList
            filterResults.count = filteredReaderList.size
            return filterResults
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            @Suppress("UNCHECKED_CAST")
            adapter.setList(results.values as ArrayList<Tenant>)
            // publishResults runs on the main thread. The whole list is redrawn because the new
            // list can differ from the old one anywhere.
            adapter.notifyDataSetChanged()
        }
    }

    fun setList(list: ArrayList<Tenant>) {
        this.filteredReaders = list
    }

    /**
     * Compares ids as strings across the full tenants list. With duplicate ids the last index
     * wins, and when nothing matches the result is 0.
     */
    private fun getSelectedPosition(id: String): Int {
        var position = 0
        for (i in tenants.indices) {
            if (tenants[i]?.id?.toString() == id) {
                position = i
            }
        }
        return position
    }

    companion object {
        private const val LOG_TAG = "EmployeeDataAdapter"
        private var readerDataClickListener: ReaderDataClickListener? = null

    }
}
