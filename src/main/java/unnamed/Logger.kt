package unnamed

/** The app log under the name most callers use; the same as [Logger2]. */
typealias Logger = Logger2
