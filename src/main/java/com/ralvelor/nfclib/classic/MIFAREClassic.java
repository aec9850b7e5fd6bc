package com.ralvelor.nfclib.classic;

import android.nfc.tech.MifareClassic;

import com.ralvelor.nfclib.ProtocolDetails;
import com.ralvelor.nfclib.exceptions.NxpNfcLibException;
import com.ralvelor.nfclib.interfaces.IReader;

import java.io.IOException;

/** IMFClassic over Android's MifareClassic technology. */
public class MIFAREClassic implements IMFClassic, IReader {
    private final MifareClassic mifareClassic;

    public MIFAREClassic(MifareClassic mifareClassic) {
        this.mifareClassic = mifareClassic;
    }

    @Override
    public IReader getReader() {
        return this;
    }

    @Override
    public byte[] getUID() {
        return mifareClassic.getTag().getId();
    }

    @Override
    public void authenticateSectorWithKeyA(int sector, byte[] key) {
        try {
            if (!mifareClassic.authenticateSectorWithKeyA(sector, key)) {
                throw new NxpNfcLibException("Authentication with key A failed, sector " + sector);
            }
        } catch (IOException e) {
            throw new NxpNfcLibException(e.getMessage(), e);
        }
    }

    @Override
    public void authenticateSectorWithKeyB(int sector, byte[] key) {
        try {
            if (!mifareClassic.authenticateSectorWithKeyB(sector, key)) {
                throw new NxpNfcLibException("Authentication with key B failed, sector " + sector);
            }
        } catch (IOException e) {
            throw new NxpNfcLibException(e.getMessage(), e);
        }
    }

    @Override
    public byte[] readBlock(int block) {
        try {
            return mifareClassic.readBlock(block);
        } catch (IOException e) {
            throw new NxpNfcLibException(e.getMessage(), e);
        }
    }

    @Override
    public int getMaxTransceiveLength() {
        return mifareClassic.getMaxTransceiveLength();
    }

    @Override
    public int getTotalMemory() {
        return mifareClassic.getSize();
    }

    @Override
    public void connect() {
        try {
            mifareClassic.connect();
        } catch (IOException e) {
            throw new NxpNfcLibException(e.getMessage(), e);
        }
    }

    @Override
    public void close() {
        try {
            mifareClassic.close();
        } catch (IOException e) {
            throw new NxpNfcLibException(e.getMessage(), e);
        }
    }

    @Override
    public boolean isConnected() {
        return mifareClassic.isConnected();
    }

    @Override
    public byte[] transceive(byte[] data) {
        try {
            return mifareClassic.transceive(data);
        } catch (IOException e) {
            throw new NxpNfcLibException(e.getMessage(), e);
        }
    }

    @Override
    public long getTimeout() {
        return mifareClassic.getTimeout();
    }

    @Override
    public void setTimeout(long timeout) {
        mifareClassic.setTimeout((int) timeout);
    }

    @Override
    public ProtocolDetails getProtocolDetails() {
        ProtocolDetails details = new ProtocolDetails();
        details.uid = getUID();
        details.maxTransceiveLength = getMaxTransceiveLength();
        return details;
    }
}
