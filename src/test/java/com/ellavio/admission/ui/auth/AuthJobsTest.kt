package com.ellavio.admission.ui.auth

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.ellavio.admission.AndroidKeyStoreStandIn
import com.ellavio.admission.R
import com.ellavio.admission.StartProgram.Companion.settle
import com.ellavio.admission.StartProgram.Companion.visibleTexts
import com.ellavio.admission.di.room.database.ProfileDatabase
import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.di.room.utils.RoomDatabaseKeys
import com.ellavio.admission.ui.auth.activity.view.AuthActivity
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog

/** The jobs from the app start through AuthActivity and the profile screens. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = AndroidKeyStoreStandIn.install()
    }

    private fun saveProfiles(vararg names: String, user: String = "user1") {
        val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), ProfileDatabase::class.java, RoomDatabaseKeys.PROFILE_DATABASE)
            .allowMainThreadQueries().build()
        runBlocking {
            names.forEach { name ->
                db.profileDao().upsertProfile(ProfileEntity(0, name, "shop-1", "https://localhost:8443/", "shop-secret", "1", "", "u1", user, "User One", "", "r1",
                    "Gate 1", "G1", "", 0, "", "", "", "", "", "", "", "", "", "", true, false, false))
            }
        }
        db.close()
    }

    private fun start(): AuthActivity = Robolectric.buildActivity(AuthActivity::class.java).setup().get().also { a ->
        settle { a.destination() != R.id.placeholderFragment && (a.destination() != R.id.selectProfileFragment || a.profileList().childCount > 0) }
    }

    private fun AuthActivity.destination() = navController.currentDestination?.id

    private fun AuthActivity.profileList() = findViewById<RecyclerView>(R.id.rvProfiles)

    private fun AuthActivity.names() = (0 until profileList().childCount).map { visibleTexts(profileList().getChildAt(it)) }.flatten()

    /** Taps the toolbar's item [id] where it shows. */
    private fun AuthActivity.menu(id: Int) {
        settle()
        findViewById<View>(id).performClick()
        settle()
    }

    /** The empty list stays (no way back to the login) and its "Create profile" starts a new profile. */
    private fun AuthActivity.createProfileFromTheEmptyList() {
        assertEquals(R.id.selectProfileFragment, destination())
        assertEquals(0, profileList().adapter!!.itemCount)
        findViewById<View>(R.id.btnCreateProfile).performClick()
        settle { destination() == R.id.profileCreationFragment }
        assertEquals(R.id.profileCreationFragment, destination())
    }

    @Test
    fun withoutProfilesTheAppOpensProfileLogin() {
        val activity = start()
        assertEquals(R.id.profileLoginFragment, activity.destination())
        assertTrue(visibleTexts(activity.window.decorView).any { it.endsWith("Log in") })
        // Five taps on the version open the developer settings, without a profile too.
        repeat(5) { activity.findViewById<View>(R.id.tvVersionName).performClick() }
        settle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        assertTrue(visibleTexts(activity.window.decorView).contains("ActionMenuItemView: Select profile"))
        activity.menu(R.id.action_select_profile)
        activity.createProfileFromTheEmptyList()
    }

    @Test
    fun savedProfilesAreListed() {
        saveProfiles("Museum Gate", "Zoo Entrance")
        val activity = start()
        assertEquals(R.id.selectProfileFragment, activity.destination())
        assertEquals(listOf("AppCompatTextView: MG", "AppCompatTextView: Museum Gate", "AppCompatTextView: ZE", "AppCompatTextView: Zoo Entrance"),
            activity.names())
    }

    @Test
    fun searchNarrowsTheList() {
        saveProfiles("Museum Gate", "Zoo Entrance")
        val activity = start()
        activity.findViewById<android.widget.EditText>(R.id.etSearchProfile).setText("zoo")
        settle { activity.profileList().adapter!!.itemCount == 1 }
        assertEquals(1, activity.profileList().adapter!!.itemCount)
        assertTrue(activity.names().contains("AppCompatTextView: Zoo Entrance"))
    }

    @Test
    fun tappingAProfileOpensItsLogin() {
        saveProfiles("Museum Gate", "Zoo Entrance")
        val activity = start()
        activity.profileList().getChildAt(1).performClick()
        settle { activity.findViewById<android.widget.TextView>(R.id.tvProfileName)?.text?.isNotEmpty() == true }
        assertEquals(R.id.profileLoginFragment, activity.destination())
        assertEquals("Zoo Entrance", activity.findViewById<android.widget.TextView>(R.id.tvProfileName).text.toString())
    }

    @Test
    fun deleteRemovesOneProfile() {
        saveProfiles("Museum Gate", "Zoo Entrance")
        val activity = start()
        activity.profileList().getChildAt(0).findViewById<View>(R.id.btnActionMenu).performClick()
        val menu: PopupWindow = Shadows.shadowOf(activity.application).latestPopupWindow
        menu.contentView.findViewById<View>(R.id.btnDelete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYes).performClick()
        settle { activity.profileList().adapter!!.itemCount == 1 }
        assertEquals(listOf("AppCompatTextView: ZE", "AppCompatTextView: Zoo Entrance"), activity.names())
        // The last one too: the list stays, empty.
        activity.profileList().getChildAt(0).findViewById<View>(R.id.btnActionMenu).performClick()
        Shadows.shadowOf(activity.application).latestPopupWindow.contentView.findViewById<View>(R.id.btnDelete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYes).performClick()
        settle { activity.profileList().adapter!!.itemCount == 0 }
        activity.createProfileFromTheEmptyList()
    }

    @Test
    fun theListsSettingsAskForANewPinFirst() {
        saveProfiles("Museum Gate")
        val activity = start()
        activity.menu(R.id.action_profile_settings)
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<android.widget.EditText>(R.id.etNewPin).setText("2468")
        sheet.findViewById<android.widget.EditText>(R.id.etConfirmPin).setText("2468")
        sheet.findViewById<View>(R.id.btnYes).performClick()
        settle { activity.destination() == R.id.settingsFragment }
        assertEquals(R.id.settingsFragment, activity.destination())
    }

    private fun logIn(user: String, password: String): AuthActivity {
        saveProfiles("Museum Gate", user = user)
        val activity = start()
        activity.profileList().getChildAt(0).performClick()
        settle { activity.findViewById<android.widget.TextView>(R.id.tvProfileName)?.text?.isNotEmpty() == true }
        activity.findViewById<View>(R.id.llPasswordRcx).findViewById<android.widget.EditText>(R.id.etPassword).setText(password)
        activity.findViewById<View>(R.id.btnLogin).performClick()
        return activity
    }

    // Needs the RCX stand-in (stubs/start.sh).
    @Test
    fun loginWithASavedProfileOpensLoginSuccess() {
        val activity = logIn("anna", "anna-pw")
        settle { activity.destination() == R.id.loginSuccessFragment }
        assertEquals(R.id.loginSuccessFragment, activity.destination())
    }

    @Test
    fun aBlockedEmployeeIsToldSo() {
        val activity = logIn("bert", "bert-pw")
        val error = activity.findViewById<android.widget.TextView>(R.id.tvError)
        settle { error.text.isNotEmpty() }
        assertEquals("This employee is blocked.", error.text.toString())
    }

    /** Answers the activity's permission request as the system's dialog would ([granted] or denied for good). */
    private fun AuthActivity.answerPermissions(granted: Boolean) {
        val asked = Shadows.shadowOf(this).lastRequestedPermission.requestedPermissions
        assertTrue(asked.contains(Manifest.permission.CAMERA))
        if (granted) Shadows.shadowOf(application).grantPermissions(*asked)
        Shadows.shadowOf(this).receiveResult(Shadows.shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }))
        settle()
    }

    private fun permissionDialog() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

    /** The start asks for the camera: a denial tells it is required (OK asks again), a grant shows nothing; once
     *  handled, a later denial for good sends the user to the app's settings. */
    @Test
    fun theStartAsksForTheCamera() {
        val activity = start()
        assertEquals(null, permissionDialog())
        activity.answerPermissions(granted = false)
        assertEquals("This permission is required.", permissionDialog()!!.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        val asked = Shadows.shadowOf(activity).lastRequestedPermission
        permissionDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertNotSame(asked, Shadows.shadowOf(activity).lastRequestedPermission)
        activity.answerPermissions(granted = true)
        assertEquals(null, permissionDialog())
        // The next start: the camera was taken back in the system settings.
        Shadows.shadowOf(activity.application).denyPermissions(Manifest.permission.CAMERA)
        val next = start()
        next.answerPermissions(granted = false)
        val dialog = permissionDialog()!!
        assertEquals("Please grant the permission in the app settings.", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Shadows.shadowOf(next).nextStartedActivity.action)
        assertFalse(dialog.isShowing)
    }
}
