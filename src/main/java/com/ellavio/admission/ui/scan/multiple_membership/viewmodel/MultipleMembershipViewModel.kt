/*
 * Holds a membership list and its selection in plain mutable fields and turns them into a
 * MembershipUiState on demand. publishState derives the selection mode from displayOnly, two
 * preferences and the tab. It then marks each visible item as selected and sets its quantity.
 * Changing a field alone updates nothing, so callers set memberships and options first, then call
 * selectFirstItem or updateSelectionState. Continue turns the selected ids into a
 * MembershipSelectionResult, sent once through a shared flow.
 */
package com.ellavio.admission.ui.scan.multiple_membership.viewmodel

import androidx.lifecycle.viewModelScope
import com.ellavio.admission.R
import com.ellavio.admission.ui.scan.multiple_membership.enums.MembershipTab
import com.ellavio.admission.ui.scan.multiple_membership.enums.SelectionMode
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.di.room.repository.ProfileRepository
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager as PreferencesHolder
import unnamed.MembershipItem
import unnamed.MembershipSelection
import unnamed.MembershipSelectionResult
import unnamed.ProfileInfo

class MultipleMembershipViewModel(
    profileRepository: ProfileRepository,
    val preferences: PreferencesHolder
) : BaseViewModel() {

    val handle = profileRepository.currentProfile

    private val resultState = MutableStateFlow<MembershipSelectionResult?>(null)
    val resultStateFlow = resultState.asStateFlow()

    val uiState = MutableStateFlow<MembershipUiState?>(null)
    val uiStateFlow = uiState.asStateFlow()

    private val eventFlow = MutableSharedFlow<MembershipSelectionResult>()
    val eventFlowPublic = eventFlow.asSharedFlow()

    // Preferences
    val devalEnabled = preferences.sharedPreferences.getBoolean("prefDeval", false)
    /**
     * Like devalEnabled, read once when the view model is created; later preference changes are
     * not seen by it.
     */
    val multiMarkEnabled = preferences.sharedPreferences.getBoolean("prefMultiMark", false)
    val activeMembershipEnabled = preferences.sharedPreferences.getBoolean("prefActiveMembership", false)

    /**
     * Changing any of these leaves uiState stale until publishState or selectFirstItem runs.
     */
    var memberships = emptyList<MembershipItem>()
    var displayOnly = false
    var titleRes = R.string.memberships
    var filterByTab = false
    var tab = MembershipTab.VALID
    var selectedIds = setOf<Int>()
    /**
     * An id missing here counts as quantity 1.
     */
    var selectedCounts = emptyMap<Int, Int>()

    /** The card holder shown above the list; set once the scanned card is known. */
    val profileInfoFlow = MutableStateFlow<ProfileInfo?>(null)
    val profileInfo = profileInfoFlow.asStateFlow()
    val activeProfile = handle

    /** The chosen memberships, handed to the scan view model. */
    val selectionResult = eventFlowPublic

    /**
     * Assigning here does not republish the UI state.
     */
    var selectedQuantities: Map<Int, Int>
        get() = selectedCounts
        set(value) { selectedCounts = value }

    fun updateSelectionState() = publishState()

    /** Another tab lists its memberships and selects its first one again. */
    fun onTabSelected(selected: MembershipTab) {
        // Reselecting the current tab keeps the existing selection.
        if (tab == selected) return
        tab = selected
        selectFirstItem()
    }

    /** Continue: the selected memberships, in list order, each with its chosen number of entries. */
    fun onContinueClicked() {
        // Filters the full list, not only the visible one. Example: ids [3, 5, 7], selectedIds {7,
        // 3}, selectedCounts {7: 2} gives [(3, 1), (7, 2)]. With nothing selected, nothing is
        // emitted.
        val selections = memberships.filter { it.id in selectedIds }
            .map { MembershipSelection(it.id, selectedCounts[it.id] ?: 1) }
        if (selections.isNotEmpty()) emitResult(MembershipSelectionResult(selections))
    }

    fun emitResult(result: MembershipSelectionResult) {
        // The event is lost if no collector is subscribed when it is emitted.
        viewModelScope.launch { eventFlow.emit(result) }
    }

    /**
     * The first matching case wins, so displayOnly beats every preference and a disabled deval
     * gives DIRECT even when multi-mark is on. Example: deval on, multi-mark on, tab INVALID gives
     * SINGLE.
     */
    fun computeSelectionMode(): SelectionMode {
        return when {
            displayOnly -> SelectionMode.DISPLAY_ONLY
            !devalEnabled -> SelectionMode.DIRECT
            multiMarkEnabled && tab == MembershipTab.VALID -> SelectionMode.MULTI
            else -> SelectionMode.SINGLE
        }
    }

    fun publishState() {
        val selectionMode = computeSelectionMode()
        val visible = visibleMemberships()
        // Each visible item is copied with the current mode, its selected flag and its quantity,
        // which defaults to 1.
        uiState.value = MembershipUiState(
            titleRes = titleRes,
            filterByTab = filterByTab,
            tab = tab,
            selectionMode = selectionMode,
            visibleMemberships = visible.map {
                val isSelected = it.id in selectedIds
                val count = selectedCounts[it.id] ?: 1
                it.copy(selectionMode = selectionMode, isSelected = isSelected, quantity = count)
            }
        )
    }

    fun selectFirstItem() {
        // DIRECT mode on any tab except INVALID starts with nothing selected; every other case
        // preselects the first visible item. Example: DIRECT on VALID gives {}, and SINGLE gives
        // {first id}. Quantities are always reset.
        val first = visibleMemberships().firstOrNull()?.id
        // No preselection for direct mode outside the invalid tab
        selectedIds = if (
            first != null && !(computeSelectionMode() == SelectionMode.DIRECT && tab != MembershipTab.INVALID)
        ) {
            setOf(first)
        } else {
            emptySet()
        }
        selectedCounts = emptyMap()
        publishState()
    }

    fun visibleMemberships(): List<MembershipItem> {
        return if (filterByTab) {
            // The VALID tab shows items with isValid true; any other tab shows items with isValid
            // false.
            memberships.filter { it.isValid == (tab == MembershipTab.VALID) }
        } else {
            memberships
        }
    }
}
