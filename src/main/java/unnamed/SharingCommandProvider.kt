/*
 * Declares how to turn a conversation list LiveData into a flow of sharing commands, and keeps two
 * ready-made start strategies in a non-instantiable holder.
 */
package unnamed

import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StartedLazily

interface SharingCommandProvider {
    fun subscriptionCommands(conversations: ConversationListLiveData<Int>): CollectableFlow<SharingCommand>

    /**
     * Predefined sharing strategies.
     */
    class SharingStarts private constructor() {
        companion object {
            val eagerly = EagerlySharingStarted()
            val lazily = StartedLazily()
        }
    }
}
