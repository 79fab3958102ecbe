/*
 * Shows tribe notices from one system conversation in a paged list. On creation it fetches that
 * conversation, marks its messages read, loads the newest page and sets the trailing load state.
 * The trailing footer then pages older messages by passing the last shown item's messageId to
 * loadMessages. The hasMore flag is shared by the first load, the load-more listener and the
 * join-request handler, and each of them sets it from whether its page held fewer than 30 items.
 * LiveData updates are applied to the current items and the whole list is redrawn.
 */
package com.briberex.mimolite.message.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.message.databinding.ActivityTribeNotifyBinding
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.home.PersonDetailActivity
import com.briberex.mimolite.message.ui.chat.viewmodel.NotifyTribeViewModel
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.api.AbsMessage
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BlueButtonClickListener
import unnamed.DefaultLoadMoreAdapter
import unnamed.DimenUtil
import unnamed.FlowEventType
import unnamed.GrayButtonClickListener
import unnamed.GuestChecker
import unnamed.ProviderRegistry
import unnamed.SpaceItemDecoration
import unnamed.SystemUiUtils
import unnamed.TribeNotifyAdapter
import unnamed.ViewClickBinder
import unnamed.WindowInsetsUtils
import social.cyberflow.zapry.R

class NotifyTribeActivity : BaseActivity() {

    companion object{
        /**
         * Casts the item at position i to AbsMessage and its content to NotifyTribeContent, so an
         * item with another content type makes the cast throw ClassCastException.
         */
        fun getNotifyContent(i: Int, adapter: BaseQuickAdapter<*, *>): AbsContent.NotifyTribeContent {
            val absMessage = adapter.items[i]
            val notifyContent =
                (absMessage as AbsMessage).content
            return notifyContent as AbsContent.NotifyTribeContent
        }
    }

    // Set once a page comes back with fewer than 30 items; further loading is then stopped
    private var hasMore = false
    private val viewModel by viewModels<NotifyTribeViewModel>()
    private val binding by lazy {
        ActivityTribeNotifyBinding.inflate(
            LayoutInflater.from(this)
        )
    }
    private val messageAdapter = TribeNotifyAdapter()
    /**
     * Wraps messageAdapter with a trailing load-more footer. The listener reads concatAdapter
     * itself, which build has already assigned by the time any load runs.
     */
    private val concatAdapter: QuickAdapterHelper = QuickAdapterHelper.Builder(messageAdapter).setTrailingLoadStateAdapter(DefaultLoadMoreAdapter()
        .apply {
            setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
                // Loading continues only while the last page was full. A page of 30 items gives
                // hasMore false and paging goes on, while a page of 12 gives true and stops it.
                override fun isAllowLoading(): Boolean {
                    return !hasMore
                }
                override fun onLoad() {
                    // Pages backwards from the oldest message already shown.
                    val messageId = (messageAdapter.items.last() as AbsMessage).messageId
                    val newData = viewModel.loadMessages(messageId)
                    hasMore = newData.size < 30
                    messageAdapter.addAll(newData)
                    // hasMore is passed as the end-of-pagination flag, so a short page puts the
                    // footer into its end state.
                    concatAdapter.trailingLoadState = LoadState.NotLoading(hasMore)
                }
                override fun onFailRetry() {}
            })
        }).setConfig(ConcatAdapter.Config.DEFAULT).build()

    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        return listOf<BaseViewModel>(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewClickBinder.click({ finish() }, binding.ivCreateBack)
        
        messageAdapter.apply {
            addOnItemChildClickListener(R.id.blue_btn,BlueButtonClickListener(this@NotifyTribeActivity))
            addOnItemChildClickListener(R.id.gray_btn,GrayButtonClickListener(this@NotifyTribeActivity))
            // The avatar opens the profile of the user the notice is about.
            addOnItemChildClickListener(R.id.avatar_iv) { a, _, position ->
                val content = getNotifyContent(position, a)
                PersonDetailActivity.start(this@NotifyTribeActivity, content.ouid, content.nick, content.avatar, GuestChecker.isGuest(content.ouid))
            }
        }

        binding.recyclerview.apply {
            adapter = concatAdapter.adapter
            addItemDecoration(SpaceItemDecoration(DimenUtil.dpToPx(8)))
        }
        // Tribe notifications are read from the system conversation "sys_1000"
        viewModel.conversationId = "sys_1000"
        viewModel.conversation = IMManager.instance.api
            .getConversation(viewModel.conversationType, "sys_1000", false)
        // Messages are marked read before the first page is read into the list.
        viewModel.conversation?.markAllMessagesAsRead()
        // A null id loads the newest page, and submitList replaces any current items.
        messageAdapter.submitList(viewModel.loadMessages(null))
        hasMore = messageAdapter.items.size < 30
        concatAdapter.trailingLoadState = LoadState.NotLoading(hasMore)

        // applyUpdate gets the adapter's own items list, and notifyDataSetChanged then rebinds
        // every row rather than diffing.
        viewModel.updateLiveData.observe(this) {
            viewModel.applyUpdate(it, messageAdapter.items)
            messageAdapter.notifyDataSetChanged()
        }

        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and starts again when
            // it returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                FlowEventManager.getInstance().observeEvents(FlowEventType.TribeJoinRequest::class.java).collect {
                    // A join request reloads the newest page and replaces the list, resetting
                    // paging just as the first load does.
                    val messageList = viewModel.loadMessages(null)
                    if(it is FlowEventType.TribeJoinRequest){
                        messageAdapter.submitList(messageList)
                        hasMore = messageList.size < 30
                        concatAdapter.trailingLoadState = LoadState.NotLoading(hasMore)
                        AppLogger.log("NotifyTribeActivity","部落通知页收到新的部落申请事件，刷新ui")
                    }

                }
            }
        }
    }

    override fun onShowSystemUI() {
        // Lays content edge to edge and sets the status bar style with flag true.
        SystemUiUtils.enableEdgeToEdge(this)
        WindowInsetsUtils.setStatusBarStyle(true, window = window)
    }
}
