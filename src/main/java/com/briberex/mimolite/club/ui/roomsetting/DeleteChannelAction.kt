/*
 * Backs the delete-room confirmation: it starts the fragment's suspend channel deletion in the
 * fragment's lifecycle scope, so destroying the fragment cancels it.
 */
package com.briberex.mimolite.club.ui.roomsetting

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class DeleteChannelAction(private val fragment: TribeRoomSettingFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch {
            fragment.deleteChannel()
        }
    }
}
