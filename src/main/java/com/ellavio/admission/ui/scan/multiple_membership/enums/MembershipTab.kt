package com.ellavio.admission.ui.scan.multiple_membership.enums

/** The two tabs of the membership list: position 0 is VALID, any other is INVALID. */
enum class MembershipTab {
    VALID,
    INVALID,
}
