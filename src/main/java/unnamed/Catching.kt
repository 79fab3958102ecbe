package unnamed

import android.util.Log

/**
 * Runs blocks with their exceptions caught, and turns throwables into text for the logs.
 */
/** The value of [block], or null when it throws. */
inline fun <T> catching(block: () -> T): T? = Catching.tryOrNull(block)

/** The block's value, or null when it throws; the throwable is logged under [tag]. */
inline fun <T> runOrNull(tag: String, block: () -> T): T? = Catching.attempt(tag, block)

/** This throwable's stack trace as text. */
fun Throwable.stackTraceOf(): String = Catching.stackTraceOf(this)

/** This throwable as one log entry: its stack trace. */
fun Throwable.toLogString(): String = Catching.stackTraceOf(this)

object Catching {

    /** The block's value, or null when it throws. */
    @JvmStatic
    inline fun <T> tryOrNull(block: () -> T): T? = try {
        block()
    } catch (e: Throwable) {
        null
    }

    @JvmStatic
    inline fun <T> runOrNull(block: () -> T): T? = tryOrNull(block)

    /** The block's value, or null when it throws; the throwable is logged. */
    @JvmStatic
    inline fun <T> runSafely(block: () -> T): T? = try {
        block()
    } catch (e: Throwable) {
        Logger2.w("Catching", stackTraceOf(e))
        null
    }

    @JvmStatic
    inline fun <T> tryRun(block: () -> T): T? = runSafely(block)

    @JvmStatic
    inline fun <T> safely(block: () -> T): T? = runSafely(block)

    /** The block's value; when it throws, the throwable is logged and thrown on. */
    @JvmStatic
    inline fun <T> safeCall(block: () -> T): T = try {
        block()
    } catch (e: Throwable) {
        Logger2.w("Catching", stackTraceOf(e))
        throw e
    }

    /** The block's value, or null when it throws; the throwable is logged under [tag]. */
    @JvmStatic
    inline fun <T> attempt(tag: String, block: () -> T): T? = try {
        block()
    } catch (e: Throwable) {
        Logger2.e(tag, stackTraceOf(e))
        null
    }

    @JvmStatic
    fun stackTraceOf(e: Throwable?): String = e?.stackTraceToString() ?: ""

    @JvmStatic
    fun stackTraceString(e: Throwable?): String = stackTraceOf(e)

    @JvmStatic
    fun stackTraceText(e: Throwable?): String = stackTraceOf(e)

    @JvmStatic
    fun toStackTraceString(e: Throwable?): String = stackTraceOf(e)

    @JvmStatic
    fun getStackTraceString(e: Throwable?): String = stackTraceOf(e)

    /** Writes [message] and [e] to the Android log at [priority] (Log.ERROR = 6). */
    @JvmStatic
    fun log(priority: Int, tag: String, message: String, e: Throwable?) {
        Log.println(priority, tag, message + "\n" + stackTraceOf(e))
    }
}
