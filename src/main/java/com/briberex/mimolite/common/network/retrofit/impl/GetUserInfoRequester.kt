package com.briberex.mimolite.common.network.retrofit.impl

import com.briberex.mimolite.common.entity.http.response.UserInfoResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/**
 * One user's profile. [fields] is a comma-separated list of extra fields ("fans,focus,address"); null
 * asks for the default set.
 */
class GetUserInfoRequester(private val userId: String, private val fields: String? = null) :
    BaseHttpRequester<UserInfoResponse>() {
    override fun getPath(): String = "/user/usersinfo"

    override fun fillParams(params: HashMap<String, Any?>) {
        params["ouids"] = userId
        if (fields != null) params["fields"] = fields
    }
}
