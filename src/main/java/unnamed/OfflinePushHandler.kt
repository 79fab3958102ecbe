package unnamed

import com.briberex.mimolite.message.manager.NotificationShowManager

/** Takes the data of an offline push (FCM) and shows it as a system notification. */
class OfflinePushHandler(private val notifications: NotificationShowManager) {
    fun onPushReceived(data: Map<String, String?>?) {
        val values = data?.entries?.mapNotNull { (k, v) -> v?.let { k to it } }?.toMap() ?: return
        notifications.showOfflineNotification(values)
    }
}
