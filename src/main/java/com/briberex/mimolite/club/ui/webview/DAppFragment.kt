/*
 * Hosts a DApp web page in one WebView per fragment instance and answers the page's wallet
 * requests by evaluating JavaScript back into it. The page calls in through the "_tw_" bridge
 * object and through the callbacks behind DAppWebViewClient. Signing and transaction work goes out
 * to the React Native wallet module, and its answers come back through otherAction. There they are
 * parsed from JSON and turned into window.ethereum.sendResponse, dappSignCallback or event
 * scripts. The shared dialogShowing flag keeps a second sign or connect dialog from opening over
 * the first. When the page moves into a float window, movedToBack is set before the task goes to
 * the back, so that the following onPause leaves the WebView running.
 */
package com.briberex.mimolite.club.ui.webview

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.club.databinding.FragmentDAppBinding
import com.briberex.mimolite.club.model.Chain
import com.briberex.mimolite.club.model.DAppChannelInfo
import com.briberex.mimolite.club.model.EthereumChain
import com.briberex.mimolite.club.model.H5Data
import com.briberex.mimolite.club.model.RnTransaction
import com.briberex.mimolite.club.model.Transaction
import com.briberex.mimolite.club.model.TronSignMessage
import com.briberex.mimolite.club.ui.webview.trust.web3.DAppWebViewClient
import com.briberex.mimolite.club.viewmodel.H5ViewModel
import com.briberex.mimolite.common.component.service.ChainCode
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.entity.DApp
import com.briberex.mimolite.common.entity.IConversationListItemLite
import com.briberex.mimolite.common.manager.PointManager
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.manager.web3.ChainManager
import com.briberex.mimolite.common.storage.kv2.BasePreference
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.GsonUtils
import com.briberex.mimolite.common.util.ReportLogHelper
import com.briberex.mimolite.lib.react.js.WalletSdkReactModule
import com.briberex.mimolite.lib.react.model.RNWalletInfo
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.UiThreadUtil
import com.google.gson.reflect.TypeToken
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.AppContextHolder
import unnamed.BaseFragment
import unnamed.ConfirmDialog
import unnamed.DAppChatPreference
import unnamed.DAppWebCallback
import unnamed.DialogCancelListener
import unnamed.H5JavascriptBridge
import unnamed.LanguageUtil
import unnamed.Logger2 as LogHelper
import unnamed.AppPreferences
import unnamed.FloatWindowManager
import unnamed.JsEventType
import com.briberex.mimolite.common.dragfloat.data.ShowPattern
import com.briberex.mimolite.sdk.im.constant.ConversationType
import unnamed.MultiWalletInfo
import unnamed.PermissionRequester
import unnamed.PermissionCallback
import unnamed.TribeContext
import unnamed.WalletJsBridge
import unnamed.toast
import unnamed.tryOrNull

class DAppFragment : BaseFragment(), WalletJsBridge {

    val viewModel: H5ViewModel by viewModels()
    lateinit var binding: FragmentDAppBinding
    /**
     * Created once per fragment instance with the activity as context. initView detaches it from
     * any earlier parent before adding it, so a recreated view gets the same page and history
     * back.
     */
    val webView: WebView by lazy { WebView(requireActivity()) }
    /**
     * When non-empty, it is set as the current tribe on each visible resume, and it turns on pay
     * reporting in sendTransactionCallback.
     */
    val tribeId: String? by lazy {
        arguments?.getString("tribeId")
    }
    var launcher: ActivityResultLauncher<Intent>? = null
    /**
     * Its id is sent back as the request id of a transaction result. While it is null the script
     * passes a JavaScript null instead.
     */
    var pendingTransaction: H5Data<Transaction>? = null
    /**
     * Read once when the fragment is constructed and sent as-is in responseDeviceInfo.
     */
    val language: String = LanguageUtil.getLanguage()

    /**
     * Parsed again from the arguments on every access, and null when the bundle has no "app"
     * entry.
     */
    val dApp: DApp?
        get() = getDAppFromBundle(arguments)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogHelper.debug(logTag, "onCreate $dApp")
        // Registered in onCreate because AndroidX requires activity-result registration before the
        // fragment is started. showPermissionDialog launches it later.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            // back from the overlay settings: float the page when the permission was given
            { if (Settings.canDrawOverlays(requireContext())) moveToBackground() }
        )
    }

    /**
     * Each read builds a new callback and client, so initView reads it only once.
     */
    private val webViewClient: DAppWebViewClient
        get() {
            val dAppWebCallback = DAppWebCallback(this)
            return DAppWebViewClient(dAppWebCallback)
        }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentDAppBinding.inflate(inflater, container, false)

        initView()
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        val view = webView
        // A height of 0 with top and bottom constraints makes the WebView fill the space between
        // the progress bar and the bottom of the parent.
        val params =
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0)
        params.topToBottom = binding.loadingProgress.id
        params.bottomToBottom = ConstraintSet.PARENT_ID

        (view.parent as? ViewGroup)?.removeView(view)
        // Index 0 puts the WebView first in drawing order, so the title bar, progress bar and chat
        // container draw over it.
        binding.root.addView(view, 0, params)
        if (!AppContextHolder.isRelease()) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        val webSettings = view.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.allowContentAccess = true
        webSettings.setGeolocationEnabled(true)
        //禁用水平滚动
        view.isHorizontalScrollBarEnabled = false

        activity?.let {
            if (it is DAppBrowserActivity) {
                // The bridge is only exposed when the host is a DAppBrowserActivity. It keeps just
                // a weak reference, so the page cannot keep the activity alive.
                view.addJavascriptInterface(H5JavascriptBridge(WeakReference(it)), "_tw_")
            }
        }

        view.webChromeClient = getWebChromeViewClient()
        if (!AppContextHolder.isRelease()) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        val dAppWebView = webViewClient
        view.webViewClient = dAppWebView
        // Loads right away when the DApp has a non-empty URL. loadData tries again on resume only
        // if the WebView still has no URL.
        dApp?.findHttpUrl()?.let {
            if (it.isNotEmpty()) {
                loadDAppUrl(view, it)
            }
        }
        LogHelper.debug(logTag, "initView: dapp is $dApp")
        dApp?.apply {
            binding.title.text = dApp?.dappName
            if (this.dappLogo.isNotEmpty()) {
                binding.icon.visibility = View.VISIBLE
                GlideEngine.instance.loadRoundImage(
                    requireActivity(),
                    dappLogo,
                    binding.icon
                )
            } else {
                binding.icon.visibility = View.GONE
            }
            // Opens the DApp menu through showDAppDialog()
            binding.ivMore.setOnClickListener { showDAppDialog() }
            val point = PointManager.getInstance()
            val pointId = PointManager.DAPP_POINT_ID
            // The point event is reported only while the DApp task is still pending for this user.
            if (point.isTaskPending(pointId.toInt())) {
                pointId.let {
                    ReportLogHelper.getInstance().reportEvent(PointManager.getPageName(), it)
                }
            }

        }
        // Closing only sends the task to the back, so the page and its state stay alive.
        // Non-release builds also show the current URL on a long press.
        binding.ivClose.setOnClickListener { requireActivity().moveTaskToBack(true) }
        if (!AppContextHolder.isRelease()) {
            binding.ivClose.setOnLongClickListener { requireActivity().toast(webView.url, false); true }
        }
        // The chat container exists only when the arguments carry "channelInfo".
        binding.flContainer.isVisible = getChannelInfo(this) != null
        getChannelInfo(this)?.let { info ->
            initChannelChatLayout(info)
        }

        lifecycleScope.launch {
            // Observed with the view's lifecycle, so the observer goes away with the view. On a
            // TRON chain it sets tronWeb's address and calls dappAccountChange. On any other chain
            // it emits accountsChanged on window.ethereum. The address is pasted into the script
            // text unescaped.
            viewModel.balance.observe(viewLifecycleOwner) { balance ->
                val address = balance["address"]
                if (getCurrentChain().chainCode.toString() == ChainCode.TRON.code) {
                    evaluateJavascript("window.tronWeb.setAddress('$address')")
                    evaluateJavascript("dappAccountChange(\"$address\", false)")
                } else {
                    evaluateJavascript("window.ethereum.emitEth(\"accountsChanged\",[\"$address\"])")
                }
            }
        }

        // Runs checkOverlayPermission()
        binding.ivDappFloatWindow.setOnClickListener { checkOverlayPermission() }
        loadData()
    }

    private fun getWebChromeViewClient(): WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Progress 100 sets the bar to GONE. Any lower value shows it again only if it is
            // GONE, so a reload after a finished load (progress 10, for example) brings the bar
            // back.
            if (newProgress == 100) {
                //加载完毕
                binding.loadingProgress.isVisible = false
            } else if (binding.loadingProgress.visibility == View.GONE) {
                binding.loadingProgress.isVisible = true
            }
            binding.loadingProgress.progress = newProgress
        }
    }

    private fun loadDAppUrl(view: WebView, url: String) {
        // Any exception from loadUrl is swallowed, which leaves the WebView without a URL.
        tryOrNull { view.loadUrl(url) }
    }

    /**
     * The collection runs on the fragment's lifecycleScope, not the view's. Every emitted list
     * refreshes the button's visibility and unread count.
     */
    private fun initChannelChatLayout(info: DAppChannelInfo) {
        binding.flContainer.setOnClick(onChatClick)
        val conversationList = getTribeConversationList()
        lifecycleScope.launch {
            conversationList.collect { list ->
                updateChatButton(list.orEmpty(), info)
            }
        }
    }

    private fun loadData() {
        // Runs once, the first time the fragment resumes. It is a fallback for when initView
        // loaded nothing.
        lifecycleScope.launchWhenResumed {
            val url = dApp?.findHttpUrl()
            if (!url.isNullOrEmpty() && webView.url == null) {
                loadDAppUrl(webView, url)
            }
        }
    }

    fun showDAppDialog() {
        // No menu opens when the arguments carry no DApp. The channel info may be null and is
        // passed along as-is.
        val app = dApp ?: return
        val info = getChannelInfo(this)
        val dialog = DAppMoreDialog()
        val bundle = Bundle()
        bundle.putParcelable("app", app)
        bundle.putParcelable("channel", info)
        dialog.arguments = bundle
        dialog.onRefreshClick = ReloadWebViewAction(this)
        dialog.onFloatWindowClick = CheckOverlayAction(this)
        dialog.onShareClick = ForwardDAppAction(this)
        dialog.onCopyLinkClick = CopyLinkAction(this)
        dialog.onChatClick = onChatClick
        dialog.onFloatChatToggle = ChannelToggleAction(this)
        // The cache is cleared before the reload so the page is fetched again rather than served
        // from cache.
        dialog.onClearCacheClick = {
            webView.clearCache(true)
            webView.reload()
        }
        dialog.onBackClick = {
            if (webView.canGoBack()) {
                webView.goBack()
            }
        }
        dialog.onExitClick = {
            dialog.dismiss()
            requireActivity().finish()
        }
        dialog.onHomeClick = {
            dApp?.findHttpUrl()?.let { loadDAppUrl(webView, it) }
        }
        dialog.show(childFragmentManager, logTag)
    }

    /**
     * Tears the WebView down in order: detach it from the layout, turn JavaScript off, stop
     * loading, clear history, then destroy it. This uses binding, so it relies on initView having
     * run, and the lazy WebView cannot be used after this.
     */
    override fun onDestroy() {
        Log.e("dq", "DappFragment onDestroy")
        val wv = webView
        wv.removeJavascriptInterface("app")
        binding.root.removeView(wv)
        wv.settings.javaScriptEnabled = false
        wv.webChromeClient = null
        wv.stopLoading()
        wv.clearHistory()
        wv.removeAllViews()
        wv.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        // Records the pause time in the arguments before the WebView is touched.
        updateLastSeen()
        super.onPause()
        Log.e(
            "dq",
            "DappFragment onPause = $webView"
        )
        // When moveToBackground has just run, the WebView is left running so the float window
        // stays live. The flag is reset after every pause, so only the pause right after moving is
        // skipped.
        if (!movedToBack) {
            Log.e("dq", "DappFragment 暂停 ")
            webView.onPause()
        }
        movedToBack = false
    }

    var movedToBack = false

    override fun onResume() {
        super.onResume()
        Log.e(
            "dq",
            "DappFragment onResume = ${isVisible} " +
                " mWebView = $webView"
        )
        // Only a visible fragment resumes the page. It also re-applies full-screen mode and the
        // chat button, because either may have changed while paused.
        if (isVisible) {
            webView.onResume()

            val fullScreen = isUrlContainsFullScreenFlag()

            fullScreen.apply {
                LogHelper.info(logTag, "fullScreen=$this")
                binding.groupTitle.isGone = this
                // Shows the bar again only if the last reported progress was below 100.
                binding.loadingProgress.isVisible = binding.loadingProgress.progress != 100
                getChannelInfo(this@DAppFragment)?.let {
                    @Suppress("UNCHECKED_CAST")
                    updateChatButton(getTribeConversationList().value as List<IConversationListItemLite>, it)
                }
            }
            if (!tribeId.isNullOrEmpty()) {
                TribeContext.setCurrentTribeId(tribeId!!)
            }
        }
    }

    /**
     * Reads the "fullScreen" query parameter with getBooleanQueryParameter, which is true for any
     * value except "false" or "0". For example, fullScreen=1 gives true. When the parameter gives
     * false, an AppPreferences int stored under "<url>_fullScreen" equal to 1 still makes it true.
     * A DApp with no URL is never full screen.
     */
    private fun isUrlContainsFullScreenFlag(): Boolean {
        var fullScreen = false
        dApp?.findHttpUrl()?.let { url ->
            if (url.isNotEmpty()) {
                tryOrNull {
                    fullScreen = Uri.parse(url).getBooleanQueryParameter("fullScreen", false)
                }
                if (!fullScreen && AppPreferences.instance.getInt("${url}_fullScreen", 0) == 1) {
                    fullScreen = true
                }
            }
        }
        return fullScreen
    }

    /**
     * Both readers use the type-checked getParcelable on API 33 and up, and the older unchecked
     * form below that.
     */
    companion object DAppFragmentArgs {
        const val ZERO_INDEX = 0

        fun getChannelInfo(fragment: DAppFragment): DAppChannelInfo? {
            return fragment.arguments?.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable("channelInfo", DAppChannelInfo::class.java)
                } else {
                    getParcelable<DAppChannelInfo>("channelInfo")
                }
            }
        }

        fun getDAppFromBundle(bundle: Bundle?): DApp? =
            bundle?.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(
                    "app",
                    DApp::class.java
                ) else getParcelable<DApp>("app")
            }
    }

    fun checkOverlayPermission() {
        // With overlay permission already granted the page floats right away. Otherwise the result
        // goes to onOverlayPermissionResult.
        if (Settings.canDrawOverlays(AppContextHolder.getContext())) {
            moveToBackground()
            return
        }
        PermissionRequester(this)
            .permissions(Manifest.permission.SYSTEM_ALERT_WINDOW)
            .request(object : PermissionCallback {
                override fun onPermissionResult(allGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>) =
                    onOverlayPermissionResult(allGranted, grantedList, deniedList)
            })
    }

    fun onOverlayPermissionResult(
        allGranted: Boolean,
        grantedList: ArrayList<*>,
        deniedList: ArrayList<*>
    ) {
        // A refusal opens a dialog that can send the user to the system overlay settings.
        if (allGranted) {
            moveToBackground()
        } else {
            showPermissionDialog()
        }
    }

    private fun showPermissionDialog() {
        // Confirming opens this package's overlay-permission screen through launcher. On return,
        // the callback registered in onCreate checks canDrawOverlays again.
        val dialog = ConfirmDialog(
            subtitle = getString(R.string.permission_floating_window),
            cancelResId = R.string.common_cancel,
            confirmResId = R.string.session_page_save_pic_failed_set,
            confirmCallback = {
            launcher?.launch(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${requireContext().packageName}")
                )
            )
        })
        dialog.show(parentFragmentManager, "alert_permission")
    }

    fun moveToBackground() {
        // 让应用后台运行
        movedToBack = true
        Log.e("dq", "DappFragment moveTaskToBack")
        requireActivity().moveTaskToBack(true)
        // 延迟250ms后执行
        mainHandler.postDelayed({
            // the page goes on in an app-wide float window
            (webView.parent as? ViewGroup)?.removeView(webView)
            FloatWindowManager(requireContext().applicationContext).apply {
                config.tag = "WEB_VIEW_FLOAT_WINDOW_TAG"
                config.view = webView
                config.showPattern = ShowPattern.FOREGROUND
                config.draggable = true
            }.showIfPermitted()
        }, 250L)
    }

    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun putLogs(message: String?) {
        WalletJsBridge.putLogs(message)
    }

    /**
     * Every known action resolves the promise with null, even when its value cannot be parsed. Any
     * other action rejects it.
     */
    override fun otherAction(action: String, value: String?, promise: Promise) {
        LogHelper.info(logTag, "otherAction() called with: action = $action, params = $value, promise = $promise")

        // Pay reporting happens only for a tribe. The contract is reported only when
        // viewModel.payContract matches one of the current chain's token contracts, ignoring case.
        // payContract and reportContent are cleared afterwards so the next report cannot reuse
        // them.
        if (action == "sendTransactionCallback") {
            val result = GsonUtils.fromJson<RnTransaction.Result>(
                value,
                RnTransaction.Result::class.java
            )
            //统计tip
            if (!TextUtils.isEmpty(tribeId)) {
                //是不是token
                var contact = ""
                val payContract = viewModel.payContract
                if (payContract != null) {
                    getCurrentChain().tokens?.forEach {
                        if (it.contact?.lowercase(Locale.ROOT).equals(payContract, true)) {
                            contact = payContract
                        }
                    }
                }

                ReportLogHelper.getInstance().reportPayClick(
                    "TRIBE_DAPP_PAY_COMFORM_CLICK",
                    tribeId.orEmpty(),
                    getCurrentChain().chainCode.toString(),
                    dApp?.id,
                    contact,
                    result?.txId,
                    viewModel.reportContent
                )
                viewModel.payContract = null
                viewModel.reportContent = null
            }
            result?.apply {
                // For example, pending id 7 and txId "0xab" give window.ethereum.sendResponse(7,
                // '0xab'). The call is posted to the UI thread because the WebView must be called
                // on its own thread.
                val script = "window.ethereum.sendResponse(${pendingTransaction?.id ?: "null"}, \'${txId}\')"

                UiThreadUtil.runOnUiThread { evaluateJavascript(script) }
            }
            promise.resolve(null)
        } else if (action == "signCallback") {
            // A parse failure is swallowed, so the page then gets no callback. dappToRnId is
            // inserted exactly as Gson read it: a JSON string comes out bare, and a JSON number
            // comes out as a Double such as 5.0.
            tryOrNull {
                @Suppress("UNCHECKED_CAST")
                val signResult = GsonUtils.fromJson(
                    value,
                    object : TypeToken<Map<String, Any?>>() {}.type
                ) as Map<String, Any?>?
                if (signResult != null) {
                    val script =
                        "dappSignCallback(${signResult["dappToRnId"]}, \'${signResult["result"]}\', null)"
                    UiThreadUtil.runOnUiThread { evaluateJavascript(script) }
                }
            }
            promise.resolve(null)
        } else if (action == "getBalanceCallback") {
            @Suppress("UNCHECKED_CAST")
            val balance = GsonUtils.fromJson(
                value,
                object : TypeToken<Map<String, String>>() {}.type
            ) as Map<String, String>?
            if (balance != null) {
                // postValue can be called off the main thread. The balance observer in initView
                // then pushes the address into the page.
                viewModel.balance.postValue(balance)
            }
            promise.resolve(null)
        } else {
            promise.reject(Exception("Invalid action: $action"))
        }
    }

    override fun setMultiWalletInfo(walletInfo: MultiWalletInfo) {
    }

    override fun setWalletInfo(walletInfo: RNWalletInfo) {
    }

    override fun getWalletByChainCode(chainCode: String): Map<String, String> {
        // Taken from the view model for the given chain code.
        return viewModel.getChainInfo(chainCode)
    }

    override fun getWalletInfo(promise: Promise) {
    }

    override fun scan(promise: Promise) {
    }

    /**
     * Set to true when a sign or connect dialog is shown, and false again by its buttons. While it
     * is true, signMessage drops new requests with no reply and switchEthereumChain answers
     * "reject connect".
     */
    var dialogShowing = false

    fun signMessage(data: String, addPrefix: Boolean) {
        LogHelper.debug(logTag, "signMessage() called with: data = $data")
        if (dialogShowing) return

        // The request is first parsed with an untyped payload only to decide between the TRON and
        // the other path. Each path then parses the data again with its own payload type.
        val h5Data = GsonUtils.fromJson(
            data,
            object : TypeToken<H5Data<Any>>() {}.type
        ) as H5Data<*>? ?: run {
            LogHelper.error(logTag, "signTronMessage() h5DataBase null")
            return
        }
        // On TRON the request goes to the React Native module as a SIGN_TRON_MESSAGE event, with
        // the request id as dappToRnId. Its answer comes back through signCallback in otherAction.
        // Any missing piece is logged and the page gets no reply.
        if (h5Data.isTron()) {
            LogHelper.info(logTag, "signTronMessage() called with: data = $data")
            @Suppress("UNCHECKED_CAST")
            val tronData = GsonUtils.fromJson(
                data,
                object : TypeToken<H5Data<TronSignMessage>>() {}.type
            ) as H5Data<TronSignMessage>? ?: run {
                LogHelper.error(logTag, "signTronMessage() h5Data null")
                return
            }
            val jsonObject = tronData.jsonObject ?: run {
                LogHelper.error(logTag, "signTronMessage() jo null")
                return
            }
            val chainCode = ChainCode.TRON
            val chain = viewModel.getChain(chainCode) ?: run {
                LogHelper.error(logTag, "signTronMessage() chain null")
                return
            }
            val firstHost = chain.hosts?.firstOrNull() ?: run {
                LogHelper.error(logTag, "signTronMessage() firstHost null")
                return
            }
            // 构建参数Map
            val paramsMap = mutableMapOf<String, Any?>().apply {
                put("address", viewModel.getAddress(chainCode.code))
                put("chainCode", chainCode.code)
                put("chainId", chain.chainId.toString())
                put("rpcHost", firstHost)
                put("dappToRnId", tronData.id.toString())
                put("transaction", jsonObject.params)
            }
            val nativeMap = Arguments.makeNativeMap(paramsMap)
            LogHelper.debug(logTag, "nativeMap=$nativeMap")
            // When the React Native module is gone, the event is dropped without a reply to the
            // page.
            WalletSdkReactModule.weakInstance?.get()?.emitEventToJsModule(JsEventType.SIGN_TRON_MESSAGE.eventName, nativeMap)
            return
        }
        @Suppress("UNCHECKED_CAST")
        val signMessage = GsonUtils.fromJson(
            data,
            object : TypeToken<H5Data<String>>() {}.type
        ) as H5Data<String>? ?: return

        // Gson can leave a non-string payload here, and reading it as a String then throws.
        // tryOrNull turns that into an empty message, which shows no dialog and sends no reply.
        val messageToBeSigned = tryOrNull { signMessage.jsonObject } ?: ""
        if (messageToBeSigned.isNotEmpty()) {
            showSignMessageDialog(
                SignMessageAlertDialog.Factory.newInstance(
                    dApp,
                    getCurrentChain(),
                    messageToBeSigned,
                    addPrefix
                ),
                signMessage.id
            ) {
                // Runs only after the user confirms, and its return value is sent to the page as
                // the signature.
                viewModel.signMessage(messageToBeSigned, addPrefix)
            }
        }
    }

    fun switchEthereumChain(data: String) {
        LogHelper.debug(logTag, "switchEthereumChain() called with: data = $data, mChain = ${getCurrentChain()}")
        @Suppress("UNCHECKED_CAST")
        val h5Data = GsonUtils.fromJson(
            data,
            object : TypeToken<H5Data<EthereumChain>>() {}.type
        ) as H5Data<EthereumChain>?

        val switchChainCode = h5Data?.jsonObject?.chainId
        // A missing request or an empty chainId gets an error reply. When the request itself is
        // null, the reply id is null.
        if (h5Data == null || switchChainCode.isNullOrEmpty()) {
            evaluateJavascript("window.ethereum.sendResponse(${h5Data?.id}, {error:\"switch chain error\"})")
            return
        }

        if (dialogShowing) {
            evaluateJavascript("window.ethereum.sendResponse(${h5Data.id}, {error:\"reject connect\"})")
            return
        }

        val dialog = ConnectWalletAlertDialog.getInstance(dApp)
        dialog.positiveListener = View.OnClickListener {
            dialog.dismiss()
            dialogShowing = false
            // Confirm connects whichever chain is selected in the dialog, but the chainChanged
            // event carries the chain id the page asked for.
            dialog.selectedChain?.let { viewModel.connectChain(it) }
            evaluateJavascript("window.ethereum.emitEth(\"chainChanged\", \"$switchChainCode\")")
            evaluateJavascript("window.ethereum.sendResponse(${h5Data.id}, null)")
        }
        dialog.cancelListener = View.OnClickListener {
            dialog.dismiss()
            dialogShowing = false
            evaluateJavascript("window.ethereum.sendResponse(${h5Data.id}, {error:\"reject connect\"})")
        }
        dialog.isCancelable = false

        // An unsupported chain only shows a toast and sends no reply to the page. A supported one
        // opens the dialog only while the fragment is added.
        val findChain = viewModel.findChain(switchChainCode)
        if (findChain == null) {
            activity?.let {
                it.toast(getString(R.string.d_app_not_support), true)
            }
            dialogShowing = false
        } else {
            if (isAdded) {
                dialog.selectedChain = findChain
                dialog.show(childFragmentManager, "connectWallet")
                dialogShowing = true
            }
        }
    }

    fun getCurrentChain(): Chain {
        val chainManager = ChainManager.instance
        // Looked up in ChainManager on each call, so it always follows the current chain code.
        return chainManager.getChain(chainManager.currentChainCode)
    }

    fun showSignMessageDialog(
        dialog: SignMessageAlertDialog,
        id: Long,
        signFun: () -> String
    ) {
        // The signature is computed on the click, and placed in double quotes in the reply.
        // Cancelling is handled by DialogCancelListener with the same request id.
        dialog.positiveListener = View.OnClickListener {
            dialog.dismiss()
            dialogShowing = false
            val signature = signFun()
            evaluateJavascript("window.ethereum.sendResponse($id, \"$signature\")")
        }
        dialog.cancelListener = DialogCancelListener(id, dialog, this)
        // When the fragment is not added, nothing is shown, the flag stays false and the page gets
        // no reply.
        if (isAdded) {
            dialog.isCancelable = false
            dialog.show(childFragmentManager, "signMessage")
            dialogShowing = true
        }
    }

    /**
     * Used both by the chat container and by the menu dialog. It does nothing without channel info
     * or an attached activity.
     */
    private val onChatClick: () -> Unit = {
        getChannelInfo(this)?.let { info ->
            activity?.let {
                launchChat(info, it)
            }
        }
    }

    private fun launchChat(info: DAppChannelInfo, activity: FragmentActivity) {
        lifecycleScope.launch {
            // Opens the group chat whose id is the channel's mapId, using the intent array
            // returned by the message service.
            activity.startActivities(ARouter.getInstance()
                .navigation(MessageComponentService::class.java)
                .getChatLaunchIntent(ConversationType.GROUP.code, info.mapId, null, null))
        }
    }

    fun evaluateJavascript(js: String) {
        // The script text is logged only at verbose level. The result of evaluating it is logged
        // the same way.
        LogHelper.debug(logTag, "evaluateJavascript() called")
        LogHelper.verbose(logTag, js)
        webView.evaluateJavascript(js) { result -> LogHelper.verbose(logTag, "evaluateJavascript result: $result") }
    }

    fun updateLastSeen() {
        arguments?.also {
            LogHelper.info(logTag, "update last seen")
            // elapsedRealtime counts milliseconds since boot, including deep sleep, so the value
            // does not move with wall-clock changes.
            it.putLong("lastSeen", SystemClock.elapsedRealtime())
            arguments = it
        }
    }

    override fun dismissLoading() {
    }

    /**
     * Looks up the message service through ARouter on each call.
     */
    fun getTribeConversationList() =
        ARouter.getInstance()
            .navigation(MessageComponentService::class.java)
            .getTribeConversationList()

    fun updateChatButton(
        list: List<IConversationListItemLite>,
        info: DAppChannelInfo?,
    ) {
        // Nothing changes without channel info.
        info ?: return
        val room = list.firstOrNull { it.id == info.mapId }
        val userId = PersonalUserInfoManager.getInstance().userInfo.value.userId
        val preference: BasePreference? = if (userId != null) DAppChatPreference(userId) else null
        // The button's visibility is a per-user preference keyed by the channel's mapId. It
        // defaults to shown, and it is shown when no user id is known.
        val showBtn = preference?.getBoolean2(info.mapId, true) ?: true
        binding.flContainer.setButtonVisible(showBtn)
        // A channel with no matching conversation in the list shows 0 unread.
        val unread = room?.unread ?: 0
        binding.flContainer.setUnread(unread)
        LogHelper.verbose(logTag, "showButton=$showBtn unread=$unread")
    }

    override fun removePrivateKey(promise: Promise) {
    }

    /** The page shared itself through a chat card: tell the page. */
    fun onDAppShared() {
        evaluateJavascript("window.ethereum.emitEth(\"shareByZapryCallback\", [true])")
    }

    /** Answers the page's "zapry_device_info" request with this device and app. */
    fun responseDeviceInfo(h5Data: H5Data<Any>?) {
        // The reply wraps a single JSON object in an array, like [{"platform":"android",...}]. The
        // version is empty when the app's version name is null.
        val info = com.google.gson.JsonObject().apply {
            addProperty("platform", "android")
            addProperty("os_version", Build.VERSION.RELEASE)
            addProperty("model", Build.MODEL)
            addProperty("language", language)
            addProperty("version", AppContextHolder.getVersionName(requireContext()).orEmpty())
        }
        evaluateJavascript("window.ethereum.sendResponse(${h5Data?.id}, [$info])")
    }
}
