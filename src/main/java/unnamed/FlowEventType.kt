package unnamed

import android.text.Editable
import com.briberex.mimolite.common.entity.DApp

/**
 * The events of the app's event bus (`FlowEventManager`). An event is posted under one name and observed
 * under the names its screens ask for: a posted class implements each observed name it stands for, so
 * `observeEvents(X::class.java)` sees it.
 */
sealed interface FlowEventType {

    // ---- community: topics and comments ----

    /** A topic (or, with a [commentId], one of its comments) was praised or unpraised. */
    interface TopicPraised : FlowEventType {
        val topicId: String
        val duid: String
        val commentId: String?
        val isPraised: Boolean
    }

    interface Praise : FlowEventType {
        val topicId: String
        val duid: String
        /** The comment the praise came from; empty or "0" for the topic itself. */
        val from: String?
        val praised: Boolean
    }

    interface PraiseEvent : FlowEventType {
        val did: String
        val duid: String
        val parentId: String?
        val praiseInfo: Boolean
    }

    class PraiseTopic(val tid: String, val uid: String, val cid: String?, override val isPraised: Boolean) :
        TopicPraised, Praise, PraiseEvent {
        override val topicId get() = tid
        override val duid get() = uid
        override val commentId get() = cid
        override val from get() = cid
        override val praised get() = isPraised
        override val did get() = tid
        override val parentId get() = cid
        override val praiseInfo get() = isPraised
    }

    interface TopicCollected : FlowEventType {
        val topicId: String
        val duid: String
        val isCollected: Boolean
    }

    interface Collect : FlowEventType {
        val topicId: String
        val duid: String
        val collected: Boolean
    }

    class CollectChanged(override val topicId: String, override val duid: String, override val isCollected: Boolean) :
        TopicCollected, Collect {
        override val collected get() = isCollected
    }

    interface NewCommentEvent : FlowEventType {
        val did: String
        val duid: String
        /** The new comment (a `CommentBean`). */
        val comment: Any
    }

    class CommentAdded(override val comment: Any, val topicId: String, override val duid: String) : NewCommentEvent {
        override val did get() = topicId
    }

    interface CommentDeleteEvent : FlowEventType {
        val did: String
        val duid: String
        val commentId: String
        val parentId: String?
    }

    /** [rootCommentId]: the top-level comment a deleted reply hangs under. */
    class CommentDeleted(
        val topicId: String,
        override val duid: String,
        override val commentId: String,
        override val parentId: String?,
        val rootCommentId: String?
    ) : CommentDeleteEvent {
        override val did get() = topicId
    }

    class CommentUpdateEvent(val did: String, val duid: String, val commentId: String) : FlowEventType

    interface TopicDeleted : FlowEventType {
        val topicId: String
        val duid: String
    }

    interface Delete : TopicDeleted

    class DeleteTopic(override val topicId: String, override val duid: String) : Delete

    interface RefreshTopicList : FlowEventType
    interface TopicListRefresh : FlowEventType

    object TopicPublished : RefreshTopicList, TopicListRefresh

    /** Switches the discover page to tab [page] (and its sub tab [subPage] when given). */
    class JumpToPage(val page: Int, val subPage: Int?) : FlowEventType

    /** A user action that may complete a point task (e.g. "UPS_DAILYLIKE"). */
    interface TaskActionEvent : FlowEventType {
        val action: String
    }

    class UpsEvent(override val action: String) : TaskActionEvent
    class NamedEvent(override val action: String) : TaskActionEvent

    // ---- tribes ----

    /** A change of tribe [tribeId]; [type] says what changed (1 refreshed, 2/3 edited, 5 joined, 6 left, 7 members). */
    open class TribeChange(val tribeId: String, val type: Int) : FlowEventType

    class TribeChanged(tribeId: String, type: Int) : TribeChange(tribeId, type)
    class TribeAction(tribeId: String, type: Int) : TribeChange(tribeId, type)
    class TribeJoinEvent(tribeId: String, type: Int) : TribeChange(tribeId, type)
    class TribeMemberChangeEvent(tribeId: String, type: Int) : TribeChange(tribeId, type)
    class TribeMembersChanged(tribeId: String, type: Int) : TribeChange(tribeId, type)
    class TribeRenamed(tribeId: String, type: Int) : TribeChange(tribeId, type), RoomChangeEvent
    class TribeRoomCreated(tribeId: String, type: Int) : TribeChange(tribeId, type), CreateRoomEvent

    class TribeEntered(val tribeId: String) : FlowEventType

    interface TribeInfoChanged : FlowEventType {
        val tribeId: String
        val tribeName: String?
        val coverPic: String?
        val pubCount: Int?
    }

    interface TribeInfoUpdate : FlowEventType {
        val tribeName: String?
    }

    class TribeSettingChanged(
        override val tribeId: String,
        override val tribeName: String?,
        override val coverPic: String?,
        override val pubCount: Int?
    ) : TribeInfoChanged, TribeInfoUpdate

    interface TribeUpdateEvent : FlowEventType
    interface TribeRefresh : FlowEventType

    object TribeUpdated : TribeUpdateEvent, TribeRefresh
    class RefreshTribe(val tribeId: String) : TribeUpdateEvent, TribeRefresh

    interface TribeZoneChanged : FlowEventType {
        val tribeId: String
    }

    class TribeGroupCreated(override val tribeId: String) : TribeZoneChanged

    interface CreateRoomEvent : FlowEventType
    interface RoomChangeEvent : FlowEventType
    interface AppRoomEvent : FlowEventType

    object RoomCreated : CreateRoomEvent
    class NormalRoomCreated(val tribeId: String) : CreateRoomEvent
    class DAppRoomCreated(val dApp: DApp) : CreateRoomEvent, AppRoomEvent
    class AppRoomCreated(val dApp: DApp) : CreateRoomEvent, AppRoomEvent

    interface DAppInfoEvent : FlowEventType {
        val dApp: DApp
    }

    class DAppChanged(override val dApp: DApp) : DAppInfoEvent

    object CloseTribeManager : FlowEventType

    interface TribeMemberCountFetchedEvent : FlowEventType {
        val memberCount: Int
    }

    class TribeMemberCountUpdate(override val memberCount: Int) : TribeMemberCountFetchedEvent

    interface TribeMemberSearchEvent : FlowEventType {
        val nick: CharSequence?
    }

    class SearchTextChanged(override val nick: Editable?) : TribeMemberSearchEvent

    class RoleMemberChangeEvent(val userId: String, val inRole: Boolean) : FlowEventType
    /** Member [userId] was added to ([isAdding]) or removed from identity group [roleId] of tribe [tribeId]. */
    class GroupRoleChangedEvent(val roleId: String, val userId: String, val tribeId: String, val isAdding: Boolean) : FlowEventType
    class RoleAddOrRemoveMember(val userId: String, val isAdd: Boolean) : FlowEventType

    class TribeJoinRequest(val tribeId: String, val userId: String, val msgId: String) : FlowEventType
    class TribeJoinHandled(val tribeId: String, val name: String?) : FlowEventType
    class TribeMessageReceived(val tribeId: String?) : FlowEventType

    interface ChatEvent : FlowEventType

    // ---- messages and conversations ----

    class MessageAdded(val conversationId: String, val messageId: String) : FlowEventType
    class MessageUpdated(val conversationId: String, val messageId: String) : FlowEventType

    interface MessageUpdate : FlowEventType {
        val msg_id: String
    }

    /** A message [msg_id] rewritten while reading up to ([maxGroupId], [maxMsgId]). */
    class MessageEvent(val maxGroupId: String, val maxMsgId: String, override val msg_id: String) : MessageUpdate

    class ResetStatus(val conversationId: String, val messageId: String) : FlowEventType

    interface ConversationEvent : FlowEventType
    interface ConversationReset : FlowEventType
    interface FinishPage : FlowEventType

    class AutoClear(val conversationId: String, val duration: Int) : ConversationEvent
    class AutoClearChanged(val conversationId: String, val duration: Int) : ConversationEvent

    /** The user is now a friend of (or asked to befriend) [userId]. */
    class FriendRequestEvent(val userId: String) : FlowEventType

    object FriendDeleted : FinishPage
    object GroupQuit : FinishPage
    object UserInfoChanged : ConversationReset
    object FlowMessageReceived : FlowEventType

    // ---- large emotions ----

    class Loaded(val tribeId: String?, val list: List<Any>) : FlowEventType
    class Updated(val tribeId: String?, val emotionId: String, val remoteUrl: String?) : FlowEventType
    open class Added(val tribeId: String?, val emotionId: String, val remoteUrl: String?, val width: Int, val height: Int) :
        FlowEventType

    class Reload(val emotions: List<Any>) : FlowEventType
    class Reorder(val from: Int, val to: Int) : FlowEventType
    class Update(val emotionId: String, val index: Int, val name: String?, val url: String?) : FlowEventType

    /** An emotion added to the user's favourites: shown in the panel as [Added]. */
    class EmotionFav(emotionId: String, remoteUrl: String?, val originWidth: Int, val originHeight: Int) :
        Added(null, emotionId, remoteUrl, originWidth, originHeight)
}
