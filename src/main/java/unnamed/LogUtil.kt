/*
 * Each method passes its tag and text unchanged to the Logger2 method of the same name.
 */
package unnamed

/**
 * Short-hand logging, written through [Logger2].
 */
object LogUtil {
    fun d(tag: String, msg: String) = Logger2.d(tag, msg)
    fun i(tag: String, msg: String) = Logger2.i(tag, msg)
    fun e(tag: String, msg: String) = Logger2.e(tag, msg)
    fun log(tag: String, msg: String) = Logger2.log(tag, msg)
}
