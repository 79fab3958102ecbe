/*
 * Opens the system settings page for this app.
 */
package com.briberex.mimolite.club.ui.webview

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.briberex.mimolite.common.biometric.BiometricHelper

class OpenAppSettingsAction(private val fragment: DAppFragment) : () -> Unit {
    override fun invoke() {
        val context = fragment.requireContext()
        // Clears BiometricHelper's system-activity trigger before leaving the app for settings.
        BiometricHelper.setSystemActivityTrigger(false)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A package-scheme URI naming this app's package selects its details page.
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        context.startActivity(intent)
    }
}
