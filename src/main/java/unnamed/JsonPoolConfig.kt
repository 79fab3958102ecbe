/*
 * Reads the pool size from a system property and uses a fixed default when the property is absent
 * or not an integer.
 */
package unnamed

object JsonPoolConfig {
    val poolSize = runCatching {
        System.getProperty("kotlinx.serialization.json.pool.size")?.toIntOrNull()
    }.getOrNull() ?: 2097152
}
