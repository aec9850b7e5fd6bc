/*
 * Lets the user enter or scan configuration keys, checks them through the shared profile view
 * model, and moves on to login. A scan screen sends back a fragment result with a code and
 * environment id, which is handed to the view model's validateCode. The envisoConfigKeys LiveData
 * is observed to fill the fields, or to report an invalid QR code. The Next button asks isValid
 * and turns the result into navigation or a toast. The view model is scoped to nav_graph_profile,
 * so every fragment in that graph shares the same instance and its state.
 */
package com.ellavio.admission.ui.auth.profile.enviso_configure.view

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.ellavio.admission.R
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.databinding.FragmentEnvisoConfigBinding
import com.ellavio.admission.ui.auth.profile.enviso_configure.enums.EnvisoConfigurationValidation
import com.ellavio.admission.ui.auth.profile.enviso_configure.model.datamodel.EnvisoConfigurationKeys
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.ellavio.admission.ui.auth.profile.ProfileViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EnvisoConfigurationFragment :
    Hilt_EnvisoConfigurationFragment(FragmentEnvisoConfigBinding::inflate) {
    /** enviso configuration view model object
     * @return [com.ellavio.admission.ui.auth.enviso_configure.viewmodel.EnvisoConfigureViewModel]
     */
    private val envisoConfigureViewModel: ProfileViewModel by hiltNavGraphViewModels(R.id.nav_graph_profile)

    /** override method to create menu on the toolbar
     * @return [Unit]
     * */
    override fun createMenu() {
        super.createMenu()
        // The provider is tied to viewLifecycleOwner at STARTED, so the menu appears only once the
        // view is started and is removed when the view is destroyed.
        menuHost.addMenuProvider(object :
            MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                //Add menu items here
                menuInflater.inflate(R.menu.menu_rcx_configuration, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.actionScanQrCode -> {
                        val action =
                            EnvisoConfigurationFragmentDirections.actionEnvisoConfigurationFragmentToEnvisoConfigScanFragment()
                        navigateScreen(action)
                    }

                    else -> {}
                }
                // False is returned even after the scan item navigates, so no selection is
                // reported as consumed and other handlers may also see it.
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.STARTED)
    }


    /** override method for returning the enviso configure view model
     * @return [com.ellavio.admission.ui.auth.enviso_configure.viewmodel.EnvisoConfigureViewModel]
     * */
    override fun getViewModel(): BaseViewModel {
        return envisoConfigureViewModel
    }

    /**override method to set click listener methods
     * @return [Unit]
     * */
    override fun setListeners() {
        // The result key and bundle keys must match the ones the scan screen uses. If a key is
        // missing, the code falls back to "" and the environment id to 0, and both are still
        // passed to validateCode.
        setFragmentResultListener("enviso_configure_scan_key") { _, bundle ->
            val code =
                bundle.getString("enviso_configure_code", "")
            val environmentId =
                bundle.getInt("enviso_configure_environment", 0)
            envisoConfigureViewModel.validateCode(code, environmentId)
        }
        mBinding.btnNext.setOnClickListener {
            val apiKey = mBinding.txtAPIKey.text.toString()
            val tenantKey = mBinding.txtTenantKey.text.toString()
            // Only the API key and tenant key are checked here. For example, an empty API key
            // yields API_KEY_EMPTY and a toast, and any result not matched below does nothing.
            when (envisoConfigureViewModel.isValid(
                apiKey,
                tenantKey
            )) {
                EnvisoConfigurationValidation.VALID -> {
                    navigateScreen(EnvisoConfigurationFragmentDirections.actionEnvisoConfigurationFragmentToEnvisoLoginFragment())
                }

                EnvisoConfigurationValidation.API_KEY_EMPTY -> {
                    showToastMessage(getString(R.string.api_key_required))
                }

                EnvisoConfigurationValidation.TENANT_KEY_EMPTY -> {
                    showToastMessage(getString(R.string.tenant_key_required))
                }

                else -> {}
            }
        }
    }

    /** override method to observer live data responses from view model
     * @return [Unit]
     * */
    override fun observeLiveData() {
        super.observeLiveData()
        // The observer is bound to the view lifecycle. A recreated view is handed the current
        // value again and refills the fields or repeats the toast.
        envisoConfigureViewModel.envisoConfigKeys.observe(viewLifecycleOwner) {
            if (it.isValidCode) {
                setConfiguration(it)
            } else {
                showToastMessage(getString(R.string.invalid_qr_code))
            }
        }
    }

    private fun setConfiguration(configurationKeys: EnvisoConfigurationKeys) {
        mBinding.txtAPIKey.setText(configurationKeys.apiKey)
        mBinding.txtAPISecret.setText(configurationKeys.apiSecret)
        mBinding.txtTenantKey.setText(configurationKeys.tenantKey)
        // environmentId is used as a string resource id here, so it must name an existing string
        // resource.
        mBinding.tvEnvironment.setText(getString(configurationKeys.environmentId))

    }

    /**override method to set views and initial state after fragment has been created.
     * @return [Unit]
     * */
    override fun initializeViews() {
        // Runs once the view is set up, after the listeners and observers are set by the base
        // class flow.
        envisoConfigureViewModel.loadData()
    }

}
