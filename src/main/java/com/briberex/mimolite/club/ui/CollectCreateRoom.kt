/*
 * Re-runs the create-room state collection through DisposeUtil each time the fragment reaches
 * STARTED, and cancels it when the fragment drops below that state.
 */
package com.briberex.mimolite.club.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import unnamed.ConversationListLiveData

internal suspend fun TribeDetailFragment.collectCreateRoom(createRoom: ConversationListLiveData<Any>) {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            DisposeUtil.collectCreateRoomState(createRoom, this@collectCreateRoom)
        }
    }
