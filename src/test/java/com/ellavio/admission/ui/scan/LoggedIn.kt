package com.ellavio.admission.ui.scan

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.ellavio.admission.R
import com.ellavio.admission.StartProgram.Companion.settle
import com.ellavio.admission.common.permission.PermissionManager
import com.ellavio.admission.di.room.database.ProfileDatabase
import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.di.room.utils.RoomDatabaseKeys
import com.ellavio.admission.ui.auth.activity.view.AuthActivity
import com.ellavio.admission.ui.scan.activity.view.ScanActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The app started and logged in with a saved RCX profile (employee anna at reader R1 of the RCX
 * stand-in, stubs/start.sh): the screens of the scan part take their view models from its graph.
 */
fun loggedIn(): AuthActivity {
    val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), ProfileDatabase::class.java, RoomDatabaseKeys.PROFILE_DATABASE)
        .allowMainThreadQueries().build()
    runBlocking {
        // The RCX service's public key: the reader summary is asked with an access token made from it.
        val publicKey = ProcessBuilder("python3", "stubs/rcx_server.py", "pubkey").start().inputStream.bufferedReader().readText().trim()
        db.profileDao().upsertProfile(ProfileEntity(0, "Museum Gate", "shop-1", "https://localhost:8443/", "shop-secret", "1", publicKey, "E1", "anna", "Anna", "",
            "R1", "Main entrance", "GATE1", "", 0, "", "", "", "", "", "", "", "", "", "", true, false, false))
    }
    db.close()
    grantPermissions()
    val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
    val profiles = { activity.findViewById<RecyclerView>(R.id.rvProfiles) }
    settle { profiles()?.childCount == 1 }
    profiles().getChildAt(0).performClick()
    settle { activity.findViewById<View>(R.id.llPasswordRcx) != null }
    activity.findViewById<View>(R.id.llPasswordRcx).findViewById<EditText>(R.id.etPassword).setText("anna-pw")
    activity.findViewById<View>(R.id.btnLogin).performClick()
    settle { activity.navController.currentDestination?.id == R.id.loginSuccessFragment }
    return activity
}

/** The camera (and notifications) granted, as on a device set up for scanning: the activities ask for nothing. */
fun grantPermissions() = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(*PermissionManager.RUNTIME_PERMISSIONS.toTypedArray())

/** The next activity [from] starts, once the main looper has run (time moving on). */
fun startedBy(from: Activity): Intent {
    var next: Intent? = null
    settle {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        next = next ?: shadowOf(from).nextStartedActivity
        next != null
    }
    return next!!
}

/** The ScanActivity [next] starts (by default the one the login starts), settled on the ticket scan screen. */
fun scanActivity(next: Intent = startedBy(loggedIn())): ScanActivity = Robolectric.buildActivity(ScanActivity::class.java, next).setup().get().also { scan ->
    settle { scan.navController.currentDestination?.id == R.id.scanTicketFragment }
}

/** Types [code] into the manual entry and presses Enter; the status and subtitle of its result sheet, which it then closes. */
fun ScanActivity.type(code: String): List<String> {
    if (navController.currentDestination?.id != R.id.manualScanFragment) navController.navigate(R.id.manualScanFragment)
    settle { findViewById<EditText>(R.id.etManualCardNum) != null }
    val before = ShadowDialog.getLatestDialog()
    val field = findViewById<EditText>(R.id.etManualCardNum)
    field.setText(code)
    field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
    field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    settle { ShadowDialog.getLatestDialog().let { it != before && it?.isShowing == true && it.findViewById<TextView>(R.id.tvStatus) != null } }
    val sheet = ShadowDialog.getLatestDialog()
    return listOf(R.id.tvStatus, R.id.tvSubtitle).map { sheet.findViewById<TextView>(it).text.toString() }.also { sheet.dismiss(); settle() }
}
