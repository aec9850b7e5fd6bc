package com.ralvelor.nfclib.interfaces;

import com.ralvelor.nfclib.ProtocolDetails;

/** The connection to a tag. */
public interface IReader {
    void connect();

    void close();

    boolean isConnected();

    byte[] transceive(byte[] data);

    long getTimeout();

    void setTimeout(long timeout);

    ProtocolDetails getProtocolDetails();

    /** Short name of setTimeout used by some callers. */
    default void c(long timeout) {
        setTimeout(timeout);
    }
}
