/*
 * Connects WebView page events to the fragment's UI. It grants geolocation to the page once coarse
 * location permission is held, and asks for that permission first if needed. It also mirrors
 * loading progress, favicon and page title into the fragment's binding. The page's icon and title
 * are used only when the DApp record has no logo or name. Each UI callback dereferences binding
 * with !!, so binding must be set while pages load.
 */
package com.briberex.mimolite.club.ui.webview

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.core.content.ContextCompat

import unnamed.PermissionRequester

class DAppChromeClient(private val fragment: DAppFragment) : WebChromeClient() {

    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback) {
        if (ContextCompat.checkSelfPermission(fragment.requireActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // GeolocationPermissionListener receives the original callback and origin and answers
            // the WebView once the request completes.
            PermissionRequester(fragment).request(android.Manifest.permission.ACCESS_COARSE_LOCATION).callback(
                GeolocationPermissionListener(
                    callback,
                    origin,
                    fragment
                )
            )
        } else {
            // Allows access and retains the decision, so the WebView need not ask again for this
            // origin.
            callback.invoke(origin, true, true)
        }
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        fragment.binding!!.loadingProgress.progress = newProgress
        // The bar shows for any progress below 100, such as 99, and hides at exactly 100.
        fragment.binding!!.loadingProgress.visibility = if (fragment.binding!!.loadingProgress.progress != 100) { View.VISIBLE } else { View.GONE }
    }

    override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
        super.onReceivedIcon(view, icon)
        // A non-empty dappLogo takes priority; a null dApp or empty logo falls through to the
        // favicon.
        if (!fragment.dApp?.dappLogo.isNullOrEmpty()) return
        icon?.let {
            fragment.binding!!.icon.setImageBitmap(it)
        }

    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        if (!fragment.dApp?.dappName.isNullOrEmpty()) return
        title?.let {
            // Empty titles are skipped so an existing title is not blanked.
            if (it.isNotEmpty()) {
                fragment.binding!!.title.text = it
            }
        }
    }
}
