package com.ellavio.admission.ui.scan.multiple_membership

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.ellavio.admission.AndroidKeyStoreStandIn
import com.ellavio.admission.R
import com.ellavio.admission.StartProgram.Companion.settle
import com.ellavio.admission.di.room.database.ProfileDatabase
import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.di.room.utils.RoomDatabaseKeys
import com.ellavio.admission.ui.auth.activity.view.AuthActivity
import com.ellavio.admission.ui.scan.activity.entities.SubscriptionData
import com.ellavio.admission.ui.scan.activity.viewmodel.ScanViewModel
import com.ellavio.admission.ui.scan.result_sheet.enums.ResultStatus
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.EntriesDeducted
import unnamed.MembershipSelection
import unnamed.MembershipSelectionResult
import unnamed.MultipleMembershipEvent

/**
 * Issue 6's membership jobs (24, 26) at gate GATE2 of the RCX stand-in, where card 1000000001 has a
 * valid 10-visit card (S1), an expired year pass (S2) and an inactive garden pass (S3): with
 * "ask before deducting" on, the scan opens the membership choice; the chosen entries are deducted,
 * and an inactive membership is activated. ScanActivity, the screen's host, still waits: the choice
 * is given to the scan view model as the membership screen gives it.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class MembershipJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = AndroidKeyStoreStandIn.install()

        fun rcx(endpoint: String, criteria: String): JSONObject {
            val connection = URL("https://localhost:8443/$endpoint/").openConnection() as HttpsURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.write("""{"context":{"shopId":"shop-1","Password":"shop-secret"},$criteria}""".toByteArray())
            return JSONObject(connection.inputStream.bufferedReader().readText())
        }

        fun gardenPass(): JSONObject = rcx("Subscriptions/FindSubscriptions",
            """"criteria":{"personCardId":"PC1","Includes":{"Inactive":true,"Invalid":true}}""")
            .getJSONArray("subscriptions").let { list -> (0 until list.length()).map { list.getJSONObject(it) } }
            .first { it.getString("id") == "S3" }
    }

    private lateinit var vm: ScanViewModel

    private fun logInAtGardenGate() {
        val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), ProfileDatabase::class.java, RoomDatabaseKeys.PROFILE_DATABASE)
            .allowMainThreadQueries().build()
        runBlocking {
            db.profileDao().upsertProfile(ProfileEntity(0, "Garden Gate", "shop-1", "https://localhost:8443/", "shop-secret", "1", "", "E1", "anna", "Anna Peeters", "", "R2",
                "Garden gate", "GATE2", "", 0, "", "", "", "", "", "", "", "", "", "", true, false, false))
        }
        db.close()
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val list = { activity.findViewById<RecyclerView>(R.id.rvProfiles) }
        settle { list()?.childCount ?: 0 > 0 }
        list().getChildAt(0).performClick()
        settle { activity.findViewById<TextView>(R.id.tvProfileName)?.text?.isNotEmpty() == true }
        activity.findViewById<View>(R.id.llPasswordRcx).findViewById<EditText>(R.id.etPassword).setText("anna-pw")
        activity.findViewById<View>(R.id.btnLogin).performClick()
        settle { activity.navController.currentDestination?.id == R.id.loginSuccessFragment }
        vm = ViewModelProvider(activity)[ScanViewModel::class.java]
        settle { vm.profileFlow.value != null }
        vm.preferences.sharedPreferences.edit().putBoolean("prefDeval", true).commit()
    }

    private fun <T> awaiting(wanted: suspend () -> T, action: () -> Unit): T {
        val event: Deferred<T> = CoroutineScope(Dispatchers.Unconfined).async { wanted() }
        action()
        settle { event.isCompleted }
        return event.getCompleted()
    }

    /** The scan ends on the membership choice; returns the listed subscriptions. */
    private fun choiceAfter(action: () -> Unit): List<SubscriptionData> {
        awaiting({ vm.navigationEvents.first { it is MultipleMembershipEvent } }, action)
        return vm.scanSession!!.subscriptionDataList!!.map { it as SubscriptionData }
    }

    @After
    fun deactivateGardenPass() {
        rcx("Subscriptions/ChangeSubscriptionActiveState", """"criteria":{"SubscriptionId":"S3","IsActive":false}""")
    }

    @Test
    fun inactiveMembershipIsActivatedThenItsChosenEntriesAreDeducted() {
        logInAtGardenGate()
        val listed = choiceAfter { vm.getCard("1000000001", "1000000001") }
        assertEquals(listOf("S1" to true, "S2" to false, "S3" to false), listed.map { it.subId to it.isValid })
        assertEquals(listOf(0), listed[2].reasonsData.filter { !it.isExpired }.map { it.reasonCode })

        // Activating the garden pass checks the card again: both passes are valid now.
        val relisted = choiceAfter { vm.onMembershipsSelected(MembershipSelectionResult(listOf(MembershipSelection(2, 1)), true)) }
        assertEquals(listOf(true, false, true), relisted.map { it.isValid })

        val turns = gardenPass().getInt("remainingTurns")
        val shown = awaiting({ vm.onDataAvailable.first() }) {
            vm.onMembershipsSelected(MembershipSelectionResult(listOf(MembershipSelection(2, 2))))
        }.result
        assertEquals(ResultStatus.ACCESS_GRANTED, shown.title)
        assertEquals(EntriesDeducted(2), shown.details)
        assertEquals(turns - 2, gardenPass().getInt("remainingTurns"))
    }
}
