package unnamed

/**
 * A screen showing one conversation; the page log names it with the conversation's id.
 */
interface ConversationHolder {
    val conversationId: String?
}
