/*
 * Shows one club's details (name, member count, description, channel grid, avatar and background)
 * and lets the user join it or enter it. onCreate inflates the binding and sets up the channel
 * grid, then initViewModel reads the tribe id and share code from the intent, seeds
 * lastLoadedTribeInfo from TribeCache and subscribes to both view models. Each onResume repaints
 * from lastLoadedTribeInfo and asks TribeViewModel for fresh details, which repaint the page and
 * are written back to the cache. The join button either applies directly through
 * TribeInfoViewModel or opens JoinTribeDialog, and a passed join or an enter click routes to
 * "/message/home" and finishes this page.
 */
package com.briberex.mimolite.club.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.club.databinding.ActivityTribeInfoBinding
import com.briberex.mimolite.club.viewmodel.TribeInfoViewModel
import com.briberex.mimolite.club.viewmodel.TribeViewModel
import com.briberex.mimolite.club.widget.JoinTribeDialog
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.entity.http.response.TribeChannel
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.briberex.mimolite.common.entity.http.response.TribeMsg
import com.briberex.mimolite.common.entity.http.response.community.QRCodeType
import com.briberex.mimolite.common.manager.PointManager
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.AppContextHolder
import unnamed.ConfigPreference
import unnamed.FlowEventType
import unnamed.Logger2
import unnamed.ProviderRegistry
import unnamed.SpacingItemDecoration
import unnamed.SystemUiUtils
import unnamed.TribeCache
import unnamed.TribeInfoAdapter
import unnamed.WindowInsetsUtils
import unnamed.click
import unnamed.px
import unnamed.showToast

@Route(path = "/tribe/TribeInfoActivity")
class TribeInfoActivity : BaseActivity() {

    /**
     * Empty when the intent lacks the extra, and it is still used as the cache key and the request
     * id.
     */
    private var tribeId: String = ""
    private var shareCode: String = ""
    /**
     * Set to 1 or 0 by each updateAllUI call, following in_club of the details last painted.
     */
    private var inClub = 0;
    private var _binding: ActivityTribeInfoBinding? = null
    /**
     * Throws if read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!

    private val viewModel: TribeViewModel by viewModels()

    private val tribeInfoViewModel: TribeInfoViewModel by viewModels()

    /**
     * Assigned only from the cache in initViewModel, so the details observer skips any pushed
     * value equal to the cached one and repaints on every other value.
     */
    private var lastLoadedTribeInfo: TribeInfo? = null

    companion object {
        /** Hands an observed value to the tribe-not-exist observer (ObserverDispatcher kind 0). */
        @JvmStatic
        fun invokeNotExistCallback(callback: (Any?) -> Unit, value: Any?) = callback(value)

        private const val TAG = "TribeInfoActivity"
        private const val TRIBE_ID = "tribeId"
        private const val SHARE_CODE = "share_code"
        private const val IN_CLUB = 1
        /**
         * Both arguments travel as extras and are read back in initViewModel.
         */
        fun start(context: Context, tribeId: String, shareCode: String) {
            val intent = Intent(context, TribeInfoActivity::class.java)
            // Without FLAG_ACTIVITY_NEW_TASK the clear-task flag has no effect: the page opens on top
            // of the caller (club list, club panel, shared link), and back returns there.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra(TRIBE_ID, tribeId)
            intent.putExtra(SHARE_CODE, shareCode)
            context.startActivity(intent)
        }
    }

    /**
     * The binding and the adapter must exist before initViewModel, because its observers call
     * updateAllUI, which casts the RecyclerView adapter to TribeInfoAdapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityTribeInfoBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initView(binding)
        initViewModel()
    }

    /**
     * Hands both view models to the base class.
     */
    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        return listOf(viewModel, tribeInfoViewModel)
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, window = window)
    }

    override fun onResume() {
        super.onResume()
        // Repaints at once from the copy held in lastLoadedTribeInfo, before the request below
        // returns.
        lastLoadedTribeInfo?.let {
            updateAllUI(it)
        }

        // 刷新显示是否已加入状态
        viewModel.getTribeDetailMsg(tribeId, true)
    }

    private fun initView(binding: ActivityTribeInfoBinding) {
        binding.rvTribeChannel.run {
            adapter = TribeInfoAdapter()
            // Two columns, laid out vertically, with a SpacingItemDecoration of 10.px around the
            // cells.
            layoutManager = GridLayoutManager(this@TribeInfoActivity, 2, RecyclerView.VERTICAL, false)
            addItemDecoration(SpacingItemDecoration(10.px))
        }
        click(::onBackClick, binding.ivTribeInfoBack)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun initViewModel() {
        // Missing extras become empty strings, so neither field is ever null.
        tribeId = intent.getStringExtra(TRIBE_ID) ?: ""
        shareCode = intent.getStringExtra(SHARE_CODE) ?: ""
        val cacheInfo = TribeCache.getInstance(this).loadInfo(tribeId)
        lastLoadedTribeInfo = cacheInfo

        viewModel.tribeInfoLiveData.observe(this) {
            // Null pushes are ignored, so the page keeps what it already shows.
            it ?: return@observe
            if (it != lastLoadedTribeInfo) {
                updateAllUI(it)
                // 保存到本地缓存
                TribeCache.getInstance(this@TribeInfoActivity).saveInfo(it, tribeId)
            }
        }

        // Only a true value acts: the toast and finish run in a coroutine on lifecycleScope, so
        // they are dropped if the activity is destroyed before it runs.
        viewModel.detailFailedObservable.observe(this) { isNotExist ->
            if (isNotExist) {
                lifecycleScope.launch {
                    AppContextHolder.getApp().showToast(
                        getString(R.string.tribe_toast_defunct_disband_club), true
                    )
                    finish()
                }
            }
        }

        // Only isPass == true acts. A false or null result leaves the page open.
        tribeInfoViewModel.joinResult.value.observe(this) { joinResult ->
            if (joinResult.isPass == true) {
                // 刷新消息Tab中的俱乐部标识
                val messageService = ARouter.getInstance().navigation(MessageComponentService::class.java)
                messageService.reloadGroupType()

                // Runs after the message tab reload and before the club list refresh and the
                // TribeAction event with code 5 are posted.
                PointManager.getInstance().reportJoinClubTaskIfDone()

                // 获取我的俱乐部列表
                viewModel.getTribeList()

                lifecycleScope.launch {
                    FlowEventManager.getInstance().post(FlowEventType.TribeAction(tribeId, 5))
                }
                // Finishing after navigating keeps back from returning to this page.
                ARouter.getInstance().build("/message/home").navigation()
                finish()
            }
        }

        lifecycleScope.launch {
            // Collects for as long as lifecycleScope lives. Only the first element of a non-empty
            // list is read, and its id, or "" when null, is stored under "tribe_id".
            viewModel.avatarListManager.upstream.collect {
                if(it.size > 0) {
                    val tribeMsg = it.first() as TribeMsg
                    val lastId = tribeMsg.id ?: ""
                    Logger2.log(TAG, "已加入的最新部落id：" + lastId)
                    val preference = ConfigPreference
                    preference.put("tribe_id", lastId, preference.applyAsync)
                }
            }
        }
    }

    /**
     * true opens JoinTribeDialog, prefilled with the request text built from the nickname ("" when
     * null). false applies directly with an empty message. In both cases the outcome reaches the
     * joinResult observer.
     */
    fun joinTribe(forceApply: Boolean) {
        if (forceApply) {
            // 需要弹窗提交加入申请
            val nickname = PersonalUserInfoManager.instance.userInfo.value.nickname ?: ""
            val dialog = JoinTribeDialog(
                tribeId,
                getString(R.string.tribe_info_request_text, nickname),
                shareCode
            )
            dialog.show(supportFragmentManager, "join_tribe_dialog")
        } else {
            tribeInfoViewModel.applyForJoinTribe(tribeId, "", shareCode)
        }
    }

    /**
     * Replaces all channels in one pass. For example, zones A with channels [c1, c2] and B with
     * null channels give the adapter [c1, c2]. It also rebinds the join button each call, so the
     * handler follows the latest in_club value: 1 means enter, any other value means join.
     */
    private fun updateAllUI(tribeInfo: TribeInfo) {
        binding.tvTribeName.text = tribeInfo.name
        binding.tvTribeMemberNum.text =
            resources.getString(R.string.tribe_members, tribeInfo.user_count.toString())
        // desc is trimmed only for this test, so "  " shows the no-intro text while any other desc
        // is shown untrimmed.
        if (TextUtils.isEmpty(tribeInfo.desc.trim())) {
            binding.tvTribeDesc.text = resources.getString(R.string.tribe_no_intro)
        } else {
            binding.tvTribeDesc.text = tribeInfo.desc
        }
        val channels = mutableListOf<TribeChannel>()
        tribeInfo.zones?.forEach { zone ->
            zone.channels?.let { channels.addAll(it) }
        }
        // The cast relies on initView having set a TribeInfoAdapter.
        val adapter = binding.rvTribeChannel.adapter as TribeInfoAdapter
        adapter.items = channels
        adapter.notifyDataSetChanged()
        val isInClub = tribeInfo.in_club == 1//该用户是否在该俱乐部里
        // 该用户是否在该俱乐部里
        if (isInClub) { //如果用户在该部落里
            inClub = 1;
            binding.ivTribeJoin.visibility = View.GONE
            binding.tvTribeJoinEnter.text = getString(R.string.tribe_info_enter_tribe)
            click(::onEnterClick, binding.btnJoinTribe)
        } else {
            inClub = 0;
            // 显示加入按钮
            binding.ivTribeJoin.visibility = View.VISIBLE
            binding.tvTribeJoinEnter.text = getString(R.string.tribe_info_join_tribe)
            click(::onShareClick, binding.btnJoinTribe)
        }
        // Avatar and background load through GlideEngine with separate styles on every repaint.
        GlideEngine.api.loadWithStyle(
            this,
            tribeInfo.avatar,
            binding.ivTribeIcon,
            ImageLoadStyle.TribeLogoStyle
        )
        GlideEngine.api.loadWithStyle(
            this,
            tribeInfo.bg,
            binding.ivTribeInfoBg,
            ImageLoadStyle.TribeDetailBgStyle
        )
    }

    /**
     * Each click observes a new LiveData from checkShareCode. The dialog is skipped only when the
     * check succeeds, the type equals QRCodeType.Fast and the current epoch second is below
     * expireTime. For example, now 1000 with expireTime 1200 applies directly. A null expireTime
     * counts as 0 and so always shows the dialog, as does any failed check.
     */
    private fun onShareClick(view: View) {
        viewModel.checkShareCode(shareCode).observe(this) { result ->
            var showDialog = true;
            if (result is ApiResult.Success) {
                result.data.let { shareCode ->
                    if (shareCode.qrcodeType == QRCodeType.Fast.type && System.currentTimeMillis() / 1000 < (shareCode.expireTime
                            ?: 0)
                    ) {
                        // 快速激活码且未过期时，无需弹窗申请，直接加入
                        showDialog = false
                    }
                }
            }
            joinTribe(showDialog)
        }
    }

    /**
     * Posts TribeAction with code 6 and TribeEntered from two separate coroutines, then opens
     * "/message/home" and finishes, just as a passed join does.
     */
    private fun onEnterClick(view: View) {
        lifecycleScope.launch {
            FlowEventManager.getInstance().post(FlowEventType.TribeAction(tribeId, 6))
        }
        lifecycleScope.launch {
            FlowEventManager.getInstance().post(FlowEventType.TribeEntered(tribeId))
        }
        ARouter.getInstance().build("/message/home").navigation()
        finish()
    }
}
