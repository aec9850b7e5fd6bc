package com.ralvelor.nfclib.desfire;

import unnamed.CacheHolder;
import unnamed.NfcReader;

/**
 * The UID the card gave during anticollision, read from the reader's protocol details (no command is sent).
 */
class MFPGetUID {
    private final CacheHolder customModules;

    public MFPGetUID(CacheHolder customModules) {
        this.customModules = customModules;
    }

    public byte[] getUID() {
        return ((NfcReader) this.customModules.storage.reader).getProtocolDetails().uid;
    }
}
