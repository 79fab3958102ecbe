/*
 * Named base type whose toString is its name; expiry starts at -1 and group starts unset.
 */
package unnamed

abstract class NamedValue(val name: String, val hidden: Boolean) {

    var group: okhttp3.internal.concurrent.TaskQueue? = null

    var expiry: Long = -1

    final override fun toString(): String = name

    abstract val timeout: Long
}
