/*
 * A BaseSource that also exposes a string key through getKey.
 */
package unnamed

interface KeyedSource : BaseSource {
    fun getKey(): String
}
