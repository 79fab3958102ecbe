/*
 * Runs a combined search over friends, groups and chat history and shows the hits in one list. A
 * keyword passed in the launching intent fills the search box and starts a first search with every
 * section collapsed. The adapter's expand callbacks store their own flag and re-run the view model
 * search with the current text and all three flags. The observer of the view model's results
 * switches between the list and an empty view. Item callbacks open a conversation, a tribe page or
 * a second-level history page.
 */
package com.briberex.mimolite.message.ui.search

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.message.databinding.ActivitySearchContactAndMsgBinding
import com.briberex.mimolite.message.entity.MsgSearchEntity
import com.briberex.mimolite.message.ui.chat.ConversationActivity
import com.briberex.mimolite.message.ui.chat.ConversationPageArgs
import com.briberex.mimolite.message.ui.search.viewmodel.SearchContactAndMsgViewModel
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import com.briberex.mimolite.message.ui.search.viewmodel.searchFriendsOrChatHistory
import unnamed.ChatNavigator
import unnamed.Logger2
import unnamed.SearchEditorActionListener
import unnamed.SearchContactAndMsgAdapter
import unnamed.SystemUiUtils
import unnamed.ViewClickBinder
import unnamed.WindowInsetsUtils

class SearchContactAndMsgActivity : BaseActivity() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    lateinit var binding: ActivitySearchContactAndMsgBinding
    var adapter: SearchContactAndMsgAdapter? = null
    val viewModel: SearchContactAndMsgViewModel by viewModels()
    /**
     * These three flags hold the expanded state of each section, so any later search keeps the
     * other two sections as the user left them.
     */
    var friendsExpanded = false
    var groupsExpanded = false
    var historyExpanded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchContactAndMsgBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        val etSearch = binding.svResult.findViewById<EditText>(R.id.et_search)
        val keyword = intent.getStringExtra("KEYWORD")
        etSearch.setText(keyword ?: "")
        // A null or empty keyword runs no search, so nothing is shown until the user searches.
        if (!keyword.isNullOrEmpty()) viewModel.searchFriendsOrChatHistory(keyword, false, false, false)

        val tvCancel = binding.svResult.findViewById<View>(R.id.tv_cancel)
        ViewClickBinder.bind({ finish() }, tvCancel)

        etSearch.setOnEditorActionListener(SearchEditorActionListener(this, etSearch))
        val rvContactSearch = binding.rvContactSearch
        val adapter = SearchContactAndMsgAdapter({
            // A contact hit opens a normal conversation built from its type, uid and nick, with no
            // search entity.
            val conversationCreateEntity = ConversationPageArgs.Factory.create(it.conversationType, it.uid, it.nick, null)
            val intent = ConversationActivity.createNormalIntent(this, conversationCreateEntity)
            startActivity(intent)
        }, {
            Logger2.log("SearchContactAndMsgActivity", "展开更多好友搜索结果： ${it}")
            // The flag is set before the search so later toggles of the groups or history sections
            // resend this value.
            friendsExpanded = it
            viewModel.searchFriendsOrChatHistory(etSearch.text.toString(), it, groupsExpanded, historyExpanded)
        }, {
            groupsExpanded = it
            viewModel.searchFriendsOrChatHistory(etSearch.text.toString(), friendsExpanded, it, historyExpanded)
            Logger2.log("SearchContactAndMsgActivity", "展开更多群组搜索结果： ${it}")
        }, {
            historyExpanded = it
            viewModel.searchFriendsOrChatHistory(etSearch.text.toString(), friendsExpanded, groupsExpanded, it)
            Logger2.log("SearchContactAndMsgActivity", "展开更多聊天记录搜索结果： ${it}")
        }, {
            Logger2.log("SearchContactAndMsgActivity", "消息id: ${it.msgId}")
            // Type 0 opens the conversation at the matched message, and type 1 opens the detail
            // page for that history item; other types do nothing.
            if (it.type == 0) {
                val conversationId = it.conversationId
                val conversationType = it.conversationType
                // The coroutine runs in the activity's lifecycle scope, so it is cancelled if the
                // activity is destroyed before the navigation happens.
                lifecycleScope.launch {
                    val msgSearchEntity = MsgSearchEntity(it.msgId, it.keyword)
                    val groupIntent = ChatNavigator.createTribeIntent(this@SearchContactAndMsgActivity,conversationId)
                    // A non-null tribe intent takes priority; otherwise a normal conversation
                    // opens, carrying the message id and keyword in its search entity.
                    if (groupIntent != null){
                        startActivity(groupIntent)
                    }else{
                        val intent = ConversationActivity.createNormalIntent(
                            this@SearchContactAndMsgActivity, ConversationPageArgs.Factory.create(
                                conversationType, conversationId, it.name, null, searchEntity = msgSearchEntity
                            )
                        )
                        startActivity(intent)
                    }
                }
            } else if (it.type == 1) {
                Logger2.log("SearchContactAndMsgActivity", "跳转二级聊天记录搜索结果页面")
                val intent = Intent(this@SearchContactAndMsgActivity, ChatHistoryMoreDetailActivity::class.java)
                // The whole clicked item is passed as an extra, so its type must be Parcelable or
                // Serializable for this putExtra call to compile.
                intent.putExtra("EXTRA_CHAT_HISTORY_ITEM", it)
                startActivity(intent)
            }
        })
        rvContactSearch.adapter = adapter
        rvContactSearch.layoutManager = LinearLayoutManager(this)
        // The field copy lets the results observer reach the same adapter instance that the
        // RecyclerView uses.
        this.adapter = adapter
        viewModel.searchResults.observe(this) { searchResults ->
            if (searchResults.isNotEmpty()) {
                binding.rvContactSearch.visibility = View.VISIBLE
                binding.llEmptyView.visibility = View.GONE
                // Only a non-empty result reaches the adapter; on an empty result the adapter
                // keeps its old rows and the list is just hidden.
                this.adapter?.setData(searchResults)
            } else {
                val noMatchesTip = getString(R.string.session_page_no_results_found, etSearch.text.toString())
                binding.llEmptyView.visibility = View.VISIBLE
                binding.tvNoMatchTip.text = noMatchesTip
                val noMatchesTipSpannableString = SpannableString(noMatchesTip)
                // The keyword is found again inside the formatted tip to color it: if it starts at
                // index 15 and has 3 characters, the span covers 15 to 18.
                val keywordStartIndex = noMatchesTip.indexOf(etSearch.text.toString())
                val keywordEndIndex = keywordStartIndex + etSearch.text.toString().length
                // The exclusive-exclusive flag keeps text inserted at either edge of the keyword
                // out of the color.
                noMatchesTipSpannableString.setSpan(ForegroundColorSpan(getColor(R.color.blue_4th)), keywordStartIndex, keywordEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvNoMatchTip.text = noMatchesTipSpannableString
                binding.rvContactSearch.visibility = View.GONE
            }
            Logger2.log("SearchContactAndMsgActivity", "searchResultList size == ${searchResults.size}")
        }
    }

    /**
     * This hook of the base activity shows the system UI and sets the status bar style on this
     * activity's window.
     */
    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, 0, window)
    }
}
