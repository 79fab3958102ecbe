/*
 * No-argument callback that reloads the fragment's WebView page.
 */
package com.briberex.mimolite.club.ui.webview

class ReloadWebViewAction(private val fragment: DAppFragment) : () -> Unit {
    override fun invoke() {
        fragment.webView.reload()
    }
}
