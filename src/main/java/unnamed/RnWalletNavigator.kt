/*
 * Forwards the chain id from NotifyRNWalletContent to the JS module as a ChainCodeUpdate event,
 * through the service found by ARouter.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.RedEnvelopeComponentService
import com.briberex.mimolite.sdk.im.api.AbsContent

object RnWalletNavigator {
    @JvmStatic
    fun sendChainIdToRnWallet(
        content: AbsContent.NotifyRNWalletContent
    ) {
        // A null chainId is sent as an empty string under the key chainCode.
        val chainId: String? = content.chainId
        ARouter.getInstance()
            .navigation(RedEnvelopeComponentService::class.java)
            .emitEventToJsModule(JsEventType.ChainCodeUpdate, mapOf(Pair("chainCode", chainId.orEmpty())))
    }
}
