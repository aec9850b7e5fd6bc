// Stand-in for the Datalogic decode SDK's BarcodeID (com.datalogic.decode): the symbology of a read.
package com.datalogic.decode;

public enum BarcodeID {
    QRCODE,
    AZTEC,
    CODABAR
}
