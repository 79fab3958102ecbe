package unnamed

abstract class StorageSource {
    /**
     * Each source reports a short name and a storage location.
     */
    data class S3(val path: StoragePath) : StorageSource() {
        override fun getName(): String = "s3"
        override fun getLocation(): StoragePath = path
    }

    object ChatSource : StorageSource() {
        override fun getName(): String = "chat"
        override fun getLocation(): StoragePath = StoragePath.Defaults.CHAT
    }

    /**
     * Gives ClassName/location, relying on StoragePath's own toString.
     */
    override fun toString(): String = this::class.java.simpleName + '/' + getLocation()

    abstract fun getName(): String
    abstract fun getLocation(): StoragePath
}
