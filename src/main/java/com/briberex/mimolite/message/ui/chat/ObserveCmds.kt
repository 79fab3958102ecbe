/*
 * Collects the command manager's last-command flow while the fragment is at least CREATED, and
 * restarts collection each time it returns to that state.
 */
package com.briberex.mimolite.message.ui.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.briberex.mimolite.common.manager.cmd.CmdManager

internal suspend fun ConversationFragment.observeCmds() {
    val cmdFlow = CmdManager.instance.lastCommand
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        collectCmdFlow(cmdFlow)
    }
}
