package com.ralvelor.nfclib;

import com.ralvelor.nfclib.interfaces.ICrypto;
import com.ralvelor.nfclib.interfaces.ILogger;
import com.ralvelor.nfclib.interfaces.IReader;

/** The modules a card object works with: the tag connection, the cipher provider and the log. */
public class CustomModules {
    private final IReader transceive;
    private final ICrypto crypto;
    private final ILogger logger;

    public CustomModules(IReader transceive, ICrypto crypto, ILogger logger) {
        this.transceive = transceive;
        this.crypto = crypto;
        this.logger = logger;
    }

    public IReader getTransceive() {
        return transceive;
    }

    public ICrypto getCrypto() {
        return crypto;
    }

    public ILogger getLogger() {
        return logger;
    }
}
