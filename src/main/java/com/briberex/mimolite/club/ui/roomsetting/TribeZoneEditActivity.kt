/*
 * Lets a user reorder, rename and delete the rooms and groups of one tribe, shown as two
 * ChannelDragFragment pages in a tabbed ViewPager2. onCreate reads the tribeId extra and asks
 * TribeViewModel for the tribe detail. Each tribeInfoLiveData update pushes the same zone list
 * into both fragments and brings back the add button. The fragments call back through
 * ChannelDragListener: showSaveMode swaps the add button for Save, delete clicks go through a
 * confirm dialog to the view model, and rename clicks open a name dialog or another activity.
 * FlowEventManager events either reload the data or close the page.
 */
package com.briberex.mimolite.club.ui.roomsetting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.briberex.mimolite.club.databinding.ActivityTribeZoneEditBinding
import com.briberex.mimolite.club.item.TribeChannelItem
import com.briberex.mimolite.club.item.TribeZoneItem
import com.briberex.mimolite.club.manager.TribeConversions
import com.briberex.mimolite.club.ui.ChannelDragFragment
import com.briberex.mimolite.club.ui.CreateAppRoomActivity
import com.briberex.mimolite.club.ui.roomsetting.widget.BaseTribeInputDialog
import com.briberex.mimolite.club.ui.roomsetting.widget.BaseTribeInputPageArgs
import com.briberex.mimolite.club.ui.roomsetting.widget.RoomNameDialog
import com.briberex.mimolite.club.ui.roomsetting.widget.RoomNamePageArgs
import com.briberex.mimolite.club.viewmodel.TribeViewModel
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.AppContextHolder
import unnamed.AppLogger
import unnamed.ChannelDragListener
import unnamed.ConfirmDialog
import unnamed.FlowEventType
import unnamed.LocaleUtils
import unnamed.ProviderRegistry
import unnamed.SystemUiUtils
import unnamed.WindowInsetsUtils
import unnamed.click
import com.briberex.mimolite.common.entity.DApp
import unnamed.showToast

/**
 * Tribe分区和频道编辑页面 - MVI版本
 */
class TribeZoneEditActivity : BaseActivity(), ChannelDragListener, RoomNameDialog.NameCallback {

    lateinit var binding: ActivityTribeZoneEditBinding
    /**
     * Last zone list taken from viewModel.currentTribeData; null until the first tribe update
     * arrives.
     */
    var zoneItems: List<TribeZoneItem>? = null
    val viewModel: TribeViewModel by viewModels()
    /**
     * Assigned in onCreate after initView and initListeners; becomes an empty string when the
     * intent has no tribeId extra.
     */
    lateinit var tribeId: String
    /**
     * Both fragments are created again on every onCreate: channelFragment with newInstance(false)
     * serves page 0, and zoneFragment with newInstance(true) serves page 1.
     */
    lateinit var channelFragment: ChannelDragFragment
    lateinit var zoneFragment: ChannelDragFragment

    companion object {
        private const val PAGE_COUNT = 2
        /**
         * Items of type 2 are editable only when the current user's id equals the item's dapp
         * userId; every other type returns true. Example: type 2, dapp userId "a", current user
         * "a" gives true; current user "b" gives false.
         */
        fun canModifyChannel(item: TribeChannelItem) = if(item.type == 2) {
            PersonalUserInfoManager.getInstance().userInfo.value.userId == item.dapp?.userId
        }else {
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated first because initView and initListeners use it, but
        // setContentView runs only at the end of onCreate, after all observers are registered.
        binding = ActivityTribeZoneEditBinding.inflate(LayoutInflater.from(this))
        //初始化ui
        initView(savedInstanceState)
        //添加监听
        initListeners()
        //获取tribeId
        tribeId = intent.getStringExtra("tribeId") ?: ""
        //设置变化显示
        viewModel.tribeInfoLiveData.observe(this) { tribeInfo ->
            //如果有变动显示+号 隐藏保存
            binding.ivAddButton.visibility = View.VISIBLE
            binding.tvSave.visibility = View.GONE

            //更新内容
            zoneItems = viewModel.currentTribeData?.zoneList
            // Both pages render from one shared list, so both fragments receive the same instance.
            zoneItems?.let {
                val list = it as ArrayList<TribeZoneItem>
                channelFragment.bindZoneList(list)
                zoneFragment.bindZoneList(list)
            }
        }
        //更新数据
        lifecycleScope.launch {
            // RefreshTribe and TribeChange events reload the detail only when their tribeId
            // matches this page's; events for other tribes are ignored here.
            FlowEventManager.getInstance().observeEvents(
                listOf(
                    FlowEventType.RefreshTribe::class.java,
                    FlowEventType.TribeChange::class.java
                )
            ).collect {
                if (it is FlowEventType.RefreshTribe && tribeId == it.tribeId) {
                    viewModel.getTribeDetailMsg(tribeId, true)
                }
                if (it is FlowEventType.TribeChange && tribeId == it.tribeId) {
                    viewModel.getTribeDetailMsg(tribeId, true)
                }
            }
        }
        //获取数据
        viewModel.getTribeDetailMsg(tribeId, true)
        //部落变化时关闭页面
        val tribeChange = FlowEventManager.getInstance().observeEvents(FlowEventType.TribeChange::class.java)
            .shareIn(lifecycleScope, SharingStarted.Lazily, 1)
        // This collector finishes the page on any TribeChange, whatever its tribeId, so a matching
        // event both triggers the reload above and closes the page.
        lifecycleScope.launch {
            tribeChange.collect {
                if (it is FlowEventType.TribeChange) {
                    finish()
                }
            }
        }
        lifecycleScope.launch {
            FlowEventManager.getInstance().observeEvents(FlowEventType.CloseTribeManager::class.java).collect {
                if (it is FlowEventType.CloseTribeManager) {
                    finish()
                }
            }
        }
        //应用变更后刷新数据
        lifecycleScope.launch {
            // Every DAppChanged event reloads the tribe detail, with no tribeId check.
            FlowEventManager.getInstance().observeEvents(FlowEventType.DAppChanged::class.java).collect {
                it as FlowEventType.DAppChanged
                viewModel.getTribeDetailMsg(tribeId, true)
            }
        }

        setContentView(binding.root)
    }

    /**
     * Registers only viewModel with the base activity's MVI setup.
     */
    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        return listOf(viewModel)
    }

    /**
     * 设置状态栏
     */
    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, window = window)
    }


    /**
     * 初始化视图
     */
    private fun initView(savedInstanceState: Bundle?) {
        // 返回按钮
        binding.ivCreateBack.click {
            finish()
        }
        // 移除旧的 ChannelDragFragment 实例
        if (savedInstanceState != null) {
            supportFragmentManager.beginTransaction().apply {
                // 移除所有可能的 ChannelDragFragment 实例
                supportFragmentManager.fragments.forEach { fragment ->
                    if (fragment is ChannelDragFragment) {
                        remove(fragment)
                    }
                }
            }.commit()
        }

        // 创建固定的 Fragment 实例
        channelFragment = ChannelDragFragment.newInstance(false)
        channelFragment.listener = this

        zoneFragment = ChannelDragFragment.newInstance(true)
        zoneFragment.listener = this

        // With a limit of 2, the page that is not showing stays built, so both fragments stay
        // attached while the user switches tabs.
        binding.viewPager.offscreenPageLimit = PAGE_COUNT
        binding.viewPager.adapter = ChannelPagerAdapter(this)

        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            // Page 0 lists the rooms, page 1 the groups.
            tab.setText(if (position == 0) R.string.tribe_zone_edit_tab_rooms else R.string.tribe_zone_edit_tab_groups)
        }.attach()
    }

    /**
     * 添加监听
     */
    private fun initListeners() {
        // One tap saves the edits on both pages, then the add button returns.
        binding.tvSave.click {
            channelFragment.onSaveClick()
            zoneFragment.onSaveClick()
            //如果有变动显示+号 隐藏保存
            binding.ivAddButton.visibility = View.VISIBLE
            binding.tvSave.visibility = View.GONE
        }
        binding.ivAddButton.click {
            // The add button scrolls only the visible page: page 0 calls scrollToTop and page 1
            // calls scrollToTopByZone.
            if (binding.viewPager.currentItem == 0) {
                channelFragment.scrollToTop()
            } else {
                zoneFragment.scrollToTopByZone()
            }
        }
    }

    /**
     * Pager适配器
     */
    inner class ChannelPagerAdapter(
        fragmentActivity: FragmentActivity
    ) : FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int = PAGE_COUNT

        /**
         * Returns the existing instances instead of new ones. A position past 1 falls back to
         * zoneFragment, although getItemCount allows only 0 and 1.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> channelFragment
                1 -> zoneFragment
                else -> zoneFragment
            }
        }
    }

    // ChannelDragListener 接口实现
    override fun onChannelDeleteClick(item: TribeChannelItem) {
        // A non-master may delete only items that canModifyChannel allows. Example: a non-master
        // deleting a type-2 item whose dapp belongs to someone else sees the toast and gets no
        // dialog.
        if(viewModel.tribeInfoLiveData.value?.isMaster() != true
            && !canModifyChannel(item)){
            showToast(getString(R.string.tribe_app_cannot_modify_admin_create), true)
            return
        }
        val fm = supportFragmentManager
        // Dialog texts come from a locale context that LocaleUtils builds from the application
        // context, not from this activity.
        val ctx: Context = LocaleUtils.createLocaleContext(AppContextHolder.getApp())
        ConfirmDialog.create(
            ctx.getString(R.string.tribe_room_delete_room),
            ctx.getString(R.string.tribe_room_delete_room_confirm)
        ) {
            // Deletion runs only when the user confirms, and receives the item's tbMid, tbZid and
            // id.
            viewModel.deleteChannel(item.tbMid, item.tbZid, item.id)
        }.show(fm, "CommonConfirmDialog")
    }

    /**
     * Zone deletion has no permission check here; after confirmation it calls deleteZone with
     * tbMid and the zone id.
     */
    override fun onZoneDeleteClick(item: TribeZoneItem) {
        val fm = supportFragmentManager
        ConfirmDialog.create(
            "移除分组",
            "确认移除分组，此操作不可撤销"
        ) {
            viewModel.deleteZone(item.tbMid, item.id)
        }.show(fm, "CommonConfirmDialog")

    }

    /**
     * 开始拖拽
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
    }

    /**
     * 显示保存模式
     */
    override fun showSaveMode() {
        // Fragments call this once something has been edited. Save stays visible until it is
        // tapped or new tribe data arrives, because the observer in onCreate resets both buttons.
        binding.ivAddButton.visibility = View.GONE
        binding.tvSave.visibility = View.VISIBLE
    }


    /**
     * 改变名称
     */
    override fun onRenameZoneClick(item: TribeZoneItem) {
        // The args carry tbMid, the zone id and an empty string. The current zone name is
        // prefilled through text, and zoneMode marks the dialog as a group rename whose result
        // comes back to onNameSaved.
        val args = RoomNamePageArgs(item.tbMid, item.id, "")
        val dialog = RoomNameDialog().apply {
            BaseTribeInputDialog.attachArgs(this, args, BaseTribeInputPageArgs(
                title = this@TribeZoneEditActivity.getString(R.string.tribe_settings_please_enter_group_name),
                text = item.name,
                ))
            setCallback(this@TribeZoneEditActivity)
            zoneMode = true
        }
        dialog.show(supportFragmentManager, "RoomNameDialog")
    }

    /**
     * 改变名称回调
     */
    override fun onNameSaved(name: String) {
        // Reloads the tribe detail so that both lists show the new name.
        lifecycleScope.launch {
            //更新数据
            viewModel.getTribeDetailMsg(tribeId, true)
        }
    }

    override fun onRenameChannelClick(item: TribeChannelItem, name: String?) {
        // The checks run in order: tribe info loaded, dapp present, app not official, then master
        // or canModifyChannel. The first one that fails ends the call with a log line or a toast,
        // so items without a dapp never reach either screen.
        val tribeInfo = viewModel.tribeInfoLiveData.value ?: return
        val dapp = item.dapp
        if(dapp == null) {
            AppLogger.w("TribeZoneEditActivity","onRenameChannelClick dApp is null")
            return
        }
        if(dapp.isOfficial == "1"){//官方应用不能管理
            showToast(getString(R.string.tribe_app_cannot_modify_official), true)
            return
        }
        if(!(tribeInfo.isMaster() || canModifyChannel(item))){
            showToast(getString(R.string.tribe_app_cannot_modify_admin_create), true)
            return
        }
        // The room name falls back to tbZid when no name is passed.
        val tribe = TribeConversions.TribeMapper.toTribe(
            item.id,
            item.tbMid,
            name ?: item.tbZid,
            item.mapId,
            item.icon,
            tribeInfo
        )
        val mapId = item.mapId
        // Type-2 items open CreateAppRoomActivity with a DApp copy in which a null description or
        // logo becomes "", fullScreen is true only for "1", and a null mapId becomes "". Every
        // other type opens TribeRoomSettingActivity with mapId and the mapped tribe.
        if(item.type == 2){
            val tribeDapp = DApp(id = dapp.id, dappId = dapp.dappId, dappDesc = dapp.dappDesc ?: "", dappLogo = dapp.dappLogo ?: "",
                dappName = dapp.dappName, dappUrl = dapp.dappUrl, fullScreen = dapp.fullScreen == "1", isOfficial = dapp.isOfficial,
                userId = dapp.userId, tribeId = tribeId, mapId = mapId ?: "")
            val intent = Intent(this@TribeZoneEditActivity, CreateAppRoomActivity::class.java)
            intent.putExtra("custom_app_info", tribeDapp)
            intent.putExtra("type", 0)
            startActivity(intent)
        }else{
            val args = TribeRoomSettingPageArgs(mapId!!, tribe)
            val intent = Intent(this@TribeZoneEditActivity, TribeRoomSettingActivity::class.java)
            intent.putExtra("EXTRA_PAGE_ARGS", args)
            startActivity(intent)
        }
    }
}
