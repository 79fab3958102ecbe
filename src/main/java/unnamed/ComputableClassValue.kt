package unnamed

/**
 * A per-class cache over java.lang.ClassValue: computes a class's value once with [compute] and keeps it.
 */
class ComputableClassValue<T : Any>(private val compute: (Class<T>) -> T) : ClassValue<T>() {
    @Suppress("UNCHECKED_CAST")
    override fun computeValue(type: Class<*>): T = compute(type as Class<T>)
}
