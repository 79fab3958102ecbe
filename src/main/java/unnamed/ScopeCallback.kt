package unnamed

/** The callback a [RequestBatch] holds; callers use no member of it. */
interface ScopeCallback
