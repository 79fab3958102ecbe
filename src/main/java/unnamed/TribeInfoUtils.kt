package unnamed

import com.briberex.mimolite.common.entity.http.response.TribeInfo

/** Questions about the current user's standing in a club. */
object TribeInfoUtils {
    /** The club's owner, or a member holding a role (an admin). */
    fun isOwnerOrAdmin(info: TribeInfo): Boolean = info.isMaster() || info.accessList?.is_role == 1
}
