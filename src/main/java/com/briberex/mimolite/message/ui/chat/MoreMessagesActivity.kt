/*
 * Shows a screen listing the conversations held in the view model's conversation store, and lets
 * the user clear a conversation's messages or pin and unpin it. Each action changes the
 * conversation object directly and then asks the view model to reload. The reload reaches the
 * screen only through the store's flow, which onCreate collects to switch between the list and the
 * empty-state view. onResume also reloads, so the list is refreshed each time the screen comes
 * back.
 */
package com.briberex.mimolite.message.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.message.databinding.ActivityMoreMessagesBinding
import com.briberex.mimolite.message.ui.chat.item.BaseConversationListItem
import com.briberex.mimolite.message.ui.chat.viewmodel.MoreMessageViewModel
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.AppLogger
import unnamed.SystemUiUtils
import unnamed.WindowInsetsUtils

class MoreMessagesActivity : BaseActivity() {
    private lateinit var binding: ActivityMoreMessagesBinding
    private val viewModel: MoreMessageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMoreMessagesBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.clTitle.setTitleText(getString(R.string.message_list_more_message))
        // DialogActionClickListener case 7 (an R8-merged dispatcher that stays out), in place
        binding.clTitle.setClickBackListener { finish() }
        // The shared title bar's done button is hidden, so only the title and the back action are
        // used here.
        binding.clTitle.doneButton.visibility = View.GONE
        binding.rvConversationList.apply {
            // The first callback clears the tapped conversation's messages and the second toggles
            // its pinned state. Both cast the item to ConversationListItem and both reload
            // afterwards, because the adapter is only updated from the store flow below.
            adapter = ConversationListAdapter(
                { data ->
                    (data as BaseConversationListItem.ConversationListItem).conversation2?.clearAllMessages()
                    viewModel.loadConversations()
                },
                { data ->
                    if ((data as BaseConversationListItem.ConversationListItem).enabled) {
                        //取消置顶
                        data.conversation2?.setTop(false)
                    } else {
                        //置顶
                        data.conversation2?.setTop(true)
                    }
                    viewModel.loadConversations()

                })
            layoutManager = LinearLayoutManager(this@MoreMessagesActivity, LinearLayoutManager.VERTICAL, false)
        }
        lifecycleScope.launch {
            // The collector is cancelled when the activity stops and restarts when it is started
            // again, so the views are only touched while visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.conversationStore.conversations.collect {
                    val conversationAdapter = binding.rvConversationList.adapter as ConversationListAdapter
                    AppLogger.log("MoreMessagesActivity", "sortData $it")
                    // On an empty emission the adapter keeps its previous rows; they are just
                    // hidden behind the empty-state view.
                    if (it.isNotEmpty()) {
                        conversationAdapter.setData(it)
                        binding.rvConversationList.visibility = View.VISIBLE
                        binding.clNoContentYet.visibility = View.INVISIBLE
                    } else {
                        binding.rvConversationList.visibility = View.INVISIBLE
                        binding.clNoContentYet.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Reloads on every resume, so changes made on other screens show up when the user returns
     * here.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadConversations()
    }

    /**
     * Shows the system bars and applies this screen's status bar style to its window.
     */
    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, 0, this.window)
    }
}
