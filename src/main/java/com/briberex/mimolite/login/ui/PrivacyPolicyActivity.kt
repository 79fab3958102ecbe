/*
 * Shows the privacy policy page from a fixed HTTPS address in a WebView. JavaScript, file and
 * content access, plugins, mixed content and zoom are all turned off. A back arrow finishes the
 * activity. onCreate inflates the binding, then initView configures the WebView before loading the
 * URL. PolicyWebViewClient then copies the finished page's title into the title view.
 */
package com.briberex.mimolite.login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.login.databinding.ActivityPrivatePolicyBinding
import unnamed.AppLogger
import unnamed.ViewClickBinder

/**
 * 隐私策略
 */
@Route(path = "/login/PrivacyPolicyActivity")
class PrivacyPolicyActivity : BaseActivity() {

    /**
     * Nullable backing field; the binding getter throws if read before onCreate assigns it,
     * including from the web client callback.
     */
    private var _binding: ActivityPrivatePolicyBinding? = null
    private val binding: ActivityPrivatePolicyBinding
        get() = _binding!!

    companion object {
        private const val URL = "https://www.app.example/privacy.html"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityPrivatePolicyBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        initView(binding)
    }

    private fun initView(binding: ActivityPrivatePolicyBinding) {
        ViewClickBinder.setClickListener(View.OnClickListener {
            finish()
        }, binding.ivBackArrow)

        // Settings and client are applied before loadUrl, so the first load already runs under
        // them.
        setupWebView(binding.wvWeb)

        binding.wvWeb.loadUrl(URL)
    }

    /**
     * 安全设置 WebView
     */
    private fun setupWebView(webView: WebView) {
        // 安全配置（重要！）
        webView.settings.run {
            // 禁用 JavaScript（如果网页不需要 JS，最安全）
            javaScriptEnabled = false

            // 禁用混合内容
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

            // 禁用文件访问
            allowFileAccess = false
            allowContentAccess = false
            allowFileAccessFromFileURLs = false

            // 禁用不安全的功能
            pluginState = WebSettings.PluginState.OFF

            // 禁用缩放
            setSupportZoom(false)
        }

        webView.webViewClient = PolicyWebViewClient()
    }

    /**
     * 自定义 WebViewClient
     */
    inner class PolicyWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            // 使用网页标题作为页面标题
            val title = view?.title
            AppLogger.d(logTag, "title=$title")
            // A null or empty page title leaves the existing title text in place instead of
            // blanking it.
            if (!title.isNullOrEmpty()) {
                binding.tvTitle.text = title
            }
        }
    }

}
