package com.ellavio.admission.ui.auth.profile.rcx_select_employee.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.ellavio.admission.R
import com.ellavio.admission.databinding.LayoutEmployeeItemBinding
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.EmployeesResponse.Employee
import java.util.Locale

/**
 * Adapter for the #RecyclerView sticky headers.This class is responsible for populating
 * #RecyclerView with Employees.The items are filtered based on the user input
 *
 */
class EmployeeHeaderAdapterNew(
    private val employees: ArrayList<Employee>,
    selectedId: String
) : RecyclerView.Adapter<EmployeeHeaderAdapterNew.EmployeeDataHolder>(), StickyRecyclerHeadersAdapter<ViewHolder> {
    /**
     * Holds a position in the filtered list, set on click.
     */
    var mSelectedItem = 0
    private var markdowns = 0
    var selectedId = ""
    /**
     * Starts as the same list instance as employees, so addItem and deleteItem change the list the
     * filter scans and getSelectedPosition indexes, until setList replaces it.
     */
    private var filteredEmployees: ArrayList<Employee> = employees
    private val employeeFilter: com.ellavio.admission.ui.auth.profile.rcx_select_employee.view.adapters.EmployeeHeaderAdapterNew.EmployeeFilter

    /**
     * instance variable of our interface
     */
    private var employeeDataClickListener: EmployeeDataClickListener? = null

    init {
        employeeFilter = EmployeeFilter(employees, this)
        this.selectedId = selectedId
    }

    /**
     * To set the listener for #EmployeeDataClickListener
     *
     * @param listener data click listener @[EmployeeDataClickListener]
     */
    fun setOnItemClickListener(listener: EmployeeDataClickListener?) {
        employeeDataClickListener = listener
    }

    /**
     * Callback interface for employee ClickListener in Recyclerview
     *
     */
    interface EmployeeDataClickListener {
        /**
         * Called when an employee item in Recyclerview is clicked.
         *
         * @param position is the position of Recyclerview item which is clicked
         * @param v is the view which is clicked
         */
        fun onItemClick(position: Int, v: View?)
    }

    /**
     * This method is used to add new item in #RecyclerView
     *
     * @param employee get employee item
     * @param pos get Position from user click
     */
    fun addItem(employee: Employee, pos: Int) {
        filteredEmployees.add(pos, employee)
        notifyItemInserted(pos)
    }

    /**
     * This method is used to delete view in #RecyclerView
     *
     * @param pos get Position from user click
     */
    fun deleteItem(pos: Int) {
        filteredEmployees.removeAt(pos)
        notifyItemRemoved(pos)
    }

    /**
     *set List of employee items shown by the adapter
     */
    fun setList(list: ArrayList<Employee>) {
        this.filteredEmployees = list
    }

    /**
     * This method is used to filter #RecyclerView items based on user input
     *
     * @param text filter based on user's input
     */
    fun filterList(text: String?) {
        employeeFilter.filter(text)
    }

    override fun getHeaderId(position: Int): Long {
        // Header id is the code of the first display-name character, so neighbouring items with
        // the same first letter share a header: "Anna" and "Alex" both give 65. The match is
        // case-sensitive, and an empty name throws.
        return if (position < 0) {
            -1
        } else filteredEmployees[position].displayName[0].toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): ViewHolder {
        return object : ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_header, parent, false)
        ) {}
    }

    override fun onBindHeaderViewHolder(holder: ViewHolder, position: Int) {
        val textView = holder.itemView as TextView
        textView.text = filteredEmployees[position].displayName[0].toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmployeeDataHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LayoutEmployeeItemBinding.inflate(inflater, parent, false)
        return EmployeeDataHolder(binding)
    }

    override fun onBindViewHolder(holder: EmployeeDataHolder, position: Int) {
        holder.binding.tvName.text = filteredEmployees[position].displayName
        // Ids match ignoring case. Binding also writes the selected flag back onto the model.
        if (filteredEmployees[position].id.equals(selectedId, ignoreCase = true)) {
            holder.binding.ivSelection.visibility = View.VISIBLE
            filteredEmployees[position].isSelected = true
        } else {
            holder.binding.ivSelection.visibility = View.INVISIBLE
            filteredEmployees[position].isSelected = false
        }
        holder.binding.layEmployeeItem.setOnClickListener { v ->
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            mSelectedItem = position
            selectedId = filteredEmployees[position].id.toString()
            notifyItemRangeChanged(0, filteredEmployees.size)
            // The listener receives the index in the unfiltered list, not the position in the
            // filtered list.
            if (employeeDataClickListener != null) employeeDataClickListener!!.onItemClick(
                getSelectedPosition(
                    filteredEmployees[position].id.toString()
                ), v
            )
        }
    }

    private fun getSelectedPosition(id: String): Int {
        var position = 0
        // There is no early exit, so the last match wins; an id not found yields 0.
        for (i in employees.indices) {
            if (employees[i].id.equals(id, ignoreCase = true)) {
                position = i
            }
        }
        return position
    }

    override fun getItemCount(): Int {
        return filteredEmployees.size
    }

    /**
     * This class is responsible for holding an instance of #ViewDataBinding which in turn
     * representing an view in the @[EmployeeHeaderAdapterNew]'s #RecyclerView
     *
     * @property binding instance of @[LayoutEmployeeItemBinding]
     */
    class EmployeeDataHolder(var binding: LayoutEmployeeItemBinding) :
        ViewHolder(binding.root)

    /**
     * This class is responsible for filtering the #RecyclerView items based on user
     * input
     *
     * @property employeeList list of employee items to be filtered
     */
    inner class EmployeeFilter(
        private val employeeList: ArrayList<Employee>,
        private val adapter: EmployeeHeaderAdapterNew
    ) :
        Filter() {

        override fun performFiltering(constraint: CharSequence): FilterResults {
            // Each pass builds a new list, so the list the adapter shows is not changed here.
            val filteredEmployeeList = ArrayList<Employee>()
            val results = FilterResults()
            for (employee in employeeList) {
                // NOTE: we are comparing the lowercase string
                val name: String = employee.displayName.lowercase(Locale.getDefault())
                // The match is a case-insensitive substring in the default locale. An empty
                // constraint keeps every employee.
                if (name.contains(constraint.toString().lowercase(Locale.getDefault()))) {
                    filteredEmployeeList.add(employee)
                }
            }
            results.values = filteredEmployeeList
            results.count = filteredEmployeeList.size
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Publishes the list from results.values.
            @Suppress("UNCHECKED_CAST")
            val list = results.values as ArrayList<Employee>
            adapter.setList(list)
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Field to define the TAG for logging
         */
        private const val LOG_TAG: String = "EmployeeDataAdapter"
    }
}
