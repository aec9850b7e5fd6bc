package com.ralvelor.nfclib.desfire;

/**
 * The steps of a two-pass authentication that opens a secure messaging session (AuthenticateEV2First/NonFirst,
 * AuthenticateLRPFirst/NonFirst).
 */
interface ISecureMessagingTypeInitializer {
    void initialize(byte keyNumber, byte[] data, Object key);

    CommandAPDU generateSecureMessagingPart1Command(byte keyNumber, byte[] data, Object key);

    /** Returns {part 2 command APDU, reader random, card random}. */
    Object[] handleSecureMessagingPart1ResponseAndGeneratePart2Command(ResponseAPDU responseAPDU);

    void handleSecureMessagingPart2Response(byte[] readerRandom, byte[] cardRandom, ResponseAPDU responseAPDU);

    byte[] generateSessionKeysForSecureMessaging(byte[] readerRandom, byte[] cardRandom);
}
