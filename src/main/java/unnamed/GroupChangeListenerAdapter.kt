/*
 * Receives group change callbacks from the Hyphenate SDK by implementing EMGroupChangeListener;
 * every callback first writes its name and all arguments to Logger2 under one tag. Some callbacks
 * go on to send a business event through HuanXinWrapper.dispatchBusinessEvent: request-to-join
 * accepted, user removed, announcement changed, all-member mute changed, and both mute-list
 * changes. When the event needs a string, the callback returns early if its first argument is
 * null. An auto-accepted invitation schedules a delayed AutoAcceptTask instead of sending an
 * event. The remaining callbacks only log, and the class is open so a subclass can override any of
 * them.
 */
package unnamed

import com.briberex.mimolite.sdk.im.entity.event.GroupAllMuteEvent
import com.briberex.mimolite.sdk.im.entity.event.GroupMemberRemoveEvent
import com.briberex.mimolite.sdk.im.entity.event.GroupNoticeChangedEvent
import com.briberex.mimolite.sdk.im.entity.event.GroupSingleMuteEvent
import com.briberex.mimolite.sdk.im.entity.event.RequestToJoinAcceptedEvent
import com.briberex.mimolite.sdk.im.huanxin.HuanXinWrapper
import com.hyphenate.EMGroupChangeListener
import com.hyphenate.chat.EMMucSharedFile

open class GroupChangeListenerAdapter : EMGroupChangeListener {

    companion object {
        private const val TAG = "GroupChangeListenerAdapter"

        @JvmStatic
        val huanXinWrapper: HuanXinWrapper
            get() = HuanXinWrapper.instance
    }

    override fun onInvitationReceived(
        p0: String?,
        p1: String?,
        p2: String?,
        p3: String?,
    ) {
        Logger2.log(
            TAG, "onInvitationReceived $p0 $p1 $p2 $p3"
        )
    }

    override fun onRequestToJoinReceived(
        p0: String?,
        p1: String?,
        p2: String?,
        p3: String?,
    ) {
        Logger2.log(
            TAG, "onRequestToJoinReceived $p0 $p1 $p2 $p3"
        )
    }

    override fun onRequestToJoinAccepted(p0: String?, p1: String?, p2: String?) {
        Logger2.log(TAG, "onRequestToJoinAccepted $p0 $p1 $p2")
        // The log call runs before this check, so a callback with a null first argument is still
        // logged but sends no event.
        if (p0 == null) {
            return
        }
        huanXinWrapper.dispatchBusinessEvent(RequestToJoinAcceptedEvent(p0!!))
    }

    override fun onRequestToJoinDeclined(
        p0: String?,
        p1: String?,
        p2: String?,
        p3: String?,
    ) {
        Logger2.log(
            TAG, "onRequestToJoinDeclined $p0 $p1 $p2 $p3"
        )
    }

    override fun onInvitationAccepted(p0: String?, p1: String?, p2: String?) {
        Logger2.log(
            TAG, "onInvitationAccepted $p0 $p1 $p2"
        )
    }

    override fun onInvitationDeclined(p0: String?, p1: String?, p2: String?) {
        Logger2.log(
            TAG, "onInvitationDeclined $p0 $p1 $p2"
        )
    }

    override fun onUserRemoved(p0: String?, p1: String?) {
        Logger2.log(TAG, "onUserRemoved $p0 $p1")
        if (p0 == null) {
            return
        }
        // A null second argument becomes an empty string, so the event always gets a non-null
        // value. Only a null first argument drops the event.
        huanXinWrapper.dispatchBusinessEvent(GroupMemberRemoveEvent(p0, p1 ?: ""))
    }

    override fun onGroupDestroyed(p0: String?, p1: String?) {
        Logger2.log(TAG, "onGroupDestroyed $p0 $p1")
    }

    override fun onAutoAcceptInvitationFromGroup(
        p0: String?,
        p1: String?,
        p2: String?,
    ) {
        Logger2.log(
            TAG, "onAutoAcceptInvitationFromGroup $p0 $p1 $p2"
        )

        // Both string arguments must be present, because the task takes both of them. If either
        // one is null, nothing is scheduled.
        if (p0 == null) {
            return
        }

        if (p1 == null) {
            return
        }

        // Posts an AutoAcceptTask that holds this listener, 0 and both strings, and runs it about
        // 500 milliseconds later rather than inside this callback.
        com.briberex.mimolite.common.util.ThreadUtil.postDelayed2(
            AutoAcceptTask(
                this, 0, p0, p1
            ), 500L
        )
    }

    override fun onMuteListAdded(p0: String?, p1: MutableList<String>?, p2: Long) {
        Logger2.log(
            TAG, "onMuteListAdded $p0 $p1 $p2"
        )
        // There is no null check here, because GroupSingleMuteEvent takes no arguments. The event
        // is sent on every call, even when the first argument or the list is null.
        // onMuteListRemoved does the same.
        huanXinWrapper.dispatchBusinessEvent(GroupSingleMuteEvent())
    }

    override fun onMuteListRemoved(p0: String?, p1: MutableList<String>?) {
        Logger2.log(
            TAG, "onMuteListRemoved $p0 $p1"
        )
        huanXinWrapper.dispatchBusinessEvent(GroupSingleMuteEvent())
    }

    override fun onAdminAdded(p0: String?, p1: String?) {
        Logger2.log(
            TAG, "onAdminAdded $p0 $p1"
        )
    }

    override fun onAdminRemoved(p0: String?, p1: String?) {
        Logger2.log(
            TAG, "onAdminRemoved $p0 $p1"
        )
    }

    override fun onOwnerChanged(p0: String?, p1: String?, p2: String?) {
        Logger2.log(
            TAG, "onOwnerChanged $p0 $p1 $p2"
        )
    }

    override fun onMemberJoined(p0: String?, p1: String?) {
        Logger2.log(
            TAG, "onMemberJoined $p0 $p1"
        )
    }

    override fun onMemberExited(p0: String?, p1: String?) {
        Logger2.log(
            TAG, "onMemberExited $p0 $p1"
        )
    }

    override fun onAnnouncementChanged(p0: String?, p1: String?) {
        Logger2.log(
            TAG, "onAnnouncementChanged $p0 $p1"
        )
        if (p0 == null) {
            return
        }
        // Unlike onUserRemoved, the second argument goes into the event unchanged and may still be
        // null.
        huanXinWrapper.dispatchBusinessEvent(GroupNoticeChangedEvent(p0, p1))
    }


    override fun onSharedFileAdded(p0: String?, p1: EMMucSharedFile?) {
        Logger2.log(
            TAG, "onSharedFileAdded $p0 $p1"
        )
    }

    override fun onSharedFileDeleted(p0: String?, p1: String?) {
        Logger2.log(
            TAG, "onSharedFileDeleted $p0 $p1"
        )
    }

    override fun onAllMemberMuteStateChanged(p0: String?, p1: Boolean) {
        Logger2.log(
            TAG, "onAllMemberMuteStateChanged $p0 $p1"
        )

        if (p0 == null) {
            return
        }

        // The boolean mute state is passed straight through. Only the first argument is checked
        // for null.
        huanXinWrapper.dispatchBusinessEvent(GroupAllMuteEvent(p0, p1))
    }

    override fun onWhiteListAdded(p0: String?, p1: MutableList<String>?) {
        Logger2.log(
            TAG, "onWhiteListAdded $p0 $p1"
        )
    }

    override fun onWhiteListRemoved(p0: String?, p1: MutableList<String>?) {
        Logger2.log(
            TAG, "onWhiteListRemoved $p0 $p1"
        )
    }
}
