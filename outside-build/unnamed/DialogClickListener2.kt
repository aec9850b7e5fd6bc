/*
 * Handles a dialog button press in one of two ways, chosen by key. With key 0, the fragment is
 * treated as the profile login screen and the handler deep-links to that profile's configuration
 * screen in edit mode. Any other key treats the fragment as the settings screen and applies a
 * connection timeout picked by index. Both branches dismiss the dialog first, and the casts of
 * fragment and payload must match the key or a ClassCastException is thrown.
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import com.ellavio.admission.base.fragment.BaseFragment
import com.ellavio.admission.common.enums.ConnectionTimeOutValues
import com.ellavio.admission.ui.auth.profile_login.view.ProfileLoginFragment
import com.ellavio.admission.ui.scan.settings.view.SettingsFragment
import java.io.Serializable
import kotlin.jvm.internal.Ref

class DialogClickListener2(
    @JvmField val fragment: BaseFragment,
    @JvmField val payload: Serializable,
    @JvmField val key: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (key) {
            0 -> {
                val fragment: BaseFragment = fragment as ProfileLoginFragment
                val profileId = payload as String
                dialog.dismiss()
                // Deep link to the configuration screen of the profile
                val builder = Uri.Builder()
                builder.scheme("app")
                builder.authority("app.example")
                builder.appendPath("rcx_configuration")
                builder.appendQueryParameter("profile_id", profileId)
                builder.appendQueryParameter("is_edit", "true")
                builder.appendQueryParameter("is_from_login", "true")
                val uri = builder.build()
                val request = DeepLinkRequest(uri, null, null, 22, false)
                val navController = fragment.getNavController()
                val navOptions = BaseFragment.NAV_OPTIONS
                val core = navController.core
                val owner = core.owner
                // Navigating needs a graph; without one, the click throws instead of doing
                // nothing.
                if (core.graph == null) {
                    throw IllegalArgumentException(
                        "Cannot navigate to $request. Navigation graph has not been set for NavController $owner."
                    )
                }
                val graph = core.topGraph()
                // The request is matched against the top graph, and when nothing matches the click
                // throws, so the link must be declared in that graph.
                val match = graph.matchDeepLink(request, graph)
                if (match != null) {
                    val destination = match.destination
                    // The destination's default arguments are merged with the values parsed from
                    // the link, and a null result falls back to an empty bundle.
                    var args = destination.withDefaultArguments(match.matchingArgs)
                    if (args == null) {
                        kotlin.collections.a.a()
                        args = bundleOf(*arrayOf<Pair<String, Any?>>())
                    }
                    val intent = Intent()
                    intent.setDataAndType(uri, null)
                    intent.action = null
                    // The link is attached as an intent under the navigation library's deep-link
                    // key so the destination can read it.
                    args.putParcelable("android-support-nav:controller:deepLinkIntent", intent)
                    core.navigate(destination, args, navOptions)
                } else {
                    throw IllegalArgumentException(
                        "Navigation destination that matches request $request cannot be found in the navigation graph ${core.graph}"
                    )
                }
            }
            else -> {
                val fragment = fragment as SettingsFragment
                val idx = payload as Ref.IntRef
                dialog.dismiss()
                // idx.element is used as a position in entries, so it must lie within 0 until
                // entries.size or the lookup throws.
                fragment.viewModel.updateConnectionTimeout(ConnectionTimeOutValues.entries[idx.element].text)
            }
        }
    }
}
