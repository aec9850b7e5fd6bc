/*
 * Builds and parses the settings bytes of a data file described by NTAG424DNATTFileSettings,
 * including its SDM option byte, SDM access rights and the 3-byte offset fields those settings
 * call for. generateFileSettingBitMapForNTAG424DNATT appends these fields to a command buffer in a
 * fixed order, and parse reads a response back in the same order. Both methods read and update the
 * shared static counters stepCounter and mapSeed, whose values modulo 128, and their parity,
 * choose among branches, so a result can depend on earlier calls. decryptString produces the
 * message reported for a too-short response, and sneakyThrow rethrows its failures unchanged.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoder.state.DecodeState3;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.ByteArrayUtils;
import unnamed.CacheHolder;
import unnamed.ErrorReporter;
import unnamed.ReflectiveLoader;

/**
 * A helper class for the NTAG 424 DNA TT desfire file settings.
 */
public class NTAG424DNATTFileSettingsHelper {
    /**
     * Shared counter. Each method adds a constant and takes the result modulo 128 to update it.
     * The parity of values derived from it picks a branch in
     * generateFileSettingBitMapForNTAG424DNATT and parse.
     */
    private static int stepCounter = 1;
    /**
     * Partner counter to stepCounter, updated the same way. For example, with stepCounter at its
     * initial 1, the first generate call sets it to (1 + 83) % 128 = 84.
     */
    private static int mapSeed;
    /**
     * These three constants are each XORed with the same fixed long inside decryptString and
     * folded into every output character.
     */
    private static long POOL_SEED = 4139961190130886893L;
    private static char MASK_MODE = '\uc20d';
    private static int NODE_ID = -1717065491;
    /**
     * Only read here. While it stays 0, decryptString computes counter = 107, which is odd, so
     * decoding goes ahead.
     */
    private static int decodeSeed;
    private static int decodeCounter = 1;

    /**
     * Returns commandParams unchanged when SDM is off. Otherwise it sets bit 0x40 of
     * commandParams[0] in the caller's own array, then returns a new array with the SDM fields
     * appended. fileSettings must be an NTAG424DNATTFileSettings or the cast throws, and
     * commandParams must have at least one byte.
     */
    public static byte[] generateFileSettingBitMapForNTAG424DNATT(byte[] commandParams, MFPDESFireFile.FileSettings fileSettings) {
        // With stepCounter at 1, counter is 84, which is even, so the method runs on and mapSeed
        // becomes 84.
        int counter = stepCounter + 83;
        mapSeed = counter % 128;
        if (counter % 2 != 0) {
            ((NTAG424DNATTFileSettings) fileSettings).isSDMEnabled();
            throw null;
        }
        boolean isSDMEnabled = ((NTAG424DNATTFileSettings) fileSettings).isSDMEnabled();
        if (isSDMEnabled) {
            // This is the same 0x40 flag that parse tests in byte 1 of a response to decide
            // whether SDM fields follow.
            commandParams[0] |= 1 << 6;
            // Option bits: 0x80 UID mirroring, 0x40 read counter, 0x20 read-counter limit, 0x10
            // encrypted file data, 0x08 TT status, and 0x01 always. parse tests the same masks.
            byte sdmOptions = 0;
            boolean isUIDMirroringEnabled = ((NTAG424DNATTFileSettings) fileSettings).isUIDMirroringEnabled();
            if (isUIDMirroringEnabled) {
                sdmOptions |= 1 << 7;
            }

            if (((NTAG424DNATTFileSettings) fileSettings).isSDMReadCounterEnabled()) {
                sdmOptions |= 1 << 6;
            }
            if (((NTAG424DNATTFileSettings) fileSettings).isSDMReadCounterLimitEnabled()) {
                sdmOptions |= 1 << 5;
            }
            if (((NTAG424DNATTFileSettings) fileSettings).isSDMEncryptFileDataEnabled()) {
                sdmOptions |= 1 << 4;
            }
            if (((NTAG424DNATTFileSettings) fileSettings).isTTStatusEnabled()) {
                // The parity of ttCounter picks what is ORed in. For example, mapSeed 84 gives
                // 147, which is odd, so 0x08 is set.
                int ttCounter = mapSeed + 63;
                stepCounter = ttCounter % 128;
                if (ttCounter % 2 == 0)
                    sdmOptions |= 0x77;
                else
                    sdmOptions |= 1 << 3;
            }

            // Bit 0 is always set
            sdmOptions |= 1;
            // Each concatAll call returns a new array, so the field order below is the byte order
            // of the command: options first, then the two access-right bytes.
            commandParams = ((ByteArrayUtils) CacheHolder.getCache()).concatAll(new byte[][]{commandParams, new byte[]{sdmOptions}});

            commandParams = ((ByteArrayUtils) CacheHolder.getCache()).concatAll(new byte[][]{commandParams, ((NTAG424DNATTFileSettings) fileSettings).getSdmAccessRights()});

            // This is the high nibble of the second access byte. For example, 0xE3 is a negative
            // byte, but after >> 4 and & 0x0F it gives 0x0E, and the low nibble gives 0x03.
            byte sdmMetaRead = (byte) ((((NTAG424DNATTFileSettings) fileSettings).getSdmAccessRights()[1] >> 4) & 0x0F);
            if (((NTAG424DNATTFileSettings) fileSettings).isUIDMirroringEnabled()) {
                stepCounter = (mapSeed + 33) % 128;
                // The UID offset is appended only when the meta-read nibble is exactly 0x0E. parse
                // applies the same rule when reading.
                if (sdmMetaRead == 0x0e) {
                    commandParams = ((ByteArrayUtils) CacheHolder.getCache()).concatAll(new byte[][]{commandParams, ((NTAG424DNATTFileSettings) fileSettings).getUidOffset()});
                    stepCounter = (mapSeed + 37) % 128;
                }
            }

            if (((NTAG424DNATTFileSettings) fileSettings).isSDMReadCounterEnabled()) {
                // Like the UID offset, the read-counter offset needs nibble 0x0E.
                if (sdmMetaRead == 0x0e)
                    commandParams = ((ByteArrayUtils) CacheHolder.getCache()).concatAll(new byte[][]{commandParams, ((NTAG424DNATTFileSettings) fileSettings).getSdmReadCounterOffset()});
            }

            // Because of the mask, the nibble is always 0 to 15, so only the upper bound of 4
            // decides whether the PICC data offset is sent.
            if (sdmMetaRead >= 0x00 && sdmMetaRead <= 0x04) {
                commandParams = ((ByteArrayUtils) CacheHolder.getCache()).concatAll(new byte[][]{commandParams, ((NTAG424DNATTFileSettings) fileSettings).getPiccDataOffset()});
            }
            if (((NTAG424DNATTFileSettings) fileSettings).isTTStatusEnabled()) {
                commandParams = ((ByteArrayUtils) CacheHolder.getCache()).concatAll(new byte[][]{commandParams, ((NTAG424DNATTFileSettings) fileSettings).getTtStatusOffset()});
            }

            // A low nibble of 0x0F skips the whole MAC group (MAC input offset, encryption offset
            // and length, MAC offset). Any other value includes it.
            byte sdmFileRead = (byte) (((NTAG424DNATTFileSettings) fileSettings).getSdmAccessRights()[1] & 0x0F);
            if (sdmFileRead != 0x0F) {
                int macCounter = mapSeed + 95;
                stepCounter = macCounter % 128;
                // The parity of macCounter only changes how the array handed to concatAll is
                // built. Both branches follow the MAC input offset.
                if (macCounter % 2 == 0) {
                    byte[][] parts = new byte[5][];
                    parts[0] = commandParams;
                    parts[1] = ((NTAG424DNATTFileSettings) fileSettings).getSdmMacInputOffset();
                    commandParams = ((ByteArrayUtils) CacheHolder.getCache()).concatAll(parts);
                } else {
                    commandParams = ((ByteArrayUtils) CacheHolder.getCache()).concatAll(new byte[][]{commandParams, ((NTAG424DNATTFileSettings) fileSettings).getSdmMacInputOffset()});
                }
            }
            // The encryption offset and its length sit between the MAC input offset and the MAC
            // offset. parse expects them in that order.
            if (sdmFileRead != 0x0F && ((NTAG424DNATTFileSettings) fileSettings).isSDMEncryptFileDataEnabled()) {
                commandParams = ((ByteArrayUtils) CacheHolder.getCache()).concatAll(new byte[][]{commandParams,
                        ((NTAG424DNATTFileSettings) fileSettings).getSdmEncryptionOffset()});
                commandParams = ((ByteArrayUtils) CacheHolder.getCache()).concatAll(new byte[][]{commandParams,
                        ((NTAG424DNATTFileSettings) fileSettings).getSdmEncryptionLength()});
            }
            if (sdmFileRead != 0x0F) {
                commandParams = ((ByteArrayUtils) CacheHolder.getCache()).concatAll(new byte[][]{commandParams, ((NTAG424DNATTFileSettings) fileSettings).getSdmMacOffset()});
            }

            if (((NTAG424DNATTFileSettings) fileSettings).isSDMReadCounterLimitEnabled()) {
                // When enabled, the read-counter limit is always the last field.
                commandParams = ((ByteArrayUtils) CacheHolder.getCache()).concatAll(new byte[][]{commandParams, ((NTAG424DNATTFileSettings) fileSettings).getSdmReadCounterLimit()});
            }
        }

        return commandParams;
    }

    /**
     * Byte layout: [0] file type, [1] communication mode plus the 0x40 SDM flag, [2] read/write
     * nibbles, [3] change/read-and-write nibbles, [4..6] file size, and from [7] the SDM fields.
     * Returns null for a response that is null or under 7 bytes, and for a non-data file.
     */
    public static NTAG424DNATTFileSettings parse(byte[] response) {
        if (response == null || response.length < 7) {
            // The message text comes from decryptString and goes to ErrorReporter. Nothing is
            // thrown to the caller, which only sees null.
            char keyMask = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 43212);
            int seedOffset = 415878752 - View.MeasureSpec.getSize(0);
            Object[] decoded = new Object[1];
            decryptString("\0\0\0\0", keyMask, seedOffset,
                    "",
                    "", decoded);
            ErrorReporter.report(((String) decoded[0]).intern());
            return null;
        }
        // Only a first byte that maps to DATA_FILE is parsed. Any other type falls through to
        // return null without a report.
        if (MFPDESFireFile.FileType.get(response[0]) == MFPDESFireFile.FileType.DATA_FILE) {
            mapSeed = (stepCounter + 79) % 128;
            int index = 1;
            MFPCard.CommunicationMode commMode = MFPCardHelper.getCommunicationModeForFile(response[index]);
            boolean isSDMEnabled = false;
            // This tests the same bit that generate sets in commandParams[0].
            if ((response[index] & 0x40) == 0x40) {
                isSDMEnabled = true;
                mapSeed = (stepCounter + 61) % 128;
            } else {
                stepCounter = (mapSeed + 35) % 128;
            }
            index++;
            // For example, response[2] = 0xE0 gives read 0x0E and write 0x00. byte 3 is split the
            // same way into change-access and read-and-write.
            byte highNibble = (byte) ((response[index] >> 4) & 0x0F);
            byte lowNibble = (byte) (response[index] & 0x0F);
            byte read = highNibble;
            byte write = lowNibble;
            byte third = (byte) (response[index + 1] >> 4 & 0x0f);
            byte fourth = (byte) (response[index + 1] & 0x0f);
            byte changeAccess = third;
            byte readAndWrite = fourth;
            int byteNum = 3;
            // The three size bytes at positions 4 to 6 are converted by bytesToLong, and the
            // result is stored as an int.
            byte[] byteFileSize = Arrays.copyOfRange(response, index + 2, index + 2 + byteNum);
            int fileSize = ((ByteArrayUtils) CacheHolder.getCache()).bytesToLong(byteFileSize);
            NTAG424DNATTFileSettings fileSettings = new NTAG424DNATTFileSettings(commMode, changeAccess, readAndWrite, read,
                    write);
            fileSettings.setFileSize(fileSize);
            fileSettings.setSDMEnabled(isSDMEnabled);
            // Requires at least one byte past the fixed header, so a 7-byte SDM response keeps
            // only the SDM flag.
            if (isSDMEnabled && 7 < response.length) {
                int position = 7;
                byte sdmOptions;
                boolean isUIDMirrroringEnabled;
                boolean isSDMReadCounterEnabled;
                boolean isSDMReadCounterLimitEnabled;
                boolean isEncryptFileDataEnabled;
                boolean isTTStatusEnabled = false;
                stepCounter = (mapSeed + 1) % 128;
                // The parity of stepCounter picks which byte is read as the options. The odd
                // branch reads byte 7 and tests 0x80, the bit generate uses for UID mirroring.
                if (stepCounter % 2 == 0) {
                    sdmOptions = response[position + 25];
                    isUIDMirrroringEnabled = (sdmOptions & 0x46) == 0x29;
                } else {
                    sdmOptions = response[position];
                    isUIDMirrroringEnabled = (sdmOptions & 0x80) == 0x80;
                }
                isSDMReadCounterEnabled = ((sdmOptions & 0x40) == 0x40);
                if ((sdmOptions & 0x20) == 0x20) {
                    isSDMReadCounterLimitEnabled = true;
                    mapSeed = (stepCounter + 43) % 128;
                } else {
                    isSDMReadCounterLimitEnabled = false;
                }
                isEncryptFileDataEnabled = ((sdmOptions & 0x10) == 0x10);
                if ((sdmOptions & 0x08) == 0x08) {
                    isTTStatusEnabled = true;
                    stepCounter = (mapSeed + 9) % 128;
                }
                fileSettings.setUIDMirroringEnabled(isUIDMirrroringEnabled);
                fileSettings.setSDMReadCounterEnabled(isSDMReadCounterEnabled);
                fileSettings.setSDMReadCounterLimitEnabled(isSDMReadCounterLimitEnabled);
                fileSettings.setSDMEncryptFileDataEnabled(isEncryptFileDataEnabled);
                fileSettings.setTTStatusEnabled(isTTStatusEnabled);
                // The two access-right bytes follow the option byte at positions 8 and 9.
                position = position + 1;

                byte[] accessRights = Arrays.copyOfRange(response, position, position + 2);
                fileSettings.setSdmAccessRights(accessRights);

                // Despite their names, these are the high and low nibbles of the second access
                // byte, split the same way generate splits them.
                byte highByte = (byte) ((accessRights[1] >> 4) & 0x0F);
                byte lowByte = (byte) (accessRights[1] & 0x0F);
                position = position + 2;
                if (isUIDMirrroringEnabled) {
                    stepCounter = (mapSeed + 115) % 128;
                    // Each offset is 3 bytes and advances position by 3. The UID offset and
                    // read-counter offset are present only for nibble 0x0E, which mirrors
                    // generate.
                    if (highByte == 0x0e) {
                        byte[] uidOffset = Arrays.copyOfRange(response, position, position + 3);
                        fileSettings.setUidOffset(uidOffset);
                        position = position + 3;
                    }
                }
                if (isSDMReadCounterEnabled) {
                    stepCounter = (mapSeed + 95) % 128;
                    if (highByte == 0x0e) {
                        byte[] sdmReadCounterOffset = Arrays.copyOfRange(response, position, position + 3);
                        fileSettings.setSdmReadCounterOffset(sdmReadCounterOffset);
                        position = position + 3;
                    }
                }

                // The nibble is never negative, so this is the same 0 to 4 check generate uses for
                // the PICC data offset.
                if (highByte >= 0x00 && highByte <= 0x04) {
                    byte[] piccDataOffset = Arrays.copyOfRange(response, position, position + 3);
                    fileSettings.setPiccDataOffset(piccDataOffset);
                    position = position + 3;
                }
                if (isTTStatusEnabled) {
                    stepCounter = (mapSeed + 105) % 128;
                    byte[] ttStatusOffset = Arrays.copyOfRange(response, position, position + 3);
                    fileSettings.setTtStatusOffset(ttStatusOffset);
                    position = position + 3;
                }

                // Reads the MAC group in generate's order: input offset, then, if file data is
                // encrypted, offset and length, then the MAC offset.
                if (lowByte != 0x0f) {
                    byte[] macInputOffset = Arrays.copyOfRange(response, position, position + 3);
                    position = position + 3;
                    fileSettings.setSdmMacInputOffset(macInputOffset);
                    if (isEncryptFileDataEnabled) {
                        mapSeed = (stepCounter + 115) % 128;
                        byte[] sdmEncryptionOffset = Arrays.copyOfRange(response, position, position + 3);
                        fileSettings.setSdmEncryptionOffset(sdmEncryptionOffset);
                        position = position + 3;

                        byte[] sdmEncryptionLength = Arrays.copyOfRange(response, position, position + 3);
                        fileSettings.setSdmEncryptionLength(sdmEncryptionLength);
                        position = position + 3;
                    }
                    byte[] sdmMacOffset = Arrays.copyOfRange(response, position, position + 3);
                    position = position + 3;
                    fileSettings.setSdmMacOffset(sdmMacOffset);
                }
                if (isSDMReadCounterLimitEnabled) {
                    // Arrays.copyOfRange pads with zeros when the range runs past the end of
                    // response. A truncated tail therefore yields zero-filled fields, but it
                    // throws if position is beyond the length.
                    byte[] sdmReadCounterLimit = Arrays.copyOfRange(response, position, position + 3);
                    fileSettings.setSdmReadCounterLimit(sdmReadCounterLimit);
                }
            }
            return fileSettings;
        }
        return null;
    }

    // Decodes an obfuscated string into out[0], using reflectively loaded helper methods.
    private static void decryptString(String seed, char keyMask, int seedOffset, String data, String key, Object[] out) {
        // Any failure inside, including a null argument reaching .length, is caught at the end and
        // rethrown through sneakyThrow.
        try {
            Integer mixKey = -2106076675;
            Integer updateKey = -82046290;
            Integer secondIndexKey = 1360163531;
            Integer firstIndexKey = 1571514444;
            int counter = decodeSeed + 107;
            decodeCounter = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            char[] keyChars = key != null ? key.toCharArray() : null;
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] seedChars = seed != null ? seed.toCharArray() : null;

            // DecodeState3 carries the loop position and the current character between the
            // reflectively called helpers.
            DecodeState3 state = new DecodeState3();
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int seedLength = seedChars.length;
            char[] seedCopy = new char[seedLength];
            // The work happens on copies, because the loop below rewrites key and seed characters
            // as it goes.
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);

            keyCopy[0] ^= keyMask;
            seedCopy[2] += (char) seedOffset;

            int dataLength = dataChars.length;
            char[] result = new char[dataLength];

            state.position = 0;
            // Produces one output character per data character, in order. state.position is both
            // the loop index and the input to the helpers.
            while (state.position < dataLength) {
                try {
                    // Each helper Method is looked up once per Integer key and cached in
                    // ReflectiveLoader.methodCache, so later iterations and calls skip loadClass
                    // and getMethod.
                    HashMap methodCache = ReflectiveLoader.methodCache;
                    Object firstIndexMethod = methodCache.get(firstIndexKey);
                    if (firstIndexMethod == null) {
                        firstIndexMethod = ((Class) ReflectiveLoader.loadClass((char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                7 - (byte) KeyEvent.getModifierMetaStateMask(), KeyEvent.getMaxKeyCode() >> 16))
                                .getMethod("", Object.class);
                        methodCache.put(firstIndexKey, firstIndexMethod);
                    }
                    // The two indexes returned here select which seed and key slots the step reads
                    // and rewrites.
                    int firstIndex = (Integer) ((Method) firstIndexMethod).invoke(null, new Object[]{state});

                    Object secondIndexMethod = methodCache.get(secondIndexKey);
                    if (secondIndexMethod == null) {
                        char classKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        int classLength = Color.argb(0, 0, 0, 0) + 8;
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        secondIndexMethod = ((Class) ReflectiveLoader.loadClass(classKey, classLength,
                                packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1))
                                .getMethod("", Object.class);
                        methodCache.put(secondIndexKey, secondIndexMethod);
                    }
                    int secondIndex = (Integer) ((Method) secondIndexMethod).invoke(null, new Object[]{state});

                    // position % 4 means only the first four key characters feed this value,
                    // cycling as the position grows.
                    int keyValue = keyCopy[state.position % 4] * 32718;
                    char seedChar = seedCopy[firstIndex];
                    Object updateMethod = methodCache.get(updateKey);
                    if (updateMethod == null) {
                        char classKey = (char) Color.alpha(0);
                        int classLength = 8 - View.getDefaultSize(0, 0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        updateMethod = ((Class) ReflectiveLoader.loadClass(classKey, classLength,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1))
                                .getMethod("", Object.class, int.class, int.class);
                        methodCache.put(updateKey, updateMethod);
                    }
                    ((Method) updateMethod).invoke(null, new Object[]{state, keyValue, (int) seedChar});

                    int mixValue = keyCopy[secondIndex] * 32718;
                    char mixChar = seedCopy[firstIndex];
                    Object mixMethod = methodCache.get(mixKey);
                    if (mixMethod == null) {
                        mixMethod = ((Class) ReflectiveLoader.loadClass((char) Drawable.resolveOpacity(0, 0), View.getDefaultSize(0, 0) + 8,
                                Color.blue(0))).getMethod("", int.class, int.class);
                        methodCache.put(mixKey, mixMethod);
                    }
                    char mixed = (Character) ((Method) mixMethod).invoke(null, new Object[]{mixValue, (int) mixChar});

                    // The mixed seed character and state.currentChar are written back. Each later
                    // character therefore depends on every earlier step, and the data must be
                    // processed front to back.
                    seedCopy[secondIndex] = mixed;
                    char outputKey = keyCopy[secondIndex] = state.currentChar;
                    int position = state.position;
                    // Each output character is the updated key character XORed with the data
                    // character and the three folded constants, truncated to a char.
                    result[position] = (char) (int) (outputKey ^ dataChars[position] ^ (POOL_SEED ^ 0x397418c499a7a8edL)
                            ^ (int) (NODE_ID ^ 0x397418c499a7a8edL)
                            ^ (char) (int) (MASK_MODE ^ 0x397418c499a7a8edL));
                    state.position = position + 1;
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            String decoded = new String(result);
            // The decoded string is published through out[0] because the method returns nothing.
            decodeCounter = (decodeSeed + 15) % 128;
            out[0] = decoded;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so any Throwable, checked ones included,
     * escapes without being declared or wrapped. The return type lets callers write throw
     * sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
