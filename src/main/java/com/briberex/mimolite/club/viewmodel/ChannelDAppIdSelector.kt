/*
 * Yields a channel's DApp id, or null unless the channel is a DApp.
 */
package com.briberex.mimolite.club.viewmodel

import com.briberex.mimolite.common.entity.http.response.TribeChannel

internal object ChannelDAppIdSelector : (TribeChannel) -> String? by { c -> c.dApp?.dappId?.takeIf { c.isDApp() } }
