/*
 * Probes whether java.lang.ClassValue loads and wraps a per-class compute function in
 * ComputableClassValue.
 */
package unnamed

private val classValueAvailable = runCatching { Class.forName("java.lang.ClassValue") }.isSuccess

internal fun <T : Any> createClassValueCache(compute: (Class<T>) -> T) = ComputableClassValue(compute)
