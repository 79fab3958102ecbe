package unnamed

/** The upload folders of the feedback form's attachments, by what the file is sent as. */
object ContentType {
    val Image = StoragePath("image")
    val Chat = StoragePath.Defaults.CHAT
}
