/*
 * Shows the memberships from the activity-scoped scan session as a selectable list and sends the
 * user's choice back to the scan flow. renderScanResult reads the session and turns each
 * subscription into a MembershipItem in the fragment-scoped view model. It also sets up tabs and
 * profile data. The collectors started in onStart push that state into the adapter, the header
 * views and the bottom bar. Taps go through toggleSelection, which follows the view model's
 * selection mode, and every selection result is passed to the scan view model. The insets listener
 * and updateBottomBar share the padding and keyboard fields.
 */
package com.ellavio.admission.ui.scan.multiple_membership.view

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.tabs.TabLayout
import com.ellavio.admission.R
import com.ellavio.admission.ui.scan.activity.entities.SubscriptionData
import com.ellavio.admission.ui.scan.activity.viewmodel.ScanViewModel
import com.ellavio.admission.ui.scan.multiple_membership.enums.MembershipTab
import com.ellavio.admission.ui.scan.multiple_membership.enums.SelectionMode
import com.ellavio.admission.ui.scan.multiple_membership.viewmodel.MultipleMembershipViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.ellavio.admission.base.viewmodel.BaseViewModel
import androidx.recyclerview.widget.ConcatAdapter as CompositeAdapter
import com.ellavio.admission.databinding.FragmentMultipleMembershipBinding
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HeaderAdapter
import unnamed.MembershipAdapter
import unnamed.MembershipItem
import unnamed.MembershipSelection
import unnamed.MembershipSelectionResult
import unnamed.MultipleMembershipFragmentArgs
import unnamed.ProfileInfo
import com.ellavio.admission.utils.setSafeClickListener as setSafeOnClickListener

/**
 * Fragment that displays multiple memberships for selection/deduction.
 * 
 * Features:
 * - RecyclerView with multiple membership cards
 * - Bottom action bar for single and multi selection
 * - Valid / invalid membership tabs
 */
@AndroidEntryPoint
class MultipleMembershipFragment : Hilt_MultipleMembershipFragment(
    FragmentMultipleMembershipBinding::inflate
) {

    /**
     * The membership view model is scoped to this fragment. The scan view model comes from
     * activityViewModels, so it is the same instance the host activity and its other fragments
     * use.
     */
    val membershipViewModel: MultipleMembershipViewModel by viewModels()
    private val scanViewModel: ScanViewModel by activityViewModels()
    private val navArgs: MultipleMembershipFragmentArgs by navArgs()

    override fun getBaseViewModel(): BaseViewModel = membershipViewModel
    
    // Bottom bar state
    private val bottomBarHeight by lazy { binding.llBottomActions.paddingBottom }
    /**
     * bottomBarHeight is read lazily, once, from the bar's layout padding. Later setPadding calls
     * add the inset to that original value, so padding does not pile up across inset passes. The
     * fields below are written by the insets listener and read by updateBottomBar.
     */
    private var collapsedBottomPadding = 0
    private var expandedBottomPadding = 0
    private var isActionBarHidden = false

    // UI Components
    private lateinit var headerAdapter: HeaderAdapter
    private lateinit var membershipAdapter: MembershipAdapter
    /**
     * Makes the scan view model calls in onResume run once per fragment instance. Without it,
     * every return to the foreground would repeat them.
     */
    private var hasResumed = false
    /**
     * Holds the collector job so onStart can cancel the previous one.
     */
    private var collectJob: Job? = null
    
    // Tab state
    private var selectedTab: MembershipTab? = null

    // ==================== LIFECYCLE ====================

    override fun onResume() {
        super.onResume()
        // Skipped while the activity is being recreated for a configuration change.
        if (!requireActivity().isChangingConfigurations) {
            with(scanViewModel) {
                if (!hasResumed) {
                    updateActiveProfileState(true)
                    onDialogDismissed()
                    this@MultipleMembershipFragment.hasResumed = true
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Cancelling first keeps repeated onStart calls from stacking duplicate collectors. The
        // new job is tied to the view lifecycle, and whenStarted pauses it below STARTED.
        collectJob?.cancel()
        collectJob = viewLifecycleOwner.lifecycleScope.launch {
            whenStarted {
                launch {
                    // The state stays null until renderScanResult has built the memberships. After
                    // each list, the bottom bar is recomputed because the selection mode may have
                    // changed.
                    membershipViewModel.uiState.collect { state ->
                        if (state != null) {
                            membershipAdapter.submitList(state.items)
                            updateBottomBar()
                        }
                    }
                }
                launch {
                    membershipViewModel.profileInfo.collect { info ->
                        if (info != null) {
                            binding.tvName.text = info.name
                            binding.tvCardNumber.text = info.cardNumber
                        }
                    }
                }
                launch {
                    // combine emits only after both flows have a non-null value. The active
                    // profile value is unused; each of its emissions just re-applies the photo
                    // visibility.
                    combine(
                        membershipViewModel.profileInfo.filterNotNull(),
                        membershipViewModel.activeProfile.filterNotNull(),
                        ::Pair
                    ).collect { (info, _) ->
                        binding.frProfileHolder.isVisible = info.hasPhoto
                    }
                }
                launch {
                    // Every result, from a direct tap or from Continue, is handed to the scan view
                    // model.
                    membershipViewModel.selectionResult.collect { result ->
                        scanViewModel.onMembershipsSelected(result)
                    }
                }
            }
        }
    }

    // ==================== WINDOW INSETS ====================

    override fun updateSystemUi(statusBar: Boolean, navigationBar: Boolean, bottomNavigation: Boolean) {
        // Ignores the arguments and always asks the base class for false, false, true.
        super.updateSystemUi(false, false, true)
        // Returns the insets unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            isActionBarHidden = insets.isVisible(WindowInsetsCompat.Type.ime())
            // Stores the keyboard height as the expanded padding and the navigation bar height as
            // the collapsed padding.
            expandedBottomPadding = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            collapsedBottomPadding = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            updateBottomBar()
            insets
        }
    }

    // ==================== USER ACTIONS ====================

    fun toggleSelection(membershipId: Int) {
        membershipViewModel.run {
            when (computeSelectionMode()) {
                SelectionMode.DISPLAY_ONLY -> Unit
                // In DIRECT mode the tap immediately emits a result of this one membership with
                // quantity 1, and no selection state is kept.
                SelectionMode.DIRECT -> emitResult(
                    MembershipSelectionResult(listOf(MembershipSelection(membershipId, 1)))
                )
                SelectionMode.SINGLE -> {
                    // In SINGLE mode the tap replaces the whole selection.
                    selectedIds = setOf(membershipId)
                    updateSelectionState()
                }
                SelectionMode.MULTI -> {
                    // In MULTI mode a tap toggles the id, and removing it also drops its quantity.
                    // With {2}, tapping 2 returns with no change. With {2, 5}, tapping 5 leaves
                    // {2}.
                    if (membershipId !in selectedIds) {
                        selectedIds = selectedIds + membershipId
                    } else {
                        // At least one membership stays selected
                        if (selectedIds.size <= 1) return
                        selectedIds = selectedIds - membershipId
                        selectedQuantities = selectedQuantities - membershipId
                    }
                    updateSelectionState()
                }
            }
        }
    }

    fun updateBottomBar() {
        // Does nothing until a state exists. The bar counts as needed only in SINGLE or MULTI
        // mode, and it stays hidden while the keyboard is visible.
        val hasSelection = membershipViewModel.uiState.value?.run {
            selectionMode == SelectionMode.SINGLE || selectionMode == SelectionMode.MULTI
        } ?: return
        
        val shouldShow = hasSelection && !isActionBarHidden
        
        binding.llBottomActions.run {
            visibility = if (shouldShow) View.VISIBLE else View.GONE
            setPadding(paddingLeft, paddingTop, paddingRight, bottomBarHeight + collapsedBottomPadding)
        }
        
        binding.root.run {
            setPadding(
                paddingLeft, paddingTop, paddingRight,
                when {
                    isActionBarHidden -> expandedBottomPadding
                    !shouldShow -> collapsedBottomPadding
                    else -> 0
                }
            )
        }
    }

    // ==================== UI RENDERING ====================

    override fun renderScanResult() {
        // With no scan session there is nothing to show, so the fragment navigates back.
        val scanSession = scanViewModel.scanSession ?: run { navController.navigateUp(); return }
        val displayOnly = navArgs.displayOnly
        with(membershipViewModel) {
            // Builds only once, so an existing state survives returning to this screen. The order
            // matters: displayOnly must be set before building, because canBeDeducted reads it,
            // and tab visibility needs the built list.
            if (uiStateFlow.value == null) {
                this.displayOnly = displayOnly
                val deductionFailureReasons = if (displayOnly) scanSession.deductionFailureReasons?.map { it as Int } else null
                buildMembershipsFromSession(scanSession.subscriptionDataList?.map { it as SubscriptionData }, deductionFailureReasons)
                determineTabVisibility()
                // Photo visibility comes from the prefPic preference, which defaults to true.
                profileInfoFlow.value = ProfileInfo(
                    name = scanSession.cardName.orEmpty(),
                    cardNumber = scanSession.cardNumber,
                    image = scanSession.pictureUrl.orEmpty(),
                    hasPhoto = preferences.sharedPreferences.getBoolean("prefPic", true)
                )
                selectFirstItem()
            }
        }
        // Tab 0 is valid and tab 1 is invalid. The listener maps positions in that same order.
        binding.initTabs()
    }

    private fun buildMembershipsFromSession(
        subscriptions: List<SubscriptionData>?,
        deductionFailureReasons: List<Int>?
    ) {
        // Each item's id is its index in the session list. Reasons marked ignored are dropped
        // before they feed both invalidReasons and canBeDeducted. An item can be deducted only if
        // active memberships are enabled, the screen is not display-only, the subscription is not
        // checked in, and a remaining reason has code 0.
        membershipViewModel.memberships = subscriptions.orEmpty().mapIndexed { index, data ->
            val membership = data.exposition
            // Without hasRemaining, remainingCount is null and maxQuantity is 9999. With it,
            // maxQuantity is the remaining count raised to at least 1, so a count of 0 gives 1.
            val checkedIn = data.hasRemaining
            val periodEntity = membership?.periods?.firstOrNull()
            val resolvedReasons = data.invalidReasons.filter { reason -> !reason.isIgnored }

            // hasUnnamedWarning is set when the name should be shown but the title is missing.
            val base = MembershipItem(
                id = index,
                sessionId = data.id.orEmpty(),
                isActive = data.isActive,
                remainingCount = if (checkedIn) data.remainingCount else null,
                name = if (data.showName) data.title.orEmpty() else null,
                hasUnnamedWarning = data.showName && data.title == null,
                categoryName = membership?.run { categoryName.orEmpty() },
                startDate =
                formatIsoDate(periodEntity?.from),
                expirationDate = formatIsoDate(periodEntity?.until),
                invalidReasons = resolvedReasons.map { reason -> reason.statusCode },

                    canBeDeducted = membershipViewModel.activeMembershipEnabled &&
                    !membershipViewModel.displayOnly &&
                    !data.isCheckedIn && resolvedReasons.any { reason -> reason.reasonCode == 0 },
                maxQuantity = if (checkedIn) data.remainingCount.toInt().coerceAtLeast(1) else 9999,
                selectionMode = SelectionMode.DIRECT,
                isSelected = false,
                quantity = 1
            )
            // In display-only mode every membership is shown inactive with the deduction failure reasons
            deductionFailureReasons?.let { base.copy(isActive = false, invalidReasons = it) } ?: base
        }
    }

    // Converts an ISO date-time to the display format; null when missing or not parsable
    private fun formatIsoDate(dateString: String?) = dateString?.let {
        // A fixed English locale keeps parsing and formatting independent of the device locale.
        val locale = Locale.ENGLISH
        val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale)
        val formatted = try {
            // parse(String) reads from the start and ignores trailing text, so a zone suffix or
            // fraction after the seconds is accepted. The output drops the seconds and reorders
            // the date to day, month, year, then hours and minutes.
            val date = isoFormat.parse(it)!!
            SimpleDateFormat("dd/MM/yyyy HH:mm", locale).format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
        formatted.takeIf { value -> value.isNotEmpty() }
    }

    /**
     * Tabs filter the list only outside display-only mode and only when both active and inactive
     * items exist. The initial tab is VALID if any item is active. An empty list gives the INVALID
     * tab, the general title and no filtering.
     */
    private fun determineTabVisibility() {
        val hasValid = membershipViewModel.memberships.any(MembershipItem::isActive)
        val hasInvalid = membershipViewModel.memberships.any { !it.isActive }
        with(membershipViewModel) {
            filterByTab = !displayOnly && hasValid && hasInvalid
            tab = if (hasValid) MembershipTab.VALID else MembershipTab.INVALID
            titleRes = when {
                hasValid && !hasInvalid -> R.string.valid_memberships
                hasInvalid && !hasValid -> R.string.invalid_memberships
                else -> R.string.memberships
            }
        }
    }

    private fun FragmentMultipleMembershipBinding.initTabs() {
        tlMemberships.run {
            addTab(newTab().setCustomView(R.layout.item_membership_tab).setText(R.string.valid))
            addTab(newTab().setCustomView(R.layout.item_membership_tab).setText(R.string.invalid))
        }
        // Moves focus to the root after the tabs are added.
        root.requestFocus()
    }

    override fun setupAdapters() {
        with(binding) {
            headerAdapter = HeaderAdapter().apply { titleRes = R.string.memberships }

            membershipAdapter = MembershipAdapter(this@MultipleMembershipFragment)

            // The header sits before the memberships in one list. Turning off change animations
            // makes selection updates rebind items in place without a cross-fade.
            rvMemberships.adapter = CompositeAdapter(headerAdapter, membershipAdapter)
            (rvMemberships.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    // ==================== BUTTON HANDLING ====================

    override fun setupListeners() {
        with(binding) {
            tlMemberships.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Position 0 is VALID and every other position is INVALID. The choice is
                    // stored locally and passed to the view model.
                    val membershipTab = if (tab.position == 0) MembershipTab.VALID else MembershipTab.INVALID
                    selectedTab = membershipTab
                    membershipViewModel.onTabSelected(membershipTab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) = Unit

                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            })
            // The Continue tap goes to the view model, and its result comes back through the
            // selectionResult collector.
            btnContinue.setSafeOnClickListener { membershipViewModel.onContinueClicked() }
        }
    }
}
