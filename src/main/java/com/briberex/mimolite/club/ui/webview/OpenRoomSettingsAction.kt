/*
 * Opens CreateAppRoomActivity through the fragment's result launcher, passing the current DApp and
 * type 0.
 */
package com.briberex.mimolite.club.ui.webview

import android.content.Intent

import com.briberex.mimolite.club.ui.CreateAppRoomActivity

class OpenRoomSettingsAction(private val dialog: DAppMoreDialog, private val fragment: DAppFragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(dialog.requireActivity(), CreateAppRoomActivity::class.java)
        val dApp = fragment.dApp
        intent.putExtra("custom_app_info", dApp)
        intent.putExtra("type", 0)
        // launcher must be registered before this runs, or the !! throws.
        fragment.launcher!!.launch(intent)
    }
}
