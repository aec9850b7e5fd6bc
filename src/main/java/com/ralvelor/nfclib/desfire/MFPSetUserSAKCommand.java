/*
 * Defines a command that sends two user SAK bytes as encrypted data and needs prior
 * authentication. It accepts a plain response, checks that response for an ISO 7816 error, then
 * marks execution over and returns no result.
 */
package com.ralvelor.nfclib.desfire;

class MFPSetUserSAKCommand extends AbstractMIFAREPrimeCommand {
    private final byte[] mData;
    byte userSAK1;
    byte userSAK2;

    public MFPSetUserSAKCommand(byte userSAK1, byte userSAK2) {
        this.userSAK1 = userSAK1;
        this.userSAK2 = userSAK2;
        this.mData = new byte[]{userSAK1, userSAK2};
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        // Class byte -112 is 0x90 and instruction 92 is 0x5C, with P1 and P2 zero. The header byte
        // 3 precedes the two SAK bytes.
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) -112, (byte) 92, (byte) 0, (byte) 0);
        apdu.setCommandHeader(new byte[]{3});
        apdu.setCommandData(this.mData);
        return apdu;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean enabled) {
        return MFPCard.CommunicationMode.Encrypted;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean enabled) {
        return MFPCard.CommunicationMode.Plain;
    }

    @Override
    public void handleResponse(ResponseAPDU apdu) {
        Error.checkForISO7816Error(apdu.getResponseCode());
        setExecutionOver(true);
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
