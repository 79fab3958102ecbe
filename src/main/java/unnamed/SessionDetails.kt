/*
 * Value holder for a session: its id, the first session's id, an index and a start timestamp.
 * Equality covers all four fields.
 */
package unnamed

class SessionDetails(
  val sessionId: String,
  val firstSessionId: String,
  val sessionIndex: Int,
  val sessionStartTimestampUs: Long,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SessionDetails) return false

    if (sessionId != other.sessionId) return false
    if (firstSessionId != other.firstSessionId) return false
    if (sessionIndex != other.sessionIndex) return false
    if (sessionStartTimestampUs != other.sessionStartTimestampUs) return false

    return true
  }

  /**
   * Uses a 31-multiplier hash over the same four fields, in the same order as equals, so equal
   * objects hash equally.
   */
  override fun hashCode(): Int {
    var result = sessionId.hashCode()
    result = 31 * result + firstSessionId.hashCode()
    result = 31 * result + sessionIndex.hashCode()
    result = 31 * result + sessionStartTimestampUs.hashCode()
    return result
  }

  /**
   * Prints all four fields in declaration order inside SessionDetails(...).
   */
  override fun toString(): String {
    return "SessionDetails(" +
      "sessionId=$sessionId, " +
      "firstSessionId=$firstSessionId, " +
      "sessionIndex=$sessionIndex, " +
      "sessionStartTimestampUs=$sessionStartTimestampUs" +
      ')'
  }
}
