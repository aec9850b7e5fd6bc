package unnamed;

import com.ralvelor.nfclib.interfaces.ILogger;

/**
 * The card library's log sink under the name MFPUpdateRecordCommand uses (the ILogger role, like Logger4).
 */
public interface AppLogger extends ILogger {
}
