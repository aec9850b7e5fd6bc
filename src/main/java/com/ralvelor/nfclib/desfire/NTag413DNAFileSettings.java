package com.ralvelor.nfclib.desfire;

import com.strings.cipher.BlockCipher;
import com.strings.cipher.DecodeState;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.CacheHolder;
import unnamed.CryptoProvider;
import unnamed.ErrorReporter2;
import unnamed.ReflectiveLoader;

/**
 * NTag413DNAFileSettings class provides the structure containing the file setting
 * eg.Standard,Backup etc with Accesses defining the access rights.Communicaton mode
 */
public final class NTag413DNAFileSettings {
    private static final long STRING_KEY = -6756756863956799136L;
    private static final int[] BLOCK_KEYS = {};

    private final boolean mSDMEnable;
    private final byte mReadAccess;
    private final byte mWriteAccess;
    private final byte mReadWriteAccess;
    private final byte mChangeAccess;
    private final INTag413DNA.CommunicationMode mCommunicationMode;
    private INTag413DNA.FileType mFileType;
    private byte fileSize;

    private boolean mEnableVCUIDMirroring;
    private boolean mEnableReadNfcCounter;
    private boolean mEnablePICCDataMirroring;

    private byte mEnableSDMFileReadWithKey;
    private byte mEnableSDMCounterReadWithKey;

    private byte mUIDOffset;
    private byte mNfcCtrOffset;
    private byte mMacInputOffset;
    private byte mMacOffset;

    private NTag413DNAFileSettings(boolean isSdmEnable, byte readAccess, byte writeAccess, byte readWriteAccess, byte changeAccess, INTag413DNA.CommunicationMode communicationMode) {


        // Setting default value is no access condition.
        mEnableSDMFileReadWithKey = (byte) 0x0F;
        mEnableSDMCounterReadWithKey = (byte) 0x0E;
        mUIDOffset = (byte) 0xFF;
        mNfcCtrOffset = (byte) 0xFF;
        mMacInputOffset = (byte) 0xFF;
        mMacOffset = (byte) 0xFF;

        this.mSDMEnable = isSdmEnable;
        this.mReadAccess = readAccess;
        this.mWriteAccess = writeAccess;
        this.mReadWriteAccess = readWriteAccess;
        this.mChangeAccess = changeAccess;
        this.mCommunicationMode = communicationMode;
    }

    /**
     * Creates new instance of NTag413DNAFileSettings.
     *
     * @param sdmEnable         enable SecureDynamicMessaging
     * @param readAccess        used to set read access.
     * @param writeAccess       used to set write access.
     * @param readWriteAccess   used to set read and write access.
     * @param changeAccess      used to set the access required to change this file's settings.
     * @param communicationMode indicates the communication mode {@link INTag413DNA.CommunicationMode}while accessing the file.
     * @return The new instance of NTag413DNAFileSettings.
     */
    public static NTag413DNAFileSettings getInstance(boolean sdmEnable, byte readAccess, byte writeAccess, byte readWriteAccess, byte changeAccess, INTag413DNA.CommunicationMode communicationMode) {

        //Validate the access values.
        validateAccessValues(readAccess);
        validateAccessValues(writeAccess);
        validateAccessValues(readWriteAccess);
        validateAccessValues(changeAccess);
        checkForNull(communicationMode);

        return new NTag413DNAFileSettings(sdmEnable, readAccess, writeAccess, readWriteAccess, changeAccess, communicationMode);
    }

    private static void validateAccessValues(byte key) {

        if (key != 0x00 &&
                key != 0x01 &&
                key != 0x02 &&
                key != 0x0E &&
                key != 0x0F) {
            ErrorReporter2.reportError(decodeBlocks(new int[]{}, 31).intern());
        }
    }

    private static void checkForNull(INTag413DNA.CommunicationMode key) {

        if (key == null) {
            ErrorReporter2.reportError(decodeString("", 25031).intern());
        }
    }

    /**
     * Get the key used to read SDM file data.
     *
     * @return  the key used to read SDM file data
     */
    public final byte getEnableSDMFileReadWithKey() {
        return mEnableSDMFileReadWithKey;
    }

    /**
     * Sets the key to enable read SDM file data.
     *
     * @param enableSDMFileReadWithKey Key to read SDM file data
     */
    public final void enableSDMFileReadWithKey(byte enableSDMFileReadWithKey) {
        this.mEnableSDMFileReadWithKey = enableSDMFileReadWithKey;
    }

    /**
     * Get the key used to read SDM counter data.
     *
     * @return the key used to read SDM counter data
     */
    public final byte getEnableSDMCounterReadWithKey() {
        return mEnableSDMCounterReadWithKey;
    }

    /**
     * Sets the key to enable read SDM counter data.
     *
     * @param enableSDMCounterReadWithKey Key to read SDM Counter data
     */
    public final void enableSDMCounterReadWithKey(byte enableSDMCounterReadWithKey) {
        this.mEnableSDMCounterReadWithKey = enableSDMCounterReadWithKey;
    }

    /**
     * Get the Virtual Card UID mirroring status
     *
     * @return {@code true} if VC UID mirroring is enabled.
     */
    public final boolean isEnableVCUIDMirroring() {
        return mEnableVCUIDMirroring;
    }

    /**
     * Set the Virtual Card UID mirroring status
     *
     * @param enableVcUid {@code true} if Virtual Card UID mirroring is enabled.
     */
    public final void enableVCUIDMirroring(boolean enableVcUid) {
        this.mEnableVCUIDMirroring = enableVcUid;
    }

    /**
     * Get the status of read counter enabled.
     *
     * @return {@code true} if read counter enabled.
     */
    public final boolean isEnableReadNfcCounter() {
        return mEnableReadNfcCounter;
    }

    /**
     * Sets the status to read the counter.
     *
     * @param enableReadNFC {@code true} if read counter enabled.
     */
    public final void enableReadNfcCounter(boolean enableReadNFC) {
        this.mEnableReadNfcCounter = enableReadNFC;
    }

    /**
     * Get the status of PICC Data mirroring enabled
     *
     * @return If {@code true} mirroring is enabled.
     */
    public final boolean isPICCDataMirroringEnable() {
        return mEnablePICCDataMirroring;
    }

    /**
     * Enable and disable PICC Data mirroring
     *
     * @param enablePICCDataMirroring If {@code true} mirroring is enabled.
     */
    public final void enablePICCDataMirroring(boolean enablePICCDataMirroring) {
        this.mEnablePICCDataMirroring = enablePICCDataMirroring;
    }

    /**
     * Get the status of Secure Dynamic Messaging.
     *
     * @return {@code true} if Secure Dynamic Messaging is enabled.
     */
    public final boolean isSecureDynamicMessagingEnable() {
        return mSDMEnable;
    }

    /**
     * Gets the offset to write the UID data
     *
     * @return UID offset
     */
    public final byte getUIDOffset() {
        return mUIDOffset;
    }

    /**
     * Sets the offset to write the UID data
     *
     * @param UIDOffset UID offset eg. 0x32
     */
    public final void setUIDOffset(byte UIDOffset) {
        this.mUIDOffset = UIDOffset;
    }

    /**
     * Gets the NFC Counter data offset
     *
     * @return NFC counter offset
     */
    public final byte getNfcCtrOffset() {
        return mNfcCtrOffset;
    }

    /**
     * Sets the NFC Counter data offset
     *
     * @param nfcCtrOffset NFC counter offset eg. 0x32
     */
    public final void setNfcCtrOffset(byte nfcCtrOffset) {
        this.mNfcCtrOffset = nfcCtrOffset;
    }

    /**
     * Gets the MAC input data offset
     *
     * @return MAC input offset
     */
    public final byte getMacInputOffset() {
        return mMacInputOffset;
    }

    /**
     * Sets the MAC input data offset
     *
     * @param macInputOffset MAC input offset eg. 0x32
     */
    public final void setMacInputOffset(byte macInputOffset) {

        this.mMacInputOffset = macInputOffset;
    }

    /**
     * Gets the MAC value offset
     *
     * @return MAC value offset
     */
    public final byte getMacOffset() {
        return mMacOffset;
    }

    /**
     * Sets the MAC value offset
     *
     * @param macOffset MAC input offset eg. 0x32
     */
    public final void setMacOffset(byte macOffset) {
        this.mMacOffset = macOffset;
    }


    @Override
    public final String toString() {
        StringBuilder SDMEnablePICCDataMirroring = new StringBuilder().append(decodeBlocks(new int[]{}, 34).intern()).append(mSDMEnable).
                append(decodeBlocks(new int[]{}, 14).intern()).append(mReadAccess).
                append(decodeBlocks(new int[]{}, 15).intern()).append(mWriteAccess).
                append(decodeString("", 43499).intern()).append(mReadWriteAccess).
                append(decodeBlocks(new int[]{}, 16).intern()).append(mChangeAccess).
                append(decodeString("", 59051).intern()).append(mCommunicationMode).
                append(decodeString("", 557).intern()).append(mFileType).
                append(decodeString("", 25253).intern()).append(mEnableVCUIDMirroring).
                append(decodeBlocks(new int[]{}, 24).intern()).append(mEnableReadNfcCounter).
                append(decodeString("", 7639).intern()).append(mEnablePICCDataMirroring).
                append(decodeBlocks(new int[]{}, 28).intern()).append(mEnableSDMFileReadWithKey).
                append(decodeBlocks(new int[]{}, 31).intern()).append(mEnableSDMCounterReadWithKey).
                append(decodeString("", 55351).intern()).append(mUIDOffset).
                append(decodeString("", 55667).intern()).append(mNfcCtrOffset).
                append(decodeBlocks(new int[]{}, 18).intern()).append(mMacInputOffset).
                append(decodeBlocks(new int[]{}, 13).intern()).append(mMacOffset).
                append(decodeBlocks(new int[]{}, 11).intern()).append(fileSize).
                append('}');

        return SDMEnablePICCDataMirroring.toString();
    }

    /**
     * This method returns the FileSize.
     *
     * @return the FileSize.
     */
    public final byte getFileSize() {
        return fileSize;
    }

    /**
     * This method sets the FileSize.
     *
     * @param fileSize the FileSize to set.
     */
    public final void setFileSize(byte fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * This method sets the FileType.
     *
     * @param fileType the FileType to set.
     */
    public final void setFileType(INTag413DNA.FileType fileType) {
        this.mFileType = fileType;
    }

    /**
     * This method returns the change access key.
     *
     * @return the change access key.
     */
    public final byte getChangeAccess() {
        return mChangeAccess;
    }

    /**
     * This method returns the communication mode of the file.
     *
     * @return the communication Mode.
     */
    public final INTag413DNA.CommunicationMode getCommunicationMode() {
        return mCommunicationMode;
    }

    /**
     * This method returns the FileType.
     *
     * @return the FileType.
     */
    public final INTag413DNA.FileType getFileType() {
        return mFileType;
    }

    /**
     * This method returns read access key.
     *
     * @return the read access key.
     */
    public final byte getReadAccess() {
        return mReadAccess;
    }

    /**
     * This method returns read write access key.
     *
     * @return the read write access key.
     */
    public final byte getReadWriteAccess() {
        return mReadWriteAccess;
    }

    /**
     * This method returns the write access key.
     *
     * @return the write access key the key.
     */
    public final byte getWriteAccess() {
        return mWriteAccess;
    }

    /**
     * This method converts FileSettings to a byte array.
     *
     * @return FileSettings in a byte array format.
     */
    public final byte[] toByteArray() {
        byte[] fsettings;
        byte[] changeFileSettings;
        byte[] accessrightsbitmap = generateAccessRightsBitMap();

        if (isSecureDynamicMessagingEnable()) {
            changeFileSettings = generateBitMapForChangeFileSettings(accessrightsbitmap);
            return changeFileSettings;
        }

        fsettings = new byte[3];
        fsettings[0] = mCommunicationMode.getValue();
        fsettings[1] = accessrightsbitmap[0];
        fsettings[2] = accessrightsbitmap[1];

        return fsettings;
    }

    /**
     * This method returns the AccessRights in a byte array
     *
     * @return the byte array having AccessRights in 2 bytes.
     */
    private byte[] generateAccessRightsBitMap() {
        byte[] accessrightsbitmap = new byte[2];
        accessrightsbitmap[0] = (byte) ((getReadWriteAccess() << (byte) 0x04 & (byte) 0xF0) | (getChangeAccess() & 0x0F));
        accessrightsbitmap[1] = (byte) ((getReadAccess() << (byte) 0x04 & (byte) 0xF0) | (getWriteAccess() & 0x0F));
        return accessrightsbitmap;
    }

    /**
     * Returns the FileSettings bit map used when Secure Dynamic Messaging is enabled.
     *
     * @return the FileSettings bit map.
     */
    private byte[] generateBitMapForChangeFileSettings(byte[] mAccessRightsBitMap) {
        byte[] communicationMode = new byte[]{(byte) (0x40 | mCommunicationMode.getValue()), mAccessRightsBitMap[0], mAccessRightsBitMap[1]};

        byte sdmOptionBitMap = generateSDMOptionsBitMap();
        byte[] sdmAccessRightsBitMap = generateSDMAccessRightsBitMap();
        byte[] uidbytes = null;
        byte[] nfcctr = null;
        byte[] macOffset = null;
        byte[] macInputOffset = null;

        byte[] bufferBytes = ((CryptoProvider) CacheHolder.getCache()).appendByte(communicationMode, sdmOptionBitMap);
        bufferBytes = ((CryptoProvider) CacheHolder.getCache()).concatAll(new byte[][]{bufferBytes, sdmAccessRightsBitMap});
        uidbytes = generateUIDOffsetBytes();
        if (uidbytes != null) {
            bufferBytes = ((CryptoProvider) CacheHolder.getCache()).concatAll(new byte[][]{bufferBytes, uidbytes});
        }
        nfcctr = generateNfcCtrOffsetBytes();
        if (nfcctr != null) {
            bufferBytes = ((CryptoProvider) CacheHolder.getCache()).concatAll(new byte[][]{bufferBytes, nfcctr});
        }

        if (getEnableSDMFileReadWithKey() != 0x0F) {
            macInputOffset = generateMacInputOffset();
            bufferBytes = ((CryptoProvider) CacheHolder.getCache()).concatAll(new byte[][]{bufferBytes, macInputOffset});
            macOffset = generateMacOffset();
            bufferBytes = ((CryptoProvider) CacheHolder.getCache()).concatAll(new byte[][]{bufferBytes, macOffset});
        }

        return bufferBytes;
    }

    private byte[] generateMacOffset() {
        byte[] macOffset = null;

        byte mMacOffsetFinal = getMacOffset();
        macOffset = ((CryptoProvider) CacheHolder.getCache()).intToBytes(mMacOffsetFinal, 3);

        return macOffset;
    }


    private byte[] generateMacInputOffset() {
        byte[] macInputOffset = null;

        byte getMacInputOffsetFinal = (byte) getMacInputOffset();
        macInputOffset = ((CryptoProvider) CacheHolder.getCache()).intToBytes(getMacInputOffsetFinal, 3);

        return macInputOffset;
    }

    /**
     * This is helper method to generate nfcctr offset bytes
     *
     * @return nfcctr offset bytes byte array.
     */
    private byte[] generateNfcCtrOffsetBytes() {
        byte[] nfcctr = null;
        if (isEnableReadNfcCounter() && isPICCDataMirroringEnable()) {
            byte nfcCountFinal = (byte) getNfcCtrOffset();
            nfcctr = ((CryptoProvider) CacheHolder.getCache()).intToBytes(nfcCountFinal, 3);
        }

        return nfcctr;
    }

    /**
     * This is helper method to generate SDM Access Rights Bit Map
     *
     * @return SDM Access Rights Bit Map byte array.
     */
    private byte[] generateSDMAccessRightsBitMap() {
        byte[] sdmAccessRigths = new byte[2];
        byte lineCode = getEnableSDMFileReadWithKey();
        if (lineCode != 0x00 &&
                lineCode != 0x01 &&
                lineCode != 0x02 &&
                lineCode != 0x0F) {
            ErrorReporter2.reportError(decodeBlocks(new int[]{}, 82).intern());
            return null;
        }
        lineCode = getEnableSDMCounterReadWithKey();
        if (lineCode != 0x00 &&
                lineCode != 0x01 &&
                lineCode != 0x02 &&
                lineCode != 0x0F &&
                lineCode != 0x0E) {
            ErrorReporter2.reportError(decodeString("", 34631).intern());
            return null;
        }

        byte accessRule;
        if (mEnablePICCDataMirroring) {
            accessRule = (byte) 0x0E;
        } else {
            accessRule = (byte) 0x0F;
        }

        byte counterRetrieval = (byte) ((getEnableSDMCounterReadWithKey()) | (byte) ((byte) 0xF0));
        byte piccDataRead = (byte) (getEnableSDMFileReadWithKey() | (byte) (accessRule << 4));

        sdmAccessRigths[0] = counterRetrieval;
        sdmAccessRigths[1] = piccDataRead;

        return sdmAccessRigths;
    }

    /**
     * This is helper method to generate UID offset bytes
     *
     * @return UID offset bytes byte array.
     */
    private byte[] generateUIDOffsetBytes() {
        byte[] uidBytes = null;

        if (isEnableVCUIDMirroring()) {
            if (!isPICCDataMirroringEnable()) return uidBytes;
            byte mUIDOffsetFinal = getUIDOffset();
            uidBytes = ((CryptoProvider) CacheHolder.getCache()).intToBytes(mUIDOffsetFinal, 3);
        }
        return uidBytes;
    }

    /**
     * Generates SDMOptionsBitMap
     *
     * @return SDMOptionsBitMap as byte array.
     */
    private byte generateSDMOptionsBitMap(){

        byte mSDMUIDCounterRetrieval = (byte) ((byte) (0x01 | (mEnableReadNfcCounter ? 0x40 : 0)) |
                (byte) (isEnableVCUIDMirroring() ? 0x80
                        : 0x00));

        return mSDMUIDCounterRetrieval;
    }

    /**
     * Decodes an obfuscated string character by character.
     */
    private static String decodeString(String encoded, int key) {
        try {
            char[] chars = encoded.toCharArray();
            DecodeState state = new DecodeState();
            state.key = key;
            int length = chars.length;
            long[] values = new long[length];
            state.index = 0;
            while (state.index < chars.length) {
                int position = state.index;
                long value = (Long) findMethod(2139151830, int.class, Object.class, Object.class)
                        .invoke(null, (int) chars[position], state, state);
                values[position] = value ^ (STRING_KEY ^ 0xe6b3c7dca66c10c9L);
                findMethod(1047182000, Object.class, Object.class).invoke(null, state, state);
            }
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < chars.length) {
                decoded[state.index] = (char) values[state.index];
                findMethod(1047182000, Object.class, Object.class).invoke(null, state, state);
            }
            return new String(decoded);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    /**
     * Decodes an obfuscated string stored as pairs of 32-bit blocks.
     */
    private static String decodeBlocks(int[] data, int length) {
        try {
            BlockCipher cipher = new BlockCipher();
            char[] decoded = new char[data.length * 2];
            int[] keys = unmaskKeys(BLOCK_KEYS);
            int[] schedule = new int[keys.length];
            System.arraycopy(unmaskKeys(BLOCK_KEYS), 0, schedule, 0, keys.length);
            cipher.index = 0;
            while (cipher.index < data.length) {
                int position = cipher.index;
                cipher.left = data[position];
                cipher.right = data[position + 1];
                BlockCipher.reverseKeys(schedule);
                for (int round = 0; round < 16; round++) {
                    cipher.left ^= schedule[round];
                    int mixed = BlockCipher.feistel(cipher.left);
                    int result = (Integer) findMethod(293629191, Object.class, int.class, Object.class, Object.class)
                            .invoke(null, cipher, mixed, cipher, cipher);
                    cipher.left = cipher.right;
                    cipher.right = result;
                }
                int left = cipher.left;
                cipher.left = cipher.right;
                cipher.right = left ^ schedule[16];
                cipher.left ^= schedule[17];
                int offset = cipher.index * 2;
                decoded[offset] = (char) (cipher.left >>> 16);
                decoded[offset + 1] = (char) cipher.left;
                decoded[offset + 2] = (char) (cipher.right >>> 16);
                decoded[offset + 3] = (char) cipher.right;
                BlockCipher.reverseKeys(schedule);
                findMethod(199888556, Object.class, Object.class).invoke(null, cipher, cipher);
            }
            return new String(decoded, 0, length);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    private static int[] unmaskKeys(int[] keys) throws Throwable {
        if (keys == null) {
            return null;
        }
        int[] unmasked = new int[keys.length];
        for (int i = 0; i < keys.length; i++) {
            unmasked[i] = (Integer) findMethod(1970688568, int.class).invoke(null, keys[i]);
        }
        return unmasked;
    }

    /**
     * Looks up a decoding method, caching it by its id.
     */
    private static Method findMethod(Integer id, Class<?>... parameterTypes) throws Throwable {
        HashMap cache = ReflectiveLoader.cache;
        Method method = (Method) cache.get(id);
        if (method == null) {
            method = ((Class<?>) ReflectiveLoader.loadClass((char) 0, 8, 0)).getMethod("", parameterTypes);
            cache.put(id, method);
        }
        return method;
    }

    /**
     * Rethrows a checked throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
