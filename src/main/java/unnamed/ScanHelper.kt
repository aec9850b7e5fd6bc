package unnamed

import com.ellavio.admission.googlevision.ScanManager

/** The scan screen's name for its scanner helper, [ScanManager] (the field is declared, not used). */
typealias ScanHelper = ScanManager
