package com.briberex.mimolite.sdk.im.huanxin.manager

import com.briberex.mimolite.sdk.im.huanxin.room.AppDatabaseHolder

class GroupDaoInvoker {
    /**
     * Lazy, so the database opens only when a group DAO call is first made.
     */
    val dao by lazy {
        AppDatabaseHolder().db.groupDao()
    }
}
