/*
 * Defines a fixed set of links, each pairing a URL with a string resource for its title.
 */
package com.ellavio.admission.ui.scan.browser.model

import androidx.annotation.StringRes
import com.ellavio.admission.R

/**
 * Because the class is sealed, a when over AboutUsLinks can cover every case without an else
 * branch.
 */
sealed class AboutUsLinks(val url: String, @StringRes val titleRes: Int) {
    data object Help : AboutUsLinks("https://help.vendor.example/mobile-apps/admission/en/what-s-new.html", R.string.help)

    data object TermsOfUse : AboutUsLinks("https://www.parent.example/general-terms/", R.string.terms)
    data object PrivacyPolicy : AboutUsLinks("https://www.parent.example/privacy-notice/", R.string.privacy)
    data object Telvovex : AboutUsLinks("https://www.vendor.example", R.string.telvovex)

    data object ThirdPartyNotices : AboutUsLinks("file:///android_asset/third_party_notices.html",
        R.string.third_party_notices_title)
}
