/*
 * Shows a searchable, name-sorted list of the Enviso zones passed in the "reader" argument, with
 * one zone treated as selected. initializeViews reads the list and works out the selected code. It
 * then builds an EnvisoZoneAdapter around the list and stores this fragment in the adapter's
 * static readerFragment field, where code with access to the adapter class can reach it. If the
 * argument is missing, nothing is set up except the hint.
 */
package com.ellavio.admission.ui.auth.profile.enviso_select_reader

import selection.BaseReaderFragment
import selection.SearchTextWatcher

import zones.EnvisoZoneAdapter

import recycler.AdapterItemDecoration

import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager

import com.ellavio.admission.R
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.EnvisoZone

import databinding.ActivitySelectEmployeeBinding

class SelectEnvisoReaderFragment : BaseReaderFragment<ActivitySelectEmployeeBinding>(SelectEnvisoReaderBindingInflater) {
    private lateinit var zoneList: ArrayList<EnvisoZone>
    private lateinit var adapter: EnvisoZoneAdapter
    private var selectedPosition: Int = 0
    private lateinit var manager: LinearLayoutManager
    private lateinit var selectedCode: String

    override fun initializeViews() {
        binding.searchEditText.setHint(R.string.hint_select_enviso_reader)
        if (arguments != null && requireArguments().containsKey("reader")) {
            zoneList = arguments?.getParcelableArrayList("reader")!!
            // This is read before sorting, so the first zone as supplied is the fallback when no
            // zone has isSelected set. An empty list throws here.
            selectedCode = zoneList[0].code
            zoneList.sortBy { it.name }
            binding.searchEditText.addTextChangedListener(SearchTextWatcher(0, this))

            binding.recyclerView.setHasFixedSize(true)
            manager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            binding.recyclerView.layoutManager = manager

            //code to scroll the selected item to the top.
            for (i: Int in zoneList.indices) {
                // If several zones are flagged, the last one in sorted order wins.
                if (zoneList[i].isSelected) {
                    selectedPosition = i
                    selectedCode = zoneList[i].code
                }
            }
            // This passes the selected index minus three: index 5 gives 2, and index 0 gives -3.
            binding.recyclerView.c0(selectedPosition - 3)
            adapter = EnvisoZoneAdapter(requireActivity(), zoneList, selectedCode, 0)
            binding.recyclerView.adapter = adapter
            val callback = AdapterItemDecoration(adapter)
            binding.recyclerView.g(callback)
            EnvisoZoneAdapter.readerFragment = this
            Log.e("TAG", "initializeViews: ${zoneList.size}")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
