package unnamed

import android.util.SparseArray
import com.briberex.mimolite.message.ui.chat.strategy.type.BaseMsgTypeStrategy
import com.briberex.mimolite.sdk.im.constant.MsgType

/**
 * The row providers of a combined message's detail list: one [CombineNormalMsgRenderer] per message
 * type, drawing the type's received-side content in the detail frame; looked up by view type (the
 * type's ordinal) and by message type.
 */
class ProviderFactories(strategies: List<BaseMsgTypeStrategy>, callback: MessageActionListener) {
    val viewTypeProviders = SparseArray<MsgItemProvider>()
    val msgTypeProviders = HashMap<MsgType, MsgItemProvider>()

    init {
        for (strategy in strategies) {
            val renderer = CombineNormalMsgRenderer(strategy.getMsgType(), strategy.getInnerViewHolderCreator(), callback)
            viewTypeProviders.put(strategy.getMsgType().ordinal, renderer)
            msgTypeProviders[strategy.getMsgType()] = renderer
        }
        viewTypeProviders.put(CombineNotSupportedAdapter.getMsgType().ordinal, CombineNotSupportedAdapter)
    }
}
