package com.ellavio.admission.ui.scan.multiple_membership

import android.view.View
import android.widget.EditText
import android.widget.TextView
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
import com.ellavio.admission.ui.scan.activity.entities.InvalidReasons
import com.ellavio.admission.ui.scan.activity.viewmodel.ScanViewModel
import com.ellavio.admission.ui.scan.activity.view.ScanActivity
import com.ellavio.admission.ui.scan.result_sheet.enums.ResultStatus
import com.google.android.material.tabs.TabLayout
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.EntriesDeducted

/**
 * The membership jobs at gate GATE1 of the RCX stand-in, where card 1000000004 has a
 * valid family card (S6), an inactive workshop pass (S7) and an expired year pass (S8). With "ask
 * before deducting" on, the card scanned on the scan screen opens the membership screen.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp") // a screen tall enough to show the cards of a tab at once
class MembershipJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = AndroidKeyStoreStandIn.install()

        fun rcx(endpoint: String, criteria: String): JSONObject {
            val connection = URL("https://localhost:8443/Subscriptions/$endpoint/").openConnection() as HttpsURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.write("""{"context":{"shopId":"shop-1","Password":"shop-secret"},$criteria}""".toByteArray())
            return JSONObject(connection.inputStream.bufferedReader().readText())
        }

        /** The stand-in's subscription [id] of card 1000000004. */
        fun subscription(id: String): JSONObject = rcx("FindSubscriptions", """"criteria":{"personCardId":"PC4","Includes":{"Inactive":true,"Invalid":true}}""")
            .getJSONArray("subscriptions").let { list -> (0 until list.length()).map { list.getJSONObject(it) } }
            .first { it.getString("id") == id }
    }

    private lateinit var activity: ScanActivity
    private lateinit var vm: ScanViewModel

    /** Logs in at GATE1 and scans card 1000000004 on the scan screen: the membership screen opens. */
    private fun membershipScreen(): RecyclerView {
        val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), ProfileDatabase::class.java, RoomDatabaseKeys.PROFILE_DATABASE)
            .allowMainThreadQueries().build()
        runBlocking {
            db.profileDao().upsertProfile(ProfileEntity(0, "Museum Gate", "shop-1", "https://localhost:8443/", "shop-secret", "1", "", "E1", "anna", "Anna Peeters", "", "R1",
                "Main entrance", "GATE1", "", 0, "", "", "", "", "", "", "", "", "", "", true, false, false))
        }
        db.close()
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val list = { auth.findViewById<RecyclerView>(R.id.rvProfiles) }
        settle { list()?.childCount ?: 0 > 0 }
        list().getChildAt(0).performClick()
        settle { auth.findViewById<TextView>(R.id.tvProfileName)?.text?.isNotEmpty() == true }
        auth.findViewById<View>(R.id.llPasswordRcx).findViewById<EditText>(R.id.etPassword).setText("anna-pw")
        auth.findViewById<View>(R.id.btnLogin).performClick()
        settle { auth.navController.currentDestination?.id == R.id.loginSuccessFragment }
        activity = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        vm = activity.viewModel
        settle { vm.profileFlow.value != null }
        vm.preferences.sharedPreferences.edit().putBoolean("prefDeval", true).putBoolean("prefMultiMark", true)
            .putBoolean("prefActiveMembership", true).commit()

        vm.getCard("1000000004", "1000000004")
        settle { activity.findViewById<RecyclerView>(R.id.rvMemberships) != null }
        assertEquals(R.id.multipleMembershipFragment, activity.navController.currentDestination?.id)
        return activity.findViewById(R.id.rvMemberships)!!
    }

    /** The membership cards shown (the list's first row is its title). */
    private fun cards(list: RecyclerView) = (1 until list.childCount).map { list.getChildAt(it) }

    private fun names(list: RecyclerView) = cards(list).map { it.findViewById<TextView>(R.id.tvName).text.toString() }

    @After
    fun deactivateWorkshopPass() {
        rcx("ChangeSubscriptionActiveState", """"criteria":{"SubscriptionId":"S7","IsActive":false}""")
        rcx("ChangeSubscriptionActiveState", """"criteria":{"SubscriptionId":"S6","IsActive":true}""")
    }

    @Test
    fun chosenMembershipIsDeductedByTheChosenEntries() {
        val list = membershipScreen()
        settle { names(list) == listOf("Family card") }
        assertEquals(listOf("Family card"), names(list))
        val turns = subscription("S6").getInt("remainingTurns")
        cards(list)[0].findViewById<View>(R.id.btnIncrease).performClick()
        val shown = CoroutineScope(Dispatchers.Unconfined).async { vm.onDataAvailable.first() }
        settle()
        activity.findViewById<View>(R.id.btnContinue).performClick()
        settle { shown.isCompleted }
        assertEquals(ResultStatus.ACCESS_GRANTED, shown.getCompleted().result.title)
        assertEquals(EntriesDeducted(2), shown.getCompleted().result.details)
        assertEquals(turns - 2, subscription("S6").getInt("remainingTurns"))

        // Made inactive before the next deduction, the family card is refused: its row on the result sheet activates it again.
        ShadowDialog.getLatestDialog()?.dismiss()
        vm.getCard("1000000004", "1000000004")
        settle { activity.navController.currentDestination?.id == R.id.multipleMembershipFragment }
        val again = activity.findViewById<RecyclerView>(R.id.rvMemberships)!!
        settle { names(again) == listOf("Family card") }
        cards(again)[0].findViewById<View>(R.id.btnIncrease).performClick()
        rcx("ChangeSubscriptionActiveState", """"criteria":{"SubscriptionId":"S6","IsActive":false}""")
        settle()
        activity.findViewById<View>(R.id.btnContinue).performClick()
        val sheet = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<RecyclerView>(R.id.rvMemberships) }
        settle { (sheet()?.childCount ?: 0) > 0 }
        sheet()!!.getChildAt(0).performClick()
        settle { subscription("S6").getJSONArray("invalidityReasons").length() == 0 }
        assertEquals(0, subscription("S6").getJSONArray("invalidityReasons").length())
    }

    @Test
    fun invalidTabShowsTheReasonsAndActivatesAnInactiveMembership() {
        val list = membershipScreen()
        val tabs = activity.findViewById<TabLayout>(R.id.tlMemberships)
        assertEquals(2, tabs.tabCount)
        tabs.getTabAt(1)!!.select()
        settle { names(list) == listOf("Workshop pass", "Year pass 2022") }
        assertEquals(listOf("Workshop pass", "Year pass 2022"), names(list))
        val reasons = cards(list).map { card ->
            card.findViewById<android.view.ViewGroup>(R.id.llReasonItems).let { r -> (0 until r.childCount).map { (r.getChildAt(it) as TextView).text.toString() } }
        }
        val reason = { code: Int -> activity.getString(InvalidReasons.all.first { it.code == code }.statusCode) }
        assertTrue(reasons[0].contains(reason(0)))
        assertTrue(reasons[1].contains(reason(4)))

        val activate = cards(list)[0].findViewById<View>(R.id.btnActivateMembership)
        assertTrue(activate.isShown)
        activate.performClick()
        settle { subscription("S7").getJSONArray("invalidityReasons").length() == 0 }
        assertEquals(0, subscription("S7").getJSONArray("invalidityReasons").length())

        // The activation is confirmed; "Now" checks the card again, and its membership screen lists the workshop pass as valid
        val dialog = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<TextView>(R.id.tvTitle) != null } }
        settle { dialog() != null }
        assertEquals(activity.getString(R.string.membership_actiated), dialog()!!.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(activity.getString(R.string.activation_description, "1000000004"), dialog()!!.findViewById<TextView>(R.id.tvDescription).text.toString())
        dialog()!!.findViewById<View>(R.id.btnYes).performClick()
        val again = { activity.findViewById<RecyclerView>(R.id.rvMemberships)?.takeIf { it !== list } }
        settle { again()?.let { names(it).contains("Workshop pass") } == true }
        assertEquals(listOf("Family card", "Workshop pass"), names(again()!!))
    }
}
