package unnamed

/** The scan view model's event that a scan result is ready to be shown. */
data class ShowResultEvent(val result: WrongCardResult) : ScanEvent()
