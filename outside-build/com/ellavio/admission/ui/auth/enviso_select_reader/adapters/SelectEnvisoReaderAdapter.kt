/*
 * Shows a searchable list of EnvisoZone readers with alphabetical headers and tracks the selected
 * one by id. Rows are drawn from filteredReaders, which starts as the very list passed in and is
 * replaced by a new list after each filter pass. ReaderFilter always searches the original readers
 * list, so a later filter can widen the results as well as narrow them. A row click updates
 * selectedId and redraws every row so only the matching id shows its check mark. It then reports
 * the reader's index in the unfiltered list through the shared click listener.
 */
package com.ellavio.admission.ui.auth.enviso_select_reader.adapters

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
import com.ellavio.admission.ui.auth.enviso_login.model.datamodel.response.EnvisoZone
import java.util.Locale

class SelectEnvisoReaderAdapter(private val activity: Activity, private val readers: ArrayList<EnvisoZone>, var selectedId: String) :
    RecyclerView.Adapter<SelectEnvisoReaderAdapter.ReaderDataHolder>(), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private val readerFilter: ReaderFilter
    private var filteredReaders: ArrayList<EnvisoZone>
    var mSelectedItem: Int = 0
    private var markdowns = 0

    init {
        // Shares the caller's list object, so addItem and deleteItem also change readers until the
        // first filter pass swaps in a separate list.
        filteredReaders = readers
        readerFilter = ReaderFilter(readers, this)
    }

    companion object {
        private const val LOG_TAG = "EmployeeDataAdapter"
        /**
         * Held in the companion object, so one listener serves every adapter instance and the
         * latest setOnItemClickListener call wins.
         */
        private var readerDataClickListener: ReaderDataClickListener? = null
    }

    fun setOnItemClickListener(listener: ReaderDataClickListener?) {
        readerDataClickListener = listener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReaderDataHolder {
        val binding = LayoutEmployeeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReaderDataHolder(binding)
    }

    override fun onBindViewHolder(holder: ReaderDataHolder, position: Int) {
        holder.binding.tvName.text = filteredReaders[position].name
        // Selection is decided by id, ignoring case, not by position, so the check mark follows
        // the reader through filtering.
        if (filteredReaders[position].id.equals(selectedId, ignoreCase = true)) {
            holder.binding.ivSelection.visibility = View.VISIBLE
            filteredReaders[position].selected = true
        } else {
            holder.binding.ivSelection.visibility = View.INVISIBLE
            filteredReaders[position].selected = false
        }
        holder.binding.layEmployeeItem.setOnClickListener { view ->
            val position = holder.adapterPosition
            // The position is read at click time because the one bound earlier may be stale after
            // inserts, removals or filtering; NO_POSITION means the row is no longer in the
            // adapter.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            mSelectedItem = position
            selectedId = filteredReaders[position].id.toString()
            // Every row is rebound so the row that was checked before clears its mark.
            notifyItemRangeChanged(0, filteredReaders.size)
            readerDataClickListener?.onItemClick(getSelectedPosition(filteredReaders[position].id.toString()), view)
        }
    }

    fun addItem(reader: EnvisoZone, index: Int) {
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


    inner class ReaderFilter(private val readerList: ArrayList<EnvisoZone>, private val adapter: SelectEnvisoReaderAdapter) : Filter() {

        /**
         * Runs off the main thread and keeps readers whose name contains the constraint, ignoring
         * case, so "ga" keeps "Main Gate". An empty constraint keeps every reader.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filteredReaderList = ArrayList<EnvisoZone>()
            val results = FilterResults()
            for (readers in readerList) {
                if (readers.name?.lowercase(Locale.getDefault())!!.contains(
                        constraint.toString().lowercase(Locale.getDefault())) || readers.name.toString()
                        .lowercase(Locale.getDefault()).contains(constraint.toString().lowercase(Locale.getDefault()))
                ) {
                    filteredReaderList.add(readers)
                }
            }
            results.values = filteredReaderList
            results.count = filteredReaderList.size
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Publishes the list built by this pass.
            @Suppress("UNCHECKED_CAST")
            adapter.setList(results.values as ArrayList<EnvisoZone>)
            // Called on the main thread after performFiltering; the whole list is redrawn because
            // rows and headers can change anywhere.
            adapter.notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return filteredReaders.size
    }

    fun setList(list: ArrayList<EnvisoZone>) {
        filteredReaders = list
    }


    class ReaderDataHolder(var binding: LayoutEmployeeItemBinding) : RecyclerView.ViewHolder(
        binding.root)




    /**
     * Groups rows by the character code of the name's first character, so "Gate" (71) and "Garden"
     * share a header but "gate" (103) gets its own.
     */
    override fun getHeaderId(position: Int): Long {
        return if (position < 0) {
            -1
        } else filteredReaders[position].name!![0].code.toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_header, parent, false)
        return object : RecyclerView.ViewHolder(view) {}

    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        (holder.itemView as TextView).text = filteredReaders[position].name?.get(0).toString()
    }


    // Position of the reader with the given id in the unfiltered list
    private fun getSelectedPosition(id: String): Int {
        // Keeps the last index whose id matches ignoring case, or 0 if none matches; with ids a,
        // b, c and id "B" it returns 1.
        var res = 0
        for (i in readers.indices) {
            if (readers[i].id.equals(id, ignoreCase = true)) {
                res = i
            }
        }
        return res
    }
    interface ReaderDataClickListener {
        fun onItemClick(position: Int, v: View?)
    }
}
