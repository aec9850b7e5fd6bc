package com.ellavio.admission.ui.auth.profile.enviso_select_reader

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import com.ellavio.admission.R
import com.ellavio.admission.databinding.ActivitySelectEmployeeBinding
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.EnvisoZone
import com.ellavio.admission.ui.auth.profile.enviso_select_reader.adapters.SelectEnvisoReaderAdapter
import com.ellavio.admission.ui.auth.profile.rcx_select_reader.view.adapters.ReaderHeaderAdapterNew
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lets the user pick one Enviso reader from a searchable list, sorted by name, that arrives under
 * the "reader" argument, and returns the choice as a fragment result. initializeViews sorts the
 * list, finds the flagged reader and builds a SelectEnvisoReaderAdapter with sticky headers, whose
 * item clicks come back to onItemClick. onItemClick records the position, flags that reader and
 * calls sendResultBack. sendResultBack publishes the id and name under "enviso_reader" and then
 * calls goBack.
 */
@AndroidEntryPoint
class SelectEnvisoReaderFragment :
    Hilt_SelectEnvisoReaderFragment(ActivitySelectEmployeeBinding::inflate), ReaderHeaderAdapterNew.ReaderDataClickListener, SelectEnvisoReaderAdapter.ReaderDataClickListener {
    private var readers: ArrayList<EnvisoZone>? = null
    private var selectedItem = 0
    var selectedId: String? = null
    private var readerHeaderAdapter: SelectEnvisoReaderAdapter? = null
    private lateinit var manager: LinearLayoutManager

    override fun initializeViews() {
        mBinding.etSearch.setHint(R.string.select_reader)
        if (arguments == null || !requireArguments().containsKey("reader")) return
        readers = arguments?.getParcelableArrayList("reader")!!
        // This is read before sorting, so with no reader flagged, the preselected id is that of
        // the first reader as received. An empty list fails at this index.
        selectedId = readers!![0].id
        // Every reader and its name must be non-null, because the comparator unwraps both sides
        // with !!.
        readers!!.sortWith { o1: EnvisoZone?, o2: EnvisoZone? ->
            o1?.name!!.compareTo(o2?.name!!)
        }
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                readerHeaderAdapter!!.filterList(s.toString())
            }
        })
        mBinding.rvEmployee.setHasFixedSize(true)
        manager = LinearLayoutManager(requireContext())
        mBinding.rvEmployee.layoutManager = manager
        // This must run after the sort, so that selectedItem indexes the sorted order, and before
        // the adapter is built, so that the adapter receives the flagged id.
        setSelectedPosition()
        // The adapter gets a new ArrayList holding the same EnvisoZone objects, so reordering one
        // list does not reorder the other.
        readerHeaderAdapter = SelectEnvisoReaderAdapter(requireActivity(), ArrayList<EnvisoZone?>(readers!!), selectedId!!)
        mBinding.rvEmployee.adapter = readerHeaderAdapter
        val decoration = StickyRecyclerHeadersDecoration(
            readerHeaderAdapter!!
        )
        mBinding.rvEmployee.addItemDecoration(decoration)
        readerHeaderAdapter!!.setOnItemClickListener(this)
        Log.e("TAG", "initializeViews: " + readers?.size)
    }

    override fun setAdapter() {}

    override fun setListeners() {}

    private fun setSelectedPosition() {
        // The last flagged reader wins, and with none flagged selectedItem stays 0. A flag at
        // index 5 asks to scroll to 2, and index 0 asks for -3.
        for (i in readers!!.indices) {
            if (readers!![i].isSelected) {
                selectedItem = i
                selectedId = readers!![i].id
            }
        }
        mBinding.rvEmployee.scrollToPosition(selectedItem - 3)
    }

    private fun sendResultBack() {
        // A listener registered for "enviso_reader" must read these two keys. goBack is called
        // only after the result has been set.
        setFragmentResult(
            "enviso_reader", bundleOf(
                "selected_enviso_reader_id" to readers!![selectedItem].id,
                "selected_enviso_reader" to readers!![selectedItem].name
            )
        )
        goBack()
    }

    override fun onItemClick(position: Int, v: View?) {
        selectedItem = position
        // This flag is set on the shared EnvisoZone object itself, so the adapter's list sees the
        // change too.
        readers!![position].isSelected = true
        sendResultBack()
    }
}
