package unnamed

/** Runs [block]; a failure is logged and gives null instead of propagating. */
inline fun <T> runSafely(block: () -> T): T? = try {
    block()
} catch (e: Exception) {
    Logger2.e("runSafely", e.stackTraceToString())
    null
}
