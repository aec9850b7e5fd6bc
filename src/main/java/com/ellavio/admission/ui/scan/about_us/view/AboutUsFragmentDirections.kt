/*
 * Describes the navigation action from the about-us screen to the browser screen; the navigation
 * library reads its action id and argument bundle, and the companion function is the only way to
 * create it.
 */
package com.ellavio.admission.ui.scan.about_us.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ellavio.admission.R

class AboutUsFragmentDirections private constructor() {
  private data class ActionAboutUsFragmentToBrowserFragment(
    val url: String,
    val titleRes: Int
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_aboutUsFragment_to_browserFragment

    /**
     * A new Bundle is built on each read, and the keys "url" and "titleRes" must match the
     * destination's argument names.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("url", this.url)
      result.putInt("titleRes", this.titleRes)
      return result
    }
  }

  companion object {
    public fun actionAboutUsFragmentToBrowserFragment(url: String, titleRes: Int): NavDirections =
        ActionAboutUsFragmentToBrowserFragment(url, titleRes)
  }
}
