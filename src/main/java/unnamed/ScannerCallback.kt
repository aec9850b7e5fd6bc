package unnamed

import com.ellavio.admission.googlevision.ScanManager

/**
 * The scan screens' name for [ScanManager]'s listener: codes from every scanner (camera, Datalogic, Zebra,
 * Newland, MT, EltaLia) and the camera's flash state arrive through it.
 */
typealias ScannerCallback = ScanManager.OnScanListener
