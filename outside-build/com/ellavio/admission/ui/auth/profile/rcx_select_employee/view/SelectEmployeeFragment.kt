/*
 * Shows the employee list from the navigation arguments as a searchable list with one employee
 * marked as chosen. initializeViews copies the argument array and picks the chosen employee from
 * the isSelected flags. It then wires a SearchTextWatcher to the search field, hands the list and
 * chosen id to an EmployeeAdapter, and stores this fragment in a static adapter field.
 */
package com.ellavio.admission.ui.auth.profile.rcx_select_employee.view

import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellavio.admission.databinding.ActivitySelectEmployeeBinding
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.EmployeesResponse
import com.ellavio.admission.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import decoration.ListItemDecoration
import employeelist.EmployeeAdapter
import search.SearchTextWatcher
import selectemployee.SelectEmployeeFragmentArgs

@AndroidEntryPoint
class SelectEmployeeFragment : BaseFragment<ActivitySelectEmployeeBinding>(ActivitySelectEmployeeBinding::inflate)
{
    private var selectedPosition: Int = 0
      lateinit var adapter: EmployeeAdapter
      lateinit var selectedEmployeeId:String
      private lateinit var layoutManager: LinearLayoutManager
      lateinit var employees: ArrayList<EmployeesResponse.Employee>


      private val args: SelectEmployeeFragmentArgs by navArgs()

    override fun initializeViews() {
        // The argument array must not be empty, because employees[0] throws on an empty list and
        // gives the default id when no item is flagged.
        employees = args.employees.toCollection(ArrayList())
        selectedEmployeeId = employees[0].id

        binding.searchInput.addTextChangedListener(SearchTextWatcher(3,this))

        binding.recyclerView.setHasFixedSize(true)
        layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
          // The last flagged employee wins, so flags at 2 and 5 give position 5. If none is
          // flagged, position 0 and the first id remain.
          for (i in employees.indices)
          {
              if(employees[i].isSelected)
              {
                  selectedPosition=i
                  selectedEmployeeId = employees[i].id
              }
          }
        // Passes the chosen position minus three, so 5 gives 2 and 0 gives -3.
        binding.recyclerView.c0(selectedPosition-3)
        adapter = EmployeeAdapter(selectedEmployeeId ,employees)

        binding.recyclerView.adapter = adapter
          binding.recyclerView.g(ListItemDecoration(adapter))


          EmployeeAdapter.selectEmployeeFragment = this

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
