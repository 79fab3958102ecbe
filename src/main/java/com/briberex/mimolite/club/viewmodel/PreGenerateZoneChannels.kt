/*
 * Returns a zone's channels, treating a null channel list as empty.
 */
package com.briberex.mimolite.club.viewmodel

import com.briberex.mimolite.common.entity.http.response.TribeChannel
import com.briberex.mimolite.common.entity.http.response.TribeZone

private object PreGenerateZoneChannels : (TribeZone) -> List<TribeChannel> by { it.channels ?: emptyList() }
