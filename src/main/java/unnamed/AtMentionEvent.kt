package unnamed

/** A user to @-mention in the input box: [name] is inserted as a mention span, [userId] goes with the message. */
class AtMentionEvent(val userId: String, val name: String, val append: Boolean) : AbstractPlaceholderAdapter()
