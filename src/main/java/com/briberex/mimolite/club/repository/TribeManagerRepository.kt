/*
 * Wraps the tribe management endpoints: member roles, paged role members, the black list, and
 * muting, banning, removing and transferring. Role changes that succeed are also broadcast through
 * FlowEventManager, so other screens can react. It also maps role colour ids to colour ints,
 * falling back to a theme colour. A single shared instance comes from getInstance.
 */
package com.briberex.mimolite.club.repository

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.graphics.toColorInt
import com.briberex.mimolite.club.model.BlackItem
import com.briberex.mimolite.club.model.BlackList
import com.briberex.mimolite.club.model.PageRoleMember
import com.briberex.mimolite.club.model.RoleInfo
import com.briberex.mimolite.club.model.RoleMember
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.requestCatching
import com.briberex.mimolite.common.entity.http.response.NormalResponse
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.network.retrofit.BaseRepository
import com.briberex.mimolite.common.network.retrofit.RetrofitHelper
import social.cyberflow.zapry.R
import unnamed.ActivityUtil
import unnamed.AppLogger
import unnamed.FlowEventType
import unnamed.TribeApi

class TribeManagerRepository : BaseRepository() {

    /**
     * Created once per repository instance, when it is constructed.
     */
    val tribeApi: TribeApi = RetrofitHelper.getInstance().create(TribeApi::class.java)

    /**
     * Colour id to "#RRGGBB" hex. The linked map keeps the listed order if it is iterated.
     */
    val colorMap = linkedMapOf(
        "100018" to "#F1AE00",
        "100019" to "#FF482F",
        "100020" to "#FF852F",
        "100021" to "#EB1E63",
        "100022" to "#945D5C",
        "100023" to "#EF8D8D",
        "100024" to "#3253FF",
        "100025" to "#2FB4FF",
        "100026" to "#358DDF",
        "100027" to "#00A5A7",
        "100028" to "#00C7C8",
        "100029" to "#09C59A",
        "100030" to "#A1CA00",
        "100031" to "#6D64D2",
        "100032" to "#A32FFF",
        "100033" to "#FF2FC5",
        "100034" to "#AB77E1",
        "100035" to "#2F3237"
    )


    suspend fun changeMemberRole(
        tribeId: String, userId: String, roleId: String, isAdding: Boolean
    ): NormalResponse<Any> {
        AppLogger.info(TAG, "changeMemberRole userId=$userId roleId=$roleId")
        // The server takes the direction as the text "ADD" or "DEL".
        val action = (if (isAdding) "ADD" else "DEL")
        val result = tribeApi.changeMemberRole(
            tb_mid = tribeId,
            imid = userId,
            role = roleId,
            act_type = action,
        )
        // The event is emitted only when the server reports success, so listeners never see a
        // rejected change.
        if (result.isSuccess) {
            FlowEventManager.getInstance().emit(
                FlowEventType.GroupRoleChangedEvent(roleId, userId, tribeId, isAdding)
            )
        }
        return result
    }

    @ColorInt
    fun getColorById(colorId: String): Int {
        colorMap[colorId]?.let {
            return it.toColorInt()
        }
        // unknown id: use the theme's default colour
        return ActivityUtil.app()
            .obtainStyledAttributes(intArrayOf(R.attr.mimoColorBlack11))
            .run {
                // recycle() runs after the colour is read, so the TypedArray is released before
                // the value is returned.
                getColor(0, Color.BLACK).also { this.recycle() }
            }
    }

    /**
     * Logs the colour map and does nothing else.
     */
    fun loadColorList2() {
        AppLogger.info(TAG, "loadColorList() called")
        AppLogger.info(TAG, "loadColorList() colorList = $colorMap")
    }

    companion object {
        @Volatile
        private var instance: TribeManagerRepository? = null
        /**
         * The volatile field plus the second null check inside synchronized means concurrent first
         * calls still create only one instance.
         */
        fun getInstance(): TribeManagerRepository = instance ?: synchronized(this) {
            instance ?: TribeManagerRepository().also {
                instance = it
            }
        }
        const val TAG = "TribeManagerRepository"
    }


    suspend fun getPageRoleMembers(
        page: Int, tb_mid: String, roleId: String,
        nick: String?, exRole: String?
    ): NormalResponse<PageRoleMember> {
        // nick and ex_role are left out of the query when null, rather than being sent empty.
        val params = mutableMapOf<String, String>()
        params["tb_mid"] = tb_mid
        params["role_id"] = roleId
        params["page"] = page.toString()
        nick?.let { params["nick"] = it }
        exRole?.let { params["ex_role"] = it }
        return tribeApi.getPageRoleMembers(params)
    }

    /** One page of the members of identity group [roleId] ("0": everyone), leaving out those of group [exRole] when given. */
    suspend fun loadMembersByRoleId2(page: Int, tribeId: String, roleId: String, exRole: String?): ApiResult<PageRoleMember> =
        requestCatching { getPageRoleMembers(page, tribeId, roleId, null, exRole) }

    suspend fun loadRoleList2(tribeId: String): NormalResponse<List<RoleInfo>> = tribeApi.getRoleList(tribeId)

    /** One page of the tribe's black list of [type] (1 muted, 2 banned); throws when the server refuses. */
    suspend fun loadBlackList2(tribeInfo: TribeInfo, type: Int, page: Int): BlackList {
        // Uses only the tribe's id from tribeInfo.
        val response = tribeApi.getBlackList(tribeInfo.id, type, page)
        // Falls back to a fixed message when the server gives none.
        if (!response.isSuccess) throw IllegalStateException(response.sMsg ?: "black list failed")
        return response.data
    }

    /**
     * A null tribe id is sent as an empty string.
     */
    suspend fun addOrRemoveToRole(tribeId: String?, userId: String, roleId: String, isAdd: Boolean): NormalResponse<Any> =
        changeMemberRole(tribeId ?: "", userId, roleId, isAdd)

    /** Lifts the mute (type 1) or ban (type 2) that [item] stands for. */
    suspend fun removeBlack(tribeId: String, item: BlackItem): NormalResponse<Any> =
        tribeApi.banMember(tribeId, item.ouid, item.type.toInt(), "DEL")

    suspend fun tranTribe(id: String, member: RoleMember): NormalResponse<Any> = tribeApi.transferTribe(id, member.userId)

    /**
     * Muting is banMember with type 1, the same call removeBlack uses with "DEL".
     */
    suspend fun muteMember2(tribeId: String, member: RoleMember): NormalResponse<Any> =
        tribeApi.banMember(tribeId, member.userId, 1, "ADD")

    suspend fun removeMember2(tribeId: String, member: RoleMember): NormalResponse<Any> =
        tribeApi.removeMember(tribeId, member.userId)

    /**
     * Banning goes through operateMember with type 2, not through banMember as muting does.
     */
    suspend fun banMember2(tribeId: String, member: RoleMember): NormalResponse<Any> =
        tribeApi.operateMember(tribeId, member.userId, 2, "ADD")

    /** Sets [member]'s identity groups to [changedRoles]; nothing is sent when they are unchanged. */
    suspend fun changeMemberRoles(tribeId: String, member: RoleMember?, changedRoles: List<RoleInfo>?): NormalResponse<Any> {
        // Ids keep the order of changedRoles, and a null list means clearing every role.
        val newRoleIds = changedRoles.orEmpty().map { it.id }
        // The comparison is order-sensitive, so the same roles in a different order still send an
        // update. A null member also returns the local response with iRet 1.
        if (member == null || member.roleIds.orEmpty() == newRoleIds) return NormalResponse<Any>(Unit).apply { iRet = 1 }
        // Role ids are sent as one comma-separated string, for example "3,7".
        return tribeApi.updateMemberRoles(tribeId, member.userId, newRoleIds.joinToString(","), null)
    }
}
