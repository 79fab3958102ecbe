package unnamed

import com.briberex.mimolite.common.entity.http.response.GroupBaseInfoResponse

/**
 * Callback that receives group base info once it has been loaded.
 */
interface GroupInfoListener {

    fun onGroupInfoLoaded(groups: List<GroupBaseInfoResponse.Data>)
}
