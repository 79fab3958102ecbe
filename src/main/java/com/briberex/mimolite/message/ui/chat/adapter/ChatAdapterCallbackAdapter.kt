/*
 * Gives chat message lists a base MessageActionListener whose properties report no group, no
 * editing and no selection, and whose callbacks are mostly empty. The ones that act open things: a
 * v2 file's remote URL in an outside viewer, the wallet for a v1 transfer or for a v2 transfer
 * fetched by hash, CombineMsgDetailActivity for a message, and the DApp browser for a link. Each
 * of these first asks the supplied lambda for a Context and does nothing when it gives null.
 */
package com.briberex.mimolite.message.ui.chat.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.RedEnvelopeComponentService
import com.briberex.mimolite.common.component.service.TribeComponentService
import com.briberex.mimolite.common.entity.DApp
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.util.GsonUtils
import com.briberex.mimolite.message.ui.chat.activity.CombineMsgDetailActivity
import com.briberex.mimolite.message.ui.chat.item.CombineDetailPageArgs
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import kotlinx.coroutines.withContext
import social.cyberflow.zapry.R
import unnamed.ActivityUtil
import unnamed.AppLogger
import unnamed.BaseMessageViewHolder
import unnamed.Catching
import unnamed.ChatItem
import unnamed.CoroutineBuilders
import unnamed.CoroutineConfig
import unnamed.DefaultConfig
import unnamed.DispatcherContextProvider
import unnamed.MessageActionListener
import unnamed.OneTransferRequester
import unnamed.ResourceUtils
import unnamed.WalletPage
import unnamed.showToast

/**
 * The context lambda is called afresh on every acting callback, so a null result turns that single
 * call into a no-op.
 */
abstract class ChatAdapterCallbackAdapter(private val contextProvider: () -> Context?) :
    MessageActionListener {

    /**
     * The group id default is an empty string, not null.
     */
    override val currentGroupId: String?
        get() = ""

    override val isEditable: Boolean
        get() = false

    override val isSelecting: Boolean
        get() = false

    override val atUserIds: List<String>?
        get() = emptyList()

    override fun onListRefresh() {
    }

    @CallSuper
    override fun onMessageReply(item: ChatItem) {
        // Only a v2 file message acts here; an empty or null remote URL is logged and nothing
        // opens.
        val context = contextProvider() ?: return
        val content = item.content
        if (content is AbsContent.FileV2Content) {
            val url = content.remotePath
            if (url.isNullOrEmpty()) {
                AppLogger.info("ChatAdapterCallback", "on click empty file")
                return
            }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // NEW_TASK is needed because the context may not be an Activity, and starting an
            // activity from a non-activity context requires it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Catching.safely {
                context.startActivity(intent)
            }
        }
    }

    final override fun onMessageSelect(item: ChatItem) {
        val context = contextProvider() ?: return
        val content = item.content
        // Other content types are ignored.
        if (content is AbsContent.TransactionContent) {
            // a v1 transfer carries its transaction id and no type: it opens as type 1 does
            val webPage = WalletPage.Primary(content.txId)

            ARouter.getInstance().navigation(RedEnvelopeComponentService::class.java)
                .launchRNWallet(context, webPage.toParams(), -1)
        }

    }

    override fun onViewAttached(adapterViewHolder: BaseMessageViewHolder) {
    }

    override fun onViewRecycled(adapterViewHolder: BaseMessageViewHolder) {

    }

    override fun onViewDetached(adapterViewHolder: BaseMessageViewHolder) {
    }

    override fun onMessageResend(item: ChatItem) {
    }

    final override fun onMessageRetry(item: ChatItem) {
        val context = contextProvider() ?: return
        val content = item.content
        if (content is AbsContent.TransactionV2Content) {
            val hash = content.hash // 交易hash
            // The indicator is hidden as soon as the request returns and before the result is
            // checked, so the failure exit and the null-data exit both leave it hidden.
            DefaultConfig.loading.show(context)
            CoroutineBuilders.launch(DispatcherContextProvider) {
                // 调用后端接口获取交易信息
                val result = withContext(CoroutineConfig.DefaultScope) {
                    OneTransferRequester(hash).request()
                }
                DefaultConfig.loading.hide()
                if (result !is ApiResult.Success) {

                    // The toast uses the current activity context, not the captured one.
                    showToast(ActivityUtil.currentContext(),
                        ResourceUtils.getString(R.string.message_list_sending),
                        true)
                    return@launch
                }
                // A success without data stops silently.
                if (result.value.data == null) return@launch

                // 跳转至钱包详情页
                val hashString = GsonUtils.toJson(result.value.data)
                // The serialized transfer data goes to the page: type 1 opens Primary, and any
                // other type, e.g. 2, opens Secondary with false.
                val webPage =
                    if (result.value.data!!.type == 1)
                        WalletPage.Primary(hashString) else WalletPage.Secondary(hashString, false)

                ARouter.getInstance().navigation(RedEnvelopeComponentService::class.java)
                    .launchRNWallet(context, webPage.toParams(), -1)
            }
        }
    }

    override fun onMessageAvatarClick(item: ChatItem, v: View) {

    }

    final override fun onMessageRevoke(item: ChatItem) {
        val context = contextProvider() ?: return
        // Without a conversation type nothing opens; the type, conversation id and message id
        // travel under the ARGS extra.
        val conId = item.conversationType ?: return

        val args = CombineDetailPageArgs(conId, item.conversationId, item.messageId)
        val intent = Intent(context, CombineMsgDetailActivity::class.java)
            .putExtra("ARGS", args)
        ActivityUtil.startActivity(context, intent)
    }

    override fun onTextClick(item: ChatItem, v: TextView, text: String) {
    }

    final override fun onLinkClick(linkText: String) {
        // Returns when there is no context, no activity behind it, or an activity that is not a
        // FragmentActivity; the link text becomes the DApp's URL.
        val activity = (contextProvider()?.let { ActivityUtil.findActivity(it) }
            ?: return) as? FragmentActivity ?: return
        ARouter.getInstance().navigation(TribeComponentService::class.java)
            .launchDAppBrowser(activity,
                DApp(dappUrl = linkText), "", null)
    }

    override fun onAtClick(text: String) {

    }

    override fun onNameClick(toUserId: String, toNick: String) {
    }

    override fun onMessageStarChanged(item: ChatItem, isStarred: Boolean) {
    }

    override fun onMessageDelete(item: ChatItem) {
    }

    /**
     * Every message is refused for forwarding unless a subclass overrides this.
     */
    override fun canForward(messageId: String, from: String, messageType: MsgType?): Boolean {
        return false
    }

    override fun onPhoneClick(content: String) {
    }

    /**
     * Final with an empty body, so email clicks do nothing in any subclass.
     */
    final override fun onEmailClick(atText: String) {
    }
}
