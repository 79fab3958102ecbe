package unnamed

/** Where a storage source keeps its files: the folder (key prefix) inside its bucket. */
data class StoragePath(val folder: String) {
    override fun toString(): String = folder

    /** The locations the app uses without a caller naming one. */
    companion object {
        /** A user's avatar and profile cover pictures. */
        val Avatar = StoragePath("user/avatar")
        val Cover = StoragePath("user/cover")
    }

    object Defaults {
        val CHAT = StoragePath("chat")
    }
}
