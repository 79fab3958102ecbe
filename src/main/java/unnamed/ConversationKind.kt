package unnamed

/**
 * What a conversation id stands for when a message is sent or pushed: a chat with one person
 * (the push targets the sender), a group, a tribe channel, a system account, the admin account's
 * flow, or an id of no known shape.
 */
enum class ConversationKind {
    /** The admin account's notification flow. */
    Private,
    System,
    Unknown,
    /** A one-to-one chat: the other side opens it under the sender's id. */
    Sender,
    Group,
    Tribe,
}
