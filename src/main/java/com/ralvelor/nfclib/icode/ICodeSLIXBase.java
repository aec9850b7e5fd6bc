package com.ralvelor.nfclib.icode;

import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.exceptions.PICCException;
import com.ralvelor.nfclib.exceptions.UsageException;

import java.io.ByteArrayOutputStream;

/**
 * Base of the ICODE SLIX tags: sends the NXP custom commands of ISO/IEC 15693 over the session's reader.
 * A request is: flags, command code, IC manufacturer code (NXP, 0x04), the UID when the address flag is set
 * (not in inventory requests), the data.
 * The overloads without flags send {@link #DEFAULT_FLAGS}.
 */
public class ICodeSLIXBase {
    /** Request flags: addressed (the UID follows the manufacturer code). */
    static final byte DEFAULT_FLAGS = 0x20;
    private static final byte ADDRESS_FLAG = 0x20;
    private static final byte SELECT_FLAG = 0x10;
    private static final byte OPTION_FLAG = 0x40;
    /** Inventory requests: the flag itself, and the AFI flag (the same bit as the select flag). */
    private static final byte INVENTORY_FLAG = 0x04;
    private static final byte AFI_FLAG = 0x10;
    private static final byte NXP_MANUFACTURER_CODE = 0x04;

    private static final byte INVENTORY_PAGE_READ = (byte) 0xB0;
    private static final byte FAST_INVENTORY_PAGE_READ = (byte) 0xB1;
    private static final byte GET_RANDOM_NUMBER = (byte) 0xB2;
    private static final byte SET_PASSWORD = (byte) 0xB3;
    private static final byte WRITE_PASSWORD = (byte) 0xB4;
    private static final byte LOCK_PASSWORD = (byte) 0xB5;
    private static final byte PROTECT_PAGE = (byte) 0xB6;
    private static final byte LOCK_PAGE_PROTECTION_CONDITION = (byte) 0xB7;
    private static final byte GET_MULTIPLE_BLOCK_PROTECTION_STATUS = (byte) 0xB8;
    private static final byte SIXTY_FOUR_BIT_PASSWORD_PROTECTION = (byte) 0xBB;
    private static final byte EAS_ALARM = (byte) 0xA5;
    private static final byte PASSWORD_PROTECT_EAS_AFI = (byte) 0xA6;
    private static final byte WRITE_EAS_ID = (byte) 0xA7;

    /** Password identifiers of SET/WRITE/LOCK PASSWORD. */
    private static final byte PASSWORD_READ = 0x01;
    private static final byte PASSWORD_WRITE = 0x02;
    private static final byte PASSWORD_PRIVACY = 0x04;
    private static final byte PASSWORD_DESTROY = 0x08;
    private static final byte PASSWORD_EAS_AFI = 0x10;

    /** The session: reader (getTransceive) and log (getLogger). */
    protected final CustomModules apduExchange;
    /** The card type. */
    protected CardType cardType;
    /** Block size in bytes. */
    protected int blockSize;
    /** Number of blocks. */
    protected int blockCount;
    /** Checks the request flags a caller passes. */
    protected final FlagsCheck flagsCheck = new FlagsCheck();

    /** Checks ISO/IEC 15693 request flags. */
    protected static class FlagsCheck {
        /** Outside inventory, the select flag and the address flag must not both be set. */
        public void check(byte flags) {
            if ((flags & INVENTORY_FLAG) == 0 && (flags & SELECT_FLAG) != 0 && (flags & ADDRESS_FLAG) != 0) {
                throw new UsageException("Select and address flags must not both be set");
            }
        }
    }

    protected ICodeSLIXBase(CustomModules customModules) {
        this.apduExchange = customModules;
    }

    /**
     * Sends a custom command and returns the response without its flags byte.
     *
     * @param command the custom command code
     * @param flags the request flags
     * @param data the command parameters
     */
    protected byte[] sendCustomCommand(byte command, byte flags, byte[] data) {
        ByteArrayOutputStream request = new ByteArrayOutputStream();
        request.write(flags);
        request.write(command);
        request.write(NXP_MANUFACTURER_CODE);
        if ((flags & INVENTORY_FLAG) == 0 && (flags & ADDRESS_FLAG) != 0) {
            byte[] uid = apduExchange.getTransceive().getProtocolDetails().uid;
            request.write(uid, 0, uid.length);
        }
        request.write(data, 0, data.length);
        byte[] response = apduExchange.getTransceive().transceive(request.toByteArray());
        if (response == null || response.length == 0) {
            throw new PICCException("No response to command " + (command & 0xFF));
        }
        if ((response[0] & 0x01) != 0) {
            throw new PICCException("Command " + (command & 0xFF) + " failed, error code "
                    + (response.length > 1 ? response[1] & 0xFF : -1));
        }
        byte[] result = new byte[response.length - 1];
        System.arraycopy(response, 1, result, 0, result.length);
        return result;
    }

    private static byte[] concat(byte[] first, byte[] second) {
        byte[] result = new byte[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /** The inventory page read request data: AFI (if the AFI flag is set), mask length, mask, first page, page count. */
    private static byte[] inventoryData(byte flags, byte afi, byte maskLength, byte firstPage, byte numberOfPages, byte[] mask) {
        byte[] head = (flags & AFI_FLAG) != 0 ? new byte[] { afi, maskLength } : new byte[] { maskLength };
        return concat(concat(head, mask), new byte[] { firstPage, numberOfPages });
    }

    public byte[] easAlarm(byte flags, byte easIdMaskLength, byte[] easIdMask) {
        byte[] data = (flags & OPTION_FLAG) != 0 ? concat(new byte[] { easIdMaskLength }, easIdMask) : new byte[0];
        return sendCustomCommand(EAS_ALARM, flags, data);
    }

    public byte[] inventoryPageRead(byte flags, byte afi, byte maskLength, byte firstPage, byte numberOfPages, byte[] mask) {
        return sendCustomCommand(INVENTORY_PAGE_READ, flags, inventoryData(flags, afi, maskLength, firstPage, numberOfPages, mask));
    }

    public byte[] fastInventoryPageRead(byte flags, byte afi, byte maskLength, byte firstPage, byte numberOfPages, byte[] mask) {
        return sendCustomCommand(FAST_INVENTORY_PAGE_READ, flags, inventoryData(flags, afi, maskLength, firstPage, numberOfPages, mask));
    }

    public byte[] getMultipleBlockProtectionStatus(int firstBlock, int numberOfBlocks) {
        return getMultipleBlockProtectionStatus(firstBlock, numberOfBlocks, DEFAULT_FLAGS);
    }

    /** The number of blocks is sent as count - 1. */
    public byte[] getMultipleBlockProtectionStatus(int firstBlock, int numberOfBlocks, byte flags) {
        return sendCustomCommand(GET_MULTIPLE_BLOCK_PROTECTION_STATUS, flags, new byte[] { (byte) firstBlock, (byte) (numberOfBlocks - 1) });
    }

    public byte[] getRandomNumber() {
        return getRandomNumber(DEFAULT_FLAGS);
    }

    /** Two random bytes, used to XOR a password for SET PASSWORD. */
    public byte[] getRandomNumber(byte flags) {
        return sendCustomCommand(GET_RANDOM_NUMBER, flags, new byte[0]);
    }

    public byte[] lockPageProtectionCondition(byte pageNumber) {
        return lockPageProtectionCondition(pageNumber, DEFAULT_FLAGS);
    }

    public byte[] lockPageProtectionCondition(byte pageNumber, byte flags) {
        return sendCustomCommand(LOCK_PAGE_PROTECTION_CONDITION, flags, new byte[] { pageNumber });
    }

    public void protectPage(byte pageNumber, byte protectionStatus) {
        protectPage(pageNumber, protectionStatus, DEFAULT_FLAGS);
    }

    public void protectPage(byte pageNumber, byte protectionStatus, byte flags) {
        sendCustomCommand(PROTECT_PAGE, flags, new byte[] { pageNumber, protectionStatus });
    }

    /** EAS is protected with the option flag clear (set: AFI). */
    public byte[] passwordProtectEas() {
        return passwordProtectEas(DEFAULT_FLAGS);
    }

    public byte[] passwordProtectEas(byte flags) {
        return sendCustomCommand(PASSWORD_PROTECT_EAS_AFI, flags, new byte[0]);
    }

    public byte[] writeEASId(byte[] easId) {
        return writeEASId(easId, DEFAULT_FLAGS);
    }

    public byte[] writeEASId(byte[] easId, byte flags) {
        return sendCustomCommand(WRITE_EAS_ID, flags, easId);
    }

    public void sixtyFourBitPasswordProtection() {
        sixtyFourBitPasswordProtection(DEFAULT_FLAGS);
    }

    public void sixtyFourBitPasswordProtection(byte flags) {
        sendCustomCommand(SIXTY_FOUR_BIT_PASSWORD_PROTECTION, flags, new byte[0]);
    }

    /** SET PASSWORD: the password XORed with the random number (r0 r1 r0 r1). */
    private void setPassword(byte passwordId, byte[] password, byte flags) {
        byte[] random = getRandomNumber(flags);
        byte[] xored = new byte[password.length];
        for (int i = 0; i < password.length; i++) {
            xored[i] = (byte) (password[i] ^ random[i % 2]);
        }
        sendCustomCommand(SET_PASSWORD, flags, concat(new byte[] { passwordId }, xored));
    }

    private void writePassword(byte passwordId, byte[] password, byte flags) {
        sendCustomCommand(WRITE_PASSWORD, flags, concat(new byte[] { passwordId }, password));
    }

    private void lockPassword(byte passwordId, byte flags) {
        sendCustomCommand(LOCK_PASSWORD, flags, new byte[] { passwordId });
    }

    public void setPasswordRead(byte[] password) {
        setPassword(PASSWORD_READ, password, DEFAULT_FLAGS);
    }

    public void setPasswordRead(byte[] password, byte flags) {
        setPassword(PASSWORD_READ, password, flags);
    }

    public void setPasswordWrite(byte[] password) {
        setPassword(PASSWORD_WRITE, password, DEFAULT_FLAGS);
    }

    public void setPasswordWrite(byte[] password, byte flags) {
        setPassword(PASSWORD_WRITE, password, flags);
    }

    public void setPasswordPrivacy(byte[] password) {
        setPassword(PASSWORD_PRIVACY, password, DEFAULT_FLAGS);
    }

    public void setPasswordPrivacy(byte[] password, byte flags) {
        setPassword(PASSWORD_PRIVACY, password, flags);
    }

    public void setPasswordDestroy(byte[] password) {
        setPassword(PASSWORD_DESTROY, password, DEFAULT_FLAGS);
    }

    public void setPasswordDestroy(byte[] password, byte flags) {
        setPassword(PASSWORD_DESTROY, password, flags);
    }

    public void setPasswordEASAFI(byte[] password) {
        setPassword(PASSWORD_EAS_AFI, password, DEFAULT_FLAGS);
    }

    public void setPasswordEASAFI(byte[] password, byte flags) {
        setPassword(PASSWORD_EAS_AFI, password, flags);
    }

    public void writePasswordRead(byte[] password) {
        writePassword(PASSWORD_READ, password, DEFAULT_FLAGS);
    }

    public void writePasswordRead(byte[] password, byte flags) {
        writePassword(PASSWORD_READ, password, flags);
    }

    public void writePasswordWrite(byte[] password) {
        writePassword(PASSWORD_WRITE, password, DEFAULT_FLAGS);
    }

    public void writePasswordWrite(byte[] password, byte flags) {
        writePassword(PASSWORD_WRITE, password, flags);
    }

    public void writePasswordPrivacy(byte[] password) {
        writePassword(PASSWORD_PRIVACY, password, DEFAULT_FLAGS);
    }

    public void writePasswordPrivacy(byte[] password, byte flags) {
        writePassword(PASSWORD_PRIVACY, password, flags);
    }

    public void writePasswordDestroy(byte[] password) {
        writePassword(PASSWORD_DESTROY, password, DEFAULT_FLAGS);
    }

    public void writePasswordDestroy(byte[] password, byte flags) {
        writePassword(PASSWORD_DESTROY, password, flags);
    }

    public void writePasswordEASAFI(byte[] password) {
        writePassword(PASSWORD_EAS_AFI, password, DEFAULT_FLAGS);
    }

    public void writePasswordEASAFI(byte[] password, byte flags) {
        writePassword(PASSWORD_EAS_AFI, password, flags);
    }

    public void lockPasswordRead() {
        lockPassword(PASSWORD_READ, DEFAULT_FLAGS);
    }

    public void lockPasswordRead(byte flags) {
        lockPassword(PASSWORD_READ, flags);
    }

    public void lockPasswordWrite() {
        lockPassword(PASSWORD_WRITE, DEFAULT_FLAGS);
    }

    public void lockPasswordWrite(byte flags) {
        lockPassword(PASSWORD_WRITE, flags);
    }

    public void lockPasswordPrivacy() {
        lockPassword(PASSWORD_PRIVACY, DEFAULT_FLAGS);
    }

    public void lockPasswordPrivacy(byte flags) {
        lockPassword(PASSWORD_PRIVACY, flags);
    }

    public void lockPasswordDestroy() {
        lockPassword(PASSWORD_DESTROY, DEFAULT_FLAGS);
    }

    public void lockPasswordDestroy(byte flags) {
        lockPassword(PASSWORD_DESTROY, flags);
    }

    public void lockPasswordEASAFI() {
        lockPassword(PASSWORD_EAS_AFI, DEFAULT_FLAGS);
    }

    public void lockPasswordEASAFI(byte flags) {
        lockPassword(PASSWORD_EAS_AFI, flags);
    }
}
