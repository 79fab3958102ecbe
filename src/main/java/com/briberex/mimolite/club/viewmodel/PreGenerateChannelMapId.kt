/*
 * Gives a channel's map_id only when the channel is valid, else null.
 */
package com.briberex.mimolite.club.viewmodel

import com.briberex.mimolite.common.entity.http.response.TribeChannel

private object PreGenerateChannelMapId : (TribeChannel) -> String? by { channel -> channel.takeIf { it.isValid() }?.map_id }
