/*
 * A RecyclerView adapter that lists employees by display name, marks the one whose id matches
 * selectedId, and groups rows under sticky headers keyed on the first character of the name.
 * filterList hands the text to EmployeeFilter, which scans the full list and passes a new matching
 * list back through setList before a full redraw. A row click stores the new selectedId, redraws
 * every row so only that one keeps its mark, and tells the listener the row's index in the
 * unfiltered list. filteredEmployees starts as the very same list as employees, so edits made
 * before any filtering change both.
 */
package com.ellavio.admission.ui.auth.rcx_select_employee.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.ellavio.admission.R
import com.ellavio.admission.databinding.LayoutEmployeeItemBinding
import com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response.EmployeesResponse

import java.util.ArrayList
import java.util.Locale

class EmployeeHeaderAdapterNew(
    private val employees: ArrayList<EmployeesResponse.Employee>,
    var selectedId: String
) :
    RecyclerView.Adapter<EmployeeHeaderAdapterNew.EmployeeDataHolder>(),
    StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Index of the last clicked row in the displayed list, not in the full list.
     */
    var mSelectedItem: Int = 0
    private var markdowns = 0
    private var employeeDataClickListener: EmployeeDataClickListener? = null
    /**
     * Once a filter result is published this points to a separate list, and addItem and deleteItem
     * then change only the displayed rows.
     */
    private var filteredEmployees: ArrayList<EmployeesResponse.Employee> = employees
    private val employeeFilter: EmployeeFilter

    fun setOnItemClickListener(listener: EmployeeDataClickListener?) {
        employeeDataClickListener = listener
    }

    class EmployeeDataHolder(var binding: LayoutEmployeeItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    init {
        employeeFilter = EmployeeFilter(employees, this)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmployeeDataHolder {
        val binding =
            LayoutEmployeeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return EmployeeDataHolder(binding)
    }

    override fun onBindViewHolder(holder: EmployeeDataHolder, position: Int) {
        holder.binding.tvName.text = filteredEmployees[position].displayName
        // The id match ignores case, and the model's isSelected flag is rewritten on every bind to
        // follow it.
        if (filteredEmployees[position].id.equals(selectedId, ignoreCase = true)) {
            holder.binding.ivSelection.visibility = View.VISIBLE
            filteredEmployees[position].isSelected = true
        } else {
            holder.binding.ivSelection.visibility = View.INVISIBLE
            filteredEmployees[position].isSelected = false
        }

        holder.binding.layEmployeeItem.setOnClickListener{v:View->
            val position = holder.adapterPosition
            // The holder may no longer map to a row, for example while a removal is still pending,
            // so the click is dropped.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            mSelectedItem = position
            selectedId = filteredEmployees[position].id.toString()
            // Every row is redrawn because the previously marked row must lose its mark.
            notifyItemRangeChanged(0, filteredEmployees.size)
            if (employeeDataClickListener != null) {
                // Report the position in the unfiltered list
                employeeDataClickListener!!.onItemClick(getSelectedPosition(filteredEmployees[position].id.toString()),v)
            }
        }
    }

    interface EmployeeDataClickListener {
        fun onItemClick(position: Int,v:View)
    }

    companion object {
        private const val LOG_TAG = "EmployeeDataAdapter"
    }

    /**
     * The index refers to the displayed list and must lie between 0 and its size.
     */
    fun addItem(employee: EmployeesResponse.Employee, index: Int) {
        filteredEmployees.add(index, employee)
        notifyItemInserted(index)
    }

    fun deleteItem(index: Int) {
        filteredEmployees.removeAt(index)
        notifyItemRemoved(index)
    }

    fun filterList(text: String?) {
        employeeFilter.filter(text)
    }

    inner class EmployeeFilter(
        private val employeeList: ArrayList<EmployeesResponse.Employee>,
        private val adapter: EmployeeHeaderAdapterNew
    ) : Filter() {
        /**
         * Matches are case-insensitive substrings in the default locale, so the text "an" keeps
         * "Dana", and empty text keeps every name.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filteredEmployeeList = ArrayList<EmployeesResponse.Employee>()
            val results = FilterResults()
            val results2: List<EmployeesResponse.Employee> = employeeList

            // Each query scans the list given at construction, not the last result, so narrowing
            // and widening the text both work.
            for (item in results2) {
                val string = item.displayName

                if (string.lowercase(Locale.getDefault())?.contains(
                        constraint.toString().lowercase(Locale.getDefault())
                    )!!
                ) {
                    filteredEmployeeList.add(item)
                }
            }
            results.values = filteredEmployeeList
            results.count = filteredEmployeeList.size
            return results
        }

        /**
         * Android's Filter calls this on the main thread after performFiltering has finished.
         */
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // The adapter receives a new list built by performFiltering for this result.
            @Suppress("UNCHECKED_CAST")
            adapter.setList(results.values as ArrayList<EmployeesResponse.Employee>)
            adapter.notifyDataSetChanged()
        }
    }

    override fun getHeaderId(position: Int): Long {
        // Rows whose names share a first character share a header; 'A' gives 65 while 'a' gives
        // 97, so case makes separate groups.
        return if (position < 0) -1 else (filteredEmployees[position].displayName[0].code).toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.view_header, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = filteredEmployees[position].displayName[0].toString()
    }

    override fun getItemCount(): Int {
        return filteredEmployees.size
    }

    /**
     * Only the reference is replaced; the caller must notify the adapter itself.
     */
    fun setList(list: ArrayList<EmployeesResponse.Employee>) {
        filteredEmployees = list
    }

    /**
     * Linear scan of the unfiltered list that keeps the last index with a matching id and returns
     * 0 when none matches, the same as a match on the first row.
     */
    private fun getSelectedPosition(code: String): Int {
        var pos = 0
        for (j in employees.indices) {
            if (employees[j].id.equals(code, ignoreCase = true)
            ) pos = j
        }
        return pos
    }

}
