/*
 * Checks once, when the object initializes, whether java.lang.ClassValue can be loaded.
 */
package unnamed

internal object ClassValueSupport {
    val classValueAvailable: Boolean

    init {
        classValueAvailable = try {
            Class.forName("java.lang.ClassValue")
            true
        } catch (t: Throwable) {
            false
        }
    }
}
