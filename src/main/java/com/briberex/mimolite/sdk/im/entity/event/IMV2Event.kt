package com.briberex.mimolite.sdk.im.entity.event

import com.briberex.mimolite.sdk.im.api.AbsMessage
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.entity.sdk.UserCustomInfoExt

/**
 * A business event of the IM layer (login state, messages, contacts, groups, caches), dispatched
 * by IMApi.dispatchBusinessEvent and handed to every IMApi.registerBusinessEventCallback callback;
 * IMManager picks a handler by the event's exact class.
 */
abstract class IMV2Event {
    override fun toString(): String = javaClass.simpleName
}

/** The IM connection is up (after login or a reconnect). */
class ConnectedEvent : IMV2Event()

/** The connection dropped; [logout] when the account was logged out (kicked, removed, token gone). */
class DisconnectedEvent(val logout: Boolean, val errorCode: Int) : IMV2Event() {
    override fun toString() = "DisconnectedEvent(logout=$logout, errorCode=$errorCode)"
}

/** The IM token expired; the app fetches a new one and logs in again. */
class TokenExpiredEvent : IMV2Event()

/** New messages arrived, in the order received. */
class MessageReceivedEvent(val messages: List<AbsMessage>) : IMV2Event() {
    override fun toString() = "MessageReceivedEvent(${messages.size})"
}

/** Messages were changed in place (e.g. quotes of a recalled message). */
class MessageUpdateEvent(val messages: List<AbsMessage>) : IMV2Event()

/** A message was deleted silently on the server's order. */
class MessageSilentDeleteEvent(val messageId: String, val conversationId: String, val conversationType: ConversationType?) :
    IMV2Event()

/** The do-not-disturb settings of conversations changed (the club page reads it by this name). */
class NoDisturbChangedEvent : IMV2Event()

/** [from] read the messages of the conversation with [to]. */
class ConversationReadEvent(val from: String, val to: String) : IMV2Event()

/** The encryption key of a conversation changed to [keyVersion]. */
class MsgEncryptKeyUpdate(val conversationId: String, val keyVersion: Int) : IMV2Event()

/** Groups whose cached info changed. */
class GroupInfoUpdated(val groupIds: List<String>) : IMV2Event()

class GroupNoticeChangedEvent(groupId: String?, notice: String?) : IMV2Event() {
    val groupId: String = groupId.orEmpty()
    val notice: String = notice.orEmpty()
}

class GroupAllMuteEvent(groupId: String?, val isMuted: Boolean) : IMV2Event() {
    val groupId: String = groupId.orEmpty()
}

/** The mute list of a group changed. */
class GroupSingleMuteEvent : IMV2Event()

/** The current account was removed from [groupId]. */
class GroupMemberRemoveEvent(groupId: String?, val groupName: String) : IMV2Event() {
    val groupId: String = groupId.orEmpty()
}

class RequestToJoinAcceptedEvent(val groupId: String) : IMV2Event()

class AutoAcceptInvitationFromGroupEvent(val groupId: String, val inviter: String, val inviteMessage: String) : IMV2Event()

/** The current user's remarks of others changed. */
class RemarkChangeEvent : IMV2Event()

/** Users whose cached info changed. */
class CachedUserUpdated(val userIds: List<String>) : IMV2Event()

/** The per-conversation custom info (tribe role, colour, level) of [uid] in [cid] changed. */
class UserCustomInfoInMessageUpdated(val cid: String, val uid: String, val info: UserCustomInfoExt) : IMV2Event()
