package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardType;

import unnamed.AuthParameters;
import unnamed.CardInterface;
import unnamed.NdefData;
import unnamed.NfcReader;

/**
 * This interface defines methods for perfoming communication with DESFire Light card
 */
public interface IDESFireLight extends CardInterface {

    /**
     * Set configuration for file renaming on the card
     *
     * @param iFileRenamingConfigStruct - File renaming configuration details to be set on card.
     */
    void setConfigRenameFile(FileRenamingConfigurationStructure iFileRenamingConfigStruct);

    /**
     * Get File IDs present in the currently selected Application.
     *
     * @return - list of File Ids
     */
    byte[] getFileIDs();

    /**
     * Get File Settings present in the currently selected Application.
     *
     * @param fileNo : No of the file
     * @return data read from the card
     */
    MFPDESFireFile.FileSettings getFileSettings(int fileNo);

    /**
     * Change File Settings present in the currently selected Application.
     *
     * @param fileNo         : No of the file
     * @param fileSettings - Explained in {#link FileSetting}
     */
    void changeFileSettings(int fileNo, MFPDESFireFile.FileSettings fileSettings);

    /**
     * Read data from file present in the currently selected Application.
     *
     * @param fileNo : No of the file
     * @param offset : Value from where data has to be read
     * @param length : size of data that is to be read
     * @return data read from the card
     */
    byte[] readData(int fileNo, int offset, int length);

    /**
     * Read data from file present in the currently selected Application.
     *
     * @param fileNo            : No of the file
     * @param offset            : Value from where data has to be read
     * @param length            : size of data that is to be read
     * @param communicationMode - Explained in {#link CommunicationMode}
     * @param readAccessKey     : KeyNo that has Read permission. Make sure that user
     *                          has authenticated with this key
     * @param authenticationKey : KeyNo that has user has authenticated with
     * @return data read from the card
     */
    byte[] readData(int fileNo, int offset, int length, MFPCard.CommunicationMode communicationMode, byte readAccessKey, byte authenticationKey);

    /**
     * Read data from file present in the currently selected Application.
     *
     * @param fileNo        : No of the file
     * @param offset        : Value from where data has to be read
     * @param length        : size of data that is to be read
     * @param fileSettings  - Explained in {#link FileSetting}
     * @return data read from the card
     */
    byte[] readData(int fileNo, int offset, int length, MFPDESFireFile.FileSettings fileSettings);

    /**
     * Write data to file present in the currently selected Application.
     *
     * @param fileNo : No of the file
     * @param offset : Value from where data has to be stored in the file
     * @param data   : data that is to be stored in the file
     */
    void writeData(int fileNo, int offset, byte[] data);


    /**
     * Write data to file present in the currently selected Application.
     *
     * @param fileNo            : No of the file
     * @param offset            : Value from where data has to be stored in the file
     * @param data              : data that is to be stored in the file
     * @param communicationMode - Explained in {#link CommunicationMode}
     * @param writeAccessKey    : KeyNo that has Write permission. Make sure that user
     *                          has authenticated with this key
     * @param authenticationKey : KeyNo that has user has authenticated with
     */
    void writeData(int fileNo, int offset, byte[] data, MFPCard.CommunicationMode communicationMode, byte writeAccessKey, byte authenticationKey);


    /**
     * Write data to file present in the currently selected Application.
     *
     * @param fileNo       : No of the file
     * @param offset       : Value from where data has to be stored in the file
     * @param data         : data that is to be stored in the file
     * @param fileSettings - Explained in {#link FileSetting}
     */
    void writeData(int fileNo, int offset, byte[] data, MFPDESFireFile.FileSettings fileSettings);

    /**
     * Get the value stored in a value file of the currently selected application
     *
     * @param fileNo : No of the file
     * @return value of the file
     */
    int getValue(int fileNo);

    /**
     * Increase the value stored in a value file of the currently selected application
     *
     * @param fileNo : No of the file
     * @param value  : amount to be added
     */
    void credit(int fileNo, int value);

    /**
     * Decrease the value stored in a value file of the currently selected application
     *
     * @param fileNo : No of the file
     * @param value  : amount to be subtracted
     */
    void debit(int fileNo, int value);

    /**
     * Increase the value stored in a value file of the currently selected application
     * within the limited credit range
     *
     * @param fileNo : No of the file
     * @param value  : amount to be added
     */
    void limitedCredit(int fileNo, int value);

    /**
     * This command clears the contents of an entire record file in the currently selected application
     *
     * @param fileNo        : No of the file
     */
    void clearRecordFile(int fileNo);

    /**
     * This command clears the contents of an entire record file in the currently selected application
     *
     * @param fileNo            : No of the file
     * @param communicationMode - Explained in {#link CommunicationMode}
     * @param writeAccessKeyNo  : KeyNo that has WRITE permission. Make sure that user has WRITE permission
     * @param changeAccessKeyNo : KeyNo that has CHANGE permission. Make sure that user has CHANGE permission
     * @param authenticationKey : KeyNo that has user has authenticated with
     */
    void clearRecordFile(int fileNo, MFPCard.CommunicationMode communicationMode, byte writeAccessKeyNo, byte changeAccessKeyNo, byte authenticationKey);

    /**
     * This command clears the contents of an entire record file in the currently selected application
     *
     * @param fileNo       : No of the file
     * @param fileSettings - Explained in {#link FileSetting}
     */
    void clearRecordFile(int fileNo, MFPDESFireFile.FileSettings fileSettings);

    /**
     * Read data from a record file in the currently selected application
     *
     * @param fileNo       : No of the file
     * @param offset       : Value from where data has to be retrieved
     * @param length       : size of data that is to be retrieved
     * @return data - retrieved from the file
     */
    byte[] readRecords(int fileNo, int offset, int length);

    /**
     * Read data from a record file in the currently selected application
     *
     * @param fileNo            : No of the file
     * @param offset            : Value from where data has to be retrieved
     * @param length            : size of data that is to be retrieved
     * @param communicationMode - Explained in {#link CommunicationMode}
     * @param readAccessKey     : KeyNo that has Read permission. Make sure that user has Read permission
     * @param authenticationKey : KeyNo that has user has authenticated with
     * @return data - retrieved from the file
     */
    byte[] readRecords(int fileNo, int offset, int length, MFPCard.CommunicationMode communicationMode, byte readAccessKey, byte authenticationKey);

    /**
     * Read data from a record file in the currently selected application
     *
     * @param fileNo        : No of the file
     * @param offset        : Value from where data has to be retrieved
     * @param length        : size of data that is to be retrieved
     * @param fileSettings  - Explained in {#link FileSetting}
     * @return data - retrieved from the file
     */
    byte[] readRecords(int fileNo, int offset, int length, MFPDESFireFile.FileSettings fileSettings);

    /**
     * Update data to a record file in the currently selected application
     *
     * @param fileNo : No of the file
     * @param offset : Value from where data has to be stored in the file
     * @param length : size of data that is to be stored in the file
     * @param data   : Actual data to be stored in the file
     */
    void updateRecord(int fileNo, int offset, int length, byte[] data);

    /**
     * Update data to a record file in the currently selected application
     *
     * @param fileNo            : No of the file
     * @param offset            : Value from where data has to be stored in the file
     * @param length            : size of data that is to be stored in the file
     * @param data              : Actual data to be stored in the file
     * @param communicationMode - Explained in {#link CommunicationMode}
     * @param writeAccessKeyNo  : KeyNo that has WRITE permission. Make sure that user has WRITE permission
     * @param changeAccessKeyNo : KeyNo that has CHANGE permission. Make sure that user has CHANGE permission
     */
    void updateRecord(int fileNo, int offset, int length, byte[] data, MFPCard.CommunicationMode communicationMode, byte writeAccessKeyNo, byte changeAccessKeyNo);

    /**
     * Update data to a record file in the currently selected application
     *
     * @param fileNo        : No of the file
     * @param offset        : Value from where data has to be stored in the file
     * @param length        : size of data that is to be stored in the file
     * @param data          : Actual data to be stored in the file
     * @param fileSettings  - Explained in {#link FileSetting}
     */
    void updateRecord(int fileNo, int offset, int length, byte[] data, MFPDESFireFile.FileSettings fileSettings);

    /**
     * Write data to a record file in the currently selected application
     *
     * @param fileNo : No of the file
     * @param offset : Value from where data has to be stored in the file
     * @param data   : data that is to be stored in the file
     */
    void writeRecord(int fileNo, int offset, byte[] data);

    /**
     * Write data to a record file in the currently selected application
     *
     * @param fileNo            : No of the file
     * @param offset            : Value from where data has to be stored in the file
     * @param data              : data that is to be stored in the file
     * @param communicationMode - Explained in {#link CommunicationMode}
     * @param writeAccessKeyNo  : KeyNo that has WRITE permission. Make sure that user has WRITE permission
     * @param changeAccessKeyNo : KeyNo that has CHANGE permission. Make sure that user has CHANGE permission
     */
    void writeRecord(int fileNo, int offset, byte[] data, MFPCard.CommunicationMode communicationMode, byte writeAccessKeyNo, byte changeAccessKeyNo);

    /**
     * Write data to a record file in the currently selected application
     *
     * @param fileNo       : No of the file
     * @param offset       : Value from where data has to be stored in the file
     * @param data         : data that is to be stored in the file
     * @param fileSettings - Explained in {#link FileSetting}
     */
    void writeRecord(int fileNo, int offset, byte[] data, MFPDESFireFile.FileSettings fileSettings);

    /**
     * Authenticate the currently selected application with LRP and perform basic validation checks for card
     *
     * @param keyNo          - KeyNo that you want to authenticate with
     * @param key            - value of key
     * @param lrpPlusCommand - additional LRP command data
     */
    void authenticateLRPFirst(int keyNo, byte[] key, byte[] lrpPlusCommand);

    /**
     * Authenticate the currently selected application with LRP. The card should already be
     * authenticated with one key using {#link IDESFireLight#authenticateLRPFirst}
     *
     * @param keyNo          - KeyNo that you want to authenticate with
     * @param lrpPlusCommand - additional LRP command data
     */
    void authenticateLRPNonFirst(int keyNo, byte[] lrpPlusCommand);

    /**
     * Authenticate the currently selected application and perform basic validation checks for card
     *
     * @param keyNo          - KeyNo that you want to authenticate with
     * @param authParameters - Can be null or of type {#link AuthParameters}
     * @param key            - value of key
     */
    void authenticateEV2First(int keyNo, AuthParameters authParameters, byte[] key);

    /**
     * Authenticate the currently selected application. The card should already be authenticated with one key using
     * {#link IDESFireLight#authenticateEV2First}
     *
     * @param keyNo          - KeyNo that you want to authenticate with
     * @param authParameters - Can be null or of type {#link AuthParameters}
     */
    void authenticateEV2NonFirst(int keyNo, AuthParameters authParameters);

    /**
     * This Command is used to commit a transaction
     *
     * @param enableCmacCommit - Command response MAC will not be returned if set false
     * @return - returns the response received from the card
     *
     */
    byte[] commitTransaction(boolean enableCmacCommit);

    /**
     * This command is used to abort a transaction
     *
     */
    void abortTransaction();

    /**
     * Create a Transaction MAC file in the currently selected application
     *
     * @param fileNo                     : No of the file
     * @param transactionMACFileSettings - settings of the Transaction MAC file
     * @param key                        - Transaction MAC key
     */
    void createTransactionMACFile(int fileNo, MFPDESFireFile.TransactionMACFileSettings transactionMACFileSettings, byte[] key);

    /**
     * Delete a Transaction MAC file in the currently selected application
     *
     * @param fileNo : No of the file
     * @return the response from the card
     */
    byte[] deleteTransactionMACFile(int fileNo);

    /**
     * Change the key of one of the key slots of the currently selected application
     *
     * @param keyNumToChange - KeyNo that you want to change
     * @param oldKeyValue    - Old key value. If it is to be changed, then NULL to be passed
     * @param newKeyValue    - New key value
     * @param keyVersion     - Version of the key
     */
    void changeKey(int keyNumToChange, byte[] oldKeyValue, byte[] newKeyValue, byte keyVersion);

    /**
     * Get the key version of the one of the key slots of the currently selected application
     *
     * @param keyNumToGetVer - KeyNo of which the key version is to be retrieved
     * @return KeyVersion of the key
     */
    byte getKeyVersion(int keyNumToGetVer);

    /**
     * Get total memory of the card
     *
     * @return Total memory
     */
    int getTotalMemory();

    /**
     * Get Manufacturer info.
     *
     * @return Manufacturer UID
     */
    byte[] getManufacturerUID();

    /**
     * Get DeliveryType info.
     *
     * @return returns the DeliveryType Info
     */
    String getDeliveryType();

    /**
     * Get whether it is a original NXP card or not
     *
     * @return True if it is card is original NXP card. Can not rely on if it is false
     */
    boolean isNXP();

    /**
     * Get the card version info
     *
     * @return the card version info
     */
    byte[] getVersion();

    /**
     * Do Originality check of the card
     *
     * @return true if it is an original NXP card
     */
    boolean doOriginalityCheck();

    /**
     * Get the card type
     *
     * @return the card type
     */
    CardType getType();

    /**
     * Get the UID of the card
     *
     * @return Card UID
     */
    @Override
    byte[] getUID();

    /**
     * Get the card UID of the card
     *
     * @return Card UID
     */
    byte[] getCardUID();

    /*
     *       NDEF Specific APIs
     */

    /**
     * Format the card for NDEF tag type 4 compatability specifications
     *
     * @param fileSize Size of the content file
     */
    void formatT4T(int fileSize);

    /**
     * Returns true/false based on whether the card is in T4T mode
     */
    boolean isT4T();

    /**
     * Writes NDEF data onto the card. The data passed must be of type NDEF data
     * The card should already be formatted to be compatible with NDEF tag type 4 using
     * {#link IDESFireLight#formatT4T} or {#link IDESFireLight#setCapabilityData}
     * and a sub-set of access codes.
     *
     * @param ndefData A class which has to derive {#link NdefData} or
     *                 instantiate {#link NdefData} used to transmit a NDEF message
     */
    void writeNDEF(NdefData ndefData);

    /**
     * Reads NDEF data from the card. The output of this function is {#link NdefData}
     *
     * @return NdefData - an object which encapsulates NDEF message holding the text
     */
    NdefData readNDEF();

    /**
     * Set configurations for the Application
     *
     * @param crypto  Crypto flag
     * @param capData Capability data configuration for the application
     */
    void setCapabilityData(boolean crypto, byte[] capData);

    /**
     * Get the NFC Reader which the card is communicating with
     *
     * @return NfcReader object NFC Reader which is used to communicate
     */
    NfcReader getReader();

    /**
     * Read the originality signature of the card
     *
     * @return signature bytes read from the card
     */
    byte[] readSignature();

    /**
     * This command can be used to configure Input Output Behavior of PCD
     *
     * @param hwOption
     */
    void setHardwareConfiguration(MFPCard.HardwareOption hwOption);

    /**
     * This command sets the configuration of the failed authentication counter
     *
     * @param armFailedAuth
     * @param invalidAuthLimit
     * @param invalidAttemptLimit
     */
    void setFailedAuthenticationCounterConfiguration(boolean armFailedAuth, int invalidAuthLimit, int invalidAttemptLimit);

    /**
     * Configure Security coonditions in iso7816 commandset
     *
     * @param enableIsoSecureMessaging - if it is true , security is enabled with ENC, MAC and so on.
     */
    void setSecureMessagingConfig(boolean enableIsoSecureMessaging);


    /**
     * This command sets the PICC configuration
     *
     * @param enableLogAID
     * @param randomIDType
     */
    void setPICCConfiguration(boolean enableLogAID, MFPCard.RandomIDType randomIDType);

    /*
     * ISO7816 commands provided by lib
     */

    /**
     * This API is used to compose the 7816 command : 00 A4 00 00 02 3F00 00
     */
    void isoSelectPICC();

    /**
     * This API is used to compose the 7816 command : 00 A4 04 00 <DFName> <Le>
     *
     * @return DFName - Actual ISO DFName holding a set of applications
     */
    byte[] isoSelectApplicationByDFName(byte[] dfName);

    /**
     * This API is used to compose the 7816 command : 00 A4 00 00 02 <data> 00
     *
     * @param data - FileID or Application ID in case of ISO application
     * @return the response from the card
     */
    byte[] isoSelectApplicationOrFile(byte[] data);

    /**
     * This API is used to compose the 7816 command : 00 D6 <offset bytes> <data>
     *
     * @param fileID - file Id selected earlier
     * @param offset - Value from where data has to be stored in the file
     * @param data   - Actual data to be stored in the file
     */
    void isoUpdateBinary(byte[] fileID, int offset, byte[] data);

    /**
     * This API is used to compose the 7816 command : 00 B0 <offset> <Le>
     *
     * @return data - retrieved from the file
     */
    byte[] isoReadBinary(int offset, int length);

    /**
     * This API is used to compose the 7816 command : 00 B0 <fileID> <offset> <Le>
     *
     * @param fileID - fileID
     * @param offset - Value from where data has to be stored in the file
     * @param length - size of data that is to be retrieved
     * @return data - retrieved from the file
     */
    byte[] isoReadBinary(byte[] fileID, int offset, int length);

    /**
     * This command is used to know the List of FileIDs present in a given ISO application based on DFN
     *
     * @return - list of File Ids
     */
    byte[] getISOFileIDs();

    /**
     * This command is used to set customized ATS
     *
     * @param ats - user ATS
     */
    void setUserATS(byte[] ats);


    /**
     * Set the DF name of an ISO application
     *
     * @param aid    - Aplication ID
     * @param dfName - DF name
     */
    void setApplicationDFName(byte[] aid, byte[] dfName);

    /**
     * This command is used to set customized SAK bits
     *
     * @param sak1 - sak part 1
     * @param sak2 - sak part 2
     */
    void setUserSAK(byte sak1, byte sak2);

    /**
     * Commit the reader ID for the transaction
     *
     * @param readerID
     */
    byte[] commitReaderId(byte[] readerID);

    /**
     * This command sets the value file configuration
     *
     * @param valueConfiguration
     */
    void setValueFileConfiguration(ValueFileConfigurationStructure valueConfiguration);
}
