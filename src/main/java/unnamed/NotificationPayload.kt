package unnamed

import android.content.Intent

/**
 * Holds a session that may be null, the chat launch intents and a title.
 */
class NotificationPayload(
    val chatSession: ChatSession?,
    val notificationChatLaunchIntent: Array<Intent>,
    val notificationTitle: String,
)
