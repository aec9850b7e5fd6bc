/*
 * Drives the screen that configures the card-reading setup from a scanned QR code, using a view
 * model shared with the rest of the profile graph. The scan screen sends its code back as a
 * fragment result, and that code goes to validateCode. The Next button calls
 * verifyRcxConfiguration. The observers react to the view model's LiveData: a toast on success,
 * config loading followed by reader initialisation, error dialogs through the manager, and
 * switching the layout between the scan prompt and the configured state.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.view

import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.ellavio.admission.ui.auth.profile.ProfileViewModel
import com.ellavio.admission.R
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.databinding.FragmentRcxConfigBinding
import com.ellavio.admission.di.cardreading_lib.manager.CardReadingLibManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.ConfigLoaded

@AndroidEntryPoint
class RcxConfigurationFragment :
    Hilt_RcxConfigurationFragment(FragmentRcxConfigBinding::inflate) {

    /**
     * The view model is scoped to the nav_graph_profile back stack entry, so this screen and the
     * other screens in that graph share one instance.
     */
    private val viewModel: ProfileViewModel by hiltNavGraphViewModels(R.id.nav_graph_profile)

    override fun getViewModel(): BaseViewModel = viewModel

    @Inject
    lateinit var cardReadingLibManager: CardReadingLibManager

    override fun setListeners() {
        // Picks the app name from the DEBUG boolean resource and sets it again each time listeners
        // are installed.
        viewModel.appName = if (resources.getBoolean(R.bool.DEBUG)) "Admission-debug" else "Admission"
        // The scan screen delivers its code under "rcx_configure_code". If that key is missing,
        // the default is used, so the !! on the next call does not throw.
        setFragmentResultListener("rcx_configure_scan_key") { _, bundle ->
            val result = bundle.getString("rcx_configure_code", "")
            viewModel.validateCode(result!!)
        }

        mBinding.btnScanQr.setOnClickListener {
            navigateScreen(
                RcxConfigurationFragmentDirections
                    .actionRcxConfigurationFragmentToRcxScanFragmnet()
            )
        }

        mBinding.btnNext.setOnClickListener {
            viewModel.verifyRcxConfiguration()
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()

        viewModel.isConfigureSuccessful.observe(viewLifecycleOwner) {
            // The !! throws if the LiveData holds null, and only true shows the toast.
            if (it!!)
                showToastMessage(
                    getString(R.string.conn_succ)
                )
        }

        // The collector writes the config to file, hands it to the manager and checks its keys; only a
        // valid config moves on to login. The library is set up with the config just loaded.
        viewModel.xmlConfigData.observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                RcxConfigFlowCollector(this@RcxConfigurationFragment).emit(ConfigLoaded(it!!))
                cardReadingLibManager.initCardReader()
            }
        }

        viewModel.xmlConfigError.observe(viewLifecycleOwner) {
            cardReadingLibManager.showErrorDialog(
                getString(R.string.alert),
                getString(it!!)
            )
        }

        viewModel.rcxConfiguration.observe(viewLifecycleOwner) {
            // When configured, the title is filled from the rcx_version format with
            // webShopVersion, and the done icon, divider, info text and Next button are shown.
            if (it.isConfigured) {
                mBinding.run {
                    tvScanQrTitle.text = getString(R.string.rcx_version, it.webShopVersion)
                    ivDone.visibility = View.VISIBLE
                    divRcxVersion.visibility = View.VISIBLE
                    tvScanQrInfo.visibility = View.VISIBLE
                    btnNext.visibility = View.VISIBLE
                }
            } else {
                mBinding.run {
                    tvScanQrTitle.text = getString(R.string.scan_qr_rcx)
                }
            }
        }
    }
}
