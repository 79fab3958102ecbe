package unnamed

/** A screen showing one conversation; page logs name it by its id. */
interface ConversationHolder {
    val conversationId: String?
}
