package unnamed

/** The microphone permission asked for when the talk button was pressed without it: the next press records. */
class RecordPermissionCallback(private val controller: ChatVoiceRecordController) : PermissionCallback {
    override fun onPermissionResult(allGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>) {
        AppLogger.info("ChatInputVoiceLayout", "record permission granted: $allGranted")
    }
}
