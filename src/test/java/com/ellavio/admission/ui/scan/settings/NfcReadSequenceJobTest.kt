package com.ellavio.admission.ui.scan.settings

import android.widget.ListView
import android.widget.RadioButton
import com.ellavio.admission.AndroidKeyStoreStandIn
import com.ellavio.admission.R
import com.ellavio.admission.StartProgram.Companion.settle
import com.ellavio.admission.ui.scan.settings.view.NfcReadSequenceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** NFC read sequence: the chosen sequence is stored by Done and shown chosen when the screen opens again. */
@RunWith(RobolectricTestRunner::class)
class NfcReadSequenceJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = AndroidKeyStoreStandIn.install()
    }

    private fun open() = Robolectric.buildActivity(NfcReadSequenceActivity::class.java).setup().get().also { settle() }

    private fun NfcReadSequenceActivity.checked() = findViewById<ListView>(R.id.lvNfcSeq).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<RadioButton>(R.id.ivSelection).isChecked }
    }

    @Test
    fun chosenSequenceIsKept() {
        val screen = open()
        assertEquals(listOf(true, false), screen.checked())
        screen.findViewById<ListView>(R.id.lvNfcSeq).getChildAt(1).findViewById<android.view.View>(R.id.layEmployeeItem).performClick()
        // Done in the toolbar stores it and closes the screen.
        screen.findViewById<android.view.View>(R.id.actionDone).performClick()
        assertEquals(1, screen.prefs.readIntValue("prefNfcReadSeq", 0))
        assertTrue(screen.isFinishing)
        assertEquals(listOf(false, true), open().checked())
    }
}
