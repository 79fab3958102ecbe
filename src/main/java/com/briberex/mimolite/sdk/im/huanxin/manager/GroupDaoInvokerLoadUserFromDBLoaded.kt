/*
 * Loads stored groups whose ids are in the given list and maps each row to a SimpleGroup.
 */
package com.briberex.mimolite.sdk.im.huanxin.manager

import com.briberex.mimolite.sdk.im.api.AbsGroup
import unnamed.SimpleGroup

internal class GroupDaoInvokerLoadUserFromDBLoaded(
    private val invoker: GroupDaoInvoker,
    private val userId: List<String>,
) : Function0<List<AbsGroup>> {
    override fun invoke(): List<AbsGroup> {
        return invoker.dao.findByIds(userId).map {
            // Only name, gid and avatar are read from the row; the last two arguments are fixed
            // values.
            SimpleGroup(it.name, it.gid, it.avatar, "", 0)
        }
    }

}
