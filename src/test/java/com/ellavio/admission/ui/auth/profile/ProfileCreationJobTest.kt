package com.ellavio.admission.ui.auth.profile

import com.ellavio.admission.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A new profile gets a name (empty and too short names are refused). */
@RunWith(RobolectricTestRunner::class)
class ProfileCreationJobTest : ProfileJobsTestBase() {

    @Test
    fun createProfileChecksTheNameRules() {
        toProfileCreation()
        click(R.id.btnNext)
        assertEquals(string(R.string.enter_username), view<android.widget.TextView>(R.id.tvError).text.toString())
        type(R.id.etProfileName, "ab")
        click(R.id.btnNext)
        assertEquals(string(R.string.min_name_length), view<android.widget.TextView>(R.id.tvError).text.toString())
        type(R.id.etProfileName, "Gate A")
        click(R.id.btnNext)
        waitForScreen(R.id.selectPlatformFragment)
    }
}
