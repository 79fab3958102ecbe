package unnamed

import com.briberex.mimolite.common.entity.TribeAccessMask
import com.briberex.mimolite.common.entity.http.response.TribeInfo

/** Questions about the current user's standing in a club. */
object TribeInfoUtils {
    /** The club's owner, or a member holding a role (an admin). */
    fun isOwnerOrAdmin(info: TribeInfo): Boolean = info.isMaster() || info.accessList?.is_role == 1

    /** Whether the user may share (invite to) the club: the master, or a member with the invite right. */
    fun isShareable(info: TribeInfo): Boolean = TribeAccessHelper.toAccess(info) and TribeAccessMask.INVITE != 0
}
