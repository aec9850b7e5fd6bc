package com.ralvelor.nfclib.plus;

import android.nfc.tech.MifareClassic;

import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.NxpNfcLib;
import com.ralvelor.nfclib.exceptions.NxpNfcLibException;

/** Makes MIFARE Plus SL1 card objects; only for a registered library. */
public class PlusSL1Factory {
    private static PlusSL1Factory instance;

    public static synchronized PlusSL1Factory getInstance() {
        NxpNfcLib.getInstance().getCustomModules();
        if (instance == null) {
            instance = new PlusSL1Factory();
        }
        return instance;
    }

    public IPlusSL1 getPlusSL1(CustomModules modules, MifareClassic mifareClassic) {
        return new PlusSL1(mifareClassic);
    }

    /** Without the MifareClassic technology the device cannot run the Classic commands SL1 needs. */
    public IPlusSL1 getPlusSL1(CustomModules modules) {
        throw new NxpNfcLibException("Plus SL1 needs the MifareClassic technology");
    }
}
