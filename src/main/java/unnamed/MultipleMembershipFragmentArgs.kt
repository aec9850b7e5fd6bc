package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the membership screen (nav_graph_scan's multipleMembershipFragment): opened for the
 * reasons of a refusal ("isOpenedForReason"), the list only shows the memberships.
 */
data class MultipleMembershipFragmentArgs(val displayOnly: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = MultipleMembershipFragmentArgs(bundle.getBoolean("isOpenedForReason", false))
    }
}
