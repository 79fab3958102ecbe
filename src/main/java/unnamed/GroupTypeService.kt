package unnamed

/**
 * Knows which tribe a group conversation belongs to and what kind of conversation an id is.
 */
interface GroupTypeService {
    /** Refreshes the group-to-tribe table (from the server when it is stale). */
    fun save()

    /** Forgets what was fetched and loads the table again. */
    fun clear()

    /** Remembers that the old group [conversationId] belongs to the tribe [encodedTribeId]. */
    fun putString(conversationId: String, encodedTribeId: String)

    /** The encoded tribe id of [conversationId], or "" when it belongs to no tribe. */
    fun getString(conversationId: String): String

    /** The kind of conversation [conversationId] is. */
    fun getSection(conversationId: String): ConversationType
}
