/*
 * Lets the user choose one of two NFC read sequences from a radio list, starting from the stored
 * "prefNfcReadSeq" value, or 0 when none is stored. onCreate builds two TitleDataNew rows with ids
 * "0" and "1", checks the row that matches the stored value, and hands the rows to
 * RadioAdapterNew. radioClick then updates nfcReadSequence. While the screen is in front, NFC
 * foreground dispatch points at this activity, and onPause removes it.
 */
package com.ellavio.admission.ui.scan.settings.view

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import com.ellavio.admission.R
import com.ellavio.admission.databinding.ActivityNfcPrefBinding
import com.ellavio.admission.ui.scan.settings.datamodel.TitleDataNew
import com.ellavio.admission.ui.scan.settings.view.adapters.RadioAdapterNew
import unnamed.ScreenMenuProvider

class NfcReadSequenceActivity : Hilt_NfcReadSequenceActivity(ActivityNfcPrefBinding::inflate, 1),
    RadioAdapterNew.RadioClickListener {
    companion object {
        private const val DEFAULT_READ_SEQUENCE = 0
    }

    /**
     * Holds the current choice in memory. It starts at the default, is replaced by the stored
     * value in onCreate, and is replaced again by each radio click.
     */
    var nfcReadSequence = DEFAULT_READ_SEQUENCE
    private lateinit var titleArray: ArrayList<TitleDataNew>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
            isAppearanceLightNavigationBars = true
        }

        // Set up the toolbar
        setSupportActionBar(binding.toolbarScan)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        addMenuProvider(ScreenMenuProvider(1, this), this)

        // Get settings
        nfcReadSequence = prefs.readIntValue("prefNfcReadSeq", DEFAULT_READ_SEQUENCE)

        // Each row's id string equals its sequence value. If the stored value is neither 0 nor 1,
        // no row starts checked. For example, a stored 1 checks only title2.
        val title1 = TitleDataNew(
            0.toString(), getString(R.string.nfc_read_seq_1), nfcReadSequence == 0
        )
        val title2 = TitleDataNew(
            1.toString(), getString(R.string.nfc_read_seq_2), nfcReadSequence == 1
        )
        titleArray = ArrayList()
        with(titleArray) {
            add(title1)
            add(title2)
        }

        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val titleListAdapter = RadioAdapterNew(this, titleArray, this).apply {
            forNfcSeq(true)
        }
        binding.lvNfcSeq.apply {
            adapter = titleListAdapter
        }
    }

    /** The chosen sequence; Done in the menu stores it (prefNfcReadSeq). */
    override fun radioClick(filterId: Int) {
        nfcReadSequence = filterId
        appTracingManager.addLog(6, "NFC read sequence : $filterId")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow goes through the back dispatcher, so any registered back callbacks
        // run just as they do for the system back action.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        try {
            // The adapter is null on devices without NFC, and the safe call then does nothing. Any
            // exception is swallowed so that pausing never fails.
            val nfcAdapter = NfcAdapter.getDefaultAdapter(this)
            nfcAdapter?.disableForegroundDispatch(this)
        } catch (e: Exception) {
            // Ignore
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            val nfcAdapter = NfcAdapter.getDefaultAdapter(this)

            if (nfcAdapter != null) {
                // The single-top flag lets a detected tag come back to the running instance
                // instead of stacking a new copy of this screen.
                val intent = Intent(applicationContext, this.javaClass).apply {
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                }

                // The PendingIntent must be mutable so that the NFC system can add the tag extras
                // to it.
                val pendingIntent = PendingIntent.getActivity(
                    applicationContext, 0, intent, PendingIntent.FLAG_MUTABLE
                )
                nfcAdapter.enableForegroundDispatch(
                    this, pendingIntent, null, arrayOf<Array<String>>()
                )
            }
        } catch (e: Exception) {
            // Ignore
        }
    }
}
