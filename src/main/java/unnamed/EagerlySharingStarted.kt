/*
 * A sharing strategy whose command flow emits START alone and ignores subscriptionCount.
 */
package unnamed

import kotlinx.coroutines.flow.SharingCommand

class EagerlySharingStarted : SharingStrategy {
    override fun command(subscriptionCount: ConversationListLiveData<Int>): CollectableFlow<SharingCommand> =
        CommandFlow(SharingCommand.START)

    override fun toString(): String = "SharingStarted.Eagerly"
}
