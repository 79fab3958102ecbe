/*
 * Holds one player, and invoking it as a no-argument callback stops that player.
 */
package com.briberex.mimolite.community.ui.discover.util

import unnamed.ExoPlayerWrapper

/**
 * Player停止操作回调
 */
internal class DetachStopAction(private val player: ExoPlayerWrapper) : () -> Unit {
    override fun invoke() {
        player.stop()
    }
}
