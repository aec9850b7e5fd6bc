package com.ellavio.admission.di.cardreading_lib

import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle

/**
 * Stand-in for the NFC hardware: a tag as the system hands it to the foreground activity
 * (ACTION_TAG_DISCOVERED with EXTRA_TAG and EXTRA_ID), here a MIFARE Classic 1K (NfcA, SAK 0x08).
 * The tag has no tag service: only what a read of its id and technologies needs.
 */
object NfcTagStandIn {
    fun tagIntent(uid: ByteArray): Intent {
        val nfcA = Bundle().apply { putShort("sak", 0x08); putByteArray("atqa", byteArrayOf(4, 0)) }
        val tag = Tag.createMockTag(uid, intArrayOf(1, 8), arrayOf(nfcA, Bundle()), 1L)
        return Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag).putExtra(NfcAdapter.EXTRA_ID, uid)
    }
}
