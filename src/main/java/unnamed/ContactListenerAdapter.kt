/*
 * Implements five contact callbacks by logging each event and its user name under one tag. The
 * class is open, so subclasses can override only the events they care about and keep the logging
 * for the rest.
 */
package unnamed

import com.hyphenate.EMContactListener

open class ContactListenerAdapter : EMContactListener {
    override fun onContactAdded(userName: String?) {
        Logger2.debug(TAG, "onContactAdded $userName")
    }

    override fun onContactDeleted(userName: String?) {
        Logger2.debug(TAG, "onContactDeleted $userName")
    }

    /**
     * Only invitations log at info level, and they include the reason as well as the user name.
     */
    override fun onContactInvited(userName: String?, reason: String?) {
        Logger2.info(TAG, "onContactInvited $userName $reason")
    }

    override fun onFriendRequestAccepted(userName: String?) {
        Logger2.debug(TAG, "onFriendRequestAccepted $userName")
    }

    override fun onFriendRequestDeclined(userName: String?) {
        Logger2.debug(TAG, "onFriendRequestDeclined $userName")
    }

    companion object {
        private const val TAG = "ContactListenerAdapter"
    }
}
