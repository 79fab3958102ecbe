/*
 * Handles the removal of the user from a group by logging the group id and starting a rebuild of
 * the conversation list.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.repository.ConversationListRepository
import com.briberex.mimolite.sdk.im.entity.event.GroupMemberRemoveEvent
import com.briberex.mimolite.sdk.im.entity.event.IMV2Event
import kotlinx.coroutines.launch

/** The user was removed from a group: the conversation list is rebuilt without it. */
class RoomEventHandler : IMEventHandler() {
    override fun getEventType(): Class<out IMV2Event> = GroupMemberRemoveEvent::class.java

    override fun onEvent(event: IMV2Event) {
        super.onEvent(event)
        // The unchecked cast throws for any other IMV2Event, so this handler only works for the
        // type getEventType names.
        val removed = event as GroupMemberRemoveEvent
        Logger2.info("RoomEventHandler", "removed from ${removed.groupId}")
        // The refresh runs in a coroutine on AppScope, so onEvent returns without waiting for it.
        AppScope.launch { ConversationListRepository.getInstance().refreshConversations() }
    }
}
