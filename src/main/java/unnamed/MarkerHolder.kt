/*
 * Shares one MathUtil instance, created once, as a static field for Java.
 */
package unnamed

interface MarkerHolder {
    companion object {
        @JvmField
        val marker = MathUtil()
    }
}
