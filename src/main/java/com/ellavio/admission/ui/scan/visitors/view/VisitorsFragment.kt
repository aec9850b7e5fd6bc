package com.ellavio.admission.ui.scan.visitors.view

import android.animation.ObjectAnimator
import android.os.Build
import android.os.Parcelable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.ellavio.admission.R
import com.ellavio.admission.common.CommonData
import com.ellavio.admission.common.enums.ConfigType
import com.ellavio.admission.databinding.FragmentVisitorsBinding
import com.ellavio.admission.ui.auth.select_item.model.SelectItemModel
import com.ellavio.admission.ui.scan.visitors.viewmodel.VisitorsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.BaseViewModel
import unnamed.ItemsViewModel
import unnamed.ListState
import unnamed.ResultListener
import unnamed.ScreenMenuProvider
import unnamed.VisitorsAdapter
import unnamed.onBackPressed

/**
 * Screen listing visitors, with RCX/Enviso switch buttons and a zone filter. Paging collectors run
 * only while the RCX config is active.
 */
class VisitorsFragment :
    BaseFragment<FragmentVisitorsBinding>(
        inflate = FragmentVisitorsBinding::inflate,
    ) {

    private companion object {
        const val KEY_RCX_ZONE = "rcx_zone"
        const val KEY_FILTER_VISITOR = "filter_visitor"
        const val DELAY_ANIMATION_DURATION: Long = 250
    }

    private val visitorsViewModel by viewModels<VisitorsViewModel>()
    private val activityViewModel by activityViewModels<ItemsViewModel>()
    private lateinit var visitorsAdapter: VisitorsAdapter

    /**
     * Does nothing when the view model has no zones yet. The dialog's selected entry falls back to
     * "NONE" when no RCX zone is chosen.
     */
    private val zoneListener by lazy<() -> Unit> {
        {
            lifecycleScope.launch {
                visitorsViewModel.zones?.let { routeZones ->
                    // "NONE" entry stands for no zone filter and is always listed first
                    val zones = routeZones.map {
                        SelectItemModel(
                            id = it.id.orEmpty(),
                            zoneName = it.zoneName.orEmpty(),
                        )
                    }.toMutableList()
                    zones.add(
                        0,
                        SelectItemModel(
                            id = "NONE",
                            zoneName = getString(R.string.label_zone),
                        ),
                    )
                    val items = zones.toTypedArray()
                    activityViewModel.setItems(
                        items = items.asList(),
                        selectedId = visitorsViewModel.selectedRCXZone
                            .value
                            ?.id
                            ?: "NONE",
                    )
                    showDialog(
                        resultListener = ResultListener(
                            hint = getString(R.string.select_zone),
                            searchHint = getString(R.string.search_zone),
                        ),
                    )
                }
            }
        }
    }

    override val baseViewModel: BaseViewModel
        get() = visitorsViewModel

    /**
     * Animates from colorRes to its counterpart. White goes to dark_hint and any other color goes
     * to white, so passing dark_hint makes the button end up white.
     */
    fun animateTextColor(view: TextView, colorRes: Int) {
        val targetColorRes = if (colorRes == R.color.white) R.color.dark_hint else R.color.white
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

    override fun onStart() {
        super.onStart()
        collectFlow()
    }

    override fun onResume() {
        super.onResume()
        menuHost.addMenuProvider(
            ScreenMenuProvider(this),
            viewLifecycleOwner,
        )
    }

    override fun setupRecyclerView() {
        visitorsAdapter = VisitorsAdapter(
            { },
            { },
        )
        binding.rvVisitor.apply {
            setHasFixedSize(true)
            adapter = visitorsAdapter
            val dividerItemDecoration = MaterialDividerItemDecoration(
                requireContext(),
                MaterialDividerItemDecoration.VERTICAL,
            ).apply {
                dividerColor = ContextCompat.getColor(requireContext(), R.color.textColorGrayLight)
                dividerThickness = resources.getDimensionPixelSize(R.dimen.dp_1)
                dividerInsetStart = resources.getDimensionPixelSize(R.dimen.dp_20)
                dividerInsetEnd = resources.getDimensionPixelSize(R.dimen.dp_20)
                // No divider is drawn below the final row.
                isLastItemDecorated = false
            }
            addItemDecoration(dividerItemDecoration)
        }
    }

    override fun bindListeners() {
        binding.apply {
            ivReader.setOnClickListener {
                openReaderSheet()
            }
            ivZone.setOnClickListener {
                zoneListener()
            }
            btnRcx.setOnClickListener {
                openRCXSheet(
                    selectedId = visitorsViewModel.selectedRCXZone.value?.id,
                )
            }
            btnEnviso.setOnClickListener {
                openEnvisoSheet()
            }
        }
        // Back closes the whole activity instead of popping this fragment.
        onBackPressed {
            requireActivity().finish()
        }
        setFragmentResultListener(
            KEY_RCX_ZONE,
        ) { _, bundle ->
            val selectedRcxZone = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("extra_select_item", SelectItemModel::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("extra_select_item")!! as SelectItemModel
            }
            visitorsViewModel.setRCXZone(selectedRcxZone = selectedRcxZone)
        }
        setFragmentResultListener(
            KEY_FILTER_VISITOR,
        ) { _, bundle ->
            viewLifecycleOwner.lifecycleScope.launch {
                visitorsViewModel.apply {
                    setFilterSelection(
                        selection = bundle.getStringArray(CommonData.ExtraKeys.EXTRA_SELECTED_FILTER_ITEM)
                            ?: emptyArray(),
                    )
                    findUsers()
                }
            }
        }
    }

    private fun collectFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            // All collectors below are cancelled when the view drops below STARTED and relaunched
            // when it returns.
            repeatOnLifecycle(
                Lifecycle.State.STARTED,
            ) {
                launch {
                    visitorsViewModel.uiState
                        .collect {
                            if (it.enableLoading == true) {
                                baseViewModel.showLoader()
                            } else {
                                baseViewModel.hideLoader()
                            }
                        }
                }
                launch {
                    visitorsViewModel.configType
                        .collect { configType ->
                            val isRcx = configType == ConfigType.RCX
                            animateTextColor(binding.btnRcx, if (isRcx) R.color.dark_hint else R.color.white)
                            animateTextColor(binding.btnEnviso, if (isRcx) R.color.white else R.color.dark_hint)
                        }
                }
                // RCX collectors are restarted whenever the config type or profile changes
                var rcxJob: Job? = null
                launch {
                    combine(
                        visitorsViewModel.configType,
                        visitorsViewModel.profile.filterNotNull(),
                    ) { configType, profile ->
                        Pair(configType, profile)
                    }.collect { (configType, _) ->
                        rcxJob?.cancel()
                        if (configType == ConfigType.RCX) {
                            // Tying the job to the repeatOnLifecycle scope makes it stop with the
                            // lifecycle as well as on cancel.
                            rcxJob = launchRcxCollectors(scope = this@repeatOnLifecycle)
                        }
                    }
                }
            }
        }
    }

    private fun launchRcxCollectors(scope: CoroutineScope): Job = scope.launch {
        launch {
            combine(
                visitorsAdapter.loadStateFlow,
                visitorsAdapter.onPagesUpdatedFlow.onStart { emit(Unit) },
            ) { loadStates, _ ->
                when (loadStates.refresh) {
                    is LoadState.Loading -> ListState.LOADING
                    is LoadState.Error -> ListState.ERROR
                    else -> if (visitorsAdapter.itemCount == 0) ListState.EMPTY else ListState.CONTENT
                }
            }.distinctUntilChanged()
                .collect { state ->
                    binding.apply {
                        clNoResultFound.isVisible = state == ListState.EMPTY
                        rvVisitor.isVisible = state != ListState.EMPTY
                    }
                }
        }
        launch {
            visitorsViewModel.visitors
                .collectLatest {
                    visitorsAdapter.submitData(it)
                }
        }
        launch {
            visitorsViewModel.refreshEvent
                .filterNotNull()
                .collect {
                    visitorsAdapter.refresh()
                }
        }
        launch {
            // Only changes of the refresh state pass, so append or prepend updates never trigger
            // the scroll. Each completed refresh jumps back to the top.
            visitorsAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .collect {
                    binding.rvVisitor.scrollToPosition(0)
                }
        }
    }
}
