/*
 * Logs each player state it receives under the DiscoverPlayerMultiplexer tag, for use as a
 * (PlayerState) -> Unit callback.
 */
package com.briberex.mimolite.community.ui.discover.util

import unnamed.Logger2
import unnamed.PlayerState

internal object AttachStateLogger : (PlayerState) -> Unit {
    override fun invoke(state: PlayerState) {
        Logger2.log(
            "DiscoverPlayerMultiplexer",
            "state=$state"
        )
    }
}
