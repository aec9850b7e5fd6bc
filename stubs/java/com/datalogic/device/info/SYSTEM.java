// Stand-in for the Datalogic device SDK's SYSTEM info (com.datalogic.device.info). BARCODE_SCANNER_TYPE is
// null on a device without a Datalogic scanner engine, as here; a run sets it to act as a Datalogic device.
package com.datalogic.device.info;

public final class SYSTEM {
    public static Object BARCODE_SCANNER_TYPE = null;

    private SYSTEM() {}
}
