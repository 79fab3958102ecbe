package com.briberex.mimolite.message.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.component.service.RedEnvelopeComponentService
import com.briberex.mimolite.common.component.service.TestComponentService
import com.briberex.mimolite.message.databinding.ActivityPayNotifyBinding
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import social.cyberflow.zapry.R
import unnamed.DefaultLoadMoreAdapter
import unnamed.NotifyPayAdapter
import unnamed.NotifyPayViewModel
import unnamed.RNPage
import unnamed.SystemUiUtils
import unnamed.ViewClickBinder
import unnamed.WindowInsetsUtils

@Route(path = "/message/PayNotificationActivity")
class NotifyPayActivity : BaseActivity() {
    private val viewModel by viewModels<NotifyPayViewModel>()
    private val binding by lazy { ActivityPayNotifyBinding.inflate(LayoutInflater.from(this)) }

    /**
     * Declared before helper because helper's builder reads it during construction, and Kotlin
     * runs property initializers in declaration order.
     */
    private val adapter = NotifyPayAdapter()

    // Set when the last loaded page held fewer than 30 messages, i.e. nothing more to load.
    private var hasMoreMessage = false

    /**
     * Wraps the message adapter with a trailing load-state footer; helper.adapter, not adapter,
     * must be set on the RecyclerView for that footer to appear.
     */
    private val helper: QuickAdapterHelper = QuickAdapterHelper.Builder(adapter).setTrailingLoadStateAdapter(
        DefaultLoadMoreAdapter().apply {
            setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
                // Paging is allowed only while the last page came back full (30 items). For
                // example, an empty first page gives size 0 < 30, so onLoad never runs and never
                // calls last() on an empty list.
                override fun isAllowLoading(): Boolean {
                    return !hasMoreMessage
                }

                // Appends the next page, using the hxMessageId of the last shown item as the
                // cursor. addAll keeps earlier pages, unlike the submitList call in onCreate.
                override fun onLoad() {
                    adapter.addAll(
                        viewModel.loadMessages(
                            adapter.items.last().hxMessageId
                        ).apply {
                            hasMoreMessage = this.size < 30
                        })
                    // helper is referenced inside its own initializer; this works only because
                    // onLoad runs after construction has finished. The flag passed is true exactly
                    // when the page just loaded was short.
                    helper.trailingLoadState = LoadState.NotLoading(hasMoreMessage)
                }

                override fun onFailRetry() {
                }
            })
        }).setConfig(ConcatAdapter.Config.DEFAULT).build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lazy, so this first access inflates the layout.
        setContentView(binding.root)

        ViewClickBinder.click({
            finish()
        }, binding.ivCreateBack)
        // Only taps and long presses on the body_ll child of each row are handled, not on the
        // whole row.
        adapter.addOnItemChildClickListener(R.id.body_ll) { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        adapter.addOnItemChildLongClickListener(R.id.body_ll) { adapter, view, position ->
            onItemLongClick(adapter, view, position)
        }
        binding.recyclerview.adapter = helper.adapter
        // Looks up the conversation with the fixed id "sys_1003" and marks all its messages read.
        // If the lookup returns null, the mark is skipped and conversation is set to null. The
        // conversation is assigned before the first loadMessages call.
        viewModel.conversation =
            IMManager.instance.api.getConversation(viewModel.conversationType, "sys_1003", false)
                ?.apply {
                    this.markAllMessagesAsRead()
                }
        // A null cursor requests the first page; submitList replaces any existing items.
        adapter.submitList(
            viewModel.loadMessages(null)
                .apply { this@NotifyPayActivity.hasMoreMessage = this.size < 30 }
        )
        helper.trailingLoadState = LoadState.NotLoading(hasMoreMessage)
    }

    override fun onShowSystemUI() {
        SystemUiUtils.enableEdgeToEdge(this)
        WindowInsetsUtils.setStatusBarStyle(true, window = window)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only wallet and RN-wallet notifications lead anywhere; other NotifyContent kinds match
        // no branch, so the tap does nothing.
        when (val content = adapter.items[position] as AbsContent.NotifyContent) {
            is AbsContent.NotifyWalletContent -> {
                // Recharge events of either version map to action id 10200 and withdraw events to
                // 20000. Any other event returns without navigating.
                val actionId = when (content.event) {
                    CustomMsgEvent.TYPE_NOTIFY_RECHARGE,
                    CustomMsgEvent.TYPE_NOTIFY_RECHARGE_V2 -> 10200

                    CustomMsgEvent.TYPE_NOTIFY_WITHDRAW,
                    CustomMsgEvent.TYPE_NOTIFY_WITHDRAW_V2 -> 20000

                    else -> return
                }

                ARouter.getInstance()
                    .build("/redEnvelope/DetailActivity")
                    .withInt("extra_action_id", actionId)
                    .withString("extra_order_no", content.orderNo)
                    .navigation()
            }

            is AbsContent.NotifyRNWalletContent -> {
                // Each RN-wallet event opens a different screen: an RN page, the order detail, the
                // change balance log, or a detail page that opens the red envelope. Unlisted
                // events do nothing.
                when (content.event) {
                    CustomMsgEvent.TYPE_NOTIFY_RN_TRANSACTION -> {
                        toRNWallet(content)
                    }

                    CustomMsgEvent.TYPE_NOTIFY_RECHARGE_V2,
                    CustomMsgEvent.TYPE_NOTIFY_WITHDRAW_V2 -> {
                        // Uses the same event-to-action-id mapping as the wallet branch above.
                        val actionId = when (content.event) {
                            CustomMsgEvent.TYPE_NOTIFY_RECHARGE,
                            CustomMsgEvent.TYPE_NOTIFY_RECHARGE_V2 -> 10200

                            CustomMsgEvent.TYPE_NOTIFY_WITHDRAW,
                            CustomMsgEvent.TYPE_NOTIFY_WITHDRAW_V2 -> 20000

                            else -> return
                        }

                        ARouter.getInstance()
                            .build("/redEnvelope/DetailActivity")
                            .withInt("extra_action_id", actionId)
                            .withString("extra_order_no", content.orderNo)
                            .navigation()
                    }

                    CustomMsgEvent.TYPE_RED_ENVELOPE_RETURNED -> {
                        ARouter.getInstance().navigation(RedEnvelopeComponentService::class.java)
                            .launchSmallChangeBalanceLog(
                                this,
                                content.chainId
                            )
                    }

                    // Unlike toRNWallet, this always opens the Detail page with openRedEnvelope
                    // set to true.
                    CustomMsgEvent.TYPE_NOTIFY_CONTRACT_APPROVED -> {
                        ARouter.getInstance()
                            .navigation(RedEnvelopeComponentService::class.java)
                            .launchRNWallet(
                                this,
                                RNPage.Detail(
                                    content.content,
                                    openRedEnvelope = true
                                ).toBundle(),
                                -1
                            )
                    }

                    else -> return
                }
            }
        }
    }

    private fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        // A null item makes the handler return false, so the long press is not consumed.
        val content =
            adapter.getItem(position) as AbsContent.NotifyContent? ?: return false

        // Any exception from resolving the test service or tracing is swallowed, and the long
        // press still counts as handled.
        runCatching {
            ARouter.getInstance()
                .navigation(TestComponentService::class.java)
                .traceMessage(content)
        }

        return true
    }

    private fun toRNWallet(content: AbsContent.NotifyRNWalletContent) {
        // A type of exactly "1" opens the Simple page. Every other value, including null, opens
        // Detail without opening the red envelope.
        val route = if (content.type == "1") {
            RNPage.Simple(content.content)
        } else {
            RNPage.Detail(
                content.content,
                openRedEnvelope = false
            )
        }

        // Passes -1 as the final argument to launchRNWallet, the same value used in the
        // contract-approved branch.
        ARouter.getInstance().navigation(RedEnvelopeComponentService::class.java)
            .launchRNWallet(this, route.toBundle(), -1)
    }
}
