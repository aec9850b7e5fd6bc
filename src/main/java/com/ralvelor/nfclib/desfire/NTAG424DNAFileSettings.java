package com.ralvelor.nfclib.desfire;

/** File settings of an NTAG 424 DNA data file, with its Secure Dynamic Messaging (SDM) settings. */
public class NTAG424DNAFileSettings extends MFPDESFireFile.DataFileSettings implements SdmFileSettings {
    private final SdmFileSettings.Values sdmValues = new SdmFileSettings.Values();

    public NTAG424DNAFileSettings(MFPCard.CommunicationMode communicationMode, byte readAccess, byte writeAccess,
                                  byte readWriteAccess, byte changeAccess) {
        super(communicationMode, readAccess, writeAccess, readWriteAccess, changeAccess);
    }

    public SdmFileSettings.Values sdmValues() { return sdmValues; }
}
