package unnamed

/**
 * A message row of a chat list; the same thing as [ChatMessage], under the name most callers use.
 */
typealias ChatItem = ChatMessage
