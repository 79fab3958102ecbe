package unnamed

/** A tribe community setting the server accepted: the name, cover and visibility now in force. */
data class TribeSettingUpdate(
    val tribeId: String,
    val name: String?,
    val bgImg: String?,
    val isPub: Int?
)
