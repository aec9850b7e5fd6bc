package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.KeyType;

import unnamed.AuthParameters;

/**
 * A class representing PICC configuration settings applicable only for PICCs of type EV2 and above.
 */

public class EV2PICCConfigurationSettings extends EV1PICCConfigurationSettings {
    /**
     * Key type to be used for DAM authentication.
     */
    KeyType keyType;
    /**
     * DAM MAC key for Mifare Smart applications.
     */
    AuthParameters piccDamMacKey;
    /**
     * Default constructor.
     */
    public EV2PICCConfigurationSettings() {
    }

    boolean authVCMandatory = false;
    boolean pcMandatory = false;
    boolean disableChainedWriting = false;
    boolean disableEV1SecureMessaging = false;
    boolean disableD40SecureMessaging = false;
    byte[] isoDFName;
    byte[] vcIID;
    byte pdCap1_2;
    byte pdCap2_5;
    byte pdCap2_6;
    byte SAK1;
    byte SAK2;

    // ISO DF names used when changing the ISO DF name of a MiSmart (DAM) application
    byte[] oldIsoDFNameForDamApplication = null;
    byte[] newIsoDFNameForDamApplication = null;
    /**
     * Set authentication and PC mandatory options.
     *
     * @param authenticationRequired Authentication with VC required.
     * @param uidPolicy              Proximity check mandatory.
     */
    public void setVCAndPICConfigurations(boolean authenticationRequired, boolean uidPolicy) {
        this.authVCMandatory = authenticationRequired;
        this.pcMandatory = uidPolicy;
        // PICC configuration option
        option = 0;
    }

    /**
     * Sets the VC installation identifier.
     *
     * @param vcIID VC installation identifier.
     */
    public void setVCIID(byte[] vcIID) {
        this.vcIID = vcIID;
        // ISO DF name / VCIID option
        option = 6;
    }


    /**
     * Sets the ISO DF name of this native application.
     *
     * @param isoDFName ISO DF name.
     */
    public void setISODFName(byte[] isoDFName) {
        this.isoDFName = isoDFName;
        option = 6;
    }

    /**
     * User set the ISO DF name for Mifare Smart application.
     *
     * @param piccDamKey               DAM MAC key for Mifare Smart applications used for authentication to change ISO DF Name for
     *                                 MiSmart applications.
     * @param keyType                  Key type to be used for DAM authentication.
     * @param oldIsoDFNameForDamMiSmart Old ISO DF name for Mifare Smart application.
     * @param newIsoDFNameForDamMiSmart New ISO DF name to be assigned to the application.
     */
    public void setISODFNameForMiSmartApplication(AuthParameters piccDamKey, KeyType keyType, byte[] oldIsoDFNameForDamMiSmart, byte[] newIsoDFNameForDamMiSmart) {
        piccDamMacKey = piccDamKey;
        this.keyType = keyType;
        oldIsoDFNameForDamApplication = oldIsoDFNameForDamMiSmart;
        newIsoDFNameForDamApplication = newIsoDFNameForDamMiSmart;
        option = 6;
    }

    /**
     * Sets the PCD capabilities.
     *
     * @param pdCapByte2      PCD capability byte 1.2
     * @param pdMaxBlockSize5 PCD capability byte 2.5
     * @param pdMaxBlockSize6 PCD capability byte 2.6
     */
    public void setPCDCap(byte pdCapByte2, byte pdMaxBlockSize5, byte pdMaxBlockSize6) {
        this.pdCap1_2 = pdCapByte2;
        this.pdCap2_5 = pdMaxBlockSize5;
        this.pdCap2_6 = pdMaxBlockSize6;
        // PCD capabilities option
        option = 5;
    }

    /**
     * Sets the SAK bytes.
     *
     * @param sak1     First SAK byte.
     * @param baudRate Second SAK byte.
     */
    public void setSAK(byte sak1, byte baudRate) {
        this.SAK1 = sak1;
        this.SAK2 = baudRate;
        // SAK option
        option = 3;
    }

    /**
     * Controls the behavior of the PICC, if non standard Secure Messaging modes are used.
     *
     * @param disableChainedWriting Disable chained writing.
     * @param disableEV1DynamicSM   Disable EV1 secure messaging.
     * @param disableD40DynamicSM   Disable D40 secure messaging.
     */
    public void setSecureMessagingConfig(boolean disableChainedWriting, boolean disableEV1DynamicSM, boolean disableD40DynamicSM) {
        this.disableChainedWriting = disableChainedWriting;
        this.disableEV1SecureMessaging = disableEV1DynamicSM;
        this.disableD40SecureMessaging = disableD40DynamicSM;
        // Secure messaging option
        option = 4;
    }

    @Override
    public byte[] toByteArray() {
        // Each setter overwrites the inherited option, so the last setter called decides which
        // block is encoded. Values from earlier setters are kept but ignored here.
        switch (option) {
            case 0: {
                // Flag bits: 3 = VC authentication, 2 = proximity check, 1 = random ID, 0 = format
                // disabled. For example, VC authentication plus random ID gives 0x0A.
                byte authVCMandatoryValue = 0;
                if (authVCMandatory == true)
                    authVCMandatoryValue = (byte) (authVCMandatoryValue | (1 << 3));
                if (pcMandatory == true)
                    authVCMandatoryValue = (byte) (authVCMandatoryValue | (1 << 2));
                if (useRandomID == true)
                    authVCMandatoryValue = (byte) (authVCMandatoryValue | (1 << 1));
                if (disableFormatCommand) {
                    authVCMandatoryValue = (byte) (authVCMandatoryValue | (1 << 0));
                }

                return new byte[]{option, authVCMandatoryValue};
            }
            case 1:
                // Layout is option, key bytes from index 1 to 24, and the key version at index 25.
                // A key longer than 24 bytes would overwrite the version slot, and one longer than
                // 25 bytes throws.
                byte[] appDefaultKeyConfig = new byte[26];
                appDefaultKeyConfig[0] = option;
                for (int i = 1; i <= appDefaultKey.length; i++) {
                    appDefaultKeyConfig[i] = appDefaultKey[i - 1];
                }
                appDefaultKeyConfig[25] = appDefaultKeyVersion;
                return (appDefaultKeyConfig);

            case 2:
                // Option byte followed by the ATS exactly as given, so the length follows the ATS.
                byte[] userDefinedATSConfig = new byte[userDefinedATS.length + 1];
                userDefinedATSConfig[0] = option;
                for (int i = 1; i <= userDefinedATS.length; i++) {
                    userDefinedATSConfig[i] = userDefinedATS[i - 1];
                }
                return (userDefinedATSConfig);

            case 3:
                return (new byte[]{option, SAK1, SAK2});

            case 6:
                // If several names were set, the VCIID wins over the ISO DF name, and both win
                // over the DAM names.
                if (vcIID != null) {
                    // Fixed 18 bytes: option, length, then up to 16 ID bytes padded with zeros. A
                    // 16-byte ID gives length 0x10 and fills the buffer. Anything longer makes
                    // arraycopy throw.
                    byte[] vcIIDFileData = new byte[18];
                    vcIIDFileData[0] = option;
                    vcIIDFileData[1] = (byte) vcIID.length;
                    System.arraycopy(vcIID, 0, vcIIDFileData, 2, vcIID.length);
                    return vcIIDFileData;
                } else if (isoDFName != null) {
                    byte[] isoDFNameFileData = new byte[18];
                    isoDFNameFileData[0] = option;
                    isoDFNameFileData[1] = (byte) isoDFName.length;
                    System.arraycopy(isoDFName, 0, isoDFNameFileData, 2, isoDFName.length);
                    return isoDFNameFileData;
                } else if (oldIsoDFNameForDamApplication != null && newIsoDFNameForDamApplication != null) {
                    // Only the new name and its length are written, with zero padding to 26 bytes.
                    // Names longer than 24 bytes throw.
                    byte[] isoDFNameFileData = new byte[26];
                    isoDFNameFileData[0] = option;
                    isoDFNameFileData[1] = (byte) newIsoDFNameForDamApplication.length;
                    System.arraycopy(newIsoDFNameForDamApplication, 0, isoDFNameFileData, 2, newIsoDFNameForDamApplication.length);
                    return isoDFNameFileData;
                }
                // Option 6 with no name set yields null.
                return null;

            case 4:
                // Flag bits of the second byte: 2 = chained writing disabled, 1 = EV1 secure
                // messaging disabled, 0 = D40 secure messaging disabled.
                return (new byte[]{option, 0x0, (byte) ((disableChainedWriting ? 1 << 2 : 0)
                        | (disableEV1SecureMessaging ? 1 << 1 : 0) | (disableD40SecureMessaging ? 1 << 0 : 0))});

            case 5:
                // Only indices 0, 4, 9 and 10 are filled. Every other capability byte stays zero.
                byte[] pdCapByte = new byte[11];
                pdCapByte[0] = option;
                pdCapByte[4] = pdCap1_2;
                pdCapByte[9] = pdCap2_5;
                pdCapByte[10] = pdCap2_6;
                return (pdCapByte);

            default:
                break;
        }
        // Options outside 0 to 6 produce no data.
        return null;
    }
}
