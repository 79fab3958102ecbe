/*
 * Binds a group's settings page to GroupChatSettingViewModel. onCreate needs a non-empty group id,
 * stores it as the view model's yxGid, and wires each row to a dialog, another screen or a
 * view-model call. It then starts its observers and loads the mute level and the members.
 * pageUiState feeds showState, which caches the latest state. The member launchers, the notice row
 * and the member pages read membership and ownership from that cache, so before the first state
 * arrives they see no members and no owner. Results come back through two activity-result
 * launchers, the view model's LiveData and onActivityResult for the notice.
 */
package com.briberex.mimolite.message.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.component.service.TribeComponentService
import com.briberex.mimolite.common.entity.ConversationInfo
import com.briberex.mimolite.common.entity.DndUiLevel
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.message.databinding.ActivityGroupChatSettingBinding
import com.briberex.mimolite.message.manager.AutoClearHistoryTimerHelper
import com.briberex.mimolite.message.entity.MsgTarget
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.contact.MsgTargetSelectMode
import com.briberex.mimolite.message.ui.contact.MsgTargetSelectResultContract
import com.briberex.mimolite.message.ui.FeedbackActivity
import com.briberex.mimolite.message.ui.search.ChatHistoryMoreDetailActivity
import com.briberex.mimolite.message.ui.setting.layout.GroupMemberAdapter
import com.briberex.mimolite.message.ui.setting.layout.GroupMemberItem
import com.briberex.mimolite.message.ui.setting.viewmodel.GroupChatSettingViewModel
import com.briberex.mimolite.sdk.im.constant.ConversationType
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.AutoClearBottomDialog
import unnamed.ConfirmDialog
import unnamed.FlowEventType
import unnamed.Logger2
import unnamed.RemarkNameDialog
import unnamed.RemoveGroupMemberContract
import unnamed.UIStateGroupChatSetting

/**
 * A group chat's settings: its members (the "more members" entry opens the full list), name and
 * notice; pin, clear history and mute. Opened by `GroupChatStrategy.openSetting` with the group id under "EXTRA_ARGS".
 */
class GroupChatSettingActivity : BaseActivity() {

    private val viewModel: GroupChatSettingViewModel by viewModels()
    private lateinit var binding: ActivityGroupChatSettingBinding
    /**
     * The latest page state, null until pageUiState first emits.
     */
    private var state: UIStateGroupChatSetting? = null
    /** Kept here: the mute dialog holds its callback weakly, as the room settings' `dndCallback`. */
    private val dndCallback: (DndUiLevel) -> Unit = { setDndLevelUI(binding.tvMuteMessageContent, it) }
    /**
     * Recomputed on each read; empty while state is null, and keeps only the Member entries of the
     * grid's list.
     */
    private val shownMembers get() = state?.members?.members.orEmpty().filterIsInstance<GroupMemberItem.Member>()
    /** The grid's add cell: friends picked who are not members yet are added (the members page's add, for this page). */
    private val addMembersLauncher = registerForActivityResult(MsgTargetSelectResultContract()) { picked ->
        val newIds = picked.orEmpty().map { it.id }.filterNot { id -> shownMembers.any { it.userId == id } }
        // Example: members A and B, picked A and C, gives newIds [C]; the request is made only
        // when something is new.
        if (newIds.isNotEmpty()) viewModel.addGroupMembers(viewModel.yxGid.orEmpty(), newIds)
    }
    /** The owner's remove cell: the members picked are taken out. */
    private val removeMembersLauncher = registerForActivityResult(RemoveGroupMemberContract()) { viewModel.removeGroupMembers(viewModel.yxGid.orEmpty(), it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val groupId = intent?.getStringExtra("EXTRA_ARGS")
        // A missing or empty id closes the page at once; the return leaves binding uninitialized
        // and skips all wiring.
        if (groupId.isNullOrEmpty()) {
            finish()
            return
        }
        // Set before any view-model call, as adding, removing and openManageMembers read yxGid.
        viewModel.yxGid = groupId
        binding = ActivityGroupChatSettingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.clTitle.setClickPropertyListener(null)
        binding.clTitle.setClickBackListener { finish() }
        binding.tvMoreMembers.setOnClickListener { openMoreMembers(groupId) }
        binding.memberTitleLl.setOnClickListener { openManageMembers(groupId) }
        (binding.rvMembers.adapter as GroupMemberAdapter).apply {
            // The current members go to the picker, but the result is still filtered against the
            // members in addMembersLauncher.
            addAction = { addMembersLauncher.launch(MsgTargetSelectMode.MultiSelect(minCount = 0, maxCount = 10, members = shownMembers.map { MsgTarget(it.userId) }, contactEnabled = true)) }
            removeAction = { removeMembersLauncher.launch(RemoveGroupMemberArgs(shownMembers, emptyList())) }
        }
        // Once the backend took the new members, the grid shows them.
        viewModel.addResultLiveData.observe(this) { if (it == true) viewModel.getGroupMembers(groupId) }
        // Saving the group to the contacts and muting all members go to the backend as the switch is flipped.
        binding.swSaveToContact.setOnClickListener { lifecycleScope.launch { viewModel.saveGroupToContact(binding.swSaveToContact.isChecked) } }
        // When the click fires the switch has already flipped, so isChecked is the new value;
        // muteAllLiveData then sets it from the view model's answer.
        binding.muteSw.setOnClickListener { lifecycleScope.launch { viewModel.muteAllGroup(binding.muteSw.isChecked) } }
        viewModel.muteAllLiveData.observe(this) { binding.muteSw.isChecked = it }
        lifecycleScope.launch {
            // Collected in lifecycleScope, so updates keep arriving until the activity is
            // destroyed, including while it is stopped.
            viewModel.pageUiState.collect { showState(it) }
        }
        viewModel.groupNoticeLiveData.observe(this) { notice ->
            binding.tvNoticeContent.text = notice.orEmpty()
            // Exactly one of the content and the unset label is visible; null and empty both count
            // as unset.
            binding.tvNoticeContent.visibility = if (notice.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvNoticeUnset.visibility = if (notice.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        binding.clDeleteAndQuit.setOnClickListener { confirmQuit() }
        binding.groupNameLl.setOnClickListener {
            // The dialog is prefilled from the row; the request uses groupId, or an empty string
            // when the view model has none, and the row changes only with a later state.
            editName(binding.tvGroupName, R.string.group_setting_group_name) { viewModel.sendRemarkRequest(viewModel.groupId.orEmpty(), it) }
        }
        binding.myNameLl.setOnClickListener {
            // Unlike the group name, the row shows the new nickname at once, without waiting for
            // the backend.
            editName(binding.myNameTv, R.string.group_setting_my_name) { viewModel.sendMyNameRequest(viewModel.groupId.orEmpty(), it); binding.myNameTv.text = it }
        }
        // The notice page hands the new text back (REQUEST_TYPE_MENU); owners and moderators may edit it.
        binding.clGroupNotice.setOnClickListener {
            val gid = viewModel.groupId ?: return@setOnClickListener
            // Before the first state the owner test is false, so only the managers list can allow
            // editing.
            val canEdit = state?.members?.isSelfOwner == true || GroupChatSettingViewModel.isSelfManager(viewModel.managers.value)
            ARouter.getInstance().navigation(TribeComponentService::class.java)
                .getTribeNoticeEditLaunchIntent(this, binding.tvNoticeContent.text.toString(), canEdit, REQUEST_NOTICE, ConversationInfo.Group(gid))
        }
        binding.llSearchChatHistory.setOnClickListener { ChatHistoryMoreDetailActivity.start(it.context, groupId, ConversationType.GROUP) }
        // Read once here; afterwards only the dialog's callback changes this label.
        binding.autoClearValueTv.text = AutoClearHistoryTimerHelper.instance.getDurationLabel(this, groupId)
        binding.autoClearCl.setOnClickListener {
            AutoClearBottomDialog.newInstance(groupId).apply {
                onDurationSelected = { label, duration ->
                    binding.autoClearValueTv.text = label
                    val nick = PersonalUserInfoManager.instance.userInfo.value.nickname
                    AutoClearHistoryTimerHelper.instance.updateToServiceThenSendMsg(duration, groupId, nick ?: "", ConversationType.GROUP)
                }
            }.show(supportFragmentManager, "AutoClearBottomDialog")
        }
        binding.reportTv.setOnClickListener { FeedbackActivity.start(it.context) }
        // Pin, clear history and mute, as the private chat's settings wire them, for the group; the pin switch takes
        // its stored value before its listener, which acts on a user's toggle only.
        binding.topSw.isChecked = IMManager.instance.api.getConversation(ConversationType.GROUP, groupId, false)?.isTop ?: false
        // A change made while the switch is not pressed, such as code setting isChecked, sends
        // nothing.
        binding.topSw.setOnCheckedChangeListener { switch, isChecked -> if (switch.isPressed) viewModel.topConversation(isChecked) }
        binding.clClearMessage.setOnClickListener {
            ConfirmDialog.create(getString(R.string.common_tip), getString(R.string.single_chat_clear_chat_record_confirm)) {
                // The page closes right after asking for the clear, without waiting for its
                // result.
                viewModel.clearConversationMessages()
                finish()
            }.show(supportFragmentManager, "GroupChatSettingActivity")
        }
        binding.clMuteMessage.setOnClickListener {
            ARouter.getInstance().navigation(TribeComponentService::class.java)
                .showSetConversationDndDialog(supportFragmentManager, true, groupId, dndCallback)
        }
        // The observer is attached before the request below, so the loaded level reaches the row;
        // the dialog's dndCallback updates the same row directly.
        viewModel.dndLevelLiveData.observe(this) { setDndLevelUI(binding.tvMuteMessageContent, it) }
        viewModel.getConversationDnd()
        // Members load last; their result reaches the grid through pageUiState and showState.
        viewModel.getGroupMembers(groupId)
    }

    @Deprecated("the notice page answers through startActivityForResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val notice = data?.getStringExtra("Input")
        // Only a successful notice-page result carrying "Input" is used; an empty string is
        // accepted and empties the notice.
        if (requestCode != REQUEST_NOTICE || resultCode != RESULT_OK || notice == null) return
        viewModel.sendNoticeRequest(viewModel.groupId.orEmpty(), notice)
        // Set right away, not after the request returns.
        viewModel.groupNotice.value = notice
    }

    /** The name dialog of the private chat's remark, prefilled from [row]. */
    private fun editName(row: TextView, title: Int, save: (String) -> Unit) =
        RemarkNameDialog.RemarkNameDialogFactory.newInstance(row.text.toString(), getString(title), save)
            .show(supportFragmentManager, "RemarkNameDialog")

    /** Delete and leave: once the backend lets the user out, the settings and the chat (a FinishPage event) close. */
    private fun confirmQuit() = ConfirmDialog.create(getString(R.string.common_tip), getString(R.string.group_setting_quit)) {
        lifecycleScope.launch {
            // quitGroup suspends; on false the page stays open and nothing is posted.
            if (viewModel.quitGroup()) {
                FlowEventManager.instance.post(FlowEventType.GroupQuit)
                finish()
            }
        }
    }.show(supportFragmentManager, "GroupChatSettingActivity")

    /**
     * Setting swSaveToContact.isChecked from code does not fire its click listener, so showing a
     * state sends no save request back.
     */
    private fun showState(state: UIStateGroupChatSetting) {
        this.state = state
        binding.clTitle.setTitleText(state.groupName)
        binding.tvGroupName.text = state.groupName
        binding.myNameTv.text = state.gnick
        binding.swSaveToContact.isChecked = state.saveToContact
        (binding.rvMembers.adapter as GroupMemberAdapter)
            .updateMembers(state.members.members, state.members.isSelfOwner)
    }

    private companion object {
        /**
         * Passed to the notice editor and matched in onActivityResult.
         */
        const val REQUEST_NOTICE = 1
    }

    /** Member management (moderators, mute, remove), with the members loaded and both group ids. */
    private fun openManageMembers(groupId: String) {
        val yxGroupId = viewModel.yxGid
        // Without yxGid the page is not opened and only a log line is written.
        if (yxGroupId.isNullOrEmpty()) {
            Logger2.log("GroupChatSettingActivity", "yxGroupId not fetched")
            return
        }
        // Taken from the cached state, so it is empty before the first state arrives.
        val members = state?.members?.members.orEmpty().filterIsInstance<GroupMemberItem.Member>()
        startActivity(Intent(this, ManagerGroupMemberActivity::class.java)
            .putExtra("EXTRA_ARGS", OperateGroupMemberArgs(yxGroupId, groupId, members)))
    }

    /** The full member list; the owner gets its remove cell there. */
    private fun openMoreMembers(groupId: String) {
        // Nothing opens until a state has arrived.
        val members = state?.members ?: return
        val args = MoreGroupMemberArgs(
            viewModel.groupId ?: groupId,
            members.members.filterIsInstance<GroupMemberItem.Member>(),
            members.isSelfOwner
        )
        startActivity(Intent(this, MoreGroupMembersActivity::class.java).putExtra("EXTRA_ARGS", args))
    }
}
