/*
 * Shows zones in a RecyclerView under sticky headers built from each name's first character, and
 * marks the zone whose id equals selectedId, ignoring case. Binding a row also writes the result
 * of that comparison into the zone's isSelected flag. Searches go through EmployeeFilter, which
 * matches against the full employees list and hands the adapter a fresh list through setList. A
 * row click stores the new id, rebinds every row, and passes the zone's index in the full
 * employees list to the listener.
 */
package com.ellavio.admission.ui.auth.profile.enviso_select_zone.adapters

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

import java.util.Locale

class SelectZoneAdapter(
    private val activity: Activity, private val employees: ArrayList<EnvisoZone>,
    var selectedId: String,
) : RecyclerView.Adapter<SelectZoneAdapter.EmployeeDataHolder>(), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>{

    var mSelectedItem = 0
    private var markdowns = 0
    /**
     * Until a filter result is published, this is the same object as employees, so addItem and
     * deleteItem also change the list the filter searches.
     */
    private var filteredEmployees: ArrayList<EnvisoZone> = employees
    private val employeeFilter = EmployeeFilter(employees, this)

    interface EmployeeDataClickListener {
        fun onItemClick(position: Int, v: View?)
    }

    private var employeeDataClickListener: EmployeeDataClickListener? = null

    fun setOnItemClickListener(employeeDataClickListener: EmployeeDataClickListener?) {
        // Stored on this adapter instance only.
        this.employeeDataClickListener = employeeDataClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmployeeDataHolder {
        val itemBinding = LayoutEmployeeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return EmployeeDataHolder(
            itemBinding
        )
    }


    override fun onBindViewHolder(holder: EmployeeDataHolder, position: Int) {

        holder.binding.tvName.text = filteredEmployees[position].name
        // The comparison ignores case, so a zone with id "a1" is marked when selectedId is "A1".
        if (filteredEmployees[position]?.id.equals(selectedId, true)) {
            holder.binding.ivSelection.visibility = View.VISIBLE
            // isSelected is written only for rows being bound. Zones that are off screen or
            // filtered out keep whatever flag they last had.
            filteredEmployees[position]?.isSelected=true
        } else {
            holder.binding.ivSelection.visibility = View.INVISIBLE
            filteredEmployees[position]?.isSelected=false
        }

        holder.binding.layEmployeeItem.setOnClickListener { v ->

            val position = holder.adapterPosition
            // adapterPosition is read at click time because the bound position may be stale.
            // NO_POSITION means the row is not currently laid out.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            mSelectedItem = position
            selectedId = filteredEmployees[position]?.id.toString()
            // Every row is rebound so the old mark disappears and each bound zone's isSelected
            // flag is recomputed.
            notifyItemRangeChanged(0, filteredEmployees.size)
            // Reports the index in employees, not the filtered one. With zone ids A, B, C filtered
            // down to C, a click on filtered row 0 reports 2.
            employeeDataClickListener?.onItemClick(getSelectedPosition(filteredEmployees[position]?.id.toString()), v)
        }
    }

    fun addItem(employee: EnvisoZone, index: Int) {
        filteredEmployees.add(index, employee)
        notifyItemInserted(index)
    }

    fun deleteItem(index: Int) {
        filteredEmployees.removeAt(index)
        notifyItemRemoved(index)
    }

    fun filterList(text: String) {
        employeeFilter.filter(text)
    }

    override fun getHeaderId(position: Int): Long {
        if (position < 0) return (-1).toLong()
        // The header id is the character code of the name's first letter. "North" gives 78, so
        // consecutive zones starting with "N" share one header, while "n" gives 110 and a separate
        // header.
        return filteredEmployees[position].name?.get(0)?.code?.toLong()!!
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        val header =
            LayoutInflater.from(parent.context).inflate(R.layout.view_header, parent, false)

        return object : RecyclerView.ViewHolder(header) {}
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = filteredEmployees[position]?.name?.get(0).toString()
    }

    override fun getItemCount(): Int {
        return filteredEmployees.size
    }

    class EmployeeDataHolder(var binding: LayoutEmployeeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class EmployeeFilter(
        private val employeeList: ArrayList<EnvisoZone>,
        private val adapter: SelectZoneAdapter
    ) : Filter() {

        private val filteredEmployeeList: ArrayList<EnvisoZone>

        override fun performFiltering(constraint: CharSequence): FilterResults {
            // This list is reused. It is cleared on each run, and a copy of it is published to the
            // adapter as its filtered list.
            filteredEmployeeList.clear()
            val filterResults = FilterResults()
            for (employee in employeeList) {
                // A zone with a null name never matches, because the safe-call chain yields null,
                // which does not equal true. An empty constraint keeps every zone that has a name.
                if (employee?.name?.lowercase(Locale.getDefault())?.contains(
                        constraint.toString().lowercase(Locale.getDefault())
                    ) == true
                ) {
                    filteredEmployeeList.add(employee)
                }
            }
            filterResults.values = ArrayList(filteredEmployeeList)
            filterResults.count = filteredEmployeeList.size
            return filterResults
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            @Suppress("UNCHECKED_CAST")
            adapter.setList(results.values as ArrayList<EnvisoZone>)
            // publishResults runs on the main thread. The full redraw covers any mix of rows
            // appearing and disappearing.
            adapter.notifyDataSetChanged()
        }

        init {
            filteredEmployeeList = ArrayList()
        }
    }

    fun setList(list: ArrayList<EnvisoZone>) {
        this.filteredEmployees = list
    }

    /**
     * Compares ids ignoring case across the full employees list. With duplicate ids the last index
     * wins, and when none matches the result is 0.
     */
    private fun getSelectedPosition(id: String): Int {
        var position = 0
        for (i in employees.indices) {
            if (employees[i]?.id.equals(id, true)) {
                position = i
            }
        }
        return position
    }

    companion object {
        private const val LOG_TAG = "EmployeeDataAdapter"

    }
}
