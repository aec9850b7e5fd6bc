package com.ellavio.admission.ui.auth.profile.rcx_configure.view

import android.app.Activity
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ellavio.admission.R
import com.ellavio.admission.di.cardreading_lib.manager.CardReadingLibManager
import com.ellavio.admission.databinding.FragmentRcxConfigBinding
import com.ellavio.admission.ui.auth.profile.ProfileEvent
import com.ellavio.admission.ui.auth.profile.ProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RcxConfigurationFragment :
    BaseFragment<FragmentRcxConfigBinding>(FragmentRcxConfigBinding::inflate) {

    /**
     * Scoped to the profile nav graph, so fragments in that graph share this instance.
     */
    private val profileViewModel: ProfileViewModel by hiltNavGraphViewModels(R.id.nav_graph_profile)
    override val viewModel: ProfileViewModel get() = profileViewModel

    override fun setupListeners() {
        // This key must match the one passed to the camera fragment below, or the scan result
        // never reaches this listener.
        setFragmentResultListener("rcx_configure_scan_key")
        { requestKey, bundle ->
            val resultCode = bundle.getInt("resultCode")
            viewModel.invoke {
                when(resultCode){
                    // Only RESULT_OK is handled; other result codes and a missing "data" string
                    // are ignored.
                    Activity.RESULT_OK ->{
                        val result = bundle.getString("data")
                        result?.let { processScanResult(result) }
                    }
                }
            }
        }

        binding.btnScanQr.setOnSingleClickListener {
            viewModel.invoke{
                navigateTo(
                    RcxConfigurationFragmentDirections.actionRcxConfigurationFragmentToCameraScanningFragment(
                        "rcx_configure_scan_key"
                    )
                )
            }
        }

        binding.btnNext.setOnSingleClickListener{
            viewModel.invoke{
                navigateToTop(R.id.settingsFragment)
            }
        }
    }

    /**
     * Must be assigned before any ConfigScanned event arrives, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardReadingLibManager : CardReadingLibManager

    override fun render() {
        super.render()
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and restart when it
            // returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch{
                    profileViewModel.profileState.collect { handleState(it) }
                }
                launch {
                    profileViewModel.eventFlowAdapter.eventFlow.collect {
                        when (it) {
                            is ProfileEvent.ConfigScanned ->{
                                withContext(Dispatchers.IO) {
                                    // The config must load before the reader is initialised; both
                                    // calls run on the IO dispatcher, off the main thread.
                                    cardReadingLibManager.loadConfig(it.configKey)
                                    cardReadingLibManager.initCardReader()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun processScanResult(result: String) {
        profileViewModel.setSelectedStudent(StudentProfile(cardCode = result))
    }
}
