package com.ralvelor.nfclib.desfire;

import java.io.ByteArrayOutputStream;

import unnamed.ApduProcessor;

/**
 * APDU handler of the command controller: sends through {@link MIFAREPrimeAPDUHandler} and follows the card's
 * response chaining (status 91 AF, "additional frame") with 90 AF 00 00 00 until the last frame, joining the data.
 */
class ChainingAwareMIFAREAPDUHandler implements IMIFAREPrimeAPDUHandler {
    public static final ChainingAwareMIFAREAPDUHandler INS = new ChainingAwareMIFAREAPDUHandler();

    private static final byte NATIVE_STATUS = (byte) 0x91;
    private static final byte ADDITIONAL_FRAME = (byte) 0xAF;

    /** Sets the card transport used by this handler and by {@link MIFAREPrimeAPDUHandler#INS}. */
    public void setAPDUHandler(ApduProcessor processor) {
        MIFAREPrimeAPDUHandler.INS.setAPDUHandler(processor);
    }

    @Override
    public ResponseAPDU transceive(CommandAPDU command) {
        ResponseAPDU response = MIFAREPrimeAPDUHandler.INS.transceive(command);
        if (response.getSW1() != NATIVE_STATUS || response.getSW2() != ADDITIONAL_FRAME) {
            return response;
        }
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        while (response.getSW1() == NATIVE_STATUS && response.getSW2() == ADDITIONAL_FRAME) {
            byte[] frame = response.getResponseData();
            if (frame != null) {
                data.write(frame, 0, frame.length);
            }
            response = MIFAREPrimeAPDUHandler.INS.transceive(new CommandAPDU((byte) 0x90, ADDITIONAL_FRAME, (byte) 0, (byte) 0));
        }
        byte[] last = response.getResponseData();
        if (last != null) {
            data.write(last, 0, last.length);
        }
        return new ResponseAPDU(data.toByteArray(), response.getSW1(), response.getSW2());
    }
}
