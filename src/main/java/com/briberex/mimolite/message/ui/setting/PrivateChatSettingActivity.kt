/*
 * Shows and edits the settings of a one-to-one chat with the user whose id comes in the intent
 * extra. onCreate checks that id, inflates the layout, and then runs three setup steps. initView
 * wires each row's click to a dialog, another screen or a view-model call. initViewModel binds the
 * view model's LiveData to the views and starts loading the user and the do-not-disturb (DND)
 * state. initContact registers the two contact-picker launchers, whose results create a group or
 * send name cards. The companion holds the group-creation flow shared with another screen and the
 * intent builder, and the top-level function renders a DND level on a label.
 */
package com.briberex.mimolite.message.ui.setting

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.component.service.TribeComponentService
import com.briberex.mimolite.common.entity.DndUiLevel
import com.briberex.mimolite.common.entity.http.response.CreateGroupResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.message.databinding.ActivityPrivateChatSettingBinding
import com.briberex.mimolite.message.entity.MsgTarget
import com.briberex.mimolite.message.entity.ShareToChatContentEntity
import com.briberex.mimolite.message.manager.AutoClearHistoryTimerHelper
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.FeedbackActivity
import com.briberex.mimolite.message.ui.chat.ConversationActivity
import com.briberex.mimolite.message.ui.chat.ConversationPageArgs
import com.briberex.mimolite.message.ui.contact.MsgTargetSelectMode
import com.briberex.mimolite.message.ui.contact.MsgTargetSelectResultContract
import com.briberex.mimolite.message.ui.home.PersonDetailActivity
import com.briberex.mimolite.message.ui.search.ChatHistoryMoreDetailActivity
import com.briberex.mimolite.message.ui.search.viewmodel.ChatHistoryMoreDetailViewModel
import com.briberex.mimolite.message.ui.setting.viewmodel.PrivateChatSettingViewModel
import com.briberex.mimolite.sdk.im.constant.ConversationType
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.AutoClearBottomDialog
import unnamed.ConfirmDialog
import unnamed.FlowEventType
import unnamed.FriendRelationPreference
import unnamed.Logger2
import unnamed.ProviderRegistry
import unnamed.RemarkNameDialog
import unnamed.ResourceUtils
import unnamed.ViewClickBinder
import unnamed.dp
import unnamed.SystemUiUtils
import unnamed.WindowInsetsUtils
import unnamed.showToast

@Route(path = "/message/PrivateChatSettingActivity")
class PrivateChatSettingActivity : BaseActivity(),
    CompoundButton.OnCheckedChangeListener {
    /**
     * Assigned only in onCreate after the intent id passes its check. It stays null when onCreate
     * finishes early.
     */
    private var _binding: ActivityPrivateChatSettingBinding? = null

    /**
     * Throws if read before onCreate inflates the layout, so every view access has to happen after
     * that inflation.
     */
    private val binding get() = _binding!!

    // 创建群聊的Launcher
    private var friendSelectForCreateGroupLauncher: ActivityResultLauncher<MsgTargetSelectMode>? =
        null

    // 分享到聊天的Launcher
    private var friendSelectForShareLauncher: ActivityResultLauncher<MsgTargetSelectMode>? = null

    /**
     * When test is true this returns a fixed literal id; otherwise it returns the intent extra.
     * The !! relies on onCreate having already closed the activity when the extra is null or
     * empty, so no later caller reaches it in that case.
     */
    private val uid: String
        get() = if (test) "549188" else userIdFromIntent!!

    /**
     * Read from the intent again on each access. It is null when the extra is absent.
     */
    private val userIdFromIntent: String?
        get() = intent?.getStringExtra(EXTRA_ARGS)

    private var test: Boolean = false

    /**
     * Also returned from onInitMVIViewModel for BaseActivity. initViewModel sets its userId from
     * uid before the first load call.
     */
    private val viewModel: PrivateChatSettingViewModel by viewModels()

    private val chatHistoryMoreDetailViewModel: ChatHistoryMoreDetailViewModel by viewModels()

    /** Kept here: the mute dialog holds its callback weakly, as the room settings' `dndCallback`. */
    private val dndCallback: (DndUiLevel) -> Unit = { dndUiLevel -> setDndLevelUI(dndUiLevel) }

    /**
     * 注册选择联系人的结果回调
     */
    private fun initContact() {
        // Both launchers use the same contract, and the launcher that started the picker decides
        // which handler gets the result. Here a null list is passed through as is, while the share
        // launcher turns null into an empty list. Registering inside onCreate keeps both launchers
        // in place before the activity starts.
        friendSelectForCreateGroupLauncher =
            registerForActivityResult(MsgTargetSelectResultContract()) { resultList ->
                handleCreateGroupResult(resultList)
            }

        // 初始化分享到聊天的ActivityResultLauncher
        friendSelectForShareLauncher =
            registerForActivityResult(MsgTargetSelectResultContract()) { resultList ->
                handleShareResult(resultList.orEmpty())
            }
    }

    /**
     * 处理创建群聊的结果
     */
    private fun handleCreateGroupResult(resultList: List<MsgTarget>?) {
        if (!resultList.isNullOrEmpty()) {
            // Example: picking a and b while uid is c gives [a, b, c]. Picking c and a gives [c,
            // a], because distinct drops the repeat. A null or empty result creates nothing.
            val currentUserId = uid
            val memberList = (resultList.map { it.id } + currentUserId).distinct()

            // The view model's createGroup runs inside the companion helper, which navigates only
            // after it succeeds.
            createGroupAndOpen(this, memberList, viewModel::createGroup)
        }
    }


    /**
     * 处理分享结果
     */
    fun handleShareResult(resultList: List<MsgTarget>) {
        if (resultList.isNotEmpty()) {
            // 遍历用户列表，逐个发送名片消息
            for (msgTarget in resultList) {
                // One name card is sent per picked target. The callback navigates only when
                // exactly one target was picked, so sharing to several chats stays on this screen.
                viewModel.sendNameCard(msgTarget.id, msgTarget.conversationType) {
                    if (resultList.size == 1) {
                        val ret = ConversationPageArgs.Factory.create(
                            type = msgTarget.conversationType,
                            id = msgTarget.id
                        )
                        // Opens the conversation together with the back stack built by
                        // createBackStackIntents.
                        return@sendNameCard startActivities(
                            ConversationActivity.createBackStackIntents(
                                this,
                                ret
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * 初始化视图
     */
    private fun initView(binding: ActivityPrivateChatSettingBinding) {
        setContentView(binding.root)
        val title = getString(R.string.single_chat_settings)
        binding.clTitle.setTitleText(title)
        binding.clTitle.setClickPropertyListener(null)
        binding.clTitle.setClickBackListener { finish() }
        ViewClickBinder.setClickListener(View.OnClickListener {
            FeedbackActivity.start(it.context)
        }, binding.reportTv)
        // Reads FLAG_DEBUGGABLE from the app's own ApplicationInfo. Any exception is logged and
        // counts as not debuggable, so the long-press shortcut below is then never attached.
        val isDebuggable = try {
            (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        } catch (e: Exception) {
            Logger2.e("DebugUtil", e.stackTraceToString())
            false
        }
        if (isDebuggable) {
            // 调试包长按标题直接打开会话页
            binding.clTitle.setOnLongClickListener { view ->
                if (view == null) return@setOnLongClickListener false
                val context = view.context
                val args = ConversationPageArgs.Factory.create(
                    type = ConversationType.PRIVATE,
                    id = uid
                )
                context.startActivities(ConversationActivity.createBackStackIntents(context, args))
                return@setOnLongClickListener true
            }
        }
        binding.ivAvatar.run {
            roundCorner = 21.dp
            bitmapConfig = Bitmap.Config.ARGB_8888
        }
        ViewClickBinder.setClickListener(View.OnClickListener {
            // Starts the multi-select picker with uid already in its preset target list. The
            // chosen ids come back to handleCreateGroupResult.
            friendSelectForCreateGroupLauncher?.launch(
                MsgTargetSelectMode.MultiSelect(1, 8, listOf(MsgTarget(uid)), true)
            )
        }, binding.ivAvatarAdd)
        ViewClickBinder.setClickListener(View.OnClickListener { view ->
            launch {
                // A non-zero strangeMsgSetting stops here with a toast. Only the value 0 lets
                // addOrRemoveFriend(uid, true) run.
                if (viewModel.strangeMsgSetting.value != 0) {
                    view.context.showToast(
                        ResourceUtils.getString(R.string.personal_reject_message_non_contacts),
                        true
                    )
                    return@launch
                }
                val result = viewModel.addOrRemoveFriend(uid, true)
                Logger2.d(TAG, "add friend $result")
            }
        }, binding.tvAddFriend)
        ViewClickBinder.setClickListener(View.OnClickListener {
            ConfirmDialog.create(
                title = getString(R.string.single_chat_delete_contact),
                subtitle = getString(R.string.single_chat_delete_contact_confirm),
                confirmCallback = {
                    launch {
                        // Only a true result continues: it calls startGroupConversation, posts
                        // FriendDeleted and then finishes. On a false result the dialog closes and
                        // the screen stays as it was.
                        val result = viewModel.addOrRemoveFriend(uid, false)
                        if (result) {
                            Logger2.d(TAG, "delete friend $result")
                            viewModel.startGroupConversation()
                            lifecycleScope.launch {
                                FlowEventManager.instance.post(FlowEventType.FriendDeleted)
                            }
                            finish()
                        }
                    }
                }
            ).show(supportFragmentManager, TAG)
        }, binding.clDeleteFriend)
        ViewClickBinder.setClickListener(View.OnClickListener {
            // The dialog is prefilled with the name currently shown in tvName. The confirmed text
            // goes to sendRemarkRequest, and the views update only when the view model posts new
            // values.
            val dialog = RemarkNameDialog.RemarkNameDialogFactory.newInstance(
                binding.tvName.text.toString(),
                getString(R.string.single_chat_remark)
            ) { remark ->
                viewModel.sendRemarkRequest(uid, remark)
            }
            dialog.show(supportFragmentManager, "RemarkNameDialog")
        }, binding.clRemarkButton)
        ViewClickBinder.setClickListener(View.OnClickListener {
            // The card is built from the current tvName text and the last avatarView value. The
            // picked targets return through the share launcher to handleShareResult.
            friendSelectForShareLauncher?.launch(
                MsgTargetSelectMode.Click(
                    content = ShareToChatContentEntity.Card(
                        binding.tvName.text.toString(),
                        viewModel.avatarView.value,
                        false
                    )
                )
            )
        }, binding.recommendToFriendsLl)
        ViewClickBinder.setClickListener(View.OnClickListener {
            // The friend flag is read from FriendRelationPreference, which the friendStatusView
            // observer updates with markAsStrangers for non-friends.
            PersonDetailActivity.start(
                it.context,
                uid,
                viewModel.displayNameView.value,
                viewModel.avatarView.value,
                FriendRelationPreference.isFriend(uid)
            )
        }, binding.ivAvatar)
        val helper = AutoClearHistoryTimerHelper.instance
        val id = uid
        // The label is filled once here from the helper's stored duration for this id. Later
        // dialog choices set the label text directly.
        binding.autoClearValueTv.text = helper.getDurationLabel(this, id)
        ViewClickBinder.setClickListener(View.OnClickListener {
            val dialog = AutoClearBottomDialog.newInstance(uid)
            // A null nickname is sent as an empty string together with the chosen duration.
            dialog.onDurationSelected = { displayString, duration ->
                binding.autoClearValueTv.text = displayString
                val nick = PersonalUserInfoManager.instance.userInfo.value.nickname
                AutoClearHistoryTimerHelper.instance.updateToServiceThenSendMsg(
                    duration,
                    uid,
                    nick ?: "",
                    ConversationType.PRIVATE
                )
            }
            dialog.show(supportFragmentManager, "AutoClearBottomDialog")
        }, binding.autoClearCl)
        ViewClickBinder.setClickListener(View.OnClickListener {
            // Confirming calls startGroupConversation and closes this screen. Cancelling changes
            // nothing.
            ConfirmDialog.create(
                title = getString(R.string.common_tip),
                subtitle = getString(R.string.single_chat_clear_chat_record_confirm),
                confirmCallback = {
                    viewModel.startGroupConversation()
                    finish()
                }
            ).show(supportFragmentManager, TAG)
        }, binding.clClearMessage)
        ViewClickBinder.setClickListener(View.OnClickListener {
            val service = ARouter.getInstance().navigation(TribeComponentService::class.java)
            // dndCallback is passed so the label updates with the level chosen in the dialog.
            // viewModel.userId is already set, because initViewModel runs before any click can
            // happen.
            service.showSetConversationDndDialog(supportFragmentManager, false, viewModel.userId, dndCallback)
        }, binding.clMuteMessage)
        ViewClickBinder.setClickListener(View.OnClickListener {
            FeedbackActivity.start(it.context)
        }, binding.reportTv)
        ViewClickBinder.setClickListener(View.OnClickListener {
            // Uses the raw intent extra rather than uid, and falls back to an empty string.
            ChatHistoryMoreDetailActivity.start(
                it.context,
                userIdFromIntent ?: "",
                ConversationType.PRIVATE
            )
        }, binding.llSearchChatHistory)
    }

    /**
     * viewModel init
     */
    private fun initViewModel() {
        // 好友状态监听
        viewModel.userId = uid
        // Null values are skipped, so the rows keep their layout defaults until the first status
        // arrives. For a friend, the add button hides and the delete, remark and divider rows
        // show; for a stranger it is the reverse, and the id is also recorded as a stranger.
        viewModel.friendStatusView.observe(this@PrivateChatSettingActivity) { isFriend ->
            if (isFriend == null) return@observe
            binding.tvAddFriend.visibility = if (isFriend) View.GONE else View.VISIBLE
            binding.tvAddFriend.isEnabled = true
            // 非好友时隐藏按钮
            binding.clDeleteFriend.visibility =
                if (isFriend) View.VISIBLE else View.GONE
            binding.tvAddFriend.isEnabled = true
            binding.clRemarkButton.visibility =
                if (isFriend) View.VISIBLE else View.GONE
            binding.flDivider.visibility =
                if (isFriend) View.VISIBLE else View.GONE

            if (isFriend == false) {
                FriendRelationPreference.markAsStrangers(listOf(uid))
            }
        }
        // 黑名单状态监听
        viewModel.blockStatusView.observe(this@PrivateChatSettingActivity) { isBlocked ->
            if (isBlocked == null) return@observe
            // This programmatic change does reach onCheckedChanged, but it is ignored there
            // because the switch is not pressed, so no block request is sent back.
            binding.blacklistSw.isChecked = isBlocked
        }
        // 昵称
        viewModel.displayNameView.observe(this@PrivateChatSettingActivity) { displayName ->
            binding.tvName.text = displayName
        }
        // 备注
        viewModel.remarkView.observe(this@PrivateChatSettingActivity) { remark ->
            binding.tvRemarkContent.text = remark
        }
        // 头像
        viewModel.avatarView.observe(this@PrivateChatSettingActivity) { avatarUrl ->
            binding.ivAvatar.setImageResource(R.drawable.ic_user_default_avatar)
            // The default avatar is set first, so an empty URL or a load still in progress shows
            // the placeholder until Glide replaces it.
            if (avatarUrl.isNotEmpty()) {
                GlideEngine.api.loadWithStyle(
                    binding.ivAvatar,
                    avatarUrl,
                    binding.ivAvatar,
                    ImageLoadStyle.DefaultAvatarStyle
                )
            }
        }
        // 消息免打扰
        viewModel.dndLevelView.observe(this) { dndUiLevel ->
            setDndLevelUI(dndUiLevel)
        }
        // 加载用户信息开始流程
        viewModel.getUserFromMemory()
        // The loads start only after every observer is attached, so their first values reach the
        // views.
        viewModel.getUserInfoFromService(uid)
        viewModel.getConversationDnd()
        // 置顶
        binding.topSw.isChecked =
            IMManager.instance.api.getConversation(
                conversationType = ConversationType.PRIVATE,
                targetId = viewModel.userId,
                createIfNotExists = false
            )?.isTop ?: false
        // The listeners are attached after the initial pin state is read from the local
        // conversation, without creating one, so that first assignment sends nothing.
        binding.topSw.setOnCheckedChangeListener(this)
        binding.blacklistSw.setOnCheckedChangeListener(this)
    }

    /**
     * UI联动
     */
    private fun setDndLevelUI(dndUiLevel: DndUiLevel) = setDndLevelUI(binding.tvMuteMessageContent, dndUiLevel)

    // 只处理用户手动切换的开关
    override fun onCheckedChanged(switch: CompoundButton?, isChecked: Boolean) {
        // isPressed separates real taps from isChecked changes made by code. Only taps reach
        // topConversation or sendBlockRequest.
        when (switch?.id) {
            R.id.top_sw -> {
                if (switch?.isPressed == true) {
                    viewModel.topConversation(isChecked)
                }
            }

            R.id.blacklist_sw -> {
                if (switch?.isPressed == true) {
                    viewModel.sendBlockRequest(uid, isChecked)
                }
            }
        }
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, window = window)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is checked before anything reads uid or the binding, because both would throw
        // otherwise. A missing or empty id logs, shows a toast and closes the screen. The
        // launchers are registered last, which still works because their clicks use ?. and can
        // only fire after onCreate.
        val uid = userIdFromIntent
        if (uid.isNullOrEmpty()) {
            Logger2.e(TAG, "arg error")
            showToast("user id is invalid", true)
            finish()
            return
        }
        _binding = ActivityPrivateChatSettingBinding.inflate(LayoutInflater.from(this))
        initView(binding = binding)
        initViewModel()
        initContact()
    }

    /**
     * Supplies the single view model this activity hands to BaseActivity.
     */
    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        return listOf(viewModel)
    }

    companion object {
        /** Hands an observed value to the observer of ObserverDispatcher3's default kind. */
        @JvmStatic
        fun forwardObservedValue(callback: (Any?) -> Unit, value: Any?) = callback(value)

        /** Hands an observed value to the observer of ActivityCallbackObserver kind 5. */
        @JvmStatic
        fun invokeObserver(callback: (Any?) -> Unit, value: Any?) = callback(value)

        /** Makes the group of [memberList] through [createGroup] and opens its chat (over home) from [activity]; the "+" here and the chats tab's "+" do it. */
        fun createGroupAndOpen(activity: ComponentActivity, memberList: List<String>, createGroup: suspend (List<String>) -> ApiResult<CreateGroupResponse>) {
            // Runs in the activity's lifecycleScope, so the request is cancelled if the activity
            // is destroyed first. A non-Success result, null data or an empty mapId ends with no
            // navigation and no message.
            activity.lifecycleScope.launch {
                val createGroupResp = createGroup(memberList)
                if (createGroupResp is ApiResult.Success) {
                    val groupMapId = createGroupResp.value.data?.mapId ?: ""
                    val notFriends = createGroupResp.value.data?.notFriends
                    if (groupMapId.isNotEmpty()) {
                        // The activity can start finishing while the request is in flight, so no
                        // screen is started then.
                        if (activity.isFinishing) return@launch // 检查 Activity 是否仍在运行
                        val ret = ConversationPageArgs.Factory.create(
                            type = ConversationType.GROUP,
                            id = groupMapId,
                            extra = notFriends?.map { it.nick }?.joinToString(", ")
                        )
                        activity.startActivities(ConversationActivity.createBackStackIntents(activity, ret))
                    }
                }
            }
        }

        private const val TAG = "PrivateChatSettingActivity"

        private const val EXTRA_ARGS = "EXTRA_ARGS"
        /**
         * Builds the intent carrying the extra that onCreate requires. An empty userId makes the
         * screen close as soon as it opens.
         */
        fun createIntent(context: Context?, userId: String): Intent {
            val intent = Intent(context, PrivateChatSettingActivity::class.java).
            putExtra(EXTRA_ARGS, userId)
            return intent
        }
    }
}

/**
 * UI联动: [label] shows the chat's do-not-disturb level (the private and the group settings).
 */
internal fun setDndLevelUI(label: TextView, dndUiLevel: DndUiLevel) {
    // A Duration level shows the remaining time as hh:mm after a prefix, with a clock icon on the
    // left. Off and On show fixed strings with no left icon, and every case keeps the right arrow.
    val ctx = label.context
    var backIcon = false
    val durationStr = when (dndUiLevel) {
        is DndUiLevel.Duration -> {
            backIcon = true
            // Adding 59 before dividing by 60 rounds up to whole minutes, and coerceAtLeast keeps
            // an expired tick at zero. Example: 3,661,000 ms left gives 3661 + 59 = 3720 s, which
            // is 62 min and shows "01:02". With 30 s left it shows "00:01".
            val leftSeconds =
                (dndUiLevel.expiredTick - System.currentTimeMillis()).coerceAtLeast(0) / 1000 + 59
            val leftMinutes = leftSeconds / 60
            val leftMinutesHH = "%02d".format(leftMinutes / 60)
            val leftMinutesMM = "%02d".format(leftMinutes % 60)
            ctx.getString(R.string.group_chat_remaining_time) + leftMinutesHH + ":" + leftMinutesMM
        }

        DndUiLevel.Off -> ctx.getString(R.string.group_chat_enable_notifications)
        DndUiLevel.On -> ctx.getString(R.string.group_chat_disable)
    }

    label.text = durationStr
    // A 0 resource id leaves that side without a drawable.
    label.setCompoundDrawablesWithIntrinsicBounds(
        if (backIcon) R.drawable.svg_no_disturb_clock else 0,
        0,
        R.drawable.svg_chat_setting_right_arrow,
        0
    )
}
