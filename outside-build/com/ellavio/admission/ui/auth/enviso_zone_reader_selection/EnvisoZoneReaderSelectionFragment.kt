package com.ellavio.admission.ui.auth.enviso_zone_reader_selection

import android.os.Build
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.ellavio.admission.R
import com.ellavio.admission.databinding.FragmentEnvisoReaderSelectionBinding
import com.ellavio.admission.ui.auth.enviso_login.model.datamodel.response.EnvisoZone
import com.ellavio.admission.ui.auth.enviso_login.model.datamodel.response.Tenant
import com.ellavio.admission.ui.auth.enviso_zone_reader_selection.viewmodel.EnvisoZoneReaderViewModel
import com.ellavio.admission.utils.showError
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EnvisoZoneReaderSelectionFragment :
    BaseFragment<FragmentEnvisoReaderSelectionBinding>(FragmentEnvisoReaderSelectionBinding::inflate) {

    private var envisoZoneList: List<EnvisoZone>? = emptyList()
    private var envisoReaderList: List<EnvisoZone> = emptyList()
    private var envisoReaderId: String? = null
    private var envisoTenantList: List<Tenant>? = emptyList()
    private val envisoZoneReaderViewModel by viewModels<EnvisoZoneReaderViewModel>()

    override fun getViewModel() = envisoZoneReaderViewModel

    override fun initializeViews() {
        if (arguments != null) {
            // API 33 and later use the typed overload; older releases only have the untyped one.
            // Either returns null when the key is missing, which is why this list is nullable.
            envisoZoneList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelableArrayList(
                    "ZONE_LIST", EnvisoZone::class.java
                )
            } else {
                requireArguments().getParcelableArrayList("ZONE_LIST")
            }
            envisoTenantList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelableArrayList(
                    "TENANT_LIST", Tenant::class.java
                )
            } else {
                requireArguments().getParcelableArrayList("TENANT_LIST")
            }
            Log.e("TAG", "initializeViews: ${envisoZoneList?.size}")
        }

        // The tenant field is shown only when tenants were passed in the arguments.
        if (!envisoTenantList.isNullOrEmpty()) {
            mBinding.tvTenant.visibility = View.VISIBLE
        } else {
            mBinding.tvTenant.visibility = View.GONE
        }

    }


    override fun setListeners() {
        mBinding.tvAccessZone.setOnClickListener {
            mBinding.tvError.showError(show = false)
            mBinding.tvReader.text = ""
            if (!envisoZoneList.isNullOrEmpty()) {
                openZoneSelection(envisoZoneList!!)
            } else {
                mBinding.tvError.showError(getString(R.string.no_zone_found))
            }
        }

        // A new tenant clears the zone and reader labels, because those choices depended on the
        // previous tenant.
        mBinding.tvTenant.setOnClickListener {
            mBinding.tvError.showError(show = false)
            mBinding.tvReader.text = ""
            mBinding.tvAccessZone.text = ""
            if (!envisoTenantList.isNullOrEmpty()) {
                openTenantSelection(envisoTenantList!!)
            } else {
                mBinding.tvError.showError(getString(R.string.no_tenants_found))
            }
        }

        mBinding.tvReader.setOnClickListener {
            mBinding.tvError.showError(show = false)
            if (envisoReaderList.isNotEmpty()) {
                openReaderSelection(envisoReaderList)
            } else {
                mBinding.tvError.showError(getString(R.string.no_reader_found))
            }
        }

        mBinding.btnNext.setOnClickListener {
            mBinding.tvError.showError(show = false)
            if (envisoZoneReaderViewModel.accessZoneName.value.isNullOrEmpty()) {
                mBinding.tvError.showError(getString(R.string.empty_zone))
                return@setOnClickListener
            }
            // The reader id and name arrive together in the "enviso_reader" result, but they are
            // stored in different places, so both are checked.
            if (envisoReaderId.isNullOrEmpty() || envisoZoneReaderViewModel.readerName.value.isNullOrEmpty()) {
                mBinding.tvError.showError(getString(R.string.select_reader))
                return@setOnClickListener
            }

            // The checks above have already rejected a null or empty id, so this let always runs
            // here.
            envisoReaderId?.let { readerId ->
                envisoZoneReaderViewModel.updateDb(readerId) {
                    navigateScreen(
                        EnvisoZoneReaderSelectionFragmentDirections.actionEnvisoZoneReaderSelectionFragmentToLoginSuccessFragment()
                    )
                }
            }
        }

        // The zone name is stored even when the result has no id. In that case no reader fetch
        // starts, so envisoReaderList keeps whatever it held before.
        setFragmentResultListener("enviso_zone") { _, bundle ->
            val zoneId = bundle.getString("zone_id")
            val zoneName = bundle.getString("zone_name")
            envisoZoneReaderViewModel.setAccessZone(zoneName)
            if (zoneId != null) {
                envisoZoneReaderViewModel.callGetReader(zoneId)
            }
        }
        setFragmentResultListener("enviso_reader") { _, bundle ->
            val readerId = bundle.getString("selected_enviso_reader_id")
            val readerName = bundle.getString("selected_enviso_reader")
            envisoZoneReaderViewModel.setReader(readerName)
            envisoReaderId = readerId
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // The reader list stays empty until a zone has been chosen and its readers have loaded.
        // Until then, tapping the reader field shows no_reader_found.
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

    private fun openZoneSelection(zoneData: List<EnvisoZone>) {
        // The bundle keys "zoneData", "tenant" and "reader" must match what each selection
        // destination reads.
        navigateScreen(
            R.id.envisoselectZone,
            bundleOf("zoneData" to zoneData)
        )
    }

    private fun openTenantSelection(tenant: List<Tenant>) {
        navigateScreen(
            R.id.envisoselectTenant,
            bundleOf("tenant" to tenant)
        )
    }

    private fun openReaderSelection(readers: List<EnvisoZone>) {
        navigateScreen(
            R.id.envisoselectReader,
            bundleOf("reader" to readers)
        )
    }
}
