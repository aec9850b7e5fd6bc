package unnamed

import android.widget.TextView
import com.google.android.material.card.MaterialCardView

// The membership cards' binding helpers, under the names the card holder calls.

/** Outline of a card between unselected (0) and selected (1). */
fun MaterialCardView.applySelection(fraction: Float) = MembershipAdapter.setStrokeFraction(this, fraction)

fun TextView.bindRemainingEntries(count: Long?) = MembershipAdapter.bindRemainingEntries(this, count)

/** This view shows the end date, [infoSecondary] the exhibition and [infoTertiary] its period. */
fun TextView.bindMembershipInfo(infoSecondary: TextView, infoTertiary: TextView, item: MembershipItem) =
    MembershipAdapter.bindMembershipInfo(this, infoSecondary, infoTertiary, item)
