/*
 * Shows one page-by-page list of tribe members for a single role, and lets a manager open
 * profiles, change roles, or add and remove role members. Its arguments bundle carries the tribe,
 * the role, the search nick and a Type, and together they decide how clicks behave and which
 * request is sent. Member pages come from the fragment-scoped view model and are filtered locally
 * by the nick stored in the arguments. The shared role list comes from the activity-scoped view
 * model. Search and role-membership events arrive through FlowEventManager, and other classes in
 * this package read the public fields to act on a member.
 */
package com.briberex.mimolite.club.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.briberex.mimolite.club.databinding.FragmentRoleMembersBinding
import com.briberex.mimolite.club.model.RoleInfo
import com.briberex.mimolite.club.model.RoleMember
import com.briberex.mimolite.club.ui.TribeMemberActivity.Type
import com.briberex.mimolite.club.viewmodel.TribeMemberManagerViewModel
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.databinding.LayoutEmptyBinding
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.AddRoleMemberClickListener
import unnamed.BaseFragment
import unnamed.DefaultLoadMoreAdapter
import unnamed.FlowEventType
import unnamed.Logger2
import unnamed.MoreClickListener
import unnamed.ProviderRegistry
import unnamed.RemoveRoleMemberClickListener
import unnamed.RoleMemberAdapter
import unnamed.showToast

class RoleMembersFragment : BaseFragment() {

    private var binding: FragmentRoleMembersBinding? = null

    /**
     * On API 33 and above the class-typed getParcelable overload is used, and older versions use
     * the untyped one. It is null when there are no arguments or no "TRIBE_ID" entry.
     */
    val tribeInfo: TribeInfo? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable("TRIBE_ID", TribeInfo::class.java)
            else it.getParcelable<TribeInfo>("TRIBE_ID")
        }
    }
    private val mRoleInfo: RoleInfo? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable("ROLE", RoleInfo::class.java)
            else it.getParcelable<RoleInfo>("ROLE")
        }
    }
    /**
     * Falls back to Type.None when the arguments or the "TYPE" entry are missing, so click
     * handling always has a type.
     */
    val mType: Type by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable("TYPE", Type::class.java)
            else it.getParcelable<Type>("TYPE")
        } ?: Type.None
    }

    /**
     * Filled only by the activity view model's roleInfoList observer. MoreOptionSelectedListener
     * reads it, so it stays null until that LiveData emits.
     */
    var roleList: List<RoleInfo>? = null

    /**
     * page is the last page requested or received, and pages is the total reported by the server.
     * Both start at 1, so loading more is disabled until the first response arrives.
     */
    private var page: Int = 1
    private var pages: Int = 1

    /**
     * The same view model class has two instances here. The fragment-scoped one runs the member
     * queries and actions, and the activity-scoped one holds the role list shared with the
     * activity.
     */
    val tmViewModel: TribeMemberManagerViewModel by viewModels()
    private val activityViewModel: TribeMemberManagerViewModel by activityViewModels()

    val mAdapter: RoleMemberAdapter by lazy {
        RoleMemberAdapter(mType).apply {
            roleId = mRoleInfo?.id ?: ""
            // The adapter's own type decides the behaviour. For Type.None a profile opens only
            // when the tribe's is_query equals 1, and otherwise a toast explains the limit. For
            // BanMute, More and Transfer the profile always opens. RoleAddMember rows ignore the
            // tap.
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as RoleMember?
                when (type) {
                    Type.None -> {
                        //普通成员的查看
                        if (tribeInfo?.is_query == 1) {
                            item?.userId?.let {
                                ARouter.getInstance().navigation(MessageComponentService::class.java)
                                    .launchGuestOfMine(
                                        requireContext(), it, sourceType = 1, sourceName = tribeInfo?.name
                                    )
                            }
                        } else {
                            requireContext().showToast(
                                getString(R.string.community_tribe_member_limit_visit),
                                true
                            )
                        }
                    }
                    Type.BanMute, Type.More,Type.Transfer -> {
                        //查看用户信息的入口
                        item?.userId?.let {
                            ARouter.getInstance().navigation(MessageComponentService::class.java)
                                .launchGuestOfMine(requireContext(), it, sourceType = 1, sourceName = tribeInfo?.name)
                        }
                    }
                    is Type.RoleAddMember -> {
                        //添加角色到成员,这里不处理点击
                    }
                }
            }
        }
    }

    /**
     * Wraps mAdapter in a ConcatAdapter with a trailing load-more footer. The footer asks to load
     * only while page < pages, so with page 2 of 3 it fires once more and then stops.
     */
    private val mAdapterHelper: QuickAdapterHelper by lazy {
        val loader = DefaultLoadMoreAdapter()
        loader.setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
            override fun isAllowLoading(): Boolean = page < pages

            override fun onLoad() {
                // page is advanced before the request, and the response handler later overwrites
                // it with the page number the server returns.
                page++
                loadData(page, null)
            }

            override fun onFailRetry() {
            }

        })
        QuickAdapterHelper.Builder(mAdapter).setTrailingLoadStateAdapter(loader).setConfig(ConcatAdapter.Config.DEFAULT).build()
    }

    //更多选项底部弹窗的选项
    val optMap: Map<Int, String> by lazy {
        // The keys 0 to 3 are the action keys matched in MoreOptionSelectedListener. Key 4 is the
        // cancel label, which has no action.
        mapOf(
            0 to getString(R.string.tribe_member_manager_identity),//管理身份
            1 to getString(R.string.tribe_member_mute),//禁言
            2 to getString(R.string.tribe_member_remove),//移除部落
            3 to getString(R.string.tribe_member_remove_ban),//拉入黑名单
            4 to getString(R.string.common_cancel)//取消
        )
    }

    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        return listOf(tmViewModel)
    }

    /**
     * Does nothing but log when the tribe id or the role id is null or empty. The nick argument is
     * only logged, because filtering reads the nick from the arguments in filterByNick.
     */
    private fun loadData(page: Int, nick: String?) {
        Logger2.d(TAG, "loadData() called with: page = $page, nick = $nick")
        val tMid = tribeInfo?.id
        if (tMid.isNullOrEmpty()) {
            Logger2.e(TAG, "loadData: tMid is null")
            return
        }

        val roleId = mRoleInfo?.id
        if (roleId.isNullOrEmpty()) {
            Logger2.e(TAG, "loadData: role id is null")
            return
        }
        // roleType is passed only when the type is RoleAddMember, and is null for every other
        // type.
        tmViewModel.loadMembersByRoleId(
            page, tribeId = tMid, roleId = roleId,
            roleType = ((mType as? Type.RoleAddMember)?.roleId)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRoleMembersBinding.inflate(inflater, container, false)
        val view = binding!!.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The RecyclerView gets the helper's concatenated adapter rather than mAdapter, so the
        // load-more footer is shown after the rows.
        binding!!.recyclerView.adapter = mAdapterHelper.adapter
        mAdapter.isStateViewEnable = true
        mAdapter.stateView = LayoutEmptyBinding.inflate(LayoutInflater.from(requireContext()), null, false).root
        // Each child view id in a row is routed to its own listener class, and each listener
        // receives this fragment so it can reach the view models and the adapter.
        mAdapter.addOnItemChildClickListener(R.id.iv_more,
            MoreClickListener(this))
        mAdapter.addOnItemChildClickListener(R.id.btn_action,
            RoleMemberClickListener(this))
        mAdapter.addOnItemChildClickListener(R.id.btn_add_role_member,
            AddRoleMemberClickListener(this, 0))
        mAdapter.addOnItemChildClickListener(R.id.btn_remove_role_member,
            RemoveRoleMemberClickListener(this))
        // First load of page 1, using the nick given to newInstance.
        loadData(page, arguments?.getString("nick"))
        // Keeps both this fragment and the adapter in step with the latest role list whenever the
        // activity view model publishes it.
        activityViewModel.roleInfoList.observe(viewLifecycleOwner) {
            Logger2.d(TAG, "initViewModel: roeList is $it")
            this.roleList = it
            mAdapter.roleList = it
        }
        // Any result from a member action refreshes the shared role list and announces a member
        // change. Nothing happens when tribeInfo has no id.
        tmViewModel.resultData.observe(viewLifecycleOwner) {
            tribeInfo?.id?.let { id ->
                activityViewModel.loadRoleList(id)
                lifecycleScope.launch {
                    FlowEventManager.instance.emit(
                        FlowEventType.TribeMemberChangeEvent(tribeInfo?.id ?: "", 3)
                    )
                }
            }
        }

        tmViewModel.pageRoleMemberList.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> {
                    val data = it.data
                    // Page and total come from the response. Page 1 replaces the list, and later
                    // pages append. Both paths go through filterByNick, and a null list on a later
                    // page adds nothing.
                    pages = data.pages
                    page = data.page.toInt()

                    if (page == 1) {
                        mAdapter.submitList(filterByNick(data.list))
                    } else {
                        data.list?.let { it1 -> filterByNick(it1) }
                            ?.let { it2 -> mAdapter.addAll(it2) }
                    }
                    // An empty list or a single page shows no footer. Otherwise, for example page
                    // 2 of 5 gives NotLoading(false) so more can load, and page 5 of 5 gives
                    // NotLoading(true) to mark the end.
                    mAdapterHelper.trailingLoadState = (
                        if (mAdapter.items.isEmpty()) {
                            LoadState.None
                        } else {
                            when {
                                pages == 1 -> {
                                    LoadState.None
                                }
                                page < pages -> {
                                    LoadState.NotLoading(false)
                                }
                                else -> {
                                    LoadState.NotLoading(true)
                                }
                            }
                        }
                    )
                    // When nothing on the pages so far matches the nick, keep fetching the next
                    // page until a match is found or the last page is reached.
                    if (mAdapter.items.isEmpty() && page < pages) {
                        // For example, with pages = 3 and no match on page 1, page 2 is requested,
                        // and this observer runs again and can go on to page 3.
                        page++
                        loadData(page, null)
                    }
                }
                is ApiResult.Empty -> {
                    // Empty, Failure and Failure2 all put the footer into an error state. The rows
                    // already shown are left as they are.
                    mAdapterHelper.trailingLoadState = LoadState.Error(Exception(it.msg))
                }
                is ApiResult.Failure -> {
                    mAdapterHelper.trailingLoadState = LoadState.Error(it.exception)
                }
                is ApiResult.Failure2 -> {
                    mAdapterHelper.trailingLoadState = LoadState.Error(Exception(it.msg))
                }
            }
        }
        // Collects search events for as long as the view exists. Each search restarts at page 1.
        viewLifecycleOwner.lifecycleScope.launch {
            FlowEventManager.instance.observeEvents(FlowEventType.TribeMemberSearchEvent::class.java).collect {
                Logger2.d(TAG, "initViewModel() TribeMemberSearchEvent collect is $it")
                if (it is FlowEventType.TribeMemberSearchEvent) {
                    page = 1
                    //搜索,再走接口搜索
                    val nick = it.nick?.toString()
                    // The nick is written into the arguments so that filterByNick applies it to
                    // the pages that come back. When there are no arguments, only the request is
                    // sent and no filter is stored.
                    arguments?.let { args ->
                        args.putString("nick", nick)
                        arguments = args
                    }
                    loadData(page, nick = nick)
                }
            }
        }

        if (mType is Type.RoleAddMember) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Registered only for RoleAddMember lists. It updates the first row whose userId
                // matches, setting joinRole to 1 or 0 on a copy. The row is replaced and redrawn,
                // and the loop stops at that first match.
                FlowEventManager.instance.observeEvents(FlowEventType.RoleMemberChangeEvent::class.java).collect {
                    //新增添加成员或者从角色中删除
                    if (it is FlowEventType.RoleMemberChangeEvent) {
                        for (i in 0 until mAdapter.itemCount) {
                            val item = mAdapter.getItem(i) as RoleMember?
                            if (item != null && item.userId == it.userId) {
                                val isInRole = it.inRole
                                val copy = item.copy(joinRole = if (isInRole) 1 else 0)
                                mAdapter[i] = copy
                                mAdapter.notifyItemChanged(i)
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A null or empty nick in the arguments returns the list unchanged, including null. Otherwise
     * only members for which matchSearchNick returns true are kept.
     */
    private fun filterByNick(list: List<RoleMember>?): List<RoleMember>? {
        val nick = arguments?.getString("nick")
        if (nick.isNullOrEmpty()) {
            return list
        }
        val filter = list?.filter { it2 ->
            it2.matchSearchNick(nick)
        }
        return filter
    }


    companion object {
        const val TAG = "RoleMembersFragment"

        /**
         * Stores everything in the arguments bundle under the keys the lazy properties read back.
         */
        fun newInstance(tribeInfo: TribeInfo?, role: RoleInfo?, nick: String?, type: Type): RoleMembersFragment =
            RoleMembersFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("TRIBE_ID", tribeInfo)
                    putParcelable("ROLE", role)
                    putString("nick", nick)
                    putParcelable("TYPE", type)
                }
            }
    }

}
