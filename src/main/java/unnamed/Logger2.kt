/*
 * Forwards each call, tag and text unchanged, to AppLogger; several names share one level, so
 * callers may use whichever spelling they know.
 */
package unnamed

/** The app log under its short names; everything goes through [AppLogger]. */
object Logger2 {
    @JvmStatic fun log(tag: String, log: String) = AppLogger.log(tag, log)
    @JvmStatic fun logd(tag: String, log: String) = AppLogger.debug(tag, log)
    @JvmStatic fun verbose(tag: String, log: String) = AppLogger.verbose(tag, log)
    @JvmStatic fun debug(tag: String, log: String) = AppLogger.debug(tag, log)
    @JvmStatic fun info(tag: String, log: String) = AppLogger.info(tag, log)
    @JvmStatic fun warn(tag: String, log: String) = AppLogger.warn(tag, log)
    @JvmStatic fun error(tag: String, log: String) = AppLogger.error(tag, log)
    /**
     * v, d, i, w and e repeat verbose through error under one-letter names.
     */
    @JvmStatic fun v(tag: String, log: String) = AppLogger.verbose(tag, log)
    @JvmStatic fun d(tag: String, log: String) = AppLogger.debug(tag, log)
    @JvmStatic fun i(tag: String, log: String) = AppLogger.info(tag, log)
    @JvmStatic fun w(tag: String, log: String) = AppLogger.warn(tag, log)
    @JvmStatic fun e(tag: String, log: String) = AppLogger.error(tag, log)
    @JvmStatic fun a(tag: String, log: String) = AppLogger.a(tag, log)
}
