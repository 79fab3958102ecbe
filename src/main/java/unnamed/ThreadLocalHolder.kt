/*
 * Holds DEFAULT_INDEX, which is zero; first use of the object also creates four ThreadLocal
 * instances.
 */
package unnamed

object ThreadLocalHolder {
    const val DEFAULT_INDEX = 0

    init {
        val locals = arrayOfNulls<ThreadLocal<Any>>(4)
        for (index in 0 until 4) {
            locals[index] = ThreadLocal()
        }
    }

}
