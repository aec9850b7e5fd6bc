package unnamed;

import com.ralvelor.nfclib.interfaces.ICryptoGram;
import com.ralvelor.nfclib.interfaces.IKeyData;

/**
 * AES cryptogram (ECB or CBC) as the secure-messaging classes call it; DeviceKeyStore.createCipher hands one out.
 */
public interface AesEcbCryptoGram {
    int getBlockSize();

    CipherKey createKey(byte[] key);

    CipherKey toKey(byte[] key);

    byte[] pad(byte[] data, ICryptoGram.PaddingMethod paddingMethod, int paddingType);

    byte[] encrypt(byte[] data, ICryptoGram.PaddingMethod paddingMethod, int noPaddingRequired);

    byte[] encrypt(byte[] iv, byte[] data, IKeyData key);

    byte[] decrypt(byte[] iv, byte[] data, IKeyData key);

    byte[] encryptBlock(IKeyData key, byte[] block);

    byte[] computeMAC(IKeyData key, byte[] data);

    /** CMAC of the data under the key, chained from iv (AesCmacEngine). */
    byte[] generateMac(byte[] data, byte[] iv, AuthParameters authParameters);

    byte[] generateCmac(byte[] data, byte[] iv, AuthParameters authParameters);
}
