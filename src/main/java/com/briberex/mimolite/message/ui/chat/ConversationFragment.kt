package com.briberex.mimolite.message.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.manager.AdapterUpdateMethod
import com.briberex.mimolite.message.manager.ChatAdapterDataManager
import com.briberex.mimolite.message.ui.chat.repository.ConversationRepository
import com.briberex.mimolite.message.ui.chat.repository.ConversationStrategyGroupRepository
import com.briberex.mimolite.message.ui.chat.repository.ConversationStrategyTribeRepository
import com.briberex.mimolite.message.ui.chat.viewmodel.MultiSelectOverlappedViewModel
import com.briberex.mimolite.message.ui.chat.viewmodel.ConversationViewModel
import com.briberex.mimolite.common.app.BaseViewModel
import unnamed.MessageEvent
import unnamed.MessageProvider
import unnamed.MessageSentEvent
import unnamed.ProviderRegistry
import com.briberex.mimolite.sdk.im.api.IMCodec
import com.briberex.mimolite.sdk.im.api.IMApi
import com.briberex.mimolite.sdk.im.api.IMV2Callback
import com.briberex.mimolite.sdk.im.entity.event.IMV2Event
import com.briberex.mimolite.sdk.im.entity.event.MessageReceivedEvent
import com.briberex.mimolite.sdk.im.entity.event.MessageSilentDeleteEvent
import com.briberex.mimolite.sdk.im.entity.event.MessageUpdateEvent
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
import unnamed.GroupChatStrategy
import unnamed.TribeChatStrategy
import unnamed.BaseMessageViewHolder
import unnamed.ChatItem
import unnamed.ChatListAdapter
import unnamed.RecordFlow
import com.briberex.mimolite.message.ui.chat.manager.ChatTopTipsManager
import com.briberex.mimolite.message.ui.chat.manager.VoicePlayMgr
import unnamed.ChatMessage
import unnamed.CollectEmojiRequester
import unnamed.ToastUtils
import com.briberex.mimolite.common.network.retrofit.ApiResult
import unnamed.MessageActionListener
import unnamed.FlowEventType
import unnamed.Logger2
import unnamed.PanelHelper
import unnamed.MediaPreviewHelper
import android.content.Intent
import com.briberex.mimolite.message.ui.chat.activity.CombineMsgDetailActivity
import com.briberex.mimolite.message.ui.chat.item.CombineDetailPageArgs
import unnamed.RNPage
import unnamed.TribeRoomInfoRequester
import androidx.activity.result.contract.ActivityResultContracts
import com.briberex.mimolite.common.component.service.RedEnvelopeComponentService
import com.briberex.mimolite.message.manager.CallManager
import com.briberex.mimolite.message.ui.contact.MsgTargetSelectMode
import com.briberex.mimolite.message.ui.contact.MsgTargetSelectResultContract
import com.briberex.mimolite.message.ui.voip.SingleCallActivity
import com.briberex.mimolite.sdk.im.entity.sdk.AtUserInfo
import unnamed.ChatScrollListener
import unnamed.ChatVoiceRecordController
import unnamed.EmotionPanelFragment
import unnamed.dp
import android.net.Uri
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.viewpager2.widget.ViewPager2
import com.briberex.mimolite.common.biometric.BiometricHelper
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.message.ui.chat.layout.ChatTitleLayout
import com.briberex.mimolite.message.ui.chat.manager.MediaMessageGenerator
import com.briberex.mimolite.sdk.im.api.AbsMessage
import com.effective.android.panel.view.PanelSwitchLayout
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import com.briberex.mimolite.message.manager.AutoClearHistoryTimerHelper
import com.briberex.mimolite.message.ext.userManager
import androidx.fragment.app.DialogFragment
import com.briberex.mimolite.common.storage.file.StoragePath
import com.briberex.mimolite.common.storage.file.StorageManager
import com.briberex.mimolite.message.manager.MediaDownLoadState
import com.briberex.mimolite.message.ui.chat.adapter.ChatAdapterCallbackAdapter
import unnamed.MediaDownloadManager
import unnamed.DownloadListener
import unnamed.DownloadTask
import com.briberex.mimolite.message.manager.DownLoadErrorReason
import java.lang.ref.WeakReference
import unnamed.ResultListenerSetter
import unnamed.AppScope
import com.briberex.mimolite.message.ui.chat.repository.ConversationListRepository
import com.briberex.mimolite.message.entity.MsgSearchEntity

/**
 * The chat screen's fragment: the messages of one conversation (oldest first) over the input bar
 * of [BottomInputFragment] (text, emotions, voice, pictures and videos, the "more" panel); what is
 * sent goes through [ConversationRepository]; messages that arrive while it is open are added.
 */
class ConversationFragment : BottomInputFragment(), MessageActionListener, DownloadListener {

    /** The conversation shown, from the fragment arguments. */
    val conversationArgs: ConversationPageArgs?
        get() = arguments?.let { BundleCompat.getParcelable(it, ARG_CONVERSATION, ConversationPageArgs::class.java) }

    /** Multi-select mode, shared with the overlay of the layout's `MultiSelectOverlappedFragment` (which takes its view model from the activity). */
    val multiSelectViewModel: MultiSelectOverlappedViewModel by activityViewModels()

    /** The chat's own view model: what this screen sends goes through it (its events add and refresh the rows). */
    val conversationViewModel: ConversationViewModel by viewModels()

    /** The IM layer this chat talks to. */
    val imApi: IMApi get() = IMManager.instance.api

    /** What this kind of chat decides (its settings screen, who may do what), by the conversation's chat type. */
    val chatStrategy: ActionCallback by lazy {
        when (conversationArgs?.chatType) {
            is UIChatType.TribeRoom -> TribeChatStrategy(this)
            UIChatType.Group -> GroupChatStrategy(this)
            else -> PrivateChatStrategy(this)
        }
    }

    private val adapter = ChatListAdapter(this)

    /** Plays the voice messages of the list. */
    private val voicePlayMgr = VoicePlayMgr(adapter)

    /** The list's data manager (its refreshes run on the shared draw thread); the screen's collectors update rows through it. */
    lateinit var dataManager: ChatAdapterDataManager
    private val list: RecyclerView get() = binding!!.rvChat

    private val conversationType: ConversationType
        get() = if (conversationArgs?.chatType == UIChatType.Private) ConversationType.PRIVATE else ConversationType.GROUP

    override fun inflateTitleLayout(layout: FrameLayout): ConstraintLayout? {
        val title = ChatTitleLayout(layout.context)
        layout.addView(title, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        title.setTitleText(conversationArgs?.name ?: "")
        multiSelectViewModel.title.value = conversationArgs?.name ?: ""
        title.setClickBackListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        // The title's settings entry: the chat kind's strategy picks the screen.
        title.setClickPropertyListener { chatStrategy.openSetting(it.context) }
        return title
    }

    override fun getConversationId2(): String = conversationArgs?.conversationId.orEmpty()

    /** What the "@" picker takes as its tribe (the input watcher hands it on as "TribeId"): a tribe room's tribe, else empty. */
    override fun getInputHint(): String = (conversationArgs?.chatType as? UIChatType.TribeRoom)?.tribeInfo?.tribeId.orEmpty()

    override fun getConversationId(): String? = currentGroupId

    override fun isInputEnabled(): Boolean = conversationArgs != null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        conversationArgs?.let { conversationViewModel.args = it }
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        panelHelper = PanelHelper(b.panelSwitchLayout, b.panelContainer)
        b.panelContainer.closeAll()
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        list.addOnScrollListener(ChatScrollListener(this))
        dataManager = ChatAdapterDataManager(b.rvChat, conversationArgs?.let { imApi.getConversation(conversationType, it.conversationId, true) }, viewLifecycleOwner.lifecycleScope)
        initChatListeners()
        refreshUiState()
        onInputCreated()
        // opened at a found message (the search pages): the rows are the messages around it, scrolled to it
        searchedAt = conversationArgs?.searchEntity?.also { dataManager.loadToBeSearchedMsgFromDB(it) }
        reload()
        val id = conversationArgs?.conversationId ?: return
        chatStrategy.performOnViewCreated()
        observeInputText(conversationArgs!!)
        // a group's notice shows above the chat until closed or read (the first commit's ChatTopTipsManager)
        ChatTopTipsManager().showNoticeTipsIfNeeded(b.llTopContainer, null, conversationArgs!!)
        IMManager.instance.api.registerBusinessEventCallback(receivedCallback, false)
        viewLifecycleOwner.lifecycleScope.launch {
            FlowEventManager.instance.observeEvents(FlowEventType.MessageAdded::class.java).collect {
                if (it.conversationId == id) reload()
            }
        }
        // a send the server refused as to a one-way friend leaves a tip (here at once when it is this chat)
        viewLifecycleOwner.lifecycleScope.launch { FriendTipObserver(this@ConversationFragment).observe() }
        // red envelopes all taken by others (the server's command); entering/leaving multi-select redraws the rows
        viewLifecycleOwner.lifecycleScope.launch { observeCmds() }
        viewLifecycleOwner.lifecycleScope.launch { observeSelection() }
        // the first commit's collectors: a reset reloads the rows, an auto-clear time shows in the input bar,
        // a removed friend closes the chat, the picked messages are forwarded or recalled, their title shows in the title bar
        viewLifecycleOwner.lifecycleScope.launch { observeResetEvents() }
        viewLifecycleOwner.lifecycleScope.launch { observeConversationEvents() }
        viewLifecycleOwner.lifecycleScope.launch { observeFinishEvents() }
        viewLifecycleOwner.lifecycleScope.launch { ConversationEventObserver(this@ConversationFragment).observe() }
        viewLifecycleOwner.lifecycleScope.launch { TitleTextObserver(this@ConversationFragment).observe() }
    }

    /** The chat kind's repository (a tribe room's, a group's): a non-empty inputText (muted for all, a muted member, not a member) stands in place of the input row. */
    private fun observeInputText(args: ConversationPageArgs) {
        val scope = viewLifecycleOwner.lifecycleScope
        val inputText = when (args.chatType) {
            is UIChatType.TribeRoom -> ConversationStrategyTribeRepository(args).also { it.startPolling(scope) }.inputText
            UIChatType.Group -> ConversationStrategyGroupRepository().also { it.pageArgs = args; scope.launch { it.fetchBaseData() } }.inputText
            else -> return
        }
        val notice = binding!!.root.findViewById<TextView>(R.id.tv_input_notice)
        inputText.observe(viewLifecycleOwner) { text ->
            notice.text = text
            notice.isVisible = !text.isNullOrEmpty()
            binding!!.bottomInputbarLl.isVisible = text.isNullOrEmpty()
        }
    }

    /** The input bar's view model and the chat's: a message handed to the IM layer shows as its row, a finished send redraws the list. */
    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        val inputModels = super.onInitMVIViewModel(strategies)
        strategies.register(object : MessageProvider<MessageEvent>() {
            override fun handle(state: MessageEvent) {
                val message = state.onCommitToSdk
                if (adapter.items.any { it.messageId == message.messageId }) return
                adapter.mutateItems { add(ChatMessage(message, lastOrNull())) }
                adapter.notifyItemInserted(adapter.itemCount - 1)
                list.scrollToPosition(adapter.itemCount - 1)
            }
        })
        strategies.register(object : MessageProvider<MessageSentEvent>() {
            override fun handle(state: MessageSentEvent) = reload()
        })
        return inputModels + conversationViewModel
    }

    override fun initChatListeners() {
        val b = binding!!
        // send/"more" swap as the line fills or empties; an "@" typed in a group opens its member picker
        b.editText.addTextChangedListener(InputTextWatcher(this))
        b.sendBtn.setOnClickListener {
            val text = b.editText.text?.toString().orEmpty()
            if (text.isBlank()) return@setOnClickListener
            val mentioned = viewModel.atOthersHelper.getAtMessageUsernames(text, getConversationId2())
            if (sendTextMessage(text, mentioned?.map<AtUserInfo, String?> { it.userId }?.toMutableList(), false)) {
                b.editText.setText("")
                viewModel.atOthersHelper.cleanToAtUserList()
            }
        }
        b.audioTextToggleBtn.setOnClickListener {
            // selected = text mode: a click there turns to voice (once the microphone may be used)
            if (b.audioTextToggleBtn.isSelected) checkAudioPermissionThenIntent() else switchVoiceMode(false)
        }
        b.emotionBtn.setOnClickListener { togglePanel(R.id.emotion_btn) }
        b.extendBtn.setOnClickListener { togglePanel(R.id.extend_btn) }
        viewModel.voiceOverlayState.observe(viewLifecycleOwner, FloatingStateObserver(this))
        viewModel.elapsedSeconds.observe(viewLifecycleOwner, DurationObserver(this))
    }

    /** Opens the panel that [triggerId] opens, or goes back to the keyboard when it is the one open. */
    private fun togglePanel(triggerId: Int) {
        val layout = panelHelper.panelSwitchLayout
        // the panels' buttons (bound again each time: resetting the panel forgets them)
        binding!!.panelEmotion.triggerViewId = R.id.emotion_btn
        binding!!.panelAddition.triggerViewId = R.id.extend_btn
        if (layout.l == triggerId) {
            PanelSwitchLayout.g(layout, 2)
            return
        }
        if (triggerId == R.id.emotion_btn && emotionPager == null) setupEmotionPanel()
        if (triggerId == R.id.extend_btn) {
            extendPanelManager.setup(binding!!.panelAddition, extendTags(), pendingKeyboardTask)
        }
        PanelSwitchLayout.i(layout, triggerId)
    }

    private var emotionPager: ViewPager2? = null

    /** The emotion panel: the emoji page, my large emotions (and the tribe's in a tribe room). */
    private fun setupEmotionPanel() {
        val manager = emotionRootPanelManager
        manager.emotionTinyFragment = EmotionPanelFragment().also { it.emotionListener = this }
        manager.emotionFragmentListener = this
        manager.tribeId = (conversationArgs?.chatType as? UIChatType.TribeRoom)?.tribeInfo?.tribeId
        emotionPager = ViewPager2(requireContext()).also {
            it.adapter = manager.EmotionPagerAdapter(this)
            binding!!.panelEmotion.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, 260.dp)
        }
    }

    /** The "more" entries this chat offers: call and transfer to a peer, the red envelope where the send screen has a type for the chat. */
    private fun extendTags(): List<InputExtendPanelTag> = buildList {
        val type = conversationArgs?.chatType
        add(InputExtendPanelTag.Image)
        add(InputExtendPanelTag.Camera)
        if (type == UIChatType.Private) add(InputExtendPanelTag.AudioCall)
        if (type == UIChatType.Private || type is UIChatType.TribeRoom) add(InputExtendPanelTag.RedPacket)
        if (type == UIChatType.Private) add(InputExtendPanelTag.Exchange)
        add(InputExtendPanelTag.Card)
        add(InputExtendPanelTag.File)
    }


    override fun refreshUiState() {
        val b = binding!!
        switchVoiceMode(false)
        b.sendBtn.isVisible = false
        b.editText.isEnabled = isInputEnabled()
        b.inputbarReplyLayout.repliedMsgCl.isVisible = false
    }

    override fun startVoiceInput() {
        switchVoiceMode(true)
    }

    override fun onVoiceStopped() {
        ChatVoiceRecordController.stopRecordingSafely(voiceInputManager)
    }

    /** A finished recording: the voice message goes to this conversation. */
    override fun sendVoiceMessage(duration: Int, path: String) {
        onVoiceStopped()
        val id = conversationArgs?.conversationId ?: return
        send(createIMCodec().createVoiceSendMessage(path, duration, id, conversationType))
    }

    /** The picture and video picker: the "more" panel's album entry. */
    override fun showPictureSelector() {
        BiometricHelper.setSystemActivityTrigger(false)
        pendingKeyboardTask.onClick(View(requireContext()).also { it.tag = InputExtendPanelTag.Image })
    }

    override fun sendTextMessage(message: String, aitUserIdList: MutableList<String?>?, isSequenceRTC: Boolean): Boolean {
        val id = conversationArgs?.conversationId ?: return false
        // a reply quotes the message picked in the menu; the quote goes once the text is sent
        val msg = createIMCodec().createTextSendMessage(message, id, conversationType)
        replyTo?.let { msg.repliedMessage = createIMCodec().createRepliedMessage(it.message) }
        setReplyTo(null)
        // the mentions still in the text: "all members" mentions everyone, the others by id and name
        val mentioned = viewModel.atOthersHelper.getAtMessageUsernames(message, id).orEmpty()
            .filter { aitUserIdList?.contains(it.userId) == true }
        val all = getString(R.string.tribe_member_all)
        if (mentioned.any { it.userId == all }) msg.atAll()
        mentioned.filter { it.userId != all }.takeIf { it.isNotEmpty() }?.let { msg.atUsers(it) }
        send(msg)
        return true
    }

    /** Each picked picture or video becomes its message (files are uploaded when sent), in the picker's order. */
    override fun sendMediaMessages(mediaFiles: ArrayList<LocalMedia>) {
        if (conversationArgs == null) return
        conversationViewModel.sendMediaV2Messages(mediaFiles)
    }

    override fun onKeyboardStateChanged() {
        if (adapter.itemCount > 0) list.scrollToPosition(adapter.itemCount - 1)
    }

    /** A voice call with the peer of this private chat: the call screen opens once the call is set up. */
    override fun startAudioCall() {
        val args = conversationArgs ?: return
        if (CallManager.getInstance().tryStartCall(args.conversationId, args.name.toString(), null, null, true)) {
            CallManager.getInstance().activate(true)
            SingleCallActivity.SingleCallLauncher.start(requireActivity())
        }
    }

    /** The wallet's transfer page, to the peer of this private chat. */
    override fun openExchange() {
        val args = conversationArgs ?: return
        ARouter.getInstance().navigation(RedEnvelopeComponentService::class.java)
            .launchRNWallet(requireActivity(), RNPage.Transfer(args.conversationId, args.name.toString(), null).toBundle(), -1)
    }

    /** The contacts picked in the contact picker: each one's name card is sent here (as `CallbackDispatcher2`'s result case does). */
    private val cardPicker = registerForActivityResult(MsgTargetSelectResultContract()) { targets ->
        val vm = conversationViewModel
        targets.orEmpty().forEach { target ->
            vm.sendMessage(createIMCodec().createNameCardSendMessage(target.id, target.nick?.toString().orEmpty(), target.avatar?.toString().orEmpty(), vm.conversationId, vm.conversationType))
        }
    }

    /** The chats picked for a forward (the menu's or multi-select's): the messages kept by the view model go to each. */
    val forwardLauncher = registerForActivityResult(MsgTargetSelectResultContract()) { conversationViewModel.sendForwardMessage(it.orEmpty()) }

    /** Shows this chat's auto-clear time in the input bar (nothing for 0). */
    fun autoClearDuration(duration: Int) = updateAutoClearDuration(AutoClearHistoryTimerHelper.formatDuration(duration))

    override fun sendCard() {
        cardPicker.launch(MsgTargetSelectMode.MultiSelect(limit = 1, selectable = true))
    }

    /** A file picked in the system's document picker: copied into the media-for-send folder under its display name (with its MIME extension when it has none) and sent as a file message. */
    private val filePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri ?: return@registerForActivityResult
        val id = conversationArgs?.conversationId ?: return@registerForActivityResult
        val copy = StorageManager.instance.copyUriToDir(uri, StoragePath.MediaForSend) ?: return@registerForActivityResult
        send(createIMCodec().createFileV2(id, conversationType, copy.name, null, copy.path))
    }

    override fun initMojitoInput() {
        BiometricHelper.setSystemActivityTrigger(false)
        filePicker.launch("*/*")
    }

    /** A large emotion picked in the emotion panel is sent as its own message. */
    override fun onEmotionSelected(width: Int, height: Int, emotionId: String, imgUrl: String) {
        val id = conversationArgs?.conversationId ?: return
        send(createIMCodec().createLargeEmotionSendMessage(emotionId, imgUrl, width, height, "${width}x$height", id, conversationType))
    }

    /** Messages the IM layer received (or updated: a recall by the peer) for this conversation reload the list, while the view lives. */
    private val receivedCallback = IMV2Callback<IMV2Event> { event ->
        val id = conversationArgs?.conversationId
        val messages = (event as? MessageReceivedEvent)?.messages ?: (event as? MessageUpdateEvent)?.messages
        // or one the server deleted silently (its command) from this conversation
        if (messages.orEmpty().any { it.conversationId == id } || (event as? MessageSilentDeleteEvent)?.conversationId == id) {
            view?.post { if (view != null) reload() }
        }
    }

    /** Back at the front (e.g. its settings cleared the history) the page shows what the conversation holds. */
    override fun onResume() {
        super.onResume()
        // the download manager tells the page at the front when a row's download ends (a chat opened over this one took it)
        MediaDownloadManager.listenerRef = WeakReference(this)
        reload()
        searchedAt = null
    }

    override fun onDestroyView() {
        // Registering the same callback again takes it off (the IM wrapper's toggle).
        IMManager.instance.api.registerBusinessEventCallback(receivedCallback, false)
        super.onDestroyView()
    }

    /** Sends [message] to this conversation through the chat's view model, while this screen lives; it shows once handed to the IM layer, and again with its final status. */
    private fun send(message: AbsMessage) {
        conversationViewModel.sendMessage(message, coroutineScope = viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Opens the send-envelope screen for this chat: a private chat sends to its peer (enter type 3),
     * a tribe room to the room (enter type 1) with its tribe ids and member count (the room's info, user_num).
     */
    override fun sendRedPacket() {
        val args = conversationArgs ?: return
        val postcard = ARouter.getInstance().build("/redEnvelope/RedEnvelopeActivity").withString("im_id", args.conversationId)
        val type = args.chatType
        if (type !is UIChatType.TribeRoom) {
            postcard.withInt("enter_type", 3).navigation(requireActivity())
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val room = TribeRoomInfoRequester(type.tribeInfo.tribeId, type.tribeInfo.tribeGroupId, type.tribeInfo.tribeRoomId).request()
            postcard.withInt("enter_type", 1)
                .withString("tb_mid", type.tribeInfo.tribeId)
                .withString("tb_zid", type.tribeInfo.tribeGroupId)
                .withString("tb_Cid", type.tribeInfo.tribeRoomId)
                .withInt("group_member_count", (room as? ApiResult.Success)?.data?.data?.user_num ?: 1)
                .navigation(requireActivity())
        }
    }

    /** Writes the red envelope's [receive] state into [item]'s message (kept by the IM layer) and redraws its row. */
    fun updateRedEnvelopeContent(item: ChatMessage, receive: Int) {
        item.message.updateSelf { it.modifyCustomBodyMap { body -> body["receive"] = receive.toString() } }
        dataManager.refreshList(AdapterUpdateMethod.UpdateByMessage(listOf(item.messageId)))
    }

    /** A finished download is the message's local copy (its own file, else its thumbnail's): kept in the message, its row redrawn. */
    override fun onDownloadComplete(task: DownloadTask, success: Boolean) {
        val item = dataManager.currentItems.lastOrNull { it.msgKey == task.msgKey } ?: return
        val content = item.content as? AbsContent.BaseMediaV2Content ?: return
        val path = StorageManager.instance.getHashedFilePath(task.url, StoragePath.LocalDownloadDir)
        if (success) item.message.updateSelf { it.modifyCustomBodyMap { body -> body[if (task.url == content.remotePath) "localPath" else "originPath"] = path } }
        dataManager.refreshList(AdapterUpdateMethod.UpdateByMessage(listOf(item.messageId)))
    }

    /** A failed or paused download: its row shows the state again. */
    override fun onDownloadFailed(task: DownloadTask, reason: DownLoadErrorReason) {
        dataManager.refreshList(AdapterUpdateMethod.UpdateByMessage(listOf(task.msgKey.messageId)))
    }

    /** The found message the page opened at, until it is first resumed (later reloads show the whole chat at its end). */
    private var searchedAt: MsgSearchEntity? = null

    private fun reload() {
        val args = conversationArgs ?: return
        val conversation = IMManager.instance.api.getConversation(conversationType, args.conversationId, true)
        conversation?.markAllMessagesAsRead()
        chatStrategy.clearAtMe()
        // the chats tab's line for this chat no longer counts them unread (nor marks a mention)
        AppScope.launch { ConversationListRepository.getInstance().refreshConversations() }
        // until the first onResume is done, the rows stay the ones around the found message
        if (searchedAt != null) return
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

    /** The ids of the messages picked in multi-select mode (the rows tick these). */
    override val atUserIds: List<String>?
        get() = multiSelectViewModel.selectedItems.value

    /** A long press on a member's avatar in a group mentions them in the input box; elsewhere the person opens. */
    override fun onAtClick(userId: String) {
        val groupId = currentGroupId ?: return openPerson(userId)
        viewModel.atOther(userId, true, groupId)
    }

    override fun onMessageAvatarClick(item: ChatItem, view: View) = openPerson(item.from)

    override fun onNameClick(from: String, nickname: String) = openPerson(from)

    private fun openPerson(userId: String) {
        val context = context ?: return
        PersonDetailActivity.start(context, userId, isMyFriend = false)
    }

    /** The first commit's default row actions: a transfer tapped opens its wallet page (v1 by its id, v2 once its transaction is fetched); a file row's tap opens its link. */
    private val walletActions = object : ChatAdapterCallbackAdapter({ context }) {
        override fun onMessageImageClick(item: ChatItem, view: View) = Unit
        override fun onMediaClick(content: AbsContent.BaseMediaV2Content, view: View) = Unit
        override fun onMessageFileClick(item: ChatItem, view: View) = Unit
        override fun onCallClick(content: AbsContent.CallVoipContent, view: View) = Unit
        override fun onLongClickMenu(item: ChatItem, actions: List<MsgLongClickAction?>?, anchor: View?) = Unit
        override fun onMessageShare(item: ChatItem) = Unit
        override fun onTagClick(tag: String) = Unit
    }

    /** A sent video's upload button (not uploaded yet): the video is sent again. */
    override fun onMessageImageClick(item: ChatItem, view: View) = send(item.message)

    /** A received video's download button starts (or resumes) its download; tapped while downloading, it pauses (a downloaded one has nothing to fetch). */
    override fun onMessageFileClick(item: ChatItem, view: View) {
        val content = item.content as? AbsContent.VideoV2Content ?: return
        if (File(StorageManager.instance.getHashedFilePath(content.remotePath, StoragePath.LocalDownloadDir)).exists()) return
        val task = MediaDownloadManager.downloadTasks[item.msgKey]
        if (task?.state == MediaDownLoadState.DOWNLOADING) task.state = MediaDownLoadState.PAUSE_HANDLE
        else MediaDownloadManager.startDownload(item.msgKey, content.remotePath, StoragePath.LocalDownloadDir, false)
        dataManager.refreshList(AdapterUpdateMethod.UpdateByMessage(listOf(item.messageId)))
    }

    override fun onMessageStarChanged(item: ChatItem, isCollected: Boolean) {}

    /** In multi-select mode a row's tick picks or unpicks its message; otherwise a (v1) transfer row was tapped. */
    override fun onMessageSelect(item: ChatItem) {
        if (!isSelecting) return walletActions.onMessageSelect(item)
        multiSelectViewModel.toggle(item.messageId)
    }

    /** A call record tapped: the peer is called again. */
    override fun onCallClick(content: AbsContent.CallVoipContent, view: View) = startAudioCall()
    override fun onViewAttached(holder: BaseMessageViewHolder) {}
    override fun onViewDetached(holder: BaseMessageViewHolder) {}
    override fun onViewRecycled(holder: BaseMessageViewHolder) {}

    /** A row's long-press menu: delete and recall act on the conversation, the list reloads. */
    override fun onLongClickMenu(item: ChatItem, actions: List<MsgLongClickAction?>?, anchor: View?) {
        anchor ?: return
        val conversation = IMManager.instance.api.getConversation(conversationType, item.conversationId, true)
        MsgLongClickWndHelper(
            actions.orEmpty().filterNotNull() + MsgLongClickAction.MultiSelect, item, conversation,
            // the delete sheet took the message out of this chat; "for everyone" takes it from the others too (the IM recall)
            onClickDeleteBlock = { message, forEveryone ->
                conversation?.removeMessage(message.messageId)
                if (forEveryone) IMManager.instance.api.recallMessage(message)
                reload()
            },
            // forward: the picked chats get this message (the chat picker's result -> sendForwardMessage)
            onShareClick = { content ->
                conversationViewModel.lastLongClickItems = listOf(item)
                forwardLauncher.launch(MsgTargetSelectMode.Click(content, 5))
            },
            onClickReplyBlock = { quote(it) },
            onClickRecallBlock = { recallMessage(it) },
            onClickEmotionFavBlock = { favEmotion(it) },
            onClickMultiSelect = { multiSelectViewModel.setViewMode(true); multiSelectViewModel.toggle(it.messageId) },
        ).showPopup(anchor, list.bottom)
    }

    /** The message the next text replies to (the menu's reply), shown above the input line until sent or closed. */
    private var replyTo: ChatItem? = null

    private fun setReplyTo(item: ChatItem?) {
        replyTo = item
        val sender = item?.let { userManager.getDisplayName(it.from, it.conversationId, null) ?: it.from }
        showReplyPreview(sender, item?.getDigestForDisplayMayHaveSpeaker(false).orEmpty())
    }

    /** The menu's reply: the next text quotes [item]. */
    private fun quote(item: ChatItem) {
        setReplyTo(item)
        binding!!.inputbarReplyLayout.ivReplyClose.setOnClickListener { setReplyTo(null) }
    }

    /** A file row tapped (the file rows' only call to this): its link opens. */
    override fun onMessageReply(item: ChatItem) = walletActions.onMessageReply(item)
    override fun onMessageResend(item: ChatItem) {}

    /** A (v2) transfer row tapped: its transaction opens in the wallet. */
    override fun onMessageRetry(item: ChatItem) = walletActions.onMessageRetry(item)

    /** A combined message's row was tapped (the combine rows call this): its messages open in the detail page. */
    override fun onMessageRevoke(item: ChatItem) {
        val context = context ?: return
        val type = item.conversationType ?: return
        startActivity(Intent(context, CombineMsgDetailActivity::class.java)
            .putExtra("ARGS", CombineDetailPageArgs(type, item.conversationId, item.messageId)))
    }

    /** A picture or video tapped: the viewer opens on this chat's pictures and videos. */
    override fun onMediaClick(content: AbsContent.BaseMediaV2Content, view: View) {
        MediaPreviewHelper.openPreview(content, view, adapter.items)
    }

    /** Recalls [item]; the chat keeps a recalled notice in its place. */
    /** "Add" on a sticker row: the sticker goes into my own stickers, which my emotion panel then shows first. */
    private fun favEmotion(item: ChatItem) {
        val content = item.content as? AbsContent.LargeEmotionContent ?: return
        conversationViewModel.favEmotionToMineAndNotify(content.width, content.height, content.emotionId, content.url)
    }

    private fun recallMessage(item: ChatItem) {
        val api = IMManager.instance.api
        if (!api.recallMessage(item.message)) return
        api.insertMessage(createIMCodec().createRecalledTextSendMessage(item.message, api.currentUser().orEmpty()))
        reload()
    }

    /**
     * A red envelope row tapped: the envelope opens as the app opens one (its dialog: open, then the detail);
     * what the dialog learns (opened by me, all taken, expired) is kept in the message and redraws the row.
     */
    override fun onMessageShare(item: ChatItem) {
        val content = item.content as? AbsContent.RedEnvelopeContent ?: return
        val dialog = ARouter.getInstance().build("/redEnvelop/OpenRedEnvelopeDialog")
            .withString("morder_no", content.redId).withString("content", content.greeting).withString("cid", item.conversationId)
            .withString("sendNick", userManager.getDisplayName(item.from, item.conversationId, null) ?: item.from)
            .withInt("is_receive", if (content.isReceive() == 1) 1 else 0).withInt("status", content.isReceive().takeIf { it in 3..4 } ?: 0)
            .navigation() as? DialogFragment ?: return
        (dialog as ResultListenerSetter).setOnResultListener { result ->
            val receive = if (result.getInt("is_receive") == 1) 1 else result.getInt("status").takeIf { it in 3..4 }
            if (receive != null && receive != content.isReceive()) updateRedEnvelopeContent(item, receive)
        }
        dialog.show(childFragmentManager, "OpenRedEnvelopeDialog")
    }

    /** A voice bubble tapped (the voice rows' only call to this): its clip plays, or stops when it is the one playing; the message stays. */
    override fun onMessageDelete(item: ChatItem) = voicePlayMgr.startPlay(item)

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
        binding?.editText?.setText(phone)
    }
    override fun onEmailClick(email: String) {}

    /** The quote in a reply tapped ([tag] is the quoted message's id): the list goes back to that message. */
    override fun onTagClick(tag: String) = dataManager.loadBackToRepliedMsgAndScroll(tag, true)

    override fun canForward(messageId: String, conversationId: String, messageType: MsgType?): Boolean = false

    companion object {
        private const val TAG = "ConversationFragment"
        private const val ARG_CONVERSATION = "ARG_CONVERSATION"

        /** The voice player last started, that stops its clip. */
        var sharedDisposable: RecordFlow? = null

        fun newInstance(args: ConversationPageArgs) = ConversationFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_CONVERSATION, args) }
        }

        fun createIMCodec(): IMCodec = IMManager.instance.codec
    }
}
