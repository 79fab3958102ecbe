package unnamed

/** Where an upload goes: a folder of the app's S3 upload bucket. */
object UploadTarget {
    class Folder(path: StoragePath) : StorageSource.S3Source.FileUpload(path)
}

/** The upload folders, by what is uploaded. */
object UploadPaths {
    object User {
        /** The avatar and other account pictures a user sets. */
        val accountInfo = StoragePath("user/account_info")
    }
}
