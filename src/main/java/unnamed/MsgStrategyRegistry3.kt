/*
 * Holds two untyped fields whose contents depend on the constructor used, so a reader must know
 * which constructor built an instance before casting either field.
 */
package unnamed

import android.util.SparseArray

import com.briberex.mimolite.message.ui.chat.activity.ChatAdapterCallbackImpl
import com.briberex.mimolite.message.ui.chat.strategy.type.BaseMsgTypeStrategy

// Each constructor stores a different pair of objects in the two fields.
class MsgStrategyRegistry3 {
    val handlersByType: Any
    val handlersByKey: Any

    constructor(source: BoundSource, target: BoundTarget) {
        this.handlersByType = source
        this.handlersByKey = target
    }

    constructor(field: GaloisField) {
        this.handlersByType = field
        val polys = ArrayList<zw1>()
        this.handlersByKey = polys
        // The list starts with a single zw1 built from the field and the array [1].
        polys.add(zw1(field, intArrayOf(1)))
    }

    constructor(strategies: ArrayList<BaseMsgTypeStrategy>, callback: ChatAdapterCallbackImpl) {
        val byType = SparseArray<CombineNormalMsgRenderer>()
        this.handlersByType = byType
        val byKey = HashMap<Any, CombineNormalMsgRenderer>()
        this.handlersByKey = byKey
        var index = 0
        // Each strategy gets one renderer, stored both under its message type's ordinal and under
        // the type itself. A later strategy with the same type replaces the earlier one in both
        // maps.
        while (index < strategies.size) {
            val strategy = strategies.get(index)
            val renderer = CombineNormalMsgRenderer(strategy.getMsgType(), strategy.getInnerViewHolderCreator(), callback)
            byType.put(strategy.getMsgType().ordinal, renderer)
            byKey.put(strategy.getMsgType(), renderer)
            index++
        }
    }
}
