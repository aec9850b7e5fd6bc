package com.ralvelor.nfclib.desfire;

/**
 * Sends a command APDU to the card and returns its parsed response.
 */
interface IMIFAREPrimeAPDUHandler {
    ResponseAPDU transceive(CommandAPDU command);
}
