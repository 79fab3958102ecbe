/*
 * Holder that bundles a room's base info, its tribe info, the not-disturb flag, an optional meta
 * token payload and the DND UI level for a room settings page.
 */
package unnamed

import com.briberex.mimolite.common.entity.DndUiLevel
import com.briberex.mimolite.common.entity.http.response.GetMetaTokenResponse
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.briberex.mimolite.common.entity.http.response.TribeRoomBaseInfo

class RoomSettingPageData(
    val room: TribeRoomBaseInfo,
    val tribeInfo: TribeInfo,
    val notDisturb: Boolean,
    val meta: GetMetaTokenResponse.Data?,
    val dndUiLevel: DndUiLevel
) {
    /**
     * There is no equals or hashCode override, so instances compare by identity.
     */
    override fun toString(): String {
        return "RoomSettingPageData(room=$room, tribeInfo=$tribeInfo, notDisturb=$notDisturb, meta=$meta, dndUiLevel=$dndUiLevel)"
    }
}
