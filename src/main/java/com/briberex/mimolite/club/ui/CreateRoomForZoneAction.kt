/*
 * Collects the dapp ids of a zone's type-2 channels and opens a room-creation dialog for that zone
 * under the fragment's tribe id; a null zone does nothing.
 */
package com.briberex.mimolite.club.ui

import com.briberex.mimolite.club.item.TribeZoneItem
import com.briberex.mimolite.club.widget.CreateRoomDialog

class CreateRoomForZoneAction(private val fragment: TribeDetailFragment) : (TribeZoneItem?) -> Unit {
    override fun invoke(changedZone: TribeZoneItem?) {
        if (changedZone != null) {
            var ids = arrayListOf<String>()
            changedZone.channels.forEach {
                if (it.type == 2) {
                    // A type-2 channel without a dapp adds an empty string, so each such channel
                    // still yields one entry.
                    ids.add(it.dapp?.dappId ?: "")
                }
            }
            CreateRoomDialog(fragment.getTribeId(), changedZone.id, ids)
                .show(fragment.childFragmentManager, "CreateRoomDialog")
        }
    }
}
