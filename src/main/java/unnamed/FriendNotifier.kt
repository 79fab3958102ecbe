package unnamed

import com.briberex.mimolite.common.util.ThreadUtil
import com.briberex.mimolite.message.manager.ContactManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** A user who just became a friend. */
class FriendInfo(val userId: String)

fun String.toFriendInfo(): FriendInfo = FriendInfo(this)

/**
 * Announces new friends: the pending request from them is settled and listeners (contact lists)
 * hear of the friend.
 */
class FriendNotifier private constructor() {

    private val added = MutableSharedFlow<FriendInfo>(extraBufferCapacity = 16)

    val friendAdded: SharedFlow<FriendInfo> get() = added

    fun notifyFriend(friendInfo: FriendInfo) {
        ThreadUtil.post2 { ContactManager.getInstance().addContact(friendInfo.userId) }
        added.tryEmit(friendInfo)
    }

    companion object {
        val shared = FriendNotifier()
    }
}
