package com.briberex.mimolite.sdk.im.huanxin.manager.push

import com.hyphenate.chat.EMPushManager
import kotlinx.coroutines.launch
import unnamed.DefaultCoroutineScope
import unnamed.AppLogger
import unnamed.tryOrNull

// Turns push back on for users and groups that the old Hyphenate push config had silenced.
class HxOldPushCfgRemover(private val pushManager: EMPushManager) {
    private val tag = "HxOldPushCfgRemover"
    @Volatile
    private var running = false
    @Volatile
    private var lastRemoved = false

    /**
     * Runs at most once per process until a pass succeeds; a failed pass leaves lastRemoved false
     * so a later call retries.
     */
    fun remove() {
        DefaultCoroutineScope.launch {
            // The running check and set are not atomic, so two launches racing here could both
            // proceed.
            if (running) {
                return@launch
            }
            running = true
            if (!lastRemoved) {
                // A null list from the SDK is treated as nothing to restore.
                val hxUserNoPushList = pushManager.noPushUsers ?: emptyList()
                val removeUserOk = if (hxUserNoPushList.isNotEmpty()) {
                    // call yields null when the block throws, which is read as a failed removal.
                    tryOrNull {
                        pushManager.updatePushServiceForUsers(hxUserNoPushList, false)
                        true
                    } ?: false
                } else false
                AppLogger.info(tag, "removeHxOldPushConfig users=${hxUserNoPushList} removed=${removeUserOk}")

                val hxGroupNoPushList = pushManager.noPushGroups ?: emptyList()
                val removeGroupOk = if (hxGroupNoPushList.isNotEmpty()) {
                    tryOrNull {
                        pushManager.updatePushServiceForGroup(hxGroupNoPushList, false)
                        true
                    } ?: false
                } else false
                AppLogger.info(tag, "removeHxOldPushConfig groups=${hxGroupNoPushList} removed=${removeGroupOk}")

                // The cleanup is done only when a list was updated and every non-empty list was
                // updated, so a failed update of either list is retried on a later call.
                val removeOk = (removeUserOk || removeGroupOk) && (hxUserNoPushList.isEmpty() || removeUserOk) &&
                    (hxGroupNoPushList.isEmpty() || removeGroupOk)
                AppLogger.error(tag, "removeHxOldPushConfig ${removeOk}")
                lastRemoved = removeOk
            }
            // Reset on every path so the next remove() can run again.
            running = false
        }
    }
}
