/*
 * Drives the settings screen of a tribe room: it builds the view, binds click handlers that open
 * dialogs and routed pages, and renders each TribeRoomPageState the view model emits. onResume and
 * pull-to-refresh ask the view model for base info, the collected pageState fills every row, and
 * one-off events (upload done, loading, ban rollback) arrive through handlers registered in
 * onInitMVIViewModel. User edits go out through the view model (ban, no-disturb, icon upload),
 * through dialog callbacks (name, auto-clear), or straight to the repository for deletion. Page
 * arguments must be put into the Bundle by newInstance before any of this runs.
 */
package com.briberex.mimolite.club.ui.roomsetting

import android.graphics.Bitmap
import android.os.Build
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.club.databinding.FragmentTribeRoomSettingBinding
import com.briberex.mimolite.club.repository.TribeRepository
import com.briberex.mimolite.club.ui.roomsetting.viewmodel.TribeRoomSettingViewModel
import com.briberex.mimolite.club.ui.roomsetting.widget.BaseTribeInputDialog
import com.briberex.mimolite.club.ui.roomsetting.widget.BaseTribeInputPageArgs
import com.briberex.mimolite.club.ui.roomsetting.widget.RoomNameDialog
import com.briberex.mimolite.club.ui.roomsetting.widget.RoomNamePageArgs
import com.briberex.mimolite.club.widget.RoomIconDialog
import com.briberex.mimolite.club.widget.TribeNoDisturbDialog
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.entity.DndUiLevel
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.NullDataException
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.BaseFragment
import unnamed.ConfirmDialog
import unnamed.FlowEventType
import unnamed.DefaultConfig
import unnamed.LoadingEvent
import unnamed.MessageProvider
import unnamed.Logger
import unnamed.ProviderRegistry
import unnamed.RoomIconProvider
import unnamed.RoomSettingCheckListener
import unnamed.TribeNetworkPair
import unnamed.TribeBanEvent
import unnamed.TribeRoomPageState
import unnamed.UploadSuccessEvent
import unnamed.canManageRoom
import unnamed.ViewClickBinder

class TribeRoomSettingFragment : BaseFragment(), RoomIconDialog.IconSelectListener,
    RoomNameDialog.NameCallback {
    /**
     * Re-reads the Bundle on every access, so it throws whenever the fragment was created without
     * arguments.
     */
    private val pageArgs: TribeRoomSettingPageArgs
        get() = PageArgsHelper.getPageArgs(this)

    /**
     * Null until onCreateView; the event handlers and the state collector use it with !!, so they
     * must only run while a view exists.
     */
    private var binding: FragmentTribeRoomSettingBinding? = null
    val viewModel by viewModels<TribeRoomSettingViewModel>()
    /**
     * The last entry is treated specially by onIconSelected: choosing it uses the URL handed back
     * by the dialog instead of a bundled drawable.
     */
    private val drawableIds: List<Int> = RoomIconProvider.defaultIcons()
    // True while the ban switch is set from code, so its listener sends nothing then.
    private var settingBanSwitch = false

    /**
     * Passed to the no-disturb dialog; the level the user picks is applied to the conversation of
     * the page's tribeInfo.
     */
    private val dndCallback: (DndUiLevel) -> Unit = { level ->
        val id = PageArgsHelper.getPageArgs(this).tribeInfo.conversationId
        viewModel.setConversationDnd(id, level)
    }

    /**
     * Registers one handler per event type, then returns the view model that feeds them.
     */
    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        strategies.register(object : MessageProvider<UploadSuccessEvent>() { override fun handle(state: UploadSuccessEvent) {
            val iconUrl = state.url
            Logger.d("TribeRoomSettingFragment", "upload $iconUrl")
            // Shows the uploaded icon right away from its URL, without waiting for the next
            // page-state reload.
            GlideEngine.api.loadDefault(
                this@TribeRoomSettingFragment,
                iconUrl,
                binding!!.ivRoomIconContent
            )
        } })
        strategies.register(object : MessageProvider<LoadingEvent>() { override fun handle(state: LoadingEvent) {
            val show = state.isLoading
            Logger.d("TribeRoomSettingFragment", "show loading $show")
            // While loading, the refresh spinner shows and the content container is disabled; both
            // revert when loading ends.
            binding!!.apply {
                srRefresh.isRefreshing = show
                llContent.isEnabled = !show
            }
        } })
        // Restores the switch after a failed ban change; the listener ignores this programmatic
        // change, so no request is sent for the restored value.
        strategies.register(object : MessageProvider<TribeBanEvent>() { override fun handle(state: TribeBanEvent) {
            val rollbackValue = state.isBanned
            Logger.d("TribeRoomSettingFragment", "ban state rollback: $rollbackValue")
            settingBanSwitch = true
            binding!!.tbBanAllMembers.isChecked = rollbackValue
            settingBanSwitch = false
        } })
        return listOf(viewModel)
    }

    /**
     * Finds the channel whose id equals the room's base-info id across all zones, then the network
     * whose chain matches that channel's chain. Example: zones [A:[c1], B:[c2 chain X]],
     * baseInfo.id = c2, networks [Y, X] gives (c2, X). With no state, no matching channel or no
     * matching network, the missing part is null.
     */
    private fun findChannelAndNetwork(): TribeNetworkPair {
        val state = viewModel.pageState.value ?: return TribeNetworkPair(null, null)
        val channel = state.tribeInfo.zones.orEmpty()
            .flatMap { zone -> zone.channels.orEmpty() }
            .find { it.id == state.baseInfo.id }
        return TribeNetworkPair(
            channel,
            channel
                ?.let { found -> state.metaData?.meta?.networks?.find { net -> net.chain == found.chain } }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every click binding below is set up once per view creation; the rows they act on are
        // shown or hidden later by the state collector.
        binding = FragmentTribeRoomSettingBinding.inflate(inflater, container, false)

        binding?.run {
            clTitle.setTitleText(getString(R.string.tribe_room_room_settings))
            clTitle.setClickBackListener { requireActivity().finish() }
            ViewClickBinder.bind(
                {
                    showClearChatDialog()
                },
                binding!!.tvClearChatRecord
            )

            // The name dialog receives the room's ids and the name currently shown; its save
            // result comes back through onNameSaved.
            ViewClickBinder.bind({
                val t = pageArgs.tribeInfo
                RoomNameDialog().apply {
                    BaseTribeInputDialog.attachArgs(this, RoomNamePageArgs(t.tribeId, t.tribeGroupId, t.tribeRoomId),
                        BaseTribeInputPageArgs(null, this@TribeRoomSettingFragment.binding!!.tvRoomNameContent.text.toString()))
                    setCallback(this@TribeRoomSettingFragment)
                }.show(childFragmentManager, "RoomNameDialog")
            }, binding!!.clRoomName)

            ViewClickBinder.bind({
                // The icon picker gets the same drawable list onIconSelected indexes into, so the
                // two must stay in the same order.
                RoomIconDialog(requireContext(), drawableIds).apply { listener = this@TribeRoomSettingFragment }
                    .show(childFragmentManager, "RoomIconDialog")
            }, binding!!.clRoomIcon)

            // The member-limit row starts hidden; the click binding below and the permission
            // toggles in the collector still apply to it.
            clMemberLimit.visibility = View.GONE
            vMemberLimitDivider.visibility = View.GONE

            // The member limit page gets the room and the channel's current coins and token (null when unknown).
            ViewClickBinder.bind({
                val pair = findChannelAndNetwork()
                // The coins and token come from findChannelAndNetwork at click time, so they
                // reflect the latest page state.
                startActivity(Intent(requireContext(), TribeMemberLimitActivity::class.java).putExtra("EXTRA_PAGE_ARGS",
                    TribeMemberLimitPageArgs(pageArgs, pair.channel?.coins, pair.network?.token)))
            }, binding!!.clMemberLimit)

            // The notice editor opens when there is a notice to read or the user may edit it.
            ViewClickBinder.bind({
                val state = viewModel.pageState.value
                if (state != null) {
                    val notice = state.baseInfo.channel_notice ?: ""
                    val canEdit = state.tribeInfo.canManageRoom()
                    if (notice.isNotEmpty() || canEdit) {
                        TribeNoticeEditActivity.start(requireContext(), 0, TribeNoticeEditPageEntity(notice, canEdit, pageArgs.tribeInfo))
                    }
                }
            }, binding!!.clRoomNotice)

            // Pull-to-refresh reloads the same base info that onResume loads.
            srRefresh.setOnRefreshListener { viewModel.getBaseInfo(pageArgs.tribeInfo) }

            // 是否禁止群成员发言
            tbBanAllMembers.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                // Also fires when isChecked is set from code; only changes the user makes send
                // the request.
                override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
                    if (settingBanSwitch) return
                    // Sends the new checked value; if the request fails, the view model reports
                    // the old value through TribeBanEvent.
                    viewModel.banTribeRoom(checked, pageArgs.tribeInfo)
                }
            })
            // 消息免打扰
            tbMuteMessage.setOnCheckedChangeListener(RoomSettingCheckListener(this@TribeRoomSettingFragment))

            // feedback
            ViewClickBinder.bind({
                ARouter.getInstance().build("/message/FeedbackActivity").navigation(requireActivity())
            }, binding!!.tvFeedback)

            // 删除房间
            ViewClickBinder.bind({
                showDeleteRoomDisbandDialog()
            }, binding!!.tvDeleteRoom)

            // 搜索聊天记录
            ViewClickBinder.bind({
                // Opens chat-history search for this conversation, marked with the "Tribe"
                // conversation type.
                ARouter.getInstance().build("/message/ChatHistoryMoreDetailActivity")
                    .withString("EXTRA_CONVERSATION_TYPE", "Tribe")
                    .withString("EXTRA_CONVERSATION_ID", pageArgs.conversationId)
                    .navigation(requireActivity())
            }, binding!!.llSearchChatHistory)
        }

        return binding!!.root
    }

    /**
     * Reloading on each resume brings back edits made on pages opened from here, such as the
     * notice editor or member-limit page.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getBaseInfo(pageArgs.tribeInfo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collects for the fragment's lifecycle scope; every emission redraws all rows from that
        // single state.
        lifecycleScope.launch {
            viewModel.pageState.collect(object : FlowCollector<TribeRoomPageState?> {
                override suspend fun emit(state: TribeRoomPageState?) {
                    binding!!.run {
                        // A null state means base info is not available yet, so the whole content
                        // block stays hidden.
                        if (state == null) {
                            llContent.visibility = View.GONE
                        } else {
                            llContent.visibility = View.VISIBLE
                            // Feedback is offered only to members who are not the master.
                            tvFeedback.visibility =
                                if (!state.tribeInfo.isMaster()) View.VISIBLE else View.GONE

                            // Managers see the ban switch and delete group, and can open the name,
                            // icon and member-limit rows; others see them disabled or hidden.
                            val hasPermission = state.tribeInfo.canManageRoom()
                            arrayOf(clBanAllMembers, gDeleteRoom).forEach {
                                it.visibility = if (hasPermission) View.VISIBLE else View.GONE
                            }
                            arrayOf(clRoomName, clRoomIcon, clMemberLimit).forEach {
                                it.isEnabled = hasPermission
                            }

                            ivRoomIconArrow.visibility = if (hasPermission) View.VISIBLE else View.GONE
                            val arrow =
                                if (hasPermission) R.drawable.svg_chat_setting_right_arrow else 0
                            arrayOf(tvRoomNameContent, tvMemberLimitContent, tvRoomNoticeContent).forEach {
                                it.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrow, 0)
                            }

                            //消息自动清理
                            if (hasPermission) {
                                ViewClickBinder.bind(
                                    {
                                        showAutoClearDialog()
                                    }, binding!!.clClearOnTimer
                                )
                            } else {
                                tvClearOnTimerContent.setCompoundDrawables(null, null, null, null)
                            }
                            val messageComponentService = ARouter.getInstance().navigation(
                                MessageComponentService::class.java
                            )
                            // With no map_id the auto-clear text is left unchanged.
                            state.baseInfo.map_id?.let {
                                tvClearOnTimerContent.text =
                                    messageComponentService.getAutoClearDisplayStringBy(
                                        requireContext(),
                                        it
                                    )
                            }

                            tvRoomNameContent.text = state.baseInfo.name
                            val ruleStr = state.baseInfo.channel_notice ?: ""
                            // An empty or missing notice shows the "not set" label and hides the
                            // detail text; otherwise the label is emptied and the notice goes into
                            // the detail view.
                            if (ruleStr.isEmpty()) {
                                tvRoomNoticeContent.setText(getString(R.string.tribe_room_notice_not_set))
                                tvRoomNoticeContentDetail.visibility = View.GONE
                            } else {
                                tvRoomNoticeContent.text = ""
                                tvRoomNoticeContentDetail.text = ruleStr
                                tvRoomNoticeContentDetail.visibility = View.VISIBLE
                            }

                            GlideEngine.api.loadWithStyle(
                                this@TribeRoomSettingFragment,
                                state.baseInfo.icon ?: "",
                                ivRoomIconContent,
                                ImageLoadStyle.PlainStyle
                            )

                            // Only the string "1" counts as banned; any other value, including
                            // null, unchecks the switch.
                            settingBanSwitch = true
                            tbBanAllMembers.isChecked = state.baseInfo.is_ban == "1"
                            settingBanSwitch = false

                            tbMuteMessage.isChecked = state.isNotDisturb

                            val context = root.context
                            // Only a Duration level shows the clock icon and a countdown; On and
                            // Off show fixed strings.
                            val (isMute, text) = when (val level = state.dndUiLevel) {
                                is DndUiLevel.Duration -> {
                                    val l = level.expiredTick
                                    // Remaining time in seconds, plus 59 so a started minute
                                    // counts as whole. Example: expiredTick 5,400,000 ms ahead
                                    // gives 5400 + 59 = 5459 s; minute = 5459/60/60 = 1 → "01",
                                    // second = 5459/60 % 60 = 30 → "30", shown as "01:30". A past
                                    // tick gives 59 → "00:00".
                                    val remain = (l - System.currentTimeMillis()).coerceAtLeast(0L) / 1000 + 59L
                                    val minute = String.format("%02d", remain / 60 / 60)
                                    val second = String.format("%02d", remain / 60 % 60)
                                    val text = context.getString(R.string.group_chat_remaining_time) + minute + ":" + second
                                    Pair(true, text)
                                }

                                DndUiLevel.On ->
                                    Pair(false, context.getString(R.string.group_chat_disable))

                                DndUiLevel.Off ->
                                    Pair(false, context.getString(R.string.group_chat_enable_notifications))
                            }
                            tvMuteMessageContent.text = text
                            // The left drawable is the clock only while muted for a duration; the
                            // right arrow is always shown.
                            tvMuteMessageContent.setCompoundDrawablesWithIntrinsicBounds(
                                if (isMute) R.drawable.svg_no_disturb_clock else 0,
                                0,
                                R.drawable.svg_chat_setting_right_arrow,
                                0
                            )

                            ViewClickBinder.bind({
                                // The dialog reports the chosen level through dndCallback, which
                                // forwards it to the view model.
                                TribeNoDisturbDialog.newInstance(true, pageArgs.tribeInfo.conversationId, dndCallback)
                                    .show(childFragmentManager, "TribeNoDisturbDialog")
                            }, binding!!.clMuteMessage)

                            // Property "1" shows the matched channel's coins and the network's
                            // token, or an empty text when either is missing; "0" shows the
                            // no-limit string; any other value shows nothing.
                            tvMemberLimitContent.text = when (state.baseInfo.property) {
                                "1" -> {
                                    val networkPair = findChannelAndNetwork()
                                    val network = networkPair.network
                                    val channel = networkPair.channel
                                    if (network != null && channel != null) {
                                        channel.coins.toString() + " " + network.token
                                    } else {
                                        ""
                                    }
                                }
                                "0" -> getString(R.string.tribe_room_member_limit_token_no_limit)
                                else -> ""
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Both paths end in viewModel.uploadIcon with a local path or URL. index must be within
     * drawableIds, because the drawable lookup runs for every index, including the last.
     */
    override fun onIconSelected(index: Int, selectUrl: String?) {
        val context = requireActivity()
        // 用户选择系统图片的情况
        val bitmap = ContextCompat.getDrawable(context, drawableIds[index])?.toBitmap()
        var realUrl = selectUrl
        // Every index except the last is a bundled drawable: it is written to a PNG file and that
        // file's path is uploaded.
        if (index != drawableIds.size - 1) {
            var outStream: FileOutputStream? = null
            val pngName = "${System.currentTimeMillis()}.png"
            // Named after the current time in milliseconds, inside the app's external pictures
            // directory.
            val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.path + "/" + pngName)
            try {
                outStream = FileOutputStream(file)
                bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, outStream)
                outStream.flush()
                outStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
                // A failed write drops the selection, so nothing is uploaded.
                return
            } finally {
                try {
                    // Runs after both outcomes; on success the stream was already closed above.
                    outStream?.close()
                } catch (e: IOException) {
                    throw RuntimeException(e)
                }
            }

            try {
                // Also adds the image to the shared gallery; a missing file is only logged and the
                // upload still uses the local path.
                MediaStore.Images.Media.insertImage(
                    context.contentResolver, file.absolutePath, pngName, null
                )
            } catch (e: FileNotFoundException) {
                Logger.e("picture_util", "")
            }
            realUrl = file.absolutePath
        }

        // For the last index, a null URL from the dialog means there is nothing to upload.
        if (realUrl == null) return
        viewModel.uploadIcon(realUrl, pageArgs.tribeInfo)
    }

    override fun onNameSaved(name: String) {
        // The new name is shown at once; the event lets other screens update that tribe.
        binding!!.tvRoomNameContent.text = name
        lifecycleScope.launch {
            FlowEventManager.getInstance()
                .emit(FlowEventType.TribeRenamed(pageArgs.tribeInfo.tribeId, 3))
        }
    }

    private fun showClearChatDialog() {
        val content = getString(R.string.single_chat_clear_chat_record_confirm)
        val title = this@TribeRoomSettingFragment.getString(R.string.common_tip)
        val leftText = R.string.common_cancel
        val rightText = R.string.common_ensure
        // Confirming clears the chat and finishes the activity.
        val callback = ClearChatAction(this)

        // Shown on the parent fragment manager, not the child manager that the other dialogs here
        // use.
        ConfirmDialog(title = title, subtitle = content, cancelResId = leftText, confirmResId = rightText, confirmCallback = callback)
            .show(this@TribeRoomSettingFragment.parentFragmentManager, "TribeRoomSettingFragment")
    }

    private fun showDeleteRoomDisbandDialog() {
        val title = this@TribeRoomSettingFragment.getString(R.string.common_tip)
        val leftText = R.string.common_cancel
        val rightText = R.string.common_ensure
        val content = this@TribeRoomSettingFragment.getString(R.string.tribe_main_delete_group_warning)
        // Confirming starts deleteChannel.
        ConfirmDialog(title = title, subtitle = content, cancelResId = leftText, confirmResId = rightText, confirmCallback = DeleteChannelAction(this))
            .show(this@TribeRoomSettingFragment.parentFragmentManager, "TribeRoomSettingFragment")
    }

    /**
     * Runs on the caller's coroutine. The loading indicator is shown only when the fragment is
     * attached, and the delete request suspends until the repository answers.
     */
    internal suspend fun deleteChannel() {
        pageArgs.tribeInfo.let {
            activity?.let { host -> DefaultConfig.show(host) }
            val result = TribeRepository.getInstance().deleteChannel(
                it.tribeId,
                it.tribeGroupId,
                it.tribeRoomId
            )
            // The fragment may have been detached while the request was pending; then it returns
            // without navigating.
            val activity = activity ?: return
            DefaultConfig.hide()
            // A Success result, or a Failure caused by NullDataException, both count as deleted:
            // the task's activities close and the message home opens. Any other failure only hides
            // the loading indicator.
            if (result is ApiResult.Success) {
                ActivityCompat.finishAffinity(activity)
                ARouter.getInstance().build("/message/home")
                    .navigation(activity)
            } else if (result is ApiResult.Failure) {
                val e = result.error
                if (e is NullDataException) {
                    ActivityCompat.finishAffinity(activity)
                    ARouter.getInstance().build("/message/home")
                        .navigation(activity)
                }
            }
        }
    }

    private fun showAutoClearDialog() {
        // Needs a page state and a map_id, otherwise nothing opens.
        val state = viewModel.pageState.value ?: return
        // Uses the member's tribe nickname, falling back to the signed-in user's nickname when it
        // is null or empty; the call below requires the result to be non-null.
        val nickName = if(state.tribeInfo.nickname.isNullOrEmpty()) PersonalUserInfoManager.getInstance().userInfo.value.nickname
        else state.tribeInfo.nickname
        state.baseInfo.map_id?.let { mapId ->
            ARouter.getInstance().navigation(MessageComponentService::class.java)
                    .showAutoClearBottomDialog(childFragmentManager, mapId, nickName!!) {autoClearName, _->
                        binding!!.tvClearOnTimerContent.text = autoClearName}
        }

    }

    /**
     * Named so the actions and the fragment can share one way to read page arguments.
     */
    companion object PageArgsHelper {
        /**
         * Stores the args under "EXTRA_PAGE_ARGS", the same key getPageArgs reads.
         */
        fun newInstance(args: TribeRoomSettingPageArgs): TribeRoomSettingFragment =
            TribeRoomSettingFragment().apply { arguments = Bundle().apply { putParcelable("EXTRA_PAGE_ARGS", args) } }

        fun getPageArgs(fragment: TribeRoomSettingFragment): TribeRoomSettingPageArgs {
            val arguments = fragment.arguments
            val args = if (arguments != null) {
                // API 33 and later use the typed getParcelable overload; older versions use the
                // untyped one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getParcelable("EXTRA_PAGE_ARGS", TribeRoomSettingPageArgs::class.java)
                } else {
                    arguments.getParcelable<TribeRoomSettingPageArgs>("EXTRA_PAGE_ARGS")
                }
            } else {
                null
            }
            // Throws when there are no arguments or no parcelable under the key, so every fragment
            // must be built with newInstance.
            return args!!
        }
    }
}
