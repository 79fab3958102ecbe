/*
 * Declares storing a nullable value and loading one back by suspending.
 */
package unnamed

interface Loader {
    fun store(values: Any?)
    suspend fun load(): Any?
}
