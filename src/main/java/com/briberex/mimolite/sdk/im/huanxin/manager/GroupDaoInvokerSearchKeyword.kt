/*
 * Searches stored groups by keyword through the dao and wraps each match as a SimpleGroup.
 */
package com.briberex.mimolite.sdk.im.huanxin.manager

import com.briberex.mimolite.sdk.im.api.AbsGroup
import unnamed.SimpleGroup

internal class GroupDaoInvokerSearchKeyword(
    private val invoker: GroupDaoInvoker,
    private val keyword: String,
) : Function0<List<AbsGroup>> {
    override fun invoke(): List<AbsGroup> {
        return invoker.dao.searchByKeyword(keyword).map {
            // Builds the same SimpleGroup shape as loading by id, with the last two arguments
            // fixed.
            SimpleGroup(it.name, it.gid, it.avatar, "", 0)
        }
    }

}
