/*
 * Events about a group of conversation messages, each carrying the affected ids: a recall event,
 * and a forward event with a merge flag. Both compare by value, so two events with equal id lists
 * (and, for forwarding, the same flag) are equal and hash alike.
 */
package unnamed

abstract class ConversationEvent : AbstractPlaceholderAdapter() {
  abstract val messageIds: List<String>

  class RecallEvent(override val messageIds: List<String>) : ConversationEvent() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RecallEvent) return false
      // List equality is element by element and in order, so the same ids in another order count
      // as a different event.
      return messageIds == other.messageIds
    }

    override fun hashCode(): Int = messageIds.hashCode()

    override fun toString(): String {
      return "Delete(messageId=$messageIds)"
    }
  }

  class ForwardEvent(
    override val messageIds: List<String>,
    val merge: Boolean
  ) : ConversationEvent() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ForwardEvent) return false

      if (messageIds != other.messageIds) return false
      if (merge != other.merge) return false

      return true
    }

    override fun hashCode(): Int {
      var result = messageIds.hashCode()
      // The flag adds 1 or 0, so for ids hashing to h, merge true gives 31*h + 1 and false gives
      // 31*h.
      result = 31 * result + if (merge) 1 else 0
      return result
    }

    override fun toString(): String = "Forward(messageId=$messageIds, merge=$merge)"
  }
}
