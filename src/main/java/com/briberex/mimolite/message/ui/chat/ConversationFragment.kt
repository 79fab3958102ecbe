package com.briberex.mimolite.message.ui.chat

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.chat.repository.ConversationRepository
import com.briberex.mimolite.message.ui.chat.viewmodel.MultiSelectViewModel
import com.briberex.mimolite.sdk.im.api.IMCodec
import com.briberex.mimolite.sdk.im.api.IMV2Callback
import com.briberex.mimolite.sdk.im.entity.event.IMV2Event
import com.briberex.mimolite.sdk.im.entity.event.MessageReceivedEvent
import com.briberex.mimolite.sdk.im.constant.ConversationType
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.TribeComponentService
import com.briberex.mimolite.common.entity.DApp
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import com.briberex.mimolite.message.ui.chat.widget.MsgLongClickWndHelper
import com.briberex.mimolite.message.ui.home.PersonDetailActivity
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import social.cyberflow.zapry.R
import com.briberex.mimolite.message.ui.chat.strategy.conversation.PrivateChatStrategy
import unnamed.ActionCallback
import unnamed.BaseFragment
import unnamed.GroupChatStrategy
import unnamed.TribeChatStrategy
import unnamed.BaseMessageViewHolder
import unnamed.ChatItem
import unnamed.ChatListAdapter
import unnamed.ChatMessage
import unnamed.MessageActionListener
import unnamed.FlowEventType
import unnamed.Logger2
import unnamed.PanelHelper
import unnamed.ManagerHolder
import android.widget.ImageView

/**
 * The chat screen's fragment: the messages of one conversation (oldest first) and the input line
 * that sends text through [ConversationRepository]; messages that arrive while it is open are added.
 */
class ConversationFragment : BaseFragment(), MessageActionListener {

    /** The conversation shown, from the fragment arguments. */
    val conversationArgs: ConversationPageArgs?
        get() = arguments?.let { BundleCompat.getParcelable(it, ARG_CONVERSATION, ConversationPageArgs::class.java) }

    val panelHelper = PanelHelper()

    val multiSelectViewModel: MultiSelectViewModel by viewModels()

    /** What this kind of chat decides (its settings screen, who may do what), by the conversation's chat type. */
    val chatStrategy: ActionCallback by lazy {
        when (conversationArgs?.chatType) {
            is UIChatType.TribeRoom -> TribeChatStrategy(this)
            UIChatType.Group -> GroupChatStrategy(this)
            else -> PrivateChatStrategy(this)
        }
    }

    private val repository = ConversationRepository()
    private val adapter = ChatListAdapter(this)
    private lateinit var list: RecyclerView

    private val conversationType: ConversationType
        get() = if (conversationArgs?.chatType == UIChatType.Private) ConversationType.PRIVATE else ConversationType.GROUP

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val titleBar = FrameLayout(context)
        titleBar.addView(TextView(context).apply {
            id = R.id.tv_title
            text = conversationArgs?.name
            gravity = Gravity.CENTER
        }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
        // The title's settings entry: the chat kind's strategy picks the screen.
        titleBar.addView(ImageView(context).apply {
            id = R.id.iv_property_more
            setImageResource(R.drawable.svg_chat_setting_right_arrow)
            setOnClickListener { chatStrategy.openSetting(it.context) }
        }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        root.addView(titleBar)
        list = RecyclerView(context).apply {
            id = R.id.rv_chat
            layoutManager = LinearLayoutManager(context)
            adapter = this@ConversationFragment.adapter
        }
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val inputRow = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val input = EditText(context).apply { id = R.id.et_input }
        val send = Button(context).apply {
            id = R.id.btn_send
            setText(R.string.common_send)
        }
        inputRow.addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        inputRow.addView(send)
        // The extend panel's red-envelope entry, where the send screen has a send type for this chat.
        if (conversationArgs?.chatType.let { it == UIChatType.Private || it is UIChatType.TribeRoom }) {
            val tag = InputExtendPanelTag.RedPacket
            inputRow.addView(ImageView(context).apply {
                this.tag = tag
                setImageResource(tag.iconRes)
                contentDescription = tag.textHolder(context)
                setOnClickListener { sendRedPacket() }
            })
        }
        root.addView(inputRow)
        send.setOnClickListener {
            val text = input.text.toString()
            if (text.isNotBlank()) {
                input.setText("")
                sendText(text)
            }
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reload()
        val id = conversationArgs?.conversationId ?: return
        chatStrategy.performOnViewCreated()
        IMManager.instance.api.registerBusinessEventCallback(receivedCallback, false)
        viewLifecycleOwner.lifecycleScope.launch {
            FlowEventManager.instance.observeEvents(FlowEventType.MessageAdded::class.java).collect {
                if (it.conversationId == id) reload()
            }
        }
    }

    /** Messages the IM layer received for this conversation reload the list, while the view lives. */
    private val receivedCallback = IMV2Callback<IMV2Event> { event ->
        val id = conversationArgs?.conversationId
        if (event is MessageReceivedEvent && event.messages.any { it.conversationId == id }) {
            view?.post { if (view != null) reload() }
        }
    }

    override fun onDestroyView() {
        // Registering the same callback again takes it off (the IM wrapper's toggle).
        IMManager.instance.api.registerBusinessEventCallback(receivedCallback, false)
        super.onDestroyView()
    }

    /** Sends [text] to this conversation; the message shows at once and again with its final status. */
    fun sendText(text: String) {
        val id = conversationArgs?.conversationId ?: return
        val message = createIMCodec().createTextSendMessage(text, id, conversationType)
        adapter.mutateItems { add(ChatMessage(message, lastOrNull())) }
        adapter.notifyItemInserted(adapter.itemCount - 1)
        viewLifecycleOwner.lifecycleScope.launch {
            val result = repository.sendMessage(message, null)
            Logger2.i(TAG, "send result $result")
            reload()
        }
    }

    /**
     * Opens the send-envelope screen for this chat: a private chat sends to its peer (enter type 3),
     * a tribe room to the room (enter type 1) with its tribe ids and member count.
     */
    fun sendRedPacket() {
        val args = conversationArgs ?: return
        val postcard = ARouter.getInstance().build("/redEnvelope/RedEnvelopeActivity")
        when (val type = args.chatType) {
            is UIChatType.TribeRoom -> postcard.withInt("enter_type", 1)
                .withString("tb_mid", type.tribeInfo.tribeId)
                .withString("tb_zid", type.tribeInfo.tribeGroupId)
                .withString("tb_Cid", type.tribeInfo.tribeRoomId)
                .withInt("group_member_count", ManagerHolder.groupManager.getGroup(args.conversationId)?.memberCount ?: 1)
            else -> postcard.withInt("enter_type", 3)
        }
        postcard.withString("im_id", args.conversationId).navigation(requireActivity())
    }

    private fun reload() {
        val args = conversationArgs ?: return
        val conversation = IMManager.instance.api.getConversation(conversationType, args.conversationId, true)
        conversation?.markAllMessagesAsRead()
        var prev: ChatMessage? = null
        val rows = conversation?.getAllMessages().orEmpty().map { ChatMessage(it, prev).also { row -> prev = row } }
        adapter.mutateItems { clear(); addAll(rows) }
        adapter.notifyDataSetChanged()
        if (adapter.itemCount > 0) list.scrollToPosition(adapter.itemCount - 1)
    }

    // The chat page as its rows see it (MessageActionListener): taps, menus and row actions.

    override val currentGroupId: String?
        get() = conversationArgs?.takeIf { conversationType == ConversationType.GROUP }?.conversationId

    override val isEditable: Boolean
        get() = multiSelectViewModel.viewMode.value

    override val isSelecting: Boolean
        get() = multiSelectViewModel.viewMode.value

    /** The ids of the messages picked in multi-select mode (none here: the screen picks none yet). */
    override val atUserIds: List<String>?
        get() = null

    override fun onAtClick(userId: String) = openPerson(userId)

    override fun onMessageAvatarClick(item: ChatItem, view: View) = openPerson(item.from)

    override fun onNameClick(from: String, nickname: String) = openPerson(from)

    private fun openPerson(userId: String) {
        val context = context ?: return
        PersonDetailActivity.start(context, userId, isMyFriend = false)
    }

    override fun onMessageImageClick(item: ChatItem, view: View) {}
    override fun onMediaClick(content: AbsContent.BaseMediaV2Content, view: View) {}
    override fun onMessageFileClick(item: ChatItem, view: View) {}
    override fun onMessageStarChanged(item: ChatItem, isCollected: Boolean) {}
    override fun onMessageSelect(item: ChatItem) {}
    override fun onCallClick(content: AbsContent.CallVoipContent, view: View) {}
    override fun onViewAttached(holder: BaseMessageViewHolder) {}
    override fun onViewDetached(holder: BaseMessageViewHolder) {}
    override fun onViewRecycled(holder: BaseMessageViewHolder) {}

    /** A row's long-press menu: delete and recall act on the conversation, the list reloads. */
    override fun onLongClickMenu(item: ChatItem, actions: List<MsgLongClickAction?>?, anchor: View?) {
        anchor ?: return
        val conversation = IMManager.instance.api.getConversation(conversationType, item.conversationId, true)
        MsgLongClickWndHelper(
            actions.orEmpty().filterNotNull(), item, conversation,
            onClickDeleteBlock = { message, _ -> conversation?.removeMessage(message.messageId); reload() },
            onShareClick = null,
            onClickReplyBlock = {},
            onClickRecallBlock = { onMessageRevoke(it) },
            onClickEmotionFavBlock = {},
            onClickMultiSelect = { multiSelectViewModel.setViewMode(true) },
        ).showPopup(anchor, list.bottom)
    }

    override fun onMessageReply(item: ChatItem) {}
    override fun onMessageResend(item: ChatItem) {}
    override fun onMessageRetry(item: ChatItem) {}

    /** Recalls [item]; the chat keeps a recalled notice in its place. */
    override fun onMessageRevoke(item: ChatItem) {
        val api = IMManager.instance.api
        if (!api.recallMessage(item.message)) return
        api.insertMessage(createIMCodec().createRecalledTextSendMessage(item.message, api.currentUser().orEmpty()))
        reload()
    }

    override fun onMessageShare(item: ChatItem) {}

    override fun onMessageDelete(item: ChatItem) {
        IMManager.instance.api.getConversation(conversationType, item.conversationId, true)?.removeMessage(item.messageId)
        reload()
    }

    override fun onTextClick(item: ChatItem, view: TextView, text: String) {}

    override fun onLinkClick(link: String) {
        val activity = activity ?: return
        ARouter.getInstance().navigation(TribeComponentService::class.java)
            .launchDAppBrowser(activity, DApp(dappUrl = link))
    }

    override fun onListRefresh() {
        adapter.notifyDataSetChanged()
    }

    /** A recalled text of mine offered for editing again: back into the input line. */
    override fun onPhoneClick(phone: String) {
        view?.findViewById<EditText>(R.id.et_input)?.setText(phone)
    }
    override fun onEmailClick(email: String) {}
    override fun onTagClick(tag: String) {}

    override fun canForward(messageId: String, conversationId: String, messageType: MsgType?): Boolean = false

    companion object {
        private const val TAG = "ConversationFragment"
        private const val ARG_CONVERSATION = "ARG_CONVERSATION"

        fun newInstance(args: ConversationPageArgs) = ConversationFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_CONVERSATION, args) }
        }

        fun createIMCodec(): IMCodec = IMManager.instance.codec
    }
}
