/*
 * Shows a paged visitor list plus reader and zone counts, all driven by LiveData from
 * VisitorsViewModel. Control starts in observeLiveData. The first non-null profile builds the
 * adapter from that profile's RCX web service URL and shop id, then asks the view model for
 * visitors and the reader summary. Paging data then flows from visitorsList into the adapter,
 * readersData fills three text views, and selectedTab fades the text colors of the two tab
 * buttons. The adapter lives in a field that is cleared in onDestroyView, so a recreated view
 * builds a fresh one.
 */
package com.ellavio.admission.ui.scan.visitors.view

import android.animation.ObjectAnimator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.ellavio.admission.R
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.databinding.FragmentVisitorsBinding
import com.ellavio.admission.ui.dialogs.AppDialogManager
import com.ellavio.admission.ui.scan.visitors.enums.ConfigType
import com.ellavio.admission.ui.scan.visitors.view.adapters.VisitorsAdapter
import com.ellavio.admission.ui.scan.visitors.viewmodel.VisitorsViewModel
import com.ellavio.admission.utils.setOnBackPressedListener as onBackPressed
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ScreenMenuProvider

/**
 * Screen listing today's visitors (RCX subscription logs, in pages, newest first), with the
 * reader and zone counts, a name search and the filter screen in the menu.
 */
class VisitorsFragment :
    Hilt_VisitorsFragment(
        FragmentVisitorsBinding::inflate,
    ) {

    private companion object {
        /**
         * Length in milliseconds of each tab text color fade.
         */
        const val DELAY_ANIMATION_DURATION: Long = 250
    }

    @Inject
    lateinit var appDialogManager: AppDialogManager

    val visitorsViewModel by viewModels<VisitorsViewModel>()
    var visitorsAdapter: VisitorsAdapter? = null

    override fun getViewModel(): BaseViewModel = visitorsViewModel

    /**
     * Fades the text from colorRes to its opposite: white goes to dark_hint, and any other color
     * goes to white. For the selected tab the caller passes dark_hint, so that tab ends white
     * while the other tab fades from white to dark_hint.
     */
    fun animateTextColor(view: TextView, colorRes: Int) {
        val targetColorRes = if (colorRes == R.color.white) R.color.dark_hint else R.color.white
        // ofArgb blends the colors channel by channel and writes each step through the view's
        // setTextColor, found from the "textColor" property name.
        ObjectAnimator.ofArgb(
            view,
            "textColor",
            ContextCompat.getColor(requireContext(), colorRes),
            ContextCompat.getColor(requireContext(), targetColorRes),
        ).apply {
            duration = DELAY_ANIMATION_DURATION
            start()
        }
    }

    override fun createMenu() {
        // The menu is bound to the view lifecycle and is shown only while RESUMED, so it goes away
        // with the view.
        requireActivity().addMenuProvider(ScreenMenuProvider(7, this), viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * urlId goes straight to the adapter. Both row callbacks are empty, so tapping a row does
     * nothing on this screen.
     */
    private fun setupRecyclerView(urlId: Pair<String, String>) {
        val adapter = VisitorsAdapter(
            urlId,
            { },
            { },
        )
        visitorsAdapter = adapter
        binding.rvVisitor.apply {
            setHasFixedSize(true)
            this.adapter = adapter
            val dividerItemDecoration = MaterialDividerItemDecoration(
                requireContext(),
                MaterialDividerItemDecoration.VERTICAL,
            ).apply {
                dividerColor = ContextCompat.getColor(requireContext(), R.color.textColorGrayLight)
                dividerThickness = resources.getDimensionPixelSize(R.dimen.dp_1)
                dividerInsetStart = resources.getDimensionPixelSize(R.dimen.dp_20)
                dividerInsetEnd = resources.getDimensionPixelSize(R.dimen.dp_20)
                // Leaves the last row without a divider below it.
                isLastItemDecorated = false
            }
            addItemDecoration(dividerItemDecoration)
        }
        // The empty view shows when a finished load left no rows.
        adapter.addLoadStateListener { loadStates ->
            if (loadStates.refresh is LoadState.NotLoading) {
                binding.clNoResultFound.isVisible = adapter.itemCount == 0
                binding.rvVisitor.isVisible = adapter.itemCount != 0
            }
        }
    }

    override fun setListeners() {
        binding.apply {
            btnRcx.setOnClickListener {
                visitorsViewModel.setTab(ConfigType.RECREATEX)
            }
            btnEnviso.setOnClickListener {
                visitorsViewModel.setTab(ConfigType.ENVISO)
            }
        }
        // Back finishes the whole activity rather than popping this fragment.
        onBackPressed {
            requireActivity().finish()
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        visitorsViewModel.profile.observe(viewLifecycleOwner) { profile: com.ellavio.admission.di.room.entity.ProfileEntity? ->
            // Nothing to list until a profile is logged in.
            if (profile != null && visitorsAdapter == null) {
                setupRecyclerView(Pair(profile.rcxWebServiceUrl, profile.rcxWebShopId))
                visitorsViewModel.getVisitors()
                visitorsViewModel.getReaderSummary()
            }
        }
        visitorsViewModel.visitorsList.observe(viewLifecycleOwner) {
            // submitData suspends while the data is in use, so it runs in the view lifecycle scope
            // and is cancelled with the view. If the adapter does not exist yet, the ?. call drops
            // the data.
            viewLifecycleOwner.lifecycleScope.launch { visitorsAdapter?.submitData(it) }
        }
        // Each emission is destructured into reader name, visitor count and visit count. The third
        // value is shown as the zone count.
        visitorsViewModel.readersData.observe(viewLifecycleOwner) { (readerName, visitors, visits) ->
            binding.tvReaderName.text = readerName
            binding.tvReaderCount.text = visitors
            binding.tvZoneCount.text = visits
        }
        visitorsViewModel.selectedTab.observe(viewLifecycleOwner) { configType ->
            val isRcx = configType == ConfigType.RECREATEX
            animateTextColor(binding.btnRcx, if (isRcx) R.color.dark_hint else R.color.white)
            animateTextColor(binding.btnEnviso, if (isRcx) R.color.white else R.color.dark_hint)
        }
        visitorsViewModel.updateFilterIcon()
    }

    override fun onDestroyView() {
        // Clearing the reference keeps the adapter from outliving its view and re-arms the setup
        // in the profile observer.
        visitorsAdapter = null
        super.onDestroyView()
    }
}
