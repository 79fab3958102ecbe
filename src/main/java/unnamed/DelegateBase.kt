/*
 * Abstract message-type strategy whose forward rule is always built with both flags set to true.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.type.BaseMsgTypeStrategy
import com.briberex.mimolite.sdk.im.entity.sdk.ForwardTextualizeRule

abstract class DelegateBase : BaseMsgTypeStrategy() {

    override fun getForwardRule(): ForwardTextualizeRule {
        return ForwardTextualizeRule(true, true)
    }

}
