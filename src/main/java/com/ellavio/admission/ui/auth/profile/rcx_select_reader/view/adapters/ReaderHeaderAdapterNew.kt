/*
 * Shows readers in a list with sticky headers keyed on the first character of each short name,
 * marks the row whose id matches selectedId, and narrows the rows by text search. filteredReaders
 * starts as the very same list object as readers. ReaderFilter always scans readers and hands back
 * a new list, which setList installs as filteredReaders before a full refresh. A row click updates
 * selectedId, redraws every row so the check mark moves, and reports that reader's index in
 * readers to the listener.
 */
package com.ellavio.admission.ui.auth.profile.rcx_select_reader.view.adapters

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
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.ReaderNew
import java.util.Locale

class ReaderHeaderAdapterNew(
    private val activity: Activity,
    private val readers: ArrayList<ReaderNew>,
    var selectedId: String,

    ) : RecyclerView.Adapter<ReaderHeaderAdapterNew.ReaderDataHolder>(),
    StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Index in the currently shown list of the last clicked row.
     */
    var mSelectedItem = 0
    private val readerFilter: ReaderFilter
    private var markdowns = 0


    private var readerDataClickListener: ReaderDataClickListener? = null

    /**
     * Only one listener is held: a later call replaces the earlier one, and null stops click
     * reports.
     */
    fun setOnItemClickListener(readerDataClickListener: ReaderDataClickListener?) {
        // Stored on this adapter instance only.
        this.readerDataClickListener = readerDataClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReaderDataHolder {
        val itemBinding = LayoutEmployeeItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ReaderDataHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ReaderDataHolder, position: Int) {
        holder?.binding?.tvName?.text =
            filteredReaders[position]?.shortName + " - " + filteredReaders[position]?.description

        // The id is compared ignoring case. isSelected on the model is rewritten on every bind, so
        // it mirrors the last drawn state.
        if (filteredReaders[position]?.id.equals(selectedId, ignoreCase = true)) {
            holder.binding.ivSelection.visibility = View.VISIBLE
            filteredReaders[position]?.isSelected= true
        } else {
            holder.binding.ivSelection.visibility=View.INVISIBLE
            filteredReaders[position]?.isSelected=false
        }
        holder.binding.layEmployeeItem.setOnClickListener(View.OnClickListener { v ->
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@OnClickListener
            mSelectedItem = position
            selectedId = filteredReaders[position]?.id.toString()
            // Every row is rebound, not only the clicked one, so the previously checked row clears
            // its mark.
            notifyItemRangeChanged(0, filteredReaders.size)

            // Reports the position in the unfiltered list
            readerDataClickListener?.onItemClick(
                getSelectedPosition(
                    filteredReaders[position]?.id.toString()
                ), v
            )
        })
    }

    fun addItem(reader: ReaderNew, index: Int) {
        // Until a filter has run, filteredReaders is the same object as readers, so this insert
        // also changes the list the filter searches.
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

    // Readers are grouped under the first character of their short name
    override fun getHeaderId(position: Int): Long {
        // The header id is the character code of the first letter: "Alpha" gives 'A' = 65, so
        // every row starting with 'A' shares one header. The code is case-sensitive, so "alpha"
        // (97) gets its own header, and an empty short name makes get(0) throw.
        return if (position < 0) -1 else filteredReaders[position]?.shortName?.get(0)?.code?.toLong()!!
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.view_header, parent, false)
        return object : RecyclerView.ViewHolder(layout) {}
    }

    /**
     * The label is the same first character that getHeaderId used to group the row.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = filteredReaders[position]?.shortName?.first().toString()
    }

    override fun getItemCount(): Int {
        return filteredReaders.size
    }

    class ReaderDataHolder(var binding: LayoutEmployeeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface ReaderDataClickListener {
        fun onItemClick(position: Int, v: View?)
    }

    inner class ReaderFilter(
        private val readerList: ArrayList<ReaderNew>,
        private val adapter: ReaderHeaderAdapterNew
    ) : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // Each run builds a fresh list, so the rows currently shown are left untouched.
            val filteredReaderList = ArrayList<ReaderNew>()
            val filterResults = FilterResults()
            // The scan runs over the list given at construction, so each search starts from all
            // readers. An empty constraint matches every reader, because any string contains "".
            for (temp in readerList) {
                // Matches on short name or description, ignoring case
                if (temp?.shortName?.lowercase(Locale.getDefault())!!.contains(
                        constraint.toString().lowercase(Locale.getDefault())
                    ) || temp.description.toString().lowercase(Locale.getDefault())
                        .contains(constraint.toString().lowercase(Locale.getDefault()))
                ) {
                    temp.let { filteredReaderList.add(it) }
                }
            }
            filterResults.values = filteredReaderList
            filterResults.count = filteredReaderList.size
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // Shows the list built by this run, taken from filterResults.values.
            @Suppress("UNCHECKED_CAST")
            adapter.setList(filterResults.values as ArrayList<ReaderNew>)
            // A full refresh is used because the new list may differ from the old one at any
            // position.
            adapter.notifyDataSetChanged()
        }
    }

    fun setList(list: ArrayList<ReaderNew>) {
        this.filteredReaders = list
    }

    /**
     * Linear scan over the unfiltered list. If ids repeat, ignoring case, the last match wins.
     * With no match the result is 0, the same as the first row.
     */
    private fun getSelectedPosition(selectedId: String): Int {
        var position = 0
        for (i in readers.indices) {
            val employee: ReaderNew? = readers[i]
            if (employee?.id.equals(selectedId, ignoreCase = true)) {
                position = i
            }
        }
        return position
    }


    /**
     * Declared below the methods but assigned in the init block that follows, which runs at
     * construction.
     */
    private var filteredReaders: ArrayList<ReaderNew>

    init {
        filteredReaders = readers
        // The filter is given the unfiltered readers rather than filteredReaders, so narrowing
        // never compounds across searches.
        readerFilter = ReaderFilter(this.readers, this)
    }

    companion object {
        private const val LOG_TAG = "EmployeeDataAdapter"
    }
}
