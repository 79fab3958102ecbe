/*
 * Value holder for one session: its id, the first session's id, its index, an event time in
 * microseconds and the data collection status, plus a mutable installation id. equals, hashCode
 * and toString all cover the same six fields, including the mutable one.
 */
package unnamed

public class SessionInfo public constructor(sessionId: String, firstSessionId: String, sessionIndex: Int, eventTimestampUs: Long, dataCollectionStatus: CollectionStatus) {
    public val sessionId: String = sessionId
    public val firstSessionId: String = firstSessionId
    public val sessionIndex: Int = sessionIndex
    public val eventTimestampUs: Long = eventTimestampUs
    public val dataCollectionStatus: CollectionStatus = dataCollectionStatus
    /**
     * Can be reassigned after construction. Because equals and hashCode use it, changing it while
     * the object is a hash-set entry or map key makes later lookups fail.
     */
    public var firebaseInstallationId: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SessionInfo) {
            return false
        }
        return sessionId == other.sessionId
            && firstSessionId == other.firstSessionId
            && sessionIndex == other.sessionIndex
            && eventTimestampUs == other.eventTimestampUs
            && dataCollectionStatus == other.dataCollectionStatus
            && firebaseInstallationId == other.firebaseInstallationId
    }

    override fun hashCode(): Int {
        val j = sessionId.hashCode()
        // Folds the fields in order with multiplier 31 and lets Int overflow wrap. For example,
        // sessionIndex 2 with every other field hash 0 gives 2×31³ = 59582.
        var j2 = (((j * 31 + firstSessionId.hashCode()) * 31 + sessionIndex) * 31 + eventTimestampUs.hashCode()) * 31
        return (j2 + dataCollectionStatus.hashCode()) * 31 + firebaseInstallationId.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilder("SessionInfo(sessionId=").append(sessionId)
            .append(", firstSessionId=").append(firstSessionId)
            .append(", sessionIndex=").append(sessionIndex)
            .append(", eventTimestampUs=").append(eventTimestampUs)
            .append(", dataCollectionStatus=").append(dataCollectionStatus)
            .append(", firebaseInstallationId=").append(firebaseInstallationId)
            .append(')')
        return sb.toString()
    }
}
