/*
 * Builds a UserCustomInfoExt from the nick's color, name and role, plus the current user level as
 * a string, which is "0" when no level value is set.
 */
package com.briberex.mimolite.sdk.im.huanxin.manager

import com.briberex.mimolite.common.entity.http.response.NickInfo
import com.briberex.mimolite.common.manager.PointManager
import com.briberex.mimolite.sdk.im.entity.sdk.UserCustomInfoExt

object UserCustomInfoFactory {
    @JvmStatic
    fun createCustomInfo(nickInfo: NickInfo): UserCustomInfoExt =
        UserCustomInfoExt(
            nickInfo.colorId,
            nickInfo.customName,
            nickInfo.roleName,
            (PointManager.instance.userLevelLive.value ?: 0).toString()
        )
}
