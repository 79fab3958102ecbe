/*
 * Pairs a club tag with a highlight flag so a chat list can show it.
 */
package com.briberex.mimolite.club.model

import com.briberex.mimolite.common.entity.http.response.discover.ClubTag
import unnamed.ChatListItem

data class UIClubTag(
    val clubTag: ClubTag,
    val highlight: Boolean
) : ChatListItem()
