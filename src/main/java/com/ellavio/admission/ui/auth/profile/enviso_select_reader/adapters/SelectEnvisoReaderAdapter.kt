/*
 * Shows a list of reader zones with a check mark on the one whose id matches selectedId, groups
 * rows under sticky headers keyed by the first letter of each name, and narrows the list with a
 * text filter. The adapter always displays filteredReaders, which starts as the same list object
 * as readers. ReaderFilter always searches the full readers list and hands its result back through
 * setList. A row click updates selectedId, rebinds every row, and reports the item's index in the
 * full list to the registered listener.
 */
package com.ellavio.admission.ui.auth.profile.enviso_select_reader.adapters

import android.annotation.SuppressLint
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
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.EnvisoZone

import java.util.ArrayList
import java.util.Locale

class SelectEnvisoReaderAdapter(
        private val activity: Activity,
        private val readers: ArrayList<EnvisoZone?>,
        selectedId: String
) : RecyclerView.Adapter<SelectEnvisoReaderAdapter.ReaderDataHolder>(), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Starts as the same object as readers, so addItem and deleteItem change the full list too
     * until a filter result replaces this reference.
     */
    private var filteredReaders: ArrayList<EnvisoZone?> = readers
    /**
     * Holds a position in the filtered list, not in readers.
     */
    var mSelectedItem = 0
    private var markdowns = 0
    private val readerFilter: ReaderFilter = ReaderFilter(readers, this)
    var selectedId: String = selectedId
    fun setOnItemClickListener(readerDataClickListener: ReaderDataClickListener?) {
        // Stored on this adapter instance, and the last one set wins.
        this.readerDataClickListener = readerDataClickListener
    }

    private var readerDataClickListener: ReaderDataClickListener? = null

    class ReaderDataHolder(var binding: LayoutEmployeeItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReaderDataHolder {
        return ReaderDataHolder(
                LayoutEmployeeItemBinding.inflate(LayoutInflater.from(parent.context),
                        parent, false)
        )
    }

    /**
     * Each bind writes the item's isSelected flag to match a case-insensitive comparison with
     * selectedId.
     */
    override fun onBindViewHolder(holder: ReaderDataHolder, @SuppressLint("RecyclerView") position: Int) {
        val adapter = this
        holder.binding.tvName.text = filteredReaders[position]?.name
        if (filteredReaders[position]?.id?.equals(selectedId, ignoreCase = true) == true) {
            holder.binding.ivSelection.visibility = View.VISIBLE
            filteredReaders[position]?.isSelected = true
        } else {
            holder.binding.ivSelection.visibility = View.INVISIBLE
            filteredReaders[position]?.isSelected = false
        }
        holder.binding.layEmployeeItem.setOnClickListener { view ->
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            mSelectedItem = position
            selectedId = filteredReaders[position]?.id.toString()
            // Every row is rebound so the old check mark clears and the new one appears.
            adapter.notifyItemRangeChanged(0, filteredReaders.size)
            if (readerDataClickListener != null)
                // Reports the position in readers, not in the filtered list. For example, if the
                // filter shows only the item at readers index 2, the listener receives 2.
                readerDataClickListener!!.onItemClick(
                        adapter.getSelectedPosition(filteredReaders[position]?.id.toString()),
                        view
                )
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

    /**
     * Filtering runs asynchronously; the displayed list changes only when publishResults runs.
     */
    fun filterList(text: String) {
        readerFilter.filter(text)
    }

    // Items are grouped under headers by the first letter of their name
    override fun getHeaderId(position: Int): Long {
        // Rows with equal ids share one header. "Alpha" and "Avon" both give 65 ('A'), but "avon"
        // gives 97, so case matters here.
        return if (position < 0) {
            -1
        } else filteredReaders[position]?.name!![0].code.toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.view_header, parent, false)) {
        }
    }

    /**
     * The header layout's root view must be a TextView, or this cast throws.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text =
                filteredReaders[position]?.name?.get(0).toString()
    }

    override fun getItemCount(): Int {
        return filteredReaders.size
    }

    interface ReaderDataClickListener {
        fun onItemClick(position: Int, v: View?)
    }

    /**
     * Only swaps the reference and does not notify; publishResults triggers the refresh itself.
     */
    fun setList(list: ArrayList<EnvisoZone?>) {
        filteredReaders = list
    }

    /**
     * Returns the last matching index in readers, or 0 when no id matches.
     */
    private fun getSelectedPosition(id: String): Int {
        var selectedPosition = 0
        for (i in readers.indices) {
            if (readers[i]?.id.equals(id, ignoreCase = true)) {
                selectedPosition = i
            }
        }
        return selectedPosition
    }

    inner class ReaderFilter(
        private val readerList: ArrayList<EnvisoZone?>,
        private val adapter: SelectEnvisoReaderAdapter
    ) : Filter() {
        /**
         * The match is a case-insensitive substring test in the default locale. An empty
         * constraint matches every item.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filteredReaderList = ArrayList<EnvisoZone?>()
            val results = FilterResults()
            for (item in readerList) {
                if (item?.name?.lowercase(Locale.getDefault())!!.contains(constraint.toString().lowercase(Locale.getDefault())) ||
                    item.name.toString().lowercase(Locale.getDefault()).contains(constraint.toString().lowercase(Locale.getDefault()))) {
                    filteredReaderList.add(item)
                }
            }
            results.values = filteredReaderList
            results.count = filteredReaderList.size
            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // The published list becomes filteredReaders, so later addItem and deleteItem calls
            // change this copy rather than readers.
            adapter.setList(results.values as ArrayList<EnvisoZone?>)
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        private const val LOG_TAG = "EmployeeDataAdapter"
    }
}
