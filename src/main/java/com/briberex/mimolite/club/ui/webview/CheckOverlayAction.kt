/*
 * No-argument callback that asks the fragment to check its overlay permission.
 */
package com.briberex.mimolite.club.ui.webview

class CheckOverlayAction(private val fragment: DAppFragment) : () -> Unit {
    override fun invoke() {
        fragment.checkOverlayPermission()
    }
}
