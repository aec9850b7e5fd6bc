package unnamed;

import com.ralvelor.nfclib.interfaces.ILogger;

/**
 * The card library's log sink under the name its DESFire classes use (the ILogger role).
 */
public interface Logger4 extends ILogger {
}
