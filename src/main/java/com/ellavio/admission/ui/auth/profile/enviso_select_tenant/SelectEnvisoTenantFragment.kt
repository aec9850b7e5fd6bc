package com.ellavio.admission.ui.auth.profile.enviso_select_tenant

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
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.Tenant
import com.ellavio.admission.ui.auth.profile.enviso_select_tenant.adapters.SelectEnvisoTenantAdapter
import com.ellavio.admission.ui.auth.profile.rcx_select_reader.view.adapters.ReaderHeaderAdapterNew
import dagger.hilt.android.AndroidEntryPoint
import java.util.Collections
import java.util.Comparator

/**
 * Lets the user pick one tenant from a searchable list, sorted by name, that arrives under the
 * "tenant" argument, and returns its id and name as the "enviso_tenant" fragment result.
 * initializeViews sorts the list, wires the search box to the adapter's filterList, and builds a
 * SelectEnvisoTenantAdapter with sticky headers that reports clicks to onItemClick. onItemClick
 * stores the position and calls sendResultBack. sendResultBack reads that index of the sorted
 * list, publishes the result and calls goBack.
 */
@AndroidEntryPoint
class SelectEnvisoTenantFragment :
    Hilt_SelectEnvisoTenantFragment(ActivitySelectEmployeeBinding::inflate), ReaderHeaderAdapterNew.ReaderDataClickListener,
    SelectEnvisoTenantAdapter.ReaderDataClickListener {
    private var readers: ArrayList<Tenant>? = null
    private var readerHeaderAdapter: SelectEnvisoTenantAdapter? = null
    private lateinit var manager: LinearLayoutManager
    private var selectedItem = 0

    /**
     * This is set to the first tenant's id as received, before sorting, and nothing in this class
     * changes it afterwards. The adapter is therefore always given that id.
     */
    var selectedId: Int? = null

    override fun setListeners() {

    }

    override fun initializeViews() {
        mBinding.etSearch.setHint(R.string.select_tenant)
        if (arguments != null && requireArguments().containsKey("tenant")) {
            readers = arguments?.getParcelableArrayList("tenant")
            // A null or empty list fails here, because the list is unwrapped with !! and index 0
            // is read.
            selectedId = readers!![0].id
            // Each tenant and its name must be non-null, since the comparator unwraps both with
            // !!.
            Collections.sort(readers!!, object : Comparator<Tenant?> {
                override fun compare(o1: Tenant?, o2: Tenant?): Int {
                    return o1?.name!!.compareTo(o2?.name!!)
                }
            })
            mBinding.etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    readerHeaderAdapter!!.filterList(editable.toString())
                }
            })
            mBinding.rvEmployee.setHasFixedSize(true)
            manager = LinearLayoutManager(requireContext())
            mBinding.rvEmployee.layoutManager = manager
            setSelectedPosition()
            // The fragment's own list is passed here, not a new list as on the reader screen.
            readerHeaderAdapter = SelectEnvisoTenantAdapter(requireActivity(), readers!!, selectedId!!)
            mBinding.rvEmployee.adapter = readerHeaderAdapter

            val headersDecor = StickyRecyclerHeadersDecoration(readerHeaderAdapter)
            mBinding.rvEmployee.addItemDecoration(headersDecor)
            readerHeaderAdapter!!.setOnItemClickListener(this)
            Log.e("TAG", "initializeViews: " + readers?.size)
        }
    }

    override fun setAdapter() {

    }

    private fun setSelectedPosition() {
        // Nothing sets selectedItem before a click, so this always asks for position -3.
        mBinding.rvEmployee.scrollToPosition(selectedItem - 3)
    }

    private fun sendResultBack() {
        setFragmentResult("enviso_tenant", bundleOf(
            "selected_enviso_tenant_id" to readers!![selectedItem].id,
            "selected_enviso_tenant" to readers!!.get(selectedItem).name
            ))
        goBack()
    }



    override fun onItemClick(position: Int, v: View?) {
        // Unlike the reader and zone screens, no isSelected flag is set here; only the index is
        // used to build the result.
        selectedItem = position
        sendResultBack()
    }
}
