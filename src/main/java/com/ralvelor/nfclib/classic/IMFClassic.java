package com.ralvelor.nfclib.classic;

import com.ralvelor.nfclib.interfaces.IReader;

/** A MIFARE Classic card. */
public interface IMFClassic {
    IReader getReader();

    byte[] getUID();

    void authenticateSectorWithKeyA(int sector, byte[] key);

    void authenticateSectorWithKeyB(int sector, byte[] key);

    byte[] readBlock(int block);

    int getMaxTransceiveLength();

    int getTotalMemory();
}
