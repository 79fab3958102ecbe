/*
 * Shows the chat-history search results for one conversation and lets the user run the search
 * again from the keyboard. Intent extras set up the screen. When a chat history item is present,
 * it fills the header with an avatar and name, puts its keyword in the search box and starts the
 * first search. When it is absent, the header is hidden and the keyboard opens. Searches go
 * through ChatHistoryMoreDetailViewModel, and its results LiveData is observed to rebuild the list
 * or show a highlighted no-match message. Tapping the header or a result opens the conversation,
 * routed to a tribe screen when one applies.
 */
package com.briberex.mimolite.message.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewTreeObserver
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePaddingRelative
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.component.service.TribeComponentService
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.widget.SearchBarView
import social.cyberflow.zapry.R
import com.briberex.mimolite.message.databinding.ActivityChatHistoryMoreDetailBinding
import com.briberex.mimolite.message.entity.MsgSearchEntity
import com.briberex.mimolite.message.ui.chat.ConversationActivity
import com.briberex.mimolite.message.ui.chat.ConversationPageArgs
import com.briberex.mimolite.message.ui.chat.item.BaseConversationListItem
import com.briberex.mimolite.message.ui.search.viewmodel.ChatHistoryMoreDetailViewModel
import com.briberex.mimolite.sdk.im.constant.ConversationType
import kotlinx.coroutines.launch
import unnamed.ChatNavigator
import com.briberex.mimolite.message.manager.GroupTypeManager
import unnamed.KeyboardUtil
import unnamed.Logger2
import unnamed.SearchContactAndMsgAdapter
import unnamed.SystemUiUtils
import unnamed.ViewClickBinder
import unnamed.WindowInsetsUtils
import unnamed.getParcelableExtraCompat

/**
 * Registers the activity with ARouter under this path, so it can be opened by route as well as
 * through start.
 */
@Route(path = "/message/ChatHistoryMoreDetailActivity")
class ChatHistoryMoreDetailActivity : BaseActivity() {

    companion object Launcher {

        private const val TAG = "ChatHistoryMoreDetailActivity"

        private const val EXTRA_CONVERSATION_ID = "EXTRA_CONVERSATION_ID"
        private const val EXTRA_CONVERSATION_TYPE = "EXTRA_CONVERSATION_TYPE"
        private const val EXTRA_CHAT_HISTORY_ITEM = "EXTRA_CHAT_HISTORY_ITEM"

        /**
         * Only the id and the type carry caller values here. The item extra holds the new intent's
         * data, which is null for an intent built from a class.
         */
        fun start(
            context: Context,
            conversationId: String?,
            conversationType: ConversationType,
        ) {
            val intent = Intent(
                context,
                ChatHistoryMoreDetailActivity::class.java
            ).also {
                it.putExtra(EXTRA_CHAT_HISTORY_ITEM, it.data)
                it.putExtra(
                    EXTRA_CONVERSATION_ID,
                    conversationId
                )
                it.putExtra(
                    EXTRA_CONVERSATION_TYPE,
                    conversationType
                )
            }
            context.startActivity(intent)
        }
    }

    private var _binding: ActivityChatHistoryMoreDetailBinding? = null
    /**
     * Throws if read before onCreate assigns _binding, which is the only place it is set.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<ChatHistoryMoreDetailViewModel>()
    /**
     * Reassigned in initView. The clear, search and results code all read the query from this
     * field.
     */
    lateinit var etSearch: EditText
    /**
     * Holds the adapter made by the latest results emission, so onClearSearchClick can empty the
     * shown list. It is null until the first emission.
     */
    private var adapter: SearchContactAndMsgAdapter? = null
    /**
     * Runs the listener once, on the first global layout after the view is laid out. Removing the
     * listener before calling it stops later layouts from adding the padding again.
     */
    private fun View.doOnLayout(listener: () -> Unit) {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (isLaidOut) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    listener()
                }
            }
        })
    }



    private fun initView() {
        val swMoreChatHistoryView = findViewById<SearchBarView>(R.id.sv_more_chat_history)
        this.etSearch = swMoreChatHistoryView.findViewById<EditText>(R.id.et_search)
        val tvHighLightTip = binding.tvHighLightTip
        ViewClickBinder.bind({ onClearSearchClick(it) }, swMoreChatHistoryView.findViewById(R.id.iv_clear_search))
        ViewClickBinder.bind({ onCancelClick(it) }, swMoreChatHistoryView.findViewById(R.id.tv_cancel))
        // Both start null and are filled from the history item or from the tribe extras. The
        // header click lambda captures these variables, so it sees their final values.
        var conversationType: ConversationType? = null
        var conversationId: String? = null
        val conversationItem = intent.getParcelableExtraCompat(
            EXTRA_CHAT_HISTORY_ITEM,
            BaseConversationListItem.ChatHistoryItem::class.java
        )

        if (conversationItem != null) {
            GlideEngine.instance.loadDefault(this,conversationItem.avatar,binding.ivAvatar)

            val conversationName2 = conversationItem.name
            binding.tvName.text =conversationName2

            // Shows at most six characters of the name. For example, "Engineering" becomes
            // "Engine...", while a name of six characters or fewer is shown whole.
            tvHighLightTip.text=if(conversationName2.length>6){conversationName2.subSequence(0, 6).toString() + "..."}else{conversationName2}

            val  conversationKeyWord= conversationItem.keyword
            etSearch.setText(conversationKeyWord)
            // Moves the cursor to the end of the keyword that was put in the box.
            etSearch = swMoreChatHistoryView.findViewById<EditText>(R.id.et_search).also { it.setSelection(it.text.length) }

            // Starts the first search with hasTitle true before the results observer exists.
            // LiveData hands its latest value to an observer once that observer becomes active.
            viewModel.searchChatHistory(conversationItem.conversationId, conversationItem.conversationType, conversationKeyWord, true)
            conversationId = conversationItem.conversationId
            conversationType = conversationItem.conversationType
        }

        // With no conversation id the header is hidden and the keyboard opens, so the user can
        // type a query straight away.
        if (conversationId == null) {
            binding.clContactGroupMsg.isVisible = false

            etSearch.requestFocus()

            KeyboardUtil.showKeyboard(etSearch)
        } else {
            binding.clContactGroupMsg.isVisible = true
        }
        etSearch.hint=""
        // Waits until the tip label has a width, then widens the start padding by that width, so
        // typed text begins after the label instead of under it.
        tvHighLightTip.doOnLayout{
            etSearch.updatePaddingRelative(start = etSearch.paddingStart + tvHighLightTip.width)
        }
        // A tribe room launch overrides whatever the item supplied: the type becomes GROUP and the
        // id comes from the id extra.
        if (isTribeRoomIntent()) {
            conversationType = ConversationType.GROUP
            conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID)
            Logger2.i(TAG, "部落房间跳转来的:conversationId = $conversationId")}

        // An empty id is passed when none is known. When the type is null, the listener reads type
        // and id from the extras itself.
        searchMoreChatHistory(etSearch, conversationId.orEmpty(), conversationType)
        ViewClickBinder.bind({
            // Tribe channel sections open the tribe chat through TribeComponentService from
            // ARouter, passing the tribe id looked up for the conversation. Any other section
            // opens a plain chat titled with the name shown in the header.
            if (conversationId?.let { GroupTypeManager.instance.getSection(it) } == unnamed.ConversationType.TribeChannel) {
                val tribeId = GroupTypeManager.instance.getString(conversationId!!)

                lifecycleScope.launch {
                val arouter=ARouter.getInstance()
                val service = arouter.navigation(TribeComponentService::class.java)

                    val intent = service.getTribeChatLaunchIntent(conversationId!!, tribeId, arrayOf(true))
                    this@ChatHistoryMoreDetailActivity.startActivities(intent)

                }

            } else {
                ChatNavigator.openChat(
                    this@ChatHistoryMoreDetailActivity,
                    conversationType!!,
                    conversationId.orEmpty(),
                    binding.tvName.text.toString(),
                    null,
                )
            }
        }, binding.clContactGroupMsg)

    }

    private fun initViewModel() {


        // Each emission builds a new adapter and layout manager, so list state such as the scroll
        // position is not kept. Only the chat history item callback acts; the other callbacks are
        // empty.
        viewModel.results.observe(this) { results ->
            val adapter = SearchContactAndMsgAdapter(
                onClickChatItem = {},
                onClickShowMoreFriend = {},
                onClickShowMoreGroup = {},
                onClickMoreChatHistory = {},
                onClickChatHistoryItem = { item: BaseConversationListItem.ChatHistoryItem ->
                    val msgId = item.msgId
                    launch2TribeOrChatActivity(
                        this@ChatHistoryMoreDetailActivity,
                        item.conversationType,
                        item.conversationId,
                        item.name,
                        MsgSearchEntity(
                            messageId = msgId,
                            searchedText = item.keyword
                        )
                    )
                    Logger2.i(TAG, "msgId==$msgId")
                }
            )

            binding.rvMoreChatHistory.adapter = adapter
            binding.rvMoreChatHistory.layoutManager = LinearLayoutManager(this)
            // A non-empty result shows the list and hides the keyboard so the hits are fully
            // visible.
            if (results.isNotEmpty()) {
                binding.clEmptyView.isVisible = false
                binding.rvMoreChatHistory.isVisible = true
                KeyboardUtil.hideKeyboard(etSearch)
                adapter.setData(results)


            } else {
                // Formats the no-match message with the current query and colours the first place
                // the query appears in it. For a query "cat", the span runs from that index to
                // index plus three.
                val str = "${getString(R.string.session_page_no_results_found, etSearch.text.toString())}"
                binding.tvNoMatchTip.text = str
                val s2 = SpannableString(str)
                val s = str.indexOf(etSearch.text.toString())
                val e = s + etSearch.text.toString().length
                s2.setSpan(ForegroundColorSpan(getColor(R.color.blue_4th)), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvNoMatchTip.text = s2
                binding.rvMoreChatHistory.isVisible = false
                binding.clEmptyView.isVisible = true
                // The title divider is hidden only when the header is also hidden.
                if (!binding.clContactGroupMsg.isVisible) {
                    binding.vTitleDivider.isGone = true
                }
            }
            // Keeps the newest adapter in the field so the clear button empties the list currently
            // shown.
            this.adapter = adapter
        }
    }

    /**
     * True only when the type extra reads as the string "Tribe".
     */
    private fun isTribeRoomIntent(): Boolean {
        return intent.getStringExtra(EXTRA_CONVERSATION_TYPE) == "Tribe"
    }

    /**
     * Opens a search hit. It uses ChatNavigator's tribe intent when one is returned; otherwise it
     * opens ConversationActivity with args whose MsgSearchEntity carries the hit's message id and
     * keyword.
     */
    fun launch2TribeOrChatActivity(
        context: Context,
        conversationType: ConversationType,
        conversationId: String,
        conversationName: CharSequence,
        entity: MsgSearchEntity? = null
    ) {
        val service = ChatNavigator.createTribeIntent(context, conversationId)
        if (service != null) {
            context.startActivity(service)
        } else {
            context.startActivity(
                ConversationActivity.createNormalIntent(
                    context,
                    args = ConversationPageArgs.Factory.create(
                        conversationType, conversationId, conversationName,
                        null, searchEntity = entity
                    )
                )
            )
        }
    }

    private fun searchMoreChatHistory(
        etSearch: EditText,
        conversationId: String,
        conversationType: ConversationType?
    ) {
        //键盘搜索键回调
        val listener = TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyboard is hidden even when the query turns out to be empty.
                KeyboardUtil.hideKeyboard(etSearch)
                // An empty query consumes the action without searching, so the previous results
                // stay on screen.
                if (etSearch.text.isEmpty()) {
                    return@OnEditorActionListener true
                }
                val keyword = etSearch.text.toString()

                // With a known type, hasTitle is false only for tribe room launches.
                if (conversationType != null) {
                    val isTribeRoomIntent = isTribeRoomIntent()
                    viewModel.searchChatHistory(conversationId, conversationType, keyword, !isTribeRoomIntent)

                } else {
                    binding.clContactGroupMsg.isVisible = false
                    // Falls back on the extras, using PRIVATE when the type extra is missing or
                    // not a ConversationType.
                    val conversationType = intent.getSerializableExtra(EXTRA_CONVERSATION_TYPE) as? ConversationType ?: ConversationType.PRIVATE
                    val conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID).orEmpty()
                    // A private conversation whose section is not Single gets an empty list
                    // published directly. The observer then shows the no-match message without
                    // querying.
                    if (conversationType == ConversationType.PRIVATE && GroupTypeManager.instance.getSection(conversationId) != unnamed.ConversationType.Single) {
                        viewModel.results.value = emptyList()
                        return@OnEditorActionListener true
                    }
                    viewModel.searchChatHistory(
                        conversationId = conversationId,
                        conversationType = conversationType,
                        keyword = keyword,
                        hasTitle = false
                    )
                }
            }
            // Returns true for every action id, so non-search editor actions are consumed as well.
            true

        }
        etSearch.setOnEditorActionListener(listener)
    }

    //加载资源
    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState).apply {
        // The expression body applies its block to the Unit returned by super.onCreate. The
        // binding must exist before setContentView and before either init method reads it.
        _binding = ActivityChatHistoryMoreDetailBinding.inflate(LayoutInflater.from(this@ChatHistoryMoreDetailActivity))
        setContentView(binding.root)

        // initView runs first so that etSearch is assigned before any results emission reads it.
        initView()
        initViewModel()
    }

    /**
     * Shows the system bars and sets the status bar style for this screen.
     */
    override fun onShowSystemUI(){
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, 0, window)

    }

    /**
     * Clears the query and the shown list, then reopens the keyboard. The view model is left
     * untouched, so its last results stay stored.
     */
    private fun onClearSearchClick(view: View) {
        etSearch.text.clear()
        adapter?.setData(listOf())
        etSearch.requestFocus()
        KeyboardUtil.showKeyboard(etSearch)
    }

    /**
     * Cancel closes the screen without any further action.
     */
    private fun onCancelClick(view: View) {
        finish()
    }
}
