/*
 * On receiving an RN transaction notify event, logs the parsed content and passes it to the RN
 * wallet navigator only when its type is "1".
 */
package com.briberex.mimolite.sdk.im.huanxin.message.strategy.impl

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.hyphenate.chat.EMMessage
import unnamed.BaseCustomEventHandler
import unnamed.RnWalletNavigator
import unnamed.AppLogger

class HXMsgStrategyRNNotify : BaseCustomEventHandler() {
    override suspend fun onHandleReceived(message: EMMessage) {
        // Content that is not NotifyRNWalletContent is dropped silently, before anything is
        // logged.
        val content = getContent(message) as? AbsContent.NotifyRNWalletContent ?: return
        AppLogger.info(HXMsgStrategyRNNotify::class.java.simpleName, "onHandleReceived content=${content}")
        if (content.type == "1") {
            RnWalletNavigator.sendChainIdToRnWallet(content)
        }
    }

    override fun getEventType(): CustomMsgEvent =
        CustomMsgEvent.TYPE_NOTIFY_RN_TRANSACTION
}
