/*
 * Pairs each scan outcome with a string resource for its message and a color resource for its
 * tint, so code that shows a result needs only the constant to pick both.
 */
package com.ellavio.admission.ui.scan.result_sheet.enums

import com.ellavio.admission.R

/**
 * [textRes] - text message of [ResultStatus]
 * [colorRes] - color of [ResultStatus] */
enum class ResultStatus(val textRes: Int, val colorRes: Int) {

    DEDUCTING(
        R.string.deducting,
        R.color.color_ellavio_primary_800
    ),
    ACCESS_GRANTED(
        R.string.access_granted,
        R.color.color_icon_positive
    ),
    PARTIALLY_GRANTED(
        R.string.partially_granted,
        R.color.color_fill_warning
    ),
    ACCESS_DENIED(
        R.string.access_denied,
        R.color.colorInvalid
    ),
    /**
     * Uses the same access_denied text as ACCESS_DENIED and differs only in color, so the two
     * cannot be told apart by text alone.
     */
    ACCESS_DENIED_INVALID_TURNS(
        R.string.access_denied,
        R.color.max_limit_reached
    ),
    /**
     * This and most of the failure outcomes below share colorInvalid, so only their text tells
     * them apart.
     */
    INVALID_CARD(
        R.string.invalid_card,
        R.color.colorInvalid
    ),
    NO_MEMBERSHIP(
        R.string.no_sub,
        R.color.colorInvalid
    ),
    VALID_MUSEUM_PASS(
        R.string.valid_museum_pass,
        R.color.color_icon_positive
    ),
    MUSEUM_PASS_EXPIRED(
        R.string.expired_card,
        R.color.colorInvalid
    ),
    MUSEUM_PASS_CARD_BLOCKED(
        R.string.blocked_card,
        R.color.colorInvalid
    ),
    MUSEUM_PASS_HOLDER_BLOCKED(
        R.string.passholder_blocked,
        R.color.colorInvalid
    ),
    MUSEUM_PASS_MAX_VISITS(
        R.string.max_visitis_reached,
        R.color.colorInvalid
    ),
    INVALID_MUSEUM_PASS(
        R.string.invalid_museum_pass,
        R.color.colorInvalid
    )
}
