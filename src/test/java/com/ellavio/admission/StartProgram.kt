package com.ellavio.admission

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ellavio.admission.ui.auth.activity.view.AuthActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * The start command: boots AdmissionApp (from the manifest) and the launcher activity under
 * Robolectric and prints the texts the first screen shows.
 * Run: mvn -B -q test -Dtest=StartProgram
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        settle()
        println("== ${activity.javaClass.simpleName}: ${activity.navController.currentDestination?.label ?: activity.navController.currentDestination?.displayName}")
        visibleTexts(activity.window.decorView).forEach { println(it) }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun installKeyStore() = AndroidKeyStoreStandIn.install()

        /** Lets the main looper and the background work (Room, coroutines) run until [done] holds (at most 20 s). */
        fun settle(done: () -> Boolean = NONE) {
            repeat(400) {
                shadowOf(Looper.getMainLooper()).idle()
                if (it >= 20 && done()) return
                Thread.sleep(50)
                if (it == 20 && done == NONE) return
            }
        }

        private val NONE: () -> Boolean = { false }

        /** The texts of the shown TextViews (buttons and edit texts included), in layout order. */
        fun visibleTexts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            view is TextView -> listOfNotNull(
                (view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString()?.takeIf { it.isNotBlank() })
                    ?.let { "${view.javaClass.simpleName}: $it" }
            )
            else -> emptyList()
        }
    }
}
