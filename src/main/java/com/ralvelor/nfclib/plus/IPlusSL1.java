package com.ralvelor.nfclib.plus;

import com.ralvelor.nfclib.classic.IMFClassic;

/** A MIFARE Plus card in security level 1, which answers as a MIFARE Classic. */
public interface IPlusSL1 extends IMFClassic {
}
