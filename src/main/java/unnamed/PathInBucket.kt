package unnamed

/** The upload folders the profile screen picks from ([StoragePath.Avatar], [StoragePath.Cover]). */
typealias PathInBucket = StoragePath
