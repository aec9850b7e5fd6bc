package unnamed

import android.view.View
import com.ellavio.admission.base.activity.BaseActivity
import com.ellavio.admission.ui.scan.about_us.view.AboutUsFragment
import com.ellavio.admission.ui.scan.about_us.view.AboutUsFragmentDirections
import com.ellavio.admission.ui.scan.browser.model.AboutUsLinks

/**
 * Clicks of the about-us screen: 0 privacy policy, 1 terms, 2 third-party notices, 3 the maker's
 * site (each opens the browser screen), 4 starts the flexible in-app update; its install states
 * go to BaseActivity.showUpdateSnackbar.
 */
class AboutUsClickListener(private val fragment: AboutUsFragment, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val link = when (mode) {
            0 -> AboutUsLinks.PrivacyPolicy
            1 -> AboutUsLinks.TermsOfUse
            2 -> AboutUsLinks.ThirdPartyNotices
            3 -> AboutUsLinks.Telvovex
            else -> null
        }
        if (link != null) {
            fragment.navigateScreen(AboutUsFragmentDirections.actionAboutUsFragmentToBrowserFragment(link.url, link.titleRes))
            return
        }
        (fragment.requireActivity() as BaseActivity<*>).startUpdate()
    }

}
