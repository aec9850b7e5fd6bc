/*
 * Lists the Enviso zones passed in the "zoneData" argument in their supplied order, searchable
 * through the text field, with one zone treated as selected. initializeViews finds the selected
 * code and builds an EnvisoZoneAdapter with a last argument of 1, where the reader screen passes
 * 0. It registers this fragment in EnvisoZoneAdapter.zoneFragment, a static slot separate from
 * readerFragment, so a reader screen and a zone screen can each be registered at the same time.
 */
package com.ellavio.admission.ui.auth.profile.enviso_select_zone

import selection.SearchTextWatcher

import zones.EnvisoZoneAdapter

import zonebase.BaseZoneFragment

import recycler.AdapterItemDecoration

import androidx.recyclerview.widget.LinearLayoutManager

import com.ellavio.admission.R
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.EnvisoZone

import databinding.ActivitySelectEmployeeBinding

class SelectZoneFragment : BaseZoneFragment<ActivitySelectEmployeeBinding>(SelectZoneBindingInflater) {
    private lateinit var zoneList: ArrayList<EnvisoZone>
    private lateinit var adapter: EnvisoZoneAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private var selectedPosition: Int = 0
    private lateinit var selectedCode: String

    override fun initializeViews() {
        binding.searchEditText.setHint(R.string.select_zone)
        if (arguments != null && requireArguments().containsKey("zoneData")) {
            zoneList = arguments?.getParcelableArrayList("zoneData")!!
            // This is the fallback when no zone has isSelected set, and an empty list throws here.
            // Unlike the reader screen, this list is not sorted, so indices follow the argument's
            // order.
            selectedCode = zoneList[0].code
            binding.searchEditText.hint = resources.getString(R.string.select_zone)
            binding.searchEditText.addTextChangedListener(SearchTextWatcher(2, this))

            binding.recyclerView.setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            binding.recyclerView.layoutManager = layoutManager

            //code to scroll the selected item to the top.
            for (i: Int in zoneList.indices) {
                // If several zones are flagged, the last one wins.
                if (zoneList[i].isSelected) {
                    selectedPosition = i
                    selectedCode = zoneList[i].code
                }
            }
            // For example, a selected zone at index 4 yields 1, and index 0 yields -3.
            binding.recyclerView.c0(selectedPosition - 3)
            adapter = EnvisoZoneAdapter(requireActivity(), zoneList, selectedCode, 1)
            binding.recyclerView.adapter = adapter
            val callback = AdapterItemDecoration(adapter)
            binding.recyclerView.g(callback)
            EnvisoZoneAdapter.zoneFragment = this
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
