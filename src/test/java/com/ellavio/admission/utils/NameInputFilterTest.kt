/*
 * Puts NameInputFilter on an EditText and checks that a disallowed character and a text grown past
 * 25 characters are both refused. The text stays as it was, and the callback for too-long input
 * runs.
 */
package com.ellavio.admission.utils

import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NameInputFilterTest {
    @Test
    fun profileNameTakesLettersDigitsAndSpacesUpTo25() {
        var tooLong = false
        val field = EditText(ApplicationProvider.getApplicationContext())
        field.filters = arrayOf(NameInputFilter { tooLong = true })
        field.setText("Gate 1")
        field.append("!")
        assertEquals("Gate 1", field.text.toString())
        // 6 + 20 = 26 characters, one over the limit, so the whole append is dropped rather than
        // cut to fit.
        field.append("x".repeat(20))
        assertEquals("Gate 1", field.text.toString())
        assertTrue(tooLong)
    }
}
