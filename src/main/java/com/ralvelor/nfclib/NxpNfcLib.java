package com.ralvelor.nfclib;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.NfcA;

import com.ralvelor.nfclib.exceptions.NxpNfcLibException;

import unnamed.CacheHolder;

/**
 * Entry point of the card library. An activity must be registered with a licence key before cards
 * are read. The licence service that would verify a key is not part of this build, so no key can
 * be verified and every registration is refused: the library then stays unregistered and every
 * read call refuses too.
 */
public class NxpNfcLib {
    private static NxpNfcLib instance;
    private Activity activity;
    private CacheHolder customModules;

    public static synchronized NxpNfcLib getInstance() {
        if (instance == null) {
            instance = new NxpNfcLib();
        }
        return instance;
    }

    public void registerActivity(Activity activity, String licenseKey) throws NxpNfcLibException {
        this.activity = null;
        this.customModules = null;
        if (activity == null || licenseKey == null || licenseKey.trim().isEmpty()) {
            throw new NxpNfcLibException("Licence key missing");
        }
        throw new NxpNfcLibException("Licence key could not be verified");
    }

    private void checkRegistered() {
        if (activity == null) {
            throw new NxpNfcLibException("Library not registered");
        }
    }

    public CacheHolder getCustomModules() {
        checkRegistered();
        return customModules;
    }

    /** The type of the tag in a tag-discovered intent, from its technologies and SAK. */
    public CardType getCardType(Intent intent) {
        checkRegistered();
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag == null) {
            return CardType.UnknownCard;
        }
        NfcA nfcA = NfcA.get(tag);
        short sak = nfcA != null ? nfcA.getSak() : -1;
        if (MifareClassic.get(tag) != null) {
            return sak == 0x09 ? CardType.MIFAREMini : CardType.MIFAREClassic;
        }
        if (MifareUltralight.get(tag) != null) {
            return MifareUltralight.get(tag).getType() == MifareUltralight.TYPE_ULTRALIGHT_C
                    ? CardType.MIFAREUltralightC : CardType.MIFAREUltralight;
        }
        if (IsoDep.get(tag) != null && sak == 0x20) {
            return CardType.DESFireEV1;
        }
        return CardType.UnknownCard;
    }
}
