/*
 * Mutable holder for a batch's callback, optional start and end times, insertion-ordered entries
 * and pending items.
 */
package unnamed

class RequestBatch(val enabled: Boolean) {
    var callback: ScopeCallback? = null
    var startTime: Long? = null
    var endTime: Long? = null
    val entries = LinkedHashMap<Any?, Any?>()
    val pending = ArrayList<Any?>()
}
