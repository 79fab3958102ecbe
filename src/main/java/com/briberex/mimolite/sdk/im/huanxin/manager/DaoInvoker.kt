package com.briberex.mimolite.sdk.im.huanxin.manager

import com.briberex.mimolite.sdk.im.huanxin.room.AppDatabaseHolder

class DaoInvoker {
    /**
     * Lazy so the database is opened on first DAO access, not at construction.
     */
    val dao by lazy {
        AppDatabaseHolder().db.userDao()
    }
}
