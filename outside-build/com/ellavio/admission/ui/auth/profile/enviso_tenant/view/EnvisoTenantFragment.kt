/*
 * Shows the tenants published by ProfileViewModel's tenantState flow in a RecyclerView and, when
 * Next is tapped, hands the chosen tenant back to that view model. Loading and LoadingFinished
 * states show and hide the progress bar, Success fills the adapter, and Error goes to the base
 * class's onError. The selected tenant is found by matching its id, as a string, against the
 * adapter's selectedTenantId.
 */
package com.ellavio.admission.ui.auth.profile.enviso_tenant.view

import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.navArgs
import com.ellavio.admission.R
import com.ellavio.admission.databinding.FragmentEnvisoTenantBinding
import com.ellavio.admission.ui.auth.profile.ProfileViewModel
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.EnvisoWebLoginResponse
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.BaseState
import unnamed.BaseViewModel
import unnamed.EnvisoTenantAdapter
import unnamed.EnvisoTenantFragmentArgs
import unnamed.Error
import unnamed.Loading
import unnamed.LoadingFinished
import unnamed.Success
import unnamed.setOnClick

class EnvisoTenantFragment :
    BaseFragment<FragmentEnvisoTenantBinding, ProfileViewModel>(FragmentEnvisoTenantBinding::inflate) {

    private val navArgs by navArgs<EnvisoTenantFragmentArgs>()
    /**
     * Scoped to the nav_graph_profile back stack entry, so other destinations in that graph see
     * the same instance and tenantState.
     */
    private val profileViewModel: ProfileViewModel by hiltNavGraphViewModels(R.id.nav_graph_profile)
    private val adapter: EnvisoTenantAdapter by lazy { EnvisoTenantAdapter() }

    companion object {
        const val initialIndex = 0
    }

    override fun observeFlows() {
        super.observeFlows()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view lifecycle is at least STARTED and suspends below
            // it.
            whenStarted {
                profileViewModel.tenantState.collect(::tenantState)
            }
        }
    }

    override fun getViewModel(): BaseViewModel = profileViewModel

    override fun setupRecyclerView() {
        binding.rvTenant.apply {
            setHasFixedSize(true)
            adapter = this@EnvisoTenantFragment.adapter
        }
    }

    override fun setListeners() {
        binding.btnNext.setOnClick {
            lifecycleScope.launch {
                val tenant =
                    adapter.tenants.firstOrNull { it.id.toString() == adapter.selectedTenantId }

                if (tenant == null) return@launch

                // Passes the id received through navigation arguments together with the tenant
                // picked here.
                profileViewModel.checkSelectedTenant(navArgs.selectedTenantId, tenant)
            }
        }
    }

    private fun tenantState(baseState: BaseState<List<EnvisoWebLoginResponse.Tenant>>) {
        when (baseState) {
            is Loading -> onLoading()
            is Success<List<EnvisoWebLoginResponse.Tenant>> -> onSuccess(baseState.value)
            is Error -> onError(baseState.message)
            is LoadingFinished -> onLoadingFinished()
        }
    }

    private fun onLoading() = showProgressBar()

    private fun onSuccess(tenants: List<EnvisoWebLoginResponse.Tenant>) {

        // An empty list returns here, since its count is 0, so the adapter keeps whatever list it
        // last showed.
        if (tenants.isEmpty()) {
            if (tenants.count() != 1) return
        }

        adapter.submitList(tenants)

    }

    private fun onLoadingFinished() = hideProgressBar()
}
