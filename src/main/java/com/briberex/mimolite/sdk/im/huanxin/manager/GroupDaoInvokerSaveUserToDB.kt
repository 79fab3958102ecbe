/*
 * Maps each group to a database Group entity and inserts them all in one batch.
 */
package com.briberex.mimolite.sdk.im.huanxin.manager

import com.briberex.mimolite.sdk.im.api.AbsGroup

internal class GroupDaoInvokerSaveUserToDB(
    private val invoker: GroupDaoInvoker,
    private val users: List<AbsGroup>,
) : Function0<Unit> {
    override fun invoke() {
        invoker.dao.insertAll(users.map {
            // Keeps only id, name and avatar; no other group field is written.
            com.briberex.mimolite.sdk.im.huanxin.room.entity.Group(it.id, it.name, it.avatar)
        })
    }

}
