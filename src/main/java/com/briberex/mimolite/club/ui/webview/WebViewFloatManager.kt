/*
 * Controls a floating window registered under a fixed tag. pauseWebView pauses the WebView inside
 * the window's wrapper card and then clears the window's flag, and dismissWindow closes the
 * window.
 */
package com.briberex.mimolite.club.ui.webview

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import social.cyberflow.zapry.R
import unnamed.FloatWindowRegistry

class WebViewFloatManager {
    companion object {
        fun pauseWebView() {
            FloatWindowRegistry.findWindow("WEB_VIEW_FLOAT_WINDOW_TAG")?.config?.view?.findViewById<View>(R.id.wrapper_card_view)?.let {
                if (it is ViewGroup) {
                    // Only the first direct child that is a WebView is paused; nested views are
                    // not searched.
                    it.children.find { item -> item is WebView }?.let { webView ->
                        // 暂停webview的所有活动
                        (webView as WebView).onPause()
                        Log.e("dq", "Webview.onPause() ")
                    }
                }
            }
            // This runs even when no window or WebView was found.
            FloatWindowRegistry.setFlag("WEB_VIEW_FLOAT_WINDOW_TAG", false)
        }

        private const val FLOAT_TAG = "WEB_VIEW_FLOAT_WINDOW_TAG"

        val instance: WebViewFloatManager by lazy {
            WebViewFloatManager()
        }
    }

    /** Closes the DApp page's float window, if one is open. */
    fun dismissWindow() {
        FloatWindowRegistry.dismiss(FLOAT_TAG, false)
    }
}
