package com.ralvelor.nfclib.desfire;

/**
 * Runs a {@link AbstractMIFAREPrimeCommand}: for each APDU the command generates, sets the communication modes,
 * applies the current secure messaging, sends it through {@link ChainingAwareMIFAREAPDUHandler} and hands the
 * unwrapped response back, until the command marks its execution over; then returns the command's result.
 */
final class MIFAREPrimeCommandController {
    public static final MIFAREPrimeCommandController INS = new MIFAREPrimeCommandController();

    private MIFAREPrimeCommandController() {
    }

    public Object executeCommand(AbstractMIFAREPrimeCommand command) {
        MFPSecureMessagingManager manager = MFPSecureMessagingManager.getIns();
        do {
            boolean authenticated = manager.isAuthenticated();
            IMFPSecureMessagingType secureMessaging = manager.getSecureMessagingType();
            // The commands build the ISO 7816 wrapped APDU themselves; no format is chosen here.
            MIFAREPrimeAPDU apdu = command.generateAPDU(null);
            if (apdu == null) {
                break;
            }
            apdu.setCommandCommunicationMode(command.getCommandCommunicationMode(authenticated));
            apdu.setResponseCommunicationMode(command.getResponseCommunicationMode(authenticated));
            MIFAREPrimeAPDU protectedAPDU = secureMessaging.encipherCommunicationData(apdu);
            ResponseAPDU response = ChainingAwareMIFAREAPDUHandler.INS.transceive(protectedAPDU);
            command.handleResponse(secureMessaging.decipherCommunicationData(protectedAPDU, response));
        } while (!command.isExecutionOver());
        return command.returnResponse();
    }
}
