package com.ralvelor.nfclib.desfire;

/**
 * Reads an NTAG 413 DNA GetFileSettings response into NTag413DNAFileSettings, the inverse of
 * NTag413DNAFileSettings.toByteArray: type, file option (bit 6 SDM), access rights
 * (readWrite << 4 | change, read << 4 | write), file size (3 bytes); with SDM the SDM options
 * (bit 7 UID mirroring, bit 6 read counter), the SDM access rights (counter-read key in the low
 * nibble of the first byte; meta-read, 0x0E when PICC data is mirrored, and file-read key in the
 * second) and the 3-byte offsets, of which the settings keep the low byte.
 */
class NTag413DNAFileSettingHelper {

    private final byte[] data;

    public NTag413DNAFileSettingHelper(byte[] data) {
        this.data = data;
    }

    public NTag413DNAFileSettings create() {
        byte option = data[1];
        boolean sdmEnabled = (option & 0x40) == 0x40;
        INTag413DNA.CommunicationMode mode = INTag413DNA.CommunicationMode.Plain;
        for (INTag413DNA.CommunicationMode candidate : INTag413DNA.CommunicationMode.values()) {
            if (candidate.getValue() == (option & 0x03)) {
                mode = candidate;
            }
        }
        NTag413DNAFileSettings settings = NTag413DNAFileSettings.getInstance(sdmEnabled,
                (byte) ((data[3] >> 4) & 0x0F), (byte) (data[3] & 0x0F),
                (byte) ((data[2] >> 4) & 0x0F), (byte) (data[2] & 0x0F), mode);
        if (settings == null) {
            return null;
        }
        settings.setFileSize(data[4]);
        if (sdmEnabled && data.length >= 10) {
            boolean uidMirroring = (data[7] & 0x80) == 0x80;
            boolean readCounter = (data[7] & 0x40) == 0x40;
            boolean piccDataMirroring = ((data[9] >> 4) & 0x0F) == 0x0E;
            byte fileRead = (byte) (data[9] & 0x0F);
            settings.enableVCUIDMirroring(uidMirroring);
            settings.enableReadNfcCounter(readCounter);
            settings.enablePICCDataMirroring(piccDataMirroring);
            settings.enableSDMCounterReadWithKey((byte) (data[8] & 0x0F));
            settings.enableSDMFileReadWithKey(fileRead);
            int position = 10;
            if (uidMirroring && piccDataMirroring && position < data.length) {
                settings.setUIDOffset(data[position]);
                position += 3;
            }
            if (readCounter && piccDataMirroring && position < data.length) {
                settings.setNfcCtrOffset(data[position]);
                position += 3;
            }
            if (fileRead != 0x0F && position + 3 < data.length) {
                settings.setMacInputOffset(data[position]);
                position += 3;
                settings.setMacOffset(data[position]);
            }
        }
        return settings;
    }
}
