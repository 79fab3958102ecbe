package unnamed

/** The folder inside the upload bucket that a picture goes to: the same thing as [StoragePath]. */
typealias BucketPath = StoragePath
