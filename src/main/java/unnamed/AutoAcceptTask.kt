package unnamed

import com.briberex.mimolite.sdk.im.huanxin.callback.sendNotice
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R

/**
 * Posted after the SDK auto-accepted [inviter]'s invitation to [groupId]: puts a local notice
 * ("<inviter> invited you") into the group conversation. [attempt] counts the tries made so far.
 */
class AutoAcceptTask(
    private val adapter: GroupChangeListenerAdapter,
    private val attempt: Int,
    private val groupId: String,
    private val inviter: String,
) : Runnable {
    override fun run() {
        Logger2.log("GroupChangeListenerAdapter", "auto accepted $groupId from $inviter (attempt $attempt)")
        DefaultCoroutineScope.launch {
            adapter.sendNotice(inviter, R.string.group_invite_auto_accepted, groupId)
        }
    }
}
