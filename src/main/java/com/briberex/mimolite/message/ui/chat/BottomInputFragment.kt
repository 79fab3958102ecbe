/*
 * Abstract chat input bar that subclasses complete by supplying the title, the conversation ids,
 * the hint, and the actual send and "more" panel actions. onCreateView inflates
 * FragmentChatBinding, and nearly every member reads it with !!, so they work only while the view
 * exists. Voice input runs through a ChatVoiceRecordController created for each view, and
 * voiceEventListener turns its states into overlay states, a one-second timer in the view model
 * and a sent voice message. @ mentions arrive as AtMentionEvent through the registry set up in
 * onInitMVIViewModel; like the helper actions, each one inserts a blue span and triggers a panel
 * reset 120 ms later.
 */
package com.briberex.mimolite.message.ui.chat

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.widget.emotion.edittext.at.ATEmotionEditText
import com.briberex.mimolite.message.databinding.FragmentChatBinding
import com.briberex.mimolite.message.ui.chat.layout.ChatInputVoiceBubbleLayout
import com.briberex.mimolite.message.ui.chat.layout.EmotionLargeFragment
import com.briberex.mimolite.message.ui.chat.viewmodel.BottomInputViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.PictureSelectorStyles
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.briberex.mimolite.common.biometric.BiometricHelper
import social.cyberflow.zapry.R
import java.util.ArrayList
import java.util.Timer
import unnamed.AppContextHolder
import unnamed.AtMentionEvent
import unnamed.BaseFragment
import unnamed.ChatVoiceRecordController
import unnamed.DelayedFragmentTask
import unnamed.ElapsedTimerTask
import unnamed.EmotionHelper
import unnamed.EmotionPagerController
import unnamed.ExtendPanelManager
import unnamed.ChatHeaderView
import unnamed.Logger2
import unnamed.MarkerVariant
import unnamed.PanelHelper
import unnamed.ActivityUtil
import unnamed.PermissionRequester
import unnamed.ProviderRegistry
import unnamed.RecordState
import unnamed.ScrollFadeHelper
import unnamed.MessageProvider

/**
 * 底部输入基类（可继承扩展定制）
 */
abstract class BottomInputFragment : BaseFragment(), ScrollFadeHelper.FadeListener,
    EmotionLargeFragment.EmotionSelectListener {

    /**
     * Gallery picker, built on the first Image tap and reused by later taps; the Camera entry does
     * not use it.
     */
    var pictureSelector: PictureSelector? = null
    /**
     * Assigned in onCreateView. Every accessor here dereferences it with !!, so a call made before
     * that throws.
     */
    var binding: FragmentChatBinding? = null
    /**
     * Main-looper handler that the @ paths share to post their delayed work 120 ms later.
     */
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Fragment-scoped view model that holds atOthersHelper, the record timer and task, and
     * voiceOverlayState.
     */
    val viewModel: BottomInputViewModel by viewModels()

    /**
     * onDestroyView sets this back to null, so the next view gets a fresh controller bound to its
     * own audioBtn.
     */
    private var voiceInputManagerHolder: ChatVoiceRecordController? = null

    val voiceInputManager: ChatVoiceRecordController
        // Created on first use for each view, so binding must already be set; touching it before
        // onCreateView or after the view is gone throws on the null binding.
        get() = voiceInputManagerHolder
            ?: ChatVoiceRecordController(requireContext(), binding!!.audioBtn).also { voiceInputManagerHolder = it }

    /**
     * 填充标题布局
     * @param layout 界面中title的层容器
     */
    abstract fun inflateTitleLayout(layout: FrameLayout): ConstraintLayout?

    /**
     * 获取会话 Id
     */
    abstract fun getConversationId2(): String

    /**
     * The group whose members the "@" picker lists; null where the chat has none (no picker opens).
     */
    open fun getConversationId(): String? = null

    /**
     * @return 返回输入框提示
     */
    abstract fun getInputHint(): String

    /**
     * @return 返回输入框是否可用
     */
    abstract fun isInputEnabled(): Boolean

    /**
     * 输入框加载之后触发
     */
    open fun onInputCreated() {}

    /**
     * 设置监听器
     */
    abstract fun initChatListeners()

    /**
     * 刷新UI
     */
    abstract fun refreshUiState()

    /**
     * 开始语音输入（已获得录音权限）
     */
    abstract fun startVoiceInput()

    /**
     * 录音结束
     */
    abstract fun onVoiceStopped()

    /**
     * 录音结束发送语音
     */
    abstract fun sendVoiceMessage(duration: Int, path: String)

    /**
     * 选择图片
     */
    abstract fun showPictureSelector()

    /**
     * Send text or @ message
     */
    abstract fun sendTextMessage(
        message: String,
        aitUserIdList: MutableList<String?>?,
        isSequenceRTC: Boolean
    ): Boolean

    /**
     * Send the selected media files
     */
    abstract fun sendMediaMessages(mediaFiles: ArrayList<LocalMedia>)

    /**
     * Keyboard status change trigger
     */
    abstract fun onKeyboardStateChanged()

    /**
     * Registers the AtMentionEvent handler and returns viewModel as the only view model to attach.
     */
    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        strategies.register(object : MessageProvider<AtMentionEvent>() {
            override fun handle(state: AtMentionEvent) {
                // Inserts the mentioned name as a blue span, passing the event's append flag
                // straight through.
                binding!!.editText.insertAtSpan(
                    ContextCompat.getColor(requireContext(), R.color.blue_1st),
                    state.name,
                    state.append
                )
                // Records the mentioned user id with atOthersHelper, as the other @ paths do.
                viewModel.atOthersHelper.addAtUser(state.userId)
                // Posts DelayedFragmentTask with kind 1 after 120 ms, the same delay that the
                // other @ paths wait before calling refreshPanel.
                mainHandler.postDelayed(DelayedFragmentTask(this@BottomInputFragment, 1), 120L)
            }
        })
        return listOf(viewModel)
    }

    /**
     * Built lazily from this fragment on first access.
     */
    val emotionRootPanelManager by lazy { EmotionPagerController(this) }
    val extendPanelManager by lazy { ExtendPanelManager() }

    // 语音声波气泡
    val voiceRecordingCoverLayout: ChatInputVoiceBubbleLayout by lazy {
        // Created once per fragment instance, not per view, with the context current at first
        // access; touching it while the fragment is detached throws.
        ChatInputVoiceBubbleLayout(requireContext())
    }

    val pendingKeyboardTask = View.OnClickListener { view ->
        // ClickDispatcher2's kind 1 (an R8-merged dispatcher that stays out), written in place: the
        // "more" panel's cells act on their tag; a tag matching no entry does nothing.
        when (view.tag) {
            // Up to 9 images and 9 videos, mixed, each at most 300 MiB, no camera tile, with the
            // original-quality toggle; the picker is created once and cached on the fragment.
            InputExtendPanelTag.Image -> {
                val selector = pictureSelector ?: PictureSelector.create(this).also { pictureSelector = it }
                selector.openGallery(SelectMimeType.ofAll()).setImageEngine(GlideEngine.instance).setMaxSelectNum(9)
                    .setSelectMaxFileSize(314572800).setMaxVideoSelectNum(9).isDisplayCamera(false).isWithSelectVideoImage(true)
                    .setSelectionMode(2).isOriginalControl(true).setSelectorUIStyle(PictureSelectorStyles.createPictureStyle(true))
                    .forResult(PictureSelectListener(this))
            }
            // The camera builds a new selector each time.
            InputExtendPanelTag.Camera -> PictureSelector.create(this).openCamera(SelectMimeType.ofAll()).forResult(PictureSelectListener2(this))
            InputExtendPanelTag.AudioCall -> startAudioCall()
            InputExtendPanelTag.RedPacket -> sendRedPacket()
            InputExtendPanelTag.Exchange -> openExchange()
            InputExtendPanelTag.Card -> sendCard()
            InputExtendPanelTag.File -> initMojitoInput()
        }
    }

    /** The "more" panel's voice call entry. */
    abstract fun startAudioCall()

    /** The "more" panel's red envelope entry. */
    abstract fun sendRedPacket()

    /** The "more" panel's transfer entry. */
    abstract fun openExchange()

    /** The "more" panel's name card entry. */
    abstract fun sendCard()

    /** The "more" panel's file entry. */
    abstract fun initMojitoInput()
    /**
     * Pixels subtracted by AtDialogScrollOffset from the measured scroll distance; it starts at 0.
     */
    var scrollOffset = 0
    /**
     * Becomes true on the first StoppedState so that a cancel gesture vibrates only once.
     * IdleState clears it again.
     */
    var isVoiceCancelling = false
    /**
     * Must be assigned before refreshPanel, showReplyPreview or PanelHelperKeyboardAction run, or
     * reading it throws.
     */
    lateinit var panelHelper: PanelHelper

    /**
     * switchVoiceMode installs this on the controller the first time voice mode is entered.
     */
    val voiceEventListener: ChatVoiceRecordController.VoiceStateListener = object : ChatVoiceRecordController.VoiceStateListener {
        override fun onStateChanged(event: RecordState) {
            Logger2.debug("BottomInputFragment", "onEvent $event")
            // On an error state the fragment vibrates for 200 ms if it is still attached, and
            // shows the overlay as FourthVariant. It then starts a task that ticks every 1000 ms
            // from now, measuring from the captured elapsedRealtime.
            if (event == RecordState.ErrorState) {
                this@BottomInputFragment.context?.let { context ->
                    ActivityUtil.vibrate(context, 200L)
                }
                val voiceViewModel = viewModel
                val elapsedRealtime = SystemClock.elapsedRealtime()
                voiceViewModel.voiceOverlayState.value = MarkerVariant.FourthVariant
                // A single Timer is created lazily and reused across recordings.
                if (voiceViewModel.timer == null) {
                    voiceViewModel.timer = Timer()
                }
                // Cancels any earlier task so that only one task feeds the elapsed time.
                voiceViewModel.timerTask?.cancel()
                val task = ElapsedTimerTask(elapsedRealtime, voiceViewModel)
                voiceViewModel.timerTask = task
                voiceViewModel.timer?.schedule(task, 0L, 1000L)
            } else if (event is RecordState.PlayingState) {
                viewModel.stopRecordTimer(true)
                val filePath = event.voiceFilePath
                val duration = event.duration
                if (TextUtils.isEmpty(filePath) || duration <= 0) {
                    Logger2.error("BottomInputFragment", "voice error, $filePath $duration")
                } else {
                    sendVoiceMessage(duration, filePath)
                }
            } else if (event == RecordState.IdleState) {
                viewModel.stopRecordTimer(true)
                isVoiceCancelling = false
            } else if (event == RecordState.PausedState) {
                viewModel.voiceOverlayState.value = MarkerVariant.ThirdVariant
            } else if (event == RecordState.StoppedState) {
                if (!isVoiceCancelling) {
                    this@BottomInputFragment.context?.let { context ->
                        ActivityUtil.vibrate(context, 200L)
                    }
                    isVoiceCancelling = true
                }
                viewModel.voiceOverlayState.value = MarkerVariant.SecondVariant
            }
        }
    }

    /**
     * Result callback for the gallery picker. Both outcomes restore BiometricHelper's
     * system-activity trigger, and a result is forwarded to sendMediaMessages.
     */
    internal class PictureSelectListener(private val fragment: BottomInputFragment) : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            BiometricHelper.setSystemActivityTrigger(true)
            fragment.sendMediaMessages(result)
        }

        override fun onCancel() {
            BiometricHelper.setSystemActivityTrigger(true)
        }
    }

    /**
     * Inserts the chosen emotion text at selectionStart, which is the cursor position when nothing
     * is selected.
     */
    override fun onItemChanged(emotion: String) {
        val selectionStart = binding!!.editText.selectionStart
        binding!!.editText.text?.insert(selectionStart, emotion)
    }

    /**
     * A delete from the emotion panel first tries to remove a whole @ span, and stops if
     * deleteAtSpan reports success. Otherwise it simulates a single DEL key-down on the edit text.
     */
    override fun onFinished() {
        if (binding!!.editText is ATEmotionEditText) {
            if (binding!!.editText.deleteAtSpan()) return
        }
        binding!!.editText.onKeyDown(KeyEvent.KEYCODE_DEL, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
    }

    /**
     * Inflates without attaching to the container and lets the subclass fill the title container
     * before the root is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChatBinding.inflate(inflater, container, false)
        inflateTitleLayout(binding!!.flTitleContainer)
        return binding!!.root
    }

    /**
     * Stops the record timer, passing false here instead of true as the state handlers do, and
     * drops the controller along with the old view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.stopRecordTimer(false)
        voiceInputManagerHolder = null
    }

    /**
     * Reads the first child of the title container; this throws if the container is empty or its
     * first child is not a ChatHeaderView.
     */
    val titleLayout: ChatHeaderView
        get() = binding!!.flTitleContainer.getChildAt(0) as ChatHeaderView

    /**
     * Result callback for the camera; it handles the result the same way the gallery listener
     * does.
     */
    internal class PictureSelectListener2(
        private val fragment: BottomInputFragment
    ) : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            BiometricHelper.setSystemActivityTrigger(true)
            fragment.sendMediaMessages(result)
        }

        override fun onCancel() {
            BiometricHelper.setSystemActivityTrigger(true)
        }
    }

    /**
     * Starts voice input at once only when RECORD_AUDIO is already granted. Otherwise it requests
     * the permission with PermissionCallback(this, 0) and returns.
     */
    fun checkAudioPermissionThenIntent() {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            PermissionRequester(this).permissions(Manifest.permission.RECORD_AUDIO).request(PermissionCallback(this, 0))
            return
        }
        startVoiceInput()
    }

    // Shows the auto-clear duration only while the input box is empty
    fun updateAutoClearDuration(duration: String?) {
        // A null duration clears the label text.
        binding!!.tvAutoClearDuration.text = duration ?: ""
        if (TextUtils.isEmpty("" + binding!!.editText.text)) {
            // With an empty input the group is hidden for a null or empty duration and shown
            // otherwise.
            binding!!.autoClearDurationGroup.visibility = if (TextUtils.isEmpty(duration)) View.GONE else View.VISIBLE
        } else {
            binding!!.autoClearDurationGroup.visibility = View.GONE
        }
    }

    /**
     * Resets the panel container with true. The @ paths call it 120 ms after inserting a span, and
     * showReplyPreview calls it when it shows a reply.
     */
    fun refreshPanel() {
        panelHelper.panelContainer.reset(true)
    }

    fun showReplyPreview(repliedMessageSender: String?, content: String) {
        // An empty content hides the reply bar, whatever the sender.
        if (content.isEmpty()) {
            binding!!.inputbarReplyLayout.repliedMsgCl.visibility = View.GONE
        } else {
            binding!!.inputbarReplyLayout.repliedMsgCl.visibility = View.VISIBLE

            refreshPanel()

            binding!!.inputbarReplyLayout.tvRepliedMessageSender.text = repliedMessageSender

            // Renders the emotion codes in the content at the content view's current text size.
            binding!!.inputbarReplyLayout.tvRepliedMessageContent.text =
                EmotionHelper.addEmotions(
                    requireContext(),
                    SpannableStringBuilder(content),
                    binding!!.inputbarReplyLayout.tvRepliedMessageContent.textSize
                )
        }
    }

    /**
     * The toggle is unselected in voice mode and selected in text mode. Reading voiceInputManager
     * here creates the controller if needed, and the listener is attached only when the controller
     * has none, so each new view's controller gets it once.
     */
    fun switchVoiceMode(isVoiceMode: Boolean) {
        if (isVoiceMode) {
            binding!!.audioTextToggleBtn.isSelected = false
            binding!!.editText.visibility = View.GONE
            binding!!.audioBtn.visibility = View.VISIBLE
            if (voiceInputManager.stateListener == null) {
                voiceInputManager.stateListener = voiceEventListener
            }
        } else {
            binding!!.audioTextToggleBtn.isSelected = true
            binding!!.editText.visibility = View.VISIBLE
            binding!!.audioBtn.visibility = View.GONE
        }
    }

}
