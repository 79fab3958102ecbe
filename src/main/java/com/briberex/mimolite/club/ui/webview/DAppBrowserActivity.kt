/*
 * Hosts up to three dApp web pages as tagged DAppFragment instances next to a React Native root
 * view, and sends wallet bridge calls and web-page requests to whichever fragment is visible.
 * launch checks for a stored private key, then starts the activity with the dApp, tribe id and
 * channel info as extras. onCreate and onNewIntent both call layoutFragment, which reuses a
 * fragment whose unique key matches the intent, or adds a new one in a free tag slot or in place
 * of the least recently seen one. sendData reads the request name from JSON and answers by
 * evaluating JavaScript in the active fragment, or by emitting a signing event to the React
 * module. The React instance manager is told of host pause, resume and destroy in step with the
 * activity.
 */
package com.briberex.mimolite.club.ui.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.annotation.UiThread
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.club.databinding.ActivityDAppBrowserWithReactRootViewBinding
import com.briberex.mimolite.club.model.DAppChannelInfo
import com.briberex.mimolite.club.model.H5Data
import com.briberex.mimolite.club.model.RnTransaction
import com.briberex.mimolite.club.model.ShareDapp
import com.briberex.mimolite.club.model.SignInfo
import com.briberex.mimolite.club.model.SignTypeMessage
import com.briberex.mimolite.club.model.Transaction
import com.briberex.mimolite.club.viewmodel.H5ViewModel
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.app.BaseYXApp
import com.briberex.mimolite.common.component.service.ChainCode
import com.briberex.mimolite.common.component.service.ChainService
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.component.service.RedEnvelopeComponentService
import com.briberex.mimolite.common.component.service.TestComponentService
import com.briberex.mimolite.common.entity.DApp
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.briberex.mimolite.common.manager.PointManager
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.network.retrofit.RetrofitHelper
import com.briberex.mimolite.common.network.retrofit.YXHttpManager
import com.briberex.mimolite.common.util.GsonUtils
import com.briberex.mimolite.lib.react.js.WalletSdkReactModule
import com.briberex.mimolite.lib.react.model.RNWalletInfo
import com.facebook.react.ReactApplication
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Promise
import java.util.Locale
import social.cyberflow.zapry.R
import unnamed.AppContextHolder
import unnamed.BaseContextWrapper
import unnamed.EnvConfig
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import unnamed.ConfirmDialog
import unnamed.CoroutineBuilders
import unnamed.DeviceIdentity
import unnamed.H5DataTypeToken
import unnamed.H5DataTypeToken2
import unnamed.H5DataTypeToken3
import unnamed.JsEventType
import unnamed.LanguageUtil
import unnamed.Logger2
import unnamed.MultiWalletInfo
import unnamed.ProviderRegistry
import unnamed.ShareDappTypeToken
import unnamed.SignInfoTypeToken
import unnamed.SignTypeMessageTypeToken
import unnamed.SystemUiUtils
import unnamed.TransactionTypeToken
import unnamed.TribeCache
import unnamed.WalletJsBridge
import unnamed.WindowInsetsUtils

@Route(path = "/tribe/DAppBrowserActivity")
class DAppBrowserActivity : BaseActivity(), WalletJsBridge {

    /**
     * Set once in onCreate; the binding getter throws a NullPointerException if it is read before
     * the layout is inflated.
     */
    private var _binding: ActivityDAppBrowserWithReactRootViewBinding? = null
    private val binding get() = _binding!!

    /**
     * Reads through binding, so it is only usable from onCreate onward, including in the lifecycle
     * callbacks below.
     */
    private val reactRootView: ReactRootView
        get() = binding.reactRootView

    private val viewModel by viewModels<H5ViewModel>()
    /**
     * Hands the single H5ViewModel to the base class; the registry argument is not used here.
     */
    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        return listOf(viewModel)
    }

    // 当前活跃的 DAppFragment
    private fun activeFragment(): DAppFragment? {
        // Only tags whose fragment exists and is a DAppFragment survive mapNotNull; each one's URL
        // and hidden state is logged on every lookup.
        val fragments = fragmentTags.mapNotNull { tag: String ->
            val f = supportFragmentManager.findFragmentByTag(tag) as? DAppFragment
            val app = DAppFragment.DAppFragmentArgs.getDAppFromBundle(f?.arguments)
            Logger2.debug(logTag, "fragment[$tag] ${app?.dappUrl} hidden=${f?.isHidden == true}")
            f
        }
        // Takes the first fragment in tag order (F1, F2, F3) that is not hidden. layoutFragment
        // hides every other fragment before it shows or adds one, so this is the page the user
        // sees.
        return fragments.firstOrNull { !it.isHidden }
            .also {
                // Null when there are no fragments or all are hidden; callers then do nothing, and
                // non-release builds also show a toast.
                if (it == null) {
                    Logger2.error(logTag, "cannot get d-app fragment")
                    if (!AppContextHolder.isRelease()) {
                        CoroutineBuilders.toast(this, "cannot get d-app fragment", true)
                    }
                }
            }
    }

    /**
     * Builds the initial properties handed to the React application in onCreate: user identity,
     * language, version, session and base URL.
     */
    private fun createOptions(): Bundle {
        Logger2.info(logTag, "createOptions() called")
        val bundle = Bundle()
        EnvConfig.current()
        bundle.putString("env", "production")
        val userInfo = PersonalUserInfoManager.instance.userInfo.value
        bundle.putString("userId", userInfo.userId)
        bundle.putString("avatar", userInfo.avatar)
        bundle.putString("nick", userInfo.nickname)
        bundle.putString("lan", LanguageUtil.getLanguage())
        bundle.putStringArray("supportLangs", LanguageUtil.supportedLanguages().toTypedArray())
        bundle.putString("version_code", AppContextHolder.getVersionCode(BaseYXApp.getApp()).toString())
        bundle.putString("api", "a_1680591588")
        bundle.putString("sessid", PersonalUserInfoManager.instance.userInfo.value.sessionId)
        val context = AppContextHolder.getContext()
        // If the device id lookup throws, an empty uuid is sent instead of failing the React
        // start.
        val uuid = try {
            DeviceIdentity.getUuid(context).toString()
        } catch (e: Exception) {
            ""
        }
        bundle.putString("uuid", uuid)
        bundle.putString("version", YXHttpManager.instance.value.versionName())
        bundle.putString("user_id", PersonalUserInfoManager.instance.userInfo.value.userId)
        bundle.putString("baseUrl", RetrofitHelper.getInstance().config.baseUrl)
        bundle.putString("securityKey", "YOUR_SECURITY_KEY")
        bundle.putBoolean("newcomer", PointManager.instance.isNewcomer())
        Logger2.info(logTag, "createOptions() returned: ${bundle.keySet()}")
        return bundle
    }

    // 钱包信息获取
    override fun getWalletInfo(promise: Promise) {
        // No-op
    }

    /**
     * Like the other empty bridge callbacks here, nothing is done with the input and no promise is
     * settled.
     */
    override fun setWalletInfo(walletInfo: RNWalletInfo) {
        // No-op
    }

    override fun setMultiWalletInfo(walletInfo: MultiWalletInfo) {
        // No-op
    }

    override fun removePrivateKey(promise: Promise) {
        // No-op
    }

    // 按链查找钱包信息
    override fun getWalletByChainCode(chainCode: String): Map<String, String?> {
        // Wallet lookups go to the visible fragment; with none visible, the result is an empty
        // map.
        val fragment = activeFragment()
        return fragment?.getWalletByChainCode(chainCode) ?: emptyMap()
    }

    override fun scan(promise: Promise) {
        // No-op
    }

    // 打印日志
    override fun putLogs(data: String?) {
        super.putLogs(data)
    }

    // 透传
    override fun otherAction(action: String, data: String?, promise: Promise) {
        // Forwarded only to the visible fragment; when none is visible, the call returns without
        // touching the promise.
        val fragment = activeFragment()
        if (fragment != null) {
            fragment.otherAction(action, data, promise)
        }
    }

    /**
     * Entry point for JSON requests from the web page. It evaluates JavaScript and touches
     * fragment views, so it must run on the UI thread. Every branch works on the visible fragment,
     * and the method returns at once if there is none.
     */
    @UiThread
    fun sendData(data: String?) {
        val fragment = activeFragment() ?: return
        if (data == null) {
            Logger2.warn(fragment.logTag, "sendData: data is null")
            return
        }
        Logger2.verbose(fragment.logTag, "sendData() called with: data = $data")
        // The request kind is the string "name" field. Unparsable JSON, a non-object or a missing
        // name ends the call silently; for example {"name":"signMessage"} goes to
        // fragment.signMessage(data, false).
        val method = runCatching { JsonParser.parseString(data).asJsonObject.get("name").asString }.getOrNull() ?: return
        when (method) {
            "requestMIMOUserInfo" -> {
                Logger2.info(fragment.logTag, "requestMIMOUserInfo() called with: data = $data")
                // Parsed only to get the request id that the response below must echo.
                val h5Data = GsonUtils.fromJson<H5Data<Any>>(data, H5DataTypeToken().type)
                val userInfo = PersonalUserInfoManager.instance.userInfo.value
                val nick = userInfo.nickname
                // Tribe details come from the local cache and only when the fragment has a tribe
                // id; without one, is_master is false and tribe_name is empty.
                val tribeInfo: TribeInfo? = fragment.tribeId?.let {
                    TribeCache.getInstance(AppContextHolder.getContext()).getTribeInfo(it)
                }
                val isMaster = tribeInfo?.isMaster() ?: false
                val tribeName = tribeInfo?.name ?: ""
                val json = JsonObject()
                json.addProperty("name", nick)
                json.addProperty("user_id", userInfo.userId)
                json.addProperty("tribe_id", fragment.tribeId ?: "")
                json.addProperty("avatar", userInfo.avatar)
                json.addProperty("is_master", isMaster)
                json.addProperty("tribe_name", tribeName)
                // The script first defines getLocalLanguage with the fragment's language, then
                // answers with the user JSON wrapped in a one-element array. If parsing failed,
                // the id is written as null.
                fragment.evaluateJavascript(
                    "\n                window.getLocalLanguage = function() { return '${fragment.language}'; };\n                window.ethereum.sendResponse(${h5Data?.id}, [$json])\n            "
                )
            }
            "shareByZapry" -> {
                val h5Data = GsonUtils.fromJson<H5Data<ShareDapp>>(data, ShareDappTypeToken().type)
                // Nothing is shared when the payload is missing, its URL is null or empty, or the
                // fragment has no dApp.
                val share = h5Data?.jsonObject ?: return
                if (share.url.isNullOrEmpty()) return
                val app = fragment.dApp ?: return
                val image = share.image
                val desc = share.desc
                // The page's image and description win when non-empty; otherwise the dApp's own
                // logo and description are used.
                val cover = if (image.isNullOrEmpty()) app.dappLogo else image
                val description = if (desc.isNullOrEmpty()) app.dappDesc else desc
                val service = ARouter.getInstance().navigation(MessageComponentService::class.java)
                // The dApp logo and the cover are passed separately, and the official flag is true
                // only for the exact string "1"; onDAppShared runs through the trailing callback.
                service.forwardDappCard(
                    fragment.childFragmentManager,
                    app.id,
                    description,
                    app.dappLogo,
                    app.dappName,
                    share.url,
                    app.ctime,
                    app.userId,
                    app.isOfficial == "1",
                    cover,
                    app.fullScreen,
                    app.tribeId
                ) { fragment.onDAppShared() }
            }
            "signMessage" -> fragment.signMessage(data, false)
            "signTypedMessage" -> {
                Logger2.verbose(fragment.logTag, "signTypeMessage() called with: data = $data")
                // dialogShowing stops a second typed-data signing dialog while one is open. It is
                // set before parsing, and this branch clears it again only when the payload is
                // missing.
                if (fragment.dialogShowing) return
                fragment.dialogShowing = true
                val h5Data = GsonUtils.fromJson<H5Data<SignTypeMessage>>(data, SignTypeMessageTypeToken().type)
                val message = h5Data?.jsonObject ?: run { fragment.dialogShowing = false; return }
                fragment.showSignMessageDialog(
                    SignMessageAlertDialog.newInstance(fragment.dApp, fragment.getCurrentChain(), message.raw, false),
                    h5Data.id
                    , SignTypeMessageProvider(fragment, message))
            }
            "zapry_device_info" -> {
                Logger2.info(fragment.logTag, "requestDeviceInfo() called with: data = $data")
                val h5Data = GsonUtils.fromJson<H5Data<Any>>(data, H5DataTypeToken2().type)
                // post defers the device-info reply to a later main-thread message queued on the
                // menu view.
                fragment.binding!!.layoutMenu.post { fragment.responseDeviceInfo(h5Data) }
            }
            "requestAccounts" -> {
                Logger2.info(fragment.logTag, "requestAccounts() called with: data = $data")
                val h5Data = GsonUtils.fromJson<H5Data<Any>>(data, H5DataTypeToken3().type)
                // Tron requests use the TRON chain code; every other request, including one that
                // failed to parse, uses the fixed code shown.
                val chainCode = if (h5Data != null && h5Data.isTron()) ChainCode.TRON.code else "5000005"
                val address = fragment.viewModel.getAddress(chainCode)
                // The reply goes to the window object named by the request's network, with the
                // address in single quotes inside a one-element array.
                fragment.evaluateJavascript("window.${h5Data?.network}.sendResponse(${h5Data?.id}, ['$address'])")
            }
            "switchEthereumChain" -> fragment.switchEthereumChain(data)
            "signTransaction" -> {
                Logger2.info(fragment.logTag, "signTransaction() called with: data = $data")
                val h5Data = GsonUtils.fromJson<H5Data<Transaction>>(data, TransactionTypeToken().type)
                // Requests without a transaction payload end here with no reply.
                if (h5Data == null || h5Data.jsonObject == null) return
                Logger2.info(fragment.logTag, "transaction() called with: h5Data = $h5Data")
                val tx = h5Data.jsonObject ?: return
                // Locale.ROOT keeps lowercasing independent of the device language, so a locale
                // with special casing rules cannot change the stored recipient.
                fragment.viewModel.toAddress = tx.to.lowercase(Locale.ROOT)
                fragment.viewModel.transferValue = tx.value
                // The token is the current chain's entry whose chainCode equals the chain's own.
                // If none matches, every token field below is null, and its chainCode becomes the
                // string "null" through toString().
                val token = fragment.getCurrentChain().tokens?.firstOrNull { it.chainCode == fragment.getCurrentChain().chainCode }
                Logger2.info(fragment.logTag, "transaction: token is $token")
                // First non-null, non-empty host of the current chain, or null when there is none.
                val host = fragment.getCurrentChain().hosts?.firstOrNull { !it.isNullOrEmpty() }
                Logger2.info(fragment.logTag, "transaction: host is $host")
                // The parsed request is kept on the fragment before the signing event is emitted.
                fragment.pendingTransaction = h5Data
                val address = fragment.viewModel.getAddress(fragment.getCurrentChain().chainCode.toString())
                val value = tx.value
                val chainCode = fragment.getCurrentChain().chainCode.toString()
                val chainId = fragment.getCurrentChain().chainId.toString()
                val dataStr = tx.dataStr
                // The private key for the current chain goes into the event map together with
                // address, value, data and recipient.
                val privateKey = fragment.viewModel.getPrivateKeyByChain(fragment.getCurrentChain().chainCode.toString())
                val to = tx.to
                val rnToken = RnTransaction.Token(
                    chainCode = token?.chainCode.toString(),
                    chainName = token?.chainName,
                    contact = token?.contact,
                    contract = token?.contact,
                    exApi = token?.exApi,
                    gas = tx.gas,
                    gasPrice = tx.gasPrice,
                    gasSymbol = token?.gasSymbol,
                    icon = token?.icon,
                    id = token?.id,
                    issuer = token?.issuer,
                    name = token?.name,
                    scaleShow = token?.scaleShow,
                    token = token?.token,
                    unit = token?.unit,
                    unitWei = token?.unitWei
                )
                // Missing dApp fields become empty strings so the website block is always
                // complete.
                val dappLogo = fragment.dApp?.dappLogo ?: ""
                val dappUrl = fragment.dApp?.dappUrl ?: ""
                val dappName = fragment.dApp?.dappName ?: ""
                val website = RnTransaction.Website(dappLogo, dappName, dappUrl)
                val rnTransaction = RnTransaction(
                    address, value, chainCode, chainId, dataStr, privateKey, host, to, rnToken, website
                )
                // The event is emitted only while the weakly held React module still exists;
                // otherwise it is dropped and this branch sends nothing to the page.
                WalletSdkReactModule.weakInstance?.get()
                    ?.emitEventToJsModule(JsEventType.SIGN_TRANSACTION.eventName, rnTransaction.toMap())
            }
            "ecRecover" -> {
                Logger2.verbose(fragment.logTag, "ecRecover() called with: data = $data")
                val h5Data = GsonUtils.fromJson<H5Data<SignInfo>>(data, SignInfoTypeToken().type)
                // The recovered address is sent back to the page as a double-quoted string.
                val signInfo = h5Data?.jsonObject ?: return
                val address = fragment.viewModel.ecRecover(signInfo.signature, signInfo.message)
                fragment.evaluateJavascript("window.ethereum.sendResponse(${h5Data.id}, \"$address\")")
            }
            "addEthereumChain" -> {
                Logger2.info(fragment.logTag, "addEthereumChain() called with: data = $data")
                // Adding a chain is handled exactly like switching to one.
                fragment.switchEthereumChain(data)
            }
            "signPersonalMessage" -> fragment.signMessage(data, true)
            else -> Logger2.info(fragment.logTag, "sendData() called with: not handle method $method")
        }
    }

    override fun dismissLoading() {
        // No-op
    }

    /**
     * Brings back the system bars and sets the status bar style with a zero color value.
     */
    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, 0, window)
    }

    companion object {
        private const val TAG = "DAppBrowserActivity"

        /**
         * At most this many dApp pages stay alive at once.
         */
        private const val MAX_D_APP_SIZE = 3
        /**
         * Tags F1, F2 and F3, kept in insertion order, so tag scans and the choice of a free tag
         * always start from F1.
         */
        private val fragmentTags = (1..MAX_D_APP_SIZE).mapTo(mutableSetOf()) { "F$it" }

        /**
         * Opens a dApp only when a wallet key exists; the channel info may be null and is passed
         * on as is.
         */
        fun launch(activity: FragmentActivity, app: DApp, tribeId: String, ci: DAppChannelInfo?) {
            Logger2.info(
                TAG,
                "launch() called with: activity = $activity, app = $app, tribeId = $tribeId, ci = $ci"
            )
            val walletPk = ARouter.getInstance()
                .navigation(ChainService::class.java).getPrivateKey()
            // A null or empty private key shows a confirm dialog whose confirm button opens the
            // wallet screen, and the browser is not started.
            if (walletPk.isNullOrEmpty()) {
                val d = ConfirmDialog(
                    titleResId = R.string.common_tip,
                    subtitleResId = R.string.im_unbound_wallet,
                    cancelResId = R.string.common_cancel,
                    confirmResId = R.string.im_go_to_bound,
                    confirmCallback = {
                        ARouter.getInstance().navigation(RedEnvelopeComponentService::class.java)
                            .launchRNWallet(activity, Bundle(), 0)
                    })
                d.show(activity.supportFragmentManager, TAG)
                return
            }
            val intent = createIntent(activity, app, tribeId)
            intent.putExtra("channelInfo", ci)
            activity.startActivity(intent)
        }

        /**
         * Writes tribeId into the DApp itself before bundling it, so getUniqueKey sees the same
         * tribe as the tribeId extra.
         */
        private fun createIntent(context: Context, app: DApp, tribeId: String): Intent {
            Logger2.info(TAG, "createIntent() called with: context = $context, app = $app, tribeId = $tribeId")
            val intent = Intent(context, DAppBrowserActivity::class.java)
            app.tribeId = tribeId
            intent.putExtra("app", app)
            intent.putExtra("tribeId", tribeId)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }

        /**
         * Key is tribeId, then id, then "/", then the URL: tribe "t9", id 42 and URL "u" give
         * "t942/u". A bundle without a DApp yields "", which matches any other bundle that also
         * lacks one.
         */
        fun getUniqueKey(arguments: Bundle?) =
            DAppFragment.DAppFragmentArgs.getDAppFromBundle(arguments)?.let { d ->
                d.tribeId + d.id + "/" + d.dappUrl
            } ?: ""
    }

    /**
     * The layout must be inflated before the React root view or the fragment container is used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityDAppBrowserWithReactRootViewBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // Initialize RN content
        BaseYXApp.getInstance().registry.values.filterIsInstance<ReactApplication>().firstOrNull()?.let { reactApplication ->
            reactRootView.startReactApplication(
                reactApplication.reactNativeHost.reactInstanceManager,
                "MimoWalletRnSDK",
                createOptions()
            )
        }

        // 注册返回键调用
        onBackPressedDispatcher.addCallback {
            // Back first walks the visible page's WebView history. At the first page it moves the
            // task to the back instead of finishing, so cached fragments stay alive; with no
            // visible fragment, back does nothing.
            activeFragment()?.let { f ->
                if (f.webView.canGoBack()) {
                    f.webView.goBack()
                } else {
                    f.requireActivity().moveTaskToBack(true)
                }
            }
        }
        WebViewFloatManager.pauseWebView()
        // After state restore, removeAll is true, so every restored fragment is dropped and one is
        // created from the intent.
        layoutFragment(savedInstanceState != null)
    }

    /**
     * The manager is told of destruction before the React application is unmounted.
     */
    override fun onDestroy() {
        super.onDestroy()
        val reactInstanceManager = reactRootView.reactInstanceManager
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostDestroy(this)
        }
        reactRootView.unmountReactApplication()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must come first because layoutFragment reads its key and extras from intent.
        intent?.let { setIntent(it) }
        layoutFragment(false)
    }

    /**
     * Missing arguments or a missing "lastSeen" key both count as 0, which makes that fragment the
     * oldest and, at once, expired.
     */
    private fun lastSeenOf(fragment: DAppFragment): Long =
        fragment.arguments?.getLong("lastSeen") ?: 0L

    /**
     * Does all removals, hides, shows and adds in one transaction, so the user never sees an
     * in-between state.
     */
    private fun layoutFragment(removeAll: Boolean) {
        val uniqueKey = getUniqueKey(intent.extras)
        Logger2.info(logTag, "layout fragment uniqueKey=$uniqueKey removeAll=$removeAll")

        supportFragmentManager.beginTransaction().let { ft ->
            val usedTag = mutableSetOf<String>()
            val allFragments = ArrayList<DAppFragment>()
            fragmentTags.forEach { tag: String ->
                val fragment = (supportFragmentManager.findFragmentByTag(tag) as? DAppFragment)
                fragment?.let {
                    if (!removeAll) {
                        // The cache interval comes in seconds from the test component, and 600 is
                        // used when the lookup fails or returns a value of 0 or less. For example,
                        // seen at 1,000,000 ms and checked at 1,700,000 ms: 700,000 > 600,000, so
                        // the fragment is removed.
                        val expired = SystemClock.elapsedRealtime() - lastSeenOf(it) >
                                (runCatching {
                                    ARouter.getInstance().navigation(TestComponentService::class.java)
                                        .getDAppCacheIntervalS()
                                }.getOrNull()?.takeIf { s -> s > 0 } ?: 600L) * 1000L
                        if (!expired) {
                            // Only unexpired fragments are kept for reuse, and their tags are
                            // reserved.
                            usedTag.add(it.tag ?: "")
                            allFragments.add(it)
                            return@forEach
                        }
                    }
                    Logger2.info(logTag, "remove expired $tag")
                    ft.remove(it)
                }
            }
            // Free slots are the tags not kept, in F1 to F3 order; removed and never-created tags
            // both count as free.
            val unusedTag = fragmentTags - usedTag
            Logger2.info(logTag, "unusedTag=$unusedTag")
            // Reuse is decided only by the unique key, not by the fragment's slot.
            val urlExistedFragment =
                allFragments.firstOrNull { uniqueKey == getUniqueKey(it.arguments) }
            Logger2.info(logTag, "urlExistedFragment=${getUniqueKey(urlExistedFragment?.arguments)}")
            if (urlExistedFragment != null) {
                Logger2.info(logTag, "existed, show immediately")
                (listOf(urlExistedFragment) + allFragments.toList()).forEach { f ->
                    ft.hide(f)
                }
                // The match takes the new intent extras, then updateLastSeen runs; lastSeenOf
                // always reads from whatever bundle is current.
                urlExistedFragment.arguments = intent.extras
                urlExistedFragment.updateLastSeen()
                // If the WebView now sits in another parent, it is moved back to index 0 of the
                // fragment root. Its height is 0 so the constraints stretch it from below the
                // progress bar to the bottom.
                if (urlExistedFragment.webView.parent != urlExistedFragment.binding!!.root) {
                    (urlExistedFragment.webView.parent as ViewGroup).removeView(urlExistedFragment.webView)
                    urlExistedFragment.binding!!.root.addView(
                        urlExistedFragment.webView,
                        0,
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            0
                        ).apply {
                            topToBottom = urlExistedFragment.binding!!.loadingProgress.id
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        }
                    )
                }
                ft.show(urlExistedFragment)
            } else {
                allFragments.forEach { f -> ft.hide(f) }
                val extras = intent.extras
                val app = DAppFragment.DAppFragmentArgs.getDAppFromBundle(extras)
                // Takes the lowest free tag when fewer than three pages are cached.
                val replaceTag = unusedTag.firstOrNull()
                if (replaceTag != null) {
                    Logger2.info(logTag, "create new with $replaceTag args=$app")
                    val newFragment = DAppFragment().apply {
                        arguments = extras
                    }
                    newFragment.updateLastSeen()
                    ft.add(binding.clContainer.id, newFragment, replaceTag)
                } else {
                    // Reached only when all three tags are in use, so usedTag is never empty here.
                    // The tag with the smallest lastSeen value is replaced.
                    val oldestTag = usedTag.minBy {
                        lastSeenOf(supportFragmentManager.findFragmentByTag(it) as DAppFragment)
                    }
                    val oldestFragment = supportFragmentManager.findFragmentByTag(oldestTag)
                    Logger2.info(
                        logTag,
                        "full, remove $oldestTag ${getUniqueKey(oldestFragment?.arguments)} and recreate, args=$app"
                    )
                    oldestFragment?.let { ft.remove(it) }
                    val newFragment = DAppFragment().apply {
                        arguments = extras
                    }
                    newFragment.updateLastSeen()
                    // The new fragment reuses the evicted tag, so tags stay within F1 to F3.
                    ft.add(binding.clContainer.id, newFragment, oldestTag)
                }
            }
            // commit is asynchronous, so the fragment changes take effect after this method
            // returns.
            ft.commit()
        }
    }

    override fun onPause() {
        super.onPause()
        // The manager is null when no React application was started, and the pause is then
        // skipped.
        val reactInstanceManager = reactRootView.reactInstanceManager
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostPause(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Like onPause, resume is forwarded only when a React instance manager exists.
        val reactInstanceManager = reactRootView.reactInstanceManager
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostResume(this)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(BaseContextWrapper(newBase))
    }
}
