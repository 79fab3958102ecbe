package unnamed

import com.briberex.mimolite.common.entity.TribeAccessMask
import com.briberex.mimolite.common.entity.http.response.TribeInfo

/**
 * Turns the rights the server lists for the current user in a tribe into a [TribeAccessMask] value.
 */
object TribeAccessHelper {

    /** The master holds every right; anyone else the rights whose flag is 1. No info, no rights. */
    fun toAccess(tribeInfo: TribeInfo?): Int {
        tribeInfo ?: return 0
        if (tribeInfo.isMaster()) return ALL
        val access = tribeInfo.accessList?.access ?: return 0
        var mask = 0
        if (access.s_invite == 1) mask = mask or TribeAccessMask.INVITE
        if (access.m_members == 1) mask = mask or TribeAccessMask.MANAGE_MEMBER
        if (access.s_message == 1) mask = mask or TribeAccessMask.SEND_MESSAGE
        if (access.m_message == 1) mask = mask or TribeAccessMask.MANAGE_MESSAGE
        if (access.m_main == 1) mask = mask or TribeAccessMask.MANAGE_TRIBE
        if (access.p_stories == 1) mask = mask or TribeAccessMask.PUBLISH_ACTIVITY
        if (access.p_comment == 1) mask = mask or TribeAccessMask.PUBLISH_COMMENT
        if (access.m_community == 1) mask = mask or TribeAccessMask.MANAGE_COMMUNITY
        if (access.m_channel == 1) mask = mask or TribeAccessMask.MANAGE_CHANNEL
        return mask
    }

    private const val ALL = TribeAccessMask.INVITE or TribeAccessMask.MANAGE_MEMBER or
        TribeAccessMask.SEND_MESSAGE or TribeAccessMask.MANAGE_MESSAGE or TribeAccessMask.MANAGE_TRIBE or
        TribeAccessMask.PUBLISH_ACTIVITY or TribeAccessMask.PUBLISH_COMMENT or
        TribeAccessMask.MANAGE_COMMUNITY or TribeAccessMask.MANAGE_CHANNEL
}
