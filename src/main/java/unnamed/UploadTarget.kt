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

    object Tribe {
        /** A tribe community's cover picture. */
        val cover = StoragePath("tribe/cover")
    }

    /** The pictures and videos of a published topic, and a video's cover. */
    object Topic {
        val image = StoragePath("topic/image")
        val video = StoragePath("topic/video")
        val cover = StoragePath("topic/cover")
    }
}
