package unnamed

/** Whether the device's NFC is switched on ([status] 1) or off (0). */
data class NfcStatus(val status: Int) {
    val isEnabled: Boolean get() = status == 1
}
