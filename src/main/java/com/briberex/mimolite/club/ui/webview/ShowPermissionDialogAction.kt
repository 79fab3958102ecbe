package com.briberex.mimolite.club.ui.webview

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.briberex.mimolite.common.biometric.BiometricHelper

internal class ShowPermissionDialogAction(
    private val fragment: DAppFragment
) : () -> Unit {

    override fun invoke() {
        val context = fragment.requireContext()

        // The app-lock check is disarmed before leaving for system settings, so the return is not locked.
        BiometricHelper.setSystemActivityTrigger(false)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Points the settings screen at this app's own details page.
        intent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
    }
}
