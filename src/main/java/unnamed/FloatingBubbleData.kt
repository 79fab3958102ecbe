package unnamed

import android.content.Intent
import android.net.Uri

/** One floating bubble: the conversation it belongs to, what it shows and the intent a tap opens. */
data class FloatingBubbleData(
    val type: BubbleType,
    val conversationId: String,
    val name: String?,
    val content: String,
    val avatar: Uri,
    val count: Int,
    val intent: Intent
)
