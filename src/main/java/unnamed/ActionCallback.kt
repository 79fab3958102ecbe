package unnamed

import android.content.Context

/**
 * What a chat page asks of its kind of chat (private, group, tribe room): who may open others'
 * avatars, recall others' messages or is shown as sender, which settings screen opens, and what
 * runs when the page's view is made.
 */
interface ActionCallback {
    fun canClickOthersAvatar(): Boolean
    fun canRecallOthersMessage(messageId: String, from: String): Boolean
    fun canShowSender(messageId: String, from: String): Boolean
    fun openSetting(context: Context)
    fun clearAtMe()
    fun performOnViewCreated()
}
