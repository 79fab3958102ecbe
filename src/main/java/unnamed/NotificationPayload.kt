/*
 * Holds a notification's title, the intents to launch and optional in-app display arguments.
 */
package unnamed

import android.content.Intent

class NotificationPayload(
    val inAppShowArgs: InAppShowArgs?,
    val launchIntents: Array<Intent>,
    val title: String,
)
