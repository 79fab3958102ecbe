/*
 * Shows a group's member list to the group owner or a moderator and lets them open a member's
 * profile, mute or unmute a member, or remove them; the owner can also grant or revoke moderator
 * status. onCreate reads the group ids from the launching intent and asks
 * ManagerGroupMemberViewModel to load the members. It then sets up a MsgTargetListAdapter whose
 * callbacks either start PersonDetailActivity or fill a shared OperateDialog with actions. The
 * view model's members, letterIndex and removeSuccess LiveData then drive the adapter contents,
 * the alphabetical index bar, and a reload when the view model reports success. Each action goes
 * to the view model with the tapped item's uid and the group ids from the intent arguments.
 */
package com.briberex.mimolite.message.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.message.databinding.ActivityManagerGroupMemberBinding
import com.briberex.mimolite.message.ui.contact.util.IndexBarUtil
import com.briberex.mimolite.message.ui.home.PersonDetailActivity
import com.briberex.mimolite.message.ui.setting.layout.MsgTargetListAdapter
import com.briberex.mimolite.message.ui.setting.viewmodel.ManagerGroupMemberViewModel
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.FriendRelationPreference
import unnamed.FlowEventType
import unnamed.IntentExtras
import unnamed.Logger2
import unnamed.OperateDialog
import com.briberex.mimolite.message.ui.setting.layout.SettingListItem
import unnamed.GroupMemberSearchWatcher
import unnamed.ProviderRegistry
import unnamed.SystemUiUtils
import unnamed.ViewClickBinder
import unnamed.WindowInsetsUtils

class ManagerGroupMemberActivity : BaseActivity() {

    /**
     * Set first thing in onCreate; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityManagerGroupMemberBinding

    private val viewModel by viewModels<ManagerGroupMemberViewModel>()

    /**
     * Public, like memberAdapter, so code holding the activity, such as the
     * GroupMemberSearchWatcher built in onCreate, can reach the member data.
     */
    val memberViewModel: ManagerGroupMemberViewModel
        get() = viewModel

    /**
     * Casts the RecyclerView's current adapter on every access, so it only works after onCreate
     * assigns the MsgTargetListAdapter; before that the adapter is null and the cast throws.
     */
    val memberAdapter: MsgTargetListAdapter
        get() = binding.rvMembers.adapter as MsgTargetListAdapter

    /**
     * Re-read from the intent on every access, not cached. The launching intent must carry an
     * OperateGroupMemberArgs under "EXTRA_ARGS", or the !! throws a NullPointerException the first
     * time onCreate needs mapId.
     */
    private val args: OperateGroupMemberArgs
        get() {
            val intent = intent
            val parcelable = intent?.let {
                IntentExtras.getParcelableExtraCompat(it, "EXTRA_ARGS", OperateGroupMemberArgs::class.java)
            }
            return parcelable!!
        }


    /**
     * Created on the first edit tap and reused afterwards; each tap replaces its options and
     * listener before showing it.
     */
    private val operateDialog by lazy {
        OperateDialog(this, emptyList())
    }
    /**
     * Backing list for the dialog options, cleared and refilled on every edit tap; the dialog is
     * handed this same list instance.
     */
    private val operateOptions = ArrayList<String>()

    /**
     * Captured once when the activity is constructed, so a later change of the signed-in user is
     * not seen here; a null id is compared as "" when deciding owner rights.
     */
    private val selfUserId: String? =
        PersonalUserInfoManager.getInstance().userInfo.value.userId


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = ActivityManagerGroupMemberBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        ViewClickBinder.setOnClick(
            { finish() },
            binding.ivBackArrow,
        )

        // Loading starts before the adapter and observers exist; the members LiveData observed
        // further down still delivers its latest value once the activity is started, so the first
        // result is not lost.
        memberViewModel.loadGroupMembers(args.mapId)
        // The search action keeps the member rows whose name holds the text; cleared text shows all again (GroupMemberSearchWatcher).
        binding.etSearch.setOnEditorActionListener { v, _, _ ->
            val key = v.text.toString().trim()
            // A blank key leaves the current list untouched. The listener returns true for every
            // editor action, so the action always counts as handled. Matching ignores case and
            // drops every row that is not an OperateGroupMemberItem.
            if (key.isNotEmpty()) memberAdapter.setData(memberViewModel.members.value.orEmpty()
                .filter { it is SettingListItem.OperateGroupMemberItem && it.nick.contains(key, true) })
            true
        }

        binding.rvMembers.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // onDeleteClick and onItemAction both open the same profile screen for the tapped member,
        // while onEditClick builds the action menu.
        binding.rvMembers.adapter = MsgTargetListAdapter(
            checkable = false,
            onDeleteClick = { item ->
                Logger2.log(TAG, "onClickAvatar $item")
                PersonDetailActivity.start(
                    this,
                    item.uid,
                    item.nick.toString(),
                    item.avatar.toString(),
                    FriendRelationPreference.isFriend(item.uid),
                    2,
                    memberViewModel.groupName.value,
                )
            },
            onEditClick = { item ->
                Logger2.log(TAG, "show operate bottom dialog")

                operateOptions.clear()
                val isOwner = (selfUserId ?: "") == memberViewModel.ownerUid.value
                var operateManagerState: String? = null
                if (isOwner) { //群主
                    // Owner menu positions are 0 moderator toggle, 1 mute toggle, 2 remove, 3
                    // cancel. Entries 0 and 1 get their final labels just below, and onOptionClick
                    // relies on this same order.
                    operateOptions.addAll(
                        listOf(
                            getString(R.string.group_chat_set_moderator),
                            getString(R.string.group_chat_permanently_mute),
                            getString(R.string.group_chat_remove_member),
                            getString(R.string.common_cancel),
                        )
                    )
                    // A remark of "1" is treated as muted and shows the unmute label; any other
                    // value, including null, shows the mute label.
                    if (item.remark == "1") {
                        operateOptions[1] = getString(R.string.group_chat_unmute)
                    } else {
                        operateOptions[1] = getString(R.string.group_chat_permanently_mute)
                    }
                    // A null managers value means the member is not a moderator, so the menu
                    // offers promotion and operateManagerState becomes "1". Any non-null value
                    // offers demotion with state "2", which the listener later sends to
                    // removeOrSetManagerRole.
                    if (item.managers == null) { //可以设置为管理员
                        Logger2.log(TAG, "not manager show set manager word")
                        operateOptions[0] = getString(R.string.group_chat_set_moderator)
                        operateManagerState = "1"
                    } else {
                        operateOptions[0] = getString(R.string.group_chat_remove_moderator)
                        operateManagerState = "2"
                    }
                } else { //管理员
                    // The non-owner menu has no moderator entry, so each position is one lower
                    // than on the owner path: 0 mute toggle, 1 remove, 2 cancel.
                    operateOptions.addAll(
                        listOf(
                            getString(R.string.group_chat_permanently_mute),
                            getString(R.string.group_chat_remove_member),
                            getString(R.string.common_cancel),
                        )
                    )
                    // For non-owners the mute label follows the tapped member's remark, as on
                    // the owner path: "1" shows the unmute label, anything else the mute label.
                    operateOptions[0] =  if (item.remark == "1") {
                        getString(R.string.group_chat_unmute)
                    } else {
                        getString(R.string.group_chat_permanently_mute)
                    }

                }
                operateDialog.options = operateOptions
                operateDialog.refresh()
                operateDialog.listener = object : OperateDialog.Listener {
                    // Replaced on each edit tap. It captures that tap's item, isOwner and
                    // operateManagerState, so a click acts on the member whose row opened the
                    // dialog.
                    override fun onOptionClick(position: Int) {
                        if (isOwner) { //群主
                            when (position) {
                                0 -> { //设置或取消管理员
                                    // operateManagerState is always set on the owner path, so the
                                    // "" fallback only satisfies the nullable type.
                                    memberViewModel.removeOrSetManagerRole(
                                        operateManagerState ?: "", args.yxGroupId, args.mapId, item.uid
                                    )
                                }
                                1 -> { //禁言
                                    var mute: String? = item.remark
                                    // "0" sends "1" and leaves remark at "0"; "1" sends "2" and
                                    // "2" sends "1", and in both cases the item's remark is set to
                                    // the sent value. For example, remark "1" shows unmute, a tap
                                    // sends "2", and the next menu shows mute. Any other remark,
                                    // including null, is sent unchanged.
                                    when (item.remark) {
                                        "0" -> mute = "1"
                                        "1" -> {
                                            item.remark = "2"
                                            mute = "2"
                                        }
                                        "2" -> {
                                            item.remark = "1"
                                            mute = "1"
                                        }
                                    }
                                    memberViewModel.banOrSecureGroupMember(
                                        args.yxGroupId, args.mapId, mute, item.uid
                                    )
                                }
                                2 -> { //踢人
                                    // Removal takes yxGroupId and a one-element uid list, without
                                    // the mapId that the mute and role calls also pass.
                                    memberViewModel.removeGroupMembers(args.yxGroupId, listOf(item.uid))
                                }
                                3 -> { //取消
                                }
                            }
                        } else { //管理员
                            when (position) {
                                0 -> { //禁言
                                    var mute: String? = item.remark
                                    // Same mapping as the owner path, but item.remark is not
                                    // updated here, so the label shown next time still reflects
                                    // this item's previous remark.
                                    when (item.remark) {
                                        "0" -> mute = "1"
                                        "1" -> mute = "2"
                                        "2" -> mute = "1"
                                    }
                                    memberViewModel.banOrSecureGroupMember(
                                        args.yxGroupId, args.mapId, mute, item.uid
                                    )
                                }
                                1 -> { //踢人
                                    memberViewModel.removeGroupMembers(args.yxGroupId, listOf(item.uid))
                                }
                                2 -> { //取消
                                }
                            }
                        }
                    }
                }
                operateDialog.show()
            },
            onItemAction = {
                Logger2.log(TAG, "onClickAvatar $it")
                PersonDetailActivity.start(
                    this,
                    it.uid,
                    it.nick.toString(),
                    it.avatar.toString(),
                    FriendRelationPreference.isFriend(it.uid),
                    2,
                    memberViewModel.groupName.value,
                )
            },
        )

        binding.etSearch.addTextChangedListener(GroupMemberSearchWatcher(this))

        // Each new member list replaces the adapter data wholesale, which also replaces any list
        // filtered through the search action.
        memberViewModel.members.observe(this, Observer {
            Logger2.log(TAG, "update sortDataList")
            memberAdapter.setData(it)
        })

        // Rebuilds the index bar from each new letter list, handing IndexBarUtil rvMembers as the
        // list it belongs to.
        memberViewModel.letterIndex.observe(this, Observer {
            Logger2.log(TAG, "show index bar")
            IndexBarUtil.initIndexBar(binding.ibIndex, binding.rvMembers, it)
        })

        // Only a true value acts. It emits UserInfoChanged through FlowEventManager in a coroutine
        // tied to this activity's lifecycle, then reloads members by mapId, which refreshes the
        // list and index bar through the observers above.
        memberViewModel.removeSuccess.observe(this, Observer {
            if (it) {
                lifecycleScope.launch {
                    FlowEventManager.getInstance().emit(FlowEventType.UserInfoChanged)
                }
                memberViewModel.loadGroupMembers(args.mapId)
            }
        })
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)

        WindowInsetsUtils.setStatusBarStyle(true, window = window)
    }

    /**
     * Hands the base class the one view model this screen uses.
     */
    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> =
        listOf(memberViewModel)

    companion object {
        private const val TAG = "ManagerGroupMemberActivity"
        const val INIT_FLAG = 0

    }
}
