/*
 * Gives a zone's channel list, empty when null, so flatMap callers need no null check.
 */
package com.briberex.mimolite.club.viewmodel

import com.briberex.mimolite.common.entity.http.response.TribeChannel
import com.briberex.mimolite.common.entity.http.response.TribeZone

internal object ZoneChannelsSelector : (TribeZone) -> List<TribeChannel> by { it.channels ?: emptyList() }
