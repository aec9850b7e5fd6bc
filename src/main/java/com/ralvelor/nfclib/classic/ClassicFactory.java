/*
 * Hands out one shared factory that wraps a Classic tag technology in a card object.
 */
package com.ralvelor.nfclib.classic;

import android.nfc.tech.MifareClassic;

import com.ralvelor.nfclib.NxpNfcLib;

/** Makes MIFARE Classic card objects; only for a registered library. */
public class ClassicFactory {
    private static ClassicFactory instance;

    public static synchronized ClassicFactory getInstance() {
        // Called only for its check: it throws when no activity is registered, so no factory is
        // made.
        NxpNfcLib.getInstance().getCustomModules();
        if (instance == null) {
            instance = new ClassicFactory();
        }
        return instance;
    }

    public IMFClassic getClassic(MifareClassic mifareClassic) {
        return new MIFAREClassic(mifareClassic);
    }
}
