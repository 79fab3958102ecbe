/*
 * Caches group records in a local table through a lazily created group dao. Loading, saving,
 * keyword search and clearing are each delegated to a function object that reads this invoker's
 * dao.
 */
package com.briberex.mimolite.sdk.im.huanxin.manager

import com.briberex.mimolite.sdk.im.huanxin.room.AppDatabaseHolder
import com.briberex.mimolite.sdk.im.api.AbsGroup

class GroupDaoInvoker {
    /**
     * Created on first use from a new AppDatabaseHolder.
     */
    val dao by lazy {
        AppDatabaseHolder().db.groupDao()
    }

    internal fun loadUserFromDB(ids: List<String>): List<AbsGroup>? = GroupDaoInvokerLoadUserFromDBLoaded(this, ids).invoke()

    internal fun saveUserToDB(groups: List<AbsGroup>) {
        GroupDaoInvokerSaveUserToDB(this, groups).invoke()
    }

    internal fun searchKeyword(keyword: String): List<AbsGroup>? = GroupDaoInvokerSearchKeyword(this, keyword).invoke()

    internal fun deleteAll() {
        GroupDaoInvokerDeleteAll(this).invoke()
    }
}
