/*
 * A command APDU that also carries the communication modes chosen for the command and for its
 * response. Both modes stay null until their setters are called, and the two constructors differ
 * only in whether an expected response length is passed.
 */
package com.ralvelor.nfclib.desfire;

class MIFAREPrimeAPDU
        extends CommandAPDU {
    private MFPCard.CommunicationMode commandCommunicationMode;
    private MFPCard.CommunicationMode responseCommunicationMode;

    public MIFAREPrimeAPDU(byte cla, byte ins, byte p1, byte p2) {
        super(cla, ins, p1, p2);
    }

    /**
     * The extra le byte is handed on to CommandAPDU as the expected response length.
     */
    public MIFAREPrimeAPDU(byte cla, byte ins, byte p1, byte p2, byte le) {
        super(cla, ins, p1, p2, le);
    }

    public MFPCard.CommunicationMode getCommandCommunicationMode() {
        return this.commandCommunicationMode;
    }

    public MFPCard.CommunicationMode getResponseCommunicationMode() {
        return this.responseCommunicationMode;
    }

    public void setCommandCommunicationMode(MFPCard.CommunicationMode commandCommunicationMode) {
        this.commandCommunicationMode = commandCommunicationMode;
    }

    public void setResponseCommunicationMode(MFPCard.CommunicationMode responseCommunicationMode) {
        this.responseCommunicationMode = responseCommunicationMode;
    }
}
