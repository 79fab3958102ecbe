package unnamed

import com.briberex.mimolite.common.entity.http.response.GroupBaseInfoResponse
import com.briberex.mimolite.sdk.im.api.AbsGroup

/** The backend's group info as the IM layer's group (the map id is the IM group id). */
fun GroupBaseInfoResponse.Data.toGroupInfo(): AbsGroup =
    SimpleGroup(name.orEmpty(), map_id ?: id.orEmpty(), avatar.orEmpty(), user_id.orEmpty(), in_member)

fun List<GroupBaseInfoResponse.Data>?.toGroupInfoList(): List<AbsGroup> = orEmpty().map { it.toGroupInfo() }
