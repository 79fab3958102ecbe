/*
 * Indexes every message view-holder delegate from the given strategies twice: by view type ordinal
 * for creating holders, and by item id plus message type for choosing one.
 */
package unnamed

import android.util.SparseArray
import com.briberex.mimolite.message.entity.ItemViewTypeKey
import com.briberex.mimolite.message.ui.chat.strategy.type.BaseMsgTypeStrategy
import java.lang.ref.WeakReference

class MessageStrategyRegistry(strategies: ArrayList<BaseMsgTypeStrategy>, callback: MessageActionListener) {
    val strategiesByViewType = SparseArray<MsgViewHolderDelegate>()
    val strategiesByKey = HashMap<ItemViewTypeKey, MsgViewHolderDelegate>()

    init {
        for (strategy in strategies) {
            for ((itemId, strategyCode) in strategy.getDelegates()) {
                strategyCode.apply {
                    // Each delegate holds the callback only weakly, so the delegates do not keep
                    // the chat page alive.
                    this.chatPageRef = WeakReference<MessageActionListener>(callback)
                    // A later delegate with the same view type or the same key replaces an earlier
                    // one in that map.
                    strategiesByViewType.put(strategyCode.getViewType().ordinal, strategyCode)
                    strategiesByKey.put(
                        ItemViewTypeKey(
                            itemId,
                            strategy.getMsgType()
                        ), strategyCode
                    )
                }
            }
        }
    }
}
