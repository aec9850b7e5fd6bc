/*
 * Shows a searchable, name-sorted list of the tenants passed in the "tenant" argument, with one
 * tenant treated as current. initializeViews builds a TenantAdapter from the list and from the id
 * of the first tenant as supplied. It then publishes this fragment through the adapter's static
 * tenantFragment field, and onDestroyView withdraws it. Nothing is set up unless the argument
 * exists.
 */
package com.ellavio.admission.ui.auth.profile.enviso_select_tenant

import selection.SearchTextWatcher

import tenantbase.BaseTenantFragment

import tenants.TenantAdapter

import recycler.AdapterItemDecoration

import com.ellavio.admission.R
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.Tenant

import androidx.recyclerview.widget.LinearLayoutManager

import android.util.Log

import databinding.ActivitySelectEmployeeBinding

class SelectEnvisoTenantFragment : BaseTenantFragment<ActivitySelectEmployeeBinding>(SelectEnvisoTenantBindingInflater) {
    private lateinit var tenantList: ArrayList<Tenant>
    private lateinit var adapter: TenantAdapter
    private var selectedPosition: Int = 0
    private lateinit var manager: LinearLayoutManager
    private var selectedTenantId: Int? = null

    override fun initializeViews() {
        binding.searchEditText.setHint(R.string.hint_select_enviso_tenant)
        if (arguments != null && requireArguments().containsKey("tenant")) {
            tenantList = arguments?.getParcelableArrayList("tenant")!!
            // This is read before sorting, so the current tenant is whichever came first in the
            // argument. An empty list throws here.
            selectedTenantId = tenantList[0].id
            tenantList.sortBy { it.name }
            binding.searchEditText.addTextChangedListener(SearchTextWatcher(1, this))

            binding.recyclerView.setHasFixedSize(true)
            manager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            binding.recyclerView.layoutManager = manager

            // selectedPosition is never changed in this class, so this call always receives -3.
            binding.recyclerView.c0(selectedPosition - 3)
            adapter = TenantAdapter(requireActivity(), tenantList, selectedTenantId!!)
            binding.recyclerView.adapter = adapter
            val callback = AdapterItemDecoration(adapter)
            binding.recyclerView.g(callback)
            TenantAdapter.tenantFragment = this
            Log.e("TAG", "initializeViews: ${tenantList.size}")
        }
    }

    override fun onDestroyView() {
        // The shared reference is cleared only while it still points here, so a newer instance
        // that has already registered itself keeps its entry.
        if (TenantAdapter.tenantFragment === this) {
            TenantAdapter.tenantFragment = null
        }
        super.onDestroyView()
    }
}
