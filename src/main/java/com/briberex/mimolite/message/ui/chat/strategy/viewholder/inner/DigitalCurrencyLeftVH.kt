/*
 * Opens the red-envelope wallet page for a digital-currency message. It turns the content into
 * JSON, wraps it in a page bundle, and launches it through the ARouter-provided service.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.RedEnvelopeComponentService
import com.briberex.mimolite.common.util.GsonUtils
import com.briberex.mimolite.sdk.im.api.AbsContent
import kotlinx.coroutines.withContext
import unnamed.CoroutineConfig
import unnamed.RNPage

suspend fun openRedEnvelopeWallet(
    context: FragmentActivity,
    content: AbsContent.DigitalCurrencyContent,
) {
    // Gson serialization runs on CoroutineConfig.DefaultScope, and the caller suspends until the
    // JSON is returned.
    val payload = withContext(CoroutineConfig.DefaultScope) {
        GsonUtils.toJson(content)
    }
    // The JSON becomes the payload of a simple page, which is converted to a Bundle for the
    // launch.
    val route = RNPage.Simple(payload).toBundle()
    val redEnvelope =
        ARouter.getInstance().navigation(RedEnvelopeComponentService::class.java)
    redEnvelope.launchRNWallet(context, route, -1)
}
