/*
 * Shows the messages bundled inside one combined message and lets the user forward the whole
 * bundle or one entry from it. The intent's page arguments name the conversation and message, and
 * the companion looks that message up again each time it is needed. initView sets the title and
 * list adapter, and refreshUI downloads and parses the bundled messages into that adapter. The
 * title click and the long-click menu both store the message to forward in lastLongClickItem and
 * then open target selection. The selection result goes to sendForwardMessage, which sends one
 * forward per chosen target.
 */
package com.briberex.mimolite.message.ui.chat.activity

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.common.app.BaseViewBindingActivity
import com.briberex.mimolite.message.databinding.ActivityCombineMsgDetailBinding
import com.briberex.mimolite.message.entity.MsgTarget
import com.briberex.mimolite.message.entity.ShareToChatContentEntity
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.chat.adapter.ChatAdapterCallbackAdapter
import com.briberex.mimolite.message.ui.chat.item.CombineDetailPageArgs
import com.briberex.mimolite.message.ui.chat.repository.ConversationRepository
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import com.briberex.mimolite.message.ui.chat.widget.MsgLongClickWndHelper
import com.briberex.mimolite.message.ui.contact.MsgTargetSelectMode
import com.briberex.mimolite.message.ui.contact.MsgTargetSelectResultContract
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.api.AbsMessage
import com.briberex.mimolite.sdk.im.entity.sdk.IMSendMessageResult
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import java.util.Date
import unnamed.ChatItem
import unnamed.ChatMessage
import unnamed.CloseUtil
import unnamed.CombineMsgAdapter
import unnamed.IntentExtras
import unnamed.Logger2
import unnamed.MediaPreviewHelper
import unnamed.MsgStrategyProvider
import unnamed.SystemUiUtils
import unnamed.showToast

class CombineMsgDetailActivity : BaseViewBindingActivity<ActivityCombineMsgDetailBinding>() {

    companion object MessageLookup {
        fun findCombineMessage(activity: CombineMsgDetailActivity): AbsMessage? {
            // Reads the page arguments three times. Returns null if either the conversation or the
            // message cannot be found, so callers simply stop.
            return IMManager.instance.api.getConversation(getPageArgs(activity).conversationType, getPageArgs(activity).conversationId, true)?.getMessage(getPageArgs(activity).messageId, false)
        }

        fun getPageArgs(activity: CombineMsgDetailActivity): CombineDetailPageArgs {
            // The !! throws if the intent has no "ARGS" extra, and every lookup in this page
            // depends on it.
            return IntentExtras.getParcelableExtraCompat(activity.intent, "ARGS", CombineDetailPageArgs::class.java)!!
        }
    }

    private val conversationRepository = ConversationRepository()
    /**
     * Holds the message the next forward result applies to. It is set just before the selector is
     * launched and read in its result callback, so a later launch overwrites an earlier pending
     * one.
     */
    private var lastLongClickItem: AbsMessage? = null
    /**
     * Assigned in onCreate, because result launchers must be registered before the activity
     * starts. Any click that launches it earlier would throw.
     */
    private lateinit var forwardLauncher: ActivityResultLauncher<MsgTargetSelectMode>

    private val chatAdapterCallback = object : ChatAdapterCallbackAdapter({ this }) {
        override fun onCallClick(content: AbsContent.CallVoipContent, view: View) = Unit
        // Passes the whole adapter list so the preview covers the media of the entire bundle, not
        // just the tapped item.
        override fun onMediaClick(content: AbsContent.BaseMediaV2Content, view: View) =
            MediaPreviewHelper.openPreview(
                content,
                view,
                (binding.rvMsg.adapter as CombineMsgAdapter).items
            )

        override fun onTagClick(msgId: String) = Unit

        override fun onLongClickMenu(item: ChatItem, actions: List<MsgLongClickAction?>?, v: View?) {
            v ?: return
            // The menu is built against the conversation holding the combined message, not one
            // belonging to the inner item. A missing view or failed lookup silently shows no menu.
            val absMessage = MessageLookup.findCombineMessage(this@CombineMsgDetailActivity) ?: return
            val targetConversation = absMessage.conversationType ?: return
            val conversation = IMManager.instance.api.getConversation(targetConversation, absMessage.conversationId, true) ?: return
            MsgLongClickWndHelper(
                actions.orEmpty().filterNotNull(),
                item,
                conversation,
                { _, _ -> },
                { shareContent ->
                    lastLongClickItem = item.message
                    // Forwards the inner item's message rather than the bundle. Only this share
                    // callback acts, and the other menu callbacks are empty.
                    forwardLauncher.launch(MsgTargetSelectMode.Click(shareContent, 5))
                },
                { },
                { },
                { },
                { },
            ).showPopup(v, 0)
        }

        override fun onMessageImageClick(item: ChatItem, view: View) = Unit
        override fun onMessageShare(item: ChatItem) = Unit
        override fun onMessageFileClick(item: ChatItem, view: View) = Unit
    }

    /** The page: title and list, then the combined messages. */
    override fun onBindingReady(binding: ActivityCombineMsgDetailBinding) {
        initView(binding)
        refreshUI()
    }

    fun initView(binding: ViewBinding) {
        // The cast throws ClassCastException if called with any other binding type.
        val binding = binding as ActivityCombineMsgDetailBinding
        val absMessage = MessageLookup.findCombineMessage(this) ?: return
        val combineContent = absMessage.content as? AbsContent.CombineContent ?: return
        // msgTime is treated as epoch milliseconds by Date.
        val timeString = CloseUtil.formatTime(this, Date(absMessage.msgTime), false)
        binding.clTitle.setTitleAndSubtitle(combineContent.title, timeString)
        // Tapping the title forwards the whole combined message itself.
        binding.clTitle.onClickProperty = {
            val shareContent = ShareToChatContentEntity.newInstance(absMessage)
            lastLongClickItem = absMessage
            forwardLauncher.launch(MsgTargetSelectMode.Click(shareContent, 5))
        }
        binding.rvMsg.layoutManager = LinearLayoutManager(this)
        binding.rvMsg.adapter = CombineMsgAdapter(chatAdapterCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        forwardLauncher = registerForActivityResult(
            MsgTargetSelectResultContract(),
        ) { sendForwardMessage(it) }
    }

    override fun onShowSystemUI() {
        SystemUiUtils.enableEdgeToEdge(this)
        SystemUiUtils.applyStatusBarStyle(
            window,
            SystemUiUtils.Style(0)
        )
    }

    fun refreshUI() {
        val absMessage = MessageLookup.findCombineMessage(this) ?: return
        lifecycleScope.launch {
            // Suspends until the bundle is downloaded and parsed. A null result becomes an empty
            // list, which clears the page.
            val items = IMManager.instance.api.suspendDownloadAndParseCombineMessage(absMessage).orEmpty()
                .map { ChatMessage(it, null) }
            val adapter = binding.rvMsg.adapter as CombineMsgAdapter
            adapter.items = items.toMutableList()
            // The whole list is replaced, so a full rebind is used instead of item-level
            // notifications.
            adapter.notifyDataSetChanged()
        }
    }

    private fun sendForwardMessage(targets: List<MsgTarget>?) {
        // A null or empty selection, such as a cancelled picker, sends nothing.
        val forwardTargets = targets?.takeIf { it.isNotEmpty() } ?: return
        val source = lastLongClickItem ?: run {
            Logger2.log(logTag, "lastLongClickItem is null")
            return
        }
        // Message types without a dedicated strategy are not forwarded
        val strategy = MsgStrategyProvider.STRATEGY_BY_TYPE[source.msgType] ?: return
        // The forward rule comes from the source message's own type strategy and is reused for
        // every target.
        val rule = strategy.getForwardRule()
        lifecycleScope.launch {
            var successCount = 0
            // Sends run one after another, each with a fresh forward message built for that
            // target's conversation type and id.
            forwardTargets.forEach { target ->
                val forward = source.createForwardMessage(target.conversationType, target.id, rule)
                if (conversationRepository.sendMessage(forward, null) is IMSendMessageResult.Success) {
                    successCount++
                }
            }
            // Success is shown only if every target succeeded. For example, with 3 targets and 2
            // successes the failed text is shown.
            showToast(
                this@CombineMsgDetailActivity,
                getString(
                    if (successCount == forwardTargets.size) R.string.common_success else R.string.common_failed
                ),
                true
            )
        }
    }
}
