package unnamed

/** Crash/log reporting the application offers (MimoApp forwards to Crashlytics). */
interface CrashReporter {
    fun initialize()

    fun log(log: String)

    fun recordException(throwable: Throwable)
}
