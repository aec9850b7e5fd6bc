/*
 * A Plus card in SL1 reuses the Classic wrapper unchanged, adding only the SL1 interface type.
 */
package com.ralvelor.nfclib.plus;

import android.nfc.tech.MifareClassic;

import com.ralvelor.nfclib.classic.MIFAREClassic;

/** IPlusSL1 over Android's MifareClassic technology. */
public class PlusSL1 extends MIFAREClassic implements IPlusSL1 {
    public PlusSL1(MifareClassic mifareClassic) {
        super(mifareClassic);
    }
}
