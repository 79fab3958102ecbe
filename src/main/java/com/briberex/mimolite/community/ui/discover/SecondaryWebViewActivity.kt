/*
 * Opens the URL from the "url" intent extra in a WebView with JavaScript, DOM storage and content
 * access enabled. SecondaryWebChromeClient handles chrome events, and the back icon closes the
 * page.
 */
package com.briberex.mimolite.community.ui.discover

import android.os.Bundle
import android.webkit.WebViewClient
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.community.databinding.ActivitySecondaryWebviewBinding
import unnamed.SecondaryWebChromeClient
import unnamed.SystemUiUtils
import unnamed.ViewClickBinder
import unnamed.WindowInsetsUtils

/**
 * 通用 WebView 二级页面
 */
class SecondaryWebViewActivity: BaseActivity() {

    lateinit var binding: ActivitySecondaryWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySecondaryWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webview.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowContentAccess = true
        }
        binding.webview.webChromeClient = SecondaryWebChromeClient(this)
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        binding.webview.webViewClient = WebViewClient()

        val url = intent.getStringExtra("url")
        // Without a url extra nothing is loaded and the back icon gets no click listener; with
        // one, tapping that icon finishes the activity.
        url?.let{
            binding.webview.loadUrl(it)
            ViewClickBinder.setClickListener({ finish() }, binding.ivCreateBack)
        }
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, window = window)
    }

    companion object {
        const val defaultType = 0
    }
}
