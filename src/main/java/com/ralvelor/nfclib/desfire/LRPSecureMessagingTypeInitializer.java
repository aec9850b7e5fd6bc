package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.exceptions.PICCException;
import com.ralvelor.nfclib.exceptions.SecurityException;
import com.ralvelor.nfclib.interfaces.ICrypto;

import java.security.SecureRandom;
import java.util.Arrays;

import unnamed.AesEcbCryptoGram;
import unnamed.CacheHolder;
import unnamed.DeviceKeyStore;

/**
 * AuthenticateLRPFirst (90 71) / AuthenticateLRPNonFirst (90 77) with an AES key in LRP mode (NXP AN12304): runs
 * both passes, derives the session master key and opens LRP secure messaging in {@link MFPSecureMessagingManager}.
 */
class LRPSecureMessagingTypeInitializer implements ISecureMessagingTypeInitializer {
    /** PCDcap2 asking for LRP secure messaging, used when the caller gives none. */
    private static final byte[] LRP_PCD_CAPABILITIES = {2, 0, 0, 0, 0, 0};
    private static final int RANDOM_LENGTH = 16;

    private final IMIFAREPrimeAPDUHandler apduHandler;
    private final AesEcbCryptoGram aesECBModeCryptoGram;
    private boolean isNonFirstAuthentication = false;
    private int keyNumber;
    private byte[] key;
    private byte[] sessionMasterKey;

    public LRPSecureMessagingTypeInitializer(CacheHolder cacheHolder) {
        this.aesECBModeCryptoGram = ((DeviceKeyStore) cacheHolder.sourceRef).createCipher(ICrypto.CryptAlgoMode.ECB);
        MIFAREPrimeAPDUHandler handler = MIFAREPrimeAPDUHandler.INS;
        handler.setAPDUHandler(cacheHolder.storage);
        this.apduHandler = handler;
    }

    public LRPSecureMessagingTypeInitializer setNonFirstAuthentication(boolean isNonFirstAuthentication) {
        this.isNonFirstAuthentication = isNonFirstAuthentication;
        return this;
    }

    @Override
    public void initialize(byte keyNumber, byte[] data, Object key) {
        this.keyNumber = keyNumber;
        this.key = (byte[]) key;
        ResponseAPDU part1Response = this.apduHandler.transceive(generateSecureMessagingPart1Command(keyNumber, data, key));
        Object[] part2 = handleSecureMessagingPart1ResponseAndGeneratePart2Command(part1Response);
        ResponseAPDU part2Response = this.apduHandler.transceive((CommandAPDU) part2[0]);
        handleSecureMessagingPart2Response((byte[]) part2[1], (byte[]) part2[2], part2Response);
    }

    @Override
    public CommandAPDU generateSecureMessagingPart1Command(byte keyNumber, byte[] data, Object key) {
        if (this.isNonFirstAuthentication) {
            CommandAPDU commandAPDU = new CommandAPDU((byte) 0x90, (byte) 0x77, (byte) 0, (byte) 0);
            commandAPDU.setCommandData(new byte[]{keyNumber});
            return commandAPDU;
        }
        byte[] capabilities = data == null || data.length == 0 ? LRP_PCD_CAPABILITIES : data;
        byte[] commandData = new byte[2 + capabilities.length];
        commandData[0] = keyNumber;
        commandData[1] = (byte) capabilities.length;
        System.arraycopy(capabilities, 0, commandData, 2, capabilities.length);
        CommandAPDU commandAPDU = new CommandAPDU((byte) 0x90, (byte) 0x71, (byte) 0, (byte) 0);
        commandAPDU.setCommandData(commandData);
        return commandAPDU;
    }

    /** Checks the 91 AF answer (AuthMode 01h || RndB), makes RndA and returns {90 AF command, RndA, RndB}. */
    @Override
    public Object[] handleSecureMessagingPart1ResponseAndGeneratePart2Command(ResponseAPDU responseAPDU) {
        if (responseAPDU.getSW1() != (byte) 0x91 || responseAPDU.getSW2() != (byte) 0xAF) {
            Error.checkForISO7816Error(responseAPDU.getResponseCode());
            throw new PICCException("LRP authentication: no additional frame after part 1");
        }
        byte[] data = responseAPDU.getResponseData();
        if (data == null || (data.length != RANDOM_LENGTH && data.length != RANDOM_LENGTH + 1)) {
            throw new PICCException("LRP authentication: unexpected part 1 response length");
        }
        byte[] cardRandom = Arrays.copyOfRange(data, data.length - RANDOM_LENGTH, data.length);
        byte[] readerRandom = new byte[RANDOM_LENGTH];
        new SecureRandom().nextBytes(readerRandom);
        this.sessionMasterKey = generateSessionKeysForSecureMessaging(readerRandom, cardRandom);
        byte[] pcdResponse = new Lrp_CMAC(this.sessionMasterKey, 0).doMac(concat(readerRandom, cardRandom));
        CommandAPDU commandAPDU = new CommandAPDU((byte) 0x90, (byte) 0xAF, (byte) 0, (byte) 0);
        commandAPDU.setCommandData(concat(readerRandom, pcdResponse));
        return new Object[]{commandAPDU, readerRandom, cardRandom};
    }

    /**
     * Checks PICCResponse = MAC_LRP(KSesAuthMAC; RndB || RndA [|| PICCData]); on the first authentication decrypts
     * PICCData (TI || PDcap2 || PCDcap2) and starts a new session, otherwise renews the keys of the current one.
     */
    @Override
    public void handleSecureMessagingPart2Response(byte[] readerRandom, byte[] cardRandom, ResponseAPDU responseAPDU) {
        Error.checkForISO7816Error(responseAPDU.getResponseCode());
        byte[] data = responseAPDU.getResponseData();
        int expected = this.isNonFirstAuthentication ? RANDOM_LENGTH : 2 * RANDOM_LENGTH;
        if (data == null || data.length != expected) {
            throw new PICCException("LRP authentication: unexpected part 2 response length");
        }
        byte[] piccData = Arrays.copyOfRange(data, 0, data.length - RANDOM_LENGTH);
        byte[] piccResponse = Arrays.copyOfRange(data, data.length - RANDOM_LENGTH, data.length);
        byte[] expectedResponse = new Lrp_CMAC(this.sessionMasterKey, 0).doMac(concat(concat(cardRandom, readerRandom), piccData));
        if (!Arrays.equals(expectedResponse, piccResponse)) {
            throw new SecurityException("LRP authentication: card response does not match");
        }
        if (this.isNonFirstAuthentication) {
            MFPSecureMessagingManager.getIns().initializeNonFirstLRPSecureMessaging(this.sessionMasterKey, this.aesECBModeCryptoGram);
            return;
        }
        byte[] plain = new Lrp_LRICB(this.sessionMasterKey, 1).doDec(new byte[4], 8, piccData, false);
        byte[] transactionIdentifier = Arrays.copyOfRange(plain, 0, 4);
        MFPSecureMessagingManager.getIns().initiateLRPSecureMessaging(this.keyNumber, transactionIdentifier, this.sessionMasterKey, this.aesECBModeCryptoGram);
    }

    /**
     * KSesAuthMaster = MAC_LRP(Kx; SV) with SV = 0001 0080 || RndA[15..14] || (RndA[13..8] xor RndB[15..10])
     * || RndB[9..0] || RndA[7..0] || 9669.
     */
    @Override
    public byte[] generateSessionKeysForSecureMessaging(byte[] readerRandom, byte[] cardRandom) {
        byte[] sessionVector = new byte[32];
        sessionVector[0] = 0x00;
        sessionVector[1] = 0x01;
        sessionVector[2] = 0x00;
        sessionVector[3] = (byte) 0x80;
        System.arraycopy(readerRandom, 0, sessionVector, 4, 2);
        for (int i = 0; i < 6; i++) {
            sessionVector[6 + i] = (byte) (readerRandom[2 + i] ^ cardRandom[i]);
        }
        System.arraycopy(cardRandom, 6, sessionVector, 12, 10);
        System.arraycopy(readerRandom, 8, sessionVector, 22, 8);
        sessionVector[30] = (byte) 0x96;
        sessionVector[31] = (byte) 0x69;
        return new Lrp_CMAC(this.key, 0).doMac(sessionVector);
    }

    private static byte[] concat(byte[] first, byte[] second) {
        byte[] result = new byte[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }
}
