/*
 * Lets the user choose an access zone and a reader, then save both through ProfileViewModel. While
 * the view is started, two collectors copy the current zone and reader titles into their text
 * views. Tapping a field loads that field's options and current selection into ItemsViewModel and
 * navigates to an item selection screen. The chosen SelectItemModel comes back as a fragment
 * result under the field's request key and is handed to ProfileViewModel, whose state change then
 * flows back to the collectors. initData starts fetchAccessZones, and the zone picker only opens
 * once zonesState is non-empty.
 */
package com.ellavio.admission.ui.auth.profile.enviso_zone_reader_selection

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ellavio.admission.R
import com.ellavio.admission.databinding.FragmentEnvisoReaderSelectionBinding
import com.ellavio.admission.ui.auth.profile.ProfileViewModel
import unnamed.ItemsViewModel
import com.ellavio.admission.ui.auth.select_item.model.SelectItemModel
import com.ellavio.admission.ui.base.BaseFragment
import unnamed.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EnvisoZoneReaderSelectionFragment :
    BaseFragment<ProfileViewModel, FragmentEnvisoReaderSelectionBinding>(
        FragmentEnvisoReaderSelectionBinding::inflate
    ) {
    /**
     * Scoped to nav_graph_profile, so every destination in that graph shares this instance and a
     * selection survives the trip to the picker and back.
     */
    private val profileViewModel by hiltNavGraphViewModels<ProfileViewModel>(R.id.nav_graph_profile)
    /**
     * Scoped to the host activity, so any fragment of that activity that asks for ItemsViewModel
     * gets the same instance that setItems fills here.
     */
    private val itemsViewModel by activityViewModels<ItemsViewModel>()
    override val viewModel: BaseViewModel get() = profileViewModel

    override fun onViewCreated() {
        super.onViewCreated()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // values changed while the picker was on top are read again on return.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Show the currently selected zone and reader
                launch {
                    profileViewModel.employeeOptionsState.collect {
                        // A null state sets the text to null, which shows an empty field.
                        binding.tvAccessZone.text = it?.title
                    }
                }
                launch {
                    profileViewModel.errorState.collect {
                        binding.tvReader.text = it?.title
                    }
                }
            }
        }
    }

    override fun initData() {
        profileViewModel.fetchAccessZones()
    }

    override fun setListeners() {
        binding.tvAccessZone.setOnClickListener { lifecycleScope.launch { showZoneOptions() } }
        binding.tvReader.setOnClickListener { lifecycleScope.launch { showReaderOptions() } }
        // Saving is not gated here; the current zone and reader are sent as they stand.
        binding.btnSave.setOnClickListener { profileViewModel.saveEmployeeZoneInfo() }
        // Each key must match the result key passed in ItemSelectionArgs, or the picked item never
        // reaches this handler.
        setFragmentResultListener(ZONE_REQUEST_KEY) { requestKey, bundle ->
            handleZoneResult(requestKey, bundle)
        }
        setFragmentResultListener(READER_REQUEST_KEY) { requestKey, bundle ->
            handleReaderResult(requestKey, bundle)
        }
    }

    private fun handleZoneResult(requestKey: String, bundle: Bundle){
        // API 33 added the typed getParcelable; older versions read an untyped Parcelable and cast
        // it. In both branches !! throws if the bundle lacks EXTRA_SELECT_ITEM.
        val item:SelectItemModel = if(Build.VERSION.SDK_INT >=33){
            bundle.getParcelable(EXTRA_SELECT_ITEM, SelectItemModel::class.java)!!
        }else{
            bundle.getParcelable<Parcelable>(EXTRA_SELECT_ITEM)!! as SelectItemModel
        }
        profileViewModel.setAccessZone(item)
    }

    private fun handleReaderResult(requestKey: String, bundle: Bundle){
        val item:SelectItemModel = if(Build.VERSION.SDK_INT >=33){
            bundle.getParcelable(EXTRA_SELECT_ITEM, SelectItemModel::class.java)!!
        }else{
            bundle.getParcelable<Parcelable>(EXTRA_SELECT_ITEM)!! as SelectItemModel
        }
        // The reader pick goes to setZoneReader, while the zone pick above goes to setAccessZone.
        profileViewModel.setZoneReader(item)
    }


    /**
     * Clears any old error, then reads a snapshot of zonesState; if fetchAccessZones has not
     * filled it yet, the no-zone message is shown instead of navigating.
     */
    private fun showZoneOptions(){
        setErrorText(binding.tvError, null)
        val options = profileViewModel.zonesState.value
        if (options.isNotEmpty()) {
            // Passes the id of the current zone so the picker can mark it; a null state gives a
            // null id.
            val selectedId = profileViewModel.employeeOptionsState.value?.id
            itemsViewModel.setItems(
                selectedItemId = selectedId,
                items = options
            )
            navigate(
                ItemSelectionArgs(
                    title = getString(R.string.select_zone),
                    hint = getString(R.string.search_zone),
                    result = ZONE_REQUEST_KEY
                )
            )
        } else {
            setErrorText(binding.tvError, getString(R.string.no_zone_found))
        }
    }

    /**
     * Follows the same path as showZoneOptions, but reads readersState and marks the id held in
     * errorState, the same state shown in tvReader.
     */
    private fun showReaderOptions(){
        setErrorText(binding.tvError, null)
        val options = profileViewModel.readersState.value
        if (options.isNotEmpty()) {
            val selectedId = profileViewModel.errorState.value?.id
            itemsViewModel.setItems(
                selectedItemId = selectedId,
                items = options
            )
            navigate(
                ItemSelectionArgs(
                    title = getString(R.string.select_reader),
                    hint = getString(R.string.search_reader),
                    result = READER_REQUEST_KEY
                )
            )
        } else {
            setErrorText(binding.tvError, getString(R.string.no_reader_found))
        }
    }

    /**
     * The request keys are both the listener keys above and the result value in ItemSelectionArgs,
     * and EXTRA_SELECT_ITEM is the bundle key the picked item is read from.
     */
    companion object{
        private const val ZONE_REQUEST_KEY = "enviso_zone"
        private const val READER_REQUEST_KEY = "enviso_reader"
        private const val EXTRA_SELECT_ITEM = "extra_select_item"
    }
}
