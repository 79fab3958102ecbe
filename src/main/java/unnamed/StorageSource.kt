package unnamed

abstract class StorageSource {
    /**
     * Each source reports a short name and a storage location.
     */
    data class S3(val path: StoragePath) : StorageSource() {
        override fun getName(): String = "s3"
        override fun getLocation(): StoragePath = path
    }

    object ChatSource : S3Source(StoragePath.Defaults.CHAT) {
        override fun getName(): String = "chat"
    }

    /**
     * An S3 bucket of the app's uploads; its name picks the bucket and credentials the server hands
     * out, its location the folder the objects go to.
     */
    open class S3Source(val path: StoragePath) : StorageSource() {
        override fun getName(): String = "s3"
        override fun getLocation(): StoragePath = path

        /** One file uploaded into [path]. */
        open class FileUpload(path: StoragePath) : S3Source(path)
    }

    /**
     * Gives ClassName/location, relying on StoragePath's own toString.
     */
    override fun toString(): String = this::class.java.simpleName + '/' + getLocation()

    abstract fun getName(): String
    abstract fun getLocation(): StoragePath
}
