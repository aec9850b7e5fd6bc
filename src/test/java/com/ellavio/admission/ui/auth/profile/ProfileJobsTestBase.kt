package com.ellavio.admission.ui.auth.profile

import android.os.Looper
import android.view.View
import java.time.Duration
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import com.ellavio.admission.R
import com.ellavio.admission.base.fragment.BaseFragment
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.ui.auth.activity.view.AuthActivity
import com.ellavio.admission.AndroidKeyStoreStandIn
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.ellavio.admission.di.room.database.ProfileDatabase
import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.di.room.utils.RoomDatabaseKeys
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Runs the app from AuthActivity against the stand-in servers of stubs/ (stubs/start.sh, see README). */
abstract class ProfileJobsTestBase {

    companion object {
        @JvmStatic
        @BeforeClass
        fun installKeyStore() {
            AndroidKeyStoreStandIn.install()
            // Crashlytics ends the JVM when no default handler is left to call: report instead.
            Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in ${t.name}"); e.printStackTrace() }
        }

        fun stub(vararg args: String): String =
            ProcessBuilder(listOf("python3") + args).start().inputStream.bufferedReader().readText().trim()
    }

    lateinit var controller: ActivityController<AuthActivity>
    val activity: AuthActivity get() = controller.get()

    fun launch(): AuthActivity {
        controller = Robolectric.buildActivity(AuthActivity::class.java).setup()
        idle()
        return activity
    }

    /** From a first start: the profile login's menu opens the (empty) list, whose menu adds a profile. */
    fun toProfileCreation() {
        launch()
        waitForScreen(R.id.profileLoginFragment)
        menu(R.id.action_select_profile)
        waitForScreen(R.id.selectProfileFragment)
        menu(R.id.action_add_profile)
        waitForScreen(R.id.profileCreationFragment)
    }

    /** Taps the toolbar's item [id] where it shows. */
    fun menu(id: Int) {
        idle()
        activity.findViewById<View>(id).performClick()
        idle()
    }

    fun toSelectPlatform(profileName: String) {
        toProfileCreation()
        type(R.id.etProfileName, profileName)
        click(R.id.btnNext)
        waitForScreen(R.id.selectPlatformFragment)
    }

    /** The app started again, the first saved profile picked from the list: its login screen. */
    fun openSavedProfile() {
        launch()
        waitForScreen(R.id.selectProfileFragment)
        val list = view<RecyclerView>(R.id.rvProfiles)
        waitFor("the saved profile") { list.measure(0, 0); list.layout(0, 0, 1000, 2000); list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitForScreen(R.id.profileLoginFragment)
    }

    /** [profile] saved and the app started: the row's menu button, then "Edit profile", opens its edit; on to its platforms. */
    fun editSavedProfile(profile: ProfileEntity) {
        val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), ProfileDatabase::class.java, RoomDatabaseKeys.PROFILE_DATABASE)
            .allowMainThreadQueries().build()
        runBlocking { db.profileDao().upsertProfile(profile) }
        db.close()
        launch()
        waitForScreen(R.id.selectProfileFragment)
        val list = view<RecyclerView>(R.id.rvProfiles)
        waitFor("the saved profile") { list.measure(0, 0); list.layout(0, 0, 1000, 2000); list.findViewHolderForAdapterPosition(0) != null }
        val menuButton = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnActionMenu)
        assertTrue(menuButton.height > 0)
        menuButton.performClick()
        val edit = shadowOf(activity.application).latestPopupWindow.contentView.findViewById<TextView>(R.id.btnEdit)
        assertEquals(string(R.string.edit_profile), edit.text.toString())
        edit.performClick()
        waitFor("the profile's name") { navController.currentDestination?.id == R.id.profileCreationFragment && view<TextView>(R.id.etProfileName).text.toString() == profile.name }
        click(R.id.btnNext)
        waitForScreen(R.id.selectPlatformFragment)
    }

    val navController: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.navHostAuthFragment) as NavHostFragment).navController

    val screen: Fragment
        get() = (activity.supportFragmentManager.findFragmentById(R.id.navHostAuthFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** The app's encrypted preferences, as the current screen holds them. */
    val prefs: EncryptedSharedPreferencesManager
        get() = BaseFragment::class.java.getDeclaredField("encryptedSharedPreferencesManager").apply { isAccessible = true }
            .get(screen) as EncryptedSharedPreferencesManager

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main thread run (network replies arrive on other threads) until [done] holds. */
    fun waitFor(what: String, timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what on " + navController.currentDestination?.id?.let { activity.resources.getResourceEntryName(it) } + ", toast " + ShadowToast.getTextOfLatestToast())
    }

    fun waitForScreen(id: Int) = waitFor(activity.resources.getResourceEntryName(id)) {
        navController.currentDestination?.id == id
    }

    fun waitForToast(text: String) = waitFor("toast '$text'") { ShadowToast.getTextOfLatestToast() == text }

    /** Login success announces itself and, after its one-second pause, opens ScanActivity. */
    fun waitForScanActivity() = waitFor("ScanActivity", 5000) {
        shadowOf(activity).nextStartedActivity?.component?.className == "com.ellavio.admission.ui.scan.activity.view.ScanActivity"
    }

    fun <T : View> view(id: Int): T = screen.requireView().findViewById(id)

    fun type(id: Int, text: String) {
        view<TextView>(id).text = text
        idle()
    }

    fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    fun string(id: Int, vararg args: Any): String = activity.getString(id, *args)
}
