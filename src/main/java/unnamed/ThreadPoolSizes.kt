/*
 * Pool sizes scale with the CPU count; with 4 processors the core size is 5 and the maximum is 9.
 */
package unnamed

object ThreadPoolSizes {
    val CORE_POOL_SIZE = Runtime.getRuntime().availableProcessors() + 1
    val MAX_POOL_SIZE = Runtime.getRuntime().availableProcessors() * 2 + 1
}
