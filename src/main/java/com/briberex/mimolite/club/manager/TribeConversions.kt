/*
 * Builds a ConversationInfo.Tribe from a TribeInfo record and channel and id strings, turning null
 * names into empty text and deriving the flags.
 */
package com.briberex.mimolite.club.manager

import com.briberex.mimolite.common.entity.ConversationInfo
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import unnamed.TribeAccessHelper

object TribeConversions {

    object TribeMapper {
        @JvmStatic
        fun toTribe(
            channelId: String,
            tb_mid: String,
            tb_zid: String,
            name: String?,
            user_nickname: String?,
            tribeInfo: TribeInfo
        ): ConversationInfo.Tribe {
            val isMaster: Boolean = tribeInfo.isMaster()
            val tribeType: Int = TribeAccessHelper.toAccess(tribeInfo)
            // Only an is_query of exactly 1 counts as started; any other value gives false.
            val isStart: Boolean = tribeInfo.is_query == 1
            val conName = name ?: ""
            val userNickName = user_nickname ?: ""
            val isMain = if (tribeInfo.isMaster()) {
                true
            } else {
                // Masters are always main; others need a non-null accessList with m_main of 1.
                tribeInfo.accessList?.let { it.access!!.m_main == 1 } ?: false
            }
            // Arguments go by position, so their order must match the constructor.
            return ConversationInfo.Tribe(
                tb_mid,
                tb_zid,
                channelId,
                conName,
                tribeType,
                isMaster,
                userNickName,
                isStart,
                isMain
            )
        }
    }
}
