/*
 * Builds the command that replaces one key on a card; the command is always sent encrypted and the
 * response read as plain. Once the card accepts it, the secure messaging manager is told which key
 * changed.
 */
package com.ralvelor.nfclib.desfire;

import unnamed.CacheHolder;
import unnamed.CryptoProvider;
import unnamed.SslPlatform;

class MFPChangeKeyCommand extends AbstractMIFAREPrimeCommand {
    private final byte[] currentKey;
    private final int keyNumber;
    private final byte[] newKey;
    private final byte newKeyVersion;

    public MFPChangeKeyCommand(int keyNumber, byte[] currentKey, byte[] newKey, byte newKeyVersion) {
        this.keyNumber = keyNumber;
        this.currentKey = currentKey;
        this.newKey = newKey;
        this.newKeyVersion = newKeyVersion;
    }

    /**
     * Key 0 is sent as the new key plus its version byte. Any other key number sends newKey XOR
     * currentKey, then the version byte, then the CRC32 of the new key as 4 bytes, so currentKey
     * is only used for those keys.
     */
    private byte[] getKeydata() {
        if (this.keyNumber == 0) {
            return ((CryptoProvider) CacheHolder.getCache()).appendByte(this.newKey, this.newKeyVersion);
        }
        int newKeyCrc = ((CryptoProvider) CacheHolder.getCache()).crc32(this.newKey);
        byte[] xorBytes = ((CryptoProvider) CacheHolder.getCache()).xorBytes(this.newKey, this.currentKey);
        byte[] keyData = ((CryptoProvider) CacheHolder.getCache()).appendByte(xorBytes, this.newKeyVersion);
        SslPlatform cache = CacheHolder.getCache();
        byte[][] parts = {keyData, ((CryptoProvider) CacheHolder.getCache()).intToBytes(newKeyCrc, 4)};
        return ((CryptoProvider) cache).concatAll(parts);
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        // Class 0x90 (-112), instruction 0xC4 (-60), P1 and P2 zero, with the key number as the
        // header byte.
        return (MIFAREPrimeAPDU) new MIFAREPrimeAPDU((byte) -112, (byte) -60, (byte) 0, (byte) 0).setCommandHeader(new byte[]{(byte) this.keyNumber}).setCommandData(getKeydata());
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean z) {
        return MFPCard.CommunicationMode.Encrypted;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean z) {
        return MFPCard.CommunicationMode.Plain;
    }

    @Override
    public void handleResponse(ResponseAPDU apdu) {
        Error.checkForISO7816Error(apdu.getResponseCode());
        setExecutionOver(true);
        // The manager is notified only after the status check and after execution is marked over.
        MFPSecureMessagingManager.getIns().onChangeKeySuccessful(this.keyNumber);
    }

    @Override
    public boolean isAuthenticationRequired() {
        return true;
    }

    @Override
    public Object returnResponse() {
        return null;
    }
}
