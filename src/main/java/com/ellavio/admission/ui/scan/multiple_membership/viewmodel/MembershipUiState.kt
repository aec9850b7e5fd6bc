package com.ellavio.admission.ui.scan.multiple_membership.viewmodel

import com.ellavio.admission.ui.scan.multiple_membership.enums.MembershipTab
import com.ellavio.admission.ui.scan.multiple_membership.enums.SelectionMode
import unnamed.MembershipItem

/** What the membership list shows: its title, whether tabs filter it, the tab, the selection mode and the cards. */
data class MembershipUiState(
    val titleRes: Int,
    val filterByTab: Boolean,
    val tab: MembershipTab,
    val selectionMode: SelectionMode,
    val visibleMemberships: List<MembershipItem>,
) {
    val items: List<MembershipItem> get() = visibleMemberships
}
