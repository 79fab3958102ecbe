/*
 * Logs each player error it receives under the DiscoverPlayerMultiplexer tag, for use as a
 * (PlayerError) -> Unit callback.
 */
package com.briberex.mimolite.community.ui.discover.util

import unnamed.Logger2
import unnamed.PlayerError

internal object AttachErrorLogger : (PlayerError) -> Unit {
    override fun invoke(error: PlayerError) {
        Logger2.log(
            "DiscoverPlayerMultiplexer",
            "error=$error"
        )
    }
}
