package unnamed

import android.content.Intent
import android.net.Uri
import androidx.annotation.DrawableRes

/** One in-app message bubble: who it is from, what it says and the page a tap opens. */
data class BubbleMessage(
    val chatType: LogicalChatType,
    val conversationId: String,
    val title: String,
    val content: CharSequence,
    val icon: Uri?,
    @DrawableRes val avatarRes: Int,
    val intent: Intent
)
