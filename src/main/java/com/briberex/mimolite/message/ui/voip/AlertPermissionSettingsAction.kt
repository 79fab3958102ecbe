/*
 * When invoked, clears BiometricHelper's system-activity trigger and then opens the system
 * app-details settings page for this app's package, started from the given call activity.
 */
package com.briberex.mimolite.message.ui.voip

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.briberex.mimolite.common.biometric.BiometricHelper

internal class AlertPermissionSettingsAction(private val activity: SingleCallActivity) : () -> Unit {
    override fun invoke() {
        val context: Context = activity
        BiometricHelper.setSystemActivityTrigger(false)
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
    }
}
