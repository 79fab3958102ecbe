/*
 * Shows a group's members from the MoreGroupMemberArgs passed under EXTRA_ARGS, and closes at once
 * if that extra is missing. The adapter's add and remove actions open a contact picker or a
 * member-removal screen through launchers registered in onCreate. Their results go to the view
 * model, which adds or removes members for the group's yxGroupId. When the view model reports a
 * true operation result, the page finishes.
 */
package com.briberex.mimolite.message.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.message.databinding.ActivityMoreGroupMembersBinding
import com.briberex.mimolite.message.entity.MsgTarget
import com.briberex.mimolite.message.ui.contact.MsgTargetSelectMode
import com.briberex.mimolite.message.ui.contact.MsgTargetSelectResultContract
import com.briberex.mimolite.message.ui.setting.layout.GroupMemberItem
import com.briberex.mimolite.message.ui.setting.layout.GroupMemberAdapter
import com.briberex.mimolite.message.ui.setting.viewmodel.MoreGroupMembersViewModel
import social.cyberflow.zapry.R
import unnamed.Logger2
import unnamed.RemoveGroupMemberContract
import unnamed.SystemUiUtils
import unnamed.WindowInsetsUtils
import unnamed.getParcelableExtraCompat

/**
 * 群成员页
 */
class MoreGroupMembersActivity : BaseActivity() {
    private val viewModel by viewModels<MoreGroupMembersViewModel>()

    /**
     * 从通讯录中选择联系人
     */
    private var selectContactLauncher: ActivityResultLauncher<MsgTargetSelectMode>? = null

    /**
     * 移除成员
     */
    private var removeMembersLauncher: ActivityResultLauncher<RemoveGroupMemberArgs>? = null

    private lateinit var binding: ActivityMoreGroupMembersBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the same lookup that args does, so checking it here first means later reads of
        // args find the extra already present.
        if (intent?.getParcelableExtraCompat("EXTRA_ARGS", MoreGroupMemberArgs::class.java) == null) {
            Logger2.log(TAG, "args is null")
            finish()
            return
        }
        binding = ActivityMoreGroupMembersBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // The count is the size of the whole members list, so any non-Member items in it are
        // counted as well.
        binding.clTitle.setTitleText(getString(R.string.group_member_with_count, args.members.size.toString()))
        binding.clTitle.setClickPropertyListener(null)
        binding.clTitle.setClickBackListener { finish() }
        (binding.rvMembers.adapter as GroupMemberAdapter).apply {
            this.maxCount = Int.MAX_VALUE
            // Opens multi-select for 0 to 10 contacts and passes the current members' user ids as
            // MsgTargets; non-Member items are left out of that list.
            this.addAction = {
                selectContactLauncher?.launch(
                    MsgTargetSelectMode.MultiSelect(
                        minCount = 0,
                        maxCount = 10,
                        members = this@MoreGroupMembersActivity.args.members.mapNotNull { member ->
                            if (member is GroupMemberItem.Member) MsgTarget(member.userId) else null
                        },
                        contactEnabled = true
                    )
                )
            }
            // Hands every current item to the removal screen with an empty second list; the result
            // comes back as the user ids to remove.
            this.removeAction = {
                removeMembersLauncher?.launch(RemoveGroupMemberArgs(args.members, emptyList()))
            }
        }
        (binding.rvMembers.adapter as GroupMemberAdapter).updateMembers(args.members, args.hasMore)
        // A true result from either adding or removing closes the page; false or null leaves it
        // open.
        viewModel.operationResultData.observe(this) {
            if (it == true) {
                finish()
            }
        }
        // Both launchers are registered during onCreate, before the activity starts, as the
        // activity result API requires; the adapter lambdas reach them only through nullable
        // calls.
        selectContactLauncher = registerForActivityResult(MsgTargetSelectResultContract()) {
            handleSelectedContacts(it)
        }
        removeMembersLauncher = registerForActivityResult(RemoveGroupMemberContract()) {
            viewModel.removeGroupMembers(yxGroupId = args.yxGroupId, userIds = it)
        }
    }

    /**
     * A null or empty selection does nothing. For example, with members A and B and a selection of
     * B and C, only C is sent. If every pick is already a member, an empty list is still sent.
     */
    private fun handleSelectedContacts(contacts: List<MsgTarget>?) {
        if (contacts.isNullOrEmpty()) {
            return
        }
        val existingMemberIds = args.members.mapNotNull {
            if (it is GroupMemberItem.Member) it.userId else null
        }
        // Only contacts that are not yet members are added
        val newUserIds = contacts.asSequence()
            .filterNot { existingMemberIds.contains(it.id) }
            .map {
                it.id
            }.toList()
        viewModel.addGroupMembers(args.yxGroupId, ArrayList(newUserIds))
    }

    /**
     * When the system UI is shown, this restores the bars and then sets the status bar style on
     * this window with the flag true.
     */
    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        window.run {
            WindowInsetsUtils.setStatusBarStyle(true, window = this)
        }
    }

    /**
     * Re-reads the extra on every access; the non-null assertion throws if it is absent, which the
     * check in onCreate guards against.
     */
    private val args: MoreGroupMemberArgs
        get() = intent?.getParcelableExtraCompat("EXTRA_ARGS", MoreGroupMemberArgs::class.java)!!

    companion object {
        const val TAG = "MoreGroupMembersActivity"
    }
}
