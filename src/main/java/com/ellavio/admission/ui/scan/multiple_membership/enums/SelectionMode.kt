/*
 * Lists how the membership list reacts to taps, each mode with an optional hint string;
 * DISPLAY_ONLY has none.
 */
package com.ellavio.admission.ui.scan.multiple_membership.enums

import androidx.annotation.StringRes
import com.ellavio.admission.R

enum class SelectionMode(@param:StringRes val hintRes: Int?) {
    DISPLAY_ONLY(null),
    DIRECT(R.string.membership_hint_click),
    SINGLE(R.string.membership_hint_select_single),
    MULTI(R.string.membership_hint_select_multiple),
}
