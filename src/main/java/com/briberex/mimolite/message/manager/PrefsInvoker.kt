/*
 * Resolves a conversation's tribe target from two preference stores. The string store, marked as
 * the client value, is read first. Only when that gives NoTribe is the integer store, marked as
 * the server value, read instead. The result is logged at each stage.
 */
package com.briberex.mimolite.message.manager

import unnamed.GroupTypeMarkedPreference
import unnamed.GroupTypePreference
import unnamed.Logger2
import unnamed.debugAssert

object PrefsInvoker {

    @JvmStatic
    fun getOldGroupEncodedTribeIdByAll(conversationId: String): TribeTarget {
        debugAssert { conversationId.length == 15 }

        // get from client.
        debugAssert { conversationId.length == 15 }
        val clientValue = GroupTypeMarkedPreference.getString3(conversationId) ?: ""
        // An empty or missing string means NoTribe, "0" means AnyTribe, and any other string is
        // used as the channel exactly as stored.
        var tribeTarget: TribeTarget = when (clientValue) {
            "" -> TribeTarget.NoTribe
            "0" -> TribeTarget.AnyTribe
            else -> TribeTarget.TribeChannel(clientValue)
        }
        Logger2.debug(
            "GroupTypeManager",
            "getOldGroupEncodedTribeIdByClient $conversationId, $tribeTarget"
        )

        if (tribeTarget == TribeTarget.NoTribe) {
            // get from server.
            debugAssert { conversationId.length == 15 }
            debugAssert { conversationId.length == 15 }
            val tribeType = GroupTypePreference.getInt2(conversationId, -1)
            // Here -1 is the default for an absent entry. Any other nonzero value, such as 7,
            // becomes the string "7" and is encoded before it is wrapped as a channel.
            tribeTarget = when (tribeType) {
                -1 -> TribeTarget.NoTribe
                0 -> TribeTarget.AnyTribe
                else -> TribeTarget.TribeChannel(TribeEncodeUtil.encodeTribeId(tribeType.toString()))
            }
            Logger2.debug(
                "GroupTypeManager",
                "getOldGroupEncodedTribeIdByServer $conversationId $tribeTarget"
            )
        }

        Logger2.info(
            "GroupTypeManager",
            "getOldGroupEncodedTribeIdByAll $conversationId $tribeTarget"
        )
        return tribeTarget
    }
}
