package unnamed

/** What a conversation id says about its chat. */
object ConversationIdUtils {
    /** `id in groupMarker`: the id is a group's (a plain group or a tribe channel). */
    val groupMarker = GroupIds

    object GroupIds {
        operator fun contains(conversationId: String): Boolean =
            CloseUtil.conversationKindOf(conversationId).let { it == ConversationKind.Group || it == ConversationKind.Tribe }
    }
}
