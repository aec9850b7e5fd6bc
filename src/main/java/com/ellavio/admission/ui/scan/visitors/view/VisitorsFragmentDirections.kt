/*
 * Holds the navigation action that moves from the visitors screen to the visitors filter screen,
 * and the action carries no arguments.
 */
package com.ellavio.admission.ui.scan.visitors.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ellavio.admission.R

class VisitorsFragmentDirections private constructor() {
    companion object {
        fun actionVisitorsFragmentToVisitorsFilterFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_visitorsFragment_to_visitorsFilterFragment)
    }
}
