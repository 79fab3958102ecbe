/*
 * Copies the DApp's URL to the system clipboard and confirms with a toast.
 */
package com.briberex.mimolite.club.ui.webview

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import unnamed.CoroutineBuilders

import social.cyberflow.zapry.R

class CopyLinkAction(private val fragment: DAppFragment) : () -> Unit {
    override fun invoke() {
        // A missing DApp or URL gives an empty link rather than skipping the copy.
        val clip = ClipData.newPlainText("link", fragment.dApp?.dappUrl ?: "")
        // When the fragment has no activity, nothing is copied and no toast appears.
        fragment.activity?.let {
            (it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                clip
            )
            val str = fragment.getString(R.string.qrcode_has_copyed)
            CoroutineBuilders.showToast(it, str, true)
        }
    }
}
