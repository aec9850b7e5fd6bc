package com.ellavio.admission.ui.scan

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.ellavio.admission.R
import com.ellavio.admission.StartProgram.Companion.settle
import com.ellavio.admission.di.room.database.ProfileDatabase
import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.di.room.utils.RoomDatabaseKeys
import com.ellavio.admission.ui.auth.activity.view.AuthActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric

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
