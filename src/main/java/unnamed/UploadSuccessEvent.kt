package unnamed

/** A new room icon was uploaded and saved; [url] is its address. */
data class UploadSuccessEvent(val url: String) : AbstractPlaceholderAdapter()
