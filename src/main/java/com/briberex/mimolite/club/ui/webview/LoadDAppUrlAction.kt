/*
 * Loads the DApp URL into the WebView each time it is invoked.
 */
package com.briberex.mimolite.club.ui.webview

import android.webkit.WebView

internal class LoadDAppUrlAction(
    private val webView: WebView,
    private val dAppUrl: String
) : () -> Unit {

    override fun invoke() {
        webView.loadUrl(dAppUrl)
    }
}
