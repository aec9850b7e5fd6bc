/*
 * A DESFire EV2 variant that is set to a 128-byte PICC frame size, swaps two command codes for
 * other frame commands, and never treats a key as the originality key. ISO select runs with the
 * EV2 authentication flag cleared for the duration of the call.
 */
package com.ralvelor.nfclib.desfire;

import unnamed.CacheHolder;

class MIFAREIdentityHelper
        extends DESFireEV2 {
    public MIFAREIdentityHelper(CacheHolder cacheHolder) {
        super(cacheHolder);
        setPICCFrameSize(PICCFrameSize.PICC_FRAME_SIZE_128);
    }

    @Override
    public byte getProperFrameCommand(byte command) {
        // Only commands 61 and -67 are remapped; every other code goes to the parent's mapping.
        switch (command) {
            case 61: {
                return -115;
            }
            case -67: {
                return -83;
            }
        }
        return super.getProperFrameCommand(command);
    }

    @Override
    public boolean isGivenKeyIsOriginalityKey(int keyNumber) {
        return false;
    }

    @Override
    public byte[] isoSelectFile(boolean selectFileWithFCI, byte fileIdentifierType, boolean isMasterFile, byte[] aid) {
        boolean flag = this.mIsEv2Authenticated;
        this.mIsEv2Authenticated = false;
        // The flag is cleared so the parent runs the select as if not EV2-authenticated, and the
        // saved value is put back afterwards.
        byte[] result = super.isoSelectFile(selectFileWithFCI, fileIdentifierType, isMasterFile, aid);
        this.mIsEv2Authenticated = flag;
        return result;
    }
}
