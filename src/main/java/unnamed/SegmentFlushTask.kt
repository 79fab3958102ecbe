package unnamed

import java.io.IOException

/**
 * Task that passes the two values to the connection's segment store and reports
 * an [IOException] back to the connection.
 *
 * @param owner The [ConnectionHandler.Session] whose connection is used.
 */
class SegmentFlushTask(
    name: String,
    val owner: ConnectionHandler.Session,
    val firstSegOffset: Int,
    val endFlushOffset: Int,
) : NamedValue(name, true) {

    /**
     * The flush is done as a side effect of this call. An IOException goes to onError instead of
     * being thrown.
     */
    override fun getTimeout(): Long {
        owner.outer.let { outer ->
            try {
                outer.segmentStore.flushRange(firstSegOffset, endFlushOffset, true)
            } catch (ex: IOException) {
                outer.onError(ex)
            }
        }

        // Returned on every path, including after a reported error.
        return -1
    }
}
