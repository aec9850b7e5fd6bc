package com.ellavio.admission.ui.auth.profile.enviso_select_zone

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import com.ellavio.admission.databinding.ActivitySelectEmployeeBinding
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.EnvisoZone
import com.ellavio.admission.ui.auth.profile.enviso_select_zone.adapters.SelectZoneAdapter
import com.ellavio.admission.ui.auth.profile.rcx_select_employee.view.adapters.EmployeeHeaderAdapterNew
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

/**
 * Lets the user pick one Enviso zone from a searchable list that arrives under the "zoneData"
 * argument, kept in the order received, and returns its id and name as the "enviso_zone" fragment
 * result. initializeViews reads the list, attaches the search box to the adapter's filterList,
 * scrolls near the flagged zone, and builds a SelectZoneAdapter with sticky headers that reports
 * clicks to onItemClick. onItemClick records the position, flags that zone and calls
 * sendResultBack. sendResultBack publishes the result and then calls goBack.
 */
@AndroidEntryPoint
class SelectZoneFragment : Hilt_SelectZoneFragment(ActivitySelectEmployeeBinding::inflate),
    EmployeeHeaderAdapterNew.EmployeeDataClickListener, SelectZoneAdapter.EmployeeDataClickListener {

    private var selectedItem = 0
    private var mLayoutManager: RecyclerView.LayoutManager? = null
    private var employees: ArrayList<EnvisoZone>? = null
    private var selectEmployeeAdapter: SelectZoneAdapter? = null
    var selectedId: String? = null

    override fun initializeViews() {
        mBinding.etSearch.setHint(com.ellavio.admission.R.string.search_zone)
        if (arguments != null && requireArguments().containsKey("zoneData")) {
            employees = arguments?.getParcelableArrayList("zoneData")
            // The default selection is the first zone. A null or empty list fails here, since the
            // list is unwrapped with !! and index 0 is read.
            selectedId = employees!![0].id
            mBinding.etSearch.hint =
                resources.getString(com.ellavio.admission.R.string.search_zone)
            mBinding.etSearch.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    selectEmployeeAdapter!!.filterList(s.toString())
                }
            })
            mBinding.rvEmployee.setHasFixedSize(true)
            mLayoutManager = LinearLayoutManager(requireContext())
            mBinding.rvEmployee.layoutManager = mLayoutManager
            // This is called before the adapter exists, so the id it picks from the flags is the
            // one the adapter is given.
            setSelectedPosition()
            selectEmployeeAdapter = SelectZoneAdapter(
                requireActivity(),
                employees!!, selectedId!!
            )
            mBinding.rvEmployee.adapter = selectEmployeeAdapter
            val headersDecor =
                StickyRecyclerHeadersDecoration(selectEmployeeAdapter!!)
            mBinding.rvEmployee.addItemDecoration(headersDecor)
            selectEmployeeAdapter!!.setOnItemClickListener(this)
        }
    }

    private fun setSelectedPosition() {
        // The last flagged zone wins. With none flagged, selectedItem stays 0 and the scroll
        // target is -3, while a flag at index 7 gives 4.
        for (i in 0 until employees!!.size) {
            if (employees!![i].isSelected) {
                selectedItem = i
                selectedId = employees!![i].id
            }
        }
        mBinding.rvEmployee.scrollToPosition(selectedItem - 3)
    }

    override fun setListeners() {
        mBinding.ivDone.setOnClickListener {
        }
    }

    override fun onItemClick(position: Int, v: View?) {
        selectedItem = position
        // The flag is set on the zone object itself before the result is sent. The click position
        // is used as an index into employees.
        employees!![position].isSelected = true
        sendResultBack()
    }

    private fun sendResultBack() {
        // A listener registered for "enviso_zone" must read the keys zone_id and zone_name. goBack
        // runs only after the result has been set.
        setFragmentResult(
            "enviso_zone", bundleOf(
                "zone_id" to employees!![selectedItem].id,
                "zone_name" to employees!![selectedItem].name
            )
        )
        goBack()
    }
}
