/*
 * Runs a tenant, zone and reader selection screen driven by LiveData from the nav-graph-scoped
 * ProfileViewModel. Zone, tenant and reader lists are cached in fields, first as snapshots in
 * initializeViews and then kept current by observers. Tapping a field clears the error and any
 * dependent field text, then opens a picker destination with the cached list in a bundle. Picker
 * results arrive as fragment results keyed "enviso_tenant", "enviso_zone" and "enviso_reader". A
 * zone result calls callGetReader, and its readerData fills the reader list. Next checks the zone,
 * then the reader, and calls updateDb, whose callback moves on to the login success screen.
 */
package com.ellavio.admission.ui.auth.profile.enviso_zone_reader_selection

import android.os.Build
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.ellavio.admission.R
import com.ellavio.admission.databinding.FragmentEnvisoReaderSelectionBinding
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.EnvisoZone
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.Tenant
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.ellavio.admission.ui.auth.profile.ProfileViewModel
import com.ellavio.admission.utils.showError
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EnvisoZoneReaderSelectionFragment :
    Hilt_EnvisoZoneReaderSelectionFragment(FragmentEnvisoReaderSelectionBinding::inflate) {

    /**
     * Nullable because it takes LiveData.value, which can be null; it starts empty so a click
     * before any data shows the no-zone message.
     */
    private var envisoZoneList: List<EnvisoZone>? = emptyList()
    /**
     * Filled only by the readerData observer, so it stays empty until a zone result has called
     * callGetReader.
     */
    private var envisoReaderList: List<EnvisoZone> = emptyList()
    /**
     * Set only by the reader result listener, and checked by Next before updateDb.
     */
    private var envisoReaderId: String? = null
    private var envisoTenantList: List<Tenant>? = emptyList()
    private val envisoZoneReaderViewModel by hiltNavGraphViewModels<ProfileViewModel>(R.id.nav_graph_profile)

    override fun getViewModel() = envisoZoneReaderViewModel

    /**
     * The tenant field is hidden when there are no tenants, so the tenant step only shows when a
     * tenant list exists.
     */
    override fun initializeViews() {
        envisoZoneList = envisoZoneReaderViewModel.zoneData.value
        envisoTenantList = envisoZoneReaderViewModel.tenantList.value

        if (!envisoTenantList.isNullOrEmpty()) {
            mBinding.tvTenant.visibility = View.VISIBLE
        } else {
            mBinding.tvTenant.visibility = View.GONE
        }

    }


    override fun setListeners() {
        mBinding.tvAccessZone.setOnClickListener {
            mBinding.tvError.showError(isErrorVisible = false)
            // Readers are fetched per zone, so choosing a zone again blanks the reader text shown.
            mBinding.tvReader.text = ""
            if (!envisoZoneList.isNullOrEmpty()) {
                openZoneSelection(envisoZoneList!!)
            } else {
                mBinding.tvError.showError(getString(R.string.no_zone_found))
            }
        }

        mBinding.tvTenant.setOnClickListener {
            mBinding.tvError.showError(isErrorVisible = false)
            mBinding.tvReader.text = ""
            // Tenant comes first in the chain, so picking it blanks both the zone and the reader
            // text.
            mBinding.tvAccessZone.text = ""
            if (!envisoTenantList.isNullOrEmpty()) {
                openTenantSelection(envisoTenantList!!)
            } else {
                mBinding.tvError.showError(getString(R.string.no_tenants_found))
            }
        }

        mBinding.tvReader.setOnClickListener {
            mBinding.tvError.showError(isErrorVisible = false)
            if (envisoReaderList.isNotEmpty()) {
                openReaderSelection(envisoReaderList)
            } else {
                mBinding.tvError.showError(getString(R.string.no_reader_found))
            }
        }

        mBinding.btnNext.setOnClickListener {
            mBinding.tvError.showError(isErrorVisible = false)
            // Checks run in order, zone name first, then reader id and name; the first failure
            // shows its message and stops the click.
            if (envisoZoneReaderViewModel.accessZoneName.value.isNullOrEmpty()) {
                mBinding.tvError.showError(getString(R.string.empty_zone))
                return@setOnClickListener
            }
            if (envisoReaderId.isNullOrEmpty() || envisoZoneReaderViewModel.readerName.value.isNullOrEmpty()) {
                mBinding.tvError.showError(getString(R.string.select_reader))
                return@setOnClickListener
            }

            envisoReaderId?.let { readerId ->
                envisoZoneReaderViewModel.updateDb(readerId) {
                    navigateScreen(
                        EnvisoZoneReaderSelectionFragmentDirections.actionEnvisoZoneReaderSelectionFragmentToLoginSuccessFragment()
                    )
                }
            }
        }

        setFragmentResultListener("enviso_tenant") { _, bundle ->
            mBinding.tvTenant.text = bundle.getString("selected_enviso_tenant")
            // Bundle.getInt returns 0 when the key is absent, so a result without an id selects
            // tenant 0.
            envisoZoneReaderViewModel.selectTenant(bundle.getInt("selected_enviso_tenant_id"))
        }
        setFragmentResultListener("enviso_zone") { _, bundle ->
            val zoneId = bundle.getString("zone_id")
            val zoneName = bundle.getString("zone_name")
            envisoZoneReaderViewModel.setAccessZone(zoneName)
            // A missing zone_id still sets the zone name but fetches no readers, so the reader
            // list keeps its previous contents.
            if (zoneId != null) {
                envisoZoneReaderViewModel.callGetReader(zoneId)
            }
        }
        setFragmentResultListener("enviso_reader") { _, bundle ->
            val readerId = bundle.getString("selected_enviso_reader_id")
            // A missing name passes null to setReader, and Next then rejects the empty reader.
            val readerName = bundle.getString("selected_enviso_reader")
            envisoZoneReaderViewModel.setReader(readerName)
            envisoReaderId = readerId
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Keeps the cached lists in sync after the snapshot taken in initializeViews, such as when
        // zoneData arrives late.
        envisoZoneReaderViewModel.zoneData.observe(viewLifecycleOwner) { envisoZoneList = it }
        envisoZoneReaderViewModel.readerData.observe(viewLifecycleOwner) { it ->
            envisoReaderList = it
        }
        envisoZoneReaderViewModel.accessZoneName.observe(viewLifecycleOwner) {
            mBinding.tvAccessZone.text = it
        }
        envisoZoneReaderViewModel.readerName.observe(viewLifecycleOwner) {
            mBinding.tvReader.text = it
        }
    }

    /**
     * The destination receives the list under the key "zoneData"; the tenant and reader pickers
     * below use "tenant" and "reader".
     */
    private fun openZoneSelection(zoneData: List<EnvisoZone>) {
        navController.navigate(
            R.id.envisoselectZone,
            bundleOf("zoneData" to zoneData)
        )
    }

    private fun openTenantSelection(tenant: List<Tenant>) {
        navController.navigate(
            R.id.envisoselectTenant,
            bundleOf("tenant" to tenant)
        )
    }

    private fun openReaderSelection(readers: List<EnvisoZone>) {
        navController.navigate(
            R.id.envisoselectReader,
            bundleOf("reader" to readers)
        )
    }
}
