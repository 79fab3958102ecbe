/*
 * Runs a tribe's detail page. It reads the tribe id from the fragment arguments, sizes the header
 * images, and routes every load through one TribeViewModel scoped to this fragment. A cached tribe
 * info goes to the view model first. After that, getTribeDetailMsg runs at creation, on app-wide
 * flow events, on the view model's refreshFlow and after a name is saved. The conversation stream
 * fills the zone list and tribeInfoLiveData fills the header. Delete and rename dialogs for zones
 * and rooms call back into the view model, and each time the page becomes visible a visit is
 * reported.
 */
package com.briberex.mimolite.club.ui

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.club.databinding.FragmentTribeDetailBinding
import com.briberex.mimolite.club.item.TribeChannelItem
import com.briberex.mimolite.club.item.TribeZoneItem
import com.briberex.mimolite.club.manager.TribeChatInfoProvideManager
import com.briberex.mimolite.club.ui.roomsetting.widget.BaseTribeInputDialog
import com.briberex.mimolite.club.ui.roomsetting.widget.BaseTribeInputPageArgs
import com.briberex.mimolite.club.ui.roomsetting.widget.RoomNameDialog
import com.briberex.mimolite.club.ui.roomsetting.widget.RoomNamePageArgs
import com.briberex.mimolite.club.viewmodel.TribeViewModel
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.DndUiLevel
import com.briberex.mimolite.common.manager.event.FlowEventManager
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.BaseFragment
import unnamed.ChatListItem
import unnamed.ConfirmDialog
import unnamed.FlowEventType
import unnamed.Logger2
import unnamed.ProviderRegistry
import unnamed.SearchClickListener
import unnamed.TribeSettingsClickListener
import unnamed.ShareClickListener
import unnamed.StatisticsHelper
import unnamed.TribeCache
import unnamed.TribeDetailActions
import unnamed.TribeDetailAdapter
import unnamed.TribeDetailScrollListener
import unnamed.ViewClickBinder

/**
 * 部落二级页
 */
class TribeDetailFragment : BaseFragment(), TribeDetailActions, RoomNameDialog.NameCallback {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists;
     * code running outside that span must check it.
     */
    var binding : FragmentTribeDetailBinding? = null

    /**
     * Created lazily on the first getTribeViewModel call and kept across view recreation, because
     * it is tied to the fragment rather than to its view.
     */
    private val tribeViewModelLazy = viewModels<TribeViewModel>()
    /**
     * Read once from the "tribeId" argument; missing arguments or a missing key give an empty
     * string, which then reaches every request and the cache lookup.
     */
    private val tribeIdLazy = lazy {
        arguments?.getString("tribeId") ?: ""
    }
    /**
     * Ignores the level it receives and only reloads the conversation list, so any do-not-disturb
     * change redraws the rows.
     */
    val dndLevelListener: (DndUiLevel) -> Unit = {
        getTribeViewModel().refreshConversationList()
    }
    /**
     * Each of these three listeners is a single instance that is bound to two icons further down.
     */
    private val shareClickListener = ShareClickListener(this, 1)
    private val settingsClickListener = TribeSettingsClickListener(this)
    private val searchClickListener = SearchClickListener()

    /**
     * Returns whatever the LiveData last held, so it is null until a cached or loaded value
     * arrives; handleChannelClick returns early in that case.
     */
    fun getTribeInfo() = getTribeViewModel().tribeInfoLiveData.value

    fun getTribeId() = tribeIdLazy.value

    fun getTribeViewModel() = tribeViewModelLazy.value

    /**
     * The list holds only the tribe view model.
     */
    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        return listOf(getTribeViewModel())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTribeDetailBinding.inflate(inflater, container, false)
        this.binding = binding

        binding.rvTribeZoneItem.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val leftWidth = resources.getDimension(R.dimen.tribe_home_left_width).toInt()
        val rightMargin = resources.getDimension(R.dimen.tribe_home_right_margin).toInt()
        // Space left for the cover once the left column and right margin are taken. Example: 1080
        // px wide, 200 left, 40 margin gives 840; with a show height of 600 both top margins
        // become (600 - 840) / 2 = -120, pulling the images up by half the overflow.
        val widthEnough = displayMetrics.widthPixels - leftWidth - rightMargin
        val coverBgShowHeight = resources.getDimension(R.dimen.tribe_cover_bg_show_height).toInt()
        (binding.ivTribeDetailBg.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            (coverBgShowHeight - widthEnough) / 2 // 使背景和前景重合
        (binding.ivTribeForeground.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            (coverBgShowHeight - widthEnough) / 2
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setOnMultiListener(TribeDetailScrollListener(this))
        // Turns over-scroll effects off while the view sits at the top and back on once it has
        // scrolled.
        binding.scrollView.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            v.overScrollMode = if (scrollY <= 0) {
                View.OVER_SCROLL_NEVER
            } else {
                View.OVER_SCROLL_ALWAYS
            }
        }

        // init flowEvents listeners
        val roomEventFlow = FlowEventManager.getInstance().receiveEvent(FlowEventType.RoomChangeEvent::class.java)
            .shareIn(lifecycleScope, SharingStarted.Lazily, 1)
        // Lazily starts each upstream on its first collector and keeps it until lifecycleScope
        // ends; replay 1 hands the latest event to any later collector.
        val createRoomFlow = FlowEventManager.getInstance().receiveEvent(FlowEventType.CreateRoomEvent::class.java)
            .shareIn(lifecycleScope, SharingStarted.Lazily, 1)

        // The community name and the dynamic unread count are requested once per view creation,
        // apart from the detail reloads.
        getTribeViewModel().getTribeCommunityName(getTribeId())
        getTribeViewModel().getTribeDynamicUnread(getTribeId())
        lifecycleScope.launch {
            createRoomFlow.collect {
                // Any event that is not a CreateRoomEvent is skipped; both event collectors force
                // a detail reload with the true flag.
                if (it !is FlowEventType.CreateRoomEvent) return@collect
                Logger2.i("TribeDetailFragment", "receive create room event update ui")
                getTribeViewModel().getTribeDetailMsg(getTribeId(), true)
            }
        }
        lifecycleScope.launch {
            roomEventFlow.collect {
                getTribeViewModel().getTribeDetailMsg(getTribeId(), true)
            }
        }

        // Every callback except InitViewModelNoop holds this fragment.
        var adapter = TribeDetailAdapter(ZoneItemUpdater(this), CreateRoomForZoneAction(this), InitViewModelChannelClick(this), InitViewModelNoop(), InitViewModelNoDisturb(this), RecommendedDAppClick(this), OpenTribeCommunityAndMarkRead(this), OpenRecentEnterDAppDialog(this))
        kotlin.run {
            // 读取本地缓存的部落信息
            val cache = TribeCache.getInstance(requireContext())
            // loadInfo runs right here on the calling thread; only handing its result to the view
            // model happens in a coroutine.
            val tribeInfo = cache.loadInfo(getTribeId())
            lifecycleScope.launch {
                getTribeViewModel().handleTribeCacheInfo(tribeInfo, getTribeId(), false)
            }
        }
        binding.rvTribeZoneItem.adapter = adapter
        // Every non-null tribe info is written back to the cache under this tribe id, keeping the
        // next cold start in step with the last loaded state.
        // (SaveAndShowTribeInfo saves it, and shows it in the page's head: name, background, DApp row, share buttons.)
        getTribeViewModel().tribeInfoLiveData.observe(viewLifecycleOwner) {
            SaveAndShowTribeInfo(this).invoke(it)
        }
        lifecycleScope.launch {
            // Only ChatListItem entries reach the adapter; other item types in the emitted list
            // are dropped.
            getTribeViewModel().conversationListObservable.collect {
                adapter.setData(it.filterIsInstance<ChatListItem>())
            }
        }

        ViewClickBinder.bind(settingsClickListener, binding.ivTribeSettings)
        ViewClickBinder.bind(settingsClickListener, binding.ivNormalTribeSettings)
        ViewClickBinder.bind(shareClickListener, binding.ivTribeShare)
        ViewClickBinder.bind(shareClickListener, binding.ivNormalTribeShare)
        ViewClickBinder.bind(searchClickListener, binding.ivSearch)
        ViewClickBinder.bind(searchClickListener, binding.ivNormalSearch)

        lifecycleScope.launch { collectNoDisturbEvents() }
        lifecycleScope.launch { collectNoDisturbEvents() }
        // A group created from the club panel (CreateTribeGroupDialog) reloads the page.
        lifecycleScope.launch { collectZoneChanges() }
        // A community renamed in its settings (TribeSettingViewModel) names the community row anew.
        lifecycleScope.launch { observeTribeInfoUpdate() }
        // This first detail load passes false, while every later reload in this file passes true.
        getTribeViewModel().getTribeDetailMsg(getTribeId(), false)
        lifecycleScope.launch {
            // Collected directly, without shareIn, so this launch owns its own subscription.
            FlowEventManager.getInstance().receiveEvent(FlowEventType.TribeUpdateEvent::class.java).collect {
                getTribeViewModel().getTribeDetailMsg(getTribeId(), true)
            }
        }
        lifecycleScope.launch {
            // Each emission goes through updateTribeData, which starts one more coroutine per
            // refresh.
            getTribeViewModel().refreshFlow.collect {
                updateTribeData(getTribeId())
            }
        }
        // Together with the getTribeDetailMsg call above and updateTribeData below, several detail
        // requests can start during one view creation.
        getTribeViewModel().refresh()

        // 刷新部落信息
        updateTribeData(getTribeId())
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the fragment holds no views once the view is destroyed.
        binding = null
    }

    /**
     * A show or hide inside a fragment transaction does not rerun onResume. Both paths share
     * tryReportTribeVisitedEvent, which checks isHidden itself.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        tryReportTribeVisitedEvent()
    }

    override fun onResume() {
        super.onResume()
        tryReportTribeVisitedEvent()
    }

    // for RoomNameDialog.NameCallback
    override fun onNameSaved(name: String) {
        // The saved name is not used here; the whole detail is reloaded to show it.
        lifecycleScope.launch {
            getTribeViewModel().getTribeDetailMsg(getTribeId(), true)
        }
    }

    fun tryReportTribeVisitedEvent() {
        // Reports on every visible resume or unhide, so one stay on the page can be counted more
        // than once.
        val report = !isHidden
        Logger2.d(logTag, "tryReportTribeVisitedEvent report=$report")
        if (report) {
            StatisticsHelper.reportTribe(getTribeId())
        }
    }

    /** A room row was tapped: a DApp room opens its DApp, any other room its group chat. */
    suspend fun handleChannelClick(item: TribeChannelItem) {
        // Type 2 rooms return right after launching, so the tribe info lookup below is skipped for
        // them.
        if (item.type == 2) {
            launchChannelDApp(item)
            return
        }
        val info = getTribeInfo() ?: return
        // A null mapId is searched as an empty string; missing info or no matching channel ends
        // the tap silently.
        val channel = TribeChatInfoProvideManager.findChannel(info, item.mapId ?: "") ?: return
        // startActivities launches the whole returned intent list in one call.
        activity?.startActivities(TribeChatInfoProvideManager.getChatLaunchIntents(channel, info))
    }

    /**
     * Launching keeps the method non-suspending; it returns before the load finishes.
     */
    fun updateTribeData(tribeId: String) {
        lifecycleScope.launch {
            getTribeViewModel().getTribeDetailMsg(tribeId, true)
        }
    }

    override fun onDeleteZoneClick(item: TribeZoneItem) {
        ConfirmDialog.create("移除分组", "确认移除分组，此操作不可撤销") {
            // Removal happens only inside the dialog callback, using the zone's tribe id and zone
            // id.
            getTribeViewModel().deleteZone(item.tbMid, item.id)
        }.also {
            it.show(childFragmentManager, "CommonConfirmDialog")
        }
    }

    override fun showRenameZoneDialog(item: TribeZoneItem) {
        // For a zone, the zone id sits in the second slot and the room id is empty; zoneMode marks
        // the dialog as renaming a zone. Both rename dialogs report through onNameSaved.
        val args = RoomNamePageArgs(item.tbMid, item.id, "")
        RoomNameDialog().apply {
            BaseTribeInputDialog.attachArgs(this, args, BaseTribeInputPageArgs(null, item.name))
            setCallback(this@TribeDetailFragment)
            zoneMode = true
        }.show(childFragmentManager, "RoomNameDialog")
    }

    override fun onDeleteChannelClick(item: TribeChannelItem) {
        ConfirmDialog.create(
            getString(R.string.tribe_room_delete_room),
            getString(R.string.tribe_room_delete_room_confirm)
        ) {
            getTribeViewModel().deleteChannel(item.tbMid, item.tbZid, item.id)
        }.also {
            it.show(childFragmentManager, "CommonConfirmDialog")
        }
    }

    override fun showRenameChannelDialog(item: TribeChannelItem, channelName: String) {
        // Room args carry tribe, zone and room ids; the input starts from item.name.
        val args = RoomNamePageArgs(item.tbMid, item.tbZid, item.id)
        RoomNameDialog().apply {
            BaseTribeInputDialog.attachArgs(this, args, BaseTribeInputPageArgs(null, item.name))
            setCallback(this@TribeDetailFragment)
        }.show(childFragmentManager, "RoomNameDialog")
    }

    override fun onRefreshed() {
        // do nothing
    }

    override fun onItemViewRecycled(holder: RecyclerView.ViewHolder) {
        // do nothing
    }
}
