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

    /** A tribe's pictures: its avatar, cover, room icons, app logos and group pictures. */
    object Tribe {
        val avatar = StoragePath("tribe/avatar")
        val cover = StoragePath("tribe/cover")
        val icon = StoragePath("tribe/icon")
        val logo = StoragePath("tribe/logo")
        val group = StoragePath("tribe/group")
    }

    /** The pictures and videos of a published topic, and a video's cover. */
    object Topic {
        val image = StoragePath("topic/image")
        val video = StoragePath("topic/video")
        val cover = StoragePath("topic/cover")
    }
}
