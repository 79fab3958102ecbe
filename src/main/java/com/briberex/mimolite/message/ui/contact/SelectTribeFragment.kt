/*
 * Shows a list of tribes and, in a child container, the room list of the picked tribe. Rooms
 * chosen in each tribe are cached per tribe in the view model and flattened into one list of group
 * targets. onViewCreated loads the current user's cached tribes, restores each tribe's count from
 * the room cache and opens the first tribe's rooms. onTribeSelected swaps the visible child
 * fragment, and onSelected updates counts, the cache and the done button. Tapping done passes the
 * combined list to setTribeRoomListResult, and the registered MsgTargetsEvent handler puts the
 * targets into the activity result.
 */
package com.briberex.mimolite.message.ui.contact

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.message.databinding.FragmentSelectTribeRoomBinding
import com.briberex.mimolite.message.entity.MsgTarget
import com.briberex.mimolite.message.entity.TribeRoom
import com.briberex.mimolite.message.ui.contact.viewmodel.SelectTribeRoomViewModel
import com.briberex.mimolite.sdk.im.constant.ConversationType
import social.cyberflow.zapry.R
import unnamed.BaseFragment
import unnamed.Logger
import unnamed.ProviderRegistry
import unnamed.RecyclerRefreshRunnable
import unnamed.ResourceUtils
import unnamed.TribeListAdapter
import unnamed.MsgTargetsEvent
import unnamed.TribeTracker
import unnamed.EventHandler
import unnamed.ViewClickBinder
import unnamed.showToast

class SelectTribeFragment : BaseFragment(),
    TribeRoomAdapter.Listener,
    TribeListAdapter.OnTribeSelectListener {
    val viewModel: SelectTribeRoomViewModel by viewModels()
    val adapter: TribeListAdapter by lazy { TribeListAdapter() }
    var binding: FragmentSelectTribeRoomBinding? = null
    /**
     * Set by both callbacks; onSelected overwrites it with the first chosen room's tribe id, which
     * is null when no room is chosen.
     */
    var selectedTribeId: String? = null
    /**
     * Starts at NO_VALUE, which is 0, so before any tribe tap onSelected treats the first row as
     * current, matching the first tribe that onViewCreated opens.
     */
    var selectedIndex: Int = NO_VALUE
    /**
     * Sum of the per-tribe selected room counts; the done button stays hidden while it is 0.
     */
    var unreadTotal: Int = 0

    /**
     * Each tribe gets one child fragment keyed by its tag, and every child is hidden first so only
     * the chosen tribe's list shows.
     */
    override fun onTribeSelected(index: Int, tribeId: String) {
        selectedTribeId = tribeId
        selectedIndex = index
        val tribeRoomTag = "select_tribe_room_$tribeId"
        val transaction = childFragmentManager.beginTransaction()
        for (f in childFragmentManager.fragments) {
            transaction.hide(f)
        }
        val fragment = childFragmentManager.findFragmentByTag(tribeRoomTag) as? TribeRoomListFragment
        if (fragment != null) {
            // An existing fragment is refreshed for the tribe only when it is added, and is then
            // shown again.
            if (fragment.isAdded) {
                fragment.updateTribeRoom(tribeId)
            }
            transaction.show(fragment)
        } else {
            // A new fragment receives the tribe id as its tribe_id argument.
            val tribeRoomFragment = TribeRoomListFragment()
            val bundle = Bundle()
            bundle.putString("tribe_id", tribeId)
            tribeRoomFragment.arguments = bundle
            transaction.add(R.id.fl_container, tribeRoomFragment, tribeRoomTag)
        }
        transaction.commit()
        Logger.log("SelectTribeRoomFragment", "切换到部落：$tribeId")
    }

    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        strategies.register(
            object : EventHandler<MsgTargetsEvent>() {
                override fun handle(state: MsgTargetsEvent) {
                    Logger.log("SelectTribeRoomFragment", "UIEventTribeRoomListSetResult: ${state.targets}")
                    requireActivity().setResult(
                        Activity.RESULT_OK,
                        Intent().apply {
                            // The chosen targets are returned to the caller under
                            // EXTRA_MULTI_SELECT_RESULT.
                            putExtra("EXTRA_MULTI_SELECT_RESULT", state.targets)
                        }
                    )
                }
            }
        )
        return listOf(viewModel)
    }

    /**
     * itemList holds every selected room of one tribe, so the tribe id comes from its first room.
     */
    override fun onSelected(index: Int, itemList: ArrayList<TribeRoom>) {
        selectedTribeId = itemList.firstOrNull()?.tribeId
        for (item in adapter.items) {
            if (selectedTribeId == item.id) {
                // The row's count becomes the number of selected rooms; for example, 3 rooms
                // chosen in tribe a give row a an unread value of 3.
                item.unread = itemList.size
            }
        }
        if (selectedTribeId.isNullOrEmpty()) {
            // An empty list yields no tribe id, so the count is cleared on the row at
            // selectedIndex instead.
            adapter.items[selectedIndex].unread = 0
        }
        // For example, rows with 3 and 2 selected rooms give a total of 5, which is written into
        // the done label.
        unreadTotal = adapter.items.sumOf { it.unread ?: 0 }
        binding!!.clTitle.doneButton
            .text = getString(R.string.share_finish, "$unreadTotal", "9")
        // With no selection the empty list is cached under the tribe at selectedIndex.
        viewModel.setTribeRoomListCache(selectedTribeId ?: adapter.items[selectedIndex].id ?: "", itemList)
        // Flattens every tribe's cached rooms into GROUP targets keyed by mapId, so roomList holds
        // the selection across all tribes; unreadTotal is already updated here, so the roomList
        // observer sees the new total.
        viewModel.setTribeRoomList(
            viewModel.roomCache.values.flatten().map {
                MsgTarget(
                    it.mapId,
                    ConversationType.GROUP,
                    it.name,
                    Uri.parse(it.avatar)
                )
            }
        )
        // Redraws only the current row, since only its count changed.
        adapter.notifyItemChanged(selectedIndex)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectTribeRoomBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDetach() {
        super.onDetach()
        binding = null
        // Clearing the per-tribe cache drops all selections together with the view.
        viewModel.roomCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding!!.rvTribe
        // Tribes come from the cache manager for the current user id, with an empty string used
        // when the id is null.
        val tribeList = viewModel.tribeCacheManager.loadMessages(PersonalUserInfoManager.getInstance().userInfo.value.userId ?: "")
        Logger.log("SelectTribeRoomViewModel", "已缓存部落数信息:$tribeList")
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter.submitList(tribeList)
        adapter.listener = this
        recyclerView.adapter = adapter
        // Restore each tribe's count from the rooms already selected
        for (item in adapter.items) {
            // Each row's count is the size of the cached room list for its id, or 0 when that
            // tribe has none.
            item.unread = viewModel.roomCache.mapValues { it.value.toList() }[item.id]?.size ?: 0
        }
        if (!tribeList.isNullOrEmpty()) {
            recyclerView.post(RecyclerRefreshRunnable(recyclerView))
        }
        binding!!.clTitle.findViewById<ImageView>(R.id.iv_back_arrow)?.let { view ->
            view.visibility = View.VISIBLE
            ViewClickBinder.bind({
                requireActivity().finish()
            }, view)
        }
        binding!!.clTitle.findViewById<TextView>(R.id.tv_title)?.text =
            getString(R.string.invite_select_tribe_room)
        if (!tribeList.isNullOrEmpty()) {
            // Opens the first tribe's rooms with the same tag format as onTribeSelected, so
            // tapping that tribe later reuses this fragment.
            val tribeRoomFragment = TribeRoomListFragment()
            val tribeId = tribeList[0].id ?: ""
            val tribeRoomTag = "select_tribe_room_$tribeId"
            val bundle = Bundle()
            bundle.putString("tribe_id", tribeId)
            tribeRoomFragment.arguments = bundle
            childFragmentManager.beginTransaction()
                .replace(binding!!.flContainer.id, tribeRoomFragment, tribeRoomTag)
                .commit()
        }
        TribeTracker.tracker.report(0)
        binding!!.clTitle.doneButton.let { done ->
            viewModel.roomList.observe(viewLifecycleOwner) {
                // Runs on every roomList change and rebinds the done click each time.
                if (unreadTotal == 0) {
                    done.visibility = View.GONE
                } else {
                    done.visibility = View.VISIBLE
                    done.isEnabled = true
                    done.setTextColor(ResourceUtils.getColor(R.color.white_1st))
                    done.setBackgroundResource(R.drawable.btn_common_blue_shape)
                    ViewClickBinder.bind({
                        viewModel.roomList.value.let { list ->
                            if (list.isNullOrEmpty()) {
                                Logger.log(
                                    "SelectTribeRoomFragment",
                                    "no user data"
                                )
                            } else {
                                viewModel.setTribeRoomListResult(list)
                                requireContext().showToast(
                                    getString(R.string.common_send_finish),
                                    true
                                )
                                requireActivity().finish()
                            }
                        }
                    }, binding!!.clTitle.doneButton)
                }
            }
        }
    }

    companion object {
        const val NO_VALUE: Int = 0

        /**
         * Packs the given mode into the fragment arguments under EXTRA_MODE.
         */
        fun from(mode: MsgTargetSelectMode) = SelectTribeFragment().apply {
            arguments = Bundle().apply { putParcelable("EXTRA_MODE", mode) }
        }
    }
}
