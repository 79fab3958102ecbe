package com.briberex.mimolite.message.ui.chat

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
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
import com.briberex.mimolite.sdk.im.api.AbsMessage
import com.briberex.mimolite.sdk.im.api.IMCodec
import com.briberex.mimolite.sdk.im.api.IMV2Callback
import com.briberex.mimolite.sdk.im.entity.event.IMV2Event
import com.briberex.mimolite.sdk.im.entity.event.MessageReceivedEvent
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.BaseFragment
import unnamed.FlowEventType
import unnamed.Logger2
import unnamed.PanelHelper

/**
 * The chat screen's fragment: the messages of one conversation (oldest first) and the input line
 * that sends text through [ConversationRepository]; messages that arrive while it is open are added.
 */
class ConversationFragment : BaseFragment() {

    /** The conversation shown, from the fragment arguments. */
    val conversationArgs: ConversationPageArgs?
        get() = arguments?.let { BundleCompat.getParcelable(it, ARG_CONVERSATION, ConversationPageArgs::class.java) }

    val panelHelper = PanelHelper()

    val multiSelectViewModel: MultiSelectViewModel by viewModels()

    private val repository = ConversationRepository()
    private val adapter = MessageAdapter()
    private lateinit var list: RecyclerView

    private val conversationType: ConversationType
        get() = if (conversationArgs?.chatType == UIChatType.Private) ConversationType.PRIVATE else ConversationType.GROUP

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(context).apply {
            id = R.id.tv_title
            text = conversationArgs?.name
            gravity = Gravity.CENTER
        })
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
        adapter.add(message)
        viewLifecycleOwner.lifecycleScope.launch {
            val result = repository.sendMessage(message, null)
            Logger2.i(TAG, "send result $result")
            reload()
        }
    }

    private fun reload() {
        val args = conversationArgs ?: return
        val conversation = IMManager.instance.api.getConversation(conversationType, args.conversationId, true)
        conversation?.markAllMessagesAsRead()
        adapter.setItems(conversation?.getAllMessages().orEmpty())
        if (adapter.itemCount > 0) list.scrollToPosition(adapter.itemCount - 1)
    }

    /** One row a message: its text digest, at the right for sent messages. */
    private class MessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = ArrayList<AbsMessage>()

        fun setItems(messages: List<AbsMessage>) {
            items.clear()
            items.addAll(messages)
            notifyDataSetChanged()
        }

        fun add(message: AbsMessage) {
            items.add(message)
            notifyItemInserted(items.size - 1)
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val message = items[position]
            (holder.itemView as TextView).apply {
                text = message.getDigestForDisplayMayHaveSpeaker(true)
                gravity = if (message.msgDirection == MsgDirection.SEND) Gravity.END else Gravity.START
            }
        }
    }

    companion object {
        private const val TAG = "ConversationFragment"
        private const val ARG_CONVERSATION = "ARG_CONVERSATION"

        fun newInstance(args: ConversationPageArgs) = ConversationFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_CONVERSATION, args) }
        }

        fun createIMCodec(): IMCodec = IMManager.instance.codec
    }
}
