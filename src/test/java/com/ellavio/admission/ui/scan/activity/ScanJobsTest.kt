package com.ellavio.admission.ui.scan.activity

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
import com.ellavio.admission.ui.scan.activity.viewmodel.ScanViewModel
import com.ellavio.admission.ui.scan.result_sheet.enums.ResultStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Issue 6's scan job 21 (RCX: GetCard -> FindSubscriptions -> validity -> Devaluate), after a profile logs in. */
@RunWith(RobolectricTestRunner::class)
class ScanJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = AndroidKeyStoreStandIn.install()
    }

    private fun logIn(): AuthActivity {
        val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), ProfileDatabase::class.java, RoomDatabaseKeys.PROFILE_DATABASE)
            .allowMainThreadQueries().build()
        runBlocking {
            db.profileDao().upsertProfile(ProfileEntity(0, "Museum Gate", "shop-1", "https://localhost:8443/", "shop-secret", "1", "", "u1", "anna", "Anna Peeters", "", "R1",
                "Main entrance", "GATE1", "", 0, "", "", "", "", "", "", "", "", "", "", true, false, false))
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
        return activity
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun scan(vm: ScanViewModel, code: String): Pair<ResultStatus, Any?> {
        val result = CoroutineScope(Dispatchers.Unconfined).async { vm.onDataAvailable.first() }
        vm.getCard(code, code)
        settle { result.isCompleted }
        return result.getCompleted().result.let { it.title to it.subtitle }
    }

    @Test
    fun scannedCardsEndInTheirResult() {
        val activity = logIn()
        val vm = ViewModelProvider(activity)[ScanViewModel::class.java]
        settle { vm.profileFlow.value != null }
        assertEquals(ResultStatus.ACCESS_GRANTED, scan(vm, "1000000001").first)
        assertEquals(ResultStatus.INVALID_CARD to R.string.card_blocked, scan(vm, "1000000002"))
        assertEquals(ResultStatus.INVALID_CARD to R.string.no_valid_subscription_found, scan(vm, "4242424242"))
    }
}
