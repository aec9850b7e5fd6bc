package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.exceptions.SecurityException;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import unnamed.CacheHolder;

/**
 * Checks the MAC of a Secure Unique NFC (SUN / SDM) message of NTAG 424 DNA type cards: derives the SDM session
 * MAC key from the SDM file read key, the UID and the SDM read counter, then compares the truncated CMAC of the
 * MAC input data with the MAC the tag produced. Parameters: customModules, SDM file read key, UID, SDM read
 * counter (3 bytes, LSB first, as mirrored), MAC input data, MAC (8 bytes).
 */
final class SUNMessageUtility {
    private static final int BLOCK_SIZE = 16;

    private SUNMessageUtility() {
    }

    /** AES mode: KSesSDMFileReadMAC = CMAC(key; 3CC3 0001 0080 || UID || SDMReadCtr || zero padding). */
    static boolean verifySecureDynamicMessagingMacAESMode(CacheHolder customModules, byte[] key, byte[] uid,
            byte[] readCounter, byte[] macInput, byte[] mac) {
        byte[] sessionVector = sessionVector(new byte[]{0x3C, (byte) 0xC3, 0x00, 0x01, 0x00, (byte) 0x80}, uid,
                readCounter, new byte[0]);
        byte[] sessionMacKey = aesCmac(key, sessionVector);
        return Arrays.equals(truncate(aesCmac(sessionMacKey, macInput == null ? new byte[0] : macInput)), mac);
    }

    /** LRP mode: KSesSDMFileReadMaster = MAC_LRP(key; 0001 0080 || UID || SDMReadCtr || zero padding || 1EE1). */
    static boolean verifySecureDynamicMessagingMacLRPMode(CacheHolder customModules, byte[] key, byte[] uid,
            byte[] readCounter, byte[] macInput, byte[] mac) {
        byte[] sessionVector = sessionVector(new byte[]{0x00, 0x01, 0x00, (byte) 0x80}, uid, readCounter,
                new byte[]{0x1E, (byte) 0xE1});
        byte[] sessionMasterKey = new Lrp_CMAC(key, 0).doMac(sessionVector);
        byte[] fullMac = new Lrp_CMAC(sessionMasterKey, 0).doMac(macInput == null ? new byte[0] : macInput);
        return Arrays.equals(truncate(fullMac), mac);
    }

    /** prefix || UID || counter, zero padded so that, with the suffix, it fills whole 16-byte blocks. */
    private static byte[] sessionVector(byte[] prefix, byte[] uid, byte[] counter, byte[] suffix) {
        int uidLength = uid == null ? 0 : uid.length;
        int counterLength = counter == null ? 0 : counter.length;
        int length = prefix.length + uidLength + counterLength + suffix.length;
        int padded = (length + BLOCK_SIZE - 1) / BLOCK_SIZE * BLOCK_SIZE;
        byte[] vector = new byte[padded];
        System.arraycopy(prefix, 0, vector, 0, prefix.length);
        if (uidLength > 0) {
            System.arraycopy(uid, 0, vector, prefix.length, uidLength);
        }
        if (counterLength > 0) {
            System.arraycopy(counter, 0, vector, prefix.length + uidLength, counterLength);
        }
        System.arraycopy(suffix, 0, vector, padded - suffix.length, suffix.length);
        return vector;
    }

    /** The 8 odd-indexed bytes of a 16-byte MAC (MACt). */
    private static byte[] truncate(byte[] fullMac) {
        byte[] result = new byte[fullMac.length / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = fullMac[2 * i + 1];
        }
        return result;
    }

    /** AES-CMAC (NIST SP 800-38B). */
    private static byte[] aesCmac(byte[] key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] k1 = doubleInField(cipher.doFinal(new byte[BLOCK_SIZE]));
            byte[] k2 = doubleInField(k1);
            int blocks = data.length == 0 ? 1 : (data.length + BLOCK_SIZE - 1) / BLOCK_SIZE;
            boolean lastComplete = data.length != 0 && data.length % BLOCK_SIZE == 0;
            byte[] state = new byte[BLOCK_SIZE];
            for (int i = 0; i < blocks - 1; i++) {
                for (int j = 0; j < BLOCK_SIZE; j++) {
                    state[j] ^= data[i * BLOCK_SIZE + j];
                }
                state = cipher.doFinal(state);
            }
            int lastOffset = (blocks - 1) * BLOCK_SIZE;
            byte[] last = new byte[BLOCK_SIZE];
            System.arraycopy(data, lastOffset, last, 0, data.length - lastOffset);
            if (!lastComplete) {
                last[data.length - lastOffset] = (byte) 0x80;
            }
            byte[] subkey = lastComplete ? k1 : k2;
            for (int j = 0; j < BLOCK_SIZE; j++) {
                state[j] ^= (byte) (last[j] ^ subkey[j]);
            }
            return cipher.doFinal(state);
        } catch (GeneralSecurityException e) {
            throw new SecurityException(e);
        }
    }

    private static byte[] doubleInField(byte[] value) {
        byte[] result = new byte[BLOCK_SIZE];
        int carry = 0;
        for (int i = BLOCK_SIZE - 1; i >= 0; i--) {
            int b = value[i] & 0xFF;
            result[i] = (byte) ((b << 1) | carry);
            carry = b >>> 7;
        }
        if (carry != 0) {
            result[BLOCK_SIZE - 1] ^= (byte) 0x87;
        }
        return result;
    }
}
