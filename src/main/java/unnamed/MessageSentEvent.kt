package unnamed

/** The chat view model handed the message [messageId] to the server (its send finished, either way). */
class MessageSentEvent(val messageId: String) : AbstractPlaceholderAdapter()
