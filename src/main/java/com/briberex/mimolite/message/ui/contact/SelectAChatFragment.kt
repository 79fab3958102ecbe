/*
 * Lets the user pick one or more chat targets from a recent-chat list or a search, then either
 * shares content to them through a dialog or hands them straight to the shared view model as the
 * result. The select mode is stored in the fragment arguments by `from` and read back on each
 * access. onCreate seeds the activity-scoped view model from that mode. onViewCreated then
 * collects the view model's state while the view is started, rebuilding the list adapter, the done
 * button and the avatar strip from what changed. List callbacks route user actions back to the
 * view model.
 */
package com.briberex.mimolite.message.ui.contact

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.briberex.mimolite.message.databinding.FragmentSelectAChatBinding
import com.briberex.mimolite.message.entity.MsgTarget
import com.briberex.mimolite.message.entity.ShareToChatContentEntity
import com.briberex.mimolite.message.ui.chat.widget.SelectedMemberModel
import com.briberex.mimolite.message.ui.contact.layout.ShareToChatDialog
import com.briberex.mimolite.message.ui.contact.viewmodel.SelectAChatViewModel
import com.briberex.mimolite.message.ui.setting.layout.MsgTargetListAdapter
import com.briberex.mimolite.message.ui.setting.layout.SettingListItem
import com.briberex.mimolite.message.ui.setting.layout.SimpleClickableTextType
import com.briberex.mimolite.sdk.im.constant.ConversationType
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.AvatarClick
import unnamed.BackClick
import unnamed.BaseFragment
import unnamed.FinishClick
import unnamed.Logger2
import unnamed.MultipleChoiceClick
import unnamed.RecentChatAvatarAdapter
import unnamed.ResourceUtils
import unnamed.SelectAChatState
import unnamed.ToastUtils
import unnamed.ViewClickBinder

class SelectAChatFragment : BaseFragment() {
    private var _binding: FragmentSelectAChatBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so the state and any result from setResult outlive this
     * fragment and are shared with it.
     */
    private val viewModel : SelectAChatViewModel by activityViewModels()
    private val topSelectAvatarAdapter: RecentChatAvatarAdapter by lazy { RecentChatAvatarAdapter() }
    /**
     * Casts whatever adapter the RecyclerView holds, so this throws if read before the first state
     * emission assigns a MsgTargetListAdapter.
     */
    private val recentChatAdapter: MsgTargetListAdapter
        get() =  binding.rvRecentChat.adapter as MsgTargetListAdapter

    /**
     * Arguments are decoded again on every read. API 33 and above use the typed getParcelable
     * overload. Missing arguments fall back to a default Click mode.
     */
    private val selectMode: MsgTargetSelectMode
        get() = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(EXTRA_MODE,MsgTargetSelectMode::class.java)
            } else {
                it.getParcelable(EXTRA_MODE)
            }
        } ?: MsgTargetSelectMode.Click()

    /**
     * Click mode supplies the content and sets reverse only when multiSelect is false. MultiSelect
     * never has content, so its targets skip the dialog and go straight to setResult.
     */
    fun showShareToDialog(selectedTargetList: List<MsgTarget>) {
        var contentEntity: ShareToChatContentEntity? = null
        var reverse = false
        when(val mode = selectMode){
            is MsgTargetSelectMode.Click -> {
                contentEntity = mode.content
                reverse = !mode.multiSelect
            }
            is MsgTargetSelectMode.MultiSelect -> {
                contentEntity = null
            }
        }
        if (contentEntity == null) {
            viewModel.setResult(selectedTargetList)
            return
        }
        // Targets are converted to SelectedMemberModel for the dialog, and a null nick becomes an
        // empty string.
        val selectedList = selectedTargetList.map { msgTarget ->
            val nick = msgTarget.nick ?: ""
            val avatar = msgTarget.avatar ?: Uri.parse("")
            SelectedMemberModel(msgTarget.id, nick, avatar)
        }
        ShareToChatDialog().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("MsgTargets", ArrayList(selectedList))
                putParcelable("ShareToChatContentEntity", contentEntity)
                putBoolean("ReverseReceiver", reverse)
            }
            // Runs after the dialog reports success. Topic, TokenShare, Card, TribeNameCard and
            // Dapp content show a share toast. For example, three targets use
            // community_shareFriend_tip with 3, and one target uses session_page_shared. Any other
            // content shows the forwarded-records toast. Every branch then publishes the original
            // target list as the result.
            resultCallback = {
                if (contentEntity is ShareToChatContentEntity.Topic ||
                    contentEntity is ShareToChatContentEntity.TokenShare ||
                    contentEntity is ShareToChatContentEntity.Card ||
                    contentEntity is ShareToChatContentEntity.TribeNameCard ||
                    contentEntity is ShareToChatContentEntity.Dapp) {
                    val text = if (selectedList.size > 1) {
                        this@SelectAChatFragment.getString(R.string.community_shareFriend_tip, selectedList.size)
                    }else {
                        this@SelectAChatFragment.getString(R.string.session_page_shared)
                    }
                    ToastUtils.showToast(this@SelectAChatFragment.requireContext(), text, true)
                } else {
                    val text = this@SelectAChatFragment.getString(R.string.session_page_chat_records_forwarded)
                    ToastUtils.showToast(this@SelectAChatFragment.requireContext(), text, true)
                }

                this@SelectAChatFragment.viewModel.setResult(selectedTargetList)
            }
        }.show(childFragmentManager, "ShareToChatDialog")
    }

    /**
     * Configures the view model before any view exists, so the first collected state already
     * reflects the mode. privateOnly follows mode.isSelectable().
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {
            val mode = selectMode
            privateOnly = mode.isSelectable()
            when(mode) {
                is MsgTargetSelectMode.Click -> {
                    isLoading2.value = false
                }
                is MsgTargetSelectMode.MultiSelect -> {
                    isLoading2.value = true
                    // The view model outlives this fragment, so it is cleared first so that an
                    // earlier screen's preselection cannot mix with this mode's alwaysChecked
                    // targets.
                    preselected.apply {
                        clear()        // ✅ 清空旧值
                        addAll(mode.alwaysChecked)  // ✅ 输入预选中的目标
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSelectAChatBinding.inflate(inflater)

        binding.apply {
            clTitle.setClickBackListener(BackClick(this@SelectAChatFragment,6))
            clTitle.setTitleText(getString(R.string.common_select_a_chat))

            val mode = selectMode
            // A single-select Click mode finishes on the first item tap, so it has no done button.
            if (mode is MsgTargetSelectMode.Click && !mode.multiSelect) {
                clTitle.doneButton.visibility = View.GONE
            }

            rvRecentChat.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

            // Non-empty text runs a search, and clearing the box restores the recent-chat list.
            clSearch.onSearchCallback = {
                if (it.length > 0) {
                    viewModel.search(it)
                } else {
                    viewModel.updateRecentChats()
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view alive.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // The recent chats are refreshed on every resume, not only on first display.
        viewModel.updateRecentChats()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.updateItems(ArrayList())

        // 视图创建后，再开始协程并收集 ViewModel 的状态流，以响应 UI 更新。
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED, and lastState is declared
            // inside the block. Each restart therefore begins with lastState null, so the first
            // emission always rebuilds the adapter and reloads the data.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                var lastState: SelectAChatState? = null
                viewModel.mviStateFlow.collect { state ->
                    // 一次性比较相邻状态字段，得出三组布尔标志位；
                    // 注意这里使用 lastState 判空来兼容首次进入场景，避免因 null 导致的误判。
                    val selectChange = lastState == null || state.selectable != lastState?.selectable
                    // On the first emission lastState is null, so this compares against null and
                    // is true. The same holds for recentChange below.
                    val targetsChange = state.targets != lastState?.targets
                    val recentChange = state.recent != lastState?.recent
                    Logger2.log(TAG, "selectChange=$selectChange targetsChange=$targetsChange recentChange=$recentChange")

                    if (selectChange) {
                        // 当选择模式发生变化（single ⇄ multi）时，重新构建 RecyclerView 的 Adapter。
                        Logger2.log(TAG, "create adapter ${state.selectable}")
                        // A fresh adapter is needed because checkable is fixed at construction.
                        // The four callbacks are bound to this fragment's methods.
                        binding.rvRecentChat.adapter = MsgTargetListAdapter(
                            checkable = state.selectable,
                            onItemSelected = ::onClickItem,
                            onItemToggle   = ::onCheckChange,
                            onTypeClick    = ::onTypeClick,
                            onExpandClick  = ::onExpandClick
                        )
                    }

                    if (recentChange || selectChange) {
                        Logger2.log(TAG, "set data ${state.recent}")
                        // 列表数据刷新要单独判定 recentChange 和 selectChange：
                        // - recentChange 代表近期列表源数据真的变化。
                        // - selectChange 表示上面刚刚创建了新的 Adapter，需要把最新数据灌入新列表，
                        //   否则新 Adapter 为空。
                        recentChatAdapter.setData(state.recent)
                    }

                    if (targetsChange || selectChange) {
                        Logger2.log(TAG, "set title ${state.targets} selected")
                        val size = state.targets.size
                        val loading = viewModel.isLoadingFlow.value
                        // The pick limit is 1 in Click mode, otherwise the MultiSelect mode's own
                        // limit.
                        val limit = when(selectMode){
                            is MsgTargetSelectMode.Click -> 1
                            is MsgTargetSelectMode.MultiSelect -> {
                                (selectMode as MsgTargetSelectMode.MultiSelect).limit
                            }
                        }
                        binding.apply {
                            clTitle.doneButton.apply {
                                // When not loading, the button only offers to enter multiple
                                // choice. When loading, it binds a finish action with the limit
                                // and the current count. With 0 selected it reads
                                // community_finish, and with 3 selected share_finish gets "3".
                                if (!loading){
                                    text = getString(R.string.share_multiple_choice)
                                    ViewClickBinder.bindClick(MultipleChoiceClick(this@SelectAChatFragment, 7), this)
                                }else if (loading) {
                                    ViewClickBinder.bindClick(FinishClick(limit, size, this@SelectAChatFragment), this)
                                    text = if (size <= 0) {
                                        getString(R.string.community_finish)
                                    }else {
                                        getString(R.string.share_finish,size.toString(), 9.toString())
                                    }
                                    setTextColor(ResourceUtils.getColor(R.color.white_1st))
                                    setBackgroundResource(R.drawable.btn_common_blue_shape)
                                }
                            }
                        }
                    }

                    // The avatar strip is refreshed on every emission, whatever the change flags
                    // say, and it is hidden while nothing is selected.
                    binding.apply {
                        rvSelectAvatar.visibility = if(state.targets.isEmpty()) View.GONE else View.VISIBLE
                        rvSelectAvatar.adapter = topSelectAvatarAdapter
                        rvSelectAvatar.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                        topSelectAvatarAdapter.submitList(state.targets)
                        // With more than six selected avatars, the strip scrolls to the last one
                        // so that it stays visible.
                        if (state.targets.size > 6) {
                            rvSelectAvatar.scrollToPosition(state.targets.size - 1)
                        }
                        topSelectAvatarAdapter.addOnItemChildClickListener(R.id.iv_avatar, AvatarClick(this@SelectAChatFragment))
                    }
                    // Saved only after all updates, so the next emission is compared against what
                    // is now on screen.
                    lastState = state
                }
            }
        }
    }

    /** 点击单项 */
    private fun onClickItem(item: SettingListItem.UserItem) {
        Logger2.log(TAG, "onClickItem $item")
        // A plain tap wraps the row as a single MsgTarget and uses the same share path as a
        // confirmed selection.
        showShareToDialog(
            listOf(
                MsgTarget(item.uid, item.conversationType, item.nick, item.avatar)
            )
        )
    }

    /** 多选勾选变化回调 */
    private fun onCheckChange(itemInfo: SettingListItem.UserItem, oldChecked: Boolean) {
        Logger2.log(TAG, "onCheckChange $itemInfo $oldChecked")
        // The view model decides the new checked value, and the adapter is updated with that
        // returned value rather than simply flipping oldChecked.
        val newChecked = viewModel.onItemCheckChanged(itemInfo, oldChecked)
        recentChatAdapter.updateCheckedItem(itemInfo, newChecked)
    }

    private fun onTypeClick(type: SimpleClickableTextType) {
        // Only the three listed types trigger an action, and any other type is ignored.
        when(type){
            SimpleClickableTextType.MY_TRIBES ->{
                viewModel.performClickMyTribeList()
            }
            SimpleClickableTextType.MY_FRIENDS ->{
                viewModel.performClickMyFriends()
            }
            SimpleClickableTextType.MY_GROUPS ->{
                viewModel.selectMyGroups()
            }
            else ->{}
        }
    }

    /** 点击展开/收起 */
    private fun onExpandClick(item: SettingListItem.ExpandToShowMoreItem) {
        val sr = viewModel.searchResult
        // The flag for the item's conversation type is set to the opposite of what the row shows.
        // For example, a collapsed GROUP row sets expandGroup to true, and the search list is then
        // rebuilt from the updated result.
        viewModel.searchResult = when (item.cType) {
            ConversationType.PRIVATE -> sr.copy(expandPrivate = !item.isExpanded)
            ConversationType.GROUP   -> sr.copy(expandGroup   = !item.isExpanded)
        }
        viewModel.rebuildSearchList()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        private const val TAG = "SelectAChatFragment"
        private const val EXTRA_MODE = "EXTRA_MODE"

        /**
         * The mode goes into the arguments, which are kept across fragment recreation, and
         * selectMode reads it back under EXTRA_MODE.
         */
        fun from(mode: MsgTargetSelectMode) = SelectAChatFragment().apply {
            arguments = Bundle().apply { putParcelable(EXTRA_MODE, mode) }
        }
    }
}
