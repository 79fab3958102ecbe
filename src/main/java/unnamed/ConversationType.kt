package unnamed

/**
 * What a conversation id stands for, worked out from its shape (see GroupTypeManager.getSection):
 * a one-to-one chat, a group, a tribe channel, a system or admin account, or nothing known.
 */
enum class ConversationType {
    Other,
    System,
    Single,
    Group,
    TribeChannel,
    Admin;

    /** The name written to logs. */
    fun typeName(): String = name
}
