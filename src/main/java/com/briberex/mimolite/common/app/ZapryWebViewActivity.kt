/*
 * Shows a web page in a WebView and answers requests from it. initView registers a JsBridge under
 * the name ZapryJS, injects a small JS object and loads the url from the intent. dispatchJsMethod
 * picks a handler by searching the callback id for a keyword. Each handler answers through
 * sendCallback, which escapes its arguments and calls window.ZapryJS.nativeCallback in the page.
 * All methods share the lazily inflated binding, and onDestroy dismantles the WebView before
 * calling super.
 */
package com.briberex.mimolite.common.app

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.databinding.ActivityZapryWebviewBinding
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.util.GsonUtils
import java.lang.ref.WeakReference
import unnamed.AppContextHolder
import unnamed.DeviceIdentity
import unnamed.EmptyCallback
import unnamed.EnvConfig
import unnamed.JsBridge
import com.google.gson.JsonObject
import unnamed.LanguageUtil
import unnamed.Logger2
import unnamed.SystemUiUtils
import unnamed.WebViewHandler
import unnamed.ZapryChromeClient
import unnamed.applyStatusBarStyle

open class ZapryWebViewActivity : BaseActivity() {
    /**
     * Inflated on first access, which onCreate triggers through setContentView.
     */
    val binding: ActivityZapryWebviewBinding by lazy {
        ActivityZapryWebviewBinding.inflate(layoutInflater)
    }

    /**
     * Both arguments are escaped so that quotes or line breaks cannot end the single-quoted JS
     * strings early. appSession is passed as text, such as the JSON built for getAppSession.
     */
    fun sendCallback(callbackId: String, appSession: String) {
        val escapedCallbackId = escapeJs(callbackId)
        val escapedAppSession = escapeJs(appSession)
        evaluateJs("window.ZapryJS.nativeCallback('$escapedCallbackId','$escapedAppSession')")
    }

    fun evaluateJs(js: String) {
        Logger2.debug("ZapryWebViewActivity", "evaluateJavascript: ${js.length} chars")
        this.binding.webView.evaluateJavascript(js, EmptyCallback())
    }


    /**
     * Branches are tried in order, and the first whose keyword occurs anywhere in callbackId wins,
     * so an id such as getAppSession_1 reaches the second one. An id with none of the keywords
     * gets no callback.
     */
    open fun dispatchJsMethod(callbackId: String, method: JsonObject?) {
        if (callbackId.contains("setBackgroundColor")) {
            // Color.parseColor accepts forms such as #FF0000 or #80FF0000. An unparsable value is
            // logged and ignored, and the callback is sent either way.
            method?.get("color")?.getAsString()?.let { color ->
                try {
                    this.binding.webView.setBackgroundColor(Color.parseColor(color))
                } catch (e: IllegalArgumentException) {
                    Logger2.debug("ZapryWebViewActivity", "setBackgroundColor: unsupported color")
                }
            }
            sendCallback(callbackId, "{}")
            return
        }
        if (callbackId.contains("getAppSession")) {
            val lan = LanguageUtil.getCurrentLanguageTag()
            val sessId = PersonalUserInfoManager.instance.userInfo.value.sessionId
            // A failure reading the device id yields an empty uuid instead of aborting the reply.
            val uuid = try {
                DeviceIdentity.uuid.toString()
            } catch (e: Exception) {
                ""
            }
            val api = 1680591588
            val version = AppContextHolder.getVersionName(AppContextHolder.getApp())
            val versionCode = AppContextHolder.getVersionCode(AppContextHolder.getApp())
            val userId = PersonalUserInfoManager.instance.userInfo.value.userId
            val env = if (AppContextHolder.isRelease()) { "production" } else { "production" }
            val baseUrl = EnvConfig.current().baseUrl
            val securityKey = "YOUR_SECURITY_KEY"
            // The fields go out as one JSON object; api is sent as a string with an a_ prefix.
            val str = GsonUtils.toJson(
                mapOf(
                    "api" to "a_${api}",
                    "lan" to lan,
                    "sessId" to sessId,
                    "uuid" to uuid,
                    "version" to version,
                    "versionCode" to versionCode,
                    "userId" to userId,
                    "env" to env,
                    "baseUrl" to baseUrl,
                    "securityKey" to securityKey,
                )
            )
            sendCallback(callbackId, str)
            return
        }
        if (callbackId.contains("openUserHome")) {
            Logger2.info("ZapryWebViewActivity", "openUserHome() called with: callbackId = $callbackId, method = $method")
            // Navigation happens only when the request carries a userId; the empty callback is
            // sent regardless.
            method?.get("userId")?.getAsString()?.let { userId ->
                ARouter.getInstance().navigation(MessageComponentService::class.java).launchGuestOfMine(
                    context = this@ZapryWebViewActivity,
                    userId = userId,
                    sourceType = 3,
                )
            }
            sendCallback(callbackId, "{}")
            return
        }
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    open fun initView() {
        this.binding.ivBackArrow.setOnClickListener {
            finish()
        }

        this.binding.webView.also { webView ->
            webView.settings.also { settings ->
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.allowContentAccess = true
            }
            webView.isHorizontalScrollBarEnabled = false
            // The bridge holds the activity only through a weak reference and is exposed to page
            // scripts as ZapryJS.
            webView.addJavascriptInterface(JsBridge(WeakReference(this@ZapryWebViewActivity)), "ZapryJS")
            webView.webChromeClient = ZapryChromeClient(this@ZapryWebViewActivity)
            webView.webViewClient = WebViewHandler(this@ZapryWebViewActivity)
        }


        // Defines window.ZapryJS.callNative so page code can pass any value, which is converted
        // with String() before it reaches the native interface of the same name.
        val escapedCallback = """
                    window.ZapryJS = {
                        callNative: function (data) {
                            ZapryJS.callNative(String(data));
                        }
                    };
                """
        evaluateJs(escapedCallback)

        val url = intent.getStringExtra("url") ?: ""
        val validUrl = when {
            url.isEmpty() -> ""
            !url.startsWith("http") -> "https://$url"
            else -> url
        }
        this.binding.webView.loadUrl(validUrl)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(this.binding.root)
        initView()
    }

    override fun onDestroy() {
        val webView = this.binding.webView
        // The bridge is detached and the WebView removed from the layout before destroy(), which
        // expects a WebView that is no longer attached to the view system.
        webView.run {
            removeJavascriptInterface("ZapryJS")
            binding.root.removeView(this)
            settings.javaScriptEnabled = false
            webChromeClient = null
            stopLoading()
            clearHistory()
            removeAllViews()
            destroy()
        }
        super.onDestroy()
    }

    /**
     * Forwards pause and resume so the WebView follows the activity's lifecycle.
     */
    override fun onPause() {
        super.onPause()
        this.binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        this.binding.webView.onResume()
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        this.window.applyStatusBarStyle(true)
    }

    companion object {
        const val NO_FLAGS: Int = 0x0

        /**
         * Makes value fit inside a single-quoted JS string, as sendCallback needs. For example,
         * O'Neil becomes O\'Neil, and U+2028 and U+2029 are escaped because JavaScript treats them
         * as line ends.
         */
        fun escapeJs(value: String): String {
            return value
                .replace("/", "\\/")
                .replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\t", "\\t")
                .replace("\b", "\\b")
                .replace("\u2028", "\\u2028")  // Line separator
                .replace("\u2029", "\\u2029")  // Paragraph separator
        }
    }
}
