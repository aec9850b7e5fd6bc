package com.ellavio.admission.di.cardreading_lib

import com.google.android.material.button.MaterialButton
import com.ellavio.admission.AndroidKeyStoreStandIn
import com.ellavio.admission.R
import com.ellavio.admission.StartProgram.Companion.settle
import com.ellavio.admission.ui.scan.activity.view.ScanActivity
import com.ellavio.admission.ui.scan.loggedIn
import com.ellavio.admission.ui.scan.startedBy
import com.telvovex.cardreading.enums.ErrorCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A card tapped on the scan screen of a logged-in RCX profile (the card library stays unregistered: no key verifies, and the read says so). */
@RunWith(RobolectricTestRunner::class)
class CardTapJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = AndroidKeyStoreStandIn.install()
    }

    @Test
    fun aTappedCardIsDroppedWhileTheCardLibraryIsUnregistered() {
        val controller = Robolectric.buildActivity(ScanActivity::class.java, startedBy(loggedIn())).setup()
        val scan = controller.get()
        val manager = scan.cardReadingLibManager
        // ScanActivity loads the shop's card configuration (Enviso exclusive-access prefix EX, length 8) and registers the library.
        settle { manager.config != null }
        assertEquals(listOf(true, false, false), listOf("EX123456", "EX1234567", "1000000001").map(manager::isEnvisoCard))

        // NFC mode, chosen on the scan screen, turns the NFC on when the screen resumes; the system then delivers the tag to the foreground activity.
        settle { scan.findViewById<MaterialButton>(R.id.btnCameraMode).isChecked } // the default mode
        scan.findViewById<MaterialButton>(R.id.btnNfcMode).performClick()
        settle { scan.findViewById<MaterialButton>(R.id.btnNfcMode).isChecked }
        controller.pause().resume()
        val before = ShadowDialog.getLatestDialog()
        val tag = NfcTagStandIn.tagIntent(byteArrayOf(4, 0xA1.toByte(), 0xB2.toByte(), 0xC3.toByte()))
        controller.newIntent(tag)
        settle()

        // The tag reached the view model with the activity's manager and went into the card reading library, which the
        // configuration's key could not register: the read ends in LIBRARY_NOT_INITIALIZED, with no result.
        assertSame(manager, scan.viewModel.cardReadingLibManager)
        val reader = manager.cardReaderState
        assertEquals("Inside parseIntent method\n", reader.libLogsInfo)
        assertEquals(ErrorCode.LIBRARY_NOT_INITIALIZED, reader.parseIntent(tag))
        assertSame(before, ShadowDialog.getLatestDialog())
    }
}
