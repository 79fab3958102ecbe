/*
 * Holds a lazily created shared instance whose searchApi is a Retrofit implementation of
 * ClubUserListApi, built from RetrofitHelper's instance when the repository is constructed.
 */
package com.briberex.mimolite.message.ui.chat.repository

import com.briberex.mimolite.common.network.retrofit.BaseRepository
import com.briberex.mimolite.common.network.retrofit.RetrofitHelper
import unnamed.ClubUserListApi

class SearchRepository : BaseRepository() {
    val searchApi = RetrofitHelper.getInstance().create(ClubUserListApi::class.java)

    companion object {
        val instance by lazy {
            SearchRepository()
        }
    }

}
