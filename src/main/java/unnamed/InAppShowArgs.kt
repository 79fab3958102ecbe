package unnamed

import android.content.Intent
import androidx.annotation.DrawableRes

/** How a message shows inside the app: its chat type, the page a tap opens and the fallback avatar. */
class InAppShowArgs(
    val chatType: LogicalChatType,
    val intent: Intent,
    @DrawableRes val avatarRes: Int
)
