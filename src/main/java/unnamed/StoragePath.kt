package unnamed

/** Where a storage source keeps its files: the folder (key prefix) inside its bucket. */
data class StoragePath(val folder: String) {
    override fun toString(): String = folder

    /** The locations the app uses without a caller naming one. */
    object Defaults {
        val CHAT = StoragePath("chat")
    }
}
