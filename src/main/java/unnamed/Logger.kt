package unnamed

/** The app's tagged log, written through [AppLogger] (the same sink as [Logger2]). */
object Logger {
    @JvmStatic fun log(tag: String, log: String) = AppLogger.log(tag, log)
    @JvmStatic fun d(tag: String, log: String) = AppLogger.debug(tag, log)
    @JvmStatic fun debug(tag: String, log: String) = AppLogger.debug(tag, log)
    @JvmStatic fun i(tag: String, log: String) = AppLogger.info(tag, log)
    @JvmStatic fun info(tag: String, log: String) = AppLogger.info(tag, log)
    @JvmStatic fun w(tag: String, log: String) = AppLogger.warn(tag, log)
    @JvmStatic fun e(tag: String, log: String) = AppLogger.error(tag, log)
    @JvmStatic fun error(tag: String, log: String) = AppLogger.error(tag, log)
}
