package unnamed

import com.briberex.mimolite.common.entity.DndUiLevel
import com.briberex.mimolite.common.entity.http.response.GetMetaTokenResponse
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.briberex.mimolite.common.entity.http.response.TribeRoomBaseInfo

/** What the room settings page shows: the room, its tribe, the mute state and the token networks. */
data class TribeRoomPageState(
    val baseInfo: TribeRoomBaseInfo,
    val tribeInfo: TribeInfo,
    val isNotDisturb: Boolean,
    val metaData: GetMetaTokenResponse.Data?,
    val dndUiLevel: DndUiLevel,
)
