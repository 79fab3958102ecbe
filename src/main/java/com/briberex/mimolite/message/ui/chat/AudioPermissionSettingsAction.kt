/*
 * Opens the system details settings page for this app, using a package: Uri built from its package
 * name. First it clears BiometricHelper's system-activity trigger, the same flag the picture
 * listeners set back to true.
 */
package com.briberex.mimolite.message.ui.chat

import android.content.Intent
import android.net.Uri
import com.briberex.mimolite.common.biometric.BiometricHelper

internal class AudioPermissionSettingsAction(private val fragment: BottomInputFragment) :
    Function0<Unit> {
    override fun invoke() {
        val requireContext = fragment.requireContext()
        BiometricHelper.setSystemActivityTrigger(false)
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = Uri.fromParts("package", requireContext.packageName, null as String?)
        requireContext.startActivity(intent)
    }
}
