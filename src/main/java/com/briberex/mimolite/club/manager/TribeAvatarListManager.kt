package com.briberex.mimolite.club.manager

import com.briberex.mimolite.common.entity.http.response.TribeMsg
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The joined tribes shown as avatars in the tribe tab's side column, newest first as the server
 * sends them. Set from the cache first, then from the server.
 */
class TribeAvatarListManager {
    val avatarList = MutableStateFlow<MutableList<TribeMsg>>(mutableListOf())

    /** Every list set, starting with the current one. */
    val upstream: Flow<List<TribeMsg>> get() = avatarList
}
