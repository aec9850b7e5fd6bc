package com.ellavio.admission.ui.scan.settings

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.ellavio.admission.R
import com.ellavio.admission.ui.scan.settings.view.SettingsPinBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsPinTest {
    @Test
    fun wrongPinIsRefusedAndTheRightOneOpensSettings() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        var opened = false
        val sheet = SettingsPinBottomSheet(activity, "4711") { opened = true }
        sheet.show()
        val pin = sheet.findViewById<AppCompatEditText>(R.id.etPin)!!
        pin.setText("1234")
        sheet.findViewById<android.view.View>(R.id.btnYes)!!.performClick()
        assertFalse(opened)
        assertEquals(activity.getString(R.string.incorrect_pin), sheet.findViewById<AppCompatTextView>(R.id.tvError)!!.text.toString())
        pin.setText("4711")
        sheet.findViewById<android.view.View>(R.id.btnYes)!!.performClick()
        assertTrue(opened)
    }
}
