/*
 * Lets the user pick one employee from the employees navigation argument and hands the choice back
 * through the fragment result API. initializeViews copies the list, attaches a search filter and
 * calls setSelectedPosition to find the preselected row. It then builds EmployeeHeaderAdapterNew
 * with sticky headers and registers this fragment as its click listener. A tap reaches
 * onItemClick, which records the index, flags that employee and calls sendResultBack.
 * sendResultBack publishes the id under "rcx_employee" and leaves with goBack. setSelectedPosition
 * must run before the adapter is created, because it can replace selectedId.
 */
package com.ellavio.admission.ui.auth.profile.rcx_select_employee.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import com.ellavio.admission.R
import com.ellavio.admission.databinding.ActivitySelectEmployeeBinding
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.EmployeesResponse.Employee
import com.ellavio.admission.ui.auth.profile.rcx_select_employee.view.adapters.EmployeeHeaderAdapterNew
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectEmployeeFragment : Hilt_SelectEmployeeFragment(
    ActivitySelectEmployeeBinding::inflate
), EmployeeHeaderAdapterNew.EmployeeDataClickListener {

    private lateinit var mLayoutManager: RecyclerView.LayoutManager
    private lateinit var selectEmployeeAdapter: EmployeeHeaderAdapterNew
    private lateinit var employees: ArrayList<Employee>
    /**
     * Starts as the first employee's id. It is replaced by the last flagged employee's id and is
     * then passed to the adapter.
     */
    var selectedId: String? = null
    /**
     * Index whose id is returned. setSelectedPosition sets it first, and each tap overwrites it.
     */
    private var selectedItem: Int = 0
    private val args: SelectEmployeeFragmentArgs by navArgs()


    override fun initializeViews() {

        // This hint is overwritten a few lines below by search_employee, so only that text shows.
        mBinding.etSearch.setHint(R.string.select_employee)
        employees = args.employees.toCollection(ArrayList())
        // At least one employee is required, or this index throws.
        selectedId = employees[0].id


        mBinding.etSearch.hint = resources.getString(R.string.search_employee)
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Filters on every edit. The watcher reads selectEmployeeAdapter only when it fires,
            // so it can be attached before the adapter is assigned below.
            override fun afterTextChanged(s: Editable) {
                selectEmployeeAdapter.filterList(s.toString())
            }
        })

        mBinding.rvEmployee.setHasFixedSize(true)
        mLayoutManager = LinearLayoutManager(requireContext())
        mBinding.rvEmployee.layoutManager = mLayoutManager
        // Must precede the adapter constructor, which takes the selectedId chosen here.
        setSelectedPosition()
        selectEmployeeAdapter = EmployeeHeaderAdapterNew(employees, selectedId!!)
        mBinding.rvEmployee.adapter = selectEmployeeAdapter
        // The decoration takes the adapter itself, so EmployeeHeaderAdapterNew also supplies the
        // header views.
        val headersDecor = StickyRecyclerHeadersDecoration(selectEmployeeAdapter)
        mBinding.rvEmployee.addItemDecoration(headersDecor)
        selectEmployeeAdapter.setOnItemClickListener(this)
    }

    private fun setSelectedPosition() {

        // A match does not end the loop, so with flags at 1 and 4, selectedItem ends at 4.
        for (i in 0 until employees.size) {
            if (employees[i].isSelected) {
                selectedItem = i
                selectedId = employees[i].id
            }
        }
        // Scrolls three rows before the selection. For example, selection 10 scrolls to 7, leaving
        // the rows above the choice in view.
        mBinding.rvEmployee.scrollToPosition(selectedItem - 3)

    }


    override fun setListeners() {
        // The done button has an empty handler. A result leaves only through onItemClick.
        mBinding.ivDone.setOnClickListener {

        }
    }


    /**
     * One tap both chooses and returns, with no separate confirm step.
     */
    override fun onItemClick(position: Int, v: View?) {
        selectedItem = position
        employees[position].isSelected = true
        sendResultBack()
    }

    private fun sendResultBack() {
        // The caller must listen for the "rcx_employee" request key and read "selected_employee"
        // from the bundle.
        setFragmentResult(
            "rcx_employee", bundleOf(
                "selected_employee" to employees[selectedItem].id,
            )
        )
        // Navigates back only after the result is set, so the caller receives the id on return.
        goBack()
    }
}
