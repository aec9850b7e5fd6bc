/*
 * Lets the user pick one reader from the readers navigation argument and returns its id under the
 * fragment result key "rcx_reader". initializeViews sets the hint and copies the list. It then
 * attaches a search filter and calls setSelectedPosition to find the preselected reader, before
 * building ReaderHeaderAdapterNew with sticky headers and a click listener. A tap in onItemClick
 * records the index, flags that reader and calls sendResultBack, which sets the result and calls
 * goBack. readers and the adapter are nullable fields used with !!, so they must be assigned in
 * initializeViews before anything else touches them.
 */
package com.ellavio.admission.ui.auth.profile.rcx_select_reader.view

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import com.ellavio.admission.R
import com.ellavio.admission.databinding.ActivitySelectEmployeeBinding
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.ReaderNew
import com.ellavio.admission.ui.auth.profile.rcx_select_reader.view.adapters.ReaderHeaderAdapterNew

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList

@AndroidEntryPoint
class SelectReaderFragment :
    Hilt_SelectReaderFragment(ActivitySelectEmployeeBinding::inflate),
    ReaderHeaderAdapterNew.ReaderDataClickListener {
    /**
     * Assigned only in initializeViews. Each later use asserts non-null, so any earlier call
     * throws NullPointerException.
     */
    private var readers: ArrayList<ReaderNew>? = null
    /**
     * Null until initializeViews builds it. The search watcher asserts it on every edit.
     */
    private var readerHeaderAdapter: ReaderHeaderAdapterNew? = null
    var selectedId: String? = null
    private val args: SelectReaderFragmentArgs by navArgs()
    /**
     * Index whose id is returned. setSelectedPosition sets it, and each tap overwrites it.
     */
    private var selectedItem:Int=0
    private lateinit var manager: LinearLayoutManager

    override fun initializeViews() {
        mBinding.etSearch.setHint(R.string.select_reader)
        readers = args.readers.toCollection(ArrayList())
        // The first reader is the default, so the argument must hold at least one reader.
        selectedId = readers!![0].id

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // An edit made before the adapter is assigned below would make this assertion
                // throw.
                readerHeaderAdapter!!.filterList(s.toString())
            }
        })
        mBinding.rvEmployee.setHasFixedSize(true)
        manager=LinearLayoutManager(requireContext())
        mBinding.rvEmployee.layoutManager =manager
        // Runs before the adapter is built, so the adapter receives the final selectedId.
        setSelectedPosition()

        readerHeaderAdapter = ReaderHeaderAdapterNew(requireActivity(),readers!!, selectedId!!)
        mBinding.rvEmployee.adapter=readerHeaderAdapter
        // The sticky header decoration reuses the same adapter as its header source.
        val headersDecor = StickyRecyclerHeadersDecoration(readerHeaderAdapter)
        mBinding.rvEmployee.addItemDecoration(headersDecor)


        readerHeaderAdapter!!.setOnItemClickListener(this)
        // Logs the reader count at error level.
        Log.e("TAG", "initializeViews: "+ readers?.size )

    }




    private fun setSelectedPosition() {
        // The comparison with true means a null isSelected counts as unselected. The last flagged
        // reader wins.
        readers!!.forEachIndexed { index, employee ->
            if (employee.isSelected == true) {
                selectedItem = index
                selectedId = employee.id
            }
        }
        // Scrolls three rows before the selection. For example, index 8 scrolls to 5.
        mBinding.rvEmployee.scrollToPosition(selectedItem-3)
    }

    private fun sendResultBack() {
        // The caller must listen on "rcx_reader" and read "selected_reader" from the bundle.
        setFragmentResult("rcx_reader", bundleOf("selected_reader" to readers!![selectedItem].id))
        // The result is set before navigating back, so it is already there when the caller
        // resumes.
        goBack()
    }

    /**
     * This screen registers no extra listeners. Taps arrive through onItemClick.
     */
    override fun setListeners() {

    }


    /**
     * A single tap both chooses and returns.
     */
    override fun onItemClick(position: Int, v: View?) {
        selectedItem = position
        readers!![position].isSelected = true
        sendResultBack()
    }

    /**
     * This hook is left empty, and the adapter is attached in initializeViews instead.
     */
    override fun setAdapter() {
    }

}
