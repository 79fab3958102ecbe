/*
 * Shows the management page for the TribeInfo passed in the intent, hiding or disabling sections
 * according to whether the viewer is the master and which access flags they hold. Each row either
 * opens a sub-screen, picks an image or sends an update through TribeManagerViewModel. onCreate
 * registers the three result launchers first, fills the views with refresh, and only then attaches
 * the toggle listeners. A successful update or DApp change posts a TribeChanged event and sets
 * RESULT_OK. The page finishes on back, after a successful disband, or when a CloseTribeManager or
 * TribeChanged event arrives.
 */
package com.briberex.mimolite.club.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.briberex.mimolite.club.databinding.ActivityTribeManagerBinding
import com.briberex.mimolite.club.model.ClubConfig
import com.briberex.mimolite.club.viewmodel.TribeManagerViewModel
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.DApp
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.util.GlideEngine
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import social.cyberflow.zapry.R
import com.briberex.mimolite.common.util.PictureSelectorStyles
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import unnamed.ConfirmDialog
import unnamed.FlowEventType
import unnamed.TribeCoverPickCallback
import unnamed.LogUtil
import unnamed.ProviderRegistry
import unnamed.SystemUiUtils
import unnamed.TribeCache
import unnamed.TribeResultContract
import unnamed.WindowInsetsUtils
import unnamed.onClick
import unnamed.canManageRoom
import unnamed.dp2px
import unnamed.getParcelableExtraCompat
import unnamed.readConfigJson

class TribeManagerActivity : BaseActivity() {

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    /**
     * Assigned in onCreate. The registration calls must run there, before the activity is started,
     * so none of these may be used before onCreate has run.
     */
    lateinit var editTribeLauncher: ActivityResultLauncher<Intent>
    lateinit var dappPickLauncher: ActivityResultLauncher<Intent>
    lateinit var tribeLauncher: ActivityResultLauncher<TribeInfo>

    val binding by lazy { ActivityTribeManagerBinding.inflate(LayoutInflater.from(this)) }

    /**
     * Read lazily from the "tribe" extra on first access. The compat helper hides the API-level
     * split used for parcelable extras.
     */
    private val _tribe by lazy { intent.getParcelableExtraCompat("tribe", TribeInfo::class.java) }

    /**
     * Non-null view of the extra. Starting this activity without a "tribe" extra makes the first
     * access throw NullPointerException, and refresh(tribe) in onCreate makes that the first
     * access.
     */
    val tribe: TribeInfo get() = _tribe!!

    val viewModel: TribeManagerViewModel by viewModels()

    /**
     * Computed on first access. It is null when readConfigJson returns null or the JSON has no
     * "club" key. Otherwise that object is decoded, with unknown keys ignored so extra fields in
     * the asset don't fail decoding.
     */
    private val clubConfig: ClubConfig? by lazy {
        LogUtil.i("AssetsReader", "readJsonField() called with: fileName = config.json, fieldName = club")
        val jsonText = assets.readConfigJson() ?: return@lazy null
        val json = Json { ignoreUnknownKeys = true }
        json.parseToJsonElement(jsonText)
            .jsonObject["club"]
            ?.let { json.decodeFromJsonElement<ClubConfig?>(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The contract passes the caller's Intent through unchanged. parseResult copies the edited
        // fields into the shared tribe before the callback on onTribeEdited runs.
        editTribeLauncher = registerForActivityResult(object : ActivityResultContract<Intent, Unit>() {
            override fun createIntent(context: Context, input: Intent) = input
            override fun parseResult(resultCode: Int, intent: Intent?) {
                if (resultCode == RESULT_OK) {
                    // On API 33+ the typed overload is used; older releases fall back to the
                    // reified, deprecated form.
                    val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent?.getParcelableExtra("extra_tribe", TribeInfo::class.java)
                    } else {
                        intent?.getParcelableExtra<TribeInfo>("extra_tribe")
                    }
                    // Mutates the same TribeInfo instance the rest of the page reads. A RESULT_OK
                    // without an "extra_tribe" extra blanks name, avatar and desc to "", because
                    // every field falls back to the empty string.
                    tribe.apply {
                        name = result?.name ?: ""
                        avatar = result?.avatar ?: ""
                        desc = result?.desc ?: ""
                    }
                }
            }
        }) {
            onTribeEdited()
        }

        // A null DApp, for example when the pick screen returns no extra, reaches onDAppEditResult
        // and is ignored there.
        dappPickLauncher = registerForActivityResult(DAppResultContract()) { dapp ->
            onDAppEditResult(dapp)
        }

        tribeLauncher = registerForActivityResult(TribeResultContract()) { result ->
            onTribeLaunchResult(result)
        }
        binding.ivBack.onClick { onBackClick() }

        // Runs before the toggle listeners below are attached. As a result, setting isChecked from
        // the tribe's flags here does not fire onJoinReviewToggled and send a spurious update.
        refresh(tribe)

        // 身份
        binding.tvManagerIdentity.onClick { onIdentityClick() }

        // 基础设置
        binding.tvEditProfile.onClick { onEditProfileClick() }

        // 封面
        val coverClick: (View) -> Unit = { onCoverClick() }
        binding.tvEditCover.onClick(coverClick)
        binding.ivCover.onClick(coverClick)
        binding.ivCoverArrow.onClick(coverClick)

        // 所属价值圈
        val tribeZoneClick: (View) -> Unit = { onTribeZoneClick() }
        binding.tvTribeRecommend.onClick(tribeZoneClick)
        binding.ivRecommendIcon.onClick(tribeZoneClick)
        binding.ivRecommendArrow.onClick(tribeZoneClick)
        binding.tvRecommendTribeName.onClick(tribeZoneClick)

        // 成员、社区、房间管理
        binding.tvManagerMember.onClick { onMemberClick() }
        binding.tvManagerCommunity.onClick { onCommunityClick() }
        binding.tvManagerRoom.onClick { onRoomClick() }

        // 部落数据
        val dataClick = View.OnClickListener { onDataClick() }
        binding.tvTribeData.setOnClickListener(dataClick)
        binding.tvTribeDataDesc.setOnClickListener(dataClick)

        binding.tvManagerTransfer.onClick { onTransferClick() }

        // 管理清单
        binding.tvManagerBlackList.onClick { onBlackListClick() }

        // 功能开关
        binding.toggleJoinReview.setOnCheckedChangeListener { _, isChecked ->
            onJoinReviewToggled(isChecked)
        }

        binding.toggleSearch.setOnCheckedChangeListener { _, isChecked ->
            onSearchToggled(isChecked)
        }

        binding.toggleVisit.setOnCheckedChangeListener { _, isChecked ->
            onVisitToggled(isChecked)
        }

        // 解散部落
        binding.btnRemove.onClick { onDisbandClick() }

        // Runs for the lifetime of lifecycleScope. It is cancelled with the activity, so the
        // suspend collector never needs explicit removal.
        lifecycleScope.launch {
            observeCloseEvents()
        }
        // SharingStarted.Lazily starts the upstream only when the first collector arrives, and
        // replay 1 keeps the latest event for it. Any TribeChanged finishes this page, whatever
        // tribe id it carries.
        val tribeChange = FlowEventManager
            .instance
            .observeEvents(FlowEventType.TribeChanged::class.java)
            .shareIn(lifecycleScope, SharingStarted.Lazily, 1)
        lifecycleScope.launch {
            tribeChange.collect {
                if (it is FlowEventType.TribeChanged) {
                    finish()
                }
            }
        }

        // Only ApiResult.Success has an effect in onTribeUpdateResult. Other outcomes are dropped
        // silently.
        viewModel.responseLiveDataView.observe(this) { result ->
            onTribeUpdateResult(result)
        }
    }

    /**
     * Hands the view model to BaseActivity so the base class can manage it alongside its own view
     * models.
     */
    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> = listOf(viewModel)

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, window = window)
    }

    /**
     * 通知部落已更新，并设置返回结果
     */
    private fun fireUpdateEventAndSetUpdateResult() {
        // The event is posted asynchronously, while setResult runs immediately. The RESULT_OK is
        // therefore set even before subscribers see the event. The 3 passed here differs from the
        // 2 posted by disband.
        lifecycleScope.launch {
            FlowEventManager
                .instance
                .postEvent(FlowEventType.TribeChanged(tribe.id, 3))
        }
        setResult(RESULT_OK)
    }

    /**
     * 刷新部落信息展示
     */
    private fun refresh(it: TribeInfo) {
        LogUtil.d("TribeManagerActivity", "refresh() called with: it = $it")
        // Sets the corner radius before Glide loads the cover, so the image is drawn with rounded
        // corners.
        binding.ivCover.roundCorner = dp2px(6)
        GlideEngine
            .instance
            .loadImage(this, it.bg, binding.ivCover)

        // 价值圈
        it.dapp?.let {
            binding.tvRecommendTribeName.text = it.dappName
            GlideEngine
                .instance
                .loadImage(this, it.dappLogo.orEmpty(), binding.ivRecommendIcon)
        }

        // Hidden only when the viewer is not master and m_main is not exactly 1. A null accessList
        // or access counts as "not 1". For example, a non-master with m_main = 0 or no access data
        // loses the base, toggles and data sections, and a master always sees them.
        val hideAll = !it.isMaster() && it.accessList?.access?.m_main != 1
        if (hideAll) {
            binding.clAreaBase.isVisible = false
            binding.clAreaToggles.isVisible = false
            binding.gTribeData.isVisible = false
        } else {
            binding.clAreaBase.isVisible = true
            binding.clAreaToggles.isVisible = true
            binding.gTribeData.isVisible = true
        }

        // 房间管理
        binding.gManagerRoom.isVisible = it.canManageRoom()

        // 成员及权限、黑名单
        val hasMemberGroup = it.isMaster() || it.accessList?.access?.m_members == 1
        if (hasMemberGroup) {
            binding.gManagerMember.isVisible = true
            binding.gBlackList.isVisible = true
        } else {
            binding.gManagerMember.isVisible = false
            binding.gBlackList.isVisible = false
        }

        val hasTribeRecruitment = it.isMaster() || it.accessList?.access?.m_community == 1
        binding.gManagerCommunity.isVisible = hasTribeRecruitment

        // 仅部落主可见
        val isAdmin = it.isMaster()
        if (isAdmin) {
            binding.tvManagerIdentity.isVisible = true
            binding.dividerIdentity.isVisible = true
            binding.tvManagerTransfer.isVisible = true
            binding.gTransferGroup.isVisible = true
            binding.btnRemove.isVisible = true
        } else {
            binding.tvManagerIdentity.isVisible = false
            binding.dividerIdentity.isVisible = false
            binding.tvManagerTransfer.isVisible = false
            binding.gTransferGroup.isVisible = false
            binding.btnRemove.isVisible = false
        }

        // Zero counts as having data. For example, user_count 0 keeps the row enabled with the
        // view text, and -1 disables it and shows the unlock text.
        val hasData = it.user_count >= 0
        if (hasData) {
            binding.tvTribeData.isEnabled = true
            binding.tvTribeDataDesc.isEnabled = true
            binding.tvTribeDataDesc.text = getString(R.string.community_view)
        } else {
            binding.tvTribeData.isEnabled = false
            binding.tvTribeDataDesc.isEnabled = false
            binding.tvTribeDataDesc.text = getString(R.string.tribe_manager_data_unlock)
        }

        // Each flag is checked only when it equals 1, so 0 or any other value shows the toggle
        // off.
        binding.toggleJoinReview.isChecked = it.is_verify == 1
        binding.toggleSearch.isChecked = it.is_search == 1
        binding.toggleVisit.isChecked = it.is_query == 1
    }

    private fun onTribeZoneClick() {
        // 选择价值圈: the DApp picked on the app-room page comes back through dappPickLauncher.
        val intent = Intent(this, AppRoomManagerActivity::class.java)
        intent.putExtra("tribe_id", tribe.id)
        intent.putExtra("extra_need_result", true)
        dappPickLauncher.launch(intent)
    }

    /**
     * 变更价值圈
     */
    class DAppResultContract : ActivityResultContract<Intent, DApp?>() {
        override fun createIntent(context: Context, input: Intent) = input

        /**
         * Reads the DApp without checking resultCode, so the result is null only when the intent
         * or extra is missing.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): DApp? {
            val app = intent?.getParcelableExtraCompat("extra_need_result", DApp::class.java)
            LogUtil.d("TribeManagerActivity", "parseResult() called result $app")
            return app
        }
    }

    private fun onDAppEditResult(dApp: DApp?) {
        dApp?.let { updateDApp(it) }
    }

    /**
     * 更新所属价值圈
     */
    private fun updateDApp(dApp: DApp) {
        // Each call observes a new LiveData. Failure variants are only logged, and the label and
        // icon keep their previous values.
        viewModel.modifyDApp(dApp, tribe.id).observe(this) { result ->
            when (result) {
                is ApiResult.Error -> {
                    LogUtil.e("TribeManagerActivity", "updateDApp: result ${result.throwable.message}")
                }
                is ApiResult.Failure -> {
                    LogUtil.e("TribeManagerActivity", "updateDApp: result code: ${result.code}, msg: ${result.msg}")
                }
                is ApiResult.ServerError -> {
                    LogUtil.e("TribeManagerActivity", "updateDApp: result code: ${result.code} msg: ${result.msg}")
                }
                is ApiResult.Success -> {
                    // On success the UI uses the locally picked DApp, not data from the response.
                    binding.tvRecommendTribeName.text = dApp.dappName
                    GlideEngine
                        .instance
                        .loadImage(this, dApp.dappLogo, binding.ivRecommendIcon)
                    fireUpdateEventAndSetUpdateResult()
                }
            }
        }
    }

    private fun onDisbandClick() {
        // The disband request is sent only from the dialog's confirm callback, so cancelling the
        // dialog sends nothing.
        ConfirmDialog.create(
            getString(R.string.tribe_manager_delete_club),
            getString(R.string.tribe_manager_delete_club_hint)
        ) { disband(tribe) }.show(supportFragmentManager, "TribeManagerActivity")
    }

    /**
     * 解散部落
     */
    private fun disband(it: TribeInfo) {
        // Only success is handled. On any other result the page stays open with no feedback.
        viewModel.remove(it.id).observe(this) { result ->
            if (result is ApiResult.Success) {
                // Steps run in order inside one coroutine: cache eviction, then the event post,
                // then setResult and finish. The page closes only after the event has been posted.
                lifecycleScope.launch {
                    TribeCache.getInstance(this@TribeManagerActivity).evictAll()
                    FlowEventManager
                        .instance
                        .postEvent(FlowEventType.TribeChanged(tribe.id, 2))
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    /**
     * 部落更新回调
     */
    private fun onTribeUpdateResult(it: ApiResult<Any>) {
        if (it is ApiResult.Success) {
            LogUtil.i("TribeManagerActivity", "initViewModel: observe update tribe change")
            fireUpdateEventAndSetUpdateResult()
        }
    }

    /**
     * 将传入的表单应用于部落
     */
    private fun update(params: Map<String, String>) {
        LogUtil.d("TribeManagerActivity", "update() called with: params = $params")
        // Copies params so the caller's map is untouched, then adds "id" and "type" = "SUP",
        // overwriting any same-named keys. For example, turning join review on sends {is_verify=1,
        // id=<tribe id>, type=SUP}.
        viewModel.update(HashMap(params).apply {
            put("id", tribe.id)
            put("type", "SUP")
        })
    }

    private fun onTribeEdited() {

    }

    private fun onTribeLaunchResult(result: Any?) {

    }

    private fun onJoinReviewToggled(checked: Boolean) {
        // The in-memory tribe is updated before the request and is not reverted if the update
        // fails.
        tribe.is_verify = if (checked) 1 else 0
        update(mapOf("is_verify" to tribe.is_verify.toString()))
    }

    private fun onSearchToggled(checked: Boolean) {

    }

    private fun onVisitToggled(checked: Boolean) {

    }

    /**
     * 管理清单
     */
    private fun onBlackListClick() {
        TribeMemberActivity.startFromActivity(this, tribe, TribeMemberActivity.Type.BanMute)
    }

    /**
     * 部落数据
     */
    private fun onDataClick() {

    }

    /**
     * 转让部落
     */
    private fun onTransferClick() {
        TribeMemberActivity.startFromActivity(this, tribe, TribeMemberActivity.Type.Transfer)
    }

    /**
     * 管理部落房间
     */
    private fun onRoomClick() {

    }

    private fun onCommunityClick() {

    }

    /**
     * 管理成员
     */
    private fun onMemberClick() {
        TribeMemberActivity.startFromActivity(this, tribe, TribeMemberActivity.Type.More)
    }

    /**
     * 封面点击
     */
    private fun onCoverClick() {
        // The cast selects PictureSelector's Context overload. It opens a single-image gallery
        // with the camera tile hidden, and the pick is delivered to TribeCoverPickCallback.
        PictureSelector.create(this as Context)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.Singleton.INSTANCE)
            .isDisplayCamera(false)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setSelectorUIStyle(PictureSelectorStyles.createPictureStyle(false))
            .forResult(TribeCoverPickCallback(this))
    }

    /**
     * 基础设置
     */
    private fun onEditProfileClick() {
        val intent = Intent(this, TribeModifyActivity::class.java)
        // Sends the current tribe. The edited copy comes back under the same "extra_tribe" key,
        // parsed by editTribeLauncher's contract.
        intent.putExtra("extra_tribe", tribe)
        editTribeLauncher.launch(intent)
    }

    private fun onIdentityClick() {
        tribeLauncher.launch(tribe)
    }

    /**
     * 收到关闭事件时结束页面
     */
    private suspend fun observeCloseEvents() {
        // Suspends until lifecycleScope is cancelled. Each CloseTribeManager event finishes the
        // page.
        FlowEventManager
            .instance
            .observeEvents(FlowEventType.CloseTribeManager::class.java)
            .collect {
                if (it is FlowEventType.CloseTribeManager) {
                    finish()
                }
            }
    }

    private fun onBackClick() {
        finish()
    }

}
