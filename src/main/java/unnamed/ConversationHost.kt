package unnamed

/**
 * A screen showing one conversation. As a [StringPredicate] it answers whether a message of the
 * given conversation belongs elsewhere (true) or is already on screen (false).
 */
interface ConversationHost : StringPredicate {
    fun getConversationId(): String

    fun isDifferentConversation(messageConversationId: String): Boolean

    override fun test(key: String): Boolean = isDifferentConversation(key)
}
