/*
 * Lists a tribe's recommended apps and the apps it has created, and turns a chosen app into a
 * room. onCreate sets up adapters and observers in initView, then reLoadData asks
 * AppManagerViewModel for tribe info, recommended apps and page one of created apps. Created apps
 * arrive through LiveData, and recommended apps through a flow collected while STARTED. Choosing
 * an app goes through setDAppRoom, which either returns the app to the caller or asks
 * CreateAppRoomViewModel to create the room and finishes on code 0. Apps made or edited in
 * CreateAppRoomActivity return through dAppEditLauncher and get a room the same way.
 */
package com.briberex.mimolite.club.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter4.BaseQuickAdapter
import com.briberex.mimolite.club.databinding.ActivityAppManagerBinding
import com.briberex.mimolite.club.ui.webview.DAppBrowserActivity
import com.briberex.mimolite.club.viewmodel.AppManagerViewModel
import com.briberex.mimolite.club.viewmodel.CreateAppRoomViewModel
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.DApp
import com.briberex.mimolite.common.network.retrofit.ApiResult
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.ConfirmDialog
import unnamed.CreatedDappAdapter
import unnamed.Logger2
import unnamed.ProviderRegistry
import unnamed.RecommendAppAdapter
import unnamed.RecommendListener
import unnamed.SystemUiUtils
import unnamed.ViewClickBinder
import unnamed.WindowInsetsUtils
import unnamed.getParcelableExtraCompat
import unnamed.showToast

@Route(path = "/tribe/AppRoomManagerActivity")
class AppRoomManagerActivity : BaseActivity() {

    private var _binding: ActivityAppManagerBinding? = null
    /**
     * Throws a NullPointerException if read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<AppManagerViewModel>()
    private val createRoomViewModel by viewModels<CreateAppRoomViewModel>()
    /**
     * Holds the page last requested from getCustomAppList. reLoadData always sets it to 1.
     */
    private var curPage = 1


    /**
     * The contract passes the caller's Intent through unchanged. All the result work happens
     * inside parseResult, because the callback, onDAppEditResult, returns at once.
     */
    private val dAppEditLauncher = registerForActivityResult(object : ActivityResultContract<Intent, Unit>() {
        override fun createIntent(context: Context, input: Intent): Intent = input
        override fun parseResult(resultCode: Int, intent: Intent?) {
            if (resultCode == Activity.RESULT_OK) {
                val dAppInfo = intent?.getParcelableExtraCompat(
                    "appInfo",
                    DApp::class.java
                )
                // Creates the room for the app returned by the create/edit page
                lifecycleScope.launch {
                    // A RESULT_OK reply without an "appInfo" extra is only logged, and no room is
                    // made.
                    if (dAppInfo == null) {
                        Logger2.error(TAG, "dApp info is null")
                        return@launch
                    }
                    // The tribe and zone ids come from the intent that opened this page, not from
                    // the reply. If either is missing, an empty string is sent.
                    val code = createRoomViewModel.createDAppRoom(
                        tribeId = this@AppRoomManagerActivity.intent.getStringExtra(TRIBE_ID).orEmpty(),
                        zoneId = this@AppRoomManagerActivity.intent.getStringExtra(ZONE_ID).orEmpty(),
                        dApp = dAppInfo,
                        property = PROPERTY,
                        null
                    )
                    // Any other code leaves the page open, with no toast and no change to the
                    // lists.
                    if (code == 0) {
                        finish()
                    }
                }
            }
        }
    }) { onDAppEditResult(it) }

    private val createdAdapter by lazy {
        CreatedDappAdapter().apply {
            addOnItemChildClickListener(R.id.iv_dapp_delete) { _, v, pos ->
                getItem(pos)?.let {
                    // The delete runs only from the dialog's confirm button. pos is captured when
                    // the icon is tapped.
                    ConfirmDialog().apply {
                        title = this@AppRoomManagerActivity.getString(R.string.common_tip)
                        subtitle = this@AppRoomManagerActivity.getString(R.string.tribe_room_delete_room_confirm)
                        cancelResId = R.string.common_cancel
                        confirmText = this@AppRoomManagerActivity.getString(R.string.common_ensure)
                        setConfirm(R.string.common_ensure) {
                            deleteCustomApp(it, pos)
                        }
                    }.show(supportFragmentManager, TAG)
                }
            }
            addOnItemChildClickListener(R.id.iv_dapp_edit) { _, v, pos ->
                getItem(pos)?.let {
                    // Type 1 plus the existing item opens the editor on that app. The reply goes
                    // through dAppEditLauncher, which creates a room for the returned app.
                    val intent = Intent(this@AppRoomManagerActivity, CreateAppRoomActivity::class.java).apply {
                        putExtra("custom_app_info", it)
                        putExtra("type", 1)
                    }
                    dAppEditLauncher.launch(intent)
                }
            }
            // The item is marked as set and redrawn before the room request runs. The mark is
            // undone in setDAppRoom if the request fails, so the item can be set again.
            addOnItemChildClickListener(R.id.tv_dapp_set) { _, _, pos ->
                if (!items[pos].isSet)
                    (getItem(pos)?.also {
                        it.isSet = true
                        notifyItemChanged(pos)
                    })?.let {
                        setDAppRoom(it)
                    }
            }
        }
    }

    private fun onDAppEditResult(unit: Unit) {
        return
    }

    private fun deleteCustomApp(item: DApp, position: Int) {
        // Each call observes a new LiveData from the view model. The item is removed by identity
        // only when it emits true, so a failed delete leaves the list unchanged.
        viewModel.deleteCustomApp(item.id).observe(this@AppRoomManagerActivity) {
            if (it) {
                createdAdapter.remove(item)
            }
        }
    }

    private fun initView() {
        ViewClickBinder.bind(::onCreateAppRoomClick, binding.btnCreateAppRoom)
        ViewClickBinder.bind(::onBackClick, binding.ivBack)

        val recommendedAdapter = RecommendAppAdapter()
        // The room request is launched in lifecycleScope; setDAppRoom closes the page once the
        // room is created.
        recommendedAdapter.addOnItemChildClickListener(R.id.tv_set) { adapter, view, pos ->
            viewModel.getDApps()
            // 点击添加按钮,设置房间应用
            setDAppRoom(recommendedAdapter.items[pos])
        }
        recommendedAdapter.listener =
            RecommendListener { adapter, view, pos -> onRecommendItemClick(adapter, view, pos) }
        binding.rvRecommendApp.adapter = recommendedAdapter
        // Holds the ids of apps that already have a room. For example, with ["a"], a created app
        // whose id is "a" is marked isSet before it is shown.
        val setDapp = intent.getStringArrayListExtra("dapp_list")

        binding.rvCreatedApp.adapter = createdAdapter
        viewModel.customAppList.observe(this) { apiresult ->
            when (apiresult) {
                is ApiResult.Failure -> apiresult.throwable.printStackTrace()
                is ApiResult.Failure2 -> {
                    showToast(
                        this,
                        apiresult.message,
                        displayForDebug = true
                    )
                }

                is ApiResult.Empty -> {
                    showToast(
                        this,
                        apiresult.message,
                        displayForDebug = true
                    )
                }

                is ApiResult.Success -> {
                    val list = apiresult.data
                    // An empty page leaves the created list's visibility and its current contents
                    // as they were.
                    if (list.isNotEmpty()) {
                        binding.rvCreatedApp.visibility = View.VISIBLE
                        setDapp?.let { setDapps ->
                            list.forEach { item ->
                                if (setDapps.contains(item.id)) {
                                    item.isSet = true
                                }
                            }
                        }
                        // The isSet marks are written onto the same DApp objects the adapter
                        // receives. This is why setDAppRoom can find a created item with ===.
                        createdAdapter.submitList(list)
                    }
                }
            }
        }
        // repeatOnLifecycle cancels the collection when the activity drops below STARTED and
        // starts it again when it returns.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.recommendedApps.collect { apiresult ->
                    when (apiresult) {
                        is ApiResult.Failure -> apiresult.throwable.printStackTrace()
                        is ApiResult.Failure2 -> Logger2.error(
                            TAG,
                            "DApps load failure code: ${apiresult.code}, " + apiresult.message
                        )

                        is ApiResult.Empty -> Logger2.error(
                            TAG,
                            "DApps load http error code: ${apiresult.code}, " + apiresult.message
                        )

                        is ApiResult.Success -> recommendedAdapter.submitList(
                            apiresult.data
                        )
                    }
                }
            }
        }

        ViewClickBinder.bind(::onTribeZoneClick, binding.tvRoomManager)
    }

    private fun onTribeZoneClick(view: View) {
        val ctx = view.context
        val tribeId = intent.getStringExtra(TRIBE_ID) ?: ""
        // The target is looked up by class name at run time. If no activity by that name is
        // declared, startActivity throws ActivityNotFoundException.
        val intent = Intent().setClassName(ctx, "com.briberex.mimolite.club.ui.roomsetting.TribeZoneEditActivity").apply {
            putExtra("tribeId", tribeId)
        }
        ctx.startActivity(intent)
    }

    private fun onCreateAppRoomClick(view: View) {
        val intent = Intent(this, CreateAppRoomActivity::class.java).apply {
            // The cast picks the Parcelable overload, so the extra is present with a null value.
            // The editor then opens with no existing app.
            putExtra("custom_app_info", null as Parcelable?)
            putExtra("type", 1)
        }
        dAppEditLauncher.launch(intent)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onRecommendItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // An empty slot returns early. An item that is not a DApp would throw ClassCastException.
        val dAppInfo = adapter.getItem(position) as DApp? ?: return
        setDAppRoom(dAppInfo)
        // The browser opens right after the room request is started, and only when the page was
        // opened with a tribe id.
        intent.getStringExtra(TRIBE_ID)?.let { tribeId ->
            DAppBrowserActivity.launch(this, dAppInfo, tribeId, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityAppManagerBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initView()
        // initView runs first so the adapters and observers exist before reLoadData starts its
        // requests.
        reLoadData()
    }

    override fun onInitMVIViewModel(strategies: ProviderRegistry): MutableList<BaseViewModel> {
        // Only viewModel is registered here. createRoomViewModel is used directly through its
        // suspend call.
        return mutableListOf(viewModel)
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, window = window)
    }

    private fun loadData(curPage: Int) {
        this.curPage = curPage
        viewModel.getCustomAppList(this@AppRoomManagerActivity.curPage)
    }

    private fun reLoadData(){
        // Tribe info is requested only when a tribe id was passed. Recommended apps and created
        // apps are always requested.
        intent.getStringExtra(TRIBE_ID)?.let {
            viewModel.getTribeInfo(it)
        }
        viewModel.getDApps()
        loadData(1)
    }


    private fun setDAppRoom(appInfo: DApp) {
        Logger2.info(TAG, "setResult() called with: appInfo = $appInfo")
        // The chosen app is stored on this activity's own intent under EXTRA_RESULT_APP as well as
        // being sent in the create request.
        // Opened only to pick an app (EXTRA_NEED_RESULT, e.g. the manager page's value circle): the app goes back
        // under the same key and no room is made.
        val needResult = intent.getBooleanExtra(EXTRA_NEED_RESULT, false)
        intent.putExtra(EXTRA_RESULT_APP, appInfo)
        if (needResult) {
            // The returned intent is this page's own intent, so the caller also gets back the
            // extras it sent, such as tribe_id.
            setResult(Activity.RESULT_OK, intent)
            finish()
            return
        }
        lifecycleScope.launch {
            val code = createRoomViewModel.createDAppRoom(
                tribeId = intent.getStringExtra(TRIBE_ID).orEmpty(),
                zoneId = intent.getStringExtra(ZONE_ID).orEmpty(),
                dApp = appInfo,
                property = PROPERTY,
                null
            )
            // A code of 0 means success and closes the page. Any other code keeps the page open.
            if(code==0){
                finish()
            } else {
                // The search matches by identity, so only an item from the created list is
                // unmarked. An app from the recommended list finds no match and only gets the
                // toast.
                val createdPos = createdAdapter.items.indexOfFirst { it === appInfo }
                if (createdPos >= 0) {
                    appInfo.isSet = false
                    createdAdapter.notifyItemChanged(createdPos)
                }
                showToast(
                    this@AppRoomManagerActivity,
                    getString(R.string.common_failed),
                    displayForDebug = true
                )
            }
        }
    }


    companion object {
        private const val EXTRA_RESULT_APP = "extra_need_result"
        private const val EXTRA_NEED_RESULT = "extra_need_result"
        /**
         * Read from the launching intent. Both the room request and the zone editor fall back to
         * an empty string when it is absent.
         */
        private const val TRIBE_ID = "tribe_id"
        private const val ZONE_ID = "zone_id"
        private const val PROPERTY = "0"
        private const val TAG = "AppRoomManagerActivity"
    }
}
