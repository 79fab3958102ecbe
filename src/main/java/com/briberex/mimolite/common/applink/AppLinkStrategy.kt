package com.briberex.mimolite.common.applink

import android.content.Context
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.DiscoverComponentService
import com.briberex.mimolite.common.component.service.LoginComponentService
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.component.service.RedEnvelopeComponentService
import com.briberex.mimolite.common.component.service.TribeComponentService
import com.briberex.mimolite.common.entity.DApp
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import social.cyberflow.zapry.R

import unnamed.Catching
import unnamed.DefaultCoroutineScope
import unnamed.EnvConfig
import unnamed.Logger2
import unnamed.RNPage
import unnamed.ResourceUtils
import unnamed.TribeSearchRequest
import unnamed.findActivity
import unnamed.parseQueryParams
import unnamed.toast

sealed class AppLinkStrategy {

    companion object {
        /**
         * Parsed again on every read and never cached, so it follows the current BASE_URL.
         */
        private val host: String
            get() {
                return URL(BaseHttpRequester.BASE_URL).host
            }

        /**
         * Read from the current environment on every access, so generated and matched links follow
         * environment switches.
         */
        private val officeLink: String
            get() {
                return EnvConfig.current().officeLink
            }

        private const val TAG = "AppLinkStrategy"
        /**
         * Several link kinds share this one path and differ only in the type query parameter.
         */
        private const val GENERIC_PATH = "/pages/profile/index.html"
        private const val CODE = "code"
        private const val TYPE = "type"
        /**
         * Type values are compared as exact strings against the parsed type parameter.
         */
        private const val TYPE_GUEST = "1"
        private const val TYPE_TRIBE = "2"
        private const val TYPE_RECENT_NEWS = "102"
        private const val TYPE_TRIBE_V2 = "101"
        private const val TYPE_AUTH_LOGIN_QR_CODE = "5"

        /**
         * Returns false when officeLink itself does not parse. Host and protocol are compared
         * ignoring case, and URL.host excludes the port, so two links that differ only in port or
         * letter case still count as the office host.
         */
        private fun isOfficeHost(link: URL): Boolean {
            val office = Catching.tryOrNull { URL(officeLink) } ?: return false
            return office.host.equals(link.host, ignoreCase = true)
                    && office.protocol.equals(link.protocol, ignoreCase = true)
        }
    }

    /**
     * Each object reads generateUrl's args by position, so passing fewer args than the object
     * indexes throws ArrayIndexOutOfBoundsException.
     */
    abstract fun matches(url: String): Boolean
    abstract fun generateUrl(vararg args: String): String
    abstract fun handle(context: Context, url: String)

    object TribeV2 : AppLinkStrategy() {
        override fun matches(url: String): Boolean {
            // All three conditions must hold: an office host, exactly GENERIC_PATH with no
            // trailing-slash variant, and a type of TYPE_TRIBE_V2.
            return Catching.tryOrNull { URL(url) }?.let {
                isOfficeHost(it)
                        && it.path == GENERIC_PATH
                        && url.parseQueryParams()[TYPE] == TYPE_TRIBE_V2
            } ?: false
        }

        override fun generateUrl(vararg args: String): String {
            // args[0] is the tribe id and is inserted as given.
            return "$officeLink$GENERIC_PATH?tid=${args[0]}&type=$TYPE_TRIBE_V2"
        }

        override fun handle(context: Context, url: String) {
            // A missing tid becomes an empty string, and then nothing is launched and no message
            // is shown.
            val tribeId = url.parseQueryParams()["tid"].orEmpty()
            Logger2.debug(TAG, "handle tribe_v2, tid=$tribeId")
            if (tribeId.isNotEmpty()) {
                ARouter.getInstance().navigation(TribeComponentService::class.java)
                    .launchTribeInfo(context, tribeId, "")
            }
        }
    }

    object RecentNews : AppLinkStrategy() {
        override fun matches(url: String): Boolean {
            return Catching.tryOrNull { URL(url) }?.let {
                isOfficeHost(it)
                        && it.path == GENERIC_PATH
                        && url.parseQueryParams()[TYPE] == TYPE_RECENT_NEWS
            } ?: false
        }

        override fun generateUrl(vararg args: String): String {
            return "$officeLink$GENERIC_PATH?duid=${args[0]}&did=${args[1]}&type=$TYPE_RECENT_NEWS"
        }

        override fun handle(context: Context, url: String) {
            val map = url.parseQueryParams()
            val duid = map["duid"]
            val did = map["did"]
            Logger2.debug(TAG, "handle recent news, duid=$duid, did=$did")
            // Unlike TribeV2, this navigates even when duid or did is missing, passing empty
            // strings.
            ARouter.getInstance().navigation(DiscoverComponentService::class.java)
                .launchTopicDetailActivity(context, did.orEmpty(), duid.orEmpty())
        }
    }

    object PointRewardH5 : AppLinkStrategy() {
        /**
         * matches compares the URL path to this exactly, trailing slash included, and the #reward
         * fragment is not part of the path.
         */
        private const val PATH = "/pages/point-reward/"

        override fun generateUrl(vararg args: String): String {
            // The timestamp makes each generated link different from the last one.
            return "${officeLink + PATH}#reward?time=${System.currentTimeMillis()}"
        }

        override fun handle(context: Context, url: String) {
            // findActivity()!! throws if the context has no activity behind it.
            ARouter.getInstance().navigation(DiscoverComponentService::class.java)
                .launchRewardCenterActivity(context.findActivity()!!, url)
        }

        override fun matches(url: String): Boolean {
            return Catching.tryOrNull { URL(url) }?.let {
                isOfficeHost(it)
                        && it.path == PATH
            } ?: false
        }
    }

    object GuestOfMine : AppLinkStrategy() {
        override fun matches(url: String): Boolean {
            val link = Catching.tryOrNull { URL(url) } ?: return false
            // Two link forms are accepted: a hash-routed link on the API host whose fragment
            // starts with /home?, or a link starting with the officeLink text that has type 1. The
            // second test is a plain string prefix, so it is case-sensitive, unlike isOfficeHost.
            return if (link.host == host && link.ref?.startsWith("/home?") == true) {
                true
            } else if (url.startsWith(officeLink) && url.parseQueryParams()[TYPE] == TYPE_GUEST) {
                true
            } else {
                false
            }
        }

        override fun generateUrl(vararg args: String): String {
            // Arg order is code, lan, user_id.
            return "$officeLink$GENERIC_PATH?code=${args[0]}&lan=${args[1]}&user_id=${args[2]}&type=$TYPE_GUEST"
        }

        override fun handle(context: Context, url: String) {
            // With no user_id key, it returns without navigating.
            val userId = url.parseQueryParams().filterKeys { it == "user_id" }.values.firstOrNull() ?: return
            Logger2.debug(TAG, "handle user, userId=$userId")
            ARouter.getInstance().navigation(MessageComponentService::class.java)
                .launchGuestOfMine(context, userId, sourceType = 3)
        }
    }

    object Tribe : AppLinkStrategy() {
        override fun matches(url: String): Boolean {
            val link = Catching.tryOrNull { URL(url) } ?: return false
            // Same two forms as GuestOfMine, but with a /group? fragment and type 2.
            return if (link.host == host && link.ref?.startsWith("/group?") == true) {
                true
            } else if (url.startsWith(officeLink) && url.parseQueryParams()[TYPE] == TYPE_TRIBE) {
                true
            } else {
                false
            }
        }

        override fun generateUrl(vararg args: String): String {
            // Index order differs from query order: args[0] is code, args[1] is lan and args[2] is
            // tid.
            return "$officeLink$GENERIC_PATH?lan=${args[1]}&code=${args[0]}&tid=${args[2]}&type=$TYPE_TRIBE"
        }

        override fun handle(context: Context, url: String) {
            // Only code is used, and the tribe id comes from a search on that code rather than
            // from the tid parameter.
            val code = url.parseQueryParams()["code"].orEmpty()
            Logger2.debug(TAG, "handle tribe, code=$code")

            // The request runs on DefaultCoroutineScope, and the code switches to Main for
            // navigation and the toast. A result that is not Success is dropped silently. The
            // context is held until the request finishes.
            DefaultCoroutineScope.launch {
                val result = TribeSearchRequest(code).request()
                withContext(Dispatchers.Main) {
                    if (result is ApiResult.Success) {
                        // A null data or club becomes an empty list, which ends in the
                        // disbanded-club toast. Only the first search hit is used.
                        val searched = result.value.data?.club ?: emptyList()
                        Logger2.debug(TAG, "searched=$searched")
                        val tribeId = searched.firstOrNull()?.tribeId
                        Logger2.debug(TAG, "tribeId=$tribeId")
                        if (null != tribeId) {
                            ARouter.getInstance().navigation(TribeComponentService::class.java)
                                .launchTribeInfo(context, tribeId, code)
                        } else {
                            context.toast(ResourceUtils.getString(R.string.tribe_toast_defunct_disband_club), true)
                        }
                    }
                }
            }
        }
    }

    object DAPPBrowser : AppLinkStrategy() {
        override fun generateUrl(vararg args: String): String {
            // The link is passed through unchanged.
            return args[0]
        }

        override fun handle(context: Context, url: String) {
            ARouter.getInstance().navigation(TribeComponentService::class.java)
                .launchDAppBrowser(
                    context.findActivity() as FragmentActivity,
                    DApp(dappName = "", dappLogo = "", dappUrl = url),
                    "",
                    null
                )
        }

        override fun matches(url: String): Boolean {
            return Catching.tryOrNull { URL(url) } != null
                    && !url.contains("/pages/point-reward/")
                    && (url.startsWith("http://") || url.startsWith("https://"))
                    && url.parseQueryParams()[TYPE].isNullOrEmpty()
                    && Catching.tryOrNull { URL(url) }?.path != "/dl/Zapry.apk"
        }
    }

    object ReactNativeAddress : AppLinkStrategy() {
        private const val TAG = "ReactNativeAddress"
        override fun generateUrl(vararg args: String): String {
            Logger2.debug(TAG, "generateUrl() called with: args = ${args}")
            // Returns an empty string, so no shareable link exists for this kind.
            return ""
        }

        override fun handle(context: Context, url: String) {
            Logger2.debug(TAG, "handle react native address, url=$url")
            val redEnvelopeService = ARouter.getInstance().navigation(RedEnvelopeComponentService::class.java)
            // When verifyEnable is false, nothing happens. The service is fetched a second time
            // below.
            if (redEnvelopeService.verifyEnable(context)) {
                val page: RNPage = RNPage.Wallet(null, null, true)
                ARouter.getInstance().navigation(RedEnvelopeComponentService::class.java)
                    .launchRNWallet(context, page.toBundle(), -1)
            }
        }

        // Anything that is not a valid URL is treated as an address
        override fun matches(url: String): Boolean {
            Logger2.debug(TAG, "matches() called with: url = ${url}")
            val urlResult = runCatching {
                URL(url)
            }
            return urlResult.isFailure
        }
    }

    object AuthLoginQrCode : AppLinkStrategy() {
        override fun matches(url: String): Boolean {
            // The URL must parse. After that, only a non-empty code together with type
            // TYPE_AUTH_LOGIN_QR_CODE matches.
            val link = Catching.tryOrNull { URL(url) } ?: return false
            return if ((url.parseQueryParams()[CODE]?.length ?: 0) > 0 && url.parseQueryParams()[TYPE] == TYPE_AUTH_LOGIN_QR_CODE) {
                true
            } else {
                false
            }
        }

        override fun generateUrl(vararg args: String): String {
            return ""
        }

        override fun handle(context: Context, url: String) {
            // With no code key, nothing is launched.
            val code = url.parseQueryParams().filterKeys { it == CODE }.values.firstOrNull()

            if (code != null){
                Logger2.debug(TAG, "handle auth login qr code")
                ARouter.getInstance().navigation(LoginComponentService::class.java)
                    .launchScanAuthLogin(context,code)
            }
        }
    }

    object BrowsableLink : AppLinkStrategy() {
        /**
         * Mutable state on a singleton: matches sets it, and handle and checkNeedJump clear it.
         */
        var tempUrl = ""

        /**
         * Routes whatever matches last stored. handle clears tempUrl first, so it is clear even if
         * routing leaves early.
         */
        fun checkNeedJump(context: Context){
            Logger2.info(TAG, "checkNeedJump() called with: context = ${context}")
            handle(context,tempUrl)
            tempUrl = ""
        }
        override fun matches(url: String): Boolean {
            Logger2.info(TAG, "matches() called with: url = ${url}")
            val uri = Catching.tryOrNull {
                Uri.parse(url)
            } ?: return false
            // An exact, case-sensitive comparison with zapry.
            val matchResult = uri.scheme == "zapry"
            if(matchResult){
                // Side effect of matching: the link is kept so checkNeedJump can route it later.
                tempUrl = url
                Logger2.info(TAG, "matches: is zapry")
            }
            return matchResult
        }

        override fun generateUrl(vararg args: String): String {
            Logger2.info(TAG, "generateUrl() called with: args = ${args}")
            return ""
        }

        override fun handle(context: Context, url: String) {
            Logger2.info(TAG, "handle() called with: url = ${url}")
            // Cleared before routing, so a link that no branch handles is not replayed.
            tempUrl = ""
            val uri = Catching.tryOrNull {
                Uri.parse(url)
            } ?: return
            // Only types 1 and 2 are routed, by handing off to GuestOfMine.handle (reads user_id)
            // and Tribe.handle (reads code). Any other type is ignored.
            val type = url.parseQueryParams()[TYPE].orEmpty()
            if(type == TYPE_GUEST){
                Logger2.info(TAG, "handle: is Guest")
                GuestOfMine.handle(context,url)
            }else if(type == TYPE_TRIBE){
                Logger2.info(TAG, "handle: is Tribe")
                Tribe.handle(context,url)
            }
        }
    }
}
