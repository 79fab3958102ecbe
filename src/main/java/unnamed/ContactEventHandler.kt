package unnamed

import com.briberex.mimolite.message.ui.chat.repository.ConversationListRepository
import com.briberex.mimolite.sdk.im.entity.event.IMV2Event
import com.briberex.mimolite.sdk.im.entity.event.RemarkChangeEvent
import kotlinx.coroutines.launch

/** A contact's remark changed: the conversation list shows remarks, so it is rebuilt. */
class ContactEventHandler : IMEventHandler() {
    override fun getEventType(): Class<out IMV2Event> = RemarkChangeEvent::class.java

    override fun onEvent(event: IMV2Event) {
        super.onEvent(event)
        AppScope.launch { ConversationListRepository.getInstance().refreshConversations() }
    }
}
