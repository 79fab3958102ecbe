/*
 * Calling getTimeout applies the settings through the reader, with clearPrevious false, and
 * returns -1.
 */
package unnamed

class SettingsApplyTask(
    name: String,
    val reader: MultiplexedConnection.FrameReader,
    val settings: BitMaskedIntSlots
) : NamedValue(name, true) {
    val clearPrevious: Boolean = false

    override fun getTimeout(): Long {
        reader.applyAndAckSettings(clearPrevious, settings)
        return -1L
    }
}
