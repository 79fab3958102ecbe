/*
 * Holds one player, and invoking it as a no-argument callback releases that player.
 */
package com.briberex.mimolite.community.ui.discover.util

import unnamed.ExoPlayerWrapper

/**
 * Player释放操作回调
 */
internal class DetachReleaseAction(private val player: ExoPlayerWrapper) : () -> Unit {
    override fun invoke() {
        player.release()
    }
}
