package com.ralvelor.nfclib.icode;

/**
 * ICODE SLIX-S tag: ISO/IEC 15693 with the NXP custom commands. The overloads with a trailing byte take the
 * ISO/IEC 15693 request flags; the others send the default flags (addressed).
 */
public interface IICodeSLIXS {
    byte[] easAlarm(byte flags, byte easIdMaskLength, byte[] easIdMask);
    byte[] fastInventoryPageRead(byte flags, byte afi, byte maskLength, byte firstPage, byte numberOfPages, byte[] mask);
    byte[] getMultipleBlockProtectionStatus(int firstBlock, int numberOfBlocks);
    byte[] getMultipleBlockProtectionStatus(int firstBlock, int numberOfBlocks, byte flags);
    byte[] getRandomNumber();
    byte[] getRandomNumber(byte flags);
    byte[] inventoryPageRead(byte flags, byte afi, byte maskLength, byte firstPage, byte numberOfPages, byte[] mask);
    byte[] lockPageProtectionCondition(byte pageNumber);
    byte[] lockPageProtectionCondition(byte pageNumber, byte flags);
    void lockPasswordDestroy();
    void lockPasswordDestroy(byte flags);
    void lockPasswordEASAFI();
    void lockPasswordEASAFI(byte flags);
    void lockPasswordPrivacy();
    void lockPasswordPrivacy(byte flags);
    void lockPasswordRead();
    void lockPasswordRead(byte flags);
    void lockPasswordWrite();
    void lockPasswordWrite(byte flags);
    byte[] passwordProtectAFI();
    byte[] passwordProtectAFI(byte flags);
    void protectPage(byte pageNumber, byte protectionStatus);
    void protectPage(byte pageNumber, byte protectionStatus, byte flags);
    byte[] enablePrivacy(byte[] password);
    byte[] enablePrivacy(byte[] password, byte flags);
    void sixtyFourBitPasswordProtection();
    void sixtyFourBitPasswordProtection(byte flags);
    byte[] passwordProtectEas();
    byte[] passwordProtectEas(byte flags);
    byte[] writeEASId(byte[] easId);
    byte[] writeEASId(byte[] easId, byte flags);
    void setPasswordDestroy(byte[] password);
    void setPasswordDestroy(byte[] password, byte flags);
    void setPasswordEASAFI(byte[] password);
    void setPasswordEASAFI(byte[] password, byte flags);
    void setPasswordPrivacy(byte[] password);
    void setPasswordPrivacy(byte[] password, byte flags);
    void setPasswordRead(byte[] password);
    void setPasswordRead(byte[] password, byte flags);
    void setPasswordWrite(byte[] password);
    void setPasswordWrite(byte[] password, byte flags);
    void writePasswordDestroy(byte[] password);
    void writePasswordDestroy(byte[] password, byte flags);
    void writePasswordEASAFI(byte[] password);
    void writePasswordEASAFI(byte[] password, byte flags);
    void writePasswordPrivacy(byte[] password);
    void writePasswordPrivacy(byte[] password, byte flags);
    void writePasswordRead(byte[] password);
    void writePasswordRead(byte[] password, byte flags);
    void writePasswordWrite(byte[] password);
    void writePasswordWrite(byte[] password, byte flags);
    byte[] destroy(byte[] password);
    byte[] destroy(byte[] password, byte flags);
}
