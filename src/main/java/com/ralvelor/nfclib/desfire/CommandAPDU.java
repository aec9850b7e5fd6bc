package com.ralvelor.nfclib.desfire;

import java.io.ByteArrayOutputStream;

/**
 * An ISO 7816-4 command APDU: CLA INS P1 P2 [Lc, command header || command data] [Le].
 */
public class CommandAPDU {
    private final byte cla;
    private final byte ins;
    private final byte p1;
    private final byte p2;
    /** Le byte; -1 when the APDU carries no Le field. */
    private final int le;
    private byte[] commandHeader;
    private byte[] commandData;

    /**
     * Builds an APDU without an explicit Le. A DESFire native command wrapped in ISO 7816 (CLA 0x90)
     * always ends with Le = 0x00; other classes get no Le field.
     */
    public CommandAPDU(byte cla, byte ins, byte p1, byte p2) {
        this(cla, ins, p1, p2, cla == (byte) 0x90 ? 0 : -1);
    }

    public CommandAPDU(byte cla, byte ins, byte p1, byte p2, byte le) {
        this(cla, ins, p1, p2, le & 0xFF);
    }

    private CommandAPDU(byte cla, byte ins, byte p1, byte p2, int le) {
        this.cla = cla;
        this.ins = ins;
        this.p1 = p1;
        this.p2 = p2;
        this.le = le;
    }

    public byte getIns() {
        return this.ins;
    }

    public byte[] getCommandHeader() {
        return this.commandHeader;
    }

    public CommandAPDU setCommandHeader(byte[] commandHeader) {
        this.commandHeader = commandHeader;
        return this;
    }

    public byte[] getCommandData() {
        return this.commandData;
    }

    public CommandAPDU setCommandData(byte[] commandData) {
        this.commandData = commandData;
        return this;
    }

    /** The encoded APDU: header, then Lc and the body (command header || command data) when there is one, then Le. */
    public byte[] getBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(this.cla);
        out.write(this.ins);
        out.write(this.p1);
        out.write(this.p2);
        int headerLength = this.commandHeader == null ? 0 : this.commandHeader.length;
        int dataLength = this.commandData == null ? 0 : this.commandData.length;
        if (headerLength + dataLength > 0) {
            out.write(headerLength + dataLength);
            if (headerLength > 0) {
                out.write(this.commandHeader, 0, headerLength);
            }
            if (dataLength > 0) {
                out.write(this.commandData, 0, dataLength);
            }
        }
        if (this.le >= 0) {
            out.write(this.le);
        }
        return out.toByteArray();
    }
}
