package unnamed

/** Verbose trace lines whose text is only built when tracing is on (debuggable builds). */
object DebugTrace {
    inline fun trace(message: () -> String) {
        if (!AppContextHolder.isRelease()) {
            Logger2.verbose("DebugTrace", message())
        }
    }
}

/** A development-time invariant: fails fast in debuggable builds, ignored in release builds. */
inline fun debugAssert(condition: () -> Boolean) {
    if (!AppContextHolder.isRelease() && !condition()) {
        throw AssertionError("debugAssert failed")
    }
}
