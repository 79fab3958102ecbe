/*
 * Sets the remote push setting for the current conversation and returns the API result; the
 * conversation type picks the user or group API.
 */
package com.briberex.mimolite.message.ui.chat.viewmodel

import com.briberex.mimolite.sdk.im.constant.ConversationType

internal fun ConversationViewModel.toggleNoDisturbRemote(value: Boolean): Boolean {
        return when (conversationType) {
            ConversationType.PRIVATE -> iMApi.updatePushServiceForUsers(mutableListOf(conversationId), value)
            ConversationType.GROUP -> iMApi.updatePushServiceForGroup(mutableListOf(conversationId), value)
        }
    }
