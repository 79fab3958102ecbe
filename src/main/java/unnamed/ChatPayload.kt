package unnamed

/**
 * Partial-refresh payloads of a chat row (passed to notifyItemChanged and read back in bindPartial).
 */
enum class ChatPayload {
    /** The message's upload/send state changed. */
    REFRESH,

    /** The message content changed (e.g. an image finished downloading). */
    CONTENT,

    /** A locked (paid/unlock-to-view) media item expired. */
    LockExpire
}
