package com.briberex.mimolite.message.ui.chat

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.message.databinding.ItemConversationListBinding
import com.briberex.mimolite.message.ui.chat.item.BaseConversationListItem
import com.briberex.mimolite.message.ui.chat.item.BaseConversationListItem.ConversationListItem
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgStatus
import com.bumptech.glide.Glide
import social.cyberflow.zapry.R
import unnamed.ConversationNavigator
import unnamed.SideSlideHelper
import unnamed.showSendStatus

/**
 * Rows of the conversation list: avatar, name, last message, time and unread badge; the side
 * slide offers delete and pin. A click opens the chat. The "more messages" row (folded chats) opens
 * [MoreMessagesActivity].
 */
class ConversationListAdapter(
    private val onDelete: (ConversationListItem) -> Unit,
    private val onTop: (ConversationListItem) -> Unit
) : RecyclerView.Adapter<ConversationListAdapter.Holder>() {

    private var items: List<BaseConversationListItem> = emptyList()

    /** Replaces the rows; only rows whose content changed are redrawn. */
    fun setData(list: List<BaseConversationListItem>) {
        val old = items
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = list.size
            override fun areItemsTheSame(o: Int, n: Int) = old[o].differenceComparator?.isTheSame(list[n]) == true
            override fun areContentsTheSame(o: Int, n: Int) = old[o].differenceComparator?.isContentTheSame(list[n]) == true
        })
        items = list
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemConversationListBinding.inflate(LayoutInflater.from(parent.context), parent, false).also {
            // the row (cl_main) slides aside over its menu (ll_slide) as the root is dragged
            it.root.setOnTouchListener(SideSlideHelper(it.root))
        })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val binding = holder.binding
        val item = items[position] as? ConversationListItem ?: return bindMoreMessages(binding)
        // SideSlideHelper shows the menu as the row slides; at rest it lies under the row's end and must not take its taps
        binding.llSlide.visibility = View.INVISIBLE
        binding.ivAvatar.visibility = View.VISIBLE
        binding.tvName.text = item.name
        binding.tvMessage.text = item.messageForDisplay
        binding.tvTime.text = item.displayTime
        binding.tvUnread.visibility = if (item.unread > 0) View.VISIBLE else View.GONE
        binding.tvUnread.text = if (item.unread > 99) "99+" else item.unread.toString()
        val sent = item.msgDirection == MsgDirection.SEND
        if (sent) binding.ivSendStatus.showSendStatus(item.msgStatus) else binding.ivSendStatus.visibility = View.GONE
        // a sent private message's read mark, as the first commit's ConversationListItemBinder: single until the peer reads it, then double
        binding.ivAckRead.visibility = if (sent && item.msgStatus == MsgStatus.SUCCESS && item.conversationType == ConversationType.PRIVATE) View.VISIBLE else View.GONE
        binding.ivAckRead.setImageResource(if (item.singleAck) R.drawable.ic_ack_double else R.drawable.ic_ack_single)
        Glide.with(binding.ivAvatar).load(item.avatar).into(binding.ivAvatar)
        binding.llSlide.setIsTop(item.isTopped)
        binding.llSlide.setOnClickDelete { onDelete(item) }
        binding.llSlide.setOnClickSetTop { onTop(item) }
        // the root takes the touches (SideSlideHelper clicks it on a tap), so the row must leave them to it
        binding.clMain.isClickable = false
        binding.root.setOnClickListener {
            val context = it.context
            val args = ConversationPageArgs.create(item.conversationType, item.id, item.name)
            // The system conversations (friend requests, tribe / community / payment notices) open their own page.
            context.startActivity(ConversationNavigator.intentForConversation(context, item.id)
                ?: ConversationActivity.createNormalIntent(context, args))
        }
    }

    /** The folded chats' row: its title only; a click opens their page (ClickAction case 5 in place). */
    private fun bindMoreMessages(binding: ItemConversationListBinding) {
        binding.tvName.setText(R.string.message_list_more_message)
        binding.tvMessage.text = ""
        binding.tvTime.text = ""
        binding.tvUnread.visibility = View.GONE
        binding.ivSendStatus.visibility = View.GONE
        binding.ivAckRead.visibility = View.GONE
        binding.ivAvatar.visibility = View.INVISIBLE
        binding.llSlide.visibility = View.GONE
        binding.clMain.setOnClickListener {
            val context = it.context
            context.startActivity(Intent(context, MoreMessagesActivity::class.java))
        }
    }

    class Holder(val binding: ItemConversationListBinding) : RecyclerView.ViewHolder(binding.root)
}
