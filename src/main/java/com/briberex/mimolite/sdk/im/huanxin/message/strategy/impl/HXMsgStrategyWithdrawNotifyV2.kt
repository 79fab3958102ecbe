/*
 * On a TYPE_NOTIFY_WITHDRAW_V2 event, logs the NotifyRNWalletContent and passes it to
 * RnWalletNavigator.sendChainIdToRnWallet. Content of other types is ignored.
 */
package com.briberex.mimolite.sdk.im.huanxin.message.strategy.impl

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.hyphenate.chat.EMMessage

import unnamed.AppLogger
import unnamed.BaseCustomEventHandler
import unnamed.RnWalletNavigator

class HXMsgStrategyWithdrawNotifyV2 : BaseCustomEventHandler() {

    override suspend fun onHandleReceived(message: EMMessage) {
        val content = getContent(message) as? AbsContent.NotifyRNWalletContent ?: return
        AppLogger.log(HXMsgStrategyWithdrawNotifyV2::class.java.simpleName, "onHandleReceived content=" + content)
        // The content is logged first, so it is recorded before the wallet handoff runs.
        RnWalletNavigator.sendChainIdToRnWallet(content)
    }

    override fun getEventType(): CustomMsgEvent =
        CustomMsgEvent.TYPE_NOTIFY_WITHDRAW_V2
}
