/*
 * Implements every chat room callback of the Hyphenate listener with a body that only writes one
 * debug log line, using a fixed tag and all arguments put into the message. Every override is
 * final, so subclasses of this open class cannot replace any of these handlers and can only add
 * new members. No callback changes state or returns data, so registering this listener has no
 * effect beyond logging.
 */
package unnamed

import com.hyphenate.EMChatRoomChangeListener

open class ChatRoomChangeListenerAdapter : EMChatRoomChangeListener {

    final override fun onChatRoomDestroyed(p0: String?, p1: String?) {
        Logger2.debug("ChatRoomChangeListenerAdapter", "onChatRoomDestroyed $p0 $p1")
    }

    final override fun onMemberExited(p0: String?, p1: String?, p2: String?) {
        Logger2.debug("ChatRoomChangeListenerAdapter", "onMemberExited $p0 $p1 $p2")
    }

    /**
     * The Int first argument is logged as a plain number, because its meaning is not read here.
     */
    final override fun onRemovedFromChatRoom(p0: Int, p1: String?, p2: String?, p3: String?) {
        Logger2.debug("ChatRoomChangeListenerAdapter", "onRemovedFromChatRoom $p0 $p1 $p2 $p3")
    }

    final override fun onMemberJoined(p0: String?, p1: String?) {
        Logger2.debug("ChatRoomChangeListenerAdapter", "onMemberJoined $p0 $p1")
    }

    final override fun onAllMemberMuteStateChanged(p0: String?, p1: Boolean) {
        Logger2.debug("ChatRoomChangeListenerAdapter", "onAllMemberMuteStateChanged $p0 $p1")
    }

    final override fun onAdminAdded(p0: String?, p1: String?) {
        Logger2.debug("ChatRoomChangeListenerAdapter", "onAdminAdded $p0 $p1")
    }

    final override fun onAnnouncementChanged(p0: String?, p1: String?) {
        Logger2.debug("ChatRoomChangeListenerAdapter", "onAnnouncementChanged $p0 $p1")
    }

    /**
     * Lists are logged through their toString, and a null argument shows up as the text "null" in
     * the log.
     */
    final override fun onMuteListAdded(p0: String?, p1: MutableList<String>?, p2: Long) {
        Logger2.debug("ChatRoomChangeListenerAdapter", "onMuteListAdded $p0 $p1 $p2")
    }

    final override fun onAdminRemoved(p0: String?, p1: String?) {
        Logger2.debug("ChatRoomChangeListenerAdapter", "onAdminRemoved $p0 $p1")
    }

    final override fun onMuteListRemoved(p0: String?, p1: MutableList<String>?) {
        Logger2.debug("ChatRoomChangeListenerAdapter", "onMuteListRemoved $p0 $p1")
    }

    final override fun onOwnerChanged(p0: String?, p1: String?, p2: String?) {
        Logger2.debug("ChatRoomChangeListenerAdapter", "onOwnerChanged $p0 $p1 $p2")
    }

    final override fun onWhiteListAdded(p0: String?, p1: MutableList<String>?) {
        Logger2.debug("ChatRoomChangeListenerAdapter", "onWhiteListAdded $p0 $p1")
    }

    final override fun onWhiteListRemoved(p0: String?, p1: MutableList<String>?) {
        Logger2.debug("ChatRoomChangeListenerAdapter", "onWhiteListRemoved $p0 $p1")
    }

}
