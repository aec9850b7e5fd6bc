/*
 * Adapts an Android NfcA tag to IReader, forwarding connect, close, transceive and timeouts, and
 * rethrowing IOException as NxpNfcLibException with only its message. Protocol details are read
 * from the tag itself on first request and then cached.
 */
package com.ralvelor.nfclib;

import android.nfc.tech.NfcA;

import com.ralvelor.nfclib.exceptions.NxpNfcLibException;
import com.ralvelor.nfclib.interfaces.IReader;

import java.io.IOException;

public class NfcAReader implements IReader {

    /**
     * Static, so it is shared by all instances; each constructor call replaces the tag every
     * instance uses.
     */
    private static NfcA nfcA;
    private ProtocolDetails protocolDetails = null;

    public NfcAReader(NfcA nfcA)
    {
        this.nfcA = nfcA;
    }

    @Override
    public void connect() {
        try {
            nfcA.connect();
        } catch ( IOException e) {
            throw new NxpNfcLibException(e.getMessage());
        }
    }

    @Override
    public void close() {
        try {
            nfcA.close();
        } catch ( IOException e) {
            throw new NxpNfcLibException(e.getMessage());
        }
    }

    @Override
    public boolean isConnected() {
        return nfcA.isConnected();
    }

    @Override
    public long getTimeout() {
        return nfcA.getTimeout();
    }

    @Override
    public void setTimeout(long timeout) {
        // The cast to int wraps timeouts above Integer.MAX_VALUE.
        nfcA.setTimeout((int)timeout);
    }

    @Override
    public byte[] transceive(byte[] data) {
        try {
            return nfcA.transceive(data);
        } catch ( IOException e) {
            throw new NxpNfcLibException(e.getMessage());
        }
    }

    @Override
    public ProtocolDetails getProtocolDetails() {
        // Built once from the tag; later calls return this cached object unchanged.
        if (protocolDetails == null)
        {
            protocolDetails = new ProtocolDetails();
            protocolDetails.atqa = nfcA.getAtqa();
            protocolDetails.maxTransceiveLength = nfcA.getMaxTransceiveLength();
            // This reader never fills in historical bytes; callers must handle a null value.
            protocolDetails.historicalBytes = null;
            protocolDetails.uid = nfcA.getTag().getId();
            protocolDetails.sak = nfcA.getSak();

        }
        return protocolDetails;
    }
}
