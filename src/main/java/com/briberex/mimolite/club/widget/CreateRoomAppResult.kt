@file:JvmName("CreateRoomAppResult")

package com.briberex.mimolite.club.widget

import androidx.lifecycle.lifecycleScope
import com.briberex.mimolite.common.entity.DApp
import kotlinx.coroutines.launch

/** Hands the DApp picked on the room manager screen to [dialog], in the dialog's lifecycle scope. */
fun launchAppResult(dialog: CreateRoomDialog, item: DApp?) {
    dialog.lifecycleScope.launch { dialog.onAppResult(item) }
}
